/*
 * Settings screen that lists the user conversion dictionaries the KarenIF engine reports as
 * existing. It lets the user tick up to five of them for use, and view, rename or delete the one
 * selected row. Per-slot state lives in mCheckArray and mUserDicNameArray, indexed by zero-based
 * slot, and is saved as comma-separated files in FSIMESettings.USER_CONV_DICTIONARY_PATH. KarenIF
 * delete, existence and display calls take the slot plus one. onPause hands the ticked slots to
 * KarenIF, while onStop and onDestroy write both files. mListPos holds the current row selection,
 * and mShowDialog lets only one dialog be open at a time.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * ユーザ変換辞書設定画面
 *
 *
 */
public class UserConversionDictionary extends UserSettingCommonActivity
											implements CompoundButton.OnCheckedChangeListener {

	private static final String TAG = "UserConversionDictionary";

	/**
	 * Slot indexes below this value get a "0" before their one-based number, so index 8 gives "09"
	 * and index 9 gives "10".
	 */
	private static final int PLACE_ONE_MAX = 9;

	/**
	 * Number of dictionary slots reported by KarenIF; it sizes both per-slot arrays and bounds
	 * every slot loop.
	 */
	private int mDictMaxListCount;
	private Button mDispBtn;
	private Button mRenameBtn;
	private Button mDeleteBtn;
	private Button mCloseBtn;

	/**
	 * Current selection: parent is the highlighted row view and position is its zero-based slot,
	 * or -1 when nothing is selected.
	 */
	private UserConvDicListTagData mListPos;

	/**
	 * Non-null while a dialog is open; each show method does nothing while it is set, and every
	 * button and cancel handler clears it.
	 */
	private Dialog mShowDialog = null;

	private String mFileName;
	/**
	 * One flag per slot, true when that dictionary is ticked for use.
	 */
	private boolean[] mCheckArray;

	/**
	 * Display name per zero-based slot, shown in the list and passed to the reference screen as
	 * its title.
	 */
	private String[] mUserDicNameArray;

/*******************************************************************************
 * Activityからオーバーライドされたメゾット
 ******************************************************************************/
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		FSIMECommonDialog.setSettingsActivity(this);

		mListPos = new UserConvDicListTagData();

		// XMLで定義したlayoutを画面にセットする
		setContentView(R.xml.user_conversion_dictionary);

		// 辞書登録上限を取得する
		mDictMaxListCount = KarenIF.getUserConvertDictionaryMaxListCount();

		// 辞書ファイル名を取得する
		mFileName = getString(R.string.user_convert_dictionary_file_name);

		//
		// 各ボタンdisplay, rename, delete, closeを取得する
		//
		mDispBtn = (Button)findViewById(R.id.dictionary_display);
		mRenameBtn = (Button)findViewById(R.id.dictionary_rename);
		mDeleteBtn = (Button)findViewById(R.id.dictionary_delete);
		mCloseBtn = (Button)findViewById(R.id.dictionary_close);

		mDispBtn.setEnabled(false);
		mDispBtn.setOnClickListener(new View.OnClickListener(){
		    public void onClick(View v){
		    	// A position of -1 means no row is selected, so the button does nothing.
		    	if(mListPos.position >= 0){
		    		launchUserConvertDictionaryRef();
		    		// Rebuilding the list here also clears the selection and disables the buttons
		    		// before the user returns.
		    		updateTableLayout();
		    	}
		    }
		});
		mRenameBtn.setEnabled(false);
		mRenameBtn.setOnClickListener(new View.OnClickListener(){
		    public void onClick(View v){
		    	if(mListPos.position >= 0){
		    		showRenameDialog();
		    	}
		    }
		});
		mDeleteBtn.setEnabled(false);
		mDeleteBtn.setOnClickListener(new View.OnClickListener(){
		    public void onClick(View v){
		    	if(mListPos.position >= 0){
		    		showDeleteDialog();
		    	}
		    }
		});
		if(mCloseBtn != null){
			mCloseBtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					closeOnClick();
				}
			});
		}

		// チェックボックスの状態を読み込む
		mCheckArray = new boolean[mDictMaxListCount];
		// Both loads need mDictMaxListCount and the arrays sized from it, and loadUDDicName needs
		// mFileName to build default names.
		loadCheckBox();

		// 辞書の名称を外部ファイルから取得する
		mUserDicNameArray = new String[mDictMaxListCount];
		loadUDDicName();

		// 選択中のリストをリセット
		mListPos.parent = null;
		mListPos.position = -1;

	}

	// 画面描画時に実行
	protected void onResume(){
		super.onResume();

		updateTableLayout();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		updateTableLayout();
		setButtonEnable(false);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// チェックボックスと辞書名称を保存する
		saveCheckBox();
		saveUDDicName();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// チェックボックスと辞書名称を保存する
		saveCheckBox();
		saveUDDicName();

	}

