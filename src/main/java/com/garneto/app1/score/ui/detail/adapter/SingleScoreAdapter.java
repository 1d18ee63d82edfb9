/*
 * Fills a table with a header row and one row per SingleScoreBean. Each row shows a team logo, the
 * team name, an average scored, an average conceded and five per-period values for each.
 * getWinScoreMax reduces each list of five values to a Bean holding their maximum and whether
 * highlighting is off. setBgMaxWin or setBgMaxLose then colours each matching cell, red for scored
 * values and blue for conceded ones.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garneto.app1.baselib.api.entity.SingleScoreBean;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 两队单节比分
 */
public class SingleScoreAdapter extends BaseTableAdapter {
    /**
     * Null until update is called; getCount reports 0 for it.
     */
    private List<SingleScoreBean> list;

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuse skips only inflation; all views are looked up and rebound on every call.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_3w, parent, false);
        }
        ImageView ivTeamLogo = convertView.findViewById(R.id.iv_team_logo);
        TextView tvTeamName = convertView.findViewById(R.id.tv_team_name);
        TextView tvWinScore = convertView.findViewById(R.id.tv_win_score);
        TextView tvWinOt1 = convertView.findViewById(R.id.tv_win_ot_1);
        TextView tvWinOt2 = convertView.findViewById(R.id.tv_win_ot_2);
        TextView tvWinOt3 = convertView.findViewById(R.id.tv_win_ot_3);
        TextView tvWinOt4 = convertView.findViewById(R.id.tv_win_ot_4);
        TextView tvWinOt5 = convertView.findViewById(R.id.tv_win_ot_5);
        SingleScoreBean bean = list.get(position);
        ImgLoadUtil.loadImageNoTransition(parent.getContext(), bean.getTeamLogo(), ivTeamLogo);
        String teamName = bean.getTeamName();
        // Names longer than four characters are cut to their first four, e.g. a six-letter name
        // shows only its first four letters.
        tvTeamName.setText(teamName.length() > 4 ? teamName.substring(0, 4) : teamName);
        tvWinScore.setText("均得" + bean.getGetAvg());
        List<String> getQuarter = bean.getGetQuarter();
        // Each quarter list must hold at least five entries; a shorter list throws
        // IndexOutOfBoundsException here, which this method does not catch.
        tvWinOt1.setText(getQuarter.get(0));
        tvWinOt2.setText(getQuarter.get(1));
        tvWinOt3.setText(getQuarter.get(2));
        tvWinOt4.setText(getQuarter.get(3));
        tvWinOt5.setText(getQuarter.get(4));
        // The cell whose value equals the row maximum gets the red background. The background is
        // cleared when all five values are equal or the maximum is 0.
        Bean bean1 = getWinScoreMax(getQuarter);
        // setBgMaxWin reads the text already set on the cell, so these calls must come after the
        // setText calls above.
        setBgMaxWin(bean1, tvWinOt1);
        setBgMaxWin(bean1, tvWinOt2);
        setBgMaxWin(bean1, tvWinOt3);
        setBgMaxWin(bean1, tvWinOt4);
        setBgMaxWin(bean1, tvWinOt5);

        TextView tvLoseScore = convertView.findViewById(R.id.tv_lose_score);
        TextView tvLoseOt1 = convertView.findViewById(R.id.tv_lose_ot_1);
        TextView tvLoseOt2 = convertView.findViewById(R.id.tv_lose_ot_2);
        TextView tvLoseOt3 = convertView.findViewById(R.id.tv_lose_ot_3);
        TextView tvLoseOt4 = convertView.findViewById(R.id.tv_lose_ot_4);
        TextView tvLoseOt5 = convertView.findViewById(R.id.tv_lose_ot_5);
        List<String> loseQuarter = bean.getLoseQuarter();
        tvLoseScore.setText("均失" + bean.getLoseAvg());
        tvLoseOt1.setText(loseQuarter.get(0));
        tvLoseOt2.setText(loseQuarter.get(1));
        tvLoseOt3.setText(loseQuarter.get(2));
        tvLoseOt4.setText(loseQuarter.get(3));
        tvLoseOt5.setText(loseQuarter.get(4));
        // The same max helper serves the conceded list; only the highlight colour differs.
        Bean bean2 = getWinScoreMax(loseQuarter);
        setBgMaxLose(bean2, tvLoseOt1);
        setBgMaxLose(bean2, tvLoseOt2);
        setBgMaxLose(bean2, tvLoseOt3);
        setBgMaxLose(bean2, tvLoseOt4);
        setBgMaxLose(bean2, tvLoseOt5);

        return convertView;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // Inflated once and reused; the header binds no data.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_3m, parent, false);
        }
        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.k_21, parent, false);
    }

    public void update(List<SingleScoreBean> list) {
        // Stores the given list itself rather than a copy, and null becomes an empty list.
        this.list = list == null ? new ArrayList<SingleScoreBean>() : list;
        notifyDataSetChanged();
    }

    /**
     * Example: values 8, 12, 12, 5, 0 give max 12.0 with isAllSame false, so both cells holding 12
     * are highlighted; every tie at the maximum gets the colour.
     */
    private Bean getWinScoreMax(List<String> getQuarter) {
        float score1 = StringParser.toFloat(getQuarter.get(0));
        float score2 = StringParser.toFloat(getQuarter.get(1));
        float score3 = StringParser.toFloat(getQuarter.get(2));
        float score4 = StringParser.toFloat(getQuarter.get(3));
        float score5 = StringParser.toFloat(getQuarter.get(4));
        float max = Math.max(Math.max(Math.max(Math.max(score1, score2), score3), score4), score5);
        Bean bean = new Bean();
        bean.isAllSame = score1 == score2 && score2 == score3 && score3 == score4 && score4 == score5;
        if (max == 0) {
            bean.isAllSame = true;
        }
        // The maximum is kept as a float string, e.g. 25 becomes "25.0". A cell is highlighted
        // only if its parsed value is equal to this maximum.
        bean.max = max + "";
        return bean;
    }

    private void setBgMaxWin(Bean bean, TextView view) {
        if (bean.isAllSame) {
            // Colour 0 is fully transparent, which clears a highlight left on a recycled cell.
            view.setBackgroundColor(0);
            return;
        }
        // Both sides are compared as floats, so the text "12" matches the max "12.0".
        if (StringParser.toFloat(view.getText().toString()) == StringParser.toFloat(bean.max)) {
            view.setBackgroundColor(0xffff4343);
        } else {
            view.setBackgroundColor(0);
        }
    }

    private void setBgMaxLose(Bean bean, TextView view) {
        if (bean.isAllSame) {
            view.setBackgroundColor(0);
            return;
        }
        if (StringParser.toFloat(view.getText().toString()) == StringParser.toFloat(bean.max)) {
            view.setBackgroundColor(0xff4185ff);
        } else {
            view.setBackgroundColor(0);
        }
    }

    /**
     * Result holder for getWinScoreMax: isAllSame turns highlighting off for the whole line, and
     * max is the value each cell is compared against.
     */
    class Bean {
        boolean isAllSame;
        String max;
    }
}
