/*
 * Fills the route table for the E_MATCH group: loadInto puts one RouteMeta per key into the map it
 * is handed, binding each key to an activity or fragment class. Activity entries (the
 * *_DETAIL_ACTIVITY, ROUTER_GAME_DETAIL and TEAM_* keys) are opened as screens. Fragment entries
 * resolve to classes that callers embed, such as the per-game league, player, map and log tabs.
 * The method only adds to the map and never clears or reads it, so it must run before any lookup
 * of these keys, and it can share the map with other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneto.app1.match.ui.MatchHomeESportsFragment;
import com.garneto.app1.match.ui.activity.CompetetionTeamDataDetailActivity;
import com.garneto.app1.match.ui.activity.CompetitionTeamScoreRankingActivity;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;
import com.garneto.app1.match.ui.activity.GameDataDetailActivity;
import com.garneto.app1.match.ui.activity.KogDetailESportsActivity;
import com.garneto.app1.match.ui.activity.LolDetailESportsActivity;
import com.garneto.app1.match.ui.activity.PlayerDetailActivity;
import com.garneto.app1.match.ui.fragment.MatchOdsESportsFragment;
import com.garneto.app1.match.ui.fragment.cs.CsLogESportsFragment;
import com.garneto.app1.match.ui.fragment.cs.CsMapESportsFragment;
import com.garneto.app1.match.ui.fragment.cs.CsPlayerESportsFragment;
import com.garneto.app1.match.ui.fragment.cs.CsgoLeagueESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaDataESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaLeagueESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaOutsESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaPlayerESportsFragment;
import com.garneto.app1.match.ui.fragment.kog.KogDataESportsFragment;
import com.garneto.app1.match.ui.fragment.kog.KogLeagueESportsFragment;
import com.garneto.app1.match.ui.fragment.lol.LolLeagueESportsFragment;
import com.garneto.app1.match.ui.fragment.lol.LolPlayerESportsFragment;

import java.util.Map;

/**
 * Callers reach these classes through the string keys, so a class can be renamed here without
 * touching callers, but changing a key string strands every caller still using the old one.
 */
public class ARouter$$Group$$E_MATCH implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each build call takes the type, the target class, the key lowercased as path, the lowercase
    // group e_match, no parameter type map, priority -1 and extra Integer.MIN_VALUE; every entry
    // in this method passes the same last three. Here key /E_MATCH/CSGO_LEAGUE_FRAGMENT is stored
    // with path /e_match/csgo_league_fragment, so the map key and the stored path differ only in
    // case.
    atlas.put("/E_MATCH/CSGO_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsgoLeagueESportsFragment.class, "/e_match/csgo_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/CS_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, CsDetailESportsActivity.class, "/e_match/cs_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/CS_LOG_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsLogESportsFragment.class, "/e_match/cs_log_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/CS_MAP_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsMapESportsFragment.class, "/e_match/cs_map_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/CS_PLAYER_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, CsPlayerESportsFragment.class, "/e_match/cs_player_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_DATA_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaDataESportsFragment.class, "/e_match/dota_data_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, DotaDetailESportsActivity.class, "/e_match/dota_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaLeagueESportsFragment.class, "/e_match/dota_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_OUTS_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaOutsESportsFragment.class, "/e_match/dota_outs_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/DOTA_PLAYER_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, DotaPlayerESportsFragment.class, "/e_match/dota_player_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    // Key EMATCH_HOME_FRAGMENT binds to MatchHomeESportsFragment; the key does not repeat the
    // class name, so search for the key to find callers.
    atlas.put("/E_MATCH/EMATCH_HOME_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, MatchHomeESportsFragment.class, "/e_match/ematch_home_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/EMATCH_ODS_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, MatchOdsESportsFragment.class, "/e_match/ematch_ods_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/KOG_DATA_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, KogDataESportsFragment.class, "/e_match/kog_data_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/KOG_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, KogDetailESportsActivity.class, "/e_match/kog_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/KOG_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, KogLeagueESportsFragment.class, "/e_match/kog_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/LOL_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, LolDetailESportsActivity.class, "/e_match/lol_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/LOL_LEAGUE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, LolLeagueESportsFragment.class, "/e_match/lol_league_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/LOL_PLAYER_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, LolPlayerESportsFragment.class, "/e_match/lol_player_fragment", "e_match", null, -1, Integer.MIN_VALUE));
    // ROUTER_GAME_DETAIL opens GameDataDetailActivity, another case where key and class name share
    // no obvious wording.
    atlas.put("/E_MATCH/ROUTER_GAME_DETAIL", RouteMeta.build(RouteType.ACTIVITY, GameDataDetailActivity.class, "/e_match/router_game_detail", "e_match", null, -1, Integer.MIN_VALUE));
    // This key and the next both start with TEAM_DATA but open different activities:
    // CompetetionTeamDataDetailActivity here and PlayerDetailActivity for the player key.
    atlas.put("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, CompetetionTeamDataDetailActivity.class, "/e_match/team_data_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    atlas.put("/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, PlayerDetailActivity.class, "/e_match/team_data_player_detail_activity", "e_match", null, -1, Integer.MIN_VALUE));
    // Keys here are distinct, so put order has no effect on lookups; a repeated key would let the
    // later put silently replace the earlier entry.
    atlas.put("/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, CompetitionTeamScoreRankingActivity.class, "/e_match/team_score_ranking_activity", "e_match", null, -1, Integer.MIN_VALUE));
  }
}
