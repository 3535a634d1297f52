/*
 * Draws QWERTY keys with small flick sub-labels and turns up, left and right flicks into input for
 * the keyboard action listener. The constructor reads the sub-text size, the padding and two
 * comparison strings from resources. init must run before flicks are handled, because it sets the
 * listener the flick handlers call. bufferDrawSub shifts the shared canvas to each key's origin
 * and shifts it back at the end. showFlickPreview and the three flick handlers share one rule: for
 * the codes "-90", "-91" and "-92" they use the key label instead, uppercased according to the
 * shift state.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.qwerty;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

//////////////////////////////////////////////////////////////////////////////
/**
 * QWERTYキーボードクラス<br>
 * <p>
 *
 */
//////////////////////////////////////////////////////////////////////////////
public class QwertyKeyboardView extends KeyboardView
{
	/***** member *****/
	private int mSubTextSize;
	private int mSubTextPadding;
	/**
	 * Compared with a key's flick-up code; when the two are equal, bufferDrawSub draws no up
	 * sub-label.
	 */
	private String mFlickUpCode;
	/**
	 * Compared with a key's flick-right code; when equal, no right sub-label is drawn, and
	 * showFlickPreview with flick 3 shows the ordinary key preview instead.
	 */
	private String mFlickRightCode;

////////////////////////////////////////////////////////////////
///////////////// 初期化	ここから
////////////////////////////////////////////////////////////////
	//==================================================
	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param kbdata
	 */
	//==================================================
	public QwertyKeyboardView(Context context, KeyboardViewData kbdata)
	{
		super(context, kbdata);
		//---------- リソースを読み込む ----------
		Resources res = context.getResources();
		// Read as plain integers rather than dimension resources, so Paint.setTextSize and the
		// drawText offsets use them directly as pixels.
		mSubTextSize = res.getInteger(R.integer.key_qwerty_sub_text_size);
		mSubTextPadding = res.getInteger(R.integer.key_qwerty_sub_text_padding);
		mFlickUpCode = res.getString(R.string.qwerty_up);
		mFlickRightCode = res.getString(R.string.qwerty_right);
	}

	//==================================================
	/*
	 * 初期化（IMEが呼び出し） 
	 */
	//==================================================
	@Override
	public void init(FSIME inputService,FSIMEViewManager viewManager)
	{
		// The flick handlers send all their input through this listener, so flicks must not be
		// handled before init.
		setOnKeyboardActionListener(inputService);
		mViewManager = viewManager;
		//---------- Drawableを読み込む ----------
		super.loadCommonKeyDrawable();
	}

