/*
 * Shared base for login pages built on the phone-number auth helper. It keeps the activity, its
 * application context and the helper for subclasses, and provides three things: a factory, a
 * centered text view for switching login method, and release logic that detaches listeners and
 * custom views from the helper. onResume does nothing unless a subclass overrides it.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meijvd.meijianjie.R;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseAuthPage implements AuthPage {
    public Activity activity;
    public PhoneNumberAuthHelper authHelper;
    public Context context;

    @Override
    public void onResume() {
    }

    public BaseAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Builds a wrap-width, 50dp-tall text view centered horizontally below a top margin of
     * topMarginDp, converted with DpUtils; FullPortAuthPage passes 350.
     */
    public View createSwitchView(int topMarginDp) {
        TextView textView = new TextView(this.context);
        // The height is a fixed 50dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DpUtils.toPx(this.context, 50.0f));
        layoutParams.setMargins(0, DpUtils.toPx(this.context, topMarginDp), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setText(R.string.switch_msg);
        textView.setTextColor(Color.parseColor("#0ED298"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Returns a FullPortAuthPage for FULL_PORT and null for every other style, so callers must
     * check the result.
     */
    public static AuthPage create(AuthPageStyle style, Activity activity, PhoneNumberAuthHelper authHelper) {
        switch (style) {
            case FULL_PORT:
                return new FullPortAuthPage(activity, authHelper);

        }
        return null;
    }

    @Override
    public void release() {
        // Clears both listeners and both custom view configs that configure sets, so the helper
        // stops calling back into this page.
        this.authHelper.setAuthListener(null);
        this.authHelper.setUIClickListener(null);
        this.authHelper.removeAuthRegisterViewConfig();
        this.authHelper.removeAuthRegisterXmlConfig();
    }
}
