/*
 * Covers mash-up dictionaries end to end. A CSV file is registered through MushDictionaryRegister
 * and MushRegisterInfo, and an XML dictionary file is imported through MashImportActivity. Both
 * are then seen in the MushDictionaryManager list, and DictionaryManager.addDictionary is also
 * called directly. Files are written to Robolectric's external storage, mounted in setUp. Results
 * come from work that finishes later, so the tests poll with Screens.waitFor, which sleeps and
 * advances the main looper. They tell the result dialog apart by comparing it with the dialog
 * shown before the action.
 */
package jp.co.gartalin.fskaren.settings;

import static jp.co.gartalin.fskaren.settings.Screens.dialog;
import static jp.co.gartalin.fskaren.settings.Screens.ok;
import static jp.co.gartalin.fskaren.settings.Screens.texts;
import static jp.co.gartalin.fskaren.settings.Screens.waitFor;
import static jp.co.gartalin.fskaren.settings.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.gartalin.fskaren.missionmanager.DictionaryManager;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.dictionary.mash.MashImportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Mash-up dictionaries: registered from a CSV file, imported from a dictionary file, listed, disabled, deleted. */
@RunWith(RobolectricTestRunner.class)
public class MushDictionaryTest {
	/**
	 * External storage root; setUp sets it, and write puts every test file there.
	 */
	private File sd;

	@Before
	public void setUp() {
		// Marked as mounted before the directory is read, so the screens see the files written
		// there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		sd = Environment.getExternalStorageDirectory();
	}

	private File write(String name, String text) throws IOException {
		File f = new File(sd, name);
		// The file is created or overwritten, and its text is written as UTF-8.
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return f;
	}

	/** Waits for the result dialog of a registration or import and gives its title. */
	private String result(final Dialog before) {
		// ProgressDialog is itself an AlertDialog, so it is excluded explicitly; if nothing
		// matches within 5 s, the title of whatever dialog is latest is returned.
		waitFor(() -> dialog() != before && dialog() instanceof AlertDialog && !(dialog() instanceof ProgressDialog));
		return String.valueOf(shadowOf((AlertDialog) dialog()).getTitle());
	}

