// Stand-in for the screen-record UI SDK (not served by any registry): a crop rectangle dragged within bounds.
package com.sr.uisdk.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shades the area outside the crop and outlines it. Dragging inside the crop moves it; it never
 * leaves the bounds.
 */
public class CropView extends View {
    private final RectF crop = new RectF();
    private final RectF bounds = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragging;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xffffffff);
        border.setStrokeWidth(3);
    }

    /** The third argument is the SDK's crop mode; this stand-in has only the free one. */
    public void init(RectF crop, RectF bounds, int mode) {
        this.crop.set(crop);
        this.bounds.set(bounds);
        invalidate();
    }

    /** The crop in view pixels. */
    public RectF getCrop() {
        return new RectF(crop);
    }

    /** The crop as fractions 0..1 of the bounds. */
    public RectF getCropF() {
        if (bounds.isEmpty()) {
            return new RectF();
        }
        return new RectF((crop.left - bounds.left) / bounds.width(), (crop.top - bounds.top) / bounds.height(),
                (crop.right - bounds.left) / bounds.width(), (crop.bottom - bounds.top) / bounds.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = crop.contains(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    dx = Math.max(bounds.left - crop.left, Math.min(bounds.right - crop.right, dx));
                    dy = Math.max(bounds.top - crop.top, Math.min(bounds.bottom - crop.bottom, dy));
                    crop.offset(dx, dy);
                    invalidate();
                }
                break;
            default:
                dragging = false;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(bounds.left, bounds.top, bounds.right, crop.top, shade);
        canvas.drawRect(bounds.left, crop.bottom, bounds.right, bounds.bottom, shade);
        canvas.drawRect(bounds.left, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, bounds.right, crop.bottom, shade);
        canvas.drawRect(crop, border);
    }
}
