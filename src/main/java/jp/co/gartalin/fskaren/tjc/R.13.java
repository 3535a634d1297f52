package jp.co.gartalin.fskaren.tjc;

public final class R {
	public static final class string {
		public static final int tenkey_toggle_onoff = 2131231448;

		public static final int tenkey_toggle_onoff_summary = 2131231449;

		public static final int tenkey_details = 2131231450;

		public static final int tegakikey_details = 2131231451;

		public static final int tenkey_input = 2131231421;

		public static final int tenkey_input_summary = 2131231422;

		public static final int tenkey_input_dialog = 2131231423;

		public static final int tenkey_input_title = 2131231524;

		public static final int tegakilib_mode = 2131231540;

		public static final int tegakilib_mode_summary = 2131231541;

		public static final int tegakilib_mode_title = 2131231542;

		public static final int tuujyou_nyuuryoku = 2131231377;

		public static final int undo = 2131231378;

		public static final int plus = 2131231380;

		public static final int ok = 2131231372;

		public static final int right_page = 2131231385;

		public static final int setting_finish_activity = 2131231386;

		public static final int one = 2131231360;

		public static final int two = 2131231361;

		public static final int three = 2131231362;

		public static final int six = 2131231365;

		public static final int seven = 2131231366;

		public static final int nine = 2131231368;

		public static final int zero = 2131231369;

		public static final int qwerty_up = 2131231070;

		public static final int qwerty_left = 2131231071;

		public static final int qwerty_right = 2131231072;

		public static final int symbol_button1 = 2131231281;

		public static final int symbol_button2 = 2131231282;

		public static final int qwerty_q_down = 2131231073;

		public static final int qwerty_a_down = 2131231083;

		public static final int qwerty_w_down = 2131231074;

		public static final int qwerty_s_down = 2131231084;

		public static final int qwerty_e_down = 2131231075;

		public static final int qwerty_d_down = 2131231085;

		public static final int qwerty_r_down = 2131231076;

		public static final int qwerty_f_down = 2131231086;

		public static final int qwerty_t_down = 2131231077;

		public static final int qwerty_g_down = 2131231087;

		public static final int qwerty_y_down = 2131231078;

		public static final int qwerty_h_down = 2131231088;

		public static final int qwerty_u_down = 2131231079;

		public static final int qwerty_j_down = 2131231089;

		public static final int qwerty_i_down = 2131231080;

		public static final int qwerty_k_down = 2131231090;

		public static final int qwerty_o_down = 2131231081;

		public static final int qwerty_l_down = 2131231091;

		public static final int qwerty_p_down = 2131231082;

		public static final int qwerty_z_down = 2131231092;

		public static final int qwerty_x_down = 2131231093;

		public static final int qwerty_c_down = 2131231094;

		public static final int qwerty_v_down = 2131231095;

		public static final int qwerty_b_down = 2131231096;

		public static final int qwerty_m_down = 2131231098;

		public static final int qwerty_n_down = 2131231097;

		public static final int qwerty_period_up = 2131231104;

		public static final int qwerty_period_right = 2131231101;

		public static final int qwerty_comma_up = 2131231103;

		public static final int qwerty_comma_right = 2131231100;

		public static final int qwerty_hyphen_up = 2131231102;

		public static final int qwerty_hyphen_down = 2131231099;

		public static final int qwerty_keychange_up = 2131231111;

		public static final int qwerty_keychange_right = 2131231112;

		public static final int qwerty_keychange_down = 2131231113;

		public static final int tegaki_keychange_up = 2131231114;

		public static final int tegaki_keychange_right = 2131231115;

		public static final int tegaki_keychange_down = 2131231116;

		public static final int tenkey_keychange_up = 2131231108;

		public static final int tenkey_keychange_right = 2131231109;

		public static final int tenkey_keychange_down = 2131231110;

		public static final int right_category = 2131231382;

		public static final int zenei_l_1_up = 2131230939;

		public static final int zenei_l_1_right = 2131230940;

		public static final int zenei_l_1_down = 2131230941;

		public static final int zenei_l_1_left = 2131230938;

