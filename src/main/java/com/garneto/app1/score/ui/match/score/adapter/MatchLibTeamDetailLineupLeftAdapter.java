/*
 * Renders a squad list with two row types taken from each LineupPlayer's item type. Type 1 rows
 * are shown as their layout stands. Type 2 rows show shirt number, photo, Chinese name and a
 * combined age/position line. Tapping a type 2 row opens BasketBallPlayerDetailActivity with the
 * flag false.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.LineupPlayer;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.basketball.BasketBallPlayerDetailActivity;

import java.util.List;

public class MatchLibTeamDetailLineupLeftAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {

    public MatchLibTeamDetailLineupLeftAdapter(@Nullable List<LineupPlayer> data) {
        super(data);
        addItemType(1, R.layout.k_sh);
        addItemType(2, R.layout.k_sl);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LineupPlayer item, int position) {
        // Type 1 rows get no data and no click listener.
        if (item.getItemType() == 1) {
            return;
        } else {
            ((TextView)helper.getView(R.id.tv_rank)).setText(item.getShirtNumber());
            ImgLoadUtil.loadImageNoTransition(mContext, item.getPicUrl(),(ImageView)helper.getView(R.id.tv_logo));
            ((TextView)helper.getView(R.id.tv_name)).setText(item.getCnName());
            // A missing age shows as "-岁" and the position part is left off when null. Age null
            // with position "前锋" gives "-岁、前锋"; age 25 with no position gives "25岁".
            String ageAndPositionStr = "";
            if (item.getAge() == null)
                ageAndPositionStr += "-岁";
            else
                ageAndPositionStr += item.getAge() + "岁";
            if (item.getPosition() != null)
                ageAndPositionStr += "、" + item.getPosition();

            ((TextView)helper.getView(R.id.tv_age)).setText(ageAndPositionStr);


            // Set on every bind so a reused row opens the player of its current item.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasketBallPlayerDetailActivity.startInstance(mContext, String.valueOf(item.getPlayerId()),false);
                }
            });
        }
    }

}
