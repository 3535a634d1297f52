package jp.co.gartalin.fskaren.ui.common;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/**
 * Keyboard data read from the project's keyboard XML (res/xml/kbd_*.xml): rows of keys with
 * codes, labels, icons, flick codes and previews. The attributes are the application's own
 * (R.styleable.Keyboard, Keyboard_Row, Keyboard_Key). Rows and keys whose keyboardMode is set
 * and differs from the mode the keyboard is built for are skipped.
 */
public class Keyboard {

	private static final String TAG = "Keyboard";

	private static final String TAG_KEYBOARD = "Keyboard";
	private static final String TAG_ROW = "Row";
	private static final String TAG_KEY = "Key";

	static final int EDGE_LEFT = 0x01;
	static final int EDGE_RIGHT = 0x02;
	static final int EDGE_TOP = 0x04;
	static final int EDGE_BOTTOM = 0x08;

	/** Code of the shift key (FSIME toggles the soft shift on it). */
	private static final int KEYCODE_SHIFT = -1;

	protected Context mContext;

	/**
	 * Keys found while parsing, by their first code. Only the space, left, right and enter keys are
	 * read; the subclasses that record the others set them in their own createKeyFromXml.
	 */
	protected Key mMenuKey;
	protected Key mSpaceKey;
	protected Key mLeftKey;
	protected Key mRightKey;
	protected Key mCursorKey;
	protected Key m10Key;
	protected Key mQwertyKey;
	protected Key mEnterKey;
	protected Key mAstKey;

	private int mDefaultHorizontalGap;
	private int mDefaultWidth;
	private int mDefaultHeight;
	private int mDefaultVerticalGap;

	private boolean mShifted;
	private Key mShiftKey;

	private int mTotalHeight;
	private int mTotalWidth;
	private List<Key> mKeys;
	private int mRowCount;

	/** Width as given to the constructor; 0 means the display width. */
	private int mDisplayedWidth;
	/** Base of %p widths. */
	private int mDisplayWidth;
	/** Base of %p heights. */
	private int mDisplayHeight;

	private int mKeyboardMode;

	/**
	 * A row of keys: the defaults its keys take.
	 */
	public static class Row {
		int defaultWidth;
		int defaultHeight;
		int defaultHorizontalGap;
		int verticalGap;
		int rowEdgeFlags;
		int mode;
		Keyboard parent;

		Row(Keyboard parent) {
			this.parent = parent;
			defaultWidth = parent.mDefaultWidth;
			defaultHeight = parent.mDefaultHeight;
			defaultHorizontalGap = parent.mDefaultHorizontalGap;
			verticalGap = parent.mDefaultVerticalGap;
		}

		Row(Resources res, Keyboard parent, XmlResourceParser parser) {
			this.parent = parent;
			AttributeSet attrs = Xml.asAttributeSet(parser);
			TypedArray a = res.obtainAttributes(attrs, R.styleable.Keyboard);
			defaultWidth = getDimensionOrFraction(a, R.styleable.Keyboard_keyWidth,
					parent.mDisplayWidth, parent.mDefaultWidth);
			defaultHeight = getDimensionOrFraction(a, R.styleable.Keyboard_keyHeight,
					parent.mDisplayHeight, parent.mDefaultHeight);
			defaultHorizontalGap = getDimensionOrFraction(a, R.styleable.Keyboard_horizontalGap,
					parent.mDisplayWidth, parent.mDefaultHorizontalGap);
			verticalGap = getDimensionOrFraction(a, R.styleable.Keyboard_verticalGap,
					parent.mDisplayHeight, parent.mDefaultVerticalGap);
			a.recycle();
			a = res.obtainAttributes(attrs, R.styleable.Keyboard_Row);
			rowEdgeFlags = a.getInt(R.styleable.Keyboard_Row_rowEdgeFlags, 0);
			mode = a.getResourceId(R.styleable.Keyboard_Row_keyboardMode, 0);
			a.recycle();
		}
	}

