// Stand-in for the ad SDK's full-screen content callback, not the real SDK.
package com.google.android.gms.ads;

/**
 * An interface here, so an implementer has to supply all three methods; in the Google Mobile Ads
 * SDK this is an abstract class with empty defaults.
 */
public interface FullScreenContentCallback {
    /** The ad was dismissed. */
    void onAdDismissedFullScreenContent();

    /** The ad failed to show. */
    void onAdFailedToShowFullScreenContent(AdError adError);

    /** The ad was shown. */
    void onAdShowedFullScreenContent();
}
