/*
 * Shows how each team's win and lose counts spread over six buckets labelled 15 to 90, with one
 * row per Distribution under a header. getView fills the logo, the name, a win total and the six
 * host-range values, then a lose total and the six guest-range values. For each group of six,
 * getWinScoreMax or getLoseScoreMax parses the values into a Bean holding the maximum and an
 * all-same flag. setBgMaxWin or setBgMaxLose then colours each cell against that Bean, red for the
 * win group and blue for the lose group.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garneto.app1.baselib.api.entity.Distribution;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class AnaGoalTimeAdapter extends BaseTableAdapter {

    private List<Distribution> list;

    @Override
    public int getCount() {
        // A list that was never set yields zero rows; otherwise every Distribution gets a row,
        // with no cap.
        return null == list ? 0 : list.size();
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
    public View getEmptyView(View contentView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_table_empty, parent, false);
    }

    @Override
    public View getHeadView(View contentView, ViewGroup parent) {
        if (contentView == null)
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_time_head, parent, false);
        return contentView;
    }

    @Override
    public boolean hasHeadView() {
        // Tells the base table to show the row built by getHeadView above the data rows.
        return true;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null)
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_time, parent, false);

        ImageView teamLogo = contentView.findViewById(R.id.iv_team_logo);
        TextView teamName = contentView.findViewById(R.id.tv_team_name);


        TextView winScore = contentView.findViewById(R.id.tv_win_score);
        TextView winScore15 = contentView.findViewById(R.id.tv_win_score_15);
        TextView winScore30 = contentView.findViewById(R.id.tv_win_score_30);
        TextView winScore45 = contentView.findViewById(R.id.tv_win_score_45);
        TextView winScore60 = contentView.findViewById(R.id.tv_win_score_60);
        TextView winScore75 = contentView.findViewById(R.id.tv_win_score_75);
        TextView winScore90 = contentView.findViewById(R.id.tv_win_score_90);

        Distribution distribution = list.get(position);
        ImgLoadUtil.loadImageNoTransition(parent.getContext(), distribution.getTeamLogo(), teamLogo);
        teamName.setText(distribution.getTeamName());
        winScore.setText(AppUtils.getString2(R.string.win_total_prefix)+ distribution.getWinTotal());

        // Cells are filled with the raw strings before the Bean is computed, because setBgMaxWin
        // compares each cell's displayed text with the maximum.
        winScore15.setText(distribution.getHostRange15());
        winScore30.setText(distribution.getHostRange30());
        winScore45.setText(distribution.getHostRange45());
        winScore60.setText(distribution.getHostRange60());
        winScore75.setText(distribution.getHostRange75());
        winScore90.setText(distribution.getHostRange90());

        // Example: host ranges 2, 5, 5, 1, 0, 3 give max "5" and isAllSame false, so both 5 cells
        // turn red and the other four are cleared.
        Bean win72Bean = getWinScoreMax(distribution);
        setBgMaxWin(win72Bean, winScore15);
        setBgMaxWin(win72Bean, winScore30);
        setBgMaxWin(win72Bean, winScore45);
        setBgMaxWin(win72Bean, winScore60);
        setBgMaxWin(win72Bean, winScore75);
        setBgMaxWin(win72Bean, winScore90);

        TextView lostScore = contentView.findViewById(R.id.tv_lose_score);
        TextView lostScore15 = contentView.findViewById(R.id.tv_lose_score_15);
        TextView lostScore30 = contentView.findViewById(R.id.tv_lose_score_30);
        TextView lostScore45 = contentView.findViewById(R.id.tv_lose_score_45);
        TextView lostScore60 = contentView.findViewById(R.id.tv_lose_score_60);
        TextView lostScore75 = contentView.findViewById(R.id.tv_lose_score_75);
        TextView lostScore90 = contentView.findViewById(R.id.tv_lose_score_90);

        lostScore.setText("失"+ distribution.getLostTotal());

        lostScore15.setText(distribution.getGuestRange15());
        lostScore30.setText(distribution.getGuestRange30());
        lostScore45.setText(distribution.getGuestRange45());
        lostScore60.setText(distribution.getGuestRange60());
        lostScore75.setText(distribution.getGuestRange75());
        lostScore90.setText(distribution.getGuestRange90());

        // The lose group is handled like the win group but independently, so a row can highlight
        // different buckets for wins and for losses.
        Bean losceBean = getLoseScoreMax(distribution);
        setBgMaxLose(losceBean, lostScore15);
        setBgMaxLose(losceBean, lostScore30);
        setBgMaxLose(losceBean, lostScore45);
        setBgMaxLose(losceBean, lostScore60);
        setBgMaxLose(losceBean, lostScore75);
        setBgMaxLose(losceBean, lostScore90);

        return contentView;
    }

    public void update(List<Distribution> list) {
        this.list = null == list ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Every branch sets a background, including transparent 0x0, because rows are recycled and a
     * cell highlighted for an earlier Distribution would otherwise stay red. Matching is by text,
     * so a cell reading "05" would not match a maximum of "5".
     */
    private void setBgMaxWin(Bean bean, View view) {
        if (!bean.isAllSame) {
            TextView textView = (TextView) view;
            String str = textView.getText().toString();
            if (str.equals(bean.max)) {
                textView.setBackgroundColor(0xFFFF4343);
            } else {
                textView.setBackgroundColor(0x0);
            }
        } else {
            TextView textView = (TextView) view;
            textView.setBackgroundColor(0x0);
        }
    }

    /**
     * Same rules as setBgMaxWin, using blue for the lose group's maximum.
     */
    private void setBgMaxLose(Bean bean, View view) {
        if (!bean.isAllSame) {
            TextView textView = (TextView) view;
            String str = textView.getText().toString();
            if (str.equals(bean.max)) {
                textView.setBackgroundColor(0xFF4185FF);
            } else {
                textView.setBackgroundColor(0x0);
            }
        } else {
            TextView textView = (TextView) view;
            textView.setBackgroundColor(0x0);
        }
    }

    /**
     * Result of one scan over six counts: max is the largest parsed count as a decimal string, and
     * isAllSame tells the painters to highlight nothing.
     */
    class Bean {
        boolean isAllSame;
        String max;
    }

    /**
     * Parses the host-range strings for buckets 15 through 90 into win75 down to win70 and folds
     * them with Math.max. isAllSame is true when all six are equal, so a row of 3, 3, 3, 3, 3, 3
     * gets no highlight.
     */
    private Bean getWinScoreMax(Distribution distribution) {
        int win75 = StringParser.parseInt(distribution.getHostRange15());
        int win74 = StringParser.parseInt(distribution.getHostRange30());
        int win73 = StringParser.parseInt(distribution.getHostRange45());
        int win72 = StringParser.parseInt(distribution.getHostRange60());
        int win71 = StringParser.parseInt(distribution.getHostRange75());
        int win70 = StringParser.parseInt(distribution.getHostRange90());

        int max = Math.max(win75, win74);
        max = Math.max(max, win73);
        max = Math.max(max, win72);
        max = Math.max(max, win71);
        max = Math.max(max, win70);

        Bean bean = new Bean();
        bean.isAllSame = win75 == win74 && win74 == win73 && win73 == win72 && win72 == win71 && win71 == win70;
        // A maximum of 0 forces isAllSame on whatever the equality check found, so a zero maximum
        // is never painted.
        if (max == 0) {
            bean.isAllSame = true;
        }
        bean.max = max + "";
        return bean;
    }

    /**
     * Mirror of getWinScoreMax over the guest-range values, feeding setBgMaxLose with the same
     * all-same and zero rules.
     */
    private Bean getLoseScoreMax(Distribution distribution) {
        int lose75 = StringParser.parseInt(distribution.getGuestRange15());
        int lose74 = StringParser.parseInt(distribution.getGuestRange30());
        int lose73 = StringParser.parseInt(distribution.getGuestRange45());
        int lose72 = StringParser.parseInt(distribution.getGuestRange60());
        int lose71 = StringParser.parseInt(distribution.getGuestRange75());
        int lose70 = StringParser.parseInt(distribution.getGuestRange90());

        int max = Math.max(lose75, lose74);
        max = Math.max(max, lose73);
        max = Math.max(max, lose72);
        max = Math.max(max, lose71);
        max = Math.max(max, lose70);

        Bean bean = new Bean();
        bean.isAllSame = lose75 == lose74 && lose74 == lose73 && lose73 == lose72 && lose72 == lose71 && lose71 == lose70;
        if (max == 0) {
            bean.isAllSame = true;
        }
        bean.max = max + "";
        return bean;
    }

}
