/*
 * Plain holder for one point with 16-bit x and y.
 */
package com.selletor.lib.ksn;

public class KsnPoint {
	public short x;
	public short y;
}
