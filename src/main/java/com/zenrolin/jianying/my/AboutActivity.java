/*
 * Shows an about screen. After the base activity's setup, it binds views, fills four labels with a
 * version string and contact text, and sends every click through one handler. That handler closes
 * the screen, opens in-app web pages for the agreement, privacy and complaint entries, launches an
 * external chat app by URI, or copies text to the system clipboard and shows a toast. Status bar
 * styling runs before super.onCreate and reads three hook methods that this class overrides, so
 * changing those overrides changes the styling.
 */
package com.zenrolin.jianying.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meijvd.meijianjie.R;
import com.vesdk.publik.base.BaseActivity;
import com.zenrolin.jianying.web.WebActivity;

import app.core.common.util.StatusBarUtil;
import app.core.common.util.ToastUtils;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    /**
     * These fields are filled by AboutActivity_ViewBinding and set back to null by its unbind, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_qq)
    public TextView tvQQ;
    @BindView(R.id.tv_wx)
    public TextView tv_wx;
    @BindView(R.id.tv_wx_lianxi)
    public TextView tv_wx_lianxi;
    /**
     * Only views wired in AboutActivity_ViewBinding reach this method, so an id added to this list
     * alone gets no listener.
     */
    @OnClick({R.id.btnLeft, R.id.tv_agreement, R.id.tv_privacy ,R.id.tv_qq,R.id.tv_complaints ,R.id.tv_wx,R.id.tv_wx_lianxi})
    public void OnViewClick(View view){
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.tv_agreement:
                WebActivity.start(this, getString(R.string.user_agreement), "http://api.appmaker.example/appsystem/app/article/u/protocolInfo?protocolId=f36886ff7a914c7c96b6309d57b29b6f");//用户协议
                break;
            case R.id.tv_privacy:
                WebActivity.start(this, getString(R.string.privacy_policy), "http://api.appmaker.example/appsystem/app/article/u/protocolInfo?protocolId=f8ebcb45a81f4389a610a5b91bcf77eb");//隐私政策
                break;
            case R.id.tv_complaints:
                WebActivity.start(this, getString(R.string.complaints_suggestions), "http://feedback.company.example/V1veoH4");//投诉建议
                break;
            case R.id.tv_qq:
                // startActivity throws ActivityNotFoundException when no installed app handles
                // this URI scheme; the catch turns that into a long toast instead of a crash.
                try {
                    //跳转到qq//与此qq陌生人聊天
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(AboutActivity.this, getString(R.string.install_qq), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_wx:

                copyOfficialAccount();

                break;
            case R.id.tv_wx_lianxi:

                copyWechatNumber();


                break;
        }

    }

    //复制公众号
    public final void copyOfficialAccount() {
        try {
            // This replaces whatever was on the clipboard. Any exception, including one from a
            // null service or a failed cast, ends in the failure toast instead of propagating.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("mjj", getString(R.string.app_name)));
            ToastUtils.show(this, getString(R.string.copy_official));
        } catch (Exception e) {
            ToastUtils.show(this, getString(R.string.copy_official_failed));
        }
    }

    //复制微信联系方式
    public final void copyWechatNumber() {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument is only the label the system attaches to the clip; the second is
            // the text that actually gets pasted.
            cm.setPrimaryClip(ClipData.newPlainText("13800000000", "13900000000"));
            ToastUtils.show(this, getString(R.string.copy_wechat_number));
        } catch (Exception e) {
            ToastUtils.show(this, getString(R.string.copy_official_failed));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so the status bar is styled first; every hook it reads
        // returns a constant in this class.
        setStatusBar();
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate and before the setText calls. Binding looks views up
        // in the current content and throws if a required one is missing, and the fields stay null
        // until it runs.
        ButterKnife.bind(this);
        tvVersion.setText(getString(R.string.version)+"：v2.6.6");
        tvQQ.setText(getString(R.string.contact_customer)+"：123456789");
        tv_wx.setText(getString(R.string.official_account)+"：美剪辑");
        tv_wx_lianxi.setText(getString(R.string.wechat)+"：13900000000");
    }


    @Override
    public int getStatusBarColor() {
        return com.vesdk.pro.R.color.white;
    }

    public void setStatusBar() {
        // Below API 23 nothing changes. With the overrides below (not full screen, dark font),
        // this takes the setColor branch and then turns on dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置全屏显示
            if (isUseFullScreenMode()) {
                StatusBarUtil.setTransparent(this);
            } else {
                StatusBarUtil.setColor(this, getStatusBarColor());
            }

            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setDarkFont(this, true, isUseFullScreenMode());
            }

        }
    }

    @Override
    public boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

}
