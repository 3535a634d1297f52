/*
 * Checks that symbols picked in the palette come back in its history tab ordered by how often each
 * was picked, and that the options menu's learning reset empties that tab. The test opens the
 * palette by key code, taps the first two symbol items (the second one twice), reads the history
 * tab, then confirms the reset and reads the tab again.
 */
package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.gartalin.fskaren.ui.palette.ContentsView;
import jp.co.gartalin.fskaren.ui.palette.PaletteLayout;
import jp.co.gartalin.fskaren.ui.palette.PaletteTypeTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Palette history (data engine stand-in): symbols picked from the palette come back in the history tab,
 * most used first, and the learning reset of the options menu empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaletteHistoryTest {

	@Test
	public void pickedSymbolsShowMostUsedFirstUntilLearningReset() throws Exception {
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		host.ime.onKey(-210, null);	// the symbol palette
		host.idle();
		List<ContentsView> symbols = items(host);
		String first = symbols.get(0).getTextId().toString();
		String second = symbols.get(1).getTextId().toString();
		// Each tap goes to the item's first child view rather than to the ContentsView itself.
		host.tap(symbols.get(0).getChildAt(0));
		host.tap(symbols.get(1).getChildAt(0));
		host.tap(symbols.get(1).getChildAt(0));
		// One pick of the first symbol and two of the second append "first, second, second" to the
		// field in tap order.
		assertEquals(first + second + second, host.text());

		// The second symbol, picked twice, ranks above the first, picked once.
		assertEquals(Arrays.asList(second, first), history(host));

		host.ime.onKey(-230, null);	// palette closed; options menu: learning reset, confirmed
		host.ime.onKey(-100, null);
		host.idle();
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_resetldic));
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The reset only runs once the confirmation's positive button is pressed.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.idle();

		host.ime.onKey(-210, null);
		host.idle();
		assertTrue(history(host).isEmpty());
	}

	/**
	 * Clicks the history type tab, idles so its items are laid out, and returns their texts in
	 * shown order.
	 */
	private static List<String> history(ImeHost host) {
		host.shown(PaletteTypeTabView.class).get(0).getChildAt(PaletteLayout.PALETE_TYPE_INDEX_HISTORY).performClick();
		host.idle();
		List<String> out = new ArrayList<String>();
		for (ContentsView v : items(host)) {
			out.add(v.getTextId().toString());
		}
		return out;
	}

	/**
	 * Skips any ContentsView without a text id.
	 */
	private static List<ContentsView> items(ImeHost host) {
		List<ContentsView> out = new ArrayList<ContentsView>();
		for (ContentsView v : host.shown(ContentsView.class)) {
			if (v.getTextId() != null) {
				out.add(v);
			}
		}
		return out;
	}
}
