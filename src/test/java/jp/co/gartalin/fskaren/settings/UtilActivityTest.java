/*
 * Tests the launcher SettingActivity and the helper UtilActivity by faking what the system reports
 * about input methods: enableKeyboard sets the enabled input method list in the shadow
 * InputMethodManager and the default input method in secure settings. One test types through
 * ImeHost so the engine learns a candidate, then opens the helper from the launcher's recorded
 * intent. It switches the default to this app's keyboard so the helper shows its test field, and
 * checks that both resets take effect. The other checks that a disabled keyboard is reported by
 * the launcher's dialog and by the helper, which then offers the system's input method settings.
 */
package jp.co.gartalin.fskaren.settings;

import static jp.co.gartalin.fskaren.settings.Screens.ok;
import static jp.co.gartalin.fskaren.settings.Screens.texts;
import static jp.co.gartalin.fskaren.settings.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import jp.co.gartalin.fskaren.tjc.ImeHost;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.tjc.SettingActivity;
import jp.co.gartalin.fskaren.tjc.UtilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen and its setup helper: keyboard enabled and chosen, test field, resets. */
@RunWith(RobolectricTestRunner.class)
public class UtilActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * This package's own input method service is resolved with its metadata, which InputMethodInfo
	 * is built from; it becomes the single enabled keyboard or none, and defaultIme becomes the
	 * chosen input method.
	 */
	private void enableKeyboard(boolean enabled, String defaultIme) throws Exception {
		ResolveInfo ri = app.getPackageManager().resolveService(
				new Intent("android.view.InputMethod").setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
		shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
				enabled ? Arrays.asList(new InputMethodInfo(app, ri)) : Collections.<InputMethodInfo>emptyList());
		// A default naming another package's input method leaves this keyboard enabled but not
		// chosen.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
	}

	@Test
	public void helperFollowsThePickedKeyboardAndResetsLearningAndSettings() throws Exception {
		enableKeyboard(true, "com.example.other/.Ime");
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		// Typing, converting and picking カナ, which isn't first, makes the engine learn it; the
		// first candidate from before learning is kept to compare after the reset.
		host.tapKey(207);
		host.tapKey(210);
		host.touchKey("空白", 0, 0, 0);
		String first = host.candidates().get(0);
		host.pickCandidate("カナ");
		assertNotEquals("カナ", first);

		// With the keyboard enabled the launcher starts UtilActivity; the helper is built from
		// that recorded intent so its result can be delivered back to the launcher later.
		SettingActivity launcher = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(UtilActivity.class.getName(), next.getComponent().getClassName());
		Activity util = Robolectric.buildActivity(UtilActivity.class, next).setup().get();
		assertTrue(texts(util).contains(util.getString(R.string.utility_text_nonselect_fskaren)));

		// The picker opens; once this keyboard is the chosen one, the next poll shows the test field and resets.
		withText(util, R.string.utility_change_ime).performClick();
		// The choice is faked by changing the default input method after the picker click; idleFor
		// advances the main looper's clock 200 ms so checks due within that time run.
		enableKeyboard(true, app.getPackageName() + "/.FSIME");
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(texts(util).contains(util.getString(R.string.utility_text_enable_fskaren)));
		assertEquals(util.getString(R.string.utility_edittext_hinttext),
				ImeHost.all(util.getWindow().getDecorView(), EditText.class).get(0).getHint().toString());

		withText(util, R.string.utility_reset_learnings).performClick();
		ok();
		assertEquals(util.getString(R.string.alert_dialog_one_button), ShadowToast.getTextOfLatestToast());
		host.tapKey(207);
		host.tapKey(210);
		host.touchKey("空白", 0, 0, 0);
		// The same keys give the first candidate from before learning again, so the learned order
		// was cleared.
		assertEquals(first, host.candidates().get(0));

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
		boolean vibrate = app.getResources().getBoolean(R.bool.default_vibrate_on);
		sp.edit().putBoolean(FSIMESettings.VIBRATE_ON, !vibrate).commit();
		withText(util, R.string.utility_reset_settings).performClick();
		ok();
		// Passing !vibrate as the fallback makes a removed key fail too: the reset has to leave
		// the default value stored.
		assertEquals(vibrate, sp.getBoolean(FSIMESettings.VIBRATE_ON, !vibrate));

		// The launcher closes when the helper returns.
		shadowOf(launcher).receiveResult(next, Activity.RESULT_CANCELED, null);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void keyboardNotEnabledIsReportedAndItsSettingsOpen() throws Exception {
		enableKeyboard(false, "com.example.other/.Ime");
		SettingActivity launcher = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The launcher reports the disabled keyboard in a dialog and finishes once it is
		// confirmed.
		assertTrue(Screens.dialogTexts().contains(launcher.getString(R.string.alert_message_fsime_disable)));
		ok();
		assertTrue(launcher.isFinishing());

		Activity util = Robolectric.buildActivity(UtilActivity.class).setup().get();
		assertTrue(texts(util).contains(util.getString(R.string.utility_text_disable)));
		withText(util, R.string.utility_show_settings_of_language_keyboard).performClick();
		// The button opens the system's input method settings, and the reset buttons aren't
		// offered while the keyboard is disabled.
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(util).getNextStartedActivity().getAction());
		assertFalse(texts(util).contains(util.getString(R.string.utility_reset_learnings)));
	}
}
