package com.selletor.lib.tfr;

/**
 * One pen point of a stroke, in view pixels. Short fields limit coordinates to -32768..32767.
 */
public class TfrInkPoint {
	public short x;
	public short y;
}
