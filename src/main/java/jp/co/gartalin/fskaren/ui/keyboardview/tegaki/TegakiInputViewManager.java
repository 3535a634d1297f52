/*
 * Drives the handwriting keyboard for its subclasses. It picks a layout type from the screen
 * orientation and IME settings. It builds the input view from keyboard views and handwriting area
 * views, rebuilding only when the type or the overall view type has changed since the last build.
 * Callers run initializeCheck, which calls checkImeSetting, adptTegakiType and
 * initializeInputView, then setCurrentKeyboard, which attaches keyboards to the two keyboard
 * views; startedInputView ends the rebuild wait. Messages posted by the handwriting views go
 * through mHandler to switch the active area, run recognition or auto-select the first candidate.
 * setTegakiListItem expands a recognized character into half-width and full-width candidates using
 * the static tables.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.InputViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

/**
 * 手書き入力モードのキーボード制御を行う抽象クラス。
 * 
 * <p>
 * 手書きモードの場合は以下の２種類が存在。
 * <ul>
 *   <li>直接入力モード</li>
 *   <li>重ね書きモード</li>
 * </ul>
 * 大部分に処理は共通のため制御自体は本クラスで行う。
 * </p>
 */
public abstract class TegakiInputViewManager extends InputViewManager {

	/** タイプ：結合方式(横方向) */
	protected static final int INPUTTYPE_HORIZONTAL				= 0;
	/** タイプ：一画面1エリア方式 */
	protected static final int INPUTTYPE_ONEAREA				= 1;
	/** タイプ：一画面2エリア2行方式 */
	protected static final int INPUTTYPE_TWOAREA_TWOLINE		= 2;
	/** タイプ：一画面2エリア1行方式 */
	protected static final int INPUTTYPE_TWOAREA_ONELINE		= 3;
	/** 生成タイプ：結合方式、補助ビューあり */
	protected static final int CREATETYPE_HORIZONTAL_ASSISTVIEW_ON	= 4;
	/** 生成タイプ：結合方式、横画面 */
	protected static final int CREATETYPE_HORIZONTAL_SIDE_CURSOR_ON	= 5;

	/** 変換なし */
	protected static final int TEGAKI_CHANGE_NONE		= -1;
	/** 全角数字 */
	protected static final int TEGAKI_CHANGE_WIDE_NUMBER		= 0;
	/** 半角カタカナ */
	protected static final int TEGAKI_CHANGE_HALF_KATAKANA	= 1;
	/** 全角大文字アルファベット */
	protected static final int TEGAKI_CHANGE_WIDE_LARGE_ALPHA	= 2;
	/** 全角小文字アルファベット */
	protected static final int TEGAKI_CHANGE_WIDE_SMALL_ALPHA	= 3;
	/** 全角記号 */
	protected static final int TEGAKI_CHANGE_WIDE_SYMBOL		= 4;
	
	/** 出力なし */
	protected static final int ENABLE_NCODE		= 0;
	/** 全角出力 */
	protected static final int ENABLE_WCODE		= 2;
	/** 半角出力 */
	protected static final int ENABLE_HCODE		= 1;

	/** 数字 */
	protected static final int TEGAKI_STRING_NONE	= -1;
	/** 数字 */
	protected static final int TEGAKI_STRING_NUMBER	= 0;
	/** アルファベット(小文字) */
	protected static final int TEGAKI_STRING_ALPHA_S	= 1;
	/** アルファベット(大文字) */
	protected static final int TEGAKI_STRING_ALPHA_L	= 2;
	/** ひらがな */
	protected static final int TEGAKI_STRING_HIRAGANA	= 3;
	/** カタカナ */
	protected static final int TEGAKI_STRING_KATAKANA	= 4;
	/** 半角記号 */
	protected static final int TEGAKI_STRING_SYMBOL_HALF	= 5;
	/** その他 */
	protected static final int TEGAKI_STRING_OTHER	= 6;
	/** 半角キーコード */
	protected static final int HALF_CODE	= 0;
	/** 全角キーコード */
	protected static final int WIDE_CODE	= 1;
    
	/** 手書きView生成用パラメータ */
	protected int[][] TEGAKI_VIEW_CREATE_RESOURCE_IDS =
		getTEGAKI_VIEW_CREATE_RESOURCE_IDS();
	protected static final int[] TEGAKI_LAYOUT_RESOURCE_IDS = null;

	/** リソースID：手書き用キーボードレイアウトファイル */
	protected static final int INPUTVIEW_TEGAKI_HORIZONTAL_XML1 =
		R.xml.kbd_tegaki_menu1_1;
	protected static final int INPUTVIEW_TEGAKI_HORIZONTAL_XML2 =
		R.xml.kbd_tegaki_menu1_2;
	protected static final int INPUTVIEW_TEGAKI_TWOLINE_XML =
		R.xml.kbd_tegaki_menu2;
	/**
	 * The one-area layouts reuse the same two keyboard XML resources as the horizontal layout;
	 * setUsingKeyboard only subtracts a different area width for them.
	 */
	protected static final int INPUTVIEW_TEGAKI_ONEAREA_XML1 =
		R.xml.kbd_tegaki_menu1_1;
	protected static final int INPUTVIEW_TEGAKI_ONEAREA_XML2 =
		R.xml.kbd_tegaki_menu1_2;

	/** 書き込み領域区分:左 */
	protected static final int TEGAKI_AREA_LEFT			= 0;
	/** 書き込み領域区分:右 */
	protected static final int TEGAKI_AREA_RIGHT		= 1;

