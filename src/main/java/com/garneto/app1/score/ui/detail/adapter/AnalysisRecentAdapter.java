/*
 * Shows recent matches whose header and row contents are filled by a RecentStrategy; the adapter
 * only inflates views and passes them the current AnalysisHistory and row item. The list collapses
 * to two rows unless expanded. getRawCount reports the full size so callers can decide whether an
 * expand control is worth showing.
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

public class AnalysisRecentAdapter extends BaseTableAdapter {

    private Context context;
    /**
     * False by default, so a fresh adapter starts collapsed.
     */
    private boolean expandList;
    private RecentStrategy strategy;
    private List<MatchTeamInfo> list = new ArrayList<>();
    private AnalysisHistory recent;

    public AnalysisRecentAdapter(Context context, RecentStrategy strategy) {
        this.context = context;
        this.strategy = strategy;
    }

    /**
     * Switches between the full list and the two-row preview and redraws at once.
     */
    public void expandList(boolean expandList) {
        this.expandList = expandList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Lists under three rows always show in full. With 5 rows, collapsed shows 2 and expanded
        // shows 5; with 2 rows, both modes show 2.
        if (list.size() < 3) return list.size();
        return expandList ? list.size() : 2;
    }

    public int getRawCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_oi, parent, false);
        }
        MatchTeamInfo info = list.get(position);
        // The strategy gets both the whole history and this row's data and writes them into the
        // inflated view.
        strategy.setViewVlaue(convertView, recent, info);
        return convertView;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.k_fy, parent, false);
        }
        // Before the first non-null updateData, the header is returned without content.
        if (recent != null) {
            strategy.setHeadViewValue(convertView, recent);
        }

        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.k_21, parent,false);
    }


    @Override
    public boolean hasHeadView() {
        return true;
    }

    public void updateData(AnalysisHistory data) {
        // Null input is ignored, so the previous history and rows stay on screen.
        if (data != null) {
            recent = data;
            list = data.getMatches();
            notifyDataSetChanged();
        }
    }
}
