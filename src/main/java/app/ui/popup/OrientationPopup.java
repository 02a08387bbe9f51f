/*
 * Shows a drop-down picker under a given view for the recording orientation, with three rows that
 * each save a code to RecordSettings. While the picker shows, the host activity's window alpha is
 * animated down, and dismissing animates it back. The change listener fires after a pick and again
 * from the dismiss listener. One pick therefore yields two onChanged calls, while closing by an
 * outside touch yields one.
 */
package app.ui.popup;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sr.uisdk.R;
import com.vecore.base.lib.utils.CoreUtils;

import app.recorder.ui.common.RecordSettings;
import app.recorder.ui.common.ScaleAnimator;

public class OrientationPopup {
    public Activity activity;
    public float windowAlpha=1.0f;
    public boolean reversing=false;
    public ScaleAnimator animator;
    public ChangeListener listener;

    public OrientationPopup(Activity activity, ChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showAt(View targetView) {
        // A new animator is made on each showAt, but reversing is not reset here; it keeps
        // alternating across runs for the life of this object.
        animator=new ScaleAnimator();
        View Contentview= LayoutInflater.from(activity).inflate(R.layout.sr_pop_orientation_layout,null);
        // Focusable, so outside touches and the back key dismiss it, and the dismiss listener
        // runs.
        final PopupWindow popupWindow = new PopupWindow(Contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        /* 自动旋转  */
        (Contentview.findViewById(R.id.autoLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The codes used are 0 for the auto-rotate row, 1 for landscape and 2 for
                // portrait.
                RecordSettings.setOrientation(0);
                popupWindow.dismiss();
                listener.onChanged();
            }
        });
        /* 横屏*/
        (Contentview.findViewById(R.id.landscapeLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordSettings.setOrientation(1);
                popupWindow.dismiss();
                listener.onChanged();
            }
        });
        /*竖屏  */
        (Contentview.findViewById(R.id.portraitLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordSettings.setOrientation(2);
                popupWindow.dismiss();
                listener.onChanged();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shifted 35 dp to the left of the anchor and 10 px below it.
        popupWindow.showAsDropDown(targetView,-CoreUtils.dpToPixel(35),10);
        // Dims the window while the popup shows; the run on dismiss brings it back.
        playAnimation();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                playAnimation();
                listener.onChanged();
            }
        });
    }
    /**
     * If progress p runs from 0.8 to 1, a run with reversing false sets alpha to 1.8 - p, going
     * from 1.0 down to 0.8. A run with reversing true sets alpha to p, going from 0.8 back up to
     * 1.0. Runs must alternate for this to hold.
     */
    public void playAnimation(){
        animator.setValues(0.8f,1f,500);
        animator.setProgressListener(new ScaleAnimator.ProgressListener() {
            @Override
            public void progress(float progress) {
                windowAlpha=reversing ? progress   :   1.8f-progress;
                setWindowAlpha(windowAlpha);
            }
        });
        animator.setEndListener(new ScaleAnimator.EndListener() {
            @Override
            public void endUpdate(Animator animation) {
                // Flipping the flag at the end makes the next run go the opposite way.
                reversing=!reversing;
            }
        } );
        animator.start();
    }
    /**
     * Writes the alpha into the activity window's attributes; on API 23 and up, FLAG_DIM_BEHIND is
     * also added on each call.
     */
    public final void setWindowAlpha(float alpha){
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha=alpha;
        activity.getWindow().setAttributes(attributes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
