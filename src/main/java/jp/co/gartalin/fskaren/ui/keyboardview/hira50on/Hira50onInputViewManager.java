/*
 * Manages the 50-key kana input view. createInputView inflates a layout chosen by the input view
 * type and places the single reused Hira50onKeyboardView in it. setCurrentKeyboard maps the view
 * manager's input type to a slot in parallel tables: the type, XML and id at the same index
 * describe one keyboard, which is built lazily and cached. A change of input view type since the
 * last build drops every cached keyboard. The remaining overrides mostly forward to the keyboard
 * view, and onKeyCheck toggles the small-tsu state.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.hira50on;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.InputViewManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

/**
 * 50音入力を処理するコントロールクラス
 */
public class Hira50onInputViewManager extends InputViewManager {

    /** 50音のキー 入力タイプ */
    private static final int[] INPUTVIEW_50ONKEY_TABLE	  = new int[] { 0, 1, 2, 3, 4, 0, 6, 7, 8, 0, 0, 0 };

    /** 50音のキー 定義ファイル */
    private static final int[] INPUTVIEW_50ONKEY_XML	  = new int[] { R.xml.kbd_50key, R.xml.kbd_50key, R.xml.kbd_50key, R.xml.kbd_50key, R.xml.kbd_50key, 0, R.xml.kbd_50key, R.xml.kbd_50key, R.xml.kbd_50key, 0, 0, 0 };
    /** 50音のキー IDリソース */
    public static final int[] INPUTVIEW_50ONKEY_ID	  	  = new int[] { R.id.mode_50on_hiragana, R.id.mode_50on_katakana, R.id.mode_50on_zeneisuu, R.id.mode_50on_hankatakana, R.id.mode_50on_haneisuu,   0, R.id.mode_50on_zeneisuu, R.id.mode_50on_haneisuu,   R.id.mode_50on_numeric,     0, 0, 0, 0 };
    /** トグルテーブル */
    private static final int[] INPUTVIEW_HIRA50ONKEY_TOGGLE_TABLE	= new int[] {0,1,3};

    /** 入力ビュー */
    private ViewGroup mInputView;

    /** 50音 キーボード */
    private Hira50onKeyboard mHira50onKeyboard[] = new Hira50onKeyboard[INPUTVIEW_50ONKEY_TABLE.length];

    /** 50音 記号 キーボード */
    private Hira50onKeyboard mHira50onSymbolKeyboard;

    /**
     * 50音キーボード入力関連ビュー
     */
    private Hira50onKeyboardView mKeyboardView;

    /**
     * 入力ビュータイプ
     */
    private int mBackUpInputViewAllType = -1;


    /**
     * コンストラクタ
     *
     * @param service    FSIME
     * @param viewManager   FSIMEViewManager
     * @param keyboardViewData ソースキーボードデータ
     */
    public Hira50onInputViewManager(FSIME service, FSIMEViewManager viewManager, KeyboardViewData keyboardViewData) {
        super(service,viewManager, keyboardViewData);
        // The keyboard view is created once and reused across inflations. initializeInputView adds
        // it to each new layout.
        mKeyboardView = new Hira50onKeyboardView(service, keyboardViewData);
    }

    /**
     * 請け負っているキーボードモード
     */
    @Override
    public int keyboardMode() {
        return 3;
    }

    /**
     * 入力ビューを作成する。
     */
    @Override
    public ViewGroup createInputView(int width, int height) {
        // The size saved here is what setCurrentKeyboard later uses when building keyboards.
        mInputViewWidth = width;//幅を設定
        mInputViewHeight = height;//高さを設定
        initializeInputView();
        return mInputView;
    }

    /**
     * 入力ビューを初期化する。
     */
    private void initializeInputView() {
        FSIME service = mService;
        FSIMEViewManager 	viewManager		= mViewManager;
        if (mInputView != null) {
            // Clearing the old layout detaches the reused keyboard view from its parent. Android
            // allows a View only one parent, so the later addView would otherwise throw.
            mInputView.removeAllViews();
        }
        if (mInputViewAllType == INPUT_VIEW_ALL_ASSISTVIEW_ON_H) {
            mInputView 	= (ViewGroup)service.getLayoutInflater().inflate(R.layout.keyboard_input_area_addcursor, null);		// レイアウトの選択
        } else {
            mInputView 	= (ViewGroup)service.getLayoutInflater().inflate(R.layout.keyboard_input_area, null);		// レイアウトの選択
        }
        // 入力画面タイプが異なったらキーボードファイルを読み込み直す。
        if (mBackUpInputViewAllType != mInputViewAllType) {
            // The backup starts at -1, so the first build always clears the cache. After that, the
            // cache is cleared only when the input view type differs from the last build.
            clearInputView();
        }
        mBackUpInputViewAllType	= mInputViewAllType;
        mKeyboardView.init(service, viewManager);
        ((LinearLayout)mInputView).setOrientation(LinearLayout.HORIZONTAL);			// 入力部全体の横並び、縦並び指定(変則時の特殊処理)
        mInputView.addView(mKeyboardView);	// キーボード追加
        clearPreviewOffset();			// 位置合わせ
    }
    /**
     * キーボード入力ビューを返す
     */
    @Override
    public KeyboardView getKeyboardView() {
        return mKeyboardView;
    }

