/*
 * Builds one list of strings, each made from a single code point, and appends it to a list of
 * lists that the caller passes in. The caller ends up with this common group next to any other
 * groups it adds. The single method is static and the final class keeps no state, so each call
 * rebuilds every string from scratch and no setup order is needed. Every value lies in Unicode's
 * Supplementary Private Use Area-A, so each resulting String holds a surrogate pair rather than
 * one char.
 */
package jp.co.gartalin.fskaren.carrier;

import java.util.ArrayList;

/**
 * 絵文字辞書（共通）
 */
public final class EmojiTableCommon {

  /**
   * @brief 有効な絵文字リストを設定する（共通）
   * @param[in,out] emojiList 絵文字リスト
   */
  public static final void addEmojiCommonTable(ArrayList<ArrayList<String>> emojiList) {
    // Appends exactly one inner list to the end of emojiList per call and leaves earlier entries
    // in place, so calling twice adds two equal groups. A null emojiList fails here with
    // NullPointerException. The inner list is an anonymous ArrayList subclass filled by an
    // instance initializer, and since it is created in a static method it holds no reference to an
    // enclosing object.
    emojiList.add(
      new ArrayList<String>() {{
        // Each entry calls String(int[] codePoints, int offset, int count) with offset 0 and count
        // 1, so it takes the one code point in the array. For 0xFE000, subtracting 0x10000 gives
        // 0xEE000. Its top ten bits give the high surrogate 0xD800 + 0x3B8 = 0xDBB8 and its low
        // ten bits give the low surrogate 0xDC00 + 0x000 = 0xDC00, so length() is 2 while
        // codePointCount is 1.
        add(new String(new int[]{0xFE000}, 0, 1));
        add(new String(new int[]{0xFE001}, 0, 1));
        add(new String(new int[]{0xFE002}, 0, 1));
        add(new String(new int[]{0xFE003}, 0, 1));
        add(new String(new int[]{0xFE004}, 0, 1));
        add(new String(new int[]{0xFE005}, 0, 1));
        add(new String(new int[]{0xFE007}, 0, 1));
        add(new String(new int[]{0xFE02B}, 0, 1));
        add(new String(new int[]{0xFE02C}, 0, 1));
        add(new String(new int[]{0xFE02D}, 0, 1));
        add(new String(new int[]{0xFE02E}, 0, 1));
        add(new String(new int[]{0xFE02F}, 0, 1));
        add(new String(new int[]{0xFE030}, 0, 1));
        add(new String(new int[]{0xFE031}, 0, 1));
        add(new String(new int[]{0xFE032}, 0, 1));
        add(new String(new int[]{0xFE033}, 0, 1));
        add(new String(new int[]{0xFE034}, 0, 1));
        add(new String(new int[]{0xFE035}, 0, 1));
        add(new String(new int[]{0xFE036}, 0, 1));
        // Entries are not in ascending order: after 0xFE036 the list jumps to 0xFE7D1 here and
        // later drops back to 0xFE4B0. Code that adds or searches entries must not assume sorted
        // order, because the ArrayList keeps only insertion order.
        add(new String(new int[]{0xFE7D1}, 0, 1));
        add(new String(new int[]{0xFE7D2}, 0, 1));
        add(new String(new int[]{0xFE7D3}, 0, 1));
        add(new String(new int[]{0xFE7D4}, 0, 1));
        add(new String(new int[]{0xFE7D5}, 0, 1));
        add(new String(new int[]{0xFE7D6}, 0, 1));
        add(new String(new int[]{0xFE7D7}, 0, 1));
        add(new String(new int[]{0xFE7DF}, 0, 1));
        add(new String(new int[]{0xFE7E4}, 0, 1));
        add(new String(new int[]{0xFE7E6}, 0, 1));
        add(new String(new int[]{0xFE7E8}, 0, 1));
        add(new String(new int[]{0xFE7E9}, 0, 1));
        // A value left out, such as 0xFE4B1 or 0xFE4B8 between 0xFE4B0 and 0xFE4B9, is simply not
        // part of this group. The list names its members one by one rather than storing ranges.
        add(new String(new int[]{0xFE4B0}, 0, 1));
        add(new String(new int[]{0xFE4B2}, 0, 1));
        add(new String(new int[]{0xFE4B3}, 0, 1));
        add(new String(new int[]{0xFE4B4}, 0, 1));
        add(new String(new int[]{0xFE4B5}, 0, 1));
        add(new String(new int[]{0xFE4B6}, 0, 1));
        add(new String(new int[]{0xFE4B7}, 0, 1));
        add(new String(new int[]{0xFE4B9}, 0, 1));
        add(new String(new int[]{0xFE7F5}, 0, 1));
        add(new String(new int[]{0xFE7F6}, 0, 1));
        add(new String(new int[]{0xFE7F7}, 0, 1));
        add(new String(new int[]{0xFE506}, 0, 1));
        add(new String(new int[]{0xFE980}, 0, 1));
        add(new String(new int[]{0xFE981}, 0, 1));
        add(new String(new int[]{0xFE982}, 0, 1));
        add(new String(new int[]{0xFE983}, 0, 1));
        add(new String(new int[]{0xFE960}, 0, 1));
        add(new String(new int[]{0xFE4D6}, 0, 1));
        add(new String(new int[]{0xFE53E}, 0, 1));
        add(new String(new int[]{0xFE800}, 0, 1));
        add(new String(new int[]{0xFE801}, 0, 1));
        add(new String(new int[]{0xFEAF0}, 0, 1));
        add(new String(new int[]{0xFE803}, 0, 1));
        add(new String(new int[]{0xFE804}, 0, 1));
        add(new String(new int[]{0xFE805}, 0, 1));
        add(new String(new int[]{0xFE807}, 0, 1));
        add(new String(new int[]{0xFEB1E}, 0, 1));
        add(new String(new int[]{0xFEB1F}, 0, 1));
        add(new String(new int[]{0xFE4EF}, 0, 1));
        add(new String(new int[]{0xFE4F0}, 0, 1));
        add(new String(new int[]{0xFE546}, 0, 1));
        add(new String(new int[]{0xFE50F}, 0, 1));
        add(new String(new int[]{0xFE510}, 0, 1));
        add(new String(new int[]{0xFE511}, 0, 1));
        add(new String(new int[]{0xFE523}, 0, 1));
        add(new String(new int[]{0xFE525}, 0, 1));
        add(new String(new int[]{0xFE527}, 0, 1));
        add(new String(new int[]{0xFE81C}, 0, 1));
        add(new String(new int[]{0xFE81D}, 0, 1));
        add(new String(new int[]{0xFEB1A}, 0, 1));
        add(new String(new int[]{0xFEB1B}, 0, 1));
        add(new String(new int[]{0xFEB1C}, 0, 1));
        add(new String(new int[]{0xFEB1D}, 0, 1));
        add(new String(new int[]{0xFE190}, 0, 1));
        add(new String(new int[]{0xFE191}, 0, 1));
        add(new String(new int[]{0xFEB93}, 0, 1));
        add(new String(new int[]{0xFEB94}, 0, 1));
        add(new String(new int[]{0xFEB95}, 0, 1));
        add(new String(new int[]{0xFEAF1}, 0, 1));
        add(new String(new int[]{0xFEAF2}, 0, 1));
        add(new String(new int[]{0xFE553}, 0, 1));
        add(new String(new int[]{0xFEB20}, 0, 1));
        // A new entry must be a valid code point, from 0 to 0x10FFFF. Otherwise the String
        // constructor throws IllegalArgumentException while the initializer runs, emojiList.add is
        // never reached, and the caller's list stays unchanged.
        add(new String(new int[]{0xFE014}, 0, 1));
        add(new String(new int[]{0xFE1B7}, 0, 1));
        add(new String(new int[]{0xFE1B8}, 0, 1));
        add(new String(new int[]{0xFE7EA}, 0, 1));
        add(new String(new int[]{0xFE512}, 0, 1));
        add(new String(new int[]{0xFEAF3}, 0, 1));
        add(new String(new int[]{0xFE808}, 0, 1));
        add(new String(new int[]{0xFE008}, 0, 1));
        add(new String(new int[]{0xFE526}, 0, 1));
        add(new String(new int[]{0xFE52B}, 0, 1));
        add(new String(new int[]{0xFE528}, 0, 1));
        add(new String(new int[]{0xFEB81}, 0, 1));
        add(new String(new int[]{0xFEB82}, 0, 1));
        add(new String(new int[]{0xFEB85}, 0, 1));
        add(new String(new int[]{0xFEB36}, 0, 1));
        add(new String(new int[]{0xFE82C}, 0, 1));
        add(new String(new int[]{0xFE82E}, 0, 1));
        add(new String(new int[]{0xFE82F}, 0, 1));
        add(new String(new int[]{0xFE830}, 0, 1));
        add(new String(new int[]{0xFE831}, 0, 1));
        add(new String(new int[]{0xFE832}, 0, 1));
        add(new String(new int[]{0xFE833}, 0, 1));
        add(new String(new int[]{0xFE834}, 0, 1));
        add(new String(new int[]{0xFE835}, 0, 1));
        add(new String(new int[]{0xFE836}, 0, 1));
        add(new String(new int[]{0xFE837}, 0, 1));
        add(new String(new int[]{0xFEB0C}, 0, 1));
        add(new String(new int[]{0xFEB0E}, 0, 1));
        // Strings compare by content, so String.equals or ArrayList.contains matches any other
        // string built from the same code point, even though each entry here is a new object.
        add(new String(new int[]{0xFE330}, 0, 1));
        add(new String(new int[]{0xFE320}, 0, 1));
        add(new String(new int[]{0xFE33F}, 0, 1));
        add(new String(new int[]{0xFE813}, 0, 1));
        add(new String(new int[]{0xFE7FA}, 0, 1));
        add(new String(new int[]{0xFE823}, 0, 1));
        add(new String(new int[]{0xFEB60}, 0, 1));
        add(new String(new int[]{0xFEB56}, 0, 1));
        add(new String(new int[]{0xFEB57}, 0, 1));
        add(new String(new int[]{0xFEB96}, 0, 1));
        add(new String(new int[]{0xFEB58}, 0, 1));
        add(new String(new int[]{0xFE814}, 0, 1));
        add(new String(new int[]{0xFEB59}, 0, 1));
        add(new String(new int[]{0xFEB04}, 0, 1));
        add(new String(new int[]{0xFEB5B}, 0, 1));
        add(new String(new int[]{0xFEB5D}, 0, 1));
        add(new String(new int[]{0xFEB27}, 0, 1));
        add(new String(new int[]{0xFE4CF}, 0, 1));
        add(new String(new int[]{0xFE195}, 0, 1));
        add(new String(new int[]{0xFE4F2}, 0, 1));
        add(new String(new int[]{0xFE4DD}, 0, 1));
        add(new String(new int[]{0xFE538}, 0, 1));
        add(new String(new int[]{0xFE4D1}, 0, 1));
        add(new String(new int[]{0xFE825}, 0, 1));
        add(new String(new int[]{0xFE7EB}, 0, 1));
        add(new String(new int[]{0xFE984}, 0, 1));
        add(new String(new int[]{0xFE33E}, 0, 1));
        add(new String(new int[]{0xFE344}, 0, 1));
        add(new String(new int[]{0xFE33D}, 0, 1));
        add(new String(new int[]{0xFE326}, 0, 1));
        add(new String(new int[]{0xFE327}, 0, 1));
        add(new String(new int[]{0xFEB97}, 0, 1));
        add(new String(new int[]{0xFE329}, 0, 1));
        add(new String(new int[]{0xFE347}, 0, 1));
        add(new String(new int[]{0xFE33C}, 0, 1));
        add(new String(new int[]{0xFE343}, 0, 1));
        add(new String(new int[]{0xFE33A}, 0, 1));
        add(new String(new int[]{0xFEB29}, 0, 1));
        add(new String(new int[]{0xFEB2A}, 0, 1));
        add(new String(new int[]{0xFE7D9}, 0, 1));
        add(new String(new int[]{0xFEB2B}, 0, 1));
        add(new String(new int[]{0xFEB2D}, 0, 1));
        add(new String(new int[]{0xFEB23}, 0, 1));
        add(new String(new int[]{0xFEB2F}, 0, 1));
        add(new String(new int[]{0xFEB31}, 0, 1));
        add(new String(new int[]{0xFE4BA}, 0, 1));
        // A single char can never equal one of these entries, since none of them is one UTF-16
        // unit. Text has to be compared by code point or by the two-char substring.
        add(new String(new int[]{0xFE038}, 0, 1));
        add(new String(new int[]{0xFE4C3}, 0, 1));
        add(new String(new int[]{0xFE03C}, 0, 1));
        add(new String(new int[]{0xFE03D}, 0, 1));
        add(new String(new int[]{0xFE051}, 0, 1));
        add(new String(new int[]{0xFE03F}, 0, 1));
        add(new String(new int[]{0xFE040}, 0, 1));
        add(new String(new int[]{0xFE961}, 0, 1));
        add(new String(new int[]{0xFE962}, 0, 1));
        add(new String(new int[]{0xFE985}, 0, 1));
        add(new String(new int[]{0xFE963}, 0, 1));
        add(new String(new int[]{0xFE964}, 0, 1));
        add(new String(new int[]{0xFE1BA}, 0, 1));
        add(new String(new int[]{0xFE1BC}, 0, 1));
        add(new String(new int[]{0xFE1BE}, 0, 1));
        // This is the last of 173 entries, so the inner list has size 173 after each call. It
        // stays an ordinary modifiable ArrayList, and a caller that changes it changes only the
        // list built by that call.
        add(new String(new int[]{0xFE1BF}, 0, 1));
      }}
    );
  }
}
