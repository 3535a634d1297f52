package com.selletor.lib.tfr;

/**
 * Recognition frame for TfrOneCharRecog: origin and size of the writing area.
 */
public class TfrRecParameter {
	/** Frame origin x */
	public int waku_xo;
	/** Frame origin y */
	public int waku_yo;
	/** Frame height */
	public int waku_tate;
	/** Frame width */
	public int waku_yoko;
}
