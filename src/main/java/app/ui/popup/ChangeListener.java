/*
 * A callback the popups fire after a choice is saved and again on dismissal.
 */
package app.ui.popup;

public interface ChangeListener {


    void onChanged();
}