	/** 削除キー */
	protected static final int[] KEY_DELETE = {
		-5
	};

	/** 第１テーブル ： 文字種 - 数字 */
	protected static final int TEGAKI_CHANGE_TABLE_START	= 0;
	/** 最終テーブル ： 文字種 - 記号  */
	protected static final int TEGAKI_CHANGE_TABLE_END	= 4;

	/** 無変換 */
	protected static final int STRING_TABLE_DISABLE_CODE = 32;

	/**
	 * Indexed by the TEGAKI_CHANGE_* values 0 to 4, so the order must match those constants;
	 * mTegakiChangeTable has END + 1 = 5 slots for the same indexes.
	 */
	protected static final int[] TEGAKI_CHANGE_TABLES = {
		R.array.tegaki_wide_number,
		R.array.tegaki_halfkata,
		R.array.tegaki_large_widealpha,
		R.array.tegaki_small_widealpha,
		R.array.tegaki_wide_symbol
	};

	protected static final int SPECIAL_STRING_TYPE_TILDA		= 0;
	protected static final int SPECIAL_STRING_TYPE_BACKSLASH	= 1;
	protected static final int SPECIAL_STRING_TYPE_YEN			= 2;
	/**
	 * A one-character String's hashCode equals its char value, so comparing word.hashCode() with
	 * these entries matches single-character words only; checkSpecialString uses the same index
	 * into specialStrings.
	 */
	protected static final int[] SPECIAL_STRING_HASHCODE = {
		/** '‾'のhashCode */
		0x203e,
		/** '\'のhashCode */
		0x005c,
		/** '¥'のhashCode */
		0x00a5
	};

	protected static final String LIKENESS_CHAR_SET = "LIKENESS_CHAR_SET.txt";
	protected static final int CANDIDATE_CHANGE_KEY_NUM = 8;
	
	/**
	 * Column indexes into each row of TEGAKI_VIEW_CREATE_RESOURCE_IDS; createTegakiView reads only
	 * the orientation and resource id columns.
	 */
	protected static final int TEGAKI_VIEW_CREATE_TYPE_ORIENTATION = 0;
	protected static final int TEGAKI_VIEW_CREATE_TYPE_RESOURCE_ID = 1;
	protected static final int TEGAKI_VIEW_CREATE_TYPE_WIDTH = 2;
	protected static final int TEGAKI_VIEW_CREATE_TYPE_HEIGHT = 3;

	/** 文字種ごと、入力種別ごとの出力可能コード種別 */
	protected static final int[][] TEGAKI_ENABLE_CODE_TYPE = {
		/* 数字 */{0,0,ENABLE_WCODE,0,ENABLE_HCODE,  ENABLE_WCODE,
				   ENABLE_WCODE,ENABLE_HCODE,ENABLE_HCODE,   ENABLE_WCODE,
				   ENABLE_WCODE,ENABLE_HCODE},
				
		/* アルファベット(小文字) */{0,0,ENABLE_WCODE,0,ENABLE_HCODE,   ENABLE_WCODE,
								ENABLE_WCODE,ENABLE_HCODE,ENABLE_HCODE,   ENABLE_WCODE,
								ENABLE_WCODE,0},
				
		/* アルファベット(大文字) */{0,0,ENABLE_WCODE,0,ENABLE_HCODE,   ENABLE_WCODE,
								ENABLE_WCODE,ENABLE_HCODE,ENABLE_HCODE,   ENABLE_WCODE,
								ENABLE_WCODE,0},
				
		/* ひらがな */{ENABLE_WCODE,0,0,0,0,          ENABLE_WCODE,
				   0,0,0,          ENABLE_WCODE,
				   ENABLE_WCODE,0},
				
		/* カタカナ */{0,ENABLE_WCODE,0,ENABLE_HCODE,0,          ENABLE_WCODE,
				   0,0,0,          ENABLE_WCODE,
				   ENABLE_WCODE,0},
				
		/* 半角記号 */{ENABLE_WCODE,ENABLE_WCODE,ENABLE_WCODE,ENABLE_HCODE,ENABLE_HCODE,  ENABLE_WCODE,
				   ENABLE_WCODE,ENABLE_HCODE,ENABLE_HCODE,   ENABLE_WCODE,
				   ENABLE_WCODE,ENABLE_WCODE},
		
		/* その他 */{ENABLE_WCODE,ENABLE_WCODE,ENABLE_WCODE,0,0,ENABLE_WCODE,
				 ENABLE_WCODE,0,0,ENABLE_WCODE,ENABLE_WCODE,ENABLE_WCODE}
	};
	
	/** 文字種ごとの変換テーブル先頭コード */
	protected static final int[] TEGAKI_STRING_FIRST_CODE = {
		/** 数字 */
		'0',
		
		/** アルファベット(小文字) */
		'a',
		
		/** アルファベット(大文字) */
		'A',
		
		/** ひらがな */
		0,
		
		/** カタカナ */
		0x30a1,
		
		/** 半角記号 */
		0x0020,
		
		/** その他 */
		0
	};
	
