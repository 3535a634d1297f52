package jp.co.gartalin.fskaren.quickactionlib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the quick-action popup: holds the PopupWindow and its content view. The window never
 * takes key focus, so hardware keys keep reaching the input method, which passes them on through
 * QuickAction.onKey(). A touch outside the window dismisses it.
 */
public class PopupWindowForQuickAction {
	/** Called once each time the popup is dismissed, whatever closed it. */
	public interface OnQuickActionDismissListener {
		void onDismiss();
	}

	protected Context mContext;
	protected PopupWindow mWindow;
	protected View mRootView;

	public PopupWindowForQuickAction(Context context) {
		mContext = context;
		mWindow = new PopupWindow(context);
	}

	/** Prepares the window before it is shown; setContentView() must have been called. */
	protected void preShow() {
		if (mRootView == null) {
			throw new IllegalStateException("setContentView was not called");
		}
		// A background is needed for outside touches to dismiss the window.
		mWindow.setBackgroundDrawable(new ColorDrawable(0));
		mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setTouchable(true);
		mWindow.setFocusable(false);
		mWindow.setOutsideTouchable(true);
		mWindow.setContentView(mRootView);
	}

	public void setContentView(View root) {
		mRootView = root;
		mWindow.setContentView(root);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		mWindow.setOnDismissListener(listener);
	}

	public void dismiss() {
		mWindow.dismiss();
	}

	public boolean isShowing() {
		return mWindow.isShowing();
	}
}
