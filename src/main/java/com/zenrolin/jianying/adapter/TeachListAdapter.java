/*
 * Lists TeachBean entries as rows from item_list_teach with an image, a label tag, a title and a
 * creation date. Taps go to an optional listener as the bean and its position. The image loads
 * through Glide with no transform, and the three texts are set straight from the bean.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.TeachBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class TeachListAdapter extends RecyclerView.Adapter<TeachListAdapter.TeachListViewHolder> {

    public List<TeachBean> items;

    public TeachListAdapter(List<TeachBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TeachListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeachListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_teach,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeachListViewHolder holder, int position) {
        // A plain Glide load into the icon; unlike TeachImageAdapter, no corner rounding is
        // applied.
        Glide.with(holder.itemView.getContext()).load(items.get(position).getShowImg()).into(holder.icon);
        holder.labelTag.setText(items.get(position).getLabelTag());
        holder.title.setText(items.get(position).getTitle());
        // The date string is shown exactly as stored, with no formatting here.
        holder.time.setText(items.get(position).getCreateDate());
        // The listener is read when the row is clicked, not at bind time, so it may be set after
        // the list is shown.
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                listener.onItemClick(items.get(position),position);
            }
        });
    }

    /**
     * Null until setListener is called; taps are dropped while it is null.
     */
    public TeachListClickListener listener;

    public void setListener(TeachListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface TeachListClickListener{
        /**
         * Arguments are the bean at the bound position and that position.
         */
        void onItemClick(TeachBean model,int pos);
    }

    public class TeachListViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView labelTag;
        public TextView time;
        /**
         * All four ids come from the app's R and must exist in item_list_teach.
         */
        public TeachListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
            labelTag = itemView.findViewById(R.id.tvLabelTag);
            time = itemView.findViewById(R.id.tvTime);
        }
    }
}
