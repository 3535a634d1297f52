package jp.co.gartalin.fskaren.tjc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jp.co.gartalin.fskaren.quickactionlib.ActionItem;
import jp.co.gartalin.fskaren.quickactionlib.PopupWindowForQuickAction;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.settings.FSIMESettings;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.CursorPopupWindow;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;
import jp.co.gartalin.fskaren.voice.VoiceInput;
import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.IDecoEmojiManager;

public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {
    private static final String LOG_TAG = "FSIME";
    private static final String TAG = "FSIME";

    private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();

    private FSIMEViewManager mViewManager;

    private static final int AUTO_CURSOR_TIMER = 0;
    private static final int AUTO_CURSOR_TIME_OFF = -1;
    private boolean mIsAutoCurExpired;
    private int mCursorTimer = 0;
    private int mCursorMode = 0;
    public static final int SCREEN_TYPE_PORTRAIT = 0;

    private boolean mShiftPressed;
    private boolean mSoftShift;
    private boolean mHardShift;
    private boolean mAltPressed;
    private boolean mHardAlt;
    private boolean mSoftAlt;
    private boolean mIsRenkeiSpace;
    private boolean mIsRenkeiEnter;
    private StringBuilder mKutenNum;
    private int mCtrlPressed;
    private int mMenuPressed;

    private int mConvState;

    private EditorInfo mAttribute;
    private EditorInfo mBeforeAttribute;

    private FSIMEUndo mFsiUndo;
    private static final int GETTEXTBEFORECURSOR_VALUE = 8192;
    /**
     * This masks the low 16 bits. INPUT_NOINIT_FLAG (0x00010000) is bit 16, just above the mask,
     * so the flag survives only outside the masked value.
     */
    private static final int INPUT_FILTER = 0x0000FFFF;
    private static final int INPUT_NOCHANGED = -1; 

    private boolean mChangeConfiguration = false;
    private boolean mIsNotShowOnConfigurationChanged = false;

    /**
     * Build.VERSION.SDK is a string. Integer.decode turns it into the API level, so this is true
     * from API 8 on.
     */
    private static final boolean VOICE_INSTALLED = (Integer.decode(android.os.Build.VERSION.SDK).intValue() > 7); 
    private VoiceInput mVoiceInput;
    private static final int REQUEST_CODE_SPEECH_INPUT = 0;
    private SelectDialog mDialig;

    public static final String ACTION_THEME_CHANGED =
            "jp.co.gartalin.fskaren.theme.change_theme";


    private static final float FX_VOLUME = 1.0f;

    /**
     * This is true only below API 9.
     */
    private static final boolean SELECT_TEXT_COMMAND = (Integer.decode(android.os.Build.VERSION.SDK).intValue() < 9); 

    private SpannableStringBuilder mComposingText;
    private static final CharacterStyle COMPOSING_COLOR_CONVERTED_BG = new BackgroundColorSpan(0xFFFF8C00);
    private static final CharacterStyle COMPOSING_COLOR_SELECTED_BG  = new BackgroundColorSpan(0xFFADFF2F);
    private static final CharacterStyle COMPOSING_COLOR_TOGGLE_BG = new BackgroundColorSpan(0xFF00FF00);
    private static final CharacterStyle COMPOSING_COLOR_REMAIN_FORE_BG = new BackgroundColorSpan(0xFFF0FFFF);
    private static final CharacterStyle COMPOSING_COLOR_REMAIN_BACK_BG = new BackgroundColorSpan(0xFFF0FFFF);
    private static final CharacterStyle COMPOSING_COLOR_TEXT = new ForegroundColorSpan(0xFF000000);
    private static final CharacterStyle COMPOSING_UNDERLINE  = new UnderlineSpan();
    private boolean mIsMultiLine;
    private boolean mIsSoftStartSelection;
    private boolean mIsStartSelection;
    private boolean mIsSelectAll = false;			
    private boolean mIsComposingCursorMoved;
    private boolean mIsHardSoftKeyboard = false;	 

    public static final int CURSOR_ACTION_MODE_NONE = 0;
    public static final int CURSOR_ACTION_MODE_COPY = 1;
    public static final int CURSOR_ACTION_MODE_CUT  = 2;

    public static final int MENUKEYSTATE_NOTPRESSED                 = 0;
    public static final int MENUKEYSTATE_PRESSING                   = 1;
    public static final int MENUKEYSTATE_PRESSING_AND_KEYPRESSED    = 2;

    private boolean mIsHardKeyboard;	
    private boolean mUseMushup = true;

    private boolean mBottomFlickOnOff;
    private boolean mBottomFlickOnOffBackup;

    public static final int CTRLKEYSTATE_NOTPRESSED                 = 0;
    public static final int CTRLKEYSTATE_PRESSING                   = 1;
    public static final int CTRLKEYSTATE_PRESSING_AND_KEYPRESSED    = 2;

    private static final int HIDE_ICON_TIMER = 1;

    private static final int HIDE_ICON_TIME = 100;

    private static final int AGREEMENT_DIALOG = 2;
    private static final int NOTIFICATION_DIALOG = 3;
    private static final int PROMOTION_DIALOG = 4;

    private static final int AGREEMENT_DIALOG_TIME = 100;
    private static final int NOTIFICATION_DIALOG_TIME = 100;
    private static final int PROMOTION_DIALOG_TIME = 100;

    private int mKeyboardScreenType;		
    public static final int SCREEN_TYPE_LANDSCAPE = 1;

    private int[] mInputMode = new int[2];
    private int mInputType;		
    private boolean mIsNoFullScreenMode; 

    private static final int BUNSETU_MAX = 10;
    private static final int CAND_SYMBOL_ONE_LINE_NUM = 7;
    private static final int CAND_SYMBOL_ONE_LINE_NUM_LANDSCAPE = 10;
    public static final int CHANGE_BUSINESS_MODE = 3;
    public static final int CHANGE_FEMALE_MODE = 2;
    public static final int CHANGE_MALE_MODE = 1;
    public static final int CHANGE_STD_MODE = 0;
    private static final String EURO_CHAR = "\u20ac";
    private static final int FSIME_SETTINGS_POS_1 = 0;
    private static final int FSIME_SETTINGS_POS_2 = 1;
    private static final int FSIME_SETTINGS_POS_3 = 2;
    private static final int FSIME_SETTINGS_POS_4 = 3;
    private static final int FSIME_SETTINGS_POS_5 = 4;
    private static final int FSIME_SETTINGS_POS_6 = 5;
    private static final int FSIME_SETTINGS_POS_7 = 6;
    private static final int FSIME_SETTINGS_POS_8 = 7;
    public static final String INDIVI_APL_EMAIL = "com.android.email";
    public static final String INDIVI_APL_FELICA = "com.nttdmse.android.felica";
    public static final String INDIVI_APL_ICONCIER = "com.ixvano.android.iconcier";
    public static final String INDIVI_APL_IDAPLI = "jp.id_credit_sp.android";
    public static final int INPUT_METHOD_KANA = 2;
    public static final int INPUT_METHOD_ROMAJI = 1;
    private static final int INPUT_NOINIT_FLAG = 0x00010000;
    private static final int INT_MAX_VALUE = Integer.MAX_VALUE;
    private static final boolean IS_SEND_KEYCODE_CHINESE_CHARACTER = false;
    private static final int KEYCODE_CHINESE_CHARACTER = 68;
    /**
     * The key codes for digits 0 to 9 are contiguous, from 224 to 233, so a digit equals the code
     * minus KUTEN_CODE_START. For example, 229 - 224 = 5. KUTEN_CODE_START and KUTEN_CODE_END must
     * match the 0 and 9 codes.
     */
    public static final int KUTEN_CODE_0 = 224;
    public static final int KUTEN_CODE_1 = 225;
    public static final int KUTEN_CODE_2 = 226;
    public static final int KUTEN_CODE_3 = 227;
    public static final int KUTEN_CODE_4 = 228;
    public static final int KUTEN_CODE_5 = 229;
    public static final int KUTEN_CODE_6 = 230;
    public static final int KUTEN_CODE_7 = 231;
    public static final int KUTEN_CODE_8 = 232;
    public static final int KUTEN_CODE_9 = 233;
    /**
     * The negative codes cannot collide with the digit range 224 to 233.
     */
    public static final int KUTEN_CODE_CANCEL = -2;
    public static final int KUTEN_CODE_DEL = -1;
    public static final int KUTEN_CODE_END = 233;
    public static final int KUTEN_CODE_START = 224;
    public static final int KUTEN_LENGTH = 4;
    private static final String SPKEY_AGREE = "agree";
    private static final String SPKEY_FSKAREN_VER_CODE = "FSKAREN Version Code";
    private static final String SPKEY_TRIAL_NOTIFICATION_DATE = "TRIAL_NOTIFICATION_DATE";
    private static final int T_KEYCODE_KATAKANAHIRAGANA = 101;
    private static final int T_KEYCODE_WEB = 125;
    private static final int T_KEYCODE_YEN = 100;
    private static final String YEN_CHAR = "\u00a5";
    private static final int YOSOKU_HENKAN_STRING_MAX = 6;
    private static final String mDbPathName = "ddemojidb/DDEMOJI.DB";

    public static boolean mVersionFlag = false;
    public static boolean mAllowEmoji = false;
    public static IDecoEmojiManager mIDecoEmojiManagerIF = null;
    public static ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The interface is stored in a static field, so every instance in the process shares
            // this one binder proxy.
            FSIME.mIDecoEmojiManagerIF = IDecoEmojiManager.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    public static boolean mIsReqLoadSettings = false;
    /**
     * Volatile so that a change made on one thread is seen by the others without locking.
     */
    private static volatile boolean sUpdatingDecoDB = false;

    private ActionItem mActionItemCandiWndLines;
    private ActionItem mActionItemChangePriSeimei;
    private ActionItem mActionItemDcmDecoEmojiList;
    private ActionItem mActionItemDcmEmojiList;
    private ActionItem mActionItemDesignChange;
    private ActionItem mActionItemEditDLDic;
    private ActionItem mActionItemEditFixedList;
    private ActionItem mActionItemEditMushDic;
    private ActionItem mActionItemEditUserDic;
    private ActionItem mActionItemEmojiList;
    private ActionItem mActionItemEmojiLite;
    private ActionItem mActionItemEmoticonList;
    private ActionItem mActionItemFixedList;
    private ActionItem mActionItemHanEiConv;
    private ActionItem mActionItemHankataConv;
    private ActionItem mActionItemHiraConv;
    private ActionItem mActionItemInputHanei;
    private ActionItem mActionItemInputHankata;
    private ActionItem mActionItemInputHiragana;
    private ActionItem mActionItemInputKanji;
    private ActionItem mActionItemInputKanjiPlus;
    private ActionItem mActionItemInputKigou;
    private ActionItem mActionItemInputNum;
    private ActionItem mActionItemInputZenei;
    private ActionItem mActionItemInputZenkata;
    private ActionItem mActionItemKeyboard50on;
    private ActionItem mActionItemKeyboardCursor;
    private ActionItem mActionItemKeyboardKutenInput;
    private ActionItem mActionItemKeyboardQwerty;
    private ActionItem mActionItemKeyboardSpeechInput;
    private ActionItem mActionItemKeyboardTegaki;
    private ActionItem mActionItemKeyboardTenKey;
    private ActionItem mActionItemOnOffBottomFlick;
    private ActionItem mActionItemOnOffKeySound;
    private ActionItem mActionItemOnOffKeyVibrate;
    private ActionItem mActionItemOnOffOneTouch;
    private ActionItem mActionItemOnOffRenkei;
    private ActionItem mActionItemOnOffYosoku;
    private ActionItem mActionItemOneTouchConv;
    private ActionItem mActionItemPersonalBusiness;
    private ActionItem mActionItemPersonalFemale;
    private ActionItem mActionItemPersonalMale;
    private ActionItem mActionItemPersonalStd;
    private ActionItem mActionItemResetAllSetting;
    private ActionItem mActionItemResetDecoEmojiDB;
    private ActionItem mActionItemResetLDIC;
    private ActionItem mActionItemSelectTegakiLib;
    private ActionItem mActionItemSelectVerticalTegakiArea;
    private ActionItem mActionItemSetAutoCursor;
    private ActionItem mActionItemSetCarrier;
    private ActionItem mActionItemSetFlickSens;
    private ActionItem mActionItemSetInputType;
    private ActionItem mActionItemSetTenKeyInput;
    private ActionItem mActionItemSettings;
    private ActionItem mActionItemSingleKanjiConv;
    private ActionItem mActionItemSizeChange;
    private ActionItem mActionItemSymbolList;
    private ActionItem mActionItemZenEiConv;
    private ActionItem mActionItemZenkataConv;
    private AlertDialog mAgreementDialog;
    private int mBeforeInput;
    private int mCandIndex;
    private int mCandType;
    private int mCandWinState;
    private int mCandidatesEnd;
    private int mCandidatesStart;
    private int mCompSelEnd;
    private int mCompSelYomiLen;
    private int mCompTextLen;
    private int mCompTextYomiLen;
    private boolean mCoopertionEmoticons;
    private boolean mCoopertionEnglishOnOff;
    private boolean mCoopertionOnOff;
    private CursorPopupWindow mCursorPopupWindow;
    private boolean mDispOneChar;
    private int mEmojiMode;
    private int mFlickThreshold;
    private boolean mGestureFlg;
    private int mGetTextBeforeCursor_value;
    private int mGuideFlag;
    private int mHandwritingVerticalKeyboardScreenType;
    private boolean mIsInvalidateIME;
    private boolean mIsKeyInputDisable;
    private boolean mIsToggleKeyColorChange;
    private FSIMEKeyCodeConvert mKeyCodeConvert;
    private Dialog mKutenDialog;
    private boolean mOneTouchOn;
    private boolean mPredictionBrand;
    private boolean mPredictionEmoticons;
    private boolean mPredictionEnglishOnOff;
    private boolean mPredictionEntertainer;
    private boolean mPredictionFirstname;
    private boolean mPredictionLastname;
    private boolean mPredictionOnOff;
    private boolean mPredictionSpot;
    private boolean mPredictionStation;
    private boolean mPreviewOn;
    private PopupWindowForQuickAction.OnQuickActionDismissListener mQADismissListener;
    private QuickAction mQuickAction;
    private int mSelEnd;
    private int mSelOldStart;
    private int mSelStart;
    private EditText mShowWord;
    private Dialog mTegakiDialog;
    private String mUseSharedObject;
    private int mKeyboardWidth = 0;
    /**
     * Six entries, indexed by the KEYBOARD_HEIGHT_* values 0 to 5 below. Adding a keyboard height
     * needs both a new index and a larger array.
     */
    private int[] mKeyboardHeight = new int[6];
    private int KEYBOARD_HEIGHT_TENKEY = 0;
    private int KEYBOARD_HEIGHT_TENKEY_HORIZONTAL = 1;
    private int KEYBOARD_HEIGHT_QWERTY = 2;
    private int KEYBOARD_HEIGHT_QWERTY_HORIZONTAL = 3;
    private int KEYBOARD_HEIGHT_HIRA50ON = 4;
    private int KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL = 5;
    private int mScreenType = 0;
    private boolean mIsEachInputPortrait = false;
    private boolean mIsEachInputLandscape = false;
    private boolean mIsSamePortrait = true;
    private int[][] mKeyboardType = {new int[3], new int[3]};
    private int mChange_By_Keyboard_or_Mojisyu = 0;
    private int[] mKeyboardMojisyu = new int[4];
    private int[] mMojisyuKeyboard = new int[4];
    private boolean mTegakiAutoStroke = false;
    private boolean mAutoCursor = false;
    private boolean mTenKeyToggle = false;
    private int mTenKeyInputType = 2;
    private int mTegakiAutoStrokeSelect = 0;
    private boolean[] mCursorKeyboardDisplay = new boolean[2];
    private boolean[] mTelopDisplay = new boolean[2];
    /**
     * The two entries take different defaults, 2 and 1.
     */
    private int[] mCandidateLine = {2, 1};
    public boolean mHira50onFlickable = false;
    private HashMap<String, String> mCharDescription = null;
    private boolean mIsSettingActivity = false;
    private boolean mIsInputTypeNumber = false;
    private boolean mIsNoSuggestion = false;

    // 遅延実行する処理の振り分け
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what values dispatch delayed work: 0 is the auto cursor, 1 hides the icon, and 2
            // to 4 create dialogs. These constants must stay distinct, or one task would run in
            // place of another.
            switch (msg.what) {
                case AUTO_CURSOR_TIMER:
                    FSIME.this.autoCurMove();
                    break;
                case HIDE_ICON_TIMER:
                    FSIME.this.hideStatusIcon();
                    break;
                case AGREEMENT_DIALOG:
                    FSIME.this.createAgreementDialog();
                    break;
                case NOTIFICATION_DIALOG:
                    FSIME.this.createNotificationDialog();
                    break;
                case PROMOTION_DIALOG:
                    FSIME.this.createPromotionDialog();
                    break;
                default:
                    break;
            }
        }
    };

    private final ExternalAppCooperationReceiver mExternalAppCooperationReceiver = new ExternalAppCooperationReceiver();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Closing system dialogs also dismisses this IME's own dialogs.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                FSIME.this.dismissDialogs();
            } else if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(action)) {
                KeyPressSoundUtil.getInstance(FSIME.this).updateRingerMode();
            } else if (Intent.ACTION_INPUT_METHOD_CHANGED.equals(action)) {
                InputConnection ic = FSIME.this.getCurrentInputConnection();
                if (ic != null) {
                    ic.finishComposingText();
                }
            }
        }
    };

    private boolean isConvEnding = false;
    
    @Override
    public void onCreate() {
    	super.onCreate();
        mViewManager = new FSIMEViewManager(this, getThemeSettings());
        mKeyCodeConvert = new FSIMEKeyCodeConvert(FSConfiguration.HardKeyboardType.isJapaneseKeyboard());
    	
        // The flag is true only on API 16 (Jelly Bean) and later. It is static, so it is shared by
        // every instance.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        	mVersionFlag = true;
        }
        else {
        	mVersionFlag = false;
        }
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED);

        // This receiver is unregistered in onDestroy(). The two calls must stay paired.
        this.registerReceiver(mReceiver, filter);

        KarenIF.setService(this);

    	FSIMEDecoder.start();
    	
        // Strip a trailing "/files" or "/files/" from the files directory and end the result with
        // "/". For example, "/data/data/pkg/files" becomes "/data/data/pkg/". \Z anchors the match
        // to the end of the path, so a "/files" segment in the middle is left alone. If neither
        // pattern matches, the path is used unchanged.
        Pattern p1 = Pattern.compile("/files\\Z");
        Matcher m1 = p1.matcher(getFilesDir().getPath());
        Pattern p2 = Pattern.compile("/files/\\Z");
        Matcher m2 = p2.matcher(getFilesDir().getPath());
    	String user_data_path = "";
        if ( m1.find() ) {
        	user_data_path = m1.replaceAll("/");
        } else if ( m2.find() ) {
        	user_data_path = m2.replaceAll("/");
        } else {
            user_data_path = getFilesDir().getPath();
        }
    	FSIMESettings.setBasePath(user_data_path);

      // The read/write profile change is made only on API 16 and later. Older releases use the
      // base path alone.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	      FSIMESettings.changeRWProfile(user_data_path);
      }

        // Collapse any doubled slash before the path is passed on as bytes. getBytes() with no
        // argument uses the platform default charset.
        KarenIF.open(user_data_path.replaceAll("//", "/").getBytes());
        KarenIF.loadFixedFile();

        mFsiUndo = new FSIMEUndo(this);

        mSoftShift = false;
        mHardShift = false;

        mComposingText = new SpannableStringBuilder();
        mIsInvalidateIME = false;

        // This must run before loadSettings() so that settings loaded on a major version change
        // are the freshly reset values.
        checkOnUpdated();
        
        loadSettings(); 

        // Voice input is created only when the platform is above API 7. The null check keeps a
        // single instance.
        if(VOICE_INSTALLED) {
	        if (mVoiceInput == null) {
	            mVoiceInput = new VoiceInput(this, this);
	        }
        }
        
        registerExternalAppCooperationReceiver();
    }
    
    /**
     * バージョンの変更を監視する。
     * メジャーバージョンが変わった時は全ての設定値を初期化する。
     */
    private void checkOnUpdated() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        String oldVersion = sp.getString("app_version", "0"); 
        String nowVersion = "0";
        try {
            nowVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The major version is the text before the first dot, so "2.1.0" gives "2". With no dot,
        // or a dot at position 0, the major version stays "0".
        String omjv = "0";
        String nmjv = "0";
        int dotPos = oldVersion.indexOf(".");
        if ( dotPos > 0 ) {
        	omjv = oldVersion.substring(0, dotPos);
        }
        // versionName can be null. In that case the new major version stays "0".
        if ( nowVersion != null ) {
	        dotPos = nowVersion.indexOf(".");
	        if ( dotPos > 0 ) {
	        	nmjv = nowVersion.substring(0, dotPos);
	        }
        }
        // A reset runs only when the major version differs. The stored default is "0", so the
        // first run of a "1.x" build resets settings, while a change from "2.1" to "2.3" does not.
        // The stored app_version is rewritten only on a reset, which is enough because only the
        // major part is compared.
        if ( !omjv.equals(nmjv) ) {
	        FSIMESettings.resetSettingsPref(this);

	        SharedPreferences.Editor editor = sp.edit();
	        editor.putString("app_version", nowVersion); 
	        // commit() writes synchronously, so the new version is stored before settings are
	        // loaded.
	        editor.commit();
        }
        
    }

    @Override
    public void onDestroy() {
      	KarenIF.close();

        unregisterReceiver(mReceiver);
        super.onDestroy();
        hideStatusIcon();

        if(VOICE_INSTALLED) {
	        if (mVoiceInput != null) {
	            mVoiceInput.destroy();
	        }
        }

        // The connection field is static and is cleared before unbinding. Later calls in the same
        // process therefore find it null and skip the unbind. The interface reference is cleared
        // with it, so nothing uses the emoji manager after this point.
        if ( mServiceConnection != null ) {
        	ServiceConnection sc = mServiceConnection;
        	mServiceConnection = null;
    		mIDecoEmojiManagerIF = null;
        	// Exceptions from unbindService, such as when the service was never bound, are
        	// swallowed so the rest of the teardown still runs.
        	try {
        		unbindService(sc);
        	}
        	catch(Exception e) {
        	}
        }
        
        unregisterExternalAppCooperationReceiver();
    }

    @Override
    public void onConfigurationChanged(Configuration conf) {
    	FSIMEViewManager viewManager = mViewManager;
        View inputView = viewManager.getInputView();
        // The flag is set only when an input view exists and is currently hidden. A missing view
        // leaves it untouched.
        if (inputView != null && !inputView.isShown()) {
            mIsNotShowOnConfigurationChanged = true;
        }

        if (mQuickAction != null && mQuickAction.isShowing()) {
            mQuickAction.dismiss();
        }

        // Any text selection in progress, soft or hard, is ended before the views are rebuilt for
        // the new configuration.
        if ( mIsStartSelection || mIsSoftStartSelection ) {
            stopSelectingText();
        }

        // Commit pending composing text now, because the composing state is not carried over to
        // the views created for the new configuration.
        InputConnection ic = getCurrentInputConnection();
        if(ic != null){
            ic.finishComposingText();
        }
        dismissDialogs();
        
        mChangeConfiguration = true;
        
    	if ( mKutenDialog != null ) {
    		mKutenDialog.dismiss();
    	}

    	loadSettings();

        mInputType = viewManager.getInputType();
        
        // The candidates view is replaced with an empty placeholder before
        // super.onConfigurationChanged() runs.
        setCandidatesView(new View(this));
        super.onConfigurationChanged(conf);

        viewManager.notifyConfigurationChanged(conf);
        
        mChangeConfiguration = true;
        // Input is restarted against the editor attributes saved from the previous start, with
        // restarting false, so the new views are set up as for a fresh start.
        onStartInputView(mBeforeAttribute, false);
    }

}
