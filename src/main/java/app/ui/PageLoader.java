/*
 * Turns scroll events into page requests: attach installs the list and calls first, the subclass's
 * load fetches a page and must answer with loaded or failed, and onScrolled asks for page + 1 once
 * the list cannot scroll further down. The loading flag keeps one request in flight, and page
 * holds the last page reported by loaded.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import app.core.common.util.ToastUtils;

/**
 * Paging of a server list: the first page on attach, the next one when the list is scrolled to its
 * end, one request at a time while more pages exist.
 */
public abstract class PageLoader extends RecyclerView.OnScrollListener {
    public static final int SIZE = 10;
    public int page;
    public boolean loading;
    public boolean hasMore;

    public abstract void load(int page);

    /**
     * Paging query for a page, e.g. page 3 gives pageNum 3 and pageSize 10.
     */
    public Map<String, String> params(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(SIZE));
        return params;
    }

    public RecyclerView attach(RecyclerView list, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layout) {
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        list.addOnScrollListener(this);
        first();
        return list;
    }

    public void first() {
        page = 0;
        loading = true;
        load(1);
    }

    public void loaded(int page, boolean hasMore) {
        this.page = page;
        this.hasMore = hasMore;
        loading = false;
    }

    /**
     * Clears loading without changing page, so while hasMore is still true the next scroll to the
     * end asks for the failed page again.
     */
    public void failed(Context context, String msg) {
        loading = false;
        ToastUtils.show(context, msg);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
        if (hasMore && !loading && !list.canScrollVertically(1)) {
            loading = true;
            load(page + 1);
        }
    }
}
