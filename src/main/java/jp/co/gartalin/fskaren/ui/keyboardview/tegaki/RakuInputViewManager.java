/*
 * Runs the handwriting keyboard backed by the HWR engine. The constructor loads tab-separated
 * key/value pairs from the LIKENESS_CHAR_SET asset and fills slot 0 of the shared view table.
 * createInputView prepares the conversion tables and builds the screen, and createTegakiView then
 * inflates the drawing areas and creates mHwrIF sized from the chosen table row. After strokes,
 * recognizeInk passes the active area's ink to mHwrIF through setTegakiCandidateListItems, keeps
 * the one-character results in mTegakiDataList and inserts the first as composing text.
 * changedInput calls mHwrIF without a null check, so it relies on createTegakiView having run
 * first.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zennolor.HWR.HWR;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

/**
 * 乱写用入力画面Managerクラス
 */
public class RakuInputViewManager extends TegakiInputViewManager {

	/**
	 * Returned unchanged by toggleInputTable.
	 */
	private static final int[] INPUTVIEW_TEGAKI_TOGGLE_TABLE = new int[] {
		9,
		4,
		11,
	};
	/**
	 * 入力タイプ別の認識文字種テーブル
	 */
	private static final short TEGAKI_HWR_TYPE_TABLE[] = {
		3199,
		33,
		15,
		33,
		15,
		8191,
		15,
		15,
		15,
		1151,
		3199,
		451,
	};

	/**
	 * 乱写レイアウトリソースIDs
	 */
	protected static final int[] TEGAKI_LAYOUT_RESOURCE_IDS = new int[] {
		R.id.Kasanegaki_layout,
	};

	/**
	 * 手書きビュー作成パラメータ(水平2画面)
	 */
	private static final int[] TEGAKI_VIEW_HORIZONTAL_CREATE_DATA = {
		0,
		R.layout.keyboard_rakutegaki_two,
		R.dimen.tegaki_area_input_width,
		R.dimen.tegaki_area_input_height
	};
	/**
	 * 手書きビュー作成パラメータ(水平1画面)
	 */
	private static final int[] TEGAKI_VIEW_ONEAREA_CREATE_DATA = {
		0,
		R.layout.keyboard_rakutegaki_one,
		R.dimen.tegaki_area_one_input_width,
		R.dimen.tegaki_area_one_input_height
	};
	/**
	 * 手書きビュー作成パラメータ(2行)
	 */
	private static final int[] TEGAKI_VIEW_TWOLINE_CREATE_DATA = {
		1,
		R.layout.keyboard_rakutegaki_two,
		R.dimen.tegaki_area_input_width,
		R.dimen.tegaki_area_input_height
	};
	/**
	 * 手書きビュー作成パラメータ(1行)
	 */
	private static final int[] TEGAKI_VIEW_ONELINE_CREATE_DATA = {
		1,
		R.layout.keyboard_rakutegaki_two,
		R.dimen.tegaki_area_input_width,
		R.dimen.tegaki_area_input_height
	};
	/**
	 * 手書きビュー作成パラメータ(水平サイドカーソル表示)
	 */
	private static final int[] TEGAKI_VIEW_HORIZONTAL_SIDE_CURSOR_ON_CREATE_DATA = {
		0,
		R.layout.keyboard_rakutegaki_one,
		R.dimen.tegaki_area_one_input_width,
		R.dimen.tegaki_area_one_input_height
	};
	/**
	 * 手書きビュー作成パラメータ(水平アシストビュー表示)
	 */
	protected static final int[] TEGAKI_VIEW_HORIZONTAL_ASSISTVIEW_ON_CREATE_DATA = {
		0,
		R.layout.keyboard_rakutegaki_one,
		R.dimen.tegaki_area_input_width,
		R.dimen.tegaki_area_input_height
	};
	/**
	 * 手書きビュー作成パラメータテーブル
	 * (先頭はコンストラクタで設定する)
	 */
	private static final int[][] TEGAKI_VIEW_CREATE_RESOURCE_IDS = new int[][] {
		null,
		TEGAKI_VIEW_ONEAREA_CREATE_DATA,
		TEGAKI_VIEW_TWOLINE_CREATE_DATA,
		TEGAKI_VIEW_ONELINE_CREATE_DATA,
		TEGAKI_VIEW_HORIZONTAL_ASSISTVIEW_ON_CREATE_DATA,
		TEGAKI_VIEW_HORIZONTAL_SIDE_CURSOR_ON_CREATE_DATA,
	};

