/*
 * Turns a pasted share link into a playable video and saves it. onClick dispatches the back,
 * extract and save buttons. extract sends the trimmed link to the server; on success it stores the
 * returned address in videoUrl, reveals the player and starts playback. save downloads videoUrl
 * behind a progress dialog and, once the file is in the app's video folder, copies it to the
 * gallery. save relies on extract having stored an address first.
 */
package com.zenrolin.jianying.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppImpl;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;
import java.util.Collections;

import app.core.common.util.ToastUtils;
import app.download.DownloadManager;
import app.util.AppUtils;
import butterknife.ButterKnife;

/**
 * 视频去水印: the server turns a pasted share link into a video URL, which is played and can be
 * downloaded into the video folder and copied to the gallery.
 */
public class ExtractVideoActivity extends AppCompatActivity {
    ImageView btnLeft;
    EditText etExtractKey;
    TextView tvExtract;
    LinearLayout llExtract;
    VideoView video;
    TextView tvSaveVideo;
    LinearLayout llPaly;
    /**
     * Written by a successful extract and read by save; the latest successful extraction wins.
     */
    String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_video);
        // Binding is done after setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnLeft) {
            finish();
        } else if (id == R.id.tv_extract) {
            // Whitespace around the pasted text is trimmed, so a link of only spaces counts as
            // empty.
            extract(etExtractKey.getText().toString().trim());
        } else if (id == R.id.tv_save_video) {
            save();
        }
    }

    void extract(String link) {
        // An empty link gets a toast and no request is sent.
        if (TextUtils.isEmpty(link)) {
            ToastUtils.show(this, R.string.extract_link_empty);
            return;
        }
        HttpUtils.get(HttpUtils.BASE_URL + "/video/u/extract", Collections.singletonMap("url", link), new HttpUtils.Callback<String>() {
            @Override
            public Type getType() {
                // The response is parsed as NetResponse<String>, so onSuccess receives a String,
                // the video address.
                return new TypeToken<NetResponse<String>>() {}.getType();
            }

            @Override
            public void onSuccess(String url) {
                // Stored before playback so that a later save downloads the same address that is
                // playing.
                videoUrl = url;
                llPaly.setVisibility(View.VISIBLE);
                video.setVideoPath(url);
                video.start();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(ExtractVideoActivity.this, msg);
            }
        });
    }

    void save() {
        // Not cancelable: only the success or failure callback below dismisses it, so the user
        // waits until the download ends.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();
        DownloadManager.getInstance().downloadFile(videoUrl, AppImpl.getInstance().getVideoDir(), new DownloadManager.DownloadListener() {
            @Override
            public void onProgress(final int progress) {
                // Progress and completion are posted with runOnUiThread, because the dialog and
                // toasts must be touched on the main thread.
                runOnUiThread(() -> dialog.setProgress(progress));
            }

            @Override
            public void onDownloadSuccess(final String path) {
                runOnUiThread(() -> {
                    dialog.dismiss();
                    // The dialog closes once the file is on disk. The gallery copy runs after
                    // that, and its completion shows the saved toast.
                    AppUtils.saveToGallery(ExtractVideoActivity.this, path, data -> ToastUtils.show(ExtractVideoActivity.this, R.string.saved_album));
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtils.show(ExtractVideoActivity.this, R.string.download_failed);
                });
            }
        });
    }
}
