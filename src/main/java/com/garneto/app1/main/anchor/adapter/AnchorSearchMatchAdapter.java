/*
 * Binds search-result match rows with time, league, logos, names cut to 7, scores and a status
 * label. When the sport type parses to 2, the host and guest sides are swapped: logos, names and
 * scores all move to the opposite slot. Status "1" is not started, "2" is live and "3" is ended,
 * and each colors the center score differently. Any other status shares the not-started grey for
 * the score and the "完场" label.
 */
package com.garneto.app1.main.anchor.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @description：发现赛事
 */
public class AnchorSearchMatchAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    public AnchorSearchMatchAdapter(@Nullable List<MatchInfo> data) {
        super(R.layout.z_5, data);
    }

    /**
     * Parses epoch milliseconds and formats hours and minutes in the device time zone. Bad or null
     * input is logged and gives an empty string.
     */
    private String millisToDate(String times) {
        try {
            Date date = new Date(Long.valueOf(times));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {
        if (item == null) {
            return;
        }

        // 时间
        String millisToDate = millisToDate(item.getMatchTime());
        helper.setText(R.id.tv_time, millisToDate);

        // 联赛名称
        helper.setText(R.id.tv_league, item.getLeagueName());

        // div3-1 中间比分
        if (StringParser.parseInt(item.getSportType()) == 2) {//交换
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(R.id.iv_logo_guest));
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(R.id.iv_logo_host));

            helper.setText(R.id.tv_name_host, SubStringUtil.truncate(item.getGuestTeamName(), 7));
            helper.setText(R.id.tv_name_guest, SubStringUtil.truncate(item.getHostTeamName(), 7));

            // Both score fields are cleared first, so a recycled row does not keep old scores for
            // a not-started match.
            helper.setText(R.id.score_guest, "");
            helper.setText(R.id.score_host, "");

            if ("1".equals(item.getStatus())) {//未开赛
                helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                helper.setTextSize(R.id.tv_score, 14.0F);
            } else { // 已开赛或已结束

                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.color_f26161));
                } else if ("3".equals(item.getStatus())) {
                    // Status "3" gets its own color; any other started status falls back to the
                    // not-started grey.
                    helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.skin_20242D_B2FFFFFF));
                } else {
                    helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                }

                helper.setText(R.id.score_guest, item.getHostTeamScore());
                helper.setText(R.id.score_host, item.getGuestTeamScore());

            }
        } else {
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(R.id.iv_logo_host));
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(R.id.iv_logo_guest));

            helper.setText(R.id.tv_name_host, SubStringUtil.truncate(item.getHostTeamName(), 7));
            helper.setText(R.id.tv_name_guest, SubStringUtil.truncate(item.getGuestTeamName(), 7));

            helper.setText(R.id.score_guest, "");
            helper.setText(R.id.score_host, "");

            if ("1".equals(item.getStatus())) {//未开赛
                helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                helper.setTextSize(R.id.tv_score, 14.0F);
            } else { // 已开赛或已结束

                if ("2".equals(item.getStatus())) {
                    helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.color_f26161));
                } else if ("3".equals(item.getStatus())) {
                    helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.skin_20242D_B2FFFFFF));
                } else {
                    helper.setTextColor(R.id.tv_score, SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_99FFFFFF));
                }

                helper.setText(R.id.score_guest, item.getGuestTeamScore());
                helper.setText(R.id.score_host, item.getHostTeamScore());
            }
        }

        TextView tv_score = helper.getView(R.id.tv_score);
        // Fake bold is applied on the view's paint at every bind.
        tv_score.getPaint().setFakeBoldText(true);

        // div3-2 按钮状态
        TextView tvStatus = helper.getView(R.id.tv_status);

        // Only "1" and "2" get their own label; every other value is shown as "完场".
        if ("1".equals(item.getStatus())) {//未开赛
            tvStatus.setText("未开赛");
            tvStatus.setTextColor(Color.parseColor("#8ECFFF"));
        } else if ("2".equals(item.getStatus())) {//进行中
            tvStatus.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_FFAB02));
            tvStatus.setText("直播中");
        } else {
            tvStatus.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_B7C4DB));
            tvStatus.setText("完场");
        }

    }

}