    /**
     * 入力ビュー、関連情報をクリアする。
     */
    @Override
    public void clearInputView() {

        for (int i=0; i<mHira50onKeyboard.length; i++) {
            mHira50onKeyboard[i] = null;
        }

        mHira50onSymbolKeyboard = null;

        if (mKeyboardView != null) {
            mKeyboardView.clearKeyInfo();
        }
    }

    /**
     * 入力ビューをチェックする。
     */
    @Override
    public boolean initializeCheck(boolean start) {
        // Rebuilds when forced, when not yet built, or when the input view type changed. Returns
        // true whenever a rebuild happened.
        if (start || mInputView == null || mKeyboardView == null || mBackUpInputViewAllType != mInputViewAllType) {
            initializeInputView();
            start = true;
        }
        return start;
    }

    /**
     * 入力タイプにあったキーボードを設定する。
     */
    @Override
    public void setCurrentKeyboard() {
        FSIME service = mService;
        FSIMEViewManager 	viewManager		= mViewManager;
        Keyboard	newKeyboard		= mKeyboardView.getKeyboard();
        Keyboard	keyboard		= null;						// キーボードオブジェクトの取得
        int inputType = viewManager.getInputType();
        boolean setInputType = false;
        // Types 9 and 10 fold to 0 and type 11 folds to 8. The folded type is then written back to
        // the view manager.
        switch (inputType) {
            case 9:
            case 10:
                inputType = 0;
                setInputType = true;
                break;
            case 11:
                inputType = 8;
                setInputType = true;
                break;
        }
        int len = INPUTVIEW_50ONKEY_TABLE.length;
        int i = 0;
        boolean setKeyboard = false;
        // The first match wins. Type 0 matches index 0, so indexes 5, 9, 10 and 11, which also
        // hold 0 and have XML 0, are never selected.
        for (i=0; i<len; i++) {
            if (INPUTVIEW_50ONKEY_TABLE[i] == inputType) {
                setKeyboard = true;
                break;
            }
        }
        // If no slot matches, for example type 5, the view keeps the keyboard it already had.
        if (setKeyboard) {

            keyboard = mHira50onKeyboard[i];
            if (keyboard == null) {
                // Each slot is built once with the saved view size and shift lock enabled, then
                // reused until clearInputView empties the cache.
                mHira50onKeyboard[i] = new Hira50onKeyboard(service, INPUTVIEW_50ONKEY_XML[i], INPUTVIEW_50ONKEY_ID[i], mInputViewWidth, mInputViewHeight);
                mHira50onKeyboard[i].enableShiftLock();
                keyboard = mHira50onKeyboard[i]; // キーボードを選択
            }
            newKeyboard = keyboard;
        }
        if (setInputType) {
            viewManager.setInputType(inputType);
        }
        mKeyboardView.setKeyboard(newKeyboard);
        // The row count is taken from whichever keyboard is now set.
        mKeyboardRowCount = newKeyboard.getKeyboardRowCount();   // キーボードの行数
    }

    @Override
    public int[] toggleInputTable() {
        return INPUTVIEW_HIRA50ONKEY_TOGGLE_TABLE;
    }

    /**
     * 入力ビューをクローズする。
     */
    @Override
    public void closeInputView() {
        if (mKeyboardView != null) {
            mKeyboardView.closing(); //キーボードを終了状態にする。
        }
    }

    /**
     * プレビューオフセットスクリーン位置をクリアする
     */
    @Override
    public void clearPreviewOffset() {
        if (mKeyboardView != null) {
            mKeyboardView.clearPreviewOffset();	// 位置合わせ
        }
    }

    /**
     * キー情報をクリアする
     */
    @Override
    public void clearKeyInfo() {
        if (mKeyboardView != null) {
            mKeyboardView.clearKeyInfo();		// 描画再開時にkey情報を取り直すようにする
        }
    }

    /**
     * キー押下時の処理。促音キーならtrueを返す。
     */
    @Override
    public boolean onKeyCheck(int keyCode) {
        boolean    setSokuon = false;

        // 小さいツ（促音）特殊処理
        if (keyCode == -247) {
            // 促音キーが押下される度にON/OFFする。
            mKeyboardView.setSokuon((mKeyboardView.isSokuon())? false : true);
            setSokuon = true;
        } else {
            mKeyboardView.setSokuon(false);
        }
        return setSokuon;
    }
    /**
     * Qwertyキーかどうかを返す。
     */
    @Override
    public boolean isQwertyKey() {
        return true;
    }
    /**
     * 変換状態(モード)にあったキーの設定をする。
     * @param convState	  変換状態
     * @param candType    候補タイプ
     * @param inputType	  入力タイプ
     * @param isComposing IScomposing
     */
    @Override
    public void changeKeyView(int convState, int candType, int inputType, boolean isComposing) {
        if (mKeyboardView != null) {
            mKeyboardView.changeKeyView(convState, candType, inputType, isComposing);
        }
    }

    @Override
    public void enableInputView(boolean value) {
        mKeyboardView.enableInputView(value);
    }

}
