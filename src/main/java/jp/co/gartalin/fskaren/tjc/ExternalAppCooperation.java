/*
 * Acts as a short-lived bridge between the IME service and external emoji apps. A static start
 * method launches this activity in a new task and passes a request code and its parameters.
 * onStart reads them back from the current intent and uses startActivityForResult to open either
 * the external emoji list, on its decorated or carrier tab, or a replace-all action for a text.
 * onActivityResult turns the returned data into a string, and sendResult broadcasts it within this
 * app's package as an insert, replace or cancel action before the activity finishes. An unknown
 * request code, a failed result or missing data each end in a cancel broadcast.
 */
package jp.co.gartalin.fskaren.tjc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.util.Log;
import jp.co.omronsoft.android.decoemojilist_docomo.DecoEmojiListResultInfo;
import jp.co.omronsoft.android.emoji.EmojiAssist;

/**
 * 他アプリ連携用のActivity.
 */
public class ExternalAppCooperation extends Activity {
    private static final String LOG_TAG = "ExternalAppCooperation";

    /** リクエストコード : 絵文字入力(EmojiList) */
    public static final int REQUEST_CODE_EMOJI_LIST = 1;
    /** リクエストコード : デコ絵文字入力(DecoEmojiList) */
    public static final int REQUEST_CODE_DECO_EMOJI_LIST = 2;
    /** リクエストコード : 絵文字置換サービス */
    public static final int REQUEST_CODE_EMOJI_LITE = 3;


    /**
     * These are the target component, the extra keys and the tab flag values that the external
     * emoji list activity reads.
     */
    private static final String DECO_EMOJI_LIST_PACKAGE_NAME = "jp.co.omronsoft.android.decoemojilist_docomo";
    private static final String DECO_EMOJI_LIST_CLASSNAME = DECO_EMOJI_LIST_PACKAGE_NAME + ".DecoEmojiList";
    private static final String DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_KEY = "switch_emoji_flg";
    private static final String DECO_EMOJI_LIST_EMOJI_TYPE_KEY = "emojiType";
    private static final String DECO_EMOJI_LIST_CURRENT_IME_HEIGHT_PORT_KEY = "current_ime_height_port";
    private static final String DECO_EMOJI_LIST_CURRENT_IME_HEIGHT_LAND_KEY = "current_ime_height_land";
    private static final String DECO_EMOJI_LIST_CURRENT_INPUT_TYPE_KEY = "current_input_type";
    private static final String DECO_EMOJI_LIST_RESULT_KEY = "uri_list";
    private static final int DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_BOTH = 0;
    private static final int DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_DECO = 1;
    private static final int DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_CARRIER = 2;
    /**
     * These are the action, category and text key used to ask an external app to replace emoji in
     * a text; the same text key carries the replaced text back.
     */
    private static final String REQUEST_ACTION_EMOJI_LITE = "com.acrodea.emoji.ACTION_INTERCEPT";
    private static final String REQUEST_CATEGORY_EMOJI_LITE = "com.acrodea.emoji.REPLACE_ALL";
    private static final String INTENT_KEY_EMOJI_LITE_TEXT = "replace_key";
    private static final String INTENT_KEY_EMOJI_TYPE = "emoji_type";

    /** リクエストコードの設定先キー */
    public static final String REQUEST_KEY_CODE = "jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.request_key.code";
    /** 結果(挿入)のアクション */
    public static final String RESULT_ACTION_INSERT = "jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.insert";
    /** 結果(置換)のアクション */
    public static final String RESULT_ACTION_REPLACE = "jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.replace";
    /** 結果(キャンセル)のアクション */
    public static final String RESULT_ACTION_CANCEL = "jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_action.cancel";
    /** 結果の返却先キー */
    public static final String RESULT_KEY_TEXT = "jp.co.gartalin.fskaren.tjc.ExternalApplicationCooperation.result_key.text";

    /** ソフトキーボードの高さの設定先キー */
    private static final String INTENT_KEY_HEIGHT_PORT = "height_port";
    private static final String INTENT_KEY_HEIGHT_LAND = "height_land";

