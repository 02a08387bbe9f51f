// Stand-in for the video-editing SDK (not served by any registry): the full editor's entry points.
package com.vesdk.pro.api;

import android.content.Context;

import com.vecore.exception.InvalidArgumentException;
import com.vesdk.publik.SdkStandInActivity;

import java.util.ArrayList;

public class SdkEntry {
    public static boolean veApiInitialized;

    public static void initVEApi(Context context) {
        veApiInitialized = true;
    }

    /** Answers "edit_result" under requestCode (see SdkStandInActivity). */
    public static void editMedia(Context context, ArrayList<String> paths, int requestCode) throws InvalidArgumentException {
        SdkStandInActivity.start(context, "editMedia", SdkStandInActivity.KIND_EDIT, paths, requestCode);
    }
}
