/*
 * Shows a football score list whose status is 0 for index 0 and 5 for any other index. When no
 * league id is set, it first tries to use a preloaded response that MatchHomeDataManager tracks,
 * and falls back to the base network load otherwise. Network results are merged into
 * FootballDataManager on a worker thread. The list for the current status and hot flag is then
 * read back, sorted by league and shown on the UI thread. isResume follows onResume and onPause so
 * that the base class observers act only while the fragment is in the foreground.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.ralnoria.lib.preloader.Preloader;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.List;

public class AllFootballFragment extends BaseFootballFragment {
    @Override
    public int getStatus() {
        // Index 0 gives status 0, and every other index (for example 1 or 3) gives 5.
        return index == 0 ? 0 : 5;
    }

    /**
     * The list counts as hot when the status is 5, or when floatingType is 2 and no league filter
     * is needed. The result is passed to getAllDataList.
     */
    public boolean getHttpStatusIsHot() {
        return getStatus()==5 || (floatingType==2 && !isNeedLeagueFilter);
    }

    /**
     * A plain super call inside the anonymous DataListener would not reach the fragment's base
     * class, so the listener calls the base load through this method.
     */
    private void superLoadNetData(RefreshType refreshType) {
        super.loadNetData(refreshType);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void initView() {

        super.initView();
    }
    @Override
    protected void loadNetData(RefreshType refreshType) {
        // The preload is used only when getLeagueId returns -1. Any other league id goes straight
        // to the base load.
        int currentPosition = getLeagueId();
        if (currentPosition == -1) {
            // A preload id above 0 means a preload is pending, and 0 is written back once it has
            // been used.
            if (MatchHomeDataManager.getInstance().getPreloadId() > 0) {
                Preloader.listenData(MatchHomeDataManager.getInstance().getPreloadId(), new DataListener<PreloaderResult>() {
                    @Override
                    public void onDataArrived(PreloaderResult response) {
                        // The preload is destroyed and its id reset to 0 before the response is
                        // handled. Each preload is therefore used once, and later refreshes go to
                        // the network.
                        int preloadId = MatchHomeDataManager.getInstance().getPreloadId();
                        Preloader.destroy(preloadId);
                        MatchHomeDataManager.getInstance().setPreloadId(0);
                        // A null or failed preload falls back to the normal request with the same
                        // refresh type.
                        if (response == null || !response.isSuccess()) {
                            superLoadNetData(refreshType);
                        } else {
                            // A good preload goes to the view model, and loadNetOtherData then
                            // runs for the rest of the data.
                            scoreListVM.handlerMatchResponse(response, refreshType);
                            loadNetOtherData(refreshType);
                        }
                    }
                });

            } else {
                superLoadNetData(refreshType);
            }
        } else {
            superLoadNetData(refreshType);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The KEY_DataRefresh observer and showDataList read this flag, so they stay idle while
        // the fragment is paused.
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void handlerNetResult(MatchScheduleTodayResponse response, RefreshType refreshType) {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse response) {
                // updateAllData must finish before getAllDataList so that the list reflects this
                // response. Both calls run off the main thread.
                FootballDataManager.getInstance().updateAllData(response, refreshType);
                List<MultiItemEntity> list = FootballDataManager.getInstance().getAllDataList(getStatus(),getHttpStatusIsHot());
                return sortByLeague(list);
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> list) {
                // This runs on the UI thread, so the loading view is hidden before the sorted list
                // is shown.
                hidePageLoading();
                showDataList(list, refreshType);
            }
        });
    }

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> list, RefreshType refreshType) {
        super.showDataList(list, refreshType);
        if (refreshType == RefreshType.FILTER_LOADING && isResume) {
            String name = matchFilterConfig.name;

            if (StringChartEncrypt.p_kou.equals(name)) {
            } else if ("国家/地区".equals(name)) {
            }
        }
    }

    /**
     * The index is written to the field directly as well as to the arguments Bundle.
     */
    public static AllFootballFragment newInstance(int index) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        fragment.index = index;
        return fragment;
    }
    /**
     * The flag is written only to the arguments Bundle under the key isNeedLeagueFilter. The index
     * is also set on the field.
     */
    public static AllFootballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        fragment.index = index;
        return fragment;
    }

    /**
     * The league id is stored under "league_id" and on the field, and buildAdapter passes that
     * field to ScoreFootballAdapter. This overload takes an int where the one above takes a
     * boolean.
     */
    public static AllFootballFragment newInstance(int index,int leagueId) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }
}
