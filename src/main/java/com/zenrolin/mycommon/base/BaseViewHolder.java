/*
 * A RecyclerView holder whose getView finds a child of the item view by id, cast to the type the
 * caller assigns it to.
 */
package com.zenrolin.mycommon.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each call searches the item view again, and nothing is cached. A mismatched T fails with a
     * ClassCastException at the caller's assignment.
     */
    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
