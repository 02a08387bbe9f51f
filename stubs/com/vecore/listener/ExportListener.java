// Stand-in for the video-editing SDK (not served by any registry): export progress callbacks.
package com.vecore.listener;

public interface ExportListener {
    void onExportStart();

    /** Returning false cancels the export. */
    boolean onExporting(int progress, int max);

    void onExportEnd(int result, int extra, String info);
}
