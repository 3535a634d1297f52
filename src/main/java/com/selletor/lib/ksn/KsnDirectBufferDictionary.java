package com.selletor.lib.ksn;

import java.nio.ByteBuffer;

public class KsnDirectBufferDictionary implements KsnDictionary  {
	protected int m_dicNumber;
	protected final ByteBuffer m_dictionaryBuffer;
	
	/***
	 * Creates a KsnDictionary instance with allocating specified byte size.
	 */
	public static KsnDirectBufferDictionary CreateDictionary(int sz){
		KsnDirectBufferDictionary r = null;
		// Returns null instead of throwing. A negative size raises IllegalArgumentException and
		// exhausted direct memory raises OutOfMemoryError, and both are caught here.
		try
		{
			r = new KsnDirectBufferDictionary(sz);
		}
		catch(Exception e)
		{
			r = null;
		}
		catch(OutOfMemoryError e)
		{
			r = null;
		}
		return r;
	}
	
	/**
	 * Leaves the buffer null, so getDictionaryBuffer returns null for objects built this way.
	 */
	protected KsnDirectBufferDictionary(){
		m_dicNumber = 0;
		m_dictionaryBuffer = null;
	}
	
	protected KsnDirectBufferDictionary(int sz){
		m_dicNumber = 0;
		// Direct memory lies outside the Java heap, so JNI code can address it without copying.
		m_dictionaryBuffer = ByteBuffer.allocateDirect(sz);
	}

	/** This method provide access a dictionary(binary) via ByteBuffer */	
	public ByteBuffer getDictionaryBuffer(){return m_dictionaryBuffer;}
	
	/** This method return zero */
	public int getDictionaryID(){return 0;}

	/** This method return DICTIONARY_TYPE_BYTEBUFFER */
	public int getDictionaryType(){return DICTIONARY_TYPE_BYTEBUFFER;}

	/** This method provide access dictionary number*/
	public int getDicNumber(){return m_dicNumber;}
	
	/** This method simply save a dictionary number*/
	public void setDicNumber(int dn){m_dicNumber = dn;}
}
