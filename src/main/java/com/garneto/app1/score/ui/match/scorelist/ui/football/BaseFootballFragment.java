/*
 * Base class for football score lists, with the sport type fixed at 1. It keeps the current
 * MatchFilterConfig: the cached value loaded in initView, replaced by filter-result events or
 * switch taps, and resolved again in getParamMap, which prefers MatchHomeDataManager's shared
 * football filter when building request parameters. LiveEventBus feeds it filter results and
 * setting changes through lifecycle-bound observers. Attention changes, score updates and refresh
 * requests arrive through forever observers, which are removed before they are registered again
 * and in onDestroy. Each filter change saves the config, sets the filter switch (1 for all, 2 for
 * hot, 3 for id 6) and reloads with FILTER_LOADING.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.NotifyItemChangedEvent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.common.api.UpdateDataCallback;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.AttentionMatchsEvent;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.data.MatchEventFilterLeagueConfig;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.FilterHandlerHelper;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.score.util.ScoreTabUtil;
import com.garneto.app1.score.utils.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFootballFragment extends BaseScoreListFragment {
    /**
     * Stays false unless a subclass sets it. While it is false, the KEY_DataRefresh observer does
     * nothing.
     */
    protected boolean isResume = false;
    /**
     * Null until initView runs, or when the cache holds nothing. onSwitchFilterType returns early
     * while it is null.
     */
    protected MatchFilterConfig matchFilterConfig;
    private FilterHeaderView filterHeaderView;
    /**
     * The reference is kept because each observeEvent call creates a new anonymous observer, and
     * removeForeverObservers needs this instance to unregister it.
     */
    private Observer<Boolean> dataRefreshObserver;

    @CallSuper
    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Observers bound to the fragment with observe(this, ...) are dropped by the lifecycle, so
        // they need no manual removal.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, matchEventFilterLeagueConfigObserver);// 接收筛选结果
        LiveEventBus.get("key_setting_event_football", MatchSettingEvent.class).observe(this, settingObserver);// 接收足球赛事设置变更事件
        // Removing first means a repeated observeEvent call does not stack duplicate forever
        // observers. The two field observers are the same instances, and the old refresh observer
        // is found through its field.
        removeForeverObservers();
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).observeForever(attMatchsObserver);// 接收关注赛事变更事件
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class)
                .observeForever(notifyItemChangedObserver);//接收比分刷新通知
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshButDoesNotResetTheList) {
                // Only a resumed fragment that has a list reacts. canScrollVertically(-1) is true
                // when the list is not at the top, so the jump to position 0 happens only then,
                // and autoRefresh follows either way.
                if (isResume && getRecyclerView() != null) {
                    try {
                        if (getRecyclerView().canScrollVertically(-1)) {
                            getRecyclerView().scrollToPosition(0);
                        }
                        getSmartRefreshLayout().autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forever observers are not tied to the lifecycle, so they must be removed here or they
        // keep firing after the fragment is gone.
        removeForeverObservers();
        super.onDestroy();
    }

    private void removeForeverObservers() {
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).removeObserver(attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemChangedObserver);
        // The refresh observer exists only after observeEvent has run. Nulling it makes a second
        // removal call do nothing.
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
            dataRefreshObserver = null;
        }
    }

    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig config, boolean fromContainerPage) {
        super.onSelectedEventFilterIds(config, fromContainerPage);
        // Events for another sport type are ignored.
        if (getSportType() == config.getSportType()) {
            boolean isCurrentStatus = false;
            String status = ScoreListUtil.getMatchStatus(getMatchListType());
            String filterStatus = ScoreListUtil.getFilterStatus(config.getMacthFilterConfig().getStatus());

            // A config applies only when its status string equals this list's status string and
            // this is not the attention page.
            isCurrentStatus = status.equals(filterStatus) && !isAttentionPage();

            if (isCurrentStatus) {
                matchFilterConfig = config.getMacthFilterConfig();
                // Only statuses 0 and 2 write the shared football filter, with the current time.
                // getParamMap then prefers that shared value over the cache.
                if (getStatus() == 0 || 2 == getStatus()) {
                    //保存足球全部赛事筛选
                    MatchHomeDataManager.getInstance().setFootAllFilterConfig(matchFilterConfig, System.currentTimeMillis());
                }

                MatchFilterConstants.saveCacheFilter(getSportType(), getStatus(), matchFilterConfig);
                // The config is saved before the reload because getParamMap reads it back from
                // MatchHomeDataManager or the cache when it builds the request.
                loadNetData(RefreshType.FILTER_LOADING);

                // isAll gives switch 1, id 6 gives 3, id 9 gives 2, and any other id gives 1.
                if (matchFilterConfig.isAll) {
                    showFilterSwitch(1);
                } else if (matchFilterConfig.getId() == 6) {
                    showFilterSwitch(3);
                } else if (matchFilterConfig.getId() == 9) {
                    showFilterSwitch(2);
                } else {
                    showFilterSwitch(1);
                }
            } else {
                // An event that does not match still reloads a list whose status string is
                // "going".
                if ("going".equals(status)) {
                    loadNetData(RefreshType.FILTER_LOADING);
                }
            }
        }
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // The header is created once, starts hidden, and the same instance is returned on every
        // later call.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.init();
            filterHeaderView.setVisibility(View.GONE);
        }
        return filterHeaderView;
    }

    //点击切换回主页的全部/热门/自定义
    @Override
    protected void onSwitchFilterType(int type) {
        if (matchFilterConfig == null) {
            return;
        }

        // Switch types map to ids 0 (all), 9 (hot) and 6. Any other type leaves isAll, id and name
        // as they were, but the lists are still cleared and the config saved.
        if (type == MatchEnum.ALL_FOOTBALL.code) {//切换足球全部
            matchFilterConfig.isAll = true;
            matchFilterConfig.id = 0;
            matchFilterConfig.name = "足球-全部";
        } else if (type == MatchEnum.HOT_FOOTBALL.code) {
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 9;
            matchFilterConfig.name = "足球-热门";
        } else if (type == MatchEnum.SEARCH.code) {
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 6;
            matchFilterConfig.name = "足球-" + StringChartEncrypt.j_cai;
        }
        // Clearing the tab and league id lists lets the preset replace any custom league
        // selection. saveType is set to 1.
        matchFilterConfig.tabIdList = null;
        matchFilterConfig.leagueIdList = null;
        matchFilterConfig.saveType = 1;

        // Unlike onSelectedEventFilterIds, this always writes the shared football filter, whatever
        // the status.
        MatchHomeDataManager.getInstance().setFootAllFilterConfig(this.matchFilterConfig, System.currentTimeMillis());
        MatchFilterConstants.saveCacheFilter(getSportType(), getStatus(), matchFilterConfig);

        // Any config that is not all and not id 6 shows switch 2 here. Id 9 and unknown ids end up
        // the same.
        if (matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else if (matchFilterConfig.getId() == 6) {
            showFilterSwitch(3);
        } else {
            showFilterSwitch(2);
        }

        // The page loading view is shown before the FILTER_LOADING request.
        showPageLoading();
        loadNetData(RefreshType.FILTER_LOADING);

        // KEY_SCORE_FILTER holds a JSON map of string keys to filter names. When parsing yields
        // null, a new map is used.
        Map<String, String> data = (Map<String, String>) JSON.parse(SpUtil.getString("KEY_SCORE_FILTER"));
        if (data == null) {
            data = new HashMap<>();
        }

        // Only the entry under "1", which equals getSportType, is overwritten with the new name.
        // Other entries are written back unchanged.
        data.put(String.valueOf(1), matchFilterConfig.name);
        SpUtil.putString("KEY_SCORE_FILTER", JSON.toJSONString(data));
    }

    /**
     * The list type equals index. It selects the status string in onSelectedEventFilterIds and
     * limits the odds settings to types 0 and 2.
     */
    protected int getMatchListType() {
        return index;
    }

    @Override
    protected void initView() {
        super.initView();
        matchFilterConfig = loadFilterConfig();
        // A missing config is treated like an all config and shows switch 1.
        if (matchFilterConfig == null || matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else {
            if (matchFilterConfig.getId() == 6) {
                showFilterSwitch(3);
            } else if (matchFilterConfig.getId() == 9) {
                showFilterSwitch(2);
            } else {
                showFilterSwitch(1);
            }
        }
    }

    //比分变更事件
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent notifyItemChangedEvent) {
            // Acts only when the event, this fragment and the home manager's current sport type
            // all match and a data list exists.
            if (notifyItemChangedEvent != null && notifyItemChangedEvent.getSportType() == getSportType()
                    && getSportType() == MatchHomeDataManager.getInstance().getSportType()
                    && getDataList() != null) {
                handlerNotifyItemData(getDataList(), notifyItemChangedEvent, new UpdateDataCallback<MatchScheduleScoreBean, NotifyItemChangedEvent>() {
                    @Override
                    public void updateData(MatchScheduleScoreBean bean, NotifyItemChangedEvent e, int position) {
                        MatchScheduleListItemBean matchListItemBean = notifyItemChangedEvent.getMatchListItemBean();
                        // Only the host and guest scores are copied into the matched row. A null
                        // list item leaves the row unchanged.
                        if (matchListItemBean != null) {
                            MatchScheduleListItemBean match = bean.getMatch();
                            match.hostTeamScore = matchListItemBean.hostTeamScore;
                            match.guestTeamScore = matchListItemBean.guestTeamScore;
                        }
                    }
                });
            }
        }
    };

    //关注赛事变更事件
    Observer<AttentionMatchsEvent> attMatchsObserver = new Observer<AttentionMatchsEvent>() {
        @Override
        public void onChanged(AttentionMatchsEvent event) {
            if (event != null && event.type == getSportType()) {
                if (isAttentionPage()) {

                } else {
                    // Without an adapter there are no rows to update, so the event is dropped.
                    BaseQuickAdapter adapter = getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    List<MultiItemEntity> data = adapter.getData();
                    for (MultiItemEntity item : data) {
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean it = (MatchScheduleScoreBean) item;
                            // Every match row is rewritten. For example, with matchIds [5, 8],
                            // match 8 gets focus 1 and match 3 gets 0.
                            it.getMatch().focus = event.matchIds.contains(it.getMatch().matchId) ? 1 : 0;
                        }
                    }
                    // Any row may have changed, so the whole adapter is notified.
                    adapter.notifyDataSetChanged();
                }

            }
        }
    };
    /**
     * Display settings only redraw the rows. The sort setting refetches the data. The odds company
     * setting refetches and the index type setting redraws, both only for list types 0 and 2.
     * Other keys are ignored.
     */
    private Observer<MatchSettingEvent> settingObserver = event -> {
        if (event != null && event.getBallType() == getSportType()) {
            switch (event.getKeyType()) {
                case "f_matchRedYellowShow":
                case "f_matchRankShow":
                case "f_language":
                    try {
                        getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "f_matchSort":
                    refreshData(RefreshType.NO_LOADING);
                    break;
                case "f_odd_company_id":
                    if (getMatchListType() == 0 || 2 == getMatchListType()) {
                        refreshData(RefreshType.NO_LOADING);
                    }
                    break;
                case "f_index_type":
                    if (getMatchListType() == 0 || 2 == getMatchListType()) {
                        try {
                            getAdapter().notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public int getSortType() {
        Constants.ScoreSetConstant.Companion settingConfig = Constants.ScoreSetConstant.Companion;
        // match_sort true gives sort type 1, and false gives 2.
        if (settingConfig.getMatch_sort()) {
            return 1;
        } else {
            return 2;
        }
    }

    private MatchFilterConfig loadFilterConfig() {
        // Cached filters are keyed by sport type and status.
        return MatchFilterConstants.loadMatchFilterConfig(getSportType(), getStatus());
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getSportType() {
        return 1;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        return new ScoreFootballAdapter(index, getDataList(), getContext(), leagueId);

    }

    @Override
    public int getStatus() {
        return 0;
    }


    /**
     * Filter data applies to statuses 0 and 2, but the filter button appears only for status 0.
     */
    protected boolean hasFilterData() {
        return getStatus() == 0 || getStatus() == 2;
    }

    protected boolean hasFilterBtn() {
        return getStatus() == 0;
    }


    /**
     * Each call reloads from the cache and overwrites the field, discarding any unsaved change.
     */
    public MatchFilterConfig getFilterConfig() {
        matchFilterConfig = loadFilterConfig();
        return matchFilterConfig;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // The shared football filter takes precedence over the per-status cache, and the field is
        // reassigned on every request.
        if (MatchHomeDataManager.getInstance().getFootAllFilterConfig() != null) {
            matchFilterConfig = MatchHomeDataManager.getInstance().getFootAllFilterConfig();
        } else {
            matchFilterConfig = getFilterConfig();
        }
        Map<String, Object> params = ScoreListUtil.buildParamMap(this, matchFilterConfig);
        // When isNeedLeagueFilter is set, ScoreTabUtil adds its football parameters to the built
        // map.
        if (isNeedLeagueFilter) {
            ScoreTabUtil.INSTANCE.optMapParamFootball(params);
        }
        return params;
    }

    protected FilterHandlerHelper filterHandlerHelper = new FilterHandlerHelper();

    public void showFilterHeader(boolean isShow) {
        // The helper is bound again with the current config and header on every call, so it always
        // shows the latest filter.
        filterHandlerHelper.bindData(this, matchFilterConfig, getFilterHeaderView());
        filterHandlerHelper.showFilterHeader(isShow);
    }

    /**
     * The config is replaced without saving it or reloading the list.
     */
    public void setFilterConfig(MatchFilterConfig filterConfig) {
        this.matchFilterConfig = filterConfig;
    }


}
