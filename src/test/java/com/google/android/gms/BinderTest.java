package com.google.android.gms;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Message;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
  @Test
  public void localObjectIsUsedAndARemoteOneIsCalledThroughItsProxy() {
    com.google.android.gms.b.a.a_2 local = new com.google.android.gms.b.a.a_2();
    assertSame(local, com.google.android.gms.b.a.a_2.a(local));
    assertNull(com.google.android.gms.c.b.a((android.os.IBinder) null));

    final Message[] received = new Message[1];
    Binder remote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.iid.IMessengerCompat");
        assertEquals(1, code);
        received[0] = data.readInt() == 1 ? Message.CREATOR.createFromParcel(data) : null;
        return true;
      }
    };
    com.google.android.gms.c.a proxy = com.google.android.gms.c.b.a(remote);
    assertTrue(proxy instanceof com.google.android.gms.c.c);
    proxy.a(Message.obtain(null, 42));
    assertEquals(42, received[0].what);
    assertTrue(com.google.android.gms.b.a.a_2.a(remote) instanceof com.google.android.gms.b.b);
  }
}
