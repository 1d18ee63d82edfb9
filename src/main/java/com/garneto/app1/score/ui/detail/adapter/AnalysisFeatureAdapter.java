/*
 * Table adapter whose head and row contents are filled by a FeatureStrategy given at construction,
 * while the adapter itself only inflates layouts and keeps the data. updateData stores the
 * AnalysisHistory and its match list. getHeadView and getView then pass that stored object,
 * together with each row's MatchTeamInfo, to the strategy.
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

public class AnalysisFeatureAdapter extends BaseTableAdapter {

    private Context context;
    private FeatureStrategy strategy;
    private List<MatchTeamInfo> list = new ArrayList<>();
    /**
     * Null until the first non-null updateData, and the head is left unfilled while it is null.
     */
    private AnalysisHistory feature;

    public AnalysisFeatureAdapter(Context context, FeatureStrategy strategy) {
        this.context = context;
        this.strategy = strategy;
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
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View head_view, ViewGroup parent) {
        if (head_view == null) {
            head_view = LayoutInflater.from(context).inflate(R.layout.k_ql, parent, false);
        }
        if (feature != null) {
            strategy.setHeadViewValue(head_view, feature);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.k_o0, parent, false);
        }
        MatchTeamInfo matchTeamInfo = list.get(org_position);
        strategy.setViewVlaue(convertView, feature, matchTeamInfo);
        return convertView;
    }

    public void updateData(AnalysisHistory feature){
        if (feature == null) {
            return;
        }
        this.feature = feature;
        // Stores the returned list itself rather than a copy; if getMatches returns null, getCount
        // reports zero rows, and a null feature is ignored so the old data stays.
        list = feature.getMatches();
        notifyDataSetChanged();
    }

}