		public static final int zenei_l_2_up = 2131230943;

		public static final int zenei_l_2_right = 2131230944;

		public static final int zenei_l_2_down = 2131230945;

		public static final int zenei_l_2_left = 2131230942;

		public static final int zenei_l_3_up = 2131230947;

		public static final int zenei_l_3_right = 2131230948;

		public static final int zenei_l_3_down = 2131230949;

		public static final int zenei_l_3_left = 2131230946;

		public static final int zenei_l_4_up = 2131230951;

		public static final int zenei_l_4_right = 2131230952;

		public static final int zenei_l_4_down = 2131230953;

		public static final int zenei_l_4_left = 2131230950;

		public static final int zenei_l_5_up = 2131230955;

		public static final int zenei_l_5_right = 2131230956;

		public static final int zenei_l_5_down = 2131230957;

		public static final int zenei_l_5_left = 2131230954;

		public static final int zenei_l_6_up = 2131230959;

		public static final int zenei_l_6_right = 2131230960;

		public static final int zenei_l_6_down = 2131230961;

		public static final int zenei_l_6_left = 2131230958;

		public static final int zenei_l_7_up = 2131230963;

		public static final int zenei_l_7_right = 2131230964;

		public static final int zenei_l_7_down = 2131230965;

		public static final int zenei_l_7_left = 2131230962;

		public static final int zenei_l_8_up = 2131230967;

		public static final int zenei_l_8_right = 2131230968;

		public static final int zenei_l_8_down = 2131230969;

		public static final int zenei_l_8_left = 2131230966;

		public static final int zenei_l_9_up = 2131230971;

		public static final int zenei_l_9_right = 2131230972;

		public static final int zenei_l_9_down = 2131230973;

		public static final int zenei_l_9_left = 2131230970;

		public static final int zenei_l_0_up = 2131230975;

		public static final int zenei_l_0_right = 2131230976;

		public static final int zenei_l_0_down = 2131230977;

		public static final int zenei_l_0_left = 2131230974;

		public static final int zenei_l_12_up = 2131230979;

		public static final int zenei_l_12_right = 2131230980;

		public static final int zenei_l_12_down = 2131230981;

		public static final int zenei_l_12_left = 2131230978;

		public static final int zenei_s_1_up = 2131230895;

		public static final int zenei_s_1_right = 2131230896;

		public static final int zenei_s_1_down = 2131230897;

		public static final int zenei_s_1_left = 2131230894;

		public static final int zenei_s_2_up = 2131230899;

		public static final int zenei_s_2_right = 2131230900;

		public static final int zenei_s_2_down = 2131230901;

		public static final int zenei_s_2_left = 2131230898;

		public static final int zenei_s_3_up = 2131230903;

		public static final int zenei_s_3_right = 2131230904;

		public static final int zenei_s_3_down = 2131230905;

		public static final int zenei_s_3_left = 2131230902;

		public static final int zenei_s_4_up = 2131230907;

		public static final int zenei_s_4_right = 2131230908;

		public static final int zenei_s_4_down = 2131230909;

		public static final int zenei_s_4_left = 2131230906;

		public static final int zenei_s_5_up = 2131230911;

		public static final int zenei_s_5_right = 2131230912;

		public static final int zenei_s_5_down = 2131230913;

		public static final int zenei_s_5_left = 2131230910;

		public static final int zenei_s_6_up = 2131230915;

		public static final int zenei_s_6_right = 2131230916;

		public static final int zenei_s_6_down = 2131230917;

		public static final int zenei_s_6_left = 2131230914;

		public static final int zenei_s_7_up = 2131230919;

		public static final int zenei_s_7_right = 2131230920;

		public static final int zenei_s_7_down = 2131230921;

		public static final int zenei_s_7_left = 2131230918;

		public static final int zenei_s_8_up = 2131230923;

		public static final int zenei_s_8_right = 2131230924;

		public static final int zenei_s_8_down = 2131230925;

		public static final int zenei_s_8_left = 2131230922;

		public static final int zenei_s_9_up = 2131230927;

		public static final int zenei_s_9_right = 2131230928;

		public static final int zenei_s_9_down = 2131230929;

