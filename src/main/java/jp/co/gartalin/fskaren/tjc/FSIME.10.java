package jp.co.gartalin.fskaren.tjc;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.CursorPopupWindow;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;

public class FSIME
    extends InputMethodService
    implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener
{
    private boolean mAltPressed;
    private EditorInfo mBeforeAttribute;
    private int mBeforeInput;
    private int mCandIndex;
    private int mCandType;
    private int mCandWinState;
    private int mCompSelYomiLen;
    private int mCompTextLen;
    private int mCompTextYomiLen;
    private int mConvState;
    private CursorPopupWindow mCursorPopupWindow;
    private SelectDialog mDialig;
    private int mFlickThreshold;
    private FSIMEUndo mFsiUndo;
    private int mGetTextBeforeCursor_value;
    private int mGuideFlag;
    private boolean mHardShift;
    private boolean mIsHardKeyboard;
    private boolean mIsKeyInputDisable;
    private boolean mIsSoftStartSelection;
    private boolean mIsStartSelection;
    private boolean mPredictionOnOff;
    private boolean mPreviewOn;
    private QuickAction mQuickAction;
    private int mSelEnd;
    private int mSelStart;
    private boolean mShiftPressed;
    private boolean mSoftAlt;
    private boolean mSoftShift;
    private FSIMEViewManager mViewManager;
    private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();
    private int mKeyboardWidth = 0;
    private boolean mIsSelectAll = false;
    private boolean mIsHardSoftKeyboard = false;
    private int mScreenType = 0;
    /**
     * Indexed by [mScreenType][input category].
     */
    private int[][] mKeyboardType = {new int[3], new int[3]};
    private int mChange_By_Keyboard_or_Mojisyu = 0;
    /**
     * Indexed by the keyboard type returned by the show...Keyboard calls.
     */
    private int[] mKeyboardMojisyu = new int[4];
    private boolean isConvEnding = false;

