/*
 * Runs the one-click sign-in. The auth helper is created with this activity as its token listener,
 * the auth page is configured, and a vertical layout is built from a login button plus every view
 * registered in the helper. Tapping the button asks the helper for a login token. A token is
 * posted to the server and the response goes through the same callback as the WeChat route, while
 * a failure only shows its message. The auth page is resumed and released along with the activity.
 */
package com.zenrolin.jianying.alilogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.ui.AuthPage;
import app.auth.ui.AuthPageStyle;
import app.auth.ui.BaseAuthPage;
import app.auth.ui.UserResponseType;
import app.core.common.util.ToastUtils;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;
import java.util.Collections;

/**
 * One-click sign-in with this device's number: the auth helper's token goes to the server.
 */
public class LoginByMobileActivity extends AppCompatActivity implements TokenResultListener {
    public PhoneNumberAuthHelper helper;
    public AuthPage authPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is both the context and the listener, so the helper's results come back
        // through onTokenSuccess and onTokenFailed below.
        helper = PhoneNumberAuthHelper.getInstance(this, this);
        authPage = BaseAuthPage.create(AuthPageStyle.FULL_PORT, this, helper);
        // Configured before the button is built, because the button's text is read from the
        // helper's UI config.
        authPage.configure();
        // The stand-in SDK draws no page of its own: its login button and the registered views go here.
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        Button login = new Button(this);
        login.setText(helper.authUIConfig.logBtnText);
        login.setOnClickListener(v -> helper.getLoginToken(this, 5000));
        page.addView(login);
        for (AuthRegisterViewConfig config : helper.registerViewConfigs.values()) {
            // Each registered view forwards its tap to its own custom interface, with this
            // activity as the argument.
            config.view.setOnClickListener(v -> config.customInterface.onClick(this));
            page.addView(config.view);
        }
        setContentView(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        authPage.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the page created and configured in onCreate, so the page is let go when the
        // activity ends.
        authPage.release();
        super.onDestroy();
    }

    @Override
    public void onTokenSuccess(String token) {
        // The token goes to the server as its only parameter. Success then runs the inherited
        // sign-in handling against this activity.
        HttpUtils.post(HttpUtils.BASE_URL + "/user/u/onekeylogin", Collections.singletonMap("token", token), new LoginCallback(this));
    }

    @Override
    public void onTokenFailed(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Keeps WxLoginCallback's success and error handling, which stores the user, broadcasts and
     * finishes the given activity. Only the type the response is parsed as changes.
     */
    public static class LoginCallback extends WXLoginActivity.WxLoginCallback {
        public LoginCallback(Activity activity) {
            super(activity);
        }

        @Override
        public Type getType() {
            return new UserResponseType(this).getType();
        }
    }
}
