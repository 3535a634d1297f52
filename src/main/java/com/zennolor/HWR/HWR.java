/*
 * Wraps a handwriting recognizer that works on a 127 by 127 grid. The constructor works out scale
 * factors from the target size and applies the license key. changeHwrDic loads dictionary bytes
 * from a raw resource, and hwrInit needs those bytes. setRecgDataIdata encodes strokes into the
 * shared RecogBuffer, hwrExec hands that buffer on, and getRecgResult reads its result array.
 */
package com.zennolor.HWR;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public class HWR {
    public static final short HWR_IF_SUCCESS = 0;
    public static final short HWR_IF_NG = -1;

	// recognition mode
	public static final short RMODE_SYMBOL = 0x1;
    public static final short RMODE_NUMBER = 0x2;
    public static final short RMODE_UALPHA = 0x4;
    public static final short RMODE_LALPHA = 0x8;
    public static final short RMODE_HIRA = 0x10;
    public static final short RMODE_KATA = 0x20;
    public static final short RMODE_GREEK = 0x40;
    public static final short RMODE_URUSSIAN = 0x80;
    public static final short RMODE_LRUSSIAN = 0x100;
    public static final short RMODE_HANGUL = 0x80; // For korean
    public static final short RMODE_HANJA = 0x100; // For korean
    public static final short RMODE_KANJI1 = 0x400;
    public static final short RMODE_KANJI2 = 0x800;
    /**
     * Each mode is a single bit, so modes combine with OR; RMODE_ALL (0x1FFF) sets bits 0 through
     * 12.
     */
    public static final short RMODE_ALL = 0x1FFF;

	// license errors
	public static final short HWR_IF_NG_DEVICE_LICENSE = -104;
	public static final short HWR_IF_NG_LIMIT_LICENSE = -103;
	public static final short HWR_IF_NG_INVALID_USER_ID = -105;

    // member variables
    private Context mContext;
    private RecogBuffer recogBuffer;
    private byte[] licenseKey;
    private double xScale;
    private double yScale;
    private byte[] dictionaryData;
	private Resources resources;

    // native methods
    private native short a(byte[] _password, short deviceType); // license
    private native short a(short xsize, short ysize, byte[] dictionary_data); // init
    private native short a(short mode); // mode
    private native short a(RecogBuffer recogBuffer); // exec
    private native short a(); // term

    static{
        System.loadLibrary("hwr_u_jni");
    }
    
    public HWR(Context c, int target_width, int target_height, byte[] license_key) {
    	// context
    	mContext = c;
    	
    	// new Recognition buffer
    	recogBuffer = new RecogBuffer();
    	
    	// resources for loading dictionaries
    	resources = mContext.getResources();

    	// Dividing a coordinate by this value maps 0..target_width onto 0..127; e.g. width 254
    	// gives 2.0, so x 100 becomes 50.
    	xScale = (double)target_width/(double)127;
    	yScale = (double)target_height/(double)127;
    	
    	licenseKey = license_key;

    	// initialize license
    	initLicense();

    }


	// license初期化方法
	private short initLicense(){
		int deviceType = 2; // device type

		// Passes the key with device type 2; the constructor ignores the returned status.
		return this.a(licenseKey, (short)deviceType);
	}


	public boolean changeHwrDic(int resourceId){
		boolean res = true;
		try {
			InputStream is = resources.openRawResource(resourceId);
			// The array is sized from available() and allocated before reading, so a read error
			// leaves a partly filled array in dictionaryData while the method returns false.
			dictionaryData = new byte[is.available()];
			int off = 0, n;
			// Loops because read may return fewer bytes than requested; stops when the array is
			// full or read returns 0 or -1.
			while (off < dictionaryData.length
					&& (n = is.read(dictionaryData, off, dictionaryData.length - off)) > 0)
				off += n;
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			res = false;
		}
		catch (Resources.NotFoundException e) {
			e.printStackTrace();
			res = false;
		}
		return res;
	}

	public short[] getRecgResult(){
		// Returns the buffer's own array, not a copy.
		return recogBuffer.recogResult;
	}
	public short hwrExec(){
		return this.a(recogBuffer);
	}
	public short hwrInit(){
		// Returns HWR_IF_NG when changeHwrDic has not loaded a dictionary; the 127 by 127 size
		// matches the grid setRecgDataIdata scales into.
		return (dictionaryData != null) ?  this.a((short) 127, (short) 127, dictionaryData) : HWR_IF_NG;
	}
	public short hwrMode(short mode){
		return this.a(mode);
	}
	public short hwrTerm(){
		return this.a();
	}
	/**
	 * Each row of inpData holds one stroke as x, y pairs ending in -1, and a row whose first value
	 * is -1 ends the input.
	 */
	public void setRecgDataIdata(short[][] inpData){
		// store stroke to byte buffer
		int dataCount = 0;
		int buffer_j = 0;
		int strokeCount = 0;
		// Two bytes stay free for the closing -1, -1 terminator.
		int maxRecgDataSize = Array.getLength(recogBuffer.strokeData) - 2;

	    while(inpData[strokeCount][0] != -1) {
	    	buffer_j = 0;
	    	// Each point takes two bytes, x with its high bit set and then y; e.g. x 100 at scale
	    	// 2.0 becomes 50 | 0x80 = 0xB2.
	    	while(dataCount < maxRecgDataSize){
	    		// store x coordinate
	    		recogBuffer.strokeData[dataCount + 0]
	    				= (byte)(((byte)((double)inpData[strokeCount][buffer_j + 0] / xScale)) | (byte)0x80);
	    		// store y coordinate
	    		recogBuffer.strokeData[dataCount + 1]
	                         = (byte)((double)inpData[strokeCount][buffer_j + 1] / yScale);
	    		buffer_j += 2;
				dataCount += 2;

	    		// Stops at the row's -1 marker or at the buffer limit.
	    		if(inpData[strokeCount][buffer_j] == -1
	    				|| dataCount >= maxRecgDataSize)
	    			break;
	    	}

	    	// Clearing the high bit of the last point's x byte marks the end of the stroke.
	    	recogBuffer.strokeData[dataCount - 2] = (byte)(recogBuffer.strokeData[dataCount - 2] & (byte)0x7F);
	    	strokeCount += 1;
	    }
	    // Two -1 bytes end the whole stroke data.
	    recogBuffer.strokeData[dataCount + 0] = (byte)-1; // end stroke;
	    recogBuffer.strokeData[dataCount + 1] = (byte)-1; // end stroke;
	}

}
