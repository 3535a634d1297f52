package jp.co.gartalin.fskaren.tjc;

import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;

/**
 * Input method service. Hardware keys are sent either to KarenIF as characters or commands, or
 * straight to the editor through the InputConnection.
 */
public class FSIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
        VoiceInput.UiListener {

    ////////////////////////////////////////////
    // class
    ////////////////////////////////////////////
    private FSIMEViewManager mViewManager;

    ////////////////////////////////////////////
    // member
    ////////////////////////////////////////////
    // 画面種別ごとの入力方式
    private int[] mInputMode = new int[2];
    /**
     * Index into mInputMode, which has two entries, so it must stay 0 or 1.
     */
    private int mScreenType = 0;
    // 選択状態（編集）
    private boolean mIsSoftStartSelection;
    private boolean mIsStartSelection;
    private boolean mAltPressed;
    private boolean mShiftPressed;
    /**
     * This is an int, not a flag. Ctrl down sets 1, the Ctrl+Space path sets 2, and Ctrl up sets
     * 0. Any nonzero value means Ctrl is held.
     */
    private int mCtrlPressed;

    private int mSelStart, mSelOldStart, mSelEnd;
    /**
     * -1 means there is nothing to restore. Otherwise only the low 16 bits are passed to
     * changeInput when Shift is released.
     */
    private int mBeforeInput;

    ////////////////////////////////////////////
    //
    ////////////////////////////////////////////
    private int mCandWinState;
    private boolean mIsHardKeyboard;

    private int mCompTextLen;

    // 変換状態
    private int mConvState;

    private FSIMEUndo mFsiUndo;

    ////////////////////////////////////////////
    // process
    ////////////////////////////////////////////
    private void processHardKey(int keyCode, int uniCode, boolean isShiftOn, boolean isAltOn) {
        // 最上位の候補選択ウィンドウを削除
        if (mCandWinState != 0) {
            // Any open candidate list is closed first, so every branch below runs without it.
            mViewManager.closeWideList();
        }

        // 0x10000のビットが立つのは独自のキーコード
        if ((uniCode & 0x10000) != 0) {
            // Codes with bit 0x10000 set are this IME's own commands. They are never passed on
            // unchanged to processKey or processKanaKey.
            if (uniCode == 0x1000d) {
                toggleInputMode();
            } else if (uniCode == 0x10001) {
                // オプションメニュー
                if (!mIsHardKeyboard) {
                    showOptionsMenu(mViewManager.getInputView());
                } else {
                    showOptionsMenu(mViewManager.getCandidateViewContainer());
                }
            } else if (uniCode == 0x10002) {
                if (mViewManager.getCandNum() == 0) {
                    showPalette(6);
                }
            } else if (uniCode == 0x10003) {
                if (mViewManager.getCandNum() == 0) {
                    showPalette(5);
                }
            } else if (uniCode == 0x10004) {
                if (mViewManager.getCandNum() == 0) {
                    showPalette(10);
                }
            } else if (uniCode == 0x10011) {
                if (isEmojiValid() && mViewManager.getCandNum() == 0) {
                    showPalette(4);
                }
            } else if (uniCode == 0x10005) {
                if (mCompTextLen == 0 && mViewManager.getCandNum() == 0) {
                    launchKutenDialog();
                }
            } else if (uniCode == 0x10006) {
                if (mCompTextLen == 0) {
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_TAB);
                }
            } else if (uniCode == 0x10007) {
                // Undo information is saved before kakutei commits the composition and the
                // character is inserted, so undo can return to the state before both.
                mFsiUndo.saveUndoInfo(8, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.kakutei(true);
                setUnicodeChar("\u20AC"/*euro*/);
            } else if (uniCode == 0x1000e){
                // バックスラッシュ/円記号
                int inputType = mViewManager.getInputType();
                // In input mode 2, inputType 2 still sends code 92, the ASCII backslash.
                // inputTypes 4 and 8 commit and insert the yen sign directly.
                if (mInputMode[mScreenType] == 2) {
                    if (inputType == 2) {
                        KarenIF.processKey(92, isShiftOn, isAltOn);
                    } else if (inputType == 4
                            || inputType == 8) {
                        mFsiUndo.saveUndoInfo(8, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.kakutei(true);
                        setUnicodeChar("\u00A5"/*yen*/);
                    } else {
                        KarenIF.processKanaKey(0xff, isShiftOn, isAltOn);
                    }
                } else {
                    if (inputType == 0
                            || inputType == 1
                            || inputType == 2) {
                        KarenIF.processKey(92, isShiftOn, isAltOn);
                    } else {
                        mFsiUndo.saveUndoInfo(8, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.kakutei(true);
                        setUnicodeChar("\u00A5"/*yen*/);
                    }
                }
            } else if (uniCode == 0x1000f){
                // 左角括弧
                int inputType = mViewManager.getInputType();
                if (mInputMode[mScreenType] == 2) {
                    KarenIF.processKanaKey(91, isShiftOn, isAltOn);
                } else {
                    if (inputType == 0
                            || inputType == 1
                            || inputType == 3) {
                        // For these input types the bracket is sent as 150 or 151 instead of the
                        // ASCII codes 91 and 93.
                        KarenIF.processKey(150, isShiftOn, isAltOn);
                    } else {
                        KarenIF.processKey(91, isShiftOn, isAltOn);
                    }
                }
            } else if (uniCode == 0x10010){
                // 右角括弧
                int inputType = mViewManager.getInputType();
                if (mInputMode[mScreenType] == 2) {
                    KarenIF.processKanaKey(93, isShiftOn, isAltOn);
                } else {
                    if (inputType == 0
                            || inputType == 1
                            || inputType == 3) {
                        KarenIF.processKey(151, isShiftOn, isAltOn);
                    } else {
                        KarenIF.processKey(93, isShiftOn, isAltOn);
                    }
                }

            } else if (uniCode == 0x10008){
                // Copy leaves the text unchanged, so no undo information is saved here, unlike
                // paste and cut.
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                stopSelectingText(false);
            } else if (uniCode == 0x10009){
                mFsiUndo.saveUndoInfo(11, mSelStart, mSelEnd, mSelOldStart);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                stopSelectingText();
            } else if (uniCode == 0x1000a){
                mFsiUndo.saveUndoInfo(10, mSelStart, mSelEnd, mSelOldStart);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                stopSelectingText();
            } else if (uniCode == 0x1000b){
                mFsiUndo.undo();
                stopSelectingText();
            } else if (uniCode == 0x1000c){
                // The candidate list, or a conversion in state 4, is ended before select all is
                // sent to the editor.
                if (mCandWinState == 2
                        || mCandWinState == 3
                        || mCandWinState == 4) {
                    mViewManager.closeWideList();
                } else if (mConvState == 4) {
                    KarenIF.convEnd();
                }
                getCurrentInputConnection().performContextMenuAction(android.R.id.selectAll);
            }
        } else {
            // A code of 0 carries no character and is dropped.
            if (uniCode != 0) {
                // Only codes 0x21 to 0x8f go to the kana handler in mode 2. Space and higher codes
                // always go to processKey.
                if (mInputMode[mScreenType] == 2
                        && 0x20 < uniCode && uniCode < 0x90) {
                    KarenIF.processKanaKey(uniCode, isShiftOn, isAltOn);
                } else {
                    KarenIF.processKey(uniCode, isShiftOn, isAltOn);
                }
            }
        }
    }

    /**
     * Handles key down for control and special keys. Returns true when the key is taken here,
     * false for modifier keys and unlisted keys.
     */
    private boolean processHardKeyDownControlCode(int keyCode, KeyEvent event,
            boolean isShift, boolean isAlt) {

        boolean retval = true;

        // A soft selection start is dropped as soon as composing text exists.
        if (mIsSoftStartSelection && mCompTextLen > 0) {
            mIsSoftStartSelection = false;
        }

        // Ctrl is judged by this IME's own counter, Alt by the event's meta state.
        if (mCtrlPressed == 0 && !event.isAltPressed()) {
            // Ctrl、Altが押されていない
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // Only the first down acts. Auto-repeats are still consumed, so they do nothing.
                if (event.getRepeatCount() == 0) {
                    processKeycodeBack();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                processKeycodeUp(event.isShiftPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                processKeycodeDown(event.isShiftPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Inside this branch Alt is never pressed, so false is always passed for Alt.
                processKeycodeLeft(event.isShiftPressed(), event.isAltPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                processKeycodeRight(event.isShiftPressed(), event.isAltPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                processKeycodeCenter(event);
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                if (event.getRepeatCount() == 0) {
                    mAltPressed = true;
                }
                retval = false;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                if (event.getRepeatCount() == 0) {
                    mShiftPressed = true;
                }
                retval = false;
                break;
            case KeyEvent.KEYCODE_TAB:
                processKeycodeTab();
                break;
            case KeyEvent.KEYCODE_SPACE:
                if (mCtrlPressed == 0) {
                    processKeycodeSpace();
                } else {
                    mCtrlPressed = 2;
                    toggleInput(true);
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                processKeycodeEnter();
                break;
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
                processKeycodeDel(keyCode, event.isShiftPressed(), event.isAltPressed());
                break;
            // These keys are consumed with no action.
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_SCROLL_LOCK:
            case KeyEvent.KEYCODE_SYSRQ:
            case KeyEvent.KEYCODE_BREAK:
            case KeyEvent.KEYCODE_MOVE_HOME:
            case KeyEvent.KEYCODE_MOVE_END:
            case KeyEvent.KEYCODE_INSERT:
            case KeyEvent.KEYCODE_MUHENKAN:
            case KeyEvent.KEYCODE_HENKAN:
            case KeyEvent.KEYCODE_KATAKANA_HIRAGANA:
                retval = true;
                break;
            // Altと同時なら入力方式を切り替え
            case KeyEvent.KEYCODE_BUTTON_Z:
            case KeyEvent.KEYCODE_FORWARD:
                if (event.isAltPressed()) {
                    toggleInputMode();
                } else {
                    getCurrentInputConnection().sendKeyEvent(event);
                }
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                mCtrlPressed = 1;
                retval = false;
                break;
            case KeyEvent.KEYCODE_CAPS_LOCK:
                // The Shift state is toggled and redrawn here, and the key is also forwarded. Key
                // up forwards it too, so the editor sees a full down/up pair.
                toggleHardShifted();
                mViewManager.redrawInputView();
                getCurrentInputConnection().sendKeyEvent(event);
                break;
            case KeyEvent.KEYCODE_YEN:
                if (mCtrlPressed == 0 && !isAlt) {
                    if (isShift) {
                        int inputType = mViewManager.getInputType();
                        // Input types 0, 1, 2 and 6 get the full-width bar, all others the
                        // half-width one.
                        if (inputType == 0
                                || inputType == 1
                                || inputType == 2
                                || inputType == 6) {
                            karenInputSymbol("｜", true);
                        } else {
                            karenInputSymbol("|", true);
                        }
                    } else {
                        // Unshifted yen reuses the backslash/yen command with Shift and Alt forced
                        // off.
                        processHardKey(keyCode, 0x1000e, false, false);
                    }
                }
                break;
            case KeyEvent.KEYCODE_RO:
                if (mCtrlPressed == 0 && !isAlt) {
                    if (isShift) {
                        int inputType = mViewManager.getInputType();
                        if (inputType == 0
                                || inputType == 1
                                || inputType == 2
                                || inputType == 6) {
                            karenInputSymbol("＿", true);
                        } else {
                            karenInputSymbol("_", true);
                        }
                    } else {
                        // Unshifted RO takes the same backslash/yen command as the yen key.
                        processHardKey(keyCode, 0x1000e, false, false);
                    }
                }
                break;
            default:
                retval = false;
                break;
            }
        } else {
            // CtrlまたはAltが押されている
            switch (keyCode) {
            // With Ctrl or Alt held, these keys are consumed with no action.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_TAB:
            case KeyEvent.KEYCODE_ESCAPE:
            case KeyEvent.KEYCODE_CAPS_LOCK:
                retval = true;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
                retval = true;
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                if (event.getRepeatCount() == 0) {
                    mAltPressed = true;
                }
                retval = false;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            // mShiftPressed is not set here, so releasing Shift after a Ctrl or Alt chord does not
            // restore mBeforeInput.
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                retval = false;
                break;
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_SCROLL_LOCK:
            case KeyEvent.KEYCODE_SYSRQ:
            case KeyEvent.KEYCODE_BREAK:
            case KeyEvent.KEYCODE_MOVE_HOME:
            case KeyEvent.KEYCODE_MOVE_END:
            case KeyEvent.KEYCODE_INSERT:
            case KeyEvent.KEYCODE_MUHENKAN:
            case KeyEvent.KEYCODE_HENKAN:
            case KeyEvent.KEYCODE_KATAKANA_HIRAGANA:
            case KeyEvent.KEYCODE_YEN:
            case KeyEvent.KEYCODE_RO:
                retval = true;
                break;
            case KeyEvent.KEYCODE_BUTTON_Z:
            case KeyEvent.KEYCODE_FORWARD:
                if (event.isAltPressed()) {
                    toggleInputMode();
                } else {
                    getCurrentInputConnection().sendKeyEvent(event);
                }
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                mCtrlPressed = 1;
                retval = false;
                break;
            default:
                retval = false;
                break;
            }
        }
        return retval;
    }

    /**
     * Handles key up. Returns true when the release is taken here, false for unlisted keys.
     */
    private boolean processHardKeyUpControlCode(int keyCode, KeyEvent event) {
        boolean retval = true;

        switch (keyCode) {
        case KeyEvent.KEYCODE_SHIFT_LEFT:
        case KeyEvent.KEYCODE_SHIFT_RIGHT:
            // The input is restored only if this Shift press was recorded on key down, that is,
            // without Ctrl or Alt.
            if (mShiftPressed) {
                mShiftPressed = false;
                if (mBeforeInput != -1) {
                    changeInput(mBeforeInput & 0xffff);
                }
            }
            retval = true;
            break;
        case KeyEvent.KEYCODE_ALT_LEFT:
        case KeyEvent.KEYCODE_ALT_RIGHT:
            if (mAltPressed) mAltPressed = false;
            retval = true;
            break;
        case KeyEvent.KEYCODE_CTRL_LEFT:
        case KeyEvent.KEYCODE_CTRL_RIGHT:
            // Cleared whether the counter was 1 or 2.
            mCtrlPressed = 0;
            retval = true;
            break;
        case KeyEvent.KEYCODE_CAPS_LOCK:
            getCurrentInputConnection().sendKeyEvent(event);
            retval = true;
            break;
        // These were acted on at key down, so the release is only consumed.
        case KeyEvent.KEYCODE_SPACE:
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_GRAVE:
        case KeyEvent.KEYCODE_NUMPAD_ENTER:
            retval = true;
            break;
        case KeyEvent.KEYCODE_DPAD_CENTER:
            // processKeycodeCenter runs on key down as well as key up.
            processKeycodeCenter(event);
            // Releasing center without Shift ends any selection. With Shift, a soft-started
            // selection becomes a real one.
            if (!event.isShiftPressed() && (mIsStartSelection || mIsSoftStartSelection)) {
                stopSelectingText();
            } else if (mIsSoftStartSelection) {
                mIsStartSelection = true;
                mIsSoftStartSelection = false;
            }
            retval = true;
            break;
        default:
            // Releasing any other key without Shift ends a real selection but leaves a
            // soft-started one.
            if (!event.isShiftPressed() && mIsStartSelection && !mIsSoftStartSelection) {
                stopSelectingText();
            }
            retval = false;
            break;
        }
        return retval;
    }


}