		public static final int zenei_s_9_left = 2131230926;

		public static final int zenei_s_0_up = 2131230931;

		public static final int zenei_s_0_right = 2131230932;

		public static final int zenei_s_0_down = 2131230933;

		public static final int zenei_s_0_left = 2131230930;

		public static final int zenei_s_12_up = 2131230935;

		public static final int zenei_s_12_right = 2131230936;

		public static final int zenei_s_12_down = 2131230937;

		public static final int zenei_s_12_left = 2131230934;

		public static final int zenkata_1_up = 2131230807;

		public static final int zenkata_1_right = 2131230808;

		public static final int zenkata_1_down = 2131230809;

		public static final int zenkata_1_left = 2131230806;

		public static final int zenkata_2_up = 2131230811;

		public static final int zenkata_2_right = 2131230812;

		public static final int zenkata_2_down = 2131230813;

		public static final int zenkata_2_left = 2131230810;

		public static final int zenkata_3_up = 2131230815;

		public static final int zenkata_3_right = 2131230816;

		public static final int zenkata_3_down = 2131230817;

		public static final int zenkata_3_left = 2131230814;

		public static final int zenkata_4_up = 2131230819;

		public static final int zenkata_4_right = 2131230820;

		public static final int zenkata_4_down = 2131230821;

		public static final int zenkata_4_left = 2131230818;

		public static final int zenkata_5_up = 2131230823;

		public static final int zenkata_5_right = 2131230824;

		public static final int zenkata_5_down = 2131230825;

		public static final int zenkata_5_left = 2131230822;

		public static final int zenkata_6_up = 2131230827;

		public static final int zenkata_6_right = 2131230828;

		public static final int zenkata_6_down = 2131230829;

		public static final int zenkata_6_left = 2131230826;

		public static final int zenkata_7_up = 2131230831;

		public static final int zenkata_7_right = 2131230832;

		public static final int zenkata_7_down = 2131230833;

		public static final int zenkata_7_left = 2131230830;

		public static final int zenkata_8_up = 2131230835;

		public static final int zenkata_8_right = 2131230836;

		public static final int zenkata_8_down = 2131230837;

		public static final int zenkata_8_left = 2131230834;

		public static final int zenkata_9_up = 2131230839;

		public static final int zenkata_9_right = 2131230840;

		public static final int zenkata_9_down = 2131230841;

		public static final int zenkata_9_left = 2131230838;

		public static final int zenkata_0_up = 2131230843;

		public static final int zenkata_0_right = 2131230844;

		public static final int zenkata_0_down = 2131230845;

		public static final int zenkata_0_left = 2131230842;

		public static final int zenkata_12_up = 2131230847;

		public static final int zenkata_12_right = 2131230848;

		public static final int zenkata_12_down = 2131230849;

		public static final int zenkata_12_left = 2131230846;

		public static final int tegaki_vertical_keyboard_screen_type_title = 2131231456;

		public static final int telop_display = 2131231459;

		public static final int telop_display_summary = 2131231460;

		public static final int version_title = 2131231461;

		public static final int version_productname = 2131230723;

		public static final int version = 2131231355;

		public static final int version_summary = 2131230724;

		public static final int titleversion = 2131230722;

		public static final int onlinehelp_url = 2131230727;

		public static final int string_other = 2131231403;

		public static final int notification_dialog_message = 2131231120;

		public static final int notification_dialog_underline_message = 2131231121;

		public static final int notification_dialog_ok = 2131231122;

		public static final int notification_dialog_title = 2131231119;

		public static final int settings_end = 2131231543;

		public static final int utility_title = 2131231544;

		public static final int utility_menu_end = 2131231554;

		public static final int utility_change_ime = 2131231545;

		public static final int utility_text_enable_fskaren = 2131231546;

		public static final int utility_text_nonselect_fskaren = 2131231547;

		public static final int utility_text_disable = 2131231548;

		public static final int utility_show_settings_of_language_keyboard = 2131231549;

		public static final int utility_started_settings = 2131231550;

		public static final int utility_error_start_settings = 2131231551;

