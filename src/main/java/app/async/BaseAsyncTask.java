/*
 * Base for tasks driven by AsyncExecutor. setParams and setCallback come first; start then passes
 * the stored params to the subclass's process, which reports through getCallback().onSuccess.
 * TaskParams and ResultData are empty marker types that bound the generics.
 */
package app.async;

public abstract class BaseAsyncTask<Q extends BaseAsyncTask.TaskParams, P extends BaseAsyncTask.ResultData> {
    public interface TaskParams {
    }

    public interface ResultData {
    }

    public Q params;
    public ResultCallback<P> callback;

    public ResultCallback<P> getCallback() {
        return callback;
    }

    public abstract void process(final Q params);

    public void start() {
        process(params);
    }

    public void setParams(Q params) {
        this.params = params;
    }

    public void setCallback(ResultCallback<P> callback) {
        this.callback = callback;
    }

    public interface ResultCallback<R> {
        void onSuccess(R data);
    }
}