    /* (非 Javadoc)
     * Activityのライフサイクル.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(LOG_TAG, "[IN]onCreate() savedInstanceState=%s", savedInstanceState);
        super.onCreate(savedInstanceState);
        Log.i(LOG_TAG, "[OUT]onCreate()");
    }

    /* (非 Javadoc)
     * Activityのライフサイクル.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Log.i(LOG_TAG, "[IN]onNewIntent() intent=%s", intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new request, so onStart reads the latest request
        // code and parameters rather than those of the launch that first created the activity.
        setIntent(intent);
        Log.i(LOG_TAG, "[OUT]onNewIntent()");
    }

    /* (非 Javadoc)
     * Activityのライフサイクル.
     */
    @Override
    public void onStart() {
        Log.i(LOG_TAG, "[IN]onStart()");
        super.onStart();
        Resources res = getResources();
        // A missing request code becomes -1, which reaches the default branch, and a missing emoji
        // type is passed on as -1. Missing heights fall back to the default keyboard dimensions,
        // whose float pixel values are truncated to int, so 250.7 becomes 250.
        int requestCode = this.getIntent().getIntExtra(REQUEST_KEY_CODE, -1);
        int heightPort = this.getIntent().getIntExtra(INTENT_KEY_HEIGHT_PORT, (int)res.getDimension(R.dimen.default_keyboard_height));
        int heightLand = this.getIntent().getIntExtra(INTENT_KEY_HEIGHT_LAND, (int)res.getDimension(R.dimen.default_keyboard_height_land));
        int requestEmojiType = this.getIntent().getIntExtra(INTENT_KEY_EMOJI_TYPE, -1);
        CharSequence requestText = this.getIntent().getCharSequenceExtra(INTENT_KEY_EMOJI_LITE_TEXT);
        Log.d(LOG_TAG, "[DEBUG]onStart() requestCode=%d, heightPort=%d, heightLand=%d, requestEmojiType=%d, requestText=%s", requestCode, heightPort, heightLand, requestEmojiType, requestText);

        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP is set on each outgoing intent, so any activities above an
        // existing instance of the target in its task are cleared.
        switch(requestCode) {
        case REQUEST_CODE_DECO_EMOJI_LIST:
            //デコ絵文字入力
            intent.setClassName(DECO_EMOJI_LIST_PACKAGE_NAME, DECO_EMOJI_LIST_CLASSNAME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The two list cases differ only in the tab flag and the request code: DECO opens the
            // decorated emoji tab and CARRIER opens the carrier tab. The input type extra is 1 in
            // both.
            intent.putExtra(DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_KEY, DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_DECO);
            intent.putExtra(DECO_EMOJI_LIST_EMOJI_TYPE_KEY, requestEmojiType);
            intent.putExtra(DECO_EMOJI_LIST_CURRENT_IME_HEIGHT_PORT_KEY, heightPort);
            intent.putExtra(DECO_EMOJI_LIST_CURRENT_IME_HEIGHT_LAND_KEY, heightLand);
            intent.putExtra(DECO_EMOJI_LIST_CURRENT_INPUT_TYPE_KEY, 1);
            startActivityForResult(intent, REQUEST_CODE_DECO_EMOJI_LIST);
            break;

        case REQUEST_CODE_EMOJI_LIST:
            //絵文字入力
            intent.setClassName(DECO_EMOJI_LIST_PACKAGE_NAME, DECO_EMOJI_LIST_CLASSNAME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_KEY, DECO_EMOJI_LIST_SWITCH_EMOJI_FLAG_CARRIER);
            intent.putExtra(DECO_EMOJI_LIST_EMOJI_TYPE_KEY, requestEmojiType);
            intent.putExtra(DECO_EMOJI_LIST_CURRENT_IME_HEIGHT_PORT_KEY, heightPort);
            intent.putExtra(DECO_EMOJI_LIST_CURRENT_IME_HEIGHT_LAND_KEY, heightLand);
            intent.putExtra(DECO_EMOJI_LIST_CURRENT_INPUT_TYPE_KEY, 1);
            startActivityForResult(intent, REQUEST_CODE_EMOJI_LIST);
            break;

        case REQUEST_CODE_EMOJI_LITE:
            //絵文字置換
            intent.setAction(REQUEST_ACTION_EMOJI_LITE);
            intent.addCategory(REQUEST_CATEGORY_EMOJI_LITE);
            intent.putExtra(INTENT_KEY_EMOJI_LITE_TEXT, requestText);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, REQUEST_CODE_EMOJI_LITE);
            break;

        // With an unknown request code nothing is launched, so a cancel is broadcast and the
        // activity finishes at once.
        default:
            this.sendResult(RESULT_ACTION_CANCEL, null);
            finish();
            break;
        }
        Log.i(LOG_TAG, "[OUT]onStart()");
    }

