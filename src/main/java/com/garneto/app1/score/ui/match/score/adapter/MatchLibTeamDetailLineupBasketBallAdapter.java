/*
 * Renders a basketball team's squad with two row types chosen by each player's item type. Type 1
 * rows use their layout unchanged, with nothing bound. Type 2 rows show shirt number, photo, name,
 * age with position, height, weight and ball age. Tapping a type 2 row opens
 * BasketBallPlayerDetailActivity for that player.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.TeamDataBasketPlayer;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.basketball.BasketBallPlayerDetailActivity;

import java.util.List;

/**
 * 篮球球队阵容适配器
 */
public class MatchLibTeamDetailLineupBasketBallAdapter extends BaseMultiItemQuickAdapter<TeamDataBasketPlayer, BaseViewHolder> {

    /**
     * Item type 1 maps to the k_sv layout and type 2 to k_s5; getItemType on each item picks
     * between them.
     */
    public MatchLibTeamDetailLineupBasketBallAdapter(@Nullable List<TeamDataBasketPlayer> data) {
        super(data);
        addItemType(1, R.layout.k_sv);
        addItemType(2, R.layout.k_s5);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamDataBasketPlayer item, int position) {
        // Type 1 rows bind no data and get no click listener.
        if (item.getItemType() == 1) {
            return;
        } else {
            ((TextView)helper.getView(R.id.tv_rank)).setText(item.getShirtNumber());
            ImgLoadUtil.loadImageNoTransition(mContext, item.getPicUrl(),(ImageView)helper.getView(R.id.tv_logo));
            ((TextView)helper.getView(R.id.tv_name)).setText("" + item.getName());
            ((TextView)helper.getView(R.id.tv_age)).setText(item.getAge() + "岁、" + item.getPosition());
            ((TextView)helper.getView(R.id.tv_height)).setText("" + item.getHeight());//身高
            ((TextView)helper.getView(R.id.tv_weight)).setText("" + item.getWeight());//体重
            ((TextView)helper.getView(R.id.tv_ballage)).setText("" + item.getBallAge());//球龄
            // The listener is set again on every bind, so a recycled row opens the player it
            // currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player id goes over as a string with the flag true; the other
                    // player-opening adapters in this package pass false.
                    BasketBallPlayerDetailActivity.startInstance(mContext, String.valueOf(item.getPlayerId()),true);
                }
            });
        }
    }

}
