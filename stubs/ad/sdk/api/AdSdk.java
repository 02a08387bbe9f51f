// Stand-in for the ad SDK (not served by any registry): an ad service with no ads to show.
package ad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdSdk {
    /** Set only by a test: makes showSplash report a shown ad. */
    public static boolean testAdAvailable = false;

    public static String appId;

    /** Initialising always succeeds; the missing ads are reported per ad by showSplash. */
    public static void init(Context context, String id, AdInitCallback callback) {
        appId = id;
        callback.onSuccess();
    }

    /** Reports onComplete(false, "no ad") on the main thread (or a shown ad when testAdAvailable). */
    public static void showSplash(Activity activity, ViewGroup container, final SplashListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (testAdAvailable) {
                    listener.onAdShow();
                    listener.onComplete(true, null);
                } else {
                    listener.onComplete(false, "no ad");
                }
            }
        });
    }
}
