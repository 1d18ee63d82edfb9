/*
 * Binds one honor row per CompetetionTeamInfoBean into item_team_honor. The ranking text is
 * reduced to a leading number, and that number picks a first, second or third place background and
 * icon, or the normal ones. The middle and right columns show price and middleText. The adapter
 * keeps no state of its own, so each bind depends only on its item.
 */
package com.garneto.app1.match.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.CompetetionTeamInfoBean;

import org.jetbrains.annotations.NotNull;

public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {

    public CompetetionTeamHonorAdapter() {
        super(R.layout.item_team_honor);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CompetetionTeamInfoBean item) {

        // strip letters and brackets so only the rank number remains
        String s = item.ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
        // When stripping leaves nothing, the rank text, background and icon are not set at all for
        // this row.
        if (!TextUtils.isEmpty(s)) {
            int ranking = 0;
            // For a range such as "5-8" only the part before the first hyphen counts, giving 5,
            // which falls to the normal styling.
            if (s.contains("-")) {
                ranking = StringParser.toInt(s.split("-")[0]);
            } else {
                ranking = StringParser.toInt(s);
            }
            // Ranks 1 to 3 get podium styling, while -1 and anything from 4 up go to the else
            // branch. Zero or other negative values enter this branch but match no case, so only
            // the text is set.
            if (ranking < 4 && ranking != -1) {
                helper.setText(R.id.tv_left, item.ranking);
                switch (ranking) {
                    case 1:
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_rank_first);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_first);
                        break;
                    case 2:
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_rank_second);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_second);
                        break;
                    case 3:
                        helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_rank_third);
                        helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_third);
                        break;
                }
            } else {
                helper.setText(R.id.tv_left, item.ranking);
                helper.setBackgroundResource(R.id.view_bg, R.drawable.bg_item_normal);
                helper.setImageResource(R.id.iv_head_pic, R.drawable.ic_rank_normal);
            }
        }

        // An empty or null price shows as blank instead of being passed through.
        helper.setText(R.id.tv_middle, !TextUtils.isEmpty(item.price) ? item.price : "");
        helper.setText(R.id.tv_right_text, item.middleText);
    }
}
