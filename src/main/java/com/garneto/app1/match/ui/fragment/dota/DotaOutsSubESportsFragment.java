/*
 * Shows one battle of a DOTA, LOL or KOG match: ban/pick data, a four-slot team comparison pie
 * layout, per-player rows and an economy/experience curve. The arguments carry the match and a
 * page index that picks the battle id. onRefreshData asks DotaDetailVM for each data set, and the
 * LiveData observers registered in bindVM push each result into its view. matchType, read from the
 * match, decides pie titles and values; for KOG it also hides the curve and skips its request.
 * Data is refreshed on resume, on placeholder retry and on the COMMON_TIMER_POST_30 bus event
 * while the battle is live.
 */
package com.garneto.app1.match.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import org.apache.commons.codec.binary.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ArithUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.model.MatchStatus;
import com.garneto.app1.match.model.PieInfo;
import com.garneto.app1.match.model.dota.DotaBanPick;
import com.garneto.app1.match.model.dota.DotaOutsPlayer;
import com.garneto.app1.match.model.dota.DotaOutsStatistic;
import com.garneto.app1.match.model.dota.DotaOutsStatisticRes;
import com.garneto.app1.match.model.dota.EconomicXp;
import com.garneto.app1.match.ui.adapter.dota.DotaOutsRcvAdapter;
import com.garneto.app1.match.vm.dota.DotaDetailVM;
import com.garneto.app1.match.widget.DotaBanPickLayout;
import com.garneto.app1.match.widget.DotaCurveLayout;
import com.garneto.app1.match.widget.DotaRoundPercentLayout;

import java.util.List;

