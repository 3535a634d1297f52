package jp.co.gartalin.fskaren.carrier;

import java.util.ArrayList;

/**
 * Emoji table of the SoftBank emoji mode (PaletteListManagerEmoji). Group 0 is the common table
 * (EmojiTableCommon), groups 1 to 9 are the categories of EmojiTableCarrier, with the SoftBank marks
 * at the end of group 9. The group order follows the category icons the palette shows.
 */
public final class EmojiTableSbm {

	public static final ArrayList<ArrayList<String>> EMOJI_LIST = new ArrayList<ArrayList<String>>();
	static {
		EmojiTableCommon.addEmojiCommonTable(EMOJI_LIST);
		EmojiTableCarrier.addCategoryTables(EMOJI_LIST, EmojiTableCarrier.SBM_MARK);
	}

	// 呼び出すことでクラスの初期化（テーブル生成）を行う
	public static void start() {}

}
