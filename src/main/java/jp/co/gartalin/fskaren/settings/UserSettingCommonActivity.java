package jp.co.gartalin.fskaren.settings;

import android.app.Activity;

/**
 * Common base of the dictionary, fixed-word and theme settings screens. Its subclasses use only
 * the plain Activity members, so it adds nothing of its own.
 */
public class UserSettingCommonActivity extends Activity {

}
