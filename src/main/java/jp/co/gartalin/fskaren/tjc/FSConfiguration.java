/*
 * Holds the configuration for the input method. It keeps the switch defaults in FuncSwitchMap, a
 * set of mutable static flags, and nested helpers that answer licensing, device, keyboard and
 * native-library questions. FunctionSwitch is the hub: its singleton copies FuncSwitchMap, pushes
 * the trial, sample, vendor, carrier and keyboard values into the static fields, then applies
 * true/false overrides from an ini file on external storage. CarrierType, ForVendors,
 * HardKeyboardType and ExpirationDate only read those static fields, so they report the field
 * initializers until FunctionSwitch is first used. UseSharedObject picks a native library on its
 * own, by probing two directories when its class loads.
 */
package jp.co.gartalin.fskaren.tjc;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FSConfiguration {
	
	/**
	 * Log tag for the per-line debug output written while the ini file is parsed.
	 */
	private static final String TAG = "FSConfigration";
	
	/**
	 * Candidate native libraries in order of preference; UseSharedObject checks each one against
	 * the app and system lib directories.
	 */
	private static final String[] USESHAREDOBJECTS = { new String("libhwr_u_jni.so") };

	private FSConfiguration() {
	}

	public static final class CarrierType {
		public static String getCarrierType() {
			return FSConfiguration.carrierType;
		}
		
		/**
		 * True only when carrierType equals VALUE_CARRIER_NONE ("0"); any other code, including
		 * the carrier constants "1" to "4", gives false.
		 */
		public static boolean isNonCarrier(){
			boolean ret = false;
			if ("0".equals(FSConfiguration.carrierType)) {
				ret = true;
			}
			return ret;
		}
	}

	public static final class ForVendors {
		public static boolean isForVendors() {
			return FSConfiguration.isForVendors;
		}
	}
	
	public static final class HardKeyboardType {
		public static boolean isAndroidKeyboard() {
			return FSConfiguration.hardKeyboardType == "0";
		}

		public static boolean isJapaneseKeyboard() {
			return FSConfiguration.hardKeyboardType == "1";
		}
		
		public static boolean isEnglishKeyboard() {
			return FSConfiguration.hardKeyboardType == "2";
		}
		
		/**
		 * Parses the stored code as an int, so the VALUE_HKEYBOARD_* codes "0", "1" and "2" return
		 * 0, 1 and 2; a non-numeric string throws NumberFormatException.
		 */
		public static int getKeyboardType() {
			return Integer.parseInt(FSConfiguration.hardKeyboardType);
		}
	}

	public static final class ExpirationDate {
		private ExpirationDate() {
		}

		/**
		 * Returns true without reading the clock unless the trial or sample flag is set. Otherwise
		 * it compares today with the EXPIRATION_* constants field by field, year first, and fails
		 * only when today is strictly later, so the expiration day itself still passes.
		 */
		public static boolean isConfirmed() {
			boolean ret = true;
			if (FSConfiguration.isTrial || FSConfiguration.isSample) {
				Calendar calendar = Calendar.getInstance();
				int yy = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based (January is 0), so adding 1 puts it on the same
				// 1-12 scale as EXPIRATION_MONTH.
				int mm = calendar.get(Calendar.MONTH) + 1;
				int dd = calendar.get(Calendar.DAY_OF_MONTH);

				if ((FSConfiguration.EXPIRATION_YEAR < yy)
						|| (FSConfiguration.EXPIRATION_YEAR == yy && FSConfiguration.EXPIRATION_MONTH < mm)
						|| (FSConfiguration.EXPIRATION_YEAR == yy && FSConfiguration.EXPIRATION_MONTH == mm && FSConfiguration.EXPIRATION_DAY < dd)) {
					ret = false;
				}
			}
			return ret;
		}
	}

	public static final class Device {
		private Device() {
		}

		/**
		 * Rejects the current Build.MODEL if it is in the deny list. Otherwise an empty allow list
		 * accepts every model, and a non-empty one needs an exact, case-sensitive match. With both
		 * lists empty, as declared below, any device passes.
		 */
		public static boolean isConfirmed() {
			boolean ret = false;

			if (INVALID_MODEL_NUMBER_LIST.length > 0) {
				for (int i = 0; i < INVALID_MODEL_NUMBER_LIST.length; i++) {
					if (Build.MODEL.equals(INVALID_MODEL_NUMBER_LIST[i])) {
						return ret;
					}
				}
			}

			if (VALID_MODEL_NUMBER_LIST.length != 0) {
				for (int i = 0; i < VALID_MODEL_NUMBER_LIST.length; i++) {
					if (Build.MODEL.equals(VALID_MODEL_NUMBER_LIST[i])) {
						ret = true;
						break;
					}
				}
			} else {
				ret = true;
			}

			return ret;
		}
	}

	public static final class UseSharedObject {

		private static final String APKDIR = "/data/data/jp.co.gartalin.fskaren.tjc/lib/";
		private static final String SYSDIR = "/system/lib/";
		/**
		 * Declared before mUseSharedObject, so this initializer runs first and does not overwrite
		 * the choice the constructor makes; it stays empty when no candidate library is found.
		 */
		private static String mUseObject = "";
		private static UseSharedObject mUseSharedObject = new UseSharedObject();

		/**
		 * Picks the first entry of USESHAREDOBJECTS that exists in either the app lib directory or
		 * the system lib directory, checking the app directory first for each entry.
		 */
		private UseSharedObject() {
			for (String object : USESHAREDOBJECTS) {
				File libFile = new File(APKDIR + object);

				if (libFile.exists() == true) {
					mUseObject = object;
					break;
				}

				File sysLibFile = new File(SYSDIR + object);

				if (sysLibFile.exists() == true) {
					mUseObject = object;
					break;
				}
			}
		}

		public String getUseSharedObject() {
			return mUseObject;
		}

		/**
		 * Collects every candidate that exists in either directory, in USESHAREDOBJECTS order; the
		 * array is empty when none is present.
		 */
		public String[] getAvailableObjects() {
			ArrayList<String> lists = new ArrayList<String>();

			for (String object : USESHAREDOBJECTS) {
				File libFile = new File(APKDIR + object);

				if (libFile.exists() == true) {
					lists.add(object);
				} else {
					File sysLibFile = new File(SYSDIR + object);

					if (sysLibFile.exists() == true) {
						lists.add(object);
					}
				}
			}

			String[] objects = new String[lists.size()];
			for (int i = 0; i < lists.size(); i++){
				objects[i] = lists.get(i);
			}

			return objects;
		}

		/**
		 * Accepts only a name listed in USESHAREDOBJECTS and leaves the current choice unchanged
		 * otherwise; a null argument throws NullPointerException from equals.
		 */
		public boolean setUseSharedObject(String obj) {
			boolean ret = false;
			
			for (String object : USESHAREDOBJECTS) {
				if (obj.equals(object) == true) {
					mUseObject = obj;
					ret = true;
					break;
				}
			}
			return ret;
		}
		
		public static UseSharedObject getInstance(){
			return mUseSharedObject;
		}
	}

	public static class FunctionSwitch {
		private final static String INIFILENAME = "FSKAREN_FUNCSW.ini";

		/**
		 * Created during class initialization, so the ini file is read and the static flags are
		 * set on the first access to FunctionSwitch.
		 */
		private static FunctionSwitch instance = new FunctionSwitch();
		public static FunctionSwitch getInstance() {
			return instance;
		}

		/**
		 * This instance's copy of FuncSwitchMap with the ini overrides applied; values are strings
		 * such as "true", "false" or numeric codes.
		 */
		private Map FuncSwitchInstance;

		/**
		 * A stored "true" or "false" (in any case) decides the result; any other stored string,
		 * such as "0", returns defVal.
		 */
		public boolean GetSwitch(String key, boolean defVal) {
			boolean result = defVal;
			String value = (String) FuncSwitchInstance.get(key);
			if (value == null) {
				result = false;
			} else {
				if (value.equalsIgnoreCase("true")) {
					result = true;
				} else if (value.equalsIgnoreCase("false")) {
					result = false;
				}
			}

			return result;
		}

		/**
		 * Returns the stored string only when it is not a boolean literal. For example,
		 * SW_CARRIER_TYPE's "0" comes back as "0", while a stored "false" yields defVal.
		 */
		public String GetSwitch(String key, String defVal) {
			String result = defVal;
			String value = (String) FuncSwitchInstance.get(key);
			if (value != null) {
				if (!value.equalsIgnoreCase("true")
						&& !value.equalsIgnoreCase("false")) {
					result = value;
				}
			}
			return result;
		}

		/**
		 * Builds a fresh instance, which rereads the ini file and resets the static flags, then
		 * adopts its map; the singleton object itself is kept.
		 */
		public void reload() {
			FunctionSwitch f = new FunctionSwitch();
			this.FuncSwitchInstance = f.FuncSwitchInstance;
		}

		private FunctionSwitch() {
			// Copying keeps the ini overrides out of the shared defaults, so every reload starts
			// from the same values.
			FuncSwitchInstance = new HashMap(FuncSwitchMap);
			// The static flags are taken from the defaults before the ini file is read, so ini
			// overrides never reach them.
			FSConfiguration.isTrial = GetSwitch(SW_SUPPORT_TRIAL, true);
			FSConfiguration.isSample = GetSwitch(SW_SUPPORT_SAMPLE, true);
			FSConfiguration.isForVendors = GetSwitch(SW_SUPPORT_FOR_VENDORS,
					false);
			FSConfiguration.carrierType = GetSwitch(SW_CARRIER_TYPE,
					FSConfiguration.VALUE_CARRIER_NONE);
			FSConfiguration.hardKeyboardType = GetSwitch(SW_HARD_KEYBOARD_TYPE,
					FSConfiguration.VALUE_HKEYBOARD_ANDROID);

			boolean getIniFile = true;
			String iniFileName = null;

			String sdStatus = Environment.getExternalStorageState();
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
				getIniFile = false;
			} else {
				iniFileName = Environment.getExternalStorageDirectory() + "/"
						+ INIFILENAME;
				// Collapses a doubled slash when the storage path already ends in one; for example
				// "/sdcard/" + "/" + name becomes "/sdcard/FSKAREN_FUNCSW.ini".
				iniFileName = iniFileName.replaceAll("//", "/");
				File f = new File(iniFileName);
				if (!f.exists()) {
					getIniFile = false;
				} else if (!f.isFile()) {
					getIniFile = false;
				}
			}

			if (getIniFile) {
				// An IOException while reading ends the parsing; overrides already applied stay in
				// the map.
				try {
					FileReader fin = new FileReader(iniFileName);
					BufferedReader br = new BufferedReader(fin);
					String str;
					while ((str = br.readLine()) != null) {
						// All spaces and tabs are stripped, so "SW_DISP_MASHUP = TRUE" becomes
						// "SW_DISP_MASHUP=TRUE" and splits into a key and a value.
						String delete = str.replaceAll(" ", "");
						delete = delete.replaceAll("\t", "");

						String[] data = delete.split("=");

						// Lines without exactly one key and one value are skipped. "A=B=C" gives
						// three parts, and "KEY=" gives one because split drops the trailing empty
						// string.
						if (data.length == 2) {
							// trial and sample switches cannot be overridden from the ini file
							if (data[0].equals(SW_SUPPORT_TRIAL)
									|| data[0].equals(SW_SUPPORT_SAMPLE)) {
								continue;
							}

							Log.d(TAG, "key=" + data[0] + " , data=" + data[1]);

							// Only keys already in the defaults can change, and only to a boolean
							// literal; unknown keys and numeric values are ignored.
							if (this.FuncSwitchInstance.containsKey(data[0])) {
								if (data[1].equalsIgnoreCase("true")
										|| data[1].equalsIgnoreCase("false")) {
									this.FuncSwitchInstance.put(data[0], data[1]);
								}
							}
						}
					}
					br.close();
					fin.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Written by FunctionSwitch's constructor; these initializers are what readers see before
	 * FunctionSwitch is first used.
	 */
	static boolean isTrial = false;
	static boolean isSample = false;
	static boolean isForVendors = false;
	static String carrierType = FSConfiguration.VALUE_CARRIER_NONE;
	static String hardKeyboardType = FSConfiguration.VALUE_HKEYBOARD_ANDROID;

	public static final int EXPIRATION_YEAR = 2013;
	public static final int EXPIRATION_MONTH = 4;
	public static final int EXPIRATION_DAY = 30;
	public static final String VALUE_CARRIER_NONE = "0";
	public static final String VALUE_CARRIER_DOCOMO = "1";
	public static final String VALUE_CARRIER_AU = "2";
	public static final String VALUE_CARRIER_SOFTBANK = "3";
	public static final String VALUE_CARRIER_OTHER = "4";
	
	public static final String VALUE_EMOJITYPE_NO_EMOJI = "0";
	public static final String VALUE_EMOJITYPE_FSKAREN = "1";
	public static final String VALUE_EMOJITYPE_DCLOUD = "2";
	public static final String VALUE_EMOJITYPE_DOCOMO = "3";
	public static final String VALUE_EMOJITYPE_UNICODE = "4";
	
	public static final String VALUE_VOICETYPE_NOVOICE = "0";
	public static final String VALUE_VOICETYPE_GOOGLE = "1";
	public static final String VALUE_VOICETYPE_DOCOMO = "2";
	
	public static final String VALUE_HKEYBOARD_ANDROID = "0";
	public static final String VALUE_HKEYBOARD_JAPANESE = "1";
	public static final String VALUE_HKEYBOARD_ENGLISH = "2";
	

	public static final String SW_SUPPORT_TRIAL = "SW_SUPPORT_TRIAL";
	public static final String SW_SUPPORT_SAMPLE = "SW_SUPPORT_SAMPLE";
	public static final String SW_SUPPORT_FOR_VENDORS = "SW_SUPPORT_FOR_VENDORS";
	public static final String SW_CARRIER_TYPE = "SW_CARRIER_TYPE";
	public static final String SW_HARD_KEYBOARD_TYPE = "SW_HARD_KEYBOARD_TYPE";
	public static final String SW_SUPPORT_ANDROID_VENDING_LICENSING = "SW_SUPPORT_ANDROID_VENDING_LICENSING";
	public static final String SW_SUPPORT_AU_SMARTPASS = "SW_SUPPORT_AU_SMARTPASS";
	public static final String SW_SUPPORT_AUONE_MARKET = "SW_SUPPORT_AUONE_MARKET";
	public static final String SW_DISP_EMOJI = "SW_DISP_EMOJI";
	public static final String SW_DISP_EMOJITYPE = "SW_DISP_EMOJITYPE";
	public static final String SW_USE_DECOEMOJILIST_APL = "SW_USE_DECOEMOJILIST_APL";
	public static final String SW_SUPPORT_EMOJILITE = "SW_SUPPORT_EOMOJILITE";
	public static final String SW_SUPPORT_VOICETYPE = "SW_SUPPORT_VOICETYPE";
	public static final String SW_DISP_MASHUP = "SW_DISP_MASHUP";
	public static final String SW_DISP_MOJISYU_ICON = "SW_DISP_MOJISYU_ICON";
	public static final String SW_DISP_GUIDEKEY = "SW_DISP_GUIDEKEY";
	public static final String SW_DISP_DCLOUD = "SW_DISP_DCLOUD";
	public static final String SW_REPORT_MAIL = "SW_REPORT_MAIL";
	
	
	/**
	 * Empty deny and allow lists, which make Device.isConfirmed accept every model.
	 */
	private static final String[] INVALID_MODEL_NUMBER_LIST = {};
	private static final String[] VALID_MODEL_NUMBER_LIST = {};
	public static final String[] NONFULLSCREEN_APP_PACKAGE_LIST = {
			"com.android.chrome"};


	/**
	 * Defaults copied into each FunctionSwitch, filled by an anonymous HashMap subclass in its
	 * instance initializer. Apart from the trial and sample keys, these are the only keys the ini
	 * file can override. Keys missing here, such as SW_DISP_EMOJI, fall back to the caller's
	 * defVal in the string GetSwitch.
	 */
	private static final Map FuncSwitchMap = new HashMap<String, String>() {
		{
			put(SW_SUPPORT_ANDROID_VENDING_LICENSING, "false");
			put(SW_SUPPORT_AU_SMARTPASS, "false");
			put(SW_SUPPORT_AUONE_MARKET, "false");
			put(SW_DISP_EMOJITYPE, VALUE_EMOJITYPE_NO_EMOJI);
			put(SW_USE_DECOEMOJILIST_APL, "false");
			put(SW_SUPPORT_EMOJILITE, "false");
			put(SW_SUPPORT_VOICETYPE, VALUE_VOICETYPE_GOOGLE);
			put(SW_DISP_MASHUP, "false");
			put(SW_DISP_MOJISYU_ICON, "true");
			put(SW_DISP_GUIDEKEY, "false");
			put(SW_SUPPORT_TRIAL, "false");
			put(SW_SUPPORT_SAMPLE, "false");
			put(SW_SUPPORT_FOR_VENDORS, "true");
			put(SW_CARRIER_TYPE, VALUE_CARRIER_NONE);
			put(SW_HARD_KEYBOARD_TYPE, VALUE_HKEYBOARD_JAPANESE);
			put(SW_REPORT_MAIL, "false");
		}
	};
}
