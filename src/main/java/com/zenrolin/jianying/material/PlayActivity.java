/*
 * Shows one material and lets the user save it. The url extra decides the view: an address
 * containing mp4 plays in the video view, anything else loads into the image view with Glide, and
 * the other view is hidden. Save downloads the file into a material folder under the cache and
 * hands the saved path to the gallery helper; a failed download shows a toast.
 */
package com.zenrolin.jianying.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.util.ToastUtils;
import app.download.DownloadManager;
import app.material.PlaySaveCallback;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.meijvd.meijianjie.R;

/**
 * Plays a material (a video, or shows a picture) and saves it to the gallery.
 */
public class PlayActivity extends AppCompatActivity {
    public static void start(Context context, String url) {
        // The address travels as the url extra, which onCreate reads back.
        context.startActivity(new Intent(context, PlayActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Needs the url extra that start puts in; it is read with no default.
        String url = getIntent().getStringExtra("url");
        VideoView video = findViewById(R.id.video);
        ImageView image = findViewById(R.id.ivImage);
        // Same rule as MaterialAdapter: an address containing "mp4" is a video.
        if (url.contains("mp4")) {
            image.setVisibility(View.GONE);
            video.setVideoURI(Uri.parse(url));
            video.start();
        } else {
            video.setVisibility(View.GONE);
            Glide.with(this).load(url).into(image);
        }
        findViewById(R.id.tvSave).setOnClickListener(v -> DownloadManager.getInstance().downloadFile(url,
                getCacheDir() + "/material", new DownloadManager.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onDownloadSuccess(String path) {
                        // PlaySaveCallback handles the gallery result and gets the activity
                        // through SaveRequestCallback.
                        AppUtils.saveToGallery(PlayActivity.this, path, new PlaySaveCallback(new SaveRequestCallback(PlayActivity.this)));
                    }

                    @Override
                    public void onDownloadFailed() {
                        // Posted to the UI thread, because a toast must be shown there.
                        runOnUiThread(() -> ToastUtils.show(PlayActivity.this, R.string.material_save_failed));
                    }
                }));
    }

    /**
     * Carries only the activity for the save result handler.
     */
    public static class SaveRequestCallback {
        public final Activity activity;

        public SaveRequestCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
