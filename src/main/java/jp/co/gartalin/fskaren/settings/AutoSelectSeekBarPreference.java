/*
 * Seek-bar preference that reads its default and maximum from the Android defaultValue and max
 * attributes, falling back to integers parsed from string resources.
 */
package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

public class AutoSelectSeekBarPreference extends SeekBarPreference {
	
	protected static final int DEFAULT_VALUE_ID = R.string.default_auto_select;
	
	protected static final int DEFAULT_MAX_VALUE_ID = R.string.default_auto_select;
	
	public AutoSelectSeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		final Resources res = context.getResources();
		mDefault = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
				  "defaultValue", 
				  Integer.parseInt(res.getString(DEFAULT_VALUE_ID)));
		// The fallback maximum is parsed from the same resource as the fallback default, so
		// without a max attribute both start equal; a non-numeric resource makes parseInt throw.
		mMax = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
										  "max", 
										  Integer.parseInt(res.getString(DEFAULT_MAX_VALUE_ID)));
	}
}
