package jp.co.gartalin.fskaren.tjc;
import android.content.Intent;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;

import com.ixvano.android.voiceeditor.voiceeditor.VoiceEditorClient;
import jp.co.gartalin.fskaren.quickactionlib.ActionItem;
import jp.co.gartalin.fskaren.quickactionlib.PopupWindowForQuickAction;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;
import jp.co.gartalin.fskaren.util.VibrationUtil;
import jp.co.gartalin.fskaren.voice.VoiceInput;

// Input method service: builds the quick-action popup menu items and icons for the
// current state and shows it, and wraps batch edits on the input connection.
public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener{

    // FSConfiguration.FunctionSwitch
    private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();

    private FSIMEViewManager mViewManager;              // Viewマネージャクラス
    private int mConvState = 0;

    //クイックアクション
    private ActionItem mActionItemKeyboardTenKey;        // キーボードテンキー
    private ActionItem mActionItemKeyboardQwerty;        // キーボードクエティ
    private ActionItem mActionItemKeyboardTegaki;        // キーボード手書き
    private ActionItem mActionItemKeyboardSpeechInput;   // 音声入力
    private ActionItem mActionItemKeyboard50on;          // キーボード50音
    private ActionItem mActionItemSymbolList;        // 記号
    private ActionItem mActionItemEmojiList;         // Emoji
    private ActionItem mActionItemDcmDecoEmojiList;         // デコメ絵文字
    private ActionItem mActionItemEmojiLite;         // Emoji Lite
    private ActionItem mActionItemEmoticonList;      // 顔文字
    private ActionItem mActionItemFixedList;         // 定型文
    private ActionItem mActionItemDesignChange;      // デザイン変更
    private ActionItem mActionItemSizeChange;        // サイズ変更
    private ActionItem mActionItemCandiWndLines;     // 候補行数
    private ActionItem mActionItemOnOffKeyVibrate;       // キーバイブ(振動)
    private ActionItem mActionItemOnOffKeySound;     // キーサウンド(音)
    private ActionItem mActionItemOnOffOneTouch;     // ワンタップ
    private ActionItem mActionItemOnOffYosoku;       // 予測変換ON/OFF
    private ActionItem mActionItemOnOffRenkei;       // 連携ON/OFF
    private ActionItem mActionItemOnOffBottomFlick;  // ボトムフリック
    private ActionItem mActionItemSetTenKeyInput;      // テンキー入力設定
    private ActionItem mActionItemSetFlickSens;        // フリック感度設定
    private ActionItem mActionItemSetAutoCursor;       // オートカーソル設定
    private ActionItem mActionItemSetCarrier;          // キャリア設定
    private ActionItem mActionItemSetInputType;        // 入力方式設定
    private ActionItem mActionItemSelectTegakiLib;      // 手書きライブラリの選択
    private ActionItem mActionItemSelectVerticalTegakiArea; //縦の手書き領域選択
    private ActionItem mActionItemResetLDIC;         // 個人辞書,学習辞書初期化
    private ActionItem mActionItemResetAllSetting;   // すべての設定を初期化
    private ActionItem mActionItemEditUserDic;       // 個人辞書編集
    private ActionItem mActionItemEditDLDic;         // 学習辞書編集
    private ActionItem mActionItemEditMushDic;       // マッシュアップ辞書編集
    private ActionItem mActionItemEditFixedList;     // 定型文編集
    private ActionItem mActionItemResetDecoEmojiDB;  // デコメ絵文字DB初期化
    private ActionItem mActionItemHiraConv;          // かな
    private ActionItem mActionItemZenkataConv;       // カタカナ
    private ActionItem mActionItemHankataConv;       // 半角カナ
    private ActionItem mActionItemZenEiConv;         // 全角英数文字
    private ActionItem mActionItemHanEiConv;         // 半角英数
    private ActionItem mActionItemSingleKanjiConv;   // 単漢字
    private ActionItem mActionItemOneTouchConv;      // ワンタッチ
    private ActionItem mActionItemChangePriSeimei;   // 姓名順変更
    private ActionItem mActionItemSettings;          // 設定

    private QuickAction mQuickAction = null;
    private int mCtrlPressed = 0;
    private int mCompTextLen = 0;
    private boolean mIsHardKeyboard = false; // ハードウェアキーボードが接続されているか
    private boolean mOneTouchOn;   // ワンタッチ
    private boolean mPredictionOnOff;   // 予測変換 ON/OFF
    private boolean mCoopertionOnOff;   // 連携ON/OFF
    private boolean mBottomFlickOnOff;   // ボトムフリック

    private int mCandType;
    private int mCandIndex = 0;

    private SelectDialog mDialig;
    public static boolean mVersionFlag = false;

    private int mCandWinState;

    private boolean mIsSettingActivity = false;

    private PopupWindowForQuickAction.OnQuickActionDismissListener mQADismissListener;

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
}