	/**
	 * 乱写インプット
	 */
	private HWR mHwrIF;

	/* (非 Javadoc)
	 * tegakiViewCreateDataの取得
	 * 手書き入力Viewデータテーブルをoverrideする。
	 */
	@Override
	protected int[][] getTEGAKI_VIEW_CREATE_RESOURCE_IDS() {
		// The table is static, so slot 0, which each constructor fills, is shared by every
		// instance. Each row is a leading 0 or 1, a layout id, a width dimen id and a height dimen
		// id, and createTegakiView reads entries 2 and 3.
		return TEGAKI_VIEW_CREATE_RESOURCE_IDS;
	}

	/**
	 * コンストラクタ
	 * @param service		FSIMEオブジェクト
	 * @param vm			ViewManagerオブジェクト
	 * @param data			KeyboardViewDataオブジェクト
	 */
	public RakuInputViewManager(FSIME service, FSIMEViewManager vm, KeyboardViewData data) {
		// The parent constructor runs first, then two separate keyboard views are created from the
		// same data.
		super(service, vm, data);

		mKeyboardView = new TegakiKeyboardView(service, data);
		mKeyboardViewSecond = new TegakiKeyboardView(service, data);

		// 手書き入力候補
		mTegakiDataList = new ArrayList<String>();

		mAssistArrangeType = service.getResources().getInteger(R.integer.assistarea_arrange_type);
		mBuckupInput = -1;

		// 手書き類似検出用ハッシュマップ
		mHashMap_Likeness_Char_Set = new HashMap<String, String>();

		// 手書き類似検出用ハッシュマップに登録
		AssetManager am = mService.getResources().getAssets();
		// is and br start as null so the finally block can tell how far opening got. Closing br
		// also closes the stream it wraps, and is is closed on its own only when br was never
		// built. An IOException is ignored, keeping the lines stored before it.
		InputStream is = null;
		BufferedReader br = null;
		// テキストファイルの読込
		try {
			is = am.open(LIKENESS_CHAR_SET);
			br = new BufferedReader(new InputStreamReader(is));
			String dataBuffer;
			String[] strSpl;
			// 読み込んだ値をキーと値で分割し登録
			while((dataBuffer = br.readLine()) != null) {
				// Each line is split on tabs, and only the first two fields are used. For example
				// "A\tB\tC" stores A→B, a line without a tab is skipped, and a later duplicate key
				// overwrites the earlier value.
				strSpl = dataBuffer.split("\t");
				if (strSpl.length > 1) {
					mHashMap_Likeness_Char_Set.put(strSpl[0], strSpl[1]);
				}
			}
		} catch(IOException ex1){
		} finally {
			try {
				if (br != null) {
					br.close();
				} else if (is != null) {
					is.close();
				}
			} catch(IOException ex2){
			}
		}

		// 手書きViewデータ作成
		TEGAKI_VIEW_CREATE_RESOURCE_IDS[0] = TEGAKI_VIEW_HORIZONTAL_CREATE_DATA;
	}

	/**
	 * InputViewの生成作成
	 * @param declwidth						InputViewの幅
	 * @param declheight					InputViewの高さ
	 */
	@Override
	public ViewGroup createInputView(int declwidth, int declheight) {
		FSIME service = mService ;

		mInputViewWidth = declwidth;
		mInputViewHeight = declheight;

		// 手書き入力候補未表示
		mTegakiCandidateDraw = false;

		// 一時バックアップ
		mBackupTegakiType = -1;
		mBackupKeyboardType = -1;

		// IME設定
		checkImeSetting();

		// 手書きタイプ補正
		adptTegakiType();

		// 手書きタイプ別変換テーブル
		final String[][] changetable = mTegakiChangeTable;
		// Only rows 0–4 are loaded, and only while they are null, so the string arrays are read
		// from resources once and reused on later calls. TEGAKI_CHANGE_TABLES must hold at least
		// five ids.
		for(int table = 0 ; table <= 4 ; table ++) {
			if(changetable[table] == null) {
				changetable[table] = service.getResources().getStringArray(TEGAKI_CHANGE_TABLES[table]);
			}
		}
		// 画面初期化
		initializeInputView();

		return mInputView;
	}

