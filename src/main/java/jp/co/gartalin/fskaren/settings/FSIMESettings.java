/*
 * Hosts a PreferenceActivity that edits the keyboard, conversion-prediction and dictionary
 * settings kept in the default SharedPreferences, and passes the conversion options on to KarenIF.
 * onCreate derives a data base path from the files directory, opens KarenIF with it, inflates the
 * preference tree and caches its items in fields, then either resets everything and finishes or
 * wires click listeners that open other activities and reset dialogs. While the activity is
 * resumed it listens for preference changes, refreshes list summaries, toggles prediction category
 * bits and resends every conversion switch to KarenIF. Static helpers write the defaults without
 * any UI, delete the saved checkbox state file, restrict file permissions and store base paths in
 * public static fields.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.gartalin.fskaren.tjc.FSConfiguration;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * The Class FSIMESettings.
 */
public class FSIMESettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** The Constant TAG. */
    private static final String TAG = "FSIMESettings";

    /** The Constant FSKAREN_THEME_PACKAGE_NAME. */
    public static final String FSKAREN_THEME_PACKAGE_NAME = "jp.co.gartalin.fskaren.theme";

    /** The Constant VIBRATE_ON. */
    public static final String VIBRATE_ON = "vibrate_on";

    /** The Constant SOUND_ON. */
    public static final String SOUND_ON = "sound_on";

    /** The Constant ONETOUCH_ON. */
    public static final String ONETOUCH_ON = "onetouch_on";

    /** The Constant PREVIEW_ON. */
    public static final String PREVIEW_ON = "preview_on";

    /** The Constant RENKEI_ENTER. */
    public static final String RENKEI_ENTER = "renkei_enter";

    /** The Constant RENKEI_SPACE. */
    public static final String RENKEI_SPACE = "renkei_space";

    /** The Constant BOTTOM_FLICK_KEY. */
    public static final String BOTTOM_FLICK_KEY = "bottom_flick_onoff";

    /** The Constant PREDICTION_KEY. */
    public static final String PREDICTION_KEY = "menu_prediction_onoff";

    /** The Constant PREDICTION_LASTNAME_KEY. */
    public static final String PREDICTION_LASTNAME_KEY = "prediction_lastname";

    /** The Constant PREDICTION_FIRSTNAME_KEY. */
    public static final String PREDICTION_FIRSTNAME_KEY = "prediction_firstname";

    /** The Constant PREDICTION_STATION_KEY. */
    public static final String PREDICTION_STATION_KEY = "prediction_station";

    /** The Constant PREDICTION_SPOT_KEY. */
    public static final String PREDICTION_SPOT_KEY = "prediction_spot";

    /** The Constant PREDICTION_BRAND_KEY. */
    public static final String PREDICTION_BRAND_KEY = "prediction_brand";

    /** The Constant PREDICTION_ENTERTAINER_KEY. */
    public static final String PREDICTION_ENTERTAINER_KEY = "prediction_entertainer";

    /** The Constant PREDICTION_EMOTICONS_KEY. */
    public static final String PREDICTION_EMOTICONS_KEY = "prediction_emoticons";

    /** The Constant PREDICTION_ENGLISH_KEY. */
    public static final String PREDICTION_ENGLISH_KEY = "prediction_english_onoff";

    /** The Constant COOPERATION_KEY. */
    public static final String COOPERATION_KEY = "cooperation_onoff";

    /** The Constant COOPERATION_ENGLISH_KEY. */
    public static final String COOPERATION_ENGLISH_KEY = "cooperation_english_onoff";

    /** The Constant COOPERATION_EMOTICONS_KEY. */
    public static final String COOPERATION_EMOTICONS_KEY = "cooperation_emoticons";

    /** The Constant DISP_ONECHAR_KEY. */
    public static final String DISP_ONECHAR_KEY = "menu_disp_onechar";

    /** The Constant FIXED_WORDS_KEY. */
    public static final String FIXED_WORDS_KEY = "fixed_words";

    /** The Constant MUSHUP_DICTIONARY_KEY. */
    public static final String MUSHUP_DICTIONARY_KEY = "mushup_dictionary";

    /** The Constant MUSHUP_REGISTER_KEY. */
    public static final String MUSHUP_REGISTER_KEY = "mushup_dictionary_regist";

    /** The Constant MUSHUP_MANAGER_KEY. */
    public static final String MUSHUP_MANAGER_KEY = "mushup_dictionary_edit";

    /** The Constant RESET_SETTING_KEY. */
    public static final String RESET_SETTING_KEY = "menu_reset_settings";

    /** The Constant RESET_LEARNING_KEY. */
    public static final String RESET_LEARNING_KEY = "menu_reset_learning";

    /** The Constant TOUCH_JESTURE_KEY. */
    public static final String TOUCH_JESTURE_KEY = "menu_touch_gesture";

    /** The Constant VERSION_INFO_KEY. */
    public static final String VERSION_INFO_KEY = "version_info";

    /** The Constant FSIME_THEME_KEY. */
    public static final String FSIME_THEME_KEY = "keyboard_theme";

    /** The Constant FSIME_EMOJI_KEY. */
    public static final String FSIME_EMOJI_KEY = "emoji_mode";

    /** The Constant CANDIDATE_LIST_KEY_VERTICAL. */
    public static final String CANDIDATE_LIST_KEY_VERTICAL = "candiwnd_lines_vertical";

    /** The Constant CANDIDATE_LIST_KEY_HORIZONTAL. */
    public static final String CANDIDATE_LIST_KEY_HORIZONTAL = "candiwnd_lines_horizontal";

    /** The Constant DETAILS_VERTICAL_SCREEN. */
    public static final String DETAILS_VERTICAL_SCREEN = "menu_keyboard_details_vertical";

    /** The Constant DETAILS_TENKEY_VERTICAL_SCREEN. */
    public static final String DETAILS_TENKEY_VERTICAL_SCREEN = "keyboard_tenkey_details_vertical";

    /** The Constant DETAILS_TEGAKI_VERTICAL_SCREEN. */
    public static final String DETAILS_TEGAKI_VERTICAL_SCREEN = "keyboard_tegaki_details_vertical";

    /** The Constant DETAILS_EXTERNAL_VERTICAL_SCREEN. */
    public static final String DETAILS_EXTERNAL_VERTICAL_SCREEN = "keyboard_external_details_vertical";

    /**
     * Preference key for an int position that resetSettingsPref puts back to
     * CURSOR_WINDOW_POSITION_DEFAULT; no preference object in this class is bound to it.
     */
    public static final String CURSOR_WINDOW_POSITION_KEY = "cursor_window_position_key";

    /**
     * Value written for CURSOR_WINDOW_POSITION_KEY by resetSettingsPref, which uses this constant
     * directly instead of a resource default.
     */
    public static final int CURSOR_WINDOW_POSITION_DEFAULT = 0;

    /**
     * Portrait input-method preference key; its ListPreference sits in mInputMethod[0], and both
     * reset paths restore it from default_input_method_vertical.
     */
    public static final String INPUT_METHOD_KEY_VERTICAL = "input_method_vertical";

    /**
     * Landscape counterpart of INPUT_METHOD_KEY_VERTICAL, held in mInputMethod[1] and restored
     * from default_input_method_horizontal.
     */
    public static final String INPUT_METHOD_KEY_HORIZONTAL = "input_method_horizontal";

    /** The Constant PALETTE_DEFAULT_TAB_INDEX_KEY. */
    public static final String PALETTE_DEFAULT_TAB_INDEX_KEY = "tab_index";

    /** The Constant USESHAREDOBJECT. */
    public static final String USESHAREDOBJECT = "UseSharedObject";

    /** The Constant BINTENT_PARAM_RESETSETTING. */
    public static final String BINTENT_PARAM_RESETSETTING = "ResetSettings";

    /** The Constant BINTENT_PARAM_FIRST_SCREEN. */
    public static final String BINTENT_PARAM_FIRST_SCREEN = "FirstScreen";

    /** The Constant KEYBOARD_TYPE_COMMON_VERTICAL_KEY. */
    public static final String KEYBOARD_TYPE_COMMON_VERTICAL_KEY = "keyboard_type_vertical";

    /** The Constant KEYBOARD_TYPE_COMMON_HORIZONTAL_KEY. */
    public static final String KEYBOARD_TYPE_COMMON_HORIZONTAL_KEY = "keyboard_type_horizontal";

    /** The Constant KEYBOARD_TYPE_EACH_INPUT_VERTICAL_KEY. */
    public static final String KEYBOARD_TYPE_EACH_INPUT_VERTICAL_KEY = "keyboard_type_vertical_each_input";

    /** The Constant KEYBOARD_TYPE_EACH_INPUT_HORIZONTAL_KEY. */
    public static final String KEYBOARD_TYPE_EACH_INPUT_HORIZONTAL_KEY = "keyboard_type_horizontal_each_input";

    /** The Constant KEYBOARD_TYPE_LIST. */
    public static final String[][] KEYBOARD_TYPE_LIST = {
            { "keyboard_type_vertical_kanakanji", "keyboard_type_vertical_eiji", "keyboard_type_vertical_number" },
            { "keyboard_type_horizontal_kanakanji", "keyboard_type_horizontal_eiji",
                    "keyboard_type_horizontal_number" } };

    /** The Constant KEYBOARD_TYPE_LIST_DEFAULT. */
    public static final int[][] KEYBOARD_TYPE_LIST_DEFAULT = {
            { R.string.default_keyboard_type_vertical_kanakanji, R.string.default_keyboard_type_vertical_eiji,
                    R.string.default_keyboard_type_vertical_number },
            { R.string.default_keyboard_type_horizontal_kanakanji, R.string.default_keyboard_type_horizontal_eiji,
                    R.string.default_keyboard_type_horizontal_number } };

    /** The Constant KEYBOARD_TYPE_SAME_PORTRAIT. */
    public static final String KEYBOARD_TYPE_SAME_PORTRAIT = "keyboard_type_same_portrait";

    /** The Constant TENKEY_TOGGLE_VERTICAL_LIST. */
    public static final String TENKEY_TOGGLE_VERTICAL_LIST = "tenkey_toggle_onoff_vertical";

    /** The Constant TENKEY_TOGGLE_HORIZONTAL_LIST. */
    public static final String TENKEY_TOGGLE_HORIZONTAL_LIST = "tenkey_toggle_onoff_horizontal";

    /** The Constant TENKEY_INUT_TYPE_LIST. */
    public static final String TENKEY_INUT_TYPE_LIST = "list_tenkey_input";

    /** The Constant SCREEN_TYPE_LIST. */
    public static final String SCREEN_TYPE_LIST = "keyboard_screen_type";

    /** The Constant KEYBOARD_MOJISYU_LIST. */
    public static final String[] KEYBOARD_MOJISYU_LIST = {
            "keyboard_mojisyu_tenkey",
            "keyboard_mojisyu_qwerty",
            "keyboard_mojisyu_tegaki",
            "keyboard_mojisyu_50onkey"
    };

    /** The Constant MOJISYU_KEYBOARD_LIST. */
    public static final String[] MOJISYU_KEYBOARD_LIST = {
            "keyboard_mojisyu_hiragana",
            "keyboard_mojisyu_katakana",
            "keyboard_mojisyu_alphabet",
            "keyboard_mojisyu_number"
    };

    /** The Constant KEYBOARD_MOJISYU_LIST_DEFAULT. */
    public static final int[] KEYBOARD_MOJISYU_LIST_DEFAULT = {
            R.string.default_keyboard_mojisyu_tenkey,
            R.string.default_keyboard_mojisyu_qwerty,
            R.string.default_keyboard_mojisyu_tegaki,
            R.string.default_keyboard_mojisyu_50onkey
    };

    /** The Constant MOJISYU_KEYBOARD_LIST_DEFAULT. */
    public static final int[] MOJISYU_KEYBOARD_LIST_DEFAULT = {
            R.string.default_keyboard_mojisyu_hiragana,
            R.string.default_keyboard_mojisyu_katakana,
            R.string.default_keyboard_mojisyu_alphabet,
            R.string.default_keyboard_mojisyu_number
    };

    /** The Constant FSIME_APP_VERSION_KEY. */
    public static final String FSIME_APP_VERSION_KEY = "app_version";

    /** The Constant AUTO_CURSOR. */
    public static final String AUTO_CURSOR = "auto_cursor_onoff";

    /** The Constant AUTO_CURSOR_LIST. */
    public static final String AUTO_CURSOR_LIST = "auto_cursor";

    /** The Constant AUTO_SELECT. */
    public static final String AUTO_SELECT = "auto_select_onoff";

    /** The Constant AUTO_SELECT_LIST. */
    public static final String AUTO_SELECT_LIST = "auto_select";

    /** The Constant FLICK_SENS_LIST. */
    public static final String FLICK_SENS_LIST = "flick_sens";

    /** The Constant CURSOR_KEYBOARD_DISPLAY_VERTICAL. */
    public static final String CURSOR_KEYBOARD_DISPLAY_VERTICAL = "cursor_keyboard_display_vertical";

    /** The Constant CURSOR_KEYBOARD_DISPLAY_HORIZONTAL. */
    public static final String CURSOR_KEYBOARD_DISPLAY_HORIZONTAL = "cursor_keyboard_display_horizontal";

    /** The Constant TELOP_DISPLAY_VERTICAL. */
    public static final String TELOP_DISPLAY_VERTICAL = "telop_display_vertical";

    /** The Constant TELOP_DISPLAY_HORIZONTAL. */
    public static final String TELOP_DISPLAY_HORIZONTAL = "telop_display_horizontal";

    /** The Constant KEYBOARD_HEIGHT_TENKEY. */
    public static final String KEYBOARD_HEIGHT_TENKEY = "keyboard_height_tenkey";

    /** The Constant KEYBOARD_HEIGHT_TENKEY_LAND. */
    public static final String KEYBOARD_HEIGHT_TENKEY_LAND = "keyboard_height_tenkey_land";

    /** The Constant KEYBOARD_HEIGHT_QWERTY. */
    public static final String KEYBOARD_HEIGHT_QWERTY = "keyboard_height_qwerty";

    /** The Constant KEYBOARD_HEIGHT_QWERTY_LAND. */
    public static final String KEYBOARD_HEIGHT_QWERTY_LAND = "keyboard_height_qwerty_land";

    /** The Constant KEYBOARD_HEIGHT_HIRA50ON. */
    public static final String KEYBOARD_HEIGHT_HIRA50ON = "keyboard_height_hira50on";

    /** The Constant KEYBOARD_HEIGHT_HIRA50ON_LAND. */
    public static final String KEYBOARD_HEIGHT_HIRA50ON_LAND = "keyboard_height_hira50on_land";

    /** The Constant USER_DICTIONARY_KEY. */
    public static final String USER_DICTIONARY_KEY = "user_dictionary";

    /** The Constant USER_CONV_DICTIONARY_KEY. */
    public static final String USER_CONV_DICTIONARY_KEY = "user_conv_dictionary";

    /** The Constant USER_CONV_DICTIONARY_PATH. */
    public static String USER_CONV_DICTIONARY_PATH = "/data/data/jp.co.gartalin.fskaren/app_dic_prefs/";

    /** The Constant USER_DATA_PATH. */
    public static String USER_DATA_PATH = "/data/data/jp.co.gartalin.fskaren/";

    /**
     * File name joined to USER_CONV_DICTIONARY_PATH by resetSettingFile, which deletes that file
     * on every settings reset.
     */
    public static final String USER_CONV_DICTIONARY_CHECKBOX_PREFS = "checkbox_prefs";

    /**
     * Name kept beside USER_CONV_DICTIONARY_CHECKBOX_PREFS under the conversion dictionary folder;
     * resetSettingFile deletes only the checkbox file, so this one is left alone by a reset.
     */
    public static final String USER_CONV_DICTIONARY_UDDICNAME_PREFS = "uddicname_prefs";

    /** The Constant RESET_LEARNING. */
    private static final int RESET_LEARNING = 0;

    /** The Constant RESET_SETTING. */
    private static final int RESET_SETTING = 1;

    /** The Constant USER_DICTIONARY_EXPORT_PATH. */
    public static final String USER_DICTIONARY_EXPORT_PATH = (Environment.getExternalStorageDirectory()
            + "/FSKaren_UserDic/").replaceAll("//", "/");

    /** The Constant SAVED_DATA_TEXT_KEYBOARD. */
    public static final String SAVED_DATA_TEXT_KEYBOARD = "saved_text_keyboard";

    /** The Constant SAVED_DATA_TEXT_INPUT. */
    public static final String SAVED_DATA_TEXT_INPUT = "saved_text_input";

    /** The Constant KEYBOARD_MOJISYU_CHANGE_BY_KEYBOARD. */
    public static final String KEYBOARD_MOJISYU_CHANGE_BY_KEYBOARD = "keyboard_mojisyu_change_by_keyboard";

    /** The Constant CHANGE_BY_KEYBOARD_OR_MOJISYU. */
    public static final String CHANGE_BY_KEYBOARD_OR_MOJISYU = "change_by_keyboard_or_mojisyu";

    /** The Constant MUSHUP_DICTIONARY_ON. */
    public static final String MUSHUP_DICTIONARY_ON = "use_mushup_dictionary";

    /**
     * Shared switch object, taken once per activity instance; onCreate calls reload on it before
     * anything else, so the values it holds are current for this screen.
     */
    private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();

    /** The Constant PREDICTION_LASTNAME. */
    public static final int PREDICTION_LASTNAME = 0x01;

    /** The Constant PREDICTION_FIRSTNAME. */
    public static final int PREDICTION_FIRSTNAME = 0x02;

    /** The Constant PREDICTION_STATION. */
    public static final int PREDICTION_STATION = 0x04;

    /** The Constant PREDICTION_SPOT. */
    public static final int PREDICTION_SPOT = 0x08;

    /** The Constant PREDICTION_BRAND. */
    public static final int PREDICTION_BRAND = 0x10;

    /** The Constant PREDICTION_ENTERTAINER. */
    public static final int PREDICTION_ENTERTAINER = 0x20;

    /** The Constant PREDICTION_EMOTICONS. */
    public static final int PREDICTION_EMOTICONS = 0x40;

    /**
     * Every CheckBoxPreference, ListPreference and SeekBarPreference field below is filled by
     * reloadPref through findPreference on its key and stays null when R.xml.prefs has no item
     * with that key, which is why resetSettings checks each one for null.
     */
    private CheckBoxPreference mVibrate;

    private CheckBoxPreference mSound;

    private CheckBoxPreference mPreview;

    private CheckBoxPreference mRenkeiEnter;

    private CheckBoxPreference mRenkeiSpace;

    private CheckBoxPreference mPrediction;

    private CheckBoxPreference mPredictionLastName;

    private CheckBoxPreference mPredictionFirstName;

    private CheckBoxPreference mPredictionStation;

    private CheckBoxPreference mPredictionSpot;

    private CheckBoxPreference mPredictionBrand;

    private CheckBoxPreference mPredictionEntertainer;

    private CheckBoxPreference mPredictionEmoticons;

    private CheckBoxPreference mPredictionEnglish;

    private CheckBoxPreference mCooperation;

    private CheckBoxPreference mCooperationEnglish;

    private CheckBoxPreference mCooperationEmoticons;

    private CheckBoxPreference mDispOneChar;

    private CheckBoxPreference mBottomFlick;

    /**
     * Reset rows and dictionary rows are PreferenceScreens used only as clickable entries;
     * onCreate gives each a click listener, so they must exist in R.xml.prefs for the normal
     * launch path.
     */
    private PreferenceScreen mResetLearning;

    private PreferenceScreen mResetSettings;

    private PreferenceScreen mUserDictionary;

    private PreferenceScreen mUserConvDictionary;

    private PreferenceScreen mFixedWords;

    private PreferenceScreen mMushupManager;

    private PreferenceScreen mMushupRegister;

    /**
     * Theme list whose entries and values are extended in setThemeEntry with the installed
     * packages matching FSKAREN_THEME_PACKAGE_NAME.
     */
    private ListPreference mFSIMETheme;

    private ListPreference mEmojiMode;

    /**
     * Index 0 holds the portrait candidate-line list and index 1 the landscape one, the same order
     * the other two-slot arrays in this class use.
     */
    private ListPreference[] mCandidateList = new ListPreference[2];

    private CheckBoxPreference mUseMushup;

    /**
     * Bound to the portrait toggle key only; both reset paths restore just
     * TENKEY_TOGGLE_VERTICAL_LIST, and TENKEY_TOGGLE_HORIZONTAL_LIST is never touched here.
     */
    private CheckBoxPreference mTenKeyToggle = null;

    private CheckBoxPreference mAutoCursor;

    /**
     * Slider for the auto-cursor time; resetSettings sets its progress and then also writes
     * AUTO_CURSOR_LIST into the preferences itself.
     */
    private SeekBarPreference mAutoCursorTime = null;

    private CheckBoxPreference mAutoSelect;

    private SeekBarPreference mAutoSelectTime = null;

    /**
     * Flick sensitivity slider, stored as an int under FLICK_SENS_LIST; the default comes from a
     * string resource parsed with Integer.parseInt.
     */
    private SeekBarPreference mFlickSens = null;

    private ListPreference mScreenType;

    private ListPreference mTenKeyInputType;

    /**
     * Slot 0 is bound to CURSOR_KEYBOARD_DISPLAY_VERTICAL and slot 1 to
     * CURSOR_KEYBOARD_DISPLAY_HORIZONTAL in reloadPref.
     */
    private CheckBoxPreference[] mCursorKeyboardDisplay = new CheckBoxPreference[2];

    /**
     * Slot 0 is bound to TELOP_DISPLAY_VERTICAL and slot 1 to TELOP_DISPLAY_HORIZONTAL in
     * reloadPref.
     */
    private CheckBoxPreference[] mTelopDisplay = new CheckBoxPreference[2];

    private ListPreference[] mInputMethod = new ListPreference[2];

    private ListPreference mKeyboardTypeCommonVertical;

    private ListPreference mKeyboardTypeCommonHorizontal;

    private CheckBoxPreference mKeyboardTypeEachInputVertical;

    private CheckBoxPreference mKeyboardTypeEachInputHorizontal;

    private CheckBoxPreference mSamePortrait;

    /**
     * Same shape as KEYBOARD_TYPE_LIST: row 0 portrait, row 1 landscape, three columns each; cell
     * [i][j] is the list whose key is KEYBOARD_TYPE_LIST[i][j]. setKeyboardEnable toggles the
     * whole of row 1.
     */
    private ListPreference[][] mKeyboardType = { new ListPreference[3], new ListPreference[3] };

    /**
     * Six keyboard-height sliders, one per keyboard kind and orientation; their defaults are
     * dimension resources cast to int, which truncates any fraction, so a 250.75 pixel dimension
     * is stored as 250.
     */
    private SeekBarPreference mKeyboardHeightTenkey;

    private SeekBarPreference mKeyboardHeightTenkeyLand;

    private SeekBarPreference mKeyboardHeightQwerty;

    private SeekBarPreference mKeyboardHeightQwertyLand;

    private SeekBarPreference mKeyboardHeightHira50on;

    private SeekBarPreference mKeyboardHeightHira50onLand;

    /**
     * List bound to CHANGE_BY_KEYBOARD_OR_MOJISYU; its value "1" or "2" picks which per-item
     * category struct_prefs_change_by_keyboard_or_mojisyu shows.
     */
    private ListPreference mFixImMode;

    /**
     * Category that struct_prefs_change_by_keyboard_or_mojisyu shows when the mode value is "2"
     * and removes otherwise; it is taken from the tree in onCreate while it is still attached, so
     * it can be added back later.
     */
    private PreferenceCategory mCategory_mojisyu_keyboard_each;

    /**
     * Category shown when the mode value is "1"; it is also where the tegaki list is removed from
     * when no shared objects are available.
     */
    private PreferenceCategory mCategory_keyboard_mojisyu_each;

    /**
     * Sub screen that hosts the mode list and the two categories; every rebuild of the categories
     * targets this screen.
     */
    private PreferenceScreen mPreferenceScreen_change_by_keyboard_or_mojisyu;

    private int mChange_By_Keyboard_or_Mojisyu;

    /**
     * Four slots matching KEYBOARD_MOJISYU_LIST and its defaults by index; resetSettings walks
     * both arrays with the same index, so their lengths must stay equal.
     */
    private ListPreferenceData[] mFixImtypeByKeyboard = new ListPreferenceData[4];

    /**
     * Four slots matching MOJISYU_KEYBOARD_LIST and MOJISYU_KEYBOARD_LIST_DEFAULT by index.
     */
    private ListPreferenceData[] mFixImtypeByMojisyu = new ListPreferenceData[4];

    /*
     * (非 Javadoc)
     * @see PreferenceActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle icicle) {
        // The super call comes first so the preference machinery exists before reloadPref inflates
        // R.xml.prefs.
        super.onCreate(icicle);
        // Refreshes the function switches before the screen is built.
        funcSW.reload();
        // The first pattern catches a files directory ending in "/files", the second one ending in
        // "/files/"; \Z anchors each at the end of the path.
        Matcher matcher = Pattern.compile("/files\\Z").matcher(getFilesDir().getPath());
        Matcher matcher2 = Pattern.compile("/files/\\Z").matcher(getFilesDir().getPath());
        String basePath;
        // For a files directory of "/data/data/app/files" the first pattern matches and the base
        // becomes "/data/data/app/", the folder that holds files.
        if (matcher.find()) {
            basePath = matcher.replaceAll("/");
        } else if (matcher2.find()) {
            basePath = matcher2.replaceAll("/");
        } else {
            // If neither pattern matches, the files directory itself is used as the base, with no
            // trailing slash added.
            basePath = getFilesDir().getPath();
        }
        // Collapsing "//" covers a base that already ended in "/" before the replacement. The path
        // goes to KarenIF as bytes in the platform default charset. This runs before loadFixedFile
        // and before any preference change reaches KarenIF. The conversion dictionary files live
        // under the same base, given to setBasePath as FSIME gives it.
        setBasePath(basePath);
        KarenIF.openForSettings(basePath.replaceAll("//", "/").getBytes());
        // Loaded right after opening, before the preference UI is built and before any change
        // listener can call into KarenIF.
        KarenIF.loadFixedFile();

        // Registers this activity with the common dialog helper before any dialog can be opened
        // from the screen.
        FSIMECommonDialog.setSettingsActivity(this);
        // Must run before setKeyboardEnable, which reads mSamePortrait and the landscape keyboard
        // lists that reloadPref finds.
        reloadPref();
        setKeyboardEnable();

        Intent intentData = getIntent();

        // The extra defaults to false, so a plain launch shows the screen; only a caller that sets
        // ResetSettings to true gets the silent reset path.
        if (intentData.getBooleanExtra(BINTENT_PARAM_RESETSETTING, false)) {
            // 設定をリセットして、ＧＵＩは開かない
            resetSettings();
            // Ends the activity without wiring listeners, since no UI is meant to be shown on this
            // path.
            finish();
        } else {

            // Both categories are captured here, while still attached to the tree, so
            // struct_prefs_change_by_keyboard_or_mojisyu can later remove and re-add them.
            mCategory_keyboard_mojisyu_each = (PreferenceCategory) findPreference("keyboard_mojisyu_each");
            mCategory_mojisyu_keyboard_each = (PreferenceCategory) findPreference("mojisyu_keyboard_each");
            mPreferenceScreen_change_by_keyboard_or_mojisyu = (PreferenceScreen) findPreference("keyboard_mojisyu");
            // The keyboard and character-type sub screen is built on every launch, so it follows
            // its mode from the first visit. A FirstScreen value opens the sub screen of that key
            // directly.
            String strFirstScreen = intentData.getStringExtra(BINTENT_PARAM_FIRST_SCREEN);
            // Runs before the first-screen jump, so the categories already match the stored mode
            // when the sub screen is opened.
            struct_prefs_change_by_keyboard_or_mojisyu(mPreferenceScreen_change_by_keyboard_or_mojisyu);
            if (null != strFirstScreen) {
                // Replaces the root shown by this activity with the sub screen whose key was
                // passed in.
                setPreferenceScreen((PreferenceScreen) findPreference(strFirstScreen));
            }

            // Returning true from each click listener marks the click as handled, so the
            // preference does not open its own screen.
            mResetLearning.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                /*
                 * (非 Javadoc)
                 * @see
                 * android.preference.Preference.OnPreferenceClickListener#onPreferenceClick(android.preference.Preference
                 * )
                 */
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // 学習のリセット
                    showAlertDialog();
                    return true;
                }
            });
            mResetSettings.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                /*
                 * (非 Javadoc)
                 * @see
                 * android.preference.Preference.OnPreferenceClickListener#onPreferenceClick(android.preference.Preference
                 * )
                 */
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // 設定のリセット
                    showSettingAlertDialog();
                    return true;
                }
            });
            // Each dictionary row starts a separate activity from this context with a plain
            // startActivity call and no result request.
            mUserDictionary.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    launchAddNewWord();
                    return true;
                }
            });
            mUserConvDictionary.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    launchUserConvDictionary();
                    return true;
                }
            });
            mFixedWords.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    launchFixedWords();
                    return true;
                }
            });
            mMushupManager.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    launchMushupManager();
                    return true;
                }
            });
            mMushupRegister.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    launchMushupRegister();
                    return true;
                }
            });

        }
    }

    /*
     * (非 Javadoc)
     * @see PreferenceActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Set up a listener whenever a key changes
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Show alert dialog.
     */
    private void showAlertDialog() { // アラートダイアログを表示
        // Two-step flow: this dialog asks for confirmation, and only the positive button clears
        // learning and then shows the one-button notice from showConfDialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // アイコンを設定
        alertDialog.setIcon(R.drawable.alert_dialog_icon);
        // タイトルを設定
        alertDialog.setTitle(R.string.alert_dialog_two_buttons_title);
        // メッセージを設定
        alertDialog.setMessage(R.string.alert_dialog_two_buttons);
        // 決定ボタンの設定
        alertDialog.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
            /*
             * (非 Javadoc)
             * @see
             * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
             */
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Learning data is cleared before the notice is shown, so the notice reports an
                // action already done.
                KarenIF.resetLearn();
                showConfDialog(RESET_LEARNING);
            }
        });
        // キャンセルボタンの設定
        alertDialog.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
            /*
             * (非 Javadoc)
             * @see
             * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
             */
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                /* Cancel ボタンクリック処理 */
            }
        });
        // ダイアログの作成
        alertDialog.create();
        // ダイアログを表示
        alertDialog.show();

    }

    /**
     * Show setting alert dialog.
     */
    private void showSettingAlertDialog() { // アラートダイアログを表示
        // Same two-step flow as showAlertDialog, but the positive button runs resetSettings, which
        // updates the on-screen items and the stored preferences.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // アイコンを設定
        alertDialog.setIcon(R.drawable.alert_dialog_icon);
        // タイトルを設定
        alertDialog.setTitle(R.string.alert_dialog_two_buttons_title);
        // メッセージを設定
        alertDialog.setMessage(R.string.alert_dialog_reset_setting);
        // 決定ボタンの設定
        alertDialog.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
            /*
             * (非 Javadoc)
             * @see
             * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
             */
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                resetSettings();
                showConfDialog(RESET_SETTING);
            }
        });
        // キャンセルボタンの設定
        alertDialog.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
            /*
             * (非 Javadoc)
             * @see
             * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
             */
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                /* Cancel ボタンクリック処理 */
            }
        });
        // ダイアログの作成
        alertDialog.create();
        // ダイアログを表示
        alertDialog.show();

    }

    /**
     * Show conf dialog.
     * @param reset the reset
     */
    private void showConfDialog(int reset) {
        // One-button notice shown after a reset; RESET_LEARNING selects the learning message and
        // RESET_SETTING the settings message, and any other value leaves the dialog with a title
        // only.
        AlertDialog.Builder conf = new AlertDialog.Builder(this);
        conf.setTitle(R.string.alert_dialog_one_button_title);
        if (reset == RESET_LEARNING) {
            conf.setMessage(R.string.alert_dialog_one_button);
        } else if (reset == RESET_SETTING) {
            conf.setMessage(R.string.alert_dialogconf_reset_setting);
        }
        // The OK button only closes the notice; nothing else happens on dismiss.
        conf.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
            /*
             * (非 Javadoc)
             * @see
             * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
             */
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        conf.create();
        conf.show();
    }

    /**
     * Launch user dictionary manager.
     */
    private void launchAddNewWord() {
        // Opens the user dictionary activity on top of this screen.
        Intent userDictIntent = new Intent(FSIMESettings.this, UserDictionaryTop.class);
        startActivity(userDictIntent);
    }

    private void launchUserConvDictionary() {
        Intent userConvDictIntent = new Intent(FSIMESettings.this, UserConversionDictionary.class);
        startActivity(userConvDictIntent);
    }

    private void launchFixedWords() {
        Intent fixedWords = new Intent(FSIMESettings.this, FixedWords.class);
        startActivity(fixedWords);
    }

    private void launchMushupManager() {
        Intent mushupManager = new Intent(FSIMESettings.this, MushDictionaryManager.class);
        startActivity(mushupManager);
    }

    private void launchMushupRegister() {
        Intent mushupRegister = new Intent(FSIMESettings.this, MushDictionaryRegister.class);
        startActivity(mushupRegister);
    }

    /** デフォルト設定にリセットする. */
    public static void resetSettingsPref(Context context) {
        // Static version of the reset for callers that have a Context but no settings screen; it
        // writes values straight into the default SharedPreferences, so no preference objects are
        // needed.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Resources res = context.getResources();

        // Each key below gets its value from a resource default, so changing a default needs only
        // the resource, as long as resetSettings uses the same resource.
        editor.putString(FSIME_THEME_KEY, res.getString(R.string.default_keyboard_theme));
        editor.putBoolean(VIBRATE_ON, res.getBoolean(R.bool.default_vibrate_on));
        editor.putBoolean(SOUND_ON, res.getBoolean(R.bool.default_sound_on));
        editor.putBoolean(ONETOUCH_ON, res.getBoolean(R.bool.default_onetouch_on));
        editor.putBoolean(PREVIEW_ON, res.getBoolean(R.bool.default_preview_on));
        editor.putBoolean(RENKEI_ENTER, res.getBoolean(R.bool.default_renkei_enter));
        editor.putBoolean(RENKEI_SPACE, res.getBoolean(R.bool.default_renkei_space));

        //キーボードの種類設定
        editor.putString(KEYBOARD_TYPE_COMMON_VERTICAL_KEY,
                res.getString(R.string.default_keyboard_type_vertical_common)); // キーボード種類（縦向き）
        editor.putString(KEYBOARD_TYPE_COMMON_HORIZONTAL_KEY,
                res.getString(R.string.default_keyboard_type_horizontal_common)); // キーボード種類（横向き）
        editor.putBoolean(KEYBOARD_TYPE_EACH_INPUT_VERTICAL_KEY,
                res.getBoolean(R.bool.default_keyboard_type_each_input_vertical));
        editor.putBoolean(KEYBOARD_TYPE_EACH_INPUT_HORIZONTAL_KEY,
                res.getBoolean(R.bool.default_keyboard_type_each_input_horizontal));
        // Walks the 2x3 default table; row 0 writes the three portrait keys and row 1 the three
        // landscape keys, pairing KEYBOARD_TYPE_LIST[i][j] with KEYBOARD_TYPE_LIST_DEFAULT[i][j].
        for (int i = 0; i < KEYBOARD_TYPE_LIST_DEFAULT.length; i++) {
            for (int j = 0; j < KEYBOARD_TYPE_LIST_DEFAULT[i].length; j++) {
                editor.putString(KEYBOARD_TYPE_LIST[i][j], res.getString(KEYBOARD_TYPE_LIST_DEFAULT[i][j]));
            }
        }

        // リセット項目の追加
        editor.putBoolean(KEYBOARD_TYPE_SAME_PORTRAIT,
                res.getBoolean(R.bool.default_keyboard_type_same_portrait)); // キーボードを縦向きに合わせる

        editor.putBoolean(TENKEY_TOGGLE_VERTICAL_LIST,
                res.getBoolean(R.bool.default_tenkey_toggle_onoff_vertical)); // トグル入力（縦向き）
        editor.putBoolean(AUTO_CURSOR, res.getBoolean(R.bool.default_auto_cursor_onoff)); // カーソルキーボード自動表示
        // The time and sensitivity defaults are kept as string resources and stored as ints; a
        // resource that is not a decimal number makes Integer.parseInt throw here and nothing is
        // committed.
        editor.putInt(AUTO_CURSOR_LIST, Integer.parseInt(res.getString(R.string.default_auto_cursor))); // カーソルキーボード自動時間
        editor.putBoolean(AUTO_SELECT, res.getBoolean(R.bool.default_auto_select_onoff)); // 文節自動移動
        editor.putInt(AUTO_SELECT_LIST, Integer.parseInt(res.getString(R.string.default_auto_select))); // 文節自動移動時間
        editor.putInt(FLICK_SENS_LIST, Integer.parseInt(res.getString(R.string.default_flick_sens))); // フリック感度
        editor.putString(SCREEN_TYPE_LIST, res.getString(R.string.default_screen_type)); // 画面の種類
        editor.putString(TENKEY_INUT_TYPE_LIST,
                res.getString(R.string.default_tenkey_input)); // 10キーの入力設定

        // Portrait tenkey and portrait QWERTY share default_keyboard_height, and both landscape
        // ones share default_keyboard_height_land.
        editor.putInt(KEYBOARD_HEIGHT_TENKEY, (int) res.getDimension(R.dimen.default_keyboard_height)); // 10キー縦向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_TENKEY_LAND, (int) res.getDimension(R.dimen.default_keyboard_height_land)); // 10キー横向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_QWERTY, (int) res.getDimension(R.dimen.default_keyboard_height)); // QWERTY縦向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_QWERTY_LAND, (int) res.getDimension(R.dimen.default_keyboard_height_land)); // QWERTY横向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_HIRA50ON,
                (int) res.getDimension(R.dimen.default_keyboard_hira50on_height)); // 50音キーボード縦向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_HIRA50ON_LAND,
                (int) res.getDimension(R.dimen.default_keyboard_hira50on_height_land)); // 50音キーボード横向きキーボード高さ
        // input_methodも復元対象とする
        editor.putString(INPUT_METHOD_KEY_VERTICAL,
                res.getString(R.string.default_input_method_vertical)); // 縦画面での入力
        editor.putString(INPUT_METHOD_KEY_HORIZONTAL,
                res.getString(R.string.default_input_method_horizontal)); // 横画面での入力

        editor.putString(CANDIDATE_LIST_KEY_VERTICAL,
                res.getString(R.string.default_candiwnd_lines_vertical)); // 変換候補数（縦向き）
        editor.putString(CANDIDATE_LIST_KEY_HORIZONTAL,
                res.getString(R.string.default_candiwnd_lines_horizontal)); // 変換候補数（横向き）
        editor.putBoolean(CURSOR_KEYBOARD_DISPLAY_VERTICAL,
                res.getBoolean(R.bool.default_cursor_keyboard_display_vertical)); // カーソルキーボード（縦向き）
        editor.putBoolean(CURSOR_KEYBOARD_DISPLAY_HORIZONTAL,
                res.getBoolean(R.bool.default_cursor_keyboard_display_horizontal)); // カーソルキーボード（横向き）
        editor.putBoolean(TELOP_DISPLAY_VERTICAL, res.getBoolean(R.bool.default_telop_display_vertical)); // テロップ表示（縦向き）
        editor.putBoolean(TELOP_DISPLAY_HORIZONTAL, res.getBoolean(R.bool.default_telop_display_horizontal)); // テロップ表示（横向き）
        editor.putBoolean(PREDICTION_KEY, res.getBoolean(R.bool.default_menu_prediction_onoff)); // 予測変換
        editor.putBoolean(PREDICTION_LASTNAME_KEY, res.getBoolean(R.bool.default_prediction_lastname)); // 姓
        editor.putBoolean(PREDICTION_FIRSTNAME_KEY, res.getBoolean(R.bool.default_prediction_firstname)); // 名
        editor.putBoolean(PREDICTION_STATION_KEY, res.getBoolean(R.bool.default_prediction_station)); // 駅
        editor.putBoolean(PREDICTION_SPOT_KEY, res.getBoolean(R.bool.default_prediction_spot)); // 名所
        editor.putBoolean(PREDICTION_BRAND_KEY, res.getBoolean(R.bool.default_prediction_brand)); // ブランド
        editor.putBoolean(PREDICTION_ENTERTAINER_KEY, res.getBoolean(R.bool.default_prediction_entertainer)); // 芸能人
        editor.putBoolean(PREDICTION_EMOTICONS_KEY, res.getBoolean(R.bool.default_prediction_emoticons)); // 顔文字
        editor.putBoolean(PREDICTION_ENGLISH_KEY, res.getBoolean(R.bool.default_prediction_english_onoff)); // 英語
        editor.putBoolean(COOPERATION_KEY, res.getBoolean(R.bool.default_cooperation_onoff)); // 連携入力
        editor.putBoolean(COOPERATION_EMOTICONS_KEY, res.getBoolean(R.bool.default_cooperation_emoticons)); // 顔文字と同時に使用
        editor.putBoolean(COOPERATION_ENGLISH_KEY, res.getBoolean(R.bool.default_cooperation_english_onoff)); // 英語と同時に使用
        editor.putBoolean(DISP_ONECHAR_KEY, res.getBoolean(R.bool.default_menu_disp_onechar)); // 一文字づつ変換候補を選択
        editor.putBoolean(BOTTOM_FLICK_KEY, res.getBoolean(R.bool.default_bottom_flick_onoff)); // 下フリック
        editor.putString(FSIME_EMOJI_KEY, res.getString(R.string.default_emoji_mode)); // 絵文字設定
        editor.putBoolean(KEYBOARD_MOJISYU_CHANGE_BY_KEYBOARD, res.getBoolean(R.bool.default_keyboard_mojisyu_change_by_keyboard)); // 変更設定
        editor.putString(CHANGE_BY_KEYBOARD_OR_MOJISYU, res.getString(R.string.default_change_by_keyboard_or_mojisyu)); // 変更設定
        // キーボード変更各設定
        for (int i = 0; i < KEYBOARD_MOJISYU_LIST.length; i++) {
        	editor.putString(KEYBOARD_MOJISYU_LIST[i], res.getString(KEYBOARD_MOJISYU_LIST_DEFAULT[i])); // 各変更設定
        }
        // 文字種変更各設定
        for (int i = 0; i < MOJISYU_KEYBOARD_LIST.length; i++) {
        	editor.putString(MOJISYU_KEYBOARD_LIST[i], res.getString(MOJISYU_KEYBOARD_LIST_DEFAULT[i])); // 各変更設定
        }
        // The only value here not read from a resource; it comes from
        // CURSOR_WINDOW_POSITION_DEFAULT.
        editor.putInt(CURSOR_WINDOW_POSITION_KEY, CURSOR_WINDOW_POSITION_DEFAULT);
        editor.putBoolean(MUSHUP_DICTIONARY_ON, res.getBoolean(R.bool.default_use_mushup_dictionary));
        editor.putInt(PALETTE_DEFAULT_TAB_INDEX_KEY, res.getInteger(R.integer.default_palette_type_index));
        // The tegaki details key is given the same default_screen_type value that SCREEN_TYPE_LIST
        // receives above.
        editor.putString(DETAILS_TEGAKI_VERTICAL_SCREEN, res.getString(R.string.default_screen_type));
        editor.putInt(SAVED_DATA_TEXT_KEYBOARD, res.getInteger(R.integer.default_keyboard_type));
        editor.putInt(SAVED_DATA_TEXT_INPUT, res.getInteger(R.integer.default_input_type));
        // commit writes synchronously, so the values are stored before resetSettingFile runs and
        // before this method returns.
        editor.commit();
        // Also deletes the conversion dictionary checkbox file, so a reset clears that state along
        // with the preferences.
        resetSettingFile();
    }

    /** 設定をリセットする. */
    private void resetSettings() {
        // Instance reset used by the settings dialog and by the ResetSettings launch path; it sets
        // values through the bound preference objects so the visible screen updates, and each
        // setValue or setChecked also stores its value.
        Resources res = getResources();
        if (mFSIMETheme != null) mFSIMETheme.setValue(res.getString(R.string.default_keyboard_theme));
        if (mVibrate != null) mVibrate.setChecked(res.getBoolean(R.bool.default_vibrate_on));
        if (mSound != null) mSound.setChecked(res.getBoolean(R.bool.default_sound_on));
        if (mPreview != null) mPreview.setChecked(res.getBoolean(R.bool.default_preview_on));
        if (mRenkeiEnter != null) mRenkeiEnter.setChecked(res.getBoolean(R.bool.default_renkei_enter));
        if (mRenkeiSpace != null) mRenkeiSpace.setChecked(res.getBoolean(R.bool.default_renkei_space));

        // キーボードの種類設定
        if (mKeyboardTypeCommonVertical != null) mKeyboardTypeCommonVertical.setValue(res.getString(R.string.default_keyboard_type_vertical_common));
        if (mKeyboardTypeCommonHorizontal != null) mKeyboardTypeCommonHorizontal.setValue(res.getString(R.string.default_keyboard_type_horizontal_common));
        if (mKeyboardTypeEachInputVertical != null) mKeyboardTypeEachInputVertical.setChecked(res.getBoolean(R.bool.default_keyboard_type_each_input_vertical));
        if (mKeyboardTypeEachInputHorizontal != null) mKeyboardTypeEachInputHorizontal.setChecked(res.getBoolean(R.bool.default_keyboard_type_each_input_horizontal));
        // Same 2x3 walk as in resetSettingsPref, but each cell is skipped when its ListPreference
        // was not found.
        for (int i = 0; i < KEYBOARD_TYPE_LIST_DEFAULT.length; i++) {
            for (int j = 0; j < KEYBOARD_TYPE_LIST_DEFAULT[i].length; j++) {
                if (mKeyboardType[i][j] != null) mKeyboardType[i][j].setValue(res.getString(KEYBOARD_TYPE_LIST_DEFAULT[i][j]));
            }
        }

        // リセット項目の追加
        if (mSamePortrait != null) mSamePortrait.setChecked(res.getBoolean(R.bool.default_keyboard_type_same_portrait));
        if (mTenKeyToggle != null) mTenKeyToggle.setChecked(res.getBoolean(R.bool.default_tenkey_toggle_onoff_vertical));
        if (mAutoCursor != null) mAutoCursor.setChecked(res.getBoolean(R.bool.default_auto_cursor_onoff));
        if (mAutoCursorTime != null) {
            mAutoCursorTime.setProgress(Integer.parseInt(res.getString(R.string.default_auto_cursor)));
            // Persistence is turned off for this object once its progress is set, so its value,
            // like the height sliders' below, is written straight into the preferences at the end
            // of this method.
            mAutoCursorTime.setPersistent(false);
        }
        if (mAutoSelect != null) mAutoSelect.setChecked(res.getBoolean(R.bool.default_auto_select_onoff));
        if (mAutoSelectTime != null) {
            mAutoSelectTime.setProgress(Integer.parseInt(res.getString(R.string.default_auto_select)));
            mAutoSelectTime.setPersistent(false);
        }
        if (mFlickSens != null) {
            mFlickSens.setProgress(Integer.parseInt(res.getString(R.string.default_flick_sens)));
            mFlickSens.setPersistent(false);
        }
        if (mScreenType != null) mScreenType.setValue(res.getString(R.string.default_screen_type));
        if (mTenKeyInputType != null) mTenKeyInputType.setValue(res.getString(R.string.default_tenkey_input));
        if (mKeyboardHeightTenkey != null) {
            mKeyboardHeightTenkey.setProgress((int) res.getDimension(R.dimen.default_keyboard_height));
            mKeyboardHeightTenkey.setPersistent(false);
        }
        if (mKeyboardHeightTenkeyLand != null) {
            mKeyboardHeightTenkeyLand.setProgress((int) res.getDimension(R.dimen.default_keyboard_height_land));
            mKeyboardHeightTenkeyLand.setPersistent(false);
        }
        if (mKeyboardHeightQwerty != null) {
            mKeyboardHeightQwerty.setProgress((int) res.getDimension(R.dimen.default_keyboard_height));
            mKeyboardHeightQwerty.setPersistent(false);
        }
        if (mKeyboardHeightQwertyLand != null) {
            mKeyboardHeightQwertyLand.setProgress((int) res.getDimension(R.dimen.default_keyboard_height_land));
            mKeyboardHeightQwertyLand.setPersistent(false);
        }
        if (mKeyboardHeightHira50on != null) {
            mKeyboardHeightHira50on.setProgress((int) res.getDimension(R.dimen.default_keyboard_hira50on_height));
            mKeyboardHeightHira50on.setPersistent(false);
        }
        if (mKeyboardHeightHira50onLand != null) {
            mKeyboardHeightHira50onLand.setProgress((int) res.getDimension(R.dimen.default_keyboard_hira50on_height_land));
            mKeyboardHeightHira50onLand.setPersistent(false);
        }
        // Index 0 is the portrait input method, index 1 the landscape one, following how
        // reloadPref filled the array.
        if(mInputMethod[0] != null) mInputMethod[0].setValue(res.getString(R.string.default_input_method_vertical));
        if(mInputMethod[1] != null) mInputMethod[1].setValue(res.getString(R.string.default_input_method_horizontal));
        if (mCandidateList[0] != null) mCandidateList[0].setValue(res.getString(R.string.default_candiwnd_lines_vertical));
        if (mCandidateList[1] != null) mCandidateList[1].setValue(res.getString(R.string.default_candiwnd_lines_horizontal));
        // The arrays are created with the field, so the outer checks pass; the element checks skip
        // keys missing from R.xml.prefs.
        if(mCursorKeyboardDisplay != null) {
            if(mCursorKeyboardDisplay[0] != null) mCursorKeyboardDisplay[0].setChecked(res.getBoolean(R.bool.default_cursor_keyboard_display_vertical));
            if(mCursorKeyboardDisplay[1] != null) mCursorKeyboardDisplay[1].setChecked(res.getBoolean(R.bool.default_cursor_keyboard_display_horizontal));
        }
        if (mTelopDisplay != null){
	        if (mTelopDisplay[0] != null) mTelopDisplay[0].setChecked(res.getBoolean(R.bool.default_telop_display_vertical));
	        if (mTelopDisplay[1] != null) mTelopDisplay[1].setChecked(res.getBoolean(R.bool.default_telop_display_horizontal));
        }
        if (mPrediction != null) mPrediction.setChecked(res.getBoolean(R.bool.default_menu_prediction_onoff));
        if (mPredictionLastName != null) mPredictionLastName.setChecked(res.getBoolean(R.bool.default_prediction_lastname));
        if (mPredictionFirstName != null) mPredictionFirstName.setChecked(res.getBoolean(R.bool.default_prediction_firstname));
        if (mPredictionStation != null) mPredictionStation.setChecked(res.getBoolean(R.bool.default_prediction_station));
        if (mPredictionSpot != null) mPredictionSpot.setChecked(res.getBoolean(R.bool.default_prediction_spot));
        if (mPredictionBrand != null) mPredictionBrand.setChecked(res.getBoolean(R.bool.default_prediction_brand));
        if (mPredictionEntertainer != null) mPredictionEntertainer.setChecked(res.getBoolean(R.bool.default_prediction_entertainer));
        if (mPredictionEmoticons != null) mPredictionEmoticons.setChecked(res.getBoolean(R.bool.default_prediction_emoticons));
        if (mPredictionEnglish != null) mPredictionEnglish.setChecked(res.getBoolean(R.bool.default_prediction_english_onoff));
        if (mCooperation != null) mCooperation.setChecked(res.getBoolean(R.bool.default_cooperation_onoff));
        if (mCooperationEmoticons != null) mCooperationEmoticons.setChecked(res.getBoolean(R.bool.default_cooperation_emoticons));
        if (mCooperationEnglish != null) mCooperationEnglish.setChecked(res.getBoolean(R.bool.default_cooperation_english_onoff));
        if (mDispOneChar != null) mDispOneChar.setChecked(res.getBoolean(R.bool.default_menu_disp_onechar));
        if (mBottomFlick != null) mBottomFlick.setChecked(res.getBoolean(R.bool.default_bottom_flick_onoff));
        if (mEmojiMode != null) mEmojiMode.setValue(res.getString(R.string.default_emoji_mode));
        // Setting the mode list here does not call its change listener, so the shown categories
        // are rebuilt from the new value only when struct_prefs_change_by_keyboard_or_mojisyu runs
        // next, as in onPause.
        if (mFixImMode != null) mFixImMode.setValue(res.getString(R.string.default_change_by_keyboard_or_mojisyu));
        // キーボード変更各設定
        for (int i = 0; i < KEYBOARD_MOJISYU_LIST.length; i++) {
        	if (mFixImtypeByKeyboard[i] != null) mFixImtypeByKeyboard[i].setValue(res.getString(KEYBOARD_MOJISYU_LIST_DEFAULT[i]));
        }
        // 文字種変更各設定
        for (int i = 0; i < MOJISYU_KEYBOARD_LIST.length; i++) {
        	if (mFixImtypeByMojisyu[i] != null) mFixImtypeByMojisyu[i].setValue(res.getString(MOJISYU_KEYBOARD_LIST_DEFAULT[i]));
        }
        if (mUseMushup != null) mUseMushup.setChecked(res.getBoolean(R.bool.default_use_mushup_dictionary));
        // Sliders: auto-cursor and auto-select times, flick sensitivity, keyboard heights
        SharedPreferences.Editor editor = getPreferenceManager().getSharedPreferences().edit();
        // Written even when the matching slider is null, so the stored values are reset whether or
        // not the screen holds those items.
        editor.putInt(AUTO_CURSOR_LIST, Integer.parseInt(res.getString(R.string.default_auto_cursor))); // カーソルキーボード自動時間
        editor.putInt(AUTO_SELECT_LIST, Integer.parseInt(res.getString(R.string.default_auto_select))); // 文節自動移動時間
        editor.putInt(FLICK_SENS_LIST, Integer.parseInt(res.getString(R.string.default_flick_sens))); // フリック感度
        editor.putInt(KEYBOARD_HEIGHT_TENKEY, (int) res.getDimension(R.dimen.default_keyboard_height)); // 10キー縦向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_TENKEY_LAND, (int) res.getDimension(R.dimen.default_keyboard_height_land)); // 10キー横向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_QWERTY, (int) res.getDimension(R.dimen.default_keyboard_height)); // QWERTY縦向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_QWERTY_LAND, (int) res.getDimension(R.dimen.default_keyboard_height_land)); // QWERTY横向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_HIRA50ON, (int) res.getDimension(R.dimen.default_keyboard_hira50on_height)); // 50音キーボード縦向きキーボード高さ
        editor.putInt(KEYBOARD_HEIGHT_HIRA50ON_LAND, (int) res.getDimension(R.dimen.default_keyboard_hira50on_height_land)); // 50音キーボード横向きキーボード高さ
        // ONETOUCH_ON has no bound preference object, so it is reset only through this direct
        // write.
        editor.putBoolean(ONETOUCH_ON, res.getBoolean(R.bool.default_onetouch_on));
        editor.commit();
        // Same file cleanup as at the end of resetSettingsPref.
        resetSettingFile();
    }

    /** Reload The setting Item with intitialize. */
    private void reloadPref() {
        // Load the Preferences from the XML file
        addPreferencesFromResource(R.xml.prefs);

        // Every cast assumes the XML item with that key has the matching type; a mismatch throws
        // ClassCastException while the screen is built.
        mVibrate = (CheckBoxPreference) findPreference(VIBRATE_ON);
        mSound = (CheckBoxPreference) findPreference(SOUND_ON);
        mPreview = (CheckBoxPreference) findPreference(PREVIEW_ON);
        mRenkeiEnter = (CheckBoxPreference) findPreference(RENKEI_ENTER);
        mRenkeiSpace = (CheckBoxPreference) findPreference(RENKEI_SPACE);
        mPrediction = (CheckBoxPreference) findPreference(PREDICTION_KEY);
        mPredictionLastName = (CheckBoxPreference) findPreference(PREDICTION_LASTNAME_KEY);
        mPredictionFirstName = (CheckBoxPreference) findPreference(PREDICTION_FIRSTNAME_KEY);
        mPredictionStation = (CheckBoxPreference) findPreference(PREDICTION_STATION_KEY);
        mPredictionSpot = (CheckBoxPreference) findPreference(PREDICTION_SPOT_KEY);
        mPredictionBrand = (CheckBoxPreference) findPreference(PREDICTION_BRAND_KEY);
        mPredictionEntertainer = (CheckBoxPreference) findPreference(PREDICTION_ENTERTAINER_KEY);
        mPredictionEmoticons = (CheckBoxPreference) findPreference(PREDICTION_EMOTICONS_KEY);
        mPredictionEnglish = (CheckBoxPreference) findPreference(PREDICTION_ENGLISH_KEY);
        mCooperationEnglish = (CheckBoxPreference) findPreference(COOPERATION_ENGLISH_KEY);
        mCooperation = (CheckBoxPreference) findPreference(COOPERATION_KEY);
        mCooperationEmoticons = (CheckBoxPreference) findPreference(COOPERATION_EMOTICONS_KEY);
        mDispOneChar = (CheckBoxPreference) findPreference(DISP_ONECHAR_KEY);
        mBottomFlick = (CheckBoxPreference) findPreference(BOTTOM_FLICK_KEY);
        // These PreferenceScreens get click listeners in onCreate, so a missing key here shows up
        // there as a null dereference.
        mResetLearning = (PreferenceScreen) findPreference(RESET_LEARNING_KEY);
        mResetSettings = (PreferenceScreen) findPreference(RESET_SETTING_KEY);
        mUserDictionary = (PreferenceScreen) findPreference(USER_DICTIONARY_KEY);
        mUserConvDictionary = (PreferenceScreen) findPreference(USER_CONV_DICTIONARY_KEY);
        mFixedWords = (PreferenceScreen) findPreference(FIXED_WORDS_KEY);
        mUseMushup = (CheckBoxPreference) findPreference(MUSHUP_DICTIONARY_ON);
        mMushupManager = (PreferenceScreen) findPreference(MUSHUP_MANAGER_KEY);
        mMushupRegister = (PreferenceScreen) findPreference(MUSHUP_REGISTER_KEY);
        mFSIMETheme = (ListPreference) findPreference(FSIME_THEME_KEY);
        mTenKeyToggle = (CheckBoxPreference) findPreference(TENKEY_TOGGLE_VERTICAL_LIST);
        mAutoCursor = (CheckBoxPreference) findPreference(AUTO_CURSOR);
        mAutoCursorTime = (SeekBarPreference) findPreference(AUTO_CURSOR_LIST);
        mAutoSelect = (CheckBoxPreference) findPreference(AUTO_SELECT);
        mAutoSelectTime = (SeekBarPreference) findPreference(AUTO_SELECT_LIST);
        mFlickSens = (SeekBarPreference) findPreference(FLICK_SENS_LIST);
        mScreenType = (ListPreference) findPreference(SCREEN_TYPE_LIST);
        mTenKeyInputType = (ListPreference) findPreference(TENKEY_INUT_TYPE_LIST);
        mSamePortrait = (CheckBoxPreference) findPreference(KEYBOARD_TYPE_SAME_PORTRAIT);
        mKeyboardHeightTenkey = (SeekBarPreference) findPreference(KEYBOARD_HEIGHT_TENKEY);
        mKeyboardHeightTenkeyLand = (SeekBarPreference) findPreference(KEYBOARD_HEIGHT_TENKEY_LAND);
        mKeyboardHeightQwerty = (SeekBarPreference) findPreference(KEYBOARD_HEIGHT_QWERTY);
        mKeyboardHeightQwertyLand = (SeekBarPreference) findPreference(KEYBOARD_HEIGHT_QWERTY_LAND);
        mKeyboardHeightHira50on = (SeekBarPreference) findPreference(KEYBOARD_HEIGHT_HIRA50ON);
        mKeyboardHeightHira50onLand = (SeekBarPreference) findPreference(KEYBOARD_HEIGHT_HIRA50ON_LAND);
        mFixImMode = (ListPreference) findPreference(CHANGE_BY_KEYBOARD_OR_MOJISYU);
        // Loops fill the two four-slot arrays in the same index order as the default arrays
        // resetSettings uses.
        for (int i = 0; i < KEYBOARD_MOJISYU_LIST.length; i++) {
        	mFixImtypeByKeyboard[i] = (ListPreferenceData) findPreference(KEYBOARD_MOJISYU_LIST[i]);
        }
        for (int i = 0; i < MOJISYU_KEYBOARD_LIST.length; i++) {
        	mFixImtypeByMojisyu[i] = (ListPreferenceData) findPreference(MOJISYU_KEYBOARD_LIST[i]);
        }
        // Stored list values are one-based positions: value "1" gives index 0, so the summary
        // shows entries[0]; value "3" shows entries[2].
        for (int i = 0; i < KEYBOARD_TYPE_LIST.length; i++) {
            for (int j = 0; j < KEYBOARD_TYPE_LIST[i].length; j++) {
                mKeyboardType[i][j] = (ListPreference) findPreference(KEYBOARD_TYPE_LIST[i][j]);
                // Unlike the fields above, these lists are dereferenced at once, so every key in
                // KEYBOARD_TYPE_LIST must exist in R.xml.prefs with a numeric value inside the
                // entry range.
                CharSequence[] cs = mKeyboardType[i][j].getEntries();
                int index = Integer.parseInt(mKeyboardType[i][j].getValue()) - 1;
                mKeyboardType[i][j].setSummary(cs[index]);
            }
        }
        // The portrait common keyboard type uses the same one-based value to entry mapping for its
        // summary.
        mKeyboardTypeCommonVertical = (ListPreference) findPreference(KEYBOARD_TYPE_COMMON_VERTICAL_KEY);
        {
            CharSequence[] cs = mKeyboardTypeCommonVertical.getEntries();
            int index = Integer.parseInt(mKeyboardTypeCommonVertical.getValue()) - 1;
            mKeyboardTypeCommonVertical.setSummary(cs[index]);
        }
        // The landscape common keyboard type gets its summary the same way.
        mKeyboardTypeCommonHorizontal = (ListPreference) findPreference(KEYBOARD_TYPE_COMMON_HORIZONTAL_KEY);
        {
            CharSequence[] cs = mKeyboardTypeCommonHorizontal.getEntries();
            int index = Integer.parseInt(mKeyboardTypeCommonHorizontal.getValue()) - 1;
            mKeyboardTypeCommonHorizontal.setSummary(cs[index]);
        }
        mKeyboardTypeEachInputVertical = (CheckBoxPreference) findPreference(KEYBOARD_TYPE_EACH_INPUT_VERTICAL_KEY);
        mKeyboardTypeEachInputHorizontal = (CheckBoxPreference) findPreference(KEYBOARD_TYPE_EACH_INPUT_HORIZONTAL_KEY);
        // Bound in portrait then landscape order to match the index convention of the other
        // two-slot arrays.
        mInputMethod[0] = (ListPreference) findPreference(INPUT_METHOD_KEY_VERTICAL);
        mInputMethod[1] = (ListPreference) findPreference(INPUT_METHOD_KEY_HORIZONTAL);
        mCandidateList[0] = (ListPreference) findPreference(CANDIDATE_LIST_KEY_VERTICAL);
        mCandidateList[1] = (ListPreference) findPreference(CANDIDATE_LIST_KEY_HORIZONTAL);
        mCursorKeyboardDisplay[0] = (CheckBoxPreference) findPreference(CURSOR_KEYBOARD_DISPLAY_VERTICAL);
        mCursorKeyboardDisplay[1] = (CheckBoxPreference) findPreference(CURSOR_KEYBOARD_DISPLAY_HORIZONTAL);
        mTelopDisplay[0] = (CheckBoxPreference) findPreference(TELOP_DISPLAY_VERTICAL);
        mTelopDisplay[1] = (CheckBoxPreference) findPreference(TELOP_DISPLAY_HORIZONTAL);
        mEmojiMode = (ListPreference) findPreference(FSIME_EMOJI_KEY);
        // Runs last because it needs mFSIMETheme, found above, and rewrites its entry arrays.
        setThemeEntry();
    }

    /*
     * (非 Javadoc)
     * @see PreferenceActivity#onPause()
     */
    @Override
    protected void onPause() {
        // super.onPause is called first, then the listener registered in onResume is removed so
        // changes made while away are not handled here.
        super.onPause();

        // Unregister the listener whenever a key changes
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // Rebuilds the categories from the stored mode, so a value set without the change
        // listener, for example by resetSettings, is reflected when the screen shows again.
        struct_prefs_change_by_keyboard_or_mojisyu(mPreferenceScreen_change_by_keyboard_or_mojisyu);
    }

    /*
     * (非 Javadoc)
     * @see
     * android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content
     * .SharedPreferences, java.lang.String)
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Stays 0 for keys that are not prediction categories; XOR with 0 leaves the category bits
        // as they are while the other switches are still resent.
        int prediMode = 0;

        // Each of the seven category keys maps to its own bit, from 0x01 for last names to 0x40
        // for emoticons.
        if (key.equals(PREDICTION_LASTNAME_KEY)) {
            prediMode = PREDICTION_LASTNAME;
        } else if (key.equals(PREDICTION_FIRSTNAME_KEY)) {
            prediMode = PREDICTION_FIRSTNAME;
        } else if (key.equals(PREDICTION_STATION_KEY)) {
            prediMode = PREDICTION_STATION;
        } else if (key.equals(PREDICTION_SPOT_KEY)) {
            prediMode = PREDICTION_SPOT;
        } else if (key.equals(PREDICTION_BRAND_KEY)) {
            prediMode = PREDICTION_BRAND;
        } else if (key.equals(PREDICTION_ENTERTAINER_KEY)) {
            prediMode = PREDICTION_ENTERTAINER;
        } else if (key.equals(PREDICTION_EMOTICONS_KEY)) {
            prediMode = PREDICTION_EMOTICONS;
        } else if (key.equals(KEYBOARD_TYPE_SAME_PORTRAIT)) {
            setKeyboardEnable();
        } else if (key.equals(KEYBOARD_TYPE_COMMON_VERTICAL_KEY)) {
            // Refreshes the common list summary with the one-based value to entry mapping that
            // reloadPref uses.
            CharSequence[] cs = mKeyboardTypeCommonVertical.getEntries();
            int index = Integer.parseInt(mKeyboardTypeCommonVertical.getValue()) - 1;
            mKeyboardTypeCommonVertical.setSummary(cs[index]);
        } else if (key.equals(KEYBOARD_TYPE_COMMON_HORIZONTAL_KEY)) {
            CharSequence[] cs = mKeyboardTypeCommonHorizontal.getEntries();
            int index = Integer.parseInt(mKeyboardTypeCommonHorizontal.getValue()) - 1;
            mKeyboardTypeCommonHorizontal.setSummary(cs[index]);
        }
        // Runs for every key but matches at most one cell; a key outside the table changes nothing
        // here.
        for (int i = 0; i < KEYBOARD_TYPE_LIST.length; i++) {
            for (int j = 0; j < KEYBOARD_TYPE_LIST[i].length; j++) {
                if (key.equals(KEYBOARD_TYPE_LIST[i][j])) {
                    CharSequence[] cs = mKeyboardType[i][j].getEntries();
                    int index = Integer.parseInt(mKeyboardType[i][j].getValue()) - 1;
                    mKeyboardType[i][j].setSummary(cs[index]);
                }
            }
        }

        // Called for every changed key, so KarenIF receives all conversion switches again after
        // any preference change on this screen.
        setConvertSetting(prediMode);
    }

    /** 横向きキーボード設定の有効／無効を設定する. */
    private void setKeyboardEnable() {
        boolean isEnable;
        // Landscape items are editable only while the same-as-portrait box is unchecked.
        isEnable = mSamePortrait.isChecked() ? false : true;
        mKeyboardTypeCommonHorizontal.setEnabled(isEnable);
        mKeyboardTypeEachInputHorizontal.setEnabled(isEnable);
        // Only row 1 of the table, the three landscape lists, is affected; the portrait lists stay
        // editable.
        for (int j = 0; j < KEYBOARD_TYPE_LIST[1].length; j++) {
            mKeyboardType[1][j].setEnabled(isEnable);
        }
    }

    /**
     * 設定変更をjniに反映.
     * @param prediMode the predict mode flag
     */
    private void setConvertSetting(int prediMode) {
        // Starts from the category bits KarenIF holds now rather than from the checkboxes.
        int predictModeValue = KarenIF.getPriorityModeValue();

        // XOR flips the bit of the category that changed. With current bits 0x05 and a change to
        // the last-name box (0x01) the result is 0x04; with prediMode 0 the bits stay 0x05.
        predictModeValue ^= prediMode;

        // Resends the prediction, cooperation, English and one-character switches read from the
        // bound checkboxes; the last argument is always false from this class.
        KarenIF.setHenkanSettings(mPrediction.isChecked(), predictModeValue, mCooperation.isChecked(),
                mCooperationEmoticons.isChecked(), mPredictionEnglish.isChecked(), mCooperationEnglish.isChecked(),
                mDispOneChar.isChecked(), false);
    }

    /** Reset the User Dictionary. */
    private static void resetSettingFile() {
        // ユーザー辞書ファイル削除時（各種モードも辞書削除と共に初期化）
        File UserConvDicCheck = new File(USER_CONV_DICTIONARY_PATH + USER_CONV_DICTIONARY_CHECKBOX_PREFS);
        // A missing file is not an error; only a failed delete of an existing file is logged, and
        // the reset carries on either way.
        if (UserConvDicCheck.exists() && !UserConvDicCheck.delete()) {
            Log.e(TAG, "resetSettingFile() UserConvDicCheck File Delete Error");
        }
    }

    /** deploy theme list. */
    private void setThemeEntry() {
        // Starts from the entries declared in XML and copies them into growable lists so installed
        // themes can be appended.
        ArrayList<CharSequence> entries_tmp = new ArrayList<CharSequence>(Arrays.asList(mFSIMETheme.getEntries()));
        ArrayList<CharSequence> entryValues_tmp = new ArrayList<CharSequence>(Arrays.asList(mFSIMETheme.getEntryValues()));

        PackageManager _pm = getPackageManager();
        // Flag 0 requests the plain list of installed applications, with no extra metadata.
        List<ApplicationInfo> _list = _pm.getInstalledApplications(0);

        CharSequence label;
        for (ApplicationInfo info : _list) {
            // A package qualifies when its name contains the theme prefix anywhere; its label is
            // shown and its package name becomes the stored value, keeping entries and values the
            // same length and order.
            if (info.packageName.contains(FSKAREN_THEME_PACKAGE_NAME)) {
                label = info.loadLabel(_pm);
                entries_tmp.add(label);
                entryValues_tmp.add(info.packageName);
            }
        }
        CharSequence[] entries = entries_tmp.toArray(new CharSequence[0]);
        CharSequence[] entryValues = entryValues_tmp.toArray(new CharSequence[0]);
        // Entries and entry values are replaced together so each visible label still lines up with
        // its stored value.
        mFSIMETheme.setEntries(entries);
        mFSIMETheme.setEntryValues(entryValues);
    }

    /**
     * Extra name and marker value shared by onOptionsItemSelected and onActivityResult to pass a
     * close request back down the activity stack.
     */
    private final String ResultFinishTypeName = "finishType";

    private final String ResultFinishTypeValue = "onOptionItemSelected";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one close item; its text comes from setting_finish_activity and it uses the system
        // close icon.
        final String label = getResources().getString(R.string.setting_finish_activity) ;

        // 閉じるメニュー
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, label)
            .setIcon(android.R.drawable.ic_menu_close_clear_cancel);

        // Returning the super result keeps the default decision on whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // キーボード非表示
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden through the focused view's window token; with no focused
        // view nothing is hidden and the close still goes ahead.
        if (imm.isActive()) {
            View focusView = this.getCurrentFocus();
            if (focusView != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }

        // The result carries the finishType marker, so a caller that checks it, as
        // onActivityResult here does, can close itself too.
        Intent i = new Intent();
        i.putExtra(ResultFinishTypeName, ResultFinishTypeValue);
        setResult(RESULT_OK, i);
        finish();

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose extras hold the exact marker closes this activity; results without
        // data, without extras or with another finishType are ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String finishType = bundle.getString(ResultFinishTypeName) ;
                if (finishType != null && finishType.equals(ResultFinishTypeValue)) {
                    // Passes the same marker on before finishing, so each activity in the chain
                    // can close the next one.
                    Intent i = new Intent();
                    i.putExtra(ResultFinishTypeName, ResultFinishTypeValue);
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        }
    }


    @SuppressWarnings("deprecation")
    protected void struct_prefs_change_by_keyboard_or_mojisyu(PreferenceScreen start) {
        // With no shared objects available the tegaki list is removed from its category; removal
        // happens only when both the category and the list are found.
        if (FSConfiguration.UseSharedObject.getInstance().getAvailableObjects().length == 0) {
            PreferenceCategory cate = (PreferenceCategory) findPreference("keyboard_mojisyu_each");
            ListPreference list = (ListPreference) findPreference("keyboard_mojisyu_tegaki");

            if (cate != null && list != null) {
                cate.removePreference(list);
            }
        }

        // The summaries set here come from keyboard_mojisyu_subitems, one per entry, in entry
        // order. The list is looked up through start, as the screen shown may be another sub
        // screen.
        ListPreferenceData listPreference = (ListPreferenceData) start.findPreference("change_by_keyboard_or_mojisyu");

        // One summary string per resource item, in the same order as the list's entries.
        String[] subItem = getResources().getStringArray(R.array.keyboard_mojisyu_subitems);
        List<CharSequence> itemSummaries = new ArrayList<CharSequence>();
        for (String subItemName : subItem) {
            itemSummaries.add(subItemName);
        }
        listPreference.setSummaries(itemSummaries);

        // Shows the currently chosen entry as the list's own summary.
        listPreference.setSummary(listPreference.getEntry());

        // "1" shows the category held in mCategory_keyboard_mojisyu_each, "2" shows
        // mCategory_mojisyu_keyboard_each, and any other value, including null, hides both.
        String value = listPreference.getValue();
        if ("1".equals(value)) {
        	/* キーボード毎設定 */
        	if (mCategory_mojisyu_keyboard_each != null) {
	            // subScreenのリストを取り除く
	        	start.removePreference(mCategory_mojisyu_keyboard_each);
        	}
        	/* 文字種毎設定 */
        	if (mCategory_keyboard_mojisyu_each != null) {
	        	// Each ListPreferenceData child gets its chosen entry as summary and one empty
	        	// per-entry summary per entry, so the lists stay the same length.
	        	int max = mCategory_keyboard_mojisyu_each.getPreferenceCount();
	        	Preference preference;
	        	for (int i = 0; i < max; i++) {
	        		preference = mCategory_keyboard_mojisyu_each.getPreference(i);
		            if (preference instanceof ListPreferenceData) {
		            	ListPreferenceData wk = ((ListPreferenceData)preference);
			            wk.setSummary(wk.getEntry());
			            List<CharSequence> wkItemSummaries = new ArrayList<CharSequence>();
			            for (int j = 0; j < wk.getEntries().length; j++) {
			            	wkItemSummaries.add("");
			            }
			            wk.setSummaries(wkItemSummaries);
		            }
	        	}
	            // subScreenのリストを追加する
	        	start.addPreference(mCategory_keyboard_mojisyu_each);
        	}
        } else if ("2".equals(value)) {
        	/* 文字種毎設定 */
        	if (mCategory_keyboard_mojisyu_each != null) {
	            // subScreenのリストを取り除く
	        	start.removePreference(mCategory_keyboard_mojisyu_each);
        	}
        	/* キーボード毎設定 */
        	if (mCategory_mojisyu_keyboard_each != null) {
	        	// Same summary handling as the other branch, with the entry arrays first replaced
	        	// by the with-tegaki arrays when shared objects are available.
	        	int max = mCategory_mojisyu_keyboard_each.getPreferenceCount();
	        	Preference preference;
	        	for (int i = 0; i < max; i++) {
	        		preference = mCategory_mojisyu_keyboard_each.getPreference(i);
		            if (preference instanceof ListPreferenceData) {
		            	ListPreferenceData wk = ((ListPreferenceData)preference);
		                if (FSConfiguration.UseSharedObject.getInstance().getAvailableObjects().length > 0) {
		                    // Entries and entry values are set together so they keep the same
		                    // length and order before the summary is read from them.
		                    wk.setEntries(getResources().getTextArray(R.array.list_mojisyu_keyboard_with_tegaki));
		                    wk.setEntryValues(getResources().getTextArray(
		                            R.array.entryvalues_list_mojisyu_keyboard_with_tegaki));
		                }
			            // Read after any entry swap, so the summary matches the arrays now in use.
			            wk.setSummary(wk.getEntry());
			            List<CharSequence> wkItemSummaries = new ArrayList<CharSequence>();
			            for (int j = 0; j < wk.getEntries().length; j++) {
			            	wkItemSummaries.add("");
			            }
			            wk.setSummaries(wkItemSummaries);
		            }
	        	}
	            // subScreenのリストを追加する
	        	start.addPreference(mCategory_mojisyu_keyboard_each);
        	}
        } else {
        	/* キーボード毎設定 */
        	if (mCategory_mojisyu_keyboard_each != null) {
	            // subScreenのリストを取り除く
	        	start.removePreference(mCategory_mojisyu_keyboard_each);
        	}
        	/* 文字種毎設定 */
        	if (mCategory_keyboard_mojisyu_each != null) {
	            // subScreenのリストを取り除く
	        	start.removePreference(mCategory_keyboard_mojisyu_each);
        	}
        }
        // Attached again on every rebuild; the listener calls back into this method, so each mode
        // change rebuilds the categories.
        listPreference.setOnPreferenceChangeListener(mChange_by_keyboard_or_mojisyu);
    }

    /**
     * Handles changes of the keyboard or character-type mode list.
     */
    private Preference.OnPreferenceChangeListener mChange_by_keyboard_or_mojisyu = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            ListPreference listPreference = (ListPreference)preference;
            // The value is set before the rebuild because a change listener runs before the list
            // stores the new value; without it the rebuild would read the old mode.
            listPreference.setValue((String)newValue);

            listPreference.setSummary(listPreference.getEntry());

            // Always rebuilds the sub screen held in the field, whichever screen the changed list
            // belongs to.
            struct_prefs_change_by_keyboard_or_mojisyu(mPreferenceScreen_change_by_keyboard_or_mojisyu);
            // Returning true accepts the change.
            return true;
        }
    };

    /** 指定パス以下のファイルの読み書き権限を所有者のみに変更する. */
    public static void changeRWProfile(String path) {
        File rwProfile = new File(path);
        if (rwProfile.exists()) {
            // For a directory only its contents are handled; the directory's own permissions are
            // left as they are.
            if (rwProfile.isDirectory()) {
                String[] dirList = rwProfile.list();
                int i = 0;
                if (dirList != null) {
                    for (i = 0; i < dirList.length; i++) {
                        // Null or empty names are skipped, and joining with "/" then collapsing
                        // "//" handles a path that already ends in a slash.
                        if (dirList[i] != null && dirList[i].length() > 0) {
                            String curPath = (path + "/" + dirList[i]).replaceAll("//", "/");
                            changeRWProfile(curPath);
                        }
                    }
                }
            } else {
                try {
                    // Read and write are first cleared for everyone, then granted back to the
                    // owner only, leaving owner-only access.
                    rwProfile.setReadable(false, false);
                    rwProfile.setWritable(false, false);

                    // Failures on a file are ignored, so the walk moves on to the remaining files.
                    rwProfile.setReadable(true, true);
                    rwProfile.setWritable(true, true);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * データ格納パスの設定.
     * @param basePath the base path
     */
    public static void setBasePath(String basePath) {
        // Both paths are overwritten together, so the dictionary path always sits under the
        // current data path. For a base of "/base/" the dictionary path becomes
        // "/base/app_dic_prefs/"; a base without a trailing slash gives "/baseapp_dic_prefs/",
        // since no slash is added.
        USER_DATA_PATH = basePath;
        USER_CONV_DICTIONARY_PATH = basePath + "app_dic_prefs/";
    }
}
