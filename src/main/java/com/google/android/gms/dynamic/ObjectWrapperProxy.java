package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.bem;

/**
 * Proxy for a remote IObjectWrapper. Its descriptor must match the one Stub attaches.
 */
public final class ObjectWrapperProxy extends bem implements IObjectWrapper {
	ObjectWrapperProxy(IBinder binder) {
		super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
	}
}
