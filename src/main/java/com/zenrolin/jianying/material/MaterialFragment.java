package com.zenrolin.jianying.material;

import androidx.fragment.app.Fragment;
import app.material.MaterialTagCallback;
import com.zenrolin.mycommon.model.TagListModel;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.List;

public class MaterialFragment extends Fragment {
    public static class TagRequestCallback extends HttpUtils.Callback<List<TagListModel>> {
        @Override
        public Type getType() {
            return new MaterialTagCallback(this).getType();
        }

        @Override
        public void onSuccess(List<TagListModel> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
