// Stand-in for the ads SDK's messenger interface, which the first commit's b (stub) and c (proxy)
// implement.
package com.google.android.gms.c;

import android.os.IInterface;
import android.os.Message;

public interface a extends IInterface {
    void a(Message message);
}
