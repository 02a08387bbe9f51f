/*
 * Runs the link extraction screen end to end against the local server. Pasted share text is
 * resolved to a playable video URL, and saving downloads the file into the public DCIM video
 * folder with a progress dialog. Empty, unknown or failing input ends in a toast. Toasts mark
 * completion, so most waits poll the latest toast text while waitFor runs the main looper.
 */
package com.zenrolin.jianying.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ExtractVideoActivityTest extends AppTestBase {

    @Test
    public void sharedLinkIsExtractedPlayedAndSavedToGallery() throws Exception {
        ExtractVideoActivity activity = Robolectric.buildActivity(ExtractVideoActivity.class).setup().get();
        // The link sits inside surrounding share text, so the activity must pick the URL out of
        // the message.
        activity.etExtractKey.setText("看看 https://v.share-host.example/s/7aBcD9 复制打开");
        activity.tvExtract.performClick();
        waitFor(() -> activity.llPaly.getVisibility() == View.VISIBLE);
        // The share link resolves to the media host URL, which the video view is then given to
        // play.
        assertEquals("http://files.media-host.example/files/video1.mp4", shadowOf(activity.video).getVideoPath());

        activity.tvSaveVideo.performClick();
        String saved = activity.getString(R.string.saved_album);
        // Saving is done when the saved toast appears. By then the progress dialog has reached 100
        // and been closed.
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, dialog.getProgress());
        assertFalse(dialog.isShowing());
        // Exactly one file must land in DCIM/video, byte-identical to the file the server served.
        File[] gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "video").listFiles();
        assertEquals(1, gallery.length);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/video1.mp4")), Files.readAllBytes(gallery[0].toPath()));
    }

    @Test
    public void emptyOrUnknownLinkIsRefusedAndBackCloses() {
        ExtractVideoActivity activity = Robolectric.buildActivity(ExtractVideoActivity.class).setup().get();
        // An empty field is refused at once with a toast.
        activity.tvExtract.performClick();
        assertEquals(activity.getString(R.string.extract_link_empty), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        activity.etExtractKey.setText("https://v.share-host.example/s/other");
        activity.tvExtract.performClick();
        // An unrecognised share link ends in a toast, and the player area stays hidden.
        waitFor(() -> "unknown link".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.llPaly.getVisibility());
        // A link whose file the server no longer has (404) is a failed download, not a saved video.
        activity.videoUrl = "http://files.media-host.example/files/missing.mp4";
        activity.tvSaveVideo.performClick();
        waitFor(() -> activity.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The left title button finishes the activity.
        activity.btnLeft.performClick();
        assertTrue(activity.isFinishing());
        waitFor(() -> true); // lets ButterKnife's click debouncing enable clicks again
    }
}
