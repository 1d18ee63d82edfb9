/*
 * Renders a points table that mixes group header rows (type 1) and team rows (type 2). Both read
 * from PointsBean. Header rows set the group title and the column labels. Team rows set rank, team
 * name, a win/draw/loss triple and the score. isNormal switches the text color of a team row
 * between the usual dark tone and a highlight.
 */
package com.garneto.app1.information.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.profile.data.PointsBean;

import java.util.List;

public class PointsAdapter extends BaseMultiItemQuickAdapter<PointsBean, BaseViewHolder> {
    /**
     * Types 1 and 2 are inflated from k_1y and k_zi. convert handles only these two values.
     */
    public PointsAdapter(List<PointsBean> data) {
        super(data);
        addItemType(1, R.layout.k_1y);
        addItemType(2, R.layout.k_zi);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsBean item, int pos) {
        switch (item.getItemType()) {
            case 1:
                MultTextView mtPointHeader = (MultTextView) helper.getView(R.id.mtPointHeader);
                // The group name is placed between a localized prefix string and a closing
                // parenthesis.
                helper.setText(R.id.tvName, AppUtils.getString2(R.string.r_o) + item.groupName + ")");
                mtPointHeader.setTexts(StringChartEncrypt.sh_p_fu, AppUtils.getString2(R.string.r_f));
                mtPointHeader.setDefTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                LinearLayout llRoot = (LinearLayout) helper.getView(R.id.llRoot);
                TextView tvRank = (TextView) helper.getView(R.id.tvRank);
                ImageView ivTeamLogo = (ImageView) helper.getView(R.id.ivTeamLogo);
                TextView tvTeamName = (TextView) helper.getView(R.id.tvTeamName);
                MultTextView mtPointsInfo = (MultTextView) helper.getView(R.id.mtPointsInfo);
                //背景颜色
                if (item.getContentPos() == 1) {
                    llRoot.setBackgroundResource(R.drawable.k_14);
                } else if (item.getContentPos() == 2) {
                    llRoot.setBackgroundResource(R.drawable.k_1o);
                } else {
                    llRoot.setBackgroundResource(R.drawable.k_1f);
                }
                // When isNormal is false, the rank, team name and stats are drawn in #f55b5b
                // instead of #333333.
                helper.setTextColor(R.id.tvRank, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                helper.setTextColor(R.id.tvTeamName, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                tvRank.setText(String.valueOf(item.rank));
                ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, "", ivTeamLogo);
                tvTeamName.setText(item.teamName);
                // Wins, draws and losses are joined with slashes, and the score fills the second
                // column. For example, 5 wins, 2 draws, 1 loss and 17 points show as "5/2/1" and
                // "17".
                mtPointsInfo.setTexts(item.winNum + "/" + item.drawNum + "/" + item.loseNum
                        , String.valueOf(item.score));

                mtPointsInfo.setDefTextColor(item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                break;
        }
    }
}
