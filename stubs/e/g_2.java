// Stand-in for the ad SDK's full-screen content callback, not the real SDK.
package e;

public interface g_2 {
    /** The ad was dismissed. */
    void b();

    /** The ad failed to show. */
    void c(a_2 adError);

    /** The ad was shown. */
    void e();
}
