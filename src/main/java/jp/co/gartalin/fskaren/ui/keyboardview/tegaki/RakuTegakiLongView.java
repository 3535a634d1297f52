/*
 * Variant of RakuTegakiView whose bitmap takes the long one-area width with the one-area height.
 * Both are read from resources when the parent constructor sizes the bitmap.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

/**
 * 単一画面用TegakiView
 *
 */
public class RakuTegakiLongView extends RakuTegakiView {
	public RakuTegakiLongView(Context c, AttributeSet attrs) {
		super(c,attrs);
	}

	/**
	 * 入力エリアの幅を取得する。
	 */
	@Override
	protected int InputAreaWidth(){
		return (int)this.getResources().getDimension(R.dimen.tegaki_area_one_input_width_long);
	}
	/**
	 * 入力エリアの高さを取得する。
	 */
	@Override
	protected int InputAreaHeight(){
		return (int)this.getResources().getDimension(R.dimen.tegaki_area_one_input_height);
	}

}
