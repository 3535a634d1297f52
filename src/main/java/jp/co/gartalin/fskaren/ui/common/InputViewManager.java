package jp.co.gartalin.fskaren.ui.common;

import android.view.ViewGroup;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/**
 * 入力ビュー管理
 */
public class InputViewManager {
    /** AssistView表示切替定義 */
    /** AssistView非表示 */
    public static final int INPUT_VIEW_ALL_ASSISTVIEW_OFF = 0;
    /** AssistView表示（縦画面） */
    public static final int INPUT_VIEW_ALL_ASSISTVIEW_ON_V = 1;
    /** AssistView表示（横画面） */
    public static final int INPUT_VIEW_ALL_ASSISTVIEW_ON_H = 2;

    protected FSIME mService;
    protected FSIMEViewManager mViewManager;

    protected int mInputViewAllType;
    protected int mInputViewWidth;
    protected int mInputViewHeight;

    protected int mKeyboardRowCount; // 入力ビューの段数

    /**
     * The data argument is not stored. The all-view type starts at -1, outside the three
     * INPUT_VIEW_ALL values, until setInputViewAllType is called. Width, height and row count
     * start at 0.
     */
    public InputViewManager(final FSIME service, final FSIMEViewManager viewManager,
            final KeyboardViewData data) {
        mInputViewAllType = -1;
        mInputViewWidth = 0;
        mInputViewHeight = 0;
        mKeyboardRowCount = 0; // 入力ビューの段数

        mService = service;
        mViewManager = viewManager;
    }

    /**
     * モードを取得
     * @return モード
     */
    public int keyboardMode() {
        // The defaults here return 0, null or false, or do nothing. Callers of createInputView,
        // getKeyboardView and toggleInputTable must therefore handle null.
        return 0;
    }

    /**
     * 入力ビュー生成
     * @param width 幅
     * @param height 高さ
     * @return 入力ビュー
     */
    public ViewGroup createInputView(final int width, final int height) {
        return null;
    }

    /**
     * 入力ビュー取得
     * @return 入力ビュー
     */
    public KeyboardView getKeyboardView() {
        return null;
    }

    /**
     * 入力ビューをクリア
     */
    public void clearInputView() {

    }

    /**
     * 入力ビューの初期化情報
     * @param type 入力タイプ
     * @return 入力タイプ
     */
    public int getInitialInput(final int type) {
        // The type passes through unchanged, as init does in initializeCheck.
        return type;
    }

    /**
     * 初期化チェック
     * @param init 初期化時か
     * @return 初期化成否
     */
    public boolean initializeCheck(final boolean init) {
        return init;
    }

    /**
     * 入力された時
     */
    public void startedInputView() {

    }

    /**
     * キーボードのセッティングをセット
     */
    public void setCurrentKeyboard() {

    }

    /**
     * 表示可能状態にする
     * @param type 入力タイプ
     */
    public void visibleSetting(final int type) {

    }

    /**
     * 通常入力に設定
     */
    public void shownNormalKeyboard() {

    }

    /**
     * 入力テーブルを変更
     */
    public void changedInput() {

    }

    /**
     * 入力テーブルを変更
     * @return 入力タイプ
     */
    public int[] toggleInputTable() {
        return null;
    }

    /**
     * 入力ビュー閉じる際の処理
     */
    public void closeInputView() {

    }

    /**
     * 現在の機能フラグを取得
     * @return 現在の機能フラグ
     */
    public int getGuideFlag() {
        // This is the only default that reads service state, and it goes straight to the service.
        return mService.getGuideFlag();
    }

    /**
     * キーボードチェック
     * @param primaryCode プライマリーコード
     * @return チェック成功か否か
     */
    public boolean onKeyCheck(final int primaryCode) {
        return false;
    }

    /**
     * キー情報をクリア
     */
    public void clearKeyInfo() {

    }

    /**
     * QwertyKey判定
     * @return QwertyKey判定
     */
    public boolean isQwertyKey() {
        return false;
    }

    /**
     * ソフトアルト有効無効設定
     * @param b 有効か否か
     */
    public void setSoftAlt(final boolean b) {

    }

    /**
     * キャンバスをクリア
     */
    public void canvasClear() {

    }

    /**
     * 入力ビューに流し込み準備
     * @return 準備成功か否か
     */
    public boolean isInputViewCandidateDraw() {
        return false;
    }

    /**
     * 戻るボタンを有効化
     * @return 戻るボタンを有効か否か
     */
    public boolean isTegakiCandidateBackPageEnable() {
        return false;
    }

    /**
     * 進むボタンを有効化
     * @return 進むボタンを有効か否か
     */
    public boolean isTegakiCandidateNextPageEnable() {
        return false;
    }

    /**
     * 候補ビュー更新
     * @param act アクション
     */
    public void setCandPos(final int act) {

    }

    /**
     * 記号入力判定
     * @return 記号入力判定
     */
    public boolean isSymbolInput() {
        return false;
    }

    /**
     * プレビューを正しく表示するためのクリア
     */
    public void clearPreviewOffset() {

    }

    /**
     * ＩＭＥ表示のタイプを設定
     * @param isShow AssistViewの表示／非表示
     * @param isLandMode 縦/横画面
     */
    public void setInputViewAllType(final boolean isShow, final boolean isLandMode) {
        // Orientation matters only while the assist view is shown. Hidden always gives 0, whatever
        // isLandMode is.
        if (isShow) {
            // AssistViewが表示されている場合
            if (isLandMode) {
                // 横画面の場合
                mInputViewAllType = INPUT_VIEW_ALL_ASSISTVIEW_ON_H;
            } else {
                // 縦画面の場合
                mInputViewAllType = INPUT_VIEW_ALL_ASSISTVIEW_ON_V;
            }
        } else {
            // AssistViewが非表示の場合
            mInputViewAllType = INPUT_VIEW_ALL_ASSISTVIEW_OFF;
        }
    }

    /**
     * 全キーボードの入力可否設定
     * @param enable 全キーボードの入力可否判定
     */
    public void enableInputView(final boolean enable) {

    }

    /**
     * 入力タイプを設定
     * @param type 入力タイプ
     */
    public void setInputType(final int type) {

    }

    /**
     * 入力ビューのボタン変更
     * @param convState 変換状態
     * @param candType 候補タイプ
     * @param inputType 入力タイプ
     * @param isComposing コンポーザー
     */
    public void changeKeyView(final int convState, final int candType, final int inputType,
            final boolean isComposing) {

    }

    /**
     * 段数の取得<br>
     * @return 段数
     */
    public int getRowCount() {
        // The base class only sets this to 0, so the result is 0 unless mKeyboardRowCount is
        // assigned elsewhere.
        return mKeyboardRowCount;
    }
}
