/*
 * Writes a one-line CSV to external storage, imports it through the register screen and waits for
 * its background work by polling, with short sleeps and main-looper idles, then checks that the
 * manager screen lists it. It then turns on mash-up in a function-switch file and in the
 * preferences, types a reading on the IME, finds the popup button among the window roots, opens
 * the word list and picks the word. The switch file outlives the test, so the After method deletes
 * it and reloads the switches.
 */
package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.gartalin.fskaren.missionmanager.MkDictionary;
import jp.co.gartalin.fskaren.settings.MushDictionaryManager;
import jp.co.gartalin.fskaren.settings.MushRegisterInfo;
import jp.co.gartalin.fskaren.ui.dictionary.mash.MushWordListLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Mash-up dictionary (data engine stand-in): a CSV registered on the register screen is listed by the
 * dictionary manager screen, and its word is offered by the mash-up popup of the candidate bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MashupDictionaryTest {
	/**
	 * Function-switch file that FSConfiguration.FunctionSwitch reads on reload.
	 */
	private final File ini = new File(Environment.getExternalStorageDirectory(), "FSKAREN_FUNCSW.ini");

	@After
	public void restoreSwitches() {
		// Deleting the file and then reloading lets later tests see the switches without this
		// test's settings.
		ini.delete();
		FSConfiguration.FunctionSwitch.getInstance().reload();
	}

	@Test
	public void csvDictionaryIsListedAndItsWordOfferedWhileTyping() throws Exception {
		File csv = new File(Environment.getExternalStorageDirectory(), "words.csv");
		// A single line, so the completion title is formatted with a count of 1.
		write(csv, "かな,仮名,名詞\n");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MushRegisterInfo.class)
				.putExtra(MushRegisterInfo.ARG_FILE_ABSOLUTE_PATH, csv.getPath())
				.putExtra(MushRegisterInfo.ARG_DICTIONARY_NAME, "words");
		Activity register = Robolectric.buildActivity(MushRegisterInfo.class, intent).setup().get();
		register.findViewById(R.id.btn_start).performClick();
		// Waits for the result dialog, passing over the progress dialog shown while importing.
		AlertDialog done = waitForDialog();
		assertEquals(register.getString(R.string.mush_import_process_complete_msg, 1),
				Shadows.shadowOf(done).getTitle().toString());
		// The OK button finishes the register screen.
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(register.isFinishing());

		Activity manager = Robolectric.buildActivity(MushDictionaryManager.class).setup().get();
		ListView list = (ListView) manager.findViewById(R.id.mush_dictionary_list);
		// The adapter is set once the list loads off the main thread; after 200 pauses of 20 ms,
		// about 4 s, the asserts below meet a null adapter.
		for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
			pause();
		}
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("words", ((MkDictionary) list.getAdapter().getItem(0)).dictionaryName);

		// Mash-up switched on in the function-switch file, and in the settings (after the service's first
		// start, which resets them).
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Storage is marked mounted first, then the file is written and reloaded, so the switch is
		// on before the service starts.
		write(ini, "SW_DISP_MASHUP=true\n");
		FSConfiguration.FunctionSwitch.getInstance().reload();
		ImeHost host = new ImeHost();
		// Written after new ImeHost() and before start, the order the comment above calls for.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean("use_mushup_dictionary", true).commit();
		host.start(InputType.TYPE_CLASS_TEXT, null);
		host.tapKey(207);
		host.tapKey(210);
		assertEquals("かな", host.composing());
		View button = null;
		// The button shows once the reading has been looked up in the background, so it is polled
		// in the same way as the list.
		for (int i = 0; i < 200 && button == null; i++) {
			pause();
			button = mashupButton();
		}
		Start.touch(button, 0, 0);
		host.idle();
		MushWordListLayout words = null;
		// Keeps the first MushWordListLayout found across all window roots.
		for (View root : Start.windowRoots()) {
			words = words != null ? words : first(root, MushWordListLayout.class);
		}
		ListView wordList = (ListView) words.findViewById(R.id.word_listview);
		assertEquals(1, wordList.getAdapter().getCount());
		assertEquals("仮名", wordList.getAdapter().getItem(0));
		// Clicking row 0, with no view, picks the only word.
		wordList.performItemClick(null, 0, 0);
		host.idle();
		assertEquals("仮名", host.text());
		// The pick ended the engine's composition too: the next key starts a reading of its own.
		host.tapKey(207);
		assertEquals("か", host.composing());
		assertEquals("仮名か", host.text());
	}

	private static void write(File f, String text) throws Exception {
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(text.getBytes("UTF-8"));
		}
	}

	/** Lets the background threads of the screens run and their answers reach the main thread. */
	private static void pause() throws InterruptedException {
		// Gives other threads 20 ms, then runs what they posted to the main looper.
		Thread.sleep(20);
		ShadowLooper.idleMainLooper();
	}

	private static AlertDialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			pause();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog is a subclass of AlertDialog, so it is skipped to wait for the
			// completion dialog.
			if (d != null && d.isShowing() && !(d instanceof android.app.ProgressDialog)) {
				return d;
			}
		}
		// Reached after 200 tries, about 4 s.
		throw new AssertionError("no result dialog");
	}

	/** The mash-up button: the image shown alone in a popup window over the candidate bar. */
	private static View mashupButton() throws Exception {
		for (View root : Start.windowRoots()) {
			// A root with exactly one child is checked through that child; any other root is
			// checked itself.
			View child = root instanceof android.view.ViewGroup && ((android.view.ViewGroup) root).getChildCount() == 1
					? ((android.view.ViewGroup) root).getChildAt(0) : root;
			if (child instanceof ImageView && child.isShown()) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Depth-first with children in order, the view itself first; null when nothing matches.
	 */
	private static <T> T first(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				T found = first(((android.view.ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
