/*
 * Shows tutorial cards in a paged list that PageLoader builds on a RecyclerView made in
 * onCreateView. The loader calls load with a page number. Page 1 goes to LoadCallback, which
 * replaces the shared items list, and later pages go to LoadMoreCallback, which appends to it.
 * Both callbacks report back through pager.loaded or pager.failed, so the loader learns the
 * current page and whether another may follow.
 */
package com.zenrolin.jianying.teach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.teach.request.TeachFragmentPageRequest;
import app.teach.request.TeachFragmentRequest;
import app.ui.PageLoader;
import com.zenrolin.jianying.adapter.TeachImageAdapter;
import com.zenrolin.jianying.web.WebActivity;
import com.zenrolin.mycommon.model.TeachBean;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Teach tab: tutorial cards of all types, paged; a tap opens the tutorial's page.
 */
public class TeachFragment extends Fragment {
    public final List<TeachBean> items = new ArrayList<>();
    public final TeachImageAdapter adapter = new TeachImageAdapter(items);
    public final PageLoader pager = new PageLoader() {
        @Override
        public void load(int page) {
            Map<String, String> params = params(page);
            // The type is fixed at "0" on every page this fragment requests.
            params.put("type", "0");
            // The callback is chosen by page number so that a reload of page 1 does not stack onto
            // the old cards: page 1 clears the list, and any other page appends.
            HttpUtils.get(HttpUtils.BASE_URL + "/teach/u/list", params, page == 1 ? new LoadCallback() : new LoadMoreCallback());
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter.setListener((model, pos) -> WebActivity.start(getContext(), model.getTitle(), model.getLinkUrl()));
        // The fragment inflates no layout of its own. Its view is whatever attach returns for the
        // RecyclerView made here.
        return pager.attach(new RecyclerView(requireContext()), adapter, new LinearLayoutManager(getContext()));
    }

    public class LoadCallback extends HttpUtils.Callback<List<TeachBean>> {
        @Override
        public Type getType() {
            return new TeachFragmentRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TeachBean> data) {
            // Clearing before adding makes a reload of page 1 show only the fresh cards.
            items.clear();
            items.addAll(data);
            adapter.notifyDataSetChanged();
            // Another page is assumed only when this one came back full. For example, if SIZE were
            // 20, a reply of 20 cards allows another page and a reply of 13 ends the paging.
            pager.loaded(1, data.size() == PageLoader.SIZE);
        }

        @Override
        public void onError(String msg) {
            pager.failed(getContext(), msg);
        }
    }

    public class LoadMoreCallback extends HttpUtils.Callback<List<TeachBean>> {
        @Override
        public Type getType() {
            return new TeachFragmentPageRequest(this).getType();
        }

        @Override
        public void onSuccess(List<TeachBean> data) {
            items.addAll(data);
            adapter.notifyDataSetChanged();
            // The next page number comes from pager.page, so that field must still hold the last
            // loaded page when this reply arrives.
            pager.loaded(pager.page + 1, data.size() == PageLoader.SIZE);
        }

        @Override
        public void onError(String msg) {
            pager.failed(getContext(), msg);
        }
    }
}
