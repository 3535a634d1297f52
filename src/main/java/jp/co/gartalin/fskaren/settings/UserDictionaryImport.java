/*
 * Lists the files in the user dictionary export folder, lets the user select one row, and imports
 * or deletes the selected file through KarenIF. The listing runs on a worker thread started by
 * updateListData. That thread fills mListData and posts a Runnable through the main-thread
 * Handler, which rebuilds the ListView and dismisses the progress spinner shown in onCreate. The
 * selected row lives in mListId, and Import and Delete are enabled only after a row click, which
 * the button handlers rely on when indexing mListData. The delete confirmation and completion
 * dialogs are shown one at a time through mShowDialog.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * FSIME ユーザ辞書インポート処理
 */
public class UserDictionaryImport extends UserSettingCommonActivity {

	private static final String TAG = "UserDictionaryImport";
	/**
	 * Shared selection state: parent is the selected row's view and position its list index, both
	 * reset to null and -1 whenever the list is rebuilt.
	 */
	private UserDicImportListTagData mListId = null;
	/** Import ボタン. */
	private Button mImport;
	/** Delete ボタン. */
	private Button mDelete;
	/** Cancel ボタン. */
	private Button mCansel;
	/** プログレスダイアログ. */
	private ProgressDialog mDialog = null;
	/** 取り込みファイルリスト. */
	private List<UserDicImportData> mListData = null;
	/** リストアイテムデータ管理ステータス. */
	private boolean mIsUpdating = false;
	/** ダイアログ表示用. */
	private Dialog mShowDialog = null;
	/** ハンドラ. */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		String msg = getResources().getString(
				R.string.import_dictionary_progress_message);

		FSIMECommonDialog.setSettingsActivity(this);
		// The spinner stays up until the first listing finishes; whichever callback runs dismisses
		// it.
		mDialog = new ProgressDialog(this);
		mDialog.setIndeterminate(true);
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setMessage(msg);
		mDialog.show();

		setContentView(R.xml.user_dictionary_import);
		mListId = new UserDicImportListTagData();
		mImport = (Button) findViewById(R.id.dictionary_import);
		mDelete = (Button) findViewById(R.id.dictionary_delete);
		mCansel = (Button) findViewById(R.id.dictionary_cancel);

