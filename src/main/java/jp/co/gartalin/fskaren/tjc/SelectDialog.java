/*
 * Builds an AlertDialog over the input-method keyboard and reports the outcome through
 * ResultInterface: true for a confirming tap, false for cancel, the back key or dismiss(). The
 * constructor prepares a Builder with the optional title and message. A setMode call then adds the
 * list, seek bar or buttons and records the mode. show() creates and displays the dialog only once
 * a mode is set. The radio and seek-bar modes read the current value from the default
 * SharedPreferences under the given key, and write the chosen value back only when the user
 * confirms.
 */
package jp.co.gartalin.fskaren.tjc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

public class SelectDialog {
	// ダイアログのタイプ
	public enum DlgMode {
		Dlg_None,		// ----
		Dlg_Radio,		// ラジオボタンリスト
		Dlg_Seekbar,	// シークバー
		Dlg_YesNo,		// はい・いいえ
		Dlg_OK,			// OKボタン
		Dlg_Cancel,		// Cancelボタン
	}
	/**
	 * Callback for the dialog's outcome: true when the user taps the confirming item or button,
	 * false on cancel, back or dismiss().
	 */
	interface ResultInterface {
		void result(boolean status);
	}
	// ダイアログのモード
	private DlgMode mode = DlgMode.Dlg_None;
	private FSIMEViewManager viewManager;
	private Context context;
	private AlertDialog.Builder alert;
	private ResultInterface result;
	/**
	 * Null until show() creates the dialog; dismiss() relies on it.
	 */
	private AlertDialog myDialog;
	private String title;
	private String message;

