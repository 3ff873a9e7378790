// Stand-in for the consent service's update parameters, not the real SDK.
package com.google.android.ump;

public class ConsentRequestParameters {

    /** Builds the parameters of a consent information update. */
    public static class Builder {
        /**
         * Takes no settings, unlike the real builder, which accepts an under-age tag and debug
         * settings.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
