// Stand-in for the video-editing SDK (not served by any registry): every SDK editing screen; answers at once and finishes.
package com.vesdk.publik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vecore.VirtualVideo;
import com.vecore.models.VideoConfig;
import com.vesdk.api.BaseSdkEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/*
 * No engine runs; each screen hands back what the app reads for its kind of entry:
 *   edit   - "edit_result" = the first input path, "mime_type" from its extension
 *   trim   - "trim_media_path" = the input path, "trim_start_time" 0, "trim_end_time" its duration (0 if unknown)
 *   record - "intent_key_video_path" = the first video in the SDK's video dir (nothing can be recorded)
 *   album  - see SelectMediaActivity
 * Media files of the video dir (BaseSdkEntry.initialize), by name: .mp4 = video; .jpg/.jpeg/.png = picture.
 * With no input path (or no video to hand back) the screen answers RESULT_CANCELED.
 */
public class SdkStandInActivity extends Activity {
    public static final String EXTRA_ENTRY = "sdk_entry";
    public static final String EXTRA_KIND = "sdk_kind";
    public static final String EXTRA_PATHS = "sdk_paths";
    public static final int KIND_EDIT = 0;
    public static final int KIND_TRIM = 1;
    public static final int KIND_RECORD = 2;

    public static void start(Context context, String entry, int kind, ArrayList<String> paths, int requestCode) {
        Intent intent = new Intent(context, SdkStandInActivity.class)
                .putExtra(EXTRA_ENTRY, entry)
                .putExtra(EXTRA_KIND, kind)
                .putStringArrayListExtra(EXTRA_PATHS, paths);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = answer(getIntent());
        setResult(result != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    /** The result data, or null to cancel. */
    protected Intent answer(Intent request) {
        ArrayList<String> paths = request.getStringArrayListExtra(EXTRA_PATHS);
        int kind = request.getIntExtra(EXTRA_KIND, KIND_EDIT);
        if (kind == KIND_RECORD) {
            ArrayList<String> videos = listMedia(1);
            return videos.isEmpty() ? null : new Intent().putExtra("intent_key_video_path", videos.get(0));
        }
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        String path = paths.get(0);
        if (kind == KIND_TRIM) {
            float duration = VirtualVideo.getMediaInfo(path, new VideoConfig(), false);
            return new Intent().putExtra("trim_media_path", path)
                    .putExtra("trim_start_time", 0f)
                    .putExtra("trim_end_time", Math.max(duration, 0f));
        }
        return putEditResult(new Intent(), path);
    }

    static Intent putEditResult(Intent data, String path) {
        return data.putExtra("edit_result", path).putExtra("mime_type", mimeType(path));
    }

    static String mimeType(String path) {
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : null;
    }

    /** Media files of the video dir sorted by name; format 1 = videos, 2 = pictures, else both. */
    static ArrayList<String> listMedia(int format) {
        ArrayList<String> media = new ArrayList<>();
        String dir = BaseSdkEntry.getVideoDir();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return media;
        }
        Arrays.sort(files);
        for (File file : files) {
            String mime = file.isFile() ? mimeType(file.getName()) : null;
            if (mime != null && (format == 1 ? mime.startsWith("video/") : format != 2 || mime.startsWith("image/"))) {
                media.add(file.getAbsolutePath());
            }
        }
        return media;
    }
}
