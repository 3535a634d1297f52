/*
 * A keyboard that, while its keys are created from a layout, remembers the keys for the
 * character-type choices so a view can later mark one of them as pressed. Keys are matched by
 * their first key code, and each match is kept in its own field. A field stays null when the
 * layout has no key with that code.
 */
package jp.co.gartalin.fskaren.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

/**
 * 文字種キーボードのクラス
 *
 */
public class MojisyuKeyboard extends Keyboard {
	/**
	 * Null until a key with the matching first code is created; if several keys share a code, the
	 * last one created is kept.
	 */
	private Keyboard.Key mHiraganaKey;
	private Keyboard.Key mKatakanaKey;
	private Keyboard.Key mEijiKey;
	private Keyboard.Key mNumericKey;
	private Keyboard.Key mEmojiKey;
	private Keyboard.Key mBlankKey;

	public MojisyuKeyboard(final Context context,
			final int xmlLayoutResId) {
		this(context, xmlLayoutResId, 0);
	}

	public MojisyuKeyboard(final Context context,
			final int xmlLayoutResId, final int modeId) {
		this(context, xmlLayoutResId, modeId, 0);
	}

	public MojisyuKeyboard(final Context context,
			final int xmlLayoutResId, final int modeId, final int width) {
		super(context, xmlLayoutResId, modeId, width);
	}

	public MojisyuKeyboard(final Context context,
			final int layoutTemplateResId, final CharSequence characters,
			final int columns, final int horizontalPadding) {
		super(context, layoutTemplateResId, characters, columns,
				horizontalPadding);
	}

	@Override
	protected Key createKeyFromXml(final Resources res, final Row parent,
			final int x, final int y, final XmlResourceParser parser,
			final int resID) {

		// The key is built exactly as the base type would build it, so layout and behaviour are
		// unchanged. Only codes[0] is inspected, so a key that carries one of these values in a
		// later code entry is not recorded.
		final Keyboard.Key key = new Keyboard.Key(mContext, res, parent, x, y,
				parser, resID);
		// キーコードで文字種キーを判別して保持する
		if (key.codes[0] == -200) {
			mHiraganaKey = key;
		} else if (key.codes[0] == -201) {
			mKatakanaKey = key;
		} else if (key.codes[0] == -204) {
			mEijiKey = key;
		} else if (key.codes[0] == -208) {
			mNumericKey = key;
		} else if (key.codes[0] == -219) {
			mEmojiKey = key;
		} else if (key.codes[0] == -340) {
			mBlankKey = key;
		}

		return key;
	}

	/**
	 * ひらがなキーを取得
	 * @return ひらがなキー
	 */
	public Keyboard.Key getHiraganaKey() {
		return mHiraganaKey;
	}

	/**
	 * カタカナキーを取得
	 * @return カタカナキー
	 */
	public Keyboard.Key getKatakanaKey() {
		return mKatakanaKey;
	}

	/**
	 * 英字キーを取得
	 * @return 英字キー
	 */
	public Keyboard.Key getEijiKey() {
		return mEijiKey;
	}

	/**
	 * 数字キーを取得
	 * @return 数字キー
	 */
	public Keyboard.Key getNumericKey() {
		return mNumericKey;
	}

	/**
	 * 絵文字キーを取得
	 * @return 絵文字キー
	 */
	public Keyboard.Key getEmojiKey() {
		return mEmojiKey;
	}

	/**
	 * ブランクキーを取得
	 * @return ブランクキー
	 */
	public Keyboard.Key getBlankKey() {
		return mBlankKey;
	}
}
