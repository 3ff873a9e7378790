/*
 * Wraps the consent service's ConsentInformation in one object per process: a caller runs
 * gatherConsent with an activity, waits for its listener, then asks canRequestAds before loading
 * ads and isPrivacyOptionsRequired to decide whether to offer a privacy entry point. Both
 * questions read the same ConsentInformation, so their answers only change once an update has
 * finished. A caller that asks before the listener has run sees whatever that object held at the
 * time.
 */
package com.belvinia.adusquiz;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's consent manager: gathers the user's consent through the consent service and says
 * whether ads may be requested.
 */
public class GoogleMobileAdsConsentManager {
    /**
     * Created by the first getInstance call and then kept for the life of the process.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    /** Called once consent gathering ends, with the form error or null. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError formError);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and never
     * look at their context.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /** Requests the consent information update, then calls the listener. */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // Both outcomes reach the same listener method: success passes null and failure passes the
        // FormError, so the listener has to check for null to tell them apart.
        consentInformation.requestConsentInfoUpdate(
                activity,
                new ConsentRequestParameters.Builder().build(),
                () -> listener.consentGatheringComplete(null),
                listener::consentGatheringComplete);
    }

    /** Whether ads may be requested. */
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /** Whether a privacy options entry point is required. */
    public boolean isPrivacyOptionsRequired() {
        // Any other status gives false, so only an explicit REQUIRED turns the privacy entry point
        // on.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
