/*
 * Chooses and serves keyboard theme images and colors for the IME through one shared instance.
 * getInstance(FSIME) sets it up on its first call, storing the service and building the ten
 * built-in themes. On every call it also re-reads the theme setting: a number picks built-in theme
 * 1 to 10, anything else is loaded as an installed theme package, and a package that fails to load
 * falls back to theme 1 and is written back to the "keyboard_theme" preference. The drawable,
 * bitmap and color getters resolve the current theme object from mThemeNo and delegate to it,
 * after converting layout resource IDs and input mode numbers into TMGTYPE codes. A static table
 * supplies QWERTY key previews, and getThemeImageList lists installed theme packages and built-ins
 * for a gallery.
 */
package jp.co.gartalin.fskaren.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.theme.AbstractThemeImage;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage01;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage02;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage03;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage04;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage05;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage06;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage07;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage08;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage09;
import jp.co.gartalin.fskaren.ui.theme.ThemeImage10;
import jp.co.gartalin.fskaren.ui.theme.ThemeImageDL;

/**
 * @file FSThemeManager
 * @package jp.co.gartalin.fskaren.ui.common
 *
 */
public class FSThemeManager {
	// 各リソースIDの対応先アクセスタイプ
	public static final int TMGTYPE_KEYIMAGE = 1; // 1-キーイメージ
	/**
	 * The access-type, keyboard-type and input-type TMGTYPE groups reuse the same small numbers,
	 * so 1 means KEYIMAGE, 10KEY or HIRAGANA depending on where it is passed; a value only has
	 * meaning within its own group.
	 */
	public static final int TMGTYPE_KEYICON = 2; // 2-キーアイコン
	public static final int TMGTYPE_KEYBOARDBG = 3; // 3-キーボード背景
	public static final int TMGTYPE_IMAGE = 4; // 4-背景画像
	public static final int TMGTYPE_PALLETICON = 5; // 5-パレットアイコン
	public static final int TMGTYPE_CURSORICON = 6; // 6-カーソルアイコン
	public static final int TMGTYPE_OTHER = 7; // その他

	// キーボードタイプ
	public static final int TMGTYPE_10KEY = 1;
	/**
	 * Keyboard codes produced by ConvKeyboardType. Layouts it does not list come back as
	 * TMGTYPE_OTHER (7), which lies outside this 1 to 6 range.
	 */
	public static final int TMGTYPE_QWERTY = 2;
	public static final int TMGTYPE_HANDWRITE = 3;
	public static final int TMGTYPE_50KEY = 4;
	public static final int TMGTYPE_CHARCHANGE = 5;
	public static final int TMGTYPE_PALLET = 6;

	// 入力タイプ
	public static final int TMGTYPE_HIRAGANA = 1;
	/**
	 * Input codes produced by ConvInputType, which yields 0 for an unlisted mode. 0 matches none
	 * of these values and no key prefix in mQwertyKeyPreview.
	 */
	public static final int TMGTYPE_KATAKANA = 2;
	public static final int TMGTYPE_SALPHABET = 3;
	public static final int TMGTYPE_LALPHABET = 4;
	public static final int TMGTYPE_NUMBER = 5;

	/**
	 * Targets for getThemeBitmap. Only the two handwriting-area values can produce a bitmap there;
	 * the others reach its default case and return null.
	 */
	public static final int THEME_BITMAP_INPUTVIEW_BACK = 0; //テーマ概要用 02.インプットビュー背景画像
	public static final int THEME_BITMAP_INPUTVIEW_BACK_IMAGE = 1; //テーマ概要用 03.インプットビュー背景画像(不可視領域)
	public static final int THEME_BITMAP_TEGAKIAREA_BACK = 2; // 05.手書き背景画像(1段～3段)
	public static final int THEME_BITMAP_TEGAKIAREA_BACK_LONG = 3; // 06.手書き背景画像(4段以上)


	// ************************************************************
	// リソースID
	// ************************************************************
	// キーイメージ背景
	public static final int RESID_KEYIMAGE_OTHER_CURSOR_KEY = 1; // カーソルキー
	/**
	 * The RESID values across every group below form one numbering from 1 to 126 with no number
	 * used twice. Keeping that property means a new ID needs a number that is not already taken.
	 */
	public static final int RESID_KEYIMAGE_OTHER_CURSOR_KEY_INVALID = 2; // カーソルキー（無効時）
	public static final int RESID_KEYIMAGE_OTHER_PALLET_CATEGORY = 3;// デコキーボードカテゴリ選択キー
	public static final int RESID_KEYIMAGE_OTHER_PALLET_TYPE = 4; // 選択絵文字選択キー

	public static final int RESID_KEYIMAGE_CHARCNG = 5;
	public static final int RESID_KEYIMAGE_10KEY_FUNCTION_KEY = 6;
	public static final int RESID_KEYIMAGE_10KEY_CHAR_KEY = 7;
	public static final int RESID_KEYIMAGE_QWERTY_FUNCTION_KEY = 8;
	public static final int RESID_KEYIMAGE_QWERTY_CHAR_KEY = 9;
	public static final int RESID_KEYIMAGE_HANDWRITE_FUNCTION_KEY = 10;
	public static final int RESID_KEYIMAGE_HANDWRITE_CHAR_KEY = 11;
	public static final int RESID_KEYIMAGE_50KEY_FUNCTION_KEY = 12;
	public static final int RESID_KEYIMAGE_50KEY_CHAR_KEY = 13;

		// キーボード背景
	public static final int RESID_KEYBOARDBG_OTHER_10KEY = 14; // 10キーキーボード
	public static final int RESID_KEYBOARDBG_OTHER_QWERTY = 15; // QWERTYキーボード
	public static final int RESID_KEYBOARDBG_OTHER_HANDWRITE = 16; // 手書きキーボード
	public static final int RESID_KEYBOARDBG_OTHER_50KEY = 17; // 50キーキーボード
	public static final int RESID_KEYBOARDBG_OTHER_CHARCHANGE = 18; // 文字種変更キーボード
	public static final int RESID_KEYBOARDBG_OTHER_PALLET_FUNCTION = 19; // パレット機能キーボード


	// ************************************************************
	// リソースID
	// キーアイコン
	public static final int RESID_KEYICON_10KEY_SEND = 93;
	public static final int RESID_KEYICON_10KEY_SEARCH = 92;
	public static final int RESID_KEYICON_10KEY_NEXT = 90;
	public static final int RESID_KEYICON_10KEY_JIKKO = 91;
	public static final int RESID_KEYICON_10KEY_KAKUTEI = 89;
	public static final int RESID_KEYICON_10KEY_QWERTY_VOICE = 98;
	public static final int RESID_KEYICON_10KEY_HENKAN_ONETUCH = 94;
	public static final int RESID_KEYICON_10KEY_CURSOR_TO_RIGHT = 95;
	public static final int RESID_KEYICON_10KEY_CURSOR_TO_LEFT = 96;
	public static final int RESID_KEYICON_10KEY_EMOJILITE = 97;

