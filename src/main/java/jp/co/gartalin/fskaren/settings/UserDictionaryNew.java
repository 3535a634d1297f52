/*
 * Provides a screen that adds a user dictionary entry or, when started with extras, edits an
 * existing one. In edit mode onCreate reads the whole user dictionary through KarenIF, fills the
 * two text fields and the part-of-speech spinner from the entry at the given list position, and
 * keeps MS932 copies so that entry can be restored. Text watchers on both fields keep the register
 * button enabled only while both hold non-blank text. Registering first deletes the old entry in
 * edit mode, then adds the new one and shows the result code in a dialog. After a successful edit,
 * two later window focus changes close the activity.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.FSIMEConvertKana;
import jp.co.gartalin.fskaren.tjc.FSIMEDecoder;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

public class UserDictionaryNew extends UserSettingCommonActivity {

	/**
	 * States of mEditFinish: NOT_EDIT until a successful register, FINISH_EDIT right after it, and
	 * AFTER_FINISH_EDIT after the next focus change. In edit mode, the focus change after that
	 * closes the screen.
	 */
	private static final int EDIT_STATE_NOT_EDIT = 0;
	private static final int EDIT_STATE_FINISH_EDIT = 1;
	private static final int EDIT_STATE_AFTER_FINISH_EDIT = 2;

	/* don't change this value. */
	public static final int KK_UDATA_GRAM_MEISHI = 1;
	public static final int KK_UDATA_GRAM_JINMEI = 2;
	public static final int KK_UDATA_GRAM_KOYU = 3;
	public static final int KK_UDATA_GRAM_KAO = 4;
	public static final int KK_UDATA_GRAM_DOKURITU = 5;
	public static final int KK_UDATA_GRAM_JINMEI_FAMILY = 60;
	public static final int KK_UDATA_GRAM_JINMEI_MALE =61;
	public static final int KK_UDATA_GRAM_JINMEI_FEMALE = 62;
	public static final int KK_UDATA_GRAM_CHIMEI = 63;
	public static final int KK_UDATA_GRAM_STATION = 64;
	public static final int KK_UDATA_GRAM_SPOT = 65;
    public static final int KK_UDATA_GRAM_BRAND = 66;
    public static final int KK_UDATA_GRAM_ARTIST = 67;

	/**
	 * Spinner positions index this table directly, so its length and order must match
	 * R.array.list_hinshi. For example, position 1 maps to KK_UDATA_GRAM_KOYU (3), not to 2,
	 * because the table is not in numeric order.
	 */
	public static final int[] HINSHI_ID_TABLE = {
		KK_UDATA_GRAM_MEISHI,
		KK_UDATA_GRAM_KOYU,
		KK_UDATA_GRAM_JINMEI,
		KK_UDATA_GRAM_JINMEI_FAMILY,
		KK_UDATA_GRAM_JINMEI_MALE,
		KK_UDATA_GRAM_JINMEI_FEMALE,
		KK_UDATA_GRAM_CHIMEI,
		KK_UDATA_GRAM_STATION,
		KK_UDATA_GRAM_SPOT,
		KK_UDATA_GRAM_BRAND,
		KK_UDATA_GRAM_ARTIST,
		KK_UDATA_GRAM_KAO,
		KK_UDATA_GRAM_DOKURITU,
		};

	private static final String TAG = "UserDictionaryNew";

	/**
	 * Raw reading and notation bytes of the entry being edited, as the dictionary returned them.
	 * They are set only in edit mode, and the register handler uses them to delete the old entry.
	 */
	private byte[] mYomi;
	private byte[] mHyouki;
	private boolean mEdit = false;
	private int mEditFinish = EDIT_STATE_NOT_EDIT;
	/**
	 * Snapshot of the loaded field texts in MS932, re-registered with mBackHinshi when adding the
	 * replacement entry fails.
	 */
	private byte[] mBackYomi;
	private byte[] mBackHyouki;
	private int mBackHinshi;

	private EditText mWordEdt;
	private EditText mHeadwordEdt;
	private Button mRegisterBtn;
	private Button mCloseBtn;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Load the layout from the xml file.
		setContentView(R.xml.user_dictionary_new);

		// This activity is the parent activity which is showing simple dialog.
		// That why this activity is children in charge of making alertdialog.
		FSIMECommonDialog.setSettingsActivity(this);

		Spinner spinner = (Spinner) this.findViewById(R.id.spinner1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String> (
				UserDictionaryNew.this,
				android.R.layout.simple_spinner_item,
				getResources().getStringArray(R.array.list_hinshi));
		adapter.setDropDownViewResource(
			android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		mRegisterBtn = (Button)findViewById(R.id.dictionary_register);
		mCloseBtn = (Button)findViewById(R.id.dictionary_close);
		mWordEdt = (EditText)findViewById(R.id.word);
		mHeadwordEdt = (EditText)findViewById(R.id.headword);
		// Any extras switch to edit mode. A missing "ListId" reads as 0, which selects the first
		// entry.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mEdit = true;
			int listId = extras.getInt("ListId");

			// Loads every entry into parallel arrays of size num. listId must be below num, or the
			// indexing below throws.
			int num = KarenIF.getUserDicGetEntryNum();
			byte[][] mStrYomi = new byte[num][];
			byte[][] mStrHyouki= new byte[num][];
			int[] mGramID = new int[num];

			KarenIF.getUserDicListWithVArray(mStrYomi, mStrHyouki, mGramID, num);

			mYomi = mStrYomi[listId];
			mHyouki = mStrHyouki[listId];

			String hiraganaYomi =
				FSIMEConvertKana.convertCharacter(
					(String)FSIMEDecoder.decodeByteToCharSequence(mYomi));

			mWordEdt.setText(FSIMEDecoder.decodeByteToCharSequence(mHyouki));
			mHeadwordEdt.setText(hiraganaYomi);
			// Finds the spinner position of the entry's part of speech. For example, id 63
			// (CHIMEI) stops at i = 6. An unknown id such as 99 runs i to 13, and position 0 is
			// used instead.
			int i = 0;
			for ( i = 0; i < HINSHI_ID_TABLE.length; i++ ) {
				if ( mGramID[listId] == HINSHI_ID_TABLE[i] ) {
					break;
				}
			}
			spinner.setSelection(i < HINSHI_ID_TABLE.length ? i : 0);
			try{
				// Both branches produce MS932 bytes. On SDK 19 the charset object is passed to
				// FSIME.getBytes instead of using String.getBytes.
				if (Build.VERSION.SDK_INT == 19) {
					mBackYomi = FSIME.getBytes(mWordEdt.getText().toString(), Charset.forName("MS932"));
					mBackHyouki= FSIME.getBytes(mHeadwordEdt.getText().toString(), Charset.forName("MS932"));
				} else {
					mBackYomi = mWordEdt.getText().toString().getBytes("MS932");
					mBackHyouki= mHeadwordEdt.getText().toString().getBytes("MS932");
				}
			} catch (UnsupportedEncodingException e) {
				Log.e(TAG, "UnsupportedEncodingException catch");
			}
			// The loaded entry's own part of speech, which a failed edit restores.
			mBackHinshi = mGramID[listId];

			// An edit starts with valid text, so the button is enabled at once. A new entry starts
			// disabled until both fields are filled.
			mRegisterBtn.setText(R.string.dictionary_edit_done);
			changeRegisterBtnState(true);
		}
		else {
			changeRegisterBtnState(false);
		}

		// All three callbacks run the same check, so the button state follows every edit in either
		// field. Whitespace-only text counts as empty.
		mWordEdt.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable env) {
				boolean enable = false;
				if (TextUtils.getTrimmedLength(mWordEdt.getText()) != 0 &&
						TextUtils.getTrimmedLength(mHeadwordEdt.getText()) != 0) {
					enable = true;
				}
				changeRegisterBtnState(enable);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				boolean enable = false;
				if (TextUtils.getTrimmedLength(mWordEdt.getText()) != 0 &&
						TextUtils.getTrimmedLength(mHeadwordEdt.getText()) != 0) {
					enable = true;
				}
				changeRegisterBtnState(enable);
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				boolean enable = false;
				if (TextUtils.getTrimmedLength(mWordEdt.getText()) != 0 &&
						TextUtils.getTrimmedLength(mHeadwordEdt.getText()) != 0) {
					enable = true;
				}
				changeRegisterBtnState(enable);
			}
		});
		mHeadwordEdt.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable env) {
				boolean enable = false;
				if (TextUtils.getTrimmedLength(mWordEdt.getText()) != 0 &&
						TextUtils.getTrimmedLength(mHeadwordEdt.getText()) != 0) {
					enable = true;
				}
				changeRegisterBtnState(enable);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				boolean enable = false;
				if (TextUtils.getTrimmedLength(mWordEdt.getText()) != 0 &&
						TextUtils.getTrimmedLength(mHeadwordEdt.getText()) != 0) {
					enable = true;
				}
				changeRegisterBtnState(enable);
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				boolean enable = false;
				if (TextUtils.getTrimmedLength(mWordEdt.getText()) != 0 &&
						TextUtils.getTrimmedLength(mHeadwordEdt.getText()) != 0) {
					enable = true;
				}
				changeRegisterBtnState(enable);
			}
		});
		mRegisterBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText editWord = (EditText)findViewById(R.id.word);
				EditText editHeadWord = (EditText)findViewById(R.id.headword);
				Spinner spinner = (Spinner)findViewById(R.id.spinner1);
				int param = 0;
				if (mEdit) {	/* This is Edit mode */
					// Each copy gets one extra byte, which stays zero because new Java arrays are
					// zero-filled, so the delete call receives zero-terminated strings.
					int tmplen = mHyouki.length;
					byte[] sjisWord = new byte[tmplen+1];
					System.arraycopy(mHyouki, 0, sjisWord, 0, tmplen);
					tmplen = mYomi.length;
					byte[] sjisHead = new byte[tmplen+1];
					System.arraycopy(mYomi, 0, sjisHead, 0, tmplen);
					KarenIF.deleteUserDicWord(sjisWord, sjisHead);
				}
				// The count is taken after any deletion. Editing in a full dictionary of 250
				// entries therefore sees 249 and proceeds, while adding a new word there shows
				// code -5.
				if (KarenIF.getUserDicGetEntryNum() < 250) {
					try {
						byte[] sjisWord =
							FSIMEDecoder.encodeCharSequenceToByte(
								editWord.getText().toString());
						byte[] sjisHeadword;
						if (Build.VERSION.SDK_INT == 19) {
							sjisHeadword =
								FSIME.getBytes(
									editHeadWord.getText().toString(),
									Charset.forName("MS932"));
						}
						else {
							sjisHeadword =
								editHeadWord.getText().toString().getBytes("MS932");
						}
						// Converts the spinner position to the stored part-of-speech id through
						// HINSHI_ID_TABLE.
						int hinshiId = HINSHI_ID_TABLE[spinner.getSelectedItemPosition()];
						param = KarenIF.setUserDicWord(sjisWord, sjisHeadword, hinshiId);
					} catch (UnsupportedEncodingException e) {
						Log.e(TAG, "UnsupportedEncodingException catch");
					}
					// The dialog is shown for every result, including success, which is 0. On
					// success the fields are cleared and the close sequence is armed.
					FSIMECommonDialog.showAlertDialog(makeAlertDialogBilder(), param);
					if (param == 0) {
						editWord.setText("", TextView.BufferType.NORMAL);
						editHeadWord.setText("", TextView.BufferType.NORMAL);
						mEditFinish = EDIT_STATE_FINISH_EDIT;
					}
					else {
						// The old entry was already deleted, so a failed replacement re-adds the
						// snapshot taken in onCreate.
						if (mEdit) {
							KarenIF.setUserDicWord(mBackYomi, mBackHyouki, mBackHinshi);
						}
					}
				}
				else {	/* Error (over max number of user dictionary) */
					FSIMECommonDialog.showAlertDialog(
						makeAlertDialogBilder(), -5);
				}
			}
		});
		mCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeOnClick();
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only edit mode closes by itself. In add mode the screen stays open for more entries.
		if (mEdit) {
			if (mEditFinish == EDIT_STATE_FINISH_EDIT) {
				// This is setting before you click the register button in editing window.
				// It is set in order to operate on the next onWindowFocusChanged method.
				mEditFinish = EDIT_STATE_AFTER_FINISH_EDIT;
			}
			else if (mEditFinish == EDIT_STATE_AFTER_FINISH_EDIT) {
				// Edit window is close.
				closeOnClick();
			}
		}
	}

	/**
	 * Enabled and focusable always change together, so a disabled button cannot take focus.
	 */
	private void changeRegisterBtnState(boolean enabled) {
		mRegisterBtn.setEnabled(enabled);
		mRegisterBtn.setFocusable(enabled);
	}

	private void closeOnClick() {
		finish();
	}

	/**
	 * Each call returns a new builder bound to this activity for FSIMECommonDialog to display.
	 */
	private AlertDialog.Builder makeAlertDialogBilder() {
		return new AlertDialog.Builder(UserDictionaryNew.this);
	}

}
