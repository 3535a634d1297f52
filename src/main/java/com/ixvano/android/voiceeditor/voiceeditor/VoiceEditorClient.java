package com.ixvano.android.voiceeditor.voiceeditor;

import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.util.Log;

/**
 * This class has an utility function to use the buil-in IME (voiceeditor).
 *
 * <p>
 * This class is related with the setting for the system service of the Android
 * operating system.
 * </p>
 *
 */
public class VoiceEditorClient {

    /** Class tag */
    private static final String CLASS_TAG = "VoiceEditorClient";

    /** log enable flag */
    private static final boolean DEBUG = false;

    private static final String TAG = "voiceeditor";

    /**
     * IME id in package/.class form. switchInputMethod throws IllegalArgumentException when no
     * installed input method has this id, and that exception is caught below.
     */
    private static final String PACKAGE_NAME = "com.ixvano.android.voiceeditor/.standardcommon.IWnnLanguageSwitcher";

    /**
     * Switch to the voice editor IME
     *
     * <p>
     * This method changes the input method to use the buil-in IME(voiceeditor).
     * </p>
     *
     * @param imService : the input method service.
     * @return - the result of process<br>
     *         - true : the input method was switched <br>
     *         - false : the input method was not switched<br>
     */
    public boolean switchToVoiceEditorIME(InputMethodService imService) {
        boolean ret = false;

        try {

            // A null service is logged and reported as false rather than thrown.
            if (imService != null) {
                imService.switchInputMethod(PACKAGE_NAME);
                // True only means the switch call did not throw.
                ret = true;
            } else {
                Log.e(TAG, "VoiceEditorClientswitchToVoiceEditorIME InputMethodService null");
            }

        } catch (IllegalArgumentException exception) {
            Log.e(TAG, "VoiceEditorClientswitchToVoiceEditorIME() IllegalArgumentException",
                    exception);
        }
        return ret;
    }

    /**
     * Decides whether voice input may be offered for a field's inputType. The masks strip the flag
     * bits, so TEXT|PASSWORD|MULTI_LINE is still refused. For example, 0x81 (TEXT|PASSWORD) gives
     * false.
     */
    public static boolean isVoiceEditorEnabled(int inputType) {
        boolean ret = true;

        final int variation = (inputType & InputType.TYPE_MASK_VARIATION);
        switch (inputType & InputType.TYPE_MASK_CLASS) {
        case InputType.TYPE_CLASS_TEXT:
            // Variation bits are compared only inside the text class, because their meaning
            // depends on the class.
            switch (variation) {
            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                /* fall through */
            case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                /* fall through */
            case InputType.TYPE_TEXT_VARIATION_PHONETIC:
                /* fall through */
            case InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
                ret = false;
                break;
            default:
                break;
            }
            break;
        case InputType.TYPE_CLASS_DATETIME:
            /* fall through */
        case InputType.TYPE_CLASS_NUMBER:
            /* fall through */
        case InputType.TYPE_CLASS_PHONE:
            ret = false;
            break;
        default:
            // TYPE_NULL is 0 and has no class bits, so it can only arrive here. Any other unknown
            // class stays enabled.
            if (InputType.TYPE_NULL == inputType) {
                ret = false;
            }
            break;
        }
        return ret;
    }

}
