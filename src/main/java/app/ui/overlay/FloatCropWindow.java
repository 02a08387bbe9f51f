/*
 * Shows a full-screen overlay with a crop frame and reports the chosen region to a listener as
 * fractions of the real screen size. The constructor inflates the layout into this view, and a
 * task posted after the first layout pass sizes the crop frame to a centered square. show() adds
 * the view to the window manager and registers a configuration receiver that rebuilds the layout
 * while showing. dismiss() unregisters that receiver and removes the view. Confirming runs
 * applyClipRect before dismiss, so the listener gets the rect while the overlay is still attached.
 */
package app.ui.overlay;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sr.uisdk.R;
import com.sr.uisdk.ui.crop.CropView;
import com.sr.uisdk.utils.ConfigReceiver;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.LogUtil;

import app.recorder.ui.context.ContextHelper;
import app.recorder.ui.common.LayoutParamsFactory;

public class FloatCropWindow  extends LinearLayout {
    public Context context;
    public WindowManager windowManager;
    public CropView cropView;
    public boolean showing=false;
    public CropListener listener;
    public View contentView;
    public ConfigReceiver receiver;

    public FloatCropWindow(Context context, CropListener listener) {
        super(context);
        // The themed wrapper is kept in the context field and is used for inflation; the view
        // itself and getContext() still use the context that was passed in.
        Context c= ContextHelper.wrap(context, ContextHelper.getStyle(context));
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.context=c;
        this.listener = listener;
      inflateLayout();
    }

    /**
     * This can run more than once: the receiver from show() calls it again after removeAllViews,
     * which replaces contentView and cropView with fresh instances.
     */
    public final void inflateLayout() {
        contentView= LayoutInflater.from(context).inflate(R.layout.sr_float_crop_layout,null);
        contentView.findViewById(R.id.ivCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.ivSure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop is computed and reported only when a listener is set; dismiss runs
                // either way.
                if( listener != null ){
                    RectF clipRectF = cropView.getCropF();
                    RectF clipRectF2 = cropView.getCrop();
                  LogUtil.i("FloatCropWindow", "onClick: "+clipRectF+" >"+clipRectF2);
                    // getCrop() is the rect passed on, in the view's own coordinates, and
                    // applyClipRect then maps it to the screen.
                    applyClipRect(clipRectF2);
                }
                dismiss();
            }
        });
        cropView=contentView.findViewById(R.id.cropView);

       ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
       addView(contentView,p);

        // Posted so it runs after layout, when getGlobalVisibleRect returns real bounds rather
        // than an empty rect.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                Rect visibleRectF=new Rect();
                contentView.getGlobalVisibleRect(visibleRectF);
                DisplayMetrics metrics = CoreUtils.getMetrics();
                DisplayMetrics displayRealMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getRealMetrics(displayRealMetrics);
                LogUtil.i("FloatCropWindow", "inflactLayout: "+metrics+" realMetrics: "+displayRealMetrics+" >"+visibleRectF);
                int width = visibleRectF.width();
                int height = visibleRectF.height();
                // Example: visible bounds of 1080x1920 give min 1080, r 0 and b 420, so the crop
                // starts as (0, 420, 1080, 1500) inside bounds (0, 0, 1080, 1920).
                int min = Math.min(width, height);
                int r=(width-min)/2;
                int b=(height-min)/2;
                // Centered square crop area inside the visible bounds
                RectF cropRectF = new RectF(r, b, r+min, b+min);
                cropView.init(cropRectF,new RectF(0,0,width,height),0);
                cropView.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Moves the crop rect into screen coordinates and scales it to 0..1 of the real screen size.
     */
    public final void applyClipRect(RectF clipRect ) {
        // Example: crop (0, 420, 1080, 1500), frame top 80 and a real screen of 1080x2400 give (0,
        // 500, 1080, 1580) on screen, then about (0, 0.208, 1, 0.658). The listener is used
        // without a null check, so callers must make sure it is set, as the confirm handler does.
        Rect visibleRectF=new Rect();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayRealMetrics=new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayRealMetrics);
        getWindowVisibleDisplayFrame(visibleRectF);
        LogUtil.i("FloatCropWindow", "fixClipRectF: "+visibleRectF);
        RectF clipRectFRealScreen = new RectF(clipRect);
        clipRectFRealScreen.offset(visibleRectF.left, visibleRectF.top);
        LogUtil.i("FloatCropWindow", "fixClipRectF:  in Screen ："+clipRectFRealScreen);
        clipRectFRealScreen.left/=displayRealMetrics.widthPixels;
        clipRectFRealScreen.right/=displayRealMetrics.widthPixels;
        clipRectFRealScreen.top/=displayRealMetrics.heightPixels;
        clipRectFRealScreen.bottom/=displayRealMetrics.heightPixels;
        listener.onCropped(getContext(),clipRectFRealScreen);

    }
    public void show(){
        WindowManager.LayoutParams params = LayoutParamsFactory.create();
        params.width= LayoutParams.MATCH_PARENT;
        params.height= LayoutParams.MATCH_PARENT;
        windowManager.addView(this,params);
        showing=true;
        // Drops any receiver left from an earlier show(), so only one stays registered.
        unregisterConfigReceiver();
        receiver=new ConfigReceiver(){
            @Override
            public void onConfigChanged() {
                // Rebuild the layout for the new configuration
                if(showing) {
                    // The showing check guards against a broadcast delivered after dismiss() has
                    // set showing to false.
                    removeAllViews();
                    inflateLayout();
                }
            }
        };
        // Registered on the application context, the same context unregisterConfigReceiver uses,
        // so both calls act on the same registration.
        getContext().getApplicationContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
    }
    public void dismiss(){
        unregisterConfigReceiver();
        showing=false;
        windowManager.removeView(this);
    }
    public interface CropListener{
        /**
         * normalizedCrop is in 0..1 units of the real screen width and height.
         */
        void onCropped(Context c,RectF normalizedCrop);
    }

    public final void unregisterConfigReceiver() {
        // The field is set to null after unregistering, so calling this twice, or before show(),
        // does nothing.
        if(receiver != null){
            getContext().getApplicationContext().unregisterReceiver(receiver);
            receiver=null;
        }
    }
}