	@Override
	protected boolean createTegakiView() {
		// 親クラスのメソッドをまず実行
		boolean rslt = super.createTegakiView();
		if(rslt) {
			int tegakiType = mTegakiType;
			// The assist-view row is used only when all three conditions hold: the horizontal
			// type, the horizontal assist-view screen and mAssistArrangeType below 3. That row
			// sizes the engine with tegaki_area_input_width/height instead of the one-area
			// dimensions.
			if(tegakiType == INPUTTYPE_HORIZONTAL && mInputViewAllType == INPUT_VIEW_ALL_ASSISTVIEW_ON_H && mAssistArrangeType < 3) {
				// 水平サイド表示の場合はアシストビュー表示のDataに変更
				tegakiType = CREATETYPE_HORIZONTAL_ASSISTVIEW_ON;
			}
			// mTegakiType is an index into the six-row table, so it must be 0–5. If the parent's
			// creation fails, mHwrIF is not rebuilt and keeps its old value.
			int[] createData = TEGAKI_VIEW_CREATE_RESOURCE_IDS[tegakiType];
			// HWR_IFオブジェクトを作成する。
			mHwrIF = createHwr(mService, mViewManager.getInputType(), createData[2], createData[3]);
		}
		return rslt;
	}

	/**
	 * リソースから手書きViewを作成する。
	 * @param resId		レイアウトリソースID(0の場合は手書きViewなし)
	 */
	@Override
	protected void createTegakiViewFromResource(int resId) {
		// A resId of 0 means no drawing area, so mTegakiViews and both area slots are nulled at
		// the end.
		if(resId != 0) {
			FSIME service = mService;
			FSThemeManager themeManager = FSThemeManager.getInstance(mService);
			final TegakiView[] tegakiArea = mTegakiAreaView;
			tegakiArea[0] = null;
			tegakiArea[1] = null;

			// 2画面表示時の手書きエリアの一辺は画面幅の半分
			Context ctx = service.getApplicationContext();
			WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// With exactly two children and a two-area type, each area becomes a square whose side
			// is half the display width. For example, a 1080 px display gives two 540×540 areas.
			int tegakiWidth = display.getWidth() / 2;

			final Handler handler = mHandler;
			Bitmap bgBitmap = themeManager.getThemeBitmap(2);
			Bitmap imgBitmap = null;
			ViewGroup tegakiViews = (ViewGroup)service.getLayoutInflater().inflate(resId, null)
					.findViewById(TEGAKI_LAYOUT_RESOURCE_IDS[0]);
			int childCount = tegakiViews.getChildCount();
			for(int areaId = 0; areaId < childCount; areaId++) {
				// Every child must be a RakuTegakiView. The child index is both its slot in
				// mTegakiAreaView and the input number that touch_start uses to choose
				// MESSAGE_NEXT_INPUT_A or B.
				RakuTegakiView areaView = (RakuTegakiView)tegakiViews.getChildAt(areaId);
				areaView.setHandler(handler);
				areaView.setInputViewNum(areaId);
				areaView.setAutoStrokeSelect(mIsAntoStroke, mAutoStrokeSelect);
				areaView.setBackGroundBitmap(bgBitmap, imgBitmap);
				tegakiArea[areaId] = areaView;
				if(childCount == 2 && (mTegakiType == INPUTTYPE_TWOAREA_TWOLINE || mTegakiType == INPUTTYPE_TWOAREA_ONELINE)) {
					tegakiArea[areaId].setLayoutParams(new LinearLayout.LayoutParams(tegakiWidth, tegakiWidth));
				}
			}
			// 親Viewから切り離す
			ViewGroup parent = (ViewGroup)tegakiViews.getParent();
			if(parent != null) {
				parent.removeView(tegakiViews);
			}
			mTegakiViews = tegakiViews;
			return;
		}
		mTegakiViews = null;
		mTegakiAreaView[0] = null;
		mTegakiAreaView[1] = null;
	}

