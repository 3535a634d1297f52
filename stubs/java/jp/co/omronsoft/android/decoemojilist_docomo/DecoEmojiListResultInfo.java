/*
 * Stand-in for the result record of the external deco-emoji list app (extra "uri_list" of its
 * activity result). Only what the input method reads: the tag (1 = deco emoji, else a code), the
 * deco emoji's URI and the emoji's code text, carried through a Parcel.
 */
package jp.co.omronsoft.android.decoemojilist_docomo;

import android.os.Parcel;
import android.os.Parcelable;

public class DecoEmojiListResultInfo implements Parcelable {
	private int mTag;
	private String mUri;
	private String mCode;

	private DecoEmojiListResultInfo(Parcel in) {
		mTag = in.readInt();
		mUri = in.readString();
		mCode = in.readString();
	}

	public int getTag() {
		return mTag;
	}

	public String getUri() {
		return mUri;
	}

	public String getCode() {
		return mCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mTag);
		dest.writeString(mUri);
		dest.writeString(mCode);
	}

	public static final Parcelable.Creator<DecoEmojiListResultInfo> CREATOR = new Parcelable.Creator<DecoEmojiListResultInfo>() {
		@Override
		public DecoEmojiListResultInfo createFromParcel(Parcel in) {
			return new DecoEmojiListResultInfo(in);
		}

		@Override
		public DecoEmojiListResultInfo[] newArray(int size) {
			return new DecoEmojiListResultInfo[size];
		}
	};
}
