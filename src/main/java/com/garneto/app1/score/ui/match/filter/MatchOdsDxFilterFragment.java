/*
 * Shows a selectable list of odds filter entries that MatchOdsDxFilterVM loads, and reports how
 * many are selected over LiveEventBus. getInstance stores date, filterType and status as
 * arguments, and initView copies them into the view model before it builds the views and the
 * adapter. initData starts the load, and the observer in observeEvent either fills the adapter or
 * shows an empty or error state. Select-all, unselect, single-item events and content loads all
 * change or read selection through the view model, then call sendEvent to post the counts. A
 * football settings event for the odds company refreshes the prompt text and reloads the list.
 */
package com.garneto.app1.score.ui.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.MatchFilterEvent;
import com.garneto.app1.score.common.event.MatchFilterSingleEvent;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.component.widget.sideBar.SideIndexBar;
import com.garneto.app1.score.data.FilterOdsAllBean;
import com.garneto.app1.score.data.MatchEventFilterLeagueConfig;
import com.garneto.app1.score.data.MatchFilterOdsTitleListBean;
import com.garneto.app1.score.ui.match.filter.adapter.MatchFilterOdsAdapter;
import com.garneto.app1.score.ui.match.filter.vm.MatchOdsDxFilterVM;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * initView, initData and every event handler dereference matchOdsDxFilterVM, so initVM must run
 * before them.
 */
public class MatchOdsDxFilterFragment extends BaseMatchFilterFragment {
    /**
     * Side-index labels, one per section title, appended in showPageContent.
     */
    private ArrayList<String> mIndexItems = new ArrayList<String>();
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private MatchFilterOdsAdapter adapter;
    private SideIndexBar sideBar;
    private TextView sideBarOverlay;
    private MatchOdsDxFilterVM matchOdsDxFilterVM;
    private TextView ods_prompt;
    /**
     * Set to true once content has been shown; the result handlers read the fragment tag, not this
     * field.
     */
    private boolean isFirst = false;

    /**
     * Stores the isFirst flag under the key "wordType"; initView reads back only "date",
     * "filterType" and "status".
     */
    public static MatchOdsDxFilterFragment getInstance(int filterType, int status, String date, boolean isFirst) {
        MatchOdsDxFilterFragment f = new MatchOdsDxFilterFragment();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("filterType", filterType);
        args.putInt("status", status);
        args.putBoolean("wordType", isFirst);
        f.setArguments(args);
        return f;
    }

    /**
     * All of this class's flag hooks return false, so auto load-more, load-more and refresh end up
     * disabled. The last check runs after the plain setter so that it can turn pure scroll mode on
     * when over-scroll drag is enabled.
     */
    private void setSmartLayoutAttrs() {
        smartRefreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());

        enableLoadMore(false);
        enableRefresh(false);

        smartRefreshLayout.setEnableOverScrollBounce_2(isEnableOverScrollBounce());
        smartRefreshLayout.setEnablePureScrollMode_2(isEnablePureScrollMode());

        smartRefreshLayout.setEnableOverScrollDrag_2(isEnableOverScrollDrag());
        smartRefreshLayout.setRefreshHeader_2(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter_2(getRefreshFooter());

        if (isEnableOverScrollDrag()) {
            smartRefreshLayout.setEnablePureScrollMode_2(true);
        }
    }

    /**
     * 根据玩法类型获取对应的列数
     */
    private int getItemColumns(int filterType) {
        // Example: filterType 3 or 5 gives 1 column; filterType 1 gives 3 columns.
        return filterType == 3 || filterType == 5 ? 1 : 3;
    }

    /**
     * Returning false sends getSideBarVisibility down its zero-margin branch.
     */
    private boolean isMainFilter() {
        return false;
    }

    /**
     * Flag hooks read by setSmartLayoutAttrs; a subclass can override them to change the refresh
     * layout's behaviour.
     */
    protected boolean isEnableAutoLoadMore() {
        return false;
    }

