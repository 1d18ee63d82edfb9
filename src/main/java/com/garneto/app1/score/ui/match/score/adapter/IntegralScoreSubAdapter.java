/*
 * Binds one group's football standings rows inside the outer standings adapter. The rows alternate
 * between two skin background colours. Each row shows rank, logo, team name, matches played,
 * win/draw/loss, goals for and against, goal difference and points, and tapping it opens the team
 * detail route with sport id 1. A coloured rank flag is drawn when the team's promotion id has a
 * colour in the promotion list and floatTabType is 1.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.Promotion;
import com.garneto.app1.baselib.api.data.ScoreDataBean;
import com.garneto.app1.score.R;

import java.util.List;

class IntegralScoreSubAdapter extends BaseQuickAdapter<ScoreDataBean, BaseViewHolder> {

    /**
     * Looked up by getRankFlagColor for every row bound.
     */
    private List<Promotion> promotions;
    private int floatTabType;

    public IntegralScoreSubAdapter(@Nullable List<ScoreDataBean> data, List<Promotion> promotions, int floatTabType) {
        super(R.layout.k_3o, data);
        this.promotions = promotions;
        this.floatTabType = floatTabType;
    }

    /**
     * Scans the promotions in order and returns the colour of the first one whose id matches, or
     * an empty string when none match. For example, with promotions [{id 3, "#FF0000"}, {id 5,
     * "#00FF00"}], id 5 gives "#00FF00" and id 7 gives "".
     */
    public String getRankFlagColor(int promotionId) {
        String rankFlagColor = "";
        for (int i = 0; i < promotions.size(); i++) {
            if (promotions.get(i).getPromotionId() == promotionId) {
                rankFlagColor = promotions.get(i).getPromotionColour();
                break;
            }
        }
        return rankFlagColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScoreDataBean item, int position) {
        if (item != null) {
            RelativeLayout rl_foot_item_layout = helper.getView(R.id.rl_foot_item_layout);
            // The stripe follows the adapter position, so rows 0, 2, 4 share one colour and rows
            // 1, 3, 5 the other.
            if (position % 2 == 0) {
                // 换肤的背景
                rl_foot_item_layout.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.skin_ffffff_0affffff));
            } else {
                rl_foot_item_layout.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.skin_fcfbfa_14ffffff));
            }
            rl_foot_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", item.teamId)
                            .navigation(mContext);
                }
            });
            View rank_flag = helper.itemView.findViewById(R.id.rank_flag);//是否隐藏 取决于是否为双轨统计tab
            String rankFlagColor = getRankFlagColor(item.getPromotionId());
            // The flag shows only when a colour was found and floatTabType is 1; a colour that
            // cannot be parsed hides the flag instead of leaving an old colour.
            if (!rankFlagColor.isEmpty() && floatTabType == 1) {
                try {
                    helper.setVisible(R.id.rank_flag, true);
                    rank_flag.setBackgroundColor(Color.parseColor(rankFlagColor));
                } catch (Exception e) {
                    helper.setVisible(R.id.rank_flag, false);
                }
            } else {
                helper.setVisible(R.id.rank_flag, false);
            }
            helper.setText(R.id.tv_integral_rank, item.rank + "");//排名
            ImageView ivTeamLogo = helper.getView(R.id.iv_team_logo);
            //球队logo
            if (item.teamLogo == null || item.teamLogo.isEmpty()) {
                ivTeamLogo.setImageResource(R.drawable.e_mf);
            } else {
                Glide.with(mContext).load(item.teamLogo).placeholder(R.drawable.e_mf).into(ivTeamLogo);
            }
            helper.setText(R.id.tv_integral_team_name, item.getTeamName());//球队名称
            helper.setText(R.id.tv_integral_match_num, item.getTotalNum() + "");//总赛事
            // Shown as wins/draws/losses, e.g. 10, 5 and 3 give "10/5/3"; the next line shows
            // goals as "for:against", e.g. "30:18".
            helper.setText(R.id.tv_integral_win, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());//胜/平/负
            helper.setText(R.id.tv_integral_had_lose, item.getGoals() + ":" + item.getLoseGoals());//进球:失球
            helper.setText(R.id.tv_win_num, item.getGoalDifferential() + "");//净胜球
            helper.setText(R.id.tv_integral_integral, item.getScore() + "");//积分
        }
    }
}
