package com.google.android.gms.iid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ben;

public abstract class MessengerCompatStub extends ben implements IMessengerCompat {
	/**
	 * Returns null for a null binder and the in-process object when it implements IMessengerCompat.
	 * Otherwise it wraps the binder in a MessengerCompatProxy.
	 */
	public static IMessengerCompat asInterface(IBinder binder) {
		Object result;
		if(binder == null) {
			result = null;
		} else {
			IInterface local = binder.queryLocalInterface("com.google.android.gms.iid.IMessengerCompat");
			result = local;
			if(!(local instanceof IMessengerCompat)) {
				result = new MessengerCompatProxy(binder);
			}
		}

		return (IMessengerCompat)result;
	}

	/**
	 * No incoming call is handled; every transaction reaching this stub throws.
	 */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		throw new NoSuchMethodError();
	}
}
