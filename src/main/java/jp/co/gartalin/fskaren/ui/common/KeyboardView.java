package jp.co.gartalin.fskaren.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/**
 * View that draws a {@link Keyboard} and turns touches into key input for its
 * {@link OnKeyboardActionListener} (the FSIME service): press and release, the key's code or
 * text on a tap, the flick code of the direction on a flick, repeats of repeatable keys while
 * held, and a long-press hook. Key previews and flick previews show in a popup above the key.
 */
public class KeyboardView extends View {

	/**
	 * Receiver of the keyboard's input.
	 */
	public interface OnKeyboardActionListener {
		void onPress(int primaryCode);

		void onRelease(int primaryCode);

		void onKey(int primaryCode, int[] keyCodes);

		void onText(CharSequence text);

		void swipeLeft();

		void swipeRight();

		void swipeDown();

		void swipeUp();

		/** Text of a key or a flick, entered as typed characters. */
		void inputSymbol(String text, boolean isMojisyuChange);
	}

	private static final int NOT_A_KEY = -1;

	/** Flick directions, in the order of the kana on a ten-key (center, left, up, right, down). */
	private static final int FLICK_NONE = 0;
	private static final int FLICK_LEFT = 1;
	private static final int FLICK_UP = 2;
	private static final int FLICK_RIGHT = 3;
	private static final int FLICK_DOWN = 4;

	/** Theme images of the flick preview, indexed by direction. */
	private static final int[] FLICK_PREVIEW_IMAGE = { 29, 33, 30, 32, 31 };
	private static final int PREVIEW_IMAGE = 34;

	private static final int MSG_REPEAT = 1;
	private static final int MSG_LONGPRESS = 2;
	private static final int REPEAT_START_DELAY = 400;
	private static final int REPEAT_INTERVAL = 50;

	protected FSIMEViewManager mViewManager;
	protected Keyboard mKeyboard;
	protected Keyboard.Key[] mKeys = new Keyboard.Key[0];
	/** Index in mKeys of the key being touched, or -1. */
	protected int mCurrentKey = NOT_A_KEY;
	protected OnKeyboardActionListener mKeyboardActionListener;

	/** View shown in the preview popup: the key preview or, during a flick, the flick preview. */
	protected TextView mPreviewText;
	protected TextView mFlickPreviewText;
	protected PopupWindow mPreviewPopup;
	protected boolean mShowPreview = true;
	/** Padding of the key background. */
	protected Rect mPadding = new Rect(0, 0, 0, 0);

	protected int mKeyTextSize;
	protected int mLabelTextSize;
	protected float mShadowRadius = 2f;
	protected int mShadowColor;
	protected int mKeyTextColor;
	protected int mKeySubTextColor;
	protected Drawable mKeyBackground1;
	protected Drawable mKeyBackground2;

	protected Drawable mSpaceDrawable;
	protected Drawable mSpacePopDrawable;
	protected Drawable mHenkanDrawable;
	protected Drawable mHenkanPopDrawable;
	protected Drawable mEmojiLiteKeyDrawable;
	protected Drawable mEmojiLiteKeyPopDrawable;

	private TextView mKeyPreviewText;
	private int mPreviewTextSize;
	private int mPreviewHeight;
	private int mPreviewOffset;
	private int mVerticalCorrection;
	private int[] mOffsetInWindow;
	private int mPreviewKey = NOT_A_KEY;

	private final Paint mPaint;
	private boolean mKeyboardChanged;
	private boolean mInputEnabled = true;
	private boolean mProximityCorrect;
	private int mFlickThreshold;

	private int mDownX;
	private int mDownY;
	private int mDownKey = NOT_A_KEY;
	/** The key shown pressed by the touch, released when the touch leaves it or ends. */
	private Keyboard.Key mPressedKey;
	private int mFlickDirection = FLICK_NONE;
	private int mRepeatKeyIndex = NOT_A_KEY;
	private boolean mAbortKey;
	private int mTrackedPointerId = -1;
	private int mLastX;
	private int mLastY;
	/** Theme image on the enter key (0: the key's own icon, -1: not set yet). */
	private int mEnterImageId = -1;

	private final Handler mHandler;