    /**
     * Handles one soft key code. While key input is disabled, only the codes listed below get
     * through: arrows, enter, close, keyboard switches and the cursor dialog.
     */
    private void controlSoftKey(int primaryCode, FSIMEViewManager viewManager) 
    {
        // A soft selection is abandoned as soon as composing text exists.
        if(mIsSoftStartSelection && mCompTextLen > 0){
            mIsSoftStartSelection=false;
        }
        
        // When the view manager consumes the key, the only other effect is ending an active
        // selection.
        boolean end = viewManager.onKeyCheck(primaryCode);
        if(end){
            if(mIsStartSelection || mIsSoftStartSelection){	
                stopSelectingText();
            }
        } else {
            // キー入力無効中でも、カーソル移動・エンター・キーボード操作などの一部キーは処理する
            if (!mIsKeyInputDisable || 
                    primaryCode == -11 ||
                    primaryCode == -10 ||
                    primaryCode == -12 ||
                    primaryCode == -13 ||
                    primaryCode == -4 || 
                    primaryCode == -242 ||
                    primaryCode == -132 ||
                    primaryCode == -135 ||
                    primaryCode == -136 ||
                    primaryCode == -245) {
            switch (primaryCode) {
            case -1:
                toggleSoftShifted();  //トグルするだけ
                break;
            case -310:
                // Ignored for candidate type 21. With a candidate selected, a delete is processed
                // first. One-touch conversion then runs only if composing text is left.
                if(mCandType != 21){
                    if(mCandIndex > 0){
                        processKeycodeDel(KeyEvent.KEYCODE_DEL,false,false);
                    }
                    if(mCompTextLen > 0){
                        setOneTouchHenkan();
                    }
                }
                break;
            case -330:
                // Composing text is committed before the view is rebuilt. This switch passes false
                // as the last argument, unlike the keyboard switches below.
                mIsHardSoftKeyboard = true;
                if (isComposing()) {
                    KarenIF.kakutei(true);
                }
                initViewManageImeSetting();
                viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                        mCandWinState,
                        getCandLine(), mFlickThreshold, mPreviewOn,false);
                break;
            case -321:
                // Committing first puts the inserted text after the committed text rather than
                // inside the composition.
                KarenIF.kakutei(true);
                setUnicodeChar("pm");
                break;
            case -320:
                KarenIF.kakutei(true);
                setUnicodeChar("am");
                break;
            case -6:
                toggleSoftAlt();
                break;
            case -4:           //エンター
                processKeycodeEnter();
                break;
            case -237:
                // In state 3 the key is ignored once the selected reading covers the whole
                // reading. For example, 5 of 5 stops, while 3 of 5 sends 146.
                if(mConvState == 3 && (mCompSelYomiLen >= mCompTextYomiLen)){
                    break;
                }
                KarenIF.processKey(146, false, true);
                break;
            case -236:
                // In state 3 the selected reading never shrinks below one character.
                if(mConvState == 3 && mCompSelYomiLen <= 1){
                    break;
                }
                KarenIF.processKey(144, false, true);
                break;
            case -5:              //バックスペース
            case -50:
            case -145:
            	processKeycodeDel(KeyEvent.KEYCODE_DEL,false,false);
                break;
            case -11:           //→
                processKeycodeRight(false, false);
                break;
            case -10:            //←
                processKeycodeLeft(false, false);
                break;
            case -13:            //↓
                processKeycodeDown(false);
                break;
            case -12:              //↑
                processKeycodeUp(false);
                break;
            case -242:   //ソフトキーボードを閉じるキー
                mViewManager.closeWideList();
                KarenIF.closeSip();
                handleClose();
                break;
            case -231:     //文字種切り替えるキー
                toggleInput(false);
                break;
            case -132:  //ソフトキーボード切り替えるキー
                toggleKeyboard();
                break;
            case -239:
                KarenIF.processKey(8, false, false);
                break;
            case -238:
                // Guide 1 applies only with prediction on and at most 6 composing characters. At 7
                // characters, guide 8 is used even with prediction on.
                if ( mPredictionOnOff && mCompTextLen <= 6 ) {
                	mGuideFlag = 1;
                } else {
                	mGuideFlag = 8;
                }
            	KarenIF.convEnd();
                break;
            case -234:
                if ( mPredictionOnOff && mCompTextLen <= 6 ) {
                	mGuideFlag = 2;
                } else {
                	mGuideFlag = 9;
                }
                KarenIF.processKey(188, false, false);
                break;
            case -233:
                mGuideFlag = 3;
                KarenIF.processKey(28, false, false);
                break;
            case -235:    //UNDO
                mFsiUndo.undo();
                break;
            case -134:
                {
                    // keyboardType indexes mKeyboardMojisyu, which has 4 entries, so it must be 0
                    // to 3. When mChange_By_Keyboard_or_Mojisyu is 1, the input type saved for
                    // that keyboard is restored.
                    int keyboardType = viewManager.showQwertyKeyboard();
                    setKeyboardType(keyboardType);
                    viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                            mCandWinState,
                            getCandLine(), mFlickThreshold, mPreviewOn,true);
                    if (mChange_By_Keyboard_or_Mojisyu==1) {
                        viewManager.changeInput(mKeyboardMojisyu[keyboardType]);
                    }
                }
                break;
            case -133:
                {
                    int keyboardType = viewManager.showTenKeyboard();
                    setKeyboardType(keyboardType);
                    viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                            mCandWinState,
                            getCandLine(), mFlickThreshold, mPreviewOn,true);
                    if (mChange_By_Keyboard_or_Mojisyu==1) {
                        viewManager.changeInput(mKeyboardMojisyu[keyboardType]);
                    }
                }
                break;
            case -135:
                {
                    int keyboardType = viewManager.showTegakiKeyboard();
                    setKeyboardType(keyboardType);
                    viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                            mCandWinState,
                            getCandLine(), mFlickThreshold, mPreviewOn,true);
                    if (mChange_By_Keyboard_or_Mojisyu==1) {
                        viewManager.changeInput(mKeyboardMojisyu[keyboardType]);
                    }
                }
                break;
            case -245:
                if(mIsStartSelection || mIsSoftStartSelection){
                    stopSelectingText();
                }
                if(mCompTextLen == 0){
                    clearSelectingIcon();
                }
                // mKeyboardType is 2 by 3, so mScreenType must be 0 or 1 and the input category 0
                // to 2.
                mViewManager.setKeyboardType(mKeyboardType[mScreenType][viewManager.getInputCategory()], true);
                viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                        mCandWinState,
                        getCandLine(), mFlickThreshold, mPreviewOn,true);
                if (mChange_By_Keyboard_or_Mojisyu==1) {
                    viewManager.changeInput(mKeyboardMojisyu[mKeyboardType[mScreenType][viewManager.getInputCategory()]]);
                }
                break;
            case -223:
                viewManager.setPslMode(2);
                viewManager.showNormalKeyboard();
                break;
            case -222:
                viewManager.setPslMode(1);
                viewManager.showNormalKeyboard();
                break;
            case -221:
                viewManager.setPslMode(3);
                viewManager.showNormalKeyboard();
                break;
            case -220:
                viewManager.setPslMode(0);
                viewManager.showNormalKeyboard();
                break;
            case -230:
                viewManager.closePalette();
                break;
            case -219:
            {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
                // emoji_mode is stored as a string. A non-numeric value makes parseInt throw
                // NumberFormatException.
                if(Integer.parseInt(pref.getString("emoji_mode", "0")) == 0){
                    //キャリア判定 エモジSWをみて分岐する
                    String carrierType = FSConfiguration.CarrierType.getCarrierType();
                    String emojiType = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");
                    // The mode dialog appears only for carrier type "0" with an emoji type other
                    // than "0" or "4". Every other case goes straight to the palette.
                    if("0".equals(carrierType) && !"0".equals(emojiType) && !"4".equals(emojiType)){
                        checkRenewInputView();
                        SelectDialog.ResultInterface result = new SelectDialog.ResultInterface(){
                            @Override
                            public void result(boolean isSelected) {
                                // Both outcomes re-enable the input views. Only a selection
                                // reloads settings before showing the palette.
                                if(isSelected){
                                    loadSettings();
                                    setConvertSetting();
                                    mViewManager.enableAllInputView(true);
                                    FSIME.this.showPalette();
                                }else {
                                    mViewManager.enableAllInputView(true);
                                }
                            }};
                        mDialig = new SelectDialog(mViewManager, R.string.emoji_mode,
                                R.string.emoji_mode_title, result);
                        mDialig.setModeRadio(R.array.list_emoji_mode,R.array.entryvalues_list_emoji_mode,
                                R.string.default_emoji_mode, "emoji_mode");
                        mDialig.show();
                    }else {
                        this.showPalette();
                    }
                }else {
                    this.showPalette();
                }
            }
                break;
            case -216:
                this.showPalette(4);
                break;
            case -212:
                this.showPalette(10);
                break;
            case -211:
                this.showPalette(5);
                break;
            case -210:
                this.showPalette(6);
                break;

            case -136:
                launchCursorDialog();
                break;
            case -244:
                showKeyboardMenu(mViewManager.getInputView());
                break;
            case -232:
                showMojisyuMenu(mViewManager.getInputView());
                break;
            case -243:
            case -241:
            case -240:
                processImeAction();
                break;
            case -168:
                if(mCandWinState == 0 && !mIsHardKeyboard &&
                        this.isInputViewShown() &&
                        mViewManager.getCandNum() > 0) {
                    showWideList();
                }
                break;
            case -169:
            case -167:
                mViewManager.closeWideList();
                break;
            case -166:
                stopSelectingText();
                break;
            case -161:
                // From API 9 the selected text is read directly. Older versions compare the
                // tracked start and end. Copying happens only when something is selected.
                if(android.os.Build.VERSION.SDK_INT >= 9){ 
                    CharSequence str = getCurrentInputConnection().getSelectedText(0);
                    if(str != null && str.length() > 0){
                        this.getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                        stopSelectingText();
                    }
                }else {
                    if(mSelStart != mSelEnd){
                        this.getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                        stopSelectingText();
                    }
                }
                break;
            case -162:
                {
                    InputConnection ic = getCurrentInputConnection();
                    // The cursor offset is the length of the text before it, capped at
                    // mGetTextBeforeCursor_value characters. The undo entry is saved before the
                    // cut, so it holds positions from before the edit.
                    int setOldStart = mSelStart;
                    CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                    if(beforeCur != null){
                        mSelEnd = beforeCur.length();
                    }else {
                        mSelEnd = 0;
                    }
                    // setOldStart is the larger of start and end. For example, start 2 and cursor
                    // 7 give 7.
                    if(mSelEnd > mSelStart){
                        setOldStart = mSelEnd;
                    }
                    mFsiUndo.saveUndoInfo(10, mSelStart, mSelEnd, setOldStart);
                    ic.performContextMenuAction(android.R.id.cut);
                    stopSelectingText();
                }
                break;
            case -163:
                {
                    InputConnection ic = getCurrentInputConnection();

                    CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                    if(beforeCur != null){
                        mSelEnd = beforeCur.length();
                    }else {
                        mSelEnd = 0;
                    }

                    // Without a soft selection, the start collapses to the cursor, so undo records
                    // an empty range for the paste.
                    if(!mIsSoftStartSelection){
                        mSelStart = mSelEnd;
                    }

                    int setOldStart = mSelStart;
                    if(mSelEnd > mSelStart){
                        setOldStart = mSelEnd;
                    }
                    mFsiUndo.saveUndoInfo(11, mSelStart, mSelEnd, setOldStart);
                    ic.performContextMenuAction(android.R.id.paste);
                    stopSelectingText(false);
                }
                break;
            case -164:
                {
                    InputConnection ic = getCurrentInputConnection();

                    // The cursor is moved to 0 before select-all. Any open wide list or state-4
                    // conversion is ended first.
                    ic.setSelection(0, 0);

                    // 候補一覧が広がっていれば閉じる
                    if (mCandWinState ==  2 ||
                            mCandWinState ==  3 ||
                            mCandWinState == 4 ) {
                        mViewManager.closeWideList();
                    }else {
                        if (mConvState == 4) {
                            KarenIF.convEnd();
                        }
                    }
                    if(mIsSoftStartSelection || mIsStartSelection){
                        stopSelectingText();
                    }
                    clearEditorSelectingPop();
                    // The flag takes the result of select-all. When text is read, it is replaced
                    // by the result of the second select-all.
                    mIsSoftStartSelection = getCurrentInputConnection().performContextMenuAction(android.R.id.selectAll);
                    if(mIsSoftStartSelection) {
                        mSelStart = 0;
                        mSelEnd = 0;
                        CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                        if(beforeCur != null){
                            mSelEnd = beforeCur.length();
                            mIsSoftStartSelection = ic.performContextMenuAction(android.R.id.selectAll);
                        }
                        // mIsSelectAll is set even when no text could be read. The next right
                        // arrow then only ends the selection.
                        mIsSelectAll=true;
                        startSelectingText();
                    }
                }
                break;
            case -165:
                // A selection starts only with no composing text. It is anchored at the text
                // length before the cursor, which is capped at mGetTextBeforeCursor_value.
                if(mCompTextLen <= 0){
                    if (mCandWinState ==  2 ||
                            mCandWinState ==  3 ||
                            mCandWinState == 4 ) {
                        mViewManager.closeWideList();
                    }else {
                        if (mConvState == 4) {
                            KarenIF.convEnd();
                        }
                    }

                    InputConnection ic = getCurrentInputConnection();
                    CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                    if(beforeCur != null){
                        mSelStart = beforeCur.length();
                    }else {
                        mSelStart = 0;
                    }
                    mSelEnd =mSelStart;
                    startSelectingText();
                }
                break;
            case -160:
                processKeycodeTab();
                break;
            // These codes are consumed without action, so they never reach the invalid-key log.
            case -255:
            case -146:
                break;
            case -215:
                // This key only applies on the soft keyboard, and it restores the soft shift
                // state.
                if (!mIsHardKeyboard) {
                    if (changeInput(11)) {
                        setShifted(mSoftShift, false);
                    }
                }
                break;
            case -214:
                if (changeInput(10)) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                break;
            case -213:
                if (changeInput(9)) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                break;
            case -208:
                if (!mIsHardKeyboard) {
                    if (changeInput(8)) {
                        setShifted(mSoftShift, false);
                    }
                }
                // The keyboard follows the input type even when changeInput returned false.
                changeKeyboardByMojisyu();
                break;
            case -207:
                if ( changeInput(4) ) {
                    if (mIsHardKeyboard) {
                        setShifted(true, true);
                    }else {
                        setShifted(true, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -206:
                if ( changeInput(2) ) {
                    if (mIsHardKeyboard) {
                        setShifted(true, true);
                    }else {
                        setShifted(true, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -204:
                if ( changeInput(4) ) {
                    if (mIsHardKeyboard) {
                        setShifted(false, true);
                    }else {
                        setShifted(false, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -203:
                if ( changeInput(3, true) ) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -202:
                if ( changeInput(2, true) ) {
                    if (mIsHardKeyboard) {
                        setShifted(false, true);
                    }else {
                        setShifted(false, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -201:
                if ( changeInput(1) ) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -200:
                if ( changeInput(0) ) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -137:
                {
                    // Voice type "1" and "2" choose between the two speech inputs. Any other value
                    // does nothing.
                    String voiceType = funcSW.GetSwitch("SW_SUPPORT_VOICETYPE", "0");
                    if("1".equals(voiceType)){
                        runSpeechInput();
                    }else if("2".equals(voiceType)){
                        runDcmSpeechInput();
                    }
                }
                break;
            case -138:
                runEmojiLite();
                break;
            case -170:
                // Swipe up only applies while a candidate is selected.
                if(mCandIndex > 0) {
                    swipeUp();
                }
                break;
            case -131:
            	KarenIF.processKey(217,false,false);
                break;
            case -130:
                processKeycodeSpace();
                break;
            case -100:
                // The options menu is anchored to the input view on the soft keyboard and to the
                // candidate container on a hardware keyboard.
                if (!mIsHardKeyboard) {
                    showOptionsMenu(mViewManager.getInputViewTop());
                } else {
                    showOptionsMenu(mViewManager.getCandidateViewContainer());
                }
                break;
            default:
                // Any code without a case is logged and ignored.
                Log.e("FSIME", "invalid key:" + primaryCode);
                break;
            }
            }
        }
    }

    /**
     * Same as changeInput(input, true): composition is always committed first.
     */
    private boolean changeInput(int input) 
    {
        return changeInput(input, true);
    }

    private void toggleInput(boolean isReverse) 
    {
        // Soft alt is always cleared. mBeforeInput is reset only when a view manager exists.
        mSoftAlt = false;
        if(mViewManager != null){
            mViewManager.toggleInput(isReverse);
            mBeforeInput = -1;
        }
    }

    /**
     * Returns false without doing anything while the input view is hidden. With isBeforeInputInit,
     * composing text is committed and any conversion is ended before the input type changes.
     * Without it, English forced commit is switched on instead, and the pending state is left
     * alone.
     */
    private boolean changeInput(int input, boolean isBeforeInputInit) 
    {
        boolean isReturn = false;
        if (isInputViewShown()) {
            mSoftAlt = false;
                /* 変換処理中に入力タイプが切り替わったら確定 */
            if (isBeforeInputInit) {
                if (isComposing()) {
                    KarenIF.kakutei (true);
                }
                // isConvEnding stops a nested changeInput from calling convEnd again while the
                // outer convEnd is still running.
                if (mConvState != 0 && !isConvEnding) {
                    isConvEnding = true;
                    KarenIF.convEnd();
                    isConvEnding = false;
                }
                mBeforeInput = -1;
                KarenIF.setForceEigoKakutei(false);
            }else {
                KarenIF.setForceEigoKakutei(true);
            }
            isReturn = mViewManager.changeInput(input,true);
        }
        return isReturn;
    }

    /**
     * Back closes only the topmost item, in this order: quick action, size window, cursor popup,
     * palette, mushup, candidate detail. After that it acts on the candidate window state. When
     * mCandWinState is 2, 3 or 4, back does nothing here.
     */
    private void processKeycodeBack() 
    {
        FSIMEViewManager viewManager = this.mViewManager;
        if (mQuickAction != null && mQuickAction.isShowing()) {
            mQuickAction.dismiss();
            viewManager.enableAllInputView(true);
        } else if (viewManager.isShowingSizeChangeWindow()) {
            viewManager.closeSizeChangeWindow();
        } else if (mCursorPopupWindow != null && mCursorPopupWindow.isShowing()) {
            viewManager.enableAllInputView(true);
            mCursorPopupWindow.dismiss();
            // The popup reference is dropped so the next back press does not treat it as still
            // open.
            mCursorPopupWindow = null;
        } else if(viewManager.isPaletteShowing()) {
            viewManager.closePalette();
        } else if (viewManager.isMushupShowing()) {
            viewManager.processBackToMushup();
        } else if(viewManager.isKohoDetailShowing()) {
            viewManager.processBackToKohoDetail();
        } else if( mCandWinState ==  0) {
            if (viewManager.isChangeKeyboard()) {				//キーボード切替中
                viewManager.showNormalKeyboard();
            } else
            if (mConvState == 4) {
                // In state 4, the first back press returns to candidate 0. A second press, with
                // mCandIndex now 0, ends the conversion.
                if (mCandIndex > 0) {
                    viewManager.setCandPos(0);
                    KarenIF.moveCandPos(0);
                } else {
                    KarenIF.convEnd();
                    viewManager.canvasClear();
                }
            } else if(mCompTextLen > 0 ) {
                KarenIF.convEnd();
                viewManager.canvasClear();
            } else if(viewManager.isInputViewCandidateDraw()) {
                KarenIF.convEnd();
                viewManager.canvasClear();
            } else {
                handleClose();
            }
        } else if( mCandWinState == 1)
        {
            if (mCandIndex > 0) {    //カーソルを戻す場合
                if(mConvState == 4){
                    viewManager.setCandPos(0);
                    KarenIF.moveCandPos(0);
                }else {
                    KarenIF.processKey(8, false, false);
                    // The wide list stays open while a menu window is shown over it.
                    if ( !viewManager.isMenuWindowShowing() ) {
                        viewManager.closeWideList();
                    }
                }
            } else {
                mViewManager.closeWideList();
            }

        }
    }

    /**
     * Right arrow. When select-all is active, the press only ends the selection and never moves
     * the cursor.
     */
    private void processKeycodeRight(boolean isSiftPressed, boolean isAltPressed) 
    {
        if (mIsSelectAll) {
            stopSelectingText();
        } else {
            if (mCandIndex > 0) {
                if (mIsHardKeyboard) {
                    // Hardware keyboard with shift: tab in every conversion state except 3, where
                    // 146 is sent instead.
                    if(isSiftPressed){
                        if (mConvState != 3)
                            processKeycodeTab();
                        else
                            KarenIF.processKey(146, false, true);
                    }else {
                        moveCandPos(KeyEvent.KEYCODE_DPAD_RIGHT);
                    }
                } else {
                    // On the soft keyboard, alt or shift only matters in conversion state 3, and
                    // alt is ignored for candidate type 23. The pressed flag is cleared so it
                    // applies to one press only.
                    if (mConvState == 3 && isAltPressed
                            && mCandType != 23) {
                        mAltPressed = false;
                        KarenIF.processKey(146, false, true);
                    }else if(mConvState == 3 && isSiftPressed){
                        mShiftPressed = false;
                        KarenIF.processKey(146, true, false);
                    }else {
                        moveCandPos(KeyEvent.KEYCODE_DPAD_RIGHT);
                    }
                }
            } else if (mConvState == 0 && mCompTextLen <= 0) {
                if(isSiftPressed) {
                    mShiftPressed = false;
                    // Shift with no hardware selection starts one. A soft selection already
                    // running is turned into a hardware selection rather than restarted.
                    if(!mIsStartSelection){
                        if(!mIsSoftStartSelection){
                            if (mCandWinState ==  2 ||
                                    mCandWinState ==  3 ||
                                    mCandWinState == 4 ) {
                                mViewManager.closeWideList();
                            }else {
                                if (mConvState == 4) {
                                    KarenIF.convEnd();
                                }
                            }
                            startSelectingText();
                        }else {
                            mIsSoftStartSelection = false;
                        }
                        mIsStartSelection = true;
                    }
                } else if(mIsStartSelection) {
                    if(!mIsSoftStartSelection){
                        stopSelectingText();
                    }
                }
                if(mIsSoftStartSelection){
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                }else {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        CharSequence edittext = ic.getTextAfterCursor(1, 0);
                        // At the end of the text, a soft keyboard sends no key event. A hardware
                        // keyboard still sends one.
                        if (edittext != null && edittext.length() > 0) {
                            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                        } else {
                            if (isHardKeyboard()) {
                                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                            }
                        }
                    }
                }
            } else {
                // The state is read before sending 146, so the check below uses the state the key
                // was handled in. Only state 4 also moves the editor cursor.
                int tmpState = mConvState;
                KarenIF.processKey(146, false, false);
                if (tmpState == 4) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        CharSequence edittext = ic.getTextAfterCursor(1, 0);
                        if (edittext != null && edittext.length() > 0) {
                            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                        }
                    }
                }
            }
        }
    }

}
