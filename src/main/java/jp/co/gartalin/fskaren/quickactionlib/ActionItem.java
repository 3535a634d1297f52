package jp.co.gartalin.fskaren.quickactionlib;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One entry of a quick-action menu: an icon, a title and the listener run when the entry is
 * picked. The title also identifies the entry for QuickAction.updateIcon().
 */
public class ActionItem {
	private Drawable mIcon;
	private String mTitle;
	private View.OnClickListener mListener;

	public ActionItem() {
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setIcon(Drawable icon) {
		mIcon = icon;
	}

	public Drawable getIcon() {
		return mIcon;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		mListener = listener;
	}

	public View.OnClickListener getListener() {
		return mListener;
	}
}