/*******************************************************************************
 * ユーザ辞書選択チェックボックスコントロール
 ******************************************************************************/
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UserConvDicListTagData data = (UserConvDicListTagData)buttonView.getTag();
		// The tag holds the slot id set in getView, not the adapter row, so the flag lands on the
		// right slot even when earlier slots are absent.
		int key = data.position;

		// 変更されたのでフラグを変更する
		mCheckArray[key] = isChecked;

		// 辞書選択数をカウント(最大５つまで)
		int count = 0;
		// Counts ticks across all slots, including ones not visible in the list.
		for(int i =  0; i<mCheckArray.length; i++){
			if(mCheckArray[i] == true){
				count++;
			}
		}

		// 選択数が５つを超えた場合は選択を拒絶する
		if(count > 5){
			// A sixth tick is undone here; setChecked(false) calls this listener again with
			// isChecked false, which leaves the count at five.
			buttonView.setChecked(false);
			mCheckArray[key] = false;
			return;
		}
	}

/*******************************************************************************
 * 辞書ボタンコントロール
 ******************************************************************************/
	// Buttonコントロール
	private void setButtonEnable(boolean param){
		// Focusability follows enablement so key navigation skips disabled buttons.
		mDispBtn.setEnabled(param);
		mDispBtn.setFocusable(param);
		mDeleteBtn.setEnabled(param);
		mDeleteBtn.setFocusable(param);
		mRenameBtn.setEnabled(param);
		mRenameBtn.setFocusable(param);
	}

/*******************************************************************************
 * 状態変化
 ******************************************************************************/
	@Override
	protected void onPause(){
		super.onPause();

		// 辞書選択をKarenIFにセットする
		KarenIF.initUserConvertDictionaryEntry();

		int i;
		for(i = 0; i<mDictMaxListCount; i++){
			if(mCheckArray[i] == true){
				KarenIF.setUserConvertDictionaryEntry(i);
			}
		}

		// 選択中のリストをリセット
		mListPos.parent = null;
		// Clearing the selection on pause means a dialog opened earlier must rely on its own
		// captured position.
		mListPos.position = -1;
	}

