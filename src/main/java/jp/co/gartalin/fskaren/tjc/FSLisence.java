/*
 * Decides whether the stored license confirmation is still current, and starts a new check when it
 * is not. The result flag and the time of the last confirmation are kept in the default shared
 * preferences, under the same keys FSMarketLisence uses, so a value written there by a check is
 * read back here. isConfirmed reads those values and falls back to reload. reload starts the check
 * and arms mAuthTimer, whose message 10 seconds later reads the flag again and reports success or
 * failure in a toast. All state is static and shared by every caller.
 */
package jp.co.gartalin.fskaren.tjc;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class FSLisence {
	private static final String PREFERENCE_KEY_LICENSE_OK = "preference_key_license_ok";
	private static final String CONFIRM_DATE = "Confirm_Date";
	/**
	 * The constructor sets this to null and getInstance returns it; while it is null, isConfirmed
	 * and reload both record a successful confirmation without running any check.
	 */
	private static FSMarketLisence mLisence = null;
	/**
	 * Creating this instance during class initialization runs the constructor, which looks up the
	 * FunctionSwitch instance and clears mLisence.
	 */
	private static FSLisence dmy = new FSLisence();
	/*  ライセンスチェックを行う間隔(日数)  */
	private static final int AuthLength = 5;
	private static boolean mIsConfirmedValue = false;
	private static final int MESSAGE_ID_AUTH_TIMER = 0;
	/**
	 * Stays true from the moment reload starts a check until mAuthTimer fires, so further reload
	 * calls in that window start nothing new.
	 */
	private static boolean mIsAuth = false;
	/**
	 * Holds the last service passed to isConfirmed or reload; mAuthTimer uses it as the context
	 * for preferences and toasts.
	 */
	private static FSIME mService = null;
	protected FSConfiguration.FunctionSwitch funcSW;
	
	private FSLisence() {
		funcSW = FSConfiguration.FunctionSwitch.getInstance();
		mLisence = null;
	}
	
	public static final FSMarketLisence getInstance() {
		return mLisence;
	}
	
	public static final boolean isConfirmed(FSIME initService) {
		boolean rtn = false;
		mService = initService;
		if( FSLisence.mLisence == null ){
			rtn = true;
	    	FSLisence.mIsConfirmedValue = true;
	    	SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mService);
	    	SharedPreferences.Editor editor = preference.edit();
	    	editor.putBoolean(FSLisence.PREFERENCE_KEY_LICENSE_OK, true);
	    	// Storing the current time restarts the AuthLength-day window that isConfirmed
	    	// measures on later calls.
	    	editor.putLong(FSLisence.CONFIRM_DATE,
	    			System.currentTimeMillis());
	    	editor.commit();
		} else {
			SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(initService);
			FSLisence.mIsConfirmedValue = preference.getBoolean(FSLisence.PREFERENCE_KEY_LICENSE_OK, false);
			// A missing or false flag means no confirmation is stored, so a new check starts and
			// false is returned.
			if (!FSLisence.mIsConfirmedValue) {
				reload(initService);
			}
			else
			{
				Long nowtime = System.currentTimeMillis();
				// A missing date reads as 0, the epoch, so the elapsed days far exceed AuthLength
				// and a recheck starts.
				Long dbtime = preference.getLong(FSLisence.CONFIRM_DATE, 0);
				// Counts whole days by integer division by 86,400,000 ms; for example, 5 days 23
				// hours gives 5, which is not above 5, so true is returned, while 6 days gives 6
				// and starts a recheck.
				if ((( nowtime - dbtime) / (1000 * 3600 * 24)) > FSLisence.AuthLength)
				{
					reload(initService);
				}
				else
				{
					rtn = true;
				}
			}
		}
    	// This is false whenever a recheck was started; the outcome of that check is reported only
    	// later, by the toast from mAuthTimer.
    	return rtn;
	}
	
	// ライセンスチェックの処理を行う
	public static final void reload(FSIME initService) {
		mService = initService;
		if( FSLisence.mLisence == null ){
	    	FSLisence.mIsConfirmedValue = true;
	    	SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mService);
	    	SharedPreferences.Editor editor = preference.edit();
	    	editor.putBoolean(FSLisence.PREFERENCE_KEY_LICENSE_OK, true);
	    	editor.putLong(FSLisence.CONFIRM_DATE,
	    			System.currentTimeMillis());
	    	editor.commit();
		} else if (!mIsAuth) {
			mIsAuth = true;
			// The 10-second timeout is armed before the check runs, so the stored flag is read and
			// shown 10 seconds after the check starts.
			mAuthTimer.sendMessageDelayed(mAuthTimer.obtainMessage(MESSAGE_ID_AUTH_TIMER), 10000);
			Toast.makeText(mService, R.string.lisence_check, Toast.LENGTH_LONG).show();
			mLisence.isConfirmSub(initService);
		}
	}
	
	// ライセンスチェック中のタイムアウト処理を監視します
	public static Handler mAuthTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
			// ライセンスチェックフラグを一旦OFFにします
        	mIsAuth = false;
        	// ライセンスチェックメッセージを全て破棄します
        	removeMessages(MESSAGE_ID_AUTH_TIMER);
        	// PreferenceManagerから格納されたライセンス情報を取得します
        	SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mService);
        	// Reads the flag as the check left it; a missing value counts as failure.
        	boolean isAuth = preference.getBoolean(FSLisence.PREFERENCE_KEY_LICENSE_OK, false);
        	// ライセンスが有効の場合はライセンスチェック成功を、そうでない場合はチェック失敗を表示します
        	if ( isAuth ) {
        		Toast.makeText(mService, R.string.lisence_success, Toast.LENGTH_LONG).show();
        	} else {
        		Toast.makeText(mService, R.string.lisence_failure, Toast.LENGTH_LONG).show();
        	}
        }
	};
}
