/*
 * Stand-in for the deco-emoji attribute record that the external deco-emoji manager app sends in
 * its broadcasts (extra "DecoEmojiInformation"). Only what the input method reads: the emoji id
 * and its up to 10 reading names, carried through a Parcel.
 */
package jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata;

import android.os.Parcel;
import android.os.Parcelable;

public class DecoEmojiAttrInfo implements Parcelable {
	private static final int NAME_NUM = 10;

	private int mId;
	private String[] mName = new String[NAME_NUM];

	private DecoEmojiAttrInfo(Parcel in) {
		mId = in.readInt();
		in.readStringArray(mName);
	}

	public int getId() {
		return mId;
	}

	/** Reading name idx (0 to 9), or null when none is set. */
	public String getName(int idx) {
		if (idx < 0 || idx >= NAME_NUM) {
			return null;
		}
		return mName[idx];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mId);
		dest.writeStringArray(mName);
	}

	public static final Parcelable.Creator<DecoEmojiAttrInfo> CREATOR = new Parcelable.Creator<DecoEmojiAttrInfo>() {
		@Override
		public DecoEmojiAttrInfo createFromParcel(Parcel in) {
			return new DecoEmojiAttrInfo(in);
		}

		@Override
		public DecoEmojiAttrInfo[] newArray(int size) {
			return new DecoEmojiAttrInfo[size];
		}
	};
}
