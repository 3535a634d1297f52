/*
 * Supplies the images for one keyboard theme. The constructor passes the app context to
 * AbstractThemeImage and then fills inherited fields: a theme name, two lookup tables of drawable
 * resource IDs, default key image IDs, a text color and a thumbnail. mKeyImage maps a string built
 * from kind, window ID, input mode and key code to a drawable. Kind 1 entries name key
 * backgrounds, and kind 2 entries name the icons or labels drawn on top of them. mCommonImage maps
 * a style ID string to shared backgrounds, popups, palette icons, cursor parts and action key
 * icons. Nothing here reads the tables back, and HashMap.get returns null for any key string that
 * is not listed.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Adds no methods or fields of its own. Its whole effect is the values the constructor writes into
 * fields declared by AbstractThemeImage, so any behaviour depends on how the base class and its
 * callers use those fields.
 */
public class ThemeImage01 extends AbstractThemeImage {

	/**
	 * Uses appContext only to hand it to the base constructor; every other step is a fixed
	 * assignment, so each instance builds its own pair of freshly created maps with identical
	 * contents. The closing assignments set both default key image IDs to keyboard_normalkey_xml
	 * and the text color to 0xff151d2e. That is an ARGB int whose leading 0xff alpha byte makes it
	 * fully opaque.
	 */
	public ThemeImage01(FSIME appContext) {
		// Java requires this call to come first. The base constructor therefore runs to completion
		// before any field below receives this theme's value, and anything it reads from these
		// fields sees only what the base class itself left there.
		super(appContext);

		// テーマ名
		mThemeName = "スタンダード";
		// Stored as the text "1" rather than an int, so code that compares it must compare
		// strings. Nothing in this class reads it back.
		mPackageName = "1";

    /**
     *  画像テーブル定義
     * 
     *   key＝種別(1桁)＋ウインドウID(1桁)＋入力モード(1桁)
     *          ＋キーを表すコードで構成されている
     *      value＝リソースＩＤ
     */
		mKeyImage = new HashMap<String, Integer>() {
			{
				// ■通常キー画像
				put("1_1_1_-102", R.drawable.theme01_keyboard_normalkey);
				// The key parts are joined with underscores: kind 1, window 1, mode 2 and code
				// -102 give "1_1_2_-102". Windows 1 and 2 list -102 for each mode 1 to 5, so the
				// same normalkey drawable is found whatever mode is current. Removing one mode's
				// line would make that mode's lookup return null, because the map matches the
				// whole string.
				put("1_1_2_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_1_3_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_1_4_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_1_5_-102", R.drawable.theme01_keyboard_normalkey);

				// Window 2 repeats the window 1 rows one for one. The window digit is part of the
				// key, so an entry for window 1 can never answer a window 2 lookup, and each
				// window needs its own copies.
				put("1_2_1_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_2_2_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_2_3_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_2_4_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_2_5_-102", R.drawable.theme01_keyboard_normalkey);

				// Window 3 lists code -255 in addition to -102, both pointing at normalkey. The
				// two codes need separate entries because lookup is by exact string, not by which
				// drawable a code ends up using.
				put("1_3_1_-255", R.drawable.theme01_keyboard_normalkey);
				put("1_3_2_-255", R.drawable.theme01_keyboard_normalkey);
				put("1_3_3_-255", R.drawable.theme01_keyboard_normalkey);
				put("1_3_4_-255", R.drawable.theme01_keyboard_normalkey);
				put("1_3_5_-255", R.drawable.theme01_keyboard_normalkey);

				// The -102 rows for window 3 follow the -255 rows. Entry order inside the
				// initializer has no effect, since every key string in this table is distinct and
				// a HashMap does not keep insertion order.
				put("1_3_1_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_3_2_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_3_3_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_3_4_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_3_5_-102", R.drawable.theme01_keyboard_normalkey);

				// わ
				put("1_4_1_12431", R.drawable.theme01_keyboard_50key_odd_xml);
				// In window 4 the listed kana keys use the character's Unicode code point in
				// decimal, as the labels show. わ is U+308F, and 0x308F equals 12431, giving
				// "1_4_1_12431". Each listed character maps to 50key_odd_xml for all five modes.
				put("1_4_2_12431", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12431", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12431", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12431", R.drawable.theme01_keyboard_50key_odd_xml);
				// や
				put("1_4_1_12420", R.drawable.theme01_keyboard_50key_odd_xml);
				// や is U+3084, and 0x3084 equals 12420. Every character in this block follows the
				// same five-line pattern, so adding a character here means adding five keys, one
				// per mode 1 to 5. Otherwise some modes would fall back to a null lookup.
				put("1_4_2_12420", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12420", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12420", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12420", R.drawable.theme01_keyboard_50key_odd_xml);
				// は
				put("1_4_1_12399", R.drawable.theme01_keyboard_50key_odd_xml);
				// は is U+306F, and 0x306F equals 12399. The characters are grouped by column of
				// the labelled layout, not sorted by code, which is harmless because order does
				// not matter in the map.
				put("1_4_2_12399", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12399", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12399", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12399", R.drawable.theme01_keyboard_50key_odd_xml);
				// た
				put("1_4_1_12383", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12383", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12383", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12383", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12383", R.drawable.theme01_keyboard_50key_odd_xml);
				// か
				put("1_4_1_12363", R.drawable.theme01_keyboard_50key_odd_xml);
				// か is U+304B, which is 12363 in decimal. The kind 1 drawable is the same for
				// every mode, so switching between hiragana, katakana or another mode never
				// changes this background.
				put("1_4_2_12363", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12363", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12363", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12363", R.drawable.theme01_keyboard_50key_odd_xml);
				// を
				put("1_4_1_12434", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12434", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12434", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12434", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12434", R.drawable.theme01_keyboard_50key_odd_xml);
				// ゆ
				put("1_4_1_12422", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12422", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12422", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12422", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12422", R.drawable.theme01_keyboard_50key_odd_xml);
				// ひ
				put("1_4_1_12402", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12402", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12402", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12402", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12402", R.drawable.theme01_keyboard_50key_odd_xml);
				// ち
				put("1_4_1_12385", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12385", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12385", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12385", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12385", R.drawable.theme01_keyboard_50key_odd_xml);
				// き
				put("1_4_1_12365", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12365", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12365", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12365", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12365", R.drawable.theme01_keyboard_50key_odd_xml);
				// ん
				put("1_4_1_12435", R.drawable.theme01_keyboard_50key_odd_xml);
				// ん is U+3093, which is 12435. Together with を at 12434 it shows that neighbouring
				// code points can sit far apart in the listing without any effect on lookup.
				put("1_4_2_12435", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12435", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12435", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12435", R.drawable.theme01_keyboard_50key_odd_xml);
				// よ
				put("1_4_1_12424", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12424", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12424", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12424", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12424", R.drawable.theme01_keyboard_50key_odd_xml);
				// ふ
				put("1_4_1_12405", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12405", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12405", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12405", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12405", R.drawable.theme01_keyboard_50key_odd_xml);
				// つ
				put("1_4_1_12388", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12388", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12388", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12388", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12388", R.drawable.theme01_keyboard_50key_odd_xml);
				// く
				put("1_4_1_12367", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12367", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12367", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12367", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12367", R.drawable.theme01_keyboard_50key_odd_xml);
				// ゛
				put("1_4_1_12443", R.drawable.theme01_keyboard_50key_odd_xml);
				// ゛ is listed by the spacing form U+309B, which is 12443. A key whose code is some
				// other form of the mark has no entry here and returns null.
				put("1_4_2_12443", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12443", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12443", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12443", R.drawable.theme01_keyboard_50key_odd_xml);
				// ？
				put("1_4_1_65311", R.drawable.theme01_keyboard_50key_odd_xml);
				// Fullwidth ？ is U+FF1F, which is 65311. Only the fullwidth code is listed in
				// window 4, so code 63, the ASCII question mark, finds nothing in this window of
				// kind 1.
				put("1_4_2_65311", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_65311", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_65311", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_65311", R.drawable.theme01_keyboard_50key_odd_xml);
				// へ
				put("1_4_1_12408", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12408", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12408", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12408", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12408", R.drawable.theme01_keyboard_50key_odd_xml);
				// て
				put("1_4_1_12390", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12390", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12390", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12390", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12390", R.drawable.theme01_keyboard_50key_odd_xml);
				// け
				put("1_4_1_12369", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12369", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12369", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12369", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12369", R.drawable.theme01_keyboard_50key_odd_xml);
				// ゜
				put("1_4_1_12444", R.drawable.theme01_keyboard_50key_odd_xml);
				// ゜ is U+309C, which is 12444, one above ゛. Both marks get the same 50key_odd_xml
				// background in every mode.
				put("1_4_2_12444", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12444", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12444", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12444", R.drawable.theme01_keyboard_50key_odd_xml);
				// ！
				put("1_4_1_65281", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_65281", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_65281", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_65281", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_65281", R.drawable.theme01_keyboard_50key_odd_xml);
				// ほ
				put("1_4_1_12411", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12411", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12411", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12411", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12411", R.drawable.theme01_keyboard_50key_odd_xml);
				// と
				put("1_4_1_12392", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12392", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12392", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12392", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12392", R.drawable.theme01_keyboard_50key_odd_xml);
				// こ
				put("1_4_1_12371", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_2_12371", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_3_12371", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_4_12371", R.drawable.theme01_keyboard_50key_odd_xml);
				put("1_4_5_12371", R.drawable.theme01_keyboard_50key_odd_xml);

				// -102 in window 4 keeps the plain normalkey drawable. Only the character codes
				// listed above use 50key_odd_xml, so any other code in this window needs its own
				// entry to get that background.
				put("1_4_1_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_4_2_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_4_3_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_4_4_-102", R.drawable.theme01_keyboard_normalkey);
				put("1_4_5_-102", R.drawable.theme01_keyboard_normalkey);


				// Most window 5 kind 1 entries use charsw_normalkey_xml instead of
				// keyboard_normalkey. Each switch code is listed for all five modes, so a switch
				// key keeps its background whatever mode is active.
				put("1_5_1_-200", R.drawable.theme01_charsw_normalkey_xml); // ｢ひらがな入力モード｣スイッチ
				put("1_5_2_-200", R.drawable.theme01_charsw_normalkey_xml); // ｢ひらがな入力モード｣スイッチ
				put("1_5_3_-200", R.drawable.theme01_charsw_normalkey_xml); // ｢ひらがな入力モード｣スイッチ
				put("1_5_4_-200", R.drawable.theme01_charsw_normalkey_xml); // ｢ひらがな入力モード｣スイッチ
				put("1_5_5_-200", R.drawable.theme01_charsw_normalkey_xml); // ｢ひらがな入力モード｣スイッチ

				put("1_5_1_-201", R.drawable.theme01_charsw_normalkey_xml); // ｢カタカナ入力モード｣スイッチ
				put("1_5_2_-201", R.drawable.theme01_charsw_normalkey_xml); // ｢カタカナ入力モード｣スイッチ
				put("1_5_3_-201", R.drawable.theme01_charsw_normalkey_xml); // ｢カタカナ入力モード｣スイッチ
				put("1_5_4_-201", R.drawable.theme01_charsw_normalkey_xml); // ｢カタカナ入力モード｣スイッチ
				put("1_5_5_-201", R.drawable.theme01_charsw_normalkey_xml); // ｢カタカナ入力モード｣スイッチ

				// -204 and -208 follow the same five-mode pattern as -200 and -201. Their matching
				// kind 2 entries further down supply the alpha and num icons drawn on top.
				put("1_5_1_-204", R.drawable.theme01_charsw_normalkey_xml); // ALPHAキー
				put("1_5_2_-204", R.drawable.theme01_charsw_normalkey_xml); // ALPHAキー
				put("1_5_3_-204", R.drawable.theme01_charsw_normalkey_xml); // ALPHAキー
				put("1_5_4_-204", R.drawable.theme01_charsw_normalkey_xml); // ALPHAキー
				put("1_5_5_-204", R.drawable.theme01_charsw_normalkey_xml); // ALPHAキー

				put("1_5_1_-208", R.drawable.theme01_charsw_normalkey_xml); // 数値キー
				put("1_5_2_-208", R.drawable.theme01_charsw_normalkey_xml); // 数値キー
				put("1_5_3_-208", R.drawable.theme01_charsw_normalkey_xml); // 数値キー
				put("1_5_4_-208", R.drawable.theme01_charsw_normalkey_xml); // 数値キー
				put("1_5_5_-208", R.drawable.theme01_charsw_normalkey_xml); // 数値キー

				put("1_5_1_-219", R.drawable.theme01_charsw_normalkey_xml); // パレット
				put("1_5_2_-219", R.drawable.theme01_charsw_normalkey_xml); // パレット
				put("1_5_3_-219", R.drawable.theme01_charsw_normalkey_xml); // パレット
				put("1_5_4_-219", R.drawable.theme01_charsw_normalkey_xml); // パレット
				put("1_5_5_-219", R.drawable.theme01_charsw_normalkey_xml); // パレット

				// -242 is the only window 5 code whose background is charsw_closekey_xml, so it is
				// drawn differently from the other switch keys. Its overlay is cursor_icon_close
				// in kind 2.
				put("1_5_1_-242", R.drawable.theme01_charsw_closekey_xml); // CLOSE
				put("1_5_2_-242", R.drawable.theme01_charsw_closekey_xml); // CLOSE
				put("1_5_3_-242", R.drawable.theme01_charsw_closekey_xml); // CLOSE
				put("1_5_4_-242", R.drawable.theme01_charsw_closekey_xml); // CLOSE
				put("1_5_5_-242", R.drawable.theme01_charsw_closekey_xml); // CLOSE

				// -340 uses theme00_blank, a resource without the theme01 prefix. The kind 2
				// entries for the same code also use theme00_blank, so both layers of this key
				// resolve to one resource.
				put("1_5_1_-340", R.drawable.theme00_blank);
				put("1_5_2_-340", R.drawable.theme00_blank);
				put("1_5_3_-340", R.drawable.theme00_blank);
				put("1_5_4_-340", R.drawable.theme00_blank);
				put("1_5_5_-340", R.drawable.theme00_blank);

				// ■ファンクションキー画像部品(各コードキーの上に共通のカーソル・入力モードが表示される)
				put("2_1_1_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				// Kind 2 entries hold the picture laid over a kind 1 background, and one key can
				// have both. For example, "1_5_1_-200" gives the charsw background and
				// "2_5_1_-200" gives the hira icon for the same switch.
				put("2_1_2_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_1_3_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_1_4_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_1_5_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル

				// -10 and -11 carry the left and right icons in all five modes. The same two
				// drawables recur for these codes in windows 2, 3, 4 and 6, so changing one
				// resource changes every window.
				put("2_1_1_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_1_2_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_1_3_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_1_4_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_1_5_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)

				// In window 1, -134 shows the qwerty icon in every mode. Window 2 uses a different
				// code, -133, with the 10key icon, so neither code finds an image in the other
				// window.
				put("2_1_1_-134", R.drawable.theme01_keyboard_10key_icon_qwerty); // キー変更
				put("2_1_2_-134", R.drawable.theme01_keyboard_10key_icon_qwerty); // キー変更
				put("2_1_3_-134", R.drawable.theme01_keyboard_10key_icon_qwerty); // キー変更
				put("2_1_4_-134", R.drawable.theme01_keyboard_10key_icon_qwerty); // キー変更
				put("2_1_5_-134", R.drawable.theme01_keyboard_10key_icon_qwerty); // キー変更

				// -100 uses the menu icon in all five modes here and in windows 2 and 4. Window 3
				// lists it for modes 1, 2, 3 and 5 only.
				put("2_1_1_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_1_2_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_1_3_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_1_4_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_1_5_-100", R.drawable.theme01_keyboard_10key_icon_menu);

				// Delete is -50 in windows 1, 4 and 6 but -5 in window 2 and -145 in window 3. A
				// lookup succeeds only with the code listed for that window; for example
				// "2_2_1_-50" returns null.
				put("2_1_1_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_1_2_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_1_3_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_1_4_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_1_5_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す

				put("2_1_1_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_1_2_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_1_3_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_1_4_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_1_5_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)

				// -130 space and -4 enter are listed for all five modes of window 1 with the
				// shared 10key icons.
				put("2_1_1_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_1_2_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_1_3_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_1_4_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_1_5_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白

				put("2_1_1_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_1_2_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_1_3_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_1_4_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_1_5_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定

				// -233 and -234 appear only with mode 1, so in modes 2 to 5 these codes have no
				// kind 2 image in window 1. Windows 2, 3 and 4 follow the same mode-1-only
				// pattern.
				put("2_1_1_-233", R.drawable.theme01_keyboard_10key_icon_change2); // 変換切替
				// -234 has no label. Its drawable, icon_kana, is listed only for mode 1 here and
				// in windows 2, 3 and 4.
				put("2_1_1_-234", R.drawable.theme01_keyboard_10key_icon_kana);

				// Codes 206 to 215 get one label per mode. For example, code 207 gives hira_ka in
				// mode 1, kata_ka in mode 2, salpha_abc in mode 3, lalpha_abc in mode 4 and num_2
				// in mode 5.
				put("2_1_1_206",
						R.drawable.theme01_keyboard_10key_hira_a);
				put("2_1_1_207",
						R.drawable.theme01_keyboard_10key_hira_ka);
				put("2_1_1_208",
						R.drawable.theme01_keyboard_10key_hira_sa);
				put("2_1_1_209",
						R.drawable.theme01_keyboard_10key_hira_ta);
				put("2_1_1_210",
						R.drawable.theme01_keyboard_10key_hira_na);
				put("2_1_1_211",
						R.drawable.theme01_keyboard_10key_hira_ha);
				put("2_1_1_212",
						R.drawable.theme01_keyboard_10key_hira_ma);
				put("2_1_1_213",
						R.drawable.theme01_keyboard_10key_hira_ya);
				put("2_1_1_214",
						R.drawable.theme01_keyboard_10key_hira_ra);
				put("2_1_1_215",
						R.drawable.theme01_keyboard_10key_hira_wa);
				// 216 and 217 are listed for modes 1 and 2 with the same hira_s and hira_ten
				// drawables. Katakana mode therefore reuses the hiragana pictures for these two
				// codes.
				put("2_1_1_216",R.drawable.theme01_keyboard_10key_hira_s);
				put("2_1_2_216",R.drawable.theme01_keyboard_10key_hira_s);
				put("2_1_1_217",R.drawable.theme01_keyboard_10key_hira_ten);
				put("2_1_2_217",R.drawable.theme01_keyboard_10key_hira_ten);

				// Mode 2 covers 206 to 215 with kata drawables. Its 216 and 217 entries are the
				// hira ones set just above, so modes 1 and 2 differ only in these ten codes.
				put("2_1_2_206",
						R.drawable.theme01_keyboard_10key_kata_a);
				put("2_1_2_207",
						R.drawable.theme01_keyboard_10key_kata_ka);
				put("2_1_2_208",
						R.drawable.theme01_keyboard_10key_kata_sa);
				put("2_1_2_209",
						R.drawable.theme01_keyboard_10key_kata_ta);
				put("2_1_2_210",
						R.drawable.theme01_keyboard_10key_kata_na);
				put("2_1_2_211",
						R.drawable.theme01_keyboard_10key_kata_ha);
				put("2_1_2_212",
						R.drawable.theme01_keyboard_10key_kata_ma);
				put("2_1_2_213",
						R.drawable.theme01_keyboard_10key_kata_ya);
				put("2_1_2_214",
						R.drawable.theme01_keyboard_10key_kata_ra);
				put("2_1_2_215",
						R.drawable.theme01_keyboard_10key_kata_wa);
				

				// Code 206 uses salpha_sign01 in both mode 3 and mode 4. Mode 4 has no lalpha
				// image for it, and the same reuse of salpha drawables happens for 215, 216 and
				// 217 below.
				put("2_1_3_206",
						R.drawable.theme01_keyboard_10key_salpha_sign01); // ALPHAキー
				put("2_1_4_206",
						R.drawable.theme01_keyboard_10key_salpha_sign01); // ALPHAキー
				put("2_1_3_207",
						R.drawable.theme01_keyboard_10key_salpha_abc); // ALPHAキー
				put("2_1_3_208",
						R.drawable.theme01_keyboard_10key_salpha_def); // ALPHAキー
				put("2_1_3_209",
						R.drawable.theme01_keyboard_10key_salpha_ghi); // ALPHAキー
				put("2_1_3_210",
						R.drawable.theme01_keyboard_10key_salpha_jkl); // ALPHAキー
				put("2_1_3_211",
						R.drawable.theme01_keyboard_10key_salpha_mno); // ALPHAキー
				put("2_1_3_212",
						R.drawable.theme01_keyboard_10key_salpha_pqrs); // ALPHAキー
				put("2_1_3_213",
						R.drawable.theme01_keyboard_10key_salpha_tuv); // ALPHAキー
				put("2_1_3_214",
						R.drawable.theme01_keyboard_10key_salpha_wxyz); // ALPHAキー

				// Mode 4 has its own lalpha drawables only for 207 to 214. For 206, 215, 216 and
				// 217 its keys point at the salpha images also used by mode 3.
				put("2_1_4_207",
						R.drawable.theme01_keyboard_10key_lalpha_abc); // alphaキー

				put("2_1_4_208",
						R.drawable.theme01_keyboard_10key_lalpha_def); // alphaキー
				put("2_1_4_209",
						R.drawable.theme01_keyboard_10key_lalpha_ghi); // alphaキー
				put("2_1_4_210",
						R.drawable.theme01_keyboard_10key_lalpha_jkl); // alphaキー
				put("2_1_4_211",
						R.drawable.theme01_keyboard_10key_lalpha_mno); // alphaキー
				put("2_1_4_212",
						R.drawable.theme01_keyboard_10key_lalpha_pqrs); // alphaキー
				put("2_1_4_213",
						R.drawable.theme01_keyboard_10key_lalpha_tuv); // alphaキー
				put("2_1_4_214",
						R.drawable.theme01_keyboard_10key_lalpha_wxyz); // alphaキー

				// 216 in modes 3 and 4 shares salpha_aa. In window 2 the same idea uses code -1
				// with qwerty_salpha_aa, so the two windows need different codes for it.
				put("2_1_3_216",
						R.drawable.theme01_keyboard_10key_salpha_aa); // ALPHA大文字関係
				put("2_1_4_216",
						R.drawable.theme01_keyboard_10key_salpha_aa); // alphaキー

				put("2_1_3_215",
						R.drawable.theme01_keyboard_10key_salpha_sign02); // ALPHAキー

				put("2_1_3_217",
						R.drawable.theme01_keyboard_10key_salpha_sign03); // ALPHAキー

				put("2_1_4_215",
						R.drawable.theme01_keyboard_10key_salpha_sign02); // alphaキー
				put("2_1_4_217",
						R.drawable.theme01_keyboard_10key_salpha_sign03); // alphaキー

				// In mode 5, codes 206 to 214 map to the digits 1 to 9 and 215 maps to 0. The same
				// codes carry kana or letter labels in modes 1 to 4.
				put("2_1_5_206", R.drawable.theme01_keyboard_10key_num_1); // 数値キー1
				put("2_1_5_207", R.drawable.theme01_keyboard_10key_num_2); // 数値キー2
				put("2_1_5_208", R.drawable.theme01_keyboard_10key_num_3); // 数値キー3
				put("2_1_5_209", R.drawable.theme01_keyboard_10key_num_4); // 数値キー4
				put("2_1_5_210", R.drawable.theme01_keyboard_10key_num_5); // 数値キー5
				put("2_1_5_211", R.drawable.theme01_keyboard_10key_num_6); // 数値キー6
				put("2_1_5_212", R.drawable.theme01_keyboard_10key_num_7); // 数値キー7
				put("2_1_5_213", R.drawable.theme01_keyboard_10key_num_8); // 数値キー8
				put("2_1_5_214", R.drawable.theme01_keyboard_10key_num_9); // 数値キー9
				put("2_1_5_215", R.drawable.theme01_keyboard_10key_num_0); // 数値キー0

				// These mode 5 entries use ASCII codes instead of 2xx codes: 42 '*', 35 '#', then
				// 43 '+', 45 '-', 46 '.', 58 ':' and 47 '/'. The last five reuse qwerty_num
				// drawables from the window 2 set.
				put("2_1_5_42",
						R.drawable.theme01_keyboard_10key_num_asterisk); // 数値＊
				put("2_1_5_35",
						R.drawable.theme01_keyboard_10key_num_sharp); // 数値＃

				put("2_1_5_43",
						R.drawable.theme01_keyboard_qwerty_num_plus); // +
				put("2_1_5_45",
						R.drawable.theme01_keyboard_qwerty_num_hyphen); // -
				put("2_1_5_46",
						R.drawable.theme01_keyboard_qwerty_num_period); // .
				put("2_1_5_58",
						R.drawable.theme01_keyboard_qwerty_num_colon); // :

				put("2_1_5_47",
						R.drawable.theme01_keyboard_qwerty_num_rslash); // /

				// -320 and -321 have am and pm icons and exist only in window 1 mode 5. The same
				// holds for the two date icons below.
				put("2_1_5_-320", R.drawable.theme01_date_icon_am); // am
				put("2_1_5_-321", R.drawable.theme01_date_icon_pm); // pm

				// 44 and 59 are the ASCII codes for ',' and ';'. Here in window 1 mode 5 they show
				// pause and wait icons, while in window 2 mode 5 the same codes show comma and
				// semicolon pictures. The window digit alone decides which image a shared code
				// gets.
				put("2_1_5_44", R.drawable.theme01_date_icon_pause); // ,
				put("2_1_5_59", R.drawable.theme01_date_icon_wait); // ;

				// QWERTY画像部品
				// 共通
				put("2_2_1_-133",
						R.drawable.theme01_keyboard_10key_icon_10key); // 10キー切替
				// Window 2 entries start here. -133 is listed for all five modes, so the 10key
				// icon is found whatever mode is current.
				put("2_2_2_-133",
						R.drawable.theme01_keyboard_10key_icon_10key); // 10キー切替
				put("2_2_3_-133",
						R.drawable.theme01_keyboard_10key_icon_10key); // 10キー切替
				put("2_2_4_-133",
						R.drawable.theme01_keyboard_10key_icon_10key); // 10キー切替
				put("2_2_5_-133",
						R.drawable.theme01_keyboard_10key_icon_10key); // 10キー切替

				// The menu, cursor, arrow, space and enter codes match window 1. The exception is
				// delete, which is -5 here.
				put("2_2_1_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_2_2_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_2_3_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_2_4_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_2_5_-100", R.drawable.theme01_keyboard_10key_icon_menu);

				// -1 has an image only in modes 3 and 4, the modes that use salpha and lalpha
				// drawables. In modes 1, 2 and 5, "2_2_n_-1" returns null.
				put("2_2_3_-1",
						R.drawable.theme01_keyboard_qwerty_salpha_aa); // 大文字関係
				put("2_2_4_-1",
						R.drawable.theme01_keyboard_qwerty_salpha_aa); // 大文字関係

				// -136 gets the same cursor icon as in windows 1, 3 and 4, across all five modes.
				put("2_2_1_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_2_2_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_2_3_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_2_4_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_2_5_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_2_1_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_2_2_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_2_3_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_2_4_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_2_5_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_2_1_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_2_2_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_2_3_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_2_4_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_2_5_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				
				put("2_2_1_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_2_2_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_2_3_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_2_4_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_2_5_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				// Window 2 deletes with code -5 rather than -50. Any code change here must keep
				// both the code in the key string and the drawable in step.
				put("2_2_1_-5", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_2_2_-5", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_2_3_-5", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_2_4_-5", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_2_5_-5", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_2_1_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_2_2_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_2_3_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_2_4_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_2_5_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定

				// As in window 1, the two conversion codes have images only for mode 1.
				put("2_2_1_-233",
						R.drawable.theme01_keyboard_10key_icon_change2); // 変換切替
				put("2_2_1_-234",
						R.drawable.theme01_keyboard_10key_icon_kana);

				// Letter keys use the uppercase ASCII codes 65 to 90 in every mode. Mode 3 gets
				// salpha drawables, while modes 1, 2 and 4 share lalpha ones further down. 'Q' is
				// 81, so "2_2_3_81" gives salpha_q and "2_2_1_81" gives lalpha_q.
				put("2_2_3_81",
						R.drawable.theme01_keyboard_qwerty_salpha_q); // Qキー
				put("2_2_3_87",
						R.drawable.theme01_keyboard_qwerty_salpha_w); // Wキー
				put("2_2_3_69",
						R.drawable.theme01_keyboard_qwerty_salpha_e); // Eキー
				put("2_2_3_82",
						R.drawable.theme01_keyboard_qwerty_salpha_r); // Rキー
				put("2_2_3_84",
						R.drawable.theme01_keyboard_qwerty_salpha_t); // Tキー
				put("2_2_3_89",
						R.drawable.theme01_keyboard_qwerty_salpha_y); // Yキー
				put("2_2_3_85",
						R.drawable.theme01_keyboard_qwerty_salpha_u); // Uキー
				put("2_2_3_73",
						R.drawable.theme01_keyboard_qwerty_salpha_i); // Iキー
				put("2_2_3_79",
						R.drawable.theme01_keyboard_qwerty_salpha_o); // Oキー
				put("2_2_3_80",
						R.drawable.theme01_keyboard_qwerty_salpha_p); // Pキー
				put("2_2_3_65",
						R.drawable.theme01_keyboard_qwerty_salpha_a); // Aキー
				put("2_2_3_83",
						R.drawable.theme01_keyboard_qwerty_salpha_s); // Sキー
				put("2_2_3_68",
						R.drawable.theme01_keyboard_qwerty_salpha_d); // Dキー
				put("2_2_3_70",
						R.drawable.theme01_keyboard_qwerty_salpha_f); // Fキー
				put("2_2_3_71",
						R.drawable.theme01_keyboard_qwerty_salpha_g); // Gキー
				put("2_2_3_72",
						R.drawable.theme01_keyboard_qwerty_salpha_h); // Hキー
				put("2_2_3_74",
						R.drawable.theme01_keyboard_qwerty_salpha_j); // Jキー
				put("2_2_3_75",
						R.drawable.theme01_keyboard_qwerty_salpha_k); // Kキー
				put("2_2_3_76",
						R.drawable.theme01_keyboard_qwerty_salpha_l); // Lキー
				// 45, which is '-', uses one salpha_hyphen drawable for modes 1 to 4. Mode 5 has
				// its own qwerty_num_hyphen entry below, so every mode in window 2 has an image
				// for this code.
				put("2_2_1_45",
						R.drawable.theme01_keyboard_qwerty_salpha_hyphen); // -
				put("2_2_2_45",
						R.drawable.theme01_keyboard_qwerty_salpha_hyphen); // -
				put("2_2_3_45",
						R.drawable.theme01_keyboard_qwerty_salpha_hyphen); // -
				put("2_2_4_45",
						R.drawable.theme01_keyboard_qwerty_salpha_hyphen); // -
				put("2_2_3_90",
						R.drawable.theme01_keyboard_qwerty_salpha_z); // Zキー
				put("2_2_3_88",
						R.drawable.theme01_keyboard_qwerty_salpha_x); // Xキー
				put("2_2_3_67",
						R.drawable.theme01_keyboard_qwerty_salpha_c); // Cキー
				put("2_2_3_86",
						R.drawable.theme01_keyboard_qwerty_salpha_v); // Vキー
				put("2_2_3_66",
						R.drawable.theme01_keyboard_qwerty_salpha_b); // Bキー
				put("2_2_3_78",
						R.drawable.theme01_keyboard_qwerty_salpha_n); // Nキー
				put("2_2_3_77",
						R.drawable.theme01_keyboard_qwerty_salpha_m); // Mキー

				// Each letter repeats for modes 1, 2 and 4 with the same lalpha drawable. Mode 5
				// has no letter entries, so a letter code in mode 5 returns null from this table.
				put("2_2_1_81",
						R.drawable.theme01_keyboard_qwerty_lalpha_q); // Qキー
				put("2_2_2_81",
						R.drawable.theme01_keyboard_qwerty_lalpha_q); // Qキー
				put("2_2_4_81",
						R.drawable.theme01_keyboard_qwerty_lalpha_q); // Qキー
				put("2_2_1_87",
						R.drawable.theme01_keyboard_qwerty_lalpha_w); // Wキー
				put("2_2_2_87",
						R.drawable.theme01_keyboard_qwerty_lalpha_w); // Wキー
				put("2_2_4_87",
						R.drawable.theme01_keyboard_qwerty_lalpha_w); // Wキー
				put("2_2_1_69",
						R.drawable.theme01_keyboard_qwerty_lalpha_e); // Eキー
				put("2_2_2_69",
						R.drawable.theme01_keyboard_qwerty_lalpha_e); // Eキー
				put("2_2_4_69",
						R.drawable.theme01_keyboard_qwerty_lalpha_e); // Eキー
				put("2_2_1_82",
						R.drawable.theme01_keyboard_qwerty_lalpha_r); // Rキー
				put("2_2_2_82",
						R.drawable.theme01_keyboard_qwerty_lalpha_r); // Rキー
				put("2_2_4_82",
						R.drawable.theme01_keyboard_qwerty_lalpha_r); // Rキー
				put("2_2_1_84",
						R.drawable.theme01_keyboard_qwerty_lalpha_t); // Tキー
				put("2_2_2_84",
						R.drawable.theme01_keyboard_qwerty_lalpha_t); // Tキー
				put("2_2_4_84",
						R.drawable.theme01_keyboard_qwerty_lalpha_t); // Tキー
				put("2_2_1_89",
						R.drawable.theme01_keyboard_qwerty_lalpha_y); // Yキー
				put("2_2_2_89",
						R.drawable.theme01_keyboard_qwerty_lalpha_y); // Yキー
				put("2_2_4_89",
						R.drawable.theme01_keyboard_qwerty_lalpha_y); // Yキー
				put("2_2_1_85",
						R.drawable.theme01_keyboard_qwerty_lalpha_u); // Uキー
				put("2_2_2_85",
						R.drawable.theme01_keyboard_qwerty_lalpha_u); // Uキー
				put("2_2_4_85",
						R.drawable.theme01_keyboard_qwerty_lalpha_u); // Uキー
				put("2_2_1_73",
						R.drawable.theme01_keyboard_qwerty_lalpha_i); // Iキー
				put("2_2_2_73",
						R.drawable.theme01_keyboard_qwerty_lalpha_i); // Iキー
				put("2_2_4_73",
						R.drawable.theme01_keyboard_qwerty_lalpha_i); // Iキー
				put("2_2_1_79",
						R.drawable.theme01_keyboard_qwerty_lalpha_o); // Oキー
				put("2_2_2_79",
						R.drawable.theme01_keyboard_qwerty_lalpha_o); // Oキー
				put("2_2_4_79",
						R.drawable.theme01_keyboard_qwerty_lalpha_o); // Oキー
				put("2_2_1_80",
						R.drawable.theme01_keyboard_qwerty_lalpha_p); // Pキー
				put("2_2_2_80",
						R.drawable.theme01_keyboard_qwerty_lalpha_p); // Pキー
				put("2_2_4_80",
						R.drawable.theme01_keyboard_qwerty_lalpha_p); // Pキー
				put("2_2_1_65",
						R.drawable.theme01_keyboard_qwerty_lalpha_a); // Aキー
				put("2_2_2_65",
						R.drawable.theme01_keyboard_qwerty_lalpha_a); // Aキー
				put("2_2_4_65",
						R.drawable.theme01_keyboard_qwerty_lalpha_a); // Aキー
				put("2_2_1_83",
						R.drawable.theme01_keyboard_qwerty_lalpha_s); // Sキー
				put("2_2_2_83",
						R.drawable.theme01_keyboard_qwerty_lalpha_s); // Sキー
				put("2_2_4_83",
						R.drawable.theme01_keyboard_qwerty_lalpha_s); // Sキー
				put("2_2_1_68",
						R.drawable.theme01_keyboard_qwerty_lalpha_d); // Dキー
				put("2_2_2_68",
						R.drawable.theme01_keyboard_qwerty_lalpha_d); // Dキー
				put("2_2_4_68",
						R.drawable.theme01_keyboard_qwerty_lalpha_d); // Dキー
				put("2_2_1_70",
						R.drawable.theme01_keyboard_qwerty_lalpha_f); // Fキー
				put("2_2_2_70",
						R.drawable.theme01_keyboard_qwerty_lalpha_f); // Fキー
				put("2_2_4_70",
						R.drawable.theme01_keyboard_qwerty_lalpha_f); // Fキー
				put("2_2_1_71",
						R.drawable.theme01_keyboard_qwerty_lalpha_g); // Gキー
				put("2_2_2_71",
						R.drawable.theme01_keyboard_qwerty_lalpha_g); // Gキー
				put("2_2_4_71",
						R.drawable.theme01_keyboard_qwerty_lalpha_g); // Gキー
				put("2_2_1_72",
						R.drawable.theme01_keyboard_qwerty_lalpha_h); // Hキー
				put("2_2_2_72",
						R.drawable.theme01_keyboard_qwerty_lalpha_h); // Hキー
				put("2_2_4_72",
						R.drawable.theme01_keyboard_qwerty_lalpha_h); // Hキー
				put("2_2_1_74",
						R.drawable.theme01_keyboard_qwerty_lalpha_j); // Jキー
				put("2_2_2_74",
						R.drawable.theme01_keyboard_qwerty_lalpha_j); // Jキー
				put("2_2_4_74",
						R.drawable.theme01_keyboard_qwerty_lalpha_j); // Jキー
				put("2_2_1_75",
						R.drawable.theme01_keyboard_qwerty_lalpha_k); // Kキー
				put("2_2_2_75",
						R.drawable.theme01_keyboard_qwerty_lalpha_k); // Kキー
				put("2_2_4_75",
						R.drawable.theme01_keyboard_qwerty_lalpha_k); // Kキー
				put("2_2_1_76",
						R.drawable.theme01_keyboard_qwerty_lalpha_l); // Lキー
				put("2_2_2_76",
						R.drawable.theme01_keyboard_qwerty_lalpha_l); // Lキー
				put("2_2_4_76",
						R.drawable.theme01_keyboard_qwerty_lalpha_l); // Lキー
				// Z, X, C, V, B, N and M follow the same three-mode pattern as the upper rows.
				// Missing one mode line would leave that letter without an image only in that
				// mode.
				put("2_2_1_90",
						R.drawable.theme01_keyboard_qwerty_lalpha_z); // Zキー
				put("2_2_2_90",
						R.drawable.theme01_keyboard_qwerty_lalpha_z); // Zキー
				put("2_2_4_90",
						R.drawable.theme01_keyboard_qwerty_lalpha_z); // Zキー
				put("2_2_1_88",
						R.drawable.theme01_keyboard_qwerty_lalpha_x); // Xキー
				put("2_2_2_88",
						R.drawable.theme01_keyboard_qwerty_lalpha_x); // Xキー
				put("2_2_4_88",
						R.drawable.theme01_keyboard_qwerty_lalpha_x); // Xキー
				put("2_2_1_67",
						R.drawable.theme01_keyboard_qwerty_lalpha_c); // Cキー
				put("2_2_2_67",
						R.drawable.theme01_keyboard_qwerty_lalpha_c); // Cキー
				put("2_2_4_67",
						R.drawable.theme01_keyboard_qwerty_lalpha_c); // Cキー
				put("2_2_1_86",
						R.drawable.theme01_keyboard_qwerty_lalpha_v); // Vキー
				put("2_2_2_86",
						R.drawable.theme01_keyboard_qwerty_lalpha_v); // Vキー
				put("2_2_4_86",
						R.drawable.theme01_keyboard_qwerty_lalpha_v); // Vキー
				put("2_2_1_66",
						R.drawable.theme01_keyboard_qwerty_lalpha_b); // Bキー
				put("2_2_2_66",
						R.drawable.theme01_keyboard_qwerty_lalpha_b); // Bキー
				put("2_2_4_66",
						R.drawable.theme01_keyboard_qwerty_lalpha_b); // Bキー
				put("2_2_1_78",
						R.drawable.theme01_keyboard_qwerty_lalpha_n); // Nキー
				put("2_2_2_78",
						R.drawable.theme01_keyboard_qwerty_lalpha_n); // Nキー
				put("2_2_4_78",
						R.drawable.theme01_keyboard_qwerty_lalpha_n); // Nキー
				put("2_2_1_77",
						R.drawable.theme01_keyboard_qwerty_lalpha_m); // Mキー
				put("2_2_2_77",
						R.drawable.theme01_keyboard_qwerty_lalpha_m); // Mキー
				put("2_2_4_77",
						R.drawable.theme01_keyboard_qwerty_lalpha_m); // Mキー

				// 日本語
				put("2_2_1_44",
						R.drawable.theme01_keyboard_qwerty_hira_comma); // 、
				// 44 and 46 show the hira comma and period pictures in modes 1 and 2 and salpha
				// ones in modes 3 and 4. A third pair appears in mode 5 further down, so each code
				// has three images depending on mode.
				put("2_2_2_44",
						R.drawable.theme01_keyboard_qwerty_hira_comma); // 、
				put("2_2_1_46",
						R.drawable.theme01_keyboard_qwerty_hira_period); // 。
				put("2_2_2_46",
						R.drawable.theme01_keyboard_qwerty_hira_period); // 。

				// The mode 3 and 4 comma and period both use salpha drawables, consistent with the
				// other shared punctuation in those modes.
				put("2_2_3_44",
						R.drawable.theme01_keyboard_qwerty_salpha_comma); // ,
				put("2_2_4_44",
						R.drawable.theme01_keyboard_qwerty_salpha_comma); // ,
				put("2_2_3_46",
						R.drawable.theme01_keyboard_qwerty_salpha_period); // .
				put("2_2_4_46",
						R.drawable.theme01_keyboard_qwerty_salpha_period); // .

				// 数字記号
				put("2_2_5_49",
						R.drawable.theme01_keyboard_qwerty_num_1); // 数値キー1
				// Mode 5 digits here use their ASCII codes 48 to 57, unlike window 1, which keys
				// digit labels by 206 to 215. '1' is 49, so "2_2_5_49" gives qwerty_num_1.
				put("2_2_5_50",
						R.drawable.theme01_keyboard_qwerty_num_2); // 数値キー2
				put("2_2_5_51",
						R.drawable.theme01_keyboard_qwerty_num_3); // 数値キー3
				put("2_2_5_52",
						R.drawable.theme01_keyboard_qwerty_num_4); // 数値キー4
				put("2_2_5_53",
						R.drawable.theme01_keyboard_qwerty_num_5); // 数値キー5
				put("2_2_5_54",
						R.drawable.theme01_keyboard_qwerty_num_6); // 数値キー6
				put("2_2_5_55",
						R.drawable.theme01_keyboard_qwerty_num_7); // 数値キー7
				put("2_2_5_56",
						R.drawable.theme01_keyboard_qwerty_num_8); // 数値キー8
				put("2_2_5_57",
						R.drawable.theme01_keyboard_qwerty_num_9); // 数値キー9
				put("2_2_5_48",
						R.drawable.theme01_keyboard_qwerty_num_0); // 数値キー0

				// Symbol keys also use ASCII codes: 64 '@', 35 '#', 36 '$', 37 '%', 38 '&', 40 '('
				// and 41 ')'. Some labels show fullwidth forms, but the keys hold ASCII codes, so
				// a fullwidth code such as 65281 has no match here.
				put("2_2_5_64",
						R.drawable.theme01_keyboard_qwerty_num_at); // @
				put("2_2_5_35",
						R.drawable.theme01_keyboard_qwerty_num_sharp); // #
				put("2_2_5_36",
						R.drawable.theme01_keyboard_qwerty_num_dollar); // $
				put("2_2_5_37",
						R.drawable.theme01_keyboard_qwerty_num_percent); // ％
				put("2_2_5_38",
						R.drawable.theme01_keyboard_qwerty_num_and); // &
				put("2_2_5_42",
						R.drawable.theme01_keyboard_qwerty_num_asterisk); // *
				put("2_2_5_43",
						R.drawable.theme01_keyboard_qwerty_num_plus); // +
				put("2_2_5_40",
						R.drawable.theme01_keyboard_qwerty_num_parentheses_l); // (
				put("2_2_5_41",
						R.drawable.theme01_keyboard_qwerty_num_parentheses_r); // )
				// 33 is ASCII '!' and 63 below is ASCII '?', even though their labels are written
				// in fullwidth. The lookup depends only on the number in the key.
				put("2_2_5_33",
						R.drawable.theme01_keyboard_qwerty_num_mark01); // ！
				put("2_2_5_34",
						R.drawable.theme01_keyboard_qwerty_num_quotation); // ”
				put("2_2_5_39",
						R.drawable.theme01_keyboard_qwerty_num_apostrophe); // '
				put("2_2_5_58",
						R.drawable.theme01_keyboard_qwerty_num_colon); // :
				put("2_2_5_59",
						R.drawable.theme01_keyboard_qwerty_num_scolon); // ;
				put("2_2_5_47",
						R.drawable.theme01_keyboard_qwerty_num_rslash); // /
				put("2_2_5_63",
						R.drawable.theme01_keyboard_qwerty_num_mark02); // ？
				put("2_2_5_45",
						R.drawable.theme01_keyboard_qwerty_num_hyphen); // -
				put("2_2_5_44",
						R.drawable.theme01_keyboard_qwerty_num_comma); // ,
				put("2_2_5_46",
						R.drawable.theme01_keyboard_qwerty_num_period); // .

				// その他

				//カーソル
				put("2_3_1_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				// Window 3 lists modes 1, 2, 3 and 5 but never mode 4, so each "2_3_4_..." lookup
				// returns null. Its kind 1 table does have mode 4 backgrounds for -102 and -255.
				put("2_3_2_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_3_3_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_3_5_-136", R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル

				//←
				put("2_3_1_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_3_2_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_3_3_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_3_5_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				
				// Menu follows the same four-mode pattern as every other window 3 code.
				put("2_3_1_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_3_2_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_3_3_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_3_5_-100", R.drawable.theme01_keyboard_10key_icon_menu);
				
				//消
				put("2_3_1_-145", R.drawable.theme01_keyboard_10key_icon_back); // 文字が消える
				// Window 3 deletes with -145, a code no other window in this table uses.
				put("2_3_2_-145", R.drawable.theme01_keyboard_10key_icon_back); // 文字が消える
				put("2_3_3_-145", R.drawable.theme01_keyboard_10key_icon_back); // 文字が消える
				put("2_3_5_-145", R.drawable.theme01_keyboard_10key_icon_back); // 文字が消える
				
				//→
				put("2_3_1_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_3_2_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_3_3_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_3_5_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				
				//空白
				put("2_3_1_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_3_2_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_3_3_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_3_5_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				
				//確定
				put("2_3_1_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_3_2_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_3_3_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_3_5_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定

				//変換
				put("2_3_1_-233", R.drawable.theme01_keyboard_10key_icon_change2); // 変換切替
				// -234 in window 3 is also limited to mode 1, like -233 just above.
				put("2_3_1_-234", R.drawable.theme01_keyboard_10key_icon_kana);

				// Window 4 entries list all five modes for most codes. -247 and the two conversion
				// codes are the exceptions.
				put("2_4_1_-100",
						R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_4_2_-100",
						R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_4_3_-100",
						R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_4_4_-100",
						R.drawable.theme01_keyboard_10key_icon_menu);
				put("2_4_5_-100",
						R.drawable.theme01_keyboard_10key_icon_menu);

				put("2_4_1_-136",
						R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_4_2_-136",
						R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_4_3_-136",
						R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_4_4_-136",
						R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル
				put("2_4_5_-136",
						R.drawable.theme01_keyboard_10key_icon_cursor); // カーソル

				// -247 shows palette_icon_smoji only in modes 1 and 2. The same drawable is style
				// "123" in mCommonImage.
				put("2_4_1_-247",
						R.drawable.theme01_palette_icon_smoji);
				put("2_4_2_-247",
						R.drawable.theme01_palette_icon_smoji);

				// -1 mirrors window 2: it has an image only in modes 3 and 4.
				put("2_4_3_-1",
						R.drawable.theme01_keyboard_qwerty_salpha_aa); // 大文字関係
				put("2_4_4_-1",
						R.drawable.theme01_keyboard_qwerty_salpha_aa); // 大文字関係

				put("2_4_1_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_4_2_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_4_3_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_4_4_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_4_5_-10", R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)

				put("2_4_1_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_4_2_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_4_3_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_4_4_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_4_5_-11", R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)

				put("2_4_1_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_4_2_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_4_3_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_4_4_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白
				put("2_4_5_-130", R.drawable.theme01_keyboard_10key_icon_space); // 空白

				// Window 4 uses -50 for delete, the same code as windows 1 and 6.
				put("2_4_1_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_4_2_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_4_3_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_4_4_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_4_5_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す

				put("2_4_1_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_4_2_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_4_3_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_4_4_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_4_5_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定

				// 変換
				put("2_4_1_-233",
						R.drawable.theme01_keyboard_10key_icon_change2); // 変換切替

				// -234 in window 4 has an image only for mode 1.
				put("2_4_1_-234",
						R.drawable.theme01_keyboard_10key_icon_kana);

				// ファンクションキー画像部品(共通のカーソル・入力モードが表示される)
				put("2_5_1_-200", R.drawable.theme01_charsw_icon_hira_xml);
				// Each switch key keeps its own icon in every mode. For example, "2_5_3_-201"
				// still returns the kata icon while mode 3 is current.
				put("2_5_2_-200", R.drawable.theme01_charsw_icon_hira_xml);
				put("2_5_3_-200", R.drawable.theme01_charsw_icon_hira_xml);
				put("2_5_4_-200", R.drawable.theme01_charsw_icon_hira_xml);
				put("2_5_5_-200", R.drawable.theme01_charsw_icon_hira_xml);

				put("2_5_1_-201", R.drawable.theme01_charsw_icon_kata_xml);
				put("2_5_2_-201", R.drawable.theme01_charsw_icon_kata_xml);
				put("2_5_3_-201", R.drawable.theme01_charsw_icon_kata_xml);
				put("2_5_4_-201", R.drawable.theme01_charsw_icon_kata_xml);
				put("2_5_5_-201", R.drawable.theme01_charsw_icon_kata_xml);

				put("2_5_1_-204", R.drawable.theme01_charsw_icon_alpha_xml);
				put("2_5_2_-204", R.drawable.theme01_charsw_icon_alpha_xml);
				put("2_5_3_-204", R.drawable.theme01_charsw_icon_alpha_xml);
				put("2_5_4_-204", R.drawable.theme01_charsw_icon_alpha_xml);
				put("2_5_5_-204", R.drawable.theme01_charsw_icon_alpha_xml);

				put("2_5_1_-208", R.drawable.theme01_charsw_icon_num_xml);
				put("2_5_2_-208", R.drawable.theme01_charsw_icon_num_xml);
				put("2_5_3_-208", R.drawable.theme01_charsw_icon_num_xml);
				put("2_5_4_-208", R.drawable.theme01_charsw_icon_num_xml);
				put("2_5_5_-208", R.drawable.theme01_charsw_icon_num_xml);

				put("2_5_1_-219", R.drawable.theme01_charsw_icon_palette_xml);
				put("2_5_2_-219", R.drawable.theme01_charsw_icon_palette_xml);
				put("2_5_3_-219", R.drawable.theme01_charsw_icon_palette_xml);
				put("2_5_4_-219", R.drawable.theme01_charsw_icon_palette_xml);
				put("2_5_5_-219", R.drawable.theme01_charsw_icon_palette_xml);

				// -242 has cursor_icon_close as its overlay while its kind 1 background is
				// charsw_closekey_xml. Window 6 closes with a different code, -230, using
				// palette_icon_close.
				put("2_5_1_-242",
						R.drawable.theme01_cursor_icon_close); // CLOSE
				put("2_5_2_-242",
						R.drawable.theme01_cursor_icon_close); // CLOSE
				put("2_5_3_-242",
						R.drawable.theme01_cursor_icon_close); // CLOSE
				put("2_5_4_-242",
						R.drawable.theme01_cursor_icon_close); // CLOSE
				put("2_5_5_-242",
						R.drawable.theme01_cursor_icon_close); // CLOSE

				// -330 shows the qwerty icon, the same drawable window 1 uses for -134. It appears
				// only in window 5.
				put("2_5_1_-330",
						R.drawable.theme01_keyboard_10key_icon_qwerty); // QWERTY
				put("2_5_2_-330",
						R.drawable.theme01_keyboard_10key_icon_qwerty); // QWERTY
				put("2_5_3_-330",
						R.drawable.theme01_keyboard_10key_icon_qwerty); // QWERTY
				put("2_5_4_-330",
						R.drawable.theme01_keyboard_10key_icon_qwerty); // QWERTY
				put("2_5_5_-330",
						R.drawable.theme01_keyboard_10key_icon_qwerty); // QWERTY

				// Separator
				put("2_5_1_-340", R.drawable.theme00_blank);
				// The separator overlays use theme00_blank, like their kind 1 entries, so both
				// layers of -340 resolve to that same resource.
				put("2_5_2_-340", R.drawable.theme00_blank);
				put("2_5_3_-340", R.drawable.theme00_blank);
				put("2_5_4_-340", R.drawable.theme00_blank);
				put("2_5_5_-340", R.drawable.theme00_blank);

				// パレット画像部品
				put("2_6_1_-230",
						R.drawable.theme01_palette_icon_close); // close
				// Window 6 has only kind 2 entries. No "1_6_..." key exists, so every background
				// lookup for this window returns null from mKeyImage.
				put("2_6_2_-230",
						R.drawable.theme01_palette_icon_close); // close
				put("2_6_3_-230",
						R.drawable.theme01_palette_icon_close); // close
				put("2_6_4_-230",
						R.drawable.theme01_palette_icon_close); // close
				put("2_6_5_-230",
						R.drawable.theme01_palette_icon_close); // close

				// The arrows reuse the 10key left and right icons. Changing either drawable
				// changes the arrows in every window that lists -10 or -11.
				put("2_6_1_-10",
						R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_6_2_-10",
						R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_6_3_-10",
						R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_6_4_-10",
						R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)
				put("2_6_5_-10",
						R.drawable.theme01_keyboard_10key_icon_left); // カーソル(左)

				put("2_6_1_-11",
						R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_6_2_-11",
						R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_6_3_-11",
						R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_6_4_-11",
						R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)
				put("2_6_5_-11",
						R.drawable.theme01_keyboard_10key_icon_right); // カーソル(右)

				// Delete here is -50, matching windows 1 and 4.
				put("2_6_1_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_6_2_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_6_3_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_6_4_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す
				put("2_6_5_-50", R.drawable.theme01_keyboard_10key_icon_back); // 消す

				// -4 appears in windows 1, 2, 3, 4 and 6 with the same enter icon, but window 5
				// has no -4 entry.
				put("2_6_1_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_6_2_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_6_3_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_6_4_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
				put("2_6_5_-4", R.drawable.theme01_keyboard_10key_icon_enter); // 確定
			}
		};

    /**
     *  共通画像テーブル定義
     *
     *   key＝スタイルＩＤ
     *      value＝リソースＩＤ
     */
		mCommonImage = new HashMap<String, Integer>() {
			{
				// Style IDs are strings, so a caller must look up "7", not the int 7. IDs 1 and 6
				// to 13 all resolve to keyboard_normalkey_xml, the drawable also assigned to both
				// default key image fields.
				put("1", R.drawable.theme01_keyboard_normalkey_xml);
				// Style 2 uses cursor_dkey, and styles 3 and 4 use palette funckey drawables, so
				// they differ from the plain key background of style 1.
				put("2", R.drawable.theme01_cursor_dkey);
				put("3", R.drawable.theme01_palette_funckey_cat_xml);
				put("4", R.drawable.theme01_palette_funckey_type_xml);

				// Style 5 is charsw_normalkey_xml, the background most window 5 kind 1 entries use
				// in mKeyImage.
				put("5", R.drawable.theme01_charsw_normalkey_xml);
				put("6", R.drawable.theme01_keyboard_normalkey_xml);
				put("7", R.drawable.theme01_keyboard_normalkey_xml);
				put("8", R.drawable.theme01_keyboard_normalkey_xml);
				put("9", R.drawable.theme01_keyboard_normalkey_xml);
				put("10", R.drawable.theme01_keyboard_normalkey_xml);
				put("11", R.drawable.theme01_keyboard_normalkey_xml);
				put("12", R.drawable.theme01_keyboard_normalkey_xml);
				put("13", R.drawable.theme01_keyboard_normalkey_xml);

				// Four separate IDs point at one keyboard_bg drawable, so each can be pointed at a
				// different resource without touching the others.
				put("14", R.drawable.theme01_keyboard_bg); // キーボード下背景
				put("15", R.drawable.theme01_keyboard_bg); // キーボード下背景
				put("16", R.drawable.theme01_keyboard_bg); // キーボード下背景
				put("17", R.drawable.theme01_keyboard_bg); // キーボード下背景

				// 19, 22 and 23 share palette_bg_cat, while 20 and 24 share palette_bg_cand.
				put("18", R.drawable.theme01_charsw_bg);
				put("19", R.drawable.theme01_palette_bg_cat); // 絵文字パレットカテゴリ背景
				put("20", R.drawable.theme01_palette_bg_cand); // 絵文字パレット候補背景
				// 21 is the only style using candidate_normalkey_xml.
				put("21", R.drawable.theme01_candidate_normalkey_xml);
				
				put("22", R.drawable.theme01_palette_bg_cat); // 絵文字パレットカテゴリ背景
				put("23", R.drawable.theme01_palette_bg_cat); // 絵文字パレットカテゴリ背景
				put("24", R.drawable.theme01_palette_bg_cand); // 絵文字パレット候補背景
				
				// 25 and 26 supply the palette key and cursor backgrounds. 26's cursor_bg appears
				// nowhere in mKeyImage.
				put("25", R.drawable.theme01_palette_normalkey_cand_xml); // パレットキー
				put("26", R.drawable.theme01_cursor_bg); // カーソル背景

				// 27 and 28 point at theme01_keyboard_tegaki and its _long form.
				put("27", R.drawable.theme01_keyboard_tegaki);
				put("28",
						R.drawable.theme01_keyboard_tegaki_long);

				// フリックポップアップ
				put("29", R.drawable.theme00_popup_white_flickpopup);
				// Styles 29 to 35 use theme00 resources rather than theme01 ones, as do the -340
				// entries in mKeyImage and style 126.
				put("30", R.drawable.theme00_popup_white_flickpopup_up);
				put("31", R.drawable.theme00_popup_white_flickpopup_dwn);
				put("32", R.drawable.theme00_popup_white_flickpopup_r);
				put("33", R.drawable.theme00_popup_white_flickpopup_l);

				// ポップアップ
				put("34", R.drawable.theme00_popup_white_normal);
				
				// 複合下段
				put("35", R.drawable.theme00_mashup_bg);

				// カテゴリ
				put("36",
						R.drawable.theme01_palette_icon_history_xml); // 履歴
				// 36 to 41 are the category icons named in their labels. Each is a separate
				// drawable, so none of them shares an ID with another style.
				put("37",
						R.drawable.theme01_palette_icon_emoji_t_xml); // 絵文字
				put("38",
						R.drawable.theme01_palette_icon_kaomoji_t_xml); // 顔文字
				put("39",
						R.drawable.theme01_palette_icon_sign_t_xml); // 記号
				put("40",
						R.drawable.theme01_palette_icon_ddemoji_t_xml); // デコ絵文字
				put("41",
						R.drawable.theme01_palette_icon_d_xml); // デコパーツ
				// 42 to 51 have no inline labels, so their drawable names are the only clue to
				// their use. 43 to 51 reappear as 52 to 60.
				put("42",
						R.drawable.theme01_palette_icon_common_xml);
				put("43",
						R.drawable.theme01_palette_icon_face_xml);
				put("44",
						R.drawable.theme01_palette_icon_emotion_xml);
				put("45",
						R.drawable.theme01_palette_icon_animal_xml);
				put("46",
						R.drawable.theme01_palette_icon_food_xml);
				put("47",
						R.drawable.theme01_palette_icon_weather_xml);
				put("48",
						R.drawable.theme01_palette_icon_hobby_xml);
				put("49",
						R.drawable.theme01_palette_icon_ride_xml);
				put("50",
						R.drawable.theme01_palette_icon_tool_xml);
				put("51",
						R.drawable.theme01_palette_icon_sign_e_xml);

				// 52 to 60 repeat 43 to 51 one for one with the same drawables, so either ID range
				// resolves to identical icons.
				put("52",
						R.drawable.theme01_palette_icon_face_xml);
				put("53",
						R.drawable.theme01_palette_icon_emotion_xml);
				put("54",
						R.drawable.theme01_palette_icon_animal_xml);
				put("55",
						R.drawable.theme01_palette_icon_food_xml);
				put("56",
						R.drawable.theme01_palette_icon_weather_xml);
				put("57",
						R.drawable.theme01_palette_icon_hobby_xml);
				put("58",
						R.drawable.theme01_palette_icon_ride_xml);
				put("59",
						R.drawable.theme01_palette_icon_tool_xml);
				put("60",
						R.drawable.theme01_palette_icon_sign_e_xml);

				// 61 is the only style using palette_icon_all_xml.
				put("61",
						R.drawable.theme01_palette_icon_all_xml);

				// ファンクションパレット画像部品
				put("62",
						R.drawable.theme01_palette_icon_emoji_h_xml); // 絵文字
				// 62 and 73 both resolve to palette_icon_emoji_h_xml, so two IDs give the same
				// icon.
				put("63",
						R.drawable.theme01_palette_icon_kaomoji_h_xml); // 顔文字
				put("64",
						R.drawable.theme01_palette_icon_sign_h_xml); // 記号
				put("65",
						R.drawable.theme01_palette_icon_d_h_xml); // デコパーツ
				put("66",
						R.drawable.theme01_palette_icon_happy_xml); // うれしい
				put("67",
						R.drawable.theme01_palette_icon_sad_h_xml); // かなしい
				put("68",
						R.drawable.theme01_palette_icon_surprise_xml); // おどろき
				put("69",
						R.drawable.theme01_palette_icon_greeting_xml); // あいさつ
				put("70",
						R.drawable.theme01_palette_icon_another_xml); // その他
				// 71 and 72 are the half-width and full-width icons, each used by exactly one
				// style ID.
				put("71",
						R.drawable.theme01_palette_icon_half_xml); // 半角
				put("72",
						R.drawable.theme01_palette_icon_full_xml); // 全角
				put("73",
						R.drawable.theme01_palette_icon_emoji_h_xml); // 絵文字
				put("74",
						R.drawable.theme01_palette_icon_stamp_xml); // スタンプ

				// カーソル部品
				put("75", R.drawable.theme01_cursor_icon_up); // 上
				// In 75 to 81, four IDs (77, 78, 80 and 81) reuse 10key icons that mKeyImage also
				// uses for -11, -10, the delete codes and -130.
				put("76", R.drawable.theme01_cursor_icon_down); // 下
				put("77", R.drawable.theme01_keyboard_10key_icon_right); // カーソル右
				put("78", R.drawable.theme01_keyboard_10key_icon_left); // カーソル左
				put("79", R.drawable.theme01_cursor_icon_close); // 閉

				put("80", R.drawable.theme01_keyboard_10key_icon_back); // 戻
				put("81", R.drawable.theme01_keyboard_10key_icon_space);// 空白

				// 82 to 87 are the only styles using these cursor_icon drawables.
				put("82", R.drawable.theme01_cursor_icon_field);
				put("83", R.drawable.theme01_cursor_icon_deselection);
				put("84", R.drawable.theme01_cursor_icon_allselect);
				put("85", R.drawable.theme01_cursor_icon_copy);
				put("86", R.drawable.theme01_cursor_icon_cut);
				put("87", R.drawable.theme01_cursor_icon_paste);

				// アクションキー
				put("88", R.drawable.theme01_keyboard_10key_icon_enter); // 改行
				// The action key icons come in four groups: 88 to 98, 99 to 106, 107 to 114 and
				// 115 to 121. Each group repeats change, next, action, search, send, cursor_r and
				// cursor_l, and only the first starts with enter at 88.
				put("89",
						R.drawable.theme01_keyboard_10key_icon_change); // 変換
				put("90",
						R.drawable.theme01_keyboard_10key_icon_next); // 次へ
				put("91",
						R.drawable.theme01_keyboard_10key_icon_action); // 実行
				put("92",
						R.drawable.theme01_keyboard_10key_icon_search); // 検索
				put("93",
						R.drawable.theme01_keyboard_10key_icon_send); // 送信
				put("94",
						R.drawable.theme01_keyboard_10key_icon_change2_1touch); // 変換2
				put("95",
						R.drawable.theme01_keyboard_10key_icon_cursor_r); // カーソル右
				put("96",
						R.drawable.theme01_keyboard_10key_icon_cursor_l); // カーソル左
				put("97",
						R.drawable.theme01_keyboard_10key_icon_emjlight); // 10キーに絵文字ボタン
				put("98",
						R.drawable.theme01_keyboard_10key_icon_qwerty_voice); // マイク

				// アクションキー
				put("99",
						R.drawable.theme01_keyboard_10key_icon_change); // 変換
				// The second group runs 99 to 105 and then adds 106 with the 10key_voice icon. The
				// first group's equivalent, 98, uses qwerty_voice.
				put("100",
						R.drawable.theme01_keyboard_10key_icon_next); // 次へ
				put("101",
						R.drawable.theme01_keyboard_10key_icon_action); // 実行
				put("102",
						R.drawable.theme01_keyboard_10key_icon_search); // 検索
				put("103",
						R.drawable.theme01_keyboard_10key_icon_send); // 送信
				put("104",
						R.drawable.theme01_keyboard_10key_icon_cursor_r); // カーソル右
				put("105",
						R.drawable.theme01_keyboard_10key_icon_cursor_l); // カーソル左

				// 106 closes the second group, and 107 starts the third with the same change icon
				// as 89 and 99.
				put("106",
						R.drawable.theme01_keyboard_10key_icon_10key_voice); // マイク

				// アクションキー
				put("107",
						R.drawable.theme01_keyboard_10key_icon_change); // 変換
				// The third group, 107 to 113, ends with 114, the tegakikouho icon.
				put("108",
						R.drawable.theme01_keyboard_10key_icon_next); // 次へ
				put("109",
						R.drawable.theme01_keyboard_10key_icon_action); // 実行
				put("110",
						R.drawable.theme01_keyboard_10key_icon_search); // 検索
				put("111",
						R.drawable.theme01_keyboard_10key_icon_send); // 送信
				put("112",
						R.drawable.theme01_keyboard_10key_icon_cursor_r); // カーソル右
				put("113",
						R.drawable.theme01_keyboard_10key_icon_cursor_l); // カーソル左

				// 114 is the only style using the tegakikouho drawable.
				put("114",
						R.drawable.theme01_keyboard_10key_icon_tegakikouho); // 手書き候補

				// アクションキー
				put("115",
						R.drawable.theme01_keyboard_10key_icon_change); // 変換
				// The fourth group, 115 to 121, adds no extra icon after cursor_l, and 122 follows
				// directly.
				put("116",
						R.drawable.theme01_keyboard_10key_icon_next); // 次へ
				put("117",
						R.drawable.theme01_keyboard_10key_icon_action); // 実行
				put("118",
						R.drawable.theme01_keyboard_10key_icon_search); // 検索
				put("119",
						R.drawable.theme01_keyboard_10key_icon_send); // 送信
				put("120",
						R.drawable.theme01_keyboard_10key_icon_cursor_r); // カーソル右
				put("121",
						R.drawable.theme01_keyboard_10key_icon_cursor_l); // カーソル左

				// 122 and 123 are the large and small character size icons. 123's drawable is also
				// used for -247 in window 4 of mKeyImage.
				put("122",
						R.drawable.theme01_palette_icon_lmoji); // 文字サイズ大
				put("123",
						R.drawable.theme01_palette_icon_smoji); // 文字サイズ小

				// 124 and 125 are the candidate expansion and reduce icons. 126, which follows, is
				// the last style ID and uses theme00_mashup_icon.
				put("124", R.drawable.theme01_candidate_icon_expansion);
				put("125",
						R.drawable.theme01_candidate_icon_reduce);
				
				// 複合下段
				put("126", R.drawable.theme00_mashup_icon);
			}
		};

		// デフォルトキー画像 通常
		 mDefaltNomalKeyImageID = R.drawable.theme01_keyboard_normalkey_xml;

		// デフォルトキー画像 ファンクション
		 mDefaltFuncKeyImageID = R.drawable.theme01_keyboard_normalkey_xml;

		// 文字色（通常キー・モード名など）
		mTextColor = 0xff151d2e;

		// サムネイル
		mThumbnail = R.drawable.theme01_thumbnail; // 標準テーマ
	}

}
