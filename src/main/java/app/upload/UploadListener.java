/*
 * Single-method callback notified through onAdd, which takes no arguments.
 */
package app.upload;

public interface UploadListener {
    void onAdd();
}
