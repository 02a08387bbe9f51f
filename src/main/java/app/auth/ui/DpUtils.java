/*
 * Converts dp to whole pixels by screen density, rounding to nearest.
 */
package app.auth.ui;

import android.content.Context;

public class DpUtils {
    public static int toPx(Context context, float dp) {
        try {
            // For example, 50dp at density 2.75 gives 137.5 + 0.5, truncated to 138.
            return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }
}