		mImport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				try {
					// Requires a selected row; the button is enabled only after a click has set
					// mListId.position to a valid index.
					String fullPath = mListData.get(mListId.position).filepath;
					byte[] path;
					// The path is encoded in MS932 before it is handed to KarenIF; on KitKat the
					// conversion goes through FSIME.getBytes instead of String.getBytes.
					if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
						path = FSIME
								.getBytes(fullPath, Charset.forName("MS932"));
					} else {
						path = fullPath.getBytes("MS932");
					}
					// The result code goes unchanged to showAlertDialog, which picks the message;
					// the list is not refreshed after an import.
					int result = KarenIF.importUserDictionary(path);
					FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(),
							result);
				} catch (UnsupportedEncodingException ue) {
					// On this failure nothing is imported and no dialog appears, only a log entry.
					Log.e(TAG,
							"UnsupportedEncodingException Catch");
				}
			}
		});

		mDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				showDeleteDialog();
			}
		});

		mCansel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so this starts the first listing.
		updateListData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onResume runs right after onRestart, so a second call follows at once; the mIsUpdating
		// guard drops it while the first thread is still running.
		updateListData();
	}

	/**
	 * テーブルレイアウト再構築
	 */
	private void updateTableLayout() {
		// ボタンを非活性化
		setButtonEnabled(false);

		// 選択状態をクリア
		mListId.parent = null;
		// -1 never equals a list position, so getView highlights no row until one is clicked.
		mListId.position = -1;

		mListData.size();
		ListView importList = (ListView) findViewById(R.id.user_dic_import_list);

		// A new adapter over the freshly built list replaces the old one, so stale row views are
		// not reused.
		UserDicImportListAdapter listAdapter = new UserDicImportListAdapter(
				this, mListData);

		importList.setAdapter(listAdapter);
	}

	/**
	 * ボタンの活性状態を設定.
	 * 
	 * @param state
	 *            活性状態（true:活性, false：非活性）
	 */
	private void setButtonEnabled(final boolean state) {
		mImport.setEnabled(state);
		mImport.setFocusable(state);
		mDelete.setEnabled(state);
		mDelete.setFocusable(state);
	}

	/**
	 * 削除確認画面を表示する.
	 */
	private void showDeleteDialog() {
		// While a dialog is held in mShowDialog, further Delete clicks open nothing.
		if (mShowDialog == null) {
			AlertDialog.Builder builder = makeAlertDialogBilder();
			builder.setIcon(R.drawable.alert_dialog_icon);
			builder.setTitle(R.string.alert_dialog_two_buttons_title);
			builder.setMessage(R.string.alert_dialog_del_udic_file_conf);
			builder.setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int whichButton) {
							int result = 0;
							try {
								String fullPath = mListData
										.get(mListId.position).filepath;
								byte[] path;
								if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
									path = FSIME.getBytes(fullPath,
											Charset.forName("MS932"));
								} else {
									path = fullPath.getBytes("MS932");
								}
								result = KarenIF.deleteUserDictionary(path);
							} catch (UnsupportedEncodingException ue) {
								Log.e(TAG,
										"UnsupportedEncodingException Catch");
							}
							// Cleared before showConfDialog, whose own null guard would otherwise
							// skip showing it.
							mShowDialog = null;

							// Re-lists the folder so the deleted file drops out; the rebuild also
							// clears the selection and disables the buttons.
							updateListData();
							// 0 is treated as success; any other code is shown through the common
							// alert dialog.
							if (result == 0) {
								showConfDialog();
							} else {
								FSIMECommonDialog.showAlertDialog(
										makeAlertDialogBilder(), result);
							}
						}
					});
			builder.setNegativeButton(R.string.alert_dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int whichButton) {
							// Cancel and the back key both clear the field so the next Delete
							// click can open a dialog again.
							mShowDialog = null;
						}
					});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(final DialogInterface dialog) {
					mShowDialog = null;
				}
			});
			mShowDialog = builder.create();
			mShowDialog.show();
		}
	}

	/**
	 * 完了ダイアログを表示する.
	 */
	private void showConfDialog() {
		if (mShowDialog == null) {
			AlertDialog.Builder conf = makeAlertDialogBilder();
			conf.setTitle(R.string.alert_dialog_one_button_title);
			conf.setMessage(R.string.alert_dialog_del_comp);
			conf.setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int whichButton) {
							mShowDialog = null;
							// Refreshes the list once more when the completion dialog is
							// dismissed.
							updateListData();
						}

					});
			conf.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(final DialogInterface dialog) {
					mShowDialog = null;
					updateListData();
				}
			});
			conf.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(final DialogInterface dialog) {
					mShowDialog = null;
				}
			});
			mShowDialog = conf.create();
			mShowDialog.show();
		}
	}

	/**
	 * ダイアログビルダーを生成する.
	 * 
	 * @return ダイアログビルダー
	 */
	private AlertDialog.Builder makeAlertDialogBilder() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		return builder;
	}

	/**
	 * ユーザ辞書インポートファイルのリスト編集.
	 */
	public void updateListData() {
		// Only one listing thread runs at a time; the flag is cleared on the worker thread just
		// before it posts its callback.
		if (!mIsUpdating) {
			mIsUpdating = true;
			(new Thread() {

				public void run() {
					File file = new File(
							FSIMESettings.USER_DICTIONARY_EXPORT_PATH);
					if (file.exists()) {
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss", Locale.JAPAN);
						List<UserDicImportData> listData = new ArrayList<UserDicImportData>();
						String[] fileNameList = file.list();
						// File.list returns null on an I/O error or when the path is not a
						// directory; that case is listed as empty.
						if (fileNameList == null) {
							fileNameList = new String[0];
						}
						for (int idx = 0; idx < fileNameList.length; idx++) {
							UserDicImportData userDicImportData = new UserDicImportData();
							// Joined without adding a separator, so the constant has to end with
							// one for the path to resolve.
							String filePath = FSIMESettings.USER_DICTIONARY_EXPORT_PATH
									+ fileNameList[idx];
							File readFile = new File(filePath);
							long userDic = readFile.lastModified();
							long lngth = readFile.length();
							userDicImportData.filename = fileNameList[idx];
							userDicImportData.filepath = filePath;
							// lastModified gives milliseconds since the epoch, shown as
							// year/month/day hour:minute:second in the Japan locale.
							userDicImportData.date = dateFormat.format(Long
									.valueOf(userDic));
							// For example, a 1024-byte file shows as "1024Byte".
							userDicImportData.size = String.valueOf(lngth)
									+ "Byte";
							listData.add(userDicImportData);
						}
						// The list is assigned before the flag is cleared and the callback posted,
						// so the UI thread reads the finished list.
						mListData = listData;
						mIsUpdating = false;
						handler.post(mSuccessallback);
					} else {
						// A missing folder still yields an empty list, so updateTableLayout can
						// build an empty adapter before the error is shown.
						mListData = new ArrayList<UserDicImportData>();
						mIsUpdating = false;
						handler.post(mFileErrorCallback);
					}
				}

			}).start();
		}
	}

	/**
	 * ファイル存在チェック結果成功時のコールバック. ユーザ辞書インポートファイルのリストを更新する
	 */
	private final Runnable mSuccessallback = new Runnable() {

		@Override
		public void run() {
			// Skips the rebuild if a newer listing started after this was posted; that listing
			// posts its own callback.
			if (!mIsUpdating) {
				updateTableLayout();
				mDialog.dismiss();
			}
		}
	};

	/**
	 * ファイル存在チェック結果失敗時のコールバック. エラーメッセージ表示
	 */
	private final Runnable mFileErrorCallback = new Runnable() {

		@Override
		public void run() {
			if (!mIsUpdating) {
				updateTableLayout();
				mDialog.dismiss();
				// -2 is the result code passed for a missing export folder.
				FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(),
						-2);
			}
		}
	};

	/**
	 * ユーザ辞書インポートファイルのリスト用データ構造体
	 */
	private static class UserDicImportData {
		/** ファイル名. */
		public String filename;
		/** ファイルパス名. */
		public String filepath;
		/** 更新日時. */
		public String date;
		/** ユーザ辞書のサイズ. */
		public String size;
	}

	/**
	 * ユーザ辞書インポートファイルのリスト用アダプタ.
	 */
	private class UserDicImportListAdapter extends
			ArrayAdapter<UserDicImportData> {

		public UserDicImportListAdapter(final Context context,
				final List<UserDicImportData> objects) {
			// Resource id 0 is passed because getView inflates its own row layout.
			super(context, 0, objects);
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {

			View view = null;
			UserDicImportListTagData tagData = null;
			if (convertView == null) {
				view = getLayoutInflater().inflate(
						R.layout.user_dic_import_listitem, null);
				// One tag object per row view; it is also set on the three child TextViews below,
				// so updating its position on reuse reaches every clickable part of the row.
				tagData = new UserDicImportListTagData(view, position);
				view.setTag(tagData);

				// 右フォーカス先を設定
				view.setNextFocusRightId(mImport.getId());
				// Pressing the right key on a row moves focus to the Import button.
				view.setFocusable(true);
				view.setFocusableInTouchMode(false);
			} else {
				view = convertView;
				tagData = (UserDicImportListTagData) view.getTag();
				// A recycled view keeps its tag, child tags and listeners; only the position has
				// to follow the new item.
				tagData.position = position;
			}

			UserDicImportData data = getItem(position);

			TextView fileView = (TextView) view
					.findViewById(R.id.user_dic_import_listitem_file);
			TextView dateView = (TextView) view
					.findViewById(R.id.user_dic_import_listitem_date);
			TextView sizeView = (TextView) view
					.findViewById(R.id.user_dic_import_listitem_size);

			// 新規作成時のみ動作するようにする
			if (convertView == null) {
				// タグ生成
				fileView.setTag(tagData);
				dateView.setTag(tagData);
				sizeView.setTag(tagData);
				view.setOnClickListener(mItemClickListener);
				fileView.setOnClickListener(mItemClickListener);
				dateView.setOnClickListener(mItemClickListener);
				sizeView.setOnClickListener(mItemClickListener);
			}

			fileView.setText(data.filename);
			dateView.setText(data.date);
			sizeView.setText(data.size);

			// 行選択状態に応じて表示状態を変更
			if (mListId.position == position) {
				// The selected row can be redrawn in a different recycled view after scrolling, so
				// mListId.parent is re-pointed at the view that now shows it.
				tagData.parent.setBackgroundColor(getResources().getColor(
						R.color.table_row_selected));

				// キャッシュ選択行情報更新
				mListId.position = tagData.position;
				mListId.parent = tagData.parent;
				setButtonEnabled(true);
			} else {
				// Resets the color because a recycled view may still carry the selected color.
				tagData.parent.setBackgroundColor(getResources().getColor(
						R.color.table_row_normal));
			}
			return view;
		}

		/**
		 * アイテムクリックリスナ.
		 */
		private OnClickListener mItemClickListener = new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The row and its cells share one tag, so clicking any cell selects the whole row.
				UserDicImportListTagData tagData = (UserDicImportListTagData) v
						.getTag();

				// チェックボックスの場合は選択状態を変更しない
				if (v instanceof CheckBox) {
					return;
				}

				// 既に選択されている場合は処理を行わないようにする
				if (mListId.parent == tagData.parent) {
					// Compared by view identity: clicking the already selected row changes
					// nothing.
					return;
				}

				// 選択状態に応じて表示状態を変更
				if (mListId.parent != null) {
					// Restores the previously selected row's color before the new row is
					// highlighted.
					mListId.parent.setBackgroundColor(getResources().getColor(
							R.color.table_row_normal));
				}
				tagData.parent.setBackgroundColor(getResources().getColor(
						R.color.table_row_selected));

				// キャッシュ選択行情報更新
				mListId.position = tagData.position;
				mListId.parent = tagData.parent;
				setButtonEnabled(true);
			}
		};

	}

	/**
	 * ユーザ辞書インポートファイルのリスト用タグデータ構造体
	 */
	private static class UserDicImportListTagData {
		/** 親のView. */
		public View parent;
		/** ポジション. */
		public int position;

		/**
		 * コンストラクタ.
		 */
		public UserDicImportListTagData() {
			// The no-argument form means "no selection", matching the reset in updateTableLayout.
			parent = null;
			position = -1;
		}

		/**
		 * コンストラクタ.
		 * 
		 * @param view
		 *            View
		 * @param pos
		 *            選択ポジション
		 */
		public UserDicImportListTagData(final View view, final int pos) {
			parent = view;
			position = pos;
		}
	}

}
