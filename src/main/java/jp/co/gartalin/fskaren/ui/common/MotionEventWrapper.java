/*
 * Reads the pointer count of a touch event, returning 1 when the event is null so a missing event
 * counts as a single touch.
 */
package jp.co.gartalin.fskaren.ui.common;

import android.view.MotionEvent;

/**
 * キーボード操作のTouchイベント
 *
 */
public final class MotionEventWrapper {
	private MotionEventWrapper() {
		super();
	}

    /**
     * TouchEventのPoint数を取得
     * @param me Touchイベント
     * @return Touchイベントのポイント数: 既定値=1
     */
    public static int getPointerCount(final MotionEvent me) {
        int ret = me != null ? me.getPointerCount() : 1;

        return ret;
    }
}
