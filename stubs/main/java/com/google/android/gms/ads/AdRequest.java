// Stand-in for the ads SDK's AdRequest and its Builder, with the members this app calls. No ad
// service is reached here, so a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /** Adds a test device id. */
        public Builder a(String testDevice) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return a();
        }
    }
}
