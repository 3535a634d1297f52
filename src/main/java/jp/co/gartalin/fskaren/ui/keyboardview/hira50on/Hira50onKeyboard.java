/*
 * Builds a keyboard from an XML layout and then rearranges its normal keys for the service's
 * current input type. While the layout is parsed, createKeyFromXml creates every key as an
 * FSIMEKey and remembers special keys by their first code. The constructor then swaps each key's
 * main character with one of its flick characters, and clears all flick data when the service
 * disables flicking. Shift uses a three-state machine (off, on, locked) tied to a shift key found
 * by enableShiftLock. Until that key is found, shift calls fall through to the base Keyboard.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.hira50on;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.common.Keyboard;

public class Hira50onKeyboard extends Keyboard {

	/**
	 * The three values of mShiftState; setShifted, isShifted and isShiftLocked read it only once
	 * mShiftKey is set.
	 */
	private static final int SHIFT_OFF = 0;
	private static final int SHIFT_ON = 1;
    private static final int SHIFT_LOCKED = 2;

	/**
	 * mShiftKey stays null until enableShiftLock finds a shift key, and every shift method
	 * branches on that null.
	 */
	private Key mShiftKey;
	private Key mShowInputListKey;
    private Key mSokuonKey;

	private int mShiftState = SHIFT_OFF;
    private Drawable mShiftLockIcon;
    private Drawable mShiftLockPreviewIcon;

    private FSIME mService;

	public Hira50onKeyboard(Context context, int modeId, CharSequence label, int labelWidth,
			int labelY) {
		super(context, modeId, label, labelWidth, labelY);
	}

	public Hira50onKeyboard(FSIME context, int xmlLayoutResId, int modeId, int width,
			int height) {
		super(context, xmlLayoutResId, modeId, width, height);

        mService = context;

        // The input type starts at 0, which matches no case below, so without a view manager the
        // keys keep their layout order. With soft shift on, 4 becomes 7 and 2 becomes 6, and all
        // four values share one swap case, so soft shift does not change which flick slot is
        // swapped.
        int tmpCondInputType = 0;
        if (context != null && context.getViewManager() != null) {
            tmpCondInputType = context.getViewManager().getInputType();
            if (mService.isSoftShift() && (tmpCondInputType == 4)) {
                tmpCondInputType = 7;
            } else if (mService.isSoftShift() && (tmpCondInputType == 2)) {
                tmpCondInputType = 6;
            }
        }

        // Swap the main character with the flick character for the current input type
        if (mService != null) {
            for (Key key : getKeys()) {
                // Only style-0 keys with text are swapped. The old main text moves into the chosen
                // flick slot, and that slot's string becomes both text and label; for example, in
                // case 1 the left-flick character becomes the key face and the old face becomes
                // the left flick.
                if (key.keyStyle == 0 && key.text != null) {
                    switch(tmpCondInputType) {
                        case 1:
                            String sTmp = key.flickLeftCodes;
                            key.flickLeftCodes = key.text.toString();
                            key.text = sTmp;
                            key.label = sTmp;
                            break;
                        case 2:
                        case 4:
                        case 6:
                        case 7:
                            sTmp = key.flickDownCodes;
                            key.flickDownCodes = key.text.toString();
                            key.text = sTmp;
                            key.label = sTmp;
                            break;
                        case 3:
                            sTmp = key.flickUpCodes;
                            key.flickUpCodes = key.text.toString();
                            key.text = sTmp;
                            key.label = sTmp;
                            break;
                        case 8:
                            sTmp = key.flickRightCodes;
                            key.flickRightCodes = key.text.toString();
                            key.text = sTmp;
                            key.label = sTmp;
                            break;
                        default:
                            ;
                    }
                }
            }
        }

        // This runs after the swap, so the swapped-in main character stays while every flick code
        // and preview is dropped and key.flick is turned off.
        if (mService != null && mService.mHira50onFlickable == false) {
            for (Key key : getKeys()) {
                if (key.keyStyle == 0) {
                    key.flick = false;
                    key.flickRightPreview = null;
                    key.flickLeftPreview = null;
                    key.flickUpPreview = null;
                    key.flickDownPreview = null;
                    if (key.flickUpCodes != null) {
                        key.flickUpCodes = null;
                    } 
                    if (key.flickLeftCodes != null) {
                        key.flickLeftCodes = null;
                    } 
                    if (key.flickRightCodes != null) {
                        key.flickRightCodes = null;
                    } 
                    if (key.flickDownCodes != null) {
                        key.flickDownCodes = null;
                    } 
                    if (key.flickUpPreview != null) {
                        key.flickUpPreview = null;
                    } 
                    if (key.flickDownPreview != null) {
                        key.flickDownPreview = null;
                    } 
                    if (key.flickRightPreview != null) {
                        key.flickRightPreview = null;
                    } 
                    if (key.flickDownPreview != null) {
                        key.flickDownPreview = null;
                    } 
                }
            }
        }

        // Unlike the null checks above, this dereferences context, so this constructor needs a
        // non-null service. The preview icon gets its intrinsic bounds here so it can be drawn
        // without a later setBounds.
        mShiftLockIcon = context.getResources().getDrawable(
                R.drawable.theme01_palette_icon_lmoji);
        mShiftLockPreviewIcon = context.getResources().getDrawable(
                R.drawable.theme00_popup_icon_lmoji);
        mShiftLockPreviewIcon.setBounds(0, 0,
                mShiftLockPreviewIcon.getIntrinsicWidth(), mShiftLockPreviewIcon
                        .getIntrinsicHeight());
    }

    /**
     * The shorter constructors fill the omitted arguments with 0 and chain down to the
     * five-argument constructor.
     */
    public Hira50onKeyboard(FSIME context, int xmlLayoutResId) {
        this(context, xmlLayoutResId, 0);
    }

    public Hira50onKeyboard(FSIME context, int xmlLayoutResId, int modeId) {
        this(context, xmlLayoutResId, modeId, 0);
    }

    public Hira50onKeyboard(FSIME context, int xmlLayoutResId, int modeId,
            int proportionalWidth) {
        this(context, xmlLayoutResId, modeId, proportionalWidth, 0);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
            XmlResourceParser parser, int xmlID) {
		// Every key is built as an FSIMEKey, which lets enableShiftLock cast the shift key. Its
		// first code is then compared against fixed values to record special keys in this class
		// and base-class fields; a later key with the same code replaces the earlier one.
		Key key = new FSIMEKey(mContext, res, parent, x, y, parser, xmlID);
		
		if (key.codes[0] == -231) {
			mShowInputListKey = key;
		} else if (key.codes[0] == -100) {
			mMenuKey = key;
		} else if (key.codes[0] == -130) {
			mSpaceKey = key;
		} else if (key.codes[0] == -4) {
			mEnterKey = key;
		} else if (key.codes[0] == -10) {
			mLeftKey = key;
		} else if (key.codes[0] == -11) {
			mRightKey = key;
		} else if (key.codes[0] == -136) {
			mCursorKey = key;
		} else if (key.codes[0] == -247) {
            mSokuonKey = key;
        } else if (key.codes[0] == -133) {
			m10Key = key;
        } else if (key.codes[0] == -134) {
			mQwertyKey = key;
		} else if (key.codes[0] == 216) {
			mAstKey = key;
		}

		return key;
	}

	public Keyboard.Key getShowInputListKey() {
		return mShowInputListKey;
	}

    public Keyboard.Key getSokuonKey() {
        return mSokuonKey;
    }

	/**
	 * A negative index from getShiftKeyIndex means the layout has no shift key, so mShiftKey stays
	 * null and shift handling stays with the base class.
	 */
	public void enableShiftLock() {
		int index = getShiftKeyIndex();
		if (index >= 0) {
			mShiftKey = getKeys().get(index);
			if (mShiftKey instanceof FSIMEKey) {
				((FSIMEKey) mShiftKey).enableShiftLock();
			}
		}
	}

	/**
	 * Does nothing without a shift key. Both branches set the same icon; only the on flag and the
	 * state differ, and unlocking moves to SHIFT_ON rather than SHIFT_OFF.
	 */
	public void setShiftLocked(boolean shiftLocked) {
		if (mShiftKey != null) {
			if (shiftLocked) {
				mShiftKey.on = true;
                mShiftKey.icon = mShiftLockIcon;
				mShiftState = SHIFT_LOCKED;
			} else {
				mShiftKey.on = false;
                mShiftKey.icon = mShiftLockIcon;
				mShiftState = SHIFT_ON;
			}
		}
	}

	public boolean isShiftLocked() {
		return mShiftState == SHIFT_LOCKED;
	}

	/**
	 * Returns whether the state changed. false always ends in SHIFT_OFF and clears the key's on
	 * flag. true moves only from OFF to ON and returns true; from ON or LOCKED it returns false
	 * and keeps the state, so a lock survives setShifted(true).
	 */
	@Override
	public boolean setShifted(boolean shiftState) {
		boolean shiftChanged = false;
		if (mShiftKey != null) {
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
		} else {
			shiftChanged = super.setShifted(shiftState);
		}
		return shiftChanged;
	}

	@Override
	public boolean isShifted() {
		if (mShiftKey != null) {
			return mShiftState != SHIFT_OFF;
		} else {
			return super.isShifted();
		}
	}

	/**
	 * Key subclass whose release behaviour can be switched to toggling for the shift key.
	 */
	static class FSIMEKey extends Key {
		private boolean mShiftLockEnabled;

		public FSIMEKey(Context context, Resources res, Row parent, int x, int y, XmlResourceParser parser, int xmlID) {
			super(context, res, parent, x, y, parser, xmlID);
		}

		public void enableShiftLock() {
			mShiftLockEnabled = true;
		}

		/**
		 * When shift lock is enabled, toggles the pressed state instead of
		 * releasing the key.
		 */
		@Override
		public void onReleased(boolean inside) {
			// Once enabled, successive releases alternate pressed between true and false, and the
			// base release handling is never run.
			if (!mShiftLockEnabled)
				super.onReleased(inside);
			else
				pressed = !pressed;
		}
	}
}