    /* (非 Javadoc)
     * Activityのライフサイクル.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(LOG_TAG, "[IN]onActivityResult() requestCode=%d, resultCode=%d, data=%s", requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries data produces text. Anything else, such as the user
        // backing out of the external app, broadcasts a cancel instead.
        if(data != null && resultCode == RESULT_OK) {
            CharSequence text = null;
            switch(requestCode) {
            case REQUEST_CODE_DECO_EMOJI_LIST:
            case REQUEST_CODE_EMOJI_LIST:
                // Intentを受け取る。ここでは DecoEmojiListResultInfo の List がとれる。
                ArrayList<DecoEmojiListResultInfo> result = data.getParcelableArrayListExtra(DECO_EMOJI_LIST_RESULT_KEY);
                // Each result entry overwrites text, so with entries A then B only B's value is
                // broadcast. An entry tagged 1 has its URI turned into text by
                // EmojiAssist.getDecoEmojiText; other entries supply their code directly.
                for(DecoEmojiListResultInfo resultInfo: result) {
                    // タグ1はデコレーション絵文字
                    if(resultInfo.getTag() == 1) {
                        text = resultInfo.getUri();
                        //デコレーション絵文字文字列を置換
                        EmojiAssist emojiAssist = EmojiAssist.getInstance();
                        text = emojiAssist.getDecoEmojiText((String)text, this);
                    } else {
                        text = resultInfo.getCode();
                    }
                }
                // An empty result list leaves text null, and the insert is still broadcast with
                // null text.
                this.sendResult(RESULT_ACTION_INSERT, text);
                break;

            case REQUEST_CODE_EMOJI_LITE:
                // Whatever text the replace app returns, including null, is broadcast as a
                // replace.
                text = data.getCharSequenceExtra(INTENT_KEY_EMOJI_LITE_TEXT);
                this.sendResult(RESULT_ACTION_REPLACE, text);
                break;
            }
            // A request code that matches no case still finishes, but broadcasts nothing.
            finish();
            Log.i(LOG_TAG, "[OUT]onActivityResult()");
        } else {
            this.sendResult(RESULT_ACTION_CANCEL, null);
            finish();
        }
    }

    /**
     * デコ絵文字入力(絵文字タブ)を起動.
     * @param service 動作させるIME(サービス).
     * @param heightPort ソフトキーボードの縦画面での高さ
     * @param heightLand ソフトキーボードの横画面での高さ
     * @param emojiType 開くキャリア種別
     */
    public static void startEmojiList(FSIME service, int heightPort, int heightLand, int emojiType) {
        // Launches this activity for the carrier emoji tab. FLAG_ACTIVITY_NEW_TASK is needed
        // because the caller is a service, not an activity.
        Log.i(LOG_TAG, "[IN]startEmojiList() service=%s, heightPort=%d, heightLand=%d, emojiType=%d", service, heightPort, heightLand, emojiType);
        Intent intent = new Intent(service, ExternalAppCooperation.class);
        intent.putExtra(REQUEST_KEY_CODE, REQUEST_CODE_EMOJI_LIST);
        intent.putExtra(INTENT_KEY_HEIGHT_PORT, heightPort);
        intent.putExtra(INTENT_KEY_HEIGHT_LAND, heightLand);
        intent.putExtra(INTENT_KEY_EMOJI_TYPE, emojiType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        Log.i(LOG_TAG, "[OUT]startEmojiList()");
    }

    /**
     * デコ絵文字入力(デコ絵文字タブ)を起動.
     * @param service 動作させるIME(サービス).
     * @param heightPort ソフトキーボードの縦画面での高さ
     * @param heightLand ソフトキーボードの横画面での高さ
     * @param emojiType 開くキャリア種別
     */
    public static void startDecoEmojiList(FSIME service, int heightPort, int heightLand, int emojiType) {
        // This is the same as startEmojiList except for the request code, which makes onStart open
        // the decorated emoji tab.
        Log.i(LOG_TAG, "[IN]startDecoEmojiList() service=%s, heightPort=%d, heightLand=%d, emojiType=%d", service, heightPort, heightLand, emojiType);
        Intent intent = new Intent(service, ExternalAppCooperation.class);
        intent.putExtra(REQUEST_KEY_CODE, REQUEST_CODE_DECO_EMOJI_LIST);
        intent.putExtra(INTENT_KEY_HEIGHT_PORT, heightPort);
        intent.putExtra(INTENT_KEY_HEIGHT_LAND, heightLand);
        intent.putExtra(INTENT_KEY_EMOJI_TYPE, emojiType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        Log.i(LOG_TAG, "[OUT]startDecoEmojiList()");
    }

    /**
     * 外部の絵文字置換サービスを使って入力文字列からデコレーション絵文字への置換を行う.
     * @param service 起動元のIME(サービス).
     * @param text 元のテキスト.
     */
    public static void startEmojiLite(FSIME service, CharSequence text) {
        // Puts the text under the same key that onStart reads and passes on to the replace app;
        // the result comes back as a replace broadcast.
        Log.i(LOG_TAG, "[IN]startEmojiLite() service=%s, text=%s", service, text);
        Intent intent = new Intent(service, ExternalAppCooperation.class);
        intent.putExtra(REQUEST_KEY_CODE, REQUEST_CODE_EMOJI_LITE);
        intent.putExtra(INTENT_KEY_EMOJI_LITE_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        Log.i(LOG_TAG, "[OUT]startEmojiLite()");
    }

    /**
     * 結果の返却.
     * @param action 返却用アクション
     * @param text 返却文字列
     */
    private void sendResult(String action, CharSequence text) {
        Log.i(LOG_TAG, "[IN]sendResult() action=%s, text=%s", action, text);
        // setPackage limits the broadcast to this app's package, so only receivers inside it get
        // the action and the text under RESULT_KEY_TEXT. The text is null for a cancel.
        Intent ret = new Intent();
        ret.setAction(action);
        ret.setPackage(getPackageName());
        ret.putExtra(RESULT_KEY_TEXT, text);
        sendBroadcast(ret);
        Log.i(LOG_TAG, "[OUT]sendResult()");
    }
}
