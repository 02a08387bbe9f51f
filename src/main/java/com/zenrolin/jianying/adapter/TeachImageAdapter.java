/*
 * Displays TeachBean entries as rounded-corner images from item_teach and reports taps with both
 * the bean and its position. Each image is loaded through Glide from the bean's getShowImg()
 * value, and the list passed in is read directly.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.TeachBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeachImageAdapter extends RecyclerView.Adapter<TeachImageAdapter.TeachImageViewHolder> {

    public List<TeachBean> items;

    public TeachImageAdapter(List<TeachBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TeachImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeachImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teach,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeachImageViewHolder holder, int position) {
        // applyDefaultRequestOptions sets RoundedCorners(60), a 60-pixel radius, as a default on
        // the RequestManager returned for this context. Later loads made through that same manager
        // use the default as well.
        Glide.with(holder.itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().transform(new RoundedCorners(60))).load(items.get(position).getShowImg()).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                // The bean is fetched from items at click time, using the position captured at
                // bind time.
                listener.onItemClick(items.get(position),position);
            }
        });
    }

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    public TeachImageClickListener listener;

    public void setListener(TeachImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the tapped bean first and its position second, the reverse order of HotAdapter's
     * callback.
     */
    public interface TeachImageClickListener{
        void onItemClick(TeachBean model,int pos);
    }

    public class TeachImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TeachImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the icon is looked up, so the layout needs an ivIcon view.
            icon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
