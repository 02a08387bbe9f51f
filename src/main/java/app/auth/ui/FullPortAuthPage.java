/*
 * Sets up the full-screen portrait one-tap login page. configure first registers a click listener
 * that reacts to the helper's UI event codes. It then replaces any earlier custom views with a
 * single switch link that opens LoginActivity. Last, it gives the helper a UI config covering
 * texts, colors, images, agreement links and animations. release in BaseAuthPage removes the
 * listener and the custom view again.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.meijvd.meijianjie.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.zenrolin.jianying.login.LoginActivity;

public class FullPortAuthPage extends BaseAuthPage {
    public FullPortAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configure() {
        // The helper passes a code string and a JSON payload for each event on the page.
        this.authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject jsonObject) {
                // Map the SDK's UI click codes to a local index
                char c = 65535;
                switch (code) {
                    case "700000":
                        c = 0;
                        break;
                    case "700001":
                        c = 1;
                        break;
                    case "700002":
                        c = 2;
                        break;
                    case "700003":
                        c = 3;
                        break;
                    case "700004":
                        c = 4;
                        break;

                }
                switch (c) {
                    // Code 700000 closes the login page and finishes the hosting activity.
                    case 0:
                        FullPortAuthPage.this.authHelper.quitLoginPage();
                        FullPortAuthPage.this.activity.finish();
                        return;
                    // Code 700001 is accepted with no action.
                    case 1:
                        return;
                    // Code 700002 shows the custom_toast message when the payload's isChecked is
                    // false; otherwise nothing happens.
                    case 2:
                        if (!jsonObject.getBoolean("isChecked")) {
                            Toast.makeText(FullPortAuthPage.this.context, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    // Codes 700003 and 700004 only log the checkbox state, or the tapped
                    // agreement's name and url.
                    case 3:
                        Log.e("全屏竖屏样式", "checkbox状态变为" + jsonObject.getBoolean("isChecked"));
                        return;
                    case 4:
                        Log.e("全屏竖屏样式", "点击协议，name: " + jsonObject.getString("name") + ", url: " + jsonObject.getString("url"));
                        return;
                    default:
                        return;
                }
            }
        });
        // Both removals run before the switch view is added, so views from an earlier configure
        // call are cleared first.
        this.authHelper.removeAuthRegisterXmlConfig();
        this.authHelper.removeAuthRegisterViewConfig();
        // The switch text sits 350dp down inside root view 0. Tapping it opens LoginActivity,
        // finishes this activity and then closes the login page.
        AuthRegisterViewConfig.Builder switchConfigBuilder = new AuthRegisterViewConfig.Builder().setView(createSwitchView(350)).setRootViewId(0).setCustomInterface(new CustomInterface() {
            @Override
            public void onClick(Context context) {
                Intent intent = new Intent(FullPortAuthPage.this.activity, LoginActivity.class);
                FullPortAuthPage.this.activity.startActivity(intent);
                FullPortAuthPage.this.activity.finish();
                FullPortAuthPage.this.authHelper.quitLoginPage();
            }
        });
        this.authHelper.addAuthRegistViewConfig("switch_msg", switchConfigBuilder.build());
        // On API 26 the page uses SCREEN_ORIENTATION_BEHIND and takes the orientation of the
        // activity beneath it. On every other version it follows the sensor but stays portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // The status bar is hidden, and the switch-account entry and login-button toast are
        // suppressed. Logo, background, button and back icons and the enter/exit animations are
        // looked up by resource name, so renaming those resources means changing these strings.
        this.authHelper.setAuthUIConfig(new AuthUIConfig.Builder().setAppPrivacyOne("《用户协议》", "http://api.protocol-host.example/appsystem/app/article/u/protocolInfo?protocolId=f36886ff7a914c7c96b6309d57b29b6f")
                .setAppPrivacyTwo("《隐私协议》", "http://api.protocol-host.example/appsystem/app/article/u/protocolInfo?protocolId=f8ebcb45a81f4389a610a5b91bcf77eb")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setSwitchAccHidden(true).setLogBtnToastHidden(true).setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(1024).setStatusBarHidden(true)
                .setSloganText(this.context.getString(R.string.app_name))
                .setSloganTextColor(Color.parseColor("#666F83")).setLightColor(true).setNavColor(Color.WHITE).setNavText("登录")
                .setNavTextColor(Color.BLACK).setNavReturnImgPath("icon_back").setNavReturnImgHeight(20)
                .setNavReturnImgWidth(25).setNavReturnScaleType(ImageView.ScaleType.FIT_XY).setWebNavTextSize(20)
                .setLogBtnTextColor(Color.WHITE).setLogBtnText("本机号码一键登录").setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity").setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color").setLogoImgPath("app_logo")
                .setLogBtnBackgroundPath("bg_login_yijian").setScreenOrientation(screenOrientation)
                .setWebNavColor(Color.WHITE).setWebNavTextColor(Color.BLACK).setWebNavReturnImgPath("ic_navi_back").create());
    }
}
