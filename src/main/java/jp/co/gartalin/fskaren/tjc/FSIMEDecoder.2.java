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

public final class FSIMEDecoder {
    private static final CharsetDecoder DECODER
            = Charset.forName("MS932").newDecoder();
    private FSIMEDecoder() {
    }

    public static void start()
    {
    }

    public static CharSequence decodeByteToCharSequence(final byte[] byteStr) {
        try {

            int i, size = byteStr.length;
            int start = 0;

            // バイトで表された文字列を文字列に変換（絵文字も変換）
            StringBuffer strBuf = new StringBuffer();
            for (i = 0; i < size; i ++)
            {
                // Mask to 0..255 because Java bytes are signed, so 0x81 would otherwise read as
                // -127 and miss every lead-byte range.
                short tmp1 = (short)(byteStr[i] & 0xff);
                // ShiftJISの一バイト目-----
                if ((0x81 <= tmp1 && tmp1 <= 0x9f) ||
                        (0xe0 <= tmp1 && tmp1 <= 0xef))
                {
                    // A Shift_JIS lead byte always has a trail byte, so skip it here. That stops
                    // the trail from being tested as a gaiji lead, and the pair stays in the
                    // pending run.
                    i ++;
                }
                // 外字（2バイト）
                else if (tmp1 >= 0xf0 && ((short)(byteStr[i + 1] & 0xff)) >= 64)
                {
                    // A lead byte of 0xF0 or above with a trail of 0x40 or above is a two-byte
                    // gaiji. Flush the bytes from start up to i through MS932 first so the text
                    // keeps its order.
                    String dec = DECODER.decode(ByteBuffer.wrap(byteStr, start, i - start)).toString();
                    strBuf.append(dec);

                    // The next plain run begins after both gaiji bytes.
                    start = i + 2;

                    // 絵文字が含まれているので、まとめて置換する
                    ByteArrayKey key = new ByteArrayKey(new byte[]{byteStr[i], byteStr[i + 1]});
                    String gaiji = DecodeEmojiHashTable.get(key);
                    if (gaiji != null)
                    {
                        strBuf.append(gaiji);
                    }
                    else
                    {
                        Log.e("FSKAREN", "gaiji not found");
                    }

                    i ++;
                }
            }

            // Decode the tail left after the last gaiji. With no gaiji in 5 bytes, start is 0 and
            // i is 5, so all 5 bytes are decoded here.
            if (i - start > 0)
            {
                String dec = DECODER.decode(ByteBuffer.wrap(byteStr, start, i - start)).toString();
                strBuf.append(dec);
            }

            // Any exception gives an empty string, never a partial result.
            return strBuf.subSequence(0, strBuf.length());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static HashMap<String, ByteArrayKey> EncodeEmojiHashTable = null;

    public static byte[] encodeCharSequenceToByte(final String str) {
        // Build the reverse table on first use. If two keys share one string, the key iterated
        // last wins.
        if (EncodeEmojiHashTable == null)
        {
            EncodeEmojiHashTable = new HashMap<String, ByteArrayKey>();

            Set<ByteArrayKey> set = DecodeEmojiHashTable.keySet();

            Iterator<ByteArrayKey> keyIte = set.iterator();
            while (keyIte.hasNext())
            {
                ByteArrayKey key = keyIte.next();
                String valString = DecodeEmojiHashTable.get(key);
                EncodeEmojiHashTable.put(valString, key);
            }
        }

        char[] chars = str.toCharArray();
        String retStr = "";
        String strUTF16 = "";  // ハイサロゲートが入っているので，String
        ByteArrayBuffer buf = new ByteArrayBuffer(chars.length * 2);

        for (int i = 0; i < chars.length; i ++) {

            // Hold a high surrogate until its low surrogate arrives. Any unpaired surrogate clears
            // the buffer, so the result is an empty array.
            if (0xD800 <= chars[i] && chars[i] <= 0xDBFF) // 高位サロゲート
            {
                // 絵文字
                if (strUTF16 != null && strUTF16.length() > 0)
                {
                    buf.clear();
                    break;
                }
                else
                {
                    strUTF16 += chars[i];
                }
            }
            else if (0xDC00 <= chars[i] && chars[i] <= 0xDFFF) //低位サロゲート
            {
                // 絵文字
                if (strUTF16 != null && strUTF16.length() > 0) {
                    strUTF16 += chars[i];
                    // Emoji found in the table are written as their stored gaiji bytes. Any other
                    // pair goes through MS932.
                    ByteArrayKey wk = EncodeEmojiHashTable.get(strUTF16);
                    if (wk != null) {
                        buf.append(wk.mByteArray, 0, wk.mByteArray.length);
                    } else {
                        try {
                            byte[] tmp;
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                                tmp = FSIME.getBytes(strUTF16, Charset.forName("MS932"));
                            } else {
                                tmp = strUTF16.getBytes("MS932");
                            }

                            buf.append(tmp, 0, tmp.length);
                        } catch (UnsupportedEncodingException e) {
                            buf.clear();
                            break;
                        }
                    }

                    strUTF16 = "";
                } else {
                    buf.clear();
                    break;
                }
            }
            else
            {
                // Each BMP char is encoded alone, so retStr never holds more than one char.
                retStr += chars[i];
                try {
                    byte[] tmp;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        tmp = FSIME.getBytes(retStr, Charset.forName("MS932"));
                    } else {
                        tmp = retStr.getBytes("MS932");
                    }
                    buf.append(tmp, 0, tmp.length);
                    retStr = "";
                    strUTF16 = "";
                } catch (UnsupportedEncodingException e) {
                    buf.clear();
                    break;
                }
            }
        }

        return buf.toByteArray();
    }

    private static class ByteArrayKey {
        private byte[] mByteArray;

        public ByteArrayKey(byte[] byteArray) {
            mByteArray = byteArray;
        }

        @Override
        public boolean equals(Object o) {
            boolean equals = false;
            if (o instanceof ByteArrayKey) {
                equals = Arrays.equals(mByteArray, ((ByteArrayKey) o).mByteArray);
            }
            return equals;
        }

        @Override
        public int hashCode() {
            // Set<byte[]>みたいなことをすると，hashCode()の違いで重複しないらしい
            int hash = 0;
            if (mByteArray != null) {
                final int len = mByteArray.length;
                for (int i = 0; i < len; i++) {
                    // Each signed byte is shifted by 8 bits per position. For example, {0x01,
                    // 0x02} gives 1 + (2 << 8) = 513. Equal arrays always give equal hashes, which
                    // keeps this consistent with equals.
                    hash += (((int) mByteArray[i]) << (i * 8));
                }
            }
            return hash;
        }
    }
}
