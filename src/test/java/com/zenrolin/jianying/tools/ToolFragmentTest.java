/*
 * Exercises ToolFragment on MainActivity's tool tab. Grid items and entry views are clicked, and
 * each activity they start is read back as a one-line string through next(main); null means
 * nothing started. onActivityResult is also called directly with request codes to check which
 * screen each code opens next. start can grant the storage permissions, builds MainActivity, waits
 * for its launch alert to close, switches to the tab and clears whatever that switch started.
 * RecorderState is a static flag, so the @After hook resets it between tests.
 */
package com.zenrolin.jianying.tools;

import static com.zenrolin.jianying.home.HomeFragmentTest.ALBUM_ENTRIES;
import static com.zenrolin.jianying.home.HomeFragmentTest.album;
import static com.zenrolin.jianying.home.HomeFragmentTest.click;
import static com.zenrolin.jianying.home.HomeFragmentTest.gallery;
import static com.zenrolin.jianying.home.HomeFragmentTest.item;
import static com.zenrolin.jianying.home.HomeFragmentTest.next;
import static com.zenrolin.jianying.home.HomeFragmentTest.nextDialog;
import static com.zenrolin.jianying.home.HomeFragmentTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import app.recorder.capture.state.RecorderState;
import app.shared.editor.dialog.PermissionRationaleDialog;

public class ToolFragmentTest extends AppTestBase {
    /**
     * Both fields are filled by start, which every test calls first.
     */
    MainActivity main;
    ToolFragment tf;

