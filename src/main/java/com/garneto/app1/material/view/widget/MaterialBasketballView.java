/*
 * A basketball variant of MaterialAllView with three top categories instead of four and its own
 * mapping from category position to group list. Selection, confirm, reset and league-id lookup all
 * run through the inherited code, which calls these two overrides. Positions here are 0 all, 1 hot
 * and 2 jc, with no five list.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialFilter;

import java.util.ArrayList;
import java.util.List;

public class MaterialBasketballView extends MaterialAllView {
    public MaterialBasketballView(@NonNull Context context) {
        super(context);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        // Three top items with ids "", "9" and "6"; only the first starts selected and committed,
        // matching positions 0 to 2 in getFilterListByType below.
        List<MaterialFilter> items = new ArrayList<>();

        MaterialFilter item1 = new MaterialFilter(AppUtils.getString2(R.string.p_b));
        item1.setSelected(true);
        item1.setLastSelected(true);
        item1.setLeagueId("");

        MaterialFilter item2 = new MaterialFilter(AppUtils.getString2(R.string.p_3));
        item2.setLeagueId("9");

        MaterialFilter item3 = new MaterialFilter(StringChartEncrypt.getJCai());
        item3.setLeagueId("6");

        items.add(item1);
        items.add(item2);
        items.add(item3);
        return items;
    }

    @Override
    protected List<MaterialFilter> getFilterListByType(int type) {
        List<MaterialFilter> items = null;
        if (filterGroup == null) {
            return new ArrayList<>();
        }
        // Position 1 maps to the hot list and 2 to jc, the reverse of the parent's order; any type
        // above 2 gives an empty list, so the five list is never shown.
        if (type == 0) {
            items = filterGroup.getAll();
        } else if (type == 1) {
            items = filterGroup.getHot();
        } else if (type == 2) {
            items = filterGroup.getJc();
        } else {
            return new ArrayList<>();
        }
        return items;
    }

}