    /**
     * 乱写インプットオブジェクト生成
     */
	private static HWR createHwr(FSIME service, int inputtype, int inputWidthId, int inputHeightID) {
		// 認識エンジン用ユーザーID(要設定)
		byte[] userID = new byte[17];

		// 入力領域サイズの取得
		int width = (int)service.getResources().getDimension(inputWidthId);
		// getDimension returns pixels as a float, and the casts truncate the fraction.
		int height = (int)service.getResources().getDimension(inputHeightID);

		// 認識エンジンの生成
		HWR HwrIF = null;
		// If the HWR class fails to initialise, the cause (or the error itself) is printed and the
		// error is rethrown, so no instance reaches createTegakiView.
		try{
			HwrIF = new HWR(service, width, height, userID);
		} catch( ExceptionInInitializerError e ){
			Throwable cause = e.getCause();
			(cause != null ? cause : e).printStackTrace();
			throw e;
		}

		// 辞書変更
		HwrIF.changeHwrDic(R.raw.all2_u);
		// 認識エンジンの初期化
		short result = HwrIF.hwrInit();
		// The character-type mode is set only when hwrInit returns 0. On any other result the
		// engine is returned with no mode set.
		if( result == 0 ){
			// The table has 12 entries, so inputtype must be 0–11. changedInput repeats this
			// lookup with the current input type.
			short type = TEGAKI_HWR_TYPE_TABLE[inputtype];
			// 認識文字種の設定
			HwrIF.hwrMode(type);
		}
		return HwrIF;
	}
	/**
	 * 入力パラメータ変更時の処理
	 * 入力モード変更時に使用される。
	 * 入力文字種も変更するのでここで、認識文字種を変更する。
	 */
	@Override
	public void changedInput() {
		// 内部文字種テーブルの取得
		final short type = TEGAKI_HWR_TYPE_TABLE[mViewManager.getInputType()];
		// HWR文字種の設定
		mHwrIF.hwrMode(type);
		// When a recognised character is already shown, the current ink is recognised again under
		// the new mode. Any displayed candidate is deleted first, and recognizeInk then inserts
		// the new first result.
		if(mTegakiCandidateDraw) {
			FSIME service = mService;
			if(service.getCandIndex() > 0) {
				// 候補が表示時は、一旦削除する
				service.onKey(-5, KEY_DELETE);
			}
			// 認識実行
			recognizeInk();
			visibleSetting(0);
		}
	}

	/**
	 * InputViewを閉じた場合に呼び出される。
	 */
	@Override
	public void closeInputView() {
		// The canvas is cleared first, then every non-null area and keyboard view is closed.
		// RakuTegakiView.closing removes its pending handler messages, so no timer fires after the
		// view is closed.
		final TegakiView[] tegakiArea = mTegakiAreaView;
		// 手書きエリアのクリア
		tegakiCanvasClear();
		// 手書きエリア終了
		if(tegakiArea[0] != null) {
			tegakiArea[0].closing();
		}
		if(tegakiArea[1] != null) {
			tegakiArea[1].closing();
		}
		// キーボードViewの終了時処理
		if(mKeyboardView != null) {
			mKeyboardView.closing();
		}
		if(mKeyboardViewSecond != null) {
			mKeyboardViewSecond.closing();
		}
	}

	/**
	 * 手書き文字の選択
	 * @param idx	既に表示されている手書き文字リストのIndex
	 * @return		true:正常に処理された/false:処理されなかった
	 */
	@Override
	protected boolean tegakiSelectItem(int idx) {
		boolean rslt = false;
		FSIME service = mService;
		List<String> tgData = mTegakiDataList;
		int max = tgData.size();
		// An empty list or an out-of-range index returns false and leaves the composing text
		// untouched.
		if(max == 0 || idx >= max || idx < 0) {
			return rslt;
		}
		if(service.getComposingTextLen() > 0) {
			// 未確定文字が有る場合は、それを一旦削除
			service.onKey(-5, KEY_DELETE);
		}
		// 選択された内容選択
		String selectWord = tgData.get(idx);
		service.karenInputSymbol(selectWord, true);
		rslt = true;
		return rslt;
	}

