/*
 * Starts FSIME as a Robolectric service before each test and checks the package's resources
 * against the code that uses them. Manifest components must resolve to classes of the right kind,
 * and each R.layout and R.xml entry must inflate or parse. The settings activity must hold its
 * preferences by key and type, and ten theme classes must load every drawable in their tables.
 * Reflection over R's fields and the themes' private maps means new resources are checked without
 * changing this test.
 */
package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;

import java.lang.reflect.Field;
import java.util.Map;

import jp.co.gartalin.fskaren.settings.FSIMESettings;
import jp.co.gartalin.fskaren.settings.ListPreferenceData;
import jp.co.gartalin.fskaren.settings.SeekBarPreference;
import jp.co.gartalin.fskaren.ui.theme.AbstractThemeImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/**
 * The resource tree as the program meets it: the manifest's components resolve, every layout and
 * xml resource inflates or parses, the settings screen finds each preference it reads, and every
 * theme's images load.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	/**
	 * A fresh service is created for each test; its resources and package manager serve every
	 * check.
	 */
	private FSIME ime;
	private Resources res;

	@Before
	public void setUp() {
		ime = Robolectric.buildService(FSIME.class).create().get();
		res = ime.getResources();
	}

	@Test
	public void manifestComponentsResolve() throws Exception {
		PackageManager pm = ime.getPackageManager();
		String pkg = ime.getPackageName();
		// This resolves the service that handles the input method action within this package only,
		// with its meta-data.
		ResolveInfo im = pm.resolveService(new Intent("android.view.InputMethod").setPackage(pkg), PackageManager.GET_META_DATA);
		assertEquals(FSIME.class.getName(), im.serviceInfo.name);
		assertEquals("android.permission.BIND_INPUT_METHOD", im.serviceInfo.permission);
		assertEquals(SettingActivity.class.getName(), pm.getLaunchIntentForPackage(pkg).getComponent().getClassName());

		PackageInfo info = pm.getPackageInfo(pkg,
				PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
		// Exactly 17 activities are expected, so adding or removing one in the manifest requires
		// changing this count.
		assertEquals(17, info.activities.length);
		for (ActivityInfo a : info.activities) {
			// Class.forName throws if a declared class is missing, which fails the test with that
			// class's name.
			assertTrue(a.name, Activity.class.isAssignableFrom(Class.forName(a.name)));
		}
		for (ServiceInfo s : info.services) {
			assertTrue(s.name, Service.class.isAssignableFrom(Class.forName(s.name)));
		}
		for (ActivityInfo r : info.receivers) {
			assertTrue(r.name, BroadcastReceiver.class.isAssignableFrom(Class.forName(r.name)));
		}
		// Each of these three actions must reach EmojiPackageReceiver first; receiverFor throws if
		// nothing handles the action.
		for (String action : new String[] { "jp.co.omronsoft.android.decoemojimanager_docomo",
				"jp.co.omronsoft.android.decoemojimanager_docomo.CHANGE_DATABASE", Intent.ACTION_BOOT_COMPLETED }) {
			assertEquals(EmojiPackageReceiver.class.getName(), receiverFor(pm, action, pkg));
		}
		assertEquals(ThemeChangedReceiver.class.getName(), receiverFor(pm, FSIME.ACTION_THEME_CHANGED, pkg));

		// the input method descriptor names the settings screen
		XmlResourceParser method = res.getXml(R.xml.method);
		assertEquals("input-method", firstTag(method));
		// The settings activity attribute is read in the Android namespace of the input-method
		// tag.
		assertEquals(FSIMESettingsCaller.class.getName(),
				method.getAttributeValue("http://schemas.android.com/apk/res/android", "settingsActivity"));
	}

	@Test
	public void everyLayoutAndXmlInflatesOrParses() throws Exception {
		// as on a device, views inflated for the service get the service as their context
		LayoutInflater inflater = ime.getLayoutInflater().cloneInContext(ime);
		// Every public static int of R.layout is a layout id, so getInt(null) reads each one in
		// turn.
		for (Field f : R.layout.class.getFields()) {
			assertNotNull(f.getName(), inflater.inflate(f.getInt(null), null));
		}
		for (Field f : R.xml.class.getFields()) {
			XmlResourceParser parser = res.getXml(f.getInt(null));
			String root = firstTag(parser);
			// These three roots are not view layouts. They are read to the end of the document so
			// malformed XML throws, and every other xml root is inflated as a view.
			if (root.equals("Keyboard") || root.equals("PreferenceScreen") || root.equals("input-method")) {
				while (parser.next() != XmlPullParser.END_DOCUMENT) {
				}
			} else {
				assertNotNull(f.getName(), inflater.inflate(f.getInt(null), null));
			}
		}
		// available() above zero shows the resource is present and not empty.
		assertTrue(res.openRawResource(R.raw.all2_u).available() > 0);
		assertTrue(res.getAssets().open("LIKENESS_CHAR_SET.txt").available() > 0);
		// Only opening is checked; a missing asset throws here.
		res.getAssets().open("Refills01.dlk").close();
	}

	@Test
	public void settingsScreenFindsEveryPreferenceItReads() {
		// setup() runs the activity through create, start and resume, so its preference screen is
		// built.
		FSIMESettings settings = Robolectric.buildActivity(FSIMESettings.class).setup().get();
		assertTrue(settings.findPreference("vibrate_on") instanceof CheckBoxPreference);
		assertTrue(settings.findPreference("menu_reset_settings") instanceof PreferenceScreen);
		assertTrue(settings.findPreference("flick_sens") instanceof SeekBarPreference);
		assertTrue(settings.findPreference("change_by_keyboard_or_mojisyu") instanceof ListPreferenceData);
		// the keyboard type lists open with a 1-based value naming one of their entries
		ListPreference type = (ListPreference) settings.findPreference("keyboard_type_horizontal_eiji");
		// The value is 1-based. For example, a stored value of "2" must show entries[1] as its
		// summary.
		assertEquals(type.getEntries()[Integer.parseInt(type.getValue()) - 1], type.getSummary());
		Preference theme = settings.findPreference("keyboard_theme");
		// The default theme comes from the default_keyboard_theme string resource.
		assertEquals(res.getString(R.string.default_keyboard_theme), ((ListPreference) theme).getValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void everyThemeImageLoads() throws Exception {
		// %02d pads the number, so n = 3 loads ThemeImage03 and n = 10 loads ThemeImage10.
		for (int n = 1; n <= 10; n++) {
			AbstractThemeImage theme = (AbstractThemeImage) Class.forName(
					String.format("jp.co.gartalin.fskaren.ui.theme.ThemeImage%02d", n)).getConstructor(FSIME.class).newInstance(ime);
			for (String table : new String[] { "mKeyImage", "mCommonImage" }) {
				// Both private maps pair image names with drawable ids, and each id must load.
				Field f = AbstractThemeImage.class.getDeclaredField(table);
				f.setAccessible(true);
				for (Map.Entry<String, Integer> e : ((Map<String, Integer>) f.get(theme)).entrySet()) {
					assertNotNull(n + ":" + e.getKey(), res.getDrawable(e.getValue()));
				}
			}
			assertNotNull(theme.getThumbnai());
			// the handwriting areas are decoded as bitmaps
			assertNotNull(theme.getThemeImgDrawableBitMap(ime, 27));
			assertNotNull(theme.getThemeImgDrawableBitMap(ime, 28));
		}
	}

	private static String receiverFor(PackageManager pm, String action, String pkg) {
		// Takes the first receiver that matches; an action with no receiver throws an index error.
		return pm.queryBroadcastReceivers(new Intent(action).setPackage(pkg), 0).get(0).activityInfo.name;
	}

	/**
	 * Skips to the first start tag and returns its name. A document with no tag returns null, and
	 * the callers' equals checks then throw.
	 */
	private static String firstTag(XmlResourceParser parser) throws Exception {
		int type;
		while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
		}
		return parser.getName();
	}
}
