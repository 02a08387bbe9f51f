/*
 * Tests several small helpers against the Robolectric application context. The download test goes
 * over HTTP to the AppServer that AppTestBase routes requests to, and compares the result with the
 * served file on disk. The other tests stay in-process. Where a cached singleton would hide what
 * was actually stored, it is cleared first.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenrolin.jianying.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.async.AsyncExecutor;
import app.async.ProgressTicker;
import app.auth.ui.DpUtils;
import app.core.prefs.PrefsCache;
import app.core.prefs.SharedPrefsDataSource;
import app.download.DownloadManager;

/** DownloadManager, the prefs cache, CacheUtils, AsyncExecutor with ProgressTicker, Base64Codec and DpUtils. */
public class UtilitiesTest extends AppTestBase {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void downloadReportsRisingProgressAndWritesTheServedBytes() throws Exception {
        List<Integer> progress = new ArrayList<>();
        // The download finishes asynchronously. The latch is released on success or failure, and
        // the one-element array carries the path out of the listener.
        String[] result = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        String dir = new File(app.getFilesDir(), "dl").getPath();
        DownloadManager.getInstance().downloadFile("http://files.media-host.example/files/video1.mp4", dir, new DownloadManager.DownloadListener() {
            public void onProgress(int p) { progress.add(p); }
            public void onDownloadSuccess(String path) { result[0] = path; done.countDown(); }
            public void onDownloadFailed() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(new File(dir, "video1.mp4").getPath(), result[0]);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/video1.mp4")), Files.readAllBytes(Paths.get(result[0])));
        // At least one value below 100 must arrive before the final 100, so progress is reported
        // during the transfer and not only at the end.
        assertTrue(progress.size() > 1 && progress.get(0) < 100);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // A name without an extension gets .mp4 once the query is dropped, so clip?x=1 becomes
        // clip.mp4. clip.mov keeps its own extension.
        assertEquals("clip.mp4", DownloadManager.getInstance().buildFileName("http://h/v/clip?x=1"));
        assertEquals("clip.mov", DownloadManager.getInstance().buildFileName("http://h/v/clip.mov"));
    }

    @Test
    public void prefsAreKeptInThePackageNamedFile() {
        PrefsCache.getInstance().putString("k", "v");
        PrefsCache.getInstance().putBoolean("b", true);
        assertEquals("v", app.getSharedPreferences(app.getPackageName(), 0).getString("k", null));
        // Dropping both singletons forces getInstance to read the preferences file again, which
        // shows the boolean was written and not only cached.
        SharedPrefsDataSource.instance = null;
        PrefsCache.instance = null;
        assertTrue(PrefsCache.getInstance().getBoolean("b", false));
        assertEquals("d", PrefsCache.getInstance().getString("absent", "d"));
    }

    @Test
    public void cacheSizeIsFormattedAndClearingEmptiesTheCache() throws Exception {
        File sub = new File(app.getCacheDir(), "sub");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sub, "a.bin"))) {
            out.write(new byte[1536]);
        }
        // 1536 bytes / 1024 = 1.5 KB, shown with two decimals as 1.50K.
        assertEquals("1.50K", CacheUtils.getCacheSize(app));
        CacheUtils.clearCache(app);
        assertFalse(sub.exists());
        // 5242880 = 5 × 1024 × 1024, so the size prints as 5.00M.
        assertEquals("5.00M", CacheUtils.formatSize(5242880));
    }

    @Test
    public void tickerStepsArriveInOrderOnTheMainThread() {
        // Cleared so that getInstance builds a new executor for this test.
        AsyncExecutor.instance = null;
        List<Integer> steps = new ArrayList<>();
        List<Long> nows = new ArrayList<>();
        // With these params the ticker yields five steps: now runs 1000, 750, 500, 250, 0 while
        // percentage runs 0, 25, 50, 75, 100.
        AsyncExecutor.getInstance().execute(new ProgressTicker(), new ProgressTicker.ProgressParams(1000, 0, 250, true), step -> {
            assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
            steps.add(step.percentage);
            nows.add(step.getNow());
        });
        // Steps are delivered on the main looper, which waitFor keeps idling until all five have
        // arrived.
        waitFor(() -> steps.size() == 5);
        assertEquals(Arrays.asList(0, 25, 50, 75, 100), steps);
        assertEquals(Arrays.asList(1000L, 750L, 500L, 250L, 0L), nows);
    }

    @Test
    public void base64DecodesPaddingQuotesAndRefusesBadInput() {
        // Surrounding double quotes are stripped, a newline inside the input is skipped, and one
        // or two padding characters end a group.
        assertEquals("Man", new String(Base64Codec.decode("\"TWFu\""), StandardCharsets.US_ASCII));
        assertEquals("Ma", new String(Base64Codec.decode("TW\nE="), StandardCharsets.US_ASCII));
        assertEquals("M", new String(Base64Codec.decode("TQ=="), StandardCharsets.US_ASCII));
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) {
            all[i] = (byte) i;
        }
        // A round trip through the JDK encoder covers every byte value 0 to 255.
        assertArrayEquals(all, Base64Codec.decode(java.util.Base64.getEncoder().encodeToString(all)));
        // These return null: padding that leaves an incomplete group (TQ=), a last character whose
        // unused low bits are not zero (TR==), and padding in the middle (T=QA).
        assertNull(Base64Codec.decode("TQ="));
        assertNull(Base64Codec.decode("TR=="));
        assertNull(Base64Codec.decode("T=QA"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpAreScaledByTheScreenDensity() {
        assertEquals(15, DpUtils.toPx(app, 10));
        assertEquals(76, DpUtils.toPx(app, 50.5f));
    }
}
