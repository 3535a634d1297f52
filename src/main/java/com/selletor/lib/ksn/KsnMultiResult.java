/*
 * Plain holder pairing a byte array with an integer score.
 */
package com.selletor.lib.ksn;

public class KsnMultiResult {
	public byte[] st;
	public int score;
}
