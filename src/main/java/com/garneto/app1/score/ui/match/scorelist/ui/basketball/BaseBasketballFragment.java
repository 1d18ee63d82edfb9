/*
 * Shared base for basketball score-list fragments, with the sport type fixed at 2. It builds
 * request parameters from the filter config cached per sport type and status, shows the filter
 * switch state, and keeps the adapter's list in step with LiveEventBus events: league filter
 * choices, settings changes, followed-match lists, pushed scores and times, refresh requests, and
 * pushed chapter scores that pop up an animated card. Observers passed to observe(this, ...)
 * follow the fragment's lifecycle, while those passed to observeForever are removed in onDestroy.
 * initView loads and publishes the filter config, starts the first load and creates the helper
 * that pushed status changes need.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.api.data.NotifyItemChangedEvent;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.api.UpdateDataCallback;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.im.entity.PsScoreBasketball;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.manager.MatchListManager;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.AttentionMatchsEvent;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.data.MatchEventFilterLeagueConfig;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.FilterHandlerHelper;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchStateUpdateHelper;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.score.util.ScoreTabUtil;
import com.garneto.app1.score.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseBasketballFragment extends BaseScoreListFragment {
    /**
     * Read only by the data refresh observer; it stays false unless a subclass sets it, as
     * AllBasketballFragment does in onResume and onPause.
     */
    protected boolean isResume = false;

    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig, boolean isRefresh) {
        super.onSelectedEventFilterIds(matchEventFilterLeagueConfig, isRefresh);
        // Filter choices for other sport types are ignored.
        if (getSportType() == matchEventFilterLeagueConfig.getSportType()) {
            String matchStatus = ScoreListUtil.getMatchStatus(getMatchListType());
            String macthFilterConfigStatus = ScoreListUtil.getFilterStatus(matchEventFilterLeagueConfig.getMacthFilterConfig().getStatus());
            // The chosen config is taken only when its status matches this tab's list status and
            // this is not the attention page; otherwise a "going" tab still reloads with its own
            // config.
            if (matchStatus.equals(macthFilterConfigStatus) && !isAttentionPage()) {
                matchFilterConfig = matchEventFilterLeagueConfig.getMacthFilterConfig();
                // Only statuses 0 and 2 publish the config, with the current time, to
                // MatchHomeDataManager.
                if (getStatus() == 0 || 2 == getStatus()) {
                    MatchHomeDataManager.getInstance().setBasketAllFilterConfig(matchFilterConfig, System.currentTimeMillis());
                }
                loadNetData(RefreshType.FILTER_LOADING);
                // An all-matches config shows switch 1, id 21 shows 3, id 10 shows 2, and any
                // other id falls back to 1.
                if (matchFilterConfig.isAll) {
                    showFilterSwitch(1);
                } else {
                    if (matchFilterConfig.getId() == 21) {
                        showFilterSwitch(3);
                    } else if (matchFilterConfig.getId() == 10) {
                        showFilterSwitch(2);
                    } else {
                        showFilterSwitch(1);
                    }
                }
            } else {
                if ("going".equals(matchStatus)) {
                    loadNetData(RefreshType.FILTER_LOADING);
                }
            }
        }
    }

    /**
     * 关注列表变化时同步列表中的关注状态
     */
    Observer<AttentionMatchsEvent> attMatchsObserver = new Observer<AttentionMatchsEvent>() {
        @Override
        public void onChanged(AttentionMatchsEvent attentionMatchsEvent) {
            // Ignores null events, events for another sport type and the attention page itself.
            if (attentionMatchsEvent == null || attentionMatchsEvent.type != getSportType() || isAttentionPage())
                return;
            BaseQuickAdapter adapter = getAdapter();
            if (adapter == null) return;
            List<MultiItemEntity> data = adapter.getData();
            if (data == null) return;

            for (MultiItemEntity multiItemEntity : data) {
                if (multiItemEntity instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) multiItemEntity;
                    // Each event carries the full followed set, so a match missing from matchIds
                    // is set back to 0 rather than left unchanged.
                    matchScheduleScoreBean.getMatch().focus = (attentionMatchsEvent.matchIds.contains(matchScheduleScoreBean.getMatch().matchId)) ? 1 : 0;
                }
            }
            // Any row may have changed, so the whole list is rebound.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Set only in initView and used when a pushed score also carries a status change.
     */
    private MatchStateUpdateHelper matchStateUpdateHelper;
    /**
     * A sort change reloads without a loading indicator; rank display and language changes only
     * rebind the rows. Other keys are ignored.
     */
    private Observer<MatchSettingEvent> settingObserver = event -> {
        if (event != null) {
            if (event.getBallType() == getSportType()) {
                switch (event.getKeyType()) {
                    case "b_matchSort_basket":
                        refreshData(RefreshType.NO_LOADING);
                        break;
                    case "b_matchRankShow_basket":
                        getAdapter().notifyDataSetChanged();
                        break;
                    case "b_language_basket":
                        getAdapter().notifyDataSetChanged();
                        break;
                }
            }

        }
    };
    /**
     * 推送的比分数据 刷新
     */
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent notifyItemChangedEvent) {
            if (notifyItemChangedEvent == null) return;
            if (notifyItemChangedEvent.getSportType() != getSportType()) return;
            // The inherited handlerNotifyItemData gets the current list and calls back with the
            // bean and its adapter position.
            handlerNotifyItemData(getDataList(), notifyItemChangedEvent, new UpdateDataCallback<MatchScheduleScoreBean, NotifyItemChangedEvent>() {
                @Override
                public void updateData(MatchScheduleScoreBean bean, NotifyItemChangedEvent matchScheduleListItemBean1, int realPosition) {
                    // The new item is read from the outer event rather than from the callback's
                    // second argument.
                    final MatchScheduleListItemBean matchListItemBean = notifyItemChangedEvent.getMatchListItemBean();
                    try {
                        // The whole match object is replaced, not just the scores; the try block
                        // prints any failure instead of throwing it.
                        bean.match = matchListItemBean;
                        // Only events flagged as status changes go through the state helper for
                        // that position.
                        if (notifyItemChangedEvent.isStatus()) {
                            matchStateUpdateHelper.updateItem(realPosition, matchListItemBean.getStatus());
                        }
                        Logan.d("=======>>>>> 比分变化 " + ConstantStatusCode.getBallNameBySportType(getSportType()) + "  角标：" + realPosition + "   " + matchListItemBean.hostTeamScore + " " + matchListItemBean.guestTeamScore);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * 推送的时间变化
     */
    Observer<PsStatus> notifyItemChangedForTimeObserver = new Observer<PsStatus>() {

        @Override
        public void onChanged(PsStatus notifyItemChangedEvent) {
            if (notifyItemChangedEvent == null) return;
            // Time pushes that arrive while the fragment is not resumed are dropped.
            if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
            if (ListUtil.isEmpty(getDataList())) return;
            // The scan covers one row above the first visible row down to the last visible row,
            // clamped to the list. Example: top 5, bottom 12 and size 10 give rows 4 to 9; with
            // size 13 they give rows 4 to 12.
            final int startPosition = visibleTopPosition > 0 ? visibleTopPosition - 1 : 0;
            final int endBottomPosition = getDataList().size() > visibleBottomPosition ? visibleBottomPosition : getDataList().size() - 1;
            // The beans in the adapter's own list are edited on the worker thread, and only the
            // collected positions go back to the UI thread.
            RxJavaUtils.execute(new RxAsyncTask<List<MultiItemEntity>, List<Integer>>(getDataList()) {
                @Override
                public List<Integer> doInThread(List<MultiItemEntity> entities) {
                    List<Integer> notifyPosIndex = new ArrayList<>();
                    for (int i = startPosition; i <= endBottomPosition; i++) {
                        final MultiItemEntity data = entities.get(i);
                        if (data instanceof MatchScheduleScoreBean) {
                            final MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) data;
                            if (matchScheduleScoreBean.match == null) continue;
                            // Every visible row with the pushed match id gets the new status, time
                            // played and status code.
                            if (notifyItemChangedEvent.getMatchId() == matchScheduleScoreBean.match.matchId) {
                                try {
                                    matchScheduleScoreBean.match.status = notifyItemChangedEvent.getStatus();
                                    matchScheduleScoreBean.match.timePlayed = notifyItemChangedEvent.getTimePlayed();
                                    matchScheduleScoreBean.match.statusCode = notifyItemChangedEvent.getStatusCode();
                                    notifyPosIndex.add(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    return notifyPosIndex;
                }

                @Override
                public void doInUIThread(List<Integer> notifyPosIndex) {
                    if (getAdapter() != null) {
                        for (Integer i : notifyPosIndex) {
                            // The ChangeTime payload asks the adapter for a partial rebind of each
                            // matched row.
                            getAdapter().notifyItemChanged(i, ScoreBasketballAdapter.ChangeTime);
                        }
                    }
                }
            });
        }
    };

    private MatchFilterConfig buildDefault() {
        MatchFilterConfig config = new MatchFilterConfig();
        config = new MatchFilterConfig(true, "", TimeUtils.getCurrentTime(), 0, "全部", new ArrayList<>());
        return config;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        // The adapter is built on the same list getDataList returns, so beans edited by the push
        // observers show once a notify reaches them.
        return new ScoreBasketballAdapter(index, getDataList());
    }

    /**
     * The current filter. Filter events replace it, getFilterConfig reloads it from the cache, and
     * onSwitchFilterType edits it before saving it.
     */
    protected MatchFilterConfig matchFilterConfig;

    private MatchFilterConfig loadFilterConfig() {
        // The cache is keyed by sport type and status; the result may be null, which initView
        // checks.
        return MatchFilterConstants.loadMatchFilterConfig(getSportType(), getStatus());
    }


    @Override
    protected Map<String, Object> getParamMap() {
        // Each parameter build reloads the cached config into matchFilterConfig first.
        matchFilterConfig = getFilterConfig();
        Map<String, Object> map = ScoreListUtil.buildParamMap(this, matchFilterConfig);
        // Tabs that need a league filter get extra basketball parameters added to the same map.
        if (isNeedLeagueFilter) {
            ScoreTabUtil.INSTANCE.optMapParamBasketball(map);
        }
        return map;
    }

    @Override
    public int getSortType() {
        // When the stored sort setting is on the sort type is 1, otherwise 2.
        return Constants.ScoreBasketballSet.Companion.getMatch_sort() ? 1 : 2;
    }

    @Override
    public int getSportType() {
        return 2;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    protected boolean hasFilterBtn() {
        // Only status 0 offers the filter button, while statuses 0 and 2 carry filter data.
        return getStatus() == 0;
    }

    protected boolean hasFilterData() {
        return getStatus() == 0 || getStatus() == 2;
    }


    @Override
    protected void initView() {
        super.initView();
        // The order matters: load the cached config, publish it with the current time, then start
        // the first load with the filter loader.
        matchFilterConfig = loadFilterConfig();
        MatchHomeDataManager.getInstance().setBasketAllFilterConfig(matchFilterConfig, System.currentTimeMillis());
        loadNetData(RefreshType.FILTER_LOADING);
        if (matchFilterConfig != null) {
            Log.d("matchFilterConfig", JSON.toJSONString(matchFilterConfig));
        } else {
            Log.d("matchFilterConfig", "null");
        }
        // A null or all-matches config shows switch 1, id 21 shows 3, and any other id shows 2.
        if (matchFilterConfig != null && !matchFilterConfig.isAll) {
            if (matchFilterConfig.getId() == 21) {
                showFilterSwitch(3);
            } else {
                showFilterSwitch(2);
            }
        } else {
            showFilterSwitch(1);
        }

        // Built once the base view exists, so pushed status changes have a helper to pass through.
        matchStateUpdateHelper = new MatchStateUpdateHelper(getAdapter());
    }

    @Override
    protected void processClick(View view) {
    }

    ScoreAnimationHelper scoreAnimationHelper = null;

    private Observer<Boolean> dataRefreshObserver;

    @Override
    @CallSuper
    protected void observeEvent() {
        // The filter, settings and time observers are tied to this fragment's lifecycle; the
        // attention, score-push and refresh observers use observeForever and are removed in
        // onDestroy.
        super.observeEvent();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, matchEventFilterLeagueConfigObserver);

        LiveEventBus.get("key_setting_event_basketball", MatchSettingEvent.class).observe(this, settingObserver);
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).observeForever(attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyItemChangedObserver);
        LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", PsStatus.class).observe(this, notifyItemChangedForTimeObserver);
        // Drops any earlier refresh observer so a second observeEvent call leaves only one
        // registered.
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
        }
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a resumed tab with a list reacts: it jumps to the top if scrolled down and
                // then starts a pull-to-refresh; the try block prints any failure.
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


        // A football odds-company change reloads without a loader, while an index type change only
        // rebinds the rows.
        LiveEventBus.get("key_setting_event_football", MatchSettingEvent.class).observe(this, event -> {
            switch (event.getKeyType()) {
                case "f_odd_company_id":
                    refreshData(RefreshType.NO_LOADING);
                    break;
                case "f_index_type":
                    getAdapter().notifyDataSetChanged();
                    break;
            }
        });
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL", PsScoreBasketball.class).observe(this, new Observer<PsScoreBasketball>() {
            @Override
            public void onChanged(PsScoreBasketball pushScoreBasketball) {
                // The first pushed chapter score for a match id puts the id into sTimeMap; later
                // pushes for that id return here while the key remains.
                if (ScoreAnimationHelper.sTimeMap.containsKey("" + pushScoreBasketball.getMatchId()))
                    return;
                ScoreAnimationHelper.sTimeMap.put("" + pushScoreBasketball.getMatchId(), "");
                // The match counts as followed when its id, compared as a string, is in
                // MatchListManager's list for sport type 2.
                List<MatchItem> match_list = MatchListManager.getInstance().getMatches(2);
                boolean isAttenion = false;
                for (MatchItem matchItem : match_list) {
                    if (matchItem.getMatchId().equals(String.valueOf(pushScoreBasketball.getMatchId()))) {
                        isAttenion = true;
                    }
                }
                if (!ScoreAnimationHelper.canShow(pushScoreBasketball.getMatchId(), 2, isAttenion, getActivity())) {
                    return;
                }
                // One animation helper is created on first use and reused for later cards.
                if (scoreAnimationHelper == null) {
                    scoreAnimationHelper = new ScoreAnimationHelper(getActivity());
                }
                // Each card is inflated, skinned, given its chapter number and score, and dropped
                // after 5000 ms together with its matchMap entry, whose key is the Integer match
                // id.
                final View view = getActivity().getLayoutInflater().inflate(R.layout.k_aq, null);
                view.findViewById(R.id.cl_root).setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.e_hn));
                TextView tvChapterNum = view.findViewById(R.id.tv_chapter_num);
                tvChapterNum.setText("" + pushScoreBasketball.basketBallChapter);
                scoreAnimationHelper.basketChapterScoreNew(pushScoreBasketball.pushScore, view);
                AppUtils.postDelayed(() -> {
                    scoreAnimationHelper.disappear(view);
                    scoreAnimationHelper.matchMap.remove(Integer.valueOf(pushScoreBasketball.pushScore.getMatchId()));
                }, 5000L);
                scoreAnimationHelper.addView(view);
                // Tapping the card opens the match page for this match id with sport type 2.
                view.findViewById(R.id.ll_animation_container_basket).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        RouterIntent.openMatchActivity(getContext(), pushScoreBasketball.matchId, 2);
                    }
                });
            }

        });
    }


    @Override
    public void onDestroy() {
        // Observers registered with observeForever do not follow the lifecycle, so they must be
        // removed here before the fragment goes away.
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).removeObserver(attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemChangedObserver);
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
        }
        super.onDestroy();
    }

    protected int getMatchListType() {
        // onSelectedEventFilterIds turns this value into the list status it compares against a
        // chosen filter.
        return index;
    }

    private FilterHeaderView filterHeaderView;

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // Built on first use, hidden at first, and reused after that.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.init();
            filterHeaderView.setVisibility(View.GONE);
        }
        return filterHeaderView;
    }


    public MatchFilterConfig getFilterConfig() {
        // Each call rereads the cache, so edits saved in onSwitchFilterType are seen by the next
        // request.
        matchFilterConfig = loadFilterConfig();
        return matchFilterConfig;
    }

    @Override
    protected void onSwitchFilterType(int switchFilterType) {
        // With no config loaded a switch does nothing.
        if (matchFilterConfig == null) return;
        // The all-matches code sets id 0, the hot code sets id 10 and the search code sets id 21;
        // any other code keeps the old id and name but still clears the lists and saves.
        if (switchFilterType == MatchEnum.ALL_BASKETBALL.code) {
            //全部
            matchFilterConfig.isAll = true;
            matchFilterConfig.id = 0;
            matchFilterConfig.name = "篮球-全部";
        } else if (switchFilterType == MatchEnum.HOT_BASKETBALL.code) {
            //热门
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 10;
            matchFilterConfig.name = "篮球-热门";

        } else if (switchFilterType == MatchEnum.SEARCH.code) {
            //搜索
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 21;
            matchFilterConfig.name = "篮球-" + StringChartEncrypt.j_cai;
        }
        // Clears any tab and league selections, sets saveType to 1 and stores the config under
        // this sport type and status.
        matchFilterConfig.tabIdList = null;
        matchFilterConfig.leagueIdList = null;
        matchFilterConfig.saveType = 1;
        MatchFilterConstants.saveCacheFilter(getSportType(), getStatus(), matchFilterConfig);
        if (matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else {
            if (matchFilterConfig.getId() == 21) {
                showFilterSwitch(3);
            } else {
                showFilterSwitch(2);
            }
        }
        // Shows the page loader, then reloads with the filter loader.
        showPageLoading();
        loadNetData(RefreshType.FILTER_LOADING);

        String filterString = SpUtil.getString("KEY_SCORE_FILTER");
        // KEY_SCORE_FILTER holds a JSON object mapping a sport type to the chosen filter name; if
        // parsing gives null a new map is used.
        Map<String, Object> map = (Map<String, Object>) JSON.parse(filterString);
        if (map == null) {
            map = new HashMap<>();
        }
        // Only the entry for sport type 2 is replaced; entries for other sport types stay as they
        // were.
        map.put(String.valueOf(2), matchFilterConfig.name);
        SpUtil.putString("KEY_SCORE_FILTER", JSON.toJSONString(map));
    }

    protected FilterHandlerHelper filterHandlerHelper = new FilterHandlerHelper();

    public void showFilterHeader(boolean isShow) {
        // The current config is bound to the header before it is shown or hidden.
        filterHandlerHelper.bindData(this, matchFilterConfig, getFilterHeaderView());
        filterHandlerHelper.showFilterHeader(isShow);
    }
}
