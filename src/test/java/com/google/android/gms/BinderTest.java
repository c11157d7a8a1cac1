/*
 * Checks asInterface in both stubs: a local Stub comes back as itself, null gives null, and a
 * plain Binder is wrapped in the matching proxy.
 */
package com.google.android.gms;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapperProxy;
import com.google.android.gms.iid.IMessengerCompat;
import com.google.android.gms.iid.MessengerCompatProxy;
import com.google.android.gms.iid.MessengerCompatStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
  @Test
  public void localObjectIsUsedAndARemoteOneIsCalledThroughItsProxy() {
    IObjectWrapper.Stub local = new IObjectWrapper.Stub();
    assertSame(local, IObjectWrapper.Stub.asInterface(local));
    assertNull(MessengerCompatStub.asInterface(null));

    // A one-slot array lets the anonymous Binder hand the message out, since captured locals must
    // be effectively final.
    final Message[] received = new Message[1];
    Binder remote = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // enforceInterface throws unless the parcel starts with this descriptor, which proves the
        // proxy wrote it.
        data.enforceInterface("com.google.android.gms.iid.IMessengerCompat");
        assertEquals(1, code);
        // A leading int of 1 marks a non-null message before its fields.
        received[0] = data.readInt() == 1 ? Message.CREATOR.createFromParcel(data) : null;
        return true;
      }
    };
    IMessengerCompat proxy = MessengerCompatStub.asInterface(remote);
    assertTrue(proxy instanceof MessengerCompatProxy);
    proxy.send(Message.obtain(null, 42));
    assertEquals(42, received[0].what);
    // A plain Binder has no local interface, so the same object also gets wrapped as an
    // ObjectWrapperProxy.
    assertTrue(IObjectWrapper.Stub.asInterface(remote) instanceof ObjectWrapperProxy);
  }
}
