package jp.co.gartalin.fskaren.tjc;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import java.io.File;
import jp.co.gartalin.fskaren.quickactionlib.ActionItem;
import jp.co.gartalin.fskaren.quickactionlib.PopupWindowForQuickAction;
import jp.co.gartalin.fskaren.quickactionlib.QuickAction;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;
import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.IDecoEmojiManager;

//------------------------------------------------------------------------------
/**
 * IMEクラス.
 *
 */
public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {
	
	/** DecoEmojiManagerサービスとの接続 */
	public static ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder iBinder) {
			// The proxy is kept in a static field, so it is shared by every instance.
			// onServiceDisconnected leaves it unchanged.
			FSIME.mIDecoEmojiManagerIF = IDecoEmojiManager.Stub.asInterface(iBinder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {}
	};
	/** 設定の再読み込み要求フラグ */
	public static boolean mIsReqLoadSettings = false;
	/** デコメ絵文字DB更新中フラグ */
	private static volatile boolean sUpdatingDecoDB = false;

	/** クイックアクション項目 */
	private ActionItem mActionItemCandiWndLines;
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
	private ActionItem mActionItemKeyboard50on;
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
	private ActionItem mActionItemSizeChange;
	private ActionItem mActionItemSymbolList;

	private EditorInfo mAttribute;
	private int mCandType;
	private int mCandWinState;
	private int mCandidatesEnd;
	private int mCandidatesStart;
	private int mCompTextLen;
	private SpannableStringBuilder mComposingText;
	private int mConvState;
	private int mFlickThreshold;
	private FSIMEUndo mFsiUndo;
	private int mGetTextBeforeCursor_value;
	private boolean mIsComposingCursorMoved;
	private boolean mIsHardKeyboard;
	private boolean mIsInvalidateIME;
	private boolean mIsKeyInputDisable;
	private boolean mIsNoFullScreenMode;
	private boolean mIsSoftStartSelection;
	private boolean mIsStartSelection;
	private Dialog mKutenDialog;
	private boolean mPreviewOn;
	private PopupWindowForQuickAction.OnQuickActionDismissListener mQADismissListener;
	private QuickAction mQuickAction;
	private int mSelEnd;
	private int mSelOldStart;
	private int mSelStart;
	private EditText mShowWord;
	private FSIMEViewManager mViewManager;

	private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();
	
	//==============================================================================
	/** 設定値管理 */
	private int[] mInputMode = new int[2];
	private int mKeyboardWidth = 0;
	/** ハードソフト切り替えキー */
	private boolean mIsHardSoftKeyboard = false;
	/** コンフィグレーション変更フラグ */
	private boolean mChangeConfiguration = false;
	/** コンフィグレーション変更時の IWNN ON/OFF ボタンフラグ */
	private boolean mIsNotShowOnConfigurationChanged = false;
	/** 画面状態種別 */
	private int mScreenType = 0;
	/** 入力種別(縦・横)のキーボード種別 */
	private int[][] mKeyboardType= {new int[3],	new int[3]};	// (画面状態種別/入力種別)
	/** KEY_CHANGE_BY_KEYBOARDの値: 否定 - 前回使用の文字種フォームを復帰 */
	private int mChange_By_Keyboard_or_Mojisyu = 0;
	/** 保存済みの文字種フォーム(0:縦QWERTY 1:縦テンキー 2:横QWERTY 3:横テンキー) */
	private int[] mKeyboardMojisyu = new int[4];
	/** 編集用Activityかどうかのフラグ */
	private boolean mIsSettingActivity = false;
	/** 数字入力フィールドの場合はtrue */
	private boolean mIsInputTypeNumber = false;
	
	private boolean mIsNoSuggestion = false;
	
	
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
		boolean hkh = isHardKeyboard();

		// 候補を一列で表示するかの判断
		int cl = getCandLine();
		View view = viewManager.createCandidateView(mCandWinState, cl);
		
		// ハードキーボードフラグを設定
		setHardKeyFlag(hkh);
		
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
	//==============================================================================
}
