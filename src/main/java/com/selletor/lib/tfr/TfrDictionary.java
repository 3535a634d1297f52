package com.selletor.lib.tfr;

import java.nio.ByteBuffer;

/**
 * Interface class for loading dictionary data to a recognition engine
 * (implemented by TfrFixedDictionary and TfrDirectBufferDictionary).
 */
public interface TfrDictionary {
	/**
	 * This method provide access a type of dictionary: 1 fixed (chosen by a nonzero ID), 2 byte
	 * buffer (its data in getDictionaryBuffer).
	 */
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
