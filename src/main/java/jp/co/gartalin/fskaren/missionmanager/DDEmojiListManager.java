/*
 * Keeps a native decorated-emoji dictionary database under the app's files directory in step with
 * the decorated-emoji info list provider. Full rebuilds are queued on an UpdateThreadLooper
 * worker, which writes the provider's kind-filtered rows into a temporary XML file and hands its
 * path to the native table builder; single add, delete and study updates each run on a one-off
 * thread. Each of these background jobs does its work while holding mSyncObj, so they run one at a
 * time; the synchronous searchWord(int, int) and getCategory calls do not take that lock. Results
 * reach the caller as Handler messages whose what is a TYPE_ constant and whose arg1 is the
 * status.
 */
package jp.co.gartalin.fskaren.missionmanager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.DecoEmojiContract;
import jp.co.omronsoft.android.emoji.EmojiAssist;

/**
 * 装飾絵文字辞書作成・中間辞書作成・更新クラス.
 *
 */
public class DDEmojiListManager{

    // 結果：成功
    public static final int RESULT_OK = 1;

    // 結果：失敗
    public static final int RESULT_NG = -1;

    // 結果：未チェック
    public static final int RESULT_CHECK = 0;
    
    //結果：類似の変換があり
    public static final int RESULT_NEAR_OK = 2;
    
    /**
     * These values are used as Message.what so a Handler can tell which request is reporting; only
     * TYPE_DDE_SEARCH_WORD carries a Bundle in obj, and TYPE_DDE_CANCEL_CREATE carries RESULT_OK
     * or RESULT_NG in arg1.
     */
    public static final int TYPE_DDE_CREATE_DICTIONARY = 0;
    public static final int TYPE_DDE_ADD_DICTIONARY = 1;
    public static final int TYPE_DDE_DELETE_DICTIONARY = 2;
    public static final int TYPE_DDE_UPDATESTUDY_DICTIONARY = 3;
    public static final int TYPE_DDE_SEARCH_WORD = 4;
    public static final int TYPE_DDE_CANCEL_CREATE = 5;
    
    /** 検索結果関係のデータ項目 */
    //検索単語リスト
    public static final String DATA_DDEMOJI_WORD_LIST  = "data_ddemoji_word_list";
    //検索ID
    public static final String DATA_DDEMOJI_SEARCH_ID = "data_ddemoji_search_id";
    
    /** カテゴリ検索関係のデータ項目 */
    //カテゴリIDリスト
    public static final String DATA_DDEMOJI_CATEGORY_PRESETID = "data_ddemoji_category_presetid";
    //カテゴリ名リスト
    public static final String DATA_DDEMOJI_CATEGORY_NAME_JPN = "data_ddemoji_category_name_jpn";
    
    /**
     * Created lazily by getInstance; the Context given on the first call is the one kept for
     * provider queries and the DB path, and later contexts are ignored.
     */
    private static DDEmojiListManager mInstance = null;

    /**
     * Worker for CreateDictionary requests; it is replaced by a new thread once it has ended or
     * has stopped taking requests.
     */
    private UpdateThreadLooper mLooper;
    /**
     * Highest id handed out by requestAddDictionary so far. It lives on the outer object, so ids
     * keep rising across replaced loopers: two requests in the same millisecond 1000 get 1000 and
     * 1001.
     */
    private long mLastAddId = 0;
    
    /**
     * Worker for searchWord(Handler, int) requests, managed the same way as mLooper.
     */
    private SearchThreadLooper mSearchLooper;
    
    /** DBの格納パス */
    private String mDbPath = null;
    /** DBの格納ディレクトリ */
    private String mDbPathName = "ddemojilistdb";
    /** DB名 */
    private String mDbName = "DDEMOJILIST.DB";
    /** TMP作成ディレクトリ */
    private String mTmpDirName = "tmpxml";
    /** TMP作成ファイル */
    private String mTmpXMLFileName = "dic2.xml";

    /** emoji assist */
    private EmojiAssist mEA = null;

    /**
     * Used for getContentResolver in every provider query.
     */
    private Context mContext = null;

    /**
     * Serializes the background jobs that touch the native DB. Each looper's mMap is a separate
     * lock, so new requests and cancels can still be queued while a job holds this one.
     */
    private Object mSyncObj = new Object();

    private DDEmojiListManager(Context context) {
        mContext = context;
        // Set before any job can run, since every native call is given mDbPath.
        setDbPath(context);
        mEA = EmojiAssist.getInstance();
    }

