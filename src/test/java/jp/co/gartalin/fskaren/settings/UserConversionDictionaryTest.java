/*
 * Covers the conversion dictionary screens. convertWord registers a word, turns the user
 * dictionary into a conversion dictionary and then deletes the word, so conversion can find it
 * only through the new dictionary. The tests enable, rename, view and delete that dictionary on
 * UserConversionDictionary, pausing and resuming it through its ActivityController. candidatesFor
 * checks what the keyboard offers.
 */
package jp.co.gartalin.fskaren.settings;

import static jp.co.gartalin.fskaren.settings.Screens.ok;
import static jp.co.gartalin.fskaren.settings.Screens.texts;
import static jp.co.gartalin.fskaren.settings.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.ImeHost;
import jp.co.gartalin.fskaren.tjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The conversion dictionary list and its word list: enable, rename, view and delete a dictionary. */
@RunWith(RobolectricTestRunner.class)
public class UserConversionDictionaryTest {

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Registers a word and turns the user dictionary into a conversion dictionary, then deletes the word. */
	private static void convertWord(String reading, String word) {
		// Both fields are filled, then register is clicked on a new-word screen.
		UserDictionaryNew add = Robolectric.buildActivity(UserDictionaryNew.class).setup().get();
		((EditText) add.findViewById(R.id.headword)).setText(reading);
		((EditText) add.findViewById(R.id.word)).setText(word);
		click(add, R.id.dictionary_register);
		UserDictionaryTop top = Robolectric.buildActivity(UserDictionaryTop.class).setup().get();
		// Convert makes a conversion dictionary; the first row's check box is then ticked and the
		// word deleted after confirmation.
		click(top, R.id.dictionary_convert);
		top.findViewById(R.id.user_dic_top_listitem_checkbox).performClick();
		click(top, R.id.dictionary_delete);
		ok();
	}

	private static List<String> candidatesFor(ImeHost host) {
		// The same two key codes and then the 空白 key each time, so candidate lists from different
		// calls can be compared.
		host.start(InputType.TYPE_CLASS_TEXT, null);
		host.tapKey(207);
		host.tapKey(210);
		host.touchKey("空白", 0, 0, 0);
		List<String> shown = host.candidates();
		host.finish();
		return shown;
	}

	@Test
	public void dictionaryIsEnabledRenamedViewedAndDeleted() {
		ImeHost host = new ImeHost();
		convertWord("かな", "仮名");
		// The new conversion dictionary starts disabled, and the word is gone from the user
		// dictionary, so it is not offered.
		assertFalse(candidatesFor(host).contains("仮名"));

		ActivityController<UserConversionDictionary> ctl = Robolectric.buildActivity(UserConversionDictionary.class).setup();
		UserConversionDictionary list = ctl.get();
		// The first dictionary is named with the resource name plus "01".
		String name = list.getString(R.string.user_convert_dictionary_file_name) + "01";
		assertTrue(texts(list).contains(name));

		// Enabled by its check box: conversion finds its word once the screen is left.
		list.findViewById(R.id.user_convdic_listitem_checkbox).performClick();
		// Pausing leaves the screen, after which conversion offers the word.
		ctl.pause();
		assertTrue(candidatesFor(host).contains("仮名"));
		// Resumed and idled again so the later steps act on a live screen.
		ctl.resume();
		ShadowLooper.idleMainLooper();

		withText(list.getWindow().getDecorView(), name).performClick();
		click(list, R.id.dictionary_rename);
		((EditText) Screens.dialog().findViewById(R.id.text_edit)).setText("地名");
		// left and back while the dialog is open
		ctl.pause().resume();
		// The first OK confirms the new name; the second answers the dialog that follows.
		ok();
		ok();
		assertTrue(texts(list).contains("地名"));

		withText(list.getWindow().getDecorView(), "地名").performClick();
		click(list, R.id.dictionary_display);
		// Display starts UserConversionDictionaryRef, built here from that intent; its title is
		// the dictionary name.
		Intent view = shadowOf(list).getNextStartedActivity();
		UserConversionDictionaryRef words = Robolectric.buildActivity(UserConversionDictionaryRef.class, view).setup().get();
		assertEquals("地名", words.getTitle().toString());
		assertTrue(texts(words).contains("かな") && texts(words).contains("仮名"));

		withText(list.getWindow().getDecorView(), "地名").performClick();
		click(list, R.id.dictionary_delete);
		ok();
		// Delete is confirmed, then the completion message shows.
		assertTrue(Screens.dialogTexts().contains(list.getString(R.string.alert_dialog_del_comp)));
		assertFalse(texts(list).contains("地名"));
	}

	@Test
	public void aNameTypedWithCommasStillOpensTheScreenAgain() {
		Robolectric.buildService(FSIME.class).create();
		convertWord("かな", "仮名");
		ActivityController<UserConversionDictionary> ctl = Robolectric.buildActivity(UserConversionDictionary.class).setup();
		UserConversionDictionary list = ctl.get();
		withText(list.getWindow().getDecorView(), list.getString(R.string.user_convert_dictionary_file_name) + "01").performClick();
		click(list, R.id.dictionary_rename);
		((EditText) Screens.dialog().findViewById(R.id.text_edit)).setText("a,b,c,d,e,f,g,h,i,j,k,l");
		ok();
		ok();
		// The old activity is fully destroyed, so the new one must read the name back from
		// storage.
		ctl.pause().stop().destroy();
		assertTrue(texts(Robolectric.buildActivity(UserConversionDictionary.class).setup().get()).contains("abcdefghijkl"));
	}
}
