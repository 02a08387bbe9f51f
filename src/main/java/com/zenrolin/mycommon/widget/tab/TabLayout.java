package com.zenrolin.mycommon.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Material's TabLayout plus a fixed indicator width and selecting a tab by index.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The selected-tab indicator becomes a bar width px wide, centred under the tab; it keeps the
     * current indicator's height and colour.
     */
    public void setIndicatorWidth(int width) {
        Drawable old = getTabSelectedIndicator();
        int height = old.getBounds().height();
        if (height <= 0) {
            height = old.getIntrinsicHeight();
        }
        LayerDrawable bar = new LayerDrawable(new Drawable[]{new GradientDrawable()});
        bar.setLayerGravity(0, Gravity.CENTER_HORIZONTAL);
        bar.setLayerWidth(0, width);
        setSelectedTabIndicator(bar);
        setSelectedTabIndicatorHeight(height);
    }

    /**
     * Does nothing while there is no tab at index.
     */
    public void selectTab(int index) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            selectTab(tab);
        }
    }
}
