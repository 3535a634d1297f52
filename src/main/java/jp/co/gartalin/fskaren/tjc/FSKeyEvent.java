package jp.co.gartalin.fskaren.tjc;

import android.view.KeyEvent;

/**
 * Hardware key event helpers.
 */
public class FSKeyEvent {

	/** True when the event's meta state has Num Lock on. */
	public static boolean isNumLockOn(KeyEvent event) {
		return event.isNumLockOn();
	}
}
