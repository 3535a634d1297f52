package jp.co.gartalin.fskaren.missionmanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of a list word, as returned by DictionaryManager.getListData.
 */
public class MkMember implements Parcelable{

	/** 項目名*/
	public String itemName;

	/** 表記*/
	public String hyouki;

	/** 品詞*/
	public String pos;

	/**
	 * 構成データのインスタンスを返します。
	 *
	 * @param	itemName 項目名
	 * @param	hyouki 表記
	 * @param	pos 品詞
	 */
	public MkMember(String itemName,String hyouki,String pos){
		this.itemName = itemName;
		this.hyouki = hyouki;
		this.pos = pos;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order is itemName, hyouki, pos.
		dest.writeString(itemName);
		dest.writeString(hyouki);
		dest.writeString(pos);
	}

	public static final Parcelable.Creator<MkMember> CREATOR = new Parcelable.Creator<MkMember>() {
		@Override
		public MkMember createFromParcel(Parcel in) {
			return new MkMember(in.readString(), in.readString(), in.readString());
		}

		@Override
		public MkMember[] newArray(int size) {
			return new MkMember[size];
		}
	};
}
