/*
 * Lists the tutorials of the type and title that start puts on the intent, paging through
 * PageLoader. Every page, the first included, goes to one LoadCallback, which appends to the items
 * list and moves the loader's page on by one. The type extra is read from the intent on each load,
 * so the activity needs the extras that start sets.
 */
package com.zenrolin.jianying.teach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.teach.request.TeachListRequest;
import app.ui.PageLoader;
import com.meijvd.meijianjie.R;
import com.zenrolin.jianying.adapter.TeachListAdapter;
import com.zenrolin.jianying.web.WebActivity;
import com.zenrolin.mycommon.model.TeachBean;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tutorials of one type ("0" = all) under the given title; a tap opens the tutorial's page.
 */
public class TeachListActivity extends AppCompatActivity {
    public final List<TeachBean> items = new ArrayList<>();
    public final TeachListAdapter adapter = new TeachListAdapter(items);
    public final PageLoader pager = new PageLoader() {
        @Override
        public void load(int page) {
            Map<String, String> params = params(page);
            // The type is read again from the intent on each page; a missing extra puts null into
            // the parameter map.
            params.put("type", getIntent().getStringExtra("type"));
            // Unlike TeachFragment, every page here uses the appending callback, and items is
            // never cleared.
            HttpUtils.get(HttpUtils.BASE_URL + "/teach/u/list", params, new LoadCallback());
        }
    };

    /**
     * onCreate reads the title extra and load reads the type extra, so both are passed here.
     */
    public static void start(Context context, String type, String title) {
        context.startActivity(new Intent(context, TeachListActivity.class).putExtra("type", type).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btnLeft).setOnClickListener(v -> finish());
        adapter.setListener((model, pos) -> WebActivity.start(this, model.getTitle(), model.getLinkUrl()));
        pager.attach(findViewById(R.id.recyclerView), adapter, new LinearLayoutManager(this));
    }

    public class LoadCallback extends HttpUtils.Callback<List<TeachBean>> {
        @Override
        public Type getType() {
            return new TeachListRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TeachBean> data) {
            items.addAll(data);
            adapter.notifyDataSetChanged();
            // A full page of PageLoader.SIZE items tells the loader another may follow, and a
            // shorter page ends the paging.
            pager.loaded(pager.page + 1, data.size() == PageLoader.SIZE);
        }

        @Override
        public void onError(String msg) {
            pager.failed(TeachListActivity.this, msg);
        }
    }
}
