/*
 * Drives the palette of an FSIME hosted on a text field: it opens by key code or from the options
 * menu, moves between type tabs and category tabs, and commits a tapped item to the field. Helpers
 * read the first shown TabPageIndicator's tab row, the first shown ViewPager, and the text items
 * on the pager's current page. Two tests build a PaletteContentsView alone in an activity to check
 * its rows and sizes. Another sends the deco-emoji broadcast and runs the service that it starts.
 * Tests that change function switches or the static emoji flag rely on restoreSwitches to undo
 * them.
 */
package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jp.co.gartalin.fskaren.carrier.EmojiTableAu;
import jp.co.gartalin.fskaren.carrier.EmojiTableDocomo;
import jp.co.gartalin.fskaren.ui.palette.ContentsView;
import jp.co.gartalin.fskaren.ui.palette.ListContentData;
import jp.co.gartalin.fskaren.ui.palette.PaletteContentsView;
import jp.co.gartalin.fskaren.ui.palette.PaletteLayout;
import jp.co.gartalin.fskaren.ui.palette.PaletteTypeTabView;
import jp.co.gartalin.fskaren.ui.palette.indicator.TabPageIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The palette of FSIME, driven through its own views: type tabs, category tabs, pages and items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteTest {
	/**
	 * Set by each test that starts FSIME; pager(), tabs(), typeTab() and currentItems() read it
	 * and fail until it is set.
	 */
	private ImeHost host;

	@After
	public void restoreSwitches() {
		// Rereads the switches, which drops any value that setSwitch put straight into the live
		// switch map. mAllowEmoji is static, so without this reset it would carry over into later
		// tests.
		FSConfiguration.FunctionSwitch.getInstance().reload();
		FSIME.mAllowEmoji = false;
	}

	@Test
	public void symbolKeyOpensPalettePagesAndPickedItemsAreCommitted() {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		host.ime.onKey(-210, null);
		host.idle();
		assertEquals(1, host.shown(PaletteLayout.class).size());
		// The symbol palette shows two category tabs.
		assertEquals(2, tabs().size());

		host.tap(tabs().get(1));
		// Tapping category tab i moves the pager to page i.
		assertEquals(1, pager().getCurrentItem());
		String symbol = pick(currentItems().get(0));
		assertEquals(symbol, host.text());

		// Emoticons have five category tabs; the history tab then holds the symbol just picked.
		host.tap(typeTab(PaletteLayout.PALETE_TYPE_INDEX_EMOTICON));
		assertEquals(5, tabs().size());
		host.tap(typeTab(PaletteLayout.PALETE_TYPE_INDEX_HISTORY));
		List<String> history = texts(currentItems());
		assertTrue(history.toString(), history.contains(symbol));
		// A picked history item commits the same text as the original item, so the field ends with
		// the symbol twice.
		pick(currentItems().get(history.indexOf(symbol)));
		assertEquals(symbol + symbol, host.text());
	}

	@Test
	public void optionsMenuOpensFixedPhrasesByCategory() throws Exception {
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		host.ime.onKey(-100, null);
		host.idle();
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_fixedlist));
		String[] categories = host.ime.getResources().getStringArray(R.array.fixed_category);
		// There is one category tab per entry of fixed_category, with titles in the same order.
		assertEquals(categories.length, tabs().size());
		assertEquals(categories[1], title(tabs().get(1)));

		host.tap(tabs().get(1));
		assertEquals(1, pager().getCurrentItem());
		String phrase = pick(currentItems().get(0));
		assertEquals(phrase, host.text());
	}

	@Test
	public void carrierEmojiPaletteShowsCommonThenCategoryGroups() throws Exception {
		// This is set before FSIME starts so the switch is already in the live map when the
		// service reads it.
		setSwitch("SW_DISP_EMOJITYPE", "1");
		FSIME.mAllowEmoji = true;
		host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		// The docomo emoji mode, as the emoji mode dialog stores it (after the first start's reset).
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("emoji_mode", "1").commit();
		// The palette is opened only after the emoji mode is stored. The following checks expect
		// one tab per group of EmojiTableDocomo.EMOJI_LIST.
		host.ime.onKey(-216, null);
		host.idle();
		assertEquals(EmojiTableDocomo.EMOJI_LIST.size(), tabs().size());
		// The first item of the first page is the first entry of group 0.
		assertEquals(EmojiTableDocomo.EMOJI_LIST.get(0).get(0), texts(currentItems()).get(0));

		// With N groups, the last tab is N-1 and its pager page is also N-1.
		int last = tabs().size() - 1;
		host.tap(tabs().get(last));
		assertEquals(last, pager().getCurrentItem());
		List<String> signs = texts(currentItems());
		// Only as many table entries as the page shows are compared, so a group longer than what
		// is laid out still passes.
		assertEquals(EmojiTableDocomo.EMOJI_LIST.get(last).subList(0, signs.size()), signs);
		// Carrier-only marks end the sign group of their own carrier's table only.
		String docomoMark = new String(new int[] {0xFEE10}, 0, 1);
		assertTrue(EmojiTableDocomo.EMOJI_LIST.get(last).contains(docomoMark));
		assertFalse(EmojiTableAu.EMOJI_LIST.get(last).contains(docomoMark));
		String emoji = pick(currentItems().get(0));
		assertEquals(emoji, host.text());
		// Going back and forth leaves only the pages in reach in the pager.
		host.tap(tabs().get(0));
		host.tap(tabs().get(last));
		// With ViewPager's default off-screen limit of one page on each side, at most three pages
		// stay attached: the current page and its two neighbours.
		assertTrue("pages left in the pager: " + pager().getChildCount(), pager().getChildCount() <= 3);
	}

	@Test
	public void decoEmojiManagerBroadcastWithoutExtrasStopsTheService() {
		Application app = RuntimeEnvironment.getApplication();
		// The broadcast carries no extras. The receiver's service start is only recorded, so the
		// test builds the service from that intent and runs onStartCommand (flags 0, start id 1)
		// itself.
		app.sendBroadcast(new Intent("jp.co.omronsoft.android.decoemojimanager_docomo"));
		ShadowLooper.idleMainLooper();
		Intent start = shadowOf(app).getNextStartedService();
		EmojiPackageService service = Robolectric.buildService(EmojiPackageService.class, start).create().startCommand(0, 1).get();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void appendedContentsScrollIntoRowsWithTheirOwnCategories() {
		PaletteContentsView view = contentsView(new PaletteContentsView(Robolectric.setupActivity(Activity.class), -1, -1, 32, 32, null));
		ArrayList<ListContentData> shown = new ArrayList<ListContentData>();
		ArrayList<Integer> shownCategories = new ArrayList<Integer>();
		// Forty category-0 texts fill the view, so the appended items start below the first screen
		// and need a scroll.
		for (int i = 0; i < 40; i++) {
			shown.add(new ListContentData("s" + i, 100, 20));
			shownCategories.add(0);
		}
		view.showContents(shown, shownCategories);
		ShadowLooper.idleMainLooper();
		// An image (category 1, scaled by the 32/20 zoom) and a text after the shown texts.
		view.addContents(new ArrayList<ListContentData>(Arrays.asList(new ListContentData("i", 50, 20),
				new ListContentData("t", 50, 20))), new ArrayList<Integer>(Arrays.asList(1, 0)));
		// A far offset is meant to reach the end of the contents, where the appended items are.
		view.scrollTo(0, 100000);
		ContentsView text = null;
		// If several shown items read "t", the last one found is kept.
		for (ContentsView v : ImeHost.all(view, ContentsView.class)) {
			if (v.isShown() && v.getTextId() != null && "t".equals(v.getTextId().toString())) {
				text = v;
			}
		}
		// The image is expected as the first child of the row that holds the text.
		View image = ((ViewGroup) text.getParent()).getChildAt(0);
		float density = view.getResources().getDisplayMetrics().density;
		// Both items are 50 wide. The image is scaled by 32/20 = 1.6 and by density, the text is
		// not. At density 1 this gives 80 - 50 = 30.
		assertEquals((int) (50 * 1.6f * density) - 50, image.getLayoutParams().width - text.getLayoutParams().width);
	}

	@Test
	public void plainContentsShowWithoutCategoriesOnAViewWithoutSizes() {
		PaletteContentsView view = contentsView(new PaletteContentsView(Robolectric.setupActivity(Activity.class),
				Robolectric.buildAttributeSet().build()));
		view.showContents(new ArrayList<ListContentData>(Arrays.asList(new ListContentData("a", 40, 20),
				new ListContentData("b", 40, 20))), null);
		ShadowLooper.idleMainLooper();
		List<ContentsView> items = new ArrayList<ContentsView>();
		for (ContentsView v : ImeHost.all(view, ContentsView.class)) {
			if (v.isShown()) {
				items.add(v);
			}
		}
		assertEquals(Arrays.asList("a", "b"), texts(items));
	}

	/** A contents view as the palette sets it up, filling an activity of its own. */
	private static PaletteContentsView contentsView(PaletteContentsView view) {
		// The background is set the way the palette sets it before showing contents.
		view.setContentsBackgroundDarwable(new ColorDrawable(Color.WHITE));
		((Activity) view.getContext()).setContentView(view);
		// Runs the pending layout work so sizes and children exist before the test calls
		// showContents.
		ShadowLooper.idleMainLooper();
		return view;
	}

	@SuppressWarnings("unchecked")
	private static void setSwitch(String key, String value) throws Exception {
		// Writes into the map held by the FunctionSwitch singleton's private field, with no
		// reload. The new value is live at once and stays until restoreSwitches reloads.
		Field f = FSConfiguration.FunctionSwitch.class.getDeclaredField("FuncSwitchInstance");
		f.setAccessible(true);
		((Map<String, String>) f.get(FSConfiguration.FunctionSwitch.getInstance())).put(key, value);
	}

	private ViewPager pager() {
		return host.shown(ViewPager.class).get(0);
	}

	private List<View> tabs() {
		// The tab views are the children of the indicator's first child.
		ViewGroup row = (ViewGroup) host.shown(TabPageIndicator.class).get(0).getChildAt(0);
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < row.getChildCount(); i++) {
			out.add(row.getChildAt(i));
		}
		return out;
	}

	private static String title(View tab) {
		return ImeHost.texts(tab).get(0);
	}

	private View typeTab(int type) {
		// A type index is used directly as the child index within the type tab view.
		return host.shown(PaletteTypeTabView.class).get(0).getChildAt(type);
	}

	/** The items with text on the pager's current page (laid out at its position times the page width). */
	private List<ContentsView> currentItems() {
		ViewPager pager = pager();
		List<ContentsView> out = new ArrayList<ContentsView>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// Pages sit side by side at position times width. For example, with current item 2 and
			// width 720, only the page whose left edge is 1440 counts.
			if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				for (ContentsView v : ImeHost.all(page, ContentsView.class)) {
					// Items with an empty or missing text id are skipped.
					if (v.isShown() && v.getTextId() != null && v.getTextId().length() > 0) {
						out.add(v);
					}
				}
			}
		}
		// Fails here rather than letting a caller's get(0) throw an index error.
		assertFalse("no items on the current page", out.isEmpty());
		return out;
	}

	private static List<String> texts(List<ContentsView> items) {
		List<String> out = new ArrayList<String>();
		for (ContentsView v : items) {
			out.add(v.getTextId().toString());
		}
		return out;
	}

	private String pick(ContentsView item) {
		// The text is read before the tap, so the returned value is what this item showed when
		// picked.
		String text = item.getTextId().toString();
		host.tap(item);
		return text;
	}
}
