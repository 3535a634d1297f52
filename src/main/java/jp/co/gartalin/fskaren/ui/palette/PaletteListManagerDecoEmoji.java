/*
 * Builds the deco emoji palette for the input method: the category list comes from a
 * DecoEmojiContract content provider query, and each category's emoji are loaded by a background
 * AsyncTask that sizes every entry for display. getCategoryTextList must run first, because it
 * fills mCategoryIdList and sizes the static per-category arrays that getList and the tasks index
 * by category position. getList shows a cached category at once, or else registers a
 * GetDeceEmojiListTask. That task's onPostExecute stores the result in the cache and passes it to
 * PaletteContentsView.showContents. With isUsingMissionDB_to_DecoEmojiList set, tasks run one at a
 * time through mTaskIndexList; otherwise they start immediately and the oldest registered tasks
 * are cancelled so that at most three stay registered.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.missionmanager.DDEmojiListManager;
import jp.co.gartalin.fskaren.missionmanager.DDEmojiWord;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.DecoEmojiContract;
import jp.co.omronsoft.android.emoji.EmojiAssist;

/**
 * Process-wide singleton whose state is almost entirely static, so every caller of getInstance
 * shares the same category cache and task list.
 */
public class PaletteListManagerDecoEmoji extends PaletteListManager {
	
	/* ================================================================================= */
	/* Constant Definition */
	/* ================================================================================= */
	/** デコ絵文字の幅倍率 */
	private static final float EMOJI_WIDTH_SCALE = 1.4F;
	
	/* ================================================================================= */
	/* Member Definition */
	/* ================================================================================= */
	/** デコ絵文字リスト:デコ絵文字コンテンツリスト(カテゴリ数分) */
	private static ArrayList<ListContentData>[] mContentsList = null;
	/** デコ絵文字リスト:デコ絵文字タイプリスト(カテゴリ数分) */
	private static ArrayList<Integer>[] mTypeList = null;
	/** FSIME */
	private static FSIME mService;
	/** PaletteListManagerDecoEmoji */
	private static PaletteListManagerDecoEmoji mInstance;
	/** EmojiAssist */
	private static EmojiAssist mEmojiAssist = null;
	/** カテゴリIDリスト */
	private static ArrayList<Integer> mCategoryIdList;
	/** 絵文字DB取得してデコ絵文字リスト取得 フラグ */
	boolean isUsingMissionDB_to_DecoEmojiList = false;
	/** デコ絵文字リスト取得タスク */
	private static GetDeceEmojiListTask[] mGetDeceEmojiListTaskList = null;
	/** 登録中タスクのカテゴリインデックスリスト */
	private static ArrayList<Integer> mTaskIndexList = new ArrayList<Integer>();
	/** 最大数 */
	private static final int MAXTASKINDEXLIST = 3;
	
	/* ================================================================================= */
	/* Method Definition */
	/* ================================================================================= */
	/**
	  * PaletteListManagerDecoEmoji取得
	  * @param service FSIME
	  * @return PaletteListManagerDecoEmoji
	  */
	public static PaletteListManagerDecoEmoji getInstance(FSIME service) {
		// Created lazily once, so the service passed on later calls is ignored; mService keeps the
		// first one.
		if (mInstance == null) {
			mInstance = new PaletteListManagerDecoEmoji(service);
		}
		
		// Refreshed on every call; getList returns early while mEmojiAssist is null, so
		// getInstance must have run before any list is requested.
		mEmojiAssist = EmojiAssist.getInstance();
		return mInstance;
	}
	
	/**
	 * コンストラクタ
	 * @param service FSIME
	 */
	private PaletteListManagerDecoEmoji(FSIME service) { 
		mService = service;
	}
	
	@Override
	public boolean isSynchronous(){
		// Reports asynchronous delivery: getList returns before contents are ready, and they
		// arrive later through showContents.
		return false;
	}
	
