/*
 * Drives the settings activity under Robolectric and checks that preferences land in the default
 * SharedPreferences and that an ImeHost keyboard reads them back. Each test builds
 * FSIMESettingsCaller, either plainly or with the reset or first-screen extras. clickEvery walks
 * the list like a user and recurses into nested screens. Dialogs are found and answered through
 * the Screens helpers, which use Robolectric's latest-dialog record. The fields are shared: sp
 * reads what the screen writes, and settings must hold the activity before clickEvery runs.
 */
package jp.co.gartalin.fskaren.settings;

import static jp.co.gartalin.fskaren.settings.Screens.dialog;
import static jp.co.gartalin.fskaren.settings.Screens.ok;
import static jp.co.gartalin.fskaren.settings.Screens.press;
import static jp.co.gartalin.fskaren.settings.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.InputType;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import jp.co.gartalin.fskaren.tjc.FSIMESettingsCaller;
import jp.co.gartalin.fskaren.tjc.ImeHost;
import jp.co.gartalin.fskaren.tjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen: every preference shows and stores its value, the keyboard reads it, the extras and resets. */
@RunWith(RobolectricTestRunner.class)
public class FSIMESettingsTest {
	/**
	 * The same store the activity writes to, so tests can seed values before a screen opens and
	 * read what it stored afterwards.
	 */
	private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	/**
	 * clickEvery's last branch reads started activities from this, so a test assigns it before
	 * calling clickEvery; nested screens open as dialogs of this same activity.
	 */
	private FSIMESettings settings;

