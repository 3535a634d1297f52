package jp.co.gartalin.fskaren.ui.common;

import android.content.Context;

/**
 * 絵文字キーボードのクラス
 *
 */
public class PaletteKeybord extends Keyboard {

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param xmlLayoutResId リソースのID
	 */
	public PaletteKeybord(final Context context,
			final int xmlLayoutResId) {
		// The shorter constructors pass 0 for modeId and then for width, ending in the
		// four-argument Keyboard constructor.
		this(context, xmlLayoutResId, 0);
	}

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param xmlLayoutResId リソースのID
	 * @param modeId モードID
	 */
	public PaletteKeybord(final Context context,
			final int xmlLayoutResId, final int modeId) {
		this(context, xmlLayoutResId, modeId, 0);
	}

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param xmlLayoutResId リソースのID
	 * @param modeId モードID
	 * @param width 幅
	 */
	public PaletteKeybord(final Context context,
			final int xmlLayoutResId, final int modeId, final int width) {
		super(context, xmlLayoutResId, modeId, width);
	}

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param layoutTemplateResId リソースのID
	 * @param characters 文字
	 * @param columns カラム数
	 * @param horizontalPadding 横の余白
	 */
	public PaletteKeybord(final Context context,
			final int layoutTemplateResId, final CharSequence characters,
			final int columns, final int horizontalPadding) {
		super(context, layoutTemplateResId, characters, columns,
				horizontalPadding);
	}
}