	/** 
	 * カテゴリーテキストリストの取得
	 * @param service FSIME
	 * @return ArrayList<String> 
	 */
	@Override
	public ArrayList<String> getCategoryTextList(FSIME service) {
		Log.d(this.getClass().getName(), "getCategoryTextList() : start. ");
		
		long start = System.currentTimeMillis();
		ArrayList<String> list = null;
		// Uses the content-provider query path rather than the DDEmojiListManager bundle path.
		list = getCategoryTextList_old(service);
		long end = System.currentTimeMillis();
		Log.d(this.getClass().getName(), "getCategoryTextList() : " + (end - start));
		
		return list;
	}
	
	/**
	 * Reads category names and preset ids from a DDEmojiListManager bundle using mService, not the
	 * service argument; a null bundle yields an empty list and leaves the existing ids and arrays
	 * untouched.
	 */
	public ArrayList<String> getCategoryTextList_new(FSIME service) {
		ArrayList<String> categoryList = null;
		
		DDEmojiListManager mgr = DDEmojiListManager.getInstance(mService);
		Bundle b = mgr.getCategory(mService.getEmojiType());
		if (b == null) {
			categoryList = new ArrayList<String>();
		} else {
			categoryList = b.getStringArrayList("data_ddemoji_category_name_jpn");
			
			mCategoryIdList = b.getIntegerArrayList("data_ddemoji_category_presetid");
			
			// Sizing all three arrays to the category count keeps category position i valid in
			// each of them and discards any previously cached contents.
			mContentsList = new ArrayList[categoryList.size()];
			mTypeList = new ArrayList[categoryList.size()];
			mGetDeceEmojiListTaskList= new GetDeceEmojiListTask[categoryList.size()];
		}
		
		return categoryList;
	}
	
	/**
	 * The provider returns one row per emoji, ordered by category_preset_id, so the loop reduces
	 * those rows to one name per distinct category_id in first-seen order.
	 */
	public ArrayList<String> getCategoryTextList_old(FSIME service) {
		Long start = System.currentTimeMillis();
		ArrayList<String> categoryList = new ArrayList<String>();
		ArrayList<Integer> idList = new ArrayList<Integer>();
		
		ContentResolver resolver = mService.getContentResolver();
		String kind = DecoEmojiContract.makeStringEmojiKind(mService.getEmojiType());
		final String selection = "kind IN (" + kind + ")";
		final String order = "category_preset_id asc";
		Cursor cur = resolver.query(DecoEmojiContract.CONTENT_DECOINFOLIST_URI,
									null, 
									selection, 
									null, 
									order);
		
		// A null cursor or a result with no rows returns null and leaves the previous category ids
		// and arrays in place.
		if (cur == null) {
			categoryList = null;
		} else {
			if (cur.moveToFirst()) {
				cur.getCount();
				// 各行を走査
				do {
					int categoryId = cur.getInt(cur.getColumnIndex("category_id"));
					boolean overlap = false;
					
					// 重複チェック
					for (int cnt1 = 0; cnt1 < idList.size(); cnt1++) {
						if (idList.get(cnt1) == categoryId) {
							overlap = true;
							break;
						}
					}
					
					if (!overlap) {
						idList.add(categoryId);
						categoryList.add(cur.getString(cur.getColumnIndex("category_name_jpn")));
					}
				} while (cur.moveToNext());
				
				// Position i in mCategoryIdList matches position i in the returned name list,
				// which is the index later passed to getList.
				mCategoryIdList = idList;
				cur.close();
				
				mContentsList = new ArrayList[categoryList.size()];
				mTypeList = new ArrayList[categoryList.size()];
				mGetDeceEmojiListTaskList= new GetDeceEmojiListTask[categoryList.size()];
				
				long end = System.currentTimeMillis();
				Log.d(this.getClass().getName(), "getCategoryTextList() : " + (end - start));
				return categoryList;
			} else {
				categoryList = null;
				cur.close();
			}
		}
		
		return categoryList;
	}
	
