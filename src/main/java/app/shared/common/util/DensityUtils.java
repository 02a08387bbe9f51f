package app.shared.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to px and the screen width, from the system display metrics (no Context needed).
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
