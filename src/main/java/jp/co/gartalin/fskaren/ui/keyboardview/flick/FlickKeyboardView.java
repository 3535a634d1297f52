/*
 * Configures a flick keyboard view. init loads themed key icons and fixed popup preview icons.
 * changeKeyView then rewrites the asterisk/size key in place whenever the conversion state or
 * input type changes, and asks for a redraw only when an icon actually changed. The changeSpaceKey
 * override swaps the space key between a conversion key while composing and a plain space
 * otherwise, and retargets the left and right key codes to match. onKeyWrapper intercepts presses
 * when the type stored by setInputType is 2 and runs a two-step selection: a first touch shows a
 * label row, and a second touch inputs one of those labels. init must run before key changes,
 * because the icon comparisons depend on the drawables it loads.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.flick;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

/**
 * フリック入力ビュー
 */
public class FlickKeyboardView extends KeyboardView {

    /** 大小ドローアブルキー */
    private Drawable mDrawableKeyDaishoui;

    /** 大小ドローアブルキー (英数字) */
    private Drawable mDrawableKeyEiDaishoui;

    /** アスタリスクドローアブルキー */
    private Drawable mDrawableKeyAster;

    /**  変換ドローアブルキー フリック変換 */
    private Drawable mDrawableKeyFlickHenkan;

    /** キー近傍に表示される プレビューキー 大小 */
    private Drawable mDrawableKeyPopDaishoui;

    /** キー近傍に表示される プレビューキー 大小(英数字) */
    private Drawable mDrawableKeyPopEiDaishoui;

    /** キー近傍に表示される プレビューキー  アスタリスク */
    private Drawable mDrawableKeyPopAster;

    /** キー近傍に表示される プレビューキー  変換ワンタッチ */
    private Drawable mDrawableKeyPopOneTouch;

    /** キー近傍に表示される プレビューキー  変換フリック変換 */
    private Drawable mDrawableKeyPopFlickHenkan;

    /** 入力タイプ */
    private int mInputType;

    public FlickKeyboardView(Context context, KeyboardViewData keyboardViewData) {

        super(context, keyboardViewData);
    }

    @Override
    protected void removeMessages() {
        super.removeMessages();
    }

