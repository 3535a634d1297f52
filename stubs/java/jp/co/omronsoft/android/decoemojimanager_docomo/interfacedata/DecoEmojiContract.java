/*
 * Stand-in for the content-provider contract of the external deco-emoji manager app. Only the
 * members the input method uses: the two table URIs and the kind list for an SQL IN clause. When
 * the app is absent, queries on these URIs return null, which the callers handle.
 */
package jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata;

import android.net.Uri;

public class DecoEmojiContract {
	public static final String AUTHORITY = "jp.co.omronsoft.android.decoemojimanager_docomo";

	public static final Uri CONTENT_DECOINFOLIST_URI = Uri.parse("content://" + AUTHORITY + "/decoinfolist");

	public static final Uri CONTENT_DECODICLIST_URI = Uri.parse("content://" + AUTHORITY + "/decodiclist");

	/** Number of emoji kinds; kind k (1 based) is bit k-1 of an emoji type mask (15 = all). */
	private static final int KIND_NUM = 4;

	/**
	 * Turns an emoji type bit mask into the comma list of the kinds it holds, for "kind IN (...)".
	 * Example: 5 gives "1,3" and 15 gives "1,2,3,4". A mask without any kind bit gives "".
	 */
	public static String makeStringEmojiKind(int emojiType) {
		StringBuilder kinds = new StringBuilder();
		for (int kind = 1; kind <= KIND_NUM; kind++) {
			if ((emojiType & (1 << (kind - 1))) != 0) {
				if (kinds.length() > 0) {
					kinds.append(',');
				}
				kinds.append(kind);
			}
		}
		return kinds.toString();
	}
}
