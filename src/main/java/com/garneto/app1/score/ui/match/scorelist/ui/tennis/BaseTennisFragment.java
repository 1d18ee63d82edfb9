/*
 * Shared base for the tennis score list pages. It chooses a match filter, either the one cached
 * for this sport type and status or a default for today, builds request parameters from it, and
 * renders rows through ScoreTennisballAdapter. It listens on LiveEventBus for setting changes,
 * followed-match ids, single-item updates, a refresh signal and pushed scores. Observers added
 * with observeForever are removed in onDestroy, and lifecycle-bound ones end with the fragment. A
 * pushed score shows a short animated card once per match id, and tapping the card opens the match
 * screen.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.tennis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.NotifyItemChangedEvent;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.im.entity.PsScoreTennis;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.manager.MatchListManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.common.event.AttentionMatchsEvent;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.data.MatchEventFilterLeagueConfig;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchStateUpdateHelper;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;
import com.garneto.app1.score.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseTennisFragment extends BaseScoreListFragment {
    /**
     * Set by subclasses in onResume and onPause; the refresh observer scrolls and auto-refreshes
     * only while it is true.
     */
    protected boolean isResume = false;
    /**
     * Created in initView from the adapter, and used when an item-change event carries a status
     * change for a row.
     */
    private MatchStateUpdateHelper matchStateUpdateHelper;
    /**
     * Current filter; it is reloaded on every getParamMap call and replaced when a league filter
     * is picked on a page that is not the followed page.
     */
    protected MatchFilterConfig matchFilterConfig;
    /**
     * Kept so that this forever-observer can be removed before re-registering and again in
     * onDestroy.
     */
    private Observer<Boolean> dataRefreshObserver;

    /**
     * Handles only setting events for this sport type. A language change just redraws the rows, a
     * sort change reloads without the loading page, and other keys fall through unhandled.
     */
    private Observer<MatchSettingEvent> settingObserver = event -> {
        if (null == event) return;

        if (event.getBallType() != getSportType()) return;

        String keyType = event.getKeyType();
        switch (keyType) {
            case "t_language_tenis":
                getAdapter().notifyDataSetChanged();
                break;
            case "t_matchSort_tenis":
                refreshData(RefreshType.NO_LOADING);
                break;
        }
    };

    /**
     * Sets each row's focus flag from the posted id set, 1 if its matchId is contained and 0
     * otherwise, then redraws everything. The followed page is skipped.
     */
    private Observer<AttentionMatchsEvent> attMatchsObserver = event -> {
        if (null == event || event.type != getSportType()) return;
        if (!isAttentionPage()) {
            for (MultiItemEntity entity : getAdapter().getData()) {
                if (entity instanceof MatchScheduleScoreBean) {
                    ((MatchScheduleScoreBean) entity).getMatch().focus = event.matchIds.contains((((MatchScheduleScoreBean) entity).getMatch().matchId)) ? 1 : 0;
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    };
    /**
     * Replaces the match of every row whose matchId equals the event's and redraws that row. When
     * the event flags a status change, the state helper gets the new status for the same position.
     * An exception is printed and the loop continues.
     */
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent event) {
            if (event == null || event.getSportType() != getSportType() || getDataList() == null) {
                return;
            }
            for (int i = 0; i < getDataList().size(); i++) {
                MultiItemEntity multiItemEntity = getDataList().get(i);
                if (multiItemEntity instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) multiItemEntity;
                    if (matchScheduleScoreBean != null && matchScheduleScoreBean.match != null && event.getMatchId() == matchScheduleScoreBean.match.matchId) {
                        try {
                            MatchScheduleListItemBean newMatch = event.getMatchListItemBean();
                            matchScheduleScoreBean.match = newMatch;
                            getAdapter().notifyItemChanged(i);

                            if (event.isStatus()) {
                                matchStateUpdateHelper.updateItem(i, newMatch.getStatus());
                            }
                            int status1 = matchScheduleScoreBean.match.getStatus();
                            int status2 = newMatch.getStatus();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * Default filter dated today with an empty id list; used when no suitable cached filter
     * exists.
     */
    private MatchFilterConfig buildDefault() {
        return new MatchFilterConfig(true, "", TimeUtils.getTodayDate(), 0, "网球-全部", new ArrayList<String>());
    }

    /**
     * Returns the cached filter unless this list has filter data (status 0) and the cache is
     * missing or dated another day; in that case today's default is returned. Example: a cache
     * from yesterday on a status-0 list yields buildDefault(), on any other status it is returned
     * as is, and a missing cache on another status returns null.
     */
    private MatchFilterConfig loadFilterConfig() {
        MatchFilterConfig defaultConfig = MatchFilterConstants.loadMatchFilterConfig(getSportType(), getStatus());
        if (defaultConfig == null && hasFilterData()) {
            return buildDefault();
        }
        // a cached filter from another day is replaced by the default one
        if (defaultConfig != null && !defaultConfig.getDate().equals(getCurrentDate()) && hasFilterData()) {
            return buildDefault();
        }
        return defaultConfig;
    }

    protected int getMatchListType() {
        return index;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // Reloaded on each request so that a filter saved by onSelectedEventFilterIds, or one that
        // expired overnight, is picked up before the parameters are built.
        matchFilterConfig = loadFilterConfig();
        Map<String, Object> map = ScoreListUtil.buildParamMap(this, matchFilterConfig);
        return map;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        return new ScoreTennisballAdapter(index, getDataList());
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getSortType() {
        // 1 when the match-sort setting is on, 2 otherwise.
        return Constants.ScoreTennisballSet.Companion.getMatch_sort() ? 1 : 2;
    }

    @Override
    protected void initView() {
        super.initView();
        // loadFilterConfig can return null when there is no cache and the status has no filter
        // data, so a default is substituted before setName is called on it.
        matchFilterConfig = loadFilterConfig();

        if (null == matchFilterConfig) {
            matchFilterConfig = buildDefault();
        }
        matchFilterConfig.setName("网球-全部");
        // Wraps the current adapter; the item-change observer calls it whenever an event flags a
        // status change.
        matchStateUpdateHelper = new MatchStateUpdateHelper(getAdapter());
    }

    @Override
    @CallSuper
    protected void observeEvent() {
        super.observeEvent();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, matchEventFilterLeagueConfigObserver);

        LiveEventBus.get("key_setting_event_tennisball", MatchSettingEvent.class).observe(this, settingObserver);
        // These two use observeForever, so they keep receiving events while the fragment is
        // stopped until onDestroy removes them.
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).observeForever(attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyItemChangedObserver);

        // Dropping the previous observer first leaves a single refresh handler registered if
        // observeEvent runs more than once.
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
        }
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                // Only the resumed page reacts. It jumps to the top if it can still scroll up,
                // then starts the pull-to-refresh.
                if (!isResume || getRecyclerView() == null) return;
                try {
                    if (getRecyclerView().canScrollVertically(-1)) {
                        getRecyclerView().scrollToPosition(0);
                    }
                    getSmartRefreshLayout().autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS", PsScoreTennis.class).observe(this, new Observer<PsScoreTennis>() {
            @Override
            public void onChanged(final PsScoreTennis pushScore) {
                // sTimeMap works as a seen-set keyed by the match id string, so a match's pushed
                // score is not animated again while its key is present.
                if (ScoreAnimationHelper.sTimeMap.containsKey(pushScore.getMatchId() + "")) {
                    return;
                }
                ScoreAnimationHelper.sTimeMap.put(pushScore.getMatchId() + "", "");
                // userMatch becomes true if the pushed match appears in the manager's list for
                // type 5. canShow then decides from that flag and the activity whether to show the
                // card.
                List<MatchItem> list = MatchListManager.getInstance().getMatches(5);
                boolean userMatch = false;
                for (MatchItem matchItem : list) {
                    if (matchItem.getMatchId().equals(String.valueOf(pushScore.getMatchId()))) {
                        userMatch = true;
                    }
                }
                if (!ScoreAnimationHelper.canShow(pushScore.getMatchId(), 5, userMatch, getActivity())) {
                    return;
                }
                playAnimationBySingleNode(pushScore, 5);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).removeObserver(attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemChangedObserver);
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
        }
    }

    /**
     * Inflates a card with the chapter text and the score, adds it through the helper, and
     * schedules its removal after 5000 ms, which also drops the match from the helper's matchMap.
     * Tapping the container opens the match screen for this match and type.
     */
    private void playAnimationBySingleNode(final PsScoreTennis pushScoreTennis, final int type) {
        // The helper is created on the first push and reused for later ones.
        if (scoreAnimationHelper == null) {
            scoreAnimationHelper = new ScoreAnimationHelper(getActivity());
        }

        //创建view平移动画
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_tennis_score_animation, null);
        view.findViewById(R.id.cl_root).setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.bg_tennis_score_animation));

        ((TextView) view.findViewById(R.id.tv_chapter_num)).setText(pushScoreTennis.chapterDes + "");

        scoreAnimationHelper.basketChapterScore(pushScoreTennis.pushScore, view);
        AppUtils.postDelayed(() -> {
            scoreAnimationHelper.disappear(view);
            scoreAnimationHelper.matchMap.remove(pushScoreTennis.pushScore.getMatchId());
        }, 5000L);

        scoreAnimationHelper.addView(view);
        view.findViewById(R.id.ll_animation_container_basket).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterIntent.openMatchActivity(BaseTennisFragment.this.getContext(), pushScoreTennis.matchId, type);
            }
        });
    }

    ScoreAnimationHelper scoreAnimationHelper = null;

    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig config, boolean type) {
        super.onSelectedEventFilterIds(config, type);

        if (getSportType() != config.getSportType()) {
            return;
        }

        String matchListType = ScoreListUtil.getMatchStatus(getMatchListType());
        String filterType = ScoreListUtil.getFilterStatus(config.getMacthFilterConfig().getStatus());
        //赛事过滤不应该影响关注赛事
        if (!isAttentionPage()) {
            matchFilterConfig = config.getMacthFilterConfig();
            //不是关注页面的列表,使用赛事过滤界面 选择的结果
            MatchFilterConstants.saveCacheFilter(getSportType(), getStatus(), matchFilterConfig);
            loadNetData(RefreshType.FILTER_LOADING);
        }
    }

    @Override
    public int getStatus() {
        return 0;
    }

    protected boolean hasFilterData() {
        // Only status 0 lists get the day-based default filter in loadFilterConfig.
        return 0 == getStatus();
    }

    @Override
    public int getSportType() {
        // Sport type that every event check and cache key in this class compares against.
        return 5;
    }
}
