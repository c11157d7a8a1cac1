// Stand-in for the ads SDK's Parcel helper: a Parcelable behind its null flag.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class beo {
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
