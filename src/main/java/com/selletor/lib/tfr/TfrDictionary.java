package com.selletor.lib.tfr;

import java.nio.ByteBuffer;

/**
 * Interface class for loading dictionary data to a recognition engine
 * (implemented by TfrFixedDictionary and TfrDirectBufferDictionary).
 */
public interface TfrDictionary {
	/**
	 * Values returned by getDictionaryType. Fixed dictionaries are chosen by a nonzero ID, while
	 * byte-buffer ones carry their data in getDictionaryBuffer.
	 */
	public static final int DICTIONARY_TYPE_FIXED = 1;
	public static final int DICTIONARY_TYPE_BYTEBUFFER = 2;

	/** This method provide access a type of dictionary. */
	public int getDictionaryType();

	/** This method provide access a dictionary(binary) via ByteBuffer */
	public ByteBuffer getDictionaryBuffer();

	/** This method provide access a type of dictionary (predefined); zero for a buffer dictionary. */
	public int getDictionaryID();

	/** This method provide access dictionary number*/
	public int getDicNumber();

	/** This method simply save a dictionary number*/
	public void setDicNumber(int dicNumber);
}
