/*
 * Signs in with a phone number and a code the server sends to it. Both buttons first validate the
 * number through phone(), which shows a toast and returns null for a bad number, so then no
 * request is made. The send button posts the number to have a code sent. The login button posts
 * number and code, and its response goes through the shared login callback, which stores the user,
 * broadcasts and finishes this activity.
 */
package com.zenrolin.jianying.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.util.ToastUtils;
import app.login.LoginResponseCallback;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.model.UserModel;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Phone sign-in: the server sends a code to the number, then checks it.
 */
public class LoginActivity extends AppCompatActivity {
    public EditText etPhone;
    public EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        findViewById(R.id.btnSendCode).setOnClickListener(v -> {
            String phone = phone();
            if (phone != null) {
                HttpUtils.post(HttpUtils.BASE_URL + "/user/u/sendcode", Collections.singletonMap("phone", phone), new SendCodeCallback());
            }
        });
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            String phone = phone();
            if (phone != null) {
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                // The code is only trimmed, not checked here; the server decides whether it is
                // right.
                params.put("code", etCode.getText().toString().trim());
                HttpUtils.post(HttpUtils.BASE_URL + "/user/u/login", params, new LoginCallback(this));
            }
        });
    }

    /** The number typed, or null after telling the user it is not a mobile number. */
    public String phone() {
        String phone = etPhone.getText().toString().trim();
        // matches requires the whole string to fit: 11 digits starting with 1. For example,
        // 13800138000 passes, while 1380013800 (10 digits) or 23800138000 fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.show(this, R.string.login_bad_phone);
            return null;
        }
        return phone;
    }

    /**
     * Inner rather than static, so that its toasts can use LoginActivity.this.
     */
    public class SendCodeCallback extends HttpUtils.Callback<Object> {
        @Override
        public Type getType() {
            // The plain NetResponse class is enough here, because onSuccess ignores the data and
            // only confirms the send.
            return NetResponse.class;
        }

        @Override
        public void onSuccess(Object data) {
            ToastUtils.show(LoginActivity.this, R.string.login_code_sent);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(LoginActivity.this, msg);
        }
    }

    /**
     * Same handling as WxLoginCallback, and the activity passed in is finished on success; only
     * the parsed response type differs.
     */
    public static class LoginCallback extends WXLoginActivity.WxLoginCallback {
        public LoginCallback(Activity activity) {
            super(activity);
        }

        @Override
        public Type getType() {
            return new LoginResponseCallback(this).getType();
        }
    }
}
