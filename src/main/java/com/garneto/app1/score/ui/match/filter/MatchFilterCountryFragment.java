/*
 * Shows a letter-grouped list of countries or regions for match filtering, with a side index bar
 * for jumping between groups. initData asks the view model to load the data, and the
 * matchCountryResult observer parses the response into titled groups that fill both the adapter
 * and the side bar. Selection changes come from the reset event, from the single-filter event
 * subscribed in onCreate, and from the parent's allSelect and invertSelect calls. Each of these
 * hands the adapter's items to a view model method, redraws the list with notifyDataSetChanged,
 * and calls sendEvent to post the selected and unselected counts on the event bus.
 */
package com.garneto.app1.score.ui.match.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.MatchFilterEvent;
import com.garneto.app1.score.common.event.MatchFilterSingleEvent;
import com.garneto.app1.score.component.widget.sideBar.SideIndexBar;
import com.garneto.app1.score.data.MatchCountryResponse;
import com.garneto.app1.score.data.MatchEventFilterLeagueConfig;
import com.garneto.app1.score.data.MatchFilterDataTitleListBean;
import com.garneto.app1.score.ui.match.filter.adapter.MatchFilterCountryAdapter;
import com.garneto.app1.score.ui.match.filter.vm.MatchFilterCountryVM;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterCountryFragment extends BaseMatchFilterFragment {

    private RecyclerView recyclerView;
    private MatchFilterCountryAdapter adapter;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;

    private SideIndexBar sideBar;
    private TextView sideBarOverlay;
    /**
     * Section titles in list order, handed to the side bar as its index entries and rebuilt on
     * each showPageContent.
     */
    private ArrayList<String> mIndexItems = new ArrayList<>();

    private MatchFilterCountryVM matchFilterCountryVM;

    /**
     * Stores the arguments in a Bundle: the filter id is always 0, the filter name is fixed, and
     * isUpdateCount goes under the key "wordType".
     */
    public static MatchFilterCountryFragment getInstance(int filterType, int status, String date, boolean isUpdateCount) {
        MatchFilterCountryFragment matchFilterOrdinaryFragment = new MatchFilterCountryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", isUpdateCount);
        bundle.putInt("filterId", 0);
        bundle.putString("fitlerName", "国家/地区");
        matchFilterOrdinaryFragment.setArguments(bundle);
        return matchFilterOrdinaryFragment;
    }

    @Override
    public void initVM() {
        matchFilterCountryVM = getViewModel(MatchFilterCountryVM.class);
    }

    /**
     * True when the view model's tab type is the main filter id; this decides whether the side bar
     * is shown and whether the list gets a right margin.
     */
    private boolean isMainFilter() {
        return MatchFilterConstants.isMainFilterId(matchFilterCountryVM.getTabType());
    }

    @Override
    protected void initView() {

        // Arguments must reach the view model before the adapter is built below, because the
        // adapter constructor reads the tab type and filter type from it.
        Bundle arguments = getArguments();
        if (null != arguments) {
            matchFilterCountryVM.setDate(arguments.getString("date", TimeUtils.getCurrentDate()));
            // The filter type is set to 1 here, so getItemColumns gives 3 columns for the adapter.
            matchFilterCountryVM.setFilterType(1);
            matchFilterCountryVM.setStatus(arguments.getInt("status", 0));
            matchFilterCountryVM.setName(arguments.getString("fitlerName"));
            matchFilterCountryVM.setTabType(arguments.getInt("filterId", 0));
        }

        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        placeholder = findView(R.id.placeholder);
        recyclerView = findView(R.id.recyclerView);

        sideBar = findView(R.id.matchEventFilterSideBar);
        sideBarOverlay = findView(R.id.tvMatchFilterSideBarOverlay);

        initRefreshView();
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }

        setSmartLayoutAttrs();

        adapter = new MatchFilterCountryAdapter(mContext, matchFilterCountryVM.getTabType(), getItemColumns(matchFilterCountryVM.getFilterType()), matchFilterCountryVM.getFilterType());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns nothing and changes layout instead. For the main filter the side bar is made visible
     * and the list gets an 18 dp right margin so it does not sit under the bar; otherwise the
     * margin is reset to 0. The cast requires smartRefreshLayout to sit inside a ConstraintLayout.
     */
    public void getSideBarVisibility() {
        if (isMainFilter()) {
            sideBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams rlParam = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            rlParam.setMargins(0, 0, ViewUtils.dp2px(18), 0);
            smartRefreshLayout.setLayoutParams(rlParam);
        } else {
            ConstraintLayout.LayoutParams rlParam = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            rlParam.setMargins(0, 0, 0, 0);
            smartRefreshLayout.setLayoutParams(rlParam);
        }
    }

    /**
     * Types 3 and 5 use one column and every other type uses three; for example, filterType 1
     * gives 3.
     */
    private int getItemColumns(int filterType) {
        return (filterType == 3 || filterType == 5) ? 1 : 3;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qe;
    }

    @Override
    protected void initData() {
        // The loading state stays up until the matchCountryResult observer shows content, the
        // empty state or the error state.
        showPageLoading();
        matchFilterCountryVM.loadMatchesByMain(true);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // Touching a side bar entry scrolls the list so that the item at the reported position
        // sits at the top.
        sideBar.setOverlayTextView(sideBarOverlay).setOnIndexChangedListener((index, position) -> scrollToPositionWithOffset(position));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Keeps the side bar highlight in step with manual scrolling by passing the first
                // visible position. The cast relies on the LinearLayoutManager set in initView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                sideBar.setScrollPosition(firstVisibleItemPosition);
            }
        });

        // MatchFilterFragment posts TRUE here on every tab change, and FALSE values are ignored.
        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                if (selected) {
                    returnSelected();
                }
            }
        });
    }

    /**
     * Has the view model re-apply the selection to every loaded item, then redraws and posts the
     * new counts. Does nothing until the adapter exists.
     */
    private void returnSelected() {
        if (adapter != null) {
            matchFilterCountryVM.reSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    protected void scrollToPositionWithOffset(int position) {
        // An offset of 0 puts the target item flush with the top of the list.
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        matchFilterCountryVM.matchCountryResult.observe(this, new LiveDataObserver<MatchCountryResponse>() {
            @Override
            public void onSuccess(MatchCountryResponse response) {

                List<MatchFilterDataTitleListBean> resultList;
                // A null response or a null letter list is handled the same as having no data.
                boolean flag = null != response && response.getCountryLetter() != null;
                if (flag) {
                    resultList = matchFilterCountryVM.parserMain(response.getCountryLetter());
                    // An empty parse leaves the current content in place unless the tag is Boolean
                    // TRUE, in which case the empty state is shown. Unlike the null-response
                    // branch, no counts are posted here.
                    if (!resultList.isEmpty()) {
                        showPageContent(resultList);
                    } else if (getTag() != null && getTag() instanceof Boolean && ((Boolean) getTag()).booleanValue()) {
                        showEmpty();
                    }
                } else if (getTag() != null && getTag() instanceof Boolean && ((Boolean) getTag()).booleanValue()) {
                    showEmpty();
                    sendEvent();
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure shows the error state and posts counts only when the tag is Boolean
                // TRUE.
                if (getTag() != null && getTag() instanceof Boolean && ((Boolean) getTag()).booleanValue()) {
                    showError();
                    sendEvent();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate and bound to this fragment's lifecycle, so it is registered once
        // per instance rather than once per view. Only events with refresh type 3 whose filter id
        // equals this fragment's tab type (0 from getInstance) are applied: the id and size go to
        // the view model, then the list and the counts are refreshed.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class).observe(this, event -> {
            if (event.getIsRefreshType() == 3 && event.getFitlerId() == matchFilterCountryVM.getTabType()) {
                matchFilterCountryVM.selectedFilter(event.isSelected(), event.getId(), event.getSize());
                adapter.notifyDataSetChanged();
                sendEvent();
            }
        });
    }

    private boolean isFirst = false;

    public void showPageContent(List<MatchFilterDataTitleListBean> result) {
        hidePageLoading();
        // The index list and the adapter are both cleared first, so a repeated load replaces the
        // old groups instead of appending to them.
        mIndexItems.clear();
        adapter.clear();
        for (MatchFilterDataTitleListBean i : result) {
            mIndexItems.add(i.getTitle());
        }

        // Side bar visibility and the list margin are settled before the index entries are set.
        getSideBarVisibility();

        sideBar.setIndexItems(mIndexItems);
        // postInvalidate schedules a redraw so the new index entries appear.
        sideBar.postInvalidate();

        adapter.addAll(result);
        restoreSelect();
        isFirst = true;
        // Counts are posted after the new data is added, so they describe the list now shown.
        sendEvent();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void feedbackCount() {
        sendEvent();
    }

    /**
     * Reloading only re-posts the counts; no data is fetched again.
     */
    public void reload() {
        sendEvent();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void allSelect() {
        // Each bulk action is skipped until the adapter exists, and it runs in this order (view
        // model, redraw, count post) so the posted counts match what is drawn.
        if (adapter != null) {
            matchFilterCountryVM.allSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void invertSelect() {
        if (adapter != null) {
            matchFilterCountryVM.unSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void restoreSelect() {
    }

    @Override
    public void saveFilters() {
        // A null config from the view model means nothing is posted. Otherwise the config is
        // wrapped together with the sport type converted from the filter type.
        MatchFilterConfig matchFilterConfig = matchFilterCountryVM.saveFilters();
        if (matchFilterConfig != null) {
            MatchEventFilterLeagueConfig config = new MatchEventFilterLeagueConfig(matchFilterConfig, MatchFilterConstants.covert2SportType(matchFilterCountryVM.getFilterType()));
            LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(config);
        }
    }

    public void sendEvent() {
        // Both counts come from the view model. The event carries them along with the fixed value
        // 3, a 0, and this fragment's hashCode as the last argument.
        int selectedCount = matchFilterCountryVM.getSelectedCount();
        int unSelectedCount = matchFilterCountryVM.unSelectedCount();
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .post(new MatchFilterEvent(selectedCount, unSelectedCount, 3, 0, hashCode()));
    }


    /**
     * All the refresh-layout switches below return false, so the list neither refreshes nor loads
     * more and does not over-scroll.
     */
    protected boolean isEnableAutoLoadMore() {
        return false;
    }


    protected boolean isEnablePureScrollMode() {
        return false;
    }


    protected boolean isEnableRefresh() {
        return false;
    }


    protected boolean isEnableLoadMore() {
        return false;
    }


    protected boolean isEnableOverScrollDrag() {
        return false;
    }


    protected boolean isEnableOverScrollBounce() {
        return false;
    }

    private void setSmartLayoutAttrs() {
        smartRefreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());
        smartRefreshLayout.setEnableLoadMore(isEnableLoadMore());
        smartRefreshLayout.setEnableRefresh(isEnableRefresh());
        smartRefreshLayout.setEnableOverScrollBounce(isEnableOverScrollBounce());
        smartRefreshLayout.setEnablePureScrollMode(isEnablePureScrollMode());
        smartRefreshLayout.setEnableOverScrollDrag(isEnableOverScrollDrag());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        // Matters only when a subclass returns true from isEnableOverScrollDrag: pure scroll mode
        // is then forced on even if isEnablePureScrollMode returns false. With the values here it
        // stays off.
        if (isEnableOverScrollDrag()) smartRefreshLayout.setEnablePureScrollMode(true);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
