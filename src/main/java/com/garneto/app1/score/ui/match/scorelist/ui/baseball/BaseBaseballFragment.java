/*
 * Base fragment for the baseball score lists of sport type 3. It loads the saved filter config for
 * this sport and status, falling back to a default when none is saved or, for status 0, when its
 * date is not the current date, and feeds it into the request parameters before every load.
 * observeEvent registers LiveEventBus observers. The filter, settings and score-push ones are
 * bound to the fragment lifecycle; the followed-matches, item-changed and data-refresh ones are
 * registered forever, and onDestroy removes them. Item-changed events replace a row's match bean
 * in place, and score pushes show a floating chapter-score animation at most once per match id.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.baseball;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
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

/**
 * 棒球列表基类
 */
public abstract class BaseBaseballFragment extends BaseScoreListFragment {
    /**
     * Only subclasses such as AllBaseballFragment change this; while it is false the
     * KEY_DataRefresh observer does nothing.
     */
    protected boolean isResume = false;
    /**
     * Skips events for other sport types. The language key only redraws existing rows, the
     * match-sort key reloads without a loading indicator, and any other key is ignored.
     */
    private Observer<MatchSettingEvent> settingObserver = new Observer<MatchSettingEvent>() {
        @Override
        public void onChanged(@Nullable MatchSettingEvent event) {
            if (event == null || event.getBallType() != getSportType()) {
                return;
            }
            String keyType = event.getKeyType();
            switch (keyType) {
                case "base_t_language_Base":
                    getAdapter().notifyDataSetChanged();
                    break;
                case "base_t_matchSort_Base":
                    refreshData(RefreshType.NO_LOADING);
                    break;
            }
        }
    };

    /**
     * Reassigned by getParamMap before every request and replaced when the user picks a filter.
     */
    protected MatchFilterConfig matchFilterConfig;


    /**
     * With no saved config and status 0 this returns a fresh default. A saved config gets its name
     * reset, and for status 0 it is swapped for the default when its date differs from
     * getCurrentDate(). With any other status, a saved config is returned whatever its date, and a
     * missing one stays null.
     */
    private MatchFilterConfig loadFilterConfig() {
        MatchFilterConfig macthFilterConfig = MatchFilterConstants
                .loadMatchFilterConfig(getSportType(), getStatus());
        if (macthFilterConfig == null && hasFilterData()) {//默认为全部
            return buildDefault();
        }
        if (macthFilterConfig != null) {
            macthFilterConfig.setName("棒球-全部");

            if (!macthFilterConfig.getDate().equals(getCurrentDate()) && hasFilterData()) {//日期校验
                return buildDefault();
            }
        }

        return macthFilterConfig;
    }

    private MatchFilterConfig buildDefault() {
        // A new object is built on each call, so setName and later edits never touch a shared
        // instance.
        return new MatchFilterConfig(true, "", TimeUtils.getTodayDate(), 0, "棒球-全部", new ArrayList<>());
    }

    protected boolean hasFilterData() {
        // Only the status-0 list gets a default config or the date check; subclasses that override
        // getStatus change this.
        return getStatus() == 0;
    }

    protected int getMatchListType() {
        return index;
    }

