/*
 * Holds one recognition result as a fixed-size Shift_JIS byte buffer plus a distance value, and
 * turns that buffer into a Java String on request. getUNIString reads bytes up to the first zero
 * byte and joins each lead byte with its trail byte. It looks that pair up in JIS34_MAP and falls
 * back to the Shift_JIS charset decoder when the pair is absent. The decoded text can then go
 * through convertHalf, which maps full-width letters, digits, signs and katakana to half-width
 * forms according to a bit mask. The three lookup tables are static and shared by every instance;
 * only sjisString and dist belong to one result.
 */
package com.selletor.lib.tfr;

import java.util.HashMap;

/**
 * 
 * <b> 認識候補格納クラス </b>
 * 
 * <p>
 * 認識結果が格納されるクラスです。
 * </p>
 * <ol>
 * <li>{@link TfrLib#TfrOneCharRecog} (TfrOneCharRecog) 関数が格納します.
 * <li>{@link TfrLib#TfrMultiCharRecog} (TfrMultiCharRecog) 関数が格納します.
 * <li>{@link TfrLib#TfrOneLineRecog} (TfrOneLineRecog) 関数が格納します.
 * <li>{@link TfrLib#TfrOneLineRecogWithFrame} (TfrOneLineRecogWithFrame) 関数が格納します.
 * <li>{@link TfrLib#TfrGetGestureCode} (TfrGetGestureCode) 関数は使用しません.
 * </ol>
 * 
 * @see "TfrOneCharRecog関数", "TfrMultiCharRecog関数", "TfrOneLineRecog関数", "TfrOneLineRecogWithFrame関数", "TfrGetGestureCode関数"
 */
public class TfrCand {

	/**
	 * 1024 * 2 + 1 gives 2049 bytes. getUNIString scans at most this many bytes for a zero
	 * terminator, and treats the whole buffer as text when it finds none.
	 */
	private static final int TFR_CAND_STRING_SIZE = 1024 * 2 + 1;
	/**
	 * Full-width Latin letters sit 0xFEE0 above their ASCII forms in both cases, so convertHalf
	 * subtracts this one value; for example 'Ｂ' (U+FF22) minus 0xFEE0 gives 'B' (0x42).
	 */
	private static final int DIFF_ALPHA = 'ａ' - 'a';
	/**
	 * Full-width digits use the same 0xFEE0 distance, so '７' (U+FF17) minus it yields '7' (0x37).
	 */
	private static final int DIFF_NUMERIC = '１' - '1';

