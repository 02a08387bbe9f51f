// Stand-in for the video-editing SDK (not served by any registry): a picture watermark and where it shows.
package com.vecore.models;

import android.graphics.RectF;

public class Watermark {
    public static final int MODE_DEFAULT = 0;

    public final String path;
    public RectF showRect;

    public Watermark(String path) {
        this.path = path;
    }

    public void setShowRect(RectF rect) {
        showRect = rect;
    }
}
