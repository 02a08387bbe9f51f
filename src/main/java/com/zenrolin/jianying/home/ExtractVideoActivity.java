package com.zenrolin.jianying.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class ExtractVideoActivity extends AppCompatActivity {
    ImageView btnLeft;
    EditText etExtractKey;
    TextView tvExtract;
    LinearLayout llExtract;
    VideoView video;
    TextView tvSaveVideo;
    LinearLayout llPaly;

    public void onClick(View view) {
    }
}