	/**
	 * One key. A key with text sends the text (inputSymbol); any other key sends codes[0]. The
	 * flick codes are one character (sent as text) or a key code written in decimal.
	 */
	public static class Key {
		public int[] codes;
		public CharSequence label;
		public CharSequence sublabel;
		public CharSequence text;
		public Drawable icon;
		public Drawable iconPreview;
		public Drawable flickUpPreview;
		public Drawable flickDownPreview;
		public Drawable flickLeftPreview;
		public Drawable flickRightPreview;
		public String flickUpCodes;
		public String flickDownCodes;
		public String flickLeftCodes;
		public String flickRightCodes;
		/** The key has flick codes. */
		public boolean flick;
		public int width;
		public int height;
		public int gap;
		public int x;
		public int y;
		public boolean pressed;
		public boolean on;
		public boolean sticky;
		public boolean repeatable;
		/** Greyed out and sends nothing. */
		public boolean disable;
		/** Layout resource id the key was read from (the theme picks images by it). */
		public int xmlID;
		/** 0 character key, 1 function key. */
		public int keyStyle;
		int edgeFlags;

		private static final int[] KEY_STATE_NORMAL_ON = {
			android.R.attr.state_checkable, android.R.attr.state_checked };
		private static final int[] KEY_STATE_PRESSED_ON = {
			android.R.attr.state_pressed, android.R.attr.state_checkable, android.R.attr.state_checked };
		private static final int[] KEY_STATE_NORMAL_OFF = { android.R.attr.state_checkable };
		private static final int[] KEY_STATE_PRESSED_OFF = {
			android.R.attr.state_pressed, android.R.attr.state_checkable };
		private static final int[] KEY_STATE_NORMAL = {};
		private static final int[] KEY_STATE_PRESSED = { android.R.attr.state_pressed };

		Key(Row parent) {
			width = parent.defaultWidth;
			height = parent.defaultHeight;
			gap = parent.defaultHorizontalGap;
			edgeFlags = parent.rowEdgeFlags;
		}

