package app.recorder.ui.common;

import app.core.prefs.PrefsCache;

/**
 * The recorder's choices, kept in the app preferences as text. Orientation: auto 0, landscape 1,
 * portrait 2. Resolution: SD 0, HD 1, FHD 2. Both are 0 until chosen.
 */
public class RecordSettings {
    public static final String KEY_ORIENTATION = "record_orientation";
    public static final String KEY_RESOLUTION = "record_resolution";

    public static void setOrientation(int orientation) {
        PrefsCache.getInstance().putString(KEY_ORIENTATION, String.valueOf(orientation));
    }

    public static int getOrientation() {
        return Integer.parseInt(PrefsCache.getInstance().getString(KEY_ORIENTATION, "0"));
    }

    public static void setResolution(int resolution) {
        PrefsCache.getInstance().putString(KEY_RESOLUTION, String.valueOf(resolution));
    }

    public static int getResolution() {
        return Integer.parseInt(PrefsCache.getInstance().getString(KEY_RESOLUTION, "0"));
    }
}
