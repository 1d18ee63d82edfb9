/*
 * Shows an e-sports match's odds grouped by game, with one tab per group and a list of odds rows
 * for the selected tab, and opens a change log when a row is tapped. Loading starts in initData;
 * the view model answers through matchOdsDataResult, and every answer, success or failure,
 * schedules another request fifteen seconds later through handler and refreshDataRun until
 * onDestroy removes it. New data is compared with the dataList cache as JSON, and the tabs and
 * list are rebuilt only when it differs. Tapping a row hides the list and shows the log panel,
 * filled from matchOdsLogDataResult; the close icon or a tab switch brings the list back.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.StrUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;
import com.garneto.app1.match.model.MatchOdsItem;
import com.garneto.app1.match.model.MatchOdsLogData;
import com.garneto.app1.match.ui.adapter.MatchOdsLogAdapter;
import com.garneto.app1.match.ui.adapter.MatchOdsRcvAdapter;
import com.garneto.app1.match.vm.MatchDetailVM;
import com.garneto.app1.utils.NumUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞资料-详情页-公司分析
 */
@Route(path = "/E_MATCH/EMATCH_ODS_FRAGMENT")
public class MatchOdsESportsFragment extends BaseRefreshESportsFragment {
    private MatchDetailVM matchDetailVM;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private PlaceholderView subPlaceholderView;
    private FrameLayout flContent;
    private RecyclerView recyclerView;
    private RecyclerView recycle_ods;
    private TextView tv_home_team, tv_away_team;
    private TextView tv_home, tv_away;
    private LinearLayout ll_index;
    private ConstraintLayout cos_index;
    private TextView tv_index_title;
    private MatchInfo matchInfo;
    private SlidingTabLayout tabLayout;
    private ImageView iv_index_close;
    private final List<String> titleList = new ArrayList<>();                   //tablayout 标题集合
    /**
     * Last accepted odds payload; updateRcv reads the inner list at the selected tab position, and
     * getMatchOds receives it on every request.
     */
    private final List<List<MatchOdsItem>> dataList = new ArrayList<>();        //赔率数据集合
    private MatchOdsRcvAdapter rcvAdapter;
    private MatchOdsLogAdapter logAdapter;
    /**
     * Selected tab position, kept across polls so a changed payload redraws the same tab instead
     * of jumping to the first.
     */
    private int currentIndex = 0;

    /**
     * Carries the polling loop; refreshDataRun is the only callback posted on it.
     */
    private Handler handler = new LifecycleHandler(this);
    /**
     * Repeats the odds request with the current matchId; it is reposted by both result callbacks,
     * which keeps the page polling.
     */
    private final Runnable refreshDataRun = new Runnable() {
        @Override
        public void run() {
            matchDetailVM.getMatchOds(
                    matchInfo.getMatchId(), dataList
            );
        }
    };

