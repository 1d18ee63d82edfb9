/*
 * Shows one season statistic per row as a head-to-head comparison, all from one
 * MatchLibInfoSeasonTeamStatItem. The stat name sits in the middle, the first team's logo, name
 * and value on the left, and the second team's on the right. Rows alternate between two background
 * colours by position.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

public class FootballTeamAnalysisAdapter extends BaseQuickAdapter<MatchLibInfoSeasonTeamStatItem, BaseViewHolder> {

    public FootballTeamAnalysisAdapter(List<MatchLibInfoSeasonTeamStatItem> list) {
        super(R.layout.k_4w, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchLibInfoSeasonTeamStatItem bean, int position) {
        TextView tvType = baseViewHolder.getView(R.id.tv_type);
        ImageView ivLogoLeft = baseViewHolder.getView(R.id.iv_logo_left);
        TextView tvNameLeft = baseViewHolder.getView(R.id.tv_name_left);
        TextView tvValueLeft = baseViewHolder.getView(R.id.tv_value_left);
        ImageView ivLogoRight = baseViewHolder.getView(R.id.iv_logo_right);
        TextView tvNameRight = baseViewHolder.getView(R.id.tv_name_right);
        TextView tvValueRight = baseViewHolder.getView(R.id.tv_value_right);

        tvType.setText(bean.getName());
        // Both logos load through ImgLoadUtil, with the e_b mipmap as placeholder.
        ImgLoadUtil.loadImageWithPlaceholder(mContext, bean.getTeamLogo(), ivLogoLeft, R.mipmap.e_b);
        tvNameLeft.setText(bean.getTeamName());
        tvValueLeft.setText(bean.getTeamDesc());

        ImgLoadUtil.loadImageWithPlaceholder(mContext, bean.getSecondTeamLogo(), ivLogoRight, R.mipmap.e_b);
        tvNameRight.setText(bean.getSecondTeamName());
        tvValueRight.setText(bean.getSecondTeamDesc());

        View itemView = baseViewHolder.itemView;
        // Even positions get white and odd ones 0xFFFBFBFB, so positions 0, 2 and 4 are white. The
        // colour is set on every bind, so a recycled row never keeps the other shade.
        if (position % 2 == 0) {
            itemView.setBackgroundColor(Color.WHITE);
        } else {
            itemView.setBackgroundColor(0xFFFBFBFB);
        }
    }

}
