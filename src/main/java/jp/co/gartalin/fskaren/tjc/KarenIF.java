/*
 * Bridges the Java input method and the native conversion engine in the karen library. Java code
 * drives the engine through the static native methods and passes text as byte arrays. The static
 * karenif methods below take byte-array results, decode them with FSIMEDecoder and forward them to
 * the FSIME service or to the candidate view container. Both targets are static and are installed
 * with setService and setCandidateViewContainer. The candidate methods skip the view when it is
 * null, while the text and state methods call the service without a check. Split candidate lists
 * arrive in three steps: one start, one or more sets, and one end.
 */
package jp.co.gartalin.fskaren.tjc;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

import jp.co.gartalin.fskaren.ui.candidateview.CandidateViewContainer;

public final class KarenIF {
	
	private final static String TAG = "KARENIF";

	private static FSIME mService = null;
	private static CandidateViewContainer mCandidateViewContainer;

	/**
	 * Collects the candidate strings of a split delivery between karenifCandDivSetStringStart and
	 * karenifCandDivSetStringEnd; only the first mDivStringListNum entries are meaningful.
	 */
	private static byte[][] mDivStringList;
	private static int mDivStringListNum;

    static {
    	// The library at the fixed app data path is used when that file exists; otherwise the
    	// loader searches the standard library path by name. A load failure is only logged, so the
    	// class still initializes, and the first native call then throws UnsatisfiedLinkError.
    	try {
	    	String path = "/data/data/jp.co.gartalin.fskaren.tjc/lib/libkaren.so";
	    	File file = new File(path);
	    	
	    	if (file.exists()) {
		        System.load(path);
	    	} else {
		        System.loadLibrary("karen");
	    	}
    	} catch (UnsatisfiedLinkError err) {
    		Log.e(TAG, "UnsatisfiedLinkError Catch");
    	}
    }
    
    public static native void init();
    public static native void close();
    public static native void open(byte [] databasePath);
    public static native void openForSettings(byte [] databasePath);	// 設定画面用
    public static native void deleteUserDicWord(byte[] yomi, byte[] hyouki);
    public static native int setUserDicWord(byte[] yomi, byte[] hyouki,
			int hinshi);
    public static native int deleteUserDictionary(byte[] path);
    public static native int exportUserDictionary(byte[] path);
    public static native int importUserDictionary(byte[] path);
    public static native int getUserDictionaryRegisMax();
    public static native int getUserDicGetEntryNum();
    public static native void getUserDicListWithVArray(byte[][] yomi, byte[][] hyouki, int[] hinshi, int u_offset);
    
    public static native void setInputMethod(int inputMethod, boolean millionDicMode);
    public static native void setHenkanSettings(boolean millionDicFlag, int learnKouhoNum, boolean numConverter, boolean dotClick, boolean jisString, boolean jisSymbol, boolean jisKigou, boolean zipCode);
    public static native void setSymbolRowNum(int symbolRowNum);
    
    public static native void setUserConvertDictionaryEntry(int entry);
    public static native void initUserConvertDictionaryEntry();
    public static native int getUserConvertDictionaryEntry(int entry, byte[][] dicname, byte[][] dicpath);
    public static native boolean getUserConvertDictionaryFileExist(int entry);

    public static native int getUserConvertDictionaryWordCount(int index);

    public static native int getUserConvertDictionaryMaxListCount();

    public static native int deleteUserConvertDictionary(int index);
    
    public static native void initAppliDictionary();
    public static native void setAppliDictionaryEntry(int entry);

    public static native void getFixedWord(byte[][] word, int category);
    public static native int getFixedWordNum(int category);
    public static native int deleteFixedFile();
    public static native void addFixedWord(byte[] word, int category);
    public static native void changeFixedWord(byte[] word, int index, int category);
    public static native void deleteFixedWord(int index, int category);
    public static native void moveFixedWord(int frompos, int topos, int category);
    public static native void changeCandCategory(int category);
    public static native void writeFixedWordsDataToFile();
    public static native int loadFixedFile();
    public static native int getLastCommitLength();
    public static native int getLearnWordNum(byte[] yomi, int category);
    public static native void deleteLearnWord(int index, int category);
    public static native void resetLearn();
    