	/**
	 * Shift_JISの2バイトコードから、標準の変換では得られないUnicode文字への変換表
	 */
	private static final HashMap<Integer, Character> JIS34_MAP = new HashMap<Integer, Character>() {
		private static final long serialVersionUID = 5030494379617164072L;

		{
			// Keys are built as (lead byte << 8) | trail byte, the same way getUNIString forms its
			// lookup key, so a pair found here yields this char directly and never reaches the
			// charset decoder.
			put(0x87b8, (char) 0x4fe0);
			put(0x879f, (char) 0x4ff1);
			put(0x989e, (char) 0x541e);
			put(0x8877, (char) 0x5861);
			put(0xeaf7, (char) 0x6451);
			put(0xebf5, (char) 0xfa46);
			put(0xec70, (char) 0x7130);
			put(0xec8f, (char) 0xfa16);
			put(0xeca3, (char) 0xfa4a);
			put(0xeffb, (char) 0x7626);
			put(0xed57, (char) 0xfa4f);
			put(0xed5f, (char) 0xfa53);
			put(0xed62, (char) 0x79b1);
			put(0xed89, (char) 0x7c1e);
			put(0xeffc, (char) 0x7e6b);
			put(0xedb4, (char) 0x7e61);
			put(0xee45, (char) 0x840a);
			put(0xee55, (char) 0x8523);
			put(0xee82, (char) 0x87ec);
			put(0xee87, (char) 0x881f);
			put(0xeef7, (char) 0x91ac);
			put(0xef9a, (char) 0x9830);
			put(0xefa1, (char) 0x985a);
			put(0xefe3, (char) 0x9dd7);
			put(0xeed7, (char) 0xfa67);
			put(0xeead, (char) 0xfa62);
			put(0xedab, (char) 0x7de3);
			put(0xebae, (char) 0x6a6b);
			put(0xebfa, (char) 0x6eab);
			put(0xed5e, (char) 0xfa52);
			put(0xeace, (char) 0xfa3d);
			put(0xebe7, (char) 0xfa45);
			put(0xebf6, (char) 0x6e34);
			put(0x9879, (char) 0x5bec);
			put(0xec44, (char) 0xfa47);
			put(0xed56, (char) 0xfa4e);
			put(0x8855, (char) 0xfa38);
			put(0xee6d, (char) 0x865b);
			put(0xef96, (char) 0xfa69);
			put(0x87e6, (char) 0xfa34);
			put(0xeeae, (char) 0xfa63);
			put(0xee5f, (char) 0x85b0);
			put(0xeaf1, (char) 0x63ed);
			put(0xeb41, (char) 0x64ca);
			put(0xefef, (char) 0x9ec3);
			put(0xeff0, (char) 0x9ed1);
			put(0xed6c, (char) 0xfa54);
			put(0xed53, (char) 0xfa4d);
			put(0xee99, (char) 0xfa61);
			put(0xed52, (char) 0xfa4c);
			put(0xedc2, (char) 0xfa5b);
			put(0xec74, (char) 0xfa48);
			put(0xedd6, (char) 0xfa5c);
			put(0xed5a, (char) 0xfa51);
			put(0xeb62, (char) 0xfa43);
			put(0xedb8, (char) 0xfa5a);
			put(0xedaa, (char) 0x7dd6);
			put(0xeeac, (char) 0xfa22);
			put(0xed5c, (char) 0xfa1a);
			put(0xebea, (char) 0x6d89);
			put(0xec8a, (char) 0x72c0);
			put(0xed5b, (char) 0xfa19);
			put(0xec5d, (char) 0x7028);
			put(0xed84, (char) 0xfa56);
			put(0xed58, (char) 0xfa50);
			put(0xeaa6, (char) 0x5de2);
			put(0x87c7, (char) 0xfa31);
			put(0x9881, (char) 0xfa3b);
			put(0x887c, (char) 0x589e);
			put(0xeadc, (char) 0xfa3f);
			put(0xeebb, (char) 0xfa65);
			put(0x87ef, (char) 0x537d);
			put(0x884e, (char) 0xfa37);
			put(0xee46, (char) 0xfa5f);
			put(0xeac2, (char) 0x5fb5);
			put(0xeadf, (char) 0xfa40);
			put(0xeee8, (char) 0xfa26);
			put(0xeac3, (char) 0x5fb7);
			put(0xed70, (char) 0xfa55);
			put(0xef83, (char) 0xfa68);
			put(0xeb85, (char) 0xfa44);
			put(0xedb1, (char) 0xfa59);
			put(0xeb5b, (char) 0x665a);
			put(0x87ec, (char) 0xfa35);
			put(0xed46, (char) 0xfa4b);
			put(0xeeb6, (char) 0xfa64);
			put(0xeb47, (char) 0xfa41);
			put(0x87b6, (char) 0xfa30);
			put(0xed60, (char) 0xfa1b);
			put(0x87e1, (char) 0xfa33);
			put(0xebc1, (char) 0x6b65);
			put(0x887d, (char) 0xfa3a);
			put(0xebc8, (char) 0x6bcf);
			put(0xeeb8, (char) 0x8cf4);
			put(0xebb9, (char) 0xf91d);
			put(0xee6e, (char) 0xf936);
			put(0xeda6, (char) 0x7da0);
			put(0xebf1, (char) 0x6dda);
			put(0xefa2, (char) 0xf9d0);
			put(0xeb66, (char) 0x66c6);
			put(0xebc3, (char) 0x6b77);
			put(0xedac, (char) 0xfa57);
			put(0xef5a, (char) 0x934a);
			put(0xeee5, (char) 0x90de);
			put(0xeb6d, (char) 0xf929);
			put(0xeaac, (char) 0xf928);
			put(0xef54, (char) 0x9304);

			put(0x87a1, (char) 0x3402);
			put(0x87a9, (char) 0x4f03);
			put(0x87ba, (char) 0x5002);
			put(0x87ce, (char) 0xfa32);
			put(0x87d2, (char) 0x519d);
			put(0x8862, (char) 0x5721);
			put(0x8864, (char) 0x5733);
			put(0x886d, (char) 0x57c7);
			put(0x8876, (char) 0xfa10);
			put(0x988f, (char) 0x37e2);
			put(0x9895, (char) 0x5d53);
			put(0x9892, (char) 0xfa11);
			put(0x9897, (char) 0x5d6d);
			put(0xeb56, (char) 0x66fb);
			put(0xeb7c, (char) 0x6801);
			put(0xeb7d, (char) 0x6852);
			put(0xeb9a, (char) 0xfa14);
			put(0xebaf, (char) 0x6a73);
			put(0xebb6, (char) 0x6ae4);
			put(0xec5a, (char) 0x6ff5);
			put(0xec89, (char) 0x72be);
			put(0xed6e, (char) 0x7a5d);
			put(0xee5a, (char) 0x85ad);
			put(0xeeee, (char) 0x9127);
			put(0xeef8, (char) 0x91b1);
			put(0xef7c, (char) 0xf9dc);
			put(0xef87, (char) 0x973b);
			put(0xef86, (char) 0x9733);
			put(0xefa9, (char) 0x999e);
			put(0xefb2, (char) 0x9a52);
			put(0xefc2, (char) 0x9b75);
			put(0xefcd, (char) 0x9c00);
			put(0xfcaf, (char) 0x9d62);
			put(0xefdc, (char) 0x9d70);
			put(0xefed, (char) 0x9eb4);
			put(0xefee, (char) 0x9eb5);
			put(0xeab8, (char) 0x5f45);
			put(0xeaf0, (char) 0x63e5);
			put(0xef4a, (char) 0x9243);
		}
	};

