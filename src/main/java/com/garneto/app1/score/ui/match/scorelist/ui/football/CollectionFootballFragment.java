/*
 * Shows the followed-matches list for football in the score list screen. loadNetData asks
 * followedVM for followed matches, and the result comes back through the attentionDataList
 * observer registered in observeEvent. That observer ends the refresh and loading state, then
 * hands the list to handlerNetResult. handlerNetResult narrows the list to the current league and
 * shows the empty layout with a zero count when nothing is left; otherwise it merges locally
 * stored match extras before calling handlerCollectionResultData. The empty layout and its button
 * are inflated in initView, so the show, hide and listener helpers depend on initView having found
 * rlListContentLayout.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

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
import java.util.Map;

/**
 * <pre>
 *
 * 足球界面赛事关注模块
 * </pre>
 */
public class CollectionFootballFragment extends BaseFootballFragment {

  /**
   * Container of the inflated empty layout; it is assigned in initView only when
   * rlListContentLayout exists and stays null otherwise.
   */
  protected FrameLayout fsaLayout;
  private RelativeLayout rlListContentLayout;
  private TextView fsaToAttention;

  public CollectionFootballFragment() {
  }

  public static CollectionFootballFragment newInstance(int index) {

    CollectionFootballFragment fragment = new CollectionFootballFragment();
    Bundle args = new Bundle();
    args.putInt("index", index);
    fragment.setArguments(args);
    return fragment;
  }

  public static CollectionFootballFragment newInstance(int type, boolean isNeedLeagueFilter) {
    CollectionFootballFragment fragment = new CollectionFootballFragment();
    Bundle args = new Bundle();
    args.putInt("index", type);
    args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Also assigns the index and leagueId fields directly, so they hold the values without relying
   * on the Bundle being read.
   */
  public static CollectionFootballFragment newInstance(int type, int leagueId) {
    CollectionFootballFragment fragment = new CollectionFootballFragment();
    Bundle args = new Bundle();
    args.putInt("index", type);
    args.putInt("league_id", leagueId);
    fragment.setArguments(args);
    fragment.index = type;
    fragment.leagueId = leagueId;
    return fragment;
  }

  @Override
  protected boolean isAttentionPage() {
    return true;
  }

  @Override
  protected boolean checkNeedTimeRefresh() {
    // Refreshes on the timer only when the stored selected main tab equals the application's match
    // position. A lastTimeRefresh of 0 means no refresh has run yet. Otherwise more than 59
    // seconds must have passed: 60000 ms since the last refresh returns true, while exactly 59000
    // returns false.
    if (SpUtil.getInt(
        "KEY_MAIN_TBA_SELECTED", -1) != BaseApplication.getApplication().matchPosition) {
      return false;
    }
    if (lastTimeRefresh == 0) {
      return true;
    }
    return System.currentTimeMillis() - lastTimeRefresh > 59 * 1000;
  }

  @Override public FilterHeaderView getFilterHeaderView() {
    return null;
  }

  /**
   * Reads sportType from the map and defaults to 1 when the key is absent or the cast throws; the
   * exception is printed and swallowed.
   */
  protected int getSportType(Map<String, Object> paramMap) {
    int sportType = 1;
    try {
      if (paramMap.get("sportType") != null) {
        sportType = (int) paramMap.get("sportType");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sportType;
  }

  protected void handlerNetResult(List<MatchScheduleListItemBean> datalist) {
    // A leagueId other than -1 keeps only that league's matches. The caller's list is emptied and
    // refilled in place, so later steps and the caller see the filtered list.
    if (datalist != null && getLeagueId() != -1) {
      List<MatchScheduleListItemBean> list1 = new ArrayList<>();
      for (MatchScheduleListItemBean matchSchedulesScoreBean : datalist) {
        if (getLeagueId() == matchSchedulesScoreBean.getLeagueId()) {
          list1.add(matchSchedulesScoreBean);
        }
      }
      datalist.clear();
      datalist.addAll(list1);
    }

    if (datalist == null || datalist.size() == 0) {
      getAdapter().getData().clear();
      getAdapter().notifyDataSetChanged();
      showAttentionEmpty(true);
      // This branch runs only for a null or empty list, so the posted count is always 0.
      int attentionCount = datalist != null ? datalist.size() : 0;
      LiveEventBus.get(
          "KEY_ATTENTION_COUNT_EVENT",
          AttentionCountEvent.class).post(new AttentionCountEvent(attentionCount, getSportType(), getLeagueId()));
      return;
    }

    // Collects match ids in list order to look up stored extra data for each match.
    List<Integer> matchIdList = new ArrayList<>();
    for (int i = 0; i < datalist.size(); i++) {
      matchIdList.add(i, datalist.get(i).matchId);
    }
    //搜索本地完整的赛果数据(异步查询)
    MatchExtendsRepository.queryByMatchIds(
        matchIdList,
        new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchExtendsEntity>>() {
          @Override
          public void onSuccess(final HashMap<Integer, MatchExtendsEntity> matchHashMap) {
            // Items with no stored entry stay as they came from the network. Both success and
            // error end in handlerCollectionResultData, so the list is still shown when the lookup
            // fails.
            if (matchHashMap != null && matchHashMap.size() > 0) {
              for (int i = 0; i < datalist.size(); i++) {
                final MatchExtendsEntity matchH = matchHashMap.get(datalist.get(i).matchId);
                if (matchH != null) {
                  MergeDataUtil.fillExtendsToMatchItem(matchH, datalist.get(i));
                }
              }
            }
            handlerCollectionResultData(datalist);
          }

          @Override public void onError(Exception e) {
            e.printStackTrace();
            handlerCollectionResultData(datalist);
          }
        }
    );
  }

  @Override
  protected void initView() {
    super.initView();
    rlListContentLayout = (RelativeLayout) findView(R.id.rlListContentLayout);
    if (rlListContentLayout != null) {
      // Inflating the empty layout into the list container makes fsaLayout and fsaToAttention
      // findable; nothing is bound when the container is missing.
      LayoutInflater.from(getContext()).inflate(R.layout.layout_attention_empty, rlListContentLayout);
      fsaLayout = (FrameLayout) findView(R.id.fsaLayout);
      fsaToAttention = (TextView) findView(R.id.fsaToAttention);

      // Tapping the follow button posts a MatchAttentionEvent carrying this page's sport type.
      setAttentionListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          LiveEventBus
              .get(
                  "KEY_MATCH_ATTENTION_EVENT",
                  MatchAttentionEvent.class)
              .post(new MatchAttentionEvent(getSportType()));
        }
      });
    }
  }

