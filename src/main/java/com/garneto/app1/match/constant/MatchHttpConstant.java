/*
 * Central table of endpoint strings for the esports score service, covering match lists, match
 * detail and logs, per-game (csgo, dota, moba, lol, kog) match statistics, tournament schedules
 * and rankings, and team rankings and records. Each constant joins the StringChartEncrypt.url_dd
 * prefix with a "-esport-score/data/api/" path that carries its own version segment (v1, v2 or
 * v3), so changing a version means editing that one path. matchDetailUrl and matchLogUrl splice
 * StringChartEncrypt.ods into the middle of their paths. The fields are static final, so their
 * values are fixed once the class is initialized.
 */
package com.garneto.app1.match.constant;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

/**
 * Holds only static members, so callers reach every field and buildUrl through the class name and
 * never need an instance.
 */
public class MatchHttpConstant {
    //赛事列表
    public static final String tournamentListUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/tournament/list";
    //未结束比赛
    public static final String matchesUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/matches";
    //世界杯赛时
    public static final String worldCupMatchesUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/worldCupmatches";
    /**
     * Shares the "/match/" branch with matchDetailUrl but ends in the fixed "follows" segment
     * instead of the StringChartEncrypt.ods segment, so it has no middle part spliced in.
     */
    public static final String matchFollowsUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/match/follows";
    //比赛基础信息
    public static final String matchDetailUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/match/"+ StringChartEncrypt.ods;
    //比赛日志
    public static final String matchLogUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/match/" + StringChartEncrypt.ods + "/log";
    //csgoBP数据
    public static final String csgoMatchMapBpUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/match/map/bp";
    //csgo击杀详情
    public static final String csgoMatchBattlesUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/match/battles";
    //csgo各回合击杀详情
    public static final String csgoMatchTeamPlaysDataUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/match/team/playsdata";
    //csgo经济详情
    public static final String csgoMatchTeamInfoV2Url = StringChartEncrypt.url_dd + "-esport-score/data/api/v2/csgo/match/team/info";
    //csgo地图事件
    public static final String csgoMatchEventUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/match/event";
    //csgo球员数据
    public static final String csgoMatchTeamPlayersUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/match/team/players";
    //csgo历史交锋数据
    public static final String csgoBothTeamBattleTotalUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/both/team/battle/total";
    //csgo交锋数据
    public static final String csgoBothTeamMatchRecordUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/both/team/match/record";
    //csgo近期对战统计数据
    public static final String csgoBothTeamRecentTotalUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/both/team/recent/total";
    //csgo近期主客场交锋比赛记录
    public static final String csgoBothTeamMatchRecentRecordUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/both/team/match/recent/record";
    //csgo道具详情
    public static final String csgoMatchPlayerInfoV2Url = StringChartEncrypt.url_dd + "-esport-score/data/api/v2/csgo/match/player/info";
    //dota2球员数据
    public static final String dotaMatchTeamPlayersUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/dota/match/team/players";

    //moba获取文字直播道具
    public static final String mobaMatchTeamInfoV2Url = StringChartEncrypt.url_dd + "-esport-score/data/api/v2/moba/match/team/info";
    //王者荣耀禁选
    public static final String mobaMatchTeamBanpickUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/match/team/banpick";
    //王者荣耀球员数据
    public static final String mobaMatchPlayersUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/match/players";
    //COD数据,也是通用数据
    public static final String mobaMatchTeamStatisticsUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/match/team/statistics";
    /**
     * Moba lineup path. It stays on v1, unlike the moba team info and player info paths, which use
     * v2.
     */
    public static final String mobaMatchLineupUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/match/lineup";
    //王者荣耀经济
    public static final String mobaMatchEconomicXpUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/match/economic/xp";
    //COD历史场均交锋
    public static final String mobaBothTeamBattleTotalUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/both/team/battle/total";
    //COD近期交锋
    public static final String mobaBothTeamMatchRecordUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/both/team/match/record";
    //COD交锋胜率
    public static final String mobaBothTeamRecentBattleUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/both/team/recent/battle";
    //COD近期主客交锋
    public static final String mobaBothTeamMatchRecentRecordUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/moba/both/team/match/recent/record";
    //英雄联盟球员数据
    public static final String lolMatchTeamPlayersV2Url = StringChartEncrypt.url_dd + "-esport-score/data/api/v2/lol/match/team/players";
    //王者荣耀记录
    public static final String kogBothTeamBattleUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/kog/both/team/battle";