/*******************************************************************************
 * EDIT画面コントロール
 ******************************************************************************/
	private void updateTableLayout() {
		// 選択中のリストをリセット
		mListPos.parent = null;
		mListPos.position = -1;
		setButtonEnable(false);

		// Called on resume, restart and after each dialog, so the list always reflects which
		// dictionaries KarenIF currently reports.
		ListView lv = (ListView)findViewById(R.id.user_convdic_list);
		// getListData also unticks slots whose dictionary no longer exists.
		List<UserConvDicData> posList = getListData();

		int num = posList.size();
		if(num <= 0){
			// With no dictionaries the adapter is removed and the list shows nothing.
			lv.setAdapter(null);
		}else{
			UserConvDicListAdapter adapter =
							new UserConvDicListAdapter(this, posList);
			lv.setAdapter(adapter);
		}
	}

	// 変換辞書内容確認画面起動
	private void launchUserConvertDictionaryRef(){
		Intent intent = new Intent().setClass(this, UserConversionDictionaryRef.class);
		// The name is looked up by zero-based slot, while "select" carries the one-based number
		// the reference screen passes to KarenIF.
		intent.putExtra("title", mUserDicNameArray[mListPos.position]);
		intent.putExtra("select", mListPos.position + 1);
		startActivity(intent);
	}

	// 変換辞書削除
	private int deleteUserConvertDictionary(){
		int param;

		// With no slots, -10 is returned and later shown through FSIMECommonDialog.showAlertDialog
		// as an error code.
		if(mDictMaxListCount < 1){
			param = -10;
		}else{
			// KarenIF takes the one-based dictionary number; 0 means success and any other value
			// is passed on as an error code.
			param = KarenIF.deleteUserConvertDictionary(mListPos.position + 1);

			// 削除に成功した場合初期化する
			if(param == 0){
				mCheckArray[mListPos.position] = false;
				// The freed slot gets its default name back; for example, slot index 2 becomes
				// mFileName followed by "03".
				makeDefaultUDDicName(mListPos.position);
				setButtonEnable(false);

				// 選択中のリストをリセット
				mListPos.parent = null;
				mListPos.position = -1;
			}
		}
		return param;
	}

