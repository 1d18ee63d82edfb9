/*
 * Fetches CS match detail data for a match page and exposes each result on its own LiveData field.
 * Map picks and the event log are one request each, and the event log drops events of types 3 and
 * 4 before delivery. getOuts1 chains two requests. The battle summary is fetched, trimmed and
 * published via postData first; only then is the player-statistics request subscribed, with its
 * lists turned into sections that each have a team header. getPlayer loads the team players. Each
 * request reports failures through a separate handler object, and the static error methods turn an
 * ErrorInfo into setError on the matching field.
 */
package com.garneto.app1.match.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import org.apache.commons.codec.binary.StringUtils;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.cs.CsLogData;
import com.garneto.app1.match.model.cs.CsMap;
import com.garneto.app1.match.model.cs.CsOutsHalf;
import com.garneto.app1.match.model.cs.CsOutsMatch;
import com.garneto.app1.match.model.cs.CsOutsPlayer;
import com.garneto.app1.match.model.cs.CsOutsPlayerRes;
import com.garneto.app1.match.model.cs.CsOutsRound;
import com.garneto.app1.match.model.cs.CsPlayerRes;
import com.garneto.app1.match.vm.MatchDetailVM;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class CsMatchDetailVM extends MatchDetailVM {
    /**
     * The map pick/ban list for the match, or an error.
     */
    public LiveDataWrap<List<CsMap>> csMapListResult = new LiveDataWrap<>();
    /**
     * The event log after type 3 and type 4 events have been removed.
     */
    public LiveDataWrap<List<CsLogData>> csLogData = new LiveDataWrap<>();
    /**
     * The battle summary, posted by getOuts1 before its player request starts.
     */
    public LiveDataWrap<CsOutsMatch> getOutsMatchResult = new LiveDataWrap<>();
    /**
     * The player-statistics sections produced by the second request of getOuts1.
     */
    public LiveDataWrap<List<CsOutsPlayerRes>> getOutsPlayerResult1 = new LiveDataWrap<>();
    public LiveDataWrap<CsPlayerRes> getPlayerResult = new LiveDataWrap<>();

    public CsMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Delivers the list as received, with no mapping.
     */
    public void getCsGoMapData(String matchId) {
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoMatchMapBpUrl)))
                .add("matchId", matchId)
                .asResponseList(CsMap.class).subscribeOn(SchedulersUtils.workThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> csMapListResult.setData(list), new CsGoMapErrorHandler(this)));
    }

    public void getCsLogData(String matchId) {
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoMatchEventUrl)))
                .add("matchId", matchId)
                .asResponseList(CsLogData.class)
                .map(new Function<List<CsLogData>, List<CsLogData>>() {
                    @Override
                    public List<CsLogData> apply(List<CsLogData> outsData) {
                        // A null body becomes an empty list, so observers never receive null data.
                        if (outsData == null) {
                            return new ArrayList<>();
                        }
                        // 剔除类型为4和3的事件
                        for (int i = outsData.size() - 1; i >= 0; i--) {
                            // The loop walks backwards, so removing index i only shifts elements
                            // it has already visited. For example, types [3, 1, 4] give: i = 2
                            // removes the 4, i = 1 keeps the 1, i = 0 removes the 3, leaving [1].
                            CsLogData outsDatum = outsData.get(i);
                            if (outsDatum.getTypeId() == 4) {
                                outsData.remove(i);
                            }
                            // Both checks use the element read before removal, and one element
                            // cannot hold both types, so at most one removal happens per index.
                            if (outsDatum.getTypeId() == 3) {
                                outsData.remove(i);
                            }
                        }
                        return outsData;
                    }
                }).subscribeOn(SchedulersUtils.workThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> csLogData.setData(list), new CsLogErrorHandler(this)));
    }

    /**
     * Nothing is requested when matchInfo is null.
     */
    public void getOuts1(String battleId, MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        // The player observable is only assembled here; its request runs when the flatMap below
        // returns it.
        Observable<List<CsOutsPlayerRes>> playerResultObservable = getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoMatchTeamPlaysDataUrl)))
                .add("battleId", battleId)
                .add("matchId", matchInfo.getMatchId())
                .asResponseList(CsOutsPlayerRes.class)
                .map(new Function<List<CsOutsPlayerRes>, List<CsOutsPlayerRes>>() {
                    @Override
                    public List<CsOutsPlayerRes> apply(List<CsOutsPlayerRes> beanList) {
                        if (beanList == null || matchInfo == null) {
                            return new ArrayList<>();
                        }
                        for (CsOutsPlayerRes item : beanList) {
                            // A fresh list is built for each team entry. Entries with no players
                            // are skipped and keep whatever total list they already had.
                            List<CsOutsPlayer> totalList = new ArrayList<>();
                            List<CsOutsPlayer> playerList = item.getPlayers();
                            if (playerList == null || playerList.isEmpty()) {
                                continue;
                            }
                            // The team is matched by id; the host team gets hostFlag set on its
                            // header and on its players.
                            boolean isHomeTeam = StringUtils.equals(item.getTeamId(), matchInfo.getHostId());
                            if (isHomeTeam) {
                                CsOutsPlayer title = new CsOutsPlayer();
                                title.setHostFlag(true);
                                // The header title is the team name followed by a fixed suffix.
                                title.setTitle(matchInfo.getHostName() + "队员数据");
                                title.setItemType(ListItemType.contentItemType);
                                totalList.add(title);
                                for (int i = 0; i < playerList.size(); i++) {
                                    playerList.get(i).setHostFlag(true);
                                    // The color index is the player's position within its team
                                    // list, counting from 0.
                                    playerList.get(i).setColorIndex(i);
                                }
                                totalList.addAll(playerList);
                            } else {
                                // A team matching neither the host id nor the away id gets an
                                // empty total list.
                                boolean isAwayTeam = StringUtils.equals(item.getTeamId(),
                                        matchInfo.getAwayId());
                                if (isAwayTeam) {
                                    CsOutsPlayer title = new CsOutsPlayer();
                                    title.setTitle(matchInfo.getAwayName() + "队员数据");
                                    title.setItemType(ListItemType.contentItemType);
                                    totalList.add(title);
                                    for (int i = 0; i < playerList.size(); i++) {
                                        playerList.get(i).setColorIndex(i);
                                    }
                                    totalList.addAll(playerList);
                                }
                            }
                            item.setTotalList(totalList);
                        }
                        return beanList;
                    }
                });
        // This battle summary request is the first stage; the player request defined above follows
        // it.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoMatchBattlesUrl)))
                .add("battleId", battleId)
                .asResponse(CsOutsMatch.class)
                .map(new Function<CsOutsMatch, CsOutsMatch>() {
                    @Override
                    public CsOutsMatch apply(CsOutsMatch csOutsMatch) {
                        // A null body becomes an empty summary.
                        if (csOutsMatch == null) {
                            return new CsOutsMatch();
                        }
                        if (null == csOutsMatch.getHalfList()) {
                            return csOutsMatch;
                        }
                        for (CsOutsHalf item : csOutsMatch.getHalfList()) {
                            if (null == item.getRounds()) {
                                continue;
                            }

                            // Halves 1 and 2 are cut to at most 15 rounds and half 3 to at most 6;
                            // other half numbers keep all their rounds. For example, a first half
                            // with 18 rounds keeps only its first 15.
                            if (item.getHalf() == 1 || item.getHalf() == 2) {
                                if (item.getRounds().size() > 15) {
                                    item.setRounds(item.getRounds().subList(0, 15));
                                }
                            } else if (item.getHalf() == 3) {
                                if (item.getRounds().size() > 6) {
                                    item.setRounds(item.getRounds().subList(0, 6));
                                }
                            }
                            // Copies the half's side assignment onto every kept round, so each
                            // round carries both camps.
                            for (CsOutsRound roundItem : item.getRounds()) {
                                roundItem.setHostCamp(item.getHostCamp());
                                roundItem.setAwayCamp(item.getAwayCamp());
                            }
                        }
                        return csOutsMatch;
                    }
                })
                .onErrorReturnItem(new CsOutsMatch(true))
                .flatMap(new Function<CsOutsMatch, ObservableSource<List<CsOutsPlayerRes>>>() {
                    // The summary arriving here is either the mapped one or, after any error in
                    // its request or mapping, the CsOutsMatch built with true by
                    // onErrorReturnItem. Errors from the first request therefore never reach the
                    // error handler.
                    @Override
                    public ObservableSource<List<CsOutsPlayerRes>> apply(CsOutsMatch csOutsMatch) {
                        // Posts error code 200 with a fixed message only when the summary is
                        // marked failed and has no away achievement list. The chain then completes
                        // empty, and the player request is never made.
                        if (csOutsMatch.isFailed() && csOutsMatch.getAwayAchieveList() == null) {
                            getOutsMatchResult.postError(200, "暂无数据");
                            return Observable.empty();
                        }
                        // This step runs before observeOn, off the main thread, so it reports
                        // through postData/postError while the final subscriber uses setData.
                        getOutsMatchResult.postData(csOutsMatch);
                        // Returning the prepared player observable makes the player request start
                        // only after the summary has been published.
                        return playerResultObservable;
                    }
                })
                .subscribeOn(SchedulersUtils.workThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> getOutsPlayerResult1.setData(list), new CsMatchDetailErrorHandler(this)));
    }

    /**
     * Player roster request; the response is set unchanged.
     */
    public void getPlayer(String matchId) {
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoMatchTeamPlayersUrl)))
                .add("matchId", matchId)
                .asResponse(CsPlayerRes.class)
                .subscribeOn(SchedulersUtils.workThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> getPlayerResult.setData(res), new CsPlayerErrorHandler(this)));
    }

    /**
     * The static handlers take the view model as a parameter, so separate handler objects can
     * report into the matching LiveData field by code and message.
     */
    public static void onPlayerError(CsMatchDetailVM vm, ErrorInfo e) {
        vm.getPlayerResult.setError(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Error target for the player-statistics field of getOuts1.
     */
    public static void onOuts1Error(CsMatchDetailVM vm, ErrorInfo e) {
        vm.getOutsPlayerResult1.setError(e.getErrorCode(), e.getErrorMsg());
    }

    public static void onCsGoMapError(CsMatchDetailVM vm, ErrorInfo e) {
        vm.csMapListResult.setError(e.getErrorCode(), e.getErrorMsg());
    }

    public static void onCsLogError(CsMatchDetailVM vm, ErrorInfo e) {
        vm.csLogData.setError(e.getErrorCode(), e.getErrorMsg());
    }
}
