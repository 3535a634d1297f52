/*
 * Keeps the IME's decorated-emoji dictionary in step with an external emoji manager.
 * onStartCommand branches on the forwarded action. A manager intent carries a Type code that
 * selects insert, delete or full rebuild through DDEmojiManager, while a boot intent rebuilds only
 * when the database file is absent. Each started job sets FSIME's updating flag to true, and a
 * Handler made for that call clears the flag and stops the service when DDEmojiManager posts back
 * one of four result codes. The service cannot be bound, and onStartCommand returns START_STICKY
 * on every path.
 */
package jp.co.gartalin.fskaren.tjc;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import jp.co.gartalin.fskaren.missionmanager.DDEmojiManager;
import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.DecoEmojiAttrInfo;

/**
 * 絵文字パッケージ管理機能用のサービス.
 */
public class EmojiPackageService extends Service {
    private static final String LOG_TAG = "EmojiPackageService";

    @Override
    public void onCreate() {
        Log.i(LOG_TAG, "[IN]onCreate()");
        super.onCreate();
        Log.i(LOG_TAG, "[OUT]onCreate()");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(LOG_TAG, "[IN]onBind() intent=%s", intent);
        // Returning null means no client can bind, so the service runs only when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(LOG_TAG, "[IN]onStartCommand() intent=%s, flags=%d, startId=%d", intent, flags, startId);
        // A null intent, which the platform can pass when it restarts a sticky service, goes
        // straight to stopSelf in the else branch.
        if(intent != null) {
            //マネージャからのインテント受信
            if("jp.co.omronsoft.android.decoemojimanager_docomo".equals(intent.getAction())) {
            	// Missing extras are replaced by an empty Bundle so the reads below fall back to
            	// their defaults: Type and Id become -1 and the list becomes null. Type -1 then
            	// reaches the default branch and stops the service.
            	Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
                int type = bundle.getInt("Type", -1);
                int id = bundle.getInt("Id", -1);
                ArrayList<DecoEmojiAttrInfo> dataList = bundle.getParcelableArrayList("DecoEmojiInformation");
                Log.d(LOG_TAG, "[DEBUG]onStartCommand() type=%d, id=%d, dataList=%s", type, id, dataList);

                DDEmojiManager emojiManager = DDEmojiManager.getInstance(this);
                // These are the Type codes from the manager and the message codes DDEmojiManager
                // posts back. A message whose what matches none of them is only logged, which
                // leaves the updating flag set and the service running.
                final int TYPE_INSERT = 0;
                final int TYPE_DELETE = 2;
                final int TYPE_INITIALIZE = 4;
                final int MSG_RESULT_CLOSE_PROGRESS = 0;
                final int MSG_RESULT_COMPLETE = 1;
                final int MSG_RESULT_DELETE = 2;
                final int MSG_CANCEL_PROGRESS = 5;
                // Created with no Looper argument, the Handler binds to the thread running
                // onStartCommand, which is the main thread, so results are handled there. Every
                // known code does the same two steps in order: clear the updating flag, then
                // stopSelf.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Log.i(LOG_TAG, "[IN]handleMessage() msg=%s", msg);
                        switch(msg.what) {
                        case MSG_RESULT_CLOSE_PROGRESS:
                            //DB初期化終了
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() end Initialize.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                            break;
                        case MSG_CANCEL_PROGRESS:
                            //DB初期化キャンセル
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() cancel Initialize.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                            break;
                        case MSG_RESULT_COMPLETE:
                            //DB登録終了
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() end Insert.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                            break;
                        case MSG_RESULT_DELETE:
                        	//DB削除終了
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() end Delete.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                        	break;
                        }
                    }
                };
                switch (type) {
                case TYPE_INSERT:
                    //登録処理
                    Log.d(LOG_TAG, "[DEBUG]onStartCommand() start Insert.");
                    // The flag is raised before the asynchronous call, so a boot intent arriving
                    // meanwhile sees an update in progress and does not start a second rebuild.
                    FSIME.setUpdatingDecoDB(true);
                    emojiManager.AddDictionary(handler, dataList);
                    break;
                case TYPE_DELETE:
                    //データを削除
                    Log.d(LOG_TAG, "[DEBUG]onStartCommand() start Delete.");
                    ArrayList<Integer> idList = new ArrayList<Integer>();
                    ArrayList<String> yomiList = new ArrayList<String>();
                    // Builds two parallel lists in which position i of idList and position i of
                    // yomiList form one pair. Each entry's ten name slots, indexes 0 to 9, are
                    // scanned, and every non-empty reading adds a pair. For example, an emoji with
                    // id 7 and readings in slots 0 and 3 adds 7 twice, once with each reading,
                    // while an emoji with no readings adds nothing.
                    for (DecoEmojiAttrInfo deco : dataList) {
                        int emojiId = deco.getId();
                        for (int idx = 0; idx < 10; idx++) {
                            String yomi = deco.getName(idx);
                            //読み仮名ある
                            if (!TextUtils.isEmpty(yomi)) {
                                idList.add(emojiId);
                                yomiList.add(yomi);
                                Log.d(LOG_TAG, "[DEBUG]onStartCommand() emojiId=%d, yomiList=%s", emojiId, yomiList);
                            }
                        }
                    }
                    //削除処理
                    FSIME.setUpdatingDecoDB(true);
                    emojiManager.DeleteDictionary(handler, idList, yomiList);
                    break;
                case TYPE_INITIALIZE:
                    //DBリセット
                    Log.d(LOG_TAG, "[DEBUG]onStartCommand() start Initialize.");
                    FSIME.setUpdatingDecoDB(true);
                    emojiManager.CreateDictionary(handler);
                    break;
                // Any other Type, including the -1 default, starts no job and stops the service at
                // once.
                default:
                    stopSelf();
                    break;
                }
            } else if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();
                // Only the switch value "3" lets the boot check continue, and it is also the
                // default when the switch is unset. Any other value stops the service immediately.
                String emojitype = funcSW.GetSwitch("SW_DISP_EMOJITYPE", "3");
                // 絵デコ表示しない場合は、ここで終了
                if (!"3".equals(emojitype)){
                    stopSelf();
                    return START_STICKY;
                }

