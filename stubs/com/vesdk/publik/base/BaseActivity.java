// Stand-in for the video-editing SDK (not served by any registry): activity base that shows getLayoutId().
package com.vesdk.publik.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    public boolean isUseFullScreenMode() {
        return false;
    }
}
