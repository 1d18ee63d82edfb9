/*
 * Shows the status-0 baseball score list tab. Each network result is handed to a background task
 * that first updates the shared ScoreDataManager for this sport type and then reads back the list
 * for this tab's status and hot flag. The UI thread then hides the page loader and shows that
 * list. The base class has already loaded the filter config before initView here, and that config
 * picks the filter switch mode. The onResume and onPause overrides keep isResume current, which
 * the base class's data-refresh observer checks.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.baseball;

import android.os.Bundle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.List;

/**
 * 棒球赛事列表
 */
public class AllBaseballFragment extends BaseBaseballFragment {

    /**
     * Stores the tab index only in the argument bundle, while the two-argument overload also
     * assigns the index and leagueId fields directly.
     */
    public static AllBaseballFragment newInstance(int index) {
        AllBaseballFragment fragment = new AllBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse result, RefreshType refreshType) {
        RxJavaUtils
                .executeAsyncTask(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(result) {
                    @Override
                    public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse result) {
                        // updateAllData must run before getAllDataList, otherwise the returned
                        // list would not yet reflect this response or its refresh type.
                        ScoreDataManager.getScoreDataManager(getSportType()).updateAllData(result, refreshType);
                        return ScoreDataManager.getScoreDataManager(getSportType()).getAllDataList(getStatus(), isHotType());
                    }

                    @Override
                    public void doInUIThread(List<MultiItemEntity> list) {
                        hidePageLoading();
                        showDataList(list, refreshType);
                    }
                });
    }

    public static AllBaseballFragment newInstance(int index, int leagueId) {
        AllBaseballFragment fragment = new AllBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);

        // The fields are set directly as well as in the bundle, so they hold the values even
        // before anything reads the arguments.
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The config is non-null here because super.initView replaces a null with the default.
        // isAll gives mode 1, id 21 gives 3, id 10 gives 2, and any other id gives 1; for example
        // isAll false with id 10 shows mode 2.
        if (matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else if (matchFilterConfig.getId() == 21) {
            showFilterSwitch(3);
        } else if (matchFilterConfig.getId() == 10) {
            showFilterSwitch(2);
        } else {
            showFilterSwitch(1);
        }
    }

    @Override
    public int getStatus() {
        return 0;
    }


    @Override
    public void onPause() {
        super.onPause();
        // While false, KEY_DataRefresh events are ignored by this tab.
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    /**
     * Passed to getAllDataList so this tab always asks for the non-hot list.
     */
    public boolean isHotType() {
        return false;
    }
}
