/*
 * Fills the lookup tables for one keyboard theme. The constructor passes the service to
 * AbstractThemeImage and then sets eight inherited fields: a display name, a package string, two
 * String-to-resource-id maps, two default key resource ids, a text colour and a thumbnail id. The
 * first map takes keys of four segments joined by underscores and returns drawable ids. The second
 * map takes the plain decimal strings "1" to "126". Both maps are filled by instance-initializer
 * blocks, so every entry is present once the constructor returns. HashMap matches keys by String
 * equality, so a lookup must spell a key exactly as it is written here.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Declares no fields or methods of its own. All the state it sets is inherited, and the one
 * constructor is the only place in this class that assigns it.
 */
public class ThemeImage07 extends AbstractThemeImage {

	/**
	 * Uses the FSIME service only to pass it to the superclass, and assigns constants for
	 * everything else. Two instances built from different services therefore get equal contents in
	 * the tables assigned here, but each gets its own new map objects.
	 */
	public ThemeImage07(FSIME service) {
		// Must stay first, because Java requires the superclass constructor call before any other
		// statement. Every assignment below runs after it and replaces anything the superclass
		// constructor may have stored in the same inherited fields.
		super(service);
		// The name is written in full-width Latin characters, so it is not equal to the same
		// letters typed in ASCII. Any comparison or sort of theme names sees exactly this
		// four-character string.
		mThemeName = "ＡＱＵＡ";
		// Stored as the String "7", not an int, so it equals only another String with that
		// content. The digit matches the 07 in every theme07 resource name this class uses.
		mPackageName = "7";

		// Double-brace initialization: an anonymous HashMap subclass whose instance-initializer
		// block runs the put calls while the map is being built, so the field receives a map that
		// is already filled. Because the anonymous class is created inside a constructor, it keeps
		// a reference to this ThemeImage07 instance. If a key were put twice, the later put would
		// replace the earlier value without any warning. Each key has four segments joined by
		// underscores, and the last segment may be negative, so its minus sign is part of the key
		// text.
		mKeyImage = new HashMap<String, Integer>(){
			{
				// Entries whose first segment is 1 follow one rule throughout: each key is listed
				// for third segments 1 through 5 with the same resource, so the third segment
				// never changes the result. For example, 1_1_1_-102 and 1_1_5_-102 both give
				// theme07_keyboard_funckey.
				put("1_1_1_-102", R.drawable.theme07_keyboard_funckey);
				put("1_1_2_-102", R.drawable.theme07_keyboard_funckey);
				put("1_1_3_-102", R.drawable.theme07_keyboard_funckey);
				put("1_1_4_-102", R.drawable.theme07_keyboard_funckey);
				put("1_1_5_-102", R.drawable.theme07_keyboard_funckey);
				// Same last segment -102 as the block above, but with second segment 2. The
				// resource is again theme07_keyboard_funckey, so editing one of these two blocks
				// without the other makes the two lookups disagree.
				put("1_2_1_-102", R.drawable.theme07_keyboard_funckey);
				put("1_2_2_-102", R.drawable.theme07_keyboard_funckey);
				put("1_2_3_-102", R.drawable.theme07_keyboard_funckey);
				put("1_2_4_-102", R.drawable.theme07_keyboard_funckey);
				put("1_2_5_-102", R.drawable.theme07_keyboard_funckey);
				// Second segment 3 adds -255 alongside -102, and both resolve to the same funckey
				// resource, which gives ten entries for one drawable. -255 appears nowhere else in
				// the map.
				put("1_3_1_-255", R.drawable.theme07_keyboard_funckey);
				put("1_3_2_-255", R.drawable.theme07_keyboard_funckey);
				put("1_3_3_-255", R.drawable.theme07_keyboard_funckey);
				put("1_3_4_-255", R.drawable.theme07_keyboard_funckey);
				put("1_3_5_-255", R.drawable.theme07_keyboard_funckey);
				put("1_3_1_-102", R.drawable.theme07_keyboard_funckey);
				put("1_3_2_-102", R.drawable.theme07_keyboard_funckey);
				put("1_3_3_-102", R.drawable.theme07_keyboard_funckey);
				put("1_3_4_-102", R.drawable.theme07_keyboard_funckey);
				put("1_3_5_-102", R.drawable.theme07_keyboard_funckey);
				// Twenty-five positive last segments, each listed for third segments 1 to 5, make
				// 125 entries that all point at theme07_keyboard_50key_odd_xml. Two of these
				// values, 65311 and 65281, are much larger than the other twenty-three but follow
				// the same five-entry pattern. Any value added here needs all five third-segment
				// entries to keep the pattern intact.
				put("1_4_1_12431", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12431", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12431", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12431", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12431", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12420", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12420", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12420", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12420", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12420", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12399", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12399", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12399", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12399", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12399", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12383", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12383", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12383", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12383", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12383", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12363", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12363", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12363", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12363", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12363", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12434", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12434", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12434", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12434", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12434", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12422", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12422", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12422", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12422", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12422", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12402", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12402", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12402", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12402", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12402", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12385", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12385", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12385", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12385", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12385", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12365", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12365", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12365", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12365", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12365", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12435", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12435", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12435", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12435", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12435", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12424", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12424", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12424", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12424", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12424", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12405", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12405", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12405", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12405", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12405", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12388", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12388", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12388", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12388", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12388", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12367", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12367", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12367", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12367", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12367", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12443", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12443", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12443", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12443", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12443", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_65311", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_65311", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_65311", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_65311", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_65311", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12408", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12408", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12408", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12408", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12408", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12390", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12390", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12390", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12390", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12390", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12369", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12369", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12369", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12369", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12369", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12444", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12444", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12444", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12444", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12444", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_65281", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_65281", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_65281", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_65281", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_65281", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12411", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12411", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12411", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12411", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12411", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12392", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12392", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12392", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12392", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12392", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_1_12371", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_2_12371", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_3_12371", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_4_12371", R.drawable.theme07_keyboard_50key_odd_xml);
				put("1_4_5_12371", R.drawable.theme07_keyboard_50key_odd_xml);
				// Within second segment 4, -102 is the one last segment that goes to
				// theme07_keyboard_funckey instead of the 50key_odd resource. This matches the
				// -102 entries of second segments 1 to 3.
				put("1_4_1_-102", R.drawable.theme07_keyboard_funckey);
				put("1_4_2_-102", R.drawable.theme07_keyboard_funckey);
				put("1_4_3_-102", R.drawable.theme07_keyboard_funckey);
				put("1_4_4_-102", R.drawable.theme07_keyboard_funckey);
				put("1_4_5_-102", R.drawable.theme07_keyboard_funckey);
				// Five negative last segments, -200, -201, -204, -208 and -219, all give
				// theme07_charsw_normalkey_xml here. The same five values under first segment 2
				// (the 2_5 block further down) each give a different resource. For example,
				// 1_5_3_-204 yields the normalkey drawable, while 2_5_3_-204 yields
				// theme07_charsw_icon_alpha_xml.
				put("1_5_1_-200", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_2_-200", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_3_-200", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_4_-200", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_5_-200", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_1_-201", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_2_-201", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_3_-201", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_4_-201", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_5_-201", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_1_-204", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_2_-204", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_3_-204", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_4_-204", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_5_-204", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_1_-208", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_2_-208", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_3_-208", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_4_-208", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_5_-208", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_1_-219", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_2_-219", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_3_-219", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_4_-219", R.drawable.theme07_charsw_normalkey_xml);
				put("1_5_5_-219", R.drawable.theme07_charsw_normalkey_xml);
				// -340 maps to theme00_blank, which comes from the theme00 set rather than
				// theme07. The 2_5 block maps -340 to the same resource, so for this value both
				// first segments give the same result.
				put("1_5_1_-340", R.drawable.theme00_blank);
				put("1_5_2_-340", R.drawable.theme00_blank);
				put("1_5_3_-340", R.drawable.theme00_blank);
				put("1_5_4_-340", R.drawable.theme00_blank);
				put("1_5_5_-340", R.drawable.theme00_blank);

				// Entries whose first segment is 2 do not follow the all-five rule. Some keys
				// appear for every third segment, others for one or a few, and any missing
				// combination gets null from HashMap.get. In second segment 1, the blocks from
				// -136 to -4 cover all five third segments, so 2_1_4_-130 gives the space resource
				// just as 2_1_1_-130 does.
				put("2_1_1_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_1_2_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_1_3_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_1_4_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_1_5_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_1_1_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_1_2_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_1_3_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_1_4_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_1_5_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_1_1_-134", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_1_2_-134", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_1_3_-134", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_1_4_-134", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_1_5_-134", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_1_1_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_1_2_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_1_3_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_1_4_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_1_5_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				// Different groups reach the back resource through different last segments: -50
				// here and in the 2_4 and 2_6 blocks, -5 in 2_2, and -145 in 2_3. A lookup of
				// 2_2_1_-50 or 2_1_1_-5 therefore finds nothing, even though both values lead to
				// theme07_keyboard_10key_icon_back in other groups.
				put("2_1_1_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_1_2_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_1_3_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_1_4_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_1_5_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_1_1_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_1_2_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_1_3_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_1_4_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_1_5_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_1_1_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_1_2_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_1_3_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_1_4_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_1_5_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_1_1_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_1_2_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_1_3_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_1_4_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_1_5_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				// -233 and -234 are listed only with third segment 1, and this holds in 2_1, 2_2,
				// 2_3 and 2_4 alike. So 2_1_2_-233 and 2_1_5_-234 return null rather than a
				// resource.
				put("2_1_1_-233", R.drawable.theme07_keyboard_10key_icon_change2);
				put("2_1_1_-234", R.drawable.theme07_keyboard_10key_icon_kana);
				// From here on, the third segment picks a different resource for the same last
				// segment. Last segments 206 to 215 go to hira resources under third segment 1,
				// kata under 2, salpha under 3, lalpha under 4 and num under 5. Worked example for
				// 207: 2_1_1 gives hira_ka, 2_1_2 gives kata_ka, 2_1_3 gives salpha_abc, 2_1_4
				// gives lalpha_abc and 2_1_5 gives num_2.
				put("2_1_1_206", R.drawable.theme07_keyboard_10key_hira_a);
				put("2_1_1_207", R.drawable.theme07_keyboard_10key_hira_ka);
				put("2_1_1_208", R.drawable.theme07_keyboard_10key_hira_sa);
				put("2_1_1_209", R.drawable.theme07_keyboard_10key_hira_ta);
				put("2_1_1_210", R.drawable.theme07_keyboard_10key_hira_na);
				put("2_1_1_211", R.drawable.theme07_keyboard_10key_hira_ha);
				put("2_1_1_212", R.drawable.theme07_keyboard_10key_hira_ma);
				put("2_1_1_213", R.drawable.theme07_keyboard_10key_hira_ya);
				put("2_1_1_214", R.drawable.theme07_keyboard_10key_hira_ra);
				put("2_1_1_215", R.drawable.theme07_keyboard_10key_hira_wa);
				// 216 and 217 are the values here that third segments 1 and 2 share: both map to
				// hira resources. No kata_s or kata_ten entry exists in this map, so 2_1_2_216
				// also resolves to theme07_keyboard_10key_hira_s.
				put("2_1_1_216", R.drawable.theme07_keyboard_10key_hira_s);
				put("2_1_2_216", R.drawable.theme07_keyboard_10key_hira_s);
				put("2_1_1_217", R.drawable.theme07_keyboard_10key_hira_ten);
				put("2_1_2_217", R.drawable.theme07_keyboard_10key_hira_ten);
				// Third segment 2 repeats the 206 to 215 run with kata resources, in the same
				// order as the hira run above. Each value therefore lines up with the same
				// syllable suffix; for instance, 211 gives hira_ha under 1 and kata_ha under 2.
				put("2_1_2_206", R.drawable.theme07_keyboard_10key_kata_a);
				put("2_1_2_207", R.drawable.theme07_keyboard_10key_kata_ka);
				put("2_1_2_208", R.drawable.theme07_keyboard_10key_kata_sa);
				put("2_1_2_209", R.drawable.theme07_keyboard_10key_kata_ta);
				put("2_1_2_210", R.drawable.theme07_keyboard_10key_kata_na);
				put("2_1_2_211", R.drawable.theme07_keyboard_10key_kata_ha);
				put("2_1_2_212", R.drawable.theme07_keyboard_10key_kata_ma);
				put("2_1_2_213", R.drawable.theme07_keyboard_10key_kata_ya);
				put("2_1_2_214", R.drawable.theme07_keyboard_10key_kata_ra);
				put("2_1_2_215", R.drawable.theme07_keyboard_10key_kata_wa);
				// In the 206 to 214 range, 206 is the only value where third segments 3 and 4
				// share a resource, sign01. For 207 to 214 they part ways: 3 takes the salpha
				// resources listed next, and 4 takes the lalpha ones listed after them.
				put("2_1_3_206", R.drawable.theme07_keyboard_10key_salpha_sign01);
				put("2_1_4_206", R.drawable.theme07_keyboard_10key_salpha_sign01);
				// Third segment 3 maps 207 to 214 to eight salpha resources whose names end in
				// groups of three or four letters. The lalpha list that follows uses the same
				// eight suffixes in the same order.
				put("2_1_3_207", R.drawable.theme07_keyboard_10key_salpha_abc);
				put("2_1_3_208", R.drawable.theme07_keyboard_10key_salpha_def);
				put("2_1_3_209", R.drawable.theme07_keyboard_10key_salpha_ghi);
				put("2_1_3_210", R.drawable.theme07_keyboard_10key_salpha_jkl);
				put("2_1_3_211", R.drawable.theme07_keyboard_10key_salpha_mno);
				put("2_1_3_212", R.drawable.theme07_keyboard_10key_salpha_pqrs);
				put("2_1_3_213", R.drawable.theme07_keyboard_10key_salpha_tuv);
				put("2_1_3_214", R.drawable.theme07_keyboard_10key_salpha_wxyz);
				// Third segment 4 mirrors the salpha list above one for one, so 2_1_4_212 gives
				// lalpha_pqrs where 2_1_3_212 gives salpha_pqrs.
				put("2_1_4_207", R.drawable.theme07_keyboard_10key_lalpha_abc);
				put("2_1_4_208", R.drawable.theme07_keyboard_10key_lalpha_def);
				put("2_1_4_209", R.drawable.theme07_keyboard_10key_lalpha_ghi);
				put("2_1_4_210", R.drawable.theme07_keyboard_10key_lalpha_jkl);
				put("2_1_4_211", R.drawable.theme07_keyboard_10key_lalpha_mno);
				put("2_1_4_212", R.drawable.theme07_keyboard_10key_lalpha_pqrs);
				put("2_1_4_213", R.drawable.theme07_keyboard_10key_lalpha_tuv);
				put("2_1_4_214", R.drawable.theme07_keyboard_10key_lalpha_wxyz);
				// 216, 215 and 217 are again shared between third segments 3 and 4, with each pair
				// pointing at one salpha resource. Here 215 behaves differently from the hira and
				// kata runs, where it has its own wa resource for each third segment.
				put("2_1_3_216", R.drawable.theme07_keyboard_10key_salpha_aa);
				put("2_1_4_216", R.drawable.theme07_keyboard_10key_salpha_aa);
				put("2_1_3_215", R.drawable.theme07_keyboard_10key_salpha_sign02);
				put("2_1_4_215", R.drawable.theme07_keyboard_10key_salpha_sign02);
				put("2_1_3_217", R.drawable.theme07_keyboard_10key_salpha_sign03);
				put("2_1_4_217", R.drawable.theme07_keyboard_10key_salpha_sign03);
				// Third segment 5 maps the 206 to 215 run to ten num resources, shifted against
				// their digit suffixes. 206 gives num_1, and so on up to 214, which gives num_9;
				// the last value, 215, gives num_0. So 2_1_5_215 yields
				// theme07_keyboard_10key_num_0, while 2_1_1_215 yields hira_wa.
				put("2_1_5_206", R.drawable.theme07_keyboard_10key_num_1);
				put("2_1_5_207", R.drawable.theme07_keyboard_10key_num_2);
				put("2_1_5_208", R.drawable.theme07_keyboard_10key_num_3);
				put("2_1_5_209", R.drawable.theme07_keyboard_10key_num_4);
				put("2_1_5_210", R.drawable.theme07_keyboard_10key_num_5);
				put("2_1_5_211", R.drawable.theme07_keyboard_10key_num_6);
				put("2_1_5_212", R.drawable.theme07_keyboard_10key_num_7);
				put("2_1_5_213", R.drawable.theme07_keyboard_10key_num_8);
				put("2_1_5_214", R.drawable.theme07_keyboard_10key_num_9);
				put("2_1_5_215", R.drawable.theme07_keyboard_10key_num_0);
				// Beyond the 206 to 215 run, third segment 5 has small positive last segments that
				// use resources with mixed stems. 42 and 35 take 10key_num resources here but
				// qwerty_num resources in the 2_2_5 block. 43, 45, 46, 58 and 47 resolve to the
				// very same qwerty_num resources in both blocks. So 2_1_5_43 and 2_2_5_43 agree,
				// but 2_1_5_42 and 2_2_5_42 differ.
				put("2_1_5_42", R.drawable.theme07_keyboard_10key_num_asterisk);
				put("2_1_5_35", R.drawable.theme07_keyboard_10key_num_sharp);
				put("2_1_5_43", R.drawable.theme07_keyboard_qwerty_num_plus);
				put("2_1_5_45", R.drawable.theme07_keyboard_qwerty_num_hyphen);
				put("2_1_5_46", R.drawable.theme07_keyboard_qwerty_num_period);
				put("2_1_5_58", R.drawable.theme07_keyboard_qwerty_num_colon);
				put("2_1_5_47", R.drawable.theme07_keyboard_qwerty_num_rslash);
				// -320, -321, 44 and 59 map to date resources, and only under 2_1_5. The same
				// positive values under 2_2_5 map elsewhere. 2_1_5_44 gives
				// theme07_date_icon_pause, whereas 2_2_5_44 gives
				// theme07_keyboard_qwerty_num_comma. Likewise, 2_1_5_59 gives date_icon_wait,
				// whereas 2_2_5_59 gives qwerty_num_scolon.
				put("2_1_5_-320", R.drawable.theme07_date_icon_am);
				put("2_1_5_-321", R.drawable.theme07_date_icon_pm);
				put("2_1_5_44", R.drawable.theme07_date_icon_pause);
				put("2_1_5_59", R.drawable.theme07_date_icon_wait);
				// Second segment 2 opens with blocks listed for all five third segments. Here -133
				// goes with the 10key icon, while 2_1 uses -134 for the qwerty icon, and neither
				// value appears in the other group.
				put("2_2_1_-133", R.drawable.theme07_keyboard_10key_icon_10key);
				put("2_2_2_-133", R.drawable.theme07_keyboard_10key_icon_10key);
				put("2_2_3_-133", R.drawable.theme07_keyboard_10key_icon_10key);
				put("2_2_4_-133", R.drawable.theme07_keyboard_10key_icon_10key);
				put("2_2_5_-133", R.drawable.theme07_keyboard_10key_icon_10key);
				put("2_2_1_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_2_2_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_2_3_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_2_4_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_2_5_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				// -1 is listed only for third segments 3 and 4, and both give qwerty_salpha_aa.
				// The 2_4 block repeats exactly this pair, so 2_2_1_-1 and 2_4_5_-1 return null.
				put("2_2_3_-1", R.drawable.theme07_keyboard_qwerty_salpha_aa);
				put("2_2_4_-1", R.drawable.theme07_keyboard_qwerty_salpha_aa);
				put("2_2_1_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_2_2_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_2_3_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_2_4_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_2_5_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_2_1_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_2_2_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_2_3_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_2_4_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_2_5_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_2_1_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_2_2_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_2_3_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_2_4_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_2_5_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_2_1_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_2_2_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_2_3_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_2_4_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_2_5_-130", R.drawable.theme07_keyboard_10key_icon_space);
				// This group reaches the back resource through -5, not the -50 used in second
				// segments 1, 4 and 6.
				put("2_2_1_-5", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_2_2_-5", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_2_3_-5", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_2_4_-5", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_2_5_-5", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_2_1_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_2_2_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_2_3_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_2_4_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_2_5_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_2_1_-233", R.drawable.theme07_keyboard_10key_icon_change2);
				put("2_2_1_-234", R.drawable.theme07_keyboard_10key_icon_kana);
				// Only third segment 3 takes the salpha letter resources. Each letter value
				// appears once here with salpha, and three more times below with lalpha for third
				// segments 1, 2 and 4. Changing how a letter looks therefore means touching four
				// entries; value 81, for instance, is salpha_q for 2_2_3 and lalpha_q for 2_2_1,
				// 2_2_2 and 2_2_4.
				put("2_2_3_81", R.drawable.theme07_keyboard_qwerty_salpha_q);
				put("2_2_3_87", R.drawable.theme07_keyboard_qwerty_salpha_w);
				put("2_2_3_69", R.drawable.theme07_keyboard_qwerty_salpha_e);
				put("2_2_3_82", R.drawable.theme07_keyboard_qwerty_salpha_r);
				put("2_2_3_84", R.drawable.theme07_keyboard_qwerty_salpha_t);
				put("2_2_3_89", R.drawable.theme07_keyboard_qwerty_salpha_y);
				put("2_2_3_85", R.drawable.theme07_keyboard_qwerty_salpha_u);
				put("2_2_3_73", R.drawable.theme07_keyboard_qwerty_salpha_i);
				put("2_2_3_79", R.drawable.theme07_keyboard_qwerty_salpha_o);
				put("2_2_3_80", R.drawable.theme07_keyboard_qwerty_salpha_p);
				put("2_2_3_65", R.drawable.theme07_keyboard_qwerty_salpha_a);
				put("2_2_3_83", R.drawable.theme07_keyboard_qwerty_salpha_s);
				put("2_2_3_68", R.drawable.theme07_keyboard_qwerty_salpha_d);
				put("2_2_3_70", R.drawable.theme07_keyboard_qwerty_salpha_f);
				put("2_2_3_71", R.drawable.theme07_keyboard_qwerty_salpha_g);
				put("2_2_3_72", R.drawable.theme07_keyboard_qwerty_salpha_h);
				put("2_2_3_74", R.drawable.theme07_keyboard_qwerty_salpha_j);
				put("2_2_3_75", R.drawable.theme07_keyboard_qwerty_salpha_k);
				put("2_2_3_76", R.drawable.theme07_keyboard_qwerty_salpha_l);
				// 45 is listed for third segments 1 to 4, all with one salpha_hyphen resource.
				// Third segment 5 takes qwerty_num_hyphen for this value near the end of the
				// block.
				put("2_2_1_45", R.drawable.theme07_keyboard_qwerty_salpha_hyphen);
				put("2_2_2_45", R.drawable.theme07_keyboard_qwerty_salpha_hyphen);
				put("2_2_3_45", R.drawable.theme07_keyboard_qwerty_salpha_hyphen);
				put("2_2_4_45", R.drawable.theme07_keyboard_qwerty_salpha_hyphen);
				put("2_2_3_90", R.drawable.theme07_keyboard_qwerty_salpha_z);
				put("2_2_3_88", R.drawable.theme07_keyboard_qwerty_salpha_x);
				put("2_2_3_67", R.drawable.theme07_keyboard_qwerty_salpha_c);
				put("2_2_3_86", R.drawable.theme07_keyboard_qwerty_salpha_v);
				put("2_2_3_66", R.drawable.theme07_keyboard_qwerty_salpha_b);
				put("2_2_3_78", R.drawable.theme07_keyboard_qwerty_salpha_n);
				put("2_2_3_77", R.drawable.theme07_keyboard_qwerty_salpha_m);
				// The lalpha entries group three third segments per letter, 1, 2 and 4, while 3
				// uses the salpha resource above. So 2_2_2_65 gives lalpha_a and 2_2_3_65 gives
				// salpha_a. Third segment 5 has no letter entries, so 2_2_5_65 returns null.
				put("2_2_1_81", R.drawable.theme07_keyboard_qwerty_lalpha_q);
				put("2_2_2_81", R.drawable.theme07_keyboard_qwerty_lalpha_q);
				put("2_2_4_81", R.drawable.theme07_keyboard_qwerty_lalpha_q);
				put("2_2_1_87", R.drawable.theme07_keyboard_qwerty_lalpha_w);
				put("2_2_2_87", R.drawable.theme07_keyboard_qwerty_lalpha_w);
				put("2_2_4_87", R.drawable.theme07_keyboard_qwerty_lalpha_w);
				put("2_2_1_69", R.drawable.theme07_keyboard_qwerty_lalpha_e);
				put("2_2_2_69", R.drawable.theme07_keyboard_qwerty_lalpha_e);
				put("2_2_4_69", R.drawable.theme07_keyboard_qwerty_lalpha_e);
				put("2_2_1_82", R.drawable.theme07_keyboard_qwerty_lalpha_r);
				put("2_2_2_82", R.drawable.theme07_keyboard_qwerty_lalpha_r);
				put("2_2_4_82", R.drawable.theme07_keyboard_qwerty_lalpha_r);
				put("2_2_1_84", R.drawable.theme07_keyboard_qwerty_lalpha_t);
				put("2_2_2_84", R.drawable.theme07_keyboard_qwerty_lalpha_t);
				put("2_2_4_84", R.drawable.theme07_keyboard_qwerty_lalpha_t);
				put("2_2_1_89", R.drawable.theme07_keyboard_qwerty_lalpha_y);
				put("2_2_2_89", R.drawable.theme07_keyboard_qwerty_lalpha_y);
				put("2_2_4_89", R.drawable.theme07_keyboard_qwerty_lalpha_y);
				put("2_2_1_85", R.drawable.theme07_keyboard_qwerty_lalpha_u);
				put("2_2_2_85", R.drawable.theme07_keyboard_qwerty_lalpha_u);
				put("2_2_4_85", R.drawable.theme07_keyboard_qwerty_lalpha_u);
				put("2_2_1_73", R.drawable.theme07_keyboard_qwerty_lalpha_i);
				put("2_2_2_73", R.drawable.theme07_keyboard_qwerty_lalpha_i);
				put("2_2_4_73", R.drawable.theme07_keyboard_qwerty_lalpha_i);
				put("2_2_1_79", R.drawable.theme07_keyboard_qwerty_lalpha_o);
				put("2_2_2_79", R.drawable.theme07_keyboard_qwerty_lalpha_o);
				put("2_2_4_79", R.drawable.theme07_keyboard_qwerty_lalpha_o);
				put("2_2_1_80", R.drawable.theme07_keyboard_qwerty_lalpha_p);
				put("2_2_2_80", R.drawable.theme07_keyboard_qwerty_lalpha_p);
				put("2_2_4_80", R.drawable.theme07_keyboard_qwerty_lalpha_p);
				put("2_2_1_65", R.drawable.theme07_keyboard_qwerty_lalpha_a);
				put("2_2_2_65", R.drawable.theme07_keyboard_qwerty_lalpha_a);
				put("2_2_4_65", R.drawable.theme07_keyboard_qwerty_lalpha_a);
				put("2_2_1_83", R.drawable.theme07_keyboard_qwerty_lalpha_s);
				put("2_2_2_83", R.drawable.theme07_keyboard_qwerty_lalpha_s);
				put("2_2_4_83", R.drawable.theme07_keyboard_qwerty_lalpha_s);
				put("2_2_1_68", R.drawable.theme07_keyboard_qwerty_lalpha_d);
				put("2_2_2_68", R.drawable.theme07_keyboard_qwerty_lalpha_d);
				put("2_2_4_68", R.drawable.theme07_keyboard_qwerty_lalpha_d);
				put("2_2_1_70", R.drawable.theme07_keyboard_qwerty_lalpha_f);
				put("2_2_2_70", R.drawable.theme07_keyboard_qwerty_lalpha_f);
				put("2_2_4_70", R.drawable.theme07_keyboard_qwerty_lalpha_f);
				put("2_2_1_71", R.drawable.theme07_keyboard_qwerty_lalpha_g);
				put("2_2_2_71", R.drawable.theme07_keyboard_qwerty_lalpha_g);
				put("2_2_4_71", R.drawable.theme07_keyboard_qwerty_lalpha_g);
				put("2_2_1_72", R.drawable.theme07_keyboard_qwerty_lalpha_h);
				put("2_2_2_72", R.drawable.theme07_keyboard_qwerty_lalpha_h);
				put("2_2_4_72", R.drawable.theme07_keyboard_qwerty_lalpha_h);
				put("2_2_1_74", R.drawable.theme07_keyboard_qwerty_lalpha_j);
				put("2_2_2_74", R.drawable.theme07_keyboard_qwerty_lalpha_j);
				put("2_2_4_74", R.drawable.theme07_keyboard_qwerty_lalpha_j);
				put("2_2_1_75", R.drawable.theme07_keyboard_qwerty_lalpha_k);
				put("2_2_2_75", R.drawable.theme07_keyboard_qwerty_lalpha_k);
				put("2_2_4_75", R.drawable.theme07_keyboard_qwerty_lalpha_k);
				put("2_2_1_76", R.drawable.theme07_keyboard_qwerty_lalpha_l);
				put("2_2_2_76", R.drawable.theme07_keyboard_qwerty_lalpha_l);
				put("2_2_4_76", R.drawable.theme07_keyboard_qwerty_lalpha_l);
				put("2_2_1_90", R.drawable.theme07_keyboard_qwerty_lalpha_z);
				put("2_2_2_90", R.drawable.theme07_keyboard_qwerty_lalpha_z);
				put("2_2_4_90", R.drawable.theme07_keyboard_qwerty_lalpha_z);
				put("2_2_1_88", R.drawable.theme07_keyboard_qwerty_lalpha_x);
				put("2_2_2_88", R.drawable.theme07_keyboard_qwerty_lalpha_x);
				put("2_2_4_88", R.drawable.theme07_keyboard_qwerty_lalpha_x);
				put("2_2_1_67", R.drawable.theme07_keyboard_qwerty_lalpha_c);
				put("2_2_2_67", R.drawable.theme07_keyboard_qwerty_lalpha_c);
				put("2_2_4_67", R.drawable.theme07_keyboard_qwerty_lalpha_c);
				put("2_2_1_86", R.drawable.theme07_keyboard_qwerty_lalpha_v);
				put("2_2_2_86", R.drawable.theme07_keyboard_qwerty_lalpha_v);
				put("2_2_4_86", R.drawable.theme07_keyboard_qwerty_lalpha_v);
				put("2_2_1_66", R.drawable.theme07_keyboard_qwerty_lalpha_b);
				put("2_2_2_66", R.drawable.theme07_keyboard_qwerty_lalpha_b);
				put("2_2_4_66", R.drawable.theme07_keyboard_qwerty_lalpha_b);
				put("2_2_1_78", R.drawable.theme07_keyboard_qwerty_lalpha_n);
				put("2_2_2_78", R.drawable.theme07_keyboard_qwerty_lalpha_n);
				put("2_2_4_78", R.drawable.theme07_keyboard_qwerty_lalpha_n);
				put("2_2_1_77", R.drawable.theme07_keyboard_qwerty_lalpha_m);
				put("2_2_2_77", R.drawable.theme07_keyboard_qwerty_lalpha_m);
				put("2_2_4_77", R.drawable.theme07_keyboard_qwerty_lalpha_m);
				// 44 and 46 split three ways: hira resources for third segments 1 and 2, salpha
				// resources for 3 and 4, and qwerty_num resources for 5 at the end of the block.
				// So 2_2_2_46 gives hira_period, 2_2_4_46 gives salpha_period and 2_2_5_46 gives
				// num_period.
				put("2_2_1_44", R.drawable.theme07_keyboard_qwerty_hira_comma);
				put("2_2_2_44", R.drawable.theme07_keyboard_qwerty_hira_comma);
				put("2_2_1_46", R.drawable.theme07_keyboard_qwerty_hira_period);
				put("2_2_2_46", R.drawable.theme07_keyboard_qwerty_hira_period);
				put("2_2_3_44", R.drawable.theme07_keyboard_qwerty_salpha_comma);
				put("2_2_4_44", R.drawable.theme07_keyboard_qwerty_salpha_comma);
				put("2_2_3_46", R.drawable.theme07_keyboard_qwerty_salpha_period);
				put("2_2_4_46", R.drawable.theme07_keyboard_qwerty_salpha_period);
				// Third segment 5 of this group maps 49 to 57 to qwerty_num_1 through qwerty_num_9
				// in direct order, with 48 giving num_0 listed last. This is unlike the 2_1_5 run,
				// where the mapping is shifted.
				put("2_2_5_49", R.drawable.theme07_keyboard_qwerty_num_1);
				put("2_2_5_50", R.drawable.theme07_keyboard_qwerty_num_2);
				put("2_2_5_51", R.drawable.theme07_keyboard_qwerty_num_3);
				put("2_2_5_52", R.drawable.theme07_keyboard_qwerty_num_4);
				put("2_2_5_53", R.drawable.theme07_keyboard_qwerty_num_5);
				put("2_2_5_54", R.drawable.theme07_keyboard_qwerty_num_6);
				put("2_2_5_55", R.drawable.theme07_keyboard_qwerty_num_7);
				put("2_2_5_56", R.drawable.theme07_keyboard_qwerty_num_8);
				put("2_2_5_57", R.drawable.theme07_keyboard_qwerty_num_9);
				put("2_2_5_48", R.drawable.theme07_keyboard_qwerty_num_0);
				put("2_2_5_64", R.drawable.theme07_keyboard_qwerty_num_at);
				put("2_2_5_35", R.drawable.theme07_keyboard_qwerty_num_sharp);
				put("2_2_5_36", R.drawable.theme07_keyboard_qwerty_num_dollar);
				put("2_2_5_37", R.drawable.theme07_keyboard_qwerty_num_percent);
				put("2_2_5_38", R.drawable.theme07_keyboard_qwerty_num_and);
				put("2_2_5_42", R.drawable.theme07_keyboard_qwerty_num_asterisk);
				put("2_2_5_43", R.drawable.theme07_keyboard_qwerty_num_plus);
				put("2_2_5_40", R.drawable.theme07_keyboard_qwerty_num_parentheses_l);
				put("2_2_5_41", R.drawable.theme07_keyboard_qwerty_num_parentheses_r);
				put("2_2_5_33", R.drawable.theme07_keyboard_qwerty_num_mark01);
				put("2_2_5_34", R.drawable.theme07_keyboard_qwerty_num_quotation);
				put("2_2_5_39", R.drawable.theme07_keyboard_qwerty_num_apostrophe);
				put("2_2_5_58", R.drawable.theme07_keyboard_qwerty_num_colon);
				put("2_2_5_59", R.drawable.theme07_keyboard_qwerty_num_scolon);
				put("2_2_5_47", R.drawable.theme07_keyboard_qwerty_num_rslash);
				put("2_2_5_63", R.drawable.theme07_keyboard_qwerty_num_mark02);
				// 45, 44 and 46 under third segment 5 complete patterns begun earlier in this
				// group, where the same values under third segments 1 to 4 take hira or salpha
				// resources.
				put("2_2_5_45", R.drawable.theme07_keyboard_qwerty_num_hyphen);
				put("2_2_5_44", R.drawable.theme07_keyboard_qwerty_num_comma);
				put("2_2_5_46", R.drawable.theme07_keyboard_qwerty_num_period);
				// Second segment 3 lists every block for third segments 1, 2, 3 and 5, but never
				// for 4. Any key beginning 2_3_4_ therefore returns null from this map, while both
				// 2_3_5_-4 and 2_3_3_-4 give the enter resource.
				put("2_3_1_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_3_2_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_3_3_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_3_5_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_3_1_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_3_2_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_3_3_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_3_5_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_3_1_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_3_2_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_3_3_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_3_5_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				// -145 is this group's way to the back resource, separate from the -50 and -5 used
				// elsewhere, so a lookup of 2_3_1_-50 finds nothing.
				put("2_3_1_-145", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_3_2_-145", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_3_3_-145", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_3_5_-145", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_3_1_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_3_2_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_3_3_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_3_5_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_3_1_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_3_2_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_3_3_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_3_5_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_3_1_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_3_2_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_3_3_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_3_5_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_3_1_-233", R.drawable.theme07_keyboard_10key_icon_change2);
				put("2_3_1_-234", R.drawable.theme07_keyboard_10key_icon_kana);
				// Second segment 4 returns to full five-way coverage for its blocks, and again
				// uses -50 for the back resource, matching second segments 1 and 6.
				put("2_4_1_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_4_2_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_4_3_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_4_4_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_4_5_-100", R.drawable.theme07_keyboard_10key_icon_menu);
				put("2_4_1_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_4_2_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_4_3_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_4_4_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				put("2_4_5_-136", R.drawable.theme07_keyboard_10key_icon_cursor);
				// -247 and -1 divide the third segments between them. -247 exists only for 1 and
				// 2, with palette_icon_smoji, and -1 only for 3 and 4, with qwerty_salpha_aa.
				// Third segment 5 has neither, so 2_4_5_-247 returns null. The smoji resource is
				// also common image 123.
				put("2_4_1_-247", R.drawable.theme07_palette_icon_smoji);
				put("2_4_2_-247", R.drawable.theme07_palette_icon_smoji);
				put("2_4_3_-1", R.drawable.theme07_keyboard_qwerty_salpha_aa);
				put("2_4_4_-1", R.drawable.theme07_keyboard_qwerty_salpha_aa);
				put("2_4_1_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_4_2_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_4_3_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_4_4_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_4_5_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_4_1_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_4_2_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_4_3_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_4_4_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_4_5_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_4_1_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_4_2_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_4_3_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_4_4_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_4_5_-130", R.drawable.theme07_keyboard_10key_icon_space);
				put("2_4_1_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_4_2_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_4_3_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_4_4_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_4_5_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_4_1_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_4_2_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_4_3_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_4_4_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_4_5_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_4_1_-233", R.drawable.theme07_keyboard_10key_icon_change2);
				put("2_4_1_-234", R.drawable.theme07_keyboard_10key_icon_kana);
				// Second segment 5 gives each of -200, -201, -204, -208 and -219 its own charsw
				// icon resource, the same for all five third segments. In the 1_5 block, by
				// contrast, these values share one normalkey resource.
				put("2_5_1_-200", R.drawable.theme07_charsw_icon_hira_xml);
				put("2_5_2_-200", R.drawable.theme07_charsw_icon_hira_xml);
				put("2_5_3_-200", R.drawable.theme07_charsw_icon_hira_xml);
				put("2_5_4_-200", R.drawable.theme07_charsw_icon_hira_xml);
				put("2_5_5_-200", R.drawable.theme07_charsw_icon_hira_xml);
				put("2_5_1_-201", R.drawable.theme07_charsw_icon_kata_xml);
				put("2_5_2_-201", R.drawable.theme07_charsw_icon_kata_xml);
				put("2_5_3_-201", R.drawable.theme07_charsw_icon_kata_xml);
				put("2_5_4_-201", R.drawable.theme07_charsw_icon_kata_xml);
				put("2_5_5_-201", R.drawable.theme07_charsw_icon_kata_xml);
				put("2_5_1_-204", R.drawable.theme07_charsw_icon_alpha_xml);
				put("2_5_2_-204", R.drawable.theme07_charsw_icon_alpha_xml);
				put("2_5_3_-204", R.drawable.theme07_charsw_icon_alpha_xml);
				put("2_5_4_-204", R.drawable.theme07_charsw_icon_alpha_xml);
				put("2_5_5_-204", R.drawable.theme07_charsw_icon_alpha_xml);
				put("2_5_1_-208", R.drawable.theme07_charsw_icon_num_xml);
				put("2_5_2_-208", R.drawable.theme07_charsw_icon_num_xml);
				put("2_5_3_-208", R.drawable.theme07_charsw_icon_num_xml);
				put("2_5_4_-208", R.drawable.theme07_charsw_icon_num_xml);
				put("2_5_5_-208", R.drawable.theme07_charsw_icon_num_xml);
				put("2_5_1_-219", R.drawable.theme07_charsw_icon_palette_xml);
				put("2_5_2_-219", R.drawable.theme07_charsw_icon_palette_xml);
				put("2_5_3_-219", R.drawable.theme07_charsw_icon_palette_xml);
				put("2_5_4_-219", R.drawable.theme07_charsw_icon_palette_xml);
				put("2_5_5_-219", R.drawable.theme07_charsw_icon_palette_xml);
				// -242 uses theme07_cursor_icon_close, which is also common image 79. -330 uses
				// the 10key qwerty icon that 2_1 reaches through -134, so two different last
				// segments lead to one resource.
				put("2_5_1_-242", R.drawable.theme07_cursor_icon_close);
				put("2_5_2_-242", R.drawable.theme07_cursor_icon_close);
				put("2_5_3_-242", R.drawable.theme07_cursor_icon_close);
				put("2_5_4_-242", R.drawable.theme07_cursor_icon_close);
				put("2_5_5_-242", R.drawable.theme07_cursor_icon_close);
				put("2_5_1_-330", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_5_2_-330", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_5_3_-330", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_5_4_-330", R.drawable.theme07_keyboard_10key_icon_qwerty);
				put("2_5_5_-330", R.drawable.theme07_keyboard_10key_icon_qwerty);
				// Same theme00_blank resource as the 1_5 -340 entries, and likewise listed for all
				// five third segments.
				put("2_5_1_-340", R.drawable.theme00_blank);
				put("2_5_2_-340", R.drawable.theme00_blank);
				put("2_5_3_-340", R.drawable.theme00_blank);
				put("2_5_4_-340", R.drawable.theme00_blank);
				put("2_5_5_-340", R.drawable.theme00_blank);
				// Second segment 6 ends the map with -230 for the palette close resource, plus the
				// -10, -11, -50 and -4 values shared with earlier groups, each for all five third
				// segments. This group has no -136 or -130 entry, so 2_6_1_-130 returns null.
				put("2_6_1_-230", R.drawable.theme07_palette_icon_close);
				put("2_6_2_-230", R.drawable.theme07_palette_icon_close);
				put("2_6_3_-230", R.drawable.theme07_palette_icon_close);
				put("2_6_4_-230", R.drawable.theme07_palette_icon_close);
				put("2_6_5_-230", R.drawable.theme07_palette_icon_close);
				put("2_6_1_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_6_2_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_6_3_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_6_4_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_6_5_-10", R.drawable.theme07_keyboard_10key_icon_left);
				put("2_6_1_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_6_2_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_6_3_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_6_4_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_6_5_-11", R.drawable.theme07_keyboard_10key_icon_right);
				put("2_6_1_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_6_2_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_6_3_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_6_4_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_6_5_-50", R.drawable.theme07_keyboard_10key_icon_back);
				put("2_6_1_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_6_2_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_6_3_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_6_4_-4", R.drawable.theme07_keyboard_10key_icon_enter);
				put("2_6_5_-4", R.drawable.theme07_keyboard_10key_icon_enter);
			}
		};

		// A second double-brace HashMap, keyed by the decimal strings "1" to "126" with no gap.
		// The keys are Strings, so a get with an Integer argument, or with text such as "01",
		// matches nothing and returns null. Many indices share one resource, so the map cannot be
		// inverted to recover an index from a resource id.
		mCommonImage = new HashMap<String, Integer>(){
			{
				// Indices 1 to 13 mix three stems. 1 and 13 give keyboard_normalkey_xml, the odd
				// indices 5, 7, 9 and 11 give charsw_normalkey_xml, and the even indices 6, 8, 10
				// and 12 give keyboard_funckey_xml. Indices 2, 3 and 4 each have their own
				// resource.
				put("1", R.drawable.theme07_keyboard_normalkey_xml);
				put("2", R.drawable.theme07_cursor_dkey);
				put("3", R.drawable.theme07_palette_funckey_cat_xml);
				put("4", R.drawable.theme07_palette_funckey_type_xml);
				put("5", R.drawable.theme07_charsw_normalkey_xml);
				put("6", R.drawable.theme07_keyboard_funckey_xml);
				put("7", R.drawable.theme07_charsw_normalkey_xml);
				put("8", R.drawable.theme07_keyboard_funckey_xml);
				put("9", R.drawable.theme07_charsw_normalkey_xml);
				put("10", R.drawable.theme07_keyboard_funckey_xml);
				put("11", R.drawable.theme07_charsw_normalkey_xml);
				put("12", R.drawable.theme07_keyboard_funckey_xml);
				put("13", R.drawable.theme07_keyboard_normalkey_xml);
				// 14 to 17 all resolve to theme07_keyboard_bg. By contrast, 18, 19, 20, 22 to 24
				// and 26 each name a separate bg resource, with normalkey resources at 21 and 25
				// in between.
				put("14", R.drawable.theme07_keyboard_bg);
				put("15", R.drawable.theme07_keyboard_bg);
				put("16", R.drawable.theme07_keyboard_bg);
				put("17", R.drawable.theme07_keyboard_bg);
				put("18", R.drawable.theme07_charsw_bg);
				put("19", R.drawable.theme07_palette_bg_palette);
				put("20", R.drawable.theme07_candidate_bg);
				put("21", R.drawable.theme07_candidate_normalkey_xml);
				put("22", R.drawable.theme07_palette_bg_cat);
				put("23", R.drawable.theme07_palette_bg_type);
				put("24", R.drawable.theme07_palette_bg_cand);
				put("25", R.drawable.theme07_palette_normalkey_cand_xml);
				put("26", R.drawable.theme07_cursor_bg);
				put("27", R.drawable.theme07_keyboard_tegaki);
				put("28", R.drawable.theme07_keyboard_tegaki_long);
				// 29 to 35 point at theme00 resources rather than theme07 ones, so for these
				// indices any other class that names the same drawables gets the same images.
				// Index 126 near the end does the same.
				put("29", R.drawable.theme00_popup_white_flickpopup);
				put("30", R.drawable.theme00_popup_white_flickpopup_up);
				put("31", R.drawable.theme00_popup_white_flickpopup_dwn);
				put("32", R.drawable.theme00_popup_white_flickpopup_r);
				put("33", R.drawable.theme00_popup_white_flickpopup_l);
				put("34", R.drawable.theme00_popup_white_normal);
				put("35", R.drawable.theme00_mashup_bg_blue);
				// Indices 36 to 74 are palette resources. 52 to 60 repeat 43 to 51 in the same
				// order, so 43 and 52 both give palette_icon_face_xml, and 51 and 60 both give
				// palette_icon_sign_e_xml. Editing one run without the other makes the paired
				// indices diverge.
				put("36", R.drawable.theme07_palette_icon_history_xml);
				put("37", R.drawable.theme07_palette_icon_emoji_t_xml);
				put("38", R.drawable.theme07_palette_icon_kaomoji_t_xml);
				put("39", R.drawable.theme07_palette_icon_sign_t_xml);
				put("40", R.drawable.theme07_palette_icon_ddemoji_t_xml);
				put("41", R.drawable.theme07_palette_icon_d_xml);
				put("42", R.drawable.theme07_palette_icon_common_xml);
				put("43", R.drawable.theme07_palette_icon_face_xml);
				put("44", R.drawable.theme07_palette_icon_emotion_xml);
				put("45", R.drawable.theme07_palette_icon_animal_xml);
				put("46", R.drawable.theme07_palette_icon_food_xml);
				put("47", R.drawable.theme07_palette_icon_weather_xml);
				put("48", R.drawable.theme07_palette_icon_hobby_xml);
				put("49", R.drawable.theme07_palette_icon_ride_xml);
				put("50", R.drawable.theme07_palette_icon_tool_xml);
				put("51", R.drawable.theme07_palette_icon_sign_e_xml);
				put("52", R.drawable.theme07_palette_icon_face_xml);
				put("53", R.drawable.theme07_palette_icon_emotion_xml);
				put("54", R.drawable.theme07_palette_icon_animal_xml);
				put("55", R.drawable.theme07_palette_icon_food_xml);
				put("56", R.drawable.theme07_palette_icon_weather_xml);
				put("57", R.drawable.theme07_palette_icon_hobby_xml);
				put("58", R.drawable.theme07_palette_icon_ride_xml);
				put("59", R.drawable.theme07_palette_icon_tool_xml);
				put("60", R.drawable.theme07_palette_icon_sign_e_xml);
				put("61", R.drawable.theme07_palette_icon_all_xml);
				put("62", R.drawable.theme07_palette_icon_emoji_h_xml);
				put("63", R.drawable.theme07_palette_icon_kaomoji_h_xml);
				put("64", R.drawable.theme07_palette_icon_sign_h_xml);
				put("65", R.drawable.theme07_palette_icon_d_h_xml);
				put("66", R.drawable.theme07_palette_icon_happy_xml);
				put("67", R.drawable.theme07_palette_icon_sad_h_xml);
				put("68", R.drawable.theme07_palette_icon_surprise_xml);
				put("69", R.drawable.theme07_palette_icon_greeting_xml);
				put("70", R.drawable.theme07_palette_icon_another_xml);
				put("71", R.drawable.theme07_palette_icon_half_xml);
				put("72", R.drawable.theme07_palette_icon_full_xml);
				// Repeats the resource at 62, palette_icon_emoji_h_xml.
				put("73", R.drawable.theme07_palette_icon_emoji_h_xml);
				put("74", R.drawable.theme07_palette_icon_stamp_xml);
				// Indices 75 to 88 reuse resources that the key map also uses. 77 and 78 are the
				// right and left icons reached there through -11 and -10, and 79 is the close icon
				// of -242. 80 is the back icon, 81 is the space icon of -130, and 88 is the enter
				// icon of -4.
				put("75", R.drawable.theme07_cursor_icon_up);
				put("76", R.drawable.theme07_cursor_icon_down);
				put("77", R.drawable.theme07_keyboard_10key_icon_right);
				put("78", R.drawable.theme07_keyboard_10key_icon_left);
				put("79", R.drawable.theme07_cursor_icon_close);
				put("80", R.drawable.theme07_keyboard_10key_icon_back);
				put("81", R.drawable.theme07_keyboard_10key_icon_space);
				put("82", R.drawable.theme07_cursor_icon_field);
				put("83", R.drawable.theme07_cursor_icon_deselection);
				put("84", R.drawable.theme07_cursor_icon_allselect);
				put("85", R.drawable.theme07_cursor_icon_copy);
				put("86", R.drawable.theme07_cursor_icon_cut);
				put("87", R.drawable.theme07_cursor_icon_paste);
				put("88", R.drawable.theme07_keyboard_10key_icon_enter);
				// From 89 on, the list runs in four repeated stretches of change, next, action,
				// search and send, followed by cursor_r and cursor_l. They sit at 89 to 96 (with
				// change2_1touch inserted at 94), 99 to 105, 107 to 113 and 115 to 121. The single
				// indices between stretches, 97, 98, 106 and 114, have resources that appear
				// nowhere else in this map. So 90, 100, 108 and 116 all resolve to
				// theme07_keyboard_10key_icon_next.
				put("89", R.drawable.theme07_keyboard_10key_icon_change);
				put("90", R.drawable.theme07_keyboard_10key_icon_next);
				put("91", R.drawable.theme07_keyboard_10key_icon_action);
				put("92", R.drawable.theme07_keyboard_10key_icon_search);
				put("93", R.drawable.theme07_keyboard_10key_icon_send);
				put("94", R.drawable.theme07_keyboard_10key_icon_change2_1touch);
				put("95", R.drawable.theme07_keyboard_10key_icon_cursor_r);
				put("96", R.drawable.theme07_keyboard_10key_icon_cursor_l);
				put("97", R.drawable.theme07_keyboard_10key_icon_emjlight);
				put("98", R.drawable.theme07_keyboard_10key_icon_qwerty_voice);
				put("99", R.drawable.theme07_keyboard_10key_icon_change);
				put("100", R.drawable.theme07_keyboard_10key_icon_next);
				put("101", R.drawable.theme07_keyboard_10key_icon_action);
				put("102", R.drawable.theme07_keyboard_10key_icon_search);
				put("103", R.drawable.theme07_keyboard_10key_icon_send);
				put("104", R.drawable.theme07_keyboard_10key_icon_cursor_r);
				put("105", R.drawable.theme07_keyboard_10key_icon_cursor_l);
				put("106", R.drawable.theme07_keyboard_10key_icon_10key_voice);
				put("107", R.drawable.theme07_keyboard_10key_icon_change);
				put("108", R.drawable.theme07_keyboard_10key_icon_next);
				put("109", R.drawable.theme07_keyboard_10key_icon_action);
				put("110", R.drawable.theme07_keyboard_10key_icon_search);
				put("111", R.drawable.theme07_keyboard_10key_icon_send);
				put("112", R.drawable.theme07_keyboard_10key_icon_cursor_r);
				put("113", R.drawable.theme07_keyboard_10key_icon_cursor_l);
				put("114", R.drawable.theme07_keyboard_10key_icon_tegakikouho);
				put("115", R.drawable.theme07_keyboard_10key_icon_change);
				put("116", R.drawable.theme07_keyboard_10key_icon_next);
				put("117", R.drawable.theme07_keyboard_10key_icon_action);
				put("118", R.drawable.theme07_keyboard_10key_icon_search);
				put("119", R.drawable.theme07_keyboard_10key_icon_send);
				put("120", R.drawable.theme07_keyboard_10key_icon_cursor_r);
				put("121", R.drawable.theme07_keyboard_10key_icon_cursor_l);
				// 122 to 126 end the table. 123 is the smoji resource that the key map uses for
				// 2_4_1_-247 and 2_4_2_-247, and 126 is another theme00 resource.
				put("122", R.drawable.theme07_palette_icon_lmoji);
				put("123", R.drawable.theme07_palette_icon_smoji);
				put("124", R.drawable.theme07_candidate_icon_expansion);
				put("125", R.drawable.theme07_candidate_icon_reduce);
				put("126", R.drawable.theme00_mashup_icon_blue);
			}
		};

		// Same resource as common images 1 and 13, so this default and a lookup of either index
		// give the same drawable.
		mDefaltNomalKeyImageID = R.drawable.theme07_keyboard_normalkey_xml;
		// Same resource as common images 6, 8, 10 and 12. It is a different resource from
		// theme07_keyboard_funckey, which the key map uses for every -102 and -255 entry; the two
		// names differ by the _xml suffix.
		mDefaltFuncKeyImageID = R.drawable.theme07_keyboard_funckey_xml;
		// The hex literal has its top bit set, so Java stores it as a negative int. Any arithmetic
		// that reads it as unsigned must widen and mask it, for instance with & 0xffffffffL. Its
		// top byte is 0xff.
		mTextColor = 0xffd0f9de;
		// The last assignment in the constructor. Like the other resource fields, it holds a
		// generated R.drawable int id, not a loaded image.
		mThumbnail = R.drawable.theme07_thumbnail;
	}
}