    // ２段キーボード
    public static native void processKey(int keycode, boolean shiftFlag, boolean fKey);
    
    public static native void inputSymbol(int id, boolean pressflag);
    
    // シフトキーなどのモードが切り替わった時に出す通知
    public static native void changeCandPriorityModeOneShot(int oneshot);
    public static native int getPriorityModeValue();
    
    // 自動確定処理(文節移動時など)
    public static native void kakutei(boolean autoclassify);
    public static native void convEnd();
    public static native void setForceEigoKakutei(boolean forceflg);
    public static native void closeSip();
    public static native void processKanaKey(int keycode, boolean shiftFlag, boolean fKey);

    // 変換候補の管理系
    public static native void moveCandPos(int offset);
    public static native void interrupt();
    public static native void updateCandidate();
    
    // 漢字補完
    public static native void setPslMode(int pslMode);
    
    public static native void selectCand(int canddicID);
    public static native void updateDictionry();
    
    // タッチ漢字の平仮名変換
    public static native byte[] getOnKunyomi();
    public static native void delLastKeyBuffer();
    
    // ユーザ辞書登録
    public static native void hyoukiKakutei(byte[] yomi, byte[] hyouki, int hinshi);
    
    // ユーザコンバート辞書の関係
    // コンバート辞書リストUI作成
    public static native int convertUserDictionary(int[] canddat);
    
    public static native void toggleCountReset();

	/**
	 * Encodes both strings with FSIMEDecoder and maps the part-of-speech name to the engine's
	 * number before calling the native overload; for example, "地名" becomes 63.
	 */
	public static void hyoukiKakutei(String yomi, String hyouki, String hinshi) {
		byte [] syomi = FSIMEDecoder.encodeCharSequenceToByte(yomi);
		byte [] shyouki = FSIMEDecoder.encodeCharSequenceToByte(hyouki);
		int shinshi = convertHinshiStrToInt(hinshi);
		
		hyoukiKakutei(syomi, shyouki, shinshi);
		
	}
	
	/**
	 * A fixed table from part-of-speech names to the engine's numeric codes. The double-brace
	 * initializer makes it an anonymous HashMap subclass, which is why it carries a
	 * serialVersionUID.
	 */
	private static final HashMap<String, Integer> KAREN_HINSHI_MAP = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 446116846257829311L;

