/*
 * Builds the data for the palette's history tab. setEnabled decides which category tabs exist and
 * maps each tab position to a bit mask of history database categories. getCategoryIconList returns
 * the tab icons in that same order. getList asks the shared PaletteHistoryManager for the entries
 * under one mask and turns each into a ListContentData with a display size. incrementHistory
 * records a use of an entry. Tab 0 is a combined tab whose mask ORs together every enabled
 * category, so setEnabled must run before getList or only out-of-range results come back.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.carrier.EmojiTableUnicode;
import jp.co.gartalin.fskaren.missionmanager.PaletteHistoryManager;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.omronsoft.android.emoji.EmojiAssist;

//------------------------------------------------------------------------------
// class : PaletteListManagerHistory
// note  : 履歴のデータ生成
//------------------------------------------------------------------------------
public class PaletteListManagerHistory extends PaletteListManager {

	/**
	 * Created on the first getInstance call and reused afterward, so the Context passed on later
	 * calls is ignored.
	 */
	private static PaletteListManagerHistory mInstance = null;

	/**
	 * Multiplies the measured width of a space to get the width of a standard emoji cell in
	 * getList.
	 */
	private static final float EMOJI_WIDTH_SCALE = 1.4f; // 絵文字リソースを使用時の横幅に対する補正値
	private static final String XMLDB_FOLDER_NAME = "xmldb"; // 履歴DB格納先フォルダ名

	private PaletteHistoryManager mPaletteHistoryManager;
	/**
	 * Maps a tab position to a database mask. Index 0 holds the OR of all enabled masks, and the
	 * following entries are the deco, emoji, emoticon and symbol masks in that order, each present
	 * only when enabled.
	 */
	private ArrayList<Integer> mGetDbIndexFromHitoryTabIndex = new ArrayList<Integer>();

	private boolean mEnableEmoji = false;
	private boolean mEnableDecoEmoji = false;
	private boolean mEnableEmoticon = false;
	private boolean mEnableSymbol = false;

	//------------------------------------------------------------------
	// function   : PaletteListManagerHistory
	// description: PaletteListManagerHistory のinit
	// parameter  : Context context
	// return     : none
	//------------------------------------------------------------------
	public PaletteListManagerHistory(Context context) {
		// The history database folder is the parent of the app files directory plus "/xmldb/", and
		// the trailing slash is part of the path.
		String dbPath = context.getFilesDir().getParentFile().getAbsolutePath() + "/" + XMLDB_FOLDER_NAME + "/";

		// The manager is a shared singleton, so setting the path here changes it for every user of
		// that manager.
		mPaletteHistoryManager = PaletteHistoryManager.getInstance();
		mPaletteHistoryManager.setDbPath(dbPath);
	}

	//------------------------------------------------------------------
	// function   : getInstance
	// description: インスタンス取得
	// parameter  : Context context
	// return     : PaletteListManagerHistory this
	//------------------------------------------------------------------
	public static PaletteListManagerHistory getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new PaletteListManagerHistory(context);
		}

		return mInstance;
	}

	//------------------------------------------------------------------
	// function   : setEnabled
	// description: カテゴリ表示フラグ設定
	// parameter  : boolean isEnableEmoji, boolean isEnableDecoEmoji, boolean isEnableEmoticon, boolean isEnableSymbol
	// return     : -
	//------------------------------------------------------------------
	public void setEnabled(boolean isEnableEmoji, boolean isEnableDecoEmoji, boolean isEnableEmoticon, boolean isEnableSymbol) {
		mEnableEmoji = isEnableEmoji;
		mEnableDecoEmoji = isEnableDecoEmoji;
		mEnableEmoticon = isEnableEmoticon;
		mEnableSymbol = isEnableSymbol;

		// Cleared so that repeated calls rebuild the mapping instead of appending to the old one.
		mGetDbIndexFromHitoryTabIndex.clear();

		// Collects the OR of every enabled category mask for the combined tab that is inserted at
		// position 0.
		int dbIndex = 0;
		if (mEnableDecoEmoji == true){
			mGetDbIndexFromHitoryTabIndex.add(16);
			dbIndex = dbIndex | 16;
		}
		if (mEnableEmoji == true){
			// With FSIME.mVersionFlag set, the emoji tab always exists and covers 32, plus 2 when
			// mAllowEmoji is also set, giving 34. Without the flag the tab exists only when
			// mAllowEmoji is set, and it covers 2.
			if (FSIME.mVersionFlag) {
				if (FSIME.mAllowEmoji) {
					mGetDbIndexFromHitoryTabIndex.add(34);
					dbIndex = dbIndex | 2;
					dbIndex = dbIndex | 32;
				} else {
					mGetDbIndexFromHitoryTabIndex.add(32);
					dbIndex = dbIndex | 32;
				}
			} else {
				if (FSIME.mAllowEmoji) {
					mGetDbIndexFromHitoryTabIndex.add(2);
					dbIndex = dbIndex | 2;
				}
			}
		}
		if (mEnableEmoticon == true){
			mGetDbIndexFromHitoryTabIndex.add(4);
			dbIndex = dbIndex | 4;
		}
		if (mEnableSymbol == true){
			mGetDbIndexFromHitoryTabIndex.add(8);
			dbIndex = dbIndex | 8;
		}

		// 　セットメニューのタブを追加
		mGetDbIndexFromHitoryTabIndex.add(0, dbIndex );
	}


	//------------------------------------------------------------------
	// function   : getCategoryIconList
	// description: カテゴリアイコンリスト作成処理
	// parameter  : FSIME service
	// return     : ArrayList<Drawable> categoryList
	//------------------------------------------------------------------
	@Override
	public ArrayList<Drawable> getCategoryIconList(FSIME service) {
		ArrayList<Drawable> categoryList = new ArrayList<Drawable>();

		FSThemeManager themeManager = FSThemeManager.getInstance(service);

		//セットメニュー追加
		categoryList.add(themeManager.getImgDrawable(61));

		if (mEnableDecoEmoji == true) {
			categoryList.add(themeManager.getImgDrawable(40));
		}

		// Uses the same condition under which setEnabled adds an emoji tab, so icon positions stay
		// aligned with the indexes in mGetDbIndexFromHitoryTabIndex.
		if (mEnableEmoji == true && (FSIME.mVersionFlag || FSIME.mAllowEmoji)) {
			categoryList.add(themeManager.getImgDrawable(62));
		}

		if (mEnableEmoticon == true) {
			categoryList.add(themeManager.getImgDrawable(63));
		}

		if (mEnableSymbol == true) {
			categoryList.add(themeManager.getImgDrawable(64));
		}

		return categoryList;
	}

	//------------------------------------------------------------------
	// function   : getList
	// description: リスト要素取得処理
	// parameter  : Context context, int tabIndex, Paint paint, ArrayList<ListContentData> contentsList, ArrayList<Integer> typeList
	// return     : int ret
	//------------------------------------------------------------------
	@Override
	@SuppressWarnings("deprecation")
	public int getList(Context context, int tabIndex, Paint paint, ArrayList<ListContentData> contentsList, ArrayList<Integer> typeList) {

		ArrayList<String> tmpHistoryList = new ArrayList<String>();
		ArrayList<Integer> tmpCategoryList = new ArrayList<Integer>();

		ArrayList<Integer> tmpHeightList = new ArrayList<Integer>();
		ArrayList<Integer> tmpWidthList = new ArrayList<Integer>();
		// 候補間隔
		int xGap = (int)this.mService.getResources().getDimension(R.dimen.candidate_x_gap) * 2;

		// 最大表示領域
		int maxWidth = this.mService.getResources().getDisplayMetrics().widthPixels - 	this.mService.getResources().getDimensionPixelSize(R.dimen.palette_type_tab_width) - xGap;

		// Number of entries appended. It stays 0 when the tab index is out of range or its mask is
		// 0.
		int ret = 0;
		Paint.FontMetrics fm;
		DisplayMetrics metrics = this.mService.getResources().getDisplayMetrics();
		fm = paint.getFontMetrics();

		// Cell height is the font's top-to-bottom extent scaled by screen density.
		int emojiHeight = (int) (java.lang.Math.abs(fm.bottom - fm.top) * metrics.density);
		// Cell width is the space width times 1.4, scaled by density, plus twice the candidate
		// gap. Example: a 10 px space at density 2 with a gap of 8 gives 28 + 8 = 36.
		int emojiWidth = (int) (paint.measureText(" ") * EMOJI_WIDTH_SCALE * metrics.density) + xGap;

		// A tab index beyond the mapping returns 0 and leaves both output lists untouched.
		if (tabIndex < mGetDbIndexFromHitoryTabIndex.size() ) {

			int dbIndex = mGetDbIndexFromHitoryTabIndex.get(tabIndex);

			// A mask of 0 happens on the combined tab when no category is enabled, and no query is
			// made.
			if (dbIndex != 0) {
				// Fills four parallel lists whose entries correspond by index, and each is read
				// below at the same position.
				mPaletteHistoryManager.getHistoryList(dbIndex,tmpHistoryList,tmpCategoryList,tmpHeightList,tmpWidthList);

				ret = tmpHistoryList.size();

				for (int index = 0; index < ret; index++) {
					ListContentData contentData = new ListContentData();

					int contentType = 0;

					contentData.id = tmpHistoryList.get(index);
					contentData.width = tmpWidthList.get(index);
					contentData.height = tmpHeightList.get(index);

					// Category 1 becomes content type 1, category 16 becomes type 2, and any other
					// category stays 0. The type is appended to typeList in step with
					// contentsList.
					if (tmpCategoryList.get(index) == 1) {
						contentType = 1;
					} else if (tmpCategoryList.get(index) == 16) {
						contentType = 2;
					}

					// デコ絵文字の表示サイズ設定
					if (tmpCategoryList.get(index) == 16) {
						CharSequence emoji = null;

						if (contentData.id.matches("^[a-z]+://.*" ) ) {
							emoji = EmojiAssist.getInstance().getDecoEmojiText(contentData.id, this.mService);
						} else {
							emoji = EmojiAssist.getInstance().getDecoEmojiText("file://" + contentData.id, this.mService);
						}
						if (PaletteContentsView.isEmojiType_PICTURE(emoji)) {
							SpannableStringBuilder hText = (SpannableStringBuilder) emoji;
							// Only annotations on the first character are read. Fields are
							// tab-separated, with [1] and [2] used as width and height and [3] as
							// emojiType; when several annotations exist, the last one wins.
							Annotation[] hSpans_array = hText.getSpans(0, 1, Annotation.class);

							for (Annotation s : hSpans_array) {
								String[] option = s.getValue().split("\t");

								// An image wider than the area is shrunk to maxWidth and keeps its
								// aspect ratio. Example: 600x300 with maxWidth 400 gives 400x200.
								if (Integer.parseInt(option[1]) > maxWidth) {
									contentData.width       = maxWidth;
									contentData.height      = (Integer.parseInt(option[2]) * maxWidth) / Integer.parseInt(option[1]);
									contentData.emojiType   = Integer.parseInt(option[3]);
								} else if( Integer.parseInt(option[1]) == Integer.parseInt(option[2]) && Integer.parseInt(option[1]) == 36 ) {
									contentData.width       = emojiWidth;
									contentData.height      = emojiHeight;
									contentData.emojiType   = Integer.parseInt(option[3]);
								} else {
									contentData.width       = Integer.parseInt(option[1]);
									contentData.height      = Integer.parseInt(option[2]);
									contentData.emojiType   = Integer.parseInt(option[3]);
								}
							}
						}else {
							SpannableStringBuilder hText = (SpannableStringBuilder) emoji;
							Annotation[] hSpans_array = hText.getSpans(0, 1, Annotation.class);

							for (Annotation s : hSpans_array) {
								String[] option = s.getValue().split("\t");

								// With fewer than four fields, or a height of 0, the default cell
								// is used and emojiType is left unset. The zero check also
								// prevents division by zero in the scaling below.
								if(option.length < 4 || Integer.parseInt(option[2]) == 0 ){
									contentData.width  = emojiWidth;
									contentData.height = emojiHeight;
								}
								else{
									// A square image takes the standard cell size whatever its
									// pixel size.
									if( Integer.parseInt(option[1]) == Integer.parseInt(option[2]) ) {
										contentData.width       = emojiWidth;
										contentData.height      = emojiHeight;
										contentData.emojiType   = Integer.parseInt(option[3]);
									}
									else {
										// 縦横比を保って高さを揃える
										contentData.width       = Integer.parseInt(option[1]) * emojiHeight / Integer.parseInt(option[2]);
										contentData.height      = emojiHeight;
										contentData.emojiType   = Integer.parseInt(option[3]);

										// Example: emojiHeight 50 and a 200x40 image give a width
										// of 200*50/40 = 250. If maxWidth is 200, the result
										// becomes 200 wide and 200*50/250 = 40 high.
										if (contentData.width  > maxWidth) {
											int disWidth = contentData.width, disHeight = contentData.height;

											contentData.width  = maxWidth;
											contentData.height = (maxWidth * disHeight) / disWidth;
										}
									}
								}
							}
						}
					}

					contentsList.add(contentData);
					typeList.add(contentType);
				}
			}
		}
		return ret;
	}

	//------------------------------------------------------------------
	// function   : incrementHistory
	// description: 単語IDのrp値に１追加する
	// parameter  : int listTabIndex, String id, int height, int width
	// return     : void
	//------------------------------------------------------------------
	public void incrementHistory(int listTabIndex, String id, int height, int width) {

		// An id from tab 4 that appears in EmojiTableUnicode.EMOJI_LIST is recorded under tab 8,
		// which maps to mask 32 instead of 2.
		if (listTabIndex == 4 && checkUnicode(id)) {
			listTabIndex = 8; // 記号に表示可能な絵文字
		}

		// These tab numbers are the caller's category indexes, not positions in
		// mGetDbIndexFromHitoryTabIndex. An unmapped number gives 0, and nothing is recorded.
		int dbIndex = getListTabIndexToDbIndex(listTabIndex);

		if (dbIndex != 0) {
			int ret = mPaletteHistoryManager.incrementHistory(dbIndex, id, height, width);
			// A nonzero result is only logged, and the caller is not told.
			if (ret != 0) {
				Log.e("PaletteListManagerHistory", "mPaletteHistoryManager.incrementHistory Error");
			}
		}
	}

	//------------------------------------------------------------------
	// function   : deleteHistory
	// description: 履歴の削除
	// parameter  : -
	// return     : -
	//------------------------------------------------------------------
	public void deleteHistory(){
		mPaletteHistoryManager.deleteHistory();
	}

	//------------------------------------------------------------------
	// function   : checkUnicode
	// description: 記号に登録可能な絵文字のチェック
	// parameter  : String text
	// return     : boolean
	//------------------------------------------------------------------
	private boolean checkUnicode(String text) {
		// Linear scan over every nested list of EmojiTableUnicode.EMOJI_LIST, stopping at the
		// first exact string match. A null text returns false.
		int listSize = EmojiTableUnicode.EMOJI_LIST.size();
		String unicodeText;
		boolean unicodeFlg = false;

		for (int listIndex = 0; listIndex < listSize; listIndex++) {
			int targetListSize = EmojiTableUnicode.EMOJI_LIST.get(listIndex).size();

			for (int targetListIndex = 0; targetListIndex < targetListSize; targetListIndex++) {
				unicodeText = EmojiTableUnicode.EMOJI_LIST.get(listIndex).get(targetListIndex);
				if (unicodeText.equals(text)) {
					unicodeFlg = true;
					break;
				}
			}
			if (unicodeFlg) {
				break;
			}
		}
		return unicodeFlg;
	}

	//------------------------------------------------------------------
	// function   : getListTabIndexToDbIndex
	// description: カテゴリIndexから、DBIndexへの変換
	// parameter  : int listTabIndex
	// return     : int dbIndex
	//------------------------------------------------------------------
	private int getListTabIndexToDbIndex( int listTabIndex ) {
		// Mapping: 3→16, 4→2, 5→4, 6→8, 8→32. Every other value, including 7, returns 0.
		int dbIndex = 0;

		switch (listTabIndex) {
			case 3:
				dbIndex = 16;
				break;
			case 4:
				dbIndex = 2;
				break;
			case 5:
				dbIndex = 4;
				break;
			case 6:
				dbIndex = 8;
				break;
			case 8:
				dbIndex = 32;
				break;
		}

		return dbIndex;
	}

}
