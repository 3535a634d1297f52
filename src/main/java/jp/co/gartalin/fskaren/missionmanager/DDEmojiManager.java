/*
 * Keeps one shared instance that manages a native decoration-emoji dictionary in a folder under
 * the app's files directory. Each operation runs on a background thread and reports to the
 * caller's Handler with a message whose what is a TYPE_DDE_ code and whose arg1 is the result.
 * Full rebuilds and word searches are queued in worker threads keyed by a millisecond ID that is
 * returned to the caller. Adds, deletes and study updates each get a one-off thread. Every native
 * call except the cancel request runs inside mSyncObj, and CreateXMLRow turns content-provider
 * rows into the XML entries the native side reads.
 */
package jp.co.gartalin.fskaren.missionmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.DecoEmojiAttrInfo;
import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.DecoEmojiContract;
import jp.co.omronsoft.android.emoji.EmojiAssist;

public class DDEmojiManager {

    //--------------------------------------------------------------------------
    // 定数定義
    //--------------------------------------------------------------------------
    public static final int TYPE_DDE_CREATE_DICTIONARY = 0; //辞書作成
    public static final int TYPE_DDE_ADD_DICTIONARY = 1; //辞書追加
    public static final int TYPE_DDE_DELETE_DICTIONARY = 2; //辞書削除
    public static final int TYPE_DDE_UPDATESTUDY_DICTIONARY = 3; //辞書更新
    public static final int TYPE_DDE_SEARCH_WORD = 4; //検索のみ
    /**
     * This is the what code of the message sent by cancelCreateDictionary. Its arg1 is RESULT_OK
     * when a queued rebuild was dropped or the native cancel was requested, and -1 otherwise.
     */
    public static final int TYPE_DDE_CANCEL_CREATE = 5;

    /**
     * cancelTask returns RESULT_NG or RESULT_OK. The native calls' return values are passed to
     * arg1 unchanged.
     */
    public static final int RESULT_NG = -1; //NG
    public static final int RESULT_CHECK = 0;
    public static final int RESULT_OK = 1; //OK
    public static final int RESULT_NEAR_OK = 2; //NEAR_OK

    /** 検索ワード情報保存キー */
    public static final String DATA_DDEMOJI_WORD_LIST = "data_ddemoji_word_list";
    /** 検索ワードID保存キー */
    public static final String DATA_DDEMOJI_SEARCH_ID = "data_ddemoji_search_id";

    //--------------------------------------------------------------------------
    // 変数定義
    //--------------------------------------------------------------------------
    private String mDbPath = null; // DBの場所
    /**
     * mDbPath is built as the files directory's parent plus "/files/" plus this name. The database
     * file and the tmpxml subfolder sit inside it.
     */
    private String mDbPathName = "ddemojidb"; // DbPathのフォルダ名
    private String mDbName = "DDEMOJI.DB"; // DB名
    private String mTmpDirName = "tmpxml"; // tmpxmlのフォルダ名
    private String mTmpXMLFileName = "dic.xml"; // tmpxmlのファイル名
    private EmojiAssist mEA = null;
    /**
     * The instance is created on the first getInstance call, and later calls ignore their Context
     * argument.
     */
    private static DDEmojiManager mInstance = null;
    private Context mContext = null;

    /**
     * This worker runs queued full rebuilds. It is replaced by a new thread once it has exited or
     * refused a request.
     */
    private UpdateThreadLooper mLooper;
    /**
     * The last ID given out by requestAddDictionary lives on the outer object, so IDs keep rising
     * across successive UpdateThreadLooper instances.
     */
    private long mLastAddId = 0;
    private SearchThreadLooper mSearchLooper;

    /**
     * Pairs are applied in array order, and "&" must stay first. Otherwise the "&" in "&lt;" made
     * by a later step would be escaped again, so "a<b" would become "a&amp;lt;b" instead of
     * "a&lt;b".
     */
    private String[][] mXmlEscString = {
        { "&", "&amp;" },
        { "<", "&lt;" }, 
        { ">", "&gt;" },
        { "\"", "&quot;" },
        { "'", "&apos;" }
    };