    protected boolean isEnablePureScrollMode() {
        return false;
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    protected boolean isEnableRefresh() {
        return false;
    }

    protected boolean isEnableOverScrollDrag() {
        return false;
    }

    protected boolean isEnableOverScrollBounce() {
        return false;
    }

    @Override
    public void initVM() {
        matchOdsDxFilterVM = getViewModel(MatchOdsDxFilterVM.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qe;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These defaults apply only to a missing key. They are date TimeUtils.getCurrentDate(), filterType
            // 1 and status 0. Without a bundle the view model keeps its own values.
            matchOdsDxFilterVM.setDate(bundle.getString("date", TimeUtils.getCurrentDate()));
            matchOdsDxFilterVM.setFilterType(bundle.getInt("filterType", 1));
            matchOdsDxFilterVM.setStatus(bundle.getInt("status", 0));
        }

        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        sideBar = (SideIndexBar) findView(R.id.matchEventFilterSideBar);
        sideBarOverlay = (TextView) findView(R.id.tvMatchFilterSideBarOverlay);
        ods_prompt = (TextView) findView(R.id.ods_prompt);
        ViewGroup set_ods = (ViewGroup) findView(R.id.layout_set_odd);

        // Falls back to StringChartEncrypt.bt when no name is stored under
        // "f_odd_company_name_dx". The same text is rebuilt in the settings handler in bindEvent,
        // so both places must stay in step.
        String oddType = SpUtil.getString("f_odd_company_name_dx", StringChartEncrypt.bt);
        ods_prompt.setText("根据您的设置，" + StringChartEncrypt.zh_sh + "以"+
                oddType + StringChartEncrypt.ch_p + "为准");

        set_ods.setVisibility(View.VISIBLE);
        set_ods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity can be null when the fragment is detached, and in that case the
                // click does nothing.
                Context activity = getActivity();
                if(activity != null){
                    Intent intent = new Intent(activity, ScoreFootballSetActivity.class);
                    intent.putExtra("oddType", "f_odd_company_name_dx");
                    intent.putExtra("setOdd", true);
                    activity.startActivity(intent);
                }
            }
        });

        initRefreshView();

        // A LinearLayoutManager is required here: onScrolled and scrollToPositionWithOffset both
        // cast the layout manager to that type.
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }

        setSmartLayoutAttrs();

        // The adapter exists only after initView; allSelect, invertSelect and saveFilters check
        // for null because they may be called earlier.
        adapter = new MatchFilterOdsAdapter(getContext(), 4);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        // The loading state is cleared only by showPageContent. Failure and empty results switch
        // the view to error or empty only when the fragment tag is Boolean true.
        showPageLoading();
        matchOdsDxFilterVM.loadOdsFilter(true);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // Tapping an index letter scrolls that item to the very top, offset 0.
        sideBar.setOverlayTextView(sideBarOverlay)
                .setOnIndexChangedListener((throwDeeps, position) ->
                        scrollToPositionWithOffset(position));

        // Keeps the side bar's highlighted index in step with the first visible list item while
        // scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //得到当前界面，第一个子View的位置
                int firstPosition = ((LinearLayoutManager) (Objects.requireNonNull(
                        recyclerView.getLayoutManager()))).findFirstVisibleItemPosition();
                sideBar.setScrollPosition(firstPosition);
            }
        });

        // Bound to this fragment's lifecycle. Only keyType "f_odd_company_id" is handled: it
        // re-reads the stored company name and forces a reload.
        LiveEventBus.get("key_setting_event_football", MatchSettingEvent.class).observe(this, (@NonNull MatchSettingEvent event) -> {
            if (("f_odd_company_id".equals(event.getKeyType()))) {
                String oddType = SpUtil.getString("f_odd_company_name_dx", StringChartEncrypt.bt);
                ods_prompt.setText("根据您的设置，" + StringChartEncrypt.zh_sh + "以"+
                        oddType + StringChartEncrypt.ch_p + "为准");
                matchOdsDxFilterVM.loadOdsFilter(true);
            }
        });
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        matchOdsDxFilterVM.filterOdsAllBeanResult.observe(this, new LiveDataObserver<FilterOdsAllBean>() {
            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                // This local shadows the field; the flag comes from the fragment tag, and a
                // non-Boolean or missing tag counts as false.
                boolean isFirst = false;
                if (getTag() != null && getTag() instanceof Boolean) {
                    isFirst = (boolean) getTag();
                }
                if (isFirst) {
                    showError();
                    sendEvent();
                }
            }

            @Override
            public void onSuccess(FilterOdsAllBean result) {
                // A null or empty parse result is treated as no data; anything else replaces the
                // adapter contents.
                List<MatchFilterOdsTitleListBean> parserMain = matchOdsDxFilterVM.parserMain(result);
                if (parserMain == null || parserMain.isEmpty()) {
                    boolean isFirst = false;
                    if (getTag() != null && getTag() instanceof Boolean) {
                        isFirst = (boolean) getTag();
                    }
                    if (isFirst) {
                        showEmpty();
                        sendEvent();
                    }
                } else {
                    showPageContent(parserMain);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and tied to this lifecycle. It acts only on events whose refresh
        // type is 4: it updates selection in the view model by id, redraws every row, then reports
        // the new counts.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).observe(this, (@NonNull MatchFilterSingleEvent event) -> {
            if (event.getIsRefreshType() == 4) {
                matchOdsDxFilterVM.selectedFilter(event.isSelected(), event.getId(), event.getSize());
                adapter.notifyDataSetChanged();
                sendEvent();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Passes every adapter item to the view model's allSelected, then redraws and reports the
     * counts.
     */
    @Override
    public void allSelect() {
        if (adapter != null) {
            matchOdsDxFilterVM.allSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void invertSelect() {
        if (adapter != null) {
            // Passes every adapter item to unSelected, then redraws and reports the counts.
            matchOdsDxFilterVM.unSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    /**
     * Empty here, so the call from showPageContent has no effect.
     */
    @Override
    public void restoreSelect() {

    }

    @Override
    public void saveFilters() {
        if (adapter != null) {
            // When the view model returns null, nothing is posted. Otherwise the config goes out
            // with the sport type that covert2SportType derives from the current filterType.
            MatchFilterConfig matchFilterConfig = matchOdsDxFilterVM.saveFilters(adapter.getAllData());
            if (matchFilterConfig != null) {
                LiveEventBus.get("key_MatchEventFilterLeagueConfigOds",
                        MatchEventFilterLeagueConfig.class).post(new MatchEventFilterLeagueConfig(matchFilterConfig, MatchFilterConstants.covert2SportType(matchOdsDxFilterVM.getFilterType())));
            }
        }
    }

    /**
     * Posts the selected count, the unselected count, the constants 2 and 0, and this instance's
     * hash code, which tells posts from different fragment instances apart. The debug log shows
     * the same selected count.
     */
    public void sendEvent() {

        Logan.e4("Dxq数量 = " + matchOdsDxFilterVM.getSelectedCount());
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class).post(
                new MatchFilterEvent(matchOdsDxFilterVM.getSelectedCount(),
                        matchOdsDxFilterVM.unSelectedCount(),
                        2, 0, this.hashCode()));
    }

    @Override
    public void feedbackCount() {
        sendEvent();
    }

    /**
     * Does nothing before the view exists; requireNonNull throws if the list has no layout
     * manager.
     */
    protected void scrollToPositionWithOffset(int position) {
        if (recyclerView != null) {
            ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()))
                    .scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Clears old rows before adding the new list, so each successful load replaces the content
     * rather than appending to it.
     */
    public void showPageContent(List<MatchFilterOdsTitleListBean> dataList) {
        hidePageLoading();
        adapter.clear();
        if (dataList != null) {
            for (MatchFilterOdsTitleListBean matchFilterOdsTitleListBean : dataList) {
                // The section titled "热门" gets the single-character label "热", and other titles
                // are used whole. For example, titles ["热门", "A"] become index labels ["热", "A"].
                if ("热门".equals(matchFilterOdsTitleListBean.getTitle())) {
                    mIndexItems.add("热");
                } else {
                    mIndexItems.add(matchFilterOdsTitleListBean.getTitle());
                }
            }
        }

        adapter.addAll(dataList);
        restoreSelect();
        // Marks that content has loaded, then reports counts so listeners see the selection state
        // of the new data.
        isFirst = true;
        sendEvent();
    }

    /**
     * Because isMainFilter returns false, this always takes the second branch and clears all
     * margins on the refresh layout.
     */
    public void getSideBarVisibility() {
        boolean isMainFilter = isMainFilter();
        if (isMainFilter) {
            sideBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            // Leaves ViewUtils.dp2px(18) of right margin for the visible side bar.
            layoutParams.setMargins(0, 0, ViewUtils.dp2px(18), 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        } else {
            // With the side bar not shown, the list spans the full width with no reserved right
            // margin.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        }
    }
}
