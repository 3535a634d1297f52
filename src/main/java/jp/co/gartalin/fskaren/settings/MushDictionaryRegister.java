/*
 * Two text fields, a file browser dialog and a Next button work together here. One TextWatcher on
 * both fields keeps Next enabled only while each holds non-whitespace text. The browser lists
 * mCurrentDir and writes a chosen file's path back into the file field, which re-runs that check.
 * Next trims both values, makes the path absolute and starts MushRegisterInfo for a result.
 * mCurrentDir outlives each dialog, so the browser remembers the last folder.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.R;

/**
 * First screen of the mash-up dictionary registration: the user picks a CSV file (typed in or
 * chosen with the file browser) and names the dictionary, and Next hands both to MushRegisterInfo.
 * When that screen reports RESULT_OK this one closes too.
 */
public class MushDictionaryRegister extends Activity {

    /**
     * Request code that onActivityResult checks so it reacts only to the result of
     * MushRegisterInfo.
     */
    private static final int REQUEST_REGISTER_INFO = 1;

    /** Only files with this extension are listed in the file browser. */
    private static final String CSV_EXTENSION = ".csv";

    private EditText mEditFilePath;
    private EditText mEditDicName;
    private Button mBtnNext;

    /** The folder shown by the file browser; kept so the browser reopens where it was left. */
    private File mCurrentDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mush_register_top);

        mEditFilePath = (EditText)findViewById(R.id.edit_filepath);
        mEditDicName = (EditText)findViewById(R.id.edit_dic_name);
        mBtnNext = (Button)findViewById(R.id.btn_next);

        // Next is enabled only while both the file and the name hold non-whitespace text.
        TextWatcher watcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        mEditFilePath.addTextChangedListener(watcher);
        mEditDicName.addTextChangedListener(watcher);
        // The watcher fires only on later edits, so this first call sets Next from the fields'
        // starting text.
        updateNextButton();

        Button btnBrowse = (Button)findViewById(R.id.btn_browse);
        btnBrowse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showFileList();
            }
        });

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MushDictionaryRegister.this, MushRegisterInfo.class);
                // The typed path is trimmed, then made absolute; a relative entry such as "a.csv"
                // is resolved against the process's working directory, not the browser folder.
                intent.putExtra(MushRegisterInfo.ARG_FILE_ABSOLUTE_PATH,
                        new File(mEditFilePath.getText().toString().trim()).getAbsolutePath());
                // Trimmed like the path, so leading or trailing spaces never reach the next
                // screen.
                intent.putExtra(MushRegisterInfo.ARG_DICTIONARY_NAME, mEditDicName.getText().toString().trim());
                startActivityForResult(intent, REQUEST_REGISTER_INFO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MushRegisterInfo sets RESULT_OK once the dictionary is registered.
        if (requestCode == REQUEST_REGISTER_INFO && resultCode == RESULT_OK) {
            finish();
        }
    }

    private void updateNextButton() {
        boolean enabled = TextUtils.getTrimmedLength(mEditFilePath.getText()) != 0
                && TextUtils.getTrimmedLength(mEditDicName.getText()) != 0;
        mBtnNext.setEnabled(enabled);
        // Focusability follows the enabled state, so key navigation cannot land on a disabled
        // Next.
        mBtnNext.setFocusable(enabled);
    }

    /**
     * Opens the file browser (layout file_list_view). A tap on a folder opens it; a tap on a CSV
     * file selects it, and OK copies its path into the file field.
     */
    private void showFileList() {
        // Falls back to the external storage root on the first open, or when the remembered folder
        // is no longer a directory.
        if (mCurrentDir == null || !mCurrentDir.isDirectory()) {
            mCurrentDir = Environment.getExternalStorageDirectory();
        }
        View view = getLayoutInflater().inflate(R.layout.file_list_view, null);
        final TextView txtPath = (TextView)view.findViewById(R.id.FileListCurrentPath_TextView);
        final ListView listView = (ListView)view.findViewById(R.id.FileList_ListView);
        final Button btnOk = (Button)view.findViewById(R.id.FileSelectListOK_Button);
        // A one-element array lets the anonymous listeners below share and change the selection,
        // since captured locals must be final.
        final File[] selected = new File[1];

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.mushup_dictionary_select_file_first_title)
                .setView(view)
                .create();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                File file = (File)parent.getItemAtPosition(position);
                if (file.isDirectory()) {
                    mCurrentDir = file;
                    // Entering a folder drops any earlier pick; fillFileList also disables OK
                    // again.
                    selected[0] = null;
                    fillFileList(listView, txtPath, btnOk);
                } else {
                    selected[0] = file;
                    txtPath.setText(file.getAbsolutePath());
                    btnOk.setEnabled(true);
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With nothing picked, OK only closes the dialog and leaves the field unchanged.
                if (selected[0] != null) {
                    // Setting the text triggers the TextWatcher, so Next is re-checked right away.
                    mEditFilePath.setText(selected[0].getAbsolutePath());
                }
                dialog.dismiss();
            }
        });
        fillFileList(listView, txtPath, btnOk);
        dialog.show();
    }

    /**
     * Lists mCurrentDir: first its parent (shown as ".."), then the sub-folders, then the CSV files,
     * each group by name.
     */
    private void fillFileList(ListView listView, TextView txtPath, Button btnOk) {
        // Null at the file system root, where no ".." entry is added.
        final File parentDir = mCurrentDir.getParentFile();
        List<File> dirs = new ArrayList<File>();
        List<File> files = new ArrayList<File>();
        // listFiles returns null when the folder cannot be read; the list then holds only the ".."
        // entry, if any.
        File[] children = mCurrentDir.listFiles();
        if (children != null) {
            // Sorting once before the split keeps folders and files each in the order of
            // File.compareTo.
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory()) {
                    dirs.add(child);
                } else if (child.getName().toLowerCase().endsWith(CSV_EXTENSION)) {
                    files.add(child);
                }
            }
        }
        List<File> entries = new ArrayList<File>();
        if (parentDir != null) {
            entries.add(parentDir);
        }
        entries.addAll(dirs);
        entries.addAll(files);

        txtPath.setText(mCurrentDir.getAbsolutePath());
        btnOk.setEnabled(false);
        // Resource id 0 is passed because getView inflates every row itself.
        listView.setAdapter(new ArrayAdapter<File>(this, 0, entries) {
            @Override
            public int getViewTypeCount() {
                // Two view types, because folders and files use different row layouts and a
                // recycled row must only be reused for its own kind.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return getItem(position).isDirectory() ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                File file = getItem(position);
                TextView view = (TextView)convertView;
                if (view == null) {
                    view = (TextView)getLayoutInflater().inflate(file.isDirectory()
                            ? R.layout.file_list_view_dir : android.R.layout.simple_list_item_1, parent, false);
                }
                // The parent is also a directory, so without this check it would show as its own
                // name with "/".
                if (file.equals(parentDir)) {
                    view.setText("..");
                } else if (file.isDirectory()) {
                    view.setText(file.getName() + "/");
                } else {
                    view.setText(file.getName());
                }
                return view;
            }
        });
    }
}
