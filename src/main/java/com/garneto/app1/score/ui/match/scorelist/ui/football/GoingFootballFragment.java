/*
 * In-progress football match list. A network response goes to handlerNetResult, which works on a
 * background thread: it updates the going data held by FootballDataManager, reads back the merged
 * list, optionally keeps one league, sorts by league and shows the result on the UI thread. Cache
 * loading runs through scoreListVM into handlerCacheResult. Because useCache returns false,
 * refreshData as written here always defers to the base class. getParamMap drops filterType from
 * the base request parameters.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *
 * 足球界面赛事页面(进行中)
 * </pre>
 */
public class GoingFootballFragment extends BaseFootballFragment {

  public GoingFootballFragment() {
  }

  public static GoingFootballFragment newInstance(int index) {

    GoingFootballFragment fragment = new GoingFootballFragment();
    Bundle args = new Bundle();
    args.putInt("index", index);
    fragment.setArguments(args);
    return fragment;
  }
  public static GoingFootballFragment newInstance(int type, boolean isNeedLeagueFilter) {
    GoingFootballFragment fragment = new GoingFootballFragment();
    Bundle args = new Bundle();
    args.putInt("index", type);
    args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Also assigns the index and leagueId fields directly, so they are set without relying on the
   * Bundle being read.
   */
  public static GoingFootballFragment newInstance(int type, int leagueId) {
    GoingFootballFragment fragment = new GoingFootballFragment();
    Bundle args = new Bundle();
    args.putInt("index", type);
    args.putInt("league_id", leagueId);
    fragment.setArguments(args);
    fragment.index = type;
    fragment.leagueId = leagueId;
    return fragment;
  }


  @Override protected boolean useCache() {
    return false;
  }

  @Override
  public int getStatus() {
    return 2;
  }

  /**
   * Uses the football all-matches filter config from MatchHomeDataManager.
   */
  @Override
  public MatchFilterConfig getFilterConfig() {
    return MatchHomeDataManager.getInstance().getFootAllFilterConfig();
  }


  @Override protected Map<String, Object> getParamMap() {
    // The base map may be null. filterType is removed only when present, so this page's request
    // never carries it.
    Map<String, Object> paramMap = super.getParamMap();
    if (paramMap != null && paramMap.containsKey("filterType")
    ) {
      paramMap.remove("filterType");
    }
    return paramMap;
  }

  protected void handlerCacheResult(final List<MultiItemEntity> cachelist) {
    // With no cache, falls back to a network load with the full-page loader; with cache, replaces
    // the adapter contents wholesale.
    if (cachelist == null || cachelist.size() == 0) {
      //无缓存
      showPageLoading();
      loadNetData(RefreshType.LOADING);
    } else {
      //有缓存
      getAdapter().getData().clear();
      getAdapter().getData().addAll(cachelist);
      getAdapter().notifyDataSetChanged();
    }
  }

  @SuppressLint ( "CheckResult" )
  @Override
  protected void handlerNetResult(MatchScheduleTodayResponse entry, final RefreshType refreshType) {
    RxJavaUtils.executeAsyncTask( new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(entry) {
      @Override
      public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse inData) {
        //update data
        FootballDataManager.getInstance().updateGoingData(inData, refreshType);
        List<MultiItemEntity> outData = FootballDataManager.getInstance().getGoingDataList();

        List<MultiItemEntity> filterOutData = new ArrayList<>();
        //过滤联赛
        if (outData != null && getLeagueId() != -1) {
          for (MultiItemEntity multiItemEntity : outData) {
            if (multiItemEntity instanceof MatchScheduleScoreBean) {
              MatchScheduleScoreBean bean = (MatchScheduleScoreBean) multiItemEntity;
              if (bean != null && bean.match != null && getLeagueId() == bean.match.getLeagueId()) {
                filterOutData.add(multiItemEntity);
              }
            }
          }
          return sortByLeague(filterOutData);
        } else {
          return sortByLeague(outData);
        }
      }

      @Override
      public void doInUIThread(List<MultiItemEntity> outData) {
        // Back on the UI thread, the loader is hidden before the list goes to the base display
        // logic.
        hidePageLoading();
        showDataList(outData, refreshType);
      }
    });
  }

  @Override
  protected void loadCacheData() {
    // Starts the cache query, then observes its result: a non-empty list goes to
    // handlerCacheResult and an empty one shows the empty placeholder.
    scoreListVM.getMatchCacheData(getSportType(), getMatchListType());
    scoreListVM.matchCacheDataResult.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
      @Override
      public void onSuccess(List<MultiItemEntity> cachelist) {
        setInitFinished();
        //已经获取到缓存
        getSmartRefreshLayout().finishRefresh_2();
        //有缓存
        if (cachelist != null && cachelist.size() > 0) {
          handlerCacheResult(cachelist);
        } else {
          //无缓存,显示占位图
          showDataEmpty();
        }
      }
    });
  }


  @Override
  public void refreshData(RefreshType refreshType) {
    // Reloads the cache only when caching is on, the first load is done, the trigger is not the
    // timer, and MatchHomeDataManager holds data newer than FootballDataManager's last load. Every
    // other case uses the base refresh.
    if (useCache() && isInitFinished() && refreshType != RefreshType.TIMER_LOADING) {
      if (MatchHomeDataManager.getInstance().getFootAllLastUpdateTime() >
          FootballDataManager.getInstance().getLoadLastTime()) {
        loadCacheData();
      } else {
        super.refreshData(refreshType);
      }
    } else {
      super.refreshData(refreshType);
    }
  }

  @Override
  @MainThread
  protected void showDataList(final List<MultiItemEntity> homepage, RefreshType refreshType) {
    super.showDataList(homepage, refreshType);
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
}
