/*
 * Overlaid handwriting view whose input area size comes from the one-input dimension resources.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

class KasanegakiWideView extends KasanegakiView {
    /**
     * Called from the KasanegakiView constructor to size the bitmap.
     */
    @Override
    protected int InputAreaWidth() {
        return (int) getResources().getDimension(R.dimen.tegaki_area_one_input_width);
    }

    @Override
    protected int InputAreaHeight() {
        return (int) getResources().getDimension(R.dimen.tegaki_area_one_input_height);
    }

    public KasanegakiWideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
