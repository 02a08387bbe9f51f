// Stand-in for the payment service (no billing here): every payment answers unpaid.
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayClient {
    /** Only a test sets this; the app never does. */
    public static boolean paid;

    public interface Callback {
        void onResult(boolean paid);
    }

    /** Pays the plan's price; the answer arrives on the main thread. */
    public static void pay(Activity activity, String planId, String price, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(paid));
    }
}