	/** Clicks every row of the list, as a user does, and checks what each preference stores. */
	private void clickEvery(ListView list) {
		ListAdapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			// Category headers and non-preference rows store nothing, so they are skipped; the key
			// read below is then never taken from them.
			if (!(a.getItem(i) instanceof Preference) || a.getItem(i) instanceof PreferenceCategory) {
				continue;
			}
			Preference p = (Preference) a.getItem(i);
			String key = p.getKey();
			View row = a.getView(i, null, list);
			// The key is the assertion message, so a failure names the preference whose row lacks
			// its title.
			assertTrue(key, texts(row).contains(p.getTitle().toString()));
			// The state is captured before the click so the expected value can be derived: a
			// checkbox must flip, and a slider must end one step higher.
			boolean checked = p instanceof CheckBoxPreference && ((CheckBoxPreference) p).isChecked();
			int progress = p instanceof SeekBarPreference ? ((SeekBarPreference) p).getProgress() : 0;
			// The latest dialog stays the latest after it is dismissed, so a new dialog is
			// detected only by comparing against this one.
			Dialog before = dialog();
			list.performItemClick(row, i, a.getItemId(i));
			// Click handlers post work to the main looper; idling runs it before anything is read.
			ShadowLooper.idleMainLooper();
			if (p instanceof CheckBoxPreference) {
				// The old value is passed as the default, so a key that was never written makes
				// the assertion fail.
				assertEquals(key, !checked, sp.getBoolean(key, checked));
			} else if (p instanceof ListPreference) {
				ListView choices = ((AlertDialog) dialog()).getListView();
				// The last choice is picked; with three entries last is 2, and entryValues[2] must
				// be the string stored.
				int last = choices.getCount() - 1;
				choices.performItemClick(choices.getAdapter().getView(last, null, choices), last, last);
				ShadowLooper.idleMainLooper();
				assertEquals(key, ((ListPreference) p).getEntryValues()[last], sp.getString(key, null));
			} else if (p instanceof SeekBarPreference) {
				// One press of the increase button, then OK: a slider at 30 must store 31, and the
				// -1 default makes a missing key fail.
				dialog().findViewById(R.id.button_increase).performClick();
				ok();
				assertEquals(key, progress + 1, sp.getInt(key, -1));
			} else if (dialog() instanceof AlertDialog && dialog() != before) {
				// the resets ask first
				press(DialogInterface.BUTTON_NEGATIVE);
			} else if (dialog() != before) {
				// a screen of its own
				clickEvery((ListView) dialog().findViewById(android.R.id.list));
				// The nested screen is closed after its rows are done, so later rows are clicked
				// on the top-level list.
				dialog().dismiss();
			} else {
				// Any row that shows no dialog must have started an activity; reading it here also
				// removes it from the started-activity queue.
				assertNotNull(key, shadowOf(settings).getNextStartedActivity());
			}
		}
	}

	/** Clicks the row of the list that shows this preference. */
	private static void click(ListView list, Preference p) {
		// Rows are matched by identity, and every matching row is clicked.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == p) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				ShadowLooper.idleMainLooper();
			}
		}
	}

	/** Types the keys (by label) into a field and gives the composition and the candidates shown. */
	private String typed(ImeHost host, String... keys) {
		// Each call starts a fresh text field and finishes it, so the composition does not carry
		// over from one call to the next.
		host.start(InputType.TYPE_CLASS_TEXT, null);
		for (String key : keys) {
			host.touchKey(key, 0, 0, 0);
		}
		// candidates() is a list, so concatenation gives its bracketed form: composing こ plus one
		// candidate gives "こ[こんにちは。]".
		String shown = host.composing() + host.candidates();
		host.finish();
		return shown;
	}

	@Test
	public void everyPreferenceStoresItsValueAndTheKeyboardReadsIt() {
		ImeHost host = new ImeHost();
		// Five taps on the か key leave こ composing, with one predicted candidate before any
		// setting changes.
		assertEquals("こ[こんにちは。]", typed(host, "か", "か", "か", "か", "か"));

		// setup() runs the activity through create, start and resume, so its list is populated.
		settings = Robolectric.buildActivity(FSIMESettingsCaller.class).setup().get();
		clickEvery(settings.getListView());
		// The keyboard follows: the 50-on keyboard for hiragana, and no prediction.
		assertEquals("こ[]", typed(host, "こ"));

		// Reset settings from the screen's last row: the defaults are back.
		ListView list = settings.getListView();
		// The reset row must be the last one, and it asks for confirmation, which ok() gives.
		int last = list.getAdapter().getCount() - 1;
		assertEquals(FSIMESettings.RESET_SETTING_KEY, ((Preference) list.getAdapter().getItem(last)).getKey());
		list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
		ok();
		// (the keyboard last used stays: still the 50-on one)
		assertEquals("こ[こんにちは。]", typed(host, "こ"));
	}

	@Test
	public void extrasResetWithoutAScreenOrOpenTheKeyboardScreen() {
		// Prediction is stored off first, so the reset's effect shows as the key coming back true.
		sp.edit().putBoolean(FSIMESettings.PREDICTION_KEY, false).commit();
		FSIMESettings reset = Robolectric.buildActivity(FSIMESettingsCaller.class,
				new Intent().putExtra(FSIMESettings.BINTENT_PARAM_RESETSETTING, true)).setup().get();
		// With the reset extra, the activity finishes during setup without the user picking
		// anything.
		assertTrue(reset.isFinishing());
		assertTrue(sp.getBoolean(FSIMESettings.PREDICTION_KEY, false));

		FSIMESettings first = Robolectric.buildActivity(FSIMESettingsCaller.class,
				new Intent().putExtra(FSIMESettings.BINTENT_PARAM_FIRST_SCREEN, "keyboard_mojisyu")).setup().get();
		// The extra names a preference key, and the activity opens with that nested screen as its
		// root.
		assertEquals("keyboard_mojisyu", first.getPreferenceScreen().getKey());
	}

	@Test
	public void resetWithoutAScreenStoresTheSliderDefaults() {
		// Non-default values are stored first, so only an actual write can produce the expected
		// numbers.
		sp.edit().putInt(FSIMESettings.FLICK_SENS_LIST, 55).putInt(FSIMESettings.KEYBOARD_HEIGHT_HIRA50ON, 1).commit();
		Robolectric.buildActivity(FSIMESettingsCaller.class,
				new Intent().putExtra(FSIMESettings.BINTENT_PARAM_RESETSETTING, true)).setup();
		// The -1 fallback means the reset must write 30 and 240, not merely remove the keys.
		assertEquals(30, sp.getInt(FSIMESettings.FLICK_SENS_LIST, -1));
		assertEquals(240, sp.getInt(FSIMESettings.KEYBOARD_HEIGHT_HIRA50ON, -1));
	}

	@Test
	public void theKeyboardsMashupItemOpensTheMashupScreen() {
		FSIMESettings first = Robolectric.buildActivity(FSIMESettingsCaller.class,
				new Intent().putExtra(FSIMESettings.BINTENT_PARAM_FIRST_SCREEN, "mushup_dictionary")).setup().pause().get();
		// The extra "mushup_dictionary" must open the screen whose key is MUSHUP_DICTIONARY_KEY.
		assertEquals(FSIMESettings.MUSHUP_DICTIONARY_KEY, first.getPreferenceScreen().getKey());
		assertTrue(texts(first).contains(first.getString(R.string.mushup_dictionary_regist)));
	}

	@Test
	public void theKeyboardScreenFollowsItsModeOnTheFirstVisit() {
		settings = Robolectric.buildActivity(FSIMESettingsCaller.class).setup().get();
		PreferenceScreen sub = (PreferenceScreen) settings.findPreference("keyboard_mojisyu");
		// The nested screen opens as a dialog, so the next click uses that dialog's list.
		click(settings.getListView(), sub);
		click((ListView) dialog().findViewById(android.R.id.list), sub.findPreference(FSIMESettings.CHANGE_BY_KEYBOARD_OR_MOJISYU));
		// 文字種ごとにキーボードを設定
		ListView choices = ((AlertDialog) dialog()).getListView();
		// The third choice, index 2, stores the value "2".
		choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
		ShadowLooper.idleMainLooper();
		assertEquals("2", sp.getString(FSIMESettings.CHANGE_BY_KEYBOARD_OR_MOJISYU, null));
		// After the mode change, the nested screen holds mojisyu_keyboard_each and not
		// keyboard_mojisyu_each.
		assertNull(sub.findPreference("keyboard_mojisyu_each"));
		assertNotNull(sub.findPreference("mojisyu_keyboard_each"));
	}

	@Test
	public void settingsOpenedBeforeTheKeyboardKeepConversionDictionariesInTheAppsFolder() {
		settings = Robolectric.buildActivity(FSIMESettingsCaller.class).setup().get();
		// The path is a static set when the screen opens, derived from the files directory: for
		// X/files it is X/app_dic_prefs/.
		assertEquals(settings.getFilesDir().getParent() + "/app_dic_prefs/", FSIMESettings.USER_CONV_DICTIONARY_PATH);
	}
}
