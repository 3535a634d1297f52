/*
 * Builds and runs the input-method UI for the FSIME service. It assembles the keyboard area (a
 * mojisyu key row, the keyboard of the input-view manager for the current mode, and a palette that
 * starts hidden), the candidate view container, a side cursor view and a popup for resizing the
 * keyboard. For each editor, settingKeyboard takes the default input type, the disabled input
 * types, the symbol lists and the prediction flags from the EditorInfo class and variation, then
 * from the extras Bundle, then from privateImeOptions. startInputView then picks or creates the
 * manager, rebuilds views when needed and applies the keyboard. mInput, mKeyboardMode and the
 * disable bitmasks are state that most methods share, and text fields save the keyboard mode and
 * the input type the user chose in default SharedPreferences.
 */
package jp.co.gartalin.fskaren.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSConfiguration;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.candidateview.CandidateView;
import jp.co.gartalin.fskaren.ui.candidateview.CandidateViewContainer;
import jp.co.gartalin.fskaren.ui.candidateview.CandidateViewNormal;
import jp.co.gartalin.fskaren.ui.common.CursorView;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.InputViewManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;
import jp.co.gartalin.fskaren.ui.common.MojisyuKeyboard;
import jp.co.gartalin.fskaren.ui.common.MojisyuKeyboardView;
import jp.co.gartalin.fskaren.ui.keyboardview.flick.FlickKeyInputViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.hira50on.Hira50onInputViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.qwerty.QwertyInputViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.tegaki.KasanegakiInputViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.tegaki.RakuInputViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.tegaki.TegakiInputViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.tegaki.TfrTegakiInputViewManager;
import jp.co.gartalin.fskaren.ui.palette.PaletteLayout;

public class FSIMEViewManager {
	/**
	 * Emoticon cooperation flag. settingKeyboard resets it to true; date fields and a
	 * DisablePredict "emoticon" token clear it. updateHenkanSettings uses it to decide whether the
	 * service's emoticon setting applies.
	 */
	private boolean mCoopertionEmotion;

	/**
	 * Asset file name that loadAppliCooperation copies into the app's files directory when a
	 * privateImeOptions AppliCooperation value of "schedule" arrives and the file is not there
	 * yet.
	 */
	public static final String APPLI_DIC_SCHEDULE = "Refills01.dlk";
	private static final int APPLI_DIC_NO_SCHEDULE = 0;
	/**
	 * Prefix that privateImeOptions must start with for checkPrivateImeOption to parse it. Any
	 * other option string is ignored.
	 */
	private static final String PRIVATE_IME_OPTION_IDENTIFICATION = "jp.co.gartalin.fskaren";

	/**
	 * Header names accepted in privateImeOptions parts of the form Header=value1,value2.
	 * checkPrivateImeOption sends each header to one load method.
	 */
	private static final String PRIVATE_IME_OPTION_HEADER_INPUT = "FirstInput";
	private static final String PRIVATE_IME_OPTION_HEADER_PREDICT = "PredictPri";
	public static final String PRIVATE_IME_OPTION_HEADER_TYPE = "DisableInputType";
	private static final String PRIVATE_IME_OPTION_HEADER_SYM = "DisableSymList";
	private static final String PRIVATE_IME_OPTION_HEADER_DISABLE_PREDICT = "DisablePredict";
	private static final String PRIVATE_IME_OPTION_HEADER_PSL = "FirstPsl";
	private static final String PRIVATE_IME_OPTION_HEADER_APPLI_COOPERATION = "AppliCooperation";
	private static final String PRIVATE_IME_OPTION_COLON = ":";
	private static final String PRIVATE_IME_OPTION_COMMA = ",";
	private static final String PRIVATE_IME_OPTION_EQUAL = "=";

	/**
	 * Value tokens accepted after the headers above. The load methods log unknown tokens and skip
	 * them.
	 */
	private static final String HEADER_APPLI_SCHEDULE = "schedule";
	private static final String HEADER_SYM_LSYMBOL = "l_symbol";
	private static final String HEADER_SYM_SSYMBOL = "s_symbol";
	private static final String HEADER_SYM_EMOJI = "emoji";
	private static final String HEADER_SYM_FIXED = "fixed";
	public static final String HEADER_TYPE_HIRA = "hira";
	public static final String HEADER_TYPE_SKANA = "s_kana";
	public static final String HEADER_TYPE_LKANA = "l_kana";
	public static final String HEADER_TYPE_SALPHA = "s_alpha";
	public static final String HEADER_TYPE_LALPHA = "l_alpha";
	public static final String HEADER_TYPE_NUM = "num";
	private static final String HEADER_DISABLE_PREDICT = "predict";
	private static final String HEADER_DISABLE_PREV_USAGE = "prevUsage";
	private static final String HEADER_DISABLE_EMOTICON = "emoticon";
	private static final String HEADER_DISABLE_E_PREDICT = "e_predict";
	private static final String HEADER_DISABLE_E_PREV_USAGE = "e_prevUsage";
	/**
	 * Prediction priority bitmask. settingKeyboard seeds it from KarenIF.getPriorityModeValue,
	 * PredictPri tokens OR bits into it, and updateHenkanSettings passes it to the service
	 * unchanged.
	 */
	private int mPredictValue;

	private static final String HEADER_PREDICT_LAST_NAME = "last_name";
	private static final String HEADER_PREDICT_FIRST_NAME = "first_name";
	private static final String HEADER_PREDICT_STATION = "station";
	private static final String HEADER_PREDICT_SPOT = "spot";
	private static final String HEADER_PREDICT_BRAND = "brand";
	private static final String HEADER_PREDICT_ENTERTAINER = "entertainer";
	private static final String HEADER_PREDICT_EMOTICON = "emoticon";

	private static final String HEADER_SYM_SEMOTICON = "emoticon";
	private static final String HEADER_PSL_WOMAN = "woman";
	private static final String HEADER_PSL_MAN = "man";
	private static final String HEADER_PSL_BUSINESS = "business";
	private static final String HEADER_PSL_NORMAL = "normal";
	
	private static final String HEADER_INPUT_HIRA = "hira";
	private static final String HEADER_INPUT_SKANA = "s_kana";
	private static final String HEADER_INPUT_LKANA = "l_kana";
	private static final String HEADER_INPUT_SALPHA = "s_alpha";
	private static final String HEADER_INPUT_LALPHA = "l_alpha";
	private static final String HEADER_INPUT_NUM = "num";
	private static final String HEADER_INPUT_JAPANESE1 = "japanese1";
	private static final String HEADER_INPUT_JAPANESE2 = "japanese2";

	/**
	 * Input type ids. They index STATUS_BAR_ICON and are bit positions in mDisableInputType, so
	 * INPUT_NUMERIC (8) is refused when bit 0x100 is set. INPUT_NORMAL_END bounds the types that
	 * can be saved to preferences, and INPUT_END bounds the icon lookup in updateIcon.
	 */
	public static final int INPUT_HIRAGANA = 0;
	public static final int INPUT_KATAKANA = 1;
	public static final int INPUT_ZENEI = 2;
	public static final int INPUT_HANKATA = 3;
	public static final int INPUT_HANEI = 4;
	public static final int INPUT_DIRECT = 5;
	public static final int INPUT_ZENEI_LARGE = 6;
	public static final int INPUT_HANEI_LARGE = 7;
	public static final int INPUT_NUMERIC = 8;
	public static final int INPUT_JAPANESE1 = 9;
	public static final int INPUT_JAPANESE2 = 10;
	public static final int INPUT_TEGAKISYMBOL = 11;
	public static final int INPUT_NORMAL_END = 8;
	public static final int INPUT_END = 11;
	public static final int INPUT_START = 0;

	/**
	 * Categories returned by getInputCategory. The service maps each category to its own keyboard
	 * type setting, and setInputType compares these settings.
	 */
	private static final int INPUT_CATEGORY_KANAKANJI = 0;
	private static final int INPUT_CATEGORY_EIJI = 1;
	private static final int INPUT_CATEGORY_NUMBER = 2;

	/**
	 * Status bar icon per input type, indexed directly by the input id in updateIcon. Entry 5
	 * (INPUT_DIRECT) holds 0, and the table length must stay INPUT_END + 1.
	 */
	public static final int[] STATUS_BAR_ICON = { R.drawable.status_bar_icon_hiragana, // 0:平仮名
			R.drawable.status_bar_icon_zenkata, // 1:全角カタカナ
			R.drawable.status_bar_icon_zenei, // 2:全角英字
			R.drawable.status_bar_icon_hankata, // 3:半角カタカナ
			R.drawable.status_bar_icon_hanei, // 4:半角英字
			0, // 5;（未使用）
			R.drawable.status_bar_icon_zenei_l, // 6:全角英字ラージ
			R.drawable.status_bar_icon_hanei_l, // 7:半角英字ラージ
			R.drawable.status_bar_icon_num, // 8:数字
			R.drawable.status_bar_icon_kanji1, // 9:日本語1
			R.drawable.status_bar_icon_kanji2, // 10:日本語2
			R.drawable.status_bar_icon_kigou, // 11:手書き記号 
	};

	/**
	 * Input types that toggleInput cycles through while a hardware keyboard is flagged. It is used
	 * in place of the manager's own toggle table.
	 */
	public static final int[] INPUTVIEW_HARDKEY_FULL_TOGGLE_TABLE = { INPUT_HIRAGANA, INPUT_HANEI };

	/**
	 * Flags for mDisableInputType. Each equals 1 shifted left by the matching INPUT_ id; for
	 * example DISABLE_INPUT_NUMERIC 0x100 is 1 << 8. This lets filterInput test (mDisableInputType
	 * >> type) & 1.
	 */
	private static final int DISABLE_INPUT_HIRAGANA = 0x0001;
	private static final int DISABLE_INPUT_KATAKANA = 0x0002;
	private static final int DISABLE_INPUT_ZENEI = 0x0004;
	private static final int DISABLE_INPUT_HANKATA = 0x0008;
	private static final int DISABLE_INPUT_HANEI = 0x0010;
	private static final int DISABLE_INPUT_DIRECT = 0x0020;
	private static final int DISABLE_INPUT_ZENEI_LARGE = 0x0040;
	private static final int DISABLE_INPUT_HANEI_LARGE = 0x0080;
	private static final int DISABLE_INPUT_NUMERIC = 0x0100;
	private static final int DISABLE_INPUT_JAPANESE1 = 0x0200;
	private static final int DISABLE_INPUT_JAPANESE2 = 0x0400;
	private static final int DISABLE_INPUT_TEGAKISYMBOL = 0x0800;

	/**
	 * Bits of mDisableSymList, read by the can*Select methods. A set bit disables that list.
	 */
	public static final int DISABLE_SYM_S_SYMBOL = 0x01;
	public static final int DISABLE_SYM_L_SYMBOL = 0x02;
	public static final int DISABLE_SYM_FIXED = 0x04;
	public static final int DISABLE_SYM_EMOTION = 0x08;
	public static final int DISABLE_SYM_EMOJI = 0x10;
	public static final int DISABLE_SYM_DECOEMOJI = 0x40;
	public static final int DISABLE_SYM_MAX_MASK = 127;

	public static final int INPUTVIEW_MOJISYU_XML = R.xml.kbd_mojisyu;
	public static final int INPUTVIEW_MOJISYU_HARD_XML = R.xml.kbd_mojisyu_hard;
	public static final int INPUTVIEW_PHONE_XML = R.xml.kbd_phone;
	/**
	 * Sub-keyboard ids inside kbd_phone, indexed by mPhoneID. Their order must match
	 * INPUT_PHONE_PHONE through INPUT_PHONE_NUMBER.
	 */
	public static final int[] INPUTVIEW_PHONE_ID = { R.id.phone, R.id.date_time, R.id.date, R.id.time,
			R.id.number };

	private static final String TAG = "FSIMEViewManager";

	// 各入力フラグ有効無効
	private int mDisableInputType;

	// 記号リスト,顔文字リスト,絵文字リスト有効無効
	private int mDisableSymList;

	// 決め打ち入力状態
	private int mDefaultInput;

	/**
	 * View tree built by createInputView. mInputViewRoot is the inflated root. mInputViewTop holds
	 * the mojisyu row, mInputViewAll and the palette. mInputView is the manager's keyboard view
	 * inside mInputViewAll.
	 */
	private ViewGroup mInputViewRoot = null;
	private ViewGroup mInputView = null;
	private ViewGroup mInputViewTop = null;
	private ViewGroup mInputViewAll = null;

	/**
	 * Manager for the current keyboard mode. adjustInputViewManager sets it to one of the cached
	 * managers below.
	 */
	private InputViewManager mInputViewManager = null;

	/**
	 * Managers cached per keyboard mode and created lazily. clearAllInputViewManager drops them,
	 * so the next adjustInputViewManager builds new ones, for example after a theme change or
	 * configuration change.
	 */
	private FlickKeyInputViewManager mFlickKeyInputViewManager = null;
	private QwertyInputViewManager mQwertyInputViewManager = null;
	private Hira50onInputViewManager mHira50onKeyInputViewManager = null;
	private TegakiInputViewManager mTegakiInputViewManager = null;
	private KeyboardView mKeyboardView = null;
	private MojisyuKeyboardView mMojisyuView = null;
	private MojisyuKeyboard mMojisyuKeyboard = null;
	private CandidateView mCandidateView = null;
	private CandidateViewContainer mCandidateViewContainer = null;
	private PaletteLayout mPaletteLayout = null;
	private CursorView mSideCursorView = null;

	private FSIME mService = null;
	private FSThemeManager mThemeManager = null;
	private String mTheme;
	private Drawable mThemeCandidateLayoutBackground = null;
	private Drawable mThemeCandidateBackground = null;
	private Drawable mThemeDecoEmojiCandidateLayoutBackground = null;
	private Drawable mThemeDecoEmojiCandidateBackground = null;
	private boolean mEnableEmojiSetting = false;
	private boolean mEnableDecoEmojiSetting = false;
	private int mImeOptions;
	private int mVariation;
	private boolean mIsHardKeyboard;
	private boolean mIsPhoneKeyboard;
	private int mPhoneID = 0;
	/**
	 * Phone, date and time keyboards. phoneKeyboard builds each on first use and clearInputView
	 * clears them.
	 */
	private Keyboard[] mPhoneKeyboard = new Keyboard[INPUTVIEW_PHONE_ID.length];
	private int mInput;

	private Keyboard mMojiChangeKeyboard;
	private Keyboard mMojiChangeComposingKeyboard;

	/**
	 * Last arguments of changeSoftAssistView. changeInputViewCandidateDraw replays them and
	 * isStartSelection reads the selection flag.
	 */
	private int mCursorKeyCompTextLenBackUp = 0;
	private boolean mCursorKeyIsStartSelectionBackUp = false;
	private int mTextClass;

	private boolean mIsPassword = false;
	private boolean mIsInvisiblePassword = false;

	/**
	 * Set when the field class forces a default input, as for URI, email, password, number, phone
	 * and date-time fields. While set, setKeyboardMode does not restore the user's last chosen
	 * input.
	 */
	private boolean mIsForceChangeDefaultInput = false;
	/**
	 * Keyboard size passed to the managers and to MojisyuKeyboard. startInputView sets both
	 * values; closeCursorView resets the width to 0.
	 */
	private int mKeyboardWidth = 0;
	private int mKeyboardHeight = 0;
	/**
	 * Resize popup from showChangeSizeView. mSizeChangeEnable is true only from a touch down on an
	 * arrow area until the next up on the scroll view, and only then may the scroll view move.
	 */
	private PopupWindow mSizeChangeWindow = null;
	private boolean mSizeChangeEnable = false;

	/**
	 * When nonzero, loadBeforeKeyboard reads the saved keyboard mode from preferences for text
	 * fields. It is set through setChagenByKeyboardOrMojisyu.
	 */
	private int mChange_By_Keyboard_or_Mojisyu = 0;
	/**
	 * Input type the user last chose through changeInput with userSetting true; -1 means no
	 * choice. setKeyboardMode restores it only when filterInput allows it.
	 */
	private int mUserSelectInputType = -1;

	/**
	 * Keyboard modes held in mKeyboardMode and saved under saved_text_keyboard. EXTERNAL reuses
	 * the flick manager, and CURSOR has no manager of its own.
	 */
	public static final int KEYBOARDMODE_FLICKKEY = 0;
	public static final int KEYBOARDMODE_QWERTY = 1;
	public static final int KEYBOARDMODE_TEGAKI = 2;
	public static final int KEYBOARDMODE_HIRA50ON = 3;
	public static final int KEYBOARDMODE_EXTERNAL = 4;
	public static final int KEYBOARDMODE_CURSOR = 5;
	public static final int KEYBOARDMODE_MAX = KEYBOARDMODE_CURSOR;

	/**
	 * toggleKeyboard steps modes modulo NORMAL_KEYBOARDMODE_MAX, so it only reaches FLICKKEY
	 * through HIRA50ON. Any mode above TOGGLE_KEYBOARDMODE_MAX restarts at FLICKKEY.
	 */
	public static final int NORMAL_KEYBOARDMODE_MAX = 4;
	public static final int TOGGLE_KEYBOARDMODE_MAX = 3;

	public static final int INPUT_NUMBER_NORMAL = 0;
	public static final int INPUT_NUMBER_EXTRA = 1;

	public static final int INPUT_PHONE_PHONE = 0;
	public static final int INPUT_PHONE_DATETIME = 1;
	public static final int INPUT_PHONE_DATE = 2;
	public static final int INPUT_PHONE_TIME = 3;
	public static final int INPUT_PHONE_NUMBER = 4;

