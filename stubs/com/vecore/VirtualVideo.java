// Stand-in for the video-editing SDK (not served by any registry): export result codes and media probing.
package com.vecore;

import android.media.MediaMetadataRetriever;

import com.vecore.models.VideoConfig;

public class VirtualVideo {
    public static final int RESULT_SUCCESS = 0;
    public static final int WHAT_EXPORT_CANCEL = -2;

    /** Duration of the media file in seconds, or -1 when it cannot be read. */
    public static float getMediaInfo(String path, VideoConfig config, boolean all) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? -1 : Long.parseLong(ms) / 1000f;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
