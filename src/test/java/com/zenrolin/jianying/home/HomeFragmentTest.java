/*
 * Drives the home screen of MainActivity under Robolectric and checks where each button, tile,
 * banner and activity result leads. Tests build the activity through start and then reduce each
 * launched screen to a short string with next, so expected outcomes can be written as plain
 * literals. Activity results are fed straight into onActivityResult, usually with picker-shaped
 * intents from album, and files copied into gallery folders are read back with gallery. The
 * helpers are public static so other tests can reuse them. The @After hook clears the static
 * recording flag so that one test's state does not leak into the next.
 */
package com.zenrolin.jianying.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.meijvd.meijianjie.R;
import com.vesdk.publik.model.bean.TypeBean;
import com.zenrolin.jianying.AEPagesFragment;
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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.core.PrefKeys;
import app.core.prefs.PrefsCache;
import app.recorder.capture.state.RecorderState;
import app.shared.editor.dialog.PermissionRationaleDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HomeFragmentTest extends AppTestBase {
    /** The SDK entries AlbumResultHandlers calls for request codes 2000 to 2025. */
    public static final String[] ALBUM_ENTRIES = {"videoTrans", "videoCrop", "videoTon", "videoSpeed", "videoSoundEffect",
            "videoDubbing", "videoTransition", "videoReverse", "videoCover", "videoIntercept", "videoSubtitle", "videoStiker",
            "videoFilter", "videoEffect", "videoOSD", "videoCollage", "videoGraffiti", "videoCompress", "imageDuration",
            "musicAlbum", "extractSound", "GIF", "editPicture", "mvAlbum", "videoMattingAlbum", "beautyAlbum"};
    /**
     * Set by start, which every test here calls first, and read by the test after it.
     */
    MainActivity main;
    HomeFragment hf;

    /**
     * Permissions are granted before the activity is built, so the screen has them from its first
     * lifecycle call; with granted false they stay denied, which lets the permission gate be
     * tested.
     */
    void start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        hf = (HomeFragment) main.currentFragment;
        // The wait reads the latest alert dialog, so it relies on one having been shown during
        // startup; tests begin only once the pager has its adapter and that dialog has closed.
        waitFor(() -> hf.viewPager.getAdapter() != null && !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @After
    public void stopRecording() {
        // RecorderState is static, so a recording flag set in
        // recordingIsRefusedWhileTheScreenRecords would otherwise carry into later tests.
        RecorderState.setRecording(false);
    }

    /** The next screen started on a: "Class requestCode [sdk entry, first input]", "ACTION [file name]", or null. */
    public static String next(Activity a) {
        // Each call consumes one started intent, so repeated calls walk through the starts in
        // order and return null once none are left.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        if (r == null) {
            return null;
        }
        if (r.intent.getComponent() == null) {
            // Implicit intents have no component; the greedy regex keeps only the text after the
            // last dot, so an action ending in .REQUEST_PERMISSIONS reads as REQUEST_PERMISSIONS,
            // and a data URI adds its file name.
            return r.intent.getAction().replaceAll(".*\\.", "")
                    + (r.intent.getData() == null ? "" : " " + new File(r.intent.getData().getPath()).getName());
        }
        // Explicit intents become the simple class name plus the request code, which is -1 for a
        // plain startActivity, e.g. "SearchActivity -1".
        String s = r.intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + r.requestCode;
        ArrayList<String> paths = r.intent.getStringArrayListExtra("sdk_paths");
        // The entry and first path are added only when sdk_entry is present, and paths.get(0)
        // expects a non-empty list; an entry of mvAlbum with path /x/demoVideo1.mp4 and code 102
        // gives "Name 102 mvAlbum demoVideo1.mp4".
        return r.intent.hasExtra("sdk_entry") ? s + " " + r.intent.getStringExtra("sdk_entry")
                + (paths == null ? "" : " " + new File(paths.get(0)).getName()) : s;
    }

    public static Intent album(String... paths) {
        // Puts the paths in the album_result string list; calling it with no paths gives an empty
        // list, which the album handlers answer by starting nothing.
        return new Intent().putStringArrayListExtra("album_result", new ArrayList<>(Arrays.asList(paths)));
    }

    /** Sorted names (without the time prefix) of the copies in a gallery folder once it holds count files. */
    public static String gallery(String dirName, int count) {
        File dir = Environment.getExternalStoragePublicDirectory(dirName);
        // DCIM copies are read from its video subfolder, while the other public folders are read
        // directly.
        File folder = dirName.equals(Environment.DIRECTORY_DCIM) ? new File(dir, "video") : dir;
        // Copies can land after the triggering call returns, so this polls until the folder exists
        // and holds at least count entries; list() is null while the folder is missing.
        waitFor(() -> folder.list() != null && folder.list().length >= count);
        String[] names = folder.list();
        for (int i = 0; i < names.length; i++) {
            // Strips a leading run of digits and an underscore, so "123_demoVideo1.mp4" becomes
            // "demoVideo1.mp4" and results compare the same whenever they were written.
            names[i] = names[i].replaceAll("^\\d+_", "");
        }
        // list() gives no fixed order, so sorting keeps the returned string stable.
        Arrays.sort(names);
        return Arrays.toString(names);
    }

    public static void signIn() throws Exception {
        // Posts a fixed code to the login endpoint and stores the response's data object as the
        // user preference, so later clicks see a signed-in user without opening any sign-in
        // screen.
        String body = new OkHttpClient().newCall(new Request.Builder().url("http://api.videoapp.example/appsystem/app/user/u/wxlogin")
                .post(new FormBody.Builder().add("code", "wxcode:u1").build()).build()).execute().body().string();
        PrefsCache.getInstance().putString(PrefKeys.userDataPreference,
                JsonParser.parseString(body).getAsJsonObject().get("data").toString());
    }

    /** Runs queued main-thread tasks one at a time until a dialog newer than before shows; work queued ahead of it runs first. */
    public static AlertDialog nextDialog(Dialog before) {
        while (ShadowAlertDialog.getLatestAlertDialog() == before) {
            // An idle looper with no newer dialog means none will appear, so the test fails here
            // instead of looping forever.
            assertTrue("no dialog", !shadowOf(Looper.getMainLooper()).isIdle());
            // Running a single task rather than idling lets the caller catch the dialog while it
            // is still showing, before later queued work can close it.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, so the started screen or dialog can be inspected
        // straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View item(RecyclerView list, int position) {
        // A view holder exists only for a laid-out position, so the list is scrolled there and the
        // looper idled first; without this the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startCopiesDemoAssetsAndShowsAeTemplatesByCategory() {
        start(true);
        for (String path : new String[]{hf.demoImagePath, hf.demoVideo1Path, hf.demoVideo2Path, hf.demoVideo3Path}) {
            // A missing file has length 0, so this check catches both a failed copy and an empty
            // one.
            assertTrue(path, new File(path).length() > 0);
        }
        assertEquals(3, hf.tabLayout.getTabCount());
        assertEquals("Travel", hf.tabLayout.getTabAt(1).getText());
        AEPagesFragment first = (AEPagesFragment) hf.getChildFragmentManager().getFragments().get(0);
        // Items load after the page appears, so the test waits for both entries before reading
        // names and laid-out rows.
        waitFor(() -> first.items.size() == 2);
        assertEquals("Birthday Party", first.items.get(1).getName());
        assertEquals(2, first.recyclerView.getChildCount());

        hf.tabLayout.getTabAt(2).select();
        waitFor(() -> hf.viewPager.getCurrentItem() == 2);
        AEPagesFragment third = (AEPagesFragment) ((FragmentPagerAdapter) hf.viewPager.getAdapter()).getItem(2);
        waitFor(() -> third.items.size() == 1);
        assertEquals("New Year", third.items.get(0).getName());

        // A category id unknown to the list endpoint makes the page show the "unknown typeId"
        // toast instead of items.
        TypeBean unknown = new TypeBean();
        unknown.id = "c9";
        main.getSupportFragmentManager().beginTransaction().add(AEPagesFragment.newInstance(unknown,
                "http://api.videoapp.example/appsystem/app/ae/u/aelist"), "ae").commitNow();
        waitFor(() -> "unknown typeId".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchVipExtractAndBannerEntriesOpenTheirScreens() throws Exception {
        start(true);
        // Discards whatever startup launched, so the first click's screen is the next one read.
        next(main);
        View[] views = {hf.search, hf.search1, hf.vip, hf.vip1, hf.ivBanner, hf.banner.getChildAt(0)};
        // Paired by index with views; while signed out both vip entries lead to sign-in, and the
        // first banner child opens the picker with code 2023.
        String[] expected = {"SearchActivity -1", "SearchActivity -1", "WXLoginActivity -1", "WXLoginActivity -1",
                "ExtractVideoActivity -1", "SelectMediaActivity 2023"};
        for (int i = 0; i < views.length; i++) {
            click(views[i]);
            assertEquals(expected[i], next(main));
        }
        // Advancing the clock by the banner's own delay turns it to its next page, so the same
        // child position now opens TeachListActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hf.banner.delayTime));
        click(hf.banner.getChildAt(0));
        assertEquals("TeachListActivity -1", next(main));
        // After signIn the same two vip entries open VipActivity instead of sign-in.
        signIn();
        click(hf.vip);
        assertEquals("VipActivity -1", next(main));
        click(hf.vip1);
        assertEquals("VipActivity -1", next(main));
    }

    @Test
    public void collapsedAppBarShowsTheToolbarSearch() {
        start(true);
        // Collapsing without animation shows the toolbar search, and expanding hides it again;
        // each change is checked after the looper has had a pass.
        hf.appBarLayout.setExpanded(false, false);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, hf.searchView.getVisibility());
        hf.appBarLayout.setExpanded(true, false);
        waitFor(() -> true);
        assertEquals(View.GONE, hf.searchView.getVisibility());
    }

    @Test
    public void permissionGateRunsTheButtonOnlyOnceGranted() {
        // With permissions denied, the video-edit button asks for them instead of opening the
        // picker.
        start(false);
        next(main);
        click(hf.getView().findViewById(R.id.tv_video_edit));
        assertEquals("REQUEST_PERMISSIONS", next(main));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Marking every requested permission as needing a rationale and then reporting both as
        // denied (-1) makes the fragment show its rationale dialog; the two-element array matches
        // the two permissions requested.
        for (String permission : request.requestedPermissions) {
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        PermissionRationaleDialog dialog = (PermissionRationaleDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // While the dialog waits, nothing has been started.
        assertNull(next(main));

        // Granting before pressing the positive button lets the gated action run, which opens the
        // picker with code 102.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        click(dialog.positiveButton);
        assertEquals("SelectMediaActivity 102", next(main));
    }

    @Test
    public void buttonsAndTilesReachTheirSdkCalls() {
        start(true);
        next(main);
        // Pickers behind the SDK's licence check (the stand-in refuses) start nothing.
        int[] buttons = {R.id.tv_video_edit, R.id.tv_video_clip, R.id.tv_video_interception, R.id.tv_video_album,
                R.id.tv_video_dynamic, R.id.tv_home_go_watermark, R.id.tv_home_peiyin, R.id.tv_tool_picture, R.id.zishuo,
                R.id.tv_home_more};
        // Indexed like buttons; null means the click starts nothing.
        String[] expected = {"SelectMediaActivity 102", null, null, null, "SelectMediaActivity 2023", null, null, null, null, null};
        for (int i = 0; i < buttons.length; i++) {
            click(hf.getView().findViewById(buttons[i]));
            // The resource entry name labels which button failed.
            assertEquals(main.getResources().getResourceEntryName(buttons[i]), expected[i], next(main));
        }
        // One outcome per tile in adapter order; the count check first makes sure that none of the
        // nine tiles goes untested.
        String[] tiles = {"SelectMediaActivity 102", null, "SdkStandInActivity 100 recordTemp", "MaterialActivity -1", null,
                "SelectMediaActivity 2023", null, null, null};
        assertEquals(tiles.length, hf.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < tiles.length; i++) {
            click(item(hf.recyclerView, i));
            assertEquals("tile " + i, tiles[i], next(main));
        }
    }

    @Test
    public void recordingIsRefusedWhileTheScreenRecords() {
        start(true);
        next(main);
        // With nothing recording, request 101 answered with result 11 starts the record entry with
        // code 100.
        hf.onActivityResult(101, 11, null);
        assertEquals("SdkStandInActivity 100 record", next(main));
        RecorderState.setRecording(true);
        // Once RecorderState reports recording, the same result shows only the error toast, and
        // the record tile at position 2 starts nothing.
        hf.onActivityResult(101, 11, null);
        assertEquals(main.getString(R.string.sr_ve_record_error), ShadowToast.getTextOfLatestToast());
        click(item(hf.recyclerView, 2));
        assertNull(next(main));
    }

    @Test
    public void resultHandlersHandThePickToTheSdk() {
        start(true);
        next(main);
        String video = hf.demoVideo1Path;
        // Paired by index with entries; each pick is handed on with code 102, except 104, which
        // goes on with code 103.
        int[] codes = {100, 1014, 1040, 1050, 1016, 1021, 1020, 1017, 1022, 104, 110, 112};
        String[] entries = {"editMedia", "onAnimation", "onAnimation", "quik", "musicFilter", "virtualAudioFilter", "alien",
                "silhouette", "splice", "trimVideo", "mvAlbum", "mvAlbum"};
        for (int i = 0; i < codes.length; i++) {
            // One intent carries the path as the album list, the video path and the trim path, so
            // every code finds it in whichever extra its handler reads.
            hf.onActivityResult(codes[i], Activity.RESULT_OK, album(video).putExtra("intent_key_video_path", video)
                    .putExtra("trim_media_path", video));
            assertEquals((codes[i] == 104 ? "SdkStandInActivity 103 " : "SdkStandInActivity 102 ") + entries[i]
                    + " demoVideo1.mp4", next(main));
        }
        for (int i = 0; i < ALBUM_ENTRIES.length; i++) {
            // A cancel and an empty pick must both start nothing, since a start from either would
            // be returned by the next call to next.
            hf.onActivityResult(2000 + i, Activity.RESULT_CANCELED, null);
            hf.onActivityResult(2000 + i, Activity.RESULT_OK, album());
            assertNull(next(main));
            hf.onActivityResult(2000 + i, Activity.RESULT_OK, album(video));
            assertEquals("SdkStandInActivity 102 " + ALBUM_ENTRIES[i] + " demoVideo1.mp4", next(main));
        }
    }

    @Test
    public void shortSquareClipsGoToTheMvAlbumOthersAreTrimmedFirst() {
        start(true);
        next(main);
        String[] paths = {hf.demoVideo1Path, hf.demoVideo2Path};
        String[] durations = {"10000", "20000"};
        // Both demo clips are 480 by 480; the first lasts 10000 ms and the second 20000 ms.
        for (int i = 0; i < paths.length; i++) {
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_DURATION, durations[i]);
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        }
        // The 10000 ms square clip goes straight to mvAlbum with code 102, while the 20000 ms one
        // goes to trimVideo with code 112 first.
        hf.onActivityResult(111, Activity.RESULT_OK, album(paths[0]));
        assertEquals("SdkStandInActivity 102 mvAlbum demoVideo1.mp4", next(main));
        hf.onActivityResult(111, Activity.RESULT_OK, album(paths[1]));
        assertEquals("SdkStandInActivity 112 trimVideo demoVideo2.mp4", next(main));
        // Results other than OK route onward: 11 on 111 starts record with 110, 10 on 110 reopens
        // the picker with 111, and 10 on 100 opens it with 116.
        hf.onActivityResult(111, 11, null);
        assertEquals("SdkStandInActivity 110 record", next(main));
        hf.onActivityResult(110, 10, null);
        assertEquals("SelectMediaActivity 111", next(main));
        hf.onActivityResult(100, 10, null);
        assertEquals("SelectMediaActivity 116", next(main));
    }

    @Test
    public void editedAndSavedResultsAreCopiedToTheGallery() {
        start(true);
        String video = hf.demoVideo1Path;
        // Three result paths copy to the gallery: an edit result and a video path go into
        // DCIM/video, and a picked image goes into Pictures.
        hf.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("edit_result", video));
        hf.onActivityResult(1013, Activity.RESULT_OK, new Intent().putExtra("intent_key_video_path", hf.demoVideo2Path));
        hf.onActivityResult(1012, Activity.RESULT_OK, album(hf.demoImagePath));
        assertEquals("[demoVideo1.mp4, demoVideo2.mp4]", gallery(Environment.DIRECTORY_DCIM, 2));
        assertEquals("[android.jpg]", gallery(Environment.DIRECTORY_PICTURES, 1));

        // A trim result with start and end times toasts them in seconds; one without times still
        // copies the clip, making three videos in all.
        hf.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("trim_media_path", hf.demoVideo3Path)
                .putExtra("trim_start_time", 1f).putExtra("trim_end_time", 3f));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("截取开始时间:1.0s,结束时间:3.0s"));
        hf.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("trim_media_path", hf.demoVideo3Path));
        assertEquals("[demoVideo1.mp4, demoVideo2.mp4, demoVideo3.mp4]", gallery(Environment.DIRECTORY_DCIM, 3));
    }

    @Test
    public void exportShowsItsProgressDialogAndSavesTheVideo() {
        start(true);
        hf.onActivityResult(114, Activity.RESULT_OK, album(hf.demoVideo1Path));
        // nextDialog catches the progress dialog while it is showing, and the wait then lets the
        // export finish and close it.
        AlertDialog dialog = nextDialog(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
        assertEquals("[export.mp4]", gallery(Environment.DIRECTORY_DCIM, 1));

        // An empty pick fails at once, and the toast is the failure string followed by -1.
        hf.onActivityResult(114, Activity.RESULT_OK, album());
        waitFor(() -> true);
        assertEquals(main.getString(R.string.exportFailed) + "-1", ShadowToast.getTextOfLatestToast());

        // Counting toasts beforehand shows that cancelling adds none, and the gallery still holds
        // only the first export.mp4.
        int toasts = ShadowToast.shownToastCount();
        hf.onActivityResult(114, Activity.RESULT_OK, album(hf.demoVideo2Path));
        Dialog cancelled = nextDialog(ShadowAlertDialog.getLatestAlertDialog());
        click(cancelled.findViewById(R.id.btnCancelCompress));
        waitFor(() -> !cancelled.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("[export.mp4]", gallery(Environment.DIRECTORY_DCIM, 1));
    }
}