	public static final int RESID_KEYICON_QWERTY_SEND = 103;
	public static final int RESID_KEYICON_QWERTY_SEARCH = 102;
	public static final int RESID_KEYICON_QWERTY_NEXT = 100;
	public static final int RESID_KEYICON_QWERTY_JIKKO = 101;
	public static final int RESID_KEYICON_QWERTY_KAKUTEI = 99;
	public static final int RESID_KEYICON_QWERTY_10KEY_VOICE = 106;
	public static final int RESID_KEYICON_QWERTY_CURSOR_TO_LEFT = 105;
	public static final int RESID_KEYICON_QWERTY_CURSOR_TO_RIGHT = 104;

	public static final int RESID_KEYICON_HANDWRITE_SEND = 111;
	public static final int RESID_KEYICON_HANDWRITE_SEARCH = 110;
	public static final int RESID_KEYICON_HANDWRITE_NEXT = 108;
	public static final int RESID_KEYICON_HANDWRITE_JIKKO = 109;
	public static final int RESID_KEYICON_HANDWRITE_KAKUTEI = 107;
	public static final int RESID_KEYICON_HANDWRITE_CURSOR_TO_LEFT = 113;
	public static final int RESID_KEYICON_HANDWRITE_CURSOR_TO_RIGHT = 112;
	public static final int RESID_KEYICON_HANDWRITE_TEGAKIKOUHO = 114;

	public static final int RESID_KEYICON_50KEY_SEND = 119;
	public static final int RESID_KEYICON_50KEY_SEARCH = 118;
	public static final int RESID_KEYICON_50KEY_NEXT = 116;
	public static final int RESID_KEYICON_50KEY_JIKKO = 117;
	public static final int RESID_KEYICON_50KEY_KAKUTEI = 115;
	public static final int RESID_KEYICON_50KEY_CURSOR_TO_LEFT = 121;
	public static final int RESID_KEYICON_50KEY_CURSOR_TO_RIGHT = 120;
	public static final int RESID_KEYICON_50KEY_CURSOR_OOMOJI = 122;
	public static final int RESID_KEYICON_50KEY_CURSOR_KOMOJI = 123;

	// カーソルアイコン
	public static final int RESID_CURSORICON_OTHER_UP = 75;
	public static final int RESID_CURSORICON_OTHER_DOWN = 76;
	public static final int RESID_CURSORICON_OTHER_RIGHT = 77;
	public static final int RESID_CURSORICON_OTHER_LEFT = 78;
	public static final int RESID_CURSORICON_OTHER_CLOSE = 79;
	public static final int RESID_CURSORICON_OTHER_BS = 80;
	public static final int RESID_CURSORICON_OTHER_SPACE = 81;
	public static final int RESID_CURSORICON_OTHER_SELECT_START = 82;
	public static final int RESID_CURSORICON_OTHER_SELECT_END = 83;
	public static final int RESID_CURSORICON_OTHER_ALLSELECT = 84;
	public static final int RESID_CURSORICON_OTHER_COPY = 85;
	public static final int RESID_CURSORICON_OTHER_CUT = 86;
	public static final int RESID_CURSORICON_OTHER_PAST = 87;
	public static final int RESID_CURSORICON_OTHER_ENTER = 88;

	// パレットアイコン
	public static final int RESID_PALLETICON_COMMON_EMOJI = 42;
	public static final int RESID_PALLETICON_OTHER_DDEMOJILIST = 40;
	public static final int RESID_PALLETICON_OTHER_DECO_ICON = 41;
	public static final int RESID_PALLETICON_OTHER_HISTORY_ICON = 36;
	public static final int RESID_PALLETICON_OTHER_EMOJI_ICON = 37;
	public static final int RESID_PALLETICON_OTHER_EMOTION_ICON = 38;
	public static final int RESID_PALLETICON_OTHER_KIGOU_ICON = 39;

	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_1 = 43;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_2 = 44;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_3 = 45;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_4 = 46;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_5 = 47;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_6 = 48;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_7 = 49;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_8 = 50;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_AU_9 = 51;

	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_1 = 52;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_2 = 53;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_3 = 54;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_4 = 55;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_5 = 56;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_6 = 57;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_7 = 58;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_8 = 59;
	public static final int RESID_PALLETICON_OTHER_EMOJI_CATE_DSB_9 = 60;

	public static final int RESID_PALLETICON_OTHER_HISTORY_CATE_HISALL = 61;
	public static final int RESID_PALLETICON_OTHER_HISTORY_CATE_HISHISTORY = 62;
	public static final int RESID_PALLETICON_OTHER_HISTORY_CATE_HISEMOTION = 63;
	public static final int RESID_PALLETICON_OTHER_HISTORY_CATE_HISKIGOU = 64;
	public static final int RESID_PALLETICON_OTHER_HISTORY_CATE_HISDECO = 65;

	public static final int RESID_PALLETICON_OTHER_KAOMOJI_CATE_DSB_TANOSHII = 66;
	public static final int RESID_PALLETICON_OTHER_KAOMOJI_CATE_DSB_KANASHII = 67;
	public static final int RESID_PALLETICON_OTHER_KAOMOJI_CATE_DSB_ODOROKI = 68;
	public static final int RESID_PALLETICON_OTHER_KAOMOJI_CATE_DSB_AISATSU = 69;
	public static final int RESID_PALLETICON_OTHER_KAOMOJI_CATE_DSB_OTHER = 70;
	public static final int RESID_PALLETICON_OTHER_KIGOU_CATE_DSB_HANKAKU = 71;
	public static final int RESID_PALLETICON_OTHER_KIGOU_CATE_DSB_ZENKAKU = 72;
	public static final int RESID_PALLETICON_OTHER_DEKO_CATE_EMOJI = 73;
	public static final int RESID_PALLETICON_OTHER_DEKO_CATE_STAMP = 74;

	// 背景画像
	public static final int RESID_IMAGE_OTHER_CANDIDATE_AREA_BG = 20;
	public static final int RESID_IMAGE_OTHER_CANDIDATE_BG = 21;
	public static final int RESID_IMAGE_OTHER_PALLET_CATEGORY_BG = 22;
	public static final int RESID_IMAGE_OTHER_PALLET_TYPE_BG = 23;
	public static final int RESID_IMAGE_OTHER_PALLET_CANDIDATE_AREA_BG = 24;
	public static final int RESID_IMAGE_OTHER_PALLET_CANDIDATE_BG = 25;
	public static final int RESID_IMAGE_OTHER_CURSOR_BG = 26;
	public static final int RESID_IMAGE_OTHER_HANDWRITE_AREA = 27;
	public static final int RESID_IMAGE_OTHER_HANDWRITE_AREA_LONG = 28;

	public static final int RESID_IMAGE_OTHER_MASHUP_BG = 35;

