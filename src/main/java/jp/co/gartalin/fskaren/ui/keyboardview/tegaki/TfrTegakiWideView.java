/*
 * Uses the stroke recording of its parent but sizes the input bitmap from the one-input width and
 * height dimension resources; the parent constructor calls both overrides.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

/**
 *TfrTegakiWideView
 *ワイドサイズ用領域設定のTfrTegakiViewのクラスです。
 */
public class TfrTegakiWideView extends TfrTegakiView{
//ワイドサイズ用領域設定

	public TfrTegakiWideView(Context context, AttributeSet attrs){
		super(context, attrs);

	}

	@Override
	protected int InputAreaWidth(){
		int ww;

		ww = (int)getResources().getDimension(R.dimen.tegaki_area_one_input_width);

		return ww;
	}

	@Override
	protected int InputAreaHeight(){
		int hh;

		hh = (int)getResources().getDimension(R.dimen.tegaki_area_one_input_height);

		return hh;
	}
}
