/*
 * Shows a date-grouped list of matches for one sport, lets the user filter it, select up to two
 * matches and open the publish screen with them. initVM reads the MaterialParams argument and
 * configures the view model; initView builds the list, sticky headers and filter panel; bindEvent
 * wires the view model's LiveData, clicks and bus events. Refreshes go through refreshNewData,
 * which pushes the current filter into the view model and clears the selection, while results come
 * back through the refreshData and loadMoreData observers. The selected count is kept in
 * selectedMatchs and broadcast on a bus channel keyed by the host activity's hashCode.
 */
package com.garneto.app1.material.view.ui.fragemnt;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.entity.MaterialMatch;
import com.garneto.app1.material.model.entity.MaterialFilterGroup;
import com.garneto.app1.material.model.entity.MaterialPublishMatch;
import com.garneto.app1.material.model.entity.MaterialPublishParams;
import com.garneto.app1.material.model.entity.MaterialPublishSuccessEvent;
import com.garneto.app1.material.model.entity.SelectorFilter;
import com.garneto.app1.material.model.vm.MaterialFootballSelectVM;
import com.garneto.app1.material.view.ui.activity.MaterialMatchSelectActivity;
import com.garneto.app1.material.view.ui.activity.MaterialPublishActivityNew;
import com.garneto.app1.material.view.ui.adapter.MaterialMatchSelectAdapter;
import com.garneto.app1.material.view.widget.BaseFilterView;
import com.garneto.app1.material.view.widget.MaterialAllView;
import com.garneto.app1.material.view.widget.MaterialBasketballView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialFootBallSelectFragment extends MaterialBaseSelectFragment {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView listView;
    private ViewGroup layoutParent;
    private ViewGroup layoutPublish;
    private Button btPublish;
    private MaterialMatchSelectAdapter adapter;
    private PlaceholderView placeholderView;
    private MaterialAllView filterView;
    /**
     * View model obtained in initVM; every data request and every list result flows through it.
     */
    private MaterialFootballSelectVM mPresenter;
    private MaterialParams params;
    private PowerfulStickyDecoration decoration;
    /**
     * Selected matches in the order they were picked; the child-click handler caps it at two, and
     * refreshNewData empties it.
     */
    private final List<MaterialMatch> selectedMatchs = new ArrayList<>();

    /**
     * Group names and header views both come from each item's date hint, so consecutive items with
     * the same hint share one sticky header.
     */
    private PowerfulStickyDecoration createItemDecoration() {
        return PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // An out-of-range position or a null item falls into the catch and yields
                        // an empty group name instead of crashing the decoration.
                        String groupName = "";
                        try {
                            groupName = adapter.getData().get(position).getDateHint();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return groupName;
                    }

                    @Override
                    public View getGroupView(int position) {
                        // A fresh header view is inflated on every call; with caching disabled
                        // below, a stale date text cannot be reused after the list changes.
                        View view = getLayoutInflater().inflate(R.layout.k_ey, listView, false);
                        try {
                            MaterialMatch match = adapter.getData().get(position);
                            String dateString = match.getDateHint();
                            TextView tv_num = view.findViewById(R.id.tv_date_num);
                            tv_num.setText(dateString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                })
                .setGroupHeight((int) (getResources().getDimension(R.dimen.dp_44)))
                .setCacheEnable(false)
                .build();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Stores the params under "params", the key initVM reads back.
     */
    public static MaterialFootBallSelectFragment newInstance( MaterialParams params) {
        MaterialFootBallSelectFragment fragment = new MaterialFootBallSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params",params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Fetches the filter options and the match list together; onRefreshData and the retry
        // button reuse this pair.
        mPresenter.getMatchFilter(params.getSportType());
        refreshNewData();
    }

    @Override
    public void initVM() {
        Bundle bundle = getArguments();
        if (bundle != null){
            Serializable object = bundle.getSerializable("params");
            if (object instanceof MaterialParams){
                params = (MaterialParams) object;
            }
        }
        // A missing or wrongly typed argument leaves params null, so a default MaterialParams
        // keeps the later getSportType and getIndex calls from failing.
        if (params == null){
            params = new MaterialParams();
        }
        mPresenter = getViewModel(MaterialFootballSelectVM.class);
        // The sport type must reach the view model before initData issues requests.
        mPresenter.setSportType(params.getSportType());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        listView = findViewById(R.id.recycler_view);
        layoutParent = findViewById(R.id.layout_container);
        btPublish = findViewById(R.id.btPublish);
        layoutPublish = findViewById(R.id.layout_publish);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // sticky date headers for the match list
        decoration = createItemDecoration();
        listView.addItemDecoration(decoration);
        adapter = new MaterialMatchSelectAdapter();
        listView.setAdapter(adapter);
        adapter.setEnableSelect(false);

        placeholderView = findViewById(R.id.placeholderView);
        // Sport type "2" gets the basketball filter panel and every other value gets the general
        // one; getSportType must not return null here.
        if ( params.getSportType().equals("2")){
            filterView =  new MaterialBasketballView(getActivity());
        }else {
            filterView =  new MaterialAllView(getActivity());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The filter panel overlays the list inside the container and starts hidden until
        // onFilterButtonClick shows it.
        layoutParent.addView(filterView, params);
        filterView.hide();

        initRefreshView();
        enableRefresh(true);
        // Load-more stays off until a refresh returns a non-empty list, which the refreshData
        // observer checks.
        enableLoadMore(false);
        setFooterNoMoreDataMsg("已经到底了");
        showPageLoading();

        // Selection mode depends on the host activity, so the adapter's earlier
        // setEnableSelect(false) is only a default.
        setAdapterEnableSelect();

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void bindEvent() {
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<MaterialMatch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialMatch>> listLiveDataResult) {
                // Every refresh result ends the loading, refresh and load-more indicators first,
                // even for a null result, so the UI never stays stuck spinning.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                if (listLiveDataResult == null) return;
                if (listLiveDataResult.isSucceeded()) {
                    if (decoration != null) {
                        // Cached sticky headers are dropped before new data arrives so the headers
                        // are rebuilt from the new date hints.
                        decoration.clearCache();
                    }
                    mPresenter.fixData(listLiveDataResult.getData());
                    List<MaterialMatch> listData = listLiveDataResult.getData();
                    // A null success payload is treated as an empty list, which shows the empty
                    // page and keeps load-more disabled.
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    if (!listData.isEmpty()) {
                        adapter.setNewData(listData);
                    } else {
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    }
                    getSmartRefreshLayout().setEnableLoadMore(!listData.isEmpty());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // A failure with error code Integer.MIN_VALUE is shown as the empty page; any
                    // other code shows the error page with retry.
                    if(listLiveDataResult.getErrorCode()== Integer.MIN_VALUE){
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    }else{
                        showPageError(AppUtils.getString2(R.string.m_w));
                    }
                }
            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<MaterialMatch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialMatch>> listLiveDataResult) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) return;
                if (listLiveDataResult.isSucceeded()) {
                    if (decoration != null) {
                        decoration.clearCache();
                    }
                    mPresenter.fixData(listLiveDataResult.getData());
                    // Load-more appends to the adapter's existing list instead of replacing it,
                    // then redraws everything so the sticky headers match.
                    adapter.getData().addAll(listLiveDataResult.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Only the Integer.MAX_VALUE error code marks the end of the data; other
                    // load-more failures just stop the spinner.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch match = null;
                try {
                    match = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (match != null) {
                    NavigateToDetailUtil.toMatchDetail(getActivity(), match.getMatchId(), match.getSportType());
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch match = null;
                try {
                    match = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only taps on the selection icon change the selection; other child views fall
                // through without effect.
                if (view.getId() == R.id.iv_selected && match != null) {
                    // at most two matches can be selected
                    if (match.isSelected() == false && selectedMatchs.size() >= 2) {
                        return;
                    } else {
                        match.setSelected(!match.isSelected());
                        if (match.isSelected()) {
                            // The contains check stops a match from being added twice.
                            if (!selectedMatchs.contains(match)) {
                                selectedMatchs.add(match);
                            }
                        } else {
                            selectedMatchs.remove(match);
                        }
                        adapter.notifyDataSetChanged();
                        // Updates the publish button and broadcasts the new count to the host
                        // activity.
                        onSelectCountChange(selectedMatchs.size());
                    }
                }
            }
        });

        filterView.setListener(new BaseFilterView.OnDismissListener() {
            @Override
            public void onDismiss(boolean isHided) {
                filterView.hide();
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                // Retry re-runs both the filter fetch and the list refresh, and lets the host
                // activity refresh its own state.
                initData();
                if (getActivity() != null && getActivity() instanceof MaterialMatchSelectActivity) {
                    ((MaterialMatchSelectActivity) getActivity()).refreshStatus();
                }
            }
        });
        mPresenter.filterData.observe(this, new Observer<LiveDataResult<MaterialFilterGroup>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialFilterGroup> liveDataResult) {
                // The filter options only reach the panel on success, and onFilterButtonClick uses
                // hasSubFilter to fetch them again if they never arrived.
                if (liveDataResult.isSucceeded()) {
                    MaterialFilterGroup filter = liveDataResult.getData();
                    if (filterView != null) {
                        filterView.setSubFilter(filter);
                    }
                }
            }
        });
        filterView.setListener(new BaseFilterView.OnDismissListener() {
            @Override
            public void onDismiss(boolean needRefresh) {
                // Dismissing the panel reloads the list only when needRefresh is true; either way
                // the panel is hidden.
                if (needRefresh) {
                    showPageLoading();
                    refreshNewData();
                }
                filterView.hide();
            }
        });

        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent event) {
                // A successful publish reloads the list, which also clears the current selection.
                refreshNewData();
            }
        });
        btPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });

        VibratorManager.INSTANCE.hookView(btPublish);
    }

    @Override
    public void onFilterButtonClick() {
        try {
            // Fetches the filter options lazily if an earlier request left the panel without them.
            if (filterView != null && !filterView.hasSubFilter() && mPresenter != null && params != null) {
                mPresenter.getMatchFilter(params.getSportType());
            }
            // The panel opens only while the publish button is disabled, which onSelectCountChange
            // sets when no match is selected, so filtering cannot discard a pending selection.
            if (btPublish != null && !btPublish.isEnabled()) {
                if (filterView != null) {
                    filterView.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void setAdapterEnableSelect() {
        try {
            if (adapter != null && getActivity() != null && getActivity() instanceof MaterialMatchSelectActivity) {
                boolean enableSelect = ((MaterialMatchSelectActivity) getActivity()).enableSelect();
                adapter.setEnableSelect(enableSelect);
                // When selection is on, the publish bar is shown and the list gets a bottom margin
                // of dp_85 so its last rows are not hidden behind the bar.
                if (enableSelect) {
                    layoutPublish.setVisibility(View.VISIBLE);
                    // This cast assumes the refresh layout sits in a FrameLayout; any other parent
                    // throws and is caught below, leaving the margin unchanged.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
                    if (params != null) {
                        params.bottomMargin = (int) (AppUtils.getDimension2(R.dimen.dp_85));
                        smartRefreshLayout.setLayoutParams(params);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible it re-posts its index and selected count, so the
        // host can show this page's selection state.
        if (isVisibleToUser && getActivity()!=null){
            if (params != null){
                LiveEventBus
                        .get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class)
                        .post(new Point(params.getIndex(),selectedMatchs.size()));
            }
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_s;
    }

    @Override
    protected void onRefreshData() {
        // A pull-to-refresh also refetches the filter options through initData and asks the host
        // activity to refresh its status.
        super.onRefreshData();
        initData();
        if (getActivity() != null && getActivity() instanceof MaterialMatchSelectActivity) {
            ((MaterialMatchSelectActivity) getActivity()).refreshStatus();
        }
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        // The result comes back through the loadMoreData observer in bindEvent.
        mPresenter.loadMore();
    }

    private void onSelectCountChange(int count) {
        if (btPublish != null) {
            // A positive count enables the button and puts the count in its label, for example two
            // selections give "发布有料 2场"; zero dims it to 0.7 alpha and disables it.
            if (count > 0) {
                btPublish.setAlpha(1);
                btPublish.setEnabled(true);
                btPublish.setText("发布有料 " + count +"场");
            } else {
                btPublish.setAlpha(0.7f);
                btPublish.setEnabled(false);
                btPublish.setText("发布有料 ");
            }
            if (getActivity() != null && params != null){
                // The channel key includes the host activity's hashCode, so the index and count go
                // to listeners subscribed on that same activity instance.
                LiveEventBus
                        .get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class)
                        .post(new Point(params.getIndex(),count));
            }
        }
    }

    private void refreshNewData() {
        // The filter is built from the panel's current selections, so refreshNewData needs
        // initView to have created filterView first.
        SelectorFilter filter = new SelectorFilter();
        filter.setFilters(filterView.getCurrentSelects());
        filter.setPlayType(filterView.getCurrentSelect());
        mPresenter.setFilter(filter);
        mPresenter.refresh();
        // The old selection is dropped because the refreshed list replaces the items it referred
        // to, and the count broadcast falls back to zero.
        selectedMatchs.clear();
        onSelectCountChange(selectedMatchs.size());
        if (filterView.isFilterVisible()) {
            filterView.hide();
        }
    }

    private void toPublish() {
        // Publishing does nothing without a selection; the disabled button normally prevents this
        // call anyway.
        if (selectedMatchs == null || selectedMatchs.isEmpty()) return;
        MaterialPublishParams params = new MaterialPublishParams();
        for (MaterialMatch selectedMatch : selectedMatchs) {
            if (selectedMatch == null) continue;
            MaterialPublishMatch match = new MaterialPublishMatch();
            // Ids are converted to strings by concatenating with an empty string, because the
            // publish payload takes string fields.
            match.setMatchId(""+selectedMatch.getMatchId());
            match.setSportId(""+selectedMatch.getSportType());
            match.setHostTeamRank(selectedMatch.getHostTeamRank());
            match.setGuestTeamRank(selectedMatch.getGuestTeamRank());
            // Each non-null selected match is converted and passed to setMatch in selection order.
            params.setMatch(match);
        }
        // Marks the publish request as coming from match selection before starting the publish
        // screen from this fragment.
        MaterialPublishActivityNew.start(this, params.setFromMatchSelect(true));
    }
}
