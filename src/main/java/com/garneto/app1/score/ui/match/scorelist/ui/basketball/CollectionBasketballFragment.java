/*
 * Shows the user's followed basketball matches. loadNetData asks followedVM for them, the observer
 * in observeEvent ends the refresh and loading state, and handlerNetResult filters by league,
 * merges stored match extras and passes the list on. When nothing is left, it clears the adapter,
 * shows an overlay inflated over the list, and posts a zero count on the attention-count bus. The
 * overlay's button posts a MatchAttentionEvent for this sport. A timed refresh runs only while the
 * main tab saved in SpUtil matches the application's match position and more than 59 seconds have
 * passed.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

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
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.AttentionCountEvent;
import com.garneto.app1.score.common.event.MatchAttentionEvent;
import com.garneto.app1.score.ui.match.scorelist.vm.MergeDataUtil;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 篮球收藏
 * Description:篮球收藏
 */
public class CollectionBasketballFragment extends BaseBasketballFragment {


    /**
     * Only the arguments carry the index here; the index field is set directly only by the
     * league-id variant.
     */
    public static CollectionBasketballFragment newInstance(int index) {
        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The isNeedLeagueFilter flag goes into the arguments only, and nothing in this class reads it
     * back.
     */
    public static CollectionBasketballFragment newInstance(int index, boolean needLeagueFilter){
        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedLeagueFilter", needLeagueFilter);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static CollectionBasketballFragment newInstance(int index, int leagueId) {
        CollectionBasketballFragment fragment = new CollectionBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    private TextView fsaToAttention;
    protected FrameLayout fsaLayout;
    private RelativeLayout rlListContentLayout;

    /**
     * Inflates the empty-state overlay into rlListContentLayout and looks up its views. If that
     * container is absent, it returns before the overlay views and the click listener are set.
     */
    @Override
    protected void initView() {
        super.initView();
        rlListContentLayout = (RelativeLayout) findView(R.id.rlListContentLayout);
        if (rlListContentLayout == null) {
            return;
        }
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.k_3v, rlListContentLayout);
        fsaLayout = (FrameLayout) findView(R.id.fsaLayout);
        fsaToAttention = (TextView) findView(R.id.fsaToAttention);

        // The click does not navigate by itself; it posts a MatchAttentionEvent with this sport
        // type to whatever listens on KEY_MATCH_ATTENTION_EVENT.
        setAttentionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", MatchAttentionEvent.class).post(new MatchAttentionEvent(getSportType()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected boolean isAttentionPage() {
        return true;
    }

    /**
     * Asks followedVM for followed matches by sport, sort and league. The result arrives through
     * attentionDataList in observeEvent, not as a return value.
     */
    @Override
    protected void loadNetData(RefreshType refreshType) {
        followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId() , refreshType);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();

        // Both branches stop the pull-to-refresh spinner, hide loading and mark init finished, so
        // the page does not stay in a loading state after a reply. On failure, the empty overlay
        // is hidden before the error is shown.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                handlerNetResult(matchScheduleListItemBeans);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                showAttentionEmpty(false);
                showPageError(msg);
            }
        });
    }

    /**
     * A league id of -1 skips filtering; any other id filters in place. With league id 5 and items
     * from leagues 5, 7 and 5, the passed list is cleared and refilled with the two league-5
     * items, so the caller's list changes too.
     */
    protected void handlerNetResult(List<MatchScheduleListItemBean> dataList) {

        if (dataList != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> newDataList = new ArrayList<>();
            for (MatchScheduleListItemBean matchBean: dataList) {
                if(matchBean.getLeagueId() == getLeagueId()){
                    newDataList.add(matchBean);
                }
            }
            dataList.clear();
            dataList.addAll(newDataList);
        }
        // The count event is posted here only for the empty case, with 0 when the list is null.
        if (dataList == null || dataList.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            //如果没有关注数据
            showAttentionEmpty(true);
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class)
                    .post(new AttentionCountEvent(dataList != null ? dataList.size() : 0, getSportType(), getLeagueId()));
            return;
        }
        // Collects the match ids in list order so the database lookup can return the extra data
        // keyed by match id.
        List<Integer> matchIdList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            matchIdList.add(i, dataList.get(i).matchId);
        }
        // The list goes to handlerCollectionResultData whether the lookup succeeds or fails; on
        // failure the items just lack the merged extras. Items with no stored entry are left
        // unchanged.
        MatchExtendsRepository.queryByMatchIds(matchIdList, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(final HashMap<Integer, MatchExtendsEntity> attentionMatchEntity) {
                for (int i = 0; i < dataList.size(); i++) {
                    MatchExtendsEntity matchExtendsEntity = attentionMatchEntity.get(dataList.get(i).matchId);
                    if (matchExtendsEntity != null) {
                        MergeDataUtil.fillExtendsToMatchItem(matchExtendsEntity, dataList.get(i));
                    }
                }
                handlerCollectionResultData(dataList);
            }

            @Override
            public void onError(Exception e) {
                handlerCollectionResultData(dataList);
            }
        });
    }

    /**
     * Does nothing unless the placeholder is a HomePlaceholderView. True shows the overlay; false
     * hides it and the loading view.
     */
    @Override
    public void showAttentionEmpty(boolean result) {
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (result) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }
    }

    public void showFsaLayout() {
        fsaLayout.setVisibility(View.VISIBLE);
    }

    public void hintFsaLayout() {
        fsaLayout.setVisibility(View.GONE);
    }

    public void setAttentionListener(View.OnClickListener listener) {
        fsaToAttention.setOnClickListener(listener);
    }


    /**
     * Returns false while another main tab is selected. Otherwise it returns true on the first
     * check, while lastTimeRefresh is still 0, and after that only once more than 59000 ms have
     * passed. A refresh 60 s ago gives 60000 > 59000, so true; one 30 s ago gives false.
     */
    @Override
    protected boolean checkNeedTimeRefresh() {
        final int newPosition = SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1);
        if (newPosition != BaseApplication.getApplication().matchPosition) {
            return false;
        }
        if (lastTimeRefresh == 0L) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis - lastTimeRefresh > 59000L;
    }

}
