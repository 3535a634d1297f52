package jp.co.gartalin.fskaren.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import jp.co.gartalin.fskaren.tjc.ImeHost;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.keyboardview.flick.FlickKeyboard;
import jp.co.gartalin.fskaren.ui.keyboardview.flick.FlickKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyboard views of FSIME, touched through their own touch handling. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardViewTest {

	@Test
	public void tenKeyTapFlickAndHeldDeleteEditTheComposition() {
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		assertTrue(host.keyboardViews().get(1) instanceof FlickKeyboardView);
		Keyboard.Key ka = (Keyboard.Key) host.findKey(207)[1];

		host.tapKey(206);
		assertEquals("あ", host.composing());
		// A move of a key's width to the left is a left flick: the key's left flick character.
		host.touchKey(207, -ka.width, 0, 0);
		assertEquals("あき", host.composing());
		// Held, the repeating delete key deletes on the touch and then again and again.
		host.touchKey(-50, 0, 0, 700);
		assertEquals("", host.composing());
	}

	@Test
	public void aTappedCharacterTypeKeyStaysMarked() {
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		host.tapKey(-201);
		assertTrue(((Keyboard.Key) host.findKey(-201)[1]).pressed);
		assertFalse(((Keyboard.Key) host.findKey(-200)[1]).pressed);
	}

	@Test
	public void keysOfOtherKeyboardModesAreLeftOut() {
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		FlickKeyboard flick = new FlickKeyboard(host.ime, R.xml.kbd_flick_hiragana, R.id.mode_flick, 480, 400);
		FlickKeyboard toggle = new FlickKeyboard(host.ime, R.xml.kbd_flick_hiragana, R.id.mode_twotouch, 480, 400);
		assertEquals(20, flick.getKeys().size());
		assertEquals(20, toggle.getKeys().size());
		assertEquals(4, flick.getKeyboardRowCount());
		assertEquals("き", flick.getKeys().get(2).flickLeftCodes);
		assertNull(toggle.getKeys().get(2).flickLeftCodes);
		assertEquals(96, flick.getKeys().get(2).width);
		assertEquals(100, flick.getKeys().get(2).height);
	}
}
