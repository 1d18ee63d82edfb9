/*
 * Binds one standings row per CompetitionTeamWorldRanking into layout x_8 through
 * BaseQuickAdapter's convert callback. Each bind stripes the row background by the item's data
 * position. It shows an image instead of a number for the first three layout positions, loads the
 * team and country logos, and colours the ranking-change text by changeType. Rows are recycled, so
 * every branch also resets what an earlier bind may have set.
 */
package com.garneto.app1.match.ui.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.common.utils.DefaultV;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetitionTeamWorldRanking;

import org.jetbrains.annotations.NotNull;

/**
 * x_8
 * 积分榜列表适配器
 */
public class CompetitionScoreRankingRcvAdapter extends BaseQuickAdapter<CompetitionTeamWorldRanking, BaseViewHolder> {


    /**
     * The initial data list is null, so rows only appear once data is given to the adapter later.
     */
    public CompetitionScoreRankingRcvAdapter() {
        super(R.layout.x_8, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CompetitionTeamWorldRanking item) {
        // getItemPosition gives the item's index in the data list, and its parity picks the
        // stripe. For example, index 0 gets the first colour and index 1 the second.
        int pos = getItemPosition(item);
        if (pos % 2 == 0) {
            helper.getView(R.id.root).setBackground(SkinCompatResources.getDrawable(getContext(), R.color.skin_ffffff_05ffffff));
        } else {
            helper.getView(R.id.root).setBackground(SkinCompatResources.getDrawable(getContext(), R.color.skin_fbfbfb_OAFFFFFF));
        }

        // Rank display uses the layout position, not the data index. Positions 0 to 2 each get
        // their own image and blank the number text, so no stale number is left behind.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.iv_ranking_pic, false);
            helper.setImageResource(R.id.iv_ranking_pic, R.drawable.e_xo);
            helper.setText(R.id.tv_ranking_no, "");
        } else if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.iv_ranking_pic, false);
            helper.setImageResource(R.id.iv_ranking_pic, R.drawable.e_bx);
            helper.setText(R.id.tv_ranking_no, "");
        } else if (helper.getLayoutPosition() == 2) {
            helper.setGone(R.id.iv_ranking_pic, false);
            helper.setImageResource(R.id.iv_ranking_pic, R.drawable.e_zh);
            helper.setText(R.id.tv_ranking_no, "");
        } else {
            // Ranks are one-based, so layout position 3 shows "4", and the image is hidden.
            helper.setText(R.id.tv_ranking_no, (helper.getLayoutPosition() + 1) + "");
            helper.setGone(R.id.iv_ranking_pic, true);
        }
        ImgLoadUtil.loadImage(getContext(), item.teamLogo, helper.getView(R.id.iv_team_logo));
        helper.setText(R.id.tv_team_name, item.teamName);
        // The call passes e_2w as the default drawable for the country logo.
        ImgLoadUtil.loadImageWithDefault(getContext(), item.countryLogo, helper.getView(R.id.iv_country_logo), R.drawable.e_2w);
        helper.setText(R.id.tv_score, item.score);
        TextView tvRankingChange = helper.getView(R.id.tv_ranking_change);
        // Only changeType 1 and 2 pick an icon and colour. Any other value passes 0 for the icon,
        // which clears the icon a recycled row may still carry, and restores the layout's text colour.
        if (tvRankingChange.getTag(R.id.tv_ranking_change) == null) {
            // On the first bind of each view, its layout-defined colours are stored as a tag keyed
            // by the view's own id. Once a later bind overwrites the colour, this tag is the only
            // source for the original.
            tvRankingChange.setTag(R.id.tv_ranking_change, tvRankingChange.getTextColors());
        }
        int changeRes = 0;
        int textColor = 0;
        if (item.changeType == 1) {
            changeRes = R.drawable.e_ay;
            textColor = 0xFFF94A4A;
        } else if (item.changeType == 2) {
            changeRes = R.drawable.e_2i;
            textColor = 0xFF2AD24D;
        }
        tvRankingChange.setCompoundDrawablesWithIntrinsicBounds(changeRes, 0, 0, 0);
        // A textColor of 0 means no colour was chosen. The chosen colours are opaque ARGB values
        // such as 0xFFF94A4A, so they are never 0.
        if (textColor != 0) {
            tvRankingChange.setTextColor(textColor);
        } else {
            tvRankingChange.setTextColor((ColorStateList) tvRankingChange.getTag(R.id.tv_ranking_change));
        }
        tvRankingChange.setText(DefaultV.defaultEmpty(item.rankChange));
    }
}
