/*
 * Settings entry point that first checks whether this app's input method is among the enabled
 * ones. If it is not, the layout's edit box and close button are hidden and an alert is shown; OK
 * or cancel on that alert finishes the activity. If it is, UtilActivity is started for a result,
 * and this activity finishes as soon as any result comes back, so it only acts as a gate.
 */
package jp.co.gartalin.fskaren.tjc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;
import java.util.Timer;

public class SettingActivity extends Activity {
	private int intervalAutoShowSIP = 500;
	private InputMethodManager imm;
	private Button btnClose;
	private EditText edit;
	private Resources res;
	
	private Timer timerAutoShowSIP;

	
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.xml.setting);
		res = getResources();
		edit = (EditText)findViewById(R.id.setting_edit);
		btnClose = (Button)findViewById(R.id.setting_btn_close);
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// The input method has to be enabled before its settings are of use, so the user is only
		// told and the activity then ends.
		if (!isFSIMEEnable()) {
			edit.setVisibility(View.GONE);
			btnClose.setVisibility(View.GONE);
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(res.getString(R.string.alert_title_fsime_disable));
			alert.setMessage(res.getString(R.string.alert_message_fsime_disable));
			alert.setCancelable(true);
			alert.setPositiveButton(res.getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					finish();
			    }
			});
			alert.setOnCancelListener(new DialogInterface.OnCancelListener(){
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				};
			});
			alert.show();
		} else {
			Intent intent = new Intent(getApplicationContext(), UtilActivity.class);
	        // The request code and result are ignored; onActivityResult finishes whatever comes
	        // back.
	        startActivityForResult(intent, 0);
		}
	}
	/**
	 * Reports true when any enabled input method's package name contains this app's package name,
	 * and false for an empty list.
	 */
	private boolean isFSIMEEnable() {
		List<InputMethodInfo> inputMethodList = imm.getEnabledInputMethodList();
		boolean b;
		InputMethodInfo imi;
		b = false;
		for (int i = 0; i < inputMethodList.size(); i++) {
			imi = inputMethodList.get(i);
			if (imi.getPackageName().contains(getPackageName())) {
				b = true;
				break;
			}
		}
		return b;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish(); 
	}
}
