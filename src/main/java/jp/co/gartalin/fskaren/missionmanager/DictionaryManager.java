/*
 * Manages an encrypted user dictionary database, MK.DB under "/mkdb/" on external storage, by
 * passing one path, one file name and one device-derived key into the native calls in
 * MissionManager. Add requests are queued in an UpdateThreadLooper worker, which runs them one at
 * a time and can cancel them by the id it issues. Remove, list, search and list-data requests each
 * run on a new thread, while content lookups and enabling run on the caller's thread. Each native
 * call that takes the database path is made while holding mSyncObj, so these threads reach the
 * database one after another. Answers go to the caller's Handler as a Message: what is a TYPE_
 * constant, arg1 is the native result code and obj is a Bundle keyed by the DATA_ constants.
 */
package jp.co.gartalin.fskaren.missionmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * ユーザー辞書（MKDictionary）の管理クラスです。<br>
 * <br>
 * <b>＜辞書について＞</b><br>
 * 辞書はパッケージ名をキーとして登録・削除・取得されます。<br>
 * <br>
 * <b>＜ユーザー辞書のファイル(MK.DB)について＞</b><br>
 * 端末の外部ストレージの/mkdb/MK.DBに配置されます。<br>
 */
public class DictionaryManager {
	/**
	 * 処理結果：要確認
	 */
	public static final int RESULT_CHECK = 0;
	/** 
	 * 処理結果：OK
	 */
	public static final int RESULT_OK = 1;
	/** 
	 * 処理結果：NG
	 */
	public static final int RESULT_NG = -1;
	/** 
	 * 処理結果：NEAR_OK
	 */
	public static final int RESULT_NEAR_OK = 2;

	/**
	 * Used as Message.what on each response, so one Handler can tell which kind of request a
	 * message answers.
	 */
	public static final int TYPE_ADD_DICTIONARY = 0;
	public static final int TYPE_REMOVE_DICTIONARY = 1;
	public static final int TYPE_GET_DICTIONARY_LIST = 2;
	public static final int TYPE_SEARCH_WORD = 3;
	public static final int TYPE_GET_LIST_DATA = 4;
	public static final int TYPE_CANCEL_ADD_DICTIONARY = 5;

	/** addDictionaryの結果で使用するキー：既に登録されていた辞書のバージョン */
	public static final String DATA_REGISTERED_DICTIONARY_VERSION = "data_registered_dictionary_version";
	/** addDictionaryの結果で使用するキー：登録した辞書のバージョン */
	public static final String DATA_ADD_DICTIONARY_VERSION = "data_add_dictionary_version";
	/** addDictionaryの結果で使用するキー：追加された単語数 */
	public static final String DATA_ADD_DICTIONARY_ADDCOUNT = "data_add_dictionary_addcount";
	/** addDictionaryの結果で使用するキー：辞書全体の単語数 */
	public static final String DATA_ADD_DICTIONARY_TOTALCOUNT = "data_add_dictionary_totalcount";

	/** removeDictionaryの結果で使用するキー：削除する辞書のパッケージ名 */
	public static final String DATA_REMOVE_DICTIONARY_PACKAGE = "remove_dictionary_package";

	/** getDictionaryListの結果で使用するキー：辞書リスト */
	public static final String DATA_DICTIONARY_LIST = "data_dictionary_list";

	/** getListDataの結果で使用するキー：構成データリスト */
	public static final String DATA_LIST_DATA = "data_list_data";

	/** searchWordの結果で使用するキー：単語リスト */
	public static final String DATA_WORD_LIST = "data_word_list";

	/** マジックコード：キーの不足文字補完*/
	private static final char KEY_APPEND_CHAR = 0x46;

	/** 暗号化キーの最小文字数*/
	private static final int KEY_MIN_LENGTH = 4;

	/** 暗号化キーの長さ*/
	private static final int KEY_MAX_LENGTH = 40;

	/** データベース保存パス*/
	private String mDbPath = null;

	/** データベース保存パス(パス以外)*/
	private String mDbPathName = "/mkdb/";

