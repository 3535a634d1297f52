package com.selletor.lib.tfr;

import java.nio.ByteBuffer;

/**
 * 
 * <b> 辞書クラス </b>
 * 
 * <p>
 * 辞書イメージを格納する辞書インタフェースの実装class。ダイレクトバッファ上に辞書を格納します。<BR>
 * </p>
 * 
 */
public class TfrDirectBufferDictionary implements TfrDictionary {
	
	/**
	 * A direct buffer, so native code can reach its memory in place; its capacity is fixed at
	 * construction.
	 */
	protected final ByteBuffer m_dictionaryBuffer;
	
	protected int m_dicNumber = 0;
	
	// インスタンス生成関数
	/**
	 * ダイレクトバッファ型辞書クラスのインスタンスを生成します。
	 * 
	 * @param capacity 辞書のサイズ
	 * @return 辞書クラスのインスタンス。ダイレクトバッファの取得が失敗したときはnullを返します。
	 */
	public static TfrDirectBufferDictionary CreateDictionary(int capacity) {
		TfrDirectBufferDictionary retInstance = null;

		try {
			// allocateDirect throws IllegalArgumentException for a negative capacity and
			// OutOfMemoryError when direct memory runs out. An Error is not an Exception, so both
			// catches are needed to return null in either case.
			retInstance = new TfrDirectBufferDictionary(capacity);
		} catch (Exception e) {
		} catch (OutOfMemoryError e) {
		}

		return retInstance;
	}
	
	/**
	 * 空コンストラクタ
	 * 辞書バッファを持ちません。
	 */
	protected TfrDirectBufferDictionary() {
		// An instance built this way reports a null buffer from getDictionaryBuffer.
		m_dictionaryBuffer = null;
	}
	
	/********************** 内部関数 **************************/
	
	/**
	 * ダイレクトバッファ辞書コンストラクタ（辞書用ダイレクトバッファ領域を確保）
	 * 
	 * @param capacity 辞書領域のサイズ
	 */
	protected TfrDirectBufferDictionary(int capacity) {
		m_dictionaryBuffer = ByteBuffer.allocateDirect(capacity);
	}
	

	/*********************** TfrDictionaryインターフェース *******************************/

	/**
	 * 辞書イメージを取得します。
	 * 
	 * @return (ByteBuffer) 辞書データ
	 */
	@Override
	public ByteBuffer getDictionaryBuffer() {
		return m_dictionaryBuffer;
	}
	
	/**
	 * 辞書IDを取得します。
	 * 
	 * @return (int) 0固定
	 */
	@Override
	public int getDictionaryID() {
		return 0;
	}
	
	/**
	 * 辞書の種類を返します。
	 * 
	 *
	 * @return (int) ダイレクトバッファ辞書を表す2
	 */	
	@Override
	public int getDictionaryType() {
		// 2 marks a buffer dictionary; TfrFixedDictionary reports 1.
		return 2;
	}
	
	/**
	 * 格納された辞書の番号を取得します。
	 * @see #setDicNumber(int)
	 * 
	 * @return 辞書番号
	 */
	@Override
	public int getDicNumber() {
		return m_dicNumber;
	}
	
	/**
	 * 格納する辞書の番号を指定します。
	 * 
	 * @see #getDicNumber()
	 * 
	 * @param dicNumber 辞書番号
	 */
	@Override
	public void setDicNumber(int dicNumber) {
		m_dicNumber = dicNumber;
	}
	
}
