/*
 * Runs a cold start. The launcher activity is built and the test waits until it finishes.
 * MainActivity is then built from the exact Intent the splash started, so anything the splash put
 * in it carries over. Texts are collected only from shown views and must include the four tab
 * labels. The decor view is then drawn into a PNG. Native graphics mode makes that drawing produce
 * real pixels.
 */
package com.zenrolin.jianying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from the launcher, follows it to the main screen, prints the visible texts and
 * writes target/screenshots/main.png (the README's start command runs this test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherReachesMainScreenWithItsTabs() throws Exception {
        Splash0Activity splash = Robolectric.buildActivity(Splash0Activity.class).setup().get();
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // An always-true condition still idles the main looper once, so posted layout and pending
        // answers settle before texts are read.
        waitFor(() -> true);
        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Visible texts: " + texts);
        assertTrue(texts.containsAll(List.of("首页", "工具", "教程", "我的")));

        // setup has laid the decor view out, so its width and height are non-zero here;
        // createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots if missing so the stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden view prunes its whole subtree from the walk.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so blank labels do not pad the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