	/**
	 * Maps full-width signs to ASCII counterparts and is used only when TFR_CAND_SYMBOL is set. A
	 * few Japanese punctuation marks map to half-width punctuation rather than ASCII. Values are
	 * Strings so that convertHalf can append every table's result the same way.
	 */
	private static final HashMap<Character, String> SIGNS_CONVERT_MAP = new HashMap<Character, String>() {
		private static final long serialVersionUID = 8668364851025979568L;
		{
			put('！', "!");
			put('”', "\"");
			put('＃', "#");
			put('＄', "$");
			put('％', "%");
			put('＆', "&");
			put('’', "'");
			put('‘', "`");
			put('（', "(");
			put('）', ")");
			put('＊', "*");
			put('＋', "+");
			put('￥', "\\");
			put('＼', "\\");
			put('～', "~");
			put('，', ",");
			put('－', "-");
			put('．', ".");
			put('／', "/");
			put('：', ":");
			put('；', ";");
			put('＜', "<");
			put('＝', "=");
			put('＞', ">");
			put('？', "?");
			put('＠', "@");
			put('［', "[");
			put('］', "]");
			put('＾', "^");
			put('＿', "_");
			put('｛', "{");
			put('｜', "|");
			put('｝', "}");
			put('＼', "\\");
			put('。', "｡");
			put('、', "､");
			put('「', "｢");
			put('」', "｣");
		}
	};

