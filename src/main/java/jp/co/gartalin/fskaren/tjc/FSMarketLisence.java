/*
 * Base class for the market license check that FSLisence.reload calls. It shares FSLisence's
 * preference keys, and its default isConfirmSub marks the license as not confirmed.
 */
package jp.co.gartalin.fskaren.tjc;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class FSMarketLisence {
	protected static FSIME mService = null;
	protected static final String PREFERENCE_KEY_LICENSE_OK = "preference_key_license_ok";
	protected static final String CONFIRM_DATE = "Confirm_Date";
	
    /**
     * Writes false and leaves the confirmation date unchanged, so unless an override stores true
     * before FSLisence's 10-second timer fires, that timer reports failure.
     */
    public void isConfirmSub(FSIME service){
    	SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mService);
    	SharedPreferences.Editor editor = preference.edit();
    	editor.putBoolean(PREFERENCE_KEY_LICENSE_OK, false);
    	editor.commit();
    }
}
