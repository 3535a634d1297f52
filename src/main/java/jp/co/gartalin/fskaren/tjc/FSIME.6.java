package jp.co.gartalin.fskaren.tjc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.palette.PaletteListManagerEmoji;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;
import jp.co.gartalin.fskaren.util.VibrationUtil;
import jp.co.gartalin.fskaren.voice.VoiceInput;

/**
 * IMEのmain class
 */
public class FSIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener,
        VoiceInput.UiListener {
    /**
     * 機能スイッチ
     */
    private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();

    /**
     * view manager
     */
    private FSIMEViewManager mViewManager;


    /**
     * 設定からの入力モードが設定される配列
     */
    private int[] mInputMode = {
            0, 0
    };

    /**
     * キーボードの幅
     */
    private int mKeyboardWidth = 0;

    /**
     * mKeyboardHeight添え字の定義 (テンキー縦、テンキー横、フル縦、フル横、50音縦、50音横)
     */
    private int KEYBOARD_HEIGHT_TENKEY = 0;
    /**
     * Indexes into mKeyboardHeight (0–5). Even indexes are portrait and odd ones landscape for the
     * same keyboard, which matches the six array entries.
     */
    private int KEYBOARD_HEIGHT_TENKEY_HORIZONTAL = 1;
    private int KEYBOARD_HEIGHT_QWERTY = 2;
    private int KEYBOARD_HEIGHT_QWERTY_HORIZONTAL = 3;
    private int KEYBOARD_HEIGHT_HIRA50ON = 4;
    private int KEYBOARD_HEIGHT_HIRA50ON_HORIZONTAL = 5;

    /**
     * 入力種別ごとのキーボードサイズの値設定用変数（縦、横）
     */
    private int mKeyboardHeight[] = new int[6];

    //キーボードの種類
    private boolean mIsEachInputPortrait = false;
    private boolean mIsEachInputLandscape = false;
    private boolean mIsSamePortrait = true;
    /**
     * Index [0] is portrait and [1] is landscape. Each row holds three zero-based keyboard types.
     */
    private int[][] mKeyboardType = {
            new int[3],
            new int[3]
    };

    //キーボード/文字種による切り替え設定
    private int mChange_By_Keyboard_or_Mojisyu = 0;
    private int[] mKeyboardMojisyu = new int[4];
    private int[] mMojisyuKeyboard = new int[4];

    //手書きの設定
    private boolean mTegakiAutoStroke = false;
    private int mTegakiAutoStrokeSelect = 0;

    //10キー入力の設定
    private boolean mTenKeyToggle = false;
    private int mTenKeyInputType = 2;

    /**
     * 設定からのオートカーソルON/OFFの設定値
     */
    private boolean mAutoCursor = false;

    /**
     * オートカーソルの動作時間の設定
     */
    private int mCursorTimer = 0;

    /**
     * フリックの感度
     */
    private int mFlickThreshold;

    /**
     * 設定からのワンタッチ変換の設定値
     */
    private boolean mOneTouchOn;

    /**
     * 設定からのプレビュー表示の設定値
     */
    private boolean mPreviewOn;

    /**
     * ジェスチャー
     */
    private boolean mGestureFlg;

    //連携入力の設定
    private boolean mIsRenkeiEnter;
    private boolean mIsRenkeiSpace;

    /**
     * 設定からの初期エリアの設定値
     */
    private int mKeyboardScreenType;

    /**
     * 設定からのボトムフリックの設定値
     */
    private boolean mBottomFlickOnOff;
    private boolean mBottomFlickOnOffBackup;

    /**
     * 設定からの絵文字利用可否設定値
     */
    private int mEmojiMode;

    //候補窓の行数（縦、横）
    private int[] mCandidateLine = {2, 1};

    //テロップ周りの設定
    private boolean[] mCursorKeyboardDisplay = new boolean[2];
    private boolean[] mTelopDisplay = new boolean[2];
    //予測変換のON/OFFの設定
    private boolean mPredictionOnOff;
    private boolean mPredictionLastname;
    private boolean mPredictionFirstname;
    private boolean mPredictionStation;
    private boolean mPredictionSpot;
    private boolean mPredictionBrand;
    private boolean mPredictionEntertainer;
    private boolean mPredictionEmoticons;
    private boolean mPredictionEnglishOnOff;
    //連携予測変換のON/OFFの設定
    private boolean mCoopertionOnOff;
    private boolean mCoopertionEmoticons;
    private boolean mCoopertionEnglishOnOff;
    private boolean mDispOneChar;

    /**
     * マッシュアップ辞書を使うか
     */
    private boolean mUseMushup = true;

    /**
     * Zero-based handwriting screen type from keyboard_tegaki_details_vertical, which shares the
     * default_screen_type default.
     */
    private int mHandwritingVerticalKeyboardScreenType;

    /**
     * 使用する共有ライブラリ名
     */
    private String mUseSharedObject;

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



}
