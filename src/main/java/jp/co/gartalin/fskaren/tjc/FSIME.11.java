package jp.co.gartalin.fskaren.tjc;

import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.SystemClock;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;

/**
 * Input method service that also receives keyboard view and voice input callbacks. Most key
 * handlers branch first on mIsSelectAll, then on a selected candidate (mCandIndex > 0), then on
 * open candidate lists (mCandWinState 2 to 4), then on whether composing text exists
 * (mCompTextLen) and on mConvState.
 */
public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {

    private static final CharacterStyle COMPOSING_COLOR_SELECTED_BG
        = new BackgroundColorSpan(0xffadff2f);
    private static final CharacterStyle COMPOSING_COLOR_REMAIN_BACK_BG
        = new BackgroundColorSpan(0xfff0ffff);
    private static final CharacterStyle COMPOSING_COLOR_TEXT
        = new ForegroundColorSpan(0xff000000);
    private static final CharacterStyle COMPOSING_UNDERLINE = new UnderlineSpan();

    private FSIMEViewManager mViewManager;
    private FSIMEUndo mFsiUndo;

    private boolean mIsHardKeyboard;

    private boolean mIsRenkeiEnter;
    private boolean mIsRenkeiSpace;

    private boolean mAltPressed;
    private boolean mShiftPressed;

    private EditorInfo mAttribute;

    private int mCandType;
    private int mCandIndex;
    private int mCandWinState;

    private int mConvState;

    private int mCandidatesStart;

    private int mSelStart;
    private int mSelEnd;

    private boolean mIsSelectAll = false;
    private boolean mIsStartSelection;
    private boolean mIsSoftStartSelection;
    private int mSelOldStart;
    private int mCompTextLen;
    private int mCompSelEnd;

    private QuickAction mQuickAction;
    private boolean mIsInvalidateIME;

    /**
     * 文字列を未確定状態で表示するためのフィールド
     */
    private SpannableStringBuilder mComposingText;

    private boolean mIsAutoCurExpired;


    private void processKeycodeLeft(final boolean lshift, final boolean isAltPressed) {

        if (mIsSelectAll) {
            stopSelectingText();

        } else if (mCandIndex > 0) {

            if (mIsHardKeyboard) {
                if (lshift) {
                    if (mConvState != 3) {
                        processKeycodeTab();

                    } else {
                        KarenIF.processKey(144, false, true);
                    }

                } else {
                    moveCandPos(KeyEvent.KEYCODE_DPAD_LEFT);
                }

            } else {
                // On the soft keyboard in state 3, Alt or Shift plus left goes to the engine with
                // that modifier. The flag is reset so it applies to a single press.
                if ((mConvState == 3) && isAltPressed && (mCandType != 23)) {
                    mAltPressed = false;
                    KarenIF.processKey(144, false, true);

                } else if ((mConvState == 3) && lshift) {
                    mShiftPressed = false;
                    KarenIF.processKey(144, true, false);

                } else {
                    moveCandPos(KeyEvent.KEYCODE_DPAD_LEFT);
                }
            }

        } else if (((mConvState == 0) && (mCompTextLen <= 0))) {

            if (lshift) {
                mShiftPressed = false;
                // Shift starts a selection only once. If a soft selection is already active it is
                // taken over without restarting, and the soft flag is cleared.
                if (!mIsStartSelection) {
                    if (mIsSoftStartSelection == false) {
                        // An open wide list is closed, or a state-4 conversion ended, before the
                        // selection starts.
                        if (mCandWinState == 2 || mCandWinState == 3 || mCandWinState == 4) {
                            mViewManager.closeWideList();
                        } else if (mConvState == 4) {
                            KarenIF.convEnd();
                        }

                        startSelectingText();
                    } else {
                        mIsSoftStartSelection = false;
                    }
                    mIsStartSelection = true;
                }
            } else {
                // Releasing shift ends a shift selection but leaves a soft selection alone.
                if (mIsStartSelection == true) {
                    if (mIsSoftStartSelection == false)
                        stopSelectingText();
                }
            }

            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                // On a soft keyboard the cursor moves only if there is text before it or a
                // selection is in progress. At the start of the field no key is sent.
                CharSequence edittext = ic.getTextBeforeCursor(1, 0);
                if (edittext != null && edittext.length() > 0) {

                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);

                } else if (isHardKeyboard()) {

                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);

                } else if (isStartSelection()) {

                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);
                }
            }

        } else {

            int tmpState = mConvState;
            // mConvState is saved first so the check below uses the state the key was pressed in.
            KarenIF.processKey(144, false, false);
            if (tmpState == 4) {

                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    CharSequence edittext = ic.getTextBeforeCursor(1, 0);
                    if (edittext != null && edittext.length() > 0) {

                        simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);

                    } else if (isStartSelection()) {

                        simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);
                    }
                }
            }
        }
    }

    private void processKeycodeUp(final boolean lshift) {
        if (mIsSelectAll) {

            stopSelectingText();

        } else if (mCandIndex > 0) {

            moveCandPos(KeyEvent.KEYCODE_DPAD_UP);

        } else if ((mCandWinState == 2) || (mCandWinState == 3) || (mCandWinState == 4)) {

            KarenIF.processKey(145, false, false);

        } else if ((mConvState == 0) && (mCompTextLen <= 0)) {

            if (lshift) {
                mShiftPressed = false;
                if (!mIsStartSelection) {
                    if (mIsSoftStartSelection == false) {

                        if (mCandWinState == 2 || mCandWinState == 3 || mCandWinState == 4) {
                            mViewManager.closeWideList();
                        } else if (mConvState == 4) {
                            KarenIF.convEnd();
                        }

                        startSelectingText();
                    } else {
                        mIsSoftStartSelection = false;
                    }
                    mIsStartSelection = true;
                }
            } else {
                if (mIsStartSelection == true) {
                    if (mIsSoftStartSelection == false) {

                        if (mCandWinState == 2 || mCandWinState == 3 || mCandWinState == 4) {
                            mViewManager.closeWideList();
                        } else if (mConvState == 4) {
                            KarenIF.convEnd();
                        }

                        stopSelectingText();
                    }
                }
            }
            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_UP);

        } else {

            // On a soft keyboard, input types 0, 1 and 3 with composing text use one-touch
            // conversion.
            final int inputType = mViewManager.getInputType();

            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(false);

            } else if (inputType == 0 || inputType == 1 || inputType == 3) {
                if (!mIsHardKeyboard) {
                    setOneTouchHenkan();
                }
            }
        }
    }

    private void processKeycodeDown(final boolean lshift) {
        if (mIsSelectAll) {

            stopSelectingText();

        } else if (mCandIndex > 0) {

            moveCandPos(KeyEvent.KEYCODE_DPAD_DOWN);

        } else if ((mCandWinState == 2) || (mCandWinState == 3) || (mCandWinState == 4)) {

            KarenIF.processKey(147, false, false);

        } else if ((mConvState == 0) && (mCompTextLen <= 0)) {

            if (lshift) {
                mShiftPressed = false;
                if (!mIsStartSelection) {
                    if (mIsSoftStartSelection == false) {
                        startSelectingText();
                    } else {
                        mIsSoftStartSelection = false;
                    }
                    mIsStartSelection = true;
                }
            } else {
                if (mIsStartSelection == true) {
                    if (mIsSoftStartSelection == false) {
                        stopSelectingText();
                    }
                }
            }
            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_DOWN);

        } else {

            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(false);
            }

            KarenIF.processKey(147, false, false);

            FSIMEViewManager viewManager = mViewManager;
            // The wide list is opened after the key unless the menu window is showing.
            if (!viewManager.isMenuWindowShowing()) {
                viewManager.showWideList();
            }
        }
    }

    private void processKeycodeCenter(final KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Same condition under which the down event was forwarded below, so the editor gets
            // matching down and up events.
            if (mCandIndex == 0 && mCompTextLen == 0 && mConvState != 4) {
                getCurrentInputConnection().sendKeyEvent(event);
            }
        } else {
            if (mCandIndex > 0) {
                // Undo info is saved before the engine key so it records the state before the
                // commit.
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
                if (mCandWinState == 3 || mCandWinState == 4) {
                    mViewManager.closeWideList();
                } else if (mCandWinState == 2) {
                    // mCandIndex is 0 when no candidate is selected. The view is given it less
                    // one.
                    mViewManager.setCandPos(mCandIndex - 1);
                }
            } else if (mCompTextLen > 0 || mConvState == 4) {
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
            } else {
                getCurrentInputConnection().sendKeyEvent(event);
            }
        }
    }

    private void processKeycodeEnter() {
        if (mIsSoftStartSelection == true) {
            // The lower end of the selection. The cursor goes one character past it after the
            // action.
            final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
            processImeAction();
            stopSelectingText();
            setCursor(orgPos + 1);
            if (mViewManager.isSideCursorViewShown()) {
                mViewManager.changeCursorKeyView(mConvState, mCandType, false);
            }
        } else {
            if (mCandWinState == 3 || mCandWinState == 4) {
                if (mCandIndex > 0) {
                    mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(269, false, false);
                    mViewManager.closeWideList();
                }
            } else if (mCandWinState == 2) {
                if (mCandIndex > 0) {
                    mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(269, false, false);
                    mViewManager.setCandPos(mCandIndex - 1);
                }
            } else if (mCompTextLen > 0) {
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
            } else if ((mConvState == 4) || mCandType == 23) {
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
                if (mIsRenkeiEnter) {
                    processImeAction();
                }
            } else {
                processImeAction();
            }
        }
    }

    private void processKeycodeDel(final int keycode, final boolean lshift, final boolean isAltPressed) {
        // Delete first closes an open quick action and re-enables input. Nothing is deleted on
        // that press.
        if (mQuickAction != null && mQuickAction.isShowing()) {
            mQuickAction.dismiss();
            mViewManager.enableAllInputView(true);
        } else if (mConvState == 4) {
            if (mCandIndex == 0) {
                KarenIF.convEnd();
            } else {
                mViewManager.setCandPos(0);
                KarenIF.moveCandPos(0);
            }
        } else if (mCompTextLen > 0) {
            if (mCandType == 19) {
                KarenIF.convEnd();
            } else {
                // Nothing is deleted when the cursor is at the start of the composing text or Alt
                // is held.
                if (mCompSelEnd > 0 && !isAltPressed) {
                    if (keycode == KeyEvent.KEYCODE_FORWARD_DEL) {
                        mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.processKey(263, false, false);
                    } else {
                        mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.processKey(264, false, false);
                    }
                }
            }
        } else {
            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(true);
            } else {
                // Shift+Delete deletes one character after the cursor when nothing is selected,
                // and the shift flag is consumed.
                if (lshift) {
                    mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                    if (mSelStart == mSelEnd) {
                        getCurrentInputConnection().deleteSurroundingText(0, 1);
                    } else {
                        simulateKeyEventDownUp(keycode);
                    }
                    mShiftPressed = false;
                } else if (isAltPressed) {
                    if (mSelStart == mSelEnd) {
                        // 行単位での削除範囲を求める
                        ExtractedTextRequest request = new ExtractedTextRequest();
                        ExtractedText et = getCurrentInputConnection().getExtractedText(request, 0);
                        // Each newline is followed by a space so that split() keeps empty lines
                        // and a trailing empty line, which it would otherwise drop. The space also
                        // stands in for the newline in the running length. For "ab\ncd" the parts
                        // are "ab" and " cd", endPos becomes 2 and then 5, and the second line
                        // starts at offset 3.
                        String allText = et.text.toString().replace("\n", "\n ");
                        // An empty field deletes nothing.
                        if (allText.length() > 0) {
                            String[] lineStrings = allText.split("\n");
                            int lineNum = lineStrings.length;
                            int startPos = 0;
                            int endPos = 0;
                            for (int i = 0; i < lineNum; i++) {
                                endPos += lineStrings[i].length();
                                // This is the line holding the cursor. With the cursor at 4 in
                                // "ab\ncd", startPos is 3 and endPos is 5, so one character is
                                // deleted on each side and "cd" is removed.
                                if (endPos >= mSelStart) {
                                    // For an empty line other than the first, only the preceding
                                    // newline is deleted, which joins it to the line above.
                                    if (startPos == endPos && startPos > 0) {
                                        mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                                        getCurrentInputConnection().deleteSurroundingText(1, 0);
                                    } else {
                                        int delLeftNum = mSelStart - startPos;
                                        int delRightNum = endPos - mSelStart;
                                        mFsiUndo.saveUndoInfo(5, mSelStart, mSelEnd, mSelOldStart, delLeftNum, delRightNum);
                                        getCurrentInputConnection().deleteSurroundingText(delLeftNum, delRightNum);
                                    }
                                    break;
                                }
                                // Skips the newline so that startPos is the offset of the next
                                // line's first character.
                                startPos = endPos + 1;
                            }
                        }
                    } else {
                        if (keycode == KeyEvent.KEYCODE_FORWARD_DEL) {
                            mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                        } else {
                            mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                        }
                        simulateKeyEventDownUp(keycode);
                    }
                    mAltPressed = false;
                } else {
                    KarenIF.interrupt();
                    mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                    if (mIsSoftStartSelection == true) {
                        final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
                        simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
                        try {
                            // Pauses about 1 ms between the DEL and ending the selection. An
                            // interrupt is ignored.
                            Thread.sleep(1, 0);
                        } catch (InterruptedException e) {
                        }
                        if (mIsStartSelection || mIsSoftStartSelection)
                            stopSelectingText();
                        // Puts the cursor back at the lower end of the deleted selection.
                        setCursor(orgPos);
                    } else {
                        simulateKeyEventDownUp(keycode);
                    }
                }
            }

            if (mViewManager.isSideCursorViewShown()) {
                mViewManager.changeCursorKeyView(mConvState, mCandType, false);
            }
        }
    }

    private void processKeycodeClr() {
        if (mConvState == 4) {
            if (mCandIndex == 0) {
                KarenIF.convEnd();
            } else {
                mViewManager.setCandPos(0);
                KarenIF.moveCandPos(0);
            }
        } else if (mCompTextLen > 0) {
            if (mCandType == 19) {
                KarenIF.convEnd();
            } else {
                // Deletes before the cursor when it is at the end of the composing text, otherwise
                // after it.
                if (mCompTextLen == mCompSelEnd) {
                    mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(264, false, false);
                } else {
                    mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(263, false, false);
                }
            }
        } else if (mCandType == 23 && mCompTextLen > 0) {

            KarenIF.kakutei(true);
        } else {
            KarenIF.interrupt();
            if (mSelStart != mSelEnd) {
                mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
            } else if (mIsStartSelection || mIsSoftStartSelection) {
                final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
                stopSelectingText();
                setCursor(orgPos);
            } else {
                // Deletes forward when text follows the cursor. At the end of the text it deletes
                // backward.
                if (getCurrentInputConnection().getTextAfterCursor(1, 0).length() > 0) {
                    mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                    getCurrentInputConnection().deleteSurroundingText(0, 1);
                } else {
                    mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
                }
            }
        }
    }

    private void processKeycodeSpace() {
        final int inputType = mViewManager.getInputType();

        // Equivalent to inputType != 0 || isNoSuggestion(). Pending composing text is committed
        // before the space.
        if ((inputType == 0 && isNoSuggestion()) || inputType != 0) {

            if (isComposing()) {
                KarenIF.kakutei(true);
            }
        }

        if (!mIsRenkeiSpace && ((mCandType == 23) || (mCandType == 17) || (mCandType == 25))) {
            if (mCompTextLen == 0) {
                KarenIF.kakutei(true);
            }
        }

        mFsiUndo.saveUndoInfo(7, mSelStart, mSelEnd, mSelOldStart);

        int spaceCode = 149;
        // These input types send 32 through processKey. The others commit the byte pair below.
        if (inputType == 3 || inputType == 4 || inputType == 7 || inputType == 8 || inputType == 11) {
            spaceCode = 32;
        }

        if (!mIsStartSelection && !mIsSoftStartSelection) {
            if (inputType == 0 && isComposing()) {
                // On a hardware keyboard, Shift+Space with a selected candidate moves the
                // candidate left via processKeycodeLeft.
                if (mIsHardKeyboard && mShiftPressed && mCandType != 0 && mCandIndex != 0) {
                    processKeycodeLeft(false, false);
                } else {
                    if (mIsHardKeyboard && mCandIndex == 0) {
                        KarenIF.processKey(9, false, false);
                    } else {
                        KarenIF.processKey(32, false, false);
                    }
                }
            } else {
                if (spaceCode == 32) {
                    KarenIF.processKey(spaceCode, false, false);
                } else {
                    // 全角スペース (Shift_JIS)
                    byte ebcBytes[] = {-127, 64};
                    KarenIF.karenifInputViewSetCommitTyped(ebcBytes);
                }
            }
        } else {
            // The lower end is used because start exceeds end when the selection was made
            // backwards.
            final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
            if (spaceCode == 32) {
                KarenIF.processKey(spaceCode, false, false);
            } else {
                byte ebcBytes[] = {-127, 64};
                KarenIF.karenifInputViewSetCommitTyped(ebcBytes);
            }
            // The selection is collapsed just after the inserted space before selection stops. The
            // fields are then zeroed and the cursor is placed explicitly. A selection of 5..9
            // leaves the cursor at 6.
            mSelStart = mSelEnd = orgPos + 1;
            stopSelectingText();
            mSelEnd = mSelStart = 0;
            setCursor(orgPos + 1);

            if (mViewManager.isSideCursorViewShown()) {
                mViewManager.changeCursorKeyView(mConvState, mCandType, false);
            }
        }
    }

    private void processKeycodeTab() {
        if (!mIsHardKeyboard) {
            int tablen = 0;
            final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(true);
            }
            mFsiUndo.saveUndoInfo(12, mSelStart, mSelEnd, mSelOldStart);
            if (mCompTextLen == 0) {
                // TAB is sent only when the editor action is refused. tablen then counts the
                // inserted character for cursor placement.
                if (!getCurrentInputConnection().performEditorAction(EditorInfo.IME_ACTION_NEXT)) {
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_TAB);
                    tablen = 1;
                }
            } else {
                KarenIF.processKey(9, false, false);
            }

            if (mIsSoftStartSelection) {
                stopSelectingText();
                setCursor(orgPos + tablen);
            }
        }
    }


    private void processImeAction() {
        final int imeOptions = mViewManager.getImeOptions();

        final int action = imeOptions & EditorInfo.IME_MASK_ACTION;
        // IME_FLAG_NO_ENTER_ACTION is kept in the switch value, so when that flag is set no case
        // matches and a plain Enter is sent instead. The action passed to performEditorAction
        // excludes the flag.
        switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
        case EditorInfo.IME_ACTION_GO:
        case EditorInfo.IME_ACTION_SEND:
        case EditorInfo.IME_ACTION_NEXT:
        case EditorInfo.IME_ACTION_SEARCH:
        case EditorInfo.IME_ACTION_DONE:
            getCurrentInputConnection().performEditorAction(action);
            break;
        default:
            mFsiUndo.saveUndoInfo(6, mSelStart, mSelEnd, mSelOldStart);
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
            break;
        }
        // The engine is interrupted and any selection ended after either an editor action or an
        // Enter.
        KarenIF.interrupt();
        if (mIsStartSelection || mIsSoftStartSelection) {
            stopSelectingText(false);
        }
    }


    /**
     * mCandidatesStartを返す。
     *
     * @return mCandidatesStart
     */
    public int getCandidatesStart() {
        return mCandidatesStart;
    }


    /**
     * Sends down and up through the input connection. With no connection the events go to this
     * service's own key handlers, sharing one down time.
     */
    private void simulateKeyEventDownUp(int keyCode) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));

        } else {
            final long eventTime = SystemClock.uptimeMillis();
            onKeyDown(keyCode, new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0 /* repeatCount */, 0 /* metaState */, 0 /* deviceId */, 0 /* scanCode */, 0 /* flags */));
            onKeyUp(keyCode, new KeyEvent(SystemClock.uptimeMillis(), eventTime, KeyEvent.ACTION_UP, keyCode, 0 /* repeatCount */, 0 /* metaState */, 0 /* deviceId */, 0 /* scanCode */, 0 /* flags */));
        }


    }


    /**
     * Keeps the original event's times, device and scan code. Repeat count, meta state and flags
     * are cleared.
     */
    private void simulateKeyEventDownUp(int keyCode, KeyEvent event) {

        onKeyDown(keyCode, new KeyEvent(event.getDownTime(), event.getEventTime(), KeyEvent.ACTION_DOWN, keyCode, 0 /* repeatCount */, 0 /* metaState */, event.getDeviceId(), event.getScanCode(), 0 /* flags */));
        onKeyUp(keyCode, new KeyEvent(event.getDownTime(), event.getEventTime(), KeyEvent.ACTION_UP, keyCode, 0 /* repeatCount */, 0 /* metaState */, event.getDeviceId(), event.getScanCode(), 0 /* flags */));
    }


    public void setPslModeValue(int pslMode) {
        // Only 0 to 3 are mapped to engine mode values. Other values change nothing.
        switch (pslMode) {
        case 0:
            KarenIF.setPslMode(0);
            break;

        case 1:
            KarenIF.setPslMode(131073);
            break;

        case 2:
            KarenIF.setPslMode(131074);
            break;

        case 3:
            KarenIF.setPslMode(65537);
            break;
        }
    }


    private void autoCurMove() {
        mIsAutoCurExpired = true;
        SpannableStringBuilder composingText = mComposingText;
        final int composingTextLength = composingText.length();
        final int variation = mViewManager.getVariation();
        // In password fields the composing text is neither styled nor sent here.
        if (composingText != null && composingTextLength > 0 && variation != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            // The static span objects are reused on every call, so old spans are cleared before
            // they are placed again.
            composingText.clearSpans();
            // Selected part 0..mCompSelEnd gets one background color and any remainder gets
            // another. Color and underline cover the whole text.
            composingText.setSpan(COMPOSING_COLOR_SELECTED_BG, 0, mCompSelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mCompSelEnd < composingTextLength) {
                composingText.setSpan(COMPOSING_COLOR_REMAIN_BACK_BG, mCompSelEnd, composingTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            composingText.setSpan(COMPOSING_COLOR_TEXT, 0, composingTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            composingText.setSpan(COMPOSING_UNDERLINE, 0, composingTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For this one device model in the platform email app, the composing text is sent as a
            // plain String, so the styling spans are not passed on.
            if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email")) {
                getCurrentInputConnection().setComposingText(composingText.toString(), 1);
            } else {
                getCurrentInputConnection().setComposingText(composingText, 1);
            }
        }
    }


    /**
     * IMEの有効化/無効化を切り替える。
     */
    private void toggleInvalidateIME() {
        InputConnection ic = getCurrentInputConnection();
        ExtractedTextRequest request = new ExtractedTextRequest();
        ExtractedText et = ic.getExtractedText(request, 0);
        if (et == null) {
            // With no extracted text only the flag flips and the window is left as it is.
            mIsInvalidateIME = mIsInvalidateIME ? false : true;
        } else {
            if (!isInputViewShown()) {
                // Shows the window, forced unless showing was explicitly requested.
                showWindow((isShowInputRequested()) ? false : true);
                mIsInvalidateIME = false;
            } else {
                if (mQuickAction != null && mQuickAction.isShowing()) {
                    mQuickAction.dismiss();
                }
                // Variables and the engine are reset before the window is hidden, so no composing
                // state is left behind.
                initVariables();
                KarenIF.init();
                hideWindow();
                mIsInvalidateIME = true;
            }
        }

        mViewManager.updateIcon();
    }


    public int getTitleStringColor() {
        return FSThemeManager.getInstance(this).getTitleStringColor();
    }
}