    /**
     * 各種ドローアブルオブジェクトの読込とキー表示の初期化をする。
     * @param service FSIME
     * @param viewManager FSIMEViewManager
     */
    @Override
    public void init(FSIME service, FSIMEViewManager viewManager) {
        // Registers the IME service as the key listener. The stored view manager is what
        // changeSpaceKey and onKeyWrapper later query for one-touch mode, suggestions and input
        // type.
        setOnKeyboardActionListener(service);
        mViewManager = viewManager;
        // FSIMEViewMangerの情報を得る。

        viewManager = ((FSIME)getContext()).getViewManager();
        // テーママネージャの取得、各々のドローアブルオブジェクトの読込 上位クラスでも使用する。
        FSThemeManager themeManager = viewManager.getThemeManager();
        Resources	res		= getContext().getResources();
        // キー
        mDrawableKeyDaishoui		= themeManager.getKeyDrawable(2, 0xd8, 0, R.xml.kbd_flick_hiragana, 1);		    // 大小
        mDrawableKeyEiDaishoui		= themeManager.getKeyDrawable(2, 0xd8, 4, R.xml.kbd_flick_hiragana, 1);	    // 大小

        mDrawableKeyAster			= themeManager.getKeyDrawable(2, 0x2a, 8, R.xml.kbd_flick_hiragana, 1);   // アスタ

        mDrawableKeyFlickHenkan  	= themeManager.getImgDrawable(94);				// フリック変換
        // ポップアップキー
        mDrawableKeyPopDaishoui		= res.getDrawable(R.drawable.theme00_popup_icon_s);				// 大小
        // Preview popups are fixed theme00 resources rather than theme-managed drawables, so they
        // look the same under every theme.
        mDrawableKeyPopEiDaishoui	= res.getDrawable(R.drawable.theme00_popup_icon_aa);			// 大小(英数字)
        mDrawableKeyPopAster		= res.getDrawable(R.drawable.theme00_popup_num_asterisk);			// アスタリスク
        mDrawableKeyPopOneTouch	    = res.getDrawable(R.drawable.theme00_popup_icon_onetouch);		// 変換 ワンタッチ
        mDrawableKeyPopFlickHenkan  = res.getDrawable(R.drawable.theme00_popup_icon_change_onetouch);// 変換 フリック変換

        // Loads the superclass's shared key drawables after this view's own ones are set.
        super.loadCommonKeyDrawable();

    }
    /**
     * ワンタッチ状態(モード)にあったキーの設定をする。
     * @param convState 変換状態
     * @param candType 候補タイプ
     * @param inputType 入力タイプ
     * @param isComposing 編集中か 変換候補の表示で 確定後候補表示の状態=false
     */
    @Override
    public void changeKeyView(int convState, int candType, int inputType, boolean isComposing) {

        FlickKeyboard	keyboard		= null;
        boolean			useKeyCheck		= false;
        Keyboard	tmpKeyboard		= getKeyboard();

        // If the current keyboard is not a FlickKeyboard, including when it is null, nothing is
        // changed and no redraw is requested.
        if (tmpKeyboard instanceof FlickKeyboard) {
            keyboard		= (FlickKeyboard)tmpKeyboard;		//キーボードオブジェクトの取得
            // 大小キー、アスタリキーの状況を求める。
            if (keyboard != null) {
                // The key fetched here is the asterisk key, which is reused as the size-toggle
                // key. Its icon, preview, label and first code are all rewritten in place.
                Keyboard.Key	daishouiKey	= keyboard.getAsteKey();
                // アスターキーの変更
                if (daishouiKey != null) {
                    // Input type 8 is checked before isComposing, so with type 8 the key always
                    // becomes an asterisk, whatever the composing state.
                    if (inputType == 8) {
                        // アスタリスクに変更する。
                        if (daishouiKey.icon != this.mDrawableKeyAster) {
                            daishouiKey.icon 		= this.mDrawableKeyAster;
                            daishouiKey.iconPreview = this.mDrawableKeyPopAster;
                            // The preview gets bounds equal to its intrinsic size. An Android
                            // Drawable with empty bounds draws nothing, so the popup would be
                            // blank without this.
                            daishouiKey.iconPreview.setBounds(0, 0, daishouiKey.iconPreview.getIntrinsicWidth(), daishouiKey.iconPreview.getIntrinsicHeight());
                            useKeyCheck			 	= true;
                            // The label is cleared so that the icon is drawn instead of any
                            // leftover text.
                            daishouiKey.label		= null;
                        }
                        // The code is written on every call, not only when the icon changes, so it
                        // is correct even if the icon already matched.
                        daishouiKey.codes[0]	= (int)'*';
                    } else if (isComposing) {
                        // While composing, input types 4 and 2 get the alphanumeric size icon and
                        // every other type gets the kana size icon. Both variants send code 216.
                        if (inputType == 4 ||
                                inputType == 2) {
                            // 英数字状態パターン
                            if (daishouiKey.icon != this.mDrawableKeyEiDaishoui) {
                                daishouiKey.icon		= this.mDrawableKeyEiDaishoui;
                                daishouiKey.iconPreview = this.mDrawableKeyPopEiDaishoui;
                                daishouiKey.iconPreview.setBounds(0, 0, daishouiKey.iconPreview.getIntrinsicWidth(), daishouiKey.iconPreview.getIntrinsicHeight());
                                useKeyCheck			 	= true;
                                daishouiKey.label		= null;
                            }
                        } else {
                            // 大小状態パターン
                            if (daishouiKey.icon != this.mDrawableKeyDaishoui) {
                                daishouiKey.icon 		= this.mDrawableKeyDaishoui;
                                daishouiKey.iconPreview = this.mDrawableKeyPopDaishoui;
                                daishouiKey.iconPreview.setBounds(0, 0, daishouiKey.iconPreview.getIntrinsicWidth(), daishouiKey.iconPreview.getIntrinsicHeight());
                                useKeyCheck			 	= true;
                                daishouiKey.label 		= null;
                            }
                        }
                        daishouiKey.codes[0] = 216;
                    } else {
                        // When not composing, the same two icons are used, but the alphanumeric
                        // variant sends code -1 and the kana variant sends -255.
                        if (inputType == 4 ||
                                inputType == 2) {
                            // 英数字状態パターン その他の状態
                            if (daishouiKey.icon != this.mDrawableKeyEiDaishoui) {
                                daishouiKey.icon		= this.mDrawableKeyEiDaishoui;
                                daishouiKey.iconPreview = this.mDrawableKeyPopEiDaishoui;
                                daishouiKey.iconPreview.setBounds(0, 0, daishouiKey.iconPreview.getIntrinsicWidth(), daishouiKey.iconPreview.getIntrinsicHeight());
                                useKeyCheck			 	= true;
                                daishouiKey.label		= null;
                            }
                            daishouiKey.codes[0]	= -1;
                        } else {
                            // 大小状態パターン その他の状態
                            if (daishouiKey.icon != this.mDrawableKeyDaishoui) {
                                daishouiKey.icon 			= this.mDrawableKeyDaishoui;
                                daishouiKey.iconPreview 	= this.mDrawableKeyPopDaishoui;
                                daishouiKey.iconPreview.setBounds(0, 0, daishouiKey.iconPreview.getIntrinsicWidth(), daishouiKey.iconPreview.getIntrinsicHeight());
                                useKeyCheck				 	= true;
                                daishouiKey.label 		= null;
                            }
                            daishouiKey.codes[0]	= -255;
                        }
                    }
                }
                // The superclass updates the common keys. A true result from it also forces a
                // redraw, even if the asterisk key was untouched.
                if (super.changeCommonKeyView(convState, candType, inputType, isComposing)) {
                    useKeyCheck = true;
                }
                // A redraw is requested only if something changed and the view is shown. When
                // hidden, the key objects are still updated but no invalidation happens.
                if (useKeyCheck && isShown()) {
                    invalidateAllKeys();	//キーボードの再描画 要求
                }
            }
        }
    }

