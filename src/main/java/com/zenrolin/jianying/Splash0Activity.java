/*
 * Runs the launch flow: onCreate requests the app info, AppInfoCallback stores the ad switch from
 * the answer and then either shows the splash ad in adContainer or goes straight on, and
 * tryOpenMain starts MainActivity and finishes this screen. The mainOpened flag makes tryOpenMain
 * act only on its first call, so a late callback cannot open the main screen twice.
 */
package com.zenrolin.jianying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.AppInfoBean;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;

import ad.sdk.api.AdSdk;
import app.core.PrefKeys;
import app.core.UserSession;
import app.core.prefs.PrefsCache;
import app.media.SplashAdListener;
import app.media.SplashAppInfoTypeToken;

/**
 * Launcher: asks the server for the app info, stores the ad switch, shows the splash ad when ads are
 * on and the user is not VIP, then opens the main screen once.
 */
public class Splash0Activity extends AppCompatActivity {
    public View splashView;
    public ViewGroup adContainer;
    public boolean mainOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashView = findViewById(R.id.splashView);
        adContainer = findViewById(R.id.adContainer);
        HttpUtils.get(PrefKeys.appDataUrl, null, new AppInfoCallback(this));
    }

    public static void tryOpenMain(Splash0Activity activity) {
        if (activity.mainOpened) {
            return;
        }
        activity.mainOpened = true;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Lets code outside the activity reach splashView.
     */
    public static View getSplashView(Splash0Activity activity) {
        return activity.splashView;
    }

    public static class AppInfoCallback extends HttpUtils.Callback<AppInfoBean> {
        public final Splash0Activity activity;

        public AppInfoCallback(Splash0Activity activity) {
            this.activity = activity;
        }

        @Override
        public Type getType() {
            return new SplashAppInfoTypeToken(this).getType();
        }

        @Override
        public void onSuccess(AppInfoBean data) {
            // A null answer stores false, so the ad switch is off when the server sends no data.
            PrefsCache.getInstance().putBoolean(PrefKeys.openAdvPreference, data != null && data.isOpenAdv());
            if (UserSession.getInstance().isAdvOpened() && !UserSession.getInstance().isVip()) {
                AdSdk.showSplash(activity, activity.adContainer, new SplashAdListener(this));
            } else {
                tryOpenMain(activity);
            }
        }

        @Override
        public void onError(String msg) {
            // A failed request still leads on to the main screen, so a network error does not
            // leave the user on the splash screen.
            tryOpenMain(activity);
        }
    }
}
