/*
 * Holds one palette entry: its text as id, its base width and height, and optional emoji type and
 * URI.
 */
package jp.co.gartalin.fskaren.ui.palette;

public class ListContentData {
	public int emojiType = 0;
	public String id;

	public int width;
	public int height;
	public CharSequence spannableUri;


	public ListContentData(String text, int widthID, int heightID){
		id = text;
		width = widthID;
		height = heightID;
	}
	public ListContentData(){

	}

}
