package jp.co.gartalin.fskaren.tjc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.CursorPopupWindow;
import jp.co.gartalin.fskaren.ui.common.CursorView;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;

/*
 * This file is one section of the FSIME class. It holds the input method's
 * kuten code dialog, cursor popup, and handwriting candidate list, and it
 * uses these members declared in the other sections:
 *   public void onPress(int primaryCode)
 *   public void onRelease(int primaryCode)
 *   private void showKutenCode(int code)
 *   public int getKeyboardHeight()
 *   private void controlSoftKey(int primaryCode, FSIMEViewManager viewManager)
 *   private void stopSelectingText()
 *   private void stopSelectingText(boolean clearSelection)
 *   public void reStartCurrentInputView()
 *   private class TegakiItemArrayAdapter extends ArrayAdapter<TegakiItem>
 */
public class FSIME extends InputMethodService
                   implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {
	/* テキストの全選択*/
	private boolean mIsSelectAll = false;

	private int mCtrlPressed;  // Ctrl キー状態管理

	private boolean mIsStartSelection;
	private boolean mIsSoftStartSelection;

	private FSIMEViewManager mViewManager;

	/***********************************************************************************************************************/
	/* 区点コードダイアログ																												   */
	/***********************************************************************************************************************/

	private Dialog   mKutenDialog;
	private EditText mShowWord;
	private StringBuilder mKutenNum;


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

	private Dialog mTegakiDialog;


	//////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * カーソルウィンドウを表示する
	 */
	//////////////////////////////////////////////////////////////////////////////////////////////////
	private CursorPopupWindow mCursorPopupWindow;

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


	private HashMap<String, String> mCharDescription = null;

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
				try {
					InputStream    is = as.open("LIKENESS_CHAR_SET.txt");
					BufferedReader br = new BufferedReader(new InputStreamReader(is));
					String line;
					while( (line = br.readLine()) != null){
						String[] tmp = line.split("\t");
						if( tmp.length > 1)
							mCharDescription.put( tmp[0], tmp[1]);					}
				} catch ( IOException e) {
					mCharDescription = null;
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

}
