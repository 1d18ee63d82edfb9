/*
 * Shows a selectable list of odds groups for match filtering, loaded through MatchOdsRqFilterVM
 * and reported to other screens through LiveEventBus. Control runs from initVM, which creates the
 * view model, to initView, which reads the arguments and builds the views, and then to initData,
 * which starts the first load. Each result is turned into title groups and shown in the adapter.
 * Every selection change, whether select all, invert, or a single-item event of refresh type 5,
 * updates the view model, redraws the adapter and posts the new counts. A settings change for the
 * odds company rebuilds the prompt text and reloads the list.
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
import com.garneto.app1.score.ui.match.filter.vm.MatchOdsRqFilterVM;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MatchOdsRqFilterFragment extends BaseMatchFilterFragment {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private MatchFilterOdsAdapter adapter;
    private MatchOdsRqFilterVM matchOdsRqFilterVM;
    private SideIndexBar sideBar;
    private TextView sideBarOverlay;
    private TextView ods_prompt;
    private PlaceholderView placeholder;
    /**
     * Gets one entry per shown group title, appended on each content load.
     */
    private ArrayList<String> mIndexItems = new ArrayList<>();
    /**
     * Set to true once a load has put content on screen.
     */
    private boolean isFirst=false;

    /**
     * Packs the arguments that initView reads back, where missing values fall back to today's
     * date, filter type 1 and status 0. The wordType flag is stored but is not read anywhere in
     * this class.
     */
    public static MatchOdsRqFilterFragment getInstance(int searchFilterType, int status, String date, boolean wordType) {
        MatchOdsRqFilterFragment matchEventFilterFragment = new MatchOdsRqFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", searchFilterType);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", wordType);
        matchEventFilterFragment.setArguments(bundle);
        return matchEventFilterFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_ods_rq_filter;
    }

    @Override
    protected void initView() {
        // Relies on initVM having already created the view model, since the arguments are written
        // straight into it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchOdsRqFilterVM.setDate(bundle.getString("date", TimeUtils.getTodayDate()));
            matchOdsRqFilterVM.setFilterType(bundle.getInt("filterType", 1));
            matchOdsRqFilterVM.setStatus(bundle.getInt("status", 0));
        }
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        sideBar = (SideIndexBar) findView(R.id.matchEventFilterSideBar);
        sideBarOverlay = (TextView) findView(R.id.tvMatchFilterSideBarOverlay);
        ods_prompt = (TextView) findView(R.id.ods_prompt);

        ViewGroup ll_set_odd = (ViewGroup) findView(R.id.layout_set_odd);
        // Uses the company name saved under the same key that the settings screen is opened with
        // below, falling back to StringChartEncrypt.bt when nothing is stored.
        String text = SpUtil.getString("f_odd_company_name_rq", StringChartEncrypt.bt);
        ods_prompt.setText("根据您的设置，"+StringChartEncrypt.zh_sh+"以"+text+StringChartEncrypt.ch_p+"为准");
        //去设置
        ll_set_odd.setVisibility(View.VISIBLE);
        ll_set_odd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context activity = getActivity();
                if (activity != null) {
                    Intent intent1 = new Intent(activity, ScoreFootballSetActivity.class);
                    // Passes the preference key so the settings screen edits the same company name
                    // that the prompt reads.
                    intent1.putExtra("oddType", "f_odd_company_name_rq");
                    intent1.putExtra("setOdd", true);
                    activity.startActivity(intent1);
                }
            }
        });

        initRefreshView();

        // The null check only helps if the layout has no recyclerView, because the field is looked
        // up just above.
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }

        setSmartLayoutAttrs();

        // Uses the same type value, 5, that onCreate uses to pick out single-selection events.
        adapter = new MatchFilterOdsAdapter(getContext(), 5);

        // The adapter must exist before bindEvent or any selection handler runs, because those
        // calls use it.
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * With isMainFilter returning false, this takes the second branch, which clears all margins of
     * the refresh layout. The first branch would show the side bar and add an 18 dp right margin
     * to keep room for it.
     */
    public void getSideBarVisibility() {
        if (isMainFilter()) {
            sideBar.setVisibility(View.VISIBLE);
            // Both branches assume the refresh layout sits inside a ConstraintLayout, and the cast
            // fails otherwise.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, ViewUtils.dp2px(18), 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            smartRefreshLayout.setLayoutParams(layoutParams);
        }
    }

    private boolean isMainFilter() {
        return false;
    }

    /**
     * Maps a type to a column count, where types 3 and 5 give 1 column and every other value gives
     * 3. For example, type 4 gives 3 and type 7 also gives 3.
     */
    private int getItemColumns(int type) {
        if (type == 3) {
            return 1;
        } else if (type == 4) {
            return 3;
        } else if (type == 5) {
            return 1;
        } else {
            return 3;
        }
    }

    protected boolean isEnableRefresh() {
        return false;
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    /**
     * Turns off refresh and load more whatever the isEnable hooks return, and then applies the
     * other scroll hooks.
     */
    private void setSmartLayoutAttrs() {
        smartRefreshLayout.setEnableAutoLoadMore(isEnableAutoLoadMore());
        enableLoadMore(false);
        enableRefresh(false);
        smartRefreshLayout.setEnableOverScrollBounce(isEnableOverScrollBounce());
        smartRefreshLayout.setEnablePureScrollMode(isEnablePureScrollMode());
        smartRefreshLayout.setEnableOverScrollDrag(isEnableOverScrollDrag());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());

        // When an override turns over-scroll drag on, pure scroll mode is forced on as well, which
        // overrides isEnablePureScrollMode.
        if (isEnableOverScrollDrag()) {
            smartRefreshLayout.setEnablePureScrollMode(true);
        }
    }

    protected boolean isEnableAutoLoadMore() {
        return false;
    }

    protected boolean isEnableOverScrollBounce() {
        return false;
    }

    protected boolean isEnablePureScrollMode() {
        return false;
    }

    protected boolean isEnableOverScrollDrag() {
        return false;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initVM() {
        matchOdsRqFilterVM = getViewModel(MatchOdsRqFilterVM.class);

    }

    @Override
    protected void initData() {
        showPageLoading();
        matchOdsRqFilterVM.loadOdsFilter(true);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // Tapping an index letter scrolls the list so that the row at that index sits at the top.
        sideBar.setOverlayTextView(sideBarOverlay).setOnIndexChangedListener((text, index) -> scrollToPositionWithOffset(index));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                sideBar.setScrollPosition(firstVisibleItemPosition);
            }
        });

        LiveEventBus.get("key_setting_event_football", MatchSettingEvent.class)
                .observe(this, event -> {
                    String keyType = event.getKeyType();
                    // Only a change of the odds company matters here, and it refreshes the prompt
                    // and reloads the list.
                    if ("f_odd_company_id".equals(keyType)) {
                        String s = SpUtil.getString("f_odd_company_name_rq", StringChartEncrypt.bt);
                        ods_prompt.setText("根据您的设置，"+StringChartEncrypt.zh_sh+"以"+s+StringChartEncrypt.ch_p+"为准");
                        matchOdsRqFilterVM.loadOdsFilter(true);

                    }
                });

    }

    /**
     * Throws if the list has no layout manager, and otherwise assumes it is a LinearLayoutManager
     * as set up in initView.
     */
    protected void scrollToPositionWithOffset(int value) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(value, 0);
        }
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        matchOdsRqFilterVM.filterOdsAllBeanResult.observe(this, new LiveDataObserver<FilterOdsAllBean>() {
            @Override
            public void onSuccess(FilterOdsAllBean filterOdsAllBean) {
                // The view model turns the raw result into title groups, and only a non-empty list
                // reaches the adapter.
                List<MatchFilterOdsTitleListBean> list = matchOdsRqFilterVM.parserMain(filterOdsAllBean);
                if (list != null && !list.isEmpty()) {
                    showPageContent(list);
                } else {
                    Object tag = getTag();
                    // The state is true only when the tag is a Boolean true, so a null or
                    // non-Boolean tag means false.
                    boolean state = tag == null ? false : (tag instanceof Boolean ? (boolean) tag : false);
                    // On an empty result the empty page and count event appear only in that state,
                    // and otherwise the loading view is not hidden here.
                    if (state) {
                        showEmpty();
                        sendEvent();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                hidePageLoading();
                Object tag = getTag();
                boolean state = tag == null ? false : (tag instanceof Boolean ? (boolean) tag : false);
                // An error is shown either way, but counts are posted only when the tag flag is
                // set.
                if (state) {
                    showError();
                    sendEvent();
                } else {
                    showError();
                }
            }
        });
    }

    public void showPageContent(List<MatchFilterOdsTitleListBean> list) {
        hidePageLoading();
        // Clearing first stops a reload from doubling the rows.
        adapter.clear();
        if (list != null) {
            for (MatchFilterOdsTitleListBean matchFilterOdsTitleListBean : list) {
                // The title "热门" is shortened to its first character for the index, and other
                // titles are used as they are.
                if ("热门".equals(matchFilterOdsTitleListBean.getTitle())) {
                    mIndexItems.add("热");
                } else {
                    mIndexItems.add(matchFilterOdsTitleListBean.getTitle());
                }
            }
        }

        adapter.addAll(list);
        // restoreSelect does nothing here, so the selection state comes only from the view model.
        restoreSelect();
        isFirst=true;
        // Posts counts after every content load so listeners match the new list.
        sendEvent();
    }

    @Override
    public void feedbackCount() {
        sendEvent();
    }

    public void sendEvent() {
        // Both counts are read from the view model at posting time, so the event reflects the
        // latest selection.
        Logan.e4(StringChartEncrypt.rang_q+"数量 = " + matchOdsRqFilterVM.getSelectedCount());
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .post(new MatchFilterEvent(matchOdsRqFilterVM.getSelectedCount(),
                        matchOdsRqFilterVM.unSelectedCount(),
                        1, 0, this.hashCode()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the views exist, with this fragment as lifecycle owner,
        // so the observer is dropped when the fragment is destroyed.
        LiveEventBus.get("MatchEventFilterRxBusEvent", MatchFilterSingleEvent.class)
                  .observe(this, event -> {
                    // Only events of refresh type 5 apply to this list. The view model updates the
                    // selection, then the list is redrawn and the counts are posted.
                    if (event.getIsRefreshType() == 5) {
                          matchOdsRqFilterVM.selectedFilter(event.isSelected(), event.getId(), event.getSize());
                          adapter.notifyDataSetChanged();
                          sendEvent();
                      }
                  });
    }

    @Override
    public void invertSelect() {
        if (adapter != null) {
            matchOdsRqFilterVM.unSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void restoreSelect() {
    }

    @Override
    public void allSelect() {
        if (adapter != null) {
            matchOdsRqFilterVM.allSelected(adapter.getAllData());
            adapter.notifyDataSetChanged();
            sendEvent();
        }
    }

    @Override
    public void saveFilters() {
        if (adapter != null) {
            MatchFilterConfig config = matchOdsRqFilterVM.saveFilters(adapter.getAllData());
            if (config != null) {
                LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                        .post(new MatchEventFilterLeagueConfig(config,
                                MatchFilterConstants.covert2SportType(matchOdsRqFilterVM.getFilterType())));
            }
        }
    }
}
