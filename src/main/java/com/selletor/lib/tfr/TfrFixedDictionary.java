package com.selletor.lib.tfr;

import java.nio.ByteBuffer;

/**
*
* <b> 辞書クラス </b>
* 
* <p>
* 辞書IDで指定する固定辞書の実装クラス<BR>
* </p>
*
*/
public class TfrFixedDictionary implements TfrDictionary {

	/**
	 * 認識辞書
	 */
	public static final int DIC_ID_RECOG = 1;
	/**
	 * 言語辞書
	 */
	public static final int DIC_ID_LANG = 2;
	
	protected final int m_dictionaryID;

	protected int m_dicNumber = 0;
	
	/**
	 * インスタンス生成関数
	 * 
	 * DIC_ID_RECOGとDIC_ID_LANGが使用可能です。
	 * 
	 * @param dicID 辞書ID
	 * @return 辞書のインスタンス
	 */
	public static TfrFixedDictionary CreateDictionary(int dicID) {
		// The ID is stored without checking, so values other than DIC_ID_RECOG and DIC_ID_LANG are
		// accepted here.
		return new TfrFixedDictionary(dicID);
	}
	
	/**
	 * 空コンストラクタ
	 * 辞書IDは0になります。
	 */
	protected TfrFixedDictionary() {
		m_dictionaryID = 0;
	}
	
	/********************** 内部関数 **************************/
	
	/**
	 * コンストラクタ
	 * @param id 取得辞書のID
	 */
	protected TfrFixedDictionary(int id) {
		m_dictionaryID = id;
	}

	/*********************** TfrDictionaryインターフェース *******************************/
	/**
	* 辞書の種類を返します。
	* 
	*
	* @return (int) 固定辞書を表す1
	*/
	@Override
	public int getDictionaryType() {
		// 1 marks a fixed dictionary; TfrDirectBufferDictionary reports 2.
		return 1;
	}
	
	
	
	/**
	* 辞書イメージを取得します。<br>
	* この辞書タイプでは常にnullを返します。
	* 
	* @return (ByteBuffer) null
	*/
	@Override
	public ByteBuffer getDictionaryBuffer() {
		// This type carries no image; the dictionary is named only by getDictionaryID.
		return null;
	}
	
	/**
	 * 辞書IDを取得します。
	 * 
	 * 
	 * @return (int) 辞書ID
	 */
	@Override
	public int getDictionaryID() {
		return m_dictionaryID;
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
