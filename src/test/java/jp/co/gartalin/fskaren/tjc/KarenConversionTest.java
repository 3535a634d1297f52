package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.settings.UserDictionaryNew;
import jp.co.gartalin.fskaren.settings.UserDictionaryTop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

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
		List<String> texts = texts(top.getWindow().getDecorView());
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

	@Test
	public void readingWithKanjiIsRefusedAndNotListed() {
		new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		Activity add = Robolectric.buildActivity(UserDictionaryNew.class).setup().get();
		((EditText) add.findViewById(R.id.word)).setText("漢字");
		((EditText) add.findViewById(R.id.headword)).setText("漢字");
		((Button) add.findViewById(R.id.dictionary_register)).performClick();

		String[] errors = add.getResources().getStringArray(R.array.dialog_error_message);
		assertEquals(errors[20], Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Activity top = Robolectric.buildActivity(UserDictionaryTop.class).setup().get();
		assertFalse(texts(top.getWindow().getDecorView()).contains("漢字"));
	}

	private static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}
}