	/** Fills in the register screen through its browser and name field, and goes on to the info screen. */
	private MushRegisterInfo register(File csv, String name) {
		Activity screen = Robolectric.buildActivity(MushDictionaryRegister.class).setup().get();
		// Next stays disabled until a file is chosen.
		assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
		screen.findViewById(R.id.btn_browse).performClick();
		ListView files = (ListView) dialog().findViewById(R.id.FileList_ListView);
		// Idling lets the browser fill its file list before the rows are searched.
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < files.getCount(); i++) {
			if (csv.equals(files.getItemAtPosition(i))) {
				// The child index is taken to equal the item position, which holds while every row
				// is laid out.
				files.performItemClick(files.getChildAt(i), i, i);
			}
		}
		dialog().findViewById(R.id.FileSelectListOK_Button).performClick();
		assertEquals(csv.getAbsolutePath(), ((EditText) screen.findViewById(R.id.edit_filepath)).getText().toString());
		((EditText) screen.findViewById(R.id.edit_dic_name)).setText(name);
		screen.findViewById(R.id.btn_next).performClick();
		// The info screen is built from the intent Next started, and receiveResult hands RESULT_OK
		// back so the register screen finishes.
		Intent next = shadowOf(screen).getNextStartedActivity();
		MushRegisterInfo info = Robolectric.buildActivity(MushRegisterInfo.class, next).setup().get();
		assertEquals(name, ((TextView) info.findViewById(R.id.text_dic_name)).getText().toString());
		shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
		assertTrue(screen.isFinishing());
		return info;
	}

	/** The row of the dictionary list that shows this name, once the list has come. */
	private static View row(final Activity manager, String name) {
		// withText gives null until the list has loaded the name, so the condition polls for it.
		waitFor(() -> withText(manager.findViewById(R.id.mush_dictionary_list), name) != null);
		return (View) withText(manager.findViewById(R.id.mush_dictionary_list), name).getParent();
	}

	private String start(Activity screen, int button) {
		// Captured before the click so result() ignores any dialog already shown.
		Dialog before = dialog();
		screen.findViewById(button).performClick();
		return result(before);
	}

	@Test
	public void csvIsRegisteredThenListedDisabledAndDeleted() throws Exception {
		// a row without its part of speech: nothing is registered, and the screen says so
		MushRegisterInfo bad = register(write("bad.csv", "かな,仮名\n"), "壊れた辞書");
		assertEquals(bad.getString(R.string.mush_import_process_fail_msg), start(bad, R.id.btn_start));

		MushRegisterInfo info = register(write("words.csv", "かな,仮名,名詞\nみらい,未来,名詞\n"), "旅行");
		// Two valid rows give the count in the title: "2件登録しました".
		assertEquals("2件登録しました", start(info, R.id.btn_start));
		ok();
		// Confirming the result dialog finishes the info screen.
		assertTrue(info.isFinishing());

		MushDictionaryManager manager = Robolectric.buildActivity(MushDictionaryManager.class).setup().get();
		CheckBox enabled = (CheckBox) row(manager, "旅行").findViewById(R.id.chk_enabled);
		assertTrue(enabled.isChecked());
		enabled.performClick();
		// A fresh manager shows the box unchecked, so the toggle was stored, not just drawn.
		MushDictionaryManager again = Robolectric.buildActivity(MushDictionaryManager.class).setup().get();
		assertFalse(((CheckBox) row(again, "旅行").findViewById(R.id.chk_enabled)).isChecked());

		// A long press offers Delete, which asks first.
		ListView list = (ListView) again.findViewById(R.id.mush_dictionary_list);
		View row = row(again, "旅行");
		// The long-click listener is called directly with the row's list position.
		list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
		ListView menu = ((AlertDialog) dialog()).getListView();
		// The first menu entry is Delete; ok() then confirms it.
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		ok();
		waitFor(() -> !texts(again).contains("旅行"));
		assertEquals(again.getString(R.string.mushup_dictionary_delete_success), ShadowToast.getTextOfLatestToast());
		assertFalse(texts(again).contains("旅行"));
	}

	@Test
	public void dictionaryFileIsImportedAndAgainOnlyAfterConsent() throws Exception {
		write("mk.xml", "<?xml version='1.0' encoding='utf-8'?><dictionary name='駅名' packagename='com.example.stations'"
				+ " version='1.0'><word yomi='しぶや' hyouki='渋谷' type='normal' pos='名詞'/></dictionary>");
		// The directory, the file name and a key byte array are passed as extras.
		Intent intent = new Intent().putExtra(MashImportActivity.ARG_FILES_DIR, sd.getPath())
				.putExtra(MashImportActivity.ARG_XML_FILE_NAME, "mk.xml")
				.putExtra(MashImportActivity.ARG_DECRIPT_KEY, new byte[] {1, 2, 3});
		MashImportActivity first = Robolectric.buildActivity(MashImportActivity.class, intent).setup().get();
		assertEquals("1件登録しました", start(first, R.id.btn_import));
		ok();
		assertTrue(first.isFinishing());

		MashImportActivity second = Robolectric.buildActivity(MashImportActivity.class, intent).setup().get();
		// A second import of the same dictionary asks first; the title is the check message, not a
		// count.
		assertEquals(second.getString(R.string.mush_import_process_check_msg), start(second, R.id.btn_import));
		Dialog asked = dialog();
		ok();
		// Waiting for a dialog other than the question yields the result of the consented import.
		assertEquals("1件登録しました", result(asked));

		MushDictionaryManager manager = Robolectric.buildActivity(MushDictionaryManager.class).setup().get();
		// The manager row shows the version from the XML file.
		assertTrue(texts(row(manager, "駅名")).contains("1.0"));
	}

	@Test
	public void importsQueuedInOneMillisecondAreEachAnswered() throws Exception {
		write("lines.xml", "<?xml version='1.0' encoding='utf-8'?><dictionary name='路線' packagename='com.example.lines'"
				+ " version='1.0'><word yomi='やまのてせん' hyouki='山手線' type='normal' pos='名詞'/></dictionary>");
		final List<Integer> answers = new ArrayList<Integer>();
		// On the main looper, messages arrive while waitFor idles it, and each add answer records
		// its arg1.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				if (m.what == DictionaryManager.TYPE_ADD_DICTIONARY) {
					answers.add(m.arg1);
				}
			}
		};
		DictionaryManager manager = DictionaryManager.getInstance(RuntimeEnvironment.getApplication());
		Set<Long> ids = new HashSet<Long>();
		for (int i = 0; i < 10; i++) {
			// Ten calls back-to-back; the set keeps only distinct ids, so a size of 10 means each
			// call got its own id.
			ids.add(manager.addDictionary(handler, sd.getPath(), "lines.xml", new byte[] {1, 2, 3}, true));
		}
		assertEquals(10, ids.size());
		// Each call must be answered by its own message, not merged with another.
		waitFor(() -> answers.size() == 10);
		assertEquals(10, answers.size());
	}
}
