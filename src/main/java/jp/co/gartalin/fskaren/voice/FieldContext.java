package jp.co.gartalin.fskaren.voice;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The text field that voice input is started for: its connection and editor info, the language to
 * recognize and the languages the user has enabled.
 */
public class FieldContext {
	private final InputConnection mInputConnection;
	private final EditorInfo mEditorInfo;
	private final String mSelectedLanguage;
	private final String[] mEnabledLanguages;

	public FieldContext(InputConnection conn, EditorInfo info, String selectedLanguage, String[] enabledLanguages) {
		mInputConnection = conn;
		mEditorInfo = info;
		mSelectedLanguage = selectedLanguage;
		mEnabledLanguages = enabledLanguages;
	}

	public InputConnection getInputConnection() {
		return mInputConnection;
	}

	public EditorInfo getEditorInfo() {
		return mEditorInfo;
	}

	public String getSelectedLanguage() {
		return mSelectedLanguage;
	}

	public String[] getEnabledLanguages() {
		return mEnabledLanguages;
	}
}
