/*
 * Maps AppBarLayout offset callbacks to three states and calls onStateChanged only when the state
 * differs from mState: offset 0 is expanded, an offset whose magnitude reaches the total scroll
 * range is collapsed, and anything in between is idle.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener{

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first mid-range offset raises no callback.
     */
    public State mState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (mState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mState = State.COLLAPSED;
        } else {
            if (mState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
