/*
 * Lets the user pick images from the gallery and check tags, then posts both as one multipart form
 * to the material upload endpoint. The images list holds the picked paths plus an empty entry that
 * marks the add slot: onActivityResult inserts new paths before that entry, and upload skips it.
 * Tags come from the server into the tags list, and upload reads their check flags. The request is
 * sent only when at least one image and one tag are chosen, and a successful upload closes the
 * screen.
 */
package com.zenrolin.jianying.uploadfile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.UserSession;
import app.core.common.util.ToastUtils;
import app.media.GlideImageLoader;
import app.upload.TagListRequest;
import app.upload.UploadFileRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.adapter.SelectTagAdapter;
import com.zenrolin.jianying.adapter.UploadImgAdapter;
import com.zenrolin.mycommon.model.TagListModel;
import com.zenrolin.mycommon.net.HttpUtils;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks images and tags and uploads them as the signed-in user's materials.
 */
public class UploadFileActivity extends AppCompatActivity {
    public final List<String> images = new ArrayList<>();
    public final List<TagListModel> tags = new ArrayList<>();
    public UploadImgAdapter imgAdapter;
    public SelectTagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_file);
        imgAdapter = new UploadImgAdapter(this, images);
        // The add slot opens the gallery for images only, with Glide loading the previews. The
        // result comes back in onActivityResult under CHOOSE_REQUEST.
        imgAdapter.setAddListener(() -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance()).forResult(PictureConfig.CHOOSE_REQUEST));
        tagAdapter = new SelectTagAdapter(this, tags);
        RecyclerView rvImages = findViewById(R.id.rvImages);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.setAdapter(imgAdapter);
        RecyclerView rvTags = findViewById(R.id.rvTags);
        rvTags.setLayoutManager(new GridLayoutManager(this, 4));
        rvTags.setAdapter(tagAdapter);
        findViewById(R.id.tvUpload).setOnClickListener(v -> upload());
        // The tag list is fetched once per activity start; until it arrives, no tag can be
        // checked.
        HttpUtils.get(HttpUtils.BASE_URL + "/material/u/taglist", null, new TagListCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Picked images go before the empty "add" slot.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // indexOf("") is evaluated again for each picked image. With the slot at index 0,
                // picks A then B give [A, B, ""]: A goes to 0 and pushes the slot to 1, then B
                // goes to 1. The list must hold an empty entry here, because indexOf returns -1
                // without one and add(-1, ...) throws.
                images.add(images.indexOf(""), media.getRealPath());
            }
            imgAdapter.notifyDataSetChanged();
        }
    }

    public void upload() {
        // Only checked tags count, and their ids are joined with commas, so ids "3" and "7" give
        // "3,7".
        List<String> tagIds = new ArrayList<>();
        for (TagListModel tag : tags) {
            if (tag.isCheck()) {
                tagIds.add(tag.getId());
            }
        }
        // The user id and the tag ids go into the form before the files. The form is built even
        // when a check below stops the upload.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", UserSession.getInstance().getUserId())
                .addFormDataPart("tagIds", TextUtils.join(",", tagIds));
        int count = 0;
        for (String path : images) {
            // Empty entries are skipped, so the add slot never becomes a file part and never
            // raises count.
            if (!path.isEmpty()) {
                File file = new File(path);
                // Every file goes under the same part name "file". Passing a null media type to
                // RequestBody.create sets no content type on the part.
                body.addFormDataPart("file", file.getName(), RequestBody.create(file, null));
                count++;
            }
        }
        // Images are checked before tags, so when neither is chosen only the no-image toast
        // appears.
        if (count == 0) {
            ToastUtils.show(this, R.string.material_no_image);
        } else if (tagIds.isEmpty()) {
            ToastUtils.show(this, R.string.material_no_tag);
        } else {
            // The form goes to the server only when both counts are non-zero; UploadCallback then
            // handles the reply.
            HttpUtils.post(HttpUtils.BASE_URL + "/material/u/upload", body.build(), new UploadCallback());
        }
    }

    public class TagListCallback extends HttpUtils.Callback<List<TagListModel>> {
        @Override
        public Type getType() {
            return new TagListRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TagListModel> data) {
            // Tags are appended to the list rather than replacing it.
            tags.addAll(data);
            tagAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(UploadFileActivity.this, msg);
        }
    }

    public class UploadCallback extends HttpUtils.Callback<Object> {
        @Override
        public Type getType() {
            return new UploadFileRequest(this).getType();
        }

        @Override
        public void onSuccess(Object data) {
            ToastUtils.show(UploadFileActivity.this, R.string.material_uploaded);
            // Closing on success drops the picked images and tag choices. On failure the screen
            // stays open with them, so the user can send again.
            finish();
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(UploadFileActivity.this, msg);
        }
    }
}
