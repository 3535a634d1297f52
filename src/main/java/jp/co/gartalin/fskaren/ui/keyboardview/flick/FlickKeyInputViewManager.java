/*
 * Manages the flick-key input area. It inflates a horizontal LinearLayout, places one
 * FlickKeyboardView inside it, and chooses which FlickKeyboard that view shows from the view
 * manager's current input type. Built keyboards are cached per slot in mFlickKeyKeyboard. A slot
 * is rebuilt when it is empty, when the ten-key input type has changed, or when its width differs
 * from the stored input-view width; otherwise the cached keyboard is reset with init().
 * mBackUpInputViewAllType remembers the all-type used for the last layout, so a change empties the
 * cache. createInputView must run before setCurrentKeyboard, which builds keyboards from the
 * stored width and height.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.flick;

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
 * フリック入力用InputViewクラス
 */
public class FlickKeyInputViewManager extends InputViewManager {
    // フリックキーモード
    public final static int MODE_FLICK      = 0x00;    // フリック入力
    public final static int MODE_TOGGLE     = 0x01;    // トグル入力
    public final static int MODE_TWOTOUCH   = 0x02;    // ２タッチ入力
    /**
     * These mode values double as indices into INPUTVIEW_FLICKKEY_ID, so adding a mode needs a
     * matching entry there.
     */
    public final static int MODE_FLICK_ONLY = 0x03;    // フリック入力のみ

    /**
     * Maps slot index to input type. setCurrentKeyboard takes the first slot whose value equals
     * the input type, so the dummy slots holding 0 are never chosen because slot 0 matches first.
     * The array length also sizes the keyboard cache, and the two XML arrays below must stay
     * index-parallel with it.
     */
    private final static int INPUTVIEW_FLICKKEY_TABLE[] = {
        0,      // 0 ひらがな
        1,      // 1 全角カタカナ
        2,      // 2 全角英字
        3,      // 3 半角カタカナ
        4,      // 4 半角英字
        0,      // 5 (ダミー)
        6,      // 6 全角英大字
        7,      // 7 半角英大字
        8,      // 8 テンキー
        0,      // 9 (ダミー)
        0,      // 10 (ダミー)
        0,      // 11 (ダミー)
    };

    //---keyboardの画像のリソースを変更させるにはこの部分を修正---//
    public final static int INPUTVIEW_FLICKKEY_XML[] = {
        R.xml.kbd_flick_hiragana,       // 0 ひらがな
        R.xml.kbd_flick_katakana,       // 1 全角カタカナ
        R.xml.kbd_flick_zenei,          // 2 全角英字
        R.xml.kbd_flick_hankata,        // 3 半角カタカナ
        R.xml.kbd_flick_hanei,          // 4 半角英字
        0,                              // 5 (ダミー)
        R.xml.kbd_flick_zenei_large,    // 6 全角英大字
        R.xml.kbd_flick_hanei_large,    // 7 半角英大字
        R.xml.kbd_flick_numeric,        // 8 テンキー
        0,                              // 9 (ダミー)
        0,                              // 10 (ダミー)
        0,                              // 11 (ダミー)
    };

    /**
     * Used when isBottomFlickOnOff() is false. The ten-key slot uses the same XML as the normal
     * table.
     */
    public final static int INPUTVIEW_FLICKKEY_DOWN_FLICK_OFF_XML[] = {
        R.xml.kbd_flick_hiragana_dfoff,     // 0 ひらがな
        R.xml.kbd_flick_katakana_dfoff,     // 1 全角カタカナ
        R.xml.kbd_flick_zenei_dfoff,        // 2 全角英字
        R.xml.kbd_flick_hankata_dfoff,      // 3 半角カタカナ
        R.xml.kbd_flick_hanei_dfoff,        // 4 半角英字
        0,                                  // 5 (ダミー)
        R.xml.kbd_flick_zenei_large_dfoff,  // 6 全角英大字
        R.xml.kbd_flick_hanei_large_dfoff,  // 7 半角英大字
        R.xml.kbd_flick_numeric,            // 8 テンキー
        0,                                  // 9 (ダミー)
        0,                                  // 10 (ダミー)
        0,                                  // 11 (ダミー)
    };
    //-------------------------------------------------------//


