/*
 * Walks a signed-in user from their materials screen through UploadFileActivity and back. The
 * upload is refused first with no images and then with no tag checked. Nine picked images, one of
 * them deleted, leave eight plus an empty add slot; once a tag is checked the upload succeeds and
 * closes the screen. The materials list then shows eight items, the first from the upload path,
 * and a MaterialChildFragment for tag t3 lists the same item. signIn, pick and image sign in
 * against the server, answer the picker and make real image files.
 */
package com.zenrolin.jianying.uploadfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.jianying.material.MaterialChildFragment;
import com.zenrolin.jianying.material.UserMaterialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.PrefKeys;
import app.core.prefs.PrefsCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UploadFileActivityTest extends AppTestBase {

    @Test
    public void signedInUserUploadsPickedImagesWithATagAndFindsThemInTheirMaterialsAndUnderTheTag() throws Exception {
        signIn("13800000001");
        UserMaterialActivity mine = Robolectric.buildActivity(UserMaterialActivity.class).setup().get();
        mine.findViewById(R.id.tvRight).performClick();
        // The upload screen is built from the intent the materials screen started for a result, so
        // that result can later be handed back to the materials screen.
        ShadowActivity.IntentForResult toUpload = shadowOf(mine).getNextStartedActivityForResult();
        UploadFileActivity upload = Robolectric.buildActivity(UploadFileActivity.class, toUpload.intent).setup().get();
        // All three tags must have loaded before a tag row can be tapped.
        waitFor(() -> upload.tags.size() == 3);

        upload.findViewById(R.id.tvUpload).performClick();
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast());
        // More images than the default screen holds: the tags and 上传 are still laid out and reachable.
        String[] picked = new String[9];
        for (int i = 0; i < picked.length; i++) {
            picked[i] = image(i + ".png");
        }
        pick(upload, picked);
        RecyclerView images = upload.findViewById(R.id.rvImages);
        // Deleting the third image leaves eight images. The list still has nine entries, with the
        // empty string at index 8 standing for the add slot.
        images.getChildAt(2).findViewById(R.id.ivDelete).performClick();
        assertEquals(8, upload.images.indexOf(""));
        assertEquals(9, upload.images.size());
        View tvUpload = upload.findViewById(R.id.tvUpload);
        tvUpload.performClick();
        assertEquals("请至少选择一个标签", ShadowToast.getTextOfLatestToast());

        RecyclerView tags = upload.findViewById(R.id.rvTags);
        // Tapping the third tag's label checks that tag.
        tags.getChildAt(2).findViewById(R.id.tvNM).performClick();
        assertTrue(upload.tags.get(2).isCheck());
        // Asking for the button's rect with immediate set to true, then idling the main looper,
        // lets any scroll settle before the height and visible-rect checks.
        tvUpload.requestRectangleOnScreen(new Rect(0, 0, tvUpload.getWidth(), tvUpload.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tvUpload.getHeight() > 0 && tvUpload.getGlobalVisibleRect(new Rect()));
        tvUpload.performClick();
        waitFor(upload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // Handing RESULT_OK back to the materials screen is expected to make it reload, after
        // which it holds eight items.
        shadowOf(mine).receiveResult(toUpload.intent, Activity.RESULT_OK, null);
        waitFor(() -> mine.adapter.getItemCount() == 8);
        // The item at index 0 must be served from the upload path.
        assertTrue(mine.adapter.items.get(0).getPathUrl().contains("/files/upload/"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment for tag t3, hosted on a plain activity, must show at position 1 the same
        // item id as the user's materials list.
        MaterialChildFragment food = MaterialChildFragment.newInstance("t3");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, food).commitNow();
        waitFor(() -> food.adapter.getItemCount() == 10);
        assertEquals(mine.adapter.items.get(1).id, food.adapter.items.get(1).id);
    }

    /**
     * Signs in by posting a one-key login token built from the phone number, then stores the
     * reply's data object as the user preference.
     */
    static void signIn(String phone) throws Exception {
        Request login = new Request.Builder().url("http://api.videoapp.example/appsystem/app/user/u/onekeylogin")
                .post(new FormBody.Builder().add("token", "token:" + phone).build()).build();
        // execute blocks until the reply arrives, and body().string() reads the whole body.
        String body = new OkHttpClient().newCall(login).execute().body().string();
        String user = JsonParser.parseString(body).getAsJsonObject().get("data").toString();
        PrefsCache.getInstance().putString(PrefKeys.userDataPreference, user);
    }

    /** Taps the empty slot and answers the picker as PictureSelector does. */
    static void pick(UploadFileActivity upload, String... paths) {
        RecyclerView images = upload.findViewById(R.id.rvImages);
        // The add slot is the last child, so the picker is opened from there. Each path becomes a
        // LocalMedia with only its real path set, and the list comes back through putIntentResult
        // as RESULT_OK.
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(path);
            picked.add(media);
        }
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // This lets the activity handle the picker result before the caller inspects the image
        // list.
        waitFor(() -> true);
    }

    static String image(String name) throws Exception {
        // Each call makes a new temp folder, so the same name can be reused without clashing. The
        // copy reads the sample PNG relative to the working directory.
        File file = new File(Files.createTempDirectory("pick").toFile(), name);
        Files.copy(new File("stubs/server/files/img1.png").toPath(), file.toPath());
        return file.getPath();
    }
}
