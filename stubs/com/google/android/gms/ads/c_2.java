// Stand-in for the ad SDK's ad request, not the real SDK.
package com.google.android.gms.ads;

public class c_2 {

    /** Builds an ad request. */
    public static class a_2 {
        public c_2 g() {
            return new c_2();
        }
    }
}
