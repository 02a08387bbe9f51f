/*
 * Shows a customer service screen whose four clickable entries all go through onViewClicked.
 * Depending on the view, it closes the screen, opens an external chat app by URI, copies a fixed
 * account name to the clipboard, or opens a web address in whatever app handles http links. Status
 * bar styling runs before super.onCreate and reads this class's hook overrides. ButterKnife
 * binding follows, so the five annotated fields are filled only after that.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meijvd.meijianjie.R;
import com.vesdk.publik.base.BaseActivity;

import app.core.common.util.StatusBarUtil;
import app.core.common.util.ToastUtils;

public class CustomerServiceActivity extends BaseActivity {

    /**
     * Filled by CustomerServiceActivity_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.btnLeft)
    public ImageView btnLeft;
    @BindView(R.id.tv_QQ)
    public TextView tvQQ;
    @BindView(R.id.goto_QQ)
    public TextView gotoQQ;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.scroll)
    public NestedScrollView scroll;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because the binding looks views up in the current
        // content and throws if a required one is missing.
        ButterKnife.bind(this);

    }

    /**
     * fl_gzh and fl_gsgw have no fields; their listeners come only from the binding class, which
     * must wire every id listed here.
     */
    @OnClick({R.id.btnLeft, R.id.goto_QQ, R.id.fl_gzh , R.id.fl_gsgw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                this.finish();
                break;
            case R.id.goto_QQ:
                // When no app handles this URI scheme, startActivity throws and the catch shows a
                // long toast instead.
                try {
                    //跳转到qq//与此qq陌生人聊天
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(CustomerServiceActivity.this, getString(R.string.install_qq), Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.fl_gzh:
                copyGzhAccount();

                break;
            case R.id.fl_gsgw:
                // An implicit ACTION_VIEW intent, so the system picks the handling app and may
                // show a chooser when several apps qualify.
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri url=Uri.parse("http://app.company.example/");
                intent.setData(url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //复制公众号
    public final void copyGzhAccount() {
        try {
            // Replaces the current clipboard content; any exception here, such as a null service,
            // shows the failure toast instead of propagating.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("gzh", "示例公众号"));
            ToastUtils.show(this, "公众号复制完成");
        } catch (Exception e) {
            ToastUtils.show(this, "公众号复制失败请重试~");
        }
    }
    public final void setStatusBar() {
        // Below API 23 nothing changes. With the overrides below, this sets the status bar color
        // and then turns on dark icons.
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
        return R.layout.activity_customer_service;
    }

    @Override
    public int getStatusBarColor() {
        return com.vesdk.pro.R.color.white;
    }
}
