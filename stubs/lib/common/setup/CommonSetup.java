// Stand-in for the video-editing SDK (not served by any registry): common module setup, recorded only.
package lib.common.setup;

import android.content.Context;

public class CommonSetup {
    public static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
