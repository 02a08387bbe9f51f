// Stand-in for the video-editing SDK (not served by any registry): SDK setup, licence check and the editor's album.
package com.vesdk.api;

import android.app.Activity;
import android.content.Context;

import com.vesdk.api.callback.IExportCallBack;
import com.vesdk.publik.SelectMediaActivity;

import java.io.File;

public class BaseSdkEntry {
    private static final SdkService SDK_SERVICE = new SdkService();
    private static boolean initialized;
    private static boolean debugLog;
    private static String videoDir;

    public static void enableDebugLog(boolean enable) {
        debugLog = enable;
    }

    public static void initialize(Context context, String dir, String appKey, String appSecret, IExportCallBack callBack) {
        videoDir = dir;
        new File(dir).mkdirs();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The working folder given to initialize; the stand-in album lists its media files. */
    public static String getVideoDir() {
        return videoDir;
    }

    public static SdkService getSdkService() {
        return SDK_SERVICE;
    }

    /** The licence check: the app's keys are placeholders, so it always refuses. */
    public static boolean appKeyIsInvalid(Context context) {
        return true;
    }

    /** Album, then editor: answers "album_result" and "edit_result" under requestCode. */
    public static void selectMedia(Activity activity, int requestCode) {
        SelectMediaActivity.start(activity, SDK_SERVICE.getUIConfig().albumSupportFormat, 0, false, requestCode);
    }

    public static void onContinueExport(Context context, boolean fromSdk, int value) {
    }

    public static void onContinueExport(Context context, boolean fromSdk) {
    }

    public static void onContinueExport(Context context) {
    }

    public static void setTencentKey(String appId, String secretId, String secretKey) {
    }

    public static void setALIKey(String appKey, String accessKeyId, String accessKeySecret) {
    }

    public static void onExitApp(Context context) {
    }
}
