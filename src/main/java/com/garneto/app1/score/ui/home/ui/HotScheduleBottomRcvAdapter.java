/*
 * Binds each HotSchedule to a row that shows only its name; a null item returns early and leaves
 * the recycled row's previous content as it was.
 */
package com.garneto.app1.score.ui.home.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.entity.HotSchedule;
import com.garneto.app1.score.R;

import java.util.List;

public class HotScheduleBottomRcvAdapter extends BaseQuickAdapter<HotSchedule, BaseViewHolder> {
    public HotScheduleBottomRcvAdapter(List<HotSchedule> data) {
        super(R.layout.k_s1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSchedule item, int position) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_score_main_hot_name, item.getName());

    }
}
