/*
 * Handwriting keyboard view that swaps the codes and icons of a few keys of the current
 * TegakiKeyboard as the input state changes. init must run first: it stores the listener and the
 * view manager, and loads the candidate-key drawables that changeKeyView assigns. changeKeyView
 * updates the candidate key and the left/right keys, then calls the shared changeCommonKeyView.
 * changeSpaceKey overrides the superclass space-key hook and, once setRenbunSupported enables it,
 * also handles the left/right keys. Each update compares the current code or icon first, so
 * repeated calls with the same state change nothing.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import jp.co.gartalin.fskaren.tjc.FSConfiguration;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

/**
 * 手書き入力用のキーボードビュー
 * KeyboardViewを継承している
 */
public class TegakiKeyboardView extends KeyboardView {
	/** 手書きキー */
	protected Drawable mDrawableKeyTegakiCand;
	protected Drawable mDrawableKeyTegakiCandPop;
	/**
	 * Off by default; only setRenbunSupported turns on the left/right handling in changeSpaceKey.
	 */
	private boolean isRenbunSupported = false;
	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param viewData
	 */
	public TegakiKeyboardView(Context context, KeyboardViewData viewData) {
		super(context, viewData);
	}

	/** キーボードのデザイン用データをセットする */
	@Override
	public void setThemeDate(KeyboardViewData viewData) {
		this.setBackgroundDrawable(null);

		// 通常キー
		mKeyBackground1 = viewData.getKeyBackgroundDrawable1();
		// 特殊キー
		mKeyBackground2 = viewData.getKeyBackgroundDrawable2();

		// 文字色
		mKeyTextColor = viewData.getKeyTextColor();

		mKeySubTextColor = viewData.getKeySubTextColor();

		// 影
		mShadowColor = 0xBB000000 | ((0x00FFFFFF & ~mKeyTextColor));
	}

	@Override
	protected boolean onLongPress(Keyboard.Key key) {
		int primaryCode = key.codes[0];
		boolean result = false;
		// A long press on code -142 sends -145, the code TegakiKeyboard holds for its delete slot,
		// to the listener and consumes the press; all other keys take the default long-press path.
		if( primaryCode == -142 ){
			getOnKeyboardActionListener().onKey(-145, null);
			result = true;
		}else{
			result = super.onLongPress(key);
		}
		return result;
	}

	@Override
	public void init(FSIME listener, FSIMEViewManager viewManager) {
		setOnKeyboardActionListener(listener);
		mViewManager = viewManager;

		// Casts the view's context to FSIME, so this view must be created with an FSIME context;
		// the theme manager is read through the context's view manager, not the viewManager
		// argument.
		FSIMEViewManager vm = ((FSIME) getContext()).getViewManager();
		FSThemeManager themeManager = vm.getThemeManager();
		Resources res = getContext().getResources();

		// 手書き候補キー
		mDrawableKeyTegakiCand = themeManager.getImgDrawable(114);
		// The popup icon comes from fixed resources, while the key icon follows the theme.
		mDrawableKeyTegakiCandPop = res.getDrawable(R.drawable.theme00_popup_icon_tegakikouho);

		// 共通キーのイメージをロード
		super.loadCommonKeyDrawable();
	}

