/*
 * Screen that imports a dictionary described by an XML file, using the directory, file name, key
 * bytes and overwrite flag passed in its Intent. Pressing the import button disables it and calls
 * startAddDictionary, which shows a cancellable progress dialog and hands the work to
 * DictionaryManager.addDictionary along with mHandler. When mHandler receives message 0, it clears
 * the process id, closes the progress dialog through showResultMsg and shows a dialog chosen by
 * the result code. It then re-enables the button. A result other than 1, 2 or -1 asks whether to
 * overwrite, and on OK it starts the import again with overwrite set.
 */
package jp.co.gartalin.fskaren.ui.dictionary.mash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import jp.co.gartalin.fskaren.missionmanager.DictionaryManager;
import jp.co.gartalin.fskaren.tjc.R;

public class MashImportActivity extends Activity {
	public static final String ARG_FILES_DIR = "arg_files_dir"; // xmlファイルがあるディレクトリパス
	public static final String ARG_XML_FILE_NAME = "arg_xml_file_name"; // xmlファイル名
	public static final String ARG_DECRIPT_KEY = "arg_decript_key"; // 復号化キー
	public static final String ARG_IS_OVER_WRITE = "arg_is_over_write"; // 上書き

	private String mDirPath;
	private String mXmlFileName;
	private byte[] mDecriptKey;
	private boolean mIsOverWrite;
	private Button mBtnImport;
	/**
	 * Holds zero when no import is running; it is set from addDictionary and reset when the
	 * completion message arrives.
	 */
	private long mAddProcessId = 0; 	// mush追加処理のID
	private ProgressDialog mProgressDialog;
	private boolean mPressed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mush_import);

		Intent intent = getIntent();
		mDirPath = intent.getStringExtra(ARG_FILES_DIR);
		mXmlFileName = intent.getStringExtra(ARG_XML_FILE_NAME);
		mDecriptKey = intent.getByteArrayExtra(ARG_DECRIPT_KEY);
		// Overwrite defaults to false when the extra is absent.
		mIsOverWrite = intent.getBooleanExtra(ARG_IS_OVER_WRITE, false);

		mBtnImport = (Button)findViewById(R.id.btn_import);
		mBtnImport.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mPressed guards against a second click within the same handler run. After that,
				// the disabled button blocks further clicks until mHandler re-enables it when the
				// result arrives.
				if (!mPressed) {
					mPressed = true;
					v.setEnabled(false);
					startAddDictionary(mIsOverWrite);
					mPressed = false;
				}
			}
		});
	}

	/**
	 * mushの登録結果を表示
	 * @param result 登録結果
	 * @param addCount 登録MK数
	 * @param totalCount mush登録全MK数
	 */
	private void showResultMsg(int result, int addCount, int totalCount) {
		// 処理中ダイアログがあるなら閉じる
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		Resources res = getResources();
		// Results 1 and 2 show the added count in the title and finish the activity on OK. A
		// result of -1 shows a failure message and leaves the screen open.
		if (result == 1 ||
			result == 2) {
			// 登録できたMK数を表示
			final String title = String.format(res.getString(R.string.mush_import_process_complete_msg), addCount);
			alertDialogBuilder.setTitle(title);
			alertDialogBuilder.setPositiveButton(res.getString(R.string.mush_import_button_ok),
					new DialogInterface.OnClickListener() {
				public void onClick(
						final DialogInterface dialog, final int id) {
					finish();
				}
			});
		} else if (result == -1) {
			alertDialogBuilder.setTitle(res.getString(R.string.mush_import_process_fail_msg));
			alertDialogBuilder.setPositiveButton(res.getString(R.string.mush_import_button_ok),
					new DialogInterface.OnClickListener() {
				public void onClick(
						final DialogInterface dialog, final int id) {
				}
			});
		} else {
			// 上書きの確認
			alertDialogBuilder.setTitle(res.getString(R.string.mush_import_process_check_msg));
			alertDialogBuilder.setPositiveButton(res.getString(R.string.mush_import_button_ok),
					new DialogInterface.OnClickListener() {
				public void onClick(
						final DialogInterface dialog, final int id) {
					// 上書きで処理実行
					startAddDictionary(true);
				}
			});
			alertDialogBuilder.setNegativeButton(res.getString(R.string.mush_import_button_cancel),
					new DialogInterface.OnClickListener() {
				public void onClick(
						final DialogInterface dialog, final int id) {
				}
			});
		}
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.create().show();
	}

	/**
	 * 追加処理
	 * @param isOverWrite 上書きするかどうか
	 */
	private void startAddDictionary(boolean isOverWrite) {
		Resources res = getResources();
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(res.getString(R.string.mush_import_processing));
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Cancelling with the back key and pressing the dialog's cancel button both route to
		// cancelAddDictionary; touches outside the dialog do not cancel it.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelAddDictionary();
			}
		});
		progressDialog.setButton(
				res.getString(R.string.mush_import_button_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelAddDictionary();
					}});
		mProgressDialog = progressDialog;
		mProgressDialog.show();

		DictionaryManager dicManager = DictionaryManager.getInstance(this);
		// The returned id identifies this run for cancelAddDictionary. The result is read from
		// messages on mHandler, not from this call.
		mAddProcessId = dicManager.addDictionary(mHandler, mDirPath, mXmlFileName, mDecriptKey, isOverWrite);
	}

	/**
	 * 追加処理の中止
	 */
	private void  cancelAddDictionary() {
		DictionaryManager dicManager = DictionaryManager.getInstance(this);
		// Cancels the run identified by mAddProcessId, which is 0 when no run is active.
		dicManager.cancelAddDictionary(mHandler, mAddProcessId);
	}

	/** ハンドラ */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 辞書読み込み完了
			case 0:
				mAddProcessId = 0;
				// msg.obj must be a Bundle carrying the added and total counts, and msg.arg1
				// carries the result code that selects the dialog.
				Bundle data = (Bundle)msg.obj;
				int addCount = data.getInt("data_add_dictionary_addcount");
				int totalCount = data.getInt("data_add_dictionary_totalcount");
				showResultMsg(msg.arg1, addCount, totalCount);
				mBtnImport.setEnabled(true);
				break;
			default:
				break;
			}
		}
	};
}
