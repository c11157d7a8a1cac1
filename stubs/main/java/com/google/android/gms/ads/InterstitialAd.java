// Stand-in for the ads SDK's InterstitialAd, with the members this app calls. No ad service is
// reached here, so no ad ever loads and isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the listener told of loads and closes. */
    public void setAdListener(AdListener adListener) {
    }

    /** Requests an ad. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad has loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; without one there is nothing to show. */
    public void show() {
    }
}
