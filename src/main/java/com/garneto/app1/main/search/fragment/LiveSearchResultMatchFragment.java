/*
 * Lists matches that fit a search query, grouped under sticky date headers. The query goes from
 * the arguments to the view model, and refreshData fills matchAdapter or shows an empty or error
 * page. The header callbacks read matchAdapter's current data by position, so headers always
 * follow the latest list. Tapping a match opens either a live room or the match page, depending on
 * the match status and whether it has anchors.
 */
package com.garneto.app1.main.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.garneto.app1.main.search.vm.LiveSearchResultMatchVM;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultMatchFragment extends BaseRcvFragment {

    private LiveSearchResultMatchVM mPresenter;
    /**
     * Holds MatchInfo rows. Both onItemClick and the sticky header callbacks in initView read this
     * list directly.
     */
    private AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<>());

    public static LiveSearchResultMatchFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultMatchFragment fragment = new LiveSearchResultMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return matchAdapter;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultMatchVM.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String s = bundle.getString("search");
            mPresenter.setSearch(s);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        placeholderView.setEmptyImage(R.drawable.k_q8);

        enableRefresh(false);
        enableLoadMore(false);

        // Groups rows by the value getGroupName returns for each position, which is the match
        // date. getGroupView builds the header view shown for a group.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.from(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Stays an empty string if the position is out of range or the row fails to read.
                // The exception is printed, not thrown.
                String matchData = "";
                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(position);
                    matchData = matchInfo.getMatchDate();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                return matchData;
            }

            @Override
            public View getGroupView(int position) {
                // The header is inflated with no parent, and a new view is created on each call.
                View view = getLayoutInflater().inflate(R.layout.j_n, null, false);
                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(position);
                    String date = matchInfo.getMatchDate();
                    // The header text is the raw date, a space, and then the result of formatting
                    // that same date with TimeUtil.timeFormat.
                    String today = TimeUtil.formatDate(date, TimeUtil.timeFormat);
                    TextView tvDate = view.findViewById(R.id.tv_content);
                    tvDate.setText(date + " " + today);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                return view;
            }
        })
                .setGroupHeight(DensityUtil.dip2px(getContext(), 40))
                .setCacheEnabled(false)
                .setGroupBackground(SkinCompatResources.getColor(getContext(), R.color.skin_eef1f7_transparent))
                .setGroupTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_eef1f7_transparent))
                .build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            // Reads from matchAdapter rather than the adapter parameter. A bad position throws and
            // is caught below.
            MatchInfo matchInfo = matchAdapter.getData().get(position);

            // Any status other than "2" opens the match page on its "直播" tab. Match and sport ids
            // are parsed from strings to int first.
            if (!"2".equals(matchInfo.getStatus())) {
                RouterIntent.openMatchActivityWithTab(getActivity(),
                        StringParser.toInt(matchInfo.getMatchId()),
                        StringParser.toInt(matchInfo.getSportType()),
                        "直播");
                return;
            }

            List<AnchorInfo2> anchors = matchInfo.getAnchors();

            // A match with status "2" but no anchors, null or empty, also falls back to the match
            // page.
            if (anchors == null || anchors.isEmpty())  {
                RouterIntent.openMatchActivityWithTab(getActivity(),
                        StringParser.toInt(matchInfo.getMatchId()),
                        StringParser.toInt(matchInfo.getSportType()),
                        "直播");
                return;
            }

            // The view model picks one anchor id from the list, and that anchor's live room opens
            // with the default LiveParams type.
            String hotId = mPresenter.getHotAnchorId(anchors);
            LiveLauncher.openLiveRoom(getActivity(), new LiveParams(hotId));

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        mPresenter.refreshData.observe(this, liveDataResult -> {
            // Runs before the null check, so the loading state ends in every case.
            onDataLoadComplete();
            if (liveDataResult == null) {
                return;
            }
            if (liveDataResult.isSucceeded()) {
                List data = (List) liveDataResult.getData();
                if (data != null && data.size() > 0) {
                    matchAdapter.setNewData(data);
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    // An empty successful result clears the list and shows the schedule empty
                    // message.
                    showPageEmpty("暂无相关赛程");
                }
            } else {
                // If the request fails while the network is available, the empty page is shown.
                // The error page appears only when offline.
                if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关赛程");
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageError(liveDataResult.getErrorMsg());
                }
            }
        });
    }

    /**
     * Child views in match rows have no click handling.
     */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Changes the query and reloads. The sticky headers then regroup from the new adapter data.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }
}
