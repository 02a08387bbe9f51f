/*
 * Shows a centered overlay window asking to confirm deletion of a list of files, and deletes them
 * when the yes button is tapped. show sizes the window from the screen, stores the list and
 * callback, and adds the view only when overlay drawing is permitted. Either button removes the
 * window, reports true or false to the callback, then clears the callback. getInstance hands out
 * one shared instance, so each show overwrites the stored list and callback.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meijvd.meijianjie.R;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;

import app.recorder.ui.context.ContextHelper;
import app.recorder.ui.common.LayoutParamsFactory;

import java.util.ArrayList;

public class FloatDeleteAlert {
    public WindowManager.LayoutParams layoutParams;
    public View view;
    public WindowManager windowManager;
    public ArrayList<String> fileList;
    public DeleteCallback callback;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The window is removed first, so both buttons dismiss it. The callback is nulled
            // afterwards so a later click cannot report to it again.
            removeView();
            if (id == R.id.sr_alert_delete_yes) {
                // Each stored path is passed to FileUtils.deleteAll in list order before true is
                // reported.
                for (int i = 0; i < fileList.size(); i++) {
                    FileUtils.deleteAll(fileList.get(i));
                }
                if (callback != null)
                    callback.onResult(true);
            } else {
                if (callback != null)
                    callback.onResult(false);
            }
            callback = null;
        }
    };
    public static FloatDeleteAlert instance;

    public static FloatDeleteAlert getInstance() {
        if (instance == null) {
            instance = new FloatDeleteAlert();
        }
        return instance;
    }

    public final void removeView() {
        // When nothing was added, the window is left alone. The fields are reset either way, so
        // the next show starts from null.
        if (windowManager != null && view != null) {
            windowManager.removeViewImmediate(view);
        }
        view = null;
        windowManager = null;
    }

    public final Context initWindow(Context context) {
        final Context cxtApp = context.getApplicationContext();
        // The application context, wrapped with ContextHelper's style, is used for the window
        // service, layout inflation and title string in show.
        final Context c = ContextHelper.wrap(cxtApp, ContextHelper.getStyle(cxtApp));
        windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = LayoutParamsFactory.create();
        layoutParams.gravity = Gravity.CENTER;

        DisplayMetrics metrics = CoreUtils.getMetrics();
        // Width is 65% of the screen width, capped at 250dp in pixels, and height is 65% of that
        // width. Example: on a 1080px screen where 250dp is 750px, width is min(702, 750) = 702
        // and height is 456.
        layoutParams.width = Math.min((int) (metrics.widthPixels * 0.65f), CoreUtils.dpToPixel(250f));
        layoutParams.height = (int) (layoutParams.width * 0.65f);
        return c;
    }

    public void show(final Context context, ArrayList<String> fileList, final DeleteCallback callback) {
        final Context c = initWindow(context);
        this.fileList = fileList;
        this.callback = callback;
        // The list and callback are already stored, but an empty list returns without showing a
        // window or calling the callback.
        if (fileList.size() <= 0)
            return;
        // 检测悬浮窗权限
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(c)) || Build.VERSION.SDK_INT < Build.VERSION_CODES
                .M) {
            this.view = LayoutInflater.from(c).inflate(R.layout.float_sr_delete_alert_layout, null);
            windowManager.addView(view, layoutParams);
            ((TextView) this.view.findViewById(R.id.sr_delete_title)).setText(c.getString(fileList.get(0).toLowerCase().endsWith("mp4") ?
                    R.string.sr_delete_alert_video : R.string.sr_delete_alert_shot));
            this.view.findViewById(R.id.sr_alert_delete_yes).setOnClickListener(clickListener);
            this.view.findViewById(R.id.sr_alert_delete_no).setOnClickListener(clickListener);
        }
    }

    public interface DeleteCallback {
        void onResult(boolean yes);
    }
}
