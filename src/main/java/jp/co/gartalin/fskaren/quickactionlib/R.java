package jp.co.gartalin.fskaren.quickactionlib;

public final class R {
    public static final class anim {
        public static final int disappear=0x7f040000;
        public static final int grow_from_bottom=0x7f040001;
        public static final int grow_from_bottomleft_to_topright=0x7f040002;
        public static final int grow_from_bottomright_to_topleft=0x7f040003;
        public static final int grow_from_top=0x7f040004;
        public static final int grow_from_topleft_to_bottomright=0x7f040005;
        public static final int grow_from_topright_to_bottomleft=0x7f040006;
        public static final int pump_bottom=0x7f040007;
        public static final int pump_top=0x7f040008;
        public static final int rail=0x7f040009;
        public static final int shrink_from_bottom=0x7f04000a;
        public static final int shrink_from_bottomleft_to_topright=0x7f04000b;
        public static final int shrink_from_bottomright_to_topleft=0x7f04000c;
        public static final int shrink_from_top=0x7f04000d;
        public static final int shrink_from_topleft_to_bottomright=0x7f04000e;
        public static final int shrink_from_topright_to_bottomleft=0x7f04000f;
    }
    public static final class dimen {
        public static final int close_textsize=0x7f070002;
        public static final int community_layout_height=0x7f070004;
        public static final int community_textsize=0x7f070003;
        public static final int version_productname_textsize=0x7f070000;
        public static final int version_summary_textsize=0x7f070001;
    }
    public static final class drawable {
        public static final int action_item_btn=0x7f020000;
        public static final int action_item_selected=0x7f020001;
        public static final int arrow_down=0x7f020004;
        public static final int arrow_up=0x7f020005;
        public static final int icon=0x7f020013;
        public static final int popup=0x7f020027;
        public static final int quickcontact_arrow_down=0x7f020028;
        public static final int quickcontact_arrow_up=0x7f020029;
        public static final int quickcontact_bottom_frame=0x7f02002a;
        public static final int quickcontact_disambig_bottom_bg=0x7f02002b;
        public static final int quickcontact_disambig_divider=0x7f02002c;
        public static final int quickcontact_drop_shadow=0x7f02002d;
        public static final int quickcontact_photo_frame=0x7f02002e;
        public static final int quickcontact_slider_background=0x7f02002f;
        public static final int quickcontact_slider_btn=0x7f020030;
        public static final int quickcontact_slider_btn_normal=0x7f020031;
        public static final int quickcontact_slider_btn_on=0x7f020032;
        public static final int quickcontact_slider_btn_pressed=0x7f020033;
        public static final int quickcontact_slider_btn_selected=0x7f020034;
        public static final int quickcontact_slider_grip_left=0x7f020035;
        public static final int quickcontact_slider_grip_right=0x7f020036;
        public static final int quickcontact_title_background=0x7f020037;
        public static final int quickcontact_top_frame=0x7f020038;
        public static final int t_button_cross=0x7f02007f;
    }
    public static final class id {
        public static final int arrow_down=0x7f0a0050;
        public static final int arrow_up=0x7f0a004f;
        public static final int btn_community=0x7f0a0054;
        public static final int btn_menuclose=0x7f0a0053;
        public static final int icon=0x7f0a0006;
        public static final int layoutcommunity=0x7f0a0052;
        public static final int layoutversion=0x7f0a006d;
        public static final int main_layout=0x7f0a0056;
        public static final int main_scroll=0x7f0a0055;
        public static final int scroll1=0x7f0a0058;
        public static final int scroll2=0x7f0a005b;
        public static final int scroll3=0x7f0a005e;
        public static final int scroll4=0x7f0a0061;
        public static final int scroll5=0x7f0a0064;
        public static final int scroll6=0x7f0a0067;
        public static final int scroll7=0x7f0a006a;
        public static final int scroller=0x7f0a004d;
        public static final int separate_line=0x7f0a0051;
        public static final int textversion_productname=0x7f0a006e;
        public static final int textversion_summary=0x7f0a006f;
        public static final int title=0x7f0a0007;
        public static final int title1=0x7f0a0057;
        public static final int title2=0x7f0a005a;
        public static final int title3=0x7f0a005d;
        public static final int title4=0x7f0a0060;
        public static final int title5=0x7f0a0063;
        public static final int title6=0x7f0a0066;
        public static final int title7=0x7f0a0069;
        public static final int titleversion=0x7f0a006c;
        public static final int tracks=0x7f0a004e;
        public static final int tracks1=0x7f0a0059;
        public static final int tracks2=0x7f0a005c;
        public static final int tracks3=0x7f0a005f;
        public static final int tracks4=0x7f0a0062;
        public static final int tracks5=0x7f0a0065;
        public static final int tracks6=0x7f0a0068;
        public static final int tracks7=0x7f0a006b;
    }
    public static final class layout {
        public static final int action_item_btn=0x7f030000;
        public static final int action_item_list=0x7f030001;
        public static final int popup=0x7f030029;
        public static final int quickaction=0x7f03002a;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int close=0x7f080001;
        public static final int titleversion=0x7f080002;
        public static final int version_productname=0x7f080003;
        public static final int version_summary=0x7f080004;
        public static final int community=0x7f080005;
        public static final int community_url=0x7f080006;
        public static final int onlinehelp_url=0x7f080007;
    }
    public static final class style {
        public static final int Animations=0x7f090000;
        public static final int Animations_PopDownMenu=0x7f090001;
        public static final int Animations_PopDownMenu_Center=0x7f090002;
        public static final int Animations_PopDownMenu_Left=0x7f090003;
        public static final int Animations_PopDownMenu_Reflect=0x7f090005;
        public static final int Animations_PopDownMenu_Right=0x7f090004;
        public static final int Animations_PopUpMenu=0x7f090006;
        public static final int Animations_PopUpMenu_Center=0x7f090007;
        public static final int Animations_PopUpMenu_Left=0x7f090008;
        public static final int Animations_PopUpMenu_Reflect=0x7f09000a;
        public static final int Animations_PopUpMenu_Right=0x7f090009;
    }
}
