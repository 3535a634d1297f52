/*
 * Holds one dictionary entry produced by DictionaryManager.getDictionaryList and implements
 * Parcelable, so a list of them can travel in the response Bundle. writeToParcel and CREATOR must
 * read and write the four fields in the same order.
 */
package jp.co.gartalin.fskaren.missionmanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ユーザー辞書取得（getDictionaryListメソッド）の結果を格納するクラスです。<br>
 */
public class MkDictionary implements Parcelable{

	/** パッケージ名*/
	public String packageName;

	/** 辞書名 */
	public String dictionaryName;

	/** バージョン*/
	public String version;

	/** 辞書有効無効*/
	public boolean enabled;

	/**
	 * Used by CREATOR, which fills the public fields one by one.
	 */
	public MkDictionary(){}

	/**
	 * 辞書情報のインスタンスを返します。
	 * 
	 * @param	packageName パッケージ名
	 * @param	dictionaryName 辞書名
	 * @param	version バージョン
	 * @param	enabled 辞書有効無効
	 */
	public MkDictionary(String packageName,String dictionaryName,String version,boolean enabled){
		this.packageName = packageName;
		this.dictionaryName = dictionaryName;
		this.version = version;
		this.enabled = enabled; 
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeString(dictionaryName);
		dest.writeString(version);
		// The flag is written as a one-element boolean array and read back with
		// createBooleanArray, so a change on one side must be matched on the other.
		dest.writeBooleanArray(new boolean[]{enabled});
	}

	public static final Parcelable.Creator<MkDictionary> CREATOR = new Parcelable.Creator<MkDictionary>() {
		@Override
		public MkDictionary createFromParcel(Parcel in) {
			MkDictionary dictionary = new MkDictionary();
			dictionary.packageName = in.readString();
			dictionary.dictionaryName = in.readString();
			dictionary.version = in.readString();
			boolean[] enabledArray = in.createBooleanArray();
			// A null or empty array reads back as false, and otherwise the first element is used.
			dictionary.enabled = enabledArray != null && enabledArray.length > 0 && enabledArray[0];
			return dictionary;
		}

		@Override
		public MkDictionary[] newArray(int size) {
			return new MkDictionary[size];
		}
	};
}
