// Stand-in for the ads SDK's InterstitialAd, answering both the obfuscated a(...) calls and the
// named ones. No ad service is reached here, so no ad ever loads and a.a() stays false.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public final State a = new State();

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    /** Sets the listener told of loads and closes. */
    public void a(AdListener adListener) {
    }

    public void setAdListener(AdListener adListener) {
        a(adListener);
    }

    /** Requests an ad. */
    public void a(AdRequest request) {
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    /** Shows the loaded ad; without one there is nothing to show. */
    public void a() {
    }

    public static final class State {
        /** Whether an ad has loaded. */
        public boolean a() {
            return false;
        }
    }
}
