/*
 * Settings screen for the fixed words of the category chosen in the spinner: it lists them and
 * lets the user add, edit, delete, reorder and reset them. Every change is passed to KarenIF, and
 * updateTableLayout then rebuilds the whole table from what KarenIF returns. mListId is the shared
 * selected-row index: the edit, delete and move actions read it, and row clicks, row focus and
 * those same actions write it. mShowDialog allows one dialog of this class at a time, and each of
 * its buttons clears it. The table is rebuilt on resume, and KarenIF is asked to write the data to
 * file in onDestroy.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.FSIMEDecoder;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

public class FixedWords extends UserSettingCommonActivity {
	
	/**
	 * Non-null while one of this class's dialogs is open. Each show method returns early while it
	 * is set, and every button and cancel listener resets it to null.
	 */
	private Dialog mShowDialog = null;
	private Spinner mSpn;

	private Button		mResetBtn;
	private Button 		mAddBtn;
	private Button 		mChangeBtn;
	private Button 		mDeleteBtn;
	private Button 		mUpBtn;
	private Button 		mDownBtn;
	private Button		mCloseBtn;
	
	/**
	 * Charset used to turn entered text into the bytes handed to KarenIF; the stored bytes are
	 * turned back into text by FSIMEDecoder.
	 */
	private static final String DECODE_TYPE = "MS932";
	private static final int CATEGORY_NUM = 10;
	/**
	 * Per-category entry limit, checked in addFixedWord before any other validation.
	 */
	private static final int MAX_EACH_CATEGORY_NUM = 100;
	private static final String TAG = "FixedWords";
	
	private static final int PADDING_LEFT = 3;
	private static final int PADDING_TOP = 10;
	private static final int PADDING_BOTTOM = 10;
	/**
	 * Limit counted in UTF-16 chars as String.length() reports them, not in encoded bytes, e.g. 25
	 * characters may encode to more than 25 bytes.
	 */
	private static final int MAX_STRING_LEN = 25;
	private TableLayout mTableLayout;
	private TextView 	mNumText;
	/**
	 * Index of the selected row in the current category, equal to that row's view id; it starts at
	 * 0 and goes back to 0 whenever the category changes.
	 */
	private int mListId;
	/**
	 * Pixel height of one row as computed in updateTableLayout; the up and down buttons use it to
	 * decide how far to scroll.
	 */
	private int mTableRowHeight;
	private ScrollView	mScroll;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.xml.fixed_words);

		FSIMECommonDialog.setSettingsActivity(this);
		
		/* Spinnerをレイアウト定義から取得 */
		mSpn = (Spinner)findViewById(R.id.spinner1);
		mTableLayout = (TableLayout)findViewById(R.id.table_Layout);
		mScroll = (ScrollView)findViewById(R.id.scroll);
		mNumText = (TextView)findViewById(R.id.text);
		
		mResetBtn = (Button) findViewById(R.id.reset);
		mAddBtn = (Button) findViewById(R.id.add);
		mChangeBtn = (Button) findViewById(R.id.change);
		mDeleteBtn = (Button) findViewById(R.id.delete);
		mUpBtn = (Button) findViewById(R.id.up);
		mDownBtn = (Button) findViewById(R.id.down);
		mCloseBtn = (Button)findViewById(R.id.close);
		
		final Spinner spn = mSpn;
		
		ArrayAdapter<String> spnText = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.list_fixed_word));
		spnText.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn.setAdapter(spnText);
		
		spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView parent, View v, int position,
					long id) {
				// A new category selects its first row before the table is rebuilt for it.
				mListId = 0;
				updateTableLayout();
			}

			public void onNothingSelected(AdapterView parent) {
			}
		});
		
		
		Button resetBtn = mResetBtn;
		resetBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The dialog does not block, so the next line runs at once, before the user
				// answers; the selection returns to the first row even if the reset is cancelled.
				showResetConfDialog();
				mListId = 0;		// 削除後のリスト選択はリストの先頭
			}
		});
		
		Button addBtn = mAddBtn;
		// 常にEnableにする
		addBtn.setEnabled(true);
		addBtn.setFocusable(true);
		addBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				showAddDialog();
			}
		});
		
		Button changeBtn = mChangeBtn;
		changeBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				showEditDialog();
			}
		});
		
		Button deleteBtn = mDeleteBtn;
		deleteBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				showDeleteDialog();
			}
		});
		
		Button upBtn = mUpBtn;
		upBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				int targetY;
				int nextpos;
				int spnPos;
				int num = mTableLayout.getChildCount();
				if (mListId < 0) {		// データが選択されていない場合
					/* 該当データが選択されていません */
					FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -17);
				} else {
					// Moving up needs a selected row that is not the first; at index 0, or at an
					// index past the last row, nothing happens.
					if(mListId > 0 && mListId < num){
						targetY = mScroll.getScrollY();
						// Top pixel of the destination row, e.g. mListId 3 with 40-pixel rows
						// gives 80; a scroll offset of 100 is at or below it, so the view scrolls
						// up by two button heights instead of one.
						nextpos = (mListId-1)*mTableRowHeight;
						// 移動先の行が表示範囲の上端より上にある場合
						if(targetY >= nextpos){
							targetY = targetY - (v.getHeight() * 2);
						}
						else{
							targetY = targetY - v.getHeight();
						}
						if(mListId != num - 1){	// 最後の行以外の場合
							mScroll.scrollTo(0, targetY);
						}
						// The spinner position is zero-based while KarenIF categories start at 1,
						// so position 0 is category 1.
						spnPos = (mSpn.getSelectedItemPosition() + 1);
						// Offset -1 swaps the entry with the one above it. The table is rebuilt
						// from the new order, and only then is mListId decremented so that it
						// follows the moved item.
						KarenIF.moveFixedWord(mListId, -1, spnPos);
						updateTableLayout();
						mListId--;
						View view;
						// Focusing the row fires its focus listener, which recolors every row so
						// only this one stays highlighted. Focus then goes back to the up button
						// so it can be pressed again.
						view = mTableLayout.getChildAt(mListId);
						final Resources res = getResources();
						view.setBackgroundColor(res.getColor(R.color.table_row_selected));	// 選択した行をハイライト
						// フォーカスIDを選択した列に変更
						view.requestFocus();
						// View.requestFocusFromTouch()の場合は、タッチ操作と同じフォーカス変更（方向キーを基にしない）
						if(!v.requestFocus()){
							v.requestFocusFromTouch();
						}
					}
				}
			}
		});
		
		Button downBtn = mDownBtn;
		downBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				int targetY;
				int nextpos;
				int spnPos;
				int num = mTableLayout.getChildCount();
				if (mListId < 0) {		// データが選択されていない場合
					/* 該当データが選択されていません */
					FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -17);
				} else {
					// Moving down needs a selected row above the last one; on the last row nothing
					// happens.
					if(mListId < num -1){
						targetY = mScroll.getScrollY();
						int height = mScroll.getHeight();
						// Bottom pixel of the destination row, e.g. mListId 4 with 40-pixel rows
						// gives 240; a 200-pixel viewport scrolled to 50 ends at 250, beyond 240,
						// so it scrolls one row, otherwise two.
						nextpos = (mListId+2)*mTableRowHeight;
						if(height+targetY <= nextpos){
							targetY = targetY + (mTableRowHeight * 2);
						}
						else{
							targetY = targetY + mTableRowHeight;
						}
						// The scroll is skipped when the first row moves, which keeps the top of
						// the list in view.
						if(mListId != 0){
							mScroll.scrollTo(0, targetY);
						}
						
						spnPos = (mSpn.getSelectedItemPosition() + 1);
						// Offset +1 swaps the entry with the next one in category spnPos; after
						// the rebuild, mListId is incremented to follow the item.
						KarenIF.moveFixedWord(mListId, 1, spnPos);
						updateTableLayout();
						mListId++;
						View view;
						// As with the up button, focusing the row recolors the table, and focus
						// then returns to the down button.
						view = mTableLayout.getChildAt(mListId);
						final Resources res = getResources();
						view.setBackgroundColor(res.getColor(R.color.table_row_selected));	// 選択した行をハイライト
						// フォーカスIDを選択した列に変更
						view.requestFocus();
						// View.requestFocusFromTouch()の場合は、タッチ操作と同じフォーカス変更（方向キーを基にしない）
						if(!v.requestFocus()){
							v.requestFocusFromTouch();
						}
					}
				}
			}
		});
		
		// The layout may lack a close button, so its listener is attached only when the view is
		// found.
		if (mCloseBtn != null) {
			mCloseBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					closeOnClick();
				}
			});
		}
		mListId = 0;
	}
	
	@Override
	public void onDestroy() {
		// 設定ファイルに保存
		KarenIF.writeFixedWordsDataToFile();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding on every resume keeps the table in step with KarenIF each time the screen
		// becomes visible.
		updateTableLayout();
	}
	
	/**
	 * Rebuilds the table from scratch. It asks KarenIF for the entry count of the chosen category,
	 * preallocates that many slots and lets getFixedWord fill them with encoded words. Each row
	 * gets its index as view id, so the click and focus listeners can turn a view back into
	 * mListId. The row at mListId is colored and asked for focus. With no entries, the editing
	 * buttons are disabled.
	 */
	private void updateTableLayout(){
		int spnPos;
		int num;
		TextView data = null;
		TableRow tableRow = null;
		byte[][] strData;

		spnPos = (mSpn.getSelectedItemPosition() + 1);
		num = KarenIF.getFixedWordNum(spnPos);
		strData = new byte[num][];
		KarenIF.getFixedWord(strData, spnPos);
		
		if(mTableLayout != null){
			mTableLayout.removeAllViews();
		}
		
		if(mNumText != null){
			// The count is shown against a fixed 100, e.g. "(7/100)".
			mNumText.setText("(" + num + "/" + 100 + ")");
		}
		
		if(num > 0){
			int i;
			
			final Resources res = getResources();
			int color_normal = res.getColor(R.color.table_row_normal);
			int color_selected = res.getColor(R.color.table_row_selected);
			int color_text = res.getColor(R.color.table_row_text);
			for(i = 0; i < num; i++){
				tableRow = new TableRow(this);
				tableRow.setId(i);
				tableRow.setClickable(true);
				tableRow.setFocusable(true);
				tableRow.setFocusableInTouchMode(true);
				// 左右キーでボタンへフォーカスを移動させる
				tableRow.setNextFocusRightId(mAddBtn.getId());
				tableRow.setNextFocusLeftId(mResetBtn.getId());
				if(i == 0){
					tableRow.setNextFocusUpId(mSpn.getId());
				}
				if(i == mListId) {
					tableRow.setBackgroundColor(color_selected);			// 選択された列に色を付ける
					tableRow.requestFocus();
				}
				else{
					tableRow.setBackgroundColor(color_normal);
				}
				// A click selects the row and recolors all rows so exactly one is highlighted; the
				// focus listener below does the same when a row is reached with the keys.
				tableRow.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						int count;
						count = mTableLayout.getChildCount();
						final Resources res = getResources();
						int color_normal = res.getColor(R.color.table_row_normal);
						int color_selected = res.getColor(R.color.table_row_selected);
						mListId = v.getId();
						for (int i = 0; i < count; i++) {
							View view = mTableLayout.getChildAt(i);
							if (i == mListId) {
								view.setBackgroundColor(color_selected);
							}
							else {
								view.setBackgroundColor(color_normal);
							}
						}
					}
				});
				tableRow.setOnFocusChangeListener(new View.OnFocusChangeListener(){
					public void onFocusChange(View v, boolean hasFocus) {
						if(hasFocus){
							int count;
							count = mTableLayout.getChildCount();
							final Resources res = getResources();
							int color_normal = res.getColor(R.color.table_row_normal);
							int color_selected = res.getColor(R.color.table_row_selected);
							mListId = v.getId();
							for (int i = 0; i < count; i++) {
								View view = mTableLayout.getChildAt(i);
								if (i == mListId) {
									view.setBackgroundColor(color_selected);
								}
								else {
									view.setBackgroundColor(color_normal);
								}
							}
						}
					}
				});
				data = new TextView(this);
				// The stored bytes are decoded back to text. This TextView is the row's only
				// child, and showEditDialog reads it to prefill its text box.
				data.setText(FSIMEDecoder.decodeByteToCharSequence(strData[i]));
				data.setTextColor(color_text);
				data.setPadding(PADDING_LEFT, PADDING_TOP, 0, PADDING_BOTTOM);
				tableRow.addView(data);
				mTableLayout.addView(tableRow, i, new TableLayout.LayoutParams
						(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			}
			// 各行の高さを計算し、保持
			mTableRowHeight = mTableLayout.getHeight()/num;
			setButtonEnable(true);
		}
		else{
			setButtonEnable(false);
		}
	}
	
	/**
	 * Toggles only the change, delete, up and down buttons; add stays enabled and reset is not
	 * touched here.
	 */
	private void setButtonEnable(boolean isEnable){
		mChangeBtn.setEnabled(isEnable);
		mChangeBtn.setFocusable(isEnable);
		mDeleteBtn.setEnabled(isEnable);
		mDeleteBtn.setFocusable(isEnable);
		mUpBtn.setEnabled(isEnable);
		mUpBtn.setFocusable(isEnable);
		mDownBtn.setEnabled(isEnable);
		mDownBtn.setFocusable(isEnable);
	}
	
	/**
	 * 指定された固定辞書に文字列を追加します。
	 * 
	 * @param addString	追加する文字列
	 * @return false:既に同じ文字列を登録済み or MAX_STRING_LEN越え
	 *         true:文字列の追加に成功
	 */
	private boolean addFixedWord(String addString) {
		
		// Checks run in order: full category, blank text, over-long text, then duplicates. Each
		// failure shows its alert code and returns false without touching the stored data.
		boolean ret = false;
		byte newWord[];
		int spnPos = mSpn.getSelectedItemPosition() + 1;
		int dataNum = KarenIF.getFixedWordNum(spnPos);	// 現在の登録数
		byte strWord[][] = new byte[dataNum][];
		int i;
		
		if (dataNum >= MAX_EACH_CATEGORY_NUM) {
			// それ以上登録できない
			FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -15);
		}
		else if (isAllBlank(addString)) {
			// 登録データがないときは登録しない
			FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -14);
		}
		else if (addString.length() > MAX_STRING_LEN) {
			// 登録データが長い場合は登録しない
			FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -16);
		}
		else {
			// Loads every word of the category so that each can be decoded and compared with the
			// new text; an exact match rejects it.
			KarenIF.getFixedWord(strWord, spnPos);
			for (i = 0; i < dataNum; i++) {
				// 登録済みのデータがある場合は登録しない
				if (FSIMEDecoder.decodeByteToCharSequence(strWord[i]).equals(addString)) {
					FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -13);
					return ret;
				}
			}
			// 最後に'\0'するので+1
			try {
				// Java zero-fills new arrays, so copying tmplen encoded bytes into an array one
				// longer leaves a 0 at the end, e.g. 2 bytes become {b0, b1, 0}.
				int tmplen;
				
				// APIレベルが19の場合はFSIME.getBytesを使う
				if (Build.VERSION.SDK_INT == 19) {
					// Both branches build the same zero-terminated array; only the encoder call
					// differs by API level.
					tmplen = FSIME.getBytes(addString, Charset.forName(DECODE_TYPE)).length;
					newWord = new byte[tmplen + 1];
					System.arraycopy(FSIME.getBytes(addString, Charset.forName(DECODE_TYPE)), 0, newWord, 0, tmplen);
				}
				else {
					tmplen = addString.getBytes(DECODE_TYPE).length;
					newWord = new byte[tmplen + 1];
					System.arraycopy(addString.getBytes(DECODE_TYPE), 0, newWord, 0, tmplen);
				}
				KarenIF.addFixedWord(newWord, spnPos);
			}catch (UnsupportedEncodingException e){
				Log.e(TAG,"UnsupportedEncodingException Catch");
				return ret;
			}
			// After the rebuild, the view scrolls to the bottom and the last row is asked for
			// focus; if it takes focus, its focus listener makes it the selection.
			updateTableLayout();
			mScroll.scrollTo(0, mTableLayout.getHeight());
			final View view = mTableLayout.getChildAt(mTableLayout.getChildCount()-1);
			view.requestFocus();
			ret = true;
		}
		
		return ret;
	}

	/**
	 * 固定辞書のデータを変更します。
	 * 
	 * @param editString	変更後のデータ
	 * @return 			 false: MAX_STRING_LEN越え
	 * 					 false: リスト未選択
	 */
	private boolean changeFixedWord(String editString) {
		// Same blank and length checks as adding, but with no duplicate check. The new bytes
		// replace the entry at mListId, and that row is highlighted again after the rebuild.
		boolean ret = false;
		byte changeWord[];
		int spnPos = mSpn.getSelectedItemPosition() + 1;
		KarenIF.getFixedWordNum(spnPos);
		if (mListId < 0) {
			/* 該当データが選択されていません */
			FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -19);
		}
		else if (isAllBlank(editString)) {
			// 半角スペースと全角スペースのみの場合は登録しない
			FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -14);
		}
		else if (editString.length() > MAX_STRING_LEN) {
			// 登録データが最大長を超えている場合
			FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -16);
		}
		else {
			// 最後に'\0'するので+1
			try {
				int tmplen;
				
				// APIレベルが19の場合はFSIME.getBytesを使う
				if (Build.VERSION.SDK_INT == 19) {
					tmplen = FSIME.getBytes(editString, Charset.forName(DECODE_TYPE)).length;
					changeWord = new byte[tmplen + 1];
					System.arraycopy(FSIME.getBytes(editString, Charset.forName(DECODE_TYPE)), 0, changeWord, 0, tmplen);
				}
				else {
					tmplen = editString.getBytes(DECODE_TYPE).length;
					changeWord = new byte[tmplen + 1];
					System.arraycopy(editString.getBytes(DECODE_TYPE), 0, changeWord, 0, tmplen);
				}
				// mListId names the entry to replace within category spnPos.
				KarenIF.changeFixedWord(changeWord, mListId, spnPos);
				
			}catch (UnsupportedEncodingException e){
				Log.e(TAG,"UnsupportedEncodingException Catch");
				return ret;
			}
			updateTableLayout();
			View view;
			final Resources res = getResources();
			view = mTableLayout.getChildAt(mListId);
			view.setBackgroundColor(res.getColor(R.color.table_row_selected));	// 選択した列をハイライト
			// フォーカスIDを選択した列に変更
			view.requestFocus();
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * 固定辞書のデータを削除します。
	 * データが選択されていない場合、削除しない
	 */
	private void deleteFixedWord() {
		int spnPos = mSpn.getSelectedItemPosition() + 1;
		int itemNum;
		if (mListId < 0) {
			/* 該当データが選択されていません */
			FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -18);
		}
		else {
			// The count is read again after removal. If the deleted row was the last one, the
			// selection steps back, e.g. with three items, deleting index 2 leaves two and selects
			// index 1. Deleting the only item keeps index 0, and nothing is highlighted because
			// itemNum is 0.
			KarenIF.deleteFixedWord(mListId, spnPos);
			itemNum = KarenIF.getFixedWordNum(mSpn.getSelectedItemPosition() + 1);
			if (mListId == itemNum) {		// 最後のデータを削除した場合
				if (mListId != 0) {			// リストデータが1つ以上残っている場合
					mListId--;
				}
			}
			updateTableLayout();
			if (itemNum > mListId) {
				View view;
				final Resources res = getResources();
				view = mTableLayout.getChildAt(mListId);
				view.setBackgroundColor(res.getColor(R.color.table_row_selected));	// 選択した列をハイライト
				// フォーカスIDを選択した列に変更
				view.requestFocus();
			}
		}
	}
	
	/**
	 * リセット実行前の確認ダイアログを表示します
	 */
	private void showResetConfDialog() {
		// On confirmation, KarenIF deletes the fixed-word file and loads it again, the table is
		// rebuilt, and alert code 1 is shown.
		if (mShowDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(R.string.alert_dialog_two_buttons_title)
			.setMessage(R.string.fixed_words_delconf);
			
			builder.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					mShowDialog = null;
					KarenIF.deleteFixedFile();
					KarenIF.loadFixedFile();
					updateTableLayout();
					/* 設定が完了しました */
					FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), 1);
				}
			});
			
			builder.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	mShowDialog = null;
	            }
			});
					
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
				}
            });
			mShowDialog = builder.create();
			mShowDialog.show();
    	}
	}
	
	// テキストが空白のみで構成されているかどうか
	private boolean isAllBlank(String text) {
		// Returns true for the empty string too, so empty input is rejected like all-space input.
		// Only the ASCII space and the ideographic space count as blank; a tab does not.
		boolean isblank = true;
		int len = text.length();
		for (int i = 0; i < len; i++) {
			// 半角, 全角をチェック
			if (text.charAt(i) != ' ' && text.charAt(i) != '　') {
				isblank = false;				// 空白文字以外が存在
				break;
			}
		}
		return isblank;
	}

	private AlertDialog.Builder makeAlertDialogBilder() {
		
		// Returns a fresh builder bound to this activity for each call; callers add all of the
		// content.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		return builder;
	}
	
	/**
     * エントリダイアログを作成します
     */
	private void showAddDialog() {
    	if (mShowDialog == null) {
			LayoutInflater factory = LayoutInflater.from(this);
			// The same inflated view is kept so that the OK listener can read its EditText later.
			final View textEntryView = factory.inflate(R.layout.alert_dialog_common_text_entry, null);
		
			AlertDialog.Builder builder = makeAlertDialogBilder();
			builder.setTitle(R.string.fixed_words_add).setView(textEntryView)		        			
				.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Cleared before addFixedWord runs, so that showConfDialog's guard lets
						// the completion dialog open.
						mShowDialog = null;
						EditText edittext = (EditText)textEntryView.findViewById(R.id.text_edit);
						if (addFixedWord(edittext.getText().toString()) == true) {
							// 設定完了ダイアログを出す
							showConfDialog(R.string.alert_dialog_add_comp);
						}
					}
				})
				.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	mShowDialog = null;
		            }
				});
			
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
				}
            });
			mShowDialog = builder.create();
			mShowDialog.show();
    	}
	}
	
	/**
     * 編集ダイアログを作成します
     */
	private void showEditDialog() {
    	if (mShowDialog == null) {
			LayoutInflater factory = LayoutInflater.from(this);
			final View textEntryView = factory.inflate(R.layout.alert_dialog_common_text_entry, null);
		
			AlertDialog.Builder builder = makeAlertDialogBilder();
			// 編集中のデータをテキストボックスに入れておく
			builder.setTitle(R.string.fixed_words_change).setView(textEntryView);
			EditText edittext = (EditText)textEntryView.findViewById(R.id.text_edit);
			// The text box starts with the decoded word shown in the row at mListId.
			final TableRow tableRow = (TableRow)mTableLayout.getChildAt(mListId);
			final TextView textView = (TextView)tableRow.getVirtualChildAt(0);
			edittext.setText(textView.getText());
			builder.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							mShowDialog = null;
							EditText edittext = (EditText)textEntryView.findViewById(R.id.text_edit);
							if (changeFixedWord(edittext.getText().toString()) == true) {
								// 設定完了ダイアログを出す
								showConfDialog(R.string.alert_dialog_edit_comp);
							}
						}
					});
			
			builder.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	mShowDialog = null;
	            }
			});
				
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
				}
            });
			mShowDialog = builder.create();
			mShowDialog.show();
    	}
	}
	
	/**
     * 削除ダイアログを作成します
     */
	private void showDeleteDialog() {
    	if (mShowDialog == null) {
			AlertDialog.Builder builder = makeAlertDialogBilder();			

			builder.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.alert_dialog_two_buttons_title)
				.setMessage(R.string.alert_dialog_del_fixed_phrase_conf);
				
			builder.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Cleared before deleteFixedWord and showConfDialog run, so that the
							// latter's guard lets the completion dialog open.
							mShowDialog = null;
							deleteFixedWord();
							// 設定完了ダイアログを出す
							showConfDialog(R.string.alert_dialog_del_comp);
						}
					});
			
			builder.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	mShowDialog = null;
	            }
			});
				
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
				}
            });
			mShowDialog = builder.create();
			mShowDialog.show();
    	}
	}
	
	/**
     * 設定完了ダイアログを出します
     */
	private void showConfDialog(int message) {
		// Opens only when no other dialog of this class is showing. Its OK button rebuilds the
		// table, which restores the highlight on the row at mListId.
		if (mShowDialog == null) {
			AlertDialog.Builder conf = makeAlertDialogBilder();
			conf.setTitle(R.string.alert_dialog_one_button_title);
			conf.setMessage(message);
			conf.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mShowDialog = null;
					updateTableLayout();
				}
			});
			conf.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mShowDialog = null;
				}
			});
			mShowDialog = conf.create();
			mShowDialog.show();
		}
	}

	/**
     * 閉じるボタン押下時の処理
     */
	private void closeOnClick() {
		// Ends the activity; the data is then written to file in onDestroy.
		finish();
	}
}
