package com.selletor.lib.tfr;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
* 
* <P>認識ライブラリのJNIメソッドを呼び出すためのクラスです。<br>
* 
*/

public class TfrLib {

	/**
	 * 各関数で返されるエラーコード定義
	 * 
	 */
	public class ErrorDef {

		/**
		 * コード成功
		 */
		public static final int TFR_SUCCESS = 0;

		/**
		 * エラーコード:致命的なエラー
		 */
		public static final int TFR_ERROR_FATAL = -1;
		/**
		 * エラーコード:メモリアロケート時に失敗
		 */
		public static final int TFR_ERROR_MEM = -2;
		/**
		 * エラーコード:NULLのパラメータがあり動作できない
		 */
		public static final int TFR_ERROR_NULL = -3;
		/**
		 * エラーコード:設定値が不正
		 */
		public static final int TFR_ERROR_INVALID_ARG = -4;

		/**
		 * Holds constants only. The private constructor keeps it from being instantiated, and the
		 * values are read as TfrLib.ErrorDef.TFR_SUCCESS and so on.
		 */
		private ErrorDef() {
		}
	}

	/** 認識処理の種類 */
	public class ModeDef {

		/** 記号1 */
		public static final int T_SYMBOL1 = 0x00000001;
		/** 数字 */
		public static final int T_NUM = 0x00000002;
		/** 英字大文字 */
		public static final int T_UPPER = 0x00000004;
		/** 英字小文字 */
		public static final int T_LOWER = 0x00000008;
		/** ひらがな */
		public static final int T_HIRA = 0x00000010;
		/** 片仮名 */
		public static final int T_KATA = 0x00000020;
		/** ギリシャ */
		public static final int T_GREEK = 0x00000040;
		/** 記号2 */
		public static final int T_SYMBOL2 = 0x00000100;
		/** 漢字第一水準 */
		public static final int T_JIS1_KANJI = 0x00000200;
		/** 漢字第二水準 */
		public static final int T_JIS2_KANJI = 0x00000400;
		/** ASCII記号 */
		public static final int T_ASCII_SYM = 0x00001000;
		/** 全て */
		public static final int ALL_MOJISHU = -1;

		/**
		 * Holds constants only, read as TfrLib.ModeDef.T_NUM and so on. The bits combine with OR,
		 * and ALL_MOJISHU is -1 so every bit is set.
		 */
		private ModeDef() {
		}
	}
	
	/**
	 * 認識ライブラリのバージョンを取得します。
	 * 
	 * @return 認識ライブラリのバージョン
	 */
	public native String TfrRecogVersion();
	
	/**
	 * このJavaライブラリのバージョンを取得します。
	 * 
	 * @return ライブラリバージョン
	 */
	public String TfrJLibVersion() {
		// Version of this Java layer, fixed in code and separate from the native version returned
		// by TfrRecogVersion.
		String version = "3.0.1.0";
		return version;
	}

	// ------------------------------------------------------------------------
	//	コンストラクタ
	// ------------------------------------------------------------------------

	/**
	 * コンストラクタ
	 * JNIライブラリをロードする。
	 */
	public TfrLib() {
		// Every native method here is an instance method, so the library is loaded before any of
		// them can be called. The JVM ignores repeat loads of the same library name, so
		// constructing more instances is harmless. If "tfr" cannot be found, UnsatisfiedLinkError
		// is thrown and no instance is made.
		System.loadLibrary("tfr");
	}

	// ------------------------------------------------------------------------
	//	認識 API 群
	// ------------------------------------------------------------------------
	
/**
 * 認識辞書をメモリー上にロードする。<br>
 * @param recog	認識操作を行うインスタンス
 * @param dic		登録する（ロードする）辞書
 * @return 認識ライブラリ終了コード
 */
	public native int TfrRecDicLoad(ByteBuffer recog, TfrDictionary dic);

/**
 * メモリー上の認識辞書を開放する。<br>
 * @param recog	認識操作を行うインスタンス
 * @param dic		開放する辞書
 * @return	認識ライブラリ終了コード
 */
	public native int TfrRecDicUnload(ByteBuffer recog, TfrDictionary dic);

/**
 * 言語辞書をメモリー上にロードする。<br>
 * @param recog	認識操作を行うインスタンス
 * @param dic		登録する（ロードする）辞書
 * @return 認識ライブラリ終了コード
 */
	public native int TfrLangDicLoad(ByteBuffer recog, TfrDictionary dic);

/**
 * メモリー上の言語辞書を開放する。<br>
 * @param recog 	認識操作を行うインスタンス
 * @param dic		開放する辞書
 * @return	認識ライブラリ終了コード
 */
	public native int TfrLangDicUnload(ByteBuffer recog, TfrDictionary dic);

