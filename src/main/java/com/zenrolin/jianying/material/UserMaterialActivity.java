package com.zenrolin.jianying.material;

import androidx.appcompat.app.AppCompatActivity;
import app.material.UserMaterialPageCallback;
import com.zenrolin.mycommon.model.MaterialModel;
import com.zenrolin.mycommon.model.NetPageResponse;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;

public class UserMaterialActivity extends AppCompatActivity {
    public static class MaterialRequestCallback extends HttpUtils.Callback<NetPageResponse<MaterialModel>> {
        @Override
        public Type getType() {
            return new UserMaterialPageCallback(this).getType();
        }

        @Override
        public void onSuccess(NetPageResponse<MaterialModel> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
