/*
 * Converts between MS932 (Shift_JIS family) byte arrays and Java text, swapping special two-byte
 * sequences for single supplementary code points and back. decodeByteToCharSequence scans the
 * bytes and passes runs of ordinary text to a shared MS932 decoder. It replaces each pair whose
 * first byte is 0xF0 or above and whose second is at least 0x40 with that pair's string from
 * DecodeEmojiHashTable. encodeCharSequenceToByte inverts that table into EncodeEmojiHashTable on
 * first use, maps each surrogate pair through it and encodes every other char with MS932. Decoding
 * reports any failure as an empty string, and encoding stops and returns an empty array on a stray
 * surrogate or an unsupported charset name.
 */
package jp.co.gartalin.fskaren.tjc;

import android.os.Build;
import android.util.Log;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import org.apache.http.util.ByteArrayBuffer;

/**
 * Final, with a private constructor and only static members, so it is used solely through its
 * static methods. Its static state (DECODER and DecodeEmojiHashTable) is built once, when the
 * class is initialized.
 */
public final class FSIMEDecoder {

    /**
     * Wraps a byte array so it can be a HashMap key. A bare byte[] uses identity equality, so a
     * lookup with a freshly built array would never find an entry. This wrapper compares array
     * contents instead.
     */
    private static class ByteArrayKey {
        /**
         * Read directly by encodeCharSequenceToByte to copy a key's bytes into the output buffer,
         * so this array is both the lookup identity and the encoded form.
         */
        private byte[] mByteArray;

        /**
         * Keeps the caller's array reference. Changing that array after the key is stored in a map
         * would change its hash and equality and strand the entry, so callers pass fresh arrays.
         */
        public ByteArrayKey(byte[] byteArray) {
            mByteArray = byteArray;
        }

        /**
         * Two keys are equal when both arrays have the same length and the same bytes in order.
         * Arrays.equals also treats two null arrays as equal. Any object that is not a
         * ByteArrayKey compares unequal.
         */
        @Override
        public boolean equals(Object o) {
            // Defaults to false so that null or foreign types fall through without a cast.
            boolean equals = false;
            if (o instanceof ByteArrayKey) {
                equals = Arrays.equals(mByteArray, ((ByteArrayKey) o).mByteArray);
            }
            return equals;
        }

        /**
         * Produces the same value for equal contents, which keeps it consistent with equals as
         * HashMap requires. A null array hashes to 0, the same as an empty one.
         */
        @Override
        public int hashCode() {
            // Stays 0 for a null or empty array.
            int hash = 0;
            if (mByteArray != null) {
                int len = mByteArray.length;

                // Adds each byte, shifted left by 8 bits per position. Example: {1, 2} gives 1 +
                // (2 << 8) = 1 + 512 = 513. Bytes are sign-extended before the shift, so {-1, 0}
                // gives -1. Java masks int shift distances to 5 bits, so from the fifth byte on
                // the shifts wrap around and repeat.
                for (int i = 0; i < len; i ++) {
                    hash += mByteArray[i] << (i * 8);
                }
            }
            return hash;
        }
    }

    /**
     * One decoder is shared by every call to decodeByteToCharSequence. newDecoder leaves malformed
     * and unmappable input set to REPORT, so bad MS932 bytes throw a CharacterCodingException,
     * which the caller's catch turns into an empty result. CharsetDecoder.decode(ByteBuffer)
     * resets the decoder itself before each run.
     */
    private static final CharsetDecoder DECODER
            = Charset.forName("MS932").newDecoder();

    /**
     * Reverse of DecodeEmojiHashTable, from emoji string to byte key. It stays null until the
     * first call to encodeCharSequenceToByte builds it, and is reused after that.
     */
    private static HashMap<String, ByteArrayKey> EncodeEmojiHashTable = null;

