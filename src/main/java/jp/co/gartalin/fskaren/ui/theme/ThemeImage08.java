/*
 * Fills one keyboard theme's lookup tables by writing values into fields inherited from
 * AbstractThemeImage, all inside a single constructor. The constructor first runs the superclass
 * constructor with the FSIME service. It then sets the name strings and builds mKeyImage, which
 * maps four-part underscore-separated string keys to R.drawable ids. Next it builds mCommonImage,
 * which maps the decimal strings "1" to "126" to ids, and last it sets the default key images, the
 * thumbnail and the text colour. Nothing in this class reads the maps back, and a lookup matches
 * only a string equal to a key here, character for character.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Declares no fields or methods of its own; its whole effect is the set of values the constructor
 * stores in inherited fields.
 */
public class ThemeImage08 extends AbstractThemeImage {

	/**
	 * The service argument is passed straight to the superclass constructor and is not used
	 * anywhere else here. Java runs super(service) before any assignment below, so while the
	 * superclass constructor runs, these fields do not yet hold this theme's names, maps or
	 * images. The assignments that follow replace whatever values the superclass left in those
	 * fields.
	 */
	public ThemeImage08(FSIME service) {
		super(service);

		// テーマ名
		mThemeName = "ＳＦ";
		// パッケージ名
		mPackageName = "8";

		// Built as an anonymous HashMap subclass whose instance initializer runs every put below,
		// so the map is complete before it is stored in the field. Being declared inside a
		// constructor, that anonymous class also keeps a reference to the enclosing ThemeImage08
		// instance. Each key has four parts, e.g. "2_1_5_215". The first two parts name a group,
		// the third runs from 1 to 5, and the last is a code that is negative for function entries
		// and positive for character entries. A key that is never put, such as any "2_3_4_" key,
		// makes HashMap.get return null.
		mKeyImage = new HashMap<String, Integer>() {

			{
				// Groups 1_1 and 1_2 hold only code -102, put once for each third-part value from
				// 1 to 5, and every one of these entries points at theme08_keyboard_funckey.
				// Nothing in this table falls back from one third-part value to another, so a new
				// value would need its own put.
				put("1_1_1_-102",R.drawable.theme08_keyboard_funckey);
				put("1_1_2_-102",R.drawable.theme08_keyboard_funckey);
				put("1_1_3_-102",R.drawable.theme08_keyboard_funckey);
				put("1_1_4_-102",R.drawable.theme08_keyboard_funckey);
				put("1_1_5_-102",R.drawable.theme08_keyboard_funckey);
				put("1_2_1_-102",R.drawable.theme08_keyboard_funckey);
				put("1_2_2_-102",R.drawable.theme08_keyboard_funckey);
				put("1_2_3_-102",R.drawable.theme08_keyboard_funckey);
				put("1_2_4_-102",R.drawable.theme08_keyboard_funckey);
				put("1_2_5_-102",R.drawable.theme08_keyboard_funckey);
				// Group 1_3 is the only group in this table that lists -255. Both -255 and -102
				// get the same funckey drawable for all five third-part values, which makes ten
				// entries with one shared value.
				put("1_3_1_-255",R.drawable.theme08_keyboard_funckey);
				put("1_3_2_-255",R.drawable.theme08_keyboard_funckey);
				put("1_3_3_-255",R.drawable.theme08_keyboard_funckey);
				put("1_3_4_-255",R.drawable.theme08_keyboard_funckey);
				put("1_3_5_-255",R.drawable.theme08_keyboard_funckey);
				put("1_3_1_-102",R.drawable.theme08_keyboard_funckey);
				put("1_3_2_-102",R.drawable.theme08_keyboard_funckey);
				put("1_3_3_-102",R.drawable.theme08_keyboard_funckey);
				put("1_3_4_-102",R.drawable.theme08_keyboard_funckey);
				put("1_3_5_-102",R.drawable.theme08_keyboard_funckey);
				//わ
				put("1_4_1_12431",R.drawable.theme08_keyboard_50key_odd_xml);
				// From here through the こ block, group 1_4 gives twenty-five character codes the
				// same theme08_keyboard_50key_odd_xml drawable, with five puts per code, so 125
				// entries share one value. In these entries the last part is the decimal character
				// code of the kana or mark named in the comment above each block.
				put("1_4_2_12431",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12431",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12431",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12431",R.drawable.theme08_keyboard_50key_odd_xml);
				//や
				put("1_4_1_12420",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12420",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12420",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12420",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12420",R.drawable.theme08_keyboard_50key_odd_xml);
				//は
				put("1_4_1_12399",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12399",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12399",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12399",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12399",R.drawable.theme08_keyboard_50key_odd_xml);
				//た
				put("1_4_1_12383",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12383",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12383",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12383",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12383",R.drawable.theme08_keyboard_50key_odd_xml);
				//か
				put("1_4_1_12363",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12363",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12363",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12363",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12363",R.drawable.theme08_keyboard_50key_odd_xml);
				//を
				put("1_4_1_12434",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12434",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12434",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12434",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12434",R.drawable.theme08_keyboard_50key_odd_xml);
				//ゆ
				put("1_4_1_12422",R.drawable.theme08_keyboard_50key_odd_xml);
				// Every block in this run lists third parts 1 to 5 in the same order. If one of
				// those puts were dropped, that single combination would have no entry while its
				// four siblings still resolved.
				put("1_4_2_12422",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12422",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12422",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12422",R.drawable.theme08_keyboard_50key_odd_xml);
				//ひ
				put("1_4_1_12402",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12402",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12402",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12402",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12402",R.drawable.theme08_keyboard_50key_odd_xml);
				//ち
				put("1_4_1_12385",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12385",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12385",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12385",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12385",R.drawable.theme08_keyboard_50key_odd_xml);
				//き
				put("1_4_1_12365",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12365",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12365",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12365",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12365",R.drawable.theme08_keyboard_50key_odd_xml);
				//ん
				put("1_4_1_12435",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12435",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12435",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12435",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12435",R.drawable.theme08_keyboard_50key_odd_xml);
				//よ
				put("1_4_1_12424",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12424",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12424",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12424",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12424",R.drawable.theme08_keyboard_50key_odd_xml);
				//ふ
				put("1_4_1_12405",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12405",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12405",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12405",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12405",R.drawable.theme08_keyboard_50key_odd_xml);
				//つ
				put("1_4_1_12388",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12388",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12388",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12388",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12388",R.drawable.theme08_keyboard_50key_odd_xml);
				//く
				put("1_4_1_12367",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12367",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12367",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12367",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12367",R.drawable.theme08_keyboard_50key_odd_xml);
				//゛
				put("1_4_1_12443",R.drawable.theme08_keyboard_50key_odd_xml);
				// The voiced and semi-voiced marks sit in the same run as the kana and get the
				// very same drawable. Within group 1_4, therefore, this table gives them no image
				// of their own.
				put("1_4_2_12443",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12443",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12443",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12443",R.drawable.theme08_keyboard_50key_odd_xml);
				//？
				put("1_4_1_65311",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_65311",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_65311",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_65311",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_65311",R.drawable.theme08_keyboard_50key_odd_xml);
				//へ
				put("1_4_1_12408",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12408",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12408",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12408",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12408",R.drawable.theme08_keyboard_50key_odd_xml);
				//て
				put("1_4_1_12390",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12390",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12390",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12390",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12390",R.drawable.theme08_keyboard_50key_odd_xml);
				//け
				put("1_4_1_12369",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12369",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12369",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12369",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12369",R.drawable.theme08_keyboard_50key_odd_xml);
				//゜
				put("1_4_1_12444",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12444",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12444",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12444",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12444",R.drawable.theme08_keyboard_50key_odd_xml);
				//！
				put("1_4_1_65281",R.drawable.theme08_keyboard_50key_odd_xml);
				// The fullwidth exclamation and question marks are also in this run. A code that
				// is not listed here, even a neighbouring kana, finds no 1_4 entry at all rather
				// than inheriting this drawable.
				put("1_4_2_65281",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_65281",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_65281",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_65281",R.drawable.theme08_keyboard_50key_odd_xml);
				//ほ
				put("1_4_1_12411",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12411",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12411",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12411",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12411",R.drawable.theme08_keyboard_50key_odd_xml);
				//と
				put("1_4_1_12392",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12392",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12392",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12392",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12392",R.drawable.theme08_keyboard_50key_odd_xml);
				//こ
				put("1_4_1_12371",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_2_12371",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_3_12371",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_4_12371",R.drawable.theme08_keyboard_50key_odd_xml);
				put("1_4_5_12371",R.drawable.theme08_keyboard_50key_odd_xml);
				// Code -102 also appears in groups 1_1, 1_2 and 1_3. In 1_4 it again maps to the
				// plain funckey drawable, not to the 50key drawable that the character entries
				// just above use.
				put("1_4_1_-102",R.drawable.theme08_keyboard_funckey);
				put("1_4_2_-102",R.drawable.theme08_keyboard_funckey);
				put("1_4_3_-102",R.drawable.theme08_keyboard_funckey);
				put("1_4_4_-102",R.drawable.theme08_keyboard_funckey);
				put("1_4_5_-102",R.drawable.theme08_keyboard_funckey);
				// Group 1_5 gives -200, -201, -204, -208 and -219 one shared drawable,
				// theme08_charsw_normalkey_xml. The same codes under group 2_5 map to five
				// different drawables, so the group part of the key decides whether a lookup gets
				// this shared image or a per-code one.
				put("1_5_1_-200",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_2_-200",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_3_-200",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_4_-200",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_5_-200",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_1_-201",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_2_-201",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_3_-201",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_4_-201",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_5_-201",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_1_-204",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_2_-204",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_3_-204",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_4_-204",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_5_-204",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_1_-208",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_2_-208",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_3_-208",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_4_-208",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_5_-208",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_1_-219",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_2_-219",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_3_-219",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_4_-219",R.drawable.theme08_charsw_normalkey_xml);
				put("1_5_5_-219",R.drawable.theme08_charsw_normalkey_xml);
				// -340 maps to theme00_blank both here in group 1_5 and in group 2_5. Because it
				// is a theme00_ resource rather than a theme08_ one, editing this theme's own
				// drawables leaves it unchanged.
				put("1_5_1_-340",R.drawable.theme00_blank);
				put("1_5_2_-340",R.drawable.theme00_blank);
				put("1_5_3_-340",R.drawable.theme00_blank);
				put("1_5_4_-340",R.drawable.theme00_blank);
				put("1_5_5_-340",R.drawable.theme00_blank);

				
				// Group 2_1 opens with eight function codes: -136, -10, -134, -100, -50, -11, -130
				// and -4. Each code is put for all five third-part values with one drawable, so
				// that drawable does not vary with the third part for these codes.
				put("2_1_1_-136",R.drawable.theme08_keyboard_10key_icon_cursor);		//カーソルボタン
				put("2_1_2_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				put("2_1_3_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				put("2_1_4_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				put("2_1_5_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				put("2_1_1_-10",R.drawable.theme08_keyboard_10key_icon_left);	//←ボタン
				put("2_1_2_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_1_3_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_1_4_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_1_5_-10",R.drawable.theme08_keyboard_10key_icon_left);
				// -134 is used only in group 2_1. Group 2_5 reaches the same qwerty icon drawable
				// through -330, and groups 2_2 to 2_4 have no qwerty icon entry.
				put("2_1_1_-134",R.drawable.theme08_keyboard_10key_icon_qwerty);		//QWERTYボタン
				put("2_1_2_-134",R.drawable.theme08_keyboard_10key_icon_qwerty);
				put("2_1_3_-134",R.drawable.theme08_keyboard_10key_icon_qwerty);
				put("2_1_4_-134",R.drawable.theme08_keyboard_10key_icon_qwerty);
				put("2_1_5_-134",R.drawable.theme08_keyboard_10key_icon_qwerty);
				put("2_1_1_-100",R.drawable.theme08_keyboard_10key_icon_menu);	//メニューボタン
				put("2_1_2_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				put("2_1_3_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				put("2_1_4_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				put("2_1_5_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				// Back is -50 in this group. Group 2_2 uses -5 and group 2_3 uses -145 for the
				// same back drawable, so a caller must build the code that matches the group it
				// looks up.
				put("2_1_1_-50",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_1_2_-50",R.drawable.theme08_keyboard_10key_icon_back);
				put("2_1_3_-50",R.drawable.theme08_keyboard_10key_icon_back);
				put("2_1_4_-50",R.drawable.theme08_keyboard_10key_icon_back);
				put("2_1_5_-50",R.drawable.theme08_keyboard_10key_icon_back);
				put("2_1_1_-11",R.drawable.theme08_keyboard_10key_icon_right);	//→ボタン
				put("2_1_2_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_1_3_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_1_4_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_1_5_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_1_1_-130",R.drawable.theme08_keyboard_10key_icon_space);	//スペースボタン
				put("2_1_2_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_1_3_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_1_4_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_1_5_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_1_1_-4",R.drawable.theme08_keyboard_10key_icon_enter);//改行ボタン
				put("2_1_2_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_1_3_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_1_4_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_1_5_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				// -233 and -234 are put only with third part 1. As a result, "2_1_2_-233" and
				// every other third-part value have no entry in this group. Groups 2_2, 2_3 and
				// 2_4 repeat the same single-value pattern.
				put("2_1_1_-233",R.drawable.theme08_keyboard_10key_icon_change2);	//切替ボタン
				put("2_1_1_-234",R.drawable.theme08_keyboard_10key_icon_kana);	//カナボタン
				// Codes 206 to 217 are character entries whose drawable depends on the third part.
				// In the blocks that follow, 1 gives hira images, 2 kata, 3 salpha, 4 lalpha and 5
				// num. For example, "2_1_1_207" gives hira_ka, while "2_1_4_207" gives lalpha_abc.
				put("2_1_1_206",R.drawable.theme08_keyboard_10key_hira_a);						//あ
				put("2_1_1_207",R.drawable.theme08_keyboard_10key_hira_ka);						//か
				put("2_1_1_208",R.drawable.theme08_keyboard_10key_hira_sa);						//さ
				put("2_1_1_209",R.drawable.theme08_keyboard_10key_hira_ta);						//た
				put("2_1_1_210",R.drawable.theme08_keyboard_10key_hira_na);						//な
				put("2_1_1_211",R.drawable.theme08_keyboard_10key_hira_ha);						//は
				put("2_1_1_212",R.drawable.theme08_keyboard_10key_hira_ma);						//ま
				put("2_1_1_213",R.drawable.theme08_keyboard_10key_hira_ya);						//や
				put("2_1_1_214",R.drawable.theme08_keyboard_10key_hira_ra);						//ら
				put("2_1_1_215",R.drawable.theme08_keyboard_10key_hira_wa);						//わ
				// 216 and 217 are put here only for third parts 1 and 2. Their third-part 3 and 4
				// entries come further down, and third part 5 has none, so "2_1_5_216" is absent.
				put("2_1_1_216",R.drawable.theme08_keyboard_10key_hira_s);						//゛゜小
				put("2_1_2_216",R.drawable.theme08_keyboard_10key_hira_s);						//゛゜小
				put("2_1_1_217",R.drawable.theme08_keyboard_10key_hira_ten);
				put("2_1_2_217",R.drawable.theme08_keyboard_10key_hira_ten);

				// The kata block covers only 206 to 215. For third part 2, the keys 216 and 217
				// were already put just above, with the same drawables as third part 1.
				put("2_1_2_206",R.drawable.theme08_keyboard_10key_kata_a);						//ア
				put("2_1_2_207",R.drawable.theme08_keyboard_10key_kata_ka);						//カ
				put("2_1_2_208",R.drawable.theme08_keyboard_10key_kata_sa);						//サ
				put("2_1_2_209",R.drawable.theme08_keyboard_10key_kata_ta);						//タ
				put("2_1_2_210",R.drawable.theme08_keyboard_10key_kata_na);						//ナ
				put("2_1_2_211",R.drawable.theme08_keyboard_10key_kata_ha);						//ハ
				put("2_1_2_212",R.drawable.theme08_keyboard_10key_kata_ma);						//マ
				put("2_1_2_213",R.drawable.theme08_keyboard_10key_kata_ya);						//ヤ
				put("2_1_2_214",R.drawable.theme08_keyboard_10key_kata_ra);						//ラ
				put("2_1_2_215",R.drawable.theme08_keyboard_10key_kata_wa);						//ワ
				
				// 206 shares one sign01 drawable across third parts 3 and 4. Codes 207 to 214, by
				// contrast, split into salpha for 3 and lalpha for 4.
				put("2_1_3_206",R.drawable.theme08_keyboard_10key_salpha_sign01);			//記号
				put("2_1_4_206",R.drawable.theme08_keyboard_10key_salpha_sign01);
				// Four lowercase entries cover 207, 208, 209 and 210, and four more cover 211 to
				// 214, one group of letters per code. The next block repeats the same codes for
				// third part 4.
				put("2_1_3_207",R.drawable.theme08_keyboard_10key_salpha_abc);				//abc
				put("2_1_3_208",R.drawable.theme08_keyboard_10key_salpha_def);				//def
				put("2_1_3_209",R.drawable.theme08_keyboard_10key_salpha_ghi);				//ghi
				put("2_1_3_210",R.drawable.theme08_keyboard_10key_salpha_jkl);				//jkl
				put("2_1_3_211",R.drawable.theme08_keyboard_10key_salpha_mno);				//mno
				put("2_1_3_212",R.drawable.theme08_keyboard_10key_salpha_pqrs);				//pqrs
				put("2_1_3_213",R.drawable.theme08_keyboard_10key_salpha_tuv);				//tuv
				put("2_1_3_214",R.drawable.theme08_keyboard_10key_salpha_wxyz);				//wxyz

				// These eight entries mirror the salpha block code for code. Changing one letter
				// group's image for both cases therefore means editing two puts.
				put("2_1_4_207",R.drawable.theme08_keyboard_10key_lalpha_abc);				//ABC
				put("2_1_4_208",R.drawable.theme08_keyboard_10key_lalpha_def);				//DEF
				put("2_1_4_209",R.drawable.theme08_keyboard_10key_lalpha_ghi);				//GHI
				put("2_1_4_210",R.drawable.theme08_keyboard_10key_lalpha_jkl);				//JKL
				put("2_1_4_211",R.drawable.theme08_keyboard_10key_lalpha_mno);				//MNO
				put("2_1_4_212",R.drawable.theme08_keyboard_10key_lalpha_pqrs);				//PQRS
				put("2_1_4_213",R.drawable.theme08_keyboard_10key_lalpha_tuv);				//TUV
				put("2_1_4_214",R.drawable.theme08_keyboard_10key_lalpha_wxyz);				//WXYZ

				// 215, 216 and 217 each use one drawable for both third part 3 and third part 4,
				// so the salpha/lalpha split above does not reach them.
				put("2_1_3_216",R.drawable.theme08_keyboard_10key_salpha_aa);					//aA
				put("2_1_4_216",R.drawable.theme08_keyboard_10key_salpha_aa);					//aA
				put("2_1_3_215",R.drawable.theme08_keyboard_10key_salpha_sign02);						//記号
				put("2_1_4_215",R.drawable.theme08_keyboard_10key_salpha_sign02);						//記号
				put("2_1_3_217",R.drawable.theme08_keyboard_10key_salpha_sign03);						//記号
				put("2_1_4_217",R.drawable.theme08_keyboard_10key_salpha_sign03);						//記号

				// For third part 5, the codes 206 to 215 run through the digits 1 to 9 and then 0.
				// For example, 210 gives num_5, but 215 gives num_0 rather than a tenth digit, so
				// the mapping follows position and is not the code minus a fixed offset.
				put("2_1_5_206",R.drawable.theme08_keyboard_10key_num_1);							//1
				put("2_1_5_207",R.drawable.theme08_keyboard_10key_num_2);							//2
				put("2_1_5_208",R.drawable.theme08_keyboard_10key_num_3);							//3
				put("2_1_5_209",R.drawable.theme08_keyboard_10key_num_4);							//4
				put("2_1_5_210",R.drawable.theme08_keyboard_10key_num_5);							//5
				put("2_1_5_211",R.drawable.theme08_keyboard_10key_num_6);							//6
				put("2_1_5_212",R.drawable.theme08_keyboard_10key_num_7);							//7
				put("2_1_5_213",R.drawable.theme08_keyboard_10key_num_8);							//8
				put("2_1_5_214",R.drawable.theme08_keyboard_10key_num_9);							//9
				put("2_1_5_215",R.drawable.theme08_keyboard_10key_num_0);								//0

				// Here the last part is the decimal character code of the symbol, e.g. 42 for the
				// asterisk. The plus, hyphen, period, colon and slash entries use qwerty_num_
				// drawables even though the group is 2_1.
				put("2_1_5_42",R.drawable.theme08_keyboard_10key_num_asterisk);												//*
				put("2_1_5_35",R.drawable.theme08_keyboard_10key_num_sharp);												//#
				put("2_1_5_43",R.drawable.theme08_keyboard_qwerty_num_plus);												//+
				put("2_1_5_45",R.drawable.theme08_keyboard_qwerty_num_hyphen);												//-
				put("2_1_5_46",R.drawable.theme08_keyboard_qwerty_num_period);												//.
				put("2_1_5_58",R.drawable.theme08_keyboard_qwerty_num_colon);												//:
				put("2_1_5_47",R.drawable.theme08_keyboard_qwerty_num_rslash);												// /

				// -320 and -321 exist only as third-part-5 entries in group 2_1. Codes 44 and 59
				// in this block give pause and wait images, while the same codes under "2_2_5_"
				// give comma and semicolon, so identical codes resolve differently by group.
				put("2_1_5_-320",R.drawable.theme08_date_icon_am);												//AMコード
				put("2_1_5_-321",R.drawable.theme08_date_icon_pm);												//PMコード
				put("2_1_5_44",R.drawable.theme08_date_icon_pause);												//ポーズコード
				put("2_1_5_59",R.drawable.theme08_date_icon_wait);												//ウェイトコード

				// QWERTY
				put("2_2_1_-133",R.drawable.theme08_keyboard_10key_icon_10key);		//10keyボタン
				// Group 2_2 repeats many function codes from 2_1 with the same drawables. It
				// differs in three ways: it adds -133 for the 10key icon, it uses -5 instead of
				// -50 for back, and it has no -134 entry.
				put("2_2_2_-133",R.drawable.theme08_keyboard_10key_icon_10key);		//10keyボタン
				put("2_2_3_-133",R.drawable.theme08_keyboard_10key_icon_10key);		//10keyボタン
				put("2_2_4_-133",R.drawable.theme08_keyboard_10key_icon_10key);		//10keyボタン
				put("2_2_5_-133",R.drawable.theme08_keyboard_10key_icon_10key);		//10keyボタン
				put("2_2_1_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				put("2_2_2_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				put("2_2_3_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				put("2_2_4_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				put("2_2_5_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				// -1 is put only for third parts 3 and 4. "2_2_1_-1", "2_2_2_-1" and "2_2_5_-1"
				// therefore have no entry.
				put("2_2_3_-1",R.drawable.theme08_keyboard_qwerty_salpha_aa);		//aAボタン
				put("2_2_4_-1",R.drawable.theme08_keyboard_qwerty_salpha_aa);		//aAボタン
				put("2_2_1_-136",R.drawable.theme08_keyboard_10key_icon_cursor);		//カーソルボタン
				put("2_2_2_-136",R.drawable.theme08_keyboard_10key_icon_cursor);		//カーソルボタン
				put("2_2_3_-136",R.drawable.theme08_keyboard_10key_icon_cursor);		//カーソルボタン
				put("2_2_4_-136",R.drawable.theme08_keyboard_10key_icon_cursor);		//カーソルボタン
				put("2_2_5_-136",R.drawable.theme08_keyboard_10key_icon_cursor);		//カーソルボタン
				// The left, right, space and enter entries in this group use exactly the drawables
				// of their 2_1 counterparts, each listed for all five third parts.
				put("2_2_1_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_2_2_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_2_3_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_2_4_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_2_5_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_2_1_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_2_2_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_2_3_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_2_4_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_2_5_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_2_1_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_2_2_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_2_3_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_2_4_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_2_5_-130",R.drawable.theme08_keyboard_10key_icon_space);
				// Back is -5 here, -145 in group 2_3, and -50 in groups 2_1, 2_4 and 2_6. All of
				// these point at the same theme08_keyboard_10key_icon_back drawable.
				put("2_2_1_-5",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_2_2_-5",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_2_3_-5",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_2_4_-5",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_2_5_-5",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_2_1_-4",R.drawable.theme08_keyboard_10key_icon_enter);//改行ボタン
				put("2_2_2_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_2_3_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_2_4_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_2_5_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_2_1_-233",R.drawable.theme08_keyboard_10key_icon_change2);	//切替
				put("2_2_1_-234",R.drawable.theme08_keyboard_10key_icon_kana);		//カナ
				// Letter entries use the ASCII code of the uppercase letter as the last part, e.g.
				// 81 for Q. Third part 3 gets salpha drawables, and the lalpha block further down
				// covers third parts 1, 2 and 4. No letter is put for third part 5.
				put("2_2_3_81",R.drawable.theme08_keyboard_qwerty_salpha_q);				//Q(Sミックス)
				put("2_2_3_87",R.drawable.theme08_keyboard_qwerty_salpha_w);				//W(Sミックス)
				put("2_2_3_69",R.drawable.theme08_keyboard_qwerty_salpha_e);				//E(Sミックス)
				put("2_2_3_82",R.drawable.theme08_keyboard_qwerty_salpha_r);				//R(Sミックス)
				put("2_2_3_84",R.drawable.theme08_keyboard_qwerty_salpha_t);				//T(Sミックス)
				put("2_2_3_89",R.drawable.theme08_keyboard_qwerty_salpha_y);				//Y(Sミックス)
				put("2_2_3_85",R.drawable.theme08_keyboard_qwerty_salpha_u);				//U(Sミックス)
				put("2_2_3_73",R.drawable.theme08_keyboard_qwerty_salpha_i);				//I(Sミックス)
				put("2_2_3_79",R.drawable.theme08_keyboard_qwerty_salpha_o);				//O(Sミックス)
				put("2_2_3_80",R.drawable.theme08_keyboard_qwerty_salpha_p);				//P(Sミックス)
				put("2_2_3_65",R.drawable.theme08_keyboard_qwerty_salpha_a);				//A(Sミックス)
				put("2_2_3_83",R.drawable.theme08_keyboard_qwerty_salpha_s);				//S(Sミックス)
				put("2_2_3_68",R.drawable.theme08_keyboard_qwerty_salpha_d);				//D(Sミックス)
				put("2_2_3_70",R.drawable.theme08_keyboard_qwerty_salpha_f);				//F(Sミックス)
				put("2_2_3_71",R.drawable.theme08_keyboard_qwerty_salpha_g);				//G(Sミックス)
				put("2_2_3_72",R.drawable.theme08_keyboard_qwerty_salpha_h);				//H(Sミックス)
				put("2_2_3_74",R.drawable.theme08_keyboard_qwerty_salpha_j);				//J(Sミックス)
				put("2_2_3_75",R.drawable.theme08_keyboard_qwerty_salpha_k);				//K(Sミックス)
				put("2_2_3_76",R.drawable.theme08_keyboard_qwerty_salpha_l);				//L(Sミックス)
				// 45 uses one salpha_hyphen drawable for third parts 1 to 4. Its third-part-5
				// entry near the end of this group uses qwerty_num_hyphen instead.
				put("2_2_1_45",R.drawable.theme08_keyboard_qwerty_salpha_hyphen);			//ー(Sミックス)
				put("2_2_2_45",R.drawable.theme08_keyboard_qwerty_salpha_hyphen);			//ー(Sミックス)
				put("2_2_3_45",R.drawable.theme08_keyboard_qwerty_salpha_hyphen);			//ー(Sミックス)
				put("2_2_4_45",R.drawable.theme08_keyboard_qwerty_salpha_hyphen);			//ー(Sミックス)
				put("2_2_3_90",R.drawable.theme08_keyboard_qwerty_salpha_z);				//Z(Sミックス)
				put("2_2_3_88",R.drawable.theme08_keyboard_qwerty_salpha_x);				//X(Sミックス)
				put("2_2_3_67",R.drawable.theme08_keyboard_qwerty_salpha_c);				//C(Sミックス)
				put("2_2_3_86",R.drawable.theme08_keyboard_qwerty_salpha_v);				//V(Sミックス)
				put("2_2_3_66",R.drawable.theme08_keyboard_qwerty_salpha_b);				//B(Sミックス)
				put("2_2_3_78",R.drawable.theme08_keyboard_qwerty_salpha_n);				//N(Sミックス)
				put("2_2_3_77",R.drawable.theme08_keyboard_qwerty_salpha_m);				//M(Sミックス)
				// Each uppercase letter is put three times here, for third parts 1, 2 and 4. Third
				// parts 1 and 2 thus show the same lalpha drawable as third part 4, and only third
				// part 3 differs.
				put("2_2_1_81",R.drawable.theme08_keyboard_qwerty_lalpha_q);				//Q(L)
				put("2_2_2_81",R.drawable.theme08_keyboard_qwerty_lalpha_q);				//Q(L)
				put("2_2_4_81",R.drawable.theme08_keyboard_qwerty_lalpha_q);				//Q(L)
				put("2_2_1_87",R.drawable.theme08_keyboard_qwerty_lalpha_w);				//W(L)
				put("2_2_2_87",R.drawable.theme08_keyboard_qwerty_lalpha_w);				//W(L)
				put("2_2_4_87",R.drawable.theme08_keyboard_qwerty_lalpha_w);				//W(L)
				put("2_2_1_69",R.drawable.theme08_keyboard_qwerty_lalpha_e);				//E(L)
				put("2_2_2_69",R.drawable.theme08_keyboard_qwerty_lalpha_e);				//E(L)
				put("2_2_4_69",R.drawable.theme08_keyboard_qwerty_lalpha_e);				//E(L)
				put("2_2_1_82",R.drawable.theme08_keyboard_qwerty_lalpha_r);				//R(L)
				put("2_2_2_82",R.drawable.theme08_keyboard_qwerty_lalpha_r);				//R(L)
				put("2_2_4_82",R.drawable.theme08_keyboard_qwerty_lalpha_r);				//R(L)
				put("2_2_1_84",R.drawable.theme08_keyboard_qwerty_lalpha_t);				//T(L)
				put("2_2_2_84",R.drawable.theme08_keyboard_qwerty_lalpha_t);				//T(L)
				put("2_2_4_84",R.drawable.theme08_keyboard_qwerty_lalpha_t);				//T(L)
				put("2_2_1_89",R.drawable.theme08_keyboard_qwerty_lalpha_y);				//Y(L)
				put("2_2_2_89",R.drawable.theme08_keyboard_qwerty_lalpha_y);				//Y(L)
				put("2_2_4_89",R.drawable.theme08_keyboard_qwerty_lalpha_y);				//Y(L)
				put("2_2_1_85",R.drawable.theme08_keyboard_qwerty_lalpha_u);				//U(L)
				put("2_2_2_85",R.drawable.theme08_keyboard_qwerty_lalpha_u);				//U(L)
				put("2_2_4_85",R.drawable.theme08_keyboard_qwerty_lalpha_u);				//U(L)
				put("2_2_1_73",R.drawable.theme08_keyboard_qwerty_lalpha_i);				//I(L)
				put("2_2_2_73",R.drawable.theme08_keyboard_qwerty_lalpha_i);				//I(L)
				put("2_2_4_73",R.drawable.theme08_keyboard_qwerty_lalpha_i);				//I(L)
				put("2_2_1_79",R.drawable.theme08_keyboard_qwerty_lalpha_o);				//O(L)
				put("2_2_2_79",R.drawable.theme08_keyboard_qwerty_lalpha_o);				//O(L)
				put("2_2_4_79",R.drawable.theme08_keyboard_qwerty_lalpha_o);				//O(L)
				put("2_2_1_80",R.drawable.theme08_keyboard_qwerty_lalpha_p);				//P(L)
				put("2_2_2_80",R.drawable.theme08_keyboard_qwerty_lalpha_p);				//P(L)
				put("2_2_4_80",R.drawable.theme08_keyboard_qwerty_lalpha_p);				//P(L)
				put("2_2_1_65",R.drawable.theme08_keyboard_qwerty_lalpha_a);				//A(L)
				put("2_2_2_65",R.drawable.theme08_keyboard_qwerty_lalpha_a);				//A(L)
				put("2_2_4_65",R.drawable.theme08_keyboard_qwerty_lalpha_a);				//A(L)
				put("2_2_1_83",R.drawable.theme08_keyboard_qwerty_lalpha_s);				//S(L)
				put("2_2_2_83",R.drawable.theme08_keyboard_qwerty_lalpha_s);				//S(L)
				put("2_2_4_83",R.drawable.theme08_keyboard_qwerty_lalpha_s);				//S(L)
				put("2_2_1_68",R.drawable.theme08_keyboard_qwerty_lalpha_d);				//D(L)
				put("2_2_2_68",R.drawable.theme08_keyboard_qwerty_lalpha_d);				//D(L)
				put("2_2_4_68",R.drawable.theme08_keyboard_qwerty_lalpha_d);				//D(L)
				put("2_2_1_70",R.drawable.theme08_keyboard_qwerty_lalpha_f);				//F(L)
				put("2_2_2_70",R.drawable.theme08_keyboard_qwerty_lalpha_f);				//F(L)
				put("2_2_4_70",R.drawable.theme08_keyboard_qwerty_lalpha_f);				//F(L)
				put("2_2_1_71",R.drawable.theme08_keyboard_qwerty_lalpha_g);				//G(L)
				put("2_2_2_71",R.drawable.theme08_keyboard_qwerty_lalpha_g);				//G(L)
				put("2_2_4_71",R.drawable.theme08_keyboard_qwerty_lalpha_g);				//G(L)
				put("2_2_1_72",R.drawable.theme08_keyboard_qwerty_lalpha_h);				//H(L)
				put("2_2_2_72",R.drawable.theme08_keyboard_qwerty_lalpha_h);				//H(L)
				put("2_2_4_72",R.drawable.theme08_keyboard_qwerty_lalpha_h);				//H(L)
				put("2_2_1_74",R.drawable.theme08_keyboard_qwerty_lalpha_j);				//J(L)
				put("2_2_2_74",R.drawable.theme08_keyboard_qwerty_lalpha_j);				//J(L)
				put("2_2_4_74",R.drawable.theme08_keyboard_qwerty_lalpha_j);				//J(L)
				put("2_2_1_75",R.drawable.theme08_keyboard_qwerty_lalpha_k);				//K(L)
				put("2_2_2_75",R.drawable.theme08_keyboard_qwerty_lalpha_k);				//K(L)
				put("2_2_4_75",R.drawable.theme08_keyboard_qwerty_lalpha_k);				//K(L)
				put("2_2_1_76",R.drawable.theme08_keyboard_qwerty_lalpha_l);				//L(L)
				put("2_2_2_76",R.drawable.theme08_keyboard_qwerty_lalpha_l);				//L(L)
				put("2_2_4_76",R.drawable.theme08_keyboard_qwerty_lalpha_l);				//L(L)
				put("2_2_1_90",R.drawable.theme08_keyboard_qwerty_lalpha_z);				//Z(L)
				put("2_2_2_90",R.drawable.theme08_keyboard_qwerty_lalpha_z);				//Z(L)
				put("2_2_4_90",R.drawable.theme08_keyboard_qwerty_lalpha_z);				//Z(L)
				put("2_2_1_88",R.drawable.theme08_keyboard_qwerty_lalpha_x);				//X(L)
				put("2_2_2_88",R.drawable.theme08_keyboard_qwerty_lalpha_x);				//X(L)
				put("2_2_4_88",R.drawable.theme08_keyboard_qwerty_lalpha_x);				//X(L)
				put("2_2_1_67",R.drawable.theme08_keyboard_qwerty_lalpha_c);				//C(L)
				put("2_2_2_67",R.drawable.theme08_keyboard_qwerty_lalpha_c);				//C(L)
				put("2_2_4_67",R.drawable.theme08_keyboard_qwerty_lalpha_c);				//C(L)
				put("2_2_1_86",R.drawable.theme08_keyboard_qwerty_lalpha_v);				//V(L)
				put("2_2_2_86",R.drawable.theme08_keyboard_qwerty_lalpha_v);				//V(L)
				put("2_2_4_86",R.drawable.theme08_keyboard_qwerty_lalpha_v);				//V(L)
				put("2_2_1_66",R.drawable.theme08_keyboard_qwerty_lalpha_b);				//B(L)
				put("2_2_2_66",R.drawable.theme08_keyboard_qwerty_lalpha_b);				//B(L)
				put("2_2_4_66",R.drawable.theme08_keyboard_qwerty_lalpha_b);				//B(L)
				put("2_2_1_78",R.drawable.theme08_keyboard_qwerty_lalpha_n);				//N(L)
				put("2_2_2_78",R.drawable.theme08_keyboard_qwerty_lalpha_n);				//N(L)
				put("2_2_4_78",R.drawable.theme08_keyboard_qwerty_lalpha_n);				//N(L)
				put("2_2_1_77",R.drawable.theme08_keyboard_qwerty_lalpha_m);				//M(L)
				put("2_2_2_77",R.drawable.theme08_keyboard_qwerty_lalpha_m);				//M(L)
				put("2_2_4_77",R.drawable.theme08_keyboard_qwerty_lalpha_m);				//M(L)
				// 44 and 46 split three ways, as in this trace: "2_2_2_44" gives hira_comma,
				// "2_2_4_44" gives salpha_comma, and "2_2_5_44" gives qwerty_num_comma. Third
				// parts 1 and 2 get the hira versions, 3 and 4 the salpha versions, and 5 the num
				// versions.
				put("2_2_1_44",R.drawable.theme08_keyboard_qwerty_hira_comma);		//、
				put("2_2_2_44",R.drawable.theme08_keyboard_qwerty_hira_comma);		//、
				put("2_2_1_46",R.drawable.theme08_keyboard_qwerty_hira_period);		//。
				put("2_2_2_46",R.drawable.theme08_keyboard_qwerty_hira_period);		//。
				put("2_2_3_44",R.drawable.theme08_keyboard_qwerty_salpha_comma);	//,
				put("2_2_4_44",R.drawable.theme08_keyboard_qwerty_salpha_comma);	//,
				put("2_2_3_46",R.drawable.theme08_keyboard_qwerty_salpha_period);	//.
				put("2_2_4_46",R.drawable.theme08_keyboard_qwerty_salpha_period);	//.

				// Third part 5 maps ASCII codes 48 to 57 to the digit drawables, listed from 1 to
				// 9 and then 0. Nineteen symbol codes follow, and since this is a HashMap, the
				// order in which they are listed does not matter.
				put("2_2_5_49",R.drawable.theme08_keyboard_qwerty_num_1);			//1
				put("2_2_5_50",R.drawable.theme08_keyboard_qwerty_num_2);			//2
				put("2_2_5_51",R.drawable.theme08_keyboard_qwerty_num_3);			//3
				put("2_2_5_52",R.drawable.theme08_keyboard_qwerty_num_4);			//4
				put("2_2_5_53",R.drawable.theme08_keyboard_qwerty_num_5);			//5
				put("2_2_5_54",R.drawable.theme08_keyboard_qwerty_num_6);			//6
				put("2_2_5_55",R.drawable.theme08_keyboard_qwerty_num_7);			//7
				put("2_2_5_56",R.drawable.theme08_keyboard_qwerty_num_8);			//8
				put("2_2_5_57",R.drawable.theme08_keyboard_qwerty_num_9);			//9
				put("2_2_5_48",R.drawable.theme08_keyboard_qwerty_num_0);			//0
				put("2_2_5_64",R.drawable.theme08_keyboard_qwerty_num_at);			//@
				// 35 and 42 also appear under "2_1_5_", but there they map to 10key_num_
				// drawables. Here they map to qwerty_num_ ones, while 43 maps to qwerty_num_plus
				// in both groups.
				put("2_2_5_35",R.drawable.theme08_keyboard_qwerty_num_sharp);		//#
				put("2_2_5_36",R.drawable.theme08_keyboard_qwerty_num_dollar);		//$
				put("2_2_5_37",R.drawable.theme08_keyboard_qwerty_num_percent);		//%
				put("2_2_5_38",R.drawable.theme08_keyboard_qwerty_num_and);			//&
				put("2_2_5_42",R.drawable.theme08_keyboard_qwerty_num_asterisk);	//*
				put("2_2_5_43",R.drawable.theme08_keyboard_qwerty_num_plus);		//+
				put("2_2_5_40",R.drawable.theme08_keyboard_qwerty_num_parentheses_l);//(
				put("2_2_5_41",R.drawable.theme08_keyboard_qwerty_num_parentheses_r);//)
				put("2_2_5_33",R.drawable.theme08_keyboard_qwerty_num_mark01);		//!
				put("2_2_5_34",R.drawable.theme08_keyboard_qwerty_num_quotation);	//"
				put("2_2_5_39",R.drawable.theme08_keyboard_qwerty_num_apostrophe);	//'
				put("2_2_5_58",R.drawable.theme08_keyboard_qwerty_num_colon);		//:
				put("2_2_5_59",R.drawable.theme08_keyboard_qwerty_num_scolon);		//;
				put("2_2_5_47",R.drawable.theme08_keyboard_qwerty_num_rslash);		// /
				put("2_2_5_63",R.drawable.theme08_keyboard_qwerty_num_mark02);		//?
				put("2_2_5_45",R.drawable.theme08_keyboard_qwerty_num_hyphen);		//-
				put("2_2_5_44",R.drawable.theme08_keyboard_qwerty_num_comma);		//,
				put("2_2_5_46",R.drawable.theme08_keyboard_qwerty_num_period);		//.

				// Group 2_3 lists third parts 1, 2, 3 and 5 but never 4. Every "2_3_4_" key is
				// therefore missing, and HashMap.get returns null for it.
				put("2_3_1_-136",R.drawable.theme08_keyboard_10key_icon_cursor);			//カーソルボタン
				put("2_3_2_-136",R.drawable.theme08_keyboard_10key_icon_cursor);			//カーソルボタン
				put("2_3_3_-136",R.drawable.theme08_keyboard_10key_icon_cursor);			//カーソルボタン
				put("2_3_5_-136",R.drawable.theme08_keyboard_10key_icon_cursor);			//カーソルボタン
				put("2_3_1_-10",R.drawable.theme08_keyboard_10key_icon_left);			//←ボタン
				put("2_3_2_-10",R.drawable.theme08_keyboard_10key_icon_left);			//←ボタン
				put("2_3_3_-10",R.drawable.theme08_keyboard_10key_icon_left);			//←ボタン
				put("2_3_5_-10",R.drawable.theme08_keyboard_10key_icon_left);			//←ボタン
				put("2_3_1_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				put("2_3_2_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				put("2_3_3_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				put("2_3_5_-100",R.drawable.theme08_keyboard_10key_icon_menu);		//メニューボタン
				// Back is -145 here, a code that appears in no other group of this table, though
				// its drawable is the shared back icon.
				put("2_3_1_-145",R.drawable.theme08_keyboard_10key_icon_back);		//バックボタン
				put("2_3_2_-145",R.drawable.theme08_keyboard_10key_icon_back);		//バックボタン
				put("2_3_3_-145",R.drawable.theme08_keyboard_10key_icon_back);		//バックボタン
				put("2_3_5_-145",R.drawable.theme08_keyboard_10key_icon_back);		//バックボタン
				put("2_3_1_-11",R.drawable.theme08_keyboard_10key_icon_right);		//→ボタン
				put("2_3_2_-11",R.drawable.theme08_keyboard_10key_icon_right);		//→ボタン
				put("2_3_3_-11",R.drawable.theme08_keyboard_10key_icon_right);		//→ボタン
				put("2_3_5_-11",R.drawable.theme08_keyboard_10key_icon_right);		//→ボタン
				// Space and enter follow the same 1, 2, 3, 5 pattern as the rest of this group,
				// keeping the gap at third part 4 consistent across all seven codes.
				put("2_3_1_-130",R.drawable.theme08_keyboard_10key_icon_space);		//スペースボタン
				put("2_3_2_-130",R.drawable.theme08_keyboard_10key_icon_space);		//スペースボタン
				put("2_3_3_-130",R.drawable.theme08_keyboard_10key_icon_space);		//スペースボタン
				put("2_3_5_-130",R.drawable.theme08_keyboard_10key_icon_space);		//スペースボタン
				put("2_3_1_-4",R.drawable.theme08_keyboard_10key_icon_enter);			//改行ボタン
				put("2_3_2_-4",R.drawable.theme08_keyboard_10key_icon_enter);			//改行ボタン
				put("2_3_3_-4",R.drawable.theme08_keyboard_10key_icon_enter);			//改行ボタン
				put("2_3_5_-4",R.drawable.theme08_keyboard_10key_icon_enter);			//改行ボタン
				put("2_3_1_-233",R.drawable.theme08_keyboard_10key_icon_change2);	//切替ボタン
				put("2_3_1_-234",R.drawable.theme08_keyboard_10key_icon_kana);		//カナボタン

				// Group 2_4 repeats the function set of 2_1, using -50 for back. It has no -134
				// entry, and it adds -247 and -1.
				put("2_4_1_-100",R.drawable.theme08_keyboard_10key_icon_menu);	//メニューボタン
				put("2_4_2_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				put("2_4_3_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				put("2_4_4_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				put("2_4_5_-100",R.drawable.theme08_keyboard_10key_icon_menu);
				put("2_4_1_-136",R.drawable.theme08_keyboard_10key_icon_cursor);		//カーソルボタン
				put("2_4_2_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				put("2_4_3_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				put("2_4_4_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				put("2_4_5_-136",R.drawable.theme08_keyboard_10key_icon_cursor);
				// -247 is put only for third parts 1 and 2, and -1 only for 3 and 4. Each value
				// from 1 to 4 therefore gets exactly one of the two, and third part 5 gets
				// neither.
				put("2_4_1_-247",R.drawable.theme08_palette_icon_smoji);
				put("2_4_2_-247",R.drawable.theme08_palette_icon_smoji);
				put("2_4_3_-1",R.drawable.theme08_keyboard_qwerty_salpha_aa);		//aAボタン
				put("2_4_4_-1",R.drawable.theme08_keyboard_qwerty_salpha_aa);		//aAボタン
				put("2_4_1_-10",R.drawable.theme08_keyboard_10key_icon_left);	//←ボタン
				put("2_4_2_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_4_3_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_4_4_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_4_5_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_4_1_-11",R.drawable.theme08_keyboard_10key_icon_right);	//→ボタン
				put("2_4_2_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_4_3_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_4_4_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_4_5_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_4_1_-130",R.drawable.theme08_keyboard_10key_icon_space);	//スペースボタン
				put("2_4_2_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_4_3_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_4_4_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_4_5_-130",R.drawable.theme08_keyboard_10key_icon_space);
				put("2_4_1_-50",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_4_2_-50",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_4_3_-50",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_4_4_-50",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_4_5_-50",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				// Enter is listed for all five third parts here. Only -247 and -1 in this group
				// depend on the third part.
				put("2_4_1_-4",R.drawable.theme08_keyboard_10key_icon_enter);//改行ボタン
				put("2_4_2_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_4_3_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_4_4_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_4_5_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_4_1_-233",R.drawable.theme08_keyboard_10key_icon_change2);	//切替
				put("2_4_1_-234",R.drawable.theme08_keyboard_10key_icon_kana);		//カナ

				// 文字種別
				put("2_5_1_-200",R.drawable.theme08_charsw_icon_hira_xml);//ひらがな
				// Group 2_5 puts eight codes, each for third parts 1 to 5 with one drawable per
				// code, for forty entries in all. Unlike group 1_5, each code here has its own
				// image.
				put("2_5_2_-200",R.drawable.theme08_charsw_icon_hira_xml);//ひらがな
				put("2_5_3_-200",R.drawable.theme08_charsw_icon_hira_xml);//ひらがな
				put("2_5_4_-200",R.drawable.theme08_charsw_icon_hira_xml);//ひらがな
				put("2_5_5_-200",R.drawable.theme08_charsw_icon_hira_xml);//ひらがな
				put("2_5_1_-201",R.drawable.theme08_charsw_icon_kata_xml);//カタカナ
				put("2_5_2_-201",R.drawable.theme08_charsw_icon_kata_xml);//カタカナ
				put("2_5_3_-201",R.drawable.theme08_charsw_icon_kata_xml);//カタカナ
				put("2_5_4_-201",R.drawable.theme08_charsw_icon_kata_xml);//カタカナ
				put("2_5_5_-201",R.drawable.theme08_charsw_icon_kata_xml);//カタカナ
				put("2_5_1_-204",R.drawable.theme08_charsw_icon_alpha_xml);//アルファベット
				put("2_5_2_-204",R.drawable.theme08_charsw_icon_alpha_xml);//アルファベット
				put("2_5_3_-204",R.drawable.theme08_charsw_icon_alpha_xml);//アルファベット
				put("2_5_4_-204",R.drawable.theme08_charsw_icon_alpha_xml);//アルファベット
				put("2_5_5_-204",R.drawable.theme08_charsw_icon_alpha_xml);//アルファベット
				put("2_5_1_-208",R.drawable.theme08_charsw_icon_num_xml);//数字
				put("2_5_2_-208",R.drawable.theme08_charsw_icon_num_xml);//数字
				put("2_5_3_-208",R.drawable.theme08_charsw_icon_num_xml);//数字
				put("2_5_4_-208",R.drawable.theme08_charsw_icon_num_xml);//数字
				put("2_5_5_-208",R.drawable.theme08_charsw_icon_num_xml);//数字
				put("2_5_1_-219",R.drawable.theme08_charsw_icon_palette_xml);//パレット
				put("2_5_2_-219",R.drawable.theme08_charsw_icon_palette_xml);//パレット
				put("2_5_3_-219",R.drawable.theme08_charsw_icon_palette_xml);//パレット
				put("2_5_4_-219",R.drawable.theme08_charsw_icon_palette_xml);//パレット
				put("2_5_5_-219",R.drawable.theme08_charsw_icon_palette_xml);//パレット
				put("2_5_1_-242",R.drawable.theme08_cursor_icon_close);//十字閉じる
				put("2_5_2_-242",R.drawable.theme08_cursor_icon_close);//十字閉じる
				put("2_5_3_-242",R.drawable.theme08_cursor_icon_close);//十字閉じる
				put("2_5_4_-242",R.drawable.theme08_cursor_icon_close);//十字閉じる
				put("2_5_5_-242",R.drawable.theme08_cursor_icon_close);//十字閉じる
				// -330 points at the same qwerty icon drawable that group 2_1 reaches through
				// -134.
				put("2_5_1_-330",R.drawable.theme08_keyboard_10key_icon_qwerty);//QWERTYボタン
				put("2_5_2_-330",R.drawable.theme08_keyboard_10key_icon_qwerty);//QWERTYボタン
				put("2_5_3_-330",R.drawable.theme08_keyboard_10key_icon_qwerty);//QWERTYボタン
				put("2_5_4_-330",R.drawable.theme08_keyboard_10key_icon_qwerty);//QWERTYボタン
				put("2_5_5_-330",R.drawable.theme08_keyboard_10key_icon_qwerty);//QWERTYボタン
				put("2_5_1_-340",R.drawable.theme00_blank);
				put("2_5_2_-340",R.drawable.theme00_blank);
				put("2_5_3_-340",R.drawable.theme00_blank);
				put("2_5_4_-340",R.drawable.theme00_blank);
				put("2_5_5_-340",R.drawable.theme00_blank);

				// パレット
				put("2_6_1_-230",R.drawable.theme08_palette_icon_close);  // 閉じるキー
				// Group 2_6 has five codes, each put for third parts 1 to 5 with a single
				// drawable. It has no -136, -100 or -130 entries, so those keys return null in
				// this group.
				put("2_6_2_-230",R.drawable.theme08_palette_icon_close);
				put("2_6_3_-230",R.drawable.theme08_palette_icon_close);
				put("2_6_4_-230",R.drawable.theme08_palette_icon_close);
				put("2_6_5_-230",R.drawable.theme08_palette_icon_close);
				
				put("2_6_1_-10",R.drawable.theme08_keyboard_10key_icon_left);	//←ボタン
				put("2_6_2_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_6_3_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_6_4_-10",R.drawable.theme08_keyboard_10key_icon_left);
				put("2_6_5_-10",R.drawable.theme08_keyboard_10key_icon_left);
				
				put("2_6_1_-11",R.drawable.theme08_keyboard_10key_icon_right);	//→ボタン
				put("2_6_2_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_6_3_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_6_4_-11",R.drawable.theme08_keyboard_10key_icon_right);
				put("2_6_5_-11",R.drawable.theme08_keyboard_10key_icon_right);
				
				// Back uses -50 here, matching groups 2_1 and 2_4 rather than 2_2 or 2_3.
				put("2_6_1_-50",R.drawable.theme08_keyboard_10key_icon_back);//バックボタン
				put("2_6_2_-50",R.drawable.theme08_keyboard_10key_icon_back);
				put("2_6_3_-50",R.drawable.theme08_keyboard_10key_icon_back);
				put("2_6_4_-50",R.drawable.theme08_keyboard_10key_icon_back);
				put("2_6_5_-50",R.drawable.theme08_keyboard_10key_icon_back);
				
				// These are the last entries of the initializer. Once it finishes, the completed
				// map is what gets assigned to mKeyImage.
				put("2_6_1_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_6_2_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_6_3_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_6_4_-4",R.drawable.theme08_keyboard_10key_icon_enter);
				put("2_6_5_-4",R.drawable.theme08_keyboard_10key_icon_enter);
			}
		};

		// Built the same way as mKeyImage, but keyed by the decimal strings "1" to "126" with no
		// gaps, 126 entries in all. A caller holding an int must turn it into exactly this form,
		// because "01" or " 1" would not match.
		mCommonImage = new HashMap<String, Integer>() {
			{
				// キー共通
				put("1", R.drawable.theme08_keyboard_normalkey_xml);		//通常キー
				put("2", R.drawable.theme08_cursor_dkey);					//Ｄキー
				put("3", R.drawable.theme08_palette_funckey_cat_xml);		//カテゴリ種別
				put("4", R.drawable.theme08_palette_funckey_type_xml);		//タイプ種別
				// Keys 5 to 12 alternate between two drawables: odd keys get charsw_normalkey_xml
				// and even keys get keyboard_funckey_xml. Key 13 repeats key 1's drawable.
				put("5", R.drawable.theme08_charsw_normalkey_xml);
				put("6", R.drawable.theme08_keyboard_funckey_xml);
				put("7", R.drawable.theme08_charsw_normalkey_xml);     		//文字種別
				put("8", R.drawable.theme08_keyboard_funckey_xml);
				put("9", R.drawable.theme08_charsw_normalkey_xml);
				put("10", R.drawable.theme08_keyboard_funckey_xml);
				put("11", R.drawable.theme08_charsw_normalkey_xml);
				put("12", R.drawable.theme08_keyboard_funckey_xml);
				put("13", R.drawable.theme08_keyboard_normalkey_xml);

				
				// Four keys share one drawable. Giving one of them its own image means changing
				// only that key's put.
				put("14", R.drawable.theme08_keyboard_bg);                       //キーボード背景
				put("15", R.drawable.theme08_keyboard_bg);                       //キーボード背景
				put("16", R.drawable.theme08_keyboard_bg);                       //キーボード背景
				put("17", R.drawable.theme08_keyboard_bg);                       //キーボード背景

				//文字種別
				put("18", R.drawable.theme08_charsw_bg);                       //文字種別背景

				//パレット
				put("19", R.drawable.theme08_palette_bg_palette);              //パレット背景
				// Keys 20 and 24 both map to theme08_palette_bg_cand, while 21 and 25 use two
				// different drawables.
				put("20", R.drawable.theme08_palette_bg_cand);          //候補エリア背景
				put("21", R.drawable.theme08_candidate_normalkey_xml);          //候補キー
				put("22", R.drawable.theme08_palette_bg_cat);                    //カテゴリ背景
				put("23", R.drawable.theme08_palette_bg_type);                   //タイプ背景
				put("24", R.drawable.theme08_palette_bg_cand);                   //候補エリア背景
				put("25", R.drawable.theme08_palette_normalkey_cand_xml);                   //候補キー

				put("26", R.drawable.theme08_cursor_bg);                        //Ｄキー背景
				
				//手書き
				put("27",R.drawable.theme08_keyboard_tegaki);
				put("28",R.drawable.theme08_keyboard_tegaki_long);
				
				// ポップアップ
				put("29", R.drawable.theme00_popup_white_flickpopup);//ポップアップ全体
				// Keys 29 to 35 use theme00_ drawables rather than theme08_ ones, so this theme's
				// own resource set does not supply them.
				put("30", R.drawable.theme00_popup_white_flickpopup_up);//吹き出しアイテム上
				put("31", R.drawable.theme00_popup_white_flickpopup_dwn);//吹き出しアイテム下
				put("32", R.drawable.theme00_popup_white_flickpopup_r);//吹き出しアイテム右
				put("33", R.drawable.theme00_popup_white_flickpopup_l);//吹き出しアイテム左
				put("34", R.drawable.theme00_popup_white_normal);//背景エリア
				put("35", R.drawable.theme00_mashup_bg);                        //マッシュアップ背景

				// アイコン用
				put("36",  R.drawable.theme08_palette_icon_history_xml);                				// 最近使ったアイコン
				// Keys 43 to 51 and keys 52 to 60 map to the same nine drawables in the same
				// order. Within that range, key n and key n+9 give the same result; for example,
				// 47 and 56 both give the weather drawable.
				put("37",  R.drawable.theme08_palette_icon_emoji_t_xml);               				// 絵文字
				put("38",  R.drawable.theme08_palette_icon_kaomoji_t_xml);               				// 顔文字
				put("39",  R.drawable.theme08_palette_icon_sign_t_xml);               				// 記号
				put("40",  R.drawable.theme08_palette_icon_ddemoji_t_xml);
				put("41",  R.drawable.theme08_palette_icon_d_xml);
				put("42",  R.drawable.theme08_palette_icon_common_xml);	                            // 共通
				put("43",  R.drawable.theme08_palette_icon_face_xml);                          // Face ICON
				put("44",  R.drawable.theme08_palette_icon_emotion_xml);                        // Emotion ICON
				put("45",  R.drawable.theme08_palette_icon_animal_xml);                          // Animal ICON
				put("46",  R.drawable.theme08_palette_icon_food_xml);                            // Food ICON
				put("47",  R.drawable.theme08_palette_icon_weather_xml);                         // Weather ICON
				put("48",  R.drawable.theme08_palette_icon_hobby_xml);                           // Hobby ICON
				put("49",  R.drawable.theme08_palette_icon_ride_xml);                            // Ride ICON
				put("50",  R.drawable.theme08_palette_icon_tool_xml);                            // Tool ICON
				put("51",  R.drawable.theme08_palette_icon_sign_e_xml);                          // sign ICON
				put("52",  R.drawable.theme08_palette_icon_face_xml);	                            // Face ICON
				put("53", R.drawable.theme08_palette_icon_emotion_xml);                    			// Emotion ICON
				put("54", R.drawable.theme08_palette_icon_animal_xml);                    			// Animal ICON
				put("55", R.drawable.theme08_palette_icon_food_xml);                    			// Food ICON
				put("56", R.drawable.theme08_palette_icon_weather_xml);                    			// Weather ICON
				put("57", R.drawable.theme08_palette_icon_hobby_xml);                    			// Hobby ICON
				put("58", R.drawable.theme08_palette_icon_ride_xml);                    			// Ride ICON
				put("59", R.drawable.theme08_palette_icon_tool_xml);                    			// Tool ICON
				put("60", R.drawable.theme08_palette_icon_sign_e_xml);                    			// sign ICON

				put("61", R.drawable.theme08_palette_icon_all_xml);                    			// すべて
				// Keys 62 and 73 share theme08_palette_icon_emoji_h_xml.
				put("62", R.drawable.theme08_palette_icon_emoji_h_xml);	                            // 絵文字
				put("63", R.drawable.theme08_palette_icon_kaomoji_h_xml);                    // 顔文字
				put("64", R.drawable.theme08_palette_icon_sign_h_xml);		                        // 記号
				put("65", R.drawable.theme08_palette_icon_d_h_xml);
				put("66", R.drawable.theme08_palette_icon_happy_xml);                    	// 「嬉しい」
				put("67", R.drawable.theme08_palette_icon_sad_h_xml);	                        // 「悲しい」
				put("68", R.drawable.theme08_palette_icon_surprise_xml);                    	// 「驚く」
				put("69", R.drawable.theme08_palette_icon_greeting_xml);	                    // 「挨拶」
				put("70", R.drawable.theme08_palette_icon_another_xml);	                        // 「その他」
				put("71", R.drawable.theme08_palette_icon_half_xml);                    		// 「半角」
				put("72", R.drawable.theme08_palette_icon_full_xml);                    		// 「全角」
				put("73", R.drawable.theme08_palette_icon_emoji_h_xml);                         // 絵文字
				put("74", R.drawable.theme08_palette_icon_stamp_xml);                            // スタンプ

				put("75", R.drawable.theme08_cursor_icon_up);                   //矢印上
				put("76", R.drawable.theme08_cursor_icon_down);                //矢印下
				
				// その他記号
				put("77", R.drawable.theme08_keyboard_10key_icon_right);                   //矢印右
				// Keys 77, 78, 80, 81 and 88 reuse drawables that mKeyImage also uses. For
				// example, 80 shares the drawable of "2_1_1_-50", and 88 shares that of
				// "2_1_1_-4".
				put("78", R.drawable.theme08_keyboard_10key_icon_left);                //矢印左
				put("79", R.drawable.theme08_cursor_icon_close);                //「閉じる」
				put("80", R.drawable.theme08_keyboard_10key_icon_back);           //入力アイコン「←」
				put("81", R.drawable.theme08_keyboard_10key_icon_space);           //入力アイコン「スペース」

				put("82", R.drawable.theme08_cursor_icon_field);           //入力枠選択
				put("83", R.drawable.theme08_cursor_icon_deselection);           //選択解除
				put("84", R.drawable.theme08_cursor_icon_allselect);           	//全選択
				put("85", R.drawable.theme08_cursor_icon_copy);           		//コピー
				put("86", R.drawable.theme08_cursor_icon_cut);           		//カット
				put("87", R.drawable.theme08_cursor_icon_paste);           		//ペースト
				put("88", R.drawable.theme08_keyboard_10key_icon_enter);           //EnterCode

				// Keys 89 to 93, 99 to 103, 107 to 111 and 115 to 119 are four runs of the same
				// five drawables in the same order. Changing one of those images in every run
				// means editing four puts.
				put("89", R.drawable.theme08_keyboard_10key_icon_change);				//CDCode
				put("90", R.drawable.theme08_keyboard_10key_icon_next);                   //NextCode
				put("91", R.drawable.theme08_keyboard_10key_icon_action);                //ActionCode
				put("92", R.drawable.theme08_keyboard_10key_icon_search);           //SearchCode
				put("93", R.drawable.theme08_keyboard_10key_icon_send);                   //SendCode

				put("94", R.drawable.theme08_keyboard_10key_icon_change2_1touch);				//１タッチ切替
				
				// 95/96, 104/105, 112/113 and 120/121 are four pairs, each mapping to the same
				// cursor_r and cursor_l drawables.
				put("95", R.drawable.theme08_keyboard_10key_icon_cursor_r);           //カーソル右
				put("96", R.drawable.theme08_keyboard_10key_icon_cursor_l);           //カーソル左
				put("97", R.drawable.theme08_keyboard_10key_icon_emjlight);
				// Keys 98 and 106 use two different voice drawables, qwerty_voice and 10key_voice,
				// while 114 holds the tegakikouho drawable in the matching spot of the third run.
				put("98", R.drawable.theme08_keyboard_10key_icon_qwerty_voice);           //音声ボタン

				put("99", R.drawable.theme08_keyboard_10key_icon_change);				//CDCode
				put("100", R.drawable.theme08_keyboard_10key_icon_next);                   //NextCode
				put("101", R.drawable.theme08_keyboard_10key_icon_action);                //ActionCode
				put("102", R.drawable.theme08_keyboard_10key_icon_search);           //SearchCode
				put("103", R.drawable.theme08_keyboard_10key_icon_send);                   //SendCode
				
				put("104", R.drawable.theme08_keyboard_10key_icon_cursor_r);           //カーソル右
				put("105", R.drawable.theme08_keyboard_10key_icon_cursor_l);           //カーソル左

				put("106", R.drawable.theme08_keyboard_10key_icon_10key_voice);           //音声ボタン
				put("107", R.drawable.theme08_keyboard_10key_icon_change);				//CDCode
				put("108", R.drawable.theme08_keyboard_10key_icon_next);                   //NextCode
				put("109", R.drawable.theme08_keyboard_10key_icon_action);                //ActionCode
				put("110", R.drawable.theme08_keyboard_10key_icon_search);           //SearchCode
				put("111", R.drawable.theme08_keyboard_10key_icon_send);                   //SendCode

				put("112", R.drawable.theme08_keyboard_10key_icon_cursor_r);           //カーソル右
				put("113", R.drawable.theme08_keyboard_10key_icon_cursor_l);           //カーソル左
				
				put("114", R.drawable.theme08_keyboard_10key_icon_tegakikouho);           //手書き候補
				put("115", R.drawable.theme08_keyboard_10key_icon_change);				//CDCode
				put("116", R.drawable.theme08_keyboard_10key_icon_next);                   //NextCode
				put("117", R.drawable.theme08_keyboard_10key_icon_action);                //ActionCode
				put("118", R.drawable.theme08_keyboard_10key_icon_search);           //SearchCode
				put("119", R.drawable.theme08_keyboard_10key_icon_send);                   //SendCode

				put("120", R.drawable.theme08_keyboard_10key_icon_cursor_r);           //カーソル右
				put("121", R.drawable.theme08_keyboard_10key_icon_cursor_l);           //カーソル左

				put("122", R.drawable.theme08_palette_icon_lmoji);
				// Key 123's smoji drawable is also the value of "2_4_1_-247" and "2_4_2_-247" in
				// mKeyImage.
				put("123", R.drawable.theme08_palette_icon_smoji);
				
				put("124", R.drawable.theme08_candidate_icon_expansion);           //候補アイコン展開
				put("125", R.drawable.theme08_candidate_icon_reduce);           //候補アイコン畳み
				
				// 126 is the highest key put, so a request for "127" or above gets null.
				put("126", R.drawable.theme00_mashup_icon);                       //マッシュアップアイコン
			}
		};

		// デフォルトの画像
		mDefaltNomalKeyImageID = R.drawable.theme08_keyboard_normalkey_xml;
		// mDefaltNomalKeyImageID holds the same drawable as common keys "1" and "13", and this one
		// the same as even keys 6 to 12. The 1_ group entries in mKeyImage use
		// theme08_keyboard_funckey, which is a different resource from this
		// theme08_keyboard_funckey_xml.
		mDefaltFuncKeyImageID = R.drawable.theme08_keyboard_funckey_xml;
		
		// サムネイル
		mThumbnail = R.drawable.theme08_thumbnail;
		// Read as unsigned, this hex literal exceeds Integer.MAX_VALUE. Java accepts any 32-bit
		// hex int literal, though, and stores it as a negative int with this exact bit pattern, so
		// no cast or L suffix is needed.
		mTextColor = 0xffbdffff;

	}
}
