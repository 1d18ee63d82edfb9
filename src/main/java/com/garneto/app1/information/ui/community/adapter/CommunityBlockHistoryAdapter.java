/*
 * Lists ban-history records. Each row shows when the ban was applied, reformatted to minute
 * precision, and how many days it lasted.
 */
package com.garneto.app1.information.ui.community.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;

import java.util.Date;
import java.util.List;

public class CommunityBlockHistoryAdapter extends BaseQuickAdapter<CommunityBlockBean, BaseViewHolder> {
    public CommunityBlockHistoryAdapter(@Nullable List<CommunityBlockBean> data) {
        super(R.layout.k_w4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBlockBean item, int layoutPosition) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDuration = helper.getView(R.id.tvDuration);
        try {
            // Parses the stored second-precision text and formats it again without seconds.
            final Date date = TimeUtil.parseDate("yyyy-MM-dd HH:mm:ss", item.getBannedTime());
            final String formateDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
            tvTime.setText(formateDate);
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing or formatting fails, the raw banned-time string is shown as is.
            tvTime.setText(item.getBannedTime());
        }
        // The day count is shown with the suffix 天 (day) appended.
        tvDuration.setText(item.getDayNum() + "天");

    }
}
