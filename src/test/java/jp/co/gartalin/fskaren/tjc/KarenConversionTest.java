package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import jp.co.gartalin.fskaren.settings.UserDictionaryNew;
import jp.co.gartalin.fskaren.settings.UserDictionaryTop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Conversion through the engine library: keys of the flick keyboard, the user dictionary screens, candidates. */
@RunWith(RobolectricTestRunner.class)
public class KarenConversionTest {

	@Test
	public void flickReadingConvertsToRegisteredWordAndCommitsIt() {
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);

		// Register 仮名 for かな on the user dictionary screen.
		Activity add = Robolectric.buildActivity(UserDictionaryNew.class).setup().get();
		((EditText) add.findViewById(R.id.word)).setText("仮名");
		((EditText) add.findViewById(R.id.headword)).setText("かな");
		((Button) add.findViewById(R.id.dictionary_register)).performClick();
		host.idle();

		// か and な are the first kana of two keys of the flick keyboard.
		host.tapKey(207);
		host.tapKey(210);
		assertEquals("かな", host.composing());

		host.tapKey(-233);
		List<String> candidates = host.candidates();
		assertTrue(candidates.toString(), candidates.contains("仮名"));
		assertTrue(candidates.toString(), candidates.contains("カナ"));

		host.pickCandidate("仮名");
		assertEquals("仮名", host.text());
		assertEquals("", host.composing());

		// The word picked comes first the next time.
		host.tapKey(207);
		host.tapKey(210);
		host.tapKey(-233);
		assertEquals("仮名", host.candidates().get(0));

		Activity top = Robolectric.buildActivity(UserDictionaryTop.class).setup().get();
		List<String> texts = ImeHost.texts(top.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("仮名") && texts.contains("かな"));
	}

	@Test
	public void smallAndVoicedKeyTurnsTheLastKana() {
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		host.tapKey(211);
		host.tapKey(216);
		assertEquals("ば", host.composing());
		host.tapKey(216);
		assertEquals("ぱ", host.composing());
		host.tapKey(216);
		assertEquals("は", host.composing());
	}
}