	/**
	 * Maps full-width katakana to half-width forms. Voiced and semi-voiced letters become two
	 * chars, a base letter plus a separate mark, so 'ガ' turns into "ｶﾞ" and the converted string
	 * can be longer than its input.
	 */
	private static final HashMap<Character, String> KATAKANA_CONVERT_MAP = new HashMap<Character, String>() {
		private static final long serialVersionUID = -4935293024384436854L;
		{
			put('ァ', "ｧ");
			put('ア', "ｱ");
			put('ィ', "ｨ");
			put('イ', "ｲ");
			put('ゥ', "ｩ");
			put('ウ', "ｳ");
			put('ェ', "ｪ");
			put('エ', "ｴ");
			put('ォ', "ｫ");
			put('オ', "ｵ");
			put('カ', "ｶ");
			put('ガ', "ｶﾞ");
			put('キ', "ｷ");
			put('ギ', "ｷﾞ");
			put('ク', "ｸ");
			put('グ', "ｸﾞ");
			put('ケ', "ｹ");
			put('ゲ', "ｹﾞ");
			put('コ', "ｺ");
			put('ゴ', "ｺﾞ");
			put('サ', "ｻ");
			put('ザ', "ｻﾞ");
			put('シ', "ｼ");
			put('ジ', "ｼﾞ");
			put('ス', "ｽ");
			put('ズ', "ｽﾞ");
			put('セ', "ｾ");
			put('ゼ', "ｾﾞ");
			put('ソ', "ｿ");
			put('ゾ', "ｿﾞ");
			put('タ', "ﾀ");
			put('ダ', "ﾀﾞ");
			put('チ', "ﾁ");
			put('ヂ', "ﾁﾞ");
			put('ッ', "ｯ");
			put('ツ', "ﾂ");
			put('ヅ', "ﾂﾞ");
			put('テ', "ﾃ");
			put('デ', "ﾃﾞ");
			put('ト', "ﾄ");
			put('ド', "ﾄﾞ");
			put('ナ', "ﾅ");
			put('ニ', "ﾆ");
			put('ヌ', "ﾇ");
			put('ネ', "ﾈ");
			put('ノ', "ﾉ");
			put('ハ', "ﾊ");
			put('バ', "ﾊﾞ");
			put('パ', "ﾊﾟ");
			put('ヒ', "ﾋ");
			put('ビ', "ﾋﾞ");
			put('ピ', "ﾋﾟ");
			put('フ', "ﾌ");
			put('ブ', "ﾌﾞ");
			put('プ', "ﾌﾟ");
			put('ヘ', "ﾍ");
			put('ベ', "ﾍﾞ");
			put('ペ', "ﾍﾟ");
			put('ホ', "ﾎ");
			put('ボ', "ﾎﾞ");
			put('ポ', "ﾎﾟ");
			put('マ', "ﾏ");
			put('ミ', "ﾐ");
			put('ム', "ﾑ");
			put('メ', "ﾒ");
			put('モ', "ﾓ");
			put('ャ', "ｬ");
			put('ヤ', "ﾔ");
			put('ュ', "ｭ");
			put('ユ', "ﾕ");
			put('ョ', "ｮ");
			put('ヨ', "ﾖ");
			put('ラ', "ﾗ");
			put('リ', "ﾘ");
			put('ル', "ﾙ");
			put('レ', "ﾚ");
			put('ロ', "ﾛ");
			put('ヮ', "ﾜ");
			put('ワ', "ﾜ");
			put('ヰ', "ｲ");
			put('ヱ', "ｴ");
			put('ヲ', "ｦ");
			put('ン', "ﾝ");
			put('ヴ', "ｳﾞ");
			put('ヵ', "ｶ");
			put('ヶ', "ｹ");
			put('ー', "ｰ");
			put('゛', "ﾞ");
			put('゜', "ﾟ");
		}
	};
	
	/**
	 * 半角変換フラグ
	 * 
	 * 半角変換フラグ<BR>
	 * bit演算で指定します。<BR>
	 * TFR_CAND_ALL すべての種類を半角に変換します。
	 */
	public static final int TFR_CAND_ALL = -1;

	/**
	 * 半角変換フラグ
	 * 
	 * 半角変換フラグ<BR>
	 * bit演算で指定します。<BR>
	 * TFR_CAND_NONE 半角変換を行いません。
	 */
	public static final int TFR_CAND_NONE = 0;
	/**
	 * 半角変換フラグ
	 * 
	 * 半角変換フラグ<BR>
	 * bit演算で指定します。<BR>
	 * 数字です
	 */
	public static final int TFR_CAND_NUM = 0x0001;
	/**
	 * 半角変換フラグ
	 * 
	 * 半角変換フラグ<BR>
	 * bit演算で指定します。<BR>
	 * 英字だけです
	 */
	public static final int TFR_CAND_APLHA = 0x0002;
	/**
	 * 半角変換フラグ
	 * 
	 * 半角変換フラグ<BR>
	 * bit演算で指定します。<BR>
	 * 記号だけです
	 */
	public static final int TFR_CAND_SYMBOL = 0x0040;
	/**
	 * 半角変換フラグ
	 * 
	 * 半角変換フラグ<BR>
	 * bit演算で指定します。<BR>
	 * カタカナ。
	 */
	public static final int TFR_CAND_KATAKANA = 0x0080;
	
	/**
	 * 認識された候補文字
	 * 
	 * 認識された候補をShift_JISで格納します。
	 */
	public final byte[] sjisString = new byte[TFR_CAND_STRING_SIZE];

	/**
	 * 候補文字の距離
	 */
	public int dist;

