/*
 * Renders a league standings table through BaseTableAdapter. update replaces the LeaguePoint list
 * and refreshes, getHeadView labels the head, and getView fills seven columns of a row from one
 * LeaguePoint, using "-" for missing values. Rows alternate between two skin backgrounds by
 * position, and getEmptyView supplies the layout used when there are no rows.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.baselib.api.entity.LeaguePoint;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ArithUtil;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class AnaRankAdapter extends BaseTableAdapter {

    /**
     * Holds the rows given to update; it stays null until the first update, and getCount treats
     * that as zero rows.
     */
    private List<LeaguePoint> list;

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View head_view, ViewGroup parent) {
        if (head_view == null) {
            // The head layout is inflated only when no view is passed in, but the tv_sl label is
            // set on every call.
            head_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_ol, parent, false);
        }
        TextView tvSl = head_view.findViewById(R.id.tv_sl);
        tvSl.setText(StringChartEncrypt.sl);
        return head_view;
    }

    @Override
    public View getView(int org_position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_oh, parent, false);
        }

        TextView tv01 = convertView.findViewById(R.id.tv_01);
        TextView tv02 = convertView.findViewById(R.id.tv_02);
        TextView tv03 = convertView.findViewById(R.id.tv_03);
        TextView tv04 = convertView.findViewById(R.id.tv_04);
        TextView tv05 = convertView.findViewById(R.id.tv_05);
        TextView tv06 = convertView.findViewById(R.id.tv_06);
        TextView tv07 = convertView.findViewById(R.id.tv_07);

        LeaguePoint point = list.get(org_position);
        // An empty depart falls back to string v_0, which is prefixed to the rank; an empty rank
        // shows a dash whatever depart holds.
        String depart = TextUtils.isEmpty(point.getDepart()) ? AppUtils.getString2(R.string.v_0) : point.getDepart();
        tv01.setText(TextUtils.isEmpty(point.getTeamRank()) ? "-" : (depart + point.getTeamRank()));
        tv02.setText(TextUtils.isEmpty(point.getCurrTeamNameLen4()) ? "-" : point.getCurrTeamNameLen4());
        String rateWlValue = point.getWin() + "-" + point.getLost();
        // The win percentage is win / (win + lost) * 100, rounded to one decimal place by
        // ArithUtil.round; for example, win 6 and lost 2 give 6 / 8 * 100 = 75 before the % sign
        // is appended.
        String rateValue = ArithUtil.round((StringParser.toFloat(point.getWin()) / (StringParser.toFloat(point.getWin()) + StringParser.toFloat(point.getLost()))) * 100, 1) + "%";
        // The record and the percentage are replaced by dashes only when both win and lost are
        // empty.
        if (TextUtils.isEmpty(point.getWin()) && TextUtils.isEmpty(point.getLost())) {
            rateWlValue = "-";
            rateValue = "-";
        }
        tv03.setText(rateWlValue);
        tv04.setText(rateValue);
        tv05.setText(TextUtils.isEmpty(point.getPoints()) ? "-" : point.getPoints());
        tv06.setText(TextUtils.isEmpty(point.getLostPoints()) ? "-" : point.getLostPoints());

        // positive values are a winning streak, negative a losing streak
        String continuousStatus = "-";
        if (!TextUtils.isEmpty(point.getContinuousStatus())) {
            // The streak is shown as its absolute value followed by v_i for positive counts or g_y
            // for negative ones, so "-3" becomes 3 followed by g_y; zero keeps the dash.
            int continuousStatusInt = StringParser.toInt(point.getContinuousStatus());
            if (continuousStatusInt > 0) {
                continuousStatus = continuousStatusInt + AppUtils.getString2(R.string.v_i);
            } else if (continuousStatusInt < 0) {
                continuousStatus = (continuousStatusInt * -1) + AppUtils.getString2(R.string.g_y);
            }
        }
        tv07.setText(continuousStatus);

        convertView.setBackgroundResource(org_position % 2 == 0 ? R.color.skin_ffffff_0affffff : R.color.skin_F6F7F9_05ffffff);

        return convertView;
    }

    @Override
    public View getEmptyView(View empty_view, ViewGroup parent) {
        // A new empty view is inflated on every call, and any view passed in is not reused.
        empty_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_2x, parent, false);

        return empty_view;
    }

    public void update(List<LeaguePoint> list) {
        // A null list is stored as an empty list, so getView never sees null after update.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
