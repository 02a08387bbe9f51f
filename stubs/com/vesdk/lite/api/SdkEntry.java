// Stand-in for the video-editing SDK (not served by any registry): the editing entry points and the exporter.
package com.vesdk.lite.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vecore.VirtualVideo;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.Trailer;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;
import com.vesdk.api.BaseSdkEntry;
import com.vesdk.publik.SdkStandInActivity;
import com.vesdk.publik.SelectMediaActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

/*
 * Editing entries start SdkStandInActivity for a result (see there for what each answers); album entries start
 * SelectMediaActivity (album_only true). exportVideo copies the first input to the output path; the watermark
 * and trailer are not drawn.
 */
public class SdkEntry {
    private static final int EXPORT_FAILED = -1;
    private static volatile boolean exportCancelled;
    public static int cameraMediaType;
    public static String baiduApiKey;

    private static void edit(Context context, String entry, ArrayList<String> paths, int requestCode) {
        SdkStandInActivity.start(context, entry, SdkStandInActivity.KIND_EDIT, paths, requestCode);
    }

    private static ArrayList<String> one(String path) {
        return new ArrayList<>(Collections.singletonList(path));
    }

    public static void editPicture(Context c, String path, int code) { edit(c, "editPicture", one(path), code); }
    public static void GIF(Context c, ArrayList<String> paths, int code) { edit(c, "GIF", paths, code); }
    public static void musicAlbum(Context c, ArrayList<String> paths, int code) { edit(c, "musicAlbum", paths, code); }
    public static void mvAlbum(Context c, ArrayList<String> paths, int code) { edit(c, "mvAlbum", paths, code); }
    public static void beautyAlbum(Context c, ArrayList<String> paths, int code) { edit(c, "beautyAlbum", paths, code); }
    public static void videoMattingAlbum(Context c, ArrayList<String> paths, int code) { edit(c, "videoMattingAlbum", paths, code); }
    public static void onAnimation(Activity a, ArrayList<String> paths, boolean b, int code) { edit(a, "onAnimation", paths, code); }

    public static void extractSound(Context c, String path, int code) throws InvalidArgumentException { edit(c, "extractSound", one(path), code); }
    public static void imageDuration(Context c, String path, int code) throws InvalidArgumentException { edit(c, "imageDuration", one(path), code); }
    public static void videoTrans(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoTrans", one(path), code); }
    public static void videoCrop(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoCrop", one(path), code); }
    public static void videoTon(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoTon", one(path), code); }
    public static void videoSpeed(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoSpeed", one(path), code); }
    public static void videoSoundEffect(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoSoundEffect", one(path), code); }
    public static void videoDubbing(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoDubbing", one(path), code); }
    public static void videoReverse(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoReverse", one(path), code); }
    public static void videoCover(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoCover", one(path), code); }
    public static void videoIntercept(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoIntercept", one(path), code); }
    public static void videoSubtitle(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoSubtitle", one(path), code); }
    public static void videoStiker(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoStiker", one(path), code); }
    public static void videoFilter(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoFilter", one(path), code); }
    public static void videoEffect(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoEffect", one(path), code); }
    public static void videoOSD(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoOSD", one(path), code); }
    public static void videoCollage(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoCollage", one(path), code); }
    public static void videoGraffiti(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoGraffiti", one(path), code); }
    public static void videoCompress(Context c, String path, int code) throws InvalidArgumentException { edit(c, "videoCompress", one(path), code); }
    public static void silhouette(Context c, String path, int code) throws InvalidArgumentException { edit(c, "silhouette", one(path), code); }
    public static void videoTransition(Context c, ArrayList<String> paths, int code) throws InvalidArgumentException { edit(c, "videoTransition", paths, code); }
    public static void musicFilter(Context c, ArrayList<String> paths, int code) throws InvalidArgumentException { edit(c, "musicFilter", paths, code); }
    public static void virtualAudioFilter(Context c, ArrayList<String> paths, int code) throws InvalidArgumentException { edit(c, "virtualAudioFilter", paths, code); }
    public static void alien(Context c, ArrayList<String> paths, int code) throws InvalidArgumentException { edit(c, "alien", paths, code); }
    public static void splice(Context c, ArrayList<String> paths, int code) throws InvalidArgumentException { edit(c, "splice", paths, code); }
    public static void quik(Activity a, ArrayList<String> paths, int code) throws InvalidArgumentException { edit(a, "quik", paths, code); }

    /** The draft box: the stand-in keeps no drafts. */
    public static void draftBox(Context c) { edit(c, "draftBox", null, -1); }

    public static void trimVideo(Context c, String path, int code) throws InvalidArgumentException {
        SdkStandInActivity.start(c, "trimVideo", SdkStandInActivity.KIND_TRIM, one(path), code);
    }

    public static void record(Activity a, int code) {
        SdkStandInActivity.start(a, "record", SdkStandInActivity.KIND_RECORD, null, code);
    }

    public static void recordTemp(Activity a, int code) {
        SdkStandInActivity.start(a, "recordTemp", SdkStandInActivity.KIND_RECORD, null, code);
    }

    /** format: 0 = videos and pictures (and -1), 1 = videos, 2 = pictures. */
    public static void openAlbum(Activity a, int format, int limitMin, int code) {
        SelectMediaActivity.start(a, format, limitMin, true, code);
    }

    public static void openAlbum(Context c, int format, int code) {
        SelectMediaActivity.start(c, format, 0, true, code);
    }

    public static void gifOpen(Activity a, int code) {
        SelectMediaActivity.start(a, 0, 0, true, code);
    }

    /** Album, then editor, with no result for the caller. */
    public static void selectMedia(Context c) {
        SelectMediaActivity.start(c, BaseSdkEntry.getSdkService().getUIConfig().albumSupportFormat, 0, false, -1);
    }

    public static void reInitCameraConfig(int mediaType) {
        cameraMediaType = mediaType;
    }

    /**
     * Only the API key is kept and the secret key is dropped, whereas the Baidu services the SDK
     * calls need both keys.
     */
    public static void setBaiduKey(String apiKey, String secretKey) {
        baiduApiKey = apiKey;
    }

    public static void cancelExport() {
        exportCancelled = true;
    }

    /** Posts start, progress and end to the main thread; the output is a copy of the first input. */
    public static void exportVideo(Activity activity, VideoConfig config, ArrayList<String> paths, final String outPath,
                                   Watermark watermark, Trailer trailer, final ExportListener listener)
            throws InvalidArgumentException {
        exportCancelled = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onExportStart);
        // Progress comes as four fixed steps of 25 out of 100, all queued before the copy runs,
        // rather than as the SDK reports it while encoding.
        for (int i = 1; i <= 4; i++) {
            final int progress = i * 25;
            main.post(() -> {
                if (!exportCancelled && !listener.onExporting(progress, 100)) {
                    exportCancelled = true;
                }
            });
        }
        final String input = paths == null || paths.isEmpty() ? null : paths.get(0);
        main.post(() -> {
            if (exportCancelled) {
                listener.onExportEnd(VirtualVideo.WHAT_EXPORT_CANCEL, 0, outPath);
                return;
            }
            int result = VirtualVideo.RESULT_SUCCESS;
            try {
                File out = new File(outPath);
                if (out.getParentFile() != null) {
                    out.getParentFile().mkdirs();
                }
                // The VideoConfig is not read, and any inputs after the first are skipped: the
                // first file is copied unchanged, where the SDK encodes the output to the given
                // config.
                Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException | RuntimeException e) {
                result = EXPORT_FAILED;
            }
            listener.onExportEnd(result, 0, outPath);
        });
    }
}