		{
			// 大項目
			put("名詞", 1);
			put("固有名詞", 3);
			put("顔文字", 4);
			put("独立語", 5);
			put("人名", 60);
			put("地名", 63);
			put("駅名", 64);
			put("スポット", 65);
			put("ブランド", 66);
			put("芸能人名", 67);
			put("役職", 81);
			put("食べ物", 83);
			put("飲み物", 84);
			put("乗り物", 85);
		}
	};

	private static int convertHinshiStrToInt(String hinshi) {
		int ret = 0;
		// A name that is not in the table, or a null name, gives 0.
		if (KAREN_HINSHI_MAP.containsKey(hinshi)) {
			ret = KAREN_HINSHI_MAP.get(hinshi);
		}
		return ret;
	}
	
    /*--- Callback ---*/
    public static void karenifInputViewSetComposingText(byte[] str, 
    	int textYomiLen, int yomiCount, int curorPos, int surroundingDelCount, int type) {
    	CharSequence tmpbuf;
    	// A null string becomes empty text, so the service always receives a non-null sequence.
    	if (str != null) {
    		tmpbuf = FSIMEDecoder.decodeByteToCharSequence(str);
    	} else {
    		tmpbuf = "";
    	}
		mService.setComposingText(tmpbuf,
        		textYomiLen,
        		yomiCount,
        		curorPos,
        		surroundingDelCount,
        		type);
	}
    
    public static void karenifInputViewSetCommitTyped(byte[] str) {
    	CharSequence tmpbuf;
    	if (str != null) {
    		tmpbuf = FSIMEDecoder.decodeByteToCharSequence(str);
    	} else {
    		tmpbuf = "";
    	}
    	mService.setCommitTyped(tmpbuf);
	}
    public static void karenifInputViewFinishComposingText() {
		mService.finishComposingText();
	}
    
    public static void karenifInputViewDelOneChar() {
    	mService.delOneChar();
	}
    
    public static void karenifMoveCursor(int offset) {
    	mService.moveCursor(offset);
	}
    
    public static void karenifCandReset() {
    	if (mCandidateViewContainer != null) {
    		// Sends a null array with a count of 0, the same form that karenifCandSetStrings uses
    		// when num is 0.
    		mCandidateViewContainer.setCandArray(null, 0, -1);
    	}
	}
	
    public static void karenifCandSetStrings(byte[] input, byte[][] str, int num) {
    	if (mCandidateViewContainer != null) {
        	CharSequence tmpinput = null;
        	// An empty input array is treated like null, so the container receives null rather
        	// than empty text.
        	if (input != null && input.length > 0) {
        		tmpinput = FSIMEDecoder.decodeByteToCharSequence(input);
        	}
        	CharSequence[] tmpbuf = null;
        	// When num is 0 the array stays null and the loop below does not run; num must not
        	// exceed str.length.
        	if (num > 0) {
        		tmpbuf = new CharSequence[num];
        	}
        	for (int i = 0; i < num; i ++) {
        		tmpbuf[i] = FSIMEDecoder.decodeByteToCharSequence(str[i]);
        	}
        	mCandidateViewContainer.setCandArray(tmpbuf, num, -1, tmpinput);
		}
	}
    
    public static void karenifCandDivSetStringStart() {
    	mDivStringListNum = 0;
	}
    
    /**
     * Grows the list by reallocating it to the new total and deep-copying the old entries and then
     * the new ones; for example, a set of 3 strings followed by a set of 2 leaves 5 entries, and
     * the first three are copied twice.
     */
    public static void karenifCandDivSetStringSet(byte[][] instr, int num) {
    	int tmpNum = mDivStringListNum + num;
    	// Only mDivStringListNum old entries are copied, so leftovers from an earlier delivery
    	// after karenifCandDivSetStringStart are dropped here.
    	byte [][] tmpStr = mDivStringList;
    	mDivStringList = new byte[tmpNum][];
    	for (int i = 0; i < mDivStringListNum; i ++) {
    		int l = tmpStr[i].length;
    		mDivStringList[i] = new byte[l];
    		System.arraycopy(tmpStr[i], 0, mDivStringList[i], 0, l);
    	}
    	for (int i = 0; i < num; i ++) {
    		int l = instr[i].length;
    		mDivStringList[mDivStringListNum + i] = new byte[l];
    		System.arraycopy(instr[i], 0, mDivStringList[mDivStringListNum + i], 0, l);
    	}
    	mDivStringListNum = tmpNum;
	}
    
    public static void karenifCandDivSetStringEnd(byte[] input) {
    	CharSequence tmpinput = null;
    	if (input != null && input.length > 0) {
    		tmpinput = FSIMEDecoder.decodeByteToCharSequence(input);
    	}
    	if (mCandidateViewContainer != null) {
    		// Decodes only the accumulated count; each entry is already a separate copy made by
    		// karenifCandDivSetStringSet.
    		CharSequence[] tmpbuf = new CharSequence[mDivStringListNum];
    		for (int i = 0; i < mDivStringListNum; i ++) {
    			tmpbuf[i] = FSIMEDecoder.decodeByteToCharSequence(mDivStringList[i]);
    		}
    		mCandidateViewContainer.setCandArray(tmpbuf, mDivStringListNum, -1, tmpinput);
    	}
    	// The list is cleared even when there is no container, so the next delivery always starts
    	// empty.
    	mDivStringList = null;
    	mDivStringListNum = 0;
	}
    
    public static void karenifStateSync(int state, int type) {
    	mService.stateSync(state, type);
	}
    public static void karenifSetLearnKouhoNum(int learnKouhoNum) {
    	
	}
    
    /*--- Service & View ---*/
    public static void setService(FSIME service) {
    	// This must run before any callback that reaches the service, because those callbacks do
    	// not check for null.
    	mService = service;
    }
    
    public static void setCandidateViewContainer(CandidateViewContainer candidateView) {
    	mCandidateViewContainer = candidateView;
    }
}
