package jp.co.gartalin.fskaren.tjc;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.ui.candidateview.CandidateViewNormal;
import jp.co.gartalin.fskaren.ui.common.Keyboard;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs tjc.FSIME under Robolectric as Android runs an input method: the service is created, started on an
 * EditText of a plain activity, and its window's views are shown below that field (Robolectric has no
 * window manager for an input method window, so they are hosted in the activity), where touches reach them.
 * Used by the tests and by the start program.
 */
public class ImeHost {
	public final Activity activity;
	public final LinearLayout host;
	public final EditText editor;
	public final FSIME ime;
	public EditorInfo editorInfo;
	private View mRoot;
	/** InputMethodService's own record of whether its window is shown (hideWindow clears it). */
	private final Field mWindowShown;
	private boolean mSelectionReportPending;
	private int mReportedSelStart = -1;
	private int mReportedSelEnd = -1;

	public ImeHost() {
		// A phone: no hardware keyboard, so the soft keyboard shows (tests of hardware keys use hardKeyboard(true)).
		hardKeyboard(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		host = new LinearLayout(activity);
		host.setOrientation(LinearLayout.VERTICAL);
		editor = new EditText(activity) {
			@Override
			protected void onSelectionChanged(int selStart, int selEnd) {
				super.onSelectionChanged(selStart, selEnd);
				if (!mSelectionReportPending && editorInfo != null) {
					mSelectionReportPending = post(ImeHost.this::reportSelection);
				}
			}
		};
		host.addView(editor);
		activity.setContentView(host);
		editor.requestFocus();
		// A device's clipboard keeps a copy of the text made through a Parcel, without the field's own spans (its
		// selection and shift state); Robolectric's keeps the cut text itself, spans and all.
		final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.addPrimaryClipChangedListener(() -> {
			ClipData clip = clipboard.getPrimaryClip();
			if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() instanceof Spanned) {
				clipboard.setPrimaryClip(ClipData.newPlainText(clip.getDescription().getLabel(), clip.getItemAt(0).getText().toString()));
			}
		});
		ime = Robolectric.buildService(FSIME.class).create().get();
		// On a device the service's inflater makes views with the service as their context; Robolectric's
		// gives them the application, which the views that cast their context to FSIME can't take.
		try {
			Field inflater = InputMethodService.class.getDeclaredField("mInflater");
			inflater.setAccessible(true);
			inflater.set(ime, ime.getLayoutInflater().cloneInContext(ime));
			// The system gives the input method's window its token when it binds the input method; showing the
			// window again after it was hidden needs it.
			android.os.IBinder token = new android.os.Binder();
			Field window = InputMethodService.class.getDeclaredField("mWindow");
			window.setAccessible(true);
			Method setToken = window.get(ime).getClass().getDeclaredMethod("setToken", android.os.IBinder.class);
			setToken.setAccessible(true);
			setToken.invoke(window.get(ime), token);
			Field imeToken = InputMethodService.class.getDeclaredField("mToken");
			imeToken.setAccessible(true);
			imeToken.set(ime, token);
			mWindowShown = InputMethodService.class.getDeclaredField("mDecorViewVisible");
			mWindowShown.setAccessible(true);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts input on the field with the given input type and private options, then shows the input view. */
	public ImeHost start(int inputType, String privateImeOptions) {
		editor.setInputType(inputType);
		editorInfo = new EditorInfo();
		// On a device the field handles a key event sent by the input method before it answers the next query
		// of the input method; here the event goes to the field at once, where Robolectric would leave it queued.
		InputConnection ic = new InputConnectionWrapper(editor.onCreateInputConnection(editorInfo), false) {
			@Override
			public boolean sendKeyEvent(KeyEvent event) {
				editor.dispatchKeyEvent(event);
				return true;
			}
		};
		editorInfo.privateImeOptions = privateImeOptions;
		mReportedSelStart = editorInfo.initialSelStart;
		mReportedSelEnd = editorInfo.initialSelEnd;
		// The field belongs to another app, as the fields that people type into do.
		editorInfo.packageName = "org.example.notes";
		try {
			Method start = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
			start.setAccessible(true);
			start.invoke(ime, ic, editorInfo, false);
			if (mRoot == null) {
				ime.setInputView(ime.onCreateInputView());
				View candidates = ime.onCreateCandidatesView();
				if (candidates != null) {
					ime.setCandidatesView(candidates);
				}
				Field root = InputMethodService.class.getDeclaredField("mRootView");
				root.setAccessible(true);
				mRoot = (View) root.get(ime);
				((ViewGroup) mRoot.getParent()).removeView(mRoot);
				host.addView(mRoot);
			}
			// Shown at each start, as a device shows the window again when the field is tapped after the input method hid it.
			// The fullscreen mode counts as applied, as after the window's first showing, so that hiding the window
			// (e.g. when FSIME starts a screen) leaves the candidates area as it is.
			for (String name : new String[] {"mDecorViewVisible", "mShowInputRequested", "mWindowVisible", "mFullscreenApplied"}) {
				Field f = InputMethodService.class.getDeclaredField(name);
				f.setAccessible(true);
				f.setBoolean(ime, true);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ime.onStartInputView(editorInfo, false);
		ime.updateInputViewShown();
		idle();
		return this;
	}

	/**
	 * After a change of the field's selection Android tells the input method the new selection and composing region,
	 * once the input method's own call has returned (the changes made by one call in one report).
	 */
	private void reportSelection() {
		mSelectionReportPending = false;
		Editable e = editor.getText();
		int oldStart = mReportedSelStart;
		int oldEnd = mReportedSelEnd;
		mReportedSelStart = editor.getSelectionStart();
		mReportedSelEnd = editor.getSelectionEnd();
		ime.onUpdateSelection(oldStart, oldEnd, mReportedSelStart, mReportedSelEnd,
				BaseInputConnection.getComposingSpanStart(e), BaseInputConnection.getComposingSpanEnd(e));
	}

	/** Gives the host a speech recognition service, as a device has (Robolectric's recognizer answers for it). */
	public static void installRecognizer() {
		android.content.ComponentName service = new android.content.ComponentName("org.example.recognizer", "org.example.recognizer.Recognizer");
		org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addServiceIfNotPresent(service);
		pm.addIntentFilterForService(service, new android.content.IntentFilter(android.speech.RecognitionService.SERVICE_INTERFACE));
	}

	/** Attaches or detaches a hardware keyboard, as Android reports it in the configuration. */
	public static void hardKeyboard(boolean attached) {
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		android.content.res.Configuration c = new android.content.res.Configuration(res.getConfiguration());
		c.keyboard = attached ? android.content.res.Configuration.KEYBOARD_QWERTY : android.content.res.Configuration.KEYBOARD_NOKEYS;
		c.hardKeyboardHidden = attached ? android.content.res.Configuration.HARDKEYBOARDHIDDEN_NO : android.content.res.Configuration.HARDKEYBOARDHIDDEN_YES;
		c.keyboardHidden = c.hardKeyboardHidden;
		res.updateConfiguration(c, res.getDisplayMetrics());
	}

	/** Leaves the field as Android does when the focus moves away. */
	public void finish() {
		ime.onFinishInputView(true);
		ime.onFinishInput();
		idle();
	}

	/** Runs what is due; the input method's window then shows or stays hidden as the service last asked (hideWindow). */
	public void idle() {
		ShadowLooper.idleMainLooper();
		if (mRoot != null) {
			try {
				mRoot.setVisibility(mWindowShown.getBoolean(ime) ? View.VISIBLE : View.GONE);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public String text() {
		return editor.getText().toString();
	}

	/** The composing region of the editor's text, or "" when nothing is composing. */
	public String composing() {
		Editable e = editor.getText();
		int s = BaseInputConnection.getComposingSpanStart(e);
		int t = BaseInputConnection.getComposingSpanEnd(e);
		return s < 0 || t < 0 ? "" : e.subSequence(Math.min(s, t), Math.max(s, t)).toString();
	}

	/** The texts of every TextView under v (buttons and edit fields included), in layout order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		for (android.widget.TextView t : all(v, android.widget.TextView.class)) {
			out.add(t.getText().toString());
		}
		return out;
	}

	/** Every keyboard view that is shown now. */
	public List<KeyboardView> keyboardViews() {
		return shown(KeyboardView.class);
	}

	/** The shown views of a class in the input method's window, in layout order. */
	public <T extends View> List<T> shown(Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (T v : all(mRoot, type)) {
			if (v.isShown()) {
				out.add(v);
			}
		}
		return out;
	}

	/** Every view of this type under v, in layout order. */
	public static <T extends View> List<T> all(View v, Class<T> type) {
		List<T> out = new ArrayList<T>();
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(all(((ViewGroup) v).getChildAt(i), type));
			}
		}
		return out;
	}

	/** The candidates shown in the candidate bar, in order. */
	public List<String> candidates() {
		List<String> out = new ArrayList<String>();
		for (CandidateViewNormal.KohoView v : shown(CandidateViewNormal.KohoView.class)) {
			if (v.length() > 0) {
				out.add(v.getText().toString());
			}
		}
		return out;
	}

	/** Taps the shown candidate with this text. */
	public void pickCandidate(String text) {
		for (CandidateViewNormal.KohoView v : shown(CandidateViewNormal.KohoView.class)) {
			if (v.getText().toString().equals(text)) {
				tap(v);
				return;
			}
		}
		throw new IllegalArgumentException("no candidate " + text + " is shown");
	}

	/** A down and an up at the middle of the view, through its own touch handling. */
	public void tap(View v) {
		long down = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		float y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** A down at the middle of the view, held for holdMillis, then an up, through its own touch handling. */
	public void press(View v, long holdMillis) {
		long down = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		float y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		ShadowLooper.idleMainLooper(holdMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** The shown keyboard view and key that carry this code first, or null. */
	public Object[] findKey(int code) {
		return findKey(String.valueOf(code));
	}

	/** The shown keyboard view and key whose first code or label is this, or null; the main keyboard is searched first. */
	public Object[] findKey(String codeOrLabel) {
		List<KeyboardView> views = keyboardViews();
		java.util.Collections.reverse(views);
		for (KeyboardView kv : views) {
			Keyboard kb = kv.getKeyboard();
			if (kb == null) {
				continue;
			}
			for (Keyboard.Key key : kb.getKeys()) {
				if ((key.codes != null && key.codes.length > 0 && String.valueOf(key.codes[0]).equals(codeOrLabel))
						|| (key.label != null && key.label.toString().equals(codeOrLabel))) {
					return new Object[] {kv, key};
				}
			}
		}
		return null;
	}

	/** Taps the key with this code through the keyboard view's touch handling. */
	public void tapKey(int code) {
		touchKey(code, 0, 0, 0);
	}

	/** Touches the key with this code, moves by (dx, dy) (a flick when far enough), holds for holdMillis, lifts. */
	public void touchKey(int code, float dx, float dy, long holdMillis) {
		touchKey(String.valueOf(code), dx, dy, holdMillis);
	}

	/** As touchKey(int, ...), for the key whose code or label is this. */
	public void touchKey(String codeOrLabel, float dx, float dy, long holdMillis) {
		Object[] found = findKey(codeOrLabel);
		if (found == null) {
			throw new IllegalArgumentException("no key " + codeOrLabel + " is shown");
		}
		KeyboardView kv = (KeyboardView) found[0];
		Keyboard.Key key = (Keyboard.Key) found[1];
		float x = kv.getPaddingLeft() + key.x + key.width / 2f;
		float y = kv.getPaddingTop() + key.y + key.height / 2f;
		long down = SystemClock.uptimeMillis();
		kv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		idle();
		if (dx != 0 || dy != 0) {
			for (int i = 1; i <= 4; i++) {
				kv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
			}
		}
		if (holdMillis > 0) {
			ShadowLooper.idleMainLooper(holdMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
		kv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		idle();
	}
}
