package com.selletor.lib.ksn;

import java.nio.ByteBuffer;

public class KsnFixedDictionary implements KsnDictionary  {
	protected int m_dicNumber;
	protected final int m_dictionaryID;
	
	public static final int DIC_ID_ALPHABET = 1;
	public static final int DIC_ID_HIRA = 2;
	public static final int DIC_ID_KATA = 3;
	public static final int DIC_ID_NUM = 4;
	public static final int DIC_ID_SYMBOL = 5;
	public static final int DIC_ID_HIRA_NUM = 6;

	/***
	 * Creates a KsnFixedDictionary instance with specified ID parameter.
	 */
	public static KsnFixedDictionary CreateDictionary(int id){
		// The ID is not checked. An ID of 0 would make getDictionaryID report the non-fixed case
		// described in KsnDictionary.
		return new KsnFixedDictionary(id);
	}
	
	/**
	 * Gives ID 0. Both constructors start the dictionary number at 0.
	 */
	protected KsnFixedDictionary(){
		m_dicNumber = 0;
		m_dictionaryID = 0;
	}
	
	protected KsnFixedDictionary(int id){
		m_dicNumber = 0;
		m_dictionaryID = id;
	}
	
	/** This method return DICTIONARY_TYPE_FIXED */
	public int getDictionaryType(){return DICTIONARY_TYPE_FIXED;}

	/** This method return null */
	public ByteBuffer getDictionaryBuffer(){return null;}

	/** This method provide access a dictionary ID */
	public int getDictionaryID(){return m_dictionaryID;}

	/** This method provide access dictionary number*/
	public int getDicNumber(){return m_dicNumber;}
	
	/** This method simply save a dictionary number*/
	public void setDicNumber(int dn){m_dicNumber = dn;}
}
