/*
 * Supplies an indicator with a page count, per-page titles and icons, and one shared background
 * drawable.
 */
package jp.co.gartalin.fskaren.ui.palette.indicator;

import android.graphics.drawable.Drawable;

public interface ITitleProvider {
    public int getTotalCount();

    public String getTitle(int position);

    public Drawable getIcon(int position);

    public Drawable getBackGroundDrawable();
}