	public static final int CAND_LAYOUT = R.layout.candidates_normal;
	public static final int CAND_ID = R.id.candidates;
	public static final int CAND_HARDKEYBOARD_LAYOUT = R.layout.candidates_hard;
	public static final int CAND_HARDKEYBOARD_ID = R.id.candidates_hard;
	public static final int CAND_HARDKEYBOARD_BASELINE = 3;
	public static final int CANDLINE_MAX = 3 + 0;
	public static final int CANDLINE_MIN = 1;
	public static final int CANDLINE_WIDEBASE = 4;

	/**
	 * mDisableInputType presets used by the convertClass methods. VIEW_NORMAL_INPUT (32) equals
	 * DISABLE_INPUT_DIRECT alone, so only INPUT_DIRECT is filtered out.
	 */
	private static final int VIEW_NORMAL_INPUT = 32;
	private static final int VIEW_DATE_INPUT = 3631;

	private static final int VIEW_ENGLISH_INPUT = 3631;
	private static final int VIEW_PHONE_INPUT = 3647;
	/**
	 * Japanese and English prediction and cooperation switches for the current field. When a
	 * switch is true, the service's user setting decides; when it is false, updateHenkanSettings
	 * forces the feature off.
	 */
	private boolean mPredictionOnOff;
	private boolean mCoopertionOnOff;
	private boolean mEnglishPredictionOnOff;
	private boolean mEnglishCoopertionOnOff;

	private int mPslMode;

	private int mEmojiType;

	private int mKeyboardMode;

	/**
	 * Carries the scroll view and the service to the resize popup's OK button. It is attached as
	 * the button's tag and read back in the click handler.
	 */
	private class SizeChangeViewParams {
		public ScrollView scView = null;
		public FSIME service = null;

		public SizeChangeViewParams(ScrollView sv, FSIME fsime) {
			scView = sv;
			service = fsime;
		}
	}

	/**
	 * FSIMEViewManagerのコンストラクタ
	 * 
	 * @param service
	 *            IMEサービスのコンテキスト
	 */
	public FSIMEViewManager(FSIME service, String theme) {
		// The theme name is stored so that startInputView can compare it with the service's
		// current theme.
		mTheme = theme;
		mService = service;
		mThemeManager = FSThemeManager.getInstance(mService);
		// init reads preferences through mService, so mService has to be set first.
		init();
	}

	/**
	 * バックイメージの取得
	 * 
	 * @return バックイメージ
	 */
	private Drawable getBackImage() {
		Drawable ret = null;
		int imgID = 0;
		int keyboardMode = getKeyboardMode();
		// Maps the four soft keyboard modes to theme image ids. EXTERNAL, CURSOR and any other
		// mode return null, and so does a missing theme manager.
		switch (keyboardMode) {
		case KEYBOARDMODE_FLICKKEY:
			imgID = 14;
			break;
		case KEYBOARDMODE_QWERTY:
			imgID = 15;
			break;
		case KEYBOARDMODE_TEGAKI:
			imgID = 16;
			break;
		case KEYBOARDMODE_HIRA50ON:
			imgID = 17;
			break;
		default:
			return null;
		}
		if (mThemeManager != null) {
			ret = mThemeManager.getImgDrawable(imgID);
		}
		return ret;
	}

