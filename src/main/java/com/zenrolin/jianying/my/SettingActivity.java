/*
 * Runs the settings screen. On creation it binds views, shows the cache size and a version label,
 * and prepares a confirm dialog for logging out; onResume then shows or hides the logout button
 * from the current session. Every click target goes through OnViewClick, which opens the store
 * page, support, web pages or sharing, clears the cache, logs out or leaves the screen. The
 * activity also acts as the callback for its own share action, and only errors and cancellations
 * produce a toast.
 */
package com.zenrolin.jianying.my;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meijvd.meijianjie.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vesdk.publik.base.BaseActivity;
import com.zenrolin.jianying.login.WXLoginActivity;
import com.zenrolin.jianying.web.WebActivity;
import com.zenrolin.mycommon.model.ShareModel;

import app.core.PrefKeys;
import app.core.UserSession;
import app.core.prefs.PrefsCache;
import app.core.common.util.StatusBarUtil;
import app.core.common.util.ToastUtils;
import app.dialog.CancelDialog;
import app.util.CacheUtils;
import popup.Popup;
import popup.enums.PopupType;

public class SettingActivity extends BaseActivity implements UMShareListener {


    @BindView(R.id.tv_clear)
    public RelativeLayout tvClear;
    @BindView(R.id.btnOutLogin)
    public View btnOutLogin;
    @BindView(R.id.tv_market)
    public View tv_market;
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    /**
     * Built once in onCreate and reused by showLogoutPopup, so that method must not run before
     * onCreate has finished.
     */
    public Popup.Builder helper;
    public CancelDialog popupView = null;

