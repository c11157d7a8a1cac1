// Stand-in for the ads SDK's AdListener: a() when an ad has loaded, c() when it was closed. No ad
// service is reached here, so neither is ever called by the stand-ins.
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void c() {
    }
}
