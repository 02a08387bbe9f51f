// Stand-in for the video-editing SDK (not served by any registry): media metadata under the SDK's own keys.
package com.vesdk.api.manager;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class VideoMetadataRetriever {
    public static final int METADATA_KEY_VIDEO_HEIGHT = 2;
    public static final int METADATA_KEY_VIDEO_WIDTH = 3;
    /** Duration in seconds. */
    public static final int METADATA_KEY_VIDEO_DURATION = 5;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    /** The value for one of the keys above, or null when unknown. */
    public String extractMetadata(int key) {
        switch (key) {
            case METADATA_KEY_VIDEO_DURATION:
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return ms == null ? null : String.valueOf(Long.parseLong(ms) / 1000f);
            case METADATA_KEY_VIDEO_WIDTH:
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            case METADATA_KEY_VIDEO_HEIGHT:
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            default:
                return null;
        }
    }

    /** Frees the file handle; the retriever is not used after this. */
    public void release() {
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }
}
