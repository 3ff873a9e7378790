// Stand-in for the ad SDK's entry point, not the real SDK: it starts nothing and serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import k.b_2;

public final class MobileAds {

    /** The SDK's version. */
    public static String a() {
        return "0.0.0-stand-in";
    }

    /** Initialises the SDK, then hands its status to the listener on the main thread. */
    public static void b(Context context, k.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
