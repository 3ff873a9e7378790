package com.belvinia.adusquiz;

import Y.ConsentInformation;
import Y.e_2;

import android.app.Activity;
import android.content.Context;

/**
 * The app's consent manager: gathers the user's consent through the consent service and says
 * whether ads may be requested.
 */
public class d {
    private static d instance;
    private final ConsentInformation consentInformation;

    /** Called once consent gathering ends, with the form error or null. */
    public interface a {
        void a(e_2 formError);
    }

    private d(Context context) {
        consentInformation = ConsentInformation.get(context);
    }

    public static d f(Context context) {
        if (instance == null) {
            instance = new d(context);
        }
        return instance;
    }

    /** Requests the consent information update, then calls the listener. */
    public void e(Activity activity, a listener) {
        consentInformation.requestUpdate(activity, listener::a);
    }

    /** Whether ads may be requested. */
    public boolean d() {
        return consentInformation.canRequestAds();
    }

    /** Whether a privacy options entry point is required. */
    public boolean g() {
        return consentInformation.isPrivacyOptionsRequired();
    }
}
