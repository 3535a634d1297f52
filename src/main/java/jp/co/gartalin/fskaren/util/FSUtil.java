/*
 * Reads a raw resource fully into a byte array.
 */
package jp.co.gartalin.fskaren.util;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FSUtil {
    
static byte[] getResourceByteArray(Context context, int resid){
	
	byte[] data = null;
	
	if( resid == 0 )return( data );
	if( context == null ) return( data );

    Resources res = context.getResources();
	if( res == null ) return( data );

    InputStream is = context.getResources().openRawResource(resid);
    if( is == null ) return( data );
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    
    byte buff[] = new byte[128];
    try {
	    // Reads in 128-byte chunks until read returns -1, e.g. a 300-byte resource typically takes
	    // reads of 128, 128 and 44 bytes. Returns null for resid 0, a null context or Resources,
	    // or an IOException, which is only printed.
	    while( true ) {
	    	int nRead = is.read(buff,0,buff.length);
	    	if( nRead == -1 ) break;
	    	buffer.write(buff,0,nRead);
	    }
		buffer.flush();
	    data = buffer.toByteArray();
	    buffer.close();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		try { is.close(); } catch (IOException e) { }
	}
    return( data );
}
}
