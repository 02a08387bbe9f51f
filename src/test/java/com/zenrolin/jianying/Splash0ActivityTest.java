/*
 * Checks whether the launcher shows an ad or opens the main screen directly. The cases are a plain
 * user with and without an available ad, a VIP user, a server that reports ads off, and no
 * reachable server. Each case relaunches through launchToMain. The splash view's visibility shows
 * the outcome: GONE means an ad took the screen, VISIBLE means none did. The @After method resets
 * the ad flag and points requests back at the shared server, so later tests start from the
 * default.
 */
package com.zenrolin.jianying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenrolin.mycommon.net.HttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import ad.sdk.api.AdSdk;
import app.core.PrefKeys;
import app.core.UserSession;
import app.core.prefs.PrefsCache;
import server.AppServer;

public class Splash0ActivityTest extends AppTestBase {

    @After
    public void restore() {
        AdSdk.testAdAvailable = false;
        useProxyPort(server.port());
    }

    /** Points the app at another server; pooled connections to the previous one are dropped. */
    static void useProxyPort(int port) {
        System.setProperty("http.proxyPort", String.valueOf(port));
        // OkHttp keeps idle connections to the proxy. Without eviction, a reused connection would
        // still reach the old port.
        HttpUtils.client.connectionPool().evictAll();
    }

    /** Starts the launcher, waits until it opened the main screen and returns its splash view. */
    static View launchToMain() {
        Splash0Activity splash = Robolectric.buildActivity(Splash0Activity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second tryOpenMain must start nothing more, which shows the main screen is opened only
        // once.
        Splash0Activity.tryOpenMain(splash);
        assertNull(shadowOf(splash).getNextStartedActivity());
        return Splash0Activity.getSplashView(splash);
    }

    @Test
    public void adsOnShowTheAdThenOpenMainOnce() {
        // With no ad available the splash view stays visible, yet advertising is still recorded as
        // opened.
        assertEquals(View.VISIBLE, launchToMain().getVisibility());
        assertTrue(UserSession.getInstance().isAdvOpened());
        AdSdk.testAdAvailable = true;
        // With an ad available the splash view is hidden while the ad shows.
        assertEquals(View.GONE, launchToMain().getVisibility());
    }

    @Test
    public void vipAdsOffOrNoServerOpenMainWithoutAd() throws Exception {
        AdSdk.testAdAvailable = true;
        // A stored user with vip true gets no ad even though one is available.
        PrefsCache.getInstance().putString(PrefKeys.userDataPreference, "{\"id\":\"u1\",\"vip\":true}");
        assertEquals(View.VISIBLE, launchToMain().getVisibility());

        // The stored user is cleared so the next launches run as a non-VIP user.
        PrefsCache.getInstance().putString(PrefKeys.userDataPreference, "");
        // A copy of the server data with openAdv set to false goes to a second AppServer through
        // the server.data property. The property is cleared right after, so servers started later
        // read the default file.
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")
                .replace("\"openAdv\":true", "\"openAdv\":false").getBytes("UTF-8"));
        System.setProperty("server.data", data.toString());
        AppServer adsOff = AppServer.start(0);
        System.clearProperty("server.data");
        useProxyPort(adsOff.port());
        assertEquals(View.VISIBLE, launchToMain().getVisibility());
        assertFalse(UserSession.getInstance().isAdvOpened());
        adsOff.stop();

        // Nothing listens on port 1, so every request fails, and the launcher must still reach the
        // main screen.
        useProxyPort(1);
        assertEquals(View.VISIBLE, launchToMain().getVisibility());
    }
}
