/*
 * Runs the input method inside ImeHost under Robolectric and drives its quick-action menus the way
 * a user would: a soft key opens a menu, idle() lets the posted work run, and openMenu() takes the
 * content view of the application's latest popup window. Items are found by their title text
 * inside a tracks group, then clicked or reached with hardware keys. Each test then checks whether
 * the menu window closed or stayed open, and what changed: the input type, a preference, the
 * composing text or the popup on screen.
 */
package jp.co.gartalin.fskaren.quickactionlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.ImeHost;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.CursorPopupWindow;

/**
 * Opens the four quick-action menus of the input method through its soft keys and picks one item
 * of each through the popup's own views.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
	private ImeHost host;
	private FSIME ime;

	@Before
	public void startInputView() {
		// Each test gets a new host and input method, started on a plain text field.
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		ime = host.ime;
	}

	@Test
	public void characterTypeMenuSwitchesToKatakana() {
		ime.onKey(-232, null);	// the type-menu key of the character-type bar
		View menu = openMenu();
		assertItems(menu, R.id.tracks1, 3);		// hiragana, half kata, full kata (no handwriting)
		assertItems(menu, R.id.tracks2, 3);		// number, half alnum, full alnum
		assertItems(menu, R.id.tracks3, 4);		// personal modes

		item(menu, R.id.tracks1, jp.co.gartalin.fskaren.tjc.R.string.action_item_zenkata).performClick();
		idle();
		// Picking a mode item closes the menu window.
		assertFalse(ime.isMenuWindowShowing());
		assertEquals(FSIMEViewManager.INPUT_KATAKANA, ime.getViewManager().getInputType());
	}

	@Test
	public void hardwareKeysPickTheHighlightedItem() {
		ime.onKey(-232, null);
		openMenu();
		// The first arrow highlights the first item; two more move to the third (full kata).
		for (int i = 0; i < 3; i++) {
			hardKey(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		// Arrow keys only move the highlight, so the menu is still showing until Enter picks the
		// item.
		assertTrue(ime.isMenuWindowShowing());
		hardKey(KeyEvent.KEYCODE_ENTER);
		assertFalse(ime.isMenuWindowShowing());
		assertEquals(FSIMEViewManager.INPUT_KATAKANA, ime.getViewManager().getInputType());
	}

	@Test
	public void keyboardMenuOpensCursorKeyboard() {
		ime.onKey(-244, null);	// the keyboard-menu key of the character-type bar
		View menu = openMenu();
		assertItems(menu, R.id.tracks2, 1);

		item(menu, R.id.tracks2, jp.co.gartalin.fskaren.tjc.R.string.action_item_keyboardcursor).performClick();
		idle();
		assertFalse(ime.isMenuWindowShowing());
		// The cursor keyboard is itself a popup, so it is now the latest popup window rather than
		// the menu.
		PopupWindow cursor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(cursor instanceof CursorPopupWindow);
		assertTrue(cursor.isShowing());
	}

	@Test
	public void optionsMenuToggleKeepsMenuOpen() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ime);
		// The current value is read first so the test holds whatever the default preferences start
		// with; the toggle has to invert it.
		boolean vibrate = pref.getBoolean("vibrate_on", false);
		host.tapKey(-100);
		View menu = openMenu();
		// Without composing text: keyboard, symbols, UI, on/off, settings, dictionaries, reset. The host
		// field is another app's, so the dictionary group is there.
		assertEquals(ime.getString(jp.co.gartalin.fskaren.tjc.R.string.action_item_editdictitle),
				((TextView) menu.findViewById(R.id.title6)).getText().toString());
		assertEquals(ime.getString(jp.co.gartalin.fskaren.tjc.R.string.action_item_resettitle),
				((TextView) menu.findViewById(R.id.title7)).getText().toString());

		View item = item(menu, R.id.tracks4, jp.co.gartalin.fskaren.tjc.R.string.action_item_onoffkeyvibrate);
		Drawable icon = ((ImageView) item.findViewById(R.id.icon)).getDrawable();
		item.performClick();
		idle();
		// Unlike mode items, a toggle item leaves the menu open.
		assertTrue(ime.isMenuWindowShowing());
		assertEquals(!vibrate, pref.getBoolean("vibrate_on", vibrate));
		// The same item view must show a different icon drawable after the toggle, so the state
		// change appears in the open menu.
		assertNotEquals(icon, ((ImageView) item.findViewById(R.id.icon)).getDrawable());
	}

	@Test
	public void conversionMenuForcesFullWidthKatakana() {
		host.tapKey(206);			// ten-key 1: あ
		idle();
		// Composing text must exist before the menu opens, since the forced-conversion group
		// checked below works on it.
		assertEquals("あ", host.text());
		host.tapKey(-100);
		View menu = openMenu();
		assertItems(menu, R.id.tracks2, 5);		// forced conversions

		item(menu, R.id.tracks2, jp.co.gartalin.fskaren.tjc.R.string.action_item_zenkata).performClick();
		idle();
		assertFalse(ime.isMenuWindowShowing());
		// The composing hiragana is replaced by its full-width katakana.
		assertEquals("ア", host.text());
	}

	private void hardKey(int code) {
		long now = SystemClock.uptimeMillis();
		// The down and up events share a down time, with the up event 50 ms later, and both are
		// sent before idle() runs the posted work.
		ime.onKeyDown(code, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
		ime.onKeyUp(code, new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0));
		idle();
	}

	private View openMenu() {
		// Showing the menu is posted, so queued work must run before the window can be checked.
		idle();
		assertTrue(ime.isMenuWindowShowing());
		// Depends on the menu being the most recently shown popup window.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void assertItems(View menu, int tracksId, int count) {
		ViewGroup tracks = (ViewGroup) menu.findViewById(tracksId);
		// The group must hold exactly this many items, and each one must have a non-empty title.
		assertEquals(count, tracks.getChildCount());
		for (int i = 0; i < count; i++) {
			assertFalse(((TextView) tracks.getChildAt(i).findViewById(R.id.title)).getText().toString().isEmpty());
		}
	}

	private View item(View menu, int tracksId, int titleId) {
		ViewGroup tracks = (ViewGroup) menu.findViewById(tracksId);
		// Items are matched on the displayed title text, compared with the string resource from
		// the input method's own resources.
		String title = ime.getString(titleId);
		for (int i = 0; i < tracks.getChildCount(); i++) {
			View child = tracks.getChildAt(i);
			if (title.equals(((TextView) child.findViewById(R.id.title)).getText().toString())) {
				return child;
			}
		}
		// fail throws, so the return null below is never reached when no title matches.
		fail("no item " + title);
		return null;
	}

	private void idle() {
		// All the tests' waiting goes through the host, which runs the work queued on the main
		// thread.
		host.idle();
	}
}
