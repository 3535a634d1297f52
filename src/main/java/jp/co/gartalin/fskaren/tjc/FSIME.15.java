package jp.co.gartalin.fskaren.tjc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.missionmanager.DDEmojiManager;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.palette.PaletteListManagerHistory;
import jp.co.gartalin.fskaren.voice.VoiceInput;

public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {

    /**
     * 機能切替
     */
    private FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();

    /**
	 * キーボードの入力が切り替わるモード
	 */
    private int mChange_By_Keyboard_or_Mojisyu = 0;

    /**
	 * 文字種類に応じたキーボード種類
	 */
    private int[] mMojisyuKeyboard = new int[4];

    /**
     * サジェストが必ず出力されないことを示すフラグ
     */
    private boolean mIsNoSuggestion = false;

    /**
     * 押下キーの制御コード。
     */
    private int mCtrlPressed;

    /**
     * InputContext保持
     */
    private EditorInfo mBeforeAttribute;

    /**
     * キーボードの横幅
     */
	private int mKeyboardWidth = 0;

    /**
     * キーダウン時のプレビュー表示
     */
    private boolean mPreviewOn;

    /**
     * フリック入力のしきい値
     */
    private int mFlickThreshold;

    /**
     * 候補ウィンドウの状態。
     */
    private int mCandWinState;

    /**
     * デコ辞書更新中フラグ
     */
    private static volatile boolean sUpdatingDecoDB = false;

	/**
	 * コンポーズ中の文字列
	 */
    private SpannableStringBuilder mComposingText;

    /**
     * コンポーズ中の文字列長
     */
    private int mCompTextLen;

    /**
     * キーボード表示UIの管理クラス
     */
    private FSIMEViewManager mViewManager;

    /**
     * 表示中のダイアログ
     */
    private SelectDialog mDialig;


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
        String swv = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0");
        if ("3".equals(swv)) {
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
    };

	/**
     * 手書き入力候補項目。
     *
     */
	private class TegakiItem {
		private String mCandString;
		private String mHelpString;
		/**
		 * コンストラクタ。
		 * @param item 候補文字列
		 * @param subitem 候補文字列（状態表示用文字列）
		 */
		public TegakiItem(String item, String subitem) {
			mCandString = item;
			mHelpString = subitem;
		}
		/**
		 * 候補文字列を取得する。
		 * @return 候補文字列
		 */
		public String getItem() {
			return mCandString;
		}
		/**
		 * 候補文字列（状態表示用文字列）を取得する。
		 * @return 候補文字列（状態表示用文字列）
		 */
		public String getSubItem() {
			return mHelpString;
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
