package com.zenrolin.jianying.login;

import androidx.appcompat.app.AppCompatActivity;
import app.login.LoginResponseCallback;
import com.zenrolin.mycommon.model.UserModel;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;

public class LoginActivity extends AppCompatActivity {
    public static class LoginCallback extends HttpUtils.Callback<UserModel> {
        @Override
        public Type getType() {
            return new LoginResponseCallback(this).getType();
        }

        @Override
        public void onSuccess(UserModel data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
