package com.zenrolin.jianying.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrolin.mycommon.model.UserModel;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;

import app.user.MyUserCallback;

public class MyFragment extends Fragment {
    public ImageView ivHead;
    public TextView tvName;
    public TextView tvVipTime;
    public ImageView ivLogin;
    public TextView tvLookVip;
    public TextView draft_box;
    public TextView draft_push;
    public TextView tvCacheSize;
    public View back;

    public void onViewClick(View view) {
    }

    public class UserInfoCallback extends HttpUtils.Callback<UserModel> {
        @Override
        public Type getType() {
            return new MyUserCallback(this).getType();
        }

        @Override
        public void onSuccess(UserModel data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
