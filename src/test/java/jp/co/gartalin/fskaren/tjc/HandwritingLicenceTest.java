package jp.co.gartalin.fskaren.tjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import com.zennolor.HWR.HWR;

import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.tegaki.RakuInputViewManager;
import jp.co.gartalin.fskaren.ui.keyboardview.tegaki.RakuTegakiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Handwriting engine stand-in: the engine refuses every licence, so a stroke written on the handwriting
 * keyboard reaches it, is answered with the licence error and leaves the editor as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class HandwritingLicenceTest {

	@Test
	public void strokeIsRefusedByTheUnlicensedEngineAndTheEditorStaysUnchanged() throws Exception {
		ImeHost host = new ImeHost().start(InputType.TYPE_CLASS_TEXT, null);
		host.ime.onKey(-244, null);	// keyboard menu: handwriting
		host.idle();
		Start.clickMenuItem(host, host.ime.getString(R.string.action_item_keyboardtegaki));
		RakuTegakiView area = host.shown(RakuTegakiView.class).get(0);

		long t = SystemClock.uptimeMillis();
		area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		for (int i = 1; i <= 5; i++) {
			area.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 12, 20 + i * 12, 0));
		}
		area.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 80, 80, 0));
		host.idle();

		assertEquals("", host.text());
		assertEquals("", host.composing());
		assertNotEquals(-1, area.getInkDat()[0][0]);	// the stroke stays for another try
		// The engine of the keyboard answers these strokes with the licence error.
		Object manager = field(FSIMEViewManager.class, "mInputViewManager", host.ime.getViewManager());
		HWR engine = (HWR) field(RakuInputViewManager.class, "mHwrIF", manager);
		assertEquals(HWR.HWR_IF_NG_DEVICE_LICENSE, engine.hwrExec());
	}

	private static Object field(Class<?> owner, String name, Object of) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(of);
	}
}
