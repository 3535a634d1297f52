/*
 * Tracks the handwriting keyboard's special keys while the layout XML is parsed, and lets the view
 * reset or reskin those keys later. createKeyFromXml allocates the shared buffers on its first
 * call. It then files each parsed key whose first code matches an entry of
 * TEGAKI_DEFAULT_KEY_CODES into mTegakiGuideKey at that entry's index, and keeps the key with code
 * -146 separately. setTegakiDefaultIcons and setModeChangeIcons fill the icon table, and
 * setTegakiDefaultKeys writes codes, icons and repeat flags back onto the stored keys, so icons
 * must be supplied before that call to appear.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import jp.co.gartalin.fskaren.ui.common.Keyboard;

/**
 * 手書きキーボード
 */
public class TegakiKeyboard extends Keyboard {

	/** 特定のキーを表す定義（コンフィグリストから手書きキーコードを選択する際のMAPのインデックスとテーブルのインデックスで使用） */
	public static final int TEGAKI_KEY_TYPE_START = 0;
	public static final int TEGAKI_KEY_TYPE_DELETE = 1;
	public static final int TEGAKI_KEY_TYPE_LEFT = 2;
	public static final int TEGAKI_KEY_TYPE_RIGHT = 3;
	public static final int TEGAKI_KEY_TYPE_KB_TOGGLE = 4;
	public static final int TEGAKI_KEY_TYPE_SPACE = 5;
	public static final int TEGAKI_KEY_TYPE_TOGGLE_INPUT = 6;
	public static final int TEGAKI_KEY_TYPE_AUTO_RESULT = 0;
	public static final int TEGAKI_KEY_TYPE_ENTER = 7;
	/**
	 * END is the inclusive upper bound of every loop over key types and sizes each per-key buffer
	 * as END + 1 = 8 entries, so it must match the length of TEGAKI_DEFAULT_KEY_CODES and
	 * TEGAKI_GUIDEKEY_REPEATABLE.
	 */
	public static final int TEGAKI_KEY_TYPE_END = 7;
	/** 手書きキーコードを選択する際の対象テーブル用のdefine(テーブルの順番、テーブルの値はこっちで定義する) */

	private static final int[][] TEGAKI_KEY_TYPE_MENU = {
			{ 0, 3, 1, 4, 2, 5, 7, 6 },
			{ 0, 4, 1, 2, 3, 5, 7, 6 },
			{ 4, 0, 6, 7, 1, 2, 5, 3 } };

	/** デフォルトの表示/キーコードの配列<br>定数に設定したTEGAKI_KEY_TYPEにあわせて記述すること */
	private static final int[] TEGAKI_DEFAULT_KEY_CODES = { -141, -145, -10, -11, -132, -130, -231, -4 };

	/** キーボードキーのオートリピートを使用可能にするフラグ */
	private static final boolean[] TEGAKI_GUIDEKEY_REPEATABLE = { false, true, true, true, false, true, false, false };

	/** キーボードキーXMLで追加されたCD_HENKANキー */
	protected Key mTegakiCandKey;
	/** キーボードキーXMLで追加されたガイドキーの、特定のキーを格納するバッファ */
	private Key[] mTegakiGuideKey;
	/** デフォルトの表示アイコンを格納する二次元配列 */
	private Drawable[][] mTegakiDefaultIcons;
	/** デフォルトのオートリピートフラグを格納する配列 */
	private boolean[] mTegakiDefaultRepeatable;
	/** XML読み込み済みフラグ */
	private boolean mInitializedBuffer = false;

	/** モード別アイコンの表示用の配列 */
	private Drawable[][] mTegakiModeChangeIcons;
	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param xmlLayoutResId
	 * @param modeId
	 * @param width
	 */
	public TegakiKeyboard(Context context, int xmlLayoutResId, int modeId, int width) {
		super(context, xmlLayoutResId, modeId, width);
	}

