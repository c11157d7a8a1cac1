/*
 * Sends a Message to a remote IMessengerCompat: send packs it into a parcel and passes it with
 * code 1 to the binder, where BinderTest's receiver reads it.
 */
package com.google.android.gms.iid;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.internal.bem;
import com.google.android.gms.internal.beo;

public final class MessengerCompatProxy extends bem implements IMessengerCompat {
	MessengerCompatProxy(IBinder binder) {
		super(binder, "com.google.android.gms.iid.IMessengerCompat");
	}

	@Override
	public final void send(Message message) {
		Parcel parcel = this.t();
		beo.a(parcel, message);
		this.c(1, parcel);
	}
}
