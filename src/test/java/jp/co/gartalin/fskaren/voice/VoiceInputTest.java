/*
 * Tests voice input started by the voice key of the host IME, using Robolectric's shadow speech
 * recognizer in place of a real one. Each test starts a host, presses the voice key, fires
 * recognizer callbacks through the shadow and reads the status text the IME shows. The checks
 * cover the status message at each step, the text committed to the editor, and whether the
 * keyboard views come back. A call to host.idle() after the key press and after each result or
 * error lets posted work run before the asserts.
 */
package jp.co.gartalin.fskaren.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.gartalin.fskaren.tjc.ImeHost;
import jp.co.gartalin.fskaren.tjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Voice input from the voice key (-137) of FSIME, with Robolectric's speech recognizer as the host's. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
	private static final int VOICE_KEY = -137;

	private ImeHost host;

	/**
	 * The recognizer is installed before the host starts; the test that skips this call expects
	 * the not-installed message instead.
	 */
	private ImeHost startWithRecognizer() {
		ImeHost.installRecognizer();
		return new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
	}

	/**
	 * Sends the key code straight to onKey instead of touching a key view.
	 */
	private void pressVoiceKey() {
		host.ime.onKey(VOICE_KEY, null);
		host.idle();
	}

	/**
	 * Gives null both for a missing view and for one that is present but hidden, so one assertNull
	 * covers both.
	 */
	private View shown(int id) {
		View v = host.host.findViewById(id);
		return v != null && v.isShown() ? v : null;
	}

	/**
	 * Throws a NullPointerException when the status view is not shown.
	 */
	private String status() {
		return ((TextView) shown(R.id.text)).getText().toString();
	}

	private String string(int id) {
		return host.ime.getString(id);
	}

	@Test
	public void recognizedTextIsCommittedAndKeyboardReturns() {
		host = startWithRecognizer();
		pressVoiceKey();
		assertTrue(host.keyboardViews().isEmpty());
		assertEquals(string(R.string.voice_initializing), status());
		ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		assertEquals("ja", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

		recognizer.triggerOnReadyForSpeech(new Bundle());
		assertEquals(string(R.string.voice_listening), status());
		recognizer.triggerOnEndOfSpeech();
		assertEquals(string(R.string.voice_working), status());

		Bundle results = new Bundle();
		// Two candidates are given, and only the first, "こんにちは", is expected in the text.
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("こんにちは", "今日は")));
		recognizer.triggerOnResults(results);
		host.idle();

		assertEquals("こんにちは", host.text());
		assertNull(shown(R.id.text));
		assertFalse(host.keyboardViews().isEmpty());
	}

	@Test
	public void errorShowsItsMessageUntilCancelled() {
		host = startWithRecognizer();
		pressVoiceKey();
		ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK);
		host.idle();
		assertEquals(string(R.string.voice_network_error), status());

		// Clicking the shown button after the error must restore the keyboard without committing
		// anything.
		shown(R.id.button).performClick();
		host.idle();
		assertNull(shown(R.id.text));
		assertFalse(host.keyboardViews().isEmpty());
		assertEquals("", host.text());
	}

	@Test
	public void withoutRecognizerTheViewSaysSo() {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		pressVoiceKey();
		assertEquals(string(R.string.voice_not_installed), status());
	}
}