	/**
	 * 認識処理の種類を設定します。
	 * 決定したいフラグをbit演算で指定します。
	 * 例：アルファベット大文字のみの認識の場合は"ModeDef.T_UPPER"
	 * アルファベット大文字と数字のみの認識の場合は"ModeDef.T_UPPER | ModeDef.T_NUM"
	 * 
	 * @param recog	認識操作を行うインスタンス
	 * @param mode	認識処理の種類
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrRecCharKindSet(ByteBuffer recog, int mode);

	/**
	 * 文字サイズを設定する。<br>
	 * @param recog 	認識操作を行うインスタンス
	 * @param size	設定する文字サイズ
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrCharSizeSet(ByteBuffer recog, int size);

	/**
	 * ストロークを読み込みジェスチャコードを取得する。<br>
	 * @param recog 	認識操作を行うインスタンス
	 * @param points	ストロークリスト
	 * @return	ジェスチャコード
	 */
	public native char TfrGetGestureCode(ByteBuffer recog, ArrayList<ArrayList<TfrInkPoint>> points);

	/**
	 * 1文字認識を行う。<br>
	 * 処理の種類はTfrRecCharKindSet関数にて設定します。<br>
	 * @param recog		認識操作を行うインスタンス
	 * @param strokes		認識に利用するストロークリスト
	 * @param param		認識処理の制御を行うインスタンス
	 * @param result		認識結果
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrOneCharRecog(ByteBuffer recog, ArrayList<ArrayList<TfrInkPoint>> strokes,
										TfrRecParameter param, TfrCand result);

	/**
	 * 多文字認識を行う。<br>
	 * 処理の種類はTfrRecCharKindSet関数にて設定します。<br>
	 * @param recog		認識操作を行うインスタンス
	 * @param strokes		文字ごとのストロークリスト
	 * @param paramList	文字ごとの認識パラメータのリスト
	 * @param segMode		セグメントのモード
	 * @param result		認識結果
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrMultiCharRecog(ByteBuffer recog, ArrayList<ArrayList<ArrayList<TfrInkPoint>>> strokes,
											ArrayList<TfrRecParameter> paramList, char segMode, TfrCand result);

	/**
	 * 一行分の認識を行う。<br>
	 * 処理の種類はTfrRecCharKindSet関数にて設定します。<br>
	 * @param recog		認識操作を行うインスタンス
	 * @param strokes		認識に利用するストロークリスト
	 * @param result		認識結果
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrOneLineRecog(ByteBuffer recog, ArrayList<ArrayList<TfrInkPoint>> strokes, TfrCand result);

	/**
	 * 枠指定一行分の認識を行う。<br>
	 * 処理の種類はTfrRecCharKindSet関数にて設定します。<br>
	 * @param recog		認識操作を行うインスタンス
	 * @param strokes		認識に利用するストロークリスト
	 * @param framex		枠のx
	 * @param framey		枠のy
	 * @param frames		枠の大きさ
	 * @param framemod	枠のモード
	 * @param result		認識結果
	 *
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrOneLineRecogWithFrame(ByteBuffer recog, ArrayList<ArrayList<TfrInkPoint>> strokes, short framex,
													short framey, short frames, char framemod, TfrCand result);

	/**
	 * 候補を取得する。<br>
	 * @param recog		認識操作を行うインスタンス
	 * @param start		開始位置
	 * @param end			終了位置
	 * @param count		候補数
	 * @param result		候補の格納先
	 * @param starts		開始位置の配列
	 * @param ends		終了位置の配列
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrCandGet(ByteBuffer recog, short start, short end, short count, TfrCand result,
									int[] starts, int[] ends);

	/**
	 * FreeStart処理を行う。<br>
	 * @param recog		認識操作を行うインスタンス
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrFreeStart(ByteBuffer recog);

	/**
	 * FreeRecog処理を行う。<br>
	 * @param recog	認識操作を行うインスタンス
	 * @param points	ストロークリスト
	 * @param result	認識結果
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrFreeRecog(ByteBuffer recog, ArrayList<ArrayList<TfrInkPoint>> points, TfrCand result);

	/**
	 * FreeEnd処理を行う。<br>
	 * @param recog	認識操作を行うインスタンス
	 * @return	認識ライブラリ終了コード
	 */
	public native int TfrFreeEnd(ByteBuffer recog);

	/**
	 * 文字の区切りを取得する。<br>
	 * @param recog	認識操作を行うインスタンス
	 * @param starts 	開始位置の格納先
	 * @param ends 	終了位置の格納先
	 * @return	認識ライブラリの戻り値
	 */
	public native int TfrSegmentGet(ByteBuffer recog, int[] starts, int[] ends);

	/**
	 * バッファーサイズを計算して返す。<br>
	 * @param mox	第1引数
	 * @param mout	第2引数
	 * @return	バッファーサイズ
	 */
	public native int TfrGetMemArraySize(int mox, int mout);

	/**
	 * 認識最大セグメント数を返す。<br>
	 * @return	最大セグメント数
	 */
	public native int TfrGetMaxSegment();

}
