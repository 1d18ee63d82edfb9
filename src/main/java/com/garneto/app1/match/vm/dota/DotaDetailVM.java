/*
 * Loads the sections of a DOTA match detail over HTTP and publishes each section through its own
 * LiveDataWrap field. Each public getter builds a GET request through getRxHttp and, where the
 * screen needs rows, reshapes the response into them. That work runs on the io scheduler, and the
 * result is set on the main thread. Failures go to a small OnError class for each request, which
 * calls the matching protected on...Error method; that method sets the error on the same field.
 * The getters share no state besides these fields, so they can be called in any order.
 */
package com.garneto.app1.match.vm.dota;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import org.apache.commons.codec.binary.StringUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.dota.DotaBanPick;
import com.garneto.app1.match.model.dota.DotaOutsPlayer;
import com.garneto.app1.match.model.dota.DotaOutsRes;
import com.garneto.app1.match.model.dota.DotaOutsStatisticRes;
import com.garneto.app1.match.model.dota.DotaPlayerRes;
import com.garneto.app1.match.model.dota.EconomicXp;
import com.garneto.app1.match.model.lol.DotaBattle;
import com.garneto.app1.match.model.lol.DotaBattleRes;
import com.garneto.app1.match.vm.MatchDetailVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class DotaDetailVM extends MatchDetailVM {
    /**
     * Holds the rows built by getBattleInfo, in this order: host title row, host lineup, guest
     * title row, guest lineup. It holds an empty list when the server returns nothing.
     */
    public LiveDataWrap<List<DotaBattle>> getBattleInfoResult = new LiveDataWrap<>();

    /**
     * After getPlayerInfo succeeds this holds five rows, ordered by position 1 to 5. It holds an
     * empty list only when the parsed response is null.
     */
    public LiveDataWrap<List<DotaPlayerRes>> getPlayerInfoResult = new LiveDataWrap<>();

    /**
     * Holds the ban/pick entries exactly as parsed from the server; no reshaping is applied.
     */
    public LiveDataWrap<List<DotaBanPick>> getBanPickResult = new LiveDataWrap<>();

    /**
     * For each side this holds a totals row followed by that side's players, with the host side
     * first.
     */
    public LiveDataWrap<List<DotaOutsPlayer>> getOutsPlayerResult = new LiveDataWrap<>();

    /**
     * Holds a single statistics object, not a list, because getOutsStatistic parses the response
     * with asResponse.
     */
    public LiveDataWrap<DotaOutsStatisticRes> getOutsStatisticResult = new LiveDataWrap<>();

    /**
     * Holds the economic and experience points as parsed, with no reshaping.
     */
    public LiveDataWrap<List<EconomicXp>> getEconomicXpResult = new LiveDataWrap<>();

    public DotaDetailVM(@NonNull Application application) {
        super(application);
    }


    /**
     * 阵容详情
     *
     * @param battleId
     * @param matchId
     * @param teamId
     */
    public void getBattleInfo(String battleId, String matchId, final String teamId) {
        // The response parses into DotaBattleRes items, each with a team id and a lineup. The map
        // step below flattens these items into display rows.
        Disposable disposable = getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.mobaMatchLineupUrl)))
                .add("battleId", battleId)
                .add("matchId", matchId)
                .asResponseList(DotaBattleRes.class)
                .map(new Function<List<DotaBattleRes>, List<DotaBattle>>() {
                    @Override
                    public List<DotaBattle> apply(List<DotaBattleRes> appBallRes) throws Exception {
                        List<DotaBattle> arrayList = new ArrayList();
                        // A null or empty response gives an empty list instead of an error, so
                        // observers get setData with no rows.
                        if (appBallRes != null && !appBallRes.isEmpty()) {
                            DotaBattleRes hostTeamBatlle = null;
                            DotaBattleRes guestTeamBatlle = null;
                            // An item whose team id passes StringUtils.equals against teamId becomes
                            // the host, and every other item becomes the guest. If several items
                            // fall on one side, the last one wins.
                            for (DotaBattleRes item : appBallRes) {
                                if (StringUtils.equals(item.getTeamId(), teamId)) {
                                    hostTeamBatlle = item;
                                } else {
                                    guestTeamBatlle = item;
                                }
                            }
                            // A side with no matching item gets a fresh DotaBattleRes, so its
                            // lineup can be read without a null check. That lineup then goes
                            // through the same null or empty test as a real one.
                            if (hostTeamBatlle == null) hostTeamBatlle = new DotaBattleRes();
                            if (guestTeamBatlle == null) guestTeamBatlle = new DotaBattleRes();
                            List<DotaBattle> hostTeamBattleList = hostTeamBatlle.getMobaMatchLineupVO();
                            if (hostTeamBattleList != null && !hostTeamBattleList.isEmpty()) {
                                // The title row is added only when the lineup has entries, so a
                                // team with no players shows neither a title nor any rows.
                                DotaBattle title = new DotaBattle();
                                title.setHostFlag(true);
                                title.setItemType(ListItemType.contentItemType);
                                arrayList.add(title);  // 加入主队标题
                                // Color indexes restart at 0 for each team: a five-player host
                                // lineup gets 0 to 4, and the guest lineup gets 0 to 4 again. The
                                // server's objects are changed in place before they are added.
                                for (int i = 0; i < hostTeamBattleList.size(); i++) {
                                    hostTeamBattleList.get(i).setItemColorIndex(i);
                                }
                                arrayList.addAll(hostTeamBattleList);  // 加入主队内容
                            }
                            List<DotaBattle> guestTeamBattleList = guestTeamBatlle.getMobaMatchLineupVO();
                            if (guestTeamBattleList != null && !guestTeamBattleList.isEmpty()) {
                                // The guest title differs from the host title only in leaving the
                                // host flag unset.
                                DotaBattle title2 = new DotaBattle();
                                title2.setItemType(ListItemType.contentItemType);
                                arrayList.add(title2);  // 加入客队标题
                                for (int j = 0; j < guestTeamBattleList.size(); j++) {
                                    guestTeamBattleList.get(j).setItemColorIndex(j);
                                }
                                arrayList.addAll(guestTeamBattleList);  // 加入客队内容
                            }
                        }
                        return arrayList;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DotaBattle>>() {
                            @Override
                            public void accept(List<DotaBattle> footBalls) throws Exception {
                                getBattleInfoResult.setData(footBalls);
                            }
                        },
                        new BattleInfoErrorHandler(this));
        // The Disposable is passed to onScopeStart from MatchDetailVM. Nothing else here keeps a
        // handle that could cancel the request.
        onScopeStart(disposable);
    }


    /**
     * BattleInfoErrorHandler calls this method. It splits the ErrorInfo into a code and a message
     * in the same way as every other error path here.
     */
    protected void onBattleInfoError(ErrorInfo error) {
        getBattleInfoResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 英雄BAN PICK
     *
     * @param battleId
     * @param matchId
     */
    public void getBanPick(String battleId, String matchId) {
        // There is no map step here, so observers receive the parsed ban/pick list unchanged.
        Disposable disposable = getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.mobaMatchTeamBanpickUrl)))
                .add("battleId", battleId)
                .add("matchId", matchId)
                .asResponseList(DotaBanPick.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DotaBanPick>>() {
                            @Override
                            public void accept(List<DotaBanPick> nbas) throws Exception {
                                getBanPickResult.setData(nbas);
                            }
                        },
                        new BanPickErrorHandler(this));
        onScopeStart(disposable);
    }

    /**
     * BanPickErrorHandler calls this method; it only touches the ban/pick result.
     */
    protected void onBanPickError(ErrorInfo error) {
        getBanPickResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 出场选手数据
     *
     * @param battleId
     * @param matchId
     * @param teamId
     */
    public void getOutsPlayer(String battleId, String matchId, final String teamId) {
        // Player stats are fetched per team. The map step below turns each side into a totals row
        // followed by that side's players.
        Disposable disposable = getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.mobaMatchPlayersUrl)))
                .add("battleId", battleId)
                .add("matchId", matchId)
                .asResponseList(DotaOutsRes.class)
                .map(new Function<List<DotaOutsRes>, List<DotaOutsPlayer>>() {
                    @Override
                    public List<DotaOutsPlayer> apply(List<DotaOutsRes> outsResList) throws Exception {
                        List<DotaOutsPlayer> arrayList = new ArrayList();
                        if (outsResList != null && !outsResList.isEmpty()) {
                            DotaOutsRes hostTeam = null;
                            DotaOutsRes guestTeam = null;
                            // The side split works as in getBattleInfo: items matching teamId
                            // become the host, all others become the guest, and the last item wins
                            // on each side.
                            for (DotaOutsRes item : outsResList) {
                                if (StringUtils.equals(item.getTeamId(), teamId)) {
                                    hostTeam = item;
                                } else {
                                    guestTeam = item;
                                }
                            }
                            // Unlike getBattleInfo, a missing side is skipped here, so it gets
                            // neither a totals row nor player rows.
                            if (hostTeam != null) {  // 主队数据
                                List<DotaOutsPlayer> hostPlayerList = hostTeam.getMobaBattlePlayers();
                                if (hostPlayerList != null && !hostPlayerList.isEmpty()) {
                                    // Each total is summed from the players' string stats through
                                    // StringParser.parseInt. For example, kills of "3", "5" and
                                    // "2" give "10" on the totals row.
                                    int totalKill = 0;
                                    int totalDeath = 0;
                                    int totalAssist = 0;
                                    int totalGold = 0;
                                    for (DotaOutsPlayer o : hostPlayerList) {
                                        totalKill += StringParser.parseInt(o.getStatKill());
                                        totalDeath += StringParser.parseInt(o.getStatDeath());
                                        totalAssist += StringParser.parseInt(o.getStatAssists());
                                        totalGold += StringParser.parseInt(o.getStatGold());
                                        // Each host player is flagged as host and given the team's
                                        // camp. This changes the server objects in place.
                                        o.setHostFlag(true);
                                        o.setCamp(hostTeam.getCamp());
                                    }
                                    // The totals row comes first and carries the team's win flag
                                    // and camp, so each side reads as a summary followed by its
                                    // players.
                                    DotaOutsPlayer total = new DotaOutsPlayer();
                                    total.setItemType(ListItemType.contentItemType);
                                    total.setHostFlag(true);
                                    total.setStatKill(String.valueOf(totalKill));
                                    total.setStatDeath(String.valueOf(totalDeath));
                                    total.setStatAssists(String.valueOf(totalAssist));
                                    total.setStatGold(String.valueOf(totalGold));
                                    total.setWin(hostTeam.isWin());
                                    total.setCamp(hostTeam.getCamp());
                                    arrayList.add(total);  // 主队数据统计
                                    arrayList.addAll(hostPlayerList);
                                }
                            }
                            // Guest players and the guest totals row leave the host flag unset and
                            // only take the guest camp. Apart from that, the steps match the host
                            // branch.
                            if (guestTeam != null) {  // 客队数据
                                List<DotaOutsPlayer> hostPlayerList = guestTeam.getMobaBattlePlayers();
                                if (hostPlayerList != null && !hostPlayerList.isEmpty()) {
                                    int totalKill = 0;
                                    int totalDeath = 0;
                                    int totalAssist = 0;
                                    int totalGold = 0;
                                    for (DotaOutsPlayer o : hostPlayerList) {
                                        totalKill += StringParser.parseInt(o.getStatKill());
                                        totalDeath += StringParser.parseInt(o.getStatDeath());
                                        totalAssist += StringParser.parseInt(o.getStatAssists());
                                        totalGold += StringParser.parseInt(o.getStatGold());
                                        o.setCamp(guestTeam.getCamp());
                                    }
                                    DotaOutsPlayer total = new DotaOutsPlayer();
                                    total.setItemType(ListItemType.contentItemType);
                                    total.setStatKill(String.valueOf(totalKill));
                                    total.setStatDeath(String.valueOf(totalDeath));
                                    total.setStatAssists(String.valueOf(totalAssist));
                                    total.setStatGold(String.valueOf(totalGold));
                                    total.setWin(guestTeam.isWin());
                                    total.setCamp(guestTeam.getCamp());
                                    arrayList.add(total);  // 客队数据统计
                                    arrayList.addAll(hostPlayerList);
                                }
                            }
                        }
                        return arrayList;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DotaOutsPlayer>>() {
                            @Override
                            public void accept(List<DotaOutsPlayer> nbas) throws Exception {
                                getOutsPlayerResult.setData(nbas);
                            }
                        },
                        new OutsPlayerErrorHandler(this));
        onScopeStart(disposable);
    }

    /**
     * OutsPlayerErrorHandler calls this method; it only touches the player-stats result.
     */
    protected void onOutsPlayerError(ErrorInfo error) {
        getOutsPlayerResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 比赛统计
     *
     * @param battleId
     * @param hostId
     * @param guestId
     */
    public void getOutsStatistic(String battleId, String hostId, String guestId) {
        // Team statistics are requested by battle id and both team ids. The guestId parameter is
        // sent as awayId.
        Disposable disposable = getRxHttp(RxHttp
                .get(MatchHttpConstant.buildUrl(MatchHttpConstant.mobaMatchTeamStatisticsUrl)))
                .add("battleId", battleId)
                .add("hostId", hostId)
                .add("awayId", guestId)
                .asResponse(DotaOutsStatisticRes.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DotaOutsStatisticRes>() {
                            @Override
                            public void accept(DotaOutsStatisticRes res) throws Exception {
                                getOutsStatisticResult.setData(res);
                            }
                        },
                        new OutsStatisticErrorHandler(this));
        onScopeStart(disposable);
    }

    /**
     * OutsStatisticErrorHandler calls this method; it only touches the statistics result.
     */
    protected void onOutsStatisticError(ErrorInfo error) {
        getOutsStatisticResult.setError(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 经济曲线（金钱经验）
     *
     * @param battleId
     */
    public void getEconomicXp(String battleId) {
        // Only the battle id is sent; the parsed points go to observers without reshaping.
        Disposable disposable = getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.mobaMatchEconomicXpUrl)))
                .add("battleId", battleId)
                .asResponseList(EconomicXp.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EconomicXp>>() {
                            @Override
                            public void accept(List<EconomicXp> res) throws Exception {
                                getEconomicXpResult.setData(res);
                            }
                        },
                        new EconomicXpErrorHandler(this));
        onScopeStart(disposable);
    }

    /**
     * EconomicXpErrorHandler calls this method; it only touches the economic result.
     */
    protected void onEconomicXpError(ErrorInfo error) {
        getEconomicXpResult.setError(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * 英雄出场选手数据
     *
     * @param matchId
     * @param hostId
     * @param guestId
     */
    public void getPlayerInfo(String matchId, String hostId, String guestId) {
        // Players are requested per match and for both teams. As in getOutsStatistic, guestId is
        // sent as awayId.
        Disposable disposable = getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.dotaMatchTeamPlayersUrl)))
                .add("matchId", matchId)
                .add("hostId", hostId)
                .add("awayId", guestId)
                .asResponseList(DotaPlayerRes.class)
                .map(new Function<List<DotaPlayerRes>, List<DotaPlayerRes>>() {
                    @Override
                    public List<DotaPlayerRes> apply(List<DotaPlayerRes> dBasketballPlayerRes) throws Exception {
                        // A null list returns an empty list at once and skips the five-position
                        // padding, so this is the only way the result can have fewer than five
                        // rows.
                        if (dBasketballPlayerRes == null) {
                            return new ArrayList<>();
                        }
                        List<DotaPlayerRes> arrayList = new ArrayList();
                        // 按位置 1~5 排列，缺少的位置补空数据
                        for (int i = 1; i <= 5; i++) {
                            boolean r = false;
                            // For each position, the first response item with that position is
                            // used. Later duplicates, and items with positions outside 1 to 5, are
                            // dropped. For example, server entries at positions 2 and 4 give these
                            // rows: filler 1, server 2, filler 3, server 4, filler 5.
                            for (DotaPlayerRes res : dBasketballPlayerRes) {
                                if (res.getPosition() == i) {
                                    arrayList.add(res);
                                    r = true;
                                    break;
                                }
                            }
                            if (!r) {
                                // A filler row gets an empty players list, not an unset one, so it
                                // can be read like a server row.
                                DotaPlayerRes res = new DotaPlayerRes();
                                res.setPosition(i);
                                res.setPlayers(new ArrayList<>());
                                arrayList.add(res);
                            }
                        }
                        return arrayList;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DotaPlayerRes>>() {
                            @Override
                            public void accept(List<DotaPlayerRes> nbas) throws Exception {
                                getPlayerInfoResult.setData(nbas);
                            }
                        },
                        new PlayerInfoErrorHandler(this));
        onScopeStart(disposable);
    }

    /**
     * PlayerInfoErrorHandler calls this method; it only touches the player info result.
     */
    protected void onPlayerInfoError(ErrorInfo error) {
        getPlayerInfoResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

}
