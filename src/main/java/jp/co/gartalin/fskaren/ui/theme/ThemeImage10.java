/*
 * Sets up the おもちゃ箱 keyboard theme by filling lookup tables inherited from AbstractThemeImage, all
 * inside one constructor. The constructor first hands the FSIME instance to the superclass
 * constructor. It then assigns the display name, the folder name "10", a key-image map, a
 * common-image map, two default drawable IDs, a text color and a thumbnail ID. Key-image entries
 * are keyed by four underscore-joined fields ending in a key code, for example "2_1_3_209".
 * Common-image entries are keyed by the decimal strings "1" to "126". No methods are declared, so
 * every value is written once per construction by the constructor body.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Declares no fields or methods of its own, so every piece of state written below belongs to
 * AbstractThemeImage. Renaming or retyping mThemeName, mPackageName, mKeyImage, mCommonImage,
 * mDefaltNomalKeyImageID, mDefaltFuncKeyImageID, mTextColor or mThumbnail has to be matched by the
 * assignments here. The odd spellings Defalt and Nomal must be kept exactly as the superclass
 * declares them.
 */
public class ThemeImage10 extends AbstractThemeImage {
	/**
	 * fsIme is used only in the super call; the body never reads it again. Each construction
	 * builds two new anonymous HashMap objects, one of several hundred entries and one of 126, so
	 * instances share no tables. The text color set at the end, 0xff160702, is an ARGB int: alpha
	 * 0xff is fully opaque, and red 0x16 (22), green 0x07 (7) and blue 0x02 (2) give a near-black
	 * brown. The normal-key default, theme10_keyboard_own_32_xml, is the same drawable the 1_1
	 * rows give code 216. The function-key default, own_06_xml, equals common entries "6", "8",
	 * "10" and "12".
	 */
	public ThemeImage10(FSIME fsIme) {
		// Java requires super(fsIme) to be the first statement. Anything the superclass
		// constructor puts in these fields is therefore already set before this body assigns new
		// references. Those references replace whatever the superclass stored; they are not merged
		// with it.
		super(fsIme);
		// テーマの表示名
		mThemeName = "おもちゃ箱";
		// テーマのフォルダ名
		mPackageName = "10";
		// キーコードの画像ID
		mKeyImage = new HashMap<String, Integer>() {
			{
				// The inner braces are an instance initializer of an anonymous HashMap subclass,
				// so these puts run in source order on the new map before it is assigned to
				// mKeyImage. Every int R.drawable constant is autoboxed to an Integer. A lookup
				// must build exactly the same string, with the minus sign and without padding or
				// spaces; "1_1_1_-136" finds own_30_xml, but "1_1_1_ -136" finds nothing. Because
				// HashMap.put overwrites, a second row with an existing key would silently replace
				// the earlier value.
				put("1_1_1_-136", R.drawable.theme10_keyboard_own_30_xml);
				// Most codes are repeated for third fields 1 to 5 with the same drawable, so the
				// code resolves identically in each of those five variants. Where a variant row is
				// left out, get returns null for that exact string. Adding a new code therefore
				// usually means adding five rows, not one.
				put("1_1_2_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_3_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_4_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_5_-136",R.drawable.theme10_keyboard_own_30_xml);
				// Codes 206 to 217 get keyboard_own backgrounds in this 1_1 group. The 2_1 rows
				// further down reuse the same codes with hira, kata, alpha and num drawables. So
				// the first field, 1 or 2, is what separates a background drawable from a label
				// drawable for one code.
				put("1_1_1_206", R.drawable.theme10_keyboard_own_06_xml);
				put("1_1_2_206", R.drawable.theme10_keyboard_own_06_xml);
				put("1_1_3_206", R.drawable.theme10_keyboard_own_06_xml);
				put("1_1_4_206", R.drawable.theme10_keyboard_own_06_xml);
				put("1_1_5_206",R.drawable.theme10_keyboard_own_06_xml);
				put("1_1_1_207", R.drawable.theme10_keyboard_own_13_xml);
				put("1_1_2_207", R.drawable.theme10_keyboard_own_13_xml);
				put("1_1_3_207", R.drawable.theme10_keyboard_own_13_xml);
				put("1_1_4_207", R.drawable.theme10_keyboard_own_13_xml);
				put("1_1_5_207",R.drawable.theme10_keyboard_own_13_xml);
				// Both 208 and 209 map to theme10_keyboard_own_23_xml. To give one of them a new
				// look, change only its own five rows; the other code keeps the shared drawable.
				put("1_1_1_208", R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_2_208", R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_3_208", R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_4_208", R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_5_208",R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_1_-50", R.drawable.theme10_keyboard_own_12_xml);
				put("1_1_2_-50", R.drawable.theme10_keyboard_own_12_xml);
				put("1_1_3_-50", R.drawable.theme10_keyboard_own_12_xml);
				put("1_1_4_-50",R.drawable.theme10_keyboard_own_12_xml);
				put("1_1_5_-50",R.drawable.theme10_keyboard_own_12_xml);
				// -10 and -11 take own_01 and own_04 here, and the same pairing holds in 1_3 and
				// 1_4. The 1_6 rows swap them, giving -10 own_04 and -11 own_01. The group field
				// must therefore always be part of the key, because one code can resolve to
				// different drawables in different groups.
				put("1_1_1_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_2_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_3_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_4_-10",R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_5_-10",R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_1_209", R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_2_209", R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_3_209", R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_4_209",R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_5_209",R.drawable.theme10_keyboard_own_23_xml);
				put("1_1_1_210", R.drawable.theme10_keyboard_own_03_xml);
				put("1_1_2_210", R.drawable.theme10_keyboard_own_03_xml);
				put("1_1_3_210", R.drawable.theme10_keyboard_own_03_xml);
				put("1_1_4_210",R.drawable.theme10_keyboard_own_03_xml);
				put("1_1_5_210",R.drawable.theme10_keyboard_own_03_xml);
				// 211 reuses theme10_keyboard_own_30_xml, the same drawable as -136 at the top of
				// this group. Within 1_1 both codes resolve to an equal Integer, so a caller
				// cannot tell them apart by the value alone.
				put("1_1_1_211", R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_2_211", R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_3_211", R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_4_211",R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_5_211",R.drawable.theme10_keyboard_own_30_xml);
				put("1_1_1_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_2_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_3_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_4_-11",R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_5_-11",R.drawable.theme10_keyboard_own_04_xml);
				// -134 has rows only in the 1_1 and 2_1 groups. Here it gets background
				// own_09_xml; in 2_1 it is paired with theme10_keyboard_10key_icon_qwerty. That
				// icon also appears under -330 in 2_5.
				put("1_1_1_-134", R.drawable.theme10_keyboard_own_09_xml);
				put("1_1_2_-134", R.drawable.theme10_keyboard_own_09_xml);
				put("1_1_3_-134", R.drawable.theme10_keyboard_own_09_xml);
				put("1_1_4_-134",R.drawable.theme10_keyboard_own_09_xml);
				put("1_1_5_-134",R.drawable.theme10_keyboard_own_09_xml);
				put("1_1_1_212", R.drawable.theme10_keyboard_own_21_xml);
				put("1_1_2_212", R.drawable.theme10_keyboard_own_21_xml);
				put("1_1_3_212", R.drawable.theme10_keyboard_own_21_xml);
				put("1_1_4_212",R.drawable.theme10_keyboard_own_21_xml);
				put("1_1_5_212",R.drawable.theme10_keyboard_own_21_xml);
				put("1_1_1_213", R.drawable.theme10_keyboard_own_26_xml);
				put("1_1_2_213", R.drawable.theme10_keyboard_own_26_xml);
				put("1_1_3_213", R.drawable.theme10_keyboard_own_26_xml);
				put("1_1_4_213",R.drawable.theme10_keyboard_own_26_xml);
				put("1_1_5_213",R.drawable.theme10_keyboard_own_26_xml);
				put("1_1_1_214", R.drawable.theme10_keyboard_own_18_xml);
				put("1_1_2_214", R.drawable.theme10_keyboard_own_18_xml);
				put("1_1_3_214", R.drawable.theme10_keyboard_own_18_xml);
				put("1_1_4_214",R.drawable.theme10_keyboard_own_18_xml);
				put("1_1_5_214",R.drawable.theme10_keyboard_own_18_xml);
				// -130 and -100 take own_10 and own_14 here. Further down, the variant-1-only
				// codes -233 and -234 reuse exactly these two drawables. The same reuse is
				// repeated in every 1_ group.
				put("1_1_1_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_1_2_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_1_3_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_1_4_-130",R.drawable.theme10_keyboard_own_10_xml);
				put("1_1_5_-130",R.drawable.theme10_keyboard_own_10_xml);
				put("1_1_1_-100", R.drawable.theme10_keyboard_own_14_xml);
				put("1_1_2_-100", R.drawable.theme10_keyboard_own_14_xml);
				put("1_1_3_-100", R.drawable.theme10_keyboard_own_14_xml);
				put("1_1_4_-100",R.drawable.theme10_keyboard_own_14_xml);
				put("1_1_5_-100",R.drawable.theme10_keyboard_own_14_xml);
				// Only variant 5 has rows for 42 and 35, carrying own_32 and own_15. Variants 1 to
				// 4 give those two drawables to 216 and 217 instead, and 216 and 217 have no
				// variant-5 row. Worked example: "1_1_5_216" is absent, so get returns null, while
				// "1_1_5_42" returns own_32_xml. The 2_1 group has the same split, with 42 and 35
				// in variant 5 naming the asterisk and sharp drawables.
				put("1_1_5_42",R.drawable.theme10_keyboard_own_32_xml);
				put("1_1_1_216", R.drawable.theme10_keyboard_own_32_xml);
				put("1_1_2_216", R.drawable.theme10_keyboard_own_32_xml);
				put("1_1_3_216", R.drawable.theme10_keyboard_own_32_xml);
				put("1_1_4_216",R.drawable.theme10_keyboard_own_32_xml);
				put("1_1_1_215", R.drawable.theme10_keyboard_own_27_xml);
				put("1_1_2_215", R.drawable.theme10_keyboard_own_27_xml);
				put("1_1_3_215", R.drawable.theme10_keyboard_own_27_xml);
				put("1_1_4_215",R.drawable.theme10_keyboard_own_27_xml);
				put("1_1_5_215",R.drawable.theme10_keyboard_own_27_xml);
				// Together with the 42 row above, this is the variant-5 counterpart of the 217
				// rows that follow. Moving one of the pair without the other would leave one
				// variant's code with no entry.
				put("1_1_5_35",R.drawable.theme10_keyboard_own_15_xml);
				put("1_1_1_217", R.drawable.theme10_keyboard_own_15_xml);
				put("1_1_2_217", R.drawable.theme10_keyboard_own_15_xml);
				put("1_1_3_217", R.drawable.theme10_keyboard_own_15_xml);
				put("1_1_4_217",R.drawable.theme10_keyboard_own_15_xml);
				// -4 takes own_07 in 1_1 and 1_3 but own_28 in 1_2, and own_01 in 1_4 and 1_6. It
				// is another code whose drawable depends on the group field.
				put("1_1_1_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_1_2_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_1_3_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_1_4_-4",R.drawable.theme10_keyboard_own_07_xml);
				put("1_1_5_-4",R.drawable.theme10_keyboard_own_07_xml);
				// -233 and -234 have a row only for variant 1 in every group where they occur
				// (1_1, 1_2, 1_3, 1_4, 2_1, 2_2, 2_3 and 2_4). "1_1_2_-233" therefore returns
				// null. In each 1_ group, -233 copies the drawable of -130 and -234 copies that of
				// -100.
				put("1_1_1_-233", R.drawable.theme10_keyboard_own_10_xml);
				put("1_1_1_-234", R.drawable.theme10_keyboard_own_14_xml);
				// -237 and -236 copy the drawables of -11 and -10 in the same group, here own_04
				// and own_01, for all five variants. The same copying holds in 1_2, 1_3 and 1_4.
				// No 2_ group has rows for either code.
				put("1_1_1_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_2_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_3_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_4_-237",R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_5_-237",R.drawable.theme10_keyboard_own_04_xml);
				put("1_1_1_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_2_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_3_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_4_-236",R.drawable.theme10_keyboard_own_01_xml);
				put("1_1_5_-236",R.drawable.theme10_keyboard_own_01_xml);
				// The -102 rows name theme10_keyboard_own_14, without the _xml suffix that the
				// -100 rows use, so they refer to a separate resource ID. Editing own_14_xml does
				// not change what these rows return. The pattern repeats in 1_2 (own_29), 1_3
				// (own_14) and 1_4 (own_04). In each case the base name matches that group's -100
				// drawable, and no 2_ group has a -102 row.
				put("1_1_1_-102", R.drawable.theme10_keyboard_own_14);
				put("1_1_2_-102", R.drawable.theme10_keyboard_own_14);
				put("1_1_3_-102", R.drawable.theme10_keyboard_own_14);
				put("1_1_4_-102",R.drawable.theme10_keyboard_own_14);
				put("1_1_5_-102",R.drawable.theme10_keyboard_own_14);
				// The 1_2 group is keyed mainly by codes 65 to 90, 44, 45 and 46, with rows only
				// for variants 1 to 4. The 2_2 rows give the same codes letter-named qwerty
				// drawables; for example "2_2_3_81" names theme10_keyboard_qwerty_salpha_q while
				// "1_2_3_81" here gives own_05_xml. "1_2_5_81" has no entry. Variant 5 is served
				// instead by the codes 33 to 64 further down.
				put("1_2_1_81", R.drawable.theme10_keyboard_own_05_xml);
				put("1_2_2_81", R.drawable.theme10_keyboard_own_05_xml);
				put("1_2_3_81", R.drawable.theme10_keyboard_own_05_xml);
				put("1_2_4_81", R.drawable.theme10_keyboard_own_05_xml);
				put("1_2_1_87", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_2_87", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_3_87", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_4_87", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_1_69", R.drawable.theme10_keyboard_own_10_xml);
				put("1_2_2_69", R.drawable.theme10_keyboard_own_10_xml);
				put("1_2_3_69", R.drawable.theme10_keyboard_own_10_xml);
				put("1_2_4_69", R.drawable.theme10_keyboard_own_10_xml);
				put("1_2_1_82", R.drawable.theme10_keyboard_own_15_xml);
				put("1_2_2_82", R.drawable.theme10_keyboard_own_15_xml);
				put("1_2_3_82", R.drawable.theme10_keyboard_own_15_xml);
				put("1_2_4_82", R.drawable.theme10_keyboard_own_15_xml);
				put("1_2_1_84", R.drawable.theme10_keyboard_own_17_xml);
				put("1_2_2_84", R.drawable.theme10_keyboard_own_17_xml);
				put("1_2_3_84", R.drawable.theme10_keyboard_own_17_xml);
				put("1_2_4_84", R.drawable.theme10_keyboard_own_17_xml);
				put("1_2_1_89", R.drawable.theme10_keyboard_own_20_xml);
				put("1_2_2_89", R.drawable.theme10_keyboard_own_20_xml);
				put("1_2_3_89", R.drawable.theme10_keyboard_own_20_xml);
				put("1_2_4_89", R.drawable.theme10_keyboard_own_20_xml);
				put("1_2_1_85", R.drawable.theme10_keyboard_own_24_xml);
				put("1_2_2_85", R.drawable.theme10_keyboard_own_24_xml);
				put("1_2_3_85", R.drawable.theme10_keyboard_own_24_xml);
				put("1_2_4_85", R.drawable.theme10_keyboard_own_24_xml);
				put("1_2_1_73", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_2_73", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_3_73", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_4_73", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_1_79", R.drawable.theme10_keyboard_own_12_xml);
				put("1_2_2_79", R.drawable.theme10_keyboard_own_12_xml);
				put("1_2_3_79", R.drawable.theme10_keyboard_own_12_xml);
				put("1_2_4_79", R.drawable.theme10_keyboard_own_12_xml);
				put("1_2_1_80", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_2_80", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_3_80", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_4_80", R.drawable.theme10_keyboard_own_30_xml);
				// 65 takes own_14_xml, the same drawable as -130 and -233 in this group. Its
				// variant-5 partner 64 reuses it as well, so four keys in 1_2 share one drawable.
				put("1_2_1_65", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_2_65", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_3_65", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_4_65", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_1_83", R.drawable.theme10_keyboard_own_25_xml);
				put("1_2_2_83", R.drawable.theme10_keyboard_own_25_xml);
				put("1_2_3_83", R.drawable.theme10_keyboard_own_25_xml);
				put("1_2_4_83", R.drawable.theme10_keyboard_own_25_xml);
				put("1_2_1_68", R.drawable.theme10_keyboard_own_16_xml);
				put("1_2_2_68", R.drawable.theme10_keyboard_own_16_xml);
				put("1_2_3_68", R.drawable.theme10_keyboard_own_16_xml);
				put("1_2_4_68", R.drawable.theme10_keyboard_own_16_xml);
				put("1_2_1_70", R.drawable.theme10_keyboard_own_32_xml);
				put("1_2_2_70", R.drawable.theme10_keyboard_own_32_xml);
				put("1_2_3_70", R.drawable.theme10_keyboard_own_32_xml);
				put("1_2_4_70", R.drawable.theme10_keyboard_own_32_xml);
				put("1_2_1_71", R.drawable.theme10_keyboard_own_06_xml);
				put("1_2_2_71", R.drawable.theme10_keyboard_own_06_xml);
				put("1_2_3_71", R.drawable.theme10_keyboard_own_06_xml);
				put("1_2_4_71", R.drawable.theme10_keyboard_own_06_xml);
				put("1_2_1_72", R.drawable.theme10_keyboard_own_31_xml);
				put("1_2_2_72", R.drawable.theme10_keyboard_own_31_xml);
				put("1_2_3_72", R.drawable.theme10_keyboard_own_31_xml);
				put("1_2_4_72", R.drawable.theme10_keyboard_own_31_xml);
				put("1_2_1_74", R.drawable.theme10_keyboard_own_03_xml);
				put("1_2_2_74", R.drawable.theme10_keyboard_own_03_xml);
				put("1_2_3_74", R.drawable.theme10_keyboard_own_03_xml);
				put("1_2_4_74", R.drawable.theme10_keyboard_own_03_xml);
				put("1_2_1_75", R.drawable.theme10_keyboard_own_09_xml);
				put("1_2_2_75", R.drawable.theme10_keyboard_own_09_xml);
				put("1_2_3_75", R.drawable.theme10_keyboard_own_09_xml);
				put("1_2_4_75", R.drawable.theme10_keyboard_own_09_xml);
				put("1_2_1_76", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_2_76", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_3_76", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_4_76", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_1_45", R.drawable.theme10_keyboard_own_27_xml);
				put("1_2_2_45", R.drawable.theme10_keyboard_own_27_xml);
				put("1_2_3_45", R.drawable.theme10_keyboard_own_27_xml);
				put("1_2_4_45", R.drawable.theme10_keyboard_own_27_xml);
				// -133 is present for all five variants with own_02_xml. own_02_xml is also the
				// value stored under common key "1". The 2_2 rows pair -133 with
				// theme10_keyboard_10key_icon_10key.
				put("1_2_1_-133", R.drawable.theme10_keyboard_own_02_xml);
				put("1_2_2_-133", R.drawable.theme10_keyboard_own_02_xml);
				put("1_2_3_-133", R.drawable.theme10_keyboard_own_02_xml);
				put("1_2_4_-133", R.drawable.theme10_keyboard_own_02_xml);
				put("1_2_5_-133", R.drawable.theme10_keyboard_own_02_xml);
				put("1_2_1_90", R.drawable.theme10_keyboard_own_08_xml);
				put("1_2_2_90", R.drawable.theme10_keyboard_own_08_xml);
				put("1_2_3_90", R.drawable.theme10_keyboard_own_08_xml);
				put("1_2_4_90", R.drawable.theme10_keyboard_own_08_xml);
				put("1_2_1_88", R.drawable.theme10_keyboard_own_21_xml);
				put("1_2_2_88", R.drawable.theme10_keyboard_own_21_xml);
				put("1_2_3_88", R.drawable.theme10_keyboard_own_21_xml);
				put("1_2_4_88", R.drawable.theme10_keyboard_own_21_xml);
				put("1_2_1_67", R.drawable.theme10_keyboard_own_01_xml);
				put("1_2_2_67", R.drawable.theme10_keyboard_own_01_xml);
				put("1_2_3_67", R.drawable.theme10_keyboard_own_01_xml);
				put("1_2_4_67", R.drawable.theme10_keyboard_own_01_xml);
				put("1_2_1_86", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_2_86", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_3_86", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_4_86", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_1_66", R.drawable.theme10_keyboard_own_33_xml);
				put("1_2_2_66", R.drawable.theme10_keyboard_own_33_xml);
				put("1_2_3_66", R.drawable.theme10_keyboard_own_33_xml);
				put("1_2_4_66", R.drawable.theme10_keyboard_own_33_xml);
				put("1_2_1_78", R.drawable.theme10_keyboard_own_26_xml);
				put("1_2_2_78", R.drawable.theme10_keyboard_own_26_xml);
				put("1_2_3_78", R.drawable.theme10_keyboard_own_26_xml);
				put("1_2_4_78", R.drawable.theme10_keyboard_own_26_xml);
				put("1_2_1_77", R.drawable.theme10_keyboard_own_13_xml);
				put("1_2_2_77", R.drawable.theme10_keyboard_own_13_xml);
				put("1_2_3_77", R.drawable.theme10_keyboard_own_13_xml);
				put("1_2_4_77", R.drawable.theme10_keyboard_own_13_xml);
				// -5 appears only in 1_2 and 2_2, where 2_2 pairs it with the back icon. Other
				// groups reach that icon through different codes: -50 in 2_1, 2_4 and 2_6, and
				// -145 in 2_3. A caller therefore has to use the code that matches the group.
				put("1_2_1_-5", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_2_-5", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_3_-5", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_4_-5", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_5_-5", R.drawable.theme10_keyboard_own_07_xml);
				// -100 takes own_29_xml in this group, unlike own_14_xml in 1_1 and 1_3 and
				// own_04_xml in 1_4. -234 and the non-xml own_29 row for -102 follow the -100
				// choice within 1_2.
				put("1_2_1_-100", R.drawable.theme10_keyboard_own_29_xml);
				put("1_2_2_-100", R.drawable.theme10_keyboard_own_29_xml);
				put("1_2_3_-100", R.drawable.theme10_keyboard_own_29_xml);
				put("1_2_4_-100", R.drawable.theme10_keyboard_own_29_xml);
				put("1_2_5_-100", R.drawable.theme10_keyboard_own_29_xml);
				// -1 has rows only for variants 3 and 4, and 2_2 also covers -1 only for those
				// variants, with qwerty_salpha_aa. 1_4 and 2_4 limit -1 the same way, while -247
				// fills variants 1 and 2 there. A lookup of "1_2_1_-1" returns null.
				put("1_2_3_-1", R.drawable.theme10_keyboard_own_25_xml);
				put("1_2_4_-1", R.drawable.theme10_keyboard_own_25_xml);
				put("1_2_1_-136", R.drawable.theme10_keyboard_own_19_xml);
				put("1_2_2_-136", R.drawable.theme10_keyboard_own_19_xml);
				put("1_2_3_-136", R.drawable.theme10_keyboard_own_19_xml);
				put("1_2_4_-136", R.drawable.theme10_keyboard_own_19_xml);
				put("1_2_5_-136", R.drawable.theme10_keyboard_own_19_xml);
				put("1_2_1_-10", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_2_-10", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_3_-10", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_4_-10", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_5_-10", R.drawable.theme10_keyboard_own_23_xml);
				// -11 and -10 take own_22 and own_23 here, not the own_04 and own_01 pair used in
				// 1_1. -237 and -236 below copy these values, so a background change for one of
				// them should be mirrored in its copy.
				put("1_2_1_-11", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_2_-11", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_3_-11", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_4_-11", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_5_-11", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_1_-130", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_2_-130", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_3_-130", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_4_-130", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_5_-130", R.drawable.theme10_keyboard_own_14_xml);
				// 44 and 46 have rows for all five variants, unlike the letter codes above. So
				// "1_2_5_44" (own_11) and "1_2_5_46" (own_18) are found, and the variant-5 block
				// below does not repeat them.
				put("1_2_1_44", R.drawable.theme10_keyboard_own_11_xml);
				put("1_2_2_44", R.drawable.theme10_keyboard_own_11_xml);
				put("1_2_3_44", R.drawable.theme10_keyboard_own_11_xml);
				put("1_2_4_44", R.drawable.theme10_keyboard_own_11_xml);
				put("1_2_5_44", R.drawable.theme10_keyboard_own_11_xml);
				put("1_2_1_46", R.drawable.theme10_keyboard_own_18_xml);
				put("1_2_2_46", R.drawable.theme10_keyboard_own_18_xml);
				put("1_2_3_46", R.drawable.theme10_keyboard_own_18_xml);
				put("1_2_4_46", R.drawable.theme10_keyboard_own_18_xml);
				put("1_2_5_46", R.drawable.theme10_keyboard_own_18_xml);
				put("1_2_1_-4", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_2_-4", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_3_-4", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_4_-4", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_5_-4", R.drawable.theme10_keyboard_own_28_xml);
				// The variant-5 rows for codes 33 to 64 take their drawables, one for one, from
				// the variant-1-to-4 rows for letter codes above. 49 takes own_05 like 81, 50
				// takes own_07 like 87, and so on to 63, which takes own_13 like 77. Each
				// fifth-variant code thus gets the background of one letter code. Changing a
				// letter's drawable without its partner makes the two differ.
				put("1_2_5_49", R.drawable.theme10_keyboard_own_05_xml);
				put("1_2_5_50", R.drawable.theme10_keyboard_own_07_xml);
				put("1_2_5_51", R.drawable.theme10_keyboard_own_10_xml);
				put("1_2_5_52", R.drawable.theme10_keyboard_own_15_xml);
				put("1_2_5_53", R.drawable.theme10_keyboard_own_17_xml);
				put("1_2_5_54", R.drawable.theme10_keyboard_own_20_xml);
				put("1_2_5_55", R.drawable.theme10_keyboard_own_24_xml);
				put("1_2_5_56", R.drawable.theme10_keyboard_own_28_xml);
				put("1_2_5_57", R.drawable.theme10_keyboard_own_12_xml);
				put("1_2_5_48", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_5_64", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_5_35", R.drawable.theme10_keyboard_own_25_xml);
				put("1_2_5_36", R.drawable.theme10_keyboard_own_16_xml);
				put("1_2_5_37", R.drawable.theme10_keyboard_own_32_xml);
				put("1_2_5_38", R.drawable.theme10_keyboard_own_06_xml);
				// 42 here takes own_31_xml, the drawable of 72, not own_32 as in 1_1_5_42. The
				// same code therefore yields different drawables in the 1_1 and 1_2 groups.
				put("1_2_5_42", R.drawable.theme10_keyboard_own_31_xml);
				put("1_2_5_43", R.drawable.theme10_keyboard_own_03_xml);
				// Code 45 is split by variant: "1_2_2_45" returns own_27_xml but "1_2_5_45"
				// returns own_09_xml, the drawable of 75. 41 takes over own_27 in variant 5.
				put("1_2_5_45", R.drawable.theme10_keyboard_own_09_xml);
				put("1_2_5_40", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_5_41", R.drawable.theme10_keyboard_own_27_xml);
				put("1_2_5_33", R.drawable.theme10_keyboard_own_08_xml);
				put("1_2_5_34", R.drawable.theme10_keyboard_own_21_xml);
				put("1_2_5_39", R.drawable.theme10_keyboard_own_01_xml);
				put("1_2_5_58", R.drawable.theme10_keyboard_own_30_xml);
				put("1_2_5_59", R.drawable.theme10_keyboard_own_33_xml);
				put("1_2_5_47", R.drawable.theme10_keyboard_own_26_xml);
				put("1_2_5_63", R.drawable.theme10_keyboard_own_13_xml);
				// As in 1_1, -233 and -234 exist only for variant 1 and copy the -130 and -100
				// drawables of this group, here own_14 and own_29.
				put("1_2_1_-233", R.drawable.theme10_keyboard_own_14_xml);
				put("1_2_1_-234", R.drawable.theme10_keyboard_own_29_xml);
				put("1_2_1_-237", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_2_-237", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_3_-237", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_4_-237", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_5_-237", R.drawable.theme10_keyboard_own_22_xml);
				put("1_2_1_-236", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_2_-236", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_3_-236", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_4_-236", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_5_-236", R.drawable.theme10_keyboard_own_23_xml);
				put("1_2_1_-102", R.drawable.theme10_keyboard_own_29);
				put("1_2_2_-102", R.drawable.theme10_keyboard_own_29);
				put("1_2_3_-102", R.drawable.theme10_keyboard_own_29);
				put("1_2_4_-102", R.drawable.theme10_keyboard_own_29);
				put("1_2_5_-102", R.drawable.theme10_keyboard_own_29);
				// The 1_3 group holds only negative codes. For -136, -10, -100, -11, -130 and -4
				// it uses the same drawables as 1_1. It adds -255 and -145, which no other 1_
				// group has.
				put("1_3_1_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_3_2_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_3_3_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_3_4_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_3_5_-136", R.drawable.theme10_keyboard_own_30_xml);
				put("1_3_1_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_2_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_3_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_4_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_5_-10", R.drawable.theme10_keyboard_own_01_xml);
				// -255 names theme10_keyboard_own_09 without _xml, a different resource from the
				// own_09_xml that -134 uses in 1_1. No 2_ group has a -255 row, so "2_3_1_-255"
				// returns null.
				put("1_3_1_-255", R.drawable.theme10_keyboard_own_09);
				put("1_3_2_-255", R.drawable.theme10_keyboard_own_09);
				put("1_3_3_-255", R.drawable.theme10_keyboard_own_09);
				put("1_3_4_-255", R.drawable.theme10_keyboard_own_09);
				put("1_3_5_-255", R.drawable.theme10_keyboard_own_09);
				put("1_3_1_-100", R.drawable.theme10_keyboard_own_14_xml);
				put("1_3_2_-100", R.drawable.theme10_keyboard_own_14_xml);
				put("1_3_3_-100", R.drawable.theme10_keyboard_own_14_xml);
				put("1_3_4_-100", R.drawable.theme10_keyboard_own_14_xml);
				put("1_3_5_-100", R.drawable.theme10_keyboard_own_14_xml);
				// -145 takes own_12_xml, the drawable that -50 takes in 1_1. 2_3 pairs -145 with
				// the back icon, just as 2_1 does for -50.
				put("1_3_1_-145", R.drawable.theme10_keyboard_own_12_xml);
				put("1_3_2_-145", R.drawable.theme10_keyboard_own_12_xml);
				put("1_3_3_-145", R.drawable.theme10_keyboard_own_12_xml);
				put("1_3_4_-145", R.drawable.theme10_keyboard_own_12_xml);
				put("1_3_5_-145", R.drawable.theme10_keyboard_own_12_xml);
				put("1_3_1_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_2_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_3_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_4_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_5_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_1_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_3_2_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_3_3_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_3_4_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_3_5_-130", R.drawable.theme10_keyboard_own_10_xml);
				put("1_3_1_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_3_2_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_3_3_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_3_4_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_3_5_-4", R.drawable.theme10_keyboard_own_07_xml);
				put("1_3_1_-233", R.drawable.theme10_keyboard_own_10_xml);
				put("1_3_1_-234", R.drawable.theme10_keyboard_own_14_xml);
				put("1_3_1_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_2_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_3_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_4_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_5_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_3_1_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_2_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_3_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_4_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_5_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_3_1_-102", R.drawable.theme10_keyboard_own_14);
				put("1_3_2_-102", R.drawable.theme10_keyboard_own_14);
				put("1_3_3_-102", R.drawable.theme10_keyboard_own_14);
				put("1_3_4_-102", R.drawable.theme10_keyboard_own_14);
				put("1_3_5_-102", R.drawable.theme10_keyboard_own_14);
				// The 1_4 group is keyed by large positive codes, each with five identical variant
				// rows. In source order the drawable mostly alternates between own_03 and own_02,
				// with own_03 twice in a row at 12354/12301, 12356/12540, 12358/12290 and
				// 12360/12289. Neither the value nor its parity decides the drawable: 12425 and
				// 12431 are both odd, yet they map to own_03 and own_02. No 2_4 rows exist for
				// these codes, so "2_4_1_12300" has no entry.
				put("1_4_1_12300", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12300", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12300", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12300", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12300", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12431", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12431", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12431", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12431", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12431", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12425", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12425", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12425", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12425", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12425", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12420", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12420", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12420", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12420", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12420", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12414", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12414", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12414", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12414", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12414", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12399", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12399", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12399", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12399", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12399", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12394", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12394", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12394", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12394", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12394", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12383", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12383", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12383", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12383", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12383", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12373", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12373", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12373", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12373", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12373", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12363", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12363", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12363", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12363", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12363", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12354", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12354", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12354", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12354", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12354", R.drawable.theme10_keyboard_own_03_xml);
				// 12301 breaks the alternation by repeating own_03 right after 12354. Inserting a
				// code in this group means choosing its drawable explicitly rather than following
				// the pattern.
				put("1_4_1_12301", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12301", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12301", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12301", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12301", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12434", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12434", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12434", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12434", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12434", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12426", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12426", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12426", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12426", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12426", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12422", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12422", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12422", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12422", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12422", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12415", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12415", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12415", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12415", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12415", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12402", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12402", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12402", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12402", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12402", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12395", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12395", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12395", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12395", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12395", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12385", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12385", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12385", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12385", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12385", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12375", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12375", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12375", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12375", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12375", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12365", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12365", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12365", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12365", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12365", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12356", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12356", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12356", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12356", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12356", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12540", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12540", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12540", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12540", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12540", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12435", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12435", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12435", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12435", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12435", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12427", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12427", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12427", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12427", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12427", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12424", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12424", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12424", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12424", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12424", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12416", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12416", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12416", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12416", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12416", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12405", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12405", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12405", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12405", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12405", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12396", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12396", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12396", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12396", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12396", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12388", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12388", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12388", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12388", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12388", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12377", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12377", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12377", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12377", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12377", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12367", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12367", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12367", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12367", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12367", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12358", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12358", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12358", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12358", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12358", R.drawable.theme10_keyboard_own_03_xml);
				// 12290 follows 12358 with the same own_03. 12289 later does the same after 12360,
				// so the run-of-two pattern recurs.
				put("1_4_1_12290", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12290", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12290", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12290", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12290", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12443", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12443", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12443", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12443", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12443", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12428", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12428", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12428", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12428", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12428", R.drawable.theme10_keyboard_own_03_xml);
				// 65311 is far outside the 12289 to 12540 range of its neighbours, but it is
				// stored exactly like them: five variant rows with own_02. The same holds for
				// 65281 further down.
				put("1_4_1_65311", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_65311", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_65311", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_65311", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_65311", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12417", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12417", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12417", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12417", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12417", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12408", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12408", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12408", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12408", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12408", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12397", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12397", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12397", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12397", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12397", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12390", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12390", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12390", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12390", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12390", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12379", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12379", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12379", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12379", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12379", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12369", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12369", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12369", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12369", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12369", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12360", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12360", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12360", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12360", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12360", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12289", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12289", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12289", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12289", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12289", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12444", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12444", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12444", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12444", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12444", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12429", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12429", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12429", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12429", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12429", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_65281", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_65281", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_65281", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_65281", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_65281", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12418", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12418", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12418", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12418", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12418", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12411", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12411", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12411", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12411", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12411", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12398", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12398", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12398", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12398", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12398", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12392", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12392", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12392", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12392", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12392", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12381", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12381", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12381", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12381", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12381", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_1_12371", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_2_12371", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_3_12371", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_4_12371", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_5_12371", R.drawable.theme10_keyboard_own_02_xml);
				put("1_4_1_12362", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_2_12362", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_3_12362", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_4_12362", R.drawable.theme10_keyboard_own_03_xml);
				put("1_4_5_12362", R.drawable.theme10_keyboard_own_03_xml);
				// The negative codes of 1_4 use only own_04 and own_01. -100, -247, -1, -11, -50
				// and -234 take own_04, while -136, -10, -130, -4 and -233 take own_01. The
				// -237/-236 rows copy -11 and -10 as in the other 1_ groups.
				put("1_4_1_-100", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_2_-100", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_3_-100", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_4_-100", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_5_-100", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_1_-136", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_2_-136", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_3_-136", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_4_-136", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_5_-136", R.drawable.theme10_keyboard_own_01_xml);
				// -247 covers variants 1 and 2 and the next rows give -1 variants 3 and 4, so
				// every variant has exactly one of the two codes. A lookup with the wrong code for
				// the variant, such as "1_4_3_-247", returns null.
				put("1_4_1_-247", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_2_-247", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_3_-1", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_4_-1", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_1_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_2_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_3_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_4_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_5_-10", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_1_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_2_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_3_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_4_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_5_-11", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_1_-130", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_2_-130", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_3_-130", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_4_-130", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_5_-130", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_1_-50", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_2_-50", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_3_-50", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_4_-50", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_5_-50", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_1_-4", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_2_-4", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_3_-4", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_4_-4", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_5_-4", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_1_-233", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_1_-234", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_1_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_2_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_3_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_4_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_5_-237", R.drawable.theme10_keyboard_own_04_xml);
				put("1_4_1_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_2_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_3_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_4_-236", R.drawable.theme10_keyboard_own_01_xml);
				put("1_4_5_-236", R.drawable.theme10_keyboard_own_01_xml);
				// These -102 rows name own_04 without _xml, matching by base name the own_04_xml
				// of -100 in this group. They resolve to their own resource ID.
				put("1_4_1_-102", R.drawable.theme10_keyboard_own_04);
				put("1_4_2_-102", R.drawable.theme10_keyboard_own_04);
				put("1_4_3_-102", R.drawable.theme10_keyboard_own_04);
				put("1_4_4_-102", R.drawable.theme10_keyboard_own_04);
				put("1_4_5_-102", R.drawable.theme10_keyboard_own_04);
				// The 1_5 group gives -200, -201, -204, -208 and -219 one drawable,
				// theme10_charsw_normalkey_xml, which is also common entry "5". The 2_5 rows give
				// these codes separate hira, kata, alpha, num and palette icons. -242 and -330
				// have icon rows in 2_5 but no 1_5 row.
				put("1_5_1_-200",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_2_-200",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_3_-200",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_4_-200",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_5_-200",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_1_-201",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_2_-201",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_3_-201",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_4_-201",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_5_-201",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_1_-204",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_2_-204",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_3_-204",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_4_-204",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_5_-204",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_1_-208",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_2_-208",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_3_-208",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_4_-208",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_5_-208",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_1_-219",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_2_-219",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_3_-219",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_4_-219",R.drawable.theme10_charsw_normalkey_xml);
				put("1_5_5_-219",R.drawable.theme10_charsw_normalkey_xml);
				// -340 takes theme00_blank, a theme00 resource, in both 1_5 and 2_5. It is the
				// only code in these two groups whose background and icon drawables are the same.
				put("1_5_1_-340",R.drawable.theme00_blank);
				put("1_5_2_-340",R.drawable.theme00_blank);
				put("1_5_3_-340",R.drawable.theme00_blank);
				put("1_5_4_-340",R.drawable.theme00_blank);
				put("1_5_5_-340",R.drawable.theme00_blank);
				// In 1_6 the drawable alternates own_01/own_04 across -230, -10, -11, -50 and -4.
				// Here -10 gets own_04 and -11 own_01, the reverse of 1_1, 1_3 and 1_4. 2_6 pairs
				// -230 with theme10_palette_icon_close.
				put("1_6_1_-230",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_2_-230",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_3_-230",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_4_-230",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_5_-230",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_1_-10",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_2_-10",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_3_-10",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_4_-10",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_5_-10",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_1_-11",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_2_-11",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_3_-11",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_4_-11",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_5_-11",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_1_-50",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_2_-50",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_3_-50",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_4_-50",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_5_-50",R.drawable.theme10_keyboard_own_04_xml);
				put("1_6_1_-4",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_2_-4",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_3_-4",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_4_-4",R.drawable.theme10_keyboard_own_01_xml);
				put("1_6_5_-4",R.drawable.theme10_keyboard_own_01_xml);
				// The 2_1 group gives icons to the function codes of 1_1 (-136, -10, -134, -100,
				// -50, -11, -130 and -4), each for five variants. The pairings of -136, -10, -11,
				// -100, -130 and -4 with the cursor, left, right, menu, space and enter icons
				// recur in 2_2, 2_3, 2_4 and 2_6 wherever those codes appear.
				put("2_1_1_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_1_2_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_1_3_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_1_4_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_1_5_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_1_1_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_1_2_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_1_3_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_1_4_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_1_5_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_1_1_-134",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_1_2_-134",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_1_3_-134",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_1_4_-134",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_1_5_-134",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_1_1_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_1_2_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_1_3_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_1_4_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_1_5_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				// -50 gets the back icon for every variant. 2_2 reaches the same drawable through
				// -5 and 2_3 through -145, so one icon ID sits under three different codes.
				put("2_1_1_-50", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_1_2_-50", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_1_3_-50", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_1_4_-50", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_1_5_-50", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_1_1_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_1_2_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_1_3_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_1_4_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_1_5_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_1_1_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_1_2_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_1_3_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_1_4_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_1_5_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_1_1_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_1_2_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_1_3_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_1_4_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_1_5_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				// -233 and -234 have variant-1 rows only, as in every group where they occur. The
				// change2 icon here differs from common entry "94", which names
				// theme10_keyboard_10key_icon_change2_1touch.
				put("2_1_1_-233", R.drawable.theme10_keyboard_10key_icon_change2);
				put("2_1_1_-234", R.drawable.theme10_keyboard_10key_icon_kana);
				// For codes 206 to 215, each variant has its own drawable family: hira for 1, kata
				// for 2, salpha for 3, lalpha for 4 and num for 5. Exceptions are 206 and 215,
				// where variants 3 and 4 share the salpha_sign01 and salpha_sign02 drawables.
				// Worked example: "2_1_3_209" returns salpha_ghi, "2_1_4_209" lalpha_ghi and
				// "2_1_5_209" num_4.
				put("2_1_1_206", R.drawable.theme10_keyboard_10key_hira_a);
				put("2_1_1_207", R.drawable.theme10_keyboard_10key_hira_ka);
				put("2_1_1_208", R.drawable.theme10_keyboard_10key_hira_sa);
				put("2_1_1_209", R.drawable.theme10_keyboard_10key_hira_ta);
				put("2_1_1_210", R.drawable.theme10_keyboard_10key_hira_na);
				put("2_1_1_211", R.drawable.theme10_keyboard_10key_hira_ha);
				put("2_1_1_212", R.drawable.theme10_keyboard_10key_hira_ma);
				put("2_1_1_213", R.drawable.theme10_keyboard_10key_hira_ya);
				put("2_1_1_214", R.drawable.theme10_keyboard_10key_hira_ra);
				put("2_1_1_215", R.drawable.theme10_keyboard_10key_hira_wa);
				// 216 and 217 give variants 1 and 2 the same hira_s and hira_ten drawables, with
				// no separate kata row. Below, variants 3 and 4 share salpha_aa and salpha_sign03,
				// and there is no variant-5 row for either code.
				put("2_1_1_216", R.drawable.theme10_keyboard_10key_hira_s);
				put("2_1_2_216", R.drawable.theme10_keyboard_10key_hira_s);
				put("2_1_1_217", R.drawable.theme10_keyboard_10key_hira_ten);
				put("2_1_2_217", R.drawable.theme10_keyboard_10key_hira_ten);
				put("2_1_2_206", R.drawable.theme10_keyboard_10key_kata_a);
				put("2_1_2_207", R.drawable.theme10_keyboard_10key_kata_ka);
				put("2_1_2_208", R.drawable.theme10_keyboard_10key_kata_sa);
				put("2_1_2_209", R.drawable.theme10_keyboard_10key_kata_ta);
				put("2_1_2_210", R.drawable.theme10_keyboard_10key_kata_na);
				put("2_1_2_211", R.drawable.theme10_keyboard_10key_kata_ha);
				put("2_1_2_212", R.drawable.theme10_keyboard_10key_kata_ma);
				put("2_1_2_213", R.drawable.theme10_keyboard_10key_kata_ya);
				put("2_1_2_214", R.drawable.theme10_keyboard_10key_kata_ra);
				put("2_1_2_215", R.drawable.theme10_keyboard_10key_kata_wa);
				// Variant 4 reuses the salpha drawable for 206, while 207 to 214 switch to lalpha.
				// A change to the sign01 drawable therefore affects both variants.
				put("2_1_3_206", R.drawable.theme10_keyboard_10key_salpha_sign01);
				put("2_1_4_206", R.drawable.theme10_keyboard_10key_salpha_sign01);
				put("2_1_3_207", R.drawable.theme10_keyboard_10key_salpha_abc);
				put("2_1_3_208", R.drawable.theme10_keyboard_10key_salpha_def);
				put("2_1_3_209", R.drawable.theme10_keyboard_10key_salpha_ghi);
				put("2_1_3_210", R.drawable.theme10_keyboard_10key_salpha_jkl);
				put("2_1_3_211", R.drawable.theme10_keyboard_10key_salpha_mno);
				put("2_1_3_212", R.drawable.theme10_keyboard_10key_salpha_pqrs);
				put("2_1_3_213", R.drawable.theme10_keyboard_10key_salpha_tuv);
				put("2_1_3_214", R.drawable.theme10_keyboard_10key_salpha_wxyz);
				put("2_1_4_207", R.drawable.theme10_keyboard_10key_lalpha_abc);
				put("2_1_4_208", R.drawable.theme10_keyboard_10key_lalpha_def);
				put("2_1_4_209", R.drawable.theme10_keyboard_10key_lalpha_ghi);
				put("2_1_4_210", R.drawable.theme10_keyboard_10key_lalpha_jkl);
				put("2_1_4_211", R.drawable.theme10_keyboard_10key_lalpha_mno);
				put("2_1_4_212", R.drawable.theme10_keyboard_10key_lalpha_pqrs);
				put("2_1_4_213", R.drawable.theme10_keyboard_10key_lalpha_tuv);
				put("2_1_4_214", R.drawable.theme10_keyboard_10key_lalpha_wxyz);
				// Variant 4 keeps the salpha_aa drawable for 216, so "2_1_4_216" and "2_1_3_216"
				// return the same Integer.
				put("2_1_3_216", R.drawable.theme10_keyboard_10key_salpha_aa);
				put("2_1_4_216", R.drawable.theme10_keyboard_10key_salpha_aa);
				put("2_1_3_215", R.drawable.theme10_keyboard_10key_salpha_sign02);
				put("2_1_4_215", R.drawable.theme10_keyboard_10key_salpha_sign02);
				put("2_1_3_217", R.drawable.theme10_keyboard_10key_salpha_sign03);
				put("2_1_4_217", R.drawable.theme10_keyboard_10key_salpha_sign03);
				// 206 to 214 map in order to num_1 through num_9, so the code minus 205 matches
				// the digit in the drawable name; for example 209 − 205 = 4 for num_4. 215 breaks
				// the rule by mapping to num_0 rather than a tenth digit.
				put("2_1_5_206",R.drawable.theme10_keyboard_10key_num_1);
				put("2_1_5_207",R.drawable.theme10_keyboard_10key_num_2);
				put("2_1_5_208",R.drawable.theme10_keyboard_10key_num_3);
				put("2_1_5_209",R.drawable.theme10_keyboard_10key_num_4);
				put("2_1_5_210",R.drawable.theme10_keyboard_10key_num_5);
				put("2_1_5_211",R.drawable.theme10_keyboard_10key_num_6);
				put("2_1_5_212",R.drawable.theme10_keyboard_10key_num_7);
				put("2_1_5_213",R.drawable.theme10_keyboard_10key_num_8);
				put("2_1_5_214",R.drawable.theme10_keyboard_10key_num_9);
				put("2_1_5_215",R.drawable.theme10_keyboard_10key_num_0);
				// Variant 5 adds codes below 200. 42 and 35 name 10key_num drawables, while 43,
				// 45, 46, 58 and 47 name qwerty_num drawables. Those five return the same Integer
				// as the 2_2 variant-5 rows for the same codes. 42, 35, 44 and 59 differ between
				// the two groups.
				put("2_1_5_42",R.drawable.theme10_keyboard_10key_num_asterisk);
				put("2_1_5_35",R.drawable.theme10_keyboard_10key_num_sharp);
				put("2_1_5_43",R.drawable.theme10_keyboard_qwerty_num_plus);
				put("2_1_5_45",R.drawable.theme10_keyboard_qwerty_num_hyphen);
				put("2_1_5_46",R.drawable.theme10_keyboard_qwerty_num_period);
				put("2_1_5_58",R.drawable.theme10_keyboard_qwerty_num_colon);
				put("2_1_5_47",R.drawable.theme10_keyboard_qwerty_num_rslash);
				// -320 and -321 exist only for variant 5 of this group and have no 1_ row, so
				// "1_1_5_-320" returns null. 44 and 59 here take date_icon_pause and
				// date_icon_wait, while 2_2 maps the same codes to comma and semicolon drawables.
				put("2_1_5_-320",R.drawable.theme10_date_icon_am);
				put("2_1_5_-321",R.drawable.theme10_date_icon_pm);
				put("2_1_5_44",R.drawable.theme10_date_icon_pause);
				put("2_1_5_59",R.drawable.theme10_date_icon_wait);
				// -133 gets theme10_keyboard_10key_icon_10key for all five variants. 1_2 gives it
				// the own_02_xml background.
				put("2_2_1_-133", R.drawable.theme10_keyboard_10key_icon_10key);
				put("2_2_2_-133", R.drawable.theme10_keyboard_10key_icon_10key);
				put("2_2_3_-133", R.drawable.theme10_keyboard_10key_icon_10key);
				put("2_2_4_-133", R.drawable.theme10_keyboard_10key_icon_10key);
				put("2_2_5_-133", R.drawable.theme10_keyboard_10key_icon_10key);
				put("2_2_1_-100", R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_2_2_-100", R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_2_3_-100", R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_2_4_-100", R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_2_5_-100", R.drawable.theme10_keyboard_10key_icon_menu);
				// -1 exists only for variants 3 and 4, mirroring the 1_2 rows, and its icon is the
				// same salpha_aa drawable that 2_4 uses for -1.
				put("2_2_3_-1", R.drawable.theme10_keyboard_qwerty_salpha_aa);
				put("2_2_4_-1", R.drawable.theme10_keyboard_qwerty_salpha_aa);
				put("2_2_1_-136", R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_2_2_-136", R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_2_3_-136", R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_2_4_-136", R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_2_5_-136", R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_2_1_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_2_2_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_2_3_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_2_4_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_2_5_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_2_1_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_2_2_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_2_3_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_2_4_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_2_5_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_2_1_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_2_2_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_2_3_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_2_4_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_2_5_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_2_1_-5", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_2_2_-5", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_2_3_-5", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_2_4_-5", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_2_5_-5", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_2_1_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_2_2_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_2_3_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_2_4_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_2_5_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_2_1_-233", R.drawable.theme10_keyboard_10key_icon_change2);
				put("2_2_1_-234", R.drawable.theme10_keyboard_10key_icon_kana);
				// Variant 3 gives letter codes 65 to 90 qwerty_salpha drawables, while variants 1,
				// 2 and 4 all use qwerty_lalpha. "2_2_3_81" returns salpha_q and "2_2_1_81"
				// returns lalpha_q. These codes have no variant-5 row; variant 5 uses the 33 to 64
				// codes listed further down.
				put("2_2_3_81", R.drawable.theme10_keyboard_qwerty_salpha_q);
				put("2_2_3_87", R.drawable.theme10_keyboard_qwerty_salpha_w);
				put("2_2_3_69", R.drawable.theme10_keyboard_qwerty_salpha_e);
				put("2_2_3_82", R.drawable.theme10_keyboard_qwerty_salpha_r);
				put("2_2_3_84", R.drawable.theme10_keyboard_qwerty_salpha_t);
				put("2_2_3_89", R.drawable.theme10_keyboard_qwerty_salpha_y);
				put("2_2_3_85", R.drawable.theme10_keyboard_qwerty_salpha_u);
				put("2_2_3_73", R.drawable.theme10_keyboard_qwerty_salpha_i);
				put("2_2_3_79", R.drawable.theme10_keyboard_qwerty_salpha_o);
				put("2_2_3_80", R.drawable.theme10_keyboard_qwerty_salpha_p);
				put("2_2_3_65", R.drawable.theme10_keyboard_qwerty_salpha_a);
				put("2_2_3_83", R.drawable.theme10_keyboard_qwerty_salpha_s);
				put("2_2_3_68", R.drawable.theme10_keyboard_qwerty_salpha_d);
				put("2_2_3_70", R.drawable.theme10_keyboard_qwerty_salpha_f);
				put("2_2_3_71", R.drawable.theme10_keyboard_qwerty_salpha_g);
				put("2_2_3_72", R.drawable.theme10_keyboard_qwerty_salpha_h);
				put("2_2_3_74", R.drawable.theme10_keyboard_qwerty_salpha_j);
				put("2_2_3_75", R.drawable.theme10_keyboard_qwerty_salpha_k);
				put("2_2_3_76", R.drawable.theme10_keyboard_qwerty_salpha_l);
				// 45 uses salpha_hyphen for all four variants 1 to 4, including the lalpha
				// variants. Variant 5 switches 45 to qwerty_num_hyphen.
				put("2_2_1_45", R.drawable.theme10_keyboard_qwerty_salpha_hyphen);
				put("2_2_2_45", R.drawable.theme10_keyboard_qwerty_salpha_hyphen);
				put("2_2_3_45", R.drawable.theme10_keyboard_qwerty_salpha_hyphen);
				put("2_2_4_45", R.drawable.theme10_keyboard_qwerty_salpha_hyphen);
				put("2_2_3_90", R.drawable.theme10_keyboard_qwerty_salpha_z);
				put("2_2_3_88", R.drawable.theme10_keyboard_qwerty_salpha_x);
				put("2_2_3_67", R.drawable.theme10_keyboard_qwerty_salpha_c);
				put("2_2_3_86", R.drawable.theme10_keyboard_qwerty_salpha_v);
				put("2_2_3_66", R.drawable.theme10_keyboard_qwerty_salpha_b);
				put("2_2_3_78", R.drawable.theme10_keyboard_qwerty_salpha_n);
				put("2_2_3_77", R.drawable.theme10_keyboard_qwerty_salpha_m);
				put("2_2_1_81", R.drawable.theme10_keyboard_qwerty_lalpha_q);
				put("2_2_2_81", R.drawable.theme10_keyboard_qwerty_lalpha_q);
				put("2_2_4_81", R.drawable.theme10_keyboard_qwerty_lalpha_q);
				put("2_2_1_87", R.drawable.theme10_keyboard_qwerty_lalpha_w);
				put("2_2_2_87", R.drawable.theme10_keyboard_qwerty_lalpha_w);
				put("2_2_4_87", R.drawable.theme10_keyboard_qwerty_lalpha_w);
				put("2_2_1_69", R.drawable.theme10_keyboard_qwerty_lalpha_e);
				put("2_2_2_69", R.drawable.theme10_keyboard_qwerty_lalpha_e);
				put("2_2_4_69", R.drawable.theme10_keyboard_qwerty_lalpha_e);
				put("2_2_1_82", R.drawable.theme10_keyboard_qwerty_lalpha_r);
				put("2_2_2_82", R.drawable.theme10_keyboard_qwerty_lalpha_r);
				put("2_2_4_82", R.drawable.theme10_keyboard_qwerty_lalpha_r);
				put("2_2_1_84", R.drawable.theme10_keyboard_qwerty_lalpha_t);
				put("2_2_2_84", R.drawable.theme10_keyboard_qwerty_lalpha_t);
				put("2_2_4_84", R.drawable.theme10_keyboard_qwerty_lalpha_t);
				put("2_2_1_89", R.drawable.theme10_keyboard_qwerty_lalpha_y);
				put("2_2_2_89", R.drawable.theme10_keyboard_qwerty_lalpha_y);
				put("2_2_4_89", R.drawable.theme10_keyboard_qwerty_lalpha_y);
				put("2_2_1_85", R.drawable.theme10_keyboard_qwerty_lalpha_u);
				put("2_2_2_85", R.drawable.theme10_keyboard_qwerty_lalpha_u);
				put("2_2_4_85", R.drawable.theme10_keyboard_qwerty_lalpha_u);
				put("2_2_1_73", R.drawable.theme10_keyboard_qwerty_lalpha_i);
				put("2_2_2_73", R.drawable.theme10_keyboard_qwerty_lalpha_i);
				put("2_2_4_73", R.drawable.theme10_keyboard_qwerty_lalpha_i);
				put("2_2_1_79", R.drawable.theme10_keyboard_qwerty_lalpha_o);
				put("2_2_2_79", R.drawable.theme10_keyboard_qwerty_lalpha_o);
				put("2_2_4_79", R.drawable.theme10_keyboard_qwerty_lalpha_o);
				put("2_2_1_80", R.drawable.theme10_keyboard_qwerty_lalpha_p);
				put("2_2_2_80", R.drawable.theme10_keyboard_qwerty_lalpha_p);
				put("2_2_4_80", R.drawable.theme10_keyboard_qwerty_lalpha_p);
				put("2_2_1_65", R.drawable.theme10_keyboard_qwerty_lalpha_a);
				put("2_2_2_65", R.drawable.theme10_keyboard_qwerty_lalpha_a);
				put("2_2_4_65", R.drawable.theme10_keyboard_qwerty_lalpha_a);
				put("2_2_1_83", R.drawable.theme10_keyboard_qwerty_lalpha_s);
				put("2_2_2_83", R.drawable.theme10_keyboard_qwerty_lalpha_s);
				put("2_2_4_83", R.drawable.theme10_keyboard_qwerty_lalpha_s);
				put("2_2_1_68", R.drawable.theme10_keyboard_qwerty_lalpha_d);
				put("2_2_2_68", R.drawable.theme10_keyboard_qwerty_lalpha_d);
				put("2_2_4_68", R.drawable.theme10_keyboard_qwerty_lalpha_d);
				put("2_2_1_70", R.drawable.theme10_keyboard_qwerty_lalpha_f);
				put("2_2_2_70", R.drawable.theme10_keyboard_qwerty_lalpha_f);
				put("2_2_4_70", R.drawable.theme10_keyboard_qwerty_lalpha_f);
				put("2_2_1_71", R.drawable.theme10_keyboard_qwerty_lalpha_g);
				put("2_2_2_71", R.drawable.theme10_keyboard_qwerty_lalpha_g);
				put("2_2_4_71", R.drawable.theme10_keyboard_qwerty_lalpha_g);
				put("2_2_1_72", R.drawable.theme10_keyboard_qwerty_lalpha_h);
				put("2_2_2_72", R.drawable.theme10_keyboard_qwerty_lalpha_h);
				put("2_2_4_72", R.drawable.theme10_keyboard_qwerty_lalpha_h);
				put("2_2_1_74", R.drawable.theme10_keyboard_qwerty_lalpha_j);
				put("2_2_2_74", R.drawable.theme10_keyboard_qwerty_lalpha_j);
				put("2_2_4_74", R.drawable.theme10_keyboard_qwerty_lalpha_j);
				put("2_2_1_75", R.drawable.theme10_keyboard_qwerty_lalpha_k);
				put("2_2_2_75", R.drawable.theme10_keyboard_qwerty_lalpha_k);
				put("2_2_4_75", R.drawable.theme10_keyboard_qwerty_lalpha_k);
				put("2_2_1_76", R.drawable.theme10_keyboard_qwerty_lalpha_l);
				put("2_2_2_76", R.drawable.theme10_keyboard_qwerty_lalpha_l);
				put("2_2_4_76", R.drawable.theme10_keyboard_qwerty_lalpha_l);
				put("2_2_1_90", R.drawable.theme10_keyboard_qwerty_lalpha_z);
				put("2_2_2_90", R.drawable.theme10_keyboard_qwerty_lalpha_z);
				put("2_2_4_90", R.drawable.theme10_keyboard_qwerty_lalpha_z);
				put("2_2_1_88", R.drawable.theme10_keyboard_qwerty_lalpha_x);
				put("2_2_2_88", R.drawable.theme10_keyboard_qwerty_lalpha_x);
				put("2_2_4_88", R.drawable.theme10_keyboard_qwerty_lalpha_x);
				put("2_2_1_67", R.drawable.theme10_keyboard_qwerty_lalpha_c);
				put("2_2_2_67", R.drawable.theme10_keyboard_qwerty_lalpha_c);
				put("2_2_4_67", R.drawable.theme10_keyboard_qwerty_lalpha_c);
				put("2_2_1_86", R.drawable.theme10_keyboard_qwerty_lalpha_v);
				put("2_2_2_86", R.drawable.theme10_keyboard_qwerty_lalpha_v);
				put("2_2_4_86", R.drawable.theme10_keyboard_qwerty_lalpha_v);
				put("2_2_1_66", R.drawable.theme10_keyboard_qwerty_lalpha_b);
				put("2_2_2_66", R.drawable.theme10_keyboard_qwerty_lalpha_b);
				put("2_2_4_66", R.drawable.theme10_keyboard_qwerty_lalpha_b);
				put("2_2_1_78", R.drawable.theme10_keyboard_qwerty_lalpha_n);
				put("2_2_2_78", R.drawable.theme10_keyboard_qwerty_lalpha_n);
				put("2_2_4_78", R.drawable.theme10_keyboard_qwerty_lalpha_n);
				put("2_2_1_77", R.drawable.theme10_keyboard_qwerty_lalpha_m);
				put("2_2_2_77", R.drawable.theme10_keyboard_qwerty_lalpha_m);
				put("2_2_4_77", R.drawable.theme10_keyboard_qwerty_lalpha_m);
				// 44 and 46 follow a three-way split: variants 1 and 2 use hira_comma/period,
				// variants 3 and 4 use salpha_comma/period, and variant 5 uses num_comma/period.
				// So "2_2_1_44", "2_2_3_44" and "2_2_5_44" return three different IDs.
				put("2_2_1_44", R.drawable.theme10_keyboard_qwerty_hira_comma);
				put("2_2_2_44", R.drawable.theme10_keyboard_qwerty_hira_comma);
				put("2_2_1_46", R.drawable.theme10_keyboard_qwerty_hira_period);
				put("2_2_2_46", R.drawable.theme10_keyboard_qwerty_hira_period);
				put("2_2_3_44", R.drawable.theme10_keyboard_qwerty_salpha_comma);
				put("2_2_4_44", R.drawable.theme10_keyboard_qwerty_salpha_comma);
				put("2_2_3_46", R.drawable.theme10_keyboard_qwerty_salpha_period);
				put("2_2_4_46", R.drawable.theme10_keyboard_qwerty_salpha_period);
				// 49 to 57 map to num_1 through num_9 and 48 to num_0, so here the code minus 48
				// equals the digit, e.g. 52 − 48 = 4 for num_4. The symbol codes that follow have
				// no such arithmetic link.
				put("2_2_5_49",R.drawable.theme10_keyboard_qwerty_num_1);
				put("2_2_5_50",R.drawable.theme10_keyboard_qwerty_num_2);
				put("2_2_5_51",R.drawable.theme10_keyboard_qwerty_num_3);
				put("2_2_5_52",R.drawable.theme10_keyboard_qwerty_num_4);
				put("2_2_5_53",R.drawable.theme10_keyboard_qwerty_num_5);
				put("2_2_5_54",R.drawable.theme10_keyboard_qwerty_num_6);
				put("2_2_5_55",R.drawable.theme10_keyboard_qwerty_num_7);
				put("2_2_5_56",R.drawable.theme10_keyboard_qwerty_num_8);
				put("2_2_5_57",R.drawable.theme10_keyboard_qwerty_num_9);
				put("2_2_5_48",R.drawable.theme10_keyboard_qwerty_num_0);
				put("2_2_5_64",R.drawable.theme10_keyboard_qwerty_num_at);
				put("2_2_5_35",R.drawable.theme10_keyboard_qwerty_num_sharp);
				put("2_2_5_36",R.drawable.theme10_keyboard_qwerty_num_dollar);
				put("2_2_5_37",R.drawable.theme10_keyboard_qwerty_num_percent);
				put("2_2_5_38",R.drawable.theme10_keyboard_qwerty_num_and);
				put("2_2_5_42",R.drawable.theme10_keyboard_qwerty_num_asterisk);
				put("2_2_5_43",R.drawable.theme10_keyboard_qwerty_num_plus);
				put("2_2_5_40",R.drawable.theme10_keyboard_qwerty_num_parentheses_l);
				put("2_2_5_41",R.drawable.theme10_keyboard_qwerty_num_parentheses_r);
				put("2_2_5_33",R.drawable.theme10_keyboard_qwerty_num_mark01);
				put("2_2_5_34",R.drawable.theme10_keyboard_qwerty_num_quotation);
				put("2_2_5_39",R.drawable.theme10_keyboard_qwerty_num_apostrophe);
				put("2_2_5_58",R.drawable.theme10_keyboard_qwerty_num_colon);
				put("2_2_5_59",R.drawable.theme10_keyboard_qwerty_num_scolon);
				put("2_2_5_47",R.drawable.theme10_keyboard_qwerty_num_rslash);
				put("2_2_5_63",R.drawable.theme10_keyboard_qwerty_num_mark02);
				put("2_2_5_45",R.drawable.theme10_keyboard_qwerty_num_hyphen);
				put("2_2_5_44",R.drawable.theme10_keyboard_qwerty_num_comma);
				put("2_2_5_46",R.drawable.theme10_keyboard_qwerty_num_period);
				// The 2_3 group has rows for variants 1, 2, 3 and 5 but none for 4. "2_3_4_-10" is
				// absent even though "1_3_4_-10" exists. The back icon is keyed by -145, matching
				// the -145 code of 1_3.
				put("2_3_1_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_3_2_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_3_3_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_3_5_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_3_1_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_3_2_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_3_3_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_3_5_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_3_1_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_3_2_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_3_3_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_3_5_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_3_1_-145", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_3_2_-145", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_3_3_-145", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_3_5_-145", R.drawable.theme10_keyboard_10key_icon_back);
				put("2_3_1_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_3_2_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_3_3_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_3_5_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_3_1_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_3_2_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_3_3_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_3_5_-130", R.drawable.theme10_keyboard_10key_icon_space);
				put("2_3_1_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_3_2_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_3_3_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_3_5_-4", R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_3_1_-233", R.drawable.theme10_keyboard_10key_icon_change2);
				put("2_3_1_-234", R.drawable.theme10_keyboard_10key_icon_kana);
				// The 2_4 group covers function codes for all five variants except -247, which
				// covers variants 1 and 2, and -1, which covers variants 3 and 4. -233 and -234
				// cover variant 1 only.
				put("2_4_1_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_4_2_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_4_3_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_4_4_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_4_5_-100",R.drawable.theme10_keyboard_10key_icon_menu);
				put("2_4_1_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_4_2_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_4_3_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_4_4_-136",R.drawable.theme10_keyboard_10key_icon_cursor);
				put("2_4_5_-136", R.drawable.theme10_keyboard_10key_icon_cursor);
				// -247 takes theme10_palette_icon_smoji, the same drawable as common entry "123".
				// -1 below uses the salpha_aa drawable also used in 2_2.
				put("2_4_1_-247", R.drawable.theme10_palette_icon_smoji);
				put("2_4_2_-247", R.drawable.theme10_palette_icon_smoji);
				put("2_4_3_-1", R.drawable.theme10_keyboard_qwerty_salpha_aa);
				put("2_4_4_-1", R.drawable.theme10_keyboard_qwerty_salpha_aa);
				put("2_4_1_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_4_2_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_4_3_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_4_4_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_4_5_-10", R.drawable.theme10_keyboard_10key_icon_left);
				put("2_4_1_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_4_2_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_4_3_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_4_4_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_4_5_-11", R.drawable.theme10_keyboard_10key_icon_right);
				put("2_4_1_-130",R.drawable.theme10_keyboard_10key_icon_space);
				put("2_4_2_-130",R.drawable.theme10_keyboard_10key_icon_space);
				put("2_4_3_-130",R.drawable.theme10_keyboard_10key_icon_space);
				put("2_4_4_-130",R.drawable.theme10_keyboard_10key_icon_space);
				put("2_4_5_-130",R.drawable.theme10_keyboard_10key_icon_space);
				put("2_4_1_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_4_2_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_4_3_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_4_4_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_4_5_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_4_1_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_4_2_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_4_3_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_4_4_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_4_5_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_4_1_-233",R.drawable.theme10_keyboard_10key_icon_change2);
				put("2_4_1_-234",R.drawable.theme10_keyboard_10key_icon_kana);
				// The 2_5 group gives the five codes that share one background in 1_5 their own
				// charsw icons, each for all five variants. "2_5_3_-208" returns the num icon
				// while "1_5_3_-208" returns charsw_normalkey.
				put("2_5_1_-200",R.drawable.theme10_charsw_icon_hira_xml);
				put("2_5_2_-200",R.drawable.theme10_charsw_icon_hira_xml);
				put("2_5_3_-200",R.drawable.theme10_charsw_icon_hira_xml);
				put("2_5_4_-200",R.drawable.theme10_charsw_icon_hira_xml);
				put("2_5_5_-200",R.drawable.theme10_charsw_icon_hira_xml);
				put("2_5_1_-201",R.drawable.theme10_charsw_icon_kata_xml);
				put("2_5_2_-201",R.drawable.theme10_charsw_icon_kata_xml);
				put("2_5_3_-201",R.drawable.theme10_charsw_icon_kata_xml);
				put("2_5_4_-201",R.drawable.theme10_charsw_icon_kata_xml);
				put("2_5_5_-201",R.drawable.theme10_charsw_icon_kata_xml);
				put("2_5_1_-204",R.drawable.theme10_charsw_icon_alpha_xml);
				put("2_5_2_-204",R.drawable.theme10_charsw_icon_alpha_xml);
				put("2_5_3_-204",R.drawable.theme10_charsw_icon_alpha_xml);
				put("2_5_4_-204",R.drawable.theme10_charsw_icon_alpha_xml);
				put("2_5_5_-204",R.drawable.theme10_charsw_icon_alpha_xml);
				put("2_5_1_-208",R.drawable.theme10_charsw_icon_num_xml);
				put("2_5_2_-208",R.drawable.theme10_charsw_icon_num_xml);
				put("2_5_3_-208",R.drawable.theme10_charsw_icon_num_xml);
				put("2_5_4_-208",R.drawable.theme10_charsw_icon_num_xml);
				put("2_5_5_-208",R.drawable.theme10_charsw_icon_num_xml);
				put("2_5_1_-219",R.drawable.theme10_charsw_icon_palette_xml);
				put("2_5_2_-219",R.drawable.theme10_charsw_icon_palette_xml);
				put("2_5_3_-219",R.drawable.theme10_charsw_icon_palette_xml);
				put("2_5_4_-219",R.drawable.theme10_charsw_icon_palette_xml);
				put("2_5_5_-219",R.drawable.theme10_charsw_icon_palette_xml);
				// -242 takes theme10_cursor_icon_close, also stored under common key "79". -330
				// below takes the qwerty icon that -134 takes in 2_1.
				put("2_5_1_-242",R.drawable.theme10_cursor_icon_close);
				put("2_5_2_-242",R.drawable.theme10_cursor_icon_close);
				put("2_5_3_-242",R.drawable.theme10_cursor_icon_close);
				put("2_5_4_-242",R.drawable.theme10_cursor_icon_close);
				put("2_5_5_-242",R.drawable.theme10_cursor_icon_close);
				put("2_5_1_-330",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_5_2_-330",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_5_3_-330",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_5_4_-330",R.drawable.theme10_keyboard_10key_icon_qwerty);
				put("2_5_5_-330",R.drawable.theme10_keyboard_10key_icon_qwerty);
				// -340 uses theme00_blank here as in 1_5, so its background and icon lookups
				// return the same ID.
				put("2_5_1_-340",R.drawable.theme00_blank);
				put("2_5_2_-340",R.drawable.theme00_blank);
				put("2_5_3_-340",R.drawable.theme00_blank);
				put("2_5_4_-340",R.drawable.theme00_blank);
				put("2_5_5_-340",R.drawable.theme00_blank);
				// The 2_6 group gives -230 the palette close icon. The rest reuse the left, right,
				// back and enter icons that 2_1 and 2_4 give to -10, -11, -50 and -4.
				put("2_6_1_-230",R.drawable.theme10_palette_icon_close);
				put("2_6_2_-230",R.drawable.theme10_palette_icon_close);
				put("2_6_3_-230",R.drawable.theme10_palette_icon_close);
				put("2_6_4_-230",R.drawable.theme10_palette_icon_close);
				put("2_6_5_-230",R.drawable.theme10_palette_icon_close);
				put("2_6_1_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_6_2_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_6_3_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_6_4_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_6_5_-10",R.drawable.theme10_keyboard_10key_icon_left);
				put("2_6_1_-11",R.drawable.theme10_keyboard_10key_icon_right);
				put("2_6_2_-11",R.drawable.theme10_keyboard_10key_icon_right);
				put("2_6_3_-11",R.drawable.theme10_keyboard_10key_icon_right);
				put("2_6_4_-11",R.drawable.theme10_keyboard_10key_icon_right);
				put("2_6_5_-11",R.drawable.theme10_keyboard_10key_icon_right);
				put("2_6_1_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_6_2_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_6_3_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_6_4_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_6_5_-50",R.drawable.theme10_keyboard_10key_icon_back);
				put("2_6_1_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_6_2_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_6_3_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_6_4_-4",R.drawable.theme10_keyboard_10key_icon_enter);
				put("2_6_5_-4",R.drawable.theme10_keyboard_10key_icon_enter);
			}
		};
		// 共通のアイテムの画像ID
		mCommonImage = new HashMap<String, Integer>() {
			{
				// The inner braces fill a second anonymous HashMap keyed by decimal strings. A
				// caller must pass the string form: calling get(1) on this String-keyed map boxes
				// 1 to an Integer, which never equals a String key, so it returns null. Values
				// repeat freely; "6", "8", "10" and "12" all hold own_06_xml, and "7", "9", "11"
				// and "13" all hold own_03_xml.
				put("1", R.drawable.theme10_keyboard_own_02_xml); 				// キーボードのベース画像
				put("2", R.drawable.theme10_cursor_dkey); 		// カーソルの方向キーの画像
				put("3", R.drawable.theme10_palette_funckey_cat_xml); 		// 「カテゴリ」「スマイル」のボタンのON/OFF画像
				put("4", R.drawable.theme10_palette_funckey_type_xml); 		// 「かな」「英数」「記号」のボタンのON/OFF画像
				put("5", R.drawable.theme10_charsw_normalkey_xml); 		// 文字切替ボタンの画像
				put("6", R.drawable.theme10_keyboard_own_06_xml); 				// シフトキー押下時(Off)の画像
				put("7", R.drawable.theme10_keyboard_own_03_xml); 				// シフトキー押下時(On)の画像
				put("8", R.drawable.theme10_keyboard_own_06_xml); 				// Spaceキー押下時(Off)の画像
				put("9", R.drawable.theme10_keyboard_own_03_xml); 				// Spaceキー押下時(On)の画像
				put("10", R.drawable.theme10_keyboard_own_06_xml); 				// BackSpaceキー押下時(Off)の画像
				put("11", R.drawable.theme10_keyboard_own_03_xml); 			// BackSpaceキー押下時(On)の画像
				put("12", R.drawable.theme10_keyboard_own_06_xml); 			// Enterキー押下時(Off)の画像
				put("13", R.drawable.theme10_keyboard_own_03_xml); 			// Enterキー押下時(On)の画像
				// "14" to "17", "19", "20" and "24" all hold theme10_palette_bg_cand. Replacing
				// that one resource changes all seven entries; replacing one entry's value leaves
				// the other six unchanged.
				put("14", R.drawable.theme10_palette_bg_cand); 				// 予測候補のベース画像
				put("15", R.drawable.theme10_palette_bg_cand); 				// 変換候補（上）のベース画像
				put("16", R.drawable.theme10_palette_bg_cand); 				// 変換候補（中）のベース画像
				put("17", R.drawable.theme10_palette_bg_cand); 				// 変換候補（下）のベース画像
				put("18", R.drawable.theme10_charsw_bg); 				// 文字切替エリアのベースの画像
				put("19", R.drawable.theme10_palette_bg_cand); 				// 予測候補のベース画像
				put("20", R.drawable.theme10_palette_bg_cand); 				// 変換候補のベース画像
				put("21", R.drawable.theme10_candidate_normalkey_xml); 				// 変換候補押下時の画像
				put("22", R.drawable.theme10_palette_bg_cat); 				// パレットのカテゴリ欄のベース画像
				put("23", R.drawable.theme10_palette_bg_type); 				// パレットの種別欄のベース画像
				put("24", R.drawable.theme10_palette_bg_cand);		// フル候補Viewの背景の画像
				put("25", R.drawable.theme10_palette_normalkey_cand_xml); 	// フル候補Viewのキーを押下した際のベースの画像
				put("26", R.drawable.theme10_cursor_bg);						// カーソル関連の画像（コピー・ペーストなど）のベース画像
				put("27", R.drawable.theme10_keyboard_tegaki); 			// 手書き入力のベースの画像
				put("28", R.drawable.theme10_keyboard_tegaki_long); // 手書き入力のベースの画像（長音バージョン）
				// Entries "29" to "35" and "126" name theme00 drawables, not theme10 ones. They
				// are referenced directly by resource ID, like every other value here.
				put("29", R.drawable.theme00_popup_green_flickpopup); 	// フリック選択肢のベースの画像
				put("30", R.drawable.theme00_popup_green_flickpopup_up); 	// フリック選択肢のベースの画像（上向き用）
				put("31", R.drawable.theme00_popup_green_flickpopup_dwn); 	// フリック選択肢のベースの画像（下向き用）
				put("32", R.drawable.theme00_popup_green_flickpopup_r); 	// フリック選択肢のベースの画像（右ループ用）
				put("33", R.drawable.theme00_popup_green_flickpopup_l); 	// フリック選択肢のベースの画像（左ループ用）
				put("34", R.drawable.theme00_popup_green_normal); 	// ポップアップのベースの画像
				put("35", R.drawable.theme00_mashup_bg_orange); 	// MashUpボタンのベースの画像
				// "36" to "41" hold palette icon drawables whose names end in _xml, the same
				// suffix convention the key-image map uses.
				put("36", R.drawable.theme10_palette_icon_history_xml); 	// 変換履歴アイコン画像（ボタン押下していないパターン）
				put("37", R.drawable.theme10_palette_icon_emoji_t_xml); 	// 予測変換用アイテム選択アイコン画像
				put("38", R.drawable.theme10_palette_icon_kaomoji_t_xml); 	// 予測変換用アイテム選択アイコン画像
				put("39", R.drawable.theme10_palette_icon_sign_t_xml); 	// 予測変換用アイテム選択アイコン画像
				put("40", R.drawable.theme10_palette_icon_ddemoji_t_xml); 	// 予測変換用アイテム選択アイコン画像
				put("41", R.drawable.theme10_palette_icon_d_xml); 	// デコレーション画像
				// "43" to "51" and "52" to "60" hold the same nine drawables in the same order,
				// from face to sign_e. Changing one drawable should be done in both runs if they
				// are to stay identical.
				put("42", R.drawable.theme10_palette_icon_common_xml); 	// カテゴリアイコン画像
				put("43", R.drawable.theme10_palette_icon_face_xml); 	// カテゴリアイコン画像
				put("44", R.drawable.theme10_palette_icon_emotion_xml); 	// カテゴリアイコン画像
				put("45", R.drawable.theme10_palette_icon_animal_xml); 	// カテゴリアイコン画像
				put("46", R.drawable.theme10_palette_icon_food_xml); 	// カテゴリアイコン画像
				put("47", R.drawable.theme10_palette_icon_weather_xml); 	// カテゴリアイコン画像
				put("48", R.drawable.theme10_palette_icon_hobby_xml); 	// カテゴリアイコン画像
				put("49", R.drawable.theme10_palette_icon_ride_xml); 	// カテゴリアイコン画像
				put("50", R.drawable.theme10_palette_icon_tool_xml); 	// カテゴリアイコン画像
				put("51", R.drawable.theme10_palette_icon_sign_e_xml); 	// カテゴリアイコン画像
				put("52", R.drawable.theme10_palette_icon_face_xml); 	// カテゴリアイコン画像
				put("53", R.drawable.theme10_palette_icon_emotion_xml); 	// カテゴリアイコン画像
				put("54", R.drawable.theme10_palette_icon_animal_xml); 	// カテゴリアイコン画像
				put("55", R.drawable.theme10_palette_icon_food_xml); 	// カテゴリアイコン画像
				put("56", R.drawable.theme10_palette_icon_weather_xml); 	// カテゴリアイコン画像
				put("57", R.drawable.theme10_palette_icon_hobby_xml); 	// カテゴリアイコン画像
				put("58", R.drawable.theme10_palette_icon_ride_xml); 	// カテゴリアイコン画像
				put("59", R.drawable.theme10_palette_icon_tool_xml); 	// カテゴリアイコン画像
				put("60", R.drawable.theme10_palette_icon_sign_e_xml); 	// カテゴリアイコン画像
				// "62" and "73" both hold theme10_palette_icon_emoji_h_xml, so those two keys
				// return equal Integers.
				put("61", R.drawable.theme10_palette_icon_all_xml); 	// カテゴリアイコン画像
				put("62", R.drawable.theme10_palette_icon_emoji_h_xml); 	// カテゴリアイコン画像
				put("63", R.drawable.theme10_palette_icon_kaomoji_h_xml); 	// カテゴリアイコン画像
				put("64", R.drawable.theme10_palette_icon_sign_h_xml); 	// カテゴリアイコン画像
				put("65", R.drawable.theme10_palette_icon_d_h_xml); 	// カテゴリアイコン画像
				put("66", R.drawable.theme10_palette_icon_happy_xml); 	// カテゴリアイコン画像
				put("67", R.drawable.theme10_palette_icon_sad_h_xml); 	// カテゴリアイコン画像
				put("68", R.drawable.theme10_palette_icon_surprise_xml); 	// カテゴリアイコン画像
				put("69", R.drawable.theme10_palette_icon_greeting_xml); 	// カテゴリアイコン画像
				put("70", R.drawable.theme10_palette_icon_another_xml); 	// カテゴリアイコン画像
				put("71", R.drawable.theme10_palette_icon_half_xml); 	// カテゴリアイコン画像
				put("72", R.drawable.theme10_palette_icon_full_xml); 	// カテゴリアイコン画像
				put("73", R.drawable.theme10_palette_icon_emoji_h_xml); 	// カテゴリアイコン画像
				put("74", R.drawable.theme10_palette_icon_stamp_xml); 	// カテゴリアイコン画像
				// "75" to "79" hold the cursor direction and close icons. "79" is the same
				// drawable as the -242 rows of 2_5.
				put("75", R.drawable.theme10_cursor_icon_up); 	    // カーソル画像（↑）
				put("76", R.drawable.theme10_cursor_icon_down); 	    // カーソル画像（↓）
				put("77", R.drawable.theme10_cursor_icon_right); 	    // カーソル画像（→）
				put("78", R.drawable.theme10_cursor_icon_left); 	    // カーソル画像（←）
				put("79", R.drawable.theme10_cursor_icon_close); 	    // カーソル画像（閉じるボタン）
				// "80", "81" and "88" hold the same back, space and enter icons used by the
				// key-image rows for -50, -130 and -4. Both maps change together only if the same
				// resource file is edited.
				put("80", R.drawable.theme10_keyboard_10key_icon_back); 	// ＜ボタン画像
				put("81", R.drawable.theme10_keyboard_10key_icon_space); 	// スペースボタン画像
				put("82", R.drawable.theme10_cursor_icon_field); 	    // 入力フィールドアイコン
				put("83", R.drawable.theme10_cursor_icon_deselection); 	// 選択解除アイコン
				put("84", R.drawable.theme10_cursor_icon_allselect); 	// 全て選択アイコン
				put("85", R.drawable.theme10_cursor_icon_copy); 	    // コピーアイコン
				put("86", R.drawable.theme10_cursor_icon_cut); 	        // 切り取りアイコン
				put("87", R.drawable.theme10_cursor_icon_paste); 	    // 貼り付けアイコン
				put("88", R.drawable.theme10_keyboard_10key_icon_enter); 	// ↲ボタン画像
				// "89" to "93" start a seven-icon sequence of change, next, action, search, send,
				// cursor_r and cursor_l. "94" is inserted among them, and "95" and "96" complete
				// the set. The same sequence is repeated at "99", "107" and "115", so each run
				// holds equal values at matching positions.
				put("89", R.drawable.theme10_keyboard_10key_icon_change); 	// 改行アイコン画像
				put("90", R.drawable.theme10_keyboard_10key_icon_next); 	// 次へアイコン画像
				put("91", R.drawable.theme10_keyboard_10key_icon_action); 	// 〇の中にボタンアイコン画像
				put("92", R.drawable.theme10_keyboard_10key_icon_search); 	// 虫眼鏡アイコン画像
				put("93", R.drawable.theme10_keyboard_10key_icon_send); 	// 紙飛行機アイコン画像
				// "94" names the change2_1touch drawable, which no key-image row uses. The
				// key-image rows for -233 use plain change2.
				put("94", R.drawable.theme10_keyboard_10key_icon_change2_1touch);  // 通常キーの改行・次へ・確定などのアイコン画像（1タッチバージョン）
				put("95", R.drawable.theme10_keyboard_10key_icon_cursor_r); 	    // →
				put("96", R.drawable.theme10_keyboard_10key_icon_cursor_l); 	    // ←
				put("97", R.drawable.theme10_keyboard_10key_icon_emjlight);     // スマイル入力アイコン
				put("98", R.drawable.theme10_keyboard_10key_icon_qwerty_voice);      // QWERTY＞音声入力ボタン

				// "99" to "105" repeat the icons of "89" to "93" and "95" to "96" without a 1touch
				// entry. "106" follows with the 10key voice icon, where the first run has "97" and
				// "98".
				put("99", R.drawable.theme10_keyboard_10key_icon_change);  // 10キーの改行・次へ・確定などのアイコン画像
				put("100", R.drawable.theme10_keyboard_10key_icon_next); 	    // 次へアイコン画像
				put("101", R.drawable.theme10_keyboard_10key_icon_action); 	    // 〇の中にボタンアイコン画像
				put("102", R.drawable.theme10_keyboard_10key_icon_search); 	    // 虫眼鏡アイコン画像
				put("103", R.drawable.theme10_keyboard_10key_icon_send); 	        // 紙飛行機アイコン画像
				put("104", R.drawable.theme10_keyboard_10key_icon_cursor_r); 	    // →
				put("105", R.drawable.theme10_keyboard_10key_icon_cursor_l); 	    // ←
				put("106", R.drawable.theme10_keyboard_10key_icon_10key_voice);      // 10キー＞音声入力ボタン

				// "107" to "113" hold the same seven icons again, followed by "114" for the
				// tegakikouho icon.
				put("107", R.drawable.theme10_keyboard_10key_icon_change);  // 改行・次へ・確定などのアイコン画像
				put("108", R.drawable.theme10_keyboard_10key_icon_next); 	    // 次へアイコン画像
				put("109", R.drawable.theme10_keyboard_10key_icon_action); 	    // 〇の中にボタンアイコン画像
				put("110", R.drawable.theme10_keyboard_10key_icon_search); 	    // 虫眼鏡アイコン画像
				put("111", R.drawable.theme10_keyboard_10key_icon_send); 	        // 紙飛行機アイコン画像
				put("112", R.drawable.theme10_keyboard_10key_icon_cursor_r); 	    // →
				put("113", R.drawable.theme10_keyboard_10key_icon_cursor_l); 	    // ←
				put("114", R.drawable.theme10_keyboard_10key_icon_tegakikouho); // 手書き候補アイコン画像

				// "115" to "121" repeat the sequence once more. "122" and "123" follow with the
				// lmoji and smoji palette icons.
				put("115", R.drawable.theme10_keyboard_10key_icon_change);  // QWERTYの改行・次へ・確定などのアイコン画像
				put("116", R.drawable.theme10_keyboard_10key_icon_next); 	    // 次へアイコン画像
				put("117", R.drawable.theme10_keyboard_10key_icon_action); 	    // 〇の中にボタンアイコン画像
				put("118", R.drawable.theme10_keyboard_10key_icon_search); 	    // 虫眼鏡アイコン画像
				put("119", R.drawable.theme10_keyboard_10key_icon_send); 	        // 紙飛行機アイコン画像
				put("120", R.drawable.theme10_keyboard_10key_icon_cursor_r); 	    // →
				put("121", R.drawable.theme10_keyboard_10key_icon_cursor_l); 	    // ←
				// "123" holds the same smoji drawable as the -247 rows of 2_4. "122" holds lmoji,
				// which no key-image row uses.
				put("122", R.drawable.theme10_palette_icon_lmoji); 	    // 絵文字一覧アイコン
				put("123", R.drawable.theme10_palette_icon_smoji); 	    // 絵文字一覧アイコン

				// "124" to "126" close the map. "126" is another theme00 resource, so among the
				// last entries only "124" and "125" use theme10 drawables.
				put("124", R.drawable.theme10_candidate_icon_expansion); 	// 変換候補展開アイコン
				put("125", R.drawable.theme10_candidate_icon_reduce); 	// 変換候補閉じるアイコン
				put("126", R.drawable.theme00_mashup_icon_orange); 	// MashUpボタンのアイコンの画像
			}
		};
		// デフォルトのキーコードの画像ID
		mDefaltNomalKeyImageID=R.drawable.theme10_keyboard_own_32_xml;
		// デフォルトの機能キーの画像ID
		mDefaltFuncKeyImageID=R.drawable.theme10_keyboard_own_06_xml;
		// アイテム文字の色
		mTextColor= 0xff160702;
		// サムネイルの画像ID
		mThumbnail =R.drawable.theme10_thumbnail;
	}
}
