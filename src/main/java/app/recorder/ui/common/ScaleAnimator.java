/*
 * Holds a start value, end value and duration in plain fields and, on start, runs a float
 * ValueAnimator between them, passing each animated value to the progress listener and the
 * finished animator to the end listener. Call setValues before start; the listeners may be set or
 * changed at any time, because the animator's callbacks read the fields when they fire instead of
 * capturing them.
 */
package app.recorder.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float ValueAnimator from one value to another, reporting each value and the end.
 */
public class ScaleAnimator {
    public float from;
    public float to;
    public int duration;
    public ProgressListener progressListener;
    public EndListener endListener;

    public void setValues(float from, float to, int durationMs) {
        this.from = from;
        this.to = to;
        this.duration = durationMs;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setEndListener(EndListener listener) {
        this.endListener = listener;
    }

    /**
     * Each start builds a new animator, so listeners never pile up.
     */
    public void start() {
        // from and to are read at this point, so a later setValues only affects the next start,
        // not an animation already running.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (progressListener != null) {
                    progressListener.progress((float) animation.getAnimatedValue());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
        animator.start();
    }

    public interface ProgressListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animation);
    }
}