	/** 
	 * カテゴリ内のリスト取得
	 * @param context Context
	 * @param index カテゴリーインデックス
	 * @param paint Paint
	 * @param paletteContentsView PaletteContentsView
	 * @return エラーID
	 */
	@Override
	public int getList(Context context, int index, Paint paint, PaletteContentsView paletteContentsView) {
		// Every path returns 0; this guard only skips work while categories, EmojiAssist or the
		// cache arrays are not ready.
		if(index < 0 || mCategoryIdList.size() < index
			|| mEmojiAssist == null || mContentsList == null) {
			return 0;
		}
		
		if (mContentsList[index] == null || mTypeList[index] == null) {
			// A new task is created only when this category has none or its task is not currently
			// RUNNING, so repeated taps during a load do not start duplicates.
			if (mGetDeceEmojiListTaskList[index] == null || mGetDeceEmojiListTaskList[index].getStatus() != AsyncTask.Status.RUNNING) {
				// 実行していないタスクを削除
				for (int cnt1 = 0; cnt1 < mTaskIndexList.size(); cnt1++) {
					int taskIndex =mTaskIndexList.get(cnt1);
					if (taskIndex >= 0 && mGetDeceEmojiListTaskList.length > taskIndex) {
						if (mGetDeceEmojiListTaskList[taskIndex] == null) {
							mTaskIndexList.remove(cnt1--);
						} else if (mGetDeceEmojiListTaskList[taskIndex].getStatus() != AsyncTask.Status.RUNNING) {
							mTaskIndexList.remove(cnt1--);
						}
					}
				}
				
				if (isUsingMissionDB_to_DecoEmojiList) {
					// In queued mode the new task executes only if no other entry is registered;
					// otherwise it waits for the head task's onPostExecute to start it.
					mGetDeceEmojiListTaskList[index] = new GetDeceEmojiListTask(index, paint, paletteContentsView);
					if (mTaskIndexList.size() == 0) {
						mGetDeceEmojiListTaskList[index].execute();
					}
					mTaskIndexList.add(index);
				} else {
					// 不要なタスクを削除
					while (mTaskIndexList.size() > MAXTASKINDEXLIST - 1) {
						int taskIndex = mTaskIndexList.get(0);
						if (taskIndex >= 0 && taskIndex < mGetDeceEmojiListTaskList.length) {
							mGetDeceEmojiListTaskList[taskIndex].cancel(true);
						}
						mTaskIndexList.remove(0);
					}
					mGetDeceEmojiListTaskList[index] = new GetDeceEmojiListTask(index, paint, paletteContentsView);
					mGetDeceEmojiListTaskList[index].execute();
					mTaskIndexList.add(index);
				}
			}
		} else {
			// Cache hit: contents are shown synchronously without starting a task.
			paletteContentsView.showContents(mContentsList[index], mTypeList[index]);
		}
		
		return 0;
	}
	
	/**
	 * Cancels every RUNNING task except the one for the given category index; tasks in other
	 * states are left alone.
	 */
	private static void canselTask(int index) {
		// 選択されたカテゴリのタスク以外をキャンセル
		for (int cnt = 0; cnt < mGetDeceEmojiListTaskList.length; cnt++) {
			if (cnt != index) {
				if (mGetDeceEmojiListTaskList[cnt] != null && mGetDeceEmojiListTaskList[cnt].getStatus() == AsyncTask.Status.RUNNING) {
					mGetDeceEmojiListTaskList[cnt].cancel(true);
				}
			}
		}
	}
	
	// ========================================================================== //
	/**
	 * DecoEmojiList
	 */
	private static class DecoEmojiList {
		/** デコ絵文字リスト:デコ絵文字コンテンツリスト */
		ArrayList<ListContentData> mContentsList = null;
		/** デコ絵文字リスト:デコ絵文字タイプリスト */
		ArrayList<Integer> mTypeList = null;
	}
	
