// Stand-in for the ad SDK's ad request, not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {

    /** Builds an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
