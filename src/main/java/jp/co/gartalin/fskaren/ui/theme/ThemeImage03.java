/*
 * Builds the image table for one keyboard theme by filling inherited fields in the constructor,
 * after the superclass has been set up with the input-method context. The main table, mKeyImage,
 * maps a four-field string key to a drawable resource ID for a specific key, and mCommonImage maps
 * the plain numbers "1" to "126" to shared images. Scalar fields then give the name, package
 * label, default normal and function key images, text colour and thumbnail. Nothing here runs
 * after construction, so any change to a mapping takes effect only when a new ThemeImage03 is
 * created.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Holds no logic of its own: each value comes from the constructor writing into fields declared by
 * AbstractThemeImage. The two maps are built with double-brace initialisation, that is, anonymous
 * HashMap subclasses whose instance-initialiser blocks call put, so each map is full by the time
 * the constructor returns.
 */
public class ThemeImage03 extends AbstractThemeImage {

    /**
     * @param context
     */
    public ThemeImage03(FSIME context)
    {
        // Java requires the super call to be the first statement, so every assignment below runs
        // after the superclass constructor has finished and overwrites whatever it left in these
        // fields.
        super(context);

        // Theme name string, written exactly as given. Changing it changes only this value, not
        // the resource set the maps point to.
        mThemeName = "プリティ";
        // Package label is the string "3", not an int. Code that compares it must compare it as a
        // String.
        mPackageName = "3";

        //キーごとの画像
        mKeyImage = new HashMap<String, Integer>() {
            {
        // Each key has four underscore-separated fields, and a lookup must match the whole string
        // exactly, including the minus sign of a negative last field. For example,
        // get("1_1_3_-102") returns theme03_keyboard_funckey, while "1_1_3_102" has no entry and
        // HashMap.get returns null for it. These first entries repeat one image across third
        // fields 1 to 5, so that key looks the same under every value of that field.
        put("1_1_1_-102", R.drawable.theme03_keyboard_funckey);
        put("1_1_2_-102", R.drawable.theme03_keyboard_funckey);
        put("1_1_3_-102", R.drawable.theme03_keyboard_funckey);
        put("1_1_4_-102", R.drawable.theme03_keyboard_funckey);
        put("1_1_5_-102", R.drawable.theme03_keyboard_funckey);
        // Second field 2 copies the first-field-1 block exactly, with the same -102 last field and
        // the same funckey drawable for third fields 1 to 5.
        put("1_2_1_-102", R.drawable.theme03_keyboard_funckey);
        put("1_2_2_-102", R.drawable.theme03_keyboard_funckey);
        put("1_2_3_-102", R.drawable.theme03_keyboard_funckey);
        put("1_2_4_-102", R.drawable.theme03_keyboard_funckey);
        put("1_2_5_-102", R.drawable.theme03_keyboard_funckey);
        // Under second field 3, two last-field values, -255 here and -102 below, each get five
        // entries pointing to the same non-xml funckey image. Both must stay in step if the image
        // is replaced.
        put("1_3_1_-255", R.drawable.theme03_keyboard_funckey);
        put("1_3_2_-255", R.drawable.theme03_keyboard_funckey);
        put("1_3_3_-255", R.drawable.theme03_keyboard_funckey);
        put("1_3_4_-255", R.drawable.theme03_keyboard_funckey);
        put("1_3_5_-255", R.drawable.theme03_keyboard_funckey);
        // Same five third-field values as the -255 block above. A key with any other third value,
        // such as "1_3_6_-102", would find nothing.
        put("1_3_1_-102", R.drawable.theme03_keyboard_funckey);
        put("1_3_2_-102", R.drawable.theme03_keyboard_funckey);
        put("1_3_3_-102", R.drawable.theme03_keyboard_funckey);
        put("1_3_4_-102", R.drawable.theme03_keyboard_funckey);
        put("1_3_5_-102", R.drawable.theme03_keyboard_funckey);
        // From here to the -102 block, 25 positive last-field values each get five entries, one
        // per third field 1 to 5: 125 puts in all. Every one uses theme03_keyboard_funckey_xml
        // rather than the plain funckey drawable used by the negative codes. Adding a new code to
        // this set means adding all five third-field variants, or lookups for the missing ones
        // return null.
        put("1_4_1_12431", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12431", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12431", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12431", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12431", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12420", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12420", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12420", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12420", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12420", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12399", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12399", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12399", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12399", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12399", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12383", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12383", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12383", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12383", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12383", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12363", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12363", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12363", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12363", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12363", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12434", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12434", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12434", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12434", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12434", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12422", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12422", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12422", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12422", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12422", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12402", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12402", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12402", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12402", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12402", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12385", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12385", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12385", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12385", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12385", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12365", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12365", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12365", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12365", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12365", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12435", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12435", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12435", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12435", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12435", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12424", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12424", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12424", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12424", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12424", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12405", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12405", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12405", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12405", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12405", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12388", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12388", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12388", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12388", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12388", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12367", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12367", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12367", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12367", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12367", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12443", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12443", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12443", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12443", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12443", R.drawable.theme03_keyboard_funckey_xml);
        // The positive codes in this run are not in numeric order, so a new entry can go anywhere
        // in the block. HashMap ordering does not depend on where put is called.
        put("1_4_1_65311", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_65311", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_65311", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_65311", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_65311", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12408", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12408", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12408", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12408", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12408", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12390", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12390", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12390", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12390", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12390", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12369", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12369", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12369", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12369", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12369", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12444", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12444", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12444", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12444", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12444", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_65281", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_65281", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_65281", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_65281", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_65281", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12411", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12411", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12411", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12411", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12411", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12392", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12392", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12392", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12392", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12392", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_1_12371", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_2_12371", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_3_12371", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_4_12371", R.drawable.theme03_keyboard_funckey_xml);
        put("1_4_5_12371", R.drawable.theme03_keyboard_funckey_xml);
        // The -102 entries under second field 4 go back to the non-xml theme03_keyboard_funckey.
        // So "1_4_2_-102" and "1_4_2_12431" share a row prefix but resolve to different drawables.
        put("1_4_1_-102", R.drawable.theme03_keyboard_funckey);
        put("1_4_2_-102", R.drawable.theme03_keyboard_funckey);
        put("1_4_3_-102", R.drawable.theme03_keyboard_funckey);
        put("1_4_4_-102", R.drawable.theme03_keyboard_funckey);
        put("1_4_5_-102", R.drawable.theme03_keyboard_funckey);
        // Second field 5 maps five negative codes (-200, -201, -204, -208, -219) to
        // theme03_charsw_normalkey_xml for third fields 1 to 5. This is the same drawable that
        // mCommonImage stores under "5".
        put("1_5_1_-200", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_2_-200", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_3_-200", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_4_-200", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_5_-200", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_1_-201", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_2_-201", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_3_-201", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_4_-201", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_5_-201", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_1_-204", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_2_-204", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_3_-204", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_4_-204", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_5_-204", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_1_-208", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_2_-208", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_3_-208", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_4_-208", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_5_-208", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_1_-219", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_2_-219", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_3_-219", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_4_-219", R.drawable.theme03_charsw_normalkey_xml);
        put("1_5_5_-219", R.drawable.theme03_charsw_normalkey_xml);
        // -340 points to theme00_blank, a drawable outside the theme03 set. The same five -340
        // keys appear again under the "2_5" prefix, so both prefixes resolve that code to the same
        // blank image.
        put("1_5_1_-340", R.drawable.theme00_blank);
        put("1_5_2_-340", R.drawable.theme00_blank);
        put("1_5_3_-340", R.drawable.theme00_blank);
        put("1_5_4_-340", R.drawable.theme00_blank);
        put("1_5_5_-340", R.drawable.theme00_blank);
        // First-field-2 entries begin here. Under "2_1", each icon code repeats across third
        // fields 1 to 5 so the icon does not change with that field. Worked example: "2_1_4_-136"
        // and "2_1_1_-136" both return theme03_keyboard_10key_icon_cursor.
        put("2_1_1_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_1_2_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_1_3_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_1_4_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_1_5_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_1_1_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_1_2_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_1_3_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_1_4_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_1_5_-10", R.drawable.theme03_keyboard_10key_icon_left);
        // Under "2_1", code -134 gives the qwerty icon, while under "2_2" the same slot uses -133
        // with the 10key icon. Each prefix carries only the switching icon that appears for that
        // prefix.
        put("2_1_1_-134", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_1_2_-134", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_1_3_-134", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_1_4_-134", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_1_5_-134", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_1_1_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_1_2_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_1_3_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_1_4_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_1_5_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        // The back icon is keyed by -50 under "2_1", "2_4" and "2_6", by -5 under "2_2" and by
        // -145 under "2_3". The same drawable therefore sits behind three different last-field
        // values.
        put("2_1_1_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_1_2_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_1_3_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_1_4_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_1_5_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_1_1_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_1_2_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_1_3_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_1_4_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_1_5_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_1_1_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_1_2_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_1_3_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_1_4_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_1_5_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_1_1_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_1_2_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_1_3_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_1_4_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_1_5_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        // -233 and -234 exist only with third field 1 here and under "2_2", "2_3" and "2_4". A
        // lookup such as "2_1_2_-233" returns null.
        put("2_1_1_-233", R.drawable.theme03_keyboard_10key_icon_change2);
        put("2_1_1_-234", R.drawable.theme03_keyboard_10key_icon_kana);
        // Under "2_1", last fields 206 to 215 form one run of ten whose image depends on the third
        // field. With third field 1 they give the hira images; below, field 2 gives kata, 3
        // salpha, 4 lalpha and 5 num. Worked example: "2_1_1_215" returns hira_wa, but "2_1_5_215"
        // returns num_0.
        put("2_1_1_206", R.drawable.theme03_keyboard_10key_hira_a);
        put("2_1_1_207", R.drawable.theme03_keyboard_10key_hira_ka);
        put("2_1_1_208", R.drawable.theme03_keyboard_10key_hira_sa);
        put("2_1_1_209", R.drawable.theme03_keyboard_10key_hira_ta);
        put("2_1_1_210", R.drawable.theme03_keyboard_10key_hira_na);
        put("2_1_1_211", R.drawable.theme03_keyboard_10key_hira_ha);
        put("2_1_1_212", R.drawable.theme03_keyboard_10key_hira_ma);
        put("2_1_1_213", R.drawable.theme03_keyboard_10key_hira_ya);
        put("2_1_1_214", R.drawable.theme03_keyboard_10key_hira_ra);
        put("2_1_1_215", R.drawable.theme03_keyboard_10key_hira_wa);
        // 216 and 217 are entered for third fields 1 and 2 with the same hira drawables, so the
        // kata layout reuses these two hira images instead of having kata versions.
        put("2_1_1_216", R.drawable.theme03_keyboard_10key_hira_s);
        put("2_1_2_216", R.drawable.theme03_keyboard_10key_hira_s);
        put("2_1_1_217", R.drawable.theme03_keyboard_10key_hira_ten);
        put("2_1_2_217", R.drawable.theme03_keyboard_10key_hira_ten);
        // Kata run for 206 to 215, paired one-to-one with the hira run above. Only 216 and 217 are
        // shared between the two.
        put("2_1_2_206", R.drawable.theme03_keyboard_10key_kata_a);
        put("2_1_2_207", R.drawable.theme03_keyboard_10key_kata_ka);
        put("2_1_2_208", R.drawable.theme03_keyboard_10key_kata_sa);
        put("2_1_2_209", R.drawable.theme03_keyboard_10key_kata_ta);
        put("2_1_2_210", R.drawable.theme03_keyboard_10key_kata_na);
        put("2_1_2_211", R.drawable.theme03_keyboard_10key_kata_ha);
        put("2_1_2_212", R.drawable.theme03_keyboard_10key_kata_ma);
        put("2_1_2_213", R.drawable.theme03_keyboard_10key_kata_ya);
        put("2_1_2_214", R.drawable.theme03_keyboard_10key_kata_ra);
        put("2_1_2_215", R.drawable.theme03_keyboard_10key_kata_wa);
        // 206 under both third fields 3 and 4 points to salpha_sign01, so the lalpha layout has no
        // lalpha image of its own for this code.
        put("2_1_3_206", R.drawable.theme03_keyboard_10key_salpha_sign01);
        put("2_1_4_206", R.drawable.theme03_keyboard_10key_salpha_sign01);
        put("2_1_3_207", R.drawable.theme03_keyboard_10key_salpha_abc);
        put("2_1_3_208", R.drawable.theme03_keyboard_10key_salpha_def);
        put("2_1_3_209", R.drawable.theme03_keyboard_10key_salpha_ghi);
        put("2_1_3_210", R.drawable.theme03_keyboard_10key_salpha_jkl);
        put("2_1_3_211", R.drawable.theme03_keyboard_10key_salpha_mno);
        put("2_1_3_212", R.drawable.theme03_keyboard_10key_salpha_pqrs);
        put("2_1_3_213", R.drawable.theme03_keyboard_10key_salpha_tuv);
        put("2_1_3_214", R.drawable.theme03_keyboard_10key_salpha_wxyz);
        // lalpha images cover only 207 to 214. Codes 206, 215, 216 and 217 with third field 4 fall
        // back to salpha drawables through the shared entries around this run.
        put("2_1_4_207", R.drawable.theme03_keyboard_10key_lalpha_abc);
        put("2_1_4_208", R.drawable.theme03_keyboard_10key_lalpha_def);
        put("2_1_4_209", R.drawable.theme03_keyboard_10key_lalpha_ghi);
        put("2_1_4_210", R.drawable.theme03_keyboard_10key_lalpha_jkl);
        put("2_1_4_211", R.drawable.theme03_keyboard_10key_lalpha_mno);
        put("2_1_4_212", R.drawable.theme03_keyboard_10key_lalpha_pqrs);
        put("2_1_4_213", R.drawable.theme03_keyboard_10key_lalpha_tuv);
        put("2_1_4_214", R.drawable.theme03_keyboard_10key_lalpha_wxyz);
        // Each of 216, 215 and 217 gets one entry for third field 3 and one for third field 4,
        // both with the same salpha drawable. Changing one without the other makes the two layouts
        // differ.
        put("2_1_3_216", R.drawable.theme03_keyboard_10key_salpha_aa);
        put("2_1_4_216", R.drawable.theme03_keyboard_10key_salpha_aa);
        put("2_1_3_215", R.drawable.theme03_keyboard_10key_salpha_sign02);
        put("2_1_4_215", R.drawable.theme03_keyboard_10key_salpha_sign02);
        put("2_1_3_217", R.drawable.theme03_keyboard_10key_salpha_sign03);
        put("2_1_4_217", R.drawable.theme03_keyboard_10key_salpha_sign03);
        // With third field 5, the 206 to 215 run maps to num_1 through num_9 and then num_0. For
        // example, "2_1_5_210" returns num_5, because 210 is the fifth code in the run.
        put("2_1_5_206", R.drawable.theme03_keyboard_10key_num_1);
        put("2_1_5_207", R.drawable.theme03_keyboard_10key_num_2);
        put("2_1_5_208", R.drawable.theme03_keyboard_10key_num_3);
        put("2_1_5_209", R.drawable.theme03_keyboard_10key_num_4);
        put("2_1_5_210", R.drawable.theme03_keyboard_10key_num_5);
        put("2_1_5_211", R.drawable.theme03_keyboard_10key_num_6);
        put("2_1_5_212", R.drawable.theme03_keyboard_10key_num_7);
        put("2_1_5_213", R.drawable.theme03_keyboard_10key_num_8);
        put("2_1_5_214", R.drawable.theme03_keyboard_10key_num_9);
        put("2_1_5_215", R.drawable.theme03_keyboard_10key_num_0);
        // Third field 5 adds entries that exist for no other third value under "2_1"; for example,
        // "2_1_1_42" has no entry.
        put("2_1_5_42", R.drawable.theme03_keyboard_10key_num_asterisk);
        put("2_1_5_35", R.drawable.theme03_keyboard_10key_num_sharp);
        // These "2_1" entries point to qwerty_num drawables. The "2_2_5" block later maps the same
        // last-field values to those same drawables, so the 10key and qwerty rows share these
        // images.
        put("2_1_5_43", R.drawable.theme03_keyboard_qwerty_num_plus);
        put("2_1_5_45", R.drawable.theme03_keyboard_qwerty_num_hyphen);
        put("2_1_5_46", R.drawable.theme03_keyboard_qwerty_num_period);
        put("2_1_5_58", R.drawable.theme03_keyboard_qwerty_num_colon);
        put("2_1_5_47", R.drawable.theme03_keyboard_qwerty_num_rslash);
        // -320, -321, 44 and 59 under "2_1_5" use theme03_date_icon drawables. Under "2_2_5", 44
        // and 59 map instead to qwerty comma and semicolon images, so the same last field resolves
        // differently under each prefix.
        put("2_1_5_-320", R.drawable.theme03_date_icon_am);
        put("2_1_5_-321", R.drawable.theme03_date_icon_pm);
        put("2_1_5_44", R.drawable.theme03_date_icon_pause);
        put("2_1_5_59", R.drawable.theme03_date_icon_wait);
        // "2_2" repeats most of the "2_1" icon set for third fields 1 to 5, but uses -133 with the
        // 10key icon where "2_1" used -134 with the qwerty icon.
        put("2_2_1_-133", R.drawable.theme03_keyboard_10key_icon_10key);
        put("2_2_2_-133", R.drawable.theme03_keyboard_10key_icon_10key);
        put("2_2_3_-133", R.drawable.theme03_keyboard_10key_icon_10key);
        put("2_2_4_-133", R.drawable.theme03_keyboard_10key_icon_10key);
        put("2_2_5_-133", R.drawable.theme03_keyboard_10key_icon_10key);
        put("2_2_1_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_2_2_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_2_3_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_2_4_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_2_5_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        // -1 is entered only for third fields 3 and 4, under both "2_2" and "2_4". "2_2_1_-1" and
        // "2_2_5_-1" have no entry.
        put("2_2_3_-1", R.drawable.theme03_keyboard_qwerty_salpha_aa);
        put("2_2_4_-1", R.drawable.theme03_keyboard_qwerty_salpha_aa);
        put("2_2_1_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_2_2_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_2_3_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_2_4_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_2_5_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_2_1_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_2_2_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_2_3_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_2_4_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_2_5_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_2_1_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_2_2_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_2_3_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_2_4_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_2_5_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_2_1_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_2_2_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_2_3_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_2_4_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_2_5_-130", R.drawable.theme03_keyboard_10key_icon_space);
        // Back is keyed by -5 under "2_2", not -50, so the same back drawable sits under a
        // different last field for this prefix.
        put("2_2_1_-5", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_2_2_-5", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_2_3_-5", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_2_4_-5", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_2_5_-5", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_2_1_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_2_2_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_2_3_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_2_4_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_2_5_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        // As under "2_1", -233 and -234 appear only with third field 1, and under "2_2" they use
        // the same change2 and kana drawables.
        put("2_2_1_-233", R.drawable.theme03_keyboard_10key_icon_change2);
        put("2_2_1_-234", R.drawable.theme03_keyboard_10key_icon_kana);
        // With third field 3, every qwerty letter maps to its salpha drawable. Worked example:
        // "2_2_3_81" returns theme03_keyboard_qwerty_salpha_q.
        put("2_2_3_81", R.drawable.theme03_keyboard_qwerty_salpha_q);
        put("2_2_3_87", R.drawable.theme03_keyboard_qwerty_salpha_w);
        put("2_2_3_69", R.drawable.theme03_keyboard_qwerty_salpha_e);
        put("2_2_3_82", R.drawable.theme03_keyboard_qwerty_salpha_r);
        put("2_2_3_84", R.drawable.theme03_keyboard_qwerty_salpha_t);
        put("2_2_3_89", R.drawable.theme03_keyboard_qwerty_salpha_y);
        put("2_2_3_85", R.drawable.theme03_keyboard_qwerty_salpha_u);
        put("2_2_3_73", R.drawable.theme03_keyboard_qwerty_salpha_i);
        put("2_2_3_79", R.drawable.theme03_keyboard_qwerty_salpha_o);
        put("2_2_3_80", R.drawable.theme03_keyboard_qwerty_salpha_p);
        put("2_2_3_65", R.drawable.theme03_keyboard_qwerty_salpha_a);
        put("2_2_3_83", R.drawable.theme03_keyboard_qwerty_salpha_s);
        put("2_2_3_68", R.drawable.theme03_keyboard_qwerty_salpha_d);
        put("2_2_3_70", R.drawable.theme03_keyboard_qwerty_salpha_f);
        put("2_2_3_71", R.drawable.theme03_keyboard_qwerty_salpha_g);
        put("2_2_3_72", R.drawable.theme03_keyboard_qwerty_salpha_h);
        put("2_2_3_74", R.drawable.theme03_keyboard_qwerty_salpha_j);
        put("2_2_3_75", R.drawable.theme03_keyboard_qwerty_salpha_k);
        put("2_2_3_76", R.drawable.theme03_keyboard_qwerty_salpha_l);
        // 45 maps to salpha_hyphen for third fields 1 to 4, but "2_2_5_45" further down maps to
        // num_hyphen. Third field 5 therefore needs its own hyphen entry.
        put("2_2_1_45", R.drawable.theme03_keyboard_qwerty_salpha_hyphen);
        put("2_2_2_45", R.drawable.theme03_keyboard_qwerty_salpha_hyphen);
        put("2_2_3_45", R.drawable.theme03_keyboard_qwerty_salpha_hyphen);
        put("2_2_4_45", R.drawable.theme03_keyboard_qwerty_salpha_hyphen);
        put("2_2_3_90", R.drawable.theme03_keyboard_qwerty_salpha_z);
        put("2_2_3_88", R.drawable.theme03_keyboard_qwerty_salpha_x);
        put("2_2_3_67", R.drawable.theme03_keyboard_qwerty_salpha_c);
        put("2_2_3_86", R.drawable.theme03_keyboard_qwerty_salpha_v);
        put("2_2_3_66", R.drawable.theme03_keyboard_qwerty_salpha_b);
        put("2_2_3_78", R.drawable.theme03_keyboard_qwerty_salpha_n);
        put("2_2_3_77", R.drawable.theme03_keyboard_qwerty_salpha_m);
        // Each letter's lalpha drawable is entered three times, for third fields 1, 2 and 4.
        // Worked example: "2_2_1_81", "2_2_2_81" and "2_2_4_81" all return
        // theme03_keyboard_qwerty_lalpha_q, while only field 3 selects salpha_q.
        put("2_2_1_81", R.drawable.theme03_keyboard_qwerty_lalpha_q);
        put("2_2_2_81", R.drawable.theme03_keyboard_qwerty_lalpha_q);
        put("2_2_4_81", R.drawable.theme03_keyboard_qwerty_lalpha_q);
        put("2_2_1_87", R.drawable.theme03_keyboard_qwerty_lalpha_w);
        put("2_2_2_87", R.drawable.theme03_keyboard_qwerty_lalpha_w);
        put("2_2_4_87", R.drawable.theme03_keyboard_qwerty_lalpha_w);
        put("2_2_1_69", R.drawable.theme03_keyboard_qwerty_lalpha_e);
        put("2_2_2_69", R.drawable.theme03_keyboard_qwerty_lalpha_e);
        put("2_2_4_69", R.drawable.theme03_keyboard_qwerty_lalpha_e);
        put("2_2_1_82", R.drawable.theme03_keyboard_qwerty_lalpha_r);
        put("2_2_2_82", R.drawable.theme03_keyboard_qwerty_lalpha_r);
        put("2_2_4_82", R.drawable.theme03_keyboard_qwerty_lalpha_r);
        put("2_2_1_84", R.drawable.theme03_keyboard_qwerty_lalpha_t);
        put("2_2_2_84", R.drawable.theme03_keyboard_qwerty_lalpha_t);
        put("2_2_4_84", R.drawable.theme03_keyboard_qwerty_lalpha_t);
        put("2_2_1_89", R.drawable.theme03_keyboard_qwerty_lalpha_y);
        put("2_2_2_89", R.drawable.theme03_keyboard_qwerty_lalpha_y);
        put("2_2_4_89", R.drawable.theme03_keyboard_qwerty_lalpha_y);
        put("2_2_1_85", R.drawable.theme03_keyboard_qwerty_lalpha_u);
        put("2_2_2_85", R.drawable.theme03_keyboard_qwerty_lalpha_u);
        put("2_2_4_85", R.drawable.theme03_keyboard_qwerty_lalpha_u);
        put("2_2_1_73", R.drawable.theme03_keyboard_qwerty_lalpha_i);
        put("2_2_2_73", R.drawable.theme03_keyboard_qwerty_lalpha_i);
        put("2_2_4_73", R.drawable.theme03_keyboard_qwerty_lalpha_i);
        put("2_2_1_79", R.drawable.theme03_keyboard_qwerty_lalpha_o);
        put("2_2_2_79", R.drawable.theme03_keyboard_qwerty_lalpha_o);
        put("2_2_4_79", R.drawable.theme03_keyboard_qwerty_lalpha_o);
        put("2_2_1_80", R.drawable.theme03_keyboard_qwerty_lalpha_p);
        put("2_2_2_80", R.drawable.theme03_keyboard_qwerty_lalpha_p);
        put("2_2_4_80", R.drawable.theme03_keyboard_qwerty_lalpha_p);
        put("2_2_1_65", R.drawable.theme03_keyboard_qwerty_lalpha_a);
        put("2_2_2_65", R.drawable.theme03_keyboard_qwerty_lalpha_a);
        put("2_2_4_65", R.drawable.theme03_keyboard_qwerty_lalpha_a);
        put("2_2_1_83", R.drawable.theme03_keyboard_qwerty_lalpha_s);
        put("2_2_2_83", R.drawable.theme03_keyboard_qwerty_lalpha_s);
        put("2_2_4_83", R.drawable.theme03_keyboard_qwerty_lalpha_s);
        put("2_2_1_68", R.drawable.theme03_keyboard_qwerty_lalpha_d);
        put("2_2_2_68", R.drawable.theme03_keyboard_qwerty_lalpha_d);
        put("2_2_4_68", R.drawable.theme03_keyboard_qwerty_lalpha_d);
        put("2_2_1_70", R.drawable.theme03_keyboard_qwerty_lalpha_f);
        put("2_2_2_70", R.drawable.theme03_keyboard_qwerty_lalpha_f);
        put("2_2_4_70", R.drawable.theme03_keyboard_qwerty_lalpha_f);
        put("2_2_1_71", R.drawable.theme03_keyboard_qwerty_lalpha_g);
        put("2_2_2_71", R.drawable.theme03_keyboard_qwerty_lalpha_g);
        put("2_2_4_71", R.drawable.theme03_keyboard_qwerty_lalpha_g);
        put("2_2_1_72", R.drawable.theme03_keyboard_qwerty_lalpha_h);
        put("2_2_2_72", R.drawable.theme03_keyboard_qwerty_lalpha_h);
        put("2_2_4_72", R.drawable.theme03_keyboard_qwerty_lalpha_h);
        put("2_2_1_74", R.drawable.theme03_keyboard_qwerty_lalpha_j);
        put("2_2_2_74", R.drawable.theme03_keyboard_qwerty_lalpha_j);
        put("2_2_4_74", R.drawable.theme03_keyboard_qwerty_lalpha_j);
        put("2_2_1_75", R.drawable.theme03_keyboard_qwerty_lalpha_k);
        put("2_2_2_75", R.drawable.theme03_keyboard_qwerty_lalpha_k);
        put("2_2_4_75", R.drawable.theme03_keyboard_qwerty_lalpha_k);
        put("2_2_1_76", R.drawable.theme03_keyboard_qwerty_lalpha_l);
        put("2_2_2_76", R.drawable.theme03_keyboard_qwerty_lalpha_l);
        put("2_2_4_76", R.drawable.theme03_keyboard_qwerty_lalpha_l);
        put("2_2_1_90", R.drawable.theme03_keyboard_qwerty_lalpha_z);
        put("2_2_2_90", R.drawable.theme03_keyboard_qwerty_lalpha_z);
        put("2_2_4_90", R.drawable.theme03_keyboard_qwerty_lalpha_z);
        put("2_2_1_88", R.drawable.theme03_keyboard_qwerty_lalpha_x);
        put("2_2_2_88", R.drawable.theme03_keyboard_qwerty_lalpha_x);
        put("2_2_4_88", R.drawable.theme03_keyboard_qwerty_lalpha_x);
        put("2_2_1_67", R.drawable.theme03_keyboard_qwerty_lalpha_c);
        put("2_2_2_67", R.drawable.theme03_keyboard_qwerty_lalpha_c);
        put("2_2_4_67", R.drawable.theme03_keyboard_qwerty_lalpha_c);
        put("2_2_1_86", R.drawable.theme03_keyboard_qwerty_lalpha_v);
        put("2_2_2_86", R.drawable.theme03_keyboard_qwerty_lalpha_v);
        put("2_2_4_86", R.drawable.theme03_keyboard_qwerty_lalpha_v);
        put("2_2_1_66", R.drawable.theme03_keyboard_qwerty_lalpha_b);
        put("2_2_2_66", R.drawable.theme03_keyboard_qwerty_lalpha_b);
        put("2_2_4_66", R.drawable.theme03_keyboard_qwerty_lalpha_b);
        put("2_2_1_78", R.drawable.theme03_keyboard_qwerty_lalpha_n);
        put("2_2_2_78", R.drawable.theme03_keyboard_qwerty_lalpha_n);
        put("2_2_4_78", R.drawable.theme03_keyboard_qwerty_lalpha_n);
        put("2_2_1_77", R.drawable.theme03_keyboard_qwerty_lalpha_m);
        put("2_2_2_77", R.drawable.theme03_keyboard_qwerty_lalpha_m);
        put("2_2_4_77", R.drawable.theme03_keyboard_qwerty_lalpha_m);
        // Comma and period are split by third field: 1 and 2 use the hira drawables, 3 and 4 the
        // salpha drawables, and field 5 the num drawables further down. All five fields must be
        // kept if one image is swapped.
        put("2_2_1_44", R.drawable.theme03_keyboard_qwerty_hira_comma);
        put("2_2_2_44", R.drawable.theme03_keyboard_qwerty_hira_comma);
        put("2_2_1_46", R.drawable.theme03_keyboard_qwerty_hira_period);
        put("2_2_2_46", R.drawable.theme03_keyboard_qwerty_hira_period);
        put("2_2_3_44", R.drawable.theme03_keyboard_qwerty_salpha_comma);
        put("2_2_4_44", R.drawable.theme03_keyboard_qwerty_salpha_comma);
        put("2_2_3_46", R.drawable.theme03_keyboard_qwerty_salpha_period);
        put("2_2_4_46", R.drawable.theme03_keyboard_qwerty_salpha_period);
        // Under "2_2_5", last fields 48 to 57 map to num_0 to num_9 in matching order. For
        // example, 53 gives num_5 and 48 gives num_0.
        put("2_2_5_49", R.drawable.theme03_keyboard_qwerty_num_1);
        put("2_2_5_50", R.drawable.theme03_keyboard_qwerty_num_2);
        put("2_2_5_51", R.drawable.theme03_keyboard_qwerty_num_3);
        put("2_2_5_52", R.drawable.theme03_keyboard_qwerty_num_4);
        put("2_2_5_53", R.drawable.theme03_keyboard_qwerty_num_5);
        put("2_2_5_54", R.drawable.theme03_keyboard_qwerty_num_6);
        put("2_2_5_55", R.drawable.theme03_keyboard_qwerty_num_7);
        put("2_2_5_56", R.drawable.theme03_keyboard_qwerty_num_8);
        put("2_2_5_57", R.drawable.theme03_keyboard_qwerty_num_9);
        put("2_2_5_48", R.drawable.theme03_keyboard_qwerty_num_0);
        put("2_2_5_64", R.drawable.theme03_keyboard_qwerty_num_at);
        put("2_2_5_35", R.drawable.theme03_keyboard_qwerty_num_sharp);
        put("2_2_5_36", R.drawable.theme03_keyboard_qwerty_num_dollar);
        put("2_2_5_37", R.drawable.theme03_keyboard_qwerty_num_percent);
        put("2_2_5_38", R.drawable.theme03_keyboard_qwerty_num_and);
        put("2_2_5_42", R.drawable.theme03_keyboard_qwerty_num_asterisk);
        put("2_2_5_43", R.drawable.theme03_keyboard_qwerty_num_plus);
        put("2_2_5_40", R.drawable.theme03_keyboard_qwerty_num_parentheses_l);
        put("2_2_5_41", R.drawable.theme03_keyboard_qwerty_num_parentheses_r);
        put("2_2_5_33", R.drawable.theme03_keyboard_qwerty_num_mark01);
        put("2_2_5_34", R.drawable.theme03_keyboard_qwerty_num_quotation);
        put("2_2_5_39", R.drawable.theme03_keyboard_qwerty_num_apostrophe);
        put("2_2_5_58", R.drawable.theme03_keyboard_qwerty_num_colon);
        put("2_2_5_59", R.drawable.theme03_keyboard_qwerty_num_scolon);
        put("2_2_5_47", R.drawable.theme03_keyboard_qwerty_num_rslash);
        put("2_2_5_63", R.drawable.theme03_keyboard_qwerty_num_mark02);
        // These last three entries reuse last fields 45, 44 and 46 from other third-field entries.
        // Because the third field differs, the keys differ and no earlier put is replaced.
        put("2_2_5_45", R.drawable.theme03_keyboard_qwerty_num_hyphen);
        put("2_2_5_44", R.drawable.theme03_keyboard_qwerty_num_comma);
        put("2_2_5_46", R.drawable.theme03_keyboard_qwerty_num_period);
        // "2_3" has entries only for third fields 1, 2, 3 and 5. Any "2_3_4_..." key, for example
        // "2_3_4_-136", finds nothing.
        put("2_3_1_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_3_2_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_3_3_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_3_5_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_3_1_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_3_2_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_3_3_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_3_5_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_3_1_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_3_2_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_3_3_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_3_5_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        // Back under "2_3" is keyed by -145, so this prefix cannot share the -50 or -5 entries of
        // other prefixes.
        put("2_3_1_-145", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_3_2_-145", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_3_3_-145", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_3_5_-145", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_3_1_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_3_2_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_3_3_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_3_5_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_3_1_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_3_2_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_3_3_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_3_5_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_3_1_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_3_2_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_3_3_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_3_5_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        // Third field 1 again carries the only -233 and -234 entries for this prefix.
        put("2_3_1_-233", R.drawable.theme03_keyboard_10key_icon_change2);
        put("2_3_1_-234", R.drawable.theme03_keyboard_10key_icon_kana);
        // "2_4" covers third fields 1 to 5 for menu, cursor, left, right, space, back (-50) and
        // enter, mirroring "2_1" apart from the switching icons.
        put("2_4_1_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_4_2_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_4_3_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_4_4_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_4_5_-100", R.drawable.theme03_keyboard_10key_icon_menu);
        put("2_4_1_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_4_2_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_4_3_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_4_4_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        put("2_4_5_-136", R.drawable.theme03_keyboard_10key_icon_cursor);
        // -247 with the smoji palette icon exists only for third fields 1 and 2. The smoji
        // drawable is also stored in mCommonImage under "123".
        put("2_4_1_-247", R.drawable.theme03_palette_icon_smoji);
        put("2_4_2_-247", R.drawable.theme03_palette_icon_smoji);
        // Same pattern as "2_2": -1 maps to salpha_aa only for third fields 3 and 4.
        put("2_4_3_-1", R.drawable.theme03_keyboard_qwerty_salpha_aa);
        put("2_4_4_-1", R.drawable.theme03_keyboard_qwerty_salpha_aa);
        put("2_4_1_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_4_2_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_4_3_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_4_4_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_4_5_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_4_1_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_4_2_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_4_3_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_4_4_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_4_5_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_4_1_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_4_2_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_4_3_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_4_4_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_4_5_-130", R.drawable.theme03_keyboard_10key_icon_space);
        put("2_4_1_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_4_2_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_4_3_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_4_4_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_4_5_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_4_1_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_4_2_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_4_3_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_4_4_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_4_5_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_4_1_-233", R.drawable.theme03_keyboard_10key_icon_change2);
        put("2_4_1_-234", R.drawable.theme03_keyboard_10key_icon_kana);
        // Under "2_5", each of -200, -201, -204, -208 and -219 has its own charsw icon. Under
        // "1_5", all five codes shared one charsw_normalkey drawable. Two lookups for the same
        // code and third field can therefore return different images depending on the first field.
        put("2_5_1_-200", R.drawable.theme03_charsw_icon_hira_xml);
        put("2_5_2_-200", R.drawable.theme03_charsw_icon_hira_xml);
        put("2_5_3_-200", R.drawable.theme03_charsw_icon_hira_xml);
        put("2_5_4_-200", R.drawable.theme03_charsw_icon_hira_xml);
        put("2_5_5_-200", R.drawable.theme03_charsw_icon_hira_xml);
        put("2_5_1_-201", R.drawable.theme03_charsw_icon_kata_xml);
        put("2_5_2_-201", R.drawable.theme03_charsw_icon_kata_xml);
        put("2_5_3_-201", R.drawable.theme03_charsw_icon_kata_xml);
        put("2_5_4_-201", R.drawable.theme03_charsw_icon_kata_xml);
        put("2_5_5_-201", R.drawable.theme03_charsw_icon_kata_xml);
        put("2_5_1_-204", R.drawable.theme03_charsw_icon_alpha_xml);
        put("2_5_2_-204", R.drawable.theme03_charsw_icon_alpha_xml);
        put("2_5_3_-204", R.drawable.theme03_charsw_icon_alpha_xml);
        put("2_5_4_-204", R.drawable.theme03_charsw_icon_alpha_xml);
        put("2_5_5_-204", R.drawable.theme03_charsw_icon_alpha_xml);
        put("2_5_1_-208", R.drawable.theme03_charsw_icon_num_xml);
        put("2_5_2_-208", R.drawable.theme03_charsw_icon_num_xml);
        put("2_5_3_-208", R.drawable.theme03_charsw_icon_num_xml);
        put("2_5_4_-208", R.drawable.theme03_charsw_icon_num_xml);
        put("2_5_5_-208", R.drawable.theme03_charsw_icon_num_xml);
        put("2_5_1_-219", R.drawable.theme03_charsw_icon_palette_xml);
        put("2_5_2_-219", R.drawable.theme03_charsw_icon_palette_xml);
        put("2_5_3_-219", R.drawable.theme03_charsw_icon_palette_xml);
        put("2_5_4_-219", R.drawable.theme03_charsw_icon_palette_xml);
        put("2_5_5_-219", R.drawable.theme03_charsw_icon_palette_xml);
        // -242 gives the cursor close icon for third fields 1 to 5. mCommonImage holds the same
        // drawable under "79".
        put("2_5_1_-242", R.drawable.theme03_cursor_icon_close);
        put("2_5_2_-242", R.drawable.theme03_cursor_icon_close);
        put("2_5_3_-242", R.drawable.theme03_cursor_icon_close);
        put("2_5_4_-242", R.drawable.theme03_cursor_icon_close);
        put("2_5_5_-242", R.drawable.theme03_cursor_icon_close);
        // -330 reuses the qwerty icon that "2_1" keys by -134, so the image is shared under two
        // different codes.
        put("2_5_1_-330", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_5_2_-330", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_5_3_-330", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_5_4_-330", R.drawable.theme03_keyboard_10key_icon_qwerty);
        put("2_5_5_-330", R.drawable.theme03_keyboard_10key_icon_qwerty);
        // Mirrors the "1_5_*_-340" entries: both prefixes resolve -340 to theme00_blank for third
        // fields 1 to 5.
        put("2_5_1_-340", R.drawable.theme00_blank);
        put("2_5_2_-340", R.drawable.theme00_blank);
        put("2_5_3_-340", R.drawable.theme00_blank);
        put("2_5_4_-340", R.drawable.theme00_blank);
        put("2_5_5_-340", R.drawable.theme00_blank);
        // "2_6" is the last prefix. -230 maps to the palette close icon, and left, right, back
        // (-50) and enter repeat for third fields 1 to 5.
        put("2_6_1_-230", R.drawable.theme03_palette_icon_close);
        put("2_6_2_-230", R.drawable.theme03_palette_icon_close);
        put("2_6_3_-230", R.drawable.theme03_palette_icon_close);
        put("2_6_4_-230", R.drawable.theme03_palette_icon_close);
        put("2_6_5_-230", R.drawable.theme03_palette_icon_close);
        put("2_6_1_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_6_2_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_6_3_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_6_4_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_6_5_-10", R.drawable.theme03_keyboard_10key_icon_left);
        put("2_6_1_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_6_2_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_6_3_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_6_4_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_6_5_-11", R.drawable.theme03_keyboard_10key_icon_right);
        put("2_6_1_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_6_2_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_6_3_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_6_4_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_6_5_-50", R.drawable.theme03_keyboard_10key_icon_back);
        put("2_6_1_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_6_2_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_6_3_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_6_4_-4", R.drawable.theme03_keyboard_10key_icon_enter);
        put("2_6_5_-4", R.drawable.theme03_keyboard_10key_icon_enter);
            }
        };

        //番号ごとの共通画像
        mCommonImage = new HashMap<String, Integer>(){
            {
        // Keys are the strings "1" to "126" with no gaps, 126 entries in all. A lookup must pass a
        // String such as "7", since get with an Integer key never matches a String.
        put("1", R.drawable.theme03_keyboard_normalkey_xml);
        put("2", R.drawable.theme03_cursor_dkey);
        put("3", R.drawable.theme03_palette_funckey_cat_xml);
        put("4", R.drawable.theme03_palette_funckey_type_xml);
        put("5", R.drawable.theme03_charsw_normalkey_xml);
        put("6", R.drawable.theme03_keyboard_funckey_xml);
        // Odd keys 7 to 13 share the normalkey_xml drawable used for "1", and even keys 6 to 12
        // share funckey_xml. Swapping one of these images means editing each key that uses it.
        put("7", R.drawable.theme03_keyboard_normalkey_xml);
        put("8", R.drawable.theme03_keyboard_funckey_xml);
        put("9", R.drawable.theme03_keyboard_normalkey_xml);
        put("10", R.drawable.theme03_keyboard_funckey_xml);
        put("11", R.drawable.theme03_keyboard_normalkey_xml);
        put("12", R.drawable.theme03_keyboard_funckey_xml);
        put("13", R.drawable.theme03_keyboard_normalkey_xml);
        // "14" to "17" all point to the same keyboard background. "18", "19" and "20" then use
        // charsw, palette and candidate backgrounds.
        put("14", R.drawable.theme03_keyboard_bg);
        put("15", R.drawable.theme03_keyboard_bg);
        put("16", R.drawable.theme03_keyboard_bg);
        put("17", R.drawable.theme03_keyboard_bg);
        put("18", R.drawable.theme03_charsw_bg);
        put("19", R.drawable.theme03_palette_bg_pallet);
        put("20", R.drawable.theme03_palette_bg_cand);
        put("21", R.drawable.theme03_candidate_normalkey_xml);
        put("22", R.drawable.theme03_palette_bg_cat);
        put("23", R.drawable.theme03_palette_bg_cat);
        put("24", R.drawable.theme03_palette_bg_cand);
        put("25", R.drawable.theme03_palette_normalkey_cand_xml);
        put("26", R.drawable.theme03_cursor_bg);
        put("27", R.drawable.theme03_keyboard_tegaki);
        put("28", R.drawable.theme03_keyboard_tegaki_long);
        // Keys "29" to "35" and "126" use theme00 pink drawables instead of theme03 ones, so these
        // images are shared with whatever else uses those resources.
        put("29", R.drawable.theme00_popup_pink_flickpopup);
        put("30", R.drawable.theme00_popup_pink_flickpopup_up);
        put("31", R.drawable.theme00_popup_pink_flickpopup_dwn);
        put("32", R.drawable.theme00_popup_pink_flickpopup_r);
        put("33", R.drawable.theme00_popup_pink_flickpopup_l);
        put("34", R.drawable.theme00_popup_pink_normal);
        put("35", R.drawable.theme00_mashup_bg_pink);
        // Keys "36" to "74" are palette icons. Several are repeated under two keys, so a change to
        // one drawable affects both lookups.
        put("36", R.drawable.theme03_palette_icon_history_xml);
        put("37", R.drawable.theme03_palette_icon_emoji_t_xml);
        put("38", R.drawable.theme03_palette_icon_kaomoji_t_xml);
        put("39", R.drawable.theme03_palette_icon_sign_t_xml);
        put("40", R.drawable.theme03_palette_icon_ddemoji_t_xml);
        put("41", R.drawable.theme03_palette_icon_d_xml);
        put("42", R.drawable.theme03_palette_icon_common_xml);
        put("43", R.drawable.theme03_palette_icon_face_xml);
        put("44", R.drawable.theme03_palette_icon_emotion_xml);
        put("45", R.drawable.theme03_palette_icon_animal_xml);
        put("46", R.drawable.theme03_palette_icon_food_xml);
        put("47", R.drawable.theme03_palette_icon_weather_xml);
        put("48", R.drawable.theme03_palette_icon_hobby_xml);
        put("49", R.drawable.theme03_palette_icon_ride_xml);
        put("50", R.drawable.theme03_palette_icon_tool_xml);
        put("51", R.drawable.theme03_palette_icon_sign_e_xml);
        // "52" to "60" repeat the drawables of "43" to "51" in the same order. For example, "52"
        // and "43" both return palette_icon_face_xml.
        put("52", R.drawable.theme03_palette_icon_face_xml);
        put("53", R.drawable.theme03_palette_icon_emotion_xml);
        put("54", R.drawable.theme03_palette_icon_animal_xml);
        put("55", R.drawable.theme03_palette_icon_food_xml);
        put("56", R.drawable.theme03_palette_icon_weather_xml);
        put("57", R.drawable.theme03_palette_icon_hobby_xml);
        put("58", R.drawable.theme03_palette_icon_ride_xml);
        put("59", R.drawable.theme03_palette_icon_tool_xml);
        put("60", R.drawable.theme03_palette_icon_sign_e_xml);
        // "62" and "73" both map to palette_icon_emoji_h_xml.
        put("61", R.drawable.theme03_palette_icon_all_xml);
        put("62", R.drawable.theme03_palette_icon_emoji_h_xml);
        put("63", R.drawable.theme03_palette_icon_kaomoji_h_xml);
        put("64", R.drawable.theme03_palette_icon_sign_h_xml);
        put("65", R.drawable.theme03_palette_icon_d_h_xml);
        put("66", R.drawable.theme03_palette_icon_happy_xml);
        put("67", R.drawable.theme03_palette_icon_sad_h_xml);
        put("68", R.drawable.theme03_palette_icon_surprise_xml);
        put("69", R.drawable.theme03_palette_icon_greeting_xml);
        put("70", R.drawable.theme03_palette_icon_another_xml);
        put("71", R.drawable.theme03_palette_icon_half_xml);
        put("72", R.drawable.theme03_palette_icon_full_xml);
        put("73", R.drawable.theme03_palette_icon_emoji_h_xml);
        put("74", R.drawable.theme03_palette_icon_stamp_xml);
        // Keys "77", "78", "80", "81" and "88" reuse drawables that mKeyImage also stores under
        // key codes, such as the left icon under -10.
        put("75", R.drawable.theme03_cursor_icon_up);
        put("76", R.drawable.theme03_cursor_icon_down);
        put("77", R.drawable.theme03_keyboard_10key_icon_right);
        put("78", R.drawable.theme03_keyboard_10key_icon_left);
        put("79", R.drawable.theme03_cursor_icon_close);
        put("80", R.drawable.theme03_keyboard_10key_icon_back);
        put("81", R.drawable.theme03_keyboard_10key_icon_space);
        put("82", R.drawable.theme03_cursor_icon_field);
        put("83", R.drawable.theme03_cursor_icon_deselection);
        put("84", R.drawable.theme03_cursor_icon_allselect);
        put("85", R.drawable.theme03_cursor_icon_copy);
        put("86", R.drawable.theme03_cursor_icon_cut);
        put("87", R.drawable.theme03_cursor_icon_paste);
        put("88", R.drawable.theme03_keyboard_10key_icon_enter);
        // From "89", the run change, next, action, search, send, cursor_r, cursor_l appears four
        // times (starting at "89", "99", "107" and "115"). The first run has change2_1touch
        // inserted before cursor_r. Each run is followed by one distinct icon: emjlight then
        // qwerty_voice, 10key_voice, tegakikouho.
        put("89", R.drawable.theme03_keyboard_10key_icon_change);
        put("90", R.drawable.theme03_keyboard_10key_icon_next);
        put("91", R.drawable.theme03_keyboard_10key_icon_action);
        put("92", R.drawable.theme03_keyboard_10key_icon_search);
        put("93", R.drawable.theme03_keyboard_10key_icon_send);
        // change2_1touch is the only entry that breaks the repeating run, which is why the first
        // run holds eight entries and the later three hold seven.
        put("94", R.drawable.theme03_keyboard_10key_icon_change2_1touch);
        put("95", R.drawable.theme03_keyboard_10key_icon_cursor_r);
        put("96", R.drawable.theme03_keyboard_10key_icon_cursor_l);
        put("97", R.drawable.theme03_keyboard_10key_icon_emjlight);
        put("98", R.drawable.theme03_keyboard_10key_icon_qwerty_voice);
        put("99", R.drawable.theme03_keyboard_10key_icon_change);
        put("100", R.drawable.theme03_keyboard_10key_icon_next);
        put("101", R.drawable.theme03_keyboard_10key_icon_action);
        put("102", R.drawable.theme03_keyboard_10key_icon_search);
        put("103", R.drawable.theme03_keyboard_10key_icon_send);
        put("104", R.drawable.theme03_keyboard_10key_icon_cursor_r);
        put("105", R.drawable.theme03_keyboard_10key_icon_cursor_l);
        put("106", R.drawable.theme03_keyboard_10key_icon_10key_voice);
        put("107", R.drawable.theme03_keyboard_10key_icon_change);
        put("108", R.drawable.theme03_keyboard_10key_icon_next);
        put("109", R.drawable.theme03_keyboard_10key_icon_action);
        put("110", R.drawable.theme03_keyboard_10key_icon_search);
        put("111", R.drawable.theme03_keyboard_10key_icon_send);
        put("112", R.drawable.theme03_keyboard_10key_icon_cursor_r);
        put("113", R.drawable.theme03_keyboard_10key_icon_cursor_l);
        put("114", R.drawable.theme03_keyboard_10key_icon_tegakikouho);
        put("115", R.drawable.theme03_keyboard_10key_icon_change);
        put("116", R.drawable.theme03_keyboard_10key_icon_next);
        put("117", R.drawable.theme03_keyboard_10key_icon_action);
        put("118", R.drawable.theme03_keyboard_10key_icon_search);
        put("119", R.drawable.theme03_keyboard_10key_icon_send);
        put("120", R.drawable.theme03_keyboard_10key_icon_cursor_r);
        put("121", R.drawable.theme03_keyboard_10key_icon_cursor_l);
        // "122" and "123" hold the lmoji and smoji palette icons; the smoji drawable is the same
        // one mKeyImage uses for "2_4_1_-247".
        put("122", R.drawable.theme03_palette_icon_lmoji);
        put("123", R.drawable.theme03_palette_icon_smoji);
        put("124", R.drawable.theme03_candidate_icon_expansion);
        put("125", R.drawable.theme03_candidate_icon_reduce);
        put("126", R.drawable.theme00_mashup_icon_pink);
            }
        };

        // Same drawable as mCommonImage "1" (and "7", "9", "11", "13"). Replacing the theme's
        // normal key image means changing both places.
        mDefaltNomalKeyImageID = R.drawable.theme03_keyboard_normalkey_xml;
        // Same drawable as mCommonImage "6" and the "1_4" positive-code entries, so a new function
        // key image must be changed in each of those spots to stay consistent.
        mDefaltFuncKeyImageID  = R.drawable.theme03_keyboard_funckey_xml;

        // As an Android colour int this is ARGB: the leading 0xff alpha byte makes the text fully
        // opaque, and the bytes 0x66, 0x05 and 0x29 are red, green and blue.
        mTextColor = 0xff660529;

        // Thumbnail drawable for this theme, assigned last. No map refers to it.
        mThumbnail = R.drawable.theme03_thumbnail;
    }
}
