// Stand-in for the ads SDK's AdRequest and its Builder, with the members this app calls. No ad
// service is reached here, so a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