		public Key(Context context, Resources res, Row parent, int x, int y, XmlResourceParser parser, int resID) {
			this(parent);
			this.x = x;
			this.y = y;
			this.xmlID = resID;
			Keyboard keyboard = parent.parent;
			AttributeSet attrs = Xml.asAttributeSet(parser);

			TypedArray a = res.obtainAttributes(attrs, R.styleable.Keyboard);
			width = getDimensionOrFraction(a, R.styleable.Keyboard_keyWidth,
					keyboard.mDisplayWidth, parent.defaultWidth);
			height = getDimensionOrFraction(a, R.styleable.Keyboard_keyHeight,
					keyboard.mDisplayHeight, parent.defaultHeight);
			gap = getDimensionOrFraction(a, R.styleable.Keyboard_horizontalGap,
					keyboard.mDisplayWidth, parent.defaultHorizontalGap);
			a.recycle();
			this.x += gap;

			a = res.obtainAttributes(attrs, R.styleable.Keyboard_Key);
			TypedValue codesValue = new TypedValue();
			a.getValue(R.styleable.Keyboard_Key_codes, codesValue);
			if (codesValue.type == TypedValue.TYPE_INT_DEC || codesValue.type == TypedValue.TYPE_INT_HEX) {
				codes = new int[] { codesValue.data };
			} else if (codesValue.type == TypedValue.TYPE_STRING) {
				codes = parseCSV(codesValue.string.toString());
			}
			repeatable = a.getBoolean(R.styleable.Keyboard_Key_isRepeatable, false);
			sticky = a.getBoolean(R.styleable.Keyboard_Key_isSticky, false);
			edgeFlags |= a.getInt(R.styleable.Keyboard_Key_keyEdgeFlags, 0);
			iconPreview = a.getDrawable(R.styleable.Keyboard_Key_iconPreview);
			icon = a.getDrawable(R.styleable.Keyboard_Key_keyIcon);
			label = a.getText(R.styleable.Keyboard_Key_keyLabel);
			text = a.getText(R.styleable.Keyboard_Key_keyOutputText);
			flickUpPreview = a.getDrawable(R.styleable.Keyboard_Key_flickUpPreview);
			flickDownPreview = a.getDrawable(R.styleable.Keyboard_Key_flickDownPreview);
			flickLeftPreview = a.getDrawable(R.styleable.Keyboard_Key_flickLeftPreview);
			flickRightPreview = a.getDrawable(R.styleable.Keyboard_Key_flickRightPreview);
			flickUpCodes = a.getString(R.styleable.Keyboard_Key_flickUpCodes);
			flickDownCodes = a.getString(R.styleable.Keyboard_Key_flickDownCodes);
			flickLeftCodes = a.getString(R.styleable.Keyboard_Key_flickLeftCodes);
			flickRightCodes = a.getString(R.styleable.Keyboard_Key_flickRightCodes);
			keyStyle = a.getInt(R.styleable.Keyboard_Key_keyStyle, 0);
			a.recycle();

			if (codes == null && label != null && label.length() > 0) {
				codes = new int[] { label.charAt(0) };
			} else if (codes == null) {
				codes = new int[] { 0 };
			}
			flick = flickUpCodes != null || flickDownCodes != null
					|| flickLeftCodes != null || flickRightCodes != null;

			// The theme's icon and (QWERTY) preview for this code, keyboard and input type take
			// the place of the layout's own.
			if (context instanceof FSIME) {
				FSIMEViewManager vm = ((FSIME) context).getViewManager();
				FSThemeManager thm = vm != null ? vm.getThemeManager() : null;
				if (thm != null) {
					int inputType = vm.getInputTypeGivenShift();
					Drawable d = thm.getKeyDrawable(2, codes[0], inputType, resID, keyStyle);
					if (d != null) {
						icon = d;
					}
					d = thm.getKeyPreview(codes[0], inputType, resID);
					if (d != null) {
						iconPreview = d;
					}
				}
			}
			setIntrinsicBounds(icon);
			setIntrinsicBounds(iconPreview);
			setIntrinsicBounds(flickUpPreview);
			setIntrinsicBounds(flickDownPreview);
			setIntrinsicBounds(flickLeftPreview);
			setIntrinsicBounds(flickRightPreview);
		}

		public void onPressed() {
			pressed = !pressed;
		}

		public void onReleased(boolean inside) {
			pressed = !pressed;
			if (sticky && inside) {
				on = !on;
			}
		}

		/**
		 * Drawable state for the key background: pressed, and checkable/checked for keys that
		 * are on or sticky.
		 */
		public int[] getCurrentDrawableState() {
			int[] states = KEY_STATE_NORMAL;
			if (on) {
				states = pressed ? KEY_STATE_PRESSED_ON : KEY_STATE_NORMAL_ON;
			} else if (sticky) {
				states = pressed ? KEY_STATE_PRESSED_OFF : KEY_STATE_NORMAL_OFF;
			} else if (pressed) {
				states = KEY_STATE_PRESSED;
			}
			return states;
		}

		/** Whether the point is on the key; keys on an edge also take the space beyond it. */
		boolean isInside(int px, int py) {
			boolean leftEdge = (edgeFlags & EDGE_LEFT) != 0;
			boolean rightEdge = (edgeFlags & EDGE_RIGHT) != 0;
			boolean topEdge = (edgeFlags & EDGE_TOP) != 0;
			boolean bottomEdge = (edgeFlags & EDGE_BOTTOM) != 0;
			return (px >= x || (leftEdge && px <= x + width))
					&& (px < x + width || (rightEdge && px >= x))
					&& (py >= y || (topEdge && py <= y + height))
					&& (py < y + height || (bottomEdge && py >= y));
		}