  @Override protected void observeEvent() {
    super.observeEvent();
    // Both outcomes stop the refresh animation, hide the page loader and mark init finished. A
    // failure also hides the empty layout before showing the error message.
    followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
      @Override
      public void onFailed(int errorCode, @Nullable String message) {
        if (getSmartRefreshLayout() != null) {
          getSmartRefreshLayout().finishRefresh_2();
        }
        hidePageLoading();
        setInitFinished();
        showAttentionEmpty(false);
        showPageError(message);
      }

      @Override
      public void onSuccess(List<MatchScheduleListItemBean> entryList) {
        if (getSmartRefreshLayout() != null) {
          getSmartRefreshLayout().finishRefresh_2();
        }
        hidePageLoading();
        setInitFinished();

        handlerNetResult(entryList);
      }
    });
  }

  @Override
  public void showAttentionEmpty(boolean isVisible) {
    // Acts only when the placeholder is a HomePlaceholderView; hiding the empty layout also hides
    // the page loader.
    if (getPlaceholderView() instanceof HomePlaceholderView) {
      if (isVisible) {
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

  public void setAttentionListener(View.OnClickListener onClick) {
    fsaToAttention.setOnClickListener(onClick);
  }

  @Override
  protected void loadNetData(RefreshType type) {
    // Only a filter change shows the full-page loader; other refresh types fetch without it.
    if (type == RefreshType.FILTER_LOADING) {
      showPageLoading();
    }
    followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), type);
  }

  @Override
  public void onPause() {
    // Clears the inherited isResume flag, which onResume sets again.
    super.onPause();
    isResume = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    isResume = true;
  }
}