	/**
	 * 手書き文字の認識
	 * 手書きInputViewで入力された筆跡を認識し、その結果を表示する。
	 */
	@Override
	protected void recognizeInk() {
		final FSIME service = mService ;
		boolean mushDelSend = false;			// 未確定文字送信有無
		final List<String> tgData = mTegakiDataList;

		tgData.clear();

		// Composing text is marked for deletion only when more than one stroke exists. It is
		// deleted below only if recognition yields a candidate, so a failed recognition leaves it
		// in place.
		if(mTegakiAreaView[mActiveArea].getStrokeCount() > 1) {
			// 画が追加されている場合のみ、未確定文字を一旦削除する
			if (service.getComposingTextLen() > 0) {
				mushDelSend = true;		// 未確定文字ありの場合は一旦削除
			}
		}

		// 認識する
		int rslt = setTegakiCandidateListItems(true);
		// The old flag is kept so that the view manager is told only when the candidate-shown
		// state actually changes.
		final boolean bkTegakiCandidateDraw = mTegakiCandidateDraw;
		if(rslt > 0) {
			if(mushDelSend) {
				// バッチ開始
				service.beginBatchEdit();
				// 未確定文字を削除
				service.onKey(-5, KEY_DELETE);
				// バッチ終了
				service.endBatchEdit();
			}
			// 候補表示するされた場合
			String select = tgData.get(0);
			// 候補が最初にヒットした場合は、その結果を即時描画する。
			service.karenInputSymbol(select, true);
			//	候補描画済みフラグをON
			mTegakiCandidateDraw = true;
		} else {
			// With no result and no strokes, the canvas is cleared. With no result but some
			// strokes, mTegakiCandidateDraw is still set to true.
			if(mTegakiAreaView[mActiveArea].getStrokeCount() == 0) {
				// 画が追加されていない場合は、手書きエリアに書かれた線をクリアする。
				tegakiCanvasClear();
			} else {
				mTegakiCandidateDraw = true;
			}
		}
		if(bkTegakiCandidateDraw != mTegakiCandidateDraw) {
			// 候補表示有無が変更された場合は、
			mViewManager.changeInputViewCandidateDraw();
		}
	}

	/**
	 * 手書き一覧アイテムやデータの作成
	 * @param	pagechg		ページ切替え許可
	 * @return	追加された候補数
	 */
	@Override
	protected int setTegakiCandidateListItems(boolean pagechg) {
		FSIME service  = mService;
		final int mTegakiType = this.mTegakiType;
		int rslt = 0;
		// 表示エリアの取得
		final RakuTegakiView tegakiAreaView = (RakuTegakiView)mTegakiAreaView[mActiveArea];
		// 手書きデータの取得
		short[][] sendData = tegakiAreaView.getInkDat();
		// The active area's whole ink array, including its -1 padding, is handed to the engine.
		// hwrExec returns the number of candidates, and a result of 0 or less adds nothing.
		HWR hwrIF = mHwrIF;
		// 認識対象の手書きデータを設定
		hwrIF.setRecgDataIdata(sendData);
		// 認識実行
		final short recg_cnt = hwrIF.hwrExec();
		if(recg_cnt > 0) {
			// 認識成功
			// 認識結果を取得
			short[] recgrslt = hwrIF.getRecgResult();
			String word;					// 認識された文字
			final List<String> tgListDat = mTegakiDataList;

			final String[][] changeTable = mTegakiChangeTable;
			final int inputType = mViewManager.getInputType();
			// The special-symbol array is read from resources on every recognition.
			final String[] tgkSymbol = service.getResources().getStringArray(R.array.tegaki_special_symbol);
			// 入力エリアビューに格納
			for(int index = 0; index < recg_cnt; ++index) {
				// 取得した認識結果の文字数分だけ処理を行う。
				word = String.valueOf((char)recgrslt[index]);
				// 一覧データに追加し、追加できた場合は、加算する。
				rslt += setTegakiListItem(inputType, word, tgListDat, changeTable, tgkSymbol);
			}
		}
		return rslt;
	}


	@Override
	public int[] toggleInputTable() {
		return INPUTVIEW_TEGAKI_TOGGLE_TABLE;
	}

	/**
	 * 手書きビューに表示された1文字目の文字を選択する。
	 */
	@Override
	public void autoSelectTegakiFirstItem(){
		// The canvas is cleared only when candidates exist, so an empty list leaves the ink in
		// place.
		final int max = mTegakiDataList.size();
		if(max > 0) {
			tegakiCanvasClear(false);
		}
	}

}