    /**
     * Holds every PopupType constant, read once in onCreate; only the first element is used.
     */
    public PopupType[] itemTypes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar color and icon style are applied before the superclass setup runs; the
        // details are in setStatusBar.
        setStatusBar();
        super.onCreate(savedInstanceState);
        // Binding looks up views in the layout, so the layout must be in place by now. A missing
        // required view makes this call throw.
        ButterKnife.bind(this);
        String cacheSize = null;
        // If the size cannot be read, cacheSize stays null, and setText then shows empty text
        // instead of failing onCreate.
        try {
            cacheSize = CacheUtils.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCacheSize.setText(cacheSize);

        tvVersion.setText("2.6.6");
        tvVersion.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));

        itemTypes = PopupType.values();
        helper= new Popup.Builder(this);
        popupView = new CancelDialog(this);
        // cancel() only closes the dialog. confirm() clears the stored user data, hides the logout
        // button and closes the screen.
        popupView.setDismissPop(new CancelDialog.CancelDismissListener() {
            @Override
            public void cancel() {
                popupView.dismiss();
            }

            @Override
            public void confirm() {
                // Confirmed: clear the stored user data and leave the screen
                PrefsCache.getInstance().putString(PrefKeys.userDataPreference, "");
                btnOutLogin.setVisibility(android.view.View.GONE);
                popupView.dismiss();
                finish();

            }
        });
        // The share content is fixed: a link, the app name string as the title, and a set
        // description. It is built once and passed to shareWeb on every share click.
        shareModel = new ShareModel("http://app.mi.com/details?id=com.zenrolin.jianying", getString(R.string.app_name),
                "\u6296\u5f71\u89c6\u9891\u7f16\u8f91\u5668\u662f\u4e00\u6b3e\u4e13\u4e1a\u89c6\u9891\u7f16\u8f91\u88c1\u526a\u8f6f\u4ef6");
    }



    public ShareModel shareModel;
    /**
     * Builds a web-link share from the model's link, title and description, with the app logo as
     * thumbnail. It then opens the share panel limited to two targets, and the listener receives
     * the start, result, error and cancel callbacks. Being static, it needs the calling activity
     * passed in.
     */
    public static void shareWeb(Activity activity, ShareModel model,UMShareListener listener){
        UMImage image = new UMImage(activity, R.mipmap.app_logo);//资源文件
        UMWeb web = new UMWeb(model.getLinkUrl());
        web.setTitle(model.getTitle());//标题
        web.setDescription(model.getContent());//描述
        web.setThumb(image);  //缩略图
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener).open();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the login screen shows the button, and a
        // session that has ended hides it.
        if (!UserSession.getInstance().isLoggedIn()) {
            btnOutLogin.setVisibility(android.view.View.GONE);
        } else {
            btnOutLogin.setVisibility(android.view.View.VISIBLE);

        }
    }

    /**
     * A share starting or succeeding gets no reaction; only onError and onCancel show a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.show(this,"onError");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.show(this,"onCancel");
    }

    /**
     * One handler serves all ten click targets, which are told apart by view id. An id with no
     * case below does nothing.
     */
    @OnClick({R.id.tv_clear, R.id.btnOutLogin, R.id.tv_market, R.id.btnLeft, R.id.tv_privacy,
            R.id.tv_complaints, R.id.tv_agreement, R.id.zhuxiao, R.id.share, R.id.contact_customer})
    public void OnViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_market:

                openMarket();
                break;
            case R.id.contact_customer:
                startActivity(new Intent(this,CustomerServiceActivity.class));
                break;
            case R.id.share:
               shareWeb(this,shareModel,this);
                break;
            case R.id.tv_clear:
                // Clears the cache first, then reads the size again so the label shows what
                // remains. If either step throws, the label keeps its previous text.
                try {
                    CacheUtils.clearCache(this);
                    String cacheSize = CacheUtils.getCacheSize(this);
                    tvCacheSize.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnLeft:
                finish();
                break;
            case R.id.tv_privacy:
                WebActivity.start(this,getString(R.string.privacy_policy),
                        "http://api.vendor.example/appsystem/app/article/u/protocolInfo?protocolId=f8ebcb45a81f4389a610a5b91bcf77eb");

                break;
            case R.id.tv_complaints:
                WebActivity.start(this,getString(R.string.complaints_suggestions),"http://feedback.vendor.example/V1veoH4");

                break;
            case R.id.tv_agreement:
                WebActivity.start(this,getString(R.string.user_agreement),
                        "http://api.vendor.example/appsystem/app/article/u/protocolInfo?protocolId=f36886ff7a914c7c96b6309d57b29b6f");
                break;
            // A logged-in user gets the confirm dialog, while anyone else is sent to the login
            // screen instead.
            case R.id.zhuxiao:
                if (UserSession.getInstance().isLoggedIn()) {
                    showLogoutPopup();
                } else {
                    WXLoginActivity.start(this);
                }
                break;
            // Logs out at once, without the confirm dialog that zhuxiao shows, then closes the
            // screen.
            case R.id.btnOutLogin:
                PrefsCache.getInstance().putString(PrefKeys.userDataPreference, "");
                btnOutLogin.setVisibility(android.view.View.GONE);
                finish();
                break;
        }
    }

    /**
     * Reuses the dialog built in onCreate: it makes the dialog visible, configures the builder as
     * dismissible around it, and then shows it.
     */
    public final void showLogoutPopup( ) {
        popupView.setVisibility(android.view.View.VISIBLE);
        // This takes the first PopupType constant, so the enum must have at least one value.
        helper.setType(itemTypes[0]);
        helper.setDismissible(true);
        helper.setPopupView(popupView);
        popupView.show();
    }

    /**
     * Opens this app's own store page through a market details URI built from getPackageName(),
     * with NEW_TASK set. If no installed app handles that URI, startActivity throws
     * ActivityNotFoundException and a short toast is shown instead.
     */
    public final void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.unable_launch), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return com.vesdk.pro.R.color.white;
    }

    /**
     * Does nothing below API 23, the first level with dark status-bar icons. With this class's
     * overrides, full-screen mode is off, so the bar is colored white. Dark font is on, so the
     * icons are then darkened using the non-full-screen variant.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        if (isUseFullScreenMode()) {
            StatusBarUtil.setTransparent(this);
        } else {
            StatusBarUtil.setColor(this, getStatusBarColor());
        }
        if (isUseBlackFontWithStatusBar()) {
            StatusBarUtil.setDarkFont(this, true, isUseFullScreenMode());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return false;
    }
}