		private static int[] parseCSV(String value) {
			String[] parts = value.split(",");
			int[] values = new int[parts.length];
			int count = 0;
			for (String part : parts) {
				try {
					values[count++] = Integer.parseInt(part.trim());
				} catch (NumberFormatException e) {
					Log.e(TAG, "Error parsing keycodes " + value);
					count--;
				}
			}
			if (count == 0) {
				return null;
			}
			int[] result = new int[count];
			System.arraycopy(values, 0, result, 0, count);
			return result;
		}
	}

	public Keyboard(Context context, int xmlLayoutResId, int modeId, int width) {
		this(context, xmlLayoutResId, modeId, width, 0);
	}

	/**
	 * @param width width to lay the keys out in; 0 is the display width
	 * @param height height that %p key heights refer to; 0 is the default keyboard height
	 */
	public Keyboard(Context context, int xmlLayoutResId, int modeId, int width, int height) {
		mContext = context;
		Resources res = context.getResources();
		mDisplayedWidth = width;
		mDisplayWidth = width > 0 ? width : res.getDisplayMetrics().widthPixels;
		mDisplayHeight = height > 0 ? height : (int) res.getDimension(R.dimen.default_keyboard_height);
		mDefaultHorizontalGap = 0;
		mDefaultWidth = mDisplayWidth / 10;
		mDefaultVerticalGap = 0;
		mDefaultHeight = mDisplayHeight / 4;
		mKeys = new ArrayList<Key>();
		mKeyboardMode = modeId;
		if (xmlLayoutResId != 0) {
			loadKeyboard(res, res.getXml(xmlLayoutResId), xmlLayoutResId);
		}
	}

