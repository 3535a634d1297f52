package jp.co.gartalin.fskaren.voice;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The text field that voice input is started for. Voice input reads only the language to
 * recognize; the connection, editor info and enabled languages the caller passes are not kept.
 */
public class FieldContext {
	private final String mSelectedLanguage;

	public FieldContext(InputConnection conn, EditorInfo info, String selectedLanguage, String[] enabledLanguages) {
		mSelectedLanguage = selectedLanguage;
	}

	public String getSelectedLanguage() {
		return mSelectedLanguage;
	}
}
