/*
 * Forwards three broadcasts to EmojiPackageService: the emoji manager's plain action, its
 * database-change action and boot completion. It copies the action and any extras so the service
 * can branch on the same action; any other action is only logged.
 */
package jp.co.gartalin.fskaren.tjc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.gartalin.fskaren.tjc.util.Log;

/**
 * 絵文字パッケージ管理機能用のレシーバーサービス.
 */
public class EmojiPackageReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "EmojiPackageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
    	Log.i(LOG_TAG, "[IN]onReceive() context=%s, intent=%s, action=%s", context, intent, intent.getAction());
        // Each action is compared constant-first, so a null action simply fails every test.
        if ("jp.co.omronsoft.android.decoemojimanager_docomo".equals(intent.getAction())
                || "jp.co.omronsoft.android.decoemojimanager_docomo.CHANGE_DATABASE".equals(intent.getAction())
        		|| Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent service = new Intent(context, EmojiPackageService.class);
            service.setAction(intent.getAction());
            if(intent.getExtras() != null) {
                service.putExtras(intent.getExtras());
            }
            context.startService(service);
        }
    	Log.i(LOG_TAG, "[OUT]onReceive()");
    }
}
