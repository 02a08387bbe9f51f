package com.zenrolin.jianying.search;

import androidx.appcompat.app.AppCompatActivity;
import app.search.SearchDataCallback;
import app.search.SearchKeywordCallback;
import com.vesdk.publik.model.bean.DataBean;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    public static class SearchRequestCallback extends HttpUtils.Callback<List<DataBean>> {
        @Override
        public Type getType() {
            return new SearchDataCallback(this).getType();
        }

        @Override
        public void onSuccess(List<DataBean> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }

    public static class KeywordRequestCallback extends HttpUtils.Callback<List<String>> {
        @Override
        public Type getType() {
            return new SearchKeywordCallback(this).getType();
        }

        @Override
        public void onSuccess(List<String> data) {
        }

        @Override
        public void onError(String msg) {
        }
    }
}
