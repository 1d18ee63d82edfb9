/*
 * Renders a mixed list of letter headers and area names, choosing each row's layout from the item
 * type of its UserAreaCode.
 */
package com.garneto.app1.user.ui.areano;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.areacode.UserAreaCode;

import java.util.List;

public class AreaNoAdapter extends BaseMultiItemQuickAdapter<UserAreaCode, BaseViewHolder> {

    public AreaNoAdapter(@Nullable List<UserAreaCode> data) {
        super(data);
        // 0：字母题头，1：地区名称
        addItemType(0,R.layout.item_area_no_letter);
        addItemType(1,R.layout.item_area_no_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAreaCode item, int positions) {
        // getType returns the same itemType as getItemType. An item of any other type gets no text
        // and keeps its layout's defaults.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_letter, item.getText());
        } else if (item.getType() == 1) {
            helper.setText(R.id.tv_name, item.getText());
        }
    }

}