	/* 文字種ごとの変換テーブル番号 [文字種][半角/全角]、-1は変換なし */
	protected static final int[][] TEGAKI_CHANGE_TABLE_INDEX = {
		/* 数字 */		{-1, TEGAKI_CHANGE_WIDE_NUMBER},
		/* アルファベット(小文字) */
					{-1, TEGAKI_CHANGE_WIDE_SMALL_ALPHA},
		/* アルファベット(大文字) */
					{-1, TEGAKI_CHANGE_WIDE_LARGE_ALPHA},
		/* ひらがな */	{-1, -1},
		/* カタカナ */	{TEGAKI_CHANGE_HALF_KATAKANA, -1},
		/* 半角記号 */	{-1, TEGAKI_CHANGE_WIDE_SYMBOL},
		
		/* その他 */	{-1, -1}
	};

	/** 候補表示項目数 		*/
	protected static final int TEGAKI_DRAW_ITEM_PER_PAGE[] =
	{
		6,
		6,
		6,
		4
	};

	/**
	 * Each entry is one more than the matching TEGAKI_DRAW_ITEM_PER_PAGE entry (7 against 6, 5
	 * against 4).
	 */
	protected static final short TEGAKI_ONE_PAGE_CHECK[] =
	{
		7,
		7,
		7,
		5
	};

	protected static final int TEGAKI_BOTTON_HITOFUDE[] =
	{
		6,
		6,
		6,
		4
	};

	protected static final int TEGAKI_SHOW_INPUT_LIST[] =
	{
		7,
		7,
		7,
		5
	};

	/** 手書きキーボードビュー */
	protected TegakiKeyboardView	mKeyboardView;
	/**
	 * Second keyboard view, added after the handwriting views; in the two-line layout it is not
	 * added and receives a null keyboard.
	 */
	protected TegakiKeyboardView	mKeyboardViewSecond;
	/** 手書きキーボード */
	protected TegakiKeyboard	mTegakiKeyboardHorizontal1;
	/**
	 * Cached keyboards, rebuilt in setUsingKeyboard when null or when the displayed width no
	 * longer equals mInputViewWidth; clearInputView nulls all five.
	 */
	protected TegakiKeyboard	mTegakiKeyboardHorizontal2;
	
	protected TegakiKeyboard	mTegakiKeyboard2Line;
	protected TegakiKeyboard	mTegakiKeyboard1Area1;
	protected TegakiKeyboard	mTegakiKeyboard1Area2;
	
	//bkup
	protected int				mBackupKeyboardType;
	/**
	 * Type the views were last built for, compared in createTegakiView and initializeCheck;
	 * mBackupKeyboardType instead records the type last used by setUsingKeyboard.
	 */
	protected int				mBackupTegakiType;
	/** 手書きタイプ */
	protected int				mTegakiType;
	/**
	 * Set by checkMenuTypeSetting to one-area or two-line and used by adptTegakiType in portrait.
	 */
	protected int				mTegakiDefaultType;
	/**
	 * Starts at -1, so the first check rebuilds unless mInputViewAllType is itself -1.
	 */
	protected int				mBackUpInputViewAllType = -1;
	/**
	 * Set when initializeCheck rebuilds and cleared by startedInputView; while set,
	 * initializeCheck keeps returning true.
	 */
	protected boolean			mIsWaitChanged = false;

	/** キーボードビューのデータ */
	protected KeyboardViewData			mKeyboardViewData;
	protected ViewGroup			mInputView;
	protected ViewGroup			mTegakiViews;
	/**
	 * Indexed by TEGAKI_AREA_LEFT and TEGAKI_AREA_RIGHT; either slot may be null, so most methods
	 * check before use.
	 */
	protected TegakiView[]		mTegakiAreaView = new TegakiView[2];
	/**
	 * A value below 3 makes createTegakiView use the assist-view creation row.
	 */
	protected int				mAssistArrangeType;
	
	/**
	 * Auto stroke selection flag and the IME's setting value, both passed to each area view in
	 * checkAutoStrokeSelectSetting.
	 */
	protected boolean			mIsAntoStroke;
	protected int				mAutoStrokeSelect;

	/** 手書き候補のデータリスト */
	protected List<String>		mTegakiDataList;
	protected boolean			mTegakiCandidateReadAll = false;

	/** 筆跡表示開始インデクス */
	protected int				mTegakiDataDrawPage			= 0;
	/** 筆跡データ最大ページ */
	protected int				mTegakiDataMaxPage			= 0;

	/** 変換テーブルデータ */
	protected String[][]		mTegakiChangeTable			= new String[TEGAKI_CHANGE_TABLE_END + 1][];
	protected Drawable[] mHitofudeIcon = new Drawable[2];

	/**
	 * Last value given to setInputType, read by getInitialInput.
	 */
	protected int				mBuckupInput;

	protected HashMap<String, String> mHashMap_Likeness_Char_Set;

	/** キーボードに表示するページ */
	protected int				mKeyboardPage;
	/** 手書き候補表示をしているか */
	protected boolean			mTegakiCandidateDraw;
	/** アクティブな手書きエリア */
	protected int				mActiveArea;

	/**
	 * アプリケーションスレッド上でのイベントハンドリング処理を行う。
	 * 引数で処理を振り分ける。
	 * 
	 */
	protected final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Defaults for switching to the left area: the left becomes active and the right is
			// cleared.
			int settegakiArea = TEGAKI_AREA_LEFT;
			int tegakiArea = TEGAKI_AREA_RIGHT;
			int messageId = msg.what;

