/*
 * Fragment that lists every tennis match of the day. Each network response is merged into the
 * shared ScoreDataManager for this sport type on a background thread. The full list is then read
 * back with status 0 and the hot flag off, and shown on the UI thread. The inherited resume flag
 * tracks the lifecycle, so refresh events only act on the visible page.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.tennis;

import android.os.Bundle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.List;

public class AllTennisFragment extends BaseTennisFragment {

    /**
     * Stores only the index in the arguments bundle and leaves the index and leagueId fields
     * unassigned, unlike the two-argument factory below.
     */
    public static AllTennisFragment newInstance(int index) {
        AllTennisFragment fragment = new AllTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handlerNetResult(final MatchScheduleTodayResponse responseData, final RefreshType refreshType) {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(responseData) {

            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse responseData) {
                // The update must run before the read on the next line, because getAllDataList
                // returns the manager's state after this response is merged.
                ScoreDataManager.getScoreDataManager(getSportType()).updateAllData(responseData, refreshType);
                return ScoreDataManager.getScoreDataManager(getSportType()).getAllDataList(getStatus(), getHttpStatusIsHot());
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> data) {
                // Runs on the UI thread with the list built in doInThread, so the loading page is
                // hidden only once data is ready to show.
                hidePageLoading();
                showDataList(data, refreshType);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that the KEY_DataRefresh observer in BaseTennisFragment ignores refresh
        // events while this page is paused.
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    public boolean getHttpStatusIsHot() {
        return false;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    /**
     * Besides writing the bundle, assigns index and leagueId on the instance, so both fields hold
     * these values as soon as the factory returns.
     */
    public static AllTennisFragment newInstance(int index, int leagueId) {
        AllTennisFragment fragment = new AllTennisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }
}
