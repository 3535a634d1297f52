/*
 * Sets up one keyboard theme by writing every value into inherited fields during construction. It
 * assigns a display name and a package string, then two lookup tables: one from composite string
 * keys to drawable resource IDs for individual keys, and one from numbered string keys to drawable
 * IDs for shared images. It then assigns two default key drawables, a text color and a thumbnail.
 * There are no other methods, so all state exists once the constructor returns and stays as built.
 * Both tables match keys as exact strings, and HashMap.get returns null for a key that was never
 * put.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * ThemeImage06 declares no fields or methods of its own. Everything it contributes is the data its
 * constructor writes into the inherited m-prefixed fields. Both maps are created new here, so any
 * key not put below simply does not exist for this theme. An entry written for another theme adds
 * nothing here until the same key is put in this file too.
 */
public class ThemeImage06 extends AbstractThemeImage {

    /**
     * コンストラクタ.
     * 
     * @param service 呼び出し元のサービス
     */
    public ThemeImage06(FSIME service) {
        // Java requires super(service) to run first, so each assignment below happens after the
        // superclass constructor has returned. Anything that constructor stored in these fields is
        // overwritten. While it runs, the fields do not yet hold this theme's name, maps or
        // colors.
        super(service);
        // テーマ名称
        mThemeName = "デコかわ";
        // テーマ使用時のパッケージ名称
        mPackageName = "6";

        // キー毎の画像
        mKeyImage = new HashMap<String, Integer>() {
            {
                // Each mKeyImage key is four decimal fields joined by underscores, and only the
                // last field is ever negative. Matching is on the exact string, so "1_1_1_-102" is
                // found while "01_1_1_-102" or "1_1_1_- 102" is not. Each value is an R.drawable
                // int constant autoboxed to Integer. The map is an anonymous HashMap subclass
                // whose instance initializer runs all of these puts once, when the enclosing new
                // expression is evaluated. Like any anonymous class created inside a constructor,
                // it holds a reference to the ThemeImage06 being built.
                put("1_1_1_-102", R.drawable.theme06_keyboard_funckey);
                // These five entries differ only in the third field, 1 to 5, and all carry the
                // same drawable. For this fourth field the image therefore does not depend on the
                // third field. The fan-out must still be written out, because an absent
                // third-field value is an absent key, not a wildcard.
                put("1_1_2_-102", R.drawable.theme06_keyboard_funckey);
                put("1_1_3_-102", R.drawable.theme06_keyboard_funckey);
                put("1_1_4_-102", R.drawable.theme06_keyboard_funckey);
                put("1_1_5_-102", R.drawable.theme06_keyboard_funckey);
                // Fourth field -102 recurs under second fields 1, 2, 3 and 4 of first field 1.
                // Each time it covers third fields 1 to 5 and uses theme06_keyboard_funckey, so
                // replacing that image consistently means editing all twenty entries.
                put("1_2_1_-102", R.drawable.theme06_keyboard_funckey);
                put("1_2_2_-102", R.drawable.theme06_keyboard_funckey);
                put("1_2_3_-102", R.drawable.theme06_keyboard_funckey);
                put("1_2_4_-102", R.drawable.theme06_keyboard_funckey);
                put("1_2_5_-102", R.drawable.theme06_keyboard_funckey);
                // Fourth field -255 appears only under 1_3 in this table, where it shares the
                // function-key drawable with -102. A lookup such as "1_1_1_-255" or "1_4_1_-255"
                // therefore returns null.
                put("1_3_1_-255", R.drawable.theme06_keyboard_funckey);
                put("1_3_2_-255", R.drawable.theme06_keyboard_funckey);
                put("1_3_3_-255", R.drawable.theme06_keyboard_funckey);
                put("1_3_4_-255", R.drawable.theme06_keyboard_funckey);
                put("1_3_5_-255", R.drawable.theme06_keyboard_funckey);
                put("1_3_1_-102", R.drawable.theme06_keyboard_funckey);
                put("1_3_2_-102", R.drawable.theme06_keyboard_funckey);
                put("1_3_3_-102", R.drawable.theme06_keyboard_funckey);
                put("1_3_4_-102", R.drawable.theme06_keyboard_funckey);
                put("1_3_5_-102", R.drawable.theme06_keyboard_funckey);
                // From here up to the -102 entries, second field 4 holds fifty-five distinct
                // fourth-field values, each repeated for third fields 1 to 5. Each maps to either
                // the even or the odd 50-key drawable. The choice does not follow numeric parity.
                // In the written listing the values come in five runs of eleven, and each run
                // alternates even, odd, even and so on, starting and ending on even. Because
                // HashMap ignores insertion order, that alternation exists only in this source
                // listing, and moving a put changes nothing at runtime.
                put("1_4_1_12300", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12300", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12300", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12300", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12300", R.drawable.theme06_keyboard_50key_even_xml);
                // Worked lookup: "1_4_3_12431" finds theme06_keyboard_50key_odd_xml and
                // "1_4_3_12300" finds theme06_keyboard_50key_even_xml. "1_4_6_12300" finds
                // nothing, since the third field never goes past 5 in this block.
                put("1_4_1_12431", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12431", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12431", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12431", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12431", R.drawable.theme06_keyboard_50key_odd_xml);
                // 12425 is an odd number, yet all five of its entries map to the even drawable
                // because it holds the third position of the first run. This is the clearest sign
                // that numeric parity is not the rule.
                put("1_4_1_12425", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12425", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12425", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12425", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12425", R.drawable.theme06_keyboard_50key_even_xml);
                // 12420 is numerically even, but as the fourth value of the first run it takes the
                // odd drawable, the opposite of what parity would give.
                put("1_4_1_12420", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12420", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12420", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12420", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12420", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12414", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12414", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12414", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12414", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12414", R.drawable.theme06_keyboard_50key_even_xml);
                // 12399 is numerically odd and takes the odd drawable. Here parity and position
                // agree, unlike 12425 and 12420 above, so a single entry cannot show which rule is
                // in force.
                put("1_4_1_12399", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12399", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12399", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12399", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12399", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12394", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12394", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12394", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12394", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12394", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12383", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12383", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12383", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12383", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12383", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12373", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12373", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12373", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12373", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12373", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12363", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12363", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12363", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12363", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12363", R.drawable.theme06_keyboard_50key_odd_xml);
                // 12354 closes the first run of eleven on the even drawable. The next run opens on
                // even as well, so at each run boundary two consecutive groups of five entries
                // share the even image.
                put("1_4_1_12354", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12354", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12354", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12354", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12354", R.drawable.theme06_keyboard_50key_even_xml);
                // The second run starts here with 12301 on the even drawable and alternates
                // through 12356. 12301 is numerically odd, which is another case where the
                // drawable name and the number's parity differ.
                put("1_4_1_12301", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12301", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12301", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12301", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12301", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12434", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12434", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12434", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12434", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12434", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12426", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12426", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12426", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12426", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12426", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12422", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12422", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12422", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12422", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12422", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12415", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12415", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12415", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12415", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12415", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12402", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12402", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12402", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12402", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12402", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12395", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12395", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12395", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12395", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12395", R.drawable.theme06_keyboard_50key_even_xml);
                // 12385 is the eighth value of the second run, so it takes the odd drawable
                // regardless of its number.
                put("1_4_1_12385", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12385", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12385", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12385", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12385", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12375", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12375", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12375", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12375", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12375", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12365", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12365", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12365", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12365", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12365", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12356", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12356", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12356", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12356", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12356", R.drawable.theme06_keyboard_50key_even_xml);
                // The third run opens with 12540, even by position. It lies numerically apart from
                // its neighbours, yet position alone decides its drawable. The run continues
                // through 12358.
                put("1_4_1_12540", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12540", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12540", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12540", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12540", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12435", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12435", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12435", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12435", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12435", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12427", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12427", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12427", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12427", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12427", R.drawable.theme06_keyboard_50key_even_xml);
                // 12424 is numerically even but fourth in the third run, so all five entries map
                // to the odd drawable.
                put("1_4_1_12424", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12424", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12424", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12424", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12424", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12416", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12416", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12416", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12416", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12416", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12405", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12405", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12405", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12405", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12405", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12396", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12396", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12396", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12396", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12396", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12388", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12388", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12388", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12388", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12388", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12377", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12377", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12377", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12377", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12377", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12367", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12367", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12367", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12367", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12367", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12358", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12358", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12358", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12358", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12358", R.drawable.theme06_keyboard_50key_even_xml);
                // The fourth run opens here with 12290 on the even drawable and ends at 12360.
                put("1_4_1_12290", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12290", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12290", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12290", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12290", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12443", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12443", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12443", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12443", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12443", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12428", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12428", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12428", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12428", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12428", R.drawable.theme06_keyboard_50key_even_xml);
                // 65311 lies far outside the 12289 to 12540 span of the other values in this
                // block, but it is simply the fourth position of its run and takes the odd
                // drawable. Numeric range plays no part in the choice.
                put("1_4_1_65311", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_65311", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_65311", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_65311", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_65311", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12417", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12417", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12417", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12417", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12417", R.drawable.theme06_keyboard_50key_even_xml);
                // 12408 is numerically even and sixth in the fourth run, so it takes the odd
                // drawable.
                put("1_4_1_12408", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12408", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12408", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12408", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12408", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12397", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12397", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12397", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12397", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12397", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12390", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12390", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12390", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12390", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12390", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12379", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12379", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12379", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12379", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12379", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12369", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12369", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12369", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12369", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12369", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12360", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12360", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12360", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12360", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12360", R.drawable.theme06_keyboard_50key_even_xml);
                // The fifth and last run opens with 12289 on the even drawable and ends with
                // 12362. 12444, next, is numerically even but second in the run, so it maps to
                // odd.
                put("1_4_1_12289", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12289", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12289", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12289", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12289", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12444", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12444", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12444", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12444", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12444", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12429", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12429", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12429", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12429", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12429", R.drawable.theme06_keyboard_50key_even_xml);
                // 65281 holds the same fourth position in the fifth run that 65311 held in the
                // fourth, and so takes the odd drawable as well.
                put("1_4_1_65281", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_65281", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_65281", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_65281", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_65281", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12418", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12418", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12418", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12418", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12418", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12411", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12411", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12411", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12411", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12411", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12398", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12398", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12398", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12398", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12398", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12392", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12392", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12392", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12392", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12392", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12381", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12381", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12381", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12381", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12381", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_1_12371", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_2_12371", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_3_12371", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_4_12371", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_5_12371", R.drawable.theme06_keyboard_50key_odd_xml);
                put("1_4_1_12362", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_2_12362", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_3_12362", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_4_12362", R.drawable.theme06_keyboard_50key_even_xml);
                put("1_4_5_12362", R.drawable.theme06_keyboard_50key_even_xml);
                // -102 under 1_4 uses the same function-key image as under 1_1, 1_2 and 1_3. Its
                // place after the fifty-five 50-key values has no effect, since HashMap does not
                // keep insertion order.
                put("1_4_1_-102", R.drawable.theme06_keyboard_funckey);
                put("1_4_2_-102", R.drawable.theme06_keyboard_funckey);
                put("1_4_3_-102", R.drawable.theme06_keyboard_funckey);
                put("1_4_4_-102", R.drawable.theme06_keyboard_funckey);
                put("1_4_5_-102", R.drawable.theme06_keyboard_funckey);
                // Under 1_5, the values -200, -201, -204, -208 and -219 all map to
                // theme06_charsw_normalkey_xml for third fields 1 to 5. The same values under 2_5
                // map to five separate charsw icon drawables, so the two sets must be edited
                // independently.
                put("1_5_1_-200", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_2_-200", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_3_-200", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_4_-200", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_5_-200", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_1_-201", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_2_-201", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_3_-201", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_4_-201", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_5_-201", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_1_-204", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_2_-204", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_3_-204", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_4_-204", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_5_-204", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_1_-208", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_2_-208", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_3_-208", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_4_-208", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_5_-208", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_1_-219", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_2_-219", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_3_-219", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_4_-219", R.drawable.theme06_charsw_normalkey_xml);
                put("1_5_5_-219", R.drawable.theme06_charsw_normalkey_xml);
                // -340 maps to theme00_blank, one of only two theme00-prefixed groups in this
                // table; the other is the same key under 2_5. Every other value here carries the
                // theme06 prefix.
                put("1_5_1_-340", R.drawable.theme00_blank);
                put("1_5_2_-340", R.drawable.theme00_blank);
                put("1_5_3_-340", R.drawable.theme00_blank);
                put("1_5_4_-340", R.drawable.theme00_blank);
                put("1_5_5_-340", R.drawable.theme00_blank);
                // First field 2 starts here. In 2_1 the negative values -136, -10, -134, -100,
                // -50, -11, -130 and -4 each get one icon across third fields 1 to 5, whereas the
                // positive values from 206 upward change drawable with the third field.
                put("2_1_1_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_1_2_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_1_3_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_1_4_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_1_5_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                // -10 and -11 map to the left and right icons under 2_1, 2_2, 2_4 and 2_6 for all
                // five third fields. Under 2_3 they skip third field 4.
                put("2_1_1_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_1_2_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_1_3_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_1_4_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_1_5_-10", R.drawable.theme06_keyboard_10key_icon_left);
                // -134 appears only under 2_1 and maps to the qwerty icon. The same drawable is
                // reused under 2_5 for -330. 2_2 instead has -133 with the 10key icon.
                put("2_1_1_-134", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_1_2_-134", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_1_3_-134", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_1_4_-134", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_1_5_-134", R.drawable.theme06_keyboard_10key_icon_qwerty);
                // -100 maps to the menu icon under 2_1, 2_2, 2_3 and 2_4. There is no -100 entry
                // under 2_6, so "2_6_1_-100" returns null.
                put("2_1_1_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_1_2_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_1_3_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_1_4_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_1_5_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                // Under 2_1 the back icon is keyed by -50. 2_2 keys the same drawable by -5 and
                // 2_3 by -145, while 2_4 and 2_6 use -50. The fourth field alone therefore does
                // not identify an image, and each second field has to be checked on its own.
                put("2_1_1_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_1_2_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_1_3_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_1_4_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_1_5_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_1_1_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_1_2_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_1_3_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_1_4_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_1_5_-11", R.drawable.theme06_keyboard_10key_icon_right);
                // -130 maps to the space icon under 2_1, 2_2, 2_3 and 2_4, but not under 2_6.
                put("2_1_1_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_1_2_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_1_3_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_1_4_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_1_5_-130", R.drawable.theme06_keyboard_10key_icon_space);
                // -4 maps to the enter icon under every second field from 1 to 6 that exists for
                // first field 2 except 2_5. Under 2_3 it again skips third field 4.
                put("2_1_1_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_1_2_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_1_3_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_1_4_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_1_5_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                // -233 and -234 exist only with third field 1, here and in 2_2, 2_3 and 2_4.
                // "2_1_2_-233" is absent, and get returns null for it.
                put("2_1_1_-233", R.drawable.theme06_keyboard_10key_icon_change2);
                put("2_1_1_-234", R.drawable.theme06_keyboard_10key_icon_kana);
                // With third field 1, values 206 through 215 select the hira drawables in the
                // order a, ka, sa, ta, na, ha, ma, ya, ra, wa. Third field 2 selects kata
                // drawables for the same values. For example, "2_1_1_209" gives hira_ta and
                // "2_1_2_209" gives kata_ta.
                put("2_1_1_206", R.drawable.theme06_keyboard_10key_hira_a);
                put("2_1_1_207", R.drawable.theme06_keyboard_10key_hira_ka);
                put("2_1_1_208", R.drawable.theme06_keyboard_10key_hira_sa);
                put("2_1_1_209", R.drawable.theme06_keyboard_10key_hira_ta);
                put("2_1_1_210", R.drawable.theme06_keyboard_10key_hira_na);
                put("2_1_1_211", R.drawable.theme06_keyboard_10key_hira_ha);
                put("2_1_1_212", R.drawable.theme06_keyboard_10key_hira_ma);
                put("2_1_1_213", R.drawable.theme06_keyboard_10key_hira_ya);
                put("2_1_1_214", R.drawable.theme06_keyboard_10key_hira_ra);
                put("2_1_1_215", R.drawable.theme06_keyboard_10key_hira_wa);
                // 216 and 217 use the hira drawables under both third field 1 and third field 2.
                // There is no kata_s or kata_ten entry, so unlike 206 to 215 these two values look
                // the same in both modes.
                put("2_1_1_216", R.drawable.theme06_keyboard_10key_hira_s);
                put("2_1_2_216", R.drawable.theme06_keyboard_10key_hira_s);
                put("2_1_1_217", R.drawable.theme06_keyboard_10key_hira_ten);
                put("2_1_2_217", R.drawable.theme06_keyboard_10key_hira_ten);
                // In the 2_1 block, these ten puts are the only place where third field 2 differs
                // from third field 1. Every other 2_1 value with third field 2 maps to the same
                // drawable as with third field 1, or has no third-field-2 entry at all.
                put("2_1_2_206", R.drawable.theme06_keyboard_10key_kata_a);
                put("2_1_2_207", R.drawable.theme06_keyboard_10key_kata_ka);
                put("2_1_2_208", R.drawable.theme06_keyboard_10key_kata_sa);
                put("2_1_2_209", R.drawable.theme06_keyboard_10key_kata_ta);
                put("2_1_2_210", R.drawable.theme06_keyboard_10key_kata_na);
                put("2_1_2_211", R.drawable.theme06_keyboard_10key_kata_ha);
                put("2_1_2_212", R.drawable.theme06_keyboard_10key_kata_ma);
                put("2_1_2_213", R.drawable.theme06_keyboard_10key_kata_ya);
                put("2_1_2_214", R.drawable.theme06_keyboard_10key_kata_ra);
                put("2_1_2_215", R.drawable.theme06_keyboard_10key_kata_wa);
                // 206 shares salpha_sign01 between third fields 3 and 4. By contrast, 207 to 214
                // split into salpha drawables for third field 3 and lalpha drawables for third
                // field 4.
                put("2_1_3_206", R.drawable.theme06_keyboard_10key_salpha_sign01);
                put("2_1_4_206", R.drawable.theme06_keyboard_10key_salpha_sign01);
                // Worked split: "2_1_3_212" gives salpha_pqrs and "2_1_4_212" gives lalpha_pqrs.
                // The third field is the only thing that chooses between them.
                put("2_1_3_207", R.drawable.theme06_keyboard_10key_salpha_abc);
                put("2_1_3_208", R.drawable.theme06_keyboard_10key_salpha_def);
                put("2_1_3_209", R.drawable.theme06_keyboard_10key_salpha_ghi);
                put("2_1_3_210", R.drawable.theme06_keyboard_10key_salpha_jkl);
                put("2_1_3_211", R.drawable.theme06_keyboard_10key_salpha_mno);
                put("2_1_3_212", R.drawable.theme06_keyboard_10key_salpha_pqrs);
                put("2_1_3_213", R.drawable.theme06_keyboard_10key_salpha_tuv);
                put("2_1_3_214", R.drawable.theme06_keyboard_10key_salpha_wxyz);
                // Third field 4 has lalpha versions only for 207 to 214. Lookups for 206, 215, 216
                // and 217 with third field 4 land on the salpha drawables put just above and
                // below.
                put("2_1_4_207", R.drawable.theme06_keyboard_10key_lalpha_abc);
                put("2_1_4_208", R.drawable.theme06_keyboard_10key_lalpha_def);
                put("2_1_4_209", R.drawable.theme06_keyboard_10key_lalpha_ghi);
                put("2_1_4_210", R.drawable.theme06_keyboard_10key_lalpha_jkl);
                put("2_1_4_211", R.drawable.theme06_keyboard_10key_lalpha_mno);
                put("2_1_4_212", R.drawable.theme06_keyboard_10key_lalpha_pqrs);
                put("2_1_4_213", R.drawable.theme06_keyboard_10key_lalpha_tuv);
                put("2_1_4_214", R.drawable.theme06_keyboard_10key_lalpha_wxyz);
                // 215, 216 and 217 map to the same salpha drawables for third fields 3 and 4, and
                // no lalpha variant exists for them.
                put("2_1_3_216", R.drawable.theme06_keyboard_10key_salpha_aa);
                put("2_1_4_216", R.drawable.theme06_keyboard_10key_salpha_aa);
                put("2_1_3_215", R.drawable.theme06_keyboard_10key_salpha_sign02);
                put("2_1_4_215", R.drawable.theme06_keyboard_10key_salpha_sign02);
                put("2_1_3_217", R.drawable.theme06_keyboard_10key_salpha_sign03);
                put("2_1_4_217", R.drawable.theme06_keyboard_10key_salpha_sign03);
                // With third field 5, 206 to 214 map to num_1 through num_9 and 215 maps to num_0.
                // The digit in the name is the value minus 205 for every entry except the last:
                // 214 gives num_9, but 215 gives num_0, not num_10.
                put("2_1_5_206", R.drawable.theme06_keyboard_10key_num_1);
                put("2_1_5_207", R.drawable.theme06_keyboard_10key_num_2);
                put("2_1_5_208", R.drawable.theme06_keyboard_10key_num_3);
                put("2_1_5_209", R.drawable.theme06_keyboard_10key_num_4);
                put("2_1_5_210", R.drawable.theme06_keyboard_10key_num_5);
                put("2_1_5_211", R.drawable.theme06_keyboard_10key_num_6);
                put("2_1_5_212", R.drawable.theme06_keyboard_10key_num_7);
                put("2_1_5_213", R.drawable.theme06_keyboard_10key_num_8);
                put("2_1_5_214", R.drawable.theme06_keyboard_10key_num_9);
                put("2_1_5_215", R.drawable.theme06_keyboard_10key_num_0);
                // From here, third field 5 also takes values below 206 that appear nowhere else in
                // 2_1. 43, 45, 46, 58 and 47 borrow qwerty_num drawables, the same ones they map
                // to under 2_2_5. 42 and 35 use 10key drawables here but qwerty drawables under
                // 2_2_5.
                put("2_1_5_42", R.drawable.theme06_keyboard_10key_num_asterisk);
                put("2_1_5_35", R.drawable.theme06_keyboard_10key_num_sharp);
                put("2_1_5_43", R.drawable.theme06_keyboard_qwerty_num_plus);
                put("2_1_5_45", R.drawable.theme06_keyboard_qwerty_num_hyphen);
                put("2_1_5_46", R.drawable.theme06_keyboard_qwerty_num_period);
                put("2_1_5_58", R.drawable.theme06_keyboard_qwerty_num_colon);
                put("2_1_5_47", R.drawable.theme06_keyboard_qwerty_num_rslash);
                // -320, -321, 44 and 59 map to date_icon drawables, and only with third field 5.
                // Under 2_2_5 the value 44 maps to qwerty_num_comma and 59 to qwerty_num_scolon
                // instead, so the same fourth field shows different images in the two blocks.
                put("2_1_5_-320", R.drawable.theme06_date_icon_am);
                put("2_1_5_-321", R.drawable.theme06_date_icon_pm);
                put("2_1_5_44", R.drawable.theme06_date_icon_pause);
                put("2_1_5_59", R.drawable.theme06_date_icon_wait);
                // -133 appears only under 2_2 and uses the 10key icon, mirroring -134 under 2_1,
                // which uses the qwerty icon.
                put("2_2_1_-133", R.drawable.theme06_keyboard_10key_icon_10key);
                put("2_2_2_-133", R.drawable.theme06_keyboard_10key_icon_10key);
                put("2_2_3_-133", R.drawable.theme06_keyboard_10key_icon_10key);
                put("2_2_4_-133", R.drawable.theme06_keyboard_10key_icon_10key);
                put("2_2_5_-133", R.drawable.theme06_keyboard_10key_icon_10key);
                put("2_2_1_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_2_2_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_2_3_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_2_4_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_2_5_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                // -1 exists only with third fields 3 and 4, here and under 2_4, and maps to
                // qwerty_salpha_aa. Third fields 1, 2 and 5 have no entry for it.
                put("2_2_3_-1", R.drawable.theme06_keyboard_qwerty_salpha_aa);
                put("2_2_4_-1", R.drawable.theme06_keyboard_qwerty_salpha_aa);
                // The cursor, left, right, space, back and enter icons in 2_2 are the same
                // drawables as in 2_1 and cover all five third fields. Only the back icon's key
                // changes, from -50 to -5.
                put("2_2_1_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_2_2_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_2_3_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_2_4_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_2_5_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_2_1_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_2_2_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_2_3_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_2_4_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_2_5_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_2_1_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_2_2_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_2_3_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_2_4_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_2_5_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_2_1_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_2_2_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_2_3_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_2_4_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_2_5_-130", R.drawable.theme06_keyboard_10key_icon_space);
                // Under 2_2 the back icon is keyed by -5, not by -50 as in 2_1, 2_4 and 2_6. A
                // lookup of "2_2_1_-50" returns null.
                put("2_2_1_-5", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_2_2_-5", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_2_3_-5", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_2_4_-5", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_2_5_-5", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_2_1_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_2_2_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_2_3_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_2_4_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_2_5_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_2_1_-233", R.drawable.theme06_keyboard_10key_icon_change2);
                put("2_2_1_-234", R.drawable.theme06_keyboard_10key_icon_kana);
                // These nineteen letter values, together with the seven starting at the 90 entry,
                // have salpha drawables only with third field 3. Third fields 1, 2 and 4 map them
                // to lalpha drawables below. Third field 5 has none of them.
                put("2_2_3_81", R.drawable.theme06_keyboard_qwerty_salpha_q);
                put("2_2_3_87", R.drawable.theme06_keyboard_qwerty_salpha_w);
                put("2_2_3_69", R.drawable.theme06_keyboard_qwerty_salpha_e);
                put("2_2_3_82", R.drawable.theme06_keyboard_qwerty_salpha_r);
                put("2_2_3_84", R.drawable.theme06_keyboard_qwerty_salpha_t);
                put("2_2_3_89", R.drawable.theme06_keyboard_qwerty_salpha_y);
                put("2_2_3_85", R.drawable.theme06_keyboard_qwerty_salpha_u);
                put("2_2_3_73", R.drawable.theme06_keyboard_qwerty_salpha_i);
                put("2_2_3_79", R.drawable.theme06_keyboard_qwerty_salpha_o);
                put("2_2_3_80", R.drawable.theme06_keyboard_qwerty_salpha_p);
                put("2_2_3_65", R.drawable.theme06_keyboard_qwerty_salpha_a);
                put("2_2_3_83", R.drawable.theme06_keyboard_qwerty_salpha_s);
                put("2_2_3_68", R.drawable.theme06_keyboard_qwerty_salpha_d);
                put("2_2_3_70", R.drawable.theme06_keyboard_qwerty_salpha_f);
                put("2_2_3_71", R.drawable.theme06_keyboard_qwerty_salpha_g);
                put("2_2_3_72", R.drawable.theme06_keyboard_qwerty_salpha_h);
                put("2_2_3_74", R.drawable.theme06_keyboard_qwerty_salpha_j);
                put("2_2_3_75", R.drawable.theme06_keyboard_qwerty_salpha_k);
                put("2_2_3_76", R.drawable.theme06_keyboard_qwerty_salpha_l);
                // 45 shares qwerty_salpha_hyphen across third fields 1 to 4, unlike the letter
                // values, which split into salpha and lalpha. Under third field 5 it maps to
                // qwerty_num_hyphen instead.
                put("2_2_1_45", R.drawable.theme06_keyboard_qwerty_salpha_hyphen);
                put("2_2_2_45", R.drawable.theme06_keyboard_qwerty_salpha_hyphen);
                put("2_2_3_45", R.drawable.theme06_keyboard_qwerty_salpha_hyphen);
                put("2_2_4_45", R.drawable.theme06_keyboard_qwerty_salpha_hyphen);
                // The seven values 90, 88, 67, 86, 66, 78 and 77 complete the twenty-six salpha
                // entries for third field 3. Each gets three lalpha entries below, like the first
                // nineteen.
                put("2_2_3_90", R.drawable.theme06_keyboard_qwerty_salpha_z);
                put("2_2_3_88", R.drawable.theme06_keyboard_qwerty_salpha_x);
                put("2_2_3_67", R.drawable.theme06_keyboard_qwerty_salpha_c);
                put("2_2_3_86", R.drawable.theme06_keyboard_qwerty_salpha_v);
                put("2_2_3_66", R.drawable.theme06_keyboard_qwerty_salpha_b);
                put("2_2_3_78", R.drawable.theme06_keyboard_qwerty_salpha_n);
                put("2_2_3_77", R.drawable.theme06_keyboard_qwerty_salpha_m);
                // Each letter value gets three lalpha entries, for third fields 1, 2 and 4. For
                // example, "2_2_2_81" and "2_2_4_81" give lalpha_q, while "2_2_3_81" gives
                // salpha_q and "2_2_5_81" returns null.
                put("2_2_1_81", R.drawable.theme06_keyboard_qwerty_lalpha_q);
                put("2_2_2_81", R.drawable.theme06_keyboard_qwerty_lalpha_q);
                put("2_2_4_81", R.drawable.theme06_keyboard_qwerty_lalpha_q);
                put("2_2_1_87", R.drawable.theme06_keyboard_qwerty_lalpha_w);
                put("2_2_2_87", R.drawable.theme06_keyboard_qwerty_lalpha_w);
                put("2_2_4_87", R.drawable.theme06_keyboard_qwerty_lalpha_w);
                put("2_2_1_69", R.drawable.theme06_keyboard_qwerty_lalpha_e);
                put("2_2_2_69", R.drawable.theme06_keyboard_qwerty_lalpha_e);
                put("2_2_4_69", R.drawable.theme06_keyboard_qwerty_lalpha_e);
                put("2_2_1_82", R.drawable.theme06_keyboard_qwerty_lalpha_r);
                put("2_2_2_82", R.drawable.theme06_keyboard_qwerty_lalpha_r);
                put("2_2_4_82", R.drawable.theme06_keyboard_qwerty_lalpha_r);
                put("2_2_1_84", R.drawable.theme06_keyboard_qwerty_lalpha_t);
                put("2_2_2_84", R.drawable.theme06_keyboard_qwerty_lalpha_t);
                put("2_2_4_84", R.drawable.theme06_keyboard_qwerty_lalpha_t);
                put("2_2_1_89", R.drawable.theme06_keyboard_qwerty_lalpha_y);
                put("2_2_2_89", R.drawable.theme06_keyboard_qwerty_lalpha_y);
                put("2_2_4_89", R.drawable.theme06_keyboard_qwerty_lalpha_y);
                put("2_2_1_85", R.drawable.theme06_keyboard_qwerty_lalpha_u);
                put("2_2_2_85", R.drawable.theme06_keyboard_qwerty_lalpha_u);
                put("2_2_4_85", R.drawable.theme06_keyboard_qwerty_lalpha_u);
                put("2_2_1_73", R.drawable.theme06_keyboard_qwerty_lalpha_i);
                put("2_2_2_73", R.drawable.theme06_keyboard_qwerty_lalpha_i);
                put("2_2_4_73", R.drawable.theme06_keyboard_qwerty_lalpha_i);
                put("2_2_1_79", R.drawable.theme06_keyboard_qwerty_lalpha_o);
                put("2_2_2_79", R.drawable.theme06_keyboard_qwerty_lalpha_o);
                put("2_2_4_79", R.drawable.theme06_keyboard_qwerty_lalpha_o);
                put("2_2_1_80", R.drawable.theme06_keyboard_qwerty_lalpha_p);
                put("2_2_2_80", R.drawable.theme06_keyboard_qwerty_lalpha_p);
                put("2_2_4_80", R.drawable.theme06_keyboard_qwerty_lalpha_p);
                put("2_2_1_65", R.drawable.theme06_keyboard_qwerty_lalpha_a);
                put("2_2_2_65", R.drawable.theme06_keyboard_qwerty_lalpha_a);
                put("2_2_4_65", R.drawable.theme06_keyboard_qwerty_lalpha_a);
                put("2_2_1_83", R.drawable.theme06_keyboard_qwerty_lalpha_s);
                put("2_2_2_83", R.drawable.theme06_keyboard_qwerty_lalpha_s);
                put("2_2_4_83", R.drawable.theme06_keyboard_qwerty_lalpha_s);
                put("2_2_1_68", R.drawable.theme06_keyboard_qwerty_lalpha_d);
                put("2_2_2_68", R.drawable.theme06_keyboard_qwerty_lalpha_d);
                put("2_2_4_68", R.drawable.theme06_keyboard_qwerty_lalpha_d);
                put("2_2_1_70", R.drawable.theme06_keyboard_qwerty_lalpha_f);
                put("2_2_2_70", R.drawable.theme06_keyboard_qwerty_lalpha_f);
                put("2_2_4_70", R.drawable.theme06_keyboard_qwerty_lalpha_f);
                put("2_2_1_71", R.drawable.theme06_keyboard_qwerty_lalpha_g);
                put("2_2_2_71", R.drawable.theme06_keyboard_qwerty_lalpha_g);
                put("2_2_4_71", R.drawable.theme06_keyboard_qwerty_lalpha_g);
                put("2_2_1_72", R.drawable.theme06_keyboard_qwerty_lalpha_h);
                put("2_2_2_72", R.drawable.theme06_keyboard_qwerty_lalpha_h);
                put("2_2_4_72", R.drawable.theme06_keyboard_qwerty_lalpha_h);
                put("2_2_1_74", R.drawable.theme06_keyboard_qwerty_lalpha_j);
                put("2_2_2_74", R.drawable.theme06_keyboard_qwerty_lalpha_j);
                put("2_2_4_74", R.drawable.theme06_keyboard_qwerty_lalpha_j);
                put("2_2_1_75", R.drawable.theme06_keyboard_qwerty_lalpha_k);
                put("2_2_2_75", R.drawable.theme06_keyboard_qwerty_lalpha_k);
                put("2_2_4_75", R.drawable.theme06_keyboard_qwerty_lalpha_k);
                put("2_2_1_76", R.drawable.theme06_keyboard_qwerty_lalpha_l);
                put("2_2_2_76", R.drawable.theme06_keyboard_qwerty_lalpha_l);
                put("2_2_4_76", R.drawable.theme06_keyboard_qwerty_lalpha_l);
                // The last seven letter values follow the same three-entry pattern as the first
                // nineteen, so 2_2 holds seventy-eight lalpha entries in all: twenty-six values
                // times three third fields.
                put("2_2_1_90", R.drawable.theme06_keyboard_qwerty_lalpha_z);
                put("2_2_2_90", R.drawable.theme06_keyboard_qwerty_lalpha_z);
                put("2_2_4_90", R.drawable.theme06_keyboard_qwerty_lalpha_z);
                put("2_2_1_88", R.drawable.theme06_keyboard_qwerty_lalpha_x);
                put("2_2_2_88", R.drawable.theme06_keyboard_qwerty_lalpha_x);
                put("2_2_4_88", R.drawable.theme06_keyboard_qwerty_lalpha_x);
                put("2_2_1_67", R.drawable.theme06_keyboard_qwerty_lalpha_c);
                put("2_2_2_67", R.drawable.theme06_keyboard_qwerty_lalpha_c);
                put("2_2_4_67", R.drawable.theme06_keyboard_qwerty_lalpha_c);
                put("2_2_1_86", R.drawable.theme06_keyboard_qwerty_lalpha_v);
                put("2_2_2_86", R.drawable.theme06_keyboard_qwerty_lalpha_v);
                put("2_2_4_86", R.drawable.theme06_keyboard_qwerty_lalpha_v);
                put("2_2_1_66", R.drawable.theme06_keyboard_qwerty_lalpha_b);
                put("2_2_2_66", R.drawable.theme06_keyboard_qwerty_lalpha_b);
                put("2_2_4_66", R.drawable.theme06_keyboard_qwerty_lalpha_b);
                put("2_2_1_78", R.drawable.theme06_keyboard_qwerty_lalpha_n);
                put("2_2_2_78", R.drawable.theme06_keyboard_qwerty_lalpha_n);
                put("2_2_4_78", R.drawable.theme06_keyboard_qwerty_lalpha_n);
                put("2_2_1_77", R.drawable.theme06_keyboard_qwerty_lalpha_m);
                put("2_2_2_77", R.drawable.theme06_keyboard_qwerty_lalpha_m);
                put("2_2_4_77", R.drawable.theme06_keyboard_qwerty_lalpha_m);
                // 44 and 46 split three ways by third field: hira drawables for 1 and 2, salpha
                // drawables for 3 and 4, and num drawables for 5, the last being put near the end
                // of this block.
                put("2_2_1_44", R.drawable.theme06_keyboard_qwerty_hira_comma);
                put("2_2_2_44", R.drawable.theme06_keyboard_qwerty_hira_comma);
                put("2_2_1_46", R.drawable.theme06_keyboard_qwerty_hira_period);
                put("2_2_2_46", R.drawable.theme06_keyboard_qwerty_hira_period);
                put("2_2_3_44", R.drawable.theme06_keyboard_qwerty_salpha_comma);
                put("2_2_4_44", R.drawable.theme06_keyboard_qwerty_salpha_comma);
                put("2_2_3_46", R.drawable.theme06_keyboard_qwerty_salpha_period);
                put("2_2_4_46", R.drawable.theme06_keyboard_qwerty_salpha_period);
                // Third field 5 of 2_2 uses only qwerty_num drawables. None of its values overlap
                // the letter values 65 to 90, so a letter lookup with third field 5 finds nothing
                // in this table.
                put("2_2_5_49", R.drawable.theme06_keyboard_qwerty_num_1);
                put("2_2_5_50", R.drawable.theme06_keyboard_qwerty_num_2);
                put("2_2_5_51", R.drawable.theme06_keyboard_qwerty_num_3);
                put("2_2_5_52", R.drawable.theme06_keyboard_qwerty_num_4);
                put("2_2_5_53", R.drawable.theme06_keyboard_qwerty_num_5);
                put("2_2_5_54", R.drawable.theme06_keyboard_qwerty_num_6);
                put("2_2_5_55", R.drawable.theme06_keyboard_qwerty_num_7);
                put("2_2_5_56", R.drawable.theme06_keyboard_qwerty_num_8);
                put("2_2_5_57", R.drawable.theme06_keyboard_qwerty_num_9);
                put("2_2_5_48", R.drawable.theme06_keyboard_qwerty_num_0);
                // The values here run outside any simple numeric order. For example, 64 precedes
                // 35, and 40 and 41 follow 43. Because HashMap ignores insertion order, reordering
                // these puts has no effect.
                put("2_2_5_64", R.drawable.theme06_keyboard_qwerty_num_at);
                put("2_2_5_35", R.drawable.theme06_keyboard_qwerty_num_sharp);
                put("2_2_5_36", R.drawable.theme06_keyboard_qwerty_num_dollar);
                put("2_2_5_37", R.drawable.theme06_keyboard_qwerty_num_percent);
                put("2_2_5_38", R.drawable.theme06_keyboard_qwerty_num_and);
                put("2_2_5_42", R.drawable.theme06_keyboard_qwerty_num_asterisk);
                put("2_2_5_43", R.drawable.theme06_keyboard_qwerty_num_plus);
                put("2_2_5_40", R.drawable.theme06_keyboard_qwerty_num_parentheses_l);
                put("2_2_5_41", R.drawable.theme06_keyboard_qwerty_num_parentheses_r);
                put("2_2_5_33", R.drawable.theme06_keyboard_qwerty_num_mark01);
                put("2_2_5_34", R.drawable.theme06_keyboard_qwerty_num_quotation);
                put("2_2_5_39", R.drawable.theme06_keyboard_qwerty_num_apostrophe);
                put("2_2_5_58", R.drawable.theme06_keyboard_qwerty_num_colon);
                put("2_2_5_59", R.drawable.theme06_keyboard_qwerty_num_scolon);
                put("2_2_5_47", R.drawable.theme06_keyboard_qwerty_num_rslash);
                put("2_2_5_63", R.drawable.theme06_keyboard_qwerty_num_mark02);
                put("2_2_5_45", R.drawable.theme06_keyboard_qwerty_num_hyphen);
                put("2_2_5_44", R.drawable.theme06_keyboard_qwerty_num_comma);
                put("2_2_5_46", R.drawable.theme06_keyboard_qwerty_num_period);
                // Block 2_3 has no entries with third field 4. Each 2_3 lookup with third field 4
                // returns null, unlike 2_1, 2_2 and 2_4, whose shared icons cover third fields 1
                // to 5.
                put("2_3_1_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_3_2_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_3_3_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_3_5_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_3_1_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_3_2_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_3_3_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_3_5_-10", R.drawable.theme06_keyboard_10key_icon_left);
                // The menu icon under 2_3 uses the same -100 key and drawable as in 2_1, 2_2 and
                // 2_4, again without third field 4.
                put("2_3_1_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_3_2_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_3_3_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_3_5_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                // The back icon in 2_3 is keyed by -145, a value used nowhere else in this table.
                put("2_3_1_-145", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_3_2_-145", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_3_3_-145", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_3_5_-145", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_3_1_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_3_2_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_3_3_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_3_5_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_3_1_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_3_2_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_3_3_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_3_5_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_3_1_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_3_2_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_3_3_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_3_5_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                // -233 and -234 again exist only with third field 1, matching 2_1, 2_2 and 2_4.
                put("2_3_1_-233", R.drawable.theme06_keyboard_10key_icon_change2);
                put("2_3_1_-234", R.drawable.theme06_keyboard_10key_icon_kana);
                // 2_4 repeats the menu, cursor, left, right, space, back (-50) and enter icons of
                // 2_1 for all five third fields. It adds -247 and -1 but has no -134, -133 or
                // positive values.
                put("2_4_1_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_4_2_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_4_3_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_4_4_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_4_5_-100", R.drawable.theme06_keyboard_10key_icon_menu);
                put("2_4_1_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_4_2_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_4_3_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_4_4_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                put("2_4_5_-136", R.drawable.theme06_keyboard_10key_icon_cursor);
                // -247 maps to palette_icon_smoji only for third fields 1 and 2. -1 maps to
                // qwerty_salpha_aa only for third fields 3 and 4. Neither has a third-field-5
                // entry. The smoji drawable is also common image "123".
                put("2_4_1_-247", R.drawable.theme06_palette_icon_smoji);
                put("2_4_2_-247", R.drawable.theme06_palette_icon_smoji);
                put("2_4_3_-1", R.drawable.theme06_keyboard_qwerty_salpha_aa);
                put("2_4_4_-1", R.drawable.theme06_keyboard_qwerty_salpha_aa);
                put("2_4_1_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_4_2_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_4_3_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_4_4_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_4_5_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_4_1_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_4_2_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_4_3_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_4_4_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_4_5_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_4_1_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_4_2_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_4_3_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_4_4_-130", R.drawable.theme06_keyboard_10key_icon_space);
                put("2_4_5_-130", R.drawable.theme06_keyboard_10key_icon_space);
                // Back in 2_4 is keyed by -50, the same as in 2_1 and 2_6, unlike 2_2 (-5) and 2_3
                // (-145).
                put("2_4_1_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_4_2_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_4_3_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_4_4_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_4_5_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_4_1_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_4_2_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_4_3_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_4_4_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_4_5_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_4_1_-233", R.drawable.theme06_keyboard_10key_icon_change2);
                put("2_4_1_-234", R.drawable.theme06_keyboard_10key_icon_kana);
                // Under 2_5, each of -200, -201, -204, -208 and -219 has its own charsw icon
                // drawable, the same for all five third fields. The 1_5 entries with the same
                // values all share one normalkey drawable.
                put("2_5_1_-200", R.drawable.theme06_charsw_icon_hira_xml);
                put("2_5_2_-200", R.drawable.theme06_charsw_icon_hira_xml);
                put("2_5_3_-200", R.drawable.theme06_charsw_icon_hira_xml);
                put("2_5_4_-200", R.drawable.theme06_charsw_icon_hira_xml);
                put("2_5_5_-200", R.drawable.theme06_charsw_icon_hira_xml);
                put("2_5_1_-201", R.drawable.theme06_charsw_icon_kata_xml);
                put("2_5_2_-201", R.drawable.theme06_charsw_icon_kata_xml);
                put("2_5_3_-201", R.drawable.theme06_charsw_icon_kata_xml);
                put("2_5_4_-201", R.drawable.theme06_charsw_icon_kata_xml);
                put("2_5_5_-201", R.drawable.theme06_charsw_icon_kata_xml);
                // The alpha and num icons follow the same layout as the hira and kata icons: one
                // drawable per fourth-field value, repeated for third fields 1 to 5.
                put("2_5_1_-204", R.drawable.theme06_charsw_icon_alpha_xml);
                put("2_5_2_-204", R.drawable.theme06_charsw_icon_alpha_xml);
                put("2_5_3_-204", R.drawable.theme06_charsw_icon_alpha_xml);
                put("2_5_4_-204", R.drawable.theme06_charsw_icon_alpha_xml);
                put("2_5_5_-204", R.drawable.theme06_charsw_icon_alpha_xml);
                put("2_5_1_-208", R.drawable.theme06_charsw_icon_num_xml);
                put("2_5_2_-208", R.drawable.theme06_charsw_icon_num_xml);
                put("2_5_3_-208", R.drawable.theme06_charsw_icon_num_xml);
                put("2_5_4_-208", R.drawable.theme06_charsw_icon_num_xml);
                put("2_5_5_-208", R.drawable.theme06_charsw_icon_num_xml);
                put("2_5_1_-219", R.drawable.theme06_charsw_icon_palette_xml);
                put("2_5_2_-219", R.drawable.theme06_charsw_icon_palette_xml);
                put("2_5_3_-219", R.drawable.theme06_charsw_icon_palette_xml);
                put("2_5_4_-219", R.drawable.theme06_charsw_icon_palette_xml);
                put("2_5_5_-219", R.drawable.theme06_charsw_icon_palette_xml);
                // -242 maps to cursor_icon_close, which is also common image "79". It is a
                // different drawable from the palette_icon_close used by -230 under 2_6.
                put("2_5_1_-242", R.drawable.theme06_cursor_icon_close);
                put("2_5_2_-242", R.drawable.theme06_cursor_icon_close);
                put("2_5_3_-242", R.drawable.theme06_cursor_icon_close);
                put("2_5_4_-242", R.drawable.theme06_cursor_icon_close);
                put("2_5_5_-242", R.drawable.theme06_cursor_icon_close);
                // -330 reuses the qwerty icon already mapped from -134 under 2_1, so one drawable
                // serves two different keys.
                put("2_5_1_-330", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_5_2_-330", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_5_3_-330", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_5_4_-330", R.drawable.theme06_keyboard_10key_icon_qwerty);
                put("2_5_5_-330", R.drawable.theme06_keyboard_10key_icon_qwerty);
                // This is the same theme00_blank image as -340 under 1_5, so both first fields
                // show the same image for this value.
                put("2_5_1_-340", R.drawable.theme00_blank);
                put("2_5_2_-340", R.drawable.theme00_blank);
                put("2_5_3_-340", R.drawable.theme00_blank);
                put("2_5_4_-340", R.drawable.theme00_blank);
                put("2_5_5_-340", R.drawable.theme00_blank);
                // 2_6 has only -230, -10, -11, -50 and -4. The cursor, menu and space icons mapped
                // under 2_1 to 2_4 have no 2_6 entries, and -230 uses palette_icon_close rather
                // than cursor_icon_close.
                put("2_6_1_-230", R.drawable.theme06_palette_icon_close);
                put("2_6_2_-230", R.drawable.theme06_palette_icon_close);
                put("2_6_3_-230", R.drawable.theme06_palette_icon_close);
                put("2_6_4_-230", R.drawable.theme06_palette_icon_close);
                put("2_6_5_-230", R.drawable.theme06_palette_icon_close);
                put("2_6_1_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_6_2_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_6_3_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_6_4_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_6_5_-10", R.drawable.theme06_keyboard_10key_icon_left);
                put("2_6_1_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_6_2_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_6_3_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_6_4_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_6_5_-11", R.drawable.theme06_keyboard_10key_icon_right);
                put("2_6_1_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_6_2_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_6_3_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_6_4_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_6_5_-50", R.drawable.theme06_keyboard_10key_icon_back);
                put("2_6_1_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_6_2_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_6_3_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_6_4_-4", R.drawable.theme06_keyboard_10key_icon_enter);
                put("2_6_5_-4", R.drawable.theme06_keyboard_10key_icon_enter);
            }
        };

        // 共通画像(番号別)
        mCommonImage = new HashMap<String, Integer>() {
            {
                // mCommonImage keys are the decimal strings "1" to "126", with one put each and no
                // gaps. The map is typed HashMap<String, Integer>, so get(27) with an int
                // autoboxes to an Integer and never matches, while get("27") does. A loop from 1
                // to 126 that converts each number with String.valueOf reaches every entry.
                put("1", R.drawable.theme06_cursor_normalkey_xml);
                put("2", R.drawable.theme06_cursor_dkey);
                // 3 and 4 are the palette cat and type function-key drawables. Their backgrounds,
                // 22 and 23 below, carry matching names.
                put("3", R.drawable.theme06_palette_funckey_cat_xml);
                put("4", R.drawable.theme06_palette_funckey_type_xml);
                put("5", R.drawable.theme06_charsw_normalkey_xml);
                // Keys 6 to 13 alternate between the funckey and normalkey keyboard drawables,
                // with even keys on function and odd keys on normal. These are the same two
                // drawables assigned as defaults after this map.
                put("6", R.drawable.theme06_keyboard_funckey_xml);
                put("7", R.drawable.theme06_keyboard_normalkey_xml);
                put("8", R.drawable.theme06_keyboard_funckey_xml);
                put("9", R.drawable.theme06_keyboard_normalkey_xml);
                put("10", R.drawable.theme06_keyboard_funckey_xml);
                put("11", R.drawable.theme06_keyboard_normalkey_xml);
                put("12", R.drawable.theme06_keyboard_funckey_xml);
                put("13", R.drawable.theme06_keyboard_normalkey_xml);
                // Keys 14 to 17 all point to theme06_keyboard_bg. Giving one of them a different
                // background means changing just that put.
                put("14", R.drawable.theme06_keyboard_bg);
                put("15", R.drawable.theme06_keyboard_bg);
                put("16", R.drawable.theme06_keyboard_bg);
                put("17", R.drawable.theme06_keyboard_bg);
                // Keys 18 to 26 are backgrounds and key drawables named for charsw, palette,
                // candidate and cursor. 20 and 24 share palette_bg_cand.
                put("18", R.drawable.theme06_charsw_bg);
                put("19", R.drawable.theme06_palette_bg_palette);
                put("20", R.drawable.theme06_palette_bg_cand);
                put("21", R.drawable.theme06_candidate_normalkey_xml);
                put("22", R.drawable.theme06_palette_bg_cat);
                put("23", R.drawable.theme06_palette_bg_type);
                put("24", R.drawable.theme06_palette_bg_cand);
                put("25", R.drawable.theme06_palette_normalkey_cand_xml);
                put("26", R.drawable.theme06_cursor_bg);
                // 27 and 28 are the plain and long variants of the tegaki keyboard drawable and
                // appear nowhere else in either map.
                put("27", R.drawable.theme06_keyboard_tegaki); // 手書き
                put("28", R.drawable.theme06_keyboard_tegaki_long);
                // Keys 29 to 35, together with 126, are the only theme00-prefixed values in this
                // map. They are orange-named popup, mashup background and mashup icon resources,
                // while every other entry carries the theme06 prefix.
                put("29", R.drawable.theme00_popup_orange_flickpopup);
                put("30", R.drawable.theme00_popup_orange_flickpopup_up);
                put("31", R.drawable.theme00_popup_orange_flickpopup_dwn);
                put("32", R.drawable.theme00_popup_orange_flickpopup_r);
                put("33", R.drawable.theme00_popup_orange_flickpopup_l);
                put("34", R.drawable.theme00_popup_orange_normal);
                put("35", R.drawable.theme00_mashup_bg_orange);
                // Keys 36 to 74 are palette icon drawables. Several keys share one drawable, so
                // editing one key's image does not change its twin automatically.
                put("36", R.drawable.theme06_palette_icon_history_xml);
                put("37", R.drawable.theme06_palette_icon_emoji_t_xml);
                put("38", R.drawable.theme06_palette_icon_kaomoji_t_xml);
                put("39", R.drawable.theme06_palette_icon_sign_t_xml);
                put("40", R.drawable.theme06_palette_icon_ddemoji_t_xml);
                put("41", R.drawable.theme06_palette_icon_d_xml);
                put("42", R.drawable.theme06_palette_icon_common_xml);
                put("43", R.drawable.theme06_palette_icon_face_xml);
                put("44", R.drawable.theme06_palette_icon_emotion_xml);
                put("45", R.drawable.theme06_palette_icon_animal_xml);
                // Keys 43 to 51 and 52 to 60 are the same nine drawables in the same order: face,
                // emotion, animal, food, weather, hobby, ride, tool and sign_e. For example, both
                // "45" and "54" give palette_icon_animal_xml.
                put("46", R.drawable.theme06_palette_icon_food_xml);
                put("47", R.drawable.theme06_palette_icon_weather_xml);
                put("48", R.drawable.theme06_palette_icon_hobby_xml);
                put("49", R.drawable.theme06_palette_icon_ride_xml);
                put("50", R.drawable.theme06_palette_icon_tool_xml);
                put("51", R.drawable.theme06_palette_icon_sign_e_xml);
                put("52", R.drawable.theme06_palette_icon_face_xml);
                put("53", R.drawable.theme06_palette_icon_emotion_xml);
                put("54", R.drawable.theme06_palette_icon_animal_xml);
                put("55", R.drawable.theme06_palette_icon_food_xml);
                put("56", R.drawable.theme06_palette_icon_weather_xml);
                put("57", R.drawable.theme06_palette_icon_hobby_xml);
                put("58", R.drawable.theme06_palette_icon_ride_xml);
                put("59", R.drawable.theme06_palette_icon_tool_xml);
                put("60", R.drawable.theme06_palette_icon_sign_e_xml);
                put("61", R.drawable.theme06_palette_icon_all_xml);
                // 62 and 73 both give palette_icon_emoji_h_xml, the only repeat within 61 to 74.
                put("62", R.drawable.theme06_palette_icon_emoji_h_xml);
                put("63", R.drawable.theme06_palette_icon_kaomoji_h_xml);
                put("64", R.drawable.theme06_palette_icon_sign_h_xml);
                put("65", R.drawable.theme06_palette_icon_d_h_xml);
                put("66", R.drawable.theme06_palette_icon_happy_xml);
                put("67", R.drawable.theme06_palette_icon_sad_h_xml);
                put("68", R.drawable.theme06_palette_icon_surprise_xml);
                // Keys 66 to 70 are five distinct palette icons, and 71 and 72 are the half and
                // full icons. None of them is shared with another key.
                put("69", R.drawable.theme06_palette_icon_greeting_xml);
                put("70", R.drawable.theme06_palette_icon_another_xml);
                put("71", R.drawable.theme06_palette_icon_half_xml);
                put("72", R.drawable.theme06_palette_icon_full_xml);
                put("73", R.drawable.theme06_palette_icon_emoji_h_xml);
                put("74", R.drawable.theme06_palette_icon_stamp_xml);
                // Keys 75 to 88 are cursor and editing icons. 77, 78, 80, 81 and 88 reuse the
                // right, left, back, space and enter drawables also mapped in mKeyImage, and 79 is
                // the same close icon as -242 under 2_5.
                put("75", R.drawable.theme06_cursor_icon_up);
                put("76", R.drawable.theme06_cursor_icon_down);
                put("77", R.drawable.theme06_keyboard_10key_icon_right);
                put("78", R.drawable.theme06_keyboard_10key_icon_left);
                put("79", R.drawable.theme06_cursor_icon_close);
                put("80", R.drawable.theme06_keyboard_10key_icon_back);
                put("81", R.drawable.theme06_keyboard_10key_icon_space);
                put("82", R.drawable.theme06_cursor_icon_field);
                put("83", R.drawable.theme06_cursor_icon_deselection);
                put("84", R.drawable.theme06_cursor_icon_allselect);
                put("85", R.drawable.theme06_cursor_icon_copy);
                put("86", R.drawable.theme06_cursor_icon_cut);
                put("87", R.drawable.theme06_cursor_icon_paste);
                put("88", R.drawable.theme06_keyboard_10key_icon_enter);
                // Starting at 89, four groups repeat change, next, action, search, send and
                // cursor_r/cursor_l: 89 to 98, 99 to 106, 107 to 114 and 115 to 121. The first
                // group also has change2_1touch at 94 and emjlight and qwerty_voice at 97 and 98.
                // The second ends with 10key_voice, the third with tegakikouho, and the fourth has
                // no extra.
                put("89", R.drawable.theme06_keyboard_10key_icon_change);
                put("90", R.drawable.theme06_keyboard_10key_icon_next);
                put("91", R.drawable.theme06_keyboard_10key_icon_action);
                put("92", R.drawable.theme06_keyboard_10key_icon_search);
                put("93", R.drawable.theme06_keyboard_10key_icon_send);
                // 94 breaks the pattern of the first group by sitting between send and the cursor
                // pair. The later groups go straight from send to cursor_r.
                put("94", R.drawable.theme06_keyboard_10key_icon_change2_1touch);
                put("95", R.drawable.theme06_keyboard_10key_icon_cursor_r);
                put("96", R.drawable.theme06_keyboard_10key_icon_cursor_l);
                put("97", R.drawable.theme06_keyboard_10key_icon_emjlight);
                put("98", R.drawable.theme06_keyboard_10key_icon_qwerty_voice);
                put("99", R.drawable.theme06_keyboard_10key_icon_change);
                // Worked comparison: "89", "99", "107" and "115" all yield
                // theme06_keyboard_10key_icon_change. Choosing a different group therefore changes
                // the image only at the extra positions 94, 97, 98, 106 and 114.
                put("100", R.drawable.theme06_keyboard_10key_icon_next);
                put("101", R.drawable.theme06_keyboard_10key_icon_action);
                put("102", R.drawable.theme06_keyboard_10key_icon_search);
                put("103", R.drawable.theme06_keyboard_10key_icon_send);
                put("104", R.drawable.theme06_keyboard_10key_icon_cursor_r);
                put("105", R.drawable.theme06_keyboard_10key_icon_cursor_l);
                put("106", R.drawable.theme06_keyboard_10key_icon_10key_voice);
                put("107", R.drawable.theme06_keyboard_10key_icon_change);
                put("108", R.drawable.theme06_keyboard_10key_icon_next);
                put("109", R.drawable.theme06_keyboard_10key_icon_action);
                put("110", R.drawable.theme06_keyboard_10key_icon_search);
                put("111", R.drawable.theme06_keyboard_10key_icon_send);
                put("112", R.drawable.theme06_keyboard_10key_icon_cursor_r);
                put("113", R.drawable.theme06_keyboard_10key_icon_cursor_l);
                put("114", R.drawable.theme06_keyboard_10key_icon_tegakikouho);
                put("115", R.drawable.theme06_keyboard_10key_icon_change);
                put("116", R.drawable.theme06_keyboard_10key_icon_next);
                put("117", R.drawable.theme06_keyboard_10key_icon_action);
                put("118", R.drawable.theme06_keyboard_10key_icon_search);
                put("119", R.drawable.theme06_keyboard_10key_icon_send);
                put("120", R.drawable.theme06_keyboard_10key_icon_cursor_r);
                put("121", R.drawable.theme06_keyboard_10key_icon_cursor_l);
                // 122 and 123 are the lmoji and smoji palette icons. The smoji drawable is also
                // the value of "2_4_1_-247" and "2_4_2_-247" in mKeyImage.
                put("122", R.drawable.theme06_palette_icon_lmoji);
                put("123", R.drawable.theme06_palette_icon_smoji);
                // 124 and 125 are the candidate expansion and reduce icons, the only
                // candidate_icon drawables in either map.
                put("124", R.drawable.theme06_candidate_icon_expansion);
                put("125", R.drawable.theme06_candidate_icon_reduce);
                // 126 is the last key, which makes the key range exactly 1 to 126. Adding image
                // 127 needs only one more put, since nothing here stores a count.
                put("126", R.drawable.theme00_mashup_icon_orange);
            }
        };

        // デフォルトの画像設定
        mDefaltNomalKeyImageID = R.drawable.theme06_keyboard_normalkey_xml;
        // The default function-key drawable matches common images "6", "8", "10" and "12", just as
        // the normal-key default assigned before it matches "7", "9", "11" and "13". Changing a
        // default or its map entries alone makes them diverge.
        mDefaltFuncKeyImageID = R.drawable.theme06_keyboard_funckey_xml;

        // 文字キーの文字色
        mTextColor = -10670577;

        // サムネイル用画像ID
        mThumbnail = R.drawable.theme06_thumbnail;
    }
}
