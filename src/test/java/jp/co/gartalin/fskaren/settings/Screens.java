package jp.co.gartalin.fskaren.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jp.co.gartalin.fskaren.tjc.ImeHost;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the settings screen tests share: finding shown texts and answering the dialog on top. */
final class Screens {
	private Screens() {
	}

	/** The texts of every TextView under v (buttons and edit fields included), in layout order. */
	static List<String> texts(View v) {
		return ImeHost.texts(v);
	}

	static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The first view under v showing this text. */
	static TextView withText(View v, String text) {
		for (TextView t : ImeHost.all(v, TextView.class)) {
			if (t.getText().toString().equals(text)) {
				return t;
			}
		}
		return null;
	}


	static TextView withText(Activity a, int stringId) {
		return withText(a.getWindow().getDecorView(), a.getString(stringId));
	}

	/** Lets background threads and the main looper (its clock too) run until the condition holds (at most 5 s). */
	static void waitFor(java.util.function.BooleanSupplier condition) {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The message and the texts of the dialog on top. */
	static List<String> dialogTexts() {
		return texts(dialog().getWindow().getDecorView());
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert on top. */
	static void press(int which) {
		((AlertDialog) dialog()).getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	static void ok() {
		press(DialogInterface.BUTTON_POSITIVE);
	}
}
