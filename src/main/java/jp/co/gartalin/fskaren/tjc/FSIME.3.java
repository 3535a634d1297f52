package jp.co.gartalin.fskaren.tjc;

import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;

public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {
  /** かな、英数記号、顔文字キーボード入力制御用. */
  private int[] mInputMode = new int[2];
  /** 変換状態. */
  private int mConvState;
  /** 変換中の出力文字数. */
  private int mCompTextLen;
  /** 選択ポイント. */
  private int mCompSelEnd;
  /** 変換する読み長さ. */
  private int mCompTextYomiLen;
  /** 選択ポイント. */
  private int mCompSelYomiLen;
  /** 選択候補番号. */
  private int mCandIndex;
  /** 選択候補行数状態. */
  private int mCandWinState;
  /** 変換候補表示種別. */
  private int mCandType;
  private boolean mHardShift;
  private boolean mHardAlt;

  // フリックしきい値
  private int mFlickThreshold;

  /** プレビュー表示設定. */
  private boolean mPreviewOn;

  /** Shiftキーが押されているか. */
  private boolean mShiftPressed;
  /** 選択開始位置. */
  private int mSelStart;
  /** 選択終了位置. */
  private int mSelEnd;
  /** 直前の選択開始位置. */
  private int mSelOldStart;
  /** 選択開始・終了のキーが押され、未だ選択は解除されていない状態かどうか. */
  private boolean mIsStartSelection;

  /** ソフトキーによる選択開始・終了キーが押され、未だ選択は解除されていない状態かどうか. */
  private boolean mIsSoftStartSelection;

  /** Key Event Converter. */
  private FSIMEKeyCodeConvert mKeyCodeConvert;
  /** 直前の入力モード. */
  private int mBeforeInput;
  /** 直前の EditorInfo (startInputView で使用). */
  private EditorInfo mBeforeAttribute;
  /** ハードキーボード接続状態. */
  private boolean mIsHardKeyboard;

  /** UnDo */
  private FSIMEUndo mFsiUndo;
  /** View Manage */
  private FSIMEViewManager mViewManager;
  private int mKeyboardWidth = 0;

  /** ソフトキーボード制御フラグ. */
  private boolean mIsKeyInputDisable;
  private boolean mIsHardSoftKeyboard = false;

  /** 画面種別 (mInputMode の添字). */
  private int mScreenType = 0;
  /** 自動カーソル移動. */
  private boolean mAutoCursor = false;
  /** 英数予測on/off. */
  private boolean mPredictionEnglishOnOff;
  /** Ctrlキー押下状態. */
  private int mCtrlPressed;
  /** クイックアクションのポップアップ. */
  private QuickAction mQuickAction;
  /** Altキーが押されているか. */
  private boolean mAltPressed;

  @Override
  public void onComputeInsets(Insets outInsets) {
    super.onComputeInsets(outInsets);

    if (!isFullscreenMode()) {
      // Outside fullscreen, the app's content area is bounded by the visible top of the input
      // area, so the app is laid out above the whole visible keyboard.
      outInsets.contentTopInsets = outInsets.visibleTopInsets;
    }
  }

  private void clearAndFinishComposingText() {
    FSIMEViewManager viewManager = mViewManager;

    // 変換状態をクリアする
    if (mAutoCursor) {
      mHandler.removeMessages(0);
    }

    InputConnection ic = getCurrentInputConnection();
    // Commits composing text before the counters are cleared and the conversion engine is reset,
    // so the editor and internal state agree.
    ic.finishComposingText();

    // 変換中の出力文字数.
    mCompTextLen = 0;
    // 選択ポイント.
    mCompSelEnd = 0;
    // 変換する読み長さ.
    mCompTextYomiLen = 0;
    // 選択ポイント.
    mCompSelYomiLen = 0;
    // 選択候補番号.
    mCandIndex = 0;

    if (mCandWinState != 0) {
      viewManager.closeWideList();
    }

    initVariables();
    KarenIF.init();
    updateGideFlag();

    if (viewManager != null) {
      viewManager.clearCandidateView();
      viewManager.changeKeyView(mConvState, mCandType, false);
      // mBeforeInput packs two things: the low 16 bits hold the input mode to go back to, and bit
      // 0x10000 means "drop the flag only". For example, 3 | 0x10000 = 0x10003 becomes 3 on the
      // first clear, and only the next clear calls changeInput(3). The value -1 means there is
      // nothing to restore.
      if (mBeforeInput != -1) {
        // 上位ビットが立っている場合はフラグを落とすのみで入力モードは戻さない
        if ((mBeforeInput & 0x10000) == 0x10000) {
          mBeforeInput = (mBeforeInput & ~0x10000);
        } else {
          changeInput(mBeforeInput & 0xFFFF);
        }
      }
    }
  }

  @Override
  public boolean onKeyDown(int primaryCode, KeyEvent event) {
    Log.d("FSIME", "onKeyDown Called primaryCode:" + primaryCode);

    boolean bRet = false;
    FSIMEViewManager viewManager = mViewManager;
    int inputType = viewManager.getInputType();
    int uniCode;// 文字コード格納用
    FSIMEKeyCodeConvert keyCodeConvert;
    keyCodeConvert = mKeyCodeConvert;

    InputConnection ic = getCurrentInputConnection();
    // Without an input connection nothing can be edited. The key is reported unhandled so the
    // system can process it.
    if (ic == null) {
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return false;
    }

    // キーコードを持たないスキャンコード41はGRAVEとして扱う
    if (primaryCode == KeyEvent.KEYCODE_UNKNOWN && event.getScanCode() == 41) {
      primaryCode = KeyEvent.KEYCODE_GRAVE;
    }

    if(primaryCode == KeyEvent.KEYCODE_GRAVE || primaryCode == KeyEvent.KEYCODE_ZENKAKU_HANKAKU) {
      // While the quick action popup is open, GRAVE or ZENKAKU_HANKAKU without Alt is swallowed
      // and does not toggle the mode.
      if (mQuickAction != null && mQuickAction.isShowing() && !event.isAltPressed()) {
        bRet=true;
        Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
        return bRet;
      }

      // The flag is cleared before the settings are rebuilt and the input view is restarted.
      // Composing text is committed first so that it is not lost when the view restarts.
      if (mIsHardSoftKeyboard) {
        // 一時的にハードソフトキーボードを解除する
        mIsHardSoftKeyboard = false;

        if (isComposing()) {
          KarenIF.kakutei(true);
        }
        initViewManageImeSetting();

        viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(), mCandWinState, getCandLine(), mFlickThreshold, mPreviewOn, false);
      } else
      // Alt同時押し、または入力ビュー非表示のハードキーボードではIMEの有効/無効を切り替える
      if (event.isAltPressed() || (mIsHardKeyboard && !isInputViewShown())) {
        // With Alt, or with a hardware keyboard while no input view is shown, this key toggles the
        // IME on and off. Otherwise it switches the input mode, unless Ctrl is held.
        toggleInvalidateIME();
      } else {
        if (mCtrlPressed == 0) {
          toggleInput(false);
        }
      }
      bRet = true;
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return bRet;
    }

    // ハードソフトキーボード使用中はスキャンコードを持つキー入力を処理済とする
    if (!mIsHardKeyboard && mIsHardSoftKeyboard && event.getScanCode() != 0) {
      bRet = true;
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return bRet;
    }

    // ソフトキーボード非表示の場合
    if (!isInputViewShown()) {

      if (mIsHardKeyboard) {
        if (primaryCode == KeyEvent.KEYCODE_DPAD_CENTER) {
          mViewManager.updateIcon();
        } else if (primaryCode == KeyEvent.KEYCODE_BACK || primaryCode == KeyEvent.KEYCODE_ESCAPE) {
          hideStatusIcon();
        }

        // Back/Escape キー以外の場合
        if (primaryCode != KeyEvent.KEYCODE_BACK && primaryCode != KeyEvent.KEYCODE_ESCAPE) {
          bRet = super.onKeyDown(primaryCode, event);
          // 修飾キーは除く
          if (primaryCode != KeyEvent.KEYCODE_SHIFT_LEFT && primaryCode != KeyEvent.KEYCODE_SHIFT_RIGHT && primaryCode != KeyEvent.KEYCODE_CTRL_LEFT && primaryCode != KeyEvent.KEYCODE_CTRL_RIGHT && primaryCode != KeyEvent.KEYCODE_ALT_LEFT && primaryCode != KeyEvent.KEYCODE_ALT_RIGHT) {
            Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          }
          return bRet;
        } else {
          // 処理済
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), false);
          return false;
        }
      }

      // Modifier keys and printing keys fall through and open the keyboard window. Other
      // non-printing keys are passed on without showing it.
      switch (primaryCode) {
        case KeyEvent.KEYCODE_SHIFT_LEFT:
        case KeyEvent.KEYCODE_SHIFT_RIGHT:
        case KeyEvent.KEYCODE_ALT_LEFT:
        case KeyEvent.KEYCODE_ALT_RIGHT:
        case KeyEvent.KEYCODE_CTRL_LEFT:
        case KeyEvent.KEYCODE_CTRL_RIGHT:
        case KeyEvent.KEYCODE_CAPS_LOCK:
          break;

        default:
          if (!event.isPrintingKey()) {
            // Back/Escape キー以外の場合
            if (primaryCode != KeyEvent.KEYCODE_BACK && primaryCode != KeyEvent.KEYCODE_ESCAPE) {
              bRet = super.onKeyDown(primaryCode, event);

              Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
              return bRet;
            } else {
              // 処理済
              Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), false);
              return false;
            }
          }
          break;
      }
      // キーボードを表示する
      showWindow(!isShowInputRequested());
    // ソフトキーボード表示している時ハードキーボードで修飾キーを押した場合の対応
    } else if (mIsHardKeyboard) {
      switch (primaryCode) {
        case KeyEvent.KEYCODE_SHIFT_LEFT:
        case KeyEvent.KEYCODE_SHIFT_RIGHT:
        case KeyEvent.KEYCODE_ALT_LEFT:
        case KeyEvent.KEYCODE_ALT_RIGHT:
        case KeyEvent.KEYCODE_CTRL_LEFT:
        case KeyEvent.KEYCODE_CTRL_RIGHT:
          super.onKeyDown(primaryCode, event);
          break;
      }
    }

    if (mQuickAction != null && mQuickAction.isShowing()) {
      switch (primaryCode) {
      case KeyEvent.KEYCODE_CTRL_LEFT:
      case KeyEvent.KEYCODE_CTRL_RIGHT:
      case KeyEvent.KEYCODE_ALT_LEFT:
      case KeyEvent.KEYCODE_ALT_RIGHT:
        break;

      // QuickActionがオープンしている場合はポップアップ側でキーを処理する
      default:
        // Ctrl or Alt combinations are swallowed while the popup is open. Keys the popup does not
        // take are swallowed too, except DEL, ESCAPE and FORWARD_DEL, which go on to normal
        // processing.
        if (mCtrlPressed != 0 || event.isAltPressed()) {
          bRet=true;
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        } else if (mQuickAction.onKey(primaryCode, event)) {
          bRet=true;
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        }
        switch (primaryCode) {
        case KeyEvent.KEYCODE_DEL:
        case KeyEvent.KEYCODE_ESCAPE:
        case KeyEvent.KEYCODE_FORWARD_DEL:
          break;

        default:
          bRet=true;
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        }
      }
    }

    if (isInputViewShown()) {
      if (checkFunctionInput(primaryCode, event)) {
        bRet = true;
        Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
        return bRet;
      }
    }

    if (mAutoCursor) {
      // Cancels the pending automatic cursor move, message 0, so it does not fire after the state
      // changes.
      mHandler.removeMessages(0);
    }

    // Any key except Back or Escape returns from the alternative keyboard to the normal one before
    // the key is handled.
    if (viewManager.isChangeKeyboard() && primaryCode != KeyEvent.KEYCODE_BACK && primaryCode != KeyEvent.KEYCODE_ESCAPE) {
      viewManager.showNormalKeyboard();
    }

    if (viewManager.onKeyDown(primaryCode, event, mCtrlPressed != 0, event.isAltPressed())) {
      bRet = true;
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return bRet;
    }

    // パレット表示中にキーを打鍵した場合はパレットを解除する
    if ((mIsHardKeyboard || mIsHardSoftKeyboard) && viewManager.isPaletteShowing()
        && !event.isAltPressed() && mCtrlPressed == 0
        && (event.isPrintingKey() || primaryCode == KeyEvent.KEYCODE_SPACE || primaryCode == KeyEvent.KEYCODE_YEN || primaryCode == KeyEvent.KEYCODE_RO)) {
      viewManager.closePalette();
    }

    if (event.isPrintingKey()) {
      // ソフトキーボード機能を動作させなくするフラグ
      if (mIsKeyInputDisable) {
        Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), false);
        return false;
      }

      // Ctrlキー押下中はメニュー用のキーコードに変換する
      if (mCtrlPressed != 0) {
        if (keyCodeConvert.containsCodeMenu(primaryCode)) {
          // ハードキーボードのキーコードをソフトキーボードコードに変換。
          mCtrlPressed = 2;// 変換済みフラグON

          int convKeyCode = keyCodeConvert.convertMenuToSoftkeyCode(primaryCode);

          processHardKey(primaryCode, convKeyCode, false, false);

          // ドラッグ選択時のViewを各キーボードへ反映する
          viewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
        }
      } else {
        // Altキーが押下されている場合は処理済とする
        bRet = true;
        if (event.isAltPressed()) {
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        }
        boolean isShiftPressed = event.isShiftPressed();
        if (isShiftPressed) {
          // From here on the event's own modifier flags are used, and the stored pressed flags are
          // cleared.
          mShiftPressed = false;
        }
        boolean isAltPressed = event.isAltPressed();
        if (isAltPressed) {
          mAltPressed = false;
        }

        boolean isAlt = false;
        // ハードキーのAlt状態とイベントのAltフラグを合成する
        if (event.isAltPressed()) {
          // This is an XOR of the event's Alt and the latched hard Alt, so a latched Alt is
          // cancelled by a physical Alt. Hard on with event on gives false; hard on with event off
          // gives true.
          isAlt = mHardAlt ? false : true;
        } else {
          isAlt = mHardAlt;
        }

        // Shiftキーの合成をするかどうかの条件を整理
        boolean isCapsValid = true;
        // When mInputMode for this screen is 2 and the input type is 0, 1 or 3, the hard Shift
        // latch is ignored. Letters then follow only the physical Shift.
        if (mInputMode[mScreenType] == 2 && (inputType == 0 || inputType == 1 || inputType == 3)) {
          isCapsValid = false;
        }

        boolean isShift = false;
        // 英字キーの場合はハードキーのShift状態とイベントのShiftフラグを合成する
        if (isCapsValid && KeyEvent.KEYCODE_A <= primaryCode && primaryCode <= KeyEvent.KEYCODE_Z) {
          if (isShiftPressed) {
            // This is the same XOR as for Alt, but it only applies to keys A to Z while caps
            // merging is allowed. All other keys use the event's Shift as it is.
            isShift = mHardShift ? false : true;
          } else {
            isShift = mHardShift;
          }
        } else {
          isShift = isShiftPressed;
        }

        int isShiftMeta = isShift ? KeyEvent.META_SHIFT_ON : 0;
        int isAltMeta = isAlt ? KeyEvent.META_ALT_ON : 0;

        // Shift+0 always yields '0', whatever the layout's shifted character is.
        if (primaryCode == KeyEvent.KEYCODE_0 && isShift) {
          uniCode = '0';
        } else if (primaryCode == 100 && !isShift) {
          uniCode = '\u00a5';
        } else if (KeyEvent.KEYCODE_NUMPAD_0 <= primaryCode && primaryCode <= KeyEvent.KEYCODE_NUMPAD_9 && !isShift) {
          // NumLock解除時はテンキーをナビゲーションキーとして扱う
          boolean isNumLock = FSKeyEvent.isNumLockOn(event);
          if (isNumLock) {
            // Maps the numpad key to its digit, for example NUMPAD_7 - NUMPAD_0 + '0' = '7'.
            // Shifted numpad keys skip this branch and use the generic lookup below.
            uniCode = primaryCode - KeyEvent.KEYCODE_NUMPAD_0 + '0';
          } else {
            switch (primaryCode) {
              case KeyEvent.KEYCODE_NUMPAD_0:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_INSERT, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_1:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_MOVE_END, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_2:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_DOWN, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_3:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_PAGE_DOWN, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_4:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_5:
                // 何もせずキー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_6:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_7:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_MOVE_HOME, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_8:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_UP, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_9:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_PAGE_UP, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;

              default:
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
            }
          }
        } else if (primaryCode == KeyEvent.KEYCODE_NUMPAD_DOT && !isShift) {
          // テンキーの'.'に対応
          boolean isNumLock = FSKeyEvent.isNumLockOn(event);
          if (isNumLock) {
            uniCode = '.';
          } else {
            // NumLock解除時は前方削除として扱う
            this.processKeycodeDel(KeyEvent.KEYCODE_FORWARD_DEL, true, false);
            // キー処理済とする
            Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
            return true;
          }
        } else if (!mIsHardKeyboard && !mIsHardSoftKeyboard || FSConfiguration.HardKeyboardType.isAndroidKeyboard()) {

          uniCode = event.getUnicodeChar(isShiftMeta | isAltMeta);
        } else if (!isShift && !isAlt && keyCodeConvert.normalCode(primaryCode)) {
          uniCode = keyCodeConvert.convertToNormalCode(primaryCode);
        } else if (isShift && !isAlt && keyCodeConvert.shiftCode(primaryCode)) {
          uniCode = keyCodeConvert.convertToShiftCode(primaryCode);
        } else {
          uniCode = event.getUnicodeChar(isShiftMeta | isAltMeta);
        }

        // 文字コードをソフトキーコードに変換する
        if (keyCodeConvert.containsCode(uniCode)) {
          uniCode = keyCodeConvert.convertToSoftkeyCode(uniCode);
        }

        // The undo point is saved before the key is applied. It is only saved in input type 4 with
        // English prediction off.
        if (inputType == 4 && !mPredictionEnglishOnOff) {
          mFsiUndo.saveUndoInfo(9, mSelStart, mSelEnd, mSelOldStart);
        }

        // Shiftキー同時押しで英字が入力された場合は英字入力へ切り替える
        if (isShiftPressed && mInputMode[mScreenType] == 1 && (('A' <= uniCode && uniCode <= 'Z') || ('a' <= uniCode && uniCode <= 'z'))) {
          // The mode is saved and switched only from input types 0, 1 and 3. From other types the
          // flag below may still be added to the old mBeforeInput.
          if (inputType == 0 || inputType == 1 || inputType == 3) {
            mBeforeInput = inputType;
            changeInput(4, false);
          }
          if (mCandIndex > 0 || mCandType == 19 || mCandType == 20) {
            // The flag is set when conversion was already under way (a candidate chosen, or
            // candidate type 19 or 20). The next clear then keeps the English mode and only drops
            // the flag, so the mode switch outlives the commit of the current conversion.
            mBeforeInput = mBeforeInput | 0x10000;
          }
        }

        processHardKey(primaryCode, uniCode, isShift, isAlt);

        // A non-shifted printing key ends a selection that a hardware key started. A selection
        // started by a soft key is kept.
        if (!isShiftPressed && mIsStartSelection && !mIsSoftStartSelection) {
          // 選択を解除する
          stopSelectingText();
          // ドラッグ選択時のViewを各キーボードへ反映する
          viewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
        }
      }
    } else {
      boolean isAlt = false;
      // ハードキーのAlt状態とイベントのAltフラグを合成する
      if (event.isAltPressed()) {
        isAlt = mHardAlt ? false : true;
      } else {
        isAlt = mHardAlt;
      }
      boolean isShiftPressed = event.isShiftPressed();
      // Non-printing keys not taken by the control-code handler go to the base class, and its
      // result is returned.
      if (!processHardKeyDownControlCode(primaryCode, event, isShiftPressed, isAlt)) {
        bRet = super.onKeyDown(primaryCode, event);
        // 修飾キーは除く
        if (primaryCode != KeyEvent.KEYCODE_SHIFT_LEFT && primaryCode != KeyEvent.KEYCODE_SHIFT_RIGHT && primaryCode != KeyEvent.KEYCODE_CTRL_LEFT && primaryCode != KeyEvent.KEYCODE_CTRL_RIGHT && primaryCode != KeyEvent.KEYCODE_ALT_LEFT && primaryCode != KeyEvent.KEYCODE_ALT_RIGHT) {
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
        }
        return bRet;
      }
    }

    // 修飾キーは除く
    if (primaryCode != KeyEvent.KEYCODE_SHIFT_LEFT && primaryCode != KeyEvent.KEYCODE_SHIFT_RIGHT && primaryCode != KeyEvent.KEYCODE_CTRL_LEFT && primaryCode != KeyEvent.KEYCODE_CTRL_RIGHT && primaryCode != KeyEvent.KEYCODE_ALT_LEFT && primaryCode != KeyEvent.KEYCODE_ALT_RIGHT) {
      // Printing keys arriving here are always reported handled, even when Ctrl is held and the
      // key has no menu code.
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
    }
    bRet = true;
    return bRet;
  }

  @Override
  public boolean onKeyUp(int primaryCode, KeyEvent event) {
    boolean bRet = false;

    InputConnection ic = getCurrentInputConnection();
    if (ic == null) {
      return bRet;
    }

    if (!isInputViewShown()) {
      // With no input view shown, key up of Back, Escape and GRAVE is reported unhandled. Other
      // keys go to the base class.
      if (primaryCode == KeyEvent.KEYCODE_BACK || primaryCode == KeyEvent.KEYCODE_ESCAPE || primaryCode == KeyEvent.KEYCODE_GRAVE) {
        bRet = false;
      } else {
        bRet = super.onKeyUp(primaryCode, event);
      }
    } else {
      if (mIsHardKeyboard) {
        if (primaryCode == KeyEvent.KEYCODE_ALT_LEFT || primaryCode == KeyEvent.KEYCODE_ALT_RIGHT) {
          bRet = super.onKeyUp(primaryCode, event);
          mAltPressed = false;
          return bRet;
        } else if (primaryCode == KeyEvent.KEYCODE_CTRL_LEFT || primaryCode == KeyEvent.KEYCODE_CTRL_RIGHT) {
          bRet = super.onKeyUp(primaryCode, event);
          // Releasing Ctrl resets both the held state and the "menu code sent" state (2).
          mCtrlPressed = 0;
          return bRet;
        } else if (primaryCode == KeyEvent.KEYCODE_SHIFT_LEFT || primaryCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
          mShiftPressed = false;
          bRet = super.onKeyUp(primaryCode, event);
          return bRet;
        }
      }
      // 制御キーをここで処理する。
      if (!event.isPrintingKey()) {
        bRet = processHardKeyUpControlCode(primaryCode, event);
        FSIMEViewManager viewManager = mViewManager;
        viewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
      } else if (mIsKeyInputDisable) {
        bRet = false;
      }
    }
    return bRet;
  }

}
