/*
 * Shows a setup screen for this package's input method, reporting one of three states: not
 * enabled, enabled but not the default, or the default. A button opens either the system
 * input-method settings or the input-method picker. The whole view tree is built in code and
 * rebuilt by initLayout on each resume and whenever a Handler poll sees the default-IME state
 * change. While this input method is the default, the screen adds a test edit box and two reset
 * buttons. In that state the Handler shows the keyboard on the test box and then keeps polling
 * every 100 ms until onDestroy clears its messages.
 */
package jp.co.gartalin.fskaren.tjc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import jp.co.gartalin.fskaren.settings.FSIMESettings;

public class UtilActivity extends Activity {
	private InputMethodManager inputMethodManager = null;
	private Button buttonIME;
	private Button buttonDictionary;
	private Button buttonSetting;
	private EditText editText;
	private TextView messageWindowText;
	private LinearLayout linearlayout_main;

	private LinearLayout titleLayout;
	private ImageView titleImage;
	private TextView titleText;

	/**
	 * Set to true once the keyboard has been shown on the test box. Every non-default state resets
	 * it, so the keyboard is shown again the next time the input method becomes the default.
	 */
	private boolean isComplete = false;

	/**
	 * Handler message codes. Each value is distinct so removeMessages can cancel one kind of
	 * pending work without touching the others.
	 */
	private final int MESSAGE_ID_CHECK_ISACTIVEFSKAREN = 0;
	private final int MESSAGE_ID_ENABLE_EDITBOX = 1;
	private final int MESSAGE_ID_SHOWSOFTINPUT = 2;
	private final int MESSAGE_ID_RESTARTIME = 3;
	private final int MESSAGE_ID_RECEIVED_CHANGE_IME = 4;

	/**
	 * Used as delays in milliseconds for sendMessageDelayed. Both are 100, so each poll and the
	 * first keyboard show wait 100 ms.
	 */
	private final int TIMER_ID_CHECK_ISACTIVEFSKAREN = 100;
	private final int TIMER_ID_ENABLE_EDITBOX = 100;

