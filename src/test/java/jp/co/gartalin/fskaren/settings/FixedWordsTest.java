/*
 * Drives the FixedWords activity, where a spinner picks a category, the table lists that
 * category's phrases, and buttons add, change, move up, delete and reset them through dialogs. The
 * helpers share the screen field, click a view and then idle the main looper, and answer dialogs
 * through Screens. Each test creates the FSIME service before building the screen.
 */
package jp.co.gartalin.fskaren.settings;

import static jp.co.gartalin.fskaren.settings.Screens.dialogTexts;
import static jp.co.gartalin.fskaren.settings.Screens.ok;
import static jp.co.gartalin.fskaren.settings.Screens.texts;
import static jp.co.gartalin.fskaren.settings.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The fixed phrase editor: per category add, change, move, delete and reset. */
@RunWith(RobolectricTestRunner.class)
public class FixedWordsTest {
	/**
	 * Set by each test before any helper runs.
	 */
	private FixedWords screen;

	/**
	 * The phrases of the current category, in table order.
	 */
	private List<String> rows() {
		return texts(screen.findViewById(R.id.table_Layout));
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * The click goes to the TextView's parent row; a phrase that is not shown makes withText
	 * return null, and this then throws.
	 */
	private void select(String row) {
		((View) withText(screen.findViewById(R.id.table_Layout), row).getParent()).performClick();
	}

	/** Add or Change: types the phrase in the dialog and confirms. */
	private void enter(int button, String phrase) {
		// Only the first dialog is confirmed; callers press OK again for whatever dialog follows.
		click(button);
		((EditText) Screens.dialog().findViewById(R.id.text_edit)).setText(phrase);
		ok();
	}

	private String error(int code) {
		// Error codes are negative and map onto the message array from index 0: code -1 reads
		// index 0, and -2 reads index 1.
		return screen.getResources().getStringArray(R.array.dialog_error_message)[-code - 1];
	}

	@Test
	public void phrasesAreAddedChangedMovedDeletedAndReset() {
		Robolectric.buildService(FSIME.class).create();
		screen = Robolectric.buildActivity(FixedWords.class).setup().get();
		assertEquals(Arrays.asList("おはようございます。", "こんにちは。"), rows());

		((Spinner) screen.findViewById(R.id.spinner1)).setSelection(1);
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("お世話になっております。", "よろしくお願いいたします。"), rows());

		enter(R.id.add, "またご連絡します。");
		// A second OK answers the dialog that follows the add.
		ok();
		// Three phrases out of a limit of 100 for this category.
		assertEquals("(3/100)", ((android.widget.TextView) screen.findViewById(R.id.text)).getText().toString());
		// Full-width and ASCII spaces only: rejected as blank.
		enter(R.id.add, "　 ");
		assertTrue(dialogTexts().contains(error(FSIMECommonDialog.FIXED_BLANK)));
		enter(R.id.add, "お世話になっております。");
		assertTrue(dialogTexts().contains(error(FSIMECommonDialog.FIXED_EXISTS)));

		select("またご連絡します。");
		enter(R.id.change, "また連絡します。");
		ok();
		// The changed phrase is last, at index 2, and moves up one place to sit between the other
		// two.
		click(R.id.up);
		assertEquals(Arrays.asList("お世話になっております。", "また連絡します。", "よろしくお願いいたします。"), rows());

		select("お世話になっております。");
		click(R.id.delete);
		// Delete asks first, then reports; each of the two OKs answers one of these dialogs.
		ok();
		ok();
		assertEquals(Arrays.asList("また連絡します。", "よろしくお願いいたします。"), rows());

		// Reset brings back this category's two default phrases, and its completion message comes
		// from dialog_message at FIXED_RESET_COMP.
		click(R.id.reset);
		ok();
		assertTrue(dialogTexts().contains(screen.getResources().getStringArray(R.array.dialog_message)[FSIMECommonDialog.FIXED_RESET_COMP]));
		assertEquals(Arrays.asList("お世話になっております。", "よろしくお願いいたします。"), rows());
	}

	@Test
	public void changeAfterSwitchingToAShorterCategoryEditsItsFirstPhrase() {
		Robolectric.buildService(FSIME.class).create();
		screen = Robolectric.buildActivity(FixedWords.class).setup().get();
		enter(R.id.add, "三つ目");
		ok();
		// The selected phrase is third (index 2), but the category switched to next holds only two
		// phrases.
		select("三つ目");
		((Spinner) screen.findViewById(R.id.spinner1)).setSelection(1);
		ShadowLooper.idleMainLooper();
		click(R.id.change);
		// Change then edits the new category's first phrase.
		assertEquals("お世話になっております。", ((EditText) Screens.dialog().findViewById(R.id.text_edit)).getText().toString());
	}
}
