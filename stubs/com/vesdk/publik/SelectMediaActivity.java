// Stand-in for the video-editing SDK (not served by any registry): the media album; picks from the SDK's video dir.
package com.vesdk.publik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vesdk.api.BaseSdkEntry;

import java.util.ArrayList;

/*
 * Answers "album_result" = the media files of the video dir that fit "album_format_type" (0 = videos and
 * pictures, 1 = videos, 2 = pictures), sorted by name, at most the current UIConfiguration.mediaCountLimit
 * (<= 0: no limit). Fewer than max(1, "param_limit_min") files -> RESULT_CANCELED. Unless "album_only" is
 * true, the editor step follows, so "edit_result"/"mime_type" of the first file are added.
 */
public class SelectMediaActivity extends SdkStandInActivity {

    /** Starts the album for a result, or without one when requestCode < 0. */
    public static void start(Context context, int format, int limitMin, boolean albumOnly, int requestCode) {
        Intent intent = new Intent(context, SelectMediaActivity.class)
                .putExtra("album_format_type", Math.max(0, Math.min(format, 2)))
                .putExtra("param_limit_min", limitMin)
                .putExtra("album_only", albumOnly);
        if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected Intent answer(Intent request) {
        ArrayList<String> media = listMedia(request.getIntExtra("album_format_type", 0));
        int max = BaseSdkEntry.getSdkService().getUIConfig().mediaCountLimit;
        if (max > 0 && media.size() > max) {
            media = new ArrayList<>(media.subList(0, max));
        }
        if (media.size() < Math.max(1, request.getIntExtra("param_limit_min", 0))) {
            return null;
        }
        Intent data = new Intent().putStringArrayListExtra("album_result", media);
        return request.getBooleanExtra("album_only", false) ? data : putEditResult(data, media.get(0));
    }
}
