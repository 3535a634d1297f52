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
 *   hard:K      press and release a hardware key (KEYCODE_ name without the prefix, or a number; ctrl+K, alt+K);
 *               it goes to the window that takes keys: a shown dialog, a screen, or else the input method and the field
 *   cand:T      pick the candidate T                        menu:T  tap the item titled T in the open menu,
 *               dialog or screen (scrolled into sight first); menu:T#N taps the N-th item titled T;
 *               taps and drags are a finger's touches through the window
 *   keys        print the keys shown                        leave   leave the field
 *   hardkb[:off]  attach (detach) a hardware keyboard; it is used from the next field:...
 *   code:N      send key code N to FSIME as a keyboard view does     png:F   save the screen as PNG file F
 *   tap:N       tap the shown view whose resource id name is N (e.g. btn_wide, the candidate bar's wide-list button),
 *               or else the first shown view of class N (e.g. ImageView, the mash-up button over the candidate bar)
 *   longcand:T  long-press the candidate T (its details: select, delete a learned word, cancel)
 *   result:A:T  send the result broadcast of ExternalAppCooperation with action A (insert, replace, cancel) and text T
 *   dialog      after 200 ms, print the texts of each dialog, menu or popup shown (e.g. the agreement; its buttons
 *               are picked with menu:T) and the notifications posted
 *   drag:N:DX,DY  drag the shown view whose id name is N by (DX, DY) pixels and lift (e.g. size_change_arrow_up)
 *   stroke:X,Y;X,Y;...  write a stroke through these points (the writing view's coordinates) on the handwriting keyboard
 *   voice:ready|end|results:T1|T2|error:N  the host's speech recognizer calls back the listener of the voice input
 *   pref:K      print the stored value of preference K
 *   open        open the activity that an action started last, as the system does (an intent of another app,
 *               e.g. a web page, is printed as it is and opens nothing)
 *   screen:CLASS[:K=V,K=V]  open an activity by class name with these extras (true/false are booleans)
 *   type:N:T    type T into the field whose id name is N       back  press Back
 * tap:, menu:, type:, back, dialog and png: act on the screen on top and its dialogs until it is left; then the
 * field is back. A screen opened over another pauses and stops it; when the top one is left, the one below restarts,
 * gets its result, resumes and is printed. Each activity that an action starts is printed.
 * -Dswitches=K=V,K=V sets FSConfiguration's function switches as a build sets them, before FSIME starts (the switch
 * file still overrides the true/false ones it may change).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		// A device has a default input method; the start runs this one.
		android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, "jp.co.gartalin.fskaren.tjc/.FSIME");
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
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
		ImeHost.installRecognizer();
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		int fieldType = InputType.TYPE_CLASS_TEXT;
		String fieldOptions = null;
		frame();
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
					fieldType = type;
					fieldOptions = f.length > 1 ? f[1] : null;
					host.start(fieldType, fieldOptions);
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
						StringBuilder b = new StringBuilder(kv.getClass().getSimpleName() + " h=" + kv.getHeight() + ":");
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
					touch(findId(arg), 0, 0);
					break;
				case "drag": {
					String[] d = a[2].split(",");
					touch(findId(arg), Float.parseFloat(d[0]), Float.parseFloat(d[1]));
					break;
				}
				case "stroke":
					stroke(host, arg);
					break;
				case "voice":
					voice(arg, a.length > 2 ? a[2] : "");
					break;
				case "pref":
					System.out.println(arg + "=" + android.preference.PreferenceManager.getDefaultSharedPreferences(host.ime).getAll().get(arg));
					break;
				case "open":
					open(host, mStarted);
					break;
				case "screen": {
					android.content.Intent i = new android.content.Intent(host.activity, Class.forName(arg));
					for (String e : (a.length > 2 ? a[2] : "").split(",")) {
						int eq = e.indexOf('=');
						if (eq > 0) {
							String v = e.substring(eq + 1);
							if (v.equals("true") || v.equals("false")) {
								i.putExtra(e.substring(0, eq), Boolean.parseBoolean(v));
							} else {
								i.putExtra(e.substring(0, eq), v);
							}
						}
					}
					open(host, i);
					break;
				}
				case "type": {
					TextView field = (TextView) findId(arg);
					field.requestFocus();
					field.setText(a.length > 2 ? a[2] : "");
					host.idle();
					break;
				}
				case "back":
					hardKey(host, "BACK");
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
					// Each window shown above the field's or the screen's: dialogs, menus, popups.
					for (View root : windowRoots()) {
						if (root == base(host)) {
							break;
						}
						List<String> texts = new ArrayList<String>();
						collectTexts(root, texts);
						System.out.println("dialog: " + texts);
					}
					android.app.NotificationManager nm = (android.app.NotificationManager) host.ime.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
					for (android.app.Notification n : org.robolectric.Shadows.shadowOf(nm).getAllNotifications()) {
						System.out.println("notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
								+ " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
					}
					break;
				}
				case "png":
					savePng(base(host), arg);
					break;
				default:
					throw new IllegalArgumentException("unknown action " + action);
			}
			frame();
			for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; mStarted = i) {
				System.out.println("started: " + (i.getComponent() != null ? i.getComponent().getClassName()
						: i.getAction() + " " + i.getData()) + " " + i.getExtras());
			}
			// A screen that finished is left; when none is left, the field is back.
			while (!mScreens.isEmpty() && top().isFinishing()) {
				Activity left = top();
				System.out.println("left: " + left.getClass().getName());
				mScreens.remove(mScreens.size() - 1).pause().stop().destroy();
				if (mScreens.isEmpty()) {
					host.start(fieldType, fieldOptions);
					frame();
				} else {
					// The screen below comes back: restarted and started, given the result, resumed and shown.
					screen().restart();
					try {	// its result goes to the screen that started it for one
						org.robolectric.Shadows.shadowOf(top()).receiveResult(left.getIntent(),
								org.robolectric.Shadows.shadowOf(left).getResultCode(), org.robolectric.Shadows.shadowOf(left).getResultIntent());
					} catch (RuntimeException notForResult) {
					}
					screen().resume().visible();
					frame();
					printViews(top().getWindow().getDecorView(), "");
				}
			}
			print(action, host);
		}
	}

	private final List<org.robolectric.android.controller.ActivityController<? extends Activity>> mScreens = new ArrayList<>();
	private android.content.Intent mStarted;

	/** The screen on top, and its lifecycle. */
	private org.robolectric.android.controller.ActivityController<? extends Activity> screen() {
		return mScreens.get(mScreens.size() - 1);
	}

	private Activity top() {
		return screen().get();
	}

	/** The window that the dialogs and popups stand over: the screen on top, or else the field's. */
	private View base(ImeHost host) {
		return (mScreens.isEmpty() ? host.activity : top()).getWindow().getDecorView();
	}

	/**
	 * Opens the activity of the intent as the system does: the field of the input method is left, or the screen on top
	 * is paused, stopped and hidden.
	 */
	private void open(ImeHost host, android.content.Intent intent) throws Exception {
		android.content.pm.ResolveInfo screen = host.activity.getPackageManager().resolveActivity(intent, 0);
		if (screen == null) {
			System.out.println("no screen of this app handles " + intent);
			return;
		}
		if (mScreens.isEmpty()) {
			host.finish();
		} else {
			screen().pause().stop();
			top().getWindow().getDecorView().setVisibility(View.INVISIBLE);
		}
		mScreens.add(Robolectric.buildActivity(Class.forName(screen.activityInfo.name).asSubclass(Activity.class), intent).setup());
		printViews(top().getWindow().getDecorView(), "");
	}

	/** Draws every shown window once, as a frame of the device does. */
	private static void frame() throws Exception {
		// Time for the work of background threads to come back, as a device's user leaves it.
		Thread.sleep(100);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		for (View root : windowRoots()) {
			if (root.isShown() && root.getWidth() > 0 && root.getHeight() > 0) {
				root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
			}
		}
	}

	/** A finger down at the middle of the view, moved by (dx, dy), and up, sent through the view's window. */
	static void touch(View v, float dx, float dy) {
		// Scrolled into sight first, as a finger does before it taps.
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		int[] at = new int[2];
		v.getLocationInWindow(at);
		View root = v.getRootView();
		float x = at[0] + v.getWidth() / 2f;
		float y = at[1] + v.getHeight() / 2f;
		// The finger meets the window once it has settled: what is due (a dialog's opening animations) runs first, so
		// that it doesn't hold the finger down past the long-press time.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		long down = android.os.SystemClock.uptimeMillis();
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
		if (dx != 0 || dy != 0) {
			for (int i = 1; i <= 10; i++) {
				root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
						android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
				org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
			}
			// Held still before it is lifted, so that it is a drag and not a fling.
			org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
			root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
					android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		}
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// A dragged view may settle (scroll into its slot) after the finger is lifted.
		pass(dx != 0 || dy != 0 ? 1000 : android.view.ViewConfiguration.getPressedStateDuration());
	}

	/**
	 * Lets this much time pass as on a device, frame by frame: an animation that posts itself again at once (a
	 * Gallery settling) moves on with the clock, where the looper's idling would run it at one instant forever.
	 */
	static void pass(long millis) {
		org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
		for (long end = android.os.SystemClock.uptimeMillis() + millis; ; ) {
			for (int i = 0; i < 100 && !looper.isIdle(); i++) {
				looper.runOneTask();
			}
			long left = end - android.os.SystemClock.uptimeMillis();
			if (left <= 0) {
				return;
			}
			org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(Math.min(16, left)));
		}
	}

	/** A stroke through the points "X,Y;X,Y;..." on the shown writing view of the handwriting keyboard. */
	private static void stroke(ImeHost host, String points) throws Exception {
		View area = host.shown(jp.co.gartalin.fskaren.ui.keyboardview.tegaki.TegakiView.class).get(0);
		String[] p = points.split(";");
		long down = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i < p.length; i++) {
			String[] xy = p[i].split(",");
			int act = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == p.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
			area.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 10, act, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
		}
		host.idle();
		Field manager = jp.co.gartalin.fskaren.ui.FSIMEViewManager.class.getDeclaredField("mInputViewManager");
		manager.setAccessible(true);
		Object m = manager.get(host.ime.getViewManager());
		if (m instanceof jp.co.gartalin.fskaren.ui.keyboardview.tegaki.RakuInputViewManager) {
			Field hwr = jp.co.gartalin.fskaren.ui.keyboardview.tegaki.RakuInputViewManager.class.getDeclaredField("mHwrIF");
			hwr.setAccessible(true);
			System.out.println("handwriting engine answers " + ((com.zennolor.HWR.HWR) hwr.get(m)).hwrExec());
		}
	}

	/** The host's speech recognizer calls back the listener that the voice input registered. */
	private static void voice(String what, String arg) {
		org.robolectric.shadows.ShadowSpeechRecognizer r = org.robolectric.Shadows.shadowOf(
				org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		if (what.equals("ready")) {
			r.triggerOnReadyForSpeech(new android.os.Bundle());
		} else if (what.equals("end")) {
			r.triggerOnEndOfSpeech();
		} else if (what.equals("error")) {
			r.triggerOnError(Integer.parseInt(arg));
		} else {
			android.os.Bundle results = new android.os.Bundle();
			results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(java.util.Arrays.asList(arg.split("\\|"))));
			r.triggerOnResults(results);
		}
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	/** Sends a key to the window on top that takes keys (a dialog, a screen); false when that is the field's. */
	private boolean keyToWindow(ImeHost host, int code, int meta) throws Exception {
		View to = null;
		for (View root : windowRoots()) {
			if (root.isShown() && root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
					&& (((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
				to = root;
				break;
			}
		}
		if (to == null || to == host.activity.getWindow().getDecorView()) {
			return false;
		}
		long now = android.os.SystemClock.uptimeMillis();
		to.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0, meta));
		to.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0, meta));
		return true;
	}

	private static void print(String action, ImeHost host) {
		System.out.println("[" + action + "] text=\"" + host.text() + "\" composing=\"" + host.composing()
				+ "\" candidates=" + host.candidates());
	}

	private void hardKey(ImeHost host, String arg) throws Exception {
		int meta = 0;
		if (arg.startsWith("ctrl+")) {
			meta = KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON;
			arg = arg.substring(5);
		} else if (arg.startsWith("alt+")) {
			meta = KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON;
			arg = arg.substring(4);
		}
		int code = arg.matches("\\d+") ? Integer.parseInt(arg) : KeyEvent.keyCodeFromString("KEYCODE_" + arg);
		if (keyToWindow(host, code, meta)) {
			host.idle();
			return;
		}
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

	/**
	 * Clicks the view titled title in the windows open now (the quick-action popup among them); "T#N" clicks the N-th
	 * shown view titled T.
	 */
	public static void clickMenuItem(ImeHost host, String title) throws Exception {
		int nth = 1;
		if (title.matches(".+#\\d+")) {
			nth = Integer.parseInt(title.substring(title.lastIndexOf('#') + 1));
			title = title.substring(0, title.lastIndexOf('#'));
		}
		// Not in sight: the lists of the top window are scrolled on and then back, as a finger does.
		for (int direction = 1; direction >= -1; ) {
			List<View> found = new ArrayList<View>();
			for (View root : windowRoots()) {
				for (TextView t : ImeHost.all(root, TextView.class)) {
					if (t.isShown() && title.equals(t.getText().toString())) {
						found.add(t);
					}
				}
			}
			if (found.size() >= nth) {
				touch(found.get(nth - 1), 0, 0);
				host.idle();
				return;
			}
			boolean scrolled = false;
			for (android.widget.AbsListView list : ImeHost.all(windowRoots().get(0), android.widget.AbsListView.class)) {
				if (list.isShown() && list.canScrollList(direction)) {
					list.scrollListBy(direction * list.getHeight() / 2);
					scrolled = true;
				}
			}
			direction -= scrolled ? 0 : 2;
			host.idle();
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
		((java.util.Map<String, String>) f.get(null)).put(key, value.intern());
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
			int id = root.getResources().getIdentifier(name, "id", "jp.co.gartalin.fskaren.tjc");
			View v = id != 0 ? root.findViewById(id) : null;
			if (v != null && v.isShown()) {
				return v;
			}
			for (View c : ImeHost.all(root, View.class)) {
				if (c.isShown() && c.getClass().getSimpleName().equals(name)) {
					return c;
				}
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
