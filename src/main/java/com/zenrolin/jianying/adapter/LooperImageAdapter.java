/*
 * Feeds a RecyclerView a practically endless strip built from eight fixed image resources, cycling
 * through them by taking the position modulo the list size. No outside data enters; the images are
 * set once in the constructor.
 */
package com.zenrolin.jianying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;

import java.util.ArrayList;
import java.util.List;

public class LooperImageAdapter extends RecyclerView.Adapter{
    /**
     * Drawable ids in display order; the cycle length is the size of this list.
     */
    public List<Integer> images;

    /**
     * The order of the adds sets the cycle order: position 0 shows icon_vip_1, and position 8
     * wraps back to it.
     */
    public LooperImageAdapter() {
        images = new ArrayList<>();
        images.add(R.mipmap.icon_vip_1);
        images.add(R.mipmap.icon_vip_2);
        images.add(R.mipmap.icon_vip_3);
        images.add(R.mipmap.icon_vip_4);
        images.add(R.mipmap.icon_vip_5);
        images.add(R.mipmap.icon_vip_6);
        images.add(R.mipmap.icon_vip_7);
        images.add(R.mipmap.icon_vip_8);
    }

    // Practically endless list; the images repeat in a loop.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LooperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lopper_img,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView)holder.itemView.findViewById(R.id.img)).setImageResource(images.get(position%images.size()));
    }

    /**
     * Holds no fields; binding finds the ImageView by id itself.
     */
    public class LooperViewHolder extends RecyclerView.ViewHolder {

        public LooperViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
