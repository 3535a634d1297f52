/*
 * Holds one search-result word: its id, reading, written form, pos value and URI. DDEmojiManager
 * builds these from the native search lists and sends them to callers inside a Bundle as a
 * Parcelable.
 */
package jp.co.gartalin.fskaren.missionmanager;

import android.os.Parcel;
import android.os.Parcelable;

public class DDEmojiWord implements Parcelable {

	//--------------------------------------------------------------------------
	// 変数定義
	//--------------------------------------------------------------------------
	public int id;
	public String yomi;
	public String hyouki;
	public String type;
	public String uri;
	public int pos;

	public DDEmojiWord() { 
	}

	/**
	 * Fields are read in the same order writeToParcel writes them, so changing one side alone
	 * shifts every later field.
	 */
	public static final Parcelable.Creator<DDEmojiWord> CREATOR = new Parcelable.Creator<DDEmojiWord>() {
		@Override
		public DDEmojiWord createFromParcel(Parcel in) {
			DDEmojiWord word = new DDEmojiWord();
			word.id = in.readInt();
			word.yomi = in.readString();
			word.hyouki = in.readString();
			word.type = in.readString();
			word.pos = in.readInt();
			word.uri = in.readString();
			return word;
		}

		@Override
		public DDEmojiWord[] newArray(int size) {
			return new DDEmojiWord[size];
		}
	};

	/**
	 * This constructor leaves type unset, so it stays null unless assigned directly.
	 */
	public DDEmojiWord(int id, String yomi, String hyouki, int pos, String uri) {
		this.id = id;
		this.yomi = yomi;
		this.hyouki = hyouki;
		this.pos = pos;
		this.uri = uri;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in the order id, yomi, hyouki, type, pos, uri. Any reader must read them
		// in this same order.
		dest.writeInt(id);
		dest.writeString(yomi);
		dest.writeString(hyouki);
		dest.writeString(type);
		dest.writeInt(pos);
		dest.writeString(uri);
	}
}