    /**
     * スペースキー関連状態(モード)にあったキーの設定をする。
     * @param kbd Keyboard
     * @param convState 変換状態
     * @param candType 候補タイプ
     * @param inputType 入力タイプ
     * @param isComposing 編集中か 変換候補の表示で 確定後候補表示の状態=false
     * @return 描画更新を行うならtrue、そうでないならflase
     */
    @Override
    protected boolean changeSpaceKey(Keyboard kbd, int convState, int candType, int inputType, boolean isComposing) {

        Keyboard.Key 	space 			= null;
        Keyboard.Key 	right 			= null;
        Keyboard.Key 	left 			= null;
        boolean useKeyCheck		= false;
        // One-touch mode decides whether the conversion key also gets an upward flick.
        boolean mOneTouchOn     = mViewManager.isOneTouchMode();            // ワンタッチモードの取得

        // A null keyboard, or one without a space key, returns false with nothing changed.
        if (kbd != null) {
            space 	= kbd.getSpaceKey();
        }
        // スペースキーの変更
        if (space != null) {
            // ワンタッチモードかタッチモード関数を除いて　前の変換 キー左 スペース 変換キー 右 ＞＞ の変換を行う。
            left	= kbd.getLeftKey();
            right	= kbd.getRightKey();
            // Only input types 0, 9 and 10 are handled, in both branches. For any other type the
            // space and arrow keys are left as they are.
            if (isComposing) {
                if (inputType == 0     ||
                        inputType == 9   ||
                        inputType == 10      ) {
                    // 編集中 で予測ありなら、スペース、次候補、前候補キーに変更する。
                    if (!mViewManager.isNoSuggestion()) {
                        // Code -233 marks that the conversion setup is already applied, so
                        // repeated calls do not rebuild the key or trigger a redraw. With
                        // suggestions off, composing leaves the space key untouched.
                        if (space.codes[0] != -233) {
                            // スペースキー 変換キーに変換
                            space.codes[0] = -233;
                            // Conversion is not repeatable, so holding the key does not fire it
                            // repeatedly.
                            space.repeatable = false;
                            if (mOneTouchOn) {
                                // 変換 フリック変換
                                space.icon		        = this.mDrawableKeyFlickHenkan;
                                space.iconPreview 		= this.mDrawableKeyPopFlickHenkan;
                                space.flick				= true;											// フリックOK
                                // An upward flick sends code -310, stored as a decimal string, and
                                // shows the one-touch preview.
                                space.flickUpCodes		= String.valueOf(-310);
                                space.flickUpPreview	= mDrawableKeyPopOneTouch;
                                space.flickUpPreview.setBounds(0, 0, space.flickUpPreview.getIntrinsicWidth(),   space.flickUpPreview.getIntrinsicHeight());
                            } else {
                                // 変換
                                space.icon		        = this.mHenkanDrawable;
                                space.iconPreview 		= this.mHenkanPopDrawable;
                                space.flick				= false;										// フリックNG
                                space.flickUpCodes		= String.valueOf(-255);
                                space.flickUpPreview	= null;
                            }
                            // Preview bounds are set after the branch, so both the flick and the
                            // plain conversion previews are sized.
                            space.iconPreview.setBounds(0, 0, space.iconPreview.getIntrinsicWidth(), space.iconPreview.getIntrinsicHeight());
                            useKeyCheck = true;
                        }
                        // 左側＜＜変換キー
                        if (left != null && right != null) {
                            // Both arrow keys must exist, or neither is changed. Arrow code
                            // changes do not set useKeyCheck, so on their own they never cause a
                            // redraw.
                            if (left.codes[0] != -236 || right.codes[0] != -237) {
                                left.codes[0]		= -236;
                                right.codes[0]	    = -237;
                            }
                        }
                    }
                }
            } else {
                if (inputType == 0   ||
                        inputType == 9 ||
                        inputType == 10	) {
                    // スペースキー スペースキー キーに変更する。
                    if (space.icon != this.mSpaceDrawable) {
                        space.codes[0] 			= -130;
                        // The plain space key is repeatable again, so holding it repeats.
                        space.repeatable		= true;
                        space.icon		        = this.mSpaceDrawable;
                        space.iconPreview 		= this.mSpacePopDrawable;
                        space.iconPreview.setBounds(0, 0, space.iconPreview.getIntrinsicWidth(), space.iconPreview.getIntrinsicHeight());
                        space.flick				= false;
                        // Flick data is cleared so that an upward flick left from the conversion
                        // setup no longer fires.
                        space.flickUpCodes		= null;
                        space.flickUpPreview	= null;
                        useKeyCheck 				= true;
                    }
                    // 左側＜＜変換キー
                    if (left != null && right != null) {
                        // When not composing, the arrows send -10 and -11 instead of the -236 and
                        // -237 used while composing.
                        if (left.codes[0] != -10 || right.codes[0] != -11) {
                            left.codes[0]		= -10;
                            right.codes[0]		= -11;
                        }
                    }
                }
            }
        }
        // Returns true only when the space key itself was changed.
        return useKeyCheck;
    }
    /**
     * キー入力を処理する。2タッチ入力の表示切替とキーラベルの入力を行う。
     */
    @Override
    protected void onKeyWrapper(int keyCode, int[] keyCodes){
        // Special handling happens only when setInputType stored 2. For every other value, each
        // key passes straight to the listener.
        if (mInputType == 2) {

            int inputType = mViewManager.getInputType(true); //キーボード表示用(左シフト戻し)の入力タイプを受け取る

            // 数字＋記号キーの場合、特殊処理をしないキーリスナ処理
            if (inputType == 8) {
                mKeyboardActionListener.onKey(keyCode, keyCodes);
            } else if (getKeyboard() instanceof FlickKeyboard) {

                FlickKeyboard keyboard = (FlickKeyboard)getKeyboard();
                // A state of 0 means no label row is shown. Any other value means a first touch
                // has already been made.
                int keyState = keyboard.getTwoTouchState();
                String keyOutput = null;

                if (keyState == 0) {
                    // 通常状態
                    if (206 <= keyCode && keyCode <= 215) {
                        // 2タッチ用キーコードだったらラベルを表示
                        int column = keyCode - 206;
                        keyboard.showTwoTouchKey(inputType, column);
                        invalidateAllKeys();
                    } else if (keyCode == 217) {
                        // 0タッチだったらラベルを表示
                        int column = 10;
                        keyboard.showTwoTouchKey(inputType, column);
                        invalidateAllKeys();
                    } else {
                        mKeyboardActionListener.onKey(keyCode, keyCodes);
                    }
                } else {
                    // 2タッチ状態
                    if (206 <= keyCode && keyCode <= 215) {
                        // 2タッチ用キーコードの場合、キーラベルを文字列入力
                        int column = keyCode - 206;
                        // On the second touch the same column math picks the label. For example,
                        // keyCode 209 inputs the label of column 3 as a symbol, then the default
                        // keys are restored.
                        keyOutput = keyboard.getKeyLabel(column);
                        mKeyboardActionListener.inputSymbol(keyOutput, true);
                        keyboard.showDefaultKey();
                        invalidateAllKeys();
                    } else if (keyCode == 217) {
                        // 0タッチの場合、キーラベルを文字列入力
                        int column = 10;
                        keyOutput = keyboard.getKeyLabel(column);
                        // For column 10 a null label sends nothing, but the view still returns to
                        // the default keys.
                        if (keyOutput != null) {
                            mKeyboardActionListener.inputSymbol(keyOutput, true);
                        }
                        keyboard.showDefaultKey();
                        invalidateAllKeys();
                    } else	if(keyCode == -5 || keyCode == -50) {
                        // ２タッチ解除
                        keyboard.showDefaultKey();
                        // Codes -5 and -50 only leave the two-touch state; nothing is forwarded to
                        // the listener.
                        invalidateAllKeys();
                    } else {
                        // Any other key is forwarded, and the label row stays shown.
                        mKeyboardActionListener.onKey(keyCode, keyCodes);
                    }
                }
            } else {
                mKeyboardActionListener.onKey(keyCode, keyCodes);
            }
        } else {
            mKeyboardActionListener.onKey(keyCode, keyCodes);
        }
    }

    /**
     * Stores a type separate from the view manager's input type. Only the value 2 changes how
     * onKeyWrapper behaves.
     */
    public void setInputType(int type) {
        mInputType = type;
    }
}
