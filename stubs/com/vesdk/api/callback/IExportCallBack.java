// Stand-in for the video-editing SDK (not served by any registry): asks the app whether to go on exporting.
package com.vesdk.api.callback;

import android.content.Context;

public interface IExportCallBack {
    void onExport(Context context, int export);
}