    /**
     * The instance is created on the first call only; later calls return it unchanged.
     */
    public static DDEmojiListManager getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new DDEmojiListManager(context);
        }
        return mInstance;
    }

    /**
     * DBのパスを設定する.
     * <p>
     * DBのパスを作成し、mDbPathへ設定する。
     * </p>
     * @param context Context
     */
    private void setDbPath(Context context) {
        if(mDbPath == null) {
            // With a parent directory P of getFilesDir, the path becomes "P/files/ddemojilistdb".
            // mDbPath stays null if no absolute path is returned.
            String localPath = context.getFilesDir().getParentFile().getAbsolutePath();
            if(localPath != null) {
            	mDbPath = localPath + "/" + "files" + "/" + mDbPathName;
            }
        }
    }
    
	/**
	 * 辞書DBの作成から、全てのテーブルを作成する.
	 * <p>
     * 作成処理を開始後、処理が完了すると第一引数のHandlerからMessageが送信される。
     * Messageの内容は次の通り。
     * ・message.what		: int値 [TYPE_DDE_CREATE_DICTIONARY]
     * ・message.arg1		: ネイティブ処理の結果
     * ・message.obj		: null (使わない)
	 * </p>
	 * 
	 * @param handler Handler
	 * @return 作業ID
	 */
	public long CreateDictionary(Handler handler) {
	    // A returned id of 0 means the request was not queued. already stays true only while a
	    // running looper is reused; just a new thread is started, because calling start on a
	    // started Thread throws IllegalThreadStateException.
	    long retID = 0;
	    boolean already = true;
	    // A Thread that has finished cannot be started again, so a dead or ending looper is
	    // replaced. A running looper only gets the new request added to its queue.
	    if(mLooper==null) {
	        mLooper = new UpdateThreadLooper();
	        already = false;
	    } else if(!mLooper.isAlive()) {
	        mLooper = new UpdateThreadLooper();
            already = false;
        }
        
	    AddDictionaryData data = new AddDictionaryData(handler);
	    retID = mLooper.requestAddDictionary(data);
	    // requestAddDictionary returns 0 once the looper has set mFinished: its run loop found the
	    // queue empty and is exiting, yet isAlive can still be true. A fresh looper then takes the
	    // request.
	    if(retID == 0) {
	        mLooper = new UpdateThreadLooper();
	        retID = mLooper.requestAddDictionary(data);
	        already = false;
	    }
	    
	    if(!already) {
	        mLooper.start();
	    }
	    return retID;
	}
	
	/**
	 * 作成の指示の取り消し
	 * <p>
	 * 処理中の作業であればネイティブ側へ中断を指示し、
	 * 待機中の作業であればキューから削除する。
	 * 結果はHandlerへ[TYPE_DDE_CANCEL_CREATE]として送信される。
	 * </p>
	 * 
	 * @param handler Handler
	 * @param id キャンセルするID
	 */
	public void cancelCreateDictionary(Handler handler, long id) {
	    // RESULT_NG is reported when there is no live looper, or when the id is neither running
	    // nor queued.
	    int result = RESULT_NG;
	    if(mLooper!=null) {
	        if(mLooper.isAlive()) {
	            result = mLooper.cancelTask(id);
	        }
	    }
	    if(handler != null) {
            // The Handler gets a message even when nothing was cancelled.
            Message msg = handler.obtainMessage(TYPE_DDE_CANCEL_CREATE, result, 0);
            handler.sendMessage(msg);
        }
	}

	/**
	 * 辞書へデータを追加する.
	 * <p>
	 * 指定したuriの装飾絵文字情報を取得し、辞書へ追加する。
     * 処理が完了すると第一引数のHandlerからMessageが送信される。
     * Messageの内容は次の通り。
     * ・message.what		: int値 [TYPE_DDE_ADD_DICTIONARY]
     * ・message.arg1		: ネイティブ処理の結果
     * ・message.obj		: null
     * </p>
	 * 
	 * @param handler Handler
	 * @param uri 追加する装飾絵文字URI(単数のみ)
	 * @param timestamp timestamp
	 */
	public void AddDictionary(final Handler handler, final String uri, final String timestamp) {
		Thread thread = new Thread(new Runnable() {
	        @Override
	        public void run(){
	        	synchronized (mSyncObj) {
	        		// Stays -1 when the cursor is null or no row matches, because the native add
	        		// is then skipped.
	        		int status = -1;

	        		StringBuilder strWhere = null;
	        		String[] strParam = null;
	        		int nCnt = 0;


	        		strWhere = new StringBuilder();
	        		// The uri is bound as a selection argument, so its text is never parsed as
	        		// part of the SQL.
	        		strWhere.append("uri = ?");

	        		strParam = new String[1];

	        		strParam[nCnt] = uri;

	        		String[] strCol =
	        				new String[]{
		                    "decoemoji_id",
		                    "uri",
		                    "category_id",
		                    "category_name_jpn",
		                    "category_name_eng",
		                    "category_preset_id",
		                    "directory_id",
		                    "directory_name",
		                    "timestamp",
		                    "file_size",
		                    "tags",
		                    "width",
		                    "height",
		                    "kind",
		                    "last_use_cnt",
		                    "history_cnt",
		                    "decome_pop_flag",
	                    };

	        		// Each matching row becomes one <decoemoji> element string, and the list goes
	        		// to the native add in one call.
	        		ArrayList<String> listXml = new ArrayList<String>();
	        		Cursor cur = mContext.getContentResolver().query(DecoEmojiContract.CONTENT_DECOINFOLIST_URI,
	        				strCol, strWhere.toString(), strParam, null);

	        		if ( cur != null){
	        			HashMap<String, String> map = new HashMap<String, String>();
	        		    while (cur.moveToNext()) {
	        		        String row = CreateXMLRow(cur, map);
	        		        if(row != null) {
	        		        	listXml.add(row);
	        		        }
	        		    }
	        		    cur.close();
	        		}


	        		// そしてそのままdbに登録
	        		if(listXml.size() != 0) {
	            		// The native return value becomes arg1 of the message.
	            		status = MissionManager.naitiveDDEmojiList_Add_Data(mDbPath, mDbName, listXml);
		            }

		            if(handler != null) {
	        			handler.sendMessage(handler.obtainMessage(TYPE_DDE_ADD_DICTIONARY, status, 0, null));
		            }
		            return;
	        	}
	        }
	    });

	    thread.start();
	}


	/**
	 * 検索結果をネイティブに引き渡すXML形式に変換する.
	 *
	 * @param cur
	 * @param map
	 * @return XML data
	 */
	private String CreateXMLRow(Cursor cur, HashMap<String, String> map) {
		// 読み込んだ情報をそのままXMLに乗せなおすだけの処理

		String dirname = null;
		String catename_ja = null;
		String catename_en = null;

		// 基本情報格納
		int id = cur.getInt(cur.getColumnIndex("decoemoji_id"));
		// The cursor must contain every column read below; getColumnIndex returns -1 for a missing
		// column, and getInt or getString then throws.
		String uri = cur.getString(cur.getColumnIndex("uri"));
		int cateid = cur.getInt(cur.getColumnIndex("category_id"));
		catename_ja = cur.getString(cur.getColumnIndex("category_name_jpn"));
		catename_en = cur.getString(cur.getColumnIndex("category_name_eng"));
		int catepreset_id = cur.getInt(cur.getColumnIndex("category_preset_id"));
		int dir_id = cur.getInt(cur.getColumnIndex("directory_id"));
		dirname = cur.getString(cur.getColumnIndex("directory_name"));
		int timestamp = cur.getInt(cur.getColumnIndex("timestamp"));
		int filesize = cur.getInt(cur.getColumnIndex("file_size"));
		String tags = cur.getString(cur.getColumnIndex("tags"));
		int width = cur.getInt(cur.getColumnIndex("width"));
		int height = cur.getInt(cur.getColumnIndex("height"));
		int kind = cur.getInt(cur.getColumnIndex("kind"));
		int last_use_cnt = cur.getInt(cur.getColumnIndex("last_use_cnt"));
		int history_cnt = cur.getInt(cur.getColumnIndex("history_cnt"));
		int decome_pop_flag = cur.getInt(cur.getColumnIndex("decome_pop_flag"));

		// Numeric columns become single-quoted attributes, e.g. id 7 and category 3 give " id='7'
		// cate_id='3'". Text columns go into child elements after escaping, since they may contain
		// markup characters.
		String att_id = " id='"+id+"'";
		String att_cate_id = " cate_id='"+cateid+"'";
		String att_cate_presetid = " cate_presetid='"+catepreset_id+"'";
		String att_dir_id = " dir_id='"+dir_id+"'";
		String att_timestamp = " timestamp='"+timestamp+"'";
		String att_filesize = " filesize='"+filesize+"'";
		String att_width = " width='"+width+"'";
		String att_height = " height='"+height+"'";
		String att_kind = " kind='" + kind + "'";
		String att_last_use_cnt = " last_use_cnt='" + last_use_cnt + "'";
		String att_history_cnt = " history_cnt='" + history_cnt + "'";
		String att_decome_flag = " decome_pop_flag='" + decome_pop_flag + "'";

		String elem_uri = "    <uri>"+convertXmlEscString(uri)+"</uri>\n";
		String elem_catename_ja = "    <catename_ja>"+convertXmlEscString(catename_ja)+"</catename_ja>\n";
		String elem_catename_en = "    <catename_en>"+convertXmlEscString(catename_en)+"</catename_en>\n";
		String elem_dirname = "    <dir_name>"+convertXmlEscString(dirname)+"</dir_name>\n";
		String elem_tags = "    <tags>"+convertXmlEscString(tags)+"</tags>\n";

		// Each element ends with a newline, so rows can be concatenated straight into the file.
		return "<decoemoji"+att_id+att_cate_id+att_cate_presetid+att_dir_id+att_timestamp+att_filesize+att_width+att_height+att_kind+att_last_use_cnt+att_history_cnt+att_decome_flag+">\n"+elem_uri+elem_catename_ja+elem_catename_en+elem_dirname+elem_tags+"</decoemoji>\n";
	}

	/** XML用エスケープ文字 */
	private String[][] mXmlEscString = {
    		{"&", "&amp;"},
    		{"<", "&lt;"},
    		{">", "&gt;"},
    		{"\"", "&quot;"},
    		{"'", "&apos;"},
    };
	private String convertXmlEscString(String str) {
		// A null str is written as an empty string, because new String(null) throws.
		String work = (str == null) ? "" : new String(str);
		// "&" must be replaced first. Otherwise the "&" in entities added later would be escaped
		// again, and "<" would become "&amp;lt;" instead of "&lt;".
		for (int i=0; i<mXmlEscString.length; i++) {
			// Example: "a<b&c" becomes "a&lt;b&amp;c", and "x's" becomes "x&apos;s".
			work = work.replace(mXmlEscString[i][0], mXmlEscString[i][1]);
		}
		return work;
	}


	/**
	 * 辞書から以下のデータを含むエントリを削除する.
	 * <p>
     * ・uri
     * ・timestamp
     * 処理が完了すると第一引数のHandlerからMessageが送信される。
     * Messageの内容は次の通り
     * ・message.what		: int値 [TYPE_DDE_ADD_DICTIONARY]
     * ・message.arg1		: ネイティブ処理の結果
     * ・message.obj		: null
	 * </p>
	 * 
	 * @param handler Handler
	 * @param uri 削除する装飾絵文字URI(単数のみ)
	 * @param timestamp timestamp
	 */
	public void DeleteDictionary(final Handler handler, final String uri, final String timestamp) {
		Thread thread = new Thread(new Runnable() {
	        @Override
	        public void run(){
	        	synchronized (mSyncObj) {
		        	// Holds -1 until the native delete returns.
		        	int status = -1;

		        	String att_timestamp = " timestamp='"+timestamp+"'";
		        	// Only the uri is escaped, and the element carries just the timestamp
		        	// attribute and the uri child.
		        	String elem_uri = "    <uri>"+convertXmlEscString(uri)+"</uri>\n";

		        	ArrayList<String> listXml = new ArrayList<String>();
		            listXml.add("<decoemoji"+att_timestamp+">\n"+elem_uri+"</decoemoji>\n");

		            status = MissionManager.naitiveDDEmojiList_Delete_Data(mDbPath, mDbName, listXml);

		            if(handler != null) {
	        			handler.sendMessage(handler.obtainMessage(TYPE_DDE_ADD_DICTIONARY, status, 0, null));
		            }
		        	return;
	        	}
	        }
	    });

	    thread.start();
	}


	/**
	 * 絵文字辞書の学習指示.
	 * <p>
     * 結果はHandlerへ[TYPE_DDE_UPDATESTUDY_DICTIONARY]として送信される。
     * </p>
	 * 
	 * @param handler Handler
	 * @param entryNo 学習するエントリ
	 * @param str 読み
	 */
	public void UpdateStudyDictionary(final Handler handler, final int entryNo, final String str) {
		Thread thread = new Thread(new Runnable() {
	        @Override
	        public void run(){
	        	synchronized (mSyncObj) {
		        	// Replaced by the native return value. Waiting on mSyncObj means this update
		        	// runs only after any create, add or delete already holding the lock.
		        	int result = -1;
		        	result = MissionManager.naitiveDDEmoji_UpdateSstudyDdictionary(mDbPath, mDbName, entryNo, str);
		            if(handler != null) {
	        			handler.sendMessage(handler.obtainMessage(TYPE_DDE_UPDATESTUDY_DICTIONARY, result, 0, null));
		            }
		        	return;
	        	}
	        }
	    });

	    thread.start();
	}
	
	
    /**
     * return searchID 
     */
    public long searchWord(final Handler handler, final int kind) {
        // Follows the same looper lifecycle as CreateDictionary: a running looper only gets the
        // request queued, and a dead or finished one is replaced and started. The returned id
        // comes back in the result Bundle under DATA_DDEMOJI_SEARCH_ID.
        long retID = 0;
        boolean already = true;
        if(mSearchLooper==null) {
            mSearchLooper = new SearchThreadLooper();
            already = false;
        } else if(!mSearchLooper.isAlive()) {
            mSearchLooper = new SearchThreadLooper();
            already = false;
        }
        
        SearchWordData data = new SearchWordData(handler, kind);
        retID = mSearchLooper.requestSearchWord(data);
        if(retID == 0) {
            mSearchLooper = new SearchThreadLooper();
            retID = mSearchLooper.requestSearchWord(data);
            already = false;
        }
        
        if(!already) {
            mSearchLooper.start();
        }
        
        return retID;
    }
    
    
    /**
	 * 指定した種別・カテゴリの装飾絵文字を履歴順に取得する.
	 * <p>
     * 該当するデータが無い場合は空のリストを返す。
     * </p>
     * @param kind 絵文字種別
     * @param groupID カテゴリID
     * @return DATA_DDEMOJI_WORD_LISTにDDEmojiWordのリストを格納したBundle
     */
    public Bundle searchWord(int kind, int groupID) {
    		// Runs on the caller's thread and does not take mSyncObj.
    		Bundle result = new Bundle();
        	ArrayList<DDEmojiWord> mkWordList = new ArrayList<DDEmojiWord>();

            ArrayList<Integer> iKindList = new ArrayList<Integer>();
            ArrayList<Integer> iCountList = new ArrayList<Integer>();
            ArrayList<String>  sURIList = new ArrayList<String>();

        	//比較したい分類の種類をstringに直して
            String strKind = DecoEmojiContract.makeStringEmojiKind(kind);
            
            //stringから複数存在する可能性があるのでsplitして一つずつINTへ
            String[] strEmojiTypeList = strKind.split(",");
            // A kind string of "1,2" yields [1, 2]; any part Integer.valueOf rejects, including
            // one with spaces, is skipped.
            for(String oneStr : strEmojiTypeList) {
            	try {
            		iKindList.add(Integer.valueOf(oneStr).intValue());
            	}catch(Exception e) {
            	}
            }
            // If no kind parses, the Bundle is returned without a DATA_DDEMOJI_WORD_LIST entry at
            // all.
            if(iKindList.size()>=1) {
	            // 該当データを履歴順に取得する
	            MissionManager.naitiveDDEmojiList_GetEmojiByCatePriIDandKIND_orderHistory(mDbPath, mDbName, iKindList, groupID, iCountList, sURIList);
	            
	            // The native call fills iCountList and sURIList as out-parameters; only the URIs
	            // are used here, each wrapped in a DDEmojiWord with just uri set.
	            for( int iLoop=0; iLoop<sURIList.size(); iLoop++) {
	                DDEmojiWord word = new DDEmojiWord();
	                word.uri = sURIList.get(iLoop);
	                mkWordList.add(word);
	            }
	            result.putParcelableArrayList(DATA_DDEMOJI_WORD_LIST, mkWordList);
            }
        return result;
	}
    
    
    
    /**
     * 引数の条件のDDEMOJIのCATEGORYをカテゴリID順でとってくる
     * 
     * @param kind 絵文字種別
     * @return カテゴリIDリストとカテゴリ名リストを格納したBundle
     */
    public Bundle getCategory(int kind) {
    		// Runs synchronously without mSyncObj and parses kinds the same way as searchWord(int,
    		// int).
    		Bundle result = new Bundle();
	        ArrayList<Integer> iKindList = new ArrayList<Integer>();
	        ArrayList<Integer> iCategoryId = new ArrayList<Integer>();
	        ArrayList<String> oCategoryName = new ArrayList<String>();

	        //比較したい分類の種類をstringに直して
            String strKind = DecoEmojiContract.makeStringEmojiKind(kind);
            
            //stringから複数存在する可能性があるのでsplitして一つずつINTへ
            String[] strEmojiTypeList = strKind.split(",");
            for(String oneStr : strEmojiTypeList) {
            	try {
            		iKindList.add(Integer.valueOf(oneStr).intValue());
            	}catch(Exception e) {
            	}
            }
            if(iKindList.size()>=1) {
				// The native call fills iCategoryId and oCategoryName as out-parameters, and both
				// lists go into the Bundle as filled.
				MissionManager.naitiveDDEmojiList_GetEmojiByKind_orderCateID(
						mDbPath, mDbName, iKindList, iCategoryId,
						oCategoryName);
				// Neither key is present when no kind parsed.
				result.putIntegerArrayList(DATA_DDEMOJI_CATEGORY_PRESETID,
						iCategoryId);
				result.putStringArrayList(DATA_DDEMOJI_CATEGORY_NAME_JPN,
						oCategoryName);
            }
        return result;
    }
    
    /**
     * id is set by requestAddDictionary, used as the queue key and returned to the caller for
     * cancelCreateDictionary.
     */
    private class AddDictionaryData {
        private Handler handler;
        private long id;
        public AddDictionaryData(Handler handler) {
            this.handler = handler;
        }
    }
    
    /**
     * One queued search; id is assigned by requestSearchWord and echoed back in the result Bundle.
     */
    private class SearchWordData {
        private Handler handler;
        private long id;
        private int kind;
        public SearchWordData(Handler handler, int kind) {
            this.handler = handler;
            this.kind = kind;
        }
    }

    /**
     * mFinished is set under the mMap lock when the run loop finds the queue empty. After that,
     * requests are refused with 0, so a caller cannot add work to a thread that has already
     * decided to exit.
     */
    private class SearchThreadLooper extends Thread {
        private long mNowProcessId = 0;
        private HashMap<Long, SearchWordData> mMap = new HashMap<Long, SearchWordData>();
        private boolean mFinished = false;
        
        public SearchThreadLooper() {
        }
        
        public long requestSearchWord(SearchWordData data) {
            long id = 0;
            if(data != null) {
                synchronized (mMap) {
                    if(mFinished) {
                        return 0;
                    }
                    // The id is the current time in milliseconds.
                    id = System.currentTimeMillis();
                    data.id = id;
                    mMap.put(id, data);
                }
            }
            return id;
        }
        
        /**
         * Clears mNowProcessId so no finished id is still taken as running.
         */
        private void completeTask(long id) {
            synchronized (mMap) {
                if(mMap.containsKey(id)) {
                    mMap.remove(id);
                }
                mNowProcessId = 0;
            }
        }
        
        /**
         * Entries are picked in HashMap iteration order, so requests are not necessarily handled
         * in submission order.
         */
        public void run() {
            while (!isInterrupted()) {
                SearchWordData data;
                synchronized (mMap) {
                    if(mMap.size()<=0) {
                        mFinished = true;
                        break;
                    }
                    data = mMap.values().iterator().next();
                    mNowProcessId = data.id;
                }
	            
                // The result Bundle carries DATA_DDEMOJI_SEARCH_ID so the receiver can match it to
                // the id searchWord returned.
                synchronized (mSyncObj) {
                    ArrayList<Integer> idList = new ArrayList<Integer>();
                    ArrayList<String> yomiList = new ArrayList<String>();
                    ArrayList<String> hyoukiList = new ArrayList<String>();
                    ArrayList<Integer> posList = new ArrayList<Integer>();
                    ArrayList<String> uriList = new ArrayList<String>();
                    int result = RESULT_CHECK;
                    Bundle bundle = new Bundle();
                    ArrayList<DDEmojiWord> mkWordList = new ArrayList<DDEmojiWord>();
                    int len = yomiList.size();
                    for(int iLoop=0; iLoop<len; iLoop++) {
                        mkWordList.add(new DDEmojiWord(idList.get(iLoop), yomiList.get(iLoop), hyoukiList.get(iLoop),
                                posList.get(iLoop), uriList.get(iLoop)));
                    }
                    bundle.putParcelableArrayList(DATA_DDEMOJI_WORD_LIST, mkWordList);
                    bundle.putLong(DATA_DDEMOJI_SEARCH_ID, data.id);
                    if(data.handler != null) {
                        data.handler.sendMessage(data.handler.obtainMessage(TYPE_DDE_SEARCH_WORD, result, 0, bundle));
                    }
                }
                // The entry is removed only after its message is sent, so it stays in the queue
                // while it is processed.
                completeTask(data.id);
            }
        }
    }

    /**
     * Same queue and mFinished scheme as SearchThreadLooper, applied to full dictionary rebuilds;
     * mNowProcessId lets cancelTask tell a running request from a queued one.
     */
    private class UpdateThreadLooper extends Thread {
        private long mNowProcessId = 0;
        private HashMap<Long, AddDictionaryData> mMap = new HashMap<Long, AddDictionaryData>();
        private boolean mFinished = false;
        
        public UpdateThreadLooper() {
        }
        
        public long requestAddDictionary(AddDictionaryData data) {
            long id = 0;
            if(data != null) {
                synchronized (mMap) {
                    if(mFinished) {
                        return 0;
                    }
                    // The id is the current time in milliseconds, raised above the previous id
                    // when needed.
                    id = Math.max(System.currentTimeMillis(), mLastAddId + 1);
                    mLastAddId = id;
                    data.id = id;
                    mMap.put(id, data);
                }
            }
            return id;
        }
        
        /**
         * Runs under mMap, so it cannot race with run picking the next entry. For the running id
         * it asks the native side to stop; for a queued id it just removes the entry before it
         * starts.
         */
        public int cancelTask(long id) {
            synchronized (mMap) {
                int result = RESULT_NG;
                if(id==mNowProcessId) {
                    MissionManager.naitiveDDEmojiList_CancelCreateTable();
                    result = RESULT_OK;
                } else if(mMap.containsKey(id)) {
                    mMap.remove(id);
                    result = RESULT_OK;
                }
                return result;
            }
        }
        
        private void completeTask(long id) {
            synchronized (mMap) {
                if(mMap.containsKey(id)) {
                    mMap.remove(id);
                }
                mNowProcessId = 0;
            }
        }
        
        /**
         * Each pass takes one request, rebuilds the whole dictionary under mSyncObj, reports, then
         * removes the request; an empty queue ends the thread.
         */
        public void run() {
            while (!isInterrupted()) {
                AddDictionaryData data;
                synchronized (mMap) {
                    if(mMap.size()<=0) {
                        mFinished = true;
                        break;
                    }
                    data = mMap.values().iterator().next();
                    mNowProcessId = data.id;
                }
	            
                synchronized (mSyncObj) {
		            // Ends as RESULT_NG on any IOException; otherwise it is replaced by the native
		            // build result.
		            int result = RESULT_CHECK;
		            
                    // TMPファイルを作成
		            File file = new File(mDbPath+"/"+mTmpDirName+"/"+mTmpXMLFileName);
		            // The XML goes to mDbPath/tmpxml/dic2.xml. An old file is deleted first
		            // because the FileWriter opens in append mode and would otherwise add to
		            // leftover rows.
		            File dir = new File(mDbPath+"/"+mTmpDirName);
		            FileWriter filewriter = null;
		            try {
	                    if(!dir.exists()) {
	                        dir.mkdirs();
	                    }
	                    if(file.exists()) {
	                        file.delete();
	                    }
			            file.createNewFile();
			            filewriter = new FileWriter(file, true);
			            // A single root element wraps every row written below.
			            filewriter.write("<decoemojiinfo>\n");

		            
    		            //カテゴリごとにぬき取る
    		            ArrayList<Integer> catePreIDlist = new ArrayList<Integer>();    

    		            // まずはカテゴリごとにわける
    		            ContentResolver cr = mContext.getContentResolver();
    		            // 種別15の装飾絵文字を対象とする
    		            String strKind = DecoEmojiContract.makeStringEmojiKind(15);

    		            // strKind is placed in the text because IN needs one value per item; the
    		            // order by gives the category pass ascending preset ids.
    		            String strWhere = "kind IN (" + strKind + ")";
    		            String strOrderBy = "category_preset_id asc";

    		            // A null cursor or an empty result throws IOException; the catch below
    		            // then reports RESULT_NG and the native table is not built.
    		            Cursor cur = cr.query(DecoEmojiContract.CONTENT_DECOINFOLIST_URI, null, strWhere, null, strOrderBy);
    		            if (cur == null) {
    		                throw new IOException();
    		            }

    		            // データが無ければ、帰る。
    		            if (!cur.moveToFirst()) {
    		                cur.close();
    		                throw new IOException();
    		            }

    		            // カーソルからカテゴリの情報を読み込む。
    		            do {
    		                // カテゴリIDを取得。
    		                int catePre = cur.getInt(cur.getColumnIndex("category_preset_id"));
    		            	// Rows are sorted by preset id, so ids 1, 1, 3 produce [1, 3], in
    		            	// ascending order.
    		            	boolean already = false;
    		            	for(int iLoop=0; iLoop<catePreIDlist.size();iLoop++) {
    		            		// The Integer from the list is unboxed against the int, so values
    		            		// are compared, not references.
    		            		if(catePreIDlist.get(iLoop) == catePre) {
    		            			//もうある
    		            			already = true;
    		            			break;
    		    	            }
    		            	}
    		            	if(already==false) {
    		            		//ないので追加
    		            		catePreIDlist.add(catePre);
    		            	}
    		            } while (cur.moveToNext());
    		            //そしてcursorを解放(次はまた別の条件でとってくるので)
    		            cur.close();
    		            
    		            HashMap<String, String> map = new HashMap<String, String>();
    		            
    		            // For each category, its rows are fetched in descending history_cnt order,
    		            // so the file lists categories in ascending order with the most used rows
    		            // first.
    		            for(int gLoop =0; gLoop<catePreIDlist.size();gLoop++) {
	                    	//まずはカテゴリごとに履歴の多い順で持ってくる
	                    	int presetCate = catePreIDlist.get(gLoop);

	                		String[] strCol =
	                				new String[]{
		                                    "decoemoji_id",
		                                    "uri",
		                                    "category_id",
		                                    "category_name_jpn",
		                                    "category_name_eng",
		                                    "category_preset_id",
		                                    "directory_id",
		                                    "directory_name",
		                                    "timestamp",
		                                    "file_size",
		                                    "tags",
		                                    "width",
		                                    "height",
		                                    "kind",
		                                    "last_use_cnt",
		                                    "history_cnt",
		                                    "decome_pop_flag",
		                            };

	                		String com = "(category_preset_id = ?)"
					                		+ " and ( kind in( "+strKind+" ) )";
	                		String dd = "history_cnt desc";

	                		String[] strParam = new String[1];
	                		// The preset id is bound as a selection argument.
	                		strParam[0]= String.valueOf(presetCate);
		                    // カウントの高い順~低い順まで持ってくる
		                    cur = cr.query(DecoEmojiContract.CONTENT_DECOINFOLIST_URI, strCol, com, strParam, dd);

		                    if(cur != null && cur.moveToFirst()){
				                do {
				                    String row = CreateXMLRow(cur, map);
			                        if(row != null) {
			                        	filewriter.write(row);
			                        }
				                } while (cur.moveToNext());
				                
		    	            }
		    	            if(cur != null) {
				                cur.close();
		    	            }
                        }

		            	// The closing tag is written only when every row was written without an
		            	// IOException.
		            	filewriter.write("</decoemojiinfo>");
		            	filewriter.close();
		            
		            } catch (IOException e) {
		                // The writer is closed here too so the file handle is released before the
		                // file is deleted below.
		                result = RESULT_NG;
		                if(filewriter != null) {
		                    try {
		                        filewriter.close();
		                    } catch (IOException e2) {
		                    }
		                }
			        }

		            // 作成したXMLからテーブルを作成
                    if(result != RESULT_NG) {
                        // The native builder reads the XML at this path, and its return value
                        // becomes arg1.
                        result = MissionManager.naitiveDDEmojiList_Create_Table(mDbPath, mDbName, mDbPath+"/"+mTmpDirName+"/"+mTmpXMLFileName);
                    }
		            // The temporary file is removed whether or not the build succeeded.
		            file.delete();
		            if(data.handler != null) {
	        			data.handler.sendMessage(data.handler.obtainMessage(TYPE_DDE_CREATE_DICTIONARY, result, 0, null));
		            }
                }
                // Clearing mNowProcessId here ends the window in which cancelTask routes this id
                // to the native cancel.
                completeTask(data.id);
            }
        }
    }
}
