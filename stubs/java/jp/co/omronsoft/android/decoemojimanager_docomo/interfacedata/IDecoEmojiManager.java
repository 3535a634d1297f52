/*
 * Stand-in for the AIDL interface of the external deco-emoji manager service (another app, not
 * available here). Only the members the input method calls: Stub.asInterface and the two history
 * calls. Stub and Proxy work like generated AIDL code: a local Stub is returned as is, a remote
 * binder is wrapped in a Proxy that sends each call as a Parcel transaction.
 */
package jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDecoEmojiManager extends IInterface {

	public int aidl_resetHistoryCnt(int type) throws RemoteException;

	public int aidl_changeHistory(String uri) throws RemoteException;

	public static abstract class Stub extends Binder implements IDecoEmojiManager {
		private static final String DESCRIPTOR = "jp.co.omronsoft.android.decoemojimanager_docomo.interfacedata.IDecoEmojiManager";
		static final int TRANSACTION_aidl_resetHistoryCnt = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_aidl_changeHistory = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IDecoEmojiManager asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IDecoEmojiManager) {
				return (IDecoEmojiManager) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case TRANSACTION_aidl_resetHistoryCnt:
				data.enforceInterface(DESCRIPTOR);
				int r1 = aidl_resetHistoryCnt(data.readInt());
				reply.writeNoException();
				reply.writeInt(r1);
				return true;
			case TRANSACTION_aidl_changeHistory:
				data.enforceInterface(DESCRIPTOR);
				int r2 = aidl_changeHistory(data.readString());
				reply.writeNoException();
				reply.writeInt(r2);
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IDecoEmojiManager {
			private final IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public int aidl_resetHistoryCnt(int type) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(type);
					mRemote.transact(TRANSACTION_aidl_resetHistoryCnt, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int aidl_changeHistory(String uri) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(uri);
					mRemote.transact(TRANSACTION_aidl_changeHistory, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