    @Override
    public int getSortType() {
        // Maps the boolean match-sort setting to 1 when it is on and to 2 when it is off.
        return Constants.ScoreBaseballSet.Companion.getMatch_sort() ? 1 : 2;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // Reloading here means every request, including refreshes, uses the latest saved filter
        // and the same date check.
        matchFilterConfig = loadFilterConfig();
        return ScoreListUtil.buildParamMap(this, matchFilterConfig);
    }


    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        return new ScoreBaseballAdapter(index, getDataList());
    }

    @Override
    protected void initView() {
        super.initView();
        // Unlike getParamMap, initView never leaves the config null, which lets subclass initView
        // overrides read it without a null check.
        matchFilterConfig = loadFilterConfig();
        if (matchFilterConfig == null) {
            matchFilterConfig = buildDefault();
        }
        matchFilterConfig.setName("棒球-全部");

        // notifyItemChangedObserver uses this helper for row status changes, so it must exist
        // before that event arrives.
        matchStateUpdateHelper = new MatchStateUpdateHelper(getAdapter());
    }


    @CallSuper
    @Override
    protected void observeEvent() {
        super.observeEvent();

        // These observe calls pass the fragment as owner, so they stop with its lifecycle and need
        // no manual removal.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class)
                .observe(this, matchEventFilterLeagueConfigObserver);


        LiveEventBus.get("key_setting_event_baseball", MatchSettingEvent.class).observe(this, settingObserver);
        // Forever observers outlive the view, which is why onDestroy removes these three.
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).observeForever(
                attMatchsObserver);

        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(
                notifyItemChangedObserver);
        // Removing the previous refresh observer before making a new one keeps repeated
        // observeEvent calls from stacking observers.
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
        }
        LiveEventBus.get("KEY_DataRefresh",Boolean.class).observeForever(dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refrsh) {
                // Only a resumed tab with a list reacts. It scrolls to the top if the list can
                // still scroll up, then starts the pull-to-refresh, and any exception is only
                // printed.
                if (!isResume || getRecyclerView() == null) {
                    return;
                }
                try{
                    if (getRecyclerView().canScrollVertically(-1)){
                        getRecyclerView().scrollToPosition(0);
                    }
                    getSmartRefreshLayout().autoRefresh();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE",PsScoreTennis.class)
                .observe(this, new Observer<PsScoreTennis>() {
                    @Override
                    public void onChanged(PsScoreTennis psScoreTennis) {
                        // The static sTimeMap is shared and keyed by match id as a string. The
                        // first push per id is recorded and any later push for that id returns
                        // here, so at most one animation plays per match.
                        if(ScoreAnimationHelper.sTimeMap.containsKey(""+psScoreTennis.getMatchId())){
                            return;
                        }
                        ScoreAnimationHelper.sTimeMap.put(""+psScoreTennis.getMatchId(),"");
                        final List<MatchItem> matches = MatchListManager.getInstance().getMatches(3);
                        boolean isFocus = false;
                        // The match counts as followed if any id in the followed list for sport 3
                        // equals the push's match id; canShow then decides with that flag.
                        for(MatchItem item: matches){
                            if(item.getMatchId().equals(String.valueOf(psScoreTennis.getMatchId()))){
                                isFocus = true;
                            }

                        }

                        boolean showPushToUser =
                                ScoreAnimationHelper.canShow(psScoreTennis.getMatchId(),3,isFocus, getActivity());
                        if(!showPushToUser){
                            return;
                        }
                        playAnimationBySingleNode(psScoreTennis,3);
                    }
                });
    }
    private MatchStateUpdateHelper matchStateUpdateHelper;
    private Observer<Boolean> dataRefreshObserver;

    @Override
    public void onDestroy() {
        // Forever observers are removed before super.onDestroy so they no longer reach this
        // fragment once it is destroyed.
        LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).removeObserver(attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemChangedObserver);
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
        }
        super.onDestroy();
    }
    /**
     * Skips null events, other sport types and the attention page. It then sets focus on every
     * score row from the event's id list and redraws all rows; for example, if matchIds contains
     * 42, the row for match 42 gets focus 1 and the others get 0.
     */
    private Observer<AttentionMatchsEvent> attMatchsObserver = new Observer<AttentionMatchsEvent>() {
        @Override
        public void onChanged(@Nullable AttentionMatchsEvent matchsEvent) {
            if (null == matchsEvent) {
                return;
            }
            if (matchsEvent.type != getSportType()) {
                return;
            }
            if (isAttentionPage()) {
                return;
            }
            List<MultiItemEntity> data = getAdapter().getData();
            for (MultiItemEntity multiItemEntity : data) {
                if (multiItemEntity instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) multiItemEntity;
                    scoreBean.getMatch().focus = matchsEvent.matchIds.contains(scoreBean.getMatch().matchId) ? 1 : 0;
                }

            }

            getAdapter().notifyDataSetChanged();
        }
    };
    /**
     * Matching rows get the event's match bean and are redrawn at their position. When the event
     * has its status flag set, the helper is also told the new status. There is no break, so every
     * row with that id is updated, and an exception on one row is printed without stopping the
     * loop.
     */
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(@Nullable NotifyItemChangedEvent event) {
            if (event == null || event.getSportType() != getSportType()) {
                return;
            }

            if (getDataList() == null) {
                return;
            }

            for (int i = 0; i < getDataList().size(); i++) {
                MultiItemEntity multiItemEntity = getDataList().get(i);
                if (!(multiItemEntity instanceof MatchScheduleScoreBean)) {
                    continue;
                }
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) multiItemEntity;
                if (scoreBean == null || scoreBean.match == null) {
                    continue;
                }

                if (event.getMatchId() == scoreBean.match.matchId) {
                    try {
                        MatchScheduleListItemBean newData = event.getMatchListItemBean();
                        scoreBean.match = newData;
                        getAdapter().notifyItemChanged(i);
                        if (event.isStatus()) {
                            matchStateUpdateHelper.updateItem(i, newData.getStatus());
                        }
                        scoreBean.match.getStatus();
                        newData.getStatus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        }
    };

    /**
     * Clicks are not handled by this list.
     */
    @Override
    protected void processClick(View view) {

    }

    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig config, boolean isAttention) {
        // Calling super first keeps the base-class handling; after that, events for other sports
        // and the attention page change nothing here.
        super.onSelectedEventFilterIds(config, isAttention);
        if (getSportType() != config.getSportType()) {
            return;
        }
        String localStatus = ScoreListUtil.getMatchStatus(getMatchListType());
        String remoteStatus = ScoreListUtil.getFilterStatus(config.getMacthFilterConfig().getStatus());
        if (isAttentionPage()) {
            return;
        }

        // Saving under this sport and status makes the next loadFilterConfig call return this
        // config, and FILTER_LOADING then reloads with it.
        matchFilterConfig = config.getMacthFilterConfig();
        MatchFilterConstants.saveCacheFilter(getSportType(), getStatus(), matchFilterConfig);
        loadNetData(RefreshType.FILTER_LOADING);
    }
    /**
     * Created lazily on the first score push and reused after that.
     */
    ScoreAnimationHelper scoreAnimationHelper =null;
    /**
     * Inflates the animation layout, applies the skinned background and chapter text, and hands
     * the pushed score to the helper. It then adds the view and opens the match screen for this
     * sport type when it is tapped.
     */
    private void playAnimationBySingleNode(PsScoreTennis pushScoreTennis,int type) {
        if(scoreAnimationHelper==null){
            scoreAnimationHelper=new ScoreAnimationHelper(getActivity());
        }

        View inflate = getActivity().getLayoutInflater().inflate(R.layout.layout_chapter_score_animation, null);
        View viewById = inflate.findViewById(R.id.cl_root);
        viewById.setBackground(SkinCompatResources.getDrawable(mContext,R.drawable.bg_chapter_score_animation));
        TextView tv_chapter_num = inflate.findViewById(R.id.tv_chapter_num);
        tv_chapter_num.setText(""+pushScoreTennis.chapterDes);
        scoreAnimationHelper.basketChapterScore(pushScoreTennis.pushScore,inflate);

        // After 5000 ms the view is dismissed and its match id is removed from the helper's
        // matchMap.
        AppUtils.postDelayed(()->{
        scoreAnimationHelper.disappear(inflate);
        scoreAnimationHelper.matchMap.remove(pushScoreTennis.pushScore.getMatchId());
        },5000);
        scoreAnimationHelper.addView(inflate);
        inflate.findViewById(R.id.ll_animation_container_basket).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterIntent.openMatchActivity(getContext(), pushScoreTennis.matchId,type);
            }
        });
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getSportType() {
        return 3;
    }
}
