/*
 * Shows the entries of a user dictionary held by the KarenIF engine as a checkable list and drives
 * add, edit, delete, import, export and convert actions on it. updateTableLayout pulls the entries
 * through getListData, rebuilds the checkbox state and installs a fresh adapter; it runs on
 * resume, on restart, after deletion and after conversion. One row at a time can be selected,
 * tracked in mListId, for editing, while any number of rows can be ticked, tracked in mCheckboxes,
 * for deletion. setInvisibleButton derives the enabled state of the edit, convert, delete, import
 * and export buttons from those two records plus external storage. Add, edit and import open other
 * activities, and deletion goes through a guarded confirm dialog.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.FSIMEConvertKana;
import jp.co.gartalin.fskaren.tjc.FSIMEDecoder;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Implements OnCheckedChangeListener itself so every row's checkbox reports to onCheckedChanged,
 * which keeps mCheckboxes and the delete button in step.
 */
public class UserDictionaryTop extends UserSettingCommonActivity implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "UserDictionaryTop";
    
    /**
     * Upper bound on entries: once the list holds this many, updateTableLayout disables the add
     * button.
     */
    public static final int DIC_WORD_MAX = 250;
    
    private Button mConvertBtn, mNewlyAddBtn, mDeleteBtn, mEditBtn, mImportBtn, mExportBtn, mCloseBtn;
    private static final int ACTIVITY_RESULT_VALUE = 3;
    /**
     * Highest list key written with a leading zero in convert names: key 8 gives suffix 09, and
     * key 9 gives 10.
     */
    private static final int PLACE_ONE_MAX = 9;

    /**
     * Tick state per list position, keyed 0 to count-1; rebuilt from scratch by updateTableLayout
     * and written by onCheckedChanged.
     */
    private SparseBooleanArray mCheckboxes;
    /**
     * The currently highlighted row, as its view and position, or null and -1 when none is
     * selected. Each button handler clears it after acting.
     */
    private UserDicTopListTagData mListId;
    /**
     * Non-null while a delete or result dialog is showing; used to refuse opening a second one.
     */
    private Dialog mShowDialog = null;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        FSIMECommonDialog.setSettingsActivity(this);
        this.mListId = new UserDicTopListTagData();
        setContentView(R.xml.user_dictionary_top);

        //各部品とイベントをリンクさせる.
        this.mNewlyAddBtn = (Button)findViewById(R.id.dictionary_new_register);
        this.mDeleteBtn = (Button)findViewById(R.id.dictionary_delete);
        this.mEditBtn = (Button)findViewById(R.id.dictionary_edit);
        this.mConvertBtn = (Button)findViewById(R.id.dictionary_convert);
        this.mImportBtn = (Button)findViewById(R.id.dictionary_restore);
        this.mExportBtn = (Button)findViewById(R.id.dictionary_backup);
        this.mCloseBtn = (Button)findViewById(R.id.dictionary_close);

        // Opens the entry screen in new mode; the selection is dropped here, and the list is
        // rebuilt in onResume when this screen returns.
        this.mNewlyAddBtn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                userDictionaryAsNew();
                mListId.parent = null;
                mListId.position = -1;
                
            }
        });

        // Delete and edit start disabled; they are enabled only once a box is ticked or a row is
        // selected.
        this.mDeleteBtn.setEnabled(false);
        this.mDeleteBtn.setFocusable(false);
        this.mDeleteBtn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                /* 選択ワードを削除する */
                showDeleteDialog();
                mListId.parent = null;
                mListId.position = -1;
            }
        });

        this.mEditBtn.setEnabled(false);
        this.mEditBtn.setFocusable(false);
        this.mEditBtn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                userDictionaryAsEdit();
                mListId.parent = null;
                mListId.position = -1;
            }
        });

        this.mConvertBtn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // The engine reports the new converted dictionary's number through num[0]; a zero
                // return with a number of at least 1 counts as success.
                int rtn = 0;
                int[] num = new int[1];

                rtn = KarenIF.convertUserDictionary(num);
                if(rtn == 0 && num.length >= 1 && num[0] >= 1){
                    // The number is 1-based, so it is turned into a 0-based slot in the name list.
                    int listkey = num[0] - 1;
                    String fileName = getString(R.string.user_convert_dictionary_file_name);
                    // The names of converted dictionaries are kept as one comma-separated line; a
                    // missing or empty file starts a fresh array sized to the engine's maximum.
                    String[] bufArray = readFileData(FSIMESettings.USER_CONV_DICTIONARY_PATH + "uddicname_prefs");
                    if(bufArray == null){
                        bufArray = new String[KarenIF.getUserConvertDictionaryMaxListCount()];
                    }
                    // Example: num[0] of 3 gives key 2 and the name plus 03, while num[0] of 12
                    // gives key 11 and the name plus 12. A key past the array end leaves the names
                    // unchanged.
                    if(listkey < bufArray.length){
                        if(listkey < PLACE_ONE_MAX){
                            bufArray[listkey] = fileName+"0"+(listkey+1);
                        }else{
                            bufArray[listkey] = fileName+(listkey+1);
                        }
                    }
                    // Every slot is written followed by a comma, so the line ends with one; split
                    // in readFileData drops that trailing empty piece.
                    int size = bufArray.length;
                    StringBuffer buf = new StringBuffer("");
                    for(int i = 0; i < size; i++){
                        buf.append(bufArray[i]+",");
                    }
                    // The folder must exist before the file can be opened for writing.
                    makeDir(FSIMESettings.USER_CONV_DICTIONARY_PATH);
                    writeFileData(FSIMESettings.USER_CONV_DICTIONARY_PATH + "uddicname_prefs", buf.toString());
                    mListId.parent = null;
                    mListId.position = -1;
                    // Conversion changes the entries, so ticks and selection are discarded before
                    // the list is rebuilt.
                    mCheckboxes.clear();
                    updateTableLayout();

                    // The result dialog is driven by the engine's return code in both branches.
                    FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), rtn);
                }else{
                    FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), rtn);
                }
            }
        });

        this.mImportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Import needs mounted external storage; the export folder is created first if
                // absent.
                if(sdCheck() == true){
                    checkDictionary(FSIMESettings.USER_DICTIONARY_EXPORT_PATH);
                    mListId.parent = null;
                    mListId.position = -1;
                    userDictionaryAsImport();
                }else{
                    // Code -4 is the same one shown when export cannot encode its path or storage
                    // is missing.
                    FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -4);
                }
            }
        });

        this.mExportBtn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                byte[] b;
                if(sdCheck() == true){
                    try {
                        checkDictionary(FSIMESettings.USER_DICTIONARY_EXPORT_PATH);
                        // The engine takes the export folder as MS932 bytes; on KitKat
                        // FSIME.getBytes does the encoding, elsewhere String.getBytes, whose
                        // charset lookup may throw.
                        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                            byte[] bytepath = FSIME.getBytes(FSIMESettings.USER_DICTIONARY_EXPORT_PATH, Charset.forName("MS932"));
                            // Two spare bytes follow the path; a new Java byte array is
                            // zero-filled, so the path is followed by zero bytes.
                            b = new byte[bytepath.length + 2];
                            System.arraycopy(bytepath, 0, b, 0, bytepath.length);
                        } else {
                            byte[] bytepath = FSIMESettings.USER_DICTIONARY_EXPORT_PATH.getBytes("MS932");
                            b = new byte[bytepath.length + 2];
                            System.arraycopy(bytepath, 0, b, 0, bytepath.length);
                        }
                        b[b.length - 2] = 0;

                        int rtn = KarenIF.exportUserDictionary(b);
                        FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), rtn);
                    } catch (UnsupportedEncodingException e) {
                        FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -4);
                    }
                    mListId.parent = null;
                    mListId.position = -1;
                }else{
                    FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), -4);
                }

                // The list is refreshed whether or not export succeeded, which also recomputes the
                // import button now that the folder may hold a file.
                updateTableLayout();
            }
        });
        
        // The close button may be absent from the layout, so it is wired only when found.
        if(mCloseBtn != null){
            this.mCloseBtn.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    closeOnClick();
                }            
            });
        }
                
        this.mListId.parent = null;
        this.mListId.position = -1;

        // Ensures the export folder exists at start whenever storage is mounted.
        if(sdCheck() == true){
            checkDictionary(FSIMESettings.USER_DICTIONARY_EXPORT_PATH);
        }
    }

    /**
     * Rebuilds the list every time the screen comes to the front, including return from the add,
     * edit and import screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateTableLayout();
    }

    /**
     * onResume follows onRestart and rebuilds again; here edit and delete are also forced off.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        updateTableLayout();

        this.mDeleteBtn.setEnabled(false);
        this.mDeleteBtn.setFocusable(false);
        this.mEditBtn.setEnabled(false);
        this.mEditBtn.setFocusable(false);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Calls KarenIF.updateDictionry each time the screen stops, after any changes made here.
        KarenIF.updateDictionry();
    }

    /**
     * Position record used both as each row's view tag and as the current selection in mListId;
     * rows are compared by view identity.
     */
    private static class UserDicTopListTagData {
        public View parent;
        public int position;

        public UserDicTopListTagData() {
            parent = null;
            position = -1;
        }

        public UserDicTopListTagData(View view, int pos) {
            parent = view;
            position = pos;
        }
    }

    /**
     * One displayed row; getListData fills yomi from the decoded strYomi bytes after kana
     * conversion, hyouki from the decoded strHyouki bytes and hinshi from a label lookup.
     */
    private static class UserDicData {
        public String yomi;
        public CharSequence hyouki;
        public String hinshi;
    }

    /**
     * Row adapter; every inflated row shares one click listener and reads its position from the
     * tag.
     */
    private class UserDicTopListAdapter extends ArrayAdapter<UserDicData> {
        /**
         * A first click on a row selects and highlights it, moving the highlight off the previous
         * row; a click on the already selected row flips its checkbox, which in turn fires
         * onCheckedChanged.
         */
        private View.OnClickListener mItemClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                UserDicTopListTagData tagData = (UserDicTopListTagData)v.getTag();
                boolean isChecked = true;
                CheckBox checkbox;
                // Checkboxes report through onCheckedChanged instead, so they are left out here.
                if (!(v instanceof CheckBox)) {
                    if (mListId.parent != tagData.parent) {

                        if (mListId.parent != null) {
                            mListId.parent.setBackgroundColor(getResources().getColor(R.color.table_row_normal));
                        }

                        tagData.parent.setBackgroundColor(getResources().getColor(R.color.table_row_selected));
                        mListId.parent = tagData.parent;
                        mListId.position = tagData.position;
                        setInvisibleButton(true);
                    } else {
                        isChecked = mCheckboxes.get(tagData.position);
                        if (isChecked == true) {
                            isChecked = false;
                        } else {
                            isChecked = true;
                        }
                        checkbox = (CheckBox) tagData.parent.findViewById(R.id.user_dic_top_listitem_checkbox);
                        checkbox.setChecked(isChecked);
                    }
                }
            }
        };

        public UserDicTopListAdapter(Context context, List<UserDicData> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            UserDicTopListTagData tagData;

            // A fresh view gets its own tag record; a recycled one keeps its record and only has
            // the position moved, so the shared listeners see the row it now shows.
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.user_dic_top_listitem, null);
                tagData = new UserDicTopListTagData(view, position);
                view.setTag(tagData);

                // Moving right from a row with the keypad goes to the add button; rows take focus
                // only outside touch mode.
                view.setNextFocusRightId(mNewlyAddBtn.getId());
                view.setFocusable(true);
                view.setFocusableInTouchMode(false);
            } else {
                view = convertView;
                tagData = (UserDicTopListTagData)view.getTag();
                tagData.position = position;
            }
            UserDicData data = getItem(position);
            TextView yomiView = (TextView)view.findViewById(R.id.user_dic_top_listitem_yomi);
            TextView hyoukiView = (TextView)view.findViewById(R.id.user_dic_top_listitem_hyouki);
            TextView hinshiView = (TextView)view.findViewById(R.id.user_dic_top_listitem_hinshi);
            CheckBox checkbox = (CheckBox) view.findViewById(R.id.user_dic_top_listitem_checkbox);

            // Listeners are attached once per view; recycled views already carry them.
            if (convertView == null) {
                // 新規のView作成時だけイベントリスナー
                yomiView.setTag(tagData);
                hyoukiView.setTag(tagData);
                hinshiView.setTag(tagData);
                checkbox.setTag(tagData);

                view.setOnClickListener(mItemClickListener);
                yomiView.setOnClickListener(mItemClickListener);
                hyoukiView.setOnClickListener(mItemClickListener);
                hinshiView.setOnClickListener(mItemClickListener);
                checkbox.setOnCheckedChangeListener(UserDictionaryTop.this);
            }

            yomiView.setText(data.yomi);
            hyoukiView.setText(data.hyouki);
            hinshiView.setText(data.hinshi);

            // The tag position was updated above, so any change event this fires writes the same
            // value back into the right slot.
            checkbox.setChecked(mCheckboxes.get(position));

            // A recycled view may now show the selected position, so selection and highlight
            // follow the position rather than the view.
            if (mListId.position == position) {
                tagData.parent.setBackgroundColor(getResources().getColor(R.color.table_row_selected));
                mListId.parent = tagData.parent;
                mListId.position = tagData.position;
                setInvisibleButton(true);
            } else {
                tagData.parent.setBackgroundColor(getResources().getColor(R.color.table_row_normal));
            }
            return view;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag gives the row position the box belongs to.
        UserDicTopListTagData tagData = (UserDicTopListTagData)buttonView.getTag();

        mCheckboxes.put(tagData.position, isChecked);

        // Scans keys 0 to size-1, the form updateTableLayout creates; any ticked box enables
        // delete, none disables it.
        int count = mCheckboxes.size();

        boolean btn = false;
        for (int i = 0; i < count; i++) {
            if (mCheckboxes.get(i) == true) {
                this.mDeleteBtn.setEnabled(true);
                this.mDeleteBtn.setFocusable(true);
                btn = true;
                break;
            }
        }
        if (btn == false) {
            this.mDeleteBtn.setEnabled(false);
            this.mDeleteBtn.setFocusable(false);
        }
    }

    /**
     * Rebuilds the whole list from the engine and resets all per-list state.
     */
    private void updateTableLayout() {
        List<UserDicData> listData = this.getListData();

        int num = listData.size();
        // Example: 249 entries keep add enabled and 250 disable it; with no entries, convert and
        // export are turned off too.
        if (num < DIC_WORD_MAX) {
            mNewlyAddBtn.setEnabled(true);
            mNewlyAddBtn.setFocusable(true);
            if (num <= 0) {
                setInvisibleButton(false);
            } else {
                setInvisibleButton(true);
            }
        } else {
            mNewlyAddBtn.setEnabled(false);
            mNewlyAddBtn.setFocusable(false);
            setInvisibleButton(true);
        }

        // Ticks and selection are reset after button state is computed, so delete is forced off
        // again below.
        mCheckboxes = new SparseBooleanArray();
        for (int i = 0; i < num; i++) {
            mCheckboxes.put(i, false);
        }
        mListId.parent = null;
        mListId.position = -1;
        this.mDeleteBtn.setEnabled(false);
        this.mDeleteBtn.setFocusable(false);

        ListView wordList = (ListView) findViewById(R.id.user_dic_top_list);
        // A new adapter replaces the old one instead of updating it.
        UserDicTopListAdapter adapter = new UserDicTopListAdapter(this, listData);
        wordList.setAdapter(adapter);
    }

    /**
     * Request code 1 opens the entry screen empty; edit uses code 2 and passes the selected
     * position as ListId, and import uses 3.
     */
    private void userDictionaryAsNew(){
        Intent i = new Intent().setClass(this, UserDictionaryNew.class);
        startActivityForResult(i, 1);
    }

    private void userDictionaryAsEdit() {
        Intent i = new Intent().setClass(this, UserDictionaryNew.class);
        i.putExtra("ListId", mListId.position);
        startActivityForResult(i, 2);
    }

    /**
     * Deletes every ticked entry by handing its two byte strings to the engine. Entries are
     * fetched in the engine's order, which getListData also uses, so list position i names engine
     * entry i. All entries are read before any delete, so the local indexes stay valid while
     * removing.
     */
    private boolean deleteDicWords() {
        int num = KarenIF.getUserDicGetEntryNum();
        byte[][] strYomi = new byte[num][];
        byte[][] strHyouki = new byte[num][];
        int[] gramidIndex = new int[num];
        boolean rtn = false;
        int count = mCheckboxes.size();
        KarenIF.getUserDicListWithVArray(strYomi, strHyouki, gramidIndex, num);
        for (int i = 0; i < count; i++) {
            if (mCheckboxes.get(i) == true) {
                try {
                    // Each string is copied into an array one byte longer, leaving a zero byte at
                    // the end.
                    int tmplen = strHyouki[i].length;
                    byte[] sjisWord = new byte[tmplen + 1];
                    System.arraycopy(strHyouki[i], 0, sjisWord, 0, tmplen);
                    tmplen = strYomi[i].length;
                    byte[] sjisHead = new byte[tmplen + 1];
                    System.arraycopy(strYomi[i], 0, sjisHead, 0, tmplen);

                    KarenIF.deleteUserDicWord(sjisWord, sjisHead);
                    } catch (ArrayIndexOutOfBoundsException e) {
                    Log.e(TAG, "Catch : ArrayIndexOutOfBoundsException");
                    return rtn;
                }
            }
        }
        // On success the ticks are cleared and the list rebuilt from the engine.
        mCheckboxes.clear();
        updateTableLayout();
        rtn = true;
        return rtn;
    }

    private void showDeleteDialog() {
        // ShowDialogを利用して２重呼出しを抑止する
        if (mShowDialog == null) {
            AlertDialog.Builder del = makeAlertDialogBilder();

            del.setIcon(R.drawable.alert_dialog_icon);
            del.setTitle(R.string.alert_dialog_two_buttons_title);
            del.setMessage(R.string.alert_dialog_del_udic_word_conf);
            // The guard is cleared before deleting so showConfDialog can open its own dialog.
            del.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    boolean rtn = false;
                    mShowDialog = null;
                    rtn = deleteDicWords();
                    showConfDialog(rtn);
                }
            });
            del.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    mShowDialog = null;
                }
            });
            // Dismissal with the back key also clears the guard, else no later dialog could open.
            del.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    mShowDialog = null;
                }
            });
            mShowDialog = del.create();
            mShowDialog.show();
        }
    }

    /**
     * Reports the delete result; it opens only when no other dialog is up.
     */
    private void showConfDialog(boolean success) {
        // ShowDialogを利用して２重呼出しを抑止する
        if (mShowDialog == null) {
            AlertDialog.Builder conf = makeAlertDialogBilder();
            if (success) {
                conf.setTitle(R.string.alert_dialog_one_button_title);
                conf.setMessage(R.string.alert_dialog_del_comp);
            }
            else {
                conf.setTitle(R.string.alert_dialog_onebtn_error_title);
                conf.setMessage(R.string.alert_dialog_del_error);
            }

            conf.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    /* Click Ok button action */
                    mShowDialog = null;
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
     * Creates only the final folder, since mkdir makes no missing parents; its result is not
     * checked.
     */
    private void checkDictionary(String path) {
        File dir = null;
        dir = new File(path);
        if((dir.exists()) == false){
            dir.mkdir();
        }
    }

    private void userDictionaryAsImport() {
        Intent i = new Intent().setClass(this, UserDictionaryImport.class);
        startActivityForResult(i, 3);
    }

    /**
     * Sets buttons from current state: visible drives convert and export, edit also needs a
     * selected row, delete needs any ticked box, and import needs mounted storage plus at least
     * one file in the export folder.
     */
    private void setInvisibleButton(boolean visible) {

        if (mListId.position >= 0){
            this.mEditBtn.setEnabled(visible);
            this.mEditBtn.setFocusable(visible);
        }else{
            this.mEditBtn.setEnabled(false);
            this.mEditBtn.setFocusable(false);
        }

        this.mConvertBtn.setEnabled(visible);
        this.mConvertBtn.setFocusable(visible);

        boolean check = false;
        if (mCheckboxes != null) {
            int num = mCheckboxes.size();

            for (int i = 0; i < num; i++) {
                if (mCheckboxes.get(i) == true) {
                    check = true;
                    break;
                }
            }
        }

        if (check == true){
            this.mDeleteBtn.setEnabled(true);
            this.mDeleteBtn.setFocusable(true);
        }else{
            this.mDeleteBtn.setEnabled(false);
            this.mDeleteBtn.setFocusable(false);
        }

        // Without mounted storage import and export are off regardless of visible.
        if(sdCheck() == true){
            if(isExistSaveFile() == true) {
                this.mImportBtn.setEnabled(true);
                this.mImportBtn.setFocusable(true);
            }else{
                this.mImportBtn.setEnabled(false);
                this.mImportBtn.setFocusable(false);
            }
            this.mExportBtn.setEnabled(visible);
            this.mExportBtn.setFocusable(visible);
        }else{
            this.mImportBtn.setEnabled(false);
            this.mImportBtn.setFocusable(false);
            this.mExportBtn.setEnabled(false);
            this.mExportBtn.setFocusable(false);
        }
    }

    /**
     * Only the fully mounted state counts; a read-only mount returns false.
     */
    private boolean sdCheck(){
        boolean ret;

        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)){
            ret = true;
        }else{
            ret = false;
        }
        return ret;
    }

    /**
     * True only when the export folder exists and lists at least one entry; list returning null on
     * error counts as empty.
     */
    private boolean isExistSaveFile(){
        File dic = new File(FSIMESettings.USER_DICTIONARY_EXPORT_PATH);
        boolean exist = dic.exists();
        boolean exist_data = false;

        if(exist == true){
            String[] file = dic.list();
            if(file != null && file.length > 0){
                exist_data = true;
            }
        }
        return exist_data;
    }

    private AlertDialog.Builder makeAlertDialogBilder() {
        return new AlertDialog.Builder(this);
    }

    private void closeOnClick(){
        finish();
    }

    /**
     * Tests existence of any path, file or folder.
     */
    private boolean existsDir(String path){
        boolean ret = false;

        File dic = new File(path);
        if(dic.exists() == true){
            ret = true;
        }
        return ret;
    }

    /**
     * Reads only the first line of the file and splits it on commas; a missing or empty file or
     * any read error gives null.
     */
    private String[] readFileData(String filePath){
        String[] return_array;
        if(existsDir(filePath) == true){
            try{
                String buffer;
                FileInputStream fis = new FileInputStream(filePath);
                InputStreamReader ir = new InputStreamReader(fis, "utf-8");
                BufferedReader br = new BufferedReader(ir);
                buffer = br.readLine();
                return_array = (buffer != null) ? buffer.split(",") : null;

                fis.close();
                ir.close();
                fis.close();
                br.close();
            } catch(FileNotFoundException  e){
                return_array = null;
            } catch (UnsupportedEncodingException e) {
                return_array = null;
            } catch (IOException e){
                return_array = null;
            }
        }else{
            return_array = null;
        }
        return return_array;
    }

    /**
     * Replaces the file's contents; open or write errors are printed and the call returns with
     * nothing reported to the caller.
     */
    private void writeFileData(String filePath ,String data){
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(filePath, false);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        }

        OutputStreamWriter osw;
        try {
            osw = new OutputStreamWriter(fos, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return;
        }
        BufferedWriter bw = new BufferedWriter(osw);
        try {
            bw.write(data);

            bw.close();
            osw.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as checkDictionary: creates one folder level if absent.
     */
    private void makeDir(String path){
        File dir = null;
        dir = new File(path);
        if((dir.exists()) == false){
            dir.mkdir();
        }
    }

    /**
     * Builds display rows from the engine in its own order; a zero or negative count gives an
     * empty list.
     */
    public List<UserDicData> getListData() {
        List<UserDicData> listData = new ArrayList<UserDicData>();
        int num = KarenIF.getUserDicGetEntryNum();
        /* ユーザー辞書の登録数を取得 */
        if (num > 0) {
            byte[][] strYomi = new byte[num][];
            byte[][] strHyouki = new byte[num][];
            int[] gramidIndex = new int[num];
            KarenIF.getUserDicListWithVArray(strYomi, strHyouki, gramidIndex, num);
            String defaultHinshi = getString(R.string.string_other);
            for (int idx = 0; idx < num; idx++) {
                UserDicData data = new UserDicData();
                // The reading is decoded and then passed through FSIMEConvertKana before display.
                data.yomi = FSIMEConvertKana.convertCharacter((String)FSIMEDecoder.decodeByteToCharSequence(strYomi[idx]));
                data.hyouki = FSIMEDecoder.decodeByteToCharSequence(strHyouki[idx]);
                data.hinshi = defaultHinshi;
                // The engine's id is looked up in HINSHI_ID_TABLE; the matching index picks the
                // label at the same index of the list_hinshi array, and no match keeps the
                // string_other label.
                for (int cidx = 0; cidx < UserDictionaryNew.HINSHI_ID_TABLE.length; cidx++) {
                    if (gramidIndex[idx] == UserDictionaryNew.HINSHI_ID_TABLE[cidx]) {
                        data.hinshi = getResources().getStringArray(R.array.list_hinshi)[cidx];
                        break;
                    }
                }
                listData.add(data);
            }
        }
        return listData;
    }
}
