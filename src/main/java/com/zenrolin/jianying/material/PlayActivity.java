package com.zenrolin.jianying.material;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class PlayActivity extends AppCompatActivity {
    public static class SaveRequestCallback {
        public final Activity activity;

        public SaveRequestCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
