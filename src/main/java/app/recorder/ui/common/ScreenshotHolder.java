package app.recorder.ui.common;

import android.graphics.Bitmap;

/**
 * The last screenshot the recorder side took; null until one is set.
 */
public class ScreenshotHolder {
    public static Bitmap screenshot;

    public static Bitmap getScreenshot() {
        return screenshot;
    }

    public static void setScreenshot(Bitmap bitmap) {
        screenshot = bitmap;
    }
}
