/*
 * A draggable floating button that shows either a cover image or the recording time, and turns
 * short taps into clicks. Its position lives in the layoutParams passed in, which every move
 * changes before calling updateViewLayout. onTouchEvent records the finger's screen position on
 * each event and moves the window on MOVE. On UP or CANCEL it snaps the button to the right edge,
 * and it reports a click when the finger travelled less than 10 px on both axes.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sr.uisdk.R;

import app.recorder.util.TimeFormatter;

public class FloatRecordButton extends LinearLayout {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public TextView durationText;
    public ClickListener listener;
    /**
     * These hold the finger position inside the button at ACTION_DOWN; subtracting them while
     * dragging keeps the same point of the button under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * Latest raw touch position, with rawY measured from the top of the visible display frame.
     */
    public float rawX;
    public float rawY;
    /**
     * Position at ACTION_DOWN, compared on release to tell a tap from a drag.
     */
    public float downRawX;
    public float downRawY;
    public boolean recording = false;
    public Context context;
    public ImageView coverView;


    public FloatRecordButton(Context context, ClickListener listener, WindowManager.LayoutParams lp) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept by reference; the positioning methods write x and y straight into this object.
        layoutParams = lp;
        this.context=context;
        this.listener=listener;
        initViews();
    }

     public final void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.float_main_button_layout, null);
        durationText = contentView.findViewById(R.id.tvFloatDuration);
        coverView=contentView.findViewById(R.id.flCover);
         addView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public final void notifyClick() {
        listener.onClick();
    }

    /**
     * Example: a real screen of 1080x2400 and a 150x150 button give x 930 and y 1050. Any
     * exception from updateViewLayout is caught and printed.
     */
    public void updatePosition() {
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            layoutParams.x = displayMetrics.widthPixels - layoutParams.width;//无论旋转到哪一边,都暂时靠右
            layoutParams.y=displayMetrics.heightPixels/2 - layoutParams.height;//无论旋转到哪一边,都暂时在一半高度
            try{
                windowManager.updateViewLayout(this, layoutParams);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public final void snapToEdge() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // Uses the measured width, so the button's right side meets the screen's right edge; y
        // keeps the last drag position.
        layoutParams.x = displayMetrics.widthPixels - getWidth();//移动到了右边
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void updateVisibility() {
        if (recording) {
            durationText.setVisibility(VISIBLE);
            coverView.setVisibility(GONE);
        } else {
            durationText.setVisibility(GONE);
            coverView.setVisibility(VISIBLE);
        }
    }

    public void setPaused(boolean paused) {
       updateVisibility();
    }

    public void setProgress(int progress) {
        if (durationText != null) {
            // Brings the time back into view when recording while the text is hidden, without
            // waiting for setRecording.
            if (recording && durationText.getVisibility() != VISIBLE) {
                durationText.setVisibility(VISIBLE);
                coverView.setVisibility(GONE);
            }
            durationText.setText(TimeFormatter.format(progress, false, true, false, true));
        }
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        updateVisibility();
    }

    /**
     * Example: a press at x 40 inside the button, dragged to raw x 500, places the window at x
     * 460.
     */
    public final void dragTo() {
        // 移动的时候
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int frameTop = frame.top;
        rawX = event.getRawX();
        // Subtracting the frame top removes a top inset: with a frame top of 60, a raw y of 300
        // becomes 240.
        rawY = event.getRawY()-frameTop;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下的时候
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();

                downRawX = rawX;
                downRawY = rawY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 结束的时候
                snapToEdge();
                // Example: a 6 px move counts as a click, while 12 px on either axis does not.
                if(Math.abs(rawX-downRawX)<10&&Math.abs(rawY-downRawY)<10) {
                    notifyClick();//移动距离太小就算点击
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo();
                break;
        }

        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface ClickListener {
        void onClick();
    }
}
