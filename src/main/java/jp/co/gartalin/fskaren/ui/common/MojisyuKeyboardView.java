/*
 * A keyboard view that highlights which character-type key is active. init registers the input
 * service as the key listener and keeps the view manager, which changeKeyView later asks whether
 * the palette is showing, so init has to run before changeKeyView. changeKeyView reads the keys
 * remembered by MojisyuKeyboard and sets their pressed and disable flags from the input type. It
 * redraws all keys only when something changed and the view is shown.
 */
package jp.co.gartalin.fskaren.ui.common;

import android.content.Context;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/**
 * 文字種キーボードのView
 *
 */
public class MojisyuKeyboardView extends KeyboardView {
	private FSIMEViewManager mViewManager;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param data 表示データ
	 */
	public MojisyuKeyboardView(final Context context, final KeyboardViewData data) {
		super(context, data);
	}

	/**
	 * 初期化
	 * @param service FSIME
	 * @param viewManager FSIMEViewManager
	 */
	@Override
	public void init(final FSIME service, final FSIMEViewManager viewManager) {
		setOnKeyboardActionListener(service);
		mViewManager = viewManager;
	}

	/**
	 * 文字種キーボードを変更 ひらがな, カタ, 英・半角,数字のキーを状況に合わせる
	 * @param conversionState 変換状態
	 * @param candidatesType 変換候補の種類
	 * @param inputType 入力種類
	 * @param isComposing コンポーズ状態で有るか無いか
	 */
	@Override
	public void changeKeyView(final int conversionState, final int candidatesType, final int inputType,
			final boolean isComposing) {
		Keyboard tmpKeyboard = getKeyboard();
		// Any other keyboard, including none, leaves the view untouched.
		if (!(tmpKeyboard instanceof MojisyuKeyboard)) {
			return;
		}

		MojisyuKeyboard curKeyboard = (MojisyuKeyboard)getKeyboard();
		FSIMEViewManager viewManager = mViewManager;
		if (curKeyboard != null) {
			boolean isChange = false;

			Keyboard.Key hiraganaKey = curKeyboard.getHiraganaKey();
			Keyboard.Key katakanaKey = curKeyboard.getKatakanaKey();
			Keyboard.Key eijiKey = curKeyboard.getEijiKey();
			Keyboard.Key numericKey = curKeyboard.getNumericKey();
			Keyboard.Key emojiKey = curKeyboard.getEmojiKey();
			Keyboard.Key blankKey = curKeyboard.getBlankKey();

			// Two layouts are handled: one with all five character-type keys, and a smaller one
			// with hiragana, eiji and blank keys. A layout with neither set is left unchanged.
			if (hiraganaKey != null && katakanaKey != null && eijiKey != null && numericKey != null
					&& emojiKey != null) {
				// initialize
				hiraganaKey.pressed = false;
				katakanaKey.pressed = false;
				eijiKey.pressed = false;
				numericKey.pressed = false;
				emojiKey.pressed = false;

				// All five flags are cleared first, so one key ends up pressed, or none for an
				// unlisted input type. An open palette takes precedence and presses the emoji key.
				if (viewManager.isPaletteShowing()) {
					emojiKey.pressed = true;
				} else {
					switch (inputType) {
					case 0:
					case 9:
					case 10:
						// ひらがな
						hiraganaKey.pressed = true;
						break;

					case 1:
					case 3:
						// カタカナ
						katakanaKey.pressed = true;
						break;

					case 4:
					case 7:
					case 2:
					case 6:
						// 半角英字
						eijiKey.pressed = true;
						break;

					case 8:
						// 半角数字
						numericKey.pressed = true;
						break;

					default:
						break;
					}
				}
				isChange = true;
			} else if (hiraganaKey != null && eijiKey != null && blankKey != null) {
				// The smaller layout does not clear flags first. With the palette open both keys
				// are released, and an unlisted input type keeps the previous flags. For example,
				// inputType 8 presses eiji and releases hiragana.
				if (viewManager.isPaletteShowing()) {
					hiraganaKey.pressed = false;
					eijiKey.pressed = false;
				} else {
					switch (inputType) {
					case 0:
					case 9:
					case 10:
					case 1:
					case 3:
						// ひらがな・カタカナ
						hiraganaKey.pressed = true;
						eijiKey.pressed = false;
						eijiKey.disable = false;
						break;

					case 4:
					case 7:
					case 2:
					case 6:
					case 8:
						// 半角英字・半角数字
						hiraganaKey.pressed = false;
						eijiKey.pressed = true;
						hiraganaKey.disable = false;
						break;

					default:
						break;
					}
				}
				// The blank key is disabled every time this layout is handled, whatever the input
				// type.
				blankKey.disable = true;
				isChange = true;
			}

			if (isChange && isShown()) {
				invalidateAllKeys();
			}
		}
	}
}
