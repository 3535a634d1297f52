/*
 * Writing canvas that reports its input area as the long single-area width and the single-area
 * height dimensions, which the manager uses as the recognition frame size.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

/**
 * 手書きキャンバス(長細キーボード用)クラス。
 */
public class TfrTegakiLongView extends TfrTegakiView {

    public TfrTegakiLongView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    @Override
    protected int InputAreaWidth() {
        return (int) getResources().getDimension(R.dimen.tegaki_area_one_input_width_long);
    }

    @Override
    protected int InputAreaHeight() {
        return (int) getResources().getDimension(R.dimen.tegaki_area_one_input_height);
    }
}
