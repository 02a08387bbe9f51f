package com.zenrolin.jianying.alilogin;

import androidx.appcompat.app.AppCompatActivity;
import app.auth.ui.UserResponseType;
import com.zenrolin.mycommon.model.UserModel;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;

public class LoginByMobileActivity extends AppCompatActivity {
    public static class LoginCallback extends HttpUtils.Callback<UserModel> {
        @Override
        public Type getType() {
            return new UserResponseType(this).getType();
        }

        @Override
        public void onSuccess(UserModel data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
