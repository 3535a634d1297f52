/*
 * Plays the system key-click sound effect for keyboard presses, gated by a user setting and the
 * ringer mode. The AudioManager is fetched lazily on the first click or updateRingerMode call,
 * which also records whether the ringer is anything other than normal. Clicks stay silent until
 * updateSettings(true) has been called.
 */
package jp.co.gartalin.fskaren.util;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;

import jp.co.gartalin.fskaren.tjc.FSIME;

public class KeyPressSoundUtil {

    /**
     * Static, so each construction replaces the service that every instance uses to reach
     * AudioManager.
     */
    private static FSIME mService;
    private boolean mSoundOn;
    private AudioManager mAudioManager;
    private static KeyPressSoundUtil mInstance;
    private boolean mSilentMode;
    
    public KeyPressSoundUtil(FSIME service) {
        mService = service;
    }
    
    /**
     * The first service passed wins; later calls return the same instance regardless of their
     * argument.
     */
    public static KeyPressSoundUtil getInstance(FSIME service) {
        if(mInstance == null) {
            mInstance = new KeyPressSoundUtil(service);
        }
        return (mInstance);
    }
    
    public void updateSettings(boolean enable) {
        mSoundOn = enable;
    }
    
    public void playKeyClick() {
        if (mAudioManager == null) {
            updateRingerMode();
        }
        if (mSoundOn && !mSilentMode) {
            int sound = AudioManager.FX_KEYPRESS_STANDARD;
            // Volume is the music stream's current level over its maximum, cast to float first,
            // e.g. 5 of 15 gives about 0.33.
            float vol = (float)mAudioManager.getStreamVolume(
                    AudioManager.STREAM_MUSIC)
                    / mAudioManager.getStreamMaxVolume(
                            AudioManager.STREAM_MUSIC);
            mAudioManager.playSoundEffect(sound, vol);
        }
    }
    
    public void playKeyClick(int primaryCode) {
        if (mAudioManager == null) {
            updateRingerMode();
        }
        if (mSoundOn && !mSilentMode) {
            // if mAudioManager is null, we don't have the ringer state
            // yet.
            // mAudioManager will be set by updateRingerMode
            int sound = AudioManager.FX_KEYPRESS_STANDARD;
            // Delete-like codes use the delete sound, -130 the spacebar sound and KEYCODE_DONE the
            // return sound; all other codes keep the standard sound.
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                case -50:
                case -145:
                    sound = AudioManager.FX_KEYPRESS_DELETE;
                    break;
                case -130:
                    sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                    break;
                case Keyboard.KEYCODE_DONE:
                    sound = AudioManager.FX_KEYPRESS_RETURN;
                    break;
            }
            // This variant scales by the ring stream rather than the music stream.
            float vol = (float)mAudioManager.getStreamVolume(
                    AudioManager.STREAM_RING)
                    / mAudioManager.getStreamMaxVolume(
                            AudioManager.STREAM_RING);
            mAudioManager.playSoundEffect(sound, vol);
        }
    }
    
    public boolean isSoundOn() {
        return (mSoundOn);
    }
    
    public void updateRingerMode() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mService.
                    getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager != null) {
            mSilentMode = (mAudioManager.getRingerMode() !=
                AudioManager.RINGER_MODE_NORMAL);
        }
    }
}
