package com.selletor.lib.ksn;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * JNI binding to the ksn engine. Most calls take the ByteBuffer memory argument last, but
 * KsnUserCharStart takes it first. Most return a short status.
 */
public class KsnLib {
	
	public class ErrorDef{
		/**
		 * Zero means success, and every error code here is negative.
		 */
		public static final short KSN_SUCCESS        =  0;    //	No Error
		public static final short KSN_ERROR_FATAL    = -1;		//  Fatal Error (anyway, Terminate)
		public static final short KSN_ERROR_MEM      = -2;		//  Memory can't allocate
		public static final short KSN_ERROR_NULL     = -3;		//	Null Arguments
		public static final short KSN_ERROR_INVALID_ARG	=-4;		//  Invalid Arguments 
		
		/**
		 * The private constructor keeps ErrorDef a holder of constants.
		 */
		private ErrorDef(){}
	}

	public KsnLib(){
		// Runs on every construction. System.loadLibrary does nothing more once the library is
		// loaded in this class loader.
		System.loadLibrary("ksn");
	}
	
	//戻り値：バージョン文字列  
	//型：String
	public String KsnJLibVersion() {
		// Fixed Java-side version, which can differ from the native KsnRecogVersion.
		return "2.0.1.0";
	}
	
	// Version string of the native recognition engine
	public native String KsnRecogVersion();


	// Basic
	// Recognition Initialize
	// [in] mode : output mode
	public native short KsnRecogInit(short mode, ByteBuffer memory);

	
	
	// Basic
	//  終了処理
	public native short KsnRecogEnd(ByteBuffer memory);


	
	// Basic
	// Recognition Exec
	public native short KsnRecog(ArrayList<KsnPoint> points,
			KsnCand candidate_array, KsnRcvByte count, KsnRcvByte count_max,
			ByteBuffer memory);

	// Basic
	// Fix (close) the character being written
	public native short KsnRecogFix(ByteBuffer memory);

	

	// Basic
	// Current candidates control
	public native short KsnCandidatesBS(ByteBuffer memory);
	public native short KsnCandidatesReset(ByteBuffer memory);

	// Expand (For optional settings)
	//  Get Candidates
	public native short KsnGetCandidates(KsnRcvByte start, KsnRcvByte st_num,
			KsnCand[] st_array, KsnRcvByte array_num, ByteBuffer memory);

	
	
	// Expand (For optional settings)
	// Set frame definition
	public native short KsnFrameSet(KsnDictionary framedic, KsnFramePos frame,
			char frameno, byte framelogic, ByteBuffer memory);

	// Expand (For optional settings)
	// Clear frame definition
	//  [in] framelogic		clear frame num
	public native short KsnFrameReset(short framelogic, ByteBuffer memory);
	
	// Expand
	// Decide Candidate No
	//  [in] count			Candidate No
	public native short KsnDecideCandidatesNo(byte count, ByteBuffer memory);

	
	// Expand (For optional settings)
	// Load Dictionary
	//  [in] dic			dic data
	public native short KsnDicLoad(KsnDictionary dic, ByteBuffer memory);

	
	// Expand (For optional settings)
	// Enable or disable a dictionary for a character range
	//  [in] dic			dic data
	public native short KsnDicEnabled(KsnDictionary dic, char first_char,
			char last_char, boolean enabled, ByteBuffer memory);

	
	// Unload Dictionary
	public native short KsnDicUnload(KsnDictionary dic, ByteBuffer memory);
	
	
	// Enable or disable a gesture
	public native short KsnGestureEnabled(byte amount, char first_char,
			boolean enabled, ByteBuffer memory);

	// Enable or disable an inner gesture
	public native short KsnInnerGestureEnabled(char first_char, boolean enabled,
			ByteBuffer memory);

	
	// Expand (For optional settings)
	// 出力漢字のかな変換
	public native short KsnOutputMode(short kana, ByteBuffer memory);

	
	// Expand (For optional settings)
	// カナ小文字絶対位置設定
	public native short KsnSetKanaSmallAbsolutePara(short kana, byte i_gr_no,
			ByteBuffer memory);

	
	// Expand (For optional settings)
	// カナ小文字パラメータディフォルト設定
	public native short KsnSetKanaSmallDefault(short i_gr_no, ByteBuffer memory);

	
	// Expand (For optional settings)
	// 文字エリア開始
	public native short KsnUserCharStart(ByteBuffer memory, boolean flag);
	
	// Expand (For optional settings)
	// 文字エリア終了
	public native short KsnUserCharEnd(ByteBuffer memory);

	
	// Expand (For optional settings)
	// 文字登録
	public native char KsnUserCharRegister(ArrayList<ArrayList<KsnPoint>> st,
			ByteBuffer memory);

	
	// Expand (For optional settings)
	//  文字イメージの変更
	public native short KsnUserCharConfirm(char c,
			ArrayList<ArrayList<KsnPoint>> st, ByteBuffer memory);

	
	// Expand (For optional settings)
	// 文字イメージの削除
	public native short KsnUserCharDelete(char c, ByteBuffer memory);

	
	// Expand (For optional settings)
	// 文字イメージの確認
	public native short KsnUserCharVerify(char c,
			ArrayList<ArrayList<KsnPoint>> st, KsnRcvInt i_err_res,
			ByteBuffer memory);

	
	// Expand (For optional settings)
	// Classify a stroke
	public native short KsnStrokeClassify(ArrayList<KsnPoint> stroke_buf,
			ByteBuffer memory);
	
	// GetKsnDefaultMemorySize
	public native int KsnGetKsnDefaultMemorySize();

	// GetKsnMaxDicNum
	public native int KsnGetKsnMaxDicNum();

	// GetKsnMaxFrameNum
	public native int KsnGetKsnMaxFrameNum();

	// GetKsnMaxPointNum
	public native int KsnGetKsnMaxPointNum();

	// GetKsnUserCharMaxStrokeNum
	public native int KsnGetKsnUserCharMaxStrokeNum();

	// GetKsnUserCharMemorySize
	public native int KsnGetKsnUserCharMemorySize();

	// GetKsnUserCharThreshold
	public native int KsnGetKsnUserCharThreshold();
}
