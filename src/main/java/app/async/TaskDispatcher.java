/*
 * Runs work and delivers task results to callbacks for AsyncExecutor.
 */
package app.async;

public interface TaskDispatcher {
    void execute(Runnable runnable);
    <V extends BaseAsyncTask.ResultData> void post(final V result, final BaseAsyncTask.ResultCallback<V> callback);
}
