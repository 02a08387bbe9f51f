/*
 * Inflates the logout confirmation layout into a popup and routes its two buttons to one listener
 * that the caller sets with setDismissPop. The dialog itself neither dismisses nor logs out, so
 * the listener's cancel and confirm carry all the behaviour.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.meijvd.meijianjie.R;

import popup.core.BasePopupView;

/**
 * Logout confirmation popup. The cancel button calls listener.cancel(); the confirm button calls
 * listener.confirm(), which is the caller's logout path.
 */
public class CancelDialog extends BasePopupView {
    public CancelDismissListener listener;

    public CancelDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_cancel_layout, this, true);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; taps that come before a listener is set do nothing.
     */
    public void setDismissPop(CancelDismissListener listener) {
        this.listener = listener;
    }

    public interface CancelDismissListener {
        void cancel();

        void confirm();
    }
}
