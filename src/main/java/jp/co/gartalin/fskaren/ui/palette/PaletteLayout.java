/*
 * Builds an input-method palette: a vertical layout with a row of palette-type tabs, a content
 * view showing the selected tab's items, and a keyboard view beneath them. drawLayout records the
 * size and rebuilds everything through makeLayout. makeLayout decides which tab buttons are shown
 * from FSIME validity checks and the SW_DISP_EMOJITYPE function switch, wires the tab and content
 * listeners, and then posts a CHANGE_TAB message to mHandler. changeTab installs the
 * PaletteListManager chosen by getPaletteListManager, redraws the PaletteView and saves the tab
 * under "tab_index" in the default shared preferences, which a later makeLayout reads back when no
 * initial tab is given. mCurrentTabindex is shared by these paths: it suppresses redundant
 * switches and tags history increments with the active tab.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.ExternalAppCooperation;
import jp.co.gartalin.fskaren.tjc.FSConfiguration;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;
import jp.co.gartalin.fskaren.ui.common.PaletteKeybord;
import jp.co.gartalin.fskaren.ui.common.PaletteKeybordView;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;
import jp.co.gartalin.fskaren.util.VibrationUtil;

public class PaletteLayout extends LinearLayout {

	/**
	 * Content type codes; the content click listener compares its second argument with
	 * CONTENTS_TYPE_TEXT to decide whether to commit the item's id as text.
	 */
	public static final int CONTENTS_TYPE_TEXT = 0;
	public static final int CONTENTS_TYPE_DCLOUD = 1;
	public static final int CONTENTS_TYPE_DECOEMOJI = 2;

	/**
	 * Message what codes handled by mHandler: CHANGE_TAB switches to the tab in arg1, and
	 * SET_TAB_ENABLE sets the enabled state of tab button arg1 from a Boolean in obj.
	 */
	public static final int CHANGE_TAB = 0;
	public static final int SET_TAB_ENABLE = 1;
	public static final int PALETE_TYPE_NONE = -1;
	/**
	 * Tab indices, used both as positions in mForegroundResIdList and as button indices for
	 * setButtonVisibility; changeTab treats indices above PALETE_TYPE_NUM, such as
	 * EX_PALETE_TYPE_INDEX_FIXED, as special tabs that hide the tab row.
	 */
	public static final int PALETE_TYPE_INDEX_HISTORY = 0;
	public static final int PALETE_TYPE_INDEX_RESERVED = 1;
	public static final int PALETE_TYPE_INDEX_EMOJI_PKG_CARRIER = 2;
	public static final int PALETE_TYPE_INDEX_EMOJI_PKG_DECO = 3;
	public static final int PALETE_TYPE_INDEX_EMOJI = 4;
	public static final int PALETE_TYPE_INDEX_EMOTICON = 5;
	public static final int PALETE_TYPE_INDEX_SYMBOL = 6;
	public static final int PALETE_TYPE_INDEX_UNICODE_EMOJI = 8;
	public static final int PALETE_TYPE_NUM = 7;
	public static final int EX_PALETE_TYPE_INDEX_FIXED = 10;
	//パレットキーボードXML
	private static final int PALETTE_KEYBOARD_XML = R.xml.kbd_palette;

	private FSIME mContext;
	private int mWidth;
	private int mHeight;

	/**
	 * Tab icons in tab-index order 0 to 6; makeLayout clears and refills the list on every rebuild
	 * so icons are not appended twice.
	 */
	private ArrayList<Drawable> mForegroundResIdList = new ArrayList<Drawable>(PALETE_TYPE_NUM);
	private LinearLayout mPaletteMainLayout;
	private PaletteTypeTabView mPaletteTypeTabView;
	private PaletteView mPaletteView;
	private PaletteKeybord mPaletteKeyboard;
	private PaletteKeybordView mPaletteKeyboardView;
	private PaletteListManager mListManager;

	/**
	 * -1 means no tab is active, so the first changeTab after a rebuild always proceeds, even for
	 * the same index as before.
	 */
	private int mCurrentTabindex = -1;

	public PaletteLayout(FSIME context) {
		super(context, null);

		mContext = context;
	}

	public PaletteLayout(FSIME context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
	}

	/**
	 * パレット描画
	 * @param	context						FSIME
	 * @param	width						パレットLAYOUTの横幅
	 * @param	height						パレットLAYOUTの高さ
	 */
	public void drawLayout(FSIME context, int width, int height) {
		// -1 makes makeLayout restore the last saved tab from preferences.
		drawLayout(context, width, height, -1);
	}

	/**
	 * パレット描画
	 * @param	context						FSIME
	 * @param	width						パレットLAYOUTの横幅
	 * @param	height						パレットLAYOUTの高さ
	 * @param	type						表示する初期タブタイプ(-1: デフォルト)
	 */
	public void drawLayout(FSIME context, int width, int height, int type) {
		mContext = context;
		mWidth = width;
		mHeight = height;

		// Reset before rebuilding, because the new PaletteView has no list manager yet and
		// changeTab would otherwise skip an unchanged index.
		mCurrentTabindex = -1;

		makeLayout(context, type);
	}

	/**
	 * 表示しているダイアログを閉じる
	 */
	public void dismissDialogs() {
		// The emoji list manager singleton owns the list-selection dialog that the emoji tab may
		// open.
		PaletteListManagerEmoji manager = PaletteListManagerEmoji.getInstance(mContext);
		manager.closeSelectListDialog();
	}

	private void makeLayout(FSIME context, int type) {
		// Clears views from any earlier drawLayout so repeated calls do not stack layouts.
		removeAllViews();

		FSThemeManager themeManager = FSThemeManager.getInstance(context);

		int keyboardWidth = mWidth;
		int keyboardHeight = mHeight;
		// A width of 0 or less becomes FILL_PARENT, which is -1 and still not positive, so the
		// keyboard is later built with the constructor that takes no width; e.g. width 0 -> -1 ->
		// PaletteKeybord(context, XML).
		if (keyboardWidth <= 0) {
			keyboardWidth = LayoutParams.FILL_PARENT;
		}

		// パレット全体のレイアウト作成
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, mHeight));

		// パレットメインLayout作成
		mPaletteMainLayout = new LinearLayout(context);
		// Weight 1.0 lets the main layout take the height left over after the keyboard view, since
		// this layout's own height is fixed to mHeight.
		mPaletteMainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		this.addView(mPaletteMainLayout);


		// パレットタブ作成
		PaletteTypeTabView paletteTypeTabView = new PaletteTypeTabView(context);

		Drawable paletteTypeTabViewLayoutDrawable = themeManager.getImgDrawable(23);
		Drawable paletteTypeTabViewButtonDrawable = themeManager.getImgDrawable(4);

		paletteTypeTabView.setBackgroundDrawable(paletteTypeTabViewLayoutDrawable);
		mForegroundResIdList.clear();
		// Added in tab-index order 0 to 6; indices 2 and 3 (carrier and deco packages) share one
		// image.
		mForegroundResIdList.add(themeManager.getImgDrawable(36));
		mForegroundResIdList.add(themeManager.getImgDrawable(41));
		mForegroundResIdList.add(themeManager.getImgDrawable(40));
		mForegroundResIdList.add(themeManager.getImgDrawable(40));
		mForegroundResIdList.add(themeManager.getImgDrawable(37));
		mForegroundResIdList.add(themeManager.getImgDrawable(38));
		mForegroundResIdList.add(themeManager.getImgDrawable(39));
		paletteTypeTabView.setTab(mForegroundResIdList, paletteTypeTabViewButtonDrawable);
		paletteTypeTabView.drawLayout(context);

		// 予約ボタンを非表示にする
		paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_RESERVED, View.GONE);

		// デコメ絵文字が無効ならデコメ絵文字パッケージボタンを非表示にする
		boolean bDecoEmojiEnable = true;
		if (!context.isDecoEmojiValid()) {
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_DECO, View.GONE);
			bDecoEmojiEnable = false;
		}

		// "0" always hides the emoji tab; for other values the tab is hidden only when
		// FSIME.mVersionFlag is false and emoji are not valid.
		String EmojiTypeSW = FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_DISP_EMOJITYPE", "0");
		boolean bEmojiEnable = true;
		if ("0".equals(EmojiTypeSW)) {
		// none
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI, View.GONE);
			bEmojiEnable = false;
		} else if (!FSIME.mVersionFlag && !context.isEmojiValid()) {
		// 絵文字が無効
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI, View.GONE);
			bEmojiEnable = false;
		}
		// キャリア絵文字パッケージボタンを非表示にする
		paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_CARRIER, View.GONE);

		boolean bEmoticonEnable = true;
		if (context.isEmoticonValid()) {
			bEmoticonEnable = true;
		} else {
			bEmoticonEnable = false;
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOTICON, View.GONE);
		}

		boolean bSymbolEnable;
		if (context.isSymbolValid()) {
			bSymbolEnable = true;
		} else {
			bSymbolEnable = false;
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_SYMBOL, View.GONE);
		}

		// デコレーション絵文字一覧表示切替を確認し表示するもの選択
		EmojiTypeSW = FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_DISP_EMOJITYPE", "0");
		// bDecoEnable, unlike bDecoEmojiEnable, also requires switch value "3"; it is what decides
		// whether the deco package tab may be the initial tab.
		boolean bDecoEnable = false;
		if ("3".equals(EmojiTypeSW)) {
			bDecoEnable = context.isDecoEmojiValid();
		// デコレーション絵文字パッケージを選択可能にする
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_CARRIER, View.GONE);
			// In mode "3" this overrides the earlier visibility of the deco package button, again
			// based on isDecoEmojiValid.
			if (context.isDecoEmojiValid()) {
				paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_DECO, View.VISIBLE);
			} else {
				paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_DECO, View.GONE);
			}
		} else if ("1".equals(EmojiTypeSW)) {
			bDecoEnable = false;
		// キャリア絵文字パッケージを選択可能にする
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_DECO, View.GONE);
			// In mode "1" the carrier package button is shown when isDecoEmojiValid holds; any
			// value other than "1" or "3" hides both package buttons.
			if (context.isDecoEmojiValid()) {
				paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_CARRIER, View.VISIBLE);
			} else {
				paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_CARRIER, View.GONE);
			}
		} else {
			bDecoEnable = false;
			// Function Switch で絵文字パッケージが選択されない場合は表示しない
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_CARRIER, View.GONE);
			paletteTypeTabView.setButtonVisibility(PALETE_TYPE_INDEX_EMOJI_PKG_DECO, View.GONE);
		}

		// PaletteListManagerHistoryにタブごとの有効・無効を設定
		PaletteListManagerHistory manager = PaletteListManagerHistory.getInstance(mContext);
		// History keeps per-category enable flags; the deco flag here depends only on deco
		// validity, not on the switch.
		manager.setEnabled(bEmojiEnable, bDecoEmojiEnable, bEmoticonEnable, bSymbolEnable);


		//Tabに対する各種イベントのリスナを設置.
		paletteTypeTabView.setOnPaletteTypeTabViewActionListener(new PaletteTypeTabView.OnPaletteTypeTabViewActionListener() {
			// Each tab click first plays vibration and key-click sound; the result is true when an
			// external list was launched or the tab actually changed.
			@Override
			public boolean onTabClick(int paletype) {
				boolean ret = false;

				VibrationUtil.getInstance(mContext).vibrate();
				KeyPressSoundUtil.getInstance(mContext).playKeyClick();

				// Package tabs launch an external list with the portrait and landscape keyboard
				// heights, leaving the palette's current tab unchanged; the deco package falls
				// back to an in-palette tab when SW_USE_DECOEMOJILIST_APL is false.
				if (paletype == PALETE_TYPE_INDEX_EMOJI_PKG_CARRIER) {
		// キャリア絵文字パッケージリスト起動
					ExternalAppCooperation.startEmojiList(context, context.getKeyboardHeightPort(), context.getKeyboardHeightLand(), context.getEmojiType());
					ret = true;
				} else if (paletype == PALETE_TYPE_INDEX_EMOJI_PKG_DECO) {
		// デコレーション絵文字パッケージリスト起動
					// デコメ起動スイッチをチェック
					if (FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_USE_DECOEMOJILIST_APL", false)) {
						// デコメ一覧起動
						ExternalAppCooperation.startDecoEmojiList(context, context.getKeyboardHeightPort(), context.getKeyboardHeightLand(), context.getEmojiType());
						ret = true;
					} else {
						// パレット内でデコメ一覧を表示する
						ret = changeTab(paletype);
					}
				} else if (paletype == PALETE_TYPE_INDEX_EMOJI) {
					// 絵文字タブの場合
					boolean bShowListDialog = PaletteListManagerEmoji.getInstance(mContext).isFirstOpen();

					// On the emoji tab's first open, unless the switch is "4", the selection
					// dialog is shown with this layout and mHandler instead of switching tabs, so
					// ret stays false.
					if (bShowListDialog) {
						// 初回表示時はリスト選択ダイアログを表示する

						FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();
						FSConfiguration.CarrierType.getCarrierType();

						String emoji_type = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");

						if (!"4".equals(emoji_type)) {
							PaletteListManagerEmoji.getInstance(mContext).showSelectListDialog(mContext, PaletteLayout.this, mHandler);
						} else {
							ret = changeTab(paletype);
						}
					} else {
						ret = changeTab(paletype);
					}
				} else {
					ret = changeTab(paletype);
				}
				return ret;
			}

			@Override
			public boolean onTabLongClick(int paletype) {
				return false;
			}
		});
		mPaletteTypeTabView = paletteTypeTabView;
		mPaletteMainLayout.addView(mPaletteTypeTabView);


		// パレットView作成
		PaletteView paletteView = new PaletteView(context);

		//Viewに対する各種イベントのリスナを設置.
		paletteView.setOnPaletteViewActionListener(new PaletteView.OnPaletteViewActionListener() {
			// The second argument is compared against CONTENTS_TYPE_TEXT; only that type commits
			// data.id as typed text.
			@Override
			public boolean onContentsClick(ListContentData data, int height) {
				if (height == CONTENTS_TYPE_TEXT) {
					mContext.setCommitTyped(data.id);
				}

				//コンテンツの履歴をカウントアップ(デコメ以外)
				if (mCurrentTabindex < PALETE_TYPE_NUM)	{
					// History is counted only while the active index is below PALETE_TYPE_NUM, so
					// the fixed tab (10) never adds entries; id, height and width are stored.
					PaletteListManagerHistory history = PaletteListManagerHistory.getInstance(mContext);
					history.incrementHistory(mCurrentTabindex, data.id, data.height, data.width);
				}

				return false;
			}

			@Override
			public boolean onContentsLongClick(ListContentData data, int height) {
				return false;
			}

			@Override
			public boolean onIndicatorClick(int index) {
				// Indicator clicks only give feedback; returning false leaves handling to the
				// view.
				VibrationUtil.getInstance(mContext).vibrate();
				KeyPressSoundUtil.getInstance(mContext).playKeyClick();
				return false;
			}
		});

		//Viewに対する各種イベントのリスナを設置.
		paletteView.setOnPaletteViewDecoEmojiActionlistener(new PaletteView.OnPaletteViewDecoEmojiActionlistener() {
			// Inserts the candidate, then for each Annotation on its first character counts the
			// key in local history and asks the deco manager service to update its history. The
			// cast requires the candidate to be a SpannableStringBuilder.
			@Override
			public boolean onContentsClick(CharSequence candidate, int height,
														String vendor) {
				mContext.setDecoEmojiContents(candidate);

				//コンテンツの履歴をカウントアップ(デコメのみ)
					//アノテーションの値の先頭要素をURIとして扱う
					SpannableStringBuilder ssb = (SpannableStringBuilder) candidate;
					// Spans over range 0 to 1 are the annotations attached to the first character.
					Annotation[] annotations = ssb.getSpans(0, 1, Annotation.class);
					for (Annotation annotation : annotations) {

						//URIを取り出し
						String annotStr = annotation.getValue();
						String[] strs = annotStr.split("\t", 0);
						String data = strs[0];

						PaletteListManagerHistory history = PaletteListManagerHistory.getInstance(getContext());
						//画像の縦横は0を指定
						history.incrementHistory(mCurrentTabindex, data, 0, 0);

						//デコメ管理サービス側の履歴も更新する
						if ( FSIME.mIDecoEmojiManagerIF == null ) {
							// Leaving the loop here also skips local history increments for any
							// remaining annotations.
							break;
						}

						try {
							//頭のURIスキーマ文字列は削除する
							if ( FSIME.mIDecoEmojiManagerIF.aidl_changeHistory(data.replaceFirst("^[a-z]+://", "")) == -24 ) {
								Log.e("PaletteLayout", "NG_HISTORY_CHANGE in aidl_changeHistory.");
							}
						} catch (RemoteException e) {
							Log.e("PaletteLayout", "Catch RemoteException in aidl_changeHistory.");
						} catch (Exception e) {
							Log.e("PaletteLayout", "Catch Exception in aidl_changeHistory.");
						}
					}

				return false;
			}

			@Override
			public boolean onContentsLongClick(ListContentData contentData,
														int mode, String category) {
				return false;
			}
		});

		// パレットテーマを設定
		Drawable paletteViewIndicatorButtonBackgroundDrawable = themeManager.getImgDrawable(3);
		Drawable paletteViewIndicatorBackgroundDrawable = themeManager.getImgDrawable(22);
		Drawable paletteViewContentsBackgroundDrawable = themeManager.getImgDrawable(25);
		Drawable paletterViewContentsLayoutBackgroundDrawable = themeManager.getImgDrawable(24);

		paletteView.setIndicatorButtonBackgroundDrawable(paletteViewIndicatorButtonBackgroundDrawable);
		paletteView.setIndicatorBackgroundDrawable(paletteViewIndicatorBackgroundDrawable);
		paletteView.setContentsBackgroundDrawable(paletteViewContentsBackgroundDrawable);
		paletteView.setContentsLayoutBackgroundDrawable(paletterViewContentsLayoutBackgroundDrawable);
		// Content text is always black regardless of theme, while indicator text follows the theme
		// text color.
		int contentsColor;
		// コンテンツには固定色を設定
			contentsColor = Color.BLACK;
		int indicatorColor = themeManager.getTextColor();
		paletteView.setContentsColor(contentsColor);
		paletteView.setIndicatorColor(indicatorColor);

		// レイアウトに保持しているパレットMainLayoutにPalette viewを追加
		mPaletteMainLayout.addView(paletteView);
		mPaletteView = paletteView;


		// キーボード作成
		KeyboardViewData keyboardviewData = new KeyboardViewData(themeManager.getImgDrawable(19), themeManager.getTextColor());


		// キーボードとキーボードViewの作成　(幅の指定有かそうでないかのより呼び出すkeyboardのインスタンスを分ける)
		if (keyboardWidth > 0) {
			// Explicit width is used only when a positive width was given to drawLayout.
			mPaletteKeyboard = new PaletteKeybord(context, PALETTE_KEYBOARD_XML, 0, keyboardWidth);
		} else {
			mPaletteKeyboard = new PaletteKeybord(context, PALETTE_KEYBOARD_XML);
		}

		// init is called before setKeyboard so the view is set up before it receives the keyboard.
		mPaletteKeyboardView = new PaletteKeybordView(context, keyboardviewData);
		mPaletteKeyboardView.init(context, null);
		mPaletteKeyboardView.setKeyboard(mPaletteKeyboard);
		// キーボードViewをレイアウトに保持している自身に渡して表示
		this.addView(mPaletteKeyboardView);


		// The tab switch is posted to mHandler rather than called directly, so it runs after
		// makeLayout returns and all views have been added.
		Message msg = new Message();
		msg.what = CHANGE_TAB;

		//表示タブ番号を設定する。
		int setType = type;
		// -1 means no requested tab: the saved "tab_index" is used, or the resource default when
		// none was saved.
		if (setType == -1) {
			// 前回表示していた(又は初期値)タブのindexを取得
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
			int defaultTab = mContext.getResources().getInteger(R.integer.default_palette_type_index);
			setType = pref.getInt("tab_index", defaultTab);
		}

		//無効なものが設定されていたらデフォルト表示タブを変更する
		setType = getDefaultTabIndex(setType, bEmojiEnable, bEmoticonEnable, bSymbolEnable, bDecoEnable);
		// The fallback from getDefaultTabIndex keeps a hidden tab from being opened initially.
		msg.arg1 = setType;
		mHandler.sendMessage(msg);

	}

	/**
	 * ハンドラ
	 * 各タブ表示処理への分岐
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int index = msg.arg1;
			switch (msg.what) {
				case CHANGE_TAB:
					changeTab(msg.arg1);
					break;
				case SET_TAB_ENABLE:
					// obj must hold a Boolean for this message; arg1 selects the button.
					Boolean enable = (Boolean)msg.obj;
					mPaletteTypeTabView.setButtonEnable(index, enable);
					break;
			}
		}
	};

	/**
	 * タブ切替
	 */
		private boolean changeTab(int paletype) {
			boolean ret = false;
			// Returns false without work when the requested tab is already active.
			if (mCurrentTabindex != paletype) {
				// ListManagerの設定
				//指定したタブのデータを作成
				mListManager = getPaletteListManager(paletype);

				//タブ毎にContentsViewの設定
				PaletteView view = mPaletteView;
				// The new list manager is set before the category lists are read and drawLayout
				// runs, so drawing uses the new tab's data.
				view.setListManager(mListManager);

				//カテゴリのリストと画像を設定させる
				view.setCategoryList(mListManager.getCategoryTextList(mContext), mListManager.getCategoryIconList(mContext));
				view.drawLayout(mContext);

				// タブの画像などの設定の設定
				PaletteTypeTabView TabView = mPaletteTypeTabView;
				TabView.changeActiveTab(paletype);

				//現在表示しているタブを保持
				mCurrentTabindex = paletype;

				// Example: EX_PALETE_TYPE_INDEX_FIXED (10) is above 7, so the tab row is hidden
				// and "tab_index" is not overwritten; the next makeLayout with -1 therefore
				// restores the last regular tab.
				if (paletype > PALETE_TYPE_NUM) {
			// 通常のタブ以外ではタブを非表示にする
					TabView.setVisibility(View.GONE);
				} else {
					TabView.setVisibility(View.VISIBLE);
			// タブ選択位置を保持
					SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
					SharedPreferences.Editor editor = pref.edit();
					editor.putInt("tab_index", paletype);
					// commit writes synchronously, so the saved tab is available immediately.
					editor.commit();
				}

				ret = true;
			}

			return ret;
		}

	/**
	 * 有効化していない表示タブを取得してデフォルトタブを変更する。
	 *	受け取ったタブが無効化されていればデフォルトタブを次に近い位置に設定する。
	 */
		private int getDefaultTabIndex(int index, boolean bEmojiEnable, boolean bEmoticonEnable, boolean bSymbolEnable, boolean bDecoEmojiEnable) {
			// Follows the chain deco package -> emoji -> emoticon -> symbol -> history, moving
			// forward only past disabled tabs. Example: saved 3 with deco and emoji disabled but
			// emoticons enabled gives 3 -> 4 -> 5, returning 5. History and any other index are
			// returned unchanged.
			int ret = index;

			//デフォルトで表示させたいタブが無効化されていれば次に近いものを選択
			//デコレーション絵文字.
			if (index == PALETE_TYPE_INDEX_EMOJI_PKG_DECO) {
				if (!bDecoEmojiEnable) {
					index = PALETE_TYPE_INDEX_EMOJI;
				}
			}

			//絵文字
			if (index == PALETE_TYPE_INDEX_EMOJI) {
				if (!bEmojiEnable) {
					index = PALETE_TYPE_INDEX_EMOTICON;
				}
			}

			//顔文字.
			if (index == PALETE_TYPE_INDEX_EMOTICON) {
				if (!bEmoticonEnable) {
					index = PALETE_TYPE_INDEX_SYMBOL;
				}
			}

			// 記号.
			if (index == PALETE_TYPE_INDEX_SYMBOL) {
				if (!bSymbolEnable) {
					index = PALETE_TYPE_INDEX_HISTORY;
				}
			}
			ret = index;
			return ret;
		}

	/**
	 * 各タブ別のListManagerを作成するためのメソッド
	 */
	private PaletteListManager getPaletteListManager(int paletteType) {
		PaletteListManager listManager;

		// History, deco and emoji use shared singletons; emoticon, symbol and fixed lists are
		// created anew on each switch. Any other index, including 1, 2 and 8, falls back to a
		// symbol list.
		switch (paletteType) {
			case PALETE_TYPE_INDEX_HISTORY:
				listManager = PaletteListManagerHistory.getInstance(mContext);
				break;
			case PALETE_TYPE_INDEX_EMOJI_PKG_DECO:
				listManager = PaletteListManagerDecoEmoji.getInstance(mContext);
				break;
			case PALETE_TYPE_INDEX_EMOJI:
				listManager = PaletteListManagerEmoji.getInstance(mContext);
				break;
			case PALETE_TYPE_INDEX_EMOTICON:
				listManager = new PaletteListManagerEmoticon();
				break;
			case PALETE_TYPE_INDEX_SYMBOL:
				listManager = new PaletteListManagerSymbol();
				break;
			case EX_PALETE_TYPE_INDEX_FIXED:
				listManager = new PaletteListManagerFixed();
				break;
			//未定義のものは記号リストとする
			default:
				listManager = new PaletteListManagerSymbol();
				break;
		}

		return listManager;
	}

	/**
	 * KEYパッドのリスナメソッド
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event, boolean isCtrlPressed, boolean isAltPressed) {
		// キーイベントが有効の場合はtrueを返す
		boolean ret = true;
		//Viewが未作成の場合は親クラスに委譲する
		if (mPaletteView != null) {
			// With a palette view present, keys pressed with Ctrl or Alt are not forwarded yet
			// still reported as handled (true); without one, LinearLayout's default handling
			// decides.
			if( (( isCtrlPressed == false ) && ( isAltPressed == false ))) {
				ret = mPaletteView.onKeyDown(keyCode, event, isCtrlPressed, isAltPressed);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	/**
	 * パレットキーボードを閉じる
	 */
	public void closePalette() {
		// Null before the first drawLayout has built the keyboard view.
		if (mPaletteKeyboardView != null) {
			mPaletteKeyboardView.closing();
		}
	}
}