	/**
	 * 文字列をUNICODEで取得するゲッター
	 * 
	 * 候補をUNICODEで取得します。
	 * 
	 * @param convertHalfFlag 半角に変換する文字の種類（TFR_CAND_NONEなら変換しない）
	 * @return 認識された文字列（変換失敗の場合はnull）
	 */
	public String getUNIString(int convertHalfFlag) {
		// Stays null when anything in the try block throws, so callers get null instead of an
		// exception when decoding or conversion fails.
		String retStr = null;

		// The index of the first zero byte marks the end of the text. For bytes {0x41, 0x42, 0x00,
		// ...}, offset becomes 2 and only "AB" is decoded.
		int offset = TFR_CAND_STRING_SIZE;
		for (int idx = 0; idx < TFR_CAND_STRING_SIZE; idx++) {
			if (sjisString[idx] == 0) {
				offset = idx;
				break;
			}
		}

		try {
			Character back;

			StringBuffer buf = new StringBuffer();

			// Each iteration consumes one byte, or two when the byte falls in a lead-byte range.
			// In that case the increment inside the branch skips the trail byte.
			for (int idx = 0; idx < offset; idx++) {
				// Shift_JISの2バイト文字の先頭バイトか判定
				if ((0x81 <= (sjisString[idx] & 0xff) && (sjisString[idx] & 0xff) <= 0x9f)
						|| (0xe0 <= (sjisString[idx] & 0xff) && (sjisString[idx] & 0xff) <= 0xfc)) {
					// Masking with 0xff undoes Java's signed byte, so 0x88 is read as 136 rather
					// than -120. A lead byte of 0x88 with a trail byte of 0x9f gives the key
					// 0x889f.
					Integer i = ((sjisString[idx] & 0xff) << 8)
							| (sjisString[idx + 1] & 0xff);
					back = JIS34_MAP.get(i);
					if (back != null) {
						buf.append(back);
					} else {
						// The pair is decoded as a unit of exactly two bytes, which keeps
						// character boundaries aligned with the lead-byte test above.
						buf.append(new String(sjisString, idx, 2, "Shift_JIS")
								.toString());
					}
					// Advances past the trail byte so that the loop's own increment lands on the
					// next character's first byte. Without it, the trail byte would be examined
					// again as a possible lead byte.
					idx++;
				} else {
					// Bytes outside both lead ranges are decoded on their own, one char per byte.
					buf.append(new String(sjisString, idx, 1, "Shift_JIS")
							.toString());
				}
			}
			// A flag of 0 (TFR_CAND_NONE) returns the decoded text unchanged. Any other value goes
			// through convertHalf, including TFR_CAND_ALL, whose -1 sets every bit and so enables
			// every category.
			retStr = (convertHalfFlag == 0) ? buf.toString() : convertHalf(
					buf.toString(), convertHalfFlag);
		} catch (Exception e) {
		}

		return retStr;
	}
	
	/**
	 * Walks the string one char at a time and tests the categories in order: letters, digits,
	 * signs, then katakana. The first category whose bit is set and that contains the char decides
	 * its replacement; chars matching none are copied unchanged. With TFR_CAND_NUM |
	 * TFR_CAND_KATAKANA, "Ａ１カ" becomes "Ａ1ｶ" because the letter bit is clear.
	 */
	private String convertHalf(String str, int convertHalfFlag) {
		String retValue = new String();
		for (char c : str.toCharArray()) {
			if ((convertHalfFlag & TFR_CAND_APLHA) != 0
					&& (('Ａ' <= c && c <= 'Ｚ') || ('ａ' <= c && c <= 'ｚ'))) {
				// Uppercase and lowercase full-width ranges both shift by DIFF_ALPHA because they
				// share the same offset from ASCII.
				retValue += (char) (c - DIFF_ALPHA);
			} else if (((convertHalfFlag & TFR_CAND_NUM) != 0)
					&& ('０' <= c && c <= '９')) {
				retValue += (char) (c - DIFF_NUMERIC);
			} else if (((convertHalfFlag & TFR_CAND_SYMBOL) != 0)
					&& (SIGNS_CONVERT_MAP.get(c) != null)) {
				// The map is read twice, once in the test and once here. No code here modifies
				// either table after class initialization, so both reads give the same value.
				retValue += SIGNS_CONVERT_MAP.get(c);
			} else if (((convertHalfFlag & TFR_CAND_KATAKANA) != 0)
					&& (KATAKANA_CONVERT_MAP.get(c) != null)) {
				retValue += KATAKANA_CONVERT_MAP.get(c);
			} else {
				retValue += c;
			}
		}

		// retValue is empty only when str was empty, so the empty input itself is returned and an
		// empty string maps to an empty string.
		return (retValue.length() != 0) ? retValue : str;
	}

}
