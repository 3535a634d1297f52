/*
 * Receives the theme-change broadcast and forwards its action and any extras unchanged to
 * ThemeChangedService. Broadcasts with any other action are only logged.
 */
package jp.co.gartalin.fskaren.tjc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.gartalin.fskaren.tjc.util.Log;

public class ThemeChangedReceiver extends BroadcastReceiver {
    /** ログ用タグ文字列 */
    private static final String LOG_TAG = "ThemeChangedReceiver";

	/* (非 Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
        Log.i(LOG_TAG, "[IN]onReceive() context=%s, intent=%s, action=%s", context, intent, intent.getAction());
        // 着せ替えのactionのみ処理する
        if ("jp.co.gartalin.fskaren.theme.change_theme".equals(intent.getAction())) {
            // サービス側に転送
            Intent service = new Intent(context, ThemeChangedService.class);
            service.setAction(intent.getAction());
            // Extras are copied only when present; the service handles a missing bundle itself.
            if (intent.getExtras() != null) {
            	service.putExtras(intent.getExtras());
            }
            context.startService(service);
        }
        
        Log.i(LOG_TAG, "[OUT]onReceive()");
	}
}
