/*
 * Football tab host that shows the full, in-progress, schedule and results tabs but no followed
 * tab, each gated by the same MatchFootballConfig flag as in FootballIndexFragment. It inherits
 * the parent's lifecycle and sport type, passes true as isNeedLeagueFilter to every child and
 * reports itself as a league tab.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.ui.match.scorelist.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class FootBallIndexNoHotFragment extends FootballIndexFragment {

  //完整、进行中、赛程、赛果
  @Override
  protected List<String> getTitles() {
    // Titles must follow the same flag order as getFragments, so that tab i's title names fragment
    // i.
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
    return titles;
  }

  public static FootBallIndexNoHotFragment newInstance() {
    return new FootBallIndexNoHotFragment();
  }

  @Override
  protected List<BaseScoreListFragment> getFragments() {
    // Indices 0 to 3 are fixed per page type, so a disabled flag leaves a gap instead of shifting
    // the later indices.
    List<BaseScoreListFragment> mFragments = new ArrayList<>();

    if (MatchFootballConfig.isFootballFlag8()) {
      mFragments.add(
          AllFootballFragment.newInstance(
              0, true));
    }
    if (MatchFootballConfig.isFootballFlag11()) {
      mFragments.add(
          GoingFootballFragment.newInstance(
              1, true));
    }
    if (MatchFootballConfig.isFootballFlag12()) {
      mFragments.add(
          OtherFootballFragment.newInstance(
              2, true));
    }
    if (MatchFootballConfig.isFootballFlag10()) {
      mFragments.add(
          OtherFootballFragment.newInstance(
              3, true));
    }
    return mFragments;
  }

  @Override
  public boolean isLeagueTab() {
    return true;
  }

}