			switch (messageId) {
			// For the right-area message the roles are swapped, then control falls into the shared
			// switch code.
			case TegakiView.MESSAGE_NEXT_INPUT_B:	/* 右エリアへの切り替え */
				settegakiArea = TEGAKI_AREA_RIGHT;
				tegakiArea = TEGAKI_AREA_LEFT;
				// fall through
			case TegakiView.MESSAGE_NEXT_INPUT_A:	/* 左エリアへの切り替え */
				// Drops queued copies of the same message so repeated posts act once.
				mHandler.removeMessages(messageId);
				// Only an actual change of area clears anything; mTegakiDataList and the view at
				// tegakiArea must be non-null here.
				if (mActiveArea != settegakiArea) {
					// 切り替え前のエリアを消す
					TegakiView[] tegakiView = mTegakiAreaView;
					mTegakiDataList.clear();
					tegakiView[tegakiArea].clrAll();
					mActiveArea = settegakiArea;
				}
				break;

			case TegakiView.MESSAGE_STROKE_END:	/* 手書き認識 */
				// Removing pending stroke-end messages collapses several posts into one
				// recognizeInk call.
				mHandler.removeMessages(TegakiView.MESSAGE_STROKE_END);
				recognizeInk();
				break;
			case TegakiView.MESSAGE_AUTO_STROKE_SELECT:	/* 自動文字選択 */
				// autoSelectTegakiFirstItem selects candidate 0 through selectTegakiList.
				mHandler.removeMessages(TegakiView.MESSAGE_AUTO_STROKE_SELECT);
				autoSelectTegakiFirstItem();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * コンストラクタ。<br>
	 */
	public TegakiInputViewManager(FSIME ime, FSIMEViewManager viewmgr, KeyboardViewData keyboardViewData) {
		super(ime, viewmgr, keyboardViewData);
		// Kept for the background drawable that createTegakiView sets on the inflated layout.
		mKeyboardViewData = keyboardViewData;
	}

	/**
	 * 現在設定されているキーボードタイプを取得する。
	 * 
	 * @return 手書きキーボードのタイプ
	 */
	@Override
	public int keyboardMode() {
		// Fixed value for every handwriting manager, independent of mTegakiType.
		return 2;
	}
	/**
	 * @param width
	 * @param height
	 * @return
	 */
	@Override
	public ViewGroup createInputView(int width, int height) {
	    // Records the size only; the view itself is built later by initializeCheck, and
	    // adptTegakiType and setUsingKeyboard read the width.
	    mInputViewWidth = width;
	    mInputViewHeight = height;
		return null;
	}
	/**
	 * KeyboardViewを初期化する。共通設定のみ。
	 *
	 */
	public void initKeyboardView(int flickThreshold, boolean previewEnabled) {
		// mKeyboardView must be non-null; the second view gets the same settings only when
		// present.
		TegakiKeyboardView keyboardView = mKeyboardView;
		keyboardView.setFlickThreshold(flickThreshold);
		keyboardView.setProximityCorrectionEnabled(true);
		keyboardView.setPreviewEnabled(previewEnabled);
		if(mKeyboardViewSecond != null)
		{
			keyboardView = mKeyboardViewSecond;
			keyboardView.setFlickThreshold(flickThreshold);
			keyboardView.setProximityCorrectionEnabled(true);
			keyboardView.setPreviewEnabled(previewEnabled);
		}
	}

	/**
	 * キーボードのViewオブジェクトを取得する。
	 * 
	 * @return キーボードViewオブジェクト
	 */
	@Override
	public KeyboardView getKeyboardView() {
		return mKeyboardView;
	}

	/**
	 * Landscape with no known width (0 or less) gives INPUTTYPE_HORIZONTAL, otherwise
	 * CREATETYPE_HORIZONTAL_SIDE_CURSOR_ON (5), which later takes the default branch of
	 * setUsingKeyboard; portrait uses mTegakiDefaultType, so checkImeSetting must run first.
	 */
	protected void adptTegakiType() {
		FSIME ime = mService;
		Resources res = ime.getResources();
        Configuration orient = res.getConfiguration();

		if (orient.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if(mInputViewWidth <= 0){
				mTegakiType = INPUTTYPE_HORIZONTAL;
			}else{
				mTegakiType = CREATETYPE_HORIZONTAL_SIDE_CURSOR_ON;
			}
		} else {
			mTegakiType = mTegakiDefaultType;
		}
	}

	/**
	 * Empties the old view first; createTegakiView may replace mInputView only when the type
	 * changed, so the field is read again afterwards.
	 */
	protected void initializeInputView() {
		ViewGroup inputView = mInputView;

		if (inputView != null) {
			inputView.removeAllViews();
		}

		mActiveArea = (TEGAKI_AREA_LEFT);

		this.createTegakiView();
		inputView = mInputView;
		// Two-line order is handwriting views then one keyboard; every other type puts a keyboard
		// on each side of the handwriting views.
		if(mTegakiType == INPUTTYPE_TWOAREA_TWOLINE){
			inputView.addView(mTegakiViews);
			inputView.addView(mKeyboardView);
		}else{
			inputView.addView(mKeyboardView);
			inputView.addView(mTegakiViews);
			inputView.addView(mKeyboardViewSecond);
		}
		
        clearPreviewOffset();
	}

	/**
	 * Both settings must be read before adptTegakiType uses mTegakiDefaultType.
	 */
	protected void checkImeSetting() {
		FSIME ime = mService;
		checkMenuTypeSetting(ime);
		checkAutoStrokeSelectSetting(ime);
	}
	
	/**
	 * The overlapping-handwriting subclass always uses one area; otherwise screen type 0 gives one
	 * area and any other value gives two lines.
	 */
	protected void checkMenuTypeSetting(FSIME ime) {
		if (this instanceof KasanegakiInputViewManager) {
			mTegakiDefaultType = INPUTTYPE_ONEAREA;
			return;
		}

		if (ime.getVerticalHandwritingKeyboardScreenType() == 0) {
			mTegakiDefaultType = INPUTTYPE_ONEAREA;
		} else{
			mTegakiDefaultType = INPUTTYPE_TWOAREA_TWOLINE;
		}
	}

	/**
	 * Auto stroke selection is on only outside the overlapping subclass, in portrait, with screen
	 * type 0; the values are pushed to area views that already exist.
	 */
	protected void checkAutoStrokeSelectSetting(FSIME ime) {
		if (this instanceof KasanegakiInputViewManager) {
			mIsAntoStroke = false;
		} else if (ime.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE) {
			mIsAntoStroke = false;
		} else if (ime.getVerticalHandwritingKeyboardScreenType()
				== 0) {
			mIsAntoStroke = true;
		} else {
			mIsAntoStroke = false;
		}
		mAutoStrokeSelect = ime.getTegakiAutoStrokeSelect();
		if (mTegakiAreaView[0] != null) {
			mTegakiAreaView[0].setAutoStrokeSelect(
					mIsAntoStroke, mAutoStrokeSelect);
		}
		if (mTegakiAreaView[1] != null) {
			mTegakiAreaView[1].setAutoStrokeSelect(
					mIsAntoStroke, mAutoStrokeSelect);
		}
	}

	/**
	 * 手書き表示Viewを生成する。
	 * 
	 * @return 生成した場合true
	 */
	protected boolean createTegakiView() {
		// Rebuilds only when mTegakiType or mInputViewAllType differs from what was last built;
		// otherwise returns false and leaves mInputView as is.
		if (mTegakiType != mBackupTegakiType || mBackUpInputViewAllType != mInputViewAllType) {
			int type = mTegakiType;
			// A horizontal layout with the assist view on and mAssistArrangeType below 3 uses row
			// 4 instead of row 0.
			if((mTegakiType == INPUTTYPE_HORIZONTAL)
					&& (mInputViewAllType == INPUT_VIEW_ALL_ASSISTVIEW_ON_H)){
					if(mAssistArrangeType < 3){
						/* CREATETYPE_HORIZONTAL_ASSISTVIEW_ON でsetupする */
						type = CREATETYPE_HORIZONTAL_ASSISTVIEW_ON;
					}
			}
			// The subclass table needs rows for each type this can reach: 0, 1, 2, 4 and 5.
			int [] param = TEGAKI_VIEW_CREATE_RESOURCE_IDS[type];

			FSIMEViewManager viewmgr = mViewManager;
			FSIME ime = mService;
			// Each rebuild inflates a new LinearLayout and replaces mInputView.
			mInputView = (ViewGroup)ime.getLayoutInflater().inflate(R.layout.keyboard_input_area, null);
			LinearLayout layout = (LinearLayout)mInputView;
			layout.setOrientation(param[TEGAKI_VIEW_CREATE_TYPE_ORIENTATION]);
			layout.setBackgroundDrawable(mKeyboardViewData.getBackgroundDrawable());

			// Both keyboard views must already be non-null, since they are initialised before the
			// handwriting views are created.
			mKeyboardView.init(ime, viewmgr);
			mKeyboardViewSecond.init(ime, viewmgr);

			ime.getTitleStringColor();

			// Subclass hook that builds mTegakiViews and the area views from the row's resource
			// id.
			createTegakiViewFromResource(param[TEGAKI_VIEW_CREATE_TYPE_RESOURCE_ID]);

			// Candidates from the old layout are discarded.
			if (mTegakiDataList != null) {
				mTegakiDataList.clear();
			}
	
			// Recording both values makes later calls no-ops until either changes.
			mBackupTegakiType = mTegakiType;
			mBackUpInputViewAllType = mInputViewAllType;

			return true;
		} else {
			return false;
		}
	}
	
	protected void createTegakiViewFromResource(int resId) {
		// override this method.
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clearInputView() {
		// Clears strokes and drops every cached keyboard so the next setUsingKeyboard rebuilds
		// them.
		TegakiView[] tegakiView = mTegakiAreaView;
		if (tegakiView[0] != null) {
			tegakiView[0].clrAll();
		}
		if (tegakiView[1] != null) {
			tegakiView[1].clrAll();
		}
		mTegakiKeyboardHorizontal1 = null;
		mTegakiKeyboardHorizontal2 = null;
		mTegakiKeyboard2Line = null;
		mTegakiKeyboard1Area1 = null;
		mTegakiKeyboard1Area2 = null;
		if (mKeyboardView != null) {
			mKeyboardView.clearKeyInfo();
		}
		if (mKeyboardViewSecond != null) {
			mKeyboardViewSecond.clearKeyInfo();
		}
	}

	/**
	 * 初期表示の文字種。
	 */
	@Override
	public int getInitialInput(int type){
		/* バックアップしているInputTypeが0または10ならそれを使う */
		if (type == 0) {
	        // With type 0, a stored value of 10 returns 10 and a stored 5 returns 0; a nonzero
	        // type is returned unchanged.
	        if(mBuckupInput != 0
	                && mBuckupInput != 10){
	            type = 0;
	        } else {
	            type = mBuckupInput;
	        }
			return type;
		}
		
		return type;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean initializeCheck(boolean force) {
		checkImeSetting();
		adptTegakiType();
		// Also forces a rebuild when the type differs from the one setUsingKeyboard last applied,
		// or when any view is missing.
		if(force || mTegakiType != mBackupKeyboardType
				   || mTegakiType != mBackupTegakiType
				   || mBackUpInputViewAllType != mInputViewAllType
				   || mInputView == null
				   || mKeyboardView == null
				   || mKeyboardViewSecond == null)
		{
			force = true;
			initializeInputView();
			mIsWaitChanged = true;
		} else {
			// After a rebuild, keeps reporting true until startedInputView clears the flag.
			if(mIsWaitChanged)	force = true;
		}
		return force;
	}

    @Override
    public void startedInputView() {
        mIsWaitChanged = false;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCurrentKeyboard() {
		FSIME ime = this.mService;
		visibleSetting(View.VISIBLE);

		setUsingKeyboard();
	    // Unless a keyboard change is in progress, strokes, the candidate list and the
	    // candidate-drawn flag are reset.
	    if (!mViewManager.isChangeKeyboard()) {
			if (mTegakiAreaView[0] != null) {
				mTegakiAreaView[0].clrAll();
	    	}
			if (mTegakiAreaView[1] != null) {
				mTegakiAreaView[1].clrAll();
			}
	
			mTegakiCandidateDraw = false;
	
			if (mTegakiDataList != null) {
				mTegakiDataList.clear();
			}
	    }
	}
    
	protected void setUsingKeyboard() {
		FSIME ime = mService;
		TegakiKeyboard mTegakiKeyboard1 = null;
		TegakiKeyboard mTegakiKeyboard2 = null;
		
		switch(mTegakiType) {
		case INPUTTYPE_HORIZONTAL:	/* 結合方式 */
			// Width example: display 1080 and area width 300 give a horizontal keyboard width of
			// 1080 − 2 × 300 = 480; the one-area branch gives 1080 − 300 = 780.
			if ((mTegakiKeyboardHorizontal1 == null)
			|| (mTegakiKeyboardHorizontal2 == null)
			|| (mTegakiKeyboardHorizontal1.getDisplayedWidth() != mInputViewWidth)) {
				final int widthEachInputArea = (int)ime.getResources().getDimension(R.dimen.tegaki_area_input_width);
				final int displayWidth = mInputViewWidth <= 0 ?
						ime.getResources().getDisplayMetrics().widthPixels : mInputViewWidth;
				final int totalWidth = displayWidth - widthEachInputArea * 2;
				mTegakiKeyboardHorizontal1 = new TegakiKeyboard(ime, INPUTVIEW_TEGAKI_HORIZONTAL_XML1, 0, totalWidth);
				mTegakiKeyboardHorizontal2 = new TegakiKeyboard(ime, INPUTVIEW_TEGAKI_HORIZONTAL_XML2, 0, totalWidth);
			}
			mTegakiKeyboard1 = mTegakiKeyboardHorizontal1;
			mTegakiKeyboard2 = mTegakiKeyboardHorizontal2;
			break;
			
		// One keyboard only; the second view is given null.
		case INPUTTYPE_TWOAREA_TWOLINE:
			if (mTegakiKeyboard2Line == null) {
				mTegakiKeyboard2Line = new TegakiKeyboard(ime, INPUTVIEW_TEGAKI_TWOLINE_XML, 0);
			}
			mTegakiKeyboard1 = mTegakiKeyboard2Line;
			mTegakiKeyboard2 = null;
			break;
			
		case INPUTTYPE_ONEAREA:
		// Also reached by types 3, 4 and 5.
		default:
			if ((mTegakiKeyboard1Area1 == null)
			|| (mTegakiKeyboard1Area2 == null)
			|| (mTegakiKeyboard1Area1.getDisplayedWidth() != mInputViewWidth)) {
				final int widthEachInputArea = (int)ime.getResources().getDimension(R.dimen.tegaki_area_one_input_width);
				final int displayWidth = mInputViewWidth <= 0 ?
						ime.getResources().getDisplayMetrics().widthPixels : mInputViewWidth;
				final int totalWidth = displayWidth - widthEachInputArea;
				mTegakiKeyboard1Area1 = new TegakiKeyboard(ime, INPUTVIEW_TEGAKI_ONEAREA_XML1, 0, totalWidth);
				mTegakiKeyboard1Area2 = new TegakiKeyboard(ime, INPUTVIEW_TEGAKI_ONEAREA_XML2, 0, totalWidth);
			}
			mTegakiKeyboard1 = mTegakiKeyboard1Area1;
			mTegakiKeyboard2 = mTegakiKeyboard1Area2;
			break;
		}
		mKeyboardView.setKeyboard(mTegakiKeyboard1);
		mKeyboardViewSecond.setKeyboard(mTegakiKeyboard2);
		// Row count comes from the first keyboard, which is non-null in every branch.
		mKeyboardRowCount = mTegakiKeyboard1.getKeyboardRowCount();	/* キーの行数 */
		// Read by initializeCheck to detect a type change.
		mBackupKeyboardType = this.mTegakiType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void visibleSetting(int visibility) {
		// Only the handwriting areas change visibility; the keyboard views are untouched.
		TegakiView[] tegakiView = mTegakiAreaView;

		if (tegakiView[0] != null) {
			tegakiView[0].setVisibility(visibility);
		}

		if (tegakiView[1] != null) {
			tegakiView[1].setVisibility(visibility);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void changedInput() {
		/* 何もしない */
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int[] toggleInputTable() {
		return null;	/* 切り替えを行わないので何もしない */
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getGuideFlag() {
		// Returns 11 while candidates are drawn and no keyboard change is in progress; otherwise
		// the IME's own flag.
		if (mTegakiCandidateDraw && !mViewManager.isChangeKeyboard()) {
			return 11;
		} else {
			return mService.getGuideFlag();
		}
	}
	

	/**
	 * {@inheritDoc}
	 * 
	 *  手書き用のボタンの処理をする
	 */
	@Override
	public boolean onKeyCheck(int primaryCode) {
		// Always returns false; the listed codes only clear handwriting state.
		boolean finishInput = false;

		switch (primaryCode) {
		case -234:
		case -160:
		case -130:
		case -13:
		case -12:
		case -11:
		case -10:
			// These codes clear the canvas only while candidates are shown.
			if(mTegakiCandidateDraw)
				tegakiCanvasClear();/* 残っている手書きの情報を捨てる */
			break;
		case -146:		// リストへ
			// A pending auto-select is cancelled so it cannot fire after the list opens; strokes
			// are cleared but the candidate list is kept to be shown.
			if (mHandler.hasMessages(TegakiView.MESSAGE_AUTO_STROKE_SELECT)) {
				mHandler.removeMessages(TegakiView.MESSAGE_AUTO_STROKE_SELECT);
				tegakiCanvasClear(false);  // Delete the canvas without deleting mTegakiDataList
			}
			mViewManager.showTegakiList(mTegakiDataList);
			break;
		case -145:
			tegakiCanvasClear();
			break;
		case -4:
			tegakiCanvasClear();
			break;
		default:
			break;
		}

		return finishInput;
	}
	protected void tegakiCanvasClear() {
		// Default form clears the candidate list as well.
		this.tegakiCanvasClear(true);
	}
	/**
	 * 手書きの入力状態をクリアする。
	 * 
	 * @param clearData 手書き候補のデータリストもクリアするか
	 */
	protected void tegakiCanvasClear(boolean clearData) {
		if (mTegakiAreaView[0] != null) {
			mTegakiAreaView[0].clrAll();
		}
		if (mTegakiAreaView[1] != null) {
			mTegakiAreaView[1].clrAll();
		}
		if ((mTegakiDataList != null) && clearData) {
			mTegakiDataList.clear();
		}

		FSIME ime = mService;
		int convState = ime.getConvState();
		int candType = ime.getCandType();
		boolean composing = ime.isComposing();
		// After clearing, the key views are refreshed from the IME's current conversion state,
		// candidate type and composing flag.
		mViewManager.changeKeyView(convState, candType, composing);
	}

	protected boolean tegakiSelectItem(int sel) {
		// Base hook never requests a clear, so selectTegakiList does nothing here.
		return false;
	}

	/**
	 * 手書きCANVAS入力の認識処理。<br>
	 *
	 */
	protected void recognizeInk(){
		// 各View毎に設定
	}

	protected int setTegakiCandidateListItems(boolean isCreate) {
		return 0;
	}

	protected int setTegakiListItem(final int tegakitype, final String word, List<String> list , String[][] tChangeTable, String[] specialStrings) {
		//Matrix:0-数字系、1-英字小文字系、2-英字大文字系、3-平仮名系、4-片仮名系、5-半角記号系、6-その他

		int addCount = 0;

		String modWord = checkSpecialString(word, specialStrings);
		// The hash equals the character code only for a one-character word.
		final int chr = modWord.hashCode();
		final int matrixVal = getStringType(chr);
		// Trace: "5" has code 0x35, type 0; with a tegakitype column holding ENABLE_WCODE the wide
		// table row 0 index 0x35 − '0' = 5 is added, with ENABLE_HCODE "5" itself is added.
		final int code_type = TEGAKI_ENABLE_CODE_TYPE[matrixVal][tegakitype];
		/* 先半角、その後全角で出力する */
		//半角設定
		addCount += setTegakiString(ENABLE_HCODE, HALF_CODE, code_type,
		                   matrixVal, chr, modWord,
		                   list, tChangeTable);

		//全角設定
		addCount += setTegakiString(ENABLE_WCODE, WIDE_CODE, code_type,
		                   matrixVal, chr, modWord,
		                   list, tChangeTable);
		// Half-width entries come before full-width ones; the result is 0, 1 or 2.
		return addCount;
	}

	/**
	 * specialStrings needs three entries in the SPECIAL_STRING_TYPE_* order; any other word is
	 * returned unchanged.
	 */
	protected static String checkSpecialString(String word, String[] specialStrings) {

		String rslt = word;
		int hashCode = word.hashCode();

		if (hashCode == SPECIAL_STRING_HASHCODE[SPECIAL_STRING_TYPE_TILDA]) {/*オーバーライン*/
			rslt = specialStrings[SPECIAL_STRING_TYPE_TILDA];
		} else if (hashCode == SPECIAL_STRING_HASHCODE[SPECIAL_STRING_TYPE_BACKSLASH]) {/*逆スラッシュ*/
			rslt = specialStrings[SPECIAL_STRING_TYPE_BACKSLASH];
		} else if (hashCode == SPECIAL_STRING_HASHCODE[SPECIAL_STRING_TYPE_YEN]) {/*円マーク*/
			rslt = specialStrings[SPECIAL_STRING_TYPE_YEN];
		}

		return rslt;
	}
	protected static int setTegakiString(
		final int check_code_type,
		final int type_all,
		final int code_type,
		final int matrixVal,
		final int chr ,
		final String word,
		List<String> list,
		final String[][] tChangeTable
		){
		int addCount = 0;
		/* 読み込み種類判定 */
		if((code_type & check_code_type) != 0){
			/* マッピングテーブルのIdxセット */
			final int tblPos = TEGAKI_CHANGE_TABLE_INDEX[ matrixVal][type_all];
			// type_all selects the half (0) or wide (1) column; -1 adds the word as is.
			if(tblPos != TEGAKI_CHANGE_NONE){
				// Example: katakana starts at 0x30a1, so code 0x30a2 gives index 1 in the
				// half-width katakana table; the index must fall inside that table row.
				final int idx = chr - TEGAKI_STRING_FIRST_CODE[matrixVal];
				String add_str = tChangeTable[tblPos][idx];

				// A table entry whose hash equals STRING_TABLE_DISABLE_CODE marks no conversion
				// and is skipped.
				if(add_str.hashCode() != STRING_TABLE_DISABLE_CODE){
					list.add(add_str);
					addCount++;
				}
			}else{
				/* 変換せずそのまま追加 */
				list.add(word);
				addCount++;
			}
		}
		return addCount;
	}

	/**
	 * 文字コードから文字種を判定する。<br>
	 */
	protected int getStringType(final int chr) {
		int retType = 6;//Matrix:0-数字系、1-英字小文字系、2-英字大文字系、3-平仮名系、4-片仮名系、5-半角記号系、6-その他
		// Digits and letters are tested before the 0x20–0x7E symbol range, so only the rest of
		// that range is type 5; example: 0x41 gives 2 and 0x23 gives 5.
		if( chr >= 0x30 && chr <= 0x39 ){
			retType = 0;
			}else if( chr >= 0x61 && chr <= 0x7A ){
			retType = 1;
			}else if( chr >= 0x41 && chr <= 0x5A ){
			retType = 2;
			}else if( chr >= 0x3041 && chr <= 0x3093 ){
			retType = 3;
			}else if( chr >= 0x30A1 && chr <= 0x30F6 ){
			retType = 4;
			}else if((0x20 <= chr) && (chr <= 0x7E)// 半角記号系
				||(0xA1 <= chr) && (chr <= 0xA5)
				||(chr == 0xb0)					// °
				||(chr == 0xDE)
				||(chr == 0xDF)){
			retType = 5;
		}else{
			retType = 6;
		}
		return retType;
	}

	/**
	 * QWERTYキーボードかどうかを取得する。<br>
	 *
	 * @return 常にfalse
	 */
	@Override
	public boolean isQwertyKey() {
		return false;
	}

	/**
	 *  手書きの入力状態をクリアする。
	 */
	@Override
	public void canvasClear() {
		tegakiCanvasClear();
	}

	@Override
	public boolean isSymbolInput() {
		return true;
	}
	
	@Override
	public void clearPreviewOffset() {
		if (mKeyboardView != null) {
			mKeyboardView.clearPreviewOffset();
		}
		if (mKeyboardViewSecond != null) {
			mKeyboardViewSecond.clearPreviewOffset();
		}
	}

	@Override
	public void clearKeyInfo() {
		if (mKeyboardView != null) {
			mKeyboardView.clearKeyInfo();
		}
		if (mKeyboardViewSecond != null) {
			mKeyboardViewSecond.clearKeyInfo();
		}
	}
	
	@Override
	public void enableInputView(boolean isEnabled) {
		// Unlike the clear methods, this requires both keyboard views to be non-null.
		mKeyboardView.enableInputView(isEnabled);
		mKeyboardViewSecond.enableInputView(isEnabled);
		for (int i = 0; i < mTegakiAreaView.length; i++) {
			if (mTegakiAreaView[i] != null) {
				mTegakiAreaView[i].enableInputView(isEnabled);
			}
		}
	}
	
	@Override
	public void setInputType(int nLanguageId) {
		// Read later by getInitialInput when it is asked with type 0.
		mBuckupInput = nLanguageId;
	}
	
	@Override
	public void changeKeyView(
		final int nConvState,
		final int nCandType,
		final int nInputMode,
		final boolean nIsComposing){
		// Skipped for a view with no keyboard attached, such as the second view in the two-line
		// layout.
		if (mKeyboardView != null && mKeyboardView.getKeyboard() != null) {
			mKeyboardView.changeKeyView( nConvState, nCandType, nInputMode, nIsComposing);
		}
		if (mKeyboardViewSecond != null && mKeyboardViewSecond.getKeyboard() != null) {
			mKeyboardViewSecond.changeKeyView( nConvState, nCandType, nInputMode, nIsComposing);
		}
	}

	/**
	 * 手書き候補を選択する。
	 * 
	 * @param position 選択する候補の位置
	 */
	public void selectTegakiList(int position) {

		boolean changeRequest = tegakiSelectItem(position);

		// On a true result the strokes are cleared but the candidate list is kept.
		if(changeRequest){
			tegakiCanvasClear(false);
		}
	}

	public void autoSelectTegakiFirstItem(){
		// Reached from mHandler's auto-select message.
		selectTegakiList(0);
	}

	/**
	 * Called from the field initializer while this class is being constructed, before subclass
	 * fields are initialised.
	 */
	protected abstract int[][] getTEGAKI_VIEW_CREATE_RESOURCE_IDS();

}
