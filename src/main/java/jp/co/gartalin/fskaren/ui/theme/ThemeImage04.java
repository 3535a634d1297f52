/*
 * Supplies one keyboard theme's values to its superclass: after super(service) runs, the
 * constructor sets a display name, a package id string, two lookup maps from String keys to
 * R.drawable ids, two default key image ids, a text color and a thumbnail id. All of this is
 * assigned once, in the constructor, into fields inherited from AbstractThemeImage. The class
 * declares no other methods. mKeyImage is keyed by four underscore-joined segments such as
 * "2_1_3_207", while mCommonImage is keyed by the decimal strings "1" through "126". Both maps are
 * filled by double-brace initialization: an anonymous HashMap subclass whose instance initializer
 * runs the put calls.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Every value this theme contributes is written by the constructor into inherited fields. Adding a
 * key image or a common image therefore means adding a put to the matching map below, not
 * overriding a method.
 */
public class ThemeImage04 extends AbstractThemeImage {
	/**
	 * The service argument goes straight to the superclass constructor and is not kept here. The
	 * remaining steps only assign fields, with no branching, so every instance is built with the
	 * same names, ids and color.
	 */
	public ThemeImage04(FSIME service) {
		// Must stay first, as Java requires. Any code the superclass constructor runs sees the
		// assignments below not yet made, and those assignments then replace whatever it may have
		// left in the same fields.
		super(service);
		
		// Stored as a literal Japanese string. Because it is set after super(service), it
		// overrides any value the superclass constructor put in mThemeName.
		mThemeName = "ウッド";
		// A String, not an int, holding the digit "4". The drawable names in both maps mostly
		// carry a theme04 prefix, but nothing in this class links that prefix to this value, so
		// changing one does not change the other.
		mPackageName = "4";
		
		// Each key joins four segments with underscores, and each value is an R.drawable int
		// autoboxed to Integer. The headings group entries by their first two segments; for
		// example, every entry under the QWERTY heading starts with "2_2_". A lookup must build
		// exactly the same text: "2_1_1_-10" matches, but "2_1_1_-010" does not, and HashMap.get
		// then returns null. A second put with an existing key replaces the earlier value, so a
		// new entry needs a key not already used.
		mKeyImage = new HashMap<String, Integer>() {{
			// ファンクションキー
			put("1_1_1_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_1_2_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_1_3_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_1_4_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_1_5_-102" , R.drawable.theme04_keyboard_funckey);
			// Sections 1_1 and 1_2 list only the last segment -102, for variants 1 to 5, and every
			// one of those entries points at the same funckey drawable.
			put("1_2_1_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_2_2_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_2_3_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_2_4_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_2_5_-102" , R.drawable.theme04_keyboard_funckey);
			// In this map the third segment only ever takes the values 1 to 5, so a lookup with a
			// 6 in that place finds nothing. Here all five variants of -255 share one image, as do
			// the -102 entries that follow.
			put("1_3_1_-255" , R.drawable.theme04_keyboard_funckey);
			put("1_3_2_-255" , R.drawable.theme04_keyboard_funckey);
			put("1_3_3_-255" , R.drawable.theme04_keyboard_funckey);
			put("1_3_4_-255" , R.drawable.theme04_keyboard_funckey);
			put("1_3_5_-255" , R.drawable.theme04_keyboard_funckey);
			// Section 1_3 is the only section with -255 entries. Because -255 and -102 are
			// separate keys, each needs its own five entries even though both point at the same
			// drawable.
			put("1_3_1_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_3_2_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_3_3_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_3_4_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_3_5_-102" , R.drawable.theme04_keyboard_funckey);

			// ノーマルキー
			put("1_4_1_12431" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12431" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12431" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12431" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12431" , R.drawable.theme04_keyboard_50key_odd_xml);
			// Every normal-key entry in section 1_4 uses the same 50key_odd_xml drawable for all
			// five variants. The last segment therefore only decides whether a key is present at
			// all: a code not listed here returns null instead of falling back to this image.
			put("1_4_1_12420" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12420" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12420" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12420" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12420" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12399" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12399" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12399" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12399" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12399" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12383" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12383" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12383" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12383" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12383" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12363" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12363" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12363" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12363" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12363" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12434" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12434" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12434" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12434" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12434" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12422" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12422" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12422" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12422" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12422" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12402" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12402" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12402" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12402" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12402" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12385" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12385" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12385" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12385" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12385" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12365" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12365" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12365" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12365" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12365" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12435" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12435" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12435" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12435" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12435" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12424" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12424" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12424" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12424" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12424" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12405" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12405" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12405" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12405" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12405" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12388" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12388" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12388" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12388" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12388" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12367" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12367" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12367" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12367" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12367" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12443" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12443" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12443" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12443" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12443" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_65311" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_65311" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_65311" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_65311" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_65311" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12408" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12408" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12408" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12408" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12408" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12390" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12390" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12390" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12390" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12390" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12369" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12369" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12369" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12369" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12369" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12444" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12444" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12444" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12444" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12444" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_65281" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_65281" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_65281" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_65281" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_65281" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12411" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12411" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12411" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12411" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12411" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12392" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12392" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12392" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12392" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12392" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_1_12371" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_2_12371" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_3_12371" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_4_12371" , R.drawable.theme04_keyboard_50key_odd_xml);
			put("1_4_5_12371" , R.drawable.theme04_keyboard_50key_odd_xml);
			// Section 1_4 also lists -102, but maps it to the funckey drawable, as sections 1_1 to
			// 1_3 do, rather than to the 50key_odd_xml used around it. The 1_4 prefix alone does
			// not decide which image a key gets.
			put("1_4_1_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_4_2_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_4_3_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_4_4_-102" , R.drawable.theme04_keyboard_funckey);
			put("1_4_5_-102" , R.drawable.theme04_keyboard_funckey);

			// 文字切替キー
			put("1_5_1_-200" , R.drawable.theme04_charsw_normalkey_xml);
			// All five variants of each last segment in this block map to charsw_normalkey_xml,
			// the same id that mCommonImage stores under "5".
			put("1_5_2_-200" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_3_-200" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_4_-200" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_5_-200" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_1_-201" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_2_-201" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_3_-201" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_4_-201" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_5_-201" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_1_-204" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_2_-204" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_3_-204" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_4_-204" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_5_-204" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_1_-208" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_2_-208" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_3_-208" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_4_-208" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_5_-208" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_1_-219" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_2_-219" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_3_-219" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_4_-219" , R.drawable.theme04_charsw_normalkey_xml);
			put("1_5_5_-219" , R.drawable.theme04_charsw_normalkey_xml);
			// -340 points at theme00_blank, a drawable outside the theme04 set. Section 2_5 below
			// maps -340 to the same id for all five variants, so both sections resolve this code
			// to one resource.
			put("1_5_1_-340" , R.drawable.theme00_blank);
			put("1_5_2_-340" , R.drawable.theme00_blank);
			put("1_5_3_-340" , R.drawable.theme00_blank);
			put("1_5_4_-340" , R.drawable.theme00_blank);
			put("1_5_5_-340" , R.drawable.theme00_blank);

			// --- テンキーキーボード ---
			// カーソルキー
			put("2_1_1_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_1_2_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_1_3_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_1_4_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_1_5_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			// The left arrow -10 and right arrow -11 appear under these same codes in sections
			// 2_1, 2_2, 2_3, 2_4 and 2_6, and each time map to icon_left and icon_right.
			put("2_1_1_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_1_2_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_1_3_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_1_4_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_1_5_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			// -134 here and -330 in section 2_5 both map to icon_qwerty, so a change to that image
			// id has to be made in both places.
			put("2_1_1_-134" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_1_2_-134" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_1_3_-134" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_1_4_-134" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_1_5_-134" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_1_1_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_1_2_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_1_3_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_1_4_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_1_5_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			// Section 2_1 binds icon_back under -50. Section 2_2 uses -5 and section 2_3 uses -145
			// for the same drawable, while 2_4 and 2_6 use -50 again. When copying a block between
			// sections, check its last segments against the entries already in the target section.
			put("2_1_1_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_1_2_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_1_3_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_1_4_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_1_5_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_1_1_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_1_2_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_1_3_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_1_4_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_1_5_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_1_1_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_1_2_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_1_3_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_1_4_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_1_5_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_1_1_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_1_2_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_1_3_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_1_4_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_1_5_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			// Only variant 1 has entries for -233 and -234. The same holds in sections 2_2, 2_3
			// and 2_4, so a lookup such as "2_1_2_-233" returns null.
			put("2_1_1_-233" , R.drawable.theme04_keyboard_10key_icon_change2);
			put("2_1_1_-234" , R.drawable.theme04_keyboard_10key_icon_kana);
			// Last segments 206 to 215 get a different drawable per variant. For 207, the variants
			// give hira_ka (1), kata_ka (2), salpha_abc (3), lalpha_abc (4) and num_2 (5), so the
			// third segment alone selects which image set the key is drawn from. The space before
			// the closing parenthesis in some of these calls has no effect.
			put("2_1_1_206" , R.drawable.theme04_keyboard_10key_hira_a );
			put("2_1_1_207" , R.drawable.theme04_keyboard_10key_hira_ka);
			put("2_1_1_208" , R.drawable.theme04_keyboard_10key_hira_sa);
			put("2_1_1_209" , R.drawable.theme04_keyboard_10key_hira_ta);
			put("2_1_1_210" , R.drawable.theme04_keyboard_10key_hira_na);
			put("2_1_1_211" , R.drawable.theme04_keyboard_10key_hira_ha);
			put("2_1_1_212" , R.drawable.theme04_keyboard_10key_hira_ma);
			put("2_1_1_213" , R.drawable.theme04_keyboard_10key_hira_ya);
			put("2_1_1_214" , R.drawable.theme04_keyboard_10key_hira_ra);
			put("2_1_1_215" , R.drawable.theme04_keyboard_10key_hira_wa);
			// 216 and 217 have entries only for variants 1 to 4. Variants 1 and 2 share hira_s and
			// hira_ten, and variants 3 and 4 share salpha_aa and salpha_sign03 further down.
			// "2_1_5_216" and "2_1_5_217" are absent, so variant 5 of either code returns null.
			put("2_1_1_216" , R.drawable.theme04_keyboard_10key_hira_s );
			put("2_1_2_216" , R.drawable.theme04_keyboard_10key_hira_s );
			put("2_1_1_217" , R.drawable.theme04_keyboard_10key_hira_ten);
			put("2_1_2_217" , R.drawable.theme04_keyboard_10key_hira_ten);
			// The kata entries for 206 to 215 follow the shared 216 and 217 entries. Where a put
			// appears in the source has no effect on lookups, because HashMap order is not tied to
			// insertion order.
			put("2_1_2_206" , R.drawable.theme04_keyboard_10key_kata_a);
			put("2_1_2_207" , R.drawable.theme04_keyboard_10key_kata_ka);
			put("2_1_2_208" , R.drawable.theme04_keyboard_10key_kata_sa);
			put("2_1_2_209" , R.drawable.theme04_keyboard_10key_kata_ta);
			put("2_1_2_210" , R.drawable.theme04_keyboard_10key_kata_na);
			put("2_1_2_211" , R.drawable.theme04_keyboard_10key_kata_ha);
			put("2_1_2_212" , R.drawable.theme04_keyboard_10key_kata_ma);
			put("2_1_2_213" , R.drawable.theme04_keyboard_10key_kata_ya);
			put("2_1_2_214" , R.drawable.theme04_keyboard_10key_kata_ra);
			put("2_1_2_215" , R.drawable.theme04_keyboard_10key_kata_wa);
			// For 206, variants 3 and 4 share salpha_sign01 instead of having separate salpha and
			// lalpha drawables as 207 to 214 do. 215, 216 and 217 below are shared between
			// variants 3 and 4 in the same way.
			put("2_1_3_206" , R.drawable.theme04_keyboard_10key_salpha_sign01);
			put("2_1_4_206" , R.drawable.theme04_keyboard_10key_salpha_sign01);
			put("2_1_3_207" , R.drawable.theme04_keyboard_10key_salpha_abc);
			put("2_1_3_208" , R.drawable.theme04_keyboard_10key_salpha_def);
			put("2_1_3_209" , R.drawable.theme04_keyboard_10key_salpha_ghi);
			put("2_1_3_210" , R.drawable.theme04_keyboard_10key_salpha_jkl);
			put("2_1_3_211" , R.drawable.theme04_keyboard_10key_salpha_mno);
			put("2_1_3_212" , R.drawable.theme04_keyboard_10key_salpha_pqrs);
			put("2_1_3_213" , R.drawable.theme04_keyboard_10key_salpha_tuv);
			put("2_1_3_214" , R.drawable.theme04_keyboard_10key_salpha_wxyz);
			put("2_1_4_207" , R.drawable.theme04_keyboard_10key_lalpha_abc);
			put("2_1_4_208" , R.drawable.theme04_keyboard_10key_lalpha_def);
			put("2_1_4_209" , R.drawable.theme04_keyboard_10key_lalpha_ghi);
			put("2_1_4_210" , R.drawable.theme04_keyboard_10key_lalpha_jkl);
			put("2_1_4_211" , R.drawable.theme04_keyboard_10key_lalpha_mno);
			put("2_1_4_212" , R.drawable.theme04_keyboard_10key_lalpha_pqrs);
			put("2_1_4_213" , R.drawable.theme04_keyboard_10key_lalpha_tuv);
			put("2_1_4_214" , R.drawable.theme04_keyboard_10key_lalpha_wxyz);
			put("2_1_3_216" , R.drawable.theme04_keyboard_10key_salpha_aa);
			put("2_1_4_216" , R.drawable.theme04_keyboard_10key_salpha_aa);
			put("2_1_3_215" , R.drawable.theme04_keyboard_10key_salpha_sign02);
			put("2_1_4_215" , R.drawable.theme04_keyboard_10key_salpha_sign02);
			put("2_1_3_217" , R.drawable.theme04_keyboard_10key_salpha_sign03);
			put("2_1_4_217" , R.drawable.theme04_keyboard_10key_salpha_sign03);
			// Variant 5 maps 206 to 214 onto num_1 through num_9: the digit is the offset from 206
			// plus one, so 209 gives 3 + 1, which is num_4. The exception is 215, which maps to
			// num_0, not num_10.
			put("2_1_5_206" , R.drawable.theme04_keyboard_10key_num_1);
			put("2_1_5_207" , R.drawable.theme04_keyboard_10key_num_2);
			put("2_1_5_208" , R.drawable.theme04_keyboard_10key_num_3);
			put("2_1_5_209" , R.drawable.theme04_keyboard_10key_num_4);
			put("2_1_5_210" , R.drawable.theme04_keyboard_10key_num_5);
			put("2_1_5_211" , R.drawable.theme04_keyboard_10key_num_6);
			put("2_1_5_212" , R.drawable.theme04_keyboard_10key_num_7);
			put("2_1_5_213" , R.drawable.theme04_keyboard_10key_num_8);
			put("2_1_5_214" , R.drawable.theme04_keyboard_10key_num_9);
			put("2_1_5_215" , R.drawable.theme04_keyboard_10key_num_0);
			put("2_1_5_42" , R.drawable.theme04_keyboard_10key_num_asterisk);	// *
			put("2_1_5_35" , R.drawable.theme04_keyboard_10key_num_sharp);		// #
			// 43, 45, 46, 58 and 47 reuse drawables named qwerty_num. Section 2_2 binds the same
			// ids to these codes under variant 5, so the two sections show identical images for
			// them.
			put("2_1_5_43" , R.drawable.theme04_keyboard_qwerty_num_plus);
			put("2_1_5_45" , R.drawable.theme04_keyboard_qwerty_num_hyphen);
			put("2_1_5_46" , R.drawable.theme04_keyboard_qwerty_num_period);
			put("2_1_5_58" , R.drawable.theme04_keyboard_qwerty_num_colon);
			put("2_1_5_47" , R.drawable.theme04_keyboard_qwerty_num_rslash);
			// Variant 5 of section 2_1 also holds date_icon drawables. -320 and -321 are negative
			// codes, while 44 and 59 are plain codes that section 2_2 maps elsewhere, so
			// "2_1_5_44" gives date_icon_pause but "2_2_5_44" gives num_comma.
			put("2_1_5_-320" , R.drawable.theme04_date_icon_am);
			put("2_1_5_-321" , R.drawable.theme04_date_icon_pm);
			put("2_1_5_44" , R.drawable.theme04_date_icon_pause);
			put("2_1_5_59" , R.drawable.theme04_date_icon_wait);

			// QWERTYキーボード
			put("2_2_1_-133", R.drawable.theme04_keyboard_10key_icon_10key);
			put("2_2_2_-133", R.drawable.theme04_keyboard_10key_icon_10key);
			put("2_2_3_-133", R.drawable.theme04_keyboard_10key_icon_10key);
			put("2_2_4_-133", R.drawable.theme04_keyboard_10key_icon_10key);
			put("2_2_5_-133", R.drawable.theme04_keyboard_10key_icon_10key);
			put("2_2_1_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_2_2_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_2_3_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_2_4_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_2_5_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			// -1 appears only for variants 3 and 4, here and in section 2_4, and both times maps
			// to qwerty_salpha_aa. Variants 1, 2 and 5 have no -1 entry.
			put("2_2_3_-1"  , R.drawable.theme04_keyboard_qwerty_salpha_aa);
			put("2_2_4_-1"  , R.drawable.theme04_keyboard_qwerty_salpha_aa);
			put("2_2_1_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_2_2_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_2_3_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_2_4_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_2_5_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_2_1_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_2_2_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_2_3_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_2_4_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_2_5_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_2_1_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_2_2_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_2_3_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_2_4_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_2_5_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_2_1_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_2_2_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_2_3_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_2_4_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_2_5_-130", R.drawable.theme04_keyboard_10key_icon_space);
			// QWERTY back is keyed by -5, not the -50 of section 2_1, yet points at the same
			// icon_back drawable.
			put("2_2_1_-5"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_2_2_-5"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_2_3_-5"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_2_4_-5"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_2_5_-5"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_2_1_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_2_2_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_2_3_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_2_4_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_2_5_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_2_1_-233" , R.drawable.theme04_keyboard_10key_icon_change2);
			put("2_2_1_-234" , R.drawable.theme04_keyboard_10key_icon_kana);
			// salpha letter drawables exist only for variant 3. Each letter code gets an salpha
			// image here and an lalpha image for variants 1, 2 and 4 below. Variant 5 has no
			// letter entries, so "2_2_5_81" returns null.
			put("2_2_3_81" , R.drawable.theme04_keyboard_qwerty_salpha_q);
			put("2_2_3_87" , R.drawable.theme04_keyboard_qwerty_salpha_w);
			put("2_2_3_69" , R.drawable.theme04_keyboard_qwerty_salpha_e);
			put("2_2_3_82" , R.drawable.theme04_keyboard_qwerty_salpha_r);
			put("2_2_3_84" , R.drawable.theme04_keyboard_qwerty_salpha_t);
			put("2_2_3_89" , R.drawable.theme04_keyboard_qwerty_salpha_y);
			put("2_2_3_85" , R.drawable.theme04_keyboard_qwerty_salpha_u);
			put("2_2_3_73" , R.drawable.theme04_keyboard_qwerty_salpha_i);
			put("2_2_3_79" , R.drawable.theme04_keyboard_qwerty_salpha_o);
			put("2_2_3_80" , R.drawable.theme04_keyboard_qwerty_salpha_p);

			// Starting from the run above, blank lines split the letter entries into groups of
			// ten, nine and seven codes. The grouping is visual only and does not change the map.
			put("2_2_3_65" , R.drawable.theme04_keyboard_qwerty_salpha_a);
			put("2_2_3_83" , R.drawable.theme04_keyboard_qwerty_salpha_s);
			put("2_2_3_68" , R.drawable.theme04_keyboard_qwerty_salpha_d);
			put("2_2_3_70" , R.drawable.theme04_keyboard_qwerty_salpha_f);
			put("2_2_3_71" , R.drawable.theme04_keyboard_qwerty_salpha_g);
			put("2_2_3_72" , R.drawable.theme04_keyboard_qwerty_salpha_h);
			put("2_2_3_74" , R.drawable.theme04_keyboard_qwerty_salpha_j);
			put("2_2_3_75" , R.drawable.theme04_keyboard_qwerty_salpha_k);
			put("2_2_3_76" , R.drawable.theme04_keyboard_qwerty_salpha_l);
			// Hyphen 45 uses salpha_hyphen for all of variants 1 to 4, unlike the letters, where
			// variant 3 differs from the rest. Variant 5 maps 45 to num_hyphen further down.
			put("2_2_1_45" , R.drawable.theme04_keyboard_qwerty_salpha_hyphen);
			put("2_2_2_45" , R.drawable.theme04_keyboard_qwerty_salpha_hyphen);
			put("2_2_3_45" , R.drawable.theme04_keyboard_qwerty_salpha_hyphen);
			put("2_2_4_45" , R.drawable.theme04_keyboard_qwerty_salpha_hyphen);

			put("2_2_3_90" , R.drawable.theme04_keyboard_qwerty_salpha_z);
			put("2_2_3_88" , R.drawable.theme04_keyboard_qwerty_salpha_x);
			put("2_2_3_67" , R.drawable.theme04_keyboard_qwerty_salpha_c);
			put("2_2_3_86" , R.drawable.theme04_keyboard_qwerty_salpha_v);
			put("2_2_3_66" , R.drawable.theme04_keyboard_qwerty_salpha_b);
			put("2_2_3_78" , R.drawable.theme04_keyboard_qwerty_salpha_n);
			put("2_2_3_77" , R.drawable.theme04_keyboard_qwerty_salpha_m);

			// Each lalpha letter is listed three times, for variants 1, 2 and 4. Together with the
			// variant 3 entries above, every letter code has entries for variants 1 to 4. For 81,
			// variants 1, 2 and 4 give lalpha_q and variant 3 gives salpha_q.
			put("2_2_1_81" , R.drawable.theme04_keyboard_qwerty_lalpha_q);
			put("2_2_2_81" , R.drawable.theme04_keyboard_qwerty_lalpha_q);
			put("2_2_4_81" , R.drawable.theme04_keyboard_qwerty_lalpha_q);
			put("2_2_1_87" , R.drawable.theme04_keyboard_qwerty_lalpha_w);
			put("2_2_2_87" , R.drawable.theme04_keyboard_qwerty_lalpha_w);
			put("2_2_4_87" , R.drawable.theme04_keyboard_qwerty_lalpha_w);
			put("2_2_1_69" , R.drawable.theme04_keyboard_qwerty_lalpha_e);
			put("2_2_2_69" , R.drawable.theme04_keyboard_qwerty_lalpha_e);
			put("2_2_4_69" , R.drawable.theme04_keyboard_qwerty_lalpha_e);
			put("2_2_1_82" , R.drawable.theme04_keyboard_qwerty_lalpha_r);
			put("2_2_2_82" , R.drawable.theme04_keyboard_qwerty_lalpha_r);
			put("2_2_4_82" , R.drawable.theme04_keyboard_qwerty_lalpha_r);
			put("2_2_1_84" , R.drawable.theme04_keyboard_qwerty_lalpha_t);
			put("2_2_2_84" , R.drawable.theme04_keyboard_qwerty_lalpha_t);
			put("2_2_4_84" , R.drawable.theme04_keyboard_qwerty_lalpha_t);
			put("2_2_1_89" , R.drawable.theme04_keyboard_qwerty_lalpha_y);
			put("2_2_2_89" , R.drawable.theme04_keyboard_qwerty_lalpha_y);
			put("2_2_4_89" , R.drawable.theme04_keyboard_qwerty_lalpha_y);
			put("2_2_1_85" , R.drawable.theme04_keyboard_qwerty_lalpha_u);
			put("2_2_2_85" , R.drawable.theme04_keyboard_qwerty_lalpha_u);
			put("2_2_4_85" , R.drawable.theme04_keyboard_qwerty_lalpha_u);
			put("2_2_1_73" , R.drawable.theme04_keyboard_qwerty_lalpha_i);
			put("2_2_2_73" , R.drawable.theme04_keyboard_qwerty_lalpha_i);
			put("2_2_4_73" , R.drawable.theme04_keyboard_qwerty_lalpha_i);
			put("2_2_1_79" , R.drawable.theme04_keyboard_qwerty_lalpha_o);
			put("2_2_2_79" , R.drawable.theme04_keyboard_qwerty_lalpha_o);
			put("2_2_4_79" , R.drawable.theme04_keyboard_qwerty_lalpha_o);
			put("2_2_1_80" , R.drawable.theme04_keyboard_qwerty_lalpha_p);
			put("2_2_2_80" , R.drawable.theme04_keyboard_qwerty_lalpha_p);
			put("2_2_4_80" , R.drawable.theme04_keyboard_qwerty_lalpha_p);

			put("2_2_1_65" , R.drawable.theme04_keyboard_qwerty_lalpha_a);
			put("2_2_2_65" , R.drawable.theme04_keyboard_qwerty_lalpha_a);
			put("2_2_4_65" , R.drawable.theme04_keyboard_qwerty_lalpha_a);
			put("2_2_1_83" , R.drawable.theme04_keyboard_qwerty_lalpha_s);
			put("2_2_2_83" , R.drawable.theme04_keyboard_qwerty_lalpha_s);
			put("2_2_4_83" , R.drawable.theme04_keyboard_qwerty_lalpha_s);
			put("2_2_1_68" , R.drawable.theme04_keyboard_qwerty_lalpha_d);
			put("2_2_2_68" , R.drawable.theme04_keyboard_qwerty_lalpha_d);
			put("2_2_4_68" , R.drawable.theme04_keyboard_qwerty_lalpha_d);
			put("2_2_1_70" , R.drawable.theme04_keyboard_qwerty_lalpha_f);
			put("2_2_2_70" , R.drawable.theme04_keyboard_qwerty_lalpha_f);
			put("2_2_4_70" , R.drawable.theme04_keyboard_qwerty_lalpha_f);
			put("2_2_1_71" , R.drawable.theme04_keyboard_qwerty_lalpha_g);
			put("2_2_2_71" , R.drawable.theme04_keyboard_qwerty_lalpha_g);
			put("2_2_4_71" , R.drawable.theme04_keyboard_qwerty_lalpha_g);
			put("2_2_1_72" , R.drawable.theme04_keyboard_qwerty_lalpha_h);
			put("2_2_2_72" , R.drawable.theme04_keyboard_qwerty_lalpha_h);
			put("2_2_4_72" , R.drawable.theme04_keyboard_qwerty_lalpha_h);
			put("2_2_1_74" , R.drawable.theme04_keyboard_qwerty_lalpha_j);
			put("2_2_2_74" , R.drawable.theme04_keyboard_qwerty_lalpha_j);
			put("2_2_4_74" , R.drawable.theme04_keyboard_qwerty_lalpha_j);
			put("2_2_1_75" , R.drawable.theme04_keyboard_qwerty_lalpha_k);
			put("2_2_2_75" , R.drawable.theme04_keyboard_qwerty_lalpha_k);
			put("2_2_4_75" , R.drawable.theme04_keyboard_qwerty_lalpha_k);
			put("2_2_1_76" , R.drawable.theme04_keyboard_qwerty_lalpha_l);
			put("2_2_2_76" , R.drawable.theme04_keyboard_qwerty_lalpha_l);
			put("2_2_4_76" , R.drawable.theme04_keyboard_qwerty_lalpha_l);

			put("2_2_1_90" , R.drawable.theme04_keyboard_qwerty_lalpha_z);
			put("2_2_2_90" , R.drawable.theme04_keyboard_qwerty_lalpha_z);
			put("2_2_4_90" , R.drawable.theme04_keyboard_qwerty_lalpha_z);
			put("2_2_1_88" , R.drawable.theme04_keyboard_qwerty_lalpha_x);
			put("2_2_2_88" , R.drawable.theme04_keyboard_qwerty_lalpha_x);
			put("2_2_4_88" , R.drawable.theme04_keyboard_qwerty_lalpha_x);
			put("2_2_1_67" , R.drawable.theme04_keyboard_qwerty_lalpha_c);
			put("2_2_2_67" , R.drawable.theme04_keyboard_qwerty_lalpha_c);
			put("2_2_4_67" , R.drawable.theme04_keyboard_qwerty_lalpha_c);
			put("2_2_1_86" , R.drawable.theme04_keyboard_qwerty_lalpha_v);
			put("2_2_2_86" , R.drawable.theme04_keyboard_qwerty_lalpha_v);
			put("2_2_4_86" , R.drawable.theme04_keyboard_qwerty_lalpha_v);
			put("2_2_1_66" , R.drawable.theme04_keyboard_qwerty_lalpha_b);
			put("2_2_2_66" , R.drawable.theme04_keyboard_qwerty_lalpha_b);
			put("2_2_4_66" , R.drawable.theme04_keyboard_qwerty_lalpha_b);
			put("2_2_1_78" , R.drawable.theme04_keyboard_qwerty_lalpha_n);
			put("2_2_2_78" , R.drawable.theme04_keyboard_qwerty_lalpha_n);
			put("2_2_4_78" , R.drawable.theme04_keyboard_qwerty_lalpha_n);
			put("2_2_1_77" , R.drawable.theme04_keyboard_qwerty_lalpha_m);
			put("2_2_2_77" , R.drawable.theme04_keyboard_qwerty_lalpha_m);
			put("2_2_4_77" , R.drawable.theme04_keyboard_qwerty_lalpha_m);

			// Comma 44 and period 46 split three ways: hira drawables for variants 1 and 2, salpha
			// for 3 and 4, and num_comma and num_period for 5 at the end of this block.
			put("2_2_1_44" , R.drawable.theme04_keyboard_qwerty_hira_comma);
			put("2_2_2_44" , R.drawable.theme04_keyboard_qwerty_hira_comma);
			put("2_2_1_46" , R.drawable.theme04_keyboard_qwerty_hira_period);
			put("2_2_2_46" , R.drawable.theme04_keyboard_qwerty_hira_period);
			put("2_2_3_44" , R.drawable.theme04_keyboard_qwerty_salpha_comma);
			put("2_2_4_44" , R.drawable.theme04_keyboard_qwerty_salpha_comma);
			put("2_2_3_46" , R.drawable.theme04_keyboard_qwerty_salpha_period);
			put("2_2_4_46" , R.drawable.theme04_keyboard_qwerty_salpha_period);
			// Digit images here are keyed by 49 to 57 and 48 and use qwerty_num drawables. Section
			// 2_1 reaches its own 10key_num images through 206 to 215 instead, so the same digit
			// image is found under different last segments in each section.
			put("2_2_5_49" , R.drawable.theme04_keyboard_qwerty_num_1);
			put("2_2_5_50" , R.drawable.theme04_keyboard_qwerty_num_2);
			put("2_2_5_51" , R.drawable.theme04_keyboard_qwerty_num_3);
			put("2_2_5_52" , R.drawable.theme04_keyboard_qwerty_num_4);
			put("2_2_5_53" , R.drawable.theme04_keyboard_qwerty_num_5);
			put("2_2_5_54" , R.drawable.theme04_keyboard_qwerty_num_6);
			put("2_2_5_55" , R.drawable.theme04_keyboard_qwerty_num_7);
			put("2_2_5_56" , R.drawable.theme04_keyboard_qwerty_num_8);
			put("2_2_5_57" , R.drawable.theme04_keyboard_qwerty_num_9);
			put("2_2_5_48" , R.drawable.theme04_keyboard_qwerty_num_0);
			put("2_2_5_64" , R.drawable.theme04_keyboard_qwerty_num_at);
			put("2_2_5_35" , R.drawable.theme04_keyboard_qwerty_num_sharp);		// #
			put("2_2_5_36" , R.drawable.theme04_keyboard_qwerty_num_dollar);
			put("2_2_5_37" , R.drawable.theme04_keyboard_qwerty_num_percent);
			put("2_2_5_38" , R.drawable.theme04_keyboard_qwerty_num_and);		// &
			put("2_2_5_42" , R.drawable.theme04_keyboard_qwerty_num_asterisk);	// *
			put("2_2_5_43" , R.drawable.theme04_keyboard_qwerty_num_plus);
			put("2_2_5_40" , R.drawable.theme04_keyboard_qwerty_num_parentheses_l);
			put("2_2_5_41" , R.drawable.theme04_keyboard_qwerty_num_parentheses_r);
			put("2_2_5_33" , R.drawable.theme04_keyboard_qwerty_num_mark01);		// !
			put("2_2_5_34" , R.drawable.theme04_keyboard_qwerty_num_quotation);
			put("2_2_5_39" , R.drawable.theme04_keyboard_qwerty_num_apostrophe);
			put("2_2_5_58" , R.drawable.theme04_keyboard_qwerty_num_colon);
			put("2_2_5_59" , R.drawable.theme04_keyboard_qwerty_num_scolon);
			put("2_2_5_47" , R.drawable.theme04_keyboard_qwerty_num_rslash);
			put("2_2_5_63" , R.drawable.theme04_keyboard_qwerty_num_mark02);		// ？
			// These three entries close variant 5 for 45, 44 and 46, completing keys whose
			// variants 1 to 4 are listed further up.
			put("2_2_5_45" , R.drawable.theme04_keyboard_qwerty_num_hyphen);
			put("2_2_5_44" , R.drawable.theme04_keyboard_qwerty_num_comma);
			put("2_2_5_46" , R.drawable.theme04_keyboard_qwerty_num_period);

			// 日付・時刻
			put("2_3_1_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_3_2_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_3_3_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_3_5_-136", R.drawable.theme04_keyboard_10key_icon_cursor);
			// Section 2_3 has no variant 4 entries at all. Each run in it lists variants 1, 2, 3
			// and 5, so any lookup of the form "2_3_4_..." returns null.
			put("2_3_1_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_3_2_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_3_3_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_3_5_-10" , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_3_1_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_3_2_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_3_3_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_3_5_-100", R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_3_1_-145", R.drawable.theme04_keyboard_10key_icon_back);
			put("2_3_2_-145", R.drawable.theme04_keyboard_10key_icon_back);
			put("2_3_3_-145", R.drawable.theme04_keyboard_10key_icon_back);
			put("2_3_5_-145", R.drawable.theme04_keyboard_10key_icon_back);
			put("2_3_1_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_3_2_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_3_3_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_3_5_-11" , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_3_1_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_3_2_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_3_3_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_3_5_-130", R.drawable.theme04_keyboard_10key_icon_space);
			put("2_3_1_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_3_2_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_3_3_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_3_5_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_3_1_-233" , R.drawable.theme04_keyboard_10key_icon_change2);
			put("2_3_1_-234" , R.drawable.theme04_keyboard_10key_icon_kana);

			// パレットキーボード
			put("2_4_1_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_4_2_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_4_3_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_4_4_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_4_5_-100" , R.drawable.theme04_keyboard_10key_icon_menu);
			put("2_4_1_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_4_2_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_4_3_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_4_4_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			put("2_4_5_-136" , R.drawable.theme04_keyboard_10key_icon_cursor);
			// -247 exists only for variants 1 and 2 and points at palette_icon_smoji, the drawable
			// mCommonImage also stores under "123". Together with -1 below, which covers only
			// variants 3 and 4, the variants split between the two codes, and variant 5 has
			// neither.
			put("2_4_1_-247" , R.drawable.theme04_palette_icon_smoji);
			put("2_4_2_-247" , R.drawable.theme04_palette_icon_smoji);
			put("2_4_3_-1"   , R.drawable.theme04_keyboard_qwerty_salpha_aa);
			put("2_4_4_-1"   , R.drawable.theme04_keyboard_qwerty_salpha_aa);
			put("2_4_1_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_4_2_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_4_3_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_4_4_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_4_5_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_4_1_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_4_2_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_4_3_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_4_4_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_4_5_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_4_1_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_4_2_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_4_3_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_4_4_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_4_5_-130" , R.drawable.theme04_keyboard_10key_icon_space);
			put("2_4_1_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_4_2_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_4_3_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_4_4_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_4_5_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_4_1_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_4_2_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_4_3_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_4_4_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_4_5_-4" , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_4_1_-233" , R.drawable.theme04_keyboard_10key_icon_change2);
			put("2_4_1_-234" , R.drawable.theme04_keyboard_10key_icon_kana);

			// 文字切替
			put("2_5_1_-200" , R.drawable.theme04_charsw_icon_hira_xml);
			// In this section each of -200, -201, -204, -208 and -219 maps to its own charsw_icon
			// drawable. Section 1_5 maps the same five codes to one shared charsw_normalkey_xml,
			// so a key's image depends on both the section and the code.
			put("2_5_2_-200" , R.drawable.theme04_charsw_icon_hira_xml);
			put("2_5_3_-200" , R.drawable.theme04_charsw_icon_hira_xml);
			put("2_5_4_-200" , R.drawable.theme04_charsw_icon_hira_xml);
			put("2_5_5_-200" , R.drawable.theme04_charsw_icon_hira_xml);
			put("2_5_1_-201" , R.drawable.theme04_charsw_icon_kata_xml);
			put("2_5_2_-201" , R.drawable.theme04_charsw_icon_kata_xml);
			put("2_5_3_-201" , R.drawable.theme04_charsw_icon_kata_xml);
			put("2_5_4_-201" , R.drawable.theme04_charsw_icon_kata_xml);
			put("2_5_5_-201" , R.drawable.theme04_charsw_icon_kata_xml);
			put("2_5_1_-204" , R.drawable.theme04_charsw_icon_alpha_xml);
			put("2_5_2_-204" , R.drawable.theme04_charsw_icon_alpha_xml);
			put("2_5_3_-204" , R.drawable.theme04_charsw_icon_alpha_xml);
			put("2_5_4_-204" , R.drawable.theme04_charsw_icon_alpha_xml);
			put("2_5_5_-204" , R.drawable.theme04_charsw_icon_alpha_xml);
			put("2_5_1_-208" , R.drawable.theme04_charsw_icon_num_xml);
			put("2_5_2_-208" , R.drawable.theme04_charsw_icon_num_xml);
			put("2_5_3_-208" , R.drawable.theme04_charsw_icon_num_xml);
			put("2_5_4_-208" , R.drawable.theme04_charsw_icon_num_xml);
			put("2_5_5_-208" , R.drawable.theme04_charsw_icon_num_xml);
			put("2_5_1_-219" , R.drawable.theme04_charsw_icon_palette_xml);
			put("2_5_2_-219" , R.drawable.theme04_charsw_icon_palette_xml);
			put("2_5_3_-219" , R.drawable.theme04_charsw_icon_palette_xml);
			put("2_5_4_-219" , R.drawable.theme04_charsw_icon_palette_xml);
			put("2_5_5_-219" , R.drawable.theme04_charsw_icon_palette_xml);
			// -242 uses cursor_icon_close, the same drawable as mCommonImage "79". Section 2_6
			// binds a different close drawable, palette_icon_close, under -230.
			put("2_5_1_-242" , R.drawable.theme04_cursor_icon_close);
			put("2_5_2_-242" , R.drawable.theme04_cursor_icon_close);
			put("2_5_3_-242" , R.drawable.theme04_cursor_icon_close);
			put("2_5_4_-242" , R.drawable.theme04_cursor_icon_close);
			put("2_5_5_-242" , R.drawable.theme04_cursor_icon_close);
			put("2_5_1_-330" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_5_2_-330" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_5_3_-330" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_5_4_-330" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_5_5_-330" , R.drawable.theme04_keyboard_10key_icon_qwerty);
			put("2_5_1_-340" , R.drawable.theme00_blank);
			put("2_5_2_-340" , R.drawable.theme00_blank);
			put("2_5_3_-340" , R.drawable.theme00_blank);
			put("2_5_4_-340" , R.drawable.theme00_blank);
			put("2_5_5_-340" , R.drawable.theme00_blank);

			// パレットカテゴリ
			put("2_6_1_-230" , R.drawable.theme04_palette_icon_close);
			put("2_6_2_-230" , R.drawable.theme04_palette_icon_close);
			put("2_6_3_-230" , R.drawable.theme04_palette_icon_close);
			put("2_6_4_-230" , R.drawable.theme04_palette_icon_close);
			put("2_6_5_-230" , R.drawable.theme04_palette_icon_close);

			// Section 2_6 holds only -230, -10, -11, -50 and -4, each for variants 1 to 5. It has
			// no menu, cursor or space entries, so those lookups return null here.
			put("2_6_1_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_6_2_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_6_3_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_6_4_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_6_5_-10"  , R.drawable.theme04_keyboard_10key_icon_left);
			put("2_6_1_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_6_2_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_6_3_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_6_4_-11"  , R.drawable.theme04_keyboard_10key_icon_right);
			put("2_6_5_-11"  , R.drawable.theme04_keyboard_10key_icon_right);

			put("2_6_1_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_6_2_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_6_3_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_6_4_-50"  , R.drawable.theme04_keyboard_10key_icon_back);
			put("2_6_5_-50"  , R.drawable.theme04_keyboard_10key_icon_back);

			put("2_6_1_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_6_2_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_6_3_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_6_4_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
			put("2_6_5_-4"   , R.drawable.theme04_keyboard_10key_icon_enter);
		}};

		// Built the same way as mKeyImage, but each key is a single decimal string. Because get
		// takes Object, get(1) with an int compiles, but it boxes to an Integer that never equals
		// the String "1" and so returns null; callers must pass the String form. Each double-brace
		// map is an anonymous HashMap subclass created inside this constructor, so it holds a
		// reference to this ThemeImage04 instance.
		mCommonImage = new HashMap<String, Integer>() {{
			// キーボード
			put("1"  , R.drawable.theme04_keyboard_normalkey_xml);
			put("2"  , R.drawable.theme04_cursor_dkey);
			put("3"  , R.drawable.theme04_palette_funckey_cat_xml);
			put("4"  , R.drawable.theme04_palette_funckey_type_xml);
			put("5"  , R.drawable.theme04_charsw_normalkey_xml);
			put("6"  , R.drawable.theme04_keyboard_funckey_xml);
			// From "6" on, the first thirteen keys alternate. Odd keys "7" to "13" use
			// keyboard_normalkey_xml, as "1" does, and even keys "6" to "12" use
			// keyboard_funckey_xml. These are the same two ids assigned to the default fields at
			// the end of the constructor.
			put("7"  , R.drawable.theme04_keyboard_normalkey_xml);
			put("8"  , R.drawable.theme04_keyboard_funckey_xml);
			put("9"  , R.drawable.theme04_keyboard_normalkey_xml);
			put("10" , R.drawable.theme04_keyboard_funckey_xml);
			put("11" , R.drawable.theme04_keyboard_normalkey_xml);
			put("12" , R.drawable.theme04_keyboard_funckey_xml);
			put("13" , R.drawable.theme04_keyboard_normalkey_xml);
			// Keys "14" to "17" all share keyboard_bg. Each is still a separate entry, so removing
			// one leaves the others working while that key returns null.
			put("14" , R.drawable.theme04_keyboard_bg);
			put("15" , R.drawable.theme04_keyboard_bg);
			put("16" , R.drawable.theme04_keyboard_bg);
			put("17" , R.drawable.theme04_keyboard_bg);
			put("18" , R.drawable.theme04_charsw_bg);
			put("19" , R.drawable.theme04_palette_bg_pallet);
			put("20" , R.drawable.theme04_palette_bg_cand);
			put("21" , R.drawable.theme04_candidate_normalkey_xml);
			put("22" , R.drawable.theme04_palette_bg_cat);
			put("23" , R.drawable.theme04_palette_bg_type);
			// "24" repeats the palette_bg_cand id already stored under "20".
			put("24" , R.drawable.theme04_palette_bg_cand);
			put("25" , R.drawable.theme04_palette_normalkey_cand_xml);
			put("26" , R.drawable.theme04_cursor_bg);
			put("27" , R.drawable.theme04_keyboard_tegaki);
			put("28" , R.drawable.theme04_keyboard_tegaki_long);

			// キーポップアップ（オレンジ）
			put("29" , R.drawable.theme00_popup_orange_flickpopup);
			put("30" , R.drawable.theme00_popup_orange_flickpopup_up);
			put("31" , R.drawable.theme00_popup_orange_flickpopup_dwn);
			put("32" , R.drawable.theme00_popup_orange_flickpopup_r);
			put("33" , R.drawable.theme00_popup_orange_flickpopup_l);
			// Like "29" to "33" above, "34" and "35" point at theme00 orange drawables rather than
			// theme04 ones. "126" at the end of the map does the same.
			put("34" , R.drawable.theme00_popup_orange_normal);
			put("35" , R.drawable.theme00_mashup_bg_orange);

			// パレット
			put("36" , R.drawable.theme04_palette_icon_history_xml);
			put("37" , R.drawable.theme04_palette_icon_emoji_t_xml);
			put("38" , R.drawable.theme04_palette_icon_kaomoji_t_xml);
			put("39" , R.drawable.theme04_palette_icon_sign_t_xml);
			put("40" , R.drawable.theme04_palette_icon_ddemoji_t_xml);
			put("41" , R.drawable.theme04_palette_icon_d_xml);
			put("42" , R.drawable.theme04_palette_icon_common_xml);
			put("43" , R.drawable.theme04_palette_icon_face_xml);
			put("44" , R.drawable.theme04_palette_icon_emotion_xml);
			put("45" , R.drawable.theme04_palette_icon_animal_xml);
			put("46" , R.drawable.theme04_palette_icon_food_xml);
			put("47" , R.drawable.theme04_palette_icon_weather_xml);
			put("48" , R.drawable.theme04_palette_icon_hobby_xml);
			put("49" , R.drawable.theme04_palette_icon_ride_xml);
			put("50" , R.drawable.theme04_palette_icon_tool_xml);
			put("51" , R.drawable.theme04_palette_icon_sign_e_xml);
			// Keys "52" to "60" repeat, in the same order, the nine drawables of "43" to "51",
			// from face_xml to sign_e_xml. Changing one of these images means editing both keys.
			put("52" , R.drawable.theme04_palette_icon_face_xml);
			put("53" , R.drawable.theme04_palette_icon_emotion_xml);
			put("54" , R.drawable.theme04_palette_icon_animal_xml);
			put("55" , R.drawable.theme04_palette_icon_food_xml);
			put("56" , R.drawable.theme04_palette_icon_weather_xml);
			put("57" , R.drawable.theme04_palette_icon_hobby_xml);
			put("58" , R.drawable.theme04_palette_icon_ride_xml);
			put("59" , R.drawable.theme04_palette_icon_tool_xml);
			put("60" , R.drawable.theme04_palette_icon_sign_e_xml);
			// Keys "61" to "74" mostly use other suffixes than the _t icons under "37" to "40":
			// "62" takes emoji_h_xml where "37" takes emoji_t_xml. "73" below repeats the id of
			// "62".
			put("61" , R.drawable.theme04_palette_icon_all_xml);
			put("62" , R.drawable.theme04_palette_icon_emoji_h_xml);
			put("63" , R.drawable.theme04_palette_icon_kaomoji_h_xml);
			put("64" , R.drawable.theme04_palette_icon_sign_h_xml);
			put("65" , R.drawable.theme04_palette_icon_d_h_xml);
			put("66" , R.drawable.theme04_palette_icon_happy_xml);
			put("67" , R.drawable.theme04_palette_icon_sad_h_xml);
			put("68" , R.drawable.theme04_palette_icon_surprise_xml);
			put("69" , R.drawable.theme04_palette_icon_greeting_xml);
			put("70" , R.drawable.theme04_palette_icon_another_xml);
			put("71" , R.drawable.theme04_palette_icon_half_xml);
			put("72" , R.drawable.theme04_palette_icon_full_xml);
			put("73" , R.drawable.theme04_palette_icon_emoji_h_xml);
			put("74" , R.drawable.theme04_palette_icon_stamp_xml);

			// カーソル
			put("75" , R.drawable.theme04_cursor_icon_up);
			put("76" , R.drawable.theme04_cursor_icon_down);
			put("77" , R.drawable.theme04_keyboard_10key_icon_right);
			// "77" and "78" reuse the ten-key right and left icons, and "80" and "81" reuse
			// icon_back and icon_space. The cursor group therefore shares ids with mKeyImage
			// entries such as "2_1_1_-11" and "2_1_1_-130".
			put("78" , R.drawable.theme04_keyboard_10key_icon_left);
			put("79" , R.drawable.theme04_cursor_icon_close);
			put("80" , R.drawable.theme04_keyboard_10key_icon_back);
			put("81" , R.drawable.theme04_keyboard_10key_icon_space);
			put("82" , R.drawable.theme04_cursor_icon_field);
			put("83" , R.drawable.theme04_cursor_icon_deselection);
			put("84" , R.drawable.theme04_cursor_icon_allselect);
			put("85" , R.drawable.theme04_cursor_icon_copy);
			put("86" , R.drawable.theme04_cursor_icon_cut);
			put("87" , R.drawable.theme04_cursor_icon_paste);

			// デフォルト
			put("88"  , R.drawable.theme04_keyboard_10key_icon_enter);
			// "88" to "93" give enter, change, next, action, search and send. "94" to "97" follow
			// without a heading: change2_1touch, cursor_r, cursor_l and emjlight. In the three
			// groups below, the cursor pair instead sits at the end of each group of eight.
			put("89"  , R.drawable.theme04_keyboard_10key_icon_change);
			put("90"  , R.drawable.theme04_keyboard_10key_icon_next);
			put("91"  , R.drawable.theme04_keyboard_10key_icon_action);
			put("92"  , R.drawable.theme04_keyboard_10key_icon_search);
			put("93"  , R.drawable.theme04_keyboard_10key_icon_send);

			put("94"  , R.drawable.theme04_keyboard_10key_icon_change2_1touch);
			put("95"  , R.drawable.theme04_keyboard_10key_icon_cursor_r);
			put("96"  , R.drawable.theme04_keyboard_10key_icon_cursor_l);
			put("97"  , R.drawable.theme04_keyboard_10key_icon_emjlight);

			// QWERTYキーボード
			put("98" , R.drawable.theme04_keyboard_10key_icon_qwerty_voice);
			// The three groups of eight line up by offset: for k from 1 to 7, "98"+k, "106"+k and
			// "114"+k hold the same drawable. For example, k = 4 gives "102", "110" and "118", all
			// icon_search. Only the first key of each group differs.
			put("99" , R.drawable.theme04_keyboard_10key_icon_change);
			put("100", R.drawable.theme04_keyboard_10key_icon_next);
			put("101", R.drawable.theme04_keyboard_10key_icon_action);
			put("102", R.drawable.theme04_keyboard_10key_icon_search);
			put("103", R.drawable.theme04_keyboard_10key_icon_send);
			put("104", R.drawable.theme04_keyboard_10key_icon_cursor_r);
			put("105", R.drawable.theme04_keyboard_10key_icon_cursor_l);

			// 10キーキーボード
			put("106", R.drawable.theme04_keyboard_10key_icon_10key_voice);
			// "106" uses 10key_voice where "98" uses qwerty_voice. It is the only key in this
			// group whose drawable differs from its counterpart in the QWERTY group.
			put("107", R.drawable.theme04_keyboard_10key_icon_change);
			put("108", R.drawable.theme04_keyboard_10key_icon_next);
			put("109", R.drawable.theme04_keyboard_10key_icon_action);
			put("110", R.drawable.theme04_keyboard_10key_icon_search);
			put("111", R.drawable.theme04_keyboard_10key_icon_send);
			put("112", R.drawable.theme04_keyboard_10key_icon_cursor_r);
			put("113", R.drawable.theme04_keyboard_10key_icon_cursor_l);

			// 手書きキーボード
			put("114", R.drawable.theme04_keyboard_10key_icon_tegakikouho);
			// "114" leads with tegakikouho, and "115" to "121" repeat "107" to "113" one for one.
			put("115", R.drawable.theme04_keyboard_10key_icon_change);
			put("116", R.drawable.theme04_keyboard_10key_icon_next);
			put("117", R.drawable.theme04_keyboard_10key_icon_action);
			put("118", R.drawable.theme04_keyboard_10key_icon_search);
			put("119", R.drawable.theme04_keyboard_10key_icon_send);
			put("120", R.drawable.theme04_keyboard_10key_icon_cursor_r);
			put("121", R.drawable.theme04_keyboard_10key_icon_cursor_l);

			// "122" and "123" hold the palette lmoji and smoji ids. "123" is the same drawable
			// mKeyImage binds to "2_4_1_-247" and "2_4_2_-247".
			put("122", R.drawable.theme04_palette_icon_lmoji);
			put("123", R.drawable.theme04_palette_icon_smoji);

			// ボード展開
			put("124", R.drawable.theme04_candidate_icon_expansion);
			put("125", R.drawable.theme04_candidate_icon_reduce);
			
			// "126" is the last key. Every number from "1" to "126" is already used, so a new
			// common image would take "127"; reusing an existing key would overwrite its entry.
			put("126", R.drawable.theme00_mashup_icon_orange);
		}};
		
		// The same id as mCommonImage "1", "7", "9", "11" and "13". The field is declared in the
		// superclass, so the name must be written exactly as it is there for this assignment to
		// compile.
		mDefaltNomalKeyImageID = R.drawable.theme04_keyboard_normalkey_xml;
		// The same id as mCommonImage "6", "8", "10" and "12". Neither map reads these default
		// fields, so moving these assignments before or after the maps changes nothing.
		mDefaltFuncKeyImageID = R.drawable.theme04_keyboard_funckey_xml;
		// The hex literal 0xff160702 has its top bit set, so Java stores it as a negative int. It
		// needs no cast because an int hex literal may use all 32 bits.
		mTextColor = 0xff160702;
		// Like the other values here, an R.drawable id. Nothing in this class reads it back after
		// assignment.
		mThumbnail = R.drawable.theme04_thumbnail;
	}
}