    public final static int INPUTVIEW_FLICKKEY_ID[] = {
        R.id.mode_flick,        // MODE_FLICK
        R.id.mode_twotouch,     // MODE_TOGGLE
        R.id.mode_twotouch,     // MODE_TWOTOUCH
        R.id.mode_flick,        // MODE_FLICK_ONLY
    };
    
    /**
     * Returned by toggleInputTable. The values 0, 4 and 8 are the ひらがな, 半角英字 and テンキー types in
     * INPUTVIEW_FLICKKEY_TABLE.
     */
    private final static int INPUTVIEW_FLICKKEY_TOGGLE_TABLE[] = {
        0,
        4,
        8,
    };

    // Input画面のView
    private ViewGroup   mInputView;

    // キーボード表示クラス
    private FlickKeyboardView mKeyboardView;

    // キーボードデータクラス
    private FlickKeyboard[] mFlickKeyKeyboard = new FlickKeyboard[INPUTVIEW_FLICKKEY_TABLE.length];

    // 現在のキーボードの種別
    private int         mInputType;

    // 以前表示したInputViewのタイプ
    private int         mBackUpInputViewAllType = -1;

    // 下フリック有効/無効
    private boolean     mBottomFlick = false;

    /**
     * コンストラクタ
     */
    public FlickKeyInputViewManager(FSIME service, FSIMEViewManager viewMangaer, 
                                    KeyboardViewData data) {
        // mInputType starts from the view manager, so the first setCurrentKeyboard call rebuilds a
        // slot only if the type has changed since construction, or if the slot is empty or its
        // width differs.
        super(service, viewMangaer, data);

        // キーボードの種類の初期化
        mInputType = viewMangaer.getTenKeyInputType();

        // キーボードViewの作成
        mKeyboardView = new FlickKeyboardView(service, data);
        // The keyboard view is created once here and reused. Later initializations only re-inflate
        // the layout that holds it.
        mKeyboardView.setInputType(mInputType);
    }
    
    @Override
    public int keyboardMode() {
        // Reports MODE_FLICK regardless of mInputType, even when the ten-key type is toggle or
        // two-touch.
        return MODE_FLICK;
    }

    /**
     * キーボードInputViewを生成する
     *
     * @param width InputViewの横幅
     * @param height InputViewの高さ
     * @return  対象のInputViewオブジェクト
     */
    @Override
    public ViewGroup createInputView(int width, int height) {
        // Stored before initialization because setCurrentKeyboard builds keyboards at this size
        // and compares getDisplayedWidth against mInputViewWidth.
        mInputViewWidth = width;
        mInputViewHeight = height;

        // InputView各種初期化
        initializeInputView();

        return mInputView;
    }

    // InputView各種初期化
    private void initializeInputView() {
        FSIME service = mService;
        FSIMEViewManager viewMangaer = mViewManager;

        // InputViewがすでに登録されていたら削除する
        if (mInputView != null) {
            // Detaches the reused mKeyboardView from the old layout. Android's addView rejects a
            // child that still has a parent, so the addView below would otherwise fail.
            mInputView.removeAllViews();
        }

        // InputView生成
        if (mInputViewAllType == INPUT_VIEW_ALL_ASSISTVIEW_ON_H) {
            // The cursor-added layout is used only for INPUT_VIEW_ALL_ASSISTVIEW_ON_H; every other
            // all-type gets the plain layout.
            mInputView = (ViewGroup)service.getLayoutInflater().inflate(R.layout.keyboard_input_area_addcursor, null);
        }
        else {
            mInputView = (ViewGroup)service.getLayoutInflater().inflate(R.layout.keyboard_input_area, null);
        }

        // 全体種別の変更でキーボード情報のクリアが
        // 必要かどうかチェックする
        if (mBackUpInputViewAllType != mInputViewAllType) {
            // 一旦キーボード情報を削除する
            clearInputView();
        }
        // Recorded after the comparison so that initializeCheck can detect a later change of
        // all-type.
        mBackUpInputViewAllType = mInputViewAllType;

        // キーボードViewの初期化
        mKeyboardView.init(service, viewMangaer);

        // キーボードを表示するエリアを
        // 追加する
        LinearLayout layout = (LinearLayout)mInputView;
        // The cast requires both inflated layouts to have a LinearLayout root.
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mInputView.addView(mKeyboardView);

        // プレビューを表示しているエリアのオフセットを戻す
        clearPreviewOffset();
    }

