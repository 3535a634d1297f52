/*
 * Drives the user dictionary screens under Robolectric by clicking their buttons and reading the
 * texts they show, with the Screens helpers for dialogs and views. Each test reports external
 * storage as mounted, creates the FSIME service and then builds UserDictionaryTop. started builds
 * each screen from the intent the top screen recorded, and backOnTop replays the lifecycle of a
 * return so the top screen's list can be read again. The first test chains add, edit, convert,
 * backup, delete and restore, so the restore has a backup to list. The other two put a
 * hand-written backup, or a plain file, at the export path and check the list and the restore
 * button.
 */
package jp.co.gartalin.fskaren.settings;

import static jp.co.gartalin.fskaren.settings.Screens.dialogTexts;
import static jp.co.gartalin.fskaren.settings.Screens.ok;
import static jp.co.gartalin.fskaren.settings.Screens.texts;
import static jp.co.gartalin.fskaren.settings.Screens.waitFor;
import static jp.co.gartalin.fskaren.settings.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The user dictionary screens: list, add, edit, delete, convert, back up and restore, through their buttons. */
@RunWith(RobolectricTestRunner.class)
public class UserDictionaryTest {
	private ActivityController<UserDictionaryTop> topCtl;
	private UserDictionaryTop top;

	/**
	 * Clicks the view by id, then runs what the click posted on the main looper, so a dialog or
	 * started screen it causes exists before the test looks.
	 */
	private void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The screen the top screen started, built from its intent. */
	private <T extends Activity> T started(Class<T> type) {
		// Robolectric records a started activity's intent instead of starting it; each call takes
		// the next one the top screen recorded, and the class check fails the test if another
		// screen was started.
		Intent next = shadowOf(top).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Back on the top screen after a screen it started closed. */
	private List<String> backOnTop() {
		// Pause through resume is what the top screen goes through when a screen it started
		// closes, so whatever it does on coming back runs before its texts are read.
		topCtl.pause().stop().restart().start().resume();
		ShadowLooper.idleMainLooper();
		return texts(top);
	}

	/**
	 * Codes of 0 and up index dialog_message; negative codes index dialog_error_message from -1,
	 * so -1 gives its entry 0 and -3 its entry 2.
	 */
	private String message(int code) {
		return code < 0 ? top.getResources().getStringArray(R.array.dialog_error_message)[-code - 1]
				: top.getResources().getStringArray(R.array.dialog_message)[code];
	}

	private UserDictionaryNew enter(UserDictionaryNew edit, String reading, String word) {
		((EditText) edit.findViewById(R.id.headword)).setText(reading);
		((EditText) edit.findViewById(R.id.word)).setText(word);
		return edit;
	}

	@Test
	public void wordsAreAddedEditedConvertedBackedUpDeletedAndRestored() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the keyboard is running: it opens the engine and sets where the settings files go
		Robolectric.buildService(FSIME.class).create();
		topCtl = Robolectric.buildActivity(UserDictionaryTop.class).setup();
		top = topCtl.get();

		click(top, R.id.dictionary_new_register);
		UserDictionaryNew add = started(UserDictionaryNew.class);
		// an empty reading can't be registered; a reading the engine refuses gets its message
		Button register = (Button) add.findViewById(R.id.dictionary_register);
		// With a blank reading only the button's enabled state is checked; no click is made.
		enter(add, " ", "仮名");
		assertFalse(register.isEnabled());
		enter(add, "仮名", "仮名");
		click(add, R.id.dictionary_register);
		assertTrue(dialogTexts().contains(message(FSIMECommonDialog.YOMI_LEN_OVER)));
		// a katakana reading is listed in hiragana
		enter(add, "カナ", "仮名");
		click(add, R.id.dictionary_register);
		// Code 0, the first entry of dialog_message, is the message expected on success, here and
		// after convert, backup and import.
		assertTrue(dialogTexts().contains(message(0)));
		List<String> shown = backOnTop();
		assertTrue(shown.toString(), shown.contains("かな") && shown.contains("仮名"));

		// The entry is selected by tapping its word before edit, and the edit screen opens with
		// its reading in hiragana.
		withText(top.getWindow().getDecorView(), "仮名").performClick();
		click(top, R.id.dictionary_edit);
		UserDictionaryNew edit = started(UserDictionaryNew.class);
		assertEquals("かな", ((EditText) edit.findViewById(R.id.headword)).getText().toString());
		// Registering the same reading with a new word replaces the entry: 金 is listed and 仮名 no
		// longer.
		enter(edit, "かな", "金");
		click(edit, R.id.dictionary_register);
		shown = backOnTop();
		assertTrue(shown.toString(), shown.contains("金") && !shown.contains("仮名"));

		click(top, R.id.dictionary_convert);
		assertTrue(dialogTexts().contains(message(0)));
		click(top, R.id.dictionary_backup);
		assertTrue(dialogTexts().contains(message(0)));

		((CheckBox) top.findViewById(R.id.user_dic_top_listitem_checkbox)).setChecked(true);
		click(top, R.id.dictionary_delete);
		// The delete waits for its confirmation dialog; ok presses its button, and only then is 金
		// gone from the list.
		ok();
		assertFalse(texts(top).contains("金"));

		// Restore: the backup is listed; importing it brings the word back.
		click(top, R.id.dictionary_restore);
		UserDictionaryImport restore = started(UserDictionaryImport.class);
		// (the screen lists the files on a thread of its own)
		for (int i = 0; i < 100 && restore.findViewById(R.id.user_dic_import_listitem_file) == null; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		restore.findViewById(R.id.user_dic_import_listitem_file).performClick();
		click(restore, R.id.dictionary_import);
		assertTrue(dialogTexts().contains(message(0)));
		assertTrue(backOnTop().contains("金"));
	}

	@Test
	public void aRestoredWordOfAnUnlistedPartOfSpeechOpensForEditing() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildService(FSIME.class).create();
		// A backup written by hand in UTF-8: a header line, then one tab-separated entry whose
		// last field, 0, the test expects to be listed under string_other.
		File backup = new File(FSIMESettings.USER_DICTIONARY_EXPORT_PATH, "karen_userdic_old.txt");
		backup.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(backup);
		out.write("#KAREN-USERDIC\t1\nかな\t仮名\t0\n".getBytes("UTF-8"));
		out.close();
		topCtl = Robolectric.buildActivity(UserDictionaryTop.class).setup();
		top = topCtl.get();
		click(top, R.id.dictionary_restore);
		UserDictionaryImport restore = started(UserDictionaryImport.class);
		waitFor(() -> withText(restore.getWindow().getDecorView(), backup.getName()) != null);
		withText(restore.getWindow().getDecorView(), backup.getName()).performClick();
		click(restore, R.id.dictionary_import);
		// Deleted once imported, so the shared export folder doesn't keep it for the other tests.
		backup.delete();
		assertTrue(backOnTop().contains(top.getString(R.string.string_other)));

		withText(top.getWindow().getDecorView(), "仮名").performClick();
		click(top, R.id.dictionary_edit);
		UserDictionaryNew edit = started(UserDictionaryNew.class);
		assertEquals("かな", ((EditText) edit.findViewById(R.id.headword)).getText().toString());
	}

	@Test
	public void theScreenOpensWhenTheBackupFolderIsAFile() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildService(FSIME.class).create();
		File folder = new File(FSIMESettings.USER_DICTIONARY_EXPORT_PATH);
		// (the backups of other tests, in the same folder, are put aside meanwhile)
		File kept = new File(folder.getPath() + "_kept");
		folder.getParentFile().mkdirs();
		// The folder is moved aside, then an empty file is made at its path, so the export path
		// exists but is not a folder.
		folder.renameTo(kept);
		new FileOutputStream(folder).close();
		try {
			top = Robolectric.buildActivity(UserDictionaryTop.class).setup().get();
			assertFalse(top.findViewById(R.id.dictionary_restore).isEnabled());
		} finally {
			// The finally puts the folder back even when the assertion fails, so later tests find
			// their backups.
			folder.delete();
			kept.renameTo(folder);
		}
	}
}