    /**
     * This lock is held around each native add, delete, study update, rebuild and search. It runs
     * them one at a time across the one-off threads and both loopers.
     */
    private Object mSyncObj = new Object();

    /**
     * A queued rebuild request holds the handler for its result and the ID assigned when it is
     * queued.
     */
    private class AddDictionaryData { 

        private Handler handler;
        private long id;

        public AddDictionaryData(Handler handler) {
            this.handler = handler;
        }

    }

    /**
     * A queued search request holds the handler, the ID assigned when queued, and the query text
     * in yomi.
     */
    private class SearchWordData { 

        private Handler handler;
        private long id;
        private String yomi;

        public SearchWordData(Handler handler, String query) {
            this.handler = handler;
            this.yomi = query;
        }
    }

    private DDEmojiManager(Context context) {
        mContext = context;
        setDbPath(mContext);
        mEA = EmojiAssist.getInstance();
    }

    public static DDEmojiManager getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new DDEmojiManager(context);
        }
        return mInstance;
    }

    /**
     * DbPathを設定する
     */
    private void setDbPath(Context context) {

        // The path is computed only once per instance. For example, if getFilesDir() is
        // /data/data/pkg/files, its parent is /data/data/pkg and mDbPath becomes
        // /data/data/pkg/files/ddemojidb.
        if(mDbPath == null) {
            String path = context.getFilesDir().getParentFile().getAbsolutePath();

            if(path != null) {
                mDbPath = path + "/files/" + mDbPathName;
            }
        }
    }
    public long CreateDictionary(Handler handler) {
        // threadAlive records whether the current mLooper is already running; false means it is
        // new and must be started. A worker that has drained its queue may set mExited between the
        // isAlive check and the request. requestAddDictionary then returns 0, so a new worker is
        // made and the request is repeated on it.
        boolean threadAlive = true;
        if((mLooper == null) || (mLooper.isAlive() != true)){
            mLooper = new UpdateThreadLooper();
            threadAlive = false;
        }
        long ID = mLooper.requestAddDictionary(new AddDictionaryData(handler));
        if(ID == 0) {
            mLooper = new UpdateThreadLooper();
            ID = mLooper.requestAddDictionary(new AddDictionaryData(handler));
            threadAlive = false;
        }
        // Only a newly made worker is started, because calling start() on a thread that has
        // already started throws IllegalThreadStateException.
        if(threadAlive == false){
            mLooper.start();
        }
        return ID;
    }

    public void cancelCreateDictionary(Handler handler, long ID) {
        // The handler is told even when no worker is alive, with arg1 -1. Otherwise cancelTask
        // either asks the native side to stop the running rebuild or drops a rebuild still waiting
        // in the queue.
        int iRet = -1;
        if((mLooper != null) && (mLooper.isAlive() == true)){
            iRet = mLooper.cancelTask(ID);
        }
        if(handler != null) {
            handler.sendMessage(handler.obtainMessage(TYPE_DDE_CANCEL_CREATE, iRet, 0));
        }
    }

    /**
     * 辞書Add
     *
     * @param listEmojiInf 追加するデコエモINF
     * 結果(NGの場合-1)はhandlerへ通知する
     */
    public void AddDictionary(final Handler handler, final ArrayList<DecoEmojiAttrInfo> listEmojiInf) {
        // The add runs on its own thread so the caller returns at once, and the whole job holds
        // mSyncObj.
        final Thread decoCreateTread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized(mSyncObj) {

                    int iRet = -1;

                    // WHERE句にデコえもじIDを設定
                    StringBuilder strWhere = new StringBuilder();
                    // This builds the selection text. For IDs 5 and 9 it becomes
                    // "decoemoji_id=5\nOR\ndecoemoji_id=9\n".
                    for(int i = 0; i < listEmojiInf.size(); i++) {
                        if(i != 0) {
                            strWhere.append("OR\n");
                        }
                        strWhere.append("decoemoji_id="
                                + listEmojiInf.get(i).getId() + "\n");
                    }

                    ArrayList<String> listXml = new ArrayList<String>();

                    // DB からデータを取得
                    Cursor cursor = mContext.getContentResolver().query(
                            DecoEmojiContract.CONTENT_DECODICLIST_URI,
                            null,
                            strWhere.toString(),
                            null,
                            null
                            );
                    if(cursor != null) {
                        // One hash is used per query, so repeated id-and-name rows in this result
                        // are written only once.
                        HashMap<String, String> hash = new HashMap<String, String>();
                        while(cursor.moveToNext()) {
                            String strXmlRow = CreateXMLRow(cursor, hash);
                            if(strXmlRow != null) {
                                listXml.add(strXmlRow);
                            }
                        }
                        cursor.close();
                    }

                    // The native add is called only when at least one row produced XML; otherwise
                    // the handler receives -1.
                    if(listXml.size() != 0) {
                        // Jniを呼び出し辞書を作成
                        iRet = MissionManager.naitiveDDEmoji_Add_Dictionary(mDbPath, mDbName, listXml);
                    }

                    if(handler != null) {
                        handler.sendMessage(handler.obtainMessage(TYPE_DDE_ADD_DICTIONARY, iRet, 0, null));
                    }
                    return;
                }
            }

        });
        decoCreateTread.start();
    }

    /**
     * This reads one cursor row and returns an XML element, or null when hash has already seen the
     * same id and name. For example, id 12, name "a<b", note "x", part 1, uri "u" and timestamp
     * 100 give <decoemoji id='12' yomi='a&lt;b' hyouki='x' pos='1' timestamp='100'>, then a uri
     * child holding u and the closing tag. Values are single-quoted, so the ' in a name must be
     * escaped as &apos;.
     */
    private String CreateXMLRow(Cursor cursor, HashMap<String, String> hash) { 
        StringBuilder strXml = new StringBuilder();

        int id = cursor.getInt(cursor.getColumnIndex("decoemoji_id"));
        String strName = cursor.getString(cursor.getColumnIndex("decoemoji_name"));
        String strNote = cursor.getString(cursor.getColumnIndex("decoemoji_note"));
        int type = cursor.getInt(cursor.getColumnIndex("decoemoji_part"));
        String strUrl = cursor.getString(cursor.getColumnIndex("uri"));
        int iTimeStamp = cursor.getInt(cursor.getColumnIndex("timestamp"));

        // IDと名前が同じ場合は除外する。
        if((hash.size() != 0) && hash.containsKey(String.valueOf(id) + strName)) {
            return null;
        } else {
            hash.put(String.valueOf(id) + strName, "value");
        }

        strXml.append("<decoemoji id='");
        strXml.append(id);
        strXml.append("' yomi='");
        strXml.append(convertXmlEscString(strName));
        strXml.append("' hyouki='");
        strXml.append(convertXmlEscString(strNote));
        strXml.append("' pos='");
        strXml.append(type);
        strXml.append("' timestamp='");
        strXml.append(iTimeStamp);
        strXml.append("'>\n");
        strXml.append("    <uri>");
        strXml.append(convertXmlEscString(strUrl));
        strXml.append("</uri>\n");
        strXml.append("</decoemoji>\n");

        return strXml.toString();
    }

    /**
     * A null strWord is written as an empty string, because new String(null) throws.
     */
    private String convertXmlEscString(String strWord) {
        String strWork = (strWord == null) ? "" : new String(strWord);
        // Each pair is applied in turn across the whole string.
        for(int i = 0; i < mXmlEscString.length; i++) {
            strWork = strWork.replace(mXmlEscString[i][0], mXmlEscString[i][1]);
        }
        return strWork;
    }

    /**
     * 辞書Delete
     *
     * @param listID 削除するデコえもじID
     * @param ListYomi 削除する読み
     * 結果はhandlerへ通知する
     */
    public void DeleteDictionary(final Handler handler, final ArrayList<Integer> listID, 
            final ArrayList<String> ListYomi) {
        // Both lists go straight to the native delete under mSyncObj. The result code reaches the
        // handler as TYPE_DDE_DELETE_DICTIONARY.
        final Thread decoCreateTread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized(mSyncObj) {
                    // Jniを呼び出し辞書から削除
                    int iRet = MissionManager.naitiveDDEmoji_Delete_Dictionary(mDbPath, mDbName, 
                            listID, ListYomi);

                    if(handler != null) {
                        handler.sendMessage(handler.obtainMessage(TYPE_DDE_DELETE_DICTIONARY, iRet, 0, null));
                    }
                    return;
                }
            }

        });
        decoCreateTread.start();
    }

    /**
     * 辞書UpdateStudy
     *
     * @param id 更新するデコえもじID
     * @param yomi 更新する読み
     * 結果はhandlerへ通知する
     */
    public void UpdateStudyDictionary(final Handler handler, final int id, final String yomi) {
        // The study update for one id and reading runs on its own thread under mSyncObj. Its
        // native result is sent as TYPE_DDE_UPDATESTUDY_DICTIONARY.
        final Thread decoCreateTread = new Thread(new Runnable() {

            @Override
            public void run() {
                synchronized(mSyncObj) {
                    int iRet = MissionManager.naitiveDDEmoji_UpdateSstudyDdictionary(mDbPath, mDbName, id, yomi);

                    if(handler != null) {
                        handler.sendMessage(handler.obtainMessage(TYPE_DDE_UPDATESTUDY_DICTIONARY, iRet, 0, null));
                    }
                    return;
                }
            }

        });
        decoCreateTread.start();
    }

    /**
     * 辞書searchWord
     *
     * @param query 入力文字
     * @return 検索ID(検索結果はhandlerへ通知する)
     */
    public long searchWord(final Handler handler, final String query) { 
        // This follows the same start-and-retry steps as CreateDictionary. A new
        // SearchThreadLooper is made when none is alive, or when the current one has already
        // marked itself exited and refused the request with 0.
        boolean threadAlive = true;
        if ((mSearchLooper == null) || (mSearchLooper.isAlive() != true)) {
            mSearchLooper = new SearchThreadLooper();
            threadAlive = false;
        }
        long ID = mSearchLooper.requestSearchWord(new SearchWordData(handler, query));
        if(ID == 0) {
            mSearchLooper = new SearchThreadLooper();
            ID = mSearchLooper.requestSearchWord(new SearchWordData(handler, query));
            threadAlive = false;
        }
        if(threadAlive == false){
            mSearchLooper.start();
        }
        return ID;
    }

    /**
     * The worker takes queued rebuild requests one at a time. When the queue is empty it sets
     * mExited and ends, and after that it refuses new requests so the caller makes a new thread.
     * mMap is both the queue and the lock that guards mExited and mNowProcessId.
     */
    private class UpdateThreadLooper extends Thread {

        private HashMap<Long, AddDictionaryData> mMap;

        /**
         * This holds the ID of the rebuild now running, or 0 when idle; cancelTask compares
         * against it.
         */
        private long mNowProcessId = 0;

        private boolean mExited = false;

        public UpdateThreadLooper() {
            mMap = new HashMap<Long, AddDictionaryData>();
        }

        public long requestAddDictionary(AddDictionaryData data) {
            long ID = 0;
            if(data != null) {
                synchronized(mMap) {
                    if(mExited) {
                        return 0;
                    }
                    // The key is the current time in ms, raised above the previous key when needed.
                    ID = Math.max(System.currentTimeMillis(), mLastAddId + 1);
                    // Storing the last key means a second call in the same millisecond gets a new
                    // key instead of replacing the first entry. For example, at time 1000 after ID
                    // 1000, the next ID is 1001.
                    mLastAddId = ID;
                    data.id = ID;
                    mMap.put(ID, data);
                }
            }
            return ID;
        }

        /**
         * A running rebuild is stopped through the native cancel and stays in the map until it
         * finishes; a waiting one is simply removed. An unknown ID gives RESULT_NG.
         */
        public int cancelTask(long ID) {
            int iRet = RESULT_NG;
            synchronized(mMap) {
                if(ID == mNowProcessId) {
                    MissionManager.naitiveDDEmoji_CancelCreateDictionary();
                    iRet = RESULT_OK;
                }else if(mMap.containsKey(ID)) {
                    mMap.remove(ID);
                    iRet = RESULT_OK;
                }
            }

            return iRet;
        }

        /**
         * This drops the finished entry and marks the worker idle, so a later cancel for this ID
         * returns RESULT_NG.
         */
        private void completeTask(long ID) {
            synchronized(mMap) {
                if(mMap.containsKey(ID)) {
                    mMap.remove(ID);
                }
                mNowProcessId = 0;
            }
        }

        @Override
        public void run() {

            while(!this.isInterrupted()) {

                AddDictionaryData data;
                synchronized(mMap) {
                    // The exit flag is set under the same lock that requestAddDictionary checks.
                    // So no request can be accepted after the queue is found empty and then be
                    // left unrun.
                    if(mMap.size() <= 0) {
                        mExited = true;
                        break;
                    }

                    // The entry comes first in HashMap order, which need not be request order. It
                    // stays in the map until completeTask, so cancelTask still finds it as
                    // running.
                    data = mMap.values().iterator().next();
                    mNowProcessId = data.id;
                }

                synchronized(mSyncObj) {
                    int iRet = RESULT_NG;
                    // tempXMLを作成
                    FileWriter filewriter = null;
                    // The temporary file is rebuilt each time. Any old copy is deleted, then it is
                    // filled with a decodictionary root holding one element for each distinct row
                    // of the whole provider list, with no selection.
                    File file = new File(mDbPath + "/" + mTmpDirName + "/" + mTmpXMLFileName );
                    File dir = new File(mDbPath + "/" + mTmpDirName);

                    // DB からデータを取得
                    Cursor cursor = null;
                    try {
                        if(!dir.exists()) {
                            dir.mkdirs();
                        }
                        if(file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        filewriter = new FileWriter(file, true);
                        filewriter.write("<decodictionary>\n");
                        cursor = mContext.getContentResolver().query(
                                DecoEmojiContract.CONTENT_DECODICLIST_URI,
                                null,
                                null,
                                null,
                                null
                                );
                        if(cursor != null) {
                            HashMap<String, String> hash = new HashMap<String, String>();
                            while(cursor.moveToNext()) {
                                String strXmlRow = CreateXMLRow(cursor, hash);
                                if(strXmlRow != null) {
                                    filewriter.write(strXmlRow);
                                }
                            }
                        }
                        filewriter.write("</decodictionary>");
                        filewriter.close();
                    } catch (IOException e) { 
                        if(cursor != null) {
                            cursor.close();
                        }
                        cursor = null;
                    } catch (SQLiteException e) { 
                        if(cursor != null) {
                            cursor.close();
                        }
                        cursor = null;
                    } finally {
                        if(filewriter != null) {
                            try {
                                filewriter.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                    // The cursor is non-null only when the query returned one and the whole file
                    // was written and closed, so the native create reads a complete file.
                    if(cursor != null) {
                        // Jniを呼び出し辞書を作成
                        iRet = MissionManager.naitiveDDEmoji_Create_Dictionary(
                                mDbPath, mDbName, mDbPath + "/" + mTmpDirName + "/" + mTmpXMLFileName);
                        cursor.close();
                    }

                    // The temporary file is removed after the native call whether or not the call
                    // ran.
                    file.delete();

                    if(data.handler != null) {
                        data.handler.sendMessage(
                                data.handler.obtainMessage(TYPE_DDE_CREATE_DICTIONARY, iRet, 0, null));
                    }
                }
                completeTask(data.id);
            }
        }
    }

    /**
     * Searches use the same queue pattern as UpdateThreadLooper. But the whole search, native call
     * included, runs while holding both mMap and mSyncObj, so requestSearchWord waits until the
     * current search has finished.
     */
    private class SearchThreadLooper extends Thread {

        private HashMap<Long, SearchWordData> mMap;

        private long mNowProcessId = 0;

        private boolean mExited = false;

        public SearchThreadLooper() { 
            mMap = new HashMap<Long, SearchWordData>();
        }

        public long requestSearchWord(SearchWordData data) {
            long ID = 0;
            if(data != null) {
                synchronized(mMap) {
                    if(mExited) {
                        return 0;
                    }
                    // The current millisecond is both the map key and the search ID returned to
                    // the caller and put in the result bundle.
                    ID = System.currentTimeMillis();
                    data.id = ID;
                    mMap.put(ID, data);
                }
            }
            return ID;
        }

        private void completeTask(long ID) {
            synchronized(mMap) {
                if(mMap.containsKey(ID)) {
                    mMap.remove(ID);
                }
                mNowProcessId = 0;
            }
        }

        /**
         * The entry is removed through the iterator taken in run(). This works because run() still
         * holds mMap and the map has not changed since it.next().
         */
        private void completeTask(Iterator<SearchWordData> it) {
            synchronized(mMap) {
                it.remove();
                mNowProcessId = 0;
            }
        }

        @Override
        public void run() {
            while(!this.isInterrupted()) {

                synchronized(mMap) {
                    if(mMap.size() <= 0) {
                        mExited = true;
                        break;
                    }
                    Iterator<SearchWordData> it = mMap.values().iterator();

                    SearchWordData data = it.next();
                    mNowProcessId = data.id;

                    synchronized(mSyncObj) {
                        int iRet;
                        ArrayList<Integer> listID = new ArrayList<Integer>();
                        ArrayList<String> listYomi =  new ArrayList<String>();
                        ArrayList<String> listHyouki =  new ArrayList<String>();
                        ArrayList<Integer> listPos =  new ArrayList<Integer>();
                        ArrayList<String> listURI =  new ArrayList<String>();

                        // The native search fills the five parallel lists, and entry i of each
                        // list describes one word.
                        iRet = MissionManager.naitiveDDEmoji_searchWord(mDbPath, mDbName, data.yomi, 
                                listID, listYomi, listHyouki, listPos, listURI);

                        Bundle bundle;

                        bundle = new Bundle();
                        ArrayList<DDEmojiWord> listWord = new ArrayList<DDEmojiWord>();

                        // The loop count comes from listYomi, and the other lists are read at the
                        // same index.
                        int iLoop = listYomi.size();
                        for(int i = 0; i < iLoop; i++) { 
                            listWord.add(new DDEmojiWord(listID.get(i), listYomi.get(i), listHyouki.get(i),
                                    listPos.get(i), listURI.get(i)));
                        }

                        bundle.putParcelableArrayList(DATA_DDEMOJI_WORD_LIST, listWord);
                        bundle.putLong(DATA_DDEMOJI_SEARCH_ID, data.id);

                        if(data.handler != null) {
                            // The bundle travels as the message's obj, with arg1 holding the
                            // native result.
                            data.handler.sendMessage(data.handler.obtainMessage(TYPE_DDE_SEARCH_WORD, iRet, 0, bundle));
                        }
                    }
                    completeTask(it);
                }
            }
        }
    }
}
