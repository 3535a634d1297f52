package com.selletor.lib.ksn;

/* extractive parameters */

public class KsnRcvByte {
	/**
	 * Mutable holder, so a native call can write a byte result back into n.
	 */
	public byte n;
}