    /**
     * 対象のInputViewが保持しているKeyboardViewを取得する
     *
     * @return  対象のInputViewが保持しているKeyboardViewオブジェクト
     */
    @Override
    public KeyboardView getKeyboardView() {
        return mKeyboardView;
    }

    //--------------------------------------------------------------------------
    //  キーボード生成関連
    //--------------------------------------------------------------------------

    /**
     * InputViewの状態をクリアする
     */
    @Override
    public void clearInputView() {
        // キーボード情報を保持している配列をクリア
        for (int i = 0; i < mFlickKeyKeyboard.length; i++) {
            // Emptied slots force setCurrentKeyboard to rebuild each keyboard the next time it is
            // selected.
            mFlickKeyKeyboard[i] = null;
        }

        // キーボードViewがあれば、キーボードViewの
        // 内部情報もクリアする
        if (mKeyboardView != null) {
            mKeyboardView.clearKeyInfo();
        }
    }

    /**
     * InputViewの状態をチェックして、必要なら初期化する
     */
    @Override
    public boolean initializeCheck(boolean isInit) {
        // InputViewが生成されていなければ新規生成
        // キーボードViewもnullであれば生成しなおす
        // 以前と表示しているInputViewが違うかどうか
        if ((isInit) || (mInputView == null) || (mKeyboardView == null) ||
            (mBackUpInputViewAllType != mInputViewAllType)) {
            // Returns true whenever the view was rebuilt, whether the rebuild was forced by isInit
            // or triggered by a missing view or a changed all-type.
            initializeInputView();
            isInit = true;
        }

        return isInit;
    }