	//==================================================
	/*
	 * 共通キーViewを変更するメソッド
	 */
	//==================================================
	@Override
	public void changeKeyView(
				int inputMode
				,int shiftCtrl
				,int inputType,boolean shift)
	{
		// All keys are redrawn only when the common-key change reports a difference, so a call
		// with unchanged modes costs no full invalidate.
		if(super.changeCommonKeyView(inputMode,shiftCtrl,inputType,shift)) {	//変更有りの場合
			invalidateAllKeys();
		}
	}

////////////////////////////////////////////////////////////////
///////////////// 初期化	ここまで
////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
///////////////// 描画	ここから
////////////////////////////////////////////////////////////////
	//==================================================
	/**
	 * QWERTYキーボードのキー描画（サブ部分）を行う
	 * 
	 * @param canvas
	 * @param paint
	 * @param key
	 */
	//==================================================
	@Override
	protected void bufferDrawSub(Canvas canvas, Paint paint, Keyboard.Key key )
	{
		// The view padding is added in the translate before drawing and subtracted again at the
		// end of the method.
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		Rect padding = mPadding;

		//---------- キーの背景の画像取得 ----------
		FSIMEViewManager vm = ((FSIME)getContext()).getViewManager();
		FSThemeManager thm = vm.getThemeManager();
		// The theme picks the background from the key's first code, the shift-adjusted input type,
		// and the key's XML id and style.
		Drawable dr = thm.getKeyDrawable(1
											,key.codes[0]
											,vm.getInputTypeGivenShift()
											,key.xmlID,key.keyStyle);
		//---------- キーの背景画像の状態設定 ----------
		int[] drawableState = key.getCurrentDrawableState();			//キーの背景
		// The key's current drawable state is applied so that the drawable shows the matching
		// state image.
		dr.setState(drawableState);
		//---------- キーの背景画像のDrawable領域設定 ----------
		Rect bounds = dr.getBounds();
		// Bounds start at 0,0 because the canvas is already translated to the key. They are reset
		// only when the key size differs from the current bounds.
		if (key.width != bounds.right || key.height != bounds.bottom) {	//サイズが異なる場合
			dr.setBounds(0, 0, key.width, key.height);
		}
		//---------- キャンバスにUIを描く ----------
		//キーの背景を描く
		canvas.translate(key.x + paddingLeft,key.y + paddingTop);
		dr.draw(canvas);
		if(key.icon != null) {											//アイコンがある場合
			int iw = key.icon.getIntrinsicWidth();		//アイコンの幅
			int ih = key.icon.getIntrinsicHeight();		//アイコンの高さ
			// The icon is centred inside the padded key area. For example, with width 100, left
			// and right padding 10 and icon width 40, dx = (100-20-40)/2+10 = 30.
			int dx = (key.width - padding.left - padding.right - iw) / 2 + padding.left;
			int dy = (key.height - padding.top - padding.bottom - ih)/2 + padding.top;
			canvas.translate(dx, dy);		//描画位置のオフセット設定
			key.icon.setBounds(0, 0, iw, ih);
			key.icon.draw(canvas);
			// This undoes only the icon offset, so the final translate of the method still
			// restores the canvas exactly.
			canvas.translate(-dx, -dy);	//描画位置のオフセットを戻す
		} else if(key.label != null) {				//ラベルの場合
			String label = adjustCase(key.label).toString();
			// Labels of two or more characters on keys with fewer than two codes are drawn centred
			// at mLabelTextSize with no sub-labels. Keys with several codes take the
			// single-character branch.
			if (label.length() > 1 && key.codes.length < 2){	//2文字以上の場合
				paint.setTextSize(mLabelTextSize);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
				canvas.drawText(label,
						(key.width - padding.left - padding.right)/2 + padding.left,		//X座標
						(key.height - padding.top - padding.bottom)/2 + (paint.getTextSize() - paint.descent()) / 2 
								+ padding.top,												//Y座標
						paint);																//paint
				// The shadow is cleared because the same Paint is reused for later keys and
				// sub-labels.
				paint.setShadowLayer(0, 0, 0, 0);
			} else {			//1文字の場合
				// フリックサブ描画！
				// サブ文字の描画を行う
				paint.setTypeface(Typeface.DEFAULT_BOLD);		//太字
				// Each sub-label's right edge sits at key.width minus the view's left padding
				// minus mSubTextPadding. The down label sits near the bottom, the up label's
				// baseline is at 4*mSubTextPadding (12 when the padding is 3), and the right label
				// is at half height.
				if(key.flick) {													//フリックを表示する設定の場合
					//下フリックキー
					if(key.flickDownCodes != null) {
						paint.setTextSize(mSubTextSize);
						String label2 = key.flickDownCodes.toString();
						canvas.drawText(label2,
								key.width -paddingLeft - paint.measureText(label2.toCharArray(),0,label2.length()) - mSubTextPadding
								,key.height  - paddingTop - mSubTextPadding
								,paint);
					}
					//上フリックキー
					if(key.flickUpCodes != null && !key.flickUpCodes.equals(mFlickUpCode)) {		//上
						paint.setTextSize(mSubTextSize);
						String label2 = key.flickUpCodes.toString();
						canvas.drawText(label2,
								key.width -paddingLeft - paint.measureText(label2.toCharArray(),0,label2.length()) - mSubTextPadding
								,mSubTextPadding + mSubTextPadding*3
								,paint);
					}
					//右フリックキー
					if(key.flickRightCodes != null && !key.flickRightCodes.equals(mFlickRightCode)) {	//右
						paint.setTextSize(mSubTextSize);
						String label2 = key.flickRightCodes.toString();
						canvas.drawText(label2,
								key.width -paddingLeft - paint.measureText(label2.toCharArray(),0,label2.length()) - mSubTextPadding
								,key.height / 2 - paddingTop
								,paint);
					}
				}			
				//キーの文字を描画
				paint.setTextSize(mKeyTextSize);
				paint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
				// The main label is raised by 2*mSubTextPadding compared with the multi-character
				// case, which leaves room for the down sub-label below it.
				canvas.drawText(label,
						(key.width - padding.left - padding.right)/2 + padding.left,		//X座標
						(key.height - padding.top - padding.bottom)/2 + (paint.getTextSize() - paint.descent()) / 2 + padding.top - 
						(mSubTextPadding*2),										//Y座標
						paint);					//paint
				paint.setShadowLayer(0, 0, 0, 0);
			}
		}
		// This must mirror the first translate, because the same canvas is reused for every key.
		canvas.translate(-key.x - paddingLeft,-key.y - paddingTop);
	}

