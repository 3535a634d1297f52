package com.selletor.lib.ksn;

/* extractive parameters */

public class KsnRcvInt {
	/**
	 * Mutable holder, so a native call can write an int result back into n.
	 */
	public int n;
}