	// ========================================================================== //
	/**
	 * GetDeceEmojiListTask
	 */
	private class GetDeceEmojiListTask extends AsyncTask <Void, Void, DecoEmojiList> {
		/**
		 * Category position this task loads; it selects both the category id to query and the
		 * cache slot to fill.
		 */
		private int mIndex = 0;
		private Paint mPaint = null;
		private PaletteContentsView mPaletteContentsView = null;
		private int mXGap = 0;
		private int mHeight = 0;
		private int mWidth = 0;
		private ContentResolver mResolver;
		private int mMaxWidth = 0;
		/**
		 * All sizes are computed on the calling thread from the paint and display metrics; for
		 * example, font metrics top -20 and bottom 5 at density 2 give mHeight = 50.
		 */
		GetDeceEmojiListTask(int index, Paint paint, PaletteContentsView paletteContentsView) { 
			mPaletteContentsView = paletteContentsView;
			mIndex = index;
			mPaint = paint;
			
	    	DisplayMetrics dispMetrics = mService.getResources().getDisplayMetrics();
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			// The cast applies to the dimension before doubling, so a dimension of 3.5 becomes 3
			// and then 6.
			mXGap = (int)mService.getResources().getDimension(R.dimen.candidate_x_gap) * 2;
			mHeight = (int)(Math.abs(fontMetrics.bottom - fontMetrics.top) * dispMetrics.density);
			mWidth = (int)(paint.measureText(" ") * EMOJI_WIDTH_SCALE * dispMetrics.density) + mXGap;
			mResolver = mService.getContentResolver();
			
			// 幅の最大設定
			mMaxWidth = dispMetrics.widthPixels 
						- mService.getResources().getDimensionPixelSize(R.dimen.palette_type_tab_width) 
						- mXGap;
		}
		
		@Override
		protected DecoEmojiList doInBackground(Void... param) {
			// Uses the content-provider query path with grouping by kind.
			return doInBackground_old(param);
		}

