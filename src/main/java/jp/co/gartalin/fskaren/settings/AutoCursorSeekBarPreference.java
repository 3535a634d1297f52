/*
 * Seek-bar preference whose default and maximum come from the defaultValue and max attributes in
 * the Android namespace, falling back to integers parsed from string resources when an attribute
 * is absent.
 */
package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

public class AutoCursorSeekBarPreference extends SeekBarPreference {
	
	protected static final int DEFAULT_VALUE_ID = R.string.default_auto_cursor;
	
	protected static final int DEFAULT_MAX_VALUE_ID = R.string.default_auto_cursor_max;
	
	public AutoCursorSeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		final Resources res = context.getResources();
		// Assigned after super returns, so these values win over any set by the base constructor.
		mDefault = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
				  "defaultValue", 
				  Integer.parseInt(res.getString(DEFAULT_VALUE_ID)));
		mMax = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
										  "max", 
										  Integer.parseInt(res.getString(DEFAULT_MAX_VALUE_ID)));
	}
	
	
}
