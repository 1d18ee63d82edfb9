/*
 * Shows a fixed number of equipment slots chosen by the caller, each holding one image. Slots with
 * a matching URL in the list load that image. Any slot past the end of the list is reset to the
 * drawable its layout started with, which each holder captures when it is created. For example,
 * itemCount 6 with four URLs fills slots 0 to 3 and shows the default at 4 and 5.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;

import java.util.List;

/**
 * 装备适配器
 */
public class LolEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> dataList;

    /**
     * The slot count is fixed at construction and never checked against the list size.
     */
    private final int itemCount;

    public LolEquipmentRcvAdapter(Context context, List<String> dataList, int itemCount) {
        this.context = context;
        this.dataList = dataList;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // This can exceed dataList.size(). Extra slots are reset to the layout's default image.
        return this.itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions inside the list load their URL, and any other position falls through to the
        // default-image branch.
        if (position >= 0 && position < dataList.size()) {
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                ImgLoadUtil.loadImageWithPlaceholderK6s(context, dataList.get(position), itemHolder.equipmentIcon);
            }
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // A recycled holder may still show an earlier slot's loaded image, so it is put back
            // to the layout's original drawable.
            itemHolder.equipmentIcon.setImageDrawable(itemHolder.defaultIcon);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root layout_ attributes from XML are not
        // applied, and RecyclerView gives it default layout params.
        return new ItemHolder(View.inflate(context, R.layout.w_4, null));
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView equipmentIcon;
        private final Drawable defaultIcon;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            equipmentIcon = itemView.findViewById(R.id.iv_equipment);
            // Read before any image load replaces it, so this holds the drawable defined in the
            // layout, possibly null.
            defaultIcon = equipmentIcon.getDrawable();
        }
    }
}
