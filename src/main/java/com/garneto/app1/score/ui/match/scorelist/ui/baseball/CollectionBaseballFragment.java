/*
 * Shows the user's followed baseball matches and an empty-state panel with a button that asks to
 * follow matches. loadNetData asks followedVM for the followed list, and observeEvent passes each
 * successful result to handlerNetResult. That method optionally keeps only one league's matches.
 * An empty result clears the adapter, shows the panel and posts a zero count on the event bus.
 * Otherwise it loads stored extension records for the match ids, merges them into the items and
 * hands the list to handlerCollectionResultData. initView must run first, because it inflates the
 * panel that fsaLayout and fsaToAttention point to.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.baseball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.AttentionCountEvent;
import com.garneto.app1.score.common.event.MatchAttentionEvent;
import com.garneto.app1.score.ui.match.scorelist.vm.MergeDataUtil;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionBaseballFragment extends BaseBaseballFragment {

    private TextView fsaToAttention;
    protected FrameLayout fsaLayout;
    private RelativeLayout rlListContentLayout;

    @Override
    protected boolean checkNeedTimeRefresh() {
        if (SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) != BaseApplication.getApplication().matchPosition) {
            return false;
        }
        if (lastTimeRefresh == 0L) {
            return true;
        }
        return System.currentTimeMillis() - lastTimeRefresh > 59000L; // 59秒前
    }

    protected void handlerNetResult(final List<MatchScheduleListItemBean> datalist) {
        // A leagueId of -1 means no league filter. Otherwise the same list object the observer
        // received is rewritten in place, so later steps and callbacks see only that league's
        // matches. For example, with league 12, items from league 5 are dropped.
        if (datalist != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> tempList = new ArrayList<>();
            for (MatchScheduleListItemBean bean : datalist) {
                if (bean.getLeagueId() == getLeagueId()) {
                    tempList.add(bean);
                }
            }
            datalist.clear();
            datalist.addAll(tempList);
        }
        // Both null and a list emptied by the filter land here, so the posted count is 0 in either
        // case.
        if (datalist == null || datalist.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            showAttentionEmpty(true);
            int count = datalist != null ? datalist.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(count, getSportType(), getLeagueId()));
        } else {
            // The ids keep the order of datalist; add(i, ...) appends because i always equals the
            // list's current size.
            List<Integer> matchIdListdata = new ArrayList<>();
            for (int i = 0; i < datalist.size(); i++) {
                matchIdListdata.add(i, datalist.get(i).matchId);
            }
            MatchExtendsRepository.getMatchExtends(matchIdListdata,
                    new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
                        @Override
                        public void onError(Exception e) {
                            // A database error still shows the list, just without merged extension
                            // data.
                            handlerCollectionResultData(datalist);
                        }

                        @Override
                        public void onSuccess(HashMap<Integer, MatchExtendsEntity> data) {
                            // Only items whose matchId has a stored entity are changed; the others
                            // pass through as they were.
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < datalist.size(); i++) {
                                    MatchExtendsEntity entity = data.get(datalist.get(i).matchId);
                                    if (entity != null) {
                                        MergeDataUtil.fillExtendsToMatchItem(entity, datalist.get(i));
                                    }
                                }
                            }
                            handlerCollectionResultData(datalist);
                        }
                    });
        }
    }

    @Override
    public void showAttentionEmpty(boolean show) {
        // With any other placeholder view type this does nothing, so the empty panel is never
        // toggled.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (show) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }
    }

    public static CollectionBaseballFragment newInstance(int matchListType) {
        CollectionBaseballFragment collectionBaseballFragment = new CollectionBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", matchListType);
        collectionBaseballFragment.setArguments(bundle);
        return collectionBaseballFragment;
    }

    public static CollectionBaseballFragment newInstance(int matchListType, int leagueId) {
        CollectionBaseballFragment BaseballFragment = new CollectionBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", matchListType);
        bundle.putInt("league_id", leagueId);
        BaseballFragment.setArguments(bundle);
        BaseballFragment.index = matchListType;
        BaseballFragment.leagueId = leagueId;
        return BaseballFragment;
    }

    public void hintFsaLayout() {
        // fsaLayout is set only when initView found rlListContentLayout, so this and showFsaLayout
        // need that step done first.
        fsaLayout.setVisibility(View.GONE);
    }

    public void setAttentionListener(View.OnClickListener listener) {
        fsaToAttention.setOnClickListener(listener);
    }

    @Override
    protected void initView() {
        super.initView();
        rlListContentLayout = (RelativeLayout) findView(R.id.rlListContentLayout);
        if (rlListContentLayout != null) {
            // Inflating with the container as parent attaches the panel to it, which is what lets
            // the findView calls below locate fsaLayout and fsaToAttention.
            LayoutInflater.from(getContext()).inflate(R.layout.k_3v, rlListContentLayout);
            fsaLayout = (FrameLayout) findView(R.id.fsaLayout);
            fsaToAttention = (TextView) findView(R.id.fsaToAttention);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only posts an event carrying the sport type; whoever listens on
                    // that key decides what happens next.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", MatchAttentionEvent.class).post(
                            new MatchAttentionEvent(getSportType()));
                }
            });
        }
    }

    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    protected boolean isAttentionPage() {
        return true;
    }

    @Override
    protected void loadNetData(RefreshType refreshType) {
        followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), refreshType);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            // On failure, refresh and loading stop, the init flag is set and the empty panel is
            // hidden so the page error message shows instead.
            @Override
            public void onFailed(final int code, @Nullable final String message) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh_2();
                }
                hidePageLoading();
                setInitFinished();
                showAttentionEmpty(false);
                showPageError(message);
            }

            @Override
            public void onSuccess(final List<MatchScheduleListItemBean> entity) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh_2();
                }
                hidePageLoading();
                setInitFinished();
                handlerNetResult(entity);
            }
        });
    }

    public void showFsaLayout() {
        fsaLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        return null;
    }

}