	// ポップアップ
	public static final int RESID_IMAGE_OTHER_POPUP_FLICK = 29;
	public static final int RESID_IMAGE_OTHER_POPUP_UP = 30;
	public static final int RESID_IMAGE_OTHER_POPUP_DOWN = 31;
	public static final int RESID_IMAGE_OTHER_POPUP_RIGHT = 32;
	public static final int RESID_IMAGE_OTHER_POPUP_LEFT = 33;
	public static final int RESID_IMAGE_OTHER_POPUP_NOMAL = 34;

	// マッシュアップ
	public static final int RESID_KEYICON_MASHUP = 126;

	// 候補拡大
	public static final int RESID_KEYICON_KOUHOKAKUDAI = 124;

	//候補縮小
	public static final int RESID_KEYICON_KOUHOSYKUSHO = 125;

	public static final int INPUTVIEW_KEYBACK_PATTERN_1 = 0;
	public static final int INPUTVIEW_KEYBACK_PATTERN_2 = 1;

	// *********************************************************************
	// テーマ対応カラー定数
	// *********************************************************************
	public static final int THEME_COLOR_TITLE_BACK = 0; // タイトルバー背景色
	/**
	 * Color targets for getThemeColor, whose result comes from getTextColor whatever the target.
	 */
	public static final int THEME_COLOR_TITLE_STRING = 1; // タイトル文字列色
	public static final int THEME_COLOR_SUBTITLE_STRING = 2; // サブタイトル文字列色
	public static final int THEME_COLOR_PALETTE_CATEGORY_STRING = 3; // パレット片列文字列色
	public static final int THEME_COLOR_PALETTE_CONTENTS_STRING = 4; // パレットコンテンツ用文字列色

	// *********************************************************************
	// テーマ対応Drawableリソース定数
	// *********************************************************************
	public static final int THEME_DRAWABLE_INPUTVIEW_BACK = 0; // インプットビュー背景画像
	public static final int THEME_DRAWABLE_INPUTVIEW_KEYBACK_1 = 1; // キーパターン１
	public static final int THEME_DRAWABLE_INPUTVIEW_KEYBACK_2 = 2; // キーパターン２
	public static final int THEME_DRAWABLE_GUIDKEYBOARDVIEW_KEYBACK = 3; // ガイドキーボードビューキーボード背景
	public static final int THEME_DRAWABLE_TELOPVIEW_BACK = 4; // テロップ表示ビュー背景画像
	public static final int THEME_DRAWABLE_CANDIDATE = 5; // 候補選択ビュー背景
	public static final int THEME_DRAWABLE_PALETTE_TAB_LAYOUT_BACK = 6; // パレットレイアウトタブ背景
	public static final int THEME_DRAWABLE_PALETTE_TAB_BUTTON_BACK = 7; // パレットタブボタン背景
	public static final int THEME_DRAWABLE_PALETTE_CATEGORY_LAYOUT_BACK = 8; // パレット片列レイアウト背景
	public static final int THEME_DRAWABLE_PALETTE_CATEGORY_BUTTON_BACK = 9; // パレット片列ボタン背景
	public static final int THEME_DRAWABLE_PALETTE_CONTENTS_LAYOUT_BACK = 10; // パレットコンテンツレイアウト背景
	public static final int THEME_DRAWABLE_PALETTE_CONTENTS_BACK = 11; // パレットコンテンツ用背景

	/**
	 * Equals the number of built-in themes, ThemeImage01 to ThemeImage10, and the length of
	 * THEME_BITMAP_THUMBNAIL below. That array holds one thumbnail per built-in theme, indexed by
	 * theme number minus one, and getThemeBitmap uses its length as the upper bound for a numeric
	 * setting.
	 */
	public static final int THEME_COUNT = 10;

	// テーマ対応イメージリソース定数
	public static final int[] THEME_BITMAP_THUMBNAIL =
		{
			R.drawable.theme01_thumbnail,
			R.drawable.theme02_thumbnail,
			R.drawable.theme03_thumbnail,
			R.drawable.theme04_thumbnail,
			R.drawable.theme05_thumbnail,
			R.drawable.theme06_thumbnail,
			R.drawable.theme07_thumbnail,
			R.drawable.theme08_thumbnail,
			R.drawable.theme09_thumbnail,
			R.drawable.theme10_thumbnail
	};

	/**
	 * The single shared instance. It exists from class load, but mService, mTheme and the theme
	 * objects stay null until getInstance(FSIME) runs, so the no-argument getInstance can hand out
	 * a manager that is not set up.
	 */
	public static FSThemeManager mInstance = new FSThemeManager();
	/**
	 * Set by the first getInstance(FSIME) call. Its non-null value is the marker that the built-in
	 * themes and the gallery list have been built.
	 */
	private FSIME mService;
	/**
	 * Raw theme setting: a number string for a built-in theme or a package name for a downloaded
	 * theme. getInstance compares it with the stored setting to decide whether to reload.
	 */
	private String mTheme;
	/**
	 * 1 to 10 selects a built-in theme in getThemeImageByNo. Any other value, such as the -1 that
	 * getInstance sets for a package-name setting, takes the downloaded-theme branch.
	 */
	private int mThemeNo;
	/**
	 * Built-in themes in order 01 to 10. getInstance(FSIME) fills the list, and getThemeImageList
	 * appends it to the gallery.
	 */
	List<AbstractThemeImage> mDefaultThemeImageList = null;
	/**
	 * The built-in theme objects are created eagerly by getInstance(FSIME), and getThemeImageByNo
	 * creates any that are still null.
	 */
	ThemeImage01 mThemeImage01 = null;
	ThemeImage02 mThemeImage02 = null;
	ThemeImage03 mThemeImage03 = null;
	ThemeImage04 mThemeImage04 = null;
	ThemeImage05 mThemeImage05 = null;
	ThemeImage06 mThemeImage06 = null;
	ThemeImage07 mThemeImage07 = null;
	ThemeImage08 mThemeImage08 = null;
	ThemeImage09 mThemeImage09 = null;
	ThemeImage10 mThemeImage10 = null;
	/**
	 * Cache for the downloaded theme named by mTheme. It is cleared whenever the setting changes
	 * or unLoadDLTheme runs, and rebuilt on the next lookup.
	 */
	ThemeImageDL mThemeImageDL = null;
	public final String THEME_DEFAULT_STRING = "0"; //! テーマパッケージが存在しない時の設定文字列
	public final int THEME_DOWNLOAD		=-1;
	public final int THEME_DEFAULT		=0;

	/**
	 * Private, so mInstance stays the only instance this class creates; all setup happens in
	 * getInstance(FSIME).
	 */
	private FSThemeManager() {
	}

