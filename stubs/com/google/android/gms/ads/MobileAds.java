// Stand-in for the ad SDK's entry point, not the real SDK: it starts nothing and serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    /** The SDK's version. */
    public static String getVersion() {
        return "0.0.0-stand-in";
    }

    /** Initialises the SDK, then hands its status to the listener on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Starts nothing and only posts an empty status to the main looper, unlike the SDK, which
        // initialises its adapters first.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
