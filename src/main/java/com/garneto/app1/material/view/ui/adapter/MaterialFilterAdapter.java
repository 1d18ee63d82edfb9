/*
 * Renders league filter choices whose item layout root is itself a TextView. The caller passes in
 * the layout id, and the list starts empty.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialFilter;

import java.util.ArrayList;

public class MaterialFilterAdapter extends BaseQuickAdapter<MaterialFilter, BaseViewHolder> {

    public MaterialFilterAdapter(int bind_model) {
        // The data list starts empty, so items have to be supplied to the adapter later.
        super(bind_model, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialFilter item, int position) {
        if (item != null) {
            // A layout root that is not a TextView gets no binding. Color and background are set
            // again through skin resources on every bind, so they follow a skin change.
            if (helper.itemView instanceof TextView) {
                ((TextView) helper.itemView).setTextColor(
                        SkinCompatResources.getColorStateList(mContext, R.color.bg_material_sub_tab_layout_text));
                ((TextView) helper.itemView).setBackground(
                        SkinCompatResources.getDrawable(mContext, R.drawable.bg_material_filter_item));
                // The selected state drives the color state list and the background drawable that
                // were just applied.
                helper.itemView.setSelected(item.isSelected());

                ((TextView) helper.itemView).setText(item.getLeagueName());
            }
        }
    }
}