    @Override
    public void initVM() {
        matchDetailVM = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void bindVM() {
        //接收赔率数据返回
        matchDetailVM.matchOdsDataResult.observe(this, new LiveDataObserver<List<List<MatchOdsItem>>>() {
            @Override
            public void onSuccess(List<List<MatchOdsItem>> retData) {
                // Removing before posting leaves at most one pending poll, even when the retry
                // button or initData triggered an extra request.
                handler.removeCallbacks(refreshDataRun);
                handler.postDelayed(refreshDataRun, 15 * 1000);
                stopRefresh();
                hidePageLoading();
                // A null or empty payload hides tabs and content and shows the empty page, while
                // the cached dataList keeps its previous contents.
                if (retData == null || retData.isEmpty()) {
                    tabLayout.setVisibility(View.GONE);
                    flContent.setVisibility(View.GONE);
                    showPageEmptyMatch();
                } else {
                    //数据有变化时更新缓存 再更新页面
                    tabLayout.setVisibility(View.VISIBLE);
                    flContent.setVisibility(View.VISIBLE);
                    // The first lambda decides whether the payload equals the cache, and the
                    // second consumes that boolean, so the cache changes only together with a view
                    // refresh.
                    RxScheduler.runInBackground(
                            () -> this.updateDataIfChanged(retData),
                            isSame -> {
                                // The cache must be replaced before refreshViewsIfChanged, because
                                // updateTabLayout and updateRcv read dataList rather than retData.
                                if (!isSame) {
                                    // 更新缓存数据
                                    dataList.clear();
                                    dataList.addAll(retData);
                                }
                                refreshViewsIfChanged(isSame);
                            }
                    );
                }
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                // A failure still schedules the next poll, so the error page is replaced once a
                // later request succeeds.
                handler.removeCallbacks(refreshDataRun);
                handler.postDelayed(refreshDataRun, 15 * 1000);
                stopRefresh();
                showPageError(ErrorUtil.formatError(msg));
            }

            //刷新数据
            private void refreshViewsIfChanged(Boolean isSame) {
                // Rebuilds the titles and redraws the previously selected tab; if that index is
                // beyond the new data, updateRcv leaves the list as it was.
                if (!isSame) {
                    //刷新数据、刷新视图
                    updateTabLayout(dataList);
                    updateRcv(currentIndex);
                }
            }

            //匹配赔率数据是否有变化
            private Boolean updateDataIfChanged(List<List<MatchOdsItem>> newData) throws Exception {
                // 比较数据是否有变化
                boolean isSame = TextUtils.equals(
                        JsonUtil.toJson(dataList), JsonUtil.toJson(newData)
                );
                // True when both lists serialize to the same JSON text, as with an unchanged odds
                // refresh, which then skips all view work.
                return isSame;
            }
        });

        //接收指数变化日志数据返回
        matchDetailVM.matchOdsLogDataResult.observe(this, new LiveDataObserver<List<MatchOdsLogData>>() {
            @Override
            public void onSuccess(List<MatchOdsLogData> logData) {
                // The loader was shown when the row was tapped, so both outcomes hide it.
                setIndexLogView(logData);
                hidePageLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
                hidePageLoading();
            }
        });
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        // A bundle without the parcel gets an empty MatchInfo so initHeaderView and the requests
        // have an object to read.
        if (null == bundle) return;
        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (matchInfo == null) matchInfo = new MatchInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_b;
    }

    @Override
    protected void initView() {
        flContent = findView(R.id.fl_content);
        recyclerView = findView(R.id.rcv_recycler);
        recycle_ods = findView(R.id.recycle_ods);
        refreshLayout = findView(R.id.srl_refresh);
        placeholderView = findView(R.id.pv_placeholder);
        tabLayout = findView(R.id.stl_tabLayout);
        subPlaceholderView = findView(R.id.pv_placeholder_sub);
        ll_index = findView(R.id.ll_index);
        cos_index = findView(R.id.cos_index);
        tv_home_team = findView(R.id.tv_home_team);
        tv_away_team = findView(R.id.tv_away_team);
        tv_index_title = findView(R.id.tv_index_title);
        tv_home = findView(R.id.tv_home);
        tv_away = findView(R.id.tv_away);
        iv_index_close = findView(R.id.iv_index_close);
        TextView tv_fhl = findView(R.id.tv_fhl);
        tv_fhl.setText(StringChartEncrypt.fhl);
        initRefreshLayout();
        initRecyclerView();
        initHeaderView();
        // Pull-to-refresh and load-more are off; new data comes only from the initial load, the
        // retry button and the timed poll.
        enableRefresh(false);
        enableLoadMore(false);

        refreshLayout.setBackgroundColor(
                SkinCompatResources.getColor(refreshLayout.getContext(), R.color.skin_white_transparent));
        refreshLayout.setBackgroundColor(
                SkinCompatResources.getColor(getContext(), R.color.skin_white_transparent));

        TextView v0 = findViewById(R.id.tv_title_0);
        v0.setText(StringChartEncrypt.chishipan);

        TextView v1 = findViewById(R.id.tv_title_1);
        v1.setText(StringChartEncrypt.jishipan);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // The odds success callback hides this loader; on failure the error page takes its place.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void observeEvent() {
    }

    @Override
    protected void setListener() {
        // Retry goes through initData, so the loader is shown again before the request.
        placeholderView.setPageErrorRetryListener(v -> initData());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                VibratorManager.INSTANCE.vibrate();
                ll_index.setVisibility(View.GONE);
                cos_index.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                // Stored before updateRcv so later polls keep redrawing this tab.
                currentIndex = position;
                updateRcv(currentIndex);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // A row tap swaps the list for the log panel and requests that company's change log.
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            MatchOdsItem dataBean = (MatchOdsItem) adapter.getItem(position);
            if (dataBean == null){
                return;
            }
            ll_index.setVisibility(View.VISIBLE);
            cos_index.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            // The title starts with the company name, and the highlight covers characters 0 to the
            // name's length, so a four-character name colors exactly the first four characters.
            String title =  dataBean.getCompanyName() + StringChartEncrypt.zh_sh + "变化-获胜者";
            tv_index_title.setText(StrUtil.highlightText(getBaseActivity(),title, R.color.color_67B6FF, 0,dataBean.getCompanyName().length()));
            showPageLoading();
            // The result arrives in matchOdsLogDataResult and fills recycle_ods through
            // setIndexLogView.
            matchDetailVM.getMatchOdsLog(matchInfo.getMatchId(), dataBean.getCompanyId());
        });

