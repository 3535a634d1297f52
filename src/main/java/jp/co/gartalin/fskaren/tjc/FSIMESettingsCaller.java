/*
 * Declares an empty subclass of FSIMESettings in this package, adding nothing.
 */
package jp.co.gartalin.fskaren.tjc;

import jp.co.gartalin.fskaren.settings.FSIMESettings;

public class FSIMESettingsCaller extends FSIMESettings {

}