	/** データベース名*/
	private String mDbName = "MK.DB";

	/** データベースの暗号キー*/
	private byte[] mDbKey = null;

	/**
	 * Held around every native database call, including the long-running add in the worker thread,
	 * so a synchronous call such as getContentData can block until an add finishes.
	 */
	private Object mSyncObj = new Object();

	/** シングルトンなのでインスタンスは１個*/
	private static  DictionaryManager mInstance = null;

	/** 辞書登録用スレッドループ */
	private UpdateThreadLooper mLooper;

	/** 直前に払い出した辞書登録ID */
	private long mLastAddId = 0;

	/**
	 * MKDictionaryにアクセスするインスタンスを返します。
	 * 
	 * @param	context コンテキスト
	 * @return	DictionaryManagerのインスタンス
	 */
	public static  DictionaryManager getInstance(Context context){
		// Built lazily on the first call; later calls ignore their context and return the same
		// instance, so the key always comes from the first context's device values.
		if(mInstance==null) mInstance = new  DictionaryManager(context);
		return mInstance;
	}

	/**
	 * Builds mDbKey from the TelephonyManager device id (an empty string when that service is
	 * absent) followed by ANDROID_ID. The result is padded and trimmed to a length between
	 * KEY_MIN_LENGTH and KEY_MAX_LENGTH, then turned into bytes with the platform default charset.
	 */
	private  DictionaryManager(Context context){
		setDbPath();
		//DB暗号化のキーを端末情報で作成。
		String android_id = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String IMEI="";
		if(mTelephonyMgr!=null){
			IMEI = mTelephonyMgr.getDeviceId();
		}
		StringBuffer key = new StringBuffer(IMEI+android_id);
		// For example, a 2-character string gets two KEY_APPEND_CHAR appended to reach 4, and a
		// 55-character string is cut to its first 40 characters; lengths 4 to 40 pass unchanged.
		while(key.length()<KEY_MIN_LENGTH){key.append(KEY_APPEND_CHAR);} //最小文字数までKEY_APPEND_CHARで埋める。
		if(KEY_MAX_LENGTH<key.length()){key.delete(KEY_MAX_LENGTH, key.length());} //最大文字数分Trim
		mDbKey = key.toString().getBytes();
	}

	/**
	 * Sets mDbPath at most once, to the external storage root plus "/mkdb/". It stays null if that
	 * path is null, so every method calls this before touching the database, giving a later call
	 * the chance to fill it in.
	 */
	private void setDbPath(){
		if(mDbPath==null){
			String tmp = Environment.getExternalStorageDirectory().getPath();
			if(tmp!=null) {
				mDbPath = tmp + mDbPathName;
			}
		}
	}

