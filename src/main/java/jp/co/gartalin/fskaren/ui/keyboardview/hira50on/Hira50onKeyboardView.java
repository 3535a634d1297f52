/*
 * Draws and handles the keys of a Hira50onKeyboard. Each key is painted with a theme background
 * and its label, with the down-flick character in a corner when the key can flick. A sokuon mode,
 * switched by setSokuon, replaces shown and previewed labels with their small-kana forms from
 * SokuonTbl. touchActionUp ends that mode after one text key other than the sokuon key is
 * released. Flick gestures send the key's flick string to the action listener, either as a symbol
 * or as a parsed key code. init must run before setSokuon, because init loads the icons setSokuon
 * assigns.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.hira50on;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

public class Hira50onKeyboardView extends KeyboardView {
    /**
     * Text size and padding for the down-flick character drawn in a key's corner, read from
     * integer resources.
     */
    private int mSubTextSize;
    private int mSubTextPadding;

    /**
     * Read by getPreviewText and bufferDrawSub, so every label shown and every key's text depend
     * on it.
     */
    private boolean mIsSokuon = false;
    private Drawable mDrawableKeySokuonLock;
    private Drawable mDrawableKeySokuon;
    private Drawable mDrawableSokuonLockPreview;
    private Drawable mDrawableSokuonPreview;

    /**
     * Maps hiragana, full-width katakana and half-width katakana to their small forms. The map is
     * raw, so values are cast back to String, and in sokuon mode any label missing here becomes an
     * empty string.
     */
    static private final Map SokuonTbl = new HashMap<String, String>() {
        {
            put("あ","ぁ");
            put("い","ぃ");
            put("う","ぅ");
            put("え","ぇ");
            put("お","ぉ");
            put("つ","っ");
            put("や","ゃ");
            put("ゆ","ゅ");
            put("よ","ょ");
            put("わ","ゎ");
            put("ア","ァ");
            put("イ","ィ");
            put("ウ","ゥ");
            put("エ","ェ");
            put("オ","ォ");
            put("カ","ヵ");
            put("ケ","ヶ");
            put("ツ","ッ");
            put("ヤ","ャ");
            put("ユ","ュ");
            put("ヨ","ョ");
            put("ワ","ヮ");
            put("ｱ", "ｧ");
            put("ｲ", "ｨ");
            put("ｳ", "ｩ");
            put("ｴ", "ｪ");
            put("ｵ", "ｫ");
            put("ﾂ", "ｯ");
            put("ﾔ", "ｬ");
            put("ﾕ", "ｭ");
            put("ﾖ", "ｮ");
        };
    };


    public Hira50onKeyboardView(Context context, KeyboardViewData keyboardViewData) {
        super(context, keyboardViewData);

        Resources res=context.getResources();
        mSubTextSize = res.getInteger(R.integer.key_qwerty_sub_text_size);
        mSubTextPadding = res.getInteger(R.integer.key_qwerty_sub_text_padding);
	}

    @Override
    public void init(FSIME service, FSIMEViewManager manager) {
        // The service receives the key actions. The two theme images and two preview drawables
        // loaded below are the ones setSokuon switches between.
        setOnKeyboardActionListener(service);
        mViewManager=manager;
        
        FSIMEViewManager fsImeViewManager=((FSIME) getContext()).getViewManager();
        FSThemeManager fsThemeManager=fsImeViewManager.getThemeManager(); 

        mDrawableKeySokuon=fsThemeManager.getImgDrawable(123);
        mDrawableKeySokuonLock=fsThemeManager.getImgDrawable(122);

        Resources localRes=service.getResources();
        mDrawableSokuonPreview=localRes.getDrawable(R.drawable.theme00_popup_icon_smoji);
        mDrawableSokuonLockPreview=localRes.getDrawable(R.drawable.theme00_popup_icon_lmoji);

        super.loadCommonKeyDrawable();
    }

    @Override
    public void changeKeyView(int candition, int type, int touchCondition, boolean isStarting) {
        // Keys are redrawn only when the shared base logic reports that the view changed.
        if(super.changeCommonKeyView(candition, type, touchCondition, isStarting)) {
            invalidateAllKeys();
        }
    }

    public boolean isSokuon() {
        return mIsSokuon;
    }

    /**
     * The sokuon key's icon and preview change only when the current keyboard is a
     * Hira50onKeyboard that has such a key. The preview gets intrinsic bounds so the popup can
     * draw it. All keys are invalidated every time because every label depends on the flag.
     */
    public void setSokuon(boolean value) {
        mIsSokuon = value;

        Keyboard tmpKeyboard=getKeyboard();
        if(tmpKeyboard instanceof Hira50onKeyboard) {
            Hira50onKeyboard tmpHira50onKeyboard=(Hira50onKeyboard)tmpKeyboard;
            Keyboard.Key tmpKey = tmpHira50onKeyboard.getSokuonKey();
            if(tmpKey != null) {
                tmpKey.icon=(isSokuon())?mDrawableKeySokuonLock:mDrawableKeySokuon;
                tmpKey.iconPreview=(isSokuon())?mDrawableSokuonLockPreview:mDrawableSokuonPreview;
                tmpKey.iconPreview.setBounds(0, 0, 
                        tmpKey.iconPreview.getIntrinsicWidth(), tmpKey.iconPreview.getIntrinsicHeight());
            }
        }

        invalidateAllKeys();
    }

    @Override
    protected CharSequence getPreviewText(Keyboard.Key key) {
        // In sokuon mode, "つ" previews as "っ", while a label such as "か" previews as an empty
        // string.
        String sTmp=adjustCase(key.label).toString();
        if(mIsSokuon) {
            if(SokuonTbl.containsKey(sTmp)) {
                sTmp=(String)SokuonTbl.get(sTmp);
            } else {
                sTmp="";
            }
        }

        return sTmp;
    }

    @Override
    protected void touchActionUp(MotionEvent me, long eventTime, int x, int y, int index) {
        // Sokuon mode ends after the base handling, once a key whose text is non-empty and whose
        // code is not -247 is released. This allows one small character per activation; pressing
        // the sokuon key itself leaves the mode on, and the index check skips -1 or out-of-range
        // indexes.
        super.touchActionUp(me, eventTime, x, y, index);

        if(isSokuon()) {
            if(0 <= index && index < mKeys.length && mKeys[index].codes[0] != -247) {
                if(mKeys[index].text != null && mKeys[index].text.length() > 0) {
                    setSokuon(false);
                }
            }
        }
    }

    @Override
    protected void bufferDrawSub(Canvas canvas, Paint paint, Keyboard.Key key) {
    	int canvasPaddingX = getPaddingLeft();
    	int canvasPaddingY = getPaddingTop();
    	
    	Rect mKeyBackPadding = mPadding;
    	
        // The background is chosen by keyboard id 1, the key's code, the shift-adjusted input
        // type, its XML id and its style. Its bounds are reset only when its size differs from the
        // key.
        FSIMEViewManager fsImeViewManager=((FSIME) getContext()).getViewManager();
        FSThemeManager fsThemeManager=fsImeViewManager.getThemeManager(); 

    	//現在のキー配列とコードとスタイルから背景画像を取得
    	Drawable keyBackDrawable = fsThemeManager.getKeyDrawable(
    			1,
    			key.codes[0],
                fsImeViewManager.getInputTypeGivenShift(),
    			key.xmlID,
    			key.keyStyle);
    	
    	//境界線の矩形を更新する
        int [] drawableStats = key.getCurrentDrawableState();
        keyBackDrawable.setState(drawableStats);
        Rect keyBackBounds = keyBackDrawable.getBounds();
        if(key.width != keyBackBounds.right
                || key.height != keyBackBounds.bottom) {
            keyBackDrawable.setBounds(0, 0, key.width, key.height);
        }
    	
        //キーの描画領域に描画オフセットを設定する
        canvas.translate(key.x + canvasPaddingX, key.y + canvasPaddingY);
        
        //背景画像を描画する
        keyBackDrawable.draw(canvas);
        
        //背景のパディング実寸を用いて、真中をとった座標を計算する
        //また大文字小文字のドライブを行う
        if (key.label != null) {
            String sTmp=adjustCase(key.label).toString();
            if(mIsSokuon) {
                if(SokuonTbl.containsKey(sTmp)) {
                    sTmp=(String)SokuonTbl.get(sTmp);
                } else {
                    sTmp="";
                }
            }

        	// Writing the displayed string back into key.text is how the sokuon substitution
        	// reaches input. In sokuon mode a label missing from the table leaves the key with
        	// empty text, which touchActionUp then ignores.
        	key.text = sTmp;
            // There are three layouts. A multi-character label on a single-code key uses the label
            // size. A flick key with a down code gets its down character at bottom right and its
            // main character raised by twice the sub padding. Anything else is centred at key
            // size. The baseline is half the inner height plus half of textSize minus descent plus
            // the top padding; for example, height 100, paddings 10 and 10, size 40 and descent 8
            // give 40 + 16 + 10 = 66.
            if (sTmp.length() > 1 && key.codes.length < 2) {
                paint.setTextSize(mLabelTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
                canvas.drawText(sTmp, 
                        (key.width - mKeyBackPadding.left - mKeyBackPadding.right) / 2
                                + mKeyBackPadding.left,
                        (key.height - mKeyBackPadding.top - mKeyBackPadding.bottom) / 2
                                + (paint.getTextSize() - paint.descent()) / 2 + mKeyBackPadding.top,
                        paint);
                // The Paint is shared, so the shadow is cleared to keep it off the next drawing.
                paint.setShadowLayer(0, 0, 0, 0);
            } else if(key.flick == true && key.flickDownCodes != null) {
                String sTmp2 =  key.flickDownCodes.toString();

                paint.setTextSize(mSubTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                // The corner position subtracts the view's own padding and the measured text
                // width, not the key background padding.
                canvas.drawText(sTmp2,
                        key.width - canvasPaddingX
                                - paint.measureText(sTmp2.toCharArray(), 0, sTmp2.length())
                                - mSubTextPadding,
                        key.height - canvasPaddingY - mSubTextPadding,
                        paint);

                paint.setTextSize(mKeyTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
                canvas.drawText(sTmp, 
                        (key.width - mKeyBackPadding.left - mKeyBackPadding.right) / 2
                                + mKeyBackPadding.left,
                        (key.height - mKeyBackPadding.top - mKeyBackPadding.bottom) / 2
                                + (paint.getTextSize() - paint.descent()) / 2 + mKeyBackPadding.top
                                - mSubTextPadding * 2,
                        paint);
                paint.setShadowLayer(0, 0, 0, 0);
            } else {
                paint.setTextSize(mKeyTextSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
                canvas.drawText(sTmp, 
                        (key.width - mKeyBackPadding.left - mKeyBackPadding.right) / 2
                                + mKeyBackPadding.left,
                        (key.height - mKeyBackPadding.top - mKeyBackPadding.bottom) / 2
                                + (paint.getTextSize() - paint.descent()) / 2 + mKeyBackPadding.top,
                        paint);
                paint.setShadowLayer(0, 0, 0, 0);
            }
        } else if (key.icon != null) {
            int drawableWidth = key.icon.getIntrinsicWidth(); 
			int drawableHeight = key.icon.getIntrinsicHeight();
			// The icon is centred inside the padded area; for example, width 100, padding 10 and
			// 10, icon 40 gives (80 − 40) / 2 + 10 = 30.
			int drawableX = (key.width - mKeyBackPadding.left - mKeyBackPadding.right 
					 - drawableWidth) / 2 + mKeyBackPadding.left;
			int drawableY = (key.height - mKeyBackPadding.top - mKeyBackPadding.bottom
					 - drawableHeight) / 2 + mKeyBackPadding.top;

			canvas.translate(drawableX, drawableY);
			key.icon.setBounds(0, 0, drawableWidth, drawableHeight);
			key.icon.draw(canvas);
			canvas.translate(-drawableX, -drawableY);
        }
        boolean tmpDisable = key.disable;
    	
        canvas.translate(-key.x - canvasPaddingX, -key.y - canvasPaddingY);
    	return;
    }

   @Override
   protected void showFlickPreview(int keyIndex, String previewText, int flick) {
        // On first use the popup's content is switched to mFlickPreviewText, dismissing any
        // showing popup. The marker strings "-90", "-91" and "-92" are replaced by the key's
        // label, and a label of one or two characters starting lowercase is upper-cased. "-90"
        // upper-cases when not shifted; the other two upper-case when shifted. Other text passes
        // through unchanged, including null.
        if (mShowPreview && keyIndex >= 0 && keyIndex < mKeys.length) {
            final Keyboard.Key key = mKeys[keyIndex];
            PopupWindow previewPopup = mPreviewPopup;
            if (mPreviewText != mFlickPreviewText) {
                if (previewPopup.isShowing()) {
                    previewPopup.dismiss();
                }
                mPreviewText = mFlickPreviewText;

                previewPopup.setContentView(mPreviewText);
                previewPopup.setBackgroundDrawable(null);
            }

            String previewTextEdit = previewText;

            if(previewText == null) {
                //popupを表示しない
            } else if(previewText.equals(key.label)) {
                //既にプレビューが設定済み
            } else if(previewText.equals(Integer.toString(-90))) {
                if( !mKeyboard.isShifted()//シフト状態がfalse
                    && key.label.length() < 3//１または２文字の
                    && Character.isLowerCase(key.label.charAt(0))) {//先頭文字が小文字
                    previewTextEdit = key.label.toString().toUpperCase();
                } else {
                    previewTextEdit = key.label.toString();
                }
            } else if(previewText.equals(Integer.toString(-91))
                        || previewText.equals(Integer.toString(-92))) {
            	if( mKeyboard.isShifted()//シフト状態がtrue
                        && key.label.length() < 3//１または２文字の
                        && Character.isLowerCase(key.label.charAt(0))) {//先頭文字が小文字
                    previewTextEdit = key.label.toString().toUpperCase();
                } else {
                    previewTextEdit = key.label.toString();
                }
            }


            FSIMEViewManager fsImeViewManager=((FSIME) getContext()).getViewManager();
            FSThemeManager fsThemeManager=fsImeViewManager.getThemeManager(); 

            // The popup background depends on the flick direction value; values outside the listed
            // cases keep the previous background.
            switch(flick) {
                case 0:
                case 1:
                case 3:
                    mFlickPreviewText.setBackgroundDrawable(fsThemeManager
                                            .getImgDrawable(29));
                    break;
                case 2:
                    mFlickPreviewText.setBackgroundDrawable(fsThemeManager
                                            .getImgDrawable(30));
                    break;
                case 4:
                    mFlickPreviewText.setBackgroundDrawable(fsThemeManager
                                            .getImgDrawable(31));
                    break;
            }

            showKeySub(key, previewTextEdit);

        }
    }

    @Override
    protected void flickUp() {
        // Only the upper bound of mCurrentKey is checked. "-90" enters the label, upper-cased
        // under the same rule as its preview. A longer string is parsed as a key code for onKey
        // and must be a decimal integer, or Integer.parseInt throws NumberFormatException. A
        // single character is sent as a symbol.
        if(mCurrentKey < mKeys.length) {
            Keyboard.Key key = mKeys[mCurrentKey];
            if(key.flickUpCodes != null) {
                if(key.flickUpCodes.equals(Integer.toString(-90))) {
                    if(key.label != null) {
                        String codeString=null;
                        if( !mKeyboard.isShifted()//シフト状態がfalse
                            && key.label.length() < 3//１または２文字の
                            && Character.isLowerCase(key.label.charAt(0))) {//先頭文字が小文字
                            codeString=key.label.toString().toUpperCase();
                        } else {
                            codeString=key.label.toString();
                        }
                        mKeyboardActionListener.inputSymbol(codeString, false);
                    }
                } else if(key.flickUpCodes.length() > 1) {
                    int[] codes={Integer.parseInt(key.flickUpCodes)};
                    mKeyboardActionListener.onKey(codes[0], codes);
                } else {
                    String codeString= key.flickUpCodes.toString();
                    mKeyboardActionListener.inputSymbol(codeString, false);
                }
            }
        }
    } 

    @Override
    protected void flickLeft() {
        // Same dispatch as flickUp, but the marker is "-91" and the label is upper-cased only
        // while shifted.
        if(mCurrentKey < mKeys.length) {
            Keyboard.Key key = mKeys[mCurrentKey];
            if(key.flickLeftCodes != null) {
                if(key.flickLeftCodes.equals(Integer.toString(-91))) {
                    if(key.label != null) {
                        String codeString=null;
                        if( mKeyboard.isShifted()//シフト状態がtrue
                            && key.label.length() < 3//１または２文字の
                            && Character.isLowerCase(key.label.charAt(0))) {//先頭文字が小文字
                            codeString=key.label.toString().toUpperCase();
                        } else {
                            codeString=key.label.toString();
                        }
                        mKeyboardActionListener.inputSymbol(codeString, false);
                    }
                } else if(key.flickLeftCodes.length() > 1) {
                    int[] codes={Integer.parseInt(key.flickLeftCodes)};
                    mKeyboardActionListener.onKey(codes[0], codes);
                } else {
                    String codeString= key.flickLeftCodes.toString();
                    mKeyboardActionListener.inputSymbol(codeString, false);
                }
            }
        }
    } 

    @Override
    protected void flickRight() {
        // Same dispatch as flickLeft, with "-92" as the marker and the same shifted upper-casing
        // rule.
        if(mCurrentKey < mKeys.length) {
            Keyboard.Key key = mKeys[mCurrentKey];
            if(key.flickRightCodes != null) {
            	if(key.flickRightCodes.equals(Integer.toString(-92))) {
                    if(key.label != null) {
                        String codeString=null;
                        if(mKeyboard.isShifted()//シフト状態がTRUE
                            && key.label.length() < 3//１または２文字の
                            && Character.isLowerCase(key.label.charAt(0))) {//先頭文字が小文字
                            codeString=key.label.toString().toUpperCase();
                        } else {
                            codeString=key.label.toString();
                        }
                        mKeyboardActionListener.inputSymbol(codeString, false);
                    }
                } else if(key.flickRightCodes.length() > 1) {
                    int[] codes={Integer.parseInt(key.flickRightCodes)};
                    mKeyboardActionListener.onKey(codes[0], codes);
                } else {
                    String codeString= key.flickRightCodes.toString();
                    mKeyboardActionListener.inputSymbol(codeString, false);
                }
            }
        }
    } 
}
