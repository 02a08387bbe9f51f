/*
 * Loads the hot keyword list into a four-column grid when the screen opens. Tapping a keyword
 * copies it into the search box and searches; the search button does the same with the trimmed
 * typed text. Each search asks the server for templates that match the keyword and shows only
 * their names in a single-column list, with an empty-state text when no name comes back. Both
 * requests go through HttpUtils, and their inner callbacks write into the activity's two adapters.
 */
package com.zenrolin.jianying.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.util.ToastUtils;
import app.search.SearchDataCallback;
import app.search.SearchKeywordCallback;
import com.meijvd.meijianjie.R;
import com.vesdk.publik.model.bean.DataBean;
import com.zenrolin.jianying.adapter.HotAdapter;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hot keywords, and a search of the AE templates by a typed or tapped keyword.
 */
public class SearchActivity extends AppCompatActivity {
    public EditText etKeyword;
    public TextView tvEmpty;
    public final HotAdapter hotAdapter = new HotAdapter(new ArrayList<>());
    public final HotAdapter resultAdapter = new HotAdapter(new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etKeyword = findViewById(R.id.etKeyword);
        tvEmpty = findViewById(R.id.tvEmpty);
        findViewById(R.id.btnLeft).setOnClickListener(v -> finish());
        // Trimming turns a keyword of only spaces into an empty string, which search then stops.
        findViewById(R.id.tvSearch).setOnClickListener(v -> search(etKeyword.getText().toString().trim()));
        // The box gets the tapped text first, so a later press of the search button repeats the
        // same search.
        hotAdapter.setListener((pos, tag) -> {
            etKeyword.setText(tag);
            search(tag);
        });
        RecyclerView rvHot = findViewById(R.id.rvHot);
        rvHot.setLayoutManager(new GridLayoutManager(this, 4));
        rvHot.setAdapter(hotAdapter);
        RecyclerView rvResult = findViewById(R.id.recyclerView);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(resultAdapter);
        HttpUtils.get(HttpUtils.BASE_URL + "/ae/u/hotkeywords", null, new KeywordRequestCallback());
    }

    public void search(String keyword) {
        // An empty keyword shows a toast and sends no request, and the previous results stay on
        // screen.
        if (keyword.isEmpty()) {
            ToastUtils.show(this, R.string.search_no_keyword);
            return;
        }
        // The keyword goes as a query parameter. The list changes only in the success callback, so
        // a failed search leaves the earlier results in place.
        HttpUtils.get(HttpUtils.BASE_URL + "/ae/u/aelist", Collections.singletonMap("keyword", keyword), new SearchRequestCallback());
    }

    public class SearchRequestCallback extends HttpUtils.Callback<List<DataBean>> {
        @Override
        public Type getType() {
            return new SearchDataCallback(this).getType();
        }

        @Override
        public void onSuccess(List<DataBean> data) {
            // Only the names reach the adapter, and every other field of each bean is dropped.
            List<String> names = new ArrayList<>();
            for (DataBean bean : data) {
                names.add(bean.getName());
            }
            resultAdapter.setItems(names);
            // For example, a reply with 0 beans clears the list and shows tvEmpty, while a reply
            // with 3 beans shows three names and hides it.
            tvEmpty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(SearchActivity.this, msg);
        }
    }

    public class KeywordRequestCallback extends HttpUtils.Callback<List<String>> {
        @Override
        public Type getType() {
            return new SearchKeywordCallback(this).getType();
        }

        @Override
        public void onSuccess(List<String> data) {
            // onCreate asks for the hot list once per activity start, so a failed load leaves the
            // grid empty and shows the server message.
            hotAdapter.setItems(data);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(SearchActivity.this, msg);
        }
    }
}
