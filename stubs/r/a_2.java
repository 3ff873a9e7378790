// Stand-in for the ad SDK's interstitial ad, not the real SDK: the "ad" is a plain dialog that
// names its ad unit.
package r;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c_2;

import e.g_2;
import e.h_2;

public class a_2 {
    private final String adUnitId;
    private g_2 fullScreenContentCallback;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the ad unit and hands it, or the error, to the callback. */
    public static void b(Context context, String adUnitId, c_2 adRequest, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                loadCallback.a(new h_2(1, "stand-in", "The ad unit id is empty."));
            } else {
                loadCallback.b(new a_2(adUnitId));
            }
        });
    }

    public void c(g_2 callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad over the activity until it is closed. */
    public void e(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.b();
                    }
                })
                .show();
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.e();
        }
    }
}
