package com.google.android.gms.b;

import android.os.IBinder;

import com.google.android.gms.internal.bem;

/**
 * Proxy for a remote IObjectWrapper. Its descriptor must match the one a_2 attaches.
 */
public final class b extends bem implements a {
	b(IBinder binder) {
		super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
	}
}
