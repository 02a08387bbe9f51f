/*
 * Offers three sign-in routes. The WeChat button asks for an authorization code and posts it to
 * the server with a WxLoginCallback bound to this activity. The one-click and phone buttons open
 * their own screens on top. Their responses go through WxLoginCallback subclasses, which store the
 * user, broadcast and finish the screen that made the request. When the user comes back here,
 * onResume finishes this screen if a session now exists.
 */
package com.zenrolin.jianying.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.PrefKeys;
import app.core.UserSession;
import app.core.common.util.ToastUtils;
import app.core.prefs.PrefsCache;
import app.login.WXLoginResponseCallback;

import com.google.gson.Gson;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.alilogin.LoginByMobileActivity;
import com.zenrolin.jianying.receiver.LoginVipReceiver;
import com.zenrolin.mycommon.model.UserModel;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;
import java.util.Collections;

import wechat.WeChatAuth;

/**
 * Sign-in: WeChat here, or the one-click and phone routes. Closes once a route has signed in.
 */
public class WXLoginActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, WXLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        findViewById(R.id.btnWx).setOnClickListener(v -> WeChatAuth.requestCode(code -> HttpUtils.post(
                HttpUtils.BASE_URL + "/user/u/wxlogin", Collections.singletonMap("code", code), new WxLoginCallback(this))));
        findViewById(R.id.btnOneKey).setOnClickListener(v -> startActivity(new Intent(this, LoginByMobileActivity.class)));
        findViewById(R.id.btnPhone).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Catches the routes that ran in another activity: when that activity finishes after
        // signing in, this screen resumes, finds the session and closes too.
        if (UserSession.getInstance().isLoggedIn()) {
            finish();
        }
    }

    /** Stores the signed-in user as UserSession reads it, tells the app and closes the screen. */
    public static class WxLoginCallback extends HttpUtils.Callback<UserModel> {
        /**
         * The screen that made the request, finished on success. For the one-click and phone
         * routes it is their screen, not this one.
         */
        public final Activity activity;

        public WxLoginCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Type getType() {
            return new WXLoginResponseCallback(this).getType();
        }

        @Override
        public void onSuccess(UserModel data) {
            PrefsCache.getInstance().putString(PrefKeys.userDataPreference, new Gson().toJson(data));
            // A local broadcast with LoginVipReceiver's action, so that receivers inside the app
            // can react to the sign-in.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(LoginVipReceiver.ACTION));
            // Finished only after the user is stored, so the screen resumed next already finds the
            // session.
            activity.finish();
        }

        @Override
        public void onError(String msg) {
            // A failure keeps the screen open, so the user can try again.
            ToastUtils.show(activity, msg);
        }
    }
}
