// Stand-in for the video-editing SDK (not served by any registry): the compile engine's setup, recorded only.
package lib.media.core.api;

import android.content.Context;

public class VEApi {
    public static String downloadDir;
    public static String iconName;

    public static void initVECompile(Context context, String appKey, String appSecret, String kbps,
                                     String downloadDir, String iconName, boolean debug) {
        VEApi.downloadDir = downloadDir;
        VEApi.iconName = iconName;
    }
}