    //dota2赛事时间
    public static final String dotaTournamentScheduleUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/dota/tournament/schedule";
    //lol赛事时间
    public static final String lolTournamentScheduleUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/lol/tournament/schedule";
    //csgo赛事时间
    public static final String csgoTournamentScheduleUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/tournament/schedule";
    //王者荣耀赛事时间
    public static final String kogTournamentScheduleUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/kog/tournament/schedule";
    //王者计算比赛时间
    public static final String kogMatchTeamInfoV3Url = StringChartEncrypt.url_dd + "-esport-score/data/api/v3/kog/match/team/info";

    /**
     * Version 2 moba player info path. It differs from csgoMatchPlayerInfoV2Url only in the game
     * segment, so a change to one path shape usually has a twin to check.
     */
    public static final String mobaMatchPlayerInfoV2Url = StringChartEncrypt.url_dd + "-esport-score/data/api/v2/moba/match/player/info";
    //排行
    //游戏排行
    public static final String gameTournamentDataListUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/game/tournament/data/list";
    //Dota2赛事数据
    public static final String dotaTournamentTeamRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/dota/tournament/team/rank";
    //CS:GO赛事数据
    public static final String csgoTournamentTeamRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/tournament/team/rank";
    //英雄联盟赛事数据
    public static final String lolTournamentTeamRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/lol/tournament/team/rank";
    //王者荣耀赛事数据
    public static final String kogTournamentTeamRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/kog/tournament/team/rank";
    //赛事排行
    public static final String gameTournamentTeamDataListUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/game/tournament/team/data/list";
    //dota2选手数据
    public static final String dotaTournamentPlayerRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/dota/tournament/player/rank";
    //csgo选手数据
    public static final String csgoTournamentPlayerRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/tournament/player/rank";
    //lol选手数据
    public static final String lolTournamentPlayerRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/lol/tournament/player/rank";
    //王者荣耀选手数据
    public static final String kogTournamentPlayerRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/kog/tournament/player/rank";
    //csgo地图数据
    public static final String csgoTournamentMapRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/csgo/tournament/map/rank";
    //dota2英雄数据
    public static final String dotaTournamentHeroRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/dota/tournament/hero/rank";
    //lol英雄数据
    public static final String lolTournamentHeroRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/lol/tournament/hero/rank";
    //王者荣耀英雄数据
    public static final String kogTournamentHeroRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/kog/tournament/hero/rank";

    //获取世界战队排名
    public static final String worldTeamRankTypeUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/world/rank/type";
    /**
     * Same path as worldTeamRankTypeUrl without the trailing "/type" segment. The two are separate
     * endpoints, and both must change together if the branch moves.
     */
    public static final String worldTeamRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/world/rank";
    //获取国内战队排名
    public static final String t1TeamRankTypeUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/t1/rank/type";
    /**
     * Mirrors worldTeamRankUrl with "t1" in place of "world", and t1TeamRankTypeUrl adds "/type"
     * in the same way.
     */
    public static final String t1TeamRankUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/t1/rank";

    //查询游戏赛事
    public static final String gameTournamentDataInfoUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/game/tournament/data/info";
    //查询一级赛事下的二级赛事，以及二级赛事下所有比赛List
    public static final String gameTournamentMatchDataListUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/game/tournament/match/data/list";

    //战队对象
    public static final String teamTournamentInfoUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/tournament/info";
    //获取战队赛事结束
    public static final String teamFinishMatchUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/finish/match";
    //获取战队比赛未开始
    public static final String teamUpcomingMatchUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/uncoming/match";
    //获取战队赛事记录
    public static final String teamMatchHonorInfoUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/match/honor/info";
    //获取战队转会记录
    public static final String teamTransfersRecordUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/transfers/record";
    //查询战队荣誉统计
    public static final String teamMatchHonorStatisticsUrl = StringChartEncrypt.url_dd + "-esport-score/data/api/v1/team/match/honor/statistics";
    /**
     * Uses the "/stat/tournament/" branch, the only path in this table with a "stat" segment.
     */
    public static final String statTournamentStageUrl = StringChartEncrypt.url_dd +"-esport-score/data/api/v1/stat/tournament/stage";
    /**
     * Equals statTournamentStageUrl plus a trailing "/promote", so editing the stage path means
     * editing both strings.
     */
    public static final String statTournamentStagePromoteUrl = StringChartEncrypt.url_dd +"-esport-score/data/api/v1/stat/tournament/stage/promote";

    /**
     * Joins BaseHttpApi.getBaseUrl() and path by plain string concatenation, adding or removing no
     * separator. A base ending in "/" with a path starting in "/" gives a doubled slash, and a
     * null path appends the text "null".
     */
    public static String buildUrl(String path){
        // getBaseUrl is called on every invocation rather than cached, so its current value is
        // used each time, unlike the static fields above, which are fixed at class initialization.
        return BaseHttpApi.getBaseUrl()+path;
    }
}
