/*
 * Serves team and player detail screens: each public method issues one GET, shaped by sport and
 * optional filters, and publishes the result into its own LiveDataWrap field. Requests run on the
 * IO scheduler and deliver on the main thread, using setData on success. On failure a
 * request-specific error handler object, built with this view model, reaches the private
 * on...Error setters through the public static handle... wrappers. Two requests reshape their
 * payload before delivery: recent matches are merged into date-and-tournament groups, and player
 * match records get header rows and capped child lists for an expandable list.
 */
package com.garneto.app1.match.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.CompetetionRecentMatchBean;
import com.garneto.app1.match.model.CompetetionTeamHonorStatisticsBean;
import com.garneto.app1.match.model.CompetetionTeamInfoBean;
import com.garneto.app1.match.model.CompetitionTeamMemberBean;
import com.garneto.app1.match.model.PlayerDetailInfoData;
import com.garneto.app1.match.model.PlayerDetailMatchBattleInfo;
import com.garneto.app1.match.model.PlayerDetailMatchRecord;
import com.garneto.app1.match.model.TeamtournamentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class CompetitionTeamVM extends BaseViewModel {

    /**
     * Each field is written by exactly one request method below, with either the parsed data or an
     * error code and message.
     */
    public LiveDataWrap<List<CompetitionTeamMemberBean>> getCompetitionMemberResult = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionDataBean> competetionTeamDataResult = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamtournamentBean>> getTeamTournamentDataResult = new LiveDataWrap<>();
    public LiveDataWrap<PlayerDetailInfoData> getPlayerInfoListResult = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionRecentMatchBean>> competetionTeamRecentMatchDataResult = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> competetionteamInfoHonorDataResult = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> competetionteamMeberTransferRecordResult = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> competetionteamMeberHonorstaticsResult = new LiveDataWrap<>();
    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each on...Error setter is declared to throw Exception, so the static handle... wrappers must
     * catch Throwable around the call.
     */
    private void onRecentMatchError(ErrorInfo error) throws Exception {
        competetionTeamRecentMatchDataResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    private void onTeamDataError(ErrorInfo error) throws Exception {
        competetionTeamDataResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    private void onTeamTournamentDataError(ErrorInfo error) throws Exception {
        getTeamTournamentDataResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
    private void onTeamHonorStatisticsError(ErrorInfo error) throws Exception {
        competetionteamMeberHonorstaticsResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
    private void onTeamInfoHonorError(ErrorInfo error) throws Exception {
        competetionteamInfoHonorDataResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
    private void onMemberTransferRecordError(ErrorInfo error) throws Exception {
        competetionteamMeberTransferRecordResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
    private void onCompetitionMemberListError(ErrorInfo error) throws Exception {
        getCompetitionMemberResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    private void onPlayerDetailInfoError(ErrorInfo error) throws Exception {
        // Logs the error under the same tag that the success path uses before setting it on the
        // field.
        Logan.i2("getPlayerInfoListResult", error);
        getPlayerInfoListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * isCompleted picks the finished-matches endpoint or the upcoming-matches endpoint. Pages hold
     * 10 items sorted in descending order.
     */
    public void getCompetetionRecentMatch(int sportId, int teamId, int page, boolean isCompleted) {
        String recentMatchUrl = isCompleted ? MatchHttpConstant.teamFinishMatchUrl : MatchHttpConstant.teamUpcomingMatchUrl;
        // The grouping map sits before observeOn, so it runs on the IO scheduler and the main
        // thread receives the finished groups.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(recentMatchUrl)))
                .add("teamId", teamId)
                .add("sportId", sportId)
                .add("sort", "desc")
                .add("limit", 10)
                .add("page", page)
                .asParser(new ResponseParser<PageResponse<CompetetionRecentMatchBean>>() {
                })
                .map(new Function<PageResponse<CompetetionRecentMatchBean>, Object>() {
                    @Override
                    public PageResponse<CompetetionRecentMatchBean> apply(PageResponse<CompetetionRecentMatchBean> bean) {
                        // A null page, a missing list or an empty list is returned untouched, so
                        // grouping runs only when there is something to group.
                        if (bean != null && bean.getList() != null && !(bean.getList().size() == 0)) {
                            List<CompetetionRecentMatchBean> list = bean.getList();
                            // LinkedHashMap keeps groups in the order their first match appears,
                            // so the server's descending order is preserved across groups.
                            LinkedHashMap<String, CompetetionRecentMatchBean> hashMap = new LinkedHashMap<>();
                            for (int i = 0; i < list.size(); i++) {
                                CompetetionRecentMatchBean info = list.get(i);
                                // The key is the text of matchTime before its first space joined
                                // to the tournament name. For example, matches at "X 10:00" and "X
                                // 18:00" in tournament A plus one in B give two groups, and the A
                                // entry holds both A matches.
                                String groupTag = info.matchTime.split(" ")[0] + info.tournamentName
                                        ;
                                if (hashMap.containsKey(groupTag)) {
                                    // The first match with a key becomes the group's entry; later
                                    // matches only contribute their getMatchMainInfo() to it, and
                                    // their other fields are dropped.
                                    CompetetionRecentMatchBean mainInfoBean = hashMap.get(groupTag);
                                    mainInfoBean.addListItem(info.getMatchMainInfo());
                                } else {
                                    hashMap.put(groupTag, info);
                                }
                            }
                            // The same list object is refilled with the group entries, so the page
                            // now holds one entry per group rather than one per match.
                            bean.getList().clear();
                            bean.getList().addAll(hashMap.values());
                            hashMap.clear();

                        }
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            // The cast is needed because the mapping Function is declared to
                            // return Object.
                            competetionTeamRecentMatchDataResult.setData((PageResponse<CompetetionRecentMatchBean>) s);
                        },
                        new CompetitionTeamScheduleErrorHandler(this)
                ));
    }

    /**
     * CS and KOG each have their own endpoint, and every other sport uses the shared MOBA one.
     * tournamentId and type are sent only when they are not -1, so -1 means no filter.
     */
    public void getCompetetionTeamData(int sportId,int teamId,int tournamentId, int type) {
        String teamDataUrl;
        if (sportId == MatchEnum.CS.code){
            //csgo
            teamDataUrl=MatchHttpConstant.csgoMatchTeamInfoV2Url;
        }else if (sportId==MatchEnum.KOG.code){
            //kog
            teamDataUrl=MatchHttpConstant.kogMatchTeamInfoV3Url;
        }else {
            //moba
            teamDataUrl=MatchHttpConstant.mobaMatchTeamInfoV2Url;
        }

        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(teamDataUrl)))
                .add("sportId", sportId)
                .add("teamId", teamId)
                .add("tournamentId",tournamentId,tournamentId != -1)
                .add("type", type, type != -1)
                .asParser(new ResponseParser<CompetetionDataBean>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            competetionTeamDataResult.setData(s);
                        },
                        new CompetitionTeamStatsErrorHandler(this)
                ));
    }

    /**
     * Unlike the other team requests, teamId arrives here as a String and is sent as given.
     */
    public void getCompetetionTeamtournamentData(int sportId, String teamId) {

        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.teamTournamentInfoUrl)))
                .add("sportId", sportId)
                .add("teamId", teamId)
                .asParser(new ResponseListParser<TeamtournamentBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            getTeamTournamentDataResult.setData(s);
                        },
                        new CompetitionTeamListErrorHandler(this)
                ));
    }
    /**
     * Fetches the team's honor totals in one response, with no paging, unlike the honor list
     * request below.
     */
    public void getCompetetionteamHonorstatistics(int sportId,int teamId) {

        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.teamMatchHonorStatisticsUrl)))
                .add("teamId", teamId)
                .add("sportId",sportId)
                .asParser(new ResponseParser<CompetetionTeamHonorStatisticsBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            competetionteamMeberHonorstaticsResult.setData(s);
                        },
                        new CompetitionTeamInfoErrorHandler(this)
                ));
    }


    /**
     * The caller supplies the page size as limit, and results are sorted in descending order.
     */
    public void getCompetetionteamInfoHonor(int sportId,int teamId,int page,int pagesize) {

        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.teamMatchHonorInfoUrl)))
                .add("teamId", teamId)
                .add("sportId",sportId)
                .add("sort","desc")
                .add("limit",pagesize)
                .add("page",page)
                .asParser(new ResponseParser<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            competetionteamInfoHonorDataResult.setData(s);
                        },
                        new CompetitionTeamHonorListErrorHandler(this)
                ));
    }

    /**
     * type is always sent, because no sentinel value skips it, unlike the -1 checks in
     * getCompetetionTeamData.
     */
    public void getCompetetionteamMemberTransferRecord(int sportId,int teamId,int type,int page,int pagesize) {

        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.teamTransfersRecordUrl)))
                .add("teamId", teamId)
                .add("sportId",sportId)
                .add("sort","desc")
                .add("limit",pagesize)
                .add("type",type)
                .add("page",page)
                .asParser(new ResponseParser<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            competetionteamMeberTransferRecordResult.setData(s);
                        },
                        new CompetitionTeamLineupErrorHandler(this)
                ));
    }
    /**
     * Sends the current user id from LoginManager.getUid2() together with the competition id and
     * sport.
     */
    public void getCompetitionMemberList(long compeId, int sportId) {
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.gameTournamentTeamDataListUrl)))
                .add("id", compeId)
                .add("sportId", sportId)
                .add("userId",LoginManager.getUid2())
                .asParser(new ResponseListParser<CompetitionTeamMemberBean>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            getCompetitionMemberResult.setData(s);
                        },
                        new CompetitionTeamPlayerListErrorHandler(this)
                ));
    }

    /**
     * CS players use their own endpoint, and every other sport uses the MOBA one.
     */
    public void getPlayerDetailInfo(int sportId,String playerId, String teamId,String competitionId,int tournamentsPeerType) {
        String playerInfoUrl;
        if (sportId == MatchEnum.CS.code) {
            //csgo
            playerInfoUrl = MatchHttpConstant.csgoMatchPlayerInfoV2Url;
        } else {
            //moba
            playerInfoUrl = MatchHttpConstant.mobaMatchPlayerInfoV2Url;
        }
        RxHttp rxHttp = RxHttp.get(MatchHttpConstant.buildUrl(playerInfoUrl))
                .add("playerId", playerId)
                .add("sportId", sportId)
                .add("teamId", teamId);
        // Exactly one filter is sent: tournamentId when competitionId is non-empty, otherwise
        // tournamentsPeerType as type.
        if (!TextUtils.isEmpty(competitionId)) {
            rxHttp.add("tournamentId", competitionId);
        } else {
            rxHttp.add("type", tournamentsPeerType);
        }

        // The reshaping map runs on the IO scheduler with the request, so only the finished list
        // reaches the main thread.
        onScopeStart(
                getRxHttp(rxHttp)
                .asParser(new ResponseParser<PlayerDetailInfoData>() {})
                .map(new Function<PlayerDetailInfoData, PlayerDetailInfoData>() {
                    @Override
                    public PlayerDetailInfoData apply(PlayerDetailInfoData data) {
                        if (data == null) {
                            return null;
                        }
                        // Player data without match records is delivered as is.
                        List<PlayerDetailMatchRecord> matchRecords = data.matchRecord;
                        if (matchRecords == null || matchRecords.isEmpty()) {
                            return data;
                        }
                        // groupData interleaves new header records with the original records, in
                        // their original order.
                        List<PlayerDetailMatchRecord> groupData = new ArrayList<>();
                        String oldTournamentName = "";
                        String oldDate = "";
                        String currentDate;
                        for (PlayerDetailMatchRecord itemData : matchRecords) {
                            // Only the yyyy-MM-dd part of matchTime is compared, so matches on the
                            // same day share a header whatever their time.
                            currentDate = TimeUtil.formatTime(TimeUtil.parseTime(itemData.matchTime), "yyyy-MM-dd");
                            // A header is added before the first record and whenever the
                            // tournament or day differs from the previous record. Only adjacent
                            // records merge, so tournaments A, A, B, A on one day give headers
                            // before the first, third and fourth records, seven entries in all. An
                            // empty tournament name also forces a header before the next record.
                            if (TextUtils.isEmpty(oldTournamentName) || !oldTournamentName.equals(itemData.tournamentName) || !oldDate.equals(currentDate)) {
                                oldTournamentName = itemData.tournamentName;
                                // The header copies the record's matchTime and tournament name.
                                groupData.add(new PlayerDetailMatchRecord(itemData.matchTime,oldTournamentName, 0));
                                oldDate = currentDate;
                            }
                            List<PlayerDetailMatchBattleInfo> info = itemData.matchBattleInfo;
                            if (info != null) {
                                List<BaseNode> subList = new ArrayList<>();
                                for (PlayerDetailMatchBattleInfo subItem : info) {
                                    // Each child gets its parent's matchId, and the requested
                                    // sportId is stored as its matchType.
                                    subItem.matchId = itemData.matchId;
                                    subItem.matchType = sportId;
                                    subList.add(subItem);
                                    // The size check comes after adding, so at most six battle
                                    // entries are kept; for example, nine become the first six.
                                    if (subList.size() == 6) {
                                        break;
                                    }
                                }
                                itemData.expandNode = subList;
                            }
                            // Every record starts collapsed, including records with no battle
                            // info.
                            itemData.setExpanded(false);
                            groupData.add(itemData);
                        }
                        data.matchRecord = groupData;
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Logs the reshaped result under the same tag as errors, then publishes it.
                    Logan.i2("getPlayerInfoListResult", s);
                    getPlayerInfoListResult.setData(s);
                }, new CompetitionTeamPlayerStatsErrorHandler(this))
        );
    }

    // Called by the error handlers; checked exceptions are passed on unchecked.
    public static void handleTeamTournamentDataError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onTeamTournamentDataError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void handleTeamHonorStatisticsError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onTeamHonorStatisticsError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void handleMemberTransferRecordError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onMemberTransferRecordError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void handleRecentMatchError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onRecentMatchError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void handleTeamInfoHonorError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onTeamInfoHonorError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Goes through onPlayerDetailInfoError, which is the only error setter here that also logs
     * before setting the error.
     */
    public static void handlePlayerDetailInfoError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onPlayerDetailInfoError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void handleTeamDataError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onTeamDataError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void handleCompetitionMemberListError(CompetitionTeamVM vm, ErrorInfo error) {
        try {
            vm.onCompetitionMemberListError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does not check the type and rethrows the original
        // throwable unchanged. The RuntimeException return type lets each wrapper write throw so
        // the compiler sees its catch block end.
        throw (T) thrown;
    }
}
