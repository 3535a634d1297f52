/*
 * Seek-bar preference for flick sensitivity. Its default and maximum come from the defaultValue
 * and max attributes in the android XML namespace, or else from integers parsed from string
 * resources, and are stored in the inherited mDefault and mMax.
 */
package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

public class FlickSensSeekBarPreference extends SeekBarPreference {
	protected static final int DEFAULT_VALUE_ID = R.string.default_flick_sens;
	protected static final int DEFAULT_MAX_VALUE_ID = R.string.default_flick_sens_max;
	
	public FlickSensSeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = context.getResources();
		mDefault = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue",
				Integer.parseInt(res.getString(DEFAULT_VALUE_ID)));
		mMax = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max",
				Integer.parseInt(res.getString(DEFAULT_MAX_VALUE_ID)));
	}
}
