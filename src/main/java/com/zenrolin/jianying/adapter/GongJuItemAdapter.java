/*
 * Binds a list of ItemViewModel entries into rows inflated from item_video, showing each entry's
 * image resource and name and reporting taps by adapter position. The constructor keeps the
 * caller's list object itself, and the row count always follows that list's current size. A click
 * listener may be set at any time, and taps made while none is set are dropped.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.ItemViewModel;

import app.shared.common.util.DensityUtils;

import java.util.List;

/**
 * Lists tool entries as icon and name.
 */
public class GongJuItemAdapter extends RecyclerView.Adapter<GongJuItemAdapter.GongJuItemViewHolder> {
    /**
     * This is the caller's own list, so changes to it reach the screen only after the adapter is
     * notified.
     */
    public List<ItemViewModel> items;
    /**
     * Null until setOnItemClickListener is called. It is read at click time, so a listener set
     * after binding still receives taps on rows already shown.
     */
    public GongJuItemClickListener listener;

    public GongJuItemAdapter(List<ItemViewModel> items) {
        this.items = items;
    }

    public void setOnItemClickListener(GongJuItemClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public GongJuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GongJuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull GongJuItemViewHolder holder, int position) {
        // getResource() must yield a drawable resource id, because setImageResource treats it as
        // one.
        holder.icon.setImageResource(items.get(position).getResource());
        holder.name.setText(items.get(position).getName());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth()/5,ViewGroup.LayoutParams.MATCH_PARENT);

        // The lambda captures the position at bind time, so the listener gets the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GongJuItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public View root;
        public GongJuItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // The icon id comes from the app's R, while name and root come from com.vesdk.pro.R.
            // Each must match a view inside item_video, or findViewById leaves that field null.
            icon = itemView.findViewById(R.id.ivIcon);
            name = itemView.findViewById(com.vesdk.pro.R.id.tvName);
            root = itemView.findViewById(com.vesdk.pro.R.id.root);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface GongJuItemClickListener{
        public void onItemClick(int pos);
    }
}
