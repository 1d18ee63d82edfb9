/*
 * Followed-matches tennis page. It loads the followed matches through followedVM, optionally
 * narrows them to one league, and merges in locally stored match extensions before handing them to
 * handlerCollectionResultData. An empty result clears the adapter, shows an inflated guide layout
 * whose button posts a follow request, and posts the match count. Both success and failure stop
 * the pull-to-refresh and the page loading before the result is handled.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.tennis;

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

public class CollectionTennisFragment extends BaseTennisFragment {
    protected FrameLayout fsaLayout;
    private TextView fsaToAttention;
    private RelativeLayout rlListContentLayout;

    public static CollectionTennisFragment newInstance(int index) {
        CollectionTennisFragment fragment = new CollectionTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean checkNeedTimeRefresh() {
        // A timed refresh runs only when the selected main tab equals the application's match
        // position. It is then due on the first check, or once more than 59 s have passed since
        // lastTimeRefresh. Example: a refresh 60000 ms ago gives true, and one 30000 ms ago gives
        // false.
        if (SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1) != BaseApplication.getApplication().matchPosition) {
            return false;
        }
        if (lastTimeRefresh == 0) {
            return true;
        }
        return System.currentTimeMillis() - lastTimeRefresh > 59000L;
    }

    @Override
    protected boolean isAttentionPage() {
        // Marks this as the followed page, so the base class skips league filter changes and
        // focus-flag rewrites here.
        return true;
    }

    @Override
    protected void loadNetData(RefreshType refreshType) {
        // Uses followedVM instead of the base request; the result arrives through
        // attentionDataList, which is observed in observeEvent.
        followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), refreshType);
    }

    /**
     * When a league is set (-1 means none), the list is filtered in place, so the caller's list
     * object is trimmed too.
     */
    protected void handlerNetResult(final List<MatchScheduleListItemBean> datalist) {
        // keep only the matches of the selected league
        if (datalist != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> list = new ArrayList<>();
            for (MatchScheduleListItemBean matchItem : datalist) {
                if (matchItem.getLeagueId() == getLeagueId()) {
                    list.add(matchItem);
                }
            }
            datalist.clear();
            datalist.addAll(list);
        }
        if (datalist == null || datalist.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            showAttentionEmpty(true);

            // Always 0 here, since the list is null or empty; the event still carries the sport
            // type and league.
            int n = (datalist != null) ? datalist.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(n, getSportType(), getLeagueId()));
            return;
        }
        // Ids are collected in list order, and the looked-up extensions are matched back to items
        // by matchId.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            ids.add(i, datalist.get(i).matchId);
        }

        // Both callbacks end in handlerCollectionResultData, so a database error only skips the
        // extension merge. Items with no stored extension are left unchanged.
        MatchExtendsRepository.getMatchExtendsByIds(ids, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onError(Exception e) {
                handlerCollectionResultData(datalist);
            }

            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> stringMatchExtendsHashMap) {
                if (stringMatchExtendsHashMap != null && stringMatchExtendsHashMap.size() > 0) {
                    for (int i = 0; i < datalist.size(); i++) {
                        MatchExtendsEntity entity = stringMatchExtendsHashMap.get(datalist.get(i).matchId);
                        if (entity != null) {
                            MergeDataUtil.fillExtendsToMatchItem(entity, datalist.get(i));
                        }
                    }
                }
                handlerCollectionResultData(datalist);
            }
        });
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Bound to the fragment lifecycle, unlike the base class's forever observers.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                // On failure, the empty guide is hidden before the error page is shown.
                showAttentionEmpty(false);
                showPageError(msg);
            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> data) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                handlerNetResult(data);
            }
        });
    }

    @Override
    public void showAttentionEmpty(boolean isEmpty) {
        // Does nothing unless the placeholder is a HomePlaceholderView; fsaLayout is set only if
        // initView found rlListContentLayout.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (isEmpty) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }
    }

    /**
     * 展示空布局
     */
    public void showFsaLayout() {
        fsaLayout.setVisibility(View.VISIBLE);
    }
    public void hintFsaLayout() {
        fsaLayout.setVisibility(View.GONE);
    }

    /**
     * 空布局 引导关注赛事 事件点击监听
     */
    public void setAttentionListener(View.OnClickListener l) {
        fsaToAttention.setOnClickListener(l);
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
    protected void initView() {
        super.initView();

        // The guide layout is inflated into the list container only when that container exists;
        // otherwise fsaLayout and fsaToAttention stay null.
        rlListContentLayout = findView(R.id.rlListContentLayout);
        if (rlListContentLayout != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_empty, rlListContentLayout);
            fsaLayout = findView(R.id.fsaLayout);
            fsaToAttention = findView(R.id.fsaToAttention);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts a follow request that carries this page's sport type.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", MatchAttentionEvent.class)
                            .post(new MatchAttentionEvent(getSportType()));
                }
            });
        }
    }

    /**
     * Besides writing the bundle, assigns index and leagueId on the instance, so getLeagueId can
     * filter the followed list straight away.
     */
    public static CollectionTennisFragment newInstance(int index, int leagueId) {
        CollectionTennisFragment fragment = new CollectionTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

}
