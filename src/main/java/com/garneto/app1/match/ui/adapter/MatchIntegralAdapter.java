/*
 * Binds a points table through a multi-type adapter: type 0 rows are stage headers, type 1 rows
 * are column headers and type 2 rows are team rows. The isCsgo flag is fixed at construction and
 * switches both the header title and the fifth team column between round difference and score. The
 * constructor registers the types and convert branches on the same numbers, so a row of any other
 * type binds nothing.
 */
package com.garneto.app1.match.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.garneto.app1.common.utils.DefaultV;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchIntegral;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MatchIntegralAdapter extends BaseMultiItemQuickAdapter<MatchIntegral, BaseViewHolder> {

    private boolean isCsgo;

    public MatchIntegralAdapter(Context context, boolean isCsgo) {
        super(new ArrayList<>());
        this.isCsgo = isCsgo;
        addItemType(0, R.layout.r_h);
        addItemType(1, R.layout.r_l);
        addItemType(2, R.layout.r_5);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MatchIntegral entity) {
        if (entity.getItemType() == 0) {
            holder.setText(R.id.groupName, entity.getShowStageName());
        } else if (entity.getItemType() == 1) {
            holder.setText(R.id.tv_title_name, isCsgo ? "回合差" : "小分");
        } else if (entity.getItemType() == 2) {
            // Team cells are found by child index, so the layout must keep this order: 0 rank, 1 a
            // nested LinearLayout holding the logo and then the name, 2 win count, 3 avg count, 4
            // lose count, 5 round difference or score, 6 total score. If the container is missing,
            // the row is skipped.
            LinearLayout integralContainer = (LinearLayout) holder.findView(R.id.integralContainer);
            if (integralContainer == null) return;
            ((TextView) integralContainer.getChildAt(0)).setText(DefaultV.defaultZero(entity.getRank() + ""));
            ((TextView) integralContainer.getChildAt(2)).setText(entity.getWinCount() + "");
            ((TextView) integralContainer.getChildAt(3)).setText(entity.getAvgCount() + "");
            ((TextView) integralContainer.getChildAt(4)).setText(entity.getLoseCount() + "");
            ((TextView) integralContainer.getChildAt(5)).setText(isCsgo ? (entity.getRoundDif() + "") : DefaultV.defaultEmpty(entity.getScore()));
            ((TextView) integralContainer.getChildAt(6)).setText(entity.getTotalScore() + "");
            ImageView teamLogoView = (ImageView) ((LinearLayout) integralContainer.getChildAt(1)).getChildAt(0);
            TextView teamNameView = (TextView) ((LinearLayout) integralContainer.getChildAt(1)).getChildAt(1);
            ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), entity.getTeamLogo(), teamLogoView);
            teamNameView.setText(entity.getTeamName());
        }
    }
}
