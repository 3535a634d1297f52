/*
 * Drives FSIME through ImeHost: keys are tapped by code on the shown keyboard, candidates are read
 * from and picked in the candidate bar, and the editor's text and composing region are checked.
 * Some tests set the candidate list directly through FSIMEViewManager. The cooperation tests
 * replay the other app's answer through the ExternalAppCooperation activity while the field is
 * left, then enter it again, as answer does. setSwitch changes function switches in
 * FSConfiguration's static map and records each old value in mSwitches. restoreSwitches puts them
 * back and reloads after each test, so a changed switch doesn't carry into the next test.
 */
package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.omronsoft.android.decoemojilist_docomo.DecoEmojiListResultInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Conversion jobs of FSIME on the ten-key keyboard (clauses, wide list, one-touch, candidate details, prediction),
 * results of other apps through the cooperation broadcasts, and the agreement and trial checks as the function
 * switches decide.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeConversionJobsTest {
	/**
	 * Values the switches had before setSwitch changed them in this test, keyed by switch name.
	 */
	private final Map<String, String> mSwitches = new HashMap<String, String>();
	private ImeHost host;

	@After
	@SuppressWarnings("unchecked")
	public void restoreSwitches() throws Exception {
		// FuncSwitchMap is private and static, so reflection reaches it; after the old values go
		// back, reload makes FunctionSwitch read them again.
		Field f = FSConfiguration.class.getDeclaredField("FuncSwitchMap");
		f.setAccessible(true);
		((Map<String, String>) f.get(null)).putAll(mSwitches);
		FSConfiguration.FunctionSwitch.getInstance().reload();
	}

	@Test
	public void shrunkClauseIsPickedAndTheRestStaysConverting() {
		start();
		type(207, 210, 211);			// かなは
		host.tapKey(-233);
		// A reading converts to hiragana, full-width katakana and half-width katakana, in that
		// order.
		assertEquals(Arrays.asList("かなは", "カナハ", "ｶﾅﾊ"), host.candidates());
		// Two taps of -236 shorten the first clause from かなは to か, one character each.
		host.tapKey(-236);
		host.tapKey(-236);
		assertEquals(Arrays.asList("か", "カ", "ｶ"), host.candidates());
		host.tapKey(-236);				// a clause keeps one character
		assertEquals("か", host.candidates().get(0));
		// -237 lengthens the clause back to かな; picking カナ fixes that clause and leaves は
		// converting as a clause of its own.
		host.tapKey(-237);
		host.pickCandidate("カナ");
		// The editor's text includes the composing part, so it already reads カナは while は is still
		// composing.
		assertEquals("カナは", host.text());
		assertEquals("は", host.composing());
		assertEquals(Arrays.asList("は", "ハ", "ﾊ"), host.candidates());
		host.tapKey(-4);
		assertEquals("カナは", host.text());
		assertEquals("", host.composing());
	}

	@Test
	public void wideListShowsAllCandidatesUntilClosedOrPicked() {
		start();
		type(206, 206, 206, 206, 206);	// お: its fixed phrases are long, the bar shows the first
		host.tapKey(-233);
		List<String> bar = host.candidates();
		// btn_wide opens the wide list, with more candidates than the bar, fixed phrases included;
		// btn_close brings the same bar back.
		host.tap(host.host.findViewById(R.id.btn_wide));
		List<String> wide = host.candidates();
		assertTrue(wide.size() > bar.size());
		assertTrue(wide.containsAll(Arrays.asList("お世話になっております。", "お", "オ", "ｵ")));
		host.tap(host.host.findViewById(R.id.btn_close));
		assertEquals(bar, host.candidates());

		host.tap(host.host.findViewById(R.id.btn_wide));
		// Picking from the wide list commits the word and closes the list, so btn_close is no
		// longer shown.
		host.pickCandidate("オ");
		assertEquals("オ", host.text());
		assertFalse(host.host.findViewById(R.id.btn_close).isShown());
	}

	@Test
	public void wideListOpensOnASelectionPastTheFirstPage() {
		start();
		FSIMEViewManager vm = host.ime.getViewManager();
		// Eighty made-up candidates with the selection at 30, past the first page, before the wide
		// list opens.
		CharSequence[] c = new CharSequence[80];
		for (int i = 0; i < c.length; i++) {
			c[i] = "候補" + i;
		}
		vm.setCandArray(c, c.length, 30, "こうほ");
		host.tap(host.host.findViewById(R.id.btn_wide));
		// A new list with the selection on a row already in sight: the row stays in sight.
		vm.setCandArray(c, c.length, 10, "こうほ");
		host.idle();
		View row = (View) Start.candidate(host, "候補10").getParent();
		View list = host.host.findViewById(R.id.candidate_vertical_scroll);
		// The row is in sight when it lies wholly between the scroll offset and the offset plus
		// the list's height.
		assertTrue(row.getTop() >= list.getScrollY() && row.getBottom() <= list.getScrollY() + list.getHeight());
		vm.setCandArray(c, c.length, 30, "こうほ");
		vm.moveCandPos(KeyEvent.KEYCODE_DPAD_DOWN);
		// With the selection set back to 30, one step down moves past 30, so moves start from the
		// position setCandArray was given.
		assertTrue(vm.getCandPos() > 30);
	}

	@Test
	public void oneTouchOptionConvertsByFlickingTheConversionKeyUp() {
		start();
		host.tapKey(-100);
		// The menu item turns one-touch on, which is stored as onetouch_on in the default
		// preferences; back closes the menu.
		clickMenuItem(host.ime.getString(R.string.action_item_onoffonetouch));
		back();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(host.ime).getBoolean("onetouch_on", false));
		type(208, 212);					// さま
		// An 80-pixel drag up on the conversion key is the flick; the reading stays composing with
		// its candidates shown.
		host.touchKey(-233, 0, -80, 0);
		assertEquals("さま", host.composing());
		assertEquals(Arrays.asList("さま", "サマ", "ｻﾏ"), host.candidates());
	}

	@Test
	public void learnedWordIsDeletedFromTheCandidateDetails() {
		start();
		type(208, 207, 207, 207);		// さく
		host.tapKey(-233);
		// Picking サク makes the engine learn it, so the next conversion of the same reading puts it
		// first.
		host.pickCandidate("サク");
		type(208, 207, 207, 207);
		host.tapKey(-233);
		assertEquals("サク", host.candidates().get(0));

		// A 1500 ms press opens the candidate details popup, read through the latest popup window;
		// an unlearned word offers no delete.
		host.press(Start.candidate(host, "さく"), 1500);	// not learned: no delete
		assertEquals(View.GONE, detail(R.id.btn_delete).getVisibility());
		detail(R.id.btn_cancel).performClick();
		host.press(Start.candidate(host, "サク"), 1500);
		assertEquals("サク", ((TextView) detail(R.id.text_hyouki)).getText().toString());
		detail(R.id.btn_delete).performClick();
		host.idle();
		// Deleting the learned word puts the candidates back in their order from before learning.
		assertEquals(Arrays.asList("さく", "サク", "ｻｸ"), host.candidates());
	}

	@Test
	public void predictionOffLeavesConversionOnly() {
		start();
		host.tapKey(206);				// あ
		assertTrue(host.candidates().contains("ありがとう！"));
		host.tapKey(-50);
		host.tapKey(-100);
		clickMenuItem(host.ime.getString(R.string.action_item_onoffyosoku));
		back();
		host.tapKey(206);
		// With prediction off, the reading composes with no candidates until it is converted, and
		// conversion still finds the same phrase.
		assertEquals("あ", host.composing());
		assertEquals(0, host.candidates().size());
		host.tapKey(-233);
		assertTrue(host.candidates().contains("ありがとう！"));
		host.tapKey(-204);				// Aa: half-width letters keep their own prediction
		host.tapKey(207);
		assertEquals("a", host.composing());
	}

	@Test
	public void fieldOptionTurnsEnglishPredictionOff() {
		// DisablePredict=e_predict in the field's private options stops English prediction, so a
		// letter goes straight into the text with nothing composing.
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, "jp.co.gartalin.fskaren:DisablePredict=e_predict");
		host.tapKey(-204);
		host.tapKey(207);
		assertEquals("a", host.text());
		assertEquals("", host.composing());
	}

	@Test
	public void otherAppsResultsAreInsertedReplaceTheTextOrAreDropped() {
		start();
		host.tapKey(206);
		host.tapKey(-4);
		// The results come only from this app's own cooperation activity: the receiver isn't exported.
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			// Any receiver that takes the insert action has to carry RECEIVER_NOT_EXPORTED;
			// receivers for other actions pass.
			assertTrue(!w.intentFilter.hasAction(ExternalAppCooperation.RESULT_ACTION_INSERT)
					|| (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
		}
		// The emoji list app answers with an emoji code: inserted at the cursor.
		ExternalAppCooperation.startEmojiList(host.ime, 300, 200, 1);
		// The result item is built from a parcel; setDataPosition(0) rewinds it so
		// createFromParcel reads from the first value written.
		Parcel p = Parcel.obtain();
		p.writeInt(2);
		p.writeString(null);
		p.writeString("☆");
		p.setDataPosition(0);
		ArrayList<DecoEmojiListResultInfo> list = new ArrayList<DecoEmojiListResultInfo>();
		list.add(DecoEmojiListResultInfo.CREATOR.createFromParcel(p));
		answer(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("uri_list", list));
		assertEquals("あ☆", host.text());
		// The emoji replacement app gets the whole text and answers with text that replaces it.
		ExternalAppCooperation.startEmojiLite(host.ime, host.text());
		Intent asked = answer(Activity.RESULT_OK, new Intent().putExtra("replace_key", "置換"));
		// The intent sent to the other app carried the whole text under replace_key.
		assertEquals("あ☆", asked.getCharSequenceExtra("replace_key").toString());
		assertEquals("置換", host.text());
		// Cancelled: the text stays.
		ExternalAppCooperation.startEmojiLite(host.ime, host.text());
		answer(Activity.RESULT_CANCELED, null);
		assertEquals("置換", host.text());
	}

	@Test
	public void agreementDeclinedBlocksKeysUntilAgreed() throws Exception {
		// With SW_SUPPORT_FOR_VENDORS false, the agreement dialog shows when input starts.
		setSwitch("SW_SUPPORT_FOR_VENDORS", "false");
		start();
		AlertDialog d = dialog();
		assertEquals(host.ime.getString(R.string.agreement_dialog_message), message(d));
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.idle();
		// Declined: the keyboard closes, and on the next field its keys do nothing until the user agrees.
		assertTrue(host.keyboardViews().isEmpty());

		// Leaving and entering the field again shows the dialog again, and keys stay refused until
		// its positive button is pressed.
		host.finish();
		host.start(InputType.TYPE_CLASS_TEXT, null);
		AlertDialog again = dialog();
		host.tapKey(206);
		assertEquals("", host.text());
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.idle();
		host.tapKey(206);
		assertEquals("あ", host.text());
	}

	@Test
	public void expiredTrialRefusesInputAndPointsToThePurchasePage() throws Exception {
		setSwitch("SW_SUPPORT_TRIAL", "true");
		start();
		AlertDialog d = dialog();
		assertTrue(message(d).startsWith(host.ime.getString(R.string.promotion_dialog_promotionmessage1)));
		host.tapKey(206);
		assertEquals("", host.text());
		NotificationManager nm = (NotificationManager) host.ime.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notes = shadowOf(nm).getAllNotifications();
		// The trial also posts one notification whose intent opens PromotionActivity.
		assertEquals(1, notes.size());
		assertEquals(PromotionActivity.class.getName(),
				shadowOf(notes.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

		// The positive button opens FSKAREN_URL by ACTION_VIEW and hides the keyboard; on the next
		// field the dialog is back and keys are still refused.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.idle();
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(host.ime.getString(R.string.FSKAREN_URL), view.getDataString());
		assertFalse(host.ime.isInputViewShown());

		host.finish();
		host.start(InputType.TYPE_CLASS_TEXT, null);
		assertTrue(dialog().isShowing());
		host.tapKey(206);
		assertEquals("", host.text());
	}

	private void start() {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
	}

	private void type(int... codes) {
		for (int code : codes) {
			host.tapKey(code);
		}
	}

	private void back() {
		// Down and up are both sent, as a device sends them; idle then runs what the key posted.
		host.ime.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.ime.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		host.idle();
	}

	private void clickMenuItem(String title) {
		// Checked exceptions of Start.clickMenuItem become AssertionError, so test methods need no
		// throws clause for it.
		try {
			Start.clickMenuItem(host, title);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static View detail(int id) {
		// The details popup is the latest popup window the application shadow recorded; its views
		// are looked up in its content view.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	/** The other app's answer reaches the cooperation activity that FSIME started; the field was left meanwhile. */
	private Intent answer(int resultCode, Intent data) {
		// The cooperation activity's intent is taken from the application's record, because FSIME
		// starts it from the service.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The field is left while the other app is in front and entered again after the answer;
		// 200 ms of looper time lets the result be applied to the field.
		host.finish();
		ExternalAppCooperation coop = Robolectric.buildActivity(ExternalAppCooperation.class, started).setup().get();
		Intent asked = shadowOf(coop).getNextStartedActivityForResult().intent;
		shadowOf(coop).receiveResult(asked, resultCode, data);
		assertTrue(coop.isFinishing());
		host.start(InputType.TYPE_CLASS_TEXT, null);
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		return asked;
	}

	private AlertDialog dialog() {
		// 200 ms of looper time lets a dialog shown after a delay appear; the latest dialog has to
		// be showing.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	private static String message(AlertDialog d) {
		return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
	}

	/** As a build with this switch value: FSConfiguration's defaults, then the switches are read again. */
	@SuppressWarnings("unchecked")
	private void setSwitch(String key, String value) throws Exception {
		// The value before the change is recorded for restoreSwitches, then Start.setSwitch makes
		// the change.
		Field f = FSConfiguration.class.getDeclaredField("FuncSwitchMap");
		f.setAccessible(true);
		mSwitches.put(key, ((Map<String, String>) f.get(null)).get(key));
		Start.setSwitch(key, value);
	}
}
