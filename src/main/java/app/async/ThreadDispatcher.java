/*
 * Runs submitted work on a thread pool and delivers each result by posting the callback call to a
 * Handler, so onSuccess runs on that Handler's thread rather than a worker.
 */
package app.async;

import android.os.Handler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a small thread pool and posts results through a Handler.
 */
public class ThreadDispatcher implements TaskDispatcher {
    public final Handler handler = new Handler();
    public ThreadPoolExecutor executor;
    public ThreadDispatcher() {
        // Two core threads; more threads, up to nine, start only once the two-slot queue is full.
        // Past that, CallerRunsPolicy runs the task on the submitting thread.
        executor = new ThreadPoolExecutor(2,
                9,
                60,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(2));
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
    }

    @Override
    public <V extends BaseAsyncTask.ResultData> void post(final V result, final BaseAsyncTask.ResultCallback<V> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