                //ブート完了の場合は、MissionDicの存在チェックを行う
                boolean needToInitialize = false;
                // The path is the parent of the files directory plus files/ddemojidb/DDEMOJI.DB,
                // so it resolves inside getFilesDir(). A rebuild is needed only when that file
                // does not exist.
                String path = getFilesDir().getParentFile().getAbsolutePath();
                if (path == null) {
                    needToInitialize = true;
                } else {
                    path += "/files/ddemojidb/DDEMOJI.DB";
                    File missionDir =  new File(path);
                    if (!missionDir.exists()) {
                        needToInitialize = true;
                    }
                }
                // Returns without starting work when the file exists or an update is already
                // running. In the second case the service is not stopped, so the running job's
                // handler can still call stopSelf when it finishes. A boot with an existing file
                // and no running job stops at once.
                if (!needToInitialize || FSIME.isUpdatingDecoDB()) {
                    if (!FSIME.isUpdatingDecoDB()) {
                        stopSelf();
                    }
                    return START_STICKY;
                }
                // The result handling is the same as in the manager branch: any of the four codes
                // clears the updating flag and stops the service.
                DDEmojiManager emojiManager = DDEmojiManager.getInstance(this);
                //初期化処理のハンドラ
                final int MSG_RESULT_CLOSE_PROGRESS = 0;
                final int MSG_RESULT_COMPLETE = 1;
                final int MSG_RESULT_DELETE = 2;
                final int MSG_CANCEL_PROGRESS = 5;
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Log.i(LOG_TAG, "[IN]handleMessage() msg=%s", msg);
                        switch(msg.what) {
                        case MSG_RESULT_CLOSE_PROGRESS:
                            //DB初期化終了
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() end Initialize.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                            break;
                        case MSG_CANCEL_PROGRESS:
                            //DB初期化キャンセル
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() cancel Initialize.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                            break;
                        case MSG_RESULT_COMPLETE:
                            //DB登録終了
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() end Insert.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                            break;
                        case MSG_RESULT_DELETE:
                            //DB削除終了
                            Log.d(LOG_TAG, "[DEBUG]handleMessage() end Delete.");
                            FSIME.setUpdatingDecoDB(false);
                            stopSelf();
                            break;
                        }
                    }
                };
                Log.d(LOG_TAG, "[DEBUG]onStartCommand() start Initialize.");
                FSIME.setUpdatingDecoDB(true);
                emojiManager.CreateDictionary(handler);
            }
        } else {
            stopSelf();
        }
    	Log.i(LOG_TAG, "[OUT]onStartCommand()");
    	return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(LOG_TAG, "[IN]onDestroy()");
        super.onDestroy();
        Log.i(LOG_TAG, "[OUT]onDestroy()");
    }
}