    /**
     * 現在の入力状態から表示するべき
     * キーボードを選択する
     * また、キーボードのテーブル内の種別も取得する
     */
    @Override
    public void setCurrentKeyboard() {
        FSIME service = mService;
        FSIMEViewManager viewMangaer = mViewManager;

        Keyboard keyboard = null;
        boolean check = false;

        // The local bottomFlick value, not the field, decides which XML table a rebuilt keyboard
        // uses.
        boolean bottomFlick = mService.isBottomFlickOnOff();
        if (mBottomFlick != bottomFlick) {
            mBottomFlick = bottomFlick;
        }

        //現在表示しているキーボードを保持
        keyboard = mKeyboardView.getKeyboard();

        int input_type = mViewManager.getInputType(true);

        // フラグを初期化する
        boolean isNumber = false;

        // 一部の場合は入力域の種別を変更する
        switch(input_type) {
            // 種別9、10の場合は、ひらがなの種別を
            // 表示する
            case 9:
            // Types 9 and 10 show the hiragana keyboard and type 11 shows the ten-key. isNumber
            // then writes the substituted type back to the view manager.
            case 10:
                // ひらがなキーを表示する
                input_type = 0;

                // フラグを変更する
                isNumber = true;
                break;

            // 種別11の場合は、テンキーの種別を
            // 表示する
            case 11:
                // テンキーを表示する
                input_type = 8;

                // フラグを変更する
                isNumber = true;
                break;
        }

        // マッチするキーボードの種別を検索する
        int j = 0;
        // Linear search. For example, input type 4 gives j = 4. Type 5 matches no entry, because
        // slot 5 holds 0, so check stays false and the currently displayed keyboard is kept.
        for (int i = 0; i < INPUTVIEW_FLICKKEY_TABLE.length; i++) {
            if (INPUTVIEW_FLICKKEY_TABLE[i] == input_type) {
                j = i;
                check = true;
                break;
            }
        }

        // マッチする種別があった場合
        // キーボードデータの変更処理を行う
        if (check) {
            // A change of ten-key mode (flick, toggle, two-touch) forces a rebuild, because the
            // mode ID passed to FlickKeyboard comes from INPUTVIEW_FLICKKEY_ID[mInputType].
            int viewType = viewMangaer.getTenKeyInputType();

            // キーボード情報が登録されていないか
            // 幅の違うキーボードが登録されているか
            // キーボードのタイプが違う場合
            if ((mFlickKeyKeyboard[j] == null) ||
                (viewType != mInputType) ||
                (mFlickKeyKeyboard[j].getDisplayedWidth() != mInputViewWidth)) {

                    // キーボードViewもInputTypeを更新しておく
                    mInputType = viewType;
                    // mInputType indexes INPUTVIEW_FLICKKEY_ID, so the view manager must return a
                    // value from 0 to 3.
                    mKeyboardView.setInputType(mInputType);

                    // キーボード情報の従来の物を削除して作り直す
                    if (bottomFlick == true) {
                        // With bottom flick enabled the normal XML is used; otherwise the dfoff
                        // variant for the same slot is used.
                        mFlickKeyKeyboard[j] = 
                                new FlickKeyboard(service,
                                                  INPUTVIEW_FLICKKEY_XML[j],
                                                  INPUTVIEW_FLICKKEY_ID[mInputType],
                                                  mInputViewWidth,
                                                  mInputViewHeight);
                    } else {
                        mFlickKeyKeyboard[j] = 
                                new FlickKeyboard(service,
                                                  INPUTVIEW_FLICKKEY_DOWN_FLICK_OFF_XML[j],
                                                  INPUTVIEW_FLICKKEY_ID[mInputType],
                                                  mInputViewWidth,
                                                  mInputViewHeight);
                    }
            } else {
                // On the reuse path, init() restores the default ten-key icons and clears any
                // two-touch labels.
                mFlickKeyKeyboard[j].init();
            }

            // 対象のキーボード情報を変数で保持しておく
            keyboard = mFlickKeyKeyboard[j];
        }

        // 一部の種別については、ViewManager側で
        // テーブルを切り替える処理が必要
        // 対象種別であるかどうか
        if (isNumber) {
            // 種別を設定する
            viewMangaer.setInputType(input_type);
        }

        // KeyboardViewに対してキーボードを設定しなおす
        mKeyboardView.setKeyboard(keyboard);
        // The row count is taken from whichever keyboard was finally set, whether newly selected
        // or the one kept.
        mKeyboardRowCount = keyboard.getKeyboardRowCount();
    }

    //--------------------------------------------------------------------------
    //  キー機能制御関連
    //--------------------------------------------------------------------------

    /**
     * トグル切り替えで使用するテーブルを取得する
     */
    @Override
    public int[] toggleInputTable() {
        // Returns the shared static array itself.
        return INPUTVIEW_FLICKKEY_TOGGLE_TABLE;
    }

    /**
     * InputViewを閉じる際の処理
     */
    @Override
    public void closeInputView() {
        // プレビュー表示の終了
        if (mKeyboardView != null) {
            // Ends preview display on the keyboard view when the input view closes.
            mKeyboardView.closing();
        }
    }

    /**
     * プレビュー表示しているエリアのオフセットをクリアする
     */
    @Override
    public void clearPreviewOffset() {
        if (mKeyboardView != null) {
            mKeyboardView.clearPreviewOffset();
        }
    }

    /**
     * キーボード情報をクリアする
     */
    @Override
    public void clearKeyInfo() {
        if (mKeyboardView != null) {
            mKeyboardView.clearKeyInfo();
        }
    }

    /**
     * 対象のキーが現在押せる状態かどうかを調べる
     */
    @Override
    public boolean onKeyCheck(int keyCode) {
        // Always reports the key as not pressable; keyCode is ignored.
        return false;
    }

    @Override
    public void enableInputView(boolean enable) {
        mKeyboardView.enableInputView(enable);
    }

    @Override
    public void changeKeyView(int sKeytop, int sEmoji, int inputtype, boolean shoOnOff) {
        if (mKeyboardView != null) {
            // Forwards to the keyboard view only if it exists.
            mKeyboardView.changeKeyView(sKeytop, sEmoji, inputtype, shoOnOff);
        }
    }

}
