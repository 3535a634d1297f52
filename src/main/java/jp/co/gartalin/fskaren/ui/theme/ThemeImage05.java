/*
 * Supplies one theme's full set of drawable resource IDs by filling fields inherited from
 * AbstractThemeImage inside a single constructor; the class declares no methods of its own. Two
 * lookup tables carry most of the data. mKeyImage maps strings of four underscore-separated
 * integers to per-key drawables. mCommonImage maps the decimal strings "1" through "126" to
 * resources such as the _bg, popup and icon drawables. Both are HashMap<String, Integer> objects
 * filled by anonymous-subclass initializer blocks, so every entry is stored during construction,
 * before the constructor sets the default key drawables, text color and thumbnail as plain fields.
 */
package jp.co.gartalin.fskaren.ui.theme;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Extends AbstractThemeImage and overrides nothing shown here, so all of its behaviour is the
 * state written in the constructor, and readers of the theme see it only through the inherited
 * fields. A field that the constructor does not assign keeps whatever value the superclass gave
 * it. A theme built in the same shape therefore has to call super first and then assign every
 * field it wants to change.
 */
public class ThemeImage05 extends AbstractThemeImage {
    /**
     * Takes the FSIME instance only to pass it to the superclass constructor; nothing else here
     * reads it. Each call builds two new maps, so separate ThemeImage05 objects hold distinct map
     * instances, and changing one object's maps leaves another's untouched.
     */
    public ThemeImage05(FSIME service) {
        // Must be the first statement, as Java requires for an explicit super call. Because it
        // runs before every assignment below, the superclass constructor sees these fields as they
        // were before this class touched them, and each later assignment overwrites whatever the
        // superclass stored there.
        super(service);
        // The display name is a string literal in Japanese script rather than a resource lookup,
        // so it is the same text whatever the device locale is.
        mThemeName = "デコキラ";
        // Set to the one-character string "5", not a dotted path, so anything that reads
        // mPackageName from this theme receives just that digit.
        mPackageName = "5";

        // Keys have the form first_second_third_fourth, each part a decimal integer, as in
        // "1_1_1_-102". Across this map the first part is 1 or 2, the second 1 to 6 and the third
        // 1 to 5, and the fourth may be negative. HashMap compares String keys with equals, so a
        // lookup has to build exactly this text with no padding or spaces, or it gets null. The
        // double-brace form declares an anonymous HashMap subclass whose instance initializer runs
        // the put calls below; because it is created inside the constructor, that anonymous class
        // also holds a reference to this ThemeImage05.
        mKeyImage = new HashMap<String, Integer>() {{
            // Entries whose first part is 1 use only a small set of drawables: funckey, the 50key
            // even/odd pair, charsw_normalkey_xml and the shared blank. None of them is per-letter
            // art. In this opening block the fourth value -102 is covered for second parts 1, 2
            // and 3. Each second part repeats the same drawable across third parts 1 to 5, so the
            // lookup result is the same whichever third value the caller supplies.
            put("1_1_1_-102", R.drawable.theme05_keyboard_funckey);
            put("1_1_2_-102", R.drawable.theme05_keyboard_funckey);
            put("1_1_3_-102", R.drawable.theme05_keyboard_funckey);
            put("1_1_4_-102", R.drawable.theme05_keyboard_funckey);
            put("1_1_5_-102", R.drawable.theme05_keyboard_funckey);
            put("1_2_1_-102", R.drawable.theme05_keyboard_funckey);
            put("1_2_2_-102", R.drawable.theme05_keyboard_funckey);
            put("1_2_3_-102", R.drawable.theme05_keyboard_funckey);
            put("1_2_4_-102", R.drawable.theme05_keyboard_funckey);
            put("1_2_5_-102", R.drawable.theme05_keyboard_funckey);
            // Second part 3 is the only place where the fourth value -255 appears, and it maps to
            // the same funckey drawable as -102, so "1_3_2_-255" and "1_3_2_-102" resolve to one
            // resource. Any other second part combined with -255 has no entry, and HashMap.get
            // returns null for it.
            put("1_3_1_-255", R.drawable.theme05_keyboard_funckey);
            put("1_3_2_-255", R.drawable.theme05_keyboard_funckey);
            put("1_3_3_-255", R.drawable.theme05_keyboard_funckey);
            put("1_3_4_-255", R.drawable.theme05_keyboard_funckey);
            put("1_3_5_-255", R.drawable.theme05_keyboard_funckey);
            put("1_3_1_-102", R.drawable.theme05_keyboard_funckey);
            put("1_3_2_-102", R.drawable.theme05_keyboard_funckey);
            put("1_3_3_-102", R.drawable.theme05_keyboard_funckey);
            put("1_3_4_-102", R.drawable.theme05_keyboard_funckey);
            put("1_3_5_-102", R.drawable.theme05_keyboard_funckey);
            // Second part 4 holds the bulk of this table: fifty-five distinct fourth values, each
            // listed for third parts 1 to 5, which gives 275 entries before the closing -102 rows.
            // The values fall into five runs of eleven, starting here and at the 12301, 12540,
            // 12290 and 12289 rows. Within each run the drawable alternates even, odd, even and so
            // on, ending on even, so every run has six even and five odd values.
            put("1_4_1_12300", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12300", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12300", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12300", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12300", R.drawable.theme05_keyboard_50key_even_xml);
            // Worked example: 12300 opens the first run and takes the even drawable, 12431 is
            // second and takes odd, and 12425 is third and takes even again. The drawable follows
            // listing position, not the parity of the number itself. 12425 is an odd number yet
            // uses even_xml, and 12420 is an even number yet uses odd_xml.
            put("1_4_1_12431", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12431", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12431", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12431", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12431", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12425", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12425", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12425", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12425", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12425", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12420", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12420", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12420", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12420", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12420", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12414", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12414", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12414", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12414", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12414", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12399", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12399", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12399", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12399", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12399", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12394", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12394", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12394", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12394", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12394", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12383", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12383", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12383", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12383", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12383", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12373", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12373", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12373", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12373", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12373", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12363", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12363", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12363", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12363", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12363", R.drawable.theme05_keyboard_50key_odd_xml);
            // 12354 closes the first run on the even drawable, and the next row, 12301, is also
            // even. Each run restarts the alternation at even instead of continuing from the
            // previous run's last value, so two even values sit back to back at every run
            // boundary.
            put("1_4_1_12354", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12354", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12354", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12354", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12354", R.drawable.theme05_keyboard_50key_even_xml);
            // This second run mirrors the first: 12301 comes first, followed by values descending
            // from 12434 to 12356. The pattern also matches position for position, so the Nth
            // value here uses the same drawable as the Nth value of the first run. For example,
            // the second value, 12434, takes odd just as 12431 does.
            put("1_4_1_12301", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12301", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12301", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12301", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12301", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12434", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12434", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12434", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12434", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12434", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12426", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12426", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12426", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12426", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12426", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12422", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12422", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12422", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12422", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12422", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12415", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12415", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12415", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12415", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12415", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12402", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12402", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12402", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12402", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12402", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12395", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12395", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12395", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12395", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12395", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12385", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12385", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12385", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12385", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12385", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12375", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12375", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12375", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12375", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12375", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12365", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12365", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12365", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12365", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12365", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12356", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12356", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12356", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12356", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12356", R.drawable.theme05_keyboard_50key_even_xml);
            // The third run follows the same layout. 12540 opens it on even, and the remaining ten
            // descend from 12435 to 12358, alternating odd and even and ending on even with 12358.
            put("1_4_1_12540", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12540", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12540", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12540", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12540", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12435", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12435", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12435", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12435", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12435", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12427", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12427", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12427", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12427", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12427", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12424", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12424", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12424", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12424", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12424", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12416", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12416", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12416", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12416", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12416", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12405", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12405", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12405", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12405", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12405", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12396", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12396", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12396", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12396", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12396", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12388", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12388", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12388", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12388", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12388", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12377", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12377", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12377", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12377", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12377", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12367", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12367", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12367", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12367", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12367", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12358", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12358", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12358", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12358", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12358", R.drawable.theme05_keyboard_50key_even_xml);
            // The fourth run opens with 12290 on even. Unlike the first three runs, its values are
            // not monotonic after the first: a much larger value sits in fourth position.
            put("1_4_1_12290", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12290", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12290", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12290", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12290", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12443", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12443", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12443", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12443", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12443", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12428", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12428", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12428", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12428", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12428", R.drawable.theme05_keyboard_50key_even_xml);
            // 65311 is fourth in its run and so takes the odd drawable, even though it lies far
            // outside the surrounding range. Position within the run, not numeric size, is what
            // selects even or odd here.
            put("1_4_1_65311", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_65311", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_65311", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_65311", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_65311", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12417", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12417", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12417", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12417", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12417", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12408", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12408", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12408", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12408", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12408", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12397", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12397", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12397", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12397", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12397", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12390", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12390", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12390", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12390", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12390", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12379", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12379", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12379", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12379", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12379", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12369", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12369", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12369", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12369", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12369", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12360", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12360", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12360", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12360", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12360", R.drawable.theme05_keyboard_50key_even_xml);
            // The fifth and last run opens with 12289 on even and, like the fourth, places an
            // outlying value fourth. 65281 there takes odd, as 65311 does in the previous run.
            put("1_4_1_12289", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12289", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12289", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12289", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12289", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12444", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12444", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12444", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12444", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12444", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12429", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12429", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12429", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12429", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12429", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_65281", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_65281", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_65281", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_65281", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_65281", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12418", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12418", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12418", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12418", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12418", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12411", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12411", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12411", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12411", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12411", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12398", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12398", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12398", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12398", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12398", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12392", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12392", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12392", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12392", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12392", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12381", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12381", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12381", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12381", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12381", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_1_12371", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_2_12371", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_3_12371", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_4_12371", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_5_12371", R.drawable.theme05_keyboard_50key_odd_xml);
            put("1_4_1_12362", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_2_12362", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_3_12362", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_4_12362", R.drawable.theme05_keyboard_50key_even_xml);
            put("1_4_5_12362", R.drawable.theme05_keyboard_50key_even_xml);
            // -102 closes second part 4 with the same funckey drawable used for -102 under second
            // parts 1 to 3. That value therefore resolves identically for second parts 1 through
            // 4, while second part 5 has no -102 entry at all.
            put("1_4_1_-102", R.drawable.theme05_keyboard_funckey);
            put("1_4_2_-102", R.drawable.theme05_keyboard_funckey);
            put("1_4_3_-102", R.drawable.theme05_keyboard_funckey);
            put("1_4_4_-102", R.drawable.theme05_keyboard_funckey);
            put("1_4_5_-102", R.drawable.theme05_keyboard_funckey);
            // Second part 5 of group 1 maps its five non-blank fourth values (-200, -201, -204,
            // -208, -219) to the one drawable charsw_normalkey_xml, which mCommonImage also stores
            // under "5". Group 2 uses the same five values with a separate charsw icon for each,
            // so the first part decides whether one of these values yields the shared drawable or
            // a value-specific one.
            put("1_5_1_-200", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_2_-200", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_3_-200", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_4_-200", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_5_-200", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_1_-201", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_2_-201", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_3_-201", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_4_-201", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_5_-201", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_1_-204", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_2_-204", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_3_-204", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_4_-204", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_5_-204", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_1_-208", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_2_-208", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_3_-208", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_4_-208", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_5_-208", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_1_-219", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_2_-219", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_3_-219", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_4_-219", R.drawable.theme05_charsw_normalkey_xml);
            put("1_5_5_-219", R.drawable.theme05_charsw_normalkey_xml);
            // -340 points at theme00_blank, which comes from the theme00 resources rather than
            // this theme's own theme05 set. It is the only fourth value in group 1 that maps
            // outside theme05, and group 2 repeats it under second part 5.
            put("1_5_1_-340", R.drawable.theme00_blank);
            put("1_5_2_-340", R.drawable.theme00_blank);
            put("1_5_3_-340", R.drawable.theme00_blank);
            put("1_5_4_-340", R.drawable.theme00_blank);
            put("1_5_5_-340", R.drawable.theme00_blank);

            // Group 2 begins here. Where group 1 reuses a handful of drawables, these entries give
            // most fourth values their own resource. In second part 1 the eight values -136, -10,
            // -134, -100, -50, -11, -130 and -4 each get one drawable shared by all five third
            // parts, forty entries in all.
            put("2_1_1_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_1_2_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_1_3_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_1_4_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_1_5_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_1_1_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_1_2_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_1_3_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_1_4_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_1_5_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_1_1_-134", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_1_2_-134", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_1_3_-134", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_1_4_-134", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_1_5_-134", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_1_1_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_1_2_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_1_3_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_1_4_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_1_5_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_1_1_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_1_2_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_1_3_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_1_4_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_1_5_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_1_1_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_1_2_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_1_3_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_1_4_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_1_5_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_1_1_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_1_2_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_1_3_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_1_4_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_1_5_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_1_1_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_1_2_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_1_3_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_1_4_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_1_5_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            // -233 and -234 are listed only for third part 1, so "2_1_2_-233" or any other third
            // part with these values returns null from get. The same single-third-part pattern
            // recurs for -233 and -234 under second parts 2, 3 and 4.
            put("2_1_1_-233", R.drawable.theme05_keyboard_10key_icon_change2);
            put("2_1_1_-234", R.drawable.theme05_keyboard_10key_icon_kana);
            // Values 206 to 217 are a run of twelve consecutive numbers that reappear under each
            // third part, each time with a different drawable family. Here third part 1 takes the
            // hira set for 206 through 215, one resource per value.
            put("2_1_1_206", R.drawable.theme05_keyboard_10key_hira_a);
            put("2_1_1_207", R.drawable.theme05_keyboard_10key_hira_ka);
            put("2_1_1_208", R.drawable.theme05_keyboard_10key_hira_sa);
            put("2_1_1_209", R.drawable.theme05_keyboard_10key_hira_ta);
            put("2_1_1_210", R.drawable.theme05_keyboard_10key_hira_na);
            put("2_1_1_211", R.drawable.theme05_keyboard_10key_hira_ha);
            put("2_1_1_212", R.drawable.theme05_keyboard_10key_hira_ma);
            put("2_1_1_213", R.drawable.theme05_keyboard_10key_hira_ya);
            put("2_1_1_214", R.drawable.theme05_keyboard_10key_hira_ra);
            put("2_1_1_215", R.drawable.theme05_keyboard_10key_hira_wa);
            // 216 and 217 are the only values in this range where third parts 1 and 2 share a
            // drawable (hira_s and hira_ten). For 206 to 215, third part 2 switches to the kata
            // family, so "2_1_2_216" resolves to a hira resource even though the surrounding
            // third-part-2 entries are kata.
            put("2_1_1_216", R.drawable.theme05_keyboard_10key_hira_s);
            put("2_1_2_216", R.drawable.theme05_keyboard_10key_hira_s);
            put("2_1_1_217", R.drawable.theme05_keyboard_10key_hira_ten);
            put("2_1_2_217", R.drawable.theme05_keyboard_10key_hira_ten);
            // The kata block lists each value from 206 to 215 exactly once, value for value with
            // the hira block above. Third parts 1 and 2 therefore cover the same ten values with
            // parallel drawables.
            put("2_1_2_206", R.drawable.theme05_keyboard_10key_kata_a);
            put("2_1_2_207", R.drawable.theme05_keyboard_10key_kata_ka);
            put("2_1_2_208", R.drawable.theme05_keyboard_10key_kata_sa);
            put("2_1_2_209", R.drawable.theme05_keyboard_10key_kata_ta);
            put("2_1_2_210", R.drawable.theme05_keyboard_10key_kata_na);
            put("2_1_2_211", R.drawable.theme05_keyboard_10key_kata_ha);
            put("2_1_2_212", R.drawable.theme05_keyboard_10key_kata_ma);
            put("2_1_2_213", R.drawable.theme05_keyboard_10key_kata_ya);
            put("2_1_2_214", R.drawable.theme05_keyboard_10key_kata_ra);
            put("2_1_2_215", R.drawable.theme05_keyboard_10key_kata_wa);
            // Third parts 3 and 4 differ only where the resource differs. For 206, 215, 216 and
            // 217 both map to the same salpha drawable, while for 207 to 214 third part 3 uses
            // salpha and third part 4 uses lalpha. Even 216 under third part 4 stays salpha_aa.
            put("2_1_3_206", R.drawable.theme05_keyboard_10key_salpha_sign01);
            put("2_1_4_206", R.drawable.theme05_keyboard_10key_salpha_sign01);
            put("2_1_3_207", R.drawable.theme05_keyboard_10key_salpha_abc);
            put("2_1_3_208", R.drawable.theme05_keyboard_10key_salpha_def);
            put("2_1_3_209", R.drawable.theme05_keyboard_10key_salpha_ghi);
            put("2_1_3_210", R.drawable.theme05_keyboard_10key_salpha_jkl);
            put("2_1_3_211", R.drawable.theme05_keyboard_10key_salpha_mno);
            put("2_1_3_212", R.drawable.theme05_keyboard_10key_salpha_pqrs);
            put("2_1_3_213", R.drawable.theme05_keyboard_10key_salpha_tuv);
            put("2_1_3_214", R.drawable.theme05_keyboard_10key_salpha_wxyz);
            // The lalpha block covers exactly the eight values 207 to 214, in the same order as
            // the salpha block. Worked through, "2_1_3_209" gives salpha_ghi and "2_1_4_209" gives
            // lalpha_ghi.
            put("2_1_4_207", R.drawable.theme05_keyboard_10key_lalpha_abc);
            put("2_1_4_208", R.drawable.theme05_keyboard_10key_lalpha_def);
            put("2_1_4_209", R.drawable.theme05_keyboard_10key_lalpha_ghi);
            put("2_1_4_210", R.drawable.theme05_keyboard_10key_lalpha_jkl);
            put("2_1_4_211", R.drawable.theme05_keyboard_10key_lalpha_mno);
            put("2_1_4_212", R.drawable.theme05_keyboard_10key_lalpha_pqrs);
            put("2_1_4_213", R.drawable.theme05_keyboard_10key_lalpha_tuv);
            put("2_1_4_214", R.drawable.theme05_keyboard_10key_lalpha_wxyz);
            put("2_1_3_216", R.drawable.theme05_keyboard_10key_salpha_aa);
            put("2_1_4_216", R.drawable.theme05_keyboard_10key_salpha_aa);
            put("2_1_3_215", R.drawable.theme05_keyboard_10key_salpha_sign02);
            put("2_1_4_215", R.drawable.theme05_keyboard_10key_salpha_sign02);
            put("2_1_3_217", R.drawable.theme05_keyboard_10key_salpha_sign03);
            put("2_1_4_217", R.drawable.theme05_keyboard_10key_salpha_sign03);
            // Third part 5 maps 206 to 215 onto digit drawables with 215 last, so the tenth value
            // gives num_0 rather than something after num_9. 216 and 217 have no third part 5
            // entry at all.
            put("2_1_5_206", R.drawable.theme05_keyboard_10key_num_1);
            put("2_1_5_207", R.drawable.theme05_keyboard_10key_num_2);
            put("2_1_5_208", R.drawable.theme05_keyboard_10key_num_3);
            put("2_1_5_209", R.drawable.theme05_keyboard_10key_num_4);
            put("2_1_5_210", R.drawable.theme05_keyboard_10key_num_5);
            put("2_1_5_211", R.drawable.theme05_keyboard_10key_num_6);
            put("2_1_5_212", R.drawable.theme05_keyboard_10key_num_7);
            put("2_1_5_213", R.drawable.theme05_keyboard_10key_num_8);
            put("2_1_5_214", R.drawable.theme05_keyboard_10key_num_9);
            put("2_1_5_215", R.drawable.theme05_keyboard_10key_num_0);
            // From here, third part 5 of second part 1 moves to a low range of fourth values (42,
            // 35, 43, 45, 46, 58, 47, 44, 59) plus -320 and -321. Several of these reuse
            // qwerty-named drawables inside the 2_1 block. The same numbers reappear under
            // "2_2_5", sometimes with different art: 42 maps to 10key_num_asterisk here but to
            // qwerty_num_asterisk there.
            put("2_1_5_42", R.drawable.theme05_keyboard_10key_num_asterisk);
            put("2_1_5_35", R.drawable.theme05_keyboard_10key_num_sharp);
            put("2_1_5_43", R.drawable.theme05_keyboard_qwerty_num_plus);
            put("2_1_5_45", R.drawable.theme05_keyboard_qwerty_num_hyphen);
            put("2_1_5_46", R.drawable.theme05_keyboard_qwerty_num_period);
            put("2_1_5_58", R.drawable.theme05_keyboard_qwerty_num_colon);
            put("2_1_5_47", R.drawable.theme05_keyboard_qwerty_num_rslash);
            // -320, -321, 44 and 59 draw on the date_icon set, which neither map uses anywhere
            // else. So "2_1_5_44" yields date_icon_pause, whereas "2_2_5_44" yields
            // qwerty_num_comma: the second part alone decides which one a lookup returns.
            put("2_1_5_-320", R.drawable.theme05_date_icon_am);
            put("2_1_5_-321", R.drawable.theme05_date_icon_pm);
            put("2_1_5_44", R.drawable.theme05_date_icon_pause);
            put("2_1_5_59", R.drawable.theme05_date_icon_wait);
            // Second part 2 repeats most of the function values of second part 1, with
            // differences. -133 appears here instead of -134, with the 10key icon rather than the
            // qwerty one. icon_back is keyed by -5, whereas second parts 1, 4 and 6 key it by -50
            // and second part 3 by -145.
            put("2_2_1_-133", R.drawable.theme05_keyboard_10key_icon_10key);
            put("2_2_2_-133", R.drawable.theme05_keyboard_10key_icon_10key);
            put("2_2_3_-133", R.drawable.theme05_keyboard_10key_icon_10key);
            put("2_2_4_-133", R.drawable.theme05_keyboard_10key_icon_10key);
            put("2_2_5_-133", R.drawable.theme05_keyboard_10key_icon_10key);
            put("2_2_1_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_2_2_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_2_3_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_2_4_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_2_5_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            // -1 exists only for third parts 3 and 4, here and again under second part 4, and both
            // map to qwerty_salpha_aa. Third parts 1, 2 and 5 have no entry for it.
            put("2_2_3_-1", R.drawable.theme05_keyboard_qwerty_salpha_aa);
            put("2_2_4_-1", R.drawable.theme05_keyboard_qwerty_salpha_aa);
            put("2_2_1_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_2_2_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_2_3_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_2_4_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_2_5_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_2_1_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_2_2_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_2_3_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_2_4_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_2_5_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_2_1_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_2_2_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_2_3_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_2_4_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_2_5_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_2_1_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_2_2_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_2_3_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_2_4_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_2_5_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_2_1_-5", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_2_2_-5", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_2_3_-5", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_2_4_-5", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_2_5_-5", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_2_1_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_2_2_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_2_3_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_2_4_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_2_5_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_2_1_-233", R.drawable.theme05_keyboard_10key_icon_change2);
            put("2_2_1_-234", R.drawable.theme05_keyboard_10key_icon_kana);
            // Third part 3 gets the salpha letter set, one drawable per fourth value, while third
            // parts 1, 2 and 4 share the lalpha set below. This differs from second part 1, where
            // only third part 4 used lalpha. For example, "2_2_3_81" gives salpha_q but "2_2_1_81"
            // gives lalpha_q.
            put("2_2_3_81", R.drawable.theme05_keyboard_qwerty_salpha_q);
            put("2_2_3_87", R.drawable.theme05_keyboard_qwerty_salpha_w);
            put("2_2_3_69", R.drawable.theme05_keyboard_qwerty_salpha_e);
            put("2_2_3_82", R.drawable.theme05_keyboard_qwerty_salpha_r);
            put("2_2_3_84", R.drawable.theme05_keyboard_qwerty_salpha_t);
            put("2_2_3_89", R.drawable.theme05_keyboard_qwerty_salpha_y);
            put("2_2_3_85", R.drawable.theme05_keyboard_qwerty_salpha_u);
            put("2_2_3_73", R.drawable.theme05_keyboard_qwerty_salpha_i);
            put("2_2_3_79", R.drawable.theme05_keyboard_qwerty_salpha_o);
            put("2_2_3_80", R.drawable.theme05_keyboard_qwerty_salpha_p);
            put("2_2_3_65", R.drawable.theme05_keyboard_qwerty_salpha_a);
            put("2_2_3_83", R.drawable.theme05_keyboard_qwerty_salpha_s);
            put("2_2_3_68", R.drawable.theme05_keyboard_qwerty_salpha_d);
            put("2_2_3_70", R.drawable.theme05_keyboard_qwerty_salpha_f);
            put("2_2_3_71", R.drawable.theme05_keyboard_qwerty_salpha_g);
            put("2_2_3_72", R.drawable.theme05_keyboard_qwerty_salpha_h);
            put("2_2_3_74", R.drawable.theme05_keyboard_qwerty_salpha_j);
            put("2_2_3_75", R.drawable.theme05_keyboard_qwerty_salpha_k);
            put("2_2_3_76", R.drawable.theme05_keyboard_qwerty_salpha_l);
            // 45 sits inside the letter block and is given for third parts 1 to 4, all mapped to
            // one salpha_hyphen drawable. Third part 5 has its own 45 entry near the end of the
            // map, mapped to qwerty_num_hyphen instead.
            put("2_2_1_45", R.drawable.theme05_keyboard_qwerty_salpha_hyphen);
            put("2_2_2_45", R.drawable.theme05_keyboard_qwerty_salpha_hyphen);
            put("2_2_3_45", R.drawable.theme05_keyboard_qwerty_salpha_hyphen);
            put("2_2_4_45", R.drawable.theme05_keyboard_qwerty_salpha_hyphen);
            put("2_2_3_90", R.drawable.theme05_keyboard_qwerty_salpha_z);
            put("2_2_3_88", R.drawable.theme05_keyboard_qwerty_salpha_x);
            put("2_2_3_67", R.drawable.theme05_keyboard_qwerty_salpha_c);
            put("2_2_3_86", R.drawable.theme05_keyboard_qwerty_salpha_v);
            put("2_2_3_66", R.drawable.theme05_keyboard_qwerty_salpha_b);
            put("2_2_3_78", R.drawable.theme05_keyboard_qwerty_salpha_n);
            put("2_2_3_77", R.drawable.theme05_keyboard_qwerty_salpha_m);
            // Each of the twenty-six letter values is listed three times here, for third parts 1,
            // 2 and 4, and all three point at the same lalpha drawable: seventy-eight entries in
            // all. Together with the salpha block, every letter value in second part 2 resolves
            // for third parts 1 to 4, but none does for third part 5.
            put("2_2_1_81", R.drawable.theme05_keyboard_qwerty_lalpha_q);
            put("2_2_2_81", R.drawable.theme05_keyboard_qwerty_lalpha_q);
            put("2_2_4_81", R.drawable.theme05_keyboard_qwerty_lalpha_q);
            put("2_2_1_87", R.drawable.theme05_keyboard_qwerty_lalpha_w);
            put("2_2_2_87", R.drawable.theme05_keyboard_qwerty_lalpha_w);
            put("2_2_4_87", R.drawable.theme05_keyboard_qwerty_lalpha_w);
            put("2_2_1_69", R.drawable.theme05_keyboard_qwerty_lalpha_e);
            put("2_2_2_69", R.drawable.theme05_keyboard_qwerty_lalpha_e);
            put("2_2_4_69", R.drawable.theme05_keyboard_qwerty_lalpha_e);
            put("2_2_1_82", R.drawable.theme05_keyboard_qwerty_lalpha_r);
            put("2_2_2_82", R.drawable.theme05_keyboard_qwerty_lalpha_r);
            put("2_2_4_82", R.drawable.theme05_keyboard_qwerty_lalpha_r);
            put("2_2_1_84", R.drawable.theme05_keyboard_qwerty_lalpha_t);
            put("2_2_2_84", R.drawable.theme05_keyboard_qwerty_lalpha_t);
            put("2_2_4_84", R.drawable.theme05_keyboard_qwerty_lalpha_t);
            put("2_2_1_89", R.drawable.theme05_keyboard_qwerty_lalpha_y);
            put("2_2_2_89", R.drawable.theme05_keyboard_qwerty_lalpha_y);
            put("2_2_4_89", R.drawable.theme05_keyboard_qwerty_lalpha_y);
            put("2_2_1_85", R.drawable.theme05_keyboard_qwerty_lalpha_u);
            put("2_2_2_85", R.drawable.theme05_keyboard_qwerty_lalpha_u);
            put("2_2_4_85", R.drawable.theme05_keyboard_qwerty_lalpha_u);
            put("2_2_1_73", R.drawable.theme05_keyboard_qwerty_lalpha_i);
            put("2_2_2_73", R.drawable.theme05_keyboard_qwerty_lalpha_i);
            put("2_2_4_73", R.drawable.theme05_keyboard_qwerty_lalpha_i);
            put("2_2_1_79", R.drawable.theme05_keyboard_qwerty_lalpha_o);
            put("2_2_2_79", R.drawable.theme05_keyboard_qwerty_lalpha_o);
            put("2_2_4_79", R.drawable.theme05_keyboard_qwerty_lalpha_o);
            put("2_2_1_80", R.drawable.theme05_keyboard_qwerty_lalpha_p);
            put("2_2_2_80", R.drawable.theme05_keyboard_qwerty_lalpha_p);
            put("2_2_4_80", R.drawable.theme05_keyboard_qwerty_lalpha_p);
            put("2_2_1_65", R.drawable.theme05_keyboard_qwerty_lalpha_a);
            put("2_2_2_65", R.drawable.theme05_keyboard_qwerty_lalpha_a);
            put("2_2_4_65", R.drawable.theme05_keyboard_qwerty_lalpha_a);
            put("2_2_1_83", R.drawable.theme05_keyboard_qwerty_lalpha_s);
            put("2_2_2_83", R.drawable.theme05_keyboard_qwerty_lalpha_s);
            put("2_2_4_83", R.drawable.theme05_keyboard_qwerty_lalpha_s);
            put("2_2_1_68", R.drawable.theme05_keyboard_qwerty_lalpha_d);
            put("2_2_2_68", R.drawable.theme05_keyboard_qwerty_lalpha_d);
            put("2_2_4_68", R.drawable.theme05_keyboard_qwerty_lalpha_d);
            put("2_2_1_70", R.drawable.theme05_keyboard_qwerty_lalpha_f);
            put("2_2_2_70", R.drawable.theme05_keyboard_qwerty_lalpha_f);
            put("2_2_4_70", R.drawable.theme05_keyboard_qwerty_lalpha_f);
            put("2_2_1_71", R.drawable.theme05_keyboard_qwerty_lalpha_g);
            put("2_2_2_71", R.drawable.theme05_keyboard_qwerty_lalpha_g);
            put("2_2_4_71", R.drawable.theme05_keyboard_qwerty_lalpha_g);
            put("2_2_1_72", R.drawable.theme05_keyboard_qwerty_lalpha_h);
            put("2_2_2_72", R.drawable.theme05_keyboard_qwerty_lalpha_h);
            put("2_2_4_72", R.drawable.theme05_keyboard_qwerty_lalpha_h);
            put("2_2_1_74", R.drawable.theme05_keyboard_qwerty_lalpha_j);
            put("2_2_2_74", R.drawable.theme05_keyboard_qwerty_lalpha_j);
            put("2_2_4_74", R.drawable.theme05_keyboard_qwerty_lalpha_j);
            put("2_2_1_75", R.drawable.theme05_keyboard_qwerty_lalpha_k);
            put("2_2_2_75", R.drawable.theme05_keyboard_qwerty_lalpha_k);
            put("2_2_4_75", R.drawable.theme05_keyboard_qwerty_lalpha_k);
            put("2_2_1_76", R.drawable.theme05_keyboard_qwerty_lalpha_l);
            put("2_2_2_76", R.drawable.theme05_keyboard_qwerty_lalpha_l);
            put("2_2_4_76", R.drawable.theme05_keyboard_qwerty_lalpha_l);
            put("2_2_1_90", R.drawable.theme05_keyboard_qwerty_lalpha_z);
            put("2_2_2_90", R.drawable.theme05_keyboard_qwerty_lalpha_z);
            put("2_2_4_90", R.drawable.theme05_keyboard_qwerty_lalpha_z);
            put("2_2_1_88", R.drawable.theme05_keyboard_qwerty_lalpha_x);
            put("2_2_2_88", R.drawable.theme05_keyboard_qwerty_lalpha_x);
            put("2_2_4_88", R.drawable.theme05_keyboard_qwerty_lalpha_x);
            put("2_2_1_67", R.drawable.theme05_keyboard_qwerty_lalpha_c);
            put("2_2_2_67", R.drawable.theme05_keyboard_qwerty_lalpha_c);
            put("2_2_4_67", R.drawable.theme05_keyboard_qwerty_lalpha_c);
            put("2_2_1_86", R.drawable.theme05_keyboard_qwerty_lalpha_v);
            put("2_2_2_86", R.drawable.theme05_keyboard_qwerty_lalpha_v);
            put("2_2_4_86", R.drawable.theme05_keyboard_qwerty_lalpha_v);
            put("2_2_1_66", R.drawable.theme05_keyboard_qwerty_lalpha_b);
            put("2_2_2_66", R.drawable.theme05_keyboard_qwerty_lalpha_b);
            put("2_2_4_66", R.drawable.theme05_keyboard_qwerty_lalpha_b);
            put("2_2_1_78", R.drawable.theme05_keyboard_qwerty_lalpha_n);
            put("2_2_2_78", R.drawable.theme05_keyboard_qwerty_lalpha_n);
            put("2_2_4_78", R.drawable.theme05_keyboard_qwerty_lalpha_n);
            put("2_2_1_77", R.drawable.theme05_keyboard_qwerty_lalpha_m);
            put("2_2_2_77", R.drawable.theme05_keyboard_qwerty_lalpha_m);
            put("2_2_4_77", R.drawable.theme05_keyboard_qwerty_lalpha_m);
            // 44 and 46 split by third part: 1 and 2 take the hira comma and period, and 3 and 4
            // take the salpha ones. Third part 5 has separate num entries for both at the end of
            // the block.
            put("2_2_1_44", R.drawable.theme05_keyboard_qwerty_hira_comma);
            put("2_2_2_44", R.drawable.theme05_keyboard_qwerty_hira_comma);
            put("2_2_1_46", R.drawable.theme05_keyboard_qwerty_hira_period);
            put("2_2_2_46", R.drawable.theme05_keyboard_qwerty_hira_period);
            put("2_2_3_44", R.drawable.theme05_keyboard_qwerty_salpha_comma);
            put("2_2_4_44", R.drawable.theme05_keyboard_qwerty_salpha_comma);
            put("2_2_3_46", R.drawable.theme05_keyboard_qwerty_salpha_period);
            put("2_2_4_46", R.drawable.theme05_keyboard_qwerty_salpha_period);
            // Third part 5 maps 49 through 57 in order to num_1 through num_9 and then 48 to
            // num_0. The digit drawables follow the fourth value, not the listing position, so
            // "2_2_5_48" is num_0 even though it is listed after 57. The punctuation values that
            // follow each get their own qwerty_num drawable.
            put("2_2_5_49", R.drawable.theme05_keyboard_qwerty_num_1);
            put("2_2_5_50", R.drawable.theme05_keyboard_qwerty_num_2);
            put("2_2_5_51", R.drawable.theme05_keyboard_qwerty_num_3);
            put("2_2_5_52", R.drawable.theme05_keyboard_qwerty_num_4);
            put("2_2_5_53", R.drawable.theme05_keyboard_qwerty_num_5);
            put("2_2_5_54", R.drawable.theme05_keyboard_qwerty_num_6);
            put("2_2_5_55", R.drawable.theme05_keyboard_qwerty_num_7);
            put("2_2_5_56", R.drawable.theme05_keyboard_qwerty_num_8);
            put("2_2_5_57", R.drawable.theme05_keyboard_qwerty_num_9);
            put("2_2_5_48", R.drawable.theme05_keyboard_qwerty_num_0);
            put("2_2_5_64", R.drawable.theme05_keyboard_qwerty_num_at);
            put("2_2_5_35", R.drawable.theme05_keyboard_qwerty_num_sharp);
            put("2_2_5_36", R.drawable.theme05_keyboard_qwerty_num_dollar);
            put("2_2_5_37", R.drawable.theme05_keyboard_qwerty_num_percent);
            put("2_2_5_38", R.drawable.theme05_keyboard_qwerty_num_and);
            put("2_2_5_42", R.drawable.theme05_keyboard_qwerty_num_asterisk);
            put("2_2_5_43", R.drawable.theme05_keyboard_qwerty_num_plus);
            put("2_2_5_40", R.drawable.theme05_keyboard_qwerty_num_parentheses_l);
            put("2_2_5_41", R.drawable.theme05_keyboard_qwerty_num_parentheses_r);
            put("2_2_5_33", R.drawable.theme05_keyboard_qwerty_num_mark01);
            put("2_2_5_34", R.drawable.theme05_keyboard_qwerty_num_quotation);
            put("2_2_5_39", R.drawable.theme05_keyboard_qwerty_num_apostrophe);
            put("2_2_5_58", R.drawable.theme05_keyboard_qwerty_num_colon);
            put("2_2_5_59", R.drawable.theme05_keyboard_qwerty_num_scolon);
            put("2_2_5_47", R.drawable.theme05_keyboard_qwerty_num_rslash);
            put("2_2_5_63", R.drawable.theme05_keyboard_qwerty_num_mark02);
            put("2_2_5_45", R.drawable.theme05_keyboard_qwerty_num_hyphen);
            put("2_2_5_44", R.drawable.theme05_keyboard_qwerty_num_comma);
            put("2_2_5_46", R.drawable.theme05_keyboard_qwerty_num_period);
            // Second part 3 lists third parts 1, 2, 3 and 5 but never 4, so every "2_3_4_" lookup
            // misses. Its icon_back entry is keyed by -145, a value that appears nowhere else in
            // the map.
            put("2_3_1_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_3_2_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_3_3_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_3_5_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_3_1_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_3_2_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_3_3_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_3_5_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_3_1_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_3_2_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_3_3_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_3_5_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_3_1_-145", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_3_2_-145", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_3_3_-145", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_3_5_-145", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_3_1_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_3_2_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_3_3_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_3_5_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_3_1_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_3_2_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_3_3_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_3_5_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_3_1_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_3_2_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_3_3_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_3_5_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_3_1_-233", R.drawable.theme05_keyboard_10key_icon_change2);
            put("2_3_1_-234", R.drawable.theme05_keyboard_10key_icon_kana);
            // Second part 4 returns to all five third parts for its function values. It adds -247
            // for third parts 1 and 2 only, mapped to palette_icon_smoji, the same resource that
            // mCommonImage keeps under "123".
            put("2_4_1_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_4_2_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_4_3_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_4_4_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_4_5_-100", R.drawable.theme05_keyboard_10key_icon_menu);
            put("2_4_1_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_4_2_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_4_3_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_4_4_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_4_5_-136", R.drawable.theme05_keyboard_10key_icon_cursor);
            put("2_4_1_-247", R.drawable.theme05_palette_icon_smoji);
            put("2_4_2_-247", R.drawable.theme05_palette_icon_smoji);
            put("2_4_3_-1", R.drawable.theme05_keyboard_qwerty_salpha_aa);
            put("2_4_4_-1", R.drawable.theme05_keyboard_qwerty_salpha_aa);
            put("2_4_1_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_4_2_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_4_3_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_4_4_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_4_5_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_4_1_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_4_2_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_4_3_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_4_4_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_4_5_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_4_1_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_4_2_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_4_3_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_4_4_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_4_5_-130", R.drawable.theme05_keyboard_10key_icon_space);
            put("2_4_1_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_4_2_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_4_3_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_4_4_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_4_5_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_4_1_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_4_2_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_4_3_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_4_4_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_4_5_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_4_1_-233", R.drawable.theme05_keyboard_10key_icon_change2);
            put("2_4_1_-234", R.drawable.theme05_keyboard_10key_icon_kana);
            // In second part 5, the five fourth values that group 1 maps to the single
            // charsw_normalkey_xml each get their own icon: -200 hira, -201 kata, -204 alpha, -208
            // num and -219 palette, each shared across third parts 1 to 5. Worked through,
            // "1_5_3_-204" gives charsw_normalkey_xml, while "2_5_3_-204" gives
            // charsw_icon_alpha_xml.
            put("2_5_1_-200", R.drawable.theme05_charsw_icon_hira_xml);
            put("2_5_2_-200", R.drawable.theme05_charsw_icon_hira_xml);
            put("2_5_3_-200", R.drawable.theme05_charsw_icon_hira_xml);
            put("2_5_4_-200", R.drawable.theme05_charsw_icon_hira_xml);
            put("2_5_5_-200", R.drawable.theme05_charsw_icon_hira_xml);
            put("2_5_1_-201", R.drawable.theme05_charsw_icon_kata_xml);
            put("2_5_2_-201", R.drawable.theme05_charsw_icon_kata_xml);
            put("2_5_3_-201", R.drawable.theme05_charsw_icon_kata_xml);
            put("2_5_4_-201", R.drawable.theme05_charsw_icon_kata_xml);
            put("2_5_5_-201", R.drawable.theme05_charsw_icon_kata_xml);
            put("2_5_1_-204", R.drawable.theme05_charsw_icon_alpha_xml);
            put("2_5_2_-204", R.drawable.theme05_charsw_icon_alpha_xml);
            put("2_5_3_-204", R.drawable.theme05_charsw_icon_alpha_xml);
            put("2_5_4_-204", R.drawable.theme05_charsw_icon_alpha_xml);
            put("2_5_5_-204", R.drawable.theme05_charsw_icon_alpha_xml);
            put("2_5_1_-208", R.drawable.theme05_charsw_icon_num_xml);
            put("2_5_2_-208", R.drawable.theme05_charsw_icon_num_xml);
            put("2_5_3_-208", R.drawable.theme05_charsw_icon_num_xml);
            put("2_5_4_-208", R.drawable.theme05_charsw_icon_num_xml);
            put("2_5_5_-208", R.drawable.theme05_charsw_icon_num_xml);
            put("2_5_1_-219", R.drawable.theme05_charsw_icon_palette_xml);
            put("2_5_2_-219", R.drawable.theme05_charsw_icon_palette_xml);
            put("2_5_3_-219", R.drawable.theme05_charsw_icon_palette_xml);
            put("2_5_4_-219", R.drawable.theme05_charsw_icon_palette_xml);
            put("2_5_5_-219", R.drawable.theme05_charsw_icon_palette_xml);
            // -242 and -330 appear only under second part 5, each mapped for all five third parts.
            // -330 reuses the 10key_icon_qwerty drawable that second part 1 keys by -134, and -242
            // uses cursor_icon_close, which mCommonImage also holds under "79".
            put("2_5_1_-242", R.drawable.theme05_cursor_icon_close);
            put("2_5_2_-242", R.drawable.theme05_cursor_icon_close);
            put("2_5_3_-242", R.drawable.theme05_cursor_icon_close);
            put("2_5_4_-242", R.drawable.theme05_cursor_icon_close);
            put("2_5_5_-242", R.drawable.theme05_cursor_icon_close);
            put("2_5_1_-330", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_5_2_-330", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_5_3_-330", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_5_4_-330", R.drawable.theme05_keyboard_10key_icon_qwerty);
            put("2_5_5_-330", R.drawable.theme05_keyboard_10key_icon_qwerty);
            // -340 maps to the same theme00_blank as the group 1 entries with second part 5, so
            // both groups resolve this value to one shared resource outside this theme's theme05
            // set.
            put("2_5_1_-340", R.drawable.theme00_blank);
            put("2_5_2_-340", R.drawable.theme00_blank);
            put("2_5_3_-340", R.drawable.theme00_blank);
            put("2_5_4_-340", R.drawable.theme00_blank);
            put("2_5_5_-340", R.drawable.theme00_blank);
            // Second part 6 is the smallest group 2 block: -230 for palette_icon_close plus -10,
            // -11, -50 and -4, each for all five third parts, twenty-five entries in total. Values
            // used in other blocks, such as -100 or -130, have no entry under second part 6 and
            // return null.
            put("2_6_1_-230", R.drawable.theme05_palette_icon_close);
            put("2_6_2_-230", R.drawable.theme05_palette_icon_close);
            put("2_6_3_-230", R.drawable.theme05_palette_icon_close);
            put("2_6_4_-230", R.drawable.theme05_palette_icon_close);
            put("2_6_5_-230", R.drawable.theme05_palette_icon_close);
            put("2_6_1_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_6_2_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_6_3_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_6_4_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_6_5_-10", R.drawable.theme05_keyboard_10key_icon_left);
            put("2_6_1_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_6_2_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_6_3_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_6_4_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_6_5_-11", R.drawable.theme05_keyboard_10key_icon_right);
            put("2_6_1_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_6_2_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_6_3_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_6_4_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_6_5_-50", R.drawable.theme05_keyboard_10key_icon_back);
            put("2_6_1_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_6_2_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_6_3_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_6_4_-4", R.drawable.theme05_keyboard_10key_icon_enter);
            put("2_6_5_-4", R.drawable.theme05_keyboard_10key_icon_enter);
        }};

        // Keyed by the decimal strings "1" to "126" with no gaps and no leading zeros, so a caller
        // holding an int index has to convert it in plain decimal form: "7" finds an entry, "07"
        // does not. Many keys share a drawable. As with mKeyImage, a second put on a key that is
        // already present silently replaces the earlier value.
        mCommonImage = new HashMap<String, Integer>() {{
            // Keys 1 to 13 hold key-style drawables, with "5" matching the group 1 charsw frame.
            // From 6 to 13 the entries alternate funckey_xml and normalkey_xml, so the even keys
            // in that span give the same resource as mDefaltFuncKeyImageID and the odd keys the
            // same as mDefaltNomalKeyImageID.
            put("1", R.drawable.theme05_cursor_normalkey_xml);
            put("2", R.drawable.theme05_cursor_dkey);
            put("3", R.drawable.theme05_palette_funckey_cat_xml);
            put("4", R.drawable.theme05_palette_funckey_type_xml);
            put("5", R.drawable.theme05_charsw_normalkey_xml);
            put("6", R.drawable.theme05_keyboard_funckey_xml);
            put("7", R.drawable.theme05_keyboard_normalkey_xml);
            put("8", R.drawable.theme05_keyboard_funckey_xml);
            put("9", R.drawable.theme05_keyboard_normalkey_xml);
            put("10", R.drawable.theme05_keyboard_funckey_xml);
            put("11", R.drawable.theme05_keyboard_normalkey_xml);
            put("12", R.drawable.theme05_keyboard_funckey_xml);
            put("13", R.drawable.theme05_keyboard_normalkey_xml);
            // Keys 14 to 17 all name the one keyboard_bg drawable, and keys 20 and 24 both name
            // palette_bg_cand. Swapping the image for one of these keys alone needs its own put,
            // because editing the shared resource changes every key that names it.
            put("14", R.drawable.theme05_keyboard_bg);
            put("15", R.drawable.theme05_keyboard_bg);
            put("16", R.drawable.theme05_keyboard_bg);
            put("17", R.drawable.theme05_keyboard_bg);
            put("18", R.drawable.theme05_charsw_bg);
            put("19", R.drawable.theme05_palette_bg_pallet);
            put("20", R.drawable.theme05_palette_bg_cand);
            put("21", R.drawable.theme05_candidate_normalkey_xml);
            put("22", R.drawable.theme05_palette_bg_cat);
            put("23", R.drawable.theme05_palette_bg_type);
            put("24", R.drawable.theme05_palette_bg_cand);
            put("25", R.drawable.theme05_palette_normalkey_cand_xml);
            put("26", R.drawable.theme05_cursor_bg);
            // Keys 27 and 28 are the last theme05 entries before the keys that take their
            // drawables from theme00.
            put("27", R.drawable.theme05_keyboard_tegaki);
            put("28", R.drawable.theme05_keyboard_tegaki_long);

            // ポップアップ
            put("29", R.drawable.theme00_popup_pink_flickpopup);
            // Keys 29 to 35 take theme00 resources rather than theme05 ones; apart from 126 at the
            // end, they are the only entries in this map that do so.
            put("30", R.drawable.theme00_popup_pink_flickpopup_up);
            put("31", R.drawable.theme00_popup_pink_flickpopup_dwn);
            put("32", R.drawable.theme00_popup_pink_flickpopup_r);
            put("33", R.drawable.theme00_popup_pink_flickpopup_l);
            put("34", R.drawable.theme00_popup_pink_normal);

            // Mash Up
            put("35", R.drawable.theme00_mashup_bg_pink);

            // アイコン
            put("36", R.drawable.theme05_palette_icon_history_xml);
            // Keys 37 to 39 use the _t_ variants of the emoji, kaomoji and sign icons, whose _h_
            // counterparts appear at 62 to 64. Keys 36 and 41 sit on either side of them with
            // their own history and _d_ drawables.
            put("37", R.drawable.theme05_palette_icon_emoji_t_xml);
            put("38", R.drawable.theme05_palette_icon_kaomoji_t_xml);
            put("39", R.drawable.theme05_palette_icon_sign_t_xml);
            put("40", R.drawable.theme05_palette_icon_ddemoji_t_xml);
            put("41", R.drawable.theme05_palette_icon_d_xml);

            put("42", R.drawable.theme05_palette_icon_common_xml);
            put("43", R.drawable.theme05_palette_icon_face_xml);
            put("44", R.drawable.theme05_palette_icon_emotion_xml);
            put("45", R.drawable.theme05_palette_icon_animal_xml);
            put("46", R.drawable.theme05_palette_icon_food_xml);
            put("47", R.drawable.theme05_palette_icon_weather_xml);
            put("48", R.drawable.theme05_palette_icon_hobby_xml);
            put("49", R.drawable.theme05_palette_icon_ride_xml);
            put("50", R.drawable.theme05_palette_icon_tool_xml);
            put("51", R.drawable.theme05_palette_icon_sign_e_xml);

            // Keys 52 to 60 repeat, in order, the nine drawables stored at 43 to 51, from face
            // through sign_e. For any n from 52 to 60 the value equals the one at n minus 9; for
            // example, "55" and "46" both give palette_icon_food_xml.
            put("52", R.drawable.theme05_palette_icon_face_xml);

            put("53", R.drawable.theme05_palette_icon_emotion_xml);
            put("54", R.drawable.theme05_palette_icon_animal_xml);
            put("55", R.drawable.theme05_palette_icon_food_xml);
            put("56", R.drawable.theme05_palette_icon_weather_xml);
            put("57", R.drawable.theme05_palette_icon_hobby_xml);
            put("58", R.drawable.theme05_palette_icon_ride_xml);
            put("59", R.drawable.theme05_palette_icon_tool_xml);
            put("60", R.drawable.theme05_palette_icon_sign_e_xml);

            // Key 61 is the only entry naming palette_icon_all_xml, and it separates the repeated
            // block above from the _h_ set below.
            put("61", R.drawable.theme05_palette_icon_all_xml);

            put("62", R.drawable.theme05_palette_icon_emoji_h_xml);
            put("63", R.drawable.theme05_palette_icon_kaomoji_h_xml);
            put("64", R.drawable.theme05_palette_icon_sign_h_xml);
            put("65", R.drawable.theme05_palette_icon_d_h_xml);
            put("66", R.drawable.theme05_palette_icon_happy_xml);
            put("67", R.drawable.theme05_palette_icon_sad_h_xml);
            put("68", R.drawable.theme05_palette_icon_surprise_xml);
            put("69", R.drawable.theme05_palette_icon_greeting_xml);
            put("70", R.drawable.theme05_palette_icon_another_xml);

            put("71", R.drawable.theme05_palette_icon_half_xml);
            put("72", R.drawable.theme05_palette_icon_full_xml);
            // Key 73 names the same emoji_h_xml drawable as 62, so these two keys always resolve
            // to one resource, while 71, 72 and 74 each have their own.
            put("73", R.drawable.theme05_palette_icon_emoji_h_xml);
            put("74", R.drawable.theme05_palette_icon_stamp_xml);

            // Keys 75 to 93 are mostly single icons, but several reuse drawables that mKeyImage
            // also stores. 77, 78, 80, 81 and 88 name the right, left, back, space and enter icons
            // keyed there by -11, -10, the back values, -130 and -4, and 79 matches the -242
            // cursor_icon_close, so one resource backs both maps.
            put("75", R.drawable.theme05_cursor_icon_up);
            put("76", R.drawable.theme05_cursor_icon_down);
            put("77", R.drawable.theme05_keyboard_10key_icon_right);
            put("78", R.drawable.theme05_keyboard_10key_icon_left);
            put("79", R.drawable.theme05_cursor_icon_close);
            put("80", R.drawable.theme05_keyboard_10key_icon_back);
            put("81", R.drawable.theme05_keyboard_10key_icon_space);
            put("82", R.drawable.theme05_cursor_icon_field);
            put("83", R.drawable.theme05_cursor_icon_deselection);
            put("84", R.drawable.theme05_cursor_icon_allselect);
            put("85", R.drawable.theme05_cursor_icon_copy);
            put("86", R.drawable.theme05_cursor_icon_cut);
            put("87", R.drawable.theme05_cursor_icon_paste);
            put("88", R.drawable.theme05_keyboard_10key_icon_enter);
            put("89", R.drawable.theme05_keyboard_10key_icon_change);
            put("90", R.drawable.theme05_keyboard_10key_icon_next);
            put("91", R.drawable.theme05_keyboard_10key_icon_action);
            put("92", R.drawable.theme05_keyboard_10key_icon_search);
            put("93", R.drawable.theme05_keyboard_10key_icon_send);

            // Keys 94 to 97 hold a change2 variant, cursor_r, cursor_l and emjlight. cursor_r and
            // cursor_l recur at 104/105, 112/113 and 120/121, with r listed before l each time.
            put("94", R.drawable.theme05_keyboard_10key_icon_change2_1touch);
            put("95", R.drawable.theme05_keyboard_10key_icon_cursor_r);
            put("96", R.drawable.theme05_keyboard_10key_icon_cursor_l);
            put("97", R.drawable.theme05_keyboard_10key_icon_emjlight);

            // Keys 98, 106 and 114 each open an eight-entry block with one distinct icon, followed
            // by change, next, action, search, send, cursor_r and cursor_l; 89 to 93 already hold
            // that same change-to-send run. With this stride, key 98 + 8k + j gives the same
            // drawable as 98 + j for k of 1 or 2 and j from 1 to 7; for example, "110" and "102"
            // both give 10key_icon_search.
            put("98", R.drawable.theme05_keyboard_10key_icon_qwerty_voice);
            put("99", R.drawable.theme05_keyboard_10key_icon_change);
            put("100", R.drawable.theme05_keyboard_10key_icon_next);
            put("101", R.drawable.theme05_keyboard_10key_icon_action);
            put("102", R.drawable.theme05_keyboard_10key_icon_search);
            put("103", R.drawable.theme05_keyboard_10key_icon_send);
            put("104", R.drawable.theme05_keyboard_10key_icon_cursor_r);
            put("105", R.drawable.theme05_keyboard_10key_icon_cursor_l);

            put("106", R.drawable.theme05_keyboard_10key_icon_10key_voice);
            put("107", R.drawable.theme05_keyboard_10key_icon_change);
            put("108", R.drawable.theme05_keyboard_10key_icon_next);
            put("109", R.drawable.theme05_keyboard_10key_icon_action);
            put("110", R.drawable.theme05_keyboard_10key_icon_search);
            put("111", R.drawable.theme05_keyboard_10key_icon_send);
            put("112", R.drawable.theme05_keyboard_10key_icon_cursor_r);
            put("113", R.drawable.theme05_keyboard_10key_icon_cursor_l);

            put("114", R.drawable.theme05_keyboard_10key_icon_tegakikouho);
            put("115", R.drawable.theme05_keyboard_10key_icon_change);
            put("116", R.drawable.theme05_keyboard_10key_icon_next);
            put("117", R.drawable.theme05_keyboard_10key_icon_action);
            put("118", R.drawable.theme05_keyboard_10key_icon_search);
            put("119", R.drawable.theme05_keyboard_10key_icon_send);
            put("120", R.drawable.theme05_keyboard_10key_icon_cursor_r);
            put("121", R.drawable.theme05_keyboard_10key_icon_cursor_l);

            // Keys 122 and 123 name the lmoji and smoji palette icons. 123 is the same resource
            // that mKeyImage uses for "2_4_1_-247" and "2_4_2_-247".
            put("122", R.drawable.theme05_palette_icon_lmoji);
            put("123", R.drawable.theme05_palette_icon_smoji);

            // Keys 124 and 125 are the last theme05 entries in this map; only 126 follows, and it
            // takes its drawable from theme00.
            put("124", R.drawable.theme05_candidate_icon_expansion);
            put("125", R.drawable.theme05_candidate_icon_reduce);

            // Mash Up
            put("126", R.drawable.theme00_mashup_icon_pink);
        }};

        // The two default key drawables equal the entries that mCommonImage stores under "7"
        // (normalkey_xml) and "6" (funckey_xml). The defaults and the alternating slots 6 to 13
        // therefore resolve to the same two resources, so changing one without the other makes
        // them differ.
        mDefaltNomalKeyImageID = R.drawable.theme05_keyboard_normalkey_xml;
        mDefaltFuncKeyImageID = R.drawable.theme05_keyboard_funckey_xml;
        // The color is an eight-digit hex int literal whose top bit is set, so Java stores it as a
        // negative int. This is legal without a cast, because hex int literals may use all 32
        // bits.
        mTextColor = 0xff660529;
        // The thumbnail is the last assignment. Like the other scalar fields it does not depend on
        // either map, so none of these four final statements relies on the order of the others.
        mThumbnail = R.drawable.theme05_thumbnail;
    }
}
