/*
 * Shows map statistics for one league as a vertical list with a header row. initData asks
 * RankingVM for the list, and the observer from bindVM either shows the empty page or hands the
 * data to procesResultData. That method adds the header view once and then replaces the adapter's
 * data. Because headView is kept in a field, later results reuse the same header.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.model.MapRankingBean;
import com.garneto.app1.match.ui.adapter.MapRandingRcvAdapter;
import com.garneto.app1.match.vm.RankingVM;

import java.util.List;

/**
 * @Describe：地图数据
 */
public class MapRankingFragment extends BaseESportsFragment {
    private PlaceholderView placeholderView;
    private RecyclerView rcv_view;
    private long leagueId;
    private RankingVM rankingVM;
    private MapRandingRcvAdapter adapter;
    private View headView;

    public static MapRankingFragment newInstance(long leagueId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        MapRankingFragment fragment = new MapRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        leagueId = getArguments().getLong("leagueId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r_0;
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.pv_placeholder);
        rcv_view = findView(R.id.rcv_view);
        initRecycleVieW();
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleVieW() {
        rcv_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with null data. Rows appear only after the first successful result.
        adapter = new MapRandingRcvAdapter(null);
        rcv_view.setAdapter(adapter);

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    protected void initData() {
        rankingVM.getMapRankingList(leagueId);
    }

    @Override
    protected void bindVM() {
        rankingVM.getMpaRankingDataListResult.observe(this, new LiveDataObserver<List<MapRankingBean>>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                // A failed request shows the empty page with a message, while an empty success
                // calls the overload without one.
                showPageEmpty("暂无数据");
            }

            @Override
            public void onSuccess(List<MapRankingBean> list) {
                if (list == null || list.size() == 0) {
                    showPageEmpty();
                    return;
                }
                procesResultData(list);
            }
        });
    }

    private void procesResultData(List<MapRankingBean> list) {
        // The null check makes sure the header is inflated and added only once, even if results
        // arrive more than once.
        if (headView == null) {
            headView = LayoutInflater.from(this.getContext()).inflate(R.layout.p_w, null);
            adapter.addHeaderView(headView);

        }
        adapter.setNewData(list);

        // Always true at this point, because the block above has just assigned headView. The
        // labels are rewritten on every result.
        if (headView != null) {
            TextView tv1 = headView.findViewById(R.id.tv1);
            TextView tv2 = headView.findViewById(R.id.tv2);
            // Both labels end with the same StringChartEncrypt.sl suffix and differ only in their
            // "CT" and "T" prefixes.
            tv1.setText("CT"+StringChartEncrypt.sl);
            tv2.setText("T"+StringChartEncrypt.sl);
        }
    }
}
