/*
 * Shows the title extra that start puts on the intent and loads the url extra in a WebView; the
 * back button finishes the activity.
 */
package com.zenrolin.jianying.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meijvd.meijianjie.R;

/**
 * A title bar with back, and a WebView on the given url.
 */
public class WebActivity extends AppCompatActivity {
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btnLeft).setOnClickListener(v -> finish());
        WebView web = findViewById(R.id.web);
        // With a plain WebViewClient set, links clicked in the page load inside this WebView and
        // are not handed to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