	/**
	 * 指定された入力文字列を常に含むキーボードを生成するコンストラクタ。
	 * 
	 * @param context
	 * @param layoutTemplateResId
	 *            テンプレートとなるキーボードレイアウト
	 * @param characters
	 *            追加する入力文字列
	 * @param columns
	 *            キーの列数
	 * @param horizontalPadding
	 *            キーの余白
	 */
	public TegakiKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns,
			int horizontalPadding) {
		super(context, layoutTemplateResId, characters, columns, horizontalPadding);
	}

	public TegakiKeyboard(Context context, int xmlLayoutResId) {
		// Chains with modeId 0, and the three-argument constructor in turn adds width 0.
		this(context, xmlLayoutResId, 0);
	}

	public TegakiKeyboard(Context context, int xmlLayoutResId, int modeId) {
		this(context, xmlLayoutResId, modeId, 0);
	}

	@Override
	protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser, int resID) {
		// The buffers are allocated on the first parsed key, so they exist before any key is filed
		// into them; later keys skip this step.
		if( !mInitializedBuffer ){
			initializeBuffer( res );
			mInitializedBuffer = true;
		}
		Keyboard.Key key = super.createKeyFromXml(res, parent, x, y, parser, resID);
		// 変換キーコードをみつけてバッファに格納
		if (key.codes[0] == -146) {
			// Only key.codes[0] is checked; if several keys carry -146, the last one parsed is
			// kept.
			mTegakiCandKey = key;
		}
		// ガイドキーのキーコードをみつけてバッファに格納
		for (int keyIndex = TEGAKI_KEY_TYPE_START; keyIndex <= TEGAKI_KEY_TYPE_END; keyIndex++) {
			// Example: a key whose first code is -10 matches index 2 (TEGAKI_KEY_TYPE_LEFT) and is
			// stored in mTegakiGuideKey[2]; a later key with the same code replaces it, and slots
			// with no matching key stay null.
			if (key.codes[0] == TEGAKI_DEFAULT_KEY_CODES[keyIndex]) {
				mTegakiGuideKey[keyIndex] = key;
			}
		}
		
		return key;
	}

	/**
	 * バッファ類の準備を行う<br>
	 * 最初のキーのXML読み込み時に呼ばれる
	 * 
	 * @param res
	 */
	private void initializeBuffer(Resources res) {
		// ガイドキーの情報を保持するバッファの確保
		mTegakiGuideKey = new Key[TEGAKI_KEY_TYPE_END + 1];
		// Each row holds two drawables, index 0 for the normal icon and index 1 for the popup
		// preview; all start null until setTegakiDefaultIcons fills them.
		mTegakiDefaultIcons = new Drawable[TEGAKI_KEY_TYPE_END + 1][2];
		mTegakiDefaultRepeatable = new boolean[TEGAKI_KEY_TYPE_END + 1];
		// The per-instance repeat flags start as a copy of TEGAKI_GUIDEKEY_REPEATABLE, in which
		// DELETE, LEFT, RIGHT and SPACE repeat.
		System.arraycopy(TEGAKI_GUIDEKEY_REPEATABLE, 0, mTegakiDefaultRepeatable, 0, TEGAKI_KEY_TYPE_END + 1);
		// Twelve rows of normal/preview icon pairs; setModeChangeIcons indexes this by mode, so
		// modes range from 0 to 11.
		mTegakiModeChangeIcons=new Drawable[12][2];

	}

	/**
	 * 手書きキーキーボード上の変換キーコード(-146)が定義されている部分の
	 * キーが保持されている{@link Keyboard.Key}を返す<br>
	 * TegakiKeyboardViewで{@link Keyboard}が切り替わった時点の初期化で使用される
	 * 
	 * @return
	 */
	public Key getTegakiCandKey() {
		return mTegakiCandKey;
	}

	/**
	 * 手書きキーキーボード上の特定のキーが保持されたバッファを返す。<br>
	 * TegakiKeyboardViewで{@link Keyboard}が切り替わった時点の初期化で使用される
	 * 
	 * @return
	 */
	public Key[] getTegakiGuideKey() {
		// Returns the internal array itself, so callers see and can change the stored keys; it is
		// null until the first key has been parsed.
		return mTegakiGuideKey;
	}

	/** キーボードキーの各状態に対するキーの定義を返す */
	public int[][] getTegakiGuideKeyType() {
		// Returns the shared static table; each of its three rows is an ordering of the eight
		// key-type indexes 0 to 7.
		return TEGAKI_KEY_TYPE_MENU;
	}

	/**
	 * Resets every stored guide key to its default code, icons and repeat flag, and clears its
	 * label; slots that parsing left null are skipped.
	 */
	public void setTegakiDefaultKeys() {
		Key setkey;
		// 設定する対象のキーを格納するバッファ
		Key[] guideKey = mTegakiGuideKey;
		// デフォルトのアイコンを格納するバッファ
		Drawable[][] defaultIcons = mTegakiDefaultIcons;
		boolean[] defaultRepeatable = mTegakiDefaultRepeatable;

		for (int keyIndex = TEGAKI_KEY_TYPE_START; keyIndex <= TEGAKI_KEY_TYPE_END; keyIndex++) {
			// パースの結果取得できなかったものはスルー(保障外) 例えばカスタム時のキー無しのものなど
			setkey = guideKey[keyIndex];
			if (setkey == null) {
				continue;
			}

			// キーコード設定
			setkey.codes[0] = TEGAKI_DEFAULT_KEY_CODES[keyIndex];
			// アイコン設定
			setkey.icon = defaultIcons[keyIndex][0];
			setkey.iconPreview = defaultIcons[keyIndex][1];
			// The preview gets bounds from its intrinsic size, because a Drawable's bounds start
			// as an empty rectangle and it would draw nothing.
			if (setkey.iconPreview != null) {// アイコン表示の都合により、画像の範囲をセット
				setkey.iconPreview.setBounds(0, 0, setkey.iconPreview
						.getIntrinsicWidth(), setkey.iconPreview
						.getIntrinsicHeight());
			}
			setkey.repeatable = defaultRepeatable[keyIndex];

			// テキスト設定はnullに設定
			setkey.label = null;
			setkey.sublabel = "";
			// フリック系を準備している場合はフリックフラグ設定
			if ((setkey.flickDownCodes != null)
					|| (setkey.flickLeftCodes != null)
					|| (setkey.flickRightCodes != null)
					|| (setkey.flickUpCodes != null)) {
				// The flag is only raised here, never cleared, so a key with no flick codes keeps
				// whatever flick value it already had.
				setkey.flick = true;
			}
		}
		return;
	}
	/**
	 * 手書きキーキーボード上の特定のキーに対して、デフォルトのアイコン情報を渡す<br>
	 * TegakiKeyboardViewで{@link Keyboard}が切り替わった時点の初期化で使用される<br>
	 * ガイドキーで利用されるあろうDrawableにアイコン用のDrawableを設定させるのが目的
	 * 
	 * @param id
	 *            対象となるキーIDを指定<br>
	 *            {@link #TEGAKI_KEY_TYPE_DELETE}や{@link #TEGAKI_KEY_TYPE_KB_TOGGLE}など
	 * @param drawables
	 *            渡すDrawable<br>
	 *            要素0～1番目にアイコンと取り扱う事を想定<br>
	 *            0番目が通常アイコン用、1番目がアイコンポップアップ用のDrawableである
	 */
	public void setTegakiDefaultIcons(int id, Drawable[] drawables) {
		Drawable[][] defaultIcons = mTegakiDefaultIcons;
		// Ids above TEGAKI_KEY_TYPE_END and arrays with fewer than two entries are ignored. The
		// drawables are stored by reference and reach a key only when setTegakiDefaultKeys or
		// setModeChangeIcons applies them.
		if ((id <= TEGAKI_KEY_TYPE_END) && (drawables.length >= 2)) {
			defaultIcons[id][0] = drawables[0];
			defaultIcons[id][1] = drawables[1];
		}
		return;
	}
	
	public void setModeChangeIcons(int mode){
		// Returns early until initializeBuffer has run, that is, before the first key of the
		// layout was parsed.
		if( (mTegakiModeChangeIcons == null)||(mTegakiDefaultIcons == null)||(mTegakiGuideKey == null)) return;
		Drawable[] drawables=mTegakiModeChangeIcons[mode];
		// Writing the pair into the default table as well keeps the mode icon when
		// setTegakiDefaultKeys later resets the keys.
		setTegakiDefaultIcons( TEGAKI_KEY_TYPE_TOGGLE_INPUT, drawables);
		Key setkey=mTegakiGuideKey[TEGAKI_KEY_TYPE_TOGGLE_INPUT];
		if(setkey!=null){
			// Also applied to the key directly, so the toggle key shows the new icon without a
			// full reset.
			setkey.icon = drawables[0];
			setkey.iconPreview = drawables[1];
			if( drawables[1] != null ){
				setkey.iconPreview.setBounds( 0, 0,
				setkey.iconPreview.getIntrinsicWidth(),
				setkey.iconPreview.getIntrinsicHeight());
			}
			
		}
	}
}
