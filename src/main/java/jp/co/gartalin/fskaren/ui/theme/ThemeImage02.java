/*
 * Builds one complete theme by filling inherited fields in a single constructor, and declares no
 * other methods. The fields are drawable resource ids, a text color and a thumbnail. Two
 * string-keyed tables carry most of the data. mKeyImage maps four-part keys of the form "a_b_c_d"
 * to per-key images, and mCommonImage maps the plain decimal strings "1" to "126" to images for
 * shared screen parts. Both tables are anonymous HashMap subclasses whose instance initializers
 * run the put calls while the object is being constructed. The constructor only writes these
 * values and reads none of them back.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Subclass of AbstractThemeImage with no fields or methods of its own. Its whole effect is the
 * state its constructor leaves behind. Two instances built this way hold equal table contents but
 * separate map objects, because each construction runs the initializers again.
 */
public class ThemeImage02 extends AbstractThemeImage {

	/**
	 * Takes the service object only to pass it up, and the body never uses service directly. The
	 * superclass constructor runs before any assignment below, so it sees none of this theme's
	 * values. Every assignment here then overwrites whatever that constructor may have stored in
	 * the same fields.
	 */
	public ThemeImage02(FSIME service) {
		// Must stay the first statement, because Java requires an explicit super call to come
		// before the rest of the constructor body. The service reference is handed over unchanged.
		super(service);
		// The theme name is a literal held in code rather than resolved from a string resource, so
		// it is the same text whatever the device locale.
		mThemeName = "スタイリッシュ";
		// Set to the string "2", not an int. Comparisons against it need equals, because an equal
		// string built at runtime is not guaranteed to be the same object as this literal.
		mPackageName = "2";
		// Key table. Every key has four underscore-separated fields: the first is 1 or 2, the
		// second runs 1 to 6, the third runs 1 to 5, and the last is a signed decimal integer.
		// First-field-1 entries use funckey, 50key_odd, charsw_normalkey or blank resources, while
		// first-field-2 entries use per-character and icon resources. Each R.drawable int is
		// autoboxed to Integer by put. A lookup must rebuild the exact text, so "2_1_3_207" and
		// "2_1_3_0207" are different keys, and an absent key gives null from HashMap.get.
		mKeyImage =  new HashMap<String, Integer>() {
			{
				// Rows 1_1 and 1_2 list only the code -102, once for each third field from 1 to 5.
				// The five copies are needed because the third field is part of the key string and
				// HashMap has no wildcard matching. Dropping "1_2_4_-102", for example, would
				// leave only that one combination unmapped while its neighbours still resolve.
				put("1_1_1_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_1_2_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_1_3_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_1_4_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_1_5_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_2_1_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_2_2_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_2_3_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_2_4_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_2_5_-102"	, R.drawable.theme02_keyboard_funckey	);
				// Row 1_3 is the only row that carries code -255. Here -255 and -102 share the
				// funckey drawable, so both codes get the same background for all five third-field
				// values.
				put("1_3_1_-255"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_2_-255"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_3_-255"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_4_-255"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_5_-255"	, R.drawable.theme02_keyboard_funckey	);
				// Repeats the -102 pattern of rows 1_1 and 1_2, which brings row 1_3 to ten
				// entries: two codes times five third-field values.
				put("1_3_1_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_2_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_3_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_4_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_3_5_-102"	, R.drawable.theme02_keyboard_funckey	);
				// Row 1_4 gives the 50key_odd drawable to 25 distinct codes, each repeated for
				// third fields 1 to 5. That makes 125 entries from here through the 12371 group.
				// The codes are not in numeric order, and blank lines split them into groups of 5,
				// 15 and 5. The grouping has no effect on the map, since HashMap keeps no
				// insertion order. Apart from -102, codes outside this set have no row 1_4 entry.
				put("1_4_1_12431"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12431"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12431"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12431"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12431"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12420"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12420"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12420"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12420"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12420"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12399"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12399"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12399"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12399"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12399"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12383"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12383"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12383"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12383"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12383"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12363"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12363"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12363"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12363"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12363"	, R.drawable.theme02_keyboard_50key_odd_xml	);

				// Middle group of the row 1_4 run: fifteen codes, from 12434 through 12369 in
				// listed order, with five entries each. A code added to this set needs all five
				// third-field variants; otherwise whether it gets an image depends on the current
				// third field.
				put("1_4_1_12434"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12434"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12434"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12434"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12434"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12422"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12422"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12422"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12422"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12422"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12402"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12402"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12402"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12402"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12402"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12385"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12385"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12385"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12385"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12385"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12365"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12365"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12365"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12365"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12365"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12435"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12435"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12435"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12435"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12435"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12424"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12424"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12424"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12424"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12424"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12405"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12405"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12405"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12405"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12405"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12388"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12388"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12388"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12388"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12388"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12367"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12367"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12367"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12367"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12367"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12443"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12443"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12443"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12443"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12443"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_65311"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_65311"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_65311"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_65311"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_65311"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12408"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12408"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12408"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12408"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12408"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12390"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12390"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12390"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12390"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12390"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12369"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12369"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12369"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12369"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12369"	, R.drawable.theme02_keyboard_50key_odd_xml	);


				// Final group of five codes for row 1_4. Two codes in the full set, 65311 and
				// 65281, lie far from the rest numerically. This shows the set is an explicit
				// list, not a numeric range, so a bounds check could not stand in for it.
				put("1_4_1_12444"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12444"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12444"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12444"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12444"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_65281"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_65281"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_65281"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_65281"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_65281"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12411"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12411"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12411"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12411"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12411"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12392"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12392"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12392"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12392"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12392"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_1_12371"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_2_12371"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_3_12371"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_4_12371"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				put("1_4_5_12371"	, R.drawable.theme02_keyboard_50key_odd_xml	);
				// Row 1_4 also maps -102 to funckey, so the listed codes and -102 get different
				// backgrounds in this row. For example, "1_4_3_12431" resolves to 50key_odd while
				// "1_4_3_-102" resolves to funckey.
				put("1_4_1_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_4_2_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_4_3_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_4_4_-102"	, R.drawable.theme02_keyboard_funckey	);
				put("1_4_5_-102"	, R.drawable.theme02_keyboard_funckey	);
				// Row 1_5 pairs the codes -200, -201, -204, -208 and -219 with one shared
				// charsw_normalkey drawable, the same resource stored under common key "5". Row
				// 2_5 gives the same five codes five different icons. So "1_5_2_-204" yields the
				// shared background while "2_5_2_-204" yields the alpha icon.
				put("1_5_1_-200"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_2_-200"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_3_-200"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_4_-200"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_5_-200"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_1_-201"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_2_-201"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_3_-201"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_4_-201"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_5_-201"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_1_-204"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_2_-204"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_3_-204"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_4_-204"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_5_-204"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_1_-208"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_2_-208"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_3_-208"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_4_-208"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_5_-208"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_1_-219"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_2_-219"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_3_-219"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_4_-219"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("1_5_5_-219"	, R.drawable.theme02_charsw_normalkey_xml	);
				// Code -340 maps to theme00_blank here in row 1_5 and again in row 2_5, so both
				// lookups for this code resolve to one resource. Its name carries the theme00
				// prefix rather than theme02.
				put("1_5_1_-340"	, R.drawable.theme00_blank );
				put("1_5_2_-340"	, R.drawable.theme00_blank );
				put("1_5_3_-340"	, R.drawable.theme00_blank );
				put("1_5_4_-340"	, R.drawable.theme00_blank );
				put("1_5_5_-340"	, R.drawable.theme00_blank );
				// Row 2_1 starts here. For each of the eight control codes -136, -10, -134, -100,
				// -50, -11, -130 and -4, all five third-field values map to one icon, so these
				// icons do not change with the third field.
				put("2_1_1_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_1_2_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_1_3_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_1_4_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_1_5_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_1_1_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_1_2_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_1_3_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_1_4_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_1_5_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);

				// Code -134 uses the same qwerty icon that row 2_5 assigns to code -330, so one
				// resource serves two codes in two rows.
				put("2_1_1_-134"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_1_2_-134"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_1_3_-134"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_1_4_-134"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_1_5_-134"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);

				put("2_1_1_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_1_2_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_1_3_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_1_4_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_1_5_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				// Row 2_1 uses -50 for the back drawable, while row 2_2 uses -5 and row 2_3 uses
				// -145 for the same resource. A code written for one row does not carry over, so
				// each row needs an entry under the code it actually uses.
				put("2_1_1_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_1_2_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_1_3_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_1_4_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_1_5_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_1_1_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_1_2_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_1_3_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_1_4_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_1_5_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_1_1_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_1_2_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_1_3_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_1_4_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_1_5_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_1_1_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_1_2_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_1_3_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_1_4_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_1_5_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				// Codes -233 and -234 appear in row 2_1 only with third field 1. Keys such as
				// "2_1_2_-233" are absent, so HashMap.get returns null for them. Rows 2_2, 2_3 and
				// 2_4 repeat the same single-entry pattern.
				put("2_1_1_-233"	, R.drawable.theme02_keyboard_10key_icon_change2	);
				put("2_1_1_-234"	, R.drawable.theme02_keyboard_10key_icon_kana	);
				// Codes 206 to 217 change image with the third field. For code 207: third field 1
				// gives hira_ka, 2 gives kata_ka, 3 gives salpha_abc, 4 gives lalpha_abc and 5
				// gives num_2. Third field 1 covers the full range 206 to 217.
				put("2_1_1_206"	, R.drawable.theme02_keyboard_10key_hira_a	);
				put("2_1_1_207"	, R.drawable.theme02_keyboard_10key_hira_ka	);
				put("2_1_1_208"	, R.drawable.theme02_keyboard_10key_hira_sa	);
				put("2_1_1_209"	, R.drawable.theme02_keyboard_10key_hira_ta	);
				put("2_1_1_210"	, R.drawable.theme02_keyboard_10key_hira_na	);
				put("2_1_1_211"	, R.drawable.theme02_keyboard_10key_hira_ha	);
				put("2_1_1_212"	, R.drawable.theme02_keyboard_10key_hira_ma	);
				put("2_1_1_213"	, R.drawable.theme02_keyboard_10key_hira_ya	);
				put("2_1_1_214"	, R.drawable.theme02_keyboard_10key_hira_ra	);
				put("2_1_1_215"	, R.drawable.theme02_keyboard_10key_hira_wa	);
				// Codes 216 and 217 keep their third-field-1 images under third field 2 as well:
				// "2_1_2_216" resolves to hira_s and "2_1_2_217" to hira_ten. Codes 206 to 215
				// instead switch to kata images under third field 2.
				put("2_1_1_216"	, R.drawable.theme02_keyboard_10key_hira_s	);
				put("2_1_2_216"	, R.drawable.theme02_keyboard_10key_hira_s	);
				put("2_1_1_217"	, R.drawable.theme02_keyboard_10key_hira_ten	);
				put("2_1_2_217"	, R.drawable.theme02_keyboard_10key_hira_ten	);

				// Third field 2 maps 206 to 215 to kata drawables. Together with the two entries
				// above, third field 2 has an image for every code from 206 to 217.
				put("2_1_2_206"	, R.drawable.theme02_keyboard_10key_kata_a	);
				put("2_1_2_207"	, R.drawable.theme02_keyboard_10key_kata_ka	);
				put("2_1_2_208"	, R.drawable.theme02_keyboard_10key_kata_sa	);
				put("2_1_2_209"	, R.drawable.theme02_keyboard_10key_kata_ta	);
				put("2_1_2_210"	, R.drawable.theme02_keyboard_10key_kata_na	);
				put("2_1_2_211"	, R.drawable.theme02_keyboard_10key_kata_ha	);
				put("2_1_2_212"	, R.drawable.theme02_keyboard_10key_kata_ma	);
				put("2_1_2_213"	, R.drawable.theme02_keyboard_10key_kata_ya	);
				put("2_1_2_214"	, R.drawable.theme02_keyboard_10key_kata_ra	);
				put("2_1_2_215"	, R.drawable.theme02_keyboard_10key_kata_wa	);
				// Code 206 shares one sign01 image under third fields 3 and 4. The same sharing
				// holds below for 215 (sign02), 216 (salpha_aa) and 217 (sign03), so only codes
				// 207 to 214 differ between these two third fields.
				put("2_1_3_206"	, R.drawable.theme02_keyboard_10key_salpha_sign01	);
				put("2_1_4_206"	, R.drawable.theme02_keyboard_10key_salpha_sign01	);
				// Codes 207 to 214 use the salpha set under third field 3, matched one to one by
				// the lalpha set under third field 4. Adding a code to one set without the other
				// leaves a gap in one of the two lookups.
				put("2_1_3_207"	, R.drawable.theme02_keyboard_10key_salpha_abc	);
				put("2_1_3_208"	, R.drawable.theme02_keyboard_10key_salpha_def	);
				put("2_1_3_209"	, R.drawable.theme02_keyboard_10key_salpha_ghi	);
				put("2_1_3_210"	, R.drawable.theme02_keyboard_10key_salpha_jkl	);
				put("2_1_3_211"	, R.drawable.theme02_keyboard_10key_salpha_mno	);
				put("2_1_3_212"	, R.drawable.theme02_keyboard_10key_salpha_pqrs	);
				put("2_1_3_213"	, R.drawable.theme02_keyboard_10key_salpha_tuv	);
				put("2_1_3_214"	, R.drawable.theme02_keyboard_10key_salpha_wxyz	);
				put("2_1_4_207"	, R.drawable.theme02_keyboard_10key_lalpha_abc	);
				put("2_1_4_208"	, R.drawable.theme02_keyboard_10key_lalpha_def	);
				put("2_1_4_209"	, R.drawable.theme02_keyboard_10key_lalpha_ghi	);
				put("2_1_4_210"	, R.drawable.theme02_keyboard_10key_lalpha_jkl	);
				put("2_1_4_211"	, R.drawable.theme02_keyboard_10key_lalpha_mno	);
				put("2_1_4_212"	, R.drawable.theme02_keyboard_10key_lalpha_pqrs	);
				put("2_1_4_213"	, R.drawable.theme02_keyboard_10key_lalpha_tuv	);
				put("2_1_4_214"	, R.drawable.theme02_keyboard_10key_lalpha_wxyz	);
				put("2_1_3_216"	, R.drawable.theme02_keyboard_10key_salpha_aa	);
				put("2_1_4_216"	, R.drawable.theme02_keyboard_10key_salpha_aa	);
				put("2_1_3_215"	, R.drawable.theme02_keyboard_10key_salpha_sign02	);
				put("2_1_4_215"	, R.drawable.theme02_keyboard_10key_salpha_sign02	);
				put("2_1_3_217"	, R.drawable.theme02_keyboard_10key_salpha_sign03	);
				put("2_1_4_217"	, R.drawable.theme02_keyboard_10key_salpha_sign03	);
				// Third field 5 maps 206 through 214 to num_1 through num_9, and 215 to num_0, so
				// "2_1_5_215" resolves to the num_0 image. Codes 216 and 217 have no third-field-5
				// entry in this row.
				put("2_1_5_206"	, R.drawable.theme02_keyboard_10key_num_1	);
				put("2_1_5_207"	, R.drawable.theme02_keyboard_10key_num_2	);
				put("2_1_5_208"	, R.drawable.theme02_keyboard_10key_num_3	);
				put("2_1_5_209"	, R.drawable.theme02_keyboard_10key_num_4	);
				put("2_1_5_210"	, R.drawable.theme02_keyboard_10key_num_5	);
				put("2_1_5_211"	, R.drawable.theme02_keyboard_10key_num_6	);
				put("2_1_5_212"	, R.drawable.theme02_keyboard_10key_num_7	);
				put("2_1_5_213"	, R.drawable.theme02_keyboard_10key_num_8	);
				put("2_1_5_214"	, R.drawable.theme02_keyboard_10key_num_9	);
				put("2_1_5_215"	, R.drawable.theme02_keyboard_10key_num_0	);
				// The remaining third-field-5 codes mix two resource sets. Codes 42 and 35 use
				// 10key images, while 43, 45, 46, 58 and 47 use the qwerty_num images that row 2_2
				// also uses for those codes under third field 5.
				put("2_1_5_42"	, R.drawable.theme02_keyboard_10key_num_asterisk	);
				put("2_1_5_35"	, R.drawable.theme02_keyboard_10key_num_sharp	);
				put("2_1_5_43"	, R.drawable.theme02_keyboard_qwerty_num_plus	);
				put("2_1_5_45"	, R.drawable.theme02_keyboard_qwerty_num_hyphen	);
				put("2_1_5_46"	, R.drawable.theme02_keyboard_qwerty_num_period	);
				put("2_1_5_58"	, R.drawable.theme02_keyboard_qwerty_num_colon	);
				put("2_1_5_47"	, R.drawable.theme02_keyboard_qwerty_num_rslash	);
				// Codes -320, -321, 44 and 59 map to date_icon resources here. In row 2_2, codes
				// 44 and 59 under third field 5 map to the qwerty comma and scolon images instead,
				// so the same code draws differently depending on the second field.
				put("2_1_5_-320"	, R.drawable.theme02_date_icon_am	);
				put("2_1_5_-321"	, R.drawable.theme02_date_icon_pm	);
				put("2_1_5_44"	, R.drawable.theme02_date_icon_pause	);
				put("2_1_5_59"	, R.drawable.theme02_date_icon_wait	);
				// Row 2_2 starts. Code -133 is listed for all five third fields with the 10key
				// icon, and -133 occurs in no other row.
				put("2_2_1_-133"	, R.drawable.theme02_keyboard_10key_icon_10key	);
				put("2_2_2_-133"	, R.drawable.theme02_keyboard_10key_icon_10key	);
				put("2_2_3_-133"	, R.drawable.theme02_keyboard_10key_icon_10key	);
				put("2_2_4_-133"	, R.drawable.theme02_keyboard_10key_icon_10key	);
				put("2_2_5_-133"	, R.drawable.theme02_keyboard_10key_icon_10key	);
				put("2_2_1_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_2_2_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_2_3_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_2_4_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_2_5_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				// Code -1 appears in row 2_2 only with third fields 3 and 4, so keys such as
				// "2_2_1_-1" and "2_2_5_-1" are absent. Row 2_4 repeats this exact pair of
				// entries.
				put("2_2_3_-1"	, R.drawable.theme02_keyboard_qwerty_salpha_aa	);
				put("2_2_4_-1"	, R.drawable.theme02_keyboard_qwerty_salpha_aa	);
				put("2_2_1_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_2_2_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_2_3_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_2_4_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_2_5_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_2_1_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_2_2_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_2_3_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_2_4_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_2_5_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_2_1_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_2_2_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_2_3_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_2_4_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_2_5_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_2_1_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_2_2_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_2_3_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_2_4_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_2_5_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				// Row 2_2 uses -5 for the back drawable and has no entry for -50. A key like
				// "2_2_1_-50" therefore returns null.
				put("2_2_1_-5"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_2_2_-5"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_2_3_-5"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_2_4_-5"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_2_5_-5"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_2_1_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_2_2_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_2_3_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_2_4_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_2_5_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_2_1_-233"	, R.drawable.theme02_keyboard_10key_icon_change2	);
				put("2_2_1_-234"	, R.drawable.theme02_keyboard_10key_icon_kana	);
				// Under third field 3, the 26 letter codes use the salpha set, one entry each.
				// They are listed in the q, w, e order of their drawable names rather than numeric
				// order, which makes no difference to the map.
				put("2_2_3_81"	, R.drawable.theme02_keyboard_qwerty_salpha_q	);
				put("2_2_3_87"	, R.drawable.theme02_keyboard_qwerty_salpha_w	);
				put("2_2_3_69"	, R.drawable.theme02_keyboard_qwerty_salpha_e	);
				put("2_2_3_82"	, R.drawable.theme02_keyboard_qwerty_salpha_r	);
				put("2_2_3_84"	, R.drawable.theme02_keyboard_qwerty_salpha_t	);
				put("2_2_3_89"	, R.drawable.theme02_keyboard_qwerty_salpha_y	);
				put("2_2_3_85"	, R.drawable.theme02_keyboard_qwerty_salpha_u	);
				put("2_2_3_73"	, R.drawable.theme02_keyboard_qwerty_salpha_i	);
				put("2_2_3_79"	, R.drawable.theme02_keyboard_qwerty_salpha_o	);
				put("2_2_3_80"	, R.drawable.theme02_keyboard_qwerty_salpha_p	);
				put("2_2_3_65"	, R.drawable.theme02_keyboard_qwerty_salpha_a	);
				put("2_2_3_83"	, R.drawable.theme02_keyboard_qwerty_salpha_s	);
				put("2_2_3_68"	, R.drawable.theme02_keyboard_qwerty_salpha_d	);
				put("2_2_3_70"	, R.drawable.theme02_keyboard_qwerty_salpha_f	);
				put("2_2_3_71"	, R.drawable.theme02_keyboard_qwerty_salpha_g	);
				put("2_2_3_72"	, R.drawable.theme02_keyboard_qwerty_salpha_h	);
				put("2_2_3_74"	, R.drawable.theme02_keyboard_qwerty_salpha_j	);
				put("2_2_3_75"	, R.drawable.theme02_keyboard_qwerty_salpha_k	);
				put("2_2_3_76"	, R.drawable.theme02_keyboard_qwerty_salpha_l	);
				// Code 45 uses salpha_hyphen for third fields 1 to 4 and num_hyphen for third
				// field 5 (listed further down). So all five third fields resolve for this code,
				// and the fifth uses a different image.
				put("2_2_1_45"	, R.drawable.theme02_keyboard_qwerty_salpha_hyphen	);
				put("2_2_2_45"	, R.drawable.theme02_keyboard_qwerty_salpha_hyphen	);
				put("2_2_3_45"	, R.drawable.theme02_keyboard_qwerty_salpha_hyphen	);
				put("2_2_4_45"	, R.drawable.theme02_keyboard_qwerty_salpha_hyphen	);

				put("2_2_3_90"	, R.drawable.theme02_keyboard_qwerty_salpha_z	);
				put("2_2_3_88"	, R.drawable.theme02_keyboard_qwerty_salpha_x	);
				put("2_2_3_67"	, R.drawable.theme02_keyboard_qwerty_salpha_c	);
				put("2_2_3_86"	, R.drawable.theme02_keyboard_qwerty_salpha_v	);
				put("2_2_3_66"	, R.drawable.theme02_keyboard_qwerty_salpha_b	);
				put("2_2_3_78"	, R.drawable.theme02_keyboard_qwerty_salpha_n	);
				put("2_2_3_77"	, R.drawable.theme02_keyboard_qwerty_salpha_m	);
				// Under third fields 1, 2 and 4, the same 26 letter codes map to lalpha images,
				// three entries per code and 78 in all. Only third field 3 shows salpha:
				// "2_2_2_65" and "2_2_4_65" give lalpha_a, while "2_2_3_65" gives salpha_a.
				put("2_2_1_81"	, R.drawable.theme02_keyboard_qwerty_lalpha_q	);
				put("2_2_2_81"	, R.drawable.theme02_keyboard_qwerty_lalpha_q	);
				put("2_2_4_81"	, R.drawable.theme02_keyboard_qwerty_lalpha_q	);
				put("2_2_1_87"	, R.drawable.theme02_keyboard_qwerty_lalpha_w	);
				put("2_2_2_87"	, R.drawable.theme02_keyboard_qwerty_lalpha_w	);
				put("2_2_4_87"	, R.drawable.theme02_keyboard_qwerty_lalpha_w	);
				put("2_2_1_69"	, R.drawable.theme02_keyboard_qwerty_lalpha_e	);
				put("2_2_2_69"	, R.drawable.theme02_keyboard_qwerty_lalpha_e	);
				put("2_2_4_69"	, R.drawable.theme02_keyboard_qwerty_lalpha_e	);
				put("2_2_1_82"	, R.drawable.theme02_keyboard_qwerty_lalpha_r	);
				put("2_2_2_82"	, R.drawable.theme02_keyboard_qwerty_lalpha_r	);
				put("2_2_4_82"	, R.drawable.theme02_keyboard_qwerty_lalpha_r	);
				put("2_2_1_84"	, R.drawable.theme02_keyboard_qwerty_lalpha_t	);
				put("2_2_2_84"	, R.drawable.theme02_keyboard_qwerty_lalpha_t	);
				put("2_2_4_84"	, R.drawable.theme02_keyboard_qwerty_lalpha_t	);
				put("2_2_1_89"	, R.drawable.theme02_keyboard_qwerty_lalpha_y	);
				put("2_2_2_89"	, R.drawable.theme02_keyboard_qwerty_lalpha_y	);
				put("2_2_4_89"	, R.drawable.theme02_keyboard_qwerty_lalpha_y	);
				put("2_2_1_85"	, R.drawable.theme02_keyboard_qwerty_lalpha_u	);
				put("2_2_2_85"	, R.drawable.theme02_keyboard_qwerty_lalpha_u	);
				put("2_2_4_85"	, R.drawable.theme02_keyboard_qwerty_lalpha_u	);
				put("2_2_1_73"	, R.drawable.theme02_keyboard_qwerty_lalpha_i	);
				put("2_2_2_73"	, R.drawable.theme02_keyboard_qwerty_lalpha_i	);
				put("2_2_4_73"	, R.drawable.theme02_keyboard_qwerty_lalpha_i	);
				put("2_2_1_79"	, R.drawable.theme02_keyboard_qwerty_lalpha_o	);
				put("2_2_2_79"	, R.drawable.theme02_keyboard_qwerty_lalpha_o	);
				put("2_2_4_79"	, R.drawable.theme02_keyboard_qwerty_lalpha_o	);
				put("2_2_1_80"	, R.drawable.theme02_keyboard_qwerty_lalpha_p	);
				put("2_2_2_80"	, R.drawable.theme02_keyboard_qwerty_lalpha_p	);
				put("2_2_4_80"	, R.drawable.theme02_keyboard_qwerty_lalpha_p	);
				put("2_2_1_65"	, R.drawable.theme02_keyboard_qwerty_lalpha_a	);
				put("2_2_2_65"	, R.drawable.theme02_keyboard_qwerty_lalpha_a	);
				put("2_2_4_65"	, R.drawable.theme02_keyboard_qwerty_lalpha_a	);
				put("2_2_1_83"	, R.drawable.theme02_keyboard_qwerty_lalpha_s	);
				put("2_2_2_83"	, R.drawable.theme02_keyboard_qwerty_lalpha_s	);
				put("2_2_4_83"	, R.drawable.theme02_keyboard_qwerty_lalpha_s	);
				put("2_2_1_68"	, R.drawable.theme02_keyboard_qwerty_lalpha_d	);
				put("2_2_2_68"	, R.drawable.theme02_keyboard_qwerty_lalpha_d	);
				put("2_2_4_68"	, R.drawable.theme02_keyboard_qwerty_lalpha_d	);
				put("2_2_1_70"	, R.drawable.theme02_keyboard_qwerty_lalpha_f	);
				put("2_2_2_70"	, R.drawable.theme02_keyboard_qwerty_lalpha_f	);
				put("2_2_4_70"	, R.drawable.theme02_keyboard_qwerty_lalpha_f	);
				put("2_2_1_71"	, R.drawable.theme02_keyboard_qwerty_lalpha_g	);
				put("2_2_2_71"	, R.drawable.theme02_keyboard_qwerty_lalpha_g	);
				put("2_2_4_71"	, R.drawable.theme02_keyboard_qwerty_lalpha_g	);
				put("2_2_1_72"	, R.drawable.theme02_keyboard_qwerty_lalpha_h	);
				put("2_2_2_72"	, R.drawable.theme02_keyboard_qwerty_lalpha_h	);
				put("2_2_4_72"	, R.drawable.theme02_keyboard_qwerty_lalpha_h	);
				put("2_2_1_74"	, R.drawable.theme02_keyboard_qwerty_lalpha_j	);
				put("2_2_2_74"	, R.drawable.theme02_keyboard_qwerty_lalpha_j	);
				put("2_2_4_74"	, R.drawable.theme02_keyboard_qwerty_lalpha_j	);
				put("2_2_1_75"	, R.drawable.theme02_keyboard_qwerty_lalpha_k	);
				put("2_2_2_75"	, R.drawable.theme02_keyboard_qwerty_lalpha_k	);
				put("2_2_4_75"	, R.drawable.theme02_keyboard_qwerty_lalpha_k	);
				put("2_2_1_76"	, R.drawable.theme02_keyboard_qwerty_lalpha_l	);
				put("2_2_2_76"	, R.drawable.theme02_keyboard_qwerty_lalpha_l	);
				put("2_2_4_76"	, R.drawable.theme02_keyboard_qwerty_lalpha_l	);
				put("2_2_1_90"	, R.drawable.theme02_keyboard_qwerty_lalpha_z	);
				put("2_2_2_90"	, R.drawable.theme02_keyboard_qwerty_lalpha_z	);
				put("2_2_4_90"	, R.drawable.theme02_keyboard_qwerty_lalpha_z	);
				put("2_2_1_88"	, R.drawable.theme02_keyboard_qwerty_lalpha_x	);
				put("2_2_2_88"	, R.drawable.theme02_keyboard_qwerty_lalpha_x	);
				put("2_2_4_88"	, R.drawable.theme02_keyboard_qwerty_lalpha_x	);
				put("2_2_1_67"	, R.drawable.theme02_keyboard_qwerty_lalpha_c	);
				put("2_2_2_67"	, R.drawable.theme02_keyboard_qwerty_lalpha_c	);
				put("2_2_4_67"	, R.drawable.theme02_keyboard_qwerty_lalpha_c	);
				put("2_2_1_86"	, R.drawable.theme02_keyboard_qwerty_lalpha_v	);
				put("2_2_2_86"	, R.drawable.theme02_keyboard_qwerty_lalpha_v	);
				put("2_2_4_86"	, R.drawable.theme02_keyboard_qwerty_lalpha_v	);
				put("2_2_1_66"	, R.drawable.theme02_keyboard_qwerty_lalpha_b	);
				put("2_2_2_66"	, R.drawable.theme02_keyboard_qwerty_lalpha_b	);
				put("2_2_4_66"	, R.drawable.theme02_keyboard_qwerty_lalpha_b	);
				put("2_2_1_78"	, R.drawable.theme02_keyboard_qwerty_lalpha_n	);
				put("2_2_2_78"	, R.drawable.theme02_keyboard_qwerty_lalpha_n	);
				put("2_2_4_78"	, R.drawable.theme02_keyboard_qwerty_lalpha_n	);
				put("2_2_1_77"	, R.drawable.theme02_keyboard_qwerty_lalpha_m	);
				put("2_2_2_77"	, R.drawable.theme02_keyboard_qwerty_lalpha_m	);
				put("2_2_4_77"	, R.drawable.theme02_keyboard_qwerty_lalpha_m	);
				// Codes 44 and 46 split by third field. Third fields 1 and 2 use the hira comma
				// and period images, 3 and 4 use the salpha ones, and 5 uses the num versions
				// below, so five third fields resolve to three images.
				put("2_2_1_44"	, R.drawable.theme02_keyboard_qwerty_hira_comma	);
				put("2_2_2_44"	, R.drawable.theme02_keyboard_qwerty_hira_comma	);
				put("2_2_1_46"	, R.drawable.theme02_keyboard_qwerty_hira_period	);
				put("2_2_2_46"	, R.drawable.theme02_keyboard_qwerty_hira_period	);
				put("2_2_3_44"	, R.drawable.theme02_keyboard_qwerty_salpha_comma	);
				put("2_2_4_44"	, R.drawable.theme02_keyboard_qwerty_salpha_comma	);
				put("2_2_3_46"	, R.drawable.theme02_keyboard_qwerty_salpha_period	);
				put("2_2_4_46"	, R.drawable.theme02_keyboard_qwerty_salpha_period	);
				// Third field 5 maps 49 through 57 to num_1 through num_9, and 48 to num_0. In row
				// 2_1 the digit images sit on codes 206 to 215 instead, so the same digit image is
				// reached through different codes depending on the row.
				put("2_2_5_49"	, R.drawable.theme02_keyboard_qwerty_num_1	);
				put("2_2_5_50"	, R.drawable.theme02_keyboard_qwerty_num_2	);
				put("2_2_5_51"	, R.drawable.theme02_keyboard_qwerty_num_3	);
				put("2_2_5_52"	, R.drawable.theme02_keyboard_qwerty_num_4	);
				put("2_2_5_53"	, R.drawable.theme02_keyboard_qwerty_num_5	);
				put("2_2_5_54"	, R.drawable.theme02_keyboard_qwerty_num_6	);
				put("2_2_5_55"	, R.drawable.theme02_keyboard_qwerty_num_7	);
				put("2_2_5_56"	, R.drawable.theme02_keyboard_qwerty_num_8	);
				put("2_2_5_57"	, R.drawable.theme02_keyboard_qwerty_num_9	);
				put("2_2_5_48"	, R.drawable.theme02_keyboard_qwerty_num_0	);
				// Each remaining third-field-5 code gets one symbol image. Apart from 44, 45 and
				// 46, none of these codes has an entry under third fields 1 to 4.
				put("2_2_5_64"	, R.drawable.theme02_keyboard_qwerty_num_at	);
				put("2_2_5_35"	, R.drawable.theme02_keyboard_qwerty_num_sharp	);
				put("2_2_5_36"	, R.drawable.theme02_keyboard_qwerty_num_dollar	);
				put("2_2_5_37"	, R.drawable.theme02_keyboard_qwerty_num_percent	);
				put("2_2_5_38"	, R.drawable.theme02_keyboard_qwerty_num_and	);
				put("2_2_5_42"	, R.drawable.theme02_keyboard_qwerty_num_asterisk	);
				put("2_2_5_43"	, R.drawable.theme02_keyboard_qwerty_num_plus	);
				put("2_2_5_40"	, R.drawable.theme02_keyboard_qwerty_num_parentheses_l	);
				put("2_2_5_41"	, R.drawable.theme02_keyboard_qwerty_num_parentheses_r	);
				put("2_2_5_33"	, R.drawable.theme02_keyboard_qwerty_num_mark01	);
				put("2_2_5_34"	, R.drawable.theme02_keyboard_qwerty_num_quotation	);
				put("2_2_5_39"	, R.drawable.theme02_keyboard_qwerty_num_apostrophe	);
				put("2_2_5_58"	, R.drawable.theme02_keyboard_qwerty_num_colon	);
				put("2_2_5_59"	, R.drawable.theme02_keyboard_qwerty_num_scolon	);
				put("2_2_5_47"	, R.drawable.theme02_keyboard_qwerty_num_rslash	);
				put("2_2_5_63"	, R.drawable.theme02_keyboard_qwerty_num_mark02	);
				put("2_2_5_45"	, R.drawable.theme02_keyboard_qwerty_num_hyphen	);
				put("2_2_5_44"	, R.drawable.theme02_keyboard_qwerty_num_comma	);
				put("2_2_5_46"	, R.drawable.theme02_keyboard_qwerty_num_period	);
				// Row 2_3 lists its control codes under third fields 1, 2, 3 and 5 but never 4. So
				// "2_3_4_-4" is absent and returns null, while "2_3_5_-4" resolves to the enter
				// icon. This row uses -145 for the back drawable.
				put("2_3_1_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_3_2_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_3_3_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_3_5_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_3_1_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_3_2_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_3_3_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_3_5_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_3_1_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_3_2_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_3_3_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_3_5_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_3_1_-145"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_3_2_-145"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_3_3_-145"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_3_5_-145"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_3_1_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_3_2_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_3_3_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_3_5_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_3_1_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_3_2_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_3_3_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_3_5_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_3_1_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_3_2_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_3_3_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_3_5_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_3_1_-233"	, R.drawable.theme02_keyboard_10key_icon_change2	);
				put("2_3_1_-234"	, R.drawable.theme02_keyboard_10key_icon_kana	);
				// Row 2_4 lists -100 and -136 for all five third fields. Like row 2_2, it places
				// -1 only under third fields 3 and 4.
				put("2_4_1_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_4_2_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_4_3_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_4_4_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_4_5_-100"	, R.drawable.theme02_keyboard_10key_icon_menu	);
				put("2_4_1_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_4_2_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_4_3_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_4_4_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				put("2_4_5_-136"	, R.drawable.theme02_keyboard_10key_icon_cursor	);
				// Code -247 occurs only in row 2_4, and only under third fields 1 and 2. It maps
				// to the smoji resource that common key "123" also holds. Third fields 3 and 4 get
				// -1 with salpha_aa instead, and third field 5 has neither code.
				put("2_4_1_-247"	, R.drawable.theme02_palette_icon_smoji	);
				put("2_4_2_-247"	, R.drawable.theme02_palette_icon_smoji	);
				put("2_4_3_-1"	, R.drawable.theme02_keyboard_qwerty_salpha_aa	);
				put("2_4_4_-1"	, R.drawable.theme02_keyboard_qwerty_salpha_aa	);
				put("2_4_1_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_4_2_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_4_3_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_4_4_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_4_5_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_4_1_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_4_2_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_4_3_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_4_4_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_4_5_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_4_1_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_4_2_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_4_3_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_4_4_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("2_4_5_-130"	, R.drawable.theme02_keyboard_10key_icon_space	);
				// Row 2_4 uses -50 for the back drawable, as rows 2_1 and 2_6 do.
				put("2_4_1_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_4_2_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_4_3_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_4_4_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_4_5_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_4_1_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_4_2_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_4_3_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_4_4_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_4_5_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_4_1_-233"	, R.drawable.theme02_keyboard_10key_icon_change2	);
				put("2_4_1_-234"	, R.drawable.theme02_keyboard_10key_icon_kana	);
				// Row 2_5 gives each of the codes -200 to -219 its own icon, identical across all
				// five third fields, so the third field has no effect here. Both "2_5_1_-208" and
				// "2_5_5_-208" give the num icon.
				put("2_5_1_-200"	, R.drawable.theme02_charsw_icon_hira_xml	);
				put("2_5_2_-200"	, R.drawable.theme02_charsw_icon_hira_xml	);
				put("2_5_3_-200"	, R.drawable.theme02_charsw_icon_hira_xml	);
				put("2_5_4_-200"	, R.drawable.theme02_charsw_icon_hira_xml	);
				put("2_5_5_-200"	, R.drawable.theme02_charsw_icon_hira_xml	);
				put("2_5_1_-201"	, R.drawable.theme02_charsw_icon_kata_xml	);
				put("2_5_2_-201"	, R.drawable.theme02_charsw_icon_kata_xml	);
				put("2_5_3_-201"	, R.drawable.theme02_charsw_icon_kata_xml	);
				put("2_5_4_-201"	, R.drawable.theme02_charsw_icon_kata_xml	);
				put("2_5_5_-201"	, R.drawable.theme02_charsw_icon_kata_xml	);
				put("2_5_1_-204"	, R.drawable.theme02_charsw_icon_alpha_xml	);
				put("2_5_2_-204"	, R.drawable.theme02_charsw_icon_alpha_xml	);
				put("2_5_3_-204"	, R.drawable.theme02_charsw_icon_alpha_xml	);
				put("2_5_4_-204"	, R.drawable.theme02_charsw_icon_alpha_xml	);
				put("2_5_5_-204"	, R.drawable.theme02_charsw_icon_alpha_xml	);
				put("2_5_1_-208"	, R.drawable.theme02_charsw_icon_num_xml	);
				put("2_5_2_-208"	, R.drawable.theme02_charsw_icon_num_xml	);
				put("2_5_3_-208"	, R.drawable.theme02_charsw_icon_num_xml	);
				put("2_5_4_-208"	, R.drawable.theme02_charsw_icon_num_xml	);
				put("2_5_5_-208"	, R.drawable.theme02_charsw_icon_num_xml	);
				put("2_5_1_-219"	, R.drawable.theme02_charsw_icon_palette_xml	);
				put("2_5_2_-219"	, R.drawable.theme02_charsw_icon_palette_xml	);
				put("2_5_3_-219"	, R.drawable.theme02_charsw_icon_palette_xml	);
				put("2_5_4_-219"	, R.drawable.theme02_charsw_icon_palette_xml	);
				put("2_5_5_-219"	, R.drawable.theme02_charsw_icon_palette_xml	);
				// Codes -242 and -330 occur only in row 2_5, and row 1_5 has no entries for them.
				// For these two codes, only the first-field-2 lookup resolves.
				put("2_5_1_-242"	, R.drawable.theme02_cursor_icon_close	);
				put("2_5_2_-242"	, R.drawable.theme02_cursor_icon_close	);
				put("2_5_3_-242"	, R.drawable.theme02_cursor_icon_close	);
				put("2_5_4_-242"	, R.drawable.theme02_cursor_icon_close	);
				put("2_5_5_-242"	, R.drawable.theme02_cursor_icon_close	);
				put("2_5_1_-330"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_5_2_-330"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_5_3_-330"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_5_4_-330"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_5_5_-330"	, R.drawable.theme02_keyboard_10key_icon_qwerty	);
				put("2_5_1_-340"	, R.drawable.theme00_blank );
				put("2_5_2_-340"	, R.drawable.theme00_blank );
				put("2_5_3_-340"	, R.drawable.theme00_blank );
				put("2_5_4_-340"	, R.drawable.theme00_blank );
				put("2_5_5_-340"	, R.drawable.theme00_blank );
				// Row 2_6 holds five codes, each listed for all five third fields. Code -230
				// occurs only in this row and uses the palette close icon; the other four use the
				// shared left, right, back and enter icons.
				put("2_6_1_-230"	, R.drawable.theme02_palette_icon_close	);
				put("2_6_2_-230"	, R.drawable.theme02_palette_icon_close	);
				put("2_6_3_-230"	, R.drawable.theme02_palette_icon_close	);
				put("2_6_4_-230"	, R.drawable.theme02_palette_icon_close	);
				put("2_6_5_-230"	, R.drawable.theme02_palette_icon_close	);
				put("2_6_1_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_6_2_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_6_3_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_6_4_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_6_5_-10"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("2_6_1_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_6_2_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_6_3_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_6_4_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_6_5_-11"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("2_6_1_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_6_2_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_6_3_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_6_4_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_6_5_-50"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("2_6_1_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_6_2_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_6_3_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_6_4_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				put("2_6_5_-4"	, R.drawable.theme02_keyboard_10key_icon_enter	);
			}
		};

		// Common table. Its keys are the decimal strings "1" through "126" with no gaps and no
		// leading zeros, so "01" would be a different, absent key. Values repeat often, because
		// one resource can back several keys.
		mCommonImage =  new HashMap<String, Integer>() {
			{
				// Keys 1, 7, 9, 11 and 13 share the normalkey resource, and 6, 8, 10 and 12 share
				// funclkey, alternating between 6 and 13. Key 5 holds the same charsw_normalkey
				// resource that row 1_5 of the key table uses.
				put("1"	, R.drawable.theme02_keyboard_normalkey_xml	);
				put("2"	, R.drawable.theme02_cursor_dkey	);
				put("3"	, R.drawable.theme02_palette_funckey_cat_xml	);
				put("4"	, R.drawable.theme02_palette_funckey_type_xml	);
				put("5"	, R.drawable.theme02_charsw_normalkey_xml	);
				put("6"	, R.drawable.theme02_keyboard_funclkey_xml	);
				put("7"	, R.drawable.theme02_keyboard_normalkey_xml	);
				put("8"	, R.drawable.theme02_keyboard_funclkey_xml	);
				put("9"	, R.drawable.theme02_keyboard_normalkey_xml	);
				put("10"	, R.drawable.theme02_keyboard_funclkey_xml	);
				put("11"	, R.drawable.theme02_keyboard_normalkey_xml	);
				put("12"	, R.drawable.theme02_keyboard_funclkey_xml	);
				put("13"	, R.drawable.theme02_keyboard_normalkey_xml	);
				// Keys 14 to 20, 22, 23 and 26 all hold keyboard_bg, so ten keys point at one
				// background. Keys 21 and 25 share the candidate normalkey resource, and 24 is the
				// only palette background.
				put("14"	, R.drawable.theme02_keyboard_bg );
				put("15"	, R.drawable.theme02_keyboard_bg );
				put("16"	, R.drawable.theme02_keyboard_bg );
				put("17"	, R.drawable.theme02_keyboard_bg );
				put("18"	, R.drawable.theme02_keyboard_bg	);
				put("19"	, R.drawable.theme02_keyboard_bg	);
				put("20"	, R.drawable.theme02_keyboard_bg );
				put("21"	, R.drawable.theme02_candidate_normalkey_xml	);
				put("22"	, R.drawable.theme02_keyboard_bg	);
				put("23"	, R.drawable.theme02_keyboard_bg	);
				put("24"	, R.drawable.theme02_palette_bg_cand	);
				put("25"	, R.drawable.theme02_candidate_normalkey_xml );
				put("26"	, R.drawable.theme02_keyboard_bg	);
				// Keys 27 and 28 hold the tegaki and tegaki_long resources. Keys 29 to 35 use
				// resources whose names carry the theme00 prefix, as do key 126 and the blank
				// entries in the key table.
				put("27"	, R.drawable.theme02_keyboard_tegaki	);
				put("28"	, R.drawable.theme02_keyboard_tegaki_long	);
				put("29"	, R.drawable.theme00_popup_white_flickpopup );
				put("30"	, R.drawable.theme00_popup_white_flickpopup_up	);
				put("31"	, R.drawable.theme00_popup_white_flickpopup_dwn	);
				put("32"	, R.drawable.theme00_popup_white_flickpopup_r	);
				put("33"	, R.drawable.theme00_popup_white_flickpopup_l	);
				put("34"	, R.drawable.theme00_popup_white_normal	);
				put("35"	, R.drawable.theme00_mashup_bg	);
				// Keys 36 to 74 hold palette icons. Keys 43 to 51 and 52 to 60 list the same nine
				// resources in the same order, face through sign_e, so key n and key n+9 resolve
				// alike across that span; for example, 47 and 56 both give weather. Keys 62 and 73
				// also share emoji_h.
				put("36"	, R.drawable.theme02_palette_icon_history_xml	);
				put("37"	, R.drawable.theme02_palette_icon_emoji_t_xml	);
				put("38"	, R.drawable.theme02_palette_icon_kaomoji_t_xml	);
				put("39"	, R.drawable.theme02_palette_icon_sign_t_xml	);
				put("40"	, R.drawable.theme02_palette_icon_ddemoji_t_xml	);
				put("41"	, R.drawable.theme02_palette_icon_d_xml	);
				put("42"	, R.drawable.theme02_palette_icon_common_xml	);
				put("43"	, R.drawable.theme02_palette_icon_face_xml	);
				put("44"	, R.drawable.theme02_palette_icon_emotion_xml	);
				put("45"	, R.drawable.theme02_palette_icon_animal_xml	);
				put("46"	, R.drawable.theme02_palette_icon_food_xml	);
				put("47"	, R.drawable.theme02_palette_icon_weather_xml	);
				put("48"	, R.drawable.theme02_palette_icon_hobby_xml	);
				put("49"	, R.drawable.theme02_palette_icon_ride_xml	);
				put("50"	, R.drawable.theme02_palette_icon_tool_xml	);
				put("51"	, R.drawable.theme02_palette_icon_sign_e_xml	);
				put("52"	, R.drawable.theme02_palette_icon_face_xml	);
				put("53"	, R.drawable.theme02_palette_icon_emotion_xml	);
				put("54"	, R.drawable.theme02_palette_icon_animal_xml	);
				put("55"	, R.drawable.theme02_palette_icon_food_xml	);
				put("56"	, R.drawable.theme02_palette_icon_weather_xml	);
				put("57"	, R.drawable.theme02_palette_icon_hobby_xml	);
				put("58"	, R.drawable.theme02_palette_icon_ride_xml	);
				put("59"	, R.drawable.theme02_palette_icon_tool_xml	);
				put("60"	, R.drawable.theme02_palette_icon_sign_e_xml	);
				put("61"	, R.drawable.theme02_palette_icon_all_xml	);
				put("62"	, R.drawable.theme02_palette_icon_emoji_h_xml	);
				put("63"	, R.drawable.theme02_palette_icon_kaomoji_h_xml	);
				put("64"	, R.drawable.theme02_palette_icon_sign_h_xml	);
				put("65"	, R.drawable.theme02_palette_icon_d_h_xml	);
				put("66"	, R.drawable.theme02_palette_icon_happy_xml	);
				put("67"	, R.drawable.theme02_palette_icon_sad_h_xml	);
				put("68"	, R.drawable.theme02_palette_icon_surprise_xml	);
				put("69"	, R.drawable.theme02_palette_icon_greeting_xml	);
				put("70"	, R.drawable.theme02_palette_icon_another_xml	);
				put("71"	, R.drawable.theme02_palette_icon_half_xml	);
				put("72"	, R.drawable.theme02_palette_icon_full_xml	);
				put("73"	, R.drawable.theme02_palette_icon_emoji_h_xml	);
				put("74"	, R.drawable.theme02_palette_icon_stamp_xml	);
				// Keys 75 to 88 mix cursor icons with keyboard icons from the key table. Keys 77,
				// 78, 80, 81 and 88 hold the right, left, back, space and enter drawables that
				// rows 2_1 to 2_6 also use.
				put("75"	, R.drawable.theme02_cursor_icon_up	);
				put("76"	, R.drawable.theme02_cursor_icon_down	);
				put("77"	, R.drawable.theme02_keyboard_10key_icon_right	);
				put("78"	, R.drawable.theme02_keyboard_10key_icon_left	);
				put("79"	, R.drawable.theme02_cursor_icon_close	);
				put("80"	, R.drawable.theme02_keyboard_10key_icon_back	);
				put("81"	, R.drawable.theme02_keyboard_10key_icon_space	);
				put("82"	, R.drawable.theme02_cursor_icon_field	);
				put("83"	, R.drawable.theme02_cursor_icon_deselection	);
				put("84"	, R.drawable.theme02_cursor_icon_allselect	);
				put("85"	, R.drawable.theme02_cursor_icon_copy	);
				put("86"	, R.drawable.theme02_cursor_icon_cut	);
				put("87"	, R.drawable.theme02_cursor_icon_paste	);
				put("88"	, R.drawable.theme02_keyboard_10key_icon_enter	);
				// Keys 89 to 93 hold change, next, action, search and send, followed by
				// change2_1touch, cursor_r and cursor_l up to 96, and emjlight at 97. From 98 the
				// table repeats in blocks of eight. Keys 98, 106 and 114 each hold a distinct icon
				// (qwerty_voice, 10key_voice, tegakikouho). The seven keys after each list change,
				// next, action, search, send, cursor_r and cursor_l, so keys 100, 108 and 116 all
				// resolve to next.
				put("89"	, R.drawable.theme02_keyboard_10key_icon_change	);
				put("90"	, R.drawable.theme02_keyboard_10key_icon_next	);
				put("91"	, R.drawable.theme02_keyboard_10key_icon_action	);
				put("92"	, R.drawable.theme02_keyboard_10key_icon_search	);
				put("93"	, R.drawable.theme02_keyboard_10key_icon_send	);
				put("94"	, R.drawable.theme02_keyboard_10key_icon_change2_1touch	);
				put("95"	, R.drawable.theme02_keyboard_10key_icon_cursor_r	);
				put("96"	, R.drawable.theme02_keyboard_10key_icon_cursor_l	);
				put("97"	, R.drawable.theme02_keyboard_10key_icon_emjlight	);
				put("98"	, R.drawable.theme02_keyboard_10key_icon_qwerty_voice	);
				put("99"	, R.drawable.theme02_keyboard_10key_icon_change	);
				put("100"	, R.drawable.theme02_keyboard_10key_icon_next	);
				put("101"	, R.drawable.theme02_keyboard_10key_icon_action	);
				put("102"	, R.drawable.theme02_keyboard_10key_icon_search	);
				put("103"	, R.drawable.theme02_keyboard_10key_icon_send	);
				put("104"	, R.drawable.theme02_keyboard_10key_icon_cursor_r	);
				put("105"	, R.drawable.theme02_keyboard_10key_icon_cursor_l	);
				put("106"	, R.drawable.theme02_keyboard_10key_icon_10key_voice	);
				put("107"	, R.drawable.theme02_keyboard_10key_icon_change	);
				put("108"	, R.drawable.theme02_keyboard_10key_icon_next	);
				put("109"	, R.drawable.theme02_keyboard_10key_icon_action	);
				put("110"	, R.drawable.theme02_keyboard_10key_icon_search	);
				put("111"	, R.drawable.theme02_keyboard_10key_icon_send	);
				put("112"	, R.drawable.theme02_keyboard_10key_icon_cursor_r	);
				put("113"	, R.drawable.theme02_keyboard_10key_icon_cursor_l	);
				put("114"	, R.drawable.theme02_keyboard_10key_icon_tegakikouho	);
				put("115"	, R.drawable.theme02_keyboard_10key_icon_change	);
				put("116"	, R.drawable.theme02_keyboard_10key_icon_next	);
				put("117"	, R.drawable.theme02_keyboard_10key_icon_action	);
				put("118"	, R.drawable.theme02_keyboard_10key_icon_search	);
				put("119"	, R.drawable.theme02_keyboard_10key_icon_send	);
				put("120"	, R.drawable.theme02_keyboard_10key_icon_cursor_r	);
				put("121"	, R.drawable.theme02_keyboard_10key_icon_cursor_l	);
				// Keys 122 to 125 close the table with lmoji, smoji, expansion and reduce. Key 126
				// is the highest, so any key above "126" is absent.
				put("122"	, R.drawable.theme02_palette_icon_lmoji	);
				put("123"	, R.drawable.theme02_palette_icon_smoji	);
				put("124"	, R.drawable.theme02_candidate_icon_expansion	);
				put("125"	, R.drawable.theme02_candidate_icon_reduce	);
				put("126"	, R.drawable.theme00_mashup_icon	);
			}
		};

		// The default normal-key id is the same resource as common keys 1, 7, 9, 11 and 13. It is
		// a plain int copy and does not follow later edits to those map entries, so both places
		// must be changed to keep them matching.
		mDefaltNomalKeyImageID = R.drawable.theme02_keyboard_normalkey_xml;
		// The default function-key id equals the funclkey resource under common keys 6, 8, 10 and
		// 12. It is not the funckey resource that rows 1_1 to 1_4 of the key table use, so these
		// are two separate function-key images.
		mDefaltFuncKeyImageID = R.drawable.theme02_keyboard_funclkey_xml;

		// The literal 0xffffffff has all 32 bits set and equals -1 as a Java int. Read as a packed
		// ARGB color int, it has alpha, red, green and blue each at 255, which is opaque white.
		mTextColor = 0xffffffff;
		// The thumbnail is a single drawable id with no key or variants, so one image stands for
		// the whole theme.
		mThumbnail = R.drawable.theme02_thumbnail;
	}

}
