package jp.co.gartalin.fskaren.ui.common;

import android.content.Context;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/**
 * 絵文字キーボードのView
 *
 */
public class PaletteKeybordView extends KeyboardView {

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param data 表示データ
	 */
	public PaletteKeybordView(final Context context, final KeyboardViewData data) {
		super(context, data);
	}

	/**
	 * 初期化
	 * @param service FSIME
	 * @param viewManager FSIMEViewManager
	 */
	@Override
	public void init(final FSIME service, final FSIMEViewManager viewManager) {
		// Only the action listener is set. The view manager is ignored, and this view does not
		// override changeKeyView.
		setOnKeyboardActionListener(service);
	}
}
