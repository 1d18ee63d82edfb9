/*
 * Football score screen host that builds up to five child list pages and their titles from
 * MatchFootballConfig flags, and takes its league tabs from ScoreTabUtil. Its lifecycle drives the
 * shared FootballDataManager. onCreate creates a ScoreAnimationHelperFoot, registers it with
 * ScoreManager and the manager, then starts the manager; onDestroy stops the manager.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import android.os.Bundle;

import com.garneto.app1.common.api.bean.ScoreLeagueTabBean;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.ScoreManager;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseIndexFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.garneto.app1.score.util.ScoreTabUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *
 * 足球界面
 * </pre>
 */
public class FootballIndexFragment extends BaseIndexFragment {

  public static FootballIndexFragment newInstance() {
    return new FootballIndexFragment();
  }

  @Override
  protected List<BaseScoreListFragment> getFragments() {
    // Each page is added only when its flag is on, and getTitles checks the same flags in the same
    // order, so the two must change together. The index argument is fixed per page type: with flag
    // 11 off, the schedule page still gets 2 while sitting in the second tab.
    List<BaseScoreListFragment> mFragments = new ArrayList<>();
    if (MatchFootballConfig.isFootballFlag8()) {
      mFragments.add(
          AllFootballFragment.newInstance(
              0, false));
    }
    if (MatchFootballConfig.isFootballFlag11()) {
      mFragments.add(
          GoingFootballFragment.newInstance(
              1, false));
    }
    if (MatchFootballConfig.isFootballFlag12()) {
      mFragments.add(
          OtherFootballFragment.newInstance(
              2, false));
    }
    if (MatchFootballConfig.isFootballFlag10()) {
      mFragments.add(
          OtherFootballFragment.newInstance(
              3, false));
    }
    if (MatchFootballConfig.isFootballFlag9()) {
      mFragments.add(
          CollectionFootballFragment.newInstance(
              4, false));
    }
    return mFragments;
  }


  //完整、进行中、赛程、赛果、关注
  @Override
  protected List<String> getTitles() {
    final ArrayList<String> titles = new ArrayList<>();
    if (MatchFootballConfig.isFootballFlag8()) {
      titles.add("完整");

    }
    if (MatchFootballConfig.isFootballFlag11()) {
      titles.add("进行中");

    }
    if (MatchFootballConfig.isFootballFlag12()) {
      titles.add("赛程");

    }
    if (MatchFootballConfig.isFootballFlag10()) {
      titles.add("赛果");

    }
    if (MatchFootballConfig.isFootballFlag9()) {
      titles.add("关注");

    }
    return titles;
  }

  @Override
  protected List<ScoreLeagueTabBean> getTitlesLeague() {
    return ScoreTabUtil.INSTANCE.getFootballTab();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The same helper instance goes to ScoreManager and to FootballDataManager, and it is set on
    // the manager before the manager's onCreate is called.
    ScoreAnimationHelperFoot scoreAnimationHelperFoot = new ScoreAnimationHelperFoot(getActivity());
    ScoreManager.setScore(scoreAnimationHelperFoot);
    FootballDataManager.getInstance().setScoreAnimationHelper(scoreAnimationHelperFoot);
    FootballDataManager.getInstance().onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    FootballDataManager.getInstance().onDestroy();
  }

  @Override protected boolean showSettingBtn() {
    return MatchFootballConfig.isFootballFlag21();
  }

  @Override
  protected int getSportType() {
    // Same value that CollectionFootballFragment.getSportType(Map) uses as its default.
    return 1;
  }

}
