/*
 * Opens WebActivity through its start helper, then checks the title text, the URL handed to the
 * WebView, and that the left button finishes the screen.
 */
package com.zenrolin.jianying.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends AppTestBase {

    @Test
    public void showsTitleLoadsUrlAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, "用户协议", "http://api.videoapp.example/x");
        // The screen is built from the intent start recorded on the host, so the title and url
        // arrive as extras, as they would in the app.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://api.videoapp.example/x", shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl());
        screen.findViewById(R.id.btnLeft).performClick();
        assertTrue(screen.isFinishing());
    }
}
