/*
 * Loads head-to-head history for a match and turns each response into display-ready rows posted to
 * two LiveData wrappers. getHistoryMatch fetches past matches grouped by league and flattens them
 * behind a summary header row, marking league labels, win flags and row colors. getHistoryBattle
 * fetches per-game battles and puts a header built from MatchInfo before them. Both requests map
 * their response on the IO scheduler and deliver on the main thread. Failures go through
 * reportMatchError or reportBattleError, which post the error code and message to the matching
 * wrapper.
 */
package com.garneto.app1.match.vm.dota;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import org.apache.commons.codec.binary.StringUtils;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.AchieveEnum;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.dota.DotaDataBattle;
import com.garneto.app1.match.model.dota.DotaDataBattleRes;
import com.garneto.app1.match.model.dota.DotaDataMatch;
import com.garneto.app1.match.model.dota.DotaDataMatchRes;
import com.garneto.app1.match.model.dota.TournamentNmVoListDTO;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.NumUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class DotaDataHistoryVM extends BaseViewModel {
    /**
     * Holds the flattened history list: one summary header row first, then every league's matches
     * in response order. An empty list is posted when the response has no count or no leagues, and
     * failures arrive through setError.
     */
    public LiveDataWrap<List<DotaDataMatch>> getHistoryMatchResult = new LiveDataWrap<>();
    /**
     * Holds the battle response with totalHostBattleList rebuilt as a header plus the battles, or
     * an empty response object when the body is null.
     */
    public LiveDataWrap<DotaDataBattleRes> getHistoryBattleResult = new LiveDataWrap<>();

    public DotaDataHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * type is sent unchanged as the filter query parameter. The CS record URL is used only when
     * the match type equals MatchEnum.CS.code, and the MOBA one otherwise. A null matchInfo
     * returns without a request and without any LiveData update.
     */
    public void getHistoryMatch(MatchInfo matchInfo, int type) {
        if (matchInfo == null) return;
        String url = matchInfo.getMatchType() == MatchEnum.CS.code
                ? MatchHttpConstant.csgoBothTeamMatchRecordUrl
                : MatchHttpConstant.mobaBothTeamMatchRecordUrl;
        // The chain is handed to onScopeStart. The map step runs on the IO scheduler, and the
        // result or error is delivered on the Android main thread, where setData or
        // reportMatchError is called.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(url)))
                .add("filter", type)
                .add("matchId", matchInfo.getMatchId())
                .asResponse(DotaDataMatchRes.class)
                .map(new Function<DotaDataMatchRes, List<DotaDataMatch>>() {
                    @Override
                    public List<DotaDataMatch> apply(DotaDataMatchRes matchRes) {
                        // A null body, like the empty cases below, posts an empty list as normal
                        // data rather than as an error.
                        if (matchRes == null) return new ArrayList<>();
                        // A missing or "0" match count, or an empty league list, means there is
                        // nothing to show. The header is therefore built only when at least one
                        // league exists, even if every league's matchList turns out empty.
                        if (TextUtils.isEmpty(matchRes.getMatchCount()) ||
                                "0".equals(matchRes.getMatchCount()) ||
                                matchRes.getTournamentNmVoList() == null ||
                                matchRes.getTournamentNmVoList().isEmpty()) return new ArrayList<>();
                        List<DotaDataMatch> matchList = new ArrayList<>();
                        //设置第一条数据
                        DotaDataMatch head = new DotaDataMatch();
                        head.setItemType(ListItemType.contentItemType);
                        // hostFlag marks this row as the header; the search near the end finds it
                        // again by this flag together with the content item type.
                        head.setHostFlag(true);
                        if (matchInfo != null) {
                            head.setTitleTeamLogo(matchInfo.getHostLogo());
                            head.setTitleTeamName(matchInfo.getHostName());
                        }
                        // The win, fail, match and draw counts are copied straight from the
                        // response without any parsing.
                        head.setWinCount(matchRes.getWinCount());
                        head.setFailCount(matchRes.getFailCount());
                        head.setMatchCount(matchRes.getMatchCount());
                        head.setDrawCount(matchRes.getDrawCount());
                        matchList.add(head);

                        if (matchRes.getTournamentNmVoList() != null
                                && !matchRes.getTournamentNmVoList().isEmpty()) {
                            List<DotaDataMatch> leagueMatchList = new ArrayList<>();
                            for (TournamentNmVoListDTO league : matchRes.getTournamentNmVoList()) {
                                List<DotaDataMatch> leagueMatches = league.getMatchList();
                                if (leagueMatches == null || leagueMatches.isEmpty())
                                    continue;

                                // Each response match is mutated in place with its league's id,
                                // name and logo and a yyyy.MM.dd date. The index restarts at 0 for
                                // every league, so each league's first match takes the even-row
                                // color. A league of three matches gets even, odd, even, and the
                                // next league starts at even again.
                                for (int i = 0; i < leagueMatches.size(); i++) {
                                    DotaDataMatch leagueMatch = leagueMatches.get(i);
                                    leagueMatch.setLeagueId(league.getId());
                                    leagueMatch.setLeagueName(league.getName());
                                    leagueMatch.setLeagueLogo(league.getLogoUrl());
                                    leagueMatch.setMatchTimeStr(TimeUtil.formatTime(leagueMatch.getMatchTime(), "yyyy.MM.dd"));
                                    if (i % 2 == 0) {
                                        leagueMatch.setBgColor(0xFFFFFFFF);
                                        // When the default skin is active, the color just set is
                                        // replaced by the alternate value for the same row parity.
                                        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                            leagueMatch.setBgColor(0xFF181920);
                                        }
                                    } else {
                                        leagueMatch.setBgColor(0xFFF8FAFD);
                                        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                            leagueMatch.setBgColor(0x0AFFFFFF);
                                        }
                                    }
                                    leagueMatchList.add(leagueMatch);
                                }
                            }
                            //看是否需要展示联赛图标
                            for (int i = 0; i < leagueMatchList.size(); i++) {
                                // This pass runs over all leagues concatenated. A league label
                                // shows on the first row, on any row with an empty league id, and
                                // wherever the id differs from the row before; ids A, A, B give
                                // true, false, true.
                                DotaDataMatch leagueMatch = leagueMatchList.get(i);
                                if (i == 0) {
                                    leagueMatch.setShowLeague(true);
                                } else {
                                    String preLeagueId = leagueMatchList.get(i - 1).getLeagueId();
                                    String curLeagueId = leagueMatchList.get(i).getLeagueId();
                                    if (TextUtils.isEmpty(curLeagueId)) {
                                        leagueMatch.setShowLeague(true);
                                    } else {
                                        leagueMatch.setShowLeague(!curLeagueId.equals(preLeagueId));
                                    }
                                }

                                // The home score is compared with the away score: the flag becomes
                                // 1 when home is higher and -1 when it is lower. A tie leaves the
                                // flag untouched.
                                int hostScore = StringParser.parseInt(leagueMatch.getHomeTeamScore());
                                int awayScore = StringParser.parseInt(leagueMatch.getAwayTeamScore());
                                if (hostScore > awayScore) {
                                    leagueMatch.setHostWinFlag(1);
                                } else if (hostScore < awayScore) {
                                    leagueMatch.setHostWinFlag(-1);
                                }
                            }
                            matchList.addAll(leagueMatchList);
                        }

                        // The header comes first in the list, so curMatch is already set before
                        // the loop can stop at the first row in matchInfo's league. Example:
                        // leagues X then Y, with matchInfo in Y, give the header showFilterLeague
                        // true. If no row matches, the flag stays false.
                        DotaDataMatch curMatch = null;
                        boolean filterByCurLeague = false;
                        for (DotaDataMatch match : matchList) {
                            if (matchInfo != null) {
                                if (match.isHostFlag() && match.getItemType() == ListItemType.contentItemType) {
                                    curMatch = match;
                                }
                                String leagueId = match.getLeagueId();
                                if (!TextUtils.isEmpty(leagueId) && leagueId.equals(matchInfo.getLeagueId())) {
                                    filterByCurLeague = true;
                                    break;
                                }
                            }
                        }
                        if (curMatch != null) {
                            curMatch.setShowFilterLeague(filterByCurLeague);
                        }

                        return matchList;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        matchList -> getHistoryMatchResult.setData(matchList),
                        (OnError) error -> reportMatchError(this, error)));
    }

    /**
     * Uses the MOBA battle-total endpoint for every match type and sends only matchId. A null
     * matchInfo returns without a request.
     */
    public void getHistoryBattle(MatchInfo matchInfo) {
        if (matchInfo == null) return;
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.mobaBothTeamBattleTotalUrl)))
                .add("matchId", matchInfo.getMatchId())
                .asResponse(DotaDataBattleRes.class)
                .map(new Function<DotaDataBattleRes, DotaDataBattleRes>() {
                    @Override
                    public DotaDataBattleRes apply(DotaDataBattleRes dataBattleRes) {
                        // A null body yields a fresh DotaDataBattleRes; its totalHostBattleList is
                        // not set here.
                        if (dataBattleRes == null) return new DotaDataBattleRes();
                        List<DotaDataBattle> totalHostBattleList = new ArrayList<>();
                        List<DotaDataBattle> hostBattleList = dataBattleRes.getHostBattleList();
                        // With no host battles, the total list is set to an empty list, so no
                        // header row is shown.
                        if (hostBattleList == null || hostBattleList.isEmpty()) {
                            //重新设置总共的列表数据
                            dataBattleRes.setTotalHostBattleList(totalHostBattleList);
                            return dataBattleRes;
                        }

                        //设置头部列表数据
                        DotaDataBattle header = new DotaDataBattle();
                        // The header row takes both team names and logos from matchInfo, not from
                        // any battle.
                        header.setHostName(matchInfo.getHostName());
                        header.setHostLogo(matchInfo.getHostLogo());
                        header.setAwayName(matchInfo.getAwayName());
                        header.setAwayLogo(matchInfo.getAwayLogo());
                        header.setItemType(ListItemType.contentItemType);
                        totalHostBattleList.add(header);

                        //设置其他列表数据
                        for (int i = 0; i < hostBattleList.size(); i++) {
                            DotaDataBattle battle = hostBattleList.get(i);
                            // Each battle is mutated in place: the date as yyyy.MM.dd, the
                            // duration via NumUtil.formatArcTime, and one icon resource per
                            // achievement. Each icon is chosen from the match type, the
                            // achievement code and whether the matching flag equals 1.
                            battle.setMatchTimeStr(TimeUtil.formatTime(battle.getMatchTime(), "yyyy.MM.dd"));
                            battle.setDurationStr(NumUtil.formatArcTime(battle.getTimePlayed()));
                            battle.setFirstBloodId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(), AchieveEnum.FIRST_BLOOD.code, battle.getIsFirstBlood() == 1));
                            battle.setFiveKillId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(), AchieveEnum.FIVE_KILL.code, battle.getIsFiveKills() == 1));
                            battle.setTenKillId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(), AchieveEnum.TEN_KILL.code, battle.getIsTenKills() == 1));
                            battle.setFirstTowerId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(), AchieveEnum.FIRST_TOWER.code, battle.getIsFirstTower() == 1));
                            battle.setSmallDragonId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, battle.getIsFirstDragon() == 1));
                            battle.setBigDragonId(MatchUtil.getAchieveIconRes(matchInfo.getMatchType(), AchieveEnum.FIRST_NASHOR.code, battle.getIsFirstNashor() == 1));
                            // Parity uses the index in hostBattleList, but the header puts each
                            // row one position later in the displayed list. Even indexes here take
                            // the pair that odd rows use in getHistoryMatch.
                            if (i % 2 == 0) {
                                battle.setBgColor(0xFFF8FAFD);
                                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                    battle.setBgColor(0x0AFFFFFF);
                                }
                            } else {
                                battle.setBgColor(0xFFFFFFFF);
                                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                                    battle.setBgColor(0xFF181920);
                                }
                            }

                            // StringUtils.equals treats two nulls as equal. When the battle's host
                            // team id differs from matchInfo's host id, the battle's away side
                            // goes left and its host side goes right; otherwise the host goes
                            // left. Example: matchInfo host 7, battle host 9 and away 7 put team 7
                            // on the left.
                            if (!StringUtils.equals(battle.getHostTeamId(), matchInfo.getHostId())) {
                                battle.setRightName(battle.getHostName());
                                battle.setRightLogo(battle.getHostLogo());
                                battle.setRightScore(battle.getHostScore());

                                battle.setLeftName(battle.getAwayName());
                                battle.setLeftLogo(battle.getAwayLogo());
                                battle.setLeftScore(battle.getAwayScore());
                            } else {
                                battle.setLeftName(battle.getHostName());
                                battle.setLeftLogo(battle.getHostLogo());
                                battle.setLeftScore(battle.getHostScore());

                                battle.setRightName(battle.getAwayName());
                                battle.setRightLogo(battle.getAwayLogo());
                                battle.setRightScore(battle.getAwayScore());
                            }
                        }
                        // Battles follow the header, so the list size is the battle count plus
                        // one.
                        totalHostBattleList.addAll(hostBattleList);
                        //重新设置总共的列表数据
                        dataBattleRes.setTotalHostBattleList(totalHostBattleList);
                        return dataBattleRes;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        dataBattleRes -> {
                            // The mapped response is logged before it is posted.
                            Logan.w2("getHistoryBattle", dataBattleRes);
                            getHistoryBattleResult.setData(dataBattleRes);
                        },
                        (OnError) error -> reportBattleError(this, error)));
    }

    /**
     * Posts only the error code and message to the history-match wrapper; the ErrorInfo object
     * itself is not kept.
     */
    public static void reportMatchError(DotaDataHistoryVM vm, ErrorInfo error) {
        vm.getHistoryMatchResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Works like reportMatchError but targets the battle wrapper, and it first logs the ErrorInfo
     * under the getHistoryBattle tag.
     */
    public static void reportBattleError(final DotaDataHistoryVM vm, ErrorInfo error) {
        Logan.w2("getHistoryBattle", error);
        vm.getHistoryBattleResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