	/**
	 * Qwertyキーのキープレビュー用ハッシュマップ
	 */
	protected static final HashMap<String, Integer> mQwertyKeyPreview = new HashMap<String, Integer>() {{
		// ソフトキーボード
		put("1_81", R.drawable.theme00_popup_flickguid_salpha_q);
		// Keys have the form "<input type>_<key code>", where the input type is a TMGTYPE input
		// code from ConvInputType. Letter keys map prefixes 1 to 3 to the salpha images.
		put("2_81", R.drawable.theme00_popup_flickguid_salpha_q);
		put("3_81", R.drawable.theme00_popup_flickguid_salpha_q);
		put("1_87", R.drawable.theme00_popup_flickguid_salpha_w);
		put("2_87", R.drawable.theme00_popup_flickguid_salpha_w);
		put("3_87", R.drawable.theme00_popup_flickguid_salpha_w);
		put("1_69", R.drawable.theme00_popup_flickguid_salpha_e);
		put("2_69", R.drawable.theme00_popup_flickguid_salpha_e);
		put("3_69", R.drawable.theme00_popup_flickguid_salpha_e);
		put("1_82", R.drawable.theme00_popup_flickguid_salpha_r);
		put("2_82", R.drawable.theme00_popup_flickguid_salpha_r);
		put("3_82", R.drawable.theme00_popup_flickguid_salpha_r);
		put("1_84", R.drawable.theme00_popup_flickguid_salpha_t);
		put("2_84", R.drawable.theme00_popup_flickguid_salpha_t);
		put("3_84", R.drawable.theme00_popup_flickguid_salpha_t);
		put("1_89", R.drawable.theme00_popup_flickguid_salpha_y);
		put("2_89", R.drawable.theme00_popup_flickguid_salpha_y);
		put("3_89", R.drawable.theme00_popup_flickguid_salpha_y);
		put("1_85", R.drawable.theme00_popup_flickguid_salpha_u);
		put("2_85", R.drawable.theme00_popup_flickguid_salpha_u);
		put("3_85", R.drawable.theme00_popup_flickguid_salpha_u);
		put("1_73", R.drawable.theme00_popup_flickguid_salpha_i);
		put("2_73", R.drawable.theme00_popup_flickguid_salpha_i);
		put("3_73", R.drawable.theme00_popup_flickguid_salpha_i);
		put("1_79", R.drawable.theme00_popup_flickguid_salpha_o);
		put("2_79", R.drawable.theme00_popup_flickguid_salpha_o);
		put("3_79", R.drawable.theme00_popup_flickguid_salpha_o);
		put("1_80", R.drawable.theme00_popup_flickguid_salpha_p);
		put("2_80", R.drawable.theme00_popup_flickguid_salpha_p);
		put("3_80", R.drawable.theme00_popup_flickguid_salpha_p);

		put("1_65", R.drawable.theme00_popup_flickguid_salpha_a);
		put("2_65", R.drawable.theme00_popup_flickguid_salpha_a);
		put("3_65", R.drawable.theme00_popup_flickguid_salpha_a);
		put("1_83", R.drawable.theme00_popup_flickguid_salpha_s);
		put("2_83", R.drawable.theme00_popup_flickguid_salpha_s);
		put("3_83", R.drawable.theme00_popup_flickguid_salpha_s);
		put("1_68", R.drawable.theme00_popup_flickguid_salpha_d);
		put("2_68", R.drawable.theme00_popup_flickguid_salpha_d);
		put("3_68", R.drawable.theme00_popup_flickguid_salpha_d);
		put("1_70", R.drawable.theme00_popup_flickguid_salpha_f);
		put("2_70", R.drawable.theme00_popup_flickguid_salpha_f);
		put("3_70", R.drawable.theme00_popup_flickguid_salpha_f);
		put("1_71", R.drawable.theme00_popup_flickguid_salpha_g);
		put("2_71", R.drawable.theme00_popup_flickguid_salpha_g);
		put("3_71", R.drawable.theme00_popup_flickguid_salpha_g);
		put("1_72", R.drawable.theme00_popup_flickguid_salpha_h);
		put("2_72", R.drawable.theme00_popup_flickguid_salpha_h);
		put("3_72", R.drawable.theme00_popup_flickguid_salpha_h);
		put("1_74", R.drawable.theme00_popup_flickguid_salpha_j);
		put("2_74", R.drawable.theme00_popup_flickguid_salpha_j);
		put("3_74", R.drawable.theme00_popup_flickguid_salpha_j);
		put("1_75", R.drawable.theme00_popup_flickguid_salpha_k);
		put("2_75", R.drawable.theme00_popup_flickguid_salpha_k);
		put("3_75", R.drawable.theme00_popup_flickguid_salpha_k);
		put("1_76", R.drawable.theme00_popup_flickguid_salpha_l);
		put("2_76", R.drawable.theme00_popup_flickguid_salpha_l);
		put("3_76", R.drawable.theme00_popup_flickguid_salpha_l);
		put("1_45", R.drawable.theme00_popup_flickguid_salpha_hyphen);
		put("2_45", R.drawable.theme00_popup_flickguid_salpha_hyphen);
		put("3_45", R.drawable.theme00_popup_flickguid_salpha_hyphen);
		put("4_45", R.drawable.theme00_popup_flickguid_salpha_hyphen);

		put("1_90", R.drawable.theme00_popup_flickguid_salpha_z);
		put("2_90", R.drawable.theme00_popup_flickguid_salpha_z);
		put("3_90", R.drawable.theme00_popup_flickguid_salpha_z);
		put("1_88", R.drawable.theme00_popup_flickguid_salpha_x);
		put("2_88", R.drawable.theme00_popup_flickguid_salpha_x);
		put("3_88", R.drawable.theme00_popup_flickguid_salpha_x);
		put("1_67", R.drawable.theme00_popup_flickguid_salpha_c);
		put("2_67", R.drawable.theme00_popup_flickguid_salpha_c);
		put("3_67", R.drawable.theme00_popup_flickguid_salpha_c);
		put("1_86", R.drawable.theme00_popup_flickguid_salpha_v);
		put("2_86", R.drawable.theme00_popup_flickguid_salpha_v);
		put("3_86", R.drawable.theme00_popup_flickguid_salpha_v);
		put("1_66", R.drawable.theme00_popup_flickguid_salpha_b);
		put("2_66", R.drawable.theme00_popup_flickguid_salpha_b);
		put("3_66", R.drawable.theme00_popup_flickguid_salpha_b);
		put("1_78", R.drawable.theme00_popup_flickguid_salpha_n);
		put("2_78", R.drawable.theme00_popup_flickguid_salpha_n);
		put("3_78", R.drawable.theme00_popup_flickguid_salpha_n);
		put("1_77", R.drawable.theme00_popup_flickguid_salpha_m);
		put("2_77", R.drawable.theme00_popup_flickguid_salpha_m);
		put("3_77", R.drawable.theme00_popup_flickguid_salpha_m);

		// ハードキーボード
		put("4_81", R.drawable.theme00_popup_flickguid_lalpha_q);
		// Prefix 4 (TMGTYPE_LALPHABET) uses the lalpha letter images. The hyphen entry above keeps
		// its salpha image for all four prefixes.
		put("4_87", R.drawable.theme00_popup_flickguid_lalpha_w);
		put("4_69", R.drawable.theme00_popup_flickguid_lalpha_e);
		put("4_82", R.drawable.theme00_popup_flickguid_lalpha_r);
		put("4_84", R.drawable.theme00_popup_flickguid_lalpha_t);
		put("4_89", R.drawable.theme00_popup_flickguid_lalpha_y);
		put("4_85", R.drawable.theme00_popup_flickguid_lalpha_u);
		put("4_73", R.drawable.theme00_popup_flickguid_lalpha_i);
		put("4_79", R.drawable.theme00_popup_flickguid_lalpha_o);
		put("4_80", R.drawable.theme00_popup_flickguid_lalpha_p);
		put("4_65", R.drawable.theme00_popup_flickguid_lalpha_a);
		put("4_83", R.drawable.theme00_popup_flickguid_lalpha_s);
		put("4_68", R.drawable.theme00_popup_flickguid_lalpha_d);
		put("4_70", R.drawable.theme00_popup_flickguid_lalpha_f);
		put("4_71", R.drawable.theme00_popup_flickguid_lalpha_g);
		put("4_72", R.drawable.theme00_popup_flickguid_lalpha_h);
		put("4_74", R.drawable.theme00_popup_flickguid_lalpha_j);
		put("4_75", R.drawable.theme00_popup_flickguid_lalpha_k);
		put("4_76", R.drawable.theme00_popup_flickguid_lalpha_l);
		put("4_90", R.drawable.theme00_popup_flickguid_lalpha_z);
		put("4_88", R.drawable.theme00_popup_flickguid_lalpha_x);
		put("4_67", R.drawable.theme00_popup_flickguid_lalpha_c);
		put("4_86", R.drawable.theme00_popup_flickguid_lalpha_v);
		put("4_66", R.drawable.theme00_popup_flickguid_lalpha_b);
		put("4_78", R.drawable.theme00_popup_flickguid_lalpha_n);
		put("4_77", R.drawable.theme00_popup_flickguid_lalpha_m);

		// Comma and period split differently from the letters: prefixes 1 and 2 get salpha images,
		// and prefixes 3 and 4 get lalpha images.
		put("1_44", R.drawable.theme00_popup_flickguid_salpha_comma);
		put("2_44", R.drawable.theme00_popup_flickguid_salpha_comma);
		put("1_46", R.drawable.theme00_popup_flickguid_salpha_period);
		put("2_46", R.drawable.theme00_popup_flickguid_salpha_period);

		put("3_44", R.drawable.theme00_popup_flickguid_lalpha_comma);
		put("4_44", R.drawable.theme00_popup_flickguid_lalpha_comma);
		put("3_46", R.drawable.theme00_popup_flickguid_lalpha_period);
		put("4_46", R.drawable.theme00_popup_flickguid_lalpha_period);

		// 10Keyへ
		put("1_-133", R.drawable.theme00_popup_icon_10key);
		// Function keys are listed for prefixes 1 to 5, so their previews also appear under
		// TMGTYPE_NUMBER, which no letter key covers.
		put("2_-133", R.drawable.theme00_popup_icon_10key);
		put("3_-133", R.drawable.theme00_popup_icon_10key);
		put("4_-133", R.drawable.theme00_popup_icon_10key);
		put("5_-133", R.drawable.theme00_popup_icon_10key);
		// メニューへ
		put("1_-100", R.drawable.theme00_popup_icon_menu);
		put("2_-100", R.drawable.theme00_popup_icon_menu);
		put("3_-100", R.drawable.theme00_popup_icon_menu);
		put("4_-100", R.drawable.theme00_popup_icon_menu);
		put("5_-100", R.drawable.theme00_popup_icon_menu);
		// 大文字
		put("3_-1", R.drawable.theme00_popup_icon_aa2);
		// The -1 key has entries only for prefixes 3 and 4; under any other input type
		// getKeyPreview returns null for it.
		put("4_-1", R.drawable.theme00_popup_icon_aa2);
		// カーソルキー
		put("1_-136", R.drawable.theme00_popup_icon_cursor);
		put("2_-136", R.drawable.theme00_popup_icon_cursor);
		put("3_-136", R.drawable.theme00_popup_icon_cursor);
		put("4_-136", R.drawable.theme00_popup_icon_cursor);
		put("5_-136", R.drawable.theme00_popup_icon_cursor);
		// 左キー
		put("1_-10", R.drawable.theme00_popup_icon_left);
		put("2_-10", R.drawable.theme00_popup_icon_left);
		put("3_-10", R.drawable.theme00_popup_icon_left);
		put("4_-10", R.drawable.theme00_popup_icon_left);
		put("5_-10", R.drawable.theme00_popup_icon_left);
		// 右キー
		put("1_-11", R.drawable.theme00_popup_icon_right);
		put("2_-11", R.drawable.theme00_popup_icon_right);
		put("3_-11", R.drawable.theme00_popup_icon_right);
		put("4_-11", R.drawable.theme00_popup_icon_right);
		put("5_-11", R.drawable.theme00_popup_icon_right);
		// 空白キー
		put("1_-130", R.drawable.theme00_popup_icon_space);
		put("2_-130", R.drawable.theme00_popup_icon_space);
		put("3_-130", R.drawable.theme00_popup_icon_space);
		put("4_-130", R.drawable.theme00_popup_icon_space);
		put("5_-130", R.drawable.theme00_popup_icon_space);
		// BackSpace
		put("1_-5", R.drawable.theme00_popup_icon_back);
		put("2_-5", R.drawable.theme00_popup_icon_back);
		put("3_-5", R.drawable.theme00_popup_icon_back);
		put("4_-5", R.drawable.theme00_popup_icon_back);
		put("5_-5", R.drawable.theme00_popup_icon_back);
		// 改行
		put("1_-4", R.drawable.theme00_popup_icon_enter);
		put("2_-4", R.drawable.theme00_popup_icon_enter);
		put("3_-4", R.drawable.theme00_popup_icon_enter);
		put("4_-4", R.drawable.theme00_popup_icon_enter);
		put("5_-4", R.drawable.theme00_popup_icon_enter);
	}};




