/*
 * Delivers a single string result on success and has no failure method.
 */
package app.callback;

public interface StringCallback {
    void onSuccess(String data);
}