    /**
     * granted only decides whether the two storage permissions are granted beforehand; the
     * permission-gate test passes false so that a request is recorded.
     */
    void start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity is expected to show an alert at launch. The wait holds until that alert is
        // no longer showing, so the tab click lands on the tab.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(main.findViewById(R.id.tabTool));
        tf = (ToolFragment) main.currentFragment;
        // This throws away anything the tab switch itself started, so the first next in a test
        // reports only that test's own click.
        next(main);
    }

    @After
    public void stopRecording() {
        // RecorderState is static and outlives each test, so without this reset a test that failed
        // while recording would leave later tests refused.
        RecorderState.setRecording(false);
    }

    @Test
    public void gridsAndEntriesReachTheirSdkCalls() {
        start(true);
        // Pickers behind the SDK's licence check (the stand-in refuses) start nothing.
        RecyclerView[] grids = {tf.bianJiRy, tf.effectsEditRy, tf.afterTreatmentRy};
        // One row per grid and one entry per item, in adapter order; null means the click must
        // start nothing. The first row is eight nulls, so no item of the first grid may start
        // anything.
        String[][] expected = {new String[8],
                {null, null, null, null, null, null, "SdkStandInActivity 100 recordTemp", null},
                {null, null, null, "SelectMediaActivity 2021", null, null, "ExtractVideoActivity -1"}};
        for (int g = 0; g < grids.length; g++) {
            // The item count is checked first, so a grid that grows or shrinks fails here rather
            // than with an index error in the loop.
            assertEquals(expected[g].length, grids[g].getAdapter().getItemCount());
            for (int i = 0; i < expected[g].length; i++) {
                click(item(grids[g], i));
                // The message names the grid and the index, so grid 2 item 3 points straight at
                // the expected string SelectMediaActivity 2021.
                assertEquals("grid " + g + " item " + i, expected[g][i], next(main));
            }
        }
        View[] entries = {tf.mv, tf.shuiyin, tf.caijian, tf.bianji};
        // The second and third entries are expected to start nothing, like the refused grid items
        // above.
        String[] opened = {"SelectMediaActivity 2023", null, null, "SelectMediaActivity 102"};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            assertEquals(opened[i], next(main));
        }
    }

    @Test
    public void headNameAndVipEntriesSignInOrOpenVip() throws Exception {
        start(true);
        View[] entries = {tf.ivHead, tf.tvName, tf.tvVipDesc, tf.ivVip};
        for (View entry : entries) {
            click(entry);
            // While signed out, each of the four views sends the user to WXLoginActivity; after
            // signIn the same four views open VipActivity.
            assertEquals("WXLoginActivity -1", next(main));
        }
        signIn();
        for (View entry : entries) {
            click(entry);
            assertEquals("VipActivity -1", next(main));
        }
    }

    @Test
    public void permissionGateRunsTheItemOnlyOnceGranted() {
        start(false);
        // With permissions granted, item 6 of the second grid starts the recorder. Without them, a
        // permission request is recorded instead.
        click(item(tf.effectsEditRy, 6));
        assertEquals("REQUEST_PERMISSIONS", next(main));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Turning on the rationale for each requested permission and then denying them both is
        // what leads the fragment to show its rationale dialog.
        for (String permission : request.requestedPermissions) {
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // The two -1 results are PERMISSION_DENIED for the two permissions requested, one per
        // entry of requestedPermissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        // waitFor with a condition that is already true is used only to let pending work run, here
        // the showing of the dialog.
        waitFor(() -> true);
        PermissionRationaleDialog dialog = (PermissionRationaleDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(main));
        // The permissions are granted before the positive button is pressed, so the retried item
        // finds them and starts the recorder instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        click(dialog.positiveButton);
        assertEquals("SdkStandInActivity 100 recordTemp", next(main));
    }

    @Test
    public void itemTappedWhileRecordingIsRefusedWithToast() {
        start(true);
        // While recording, the item is refused with the sr_ve_record_error toast and nothing
        // starts.
        RecorderState.setRecording(true);
        click(item(tf.effectsEditRy, 6));
        assertEquals(main.getString(R.string.sr_ve_record_error), ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
        int toasts = ShadowToast.shownToastCount();
        // Result code 11 on request 101 is refused the same way while recording: one more toast
        // and no start. Once recording stops, the same call starts the recorder with record
        // instead of recordTemp.
        tf.onActivityResult(101, 11, null);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(next(main));
        RecorderState.setRecording(false);
        tf.onActivityResult(101, 11, null);
        assertEquals("SdkStandInActivity 100 record", next(main));
    }

    @Test
    public void inlineBranchesReopenTheAlbumEditOrPreview() {
        start(true);
        String video = tf.demoVideoPath1;
        // Result 10 on request 2001 reopens the media picker with 102.
        tf.onActivityResult(2001, 10, null);
        assertEquals("SelectMediaActivity 102", next(main));
        // A recorder result that carries a path goes straight to editMedia on that file.
        tf.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("intent_key_video_path", video));
        assertEquals("SdkStandInActivity 102 editMedia demoVideo1.mp4", next(main));
        // Backing out of the recorder on 100 hands back no data: nothing opens.
        tf.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertNull(next(main));
        // 1001 with a path is handled the same way as 100.
        tf.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("intent_key_video_path", video));
        assertEquals("SdkStandInActivity 102 editMedia demoVideo1.mp4", next(main));
        // An edit result is first copied under DCIM/video, asynchronously, hence the wait. The
        // preview then gets the copied path, which ends in an underscore and the original file
        // name.
        tf.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("edit_result", video));
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // peek reads the started intent without consuming it, so next on the following line still
        // sees it.
        String previewed = shadowOf(main).peekNextStartedActivityForResult().intent.getStringExtra("action_path");
        assertEquals("VideoPreviewActivity -1", next(main));
        assertTrue(previewed, previewed.contains("/DCIM/video/") && previewed.endsWith("_demoVideo1.mp4"));
    }

    @Test
    public void handlerTableHandsResultsToTheSdkOrOpensThem() {
        start(true);
        String video = tf.demoVideoPath1;
        // codes and entries are parallel arrays: each code must reach the SDK screen with the
        // entry at the same index. The request number in the expected string is 103 for code 104
        // only and 102 for all the others.
        int[] codes = {116, 1014, 1040, 1050, 1016, 1021, 1020, 1017, 1022, 104, 110, 112};
        String[] entries = {"editMedia", "onAnimation", "onAnimation", "quik", "musicFilter", "virtualAudioFilter", "alien",
                "silhouette", "splice", "trimVideo", "mvAlbum", "mvAlbum"};
        for (int i = 0; i < codes.length; i++) {
            // One intent carries every extra any of these handlers reads: the album selection plus
            // both path keys. That lets all twelve codes share it.
            tf.onActivityResult(codes[i], Activity.RESULT_OK, album(video).putExtra("intent_key_video_path", video)
                    .putExtra("trim_media_path", video));
            assertEquals((codes[i] == 104 ? "SdkStandInActivity 103 " : "SdkStandInActivity 102 ") + entries[i]
                    + " demoVideo1.mp4", next(main));
        }
        tf.onActivityResult(2000, Activity.RESULT_OK, album(video));
        assertEquals("SdkStandInActivity 102 " + ALBUM_ENTRIES[0] + " demoVideo1.mp4", next(main));
        // Metadata for the clip is registered before 111 is sent. With 20000 ms at 480 by 480, 111
        // is expected to open trimVideo with request 112.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        tf.onActivityResult(111, Activity.RESULT_OK, album(video));
        assertEquals("SdkStandInActivity 112 trimVideo demoVideo1.mp4", next(main));

        // 1012 and 103 open the file in an outside viewer with a VIEW intent rather than in the
        // SDK.
        tf.onActivityResult(1012, Activity.RESULT_OK, album(tf.demoImagePath));
        assertEquals("VIEW android.jpg", next(main));
        tf.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("trim_media_path", tf.demoVideoPath3));
        assertEquals("VIEW demoVideo3.mp4", next(main));
        // 1013 first saves the video under DCIM, asynchronously, and then starts the next screen.
        // The gallery check then expects demoVideo2.mp4 there.
        tf.onActivityResult(1013, Activity.RESULT_OK, new Intent().putExtra("intent_key_video_path", tf.demoVideoPath2));
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertTrue(next(main).endsWith("_demoVideo2.mp4"));
        assertEquals("[demoVideo2.mp4]", gallery(Environment.DIRECTORY_DCIM, 1));
    }

    @Test
    public void exportShowsItsProgressDialogThenOpensTheVideo() {
        start(true);
        // 114 shows the exporting dialog while the export runs. Once the next screen starts, the
        // dialog must be closed and the output name must end in _export.mp4.
        tf.onActivityResult(114, Activity.RESULT_OK, album(tf.demoVideoPath1));
        AlertDialog dialog = nextDialog(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(main.getString(R.string.exporting), ((TextView) dialog.findViewById(R.id.tvTitle)).getText());
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertTrue(!dialog.isShowing() && next(main).endsWith("_export.mp4"));
        // With an empty album selection the export fails, and the toast is exportFailed followed
        // by -1.
        tf.onActivityResult(114, Activity.RESULT_OK, album());
        waitFor(() -> true);
        assertEquals(main.getString(R.string.exportFailed) + "-1", ShadowToast.getTextOfLatestToast());
    }
}
