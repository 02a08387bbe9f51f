/*
 * Shows a small centered overlay with a close icon and two switches, one for screenshot and one
 * for paint. Each switch tap dismisses the window first and then reports the switch's checked
 * state to the listener. Because dismiss() calls the listener's close(), a toggle delivers close()
 * before onScreenshotToggled or onPaintToggled.
 */
package app.ui.overlay;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.sr.uisdk.R;

import app.recorder.ui.context.ContextHelper;
import app.recorder.ui.common.LayoutParamsFactory;

public class FloatToolsWindow extends LinearLayout {
    public Context context;
    public WindowManager windowManager;
    public boolean showing=false;
    public ToolsListener listener;
    public View contentView;
    public Switch screenshotSwitch;
    public Switch paintSwitch;

    public FloatToolsWindow(Context context,ToolsListener listener) {
        super(context);
        // The themed context goes only to the inflater; getResources() in show() comes from the
        // context passed to super.
        Context c= ContextHelper.wrap(context, ContextHelper.getStyle(context));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.context=c;
        this.listener = listener;
        buildLayout();
    }
    public final void buildLayout(){
        contentView= LayoutInflater.from(context).inflate(R.layout.float_tools_layout,null);
        contentView.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        screenshotSwitch=contentView.findViewById(R.id.swShot);
        screenshotSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state read here is the one the click has already toggled to.
                dismiss();
                if(listener!=null){
                    listener.onScreenshotToggled( screenshotSwitch.isChecked());
                }
            }
        });
        paintSwitch=contentView.findViewById(R.id.swPaint);
        paintSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(listener!=null){
                    listener.onPaintToggled( paintSwitch.isChecked());
                }
            }
        });

        addView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    public void show(){
        WindowManager.LayoutParams params = LayoutParamsFactory.create();
        // The size comes from dimension resources rather than from the content's measured size.
        params.width= getResources().getDimensionPixelSize(R.dimen.float_tools_w);
        params.height= getResources().getDimensionPixelSize(R.dimen.float_tools_h);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // Center the window on the real screen
        params.x=(displayMetrics.widthPixels-params.width)/2;
        // Example: a 1080x2400 screen and a 600x400 window give x 240 and y 1000.
        params.y=(displayMetrics.heightPixels-params.height)/2;
        windowManager.addView(this,params);
        showing=true;
    }
    /**
     * The close icon and both switches all end up here.
     */
    public void dismiss(){
        showing=false;
        windowManager.removeView(this);
        if(listener!=null){
            listener.close();
        }
    }
    public boolean isShowing() {
        return showing;
    }

    public interface ToolsListener{
        void onPaintToggled(boolean on);
        void onScreenshotToggled(boolean on);
        void close();
    }

}
