package jp.co.gartalin.fskaren.ui.common;

import android.graphics.drawable.Drawable;

/**
 * キーボードの表示データ
 *
 */
public class KeyboardViewData {
	/**
	 * Fields are public, so callers can change them without the setters. Both key background
	 * drawables stay null until their setters run.
	 */
	public Drawable mBackgroundDrawable;
	public Drawable mKeyBackgroundDrawable1;
	public Drawable mKeyBackgroundDrawable2;
	public int mKeyTextColor;
	public int mKeySubTextColor;

	/**
	 * コンストラクタ
	 * @param bgd ViewのBackgroundDrawable
	 * @param keyTextColor キーの文字色
	 */
	public KeyboardViewData(final Drawable bgd, final int keyTextColor) {
		mBackgroundDrawable = bgd;
		mKeyTextColor = keyTextColor;
		// The sub text color starts equal to the key text color. setKeyTextColor later changes
		// only the main color, and no setter exists for the sub color.
		mKeySubTextColor = keyTextColor;
	}

	/**
	 * ViewのBackgroundDrawableを取得
	 * @return ViewのBackgroundDrawable
	 */
	public Drawable getBackgroundDrawable() {
		return mBackgroundDrawable;
	}

	/**
	 * 1枚目のキーのBackgroundDrawableを取得
	 * @return 1枚目のキーのBackgroundDrawable
	 */
	public Drawable getKeyBackgroundDrawable1() {
		return mKeyBackgroundDrawable1;
	}

	/**
	 * 2枚目のキーのBackgroundDrawableを取得
	 * @return 2枚目のキーのBackgroundDrawable
	 */
	public Drawable getKeyBackgroundDrawable2() {
		return mKeyBackgroundDrawable2;
	}

	/**
	 * キーの文字色を取得
	 * @return キーの文字色
	 */
	public int getKeyTextColor() {
		return mKeyTextColor;
	}

	/**
	 * サブテキストの色を取得
	 * @return サブテキストの色
	 */
	public int getKeySubTextColor() {
		return mKeySubTextColor;
	}

	/**
	 * ViewのBackgroundDrawableを設定
	 * @param backgroundDrawable ViewのBackgroundDrawable
	 */
	public void setBackgroundDrawable(final Drawable backgroundDrawable) {
		mBackgroundDrawable = backgroundDrawable;
	}

	/**
	 * 1枚目のキーのBackgroundDrawableを設定
	 * @param keyBackgroundDrawable キーのBackgroundDrawable
	 */
	public void setKeyBackgroundDrawable1(Drawable keyBackgroundDrawable) {
		mKeyBackgroundDrawable1 = keyBackgroundDrawable;
	}

	/**
	 * 2枚目のキーのBackgroundDrawableを設定
	 * @param keyBackgroundDrawable キーのBackgroundDrawable
	 */
	public void setKeyBackgroundDrawable2(Drawable keyBackgroundDrawable) {
		mKeyBackgroundDrawable2 = keyBackgroundDrawable;
	}

	/**
	 * キーの文字色を設定
	 * @param keyTextColor キーの文字色
	 */
	public void setKeyTextColor(int keyTextColor) {
		mKeyTextColor = keyTextColor;
	}
}
