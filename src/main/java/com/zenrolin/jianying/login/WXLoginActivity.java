package com.zenrolin.jianying.login;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import app.login.WXLoginResponseCallback;
import com.zenrolin.mycommon.model.UserModel;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;

public class WXLoginActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, WXLoginActivity.class));
    }

    public static class WxLoginCallback extends HttpUtils.Callback<UserModel> {
        @Override
        public Type getType() {
            return new WXLoginResponseCallback(this).getType();
        }

        @Override
        public void onSuccess(UserModel data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