	private BroadcastReceiver mReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window w = getWindow();
		// requestFeature has to run before setContentView or the window throws. The icon drawable
		// for this feature is set only after the content exists.
		w.requestFeature(Window.FEATURE_LEFT_ICON);

		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		linearlayout_main = new LinearLayout(this);
		linearlayout_main.setOrientation(LinearLayout.VERTICAL);
		ScrollView main_scview = new ScrollView(this);
		// The vertical list sits inside a ScrollView so that tall content scrolls instead of being
		// clipped.
		main_scview.addView(linearlayout_main, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		main_scview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		setContentView(main_scview);

		// This single LayoutParams object is passed to several addView calls below, so later
		// setMargins calls change the same object those views hold.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		w.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);

		titleLayout = new LinearLayout(this);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleImage = new ImageView(this);
		// When the trial switch is on, the trial variant of the title image is used instead of the
		// normal one.
		if (FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_SUPPORT_TRIAL", false) == true) {
			titleImage.setImageResource(R.drawable.titleimage_trial);
		} else {
			titleImage.setImageResource(R.drawable.titleimage);
		}
		titleImage.setScaleType(ImageView.ScaleType.CENTER);
		titleText = new TextView(this);
		titleText.setText(R.string.utility_title);
		titleText.setGravity(Gravity.CENTER_VERTICAL);
		titleText.setTextSize(25);

		titleLayout.addView(titleImage);
		titleLayout.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));

		linearlayout_main.addView(titleLayout, params);

		messageWindowText = new TextView(this);
		messageWindowText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
		messageWindowText.setTextSize(20);
		linearlayout_main.addView(messageWindowText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Here the edit box is added only when the input method is already the default. onResume
		// runs right after onCreate and rebuilds the list in its own order.
		if (isActiveFSKAREN()) {
			params.setMargins(10, 10, 10, 10);
			if (editText == null) {
				editText = MakeEditText();
			}
			linearlayout_main.addView(editText, params);
		}

		buttonIME = new Button(this);

		// Three cases: if it is the default, the keyboard show is scheduled; if it is only
		// enabled, polling starts so the screen reacts when the user selects it; otherwise the
		// button is labelled to open the language and keyboard settings.
		if (isActiveFSKAREN()) {
			buttonIME.setText(R.string.utility_change_ime, Button.BufferType.NORMAL);
			messageWindowText.setText(R.string.utility_text_enable_fskaren);
			if (isComplete == false) {
				mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_ENABLE_EDITBOX), TIMER_ID_ENABLE_EDITBOX);
			}
		} else if (isEnabledFSKAREN()) {
			isComplete = false;
			buttonIME.setText(R.string.utility_change_ime, Button.BufferType.NORMAL);
			messageWindowText.setText(R.string.utility_text_nonselect_fskaren);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_CHECK_ISACTIVEFSKAREN), TIMER_ID_CHECK_ISACTIVEFSKAREN);
		} else {
			isComplete = false;
			messageWindowText.setText(R.string.utility_text_disable);
			buttonIME.setText(R.string.utility_show_settings_of_language_keyboard, Button.BufferType.NORMAL);
		}

		buttonIME.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden before the picker or the settings screen appears over it.
				inputMethodManager.hideSoftInputFromWindow(messageWindowText.getWindowToken(), 0);
				if (isEnabledFSKAREN() == true) {
					isComplete = false;
					inputMethodManager.showInputMethodPicker();
					// The pending poll is removed before a new one is sent, so only one poll chain
					// runs after the user picks from the dialog.
					mHandler.removeMessages(MESSAGE_ID_CHECK_ISACTIVEFSKAREN);
					mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_CHECK_ISACTIVEFSKAREN), TIMER_ID_CHECK_ISACTIVEFSKAREN);
				} else {
					try {
						Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
						startActivity(intent);
						messageWindowText.setText(R.string.utility_started_settings);
					} catch (android.content.ActivityNotFoundException e) {
						messageWindowText.setText(R.string.utility_error_start_settings);
					}
				}
			}
		});

		params.setMargins(10, 10, 10, 10);
		linearlayout_main.addView(buttonIME, params);

		if (isActiveFSKAREN()) {
			if (editText == null) {
				editText = MakeEditText();
			}

			buttonDictionary = MakeButtonDictionary();
			params.setMargins(10, 10, 10, 10);
			linearlayout_main.addView(buttonDictionary, params);
			buttonSetting = MakeSettingButton();
			params.setMargins(10, 10, 10, 10);
			linearlayout_main.addView(buttonSetting, params);
		}
	}

	@Override
	public void onDestroy() {
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}

		// All five message kinds are cleared because the poll message reschedules itself and would
		// otherwise keep calling initLayout on a destroyed activity.
		if (mHandler != null) {
			mHandler.removeMessages(MESSAGE_ID_CHECK_ISACTIVEFSKAREN);
			mHandler.removeMessages(MESSAGE_ID_ENABLE_EDITBOX);
			mHandler.removeMessages(MESSAGE_ID_SHOWSOFTINPUT);
			mHandler.removeMessages(MESSAGE_ID_RESTARTIME);
			mHandler.removeMessages(MESSAGE_ID_RECEIVED_CHANGE_IME);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen is rebuilt on each resume because the user may have enabled or selected the
		// input method in system settings while away.
		initLayout();
	}

	private void initLayout() {
		// All children are removed first because the same view objects are re-added, and a view
		// can belong to only one parent at a time.
		linearlayout_main.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The edit box is created in every state because the Handler and the reset dialogs call
		// requestFocus and restartInput on it.
		if (editText == null) {
			editText = MakeEditText();
		}
		if (isActiveFSKAREN()) {
			buttonIME.setText(R.string.utility_change_ime, Button.BufferType.NORMAL);
			messageWindowText.setText(R.string.utility_text_enable_fskaren);
			// The first time the input method is the default, the keyboard show is scheduled. Once
			// isComplete is true, only polling is restarted.
			if (isComplete == false) {
				mHandler.removeMessages(MESSAGE_ID_ENABLE_EDITBOX);
				mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_ENABLE_EDITBOX), TIMER_ID_ENABLE_EDITBOX);
			} else {
				mHandler.removeMessages(MESSAGE_ID_CHECK_ISACTIVEFSKAREN);
				mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_CHECK_ISACTIVEFSKAREN), TIMER_ID_CHECK_ISACTIVEFSKAREN);
			}
		} else if (isEnabledFSKAREN()) {
			isComplete = false;
			buttonIME.setText(R.string.utility_change_ime, Button.BufferType.NORMAL);
			messageWindowText.setText(R.string.utility_text_nonselect_fskaren);
			mHandler.removeMessages(MESSAGE_ID_CHECK_ISACTIVEFSKAREN);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_CHECK_ISACTIVEFSKAREN), TIMER_ID_CHECK_ISACTIVEFSKAREN);
		} else {
			isComplete = false;
			messageWindowText.setText(R.string.utility_text_disable);
			buttonIME.setText(R.string.utility_show_settings_of_language_keyboard, Button.BufferType.NORMAL);
		}

		// Order after a rebuild: title, edit box (default state only), message text, IME button,
		// then the two reset buttons in the default state.
		linearlayout_main.addView(titleLayout, params);

		if (isActiveFSKAREN()) {
			params.setMargins(10, 10, 10, 10);
			if (editText == null) {
				editText = MakeEditText();
			}
			linearlayout_main.addView(editText, params);
		}

		linearlayout_main.addView(messageWindowText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		params.setMargins(10, 10, 10, 10);
		linearlayout_main.addView(buttonIME, params);

		if (isActiveFSKAREN()) {
			params.setMargins(10, 10, 10, 10);
			if (buttonDictionary == null) {
				buttonDictionary = MakeButtonDictionary();
			}
			linearlayout_main.addView(buttonDictionary, params);

			params.setMargins(10, 10, 10, 10);
			if (buttonSetting == null) {
				buttonSetting = MakeSettingButton();
			}
			linearlayout_main.addView(buttonSetting, params);
		}
	}

	/**
	 * Returns true if any enabled input method has a service label equal to this application's
	 * label and a package equal to this package. Both must match; an entry from this package with
	 * a different service label does not count.
	 */
	private boolean isEnabledFSKAREN() {
		CharSequence ImeName = getApplicationInfo().loadLabel(getPackageManager());
		CharSequence AppName = getPackageName();
		List<InputMethodInfo> ImLists = inputMethodManager.getEnabledInputMethodList();
		InputMethodInfo wkInputMethod = null;
		for (InputMethodInfo imi : ImLists) {
			CharSequence imeName = imi.getServiceInfo().loadLabel(getPackageManager());
			CharSequence appName = imi.getPackageName();
			if (imeName.equals(ImeName) && appName.equals(AppName)) {
				wkInputMethod = imi;
				break;
			}
		}
		return (wkInputMethod != null);
	}

	/**
	 * Compares the secure default-input-method setting with the string "<package>/.FSIME". For
	 * example, package p matches only the exact text "p/.FSIME".
	 */
	private boolean isActiveFSKAREN() {
		String defIme = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		CharSequence ImeName = "FSIME";
		CharSequence AppName = getPackageName();
		return defIme.equals(AppName + "/" + "." + ImeName);
	}

	/**
	 * Builds the learning-reset button. Each click opens a fresh OK/Cancel confirmation dialog.
	 */
	private Button MakeButtonDictionary() {
		Button button = new Button(this);
		button.setText(R.string.utility_reset_learnings);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputMethodManager.hideSoftInputFromWindow(messageWindowText.getWindowToken(), 0);
				AlertDialog.Builder resetDialogBuilder = new AlertDialog.Builder(UtilActivity.this);
				resetDialogBuilder.setTitle(R.string.alert_dialog_two_buttons_title);
				resetDialogBuilder.setIcon(R.drawable.alert_dialog_icon);
				resetDialogBuilder.setMessage(R.string.alert_dialog_two_buttons);
				resetDialogBuilder.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// KarenIF.resetLearn runs first. The RESTARTIME message 500 ms later
						// restarts input again, on top of the immediate restart below.
						KarenIF.resetLearn();
						inputMethodManager.hideSoftInputFromWindow(messageWindowText.getWindowToken(), 0);
						mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RESTARTIME), 500);
						Resources res = getResources();
						Toast.makeText(UtilActivity.this.getApplicationContext(), res.getString(R.string.alert_dialog_one_button), Toast.LENGTH_SHORT).show();
						inputMethodManager.restartInput(editText);
						inputMethodManager.showSoftInput(editText, 0);
					}
				});
				resetDialogBuilder.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel re-shows the keyboard on the test box, since the button click hid
						// it.
						inputMethodManager.restartInput(editText);
						inputMethodManager.showSoftInput(editText, 0);
					}
				});
				resetDialogBuilder.create().show();
			}
		});
		return button;
	}

	private Button MakeSettingButton() {
		Button button = new Button(this);
		button.setText(R.string.utility_reset_settings);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputMethodManager.hideSoftInputFromWindow(messageWindowText.getWindowToken(), 0);
				AlertDialog.Builder resetDialogBuilder = new AlertDialog.Builder(UtilActivity.this);
				resetDialogBuilder.setTitle(R.string.alert_dialog_two_buttons_title);
				resetDialogBuilder.setIcon(R.drawable.alert_dialog_icon);
				resetDialogBuilder.setMessage(R.string.alert_dialog_reset_setting);
				resetDialogBuilder.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Preferences are reset through FSIMESettings. The same 500 ms RESTARTIME
						// follow-up as the learning reset is then scheduled.
						FSIMESettings.resetSettingsPref(getApplicationContext());
						inputMethodManager.hideSoftInputFromWindow(messageWindowText.getWindowToken(), 0);
						mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RESTARTIME), 500);
						Resources res = getResources();
						Toast.makeText(UtilActivity.this.getApplicationContext(), res.getString(R.string.alert_dialogconf_reset_setting), Toast.LENGTH_SHORT).show();
						inputMethodManager.restartInput(editText);
						inputMethodManager.showSoftInput(editText, 0);
					}
				});
				resetDialogBuilder.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inputMethodManager.restartInput(editText);
						inputMethodManager.showSoftInput(editText, 0);
					}
				});
				resetDialogBuilder.create().show();
			}
		});
		return button;
	}

	/**
	 * Creates the empty test box with a hint text.
	 */
	private EditText MakeEditText() {
		EditText editText = new EditText(this);
		editText.setText("");
		editText.setHint(R.string.utility_edittext_hinttext);
		editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// This clears the local box created above on each touch. Returning false lets
				// normal touch handling, such as focus and cursor placement, still run.
				editText.setText("");
				return false;
			}
		});
		return editText;
	}

	/**
	 * Created with no Looper argument, so it runs on the thread that builds the activity, which is
	 * the UI thread. Each case can therefore touch views directly.
	 */
	private final Handler mHandler = new Handler() {
		// Holds the last default-IME state seen by polling. It starts false, so the first poll
		// while the input method is the default counts as a change and rebuilds the layout once.
		private boolean mStatus = false;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MESSAGE_ID_CHECK_ISACTIVEFSKAREN:
					// The next poll is queued before the check runs, so polling continues whatever
					// happens below. Removing first keeps at most one poll pending.
					removeMessages(MESSAGE_ID_CHECK_ISACTIVEFSKAREN);
					sendMessageDelayed(obtainMessage(MESSAGE_ID_CHECK_ISACTIVEFSKAREN), TIMER_ID_CHECK_ISACTIVEFSKAREN);

					if (mStatus != isActiveFSKAREN()) {
						mStatus = isActiveFSKAREN();
						initLayout();
					} else {
						// If nothing changed, focus is kept on the test box so typed text reaches
						// the input method.
						editText.requestFocus();
					}
				break;
				case MESSAGE_ID_ENABLE_EDITBOX:
					removeMessages(MESSAGE_ID_ENABLE_EDITBOX);
					// The delayed enable step hands off immediately to the keyboard-show step.
					sendMessage(obtainMessage(MESSAGE_ID_SHOWSOFTINPUT));
				break;
				case MESSAGE_ID_SHOWSOFTINPUT:
					removeMessages(MESSAGE_ID_SHOWSOFTINPUT);
					// Marks the keyboard as shown, restarts input on the test box, shows the
					// keyboard, and then starts the 100 ms polling.
					isComplete = true;
					inputMethodManager.restartInput(editText);
					inputMethodManager.showSoftInput(editText, 0);
					removeMessages(MESSAGE_ID_CHECK_ISACTIVEFSKAREN);
					sendMessageDelayed(obtainMessage(MESSAGE_ID_CHECK_ISACTIVEFSKAREN), TIMER_ID_CHECK_ISACTIVEFSKAREN);
				break;
				case MESSAGE_ID_RESTARTIME:
					// Sets the static FSIME.mIsReqLoadSettings flag before restarting input and
					// showing the keyboard on the test box.
					FSIME.mIsReqLoadSettings = true;
					inputMethodManager.restartInput(editText);
					inputMethodManager.showSoftInput(editText, 0);
				break;
				case MESSAGE_ID_RECEIVED_CHANGE_IME:
					initLayout();
				break;
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		String str = getResources().getString(R.string.utility_menu_end);
		// Adds a single menu item, with id 0, that ends the screen.
		menu.add(0, 0, 0, str).setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Any selected item closes the activity. The keyboard is hidden from the focused view
		// first, and returning true marks the selection as handled.
		if (imm.isActive()) {
			View view = getCurrentFocus();
			if (view != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		finish();
		return true;
	}

}
