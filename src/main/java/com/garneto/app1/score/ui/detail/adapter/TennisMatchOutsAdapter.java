/*
 * Binds each TennisMatchEventBean to one row: the game label, the points joined in order, and the
 * score with its serve icons. Fallbacks apply when points or score are null.
 */
package com.garneto.app1.score.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.TennisMatchEventBean;
import com.garneto.app1.baselib.api.data.TennisMatchPointBean;
import com.garneto.app1.score.R;

/**
 * The games of one tennis set: game number, game score, who served (serving 1 host, 2 guest) and
 * the points of the game in order.
 */
public class TennisMatchOutsAdapter extends BaseQuickAdapter<TennisMatchEventBean, BaseViewHolder> {

    public TennisMatchOutsAdapter() {
        super(R.layout.item_tennis_match_outs);
    }

    @Override
    protected void convert(BaseViewHolder helper, TennisMatchEventBean item, int position) {
        // The game number is wrapped in fixed text, e.g. game 3 gives "第3局".
        helper.setText(R.id.tv_game, "第" + item.getGame() + "局");
        StringBuilder points = new StringBuilder();
        if (item.getPoints() != null) {
            for (TennisMatchPointBean point : item.getPoints()) {
                // Two spaces go only between points, never before the first, e.g. 15:0 then 30:0
                // gives "15:0  30:0"; null points give an empty text.
                if (points.length() > 0) {
                    points.append("  ");
                }
                points.append(point.getHomePoint()).append(':').append(point.getAwayPoint());
            }
        }
        helper.setText(R.id.tv_points, points.toString());
        // A null score sets "-" and hides both serve icons, so a recycled row keeps no icon from
        // an earlier game.
        if (item.getScore() != null) {
            helper.setText(R.id.tv_score, item.getScore().getHomeScore() + ":" + item.getScore().getAwayScore());
            // A serving value other than 1 or 2 hides both icons.
            helper.setVisible(R.id.iv_host_serve, item.getScore().getServing() == 1);
            helper.setVisible(R.id.iv_guest_serve, item.getScore().getServing() == 2);
        } else {
            helper.setText(R.id.tv_score, "-");
            helper.setVisible(R.id.iv_host_serve, false);
            helper.setVisible(R.id.iv_guest_serve, false);
        }
    }
}
