package jp.co.gartalin.fskaren.tjc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.CursorPopupWindow;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;
import jp.co.gartalin.fskaren.util.VibrationUtil;
import jp.co.gartalin.fskaren.voice.VoiceInput;

/**
 * Input method service that routes soft-keyboard codes, hardware-keyboard state and voice-input
 * callbacks to KarenIF and the view manager. The agreement, notification and promotion dialogs all
 * share the single mAgreementDialog field.
 */
public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
		VoiceInput.UiListener {
	private boolean mIsInvalidateIME = false;

	private FSIMEViewManager mViewManager;
	private boolean mIsKeyInputDisable = false;

	private static final CharacterStyle COMPOSING_UNDERLINE = new UnderlineSpan();

	private int mConvState;
	private int mCandType;
	private int mCandWinState;

	private int mGuideFlag;

	private int mCompTextLen;
	private int mCompSelEnd;

	private int mCompTextYomiLen;
	private int mCompSelYomiLen;

	private int mCandIndex;

	private boolean mIsHardKeyboard;
	private boolean mPredictionEnglishOnOff = false;

	private boolean mIsMultiLine;
	private boolean mSoftAlt;
	private boolean mHardAlt;
	private boolean mSoftShift;

	private boolean mAltPressed;
	private boolean mShiftPressed;
	private boolean mIsStartSelection;
	private boolean mIsSoftStartSelection;
	private int mCtrlPressed;

	private EditText mShowWord;

	private int mGetTextBeforeCursor_value;
	private boolean mIsToggleKeyColorChange;
	private int mBeforeInput;

	private SpannableStringBuilder mComposingText;
	private boolean mIsComposingCursorMoved;

	private int mSelStart;
	private int mSelEnd;
	private int mSelOldStart;
	private boolean mIsAutoCurExpired;

	private Dialog mTegakiDialog;
	private AlertDialog mAgreementDialog;
	private FSIMEUndo mFsiUndo;

	private Dialog mKutenDialog;
	private StringBuilder mKutenNum;

	private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();

	private SelectDialog mDialig;

	private CursorPopupWindow mCursorPopupWindow;

	private boolean mAutoCursor = false;
	private boolean mTenKeyToggle = false;
	private int mCursorTimer = 0;

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Negative codes are control keys and go to controlSoftKey; positive codes are character
		// keys and go to KarenIF.processKey.
		int inputType = 0;

		FSIMEViewManager viewManager = mViewManager;
		inputType = viewManager.getInputType();

		if (isInputViewShown()) {
			mIsToggleKeyColorChange = false;
			// 接続がない場合のキーイベント処理
			if (getCurrentInputConnection() == null) {
				if (primaryCode == -10) { // 左
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);
					return;
				} else if (primaryCode == -11) { // 右
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
					return;
				} else if (primaryCode == -12) { // 上
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_UP);
					return;
				} else if (primaryCode == -13) { // 下
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_DOWN);
					return;
				} else if (primaryCode == -4) { // エンター
					simulateKeyEventDownUp(KeyEvent.KEYCODE_ENTER);
					return;
				} else if (primaryCode != -246
						&& primaryCode != -245
						&& primaryCode != -242) {
					return;
				}
			}
			// 自動カーソルのタイマー解除
			if (mAutoCursor) {
				mHandler.removeMessages(0);
			}
			// 特定アプリの電話番号入力欄ではキーイベントを直接送る
			EditorInfo info = getCurrentInputEditorInfo();
			String packageName = info.packageName;
			// For phone-class fields in the one listed package on the one listed device model,
			// keys are sent as raw key events instead of going through composition. Codes 206 to
			// 215 map to digits 1 to 9 and then 0; 216 and 217 map to star and pound. Unlisted
			// codes do nothing here, but the assist view is still refreshed.
			if ("jp.id_credit_sp.android".equals(packageName)
					&& Build.MODEL.equals("HW-03E")
					&& (info.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
				switch (primaryCode) {

				case -242:
					controlSoftKey(primaryCode, viewManager);
					break;

				case -130:
					processKeycodeSpace();
					break;

				case -50:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
					break;

				case -11:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
					break;

				case -4:
					processImeAction();
					break;

				case 206:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_1);
					break;

				case 207:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_2);
					break;

				case 208:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_3);
					break;

				case 209:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_4);
					break;

				case 210:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_5);
					break;

				case 211:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_6);
					break;

				case 212:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_7);
					break;

				case 213:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_8);
					break;

				case 214:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_9);
					break;

				case 215:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_0);
					break;

				case 216:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_STAR);
					break;

				case 217:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_POUND);
					break;

				case 43:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_PLUS);
					break;

				case 44:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_COMMA);
					break;

				case 45:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_MINUS);
					break;

				case 59:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_SEMICOLON);
					break;

				default:
					break;
				}
				viewManager.changeSoftAssistView(mCompTextLen,
						mIsStartSelection || mIsSoftStartSelection);
				return;
			}
			if (primaryCode > 0) {
				// Set while the agreement has been declined. It blocks only character keys;
				// control keys below still reach controlSoftKey.
				if (mIsKeyInputDisable) {
					return;
				}

				if (viewManager.isKeyboardModeQwerty()) {
					if (inputType == 4
							&& mPredictionEnglishOnOff == false) {
						// The undo point is saved before the key reaches KarenIF, so the undo
						// restores the state from before this key.
						mFsiUndo.saveUndoInfo(
								9, mSelStart,
								mSelEnd, mSelOldStart);
					}
					KarenIF.processKey(primaryCode, mSoftShift, false);

				} else {
					if (inputType == 8) {
						mFsiUndo.saveUndoInfo(
								9, mSelStart,
								mSelEnd, mSelOldStart);
					}

					// テンキーの数字キー
					if ((206 <= primaryCode && primaryCode <= 215)
							|| primaryCode == 217) {
						if (!mTenKeyToggle) {
							KarenIF.toggleCountReset();
						} else {
							if (mAutoCursor) {
								mIsToggleKeyColorChange = true;
								mHandler.sendMessageDelayed(
										mHandler.obtainMessage(0),
										mCursorTimer);
							}
							if (mIsAutoCurExpired) {
								KarenIF.toggleCountReset();
								mIsAutoCurExpired = false;
							}
						}
					} else if (primaryCode == 218) {
						// Code 218 only re-arms the timer and never resets the toggle count.
						if (mTenKeyToggle && mAutoCursor) {
							mIsToggleKeyColorChange = true;
							mHandler.sendMessageDelayed(
									mHandler.obtainMessage(0), mCursorTimer);
						}
					}
					KarenIF.processKey(primaryCode, mSoftShift, false);
				}
			} else {
				controlSoftKey(primaryCode, viewManager);
			}
			// Refreshed after every key, so the assist view reflects the composing length and
			// selection mode left by this key.
			viewManager.changeSoftAssistView(mCompTextLen,
					mIsStartSelection || mIsSoftStartSelection);
		}
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void setCandidatesViewShown(boolean show) {
		super.setCandidatesViewShown(show);
	}

	@Override
	public void hideWindow() {
		// The dialog is dismissed and dropped only when it is showing. A created but unshown
		// dialog keeps its reference until one of the create methods replaces it.
		if (mAgreementDialog != null) {
			if (mAgreementDialog.isShowing()) {
				mAgreementDialog.dismiss();
				mAgreementDialog = null;
			}
		}
		super.hideWindow();
	}

	@Override
	public void showStatusIcon(int iconResId) {
		if (funcSW.GetSwitch(
				"SW_DISP_MOJISYU_ICON", true)) {
			// Cancel any pending delayed hide (message 1), so that a show following a hide wins.
			mHandler.removeMessages(1);
			if (mIsHardKeyboard && mIsInvalidateIME) {
				super.showStatusIcon(R.drawable.status_bar_icon_off);
			} else if (isInputViewShown()) {
				super.showStatusIcon(iconResId);
			} else {
				// When the input view is not shown, the icon is hidden 100 ms later through
				// message 1, not at once. A showStatusIcon call within that window cancels the
				// hide.
				sendHideStatusIcon();
			}
		}
	}

	private void sendHideStatusIcon() {
		mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 100);
	}

	@Override
	public void hideStatusIcon() {
		if (funcSW.GetSwitch(
				"SW_DISP_MOJISYU_ICON", true)) {
			super.hideStatusIcon();
		}
	}

	private void createAgreementDialog() {
		// Guard against stacking: a new dialog is built only when none is showing.
		if (mAgreementDialog == null || !mAgreementDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.agreement_dialog_icon);
			builder.setTitle(R.string.agreement_dialog_title);
			builder.setMessage(R.string.agreement_dialog_message);

			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			builder.setPositiveButton(R.string.agreement_dialog_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SharedPreferences.Editor e = sp.edit();
							mIsKeyInputDisable = false;
							e.putBoolean("agree", true).commit();
						}
					});
			builder.setNegativeButton(R.string.agreement_dialog_cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SharedPreferences.Editor e = sp.edit();
							// Declining persists "agree" as false, blocks character keys and
							// closes the keyboard.
							mIsKeyInputDisable = true;
							e.putBoolean("agree", false).commit();
							handleClose();
						}
					});

			mAgreementDialog = builder.create();

			Window window = mAgreementDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// A service has no activity window, so the dialog borrows the input view's token as an
			// attached dialog. FLAG_ALT_FOCUSABLE_IM inverts how the window's focusability decides
			// whether it interacts with the input method.
			lp.token = mViewManager.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			// The dialog is created in any case but shown only with the input view up. The
			// listener is attached after show().
			if (isInputViewShown()) {
				mAgreementDialog.show();
				mAgreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							switch (keyCode) {
							// Back and Escape are consumed on key down and act on key up.
							// handleClose reaches hideWindow, which dismisses this dialog.
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								ret = true;
								break;

							default:
								ret = false;
								break;
							}
						} else if (event.getAction() == KeyEvent.ACTION_UP) {
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								handleClose();
								ret = true;
								break;

							default:
								ret = false;
								break;
							}
						}
						return ret;
					}

				});
			}
		}
	}

	private void createNotificationDialog() {
		if (mAgreementDialog == null || !mAgreementDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.notification_dialog_title);

			final String message = getResources().getString(
					R.string.notification_dialog_message);
			final String ulMessage = getResources().getString(
					R.string.notification_dialog_underline_message);
			SpannableStringBuilder sb = new SpannableStringBuilder(message);
			StyleSpan csBold = new StyleSpan(Typeface.BOLD);
			TextView tv = new TextView(this);
			tv.setPadding(30, 5, 30, 5);
			// The underline text must occur inside the message. Otherwise indexOf returns -1 and
			// setSpan is given a negative start.
			sb.setSpan(COMPOSING_UNDERLINE, message.indexOf(ulMessage),
					message.indexOf(ulMessage) + ulMessage.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(csBold, message.indexOf(ulMessage),
					message.indexOf(ulMessage) + ulMessage.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(sb);
			tv.setTextSize(18);
			tv.setTextColor(-1);
			builder.setView(tv);

			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			builder.setPositiveButton(R.string.notification_dialog_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							int verCode = 0;
							try {
								verCode = getPackageManager()
										.getPackageInfo(getPackageName(),
												PackageManager.GET_META_DATA).versionCode;
							} catch (PackageManager.NameNotFoundException e) {
							}
							SharedPreferences.Editor e = sp.edit();
							mIsKeyInputDisable = false;
							e.putInt("FSKAREN Version Code", verCode).commit();
						}
					});

			mAgreementDialog = builder.create();

			Window window = mAgreementDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.token = mViewManager.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			if (isInputViewShown()) {
				mAgreementDialog.show();
				mAgreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN
								|| event.getAction() == KeyEvent.ACTION_UP) {
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								int verCode = 0;
								try {
									verCode = getPackageManager()
											.getPackageInfo(getPackageName(),
													PackageManager.GET_META_DATA).versionCode;
								} catch (PackageManager.NameNotFoundException e) {
								}
								SharedPreferences.Editor e = sp.edit();
								mIsKeyInputDisable = false;
								e.putInt("FSKAREN Version Code", verCode)
										.commit();
								mAgreementDialog.dismiss();
								ret = true;
								break;
							default:
								// Every key is consumed, so only the OK button, Back or Escape can
								// leave this dialog.
								ret = true;
								break;
							}
						}
						return ret;
					}

				});
			}
		}
	}

	private void createPromotionDialog() {
		if (mAgreementDialog == null || !mAgreementDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.agreement_dialog_icon);
			builder.setTitle(R.string.promotion_dialog_title);

			Resources res = getResources();
			// The trial switch is checked before the sample switch. With neither set, the default
			// messages are used.
			if (FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_SUPPORT_TRIAL",
					false)) {
				String wk = String.format("%s %d/%d/%d %s", res
						.getString(R.string.promotion_dialog_promotionmessage1),
						2013, 4, 30, res
								.getString(R.string.promotion_dialog_promotionmessage2));
				builder.setMessage(wk);

				builder.setPositiveButton(R.string.promotion_dialog_promotionok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mIsKeyInputDisable = false;
								String wk = getResources().getString(
										R.string.FSKAREN_URL);
								Uri uri = Uri.parse(wk);
								Intent i = new Intent(Intent.ACTION_VIEW, uri);
								// NEW_TASK is required to start an activity from a service
								// context.
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(i);
								mAgreementDialog.dismiss();
								handleClose();
							}
						});

			} else if (FSConfiguration.FunctionSwitch.getInstance().GetSwitch(
					"SW_SUPPORT_SAMPLE", false)) {
				String wk = String.format("%s %d/%d/%d %s", res
						.getString(R.string.promotion_dialog_samplemessage1),
						2013, 4, 30, res
								.getString(R.string.promotion_dialog_samplemessage2));
				builder.setMessage(wk);

				builder.setPositiveButton(R.string.promotion_dialog_sampleok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mIsKeyInputDisable = false;
								mAgreementDialog.dismiss();
								handleClose();
							}
						});
			} else {
				String wk = String.format("%s %d/%d/%d %s",
						res.getString(R.string.promotion_dialog_message1),
						2013, 4, 30,
						res.getString(R.string.promotion_dialog_message2));
				builder.setMessage(wk);

				builder.setPositiveButton(R.string.promotion_dialog_ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mIsKeyInputDisable = false;
								mAgreementDialog.dismiss();
								handleClose();
							}
						});
			}

			mAgreementDialog = builder.create();

			Window window = mAgreementDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.token = mViewManager.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			if (isInputViewShown()) {
				mAgreementDialog.show();
				mAgreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN
								|| event.getAction() == KeyEvent.ACTION_UP) {
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								mIsKeyInputDisable = false;
								mAgreementDialog.dismiss();
								handleClose();
								ret = true;
								break;
							default:
								ret = true;
								break;
							}
						}
						return ret;
					}

				});
			}
		}
	}

	public void setFlagMultiline(boolean flag) {
		mIsMultiLine = flag;
	}

	private void initVariables() {
		mConvState = 0;
		mCandType = 0;
		// The wide candidate list is closed only when the old state says it is open, and this must
		// happen before the state is zeroed.
		if (mCandWinState != 0) {
			mViewManager.closeWideList();
		}
		mCandWinState = 0;

		mGuideFlag = 0;

		mCompTextLen = 0;
		mCompSelEnd = 0;
		mCompTextYomiLen = 0;
		mCompSelYomiLen = 0;
		mCandIndex = 0;

		mIsMultiLine = false;
		mSoftAlt = false;
		mHardAlt = false;
		mSoftShift = false;
		mAltPressed = false;
		mShiftPressed = false;
		mCtrlPressed = 0;
		mBeforeInput = -1;
		// Requires mComposingText to be non-null; it is cleared here, not reallocated.
		mComposingText.clear();
		mIsComposingCursorMoved = true;

		mIsToggleKeyColorChange = false;
		mIsAutoCurExpired = false;

		mGetTextBeforeCursor_value = Integer.MAX_VALUE;
	}

	private void handleClose() {
		// Selection mode is stopped before KarenIF.init resets the engine.
		if (mIsStartSelection || mIsSoftStartSelection) {
			stopSelectingText();
		}
		KarenIF.init();
		FSIMEViewManager viewManager = mViewManager;
		viewManager.changeKeyView(mConvState, mCandType, false);
		hideStatusIcon();
		// hideWindow also dismisses a showing agreement dialog. The input view is closed last,
		// after the hide request.
		hideWindow();
		requestHideSelf(0);
		viewManager.closeInputView();
	}

	public void pickSuggestionManually(int index) {
		// Undo information (kind 2) is saved before the candidate is committed, so the selection
		// can be undone.
		mFsiUndo.saveUndoInfo(2, mSelStart,
				mSelEnd, mSelOldStart);
		KarenIF.selectCand(index);
	}

	public SpannableStringBuilder getComposingText() {
		return mComposingText;
	}

	@Override
	public void swipeRight() {

	}

	@Override
	public void swipeLeft() {

	}

	@Override
	public void swipeDown() {

	}

	@Override
	public void swipeUp() {

	}

	@Override
	public void onPress(int primaryCode) {
		VibrationUtil vibration = VibrationUtil.getInstance(this);
		vibration.vibrate();
		KeyPressSoundUtil keyPressSoundUtil = KeyPressSoundUtil
				.getInstance(this);
		keyPressSoundUtil.playKeyClick(primaryCode);
	}

	@Override
	public void onRelease(int primaryCode) {

	}

	private void dismissDialogs() {
		// References are nulled after dismissal so that later null checks treat the dialogs as
		// gone.
		if (mCursorPopupWindow != null) {
			mCursorPopupWindow.dismiss();
			mCursorPopupWindow = null;
		}
		if (mDialig != null) {
			mDialig.dismiss();
			mDialig = null;
		}
		if (mTegakiDialog != null) {
			mTegakiDialog.dismiss();
			mTegakiDialog = null;
		}
		if (mViewManager != null) {
			mViewManager.dismissDialogs();
		}
	}

	private void launchSettings() {
		// Pending composition, or conversion state 4, is closed in KarenIF before the keyboard is
		// torn down.
		if ((this.mCompTextLen > 0)
				|| (this.mConvState == 4)) {
			KarenIF.closeSip();
		}
		handleClose();
		Intent intent = new Intent();
		intent.setClass(this, FSIMESettingsCaller.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void showKutenCode(int primaryCode) {
		// Codes 224 to 233 are digits 0 to 9. For example, keys 225, 226, 224 and 227 build
		// "1203". Each digit is also forwarded to KarenIF.
		if (224 <= primaryCode && primaryCode <= 233) {
			mKutenNum.append(primaryCode - 224);
			KarenIF.processKey(primaryCode, false, false);
			CharSequence tmpbuf = mKutenNum.toString();
			mShowWord.setText(tmpbuf);
			// Once 4 digits are entered, the dialog is dismissed if it is showing.
			if (mKutenNum.length() >= 4) {
				if (mKutenDialog.isShowing()) {
					mKutenDialog.dismiss();
					mKutenDialog = null;
				}
			}
		} else if (primaryCode == -1) {
			// Precondition: at least one digit has been entered, since the last one is removed.
			// Code 8 is forwarded to KarenIF alongside the removal.
			mKutenNum.deleteCharAt(mKutenNum.length() - 1);
			KarenIF.processKey(8, false, false);
			CharSequence tmpbuf = mKutenNum.toString();
			mShowWord.setText(tmpbuf);
		} else if (primaryCode == -2) {
			// Code 13 is forwarded after the dialog is dismissed.
			mKutenDialog.dismiss();
			mKutenDialog = null;
			KarenIF.processKey(13, false, false);
		}
	}
}