	/**
	 * QWERTYキーボードのフリックプレビューの表示を行う
	 * 
	 * @param key
	 * @param textPreview
	 * @param flick
	 */
	@Override
	protected void showFlickPreview(int key,String textPreview,int flick)
	{
		// The preview is skipped when previews are off or the index is outside mKeys.
		if(mShowPreview && key >= 0 && key < mKeys.length){
			Keyboard.Key keyobj = mKeys[key];
			
			//--------- フリック情報判別 ---------
			if((flick == 3 && keyobj.flickRightCodes.equals(mFlickRightCode))
					|| flick == 1){ 			//通常のキープレビューを表示する場合
				// This branch uses mCurrentKey rather than the key argument. It is taken for flick
				// 1, or for flick 3 when the key's right code equals mFlickRightCode.
				showPreview(mCurrentKey ,true);		//現在のキーのプレビューを表示
			} else {
				PopupWindow pop = mPreviewPopup;
				// The check compares references, so the popup content is swapped, after dismissing
				// a showing popup, only when the flick view is not already installed.
				if (mPreviewText != mFlickPreviewText) { 	// Setup on-demand initialization
					if (pop.isShowing()) {
						pop.dismiss();
					}
					//--------- フリック表示用ビューを表示対象として設定 ---------
					mPreviewText = mFlickPreviewText;
					pop.setContentView(mPreviewText);		//フリック表示用ビューを設定
					// With no popup background, only the background set on mFlickPreviewText below
					// is shown.
					pop.setBackgroundDrawable(null);
				}
				// The passed text is kept unless it differs from the label and is "-90", "-91" or
				// "-92". For example, with label "a", no shift and "-90", the preview becomes "A".
				// These are the same rules the flick handlers apply.
				String tmpTextPreview = textPreview;
				if(textPreview != null && !textPreview.equals(keyobj.label)) {
					// mFlickPreviewTextにセットする文字列を先に調整する
					if(textPreview.equals(Integer.toString(-90))) {
						//Shift未設定かつ短いラベルの場合
						if(!mKeyboard.isShifted() 
								&& keyobj.label.length() < 3
								&& Character.isLowerCase(keyobj.label.charAt(0))) {	//画面上指定の文字が小文字の場合
							tmpTextPreview = keyobj.label.toString().toUpperCase();
						} else {
							tmpTextPreview = keyobj.label.toString();
						}
					} else if(textPreview.equals(Integer.toString(-91)) 
								|| textPreview.equals(Integer.toString(-92)) ) {
						if( mKeyboard.isShifted() 
								&& keyobj.label.length() < 3
								&& Character.isLowerCase(keyobj.label.charAt(0))) {
							tmpTextPreview = keyobj.label.toString().toUpperCase();
						} else {
							tmpTextPreview = keyobj.label.toString();
						}
					}
				}
				//--------- 背景画像取得 ---------
				FSIMEViewManager vm = ((FSIME)getContext()).getViewManager();
				FSThemeManager thm = vm.getThemeManager();
				// Flicks 0 and 1 share one image. Any other value keeps the background set
				// earlier.
				if(flick == 0 || flick == 1) {
					mFlickPreviewText.setBackgroundDrawable(thm.getImgDrawable(29));
				}  else if(flick == 2) {
					mFlickPreviewText.setBackgroundDrawable(thm.getImgDrawable(30));
				} else if(flick == 4) {
					mFlickPreviewText.setBackgroundDrawable(thm.getImgDrawable(31));
				} else if(flick == 3){
					mFlickPreviewText.setBackgroundDrawable(thm.getImgDrawable(32));
				}
				showKeySub(keyobj,tmpTextPreview);
			}
		}
	}
////////////////////////////////////////////////////////////////
///////////////// 描画	ここまで
////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
///////////////// フリック処理	ここから
////////////////////////////////////////////////////////////////
	//==================================================
	/*
	 * フリック：上
	 */
	//==================================================
	@Override
	protected void flickUp()
	{
		// A flick with no valid current key does nothing.
		if(mCurrentKey >= 0 && mCurrentKey < mKeys.length){
			Keyboard.Key keyobj = mKeys[mCurrentKey];
			if(keyobj.flickUpCodes != null) {						//コードがある場合
				//上フリックコードが特殊コード(-90)の場合
				if(keyobj.flickUpCodes.equals(Integer.toString(-90))) {
					if(keyobj.label != null) {
						
						String s = null;
						//Shift未設定かつ短いラベルの場合
						if(!mKeyboard.isShifted() 
								&& keyobj.label.length() < 3
								&& Character.isLowerCase(keyobj.label.charAt(0))) {	//画面上指定の文字が小文字の場合
							s = keyobj.label.toString().toUpperCase();
						} else {
							s = keyobj.label.toString();
						}
						mKeyboardActionListener.inputSymbol(s,false);
					}
				} else {
					// A multi-character code must parse as a decimal integer; it is sent to onKey
					// as a single code, so "-5" gives onKey(-5, [-5]). A single character is sent
					// as symbol text.
					if(keyobj.flickUpCodes.length() > 1) {		//2文字以上の場合（コードを持つ）
						int[] codes = new int[1];
						codes[0] = Integer.parseInt(keyobj.flickUpCodes);
						mKeyboardActionListener.onKey( codes[ 0 ], codes );
					} else {											//1文字の場合
						String s = keyobj.flickUpCodes.toString();
						mKeyboardActionListener.inputSymbol(s,false);
					}
				}
			}
		}
	}
	//==================================================
	/*
	 * フリック：左
	 */
	//==================================================
	@Override
	protected void flickLeft()
	{
		if(mCurrentKey >= 0 && mCurrentKey < mKeys.length){
			Keyboard.Key keyobj = mKeys[mCurrentKey];
			if(keyobj.flickLeftCodes != null) {						//コードがある場合
				//左フリックコードが特殊コード(-91)の場合
				if(keyobj.flickLeftCodes.equals(Integer.toString(-91))) {
					if(keyobj.label != null) {
						
						String s = null;
						// For "-91", a short lowercase label is uppercased only while the keyboard
						// is shifted.
						if(mKeyboard.isShifted() 
								&& keyobj.label.length() < 3
								&& Character.isLowerCase(keyobj.label.charAt(0))) {	//画面上指定の文字が小文字の場合、大文字に変換
							s = keyobj.label.toString().toUpperCase();
						} else {
							s = keyobj.label.toString();
						}
						mKeyboardActionListener.inputSymbol(s,false);
					}
				} else {
					// As in flickUp, a multi-character code is parsed and sent to onKey, and a
					// single character is sent as a symbol.
					if(keyobj.flickLeftCodes.length() > 1) {
						int[] codes = new int[1];
						codes[0] = Integer.parseInt(keyobj.flickLeftCodes);
						mKeyboardActionListener.onKey( codes[ 0 ], codes );
					} else {											//1文字の場合
						String s = keyobj.flickLeftCodes.toString();
						mKeyboardActionListener.inputSymbol(s,false);
					}
				}
			}
		}
	}
	//==================================================
	/*
	 * フリック：右
	 */
	//==================================================
	@Override
	protected void flickRight()
	{
		if(mCurrentKey >= 0 && mCurrentKey < mKeys.length){
			Keyboard.Key keyobj = mKeys[mCurrentKey];

			// Same flow as flickLeft, but the special code checked here is "-92", again
			// uppercasing a short lowercase label only while shifted.
			if(keyobj.flickRightCodes != null) {						//コードがある場合
				//右フリックコードが特殊コード(-92)の場合
				if(keyobj.flickRightCodes.equals(Integer.toString(-92))) {
					if(keyobj.label != null) {
						
						String s = null;
						//Shift設定中かつ短いラベルの場合
						if(mKeyboard.isShifted() 
								&& keyobj.label.length() < 3
								&& Character.isLowerCase(keyobj.label.charAt(0))) {	//画面上指定の文字が小文字の場合
							s = keyobj.label.toString().toUpperCase();
						} else {
							s = keyobj.label.toString();
						}
						mKeyboardActionListener.inputSymbol(s,false);
					}
				} else {
					if(keyobj.flickRightCodes.length() > 1) {
						int[] codes = new int[1];
						codes[0] = Integer.parseInt(keyobj.flickRightCodes);
						mKeyboardActionListener.onKey( codes[ 0 ], codes );
					} else {											//1文字の場合
						String s = keyobj.flickRightCodes.toString();
						mKeyboardActionListener.inputSymbol(s,false);
					}
				}
			}
		}
	}
////////////////////////////////////////////////////////////////
///////////////// フリック処理	ここまで
////////////////////////////////////////////////////////////////
		
}
