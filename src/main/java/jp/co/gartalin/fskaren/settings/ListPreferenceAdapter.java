/*
 * Supplies the rows of a list dialog: each row shows one entry's text and, when summaries are
 * given, a grey summary line beneath it. The row at the selected index is coloured blue and the
 * others black. getView records the parent list so that setFoucusItem can later recolour the rows
 * already on screen without rebuilding them, which lets a key handler move the highlight while the
 * dialog is open.
 */
package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.gartalin.fskaren.tjc.R;

public class ListPreferenceAdapter extends ArrayAdapter<CharSequence>{

	Context mContext = null;
	private LayoutInflater mInflater;
	private int mResourceId;
	ViewGroup mParent = null;

	private	List<CharSequence>	mItemList;
	private	List<CharSequence>	mSummaries;
	
	/**
	 * -1 matches no position, so no row starts blue until a valid index is passed in.
	 */
	private	int		mSelectedItem = -1;		//選択アイテム
	private final int TEXTCOLOR_NORMAL = Color.BLACK;
	private final int TEXTCOLOR_SELECTED = Color.BLUE;
	
	public ListPreferenceAdapter(Context context, int rowResourceId, List<CharSequence> objects, int selectedItem) {
		super(context, rowResourceId, objects);
		mContext = context;
		mResourceId = rowResourceId;
		// The context must be an FSIMESettings, since the cast throws ClassCastException
		// otherwise, and rows are inflated with that activity's inflater.
		FSIMESettings  wk = (FSIMESettings)context;
		mInflater = wk.getLayoutInflater();
		mItemList = objects;
		mSelectedItem = selectedItem;
	}
	public ListPreferenceAdapter(Context context, int rowResourceId, List<CharSequence> objects, List<CharSequence> summaris, int selectedItem) {
		super(context, rowResourceId, objects);
		mContext = context;
		mResourceId = rowResourceId;
		FSIMESettings  wk = (FSIMESettings)context;
		mInflater = wk.getLayoutInflater();
		mItemList = objects;
		mSummaries = summaris;
		mSelectedItem = selectedItem;
	}
	public ListPreferenceAdapter(Context context, int rowResourceId) {
		super(context, rowResourceId);
		FSIMESettings  wk = (FSIMESettings)context;
		mInflater = wk.getLayoutInflater();
		mItemList = null;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Kept so that setFoucusItem can reach the rows that are currently shown.
		mParent = parent;
		View view = mInflater.inflate(mResourceId, null);
		view.setBackgroundColor(Color.WHITE);
		CharSequence item;
		if(mItemList != null){
			item = mItemList.get(position);
			TextView	text = (TextView)view.findViewById(R.id.text_main_item);
			text.setText(item); 
			if(mSelectedItem == position){
				text.setTextColor(TEXTCOLOR_SELECTED);
			}
			else {
				text.setTextColor(TEXTCOLOR_NORMAL);
			}

			// Summaries are read by the same position as the entries, so the summary list must
			// hold at least as many items as the entry list.
			if(mSummaries != null){
				TextView	textsummaries = (TextView)view.findViewById(R.id.text_sub_item);
				textsummaries.setText(mSummaries.get(position));
				textsummaries.setTextColor(0xFF777777);
			}
			convertView = view;
		}
		return convertView;
	}
	
	public	void	setFoucusItem(int num){
		
		int	childcnt;
		// Nothing changes until getView has run at least once. Children are matched to num by
		// their index among the parent's current children, so num 2 turns the third child blue and
		// every other child black.
		if(mParent != null){
			childcnt = mParent.getChildCount();
			for(int cnt = 0;cnt < childcnt;cnt ++){
				View	cview = mParent.getChildAt(cnt);
				TextView	text = (TextView)cview.findViewById(R.id.text_main_item);
				if(cview == null)return;
				if(cnt == num){
					text.setTextColor(TEXTCOLOR_SELECTED);
				}
				else {
					text.setTextColor(TEXTCOLOR_NORMAL);
				}
			}
		}
		
	}
}
