// Stand-in for the ads SDK's AdListener: onAdLoaded() when an ad has loaded, onAdClosed() when it
// was closed. No ad service is reached here, so neither is ever called by the stand-ins.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
