// Stand-in for the video-editing SDK (not served by any registry): runs work on a pool thread.
package com.vecore.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** onStart on the calling thread, onBackground on a pool thread, then onEnd on the main thread. */
    public static void executeEx(final ThreadPoolRunnable runnable) {
        runnable.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            try {
                runnable.onBackground();
            } finally {
                main.post(runnable::onEnd);
            }
        });
    }

    public abstract static class ThreadPoolRunnable {
        public void onStart() {
        }

        public abstract void onBackground();

        public void onEnd() {
        }
    }
}
