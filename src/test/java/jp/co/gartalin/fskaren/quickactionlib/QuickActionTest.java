package jp.co.gartalin.fskaren.quickactionlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.CursorPopupWindow;

/**
 * Opens the four quick-action menus of the input method through its soft keys and picks one item
 * of each through the popup's own views.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
	private FSIME ime;
	private EditText editor;

	@Before
	public void startInputView() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		editor = new EditText(activity);
		activity.setContentView(editor);
		ime = Robolectric.buildService(FSIME.class).create().get();

		// The window token the system would attach before the first show.
		IBinder token = new Binder();
		Object window = field("mWindow").get(ime);
		Method setToken = window.getClass().getDeclaredMethod("setToken", IBinder.class);
		setToken.setAccessible(true);
		setToken.invoke(window, token);
		field("mToken").set(ime, token);

		EditorInfo info = new EditorInfo();
		info.inputType = InputType.TYPE_CLASS_TEXT;
		info.packageName = activity.getPackageName();
		((InputMethodService.InputMethodImpl) ime.onCreateInputMethodInterface())
				.startInput(editor.onCreateInputConnection(info), info);
		// The show request goes through the service's own onShowInputRequested (licence gate).
		Method request = InputMethodService.class.getDeclaredMethod("dispatchOnShowInputRequested",
				int.class, boolean.class);
		request.setAccessible(true);
		assertTrue((Boolean) request.invoke(ime, 0, false));
		ime.showWindow(true);
		idle();
		assertTrue(ime.isInputViewShown());
	}

	@Test
	public void characterTypeMenuSwitchesToKatakana() {
		ime.onKey(-232, null);
		View menu = openMenu();
		assertItems(menu, R.id.tracks1, 3);		// hiragana, half kata, full kata (no handwriting)
		assertItems(menu, R.id.tracks2, 3);		// number, half alnum, full alnum
		assertItems(menu, R.id.tracks3, 4);		// personal modes

		item(menu, R.id.tracks1, jp.co.gartalin.fskaren.tjc.R.string.action_item_zenkata).performClick();
		idle();
		assertFalse(ime.isMenuWindowShowing());
		assertEquals(FSIMEViewManager.INPUT_KATAKANA, ime.getViewManager().getInputType());
	}

	@Test
	public void keyboardMenuOpensCursorKeyboard() {
		ime.onKey(-244, null);
		View menu = openMenu();
		assertItems(menu, R.id.tracks2, 1);

		item(menu, R.id.tracks2, jp.co.gartalin.fskaren.tjc.R.string.action_item_keyboardcursor).performClick();
		idle();
		assertFalse(ime.isMenuWindowShowing());
		PopupWindow cursor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(cursor instanceof CursorPopupWindow);
		assertTrue(cursor.isShowing());
	}

	@Test
	public void optionsMenuToggleKeepsMenuOpen() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ime);
		boolean vibrate = pref.getBoolean("vibrate_on", false);
		ime.onKey(-100, null);
		View menu = openMenu();
		// Without composing text: keyboard, symbols, UI, on/off, settings, dictionaries, reset.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.title7).getVisibility());

		View item = item(menu, R.id.tracks4, jp.co.gartalin.fskaren.tjc.R.string.action_item_onoffkeyvibrate);
		Drawable icon = ((ImageView) item.findViewById(R.id.icon)).getDrawable();
		item.performClick();
		idle();
		assertTrue(ime.isMenuWindowShowing());
		assertEquals(!vibrate, pref.getBoolean("vibrate_on", vibrate));
		assertNotEquals(icon, ((ImageView) item.findViewById(R.id.icon)).getDrawable());
	}

	@Test
	public void conversionMenuForcesFullWidthKatakana() {
		ime.onKey(206, null);			// ten-key 1: あ
		idle();
		assertEquals("あ", editor.getText().toString());
		ime.onKey(-100, null);
		View menu = openMenu();
		assertItems(menu, R.id.tracks2, 5);		// forced conversions

		item(menu, R.id.tracks2, jp.co.gartalin.fskaren.tjc.R.string.action_item_zenkata).performClick();
		idle();
		assertFalse(ime.isMenuWindowShowing());
		assertEquals("ア", editor.getText().toString());
	}

	private View openMenu() {
		idle();
		assertTrue(ime.isMenuWindowShowing());
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void assertItems(View menu, int tracksId, int count) {
		ViewGroup tracks = (ViewGroup) menu.findViewById(tracksId);
		assertEquals(count, tracks.getChildCount());
		for (int i = 0; i < count; i++) {
			assertFalse(((TextView) tracks.getChildAt(i).findViewById(R.id.title)).getText().toString().isEmpty());
		}
	}

	private View item(View menu, int tracksId, int titleId) {
		ViewGroup tracks = (ViewGroup) menu.findViewById(tracksId);
		String title = ime.getString(titleId);
		for (int i = 0; i < tracks.getChildCount(); i++) {
			View child = tracks.getChildAt(i);
			if (title.equals(((TextView) child.findViewById(R.id.title)).getText().toString())) {
				return child;
			}
		}
		fail("no item " + title);
		return null;
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field f = InputMethodService.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
