/*
 * Binds a player's per-season career stat rows in a multi-type list, with two layouts chosen by
 * the isBasketball flag given at construction. In the basketball layout, view type 0 rows show
 * season, team and counting stats. In the other layout they show season, tournament, team logo,
 * appearances, minutes, goals, assists, cards and a colour-coded rating. Only view type 0 rows are
 * bound; type 1 rows show their inflated layout unchanged. Empty or zero values show "-".
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.BasketBallPlayerCareerStat;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

public class BasketBallPlayerCareerStatAadapter extends BaseMultiItemQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> {

    /**
     * Set once in the constructor, where it also picks the type 1 layout, so changing it later
     * would not swap layouts that are already registered.
     */
    private boolean isBasketball;

    public BasketBallPlayerCareerStatAadapter(boolean isBasketball) {
        // Starts with no data; rows are supplied later through the base adapter's data methods.
        super(null);
        this.isBasketball = isBasketball;
        addItemType(0, R.layout.k_4n);
        addItemType(1, isBasketball ? R.layout.k_4z : R.layout.k_6y);
    }

    @Override
    protected void convert(BaseViewHolder holder, BasketBallPlayerCareerStat item, int position) {

        // Only type 0 has a case, so type 1 rows keep whatever static content their layout
        // carries.
        switch (holder.getItemViewType()) {
            case 0:

                if (isBasketball) {
                    holder.setText(R.id.tv_0, item.getSeasonName());
                    holder.setText(R.id.tv_1, item.getTeamName());
                    // Each string stat that is null or empty falls back to "-", so a missing
                    // column never shows blank.
                    holder.setText(R.id.tv_2, TextUtils.isEmpty(item.playerCount) ? "-" : item.playerCount);
                    holder.setText(R.id.tv_3, TextUtils.isEmpty(item.points) ? "-" : item.points);
                    holder.setText(R.id.tv_4, TextUtils.isEmpty(item.rebounds) ? "-" : item.rebounds);
                    holder.setText(R.id.tv_5, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                    holder.setText(R.id.tv_6, TextUtils.isEmpty(item.steals) ? "-" : item.steals);
                    holder.setText(R.id.tv_7, TextUtils.isEmpty(item.blocks) ? "-" : item.blocks);
                    holder.setText(R.id.tv_8, TextUtils.isEmpty(item.turnovers) ? "-" : item.turnovers);
                    holder.setText(R.id.tv_9, TextUtils.isEmpty(item.personalFouls) ? "-" : item.personalFouls);
                    holder.setText(R.id.tv_10, (TextUtils.isEmpty(item.plusMinus) ? "-" : item.plusMinus));

                    // The plus-minus column is red whatever its sign or value.
                    holder.setTextColor(R.id.tv_10, Color.parseColor("#f26161"));
                } else {
                    holder.setText(R.id.tv_0, item.getSeasonName());
                    holder.setText(R.id.tv_1, item.getTournamentName());
                    // With this library's setGone, false hides the view and true shows it, so tv_2
                    // is hidden and the team logo layout is shown in its place.
                    holder.setGone(R.id.tv_2, false);
                    holder.setGone(R.id.ll_team_logo_layout, true);

                    ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.teamLogo, (ImageView) holder.getView(R.id.iv_team_logo));

                    holder.setText(R.id.tv_3, TextUtils.isEmpty(item.playerCount) ? "-" : item.playerCount);
                    holder.setText(R.id.tv_4, TextUtils.isEmpty(item.firstCount) ? "-" : item.firstCount);
                    // playerTime is numeric, so zero rather than an empty string is what shows
                    // "-".
                    holder.setText(R.id.tv_5, item.playerTime == 0 ? "-" : "" + item.playerTime);
                    holder.setText(R.id.tv_6, TextUtils.isEmpty(item.goals) ? "-" : item.goals);
                    holder.setText(R.id.tv_7, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                    holder.setText(R.id.tv_8, TextUtils.isEmpty(item.yellowCards) ? "-" : item.yellowCards);
                    holder.setText(R.id.tv_9, (TextUtils.isEmpty(item.redCards) ? "-" : item.redCards));

                    // The tiers use strict greater-than, so 9.5 exactly gets #f5a623 and 6.5
                    // exactly drops to the grey #666666. A score of 0 shows a dark "-". Any other
                    // value at or below 6.5, negatives included, shows grey.
                    float score = item.score;
                    String spann = "";
                    if (score > 9.5) {
                        spann = "<font color=#fd5b5b>" + score + "</font>";
                    } else if (score > 8.5) {
                        spann = "<font color=#f5a623>" + score + "</font>";
                    } else if (score > 7.5) {
                        spann = "<font color=#639ef0>" + score + "</font>";
                    } else if (score > 6.5) {
                        spann = "<font color=#36c899>" + score + "</font>";
                    } else {
                        if (score == 0) {
                            spann = "<font color=#222222>" + "-" + "</font>";
                        } else {
                            spann = "<font color=#666666>" + score + "</font>";
                        }

                    }
                    TextView tv_10 = (TextView) holder.getView(R.id.tv_10);
                    // Html.fromHtml turns the font tag into a coloured span, so the rating's
                    // colour lives in the text itself rather than in the TextView.
                    tv_10.setText(Html.fromHtml(spann));
                }
                break;
        }
    }
}
