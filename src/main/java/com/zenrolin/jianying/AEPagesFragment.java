/*
 * Shows one category's AE templates in a three-column grid: newInstance stores the category id and
 * the list address in the arguments, onCreateView builds the RecyclerView with an inline adapter
 * over the items field and starts the request, and AEListCallback replaces items with the server's
 * list and refreshes the adapter. The adapter and the callback share the items list, which stays
 * empty until the first answer arrives.
 */
package com.zenrolin.jianying;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.meijvd.meijianjie.R;
import com.vesdk.publik.model.bean.DataBean;
import com.vesdk.publik.model.bean.TypeBean;
import com.zenrolin.mycommon.model.NetResponse;
import com.zenrolin.mycommon.net.HttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.common.util.ToastUtils;

/**
 * The AE templates of one category (all of them for a null category) from aeApi, as a grid of
 * cover and name.
 */
public class AEPagesFragment extends Fragment {
    public final List<DataBean> items = new ArrayList<>();
    public RecyclerView recyclerView;

    public static AEPagesFragment newInstance(TypeBean type, String aeApi) {
        AEPagesFragment fragment = new AEPagesFragment();
        Bundle args = new Bundle();
        // A null category is stored as an empty id, and that empty id is what the request later
        // sends as typeId.
        args.putString("typeId", type == null ? "" : type.getId());
        args.putString("aeApi", aeApi);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract;
                // the bind step looks its views up by id each time.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(items.get(position).getName());
                Glide.with(holder.itemView).load(items.get(position).getCover()).into((ImageView) holder.itemView.findViewById(R.id.ivIcon));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // The request starts on every view creation, so coming back to the fragment after its view
        // was destroyed fetches the list again.
        HttpUtils.get(getArguments().getString("aeApi"), Collections.singletonMap("typeId", getArguments().getString("typeId")), new AEListCallback());
        return recyclerView;
    }

    public class AEListCallback extends HttpUtils.Callback<List<DataBean>> {
        @Override
        public Type getType() {
            // Gson needs the full envelope type, NetResponse wrapping a list of DataBean, because
            // generic types are erased at run time.
            return new TypeToken<NetResponse<List<DataBean>>>() {
            }.getType();
        }

        @Override
        public void onSuccess(List<DataBean> data) {
            // Clearing before adding replaces the list instead of appending, so a repeated load
            // does not duplicate entries.
            items.clear();
            items.addAll(data);
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(getContext(), msg);
        }
    }
}
