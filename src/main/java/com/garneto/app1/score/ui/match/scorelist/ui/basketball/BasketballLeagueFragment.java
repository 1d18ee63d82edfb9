/*
 * A single basketball list page, created with a page index and optionally a league id. It converts
 * a schedule response into list rows on a worker thread and shows them on the UI thread. It keeps
 * isResume in step with onResume and onPause, reports status 0 for index 0 and 5 otherwise, and
 * opts out of lazy loading.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import android.os.Bundle;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.manager.ScoreDataManagerUtils;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.List;

/**
 * 篮球
 * Description:篮球
 */
public class BasketballLeagueFragment extends BaseBasketballFragment {

    /**
     * Also written into the arguments bundle, so getStatus can recover it after the system
     * recreates the fragment, when this field would be back at 0.
     */
    int index;

    public static BasketballLeagueFragment newInstance(int index) {
        BasketballLeagueFragment fragment = new BasketballLeagueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        fragment.index = index;
        return fragment;
    }

    /**
     * Stores the league id both in the bundle under league_id and in the inherited field, which
     * the logging in handlerNetResult reads.
     */
    public static BasketballLeagueFragment newInstance(int index, int leagueId) {
        BasketballLeagueFragment fragment = new BasketballLeagueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        // ScoreDataManagerUtils.getBasketAllDataList does the conversion on a worker thread.
        // hidePageLoading and showDataList then run on the UI thread, so the list view is only
        // touched there.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse response) {
                Logan.d("scorelist--> doInThread, leagueId:" + leagueId);
                return ScoreDataManagerUtils.getBasketAllDataList(response);
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> multiItemEntities) {
                Logan.d("scorelist--> doInUIThread, leagueId:" + leagueId);
                hidePageLoading();
                showDataList(multiItemEntities, refreshType);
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

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> dataList, RefreshType refreshType) {
        super.showDataList(dataList, refreshType);
    }

    @Override
    public int getStatus() {
        // Reads the index from the arguments first, keeping the current field value as the default
        // when the key is absent.
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index", index);
        }
        // For example, index 0 gives status 0, and any other index, such as 3, gives 5.
        if (index == 0) {
            return 0;
        }
        return 5;
    }

    @Override
    public boolean enableLazyData() {
        return false;
    }
}
