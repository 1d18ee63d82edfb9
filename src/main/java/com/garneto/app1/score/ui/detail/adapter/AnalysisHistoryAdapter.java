/*
 * Table adapter for an AnalysisHistory that hands the head and each row's contents to a
 * HistoryStrategy and can show either the first two rows or all of them. updateData replaces the
 * stored history and matches, and expandList toggles the collapsed state. Both refresh the table.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

public class AnalysisHistoryAdapter extends BaseTableAdapter {

    private List<MatchTeamInfo> list = new ArrayList<>();
    private Context context;
    private AnalysisHistory history;
    private HistoryStrategy strategy;
    /**
     * False by default, so a new adapter starts collapsed.
     */
    private boolean expandList;

    public AnalysisHistoryAdapter(Context context, HistoryStrategy strategy) {
        this.context = context;
        this.strategy = strategy;
    }

    public void expandList(boolean expand) {
        this.expandList = expand;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // collapsed lists show only the first two rows
        if (list.size() < 3){
            return list.size() ;
        }else {
            // Example: five matches give 2 rows while collapsed and 5 when expanded, while two or
            // fewer matches are always shown in full.
            return expandList ? list.size() : 2;
        }
    }
    /**
     * Full match count whatever the expansion state, for callers that need the size behind a
     * collapsed list.
     */
    public int getRawCount (){
        return list.size();
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View head_view, ViewGroup parent) {
        if (head_view == null) {
            head_view = LayoutInflater.from(context).inflate(R.layout.k_q0, parent, false);
        }
        if (history != null) {
            strategy.setHeadViewValue(head_view, history);
        }

        return head_view;
    }

    @Override
    public View getEmptyView(View empty_view, ViewGroup parent) {
        empty_view = LayoutInflater.from(context).inflate(R.layout.k_21, parent, false);

        return empty_view;
    }

    @Override
    public View getView(int org_position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_oi, parent, false);
        }
        MatchTeamInfo matchTeamInfo = list.get(org_position);
        strategy.setViewVlaue(convertView, history, matchTeamInfo);
        return convertView;
    }

    public void updateData(AnalysisHistory history) {
        // A null history or null matches are ignored, so list stays the initial empty ArrayList or
        // the last non-null list, and getCount and getRawCount never see null.
        if (history == null) {
            return;
        }
        if (history.getMatches() == null) {
            return;
        }
        this.history = history;
        list = history.getMatches();
        notifyDataSetChanged();
    }

}
