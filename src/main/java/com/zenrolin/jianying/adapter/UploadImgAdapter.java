/*
 * Manages a grid of chosen image paths with a trailing empty-string entry that renders as an add
 * tile. Binding shows either the thumbnail frame or the add button, depending on whether the entry
 * is empty. Deleting an entry removes it and restores the add slot if none is left. Tapping the
 * add tile calls the UploadListener's onAdd.
 */
package com.zenrolin.jianying.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.base.BaseAdapter;
import com.zenrolin.mycommon.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.upload.UploadListener;

import java.util.List;

public class UploadImgAdapter extends BaseAdapter<String,BaseViewHolder> {

    /**
     * Stored from the constructor; bindings use each holder's own context.
     */
    public Context context;



    public UploadImgAdapter(Context context, List<String> items) {
        super(items);
        this.context = context;
        // An empty entry stands for the "add image" slot.
        getData().add("");
    }

    @Override
    public BaseViewHolder createHolder(int viewType, View item) {
        return new BaseViewHolder(item);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_push_image;
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView iv_thum = holder.getView(R.id.iv_thum);
        View flImg = holder.getView(R.id.flImg);
        ImageView ivDelete = holder.getView(R.id.ivDelete);
        ImageView iv_add = holder.getView(R.id.iv_add);

        // Entries must be non-null, since equals is called on each one. The empty entry is the add
        // slot.
        if (getData().get(position).equals("")){
            flImg.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);

        }else {
            flImg.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        }


        Glide.with(holder.itemView.getContext()).load(getData().get(position)).into(iv_thum);

        // Both views get the same listener type, but onClick acts only when the clicked view is
        // iv_add, so thumbnail taps do nothing.
        iv_thum.setOnClickListener(new AddClickListener(position));
        iv_add.setOnClickListener(new AddClickListener(position));

        ivDelete.setOnClickListener(v -> {
            // Removes by index. The contains check then adds an add slot only when none remains,
            // which also keeps a single add slot after ordinary deletes.
            getData().remove(position);
            if (!getData().contains("")) {
                getData().add("");
            }
            UploadImgAdapter.this.notifyDataSetChanged();
        });
    }

    /**
     * Null until setAddListener is called; add taps are ignored while it is null.
     */
    public UploadListener addListener;
    public void setAddListener(UploadListener listener){
        this.addListener = listener;
    }

    public class AddClickListener implements View.OnClickListener {

        /**
         * The position argument is not kept; onClick decides from the clicked view's id alone.
         */
        public AddClickListener(int position) {
        }

        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.iv_add){
                if (addListener!=null)
                addListener.onAdd();
            }
        }
    }
}