	/**
	 * キーのキーコードやドローワブルを変更する
	 * このメソッドは共通キーの変換メソッドを呼ぶ
	 * 
	 */
	@Override
	public void changeKeyView(int convState, int candType, int inputType, boolean isComposing) {
		//キーボードを取得しないといけない
		Keyboard tmpKeyboard = this.getKeyboard();
		// Only a TegakiKeyboard exposes the candidate key, so any other keyboard is left
		// untouched.
		if (!(tmpKeyboard instanceof TegakiKeyboard)) return;
		TegakiKeyboard keyboard = (TegakiKeyboard) tmpKeyboard;
		boolean isChange = false;
		Keyboard.Key tegakiCandKey = keyboard.getTegakiCandKey();
		Keyboard.Key leftKey=keyboard.getLeftKey();
		Keyboard.Key rightKey=keyboard.getRightKey();
		// 手書き候補キー処理
		if (tegakiCandKey != null) {
			// The candidate key has three states. While composing it becomes -146 with the
			// candidate icons. Otherwise it becomes -138 with the emoji-lite icons when the switch
			// is on and the IME reports deco emoji as valid. In all other cases it becomes -102
			// with no icons and is disabled.
			if (isComposing) {
				// Checking the current code first avoids resetting the icons and requesting a
				// redraw when the key is already in this state.
				if (tegakiCandKey.codes[0] != -146) {
					tegakiCandKey.codes[0] = -146;
					tegakiCandKey.icon = mDrawableKeyTegakiCand;
					tegakiCandKey.icon.setBounds(0, 0, mDrawableKeyTegakiCand.getIntrinsicWidth(), mDrawableKeyTegakiCand
							.getIntrinsicHeight());
					tegakiCandKey.iconPreview = mDrawableKeyTegakiCandPop;
					tegakiCandKey.iconPreview.setBounds(0, 0, mDrawableKeyTegakiCandPop.getIntrinsicWidth(),
							mDrawableKeyTegakiCandPop.getIntrinsicHeight());
					tegakiCandKey.disable = false;
					isChange = true;
				}
			} else {
				boolean emojiLitSupported = FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_SUPPORT_EOMOJILITE",
						false);
				boolean isDecoEmojiValid = false;
				Context context = this.getContext();
				// A context that is not an FSIME leaves isDecoEmojiValid false, which selects the
				// disabled state below.
				if (context instanceof FSIME) {
					FSIME ime = (FSIME) context;
					isDecoEmojiValid = ime.isDecoEmojiValid();
				}
				if (emojiLitSupported && isDecoEmojiValid) {
					if (tegakiCandKey.codes[0] != -138) {
						tegakiCandKey.codes[0] = -138;
						tegakiCandKey.icon = mEmojiLiteKeyDrawable;
						tegakiCandKey.icon.setBounds(0, 0, mEmojiLiteKeyDrawable.getIntrinsicWidth(), mEmojiLiteKeyDrawable
								.getIntrinsicHeight());
						tegakiCandKey.iconPreview = mEmojiLiteKeyPopDrawable;
						tegakiCandKey.iconPreview.setBounds(0, 0, mEmojiLiteKeyPopDrawable.getIntrinsicWidth(),
								mEmojiLiteKeyPopDrawable.getIntrinsicHeight());
						tegakiCandKey.disable = false;
						isChange = true;
					}
				} else {
					if (tegakiCandKey.codes[0] != -102) {
						tegakiCandKey.codes[0] = -102;
						tegakiCandKey.icon = null;
						tegakiCandKey.iconPreview = null;
						tegakiCandKey.disable = true;
						isChange = true;
					}
				}
			}
		}

			// Composing in conversion state 3 with input type 0, 9 or 10 gives the left/right keys
			// -236 and -237, and not composing with those input types restores -10 and -11.
			// Composing in any other state leaves them as they are. Only codes change here, so
			// these swaps do not set isChange.
			if (isComposing&&convState == 3) {
				// 左キー処理　入力の入
				if (inputType == 0
						|| inputType == 9
						|| inputType == 10) {
					// 左キー
					if (leftKey != null) {
						if (leftKey.codes[0] != -236) {
							leftKey.codes[0] = -236;
						}
					}
					// 右キー
					if (rightKey != null) {
						if (rightKey.codes[0] != -237) {
							rightKey.codes[0] = -237;
						}
					}
				}
			}else {// 左キー処理　入力の非
					if (!isComposing&&(inputType == 0
							|| inputType == 9
							|| inputType == 10)) {
						// 左キー
						if (leftKey != null) {
							if (leftKey.codes[0] != -10) {
								leftKey.codes[0] = -10;
							}
						}
						// 右キー
						if (rightKey != null) {
							if (rightKey.codes[0] != -11) {
								rightKey.codes[0] = -11;
							}
						}
					}
				}