		public static final int utility_reset_learnings = 2131231552;

		public static final int utility_reset_settings = 2131231553;

		public static final int utility_edittext_hinttext = 2131231555;

		public static final int user_dictionary_path = 2131231411;

		public static final int user_convert_dictionary_file_name = 2131231412;

		public static final int user_dictionary_import_name = 2131231413;

		public static final int user_dictionary_import_date = 2131231414;

		public static final int user_dictionary_import_size = 2131231415;

		public static final int user_dictionary_import_cancel = 2131231417;

		public static final int user_dictionary_import = 2131231416;

		public static final int user_dictionary_summary = 2131231322;

		public static final int user_dictionary = 2131231321;

		public static final int user_conv_dictionary_summary = 2131231324;

		public static final int user_conv_dictionary = 2131231323;

		public static final int user_conv_dictionary_name = 2131231325;

		public static final int mushup_dictionary_name = 2131231347;

		public static final int mushup_dictionary_processing = 2131231346;

		public static final int mushup_dictionary_version = 2131231348;

		public static final int mushup_dictionary_regist = 2131231338;

		public static final int mushup_dictionary_regist_summary = 2131231339;

		public static final int mushup_dictionary_regist_info = 2131231343;

		public static final int mushup_dictionary_select_file_first_title = 2131231341;

		public static final int mushup_dictionary_select_file_summary = 2131231340;

		public static final int mushup_dictionary_use_setting = 2131231334;

		public static final int mushup_dictionary_use_setting_summary = 2131231335;

		public static final int mushup_dictionary_menu_delete_msg = 2131231352;

		public static final int preview_on_keypress = 2131231218;

		public static final int preview_on_keypress_summary = 2131231219;

		public static final int sound_on_keypress = 2131231216;

		public static final int sound_on_keypress_summary = 2131231217;

		public static final int vibrate_on_keypress = 2131231214;

		public static final int vibrate_on_keypress_summary = 2131231215;

		public static final int prediction_lastname = 2131231304;

		public static final int prediction_firstname = 2131231305;

		public static final int prediction_station = 2131231306;

		public static final int prediction_spot = 2131231307;

		public static final int prediction_brand = 2131231308;

		public static final int prediction_entertainer = 2131231309;

		public static final int prediction_emoticons = 2131231310;

		public static final int prediction_english_onoff = 2131231315;

		public static final int prediction_english_onoff_summary = 2131231316;

		public static final int renkei = 2131231220;

		public static final int renkei_space = 2131231223;

		public static final int renkei_enter = 2131231221;

		public static final int renkei_enter_summary = 2131231222;

		public static final int renkei_space_summary = 2131231224;

		public static final int promotion_dialog_message1 = 2131231132;

		public static final int promotion_dialog_message2 = 2131231133;

		public static final int promotion_dialog_ok = 2131231134;

		public static final int promotion_dialog_title = 2131231123;

		public static final int promotion_dialog_underline_promotionmessage = 2131231126;

		public static final int promotion_dialog_promotionok = 2131231127;

		public static final int promotion_dialog_promotionmessage1 = 2131231124;

		public static final int promotion_dialog_promotionmessage2 = 2131231125;

		public static final int promotion_dialog_samplemessage2 = 2131231130;

		public static final int promotion_dialog_samplemessage1 = 2131231129;

		public static final int promotion_dialog_sampleok = 2131231131;

		public static final int promotion_purchase_message = 2131231559;

		public static final int promotion_purchase = 2131231560;

		public static final int setting_information = 2131231523;

		public static final int voice_warning_locale_not_supported = 2131231463;

		public static final int voice_warning_title = 2131231462;

		public static final int voice_warning_may_not_understand = 2131231464;

		public static final int voice_warning_how_to_turn_off = 2131231465;

		public static final int voice_hint_dialog_message = 2131231466;

		public static final int voice_listening = 2131231467;

		public static final int voice_working = 2131231468;

		public static final int voice_initializing = 2131231469;

		public static final int voice_error = 2131231470;

		public static final int voice_network_error = 2131231471;

		public static final int voice_too_much_speech = 2131231472;

		public static final int voice_audio_error = 2131231473;

