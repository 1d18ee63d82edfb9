package com.garneto.app1.material.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialConfigUtil;
import com.garneto.app1.material.model.entity.MaterialTrend;

import java.util.ArrayList;

/**
 * Renders one icon cell per MaterialTrend result. The adapter starts with an empty list, and data
 * is supplied later through the base adapter. Each bind maps the item's prophecy result to a
 * drawable through MaterialConfigUtil.
 */
public class MaterialTrendAdapter extends BaseQuickAdapter<MaterialTrend, BaseViewHolder> {

    public MaterialTrendAdapter() {
        super(R.layout.k_eq, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialTrend item, int position) {
        // The item view itself is treated as the image. Null items and layouts whose root is not
        // an ImageView are left untouched.
        if (item != null && helper.itemView instanceof ImageView){
            ImageView img = (ImageView) helper.itemView;
            int drawableId = MaterialConfigUtil.getProphecyResultIcon(item.getProphecyResult());
            // A positive id is a usable drawable resource. Anything else hides the cell with
            // INVISIBLE, so it still keeps its slot in the row.
            if (drawableId > 0){
                img.setVisibility(View.VISIBLE);
                img.setBackgroundResource(drawableId);
            }else {
                img.setVisibility(View.INVISIBLE);
            }
        }
    }
}
