/*
 * Covers the material centre, the player screen and the list of the user's own materials.
 * MaterialActivity hosts a MaterialFragment whose tabs and first child page fill from the server;
 * scrolling to the end loads the next page, and tapping an item opens PlayActivity with that
 * item's url. PlayActivity is checked with both an image url and a video url, and
 * UserMaterialActivity with no user and with one the server does not know.
 */
package com.zenrolin.jianying.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.login.WXLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.core.PrefKeys;
import app.core.prefs.PrefsCache;

public class MaterialTest extends AppTestBase {
    /**
     * The url expected for the item at position 1, also used to open the player on a video.
     */
    static final String VIDEO = "http://files.media-host.example/files/video1.mp4";

    @Test
    public void centreShowsTagTabsPagesToTheEndAndTapPlays() {
        MaterialActivity activity = Robolectric.buildActivity(MaterialActivity.class).setup().get();
        MaterialFragment fragment = (MaterialFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.tabLayout.getTabCount() == 3);
        assertEquals("Scenery", fragment.tabLayout.getTabAt(0).getText());
        assertEquals("Food", fragment.tabLayout.getTabAt(2).getText());
        MaterialChildFragment child = (MaterialChildFragment) fragment.getChildFragmentManager().getFragments().get(0);
        // The first page holds 10 items; scrolling far past the end loads the last one, 11 in all,
        // after which the pager reports no more.
        waitFor(() -> child.adapter.getItemCount() == 10);
        RecyclerView list = (RecyclerView) child.getView();
        list.scrollBy(0, 100000);
        waitFor(() -> child.adapter.getItemCount() == 11);
        assertTrue(!child.pager.hasMore);

        // Returning to the top and waiting for laid-out children lets findViewByPosition find
        // position 1.
        list.scrollToPosition(0);
        waitFor(() -> list.getChildCount() > 0);
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(VIDEO, play.getStringExtra("url"));
    }

    @Test
    public void playShowsTheMaterialAndSavesItToTheGallery() {
        PlayActivity picture = Robolectric.buildActivity(PlayActivity.class, new Intent()
                .putExtra("url", "http://files.media-host.example/files/img1.png")).setup().get();
        // An image url hides the video view, and a video url hides the image view.
        assertEquals(View.GONE, picture.findViewById(com.meijvd.meijianjie.R.id.video).getVisibility());

        PlayActivity video = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("url", VIDEO)).setup().get();
        assertEquals(View.GONE, video.findViewById(com.meijvd.meijianjie.R.id.ivImage).getVisibility());
        video.findViewById(com.meijvd.meijianjie.R.id.tvSave).performClick();
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Saving writes a single file into DCIM/video whose size must equal the served file's, so
        // the whole download is checked.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "video").listFiles();
        assertEquals(1, saved.length);
        assertEquals(new File("stubs/server/files/video1.mp4").length(), saved[0].length());
    }

    @Test
    public void userMaterialsNeedASignedInUserTheServerKnows() {
        UserMaterialActivity signedOut = Robolectric.buildActivity(UserMaterialActivity.class).setup().get();
        // With no stored user, the screen opens sign-in and finishes at once.
        assertTrue(signedOut.isFinishing());
        assertEquals(WXLoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        // A stored id the server does not know gives the "unknown user" toast and an empty list
        // once loading stops.
        PrefsCache.getInstance().putString(PrefKeys.userDataPreference, "{\"id\":\"u404\"}");
        UserMaterialActivity stale = Robolectric.buildActivity(UserMaterialActivity.class).setup().get();
        waitFor(() -> !stale.pager.loading);
        assertEquals("unknown user", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stale.adapter.getItemCount());
    }
}
