package com.zenrolin.jianying;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.core.UserSession;
import app.core.prefs.PrefsCache;
import app.core.prefs.SharedPrefsDataSource;
import server.AppServer;

/**
 * Starts the server stand-in for each test class and points every server host at it through the
 * HTTP proxy setting; clears the app's singletons that hold the previous test's context.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetSingletons() {
        PrefsCache.instance = null;
        SharedPrefsDataSource.instance = null;
        UserSession.instance = null;
    }

    /**
     * Lets pending main-thread work run (ButterKnife re-enables clicks that way) and drops the
     * process-wide LocalBroadcastManager, so the next test's application registers its receivers anew.
     */
    @After
    public void releaseProcessState() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until done holds; server answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