	/**
	 * 入力ビューの作成
	 * 
	 * @return 入力ビュー
	 */
	public View createInputView() {
		FSIME service = mService;
		// A new root is inflated on each call. The old root's children are removed, so views kept
		// in fields, such as the cursor view, no longer belong to it.
		ViewGroup inputViewRoot = (ViewGroup) service.getLayoutInflater().inflate(R.layout.keyboard_root, null);
		ViewGroup inputViewTop = (ViewGroup) inputViewRoot.findViewById(R.id.input_view_top);
		if (mInputViewRoot != null) {
			mInputViewRoot.removeAllViewsInLayout();
		}
		mInputViewRoot = inputViewRoot;
		mInputViewTop = inputViewTop;

		// createInputViewAll selects mInputViewManager, so it must run before the manager's
		// keyboard view is read.
		createInputViewAll(service);
		mKeyboardView = mInputViewManager.getKeyboardView();
		KeyboardViewData keyboardViewData = new KeyboardViewData(
			mThemeManager.getImgDrawable(18),
			mThemeManager.getTextColor());
		MojisyuKeyboardView mojisyuKeyboardView = new MojisyuKeyboardView(service, keyboardViewData);
		mojisyuKeyboardView.init(service, this);
		mMojisyuView = mojisyuKeyboardView;
		// Child order in the top container is mojisyu row, keyboard area, then palette.
		// changeCandidateView puts the mojisyu row back at index 0.
		inputViewTop.addView(mojisyuKeyboardView);
		inputViewTop.addView(mInputViewAll);

		// The palette is reused across rebuilds. It is detached from its old parent first, because
		// Android refuses to add a view that already has a parent.
		if (mPaletteLayout == null) {
			mPaletteLayout = new PaletteLayout(service);
		} else {
			ViewGroup view = (ViewGroup) mPaletteLayout.getParent();
			if (view != null) {
				view.removeView(mPaletteLayout);
			}
		}
		mPaletteLayout.setVisibility(View.GONE);
		inputViewTop.addView(mPaletteLayout);

		// The mojisyu keyboard uses the hard-keyboard layout when a hardware keyboard is flagged,
		// and it is sized to mKeyboardWidth.
		if (!getHardKeyboardFlag()) {
			mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_XML, 0, mKeyboardWidth);
		} else {
			mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_HARD_XML, 0, mKeyboardWidth);
		}
		mojisyuKeyboardView.setKeyboard(mMojisyuKeyboard);

		return mInputViewRoot;
	}

	/**　
	 * カーソルキー表示
	 * 
	 * @param cl
	 */
	public void showCursorView(CursorView.ButtonClickListener cl) {
		// pos records where an existing cursor view sat, so the new view can be placed relative to
		// it.
		int pos = -1;
		if (mSideCursorView != null) {
			pos = mInputViewRoot.indexOfChild(mSideCursorView);
			mInputViewRoot.removeView(mSideCursorView);
		}
		mSideCursorView = new CursorView(mService, mService, this);
		Resources res = mService.getResources();
		float widthThreshold = res.getDimension(R.dimen.cursor_keyboard_width_threshold);
		DisplayMetrics dm = res.getDisplayMetrics();
		if (mKeyboardHeight > 0) {
			// The width is a fraction of the screen width, taken from the
			// cursor_keyboard_width_threshold dimension. When the keyboard height is known, the
			// height also covers the mojisyu row, which requires mMojisyuView to exist.
			mSideCursorView.setLayoutParams(new ViewGroup.LayoutParams((int) (dm.widthPixels * widthThreshold),
					mKeyboardHeight + mMojisyuView.getMeasuredHeight()));
		} else {
			mSideCursorView.setLayoutParams(new ViewGroup.LayoutParams((int) (dm.widthPixels * widthThreshold),
					ViewGroup.LayoutParams.FILL_PARENT));
		}
		mSideCursorView.setOnButtonClickListener(cl);
		if (mInputViewRoot != null) {
			int idx;
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mService);
			// Choosing the side: an old view at index 0 moves to 1, and an old view anywhere else
			// moves to 0, so repeated calls swap sides. With no old view, the saved
			// cursor_window_position_key is used, defaulting to 0. The chosen index is saved for
			// next time.
			if (pos == 0) {
				idx = 1;
			} else if (pos < 0) {
				idx = sp.getInt("cursor_window_position_key", 0);
			} else {
				idx = 0;
			}
			mInputViewRoot.addView(mSideCursorView, idx);
			SharedPreferences.Editor edit = sp.edit();
			edit.putInt("cursor_window_position_key", idx);
			edit.commit();
		}
	}

	/**　
	 * カーソルキー表示位置取得
	 * 
	 * @return 表示位置 (未表示なら-1)
	 */
	public int getSideCursorViewPosition() {
		// Returns -1 both when no cursor view exists and when the view exists but is not a child
		// of the root.
		int pos = -1;
		if (mSideCursorView != null) {
			pos = mInputViewRoot.indexOfChild(mSideCursorView);
		}
		return pos;
	}

	/**　
	 * カーソルキーの表示状態取得
	 * 
	 * @return true:カーソルキー表示中
	 */
	public boolean isSideCursorViewShown() {
		return (mSideCursorView != null) && mSideCursorView.isShown();
	}

	/**
	 * カーソルキーの表示切り替え
	 * 
	 * @param convState
	 * @param candType
	 * @param isComposing
	 */
	public void changeCursorKeyView(int convState, int candType, boolean isComposing) {
		if ((mSideCursorView != null) && mSideCursorView.isShown()) {
			mSideCursorView.changeKeyView(convState, candType, mInput, isComposing);
		}
	}

	/**
	 * カーソル表示を閉じる。
	 */
	public void closeCursorView() {
		if (mInputViewRoot != null && mSideCursorView != null) {
			mInputViewRoot.removeView(mSideCursorView);
		}
		// Width 0 is stored and also saved to the service, so later views are sized without the
		// cursor view.
		mKeyboardWidth = 0;
		mService.saveKeyboardWidth(mKeyboardWidth);
	}

	/**
	 * 入力すべてビューを作成する(部品を組み合わせ、表示状態に応じたレイアウト変更)
	 * 
	 * @param service
	 *            IMEサービスのコンテキスト
	 */
	private void createInputViewAll(FSIME service) {
		// The orientation decides both the LinearLayout direction and the land flag passed to the
		// manager.
		boolean isLandMode = false;
		int orientation;
		if(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			orientation = LinearLayout.HORIZONTAL;
			isLandMode = true;
		} else {
			orientation = LinearLayout.VERTICAL;
		}

		ViewGroup inputViewAll = (ViewGroup) service.getLayoutInflater().inflate(R.layout.keyboard_all, null);
		LinearLayout linearLayout = (LinearLayout) inputViewAll;
		linearLayout.setOrientation(orientation);

		boolean isCursorkeyDraw = service.getCursorKeyboardDisplay();
		boolean isTelopDraw = service.getTelopDisplay();
		// Assist views are drawn when either the cursor keyboard or the telop is enabled in the
		// service.
		boolean isAssistViewDraw = (isCursorkeyDraw || isTelopDraw);

		// 入力Viewマネージャーの調整
		adjustInputViewManager();
		InputViewManager inputViewManager = mInputViewManager;

		// The manager chosen by adjustInputViewManager gets the assist and land flags before it
		// creates its view at the stored size.
		inputViewManager.setInputViewAllType(isAssistViewDraw, isLandMode);
		// A width or height of 0 is passed through as is, as after closeCursorView.
		mInputView = inputViewManager.createInputView(mKeyboardWidth,mKeyboardHeight);

		// Both orientations add the manager's view the same way; only the layout direction
		// differs.
		if (orientation == LinearLayout.VERTICAL) {
			inputViewAll.addView(mInputView);
		} else {
			inputViewAll.addView(mInputView);
		}
		mInputViewAll = inputViewAll;
		
	}

	/**
	 * 入力Viewのクリア
	 */
	public void clearInputView() {
		// Clears the views of every cached manager without dropping the managers. It then forgets
		// the cached phone keyboards, so phoneKeyboard rebuilds them at the current screen width.
		if (mFlickKeyInputViewManager != null) {
			mFlickKeyInputViewManager.clearInputView();
		}
		if (mQwertyInputViewManager != null) {
			mQwertyInputViewManager.clearInputView();
		}
		if (mTegakiInputViewManager != null) {
			mTegakiInputViewManager.clearInputView();
		}
		if (mHira50onKeyInputViewManager != null) {
			mHira50onKeyInputViewManager.clearInputView();
		}

		mMojiChangeKeyboard = null;
		mMojiChangeComposingKeyboard = null;
		for (int i = 0; i < INPUTVIEW_PHONE_ID.length; i++) {
			mPhoneKeyboard[i] = null;
		}
	}

	/**
	 * 入力Viewマネージャーのクリア
	 */
	public void clearAllInputViewManager() {
		// Only the references are dropped; nothing is closed or cleared here.
		mInputViewManager = null;
		mFlickKeyInputViewManager = null;
		mQwertyInputViewManager = null;
		mTegakiInputViewManager = null;
		mHira50onKeyInputViewManager = null;
	}

	/**
	 * 変換候補ビューを作成
	 * 
	 * @param candwin
	 *            ハードキー用候補選択モード
	 * @param linesetting
	 *            ソフトキーボード用候補選択モード
	 */
	public View createCandidateView(int candwin, int linesetting) { 
		// Builds a candidate container, or reuses the existing one, through changeCandidateView.
		return changeCandidateView(candwin, linesetting);
	}

	/**
	 * 部品の組み合わせから入力viewを再作成する
	 * 
	 * @param service
	 * @param inputViewRoot
	 */
	private void recreateInputView(FSIME service, ViewGroup inputViewRoot) {
		// Unlike createInputView, the given container is emptied in place and refilled, so the
		// root the service already shows stays attached.
		inputViewRoot.removeAllViews();
		clearInputView();

		// The old keyboard area is emptied before createInputViewAll replaces mInputViewAll with a
		// newly inflated one.
		mInputViewAll.removeAllViews();
		createInputViewAll(service);

		mKeyboardView = mInputViewManager.getKeyboardView();

		KeyboardViewData keyboardViewData = new KeyboardViewData(
				mThemeManager.getImgDrawable(18),
				mThemeManager.getTextColor());
		MojisyuKeyboardView mojisyuKeyboardView = new MojisyuKeyboardView(service, keyboardViewData);
		mojisyuKeyboardView.init(service, this);
		mMojisyuView = mojisyuKeyboardView;
		inputViewRoot.addView(mojisyuKeyboardView);
		inputViewRoot.addView(mInputViewAll);

		if (mPaletteLayout == null) {
			mPaletteLayout = new PaletteLayout(service);
		} else {
			ViewGroup view = (ViewGroup) mPaletteLayout.getParent();
			if (view != null) {
				view.removeView(mPaletteLayout);
			}
		}
		mPaletteLayout.setVisibility(View.GONE);
		inputViewRoot.addView(mPaletteLayout);

		if (!getHardKeyboardFlag()) {
			mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_XML, 0, mKeyboardWidth);
		} else {
			mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_HARD_XML, 0, mKeyboardWidth);
		}
		mojisyuKeyboardView.setKeyboard(mMojisyuKeyboard);
	}

	/**
	 * 入力Viewを開始する。
	 * 
	 * @param width
	 *            キーボードの幅
	 * @param height
	 *            キーボードの高さ
	 * @param candwin
	 *            ハードキー用候補選択モード
	 * @param linesetting
	 *            ソフトキーボード用候補選択モード
	 * @param flickThreshold
	 *            フリックモード感度
	 * @param isPreviewOn
	 *            プレビュー表示の有効無効
	 * @param restarting
	 *            起動からの続き
	 */
	public void startInputView(EditorInfo attribute, int width, int height,
			int candwin, int linesetting, int flickThreshold, boolean isPreviewOn,
			boolean restarting) {
		FSIME service = mService;

		// 入力Viewが未作成ならば作成
		if (mInputViewRoot == null) {
			// When no view exists yet, the service's onCreateInputView is called before
			// mInputViewTop is read.
			service.onCreateInputView();
		}

		ViewGroup inputViewTop = mInputViewTop;
		String theme = service.getThemeSettings();
		// String.matches treats the service's theme name as a regular expression tested against
		// the stored name. On a mismatch, the managers are dropped so they are rebuilt with the
		// new theme's images, and the candidate backgrounds are reloaded.
		if (!mTheme.matches(theme)) {
			// 再初期化
			clearAllInputViewManager();
			FSThemeManager.getInstance(mService);
			mThemeCandidateLayoutBackground = mThemeManager.getImgDrawable(20);
			mThemeCandidateBackground = mThemeManager.getImgDrawable(21);
			setCandidateViewTheme(mThemeCandidateLayoutBackground, mThemeCandidateBackground);
			mThemeDecoEmojiCandidateLayoutBackground = mThemeManager.getImgDrawable(24);
			mThemeDecoEmojiCandidateBackground = mThemeManager.getImgDrawable(25);
			setDecoEmojiCandidateViewTheme(mThemeDecoEmojiCandidateLayoutBackground,
					mThemeDecoEmojiCandidateBackground);
		}
		mTheme = theme;

		// The size is stored before adjustInputViewManager and recreateInputView run, because both
		// pass it to the managers and to MojisyuKeyboard.
		mKeyboardWidth = width;
		mKeyboardHeight = height;

		if (mSideCursorView != null) {
			mSideCursorView.initialize();
		}
		// A cursor view height set from an earlier keyboard height is reset to fill the parent.
		if (mSideCursorView != null && mMojisyuView != null) {
			ViewGroup.LayoutParams params = mSideCursorView.getLayoutParams();
			params.height = ViewGroup.LayoutParams.FILL_PARENT;
			mSideCursorView.setLayoutParams(params);
		}
		// Any open resize popup is closed, since the keyboard it measured is being replaced.
		if (mSizeChangeWindow != null) {
			mSizeChangeWindow.dismiss();
			mSizeChangeWindow = null;
		}

		boolean isChange;
		// adjustInputViewManager always returns true, so initializeCheck below always receives
		// true.
		isChange = adjustInputViewManager();
		boolean isCursorkeyDraw = service.getCursorKeyboardDisplay();
		boolean isTelopDraw = service.getTelopDisplay();
		boolean isLandMode = false;
		if(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			isLandMode = true;			
		}
		
		InputViewManager inputViewManager = mInputViewManager;
		// If initializeCheck then reports that the view needs rebuilding, the top container's
		// children are rebuilt from parts, after the assist and land flags are set.
		inputViewManager.setInputViewAllType((isCursorkeyDraw || isTelopDraw), isLandMode);

		// 入力Viewマネージャーが異なるか画面の方向が変わったらinputViewを削除し、新規viewを表示する。
		if (inputViewManager.initializeCheck(isChange)) {
			// 入力Viewの部品を組み合わせから再作成する
			recreateInputView(service, inputViewTop);
		}
		initializeInputView(service, candwin, linesetting, flickThreshold, isPreviewOn, restarting);
	}

	/**
	 * 入力Viewの初期化
	 * 
	 * @param service
	 *            IMEサービス
	 * @param candwin
	 *            ハードキー用候補選択モード
	 * @param linesetting
	 *            ソフトキーボード用候補選択モード
	 * @param flickThreshold
	 *            フリックモード感度
	 * @param isPreviewOn
	 *            プレビュー表示の有効無効
	 * @param restarting
	 *            起動からの続き
	 */
	public void initializeInputView(FSIME service, int candwin, int linesetting, int flickThreshold,
			boolean isPreviewOn, boolean restarting) {
		// The keyboard view is captured before changeKeyboard. The flick threshold, proximity
		// correction and preview are applied to it afterwards.
		KeyboardView keyboardView = mKeyboardView;

		changeKeyboard();

		keyboardView.setFlickThreshold(flickThreshold);
		keyboardView.setProximityCorrectionEnabled(true);
		keyboardView.setPreviewEnabled(isPreviewOn);

		// A restart keeps the existing candidate view. Otherwise the PSL mode is pushed to the
		// service again, and the candidate view is rebuilt and shown only if it holds candidates.
		if (!restarting) {
			setPslMode(mPslMode);
			service.setCandidatesView(changeCandidateView(candwin, linesetting));
			changeCandidatesViewShown();
		}
	}

	/**
	 * インプットViewの調整
	 */
	private boolean adjustInputViewManager() {
		FSIME service = mService;
		// 入力Viewマネージャーの調整
		boolean change = true;
		// This local copy shadows the field and is written back after the switch.
		InputViewManager mInputViewManager = this.mInputViewManager;
		// The mode comes from preferences only when loadBeforeKeyboard's conditions hold;
		// otherwise mKeyboardMode is used as is.
		int keyboardMode = loadBeforeKeyboard(mKeyboardMode);
		// getBackImage chooses the background from mKeyboardMode, which can differ from
		// keyboardMode when a saved mode was loaded.
		KeyboardViewData keyboardViewData = new KeyboardViewData(
				getBackImage(),
				mThemeManager.getTextColor());

		switch (keyboardMode) {

		case KEYBOARDMODE_FLICKKEY:
			if (mFlickKeyInputViewManager == null) {
				mFlickKeyInputViewManager = new FlickKeyInputViewManager(service, this, keyboardViewData);
			}
			mInputViewManager = mFlickKeyInputViewManager;
			break;
		case KEYBOARDMODE_QWERTY:
			if (mQwertyInputViewManager == null) {
				mQwertyInputViewManager = new QwertyInputViewManager(service, this, keyboardViewData);
			}
			mInputViewManager = mQwertyInputViewManager;
			break;
		case KEYBOARDMODE_TEGAKI:
			// The handwriting manager class follows the shared object name from FSConfiguration.
			// The cached manager is replaced only when it is not already the matching class. For a
			// name that matches none of the three, whatever mTegakiInputViewManager holds is used.
			FSConfiguration.UseSharedObject so = FSConfiguration.UseSharedObject.getInstance();
			String osName = so.getUseSharedObject();
			if (osName.equals("libksn.so")) {
				if (!(mTegakiInputViewManager instanceof KasanegakiInputViewManager)) {
					mTegakiInputViewManager = new KasanegakiInputViewManager(service, this, keyboardViewData);
				}
			} else if (osName.equals("libhwr_u_jni.so")) {
				if (!(mTegakiInputViewManager instanceof RakuInputViewManager)) {
					mTegakiInputViewManager = new RakuInputViewManager(service, this, keyboardViewData);
				}
			} else if (osName.equals("libtfr.so")) {
			  if (!(mTegakiInputViewManager instanceof TfrTegakiInputViewManager)) {
			    mTegakiInputViewManager = new TfrTegakiInputViewManager(service, this, keyboardViewData);
			  }
			}
			mInputViewManager = mTegakiInputViewManager;
			break;
		case KEYBOARDMODE_HIRA50ON:
			if (mHira50onKeyInputViewManager == null) {
				mHira50onKeyInputViewManager = new Hira50onInputViewManager(service, this,
						keyboardViewData);
			}
			mInputViewManager = mHira50onKeyInputViewManager;
			break;

		// External mode reuses the flick manager.
		case KEYBOARDMODE_EXTERNAL:
			if (mFlickKeyInputViewManager == null) {
				mFlickKeyInputViewManager = new FlickKeyInputViewManager(service, this, keyboardViewData);
			}
			mInputViewManager = mFlickKeyInputViewManager;
			break;
		default:
			// Any other mode, including CURSOR, also resets mKeyboardMode to FLICKKEY, and the
			// flick manager is used.
			mKeyboardMode = KEYBOARDMODE_FLICKKEY;
			if (mFlickKeyInputViewManager == null) {
				mFlickKeyInputViewManager = new FlickKeyInputViewManager(service, this, keyboardViewData);
			}
			mInputViewManager = mFlickKeyInputViewManager;
			break;
		}
		this.mInputViewManager = mInputViewManager;
		// The manager may substitute its own initial input for mInput. setInputType then applies
		// it and may switch the keyboard type.
		int input = mInputViewManager.getInitialInput(mInput);
		setInputType(input);
		return change;
	}

	/**
	 * 候補選択文字列をタッチで選択する。
	 * 
	 * @param chosenCnadIndex
	 *            選択した候補
	 */
	public void pickSuggestionManually(int chosenCnadIndex) {
		// 変換候補をタッチして選択
		mService.pickSuggestionManually(chosenCnadIndex);
		// After the service takes the pick, the handwriting canvas is cleared and the assist view
		// is redrawn from the saved cursor state.
		if (mInputViewManager != null) {
			mInputViewManager.canvasClear();
			changeInputViewCandidateDraw();
		}
	}
	
	/**
	 * 現在の入力モードがQwertyモードか判断する。
	 * 
	 * @return true:現在の入力モードがQwertyモード
	 */
	public boolean isKeyboardModeQwerty() {
		// These mode checks read the current manager's keyboardMode, not mKeyboardMode, and
		// require mInputViewManager to be set.
		return mInputViewManager.keyboardMode() == KEYBOARDMODE_QWERTY;
	}

	/**
	 * 現在の入力モードが50音モードか判断する。
	 * 
	 * @return true:現在の入力モードが50音モード
	 */
	public boolean isKeyboardModeHira50on() {
		return mInputViewManager.keyboardMode() == KEYBOARDMODE_HIRA50ON;
	}

	/**
	 * 現在の入力モードがテンキーモードか判断する。
	 * 
	 * @return true:現在の入力モードがテンキーモード
	 */
	public boolean isKeyboardModeTenKey() {
		return mInputViewManager.keyboardMode() == KEYBOARDMODE_FLICKKEY;
	}

	/**
	 * 現在の入力モードがフリックモードか判断する。
	 * 
	 * @return true:現在の入力モードがフリックモード
	 */
	public boolean isKeyboardModeFlickKey() {
		return mInputViewManager.keyboardMode() == KEYBOARDMODE_FLICKKEY;

	}

	/**
	 * 現在の入力モードが手書きモードか判断する。
	 * 
	 * @return true:現在の入力モードが手書きモード
	 */
	public boolean isKeyboardModeTegaki() {
		return mInputViewManager.keyboardMode() == KEYBOARDMODE_TEGAKI;
	}

	/**
	 * 電話番号用のキーボードか判断する。
	 * 
	 * @return true：電話番号用のキーボード
	 */
	public boolean isPhonKeyboard() {
		return mIsPhoneKeyboard;
	}

	/**
	 * 電話番号キーボード(電話番号/日時/日付/時刻/数値)の判別
	 * 
	 * @return 0/1/2/3/4
	 */
	public int getPhonState() {
		return mPhoneID;
	}

	/**
	 * 通常キーボード表示(フリック/ソフト/手書き)
	 */
	public void showNormalKeyboard() {
		// Makes the manager's views visible, reapplies the keyboard through changeKeyboard,
		// refreshes key states, then clears preview offsets on both the keyboard and the mojisyu
		// row.
		InputViewManager inputViewManager = mInputViewManager;
		if (inputViewManager != null) {
			inputViewManager.visibleSetting(View.VISIBLE);
			changeKeyboard();
			FSIME service = mService;
			changeKeyView(service.getConvState(), service.getCandType(), service.isComposing());
			inputViewManager.shownNormalKeyboard();
			inputViewManager.clearPreviewOffset();
			mMojisyuView.clearPreviewOffset();
		}
	}

	/**
	 * 一文字カーソルキーボード表示
	 */
	public void showSingleCurcorKeyboard() {
		// インプットModeをシングルカーソルキーボード設定
		mKeyboardMode = KEYBOARDMODE_CURSOR;
	}

	/**
	 * 手書き表示
	 * 
	 * @return mKeyboardMode 入力モード
	 */
	public int showTegakiKeyboard() {
		// インプットModeを手書き設定
		mKeyboardMode = KEYBOARDMODE_TEGAKI;
		// The show*Keyboard methods only record the mode. The views change when
		// adjustInputViewManager next reads it, and unlike toggleKeyboard nothing is saved.
		return mKeyboardMode;
	}

	/**
	 * テンキー表示
	 * 
	 * @return mKeyboardMode 入力モード
	 */
	public int showTenKeyboard() {
		mKeyboardMode = KEYBOARDMODE_FLICKKEY;
		return mKeyboardMode;
	}

	/**
	 * キーボード表示
	 * 
	 * @return mKeyboardMode 入力モード
	 */
	public int showQwertyKeyboard() {
		// インプットModeをキーボードに設定。
		mKeyboardMode = KEYBOARDMODE_QWERTY;
		return mKeyboardMode;
	}

	/**
	 * 50音キーボード表示
	 * 
	 * @return mKeyboardMode 入力モード
	 */
	public int show50onKeyboard() {
		mKeyboardMode = KEYBOARDMODE_HIRA50ON;
		return mKeyboardMode;
	}

	/**
	 * キーボードモード切替 0：テンキー、1：キーボード、2：手書き、3：50音
	 */
	public int toggleKeyboard() {
		// Examples: FLICKKEY 0 goes to 1, and HIRA50ON 3 goes to (3 + 1) % 4 = 0. EXTERNAL 4 and
		// CURSOR 5 go straight to FLICKKEY. saveKeyboard saves the result, but only for text
		// fields.
		if (mKeyboardMode > TOGGLE_KEYBOARDMODE_MAX) {
			mKeyboardMode = KEYBOARDMODE_FLICKKEY;
		} else {
			mKeyboardMode = (mKeyboardMode + 1) % NORMAL_KEYBOARDMODE_MAX;
		}
		saveKeyboard(mKeyboardMode);
		return mKeyboardMode;
	}

	/**
	 * ダミーキーボード表示(入力ビューを非表示にする)
	 */
	public void showDummyKeyboard(int candWin) {
		FSIME service = mService;

		// The keyboard area is hidden and its keyboard detached, leaving the mojisyu row and
		// candidates. The hard keyboard paths use this state.
		if (mInputViewAll != null) {
			mInputViewAll.setVisibility(View.GONE);
			canvasClear();
			if (mKeyboardView != null){
				mKeyboardView.setKeyboard(null);
			}

				// With candWin 1, the mojisyu row is hidden for soft keyboards only, and the
				// cursor view is hidden. Otherwise the cursor view, if present, is hidden and the
				// mojisyu keyboard is rebuilt at width 0. Without a cursor view, it is rebuilt
				// only when one already existed.
				if (candWin == 1 && mMojisyuView != null) {
					if (!mIsHardKeyboard) {
						mMojisyuView.setVisibility(View.GONE);
					}
					if (mSideCursorView != null) {
						mSideCursorView.setVisibility(View.GONE);
					}
				} else if (mSideCursorView != null) {
					mSideCursorView.setVisibility(View.GONE);
					if (!getHardKeyboardFlag()) {
						mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_XML, 0, 0);
					} else {
						mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_HARD_XML, 0, 0);
					}
					mMojisyuView.setKeyboard(mMojisyuKeyboard);
				} else {
					if (mMojisyuKeyboard != null) {
						if (!getHardKeyboardFlag()) {
							mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_XML, 0, 0);
						} else {
							mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_HARD_XML, 0, 0);
						}
						mMojisyuView.setKeyboard(mMojisyuKeyboard);
					}
				}
		}
		// Key states are refreshed in every case, even when no keyboard area exists.
		changeKeyView(service.getConvState(), service.getCandType(), service.isComposing());
	}



	/**
	 * 入力タイプを変更する。
	 * 
	 * @param type
	 */
	public boolean changeInput(int type) {
		return changeInput(type, false);
	}

	/**
	 * 入力タイプを変更する
	 * 
	 * @param type
	 *            変更する入力タイプ
	 * @param userSetting
	 *            ユーザー設定の場合
	 * @return true:変更した false:変更しなかった
	 */
	public boolean changeInput(int type, boolean userSetting) {
		// 入力フィルタ処理
		if (!filterInput(type)) {
			// A filtered type leaves all state untouched and returns false.
			return false;
		}
		setInputType(type);
		// Any conversion in progress is ended before the keyboard changes.
		if (mService.getConvState() != 0) {
			KarenIF.convEnd();
		}
		setCandidateVisible(true);

		boolean changeKeyboard = false;
		// ハードキーボードの場合
		if (mIsHardKeyboard) {
			// Hardware keyboards get the dummy layout and a full-width input method. Soft
			// keyboards instead use the QWERTY result of setCurrentKeyboard.
			showDummyKeyboard(getCandWinState());
			changeKeyboard = true;
		} else {
			changeKeyboard = setCurrentKeyboard(mService);
		}
		// Only user choices are remembered in mUserSelectInputType. saveInputType further limits
		// saving to text fields and to savable types.
		if (userSetting) {
			mUserSelectInputType = type;
			saveInputType(type);
		}
		closePalette();
		setInputMethod(changeKeyboard);
		updateIcon();
		return true;
	}

	/**
	 * 新しく入力するキーボードの決定と変更を適用する。どれに決まるかは、入力ウィンドウ等の状態に依存する。
	 * 
	 * @param service
	 *            IMEサービスのコンテキスト
	 * @return 選択されたキーボード種別 true:QWERTYKEYBOARD false:MOJISYUKEYBOARD
	 */
	private boolean setCurrentKeyboard(FSIME service) {
		boolean changeKeyboard = false;
		InputViewManager inputViewManager = mInputViewManager;
		// Phone-class fields get their cached phone keyboard. Other fields make the manager
		// visible, update it for assist views and orientation, and ask it to swap keyboards.
		if (mIsPhoneKeyboard) {
			// キーボードの挿げ替え
			Keyboard currentKeyboard = phoneKeyboard(service);
			mKeyboardView.setKeyboard(currentKeyboard);
		} else {
			// 入力すべてViewタイプの設定
			boolean isAssistViewDraw = service.getCursorKeyboardDisplay();
			if (!isAssistViewDraw) {
				isAssistViewDraw = service.getTelopDisplay();
			}
			boolean isLandMode = false;
			if(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
				isLandMode = true;	
			}
			
			inputViewManager.visibleSetting(View.VISIBLE);
			inputViewManager.setInputViewAllType(isAssistViewDraw, isLandMode);
			inputViewManager.initializeCheck(false);

			// キーボードの挿げ替え
			inputViewManager.setCurrentKeyboard();
			// The mojisyu keyboard is rebuilt only when its width no longer matches
			// mKeyboardWidth, as after showDummyKeyboard built it with width 0.
			if (mMojisyuKeyboard.getDisplayedWidth() != mKeyboardWidth) {
				if (!getHardKeyboardFlag()) {
					mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_XML, 0, mKeyboardWidth);
				} else {
					mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_HARD_XML, 0,
							mKeyboardWidth);
				}
				mMojisyuView.setKeyboard(mMojisyuKeyboard);
			}

			//変更後のキーボードがQWERTYならtrueを返す
			changeKeyboard = inputViewManager.isQwertyKey();
		}
		int candState = getCandWinState();
		// Candidate window states 2 to 5 close the wide list, or close the palette instead if it
		// is showing.
		if (candState == 5 || candState == 3 
				|| candState == 4 || candState == 2) {
			closeWideList();
		} 
		
		mMojisyuView.clearPreviewOffset();
		changeKeyView(service.getConvState(), service.getCandType(), service.isComposing());
		
		// The manager is notified last, after the key states reflect the new input.
		inputViewManager.changedInput();
		return changeKeyboard;
	}

	/**
	 * ソフトキーボードの入力タイプのトグル
	 * 
	 * @param backward
	 */
	public void toggleInput(boolean backward) {
		// Nothing happens until the keyboard view, candidate view, container and root all exist.
		if (mKeyboardView != null && mCandidateView != null && mCandidateViewContainer != null
				&& mInputViewRoot != null) {

			boolean isHardKeyboard = mIsHardKeyboard;
			int[] toggleTable;
			if (isHardKeyboard) {
				toggleTable = INPUTVIEW_HARDKEY_FULL_TOGGLE_TABLE;
			} else {
				InputViewManager inputViewManager = mInputViewManager;
				toggleTable = inputViewManager.toggleInputTable();
			}
			if (toggleTable != null) {
				int toggleLength = toggleTable.length;

				boolean isInTogglePtn = false;

				// The current input's position in the table decides where the search starts.
				int inputType = mInput;
				boolean result = false;
				int index;
				for (index = 0; index < toggleLength; index++) {
					if (toggleTable[index] == inputType) {
						isInTogglePtn = true;
						break;
					}
				}

				if (isInTogglePtn) {
					// トグルテーブル内のタイプを変更する場合の処理
					int add;
					// Going backward adds length - 1, which modulo the length steps back by one.
					// Example with table {0, 4} and input 0: going forward tries index 1 (type 4),
					// then index 0.
					if (!backward) {
						add = 1;
					} else {
						add = toggleLength - 1;
					}
					// The loop runs length times, so the current entry is tried last. If
					// filterInput refuses every entry, nothing changes.
					for (int loop = 0; loop < toggleLength; loop++) {
						index = (index + add) % toggleLength;
						result = filterInput(toggleTable[index]);
						if (result) {
							// changeInput runs as a user setting, so the toggled type is
							// remembered and may be saved.
							changeInput(toggleTable[index], true);
							return;
						}
					}
				} else {
					// トグルテーブルに含まれない場合の処理
					index = 0;
					// An input that is not in the table switches to the first allowed entry,
					// counting from index 0.
					for (int loop = 0; loop < toggleLength; loop++) {
						result = filterInput(toggleTable[index]);
						if (result) {
							changeInput(toggleTable[index], true);
							return;
						}
						index = (index + 1) % toggleLength;
					}
				}
			} // toggleTableがnullのときは何もしない
		}
	}

	/**
	 * 入力ビューを再描画する。
	 */
	public void redrawInputView() {
		if (mInputViewRoot != null) {
			mInputViewRoot.invalidate();
		}
	}

	/**
	 * 候補ビューを再描画する。
	 */
	public void redrawCandidatesView() {
		mCandidateView.invalidate();
	}

	/**
	 * キーボードのキーの状態(有効/無効)の変更
	 * 
	 * @param convState 変換状態
	 * @param candType 候補タイプ
	 * @param isComposing コンポーズ状態
	 */
	public void changeKeyView(int convState, int candType, boolean isComposing) {
		// Key enable states go to the manager, to a shown cursor view and to the mojisyu row, each
		// with the current mInput.
		if (mInputViewManager != null) {
			mInputViewManager.changeKeyView(convState, candType, mInput, isComposing);
		}
		if ((mSideCursorView != null) && mSideCursorView.isShown()) {
			mSideCursorView.changeKeyView(convState, candType, mInput, isComposing);
		}
		if (mMojisyuView != null) {
			mMojisyuView.changeKeyView(convState, candType, mInput, isComposing);
		}
	}

	/**
	 * 入力ビューのシフトを設定する
	 * 
	 * @param shifted
	 *            シフトする場合はtrue
	 */
	public void setSoftShifted(boolean shifted) {
		// The shift flag is set on the keyboard now in the view, which must exist.
		// setCurrentKeyboard then reapplies the layout, and the icon switches to the large
		// alphabet variant.
		KeyboardView keyboardView = mKeyboardView;
		keyboardView.getKeyboard().setShifted(shifted);
		setCurrentKeyboard(mService);
		updateIcon();
	}

	/**
	 * ハードキーボード用のシフト設定を行う。 (現在未使用)
	 * 
	 * @param shifted
	 *            シフトする場合はtrue
	 */
	public void setHardShifted(boolean shifted) {
	}

	/**
	 * ソフトキーボードの背面入力のオンオフ設定
	 * 
	 * @param isSoftAlt
	 *            背面入力する場合はtrue
	 */
	public void setSoftAlt(boolean isSoftAlt) {
		mInputViewManager.setSoftAlt(isSoftAlt);
	}

	/**
	 * ハードキーボードの背面入力のオンオフ設定
	 * 
	 * @param isHardAlt
	 *            背面入力する場合はtrue
	 */
	public void setHardAlt(boolean isHardAlt) {
	}

	public void setInputMode(int mode) {
	}

	/**
	 * ハードキーボードフラグの設定
	 * 
	 * @param isHardKeyboard
	 */
	public void setHardKeyboardFlag(boolean isHardKeyboard) {
		mIsHardKeyboard = isHardKeyboard;

	}
	
	/**
	 * ハードキーボードの設定取得
	 * 
	 * @return true:ハードキーボード
	 */
	public boolean getHardKeyboardFlag() {
		return mIsHardKeyboard;
	}

	/**
	 * PSLモードの設定
	 * 
	 * @param pslmode
	 */
	public void setPslMode(int pslmode) {
		FSIME service = mService;
		// The mode is kept here so initializeInputView can reapply it, and it is forwarded to the
		// service.
		mPslMode = pslmode;
		service.setPslModeValue(pslmode);
	}

	/**
	 * キーボードビューによるウィンドウトークンの取得
	 * 
	 * @return ウィンドウトークン
	 */
	public IBinder getWindowToken() {
		// Null until a keyboard view exists.
		return mKeyboardView != null ? mKeyboardView.getWindowToken() : null;
	}

	/**
	 * ハードキーボードフラグのセットをする。
	 * 候補ビューに
	 */
	public void setHardFlag() {
		mCandidateView.setHardFlag();
	}

	/**
	 * 候補配列の取得をする。
	 */
	public CharSequence[] getCandArray() {
		return mCandidateView.getCandArray();
	}

	/**
	 * 入力文字列の取得をする。
	 */
	public CharSequence getInputString() {
		return mCandidateView.getInputString();
	}

	/**
	 * 候補配列の設定をする。
	 * 
	 * @param candlArray候補配列
	 * @param candNum候補数
	 * @param candPos候補カーソル位置
	 * @param inputStr入力文字列
	 */
	public void setCandArray(CharSequence[] candlArray, int candNum, int candPos, CharSequence inputStr) {
		mCandidateViewContainer.setCandArray(candlArray, candNum, candPos, inputStr);
	}

	/**
	 * 候補カーソルの移動をする。
	 * 
	 * @param candPos キーコード
	 */
	public void moveCandPos(int candPos) {
		mCandidateView.moveCandPos(candPos);
	}

	/**
	 * 候補カーソル位置の取得をする。
	 */
	public int getCandPos() {
		return mCandidateView.getCandPos();
	}

	/**
	 * 候補カーソルの設定をする。
	 * 
	 * @param candPos候補カーソルの位置
	 */
	public void setCandPos(int candPos) {
		// The cursor position goes to both the manager and the candidate view.
		mInputViewManager.setCandPos(candPos);
		mCandidateView.setCandPos(candPos);
	}

	/**
	 * 候補窓の状態を取得する。
	 */
	public int getCandWinState() {
		return mService.getCandWinState();
	}

	/**
	 * 候補窓の状態をセットする。
	 */
	public void setCandWinState(int candWin) {
		mService.setCandWinState(candWin);
	}

	/**
	 * 候補ビューの高さを取得する
	 * 
	 * @return 候補ビューの高さ
	 */
	public int getCandHeight() {
		// 0 before a candidate view exists or has been measured.
		int ret = 0;
		if (mCandidateView != null) {
			ret = mCandidateView.getMeasuredHeight();
		}
		return ret;
	}

	/**
	 * 入力Viewを閉じる。
	 */
	public void closeInputView() {
		// Closes every cached manager, not only the current one, along with the mojisyu row and
		// the palette. It also drops the resize popup.
		if (mFlickKeyInputViewManager != null) {
			mFlickKeyInputViewManager.closeInputView();
		}
		if (mQwertyInputViewManager != null) {
			mQwertyInputViewManager.closeInputView();
		}
		if (mHira50onKeyInputViewManager != null) {
			mHira50onKeyInputViewManager.closeInputView();
		}
		if (mTegakiInputViewManager != null) {
			mTegakiInputViewManager.closeInputView();
		}

		if (mMojisyuView != null) {
			mMojisyuView.closing();
		}
		if (mPaletteLayout != null) {
			mPaletteLayout.closePalette();
		}
		if (mSizeChangeWindow != null) {
			if (mSizeChangeWindow.isShowing()) {
				mSizeChangeWindow.dismiss();
			}
			mSizeChangeWindow = null;
		}
	}

	/**
	 * (ヘルプ)ガイドON/OFF状態を取得する。
	 * 
	 * @return GuideFlag ON/OFF状態
	 */
	public int getGuideFlag() {
		int ret = 0;
		if (mInputViewManager != null) {
			ret = mInputViewManager.getGuideFlag();
		}
		return ret;
	}

	/**
	 * 候補タイプを取得する。
	 * 
	 * @return候補タイプ
	 */
	public int getCandType() {
		return mService.getCandType();
	}

	/**
	 * 変換候補リストを閉じる。
	 */
	public void closeWideList() {
		// 顔文字/絵文字を表示中ならば顔文字/絵文字を閉じる
		if (isPaletteShowing()) {
			// When the palette is open, only the palette closes and the wide list is left as it
			// is.
			closePalette();
			return;
		}
		if (mCandidateViewContainer != null) {
			mCandidateViewContainer.closeWideList();
		}
	}

	/**
	 * 候補ビューを表示状態にする。
	 * 
	 * @param shown
	 *            表示するか
	 */
	public void setCandidatesViewShown(boolean shown) {
		mService.setCandidatesViewShown(shown);
	}

	/**
	 * テーマの候補レイアウト背景の取得をする。
	 */
	public Drawable getThemeCandidateLayoutBackground() {
		// These theme drawables are cached on first use. changeCandidateView and a theme change in
		// startInputView reload them.
		if (mThemeCandidateLayoutBackground == null) {
			mThemeCandidateLayoutBackground = mThemeManager.getImgDrawable(20);
		}
		return mThemeCandidateLayoutBackground;
	}

	/**
	 * テーマの候補背景の取得をする。
	 */
	public Drawable getThemeCandidateBackground() {
		if (mThemeCandidateBackground == null) {
			mThemeCandidateBackground = mThemeManager.getImgDrawable(21);
		}
		return mThemeCandidateBackground;
	}

	/**
	 * テーマのデコ絵文字候補レイアウト背景の取得をする。
	 */
	public Drawable getThemeDecoEmojiCandidateLayoutBackground() {
		if (mThemeDecoEmojiCandidateLayoutBackground == null) {
			mThemeDecoEmojiCandidateLayoutBackground = mThemeManager
					.getImgDrawable(24);
		}
		return mThemeDecoEmojiCandidateLayoutBackground;
	}

	/**
	 * テーマのデコ絵文字候補背景の取得をする。
	 */
	public Drawable getThemeDecoEmojiCandidateBackground() {
		if (mThemeDecoEmojiCandidateBackground == null) {
			mThemeDecoEmojiCandidateBackground = mThemeManager
					.getImgDrawable(25);
		}
		return mThemeDecoEmojiCandidateBackground;
	}
	
	/**
	 * テーマのMashUPリストアイテム背景の取得をする。
	 */
	public Drawable getThemeMashUpBackground() {
		// The mash-up images are fetched from the theme manager on every call and are not cached.
		return mThemeManager.getImgDrawable(35);
	}
	
	/**
	 * テーマのMashUPリストアイコンの取得をする。
	 */
	public Drawable getThemeMashUpIcon() {
		return mThemeManager.getImgDrawable(126);
	}
	
	/**
	 * 候補インデックスを取得する。
	 */
	public int getCandIndex() {
		return mService.getCandIndex();
	}

	/**
	 * 候補数を取得する。
	 * 
	 * @return candNum候補数
	 */
	public int getCandNum() {
		return mCandidateView.getCandNum();
	}

	/**
	 * 音訓読みを取得する。
	 * 
	 * @return 音訓読みの情報
	 */
	public byte[] getOnKunyomi() {
		return KarenIF.getOnKunyomi();
	}

	/**
	 * 候補ビューの表示変更を行う。
	 */
	public void changeCandidatesViewShown() {
		if (mCandidateView != null) {
			// The candidate window is shown only while the view holds at least one candidate.
			if (mCandidateView.getCandNum() > 0) {
				mService.setCandidatesViewShown(true);
			} else {
				mService.setCandidatesViewShown(false);		
			}
		}
	}

	/**
	 * ハードキーボードのAlt状態を取得する。
	 * 
	 * @return true:Alt押下中
	 */
	public boolean isHardAltOn() {
		return mService.isHardAltOn();
	}

	/**
	 * 1タッチ変換モードであることを、IMEサービスに設定する。
	 */
	public void setOneTouchHenkan() {
		mService.setOneTouchHenkan();
	}

	/**
	 * 候補ビューを作成する
	 * 
	 * @param candwin
	 *            ハードキー用候補選択モード
	 * @param linesetting
	 *            ソフトキーボード用候補選択モード
	 * @return 作成された候補ビュー
	 */
	private View changeCandidateView(int candwin, int linesetting) {

		int layout = FSIMEViewManager.CAND_LAYOUT;
		int id = FSIMEViewManager.CAND_ID;
		// Hard keyboards shift the line setting by CAND_HARDKEYBOARD_BASELINE, so for example 1
		// becomes 4.
		if (mIsHardKeyboard) {
			linesetting = linesetting + FSIMEViewManager.CAND_HARDKEYBOARD_BASELINE;
		}

		FSIME service = mService;
		// The mojisyu row is removed from the container before reuse; it is added back to
		// mInputViewTop at the end.
		if (mCandidateViewContainer != null) {
			mCandidateViewContainer.removeView(mMojisyuView);
		}
		if (mCandidateViewContainer == null) {
			mCandidateViewContainer = (CandidateViewContainer) service.getLayoutInflater().inflate(layout, null);
		}
		View btnClose = mCandidateViewContainer.findViewById(R.id.btn_close);
		View btnWide = mCandidateViewContainer.findViewById(R.id.btn_wide);

		// Hard keyboards drop the close and wide buttons. A soft keyboard that finds either button
		// missing, as after a hard keyboard pass, gets a newly inflated container.
		if(getHardKeyboardFlag()){
			if(btnWide != null){
				mCandidateViewContainer.removeView(btnWide);	
			}
			if(btnClose != null){
				mCandidateViewContainer.removeView(btnClose);	
			}
		} else {
			if(btnWide == null || btnClose == null ){
				mCandidateViewContainer = (CandidateViewContainer) service.getLayoutInflater().inflate(layout, null);
			}
		}
		

		// The candidate view comes from the container, or is looked up by id when the container
		// returns none. It is initialized with the line setting and keyboard height before the
		// container is.
		CandidateView mContainerCandidateView = mCandidateViewContainer.getCandidateView();
		if (mContainerCandidateView == null) {
			mContainerCandidateView = (CandidateView) mCandidateViewContainer.findViewById(id);
		}
		mContainerCandidateView.init(this, linesetting, mKeyboardHeight);

		mCandidateView = mContainerCandidateView;
		mCandidateViewContainer.initViews(this, mContainerCandidateView, linesetting, mKeyboardHeight);

		// The theme backgrounds are reloaded on each call, so a rebuilt view uses the current
		// theme.
		mThemeCandidateLayoutBackground = mThemeManager.getImgDrawable(20);
		mThemeCandidateBackground = mThemeManager.getImgDrawable(21);
		mThemeDecoEmojiCandidateLayoutBackground = mThemeManager.getImgDrawable(24);
		mThemeDecoEmojiCandidateBackground = mThemeManager.getImgDrawable(25);
		
		if (mInputViewTop != null) {
			// The mojisyu row goes back to index 0 of the top container only if it is not already
			// a child.
			if (mInputViewTop.indexOfChild(mMojisyuView) < 0) {
				mInputViewTop.addView(mMojisyuView, 0);
			}
			mMojisyuView.clearPreviewOffset();
		}
		return mCandidateViewContainer;
	}

	/**
	 * 入力タイプに応じたキーボードの設定。<br>
	 * その他ソフトキーボード起動時の処理
	 * 
	 * @param attribute
	 *            入力コンテキスト
	 */
	public void settingKeyboard(EditorInfo attribute) {
		// Every per-field setting is reset first, so nothing carries over from the previous
		// editor. The field class, the extras Bundle and privateImeOptions are then applied in
		// that order, each able to override the one before. updateHenkanSettings pushes the
		// result.
		FSIME service = mService;
		// 表示内容の初期化
		mIsPhoneKeyboard = false;
		// 記号シンボル・顔文字・絵文字選択有効無効初期化(初期はすべて有効にする)
		mDisableSymList = 0;
		mEmojiType = 0;
		// 入力状態設定値初期化(初期表示はすべて有効で始める)
		mDisableInputType = 0;
		// 入力タイプ別予測/協調辞書初期化
		mPredictionOnOff = true;
		mCoopertionOnOff = true;
		
		mEnglishPredictionOnOff = true;
		mEnglishCoopertionOnOff = true;
		
		mCoopertionEmotion = true;
		// 予測辞書利用初期化
		mPredictValue = KarenIF.getPriorityModeValue();

		// キーボードModeをユーザの指定にする。
		setKeyboardMode(attribute);

		// 追加で渡された情報で、フラグ設定
		checkBundleData(attribute.extras);
		// privateOptionの設定。(最高優先で設定された値の補正)
		checkPrivateImeOption(attribute.privateImeOptions, service);

		// 決め打ち設定
		updateHenkanSettings();

	}

	/**
	 * 予測/協調辞書の設定をする。
	 */
	public void updateHenkanSettings() {
		// コンテキストの避難
		FSIME service = mService;

		// 独自設定と性能とユーザ設定項目から割り出される。内部設定値

		final boolean disablePredict = mPredictionOnOff;
		final boolean disablePrevUsage = mCoopertionOnOff;
		final boolean disableEPredict = mEnglishPredictionOnOff;
		final boolean disableEPrevUsage = mEnglishCoopertionOnOff;
		final boolean emoticon = mCoopertionEmotion;
		final int priority = mPredictValue;

		// 有効な項目はユーザ設定に従う
		boolean predictPrivateSetting = disablePredict ? service.isPredictionOnOff() : disablePredict;
		// Each flag can only turn a feature off: true defers to the service's user setting, and
		// false passes false. Example: a password field clears mPredictionOnOff, so prediction is
		// off whatever the user chose.
		boolean conclusionPrivateSetting = disablePrevUsage ? service.isCoopertionOnOff() : disablePrevUsage;
		boolean epredictPrivateSetting = disableEPredict ? service.isPredictionEnglishOnOff() : disableEPredict;
		boolean econclusionPrivateSetting = disableEPrevUsage ? service.isCoopertionEnglishOnOff() : disableEPrevUsage;
		
		final boolean emoticonPrivateSetting = emoticon ? service.isCoopertionEmoticons() : emoticon;
		// The priority bits from mPredictValue go through unchanged.
		service.registForceHenkanSettings(predictPrivateSetting, priority, conclusionPrivateSetting,
						emoticonPrivateSetting, epredictPrivateSetting,
						econclusionPrivateSetting);
	}

	private void setKeyboardMode(EditorInfo attribute) {
		// SW_DISP_EMOJITYPE "1" enables emoji only, and "3" enables emoji and deco emoji. Any
		// other value, including the default "0", disables both.
		String emojiType = FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_DISP_EMOJITYPE",
				"0");
		if ("1".equals(emojiType)) {
			mEnableEmojiSetting = true;
		} else {
			mEnableEmojiSetting = false;
		}
		if ("3".equals(emojiType)) {
			mEnableEmojiSetting = true;
			mEnableDecoEmojiSetting = true;
		} else {
			mEnableDecoEmojiSetting = false;
		}

		mImeOptions = attribute.imeOptions;
		int inputType = attribute.inputType;
		// The variation and class are masked out of inputType; getVariation also exposes
		// mVariation.
		mVariation = inputType & InputType.TYPE_MASK_VARIATION;
		mIsForceChangeDefaultInput = false;
		mTextClass = inputType & InputType.TYPE_MASK_CLASS;

		mIsPassword = false;
		mIsInvisiblePassword = false;
		// Each supported class sets mDefaultInput, the disable masks and the prediction flags.
		// Other classes leave mDefaultInput as it was.
		switch (mTextClass) {
		case InputType.TYPE_CLASS_TEXT:
			mIsForceChangeDefaultInput = convertClassText(mVariation);
			// Multiline is set whenever the TYPE_TEXT_FLAG_MULTI_LINE bit is present, whatever
			// other flag bits are set, and nothing here sets it back to false.
			if ((inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
				mService.setFlagMultiline(true);
			}
			
			break;
		case InputType.TYPE_CLASS_NUMBER:
			mIsForceChangeDefaultInput = convertClassNumber(mVariation);
			break;
		case InputType.TYPE_CLASS_PHONE:
			mIsForceChangeDefaultInput = convertClassPhone();
			break;
		case InputType.TYPE_CLASS_DATETIME:
			mIsForceChangeDefaultInput = convertClassDateTime(mVariation);
			break;
		default:
			break;
		}
		// In handwriting mode the manager's initial input becomes the default, provided a manager
		// exists.
		if (mKeyboardMode == FSIMEViewManager.KEYBOARDMODE_TEGAKI) {
			if (mInputViewManager != null) {
				mDefaultInput = mInputViewManager.getInitialInput(mInput);
			}
		} 
		// The user's last choice wins only when the class forced no default, the default differs
		// from the current mInput, a choice was recorded and filterInput allows it. In every other
		// case the default is applied.
		if(!mIsForceChangeDefaultInput && mDefaultInput != mInput
			&& mUserSelectInputType != -1 && filterInput(mUserSelectInputType)) {
			setInputType(mUserSelectInputType);
		} else{
			setInputType(mDefaultInput);
		}
	}

	/**
	 * ソフトキーボードの変更を行う。(テンキーとハードキーの）
	 */
	private void changeKeyboard() {

		// 候補表示
		FSIME service = mService;
		// Candidates are made visible before either path runs; the hard path hides them again for
		// numeric input.
		setCandidateVisible(true);

		if (mIsHardKeyboard) {
			changeHardKeyboard(service);
		} else {
			changeCurrentKeyboard(service);
		}
		// 各入力フラグで決めうち
		if (!filterInput(mInput)) {
			// If the current input is disabled for this field, toggleInput moves forward to the
			// next allowed one.
			toggleInput(false);
		}
		updateIcon();
	}

	/**
	 * 実際にキーボードを編集する部分
	 */
	private void changeCurrentKeyboard(FSIME service) {
		// 初期値設定
		InputViewManager inputViewManager = mInputViewManager;
		boolean changeKeyboard = false;
		// Does the same keyboard swap as setCurrentKeyboard. It also redraws the assist view,
		// applies the input method, shift and key states, and restores the visibility that
		// showDummyKeyboard removed.
		if (mIsPhoneKeyboard) {
			// キーボードの挿げ替え
			Keyboard currentKeyboard = phoneKeyboard(service);
			mKeyboardView.setKeyboard(currentKeyboard);
		} else {
			// 入力すべてViewタイプの設定
			
			boolean isAssistViewDraw = service.getCursorKeyboardDisplay();
			if (!isAssistViewDraw) {
				isAssistViewDraw = service.getTelopDisplay();
			}
			boolean isLandMode = false;
			if(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
				isLandMode = true;	
			}

			inputViewManager.setInputViewAllType(isAssistViewDraw, isLandMode);
			inputViewManager.initializeCheck(false);

			// キーボードの挿げ替え
			inputViewManager.setCurrentKeyboard();
			int displayedWidth = mMojisyuKeyboard.getDisplayedWidth();
			if (displayedWidth != mKeyboardWidth) {
				if (!getHardKeyboardFlag()) {
					mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_XML, 0, mKeyboardWidth);
				} else {
					mMojisyuKeyboard = new MojisyuKeyboard(service, INPUTVIEW_MOJISYU_HARD_XML, 0,
							mKeyboardWidth);
				}
				mMojisyuView.setKeyboard(mMojisyuKeyboard);
			}

			//変更後のキーボードがQWERTYならtrueを返す
			changeKeyboard = inputViewManager.isQwertyKey();

			changeInputViewCandidateDraw();
		}
		setInputMethod(changeKeyboard);
		changeKeyView(service.getConvState(), service.getCandType(), service.isComposing());
		// setSoftShifted calls setCurrentKeyboard, so the keyboard swap runs a second time with
		// the shift applied.
		setSoftShifted(service.isSoftShift());
		// ソフトキーはここで表示を戻す。
		mInputViewAll.setVisibility(View.VISIBLE);
		// The views that showDummyKeyboard hid are shown again for soft keyboards.
		if (mSideCursorView != null) {
			mSideCursorView.setVisibility(View.VISIBLE);
		}
		mMojisyuView.setVisibility(View.VISIBLE);
		mMojisyuView.clearPreviewOffset();
	}

	/**
	 * ステータスバーのアイコンを変更する。
	 */
	public void updateIcon() {
		int input = mInput;
		// With soft shift on, the alphabet types show their large icons: INPUT_ZENEI 2 becomes 6
		// and INPUT_HANEI 4 becomes 7.
		if (mService.isSoftShift()) {
			switch (input) {
			case INPUT_ZENEI:
				input = INPUT_ZENEI_LARGE;
				break;
			case INPUT_HANEI:
				input = INPUT_HANEI_LARGE;
				break;
			}
		}
		// Values outside 0 to INPUT_END are logged and never index the table.
		if (0 <= input && INPUT_END >= input) {
			mService.showStatusIcon(STATUS_BAR_ICON[input]);
		} else {
			Log.e(TAG, "setIcon() param error input:" + input);
		}
	}

	/**
	 * 各入力フラグ無効処理(混合入力には対応していない）
	 * 
	 * @param type
	 * @return false:設定不可
	 */
	private boolean filterInput(int type) {
		// Example with mDisableInputType 32 (0x20): type 5 gives 32 >> 5 = 1, so INPUT_DIRECT is
		// refused. Type 0 gives 32, whose low bit is 0, so INPUT_HIRAGANA is allowed.
		int inputFlag = mDisableInputType >> type;
		return (inputFlag & 1) == 0;
	}

	/**
	 * 顔文字選択の可/不可を返します。<br>
	 * 可なら true
	 * 
	 * @return
	 */
	public boolean canEmoticonSelect() {
		// Each can*Select method returns true unless the matching mDisableSymList bit is set.
		// Emoji and deco emoji also need the SW_DISP_EMOJITYPE switch read in setKeyboardMode.
		return (mDisableSymList & DISABLE_SYM_EMOTION) != DISABLE_SYM_EMOTION;
	}

	/**
	 * 定型選択選択の可/不可を返します。<br>
	 * 可なら true
	 * 
	 * @return
	 */
	public boolean canFixedSelect() {
		return (mDisableSymList & DISABLE_SYM_FIXED) != DISABLE_SYM_FIXED;
	}

	/**
	 * 絵文字選択選択の可/不可を返します。<br>
	 * 可なら true
	 * 
	 * @return
	 */
	public boolean canEmojiSelect() {
		return (mEnableEmojiSetting) && ((mDisableSymList & DISABLE_SYM_EMOJI) != DISABLE_SYM_EMOJI);
	}

	/**
	 * 設定・個別のオブジェクト状態から、記号リストの表示出来るか否かを返す。
	 * 
	 * @return true:可 false:否
	 */
	public boolean canSymbolSelect() {
		// Symbols are offered when either symbol list is allowed.
		return (canSSymbolSelect()) || (canLSymbolSelect());
	}

	/**
	 * 一発検索の可/不可を返します。<br>
	 * 可なら true
	 * 
	 * @return
	 */
	public boolean canMushup() {
		return mService.getUseMushup();
	}

	/**
	 * デコ絵文字選択の可/不可を返します。<br>
	 * 可なら true
	 * 
	 * @return
	 */
	public boolean canDecoEmojiSelect() {
		return (mEnableDecoEmojiSetting) && ((mDisableSymList & DISABLE_SYM_DECOEMOJI) != DISABLE_SYM_DECOEMOJI);
	}
	
	/**
	 * TEXT行変換を行う。
	 * 
	 * @param variation
	 *            入力タイプ
	 */
	private boolean convertClassText(int variation) {
		FSIME service = mService;
		// 入力変換
		boolean isForceChangeDefaultInput = false;
		// Ordinary text variations default to hiragana with only INPUT_DIRECT disabled. URI and
		// email address fields default to half-width alphabet and force that default.
		switch (variation) {
		case InputType.TYPE_TEXT_VARIATION_NORMAL:
		case InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT:
		case InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS:
		case InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT:
		case InputType.TYPE_TEXT_VARIATION_FILTER:
		case InputType.TYPE_TEXT_VARIATION_PHONETIC:
			mDefaultInput = INPUT_HIRAGANA;
			mDisableInputType = VIEW_NORMAL_INPUT;
			break;
		case InputType.TYPE_TEXT_VARIATION_URI:
		case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
			mDefaultInput = INPUT_HANEI;
			mDisableInputType = VIEW_NORMAL_INPUT;
			isForceChangeDefaultInput = true;
			break;
		case InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE:
		case InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE:
			mDefaultInput = INPUT_HIRAGANA;
			mDisableInputType = VIEW_NORMAL_INPUT;
			break;
		case InputType.TYPE_TEXT_VARIATION_PERSON_NAME:
			mDefaultInput = INPUT_HIRAGANA;
			mDisableInputType = VIEW_NORMAL_INPUT;
			break;
		// PASSWORD sets the invisible flag and falls through to VISIBLE_PASSWORD, so both share
		// the rest. That means prediction off, a forced half-width alphabet default, the fixed,
		// emoticon, emoji and deco emoji lists disabled, and the VIEW_ENGLISH_INPUT mask.
		case InputType.TYPE_TEXT_VARIATION_PASSWORD:
			mIsInvisiblePassword = true;
		case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
			mIsPassword = true;
			mPredictionOnOff = false;
			mCoopertionOnOff = false;
			mEnglishPredictionOnOff = false;
			mEnglishCoopertionOnOff = false;
			
			mDefaultInput = INPUT_HANEI;
			// 定型、顔文字、絵文字、デコ絵文字無効
			mDisableSymList = (DISABLE_SYM_DECOEMOJI | DISABLE_SYM_EMOJI | DISABLE_SYM_EMOTION | DISABLE_SYM_FIXED);
			mDisableInputType = VIEW_ENGLISH_INPUT;
			isForceChangeDefaultInput = true;
			break;
		default:
			break;
		}

		// 入力フィルタ処理
		if (service.isInputTypeNumber()) {
			mDefaultInput = INPUT_NUMERIC;
			mEnglishPredictionOnOff = false;
			mEnglishCoopertionOnOff = false;
			mPredictionOnOff = false;
			mCoopertionOnOff = false;
			// 顔文字/絵文字/定型
			mDisableSymList |= 0x4C | 0x10;
		}
		return isForceChangeDefaultInput;
	}

	/**
	 * NUMBER行変換を行う。
	 * 
	 * @param variation
	 *            入力タイプ
	 */
	private boolean convertClassNumber(int variation) {
		FSIME mService = this.mService;
		// Number fields use the phone keyboard set with the plain number layout. Every symbol list
		// is disabled, the variation is not consulted, and a default is always forced.
		mDefaultInput = INPUT_NUMERIC;
		mDisableSymList = DISABLE_SYM_S_SYMBOL | DISABLE_SYM_L_SYMBOL | DISABLE_SYM_FIXED | DISABLE_SYM_EMOTION
				| DISABLE_SYM_EMOJI | DISABLE_SYM_DECOEMOJI;

		mDisableInputType = VIEW_PHONE_INPUT;
		mIsPhoneKeyboard = true;
		// 表示系はOff
		mPredictionOnOff = false;
		mCoopertionOnOff = false;
		
		mEnglishPredictionOnOff = false;
		mEnglishCoopertionOnOff = false;
		// 通常テンキー
		mPhoneID = INPUT_PHONE_NUMBER;
		return true;
	}

	/**
	 * PHONE行変換を行う。
	 */
	private boolean convertClassPhone() {
		FSIME mService = this.mService;
		// Phone fields get the same settings as number fields, except that the phone-number layout
		// is chosen.
		mDefaultInput = INPUT_NUMERIC;
		mDisableSymList = DISABLE_SYM_S_SYMBOL
						| DISABLE_SYM_L_SYMBOL
						| DISABLE_SYM_FIXED
						| DISABLE_SYM_EMOTION
						| DISABLE_SYM_EMOJI
						| DISABLE_SYM_DECOEMOJI;

		mDisableInputType = VIEW_PHONE_INPUT;
		mIsPhoneKeyboard = true;
		// 表示系はOff
		mPredictionOnOff = false;
		mCoopertionOnOff = false;
		
		mEnglishPredictionOnOff = false;
		mEnglishCoopertionOnOff = false;
		// ID 0:電話番号用キーボード
		mPhoneID = INPUT_PHONE_PHONE;
		return true;
	}

	/**
	 * DATETIME行変換を行う。
	 * 
	 * @param variation
	 *            入力タイプ
	 */
	private boolean convertClassDateTime(int variation) {
		FSIME mService = this.mService;
		// NORMAL picks the date-time layout and TIME the time layout. DATE picks the date layout
		// and also turns emoticon cooperation off. Other variations change only the English flags
		// below, yet still report a forced default.
		switch (variation) {
		case InputType.TYPE_DATETIME_VARIATION_NORMAL:
		case InputType.TYPE_DATETIME_VARIATION_TIME:
			// 日付時刻
			mDefaultInput = INPUT_NUMERIC;
			mDisableSymList = DISABLE_SYM_S_SYMBOL
							| DISABLE_SYM_L_SYMBOL
							| DISABLE_SYM_FIXED
							| DISABLE_SYM_EMOTION
							| DISABLE_SYM_EMOJI
							| DISABLE_SYM_DECOEMOJI;

			mDisableInputType = VIEW_PHONE_INPUT;
			mIsPhoneKeyboard = true;
			// 表示系はOff
			mPredictionOnOff = false;
			mCoopertionOnOff = false;
			
			// ID 1:日付時刻用キーボード
			// 3:時刻用キーボード
			if(variation == InputType.TYPE_DATETIME_VARIATION_NORMAL){
				mPhoneID = INPUT_PHONE_DATETIME;
			}else{
				mPhoneID = INPUT_PHONE_TIME;
			}
			break;
		case InputType.TYPE_DATETIME_VARIATION_DATE:
			mDefaultInput = INPUT_NUMERIC;
			mDisableInputType = VIEW_PHONE_INPUT;
			mDisableSymList = DISABLE_SYM_S_SYMBOL
							| DISABLE_SYM_L_SYMBOL
							| DISABLE_SYM_FIXED
							| DISABLE_SYM_EMOTION
							| DISABLE_SYM_EMOJI
							| DISABLE_SYM_DECOEMOJI;

			mIsPhoneKeyboard = true;
			// 表示系はOff
			mPredictionOnOff = false;
			mCoopertionOnOff = false;
			mCoopertionEmotion = false;
			
			// ID 2:日付用キーボード
			mPhoneID = INPUT_PHONE_DATE;
			break;
		default:
			break;
		}
		mEnglishPredictionOnOff = false;
		mEnglishCoopertionOnOff = false;
		return true;
	}

	/**
	 * 入力タイプの取得を行う。
	 * 
	 * @return 入力タイプ
	 */
	public int getInputType() {
		return getInputType(false);
	}

	/**
	 * 入力タイプの取得を行う。
	 * 
	 * @return 入力タイプ
	 */
	public int getInputType(boolean isTenKey) {
		int input = mInput;
		// Phone-class fields always report INPUT_NUMERIC. The shifted large alphabet types are
		// reported only when isTenKey is true and soft shift is on.
		if (mIsPhoneKeyboard) {
			input = INPUT_NUMERIC;
		} else if (isTenKey) {
			if (mService.isSoftShift()) {
				if (input == INPUT_ZENEI) {
					input = INPUT_ZENEI_LARGE;
				} else if (input == INPUT_HANEI) {
					input = INPUT_HANEI_LARGE;
				}
			}
		}
		return input;
	}

	/**
	 * シフトを考慮して入力タイプの取得を行う。
	 * 
	 * @return 入力タイプ
	 */
	public int getInputTypeGivenShift() {
		// Gives the same result as getInputType(true).
		int input = mInput;
		if (mIsPhoneKeyboard) {
			input = INPUT_NUMERIC;
		} else if (mService.isSoftShift()) {
			if (input == INPUT_ZENEI) {
				input = INPUT_ZENEI_LARGE;
			} else if (input == INPUT_HANEI) {
				input = INPUT_HANEI_LARGE;
			}
		}
		return input;
	}

	/**
	 * 候補ビューの表示変更
	 * 
	 * @param show
	 *            表示の可否
	 */
	public void setCandidateVisible(boolean show) {
		// Visibility changes only once a candidate view exists, and the container is updated along
		// with it.
		if (mCandidateView != null) {
			if (show) {
				mCandidateView.setVisibility(View.VISIBLE);
				mCandidateViewContainer.setVisibility(View.VISIBLE);
			} else {
				mCandidateView.setVisibility(View.GONE);
				mCandidateViewContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * キーボードが切替えられ元に戻す可能性があるかを調べる
	 * 
	 * @return キーボードに文字入力するのかを返す
	 */
	public boolean isChangeKeyboard() {
		Keyboard key = null;
		if (mKeyboardView != null) {
			key = mKeyboardView.getKeyboard();
		}
		return ((key != null) && (key.equals(mMojiChangeKeyboard) || key.equals(mMojiChangeComposingKeyboard)));
	}

	/**
	 * FSIMEViewManagerの初期化を行う。
	 */
	private void init() {
		// The keyboard mode comes from saved_text_keyboard, or from the default_keyboard_type
		// resource when nothing is saved. setInputType runs with mInput still 0 (INPUT_HIRAGANA),
		// so the category cannot change. Only the number and no-suggestion adjustments take
		// effect.
		mPslMode = 0;
		mTextClass = 0;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mService);
		mKeyboardMode = sp.getInt("saved_text_keyboard",
				mService.getResources().getInteger(R.integer.default_keyboard_type));

		setInputType(mInput);
	}

	/**
	 * ハードキーボード用キーボードに挿げ替える。
	 * 
	 * @param service
	 */
	private void changeHardKeyboard(FSIME service) {
		boolean isHardShifted;
		int input = mInput;
		// The hardware shift state is read and written back unchanged for every input.
		// INPUT_NUMERIC is the only type with an extra step: it hides the candidates.
		boolean shiftState = service.isHardShift();
		isHardShifted = shiftState;

		switch (input) {
		case INPUT_ZENEI:
		case INPUT_HANEI:
			isHardShifted = shiftState;
			break;
		case INPUT_NUMERIC:
			setCandidateVisible(false);
			break;
		default:
			break;
		}

		service.setHardShift(isHardShifted);
		// The dummy keyboard replaces the soft layout. The input type and the full-width input
		// method are then reapplied.
		showDummyKeyboard(getCandWinState());

		setInputType(mInput);
		setInputMethod(true);
	}

	/**
	 * 電話番号用キーボードの表示切替を行う。
	 * 
	 * @return 電話番号用キーボード
	 */
	private Keyboard phoneKeyboard(FSIME service) {
		// The manager's views are hidden so only the phone layout shows. Each layout is built once
		// per mPhoneID at the full screen width and cached until clearInputView. The input is
		// forced to INPUT_NUMERIC.
		mInputViewManager.visibleSetting(View.GONE);

		if (mPhoneKeyboard[mPhoneID] == null) {
			DisplayMetrics dm = service.getResources().getDisplayMetrics();
			mPhoneKeyboard[mPhoneID] = new Keyboard(service, INPUTVIEW_PHONE_XML, INPUTVIEW_PHONE_ID[mPhoneID],
					dm.widthPixels);
		}
		setInputType(INPUT_NUMERIC);
		return mPhoneKeyboard[mPhoneID];
	}

	
	/**
	 * 記号リスト(SSYMBOL)の選択有効無効の設定がされていないければ true
	 * 
	 * @return true:有効（表示可能）false：無効
	 */
	public boolean canSSymbolSelect() {
		int logic = mDisableSymList & DISABLE_SYM_S_SYMBOL;
		boolean rtn = true;
		if (logic == DISABLE_SYM_S_SYMBOL) {
			rtn = false;
		}
		return rtn;
	}

	/**
	 * 記号リスト（LSYMBOL）の選択有効無効の設定がされていないければ true
	 * 
	 * @return true:有効（表示可能）false：無効
	 */
	public boolean canLSymbolSelect() {
		int logic = mDisableSymList & DISABLE_SYM_L_SYMBOL;
		boolean rtn = true;
		if (logic == DISABLE_SYM_L_SYMBOL) {
			rtn = false;
		}
		return rtn;
	}

	/**
	 * Bundleオブジェクトにより設定された項目から各リストの処理可不可の選択をする。<br>
	 * 優先度としてはEditTextを使う側のprivateIme>>>このBundleオブジェクト>>外部システム
	 * 
	 * @param bundle
	 *            追加情報
	 */
	private void checkBundleData(Bundle bundle) {
		// Emoji and deco emoji are disabled unless the extras set allowEmoji or allowDecoEmoji to
		// true; a missing Bundle disables both. emojiType falls back to 0, which is also what
		// getInt returns for a missing key.
		if (bundle == null || !bundle.getBoolean("allowEmoji")) {
			// 指定がなければ絵文字不可
			mDisableSymList |= DISABLE_SYM_EMOJI;
		}
		// 装飾デコ絵文字
		if (bundle == null || !bundle.getBoolean("allowDecoEmoji")) {
			mDisableSymList |= DISABLE_SYM_DECOEMOJI;
		}
		// 絵文字の種類
		if (bundle != null) {
			mEmojiType = bundle.getInt("emojiType");
		} else {
			mEmojiType = 0;
		}
		return;
	}

	/**
	 * PrivateImeOptionを取得し、項目の調査，処理を行う。<br>
	 * 指定項目が決まっているので、あるがままを設定するのと同じ。
	 * 
	 * @param option
	 *            privateImeOption
	 * @param service
	 *            処理に必要な環境
	 */
	private void checkPrivateImeOption(String option, FSIME service) {

		// 各ツール間での独自システム指定パラメータ読み込み準備
		if (option != null) {

			// 「"jp.co.gartalin.fskaren:***=*****,****:***=***,***"」の判定
			final int length = option.length();
			// The option must start with the package prefix. The one character right after it is
			// skipped without being checked. For
			// "jp.co.gartalin.fskaren:FirstInput=hira:DisableSymList=emoji,fixed" the rest splits on
			// ":" into "FirstInput=hira" and "DisableSymList=emoji,fixed". Each part splits on "="
			// and each value on ",". Each header is applied only the first time it appears; later
			// repeats fall through to the unknown-header log.
			final int headerLength = PRIVATE_IME_OPTION_IDENTIFICATION.length();
			// An option no longer than the prefix is ignored.
			if (length > headerLength) {
				// headerの認証
				String header = option.substring(0, headerLength);
				if (PRIVATE_IME_OPTION_IDENTIFICATION.equals(header)) {
					// 同一headerの処理
					String subString = option.substring(headerLength + 1, length);
					String[] headerArr = subString.split(PRIVATE_IME_OPTION_COLON);

					final int head = headerArr.length;
					String[] contentsHeader;

					// それぞれのContentsのセットの調べ＆処理
					boolean firstInput = false;
					boolean firstPsl = false;
					boolean type = false;
					boolean symList = false;
					boolean pri = false;
					boolean forcePredict = false;
					boolean appliCoop = false;
					int contentsLength;
					// 各ヘッダーループ
					for (int i = 0; i < head; i++) {
						// A part without "=" gives one element, so the inner loop does not run and
						// the part is ignored without a log. A part like "A=B=C" runs twice and
						// treats B as a header, which is then logged as unknown.
						contentsHeader = headerArr[i].split(PRIVATE_IME_OPTION_EQUAL);
						contentsLength = contentsHeader.length;
						// A value made only of commas, such as "FirstInput=,", splits to an empty
						// array. Loaders that read index 0 then throw, which ends processing of
						// that one part only.
						try {
							// 各ヘッダーデータループ
							for (int p = 0; p < contentsLength - 1; p++) {
								if (contentsHeader[p].equals(PRIVATE_IME_OPTION_HEADER_INPUT) && !firstInput) {
									// 初期入力Modeが設定されている場合
									firstInput = true;
									// Each flag is set before its loader runs, so a header whose
									// value fails to parse still counts as seen.
									loadFirstInput(contentsHeader[p + 1].split(PRIVATE_IME_OPTION_COMMA), service);
								} else if (contentsHeader[p].equals(PRIVATE_IME_OPTION_HEADER_PSL) && !firstPsl) {
									// 初期PSLモードが設定されている場合
									firstPsl = true;
									loadFirstPsl(contentsHeader[p + 1].split(PRIVATE_IME_OPTION_COMMA), service);
								} else if (contentsHeader[p].equals(PRIVATE_IME_OPTION_HEADER_TYPE) && !type) {
									// モード指定がある場合
									type = true;
									loadDisableInputType(contentsHeader[p + 1].split(PRIVATE_IME_OPTION_COMMA));
								} else if (contentsHeader[p].equals(PRIVATE_IME_OPTION_HEADER_SYM) && !symList) {
									// 記号指定がある場合
									symList = true;
									loadSymList(contentsHeader[p + 1].split(PRIVATE_IME_OPTION_COMMA));
								} else if (contentsHeader[p].equals(PRIVATE_IME_OPTION_HEADER_PREDICT) && !pri) {
									pri = true;
									loadPredictPri(contentsHeader[p + 1].split(PRIVATE_IME_OPTION_COMMA), service);
								} else if (contentsHeader[p].equals(PRIVATE_IME_OPTION_HEADER_DISABLE_PREDICT)
										&& !forcePredict) {
									forcePredict = true;
									loadDisablePredict(contentsHeader[p + 1].split(PRIVATE_IME_OPTION_COMMA), service);
								} else if (contentsHeader[p].equals(PRIVATE_IME_OPTION_HEADER_APPLI_COOPERATION)
										&& !appliCoop) {
									appliCoop = true;
									loadAppliCooperation(contentsHeader[p + 1].split(PRIVATE_IME_OPTION_COMMA),
											service);
								} else {
									Log.e(TAG, "unknown header code : " + contentsHeader[p]);
								}
							}
						} catch (ArrayIndexOutOfBoundsException e) {
							// 末文に","がついたときの処理
							Log.e(TAG, "Catch : ArrayIndexOutOfBoundsException");
						}
					}
					// privateOption処理が終了後に初期設定入力形態が頭と違うなら再セットする。
					if (firstInput && mDefaultInput != mInput) {
						// A FirstInput that moved the default away from the current input is
						// applied now, after all parts are read.
						setInputType(mDefaultInput);
					}
				}
			}
		}
	}

	/**
	 * 初期入力状態のセット
	 * 
	 * @param typeList
	 *            初期入力状態の指定リスト
	 * @param service
	 */
	private void loadFirstInput(String[] typeList, FSIME service) {
		if (typeList != null) {
			int input = mInput;
			// Only the first value is used. s_kana maps to half-width katakana, l_kana to
			// full-width katakana, and the alpha pair follows the same pattern. An unknown value
			// is logged, and mDefaultInput becomes the current mInput.
			if (typeList[0].equals(HEADER_INPUT_HIRA)) {
				input = INPUT_HIRAGANA;
			} else if (typeList[0].equals(HEADER_INPUT_SKANA)) {
				input = INPUT_HANKATA;
			} else if (typeList[0].equals(HEADER_INPUT_LKANA)) {
				input = INPUT_KATAKANA;
			} else if (typeList[0].equals(HEADER_INPUT_SALPHA)) {
				input = INPUT_HANEI;
			} else if (typeList[0].equals(HEADER_INPUT_LALPHA)) {
				input = INPUT_ZENEI;
			} else if (typeList[0].equals(HEADER_INPUT_NUM)) {
				input = INPUT_NUMERIC;
			} else if (typeList[0].equals(HEADER_INPUT_JAPANESE1)) {
				input = INPUT_JAPANESE1;
			} else if (typeList[0].equals(HEADER_INPUT_JAPANESE2)) {
				input = INPUT_JAPANESE2;
			} else {
				Log.e(TAG, "unknown option code : " + typeList[0]);
			}
			mDefaultInput = input;
		}
		return;
	}
	
	/**
	 * PSLモード初期状態のセット
	 * 
	 * @param typeList
	 *            表示状態のリスト
	 * @param service
	 */
	private void loadFirstPsl(String[] typeList, FSIME service) {
		if (typeList != null) {
			int pslMode = mPslMode;
			// normal, man, woman and business map to PSL modes 0 to 3 in that order. An unknown
			// value keeps the current mode, and the mode is applied to the service in either case.
			if (typeList[0].equals(HEADER_PSL_NORMAL)) {
				pslMode = 0;
			} else if (typeList[0].equals(HEADER_PSL_MAN)) {
				pslMode = 1;
			} else if (typeList[0].equals(HEADER_PSL_WOMAN)) {
				pslMode = 2;
			} else if (typeList[0].equals(HEADER_PSL_BUSINESS)) {
				pslMode = 3;
			} else {
				Log.e(TAG, "unknown option code : " + typeList[0]);
			}
			mPslMode = pslMode;
			setPslMode(mPslMode);
		}
		return;
	}

	/**
	 * 各入力タイプの利用可否設定
	 * 
	 * @param switchList
	 *            変更したい項目リスト
	 */
	private void loadDisableInputType(String[] switchList) {
		if (switchList != null) {
			int loopCounter = switchList.length;
			// The mask starts from DISABLE_INPUT_DIRECT and replaces mDisableInputType rather than
			// adding to it, and only when a known token was found. Example: "hira,num" gives 0x20
			// | 0x01 | 0x100 | 0x800 = 0x921. The alpha tokens also disable their large variants,
			// and num also disables INPUT_TEGAKISYMBOL.
			int load = DISABLE_INPUT_DIRECT;
			for (int loop = 0; loop < loopCounter; loop++) {
				if (switchList[loop].equals(HEADER_TYPE_HIRA)) {
					load |= DISABLE_INPUT_HIRAGANA;
				} else if (switchList[loop].equals(HEADER_TYPE_SKANA)) {
					load |= DISABLE_INPUT_HANKATA;
				} else if (switchList[loop].equals(HEADER_TYPE_LKANA)) {
					load |= DISABLE_INPUT_KATAKANA;
				} else if (switchList[loop].equals(HEADER_TYPE_SALPHA)) {
					load |= DISABLE_INPUT_HANEI | DISABLE_INPUT_HANEI_LARGE;
				} else if (switchList[loop].equals(HEADER_TYPE_LALPHA)) {
					load |= DISABLE_INPUT_ZENEI_LARGE | DISABLE_INPUT_ZENEI;
				} else if (switchList[loop].equals(HEADER_TYPE_NUM)) {
					load |= DISABLE_INPUT_NUMERIC | DISABLE_INPUT_TEGAKISYMBOL;
				} else if (switchList[loop].equals(HEADER_INPUT_JAPANESE1)) {
					load |= DISABLE_INPUT_JAPANESE1;
				} else if (switchList[loop].equals(HEADER_INPUT_JAPANESE2)) {
					load |= DISABLE_INPUT_JAPANESE2;
				} else {
					Log.e(TAG, "unknown option code : " + switchList[loop]);
				}
			}
			if(load!=DISABLE_INPUT_DIRECT) {
				mDisableInputType = load;	
			}
		}
		return;
	}

	/**
	 * 記号入力リスト利用の設定。
	 * 
	 * @param symList
	 */
	private void loadSymList(String[] symList) {
		if (symList != null) {
			int loopCounter = symList.length;
			// Known tokens replace the whole mDisableSymList, including the emoji and deco emoji
			// bits set by checkBundleData. Example: "emoji,fixed" gives 0x10 | 0x04 = 0x14. No
			// token sets DISABLE_SYM_DECOEMOJI, and a list with only unknown tokens leaves the
			// mask as it was.
			int load = 0;
			for (int loop = 0; loop < loopCounter; loop++) {
				if (symList[loop].equals(HEADER_SYM_SSYMBOL)) {
					load |= DISABLE_SYM_S_SYMBOL;
				} else if (symList[loop].equals(HEADER_SYM_LSYMBOL)) {
					load |= DISABLE_SYM_L_SYMBOL;
				} else if (symList[loop].equals(HEADER_SYM_SEMOTICON)) {
					load |= DISABLE_SYM_EMOTION;
				} else if (symList[loop].equals(HEADER_SYM_FIXED)) {
					load |= DISABLE_SYM_FIXED;
				} else if (symList[loop].equals(HEADER_SYM_EMOJI)) {
					load |= DISABLE_SYM_EMOJI;
				}
				else {
					Log.e(TAG, "unknown option code : " + symList[loop]);
				}
			}
			if(load!=0) {
				mDisableSymList = load;	
			}
		}
		return;
	}

	/**
	 * 予測優先の設定。
	 * 
	 * @param priList
	 * @param service
	 */
	private void loadPredictPri(String[] priList, FSIME service) {
		if (priList != null) {
			int loopCounter = priList.length;
			// Tokens add bits to the priority seeded from KarenIF; for example "station,spot" adds
			// 0x04 | 0x08 = 0x0C. No token removes a bit.
			int priority = mPredictValue;
			for (int loop = 0; loop < loopCounter; loop++) {
				if (priList[loop].equals(HEADER_PREDICT_LAST_NAME)) {
					priority |= 0x01;
				} else if (priList[loop].equals(HEADER_PREDICT_FIRST_NAME)) {
					priority |= 0x02;
				} else if (priList[loop].equals(HEADER_PREDICT_STATION)) {
					priority |= 0x04;
				} else if (priList[loop].equals(HEADER_PREDICT_SPOT)) {
					priority |= 0x08;
				} else if (priList[loop].equals(HEADER_PREDICT_BRAND)) {
					priority |= 0x10;
				} else if (priList[loop].equals(HEADER_PREDICT_ENTERTAINER)) {
					priority |= 0x20;
				} else if (priList[loop].equals(HEADER_PREDICT_EMOTICON)) {
					priority |= 0x40;
				} else {
					Log.e(TAG, "unknown option code : " + priList[loop]);
				}
			}
			mPredictValue = priority;
		}
		return;
	}

	/**
	 * 予測/協調機能の設定。
	 * 
	 * @param symList
	 * @param service
	 */
	private void loadDisablePredict(String[] symList, FSIME service) {
		if (symList != null) {
			int loopCounter = symList.length;
			// Tokens can only switch features off, starting from the values the field class left.
			// The result feeds updateHenkanSettings.
			boolean predict = mPredictionOnOff;
			boolean coop = mCoopertionOnOff;
			boolean emoticon = mCoopertionEmotion;
			
			boolean epredict = mEnglishPredictionOnOff;
			boolean ecoop = mEnglishCoopertionOnOff;
			
			for (int loop = 0; loop < loopCounter; loop++) {
				if (symList[loop].equals(HEADER_DISABLE_PREDICT)) {
					predict = false;
				} else if (symList[loop].equals(HEADER_DISABLE_PREV_USAGE)) {
					coop = false;
				} else if (symList[loop].equals(HEADER_DISABLE_EMOTICON)) {
					emoticon = false;
				} else if (symList[loop].equals(HEADER_DISABLE_E_PREDICT)) {
					epredict = false;
				} else if (symList[loop].equals(HEADER_DISABLE_E_PREV_USAGE)) {
					ecoop = false;
				} else {
					Log.e(TAG, "unknown option code : " + symList[loop]);
				}
			}
			
			mPredictionOnOff = predict;
			mCoopertionOnOff = coop;
			mCoopertionEmotion = emoticon;
			
			mEnglishPredictionOnOff = epredict;
			mEnglishCoopertionOnOff = ecoop;
		}
		return;
	}

	/**
	 * 連携する外部ツールのセット。
	 * 
	 * @param appliList
	 * @param service
	 */
	private void loadAppliCooperation(String[] appliList, FSIME service) {
		if (appliList != null) {
			// Only the first value is checked, and "schedule" is the only value recognized.
			if (appliList[0].equals(HEADER_APPLI_SCHEDULE)) {
				// The asset is copied into app files only when the file is missing, in 1024-byte
				// chunks. A failed copy removes the partial file and skips the dictionary entry.
				if (!(mService.getFileStreamPath(APPLI_DIC_SCHEDULE)).exists()) {
					try {
						// assetsからFILES:APPLI_DIC_SCHEDULE出力
						final InputStream input = mService.getResources().getAssets().open(APPLI_DIC_SCHEDULE);
						try {
							final FileOutputStream output = mService.openFileOutput(APPLI_DIC_SCHEDULE, 0);
							try {
								final byte data[] = new byte[1024];
								int n;
								while (-1 != (n = input.read(data))) {
									output.write(data, 0, n);
								}
							} finally {
								output.close();
							}
						} finally {
							input.close();
						}
					} catch (Exception e) {
						Log.e(TAG, "copy failed : " + APPLI_DIC_SCHEDULE);
						mService.deleteFile(APPLI_DIC_SCHEDULE);
						return;
					}
				}
				// The dictionary entry is set with APPLI_DIC_NO_SCHEDULE both when the file was
				// just copied and when it was already present.
				KarenIF.setAppliDictionaryEntry(FSIMEViewManager.APPLI_DIC_NO_SCHEDULE);
			} else {
				Log.e(TAG, "unknown option code : " + appliList[0]);
			}
		}
	}

	/**
	 * キーボード描画の判定
	 * 
	 * @return true:表示
	 */
	public boolean isDrawKeyborad() {
		boolean rtn = false;
		// TEXT and PHONE fields return true. NUMBER, DATETIME and every other class return false.
		switch (mTextClass) {
		case InputType.TYPE_CLASS_TEXT:
			rtn = true;
			break;
		case InputType.TYPE_CLASS_NUMBER:
			rtn = false;
			break;
		case InputType.TYPE_CLASS_PHONE:
			rtn = true;
			break;
		case InputType.TYPE_CLASS_DATETIME:
			rtn = false;
			break;
		default:
			break;
		}

		return rtn;
	}

	/**
	 * 入力タイプ別の入力方式を設定
	 * 
	 * @param full
	 *            全角入力
	 */
	public void setInputMethod(boolean full) {
		FSIME mService = this.mService;
		// Japanese1, Japanese2 and handwriting symbol input go to the engine as INPUT_HIRAGANA;
		// other types pass through. full is true on the hard keyboard paths and whenever a soft
		// QWERTY keyboard is active.
		if (mInput == INPUT_JAPANESE1 || mInput == INPUT_JAPANESE2 || mInput == INPUT_TEGAKISYMBOL) {
			KarenIF.setInputMethod(INPUT_HIRAGANA, full);
		} else {
			KarenIF.setInputMethod(mInput, full);
		}
	}

	/**
	 * 入力カテゴリの取得をする。
	 * 
	 * @return 入力カテゴリ
	 */
	public int getInputCategory() {
		return getInputCategory(mInput);
	}

	/**
	 * 入力カテゴリの取得をする。
	 * 
	 * @return 入力カテゴリ
	 */
	public int getInputCategory(int inputCategory) {
		// Kana and Japanese types map to KANAKANJI, and the four alphabet types map to EIJI.
		// INPUT_DIRECT, INPUT_NUMERIC, INPUT_TEGAKISYMBOL and any unknown value fall through to
		// NUMBER.
		switch (inputCategory) {
		case FSIMEViewManager.INPUT_HIRAGANA:
		case FSIMEViewManager.INPUT_KATAKANA:
		case FSIMEViewManager.INPUT_HANKATA:
		case FSIMEViewManager.INPUT_JAPANESE1:
		case FSIMEViewManager.INPUT_JAPANESE2:
			return FSIMEViewManager.INPUT_CATEGORY_KANAKANJI;
		case FSIMEViewManager.INPUT_ZENEI:
		case FSIMEViewManager.INPUT_HANEI:
		case FSIMEViewManager.INPUT_ZENEI_LARGE:
		case FSIMEViewManager.INPUT_HANEI_LARGE:
			return FSIMEViewManager.INPUT_CATEGORY_EIJI;
		}
		return FSIMEViewManager.INPUT_CATEGORY_NUMBER;
	}

	/**
	 * ImeOptionsの取得
	 * 
	 * @return IMEオプション
	 */
	public int getImeOptions() {
		return mImeOptions;
	}

	/**
	 * キーボード種別の設定
	 * 
	 * @param input
	 *            キーボード種別
	 */
	public void setKeyboardType(int input) {
		setKeyboardType(input, false);
	}

	/**
	 * キーボード種別の設定
	 * 
	 * @param input
	 *            キーボード種別
	 * @param canForce
	 *            強制設定
	 */
	public void setKeyboardType(int input, boolean canForce) {
		// Unless canForce is set, the mode is kept only while it is KEYBOARDMODE_CURSOR; modes 0
		// to 4 and any mode above 5 are replaced. Inputs above KEYBOARDMODE_MAX become FLICKKEY,
		// so 7 stores 0.
		if (canForce || (KEYBOARDMODE_EXTERNAL >= mKeyboardMode) || (mKeyboardMode > KEYBOARDMODE_MAX)) {
			mKeyboardMode = (input > KEYBOARDMODE_MAX) ? KEYBOARDMODE_FLICKKEY : input;
			saveKeyboard(mKeyboardMode);
		}

	}

	/**
	 * inputの設定を新規にと共に、必要ならば設定値を調整する。
	 * 
	 * @param input
	 */
	public void setInputType(int input) {
		FSIME service = mService;
		boolean numberValueChanged = false;
		// When the service reports a number input type, prediction and cooperation are cleared
		// whatever input is chosen. numberValueChanged records this so the service is updated
		// once.
		if (service.isInputTypeNumber()) {
			if (input == INPUT_NUMERIC) {
				if (mPredictionOnOff) {
					mPredictionOnOff = false;
					mCoopertionOnOff = false;
					
					mEnglishPredictionOnOff = false;
					mEnglishCoopertionOnOff = false;
					numberValueChanged = true;
				}
			} else {
				if (mPredictionOnOff) {
					mPredictionOnOff = false;
					mCoopertionOnOff = false;
					
					mEnglishPredictionOnOff = false;
					mEnglishCoopertionOnOff = false;
					numberValueChanged = true;
				}
			}
		}

		// A no-suggestion field clears the same flags and disables the fixed (0x04) and emoticon
		// (0x08) lists.
		if(isNoSuggestion()){
			mPredictionOnOff = false;
			mCoopertionOnOff = false;
			
			mEnglishPredictionOnOff = false;
			mEnglishCoopertionOnOff = false;
			// 顔文字/定型
			mDisableSymList |= 0x04 | 0x08;
			numberValueChanged = true;
		}
		
		// 予測、協調辞書の設定変更
		if (numberValueChanged) {
			updateHenkanSettings();
		}

		// The category comparison uses mInput before it is overwritten below; reading it after the
		// assignment would make the two settings always equal.
		int currentCategory = getInputCategory(mInput);
		int currentTypeSetting = service.getKeyboaedTypeSettings(currentCategory);
		int tmpcategory = getInputCategory(input);
		int tmpTypeSetting = service.getKeyboaedTypeSettings(tmpcategory);
		// Switching input while composing commits the composition first.
		if ((mInput != input) && mService.isComposing()) {
			KarenIF.kakutei(true);
		}
		mInput = input;

		// If the new category uses a different keyboard type, the keyboard mode changes and the
		// service restarts the view. Otherwise only the manager is told the new input.
		if (currentTypeSetting != tmpTypeSetting) {
			setKeyboardType(tmpTypeSetting);
			service.reStartInputView();
		} else {
			if (mInputViewManager != null) {
				mInputViewManager.setInputType(input);
			}
		}
	}

	/**
	 * ツールアプリからの入力処理
	 */
	public boolean onKeyCheck(int code) {
		boolean rslt = false;
		if (mInputViewManager != null) {
			rslt = mInputViewManager.onKeyCheck(code);
		}
		return rslt;
	}

	/**
	 * キャンバスのクリア(手書きのみ)
	 */
	public void canvasClear() {
		// Clears the manager's canvas, then redraws the assist view from the saved cursor state.
		if (mInputViewManager != null) {
			mInputViewManager.canvasClear();
			changeInputViewCandidateDraw();
		}
	}

	/**
	 * 手書き候補の前ページ処理(手書きのみ)
	 * 
	 * @return
	 */
	public boolean isTegakiCandidateBackPageEnable() {
		boolean rslt = false;
		if (mInputViewManager != null) {
			rslt = mInputViewManager.isTegakiCandidateBackPageEnable();
		}
		return rslt;
	}

	/**
	 * 手書き候補の次ページ処理(手書きのみ)
	 * 
	 * @return
	 */
	public boolean isTegakiCandidateNextPageEnable() {
		boolean rslt = false;
		if (mInputViewManager != null) {
			rslt = mInputViewManager.isTegakiCandidateNextPageEnable();
		}
		return rslt;
	}

	public void showTegakiList(List<String> mTegakiDataList) {
		mService.showTegakiList(mTegakiDataList);
	}

	public void selectTegakiList(int position) {
		// Only handwriting managers handle list selection; other modes ignore it.
		if (mInputViewManager instanceof TegakiInputViewManager) {
			TegakiInputViewManager viewmanager = (TegakiInputViewManager) mInputViewManager;
			viewmanager.selectTegakiList(position);
		}
	}

	/**
	 * ソフトアシストViewの変更を行う。(変換候補描画含む)
	 * 
	 * @param compTextLen
	 * @param isStartSelection
	 */
	public void changeSoftAssistView(int compTextLen, boolean isStartSelection) {
		if (mInputViewManager != null) {
			// The manager's isInputViewCandidateDraw is called for its effect and its result is
			// not used. The arguments are kept for changeInputViewCandidateDraw.
			mInputViewManager.isInputViewCandidateDraw();
		}
		mCursorKeyCompTextLenBackUp = compTextLen;
		mCursorKeyIsStartSelectionBackUp = isStartSelection;
	}

	/**
	 * 保持している状態でソフトアシストViewの変更を行う。
	 */
	public void changeInputViewCandidateDraw() {
		changeSoftAssistView(mCursorKeyCompTextLenBackUp, mCursorKeyIsStartSelectionBackUp);
	}

	/**
	 * インプットViewの候補描画を行う必要があるか判断する
	 */
	public boolean isInputViewCandidateDraw() {
		return mInputViewManager.isInputViewCandidateDraw();
	}

	/**
	 * 記号入力モードか判断する。
	 * 
	 * @return 記号入力モードの場合はtrueを返す。
	 */
	public boolean isSymbolInput() {
		boolean value = false;
		if (mInputViewManager != null) {
			value = mInputViewManager.isSymbolInput();
		}
		return value;
	}

	/**
	 * 候補ビューのクリア
	 */
	public void clearCandidateView() {
		// Empties the view, sets its count to zero and hides the candidate area through the
		// service.
		final CandidateView tempCandidateView = mCandidateView;
		if (tempCandidateView != null) {
			tempCandidateView.clear();
			tempCandidateView.setCandNum(0);
			setCandidatesViewShown(false);
		}
	}

	public boolean isStartSelection() {
		return mCursorKeyIsStartSelectionBackUp;
	}

	// ////////////////////////////////////////////
	// FSIMEよりの処理
	// ////////////////////////////////////////////
	/**
	 * 記号入力処理
	 * 
	 * @param hyoki
	 *            表記
	 */
	public void karenInputSymbol(String hyoki, boolean isMojisysu) {
		mService.karenInputSymbol(hyoki, isMojisysu);
	}

	// ////////////////////////////////////////////
	// 外部からの参照
	// ////////////////////////////////////////////
	public View getInputView() {
		return mInputViewRoot;
	}

	public View getInputViewTop() {
		return mInputViewTop;
	}

	public View getKeyboarView() {
		return mKeyboardView;
	}

	public int getTenKeyInputType() {
		return mService.getTenKeyInputType();
	}

	public boolean isMenuWindowShowing() {
		return mService.isMenuWindowShowing();
	}

	/**
	 * 入力Viewの有効/無効切り替え
	 * 
	 * @param enable
	 *            有効/無効
	 */
	public void enableAllInputView(boolean enable) {
		if (mFlickKeyInputViewManager != null) {
			mFlickKeyInputViewManager.enableInputView(enable);
		}
		if (mQwertyInputViewManager != null) {
			mQwertyInputViewManager.enableInputView(enable);
		}
		if (mTegakiInputViewManager != null) {
			mTegakiInputViewManager.enableInputView(enable);
		}
		if (mHira50onKeyInputViewManager != null) {
			mHira50onKeyInputViewManager.enableInputView(enable);
		}
		if (mMojisyuView != null) {
			mMojisyuView.enableInputView(enable);
		}
	}


	/**
	 * キーボード高さの設定
	 * 
	 * @param height
	 *            高さ
	 */
	public void setKeyboardHeight(int height) {
		mKeyboardHeight = height;
	}

	public int getVariation() {
		return mVariation;
	}

	/**
	 * 選択された顔文字・絵文字の設定。
	 * 
	 * @param name
	 *            選択項目の文字列
	 */
	public void setEmoji(String name) {
		mService.setEmoji(name);
	}

	/**
	 * 絵文字モードの取得
	 * 
	 * @return
	 */
	public int getEmojiMode() {
		return mService.getEmojiMode();
	}

	/**
	 * サイズ変更ウィンドウを表示
	 */
	public void showChangeSizeView() {
		FSIME service = mService;
		ViewGroup inputViewAll = mInputViewAll;
		// A popup that is already showing is dismissed before a new one is built.
		if (mSizeChangeWindow != null && mSizeChangeWindow.isShowing()) {
			mSizeChangeWindow.dismiss();
			mSizeChangeWindow = null;
		}
		FrameLayout layout = (FrameLayout) service.getLayoutInflater().inflate(R.layout.size_change_preview, null);
		final ScrollView scView = (ScrollView) layout.findViewById(R.id.size_change_scroll);
		View upArea = layout.findViewById(R.id.size_change_arrow_up);
		View downArea = layout.findViewById(R.id.size_change_arrow_down);
		View blankView = layout.findViewById(R.id.size_change_blank);
		View effectiveView = layout.findViewById(R.id.size_change_effective);
		View okButton = layout.findViewById(R.id.size_change_ok);
		View cancelButton = layout.findViewById(R.id.size_change_cancel);
		LinearLayout resizeNavi = (LinearLayout) layout.findViewById(R.id.resize_navi);
		ViewGroup.LayoutParams resize_param = resizeNavi.getLayoutParams();
		int li_Orientation;

		Resources res = service.getResources();
		Configuration config = res.getConfiguration();
		// Any orientation other than landscape is treated as portrait.
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			li_Orientation = Configuration.ORIENTATION_PORTRAIT;
		} else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			li_Orientation = Configuration.ORIENTATION_LANDSCAPE;
		} else {
			li_Orientation = Configuration.ORIENTATION_PORTRAIT;
		}

		final int arrowHeight = res.getDimensionPixelSize(R.dimen.image_arrow_up_height);

		// Heights are in pixels. The lower bound comes from default_keyboard_height_min and the
		// upper bound is 70% of the screen height. Example with a 1920 px screen, a 400 px minimum
		// and 40 px arrows: maxHeight is 1344 and blankHeight is 984.
		final int minHeight = (int) res.getDimension(R.dimen.default_keyboard_height_min);
		final int maxHeight = (int) (res.getDisplayMetrics().heightPixels * 0.7);

		// The scroll offset encodes the height, since OK saves scrollY + minHeight. Starting at
		// the current height minus minHeight keeps the size unchanged until the user scrolls; a
		// 600 px keyboard with a 400 px minimum starts at 200.
		final int scrollPos = inputViewAll.getMeasuredHeight() - minHeight;
		final int blankHeight = maxHeight - minHeight + arrowHeight;
		final int effectiveHeight = maxHeight;
		int popHeight;
		// On KitKat in portrait, the difference between the real and usable display heights is
		// reserved in resizeNavi and added to the popup height.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT 
			&& li_Orientation == Configuration.ORIENTATION_PORTRAIT) {
			// ナビゲーションバーの高さ分を確保する
			Context ctx = mService;
			WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point real = new Point(0,0);
			Point pDisplay = new Point(0,0);
			display.getRealSize(real);
			display.getSize(pDisplay);
			int naviSize = real.y - pDisplay.y;
			resize_param.height = naviSize;
			popHeight = effectiveHeight+ arrowHeight+naviSize;
		} else {
			resize_param.height = 0;
			popHeight = maxHeight+ arrowHeight;
		}

		okButton.setTag(new SizeChangeViewParams(scView, service));
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					SizeChangeViewParams params = (SizeChangeViewParams) v.getTag();
					// The new height is saved to the service and the current input view is
					// restarted with it. Exceptions are printed and do not escape the click.
					int keyboardheight = params.scView.getScrollY() + minHeight;
					params.service.saveKeyboardHeight(keyboardheight);
					params.service.reStartCurrentInputView();
					final PopupWindow pop = mSizeChangeWindow;
					if (pop != null && pop.isShowing()) {
						pop.dismiss();
						mSizeChangeWindow = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		blankView.getLayoutParams().height = blankHeight;
		effectiveView.getLayoutParams().height = effectiveHeight;
		// The scroll view refuses touches unless the touch started on an arrow area. Returning
		// true consumes the event so the view does not scroll, and an ACTION_UP ends the allowed
		// drag.
		scView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionevent) {
				if (mSizeChangeEnable) {
					if (motionevent.getAction() == MotionEvent.ACTION_UP) {
						mSizeChangeEnable = false;
					}
					return false;
				}
				return true;
			}
		});
		View.OnTouchListener actionSetListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionevent) {
				// A touch down on either arrow allows scrolling. Returning false leaves the event
				// unconsumed.
				if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
					mSizeChangeEnable = true;
				}
				return false;
			}
		};
		upArea.setOnTouchListener(actionSetListener);
		downArea.setOnTouchListener(actionSetListener);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final PopupWindow pop = mSizeChangeWindow;
				if (pop != null && pop.isShowing()) {
					pop.dismiss();
					mSizeChangeWindow = null;
				}
			}
		});
		// The children stay invisible until the helper view below has scrolled to scrollPos, so
		// the popup never first appears at the wrong height.
		int cnt = layout.getChildCount();
		for (int cidx = 0; cidx < cnt; ++cidx) {
			layout.getChildAt(cidx).setVisibility(View.INVISIBLE);
		}
		// 初回描画時にスクロール位置を合わせてから表示する
		layout.addView(new View(service) {
			private boolean isFirst = true;

			@Override
			public void onDraw(Canvas canvas) {
				// Work happens only on the first draw: it scrolls, removes the helper itself and
				// shows the other children. Later draws return at once.
				if (isFirst) {
					isFirst = false;
					FrameLayout layout = (FrameLayout) getParent();
					ScrollView scView = (ScrollView) layout.findViewById(R.id.size_change_scroll);
					if (scView != null) {
						scView.scrollTo(0, scrollPos);
					}
				} else {
					return;
				}
				FrameLayout layout = (FrameLayout) getParent();
				layout.removeView(this);
				int cnt = layout.getChildCount();
				for (int cidx = 0; cidx < cnt; ++cidx) {
					layout.getChildAt(cidx).setVisibility(View.VISIBLE);
				}
			}
		}, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// The popup spans the root's measured width and is anchored at the bottom of the keyboard
		// area. However it is dismissed, the service's checkRenewInputView runs.
		PopupWindow pop = new PopupWindow(layout, mInputViewRoot.getMeasuredWidth(), popHeight);
		mSizeChangeWindow = pop;
		pop.setBackgroundDrawable(null);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mService.checkRenewInputView();
			}
		});
		pop.showAtLocation(inputViewAll, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * サイズ変更ウィンドウの表示状態
	 * 
	 * @return true:表示
	 */
	public boolean isShowingSizeChangeWindow() {
		return mSizeChangeWindow != null && mSizeChangeWindow.isShowing();
	}

	/**
	 * サイズ変更ウィンドウを閉じる。
	 */
	public void closeSizeChangeWindow() {
		if (mSizeChangeWindow != null && mSizeChangeWindow.isShowing()) {
			mSizeChangeWindow.dismiss();
			mSizeChangeWindow = null;
		}
	}

	/**
	 * 文字種View高さの取得
	 * 
	 * @return 文字種Viewの高さ
	 */
	public int getMojisyuViewHeight() {
		Log.i(TAG, "[IN]getMojisyuViewHeight()");
		int height = 0;
		if (mMojisyuView != null) {
			height = mMojisyuView.getMeasuredHeight();
		}
		Log.i(TAG, "[OUT]getMojisyuViewHeight() height=%d", height);
		return height;
	}

	/**
	 * 文字種View のボタン数の取得
	 * 
	 * @return 文字種Viewのボタン数
	 */
	public int getMojisyuViewCount() {
		// Requires a mojisyu keyboard, which createInputView builds.
		return mMojisyuKeyboard.getKeys().size();
	}

	/**
	 * キーボードモードの取得
	 * 
	 * @return キーボードモード
	 */
	public int getKeyboardMode() {
		return mKeyboardMode;
	}

	/**
	 * キーボードモードの設定
	 * 
	 * @param keyboardMode
	 *            キーボードモード
	 */
	public void setKeyboardMode(int keyboardMode) {
		mKeyboardMode = keyboardMode;
	}

	/**
	 * 表示されているキーボードViewのサイズ取得
	 * 
	 * @return キーボードViewの高さ
	 */
	public int getMeasuredKeyboardHeight() {
		int height = 0;
		if (mInputViewAll != null) {
			height = mInputViewAll.getMeasuredHeight();
		}
		return height;
	}

	/**
	 * ワイドリストを表示する。
	 */
	public void showWideList() {
		mService.showWideList();
	}

	/**
	 * 候補行数を返す。
	 * 
	 * @return
	 */
	public int getCandLine() {
		return mService.getCandLine();
	}

	/**
	 * パレットを表示する。
	 */
	public void showPalette() {
		// Passes -1 as the palette type to PaletteLayout.drawLayout.
		this.showPalette(-1);
	}
	
	public void showPalette(int type) { 
		FSIME service = mService;
		// A composition is committed before the palette replaces the keyboard area.
		if (service.isComposing()) {
			KarenIF.kakutei(true);
		}
		// Hiding first does not affect the getHeight call below, which returns the last laid-out
		// height until the next layout pass. With a hardware keyboard, the stored keyboard height
		// plus the mojisyu row is used instead.
		mInputViewAll.setVisibility(View.GONE);
		if(mService.isHardKeyboard()){
			mPaletteLayout.drawLayout(mService, mKeyboardWidth, mKeyboardHeight+mMojisyuView.getMeasuredHeight(),type);
		} else {
			mPaletteLayout.drawLayout(mService, mKeyboardWidth,  mInputViewAll.getHeight(),type);
		}
		mPaletteLayout.setVisibility(View.VISIBLE);
		mMojisyuView.changeKeyView(service.getConvState(), service.getCandType(), mInput, service.isComposing());
	}

	/**
	 * 顔文字・絵文字ガイドを閉じる。
	 */
	public void closePalette() {
		// This runs unconditionally, so it also makes the keyboard area visible when no palette
		// was open. The mojisyu row refreshes its keys either way.
		mInputViewAll.setVisibility(View.VISIBLE);
		mPaletteLayout.setVisibility(View.GONE);
		FSIME service = mService;
		mMojisyuView.changeKeyView(service.getConvState(), service.getCandType(), mInput, service.isComposing());
	}

	/**
	 * 顔文字・絵文字ガイドの表示状態を返す。
	 * 
	 * @return 表示中ならtrue
	 */
	public boolean isPaletteShowing() {
		return mPaletteLayout != null && mPaletteLayout.getVisibility() == View.VISIBLE;
	}

	/**
	 * Mushup候補リストの表示状態を返す。
	 * 
	 * @return 表示中ならtrue
	 */
	public boolean isMushupShowing() {
		// Only the CandidateViewNormal variant has mash-up and detail lists. Other candidate views
		// report false and ignore the back requests.
		if (mCandidateView != null && mCandidateView instanceof CandidateViewNormal) {
			CandidateViewNormal cv = (CandidateViewNormal) mCandidateView;
			return cv.isMushupShowing();
		}
		return false;
	}

	/**
	 * Mushup候補リストへ戻す
	 */
	public void processBackToMushup() {
		if (mCandidateView != null && mCandidateView instanceof CandidateViewNormal) {
			CandidateViewNormal cv = (CandidateViewNormal) mCandidateView;
			cv.processBackToMushup();
		}
	}

	/**
	 * 解説詳細リストの表示状態を返す。
	 * 
	 * @return 表示中ならtrue
	 */
	public boolean isKohoDetailShowing() {
		if (mCandidateView != null && mCandidateView instanceof CandidateViewNormal) {
			CandidateViewNormal cv = (CandidateViewNormal) mCandidateView;
			return cv.isKohoDetailShowing();
		}
		return false;
	}

	/**
	 * 解説詳細を閉じる
	 */
	public void processBackToKohoDetail() {
		if (mCandidateView != null && mCandidateView instanceof CandidateViewNormal) {
			CandidateViewNormal cv = (CandidateViewNormal) mCandidateView;
			cv.processBackToKohoDetail();
		}
	}

	/**
	 * IMEサービスの変換状態を取得。
	 * 
	 * @return 変換状態
	 */
	public int getConvState() {
		return mService.getConvState();
	}

	/**
	 * IMEサービスのコンポーズ状態を取得。
	 * 
	 * @return コンポーズ中ならtrue
	 */
	public boolean isComposing() {
		return mService.isComposing();
	}

	/**
	 * IMEサービスを取得する。
	 * 
	 * @return IMEサービス
	 */
	public FSIME getService() {
		return mService;
	}

	/**
	 * 1タッチ選択モード
	 * 
	 * @return true: 1タッチ選択モード
	 */
	public boolean isOneTouchMode() {
		return mService.isOneTouchMode();
	}

	/**
	 * テーマ管理オブジェクトの取得
	 */
	public FSThemeManager getThemeManager() {
		return mThemeManager;
	}

	/**
	 * 表記確定
	 * 
	 * @param yomi
	 *            ヨミ
	 * @param hyouki
	 *            表記
	 * @param hinshi
	 *            品詞
	 */
	public void hyoukiKakutei(String yomi, String hyouki, String hinshi) {
		mService.setCommitTyped(hyouki);
		// The text is committed to the service first. A null reading sends empty strings for all
		// three values to the engine.
		if (yomi == null) {
			KarenIF.hyoukiKakutei("", "", "");
		} else {
			KarenIF.hyoukiKakutei(yomi, hyouki, hinshi);
		}
	}

	public void setCandidateViewTheme(Drawable layoutBack, Drawable kohoBack) {
		if (mCandidateView != null) {
			mCandidateView.setCandidateViewTheme(layoutBack, kohoBack);
		}
	}

	public void setDecoEmojiCandidateViewTheme(Drawable layoutBack, Drawable kohoBack) {
		if (mCandidateView != null) {
			mCandidateViewContainer.setDecoEmojiCandidateViewTheme(layoutBack, kohoBack);
		}
	}

	/**
	 * Both references are dropped, so the next changeCandidateView inflates a new container.
	 */
	public void removeCandidateView() {
		if (mCandidateViewContainer != null) {
			mCandidateViewContainer.removeAllViews();
			mCandidateViewContainer = null;
		}
		if (mCandidateView != null) {
			mCandidateView.clear();
			mCandidateView = null;
		}
	}

	/**
	 * Removes the cursor view and resets the width, clears the views and drops the managers. The
	 * next startInputView then rebuilds everything for the new configuration.
	 */
	public void notifyConfigurationChanged(Configuration newConfig) {
		closeCursorView();
		clearInputView();
		clearAllInputViewManager();
	}

	public void dismissDialogs() {
		// Every input view is re-enabled before the palette's dialogs are dismissed.
		enableAllInputView(true);
		if (mPaletteLayout != null) {
			mPaletteLayout.dismissDialogs();
		}
	}
	
	/**
	 * ここでtrueが返ってくるのは、強制的にTextClassの設定から既定の文字種入力に切り替わる場合（PasswordやNumberInput）
	 */
	public boolean isForceChangeDefaultInput() {
		return mIsForceChangeDefaultInput;
	}
	
	public boolean isPassword() {
		return mIsPassword;
	}
	
	public boolean isInvisiblePassword() {
		return mIsInvisiblePassword;
	}
	
	public int getEmojiType() {
		return mEmojiType;
	}
	
	public void setEmojiType(int emojiType) {
		mEmojiType = emojiType;
	}
	
	public void setAnimation(boolean enable) {
		if (mCandidateViewContainer != null) {
			mCandidateViewContainer.setAnimation(enable);
		}
	}
	
	public void saveKeyboard(int keyboard) {
		// Only text fields save, so a number or phone field never overwrites the saved text
		// keyboard choice.
		if (mTextClass == InputType.TYPE_CLASS_TEXT) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mService);
			SharedPreferences.Editor edit = sp.edit();
			edit.putInt("saved_text_keyboard", keyboard);
			edit.commit();
		}
	}
	
	public void saveInputType(int input) {
		// Only text fields save, and only types from INPUT_HIRAGANA to INPUT_NORMAL_END other than
		// INPUT_DIRECT. Japanese1, Japanese2 and handwriting symbols are never saved.
		if ((mTextClass == InputType.TYPE_CLASS_TEXT) 
			&& (input != INPUT_DIRECT) 
			&& (input >= INPUT_HIRAGANA) 
			&& (input <= INPUT_NORMAL_END)) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mService);
			SharedPreferences.Editor edit = sp.edit();
			edit.putInt("saved_text_input", input);
			edit.commit();
		}
	}
	
	public int loadBeforeKeyboard(int defaultKeyboard) {
		int kb = defaultKeyboard;
		
		// The saved mode is used only for text fields while mChange_By_Keyboard_or_Mojisyu is
		// nonzero; otherwise the given default comes back.
		if (mChange_By_Keyboard_or_Mojisyu != 0 && mTextClass == InputType.TYPE_CLASS_TEXT) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mService);
			kb = sp.getInt("saved_text_keyboard", defaultKeyboard);
			mService.getCurrentInputEditorInfo();
		}
		return kb;
	}
	
	public int loadBeforeInputType (int inputType) {
		int it = inputType;
		// Number inputs always give INPUT_NUMERIC. Text fields use the saved type, and a value
		// outside the savable range falls back to INPUT_HIRAGANA, so a saved 9 becomes 0. Other
		// classes return the argument.
		if (mService.isInputTypeNumber()) {
			it = INPUT_NUMERIC;
		} else if (mTextClass == InputType.TYPE_CLASS_TEXT) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mService);
			it = sp.getInt("saved_text_input", inputType);
			if ((it == INPUT_DIRECT) || (it < INPUT_HIRAGANA) || (it > INPUT_NORMAL_END)) {
				it = INPUT_HIRAGANA;
			}
		}
		return it;
	}
	
	public void setChagenByKeyboardOrMojisyu(int Change_By_Keyboard_or_Mojisyu) {
		this.mChange_By_Keyboard_or_Mojisyu = Change_By_Keyboard_or_Mojisyu;
	}
	public boolean isNoSuggestion(){
		return mService.isNoSuggestion();
	}
	public void showWideCandidateViewContainer() {
		if (mCandidateViewContainer != null) {
			mCandidateViewContainer.showWideList();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event, boolean isCtrlPressed, boolean isAltPressed) {
		boolean used = false;
		// Keys go to the palette only when a hardware keyboard is flagged and the palette is open.
		// Otherwise false tells the caller the key was not used.
		if (getHardKeyboardFlag()) {
			if(isPaletteShowing()){
				used = mPaletteLayout.onKeyDown(keyCode, event, isCtrlPressed, isAltPressed);
			}	
		}
		return used;
	}

	public View getCandidateViewContainer() {
		return mCandidateViewContainer;
	}

	public View getCandidateView() {
		return mCandidateView;
	}

	public PaletteLayout getPaletteLayout() {
		return mPaletteLayout;
	}

}