        iv_index_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the list views that the row tap hid; the log contents stay until the
                // next tap replaces them.
                ll_index.setVisibility(View.GONE);
                cos_index.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onRefreshData() {
        //请求赔率数据
        matchDetailVM.getMatchOds(
                matchInfo.getMatchId(), dataList
        );
    }

    /**
     * Initialize HeaderView
     */
    private void initHeaderView() {
        // Concatenating with an empty string means a null name is shown as the text null rather
        // than passing null to setText.
        tv_home_team.setText(matchInfo.getHostName() + "");
        tv_away_team.setText(matchInfo.getAwayName() + "");
        tv_home.setText(matchInfo.getHostName() + "");
        tv_away.setText(matchInfo.getAwayName() + "");
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        rcvAdapter = new MatchOdsRcvAdapter();
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new MatchOdsLogAdapter();
        recycle_ods.setAdapter(logAdapter);
        recycle_ods.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    /**
     * Stores matchInfo under MATCH_INFO, the key getIntentData reads back.
     */
    public static MatchOdsESportsFragment newInstance(MatchInfo matchInfo) {
        MatchOdsESportsFragment fragment = new MatchOdsESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置 指数变化
     */
    private void setIndexLogView(List<MatchOdsLogData> logData) {
        // A null or empty log clears the entries from the previous company.
        logAdapter.getData().clear();
        if (logData == null || logData.isEmpty()){
            logAdapter.notifyDataSetChanged();
            return;
        }
        // addData after the clear replaces the whole log list with the new company's entries.
        logAdapter.addData(logData);
    }

    /**
     * 更新 tab 标题
     */
    private void updateTabLayout(List<List<MatchOdsItem>> data) {
        // Titles are rebuilt from scratch on each changed payload; groups that are null, empty or
        // start with a null item get no title.
        titleList.clear();
        //使用每组数据首项的 battleId 生成标题
        for (List<MatchOdsItem> battleList : data) {
            if (battleList == null || battleList.isEmpty()){
                continue;
            }
            MatchOdsItem item = battleList.get(0);
            if (item == null){
                continue;
            }
            int battleId = item.getBattleId();
            // battleId 0 gets the title 全局; any other id is converted by NumUtil.intToChinese and
            // wrapped as 第…局.
            if (battleId == 0) {
                titleList.add("全局");
            } else {
                titleList.add("第" + NumUtil.intToChinese(battleId) + "局");
            }
        }

        // Up to five titles share the width equally; six or more use their own widths, so a
        // payload with 全局 plus five games switches to unequal spacing.
        if (titleList.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        tabLayout.setTitles(titleList);
    }

    /**
     * 更新 RecyclerView
     */
    private void updateRcv(int index) {
        // Guards cover an empty cache, an index past the current groups and a null group, leaving
        // the current list untouched in each case.
        if (rcvAdapter == null || dataList.isEmpty()) {
            return;
        }
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        List<MatchOdsItem> dataBeanList = dataList.get(index);
        if (dataBeanList == null){
            return;
        }
        // Clearing first makes addData replace the rows instead of appending to the previous tab's
        // rows.
        rcvAdapter.getData().clear();
        rcvAdapter.addData(dataBeanList);

        if (subPlaceholderView == null){
            return;
        }
        // A group with no rows shows the inner empty state instead of a blank list.
        if (rcvAdapter.getData().isEmpty()) {
            subPlaceholderView.showEmpty("暂无数据");
        } else {
            subPlaceholderView.stopAndHide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending poll stops requests from firing after the fragment is destroyed.
        handler.removeCallbacks(refreshDataRun);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
