/*
 * Vibrates for a fixed, resource-defined duration on key presses when enabled by updateSettings; a
 * single shared instance is created by the first getInstance call, and later calls ignore their
 * argument.
 */
package jp.co.gartalin.fskaren.util;

import android.content.Context;
import android.os.Vibrator;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

public class VibrationUtil {

    private boolean mVibrateOn;
    private static FSIME mService;
    private Vibrator mVibrator;
    private static VibrationUtil mInstance;
    private long mVibrateDuration;
    
    public VibrationUtil(FSIME service){
        mService = service;
        if(mVibrator == null) {
            mVibrator = (Vibrator)service.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The duration in milliseconds is read once here from the vibrate_duration_ms integer
        // resource.
        mVibrateDuration = service.getResources().
        getInteger(R.integer.vibrate_duration_ms);
    }

    
    
    public static VibrationUtil getInstance(FSIME service) {
        if(mInstance == null) {
            mInstance = new VibrationUtil(service);
        }
        return(mInstance);
    }
    public void updateSettings(boolean enable) {
        mVibrateOn = enable;
    }
    public void vibrate() {
        if (mVibrateOn) {
            // Fetches the vibrator again if the constructor's lookup returned null.
            if(null == mVibrator) {
                mVibrator = (Vibrator)mService.getSystemService(
                        Context.VIBRATOR_SERVICE);
            }
            mVibrator.vibrate(mVibrateDuration);
        }
    }
    
    public boolean isVirateOn(){
        return(mVibrateOn);
    }

}