    // Maps encoded byte sequences to single-code-point emoji strings.
    private static final HashMap<ByteArrayKey, String> DecodeEmojiHashTable =
        new HashMap<ByteArrayKey, String>() {{
                // Each entry stores the raw signed bytes exactly as they appear in an input array,
                // so the decoder can build its lookup key from byteStr without masking. Each value
                // is built with String(int[], 0, 1) from one code point above 0xFFFF, so it
                // becomes a two-char surrogate pair in Java. That is why the encoder matches a
                // high surrogate together with the following low surrogate against these values.
                put(new ByteArrayKey(new byte[]{-16, 70}), new String(new int[]{0x000fe006}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 73}), new String(new int[]{0x000fe009}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 74}), new String(new int[]{0x000fe00a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 75}), new String(new int[]{0x000fe00b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 76}), new String(new int[]{0x000fe00c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 77}), new String(new int[]{0x000fe00d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 78}), new String(new int[]{0x000fe00e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 79}), new String(new int[]{0x000fe00f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 80}), new String(new int[]{0x000fe010}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 82}), new String(new int[]{0x000fe03a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 83}), new String(new int[]{0x000fe03b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 84}), new String(new int[]{0x000fe039}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 85}), new String(new int[]{0x000fe011}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 86}), new String(new int[]{0x000fe012}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 87}), new String(new int[]{0x000fe013}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 89}), new String(new int[]{0x000fe015}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 90}), new String(new int[]{0x000fe016}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 91}), new String(new int[]{0x000feb69}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 92}), new String(new int[]{0x000feb6a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 93}), new String(new int[]{0x000fe01e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 94}), new String(new int[]{0x000fe01f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 95}), new String(new int[]{0x000fe020}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 96}), new String(new int[]{0x000fe021}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 97}), new String(new int[]{0x000fe022}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 98}), new String(new int[]{0x000fe023}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 99}), new String(new int[]{0x000fe024}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 100}), new String(new int[]{0x000fe025}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 101}), new String(new int[]{0x000fe026}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 102}), new String(new int[]{0x000fe027}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 103}), new String(new int[]{0x000fe028}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 104}), new String(new int[]{0x000fe029}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 105}), new String(new int[]{0x000fe01d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 106}), new String(new int[]{0x000fe01c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 107}), new String(new int[]{0x000fe02a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 108}), new String(new int[]{0x000fe01b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 121}), new String(new int[]{0x000fe037}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, 124}), new String(new int[]{0x000fe03e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe041}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe042}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe043}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe045}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe046}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe047}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe048}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe049}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe04a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe04b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe04c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe04d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe04e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe04f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe050}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe052}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe053}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe054}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe055}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe056}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe057}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe058}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe059}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe05a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe05b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe192}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe193}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe194}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe196}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe197}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe198}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe199}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe19a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe19b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe19c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe19d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe19e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe19f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1a9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1aa}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1ab}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1ac}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1ad}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1ae}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1af}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1b9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7dc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1cc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1cd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1ce}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1cf}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1cb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1da}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1e1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1e2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1e3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1dc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1bb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1dd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1bd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1c1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1ca}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1d7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1db}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1de}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1df}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1e0}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -16}), new String(new int[]{0x000fe321}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -15}), new String(new int[]{0x000fe322}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -14}), new String(new int[]{0x000fe323}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -13}), new String(new int[]{0x000fe324}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -12}), new String(new int[]{0x000fe325}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -9}), new String(new int[]{0x000fe328}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -7}), new String(new int[]{0x000fe32a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -6}), new String(new int[]{0x000fe32b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -5}), new String(new int[]{0x000fe32c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-16, -4}), new String(new int[]{0x000fe32d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 64}), new String(new int[]{0x000fe32e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 65}), new String(new int[]{0x000fe32f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 67}), new String(new int[]{0x000fe331}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 68}), new String(new int[]{0x000fe332}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 69}), new String(new int[]{0x000fe333}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 70}), new String(new int[]{0x000fe334}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 71}), new String(new int[]{0x000fe335}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 72}), new String(new int[]{0x000fe336}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 73}), new String(new int[]{0x000fe337}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 74}), new String(new int[]{0x000fe338}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 75}), new String(new int[]{0x000fe339}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 77}), new String(new int[]{0x000fe33b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 82}), new String(new int[]{0x000fe340}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 83}), new String(new int[]{0x000fe341}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 84}), new String(new int[]{0x000fe342}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 87}), new String(new int[]{0x000fe345}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 88}), new String(new int[]{0x000fe346}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 90}), new String(new int[]{0x000fe348}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 91}), new String(new int[]{0x000fe349}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 92}), new String(new int[]{0x000fe34a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 93}), new String(new int[]{0x000fe34b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 94}), new String(new int[]{0x000fe34c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 95}), new String(new int[]{0x000fe34d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 96}), new String(new int[]{0x000fe34e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 97}), new String(new int[]{0x000fe34f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 98}), new String(new int[]{0x000fe350}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 99}), new String(new int[]{0x000fe351}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 100}), new String(new int[]{0x000fe352}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 101}), new String(new int[]{0x000fe353}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 102}), new String(new int[]{0x000fe354}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 103}), new String(new int[]{0x000fe355}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 104}), new String(new int[]{0x000fe356}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 105}), new String(new int[]{0x000fe357}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 106}), new String(new int[]{0x000fe358}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 107}), new String(new int[]{0x000fe359}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 108}), new String(new int[]{0x000fe35a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 109}), new String(new int[]{0x000fe35b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 110}), new String(new int[]{0x000fe35c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 111}), new String(new int[]{0x000fe35d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 112}), new String(new int[]{0x000fe35e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 113}), new String(new int[]{0x000fe35f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 114}), new String(new int[]{0x000fe360}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 115}), new String(new int[]{0x000fe361}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 116}), new String(new int[]{0x000fe362}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 117}), new String(new int[]{0x000fe363}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 118}), new String(new int[]{0x000fe364}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 119}), new String(new int[]{0x000fe365}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 120}), new String(new int[]{0x000fe366}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 121}), new String(new int[]{0x000fe367}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 122}), new String(new int[]{0x000fe368}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 123}), new String(new int[]{0x000fe369}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, 125}), new String(new int[]{0x000fe4b1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4bb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4bc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4bd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4be}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4bf}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4cc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4cd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ce}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4da}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4db}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4dc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4de}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4df}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ed}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4eb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ea}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ee}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ec}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4e6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4fb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ca}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4cb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4fa}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe044}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe509}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe50a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe50b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe50c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe50d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe50e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe513}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe514}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe515}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe516}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe517}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe518}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe519}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe51a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -15}), new String(new int[]{0x000fe51b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -14}), new String(new int[]{0x000fe51c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -13}), new String(new int[]{0x000fe51d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -12}), new String(new int[]{0x000fe51e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -11}), new String(new int[]{0x000fe51f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -10}), new String(new int[]{0x000fe520}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -9}), new String(new int[]{0x000fe521}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -8}), new String(new int[]{0x000fe017}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -7}), new String(new int[]{0x000fe522}, 0, 1));
                put(new ByteArrayKey(new byte[]{-15, -5}), new String(new int[]{0x000fe524}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 67}), new String(new int[]{0x000fe529}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 68}), new String(new int[]{0x000fe52a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 70}), new String(new int[]{0x000fe52c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 71}), new String(new int[]{0x000fe52d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 72}), new String(new int[]{0x000fe52e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 73}), new String(new int[]{0x000fe822}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 74}), new String(new int[]{0x000fe52f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 75}), new String(new int[]{0x000fe530}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 76}), new String(new int[]{0x000fe531}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 77}), new String(new int[]{0x000fe533}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 78}), new String(new int[]{0x000fe534}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 79}), new String(new int[]{0x000fe535}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 80}), new String(new int[]{0x000feb92}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 81}), new String(new int[]{0x000feb7c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 82}), new String(new int[]{0x000feb7d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 83}), new String(new int[]{0x000feb7e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 84}), new String(new int[]{0x000feb7f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 85}), new String(new int[]{0x000feb80}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 86}), new String(new int[]{0x000fe536}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 87}), new String(new int[]{0x000fe537}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 89}), new String(new int[]{0x000fe539}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 90}), new String(new int[]{0x000fe53a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 91}), new String(new int[]{0x000fe53b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 92}), new String(new int[]{0x000fe53c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 93}), new String(new int[]{0x000fe53d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 95}), new String(new int[]{0x000fe81e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 97}), new String(new int[]{0x000fe53f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 98}), new String(new int[]{0x000fe540}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 99}), new String(new int[]{0x000fe541}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 100}), new String(new int[]{0x000fe542}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 101}), new String(new int[]{0x000fe543}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 102}), new String(new int[]{0x000fe544}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 103}), new String(new int[]{0x000fe545}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 105}), new String(new int[]{0x000fe547}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 106}), new String(new int[]{0x000fe502}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 107}), new String(new int[]{0x000fe4ff}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 108}), new String(new int[]{0x000fe500}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 109}), new String(new int[]{0x000fe501}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 110}), new String(new int[]{0x000fe503}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 111}), new String(new int[]{0x000fe504}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 112}), new String(new int[]{0x000fe4fd}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 113}), new String(new int[]{0x000fe548}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 114}), new String(new int[]{0x000fe549}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 115}), new String(new int[]{0x000fe54a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 116}), new String(new int[]{0x000fe54b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 117}), new String(new int[]{0x000fe54c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 118}), new String(new int[]{0x000fe54d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 119}), new String(new int[]{0x000fe54e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 120}), new String(new int[]{0x000fe54f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 121}), new String(new int[]{0x000fe550}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 122}), new String(new int[]{0x000fe551}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 123}), new String(new int[]{0x000fe552}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, 124}), new String(new int[]{0x000fe7d0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7da}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7db}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7dd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7de}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7ec}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7ed}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7ee}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7ef}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7fb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7fc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7fd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7fe}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7ff}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe802}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe806}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe809}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe80a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe80b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe80c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe80d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe80e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe80f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe810}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe811}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe812}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe815}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe816}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe817}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe818}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe819}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe81a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe81b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe81f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe820}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe824}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe826}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe827}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe828}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe829}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe82a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb25}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb47}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe83b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe838}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe839}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe83a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe965}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe966}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe967}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe968}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe969}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe96a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -14}), new String(new int[]{0x000fe96b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -13}), new String(new int[]{0x000fe96c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -12}), new String(new int[]{0x000fe96d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -11}), new String(new int[]{0x000fe96e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -10}), new String(new int[]{0x000fe96f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -9}), new String(new int[]{0x000fe970}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -8}), new String(new int[]{0x000fe971}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -7}), new String(new int[]{0x000fe972}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -6}), new String(new int[]{0x000fe973}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -5}), new String(new int[]{0x000fe974}, 0, 1));
                put(new ByteArrayKey(new byte[]{-14, -4}), new String(new int[]{0x000fe975}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 64}), new String(new int[]{0x000fe976}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 65}), new String(new int[]{0x000fe977}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 66}), new String(new int[]{0x000fe978}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 67}), new String(new int[]{0x000fe979}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 68}), new String(new int[]{0x000fe97a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 69}), new String(new int[]{0x000fe97b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 70}), new String(new int[]{0x000fe97c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 71}), new String(new int[]{0x000fe97d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 72}), new String(new int[]{0x000fe97e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 73}), new String(new int[]{0x000fe97f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 80}), new String(new int[]{0x000fe986}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 81}), new String(new int[]{0x000fe987}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 82}), new String(new int[]{0x000fe988}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 87}), new String(new int[]{0x000feaf4}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 88}), new String(new int[]{0x000feaf5}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 89}), new String(new int[]{0x000feaf6}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 90}), new String(new int[]{0x000feaf7}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 91}), new String(new int[]{0x000feaf8}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 92}), new String(new int[]{0x000feaf9}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 93}), new String(new int[]{0x000feafa}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 94}), new String(new int[]{0x000feafb}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 95}), new String(new int[]{0x000feafc}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 96}), new String(new int[]{0x000feafd}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 97}), new String(new int[]{0x000feafe}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 98}), new String(new int[]{0x000feaff}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 99}), new String(new int[]{0x000feb03}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 100}), new String(new int[]{0x000feb02}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 101}), new String(new int[]{0x000feb78}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 102}), new String(new int[]{0x000feb79}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 103}), new String(new int[]{0x000feb01}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 104}), new String(new int[]{0x000feb00}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 105}), new String(new int[]{0x000feb44}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 106}), new String(new int[]{0x000feb45}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 107}), new String(new int[]{0x000feb46}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 109}), new String(new int[]{0x000feb05}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 110}), new String(new int[]{0x000feb06}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 111}), new String(new int[]{0x000feb09}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 112}), new String(new int[]{0x000feb0a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 113}), new String(new int[]{0x000feb0b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 114}), new String(new int[]{0x000feb07}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 115}), new String(new int[]{0x000feb08}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 116}), new String(new int[]{0x000fe82b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 118}), new String(new int[]{0x000feb0d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 120}), new String(new int[]{0x000feb0f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 121}), new String(new int[]{0x000feb10}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 122}), new String(new int[]{0x000feb11}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 123}), new String(new int[]{0x000feb12}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 124}), new String(new int[]{0x000feb13}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 125}), new String(new int[]{0x000feb14}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, 126}), new String(new int[]{0x000feb15}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb16}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb17}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb18}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb19}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb22}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb26}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb2c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb33}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb34}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe505}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe507}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe508}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb35}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb48}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb49}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb84}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb38}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb21}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb28}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb4f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb37}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb32}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb24}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb3f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb2e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb30}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb39}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb3a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb3b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb3c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb3e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb40}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb41}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb43}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb3d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb50}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb51}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb52}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb53}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb54}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb55}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb5a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb5c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb5e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb5f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe532}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb61}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb62}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb65}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb66}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb63}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb64}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb64}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb67}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb68}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb6b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb6c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb6d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb6e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb6f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb70}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb71}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb72}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb73}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb74}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb75}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb76}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb77}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb7a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb7b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb83}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb88}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb91}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe821}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4fc}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4fe}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb8d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb86}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb87}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb90}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb8a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb8b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb8c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb8f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb4b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb8e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -13}), new String(new int[]{0x000fe01a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -12}), new String(new int[]{0x000fe019}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -11}), new String(new int[]{0x000fe018}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -10}), new String(new int[]{0x000feb42}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -9}), new String(new int[]{0x000feb4c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -8}), new String(new int[]{0x000feb4d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -7}), new String(new int[]{0x000feb4e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-13, -6}), new String(new int[]{0x000feb4a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 67}), new String(new int[]{0x000feb98}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 68}), new String(new int[]{0x000feb99}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 69}), new String(new int[]{0x000feb9a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 70}), new String(new int[]{0x000feb9b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 71}), new String(new int[]{0x000feb9c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 72}), new String(new int[]{0x000feb9d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 73}), new String(new int[]{0x000feb9e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 74}), new String(new int[]{0x000feb9f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 75}), new String(new int[]{0x000feba0}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 76}), new String(new int[]{0x000feba1}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 77}), new String(new int[]{0x000feba2}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 78}), new String(new int[]{0x000fee10}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 79}), new String(new int[]{0x000fee11}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 80}), new String(new int[]{0x000fee12}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 81}), new String(new int[]{0x000fee13}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 82}), new String(new int[]{0x000fee14}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 83}), new String(new int[]{0x000fee15}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 84}), new String(new int[]{0x000fee16}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 85}), new String(new int[]{0x000fee17}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 86}), new String(new int[]{0x000fee18}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 87}), new String(new int[]{0x000fee19}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 88}), new String(new int[]{0x000fee1a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 89}), new String(new int[]{0x000fee1b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 90}), new String(new int[]{0x000fee1c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 91}), new String(new int[]{0x000fee1d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 92}), new String(new int[]{0x000fee1e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 93}), new String(new int[]{0x000fee1f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 94}), new String(new int[]{0x000fee20}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 95}), new String(new int[]{0x000fee21}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 96}), new String(new int[]{0x000fee22}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 97}), new String(new int[]{0x000fee23}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 98}), new String(new int[]{0x000fee24}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 99}), new String(new int[]{0x000fee25}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 100}), new String(new int[]{0x000fee26}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 101}), new String(new int[]{0x000fee27}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 102}), new String(new int[]{0x000fee28}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 103}), new String(new int[]{0x000fee29}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 104}), new String(new int[]{0x000fee2a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 105}), new String(new int[]{0x000fee2b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 106}), new String(new int[]{0x000fee2c}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 107}), new String(new int[]{0x000fee2d}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 108}), new String(new int[]{0x000fee2e}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 109}), new String(new int[]{0x000fee2f}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 110}), new String(new int[]{0x000fee30}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 111}), new String(new int[]{0x000fee31}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 112}), new String(new int[]{0x000fee32}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 113}), new String(new int[]{0x000fee33}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 114}), new String(new int[]{0x000fee40}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 115}), new String(new int[]{0x000fee41}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 116}), new String(new int[]{0x000fee42}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 117}), new String(new int[]{0x000fee43}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 118}), new String(new int[]{0x000fee44}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 119}), new String(new int[]{0x000fee45}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 120}), new String(new int[]{0x000fee46}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 121}), new String(new int[]{0x000fee47}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 122}), new String(new int[]{0x000fee48}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 123}), new String(new int[]{0x000fee49}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 124}), new String(new int[]{0x000fee4a}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 125}), new String(new int[]{0x000feb89}, 0, 1));
                put(new ByteArrayKey(new byte[]{-12, 126}), new String(new int[]{0x000fe83c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee70}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee71}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee72}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee73}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee74}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee75}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee76}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee77}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee78}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee79}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe82d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feea0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee70}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee71}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee72}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee73}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee74}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee75}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee76}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee77}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee78}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee79}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fee7d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe82d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feea0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe000}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe001}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe002}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe003}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe004}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe005}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe007}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe02b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe02c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe02d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe02e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe02f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe030}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe031}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe032}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe033}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe034}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe035}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe036}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7df}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e8}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7e9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b4}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4b9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f5}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7f7}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe506}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe980}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe981}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe982}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe983}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe960}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d6}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe53e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe800}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe801}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feaf0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe803}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe804}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe805}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe807}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb1e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb1f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ef}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f0}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe546}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe50f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe510}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe511}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe523}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe525}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe527}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe81c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe81d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb1a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb1b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb1c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb1d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe190}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe191}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb93}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb94}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb95}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feaf1}, 0, 1));
                put(new ByteArrayKey(new byte[]{-8, -8}), new String(new int[]{0x000feaf2}, 0, 1));
                put(new ByteArrayKey(new byte[]{-8, -7}), new String(new int[]{0x000fe553}, 0, 1));
                put(new ByteArrayKey(new byte[]{-8, -4}), new String(new int[]{0x000feb20}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 67}), new String(new int[]{0x000fe014}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 69}), new String(new int[]{0x000fe1b7}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 70}), new String(new int[]{0x000fe1b8}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 71}), new String(new int[]{0x000fe7ea}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 72}), new String(new int[]{0x000fe512}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 73}), new String(new int[]{0x000feaf3}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 80}), new String(new int[]{0x000fe808}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 87}), new String(new int[]{0x000fe008}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 114}), new String(new int[]{0x000fe526}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 115}), new String(new int[]{0x000fe52b}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 116}), new String(new int[]{0x000fe528}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 124}), new String(new int[]{0x000feb81}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, 125}), new String(new int[]{0x000feb82}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb85}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb36}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe82c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe82e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe82f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe830}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe831}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe832}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe833}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe834}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe835}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe836}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe837}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb0c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb0e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe330}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe320}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe33f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe813}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7fa}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe823}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb60}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb56}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb57}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb96}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb58}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe814}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb59}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb04}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb5b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb5d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb27}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4cf}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe195}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4f2}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4dd}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe538}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4d1}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe825}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7eb}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe984}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe33e}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe344}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe33d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe326}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe327}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb97}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe329}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe347}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe33c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe343}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe33a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb29}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb2a}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe7d9}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb2b}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb2d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb23}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb2f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000feb31}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4ba}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe038}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe4c3}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe03c}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe03d}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe051}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe03f}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe040}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe961}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe962}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe985}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe963}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe964}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1ba}, 0, 1));
                put(new ByteArrayKey(new byte[]{}), new String(new int[]{0x000fe1bc}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, -7}), new String(new int[]{0x000fe1be}, 0, 1));
                put(new ByteArrayKey(new byte[]{-7, -6}), new String(new int[]{0x000fe1bf}, 0, 1));
            }};


    /**
     * Private so the class cannot be instantiated. All behavior is reached through static methods.
     */
    private FSIMEDecoder() {
    }

    /**
     * Has an empty body. Calling it does nothing except make sure the class is initialized, which
     * builds DECODER and DecodeEmojiHashTable ahead of the first real decode or encode.
     */
    public static void start()
    {
    }

    /**
     * Walks the bytes once, keeping [start, i) as the pending run of ordinary MS932 bytes. When a
     * special pair turns up, the pending run is decoded and appended, then the pair's table
     * string, and start moves past the pair. Whatever is pending at the end is flushed after the
     * loop. Example: 0x41, 0xF0, 0x46, 0x42 decodes byte 0x41, appends the table value for the
     * middle pair if one exists, then decodes 0x42.
     */
    public static CharSequence decodeByteToCharSequence(final byte[] byteStr) {
        // A null array, a decoding error or an index past the array end all land in the catch
        // below, and the method then returns an empty string instead of throwing.
        try {

            // Reading length here throws NullPointerException for a null input, which the catch
            // handles. Empty input skips the loop and returns an empty sequence.
            int i, size = byteStr.length;
            // Index of the first byte not yet decoded or replaced. Every byte before it has
            // already been appended to strBuf.
            int start = 0;

            // バイトで表された文字列を文字列に変換（絵文字も変換）
            StringBuffer strBuf = new StringBuffer();
            // i is declared outside the loop because the flush after the loop uses its final
            // value. The body may advance i by one extra step to consume a trail byte.
            for (i = 0; i < size; i ++)
            {
                // Masking with 0xff turns the signed Java byte into its unsigned value 0 to 255,
                // so it can be compared with the Shift_JIS range limits. Example: byte -127
                // becomes 0x81.
                short tmp1 = (short)(byteStr[i] & 0xff);
                // ShiftJISの一バイト目-----
                if ((0x81 <= tmp1 && tmp1 <= 0x9f) ||
                        (0xe0 <= tmp1 && tmp1 <= 0xef))
                {
                    // Skips the trail byte of an ordinary double-byte character. Without this, a
                    // trail byte of 0xF0 or above could be misread as the start of a special pair.
                    // The bytes stay in the pending run and are decoded later along with it.
                    i ++;
                }
                // 外字（2バイト）
                else if (tmp1 >= 0xf0 && ((short)(byteStr[i + 1] & 0xff)) >= 64)
                {
                    // Reached when the lead byte is 0xF0 or higher and the next byte is at least
                    // 64 (0x40). The bytes from start up to, but not including, i are decoded
                    // first, so the output keeps its original order. Example: with start 0 and i
                    // 1, only the first byte is decoded here. A zero-length run decodes to an
                    // empty string.
                    String dec = DECODER.decode(ByteBuffer.wrap(byteStr, start, i - start)).toString();
                    strBuf.append(dec);

                    // Moves the pending run past both bytes of the pair, so the pair is never fed
                    // to the MS932 decoder.
                    start = i + 2;

                    // 絵文字が含まれているので、まとめて置換する
                    ByteArrayKey key = new ByteArrayKey(new byte[]{byteStr[i], byteStr[i + 1]});
                    // Looks up the pair by content through ByteArrayKey.equals and hashCode. The
                    // key is built from the raw signed bytes, matching how the table stores them.
                    String gaiji = DecodeEmojiHashTable.get(key);
                    // A pair missing from the table produces no output at all. Its two bytes are
                    // still skipped, because start has already moved past them.
                    if (gaiji != null)
                    {
                        strBuf.append(gaiji);
                    }
                    else
                    {
                        // Only logs. Decoding carries on with the next byte instead of failing the
                        // whole call.
                        Log.e("FSKAREN", "gaiji not found");
                    }

                    // Consumes the second byte of the pair. The loop's own increment then moves on
                    // to the byte after the pair.
                    i ++;
                }
            }

            // After a normal loop exit i equals size, so this decodes the trailing run from start
            // to the end. If the input ended on a special pair, start already equals size and
            // nothing is decoded.
            if (i - start > 0)
            {
                // Decodes the final run through the same shared decoder and reporting rules as the
                // runs flushed inside the loop.
                String dec = DECODER.decode(ByteBuffer.wrap(byteStr, start, i - start)).toString();
                strBuf.append(dec);
            }

            // Returns the whole buffer contents as a CharSequence made up of decoded text and
            // table strings, in input order.
            return strBuf.subSequence(0, strBuf.length());

        } catch (Exception e) {
            // Prints the stack trace and falls through, so the caller gets no exception and cannot
            // tell a failure from empty input.
            e.printStackTrace();
        }
        // Reached only after an exception. Any text already gathered in strBuf is dropped.
        return "";
    }

    /**
     * Encodes one char at a time into a growing byte buffer. Surrogate pairs found in
     * EncodeEmojiHashTable become their stored bytes, and every other char is encoded with MS932.
     * A doubled high surrogate, a low surrogate with no high before it, or an unsupported charset
     * name clears the buffer and stops the loop, giving an empty array. A null str throws
     * NullPointerException at toCharArray, which is not caught here.
     */
    public static byte[] encodeCharSequenceToByte(final String str) {
        // Builds the reverse table only on the first call. Later calls reuse it, so entries added
        // to DecodeEmojiHashTable after that first call never show up when encoding.
        if (EncodeEmojiHashTable == null)
        {
            EncodeEmojiHashTable = new HashMap<String, ByteArrayKey>();

            // The reverse table is built from the keys that are actually in the map after
            // initialization, so it holds exactly one entry per stored key.
            Set<ByteArrayKey> set = DecodeEmojiHashTable.keySet();

            Iterator<ByteArrayKey> keyIte = set.iterator();
            while (keyIte.hasNext())
            {
                ByteArrayKey key = keyIte.next();
                String valString = DecodeEmojiHashTable.get(key);
                // put replaces earlier values, so if two byte keys map to the same string, the one
                // the key set yields last wins. HashMap iteration order is not defined, so this
                // code does not fix which byte pair such a string encodes to.
                EncodeEmojiHashTable.put(valString, key);
            }
        }

        // Works on UTF-16 code units rather than code points, which is why surrogate halves are
        // handled one by one below.
        char[] chars = str.toCharArray();
        // Holds the single ordinary char currently being encoded. It is reset to empty after each
        // successful append.
        String retStr = "";
        String strUTF16 = "";  // ハイサロゲートが入っているので，String
        // Starts with two bytes per char as an initial guess. append grows the buffer as needed,
        // so longer output is still accepted.
        ByteArrayBuffer buf = new ByteArrayBuffer(chars.length * 2);

        // At most one high surrogate is pending in strUTF16 at any time. It is consumed by the
        // next low surrogate or discarded by the next ordinary char.
        for (int i = 0; i < chars.length; i ++) {

            // Marks the start of a supplementary character such as the table's values. It is held
            // until its low half arrives.
            if (0xD800 <= chars[i] && chars[i] <= 0xDBFF) // 高位サロゲート
            {
                // 絵文字
                if (strUTF16 != null && strUTF16.length() > 0)
                {
                    // Two high surrogates in a row are treated as malformed input. The output is
                    // wiped and encoding stops, giving a zero-length array.
                    buf.clear();
                    break;
                }
                else
                {
                    // Stores the high half until the matching low half arrives. A high surrogate
                    // at the very end of the string is never written out.
                    strUTF16 += chars[i];
                }
            }
            else if (0xDC00 <= chars[i] && chars[i] <= 0xDFFF) //低位サロゲート
            {
                // 絵文字
                if (strUTF16 != null && strUTF16.length() > 0) {
                    // Completes the pair, so strUTF16 now holds the same two-char form as a
                    // DecodeEmojiHashTable value.
                    strUTF16 += chars[i];
                    // Looks up by string equality. Only a pair that equals a table value gets its
                    // stored bytes.
                    ByteArrayKey wk = EncodeEmojiHashTable.get(strUTF16);
                    if (wk != null) {
                        // Appends the key's stored bytes unchanged, which makes decode and encode
                        // round-trip for each pair present in both tables.
                        buf.append(wk.mByteArray, 0, wk.mByteArray.length);
                    } else {
                        try {
                            byte[] tmp;
                            // Only on API level 19 exactly does encoding go through FSIME.getBytes
                            // with an MS932 Charset object. Every other level uses String.getBytes
                            // with the charset name, which is the call declaring
                            // UnsupportedEncodingException.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                tmp = FSIME.getBytes(strUTF16, Charset.forName("MS932"));
                            } else {
                                tmp = strUTF16.getBytes("MS932");
                            }

                            // A pair not found in the table is written as whatever bytes the MS932
                            // encoding step returned for it.
                            buf.append(tmp, 0, tmp.length);
                        } catch (UnsupportedEncodingException e) {
                            // An unsupported charset name wipes everything written so far and
                            // stops, so the method returns an empty array instead of partial
                            // output.
                            buf.clear();
                            break;
                        }
                    }

                    // Clears the pending pair so the next high surrogate starts a new one and the
                    // doubled-high check does not fire.
                    strUTF16 = "";
                } else {
                    // A low surrogate with no pending high half is treated as malformed. The
                    // output is cleared and encoding stops.
                    buf.clear();
                    break;
                }
            }
            else
            {
                // Each ordinary char is encoded on its own. One char becomes one byte or two bytes
                // in MS932, depending on the char.
                retStr += chars[i];
                try {
                    byte[] tmp;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        // Uses the same API-level split as the surrogate branch, so ordinary chars
                        // and unmatched pairs go through the same encoding path.
                        tmp = FSIME.getBytes(retStr, Charset.forName("MS932"));
                    } else {
                        tmp = retStr.getBytes("MS932");
                    }
                    // Appends the encoded bytes right after any earlier output, which keeps the
                    // byte order the same as the char order.
                    buf.append(tmp, 0, tmp.length);
                    // Empties the single-char holder so the next ordinary char is encoded by
                    // itself and not together with this one.
                    retStr = "";
                    // Also drops any pending high surrogate. A high surrogate directly followed by
                    // an ordinary char therefore produces no bytes for the surrogate.
                    strUTF16 = "";
                } catch (UnsupportedEncodingException e) {
                    // The same failure handling as in the surrogate branch: all output is
                    // discarded and the loop ends.
                    buf.clear();
                    break;
                }
            }
        }

        // Copies the bytes written so far. After a clear-and-break this is a zero-length array,
        // the same result as for an empty string.
        return buf.toByteArray();
    }
}
