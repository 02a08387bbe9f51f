/*
 * Shows a full-screen drawing overlay made of a paint surface and a menu bar for close,
 * screenshot, color, undo and clear. A color panel takes the menu's place when it is opened.
 * buildLayout wires every control and sets the starting brush, red at 10% transparency and stroke
 * 13, before adding the content to this view. show() attaches the view through the window manager,
 * and dismiss() removes it and then calls the close listener.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sr.uisdk.R;
import com.sr.uisdk.ui.ColorDragScrollView;
import com.sr.uisdk.ui.PaintView;

import app.recorder.util.ImageSaver;
import app.recorder.ui.common.LayoutParamsFactory;
import app.recorder.ui.common.ScreenshotHolder;

public class FloatPaintWindow extends LinearLayout {

    public WindowManager windowManager;
    public boolean showing = false;
    public PaintView paintView;
    public CloseListener listener;
    public View contentView;
    public View colorLayout;
    public View menuLayout;
    public ColorDragScrollView colorPicker;
    public TextView alphaText;

    public FloatPaintWindow(Context context, CloseListener listener) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.listener = listener;

        buildLayout();
    }

    public final void buildLayout() {
        Context context = getContext();
        contentView = LayoutInflater.from(context).inflate(R.layout.float_paint_layout, null);
        paintView = contentView.findViewById(R.id.vPaintView);
        colorLayout = contentView.findViewById(R.id.sr_paint_color_layout);
        menuLayout = contentView.findViewById(R.id.sr_paint_menu_layout);
        contentView.findViewById(R.id.sr_paint_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.sr_paint_shot).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever ScreenshotHolder currently holds; nothing in this window captures
                // the screen itself.
                ImageSaver.save(
                  getContext(),
                  ScreenshotHolder.getScreenshot()
                );
            }
        });
        contentView.findViewById(R.id.sr_paint_color).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorLayout();
            }
        });
        contentView.findViewById(R.id.sr_paint_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.undo();
            }
        });
        contentView.findViewById(R.id.sr_paint_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPaint();
            }
        });
        contentView.findViewById(R.id.ivColorSure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenuLayout();
            }
        });
        colorPicker = contentView.findViewById(R.id.scrollColorPicker);
        colorPicker.setColorChangedListener(new ColorDragScrollView.ColorChangedListener() {
            @Override
            public void getColor(int color, int pos) {
                // Each picker change goes straight to the paint view's color.
                paintView.setPaintColor(color);
            }
        });
        SeekBar seekBarAlpha = contentView.findViewById(R.id.sbSubtitleColorAlpha);
        // The listener is attached before setProgress(10) below, so that call already runs
        // setPaintTransparency().
        seekBarAlpha.setOnSeekBarChangeListener(alphaSeekBarListener);
        SeekBar seekBarStroke=contentView.findViewById(R.id.sbStrokeWdith);
        // The bar uses a 0..100 scale where 100 stands for width 26, so width 13 gives 13*100/26 =
        // 50. This setProgress runs before the stroke listener is attached, so it cannot feed back
        // into setStrokeWidth.
        seekBarStroke.setProgress((int) (paintView.getStrokeWidth()*100/26.0f ));
        seekBarStroke.setOnSeekBarChangeListener(strokeSeekBarListener);
        alphaText = contentView.findViewById(R.id.tvColorAlphaPercent);
        /**
         * 默认设置画笔数据
         */
        seekBarAlpha.setProgress(10);
        // This covers a bar that already stood at 10, where setProgress fires no change callback,
        // so the label and alpha are still set.
        setPaintTransparency(10);
        paintView.setStrokeWidth(13);
        // The picker selection and the paint color are both set to opaque red, so they start out
        // in agreement.
        colorPicker.setChecked(0xffff0000);
        paintView.clear();
        paintView.setVisibility(VISIBLE);
        paintView.setCanDraw(true);
        paintView.setPaintColor(0xffff0000);
        this.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This listener reacts to programmatic and user changes alike, so any setProgress on this bar
     * also updates the label and alpha.
     */
    public SeekBar.OnSeekBarChangeListener alphaSeekBarListener=new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setPaintTransparency(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    public SeekBar.OnSeekBarChangeListener strokeSeekBarListener=new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags change the width; the fromUser check keeps programmatic setProgress
            // calls from overwriting it. Example: progress 50 gives 50*26/100 = 13, while progress
            // 3 gives 0.78, which truncates to 0.
            if (paintView!=null&& fromUser){
                int strokeWidth=(int)(progress*26/100.f);
                paintView.setStrokeWidth(strokeWidth);

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    public boolean isShowing() {
        return showing;
    }

    private void setPaintTransparency(int alpha){
        alphaText.setText(alpha+"%");
        // The bar value is transparency, not opacity: 10 gives a view alpha of 0.9 and 100 gives
        // 0. It fades the whole PaintView, every stroke at once.
        paintView.setAlpha(1-(alpha/100.0f));
    }

    /**
     * The menu and color panels are shown one at a time, and this method and the next flip which
     * one is visible.
     */
    public final void showColorLayout() {
        menuLayout.setVisibility(GONE);
        colorLayout.setVisibility(VISIBLE);
    }

    public final void showMenuLayout() {
        menuLayout.setVisibility(VISIBLE);
        colorLayout.setVisibility(GONE);
    }

    public final void resetPaint() {
        paintView.clear();
    }

    public void show() {
        WindowManager.LayoutParams params = LayoutParamsFactory.create();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        // Pins the window to the origin, and the width and height fill the screen.
        params.x = params.y = 0;
        windowManager.addView(this, params);
        showing = true;
    }




    public void dismiss() {
        showing = false;
        windowManager.removeView(this);
        // The listener hears close() after removal, whether dismiss came from the close button or
        // from a caller.
        if (listener != null) {
            listener.close();
        }
    }

    public interface CloseListener {
        void close();
    }
}
