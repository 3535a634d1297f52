/*
 * Lists the add-on dictionaries on a screen where each one can be switched on or off with its
 * checkbox and deleted through a long press. Results from DictionaryManager come back as messages
 * to mHandler: what 2 carries the dictionary list, and what 1 carries the outcome of a deletion.
 * onCreate makes the first list request. A successful deletion triggers another request, and each
 * list message replaces the ListView's adapter with a new one. Checkbox changes go straight to
 * DictionaryManager under the package name of the row.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.missionmanager.DictionaryManager;
import jp.co.gartalin.fskaren.missionmanager.MkDictionary;
import jp.co.gartalin.fskaren.tjc.R;

public class MushDictionaryManager extends Activity {
	private ListView		mListView;
	/**
	 * Header column widths that the row adapter measures lazily; both -1 and 0 mean not yet
	 * measured.
	 */
	private int				mNameTitleWidth = -1;
	private int				mVersionTitleWidth = -1;

	/**
	 * Bound to the thread that creates the activity, so the handler can update the ListView
	 * directly.
	 */
	private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int titleId;
            switch (msg.what) {
            case 1: // dictionary deleted
                // An arg1 of 1 means the deletion succeeded. The list is then requested again,
                // passing this handler, so that a fresh list message can rebuild the rows.
                if (msg.arg1 == 1) {
                    titleId = R.string.mushup_dictionary_delete_success;
                    DictionaryManager dicManager = DictionaryManager.getInstance(MushDictionaryManager.this);
                    dicManager.getDictionaryList(mHandler);
                } else {
                    titleId = R.string.mushup_dictionary_delete_fail;
                }
                Toast.makeText(MushDictionaryManager.this, titleId, Toast.LENGTH_SHORT).show();
                break;

            case 2: // dictionary list received
                ArrayList<MkDictionary> list = null;
                // An arg1 of 1 means the Bundle in obj holds the list under
                // "data_dictionary_list". Any other value installs an empty list, which clears the
                // old rows.
                if (msg.arg1 == 1) {
                    Bundle b = (Bundle)msg.obj;
                    list = b.getParcelableArrayList("data_dictionary_list");
                } else {
                    list = new ArrayList<MkDictionary>();
                }

                // A resource id of 0 is enough here because getView inflates its own row layout.
                ItemArrayAdapter adapter = new ItemArrayAdapter(MushDictionaryManager.this, 0, list);
                mListView.setAdapter(adapter);
                break;

            default:
                break;
            }
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mush_manager_top);

        ListView listview = (ListView)findViewById(R.id.mush_dictionary_list);
        listview.setScrollingCacheEnabled(false);
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MkDictionary dictionary = (MkDictionary) parent.getItemAtPosition(position);
                showAlertDialog(dictionary.packageName, dictionary.dictionaryName);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        mListView = listview;

        DictionaryManager dicManager = DictionaryManager.getInstance(this);
        dicManager.getDictionaryList(mHandler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the adapter releases the list's hold on the rows and on their checkbox
		// listeners.
		mListView.setAdapter(null);
	}

	private class ItemArrayAdapter extends ArrayAdapter<MkDictionary> {

        public ItemArrayAdapter(Context context, int textViewResourceId, List<MkDictionary> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            TextView txtName;
            TextView txtVersion;
            CheckBox chkEnabled;

            MkDictionary dictionary = getItem(position);

            // Only a freshly inflated row gets its width and focus settings; a recycled row keeps
            // them, so its child views are only looked up again.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.mush_manager_list_item, null);

                txtName = (TextView)view.findViewById(R.id.text_dic_name);
                txtVersion = (TextView)view.findViewById(R.id.text_dic_version);
                chkEnabled = (CheckBox)view.findViewById(R.id.chk_enabled);

                // Header views report a width of 0 until the layout has been measured. Both widths
                // are therefore read again for each new row until both are positive.
                if (0 >= mNameTitleWidth || 0 >= mVersionTitleWidth) {
                    mNameTitleWidth = findViewById(R.id.text_title_dic_name).getMeasuredWidth();
                    mVersionTitleWidth = findViewById(R.id.text_title_dic_version).getMeasuredWidth();
                }
                txtName.setMaxWidth(mNameTitleWidth);
                txtName.setMinWidth(mNameTitleWidth);

                // A focusable checkbox inside a list row takes focus and keeps the row from
                // receiving clicks and long presses, so its focus is turned off.
                chkEnabled.setFocusable(false);
                chkEnabled.setFocusableInTouchMode(false);
            } else {
                txtName = (TextView)view.findViewById(R.id.text_dic_name);
                txtVersion = (TextView)view.findViewById(R.id.text_dic_version);
                chkEnabled = (CheckBox)view.findViewById(R.id.chk_enabled);
            }

            txtName.setText(dictionary.dictionaryName);
            txtVersion.setText(dictionary.version);
            // The old listener is removed first. Otherwise setChecked on a recycled row would
            // report a change to DictionaryManager under the previous row's package name.
            chkEnabled.setOnCheckedChangeListener(null);
            chkEnabled.setChecked(dictionary.enabled);
            // The package name is captured on each bind, so a toggle always applies to the
            // dictionary that this row currently shows.
            final String packageName = dictionary.packageName;
            chkEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    DictionaryManager dicManager = DictionaryManager.getInstance(MushDictionaryManager.this);
                    dicManager.setDictionaryEnabled(packageName, isChecked);
                }
            });

            return view;
        }
    }

	private void showAlertDialog(final String packageName, final String dictionaryName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MushDictionaryManager.this);
        builder.setTitle(dictionaryName);
        // The menu has a single delete item, so any tap on it opens the confirmation dialog.
        final String[] items = new String[] { getResources().getString(R.string.mushup_dictionary_menu_delete) };
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MushDictionaryManager.this);
                Resources res = getResources();
                builder.setTitle(res.getString(R.string.mushup_dictionary_check_title));
                builder.setMessage(res.getString(R.string.mushup_dictionary_menu_delete_msg));
                builder.setPositiveButton(res.getString(R.string.mush_import_button_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // mHandler経由で削除完了がcallbackされる
                        DictionaryManager dicManager = DictionaryManager.getInstance(MushDictionaryManager.this);
                        dicManager.removeDictionary(mHandler, packageName);
                    }
                });
                // Cancel only closes the dialog, and nothing is sent to DictionaryManager.
                builder.setNegativeButton(res.getString(R.string.mush_import_button_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {}
                });
                builder.create().show();
            }
        });
        builder.create().show();
    }
}