		public static final int voice_server_error = 2131231474;

		public static final int voice_speech_timeout = 2131231475;

		public static final int voice_no_match = 2131231476;

		public static final int voice_not_installed = 2131231477;

		public static final int voice_swipe_hint = 2131231478;

		public static final int voice_punctuation_hint = 2131231479;

		public static final int voice_input = 2131231480;

		public static final int voice_mode_main = 2131231481;

		public static final int voice_mode_symbols = 2131231482;

		public static final int voice_mode_off = 2131231483;
	}

	public static final class style {
		public static final int Animations = 0x7F090000;

		public static final int Animations_PopDownMenu = 0x7F090001;

		public static final int Animations_PopDownMenu_Center = 0x7F090002;

		public static final int Animations_PopDownMenu_Left = 0x7F090003;

		public static final int Animations_PopDownMenu_Right = 0x7F090004;

		public static final int Animations_PopDownMenu_Reflect = 0x7F090005;

		public static final int Animations_PopUpMenu = 0x7F090006;

		public static final int Animations_PopUpMenu_Center = 0x7F090007;

		public static final int Animations_PopUpMenu_Left = 0x7F090008;

		public static final int Animations_PopUpMenu_Right = 0x7F090009;

		public static final int Animations_PopUpMenu_Reflect = 0x7F09000A;

		public static final int Theme = 0x7F09000B;

		public static final int Theme_Transparent = 0x7F09000C;

		public static final int ExtractCandidateButtonAnimation = 0x7F09000D;

		public static final int ExtractCandidateButtonHorizontalAnimation = 0x7F09000E;

		public static final int ExtractCandidateViewAnimation = 0x7F09000F;
	}

	public static final class styleable {
		public static final int FSIMEKeyboardView_keyBackground = 0;

		public static final int FSIMEKeyboardView_keyTextSize = 1;

		public static final int FSIMEKeyboardView_labelTextSize = 2;

		public static final int FSIMEKeyboardView_keyTextColor = 3;

		public static final int FSIMEKeyboardView_keyPreviewLayout = 4;

		public static final int FSIMEKeyboardView_keyPreviewOffset = 5;

		public static final int FSIMEKeyboardView_keyPreviewHeight = 6;

		public static final int FSIMEKeyboardView_verticalCorrection = 7;

		public static final int FSIMEKeyboardView_popupLayout = 8;

		public static final int FSIMEKeyboardView_shadowColor = 9;

		public static final int FSIMEKeyboardView_shadowRadius = 10;

		public static final int Keyboard_Key_keyboardMode = 0;

		public static final int Keyboard_Key_codes = 1;

		public static final int Keyboard_Key_popupKeyboard = 2;

		public static final int Keyboard_Key_popupCharacters = 3;

		public static final int Keyboard_Key_keyEdgeFlags = 4;

		public static final int Keyboard_Key_isModifier = 5;

		public static final int Keyboard_Key_isSticky = 6;

		public static final int Keyboard_Key_isRepeatable = 7;

		public static final int Keyboard_Key_iconPreview = 8;

		public static final int Keyboard_Key_keyOutputText = 9;

		public static final int Keyboard_Key_keyLabel = 10;

		public static final int Keyboard_Key_keyIcon = 11;

		public static final int Keyboard_Key_keyIconBlack = 12;

		public static final int Keyboard_Key_flickUpPreview = 13;

		public static final int Keyboard_Key_flickDownPreview = 14;

		public static final int Keyboard_Key_flickLeftPreview = 15;

		public static final int Keyboard_Key_flickRightPreview = 16;

		public static final int Keyboard_Key_flickUpCodes = 17;

		public static final int Keyboard_Key_flickDownCodes = 18;

		public static final int Keyboard_Key_flickLeftCodes = 19;

		public static final int Keyboard_Key_flickRightCodes = 20;

		public static final int Keyboard_Key_keyStyle = 21;

		public static final int Keyboard_Key_type = 22;

		public static final int Keyboard_Row_rowEdgeFlags = 0;

		public static final int Keyboard_Row_keyboardMode = 1;