	/**
	 * 指定されたディレクトリパスのdicファイルを解析して辞書データベースに登録します。<br>
	 * 
	 * @param	handler		辞書登録終了後のレスポンスを受け取るハンドラ。<br>
	 * 						レスポンスの構成:
	 *						<table border="1" cellspacing="0" style="table-layout:fixed;width:960px;border:1px #000000 solid;border-collapse:collapse;">
	 *							<tr><th style="width:140px;">Message.what</th><th style="width:140px;">Message.arg1</th><th style="width:680px;">Message.obj(値はBundleのキー名)</th></tr>
	 *							<tr><td>DictionaryManager.TYPE_ADD_DICTIONARY</td><td>処理結果</td><td>＜DictionaryManager.DATA_REGISTERED_DICTIONARY_VERSION＞登録済の辞書のバージョン(Stringvalue)<br>＜DictionaryManager.DATA_ADD_DICTIONARY_VERSION＞登録する辞書のバージョン(Stringvalue)<br>＜DictionaryManager.DATA_ADD_DICTIONARY_ADDCOUNT＞追加された単語数(intvalue)<br>＜DictionaryManager.DATA_ADD_DICTIONARY_TOTALCOUNT＞辞書全体の単語数(intvalue)</td></tr>
	 *						</table>
	 * @param	directoryPath	dicファイルのディレクトリパス
	 * @param	xmlFileName		登録したいdicファイル
	 * @param	key				dicファイルのキー
	 * @param	isOverWrite		上書きするかどうか
	 * @return	非同期処理なので、Looperに保持したユニークIDを返す。
	 */
	public long addDictionary(Handler handler,String directoryPath,String xmlFileName, byte[] key,boolean isOverWrite){
		boolean bSamePackage = true;
		// Reuses a live worker. A new worker is only started after its first request is queued,
		// because run() ends as soon as its map is empty.
		if(mLooper==null ||mLooper.isAlive()==false){
			mLooper = new  UpdateThreadLooper();
			bSamePackage = false; //新しいスレッドを作成した場合は登録後に開始する
		}
		String tmp = directoryPath;
		// Normalises the directory so it ends with a slash, e.g. "/sdcard/dic" becomes
		// "/sdcard/dic/", while "/sdcard/dic/" is kept as is.
		if(!tmp.endsWith("/")) tmp += "/";
		AddDictionaryData req = new AddDictionaryData(handler,tmp, xmlFileName, key,isOverWrite);
		long id = mLooper.requestAddDictionary(req);
		// A return of 0 means the worker has already found its map empty and marked itself
		// finished, so the request is queued on a fresh worker instead of being dropped.
		if(id==0){ //終了処理中のスレッドには登録できないので新しいスレッドで実行する
			mLooper = new  UpdateThreadLooper();
			id = mLooper.requestAddDictionary(req);
			bSamePackage = false;
		}
		// Only a newly created worker is started; a live one finds the new entry in its map on its
		// next loop.
		if(!bSamePackage) mLooper.start();
		return id;
	}

