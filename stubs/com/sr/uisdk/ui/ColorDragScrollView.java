// Stand-in for the screen-record UI SDK (not served by any registry): a horizontal strip of colours to pick from.
package com.sr.uisdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * One swatch per colour; the checked one is full size, the others are shrunk.
 */
public class ColorDragScrollView extends HorizontalScrollView {
    public static final int[] COLORS = {0xffffffff, 0xff000000, 0xffff0000, 0xffff8800, 0xffffff00,
            0xff00cc00, 0xff00cccc, 0xff0000ff, 0xff8800ff, 0xffff44aa};

    public int checkedPosition = -1;
    private final LinearLayout strip;
    private ColorChangedListener listener;

    public ColorDragScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            final int pos = i;
            View swatch = new View(context);
            swatch.setBackgroundColor(COLORS[i]);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 5, size / 5, size / 5, size / 5);
            strip.addView(swatch, lp);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(pos);
                    if (listener != null) {
                        listener.getColor(COLORS[pos], pos);
                    }
                }
            });
        }
        check(-1);
    }

    public void setColorChangedListener(ColorChangedListener listener) {
        this.listener = listener;
    }

    /** Checks the swatch of the given colour (none if it is not in the strip). */
    public void setChecked(int argb) {
        int found = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == argb) {
                found = i;
            }
        }
        check(found);
    }

    private void check(int pos) {
        checkedPosition = pos;
        for (int i = 0; i < strip.getChildCount(); i++) {
            float scale = i == pos ? 1f : 0.7f;
            strip.getChildAt(i).setScaleX(scale);
            strip.getChildAt(i).setScaleY(scale);
        }
    }

    public interface ColorChangedListener {
        void getColor(int color, int pos);
    }
}
