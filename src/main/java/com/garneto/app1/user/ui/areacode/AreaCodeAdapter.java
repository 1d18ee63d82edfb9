/*
 * Binds each AreaCodeItem to one row of item_area_code, showing the Chinese name and the state
 * code of the UserAreaNo it wraps.
 */
package com.garneto.app1.user.ui.areacode;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.user.R;

import java.util.List;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeItem, BaseViewHolder> {

    public AreaCodeAdapter(@Nullable List<AreaCodeItem> data) {
        super(R.layout.item_area_code, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaCodeItem item, int position) {
        UserAreaNo data = item.data;
        holder.setText(R.id.text_area, data.getZhName());
        // String.valueOf turns the state code into text, so setText gets a string rather than a
        // raw number.
        holder.setText(R.id.text_code, String.valueOf(data.getStateCode()));
    }
}
