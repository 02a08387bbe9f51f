package com.zenrolin.jianying.teach;

import androidx.fragment.app.Fragment;
import app.teach.request.TeachFragmentPageRequest;
import app.teach.request.TeachFragmentRequest;
import com.zenrolin.mycommon.model.TeachBean;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.List;

public class TeachFragment extends Fragment {
    public static class LoadCallback extends HttpUtils.Callback<List<TeachBean>> {
        @Override
        public Type getType() {
            return new TeachFragmentRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TeachBean> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }

    public static class LoadMoreCallback extends HttpUtils.Callback<List<TeachBean>> {
        @Override
        public Type getType() {
            return new TeachFragmentPageRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TeachBean> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
