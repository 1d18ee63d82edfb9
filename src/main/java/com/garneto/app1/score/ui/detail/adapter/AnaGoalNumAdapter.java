/*
 * Renders a goal-count comparison table in which each row pairs a host and a guest percentage as
 * two bars with percent labels. update stores the rows, getCount exposes at most the first four,
 * and getView reads each GoalInfo to size both bars against a width from a dimension resource and
 * to choose high or low backgrounds. The header, when inflated, shows the two team names given to
 * the constructor.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.baselib.api.entity.GoalInfo;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class AnaGoalNumAdapter extends BaseTableAdapter {

    /**
     * Full-bar width in pixels, loaded whenever getView inflates a new row and then shared by all
     * rows; it stays 0 until the first inflation.
     */
    private float sumWidth = 0;
    private String hostName, guestName;

    private List<GoalInfo> list;

    public AnaGoalNumAdapter(String hostName, String guestName) {
        this.hostName = hostName;
        this.guestName = guestName;
    }

    @Override
    public int getCount() {
        // Caps the table at four rows, so six GoalInfo entries still show only the first four; a
        // list that was never set gives zero rows.
        return list == null ? 0 : Math.min(list.size(), 4);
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
        // The team names are written only when the header is freshly inflated; a recycled header
        // keeps whatever text it already had.
        if (contentView == null){
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_num_head, parent, false);
            ((TextView)contentView.findViewById(R.id.tv_goal_host_name)).setText(hostName);
            ((TextView)contentView.findViewById(R.id.tv_goal_guest_name)).setText(guestName);
        }
        return contentView;
    }

    @Override
    public boolean hasHeadView() {
        return false;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_num, parent, false);
            sumWidth = contentView.getContext().getResources().getDimension(R.dimen.dp_110);
        }
        TextView hostNumberOds = contentView.findViewById(R.id.tv_goal_host_number_ods);
        TextView hostNumberPro = contentView.findViewById(R.id.tv_goal_host_number_pro);
        TextView guestNumberPro = contentView.findViewById(R.id.tv_goal_guest_number_pro);

        TextView textViewHostCurrentPro = contentView.findViewById(R.id.tv_host_current_pro);
        TextView textViewGuestCurrentPro = contentView.findViewById(R.id.tv_guest_current_pro);
        GoalInfo goalInfo = list.get(position);
        hostNumberOds.setText(goalInfo.getPeroid() + "+");
        // Percent fields are read as fractions: "0.25" becomes 25 here, and the same fraction
        // times sumWidth sets the bar width, so with 0.25 against 0.75 the guest bar is three
        // times as wide. The int cast drops any decimals.
        int hPer = (int) (StringParser.parseFloat(goalInfo.getHostPercent()) * 100);
        int gPer = (int) (StringParser.parseFloat(goalInfo.getGuestPercent()) * 100);
        textViewHostCurrentPro.setWidth((int) (StringParser.parseFloat(goalInfo.getHostPercent()) * sumWidth));
        textViewGuestCurrentPro.setWidth((int) (StringParser.parseFloat(goalInfo.getGuestPercent()) * sumWidth));
        // With 25 against 75 the host bar gets the low background and the guest bar the high one;
        // a tie, including both at zero, leaves both low.
        if (hPer > gPer) {
            textViewHostCurrentPro.setBackgroundResource(R.drawable.bg_goal_host_high);
            textViewGuestCurrentPro.setBackgroundResource(R.drawable.bg_goal_guest_low);
        } else if (hPer < gPer) {
            textViewHostCurrentPro.setBackgroundResource(R.drawable.bg_goal_host_low);
            textViewGuestCurrentPro.setBackgroundResource(R.drawable.bg_goal_guest_high);
        } else {
            textViewHostCurrentPro.setBackgroundResource(R.drawable.bg_goal_host_low);
            textViewGuestCurrentPro.setBackgroundResource(R.drawable.bg_goal_guest_low);
        }

        hostNumberPro.setText(hPer + "%");
        guestNumberPro.setText(gPer + "%");
        return contentView;
    }

    /**
     * A null list is swapped for an empty one, so getCount and getView never see null once update
     * has run.
     */
    public void update(List<GoalInfo> list) {
        this.list = null == list ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
}