		public static final int Keyboard_keyWidth = 0;

		public static final int Keyboard_keyHeight = 1;

		public static final int Keyboard_horizontalGap = 2;

		public static final int Keyboard_verticalGap = 3;

		public static final int[] FSIMEKeyboardView = { 0x7F010000 , 0x7F010001 ,
				0x7F010002 , 0x7F010003 , 0x7F010004 ,
				0x7F010005 , 0x7F010006 , 0x7F010007 ,
				0x7F010008 , 0x7F010009 , 0x7F01000A
		};

		public static final int[] Keyboard = { 0x7F01000B , 0x7F01000C ,
				0x7F01000D , 0x7F01000E
		};

		public static final int[] Keyboard_Key = { 0x7F010010 , 0x7F010011 ,
				0x7F010012 , 0x7F010013 , 0x7F010014 ,
				0x7F010015 , 0x7F010016 , 0x7F010017 ,
				0x7F010018 , 0x7F010019 , 0x7F01001A ,
				0x7F01001B , 0x7F01001C , 0x7F01001D ,
				0x7F01001E , 0x7F01001F , 0x7F010020 ,
				0x7F010021 , 0x7F010022 , 0x7F010023 ,
				0x7F010024 , 0x7F010025 , 0x7F010026
		};

		public static final int[] Keyboard_Row = { 0x7F01000F , 0x7F010010
		};

		public static final int[] theme = { 0x01010032
		};

		public static final int theme_android_backgroundDimAmount = 0;

		public static final int[] theme_gallery = { 0x0101004c
		};

		public static final int theme_gallery_android_galleryItemBackground = 0;
	}

	public static final class xml {
		public static final int cursor_dialog = 0x7F050000;

		public static final int fixed_words = 0x7F050001;

		public static final int kbd_50key = 0x7F050002;

		public static final int kbd_flick_hanei = 0x7F050003;

		public static final int kbd_flick_hanei_dfoff = 0x7F050004;

		public static final int kbd_flick_hanei_large = 0x7F050005;

		public static final int kbd_flick_hanei_large_dfoff = 0x7F050006;

		public static final int kbd_flick_hankata = 0x7F050007;

		public static final int kbd_flick_hankata_dfoff = 0x7F050008;

		public static final int kbd_flick_hiragana = 0x7F050009;

		public static final int kbd_flick_hiragana_dfoff = 0x7F05000A;

		public static final int kbd_flick_katakana = 0x7F05000B;

		public static final int kbd_flick_katakana_dfoff = 0x7F05000C;

		public static final int kbd_flick_numeric = 0x7F05000D;

		public static final int kbd_flick_zenei = 0x7F05000E;

		public static final int kbd_flick_zenei_dfoff = 0x7F05000F;

		public static final int kbd_flick_zenei_large = 0x7F050010;

		public static final int kbd_flick_zenei_large_dfoff = 0x7F050011;

		public static final int kbd_mojisyu = 0x7F050012;

		public static final int kbd_mojisyu_hard = 0x7F050013;

		public static final int kbd_palette = 0x7F050014;

		public static final int kbd_phone = 0x7F050015;

		public static final int kbd_popup_template = 0x7F050016;

		public static final int kbd_qwerty = 0x7F050017;

		public static final int kbd_symbols = 0x7F050018;

		public static final int kbd_tegaki_menu1_1 = 0x7F050019;

		public static final int kbd_tegaki_menu1_2 = 0x7F05001A;

		public static final int kbd_tegaki_menu2 = 0x7F05001B;

		public static final int kuten_dialog = 0x7F05001C;

		public static final int method = 0x7F05001D;

		public static final int prefs = 0x7F05001E;

		public static final int setting = 0x7F05001F;

		public static final int tegaki_list_dialog = 0x7F050020;

		public static final int theme_select = 0x7F050021;

		public static final int user_conversion_dictionary = 0x7F050022;

		public static final int user_dictionary_import = 0x7F050023;

		public static final int user_dictionary_new = 0x7F050024;

		public static final int user_dictionary_ref = 0x7F050025;

		public static final int user_dictionary_top = 0x7F050026;
	}
}
