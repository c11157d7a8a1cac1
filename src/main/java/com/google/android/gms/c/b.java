package com.google.android.gms.c;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ben;

public abstract class b extends ben implements a {
	/**
	 * Returns null for a null binder and the in-process object when it implements a. Otherwise it
	 * wraps the binder in a c proxy.
	 */
	public static a a(IBinder binder) {
		Object result;
		if(binder == null) {
			result = null;
		} else {
			IInterface local = binder.queryLocalInterface("com.google.android.gms.iid.IMessengerCompat");
			result = local;
			if(!(local instanceof a)) {
				result = new c(binder);
			}
		}

		return (a)result;
	}

	/**
	 * No incoming call is handled; every transaction reaching this stub throws.
	 */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		throw new NoSuchMethodError();
	}
}
