package app.callback;

/**
 * Answers a permission request: onGranted when all are granted, else onDenied with the requested
 * permissions.
 */
public interface PathsCallback {

    void onDenied(String[] permissions);
    void onGranted();
}
