/*
 * Builds a cursor-editing keyboard from an inflated layout, styles its buttons with theme
 * drawables, and turns touches and clicks into integer key codes for a single ButtonClickListener.
 * Arrow, space and delete buttons use RepeatableTouchListener, which reports a click on press and
 * then repeats it through mHandler until release. The other buttons report down and up from
 * TouchNotifyListener and the click from their own OnClickListener. Each click, including each
 * repeat, goes through notifyButtonClick, which informs the listener and then sets the select icon
 * and the enabled state of the copy, cut and related buttons from the service's composing and
 * selection state. changeKeyView lets callers resync the same buttons when that state changes
 * elsewhere.
 */
package jp.co.gartalin.fskaren.ui.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/**
 * カーソルキーボードViewクラス
 */
public class CursorView extends LinearLayout {
    /**
     * Handles held keys: on press it may remap the key code from service state, sends onDown and
     * onClick, and schedules repeats; on release or cancel it stops them.
     */
    private class RepeatableTouchListener implements android.view.View.OnTouchListener {
        public RepeatableTouchListener(final int keycode) {
            this.keycode = keycode;
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            final int action = event.getAction();
            boolean repatable = true;
            int keycodeN = keycode;
            switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int convState = mService.getConvState();
                final int candType = mService.getCandType();
                // When convState is 3, left (-10) and right (-11) become -236 and -237. The
                // remapped code is what gets notified and repeated, so holding left in that state
                // sends -236 at press, again after 400 ms, and then every 50 ms.
                if ((keycode == -10) && (convState == 3)) {
                    keycodeN = -236; // 選択領域左移動
                } else if ((keycode == -11) && (convState == 3)) {
                    keycodeN = -237; // 選択領域右移動
                } else if (((keycode == -12) || (keycode == -13)) && ((candType == 23)
                                                                   || (candType == 17)
                                                                   || (candType == 25))
                                                                   && (mService.isComposing())) {
                    KarenIF.kakutei(true);
                }
                // 通知
                notifyButtonDown(keycodeN);
                notifyButtonClick(keycodeN);
                // 連打
                if (repatable && v.isEnabled()) {
                    // arg1 carries the possibly remapped key code so the handler repeats the same
                    // code. Only this first message waits REPEAT_KEY_DISPATCH_START_DELAY_TIME;
                    // later ones use the shorter interval.
                    final Message msg = mHandler.obtainMessage(REPEAT_KEY_DISPATCH, keycodeN, 0, null);
                    mHandler.sendMessageDelayed(msg, REPEAT_KEY_DISPATCH_START_DELAY_TIME);
                }
                break;
            }
            // ACTION_UP falls through into ACTION_CANCEL so both stop repeating, but only UP sends
            // onUp. keycodeN is not remapped here, so releasing a remapped left key reports
            // onUp(-10), not -236.
            case MotionEvent.ACTION_UP:
                // 通知
                notifyButtonUp(keycodeN);
            case MotionEvent.ACTION_CANCEL:
                // 連打停止
                mHandler.removeMessages(REPEAT_KEY_DISPATCH);
                break;
            default:
                break;
            }
            // false 固定 (タッチイベント許可)
            return false;
        }

        private int keycode;
    }

    /**
     * コントラクタ
     */
    public CursorView(final Context context, final FSIME service, final FSIMEViewManager manager) {
        // initialize() looks the buttons up inside the inflated layout and reads the service, so
        // it must run after mService is set and the view is added. The popup passes the service as
        // both context and service.
        super(context);

        mService = service;
        mViewManager = manager;

        // カーソルキーボード レイアウトXMLをインフレート
        final LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflator.inflate(R.xml.cursor_dialog, null);

        final LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        addView(view);

        initialize();
    }

    /**
     * ボタンキーの変更（入力モード及びカギカッコ開閉時）<br>
     * @param convState 各状態
     * @param candType 候補タイプ
     * @param inputType 入力タイプ
     * @param isComposing フリック変換中判定
     */
    public void changeKeyView(final int convState, final int candType, final int inputType,
            final boolean isComposing) {

        // While composing, select, select all, copy, cut, paste, up, down and space are disabled
        // with the disabled background, and select shows its start icon. Left, right, close, enter
        // and delete are left untouched.
        if (isComposing == true) {
            // フリック変換・選択中
            mBtnSelect.setEnabled(false);
            if (mBtnSelect.getDrawable() != mKeyIconSelectStart) {
                mBtnSelect.setImageDrawable(mKeyIconSelectStart); // 非選択 ←・→ の場合
            }
            mBtnSelect.setBackgroundDrawable(mKeyBackDisable);
            mBtnSelectAll.setEnabled(false);
            mBtnSelectAll.setBackgroundDrawable(mKeyBackDisable);
            mBtnCopy.setEnabled(false);
            mBtnCopy.setBackgroundDrawable(mKeyBackDisable);
            mBtnCut.setEnabled(false);
            mBtnCut.setBackgroundDrawable(mKeyBackDisable);
            mBtnPaste.setEnabled(false);
            mBtnPaste.setBackgroundDrawable(mKeyBackDisable);
            mBtnUp.setEnabled(false);
            mBtnUp.setBackgroundDrawable(mKeyBackDisable);
            mBtnDown.setEnabled(false);
            mBtnDown.setBackgroundDrawable(mKeyBackDisable);
            if (mBtnSpace != null) {
                mBtnSpace.setEnabled(false);
                mBtnSpace.setBackgroundDrawable(mKeyBackDisable);
            }
        } else {
            // フリック変換・選択中以外
            mBtnSelect.setEnabled(true);
            // Copy and cut are reset only when convState is 0 and no selection is started;
            // otherwise they keep whatever state notifyButtonClick last gave them.
            if ((convState == 0) && (mService.isStartSelection() == false)) {
                // 非選択状態
                if (mBtnSelect.getDrawable() != mKeyIconSelectStart) {
                    mBtnSelect.setImageDrawable(mKeyIconSelectStart); // 非選択 ←・→ の場合
                }
                if (mBtnCopy.getDrawable() != mKeyBackDisable) {
                    mBtnCopy.setEnabled(false);
                    mBtnCopy.setBackgroundDrawable(mKeyBackDisable);
                }
                if (mBtnCut.getDrawable() != mKeyBackDisable) {
                    mBtnCut.setEnabled(false);
                    mBtnCut.setBackgroundDrawable(mKeyBackDisable);
                }
            }
            // Copy and cut are the only buttons from the composing branch that this branch does
            // not re-enable.
            mBtnSelect.setBackgroundDrawable(mKeyBackSelect);
            mBtnSelectAll.setEnabled(true);
            mBtnSelectAll.setBackgroundDrawable(mKeyBackSelectAll);
            mBtnPaste.setEnabled(true);
            mBtnPaste.setBackgroundDrawable(mKeyBackPaste);
            mBtnUp.setEnabled(true);
            mBtnUp.setBackgroundDrawable(mKeyBackUp);
            mBtnDown.setEnabled(true);
            mBtnDown.setBackgroundDrawable(mKeyBackDown);
            if (mBtnSpace != null) {
                mBtnSpace.setEnabled(true);
                mBtnSpace.setBackgroundDrawable(mKeyBackSpace);
            }
        }
    }

    /**
     * Listenerオブジェクトを設定<br>
     * @param l Listenerオブジェクト
     */
    public void setOnButtonClickListener(final ButtonClickListener l) {
        // A null listener silences every notification, but notifyButtonClick still updates the
        // button states.
        mClickListener = l;
    }

    /**
     * コンポーネントの初期化<br>
     */
    public void initialize() {
        // toplayout, copy, cut, paste, up, down, left, right and close are dereferenced without
        // checks, so the inflated layout must contain them; space, select, select all, enter and
        // delete are checked for null.
        final LinearLayout topLayout = (LinearLayout)findViewById(R.id.toplayout);

        final ImageButton btn_copy = (ImageButton)topLayout.findViewById(R.id.copy);
        final ImageButton btn_cut = (ImageButton)topLayout.findViewById(R.id.cut);
        final ImageButton btn_paste = (ImageButton)topLayout.findViewById(R.id.paste);
        mBtnCopy = btn_copy;
        mBtnCut = btn_cut;
        mBtnPaste = btn_paste;

        final FSThemeManager themeManager = FSThemeManager.getInstance(mService);

        // 無効キーの背景
        mKeyBackDisable = themeManager.getImgDrawable(2);
        // 選択キーの背景
        mKeyBackSelect = themeManager.getImgDrawable(1);
        // 全選択キーの背景
        mKeyBackSelectAll = themeManager.getImgDrawable(1);
        // スペースキーの背景
        mKeyBackSpace = themeManager.getImgDrawable(1);
        // コピーキーの背景
        mKeyBackCopy = themeManager.getImgDrawable(1);
        // 切り取りキーの背景
        mKeyBackCut = themeManager.getImgDrawable(1);
        // 貼り付けキーの背景
        mKeyBackPaste = themeManager.getImgDrawable(1);
        // 選択キーアイコン
        mKeyIconSelectStart = themeManager.getImgDrawable(82);
        mKeyIconSelectEnd = themeManager.getImgDrawable(83);
        // 上キーの背景
        mKeyBackUp = themeManager.getImgDrawable(1);
        // 下キーの背景
        mKeyBackDown = themeManager.getImgDrawable(1);

        topLayout.setBackgroundDrawable(themeManager.getImgDrawable(26));

        // コピーボタン
        btn_copy.setTag(Integer.valueOf(-161));
        btn_copy.setImageDrawable(themeManager.getImgDrawable(85));
        btn_copy.setBackgroundDrawable(mKeyBackCopy);
        // Plain buttons report through two listeners: the touch listener sends onDown and onUp,
        // and this click listener sends onClick through notifyButtonClick, which also updates the
        // selection buttons.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                notifyButtonClick(-161);
            }
        });
        // TouchNotifyListener returns false, so the button still receives the touch and this click
        // listener fires.
        btn_copy.setOnTouchListener(new TouchNotifyListener(-161));
        // 切り取りボタン
        btn_cut.setImageDrawable(themeManager.getImgDrawable(86));
        btn_cut.setBackgroundDrawable(mKeyBackCut);
        btn_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                notifyButtonClick(-162);
            }
        });
        btn_cut.setOnTouchListener(new TouchNotifyListener(-162));
        // 貼り付けボタン
        btn_paste.setImageDrawable(themeManager.getImgDrawable(87));
        btn_paste.setBackgroundDrawable(mKeyBackPaste);
        btn_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                notifyButtonClick(-163);
            }
        });
        btn_paste.setOnTouchListener(new TouchNotifyListener(-163));
        // 上ボタン
        final ImageButton btn_up = (ImageButton) topLayout.findViewById(R.id.up);
        btn_up.setImageDrawable(themeManager.getImgDrawable(75));
        btn_up.setBackgroundDrawable(mKeyBackUp);
        // Up and down have no click listener; holding them calls notifyButtonClick once at press
        // and then on every repeat.
        btn_up.setOnTouchListener(new RepeatableTouchListener(-12));
        mBtnUp = btn_up;

        // 下ボタン
        final ImageButton btn_down = (ImageButton) topLayout.findViewById(R.id.down);
        btn_down.setImageDrawable(themeManager.getImgDrawable(76));
        btn_down.setBackgroundDrawable(mKeyBackDown);
        btn_down.setOnTouchListener(new RepeatableTouchListener(-13));
        mBtnDown = btn_down;

        // 左ボタン
        final ImageButton btn_left = (ImageButton)topLayout.findViewById(R.id.left);
        btn_left.setImageDrawable(themeManager.getImgDrawable(78));
        btn_left.setBackgroundDrawable(themeManager.getImgDrawable(1));
        btn_left.setOnTouchListener(new RepeatableTouchListener(-10));

        // 右ボタン
        final ImageButton btn_right = (ImageButton)topLayout.findViewById(R.id.right);
        btn_right.setImageDrawable(themeManager.getImgDrawable(77));
        btn_right.setBackgroundDrawable(themeManager.getImgDrawable(1));
        btn_right.setOnTouchListener(new RepeatableTouchListener(-11));

        // スペースボタン(スペースボタンがあるカーソルキーのみ）
        mBtnSpace = (ImageButton) topLayout.findViewById(R.id.space);
        if (mBtnSpace != null) {
            mBtnSpace.setImageDrawable(themeManager.getImgDrawable(81));
            mBtnSpace.setBackgroundDrawable(mKeyBackSpace);
            mBtnSpace.setOnTouchListener(new RepeatableTouchListener(-130));
        }

        // 閉じるボタン
        final ImageButton btn_close = (ImageButton)topLayout.findViewById(R.id.close);
        btn_close.setImageDrawable(themeManager.getImgDrawable(79));
        btn_close.setBackgroundDrawable(themeManager.getImgDrawable(1));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // All input views are re-enabled before code 4 is sent, so the listener sees them
                // enabled when it handles the close.
                mViewManager.enableAllInputView(true); // 全Viewの操作許可
                notifyButtonClick(4);
            }
        });
        btn_close.setOnTouchListener(new TouchNotifyListener(4));

        mBtnSelect = (ImageButton)topLayout.findViewById(R.id.select);
        if (mBtnSelect != null) {
            mBtnSelect.setImageDrawable(mKeyIconSelectStart);
            mBtnSelect.setBackgroundDrawable(mKeyBackSelect);
            // 選択キー
            mBtnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The select button toggles: it sends -166 when the service reports a started
                    // selection, otherwise -165. Its touch listener applies the same swap for
                    // onDown and onUp.
                    if (mService.isStartSelection()) {
                        notifyButtonClick(-166);
                    } else {
                        notifyButtonClick(-165);
                    }
                }
            });
            mBtnSelect.setOnTouchListener(new TouchNotifyListener(-165));
        }

        mBtnSelectAll = (ImageButton)topLayout.findViewById(R.id.select_all);
        if (mBtnSelectAll != null) {
            mBtnSelectAll.setImageDrawable(themeManager.getImgDrawable(84));
            mBtnSelectAll.setBackgroundDrawable(mKeyBackSelectAll);
            // 全選択キー
            mBtnSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    notifyButtonClick(-164);
                }
            });
            mBtnSelectAll.setOnTouchListener(new TouchNotifyListener(-164));
        }

        // 実行ボタン(エンターボタンがあるカーソルキーのみ）
        mBtnEnter = (ImageButton) topLayout.findViewById(R.id.enter);
        if (mBtnEnter != null) {
            mBtnEnter.setImageDrawable(themeManager.getImgDrawable(88));
            mBtnEnter.setBackgroundDrawable(themeManager.getImgDrawable(1));
            mBtnEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    notifyButtonClick(-4);
                }
            });
            mBtnEnter.setOnTouchListener(new TouchNotifyListener(-4));
        }

        // 削除ボタン(削除キーの場合あるカーソルキーのみ）
        final ImageButton btnDel = (ImageButton) topLayout.findViewById(R.id.delete);
        if (btnDel != null) {
            btnDel.setImageDrawable(themeManager.getImgDrawable(80));
            btnDel.setBackgroundDrawable(themeManager.getImgDrawable(1));
            btnDel.setOnTouchListener(new RepeatableTouchListener(-50));
        }

        // If the view is built during composition, it disables the same buttons that changeKeyView
        // disables while composing, except copy and cut, which are handled below.
        if (mService.isComposing()) {
            mBtnSelect.setEnabled(false);
            mBtnSelect.setBackgroundDrawable(mKeyBackDisable);
            mBtnSelectAll.setEnabled(false);
            mBtnSelectAll.setBackgroundDrawable(mKeyBackDisable);
            mBtnPaste.setEnabled(false);
            mBtnPaste.setBackgroundDrawable(mKeyBackDisable);
            mBtnUp.setEnabled(false);
            mBtnUp.setBackgroundDrawable(mKeyBackDisable);
            mBtnDown.setEnabled(false);
            mBtnDown.setBackgroundDrawable(mKeyBackDisable);
            if (mBtnSpace != null) {
                mBtnSpace.setEnabled(false);
                mBtnSpace.setBackgroundDrawable(mKeyBackDisable);
            }
        }
        // Copy and cut always start disabled; only a select or select-all click through
        // notifyButtonClick enables them, and changeKeyView never does.
        btn_copy.setEnabled(false);
        btn_copy.setBackgroundDrawable(mKeyBackDisable);
        btn_cut.setEnabled(false);
        btn_cut.setBackgroundDrawable(mKeyBackDisable);
    }

    /**
     * ビュー配置時のレイアウト設定<br>
     * {@link LinearLayout#onLayout(boolean, int, int, int, int)} のオーバーライド<br>
     * @param changed レイアウト変更フラグ
     * @param left 親ビューからの左上座標
     * @param top 親ビューからの左上座標
     * @param right 親ビューからの右下座標
     * @param bottom 親ビューからの右下座標
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
            final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the layout changed in landscape. It passes the display width minus this
        // view's width to saveKeyboardWidth; for example, 1920 - 1600 = 320.
        if (changed && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            final DisplayMetrics dm = mService.getResources().getDisplayMetrics();
            mService.saveKeyboardWidth(dm.widthPixels - (right - left));

            // reStartCurrentInputView is posted to this thread's message queue rather than called
            // directly, so it runs after the current layout pass has returned.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(final Message msg) {
                    mService.reStartCurrentInputView();
                }
            };
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * @param keyCode 押下コード
     */
    private void notifyButtonDown(final int keyCode) {
        if (mClickListener != null) {
            mClickListener.onDown(keyCode);
        }
    }

    /**
     * @param keyCode 非押下コード
     */
    private void notifyButtonUp(final int keyCode) {
        if (mClickListener != null) {
            mClickListener.onUp(keyCode);
        }
    }

    /**
     * @param keyCode 押下コード
     */
    private void notifyButtonClick(final int keyCode) {
        // The two flags decide, after the listener has run, whether the select icon and the copy
        // and cut buttons switch to the started or the ended state. No key code sets both flags.
        boolean isSelectStart = false;
        boolean isSelectEnd = false;
        // Composing state is read before the listener runs, so the later check can tell whether
        // handling -50 or -4 ended the composition.
        final boolean composing_ = mService.isComposing();
        switch (keyCode) {
        case -166:
        case -130:
        case -50:
        case -4:
            // Select end, space, delete and enter end the selection only when the service reports
            // one is started.
            isSelectEnd = mService.isStartSelection();
            break;
        // -165 and -164 start a selection, which later enables copy and cut and shows the end
        // icon.
        case -165:
            mIsSelectStarted = true;
            isSelectStart = true;
            break;
        case -164:
            isSelectStart = true;
            mIsAllSelected = true;
            break;
        case -163:
        case -162:
        // Copy, cut and paste always end the selection.
        case -161:
            isSelectEnd = true;
            break;
        case -13:
        case -12:
        case -11:
        // Arrow keys end the selection only when the service reports select-all. Remapped codes
        // such as -236 and -237 reach the default case and leave the buttons unchanged.
        case -10:
            // 再選択
            isSelectEnd = mService.isSelectAll();
            break;
        default:
            break;
        }
        if (mClickListener != null) {
            mClickListener.onClick(keyCode);
        }
        // 確定・削除後の選択ボタン押下処理無効判定
        if (((keyCode == -50) || (keyCode == -4))
                && composing_
                && (mService.isComposing() == false)) {
            if (mBtnSpace != null) {
                mBtnSpace.setEnabled(true);
                mBtnSpace.setBackgroundDrawable(mKeyBackSpace);
            }
            mBtnSelect.setEnabled(true);
            mBtnSelect.setBackgroundDrawable(mKeyBackSelect);
            mBtnSelectAll.setEnabled(true);
            mBtnSelectAll.setBackgroundDrawable(mKeyBackSelectAll);
            mBtnPaste.setEnabled(true);
            mBtnPaste.setBackgroundDrawable(mKeyBackPaste);
            mBtnUp.setEnabled(true);
            mBtnUp.setBackgroundDrawable(mKeyBackUp);
            mBtnDown.setEnabled(true);
            mBtnDown.setBackgroundDrawable(mKeyBackDown);
            isSelectEnd = true;
        }

        // A key that sets neither flag leaves the select icon and the copy and cut buttons as they
        // were.
        if (isSelectStart == true) {
            // 選択キー
            mBtnSelect.setImageDrawable(mKeyIconSelectEnd);
            mBtnCopy.setEnabled(true);
            mBtnCopy.setBackgroundDrawable(mKeyBackCopy);
            mBtnCut.setEnabled(true);
            mBtnCut.setBackgroundDrawable(mKeyBackCut);
        } else if (isSelectEnd == true) {
            // 選択終了キー
            mBtnSelect.setImageDrawable(mKeyIconSelectStart);
            mBtnCopy.setEnabled(false);
            mBtnCopy.setBackgroundDrawable(mKeyBackDisable);
            mBtnCut.setEnabled(false);
            mBtnCut.setBackgroundDrawable(mKeyBackDisable);
            // Both flags are cleared together each time a selection ends.
            mIsAllSelected = false;
            mIsSelectStarted = false;
        }
    }

    /**
     * Sends only onDown and onUp; the click comes from the button's own OnClickListener.
     */
    private class TouchNotifyListener implements android.view.View.OnTouchListener {
        public TouchNotifyListener(final int keycode) {
            this.keycode = keycode;
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            final int action = event.getAction();
            int keycodeN = keycode;
            // 選択中の選択キーは選択終了として通知する
            if ((keycodeN == -165) && (mService.isStartSelection())) {
                keycodeN = -166;
            }
            if (action == MotionEvent.ACTION_DOWN) {
                notifyButtonDown(keycodeN);
            } else if (action == MotionEvent.ACTION_UP) {
                notifyButtonUp(keycodeN);
            }
            // false 固定 (タッチイベント許可)
            return false;
        }

        private int keycode;
    }

    /**
     * ボタンクリック及び、タッチボタンの押下・非押下の情報を通知するリスナ<br>
     */
    public interface ButtonClickListener {
        /**
         * ボタン押下通知<br>
         * @param keyCode 押下コード
         */
        void onClick(final int keyCode);

        /**
         * ボタン押下通知<br>
         * @param keyCode 押下コード
         */
        void onDown(final int keyCode);

        /**
         *  ボタン非押下通知<br>
         * @param keyCode 押下コード
         */
        void onUp(final int keyCode);
    }

    private FSIME mService;

    private FSIMEViewManager mViewManager;

    /** 無効キーの背景 */
    private Drawable mKeyBackDisable;
    /** 選択キーの背景 */
    private Drawable mKeyBackSelect;
    /** 全選択キーの背景 */
    private Drawable mKeyBackSelectAll;
    /** スペースキーの背景 */
    private Drawable mKeyBackSpace;
    /** コピーキーの背景 */
    private Drawable mKeyBackCopy;
    /** 切り取りキーの背景 */
    private Drawable mKeyBackCut;
    /** 貼り付けキーの背景 */
    private Drawable mKeyBackPaste;
    /** 選択キーアイコン 開始時*/
    private Drawable mKeyIconSelectStart;
    /** 選択キーアイコン 終了時*/
    private Drawable mKeyIconSelectEnd;
    /** 上キーの背景 */
    private Drawable mKeyBackUp;
    /** 下キーの背景 */
    private Drawable mKeyBackDown;

    /** Listenerオブジェクト */
    private ButtonClickListener mClickListener;

    /** キーリピート開始遅延時間(ms) 連打開始の遅延時間 */
    private static final int REPEAT_KEY_DISPATCH_START_DELAY_TIME = 400;
    /** キーリピート間隔(ms) キー送信の間隔 */
    private static final int REPEAT_KEY_DISPATCH_INTERVAL = 50;
    /** キーリピート送信用メッセージ */
    private static final int REPEAT_KEY_DISPATCH = 5;

    /** ボタンフラグ (選択キー) */
    private boolean mIsSelectStarted = false;
    /** ボタンフラグ (全選択キー) */
    private boolean mIsAllSelected = false;

    /** 各種ボタン */
    private ImageButton mBtnCopy;
    private ImageButton mBtnCut;
    private ImageButton mBtnPaste;
    private ImageButton mBtnUp;
    private ImageButton mBtnDown;
    /**
     * Null when the layout has no space button; every use of it checks for null first.
     */
    private ImageButton mBtnSpace;
    private ImageButton mBtnEnter;
    private ImageButton mBtnSelect;
    private ImageButton mBtnSelectAll;

    /** キーリピートハンドリング */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Each repeat notifies the key and posts a fresh message after
            // REPEAT_KEY_DISPATCH_INTERVAL, so repeats continue every 50 ms until a touch listener
            // removes REPEAT_KEY_DISPATCH on up or cancel. A new message is obtained because the
            // handled one is recycled after dispatch.
            switch (msg.what) {
            case REPEAT_KEY_DISPATCH:
                notifyButtonClick(msg.arg1);
                // キーリピート要求送信
                final Message msgN = obtainMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
                sendMessageDelayed(msgN, REPEAT_KEY_DISPATCH_INTERVAL);
                break;
            default:
                break;
            }
        }
    };
}
