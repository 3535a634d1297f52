/*
 * Checks keyboard themes in two ways. Picking a theme in ThemeSelectActivity's gallery stores its
 * number under "keyboard_theme", and the ImeHost keyboard then draws the matching background. A
 * broadcast of FSIME.ACTION_THEME_CHANGED goes to a receiver, which starts ThemeChangedService;
 * the service stores a theme package's name and reports by toast. Both paths are read back from
 * the default SharedPreferences.
 */
package jp.co.gartalin.fskaren.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.TextView;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.ImeHost;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.tjc.ThemeChangedService;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Themes: picked in the gallery screen and shown by the keyboard; set by a theme package's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The store the gallery and the service write, read here to check the stored theme.
	 */
	private final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);

	/** The resource of the main keyboard's background. */
	private static int keyboardBackground(ImeHost host) {
		// Each call starts and finishes a field, so the keyboard is built again and picks up the
		// current theme.
		host.start(InputType.TYPE_CLASS_TEXT, null);
		// The last keyboard view is taken as the main one.
		KeyboardView kv = host.keyboardViews().get(host.keyboardViews().size() - 1);
		// Robolectric records which resource a bitmap was decoded from; that id identifies the
		// theme's background.
		int res = shadowOf(((BitmapDrawable) kv.getBackground()).getBitmap()).getCreatedFromResId();
		host.finish();
		return res;
	}

	@Test
	public void pickedThemeIsStoredAndShownByTheKeyboard() {
		ImeHost host = new ImeHost();
		assertEquals(R.drawable.theme01_keyboard_bg, keyboardBackground(host));

		ThemeSelectActivity screen = Robolectric.buildActivity(ThemeSelectActivity.class).setup().get();
		ThemeSelectGallery gallery = (ThemeSelectGallery) screen.findViewById(R.id.theme_select_gallery);
		// Gallery positions count from 0 and themes from 1: position 2 shows "3/10" and stores
		// "3".
		gallery.setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals("3/10", ((TextView) screen.findViewById(R.id.theme_select_text_counter)).getText().toString());
		screen.findViewById(R.id.theme_select_btn_ok).performClick();
		assertTrue(screen.isFinishing());
		// The theme number is stored as a string, not an int.
		assertEquals("3", sp.getString("keyboard_theme", null));
		assertEquals(R.drawable.theme03_keyboard_bg, keyboardBackground(host));
	}

	/** A theme package announces itself; the receiver hands the broadcast to the service, which Android starts. */
	private void broadcast(String pkg) {
		app.sendBroadcast(new Intent(FSIME.ACTION_THEME_CHANGED).putExtra("packagename", pkg));
		// Idling delivers the broadcast to the receiver, which asks for the service to start.
		ShadowLooper.idleMainLooper();
		Intent start = shadowOf(app).getNextStartedService();
		// Robolectric only records the start request, so the service is built from that intent and
		// given one start command.
		Robolectric.buildService(ThemeChangedService.class, start).create().startCommand(0, 1);
	}

	@Test
	public void themePackageBroadcastStoresItsTheme() {
		// The FSIME service is created first.
		Robolectric.buildService(FSIME.class).create();
		String theme = sp.getString("keyboard_theme", null);
		// A package outside the theme prefix fails with a toast and leaves the stored theme as it
		// was.
		broadcast("com.example.notatheme");
		assertEquals("テーマの変更に失敗しました。", ShadowToast.getTextOfLatestToast());
		assertEquals(theme, sp.getString("keyboard_theme", null));

		broadcast(FSIMESettings.FSKAREN_THEME_PACKAGE_NAME + ".sample");
		assertEquals("テーマを変更しました。", ShadowToast.getTextOfLatestToast());
		// The whole package name is stored, not a theme number.
		assertEquals(FSIMESettings.FSKAREN_THEME_PACKAGE_NAME + ".sample", sp.getString("keyboard_theme", null));
	}
}
