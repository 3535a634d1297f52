/*
 * Handles the theme-change intent forwarded by ThemeChangedReceiver. It checks that the
 * packagename extra starts with the theme package prefix, then saves it as the keyboard_theme
 * preference after unloading the current downloaded theme. A toast reports success or failure.
 * Each start request ends with stopSelf(startId), so the service runs only while it handles a
 * command.
 */
package jp.co.gartalin.fskaren.tjc;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;

public class ThemeChangedService extends Service {
    /** ログ用タグ文字列 */
    private static final String LOG_TAG = "ThemeChangedService";
    
	/* (非 Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
        Log.i(LOG_TAG, "[IN]onCreate()");
        
        super.onCreate();

        Log.i(LOG_TAG, "[OUT]onCreate()");
	}

	/* (非 Javadoc)
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
        Log.i(LOG_TAG, "[IN]onBind() intent=%s", intent);
        
		// Binding is not supported; the service is only started.
		return null;
	}

	/* (非 Javadoc)
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(LOG_TAG, "[IN]onStartCommand() intent=%s, flags=%d, startId=%d", intent, flags, startId);
        Bundle bundle;
        
        // 各種例外対策
        if (intent == null) {
        	// A null intent stops the service, and control still reaches the common exit below.
        	stopSelf();
        } else {
        	if ("jp.co.gartalin.fskaren.theme.change_theme".equals(intent.getAction())) {
        		// 着せ替え
    	      bundle = intent.getExtras();
    	      // Without extras, no theme is saved and no toast is shown.
    	      if (bundle == null) {
    	        	// 何もしない
    	        } else {
    	        	String str = bundle.getString("packagename");
    	        	// A missing or foreign package name is rejected with a failure toast before
    	        	// any preference is touched.
    	        	if (str == null || !str.startsWith("jp.co.gartalin.fskaren.theme")) {
        	            Log.i(LOG_TAG, "[OUT]onStartCommand()");
        				Toast.makeText(this, "テーマの変更に失敗しました。", Toast.LENGTH_LONG).show();
        	        	stopSelf(startId);
        	        	return Service.START_STICKY;
    	        	}
    	        	// 選択されたテーマを保存
    				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    				if (sp != null) {
    					// The loaded downloaded theme is released before the new package name is
    					// stored, so the keyboard does not keep the old one.
    					FSThemeManager.getInstance().unLoadDLTheme();
    					SharedPreferences.Editor edit = sp.edit();
						edit.putString("keyboard_theme", str);
				    	edit.commit();
    				}
    				Toast.makeText(this, "テーマを変更しました。", Toast.LENGTH_LONG).show();
    	        }
        	}
        }

        Log.i(LOG_TAG, "[OUT]onStartCommand()");
		// The service stops itself after a handled intent.
		stopSelf(startId);
		return Service.START_STICKY;
	}

	/*
	 * (非 Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
        Log.i(LOG_TAG, "[IN]onDestroy()");
        
        super.onDestroy();
        
        Log.i(LOG_TAG, "[OUT]onDestroy()");
	}
}
