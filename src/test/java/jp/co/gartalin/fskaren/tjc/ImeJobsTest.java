/*
 * Drives the input method through one ImeHost per test: it starts the service on a field with a
 * given input type and private options string, feeds it taps, touches, direct onKey codes and
 * hardware key events, and reads back the field's text and composing span. Keyboard and setting
 * changes are reached through menu items, which Start picks by their string resources. The private
 * helpers at the end wrap repeated key sequences, the clipboard read and a synthetic drag. Within
 * a test a host may be finished and started again to see what carries from one field to the next.
 */
package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.ui.keyboardview.flick.FlickKeyboardView;
import jp.co.gartalin.fskaren.ui.keyboardview.hira50on.Hira50onKeyboardView;
import jp.co.gartalin.fskaren.ui.keyboardview.qwerty.QwertyKeyboardView;
import jp.co.gartalin.fskaren.util.KeyPressSoundUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The jobs of FSIME on a field, driven through its keyboards, menus and popups: fields and their options, the
 * keyboards, the character type, the cursor keyboard, undo, kuten, editing keys, a hardware keyboard, the keyboard
 * size and the key feedback. (Text layout needs the native graphics for cursor moves.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImeJobsTest {
	/**
	 * Prefix of the field's private options; an option follows it directly, as in OPTIONS +
	 * "FirstInput=s_kana". The bare-prefix step below passes the package name without this colon.
	 */
	private static final String OPTIONS = "jp.co.gartalin.fskaren:";

	/**
	 * Assigned at the start of each test; the helpers below read it, so they work only after that
	 * assignment.
	 */
	private ImeHost host;

	@Test
	public void fieldTypeAndOptionsPickTheCharacterTypeAndLeavingCommits() {
		// FirstInput sets the starting character type; here the half-width ｱ key's character is
		// held as composing text until the field is left.
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, OPTIONS + "FirstInput=s_kana");
		host.touchKey("ｱ", 0, 0, 0);
		assertEquals("ｱ", host.composing());
		host.finish();
		assertEquals("ｱ", host.text());
		assertEquals("", host.composing());

		// A password field: half-width letters, each committed as typed.
		host.editor.getText().clear();
		// The field was emptied just before, so the text assert below sees only what this start
		// commits.
		host.start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, null);
		assertEquals(FSIMEViewManager.INPUT_HANEI, host.ime.getViewManager().getInputType());
		// With its offsets at zero the touch is a plain tap, and on the password keyboard the abc
		// key commits its first letter, a, at once.
		host.touchKey("abc", 0, 0, 0);
		assertEquals("a", host.text());
		assertEquals("", host.composing());

		// The bare prefix, with no option after it, leaves a text field as it is.
		host.finish();
		// With no colon there is no option to read, and the assert shows the type is hiragana, as
		// on a plain text field.
		host.start(InputType.TYPE_CLASS_TEXT, "jp.co.gartalin.fskaren");
		assertEquals(FSIMEViewManager.INPUT_HIRAGANA, host.ime.getViewManager().getInputType());
	}

	@Test
	public void tenKeyTapsCycleTheKanaOfAKeyUntilTheCursorMovesOn() {
		host = new ImeHost();
		// Written before start so the service sees auto-cursor on when it starts; commit writes
		// synchronously, so the value is in place before start runs.
		PreferenceManager.getDefaultSharedPreferences(host.ime).edit().putBoolean("auto_cursor_onoff", true).commit();
		host.start(InputType.TYPE_CLASS_TEXT, null);
		// Three taps on one key cycle its kana to く, and the tap on another key starts a new
		// character, giving くさ.
		host.tapKey(207);
		host.tapKey(207);
		host.tapKey(207);
		host.tapKey(208);
		assertEquals("くさ", host.composing());
		// After the automatic cursor's time the same key starts the next character.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		host.tapKey(208);
		assertEquals("くささ", host.composing());
	}

	@Test
	public void qwertyTypesRomaji() {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		// The -134 key switches to the QWERTY keyboard before the letter keys are touched by
		// label.
		host.tapKey(-134);
		// Traced: k then a composes か, and the doubled n gives ん, so the composing text is かん.
		for (String key : new String[] {"k", "a", "n", "n"}) {
			host.touchKey(key, 0, 0, 0);
		}
		assertEquals("かん", host.composing());
	}

	@Test
	public void fiftyOnKeyboardFromTheOptionsMenu() throws Exception {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		// The -100 key opens the options menu, whose item clickMenuItem then picks by its resource
		// string.
		host.tapKey(-100);
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_keyboard50on));
		assertTrue(mainKeyboard() instanceof Hira50onKeyboardView);
		// Its keys are off while the menu is open.
		host.tapKey(-100);
		host.touchKey("こ", 0, 0, 0);
		assertEquals("", host.composing());
		// Back closes the menu, after which the same touches compose.
		hardKeys(0, KeyEvent.KEYCODE_BACK);
		host.touchKey("こ", 0, 0, 0);
		host.touchKey("ん", 0, 0, 0);
		assertEquals("こん", host.composing());
		// A sound mark voices the kana before it; after one that takes none it stands alone.
		host.touchKey("は", 0, 0, 0);
		host.touchKey("゜", 0, 0, 0);
		host.touchKey("゛", 0, 0, 0);
		// Traced: は then ゜ becomes ぱ, and ゛ after ぱ is kept as a mark of its own, giving こんぱ゛.
		assertEquals("こんぱ゛", host.composing());
	}

	@Test
	public void phoneAndNumberFieldsTypeStraightIn() {
		// Phone and number fields compose nothing: each key commits on touch, and the text stays
		// on the same editor across finish and the new start, so it reads +12.
		host = new ImeHost().start(InputType.TYPE_CLASS_PHONE, null);
		host.touchKey("+", 0, 0, 0);
		host.touchKey("1", 0, 0, 0);
		host.finish();
		host.start(InputType.TYPE_CLASS_NUMBER, null);
		host.touchKey("2", 0, 0, 0);
		assertEquals("+12", host.text());
		assertEquals("", host.composing());
	}

	@Test
	public void keyboardMenuAndTenKeySwitchKeyboards() throws Exception {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		// The QWERTY key flicked up opens the keyboard menu.
		host.touchKey(-134, 0, -((Keyboard.Key) host.findKey(-134)[1]).height, 0);
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_keyboardqwerty));
		assertTrue(mainKeyboard() instanceof QwertyKeyboardView);
		// The assert shows -133 on the QWERTY keyboard brings back the flick keyboard.
		host.tapKey(-133);
		assertTrue(mainKeyboard() instanceof FlickKeyboardView);
	}

	@Test
	public void characterTypeKeyCyclesPastTypesTheFieldDisables() {
		// With num disabled, two presses of -231 run hiragana, half-width alphanumerics, then
		// hiragana again.
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, OPTIONS + "DisableInputType=num");
		FSIMEViewManager vm = host.ime.getViewManager();
		// sendKey calls onKey directly, so it works whichever keyboard is shown.
		sendKey(-231);
		assertEquals(FSIMEViewManager.INPUT_HANEI, vm.getInputType());
		sendKey(-231);
		assertEquals(FSIMEViewManager.INPUT_HIRAGANA, vm.getInputType());
	}

	@Test
	public void cursorKeyboardMovesSelectsCopiesCutsAndPastes() throws Exception {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		typeAndCommit(207, 208, 209);
		host.tapKey(-136);
		// Traced on かさた with the cursor at the end: two lefts put it after か, select and right
		// select さ, copy puts さ on the clipboard.
		tap("left", "left", "select", "right", "copy");
		assertEquals("さ", clipboard());
		// Right leaves the cursor after さ, so paste gives かささた.
		tap("right", "paste");
		assertEquals("かささた", host.text());
		// select_all then cut empties the field and leaves all of かささた on the clipboard.
		tap("select_all", "cut");
		assertEquals("", host.text());
		assertEquals("かささた", clipboard());
	}

	@Test
	public void undoTakesBackTheLastCommit() {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		typeAndCommit(206);
		typeAndCommit(208);
		// -235 undoes the second commit: さ leaves the text and returns as composing, while あ stays
		// committed.
		sendKey(-235);
		assertEquals("あさ", host.text());
		assertEquals("さ", host.composing());
	}

	@Test
	public void kutenCodeInputsItsCharacter() throws Exception {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		// The same flick up as in the keyboard-menu test opens the menu that holds the kuten item.
		host.touchKey(-134, 0, -((Keyboard.Key) host.findKey(-134)[1]).height, 0);
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_keyboardkuteninput));
		// The assert shows the four digits one, six, zero, one, as kuten code 1601, commit 亜.
		tap("one", "six", "zero", "one");
		assertEquals("亜", host.text());
	}

	@Test
	public void enterSpaceAndDeleteOnAMultiLineField() {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, null);
		typeAndCommit(207);
		host.tapKey(-4);
		host.tapKey(-130);
		assertEquals("か\n　", host.text());
		// -50 deletes the one character before the cursor, the space.
		host.tapKey(-50);
		assertEquals("か\n", host.text());
	}

	@Test
	public void hardwareKeyboardTypesRomajiAndTakesShortcuts() {
		host = new ImeHost();
		// Set before start so the service sees a hardware keyboard when it starts on the field.
		ImeHost.hardKeyboard(true);
		host.start(InputType.TYPE_CLASS_TEXT, null);
		// Romaji s, a, then F7 turns the reading into サ, which Enter commits.
		hardKeys(0, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_F7, KeyEvent.KEYCODE_ENTER);
		// Zenkaku/hankaku switches to letters.
		hardKeys(0, KeyEvent.KEYCODE_GRAVE, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_ENTER);
		assertEquals("サb", host.text());
		// Ctrl+A selects all and Ctrl+X cuts it, leaving the field empty.
		hardKeys(KeyEvent.META_CTRL_ON, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_X);
		assertEquals("", host.text());
		// Ctrl+V pastes the cut サb back.
		hardKeys(KeyEvent.META_CTRL_ON, KeyEvent.KEYCODE_V);
		assertEquals("サb", host.text());
		// Alt + zenkaku/hankaku turns the input method off (keys go to the field as they are) and on again.
		hardKeys(KeyEvent.META_ALT_ON, KeyEvent.KEYCODE_GRAVE);
		hardKeys(0, KeyEvent.KEYCODE_A);
		hardKeys(KeyEvent.META_ALT_ON, KeyEvent.KEYCODE_GRAVE);
		hardKeys(0, KeyEvent.KEYCODE_A);
		// The second a is still composing yet already in the text, so the text holds the composing
		// span: the first a went in as a plain key and the second is romaji.
		assertEquals("サbaa", host.text());
		assertEquals("a", host.composing());
		// Alt+M opens the menu window.
		hardKeys(KeyEvent.META_ALT_ON, KeyEvent.KEYCODE_M);
		assertTrue(host.ime.isMenuWindowShowing());
	}

	@Test
	public void sizeWindowDraggedUpMakesTheKeyboardTaller() throws Exception {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		int before = mainKeyboard().getHeight();
		host.tapKey(-100);
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_sizechange));
		View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
		// The window shows its handle once it is drawn, as a device draws it.
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
		// A drag of 100 px up; the check below asks only for more than 50 px of growth.
		drag(root, root.findViewById(R.id.size_change_arrow_up), -100);
		host.tap(root.findViewById(R.id.size_change_ok));

		int after = mainKeyboard().getHeight();
		assertTrue(before + " -> " + after, after > before + 50);
		// The new height is stored under keyboard_height_tenkey, with 0 as the default if nothing
		// was saved.
		assertEquals(after, PreferenceManager.getDefaultSharedPreferences(host.ime).getInt("keyboard_height_tenkey", 0));
	}

	@Test
	public void vibrationAndKeySoundFollowTheirMenuToggles() throws Exception {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		host.tapKey(-100);
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_onoffkeyvibrate));
		// Both items are toggles; the sound assert and the vibration after the tap show both are
		// on after one click each.
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_onoffkeysound));
		assertTrue(KeyPressSoundUtil.getInstance(host.ime).isSoundOn());
		// Back closes the menu so the next tap reaches the keyboard.
		hardKeys(0, KeyEvent.KEYCODE_BACK);

		Vibrator vibrator = (Vibrator) host.ime.getSystemService(Context.VIBRATOR_SERVICE);
		// Nothing vibrates before a key is pressed.
		assertFalse(shadowOf(vibrator).isVibrating());
		host.tapKey(206);
		assertEquals(host.ime.getResources().getInteger(R.integer.vibrate_duration_ms), shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void optionsWithoutFirstInputKeepTheCharacterTypeTheUserPicked() {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		FSIMEViewManager vm = host.ime.getViewManager();
		// The user's switch to half-width alphanumerics stays across a finish and a new start, and
		// also when the options set something other than FirstInput.
		sendKey(-231);
		assertEquals(FSIMEViewManager.INPUT_HANEI, vm.getInputType());
		host.finish();
		host.start(InputType.TYPE_CLASS_TEXT, null);
		assertEquals(FSIMEViewManager.INPUT_HANEI, vm.getInputType());
		host.finish();
		host.start(InputType.TYPE_CLASS_TEXT, OPTIONS + "DisableSymList=emoji");
		assertEquals(FSIMEViewManager.INPUT_HANEI, vm.getInputType());
	}

	/**
	 * Takes the second of the host's keyboard views as the main keyboard, the one the type and
	 * height checks use.
	 */
	private KeyboardView mainKeyboard() {
		return host.keyboardViews().get(1);
	}

	/**
	 * The code is also the only entry of the codes array; the host idles before the caller checks
	 * the result.
	 */
	private void sendKey(int code) {
		host.ime.onKey(code, new int[] {code});
		host.idle();
	}

	/**
	 * Taps each key, then -4, which callers use to commit what the taps composed.
	 */
	private void typeAndCommit(int... keys) {
		for (int key : keys) {
			host.tapKey(key);
		}
		host.tapKey(-4);
	}

	/** Taps the shown views with these id names (the cursor keyboard's and the kuten dialog's buttons). */
	private void tap(String... ids) throws Exception {
		for (String id : ids) {
			host.tap(Start.findId(id));
		}
	}

	/**
	 * Callers read it only after a copy or cut, because the primary clip is used without a null
	 * check.
	 */
	private String clipboard() {
		return ((ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}

	/** Presses the keys of a hardware keyboard one after another, with Ctrl or Alt held when meta says so. */
	private void hardKeys(int meta, int... codes) {
		// Ctrl is sent as a key of its own only for META_CTRL_ON; Alt rides only in each event's
		// meta state.
		KeyEvent ctrl = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CTRL_LEFT);
		if (meta == KeyEvent.META_CTRL_ON) {
			host.ime.onKeyDown(ctrl.getKeyCode(), ctrl);
		}
		for (int code : codes) {
			KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta);
			// A key the IME does not take goes to the editor, so keys typed while the IME is off
			// still reach the field.
			if (!host.ime.onKeyDown(code, down)) {
				host.editor.dispatchKeyEvent(down);
			}
			// The up event keeps the down's code and meta state.
			KeyEvent up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);
			if (!host.ime.onKeyUp(code, up)) {
				host.editor.dispatchKeyEvent(up);
			}
			host.idle();
		}
		// Ctrl is released only when it was pressed.
		if (meta == KeyEvent.META_CTRL_ON) {
			host.ime.onKeyUp(ctrl.getKeyCode(), KeyEvent.changeAction(ctrl, KeyEvent.ACTION_UP));
		}
	}

	/** A finger put on the view and moved by dy, through the window's own touch dispatch. */
	private void drag(View root, View from, int dy) {
		// Starts at the view's centre in window coordinates; five moves of dy/5, 20 ms apart, then
		// the lift at dy after 120 ms, so a dy of -100 goes 20 px up per move.
		int[] at = new int[2];
		from.getLocationInWindow(at);
		float x = at[0] + from.getWidth() / 2f;
		float y = at[1] + from.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
		host.idle();
	}
}