	/**
	 * Keyboard of one key per character, laid out in the template's key size, columns keys to a
	 * row (-1: as many as fit). Each key sends its character as text.
	 */
	public Keyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns,
			int horizontalPadding) {
		this(context, layoutTemplateResId, 0, 0);
		int x = 0;
		int y = 0;
		int column = 0;
		mTotalWidth = 0;
		Row row = new Row(this);
		int maxColumns = columns == -1 ? Integer.MAX_VALUE : columns;
		if (characters != null && characters.length() > 0) {
			mRowCount = 1;
		}
		for (int i = 0; characters != null && i < characters.length(); i++) {
			char c = characters.charAt(i);
			if (column >= maxColumns || x + mDefaultWidth + horizontalPadding > mDisplayWidth) {
				x = 0;
				y += mDefaultVerticalGap + mDefaultHeight;
				column = 0;
				mRowCount++;
			}
			Key key = new Key(row);
			key.x = x;
			key.y = y;
			key.label = String.valueOf(c);
			key.text = key.label;
			key.codes = new int[] { c };
			key.xmlID = layoutTemplateResId;
			column++;
			x += key.width + key.gap;
			mKeys.add(key);
			if (x > mTotalWidth) {
				mTotalWidth = x;
			}
		}
		mTotalHeight = y + mDefaultHeight;
	}

	protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser, int resID) {
		Key key = new Key(mContext, res, parent, x, y, parser, resID);
		switch (key.codes[0]) {
		case -130:
			mSpaceKey = key;
			break;
		case -10:
			mLeftKey = key;
			break;
		case -11:
			mRightKey = key;
			break;
		case -4:
			mEnterKey = key;
			break;
		default:
			break;
		}
		return key;
	}

	public List<Key> getKeys() {
		return mKeys;
	}

	/** Index of the (last) shift key in getKeys(), or -1 without one. */
	public int getShiftKeyIndex() {
		return mKeys.indexOf(mShiftKey);
	}

	public boolean setShifted(boolean shiftState) {
		if (mShiftKey != null) {
			mShiftKey.on = shiftState;
		}
		if (mShifted != shiftState) {
			mShifted = shiftState;
			return true;
		}
		return false;
	}

	public boolean isShifted() {
		return mShifted;
	}

	/** The width given to the constructor (0 when the keyboard takes the display width). */
	public int getDisplayedWidth() {
		return mDisplayedWidth;
	}

	public int getKeyboardRowCount() {
		return mRowCount;
	}

	public Key getSpaceKey() {
		return mSpaceKey;
	}

	public Key getLeftKey() {
		return mLeftKey;
	}

	public Key getRightKey() {
		return mRightKey;
	}

	int getHeight() {
		return mTotalHeight;
	}

	int getMinWidth() {
		return mTotalWidth;
	}

	private void loadKeyboard(Resources res, XmlResourceParser parser, int resID) {
		boolean inKey = false;
		boolean inRow = false;
		int x = 0;
		int y = 0;
		Key key = null;
		Row currentRow = null;
		try {
			int event;
			while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					String tag = parser.getName();
					if (TAG_ROW.equals(tag)) {
						x = 0;
						currentRow = new Row(res, this, parser);
						if (currentRow.mode != 0 && currentRow.mode != mKeyboardMode) {
							skipToEndOf(parser, TAG_ROW);
						} else {
							inRow = true;
						}
					} else if (TAG_KEY.equals(tag) && currentRow != null) {
						if (!isInMode(res, parser)) {
							skipToEndOf(parser, TAG_KEY);
							continue;
						}
						key = createKeyFromXml(res, currentRow, x, y, parser, resID);
						inKey = true;
						mKeys.add(key);
						if (key.codes[0] == KEYCODE_SHIFT) {
							mShiftKey = key;
						}
					} else if (TAG_KEYBOARD.equals(tag)) {
						parseKeyboardAttributes(res, parser);
					}
				} else if (event == XmlPullParser.END_TAG) {
					if (inKey) {
						inKey = false;
						x += key.gap + key.width;
						if (x > mTotalWidth) {
							mTotalWidth = x;
						}
					} else if (inRow) {
						inRow = false;
						y += currentRow.verticalGap;
						y += currentRow.defaultHeight;
						mRowCount++;
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Parse error:" + e);
		} finally {
			parser.close();
		}
		mTotalHeight = y - mDefaultVerticalGap;
	}

	private boolean isInMode(Resources res, XmlResourceParser parser) {
		TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard_Key);
		int mode = a.getResourceId(R.styleable.Keyboard_Key_keyboardMode, 0);
		a.recycle();
		return mode == 0 || mode == mKeyboardMode;
	}

	private static void skipToEndOf(XmlResourceParser parser, String tag)
			throws XmlPullParserException, java.io.IOException {
		int event;
		while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.END_TAG && parser.getName().equals(tag)) {
				break;
			}
		}
	}

	private void parseKeyboardAttributes(Resources res, XmlResourceParser parser) {
		TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
		mDefaultWidth = getDimensionOrFraction(a, R.styleable.Keyboard_keyWidth,
				mDisplayWidth, mDisplayWidth / 10);
		mDefaultHeight = getDimensionOrFraction(a, R.styleable.Keyboard_keyHeight,
				mDisplayHeight, mDefaultHeight);
		mDefaultHorizontalGap = getDimensionOrFraction(a, R.styleable.Keyboard_horizontalGap,
				mDisplayWidth, 0);
		mDefaultVerticalGap = getDimensionOrFraction(a, R.styleable.Keyboard_verticalGap,
				mDisplayHeight, 0);
		a.recycle();
	}

	/** Gives a drawable its own size as its bounds; null is passed over. */
	static void setIntrinsicBounds(Drawable d) {
		if (d != null) {
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		}
	}

	static int getDimensionOrFraction(TypedArray a, int index, int base, int defValue) {
		TypedValue value = a.peekValue(index);
		if (value == null) {
			return defValue;
		}
		if (value.type == TypedValue.TYPE_DIMENSION) {
			return a.getDimensionPixelOffset(index, defValue);
		} else if (value.type == TypedValue.TYPE_FRACTION) {
			return Math.round(a.getFraction(index, base, base, defValue));
		}
		return defValue;
	}
}
