/*
 * Login page contract with configure, resume and release hooks.
 */
package app.auth.ui;

public interface AuthPage {
    void configure();

    void onResume();

    void release();
}
