/*
 * Shows MaterialModel entries as cards with a cover image, an avatar and a play marker for videos,
 * built on BaseRVAdapter. Each card view owns one MaterialItemClickListener, stored both as its
 * click listener and as its tag. onBindViewHolder pulls it back out of the tag and updates its
 * position, so a tap reports the item now shown. Content arrives through addAll, which can append
 * or replace. Images load through Glide, with the cover going into a custom target that reads the
 * bitmap's size.
 */
package com.zenrolin.jianying.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.vesdk.publik.adapter.BaseRVAdapter;
import com.zenrolin.mycommon.model.MaterialModel;

import app.shared.common.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class MaterialAdapter extends BaseRVAdapter<MaterialAdapter.MaterialViewHolder> {
    public MaterialAdapter(Context context) {
    }


    /**
     * Owned by the adapter and never replaced; addAll copies entries into it.
     */
    public List<MaterialModel> items = new ArrayList<>();
    /**
     * Null until the first onCreateViewHolder, which creates it from the parent's context and
     * reuses it afterwards.
     */
    public LayoutInflater inflater;


    /**
     * With isNeedClean true, old entries are cleared first, even when the new list is null or
     * empty, which leaves the adapter empty. With false, entries are appended. A full
     * notifyDataSetChanged follows in every case.
     */
    public void addAll(List<MaterialModel> items , boolean isNeedClean) {
        if (isNeedClean){
            this.items.clear();
        }
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MaterialViewHolder holder, int position) {
        // The tag was set in onCreateViewHolder, so for holders this adapter creates it is always
        // a MaterialItemClickListener.
        MaterialItemClickListener itemClickListener = (MaterialItemClickListener) holder.itemView.getTag();
        // Must run on every bind, otherwise the listener keeps the position of the row this holder
        // showed before.
        itemClickListener.setPosition(position);
        MaterialModel model = items.get(position);
        String imgUrl ;
        // Videos show their cover image, pictures their own address.
        if (model.getPathUrl().contains("mp4")){
            imgUrl = model.getCoverImg();
            holder.playIcon.setVisibility(View.VISIBLE);
        }else {
            imgUrl = model.getPathUrl();
            holder.playIcon.setVisibility(View.GONE);
        }
        // The avatar is requested here as well as when the cover is ready, so it still appears if
        // the cover load fails.
        Glide.with(holder.itemView.getContext()).load(model.getAvatar())
                .placeholder(R.mipmap.icon_head_default)
                .into(holder.avatar);
        // Resets the background to the divider color first, so a recycled card does not show its
        // old cover while the new one loads.
        holder.background.setImageResource(R.color.colorListDivider);
        CenterCrop transform = new CenterCrop();
        // A SimpleTarget receives the bitmap instead of Glide drawing into the view, which lets
        // the code read its size. The placeholder and error drawables are delivered through the
        // same target.
        Glide.with(holder.itemView.getContext()).asBitmap().load(imgUrl).optionalTransform(transform)
                .placeholder(com.vesdk.pro.R.drawable.ae_default)
                .error(com.vesdk.pro.R.drawable.ae_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int vWidth = resource.getWidth();
                        int vHeight = resource.getHeight();
                        int h = DensityUtils.dpToPx(180);
                        // Width follows the bitmap's aspect ratio at a fixed 180 dp height. With
                        // integer division, a 1080×1920 bitmap and h = 540 px give w = 1080 × 540
                        // / 1920 = 303.
                        int w = vWidth * h / vHeight;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w,h);
                        holder.background.setImageBitmap(resource);

                        Glide.with(holder.itemView.getContext()).load(model.getAvatar())
                                .placeholder(R.mipmap.icon_head_default)
                                .into(holder.avatar);
                    }
                });
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater==null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        View convertView =  inflater.inflate(R.layout.item_matarial,parent,false);
        MaterialItemClickListener itemClickListener = new MaterialItemClickListener();
        convertView.setOnClickListener(itemClickListener);
        convertView.setTag(itemClickListener);
        return new MaterialViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Every position gets its own view type.
    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses holders only within a single view type, so a holder is never handed
        // to a different position.
        return position;
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder{
        public ImageView background;
        public ImageView avatar;
        public View playIcon;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.ivBg);
            avatar = itemView.findViewById(com.vesdk.pro.R.id.circle);
            playIcon = itemView.findViewById(R.id.ivPlay);
        }
    }



    /**
     * BaseItemClickListener supplies position, lastCheck and mOnItemClickListener. onClick records
     * the tapped position as lastCheck before notifying.
     */
    public class MaterialItemClickListener extends BaseItemClickListener{

        @Override
        public void onClick(View view) {
            lastCheck = position;
            if (mOnItemClickListener != null) {
                // Passes the model found at the stored position, read from items at click time.
                mOnItemClickListener.onItemClick(position, items.get(position));
            }
        }
    }
}