	/**
	 * Returns the theme object for a theme number and creates any missing built-in theme on
	 * demand. Reads use this instance's fields while writes go through mInstance; these are the
	 * same object when the method runs on the singleton, and then every branch ends with a
	 * non-null object.
	 */
	private AbstractThemeImage getThemeImageByNo(int no) {
		AbstractThemeImage retImage;

		switch (no) //
		{

			case 1:
				if (mThemeImage01 == null) {
					mInstance.mThemeImage01 = new ThemeImage01(mService);

				}
				retImage = (AbstractThemeImage) mThemeImage01;
				break;

			case 2:
				if (mThemeImage02 == null) {
					mInstance.mThemeImage02 = new ThemeImage02(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage02;
				break;
			case 3:
				if (mThemeImage03 == null) {
					mInstance.mThemeImage03 = new ThemeImage03(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage03;
				break;
			case 4:
				if (mThemeImage04 == null) {
					mInstance.mThemeImage04 = new ThemeImage04(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage04;
				break;
			case 5:
				if (mThemeImage05 == null) {
					mInstance.mThemeImage05 = new ThemeImage05(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage05;
				break;
			case 6:
				if (mThemeImage06 == null) {
					mInstance.mThemeImage06 = new ThemeImage06(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage06;
				break;
			case 7:
				if (mThemeImage07 == null) {
					mInstance.mThemeImage07 = new ThemeImage07(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage07;
				break;
			case 8:
				if (mThemeImage08 == null) {
					mInstance.mThemeImage08 = new ThemeImage08(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage08;
				break;
			case 9:
				if (mThemeImage09 == null) {
					mInstance.mThemeImage09 = new ThemeImage09(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage09;
				break;
			case 10:
				if (mThemeImage10 == null) {
					mInstance.mThemeImage10 = new ThemeImage10(mService);
				}
				retImage = (AbstractThemeImage) mThemeImage10;
				break;

			// Any number outside 1 to 10 lands here, including the -1 that getInstance sets for a
			// package-name setting. The downloaded theme is built from mTheme once and then reused
			// from mThemeImageDL.
			default:
				if (mThemeImageDL == null) {
					try {
						mThemeImageDL = new ThemeImageDL(mService, mTheme);
						retImage = (AbstractThemeImage) mThemeImageDL;

					} catch (ThemeImageDL.DownloadThemeException e) {
						e.printStackTrace();
						// A package that can't be loaded falls back to built-in theme 1. mThemeNo
						// and mTheme are rewritten to match it and the setting is saved, so later
						// lookups go straight to case 1 instead of retrying the package.
						mThemeImageDL = null;
						if (mThemeImage01 == null) {
							mInstance.mThemeImage01 = new ThemeImage01(mService);
						}
						mThemeNo = 1; //! 値を整合
						mTheme = mThemeImage01.getPackagename();
						//! 設定値更新処理				
						SharedPreferences	sp;
						sp = PreferenceManager.getDefaultSharedPreferences(mService);

						final SharedPreferences.Editor prefEditor = sp.edit();
						// commit writes synchronously under the "keyboard_theme" key, the same key
						// getInstance rewrites on its own fallback.
						prefEditor.putString("keyboard_theme", mTheme);
						prefEditor.commit();
						retImage = (AbstractThemeImage) mThemeImage01;

					}
				} else {
					retImage = (AbstractThemeImage) mThemeImageDL;
				}
				break;

		}

		return retImage;
	}

	/**
	 * Resolves the object from the current mThemeNo, so callers see a theme switch as soon as
	 * getInstance has updated the number.
	 */
	private AbstractThemeImage getThemeImage() {
		return getThemeImageByNo(mThemeNo);
	}

	/**
	 * Looks up a key image in the current theme. keyboardtype is a layout XML resource ID and
	 * inputtype is a mode number, and both are converted to TMGTYPE codes first, while
	 * ResourceType passes through unchanged. Example: R.xml.kbd_qwerty with mode 6 reaches the
	 * theme as keyboard 2 and input 4.
	 */
	public Drawable getKeyDrawable(int ResourceType, int keyCode, int inputtype, int keyboardtype, int count) {
		AbstractThemeImage theme = getThemeImage();
		Drawable retDrawable;
		if (theme == null) {
			retDrawable = getDLThemeDrawable(keyCode, keyboardtype, inputtype, count);

		} else {
			retDrawable = theme.getThemeKeyDrawable(mService, ResourceType, keyCode, ConvKeyboardType(keyboardtype),
				ConvInputType(inputtype), count);
		}
		return retDrawable;
	}

	/**
	 * Returns the current theme's image for one of the RESID constants.
	 */
	public Drawable getImgDrawable(int ResourceID) {
		AbstractThemeImage theme = getThemeImage();
		Drawable retDrawable;
		if (theme == null) {
			retDrawable = null;
		} else {

			retDrawable = theme.getThemeImgDrawable(mService, ResourceID);
		}
		return retDrawable;
	}

	/**
	 * Same lookup as getImgDrawable, but returned as a Bitmap. getThemeBitmap uses it for the
	 * handwriting-area images.
	 */
	public Bitmap getImgDrawableBitMap(int ResourceID) {
		AbstractThemeImage theme = getThemeImage();
		Bitmap bitMapRes = null;
		if (theme == null) {
			bitMapRes = null;

		} else {
			bitMapRes = theme.getThemeImgDrawableBitMap(mService, ResourceID);
		}

		return bitMapRes;
	}

	/**
	 * Text color of the current theme, with Color.BLACK used when there is no theme object.
	 */
	public int getTextColor() {
		AbstractThemeImage theme = getThemeImage();

		return theme == null ? Color.BLACK : theme.getThemeTextColor();

	}

	/**
	 * Gallery row data: display name, the package name that identifies the theme, and the
	 * thumbnail. As a non-static inner class, each instance is tied to a FSThemeManager, which
	 * getThemeImageList supplies.
	 */
	public class GalleryData {
		public String name;
		public String packagename;
		public Bitmap image;

		/**
		 * Starts with empty strings and no image, so a freshly made row has no null text.
		 */
		public GalleryData() {
			name = "";
			packagename = "";
			image = null;
		}

		String getName() {
			return name;
		}

		String getPackageName() {
			return packagename;
		}

		Bitmap getBitmap() {
			return image;
		}
	}

	/**
	 * Builds the gallery: one entry for each installed package whose name contains the theme
	 * prefix and that loads as a downloaded theme, then the ten built-ins in order 01 to 10.
	 * getInstance(FSIME) must run first, because both mService and mDefaultThemeImageList are set
	 * there.
	 */
	public List<GalleryData> getThemeImageList() {
		// Flag 0 asks for all installed applications with no extra metadata.
		List<ApplicationInfo> apps_list = mService.getPackageManager().getInstalledApplications(0);
		List<GalleryData> lGalleryData = new ArrayList<GalleryData>();

		for (ApplicationInfo data : apps_list) {
			// This is a substring test, so a package whose name contains this prefix anywhere is
			// tried.
			if (data.packageName.contains("jp.co.gartalin.fskaren.theme")) {

				// A package that fails to load is logged and left out, and the loop continues with
				// the rest.
				try {
					ThemeImageDL imageDl = new ThemeImageDL(mService, data.packageName);
					GalleryData galleryData = new GalleryData();
					galleryData.name = imageDl.getThemeName();
					galleryData.image = imageDl.getThumbnai();
					galleryData.packagename = imageDl.getPackagename();
					lGalleryData.add(galleryData);

				} catch (ThemeImageDL.DownloadThemeException e) {
					e.printStackTrace();
				}

			}

		}

		// The built-ins follow the downloaded themes, so their positions in the list shift with
		// the number of installed theme packages.
		for (AbstractThemeImage data : mDefaultThemeImageList) {
			GalleryData galleryData = new GalleryData();
			galleryData.name = data.getThemeName();
			galleryData.image = data.getThumbnai();
			galleryData.packagename = data.getPackagename();

			lGalleryData.add(galleryData);
		}

		return lGalleryData;

	}

	/**
	 * プレビュー用Drawable を取得する
	 * @param keycode キーコード
	 * @param inputType 入力タイプ
	 * @param keyboardType キーボードタイプ
	 */
	public Drawable getKeyPreview(int keycode, int inputType, int keyboardType) {
		// キーボードタイプ、入力タイプを取得
		int keyboard = ConvKeyboardType(keyboardType);
		// Only QWERTY layouts get previews; every other keyboard type returns null.
		int input = ConvInputType(inputType);
		Drawable resDrawable = null;

		switch (keyboard)
		{
			case 2://qwerty
				Resources res = mService.getResources();
				// 前検索処理
				String hmKey = String.format("%d_%d", input, keycode);
				if (mQwertyKeyPreview != null) {
					Integer iRes = mQwertyKeyPreview.get(hmKey);
					if (iRes != null) {
						resDrawable = res.getDrawable(iRes);
					}
				}
				break;
			default:

				break;
		}

		return resDrawable;
	}

	private int ConvResType(int ResourceType) {
		int typeResult;

		typeResult = ResourceType;

		return typeResult;
	}

	/**
	 * Maps a layout XML resource ID to a TMGTYPE keyboard code; as switch labels, the R.xml IDs
	 * must be compile-time constants. Several layouts share one code: for example, every flick
	 * layout, kbd_phone and kbd_popup_template all become TMGTYPE_10KEY.
	 */
	private int ConvKeyboardType(int keyboardtype) {
		int typeResult;
		switch (keyboardtype) {
			//50key
			case R.xml.kbd_50key:
				typeResult = TMGTYPE_50KEY;
				break;
			//flick_10key
			case R.xml.kbd_flick_katakana:
			case R.xml.kbd_flick_katakana_dfoff:
			case R.xml.kbd_flick_hiragana:
			case R.xml.kbd_flick_hiragana_dfoff:
			case R.xml.kbd_flick_zenei:
			case R.xml.kbd_flick_zenei_dfoff:
			case R.xml.kbd_flick_zenei_large:
			case R.xml.kbd_flick_zenei_large_dfoff:
			case R.xml.kbd_flick_hankata:
			case R.xml.kbd_flick_hankata_dfoff:
			case R.xml.kbd_flick_hanei:
			case R.xml.kbd_flick_hanei_dfoff:
			case R.xml.kbd_flick_hanei_large:
			case R.xml.kbd_flick_hanei_large_dfoff:
			case R.xml.kbd_flick_numeric:
			case R.xml.kbd_phone:
			case R.xml.kbd_popup_template:
				typeResult = TMGTYPE_10KEY;
				break;

			//qwerty
			case R.xml.kbd_qwerty:
			case R.xml.kbd_symbols:
				typeResult = TMGTYPE_QWERTY;
				break;

			//手書き
			case R.xml.kbd_tegaki_menu1_1:
			case R.xml.kbd_tegaki_menu1_2:
			case R.xml.kbd_tegaki_menu2:
				typeResult = TMGTYPE_HANDWRITE;

				break;
			//文字種
			case R.xml.kbd_mojisyu:
			case R.xml.kbd_mojisyu_hard:
				typeResult = TMGTYPE_CHARCHANGE;
				break;
			//palette
			case R.xml.kbd_palette:
				typeResult = TMGTYPE_PALLET;
				break;

			// Layouts not listed here become TMGTYPE_OTHER, a value taken from the access-type
			// group that lies outside the keyboard codes 1 to 6.
			default:
				typeResult = TMGTYPE_OTHER;

				break;
		}
		return typeResult;
	}

	/**
	 * Several mode numbers collapse to one code. For example, modes 2, 4 and 11 all become
	 * TMGTYPE_SALPHABET (3), so neither the theme nor the preview table can tell them apart.
	 */
	private int ConvInputType(int inputtype) {
		int typeResult;
		switch (inputtype)
		{
			case 0:
			case 5:
			case 9:
			case 10:
				typeResult = TMGTYPE_HIRAGANA;
				break;

			case 1:
			case 3:
				typeResult = TMGTYPE_KATAKANA;
				break;

			case 2:
			case 4:
			case 11:
				typeResult = TMGTYPE_SALPHABET;
				break;

			case 6:
			case 7:
				typeResult = TMGTYPE_LALPHABET;
				break;

			case 8:
				typeResult = TMGTYPE_NUMBER;
				break;

			// Unlisted modes give 0, which matches no TMGTYPE input code, so getKeyPreview finds
			// no "0_..." entry.
			default:
				typeResult = 0;

				break;
		}
		return typeResult;
	}

	/**
	 * ダウンロードテーマのDrawable取得メソッド
	 * 
	 * @param keyCode キーコード
	 * @param keyboardtype キーボードタイプ
	 * @param inputtype インプットタイプ
	 * @param count 
	 * @return Drawable
	 */
	private Drawable getDLThemeDrawable(int keyCode, int keyboardtype, int inputtype, int count)
	{
		Drawable retDrawable=null;

		return retDrawable;

	}

	/**
	 * ダウンロードテーマのGetID取得メソッド
	 * 
	 * @param keyCode キーコード
	 * @param keyboardtype キーボードタイプ
	 * @param inputtype インプットタイプ
	 * @param count 
	 * 
	 * @return リソースID
	 */
	private int getDLThemeDrawableID(int keyCode, int keyboardtype, int inputtype, int count)
	{
		int retDrawable=0;

		return retDrawable;

	}

	/**
	 * テーマ管理クラスのインスタンス取得
	 * @param service IMEサービスのインスタンス
	 * @return テーマ管理クラスのインスタンス
	 */
	public static FSThemeManager getInstance(FSIME service) {
		// Runs on the first call only: it stores the service and builds all ten built-in themes
		// plus the gallery list. A null mService is the marker, so later calls that pass another
		// service keep the first one.
		if (null == FSThemeManager.mInstance.mService) {

			FSThemeManager.mInstance.mService = service;
			FSThemeManager.mInstance.mThemeImage01 = new ThemeImage01(service);
			FSThemeManager.mInstance.mThemeImage02 = new ThemeImage02(service);
			FSThemeManager.mInstance.mThemeImage03 = new ThemeImage03(service);
			FSThemeManager.mInstance.mThemeImage04 = new ThemeImage04(service);
			FSThemeManager.mInstance.mThemeImage05 = new ThemeImage05(service);
			FSThemeManager.mInstance.mThemeImage06 = new ThemeImage06(service);
			FSThemeManager.mInstance.mThemeImage07 = new ThemeImage07(service);
			FSThemeManager.mInstance.mThemeImage08 = new ThemeImage08(service);
			FSThemeManager.mInstance.mThemeImage09 = new ThemeImage09(service);
			FSThemeManager.mInstance.mThemeImage10 = new ThemeImage10(service);

			FSThemeManager.mInstance.mDefaultThemeImageList = new ArrayList<AbstractThemeImage>();
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage01);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage02);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage03);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage04);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage05);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage06);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage07);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage08);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage09);
			FSThemeManager.mInstance.mDefaultThemeImageList.add(FSThemeManager.mInstance.mThemeImage10);

		}

		// Runs on every call. An unchanged setting leaves all state alone, including any cached
		// downloaded theme, while a changed setting is parsed again.
		final String loadTheme = service.getThemeSettings();
		// On the first call mTheme is null, and equals(null) is false, so the first setting read
		// is always loaded.
		if (!loadTheme.equals(FSThemeManager.mInstance.mTheme)) {

			FSThemeManager.mInstance.mTheme = loadTheme;
			int theme;
			try {
				// A numeric setting selects a built-in theme: "3" sets mThemeNo to 3 and drops the
				// cached downloaded theme. There is no range check here, so a number outside 1 to
				// 10 is later handled by the downloaded-theme branch of getThemeImageByNo.
				theme = Integer.valueOf(FSThemeManager.mInstance.mTheme);
				mInstance.mThemeNo = theme;
				FSThemeManager.mInstance.mThemeImageDL = null;
			} catch (NumberFormatException e) {
				// 数値でない設定値はダウンロードテーマのパッケージ名
				FSThemeManager.mInstance.mThemeNo = -1;
				// A package-name setting is loaded immediately, not at first lookup, so a missing
				// or broken package is caught in this method.
				FSThemeManager.mInstance.mThemeImageDL = null;
				if (mInstance.mThemeImageDL == null) {
					try {
						mInstance.mThemeImageDL = new ThemeImageDL(service, FSThemeManager.mInstance.mTheme);

					} catch (ThemeImageDL.DownloadThemeException e2) {
						e2.printStackTrace();
						FSThemeManager.mInstance.mThemeImageDL = null;
						// On failure the manager switches to built-in theme 1 and saves that
						// theme's package name, the same fallback getThemeImageByNo performs.
						FSThemeManager.mInstance.mThemeNo = 1;
						if (mInstance.mThemeImage01 == null) {
							mInstance.mThemeImage01 = new ThemeImage01(service);
						}
						FSThemeManager.mInstance.mTheme = FSThemeManager.mInstance.mThemeImage01.getPackagename();
						//! 設定値更新処理
						SharedPreferences	sp;
						sp = PreferenceManager.getDefaultSharedPreferences(service);

						SharedPreferences.Editor prefEditor = sp.edit();

						prefEditor.putString("keyboard_theme", FSThemeManager.mInstance.mTheme);
						prefEditor.commit();

					}
				}

			}
		}

		return FSThemeManager.mInstance;
	}

	/**
	 * テーマ管理クラスのインスタンス取得
	 * @return テーマ管理クラスのインスタンス
	 */
	public static FSThemeManager getInstance() {
		// Returns the shared instance without setting it up; before any getInstance(FSIME) call
		// its service and themes are null.
		return FSThemeManager.mInstance;
	}

	//****************************************************
	//!@brief タイトル文字列カラー取得
	//!@return  int : カラー値
	//!@param nothing
	//****************************************************
	public int getTitleStringColor()
	{
		// Passes THEME_COLOR_TITLE_STRING to getThemeColor.
		return getThemeColor(THEME_COLOR_TITLE_STRING);
	}

	
	/**
	 * The result comes from getTextColor, so each THEME_COLOR_* target yields the current theme's
	 * text color, or black when no theme object is available. The initial 0xFF000000 is replaced
	 * on the next line.
	 */
	public int getThemeColor(int target) {
		int iRet = 0xFF000000;
		iRet = getTextColor();

		return iRet;
	}

//************************************************************
//!@brief Bitmapでテーマ情報を取得
//!@return	Bitmap	
//!@param	target	リソースID
// ************************************************************//
	public Bitmap getThemeBitmap(int target) 
	{
		// Resources come from the theme package when mTheme names one that can be opened;
		// otherwise they come from the IME's own resources, with mTheme read as a built-in number.
		// themeno stays -1 only in the package case. mTheme must be set, which getInstance(FSIME)
		// does.
		Bitmap retBmp = null;
		Resources res=null;
		FSIME imeService = mService;

		//! テーマのリソースを取得します。
		if(mTheme.contains("jp.co.gartalin.fskaren.theme"))
		{
			// A missing package is logged and res stays null, which sends control to the built-in
			// path below.
			try {
				Context dlContext;
				dlContext = imeService.createPackageContext(this.mTheme, Context.CONTEXT_RESTRICTED);
				res = dlContext.getResources();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				res = null;

			}
		}
		
		int themeno =-1;
		if(res==null)
		{
			res = imeService.getResources();

			try {
				// The setting "3" gives index 2 into THEME_BITMAP_THUMBNAIL; a non-numeric setting
				// gives 0.
				themeno = Integer.valueOf(mTheme)-1;
			} catch (NumberFormatException e) {
				themeno = 0;
			}
			// Indexes outside 0 to 9 reset to 0 and rewrite mTheme to "0": "0" gives -1 and "11"
			// gives 10, and both are reset. Because getInstance compares mTheme with the stored
			// setting, this rewrite makes the next getInstance(FSIME) call treat any stored
			// setting other than "0" as changed.
			if ((themeno < 0) || (FSThemeManager.THEME_BITMAP_THUMBNAIL.length <= themeno)) {
				themeno= 0;
				mTheme ="0";
			}

		}


		switch (target) {
			case THEME_BITMAP_TEGAKIAREA_BACK: //! 手書き背景画像(1段～3段)
			{
				if(themeno == -1)
				{
					res.getIdentifier("sym_keyboard_tegaki_field", "drawable", mTheme);
				}
				else
				{
					// In the built-in case the image comes from the current theme object, which is
					// chosen by mThemeNo; themeno only decides which branch runs.
					retBmp = getImgDrawableBitMap(RESID_IMAGE_OTHER_HANDWRITE_AREA);
					
				}
			}
				break;
			case THEME_BITMAP_TEGAKIAREA_BACK_LONG: //！06.手書き背景画像(4段以上)
			{
				if(themeno == -1)
				{
					res.getIdentifier("sym_keyboard_tegaki_field", "drawable", mTheme);
				}
				else
				{
				
					retBmp = getImgDrawableBitMap(RESID_IMAGE_OTHER_HANDWRITE_AREA_LONG);
				}
			}
				break;
			default:
				break;
		}

		return retBmp;
	}
	/**
	 * Drops the cached downloaded theme but keeps mTheme and mThemeNo, so the next lookup with a
	 * number outside 1 to 10 reloads the package named by mTheme in getThemeImageByNo.
	 */
	public void unLoadDLTheme()
	{
		mThemeImageDL = null;
		
	}

}
