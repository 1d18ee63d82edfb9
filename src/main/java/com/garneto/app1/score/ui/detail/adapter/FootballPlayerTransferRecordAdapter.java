/*
 * Shows a player's transfer history as a list with one layout, each row giving a reason, the from
 * and to team logos, a start date and a fee. The adapter starts with no data. convert binds each
 * RecordItem, and getTime trims the start time down to its date part.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.FootballPlayerTransferRecord;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

public class FootballPlayerTransferRecordAdapter extends BaseQuickAdapter<FootballPlayerTransferRecord.RecordItem, BaseViewHolder> {

    public FootballPlayerTransferRecordAdapter() {
        super(R.layout.k_6w, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballPlayerTransferRecord.RecordItem item, int position) {
        helper.setText(R.id.tv_reason, item.getTypeReason());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.fromTeamLogo, (ImageView) helper.getView(R.id.tv_from));
        helper.setText(R.id.tv_time, getTime(item.startTime));
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.teamLogo, (ImageView) helper.getView(R.id.tv_to));
        // An empty or null fee shows "-"; any other fee gets an "m" suffix, so "12.5" shows as
        // "12.5m".
        helper.setText(R.id.tv_salary, TextUtils.isEmpty(item.transferFee) ? "-" : item.transferFee + "m");
    }

    /**
     * Returns the text before the first space, so "A B" gives "A". Null, empty or space-free input
     * gives "-".
     */
    private String getTime(String time) {
        if (!TextUtils.isEmpty(time) && time.contains(" ")) {
            return time.split(" ")[0];
        } else {
            return "-";
        }
    }

}
