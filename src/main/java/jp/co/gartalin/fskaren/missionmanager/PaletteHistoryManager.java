/*
 * Passes palette history requests to native code. It uses the path given to setDbPath and the
 * fixed file name HISTORYDATA.DB, and returns each native result code unchanged. setDbPath must be
 * called first, because until then mDbDataPath is null and is passed on as null.
 */
package jp.co.gartalin.fskaren.missionmanager;

import java.util.ArrayList;

/**
 * パレットの履歴を管理するクラスです。
 */
public class PaletteHistoryManager{
	/** データベースファイル名*/
	private static final String DB_FILE_NAME = "HISTORYDATA.DB";

	/**
	 * Each category is a single distinct bit: 1, 2, 4, 8, 16 and 32.
	 */
	public static final int CATEGORY_DCLOUD = 1;
	public static final int CATEGORY_EMOJI = 2;
	public static final int CATEGORY_EMOTICON = 4;
	public static final int CATEGORY_SYMBOL = 8;
	public static final int CATEGORY_DECOEMOJI = 16;
	public static final int CATEGORY_UNICODEEMOJI = 32;

	/** シングルトンなのでインスタンスは１個*/
	private static  PaletteHistoryManager mInstance = new PaletteHistoryManager();

	/**データベースファイル位置*/
	private String mDbDataPath;

	/**
	 * PaletteHistoryManagerのインスタンスを返します。
	 * 
	 * @return	PaletteHistoryManagerのインスタンス
	 */
	public static PaletteHistoryManager getInstance(){
		return mInstance;
	}

	/**
	 * データベースの配置パスをセットします。<br>
	 *
	 * @param dbPath dbファイルまでのパス
	 */
	public void setDbPath(String dbPath){
		mDbDataPath = dbPath;
	}

	public int incrementHistory(int category ,String text,int height,int width){
		int res = MissionManager.naitiveIncrementHistory(mDbDataPath,DB_FILE_NAME,category,text,height,width);
		return res;
	}

	/**
	 * The four lists are filled by native code; the method returns only the result code.
	 */
	public int getHistoryList(int category ,ArrayList<String> historyList,ArrayList<Integer> categoryList,ArrayList<Integer> heightList,ArrayList<Integer> widthyList){
		int res = MissionManager.naitiveGetHistoryList(mDbDataPath,DB_FILE_NAME,category,historyList,categoryList,heightList,widthyList);
		return res;
	}

	public int deleteHistory(){
		int res = MissionManager.naitiveDeleteHistory(mDbDataPath,DB_FILE_NAME);
		return res;
	}
}
