package app.callback;

/**
 * Delivers an array of paths on success, or an error with no details.
 */
public interface PathsCallback {

    void onSuccess(String[] paths);
    void onError();
}
