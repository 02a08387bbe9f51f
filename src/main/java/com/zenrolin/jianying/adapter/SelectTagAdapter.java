/*
 * Shows TagListModel entries as toggleable chips in item_tag_popup, built on BaseAdapter. Each
 * tag's checked flag lives in the model itself, so the selection is kept in the data list and
 * survives rebinding. Binding picks the text color and background from that flag, and a tap flips
 * the flag and redraws the list.
 */
package com.zenrolin.jianying.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meijvd.meijianjie.R;
import com.zenrolin.mycommon.base.BaseAdapter;
import com.zenrolin.mycommon.base.BaseViewHolder;
import com.zenrolin.mycommon.model.TagListModel;

import java.util.List;

public class SelectTagAdapter extends BaseAdapter<TagListModel, BaseViewHolder> {

    /**
     * Stored from the constructor; binding uses each holder's own context instead.
     */
    public Context context;
    public SelectTagAdapter(Context context , List<TagListModel> items) {
        super(items);
        this.context = context;
    }




    @Override
    public BaseViewHolder createHolder(int viewType, View item) {
        return new BaseViewHolder(item);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_tag_popup;
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tvNM);
        textView.setText(getData().get(position).getName());
        // Checked tags get the 5682FF color with the selected shape, and unchecked tags get the
        // 808080 color with the normal shape. These pairs must match the ones in the click handler
        // below, or a tap and the rebind that follows would draw different styles.
        if (getData().get(position).isCheck()) {
            textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_5682FF));
            textView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            textView.setTextColor(holder.itemView.getResources().getColor(R.color.color_808080));
            textView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }

        // Toggles the tag's selection.
        textView.setOnClickListener(v -> {
            // The model flag is flipped first, so the full rebind that follows draws the same
            // state as the direct styling here.
            if (getData().get(position).isCheck()) {
                getData().get(position).setCheck(false);
                textView.setTextColor(holder.itemView.getResources().getColor(R.color.color_808080));
                textView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
            } else {
                getData().get(position).setCheck(true);
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_5682FF));
                textView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
            }
            // Rebinds every row. The direct styling above already shows the change before that
            // pass runs.
            SelectTagAdapter.this.notifyDataSetChanged();
        });

    }
}
