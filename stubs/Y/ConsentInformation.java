// Stand-in for the consent service, not the real SDK: consent is unknown until an update is
// requested, then not required, so ads may be requested. No form is shown and no privacy options
// are required.
package Y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();
    private boolean updated;

    /** Called when an update ends, with the form error or null. */
    public interface Listener {
        void a(e_2 formError);
    }

    public static ConsentInformation get(Context context) {
        return INSTANCE;
    }

    public void requestUpdate(Activity activity, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            listener.a(null);
        });
    }

    public boolean canRequestAds() {
        return updated;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }
}
