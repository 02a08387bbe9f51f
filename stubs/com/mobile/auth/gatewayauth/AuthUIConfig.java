// Stand-in for the one-click number sign-in SDK (not served by any registry): the sign-in page's look, kept in fields.
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

public class AuthUIConfig {
    public String appPrivacyOneName, appPrivacyOneUrl, appPrivacyTwoName, appPrivacyTwoUrl;
    public int appPrivacyBaseColor, appPrivacyColor;
    public boolean switchAccHidden, logBtnToastHidden, statusBarHidden, lightColor;
    public int statusBarColor, statusBarUIFlag;
    public String sloganText;
    public int sloganTextColor;
    public int navColor, navTextColor, navReturnImgHeight, navReturnImgWidth;
    public String navText, navReturnImgPath;
    public ImageView.ScaleType navReturnScaleType;
    public int webNavTextSize, webNavColor, webNavTextColor;
    public String webNavReturnImgPath;
    public int logBtnTextColor;
    public String logBtnText, logBtnBackgroundPath;
    public String authPageActIn, authPageActInOut, authPageActOut, authPageActOutOut;
    public String vendorPrivacyPrefix, vendorPrivacySuffix;
    public String pageBackgroundPath, logoImgPath;
    public int screenOrientation;

    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) {
            c.appPrivacyOneName = name;
            c.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            c.appPrivacyTwoName = name;
            c.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            c.appPrivacyBaseColor = baseColor;
            c.appPrivacyColor = color;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            c.switchAccHidden = hidden;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            c.logBtnToastHidden = hidden;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            c.statusBarColor = color;
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            c.statusBarUIFlag = flag;
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            c.statusBarHidden = hidden;
            return this;
        }

        public Builder setSloganText(String text) {
            c.sloganText = text;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            c.sloganTextColor = color;
            return this;
        }

        public Builder setLightColor(boolean light) {
            c.lightColor = light;
            return this;
        }

        public Builder setNavColor(int color) {
            c.navColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            c.navText = text;
            return this;
        }

        public Builder setNavTextColor(int color) {
            c.navTextColor = color;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            c.navReturnImgPath = path;
            return this;
        }

        public Builder setNavReturnImgHeight(int height) {
            c.navReturnImgHeight = height;
            return this;
        }

        public Builder setNavReturnImgWidth(int width) {
            c.navReturnImgWidth = width;
            return this;
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) {
            c.navReturnScaleType = scaleType;
            return this;
        }

        public Builder setWebNavTextSize(int size) {
            c.webNavTextSize = size;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            c.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnText(String text) {
            c.logBtnText = text;
            return this;
        }

        public Builder setAuthPageActIn(String in, String out) {
            c.authPageActIn = in;
            c.authPageActInOut = out;
            return this;
        }

        public Builder setAuthPageActOut(String in, String out) {
            c.authPageActOut = in;
            c.authPageActOutOut = out;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            c.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            c.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            c.pageBackgroundPath = path;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            c.logoImgPath = path;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            c.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            c.screenOrientation = orientation;
            return this;
        }

        public Builder setWebNavColor(int color) {
            c.webNavColor = color;
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            c.webNavTextColor = color;
            return this;
        }

        public Builder setWebNavReturnImgPath(String path) {
            c.webNavReturnImgPath = path;
            return this;
        }

        public AuthUIConfig create() {
            return c;
        }
    }
}
