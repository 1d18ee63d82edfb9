/*
 * Shows one row per TeamDataTrackingV3 with the team name, a count followed by 场, and the type
 * description. Both the count and the type are coloured by a substring match on that description.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.TeamDataTracking;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;

import java.util.List;

public class DatatrackingListAdapter extends BaseQuickAdapter<TeamDataTracking.TeamDataTrackingV3, BaseViewHolder> {
    public DatatrackingListAdapter(List<TeamDataTracking.TeamDataTrackingV3> data) {
        super(R.layout.k_4f, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataTracking.TeamDataTrackingV3 item, int position) {
        helper.setText(R.id.tv_team_name, item.teamName);
        // The value is concatenated as it is; for example, 7 shows "7场".
        helper.setText(R.id.tv_times, item.value + "场");
        helper.setText(R.id.tv_type, item.getTypeDes());
        // A description containing either of the two StringChartEncrypt markers, or 大, colours
        // both texts color_f26161. Every other description, including an empty one, gets
        // color_43d06b. A null description throws here.
        if (item.getTypeDes().contains(StringChartEncrypt.BTTING_ITEM_WIN) || item.getTypeDes().contains(StringChartEncrypt.win) || item.getTypeDes().contains("大")) {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_f26161));
            helper.setTextColor(R.id.tv_times, mContext.getResources().getColor(R.color.color_f26161));
        } else {
            helper.setTextColor(R.id.tv_times, mContext.getResources().getColor(R.color.color_43d06b));
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_43d06b));
        }

    }
}
