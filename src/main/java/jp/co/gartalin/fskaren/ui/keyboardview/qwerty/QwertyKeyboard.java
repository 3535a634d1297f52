package jp.co.gartalin.fskaren.ui.keyboardview.qwerty;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import jp.co.gartalin.fskaren.ui.common.Keyboard;

/**
 * Simulates an Qwerty Text keyboard.
 */
public class QwertyKeyboard extends Keyboard {
    private static final int SHIFT_OFF = 0;

	private static final int SHIFT_ON = 1;

	private static final int SHIFT_LOCKED = 2;

	private int mShiftState = SHIFT_OFF;

    private Drawable mShiftLockIcon;
    
    private Drawable mOldShiftIcon;

    private Drawable mShiftLockPreviewIcon;

	private Key mShiftKey;
	
	private Key mShowInputListKey;

	public QwertyKeyboard(Context context, int xmlLayoutResId, int mode, int width, int height) {
        super(context, xmlLayoutResId, mode, width, height);
    }

    public QwertyKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns,
            int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }

    public QwertyKeyboard(Context context, int xmlLayoutResId) {
        // Mode, width and height default to 0 along this chain.
        this(context, xmlLayoutResId, 0);
    }

    public QwertyKeyboard(Context context, int xmlLayoutResId, int mode) {
        this(context, xmlLayoutResId, mode, 0);
    }

    public QwertyKeyboard(Context context, int xmlLayoutResId, int mode, int width) {
        this(context, xmlLayoutResId, mode, width, 0);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
            XmlResourceParser parser, int KeyID) {
        Key key = new FSIMEKey(mContext, res, parent, x, y, parser, KeyID);
        // Special keys are found by their first code only. If two keys share a code, the later one
        // is remembered.
        if (key.codes[0] == -231) {
            mShowInputListKey = key;
        } else if (key.codes[0] == -100) {
            mMenuKey = key;
        } else if (key.codes[0] == -130) {
            mSpaceKey = key;
        } else if (key.codes[0] == -10) {
            mLeftKey = key;
        } else if (key.codes[0] == -11) {
            mRightKey = key;
        } else if (key.codes[0] == -136) {
            mCursorKey = key;
        } else if (key.codes[0] == -133) {
            m10Key = key;
        } else if (key.codes[0] == -134) {
            mQwertyKey = key;
        } else if (key.codes[0] == -4) {
            mEnterKey = key;
        } else if (key.codes[0] == 216) {
            mAstKey = key;
        }
        return key;
    }

    static class FSIMEKey extends Keyboard.Key {
    	/** Whether releasing this key toggles its pressed state instead of releasing it. */
    	private boolean mShiftLockEnabled;
    	public FSIMEKey(Context context, Resources res, Row parent, int x, int y, XmlResourceParser parser, int KeyID) {
    		super(context, res, parent, x, y, parser, KeyID);
    	}
    	
    	public void enableShiftLock() {
    		mShiftLockEnabled = true;
    	}
    	
    	@Override
    	public void onReleased(boolean inside) {
    		if (!mShiftLockEnabled) {
    			super.onReleased(inside);
    		} else {
    			pressed = !pressed;
    		}
    	}
		
    }

	public Key getShowInputListKey() {
		return mShowInputListKey;
	}

    /**
	 * Enables key to be sticky when pressed.
	 */
	public void enableShiftLock() {
		int index = getShiftKeyIndex();
		// A negative index means no shift key. mShiftKey then stays null, and shift calls fall
		// back to Keyboard.
		if (index >= 0) {
			mShiftKey = getKeys().get(index);
			if (mShiftKey instanceof FSIMEKey) {
				((FSIMEKey)mShiftKey).enableShiftLock();
			}
			mOldShiftIcon = mShiftKey.icon;
		}
	}
	
	/**
	 * Sets the shift key to the locked state when true, or to the
	 * unlocked shifted state when false.
	 * @param shiftLocked whether the shift key is locked
	 * @see #enableShiftLock()
	 * @see #isShiftLocked()
	 */
	public void setShiftLocked(boolean shiftLocked) {
		if (mShiftKey != null) {
			// Passing false gives shifted but unlocked (SHIFT_ON), not off. Without a shift key
			// this does nothing.
			if (shiftLocked) {
				mShiftKey.on = true;
				mShiftState = SHIFT_LOCKED;
			}
			else {
				mShiftKey.on = false;
				mShiftState = SHIFT_ON;
			}
		}
	}
	
	/**
	 * Returns whether the shift is in the locked state.
	 * @return true if shift is locked, false otherwise
	 */
	public boolean isShiftLocked() {
		return mShiftState == SHIFT_LOCKED;
	}
		
	
	/**
	 * Sets the state of the shift key of the keyboard, if it has one.
	 * @return true if the shift key state changed, false if there was
	 * no change
	 */
	@Override
	public boolean setShifted(boolean shiftState) {
		boolean shiftChanged = false;
		if (mShiftKey == null) {
			return super.setShifted(shiftState);
		}
		// Off from ON or LOCKED reports a change. On from OFF becomes ON and returns true. On
		// while ON or LOCKED keeps the state, so a lock is never lowered to ON, and returns false.
		if (shiftState == false) {
			shiftChanged = mShiftState != SHIFT_OFF;
			mShiftState = SHIFT_OFF;
			mShiftKey.on = false;
		} else {
			if (mShiftState == SHIFT_OFF) {
				shiftChanged = mShiftState == SHIFT_OFF;
				mShiftState = SHIFT_ON;
			}
		}
		return shiftChanged;
	}
	
	@Override
	public boolean isShifted() {
		if (mShiftKey != null) {
			// Both ON and LOCKED count as shifted.
			return mShiftState != SHIFT_OFF;
		}
		return super.isShifted();
	}
}
