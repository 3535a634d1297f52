/*
 * Holds one word produced by DictionaryManager.searchWord and implements Parcelable, so a list of
 * them can travel in the response Bundle. The WORD_TYPE_ constants are the type filters accepted
 * by searchWord, which sends WORD_TYPE_ALL to native code as null.
 */
package jp.co.gartalin.fskaren.missionmanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ユーザー辞書の単語検索（searchWordメソッド）の結果を格納するクラスです。<br>
 */
public class MkWord implements Parcelable{
	/** 検索タイプ：全て*/
	public static final String WORD_TYPE_ALL = "all";
	/** 検索タイプ：通常*/
	public static final String WORD_TYPE_NORMAL = "normal";
	/** 検索タイプ：コンテンツ*/
	public static final String WORD_TYPE_CONTENT = "content";
	/** 検索タイプ：リスト*/
	public static final String WORD_TYPE_LIST = "list";
	
	/** 読み*/
	public String yomi;

	/** 表記*/
	public String hyouki;

	/** タイプ*/
	public String type;

	/** 品詞*/
	public String pos;

	/** 辞書名 */
	public String dicName;

	/** パッケージ名*/
	public String packageName;

	public MkWord(){}
	
	/**
	 * 単語情報のインスタンスを返します。
	 * 
	 * @param	yomi 読み
	 * @param	hyouki 表記
	 * @param	type タイプ
	 * @param	pos 品詞
	 * @param	dicName 辞書名
	 * @param	packageName パッケージ名
	 */
	public MkWord(String yomi,String hyouki,String type,String pos,String dicName,String packageName){
		this.yomi = yomi;
		this.hyouki = hyouki;
		this.type = type;
		this.pos = pos;
		this.dicName = dicName;
		this.packageName = packageName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(yomi);
		dest.writeString(hyouki);
		dest.writeString(type);
		dest.writeString(pos);
		dest.writeString(dicName);
		dest.writeString(packageName);
	}

	public static final Parcelable.Creator<MkWord> CREATOR = new Parcelable.Creator<MkWord>() {
		@Override
		public MkWord createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the six reads map to yomi, hyouki, type,
			// pos, dicName and packageName in the same order writeToParcel wrote them. Reordering
			// either side would swap fields.
			return new MkWord(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public MkWord[] newArray(int size) {
			return new MkWord[size];
		}
	};
}
