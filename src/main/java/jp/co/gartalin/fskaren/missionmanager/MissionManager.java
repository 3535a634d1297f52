/*
 * Declares the JNI entry points behind DictionaryManager and PaletteHistoryManager; every method
 * is native, so all the work runs in the two libraries loaded by the static initializer. Results
 * come back as an int code, a boolean or a String. Other outputs are written into caller-supplied
 * ArrayLists and one-element arrays, which must be empty and non-null before the call. The user
 * dictionary calls take a database path, a file name and a key, while the emoji and history calls
 * take only a path and a file name.
 */
package jp.co.gartalin.fskaren.missionmanager;

import java.util.ArrayList;

/**
 * JNIとのインターフェースクラスです。<br>
 */
public class MissionManager {

	static{
		// Runs when the class is first initialised, so the first native call from any manager
		// loads both libraries; if either is missing, an UnsatisfiedLinkError is thrown at that
		// point.
		System.loadLibrary("MISSION");
		System.loadLibrary("MissionManager");
	}

	//-----------------------------------------------
	// native method
	//-----------------------------------------------
	//***************************************************
	// ユーザー辞書関連
	//***************************************************
	/** dicファイルを解析してユーザー辞書に追加します。
	 */
	public static native int nativeAddDictonary(String path,String dbName, byte[] dbKey,String directoryPath, String xmlFileName, byte[] key, boolean isOverWrite, int[] addCount, int[] totalCount, ArrayList<String> dicVersionList, String[] containerName);

	/** 指定されたパッケージ名の辞書を削除します。
	 */
	public static native int nativeRemoveDictonary(String path,String dbName, byte[] dbKey,String packageName, String[] containerName);

	/** 指定されたパッケージ名の辞書の有効・無効を設定します。
	 */
	public static native  boolean nativeSetDictionaryEnabled(String path,String dbName, byte[] dbKey,String packageName, boolean bValid);

	/** 登録されている辞書のリストを取得します。
	 */
	public static native  int nativeGetDictionaryList(String path,String dbName, byte[] dbKey, ArrayList<String> packageNameList,ArrayList<String> nameList,ArrayList<String> versionList,ArrayList<Boolean> enableList);

	/** 単語を検索します。
	 */
	public static native  int nativeSearchWord(String path,String dbName, byte[] dbKey, String yomi,String type,ArrayList<String> yomiList, ArrayList<String> hyoukiList,ArrayList<String> typeList,ArrayList<String> posList,ArrayList<String> dicNameList,ArrayList<String> packageNameList );

	/** 辞書登録を中断します。
	 */
	public static native void nativeCancelAddDictionary();

	/** 指定された単語のコンテンツデータを返します。
	 */
	public static native  String nativeGetContentData(String path,String dbName, byte[] dbKey, String packageName, String yomi, String hyouki );

	/** 指定された単語のコンテンツリソースを返します。
	 */
	public static native  String nativeGetContentResource(String path,String dbName, byte[] dbKey, String packageName, String yomi, String hyouki,String filePath );

	/** 指定された単語リストの構成データを返します。
	 */
	public static native  int nativeGetListData(String path,String dbName, byte[] dbKey, String packageName,String yomi, String hyouki,ArrayList<String> itemNameList, ArrayList<String> hyoukiList,ArrayList<String> posList);

	//***************************************************
	// デコ絵文字関連
	//***************************************************
	public static native  int naitiveDDEmoji_Add_Dictionary(String path,String dbName, ArrayList<String> dataList);

	/**
	 * Takes a package name, alongside naitiveDDEmoji_Add_Dictionary, which takes a list of data
	 * strings.
	 */
	public static native  int naitiveDDEmoji_Create_Dictionary(String path,String dbName, String packageName);

	/**
	 * no and packagename are passed as lists, so several entries can be named in one call.
	 */
	public static native  int naitiveDDEmoji_Delete_Dictionary(String path,String dbName, ArrayList<Integer> no,ArrayList<String> packagename);

	/**
	 * Takes no id or path, unlike the per-request cancellation in DictionaryManager.
	 */
	public static native  void naitiveDDEmoji_CancelCreateDictionary();

	/**
	 * Fills five caller lists in parallel for the given yomi, in the same out-parameter style as
	 * nativeSearchWord.
	 */
	public static native  int naitiveDDEmoji_searchWord(String path,String dbName, String yomi,ArrayList<Integer> no, ArrayList<String> hyouki,ArrayList<String> yomiList,ArrayList<Integer> type,ArrayList<String> posList);

	public static native  void naitiveDDEmojiList_CancelCreateTable();

	//***************************************************
	// パレット関連
	//***************************************************
	////---------------------------------------------------
	//// 履歴関連
	////---------------------------------------------------
	public static native  int naitiveIncrementHistory(String path,String dbName, int category ,String text,int height,int width);
	/**
	 * Called by PaletteHistoryManager.getHistoryList, which passes its four lists straight through
	 * to be filled.
	 */
	public static native  int naitiveGetHistoryList(String path,String dbName, int category ,ArrayList<String> binaryDataList,ArrayList<Integer> typeList,ArrayList<Integer> heightList,ArrayList<Integer> widthList);
	/**
	 * Takes no category, only the path and the file name.
	 */
	public static native  int naitiveDeleteHistory(String path,String dbName);
	////---------------------------------------------------
	//// 絵文字リスト関連
	////---------------------------------------------------
	public static native  int naitiveDDEmojiList_Create_Table(String path,String dbName, String yomiGroup);
	/**
	 * Adds and deletes both take their entries as a list of strings.
	 */
	public static native  int naitiveDDEmojiList_Add_Data(String path,String dbName, ArrayList<String> tContainer);
	public static native  int naitiveDDEmojiList_Delete_Data(String path,String dbName, ArrayList<String> tContainer);
	/**
	 * The type, cateId and kinds lists are caller-supplied, following the same list-parameter
	 * convention as the other calls.
	 */
	public static native  int naitiveDDEmojiList_GetEmojiByKind_orderCateID(String path,String dbName, ArrayList<Integer> type,ArrayList<Integer> cateId,ArrayList<String> kinds);
	public static native  int naitiveDDEmojiList_GetEmojiByCatePriIDandKIND_orderHistory(String path,String dbName, ArrayList<Integer> cateId, int mainId, ArrayList<Integer> type, ArrayList<String> id);

	/**
	 * The int mode is passed through unchanged along with the package name.
	 */
	public static native  int naitiveDDEmoji_UpdateSstudyDdictionary(String path,String dbName, int mode, String packageName);
}