		/**
		 * Bundle-based loader: keeps DDEmojiListManager order, does not group by kind and does not
		 * check for cancellation; a null bundle yields empty lists.
		 */
		private DecoEmojiList doInBackground_new(Void... param) {
			Long start = System.currentTimeMillis();
			
			DecoEmojiList rtn = new DecoEmojiList();
			rtn.mContentsList = new ArrayList<ListContentData>();
			rtn.mTypeList = new ArrayList<Integer>();
			
			DDEmojiListManager mgr = DDEmojiListManager.getInstance(mService);
			
			Long start_searchWord = System.currentTimeMillis();
			Bundle b = mgr.searchWord(mService.getEmojiType(), mCategoryIdList.get(mIndex));
			Long end_searchWord = System.currentTimeMillis();
			Log.d(this.getClass().getName(), "emojiManager.searchWord() : " + (end_searchWord - start_searchWord));
			
			if (b != null) {
				start_searchWord = System.currentTimeMillis();
				ArrayList<DDEmojiWord> mkWordList = b.getParcelableArrayList("data_ddemoji_word_list");
				end_searchWord = System.currentTimeMillis();
				Log.d(this.getClass().getName(), "bundle.getParcelableArrayList() : " + (end_searchWord - start_searchWord));
				
				for (DDEmojiWord mkWord : mkWordList) {
					// 絵文字表示用データ作成
					ListContentData contentsData = new ListContentData();
					contentsData.id = mkWord.uri; // URI取得
					String protcolUri = "file://";
					CharSequence spanedUri;
					if (contentsData.id.matches("^[a-z]+://.*")) {
						spanedUri = EmojiAssist.getInstance().getDecoEmojiText(contentsData.id, mService);
					} else {
						spanedUri = EmojiAssist.getInstance().getDecoEmojiText(protcolUri+contentsData.id, mService);
					}
					
					if (PaletteContentsView.isEmojiType_PICTURE(spanedUri)) {
						SpannableStringBuilder text = (SpannableStringBuilder) spanedUri;
						Annotation[] annotations = text.getSpans(0, 1, Annotation.class);
						for(Annotation a : annotations) {
							String[] data = a.getValue().split("\t");
							// 画像絵文字であれば、表示倍率を考慮せずデータ設定
							// 横幅が途中で枠からはみ出ないように設定
							
							if (Integer.parseInt(data[1]) > mMaxWidth) {
								contentsData.width = mMaxWidth;
								// 縦を幅に合わせて設定
								contentsData.height = Integer.parseInt(data[2]) * mMaxWidth / Integer.parseInt(data[1]);
								contentsData.emojiType = Integer.parseInt(data[3]);
							} else if (Integer.parseInt(data[1])==Integer.parseInt(data[2]) && Integer.parseInt(data[1])==36) {
								contentsData.width = mWidth;
								contentsData.height = mHeight;
								contentsData.emojiType = Integer.parseInt(data[3]);
							} else {
								contentsData.width = Integer.parseInt(data[1]);
								contentsData.height = Integer.parseInt(data[2]);
								contentsData.emojiType = Integer.parseInt(data[3]);
							}
						}
					} else {
						SpannableStringBuilder text = (SpannableStringBuilder) spanedUri;
						Annotation[] annotations = text.getSpans(0, 1, Annotation.class);
						
						for(Annotation a : annotations) {
							String[] data = a.getValue().split("\t");
							if((data.length >= 4) && (Integer.parseInt(data[2])!=0)) {
								if (Integer.parseInt(data[1])==Integer.parseInt(data[2])) {
									contentsData.width = mWidth;
									contentsData.height = mHeight;
									contentsData.emojiType = Integer.parseInt(data[3]);
								} else {
									contentsData.height = mHeight;
									contentsData.width = mHeight * Integer.parseInt(data[1]) / Integer.parseInt(data[2]);
									contentsData.emojiType = Integer.parseInt(data[3]);
									
									if (contentsData.width > mMaxWidth) {
										int orgWidth = contentsData.width;
										int orgHeight = contentsData.height;
										contentsData.width = mMaxWidth;
										contentsData.height = mMaxWidth * orgHeight / orgWidth;
									}
								}
								
							} else {
								contentsData.width = mWidth;
								contentsData.height = mHeight;
							}
						}
					}
					
					rtn.mContentsList.add(contentsData);
				}
				
				for (int i = 0; i < rtn.mContentsList.size(); i++) {
					rtn.mTypeList.add(2);
				}
				
				long end = System.currentTimeMillis();
				Log.d(this.getClass().getName(), "getList() キャッシュなし: " + (end - start));
			}
			
			return rtn;
		}
		
