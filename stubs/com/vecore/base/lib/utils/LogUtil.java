// Stand-in for the video-editing SDK (not served by any registry): logging helper.
package com.vecore.base.lib.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