public class DotaOutsSubESportsFragment extends BaseRefreshESportsFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private DotaBanPickLayout banPickLayout;
    private DotaRoundPercentLayout roundPercentLayout;
    private NestedScrollView scrollView;
    private DotaCurveLayout curveLayout;

    /**
     * Stays empty when the match has no battle ids or the page index is past the end of the list,
     * and is then sent as is to every request.
     */
    private String battleId = "";

    /**
     * Holds 0 until getIntentData copies the match type. initView and initData branch on it, so
     * they rely on getIntentData having run first.
     */
    private int matchType = 0;
    private DotaOutsRcvAdapter rcvAdapter;
    private MatchInfo matchInfo;
    private DotaDetailVM dotaDetailVM;

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        rcvAdapter = new DotaOutsRcvAdapter(getContext(), matchInfo);
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only the expand button is handled. The range check drops clicks whose position is no
        // longer in the adapter's list, such as one that arrives after a refresh replaced the
        // rows.
        rcvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position < 0 || position >= rcvAdapter.getData().size()) {
                return;
            }
            DotaOutsPlayer playerInfo = rcvAdapter.getData().get(position);
            if (view.getId() == R.id.tv_expand) {
                // The expanded state lives on the player model itself, so it persists until the
                // rows are replaced. The whole list is redrawn because only the data flag changed.
                playerInfo.setExpandSub(!playerInfo.isExpandSub());
                rcvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The two keys must stay the same as those read in getIntentData. pageIndex picks which entry
     * of the match's battle id list this page shows.
     */
    public static DotaOutsSubESportsFragment newInstance(MatchInfo mMatchInfo, int pageIndex) {

        Bundle args = new Bundle();
        args.putParcelable("MATCH_INFO", mMatchInfo);
        args.putInt("pageIndex", pageIndex);
        DotaOutsSubESportsFragment fragment = new DotaOutsSubESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 饼状图数据
     */
    private void updatePercentLayout(DotaOutsStatisticRes mData) {
        if (roundPercentLayout == null) {
            return;
        }
        if (mData == null) {
            return;
        }

        // A missing side is replaced by an empty statistic object, so setCamp and the pie setters
        // still get values and one absent team does not blank the whole layout.
        DotaOutsStatistic hostCamp = mData.getHost();
        DotaOutsStatistic awayCamp = mData.getAway();
        if (hostCamp == null) {
            hostCamp = new DotaOutsStatistic();
        }
        if (awayCamp == null) {
            awayCamp = new DotaOutsStatistic();
        }
        roundPercentLayout.setCamp(matchInfo.getMatchType(), hostCamp.getCamp(), awayCamp.getCamp());

        // The slot order in each branch must match the titles set in initData: for DOTA gold,
        // experience, towers and barracks; for LOL nashors, drakes, towers and barracks; for KOG
        // gold, towers, drakes and nashors. Any other matchType sets the camps but no pie values.
        if (matchType == MatchEnum.DOTA.code) {
            // Gold and experience are passed through ArithUtil.divide with divisor 1000 and
            // argument 1, giving the thousands unit that the "K" titles label.
            roundPercentLayout.setPieChart0(new PieInfo(ArithUtil.divide(hostCamp.getGoldLead(), 1000, 1), ArithUtil.divide(awayCamp.getGoldLead(), 1000, 1)));
            roundPercentLayout.setPieChart1(new PieInfo(ArithUtil.divide(hostCamp.getXpPer(), 1000, 1), ArithUtil.divide(awayCamp.getXpPer(), 1000, 1)));
            roundPercentLayout.setPieChart2(new PieInfo(hostCamp.getTowers(), awayCamp.getTowers()));
            roundPercentLayout.setPieChart3(new PieInfo(hostCamp.getBarracks(), awayCamp.getBarracks()));
        } else if (matchType == MatchEnum.LOL.code) {
            roundPercentLayout.setPieChart0(new PieInfo(hostCamp.getNashors(), awayCamp.getNashors()));
            roundPercentLayout.setPieChart1(new PieInfo(hostCamp.getDrakes(), awayCamp.getDrakes()));
            roundPercentLayout.setPieChart2(new PieInfo(hostCamp.getTowers(), awayCamp.getTowers()));
            roundPercentLayout.setPieChart3(new PieInfo(hostCamp.getBarracks(), awayCamp.getBarracks()));
        } else if (matchType == MatchEnum.KOG.code) {
            roundPercentLayout.setPieChart0(new PieInfo(ArithUtil.divide(hostCamp.getGoldLead(), 1000, 1), ArithUtil.divide(awayCamp.getGoldLead(), 1000, 1)));
            roundPercentLayout.setPieChart1(new PieInfo(hostCamp.getTowers(), awayCamp.getTowers()));
            roundPercentLayout.setPieChart2(new PieInfo(hostCamp.getDrakes(), awayCamp.getDrakes()));
            roundPercentLayout.setPieChart3(new PieInfo(hostCamp.getNashors(), awayCamp.getNashors()));
        }
    }

    /**
     * 初始化ViewModel
     */
    @Override
    protected void initVM() {
        dotaDetailVM = getViewModel(DotaDetailVM.class);
    }

    /**
     * 绑定视图模型
     */
    @Override
    protected void bindVM() {
        // Each success and failure handler stops the pull-to-refresh and hides the page loader, so
        // the first of the requests to answer ends the loading state.
        dotaDetailVM.getBanPickResult.observe(this, new LiveDataObserver<List<DotaBanPick>>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }

            @Override
            public void onSuccess(List<DotaBanPick> list) {
                stopRefresh();
                hidePageLoading();
                // A null or empty ban/pick list leaves the layout showing whatever it had before.
                if (list == null || list.isEmpty()) {
                    return;
                }
                if (banPickLayout != null) {
                    banPickLayout.setBanPickData(list);
                }
            }
        });
        dotaDetailVM.getOutsPlayerResult.observe(this, new LiveDataObserver<List<DotaOutsPlayer>>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }

            @Override
            public void onSuccess(List<DotaOutsPlayer> list) {
                stopRefresh();
                hidePageLoading();
                // Only null keeps the old rows. An empty list clears the adapter, because the data
                // is cleared and then the new list is appended.
                if (list == null) {
                    return;
                }
                if (rcvAdapter != null) {
                    rcvAdapter.getData().clear();
                    rcvAdapter.addData(list);
                }
            }
        });
        dotaDetailVM.getOutsStatisticResult.observe(this, new LiveDataObserver<DotaOutsStatisticRes>() {
            @Override
            public void onSuccess(DotaOutsStatisticRes data) {
                stopRefresh();
                hidePageLoading();
                if (data == null) {
                    return;
                }
                updatePercentLayout(data);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                hidePageLoading();
            }
        });
        // This observer has no failure handler and does not stop refresh or hide loading; those
        // are left to the other three results.
        dotaDetailVM.getEconomicXpResult.observe(this, new LiveDataObserver<List<EconomicXp>>() {
            @Override
            public void onSuccess(List<EconomicXp> data) {
                if (data == null) {
                    return;
                }
                if (curveLayout != null) {
                    curveLayout.setCurveData(data);
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        Bundle cb = getArguments();
        if (cb == null) {
            return;
        }
        // An absent pageIndex reads as 0. A null match is replaced by an empty MatchInfo, so later
        // getters do not hit a null object.
        int pageIndex = cb.getInt("pageIndex");
        matchInfo = cb.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        matchType = matchInfo.getMatchType();

        List<String> battleIds = matchInfo.getBattleIds();
        if (battleIds != null && !battleIds.isEmpty()) {
            // An index past the end returns early and keeps battleId empty. For example, pageIndex
            // 2 with two battle ids leaves battleId as "".
            if (pageIndex >= battleIds.size()) {
                return;
            }
            battleId = battleIds.get(pageIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_t;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Shows the loader before the requests are sent. The observers in bindVM hide it when a
        // result comes back.
        showPageLoading();

        onRefreshData();

        // Uses matchInfo without a null check, so it depends on getIntentData having found
        // arguments. Without arguments matchInfo is still null here.
        banPickLayout.setMatchInfo(matchInfo);

        roundPercentLayout.setTeamInfo(matchInfo.getHostName(), matchInfo.getAwayName());
        if (matchType == MatchEnum.DOTA.code) {
            roundPercentLayout.setTitle(new String[]{"经济K", "经验K", "推塔", "兵营"});
        } else if (matchType == MatchEnum.LOL.code) {
            roundPercentLayout.setTitle(new String[]{"大龙", "小龙", "推塔", "水晶"});
        } else if (matchType == MatchEnum.KOG.code) {
            roundPercentLayout.setTitle(new String[]{"经济K", "推塔", "暴君", "主宰"});
        }

        curveLayout.setMatchInfo(matchInfo);
        // Called with null before any economic data arrives. The real series comes later through
        // the getEconomicXpResult observer.
        curveLayout.setCurveData(null);
    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.rcv_recycler);
        refreshLayout = findView(R.id.srl_refresh);
        placeholderView = findView(R.id.pv_placeholder);
        banPickLayout = findView(R.id.dotaBanPickLayout);
        roundPercentLayout = findView(R.id.dotaRoundPercentLayout);
        curveLayout = findView(R.id.dotaCurveLayout);
        scrollView = findView(R.id.nsv_match_scroll);

        enableLoadMore(false);
        initRefreshLayout();
        initRecyclerView();

        // KOG gets no economy/experience curve, which matches onRefreshData never asking for it.
        if (matchType == MatchEnum.KOG.code) {
            curveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadOnResume() {
        onRefreshData();
    }

    @Override
    protected void observeEvent() {
        // On each timer event the page refreshes only when the match is in progress, this page's
        // battle is the match's current battle (StringUtils.equals also accepts nulls) and the
        // fragment is resumed. Other battles' pages stay static.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, aBoolean -> {
            if (matchInfo != null && matchInfo.getStatus() == MatchStatus.MATCHING.code) {
                if (!StringUtils.equals(battleId, matchInfo.getCurrBattleId())) {
                    return;
                }
                if (isResumed()) {
                    onRefreshData();
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        //BP
        dotaDetailVM.getBanPick(battleId, matchInfo.getMatchId());
        //分路详情
        dotaDetailVM.getOutsStatistic(battleId, matchInfo.getHostId(), matchInfo.getAwayId());
        //选手详情
        dotaDetailVM.getOutsPlayer(battleId, matchInfo.getMatchId(), matchInfo.getHostId());
        // The economy/experience request is skipped for KOG because its curve view is hidden in
        // initView.
        if (matchType != MatchEnum.KOG.code) {
            //经济经验
            dotaDetailVM.getEconomicXp(battleId);
        }
    }

    @Override
    protected void setListener() {
        // Retry calls initData again, not just onRefreshData, so the loader is shown and the team
        // names, pie titles and empty curve are set again before the new requests.
        placeholderView.setPageErrorRetryListener(view -> initData());
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY != oldScrollY || curveLayout != null) {
                    // Resets the curve layout from the scroll callback.
                    curveLayout.resetCurve();
                }
            }
        });
    }
}
