/*
 * Runs BaseAsyncTask work through a TaskDispatcher and sends results back through the same
 * dispatcher. execute stores params on the task, wraps the caller's callback in a ResultForwarder,
 * then queues task.start. The forwarder hands each onSuccess value to postResult, which passes it
 * to dispatcher.post. getInstance lazily builds one shared executor backed by a ThreadDispatcher.
 */
package app.async;

/**
 * Runs tasks through the dispatcher and hands their results back through it.
 */
public class AsyncExecutor {
    public final TaskDispatcher dispatcher;
    public static AsyncExecutor instance;

    public AsyncExecutor(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static AsyncExecutor getInstance() {
        if (instance == null) {
            instance = new AsyncExecutor(new ThreadDispatcher());
        }

        return instance;
    }

    public <T extends BaseAsyncTask.TaskParams, R extends BaseAsyncTask.ResultData>
    void execute(final BaseAsyncTask<T, R> task, final T params,
                 final BaseAsyncTask.ResultCallback<R> callback) {
        // Both are set before queueing because start reads params and process reports through
        // getCallback.
        task.setParams(params);
        task.setCallback(new ResultForwarder<>(callback, this));
        dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                task.start();
            }
        });
    }

    public <V extends BaseAsyncTask.ResultData> void postResult(
            final V result, final BaseAsyncTask.ResultCallback<V> callback) {
        dispatcher.post(result, callback);
    }

    public static final class ResultForwarder<V extends BaseAsyncTask.ResultData> implements BaseAsyncTask.ResultCallback<V> {
        public final BaseAsyncTask.ResultCallback<V> callback;
        public final AsyncExecutor executor;

        public ResultForwarder(BaseAsyncTask.ResultCallback<V> callback, AsyncExecutor executor) {
            this.callback = callback;
            this.executor = executor;
        }

        @Override
        public void onSuccess(V data) {
            // The wrapped callback is never called here directly; the dispatcher's post decides
            // where it runs.
            executor.postResult(data, callback);
        }
    }
}