	/**
	 * パッケージ名で指定された辞書をMKDictionaryから削除します。<br>
	 * 
	 * @param	handler		辞書削除終了後のレスポンスを受け取るハンドラ。<br>
	 * 						レスポンスの構成:
	 *						<table border="1" cellspacing="0" style="table-layout:fixed;width:960px;border:1px #000000 solid;border-collapse:collapse;">
	 *							<tr><th style="width:140px;">Message.what</th><th style="width:140px;">Message.arg1</th><th style="width:680px;">Message.obj(値はBundleのキー名)</th></tr>
	 *							<tr><td>DictionaryManager.TYPE_REMOVE_DICTIONARY</td><td>処理結果</td><td>＜DictionaryManager.DATA_REMOVE_DICTIONARY_PACKAGE＞削除する辞書のパッケージ名(Stringvalue)</td></tr>
	 *						</table>
	 * @param	packageName		削除する辞書のパッケージ名
	 */
	public void removeDictionary(Handler handler,final String packageName){
		// Runs on its own thread. When the result is RESULT_OK or RESULT_NEAR_OK, the native call
		// reports the removed dictionary's container file name in containerName[0], and the file
		// at mDbPath plus that name in upper case is deleted. The handler gets the package name
		// back whatever the result.
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				synchronized(mSyncObj){
					setDbPath();
					// One-element array used as an out parameter that the native call fills.
					String[] containerName = new String[1];
					int res = MissionManager.nativeRemoveDictonary(mDbPath, mDbName, mDbKey, packageName, containerName);
					if(res==RESULT_OK || res==RESULT_NEAR_OK){
						//削除した辞書のコンテナファイルを削除
						File file = new File(mDbPath + containerName[0].toUpperCase());
						if(file.exists()) file.delete();
					}
					Bundle data = new Bundle();
					data.putString(DictionaryManager.DATA_REMOVE_DICTIONARY_PACKAGE, packageName);
					if(handler!=null) handler.sendMessage(handler.obtainMessage(TYPE_REMOVE_DICTIONARY,res,0,data));
				}
			}
		});
		thread.start();
	}

	/**
	 * 指定パッケージの辞書の有効・無効を設定します。<br>
	 * 
	 * @param	packageName		対象の辞書のパッケージ名
	 * @param	enabled			有効にする場合はtrue
	 */
	public boolean setDictionaryEnabled(String packageName,boolean enabled){
		// Synchronous, unlike the Handler-based methods: it returns the native boolean directly
		// and waits for mSyncObj.
		synchronized(mSyncObj){
			setDbPath();
			return MissionManager.nativeSetDictionaryEnabled(mDbPath, mDbName, mDbKey, packageName, enabled);
		}
	}

	/**
	 * MKDictionaryに登録されている辞書リストを取り出します。
	 * 
	 * @param	handler		辞書リスト取り出し後のレスポンスを受け取るハンドラ。<br>
	 * 						レスポンスの構成:
	 *						<table border="1" cellspacing="0" style="table-layout:fixed;width:600px;border:1px #000000 solid;border-collapse:collapse;">
	 *							<tr><th style="width:100px;">Message.what</th><th style="width:100px;">Message.arg1</th><th style="width:350px;">Message.obj(値はBundleのキー名)</th></tr>
	 *							<tr><td>DictionaryManager.TYPE_GET_DICTIONARY_LIST</td><td>処理結果</td><td>＜DictionaryManager.DATA_DICTIONARY_LIST＞辞書リスト(ArrayList&lt;MkDictionary&gt;)</td></tr>
	 *						</table>
	 */
	public void getDictionaryList(Handler handler){
		// The native call fills four parallel lists, where index i of each describes one
		// dictionary. The count is taken from packageNameList, and the list, possibly empty, is
		// sent whatever res is.
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				ArrayList<String> packageNameList = new ArrayList<String>();
				ArrayList<String> nameList = new ArrayList<String>();
				ArrayList<String> versionList = new ArrayList<String>();
				ArrayList<Boolean> enableList = new ArrayList<Boolean>();
				synchronized(mSyncObj){
					setDbPath();
					int res = MissionManager.nativeGetDictionaryList(mDbPath, mDbName, mDbKey, packageNameList, nameList, versionList, enableList);
					Bundle data = new Bundle();
					ArrayList<MkDictionary> list = new ArrayList<MkDictionary>();
					int len = packageNameList.size();
					for(int i=0;i<len;i++){
						list.add(new MkDictionary(packageNameList.get(i),nameList.get(i),versionList.get(i),enableList.get(i)));
					}
					data.putParcelableArrayList(DATA_DICTIONARY_LIST, list);
					if(handler!=null) handler.sendMessage(handler.obtainMessage(TYPE_GET_DICTIONARY_LIST,res,0,data));
				}
			}
		});
		thread.start();
	}

	/**
	 * 指定された読みで単語を検索し、単語リストを返します。<br>
	 * 
	 * @param	handler		検索終了後のレスポンスを受け取るハンドラ。<br>
	 * 						レスポンスの構成:
	 *						<table border="1" cellspacing="0" style="table-layout:fixed;width:960px;border:1px #000000 solid;border-collapse:collapse;">
	 *							<tr><th style="width:100px;">Message.what</th><th style="width:100px;">Message.arg1</th><th style="width:760px;">Message.obj(値はBundleのキー名)</th></tr>
	 *							<tr><td>DictionaryManager.TYPE_SEARCH_WORD</td><td>処理結果</td><td>＜DictionaryManager.DATA_WORD_LIST＞ArrayList&lt;MkWord&gt;</td></tr>
	 *						</table>
	 * @param	yomi	検索対象の読み
	 * @param	type	検索対象のタイプ種類（MkWord.WORD_TYPE_ＸＸＸＸＸ）
	 */
	public void searchWord(Handler handler,final String yomi,final String type){
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				ArrayList<String> yomiList = new ArrayList<String>();
				ArrayList<String> hyoukiList = new ArrayList<String>();
				ArrayList<String> typeList = new ArrayList<String>();
				ArrayList<String> posList = new ArrayList<String>();
				ArrayList<String> dicNameList = new ArrayList<String>();
				ArrayList<String> packageNameList = new ArrayList<String>();
				synchronized(mSyncObj){
					setDbPath();
					String tmp = type;
					// WORD_TYPE_ALL is passed to native code as null. Any other type, or null
					// itself, is passed unchanged.
					if(tmp != null&& type.equals(MkWord.WORD_TYPE_ALL)) tmp = null;
					int res = MissionManager.nativeSearchWord(mDbPath, mDbName, mDbKey, yomi, tmp, yomiList, hyoukiList, typeList, posList, dicNameList, packageNameList);
					Bundle data = new Bundle();
					ArrayList<MkWord> list = new ArrayList<MkWord>();
					// Six parallel lists are zipped into MkWord objects by index, with the count
					// taken from yomiList.
					int len = yomiList.size();
					for(int i=0;i<len;i++){
						list.add(new MkWord(yomiList.get(i),hyoukiList.get(i),typeList.get(i),posList.get(i),dicNameList.get(i),packageNameList.get(i)));
					}
					data.putParcelableArrayList(DATA_WORD_LIST, list);
					if(handler!=null) handler.sendMessage(handler.obtainMessage(TYPE_SEARCH_WORD,res,0,data));
				}
			}
		});
		thread.start();
	}

	/**
	 * 指定の単語のデータを返します。<br>
	 * 
	 * @param	packageName	単語のパッケージ名
	 * @param	yomi	読み
	 * @param	hyouki	表記
	 * @return	単語のデータ
	 */
	public String getContentData(String packageName,String yomi,String hyouki){
		// Synchronous and returns the native string directly; it blocks while another thread holds
		// mSyncObj.
		synchronized(mSyncObj){
			setDbPath();
			return MissionManager.nativeGetContentData(mDbPath, mDbName, mDbKey, packageName, yomi, hyouki);
		}
	}

	/**
	 * 指定の単語のリソースを返します。<br>
	 * 
	 * @param	packageName	単語のパッケージ名
	 * @param	yomi	読み
	 * @param	hyouki	表記
	 * @param	resourceName	取り出すリソース名
	 * @return	リソース
	 */
	public String getContentResource(String packageName,String yomi,String hyouki,String resourceName){
		synchronized(mSyncObj){
			setDbPath();
			// Same locking as getContentData, with resourceName passed through as the native
			// filePath argument.
			return MissionManager.nativeGetContentResource(mDbPath, mDbName, mDbKey, packageName, yomi, hyouki,resourceName);
		}
	}

	/**
	 * 指定された単語リストの構成データを取得します。<br>
	 * 
	 * @param	handler		取得終了後のレスポンスを受け取るハンドラ。<br>
	 * 						レスポンスの構成:
	 *						<table border="1" cellspacing="0" style="table-layout:fixed;width:960px;border:1px #000000 solid;border-collapse:collapse;">
	 *							<tr><th style="width:140px;">Message.what</th><th style="width:140px;">Message.arg1</th><th style="width:680px;">Message.obj(値はBundleのキー名)</th></tr>
	 *							<tr><td>DictionaryManager.TYPE_GET_LIST_DATA</td><td>処理結果</td><td>＜DictionaryManager.DATA_LIST_DATA＞構成データ(ArrayList&lt;MkMember&gt;)</td></tr>
	 *						</table>
	 * @param	packageName	単語のパッケージ名
	 * @param	yomi	読み
	 * @param	hyouki	表記
	 */
	public void getListData(Handler handler,final String packageName,final String yomi,final String hyouki){
		// The native call fills three parallel lists, zipped by index into MkMember objects, with
		// the count taken from hyoukiList.
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				ArrayList<String> itemNameList = new ArrayList<String>();
				ArrayList<String> hyoukiList = new ArrayList<String>();
				ArrayList<String> posList = new ArrayList<String>();
				synchronized(mSyncObj){
					setDbPath();
					int res = MissionManager.nativeGetListData(mDbPath, mDbName, mDbKey, packageName, yomi, hyouki, itemNameList, hyoukiList, posList);
					Bundle data = new Bundle();
					ArrayList<MkMember> list = new ArrayList<MkMember>();
					int len = hyoukiList.size();
					for(int i=0;i<len;i++){
						list.add(new MkMember(itemNameList.get(i),hyoukiList.get(i),posList.get(i)));
					}
					data.putParcelableArrayList(DATA_LIST_DATA, list);
					if(handler!=null) handler.sendMessage(handler.obtainMessage(TYPE_GET_LIST_DATA,res,0,data));
				}
			}
		});
		thread.start();
	}

	/**
	 * 辞書追加キャンセル要求を発行します。<br>
	 * 処理中のリクエストは中断を要求し、未実行のリクエストは削除します。
	 *
	 * @param	handler		処理結果のレスポンスのハンドラ
	 * 						レスポンスの構成:
	 *						<table border="1" cellspacing="0" style="table-layout:fixed;width:600px;border:1px #000000 solid;border-collapse:collapse;">
	 *							<tr><th style="width:100px;">Message.what</th><th style="width:100px;">Message.arg1</th><th style="width:400px;">Message.obj(値はBundleのキー名)</th></tr>
	 *							<tr><td>DictionaryManager.TYPE_CANCEL_ADD_DICTIONARY</td><td>DictionaryManager.RESULT_OK</td><td>無し</td></tr>
	 *							<tr><td>DictionaryManager.TYPE_CANCEL_ADD_DICTIONARY</td><td>DictionaryManager.RESULT_NG</td><td>無し</td></tr>
	 *						</table>
	 * @param	id			addDictionaryメソッドの戻り値のID
	 */
	public void cancelAddDictionary(Handler handler,long id){
		// Answered on the caller's thread, with the message sent before returning. It is RESULT_NG
		// when no live worker exists or the id is neither running nor queued, e.g. for an add that
		// has already completed.
		int res = RESULT_NG;
		if(mLooper!=null && mLooper.isAlive()==true) res = mLooper.cancelTask(id);
		if(handler!=null) handler.sendMessage(handler.obtainMessage(TYPE_CANCEL_ADD_DICTIONARY,res,0));
	}

	/**
	 * One queued add request. Its id is set by requestAddDictionary when it enters the map and is
	 * later used to match cancelTask and completeTask calls.
	 */
	private class AddDictionaryData{
		private Handler handler;
		private String directoryPath;
		private String xmlFileName;
		private byte[] key;
		private boolean isOverWrite;
		private long id;
		public AddDictionaryData(Handler handler,String directoryPath, String xmlFileName, byte[] key, boolean isOverWrite){
			this.handler = handler;
			this.directoryPath = directoryPath;
			this.xmlFileName = xmlFileName;
			this.key = key;
			this.isOverWrite = isOverWrite;
		}
	}

	/**
	 * Worker thread that drains mMap. The mMap lock also guards mNowProcessId and mFinished; once
	 * run() sets mFinished, requestAddDictionary refuses new work and addDictionary replaces the
	 * worker.
	 */
	private class UpdateThreadLooper extends Thread{
		private long mNowProcessId = 0;
		private boolean mFinished = false;
		private HashMap<Long,AddDictionaryData> mMap = new HashMap<Long,AddDictionaryData>();
		public UpdateThreadLooper(){
		}

		/**
		 * Ids are the current time in milliseconds, kept strictly increasing through the
		 * manager-wide mLastAddId, even across workers. For example, two requests in millisecond
		 * 1000 get ids 1000 and 1001. A null request or a finished worker returns 0.
		 */
		public long requestAddDictionary(AddDictionaryData data){
			long id = 0;
			if(data!=null){
				synchronized(mMap){
					if(mFinished) return 0;
					// The id is the current time in milliseconds, raised above the previous id when needed.
					id = Math.max(System.currentTimeMillis(), mLastAddId + 1);
					mLastAddId = id;
					data.id = id;
					mMap.put(id,data);
				}
			}
			return id;
		}

		/**
		 * 指定されたIDの辞書登録タスクをキャンセルさせる<br>
		 * 処理中のタスク・・・処理中断するようにネイティブ側に通知する。<br>
		 * 未実行のタスク・・・マップから削除する<br>
		 * 該当なし・・・何もしない<br>
		 * @param	id		タスクのID
		 * @return	処理中・未実行のタスクをキャンセルできた場合は RESULT_OK
		 * 			該当無しの場合は RESULT_NG
		 */
		public int cancelTask(long id){
			synchronized(mMap){
				int res = RESULT_NG;
				// A running task is only asked to stop through native code. Its entry is removed
				// later by completeTask, and its handler still receives a TYPE_ADD_DICTIONARY
				// message with whatever result the native call returns.
				if(id==mNowProcessId){
					//処理中断要求
					MissionManager.nativeCancelAddDictionary();
					res = RESULT_OK;
				}else if(mMap.containsKey(id)){
					//未実行の場合は実行予約リストから削除
					mMap.remove(id);
					res = RESULT_OK;
				}
				return res;
			}
		}

		/**
		 * 完了したタスクをマップから削除する
		 * @param	id		タスクのID
		 */
		private void completeTask(long id){
			// Resetting mNowProcessId to 0 means a later cancel with this task's id no longer
			// reaches native code and returns RESULT_NG.
			synchronized(mMap){
				if(mMap.containsKey(id)){
					mMap.remove(id);
				}
				mNowProcessId = 0;
			}
		}

		@Override
		public void run() {
			while(true){
				AddDictionaryData data;
				synchronized(mMap){
					// The empty check and mFinished are set under the same lock that
					// requestAddDictionary checks, so each request is either seen by this loop or
					// refused with 0.
					if(this.isInterrupted() || mMap.size()==0){ mFinished = true; break; }
					// Takes whatever entry the HashMap iterator yields first, so queued requests
					// are not necessarily run in the order they were added.
					data = mMap.values().iterator().next();
					mNowProcessId = data.id;
				}
				ArrayList<String> dicVersionList = new ArrayList<String>();
				// The mMap lock is released before this long native call, so new requests and
				// cancellations can be made while a dictionary is being added.
				synchronized(mSyncObj){
					setDbPath();
					String[] containerName = new String[1];
					int[] addCount = new int[1];
					int[] totalCount = new int[1];
					int res = MissionManager.nativeAddDictonary(mDbPath, mDbName, mDbKey, data.directoryPath, data.xmlFileName, data.key, data.isOverWrite, addCount, totalCount, dicVersionList, containerName);
					// On RESULT_NG with a non-empty container name, the partly created container
					// file, upper-cased under mDbPath, is deleted.
					if(res==RESULT_NG && containerName[0]!=null && containerName[0].length()>0){
						//登録失敗時はコンテナファイルを削除
						File file = new File(mDbPath + containerName[0].toUpperCase());
						if(file.exists()) file.delete();
					}
					Bundle data2 = new Bundle();
					// The version keys are set only when the native call returned at least two
					// versions: index 0 is the registered version and index 1 is the added one.
					// The counts are always set and stay 0 if native code left them unset.
					if(dicVersionList.size()>=2){
						data2.putString(DictionaryManager.DATA_REGISTERED_DICTIONARY_VERSION, dicVersionList.get(0));
						data2.putString(DictionaryManager.DATA_ADD_DICTIONARY_VERSION, dicVersionList.get(1));
					}
					data2.putInt(DictionaryManager.DATA_ADD_DICTIONARY_ADDCOUNT, addCount[0]);
					data2.putInt(DictionaryManager.DATA_ADD_DICTIONARY_TOTALCOUNT, totalCount[0]);
					if(data.handler!=null){
						Message msg = data.handler.obtainMessage(TYPE_ADD_DICTIONARY,res,0,data2);
						data.handler.sendMessage(msg);
					}
				}
				// Called after mSyncObj is released. It drops the entry so the next loop picks
				// another one, or ends the worker once the map is empty.
				completeTask(data.id);
			}
		}
	}
}
