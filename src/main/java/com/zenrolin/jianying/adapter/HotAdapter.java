/*
 * Lists plain strings as text rows from item_hot and reports a tap with both its position and its
 * string. setItems swaps in a whole new list and redraws every row, which is how content changes
 * after construction.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;

import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> {
    public List<String> items;
    public HotItemClickListener listener;

    public HotAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Replaces the reference rather than copying entries. notifyDataSetChanged rebinds every
     * visible row because no finer change is known.
     */
    public void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        holder.name.setText(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                // The string is looked up in the current items list when the tap happens, not
                // copied at bind time.
                listener.onItemClick(position,items.get(position));
            }
        });
    }

    public void setListener(HotItemClickListener listener) {
        this.listener = listener;
    }

    public interface HotItemClickListener{
        /**
         * tag is the row's own text, the same value as items.get(pos).
         */
        void onItemClick(int pos,String tag);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public View root;
        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids come from com.vesdk.pro.R rather than the app's R, so item_hot must contain
            // views with those ids.
            name = itemView.findViewById(com.vesdk.pro.R.id.tvName);
            root = itemView.findViewById(com.vesdk.pro.R.id.root);
        }
    }

}
