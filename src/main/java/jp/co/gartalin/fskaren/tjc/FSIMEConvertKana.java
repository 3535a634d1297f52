package jp.co.gartalin.fskaren.tjc;

/**
 * Turns the reading of a user dictionary entry into hiragana for display and editing.
 */
public final class FSIMEConvertKana {

	private FSIMEConvertKana() {
	}

	/**
	 * Full-width katakana ァ..ン and the iteration marks ヽヾ become the matching hiragana; every
	 * other character is kept. ヴ, ヵ and ヶ stay katakana, because their hiragana forms have no
	 * MS932 code and the reading is stored in MS932.
	 */
	public static String convertCharacter(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if ((c >= '\u30A1' && c <= '\u30F3') || c == '\u30FD' || c == '\u30FE') {
				c = (char) (c - 0x60);
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
