package app.recorder.ui.context;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.meijvd.meijianjie.R;

/**
 * Themed contexts for the overlay windows, which start from a context with no activity theme.
 */
public class ContextHelper {

    public static Context wrap(Context context, int themeResId) {
        return new ContextThemeWrapper(context, themeResId);
    }

    /**
     * The theme the overlays use: the app theme.
     */
    public static int getStyle(Context context) {
        return R.style.AppTheme;
    }
}