/*******************************************************************************
 * 内部コントロール
 ******************************************************************************/
	// ディレクトリを作成する
	private void makeDir(String path){
		File dir = new File(path);
		if(!dir.exists()){
			// mkdir creates only the last directory level, and its result is not checked.
			dir.mkdir();
		}
	}
	// ディレクトリの存在を確認する
	private boolean existsDir(String path){
		// Also used for plain files by readFileData, since File.exists covers both.
		File dir = new File(path);
		boolean ret;
		if(dir.exists()){
			ret = true;
		}else{
			ret = false;
		}
		return ret;
	}
	// チェックボックスデータを読み込む
	private void loadCheckBox(){
		// The file holds one line such as "1,0,1,", one value per slot; any value other than 1
		// means unticked.
		String buf[] = readFileData(FSIMESettings.USER_CONV_DICTIONARY_PATH + "checkbox_prefs");
		if(buf != null){
			int size = buf.length;
			for(int i = 0; i<size; i++){
				if(Integer.parseInt(buf[i]) == 1){
					mCheckArray[i] = true;
				}else{
					mCheckArray[i] = false;
				}
			}
		}else{
			// With a missing or unreadable file every slot starts unticked.
			Arrays.fill(mCheckArray, false);
		}
	}

	// 変換辞書名称データを読み込む
	private void loadUDDicName(){
		String buf[] = readFileData(FSIMESettings.USER_CONV_DICTIONARY_PATH + "uddicname_prefs");
		if(buf != null){
			// Copies no more names than there are slots, so a longer file is truncated.
			int size = Math.min(buf.length, mUserDicNameArray.length);
			for(int i = 0; i<size; i++){
				System.arraycopy(buf, i, mUserDicNameArray, i, 1);
			}
		}else{
			// Without a saved file every slot gets its default name.
			makeDefaultUDDicName();
		}
	}

	// ファイルを読み込む
	private String[] readFileData(String filePath){
		// Returns null when the file is absent or reading fails; an empty file makes readLine
		// return null, the split throws, and null is returned.
		String[] buf = null;

		if(existsDir(filePath)){
			FileInputStream fi = null;
			try{
				// ファイル読み込みオブジェクト作成
				fi = new FileInputStream(filePath);
			    InputStreamReader isr = new InputStreamReader(fi, "utf-8");
			    // バッファリーダーへ取り込む
			    BufferedReader br = new BufferedReader(isr);

			    // データを取り込む
			    String tmp;
			    tmp = br.readLine();
				// Only the first line is read, and String.split drops trailing empty strings, so
				// "1,0," yields two entries.
				buf = tmp.split(",");

			    fi.close();
			    isr.close();
			    fi.close();
			}catch(Exception e){
				buf = null;
			}finally{
				// Runs on both success and failure, so the stream is closed even when reading
				// threw.
				if(fi != null){
					try{
						fi.close();
					}catch(Exception e){
						Log.e(TAG, "Exception Catch");
					}
				}
			}
		}
		return buf;
	}
	// ファイルを書き込む
	private void writeFileData(String filePath, String data){
		try{
			// ファイル書き込みオブジェクト作成
			FileOutputStream fo = new FileOutputStream(filePath, false);
			OutputStreamWriter osw = new OutputStreamWriter(fo, "utf-8");
			// バッファライターへ取り込む
			BufferedWriter bw = new BufferedWriter(osw);

			// データを書き込む
			bw.write(data);

			// Closing the BufferedWriter flushes its buffer; write failures are only logged.
			bw.close();
			osw.close();
			fo.close();

		}catch(Exception e){
			Log.e(TAG, "Exception Catch");
		}
	}

	// 初期状態のデフォルト変換辞書名称リストを作成
	private void makeDefaultUDDicName(){
		int size = mUserDicNameArray.length;

		for(int i = 0; i<size; i++){
			makeDefaultUDDicName(i);
		}
	}

	// 変換辞書名称リスト指定項目初期化
	private void makeDefaultUDDicName(int listkey){
		// Indexes past the array are ignored.
		if(listkey < mUserDicNameArray.length){
			if(listkey < PLACE_ONE_MAX){
				// For example, index 0 gives mFileName followed by "01".
				mUserDicNameArray[listkey] = mFileName + "0" + (listkey + 1);
			}else{
				mUserDicNameArray[listkey] = mFileName + (listkey + 1);
			}
		}
	}

	// チェックボックスデータを保存する
	private void saveCheckBox(){
		// Writes a trailing comma after every value; for example, [true,false,true] becomes
		// "1,0,1,".
		int size = mCheckArray.length;
		StringBuffer buf = new StringBuffer("");
		for(int i = 0; i < size; i++){
			if(mCheckArray[i] == true){
				buf.append("1,");
			}else{
				buf.append("0,");
			}
		}

		// 保存ディレクトリを作成する
		makeDir(FSIMESettings.USER_CONV_DICTIONARY_PATH);
		// 保存する
		writeFileData(FSIMESettings.USER_CONV_DICTIONARY_PATH + "checkbox_prefs", buf.toString());
	}

	// 変換辞書名称を保存する
	private void saveUDDicName(){
		int size = mUserDicNameArray.length;
		StringBuffer buf = new StringBuffer("");
		for(int i = 0; i < size; i++){
			// Names are joined with commas, which is why the rename dialog strips commas from user
			// input.
			buf.append(mUserDicNameArray[i] + ",");
		}

		// 保存ディレクトリを作成する
		makeDir(FSIMESettings.USER_CONV_DICTIONARY_PATH);
		// 保存する
		writeFileData(FSIMESettings.USER_CONV_DICTIONARY_PATH + "uddicname_prefs", buf.toString());
	}

	// 削除ダイアログ
	private void showDeleteDialog(){
		if(mShowDialog == null) {
			final int pos = mListPos.position;
			AlertDialog.Builder ad = makeAlertDialogBilder();
			ad.setIcon(R.drawable.alert_dialog_icon);
			ad.setTitle(R.string.alert_dialog_two_buttons_title);
			ad.setMessage(R.string.alert_dialog_del_udic_conv_conf);
			ad.setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							mShowDialog = null;

							//削除処理を行う
							mListPos.position = pos;
							// deleteUserConvertDictionary reads mListPos.position, so it must be
							// restored first.
							int param = deleteUserConvertDictionary();
							updateTableLayout();

							// mShowDialog was cleared above, so the completion dialog is able to
							// open.
							if(param == 0){
								showConfDialog(R.string.alert_dialog_del_comp); //削除完了
							}else{
								FSIMECommonDialog.showAlertDialog(
										makeAlertDialogBilder(), param);
							}
						}
					});
			ad.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							mShowDialog = null;
							//キャンセル（削除しない）
						}
					});

			ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
					// キャンセル（削除しない）
				}
			});
			mShowDialog = ad.create();
			mShowDialog.show();
		}
	}

	// 名称変更ダイアログ
	private void showRenameDialog(){
		if(mShowDialog == null) {
			LayoutInflater factory = LayoutInflater.from(this);
			final View textEntryView = factory.inflate(
					R.layout.alert_dialog_common_text_entry, null);

			AlertDialog.Builder ad = makeAlertDialogBilder();
			ad.setTitle(R.string.dictionary_rename);
			ad.setView(textEntryView);

			// エディットテキストを取得し、選択中の辞書の名称を表示する
			EditText edittext = (EditText)textEntryView.findViewById(R.id.text_edit);
			// Pre-fills the current name of the selected slot.
			edittext.setText(mUserDicNameArray[mListPos.position]);
			final int pos = mListPos.position;

			// OKボタンの処理
			ad.setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							mShowDialog = null;

							// エディットテキストを取得し、名称を変更保存する
							EditText edittext = (EditText)textEntryView.findViewById(R.id.text_edit);
							// Commas are removed to keep the comma-separated names file parseable;
							// the change is written to disk only in onStop or onDestroy.
							mUserDicNameArray[pos] = edittext.getText().toString().replace(",", "");

							//編集完了通知
							showConfDialog(R.string.alert_dialog_edit_comp);
						}
					});
			// Cancelボタンの処理
			ad.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							mShowDialog = null;
							// キャンセル（編集しない）
						}
					});

			ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
					// キャンセル（編集しない）
				}
			});
			mShowDialog = ad.create();
			mShowDialog.show();
		}
	}

	// 実行完了ダイアログ
	private void showConfDialog(int message){
		if(mShowDialog == null) {
			AlertDialog.Builder conf = makeAlertDialogBilder();
			conf.setTitle(R.string.alert_dialog_one_button_title);
			conf.setMessage(message);
			conf.setPositiveButton(R.string.alert_dialog_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							mShowDialog = null;
							//手続き終了後メイン画面を更新して戻る
							updateTableLayout();
						}
					});

			conf.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
					//手続き終了後メイン画面を更新して戻る
					updateTableLayout();
				}
			});
			mShowDialog = conf.create();
			mShowDialog.show();
		}
	}

	private AlertDialog.Builder makeAlertDialogBilder(){
		return new AlertDialog.Builder(this);
	}

	// CLOSEボタン押下
	private void closeOnClick(){
		finish();	// 前にあった画面に終了して戻る
	}

	// 辞書リストデータのコンテナを取得する
	public List<UserConvDicData> getListData(){
		List<UserConvDicData> values = new ArrayList<UserConvDicData>();

		int i;
		for(i = 0; i < mDictMaxListCount; i++){
			// KarenIF is asked with the one-based number; missing slots are unticked so they can
			// no longer count toward the five-tick limit or be registered in onPause.
			if(KarenIF.getUserConvertDictionaryFileExist(i + 1) == true){
				UserConvDicData idata = new UserConvDicData();
				// The id keeps the slot index, which can differ from the row: if only slots 0 and
				// 3 exist, rows 0 and 1 carry ids 0 and 3.
				idata.id = i;
				idata.name = mUserDicNameArray[i];

				// リストに項目追加
				values.add(idata);
			}else{
				mCheckArray[i] = false;
			}
		}
		return values;
	}

	// リストデータ構造体
	private static class UserConvDicData {
		public int id;
		public String name;
	}

	// リストコントロール
	private class UserConvDicListAdapter extends ArrayAdapter<UserConvDicData> {
		// アイテムクリックイベントハンドラ
		private View.OnClickListener mItemClickListener = new View.OnClickListener(){
			// Shared by row and name clicks: the first tap on a row selects and highlights it, and
			// a second tap on the same row toggles its checkbox.
			public void onClick(View v){
				UserConvDicListTagData data = (UserConvDicListTagData)v.getTag();
				// Checkbox taps are handled by onCheckedChanged instead.
				if(!(v instanceof CheckBox)){
					if(mListPos.parent != data.parent){
						if(mListPos.parent != null){
							mListPos.parent.setBackgroundColor(
									getResources().getColor(R.color.table_row_normal));
						}
						data.parent.setBackgroundColor(
								getResources().getColor(R.color.table_row_selected));
						mListPos.parent = data.parent;
						mListPos.position = data.position;
						// 各種ボタンを押せるようにする
						setButtonEnable(true);
					}else{
						// 選択中の行を再度タップした場合はチェックを反転する
						boolean bool = mCheckArray[data.position];
						if(bool){
							bool = false;
						}else{
							bool = true;
						}
						CheckBox cb = (CheckBox)data.parent.findViewById(R.id.user_convdic_listitem_checkbox);
						// setChecked calls onCheckedChanged, so the five-tick limit also applies
						// to toggles made this way.
						cb.setChecked(bool);
					}
				}
			}
		};
		public UserConvDicListAdapter(Context context, List<UserConvDicData> data){
			super(context, 0, data);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			TextView name;
			CheckBox checkbox;
			UserConvDicListTagData tag;
			UserConvDicData data = getItem(position);

			// convertViewが設定されていない場合は作成する
			if (convertView == null) {
				view = getLayoutInflater().inflate( R.layout.user_convdic_listitem, null);
				// One tag object is shared by the row, its name and its checkbox, so any of them
				// resolves to the same row view and slot.
				tag = new UserConvDicListTagData(view, data.id);
				view.setTag(tag);
				view.setNextFocusRightId(mDispBtn.getId());
				view.setFocusable(true);
				view.setFocusableInTouchMode(false);
			}else{
				view = convertView;
				tag = (UserConvDicListTagData)view.getTag();
				// A recycled view keeps its tag and listeners, so only the slot id is updated
				// here.
				tag.position = data.id;
			}
			name = (TextView) view.findViewById(R.id.user_convdic_listitem_name);
			checkbox = (CheckBox) view.findViewById(R.id.user_convdic_listitem_checkbox);

			if (convertView == null) {
				name.setTag(tag);
				checkbox.setTag(tag);
				view.setOnClickListener(mItemClickListener);
				name.setOnClickListener(mItemClickListener);
				checkbox.setOnCheckedChangeListener(UserConversionDictionary.this);
			}

			name.setText(data.name);

			// The tag was updated first, so any listener call this triggers writes back the slot's
			// own stored value.
			checkbox.setChecked(mCheckArray[data.id]);

			// Restores the highlight and enabled buttons when the selected slot's row is redrawn,
			// for example after scrolling.
			if(mListPos.position == data.id){
				tag.parent.setBackgroundColor(getResources().getColor(R.color.table_row_selected));
				mListPos.parent = tag.parent;
				mListPos.position = tag.position;
				// 各種ボタンを押せるようにする
				setButtonEnable(true);
			}else{
				tag.parent.setBackgroundColor(getResources().getColor(R.color.table_row_normal));
			}

			return view;
		}
	}

	// リストにセットするタグ用データ
	private static class UserConvDicListTagData{
		//コンストラクタ
		public UserConvDicListTagData(){
			// A position of -1 marks the no-selection state that the button handlers check.
			parent = null;
			position = -1;
		}

		public UserConvDicListTagData(View p, int pos){
			parent = p;
			position = pos;
		}

		public View parent;
		public int position;
	}

}
