/*
 * Lists a club's season fixtures as month header rows (type 1) and match rows (type 2). Both read
 * the match time from ClubSeasonAgendaBean. A header formats the time as year and month. A match
 * row shows the date and time, a line with day name, league and round, the host and guest logos
 * and names, and either "VS" or the score depending on status.
 */
package com.garneto.app1.information.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.profile.data.ClubSeasonAgendaBean;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 球队赛程适配器
 */
public class RaceAdapter extends BaseMultiItemQuickAdapter<ClubSeasonAgendaBean, BaseViewHolder> {
    /**
     * Header and match rows come from k_1m and k_1w. Any other item type is skipped in convert.
     */
    public RaceAdapter(List<ClubSeasonAgendaBean> data) {
        super(data);
        addItemType(1, R.layout.k_1m);
        addItemType(2, R.layout.k_1w);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSeasonAgendaBean item, int pos) {
        switch (item.getItemType()) {
            case 1:
                TextView tvTime = (TextView) helper.getView(R.id.tvTime);
                // Format.format accepts a Number for a SimpleDateFormat and reads it as epoch
                // milliseconds. The output uses the device's default time zone.
                Format fShowTime = new SimpleDateFormat("yyyy年MM月");
                // Only a positive time is formatted. A zero or negative time sets no header text.
                if (item.getMatchTime() > 0) {
                    tvTime.setText(fShowTime.format(item.getMatchTime()));
                }
                break;
            case 2:
                TextView tvDate = (TextView) helper.getView(R.id.tvDate);
                TextView tvMatchInfo = (TextView) helper.getView(R.id.tvMatchInfo);
                TextView tvScore = (TextView) helper.getView(R.id.tvScore);

                ImageView ivHostLogo = (ImageView) helper.getView(R.id.ivHostLogo);
                ImageView ivGuestLogo = (ImageView) helper.getView(R.id.ivGuestLogo);

                TextView tvHostTeamName = (TextView) helper.getView(R.id.tvHostTeamName);
                TextView tvGuestTeamName = (TextView) helper.getView(R.id.tvGuestTeamName);

                Format fShowMatchTime = new SimpleDateFormat("MM-dd HH:mm");

                // A time that is not positive shows "-" instead of a date.
                if (item.getMatchTime() > 0) {
                    tvDate.setText(fShowMatchTime.format(item.getMatchTime()));
                } else {
                    tvDate.setText("-");
                }

                // Day name, league name and round are joined with single spaces. A null value
                // among them appears as the text "null".
                tvMatchInfo.setText(item.getZhDayName() + " " + item.getLeagueName() + " " + item.getRound());

                // Status 1 shows a gray "VS". Every other status shows the host and guest scores
                // in orange, for example host 2 and guest 1 give "2-1".
                if (item.getStatus() == 1) {
                    tvScore.setText("VS");
                    tvScore.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvScore.setText(item.getHostTeamScore() + "-" +
                            item.getGuestTeamScore());

                    tvScore.setTextColor(Color.parseColor("#ff7801"));
                }

                ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getHostTeamLogo(), ivHostLogo);
                ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getGuestTeamLogo(), ivGuestLogo);

                tvHostTeamName.setText(item.getHostTeamName());

                tvGuestTeamName.setText(item.getGuestTeamName());

                break;
        }
    }
}
