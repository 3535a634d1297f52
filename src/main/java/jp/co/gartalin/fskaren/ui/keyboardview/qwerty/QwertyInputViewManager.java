/*
 * Builds and maintains the QWERTY input view: it inflates a container layout, places the single
 * QwertyKeyboardView in it, and installs QwertyKeyboard layouts picked through three parallel
 * per-slot tables. createInputView records the size and builds the container, and initializeCheck
 * rebuilds it when asked or when the view-all type has changed. setCurrentKeyboard maps the view
 * manager's input type to a slot and installs a freshly built keyboard for that slot, while
 * setSoftAlt switches between a cached symbol keyboard and slot 8's keyboard. Built keyboards are
 * cached in mQwertyKeyboard and mQwertySymbolKeyboard until clearInputView drops them. Keyboards
 * use the recorded width and height, so createInputView should run before either installer.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.qwerty;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.InputViewManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

public class QwertyInputViewManager extends InputViewManager {
    /**
     * Maps slot index to input type: slots 1-4 and 8 hold their own index, and every other slot
     * stays 0, so a lookup for type 0 always stops at slot 0.
     */
    private static final int[] INPUTVIEW_QWERTY_TABLE = new int[12];
    
    static {
    	INPUTVIEW_QWERTY_TABLE[1] = 1;
    	INPUTVIEW_QWERTY_TABLE[2] = 2;
    	INPUTVIEW_QWERTY_TABLE[3] = 3;
    	INPUTVIEW_QWERTY_TABLE[4] = 4;
    	INPUTVIEW_QWERTY_TABLE[8] = 8;
    }

    /**
     * Layout XML per slot, read at the same index as INPUTVIEW_QWERTY_TABLE; slot 8 uses the
     * symbols layout, slots 0-4 the plain QWERTY one.
     */
    private static final int[] INPUTVIEW_QWERTY_XML = new int[12];
    
    static {
    	INPUTVIEW_QWERTY_XML[0] = R.xml.kbd_qwerty;
    	INPUTVIEW_QWERTY_XML[1] = R.xml.kbd_qwerty;
    	INPUTVIEW_QWERTY_XML[2] = R.xml.kbd_qwerty;
    	INPUTVIEW_QWERTY_XML[3] = R.xml.kbd_qwerty;
    	INPUTVIEW_QWERTY_XML[4] = R.xml.kbd_qwerty;
    	INPUTVIEW_QWERTY_XML[8] = R.xml.kbd_symbols;
    }

    /**
     * Keyboard mode ID per slot, passed with the XML of the same index when a keyboard is built.
     */
    public static final int[] INPUTVIEW_QWERTY_ID = new int[12];
       
    static {
    	INPUTVIEW_QWERTY_ID[0] = R.id.mode_hiragana;
    	INPUTVIEW_QWERTY_ID[1] = R.id.mode_katakana;
    	INPUTVIEW_QWERTY_ID[2] = R.id.mode_zenei;
    	INPUTVIEW_QWERTY_ID[3] = R.id.mode_hankata;
    	INPUTVIEW_QWERTY_ID[4] = R.id.mode_hanei;
    	INPUTVIEW_QWERTY_ID[8] = R.id.mode_numeric;
    }

    private static final int INPUTVIEW_QWERTY_SYMBOL_XML = R.xml.kbd_symbols;
    private static final int INPUTVIEW_QWERTY_SYMBOL_ID = R.id.mode_symbol;
    /**
     * Index 0 stays 0 and indexes 1 and 2 hold input types 4 and 8; toggleInputTable returns this
     * array itself, so callers share it.
     */
    private static final int[] INPUTVIEW_QWERTY_TOGGLE_TABLE = new int[3];
    
    static {
    	INPUTVIEW_QWERTY_TOGGLE_TABLE[1] = 4;
    	INPUTVIEW_QWERTY_TOGGLE_TABLE[2] = 8;
    }

    private ViewGroup mInputView;
    private QwertyKeyboardView mKeyboardView;
    private QwertyKeyboard mQwertySymbolKeyboard;
    /**
     * Keyboard cache indexed by slot, sized to match the lookup tables.
     */
    private QwertyKeyboard[] mQwertyKeyboard = new QwertyKeyboard[INPUTVIEW_QWERTY_TABLE.length];
    /**
     * View-all type used for the last build; -1 means nothing has been built yet.
     */
    private int mBackUpInputViewAllType = -1;

    public QwertyInputViewManager(FSIME fsime,
            FSIMEViewManager viewManager,
            KeyboardViewData keyboardViewData) {
        super(fsime, viewManager, keyboardViewData);
        // The keyboard view is created once and reused across every rebuild of the container.
        mKeyboardView = new QwertyKeyboardView(fsime, keyboardViewData);
    }
    
    @Override
    public int keyboardMode() {
        return 1;
    }

    @Override
    public ViewGroup createInputView(int inputViewWidth, int inputViewHeight) {
        
        // Kept for later keyboard construction in setCurrentKeyboard and setSoftAlt.
        mInputViewWidth = inputViewWidth;
        mInputViewHeight = inputViewHeight;
        
        initializeInputView();
        
        return mInputView;
    }
    
    private void initializeInputView() {
        
        final FSIME fsime = mService;
        final FSIMEViewManager viewManager = mViewManager;
        
        // Detaches the reused keyboard view from the old container, since an Android view with a
        // parent cannot be added to another one.
        if (null != mInputView) {
            mInputView.removeAllViews();
        }
        
        // input view type 2 uses the layout with the additional cursor area
        if (INPUT_VIEW_ALL_ASSISTVIEW_ON_H == mInputViewAllType) {
            mInputView = (ViewGroup)fsime.getLayoutInflater().inflate(R.layout.keyboard_input_area_addcursor, null);
        }
        else {
            mInputView = (ViewGroup)fsime.getLayoutInflater().inflate(R.layout.keyboard_input_area, null);
        }
        
        // Cached keyboards are dropped only when the view-all type differs from the one used for
        // the previous build.
        if (mBackUpInputViewAllType != mInputViewAllType) {
            
            clearInputView();
        }
        
        mBackUpInputViewAllType = mInputViewAllType;

        mKeyboardView.init(fsime, viewManager);
        
        ((LinearLayout)mInputView).setOrientation(LinearLayout.HORIZONTAL);
        mInputView.addView(mKeyboardView);
        
        clearPreviewOffset();
    }
    
    @Override
    public KeyboardView getKeyboardView() {
        return mKeyboardView;
    }
    
    @Override
    public void clearInputView() {
        
        for (int i = 0; i < mQwertyKeyboard.length; i++ ) {
            mQwertyKeyboard[i] = null;
        }
        
        mQwertySymbolKeyboard = null;
        
        if (null != mKeyboardView) {
            mKeyboardView.clearKeyInfo();
        }

    }
    
    @Override
    public boolean initializeCheck(boolean isInitialize) {
    
        // Rebuilds on request, when the container or view is missing, or when the view-all type
        // changed since the last build; the result reports whether a rebuild happened.
        if ((isInitialize) ||
            (null == mInputView) ||
            (null == mKeyboardView) ||
            (mBackUpInputViewAllType != mInputViewAllType)) {
            
            initializeInputView();
            
            isInitialize = true;
        }
        
        return isInitialize;
    }
    
    @Override
    public void setCurrentKeyboard() {
        
        final FSIME fsime = mService;
        final FSIMEViewManager viewManager = mViewManager;
        
        // Stays the current keyboard when no slot matches, so types 5-7 reinstall whatever is
        // shown.
        Keyboard kb = mKeyboardView.getKeyboard();
        int inputTypeTmp = mViewManager.getInputType();
        boolean isTypeChange = false;
        // input types without a QWERTY layout of their own fall back to another one
        switch (inputTypeTmp) {
            // Example: type 10 becomes 0, finds slot 0, and builds kbd_qwerty with mode_hiragana;
            // type 11 becomes 8 and gets the symbols layout.
            case 9:
            case 10: {
                isTypeChange = true;
                inputTypeTmp = 0;
            } break;
            case 11: {
                isTypeChange = true;
                inputTypeTmp = 8;
            } break;
            default:
            break;
        }
        
        boolean isFind = false;
        int inputTypeCount = INPUTVIEW_QWERTY_TABLE.length;
        int i = 0;
        
        // Linear search for the first slot whose table value equals the type; on a match, i is the
        // slot used below.
        for (; i < inputTypeCount; i++ ) {
            if (INPUTVIEW_QWERTY_TABLE[i] == inputTypeTmp) {
                isFind = true;
                break;
            }
        }
        
        if (isFind) {

            QwertyKeyboard inputViewTmp = mQwertyKeyboard[i];
            // A new keyboard is built on every call and replaces the cached one, so its shift
            // state comes from fsime.isSoftShift rather than from an older object.
            mQwertyKeyboard[i] = new QwertyKeyboard(fsime,
                                                  INPUTVIEW_QWERTY_XML[i],
                                                  INPUTVIEW_QWERTY_ID[i],
                                                  mInputViewWidth,
                                                  mInputViewHeight);
            mQwertyKeyboard[i].enableShiftLock();
            mQwertyKeyboard[i].setShifted(fsime.isSoftShift());
            kb = mQwertyKeyboard[i];
        }

        // Writes the substituted type back so the view manager reports the type whose layout is
        // actually shown.
        if (isTypeChange) {
            viewManager.setInputType(inputTypeTmp);
        }

        mKeyboardView.setKeyboard(kb);
        // The row count is stored in the inherited field every time the keyboard is swapped.
        mKeyboardRowCount = kb.getKeyboardRowCount();
    }
    
    @Override
    public int[] toggleInputTable() {
        return INPUTVIEW_QWERTY_TOGGLE_TABLE;
    }
    
    @Override
    public void closeInputView() {
        
        if (null != mKeyboardView) {
            mKeyboardView.closing();
        }
    }
    
    @Override
    public void clearPreviewOffset() {
    
        if (null != mKeyboardView) {
            mKeyboardView.clearPreviewOffset();
        }
    }
	
    @Override
    public void clearKeyInfo() {
    
        if (null != mKeyboardView) {
            mKeyboardView.clearKeyInfo();
        }
    }
	
    @Override
    public boolean onKeyCheck(int primaryCode) {
        return false;
    }
    
    @Override
    public boolean isQwertyKey() {
        return true;
    }

    @Override
    public void setSoftAlt(boolean isSoftAlt) {
        
        final FSIME fsime = mService;
        final FSIMEViewManager viewManager = mViewManager;
        QwertyKeyboard kb;
        
        // The symbol keyboard is built lazily and then kept until clearInputView; it is always
        // shown shifted.
        if (isSoftAlt) {
            if (null == mQwertySymbolKeyboard) {
                mQwertySymbolKeyboard = new QwertyKeyboard(mService,
                                                        INPUTVIEW_QWERTY_SYMBOL_XML,
                                                        INPUTVIEW_QWERTY_SYMBOL_ID,
                                                        mInputViewWidth,
                                                        mInputViewHeight);
            }
            kb = mQwertySymbolKeyboard;
            kb.setShifted(true);
        }
        else {
            
            // Slot 8 holds the symbols layout; unlike setCurrentKeyboard, an existing cached
            // keyboard is reused here, shown unshifted.
            int      pos  = 8;
            
            if (null == mQwertyKeyboard[pos]) {
                mQwertyKeyboard[pos] =
                    new QwertyKeyboard(mService,
                                    INPUTVIEW_QWERTY_XML[pos],
                                    INPUTVIEW_QWERTY_ID[pos],
                                    mInputViewWidth,
                                    mInputViewHeight);
            }
            kb = mQwertyKeyboard[pos];
            kb.setShifted(false);
        }
        mKeyboardView.setKeyboard(kb);
        mKeyboardRowCount = kb.getKeyboardRowCount();
        // Refreshes key labels for the current conversion state, candidate type and composing flag
        // after the keyboard changed.
        viewManager.changeKeyView(fsime.getConvState(),
                                  fsime.getCandType(),
                                  fsime.isComposing());
    }
    
    @Override
    public void enableInputView(boolean isEnable) {
        mKeyboardView.enableInputView(isEnable);
    }
    
    @Override
    public void changeKeyView(int key, int candKind, int kind, boolean isComp) {
        
        if (null != mKeyboardView) {
            mKeyboardView.changeKeyView(key, candKind, kind, isComp);
        }
    }
    
}
