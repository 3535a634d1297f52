package com.selletor.lib.ksn;

public class KsnCand {
	static final int KSN_STRING_SIZE = 64; 
	public final byte[] 	sjisString = new byte[KSN_STRING_SIZE];  		// String in Shift-JIS code
    public int 		score;  				//Score
    
    /**
     * Converts candidate (Kanji/kana) string as shift-JIS code to UNICode(UTF16).
     * @return String object of candidate
     */
    public String getUNIString(){
    	int i;
    	String r = null;
    	
    	// The string ends at the first zero byte, or at 64 bytes if there is none.
    	// {0x41,0x42,0x00} gives "AB". Returns null if decoding throws.
    	for(i = 0; i < KSN_STRING_SIZE; i++){
    		if(sjisString[i] == (byte)0x00) break;
    	}
    	
    	try{
    		r = new String(sjisString, 0, i, "Shift_JIS");
    	}
    	catch(Exception e){}
    	return r;
    }
}
