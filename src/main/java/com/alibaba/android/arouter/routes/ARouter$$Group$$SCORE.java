/*
 * Fills the path table for the SCORE group, which the md_score root registers: eight fragment
 * routes and seven activity routes. Each is keyed by '/SCORE/' plus a name and points at the class
 * to show. Only one entry declares a parameter map; every other entry passes null. All entries use
 * priority -1 and Integer.MIN_VALUE extras, so none outranks another or carries a distinct flag.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.live.LiveDataBasketballFragment;
import com.garneto.app1.score.ui.detail.fragment.live.LiveDataFootballFragment;
import com.garneto.app1.score.ui.detail.fragment.live.LiveScoreBaseballFragment;
import com.garneto.app1.score.ui.detail.fragment.live.LiveScoreBasketballFragment;
import com.garneto.app1.score.ui.detail.fragment.live.LiveScoreFootballFragment;
import com.garneto.app1.score.ui.detail.fragment.live.LiveScoreTennisBallFragment;
import com.garneto.app1.score.ui.home.ui.MatchHomeFragment;
import com.garneto.app1.score.ui.match.score.activity.FootRankingActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailRankActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailTransferActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$SCORE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put replaces any earlier entry with the same key, so a path maps to exactly one
    // destination. The RouteMeta path is the lower-cased form of the key.
    atlas.put("/SCORE/AnchorThisFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorThisFragment.class, "/score/anchorthisfragment", "score", null, -1, Integer.MIN_VALUE));
    // The anonymous HashMap declares one injectable parameter, sport_type, paired with the integer
    // the library uses as that parameter's type code. A new map subclass instance is built each
    // time loadInto runs.
    atlas.put("/SCORE/FootRankingActivity", RouteMeta.build(RouteType.ACTIVITY, FootRankingActivity.class, "/score/footrankingactivity", "score", new HashMap<String, Integer>() {{put("sport_type", 8); }}, -1, Integer.MIN_VALUE));
    // The LiveData and LiveScore fragments differ only by the sport in the key, so a caller
    // chooses the sport by choosing the path string.
    atlas.put("/SCORE/LiveDataBasketballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveDataBasketballFragment.class, "/score/livedatabasketballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveDataFootballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveDataFootballFragment.class, "/score/livedatafootballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreBaseballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreBaseballFragment.class, "/score/livescorebaseballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreBasketballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreBasketballFragment.class, "/score/livescorebasketballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreFootballFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreFootballFragment.class, "/score/livescorefootballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/LiveScoreTennisBallFragment", RouteMeta.build(RouteType.FRAGMENT, LiveScoreTennisBallFragment.class, "/score/livescoretennisballfragment", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/MatchHomeFragment", RouteMeta.build(RouteType.FRAGMENT, MatchHomeFragment.class, "/score/matchhomefragment", "score", null, -1, Integer.MIN_VALUE));
    // From here on the entries are ACTIVITY routes, started as screens when navigated to. None
    // declares a parameter map, so none has typed parameters registered here.
    atlas.put("/SCORE/MatchLibActivity", RouteMeta.build(RouteType.ACTIVITY, MatchLibActivity.class, "/score/matchlibactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/MatchLibDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MatchLibDetailActivity.class, "/score/matchlibdetailactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/MatchLibDetailRankActivity", RouteMeta.build(RouteType.ACTIVITY, MatchLibDetailRankActivity.class, "/score/matchlibdetailrankactivity", "score", null, -1, Integer.MIN_VALUE));
    // The key reads MatchLibDetailTeamActivity while the class is MatchLibTeamDetailActivity.
    // Callers must use the key's spelling, because the map is looked up by key, not by class name.
    atlas.put("/SCORE/MatchLibDetailTeamActivity", RouteMeta.build(RouteType.ACTIVITY, MatchLibTeamDetailActivity.class, "/score/matchlibdetailteamactivity", "score", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCORE/MatchLibTeamDetailTransferActivity", RouteMeta.build(RouteType.ACTIVITY, MatchLibTeamDetailTransferActivity.class, "/score/matchlibteamdetailtransferactivity", "score", null, -1, Integer.MIN_VALUE));
    // The key and class name match here, as they do for most entries in this table.
    atlas.put("/SCORE/MatchSearchActivity", RouteMeta.build(RouteType.ACTIVITY, MatchSearchActivity.class, "/score/matchsearchactivity", "score", null, -1, Integer.MIN_VALUE));
  }
}
