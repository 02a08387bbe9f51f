package com.zenrolin.jianying.material;

import androidx.fragment.app.Fragment;
import app.material.MaterialPageCallback;
import com.zenrolin.mycommon.model.MaterialModel;
import com.zenrolin.mycommon.model.NetPageResponse;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;

public class MaterialChildFragment extends Fragment {
    public static class MaterialRequestCallback extends HttpUtils.Callback<NetPageResponse<MaterialModel>> {
        @Override
        public Type getType() {
            return new MaterialPageCallback(this).getType();
        }

        @Override
        public void onSuccess(NetPageResponse<MaterialModel> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
