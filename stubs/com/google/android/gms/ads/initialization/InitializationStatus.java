// Stand-in for the ad SDK's initialisation status, not the real SDK.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; in the SDK this is an interface that reports each adapter's status.
 */
public class InitializationStatus {
}