		/**
		 * Content-provider loader; a null result is ignored by onPostExecute, so the slot stays
		 * null and the next getList for this category tries again.
		 */
		private DecoEmojiList doInBackground_old(Void... param) {
			Long start = System.currentTimeMillis();
			ArrayList<ListContentData> contentsList = new ArrayList<ListContentData>();
			ArrayList<Integer> typeList = new ArrayList<Integer>();
			
			int index = mIndex;
			Paint paint = mPaint;
			
			// The category may have been cached after this task was created, so an existing cache
			// slot is returned unchanged.
			if (mContentsList[mIndex] != null && mTypeList[mIndex] != null) {
				DecoEmojiList rtn = new DecoEmojiList();
				rtn.mContentsList = mContentsList[mIndex];
				rtn.mTypeList = mTypeList[mIndex];
				return rtn;
			}
			
			DecoEmojiList rtn = new DecoEmojiList();
			Cursor cur = null;
			try {
				// Column order matters: the loop below reads columns 1 to 4 (width, height, kind,
				// decome_pop_flag) by position.
				String[] projection = {
						"uri",
						"width",
						"height",
						"kind",
						"decome_pop_flag"
						};
				
				String kind = DecoEmojiContract.makeStringEmojiKind(mService.getEmojiType());
				// The category id is bound through the ? placeholder, while the kind list for the
				// current emoji type is concatenated into the clause.
				final String selection = "(category_id = ?) and ( kind in( " + kind + " ) )";
				
				final String order = "history_cnt desc";
				final String[] arg = {
						String.valueOf(mCategoryIdList.get(index))
						};
				cur = mResolver.query(DecoEmojiContract.CONTENT_DECOINFOLIST_URI,
											projection, 
											selection, 
											arg, 
											order);
				
				Long qend = System.currentTimeMillis();
				Log.d(this.getClass().getName(), "query終了: " + (qend - start) );
				
				if (cur == null) {
					return null;
				}
				
				if (cur.moveToFirst() == false) {
					return null;
				}
				
				int max = cur.getCount();
				ArrayList<ListContentData> contentsDecoSQ20List = new ArrayList<ListContentData>();
				ArrayList<ListContentData> contentsDecoSQList = new ArrayList<ListContentData>();
				ArrayList<ListContentData> contentsDecoNOTSQList = new ArrayList<ListContentData>();
				ArrayList<ListContentData> contentsDecoPictureList = new ArrayList<ListContentData>();
				// The cursor advances in the loop update and the row count bounds the loop, so
				// each row is read exactly once.
				for (int cnt = 0 ; max > cnt ; cur.moveToNext(), cnt++) {
					// Checked per row so a cancelled task stops scanning early; the finally block
					// still closes the cursor.
					if (isCancelled()) {
						return null;
					}
					
					// 絵文字表示用データ作成
					ListContentData contentsData = new ListContentData();
					contentsData.id = cur.getString(cur.getColumnIndex("uri")); // URI取得
					
					String protcolUri = "file://";
					String Value = contentsData.id;
					if (!Value.matches("^[a-z]+://.*")) {
						Value = protcolUri + Value;
					}
					for (int p = 1; p < 5; p++) {
						String val = String.valueOf(cur.getInt(p));
						Value = Value + "\t" + val;
					}
					
					CharSequence spanedUri = EmojiAssist.getInstance().getDecoEmojiText(Value);
					Log.d("PaletteListManagerDecoEmoji","uri = %s", contentsData.id) ;
					Log.d("PaletteListManagerDecoEmoji","spnanedUri = %s", spanedUri) ;
					contentsData.spannableUri = spanedUri;
					// The annotation value is split on tabs and fields 1, 2 and 3 are used as
					// width, height and emoji type; the value is read from the span at the first
					// character.
					if (PaletteContentsView.isEmojiType_PICTURE(spanedUri)) {
						SpannableStringBuilder text = (SpannableStringBuilder) spanedUri;
						Annotation[] annotations = text.getSpans(0, 1, Annotation.class);
						for(Annotation a : annotations) {
							String[] data = a.getValue().split("\t");
							// 画像絵文字であれば、表示倍率を考慮せずデータ設定
							// 横幅が途中で枠からはみ出ないように設定
							
							if (Integer.parseInt(data[1]) > mMaxWidth) {
								// Too-wide images are clamped with height scaled to keep
								// proportions; with mMaxWidth 600, an 800x400 image becomes
								// 600x300, while exactly 36x36 gets the standard cell size.
								contentsData.width = mMaxWidth;
								// 縦を幅に合わせて設定
								contentsData.height = Integer.parseInt(data[2]) * mMaxWidth / Integer.parseInt(data[1]);
								contentsData.emojiType = Integer.parseInt(data[3]);
							} else if (Integer.parseInt(data[1])==Integer.parseInt(data[2]) && Integer.parseInt(data[1])==36) {
								contentsData.width = mWidth;
								contentsData.height = mHeight;
								contentsData.emojiType = Integer.parseInt(data[3]);
							} else {
								contentsData.width = Integer.parseInt(data[1]);
								contentsData.height = Integer.parseInt(data[2]);
								contentsData.emojiType = Integer.parseInt(data[3]);
							}
						}
					} else {
						// Non-picture entries need at least four fields and a nonzero height to be
						// sized from the annotation; otherwise they get the standard cell and
						// emojiType keeps its default.
						SpannableStringBuilder text = (SpannableStringBuilder) spanedUri;
						Annotation[] annotations = text.getSpans(0, 1, Annotation.class);
						
						for(Annotation a : annotations) {
							String[] data = a.getValue().split("\t");
							if((data.length >= 4) && (Integer.parseInt(data[2])!=0)) {
								if (Integer.parseInt(data[1])==Integer.parseInt(data[2])) {
									contentsData.width = mWidth;
									contentsData.height = mHeight;
									contentsData.emojiType = Integer.parseInt(data[3]);
								} else {
									// Height is fixed to the text line and width scales with the
									// aspect ratio; with mHeight 50, a 80x40 entry becomes 100x50,
									// and is then shrunk proportionally if it exceeds mMaxWidth.
									contentsData.height = mHeight;
									contentsData.width = mHeight * Integer.parseInt(data[1]) / Integer.parseInt(data[2]);
									contentsData.emojiType = Integer.parseInt(data[3]);
									
									if (contentsData.width > mMaxWidth) {
										int orgWidth = contentsData.width;
										int orgHeight = contentsData.height;
										contentsData.width = mMaxWidth;
										contentsData.height = mMaxWidth * orgHeight / orgWidth;
									}
								}
								
							} else {
								contentsData.width = mWidth;
								contentsData.height = mHeight;
							}
						}
					}
					
					// 種別ごとに振り分け
					switch (cur.getInt(cur.getColumnIndex("kind"))) {
					case 1:
						contentsDecoSQ20List.add(contentsData);
						break;
					case 2:
						contentsDecoSQList.add(contentsData);
						break;
					case 3:
						contentsDecoNOTSQList.add(contentsData);
						break;
					default:
						contentsDecoPictureList.add(contentsData);
						break;
					}
				}
				
				// The final order is kind 1, then 2, then 3, then all other kinds.
				contentsList.addAll(contentsDecoSQ20List);
				contentsList.addAll(contentsDecoSQList);
				contentsList.addAll(contentsDecoNOTSQList);
				contentsList.addAll(contentsDecoPictureList);
				
				// コンテンツタイプを設定
				max = contentsList.size();
				for (int cnt = 0 ; max > cnt ; cnt++) {
					// Every entry gets content type 2, so the type list always has the same length
					// as the contents list.
					typeList.add(2);
				}
				
				rtn.mContentsList = contentsList;
				rtn.mTypeList = typeList;
				
			} catch (Exception e) {
				// Any exception, such as a parse failure or a failed cast, yields null, so nothing
				// is cached for this category.
				return null;
			} finally {
				if (cur != null) {
					cur.close();
				}
			}
			
			long end = System.currentTimeMillis();
			Log.d(this.getClass().getName(), "getList() キャッシュなし: " + (end - start));

			return rtn;
		}
		
		@Override
		public void onPostExecute(DecoEmojiList result) {
			// オーバーライド対象メソッド
			if (result == null) {
				return;
			}
			if (isCancelled()) {
				return;
			}
			
			// Runs on the UI thread; the cache slot is filled before showing, so the next getList
			// for this category takes the synchronous branch.
			mContentsList[mIndex] = result.mContentsList;
			mTypeList[mIndex] = result.mTypeList;
			mPaletteContentsView.showContents(mContentsList[mIndex], mTypeList[mIndex]);
			
			if (isUsingMissionDB_to_DecoEmojiList) {
				// In queued mode the head entry is treated as the finished task: its slot is
				// cleared, it is removed, and the next registered task is started.
				if (mTaskIndexList.size()>= 1) {
					mGetDeceEmojiListTaskList[mTaskIndexList.get(0)] = null;
					mTaskIndexList.remove(0);
					if (mTaskIndexList.size() > 0) {
						mGetDeceEmojiListTaskList[mTaskIndexList.get(0)].execute();
					}
				}
			}
		}
		
		@Override
		public void onCancelled() {
		}
	}
}
