package jp.co.gartalin.fskaren.tjc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the program in its host (README, "Start").
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dactions="..." runs FSIME on an EditText and carries
 * out the actions, printing after each the editor's text, the composing text and the candidates;
 * -Dscreen=CLASS opens that activity instead and prints its views.
 * Actions, separated by spaces:
 *   field:text|number|phone|password|multiline[,privateImeOptions]  start input on a field of that type
 *   key:L       tap the key whose label or code is L        long:L  long-press it
 *   flick:L:D   flick the key L to D (left, up, right, down)
 *   hard:K      press and release a hardware key (KEYCODE_ name without the prefix, or a number; ctrl+K, alt+K)
 *   cand:T      pick the candidate T                        menu:T  pick the item titled T in the open menu
 *   keys        print the keys shown                        leave   leave the field
 *   hardkb[:off]  attach (detach) a hardware keyboard; it is used from the next field:...
 *   code:N      send key code N to FSIME as a keyboard view does     png:F   save the screen as PNG file F
 *   tap:N       tap the shown view whose resource id name is N (e.g. btn_wide, the candidate bar's wide-list button)
 *   longcand:T  long-press the candidate T (its details: select, delete a learned word, cancel)
 *   result:A:T  send the result broadcast of ExternalAppCooperation with action A (insert, replace, cancel) and text T
 *   dialog      after 200 ms, print the texts of the dialog shown (e.g. the agreement; its buttons are picked with
 *               menu:T) and the notifications posted
 * -Dswitches=K=V,K=V sets FSConfiguration's function switches as a build sets them, before FSIME starts (the switch
 * file still overrides the true/false ones it may change).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		String screen = System.getProperty("screen");
		if (screen != null && screen.length() > 0) {
			Activity a = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class)).setup().get();
			printViews(a.getWindow().getDecorView(), "");
			return;
		}
		for (String sw : System.getProperty("switches", "").split(",")) {
			if (sw.indexOf('=') > 0) {
				setSwitch(sw.substring(0, sw.indexOf('=')), sw.substring(sw.indexOf('=') + 1));
			}
		}
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		print("start", host);
		String actions = System.getProperty("actions", "");
		for (String action : actions.trim().split("\\s+")) {
			if (action.length() == 0) {
				continue;
			}
			String[] a = action.split(":", action.startsWith("field:") ? 2 : 3);
			String arg = a.length > 1 ? a[1] : "";
			switch (a[0]) {
				case "field": {
					String[] f = arg.split(",", 2);
					int type = f[0].equals("number") ? InputType.TYPE_CLASS_NUMBER
							: f[0].equals("phone") ? InputType.TYPE_CLASS_PHONE
							: f[0].equals("password") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
							: f[0].equals("multiline") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
							: InputType.TYPE_CLASS_TEXT;
					host.finish();
					host.start(type, f.length > 1 ? f[1] : null);
					break;
				}
				case "key":
					host.touchKey(arg, 0, 0, 0);
					break;
				case "long":
					host.touchKey(arg, 0, 0, 1500);
					break;
				case "flick": {
					String d = a.length > 2 ? a[2] : "";
					float dist = 80f;
					host.touchKey(arg, d.equals("left") ? -dist : d.equals("right") ? dist : 0,
							d.equals("up") ? -dist : d.equals("down") ? dist : 0, 0);
					break;
				}
				case "hard":
					hardKey(host, arg);
					break;
				case "cand":
					host.pickCandidate(arg);
					break;
				case "menu":
					clickMenuItem(host, arg);
					break;
				case "keys":
					for (jp.co.gartalin.fskaren.ui.common.KeyboardView kv : host.keyboardViews()) {
						StringBuilder b = new StringBuilder(kv.getClass().getSimpleName() + ":");
						for (jp.co.gartalin.fskaren.ui.common.Keyboard.Key k : kv.getKeyboard().getKeys()) {
							b.append(' ').append(k.label != null ? k.label : "").append('(').append(k.codes[0]).append(')');
						}
						System.out.println(b);
					}
					break;
				case "leave":
					host.finish();
					break;
				case "hardkb":
					ImeHost.hardKeyboard(!arg.equals("off"));
					break;
				case "code":
					host.ime.onKey(Integer.parseInt(arg), new int[] {Integer.parseInt(arg)});
					host.idle();
					break;
				case "tap":
					host.tap(findId(arg));
					break;
				case "longcand":
					host.press(candidate(host, arg), 1500);
					break;
				case "result": {
					android.content.Intent i = new android.content.Intent(
							"jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action." + arg);
					i.setPackage(host.activity.getPackageName());
					i.putExtra(ExternalAppCooperation.RESULT_KEY_TEXT, a.length > 2 ? a[2] : null);
					host.activity.sendBroadcast(i);
					org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
					break;
				}
				case "dialog": {
					org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
					android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
					List<String> texts = new ArrayList<String>();
					if (d != null && d.isShowing()) {
						collectTexts(d.getWindow().getDecorView(), texts);
					}
					System.out.println("dialog: " + texts);
					android.app.NotificationManager nm = (android.app.NotificationManager) host.ime.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
					for (android.app.Notification n : org.robolectric.Shadows.shadowOf(nm).getAllNotifications()) {
						System.out.println("notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
								+ " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
					}
					break;
				}
				case "png":
					savePng(host.activity.getWindow().getDecorView(), arg);
					break;
				default:
					throw new IllegalArgumentException("unknown action " + action);
			}
			print(action, host);
		}
	}

	private static void print(String action, ImeHost host) {
		System.out.println("[" + action + "] text=\"" + host.text() + "\" composing=\"" + host.composing()
				+ "\" candidates=" + host.candidates());
	}

	private static void hardKey(ImeHost host, String arg) {
		int meta = 0;
		if (arg.startsWith("ctrl+")) {
			meta = KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON;
			arg = arg.substring(5);
		} else if (arg.startsWith("alt+")) {
			meta = KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON;
			arg = arg.substring(4);
		}
		int code = arg.matches("\\d+") ? Integer.parseInt(arg) : KeyEvent.keyCodeFromString("KEYCODE_" + arg);
		long now = android.os.SystemClock.uptimeMillis();
		KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0, meta);
		KeyEvent up = new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0, meta);
		// Ctrl is a key of its own: pressed before the key and released after it, as a keyboard sends them.
		KeyEvent ctrl = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CTRL_LEFT, 0, meta);
		if ((meta & KeyEvent.META_CTRL_ON) != 0) {
			host.ime.onKeyDown(ctrl.getKeyCode(), ctrl);
		}
		if (!host.ime.onKeyDown(code, down)) {
			host.editor.dispatchKeyEvent(down);
		}
		if (!host.ime.onKeyUp(code, up)) {
			host.editor.dispatchKeyEvent(up);
		}
		if ((meta & KeyEvent.META_CTRL_ON) != 0) {
			host.ime.onKeyUp(ctrl.getKeyCode(), KeyEvent.changeAction(ctrl, KeyEvent.ACTION_UP));
		}
		host.idle();
	}

	/** Clicks the view titled title in the windows open now (the quick-action popup among them). */
	public static void clickMenuItem(ImeHost host, String title) throws Exception {
		for (View root : windowRoots()) {
			View v = findText(root, title);
			while (v != null && !v.isClickable()) {
				v = v.getParent() instanceof View ? (View) v.getParent() : null;
			}
			if (v != null) {
				v.performClick();
				host.idle();
				return;
			}
		}
		throw new IllegalArgumentException("no menu item " + title + " is shown");
	}

	@SuppressWarnings("unchecked")
	public static List<View> windowRoots() throws Exception {
		Class<?> global = Class.forName("android.view.WindowManagerGlobal");
		Object instance = global.getMethod("getInstance").invoke(null);
		Field views = global.getDeclaredField("mViews");
		views.setAccessible(true);
		List<View> roots = new ArrayList<View>((List<View>) views.get(instance));
		java.util.Collections.reverse(roots);
		return roots;
	}

	/** Sets a function switch in FSConfiguration's defaults, as a build with that value has it, and rereads the switches. */
	@SuppressWarnings("unchecked")
	static void setSwitch(String key, String value) throws Exception {
		Field f = FSConfiguration.class.getDeclaredField("FuncSwitchMap");
		f.setAccessible(true);
		((java.util.Map<String, String>) f.get(null)).put(key, value);
		FSConfiguration.FunctionSwitch.getInstance().reload();
	}

	static View candidate(ImeHost host, String text) {
		for (View v : host.shown(jp.co.gartalin.fskaren.ui.candidateview.CandidateViewNormal.KohoView.class)) {
			if (((TextView) v).getText().toString().equals(text)) {
				return v;
			}
		}
		throw new IllegalArgumentException("no candidate " + text + " is shown");
	}

	/** The shown view with this resource id name in the windows open now. */
	static View findId(String name) throws Exception {
		for (View root : windowRoots()) {
			View v = root.findViewById(root.getResources().getIdentifier(name, "id", "jp.co.gartalin.fskaren.tjc"));
			if (v != null && v.isShown()) {
				return v;
			}
		}
		throw new IllegalArgumentException("no view " + name + " is shown");
	}

	private static void collectTexts(View v, List<String> out) {
		for (TextView t : ImeHost.all(v, TextView.class)) {
			if (t.isShown() && t.length() > 0) {
				out.add(t.getText().toString());
			}
		}
	}

	private static View findText(View v, String text) {
		for (TextView t : ImeHost.all(v, TextView.class)) {
			if (t.isShown() && text.equals(t.getText().toString())) {
				return t;
			}
		}
		return null;
	}

	private static void printViews(View v, String indent) {
		String id = "";
		if (v.getId() != View.NO_ID) {
			try {
				id = " id=" + v.getResources().getResourceEntryName(v.getId());
			} catch (RuntimeException e) {
				id = " id=" + v.getId();
			}
		}
		String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getName() + id + text + (v.isShown() ? "" : " (hidden)"));
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				printViews(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}

	private static void savePng(View v, String file) throws Exception {
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
