package jp.co.gartalin.fskaren.tjc;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;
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
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;
import jp.co.gartalin.fskaren.util.VibrationUtil;
import jp.co.gartalin.fskaren.voice.VoiceInput;
import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.IDecoEmojiManager;

public class FSIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {

    /**
     * QuickAction
     */
    private QuickAction mQuickAction;

    /**
     * ソフトキーボードを構成するView群を一括管理します
     */
    private FSIMEViewManager mViewManager;

    /**
     * 機能スイッチ設定
     */
    private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();


    /**
     * Toggled by the prediction item, which stores it as menu_prediction_onoff and then calls
     * setConvertSetting(). The item icon reflects it only from the first build onward.
     */
    private boolean mPredictionOnOff;
    /**
     * Toggled by the cooperation item, which stores it as cooperation_onoff and then calls
     * setConvertSetting().
     */
    private boolean mCoopertionOnOff;
    /**
     * Toggled by the one-touch item and stored as onetouch_on.
     */
    private boolean mOneTouchOn;
    /**
     * The kuten and voice input items close the wide candidate list whenever this is non-zero.
     */
    private int mCandWinState;

    private boolean mPreviewOn;

    /**
     * Toggled by the bottom flick item and stored as bottom_flick_onoff.
     */
    private boolean mBottomFlickOnOff;

    private int mFlickThreshold;

    /**
     * Library name chosen in the handwriting library dialog. It is reverted to the one in use if
     * it cannot be set.
     */
    private String mUseSharedObject;

    /**
     * Editor attribute reused when the menu restarts the input view after a setting or keyboard
     * change.
     */
    private EditorInfo mBeforeAttribute;
    private ActionItem mActionItemSymbolList;
    private ActionItem mActionItemEmoticonList;
    private ActionItem mActionItemFixedList;

    private ActionItem mActionItemEmojiList;

    private ActionItem mActionItemDcmEmojiList;

    private ActionItem mActionItemDcmDecoEmojiList;

    private ActionItem mActionItemEmojiLite;

    private ActionItem mActionItemKeyboardTenKey;
    private ActionItem mActionItemKeyboardQwerty;
    private ActionItem mActionItemKeyboardTegaki;

    /**
     * 50音キーボード切り替えボタン
     */
    private ActionItem mActionItemKeyboard50on;

    private ActionItem mActionItemKeyboardKutenInput;
    private ActionItem mActionItemKeyboardSpeechInput;

    private ActionItem mActionItemCandiWndLines;
    private ActionItem mActionItemSizeChange;
    private ActionItem mActionItemDesignChange;
    private ActionItem mActionItemOnOffKeyVibrate;
    private ActionItem mActionItemOnOffKeySound;
    private ActionItem mActionItemOnOffOneTouch;
    private ActionItem mActionItemOnOffYosoku;
    private ActionItem mActionItemOnOffRenkei;
    private ActionItem mActionItemOnOffBottomFlick;
    private ActionItem mActionItemSetTenKeyInput;
    private ActionItem mActionItemSetFlickSens;
    private ActionItem mActionItemSetAutoCursor;
    /**
     * May stay null; created only when CarrierType.isNonCarrier() is true.
     */
    private ActionItem mActionItemSetCarrier;
    private ActionItem mActionItemSetInputType;
    /**
     * May stay null; created only when more than one handwriting library is available.
     */
    private ActionItem mActionItemSelectTegakiLib;
    /**
     * May stay null; created only when a handwriting library passes the check in
     * makeActionlistItem().
     */
    private ActionItem mActionItemSelectVerticalTegakiArea;

    private ActionItem mActionItemEditUserDic;
    private ActionItem mActionItemEditDLDic;
    private ActionItem mActionItemEditFixedList;
    /**
     * May stay null; created only while SW_DISP_MASHUP is on.
     */
    private ActionItem mActionItemEditMushDic;
    private ActionItem mActionItemResetLDIC;
    private ActionItem mActionItemResetAllSetting;

    private ActionItem mActionItemResetDecoEmojiDB;

    /**
     * Built once in makeActionlistItem() and reused for every popup.
     */
    private PopupWindowForQuickAction.OnQuickActionDismissListener mQADismissListener = null;

    /*
     *  デコ絵文字マネージャのインターフェース
     */
    public static IDecoEmojiManager mIDecoEmojiManagerIF = null;


    /**
     * Width passed to startInputView() by the keyboard switch items; starts at 0.
     */
    private int mKeyboardWidth = 0;

    /**
     * Holds the most recent settings dialog. Each dialog item replaces it with a new SelectDialog.
     */
    private SelectDialog mDialig;

    /**
     * When 1, switching keyboards through the menu also calls changeInput() with that keyboard's
     * entry in mKeyboardMojisyu.
     */
    private int mChange_By_Keyboard_or_Mojisyu = 0;
    /**
     * Indexed by the keyboard index returned from the show...Keyboard() calls. Those indexes must
     * stay within 0 to 3, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private int[] mKeyboardMojisyu = new int[4];
    /**
     * A value of -1 is written to preferences as auto cursor off; any other value as on.
     */
    private int mCursorTimer = 0;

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
                if (tegaki_libs[cidx] != "libksn.so") {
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
    }

}
