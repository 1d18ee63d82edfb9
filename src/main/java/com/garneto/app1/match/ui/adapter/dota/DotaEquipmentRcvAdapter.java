/*
 * Shows a horizontal row of equipment images from a list of image URLs. The row always has at most
 * six slots. getItemCount fixes the slot count from the optional itemCount cap. onBindViewHolder
 * fills only the slots that have a matching URL, and optionally resizes each image to the given
 * height and width. Each slot inflates the same item layout and holds a single ImageView.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;

import java.util.List;

public class DotaEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> dataList;

    /**
     * -1 means no cap was given. That is the case with the shorter constructor, which then always
     * reports six slots.
     */
    private int itemCount = -1;
    private int height;
    private int width;

    public DotaEquipmentRcvAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public DotaEquipmentRcvAdapter(Context context, List<String> dataList,int itemCount, int height, int width) {
        this.context = context;
        this.itemCount = itemCount;
        this.dataList = dataList;
        this.height = height;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        // The count is capped at six: itemCount 4 gives 4, 9 gives 6, and -1 gives 6. The count
        // does not depend on dataList.size().
        if (itemCount != -1) {
            return Math.min(itemCount, 6);
        } else {
            return 6;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Slots past the end of dataList are left unbound. With three URLs and six slots,
        // positions 3 to 5 keep whatever their holder last showed.
        if (position < 0 || position >= dataList.size()) {
            return;
        }

        if (!(holder instanceof ItemHolder)) return;

        ItemHolder itemHolder = (ItemHolder) holder;
        // Sizing applies only when both dimensions are non-zero. The shorter constructor leaves
        // both at 0, so the layout's own size is kept. The cast requires the image's layout params
        // to be FrameLayout params, and the margins add dp_2 on the right and bottom.
        if (height != 0 && width != 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemHolder.equipmentImage.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            layoutParams.setMargins(0, 0,
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_2),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
        }
        ImgLoadUtil.loadImageWithPlaceholderK6s(context, dataList.get(position), itemHolder.equipmentImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the root view's layout_ attributes from XML
        // are not resolved against the RecyclerView.
        return new ItemHolder(View.inflate(context, R.layout.u_i, null));
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {

        private ImageView equipmentImage;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            equipmentImage = (ImageView) itemView.findViewById(R.id.iv_equipment);
        }
    }
}
