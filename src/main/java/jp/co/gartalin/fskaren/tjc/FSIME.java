package jp.co.gartalin.fskaren.tjc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Annotation;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import com.ixvano.android.voiceeditor.voiceeditor.VoiceEditorClient;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jp.co.gartalin.fskaren.missionmanager.DDEmojiManager;
import jp.co.gartalin.fskaren.quickactionlib.ActionItem;
import jp.co.gartalin.fskaren.quickactionlib.PopupWindowForQuickAction;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.settings.FSIMESettings;
import jp.co.gartalin.fskaren.settings.FixedWords;
import jp.co.gartalin.fskaren.settings.ThemeSelectActivity;
import jp.co.gartalin.fskaren.settings.UserConversionDictionary;
import jp.co.gartalin.fskaren.settings.UserDictionaryTop;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.CursorPopupWindow;
import jp.co.gartalin.fskaren.ui.common.CursorView;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.palette.PaletteListManagerEmoji;
import jp.co.gartalin.fskaren.ui.palette.PaletteListManagerHistory;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;
import jp.co.gartalin.fskaren.util.VibrationUtil;
import jp.co.gartalin.fskaren.voice.FieldContext;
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
        String oldMajorVersion = "0";
        String newMajorVersion = "0";
        int dotPos = oldVersion.indexOf(".");
        if ( dotPos > 0 ) {
        	oldMajorVersion = oldVersion.substring(0, dotPos);
        }
        // versionName can be null. In that case the new major version stays "0".
        if ( nowVersion != null ) {
	        dotPos = nowVersion.indexOf(".");
	        if ( dotPos > 0 ) {
	        	newMajorVersion = nowVersion.substring(0, dotPos);
	        }
        }
        // A reset runs only when the major version differs. The stored default is "0", so the
        // first run of a "1.x" build resets settings, while a change from "2.1" to "2.3" does not.
        // The stored app_version is rewritten only on a reset, which is enough because only the
        // major part is compared.
        if ( !oldMajorVersion.equals(newMajorVersion) ) {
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

        // The connection field is static and stays set, so a new instance in the same process
        // can bind again. The interface reference is cleared before unbinding, so nothing uses
        // the emoji manager after this point.
        if ( mServiceConnection != null ) {
        	ServiceConnection sc = mServiceConnection;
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



	
	
	//==============================================================================
	// Callback
	//==============================================================================
	//------------------------------------------------------------------------------
	/**
	 * Create the view displayed as the soft input method.<br>
	 * @return		created input view
	 */
	@Override
	public View onCreateInputView() {
		FSIMEViewManager viewManager = mViewManager;
		
		initViewManageImeSetting();

		viewManager.clearInputView();
		View view = viewManager.createInputView();
		
		return view;
	}
	
	//------------------------------------------------
	/**
	 * ViewManager のIME設定を行う.<br>
	 */
	private void initViewManageImeSetting() {
		boolean ret;

		// mScreenType is 1 in landscape and 0 otherwise. It indexes mInputMode and the rows of
		// mKeyboardType, so it must be set before isHardKeyboard runs.
		int vorientation = this.getResources().getConfiguration().orientation;
		if (vorientation == Configuration.ORIENTATION_LANDSCAPE) {
			mScreenType = 1;
		}else{
			mScreenType = 0;
		}
		
		ret = isHardKeyboard();
		setHardKeyFlag(ret);
	}
	
	//------------------------------------------------
	/**
	 * ハードキーボードの有無の取得.<br>
	 * @return		trueはハードキーボード
	 */
	public boolean isHardKeyboard() {
		// The result stays true unless the hard keyboard is hidden and the keyboard type stored
		// for this screen and category is not 4. getInputCategory must return 0 to 2, since each
		// row holds three entries.
		boolean ret = true;
		if(Configuration.HARDKEYBOARDHIDDEN_YES == this.getResources().getConfiguration().hardKeyboardHidden) {
			// ソフトキーボードが選択されている場合はfalseを返す
			if(4 == mKeyboardType[mScreenType][mViewManager.getInputCategory()]) {
				ret = true;
			} else {
				ret = false;
			}
		}
		if(ret) {
			if(mIsHardSoftKeyboard) {
				// ハードキーボードからソフトキーボードへ切り替え
				ret = false;
			}
		} else {
			// Choosing the soft path clears the hard-to-soft toggle, so the toggle only lasts
			// while the hard keyboard path applies.
			mIsHardSoftKeyboard = false;			// ソフトキーボード選択
		}
		
		return ret;
	}
	
	//------------------------------------------------
	/**
	 * Create and return the view hierarchy used for the candidates list.<br>
	 * @return		created candidates view
	 */
	@Override
	public View onCreateCandidatesView() {
		// The candidate window always starts closed, and the view is created hidden. The hard key
		// flag is taken before the view is built and applied after it.
		FSIMEViewManager viewManager = mViewManager;

		//候補表示なし
		mCandWinState = 0;

		// ハードキーボードの有無を取得
		boolean hasHardKeyboard = isHardKeyboard();

		// 候補を一列で表示するかの判断
		int cl = getCandLine();
		View view = viewManager.createCandidateView(mCandWinState, cl);
		
		// ハードキーボードフラグを設定
		setHardKeyFlag(hasHardKeyboard);
		
		// 候補ビューを非表示にする
		setCandidatesViewShown(false);
		
		return view;
	}
	
	//==============================================================================
	//------------------------------------------------
	/**
	 * private変数のgetter
	 * @return		数字入力フィールドの場合はtrueを返す
	 */
	public boolean isInputTypeNumber() {
		return mIsInputTypeNumber;
	}
	
	//------------------------------------------------
	/**
	 * This is the main point where we do our initialization of the input method
	 * to begin operating on an application. At this point we have been bound to
	 * the client, and are now receiving all of the detailed information about
	 * the target of our edits.<br>
	 * @param attribute		information about the editor to be attached
	 */
	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {

		Log.setToastMode(this);

		mIsInputTypeNumber = false;
		EditorInfo newAttribute = attribute;
		// 数字のみ入力フィールドの場合,テキスト入力に変更する
		if ((attribute.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER) {

			// 数字入力フィールド判定
			mIsInputTypeNumber = true;

			// A copy is built so that the client's EditorInfo is left as it was. The digit-only
			// origin is kept only in mIsInputTypeNumber.
			newAttribute = new EditorInfo();
			// EditorInfo(２次元で設定するメンバ変数はコピーする)
			newAttribute.actionId = attribute.actionId;
			newAttribute.actionLabel = attribute.actionLabel;
			if (attribute.extras != null) {
				newAttribute.extras = new Bundle(attribute.extras);
			}
			newAttribute.fieldId = attribute.fieldId;
			if (attribute.fieldName != null) {
				newAttribute.fieldName = new String(attribute.fieldName);
			}
			newAttribute.hintText = attribute.hintText;
			newAttribute.imeOptions = attribute.imeOptions;
			newAttribute.initialCapsMode = attribute.initialCapsMode;
			newAttribute.initialSelEnd = attribute.initialSelEnd;
			newAttribute.initialSelStart = attribute.initialSelStart;
			newAttribute.inputType = attribute.inputType;
			newAttribute.label = attribute.label;
			if (attribute.packageName != null) {
				newAttribute.packageName = new String(attribute.packageName);
			}
			if (attribute.privateImeOptions != null) {
				newAttribute.privateImeOptions = new String(attribute.privateImeOptions);
			}

			// This replaces the whole inputType, including variation and flag bits, so a number
			// field is handled as plain text.
			newAttribute.inputType = InputType.TYPE_CLASS_TEXT;

		}

		// サジェスト無効フラグの設定(常にfalse)
		if((newAttribute.inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) ==
				InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) {
			mIsNoSuggestion = false;
		} else {
			mIsNoSuggestion = false;
		}
		
		initVariables();

		// 編集用Activity以外は選択操作は利用しない
		// カレントパッケージ名が本IMEサービス以外の場合は、無条件で編集以外
		if (newAttribute.packageName.equals(getPackageName())) {
			// hintText が無ければ編集Activity
			if (newAttribute.hintText == null) {
				mIsSettingActivity = true;
			} else {
				// 変換ウィンドウのテストパネルを優先
				String utilHintText = getString(R.string.utility_edittext_hinttext);
				// Inside this package, only the field whose hint equals the test panel hint is
				// treated as a non-editing screen. A field without a hint, or with any other hint,
				// counts as an editing screen.
				if (!newAttribute.hintText.toString()
						.equals(utilHintText)) {
					mIsSettingActivity = true;
				} else {
					mIsSettingActivity = false;
				}
			}
		} else {
			mIsSettingActivity = false;
		}

		mAttribute = newAttribute;
		// This raises the count used by getTextBeforeCursor below, only for this device model and
		// this package.
		if (Build.MODEL.equals("SC-01C")) {
			if(newAttribute.packageName.equals("com.android.email")) {
				mGetTextBeforeCursor_value = 8192;
			}
		}

		KarenIF.init();
		
		FSIMEViewManager viewManager = mViewManager;
		
		// ハードキーボードで候補が表示されたままになるので消す
		viewManager.clearCandidateView();
		
		// DecomojiManagerサービス（AIDLサービス）との接続開始
		Intent serviceIntent = new Intent(IDecoEmojiManager.class.getName());
		// 機種毎の絵文字対応の切り替え
		if (FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_DISP_EMOJITYPE", "1").equals("3")) {
				// Binding happens on every onStartInput when the switch reads "3". A missing
				// switch defaults to "1" here, so nothing is bound, while the check in
				// onStartInputView defaults it to "3".
				if (mServiceConnection != null) {
					this.bindService(serviceIntent, mServiceConnection, Service.BIND_AUTO_CREATE);
				}
		}
      
		// フルスクリーンモード無効設定を考慮して、フルスクリーンモードの種別を設定する
		if ((newAttribute.imeOptions & EditorInfo.IME_FLAG_NO_EXTRACT_UI) == EditorInfo.IME_FLAG_NO_EXTRACT_UI) {
			// The first matching rule decides. The order is NO_EXTRACT_UI, then number fields (one
			// package on one model keeps full screen), then the allowDecoEmoji extra, then the
			// package check.
			mIsNoFullScreenMode = true;
		} else if (mIsInputTypeNumber) {
			if ("com.nttdmse.android.felica".equals(newAttribute.packageName) && Build.MODEL.equals("HW-03E")) {
				mIsNoFullScreenMode = false;
			} else {
				mIsNoFullScreenMode = true;
			}
		} else if (newAttribute.extras != null && newAttribute.extras.getBoolean("allowDecoEmoji")) {
			mIsNoFullScreenMode = true;
		} else if (isNonFullscreenApplication(newAttribute.packageName)) {
			mIsNoFullScreenMode = true;
		} else {
			mIsNoFullScreenMode = false;
		}

		// TYPE_NULL disables key input. onStartInputView may disable it again for the agreement or
		// expiration checks.
		if (newAttribute.inputType == InputType.TYPE_NULL) {
			// inputType が 0の場合はキー入力無効
			mIsKeyInputDisable = true;
		} else {

			mIsKeyInputDisable = false;
		}

		// 初回のonStartInputか
		if (!restarting) {
			//------------------------------
			// 初回呼び出し時に行う処理
			//------------------------------
			if (this.mFsiUndo == null) {
				// The undo object is created once per service and is only cleared on later fresh
				// starts.
				this.mFsiUndo = new FSIMEUndo(this);
			}else{
				mFsiUndo.clear();
			}

			// カーソル前のテキスト長から選択位置を取得する
			InputConnection ic = this.getCurrentInputConnection();
			if (ic != null) {
				try {
					// The caret position is taken as the length of the text before the cursor,
					// which reports the caret as a collapsed selection. getTextBeforeCursor
					// returns at most the requested count. With 8192 requested and 10000
					// characters before the caret, the position reads 8192. If the call returns
					// null or throws, the previous values stay.
					CharSequence beforeCursor = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
					if (beforeCursor != null) {
						mSelStart = beforeCursor.length();
						mSelEnd = beforeCursor.length();
					}
				} catch (IndexOutOfBoundsException e) {
					Log.e("FSIME", "IndexOutOfBoundsException Catch");
				}
			}
			
			// Setting load
			loadSettings();
			
			// The keyboard is set up only after loadSettings, so it reflects the settings just
			// loaded.
			viewManager.settingKeyboard(newAttribute);
		} else {
			//------------------------------
			// 次回以降に呼び出し時に行う処理
			//------------------------------
			// 新規コネクションチェック
			InputConnection ic = this.getCurrentInputConnection();
			if(ic != null) {
				viewManager.settingKeyboard(newAttribute);

				// mIsReqLoadSettings is static, so a request made anywhere is consumed by the next
				// restarted input. It is cleared before loading so that it is handled once.
				if (mIsReqLoadSettings) {
					mIsReqLoadSettings = false;
					// Setting load
					loadSettings();
					viewManager.settingKeyboard(newAttribute);
				}
			}
		}
		
		// This runs last, so the screen type and hard key flag match the settings and keyboard
		// chosen above.
		initViewManageImeSetting();
	}

	//------------------------------------------------
	/**
	 * This is the next method called as the input view is being started. At this point our
  	 * client may have changed, so we need to again call initialize(EditorInfo) to
  	 * determine the new mode to be shown.<br>
	 * @param attribute		Supplies the specific text being edited.
	 * @param restarting	Set to true if we are restarting input on the same text field as before.
	 */
	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {
		// After a configuration change, the flag is always cleared, but the call is skipped only
		// when attribute is null.
		if(mIsNotShowOnConfigurationChanged) {
			mIsNotShowOnConfigurationChanged = false;
			if(null == attribute) {
				return;
			}
		}

		if (funcSW.GetSwitch("SW_SUPPORT_TRIAL", false)) {
			trialNotify();
		}
		
		boolean needUpdateDB = false; 
		if("3".equals(funcSW.GetSwitch("SW_DISP_EMOJITYPE", "3"))){
			String dir = getFilesDir().getParentFile().getAbsolutePath();
			if(dir == null){
				needUpdateDB = true;
			}else{
				// The database is expected under files/ddemojidb inside the application data
				// directory.
				File f = new File(dir + "/files/" + "ddemojidb/DDEMOJI.DB");
				if(!f.exists())
					needUpdateDB = true;
			}
			
			// The service is started only when the database file is missing and no update is
			// already in progress.
			if(needUpdateDB && !sUpdatingDecoDB){
		      Intent it = new Intent(this, EmojiPackageService.class);

		      it.setAction("jp.co.omronsoft.android.decoemojimanager_docomo");
		      Bundle bundle = new Bundle();
		      bundle.putInt("Type", 4);
		      it.putExtras(bundle);
		      startService(it);
			}
		}

		getCurrentInputConnection();

		// 候補を一列で表示するかの判断
		int cl = getCandLine();

		FSIMEViewManager viewManager = mViewManager;
		viewManager.startInputView(attribute, mKeyboardWidth, getKeyboardHeight(), mCandWinState, cl, mFlickThreshold, mPreviewOn, restarting);
		// Value 1 restores the form saved for the current keyboard mode, unless a default input is
		// forced. Value 2 switches by character type. Any other value, or a configuration change,
		// brings back the previous input type.
		if (mChange_By_Keyboard_or_Mojisyu == 1 &&
				mChangeConfiguration == false) {
			if (!viewManager.isForceChangeDefaultInput()) {
				viewManager.changeInput(mKeyboardMojisyu[viewManager.getKeyboardMode()]);
			}
		} else if (mChange_By_Keyboard_or_Mojisyu == 2 &&
				mChangeConfiguration == false) {
			this.changeKeyboardByMojisyu();
		} else {
			// 前回の入力種別を復帰
			int inputType = viewManager.getInputType();
			viewManager.loadBeforeInputType(inputType);
		}
		// The soft selection is reset before the assist view is updated, so only a hard selection
		// counts here.
		mIsSoftStartSelection = false;

		viewManager.changeSoftAssistView(mCompTextLen, (mIsStartSelection || mIsSoftStartSelection));
		int inputMode = mInputMode[mScreenType];
		viewManager.setInputMode(inputMode);
		// 画面回転の場合は区点入力ダイアログを再表示する
		if (mChangeConfiguration) {
			if (mKutenDialog != null) {
				// The digits already typed are replayed through showKutenCode into the rebuilt
				// dialog, and then the text is restored. Every character must be 0 to 9: any other
				// character makes parseInt throw, and each digit indexes numId. For example,
				// "1234" presses buttons 1, 2, 3 and 4.
				int[] numId = {	R.id.num0_button, R.id.num1_button, R.id.num2_button,
								R.id.num3_button, R.id.num4_button, R.id.num5_button,
								R.id.num6_button, R.id.num7_button, R.id.num8_button,
								R.id.num9_button,
							};
				// 数字を表示
				String buf = mShowWord.getText().toString();
				mKutenDialog = null;
				launchKutenDialog();
				for(int i=0; i<buf.length(); i++) {
					int num = Integer.parseInt(Character.valueOf(buf.charAt(i)).toString());
					showKutenCode(numId[num]);
				}
				mShowWord.setText(buf);
				mKutenDialog.show();
			}
			// The flag is cleared here, so only the first onStartInputView after a configuration
			// change takes this path.
			mChangeConfiguration = false;
		}else{
			// 回転以外の場合、ダイアログを消す
			if (mKutenDialog != null) {
				mKutenDialog.dismiss();
				mKutenDialog = null;
			}
			// 特殊ダイアログを消す
			dismissDialogs();
			// クイックアクションメニュもクローズする。
			if (mQuickAction != null && mQuickAction.isShowing()) {
				mQuickAction.dismiss();
				// 全てのキーを有効に戻す
				mViewManager.enableAllInputView(true);
			}
		}

		if (!restarting && mComposingText != null && mComposingText.length() > 0) {
			// InputTypeが変更された場合に確定する
			finishComposingText();
			KarenIF.init();
			viewManager.updateIcon();
		}

		makeActionlistItem();
		
		// Read Agreement issue state
	    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
	    boolean issue_agreement = sp.getBoolean("agree", false);

		// For vendors, set agreement issue state to true
	    if (!issue_agreement && FSConfiguration.ForVendors.isForVendors()) {
	      // Vendor builds accept the agreement on the user's behalf. commit writes the value
	      // before the checks below read issue_agreement.
	      SharedPreferences.Editor e = sp.edit();
	      mIsKeyInputDisable = false;
	      e.putBoolean("agree", true).commit();
	      issue_agreement = true;
	    }

	    // VersionCode の取得
	    int versionCode_now = 0;
	    PackageInfo packageInfo;
	    // If the package lookup fails, versionCode_now stays 0.
	    try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			versionCode_now = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
	    boolean isExpirationDate = FSConfiguration.ExpirationDate.isConfirmed();

	    // ユーザーアグリーメント確認
	    if (!issue_agreement) {
			// The checks run in order: agreement first, then expiration. Either failure disables
			// key input and posts a message after 100 ms. The version code is stored only when
			// both pass, and it is stored on every call while it reads 0.
			mIsKeyInputDisable = true;
			mHandler.sendMessageDelayed(mHandler.obtainMessage(2), 100L);

			// 有効期限
	    } else if (!isExpirationDate) {
			mIsKeyInputDisable = true;
			mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 100L);

	    } else if ((sp.getInt("FSKAREN Version Code", 0) != versionCode_now) || versionCode_now == 0) {
	      // バージョンコードを保存する
	      sp.edit().putInt("FSKAREN Version Code", versionCode_now).commit();
	    }
	}

	//------------------------------------------------
	/**
	 * This is called when the user is done editing a field. We can use this to
	 * reset our state.<br>
	 */
	@Override
	public void onFinishInput() {
		super.onFinishInput();
		
		// 各ダイアログを破棄する
		dismissDialogs();
		
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager != null) {
			viewManager.closeInputView();
		}

		initVariables();
		// 学習辞書の更新
		KarenIF.updateDictionry();

		// アプリ辞書を初期化する
		KarenIF.initAppliDictionary();

		KarenIF.init();

		// ステータスバーに表示されるIMEステータスアイコンを非表示にする
		sendHideStatusIcon();

		// QuickActionオブジェクトをクリア
		clearQuickActionItems();
	}

	private void clearQuickActionItems() {
		if (mQuickAction != null) {
			mQuickAction.dismiss();
		}
		// Everything is set to null so the menu and its items are rebuilt on the next
		// onStartInputView.
		mQuickAction = null;
		mQADismissListener = null;

		mActionItemSymbolList = null;
		mActionItemEmoticonList = null;
		mActionItemFixedList = null;
		mActionItemEmojiList = null;
		mActionItemDcmEmojiList = null;
		mActionItemDcmDecoEmojiList = null;
		mActionItemEmojiLite = null;
		mActionItemKeyboardTenKey = null;
		mActionItemKeyboardQwerty = null;
		mActionItemKeyboardTegaki = null;
		mActionItemKeyboard50on = null;
		mActionItemKeyboardKutenInput = null;
		mActionItemKeyboardSpeechInput = null;
		mActionItemCandiWndLines = null;
		mActionItemSizeChange = null;
		mActionItemDesignChange = null;
		mActionItemOnOffKeyVibrate = null;
		mActionItemOnOffKeySound = null;
		mActionItemOnOffOneTouch = null;
		mActionItemOnOffYosoku = null;
		mActionItemOnOffRenkei = null;
		mActionItemSetTenKeyInput = null;
		mActionItemSetFlickSens = null;
		mActionItemSetAutoCursor = null;
		mActionItemSetCarrier = null;
		mActionItemSetInputType = null;
		mActionItemSelectTegakiLib = null;
		mActionItemEditUserDic = null;
		mActionItemEditDLDic = null;
		mActionItemEditFixedList = null;
		mActionItemEditMushDic = null;
		mActionItemResetLDIC = null;
		mActionItemResetAllSetting = null;
		mActionItemResetDecoEmojiDB = null;
		mActionItemOnOffBottomFlick = null;
		mActionItemSelectVerticalTegakiArea = null;
	}

	//------------------------------------------------
	/**
	 * This is called when the input view is being hidden. We can use this to
	 * reset our state.<br>
	 */
	@Override
	public void onFinishInputView(boolean finishingInput) {
		super.onFinishInputView(finishingInput);

		// 候補一覧が表示されていれば非表示にする
		if(mCandWinState != 0) {
			// The wide candidate list is closed only while a candidate window is shown.
			mViewManager.closeWideList();
		}
		
		// 各ダイアログを破棄する
		dismissDialogs();
		
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager != null) {
			viewManager.closeInputView();
		}

		initVariables();
		// 学習辞書の更新
		KarenIF.updateDictionry();

		KarenIF.init();

		// ステータスバーに表示されるIMEステータスアイコンを非表示にする
		sendHideStatusIcon();

		// 確定バッファをフィールドに出力させる
		finishComposingText();

		// ビューマネージャにコンバートキーを戻させる
		viewManager.changeKeyView(mConvState, mCandType, false);
	}
	
	//------------------------------------------------
	/**
	 * This method is called when hard keyboard is hidden or exposed.<br>
	 */
	@Override
	public boolean onEvaluateInputViewShown() {
		Configuration config = this.getResources().getConfiguration();
		// This is true for devices without keys and for a hard keyboard that is either hidden or
		// exposed. It is false only when the hidden state is undefined and a keyboard is present.
		return (config.keyboard == Configuration.KEYBOARD_NOKEYS
				|| config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES
				|| config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO);
	}

	//------------------------------------------------
	/**
	 * ソフトキーボードの要求設定(onStartInput以降に呼び出される).<br>
	 * @param flags		明示的にIMEからユーザーにソフト キーボードを求められたかどうかを通知するフラグ（0も可能）.<br>
	 * @param configChange		コンフィグレーション変更によるリクエスト.
	 * @return		要求が成功した場合、または既にIMEがソフトキーボードを表示済みの場合はtrue.<br>
	 */
	@Override
	public boolean onShowInputRequested(int flags, boolean configChange) {
		boolean ret = false;

		InputConnection ic = getCurrentInputConnection();
		if(null == ic) {
			ret = super.onShowInputRequested(flags, configChange);
			return ret;
		}

		// False が返されると、ソフトキーボードが表示されない
		boolean chkLicense = FSLisence.isConfirmed(this);

		// A failed license or device check hides the window and refuses the request even when no
		// hard keyboard is in use.
		if( (mIsHardKeyboard && mIsInvalidateIME)			//ハードキーボードでの無効化
		|| (!chkLicense) || (!FSConfiguration.Device.isConfirmed())){	//ライセンス認証失敗
			// ソフトキーボードを表示しない
			if (isInputViewShown()) {
				// IMEが表示中の場合は閉じる
				this.hideWindow();
			}
			ret = false;

		} else {
			// デフォルトの処理を行う(ソフトウェアキーボードを表示)
			ret = super.onShowInputRequested(flags, configChange);
		}

		return ret;
	}

	//------------------------------------------------
	/**
	 * フルスクリーンモードにするかどうかを判定する.<br>
	 */
	@Override
	public boolean onEvaluateFullscreenMode() {
		boolean ret = false;
		Configuration config = this.getResources().getConfiguration();
		// Full screen needs a hidden hard keyboard and no disabling rule. After that, the resource
		// value decides.
		if(!(Configuration.HARDKEYBOARDHIDDEN_YES == config.hardKeyboardHidden) || mIsNoFullScreenMode){
			return ret;
		}

		ret = getResources().getBoolean(R.bool.fullscreen_type);
		if (ret) {
			InputConnection ic = this.getCurrentInputConnection();
			// With no input connection, the list, the SIP and the window are closed, yet true is
			// still returned.
			if (ic == null) {
				if (mViewManager != null) {
					mViewManager.closeWideList();
				}
				KarenIF.closeSip();
				handleClose();
			}
		}

		return ret;
	}
	
	//------------------------------------------------
	/**
	 * This is called when the user select position changed.<br>
	 * @param oldStart		Old value of the selection.
	 * @param oldFinish		Old value of the selection.
	 * @param newStart		New value of the selection.
	 * @param newFinish		New value of the selection.
	 * @param candStart		Start of the candidates text.
	 * @param candFinish	End of the candidates text.
	 */
	@Override
	public void onUpdateSelection(int oldStart, int oldFinish, int newStart, int newFinish, int candStart, int candFinish) {
		int tempNewStart  = newStart;
		int tempNewFinish = newFinish;
		// 逆転選択判断
		if (tempNewStart > tempNewFinish) {
			// The editor may report a backwards selection (new start after new finish). The two
			// ends are swapped so both the superclass and the fields below always see start <=
			// finish. For example, 10,4 becomes 4,10. The old values are not reordered.
			int temp = tempNewFinish;
			tempNewFinish = tempNewStart;
			tempNewStart = temp;
			super.onUpdateSelection(oldStart, oldFinish,
					tempNewStart, tempNewFinish, candStart, candFinish);
		} else {
			super.onUpdateSelection(oldStart, oldFinish,
					tempNewStart, tempNewFinish, candStart, candFinish);
		}

		// 編集領域選択状態変更
		if (mIsComposingCursorMoved
		&& isInputViewShown()) {
			// If candStart and candFinish are both negative, the editor holds no composing region,
			// so the pending text is committed. Otherwise, a moved selection causes the composing
			// text to be set again and the key view to be refreshed.
			if(mComposingText != null && mComposingText.length()>0){
				FSIMEViewManager viewManager = mViewManager;
				
				// 確定中の文字列があり、候補、選択範囲のいずれでもほかの部分に移動した場合
				// 確定中の文字列を確定させる
				if (candStart < 0 && candFinish < 0) {
					//IWNNの確定中の文字を確定させる
					clearAndFinishComposingText();
				} else if (oldStart != tempNewStart || oldFinish != tempNewFinish) {
					// On this one device model, in this one mail package, the composing text is
					// passed as a plain String, so its spans are dropped. Everywhere else the
					// SpannableStringBuilder is passed as is.
					if (Build.MODEL.equals("SC-01C")) {
						if(mAttribute.packageName.equals("com.android.email")) {
							getCurrentInputConnection().setComposingText(mComposingText.toString(), 1);
						} else {
							getCurrentInputConnection().setComposingText(mComposingText, 1);
						}
					} else {
						getCurrentInputConnection().setComposingText(mComposingText, 1);
					}
					this.updateGideFlag();
					
					// キーボードを更新
					if (viewManager != null) {
						viewManager.changeKeyView(mConvState, mCandType, true);
					}
				}
			}
		} else {
			// 候補なしでカーソル移動した場合、確定中の文字を確定させる
			if (candStart < 0 && candFinish < 0
			&& mComposingText != null && mComposingText.length() > 0
			&& mIsComposingCursorMoved) {
				clearAndFinishComposingText();
			}
			// This path is taken while mIsComposingCursorMoved is false. The update that arrives
			// then does not commit text; it only sets the flag, so later updates take the branch
			// above.
			mIsComposingCursorMoved = true;
		}

		// Store the selection status
		mSelStart = tempNewStart;
		mSelEnd = tempNewFinish;
		// mSelStart and mSelEnd keep the reordered pair, but mSelOldStart keeps oldStart exactly
		// as reported.
		mSelOldStart = oldStart;
		
		// 候補の選択範囲を記憶
		mCandidatesStart = candStart;
		mCandidatesEnd = candFinish;
	}


  @Override
  public void onComputeInsets(Insets outInsets) {
    super.onComputeInsets(outInsets);

    if (!isFullscreenMode()) {
      // Outside fullscreen, the app's content area is bounded by the visible top of the input
      // area, so the app is laid out above the whole visible keyboard.
      outInsets.contentTopInsets = outInsets.visibleTopInsets;
    }
  }

  private void clearAndFinishComposingText() {
    FSIMEViewManager viewManager = mViewManager;

    // 変換状態をクリアする
    if (mAutoCursor) {
      mHandler.removeMessages(AUTO_CURSOR_TIMER);
    }

    InputConnection ic = getCurrentInputConnection();
    // Commits composing text before the counters are cleared and the conversion engine is reset,
    // so the editor and internal state agree.
    ic.finishComposingText();

    // 変換中の出力文字数.
    mCompTextLen = 0;
    // 選択ポイント.
    mCompSelEnd = 0;
    // 変換する読み長さ.
    mCompTextYomiLen = 0;
    // 選択ポイント.
    mCompSelYomiLen = 0;
    // 選択候補番号.
    mCandIndex = 0;

    if (mCandWinState != 0) {
      viewManager.closeWideList();
    }

    initVariables();
    KarenIF.init();
    updateGideFlag();

    if (viewManager != null) {
      viewManager.clearCandidateView();
      viewManager.changeKeyView(mConvState, mCandType, false);
      // mBeforeInput packs two things: the low 16 bits hold the input mode to go back to, and bit
      // 0x10000 means "drop the flag only". For example, 3 | 0x10000 = 0x10003 becomes 3 on the
      // first clear, and only the next clear calls changeInput(3). The value -1 means there is
      // nothing to restore.
      if (mBeforeInput != -1) {
        // 上位ビットが立っている場合はフラグを落とすのみで入力モードは戻さない
        if ((mBeforeInput & 0x10000) == 0x10000) {
          mBeforeInput = (mBeforeInput & ~0x10000);
        } else {
          changeInput(mBeforeInput & 0xFFFF);
        }
      }
    }
  }

  @Override
  public boolean onKeyDown(int primaryCode, KeyEvent event) {
    Log.d("FSIME", "onKeyDown Called primaryCode:" + primaryCode);

    boolean bRet = false;
    FSIMEViewManager viewManager = mViewManager;
    int inputType = viewManager.getInputType();
    int uniCode;// 文字コード格納用
    FSIMEKeyCodeConvert keyCodeConvert;
    keyCodeConvert = mKeyCodeConvert;

    InputConnection ic = getCurrentInputConnection();
    // Without an input connection nothing can be edited. The key is reported unhandled so the
    // system can process it.
    if (ic == null) {
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return false;
    }

    // キーコードを持たないスキャンコード41はGRAVEとして扱う
    if (primaryCode == KeyEvent.KEYCODE_UNKNOWN && event.getScanCode() == 41) {
      primaryCode = KeyEvent.KEYCODE_GRAVE;
    }

    if(primaryCode == KeyEvent.KEYCODE_GRAVE || primaryCode == KeyEvent.KEYCODE_ZENKAKU_HANKAKU) {
      // While the quick action popup is open, GRAVE or ZENKAKU_HANKAKU without Alt is swallowed
      // and does not toggle the mode.
      if (mQuickAction != null && mQuickAction.isShowing() && !event.isAltPressed()) {
        bRet=true;
        Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
        return bRet;
      }

      // The flag is cleared before the settings are rebuilt and the input view is restarted.
      // Composing text is committed first so that it is not lost when the view restarts.
      if (mIsHardSoftKeyboard) {
        // 一時的にハードソフトキーボードを解除する
        mIsHardSoftKeyboard = false;

        if (isComposing()) {
          KarenIF.kakutei(true);
        }
        initViewManageImeSetting();

        viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(), mCandWinState, getCandLine(), mFlickThreshold, mPreviewOn, false);
      } else
      // Alt同時押し、または入力ビュー非表示のハードキーボードではIMEの有効/無効を切り替える
      if (event.isAltPressed() || (mIsHardKeyboard && !isInputViewShown())) {
        // With Alt, or with a hardware keyboard while no input view is shown, this key toggles the
        // IME on and off. Otherwise it switches the input mode, unless Ctrl is held.
        toggleInvalidateIME();
      } else {
        if (mCtrlPressed == 0) {
          toggleInput(false);
        }
      }
      bRet = true;
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return bRet;
    }

    // ハードソフトキーボード使用中はスキャンコードを持つキー入力を処理済とする
    if (!mIsHardKeyboard && mIsHardSoftKeyboard && event.getScanCode() != 0) {
      bRet = true;
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return bRet;
    }

    // ソフトキーボード非表示の場合
    if (!isInputViewShown()) {

      if (mIsHardKeyboard) {
        if (primaryCode == KeyEvent.KEYCODE_DPAD_CENTER) {
          mViewManager.updateIcon();
        } else if (primaryCode == KeyEvent.KEYCODE_BACK || primaryCode == KeyEvent.KEYCODE_ESCAPE) {
          hideStatusIcon();
        }

        // Back/Escape キー以外の場合
        if (primaryCode != KeyEvent.KEYCODE_BACK && primaryCode != KeyEvent.KEYCODE_ESCAPE) {
          bRet = super.onKeyDown(primaryCode, event);
          // 修飾キーは除く
          if (primaryCode != KeyEvent.KEYCODE_SHIFT_LEFT && primaryCode != KeyEvent.KEYCODE_SHIFT_RIGHT && primaryCode != KeyEvent.KEYCODE_CTRL_LEFT && primaryCode != KeyEvent.KEYCODE_CTRL_RIGHT && primaryCode != KeyEvent.KEYCODE_ALT_LEFT && primaryCode != KeyEvent.KEYCODE_ALT_RIGHT) {
            Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          }
          return bRet;
        } else {
          // 処理済
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), false);
          return false;
        }
      }

      // Modifier keys and printing keys fall through and open the keyboard window. Other
      // non-printing keys are passed on without showing it.
      switch (primaryCode) {
        case KeyEvent.KEYCODE_SHIFT_LEFT:
        case KeyEvent.KEYCODE_SHIFT_RIGHT:
        case KeyEvent.KEYCODE_ALT_LEFT:
        case KeyEvent.KEYCODE_ALT_RIGHT:
        case KeyEvent.KEYCODE_CTRL_LEFT:
        case KeyEvent.KEYCODE_CTRL_RIGHT:
        case KeyEvent.KEYCODE_CAPS_LOCK:
          break;

        default:
          if (!event.isPrintingKey()) {
            // Back/Escape キー以外の場合
            if (primaryCode != KeyEvent.KEYCODE_BACK && primaryCode != KeyEvent.KEYCODE_ESCAPE) {
              bRet = super.onKeyDown(primaryCode, event);

              Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
              return bRet;
            } else {
              // 処理済
              Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), false);
              return false;
            }
          }
          break;
      }
      // キーボードを表示する
      showWindow(!isShowInputRequested());
    // ソフトキーボード表示している時ハードキーボードで修飾キーを押した場合の対応
    } else if (mIsHardKeyboard) {
      switch (primaryCode) {
        case KeyEvent.KEYCODE_SHIFT_LEFT:
        case KeyEvent.KEYCODE_SHIFT_RIGHT:
        case KeyEvent.KEYCODE_ALT_LEFT:
        case KeyEvent.KEYCODE_ALT_RIGHT:
        case KeyEvent.KEYCODE_CTRL_LEFT:
        case KeyEvent.KEYCODE_CTRL_RIGHT:
          super.onKeyDown(primaryCode, event);
          break;
      }
    }

    if (mQuickAction != null && mQuickAction.isShowing()) {
      switch (primaryCode) {
      case KeyEvent.KEYCODE_CTRL_LEFT:
      case KeyEvent.KEYCODE_CTRL_RIGHT:
      case KeyEvent.KEYCODE_ALT_LEFT:
      case KeyEvent.KEYCODE_ALT_RIGHT:
        break;

      // QuickActionがオープンしている場合はポップアップ側でキーを処理する
      default:
        // Ctrl or Alt combinations are swallowed while the popup is open. Keys the popup does not
        // take are swallowed too, except DEL, ESCAPE and FORWARD_DEL, which go on to normal
        // processing.
        if (mCtrlPressed != 0 || event.isAltPressed()) {
          bRet=true;
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        } else if (mQuickAction.onKey(primaryCode, event)) {
          bRet=true;
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        }
        switch (primaryCode) {
        case KeyEvent.KEYCODE_DEL:
        case KeyEvent.KEYCODE_ESCAPE:
        case KeyEvent.KEYCODE_FORWARD_DEL:
          break;

        default:
          bRet=true;
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        }
      }
    }

    if (isInputViewShown()) {
      if (checkFunctionInput(primaryCode, event)) {
        bRet = true;
        Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
        return bRet;
      }
    }

    if (mAutoCursor) {
      // Cancels the pending automatic cursor move, message 0, so it does not fire after the state
      // changes.
      mHandler.removeMessages(AUTO_CURSOR_TIMER);
    }

    // Any key except Back or Escape returns from the alternative keyboard to the normal one before
    // the key is handled.
    if (viewManager.isChangeKeyboard() && primaryCode != KeyEvent.KEYCODE_BACK && primaryCode != KeyEvent.KEYCODE_ESCAPE) {
      viewManager.showNormalKeyboard();
    }

    if (viewManager.onKeyDown(primaryCode, event, mCtrlPressed != 0, event.isAltPressed())) {
      bRet = true;
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
      return bRet;
    }

    // パレット表示中にキーを打鍵した場合はパレットを解除する
    if ((mIsHardKeyboard || mIsHardSoftKeyboard) && viewManager.isPaletteShowing()
        && !event.isAltPressed() && mCtrlPressed == 0
        && (event.isPrintingKey() || primaryCode == KeyEvent.KEYCODE_SPACE || primaryCode == KeyEvent.KEYCODE_YEN || primaryCode == KeyEvent.KEYCODE_RO)) {
      viewManager.closePalette();
    }

    if (event.isPrintingKey()) {
      // ソフトキーボード機能を動作させなくするフラグ
      if (mIsKeyInputDisable) {
        Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), false);
        return false;
      }

      // Ctrlキー押下中はメニュー用のキーコードに変換する
      if (mCtrlPressed != 0) {
        if (keyCodeConvert.containsCodeMenu(primaryCode)) {
          // ハードキーボードのキーコードをソフトキーボードコードに変換。
          mCtrlPressed = 2;// 変換済みフラグON

          int convKeyCode = keyCodeConvert.convertMenuToSoftkeyCode(primaryCode);

          processHardKey(primaryCode, convKeyCode, false, false);

          // ドラッグ選択時のViewを各キーボードへ反映する
          viewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
        }
      } else {
        // Altキーが押下されている場合は処理済とする
        bRet = true;
        if (event.isAltPressed()) {
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
          return bRet;
        }
        boolean isShiftPressed = event.isShiftPressed();
        if (isShiftPressed) {
          // From here on the event's own modifier flags are used, and the stored pressed flags are
          // cleared.
          mShiftPressed = false;
        }
        boolean isAltPressed = event.isAltPressed();
        if (isAltPressed) {
          mAltPressed = false;
        }

        boolean isAlt = false;
        // ハードキーのAlt状態とイベントのAltフラグを合成する
        if (event.isAltPressed()) {
          // This is an XOR of the event's Alt and the latched hard Alt, so a latched Alt is
          // cancelled by a physical Alt. Hard on with event on gives false; hard on with event off
          // gives true.
          isAlt = mHardAlt ? false : true;
        } else {
          isAlt = mHardAlt;
        }

        // Shiftキーの合成をするかどうかの条件を整理
        boolean isCapsValid = true;
        // When mInputMode for this screen is 2 and the input type is 0, 1 or 3, the hard Shift
        // latch is ignored. Letters then follow only the physical Shift.
        if (mInputMode[mScreenType] == 2 && (inputType == 0 || inputType == 1 || inputType == 3)) {
          isCapsValid = false;
        }

        boolean isShift = false;
        // 英字キーの場合はハードキーのShift状態とイベントのShiftフラグを合成する
        if (isCapsValid && KeyEvent.KEYCODE_A <= primaryCode && primaryCode <= KeyEvent.KEYCODE_Z) {
          if (isShiftPressed) {
            // This is the same XOR as for Alt, but it only applies to keys A to Z while caps
            // merging is allowed. All other keys use the event's Shift as it is.
            isShift = mHardShift ? false : true;
          } else {
            isShift = mHardShift;
          }
        } else {
          isShift = isShiftPressed;
        }

        int isShiftMeta = isShift ? KeyEvent.META_SHIFT_ON : 0;
        int isAltMeta = isAlt ? KeyEvent.META_ALT_ON : 0;

        // Shift+0 always yields '0', whatever the layout's shifted character is.
        if (primaryCode == KeyEvent.KEYCODE_0 && isShift) {
          uniCode = '0';
        } else if (primaryCode == 100 && !isShift) {
          uniCode = '\u00a5';
        } else if (KeyEvent.KEYCODE_NUMPAD_0 <= primaryCode && primaryCode <= KeyEvent.KEYCODE_NUMPAD_9 && !isShift) {
          // NumLock解除時はテンキーをナビゲーションキーとして扱う
          boolean isNumLock = FSKeyEvent.isNumLockOn(event);
          if (isNumLock) {
            // Maps the numpad key to its digit, for example NUMPAD_7 - NUMPAD_0 + '0' = '7'.
            // Shifted numpad keys skip this branch and use the generic lookup below.
            uniCode = primaryCode - KeyEvent.KEYCODE_NUMPAD_0 + '0';
          } else {
            switch (primaryCode) {
              case KeyEvent.KEYCODE_NUMPAD_0:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_INSERT, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_1:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_MOVE_END, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_2:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_DOWN, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_3:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_PAGE_DOWN, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_4:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_5:
                // 何もせずキー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_6:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_7:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_MOVE_HOME, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_8:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_UP, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
              case KeyEvent.KEYCODE_NUMPAD_9:
                simulateKeyEventDownUp(KeyEvent.KEYCODE_PAGE_UP, event);
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;

              default:
                // キー処理済とする
                Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
                return true;
            }
          }
        } else if (primaryCode == KeyEvent.KEYCODE_NUMPAD_DOT && !isShift) {
          // テンキーの'.'に対応
          boolean isNumLock = FSKeyEvent.isNumLockOn(event);
          if (isNumLock) {
            uniCode = '.';
          } else {
            // NumLock解除時は前方削除として扱う
            this.processKeycodeDel(KeyEvent.KEYCODE_FORWARD_DEL, true, false);
            // キー処理済とする
            Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
            return true;
          }
        } else if (!mIsHardKeyboard && !mIsHardSoftKeyboard || FSConfiguration.HardKeyboardType.isAndroidKeyboard()) {

          uniCode = event.getUnicodeChar(isShiftMeta | isAltMeta);
        } else if (!isShift && !isAlt && keyCodeConvert.normalCode(primaryCode)) {
          uniCode = keyCodeConvert.convertToNormalCode(primaryCode);
        } else if (isShift && !isAlt && keyCodeConvert.shiftCode(primaryCode)) {
          uniCode = keyCodeConvert.convertToShiftCode(primaryCode);
        } else {
          uniCode = event.getUnicodeChar(isShiftMeta | isAltMeta);
        }

        // 文字コードをソフトキーコードに変換する
        if (keyCodeConvert.containsCode(uniCode)) {
          uniCode = keyCodeConvert.convertToSoftkeyCode(uniCode);
        }

        // The undo point is saved before the key is applied. It is only saved in input type 4 with
        // English prediction off.
        if (inputType == 4 && !mPredictionEnglishOnOff) {
          mFsiUndo.saveUndoInfo(9, mSelStart, mSelEnd, mSelOldStart);
        }

        // Shiftキー同時押しで英字が入力された場合は英字入力へ切り替える
        if (isShiftPressed && mInputMode[mScreenType] == 1 && (('A' <= uniCode && uniCode <= 'Z') || ('a' <= uniCode && uniCode <= 'z'))) {
          // The mode is saved and switched only from input types 0, 1 and 3. From other types the
          // flag below may still be added to the old mBeforeInput.
          if (inputType == 0 || inputType == 1 || inputType == 3) {
            mBeforeInput = inputType;
            changeInput(4, false);
          }
          if (mCandIndex > 0 || mCandType == 19 || mCandType == 20) {
            // The flag is set when conversion was already under way (a candidate chosen, or
            // candidate type 19 or 20). The next clear then keeps the English mode and only drops
            // the flag, so the mode switch outlives the commit of the current conversion.
            mBeforeInput = mBeforeInput | 0x10000;
          }
        }

        processHardKey(primaryCode, uniCode, isShift, isAlt);

        // A non-shifted printing key ends a selection that a hardware key started. A selection
        // started by a soft key is kept.
        if (!isShiftPressed && mIsStartSelection && !mIsSoftStartSelection) {
          // 選択を解除する
          stopSelectingText();
          // ドラッグ選択時のViewを各キーボードへ反映する
          viewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
        }
      }
    } else {
      boolean isAlt = false;
      // ハードキーのAlt状態とイベントのAltフラグを合成する
      if (event.isAltPressed()) {
        isAlt = mHardAlt ? false : true;
      } else {
        isAlt = mHardAlt;
      }
      boolean isShiftPressed = event.isShiftPressed();
      // Non-printing keys not taken by the control-code handler go to the base class, and its
      // result is returned.
      if (!processHardKeyDownControlCode(primaryCode, event, isShiftPressed, isAlt)) {
        bRet = super.onKeyDown(primaryCode, event);
        // 修飾キーは除く
        if (primaryCode != KeyEvent.KEYCODE_SHIFT_LEFT && primaryCode != KeyEvent.KEYCODE_SHIFT_RIGHT && primaryCode != KeyEvent.KEYCODE_CTRL_LEFT && primaryCode != KeyEvent.KEYCODE_CTRL_RIGHT && primaryCode != KeyEvent.KEYCODE_ALT_LEFT && primaryCode != KeyEvent.KEYCODE_ALT_RIGHT) {
          Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), bRet);
        }
        return bRet;
      }
    }

    // 修飾キーは除く
    if (primaryCode != KeyEvent.KEYCODE_SHIFT_LEFT && primaryCode != KeyEvent.KEYCODE_SHIFT_RIGHT && primaryCode != KeyEvent.KEYCODE_CTRL_LEFT && primaryCode != KeyEvent.KEYCODE_CTRL_RIGHT && primaryCode != KeyEvent.KEYCODE_ALT_LEFT && primaryCode != KeyEvent.KEYCODE_ALT_RIGHT) {
      // Printing keys arriving here are always reported handled, even when Ctrl is held and the
      // key has no menu code.
      Log.i("FSIME", "onKeyDown(keyCode=%d, \tisCtrlPressed:%b, \tisAltPressed:%b) : \t%b", primaryCode, (mCtrlPressed != 0), event.isAltPressed(), true);
    }
    bRet = true;
    return bRet;
  }

  @Override
  public boolean onKeyUp(int primaryCode, KeyEvent event) {
    boolean bRet = false;

    InputConnection ic = getCurrentInputConnection();
    if (ic == null) {
      return bRet;
    }

    if (!isInputViewShown()) {
      // With no input view shown, key up of Back, Escape and GRAVE is reported unhandled. Other
      // keys go to the base class.
      if (primaryCode == KeyEvent.KEYCODE_BACK || primaryCode == KeyEvent.KEYCODE_ESCAPE || primaryCode == KeyEvent.KEYCODE_GRAVE) {
        bRet = false;
      } else {
        bRet = super.onKeyUp(primaryCode, event);
      }
    } else {
      if (mIsHardKeyboard) {
        if (primaryCode == KeyEvent.KEYCODE_ALT_LEFT || primaryCode == KeyEvent.KEYCODE_ALT_RIGHT) {
          bRet = super.onKeyUp(primaryCode, event);
          mAltPressed = false;
          return bRet;
        } else if (primaryCode == KeyEvent.KEYCODE_CTRL_LEFT || primaryCode == KeyEvent.KEYCODE_CTRL_RIGHT) {
          bRet = super.onKeyUp(primaryCode, event);
          // Releasing Ctrl resets both the held state and the "menu code sent" state (2).
          mCtrlPressed = 0;
          return bRet;
        } else if (primaryCode == KeyEvent.KEYCODE_SHIFT_LEFT || primaryCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
          mShiftPressed = false;
          bRet = super.onKeyUp(primaryCode, event);
          return bRet;
        }
      }
      // 制御キーをここで処理する。
      if (!event.isPrintingKey()) {
        bRet = processHardKeyUpControlCode(primaryCode, event);
        FSIMEViewManager viewManager = mViewManager;
        viewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
      } else if (mIsKeyInputDisable) {
        bRet = false;
      }
    }
    return bRet;
  }


	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Negative codes are control keys and go to controlSoftKey; positive codes are character
		// keys and go to KarenIF.processKey.
		int inputType = 0;

		FSIMEViewManager viewManager = mViewManager;
		inputType = viewManager.getInputType();

		if (isInputViewShown()) {
			mIsToggleKeyColorChange = false;
			// 接続がない場合のキーイベント処理
			if (getCurrentInputConnection() == null) {
				if (primaryCode == -10) { // 左
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);
					return;
				} else if (primaryCode == -11) { // 右
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
					return;
				} else if (primaryCode == -12) { // 上
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_UP);
					return;
				} else if (primaryCode == -13) { // 下
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_DOWN);
					return;
				} else if (primaryCode == -4) { // エンター
					simulateKeyEventDownUp(KeyEvent.KEYCODE_ENTER);
					return;
				} else if (primaryCode != -246
						&& primaryCode != -245
						&& primaryCode != -242) {
					return;
				}
			}
			// 自動カーソルのタイマー解除
			if (mAutoCursor) {
				mHandler.removeMessages(AUTO_CURSOR_TIMER);
			}
			// 特定アプリの電話番号入力欄ではキーイベントを直接送る
			EditorInfo info = getCurrentInputEditorInfo();
			String packageName = info.packageName;
			// For phone-class fields in the one listed package on the one listed device model,
			// keys are sent as raw key events instead of going through composition. Codes 206 to
			// 215 map to digits 1 to 9 and then 0; 216 and 217 map to star and pound. Unlisted
			// codes do nothing here, but the assist view is still refreshed.
			if ("jp.id_credit_sp.android".equals(packageName)
					&& Build.MODEL.equals("HW-03E")
					&& (info.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
				switch (primaryCode) {

				case -242:
					controlSoftKey(primaryCode, viewManager);
					break;

				case -130:
					processKeycodeSpace();
					break;

				case -50:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
					break;

				case -11:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
					break;

				case -4:
					processImeAction();
					break;

				case 206:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_1);
					break;

				case 207:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_2);
					break;

				case 208:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_3);
					break;

				case 209:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_4);
					break;

				case 210:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_5);
					break;

				case 211:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_6);
					break;

				case 212:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_7);
					break;

				case 213:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_8);
					break;

				case 214:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_9);
					break;

				case 215:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_0);
					break;

				case 216:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_STAR);
					break;

				case 217:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_POUND);
					break;

				case 43:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_PLUS);
					break;

				case 44:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_COMMA);
					break;

				case 45:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_MINUS);
					break;

				case 59:
					simulateKeyEventDownUp(KeyEvent.KEYCODE_SEMICOLON);
					break;

				default:
					break;
				}
				viewManager.changeSoftAssistView(mCompTextLen,
						mIsStartSelection || mIsSoftStartSelection);
				return;
			}
			if (primaryCode > 0) {
				// Set while the agreement has been declined. It blocks only character keys;
				// control keys below still reach controlSoftKey.
				if (mIsKeyInputDisable) {
					return;
				}

				if (viewManager.isKeyboardModeQwerty()) {
					if (inputType == 4
							&& mPredictionEnglishOnOff == false) {
						// The undo point is saved before the key reaches KarenIF, so the undo
						// restores the state from before this key.
						mFsiUndo.saveUndoInfo(
								9, mSelStart,
								mSelEnd, mSelOldStart);
					}
					KarenIF.processKey(primaryCode, mSoftShift, false);

				} else {
					if (inputType == 8) {
						mFsiUndo.saveUndoInfo(
								9, mSelStart,
								mSelEnd, mSelOldStart);
					}

					// テンキーの数字キー
					if ((206 <= primaryCode && primaryCode <= 215)
							|| primaryCode == 217) {
						if (!mTenKeyToggle) {
							KarenIF.toggleCountReset();
						} else {
							if (mAutoCursor) {
								mIsToggleKeyColorChange = true;
								mHandler.sendMessageDelayed(
										mHandler.obtainMessage(AUTO_CURSOR_TIMER),
										mCursorTimer);
							}
							if (mIsAutoCurExpired) {
								KarenIF.toggleCountReset();
								mIsAutoCurExpired = false;
							}
						}
					} else if (primaryCode == 218) {
						// Code 218 only re-arms the timer and never resets the toggle count.
						if (mTenKeyToggle && mAutoCursor) {
							mIsToggleKeyColorChange = true;
							mHandler.sendMessageDelayed(
									mHandler.obtainMessage(AUTO_CURSOR_TIMER), mCursorTimer);
						}
					}
					KarenIF.processKey(primaryCode, mSoftShift, false);
				}
			} else {
				controlSoftKey(primaryCode, viewManager);
			}
			// Refreshed after every key, so the assist view reflects the composing length and
			// selection mode left by this key.
			viewManager.changeSoftAssistView(mCompTextLen,
					mIsStartSelection || mIsSoftStartSelection);
		}
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void setCandidatesViewShown(boolean show) {
		super.setCandidatesViewShown(show);
	}

	@Override
	public void hideWindow() {
		// The dialog is dismissed and dropped only when it is showing. A created but unshown
		// dialog keeps its reference until one of the create methods replaces it.
		if (mAgreementDialog != null) {
			if (mAgreementDialog.isShowing()) {
				mAgreementDialog.dismiss();
				mAgreementDialog = null;
			}
		}
		super.hideWindow();
	}

	@Override
	public void showStatusIcon(int iconResId) {
		if (funcSW.GetSwitch(
				"SW_DISP_MOJISYU_ICON", true)) {
			// Cancel any pending delayed hide (message 1), so that a show following a hide wins.
			mHandler.removeMessages(HIDE_ICON_TIMER);
			if (mIsHardKeyboard && mIsInvalidateIME) {
				super.showStatusIcon(R.drawable.status_bar_icon_off);
			} else if (isInputViewShown()) {
				super.showStatusIcon(iconResId);
			} else {
				// When the input view is not shown, the icon is hidden 100 ms later through
				// message 1, not at once. A showStatusIcon call within that window cancels the
				// hide.
				sendHideStatusIcon();
			}
		}
	}

	private void sendHideStatusIcon() {
		mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE_ICON_TIMER), 100);
	}

	@Override
	public void hideStatusIcon() {
		if (funcSW.GetSwitch(
				"SW_DISP_MOJISYU_ICON", true)) {
			super.hideStatusIcon();
		}
	}

	private void createAgreementDialog() {
		// Guard against stacking: a new dialog is built only when none is showing.
		if (mAgreementDialog == null || !mAgreementDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.agreement_dialog_icon);
			builder.setTitle(R.string.agreement_dialog_title);
			builder.setMessage(R.string.agreement_dialog_message);

			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			builder.setPositiveButton(R.string.agreement_dialog_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SharedPreferences.Editor e = sp.edit();
							mIsKeyInputDisable = false;
							e.putBoolean("agree", true).commit();
						}
					});
			builder.setNegativeButton(R.string.agreement_dialog_cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SharedPreferences.Editor e = sp.edit();
							// Declining persists "agree" as false, blocks character keys and
							// closes the keyboard.
							mIsKeyInputDisable = true;
							e.putBoolean("agree", false).commit();
							handleClose();
						}
					});

			mAgreementDialog = builder.create();

			Window window = mAgreementDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// A service has no activity window, so the dialog borrows the input view's token as an
			// attached dialog. FLAG_ALT_FOCUSABLE_IM inverts how the window's focusability decides
			// whether it interacts with the input method.
			lp.token = mViewManager.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			// The dialog is created in any case but shown only with the input view up. The
			// listener is attached after show().
			if (isInputViewShown()) {
				mAgreementDialog.show();
				mAgreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							switch (keyCode) {
							// Back and Escape are consumed on key down and act on key up.
							// handleClose reaches hideWindow, which dismisses this dialog.
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								ret = true;
								break;

							default:
								ret = false;
								break;
							}
						} else if (event.getAction() == KeyEvent.ACTION_UP) {
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								handleClose();
								ret = true;
								break;

							default:
								ret = false;
								break;
							}
						}
						return ret;
					}

				});
			}
		}
	}

	private void createNotificationDialog() {
		if (mAgreementDialog == null || !mAgreementDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.notification_dialog_title);

			final String message = getResources().getString(
					R.string.notification_dialog_message);
			final String ulMessage = getResources().getString(
					R.string.notification_dialog_underline_message);
			SpannableStringBuilder sb = new SpannableStringBuilder(message);
			StyleSpan csBold = new StyleSpan(Typeface.BOLD);
			TextView tv = new TextView(this);
			tv.setPadding(30, 5, 30, 5);
			// The underline text must occur inside the message. Otherwise indexOf returns -1 and
			// setSpan is given a negative start.
			sb.setSpan(COMPOSING_UNDERLINE, message.indexOf(ulMessage),
					message.indexOf(ulMessage) + ulMessage.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(csBold, message.indexOf(ulMessage),
					message.indexOf(ulMessage) + ulMessage.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(sb);
			tv.setTextSize(18);
			tv.setTextColor(-1);
			builder.setView(tv);

			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			builder.setPositiveButton(R.string.notification_dialog_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							int verCode = 0;
							try {
								verCode = getPackageManager()
										.getPackageInfo(getPackageName(),
												PackageManager.GET_META_DATA).versionCode;
							} catch (PackageManager.NameNotFoundException e) {
							}
							SharedPreferences.Editor e = sp.edit();
							mIsKeyInputDisable = false;
							e.putInt("FSKAREN Version Code", verCode).commit();
						}
					});

			mAgreementDialog = builder.create();

			Window window = mAgreementDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.token = mViewManager.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			if (isInputViewShown()) {
				mAgreementDialog.show();
				mAgreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN
								|| event.getAction() == KeyEvent.ACTION_UP) {
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								int verCode = 0;
								try {
									verCode = getPackageManager()
											.getPackageInfo(getPackageName(),
													PackageManager.GET_META_DATA).versionCode;
								} catch (PackageManager.NameNotFoundException e) {
								}
								SharedPreferences.Editor e = sp.edit();
								mIsKeyInputDisable = false;
								e.putInt("FSKAREN Version Code", verCode)
										.commit();
								mAgreementDialog.dismiss();
								ret = true;
								break;
							default:
								// Every key is consumed, so only the OK button, Back or Escape can
								// leave this dialog.
								ret = true;
								break;
							}
						}
						return ret;
					}

				});
			}
		}
	}

	private void createPromotionDialog() {
		if (mAgreementDialog == null || !mAgreementDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.agreement_dialog_icon);
			builder.setTitle(R.string.promotion_dialog_title);

			Resources res = getResources();
			// The trial switch is checked before the sample switch. With neither set, the default
			// messages are used.
			if (FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_SUPPORT_TRIAL",
					false)) {
				String wk = String.format("%s %d/%d/%d %s", res
						.getString(R.string.promotion_dialog_promotionmessage1),
						2013, 4, 30, res
								.getString(R.string.promotion_dialog_promotionmessage2));
				builder.setMessage(wk);

				builder.setPositiveButton(R.string.promotion_dialog_promotionok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mIsKeyInputDisable = false;
								String wk = getResources().getString(
										R.string.FSKAREN_URL);
								Uri uri = Uri.parse(wk);
								Intent i = new Intent(Intent.ACTION_VIEW, uri);
								// NEW_TASK is required to start an activity from a service
								// context.
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(i);
								// startActivity hides the window, which already dropped mAgreementDialog.
								dialog.dismiss();
								handleClose();
							}
						});

			} else if (FSConfiguration.FunctionSwitch.getInstance().GetSwitch(
					"SW_SUPPORT_SAMPLE", false)) {
				String wk = String.format("%s %d/%d/%d %s", res
						.getString(R.string.promotion_dialog_samplemessage1),
						2013, 4, 30, res
								.getString(R.string.promotion_dialog_samplemessage2));
				builder.setMessage(wk);

				builder.setPositiveButton(R.string.promotion_dialog_sampleok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mIsKeyInputDisable = false;
								mAgreementDialog.dismiss();
								handleClose();
							}
						});
			} else {
				String wk = String.format("%s %d/%d/%d %s",
						res.getString(R.string.promotion_dialog_message1),
						2013, 4, 30,
						res.getString(R.string.promotion_dialog_message2));
				builder.setMessage(wk);

				builder.setPositiveButton(R.string.promotion_dialog_ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mIsKeyInputDisable = false;
								mAgreementDialog.dismiss();
								handleClose();
							}
						});
			}

			mAgreementDialog = builder.create();

			Window window = mAgreementDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.token = mViewManager.getWindowToken();
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			window.setAttributes(lp);
			window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			if (isInputViewShown()) {
				mAgreementDialog.show();
				mAgreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						boolean ret = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN
								|| event.getAction() == KeyEvent.ACTION_UP) {
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
							case KeyEvent.KEYCODE_ESCAPE:
								mIsKeyInputDisable = false;
								mAgreementDialog.dismiss();
								handleClose();
								ret = true;
								break;
							default:
								ret = true;
								break;
							}
						}
						return ret;
					}

				});
			}
		}
	}

	public void setFlagMultiline(boolean flag) {
		mIsMultiLine = flag;
	}

	private void initVariables() {
		mConvState = 0;
		mCandType = 0;
		// The wide candidate list is closed only when the old state says it is open, and this must
		// happen before the state is zeroed.
		if (mCandWinState != 0) {
			mViewManager.closeWideList();
		}
		mCandWinState = 0;

		mGuideFlag = 0;

		mCompTextLen = 0;
		mCompSelEnd = 0;
		mCompTextYomiLen = 0;
		mCompSelYomiLen = 0;
		mCandIndex = 0;

		mIsMultiLine = false;
		mSoftAlt = false;
		mHardAlt = false;
		mSoftShift = false;
		mAltPressed = false;
		mShiftPressed = false;
		mCtrlPressed = 0;
		mBeforeInput = -1;
		// Requires mComposingText to be non-null; it is cleared here, not reallocated.
		mComposingText.clear();
		mIsComposingCursorMoved = true;

		mIsToggleKeyColorChange = false;
		mIsAutoCurExpired = false;

		mGetTextBeforeCursor_value = Integer.MAX_VALUE;
	}

	private void handleClose() {
		// Selection mode is stopped before KarenIF.init resets the engine.
		if (mIsStartSelection || mIsSoftStartSelection) {
			stopSelectingText();
		}
		KarenIF.init();
		FSIMEViewManager viewManager = mViewManager;
		viewManager.changeKeyView(mConvState, mCandType, false);
		hideStatusIcon();
		// hideWindow also dismisses a showing agreement dialog. The input view is closed last,
		// after the hide request.
		hideWindow();
		requestHideSelf(0);
		viewManager.closeInputView();
	}

	public void pickSuggestionManually(int index) {
		// Undo information (kind 2) is saved before the candidate is committed, so the selection
		// can be undone.
		mFsiUndo.saveUndoInfo(2, mSelStart,
				mSelEnd, mSelOldStart);
		KarenIF.selectCand(index);
	}

	public SpannableStringBuilder getComposingText() {
		return mComposingText;
	}

	@Override
	public void swipeRight() {

	}

	@Override
	public void swipeLeft() {

	}

	@Override
	public void swipeDown() {

	}

	@Override
	public void swipeUp() {

	}

	@Override
	public void onPress(int primaryCode) {
		VibrationUtil vibration = VibrationUtil.getInstance(this);
		vibration.vibrate();
		KeyPressSoundUtil keyPressSoundUtil = KeyPressSoundUtil
				.getInstance(this);
		keyPressSoundUtil.playKeyClick(primaryCode);
	}

	@Override
	public void onRelease(int primaryCode) {

	}

	private void dismissDialogs() {
		// References are nulled after dismissal so that later null checks treat the dialogs as
		// gone.
		if (mCursorPopupWindow != null) {
			mCursorPopupWindow.dismiss();
			mCursorPopupWindow = null;
		}
		if (mDialig != null) {
			mDialig.dismiss();
			mDialig = null;
		}
		if (mTegakiDialog != null) {
			mTegakiDialog.dismiss();
			mTegakiDialog = null;
		}
		if (mViewManager != null) {
			mViewManager.dismissDialogs();
		}
	}

	private void launchSettings() {
		// Pending composition, or conversion state 4, is closed in KarenIF before the keyboard is
		// torn down.
		if ((this.mCompTextLen > 0)
				|| (this.mConvState == 4)) {
			KarenIF.closeSip();
		}
		handleClose();
		Intent intent = new Intent();
		intent.setClass(this, FSIMESettingsCaller.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void showKutenCode(int primaryCode) {
		// Codes 224 to 233 are digits 0 to 9. For example, keys 225, 226, 224 and 227 build
		// "1203". Each digit is also forwarded to KarenIF.
		if (224 <= primaryCode && primaryCode <= 233) {
			mKutenNum.append(primaryCode - 224);
			KarenIF.processKey(primaryCode, false, false);
			CharSequence tmpbuf = mKutenNum.toString();
			mShowWord.setText(tmpbuf);
			// Once 4 digits are entered, the dialog is dismissed if it is showing.
			if (mKutenNum.length() >= 4) {
				if (mKutenDialog.isShowing()) {
					mKutenDialog.dismiss();
					mKutenDialog = null;
				}
			}
		} else if (primaryCode == -1) {
			// Precondition: at least one digit has been entered, since the last one is removed.
			// Code 8 is forwarded to KarenIF alongside the removal.
			mKutenNum.deleteCharAt(mKutenNum.length() - 1);
			KarenIF.processKey(8, false, false);
			CharSequence tmpbuf = mKutenNum.toString();
			mShowWord.setText(tmpbuf);
		} else if (primaryCode == -2) {
			// Code 13 is forwarded after the dialog is dismissed.
			mKutenDialog.dismiss();
			mKutenDialog = null;
			KarenIF.processKey(13, false, false);
		}
	}



	//////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Kキーにより、区点入力ダイアログを開く
	 */
	//////////////////////////////////////////////////////////////////////////////////////////////////
	private void launchKutenDialog() {
		// Resets the Ctrl state so it does not carry into the dialog's key handling.
		mCtrlPressed = 0;

		stopSelectingText();

		// Kキーを変換キーとしてKAREN3に送信
		KarenIF.processKey(186, false, false);

		// Each call builds a new dialog and replaces the previous reference.
		mKutenDialog = new Dialog(this);
		mKutenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		mKutenDialog.setContentView(R.xml.kuten_dialog);
		Window w = mKutenDialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// Attaches the dialog to the input method's window token. FLAG_ALT_FOCUSABLE_IM keeps the
		// dialog's EditText from making itself the input method's target.
		lp.token = mViewManager.getWindowToken();
		lp.type  = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		w.setAttributes(lp);
		w.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		w.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		if ( !mKutenDialog.isShowing() ) mKutenDialog.show();

		// A fresh buffer for each dialog, so every opening starts with no digits. The key and
		// click handlers below read its length.
		mKutenNum = new StringBuilder(4);
		mShowWord = (EditText) mKutenDialog.findViewById(R.id.text);
		mKutenDialog.setOnKeyListener(new Dialog.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean ret = false;

				// Only key-down events are handled. Key-up events return false.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
						case KeyEvent.KEYCODE_ESCAPE:
							dialog.dismiss();
							// Cleared so the cancel button's null check treats the dialog as
							// closed.
							mKutenDialog = null;
							// Sent after dismissing. This is the counterpart of the 186 sent to
							// KarenIF when the dialog opens.
							KarenIF.processKey(13, false, false);
							ret = true;
							break;
						case KeyEvent.KEYCODE_0:
							showKutenCode(0xe0);
							ret = true;
							break;
						case KeyEvent.KEYCODE_1:
							showKutenCode(0xe1);
							ret = true;
							break;
						case KeyEvent.KEYCODE_2:
							showKutenCode(0xe2);
							ret = true;
							break;
						case KeyEvent.KEYCODE_3:
							showKutenCode(0xe3);
							ret = true;
							break;
						case KeyEvent.KEYCODE_4:
							showKutenCode(0xe4);
							ret = true;
							break;
						case KeyEvent.KEYCODE_5:
							showKutenCode(0xe5);
							ret = true;
							break;
						case KeyEvent.KEYCODE_6:
							showKutenCode(0xe6);
							ret = true;
							break;
						case KeyEvent.KEYCODE_7:
							showKutenCode(0xe7);
							ret = true;
							break;
						case KeyEvent.KEYCODE_8:
							showKutenCode(0xe8);
							ret = true;
							break;
						case KeyEvent.KEYCODE_9:
							showKutenCode(0xe9);
							ret = true;
							break;
						case KeyEvent.KEYCODE_FORWARD_DEL:
						case KeyEvent.KEYCODE_DEL:
							if ( mKutenNum.length() != 0 )	{
								// Delete sends 0xffffffff while digits are pending and 0xfffffffe
								// when the buffer is empty. 0xfffffffe is the same code the cancel
								// button sends.
								showKutenCode(0xffffffff);
							} else {
								showKutenCode(0xfffffffe);
							}
							ret = true;
							break;

						// The numpad dot acts as delete only with NumLock off. With NumLock on it
						// returns false and is not consumed.
						case KeyEvent.KEYCODE_NUMPAD_DOT:    //'.'
							//ファンクションキーの有効、無効判定
							if (!FSKeyEvent.isNumLockOn(event)) {
								//NumLockオフ時のみ有効
								if ( mKutenNum.length() != 0 )	{
									showKutenCode(0xffffffff);
								} else {
									showKutenCode(0xfffffffe);
								}
								ret = true;
							}
							break;
						case KeyEvent.KEYCODE_NUMPAD_0:
						case KeyEvent.KEYCODE_NUMPAD_1:
						case KeyEvent.KEYCODE_NUMPAD_2:
						case KeyEvent.KEYCODE_NUMPAD_3:
						case KeyEvent.KEYCODE_NUMPAD_4:
						case KeyEvent.KEYCODE_NUMPAD_5:
						case KeyEvent.KEYCODE_NUMPAD_6:
						case KeyEvent.KEYCODE_NUMPAD_7:
						case KeyEvent.KEYCODE_NUMPAD_8:
						case KeyEvent.KEYCODE_NUMPAD_9:
							//ファンクションキーの有効、無効判定
							if (FSKeyEvent.isNumLockOn(event)) {
								//NumLockオン時のみ有効
								keyCode += (0xE0 - KeyEvent.KEYCODE_NUMPAD_0);
								// Shifts a numpad key code onto the same 0xE0 to 0xE9 range the
								// top-row digits use. For example, NUMPAD_3 becomes 0xE3. With
								// NumLock off, ret stays false and the key passes through
								// unhandled.
								showKutenCode( keyCode);
								ret = true;
							}
					}
				}

				return ret;
			}
		});

		mKutenDialog.findViewById(R.id.one).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe1);
			}
		});

		mKutenDialog.findViewById(R.id.two).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe2);
			}
		});

		mKutenDialog.findViewById(R.id.three).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe3);
			}
		});

		mKutenDialog.findViewById(R.id.four).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe4);
			}
		});

		mKutenDialog.findViewById(R.id.five).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe5);
			}
		});

		mKutenDialog.findViewById(R.id.six).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe6);
			}
		});

		mKutenDialog.findViewById(R.id.seven).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe7);
			}
		});

		mKutenDialog.findViewById(R.id.eight).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe8);
			}
		});

		mKutenDialog.findViewById(R.id.nine).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe9);
			}
		});

		mKutenDialog.findViewById(R.id.zero).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showKutenCode(0xe0);
			}
		});

		mKutenDialog.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ( mKutenNum.length() != 0 )	{
					showKutenCode(0xffffffff);
				} else {
					showKutenCode(0xfffffffe);
				}
			}
		});

		mKutenDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mKutenDialog != null && mKutenDialog.isShowing()) {
					showKutenCode(0xfffffffe);
				}
			}
		});
	}

	private void launchCursorDialog() {
		this.mCtrlPressed = 0;
		if (isStartSelection()) {
			stopSelectingText();
		}
		Resources res = FSIME.this.getResources();
		int orientation = res.getConfiguration().orientation;

		// 縦画面の場合はポップアップ表示
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {

			// Input views stay disabled while the popup is up. They are re-enabled only when BACK
			// or ESCAPE closes it.
			this.mViewManager.enableAllInputView(false);

			// Closes any popup still showing before a new one is built, so only one is ever
			// referenced.
			if ((this.mCursorPopupWindow != null) && (this.mCursorPopupWindow.isShowing())) {
				this.mCursorPopupWindow.dismiss();
				this.mCursorPopupWindow = null;
			}
			Configuration config = res.getConfiguration();
			int li_Orientation;
			// Any orientation other than landscape falls back to portrait.
			if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
				li_Orientation = Configuration.ORIENTATION_PORTRAIT;
			} else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				li_Orientation = Configuration.ORIENTATION_LANDSCAPE;
			} else {
				li_Orientation = Configuration.ORIENTATION_PORTRAIT;
			}

			//Padding用
			float height_top  = res.getDimension(R.dimen.cursor_keyboard_top_padding);
			float height_bottom;
			//ナビゲーションバーの高さ判定
			if ( (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)  //Android4.4(KitKat)
					 && (li_Orientation == Configuration.ORIENTATION_PORTRAIT))
			{
				// 実画面サイズと表示領域の差をナビゲーションバーの高さとして加える
				WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				Point real = new Point( 0, 0);
				Point disp = new Point( 0, 0);
				display.getRealSize(real);
				display.getSize(disp);
				// On KitKat in portrait, the gap between the real and usable display height is
				// taken as the navigation bar height. For example, 1920 - 1776 = 144 px is added
				// to the bottom padding.
				int navi_height = real.y - disp.y;

				height_bottom = res.getDimension(R.dimen.cursor_keyboard_bottom_padding) + navi_height;
			} else {
				height_bottom = res.getDimension(R.dimen.cursor_keyboard_bottom_padding);
			}
			// Popup height is the keyboard height plus the mojisyu view height, minus both
			// paddings. For example, (int)(600 + 80 - (16 + 24)) = 640. The cast truncates any
			// fraction.
			this.mCursorPopupWindow = new CursorPopupWindow(this, this.mViewManager,
					(int)( this.getKeyboardHeight()
					+ this.mViewManager.getMojisyuViewHeight()
					- ( height_top + height_bottom)));
			this.mCursorPopupWindow.setOnButtonClickListener( new CursorView.ButtonClickListener() {
				public void onClick(int paramInt) {
					// 4 and 111 are KEYCODE_BACK and KEYCODE_ESCAPE. They close the popup; every
					// other code is forwarded as a soft key.
					if ((paramInt == 4) || (paramInt == 111)) {
						FSIME.this.mViewManager.enableAllInputView(true);
						FSIME.this.mCursorPopupWindow.dismiss();
						FSIME.this.mCursorPopupWindow = null;
					} else {
						FSIME.this.controlSoftKey(paramInt, FSIME.this.mViewManager); //ボタンが押された状態。
					}
				}

				@Override
				public void onDown(int paramInt) {
					FSIME.this.onPress( paramInt);
				}

				@Override
				public void onUp(int paramInt) {
					FSIME.this.onRelease( paramInt);
				}

			} );

			View parentView = this.mViewManager.getKeyboarView();
			// Raised by the bottom padding so that, on KitKat, the popup sits above the navigation
			// bar.
			this.mCursorPopupWindow.showAtLocation( parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int)height_bottom);

		}
		else {
			// In landscape the cursor view is shown inline instead of as a popup. Closing it
			// restarts the input view rather than re-enabling the views.
			this.mViewManager.showCursorView(new CursorView.ButtonClickListener() {
				@Override
				public void onClick(int paramInt) {
					if ((paramInt == 4) || (paramInt == 111)) { //[BACK]、[ESCAPE]ボタンが押された状態。
						FSIME.this.mViewManager.closeCursorView();
						FSIME.this.reStartCurrentInputView(); //ShowInputViewを読み直しさせる。
					} else {
						//ボタンが押された状態。
						FSIME.this.controlSoftKey( paramInt, FSIME.this.mViewManager);
					}
				}

				@Override
				public void onDown(int paramInt) {
					FSIME.this.onPress( paramInt);
				}

				@Override
				public void onUp(int paramInt) {
					FSIME.this.onRelease( paramInt);
				}
			});
		}
	}

	//手書き候補リスト
	public void showTegakiList( List<String> tegakiList) {
		// The call acts as a toggle: if the list dialog is showing, it is only dismissed and
		// tegakiList is not used. tegakiList must not be null.
		if (mTegakiDialog != null && mTegakiDialog.isShowing()) {
			mTegakiDialog.dismiss();
		} else if (tegakiList.size() == 0) {
			Toast.makeText(this, "手書き認識候補が存在しません", Toast.LENGTH_LONG).show();
		} else {

			mCtrlPressed = 0;
			stopSelectingText();

			mTegakiDialog = new Dialog(this);
			mTegakiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mTegakiDialog.setContentView(R.xml.tegaki_list_dialog);

			//グリッドビュー
			GridView gvTegaki = (GridView) mTegakiDialog.findViewById(R.id.gridview);

			Button btnCancel = (Button) mTegakiDialog.findViewById(R.id.btn_cancel);
			btnCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mTegakiDialog != null && mTegakiDialog.isShowing()) {
						mTegakiDialog.dismiss();
					}
				}
			});
			TegakiItemArrayAdapter adapter = new TegakiItemArrayAdapter(this, R.layout.tegakiitemlistadapter);

			// The description table is loaded once and kept. On an IOException it is reset to
			// null, so the next call tries again. Lines without a tab are skipped, and a repeated
			// key keeps the last description.
			if( mCharDescription == null){
				mCharDescription = new HashMap<String, String>();

				AssetManager as = getResources().getAssets();
				InputStream    is = null;
				BufferedReader br = null;
				try {
					is = as.open("LIKENESS_CHAR_SET.txt");
					br = new BufferedReader(new InputStreamReader(is));
					String line;
					while( (line = br.readLine()) != null){
						String[] tmp = line.split("\t");
						if( tmp.length > 1)
							mCharDescription.put( tmp[0], tmp[1]);					}
				} catch ( IOException e) {
					mCharDescription = null;
				} finally {
					try {
						if (br != null) {
							br.close();
						} else if (is != null) {
							is.close();
						}
					} catch (IOException e) {
					}
				}
			}

			for (int i = 0; i < tegakiList.size(); i++) {
				// A candidate with no description, or with no table loaded, gets an empty
				// description.
				if( mCharDescription != null && mCharDescription.get( tegakiList.get( i)) != null )
				{
					TegakiItem item = new TegakiItem( tegakiList.get( i), mCharDescription.get( tegakiList.get( i)));
					adapter.add( item);
				}
				else
				{
					TegakiItem item = new TegakiItem( tegakiList.get( i), "");
					adapter.add( item);
				}
			}
			gvTegaki.setAdapter(adapter);

			gvTegaki.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					// position follows tegakiList order, because the adapter is filled in that
					// order.
					mViewManager.selectTegakiList(position);
					mTegakiDialog.dismiss();
				}
			});

			Window w = mTegakiDialog.getWindow();
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.token = mViewManager.getWindowToken();
			lp.type  = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
			w.setAttributes(lp);
			w.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
					WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			w.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			mTegakiDialog.show();
		}
	}

	/**
	 * A handwriting candidate paired with its description text, which may be empty.
	 */
	private class TegakiItem{
		private String mCandString;
		private String mHelpString;

		public TegakiItem( String item, String subitem){
			mCandString = item;
			mHelpString = subitem;
		}
		public String getItem(){
			return(mCandString);
		}
		public String getSubItem(){
			return(mHelpString);
		}
	}


	public boolean isSelectAll() {
		return mIsSelectAll;
	}

	public boolean isStartSelection() {
		// True while either a hardware-key selection or a soft-key selection is in progress.
		return mIsStartSelection || mIsSoftStartSelection;
	}


    private void loadSettings() {

        // Reads all settings from the default SharedPreferences, falling back to resource
        // defaults. Some values come only from resources and ignore preferences.
        Resources res = getResources();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        //バイブレーション設定を表す変数
        boolean vibrationOn = sp.getBoolean("vibrate_on", res
                .getBoolean(R.bool.default_vibrate_on));
        // Pushes the setting into the shared vibration helper so key feedback follows it right
        // away.
        VibrationUtil.getInstance(this).updateSettings(vibrationOn);
        //サウンド設定を表す変数
        boolean soundOn = sp.getBoolean("sound_on", res
                .getBoolean(R.bool.default_sound_on));
        KeyPressSoundUtil.getInstance(this).updateSettings(soundOn);
        //ワンタッチ変換のOn/Off設定
        mOneTouchOn = sp.getBoolean("onetouch_on", res
                .getBoolean(R.bool.default_onetouch_on));
        //プレビュー表示の設定を取得
        mPreviewOn = sp.getBoolean("preview_on", res
                .getBoolean(R.bool.default_preview_on));

        // ジェスチャー
        mGestureFlg = true;

        //連携入力の設定
        mIsRenkeiEnter = res
                .getBoolean(R.bool.default_renkei_enter);

        mIsRenkeiSpace = res
                .getBoolean(R.bool.default_renkei_space);

        //キーボードタイプ入力設定ここから
        //各入力ごとにキーボードタイプを設定するか
        mIsEachInputPortrait = res.getBoolean(R.bool.default_keyboard_type_each_input_vertical);

        if (mIsEachInputPortrait) {
            // The loop bound comes from KEYBOARD_TYPE_LIST, so that list must not be longer than
            // the three entries of mKeyboardType[0].
            for (int row = 0; row < FSIMESettingsCaller.KEYBOARD_TYPE_LIST[0].length; ++row) {
                mKeyboardType[0][row] = Integer.parseInt(res
                        .getString(FSIMESettingsCaller.KEYBOARD_TYPE_LIST_DEFAULT[0][row])) - 1;
            }
        } else {
            // Settings store keyboard types 1-based. Subtracting 1 gives the zero-based value kept
            // in mKeyboardType, e.g. "1" becomes 0.
            int keyboardType = Integer.parseInt(res
                    .getString(R.string.default_keyboard_type_vertical_common)) - 1;

            for (int row = 0; row < mKeyboardType[0].length; ++row) {
                mKeyboardType[0][row] = keyboardType;
            }
        }

        mIsSamePortrait = res.getBoolean(R.bool.default_keyboard_type_same_portrait);
        mIsEachInputLandscape = res.getBoolean(R.bool.default_keyboard_type_each_input_horizontal);

        // Copying from mKeyboardType[0] relies on the portrait row being filled above, so the
        // portrait block must stay first.
        if (mIsSamePortrait) {
            for (int row = 0; row < mKeyboardType[1].length; ++row) {
                mKeyboardType[1][row] = mKeyboardType[0][row];
            }
        } else if (mIsEachInputLandscape) {
            for (int row = 0; row < FSIMESettingsCaller.KEYBOARD_TYPE_LIST[1].length; ++row) {
                mKeyboardType[1][row] = Integer.parseInt(res
                        .getString(FSIMESettingsCaller.KEYBOARD_TYPE_LIST_DEFAULT[1][row])) - 1;
            }
        } else {
            int keyboardType = Integer.parseInt(res
                    .getString(R.string.default_keyboard_type_horizontal_common)) - 1;
            for (int row = 0; row < mKeyboardType[1].length; ++row) {
                mKeyboardType[1][row] = keyboardType;
            }
        }
        // Integer.parseInt throws NumberFormatException if the stored string or default is not a
        // plain integer. This applies to every parseInt in this method.
        mChange_By_Keyboard_or_Mojisyu = Integer.parseInt(sp.getString("change_by_keyboard_or_mojisyu",
                res.getString(R.string.default_change_by_keyboard_or_mojisyu)));
        // mViewManager must already be set before loadSettings runs. It is used here and again at
        // the end of the method.
        mViewManager.setChagenByKeyboardOrMojisyu(mChange_By_Keyboard_or_Mojisyu);
        // mKeyboardMojisyu and mMojisyuKeyboard hold four entries, so these lists must not be
        // longer than four.
        for (int row = 0; row < FSIMESettingsCaller.KEYBOARD_MOJISYU_LIST.length; ++row) {
            mKeyboardMojisyu[row] = Integer.parseInt(sp.getString(FSIMESettingsCaller.KEYBOARD_MOJISYU_LIST[row],
                    res.getString(FSIMESettingsCaller.KEYBOARD_MOJISYU_LIST_DEFAULT[row])));
        }
        for (int row = 0; row < FSIMESettingsCaller.MOJISYU_KEYBOARD_LIST.length; ++row) {
            mMojisyuKeyboard[row] = Integer.parseInt(sp.getString(FSIMESettingsCaller.MOJISYU_KEYBOARD_LIST[row],
                    res.getString(FSIMESettingsCaller.MOJISYU_KEYBOARD_LIST_DEFAULT[row])));
        }
        //キーボードタイプ入力設定ここまで

        //キーボード表示サイズを表す変数
        mKeyboardScreenType = Integer.parseInt(sp.getString("keyboard_screen_type", res
                .getString(R.string.default_screen_type))) - 1;
        //手書きの自動選択ON/OFF
        mTegakiAutoStroke = res
                .getBoolean(R.bool.default_auto_select_onoff);
        //手書きの自動選択の設定
        mTegakiAutoStrokeSelect = Integer.parseInt(res
                .getString(R.string.default_auto_select_setting));
        //10キー入力で入力する文字テーブルのパターンを選択
        mTenKeyInputType = Integer.parseInt(sp.getString("list_tenkey_input", res
                .getString(R.string.default_tenkey_input))) - 1;
        //10キー入力でトグル入力するかどうか
        mTenKeyToggle = sp.getBoolean("tenkey_toggle_onoff_vertical", res
                .getBoolean(R.bool.default_tenkey_toggle_onoff_vertical));
        // Ten-key type is zero-based after the -1. Types 0 and 1 always force toggle on, 3 always
        // forces it off, and any other value (e.g. 2) keeps the tenkey_toggle_onoff_vertical
        // preference.
        if (mTenKeyInputType == 1 || mTenKeyInputType == 0) {
            mTenKeyToggle = true;
        } else if (mTenKeyInputType == 3) {
            mTenKeyToggle = false;
        }

        //キーボード入力モードごとのキーボード高さを表す変数
        mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY] = sp.getInt("keyboard_height_tenkey",
                (int) res.getDimension(R.dimen.default_keyboard_height));
        mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY_HORIZONTAL] = sp.getInt("keyboard_height_tenkey_land",
                (int) res.getDimension(R.dimen.default_keyboard_height_land));
        mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY] = sp.getInt("keyboard_height_qwerty",
                (int) res.getDimension(R.dimen.default_keyboard_height));
        mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY_HORIZONTAL] = sp.getInt("keyboard_height_qwerty_land",
                (int) res.getDimension(R.dimen.default_keyboard_height_land));
        mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON] = sp.getInt("keyboard_height_hira50on",
                (int) res.getDimension(R.dimen.default_keyboard_hira50on_height));
        mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL] = sp.getInt("keyboard_height_hira50on_land",
                (int) res.getDimension(R.dimen.default_keyboard_hira50on_height_land));

        //オートカーソルON/OFFの初期状態を取得
        mAutoCursor = sp.getBoolean("auto_cursor_onoff", res
                .getBoolean(R.bool.default_auto_cursor_onoff));
        //設定からオートカーソルの動作時間秒数を取得
        mCursorTimer = sp.getInt("auto_cursor",
                Integer.parseInt(res.getString(R.string.default_auto_cursor)));
        //フリックの感度を設定
        mFlickThreshold = sp.getInt("flick_sens",
                Integer.parseInt(res.getString(R.string.default_flick_sens)));

        //入力モードを設定
        mInputMode[0] = Integer.parseInt(sp.getString("input_method_vertical",
                res.getString(R.string.default_input_method_vertical)));
        mInputMode[1] = Integer.parseInt(sp.getString("input_method_horizontal",
                res.getString(R.string.default_input_method_horizontal)));

        //候補窓の設定
        mCandidateLine[0] = Integer.parseInt(sp.getString("candiwnd_lines_vertical",
                res.getString(R.string.default_candiwnd_lines_vertical)));
        mCandidateLine[1] = Integer.parseInt(sp.getString("candiwnd_lines_horizontal",
                res.getString(R.string.default_candiwnd_lines_horizontal)));

        mCursorKeyboardDisplay[0] = res.getBoolean(R.bool.default_cursor_keyboard_display_vertical);
        mCursorKeyboardDisplay[1] = res.getBoolean(R.bool.default_cursor_keyboard_display_horizontal);
        mTelopDisplay[0] = res.getBoolean(R.bool.default_telop_display_vertical);
        mTelopDisplay[1] = res.getBoolean(R.bool.default_telop_display_horizontal);
        //予測変換・連携予測変換ONOFFの設定読み込み
        mPredictionOnOff = sp.getBoolean("menu_prediction_onoff", res
                .getBoolean(R.bool.default_menu_prediction_onoff));
        // When prediction is off, every category flag is forced false and the per-category
        // defaults are ignored. The English flag below is read either way.
        if (mPredictionOnOff) {
            mPredictionLastname = res
                    .getBoolean(R.bool.default_prediction_lastname);
            mPredictionFirstname = res
                    .getBoolean(R.bool.default_prediction_firstname);
            mPredictionStation = res
                    .getBoolean(R.bool.default_prediction_station);
            mPredictionSpot = res
                    .getBoolean(R.bool.default_prediction_spot);
            mPredictionBrand = res
                    .getBoolean(R.bool.default_prediction_brand);
            mPredictionEntertainer = res
                    .getBoolean(R.bool.default_prediction_entertainer);
            mPredictionEmoticons = res
                    .getBoolean(R.bool.default_prediction_emoticons);
        } else {
            mPredictionLastname = false;
            mPredictionFirstname = false;
            mPredictionStation = false;
            mPredictionSpot = false;
            mPredictionBrand = false;
            mPredictionEntertainer = false;
            mPredictionEmoticons = false;
        }
        mPredictionEnglishOnOff = res
                .getBoolean(R.bool.default_prediction_english_onoff);

        mCoopertionOnOff = sp.getBoolean("cooperation_onoff", res
                .getBoolean(R.bool.default_cooperation_onoff));
        mCoopertionEmoticons = res
                .getBoolean(R.bool.default_cooperation_emoticons);
        mCoopertionEnglishOnOff = res
                .getBoolean(R.bool.default_cooperation_english_onoff);
        mDispOneChar = res.getBoolean(R.bool.default_menu_disp_onechar);

        //ボトムフリックの設定
        mBottomFlickOnOff = sp.getBoolean("bottom_flick_onoff", res
                .getBoolean(R.bool.default_bottom_flick_onoff));
        // Keeps the loaded bottom-flick value so a later change to mBottomFlickOnOff can be
        // compared with or reset to it.
        mBottomFlickOnOffBackup = mBottomFlickOnOff;

        // キャリア種別
        String carrierType = FSConfiguration.CarrierType.getCarrierType();
        // 絵文字設定
        if ("0".equals(carrierType)) {
            // 製品仕向けのスイッチを取得
            String prodType = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");

            // prodTypeが 3 なら絵文字機能Off
            if ("3".equals(prodType)) {
                // When the product switch is "3", the emoji mode is fixed at 0 without reading the
                // preference, and the palette is not preloaded.
                mEmojiMode = 0;
            } else {
                mEmojiMode = Integer.parseInt(sp.getString("emoji_mode",
                        res.getString(R.string.default_emoji_mode))) - 1;
                // 絵文字ONなら事前に絵文字パレットにデータを登録しておく
                if (isEmojiValid()) {
                    PaletteListManagerEmoji.getInstance(this)
                            .preLoadEmojiList();
                }
            }
        } else {
            // For a nonzero carrier type, the emoji mode comes only from the carrier. The stored
            // preference is replaced rather than read.
            String[] typeDatas = res.getStringArray(R.array.entryvalues_list_emoji_mode);
            // キャリア種別から絵文字モードを決定
            if ("3".equals(carrierType)) {
                mEmojiMode = 1;
            } else if ("2".equals(carrierType)) {
                mEmojiMode = 2;
            } else if ("1".equals(carrierType)) {
                mEmojiMode = 0;
            } else {
                mEmojiMode = 3;
            }
            // Preferenceを更新
            SharedPreferences.Editor editor = sp.edit();
            // typeDatas is indexed by mEmojiMode, which is at most 3 here, so
            // entryvalues_list_emoji_mode needs at least four entries. This overwrites any
            // emoji_mode the user chose.
            editor.putString("emoji_mode", typeDatas[mEmojiMode]);
            editor.commit();

            // 絵文字ONなら事前に絵文字パレットにデータを登録しておく
            if (isEmojiValid()) {
                PaletteListManagerEmoji.getInstance(this)
                        .preLoadEmojiList();
            }

        }

        // The mash-up preference is read only when SW_DISP_MASHUP is on. Otherwise it is always
        // false.
        if (funcSW.GetSwitch("SW_DISP_MASHUP", false)) {
            mUseMushup = sp.getBoolean("use_mushup_dictionary",
                    res.getBoolean(R.bool.default_use_mushup_dictionary));
        } else {
            mUseMushup = false;
        }

        // 使用する共有ライブラリ
        mUseSharedObject = sp.getString("UseSharedObject", FSConfiguration.UseSharedObject.getInstance().getUseSharedObject());
        // FSConfigurationに自動設定
        FSConfiguration.UseSharedObject.getInstance().setUseSharedObject(mUseSharedObject);

        //手書きキーボード設定(画面高さ割合)
        mHandwritingVerticalKeyboardScreenType = Integer.parseInt(sp.getString("keyboard_tegaki_details_vertical", res
                .getString(R.string.default_screen_type))) - 1;

        //保存されたキーボードモード
        int settingKbm = sp.getInt("saved_text_keyboard", res
                .getInteger(R.integer.default_keyboard_type));

        //設定値と現在値が食い違うようなら変更
        if ( mViewManager.getKeyboardMode() != settingKbm){
          // The keyboard mode is set only when it differs from the saved one, which avoids a
          // redundant mode change on every load.
          mViewManager.setKeyboardMode(settingKbm);
        }
    }


    /**
     * @param aWidth キーボードの幅
     */
    public void saveKeyboardWidth(int aWidth) {
        mKeyboardWidth = aWidth;
    }

    /**
     * @param aHeight キーボードの高さを保存する
     */
    public void saveKeyboardHeight(int aHeight) {
        // Stores the new height on the view manager, then persists it under the key for the
        // current keyboard and orientation so the next start uses it.
        FSIMEViewManager viewManager = mViewManager;
        viewManager.setKeyboardHeight(aHeight);

        // SharedPreferencesに現在のキーボードサイズを保存し次回起動時この値を取得するようにする
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        boolean isPortrait = false;

        // Flick and ten-key modes share the TENKEY slots and keys. If no branch matches, the view
        // manager still gets the new height but nothing is stored, and the commit writes an empty
        // edit.
        if (viewManager.isKeyboardModeFlickKey() || viewManager.isKeyboardModeTenKey()) {
            // テンキー
            isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isPortrait){
                mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY_HORIZONTAL] = aHeight;
                editor.putInt("keyboard_height_tenkey_land", aHeight);
            } else {
                mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY] = aHeight;
                editor.putInt("keyboard_height_tenkey", aHeight);
            }
        } else if (viewManager.isKeyboardModeQwerty()) {
            // ＱＷＥＲＴＹ
            isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isPortrait){
                mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY_HORIZONTAL] = aHeight;
                editor.putInt("keyboard_height_qwerty_land", aHeight);
            } else {
                mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY] = aHeight;
                editor.putInt("keyboard_height_qwerty", aHeight);
            }
        } else if (viewManager.isKeyboardModeHira50on()) {
            // 50音順
            isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isPortrait){
                mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL] = aHeight;
                editor.putInt("keyboard_height_hira50on_land", aHeight);
            } else {
                mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON] = aHeight;
                editor.putInt("keyboard_height_hira50on", aHeight);
            }
        }

        // commit() writes synchronously, so the height is on disk before this returns. Its boolean
        // result is not checked.
        editor.commit();
    }

    /**
     * @return キーボードの高さを返す
     */
    public int getKeyboardHeight() {
        // Returns the height for the current mode and orientation, in pixels.
        int result;
        FSIMEViewManager viewManager = mViewManager;

        int mode = viewManager.getKeyboardMode();
        Resources res = getResources();
        WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        // Mode numbers: 0 is 10キー, 1 is QWERTY, 2 is handwriting, 3 is 50音. Only 0, 1 and 3 use
        // the heights saved by saveKeyboardHeight. Any other mode falls back to the default dimens
        // and ignores saved values.
        if (mode == 0) {
            // 10キー
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // isPortrait is true in landscape, so the _HORIZONTAL slot is returned in landscape
            // and the portrait slot otherwise.
            if (isPortrait) {
                result = mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY_HORIZONTAL];
            } else {
                result = mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY];
            }
        } else if (mode == 1) {
            // ＱＷＥＲＴＹ
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isPortrait) {
                result = mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY_HORIZONTAL];
            } else {
                result = mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY];
            }
        } else if (mode == 3){
            // 50音順
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isPortrait) {
                result = mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL];
            }else {
                result = mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON];
            }
        } else if (mode == 2) {
			// 手書き
            FSConfiguration.UseSharedObject so = FSConfiguration.UseSharedObject.getInstance();
            // The handwriting height depends on the library name that loadSettings copies into
            // FSConfiguration.UseSharedObject, so loadSettings must run first for the preference
            // to count.
            if (so.getUseSharedObject().equals("libksn.so")) {
                result = res.getDimensionPixelSize(R.dimen.tegaki_area_one_input_height);
            } else {
                boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                if (isPortrait || getVerticalHandwritingKeyboardScreenType() == 0) {
                    result = res.getDimensionPixelSize(R.dimen.tegaki_area_one_input_height);
                } else {
                    // Computed handwriting height is half the display width plus two key heights.
                    // For example, width 1080 and tegaki_key_height 120 give 540 + 240 = 780 px.
                    // This path is used only when not landscape and the screen type is not 0.
                    result = (disp.getWidth() / 2) + (res.getDimensionPixelSize(R.dimen.tegaki_key_height) * 2);
                }
            }
        } else {
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isPortrait) {
                result = (int) res.getDimension(R.dimen.default_keyboard_height_land);
            } else {
                result = (int) res.getDimension(R.dimen.default_keyboard_height);
            }
        }

        return result;
    }


    /**
     * オプションメニューを表示する
     * @param argView 呼び出し元のView
     */
    public void showOptionsMenu(View argView){
        // Read once and used by every emoji check below; "0" when the switch is unset.
        String emojitype = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");
        mCtrlPressed = 0;

        FSIMEViewManager viewManager = mViewManager;
        // Only one popup at a time; the old one is closed before a new one replaces it.
        if(mQuickAction != null) {
            mQuickAction.dismiss();
        }
        // QuickActionウィンドウの作成と表示
        mQuickAction = new QuickAction(argView);
        QuickAction qa = mQuickAction;

        // The popup is rebuilt on every call, so the dismiss listener must be set again each time.
        qa.setOnQuickActionDismissListener(mQADismissListener);

        // Non-short-circuit OR: both switches are read, and either one turns on the community
        // button.
        boolean isKDDIMarket = (funcSW.GetSwitch("SW_SUPPORT_AU_SMARTPASS",false)
        			| funcSW.GetSwitch("SW_SUPPORT_AUONE_MARKET",false));
        if(isKDDIMarket){
        	Button commityButton = qa.getCommunityButton();
            commityButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					 // Close the menu before the dialog opens, and clear the field so later code
					 // does not dismiss a closed popup.
					 if(null != mQuickAction) {
		                    mQuickAction.dismiss();
		                    mQuickAction = null;
		                }

					 checkRenewInputView();

					SelectDialog.ResultInterface result = new SelectDialog.ResultInterface() {

				    @Override
				    public void result(boolean selected) {
				      if(selected) {
				    	  Uri uri = Uri.parse(getResources().getString(R.string.community_url));
				    	  Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
				    	  // The context here is the input method service, not an Activity, so
				    	  // Android requires NEW_TASK to start an activity.
				    	  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    	  startActivity(myIntent);
				      } else {
				    	// ダイアログ／クイックアクション（予測リスト）削除
				  			if(null != mQuickAction) {
				  				mQuickAction.dismiss();
				  				mQuickAction = null;
				  			}

				  			mViewManager.enableAllInputView(true);
				      }
				    }
					};

					mDialig = new SelectDialog(mViewManager, R.string.alert_dialog_two_buttons_title,
								R.string.alert_dialog_connect_community_site, result);
					mDialig.setModeYesNo();
					mDialig.show();
				}
            });
        }

        Resources res = getResources();

        if (funcSW.GetSwitch("SW_SUPPORT_TRIAL", false))
        {
        	qa.setIcon(res.getDrawable(R.drawable.icon_trial));
        	// Trial builds use the trial icon and add a suffix to the product name.
        	qa.setVersionProductname(res.getString(R.string.version_title)+" Trial版");
        } else {
        	qa.setIcon(res.getDrawable(R.drawable.icon));
        	qa.setVersionProductname(res.getString(R.string.version_title));
        }
        qa.setVersionSummary(res.getString(R.string.version_summary));

        // ON/OFF項目は現在の状態に応じて押下状態のアイコンを設定する
        int drawableResourceID = VibrationUtil.getInstance(this).isVirateOn() ? 
        		R.drawable.theme00_function_funcicon_vib_pressed:R.drawable.theme00_function_funcicon_vib;
        mActionItemOnOffKeyVibrate.setIcon(res.getDrawable(drawableResourceID));
        drawableResourceID = KeyPressSoundUtil.getInstance(this).isSoundOn() ? 
        		R.drawable.theme00_function_funcicon_sound_pressed:R.drawable.theme00_function_funcicon_sound;
        mActionItemOnOffKeySound.setIcon(res.getDrawable(drawableResourceID));
        drawableResourceID = mOneTouchOn ? 
        		R.drawable.theme00_function_funcicon_touch_pressed:R.drawable.theme00_function_funcicon_touch;
        mActionItemOnOffOneTouch.setIcon(res.getDrawable(drawableResourceID));
        drawableResourceID = mPredictionOnOff ? 
        		R.drawable.theme00_function_funcicon_predict_pressed:R.drawable.theme00_function_funcicon_predict;
        mActionItemOnOffYosoku.setIcon(res.getDrawable(drawableResourceID));
        drawableResourceID = mCoopertionOnOff ? 
        		R.drawable.theme00_function_funcicon_cooperation_pressed:R.drawable.theme00_function_funcicon_cooperation;
        mActionItemOnOffRenkei.setIcon(res.getDrawable(drawableResourceID));
        drawableResourceID = mBottomFlickOnOff ?
                R.drawable.theme00_function_funcicon_bottom_flick_pressed:R.drawable.theme00_function_funcicon_bottom_flick;
        mActionItemOnOffBottomFlick.setIcon(res.getDrawable(drawableResourceID));

        // State 5 or an open palette skips both menus below and shows only the symbol group at
        // index 0 (the final else branch).
        if(mConvState != 5 && !viewManager.isPaletteShowing()) {
            // Composing text with a candidate type other than 23 gets the conversion menu; no
            // composing text, or type 23, gets the full keyboard/settings menu.
            if(mCompTextLen != 0 && mCandType != 23) {
                // 入力中の文字列がある場合は変換メニュー
                if(mConvState == 1) {
                    if(viewManager.isSymbolInput()) {
                        qa.addActionItemTitle(0, res.getString(R.string.action_item_conversiontitle));
                        qa.addActionItem(0, mActionItemSingleKanjiConv);
                        qa.addActionItem(0, mActionItemChangePriSeimei);
                    } else {
                        qa.addActionItemTitle(0, res.getString(R.string.action_item_conversiontitle));
                        // One-touch conversion only on the flick keyboard, with candidate type 15
                        // and the first candidate (index 0) selected.
                        if(viewManager.isKeyboardModeFlickKey() && mCandType == 15 && mCandIndex == 0) {
                            qa.addActionItem(0, mActionItemOneTouchConv);
                        }
                        qa.addActionItem(0, mActionItemSingleKanjiConv);
                        qa.addActionItem(0, mActionItemChangePriSeimei);
                        qa.addActionItemTitle(1, res.getString(R.string.action_item_fourceconversiontitle));
                        qa.addActionItem(1, mActionItemHiraConv);
                        qa.addActionItem(1, mActionItemZenkataConv);
                        qa.addActionItem(1, mActionItemHankataConv);
                        qa.addActionItem(1, mActionItemZenEiConv);
                        qa.addActionItem(1, mActionItemHanEiConv);
                    }
                } else if(mConvState != 3 && mCandType != 18) {
                    if(mConvState == 0) {
                        qa.addActionItemTitle(0, res.getString(R.string.action_item_conversiontitle));
                        qa.addActionItem(0, mActionItemSingleKanjiConv);
                        qa.addActionItemTitle(1, res.getString(R.string.action_item_fourceconversiontitle));
                        qa.addActionItem(1, mActionItemHiraConv);
                        qa.addActionItem(1, mActionItemZenkataConv);
                        qa.addActionItem(1, mActionItemHankataConv);
                        qa.addActionItem(1, mActionItemZenEiConv);
                        qa.addActionItem(1, mActionItemHanEiConv);
                    } else if(mConvState == 4) {
                        qa.addActionItemTitle(0, res.getString(R.string.action_item_symbolstitle));
                        if(("1".equals(emojitype) || "3".equals(emojitype) || "4".equals(emojitype)) && isEmojiValid()) {
                            qa.addActionItem(0, mActionItemEmojiList);
                        }
                        if ("3".equals(emojitype) && mViewManager.canDecoEmojiSelect()) {
                            qa.addActionItem(0, mActionItemDcmDecoEmojiList);
                        }
                        if (funcSW.GetSwitch("SW_SUPPORT_EOMOJILITE", false) && mViewManager.canDecoEmojiSelect()) {
                            qa.addActionItem(0, mActionItemEmojiLite);
                        }
                        qa.addActionItem(0, mActionItemEmoticonList);
                        qa.addActionItem(0, mActionItemSymbolList);
                    } else {
                        Log.e("FSIME", "ConvState:" + mConvState);
                    }
                } else if(!viewManager.isSymbolInput() && mCandType != 21) {
                    qa.addActionItemTitle(0, res.getString(R.string.action_item_conversiontitle));
                    qa.addActionItem(0, mActionItemChangePriSeimei);

                    qa.addActionItemTitle(1, res.getString(R.string.action_item_fourceconversiontitle));
                    qa.addActionItem(1, mActionItemHiraConv);
                    qa.addActionItem(1, mActionItemZenkataConv);
                    qa.addActionItem(1, mActionItemHankataConv);
                    qa.addActionItem(1, mActionItemZenEiConv);
                    qa.addActionItem(1, mActionItemHanEiConv);
                } else {
                    qa.addActionItemTitle(0, res.getString(R.string.action_item_conversiontitle));
                    qa.addActionItem(0, mActionItemChangePriSeimei);

                    qa.addActionItemTitle(1, res.getString(R.string.action_item_fourceconversiontitle));
                    qa.addActionItem(1, mActionItemSettings);
                }
            } else {

                // Group index for the next title. It is bumped only after a group is added, so
                // skipped groups leave no gap: with a hardware keyboard the keyboard group is
                // skipped and the symbol group becomes group 0.
                int setActionItemPos = 0;

                // ハードウェアキーボード接続時はキーボードの選択をさせない
                if (!mIsHardKeyboard) {
                    qa.addActionItemTitle(setActionItemPos, res.getString(R.string.action_item_keyboardtitle));
                    qa.addActionItem(setActionItemPos, mActionItemKeyboardTenKey);
                    qa.addActionItem(setActionItemPos, mActionItemKeyboardQwerty);
                    FSConfiguration.UseSharedObject useSharedObject = FSConfiguration.UseSharedObject.getInstance();
                    // Handwriting is offered only when at least one shared object is available.
                    if (useSharedObject.getAvailableObjects().length > 0) {
                        qa.addActionItem(setActionItemPos, mActionItemKeyboardTegaki);
                    }

                    qa.addActionItem(setActionItemPos, mActionItemKeyboard50on);
                    // "1" always offers voice input; "2" offers it only when an editor is bound
                    // and its input type allows the voice editor; other values offer none.
                    String voicetype = funcSW.GetSwitch("SW_SUPPORT_VOICETYPE","0");
                    if ("1".equals(voicetype)) {
                        qa.addActionItem(setActionItemPos, mActionItemKeyboardSpeechInput);
                    } else if ("2".equals(voicetype)) {
                        EditorInfo edInfo = getCurrentInputEditorInfo();
                        if (edInfo != null) {
                            if (VoiceEditorClient.isVoiceEditorEnabled(edInfo.inputType)) {
                                qa.addActionItem(setActionItemPos, mActionItemKeyboardSpeechInput);
                            }
                        }
                    }
                    setActionItemPos++;
                }
                qa.addActionItemTitle(setActionItemPos, res.getString(R.string.action_item_symbolstitle));

                // "4" always shows the emoji list. "1" and "3" show it only when mVersionFlag is
                // set or isEmojiValid() is true.
                if ("4".equals(emojitype)) {
                    qa.addActionItem(setActionItemPos, mActionItemEmojiList);
                } else if ("1".equals(emojitype) || "3".equals(emojitype) || "4".equals(emojitype)) {
                    if(mVersionFlag) {
                        qa.addActionItem(setActionItemPos, mActionItemEmojiList);
                    } else {
                        if(isEmojiValid()) {
                            qa.addActionItem(setActionItemPos, mActionItemEmojiList);
                        }
                    }
                }
                if ("3".equals(emojitype) && mViewManager.canDecoEmojiSelect()) {
                    qa.addActionItem(setActionItemPos, mActionItemDcmDecoEmojiList);
                }
                if (funcSW.GetSwitch("SW_SUPPORT_EOMOJILITE", false) && mViewManager.canDecoEmojiSelect()) {
                    qa.addActionItem(setActionItemPos, mActionItemEmojiLite);
                }

                // Fields with no suggestions and password fields get only the symbol list.
                if(!this.isNoSuggestion() && !viewManager.isPassword()) {
        	        qa.addActionItem(setActionItemPos, mActionItemEmoticonList);
                	qa.addActionItem(setActionItemPos, mActionItemSymbolList);
                	qa.addActionItem(setActionItemPos, mActionItemFixedList);
                }
                else {
                	qa.addActionItem(setActionItemPos, mActionItemSymbolList);
                }
                setActionItemPos++;

                qa.addActionItemTitle(setActionItemPos, res.getString(R.string.action_item_uisettingstitle));
                qa.addActionItem(setActionItemPos, mActionItemDesignChange);
                if (!mIsHardKeyboard) {
                    qa.addActionItem(setActionItemPos, mActionItemCandiWndLines);
                    // Size change is hidden in keyboard mode 2.
                    if(viewManager.getKeyboardMode() != 2){
                        qa.addActionItem(setActionItemPos, mActionItemSizeChange);
                    }
                }
                setActionItemPos++;

                qa.addActionItemTitle(setActionItemPos, res.getString(R.string.action_item_onofftitle));
                qa.addActionItem(setActionItemPos, mActionItemOnOffKeyVibrate);
                qa.addActionItem(setActionItemPos, mActionItemOnOffKeySound);
                if (!mIsHardKeyboard) {
                    qa.addActionItem(setActionItemPos, mActionItemOnOffOneTouch);
                }
                qa.addActionItem(setActionItemPos, mActionItemOnOffYosoku);
                qa.addActionItem(setActionItemPos, mActionItemOnOffRenkei);
                if (!mIsHardKeyboard) {
                    qa.addActionItem(setActionItemPos, mActionItemOnOffBottomFlick);
                }
                setActionItemPos++;

                qa.addActionItemTitle(setActionItemPos, res.getString(R.string.action_item_settingtitle));
                if (!mIsHardKeyboard) {
                    qa.addActionItem(setActionItemPos, mActionItemSetTenKeyInput);
                    qa.addActionItem(setActionItemPos, mActionItemSetFlickSens);
                    qa.addActionItem(setActionItemPos, mActionItemSetAutoCursor);
                }
                // The carrier setting appears only for non-carrier builds with emoji type "1".
                if (FSConfiguration.CarrierType.isNonCarrier()){
                    if ("1".equals(emojitype)) {
                        qa.addActionItem(setActionItemPos, mActionItemSetCarrier);
                    }
                }
                if (!mIsHardKeyboard) {
                    qa.addActionItem(setActionItemPos, mActionItemSetInputType);
                    // These two items may be null; they are added only when they exist.
                    if (mActionItemSelectTegakiLib != null) {
                        qa.addActionItem(setActionItemPos, mActionItemSelectTegakiLib);
                    }
                    if (mActionItemSelectVerticalTegakiArea != null) {
                        qa.addActionItem(setActionItemPos, mActionItemSelectVerticalTegakiArea);
                    }
                }
                setActionItemPos++;

                // Inside the settings activity the dictionary-edit group is left out and the index
                // is not bumped, so the reset group takes its slot.
                if (!mIsSettingActivity) {
                    qa.addActionItemTitle(setActionItemPos, res.getString(R.string.action_item_editdictitle));
                    qa.addActionItem(setActionItemPos, mActionItemEditUserDic);

                    qa.addActionItem(setActionItemPos, mActionItemEditDLDic);
                    qa.addActionItem(setActionItemPos, mActionItemEditFixedList);
                    if(funcSW.GetSwitch("SW_DISP_MASHUP", false)) {
                        qa.addActionItem(setActionItemPos, mActionItemEditMushDic);
                    }
                    setActionItemPos++;
                }

                qa.addActionItemTitle(setActionItemPos, res.getString(R.string.action_item_resettitle));
                qa.addActionItem(setActionItemPos, mActionItemResetLDIC);
                qa.addActionItem(setActionItemPos, mActionItemResetAllSetting);
                // Deco emoji DB reset only for emoji type "3".
                if ("3".equals(emojitype)) {
                    qa.addActionItem(setActionItemPos, mActionItemResetDecoEmojiDB);
                }
            }
        } else {
    	    qa.addActionItemTitle(0, res.getString(R.string.action_item_symbolstitle));
            if ("4".equals(emojitype)) {
                qa.addActionItem(0, mActionItemEmojiList);
            } else if ("1".equals(emojitype) || "3".equals(emojitype)) {
                if (mVersionFlag) {
                    qa.addActionItem(0, mActionItemEmojiList);
                } else {
                    if (isEmojiValid()) {
                        qa.addActionItem(0, mActionItemEmojiList);
                    }
                }
            }
            if ("3".equals(emojitype) && mViewManager.canDecoEmojiSelect()) {
                qa.addActionItem(0, mActionItemDcmDecoEmojiList);
            }
            if (funcSW.GetSwitch("SW_SUPPORT_EOMOJILITE", false) && mViewManager.canDecoEmojiSelect()) {
                qa.addActionItem(0, mActionItemEmojiLite);
            }
            // In this menu, fields with no suggestions lose only the emoticon list; the symbol
            // list stays.
            if(!isNoSuggestion()) {
        	    qa.addActionItem(0, mActionItemEmoticonList);
            }
        	qa.addActionItem(0, mActionItemSymbolList);
        }
		// QuickActionの表示
        qa.show();
		// Input views stay disabled while the popup is up. The "No" path of the community dialog
		// re-enables them.
		mViewManager.enableAllInputView(false);
		// Opening the menu ends any conversion in progress; state 0 needs no end call.
		if (mConvState != 0) {
			KarenIF.convEnd();
		}
    }

    /**
     * Stores the wide-list mode and shows the dummy keyboard and wide candidate container before
     * the candidates view is shown.
     */
    public void updateToWideList(int mode){
        mCandWinState = mode;
        FSIMEViewManager viewManager = mViewManager;
        viewManager.showDummyKeyboard(mode);
		viewManager.showWideCandidateViewContainer();
		// InputMethodServiceのメソッド
    	setCandidatesViewShown(true);
    }

    /**
     * No-op when no editor connection is bound. Calls should be paired with endBatchEdit on the
     * same connection.
     */
    public void beginBatchEdit()
    {
        final InputConnection ic = getCurrentInputConnection();
        if (null != ic)
        {
            ic.beginBatchEdit();
        }
    }

    /**
     * No-op when no connection is bound. If the connection changed since beginBatchEdit, this ends
     * the batch on the new one.
     */
    public void endBatchEdit()
    {
        final InputConnection ic = getCurrentInputConnection();
        if (null != ic)
        {
            ic.endBatchEdit();
        }
    }


	public void setComposingText(CharSequence commStr, int patternTo, int patternToBack,
			int compYomiLen, int compYomiLenBack, int candIndex) {
		InputConnection ic = getCurrentInputConnection();
		if(ic == null)
			return;
		int length = commStr.length();
		// In state 4, when there is nothing to show and nothing shown, this returns before any
		// counter or view is touched.
		if ((mConvState == 4) && (length <= 0) && (mComposingText.length() <= 0)) {
			return;
		}
		// Orders the two bounds so that patternTo <= patternToBack before they are mapped to char
		// offsets.
		if(patternTo > patternToBack){
			int wkInt = patternTo;
			patternTo = patternToBack;
			patternToBack = wkInt;
		}
		int colGoal = 0, colGoalBack = 0;
		int offset = 0;
		// Walks code points, not chars. offset counts code points and index counts chars, so a
		// surrogate pair moves index by 2. Example: "a😀b" with patternTo=1 and patternToBack=2
		// gives colGoal=1 and colGoalBack=3. If patternToBack is 0 or past the last code point,
		// colGoalBack stays 0.
		for(int index = 0; index < length; ){
			int codePoint = Character.codePointAt(commStr, index);
			int charCount = Character.charCount(codePoint);
			if(charCount > 1)
				++index;
			++index;
			++offset;
			if(offset == patternTo)
				colGoal = index;
			if(offset == patternToBack){
				colGoalBack = index;
				break;
			}
		}
		if(colGoalBack <= length){
			mComposingText.clear();
			mComposingText.replace(0, 0, commStr, 0, length);

			// A positive candIndex means a candidate is selected. The converted segment gets its
			// own color and the text before it gets the remain color.
			if(candIndex > 0){
				mComposingText.setSpan(COMPOSING_COLOR_CONVERTED_BG, colGoal, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				if(colGoal > 0)
					mComposingText.setSpan(COMPOSING_COLOR_REMAIN_FORE_BG, 0, colGoal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if(colGoalBack > 0){
				// The last char gets the toggle color and anything before it gets the selected
				// color.
				if(mIsToggleKeyColorChange) {
					if (colGoalBack > 1)
						mComposingText.setSpan(COMPOSING_COLOR_SELECTED_BG, 0, colGoalBack - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mComposingText.setSpan(COMPOSING_COLOR_TOGGLE_BG, colGoalBack - 1, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					// State 3 highlights only the segment. Other states highlight from 0 up to the
					// segment end.
					if(mConvState == 3)
						mComposingText.setSpan(COMPOSING_COLOR_SELECTED_BG, colGoal, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					else
						mComposingText.setSpan(COMPOSING_COLOR_SELECTED_BG, 0, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			if(colGoalBack < length)
				mComposingText.setSpan(COMPOSING_COLOR_REMAIN_BACK_BG, colGoalBack, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Text color and underline always cover the whole string, on top of the segment
			// colors.
			mComposingText.setSpan(COMPOSING_COLOR_TEXT, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mComposingText.setSpan(COMPOSING_UNDERLINE, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// On this device model with this package, a plain String is sent, so no span reaches
			// the editor.
			if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email"))
				ic.setComposingText(mComposingText.toString(), 1);
			else
				ic.setComposingText(mComposingText, 1);
			// A change in reading length clears the cursor-moved flag.
			if(mCompTextYomiLen != compYomiLen)
				mIsComposingCursorMoved = false;
		}

		FSIMEViewManager viewManager = mViewManager;

		// mCompSelEnd is a char offset. updateGideFlag compares it with mCompTextLen, which is
		// also in chars.
		mCompSelEnd = colGoalBack;
		mCompTextYomiLen = compYomiLen;
		mCompSelYomiLen = compYomiLenBack;

		if(mCompTextLen != length)
			mCompTextLen = length;

		// candIndex is 1-based with 0 meaning none, so setCandPos receives -1 when nothing is
		// selected. The canvas is cleared only on a change from none to selected in keyboard mode
		// 2.
		if(mCandIndex != candIndex){
			if(candIndex > 0 && mCandIndex <= 0
					&& viewManager.getKeyboardMode() == 2)
				viewManager.canvasClear();

			int beforeCandIndex = mCandIndex;
			mCandIndex = candIndex;
			viewManager.setCandPos(candIndex - 1);
			viewManager.redrawCandidatesView();

			// The assist view is rebuilt only when crossing between no candidate and a selected
			// one.
			if ((beforeCandIndex <= 0 && candIndex > 0) || (beforeCandIndex > 0 && candIndex <= 0))
				viewManager.changeSoftAssistView(length, mIsStartSelection || mIsSoftStartSelection);
		} else {
			viewManager.setCandPos(candIndex - 1);
			viewManager.redrawCandidatesView();
		}
		if(mIsStartSelection || mIsSoftStartSelection)
			stopSelectingText(false);

		// Runs after the length and segment fields are stored, because the guide flag is derived
		// from them.
		updateGideFlag();
		viewManager.changeKeyView(mConvState, mCandType, length > 0);
	}

	public void setCommitTyped(CharSequence commStr){
		InputConnection ic = getCurrentInputConnection();
		if(ic == null)
			return;
		if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email"))
			ic.commitText(commStr.toString(), 1);
		else
			ic.commitText(commStr, 1);
		mComposingText.clear();
		// The cursor is taken as the candidate start plus the committed length. Example: start 5
		// and "abc" give 8.
		mSelStart = mCandidatesStart + commStr.length();
		mSelEnd = mSelStart;
		// -1 marks that no candidate region exists.
		mCandidatesEnd = -1;
		mCandidatesStart = -1;
		mCompTextLen = 0;
		mCompSelEnd = 0;
		mCompTextYomiLen = 0;
		mCompSelYomiLen = 0;
		// The candidate index is kept while the window state is 2.
		if(mCandWinState != 2)
			mCandIndex = 0;
		updateGideFlag();
		// -1 means there is no input type to restore. Bit 0x10000 skips one commit: 0x10003 first
		// drops the bit, then the next commit calls changeInput(3).
		if(mBeforeInput != -1){
			if((mBeforeInput & 0x10000) == 0x10000)
				mBeforeInput &= ~0x10000;
			else
				changeInput(mBeforeInput & 0xffff);
		}
		mViewManager.changeKeyView(mConvState, mCandType, false);

		if(mCandWinState == 1)
			mViewManager.closeWideList();
	}

	public void finishComposingText() {
		InputConnection ic = getCurrentInputConnection();
		if(ic == null)
			return;
		SpannableStringBuilder composingText = mComposingText;

		EditorInfo ei = getCurrentInputEditorInfo();
		String pName = ei.packageName;
		// For this package on this device model, pending text is committed first. setCommitTyped
		// also empties mComposingText, so the steps below see no text.
		if ("com.ixvano.android.iconcier".equals(pName) && Build.MODEL.equals("HW-03E") && composingText.length() > 0) {
			setCommitTyped(composingText.toString());
		}
		// Spans are dropped before any commit, so the password path commits plain text.
		composingText.clearSpans();
		// With the password hidden, the text is committed directly instead of finishing the
		// composition.
		if (mViewManager.isInvisiblePassword()) {
			String wk = composingText.toString();
			ic.commitText(wk, 1);
			composingText.clear();
		} else {
			composingText.clear();
			// On this model with this package, ten empty composing/finish rounds run first, then
			// an empty composing text is set, since the text was just cleared.
			if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email")) {
				SpannableStringBuilder del = new SpannableStringBuilder();
				for (int i = 0; i < 10; i++) {
					ic.setComposingText(del, 0);
					ic.finishComposingText();
				}
				ic.setComposingText(composingText.toString(), 1);
			}
			ic.finishComposingText();
		}
		mCompTextLen = 0;
		mCompSelEnd = 0;
		mCompTextYomiLen = 0;
		mCompSelYomiLen = 0;
		if(mCandWinState != 2)
			mCandIndex = 0;
		updateGideFlag();
		mViewManager.changeKeyView(mConvState, mCandType, false);
		// This is the same restore rule as setCommitTyped, but it runs here after the key view
		// update.
		if(mBeforeInput != -1){
			if((mBeforeInput & 0x10000) == 0x10000)
				mBeforeInput &= ~0x10000;
			else
				changeInput(mBeforeInput & 0xffff);
		}
	}

	public void setEmoji(String title){
		InputConnection ic = getCurrentInputConnection();
		if(ic != null){
			ic.commitText(title, 1);
		}
	}

	public void delOneChar(){
		InputConnection ic = getCurrentInputConnection();
		if (mSelStart == mSelEnd)
			ic.deleteSurroundingText(1, 0);
	}

	public void moveCursor(int pos){
		InputConnection ic = getCurrentInputConnection();
		// pos is relative to the cursor. The move applies only with no selection and a
		// non-negative target, so 3 with pos -5 is ignored.
		if(mSelStart == mSelEnd && mSelStart + pos >= 0){
			ic.setSelection(mSelStart + pos, mSelStart + pos);
		}
	}

	public void stateSync(int stateInt, int candType){
		// The candidate type is always stored, but the views refresh only when the state changes.
		mCandType = candType;
		if(stateInt != mConvState){
			FSIMEViewManager viewManager = mViewManager;
			mConvState = stateInt;
			updateGideFlag();
			viewManager.changeKeyView(stateInt, candType, (mCompTextLen > 0));
		}
	}

	public int getConvState(){
		return mConvState;
	}

	public int getCandType() {
		return mCandType;
	}

	/**
	 * Does nothing unless the keyboard is drawn. The checks are in priority order, and any state
	 * not listed keeps the previous flag.
	 */
	private void updateGideFlag(){
		FSIMEViewManager viewManager = mViewManager;
		if(viewManager.isDrawKeyborad()){
			if((mCandWinState != 0) && (mCandWinState != 1))
				mGuideFlag = 7;
			else
			if((mConvState == 0 && mCompTextLen <= 0) || mConvState == 4 || mCandType == 23)
				mGuideFlag = 0;
			else
			if(mCandType == 18)
				mGuideFlag = 10;
			else
			if(mConvState == 1 || mConvState == 0){
				if(mCandType == 19)
					mGuideFlag = 2;
				else if((mPredictionOnOff && mCompTextLen <= 6) || viewManager.getInputType() == 4)
					mGuideFlag = 1;
				else
					mGuideFlag = 8;
			} else
			if(mConvState == 3){
				// A reading length of 1 wins before the check for a segment that reaches the end
				// of the text.
				if(mCompTextYomiLen == 1)
					mGuideFlag = 6;
				else if(mCompTextLen <= mCompSelEnd)
					mGuideFlag = 4;
				else
				if(mCompSelYomiLen == 1)
					mGuideFlag = 5;
				else
					mGuideFlag = 3;
			}
			mViewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
		}
	}

	public int getGuideFlag(){
		return mGuideFlag;
	}

	public int getCandIndex(){
		return mCandIndex;
	}

	public boolean isComposing() {
		if (mCompTextLen > 0)
			return true;
		return false;
	}
	
	/**
	 * 設定されているキーボードテーマを返します。
	 * @return 設定されているキーボードテーマ
	 */
	public String getThemeSettings() {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    	String keyboardTheme = "";
    	if (sp != null) {
			// The result is empty only when no preferences object is returned.
			keyboardTheme = sp.getString("keyboard_theme", getResources().getString(R.string.default_keyboard_theme));
    	}
		return keyboardTheme;
	}

	public boolean isSoftShift() {
		return mSoftShift;
	}

	public boolean isHardShift() {
		return mHardShift;
	}

	public boolean isSoftAltOn() {
		return mSoftAlt;
	}

	public boolean isHardAltOn() {
		return mHardAlt;
	}

	public void setExtKeyCode(int keyCode, boolean shift, boolean ctrl) {
		KarenIF.processKey(keyCode, shift, ctrl);
	}
	
	public int getCandWinState() {
		return mCandWinState;
	}

	public void setCandWinState(int state) {
		mCandWinState = state;
	}
	
	public int getCandLine() {
		int candline;
		// Index 1 is for landscape and index 0 for any other orientation. The defaults are 2 lines
		// and 1 line.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			candline = mCandidateLine[1];
		else
			candline = mCandidateLine[0];
		
		return candline;
	}

	public void setSoftShift(boolean shifted) {
		mSoftShift = shifted;
	}

	public void setHardShift(boolean shifted) {
		mHardShift = shifted;
	}
	
	public void setOneTouchHenkan() {
		KarenIF.processKey(145, false, false);
	}
	
	public void showWideList()
	{
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager != null) {
			// The candidates, position and input string are saved before updateToWideList(1) and
			// set again after it. This is skipped when there are no candidates.
			CharSequence[] backupObject = viewManager.getCandArray();
			if (backupObject != null) {
				CharSequence backupInput = viewManager.getInputString();
				int backCandPos = viewManager.getCandPos();
				updateToWideList(1);
				viewManager.setCandArray(backupObject, backupObject.length,
						backCandPos, backupInput);
			}
		}
	}

	private void showPalette() {
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager != null) {
			// Needs at least one palette kind enabled. Any conversion in progress is ended.
			if(isSymbolValid() || isEmoticonValid() || isEmojiValid()){
				viewManager.showPalette();
				if(mConvState != 0)
					KarenIF.convEnd();
			}
		}
	}

	private void showPalette(int tabNo) {
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager !=null) {
			// This overload also accepts deco emoji and does not end conversion.
			if(isSymbolValid() || isEmoticonValid() || isEmojiValid() || isDecoEmojiValid()){
				viewManager.showPalette(tabNo);
			}
		}
	}

	private void moveCandPos(int keyCode) {
		FSIMEViewManager viewManager = mViewManager;
		viewManager.moveCandPos(keyCode);
		// The view position is 0-based and the engine's is 1-based.
		KarenIF.moveCandPos(viewManager.getCandPos() + 1);
		viewManager.setHardFlag();
	}

	private void setShifted(boolean turnOn, boolean nonSoftErase) {
		// True targets the hardware shift, false the soft one.
		if (nonSoftErase) {
			mHardShift = turnOn;
			mViewManager.setHardShifted(mHardShift);
		} else {
			mSoftShift = turnOn;
			mViewManager.setSoftShifted(mSoftShift);
		}
	}
	private void toggleSoftShifted() {
		FSIMEViewManager viewManager = mViewManager;
		mSoftShift = !mSoftShift;
		viewManager.setSoftShifted(mSoftShift);
		viewManager.setInputMethod(viewManager.isKeyboardModeQwerty());
	}
	private void toggleHardShifted() {
		FSIMEViewManager viewManager = mViewManager;
		mHardShift = !mHardShift;
		mViewManager.setHardShifted(mHardShift);
		viewManager.setInputMethod(true);
	}
	private void toggleSoftAlt() {
		mSoftAlt = !mSoftAlt;
		mViewManager.setSoftAlt(mSoftAlt);
	}
	private void toggleHardAlt() {
		mHardAlt = !mHardAlt;
		mViewManager.setHardAlt(mHardAlt);
	}
	private void toggleInputMode() {
		// Any value other than 1 or 2 becomes 2. Screen type 0 is stored under the vertical key
		// and 1 under the horizontal key.
		if(mInputMode[mScreenType] == 1)
			mInputMode[mScreenType] = 2;
		else if(mInputMode[mScreenType] == 2)
			mInputMode[mScreenType] = 1;
		else
			mInputMode[mScreenType] = 2;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sp.edit();
		if(mScreenType == 0)
			editor.putString("input_method_vertical", String.valueOf(mInputMode[0]));
		else
			editor.putString("input_method_horizontal", String.valueOf(mInputMode[1]));
		// Written synchronously, before the view is switched.
		editor.commit();
		mViewManager.setInputMode(mInputMode[mScreenType]);
	}
	private void setHardKeyFlag(boolean isHard) {
		// Runs only when the keyboard kind changes. Input types 1 and 3 map to 0, and 2, 6, 7 and
		// 8 map to 4.
		if(mIsHardKeyboard != isHard){
			mIsHardKeyboard = isHard;
			mViewManager.setHardKeyboardFlag(isHard);
			if(isHard){
				if(mViewManager.getInputType() == 1
						|| mViewManager.getInputType() == 3)
					mViewManager.setInputType(0);
				else if(mViewManager.getInputType() == 2
						|| mViewManager.getInputType() == 6
						|| mViewManager.getInputType() == 7
						|| mViewManager.getInputType() == 8)
					mViewManager.setInputType(4);
			} else {
				if(mIsInvalidateIME)
					toggleInvalidateIME();
			}
		}
	}
	
	private boolean isLandscape() {
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			return true;
		else
			return false;
	}

	private void setUnicodeChar(String UnicodeStr){
		StringBuilder strBuilder = new StringBuilder(UnicodeStr);
		getCurrentInputConnection().commitText(strBuilder, 1);
	}

	private void setConvertSetting(){
		if (mViewManager != null)
			mViewManager.updateHenkanSettings();
	}
	
	public boolean isChangeConfiguration(){
		return mChangeConfiguration;
	}
	public int getChangeConfigurationInputType(){
		return mInputType;
	}

	public void registForceHenkanSettings(int predictionMode) {
		// Reuses the stored settings and changes only the prediction mode.
		registForceHenkanSettings(mPredictionOnOff, predictionMode, mCoopertionOnOff, mCoopertionEmoticons, mPredictionEnglishOnOff, mCoopertionEnglishOnOff);
	}

	public void registForceHenkanSettings(boolean predictionOnOff, int predictionMode,
										  boolean coopertionOnOff, boolean coopertionEmotion, boolean predictionEnglishOnOff, boolean coopertionEnglishOnOff) {
		KarenIF.setHenkanSettings(predictionOnOff, predictionMode, coopertionOnOff, coopertionEmotion,
				predictionEnglishOnOff, coopertionEnglishOnOff, mDispOneChar, isEmojiValid());
	}

	public boolean isPredictionOnOff() {
		return mPredictionOnOff;
	}

	public boolean isCoopertionOnOff() {
		return mCoopertionOnOff;
	}

	public boolean isCoopertionEmoticons() {
		return mCoopertionEmoticons;
	}

	public boolean isPredictionEnglishOnOff() {
		return mPredictionEnglishOnOff;
	}

	public boolean isCoopertionEnglishOnOff() {
		return mCoopertionEnglishOnOff;
	}

	public boolean isBottomFlickOnOff() {
		return mBottomFlickOnOff;
	}


    ////////////////////////////////////////////
    // process
    ////////////////////////////////////////////
    private void processHardKey(int keyCode, int uniCode, boolean isShiftOn, boolean isAltOn) {
        // 最上位の候補選択ウィンドウを削除
        if (mCandWinState != 0) {
            // Any open candidate list is closed first, so every branch below runs without it.
            mViewManager.closeWideList();
        }

        // 0x10000のビットが立つのは独自のキーコード
        if ((uniCode & 0x10000) != 0) {
            // Codes with bit 0x10000 set are this IME's own commands. They are never passed on
            // unchanged to processKey or processKanaKey.
            if (uniCode == 0x1000d) {
                toggleInputMode();
            } else if (uniCode == 0x10001) {
                // オプションメニュー
                if (!mIsHardKeyboard) {
                    showOptionsMenu(mViewManager.getInputView());
                } else {
                    showOptionsMenu(mViewManager.getCandidateViewContainer());
                }
            } else if (uniCode == 0x10002) {
                if (mViewManager.getCandNum() == 0) {
                    showPalette(6);
                }
            } else if (uniCode == 0x10003) {
                if (mViewManager.getCandNum() == 0) {
                    showPalette(5);
                }
            } else if (uniCode == 0x10004) {
                if (mViewManager.getCandNum() == 0) {
                    showPalette(10);
                }
            } else if (uniCode == 0x10011) {
                if (isEmojiValid() && mViewManager.getCandNum() == 0) {
                    showPalette(4);
                }
            } else if (uniCode == 0x10005) {
                if (mCompTextLen == 0 && mViewManager.getCandNum() == 0) {
                    launchKutenDialog();
                }
            } else if (uniCode == 0x10006) {
                if (mCompTextLen == 0) {
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_TAB);
                }
            } else if (uniCode == 0x10007) {
                // Undo information is saved before kakutei commits the composition and the
                // character is inserted, so undo can return to the state before both.
                mFsiUndo.saveUndoInfo(8, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.kakutei(true);
                setUnicodeChar("\u20AC"/*euro*/);
            } else if (uniCode == 0x1000e){
                // バックスラッシュ/円記号
                int inputType = mViewManager.getInputType();
                // In input mode 2, inputType 2 still sends code 92, the ASCII backslash.
                // inputTypes 4 and 8 commit and insert the yen sign directly.
                if (mInputMode[mScreenType] == 2) {
                    if (inputType == 2) {
                        KarenIF.processKey(92, isShiftOn, isAltOn);
                    } else if (inputType == 4
                            || inputType == 8) {
                        mFsiUndo.saveUndoInfo(8, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.kakutei(true);
                        setUnicodeChar("\u00A5"/*yen*/);
                    } else {
                        KarenIF.processKanaKey(0xff, isShiftOn, isAltOn);
                    }
                } else {
                    if (inputType == 0
                            || inputType == 1
                            || inputType == 2) {
                        KarenIF.processKey(92, isShiftOn, isAltOn);
                    } else {
                        mFsiUndo.saveUndoInfo(8, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.kakutei(true);
                        setUnicodeChar("\u00A5"/*yen*/);
                    }
                }
            } else if (uniCode == 0x1000f){
                // 左角括弧
                int inputType = mViewManager.getInputType();
                if (mInputMode[mScreenType] == 2) {
                    KarenIF.processKanaKey(91, isShiftOn, isAltOn);
                } else {
                    if (inputType == 0
                            || inputType == 1
                            || inputType == 3) {
                        // For these input types the bracket is sent as 150 or 151 instead of the
                        // ASCII codes 91 and 93.
                        KarenIF.processKey(150, isShiftOn, isAltOn);
                    } else {
                        KarenIF.processKey(91, isShiftOn, isAltOn);
                    }
                }
            } else if (uniCode == 0x10010){
                // 右角括弧
                int inputType = mViewManager.getInputType();
                if (mInputMode[mScreenType] == 2) {
                    KarenIF.processKanaKey(93, isShiftOn, isAltOn);
                } else {
                    if (inputType == 0
                            || inputType == 1
                            || inputType == 3) {
                        KarenIF.processKey(151, isShiftOn, isAltOn);
                    } else {
                        KarenIF.processKey(93, isShiftOn, isAltOn);
                    }
                }

            } else if (uniCode == 0x10008){
                // Copy leaves the text unchanged, so no undo information is saved here, unlike
                // paste and cut.
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                stopSelectingText(false);
            } else if (uniCode == 0x10009){
                mFsiUndo.saveUndoInfo(11, mSelStart, mSelEnd, mSelOldStart);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                stopSelectingText();
            } else if (uniCode == 0x1000a){
                mFsiUndo.saveUndoInfo(10, mSelStart, mSelEnd, mSelOldStart);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                stopSelectingText();
            } else if (uniCode == 0x1000b){
                mFsiUndo.undo();
                stopSelectingText();
            } else if (uniCode == 0x1000c){
                // The candidate list, or a conversion in state 4, is ended before select all is
                // sent to the editor.
                if (mCandWinState == 2
                        || mCandWinState == 3
                        || mCandWinState == 4) {
                    mViewManager.closeWideList();
                } else if (mConvState == 4) {
                    KarenIF.convEnd();
                }
                getCurrentInputConnection().performContextMenuAction(android.R.id.selectAll);
            }
        } else {
            // A code of 0 carries no character and is dropped.
            if (uniCode != 0) {
                // Only codes 0x21 to 0x8f go to the kana handler in mode 2. Space and higher codes
                // always go to processKey.
                if (mInputMode[mScreenType] == 2
                        && 0x20 < uniCode && uniCode < 0x90) {
                    KarenIF.processKanaKey(uniCode, isShiftOn, isAltOn);
                } else {
                    KarenIF.processKey(uniCode, isShiftOn, isAltOn);
                }
            }
        }
    }

    /**
     * Handles key down for control and special keys. Returns true when the key is taken here,
     * false for modifier keys and unlisted keys.
     */
    private boolean processHardKeyDownControlCode(int keyCode, KeyEvent event,
            boolean isShift, boolean isAlt) {

        boolean retval = true;

        // A soft selection start is dropped as soon as composing text exists.
        if (mIsSoftStartSelection && mCompTextLen > 0) {
            mIsSoftStartSelection = false;
        }

        // Ctrl is judged by this IME's own counter, Alt by the event's meta state.
        if (mCtrlPressed == 0 && !event.isAltPressed()) {
            // Ctrl、Altが押されていない
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // Only the first down acts. Auto-repeats are still consumed, so they do nothing.
                if (event.getRepeatCount() == 0) {
                    processKeycodeBack();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                processKeycodeUp(event.isShiftPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                processKeycodeDown(event.isShiftPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Inside this branch Alt is never pressed, so false is always passed for Alt.
                processKeycodeLeft(event.isShiftPressed(), event.isAltPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                processKeycodeRight(event.isShiftPressed(), event.isAltPressed());
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                processKeycodeCenter(event);
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                if (event.getRepeatCount() == 0) {
                    mAltPressed = true;
                }
                retval = false;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                if (event.getRepeatCount() == 0) {
                    mShiftPressed = true;
                }
                retval = false;
                break;
            case KeyEvent.KEYCODE_TAB:
                processKeycodeTab();
                break;
            case KeyEvent.KEYCODE_SPACE:
                if (mCtrlPressed == 0) {
                    processKeycodeSpace();
                } else {
                    mCtrlPressed = 2;
                    toggleInput(true);
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                processKeycodeEnter();
                break;
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
                processKeycodeDel(keyCode, event.isShiftPressed(), event.isAltPressed());
                break;
            // These keys are consumed with no action.
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_SCROLL_LOCK:
            case KeyEvent.KEYCODE_SYSRQ:
            case KeyEvent.KEYCODE_BREAK:
            case KeyEvent.KEYCODE_MOVE_HOME:
            case KeyEvent.KEYCODE_MOVE_END:
            case KeyEvent.KEYCODE_INSERT:
            case KeyEvent.KEYCODE_MUHENKAN:
            case KeyEvent.KEYCODE_HENKAN:
            case KeyEvent.KEYCODE_KATAKANA_HIRAGANA:
                retval = true;
                break;
            // Altと同時なら入力方式を切り替え
            case KeyEvent.KEYCODE_BUTTON_Z:
            case KeyEvent.KEYCODE_FORWARD:
                if (event.isAltPressed()) {
                    toggleInputMode();
                } else {
                    getCurrentInputConnection().sendKeyEvent(event);
                }
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                mCtrlPressed = 1;
                retval = false;
                break;
            case KeyEvent.KEYCODE_CAPS_LOCK:
                // The Shift state is toggled and redrawn here, and the key is also forwarded. Key
                // up forwards it too, so the editor sees a full down/up pair.
                toggleHardShifted();
                mViewManager.redrawInputView();
                getCurrentInputConnection().sendKeyEvent(event);
                break;
            case KeyEvent.KEYCODE_YEN:
                if (mCtrlPressed == 0 && !isAlt) {
                    if (isShift) {
                        int inputType = mViewManager.getInputType();
                        // Input types 0, 1, 2 and 6 get the full-width bar, all others the
                        // half-width one.
                        if (inputType == 0
                                || inputType == 1
                                || inputType == 2
                                || inputType == 6) {
                            karenInputSymbol("｜", true);
                        } else {
                            karenInputSymbol("|", true);
                        }
                    } else {
                        // Unshifted yen reuses the backslash/yen command with Shift and Alt forced
                        // off.
                        processHardKey(keyCode, 0x1000e, false, false);
                    }
                }
                break;
            case KeyEvent.KEYCODE_RO:
                if (mCtrlPressed == 0 && !isAlt) {
                    if (isShift) {
                        int inputType = mViewManager.getInputType();
                        if (inputType == 0
                                || inputType == 1
                                || inputType == 2
                                || inputType == 6) {
                            karenInputSymbol("＿", true);
                        } else {
                            karenInputSymbol("_", true);
                        }
                    } else {
                        // Unshifted RO takes the same backslash/yen command as the yen key.
                        processHardKey(keyCode, 0x1000e, false, false);
                    }
                }
                break;
            default:
                retval = false;
                break;
            }
        } else {
            // CtrlまたはAltが押されている
            switch (keyCode) {
            // With Ctrl or Alt held, these keys are consumed with no action.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_TAB:
            case KeyEvent.KEYCODE_ESCAPE:
            case KeyEvent.KEYCODE_CAPS_LOCK:
                retval = true;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
                retval = true;
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                if (event.getRepeatCount() == 0) {
                    mAltPressed = true;
                }
                retval = false;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            // mShiftPressed is not set here, so releasing Shift after a Ctrl or Alt chord does not
            // restore mBeforeInput.
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                retval = false;
                break;
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_SCROLL_LOCK:
            case KeyEvent.KEYCODE_SYSRQ:
            case KeyEvent.KEYCODE_BREAK:
            case KeyEvent.KEYCODE_MOVE_HOME:
            case KeyEvent.KEYCODE_MOVE_END:
            case KeyEvent.KEYCODE_INSERT:
            case KeyEvent.KEYCODE_MUHENKAN:
            case KeyEvent.KEYCODE_HENKAN:
            case KeyEvent.KEYCODE_KATAKANA_HIRAGANA:
            case KeyEvent.KEYCODE_YEN:
            case KeyEvent.KEYCODE_RO:
                retval = true;
                break;
            case KeyEvent.KEYCODE_BUTTON_Z:
            case KeyEvent.KEYCODE_FORWARD:
                if (event.isAltPressed()) {
                    toggleInputMode();
                } else {
                    getCurrentInputConnection().sendKeyEvent(event);
                }
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                mCtrlPressed = 1;
                retval = false;
                break;
            default:
                retval = false;
                break;
            }
        }
        return retval;
    }

    /**
     * Handles key up. Returns true when the release is taken here, false for unlisted keys.
     */
    private boolean processHardKeyUpControlCode(int keyCode, KeyEvent event) {
        boolean retval = true;

        switch (keyCode) {
        case KeyEvent.KEYCODE_SHIFT_LEFT:
        case KeyEvent.KEYCODE_SHIFT_RIGHT:
            // The input is restored only if this Shift press was recorded on key down, that is,
            // without Ctrl or Alt.
            if (mShiftPressed) {
                mShiftPressed = false;
                if (mBeforeInput != -1) {
                    changeInput(mBeforeInput & 0xffff);
                }
            }
            retval = true;
            break;
        case KeyEvent.KEYCODE_ALT_LEFT:
        case KeyEvent.KEYCODE_ALT_RIGHT:
            if (mAltPressed) mAltPressed = false;
            retval = true;
            break;
        case KeyEvent.KEYCODE_CTRL_LEFT:
        case KeyEvent.KEYCODE_CTRL_RIGHT:
            // Cleared whether the counter was 1 or 2.
            mCtrlPressed = 0;
            retval = true;
            break;
        case KeyEvent.KEYCODE_CAPS_LOCK:
            getCurrentInputConnection().sendKeyEvent(event);
            retval = true;
            break;
        // These were acted on at key down, so the release is only consumed.
        case KeyEvent.KEYCODE_SPACE:
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_GRAVE:
        case KeyEvent.KEYCODE_NUMPAD_ENTER:
            retval = true;
            break;
        case KeyEvent.KEYCODE_DPAD_CENTER:
            // processKeycodeCenter runs on key down as well as key up.
            processKeycodeCenter(event);
            // Releasing center without Shift ends any selection. With Shift, a soft-started
            // selection becomes a real one.
            if (!event.isShiftPressed() && (mIsStartSelection || mIsSoftStartSelection)) {
                stopSelectingText();
            } else if (mIsSoftStartSelection) {
                mIsStartSelection = true;
                mIsSoftStartSelection = false;
            }
            retval = true;
            break;
        default:
            // Releasing any other key without Shift ends a real selection but leaves a
            // soft-started one.
            if (!event.isShiftPressed() && mIsStartSelection && !mIsSoftStartSelection) {
                stopSelectingText();
            }
            retval = false;
            break;
        }
        return retval;
    }


    /**
     * Handles one soft key code. While key input is disabled, only the codes listed below get
     * through: arrows, enter, close, keyboard switches and the cursor dialog.
     */
    private void controlSoftKey(int primaryCode, FSIMEViewManager viewManager) 
    {
        // A soft selection is abandoned as soon as composing text exists.
        if(mIsSoftStartSelection && mCompTextLen > 0){
            mIsSoftStartSelection=false;
        }
        
        // When the view manager consumes the key, the only other effect is ending an active
        // selection.
        boolean end = viewManager.onKeyCheck(primaryCode);
        if(end){
            if(mIsStartSelection || mIsSoftStartSelection){	
                stopSelectingText();
            }
        } else {
            // キー入力無効中でも、カーソル移動・エンター・キーボード操作などの一部キーは処理する
            if (!mIsKeyInputDisable || 
                    primaryCode == -11 ||
                    primaryCode == -10 ||
                    primaryCode == -12 ||
                    primaryCode == -13 ||
                    primaryCode == -4 || 
                    primaryCode == -242 ||
                    primaryCode == -132 ||
                    primaryCode == -135 ||
                    primaryCode == -136 ||
                    primaryCode == -245) {
            switch (primaryCode) {
            case -1:
                toggleSoftShifted();  //トグルするだけ
                break;
            case -310:
                // Ignored for candidate type 21. With a candidate selected, a delete is processed
                // first. One-touch conversion then runs only if composing text is left.
                if(mCandType != 21){
                    if(mCandIndex > 0){
                        processKeycodeDel(KeyEvent.KEYCODE_DEL,false,false);
                    }
                    if(mCompTextLen > 0){
                        setOneTouchHenkan();
                    }
                }
                break;
            case -330:
                // Composing text is committed before the view is rebuilt. This switch passes false
                // as the last argument, unlike the keyboard switches below.
                mIsHardSoftKeyboard = true;
                if (isComposing()) {
                    KarenIF.kakutei(true);
                }
                initViewManageImeSetting();
                viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                        mCandWinState,
                        getCandLine(), mFlickThreshold, mPreviewOn,false);
                break;
            case -321:
                // Committing first puts the inserted text after the committed text rather than
                // inside the composition.
                KarenIF.kakutei(true);
                setUnicodeChar("pm");
                break;
            case -320:
                KarenIF.kakutei(true);
                setUnicodeChar("am");
                break;
            case -6:
                toggleSoftAlt();
                break;
            case -4:           //エンター
                processKeycodeEnter();
                break;
            case -237:
                // In state 3 the key is ignored once the selected reading covers the whole
                // reading. For example, 5 of 5 stops, while 3 of 5 sends 146.
                if(mConvState == 3 && (mCompSelYomiLen >= mCompTextYomiLen)){
                    break;
                }
                KarenIF.processKey(146, false, true);
                break;
            case -236:
                // In state 3 the selected reading never shrinks below one character.
                if(mConvState == 3 && mCompSelYomiLen <= 1){
                    break;
                }
                KarenIF.processKey(144, false, true);
                break;
            case -5:              //バックスペース
            case -50:
            case -145:
            	processKeycodeDel(KeyEvent.KEYCODE_DEL,false,false);
                break;
            case -11:           //→
                processKeycodeRight(false, false);
                break;
            case -10:            //←
                processKeycodeLeft(false, false);
                break;
            case -13:            //↓
                processKeycodeDown(false);
                break;
            case -12:              //↑
                processKeycodeUp(false);
                break;
            case -242:   //ソフトキーボードを閉じるキー
                mViewManager.closeWideList();
                KarenIF.closeSip();
                handleClose();
                break;
            case -231:     //文字種切り替えるキー
                toggleInput(false);
                break;
            case -132:  //ソフトキーボード切り替えるキー
                toggleKeyboard();
                break;
            case -239:
                KarenIF.processKey(8, false, false);
                break;
            case -238:
                // Guide 1 applies only with prediction on and at most 6 composing characters. At 7
                // characters, guide 8 is used even with prediction on.
                if ( mPredictionOnOff && mCompTextLen <= 6 ) {
                	mGuideFlag = 1;
                } else {
                	mGuideFlag = 8;
                }
            	KarenIF.convEnd();
                break;
            case -234:
                if ( mPredictionOnOff && mCompTextLen <= 6 ) {
                	mGuideFlag = 2;
                } else {
                	mGuideFlag = 9;
                }
                KarenIF.processKey(188, false, false);
                break;
            case -233:
                mGuideFlag = 3;
                KarenIF.processKey(28, false, false);
                break;
            case -235:    //UNDO
                mFsiUndo.undo();
                break;
            case -134:
                {
                    // keyboardType indexes mKeyboardMojisyu, which has 4 entries, so it must be 0
                    // to 3. When mChange_By_Keyboard_or_Mojisyu is 1, the input type saved for
                    // that keyboard is restored.
                    int keyboardType = viewManager.showQwertyKeyboard();
                    setKeyboardType(keyboardType);
                    viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                            mCandWinState,
                            getCandLine(), mFlickThreshold, mPreviewOn,true);
                    if (mChange_By_Keyboard_or_Mojisyu==1) {
                        viewManager.changeInput(mKeyboardMojisyu[keyboardType]);
                    }
                }
                break;
            case -133:
                {
                    int keyboardType = viewManager.showTenKeyboard();
                    setKeyboardType(keyboardType);
                    viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                            mCandWinState,
                            getCandLine(), mFlickThreshold, mPreviewOn,true);
                    if (mChange_By_Keyboard_or_Mojisyu==1) {
                        viewManager.changeInput(mKeyboardMojisyu[keyboardType]);
                    }
                }
                break;
            case -135:
                {
                    int keyboardType = viewManager.showTegakiKeyboard();
                    setKeyboardType(keyboardType);
                    viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                            mCandWinState,
                            getCandLine(), mFlickThreshold, mPreviewOn,true);
                    if (mChange_By_Keyboard_or_Mojisyu==1) {
                        viewManager.changeInput(mKeyboardMojisyu[keyboardType]);
                    }
                }
                break;
            case -245:
                if(mIsStartSelection || mIsSoftStartSelection){
                    stopSelectingText();
                }
                if(mCompTextLen == 0){
                    clearSelectingIcon();
                }
                // mKeyboardType is 2 by 3, so mScreenType must be 0 or 1 and the input category 0
                // to 2.
                mViewManager.setKeyboardType(mKeyboardType[mScreenType][viewManager.getInputCategory()], true);
                viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                        mCandWinState,
                        getCandLine(), mFlickThreshold, mPreviewOn,true);
                if (mChange_By_Keyboard_or_Mojisyu==1) {
                    viewManager.changeInput(mKeyboardMojisyu[mKeyboardType[mScreenType][viewManager.getInputCategory()]]);
                }
                break;
            case -223:
                viewManager.setPslMode(2);
                viewManager.showNormalKeyboard();
                break;
            case -222:
                viewManager.setPslMode(1);
                viewManager.showNormalKeyboard();
                break;
            case -221:
                viewManager.setPslMode(3);
                viewManager.showNormalKeyboard();
                break;
            case -220:
                viewManager.setPslMode(0);
                viewManager.showNormalKeyboard();
                break;
            case -230:
                viewManager.closePalette();
                break;
            case -219:
            {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
                // emoji_mode is stored as a string. A non-numeric value makes parseInt throw
                // NumberFormatException.
                if(Integer.parseInt(pref.getString("emoji_mode", "0")) == 0){
                    //キャリア判定 エモジSWをみて分岐する
                    String carrierType = FSConfiguration.CarrierType.getCarrierType();
                    String emojiType = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");
                    // The mode dialog appears only for carrier type "0" with an emoji type other
                    // than "0" or "4". Every other case goes straight to the palette.
                    if("0".equals(carrierType) && !"0".equals(emojiType) && !"4".equals(emojiType)){
                        checkRenewInputView();
                        SelectDialog.ResultInterface result = new SelectDialog.ResultInterface(){
                            @Override
                            public void result(boolean isSelected) {
                                // Both outcomes re-enable the input views. Only a selection
                                // reloads settings before showing the palette.
                                if(isSelected){
                                    loadSettings();
                                    setConvertSetting();
                                    mViewManager.enableAllInputView(true);
                                    FSIME.this.showPalette();
                                }else {
                                    mViewManager.enableAllInputView(true);
                                }
                            }};
                        mDialig = new SelectDialog(mViewManager, R.string.emoji_mode,
                                R.string.emoji_mode_title, result);
                        mDialig.setModeRadio(R.array.list_emoji_mode,R.array.entryvalues_list_emoji_mode,
                                R.string.default_emoji_mode, "emoji_mode");
                        mDialig.show();
                    }else {
                        this.showPalette();
                    }
                }else {
                    this.showPalette();
                }
            }
                break;
            case -216:
                this.showPalette(4);
                break;
            case -212:
                this.showPalette(10);
                break;
            case -211:
                this.showPalette(5);
                break;
            case -210:
                this.showPalette(6);
                break;

            case -136:
                launchCursorDialog();
                break;
            case -244:
                showKeyboardMenu(mViewManager.getInputView());
                break;
            case -232:
                showMojisyuMenu(mViewManager.getInputView());
                break;
            case -243:
            case -241:
            case -240:
                processImeAction();
                break;
            case -168:
                if(mCandWinState == 0 && !mIsHardKeyboard &&
                        this.isInputViewShown() &&
                        mViewManager.getCandNum() > 0) {
                    showWideList();
                }
                break;
            case -169:
            case -167:
                mViewManager.closeWideList();
                break;
            case -166:
                stopSelectingText();
                break;
            case -161:
                // From API 9 the selected text is read directly. Older versions compare the
                // tracked start and end. Copying happens only when something is selected.
                if(android.os.Build.VERSION.SDK_INT >= 9){ 
                    CharSequence str = getCurrentInputConnection().getSelectedText(0);
                    if(str != null && str.length() > 0){
                        this.getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                        stopSelectingText();
                    }
                }else {
                    if(mSelStart != mSelEnd){
                        this.getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                        stopSelectingText();
                    }
                }
                break;
            case -162:
                {
                    InputConnection ic = getCurrentInputConnection();
                    // The cursor offset is the length of the text before it, capped at
                    // mGetTextBeforeCursor_value characters. The undo entry is saved before the
                    // cut, so it holds positions from before the edit.
                    int setOldStart = mSelStart;
                    CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                    if(beforeCur != null){
                        mSelEnd = beforeCur.length();
                    }else {
                        mSelEnd = 0;
                    }
                    // setOldStart is the larger of start and end. For example, start 2 and cursor
                    // 7 give 7.
                    if(mSelEnd > mSelStart){
                        setOldStart = mSelEnd;
                    }
                    mFsiUndo.saveUndoInfo(10, mSelStart, mSelEnd, setOldStart);
                    ic.performContextMenuAction(android.R.id.cut);
                    stopSelectingText();
                }
                break;
            case -163:
                {
                    InputConnection ic = getCurrentInputConnection();

                    CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                    if(beforeCur != null){
                        mSelEnd = beforeCur.length();
                    }else {
                        mSelEnd = 0;
                    }

                    // Without a soft selection, the start collapses to the cursor, so undo records
                    // an empty range for the paste.
                    if(!mIsSoftStartSelection){
                        mSelStart = mSelEnd;
                    }

                    int setOldStart = mSelStart;
                    if(mSelEnd > mSelStart){
                        setOldStart = mSelEnd;
                    }
                    mFsiUndo.saveUndoInfo(11, mSelStart, mSelEnd, setOldStart);
                    ic.performContextMenuAction(android.R.id.paste);
                    stopSelectingText(false);
                }
                break;
            case -164:
                {
                    InputConnection ic = getCurrentInputConnection();

                    // The cursor is moved to 0 before select-all. Any open wide list or state-4
                    // conversion is ended first.
                    ic.setSelection(0, 0);

                    // 候補一覧が広がっていれば閉じる
                    if (mCandWinState ==  2 ||
                            mCandWinState ==  3 ||
                            mCandWinState == 4 ) {
                        mViewManager.closeWideList();
                    }else {
                        if (mConvState == 4) {
                            KarenIF.convEnd();
                        }
                    }
                    if(mIsSoftStartSelection || mIsStartSelection){
                        stopSelectingText();
                    }
                    clearEditorSelectingPop();
                    // The flag takes the result of select-all. When text is read, it is replaced
                    // by the result of the second select-all.
                    mIsSoftStartSelection = getCurrentInputConnection().performContextMenuAction(android.R.id.selectAll);
                    if(mIsSoftStartSelection) {
                        mSelStart = 0;
                        mSelEnd = 0;
                        CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                        if(beforeCur != null){
                            mSelEnd = beforeCur.length();
                            mIsSoftStartSelection = ic.performContextMenuAction(android.R.id.selectAll);
                        }
                        // mIsSelectAll is set even when no text could be read. The next right
                        // arrow then only ends the selection.
                        mIsSelectAll=true;
                        startSelectingText();
                    }
                }
                break;
            case -165:
                // A selection starts only with no composing text. It is anchored at the text
                // length before the cursor, which is capped at mGetTextBeforeCursor_value.
                if(mCompTextLen <= 0){
                    if (mCandWinState ==  2 ||
                            mCandWinState ==  3 ||
                            mCandWinState == 4 ) {
                        mViewManager.closeWideList();
                    }else {
                        if (mConvState == 4) {
                            KarenIF.convEnd();
                        }
                    }

                    InputConnection ic = getCurrentInputConnection();
                    CharSequence beforeCur = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                    if(beforeCur != null){
                        mSelStart = beforeCur.length();
                    }else {
                        mSelStart = 0;
                    }
                    mSelEnd =mSelStart;
                    startSelectingText();
                }
                break;
            case -160:
                processKeycodeTab();
                break;
            // These codes are consumed without action, so they never reach the invalid-key log.
            case -255:
            case -146:
                break;
            case -215:
                // This key only applies on the soft keyboard, and it restores the soft shift
                // state.
                if (!mIsHardKeyboard) {
                    if (changeInput(11)) {
                        setShifted(mSoftShift, false);
                    }
                }
                break;
            case -214:
                if (changeInput(10)) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                break;
            case -213:
                if (changeInput(9)) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                break;
            case -208:
                if (!mIsHardKeyboard) {
                    if (changeInput(8)) {
                        setShifted(mSoftShift, false);
                    }
                }
                // The keyboard follows the input type even when changeInput returned false.
                changeKeyboardByMojisyu();
                break;
            case -207:
                if ( changeInput(4) ) {
                    if (mIsHardKeyboard) {
                        setShifted(true, true);
                    }else {
                        setShifted(true, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -206:
                if ( changeInput(2) ) {
                    if (mIsHardKeyboard) {
                        setShifted(true, true);
                    }else {
                        setShifted(true, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -204:
                if ( changeInput(4) ) {
                    if (mIsHardKeyboard) {
                        setShifted(false, true);
                    }else {
                        setShifted(false, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -203:
                if ( changeInput(3, true) ) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -202:
                if ( changeInput(2, true) ) {
                    if (mIsHardKeyboard) {
                        setShifted(false, true);
                    }else {
                        setShifted(false, false);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -201:
                if ( changeInput(1) ) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -200:
                if ( changeInput(0) ) {
                    if (mIsHardKeyboard) {
                        setShifted(mHardShift, true);
                    }
                }
                changeKeyboardByMojisyu();
                break;
            case -137:
                {
                    // Voice type "1" and "2" choose between the two speech inputs. Any other value
                    // does nothing.
                    String voiceType = funcSW.GetSwitch("SW_SUPPORT_VOICETYPE", "0");
                    if("1".equals(voiceType)){
                        runSpeechInput();
                    }else if("2".equals(voiceType)){
                        runDcmSpeechInput();
                    }
                }
                break;
            case -138:
                runEmojiLite();
                break;
            case -170:
                // Swipe up only applies while a candidate is selected.
                if(mCandIndex > 0) {
                    swipeUp();
                }
                break;
            case -131:
            	KarenIF.processKey(217,false,false);
                break;
            case -130:
                processKeycodeSpace();
                break;
            case -100:
                // The options menu is anchored to the input view on the soft keyboard and to the
                // candidate container on a hardware keyboard.
                if (!mIsHardKeyboard) {
                    showOptionsMenu(mViewManager.getInputViewTop());
                } else {
                    showOptionsMenu(mViewManager.getCandidateViewContainer());
                }
                break;
            default:
                // Any code without a case is logged and ignored.
                Log.e("FSIME", "invalid key:" + primaryCode);
                break;
            }
            }
        }
    }

    /**
     * Same as changeInput(input, true): composition is always committed first.
     */
    private boolean changeInput(int input) 
    {
        return changeInput(input, true);
    }

    private void toggleInput(boolean isReverse) 
    {
        // Soft alt is always cleared. mBeforeInput is reset only when a view manager exists.
        mSoftAlt = false;
        if(mViewManager != null){
            mViewManager.toggleInput(isReverse);
            mBeforeInput = -1;
        }
    }

    /**
     * Returns false without doing anything while the input view is hidden. With isBeforeInputInit,
     * composing text is committed and any conversion is ended before the input type changes.
     * Without it, English forced commit is switched on instead, and the pending state is left
     * alone.
     */
    private boolean changeInput(int input, boolean isBeforeInputInit) 
    {
        boolean isReturn = false;
        if (isInputViewShown()) {
            mSoftAlt = false;
                /* 変換処理中に入力タイプが切り替わったら確定 */
            if (isBeforeInputInit) {
                if (isComposing()) {
                    KarenIF.kakutei (true);
                }
                // isConvEnding stops a nested changeInput from calling convEnd again while the
                // outer convEnd is still running.
                if (mConvState != 0 && !isConvEnding) {
                    isConvEnding = true;
                    KarenIF.convEnd();
                    isConvEnding = false;
                }
                mBeforeInput = -1;
                KarenIF.setForceEigoKakutei(false);
            }else {
                KarenIF.setForceEigoKakutei(true);
            }
            isReturn = mViewManager.changeInput(input,true);
        }
        return isReturn;
    }

    /**
     * Back closes only the topmost item, in this order: quick action, size window, cursor popup,
     * palette, mushup, candidate detail. After that it acts on the candidate window state. When
     * mCandWinState is 2, 3 or 4, back does nothing here.
     */
    private void processKeycodeBack() 
    {
        FSIMEViewManager viewManager = this.mViewManager;
        if (mQuickAction != null && mQuickAction.isShowing()) {
            mQuickAction.dismiss();
            viewManager.enableAllInputView(true);
        } else if (viewManager.isShowingSizeChangeWindow()) {
            viewManager.closeSizeChangeWindow();
        } else if (mCursorPopupWindow != null && mCursorPopupWindow.isShowing()) {
            viewManager.enableAllInputView(true);
            mCursorPopupWindow.dismiss();
            // The popup reference is dropped so the next back press does not treat it as still
            // open.
            mCursorPopupWindow = null;
        } else if(viewManager.isPaletteShowing()) {
            viewManager.closePalette();
        } else if (viewManager.isMushupShowing()) {
            viewManager.processBackToMushup();
        } else if(viewManager.isKohoDetailShowing()) {
            viewManager.processBackToKohoDetail();
        } else if( mCandWinState ==  0) {
            if (viewManager.isChangeKeyboard()) {				//キーボード切替中
                viewManager.showNormalKeyboard();
            } else
            if (mConvState == 4) {
                // In state 4, the first back press returns to candidate 0. A second press, with
                // mCandIndex now 0, ends the conversion.
                if (mCandIndex > 0) {
                    viewManager.setCandPos(0);
                    KarenIF.moveCandPos(0);
                } else {
                    KarenIF.convEnd();
                    viewManager.canvasClear();
                }
            } else if(mCompTextLen > 0 ) {
                KarenIF.convEnd();
                viewManager.canvasClear();
            } else if(viewManager.isInputViewCandidateDraw()) {
                KarenIF.convEnd();
                viewManager.canvasClear();
            } else {
                handleClose();
            }
        } else if( mCandWinState == 1)
        {
            if (mCandIndex > 0) {    //カーソルを戻す場合
                if(mConvState == 4){
                    viewManager.setCandPos(0);
                    KarenIF.moveCandPos(0);
                }else {
                    KarenIF.processKey(8, false, false);
                    // The wide list stays open while a menu window is shown over it.
                    if ( !viewManager.isMenuWindowShowing() ) {
                        viewManager.closeWideList();
                    }
                }
            } else {
                mViewManager.closeWideList();
            }

        }
    }

    /**
     * Right arrow. When select-all is active, the press only ends the selection and never moves
     * the cursor.
     */
    private void processKeycodeRight(boolean isSiftPressed, boolean isAltPressed) 
    {
        if (mIsSelectAll) {
            stopSelectingText();
        } else {
            if (mCandIndex > 0) {
                if (mIsHardKeyboard) {
                    // Hardware keyboard with shift: tab in every conversion state except 3, where
                    // 146 is sent instead.
                    if(isSiftPressed){
                        if (mConvState != 3)
                            processKeycodeTab();
                        else
                            KarenIF.processKey(146, false, true);
                    }else {
                        moveCandPos(KeyEvent.KEYCODE_DPAD_RIGHT);
                    }
                } else {
                    // On the soft keyboard, alt or shift only matters in conversion state 3, and
                    // alt is ignored for candidate type 23. The pressed flag is cleared so it
                    // applies to one press only.
                    if (mConvState == 3 && isAltPressed
                            && mCandType != 23) {
                        mAltPressed = false;
                        KarenIF.processKey(146, false, true);
                    }else if(mConvState == 3 && isSiftPressed){
                        mShiftPressed = false;
                        KarenIF.processKey(146, true, false);
                    }else {
                        moveCandPos(KeyEvent.KEYCODE_DPAD_RIGHT);
                    }
                }
            } else if (mConvState == 0 && mCompTextLen <= 0) {
                if(isSiftPressed) {
                    mShiftPressed = false;
                    // Shift with no hardware selection starts one. A soft selection already
                    // running is turned into a hardware selection rather than restarted.
                    if(!mIsStartSelection){
                        if(!mIsSoftStartSelection){
                            if (mCandWinState ==  2 ||
                                    mCandWinState ==  3 ||
                                    mCandWinState == 4 ) {
                                mViewManager.closeWideList();
                            }else {
                                if (mConvState == 4) {
                                    KarenIF.convEnd();
                                }
                            }
                            startSelectingText();
                        }else {
                            mIsSoftStartSelection = false;
                        }
                        mIsStartSelection = true;
                    }
                } else if(mIsStartSelection) {
                    if(!mIsSoftStartSelection){
                        stopSelectingText();
                    }
                }
                if(mIsSoftStartSelection){
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                }else {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        CharSequence edittext = ic.getTextAfterCursor(1, 0);
                        // At the end of the text, a soft keyboard sends no key event. A hardware
                        // keyboard still sends one.
                        if (edittext != null && edittext.length() > 0) {
                            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                        } else {
                            if (isHardKeyboard()) {
                                simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                            }
                        }
                    }
                }
            } else {
                // The state is read before sending 146, so the check below uses the state the key
                // was handled in. Only state 4 also moves the editor cursor.
                int tmpState = mConvState;
                KarenIF.processKey(146, false, false);
                if (tmpState == 4) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        CharSequence edittext = ic.getTextAfterCursor(1, 0);
                        if (edittext != null && edittext.length() > 0) {
                            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_RIGHT);
                        }
                    }
                }
            }
        }
    }



    private void processKeycodeLeft(final boolean lshift, final boolean isAltPressed) {

        if (mIsSelectAll) {
            stopSelectingText();

        } else if (mCandIndex > 0) {

            if (mIsHardKeyboard) {
                if (lshift) {
                    if (mConvState != 3) {
                        processKeycodeTab();

                    } else {
                        KarenIF.processKey(144, false, true);
                    }

                } else {
                    moveCandPos(KeyEvent.KEYCODE_DPAD_LEFT);
                }

            } else {
                // On the soft keyboard in state 3, Alt or Shift plus left goes to the engine with
                // that modifier. The flag is reset so it applies to a single press.
                if ((mConvState == 3) && isAltPressed && (mCandType != 23)) {
                    mAltPressed = false;
                    KarenIF.processKey(144, false, true);

                } else if ((mConvState == 3) && lshift) {
                    mShiftPressed = false;
                    KarenIF.processKey(144, true, false);

                } else {
                    moveCandPos(KeyEvent.KEYCODE_DPAD_LEFT);
                }
            }

        } else if (((mConvState == 0) && (mCompTextLen <= 0))) {

            if (lshift) {
                mShiftPressed = false;
                // Shift starts a selection only once. If a soft selection is already active it is
                // taken over without restarting, and the soft flag is cleared.
                if (!mIsStartSelection) {
                    if (mIsSoftStartSelection == false) {
                        // An open wide list is closed, or a state-4 conversion ended, before the
                        // selection starts.
                        if (mCandWinState == 2 || mCandWinState == 3 || mCandWinState == 4) {
                            mViewManager.closeWideList();
                        } else if (mConvState == 4) {
                            KarenIF.convEnd();
                        }

                        startSelectingText();
                    } else {
                        mIsSoftStartSelection = false;
                    }
                    mIsStartSelection = true;
                }
            } else {
                // Releasing shift ends a shift selection but leaves a soft selection alone.
                if (mIsStartSelection == true) {
                    if (mIsSoftStartSelection == false)
                        stopSelectingText();
                }
            }

            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                // On a soft keyboard the cursor moves only if there is text before it or a
                // selection is in progress. At the start of the field no key is sent.
                CharSequence edittext = ic.getTextBeforeCursor(1, 0);
                if (edittext != null && edittext.length() > 0) {

                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);

                } else if (isHardKeyboard()) {

                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);

                } else if (isStartSelection()) {

                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);
                }
            }

        } else {

            int tmpState = mConvState;
            // mConvState is saved first so the check below uses the state the key was pressed in.
            KarenIF.processKey(144, false, false);
            if (tmpState == 4) {

                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    CharSequence edittext = ic.getTextBeforeCursor(1, 0);
                    if (edittext != null && edittext.length() > 0) {

                        simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);

                    } else if (isStartSelection()) {

                        simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_LEFT);
                    }
                }
            }
        }
    }

    private void processKeycodeUp(final boolean lshift) {
        if (mIsSelectAll) {

            stopSelectingText();

        } else if (mCandIndex > 0) {

            moveCandPos(KeyEvent.KEYCODE_DPAD_UP);

        } else if ((mCandWinState == 2) || (mCandWinState == 3) || (mCandWinState == 4)) {

            KarenIF.processKey(145, false, false);

        } else if ((mConvState == 0) && (mCompTextLen <= 0)) {

            if (lshift) {
                mShiftPressed = false;
                if (!mIsStartSelection) {
                    if (mIsSoftStartSelection == false) {

                        if (mCandWinState == 2 || mCandWinState == 3 || mCandWinState == 4) {
                            mViewManager.closeWideList();
                        } else if (mConvState == 4) {
                            KarenIF.convEnd();
                        }

                        startSelectingText();
                    } else {
                        mIsSoftStartSelection = false;
                    }
                    mIsStartSelection = true;
                }
            } else {
                if (mIsStartSelection == true) {
                    if (mIsSoftStartSelection == false) {

                        if (mCandWinState == 2 || mCandWinState == 3 || mCandWinState == 4) {
                            mViewManager.closeWideList();
                        } else if (mConvState == 4) {
                            KarenIF.convEnd();
                        }

                        stopSelectingText();
                    }
                }
            }
            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_UP);

        } else {

            // On a soft keyboard, input types 0, 1 and 3 with composing text use one-touch
            // conversion.
            final int inputType = mViewManager.getInputType();

            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(false);

            } else if (inputType == 0 || inputType == 1 || inputType == 3) {
                if (!mIsHardKeyboard) {
                    setOneTouchHenkan();
                }
            }
        }
    }

    private void processKeycodeDown(final boolean lshift) {
        if (mIsSelectAll) {

            stopSelectingText();

        } else if (mCandIndex > 0) {

            moveCandPos(KeyEvent.KEYCODE_DPAD_DOWN);

        } else if ((mCandWinState == 2) || (mCandWinState == 3) || (mCandWinState == 4)) {

            KarenIF.processKey(147, false, false);

        } else if ((mConvState == 0) && (mCompTextLen <= 0)) {

            if (lshift) {
                mShiftPressed = false;
                if (!mIsStartSelection) {
                    if (mIsSoftStartSelection == false) {
                        startSelectingText();
                    } else {
                        mIsSoftStartSelection = false;
                    }
                    mIsStartSelection = true;
                }
            } else {
                if (mIsStartSelection == true) {
                    if (mIsSoftStartSelection == false) {
                        stopSelectingText();
                    }
                }
            }
            simulateKeyEventDownUp(KeyEvent.KEYCODE_DPAD_DOWN);

        } else {

            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(false);
            }

            KarenIF.processKey(147, false, false);

            FSIMEViewManager viewManager = mViewManager;
            // The wide list is opened after the key unless the menu window is showing.
            if (!viewManager.isMenuWindowShowing()) {
                viewManager.showWideList();
            }
        }
    }

    private void processKeycodeCenter(final KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Same condition under which the down event was forwarded below, so the editor gets
            // matching down and up events.
            if (mCandIndex == 0 && mCompTextLen == 0 && mConvState != 4) {
                getCurrentInputConnection().sendKeyEvent(event);
            }
        } else {
            if (mCandIndex > 0) {
                // Undo info is saved before the engine key so it records the state before the
                // commit.
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
                if (mCandWinState == 3 || mCandWinState == 4) {
                    mViewManager.closeWideList();
                } else if (mCandWinState == 2) {
                    // mCandIndex is 0 when no candidate is selected. The view is given it less
                    // one.
                    mViewManager.setCandPos(mCandIndex - 1);
                }
            } else if (mCompTextLen > 0 || mConvState == 4) {
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
            } else {
                getCurrentInputConnection().sendKeyEvent(event);
            }
        }
    }

    private void processKeycodeEnter() {
        if (mIsSoftStartSelection == true) {
            // The lower end of the selection. The cursor goes one character past it after the
            // action.
            final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
            processImeAction();
            stopSelectingText();
            setCursor(orgPos + 1);
            if (mViewManager.isSideCursorViewShown()) {
                mViewManager.changeCursorKeyView(mConvState, mCandType, false);
            }
        } else {
            if (mCandWinState == 3 || mCandWinState == 4) {
                if (mCandIndex > 0) {
                    mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(269, false, false);
                    mViewManager.closeWideList();
                }
            } else if (mCandWinState == 2) {
                if (mCandIndex > 0) {
                    mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(269, false, false);
                    mViewManager.setCandPos(mCandIndex - 1);
                }
            } else if (mCompTextLen > 0) {
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
            } else if ((mConvState == 4) || mCandType == 23) {
                mFsiUndo.saveUndoInfo(1, mSelStart, mSelEnd, mSelOldStart);
                KarenIF.processKey(269, false, false);
                if (mIsRenkeiEnter) {
                    processImeAction();
                }
            } else {
                processImeAction();
            }
        }
    }

    private void processKeycodeDel(final int keycode, final boolean lshift, final boolean isAltPressed) {
        // Delete first closes an open quick action and re-enables input. Nothing is deleted on
        // that press.
        if (mQuickAction != null && mQuickAction.isShowing()) {
            mQuickAction.dismiss();
            mViewManager.enableAllInputView(true);
        } else if (mConvState == 4) {
            if (mCandIndex == 0) {
                KarenIF.convEnd();
            } else {
                mViewManager.setCandPos(0);
                KarenIF.moveCandPos(0);
            }
        } else if (mCompTextLen > 0) {
            if (mCandType == 19) {
                KarenIF.convEnd();
            } else {
                // Nothing is deleted when the cursor is at the start of the composing text or Alt
                // is held.
                if (mCompSelEnd > 0 && !isAltPressed) {
                    if (keycode == KeyEvent.KEYCODE_FORWARD_DEL) {
                        mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.processKey(263, false, false);
                    } else {
                        mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                        KarenIF.processKey(264, false, false);
                    }
                }
            }
        } else {
            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(true);
            } else {
                // Shift+Delete deletes one character after the cursor when nothing is selected,
                // and the shift flag is consumed.
                if (lshift) {
                    mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                    if (mSelStart == mSelEnd) {
                        getCurrentInputConnection().deleteSurroundingText(0, 1);
                    } else {
                        simulateKeyEventDownUp(keycode);
                    }
                    mShiftPressed = false;
                } else if (isAltPressed) {
                    if (mSelStart == mSelEnd) {
                        // 行単位での削除範囲を求める
                        ExtractedTextRequest request = new ExtractedTextRequest();
                        ExtractedText et = getCurrentInputConnection().getExtractedText(request, 0);
                        // Each newline is followed by a space so that split() keeps empty lines
                        // and a trailing empty line, which it would otherwise drop. The space also
                        // stands in for the newline in the running length. For "ab\ncd" the parts
                        // are "ab" and " cd", endPos becomes 2 and then 5, and the second line
                        // starts at offset 3.
                        String allText = et.text.toString().replace("\n", "\n ");
                        // An empty field deletes nothing.
                        if (allText.length() > 0) {
                            String[] lineStrings = allText.split("\n");
                            int lineNum = lineStrings.length;
                            int startPos = 0;
                            int endPos = 0;
                            for (int i = 0; i < lineNum; i++) {
                                endPos += lineStrings[i].length();
                                // This is the line holding the cursor. With the cursor at 4 in
                                // "ab\ncd", startPos is 3 and endPos is 5, so one character is
                                // deleted on each side and "cd" is removed.
                                if (endPos >= mSelStart) {
                                    // For an empty line other than the first, only the preceding
                                    // newline is deleted, which joins it to the line above.
                                    if (startPos == endPos && startPos > 0) {
                                        mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                                        getCurrentInputConnection().deleteSurroundingText(1, 0);
                                    } else {
                                        int delLeftNum = mSelStart - startPos;
                                        int delRightNum = endPos - mSelStart;
                                        mFsiUndo.saveUndoInfo(5, mSelStart, mSelEnd, mSelOldStart, delLeftNum, delRightNum);
                                        getCurrentInputConnection().deleteSurroundingText(delLeftNum, delRightNum);
                                    }
                                    break;
                                }
                                // Skips the newline so that startPos is the offset of the next
                                // line's first character.
                                startPos = endPos + 1;
                            }
                        }
                    } else {
                        if (keycode == KeyEvent.KEYCODE_FORWARD_DEL) {
                            mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                        } else {
                            mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                        }
                        simulateKeyEventDownUp(keycode);
                    }
                    mAltPressed = false;
                } else {
                    KarenIF.interrupt();
                    mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                    if (mIsSoftStartSelection == true) {
                        final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
                        simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
                        try {
                            // Pauses about 1 ms between the DEL and ending the selection. An
                            // interrupt is ignored.
                            Thread.sleep(1, 0);
                        } catch (InterruptedException e) {
                        }
                        if (mIsStartSelection || mIsSoftStartSelection)
                            stopSelectingText();
                        // Puts the cursor back at the lower end of the deleted selection.
                        setCursor(orgPos);
                    } else {
                        simulateKeyEventDownUp(keycode);
                    }
                }
            }

            if (mViewManager.isSideCursorViewShown()) {
                mViewManager.changeCursorKeyView(mConvState, mCandType, false);
            }
        }
    }

    private void processKeycodeClr() {
        if (mConvState == 4) {
            if (mCandIndex == 0) {
                KarenIF.convEnd();
            } else {
                mViewManager.setCandPos(0);
                KarenIF.moveCandPos(0);
            }
        } else if (mCompTextLen > 0) {
            if (mCandType == 19) {
                KarenIF.convEnd();
            } else {
                // Deletes before the cursor when it is at the end of the composing text, otherwise
                // after it.
                if (mCompTextLen == mCompSelEnd) {
                    mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(264, false, false);
                } else {
                    mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                    KarenIF.processKey(263, false, false);
                }
            }
        } else if (mCandType == 23 && mCompTextLen > 0) {

            KarenIF.kakutei(true);
        } else {
            KarenIF.interrupt();
            if (mSelStart != mSelEnd) {
                mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
            } else if (mIsStartSelection || mIsSoftStartSelection) {
                final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
                simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
                stopSelectingText();
                setCursor(orgPos);
            } else {
                // Deletes forward when text follows the cursor. At the end of the text it deletes
                // backward.
                if (getCurrentInputConnection().getTextAfterCursor(1, 0).length() > 0) {
                    mFsiUndo.saveUndoInfo(4, mSelStart, mSelEnd, mSelOldStart);
                    getCurrentInputConnection().deleteSurroundingText(0, 1);
                } else {
                    mFsiUndo.saveUndoInfo(3, mSelStart, mSelEnd, mSelOldStart);
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_DEL);
                }
            }
        }
    }

    private void processKeycodeSpace() {
        final int inputType = mViewManager.getInputType();

        // Equivalent to inputType != 0 || isNoSuggestion(). Pending composing text is committed
        // before the space.
        if ((inputType == 0 && isNoSuggestion()) || inputType != 0) {

            if (isComposing()) {
                KarenIF.kakutei(true);
            }
        }

        if (!mIsRenkeiSpace && ((mCandType == 23) || (mCandType == 17) || (mCandType == 25))) {
            if (mCompTextLen == 0) {
                KarenIF.kakutei(true);
            }
        }

        mFsiUndo.saveUndoInfo(7, mSelStart, mSelEnd, mSelOldStart);

        int spaceCode = 149;
        // These input types send 32 through processKey. The others commit the byte pair below.
        if (inputType == 3 || inputType == 4 || inputType == 7 || inputType == 8 || inputType == 11) {
            spaceCode = 32;
        }

        if (!mIsStartSelection && !mIsSoftStartSelection) {
            if (inputType == 0 && isComposing()) {
                // On a hardware keyboard, Shift+Space with a selected candidate moves the
                // candidate left via processKeycodeLeft.
                if (mIsHardKeyboard && mShiftPressed && mCandType != 0 && mCandIndex != 0) {
                    processKeycodeLeft(false, false);
                } else {
                    if (mIsHardKeyboard && mCandIndex == 0) {
                        KarenIF.processKey(9, false, false);
                    } else {
                        KarenIF.processKey(32, false, false);
                    }
                }
            } else {
                if (spaceCode == 32) {
                    KarenIF.processKey(spaceCode, false, false);
                } else {
                    // 全角スペース (Shift_JIS)
                    byte ebcBytes[] = {-127, 64};
                    KarenIF.karenifInputViewSetCommitTyped(ebcBytes);
                }
            }
        } else {
            // The lower end is used because start exceeds end when the selection was made
            // backwards.
            final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
            if (spaceCode == 32) {
                KarenIF.processKey(spaceCode, false, false);
            } else {
                byte ebcBytes[] = {-127, 64};
                KarenIF.karenifInputViewSetCommitTyped(ebcBytes);
            }
            // The selection is collapsed just after the inserted space before selection stops. The
            // fields are then zeroed and the cursor is placed explicitly. A selection of 5..9
            // leaves the cursor at 6.
            mSelStart = mSelEnd = orgPos + 1;
            stopSelectingText();
            mSelEnd = mSelStart = 0;
            setCursor(orgPos + 1);

            if (mViewManager.isSideCursorViewShown()) {
                mViewManager.changeCursorKeyView(mConvState, mCandType, false);
            }
        }
    }

    private void processKeycodeTab() {
        if (!mIsHardKeyboard) {
            int tablen = 0;
            final int orgPos = (mSelStart > mSelEnd) ? mSelEnd : mSelStart;
            if (mCandType == 23 && mCompTextLen > 0) {
                KarenIF.kakutei(true);
            }
            mFsiUndo.saveUndoInfo(12, mSelStart, mSelEnd, mSelOldStart);
            if (mCompTextLen == 0) {
                // TAB is sent only when the editor action is refused. tablen then counts the
                // inserted character for cursor placement.
                if (!getCurrentInputConnection().performEditorAction(EditorInfo.IME_ACTION_NEXT)) {
                    simulateKeyEventDownUp(KeyEvent.KEYCODE_TAB);
                    tablen = 1;
                }
            } else {
                KarenIF.processKey(9, false, false);
            }

            if (mIsSoftStartSelection) {
                stopSelectingText();
                setCursor(orgPos + tablen);
            }
        }
    }


    private void processImeAction() {
        final int imeOptions = mViewManager.getImeOptions();

        final int action = imeOptions & EditorInfo.IME_MASK_ACTION;
        // IME_FLAG_NO_ENTER_ACTION is kept in the switch value, so when that flag is set no case
        // matches and a plain Enter is sent instead. The action passed to performEditorAction
        // excludes the flag.
        switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
        case EditorInfo.IME_ACTION_GO:
        case EditorInfo.IME_ACTION_SEND:
        case EditorInfo.IME_ACTION_NEXT:
        case EditorInfo.IME_ACTION_SEARCH:
        case EditorInfo.IME_ACTION_DONE:
            getCurrentInputConnection().performEditorAction(action);
            break;
        default:
            mFsiUndo.saveUndoInfo(6, mSelStart, mSelEnd, mSelOldStart);
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
            break;
        }
        // The engine is interrupted and any selection ended after either an editor action or an
        // Enter.
        KarenIF.interrupt();
        if (mIsStartSelection || mIsSoftStartSelection) {
            stopSelectingText(false);
        }
    }


    /**
     * mCandidatesStartを返す。
     *
     * @return mCandidatesStart
     */
    public int getCandidatesStart() {
        return mCandidatesStart;
    }


    /**
     * Sends down and up through the input connection. With no connection the events go to this
     * service's own key handlers, sharing one down time.
     */
    private void simulateKeyEventDownUp(int keyCode) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));

        } else {
            final long eventTime = SystemClock.uptimeMillis();
            onKeyDown(keyCode, new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0 /* repeatCount */, 0 /* metaState */, 0 /* deviceId */, 0 /* scanCode */, 0 /* flags */));
            onKeyUp(keyCode, new KeyEvent(SystemClock.uptimeMillis(), eventTime, KeyEvent.ACTION_UP, keyCode, 0 /* repeatCount */, 0 /* metaState */, 0 /* deviceId */, 0 /* scanCode */, 0 /* flags */));
        }


    }


    /**
     * Keeps the original event's times, device and scan code. Repeat count, meta state and flags
     * are cleared.
     */
    private void simulateKeyEventDownUp(int keyCode, KeyEvent event) {

        onKeyDown(keyCode, new KeyEvent(event.getDownTime(), event.getEventTime(), KeyEvent.ACTION_DOWN, keyCode, 0 /* repeatCount */, 0 /* metaState */, event.getDeviceId(), event.getScanCode(), 0 /* flags */));
        onKeyUp(keyCode, new KeyEvent(event.getDownTime(), event.getEventTime(), KeyEvent.ACTION_UP, keyCode, 0 /* repeatCount */, 0 /* metaState */, event.getDeviceId(), event.getScanCode(), 0 /* flags */));
    }


    public void setPslModeValue(int pslMode) {
        // Only 0 to 3 are mapped to engine mode values. Other values change nothing.
        switch (pslMode) {
        case 0:
            KarenIF.setPslMode(0);
            break;

        case 1:
            KarenIF.setPslMode(131073);
            break;

        case 2:
            KarenIF.setPslMode(131074);
            break;

        case 3:
            KarenIF.setPslMode(65537);
            break;
        }
    }


    private void autoCurMove() {
        mIsAutoCurExpired = true;
        SpannableStringBuilder composingText = mComposingText;
        final int composingTextLength = composingText.length();
        final int variation = mViewManager.getVariation();
        // In password fields the composing text is neither styled nor sent here.
        if (composingText != null && composingTextLength > 0 && variation != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            // The static span objects are reused on every call, so old spans are cleared before
            // they are placed again.
            composingText.clearSpans();
            // Selected part 0..mCompSelEnd gets one background color and any remainder gets
            // another. Color and underline cover the whole text.
            composingText.setSpan(COMPOSING_COLOR_SELECTED_BG, 0, mCompSelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mCompSelEnd < composingTextLength) {
                composingText.setSpan(COMPOSING_COLOR_REMAIN_BACK_BG, mCompSelEnd, composingTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            composingText.setSpan(COMPOSING_COLOR_TEXT, 0, composingTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            composingText.setSpan(COMPOSING_UNDERLINE, 0, composingTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For this one device model in the platform email app, the composing text is sent as a
            // plain String, so the styling spans are not passed on.
            if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email")) {
                getCurrentInputConnection().setComposingText(composingText.toString(), 1);
            } else {
                getCurrentInputConnection().setComposingText(composingText, 1);
            }
        }
    }


    /**
     * IMEの有効化/無効化を切り替える。
     */
    private void toggleInvalidateIME() {
        InputConnection ic = getCurrentInputConnection();
        ExtractedTextRequest request = new ExtractedTextRequest();
        ExtractedText et = ic.getExtractedText(request, 0);
        if (et == null) {
            // With no extracted text only the flag flips and the window is left as it is.
            mIsInvalidateIME = mIsInvalidateIME ? false : true;
        } else {
            if (!isInputViewShown()) {
                // Shows the window, forced unless showing was explicitly requested.
                showWindow((isShowInputRequested()) ? false : true);
                mIsInvalidateIME = false;
            } else {
                if (mQuickAction != null && mQuickAction.isShowing()) {
                    mQuickAction.dismiss();
                }
                // Variables and the engine are reset before the window is hidden, so no composing
                // state is left behind.
                initVariables();
                KarenIF.init();
                hideWindow();
                mIsInvalidateIME = true;
            }
        }

        mViewManager.updateIcon();
    }


    public int getTitleStringColor() {
        return FSThemeManager.getInstance(this).getTitleStringColor();
    }


    /**
     * Sends the first one or two MS932 bytes of item to KarenIF as one int code, and sends nothing
     * while key input is disabled.
     */
    public void karenInputSymbol(String item, boolean isMojisyuChange){
        mIsToggleKeyColorChange = false;
        if(!mIsKeyInputDisable) {
            // Stays 0 if encoding fails or item is empty (reading itemByte[0] throws and the catch
            // swallows it), so 0 is sent in those cases.
            int tmp = 0;
            try {

                byte[] itemByte;
                // On KITKAT the bytes come from an explicit encoder set to replace malformed and
                // unmappable input; other versions use String.getBytes.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    itemByte = getBytes(item, Charset.forName("MS932"));
                } else {
                    itemByte = item.getBytes("MS932");
                }
                int itemLen = itemByte.length;
                int tmp0, tmp1;
                // A one-byte character takes the high byte and leaves the low byte 0, so 0x41
                // becomes 0x4100. Bytes past the second are ignored.
                if (itemLen == 1) {
                    tmp0 = itemByte[0];
                    tmp1 = 0;
                } else {
                    tmp0 = itemByte[0];
                    tmp1 = itemByte[1];
                }

                // Java bytes are signed, so the mask is needed: byte 0x82 is -126 and becomes 130
                // here. Bytes 0x82, 0xA0 give 0x82A0.
                tmp0 = tmp0 & 0x00ff;
                tmp1 = tmp1 & 0x00ff;
                tmp = (tmp0 << 8) + tmp1;
            } catch (Exception ue) {
            }
            KarenIF.inputSymbol(tmp, isMojisyuChange);
        }
    }
    public static byte[] getBytes(String input, Charset charset) {
        CharBuffer chars = CharBuffer.wrap(input.toCharArray());
        CharsetEncoder encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        // The returned buffer is flipped, so position is 0 and limit is the encoded length.
        ByteBuffer buffer = encode(chars.asReadOnlyBuffer(), encoder);
        // byteBufferのpositionからlimitまでの内容をbyte列に変換
        byte[] bytes = new byte[buffer.limit()];
        buffer.get(bytes);
        return bytes;
    }

    // CharBufferからByteBufferのエンコード
    private static ByteBuffer encode(CharBuffer in, CharsetEncoder enc) {
        // The size is truncated toward zero, and empty input gives capacity 0. allocateMore then
        // grows it to 1 byte.
        final int scale = (int) ((double) in.remaining() * enc.averageBytesPerChar());
        ByteBuffer out = ByteBuffer.allocate(scale);
        enc.reset();
        CoderResult res = null;
        // Encoding runs until all input is consumed, then flushes. Any overflow grows the buffer
        // and the loop goes round again.
        while (res != CoderResult.UNDERFLOW) {
            res = enc.encode(in, out, true);
            if (res == CoderResult.OVERFLOW) {
                // 必要なバッファサイズを超えた場合、
                // encoded charactersをコピーした新しいByteBufferを作成
                out = allocateMore(out);
                continue;
            }
            res = enc.flush(out);
            if (res == CoderResult.OVERFLOW) {
                out = allocateMore(out);
            }
        }
        ((Buffer) out).flip();
        return out;
    }

    // バッファ増加
    private static ByteBuffer allocateMore(ByteBuffer out) {
        System.out.println("allocateMore()");
        // 容量が0の場合は1バイト確保
        if (out.capacity() == 0) {
            // Doubling 0 would stay 0, so an empty buffer gets 1 byte instead.
            return ByteBuffer.allocate(1);
        } else {
            // そうでなければ2倍のサイズで拡張し、書き込み済みの内容をコピー
            ByteBuffer newBuffer = ByteBuffer
                    .allocate(out.capacity() * 2);
            ((Buffer) out).flip();
            // The new buffer keeps its position after the copied bytes, so encoding appends to
            // them. For example, 3 written bytes go into capacity 6.
            newBuffer.put(out);
            return newBuffer;
        }
    }

    /** 手書きメニューの種類を取得 */
    public int getTegakiMenuType() {
        return mKeyboardScreenType;
    }

    /** 手書き文字認識の種類を取得 */
    public int getTegakiAutoStrokeSelect() {
        return mTegakiAutoStrokeSelect;
    }

    /** 手書き文字認識の自動切替え */
    public boolean IsTegakeAutoStrake() {
        return mTegakiAutoStroke;
    }

    /** カーソルを表示させるか取得 */
    public boolean getCursorKeyboardDisplay() {
        // mScreenType indexes arrays of length 2, so it must be 0 or 1.
        return mCursorKeyboardDisplay[mScreenType];
    }

    /** テロップを表示させるか取得 */
    public boolean getTelopDisplay() {
        return mTelopDisplay[mScreenType];
    }

    /** プレビュー状態を取得 */
    public boolean getPreviewOn(){
        return mPreviewOn;
    }

    /** フリック状態を取得 */
    public boolean getGestureOn(){
        return mGestureFlg;
    }

    /** ハードキーボード非表示時にキーボードを切り替える */
    private void toggleKeyboard() {
        // Only switches while the hardware keyboard is hidden, then restarts the input view with
        // the saved EditorInfo.
        if (getResources().getConfiguration().hardKeyboardHidden
                == Configuration.HARDKEYBOARDHIDDEN_YES) {
            // ワイドリストが表示されていたら閉じる
            if(mCandWinState != 0){
                mViewManager.closeWideList();
            }
            int keyboardType = mViewManager.toggleKeyboard();
            setKeyboardType(keyboardType);
            onStartInputView(mBeforeAttribute, true);
        }
    }

    /** タイプの保存 */
    private void setKeyboardType(int keyboardType) {
        mViewManager.saveKeyboard(keyboardType);
    }

    /**
     * 音声認識を開始する
     */
    private void runSpeechInput() {
        String[] list = {
                "ja",
                "en"
        };
        FieldContext fc = new FieldContext(
                getCurrentInputConnection(),
                getCurrentInputEditorInfo(),
                "ja",
                list);
        mVoiceInput.startListening(fc, false);

        // The view swap is posted to the handler. Current input is confirmed with kakutei before
        // the voice view replaces the keyboard.
        mHandler.post(new Runnable() {
            public void run() {
                KarenIF.kakutei(true);

                View v = mVoiceInput.getView();
                // If it's already in a View container, remove it.
                ViewParent p = v.getParent();
                // A View can have only one parent, so it is detached before it is set as the input
                // view.
                if (p != null && p instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                setInputView(v);
                updateInputViewShown();
            }
        });
    }

    // VoiceInput.UiListener interface methods.
    @Override
    public void onCancelVoice() {
        switchToKeyboardView();
    }

    @Override
    public void onVoiceResults(
            List<String> candidates, Map<String, List<CharSequence>> alternatives) {
        String regex = "(!a-zA-Z)( )";
        Pattern p = Pattern.compile(regex);
        // Only the first candidate is committed. An empty list throws here.
        String result = candidates.get(0);
        result = p.matcher(result).replaceAll("$0");
        setCommitTyped(result);
    }

    public void finishVoiceInput() {
        switchToKeyboardView();
    }

    private void switchToKeyboardView() {
        mHandler.post(new Runnable() {
            public void run() {
                // Reset the view to the keyboard.
                View view = mViewManager.getInputView();
                if (view != null) setInputView(view);
                updateInputViewShown();
            }
        });
    }

    @Override
    public void inputSymbol(String item, boolean isMojisyuChange) {
        this.karenInputSymbol(item, isMojisyuChange);
    }

    /** 十キーの入力方法を取得 */
    public int getTenKeyInputType() {
        return mTenKeyInputType;
    }


    /**
     * Builds the quick-action menu items lazily. Each field is filled only while it is still null,
     * so repeated calls reuse the existing items and listeners. The listeners keep res and
     * prefEditor from the call that created them; later calls do not replace those. The carrier,
     * handwriting library, vertical handwriting area and mashup dictionary items depend on runtime
     * conditions and stay null while those conditions are false. Their conditions are checked
     * again on every call until the item exists.
     */
    private void makeActionlistItem() {
        // create and add action items
        final Resources res = getResources();
        boolean flg;
        final SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor prefEditor = preference.edit();

        // Created once and shared by every popup. On dismiss, it runs checkRenewInputView() before
        // re-enabling the input views.
        if (mQADismissListener == null) {
            mQADismissListener = new PopupWindowForQuickAction.OnQuickActionDismissListener() {

                @Override
                public void onDismiss() {
                    checkRenewInputView();
                    mViewManager.enableAllInputView(true);
                }
            };
        }


        // Palette items dismiss the popup and clear mQuickAction before opening a palette, so a
        // dismissed popup is never reused. The showPalette() argument selects the palette.
        if (mActionItemSymbolList == null) {

            mActionItemSymbolList = new ActionItem();

            mActionItemSymbolList
                    .setTitle(res
                            .getString(R.string.action_item_symbollist));

            mActionItemSymbolList.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_sign));

            mActionItemSymbolList
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }
                            showPalette(6);

                            mViewManager.enableAllInputView(true);

                        }
                    });
        }

        if (mActionItemEmoticonList == null) {

            mActionItemEmoticonList = new ActionItem();

            mActionItemEmoticonList
                    .setTitle(res
                            .getString(R.string.action_item_emoticonlist));

            mActionItemEmoticonList.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_kaomoji));

            mActionItemEmoticonList
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }
                            showPalette(5);

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }

        if (mActionItemFixedList == null) {

            mActionItemFixedList = new ActionItem();

            mActionItemFixedList
                    .setTitle(res
                            .getString(R.string.action_item_fixedlist));

            mActionItemFixedList.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_fixed));

            mActionItemFixedList
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }
                            showPalette(10);

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }


        if (mActionItemEmojiList == null) {
            mActionItemEmojiList = new ActionItem();
            mActionItemEmojiList.setTitle(res.getString(R.string.action_item_emojilist));
            mActionItemEmojiList.setIcon(res.getDrawable(R.drawable.theme00_function_funcicon_emoji));
            mActionItemEmojiList.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }

                    // 絵文字モードを取得します
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    // parseInt throws NumberFormatException if the stored value is not a whole
                    // number. A missing key yields 0, the default mode.
                    int emojiMode = Integer.parseInt(pref.getString("emoji_mode", "0"));

                    // デフォルト時は、絵文字選択ダイアログを開きます
                    if (emojiMode==0) {
                        String carrier = FSConfiguration.CarrierType.getCarrierType();
                        String emojiType = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");

                        // The mode dialog is offered only when the carrier value is "0" and the
                        // emoji type switch is neither "0" nor "4". Every other case goes straight
                        // to palette 4.
                        if ("0".equals(carrier) && !"0".equals(emojiType) && !"4".equals(emojiType)) {
                            checkRenewInputView();
                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                // On accept, settings are reloaded and setConvertSetting() runs
                                // before palette 4 opens. On cancel, no palette is shown.
                                public void result(boolean result) {
                                    if (result) {
                                        loadSettings();
                                        setConvertSetting();
                                        mViewManager.enableAllInputView(true);

                                        showPalette(4);
                                    }else {
                                        mViewManager.enableAllInputView(true);
                                    }

                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.emoji_mode, R.string.emoji_mode_title, ri);

                            mDialig.setModeRadio(R.array.list_emoji_mode, R.array.entryvalues_list_emoji_mode,
                                    R.string.default_emoji_mode, "emoji_mode");

                            mDialig.show();
                        }else {
                            showPalette(4);
                            mViewManager.enableAllInputView(true);
                        }
                    }else {
                        showPalette(4);
                        mViewManager.enableAllInputView(true);
                    }
                }
            });
        }

        if (mActionItemDcmEmojiList == null) {
            mActionItemDcmEmojiList = new ActionItem();
            mActionItemDcmEmojiList.setTitle(getString(R.string.action_item_dcm_emojilist));
            mActionItemDcmEmojiList.setIcon(res.getDrawable(R.drawable.theme00_function_funcicon_emoji));
            mActionItemDcmEmojiList.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }

                    // 絵文字一覧アプリを起動します
                    ExternalAppCooperation.startEmojiList(FSIME.this, getKeyboardHeightPort(),
                            getKeyboardHeightLand(), mViewManager.getEmojiType());
                    mViewManager.enableAllInputView(true);
                }
            });
        }

        if (mActionItemDcmDecoEmojiList == null) {
            mActionItemDcmDecoEmojiList = new ActionItem();
            mActionItemDcmDecoEmojiList.setTitle(getString(R.string.action_item_dcm_deco_emojilist));
            mActionItemDcmDecoEmojiList.setIcon(res.getDrawable(R.drawable.theme00_function_funcicon_emoji));
            mActionItemDcmDecoEmojiList.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }

                    // With SW_USE_DECOEMOJILIST_APL on (default false), the external list is
                    // started instead of palette 3.
                    if (funcSW.GetSwitch("SW_USE_DECOEMOJILIST_APL", false)) {
                        // デコ絵文字一覧アプリを起動します
                        ExternalAppCooperation.startDecoEmojiList(FSIME.this, getKeyboardHeightPort(),
                                getKeyboardHeightLand(), mViewManager.getEmojiType());
                    }else {
                        showPalette(3);
                    }
                    mViewManager.enableAllInputView(true);
                }
            });
        }

        if (mActionItemEmojiLite == null) {
            mActionItemEmojiLite = new ActionItem();
            mActionItemEmojiLite.setTitle(getString(R.string.action_item_emoji_lite));
            mActionItemEmojiLite.setIcon(res.getDrawable(R.drawable.theme00_function_funcicon_emoji));
            mActionItemEmojiLite.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }

                    // 絵文字lite一覧アプリを起動します
                    runEmojiLite();
                    mViewManager.enableAllInputView(true);
                }
            });
        }




        if (mActionItemKeyboardTenKey == null) {

            mActionItemKeyboardTenKey = new ActionItem();

            mActionItemKeyboardTenKey.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_10key));

            mActionItemKeyboardTenKey
                    .setTitle(res
                            .getString(R.string.action_item_keyboardtenkey));

            mActionItemKeyboardTenKey
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            //最後に選択されたキーボードを表示(ソフトキーの値で)
                            int selectKbd = mViewManager.showTenKeyboard();

                            // The index from showTenKeyboard() serves both as the keyboard type
                            // and as an index into mKeyboardMojisyu. The order is: type first,
                            // then startInputView with the current width, height and candidate
                            // settings, then the optional character type change.
                            setKeyboardType( selectKbd );

                            mViewManager.startInputView(mBeforeAttribute,
                                    mKeyboardWidth, getKeyboardHeight(),
                                    mCandWinState, getCandLine(),
                                    mFlickThreshold, mPreviewOn,
                                    true);

                            // Only when the switch mode is 1 does a keyboard change also apply the
                            // character type stored for that keyboard. Otherwise changeInput() is
                            // not called.
                            if (mChange_By_Keyboard_or_Mojisyu == 1) {
                                mViewManager.changeInput( mKeyboardMojisyu[ selectKbd ] );
                            }

                            mViewManager.enableAllInputView(true);

                        }
                    });
        }

        if (mActionItemKeyboardQwerty == null) {

            mActionItemKeyboardQwerty = new ActionItem();

            mActionItemKeyboardQwerty.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_qwerty));

            mActionItemKeyboardQwerty
                    .setTitle(res
                            .getString(R.string.action_item_keyboardqwerty));

            mActionItemKeyboardQwerty
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }
                            //最後に選択されたキーボードを表示(ソフトキーの値で)
                            int selectKbd = mViewManager.showQwertyKeyboard();

                            setKeyboardType( selectKbd );

                            mViewManager.startInputView(mBeforeAttribute,
                                    mKeyboardWidth, getKeyboardHeight(),
                                    mCandWinState, getCandLine(),
                                    mFlickThreshold, mPreviewOn,
                                    true);

                            if ( mChange_By_Keyboard_or_Mojisyu == 1) {
                                mViewManager.changeInput( mKeyboardMojisyu[ selectKbd ] );
                            }

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }


        if (mActionItemKeyboardTegaki == null) {

            mActionItemKeyboardTegaki = new ActionItem();

            mActionItemKeyboardTegaki.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_tegaki));

            mActionItemKeyboardTegaki.setTitle(res
                    .getString(R.string.action_item_keyboardtegaki));

            mActionItemKeyboardTegaki
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            //最後に選択されたキーボードを表示(ソフトキーの値で)
                            int selectKbd = mViewManager.showTegakiKeyboard();

                            setKeyboardType( selectKbd );

                            mViewManager.startInputView(mBeforeAttribute,
                                    mKeyboardWidth, getKeyboardHeight(),
                                    mCandWinState, getCandLine(),
                                    mFlickThreshold, mPreviewOn,
                                    true);

                            if (mChange_By_Keyboard_or_Mojisyu == 1) {
                                mViewManager.changeInput( mKeyboardMojisyu[ selectKbd ] );
                            }

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }

        if (mActionItemKeyboard50on == null) {
            mActionItemKeyboard50on = new ActionItem();

            mActionItemKeyboard50on.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_50key));

            mActionItemKeyboard50on
                    .setTitle(res
                            .getString(R.string.action_item_keyboard50on));

            mActionItemKeyboard50on
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            //最後に選択されたキーボードを表示(ソフトキーの値で)
                            int selectKbd = mViewManager.show50onKeyboard();

                            setKeyboardType( selectKbd );

                            mViewManager.startInputView(mBeforeAttribute,
                                    mKeyboardWidth, getKeyboardHeight(),
                                    mCandWinState, getCandLine(),
                                    mFlickThreshold, mPreviewOn,
                                    true);

                            if (mChange_By_Keyboard_or_Mojisyu == 1) {
                                mViewManager.changeInput( mKeyboardMojisyu[ selectKbd ] );
                            }

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }

        if (mActionItemKeyboardKutenInput == null) {

            mActionItemKeyboardKutenInput = new ActionItem();

            mActionItemKeyboardKutenInput.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_code));

            mActionItemKeyboardKutenInput
                    .setTitle(res
                            .getString(R.string.action_item_keyboardkuteninput));

            mActionItemKeyboardKutenInput
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            //CW Close
                            if ( mCandWinState != 0 )
                                mViewManager.closeWideList();

                            // The wide candidate list is closed beforehand whenever mCandWinState
                            // is non-zero, then checkRenewInputView() runs before the dialog
                            // opens.
                            checkRenewInputView();

                            launchKutenDialog();

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }

        if (mActionItemKeyboardSpeechInput == null) {

            mActionItemKeyboardSpeechInput = new ActionItem();

            mActionItemKeyboardSpeechInput.setTitle(res
                    .getString(R.string.action_item_keyboardspeechinput));

            mActionItemKeyboardSpeechInput.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_voice));

            mActionItemKeyboardSpeechInput
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            //CW Close
                            if ( mCandWinState != 0 )
                                mViewManager.closeWideList();

                            // Same order as the kuten item: close the wide list if needed, then
                            // checkRenewInputView(), then start input.
                            checkRenewInputView();

                            // 音声入力の種類によって、アプリを起動します
                            String supportVoice = funcSW.GetSwitch("SW_SUPPORT_VOICETYPE", "0");
                            // Only "1" and "2" start voice input. Any other value of
                            // SW_SUPPORT_VOICETYPE, including the default "0", does nothing beyond
                            // re-enabling the input views.
                            if ("1".equals(supportVoice)) {
                                // フレームワーク標準の音声入力を起動します
                                runSpeechInput();
                            }else if ("2".equals(supportVoice)) {
                                // ドコモ音声入力プラグインを起動します
                                runDcmSpeechInput();
                            }

                            mViewManager.enableAllInputView(true);
                        }
                    });
        }




        if (mActionItemCandiWndLines == null) {

            mActionItemCandiWndLines = new ActionItem();

            mActionItemCandiWndLines.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_candidate));

            mActionItemCandiWndLines.setTitle(res
                    .getString(R.string.action_item_candiwndlines));

            mActionItemCandiWndLines
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {


                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            checkRenewInputView();

                            //候補ウィンドウ行数設定

                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                public void result(boolean result) {
                                    if(result == true){
                                        loadSettings();

                                        // Restarting with mBeforeAttribute rebuilds the input view
                                        // after the new line count is loaded. It relies on
                                        // mBeforeAttribute holding the attribute saved from an
                                        // earlier start.
                                        onStartInputView(mBeforeAttribute, false);
                                    }

                                    // Runs for both results, so the input views are re-enabled
                                    // whether the dialog was accepted or not.
                                    mViewManager.enableAllInputView(true);

                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.choose_candiwnd_lines,
                                    R.string.choose_candiwnd_lines_title,ri);
                            mDialig.setModeRadio(
                                    R.array.lines, R.array.entryvalues_list_preference,
                                    R.string.default_candiwnd_lines_vertical,
                                    "candiwnd_lines_vertical" );
                            mDialig.show();

                        }

                    });

        }

        if (mActionItemSizeChange == null) {

            mActionItemSizeChange = new ActionItem();

            mActionItemSizeChange.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_size));

            mActionItemSizeChange.setTitle(res
                    .getString(R.string.action_item_sizechange));


            mActionItemSizeChange
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {


                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            //画面サイズ変更ボタンをタッチしたとき
                            mViewManager.showChangeSizeView();
                            Toast.makeText(FSIME.this, getResources().getText(
                                    R.string.keyboard_size_change_message), Toast.LENGTH_SHORT)
                                    .show();



                            mViewManager.enableAllInputView(true);

                        }
                    });

        }


        if (mActionItemDesignChange == null) {

            mActionItemDesignChange = new ActionItem();

            mActionItemDesignChange.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_changekey));

            mActionItemDesignChange.setTitle(res
                    .getString(R.string.action_item_designchange));


            mActionItemDesignChange.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {


                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }

                    //画面デザイン変更ボタンをタッチしたとき
                    Intent intent = new Intent();
                    intent.setClass(FSIME.this, ThemeSelectActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // service context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    mViewManager.enableAllInputView(true);
                }
            });
        }




        if (mActionItemOnOffKeyVibrate == null) {
            VibrationUtil instance = VibrationUtil.getInstance(this);
            flg = instance.isVirateOn();

            mActionItemOnOffKeyVibrate = new ActionItem();

            mActionItemOnOffKeyVibrate.setIcon(res
                    .getDrawable(flg ? R.drawable.theme00_function_funcicon_vib_pressed :
                            R.drawable.theme00_function_funcicon_vib));

            mActionItemOnOffKeyVibrate
                    .setTitle(res
                            .getString(R.string.action_item_onoffkeyvibrate));

            mActionItemOnOffKeyVibrate
                    .setOnClickListener(new OnClickListener() {
                        // This item does not dismiss the popup. The icon is swapped in place by
                        // title, so mQuickAction must still be set when the tap arrives.
                        public void onClick(View v) {

                            // The new state comes from the live VibrationUtil setting, not from
                            // flg captured when the item was built, so repeated taps alternate.
                            VibrationUtil instance = VibrationUtil.getInstance(FSIME.this);
                            // 変更後のオンオフ状態
                            boolean mFlag = false;

                            if (instance.isVirateOn() == false) {
                                mFlag = true;
                            }

                            instance.updateSettings(mFlag);

                            // アイコンを変更する
                            mQuickAction.updateIcon(
                                    res.getString(R.string.action_item_onoffkeyvibrate), res.getDrawable(
                                            mFlag ? R.drawable.theme00_function_funcicon_vib_pressed
                                                    : R.drawable.theme00_function_funcicon_vib));

                            // commit() writes synchronously, so the stored vibrate_on matches the
                            // icon as soon as the handler returns.
                            prefEditor.putBoolean("vibrate_on", mFlag);
                            prefEditor.commit();
                        }
                    });

        }

        if (mActionItemOnOffKeySound == null) {
            KeyPressSoundUtil instance = KeyPressSoundUtil.getInstance(this);
            flg = instance.isSoundOn();

            mActionItemOnOffKeySound = new ActionItem();

            mActionItemOnOffKeySound.setIcon(res
                    .getDrawable(flg ? R.drawable.theme00_function_funcicon_sound_pressed :
                            R.drawable.theme00_function_funcicon_sound));
            mActionItemOnOffKeySound
                    .setTitle(res
                            .getString(R.string.action_item_onoffkeysound));

            mActionItemOnOffKeySound
                    .setOnClickListener(new OnClickListener() {
                        // Like the vibration item, this keeps the popup open and derives the new
                        // state from the live KeyPressSoundUtil setting.
                        public void onClick(View v) {

                            KeyPressSoundUtil instance = KeyPressSoundUtil.getInstance(FSIME.this);
                            // 変更後のオンオフ状態
                            boolean mFlag = false;

                            if (instance.isSoundOn() == false) {
                                mFlag = true;
                            }

                            instance.updateSettings(mFlag);

                            // アイコンを変更する
                            mQuickAction.updateIcon(
                                    res.getString(R.string.action_item_onoffkeysound), res.getDrawable(
                                            mFlag ? R.drawable.theme00_function_funcicon_sound_pressed
                                                    : R.drawable.theme00_function_funcicon_sound));

                            prefEditor.putBoolean("sound_on", mFlag);
                            prefEditor.commit();

                        }
                    });
        }

        if (mActionItemOnOffOneTouch == null) {
            mActionItemOnOffOneTouch = new ActionItem();

            mActionItemOnOffOneTouch
                    .setIcon(res
                            .getDrawable(mOneTouchOn ? R.drawable.theme00_function_funcicon_touch_pressed
                                    : R.drawable.theme00_function_funcicon_touch));
            mActionItemOnOffOneTouch
                    .setTitle(res
                            .getString(R.string.action_item_onoffonetouch));


            mActionItemOnOffOneTouch
                    .setOnClickListener(new OnClickListener() {
                        // Keeps the popup open; updateIcon() relies on mQuickAction still being
                        // set.
                        public void onClick(View v) {

                            // Only the field and the stored onetouch_on flag change. Unlike
                            // prediction and cooperation, no setConvertSetting() follows.
                            mOneTouchOn = !mOneTouchOn;

                            // アイコンを変更する
                            mQuickAction.updateIcon(
                                    res.getString(R.string.action_item_onoffonetouch), res.getDrawable(
                                            mOneTouchOn ? R.drawable.theme00_function_funcicon_touch_pressed
                                                    : R.drawable.theme00_function_funcicon_touch));

                            prefEditor.putBoolean("onetouch_on", mOneTouchOn);
                            prefEditor.commit();

                        }
                    });

        }


        if (mActionItemOnOffYosoku == null) {

            mActionItemOnOffYosoku = new ActionItem();

            mActionItemOnOffYosoku
                    .setIcon(res
                            .getDrawable(mPredictionOnOff ? R.drawable.theme00_function_funcicon_predict_pressed
                                    : R.drawable.theme00_function_funcicon_predict));

            mActionItemOnOffYosoku
                    .setTitle(res
                            .getString(R.string.action_item_onoffyosoku));

            mActionItemOnOffYosoku
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {

                            mPredictionOnOff = !mPredictionOnOff;

                            // アイコンを変更する
                            mQuickAction
                                    .updateIcon(
                                            res.getString(R.string.action_item_onoffyosoku),
                                            res.getDrawable(mPredictionOnOff
                                                    ? R.drawable.theme00_function_funcicon_predict_pressed
                                                    : R.drawable.theme00_function_funcicon_predict));

                            prefEditor
                                    .putBoolean("menu_prediction_onoff",
                                            mPredictionOnOff);
                            prefEditor.commit();

                            // Applied after the flag is stored, so the conversion settings use the
                            // new prediction state.
                            setConvertSetting();
                        }

                    });

        }

        // 連携
        if (mActionItemOnOffRenkei == null) {

            mActionItemOnOffRenkei = new ActionItem();

            mActionItemOnOffRenkei
                    .setIcon(res
                            .getDrawable(mCoopertionOnOff ? R.drawable.theme00_function_funcicon_cooperation_pressed
                                    : R.drawable.theme00_function_funcicon_cooperation));

            mActionItemOnOffRenkei
                    .setTitle(res
                            .getString(R.string.action_item_onoffrenkei));

            mActionItemOnOffRenkei
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {

                            mCoopertionOnOff = !mCoopertionOnOff;

                            // アイコンを変更する
                            mQuickAction
                                    .updateIcon(
                                            res.getString(R.string.action_item_onoffrenkei),
                                            res.getDrawable(mCoopertionOnOff ? R.drawable.theme00_function_funcicon_cooperation_pressed
                                                    : R.drawable.theme00_function_funcicon_cooperation));

                            prefEditor.putBoolean("cooperation_onoff", mCoopertionOnOff);
                            prefEditor.commit();

                            // Applied after the flag is stored, as with prediction.
                            setConvertSetting();

                        }

                    });

        }

        if(mActionItemOnOffBottomFlick == null){
            mActionItemOnOffBottomFlick = new ActionItem();
            mActionItemOnOffBottomFlick
                    .setIcon(res
                            .getDrawable(mBottomFlickOnOff ? R.drawable.theme00_function_funcicon_bottom_flick_pressed
                                    : R.drawable.theme00_function_funcicon_bottom_flick));

            mActionItemOnOffBottomFlick
                    .setTitle(res
                            .getString(R.string.action_item_bottomflick));

            mActionItemOnOffBottomFlick.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Only the field and bottom_flick_onoff change here; no setConvertSetting()
                    // call follows.
                    mBottomFlickOnOff = !mBottomFlickOnOff;
                        // アイコンを変更する
                        mQuickAction
                                .updateIcon(
                                        res.getString(R.string.action_item_bottomflick),
                                        res.getDrawable(mBottomFlickOnOff ? R.drawable.theme00_function_funcicon_bottom_flick_pressed
                                                : R.drawable.theme00_function_funcicon_bottom_flick));

                        prefEditor
                                .putBoolean("bottom_flick_onoff",
                                        mBottomFlickOnOff);

                        prefEditor.commit();

                }
            });
        }

        if (mActionItemSetTenKeyInput == null) {

            mActionItemSetTenKeyInput = new ActionItem();

            mActionItemSetTenKeyInput.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_input));

            mActionItemSetTenKeyInput
                    .setTitle(res
                            .getString(R.string.action_item_settenkeyinput));

            mActionItemSetTenKeyInput
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            checkRenewInputView();

                            //10キー入力方式設定
                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                public void result(boolean result) {
                                    if(result == true){
                                        loadSettings();

                                        onStartInputView(mBeforeAttribute, false);

                                    }

                                    mViewManager.enableAllInputView(true);

                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.tenkey_input,
                                    R.string.tenkey_input_title,ri);
                            mDialig.setModeRadio(R.array.list_tenkey_input,
                                    R.array.entryvalues_list_tenkey_input, R.string.default_tenkey_input,
                                    "list_tenkey_input" );
                            mDialig.show();


                        }

                    });

        }

        if (mActionItemSetFlickSens == null) {

            mActionItemSetFlickSens = new ActionItem();

            mActionItemSetFlickSens.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_flick));

            mActionItemSetFlickSens
                    .setTitle(res
                            .getString(R.string.action_item_setflicksens));

            mActionItemSetFlickSens
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {

                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            checkRenewInputView();

                            //フリック選択感度設定
                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                public void result(boolean result) {
                                    if(result == true){
                                        loadSettings();

                                        onStartInputView(mBeforeAttribute, false);
                                    }

                                    mViewManager.enableAllInputView(true);

                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.flick_sens,
                                    R.string.flick_sens_title,ri);
                            // The default comes from a string resource and must parse as an
                            // integer. Otherwise NumberFormatException escapes the click handler.
                            int defval = Integer.parseInt(res.getString(R.string.default_flick_sens));
                            mDialig.setModeSeekbar(R.array.list_flickscence_select,
                                    R.array.list_flickscence_value, defval,
                                    "flick_sens" );
                            mDialig.show();


                        }

                    });

        }

        if (mActionItemSetAutoCursor == null) {

            mActionItemSetAutoCursor = new ActionItem();

            mActionItemSetAutoCursor.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_auto));

            mActionItemSetAutoCursor
                    .setTitle(res
                            .getString(R.string.action_item_setautocursor));

            mActionItemSetAutoCursor
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {

                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            checkRenewInputView();
                            //オートカーソル設定
                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                public void result(boolean result) {
                                    if(result == true){
                                        SharedPreferences.Editor editor
                                                = PreferenceManager.getDefaultSharedPreferences(
                                                mViewManager.getKeyboarView().getContext()).edit();
                                        loadSettings();
                                        // mCursorTimer is read after the first loadSettings(). A
                                        // value of -1 stores auto_cursor_onoff as false, and any
                                        // other value stores it as true.
                                        editor.putBoolean("auto_cursor_onoff",
                                                !(mCursorTimer == -1));
                                        editor.commit();

                                        // Loaded a second time after the commit, so this reload
                                        // and the restart below run against the flag just written.
                                        loadSettings();
                                        onStartInputView(mBeforeAttribute, false);

                                    }

                                    mViewManager.enableAllInputView(true);

                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.auto_cursor,
                                    R.string.auto_cursor_title,ri);
                            // Same rule as the flick default: the resource string must parse as an
                            // integer.
                            int defval = Integer.parseInt(res.getString(R.string.default_auto_cursor));
                            mDialig.setModeSeekbar(R.array.list_autocursor_select,
                                    R.array.list_autocursor_value, defval,
                                    "auto_cursor" );
                            mDialig.show();


                        }
                    });

        }

        // The carrier item exists only when CarrierType.isNonCarrier() is true. It edits the same
        // emoji_mode preference as the emoji list dialog.
        if ((FSConfiguration.CarrierType.isNonCarrier())
                && (mActionItemSetCarrier == null)) {
            mActionItemSetCarrier = new ActionItem();

            mActionItemSetCarrier.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_carrier));

            mActionItemSetCarrier.setTitle(res
                    .getString(R.string.action_item_setcarrier));

            mActionItemSetCarrier
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            checkRenewInputView();
                            //絵文字モード設定
                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                public void result(boolean result) {
                                    if(result == true){
                                        loadSettings();
                                        // setConvertSetting() runs here, as in the emoji list
                                        // path, because this dialog changes emoji_mode.
                                        setConvertSetting();
                                        onStartInputView(mBeforeAttribute, false);
                                    }

                                    mViewManager.enableAllInputView(true);

                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.emoji_mode,
                                    R.string.emoji_mode_title,ri);
                            mDialig.setModeRadio(R.array.list_emoji_mode,
                                    R.array.entryvalues_list_emoji_mode, R.string.default_emoji_mode,
                                    "emoji_mode" );
                            mDialig.show();

                        }
                    });

        }

        if (mActionItemSetInputType == null) {

            mActionItemSetInputType = new ActionItem();

            mActionItemSetInputType.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_infont));

            mActionItemSetInputType.setTitle(res
                    .getString(R.string.action_item_setinputtype));

            mActionItemSetInputType
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            Intent i = new Intent();
                            i.setClass(FSIME.this, FSIMESettings.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("FirstScreen",
                                    "keyboard_mojisyu");
                            startActivity(i);

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }

        // Fetched on every call so the conditions below see the current library list.
        String[] tegaki_libs = FSConfiguration.UseSharedObject.getInstance().getAvailableObjects();
        // A library choice is offered only when more than one library is available. With one or
        // none, the item stays null and the list is read again on the next call.
        if (mActionItemSelectTegakiLib == null && tegaki_libs.length > 1) {

            mActionItemSelectTegakiLib = new ActionItem();

            mActionItemSelectTegakiLib.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_tegaki));

            mActionItemSelectTegakiLib.setTitle(getString(R.string.action_item_tegaki_select));

            mActionItemSelectTegakiLib
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            checkRenewInputView();
                            //LibChange
                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                public void result(boolean result) {
                                    if(result == true){
                                        loadSettings();
                                        boolean ret = false;
                                        // If the chosen library cannot be set, mUseSharedObject is
                                        // put back to the library still in use, so the field and
                                        // the configuration agree.
                                        ret = FSConfiguration.UseSharedObject.getInstance().setUseSharedObject(mUseSharedObject);
                                        if (ret == false) {
                                            mUseSharedObject = FSConfiguration.UseSharedObject.getInstance().getUseSharedObject();
                                        }
                                    }
                                    //最後に選択されたキーボードを表示(ソフトキーの値で)
                                    int selectKbd = mViewManager.showTegakiKeyboard();
                                    // The handwriting keyboard is shown again for both results, so
                                    // a cancelled dialog also restarts the input view. Here
                                    // changeInput() runs unconditionally, unlike in the keyboard
                                    // switch items.
                                    setKeyboardType( selectKbd );

                                    mViewManager.startInputView(mBeforeAttribute,
                                            mKeyboardWidth, getKeyboardHeight(),
                                            mCandWinState, getCandLine(),
                                            mFlickThreshold, mPreviewOn,
                                            true);
                                    mViewManager.changeInput( mKeyboardMojisyu[ selectKbd ] );

                                    mViewManager.enableAllInputView(true);

                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.tegakilib_mode,
                                    R.string.tegakilib_mode_title,ri);
                            // Entries and values come from the same list, so the library names
                            // shown are also the values stored under UseSharedObject.
                            String[] tegaki_entries = FSConfiguration.UseSharedObject.getInstance().getAvailableObjects();
                            String[] tegaki_values = FSConfiguration.UseSharedObject.getInstance().getAvailableObjects();
                            // The preselected entry is the library currently in use.
                            String tegaki_default = FSConfiguration.UseSharedObject.getInstance().getUseSharedObject();
                            mDialig.setModeRadio(tegaki_entries, tegaki_values, tegaki_default,
                                    "UseSharedObject" );
                            mDialig.show();
                        }
                    });

        }

        // Built only when at least one handwriting library exists and the scan below finds a
        // match. Otherwise the field stays null and is checked again on the next call.
        if (mActionItemSelectVerticalTegakiArea == null && tegaki_libs.length > 0) {
            boolean is_vertical_tegaki_exist = false;
            for (int cidx = 0; cidx < tegaki_libs.length; cidx++) {
                // skip
                if (!"libksn.so".equals(tegaki_libs[cidx])) {
                    is_vertical_tegaki_exist = true;
                    break;
                }
            }
            if (is_vertical_tegaki_exist) {
                mActionItemSelectVerticalTegakiArea = new ActionItem();

                mActionItemSelectVerticalTegakiArea.setIcon(res
                        .getDrawable(R.drawable.theme00_function_funcicon_tegakiarea));

                mActionItemSelectVerticalTegakiArea.setTitle(getString(R.string.action_item_vertical_tegaki_area_num));

                mActionItemSelectVerticalTegakiArea
                        .setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                if (mQuickAction != null) {
                                    mQuickAction.dismiss();
                                    mQuickAction = null;
                                }

                                checkRenewInputView();
                                //画面タイプ選択画面
                                SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                    public void result(boolean result) {
                                        if(result == true){
                                            loadSettings();
                                        }
                                        // Runs for both results; a failed or cancelled dialog
                                        // still re-enables the input views.
                                        FSIMEViewManager vm = mViewManager;
                                        // 手書きキーボード表示中のみ再表示します
                                        if (vm.getKeyboardMode() == 2) {
                                            //最後に選択されたキーボードを表示(ソフトキーの値で)
                                            int selectKbd = mViewManager.showTegakiKeyboard();

                                            setKeyboardType(selectKbd);

                                            mViewManager.startInputView(mBeforeAttribute,
                                                    mKeyboardWidth, getKeyboardHeight(),
                                                    mCandWinState, getCandLine(),
                                                    mFlickThreshold, mPreviewOn,
                                                    true);
                                            // As in the library dialog, changeInput() is
                                            // unconditional here, independent of
                                            // mChange_By_Keyboard_or_Mojisyu.
                                            mViewManager.changeInput(mKeyboardMojisyu[selectKbd]);
                                        }

                                        mViewManager.enableAllInputView(true);

                                    }
                                };
                                mDialig = new SelectDialog(mViewManager, 0,
                                        R.string.tegaki_vertical_keyboard_screen_type_title, ri);
                                mDialig.setModeRadio(R.array.list_display_type,
                                        R.array.entryvalues_list_display_type, R.string.default_screen_type,
                                        "keyboard_tegaki_details_vertical");
                                mDialig.show();
                            }
                        });
            }
        }


        if (mActionItemEditUserDic == null) {
            mActionItemEditUserDic = new ActionItem();

            mActionItemEditUserDic.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_user));

            mActionItemEditUserDic.setTitle(res
                    .getString(R.string.action_item_edituserdic));

            mActionItemEditUserDic
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }
                            Intent i = new Intent();
                            i.setClass(FSIME.this, UserDictionaryTop.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                            mViewManager.enableAllInputView(true);

                        }
                    });
        }

        if (mActionItemEditDLDic == null) {
            mActionItemEditDLDic = new ActionItem();

            mActionItemEditDLDic.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_download));

            mActionItemEditDLDic.setTitle(res
                    .getString(R.string.action_item_editdldic));

            mActionItemEditDLDic
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }
                            Intent i = new Intent();
                            i.setClass(FSIME.this,
                                    UserConversionDictionary.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                            mViewManager.enableAllInputView(true);

                        }
                    });
        }

        if (mActionItemEditFixedList == null) {
            mActionItemEditFixedList = new ActionItem();

            mActionItemEditFixedList.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_fixed));

            mActionItemEditFixedList.setTitle(res
                    .getString(R.string.action_item_editfixedlist));

            mActionItemEditFixedList
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }
                            Intent i = new Intent();
                            i.setClass(FSIME.this, FixedWords.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                            mViewManager.enableAllInputView(true);

                        }
                    });

        }

        if (mActionItemEditMushDic == null) {

            // The mashup dictionary item is added only while SW_DISP_MASHUP is on (default false).
            // While it is off, the field stays null and the switch is read again on each call.
            boolean bMashup = funcSW.GetSwitch("SW_DISP_MASHUP", false);
            if ( bMashup ) {
                mActionItemEditMushDic = new ActionItem();

                mActionItemEditMushDic.setIcon(res
                        .getDrawable(R.drawable.theme00_function_funcicon_download));

                mActionItemEditMushDic.setTitle(res
                        .getString(R.string.action_item_editmushdic));

                mActionItemEditMushDic
                        .setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                                if (mQuickAction != null) {
                                    mQuickAction.dismiss();
                                    mQuickAction = null;
                                }

                                Intent i = new Intent();
                                i.setClass(FSIME.this, FSIMESettings.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.putExtra("FirstScreen", "mushup_dictionary");
                                startActivity(i);

                                mViewManager.enableAllInputView(true);

                            }
                        });
            }
        }

        if (mActionItemResetLDIC == null) {
            mActionItemResetLDIC = new ActionItem();

            mActionItemResetLDIC.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_study));

            mActionItemResetLDIC.setTitle(res
                    .getString(R.string.action_item_resetldic));

            mActionItemResetLDIC
                    .setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            if (mQuickAction != null) {
                                mQuickAction.dismiss();
                                mQuickAction = null;
                            }

                            checkRenewInputView();
                            //学習リセット

                            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                                public void result(boolean result) {
                                    if(result == true){
                                        // The learning dictionary is reset only after the user
                                        // confirms.
                                        startResetLDIC();

                                    }

                                    mViewManager.enableAllInputView(true);
                                }
                            };
                            mDialig = new SelectDialog(mViewManager, R.string.alert_dialog_two_buttons_title,
                                    R.string.alert_dialog_two_buttons,ri);
                            mDialig.setModeYesNo();
                            mDialig.show();

                        }
                    });

        }

        if (mActionItemResetAllSetting == null) {

            mActionItemResetAllSetting = new ActionItem();

            mActionItemResetAllSetting.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_set));

            mActionItemResetAllSetting.setTitle(res.getString(R.string.action_item_resetallsetting));

            mActionItemResetAllSetting.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }

                    checkRenewInputView();
                    //全設定リセット

                    SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                        public void result(boolean result) {
                            if (result == true) {
                                // Preferences are reset first and reloaded before the toast and
                                // controlSoftKey(), so those run after the reset values are
                                // loaded.
                                FSIMESettings.resetSettingsPref(FSIME.this);

                                loadSettings();

                                Toast.makeText(
                                        FSIME.this,
                                        res.getString(R.string.alert_dialogconf_reset_setting),
                                        Toast.LENGTH_SHORT).show();

                                // Runs only after confirmation; on cancel, only the input views
                                // are re-enabled.
                                controlSoftKey(-242, mViewManager);
                            }

                            mViewManager.enableAllInputView(true);

                        }
                    };
                    mDialig = new SelectDialog(mViewManager, R.string.alert_dialog_two_buttons_title,
                            R.string.alert_dialog_reset_setting,ri);
                    mDialig.setModeYesNo();
                    mDialig.show();

                }
            });
        }


        if (mActionItemResetDecoEmojiDB == null) {

            mActionItemResetDecoEmojiDB = new ActionItem();

            mActionItemResetDecoEmojiDB.setIcon(res
                    .getDrawable(R.drawable.theme00_function_funcicon_set));

            mActionItemResetDecoEmojiDB.setTitle(res.getString(R.string.action_item_resetdecodb));

            mActionItemResetDecoEmojiDB.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }

                    checkRenewInputView();
                    //DecoEmojiDb全リセット

                    SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                        public void result(boolean result) {
                            if (result == true) {

                                // mIDecoEmojiManagerIF is static and may be null. In that case
                                // nothing is reset and no toast shows, but controlSoftKey() still
                                // runs.
                                if (mIDecoEmojiManagerIF != null) {
                                    try {
                                        // A return of 1 shows the success toast. -27 is logged as
                                        // NG_TARGET, and any other value as NG_HISTORY_RESET.
                                        int ret = mIDecoEmojiManagerIF.aidl_resetHistoryCnt(0);

                                        if (ret == 1) {
                                            Toast.makeText(
                                                    FSIME.this,
                                                    res.getString(R.string.alert_dialogconf_reset_decodb),
                                                    Toast.LENGTH_SHORT).show();

                                        }else if (ret == -27) {
                                            Log.e("FSIME", "IDecoEmojiConstant.NG_TARGET in aidl_resetHistoryCnt.");

                                        }else {
                                            Log.e("FSIME", "IDecoEmojiConstant.NG_HISTORY_RESET in aidl_resetHistoryCnt.");
                                        }
                                    } catch (RemoteException e) {
                                        // The binder call can throw RemoteException when the
                                        // remote service is gone. The general catch keeps any
                                        // other failure from escaping the dialog callback.
                                        Log.e("FSIME", "Catch RemoteException in aidl_resetHistoryCnt.");
                                    } catch (Exception e) {
                                        Log.e("FSIME", "Catch Exception in aidl_resetHistoryCnt.");
                                    }
                                }

                                // Same soft key code as the full settings reset.
                                controlSoftKey(-242, mViewManager);
                            }

                            mViewManager.enableAllInputView(true);

                        }
                    };

                    mDialig = new SelectDialog(mViewManager, R.string.alert_dialog_two_buttons_title,
                            R.string.alert_dialog_reset_decodb,ri);
                    mDialig.setModeYesNo();
                    mDialig.show();
                }
            });
        }

        // Menu items that do what a key does: the menu closes, the input views are enabled again
        // (before the key, since the cursor keyboard disables them again in portrait), then a
        // negative code runs as that soft key and a positive one as that hardware function key
        // (136..140: forced conversion of the composing text, as F6..F10).
        class KeyItemListener implements OnClickListener {
            private final int mKeyCode;

            KeyItemListener(int keyCode) {
                mKeyCode = keyCode;
            }

            public void onClick(View v) {
                if (mQuickAction != null) {
                    mQuickAction.dismiss();
                    mQuickAction = null;
                }
                mViewManager.enableAllInputView(true);
                if (mKeyCode < 0) {
                    controlSoftKey(mKeyCode, mViewManager);
                } else {
                    checkFunctionInput(mKeyCode);
                }
            }
        }

        // 変換メニュー
        if (mActionItemSingleKanjiConv == null) {
            mActionItemSingleKanjiConv = new ActionItem();
            mActionItemSingleKanjiConv.setTitle(res.getString(R.string.action_item_singlekanji));
            mActionItemSingleKanjiConv.setIcon(res.getDrawable(R.drawable.singlekanji));
            mActionItemSingleKanjiConv.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }
                    // Single-kanji conversion: the on/kun key of the engine.
                    KarenIF.processKey(FSIMEKeyCodeConvert.VK_ONKUN, false, false);
                    mViewManager.enableAllInputView(true);
                }
            });
        }

        if (mActionItemOneTouchConv == null) {
            mActionItemOneTouchConv = new ActionItem();
            mActionItemOneTouchConv.setTitle(res.getString(R.string.action_item_onttouch));
            mActionItemOneTouchConv.setIcon(res.getDrawable(R.drawable.onetouch));
            mActionItemOneTouchConv.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }
                    setOneTouchHenkan();
                    mViewManager.enableAllInputView(true);
                }
            });
        }

        if (mActionItemChangePriSeimei == null) {
            mActionItemChangePriSeimei = new ActionItem();
            mActionItemChangePriSeimei.setTitle(res.getString(R.string.action_item_changepriseimei));
            mActionItemChangePriSeimei.setIcon(res.getDrawable(R.drawable.seimei));
            mActionItemChangePriSeimei.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }
                    // Names (last and first) first, for this conversion only; the candidates are
                    // sent again in that order.
                    KarenIF.changeCandPriorityModeOneShot(
                            FSIMESettings.PREDICTION_LASTNAME | FSIMESettings.PREDICTION_FIRSTNAME);
                    KarenIF.updateCandidate();
                    mViewManager.enableAllInputView(true);
                }
            });
        }

        if (mActionItemHiraConv == null) {
            mActionItemHiraConv = new ActionItem();
            mActionItemHiraConv.setTitle(res.getString(R.string.action_item_hira));
            mActionItemHiraConv.setIcon(res.getDrawable(R.drawable.moji_hiragana));
            mActionItemHiraConv.setOnClickListener(new KeyItemListener(136));
        }

        if (mActionItemZenkataConv == null) {
            mActionItemZenkataConv = new ActionItem();
            mActionItemZenkataConv.setTitle(res.getString(R.string.action_item_zenkata));
            mActionItemZenkataConv.setIcon(res.getDrawable(R.drawable.moji_zenkata));
            mActionItemZenkataConv.setOnClickListener(new KeyItemListener(137));
        }

        if (mActionItemHankataConv == null) {
            mActionItemHankataConv = new ActionItem();
            mActionItemHankataConv.setTitle(res.getString(R.string.action_item_hankata));
            mActionItemHankataConv.setIcon(res.getDrawable(R.drawable.moji_hankata));
            mActionItemHankataConv.setOnClickListener(new KeyItemListener(138));
        }

        if (mActionItemZenEiConv == null) {
            mActionItemZenEiConv = new ActionItem();
            mActionItemZenEiConv.setTitle(res.getString(R.string.action_item_zenei));
            mActionItemZenEiConv.setIcon(res.getDrawable(R.drawable.moji_zenei));
            mActionItemZenEiConv.setOnClickListener(new KeyItemListener(139));
        }

        if (mActionItemHanEiConv == null) {
            mActionItemHanEiConv = new ActionItem();
            mActionItemHanEiConv.setTitle(res.getString(R.string.action_item_hanei));
            mActionItemHanEiConv.setIcon(res.getDrawable(R.drawable.moji_hanei));
            mActionItemHanEiConv.setOnClickListener(new KeyItemListener(140));
        }

        if (mActionItemSettings == null) {
            mActionItemSettings = new ActionItem();
            mActionItemSettings.setTitle(res.getString(R.string.action_item_settings));
            mActionItemSettings.setIcon(res.getDrawable(R.drawable.settings));
            mActionItemSettings.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (mQuickAction != null) {
                        mQuickAction.dismiss();
                        mQuickAction = null;
                    }
                    mViewManager.enableAllInputView(true);
                    launchSettings();
                }
            });
        }

        // 文字種メニュー: the soft keys of the character types
        if (mActionItemInputHiragana == null) {
            mActionItemInputHiragana = new ActionItem();
            mActionItemInputHiragana.setTitle(res.getString(R.string.action_item_hira));
            mActionItemInputHiragana.setIcon(res.getDrawable(R.drawable.moji_hiragana));
            mActionItemInputHiragana.setOnClickListener(new KeyItemListener(-200));
        }

        if (mActionItemInputKanji == null) {
            mActionItemInputKanji = new ActionItem();
            mActionItemInputKanji.setTitle(res.getString(R.string.action_item_kanji1));
            mActionItemInputKanji.setIcon(res.getDrawable(R.drawable.moji_kanji1));
            mActionItemInputKanji.setOnClickListener(new KeyItemListener(-213));
        }

        if (mActionItemInputKanjiPlus == null) {
            mActionItemInputKanjiPlus = new ActionItem();
            mActionItemInputKanjiPlus.setTitle(res.getString(R.string.action_item_kanji2));
            mActionItemInputKanjiPlus.setIcon(res.getDrawable(R.drawable.moji_kanji2));
            mActionItemInputKanjiPlus.setOnClickListener(new KeyItemListener(-214));
        }

        if (mActionItemInputHankata == null) {
            mActionItemInputHankata = new ActionItem();
            mActionItemInputHankata.setTitle(res.getString(R.string.action_item_hankata));
            mActionItemInputHankata.setIcon(res.getDrawable(R.drawable.moji_hankata));
            mActionItemInputHankata.setOnClickListener(new KeyItemListener(-203));
        }

        if (mActionItemInputZenkata == null) {
            mActionItemInputZenkata = new ActionItem();
            mActionItemInputZenkata.setTitle(res.getString(R.string.action_item_zenkata));
            mActionItemInputZenkata.setIcon(res.getDrawable(R.drawable.moji_zenkata));
            mActionItemInputZenkata.setOnClickListener(new KeyItemListener(-201));
        }

        if (mActionItemInputKigou == null) {
            mActionItemInputKigou = new ActionItem();
            mActionItemInputKigou.setTitle(res.getString(R.string.action_item_kigou));
            mActionItemInputKigou.setIcon(res.getDrawable(R.drawable.moji_kigou));
            mActionItemInputKigou.setOnClickListener(new KeyItemListener(-215));
        }

        if (mActionItemInputNum == null) {
            mActionItemInputNum = new ActionItem();
            mActionItemInputNum.setTitle(res.getString(R.string.action_item_num));
            mActionItemInputNum.setIcon(res.getDrawable(R.drawable.moji_num));
            mActionItemInputNum.setOnClickListener(new KeyItemListener(-208));
        }

        if (mActionItemInputHanei == null) {
            mActionItemInputHanei = new ActionItem();
            mActionItemInputHanei.setTitle(res.getString(R.string.action_item_hanei));
            mActionItemInputHanei.setIcon(res.getDrawable(R.drawable.moji_hanei));
            mActionItemInputHanei.setOnClickListener(new KeyItemListener(-204));
        }

        if (mActionItemInputZenei == null) {
            mActionItemInputZenei = new ActionItem();
            mActionItemInputZenei.setTitle(res.getString(R.string.action_item_zenei));
            mActionItemInputZenei.setIcon(res.getDrawable(R.drawable.moji_zenei));
            mActionItemInputZenei.setOnClickListener(new KeyItemListener(-202));
        }

        // パーソナルモード: the soft keys -220..-223
        if (mActionItemPersonalStd == null) {
            mActionItemPersonalStd = new ActionItem();
            mActionItemPersonalStd.setTitle(res.getString(R.string.action_item_personalnormal));
            mActionItemPersonalStd.setIcon(res.getDrawable(R.drawable.sym_keyboard_side_normal_s));
            mActionItemPersonalStd.setOnClickListener(new KeyItemListener(-220));
        }

        if (mActionItemPersonalMale == null) {
            mActionItemPersonalMale = new ActionItem();
            mActionItemPersonalMale.setTitle(res.getString(R.string.action_item_personalmale));
            mActionItemPersonalMale.setIcon(res.getDrawable(R.drawable.sym_keyboard_side_men_s));
            mActionItemPersonalMale.setOnClickListener(new KeyItemListener(-222));
        }

        if (mActionItemPersonalFemale == null) {
            mActionItemPersonalFemale = new ActionItem();
            mActionItemPersonalFemale.setTitle(res.getString(R.string.action_item_personalfemale));
            mActionItemPersonalFemale.setIcon(res.getDrawable(R.drawable.sym_keyboard_side_women_s));
            mActionItemPersonalFemale.setOnClickListener(new KeyItemListener(-223));
        }

        if (mActionItemPersonalBusiness == null) {
            mActionItemPersonalBusiness = new ActionItem();
            mActionItemPersonalBusiness.setTitle(res.getString(R.string.action_item_personalbiz));
            mActionItemPersonalBusiness.setIcon(res.getDrawable(R.drawable.sym_keyboard_side_business_s));
            mActionItemPersonalBusiness.setOnClickListener(new KeyItemListener(-221));
        }

        // カーソルキーボード
        if (mActionItemKeyboardCursor == null) {
            mActionItemKeyboardCursor = new ActionItem();
            mActionItemKeyboardCursor.setTitle(res.getString(R.string.action_item_keyboardcursor));
            mActionItemKeyboardCursor.setIcon(res.getDrawable(R.drawable.sym_keyboard_change_cursor_keyboard));
            mActionItemKeyboardCursor.setOnClickListener(new KeyItemListener(-136));
        }
    }


    public void checkRenewInputView(){
        if (mBottomFlickOnOffBackup != mBottomFlickOnOff) {
        	mBottomFlickOnOffBackup = mBottomFlickOnOff;
        	mViewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                mCandWinState, getCandLine(), mFlickThreshold, mPreviewOn, true);
        }
    }
    
    public void showMojisyuMenu(View anchor) {
    	mCtrlPressed = 0;	//CTRL解除
        FSIMEViewManager vm = mViewManager;

        if (mQuickAction != null) {
            mQuickAction.dismiss();
        }
        Resources res = getResources();
        mQuickAction = new QuickAction(anchor);
        QuickAction qa = mQuickAction;
        qa.setOnQuickActionDismissListener(mQADismissListener);
        qa.addActionItemTitle(0, res.getString(R.string.action_item_japanesetitle));
        qa.addActionItem(0, mActionItemInputHiragana);
        if (mViewManager.isKeyboardModeTegaki()) {
            qa.addActionItem(0, mActionItemInputKanji);
            qa.addActionItem(0, mActionItemInputKanjiPlus);
        }
        qa.addActionItem(0, mActionItemInputHankata);
        qa.addActionItem(0, mActionItemInputZenkata);

        qa.addActionItemTitle(1, res.getString(R.string.action_item_eisuutitle));
        if (mViewManager.isKeyboardModeTegaki()) {
            qa.addActionItem(1, mActionItemInputKigou);
        } else {
            qa.addActionItem(1, mActionItemInputNum);
        }
        qa.addActionItem(1, mActionItemInputHanei);
        qa.addActionItem(1, mActionItemInputZenei);

        qa.addActionItemTitle(2, res.getString(R.string.action_item_personalmodetitle));
        qa.addActionItem(2, mActionItemPersonalStd);
        qa.addActionItem(2, mActionItemPersonalMale);
        qa.addActionItem(2, mActionItemPersonalFemale);
        qa.addActionItem(2, mActionItemPersonalBusiness);
        
        qa.show();
        vm.enableAllInputView(false);
    }

    public void showKeyboardMenu(View anchor) {
        mCtrlPressed = 0;	//CTRL解除
        FSIMEViewManager vm = mViewManager;

        if (mQuickAction != null) {
            mQuickAction.dismiss();
        }
        Resources res = getResources();
        mQuickAction = new QuickAction(anchor);
        QuickAction qa = mQuickAction;
        qa.setOnQuickActionDismissListener(mQADismissListener);
        qa.addActionItemTitle(0, res.getString(R.string.action_item_keyboardtitle));
        qa.addActionItem(0, mActionItemKeyboardTenKey);
        qa.addActionItem(0, mActionItemKeyboardQwerty);

        if (FSConfiguration.UseSharedObject.getInstance().getAvailableObjects().length > 0) {
            qa.addActionItem(0, mActionItemKeyboardTegaki);
        }
        qa.addActionItemTitle(1, res.getString(R.string.action_item_cursortitle));
        qa.addActionItem(1, mActionItemKeyboardCursor);
    
       	if (mCompTextLen == 0) {
       	    qa.addActionItemTitle(2, res.getString(R.string.action_item_otherinputtitle));
            if (VOICE_INSTALLED) {
           		qa.addActionItem(2, mActionItemKeyboardSpeechInput);
            }
            qa.addActionItem(2, mActionItemKeyboardKutenInput);
    	}
    
        qa.show();
        vm.enableAllInputView(false);
    }

    /**
     * メニューの閉じている状態を取得します。
     * @return true :メニューが開いている。
     *         false:メニューが閉じている。
     */
    public boolean isMenuWindowShowing(){
    	return mQuickAction != null ? mQuickAction.isShowing() : false;
    }
    
    /**
     * テキスト選択を開始する
     */
    private void startSelectingText() {
        InputConnection ic = getCurrentInputConnection();
        if (SELECT_TEXT_COMMAND) {
            if (ic != null) {
                mIsSoftStartSelection = ic.performContextMenuAction(android.R.id.startSelectingText);
            }
        } else {
            int keyCode = KeyEvent.KEYCODE_SHIFT_LEFT;
            if (ic != null) {
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            } else {
                long eventTime = SystemClock.uptimeMillis();
                this.onKeyDown(keyCode, new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN,
                        keyCode, 0, 0, 0, 0, 0));
            }
            mIsSoftStartSelection = true;
        }
    }

    /**
     * テキスト選択を終了する
     */
    private void stopSelectingText() {
        stopSelectingText(true);
    }

    private void stopSelectingText(boolean clearSelection) {
        if (isStartSelection()) {
            InputConnection ic = getCurrentInputConnection();
            if (SELECT_TEXT_COMMAND) {
                if (ic != null) {
                    mIsSoftStartSelection = ic.performContextMenuAction(android.R.id.stopSelectingText);
                    mIsStartSelection = false;
                    mIsSoftStartSelection = false;
                }
            } else {
                int keyCode = KeyEvent.KEYCODE_SHIFT_LEFT;
                if (ic != null) {
                    ic.clearMetaKeyStates(KeyEvent.META_SHIFT_ON);
                    if (clearSelection) {
                        if (mSelEnd < mSelStart) {
                            ic.setSelection(mSelEnd, mSelEnd);
                        } else {
                            ic.setSelection(mSelStart, mSelStart);
                        }
                    }
                } else {
                    long eventTime = SystemClock.uptimeMillis();
                    this.onKeyDown(keyCode, new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP,
                            keyCode, 0, 0, 0, 0, 0));
                }
                clearSelectingIcon();
                mIsStartSelection = false;
                mIsSoftStartSelection = false;
            }
            mIsSelectAll = false;
        }
    }

    public int getEmojiMode() {
    	return mEmojiMode;
    }

    public boolean getUseMushup() {
		return mUseMushup;
	}

	public boolean isEmojiValid() {
    	return mViewManager.canEmojiSelect() && (mEmojiMode != 3);
    }
    
    public boolean isOneTouchMode() {
    	return mOneTouchOn;
    }

    public boolean isEmoticonValid() {
    	return mViewManager.canEmoticonSelect();
    }

    public boolean isSymbolValid() {
    	return mViewManager.canSymbolSelect();
    }

    public boolean isDecoEmojiValid() {
    	return mViewManager.canDecoEmojiSelect();
    }
    public int getKeyboaedTypeSettings(int category) {
    	if(category < mKeyboardType[mScreenType].length) {
    		return mKeyboardType[mScreenType][category];
    	} else {
    		return 0;
    	}
    }


    /**
     * ライフサイクルにないけどviewManagerで呼びたいときのための便利メソッド
     */
    public void reStartInputView() {
        onStartInputView(mBeforeAttribute, true);
    }

    /**
     * 同じviewを表示するようなviewManagerからの再表示用の便利メソッド
     */
    public void reStartCurrentInputView() {
    	FSIMEViewManager viewManager = mViewManager;

    	viewManager.showNormalKeyboard();
		viewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(),
                mCandWinState, getCandLine(), mFlickThreshold, mPreviewOn, true);
        viewManager.enableAllInputView(true);
    }

    public void setDecoEmojiContents(CharSequence commitText) {
        Log.i("FSIME", "[IN]setDecoEmojiContents() commitText=%s", commitText);
        InputConnection ic = getCurrentInputConnection();
        ic.commitText(convertAnnotation(commitText), 1);
        Log.i("FSIME", "[OUT]setDecoEmojiContents()");
    }

    public int getVerticalHandwritingKeyboardScreenType() {
        return mHandwritingVerticalKeyboardScreenType;
    }

    public CharSequence convertAnnotation(CharSequence commitText){
        Log.i("FSIME", "[IN]convertAnnotation() commitText=%s", commitText);

        // デコ絵文字の注釈値からタブ以降を取り除く
        if(mViewManager.getEmojiType() == 0) {
        	if(commitText instanceof Spannable) {
                SpannableStringBuilder text = (SpannableStringBuilder)commitText;
                for(int i = 0; i < text.length(); i++) {
                    Annotation[] annotation = text.getSpans(i, i + 1, Annotation.class);
                    if(annotation != null) {
                        for(int j = 0; j < annotation.length; j++) {
                            if(annotation[j].getKey().equals("decoEmoji")) {
	                            if(annotation[j].getValue().indexOf("\t") >= 0) {
	                                text.removeSpan(annotation[j]);
	                                String[] split = annotation[j].getValue().split("\t", 0);
	                                String uri = split[0];
	                                Annotation span = new Annotation("decoEmoji", uri);
	                                text.setSpan(span, i, i + 1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	                                break;
	                            }
                            }
                        }
                    }
                }
            }
        }

        Log.i("FSIME", "[OUT]convertAnnotation() commitText=%s", commitText);

        return commitText;
    }

	public FSIMEViewManager getViewManager() {
		return mViewManager;
	}

    /**
     * カーソル位置を移動する（現在フォーカスされているコントロールを解除する）
     *
     * @param pos
     */
    private boolean setCursor(int pos) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
        }
        if (ic != null && pos >= 0) {
            boolean ret = ic.setSelection(pos, pos);
            ic.finishComposingText();
            return ret;
        } else {
            return false;
        }
    }

    private boolean clearSelectingIcon() {
        InputConnection ic = getCurrentInputConnection();

        if (ic == null) {
            return false;
        } else {
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            if (sdkVersion < android.os.Build.VERSION_CODES.GINGERBREAD) {
                return false;
            } else {
                CharSequence wk = ic.getTextBeforeCursor(mGetTextBeforeCursor_value, 0);
                if (wk != null) {
                    boolean ret = ic.setComposingRegion(wk.length(), wk.length());
                    ic.finishComposingText();
                    ic.setSelection(wk.length(), wk.length());
                    return ret;
                } else {
                    ic.setComposingRegion(0, 0);
                    ic.finishComposingText();
                    ic.setSelection(0, 0);
                    return false;
                }
            }
        }
    }
    
    
    /**
     * トライアルユーザへの製品版購入勧告通知
     */
    private void trialNotify() {
// 7日に一回通知
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        Calendar.getInstance();
        Long nowTimeMillis = System.currentTimeMillis();
        Long confirmTimeMillis = sp.getLong("TRIAL_NOTIFICATION_DATE", 0L);
        if(nowTimeMillis - confirmTimeMillis < 604800000L) {
        	return;
        }
        sp.edit().putLong("TRIAL_NOTIFICATION_DATE", nowTimeMillis).commit();
        
        NotificationManager notificationManager;
        Notification notification;
        Intent intent;

        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        String tickerText = "FSKAREN製品版購入のご案内";

        intent = new Intent();
        intent.setClass(this, PromotionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android 12+ refuses a PendingIntent without a mutability flag.
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    
    	String message = String.format("%d/%d/%dまで使用可能です。",
    			Integer.valueOf(2013),
    			Integer.valueOf(4),
    			Integer.valueOf(30)
    	);
    
        notification = new Notification.Builder(getApplicationContext()).setSmallIcon(R.drawable.icon_trial)
                .setTicker(tickerText).setWhen(System.currentTimeMillis())
                .setContentTitle("FSKAREN Trial版").setContentText(message).setContentIntent(pending).build();
        notificationManager.notify(R.string.ime_name, notification);
    }

    private void onExternalAppCooperationInsert(CharSequence text) {
        Log.i("FSIME", "[IN]onExternalAppCooperationInsert() text=%s", text);

        // アプリケーションにテキストをコミット
        RunExternalAppCooperation run = new RunExternalAppCooperation(1, text);
        mHandler.postDelayed(run, 100);
        Log.i("FSIME", "[OUT]onReceive()");
    	
    }

    private void onExternalAppCooperationReplace(CharSequence text) {
        Log.i("FSIME", "[IN]onExternalAppCooperationReplace() text=%s", text);

        // アプリケーションにテキストをコミット
        RunExternalAppCooperation run = new RunExternalAppCooperation(2, text);
        mHandler.postDelayed(run, 100);
        Log.i("FSIME", "[OUT]onExternalAppCooperationReplace()");
    }

    private void onExternalAppCooperationCancel(CharSequence text) {
        Log.i("FSIME", "[IN]onExternalAppCooperationCancel() text=%s", text);
        Log.i("FSIME", "[OUT]onExternalAppCooperationCancel()");
    }

    private void registerExternalAppCooperationReceiver() {
        Log.i("FSIME", "[IN]registerExternalAppCooperationReceiver()");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.replace");
        intentFilter.addAction("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.insert");
        intentFilter.addAction("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.cancel");
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        // The results come from this app's own ExternalAppCooperation; other apps can't send them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mExternalAppCooperationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mExternalAppCooperationReceiver, intentFilter,
                    getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        Log.i("FSIME", "[OUT]registerExternalAppCooperationReceiver()");
    }

    private void unregisterExternalAppCooperationReceiver() {
        Log.i("FSIME", "[IN]unregisterExternalAppCooperationReceiver()");
        unregisterReceiver(mExternalAppCooperationReceiver);
        Log.i("FSIME", "[OUT]unregisterExternalAppCooperationReceiver()");
    }

    private void runDcmSpeechInput() {
        Log.i("FSIME", "[IN]runDcmSpeechInput()");
        // IMEを　docomo音声入力へ切り換える
        VoiceEditorClient viClient = new VoiceEditorClient();
        if (!viClient.switchToVoiceEditorIME(this)) {
            Toast.makeText(getBaseContext(),
                    getString(R.string.action_item_keyboarddcmspeechinput_startup_error),
                    Toast.LENGTH_LONG).show();
        }
        Log.i("FSIME", "[OUT]runDcmSpeechInput()");
    }

    public int getKeyboardHeightPort() {
        Log.i("FSIME", "[IN]getKeyboardHeightPort()");

        int heightPort = 0;
        FSIMEViewManager vm = mViewManager;
        int keyboardMode = vm.getKeyboardMode();
        Resources res = getResources();

        if (keyboardMode == 0) {
            heightPort = mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY];
        } else if (keyboardMode == 1) {
            heightPort = mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY];
        } else if (keyboardMode == 3) {
            heightPort = mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON];
        } else if (keyboardMode == 2) {
            heightPort = (int)res.getDimension(R.dimen.tegaki_area_one_input_height);
        } else {
            // 上記以外の場合はデフォルトの縦画面のとき
            heightPort = (int)res.getDimension(R.dimen.default_keyboard_height);
        }
        Log.d("FSIME", "[DEBUG]getKeyboardHeightPort() heightPort=%d", heightPort);
        // 文字種ビューの高さを加える
        heightPort += vm.getMojisyuViewHeight();
        Log.i("FSIME", "[OUT]getKeyboardHeightPort() heightPort=%d", heightPort);
        return heightPort;
    }

    public int getKeyboardHeightLand() {
        Log.i("FSIME", "[IN]getKeyboardHeightLand()");
        int heightLand = 0;
        FSIMEViewManager vm = mViewManager;
        int keyboardMode = vm.getKeyboardMode();
        Resources res = getResources();

        if (keyboardMode == 0) {
            heightLand = mKeyboardHeight[KEYBOARD_HEIGHT_TENKEY_HORIZONTAL];
        } else if (keyboardMode == 1) {
            heightLand = mKeyboardHeight[KEYBOARD_HEIGHT_QWERTY_HORIZONTAL];
        } else if (keyboardMode == 3) {
            heightLand = mKeyboardHeight[KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL];
        } else if (keyboardMode == 2) {
            heightLand = (int)res.getDimension(R.dimen.tegaki_area_one_input_height);
        } else {
            // 上記以外の場合はデフォルトの横画面のとき
            heightLand = (int)res.getDimension(R.dimen.default_keyboard_height_land);
        }
        Log.d("FSIME", "[DEBUG]getKeyboardHeightLand() heightLand=%d", heightLand);
        // 文字種ビューの高さを加える
        heightLand += vm.getMojisyuViewHeight();
        Log.i("FSIME", "[OUT]getKeyboardHeightLand() heightLand=%d", heightLand);
        return heightLand;
    }


    public int getEmojiType() {
        Log.i("FSIME", "[IN]getEmojiType()");
        int emojiType = mViewManager.getEmojiType();
        Log.i("FSIME", "[OUT]getEmojiType() emojiType=%d", emojiType);
        return emojiType;
    }

    private void runEmojiLite() {
        Log.i("FSIME", "[IN]runEmojiLite()");
        InputConnection ic = getCurrentInputConnection();
        // カーソル前後と選択中のテキストをつなげて EmojiLite に渡す
        CharSequence before = ic.getTextBeforeCursor(65536, 0);
        CharSequence selected = ic.getSelectedText(0);
        CharSequence after = ic.getTextAfterCursor(65536, 0);
        String text = before != null ? before.toString() : "";
        text += selected != null ? selected.toString() : "";
        text += after != null ? after.toString() : "";
        ExternalAppCooperation.startEmojiLite(this, text);
        Log.i("FSIME", "[OUT]runEmojiLite()");
    }



    /*************************************************************
     *
     * 辞書リセット
     *
     *************************************************************/

    /**
     * 学習辞書情報リセット開始処理
     */
    private void startResetLDIC() {
        Log.i("FSIME", "[IN]startResetLDIC()"); //$NON-NLS-1$
        String emojiType = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");
        if ("3".equals(emojiType)) {
            // 絵文字種別が動的辞書として定義されている場合
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Log.i("FSIME", "[IN]handleMessage() msg=%s", msg);
                    switch (msg.what) {
                    case 0:
                        endResetLDIC();
                        break;
                    case 5:
                        cancelResetLDIC();
                        break;
                    default:
                        // NOP
                        break;
                    }
                }
            };
            final DDEmojiManager emojiManager = DDEmojiManager.getInstance(this);
            final long id = emojiManager.CreateDictionary(handler);
            // 辞書作成中ダイアログ
            SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
                @Override
                public void result(boolean isSelected) {
                    Log.i("FSIME", "[IN]result() isSelected=%s", isSelected);
                    if (isSelected) {
                        // 処理中断の要求が出されたため、中断処理を行う
                        emojiManager.cancelCreateDictionary(handler, id);
                    }
                }
            };
            mDialig = new SelectDialog(mViewManager, 0,
                    R.string.alart_dialog_message_initializing, ri);
            mDialig.setModeCancel();
            mDialig.show();
        } else {
            // 絵文字辞書が動的辞書として定義されていない場合
            // 学習単語情報のリセット
            KarenIF.resetLearn();
            // 履歴の削除
            PaletteListManagerHistory.getInstance(this).deleteHistory();
            // トーストの表示
            Toast.makeText(this, getString(R.string.alert_dialog_one_button), Toast.LENGTH_SHORT).show();
        }
        Log.i("FSIME", "[OUT]startResetLDIC()"); //$NON-NLS-1$
    }

    /**
     * 学習辞書情報リセット完了処理
     */
    private void endResetLDIC() {
        Log.i("FSIME", "[IN]endResetLDIC()"); //$NON-NLS-1$
        KarenIF.resetLearn();
        PaletteListManagerHistory.getInstance(this).deleteHistory();
        // 進捗ダイアログを閉じる
        if (mDialig != null) {
            mDialig.dismiss();
        }
        // 完了ダイアログを表示する
        SelectDialog.ResultInterface ri = new SelectDialog.ResultInterface() {
            @Override
            public void result(boolean isSelected) {
                Log.i("FSIME", "[IN]result() isSelected=%s", isSelected);
            }
        };
        mDialig = new SelectDialog(mViewManager, 0,
                R.string.alart_dialog_message_initialized, ri);
        mDialig.setModeOK();
        mDialig.show();
        Log.i("FSIME", "[OUT]endResetLDIC()"); //$NON-NLS-1$
    }

    /**
     * 学習辞書情報リセット中断処理
     */
    private void cancelResetLDIC() {
        Log.i("FSIME", "[IN]cancelResetLDIC()"); //$NON-NLS-1$
        // NOP
        Log.i("FSIME", "[OUT]cancelResetLDIC()"); //$NON-NLS-1$
    }

    /*************************************************************
     *
     * ユーティリティ
     *
     *************************************************************/

    /**
	 * @return デコ辞書更新中フラグ
	 */
	public static boolean isUpdatingDecoDB() {
		return sUpdatingDecoDB;
	}

	/**
	 * @param updatingDecoDB デコ辞書更新中フラグ
	 */
	public static void setUpdatingDecoDB(boolean updatingDecoDB) {
		Log.i("FSIME", "[IN]setUpdatingDecoDB() updatingDecoDB=%s", updatingDecoDB); //$NON-NLS-1$
		FSIME.sUpdatingDecoDB = updatingDecoDB;
	}

	/**
	 * アプリのコピーやカット機能でのポップアップ抑制。
	 */
	private void clearEditorSelectingPop() {
		InputConnection ic = getCurrentInputConnection();
		ExtractedTextRequest etReq = new ExtractedTextRequest();
		ExtractedText et = getCurrentInputConnection().getExtractedText(etReq, 0);
		if (et != null && et.text != null && et.text.toString().length() > 0) {
			CharSequence bt = ic.getTextBeforeCursor(1, 0);
			// キー入力とする
			if (bt != null && bt.length() > 0) {
				// カーソル移動
				ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
				ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
			} else {
				// カーソル移動
				ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
				ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
			}
		}
	}

    /**
     * 指定のパッケージ名アプリが全画面モードがないかどうかを判定する。
     * @param packageName パッケージ名
     * @return TRUE=全画面表示なし
     */
    private boolean isNonFullscreenApplication(String packageName) {
        boolean isNonFullScreen = false;
        for (String pn : FSConfiguration.NONFULLSCREEN_APP_PACKAGE_LIST) {
            if (pn.equals(packageName)) {
                isNonFullScreen = true;
                break;
            }
        }
        return isNonFullScreen;
    }

    /**
	 * @return コンポーズ中の文字数
	 */
    public int getComposingTextLen() {
    	return mCompTextLen;
    }

	/**
	 * @return サジェストが必ず出力されないかどうか。
	 */
    public boolean isNoSuggestion() {
    	boolean isNoSuggestion = false;
    	if (mIsNoSuggestion || isInputTypeNumber()) {
    		isNoSuggestion = true;
    	}
    	return isNoSuggestion;
    }

    /*************************************************************
     *
     * キーボード制御
     *
     *************************************************************/

    /**
     * 文字種に応じてキーボードを切り替える。
     */
    private void changeKeyboardByMojisyu() {
		// 文字種に応じたキーボード
		if (this.mChange_By_Keyboard_or_Mojisyu == 2) {
			int inputtype = -1;
			FSIMEViewManager imeCore = mViewManager;
			switch (imeCore.getInputType()) {
			case 0:
				inputtype = mMojisyuKeyboard[0];
				break;
			case 1:
			case 3:
				inputtype = mMojisyuKeyboard[1];
				break;
			case 2:
			case 4:
			case 6:
			case 7:
				inputtype = mMojisyuKeyboard[2];
				break;
			case 8:
				inputtype = mMojisyuKeyboard[3];
				break;
			}
			int newId = -1;
			if (inputtype >= 0) {
				switch (inputtype) {
				case 1:
					// QWERTYキーボード
					newId = imeCore.showQwertyKeyboard();
					setKeyboardType(newId);
					this.mViewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(), mCandWinState,
							getCandLine(), mFlickThreshold, mPreviewOn, true);
					break;
				case 0:
					// テンキーキーボード
					newId = imeCore.showTenKeyboard();
					setKeyboardType(newId);
					this.mViewManager.startInputView(mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(), mCandWinState,
							getCandLine(), mFlickThreshold, mPreviewOn, true);
					break;
				case 2:
					// 手書入力
					newId = imeCore.showTegakiKeyboard();
					setKeyboardType(newId);
					this.mViewManager.startInputView(this.mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(), mCandWinState,
							getCandLine(), mFlickThreshold, mPreviewOn, true);
					break;
				case 3:
					// 五十音キーボード
					newId = imeCore.show50onKeyboard();
					setKeyboardType(newId);
					this.mViewManager.startInputView(this.mBeforeAttribute, mKeyboardWidth, getKeyboardHeight(), mCandWinState,
							getCandLine(), mFlickThreshold, mPreviewOn, true);
					break;
				}
			}
		}
    }

	/*************************************************************
	 *
	 * 機能キー制御
	 *
	 *************************************************************/

    /**
     * ハードウェア機能キー押下時の処理。
     *
     * @param keyCode キーコード
     * @param event キーイベント
     * @return true=処理済み,false=未処理
     */
    private boolean checkFunctionInput(int keyCode, KeyEvent event) {
    	boolean handled = false;
    	int code = keyCode;

    	// API level確認
    	if(Integer.valueOf(Build.VERSION.SDK).intValue() <= 10) {
          // API level 10以前
          if(keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) {
            // 1-9のキーコード
            if (event.isAltPressed()) {
              code = (keyCode - 8) + 131;
            }
          } else if(keyCode == KeyEvent.KEYCODE_0) {
            if (event.isAltPressed()) {
              code = 140;
            }

          }else if(keyCode == KeyEvent.KEYCODE_Q) {
        	// alt+q
        	if (event.isAltPressed()) {
              code = 141;
        	}
          }else if(keyCode == KeyEvent.KEYCODE_M) {
            // alt+mのオプション
            if (event.isAltPressed()) {
              code = 142;
            }
          }else {
        	// 条件に合致しないkeyの場合
        	return handled;
        	  }
            // alt等の場合にはここへ。
            handled = checkFunctionInput(code);

    	}else{
		// API level 11以降
		if (keyCode == KeyEvent.KEYCODE_M && event.isAltPressed()) {
			// alt+mのオプション
			code = 142;
			handled = checkFunctionInput(code);
		} else if (!event.isAltPressed() && mCtrlPressed == 0) {
			// キーコードに合致するものを調べる。
			handled = checkFunctionInput(code);
		}
    }


    return handled;
    }

    /**
     * コードに応じた機能処理。
     *
     * @param keyCode 機能キーコード
     * @return true=処理済み,false=未処理
     */
    private boolean checkFunctionInput(int keyCode)
    {
    	FSIMEViewManager viewManager = this.mViewManager;
    	boolean handled = false;
    	// 機能
    		switch (keyCode) {
    			case 131:
    				if(isComposing() == false){
    					if (viewManager.getCandNum() > 0) {
    						KarenIF.kakutei(true);
    					}
    					// パレットを開く
    					this.showPalette(0);
    				}
    				handled = true;
    				break;

    			case 132:
    				if (isEmojiValid() && isComposing() == false){
    					if (viewManager.getCandNum() > 0) {
    						KarenIF.kakutei(true);
    					}
    					// 絵文字パレットを開く
    					viewManager.showPalette(4);
    				}
    				handled = true;
    				break;

    			case 134:
    				if (isSymbolValid() && isComposing() == false){
    					if (viewManager.getCandNum() > 0) {
    						KarenIF.kakutei(true);
    					}
    					// 記号パレットを開く
    					viewManager.showPalette(6);
    				}
    				handled = true;
    				break;

    			case 133:
    				if((this.isEmoticonValid()) && (this.isComposing() == false)){
    					if (viewManager.getCandNum() > 0) {
    						KarenIF.kakutei(true);
    					}
    					// 顔文字パレットを開く
    					viewManager.showPalette(5);
    				}
    				handled = true;
    				break;

    			case 142:
    				if (isComposing()){
    					// コンポーザ文字があれば確定してからオプションを開く
    					KarenIF.kakutei(true);
    				}
    				showOptionsMenu(viewManager.getCandidateViewContainer());
    				handled = true;
    				break;
    			case 135:
    				if(viewManager.canFixedSelect() && isComposing() == false){
    					if (viewManager.getCandNum() > 0) {
    						KarenIF.kakutei(true);
    					}
    					// paletteの表示
    					viewManager.showPalette(10);
    				}
    				handled = true;
    				break;

    			case 136:
    				if (mComposingText != null && mComposingText.length() > 0) {
    					KarenIF.processKey(181, false, false);
    				}
    				handled = true;
    				break;

    			case 137:
    				if (mComposingText != null && mComposingText.length() > 0) {
    					KarenIF.processKey(182, false, false);
    				}
    				handled = true;
    				break;

    			case 138:
    				if (mComposingText != null && mComposingText.length() > 0) {
    					KarenIF.processKey(183, false, false);
    				}
    				handled = true;
    				break;

    			case 139:
    				if (mComposingText != null && mComposingText.length() > 0) {
    					KarenIF.processKey(184, false, false);
    				}
    				handled = true;
    				break;

    			case 140:
    				if (mComposingText != null && mComposingText.length() > 0) {
    					KarenIF.processKey(185, false, false);
    				}
    				handled = true;
    				break;

    			default:
    				break;
    			}

    	return handled;
    }

	@Override
	public void startActivity(Intent intent) {
		if (isInputViewShown()){
			hideWindow();
		}
		super.startActivity(intent);
	}

    /*************************************************************
     *
     * 外部アプリ連携機能
     *
     *************************************************************/

    /**
     * 外部アプリの連携のレシーバ。
     */
    private class ExternalAppCooperationReceiver extends BroadcastReceiver {

    	@SuppressWarnings("hiding")
		private static final String LOG_TAG = "ExternalAppCooperationReceiver";

        @Override
		public synchronized void onReceive(Context context, Intent intent) {
        	Log.i(LOG_TAG, "[IN]onReceive() context=%s, intent=%s", context, intent); //$NON-NLS-1$
            String action = intent.getAction();
            CharSequence text = intent.getCharSequenceExtra("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_key.text");

            Log.d(LOG_TAG, "[DEBUG]onReceive() action=%s, text=%s", action, text); //$NON-NLS-1$

            if ("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.replace".equals(action)) {
                // 置き換え
                onExternalAppCooperationReplace(text);

            } else if ("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.insert".equals(action)) {
                // 挿入
                onExternalAppCooperationInsert(text);

            } else if ("jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.cancel".equals(action)) {
                // キャンセル
                onExternalAppCooperationCancel(text);

            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // ディスプレイON
                if (mViewManager != null) {
                	mViewManager.setAnimation(true);
                }

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // ディスプレイOFF
                if (mViewManager != null) {
                	mViewManager.setAnimation(false);
                }
            }
            Log.i(LOG_TAG, "[OUT]onReceive()"); //$NON-NLS-1$
        }
    };

    /**
     * 外部アプリ連携時の挿入実装。
     */
    private class RunExternalAppCooperation implements Runnable {
    	@SuppressWarnings("hiding")
		private static final String LOG_TAG = "RunExternalAppCooperation";

    	static final int INSERT = 1;
    	static final int REPLACE = 2;

    	private int mAction;
    	private CharSequence mText;

    	public RunExternalAppCooperation(int action, CharSequence text) {
    		mAction = action;
    		mText = text;
    	}

    	/*
    	 * (非 Javadoc)
    	 * @see java.lang.Runnable#run()
    	 */
		@Override
		public void run() {
			Log.i(LOG_TAG, "[IN]run()"); //$NON-NLS-1$
			Log.d(LOG_TAG, "[DEBUG]run() mAction=%d, text=%s", mAction, mText); //$NON-NLS-1$
            if (mText != null && mText.length() != 0) {

                InputConnection ic = getCurrentInputConnection();

            	switch (mAction) {
            	case INSERT:
            		ic.commitText(mText, 1);
            		break;

            	case REPLACE:
            		ic.performContextMenuAction(android.R.id.selectAll);
					ic.commitText(mText, 1);
            		break;

            	default:
            		break;
            	}

                Log.i(LOG_TAG, "[OUT]run()"); //$NON-NLS-1$
            }
		}
    }

	/**
	 * 手書き入力候補表示アダプタ。
	 *
	 */
	private class TegakiItemArrayAdapter extends ArrayAdapter<TegakiItem> {

		private int mResourceId;
		private List<TegakiItem> mItemList;
		private LayoutInflater mInflater;

		/**
		 * コンストラクタ。
		 * @param context コンテキスト
		 * @param textViewResourceId 項目のレイアウトリソースID
		 * @param objects 候補項目リスト
		 */
		public TegakiItemArrayAdapter(Context context, int textViewResourceId, List<TegakiItem> objects) {
			super(context, textViewResourceId, objects);
			this.mResourceId = textViewResourceId;
			this.mItemList = objects;
			this.mInflater = FSIME.this.getLayoutInflater();
		}

		/**
		 * コンストラクタ。
		 * @param context コンテキスト
		 * @param textViewResourceId 項目のレイアウトリソースID
		 */
		public TegakiItemArrayAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
			this.mResourceId = textViewResourceId;
			this.mItemList = new ArrayList<TegakiItem>();
			this.mInflater = FSIME.this.getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			if (convertView != null) {
				view = convertView;
			} else {
				view = this.mInflater.inflate(this.mResourceId, null);
			}

			TegakiItem item = this.mItemList.get(position);

			TextView textCandStr = (TextView) view.findViewById(R.id.text_tegakicandstring);
			textCandStr.setText(item.getItem());

			TextView textHelpStr = (TextView) view.findViewById(R.id.text_tegakihelpstring);
			textHelpStr.setText(item.getSubItem());
			textHelpStr.setTextSize(textCandStr.getTextSize() / 3);

			return view;
		}

		@Override
		public void add(TegakiItem object) {
			super.add(object);
			if (this.mItemList != null) {
				this.mItemList.add(object);
			}
		}

	}
}