	// コンストラクタ
	public SelectDialog(FSIMEViewManager _viewManager, int titleId, int messageId, ResultInterface _result) {
		viewManager = _viewManager;
		// The dialog is themed and resolved from the keyboard view's context, since the code runs
		// inside the input method.
		context = viewManager.getKeyboarView().getContext();

		result = _result;
		Resources res = context.getResources();
		alert = new AlertDialog.Builder(context);
		alert.setCancelable(true);
		// The title is set only for a positive id, while the message is set for any nonzero id.
		if (titleId > 0) {
			title = res.getString(titleId);
			alert.setTitle(title);
		}
		if (messageId != 0) {
			message = res.getString(messageId);
			alert.setMessage(message);
		}
	}
	
	
	// ラジオボタン用
	public void setModeRadio(int strArrayId, int entryArrayId, int defStrId, final String prefKey) {
		mode = DlgMode.Dlg_Radio;
		Resources res = context.getResources();
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor prefEditor = sp.edit();
		final String items[] = res.getStringArray(strArrayId);
		final String entrys[] = res.getStringArray(entryArrayId);
		final String def = res.getString(defStrId);
		// Stays -1 when the stored value matches no entry, so no radio item starts checked.
		int selIndex = -1;
		// A stored value of another type makes getString throw; the exception is ignored, which
		// leaves no item checked.
		try {
			String prefValue = sp.getString(prefKey,def);
			for (int i = 0; i < entrys.length ; i++) {
				if (entrys[i].equals(prefValue)) {
					selIndex = i;
					break;
				}
			}
		} catch (Exception e) {
			// 無視
		}
		// AlertDialog does not show a message and a list together, so the message text is moved
		// into the title and the body is left for the items.
		alert.setMessage(null);
		alert.setTitle(message);
		// items are the labels shown and entrys are the values stored at the same index. For
		// example, with entrys {"a","b"} and a stored "b", item 1 starts checked.
		alert.setSingleChoiceItems(items, selIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A tap saves the value and closes the dialog at once; no OK button is needed.
				prefEditor.putString(prefKey, String.valueOf(entrys[which]));
				prefEditor.commit();
				dialog.dismiss();
				result.result(true);
			}
		});
		// The negative button cancels rather than dismisses, so the cancel listener below reports
		// false.
		alert.setNegativeButton(res.getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				result.result(false);
			};
		});
	}
	// ラジオボタン用
	public void setModeRadio(final String[] strArray, final String[] entryArray, final String defStr, final String prefKey) {
		// Same flow as the resource-id overload, but the label and value arrays and the default
		// are passed in directly.
		mode = DlgMode.Dlg_Radio;
		Resources res = context.getResources();
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor prefEditor = sp.edit();
		final String items[] = strArray;
		final String entrys[] = entryArray;
		final String def = defStr;
		int selIndex = -1;
		try {
			String prefValue = sp.getString(prefKey,def);
			for (int i = 0; i < entrys.length ; i++) {
				if (entrys[i].equals(prefValue)) {
					selIndex = i;
					break;
				}
			}
		} catch (Exception e) {
			// 無視
		}
		alert.setMessage(null);
		alert.setTitle(message);
		alert.setSingleChoiceItems(items, selIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefEditor.putString(prefKey, entrys[which]);
				prefEditor.commit();
				dialog.dismiss();
				result.result(true);
			}
		});
		alert.setNegativeButton(res.getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				result.result(false);
			};
		});
	}

	
	// シークバー用
	public void setModeSeekbar(int strArrayId, int entryArrayId, int defSeek, final String prefKey) {
		mode = DlgMode.Dlg_Seekbar;
		Resources res = context.getResources();
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor prefEditor = sp.edit();
		final String items[] = res.getStringArray(strArrayId);
		final int entrys[] = res.getIntArray(entryArrayId);
		
		// Falls back to position 0 when the stored int matches no entry.
		int defValue = 0;
		int prefValue = sp.getInt(prefKey,defSeek);
		for (int i = 0; i < entrys.length ; i++) {
			if (entrys[i] == prefValue) {
				defValue = i;
				break;
			}
		}
		
        View v = LayoutInflater.from(context).inflate(R.layout.seekbarpreference, null);
        final SeekBarDialog dlg = new SeekBarDialog(context);
        dlg.setProgress(defValue);
        // The progress runs from 0 to items.length-1, so every position indexes entrys. With 3
        // items the maximum is 2.
        dlg.setMax(items.length-1);
        dlg.setList(items,entrys);
        // The inflated view is bound to dlg and then used as the dialog body, so the OK handler
        // reads the user's position from dlg.
        dlg.onBindDialogView(v);
        alert.setView(v);
		alert.setPositiveButton(res.getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				int i = entrys[dlg.getProgress()];
				// Stores the int value at the seek-bar position, not the position itself.
				prefEditor.putInt(prefKey, entrys[dlg.getProgress()]);
				prefEditor.commit();
				dialog.dismiss();
				result.result(true);
		    }
		});
		alert.setNegativeButton(res.getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				result.result(false);
			};
		});
	}
	
	
	
	// はい・いいえ
	public void setModeYesNo() {
		mode = DlgMode.Dlg_YesNo;
		Resources res = context.getResources();
		alert.setIcon(R.drawable.alert_dialog_icon);
		// The OK button reports true. The Cancel button goes through cancel(), so the cancel
		// listener reports false.
		alert.setPositiveButton(res.getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				result.result(true);
		    }
		});
		alert.setNegativeButton(res.getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				result.result(false);
			};
		});
	}
	// OKボタン
	public void setModeOK() {
		mode = DlgMode.Dlg_OK;
		Resources res = context.getResources();
		// Only a positive button is added. The user can still close the dialog with back or a
		// touch outside, which reports false.
		alert.setPositiveButton(res.getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				result.result(true);
		    }
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				result.result(false);
			};
		});
	}
	// Cancelボタン
	public void setModeCancel() {
		mode = DlgMode.Dlg_Cancel;
		Resources res = context.getResources();
		// The only button carries the cancel label but still reports true, while a back press or
		// outside touch reports false.
		alert.setPositiveButton(res.getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				result.result(true);
		    }
		});
		alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				result.result(false);
			};
		});
	}

	// ダイアログ表示
	public void show() {
		// With no mode chosen, nothing is created or shown.
		if (mode != DlgMode.Dlg_None) {
			myDialog = alert.create();
			Window window = myDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// The keyboard's window token and the attached-dialog type let a dialog opened from
			// the input method appear above its window.
			lp.token = viewManager.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(lp);
			// Keeps the dialog from taking input-method focus away from the keyboard.
			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
	            @Override
	            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	                //KEYCODE_BACK 戻るキー
	                if (keyCode == KeyEvent.KEYCODE_BACK) {
	                    // The back key is consumed here: the dialog is dismissed and the callback
	                    // gets false.
	                    dialog.dismiss();
						result.result(false);
	                    return true;
	                }
	                return false;
	            }
			});
			myDialog.show();
		}
	}
	// ダイアログ閉じる
	public void dismiss() {
		// Requires show() to have created the dialog. The callback always receives false.
		myDialog.dismiss();
		result.result(false);
	}
}