		// super (KeyboardView) の共通のキーを変更するメソッドへ
		if (super.changeCommonKeyView(convState, candType, inputType, isComposing)) {
			isChange = true;
		}

		// 変更カ有った場合は
		if (isChange) {
			// One repaint covers every key change from this call, including those reported by
			// changeCommonKeyView.
			invalidateAllKeys();
		}
	}

	/** superの空白キー変更＋左右キーの変更（オーバーライド） */
	@Override
	protected boolean changeSpaceKey(Keyboard keyboard, int convState, int candType, int inputType, boolean isComposing) {
		// Returns true when any key changed so the caller can repaint; with a null keyboard all
		// three keys stay null and nothing changes.
		boolean isChange = false;
		Keyboard.Key spaceKey = null;
		Keyboard.Key leftKey=null;
		Keyboard.Key rightKey=null;
		if (keyboard != null) {
			 spaceKey = keyboard.getSpaceKey();
			 leftKey=keyboard.getLeftKey();
			 rightKey=keyboard.getRightKey();
		}
		// 空白キー処理
		if (spaceKey != null) {
			if (isComposing) {

				if ((inputType == 0 || inputType == 9 || inputType == 10)
						&& !mViewManager.isNoSuggestion()) {
					// The icon identity, not the code, decides whether the space key is already in
					// conversion form. It switches only while suggestions are on, so with
					// isNoSuggestion true the key stays as it was. mViewManager comes from init,
					// so init must run first.
					if (spaceKey.icon != mHenkanDrawable) {
						spaceKey.codes[0] = -233;
						spaceKey.repeatable = false;
						spaceKey.icon = mHenkanDrawable;
						spaceKey.iconPreview = mHenkanPopDrawable;
						spaceKey.iconPreview.setBounds(0, 0, spaceKey.iconPreview.getIntrinsicWidth(), spaceKey.iconPreview
								.getIntrinsicHeight());
						isChange = true;
					}
				}
			} else {
				// Outside composition the key reverts to -130, the same code TegakiKeyboard holds
				// for its space slot, and repeats again.
				if ((inputType == 0 || inputType == 9 || inputType == 10)
						&& spaceKey.icon != mSpaceDrawable) {
					spaceKey.codes[0] = -130;
					spaceKey.repeatable = true;
					spaceKey.icon = mSpaceDrawable;
					spaceKey.iconPreview = mSpacePopDrawable;
					spaceKey.iconPreview.setBounds(0, 0, spaceKey.iconPreview.getIntrinsicWidth(), spaceKey.iconPreview
							.getIntrinsicHeight());
					isChange = true;
				}
			}
		}
		// 左キー処理　入力の入
	
		
		if (isRenbunSupported) {
			// Unlike the swaps in changeKeyView, these left/right swaps do not depend on
			// convState, and they report a change.
			if (isComposing) {
				if ((inputType == 0
						|| inputType == 9
						|| inputType == 10)
						&& (leftKey != null)) {
					if (leftKey.codes[0] != -236) {
						leftKey.codes[0] = -236;
						isChange = true;
					}
				}
			} else {// 左キー処理　入力の非
				if ((inputType == 0
						|| inputType == 9
						|| inputType == 10)
						&& (leftKey != null)) {
					if (leftKey.codes[0] != -10) {
						leftKey.codes[0] = -10;
						isChange = true;
					}
				}
			}
			if (isComposing) {
				if ((inputType == 0
						|| inputType == 9
						|| inputType == 10)
						&& (rightKey != null)) {
					if (rightKey.codes[0] != -237) {
						rightKey.codes[0] = -237;
						isChange = true;
					}
				}
			} else {// 右キー処理　入力の非
				if ((inputType == 0
						|| inputType == 9
						|| inputType == 10)
						&& (rightKey != null)) {
					if (rightKey.codes[0] != -11) {
						rightKey.codes[0] = -11;
						isChange = true;
					}
				}
			}
		}
		
		return isChange;
	}
	
	public void setRenbunSupported(boolean isSupport){
		isRenbunSupported=isSupport;
	}
}
