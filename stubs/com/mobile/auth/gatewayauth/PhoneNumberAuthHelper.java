// Stand-in for the one-click number sign-in SDK (not served by any registry): gives a sign-in token for this device's number.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One helper per process. The token it hands out is "token:" + devicePhone, which the server
 * stand-in's one-key login reads as the phone number.
 */
public class PhoneNumberAuthHelper {
    /** The number this device's SIM is taken to have. */
    public static String devicePhone = "13800000000";

    private static PhoneNumberAuthHelper instance;

    public TokenResultListener tokenListener;
    public AuthUIConfig authUIConfig;
    public final Map<String, AuthRegisterViewConfig> registerViewConfigs = new LinkedHashMap<>();
    public final Reporter reporter = new Reporter();

    /** Returns the one helper; the given listener receives the following token results. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {
        registerViewConfigs.put(key, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViewConfigs.clear();
    }

    /** This stand-in takes no XML-registered views, so there is nothing to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    /** The stand-in shows no page of its own; the app's screen is the page. */
    public void quitLoginPage() {
    }

    /** Delivers onTokenSuccess("token:" + devicePhone) to the current listener on the main thread. */
    public void getLoginToken(Context context, int timeoutMs) {
        final String token = "token:" + devicePhone;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tokenListener != null) {
                    tokenListener.onTokenSuccess(token);
                }
            }
        });
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