	public KeyboardView(Context context, KeyboardViewData keyboardViewData) {
		super(context);
		Resources res = context.getResources();
		mKeyTextSize = res.getInteger(R.integer.key_text_size);
		mLabelTextSize = res.getInteger(R.integer.key_label_text_size);
		mPreviewTextSize = res.getInteger(R.integer.key_popup_text_size);
		mPreviewHeight = res.getInteger(R.integer.key_preview_height);
		mPreviewOffset = res.getInteger(R.integer.key_preview_offset);
		mVerticalCorrection = res.getInteger(R.integer.key_vertical_correction);
		mFlickThreshold = (int) (res.getDisplayMetrics().density * 20);

		LayoutInflater inflater = LayoutInflater.from(context);
		mKeyPreviewText = (TextView) inflater.inflate(R.layout.keyboard_key_preview, null);
		mFlickPreviewText = (TextView) inflater.inflate(R.layout.keyboard_flick_key_preview, null);
		mKeyPreviewText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mPreviewTextSize);
		mFlickPreviewText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mPreviewTextSize);
		mPreviewText = mKeyPreviewText;
		mPreviewPopup = new PopupWindow(context);
		mPreviewPopup.setContentView(mPreviewText);
		mPreviewPopup.setBackgroundDrawable(null);
		mPreviewPopup.setTouchable(false);

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setTextAlign(Align.CENTER);

		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_REPEAT:
					if (mRepeatKeyIndex >= 0 && mRepeatKeyIndex < mKeys.length) {
						detectAndSendKey(mKeys[mRepeatKeyIndex]);
						sendEmptyMessageDelayed(MSG_REPEAT, REPEAT_INTERVAL);
					}
					break;
				case MSG_LONGPRESS:
					if (mCurrentKey >= 0 && mCurrentKey < mKeys.length && mFlickDirection == FLICK_NONE) {
						if (onLongPress(mKeys[mCurrentKey])) {
							mAbortKey = true;
							mHandler.removeMessages(MSG_REPEAT);
							mRepeatKeyIndex = NOT_A_KEY;
							dismissPreview();
						}
					}
					break;
				default:
					break;
				}
			}
		};

		setThemeDate(keyboardViewData);
	}

	/** Hook for the subclasses: listener, view manager and drawables. */
	public void init(FSIME service, FSIMEViewManager viewManager) {
	}

	/** Hook for the subclasses: adapt the keys to the conversion state and input type. */
	public void changeKeyView(int convState, int candType, int inputType, boolean isComposing) {
	}

	/** Background, key backgrounds and colours of the theme. */
	public void setThemeDate(KeyboardViewData viewData) {
		setBackgroundDrawable(viewData.getBackgroundDrawable());
		mKeyBackground1 = viewData.getKeyBackgroundDrawable1();
		mKeyBackground2 = viewData.getKeyBackgroundDrawable2();
		if (mKeyBackground1 != null) {
			mKeyBackground1.getPadding(mPadding);
		}
		mKeyTextColor = viewData.getKeyTextColor();
		mKeySubTextColor = viewData.getKeySubTextColor();
		mShadowColor = 0xBB000000 | (0x00FFFFFF & ~mKeyTextColor);
	}

	public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
		mKeyboardActionListener = listener;
	}

	protected OnKeyboardActionListener getOnKeyboardActionListener() {
		return mKeyboardActionListener;
	}

	/** Shows the keyboard; null leaves the view empty. */
	public void setKeyboard(Keyboard keyboard) {
		dismissPreview();
		removeMessages();
		mKeyboard = keyboard;
		mKeys = keyboard != null ? keyboard.getKeys().toArray(new Keyboard.Key[0]) : new Keyboard.Key[0];
		mCurrentKey = NOT_A_KEY;
		mDownKey = NOT_A_KEY;
		mFlickDirection = FLICK_NONE;
		mEnterImageId = -1;
		requestLayout();
		invalidateAllKeys();
	}

	public Keyboard getKeyboard() {
		return mKeyboard;
	}

	public void invalidateAllKeys() {
		invalidate();
	}

	public void setPreviewEnabled(boolean previewEnabled) {
		mShowPreview = previewEnabled;
	}

	public void setProximityCorrectionEnabled(boolean enabled) {
		mProximityCorrect = enabled;
	}

	/** Distance (dp) a finger must move from where it touched before it counts as a flick. */
	public void setFlickThreshold(int threshold) {
		mFlickThreshold = (int) (Math.max(threshold, 1) * getResources().getDisplayMetrics().density);
	}

	/** Turns touch input on or off (off while a menu covers the keyboard). */
	public void enableInputView(boolean enable) {
		mInputEnabled = enable;
		if (!enable) {
			cancelTouch();
		}
	}

	/** Ends the preview and pending key messages; called when the input view closes. */
	public void closing() {
		cancelTouch();
	}

	/** Makes the view read the keys of its keyboard again before the next draw. */
	public void clearKeyInfo() {
		cancelTouch();
		mKeyboardChanged = true;
		invalidateAllKeys();
	}

	/** Forgets the view's position in the window, so the next preview is placed afresh. */
	public void clearPreviewOffset() {
		mOffsetInWindow = null;
	}

	protected void removeMessages() {
		mHandler.removeMessages(MSG_REPEAT);
		mHandler.removeMessages(MSG_LONGPRESS);
	}

	private void cancelTouch() {
		removeMessages();
		dismissPreview();
		releaseKey(false);
		mCurrentKey = NOT_A_KEY;
		mDownKey = NOT_A_KEY;
		mRepeatKeyIndex = NOT_A_KEY;
		mFlickDirection = FLICK_NONE;
		mTrackedPointerId = -1;
		invalidateAllKeys();
	}

	//--------------------------------------------------------------------------
	//  common keys
	//--------------------------------------------------------------------------

	/** Loads the theme's space, conversion and emoji-lite drawables. */
	protected void loadCommonKeyDrawable() {
		FSThemeManager thm = getThemeManager();
		if (thm == null) {
			return;
		}
		int xmlId = commonKeyXml();
		int inputType = mViewManager != null ? mViewManager.getInputTypeGivenShift() : 0;
		Resources res = getContext().getResources();
		mSpaceDrawable = thm.getKeyDrawable(2, -130, inputType, xmlId, 1);
		mSpacePopDrawable = res.getDrawable(R.drawable.theme00_popup_icon_space);
		mHenkanDrawable = thm.getKeyDrawable(2, -233, 0, xmlId, 1);
		mHenkanPopDrawable = thm.getKeyDrawable(2, -233, 0, xmlId, 1);
		if (mHenkanPopDrawable == null) {
			mHenkanPopDrawable = res.getDrawable(R.drawable.theme00_popup_icon_change_onetouch);
		}
		mEmojiLiteKeyDrawable = thm.getImgDrawable(97);
		mEmojiLiteKeyPopDrawable = thm.getImgDrawable(97);
	}

	/** A layout of the keyboard kind on show, for theme lookups. */
	private int commonKeyXml() {
		int mode = mViewManager != null ? mViewManager.getKeyboardMode() : FSIMEViewManager.KEYBOARDMODE_FLICKKEY;
		switch (mode) {
		case FSIMEViewManager.KEYBOARDMODE_QWERTY:
			return R.xml.kbd_qwerty;
		case FSIMEViewManager.KEYBOARDMODE_TEGAKI:
			return R.xml.kbd_tegaki_menu1_1;
		case FSIMEViewManager.KEYBOARDMODE_HIRA50ON:
			return R.xml.kbd_50key;
		default:
			return R.xml.kbd_flick_hiragana;
		}
	}

	/**
	 * Updates the keys every keyboard shares: the space key and the enter key.
	 * @return true when a key changed and the keys must be redrawn
	 */
	protected boolean changeCommonKeyView(int convState, int candType, int inputType, boolean isComposing) {
		boolean changed = changeSpaceKey(mKeyboard, convState, candType, inputType, isComposing);
		if (changeEnterKey(isComposing)) {
			changed = true;
		}
		return changed;
	}

	/**
	 * Space key: the conversion key (-233) while composing kana with suggestions, else the
	 * repeating space key (-130).
	 */
	protected boolean changeSpaceKey(Keyboard keyboard, int convState, int candType, int inputType,
			boolean isComposing) {
		Keyboard.Key space = keyboard != null ? keyboard.getSpaceKey() : null;
		if (space == null || mViewManager == null || mHenkanDrawable == null || mSpaceDrawable == null) {
			return false;
		}
		boolean kana = inputType == 0 || inputType == 9 || inputType == 10;
		if (isComposing) {
			if (kana && !mViewManager.isNoSuggestion() && space.icon != mHenkanDrawable) {
				space.codes[0] = -233;
				space.repeatable = false;
				space.icon = mHenkanDrawable;
				space.iconPreview = mHenkanPopDrawable;
				Keyboard.setIntrinsicBounds(space.iconPreview);
				return true;
			}
		} else if (kana && space.icon != mSpaceDrawable) {
			space.codes[0] = -130;
			space.repeatable = true;
			space.icon = mSpaceDrawable;
			space.iconPreview = mSpacePopDrawable;
			Keyboard.setIntrinsicBounds(space.iconPreview);
			return true;
		}
		return false;
	}

	/** Enter key icon: commit while composing, otherwise the editor's action. */
	private boolean changeEnterKey(boolean isComposing) {
		Keyboard.Key enter = mKeyboard != null ? mKeyboard.mEnterKey : null;
		FSThemeManager thm = getThemeManager();
		if (enter == null || mViewManager == null || thm == null) {
			return false;
		}
		int base;
		if (enter.xmlID == R.xml.kbd_qwerty || enter.xmlID == R.xml.kbd_symbols) {
			base = 99;
		} else if (enter.xmlID == R.xml.kbd_tegaki_menu1_1 || enter.xmlID == R.xml.kbd_tegaki_menu1_2
				|| enter.xmlID == R.xml.kbd_tegaki_menu2) {
			base = 107;
		} else if (enter.xmlID == R.xml.kbd_50key) {
			base = 115;
		} else {
			base = 89;
		}
		int imageId = 0;
		if (isComposing) {
			imageId = base;
		} else {
			switch (mViewManager.getImeOptions() & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
			case EditorInfo.IME_ACTION_NEXT:
				imageId = base + 1;
				break;
			case EditorInfo.IME_ACTION_GO:
				imageId = base + 2;
				break;
			case EditorInfo.IME_ACTION_SEARCH:
				imageId = base + 3;
				break;
			case EditorInfo.IME_ACTION_SEND:
				imageId = base + 4;
				break;
			default:
				break;
			}
		}
		if (imageId == mEnterImageId) {
			return false;
		}
		mEnterImageId = imageId;
		Drawable d = imageId != 0 ? thm.getImgDrawable(imageId)
				: thm.getKeyDrawable(2, -4, mViewManager.getInputTypeGivenShift(), enter.xmlID, 1);
		if (d == null) {
			return false;
		}
		Keyboard.setIntrinsicBounds(d);
		enter.icon = d;
		return true;
	}

	private FSThemeManager getThemeManager() {
		if (!(getContext() instanceof FSIME)) {
			return null;
		}
		FSIMEViewManager vm = ((FSIME) getContext()).getViewManager();
		return vm != null ? vm.getThemeManager() : null;
	}

	//--------------------------------------------------------------------------
	//  drawing
	//--------------------------------------------------------------------------

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mKeyboard == null) {
			setMeasuredDimension(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
		} else {
			int width = mKeyboard.getMinWidth() + getPaddingLeft() + getPaddingRight();
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
					&& MeasureSpec.getSize(widthMeasureSpec) < width + 10) {
				width = MeasureSpec.getSize(widthMeasureSpec);
			}
			setMeasuredDimension(width, mKeyboard.getHeight() + getPaddingTop() + getPaddingBottom());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mKeyboard == null) {
			return;
		}
		if (mKeyboardChanged) {
			mKeys = mKeyboard.getKeys().toArray(new Keyboard.Key[0]);
			mKeyboardChanged = false;
		}
		Paint paint = mPaint;
		for (Keyboard.Key key : mKeys) {
			paint.setColor(mKeyTextColor);
			paint.setAlpha(key.disable ? 0x60 : 0xFF);
			bufferDrawSub(canvas, paint, key);
		}
		paint.setAlpha(0xFF);
	}

	/**
	 * Draws one key: the theme's key background (or the view's), then the icon or the label,
	 * and the sub-label.
	 */
	protected void bufferDrawSub(Canvas canvas, Paint paint, Keyboard.Key key) {
		int left = getPaddingLeft();
		int top = getPaddingTop();
		Rect padding = mPadding;
		Drawable background = null;
		FSThemeManager thm = getThemeManager();
		if (thm != null) {
			FSIMEViewManager vm = ((FSIME) getContext()).getViewManager();
			background = thm.getKeyDrawable(1, key.codes[0], vm.getInputTypeGivenShift(), key.xmlID, key.keyStyle);
		}
		if (background == null) {
			background = key.keyStyle == 0 ? mKeyBackground1 : mKeyBackground2;
		}
		canvas.translate(key.x + left, key.y + top);
		if (background != null) {
			background.setState(key.getCurrentDrawableState());
			Rect bounds = background.getBounds();
			if (key.width != bounds.right || key.height != bounds.bottom) {
				background.setBounds(0, 0, key.width, key.height);
			}
			background.draw(canvas);
		}
		if (key.icon != null) {
			int iw = key.icon.getIntrinsicWidth();
			int ih = key.icon.getIntrinsicHeight();
			int dx = (key.width - padding.left - padding.right - iw) / 2 + padding.left;
			int dy = (key.height - padding.top - padding.bottom - ih) / 2 + padding.top;
			canvas.translate(dx, dy);
			key.icon.setBounds(0, 0, iw, ih);
			key.icon.setAlpha(key.disable ? 0x60 : 0xFF);
			key.icon.draw(canvas);
			canvas.translate(-dx, -dy);
		} else if (key.label != null) {
			String label = adjustCase(key.label).toString();
			paint.setTextSize(label.length() > 1 && key.codes.length < 2 ? mLabelTextSize : mKeyTextSize);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
			canvas.drawText(label,
					(key.width - padding.left - padding.right) / 2 + padding.left,
					(key.height - padding.top - padding.bottom) / 2
							+ (paint.getTextSize() - paint.descent()) / 2 + padding.top,
					paint);
			paint.setShadowLayer(0, 0, 0, 0);
		}
		if (key.sublabel != null && key.sublabel.length() > 0) {
			int alpha = paint.getAlpha();
			paint.setColor(mKeySubTextColor);
			paint.setAlpha(alpha);
			paint.setTextSize(mLabelTextSize);
			paint.setTypeface(Typeface.DEFAULT);
			canvas.drawText(key.sublabel.toString(), key.width / 2, padding.top + mLabelTextSize, paint);
		}
		canvas.translate(-key.x - left, -key.y - top);
	}

	/** The label in upper case while the keyboard is shifted (short lower-case labels only). */
	protected CharSequence adjustCase(CharSequence label) {
		if (mKeyboard != null && mKeyboard.isShifted() && label != null && label.length() < 3
				&& Character.isLowerCase(label.charAt(0))) {
			label = label.toString().toUpperCase();
		}
		return label;
	}

	protected CharSequence getPreviewText(Keyboard.Key key) {
		return adjustCase(key.label);
	}

	//--------------------------------------------------------------------------
	//  previews
	//--------------------------------------------------------------------------

	/**
	 * Shows the key preview of a key (its preview icon, or its text).
	 * @param force show again even if the preview already shows this key
	 */
	protected void showPreview(int keyIndex, boolean force) {
		if (keyIndex < 0 || keyIndex >= mKeys.length || !mShowPreview) {
			dismissPreview();
			return;
		}
		if (!force && keyIndex == mPreviewKey && mPreviewPopup.isShowing()) {
			return;
		}
		if (mPreviewText != mKeyPreviewText) {
			if (mPreviewPopup.isShowing()) {
				mPreviewPopup.dismiss();
			}
			mPreviewText = mKeyPreviewText;
			mPreviewPopup.setContentView(mPreviewText);
		}
		FSThemeManager thm = getThemeManager();
		if (thm != null) {
			mKeyPreviewText.setBackgroundDrawable(thm.getImgDrawable(PREVIEW_IMAGE));
		}
		Keyboard.Key key = mKeys[keyIndex];
		Drawable icon = key.iconPreview != null ? key.iconPreview : key.icon;
		if (icon != null) {
			showPopup(keyIndex, key, null, icon);
		} else {
			CharSequence text = key.label != null ? getPreviewText(key) : null;
			if (text == null || text.length() == 0) {
				dismissPreview();
			} else {
				showPopup(keyIndex, key, text, null);
			}
		}
	}

	/**
	 * Preview during a flick: the flick code's text (or the direction's preview icon) in the
	 * flick preview; back at the center the key preview.
	 * @param flick 0 center, 1 left, 2 up, 3 right, 4 down
	 */
	protected void showFlickPreview(int keyIndex, String text, int flick) {
		if (!mShowPreview || keyIndex < 0 || keyIndex >= mKeys.length) {
			return;
		}
		if (flick == FLICK_NONE) {
			showPreview(keyIndex, true);
			return;
		}
		Keyboard.Key key = mKeys[keyIndex];
		if (mPreviewText != mFlickPreviewText) {
			if (mPreviewPopup.isShowing()) {
				mPreviewPopup.dismiss();
			}
			mPreviewText = mFlickPreviewText;
			mPreviewPopup.setContentView(mPreviewText);
		}
		FSThemeManager thm = getThemeManager();
		if (thm != null && flick < FLICK_PREVIEW_IMAGE.length) {
			mFlickPreviewText.setBackgroundDrawable(thm.getImgDrawable(FLICK_PREVIEW_IMAGE[flick]));
		}
		Drawable icon = flickPreview(key, flick);
		if (icon != null) {
			showPopup(keyIndex, key, null, icon);
		} else if (text != null && text.length() == 1) {
			showPopup(keyIndex, key, text, null);
		} else {
			dismissPreview();
		}
	}

	/** Shows text for the key in the current preview view; null text hides the preview. */
	protected void showKeySub(Keyboard.Key key, String text) {
		if (text == null) {
			dismissPreview();
			return;
		}
		int index = NOT_A_KEY;
		for (int i = 0; i < mKeys.length; i++) {
			if (mKeys[i] == key) {
				index = i;
				break;
			}
		}
		showPopup(index, key, text, null);
	}

	private void showPopup(int keyIndex, Keyboard.Key key, CharSequence text, Drawable icon) {
		TextView view = mPreviewText;
		view.setCompoundDrawables(null, icon, null, null);
		view.setText(text);
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int width = Math.max(view.getMeasuredWidth(), key.width);
		int height = Math.max(view.getMeasuredHeight(), Math.max(key.height, mPreviewHeight));
		mPreviewKey = keyIndex;
		if (getWindowToken() == null || !isShown()) {
			return;
		}
		if (mOffsetInWindow == null) {
			mOffsetInWindow = new int[2];
			getLocationInWindow(mOffsetInWindow);
		}
		int x = key.x + getPaddingLeft() - (width - key.width) / 2 + mOffsetInWindow[0];
		int y = key.y + getPaddingTop() - height + mPreviewOffset + mOffsetInWindow[1];
		if (mPreviewPopup.isShowing()) {
			mPreviewPopup.update(x, y, width, height);
		} else {
			mPreviewPopup.setWidth(width);
			mPreviewPopup.setHeight(height);
			mPreviewPopup.showAtLocation(this, 0, x, y);
		}
	}

	private void dismissPreview() {
		mPreviewKey = NOT_A_KEY;
		if (mPreviewPopup.isShowing()) {
			mPreviewPopup.dismiss();
		}
	}

	//--------------------------------------------------------------------------
	//  touch
	//--------------------------------------------------------------------------

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		if (!mInputEnabled || mKeyboard == null) {
			return true;
		}
		int action = me.getActionMasked();
		long time = me.getEventTime();
		int index;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mTrackedPointerId = me.getPointerId(0);
			touchDown(time, touchX(me, 0), touchY(me, 0));
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger ends the first key and starts its own.
			if (MotionEventWrapper.getPointerCount(me) > 1 && mTrackedPointerId >= 0) {
				touchUp(me, time, mLastX, mLastY);
			}
			index = me.getActionIndex();
			mTrackedPointerId = me.getPointerId(index);
			touchDown(time, touchX(me, index), touchY(me, index));
			break;
		case MotionEvent.ACTION_MOVE:
			index = me.findPointerIndex(mTrackedPointerId);
			if (index >= 0) {
				touchMove(touchX(me, index), touchY(me, index));
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			index = me.findPointerIndex(mTrackedPointerId);
			if (index >= 0 && (action == MotionEvent.ACTION_UP || index == me.getActionIndex())) {
				touchUp(me, time, touchX(me, index), touchY(me, index));
				mTrackedPointerId = -1;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			cancelTouch();
			break;
		default:
			break;
		}
		return true;
	}

	private int touchX(MotionEvent me, int index) {
		return (int) me.getX(index) - getPaddingLeft();
	}

	private int touchY(MotionEvent me, int index) {
		return (int) me.getY(index) + mVerticalCorrection - getPaddingTop();
	}

	private void touchDown(long time, int x, int y) {
		removeMessages();
		releaseKey(false);
		mAbortKey = false;
		mFlickDirection = FLICK_NONE;
		mRepeatKeyIndex = NOT_A_KEY;
		mDownX = x;
		mDownY = y;
		mLastX = x;
		mLastY = y;
		int keyIndex = getKeyIndex(x, y);
		mCurrentKey = keyIndex;
		mDownKey = keyIndex;
		if (keyIndex == NOT_A_KEY) {
			dismissPreview();
			return;
		}
		Keyboard.Key key = mKeys[keyIndex];
		if (mKeyboardActionListener != null) {
			mKeyboardActionListener.onPress(key.codes[0]);
		}
		pressKey(key);
		if (key.flick) {
			showFlickPreview(keyIndex, key.label != null ? key.label.toString() : null, FLICK_NONE);
		} else {
			showPreview(keyIndex, false);
		}
		if (key.repeatable) {
			mRepeatKeyIndex = keyIndex;
			detectAndSendKey(key);
			mHandler.sendEmptyMessageDelayed(MSG_REPEAT, REPEAT_START_DELAY);
		}
		mHandler.sendEmptyMessageDelayed(MSG_LONGPRESS, ViewConfiguration.getLongPressTimeout());
	}

	private void touchMove(int x, int y) {
		mLastX = x;
		mLastY = y;
		if (mAbortKey || mDownKey == NOT_A_KEY) {
			return;
		}
		Keyboard.Key downKey = mKeys[mDownKey];
		if (downKey.flick && mCurrentKey == mDownKey && mRepeatKeyIndex == NOT_A_KEY) {
			int direction = flickDirection(downKey, x - mDownX, y - mDownY);
			if (direction != FLICK_NONE) {
				mHandler.removeMessages(MSG_LONGPRESS);
			}
			if (direction != mFlickDirection) {
				mFlickDirection = direction;
				String text = direction == FLICK_NONE
						? (downKey.label != null ? downKey.label.toString() : null)
						: flickCodes(downKey, direction);
				showFlickPreview(mCurrentKey, text, direction);
			}
			return;
		}
		int keyIndex = getKeyIndex(x, y);
		if (keyIndex != mCurrentKey && mRepeatKeyIndex == NOT_A_KEY) {
			// Sliding off a key moves the press (and what the release sends) to the key under
			// the finger.
			releaseKey(false);
			mCurrentKey = keyIndex;
			mHandler.removeMessages(MSG_LONGPRESS);
			if (keyIndex != NOT_A_KEY) {
				pressKey(mKeys[keyIndex]);
				mHandler.sendEmptyMessageDelayed(MSG_LONGPRESS, ViewConfiguration.getLongPressTimeout());
			}
			showPreview(keyIndex, false);
			invalidateAllKeys();
		}
	}

	private void touchUp(MotionEvent me, long time, int x, int y) {
		removeMessages();
		touchActionUp(me, time, x, y, mCurrentKey);
		mRepeatKeyIndex = NOT_A_KEY;
		mFlickDirection = FLICK_NONE;
		mDownKey = NOT_A_KEY;
	}

	/**
	 * Finger lifted: releases the key, then sends the flick of the direction moved, or the key
	 * (so a key that the sending marks, as the character-type bar's, stays marked).
	 * @param keyIndex the key being touched, or -1
	 */
	protected void touchActionUp(MotionEvent me, long eventTime, int x, int y, int keyIndex) {
		if (keyIndex >= 0 && keyIndex < mKeys.length) {
			Keyboard.Key key = mKeys[keyIndex];
			releaseKey(true);
			if (!mAbortKey && mRepeatKeyIndex == NOT_A_KEY) {
				switch (mFlickDirection) {
				case FLICK_LEFT:
					flickLeft();
					break;
				case FLICK_UP:
					flickUp();
					break;
				case FLICK_RIGHT:
					flickRight();
					break;
				case FLICK_DOWN:
					flickDown();
					break;
				default:
					detectAndSendKey(key);
					break;
				}
			}
			if (mKeyboardActionListener != null) {
				mKeyboardActionListener.onRelease(key.codes[0]);
			}
			invalidateAllKeys();
		}
		dismissPreview();
	}

	private void pressKey(Keyboard.Key key) {
		key.onPressed();
		mPressedKey = key;
		invalidateAllKeys();
	}

	private void releaseKey(boolean inside) {
		if (mPressedKey != null) {
			mPressedKey.onReleased(inside);
			mPressedKey = null;
			invalidateAllKeys();
		}
	}

	/** Long press on a key; true when it was handled and the release must send nothing. */
	protected boolean onLongPress(Keyboard.Key key) {
		return false;
	}

	/** Every key code the view sends goes through here. */
	protected void onKeyWrapper(int keyCode, int[] keyCodes) {
		mKeyboardActionListener.onKey(keyCode, keyCodes);
	}

	private void detectAndSendKey(Keyboard.Key key) {
		if (key.disable || mKeyboardActionListener == null) {
			return;
		}
		if (key.text != null) {
			if (key.text.length() > 0) {
				mKeyboardActionListener.inputSymbol(key.text.toString(), false);
			}
		} else {
			onKeyWrapper(key.codes[0], key.codes.clone());
		}
	}

	protected void flickUp() {
		sendFlick(FLICK_UP);
	}

	protected void flickLeft() {
		sendFlick(FLICK_LEFT);
	}

	protected void flickRight() {
		sendFlick(FLICK_RIGHT);
	}

	protected void flickDown() {
		sendFlick(FLICK_DOWN);
	}

	/**
	 * Sends the current key's flick code of the direction: a one-character code is typed as text;
	 * a longer one is a key code in decimal.
	 */
	private void sendFlick(int direction) {
		if (mCurrentKey < 0 || mCurrentKey >= mKeys.length || mKeyboardActionListener == null) {
			return;
		}
		String codes = flickCodes(mKeys[mCurrentKey], direction);
		if (codes == null) {
			return;
		}
		if (codes.length() > 1) {
			int code = Integer.parseInt(codes);
			mKeyboardActionListener.onKey(code, new int[] { code });
		} else {
			mKeyboardActionListener.inputSymbol(codes, false);
		}
	}

	/** Direction of a move from the touch point, or 0 below the threshold or without a code. */
	private int flickDirection(Keyboard.Key key, int dx, int dy) {
		if (dx * dx + dy * dy < mFlickThreshold * mFlickThreshold) {
			return FLICK_NONE;
		}
		int direction;
		if (Math.abs(dx) > Math.abs(dy)) {
			direction = dx < 0 ? FLICK_LEFT : FLICK_RIGHT;
		} else {
			direction = dy < 0 ? FLICK_UP : FLICK_DOWN;
		}
		return flickCodes(key, direction) != null ? direction : FLICK_NONE;
	}

	private static String flickCodes(Keyboard.Key key, int direction) {
		switch (direction) {
		case FLICK_LEFT:
			return key.flickLeftCodes;
		case FLICK_UP:
			return key.flickUpCodes;
		case FLICK_RIGHT:
			return key.flickRightCodes;
		case FLICK_DOWN:
			return key.flickDownCodes;
		default:
			return null;
		}
	}

	private static Drawable flickPreview(Keyboard.Key key, int direction) {
		switch (direction) {
		case FLICK_LEFT:
			return key.flickLeftPreview;
		case FLICK_UP:
			return key.flickUpPreview;
		case FLICK_RIGHT:
			return key.flickRightPreview;
		case FLICK_DOWN:
			return key.flickDownPreview;
		default:
			return null;
		}
	}

	/** Key under the point; with proximity correction also the nearest key within half a key. */
	private int getKeyIndex(int x, int y) {
		Keyboard.Key[] keys = mKeys;
		int nearest = NOT_A_KEY;
		int nearestDist = Integer.MAX_VALUE;
		for (int i = 0; i < keys.length; i++) {
			Keyboard.Key key = keys[i];
			if (key.isInside(x, y)) {
				return key.disable ? NOT_A_KEY : i;
			}
			if (mProximityCorrect && !key.disable) {
				int dx = Math.max(Math.max(key.x - x, x - (key.x + key.width)), 0);
				int dy = Math.max(Math.max(key.y - y, y - (key.y + key.height)), 0);
				int dist = dx * dx + dy * dy;
				int limit = Math.min(key.width, key.height) / 2;
				if (dist <= limit * limit && dist < nearestDist) {
					nearest = i;
					nearestDist = dist;
				}
			}
		}
		return nearest;
	}
}
