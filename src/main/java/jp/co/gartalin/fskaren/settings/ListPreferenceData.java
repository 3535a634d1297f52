/*
 * Extends a list preference so that, when summaries are supplied, its dialog shows each entry with
 * a summary under it and lets the D-pad move a blue highlight over the rows. Opening the dialog
 * finds the index of the stored value among the entry values, builds a ListPreferenceAdapter with
 * that index, and installs a key listener that shifts the index and asks the adapter to recolour
 * the rows. The preference listens to its own changes, so the summary is reset to the chosen entry
 * after each change. Without summaries, the parent class builds the dialog on its own.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.R;

public class ListPreferenceData extends ListPreference implements Preference.OnPreferenceChangeListener {

	ListPreferenceAdapter mListPreferenceAdapter;
	/**
	 * Index of the highlighted row. It is -1 until the stored value is found among the entry
	 * values, and it keeps its last value between dialog openings.
	 */
	int	mSelectItem  = -1;
	List<CharSequence>		mSummaries;
	Context	mContext;
	public ListPreferenceData(Context context) {
		super(context);
		mContext = context;
		setOnPreferenceChangeListener(this);
	}
	public ListPreferenceData(Context context,AttributeSet attrs) {
		super(context,attrs);
		mContext = context;
		setOnPreferenceChangeListener(this);
	}
	/**
	 * Only a non-null list switches the dialog to the custom rows, and its items are read by entry
	 * position.
	 */
	public	void	setSummaries(List<CharSequence> summaries){
		mSummaries = summaries;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Type cast Preference to ListPreference
        ListPreference listPreference = (ListPreference) preference;
        // Just copy the value
        listPreference.setValue((String) newValue);

        // Change the Summary
        listPreference.setSummary(listPreference.getEntry());

		// Returning true accepts the change; the value itself has already been stored above.
		return true;
	}
	
	@Override
	protected void onPrepareDialogBuilder(android.app.AlertDialog.Builder builder){
		if(mSummaries != null){
			List<CharSequence> entries = Arrays.asList(getEntries());
			CharSequence[]  datas	   = getEntryValues();
			String value =  getValue();
			// If no entry value equals the stored value, mSelectItem keeps whatever it held
			// before, for example -1 on the first opening, so no row is blue.
			for(int cnt = 0;cnt < datas.length;cnt ++){
				if(value.equals(datas[cnt])){
					mSelectItem = cnt;
					break;
				}
			}
			mListPreferenceAdapter = new ListPreferenceAdapter(mContext, R.layout.listpreferencedataadapter,
																				entries, mSummaries, mSelectItem);
			// Passing this preference as the click listener lets it handle the taps on the rows.
			builder.setAdapter(mListPreferenceAdapter, this);
	        builder.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				        boolean retval=false;
				        switch(event.getAction() ){
				            case KeyEvent.ACTION_DOWN:
				                // Move the highlighted item with the D-pad
			                	switch(keyCode){
			                	case KeyEvent.KEYCODE_DPAD_UP:
			                		// Clamps at the top: from 0 or -1 the index becomes 0, and
			                		// from 3 it becomes 2.
			                		if(mSelectItem < 1){
			                			mSelectItem = 0;
			                		}
			                		else {
			                			mSelectItem --;
			                		}
			                		mListPreferenceAdapter.setFoucusItem(mSelectItem);
			                		break;
			                	case KeyEvent.KEYCODE_DPAD_DOWN:
			                		// The upper limit is the last index, getEntries().length - 1:
			                		// with 3 entries, presses from 0 give 1, 2 and then
			                		// stay at 2.
			                		if(mSelectItem >= getEntries().length - 1){
			                			mSelectItem = getEntries().length - 1;
			                		}
			                		else {
			                			mSelectItem ++;
			                		}
			                		mListPreferenceAdapter.setFoucusItem(mSelectItem);
			                		break;
			                	// These keys return false and stay unconsumed, so the dialog still
			                	// handles selection and closing itself.
			                	case KeyEvent.KEYCODE_DPAD_CENTER:
			                	case KeyEvent.KEYCODE_ENTER:
			                	case KeyEvent.KEYCODE_BACK:
			                		break;
				                // Any other key pressed down is consumed and does nothing.
				                default:
				                	retval = true;
				                	
			                	}
			                	break;
				            case KeyEvent.ACTION_UP:
				                break;
				            default:
				                break;
				        }
				        return retval;
				    }
			});

			// The parent's own dialog setup still runs after the adapter and the key listener have
			// been set.
			super.onPrepareDialogBuilder(builder);
			
		}
		else {
			super.onPrepareDialogBuilder(builder);
		}
		
	}

}
