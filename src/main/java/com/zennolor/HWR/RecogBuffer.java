/*
 * Holds 32-entry result and auxiliary arrays and a 2048-byte stroke buffer.
 */
package com.zennolor.HWR;

class RecogBuffer {

	public short[] recogResult;
	public short[] recogAux;
	public byte[] strokeData;

	public RecogBuffer() {
		recogResult = new short[32];
		recogAux = new short[32];
		strokeData = new byte[2048];	// max stroke data size
	}

}
