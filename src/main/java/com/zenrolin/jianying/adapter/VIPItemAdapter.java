/*
 * Shows VIP plans as selectable cards from item_vip, with one card highlighted as the current
 * choice. selectedPosition starts at 0, so the first plan is highlighted before any tap, and
 * setSelectedPosition moves the highlight and redraws every card. Each bind looks up its views by
 * id, fills in the name, current price, struck-through original price and description, then
 * applies either the pressed or the normal style. A tap reports price, id and position to the
 * listener, and the adapter itself does not change the selection on tap.
 */
package com.zenrolin.jianying.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.model.VIPType;

import app.shared.common.util.DensityUtils;

import java.util.List;

public class VIPItemAdapter extends RecyclerView.Adapter {
    /**
     * Read by reference; a null entry is allowed and binds as a card left untouched.
     */
    public List<VIPType> items;

    public VIPItemAdapter(List<VIPType> items) {
        this.items = items;
    }

    /**
     * Index into items of the highlighted plan. It is not checked against the list size, so an
     * out-of-range value highlights no card.
     */
    public int selectedPosition = 0;

    /**
     * Callers move the highlight through here, and the full notify restyles both the old and the
     * new card.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VIPType vipType = items.get(position);
        // A null VIPType skips all binding, so that card keeps whatever the layout or a recycled
        // holder showed before.
        if (vipType!=null){

            View llRootView = holder.itemView.findViewById(R.id.llRootView);
            View llbg = holder.itemView.findViewById(R.id.llbg);
            ImageView ivStatus = holder.itemView.findViewById(R.id.ivStatus);
            TextView tvTypeName = holder.itemView.findViewById(R.id.tvTypeName);
            TextView tvNowPrice = holder.itemView.findViewById(R.id.tvNowPrice);
            TextView tvOriginalPrice = holder.itemView.findViewById(R.id.tvOriginalPrice);
            TextView tvLiJian = holder.itemView.findViewById(R.id.tvLiJian);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getScreenWidth()/3,ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(DensityUtils.dpToPx(5),0,DensityUtils.dpToPx(5),0);

            tvTypeName.setText(vipType.getName());
            // Concatenating with "" turns the value into text, whatever its type.
            tvNowPrice.setText(vipType.getPrice()+"");
            tvOriginalPrice.setText(vipType.getOldPrice()+"");
            tvLiJian.setText(vipType.getDescription());

            // setFlags replaces all of the paint's flags with strike-through alone, rather than
            // adding it to the existing flags.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The pressed and normal branches set the same six properties, so a recycled card
            // never keeps the other state's styling.
            if (selectedPosition==position){
                ivStatus.setImageResource(R.mipmap.vip_lot_pressed);
                llRootView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_vip_bg_pressed));
                tvTypeName.setTextColor(holder.itemView.getContext().getResources().getColor(com.vesdk.pro.R.color.black));
                tvOriginalPrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_666666));
                tvLiJian.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_9A6C4E));
                tvLiJian.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_vip_bg_bottom_pressed));

            }else {
                ivStatus.setImageResource(R.mipmap.vip_lot_normal);
                llRootView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_vip_bg_normal));
                tvTypeName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_666666));
                tvOriginalPrice.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_999999));
                tvLiJian.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_A0A4AB));
                tvLiJian.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_vip_bg_bottom_normal));

            }

            llRootView.setOnClickListener(v -> {
                // Price and id come straight from the bound VIPType, and position is the one
                // captured at this bind. The listener is called without a null check, so it must
                // be set before any card is tapped.
                listener.onSelect(vipType.getPrice(),vipType.getId(),position);
            });

        }
    }

    public VipSelectListener listener;

    public void setListener(VipSelectListener listener) {
        this.listener = listener;
    }

    public interface VipSelectListener{
        /**
         * price arrives as the String from getPrice, the same value shown in tvNowPrice.
         */
        public void onSelect(String price,String id,int position);
    }


    /**
     * Holds no views; onBindViewHolder finds each one by id on every bind.
     */
    public class VipViewHolder extends RecyclerView.ViewHolder {
        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
