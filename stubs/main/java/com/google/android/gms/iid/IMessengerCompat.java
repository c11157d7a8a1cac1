// Stand-in for the ads SDK's messenger interface, which MessengerCompatStub and
// MessengerCompatProxy implement.
package com.google.android.gms.iid;

import android.os.IInterface;
import android.os.Message;

public interface IMessengerCompat extends IInterface {
    void send(Message message);
}
