/*
 * Wraps a CursorView in a touchable popup that does not react to outside touches. The popup is as
 * wide as the display minus the left and right cursor-keyboard paddings, and as tall as the
 * caller's input-view height. The view is kept so that button listeners can be forwarded to it.
 */
package jp.co.gartalin.fskaren.ui.common;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

public class CursorPopupWindow extends PopupWindow {

    /**
     * カーソルビュー<br>
     */
    private CursorView mCursorView;


    @SuppressWarnings("deprecation")
    public CursorPopupWindow(final FSIME service, final FSIMEViewManager viewManager, final int inputViewHeight) {
        super(service);
        // 座標内情報
        int height;
        // A height of 0 means the popup fills its parent, so it is never created with zero height.
        if (inputViewHeight == 0) { // 全領域
            height = ViewGroup.LayoutParams.FILL_PARENT;
        } else {
            // 各キーボード共通領域
            height = inputViewHeight;
        }
        final Resources res = service.getResources();
        // getDimension returns floats, so the two paddings are added as floats and the result is
        // truncated; for example, 1080 - (16.5 + 16.5) = 1047.
        final int width = (int) (res.getDisplayMetrics().widthPixels
                        - (res.getDimension(R.dimen.cursor_keyboard_left_padding)
                        + res.getDimension(R.dimen.cursor_keyboard_right_padding)));
        this.setWidth(width);
        this.setHeight(height);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // コンテンツ
        final CursorView cursorView = new CursorView(service, service, viewManager);
        cursorView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        this.setContentView(cursorView);
        // カーソルビュー保持
        mCursorView = cursorView;
    }

    /**
     * カーソルボタン<br>
     * {@link CursorView#setOnButtonClickListener(CursorView.ButtonClickListener)} へのデリゲート<br>
     * @param l ボタン押下リスナ
     */
    public void setOnButtonClickListener(final CursorView.ButtonClickListener l) {
        // mCursorView is assigned in the constructor, so it is set whenever this is called.
        mCursorView.setOnButtonClickListener(l);
    }

}
