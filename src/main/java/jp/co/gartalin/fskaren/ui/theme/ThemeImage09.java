/*
 * Fills one keyboard theme's resource data into fields inherited from AbstractThemeImage: a theme
 * name, a package identifier, two string-keyed maps of drawable resource IDs, two default
 * key-image IDs, a text colour and a thumbnail. All the work happens in the single constructor,
 * which runs the base constructor with the IME service and then assigns each field in turn.
 * Nothing here reads the maps back; lookups happen in code that reads the inherited fields.
 * mKeyImage is keyed by four-part underscore-separated strings and mCommonImage by the decimal
 * strings "1" through "126", and many keys in both maps share the same drawable.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * 和風テーマ関連のリソースを保持したクラス
 */
public class ThemeImage09 extends AbstractThemeImage {


    /**
     * キー画像情報を初期化します
     *
     * @param a_IME IMEServiceクラス
     */
    public ThemeImage09( FSIME a_IME ) {

        // Java requires the super call to come first, so the base constructor runs before any
        // assignment below. If it read mThemeName, mPackageName, the maps or the colour, it would
        // see whatever those fields held before this constructor ran, not the values set here.
        super( a_IME );
        // テーマ名
        mThemeName = "和風";
        // パッケージ名
        mPackageName = "9";
        // キーIDをキーとしたキー画像情報
        mKeyImage = new HashMap<String, Integer>( ) {
            {
                // Double-brace initialisation builds an anonymous HashMap subclass whose instance
                // initialiser calls put once per line. Each R.drawable int is autoboxed to
                // Integer. Because the anonymous class is created inside a constructor, each map
                // instance also holds a reference to this ThemeImage09. Keys are plain strings of
                // four fields joined by underscores, and HashMap matches the whole string. A
                // lookup must build it exactly: "2_1_5_42" matches, but "2_1_5_042" or "2_1_5_ 42"
                // would not.
                put( "1_1_1_-102", R.drawable.theme09_keyboard_funckey );
                // The map has no wildcard or range support, so every third-field value from 1 to 5
                // needs its own entry even when the drawable is the same. HashMap.get returns null
                // for any combination not listed here.
                put( "1_1_2_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_1_3_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_1_4_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_1_5_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_2_1_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_2_2_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_2_3_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_2_4_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_2_5_-102", R.drawable.theme09_keyboard_funckey );
                // The 1_3 group holds two trailing codes, -255 here and -102 from the next block
                // on. For every third-field value, both point to the same funckey drawable.
                put( "1_3_1_-255", R.drawable.theme09_keyboard_funckey );
                put( "1_3_2_-255", R.drawable.theme09_keyboard_funckey );
                put( "1_3_3_-255", R.drawable.theme09_keyboard_funckey );
                put( "1_3_4_-255", R.drawable.theme09_keyboard_funckey );
                put( "1_3_5_-255", R.drawable.theme09_keyboard_funckey );
                put( "1_3_1_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_3_2_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_3_3_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_3_4_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_3_5_-102", R.drawable.theme09_keyboard_funckey );
                // The 1_4 group lists many positive trailing codes, each mapped to
                // theme09_keyboard_50key_odd_xml for third-field values 1 to 5. Each
                // code-and-variant pair is an independent string key, so changing the image for
                // one code takes five edits.
                put( "1_4_1_12431", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12431", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12431", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12431", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12431", R.drawable.theme09_keyboard_50key_odd_xml );
                // Entries follow a fixed pattern: one trailing code, then the same code repeated
                // with the third field counting 1 through 5, all pointing at one drawable. Keeping
                // that pattern when adding a code avoids leaving a variant unmapped.
                put( "1_4_1_12420", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12420", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12420", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12420", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12420", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12399", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12399", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12399", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12399", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12399", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12383", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12383", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12383", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12383", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12383", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12363", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12363", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12363", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12363", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12363", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12434", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12434", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12434", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12434", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12434", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12422", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12422", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12422", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12422", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12422", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12402", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12402", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12402", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12402", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12402", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12385", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12385", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12385", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12385", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12385", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12365", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12365", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12365", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12365", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12365", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12435", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12435", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12435", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12435", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12435", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12424", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12424", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12424", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12424", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12424", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12405", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12405", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12405", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12405", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12405", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12388", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12388", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12388", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12388", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12388", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12367", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12367", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12367", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12367", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12367", R.drawable.theme09_keyboard_50key_odd_xml );
                // Codes in this list are not in numeric order. Because keys are strings, order of
                // insertion has no effect on lookups; HashMap neither sorts nor keeps the order.
                put( "1_4_1_12443", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12443", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12443", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12443", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12443", R.drawable.theme09_keyboard_50key_odd_xml );
                // The trailing code here has five digits where most in this group have five
                // starting with 12. Only the exact text of the key matters, since nothing in this
                // class parses the numbers back to ints.
                put( "1_4_1_65311", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_65311", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_65311", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_65311", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_65311", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12408", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12408", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12408", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12408", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12408", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12390", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12390", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12390", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12390", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12390", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12369", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12369", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12369", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12369", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12369", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12444", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12444", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12444", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12444", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12444", R.drawable.theme09_keyboard_50key_odd_xml );
                // Another five-digit code in the same group gets the same odd-key drawable as its
                // neighbours. For this theme, every positive code listed under 1_4 shares one
                // image.
                put( "1_4_1_65281", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_65281", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_65281", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_65281", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_65281", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12411", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12411", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12411", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12411", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12411", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12392", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12392", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12392", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12392", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12392", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_1_12371", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_2_12371", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_3_12371", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_4_12371", R.drawable.theme09_keyboard_50key_odd_xml );
                put( "1_4_5_12371", R.drawable.theme09_keyboard_50key_odd_xml );
                // Under 1_4, -102 maps to the funckey drawable while every positive code above
                // maps to 50key_odd_xml. The image comes from this explicit entry, not from the
                // sign of the code.
                put( "1_4_1_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_4_2_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_4_3_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_4_4_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_4_5_-102", R.drawable.theme09_keyboard_funckey );
                put( "1_5_1_-200", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_2_-200", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_3_-200", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_4_-200", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_5_-200", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_1_-201", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_2_-201", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_3_-201", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_4_-201", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_5_-201", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_1_-204", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_2_-204", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_3_-204", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_4_-204", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_5_-204", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_1_-208", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_2_-208", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_3_-208", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_4_-208", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_5_-208", R.drawable.theme09_charsw_normalkey_xml );
                // -219 is the last charsw_normalkey code in this group. -340 follows with a
                // different drawable.
                put( "1_5_1_-219", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_2_-219", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_3_-219", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_4_-219", R.drawable.theme09_charsw_normalkey_xml );
                put( "1_5_5_-219", R.drawable.theme09_charsw_normalkey_xml );
                // -340 maps to theme00_blank, one of only two key-image code sets here (with
                // 2_5_x_-340) whose drawable does not carry the theme09_ prefix.
                put( "1_5_1_-340", R.drawable.theme00_blank );
                put( "1_5_2_-340", R.drawable.theme00_blank );
                put( "1_5_3_-340", R.drawable.theme00_blank );
                put( "1_5_4_-340", R.drawable.theme00_blank );
                put( "1_5_5_-340", R.drawable.theme00_blank );

                // カーソル
                put( "2_1_1_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                // The 2_1 group repeats each function-key entry for third-field values 1 to 5, so
                // the same cursor, arrow, menu, back, space and enter images appear whichever of
                // the five values is looked up.
                put( "2_1_2_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_1_3_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_1_4_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_1_5_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                // ←
                put( "2_1_1_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_1_2_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_1_3_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_1_4_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_1_5_-10", R.drawable.theme09_keyboard_10key_icon_left );
                // -134 maps to the qwerty icon for all five third-field values. The 2_5 group maps
                // -330 to the same drawable, and the 2_2 group uses -133 with the 10key icon
                // instead.
                put( "2_1_1_-134", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_1_2_-134", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_1_3_-134", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_1_4_-134", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_1_5_-134", R.drawable.theme09_keyboard_10key_icon_qwerty );
                // MA
                put( "2_1_1_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_1_2_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_1_3_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_1_4_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_1_5_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                // Under 2_1 the back image is keyed by -50. The 2_2 group uses -5 and the 2_3
                // group uses -145 for the same theme09_keyboard_10key_icon_back drawable, so a
                // lookup must use the code of its own group.
                put( "2_1_1_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_1_2_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_1_3_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_1_4_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_1_5_-50", R.drawable.theme09_keyboard_10key_icon_back );
                // →
                put( "2_1_1_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_1_2_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_1_3_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_1_4_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_1_5_-11", R.drawable.theme09_keyboard_10key_icon_right );
                // 空白
                put( "2_1_1_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_1_2_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_1_3_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_1_4_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_1_5_-130", R.drawable.theme09_keyboard_10key_icon_space );
                // EN
                put( "2_1_1_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_1_2_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_1_3_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_1_4_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_1_5_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                // -233 and -234 are listed only with third-field value 1. For example,
                // "2_1_1_-233" yields icon_change2, but "2_1_2_-233" is absent and HashMap.get
                // returns null. The same holds in the 2_2, 2_3 and 2_4 groups.
                put( "2_1_1_-233", R.drawable.theme09_keyboard_10key_icon_change2 );
                put( "2_1_1_-234", R.drawable.theme09_keyboard_10key_icon_kana );
                // ひらがな
                put( "2_1_1_206", R.drawable.theme09_keyboard_10key_hira_a );
                // Codes 206 to 215 run through ten drawables in order, and the third field picks
                // the image set. Code 210, for example, gives hira_na with 1, kata_na with 2,
                // salpha_jkl with 3, lalpha_jkl with 4 and num_5 with 5.
                put( "2_1_1_207", R.drawable.theme09_keyboard_10key_hira_ka );
                put( "2_1_1_208", R.drawable.theme09_keyboard_10key_hira_sa );
                put( "2_1_1_209", R.drawable.theme09_keyboard_10key_hira_ta );
                put( "2_1_1_210", R.drawable.theme09_keyboard_10key_hira_na );
                put( "2_1_1_211", R.drawable.theme09_keyboard_10key_hira_ha );
                put( "2_1_1_212", R.drawable.theme09_keyboard_10key_hira_ma );
                put( "2_1_1_213", R.drawable.theme09_keyboard_10key_hira_ya );
                put( "2_1_1_214", R.drawable.theme09_keyboard_10key_hira_ra );
                put( "2_1_1_215", R.drawable.theme09_keyboard_10key_hira_wa );
                put( "2_1_1_216", R.drawable.theme09_keyboard_10key_hira_s );
                put( "2_1_2_216", R.drawable.theme09_keyboard_10key_hira_s );
                // 217 maps to hira_ten for both value 1 and value 2. The value 2 entry is
                // therefore not a katakana image.
                put( "2_1_1_217", R.drawable.theme09_keyboard_10key_hira_ten );
                put( "2_1_2_217", R.drawable.theme09_keyboard_10key_hira_ten );
                // カタカナ
                put( "2_1_2_206", R.drawable.theme09_keyboard_10key_kata_a );
                // With third-field value 2, codes 206 to 215 map to the kata_ drawables in the
                // same order as the hira_ ones above. Adding a code for one set without the other
                // would leave a gap for that variant.
                put( "2_1_2_207", R.drawable.theme09_keyboard_10key_kata_ka );
                put( "2_1_2_208", R.drawable.theme09_keyboard_10key_kata_sa );
                put( "2_1_2_209", R.drawable.theme09_keyboard_10key_kata_ta );
                put( "2_1_2_210", R.drawable.theme09_keyboard_10key_kata_na );
                put( "2_1_2_211", R.drawable.theme09_keyboard_10key_kata_ha );
                put( "2_1_2_212", R.drawable.theme09_keyboard_10key_kata_ma );
                put( "2_1_2_213", R.drawable.theme09_keyboard_10key_kata_ya );
                put( "2_1_2_214", R.drawable.theme09_keyboard_10key_kata_ra );
                put( "2_1_2_215", R.drawable.theme09_keyboard_10key_kata_wa );
                // 英字
                put( "2_1_3_206", R.drawable.theme09_keyboard_10key_salpha_sign01 );
                // Code 206 maps to salpha_sign01 for both value 3 and value 4. Unlike codes 207 to
                // 214, it has no separate lalpha_ image.
                put( "2_1_4_206", R.drawable.theme09_keyboard_10key_salpha_sign01 );
                // For value 3, codes 207 to 214 map to the salpha_ letter-group drawables, one
                // code higher per group: 207 gives abc, 208 def, and so on up to 214 wxyz.
                put( "2_1_3_207", R.drawable.theme09_keyboard_10key_salpha_abc );
                put( "2_1_3_208", R.drawable.theme09_keyboard_10key_salpha_def );
                put( "2_1_3_209", R.drawable.theme09_keyboard_10key_salpha_ghi );
                put( "2_1_3_210", R.drawable.theme09_keyboard_10key_salpha_jkl );
                put( "2_1_3_211", R.drawable.theme09_keyboard_10key_salpha_mno );
                put( "2_1_3_212", R.drawable.theme09_keyboard_10key_salpha_pqrs );
                put( "2_1_3_213", R.drawable.theme09_keyboard_10key_salpha_tuv );
                put( "2_1_3_214", R.drawable.theme09_keyboard_10key_salpha_wxyz );
                // For value 4, the same codes 207 to 214 map to the lalpha_ drawables. Code 211,
                // for example, gives salpha_mno with value 3 and lalpha_mno with value 4.
                put( "2_1_4_207", R.drawable.theme09_keyboard_10key_lalpha_abc );
                put( "2_1_4_208", R.drawable.theme09_keyboard_10key_lalpha_def );
                put( "2_1_4_209", R.drawable.theme09_keyboard_10key_lalpha_ghi );
                put( "2_1_4_210", R.drawable.theme09_keyboard_10key_lalpha_jkl );
                put( "2_1_4_211", R.drawable.theme09_keyboard_10key_lalpha_mno );
                put( "2_1_4_212", R.drawable.theme09_keyboard_10key_lalpha_pqrs );
                put( "2_1_4_213", R.drawable.theme09_keyboard_10key_lalpha_tuv );
                put( "2_1_4_214", R.drawable.theme09_keyboard_10key_lalpha_wxyz );
                // Codes 216, 215 and 217 map to salpha_ drawables for both value 3 and value 4, so
                // the upper-case set reuses these three images.
                put( "2_1_3_216", R.drawable.theme09_keyboard_10key_salpha_aa );
                put( "2_1_4_216", R.drawable.theme09_keyboard_10key_salpha_aa );
                // 215 maps to sign02 here, while under value 5 the same code maps to num_0. The
                // third field, not the code, separates the two.
                put( "2_1_3_215", R.drawable.theme09_keyboard_10key_salpha_sign02 );
                put( "2_1_4_215", R.drawable.theme09_keyboard_10key_salpha_sign02 );
                put( "2_1_3_217", R.drawable.theme09_keyboard_10key_salpha_sign03 );
                put( "2_1_4_217", R.drawable.theme09_keyboard_10key_salpha_sign03 );
                // 数字
                put( "2_1_5_206", R.drawable.theme09_keyboard_10key_num_1 );
                // For value 5 the digit images are shifted by one from the code. 206 gives num_1,
                // 214 gives num_9, and 215 wraps to num_0.
                put( "2_1_5_207", R.drawable.theme09_keyboard_10key_num_2 );
                put( "2_1_5_208", R.drawable.theme09_keyboard_10key_num_3 );
                put( "2_1_5_209", R.drawable.theme09_keyboard_10key_num_4 );
                put( "2_1_5_210", R.drawable.theme09_keyboard_10key_num_5 );
                put( "2_1_5_211", R.drawable.theme09_keyboard_10key_num_6 );
                put( "2_1_5_212", R.drawable.theme09_keyboard_10key_num_7 );
                put( "2_1_5_213", R.drawable.theme09_keyboard_10key_num_8 );
                put( "2_1_5_214", R.drawable.theme09_keyboard_10key_num_9 );
                put( "2_1_5_215", R.drawable.theme09_keyboard_10key_num_0 );
                // Within 2_1_5, codes 42 and 35 use 10key_ drawables, while 43, 45, 46, 58 and 47
                // use qwerty_num_ drawables. One group can mix image families.
                put( "2_1_5_42", R.drawable.theme09_keyboard_10key_num_asterisk );
                put( "2_1_5_35", R.drawable.theme09_keyboard_10key_num_sharp );
                // The same 43 code and drawable also appear under 2_2_5. The two keys are distinct
                // strings, so changing one leaves the other as it is.
                put( "2_1_5_43", R.drawable.theme09_keyboard_qwerty_num_plus );
                put( "2_1_5_45", R.drawable.theme09_keyboard_qwerty_num_hyphen );
                put( "2_1_5_46", R.drawable.theme09_keyboard_qwerty_num_period );
                put( "2_1_5_58", R.drawable.theme09_keyboard_qwerty_num_colon );
                put( "2_1_5_47", R.drawable.theme09_keyboard_qwerty_num_rslash );
                // The negative codes -320 and -321 map to date_icon drawables. They are the only
                // am and pm entries in the key map.
                put( "2_1_5_-320", R.drawable.theme09_date_icon_am );
                put( "2_1_5_-321", R.drawable.theme09_date_icon_pm );
                // Under 2_1_5, codes 44 and 59 map to the date_icon pause and wait images. Under
                // 2_2_5, the same codes map to num_comma and num_scolon, another case where the
                // group prefix decides the image.
                put( "2_1_5_44", R.drawable.theme09_date_icon_pause );
                put( "2_1_5_59", R.drawable.theme09_date_icon_wait );

                // QWERTY
                put( "2_2_1_-133", R.drawable.theme09_keyboard_10key_icon_10key );
                // The 2_2 group uses -133 with the 10key icon. The 2_1 group used -134 with the
                // qwerty icon, and neither code appears in the other group.
                put( "2_2_2_-133", R.drawable.theme09_keyboard_10key_icon_10key );
                put( "2_2_3_-133", R.drawable.theme09_keyboard_10key_icon_10key );
                put( "2_2_4_-133", R.drawable.theme09_keyboard_10key_icon_10key );
                put( "2_2_5_-133", R.drawable.theme09_keyboard_10key_icon_10key );
                // MA
                put( "2_2_1_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_2_2_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_2_3_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_2_4_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_2_5_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_2_3_-1", R.drawable.theme09_keyboard_qwerty_salpha_aa );
                put( "2_2_4_-1", R.drawable.theme09_keyboard_qwerty_salpha_aa );
                // カーソル
                put( "2_2_1_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_2_2_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_2_3_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_2_4_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_2_5_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                // ←
                put( "2_2_1_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_2_2_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_2_3_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_2_4_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_2_5_-10", R.drawable.theme09_keyboard_10key_icon_left );
                // →
                put( "2_2_1_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_2_2_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_2_3_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_2_4_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_2_5_-11", R.drawable.theme09_keyboard_10key_icon_right );
                // 空白
                put( "2_2_1_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_2_2_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_2_3_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_2_4_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_2_5_-130", R.drawable.theme09_keyboard_10key_icon_space );
                // Back is keyed by -5 in this group, not the -50 used in 2_1. Both map to the same
                // back icon.
                put( "2_2_1_-5", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_2_2_-5", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_2_3_-5", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_2_4_-5", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_2_5_-5", R.drawable.theme09_keyboard_10key_icon_back );
                // EN
                put( "2_2_1_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_2_2_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_2_3_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_2_4_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_2_5_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                // As in 2_1, the change2 and kana icons exist only for value 1 in this group.
                put( "2_2_1_-233", R.drawable.theme09_keyboard_10key_icon_change2 );
                put( "2_2_1_-234", R.drawable.theme09_keyboard_10key_icon_kana );
                // 英字（小文字）
                put( "2_2_3_81", R.drawable.theme09_keyboard_qwerty_salpha_q );
                put( "2_2_3_87", R.drawable.theme09_keyboard_qwerty_salpha_w );
                put( "2_2_3_69", R.drawable.theme09_keyboard_qwerty_salpha_e );
                put( "2_2_3_82", R.drawable.theme09_keyboard_qwerty_salpha_r );
                put( "2_2_3_84", R.drawable.theme09_keyboard_qwerty_salpha_t );
                put( "2_2_3_89", R.drawable.theme09_keyboard_qwerty_salpha_y );
                put( "2_2_3_85", R.drawable.theme09_keyboard_qwerty_salpha_u );
                put( "2_2_3_73", R.drawable.theme09_keyboard_qwerty_salpha_i );
                put( "2_2_3_79", R.drawable.theme09_keyboard_qwerty_salpha_o );
                put( "2_2_3_80", R.drawable.theme09_keyboard_qwerty_salpha_p );
                put( "2_2_3_65", R.drawable.theme09_keyboard_qwerty_salpha_a );
                put( "2_2_3_83", R.drawable.theme09_keyboard_qwerty_salpha_s );
                put( "2_2_3_68", R.drawable.theme09_keyboard_qwerty_salpha_d );
                put( "2_2_3_70", R.drawable.theme09_keyboard_qwerty_salpha_f );
                put( "2_2_3_71", R.drawable.theme09_keyboard_qwerty_salpha_g );
                put( "2_2_3_72", R.drawable.theme09_keyboard_qwerty_salpha_h );
                put( "2_2_3_74", R.drawable.theme09_keyboard_qwerty_salpha_j );
                put( "2_2_3_75", R.drawable.theme09_keyboard_qwerty_salpha_k );
                put( "2_2_3_76", R.drawable.theme09_keyboard_qwerty_salpha_l );
                // Code 45 maps to salpha_hyphen for values 1 to 4, with no lalpha_ version. Value
                // 5 maps it to num_hyphen further below.
                put( "2_2_1_45", R.drawable.theme09_keyboard_qwerty_salpha_hyphen );
                put( "2_2_2_45", R.drawable.theme09_keyboard_qwerty_salpha_hyphen );
                put( "2_2_3_45", R.drawable.theme09_keyboard_qwerty_salpha_hyphen );
                put( "2_2_4_45", R.drawable.theme09_keyboard_qwerty_salpha_hyphen );
                put( "2_2_3_90", R.drawable.theme09_keyboard_qwerty_salpha_z );
                put( "2_2_3_88", R.drawable.theme09_keyboard_qwerty_salpha_x );
                put( "2_2_3_67", R.drawable.theme09_keyboard_qwerty_salpha_c );
                put( "2_2_3_86", R.drawable.theme09_keyboard_qwerty_salpha_v );
                put( "2_2_3_66", R.drawable.theme09_keyboard_qwerty_salpha_b );
                put( "2_2_3_78", R.drawable.theme09_keyboard_qwerty_salpha_n );
                put( "2_2_3_77", R.drawable.theme09_keyboard_qwerty_salpha_m );
                // 英字（大文字）
                put( "2_2_1_81", R.drawable.theme09_keyboard_qwerty_lalpha_q );
                // Each upper-case letter needs three entries, for values 1, 2 and 4. For code 81,
                // values 1, 2 and 4 give lalpha_q, value 3 gives salpha_q, and value 5 is not
                // listed for it.
                put( "2_2_2_81", R.drawable.theme09_keyboard_qwerty_lalpha_q );
                put( "2_2_4_81", R.drawable.theme09_keyboard_qwerty_lalpha_q );
                put( "2_2_1_87", R.drawable.theme09_keyboard_qwerty_lalpha_w );
                put( "2_2_2_87", R.drawable.theme09_keyboard_qwerty_lalpha_w );
                put( "2_2_4_87", R.drawable.theme09_keyboard_qwerty_lalpha_w );
                put( "2_2_1_69", R.drawable.theme09_keyboard_qwerty_lalpha_e );
                put( "2_2_2_69", R.drawable.theme09_keyboard_qwerty_lalpha_e );
                put( "2_2_4_69", R.drawable.theme09_keyboard_qwerty_lalpha_e );
                put( "2_2_1_82", R.drawable.theme09_keyboard_qwerty_lalpha_r );
                put( "2_2_2_82", R.drawable.theme09_keyboard_qwerty_lalpha_r );
                put( "2_2_4_82", R.drawable.theme09_keyboard_qwerty_lalpha_r );
                put( "2_2_1_84", R.drawable.theme09_keyboard_qwerty_lalpha_t );
                put( "2_2_2_84", R.drawable.theme09_keyboard_qwerty_lalpha_t );
                put( "2_2_4_84", R.drawable.theme09_keyboard_qwerty_lalpha_t );
                put( "2_2_1_89", R.drawable.theme09_keyboard_qwerty_lalpha_y );
                put( "2_2_2_89", R.drawable.theme09_keyboard_qwerty_lalpha_y );
                put( "2_2_4_89", R.drawable.theme09_keyboard_qwerty_lalpha_y );
                put( "2_2_1_85", R.drawable.theme09_keyboard_qwerty_lalpha_u );
                put( "2_2_2_85", R.drawable.theme09_keyboard_qwerty_lalpha_u );
                put( "2_2_4_85", R.drawable.theme09_keyboard_qwerty_lalpha_u );
                put( "2_2_1_73", R.drawable.theme09_keyboard_qwerty_lalpha_i );
                put( "2_2_2_73", R.drawable.theme09_keyboard_qwerty_lalpha_i );
                put( "2_2_4_73", R.drawable.theme09_keyboard_qwerty_lalpha_i );
                put( "2_2_1_79", R.drawable.theme09_keyboard_qwerty_lalpha_o );
                put( "2_2_2_79", R.drawable.theme09_keyboard_qwerty_lalpha_o );
                put( "2_2_4_79", R.drawable.theme09_keyboard_qwerty_lalpha_o );
                put( "2_2_1_80", R.drawable.theme09_keyboard_qwerty_lalpha_p );
                put( "2_2_2_80", R.drawable.theme09_keyboard_qwerty_lalpha_p );
                put( "2_2_4_80", R.drawable.theme09_keyboard_qwerty_lalpha_p );
                put( "2_2_1_65", R.drawable.theme09_keyboard_qwerty_lalpha_a );
                put( "2_2_2_65", R.drawable.theme09_keyboard_qwerty_lalpha_a );
                put( "2_2_4_65", R.drawable.theme09_keyboard_qwerty_lalpha_a );
                put( "2_2_1_83", R.drawable.theme09_keyboard_qwerty_lalpha_s );
                put( "2_2_2_83", R.drawable.theme09_keyboard_qwerty_lalpha_s );
                put( "2_2_4_83", R.drawable.theme09_keyboard_qwerty_lalpha_s );
                put( "2_2_1_68", R.drawable.theme09_keyboard_qwerty_lalpha_d );
                put( "2_2_2_68", R.drawable.theme09_keyboard_qwerty_lalpha_d );
                put( "2_2_4_68", R.drawable.theme09_keyboard_qwerty_lalpha_d );
                put( "2_2_1_70", R.drawable.theme09_keyboard_qwerty_lalpha_f );
                put( "2_2_2_70", R.drawable.theme09_keyboard_qwerty_lalpha_f );
                put( "2_2_4_70", R.drawable.theme09_keyboard_qwerty_lalpha_f );
                put( "2_2_1_71", R.drawable.theme09_keyboard_qwerty_lalpha_g );
                put( "2_2_2_71", R.drawable.theme09_keyboard_qwerty_lalpha_g );
                put( "2_2_4_71", R.drawable.theme09_keyboard_qwerty_lalpha_g );
                put( "2_2_1_72", R.drawable.theme09_keyboard_qwerty_lalpha_h );
                put( "2_2_2_72", R.drawable.theme09_keyboard_qwerty_lalpha_h );
                put( "2_2_4_72", R.drawable.theme09_keyboard_qwerty_lalpha_h );
                put( "2_2_1_74", R.drawable.theme09_keyboard_qwerty_lalpha_j );
                put( "2_2_2_74", R.drawable.theme09_keyboard_qwerty_lalpha_j );
                put( "2_2_4_74", R.drawable.theme09_keyboard_qwerty_lalpha_j );
                put( "2_2_1_75", R.drawable.theme09_keyboard_qwerty_lalpha_k );
                put( "2_2_2_75", R.drawable.theme09_keyboard_qwerty_lalpha_k );
                put( "2_2_4_75", R.drawable.theme09_keyboard_qwerty_lalpha_k );
                put( "2_2_1_76", R.drawable.theme09_keyboard_qwerty_lalpha_l );
                put( "2_2_2_76", R.drawable.theme09_keyboard_qwerty_lalpha_l );
                put( "2_2_4_76", R.drawable.theme09_keyboard_qwerty_lalpha_l );
                put( "2_2_1_90", R.drawable.theme09_keyboard_qwerty_lalpha_z );
                put( "2_2_2_90", R.drawable.theme09_keyboard_qwerty_lalpha_z );
                put( "2_2_4_90", R.drawable.theme09_keyboard_qwerty_lalpha_z );
                put( "2_2_1_88", R.drawable.theme09_keyboard_qwerty_lalpha_x );
                put( "2_2_2_88", R.drawable.theme09_keyboard_qwerty_lalpha_x );
                put( "2_2_4_88", R.drawable.theme09_keyboard_qwerty_lalpha_x );
                put( "2_2_1_67", R.drawable.theme09_keyboard_qwerty_lalpha_c );
                put( "2_2_2_67", R.drawable.theme09_keyboard_qwerty_lalpha_c );
                put( "2_2_4_67", R.drawable.theme09_keyboard_qwerty_lalpha_c );
                put( "2_2_1_86", R.drawable.theme09_keyboard_qwerty_lalpha_v );
                put( "2_2_2_86", R.drawable.theme09_keyboard_qwerty_lalpha_v );
                put( "2_2_4_86", R.drawable.theme09_keyboard_qwerty_lalpha_v );
                put( "2_2_1_66", R.drawable.theme09_keyboard_qwerty_lalpha_b );
                put( "2_2_2_66", R.drawable.theme09_keyboard_qwerty_lalpha_b );
                put( "2_2_4_66", R.drawable.theme09_keyboard_qwerty_lalpha_b );
                put( "2_2_1_78", R.drawable.theme09_keyboard_qwerty_lalpha_n );
                put( "2_2_2_78", R.drawable.theme09_keyboard_qwerty_lalpha_n );
                put( "2_2_4_78", R.drawable.theme09_keyboard_qwerty_lalpha_n );
                put( "2_2_1_77", R.drawable.theme09_keyboard_qwerty_lalpha_m );
                put( "2_2_2_77", R.drawable.theme09_keyboard_qwerty_lalpha_m );
                put( "2_2_4_77", R.drawable.theme09_keyboard_qwerty_lalpha_m );
                // ,
                put( "2_2_1_44", R.drawable.theme09_keyboard_qwerty_hira_comma );
                // Code 44 maps to hira_comma for values 1 and 2 and to salpha_comma for values 3
                // and 4. Value 5 gives num_comma, so five keys cover one code with three images.
                put( "2_2_2_44", R.drawable.theme09_keyboard_qwerty_hira_comma );
                // .
                put( "2_2_1_46", R.drawable.theme09_keyboard_qwerty_hira_period );
                // Code 46 follows the same split as the comma: hira_period for values 1 and 2,
                // salpha_period for 3 and 4, and num_period for 5.
                put( "2_2_2_46", R.drawable.theme09_keyboard_qwerty_hira_period );
                // These salpha_ punctuation images are shared by the lower-case value 3 and the
                // upper-case value 4, in the same way as the hyphen.
                put( "2_2_3_44", R.drawable.theme09_keyboard_qwerty_salpha_comma );
                put( "2_2_4_44", R.drawable.theme09_keyboard_qwerty_salpha_comma );
                put( "2_2_3_46", R.drawable.theme09_keyboard_qwerty_salpha_period );
                put( "2_2_4_46", R.drawable.theme09_keyboard_qwerty_salpha_period );
                // 0123456789
                put( "2_2_5_49", R.drawable.theme09_keyboard_qwerty_num_1 );
                // Under 2_2_5, digit codes 49 to 57 map to num_1 to num_9, and 48 maps to num_0
                // last. This keeps the order of the image names, not the order of the codes.
                put( "2_2_5_50", R.drawable.theme09_keyboard_qwerty_num_2 );
                put( "2_2_5_51", R.drawable.theme09_keyboard_qwerty_num_3 );
                put( "2_2_5_52", R.drawable.theme09_keyboard_qwerty_num_4 );
                put( "2_2_5_53", R.drawable.theme09_keyboard_qwerty_num_5 );
                put( "2_2_5_54", R.drawable.theme09_keyboard_qwerty_num_6 );
                put( "2_2_5_55", R.drawable.theme09_keyboard_qwerty_num_7 );
                put( "2_2_5_56", R.drawable.theme09_keyboard_qwerty_num_8 );
                put( "2_2_5_57", R.drawable.theme09_keyboard_qwerty_num_9 );
                put( "2_2_5_48", R.drawable.theme09_keyboard_qwerty_num_0 );
                // @
                put( "2_2_5_64", R.drawable.theme09_keyboard_qwerty_num_at );
                // #
                put( "2_2_5_35", R.drawable.theme09_keyboard_qwerty_num_sharp );
                // $
                put( "2_2_5_36", R.drawable.theme09_keyboard_qwerty_num_dollar );
                // %
                put( "2_2_5_37", R.drawable.theme09_keyboard_qwerty_num_percent );
                // &
                put( "2_2_5_38", R.drawable.theme09_keyboard_qwerty_num_and );
                // *
                put( "2_2_5_42", R.drawable.theme09_keyboard_qwerty_num_asterisk );
                // +
                put( "2_2_5_43", R.drawable.theme09_keyboard_qwerty_num_plus );
                // （
                put( "2_2_5_40", R.drawable.theme09_keyboard_qwerty_num_parentheses_l );
                // ）
                put( "2_2_5_41", R.drawable.theme09_keyboard_qwerty_num_parentheses_r );
                // !
                put( "2_2_5_33", R.drawable.theme09_keyboard_qwerty_num_mark01 );
                // "
                put( "2_2_5_34", R.drawable.theme09_keyboard_qwerty_num_quotation );
                // '
                put( "2_2_5_39", R.drawable.theme09_keyboard_qwerty_num_apostrophe );
                // :
                put( "2_2_5_58", R.drawable.theme09_keyboard_qwerty_num_colon );
                // ;
                put( "2_2_5_59", R.drawable.theme09_keyboard_qwerty_num_scolon );
                // /
                put( "2_2_5_47", R.drawable.theme09_keyboard_qwerty_num_rslash );
                // ?
                put( "2_2_5_63", R.drawable.theme09_keyboard_qwerty_num_mark02 );
                // -
                put( "2_2_5_45", R.drawable.theme09_keyboard_qwerty_num_hyphen );
                // ,
                put( "2_2_5_44", R.drawable.theme09_keyboard_qwerty_num_comma );
                // .
                put( "2_2_5_46", R.drawable.theme09_keyboard_qwerty_num_period );

                // カーソル
                put( "2_3_1_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                // The 2_3 group lists third-field values 1, 2, 3 and 5 for each code. A lookup
                // with value 4 under 2_3 gets null from HashMap.get.
                put( "2_3_2_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_3_3_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_3_5_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                // ←
                put( "2_3_1_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_3_2_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_3_3_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_3_5_-10", R.drawable.theme09_keyboard_10key_icon_left );
                // MA
                put( "2_3_1_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_3_2_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_3_3_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_3_5_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                // Back in this group is keyed by -145, a third distinct code for the same back
                // icon.
                put( "2_3_1_-145", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_3_2_-145", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_3_3_-145", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_3_5_-145", R.drawable.theme09_keyboard_10key_icon_back );
                // →
                put( "2_3_1_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_3_2_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_3_3_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_3_5_-11", R.drawable.theme09_keyboard_10key_icon_right );
                // 空白
                put( "2_3_1_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_3_2_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_3_3_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_3_5_-130", R.drawable.theme09_keyboard_10key_icon_space );
                // EN
                put( "2_3_1_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_3_2_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_3_3_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_3_5_-4", R.drawable.theme09_keyboard_10key_icon_enter );

                // The change2 and kana entries again exist only for value 1, as in the 2_1 and 2_2
                // groups.
                put( "2_3_1_-233", R.drawable.theme09_keyboard_10key_icon_change2 );
                put( "2_3_1_-234", R.drawable.theme09_keyboard_10key_icon_kana );

                // MA
                put( "2_4_1_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                // The 2_4 group maps menu, cursor, arrows, space, back and enter for all five
                // third-field values, in a different order from 2_1. The order has no effect
                // because keys are looked up by string.
                put( "2_4_2_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_4_3_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_4_4_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                put( "2_4_5_-100", R.drawable.theme09_keyboard_10key_icon_menu );
                // カーソル
                put( "2_4_1_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_4_2_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_4_3_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_4_4_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                put( "2_4_5_-136", R.drawable.theme09_keyboard_10key_icon_cursor );
                // -247 appears only for values 1 and 2 and maps to palette_icon_smoji, the same
                // drawable stored under common key "123".
                put( "2_4_1_-247", R.drawable.theme09_palette_icon_smoji );
                put( "2_4_2_-247", R.drawable.theme09_palette_icon_smoji );
                // These two entries repeat the 2_2 pattern: code -1 maps to salpha_aa for values 3
                // and 4 only.
                put( "2_4_3_-1", R.drawable.theme09_keyboard_qwerty_salpha_aa );
                put( "2_4_4_-1", R.drawable.theme09_keyboard_qwerty_salpha_aa );
                // ←
                put( "2_4_1_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_4_2_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_4_3_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_4_4_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_4_5_-10", R.drawable.theme09_keyboard_10key_icon_left );
                // →
                put( "2_4_1_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_4_2_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_4_3_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_4_4_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_4_5_-11", R.drawable.theme09_keyboard_10key_icon_right );
                // 空白
                put( "2_4_1_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_4_2_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_4_3_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_4_4_-130", R.drawable.theme09_keyboard_10key_icon_space );
                put( "2_4_5_-130", R.drawable.theme09_keyboard_10key_icon_space );
                // Back uses -50 here, as in 2_1 and 2_6, not the -5 or -145 codes of the 2_2 and
                // 2_3 groups.
                put( "2_4_1_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_4_2_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_4_3_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_4_4_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_4_5_-50", R.drawable.theme09_keyboard_10key_icon_back );
                // EN
                put( "2_4_1_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_4_2_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_4_3_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_4_4_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_4_5_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                // Change2 and kana are listed only for value 1 in this group as well.
                put( "2_4_1_-233", R.drawable.theme09_keyboard_10key_icon_change2 );
                put( "2_4_1_-234", R.drawable.theme09_keyboard_10key_icon_kana );

                // 文字種切替（ひら／カタ／アルファ／数字）
                // ひらがな
                put( "2_5_1_-200", R.drawable.theme09_charsw_icon_hira_xml );
                // The charsw_icon_*_xml drawables here pair with the same trailing codes that the
                // 1_5 group maps to charsw_normalkey_xml. For example, "1_5_3_-204" gives the
                // normal key background, while "2_5_3_-204" gives the alpha icon.
                put( "2_5_2_-200", R.drawable.theme09_charsw_icon_hira_xml );
                put( "2_5_3_-200", R.drawable.theme09_charsw_icon_hira_xml );
                put( "2_5_4_-200", R.drawable.theme09_charsw_icon_hira_xml );
                put( "2_5_5_-200", R.drawable.theme09_charsw_icon_hira_xml );
                // カタカナ
                put( "2_5_1_-201", R.drawable.theme09_charsw_icon_kata_xml );
                put( "2_5_2_-201", R.drawable.theme09_charsw_icon_kata_xml );
                put( "2_5_3_-201", R.drawable.theme09_charsw_icon_kata_xml );
                put( "2_5_4_-201", R.drawable.theme09_charsw_icon_kata_xml );
                put( "2_5_5_-201", R.drawable.theme09_charsw_icon_kata_xml );
                // アルファ
                put( "2_5_1_-204", R.drawable.theme09_charsw_icon_alpha_xml );
                put( "2_5_2_-204", R.drawable.theme09_charsw_icon_alpha_xml );
                put( "2_5_3_-204", R.drawable.theme09_charsw_icon_alpha_xml );
                put( "2_5_4_-204", R.drawable.theme09_charsw_icon_alpha_xml );
                put( "2_5_5_-204", R.drawable.theme09_charsw_icon_alpha_xml );
                // 数字
                put( "2_5_1_-208", R.drawable.theme09_charsw_icon_num_xml );
                put( "2_5_2_-208", R.drawable.theme09_charsw_icon_num_xml );
                put( "2_5_3_-208", R.drawable.theme09_charsw_icon_num_xml );
                put( "2_5_4_-208", R.drawable.theme09_charsw_icon_num_xml );
                put( "2_5_5_-208", R.drawable.theme09_charsw_icon_num_xml );
                // パレット
                put( "2_5_1_-219", R.drawable.theme09_charsw_icon_palette_xml );
                put( "2_5_2_-219", R.drawable.theme09_charsw_icon_palette_xml );
                put( "2_5_3_-219", R.drawable.theme09_charsw_icon_palette_xml );
                put( "2_5_4_-219", R.drawable.theme09_charsw_icon_palette_xml );
                put( "2_5_5_-219", R.drawable.theme09_charsw_icon_palette_xml );
                // 閉じる
                put( "2_5_1_-242", R.drawable.theme09_cursor_icon_close );
                // -242 uses theme09_cursor_icon_close, the same drawable as common key "79". The
                // palette group's close code -230 uses a different drawable, palette_icon_close.
                put( "2_5_2_-242", R.drawable.theme09_cursor_icon_close );
                put( "2_5_3_-242", R.drawable.theme09_cursor_icon_close );
                put( "2_5_4_-242", R.drawable.theme09_cursor_icon_close );
                put( "2_5_5_-242", R.drawable.theme09_cursor_icon_close );
                // -330 maps to the same qwerty icon that 2_1 maps for -134, for all five
                // third-field values.
                put( "2_5_1_-330", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_5_2_-330", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_5_3_-330", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_5_4_-330", R.drawable.theme09_keyboard_10key_icon_qwerty );
                put( "2_5_5_-330", R.drawable.theme09_keyboard_10key_icon_qwerty );
                // -340 maps to theme00_blank here as in the 1_5 group, so both groups show the
                // same blank image for this code.
                put( "2_5_1_-340", R.drawable.theme00_blank );
                put( "2_5_2_-340", R.drawable.theme00_blank );
                put( "2_5_3_-340", R.drawable.theme00_blank );
                put( "2_5_4_-340", R.drawable.theme00_blank );
                put( "2_5_5_-340", R.drawable.theme00_blank );

                // パレット
                put( "2_6_1_-230", R.drawable.theme09_palette_icon_close );
                // The 2_6 group starts with -230, the palette close code. All its entries repeat
                // across third-field values 1 to 5.
                put( "2_6_2_-230", R.drawable.theme09_palette_icon_close );
                put( "2_6_3_-230", R.drawable.theme09_palette_icon_close );
                put( "2_6_4_-230", R.drawable.theme09_palette_icon_close );
                put( "2_6_5_-230", R.drawable.theme09_palette_icon_close );
                // ←
                put( "2_6_1_-10", R.drawable.theme09_keyboard_10key_icon_left );
                // Arrow images here are the same 10key icon drawables used in every other 2_x
                // group. Replacing that drawable changes all of these groups at once.
                put( "2_6_2_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_6_3_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_6_4_-10", R.drawable.theme09_keyboard_10key_icon_left );
                put( "2_6_5_-10", R.drawable.theme09_keyboard_10key_icon_left );

                // →
                put( "2_6_1_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_6_2_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_6_3_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_6_4_-11", R.drawable.theme09_keyboard_10key_icon_right );
                put( "2_6_5_-11", R.drawable.theme09_keyboard_10key_icon_right );

                // Back is keyed by -50 in 2_6, as in 2_1 and 2_4.
                put( "2_6_1_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_6_2_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_6_3_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_6_4_-50", R.drawable.theme09_keyboard_10key_icon_back );
                put( "2_6_5_-50", R.drawable.theme09_keyboard_10key_icon_back );

                // EN
                put( "2_6_1_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                // These enter entries close the key map. Any key string not put above makes
                // HashMap.get return null for this theme.
                put( "2_6_2_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_6_3_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_6_4_-4", R.drawable.theme09_keyboard_10key_icon_enter );
                put( "2_6_5_-4", R.drawable.theme09_keyboard_10key_icon_enter );
            }
        };

        // 共通画像情報
        mCommonImage = new HashMap<String, Integer>( ) {
            {
             // The common map uses decimal-string keys "1" through "126" with no gaps. HashMap
             // compares keys with equals, so get(Integer.valueOf(1)) would not find "1"; the key
             // must be the String. Keys "1" and "13" share keyboard_normalkey_xml, the same
             // drawable later stored in mDefaltNomalKeyImageID.
             put( "1", R.drawable.theme09_keyboard_normalkey_xml );
             // Key "2" maps to the only cursor_dkey drawable in either map.
             put( "2", R.drawable.theme09_cursor_dkey );
             put( "3", R.drawable.theme09_palette_funckey_cat_xml );
             put( "4", R.drawable.theme09_palette_funckey_type_xml );
             // From "5" to "12", odd keys map to charsw_normalkey_xml and even keys to
             // keyboard_funckey_xml. The even keys match mDefaltFuncKeyImageID, which is set after
             // this map.
             put( "5", R.drawable.theme09_charsw_normalkey_xml );
             put( "6", R.drawable.theme09_keyboard_funckey_xml );
             put( "7", R.drawable.theme09_charsw_normalkey_xml );
             put( "8", R.drawable.theme09_keyboard_funckey_xml );
             put( "9", R.drawable.theme09_charsw_normalkey_xml );
             put( "10", R.drawable.theme09_keyboard_funckey_xml );
             put( "11", R.drawable.theme09_charsw_normalkey_xml );
             put( "12", R.drawable.theme09_keyboard_funckey_xml );
             put( "13", R.drawable.theme09_keyboard_normalkey_xml );
             // 背景
             put( "14", R.drawable.theme09_keyboard_bg );
             // Keys "14" to "17" all map to the same keyboard_bg drawable.
             put( "15", R.drawable.theme09_keyboard_bg );
             put( "16", R.drawable.theme09_keyboard_bg );
             put( "17", R.drawable.theme09_keyboard_bg );
             // Keys "18" to "26" hold backgrounds and key images for other panels. "20" and "24"
             // both map to palette_bg_cand, and "21" and "25" are two different candidate key
             // images.
             put( "18", R.drawable.theme09_charsw_bg );
             put( "19", R.drawable.theme09_palette_bg_palette );
             put( "20", R.drawable.theme09_palette_bg_cand );
             put( "21", R.drawable.theme09_candidate_normalkey_xml );
             put( "22", R.drawable.theme09_palette_bg_cat );
             put( "23", R.drawable.theme09_palette_bg_type );
             put( "24", R.drawable.theme09_palette_bg_cand );
             put( "25", R.drawable.theme09_palette_normalkey_cand_xml );
             put( "26", R.drawable.theme09_cursor_bg );
             // 手書き認識
             put( "27", R.drawable.theme09_keyboard_tegaki );
             // "27" and "28" are the only tegaki drawables; the second is the _long variant.
             put( "28", R.drawable.theme09_keyboard_tegaki_long );
             // ポップアップ
             put( "29", R.drawable.theme00_popup_green_flickpopup );
             // Keys "29" to "35" take theme00_ green popup and mashup drawables rather than
             // theme09_ ones, as does "126" at the end of this map.
             put( "30", R.drawable.theme00_popup_green_flickpopup_up );
             put( "31", R.drawable.theme00_popup_green_flickpopup_dwn );
             put( "32", R.drawable.theme00_popup_green_flickpopup_r );
             put( "33", R.drawable.theme00_popup_green_flickpopup_l );
             put( "34", R.drawable.theme00_popup_green_normal );
             put( "35", R.drawable.theme00_mashup_bg_green );
             // パレットアイコン
             put( "36", R.drawable.theme09_palette_icon_history_xml );
             // Keys "36" to "42" map to separate palette icon drawables. Several later keys reuse
             // drawables from this range and the next.
             put( "37", R.drawable.theme09_palette_icon_emoji_t_xml );
             put( "38", R.drawable.theme09_palette_icon_kaomoji_t_xml );
             put( "39", R.drawable.theme09_palette_icon_sign_t_xml );
             put( "40", R.drawable.theme09_palette_icon_ddemoji_t_xml );
             put( "41", R.drawable.theme09_palette_icon_d_xml );
             put( "42", R.drawable.theme09_palette_icon_common_xml );
             put( "43", R.drawable.theme09_palette_icon_face_xml );
             put( "44", R.drawable.theme09_palette_icon_emotion_xml );
             put( "45", R.drawable.theme09_palette_icon_animal_xml );
             put( "46", R.drawable.theme09_palette_icon_food_xml );
             put( "47", R.drawable.theme09_palette_icon_weather_xml );
             put( "48", R.drawable.theme09_palette_icon_hobby_xml );
             put( "49", R.drawable.theme09_palette_icon_ride_xml );
             put( "50", R.drawable.theme09_palette_icon_tool_xml );
             put( "51", R.drawable.theme09_palette_icon_sign_e_xml );
             // Keys "52" to "60" repeat the drawables of "43" to "51" in the same order. For
             // example, "43" and "52" both give face_xml, and "51" and "60" both give sign_e_xml.
             put( "52", R.drawable.theme09_palette_icon_face_xml );
             put( "53", R.drawable.theme09_palette_icon_emotion_xml );
             put( "54", R.drawable.theme09_palette_icon_animal_xml );
             put( "55", R.drawable.theme09_palette_icon_food_xml );
             put( "56", R.drawable.theme09_palette_icon_weather_xml );
             put( "57", R.drawable.theme09_palette_icon_hobby_xml );
             put( "58", R.drawable.theme09_palette_icon_ride_xml );
             put( "59", R.drawable.theme09_palette_icon_tool_xml );
             put( "60", R.drawable.theme09_palette_icon_sign_e_xml );
             // Keys "61" to "74" are mostly distinct, except that "62" and "73" both map to
             // emoji_h_xml.
             put( "61", R.drawable.theme09_palette_icon_all_xml );
             put( "62", R.drawable.theme09_palette_icon_emoji_h_xml );
             put( "63", R.drawable.theme09_palette_icon_kaomoji_h_xml );
             put( "64", R.drawable.theme09_palette_icon_sign_h_xml );
             put( "65", R.drawable.theme09_palette_icon_d_h_xml );
             put( "66", R.drawable.theme09_palette_icon_happy_xml );
             put( "67", R.drawable.theme09_palette_icon_sad_h_xml );
             put( "68", R.drawable.theme09_palette_icon_surprise_xml );
             put( "69", R.drawable.theme09_palette_icon_greeting_xml );
             put( "70", R.drawable.theme09_palette_icon_another_xml );
             put( "71", R.drawable.theme09_palette_icon_half_xml );
             put( "72", R.drawable.theme09_palette_icon_full_xml );
             put( "73", R.drawable.theme09_palette_icon_emoji_h_xml );
             put( "74", R.drawable.theme09_palette_icon_stamp_xml );
             // カーソル
             put( "75", R.drawable.theme09_cursor_icon_up );
             // Keys "75" to "87" are cursor-panel images. "77", "78", "80" and "81" reuse the
             // 10key right, left, back and space drawables that mKeyImage also uses.
             put( "76", R.drawable.theme09_cursor_icon_down );
             put( "77", R.drawable.theme09_keyboard_10key_icon_right );
             put( "78", R.drawable.theme09_keyboard_10key_icon_left );
             // "79" shares cursor_icon_close with mKeyImage's 2_5_x_-242 entries.
             put( "79", R.drawable.theme09_cursor_icon_close );
             put( "80", R.drawable.theme09_keyboard_10key_icon_back );
             put( "81", R.drawable.theme09_keyboard_10key_icon_space );
             put( "82", R.drawable.theme09_cursor_icon_field );
             put( "83", R.drawable.theme09_cursor_icon_deselection );
             put( "84", R.drawable.theme09_cursor_icon_allselect );
             put( "85", R.drawable.theme09_cursor_icon_copy );
             put( "86", R.drawable.theme09_cursor_icon_cut );
             put( "87", R.drawable.theme09_cursor_icon_paste );
             // 10キーエンター
             put( "88", R.drawable.theme09_keyboard_10key_icon_enter );
             // From "89" a run of seven images (change, next, action, search, send, cursor_r,
             // cursor_l) repeats at "99", "107" and "115". In the first run, change2_1touch sits
             // at "94" between send and cursor_r, and "97", "98", "106" and "114" each hold a
             // single other icon.
             put( "89", R.drawable.theme09_keyboard_10key_icon_change );
             put( "90", R.drawable.theme09_keyboard_10key_icon_next );
             put( "91", R.drawable.theme09_keyboard_10key_icon_action );
             put( "92", R.drawable.theme09_keyboard_10key_icon_search );
             put( "93", R.drawable.theme09_keyboard_10key_icon_send );
             put( "94", R.drawable.theme09_keyboard_10key_icon_change2_1touch );
             put( "95", R.drawable.theme09_keyboard_10key_icon_cursor_r );
             put( "96", R.drawable.theme09_keyboard_10key_icon_cursor_l );
             put( "97", R.drawable.theme09_keyboard_10key_icon_emjlight );
             put( "98", R.drawable.theme09_keyboard_10key_icon_qwerty_voice );
             // "99" to "105" repeat the seven-image run, so "99" and "89" both give icon_change,
             // and "105" and "96" both give cursor_l.
             put( "99", R.drawable.theme09_keyboard_10key_icon_change );
             put( "100", R.drawable.theme09_keyboard_10key_icon_next );
             put( "101", R.drawable.theme09_keyboard_10key_icon_action );
             put( "102", R.drawable.theme09_keyboard_10key_icon_search );
             put( "103", R.drawable.theme09_keyboard_10key_icon_send );
             put( "104", R.drawable.theme09_keyboard_10key_icon_cursor_r );
             put( "105", R.drawable.theme09_keyboard_10key_icon_cursor_l );
             put( "106", R.drawable.theme09_keyboard_10key_icon_10key_voice );
             // "107" to "113" are the third copy of the run. It follows the 10key_voice icon at
             // "106".
             put( "107", R.drawable.theme09_keyboard_10key_icon_change );
             put( "108", R.drawable.theme09_keyboard_10key_icon_next );
             put( "109", R.drawable.theme09_keyboard_10key_icon_action );
             put( "110", R.drawable.theme09_keyboard_10key_icon_search );
             put( "111", R.drawable.theme09_keyboard_10key_icon_send );
             put( "112", R.drawable.theme09_keyboard_10key_icon_cursor_r );
             put( "113", R.drawable.theme09_keyboard_10key_icon_cursor_l );
             put( "114", R.drawable.theme09_keyboard_10key_icon_tegakikouho );
             // "115" to "121" are the last copy of the run. It follows the tegakikouho icon at
             // "114".
             put( "115", R.drawable.theme09_keyboard_10key_icon_change );
             put( "116", R.drawable.theme09_keyboard_10key_icon_next );
             put( "117", R.drawable.theme09_keyboard_10key_icon_action );
             put( "118", R.drawable.theme09_keyboard_10key_icon_search );
             put( "119", R.drawable.theme09_keyboard_10key_icon_send );
             put( "120", R.drawable.theme09_keyboard_10key_icon_cursor_r );
             put( "121", R.drawable.theme09_keyboard_10key_icon_cursor_l );
             // LargeEmoji
             put( "122", R.drawable.theme09_palette_icon_lmoji );
             // "123" holds palette_icon_smoji, the same drawable as the 2_4_x_-247 key entries.
             put( "123", R.drawable.theme09_palette_icon_smoji );

	         // 拡張ボタン
	         put( "124", R.drawable.theme09_candidate_icon_expansion );
	         // 縮小ボタン
	         put( "125", R.drawable.theme09_candidate_icon_reduce );
             // "126" is the last key, so the sequence stays contiguous from "1". A put with an
             // existing key would silently replace that key's drawable, since HashMap.put
             // overwrites.
             put( "126", R.drawable.theme00_mashup_icon_green );
            }
        };
        // テンキーの通常のキー(CenterImage)デフォルトのImageID
        mDefaltNomalKeyImageID = R.drawable.theme09_keyboard_normalkey_xml;
        // テンキーの機能のキー(CenterImage）デフォルトのImageID
        mDefaltFuncKeyImageID = R.drawable.theme09_keyboard_funckey_xml;
        // 文字色指定
        mTextColor = -16771840;
        // サムネイル画像ID
        mThumbnail = R.drawable.theme09_thumbnail;
    }
}
