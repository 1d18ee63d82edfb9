/*
 * Supplies fixed price options to BaseFilterView. getDefaultData returns five MaterialFilter
 * entries, with the first one preselected, and getColumnCount returns 4. Each option's code is
 * carried in the leagueId field.
 */
package com.garneto.app1.material.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.material.model.entity.MaterialFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料价格筛选：全部、免费、球票、球钻、不中返
 */
@Deprecated
public class MaterialDiscountView extends BaseFilterView {

    public MaterialDiscountView(@NonNull Context context) {
        super(context);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        // A new list is built on each call, in display order.
        List<MaterialFilter> filters = new ArrayList<>();
        MaterialFilter all = new MaterialFilter("全部");
        // Only the first entry has both the selected and lastSelected flags set, so it starts as
        // the chosen option; its code is the empty string.
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");
        MaterialFilter free = new MaterialFilter("免费");
        // The remaining entries get codes "0" through "3" in list order.
        free.setLeagueId("0");
        MaterialFilter ticket = new MaterialFilter("球票");
        ticket.setLeagueId("1");
        MaterialFilter ball = new MaterialFilter("球钻");
        ball.setLeagueId("2");
        MaterialFilter noInPrize = new MaterialFilter("不中返");
        noInPrize.setLeagueId("3");

        filters.add(all);
        filters.add(free);
        filters.add(ticket);
        filters.add(ball);
        filters.add(noInPrize);
        return filters;
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

}
