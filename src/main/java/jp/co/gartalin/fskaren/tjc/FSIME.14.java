package jp.co.gartalin.fskaren.tjc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import com.ixvano.android.voiceeditor.voiceeditor.VoiceEditorClient;
import java.util.Calendar;
import jp.co.gartalin.fskaren.quickactionlib.ActionItem;
import jp.co.gartalin.fskaren.quickactionlib.PopupWindowForQuickAction;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;

public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
        VoiceInput.UiListener {

    private static final boolean VOICE_INSTALLED = Integer.decode(Build.VERSION.SDK) > 7;

    private static final boolean SELECT_TEXT_COMMAND = (Integer.decode(Build.VERSION.SDK) < 9);

    private ActionItem mActionItemInputHiragana;
    private ActionItem mActionItemInputHankata;
    private ActionItem mActionItemInputZenkata;
    
    private ActionItem mActionItemInputHanei;
    private ActionItem mActionItemInputZenei;
    private ActionItem mActionItemInputKigou;
    private ActionItem mActionItemInputNum;
    private ActionItem mActionItemInputKanji;
    private ActionItem mActionItemInputKanjiPlus;
    
    private ActionItem mActionItemPersonalBusiness;
    private ActionItem mActionItemPersonalMale;
    private ActionItem mActionItemPersonalFemale;
    private ActionItem mActionItemPersonalStd;
    private ActionItem mActionItemKeyboardCursor;
    private ActionItem mActionItemKeyboardQwerty;
    private ActionItem mActionItemKeyboardTegaki;
    private ActionItem mActionItemKeyboardTenKey;
    private ActionItem mActionItemKeyboardSpeechInput;
    private ActionItem mActionItemKeyboardKutenInput;

    private FSIMEViewManager mViewManager;

    private EditorInfo mBeforeAttribute;
    private int mKeyboardWidth = 0;
    private int mCandWinState;
    private boolean mPreviewOn;
    private int mFlickThreshold;

    private boolean mBottomFlickOnOff;
    private boolean mBottomFlickOnOffBackup; 
    private int[] mKeyboardHeight = new int[6];
    private int KEYBOARD_HEIGHT_TENKEY = 0;
    private int KEYBOARD_HEIGHT_TENKEY_HORIZONTAL = 1;
    private int KEYBOARD_HEIGHT_QWERTY = 2;
    private int KEYBOARD_HEIGHT_QWERTY_HORIZONTAL = 3;
    private int KEYBOARD_HEIGHT_HIRA50ON = 4;
    private int KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL = 5;

    private int mCompTextLen;

    private boolean mIsStartSelection;
    private boolean mIsSoftStartSelection;
    private boolean mIsSelectAll = false;
    private int mSelStart;
    private int mSelEnd;
    private int mCtrlPressed;
    
    private int mEmojiMode;
    private boolean mOneTouchOn;
    private int mHandwritingVerticalKeyboardScreenType;
    private boolean mUseMushup = true;
    private int mScreenType = 0;
    private int[][] mKeyboardType = new int[][] {
    		new int[3],
    		new int[3],
    };

    private int mGetTextBeforeCursor_value;

    private QuickAction mQuickAction;
    private PopupWindowForQuickAction.OnQuickActionDismissListener mQADismissListener;

    private final ExternalAppCooperationReceiver mExternalAppCooperationReceiver = new ExternalAppCooperationReceiver();

    public void checkRenewInputView(){
        if (mBottomFlickOnOffBackup != mBottomFlickOnOff) {
        	mBottomFlickOnOffBackup = mBottomFlickOnOff;
        	mViewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                mCandWinState, getCandLine(), mFlickThreshold, mPreviewOn, true);
        }
    }
    
    public void showMojisyuMenu(View anchor) {
    	mCtrlPressed = 0;	//CTRL解除
        FSIMEViewManager vm = mViewManager;

        if (mQuickAction != null) {
            mQuickAction.dismiss();
        }
        Resources res = getResources();
        mQuickAction = new QuickAction(anchor);
        QuickAction qa = mQuickAction;
        qa.setOnQuickActionDismissListener(mQADismissListener);
        qa.addActionItemTitle(0, res.getString(R.string.action_item_japanesetitle));
        qa.addActionItem(0, mActionItemInputHiragana);
        if (mViewManager.isKeyboardModeTegaki()) {
            qa.addActionItem(0, mActionItemInputKanji);
            qa.addActionItem(0, mActionItemInputKanjiPlus);
        }
        qa.addActionItem(0, mActionItemInputHankata);
        qa.addActionItem(0, mActionItemInputZenkata);

        qa.addActionItemTitle(1, res.getString(R.string.action_item_eisuutitle));
        if (mViewManager.isKeyboardModeTegaki()) {
            qa.addActionItem(1, mActionItemInputKigou);
        } else {
            qa.addActionItem(1, mActionItemInputNum);
        }
        qa.addActionItem(1, mActionItemInputHanei);
        qa.addActionItem(1, mActionItemInputZenei);

        qa.addActionItemTitle(2, res.getString(R.string.action_item_personalmodetitle));
        qa.addActionItem(2, mActionItemPersonalStd);
        qa.addActionItem(2, mActionItemPersonalMale);
        qa.addActionItem(2, mActionItemPersonalFemale);
        qa.addActionItem(2, mActionItemPersonalBusiness);
        
        qa.show();
        vm.enableAllInputView(false);
    }

    public void showKeyboardMenu(View anchor) {
        mCtrlPressed = 0;	//CTRL解除
        FSIMEViewManager vm = mViewManager;

        if (mQuickAction != null) {
            mQuickAction.dismiss();
        }
        Resources res = getResources();
        mQuickAction = new QuickAction(anchor);
        QuickAction qa = mQuickAction;
        qa.setOnQuickActionDismissListener(mQADismissListener);
        qa.addActionItemTitle(0, res.getString(R.string.action_item_keyboardtitle));
        qa.addActionItem(0, mActionItemKeyboardTenKey);
        qa.addActionItem(0, mActionItemKeyboardQwerty);

        if (FSConfiguration.UseSharedObject.getInstance().getAvailableObjects().length > 0) {
            qa.addActionItem(0, mActionItemKeyboardTegaki);
        }
        qa.addActionItemTitle(1, res.getString(R.string.action_item_cursortitle));
        qa.addActionItem(1, mActionItemKeyboardCursor);
    
       	if (mCompTextLen == 0) {
       	    qa.addActionItemTitle(2, res.getString(R.string.action_item_otherinputtitle));
            if (VOICE_INSTALLED) {
           		qa.addActionItem(2, mActionItemKeyboardSpeechInput);
            }
            qa.addActionItem(2, mActionItemKeyboardKutenInput);
    	}
    
        qa.show();
        vm.enableAllInputView(false);
    }

    /**
     * メニューの閉じている状態を取得します。
     * @return true :メニューが開いている。
     *         false:メニューが閉じている。
     */
    public boolean isMenuWindowShowing(){
    	return mQuickAction != null ? mQuickAction.isShowing() : false;
    }
    
    /**
     * テキスト選択を開始する
     */
    private void startSelectingText() {
        InputConnection ic = getCurrentInputConnection();
        if (SELECT_TEXT_COMMAND) {
            if (ic != null) {
                mIsSoftStartSelection = ic.performContextMenuAction(android.R.id.startSelectingText);
            }
        } else {
            int keyCode = KeyEvent.KEYCODE_SHIFT_LEFT;
            if (ic != null) {
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            } else {
                long eventTime = SystemClock.uptimeMillis();
                this.onKeyDown(keyCode, new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN,
                        keyCode, 0, 0, 0, 0, 0));
            }
            mIsSoftStartSelection = true;
        }
    }

    /**
     * テキスト選択を終了する
     */
    private void stopSelectingText() {
        stopSelectingText(true);
    }

    private void stopSelectingText(boolean clearSelection) {
        if (isStartSelection()) {
            InputConnection ic = getCurrentInputConnection();
            if (SELECT_TEXT_COMMAND) {
                if (ic != null) {
                    mIsSoftStartSelection = ic.performContextMenuAction(android.R.id.stopSelectingText);
                    mIsStartSelection = false;
                    mIsSoftStartSelection = false;
                }
            } else {
                int keyCode = KeyEvent.KEYCODE_SHIFT_LEFT;
                if (ic != null) {
                    ic.clearMetaKeyStates(KeyEvent.META_SHIFT_ON);
                    if (clearSelection) {
                        if (mSelEnd < mSelStart) {
                            ic.setSelection(mSelEnd, mSelEnd);
                        } else {
                            ic.setSelection(mSelStart, mSelStart);
                        }
                    }
                } else {
                    long eventTime = SystemClock.uptimeMillis();
                    this.onKeyDown(keyCode, new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP,
                            keyCode, 0, 0, 0, 0, 0));
                }
                clearSelectingIcon();
                mIsStartSelection = false;
                mIsSoftStartSelection = false;
            }
            mIsSelectAll = false;
        }
    }

    public int getEmojiMode() {
    	return mEmojiMode;
    }

    public boolean getUseMushup() {
		return mUseMushup;
	}

	public boolean isEmojiValid() {
    	return mViewManager.canEmojiSelect() && (mEmojiMode != 3);
    }
    
    public boolean isOneTouchMode() {
    	return mOneTouchOn;
    }

    public boolean isEmoticonValid() {
    	return mViewManager.canEmoticonSelect();
    }

    public boolean isSymbolValid() {
    	return mViewManager.canSymbolSelect();
    }

    public boolean isDecoEmojiValid() {
    	return mViewManager.canDecoEmojiSelect();
    }
    public int getKeyboaedTypeSettings(int category) {
    	if(category < mKeyboardType[mScreenType].length) {
    		return mKeyboardType[mScreenType][category];
    	} else {
    		return 0;
    	}
    }


    /**
     * ライフサイクルにないけどviewManagerで呼びたいときのための便利メソッド
     */
    public void reStartInputView() {
        onStartInputView(mBeforeAttribute, true);
    }

    /**
     * 同じviewを表示するようなviewManagerからの再表示用の便利メソッド
     */
    public void reStartCurrentInputView() {
    	FSIMEViewManager viewManager = mViewManager;

    	viewManager.showNormalKeyboard();
		viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                mCandWinState, getCandLine(), mFlickThreshold, mPreviewOn, true);
        viewManager.enableAllInputView(true);
    }

    public void setDecoEmojiContents(CharSequence commitText) {
        Log.i("FSIME", "[IN]setDecoEmojiContents() commitText=%s", commitText);
        InputConnection ic = getCurrentInputConnection();
        ic.commitText(convertAnnotation(commitText), 1);
        Log.i("FSIME", "[OUT]setDecoEmojiContents()");
    }

    public int getVerticalHandwritingKeyboardScreenType() {
        return mHandwritingVerticalKeyboardScreenType;
    }

    public CharSequence convertAnnotation(CharSequence commitText){
        Log.i("FSIME", "[IN]convertAnnotation() commitText=%s", commitText);

        // デコ絵文字の注釈値からタブ以降を取り除く
        if(mViewManager.getEmojiType() == 0) {
        	if(commitText instanceof Spannable) {
                SpannableStringBuilder text = (SpannableStringBuilder)commitText;
                for(int i = 0; i < text.length(); i++) {
                    Annotation[] annotation = text.getSpans(i, i + 1, Annotation.class);
                    if(annotation != null) {
                        for(int j = 0; j < annotation.length; j++) {
                            if(annotation[j].getKey().equals("decoEmoji")) {
	                            if(annotation[j].getValue().indexOf("\t") >= 0) {
	                                text.removeSpan(annotation[j]);
	                                String[] split = annotation[j].getValue().split("\t", 0);
	                                String uri = split[0];
	                                Annotation span = new Annotation("decoEmoji", uri);
	                                text.setSpan(span, i, i + 1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	                                break;
	                            }
                            }
                        }
                    }
                }
            }
        }

        Log.i("FSIME", "[OUT]convertAnnotation() commitText=%s", commitText);

        return commitText;
    }

	public FSIMEViewManager getViewManager() {
		return mViewManager;
	}

    /**
     * カーソル位置を移動する（現在フォーカスされているコントロールを解除する）
     *
     * @param pos
     */
    private boolean setCursor(int pos) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
        }
        if (ic != null && pos >= 0) {
            boolean ret = ic.setSelection(pos, pos);
            ic.finishComposingText();
            return ret;
        } else {
            return false;
        }
    }

    private boolean clearSelectingIcon() {
        InputConnection ic = getCurrentInputConnection();

        if (ic == null) {
            return false;
        } else {
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            if (sdkVersion < android.os.Build.VERSION_CODES.GINGERBREAD) {
                return false;
            } else {
                CharSequence wk = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                if (wk != null) {
                    boolean ret = ic.setComposingRegion(wk.length(), wk.length());
                    ic.finishComposingText();
                    ic.setSelection(wk.length(), wk.length());
                    return ret;
                } else {
                    ic.setComposingRegion(0, 0);
                    ic.finishComposingText();
                    ic.setSelection(0, 0);
                    return false;
                }
            }
        }
    }
    
    
    /**
     * トライアルユーザへの製品版購入勧告通知
     */
    private void trialNotify() {
// 7日に一回通知
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        Calendar.getInstance();
        Long nowTimeMillis = System.currentTimeMillis();
        Long confirmTimeMillis = sp.getLong("TRIAL_NOTIFICATION_DATE", 0L);
        if(nowTimeMillis - confirmTimeMillis < 604800000L) {
        	return;
        }
        sp.edit().putLong("TRIAL_NOTIFICATION_DATE", nowTimeMillis).commit();
        
        NotificationManager notificationManager;
        Notification notification;
        Intent intent;

        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        String tickerText = "FSKAREN製品版購入のご案内";

        notification = new Notification(
                R.drawable.icon_trial,
                tickerText,
                System.currentTimeMillis());
        
        intent = new Intent();
        intent.setClass(this, PromotionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, 0);
    
    	String message = String.format("%d/%d/%dまで使用可能です。",
    			Integer.valueOf(2013),
    			Integer.valueOf(4),
    			Integer.valueOf(30)
    	);
    
        notification.setLatestEventInfo(getApplicationContext(), "FSKAREN Trial版", message, pending);	
        notificationManager.notify(R.string.ime_name, notification);
    }

    private void onExternalAppCooperationInsert(CharSequence text) {
        Log.i("FSIME", "[IN]onExternalAppCooperationInsert() text=%s", text);

        // アプリケーションにテキストをコミット
        RunExternalAppCooperation run = new RunExternalAppCooperation(1, text);
        mHandler.postDelayed(run, 100);
        Log.i("FSIME", "[OUT]onReceive()");
    	
    }

    private void onExternalAppCooperationReplace(CharSequence text) {
        Log.i("FSIME", "[IN]onExternalAppCooperationReplace() text=%s", text);

        // アプリケーションにテキストをコミット
        RunExternalAppCooperation run = new RunExternalAppCooperation(2, text);
        mHandler.postDelayed(run, 100);
        Log.i("FSIME", "[OUT]onExternalAppCooperationReplace()");
    }

    private void onExternalAppCooperationCancel(CharSequence text) {
        Log.i("FSIME", "[IN]onExternalAppCooperationCancel() text=%s", text);
        Log.i("FSIME", "[OUT]onExternalAppCooperationCancel()");
    }

    private void registerExternalAppCooperationReceiver() {
        Log.i("FSIME", "[IN]registerExternalAppCooperationReceiver()");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.replace");
        intentFilter.addAction("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.insert");
        intentFilter.addAction("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.cancel");
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        registerReceiver(mExternalAppCooperationReceiver, intentFilter);
        Log.i("FSIME", "[OUT]registerExternalAppCooperationReceiver()");
    }

    private void unregisterExternalAppCooperationReceiver() {
        Log.i("FSIME", "[IN]unregisterExternalAppCooperationReceiver()");
        unregisterReceiver(mExternalAppCooperationReceiver);
        Log.i("FSIME", "[OUT]unregisterExternalAppCooperationReceiver()");
    }

    private void runDcmSpeechInput() {
        Log.i("FSIME", "[IN]runDcmSpeechInput()");
        // IMEを　docomo音声入力へ切り換える
        VoiceEditorClient viClient = new VoiceEditorClient();
        if (!viClient.switchToVoiceEditorIME(this)) {
            Toast.makeText(getBaseContext(),
                    getString(R.string.action_item_keyboarddcmspeechinput_startup_error),
                    Toast.LENGTH_LONG).show();
        }
        Log.i("FSIME", "[OUT]runDcmSpeechInput()");
    }

    public int getKeyboardHeightPort() {
        Log.i("FSIME", "[IN]getKeyboardHeightPort()");

        int heightPort = 0;
        FSIMEViewManager vm = mViewManager;
        int keyboardMode = vm.getKeyboardMode();
        Resources res = getResources();

        if (keyboardMode == 0) {
            heightPort = mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY];
        } else if (keyboardMode == 1) {
            heightPort = mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY];
        } else if (keyboardMode == 3) {
            heightPort = mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON];
        } else if (keyboardMode == 2) {
            heightPort = (int)res.getDimension(R.dimen.tegaki_area_one_input_height);
        } else {
            // 上記以外の場合はデフォルトの縦画面のとき
            heightPort = (int)res.getDimension(R.dimen.default_keyboard_height);
        }
        Log.d("FSIME", "[DEBUG]getKeyboardHeightPort() heightPort=%d", heightPort);
        // 文字種ビューの高さを加える
        heightPort += vm.getMojisyuViewHeight();
        Log.i("FSIME", "[OUT]getKeyboardHeightPort() heightPort=%d", heightPort);
        return heightPort;
    }

    public int getKeyboardHeightLand() {
        Log.i("FSIME", "[IN]getKeyboardHeightLand()");
        int heightLand = 0;
        FSIMEViewManager vm = mViewManager;
        int keyboardMode = vm.getKeyboardMode();
        Resources res = getResources();

        if (keyboardMode == 0) {
            heightLand = mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY_HORIZONTAL];
        } else if (keyboardMode == 1) {
            heightLand = mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY_HORIZONTAL];
        } else if (keyboardMode == 3) {
            heightLand = mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL];
        } else if (keyboardMode == 2) {
            heightLand = (int)res.getDimension(R.dimen.tegaki_area_one_input_height);
        } else {
            // 上記以外の場合はデフォルトの横画面のとき
            heightLand = (int)res.getDimension(R.dimen.default_keyboard_height_land);
        }
        Log.d("FSIME", "[DEBUG]getKeyboardHeightLand() heightLand=%d", heightLand);
        // 文字種ビューの高さを加える
        heightLand += vm.getMojisyuViewHeight();
        Log.i("FSIME", "[OUT]getKeyboardHeightLand() heightLand=%d", heightLand);
        return heightLand;
    }


    public int getEmojiType() {
        Log.i("FSIME", "[IN]getEmojiType()");
        int emojiType = mViewManager.getEmojiType();
        Log.i("FSIME", "[OUT]getEmojiType() emojiType=%d", emojiType);
        return emojiType;
    }

    private void runEmojiLite() {
        Log.i("FSIME", "[IN]runEmojiLite()");
        InputConnection ic = getCurrentInputConnection();
        // カーソル前後と選択中のテキストをつなげて EmojiLite に渡す
        CharSequence before = ic.getTextBeforeCursor(65536, 0);
        CharSequence selected = ic.getSelectedText(0);
        CharSequence after = ic.getTextAfterCursor(65536, 0);
        String text = before != null ? before.toString() : "";
        text += selected != null ? selected.toString() : "";
        text += after != null ? after.toString() : "";
        ExternalAppCooperation.startEmojiLite(this, text);
        Log.i("FSIME", "[OUT]runEmojiLite()");
    }

}
