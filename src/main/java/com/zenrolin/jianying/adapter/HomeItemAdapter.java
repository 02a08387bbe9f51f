/*
 * Shows ItemViewModel entries as image-only tiles from item_home_video and forwards taps to an
 * optional HomeItemClickListener by position. Only each entry's resource id is read, and names are
 * not displayed. Rows are bound straight from the list given to the constructor, so the caller
 * owns its contents.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.ItemViewModel;

import app.shared.common.util.DensityUtils;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.HomeItemViewHolder> {
    /**
     * Same list object the caller passed in; getItemCount reads its size on every call.
     */
    public List<ItemViewModel> items;

    public HomeItemAdapter(List<ItemViewModel> items) {
        this.items = items;
    }


    @NonNull
    @Override
    public HomeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HomeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemViewHolder holder, int position) {
        // Only the image resource is applied per row; nothing else in the tile changes between
        // positions.
        holder.icon.setImageResource(items.get(position).getResource());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth()/5,ViewGroup.LayoutParams.MATCH_PARENT);

        // The null check makes the listener optional, and the position passed is the one captured
        // when this tile was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                listener.onItemClick(position);
            }
        });

    }

    /**
     * Declared after the binding code but read inside each click lambda, so setting it later still
     * takes effect for tiles already on screen.
     */
    public HomeItemClickListener listener;

    public void setListener(HomeItemClickListener listener) {
        this.listener = listener;
    }

    public interface HomeItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HomeItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public View root;

        public HomeItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The icon uses the app's R.id.iv, while root comes from com.vesdk.pro.R. An id
            // missing from the layout leaves its field null.
            icon = itemView.findViewById(R.id.iv);
            root = itemView.findViewById(com.vesdk.pro.R.id.root);
        }
    }
}
