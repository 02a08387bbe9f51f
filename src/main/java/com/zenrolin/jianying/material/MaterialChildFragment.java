/*
 * Shows one tag's materials in a two-column staggered grid that loads page by page. The PageLoader
 * asks for a page using the tag id from the arguments. The callback adds the page to the adapter
 * and tells the loader the page number and whether more exist, or passes on the failure. grid
 * wires taps to PlayActivity.
 */
package com.zenrolin.jianying.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.material.MaterialPageCallback;
import app.ui.PageLoader;
import com.zenrolin.jianying.adapter.MaterialAdapter;
import com.zenrolin.mycommon.model.MaterialModel;
import com.zenrolin.mycommon.model.NetPageResponse;
import com.zenrolin.mycommon.net.HttpUtils;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The materials of one tag, paged.
 */
public class MaterialChildFragment extends Fragment {
    public MaterialAdapter adapter;
    /**
     * load starts from the loader's own paging parameters for the page and adds the tag id.
     */
    public final PageLoader pager = new PageLoader() {
        @Override
        public void load(int page) {
            Map<String, String> params = params(page);
            // requireArguments throws if the fragment was made without arguments, so newInstance
            // is the way to create it.
            params.put("tagId", requireArguments().getString("tagId"));
            HttpUtils.get(HttpUtils.BASE_URL + "/material/u/list", params, new MaterialRequestCallback());
        }
    };

    public static MaterialChildFragment newInstance(String tagId) {
        MaterialChildFragment fragment = new MaterialChildFragment();
        Bundle args = new Bundle();
        args.putString("tagId", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new MaterialAdapter(getContext());
        return grid(new RecyclerView(requireContext()), adapter, pager);
    }

    /** A material grid whose taps play the material; shared with UserMaterialActivity. */
    public static RecyclerView grid(RecyclerView list, MaterialAdapter adapter, PageLoader pager) {
        // Items are cast to MaterialModel, so the adapter must hold only materials. PlayActivity
        // receives the tapped item's path.
        adapter.setOnItemClickListener((position, item) -> PlayActivity.start(list.getContext(), ((MaterialModel) item).getPathUrl()));
        // attach returns the list it set up, which becomes the fragment's view.
        return pager.attach(list, adapter, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    public class MaterialRequestCallback extends HttpUtils.Callback<NetPageResponse<MaterialModel>> {
        @Override
        public Type getType() {
            return new MaterialPageCallback(this).getType();
        }

        @Override
        public void onSuccess(NetPageResponse<MaterialModel> data) {
            // Page 1 replaces the list (second argument true) and later pages append, so a reload
            // from page 1 does not duplicate items.
            adapter.addAll(data.getList(), data.pageNum == 1);
            // Tells the loader which page arrived and whether another follows.
            pager.loaded(data.pageNum, data.hasNextPage());
        }

        @Override
        public void onError(String msg) {
            pager.failed(getContext(), msg);
        }
    }
}
