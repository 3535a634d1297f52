package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The theme list of xml/theme_select. ThemeSelectActivity finds it by id and uses only the
 * Gallery members.
 */
@SuppressWarnings("deprecation")
public class ThemeSelectGallery extends Gallery {

	public ThemeSelectGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
