// Stand-in for a popup library (not served by any registry): a view shown over the activity's content.
package popup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import popup.enums.PopupType;

/**
 * show() adds the view over android.R.id.content, dismiss() removes it. While shown it takes all
 * touches; when dismissible, a tap outside its children dismisses it.
 */
public class BasePopupView extends FrameLayout {
    public PopupType type = PopupType.CENTER;
    public boolean dismissible = true;

    public BasePopupView(Context context) {
        super(context);
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (type == PopupType.CENTER) {
            for (int i = 0; i < getChildCount(); i++) {
                ((LayoutParams) getChildAt(i).getLayoutParams()).gravity = Gravity.CENTER;
            }
        }
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissible && !onChild(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean onChild(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return true;
            }
        }
        return false;
    }
}
