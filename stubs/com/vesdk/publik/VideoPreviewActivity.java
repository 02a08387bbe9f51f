// Stand-in for the video-editing SDK (not served by any registry): plays the video given as "action_path".
package com.vesdk.publik;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class VideoPreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(getIntent().getStringExtra("action_path"));
        videoView.start();
    }
}
