/*
 * Plain holder for a frame rectangle plus ascender and descender y positions.
 */
package com.selletor.lib.ksn;

public class KsnFramePos {
	public short x1;
	public short y1;
	public short x2;
	public short y2;
	public short ascender_y;
	public short descender_y;
}
