// Stand-in for the ad SDK's interstitial load callback, not the real SDK.
package r;

import e.h_2;

public interface b_2 {
    void a(h_2 loadAdError);

    void b(Object loadedAd);
}
