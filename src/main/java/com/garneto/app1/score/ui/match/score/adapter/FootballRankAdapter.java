/*
 * Binds football league-table rows from a list of StatDTO items into the single k_3o layout. For
 * each row, convert first sets the rank-flag strip, the row background and the rank text. It then
 * hands the rest to setItemData, which fills in the team name, match figures, goals, points and
 * logo. All binding runs inside one try block, so a bad value stops that row part-way and the
 * error is only printed.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.FootBallRankBean;
import com.garneto.app1.score.R;

import java.util.List;

public class FootballRankAdapter extends BaseQuickAdapter<FootBallRankBean.ListDTO.StatDTO, BaseViewHolder> {

    public FootballRankAdapter(@Nullable List<FootBallRankBean.ListDTO.StatDTO> data) {
        super(R.layout.k_3o, data);
    }

    /**
     * Shows the long-name marker only for names longer than seven characters: a nine-character
     * name shows it and a seven-character one hides it. The null check lets layouts without that
     * view skip this step.
     */
    private void setItemData(BaseViewHolder helper, FootBallRankBean.ListDTO.StatDTO item) {
        if (helper.getView(R.id.iv_team_name_length) != null) {
            helper.setVisible(R.id.iv_team_name_length, item.getTeamName().length() > 7);
            if (item.getTeamName().length() > 7) {
                // The marker's drawable follows the row background: e_lm when no bgColor is given,
                // e_lz when one is.
                helper.setBackgroundRes(R.id.iv_team_name_length, TextUtils.isEmpty(item.getBgColor()) ?
                    R.drawable.e_lm : R.drawable.e_lz);
            }
        }
        helper.setText(R.id.tv_integral_team_name, item.getTeamName());
        helper.setText(R.id.tv_integral_match_num, item.getTotalNum() + "");
        // Wins, draws and losses are joined with slashes, so 5, 2 and 1 show as "5/2/1".
        helper.setText(R.id.tv_integral_win, item.getWinNum() + "" + "/" + item.getDrawNum() + "" + "/" + item.getLoseNum() + "");
        // Goals scored over goals conceded, so 12 and 7 give "12/7".
        helper.setText(R.id.tv_integral_had_lose, item.getGoals() + "" + "/" + item.getLoseGoals());
        helper.setText(R.id.tv_win_num, item.getGoalDiffTotal() + "");
        helper.setText(R.id.tv_integral_integral, item.getScore() + "");
        ImageView imgView = helper.getView(R.id.iv_team_logo);
        // A null logo clears the view, so a recycled row keeps no other team's logo.
        if (item.getTeamLogo() != null) {
            Glide.with(mContext).load(item.getTeamLogo()).placeholder(R.drawable.e_mf).into(imgView);
        } else {
            Glide.with(mContext).clear(imgView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FootBallRankBean.ListDTO.StatDTO item, int position) {
        try {
            // 前6名显示排名标记，第4至6名的标记为蓝色
            View view = helper.getView(R.id.rank_flag);
            // INVISIBLE rather than GONE keeps the flag's space, so rows below sixth stay aligned
            // with the flagged ones.
            view.setVisibility(position < 6 ? View.VISIBLE : View.INVISIBLE);
            if (position < 6 && position >= 3) {
                view.setBackgroundColor(Color.parseColor("#679dff"));
            } else if (position < 3) {
                // k_3o gives the flag no background of its own.
                view.setBackground(null);
            }
            TextView mTextView = helper.getView(R.id.tv_integral_rank);
            if (!TextUtils.isEmpty(item.getBgColor())) {
                // bgColor must be a string Color.parseColor accepts, such as "#ffeeee". Anything
                // else throws, and the catch ends this row's binding before the rank and team data
                // are set.
                helper.getView(R.id.rl_foot_item_layout).setBackgroundColor(Color.parseColor(item.getBgColor()));
            } else {
                helper.getView(R.id.rl_foot_item_layout).setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // The rank colour is set again on every bind, so a recycled row keeps no earlier
            // colour.
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_959db0));
            mTextView.setText(item.getRank() + "");
            setItemData(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
