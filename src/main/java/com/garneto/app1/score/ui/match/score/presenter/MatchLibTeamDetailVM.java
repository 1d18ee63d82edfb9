/*
 * Loads the data shown on a team detail screen: follow and unfollow requests, season list, base
 * info, schedules, survey figures, transfers, team and player stats, coach and lineups. Each
 * request method builds a parameter map keyed by teamId, plus seasonIdArray or year where needed.
 * It hands that map, an endpoint and usually a LiveDataWrap target to the base class helpers, so
 * results reach the screen through the public fields rather than through return values. Most
 * endpoints are soccer addresses passed through getUrlWithSportType, which swaps them to
 * basketball addresses when sportType is 2.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.Coach;
import com.garneto.app1.baselib.api.data.LineupPlayer;
import com.garneto.app1.baselib.api.data.MatchLibTeamBaseInfo;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.baselib.api.data.MatchLibTeamTabSelect;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.PlayerTransfer;
import com.garneto.app1.baselib.api.data.PlayerTransferSurvery;
import com.garneto.app1.baselib.api.data.ScheduleMatch;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.TeamBasketSurveyInfo;
import com.garneto.app1.baselib.api.data.TeamData;
import com.garneto.app1.baselib.api.data.TeamDataBasketPlayer;
import com.garneto.app1.baselib.api.data.TeamDataPlayer;
import com.garneto.app1.baselib.api.data.TeamSoccerSurveyInfo;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchLibTeamDetailVM extends BaseViewModel {

    public MatchLibTeamDetailVM(@NonNull Application application, LifecycleOwner owner, FragmentManager manager) {
        super(application);
    }
    /**
     * Used only by postAppointment; every other request goes through the base class helpers.
     */
    private MatchHttpApi httpApi = new MatchHttpApi();
    /**
     * Observers read each request's outcome from the public LiveDataWrap fields below; each one is
     * the target of the method whose result type matches it.
     */
    public LiveDataWrap<List<MatchLibTeamSeason>> seasons = new LiveDataWrap<>();
    public LiveDataWrap<MatchLibTeamBaseInfo> baseInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPlanBean>> matchPlan = new LiveDataWrap<>();
    public LiveDataWrap<SoccerSurveyDigital> soccerSurveryDigital = new LiveDataWrap<>();
    public LiveDataWrap<TeamSoccerSurveyInfo> soccerSurveryInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamTabSelect>> tabSelect = new LiveDataWrap<>();

    public LiveDataWrap<List<ScheduleMatch>> scheduleMatch = new LiveDataWrap<>();

    public LiveDataWrap<PlayerTransfer> playerTransfer = new LiveDataWrap<>();
    public LiveDataWrap<PlayerTransferSurvery> playerTransferShort = new LiveDataWrap<>();
    public LiveDataWrap<List<Integer>> playerTransferYears = new LiveDataWrap<>();
    public LiveDataWrap<TeamData> teamData = new LiveDataWrap<>();

    public LiveDataWrap<TeamBasketSurveyInfo> teamBasketSurveyInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataPlayer>> teamDataPlayer = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataBasketPlayer>> teamDataBasketPlayer = new LiveDataWrap<>();
    public LiveDataWrap<Coach> coach = new LiveDataWrap<>();
    public LiveDataWrap<List<LineupPlayer>> lineupPlayers = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamSeason>> lineupSelect = new LiveDataWrap<>();
    public LiveDataWrap<List<LineupPlayer>> baskballPlayers = new LiveDataWrap<>();
    public LiveDataWrap<Integer> baskballPlayersSize = new LiveDataWrap<>();

    //被关注
    public void follow(int teamId, int sportType) {
        // sportType is sent in the body and also picks the endpoint; post gets no LiveData target,
        // so no result is published to any field of this class.
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("sportType", sportType);
        post(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_TEAMFOLLOW, sportType));
    }

    //被取消关注
    public void unfollow(int teamId, int sportType) {
        // Mirrors follow with the unfollow endpoint and the same two parameters.
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("sportType", sportType);
        post(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_TEAMUNFOLLOW, sportType));
    }


    public void getSeasonList(int teamId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // Only teamId is sent; sportType only selects the endpoint.
        getEntityList(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_TIMESELECT, sportType), seasons, MatchLibTeamSeason.class);
    }

    /**
     * 基本资料
     *
     * @param teamId
     */
    public void getBaweInfo(int teamId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // A single object, so getEntity rather than getEntityList; the result goes to baseInfo.
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_BASEINFO,sportType), baseInfo, MatchLibTeamBaseInfo.class);
    }

    /**
     * 比赛计划
     *
     * @param teamId
     * @param seasonIdArray
     */
    public void schedule(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // seasonIdArray is forwarded as the caller's string, with no parsing or checks here.
        data.put("seasonIdArray", seasonIdArray);
        getEntityList(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_SURVEY_SCHEDULE, sportType), matchPlan, MatchPlanBean.class);
    }


    /**
     * 足球概况-数字
     *
     * @param teamId
     * @param seasonIdArray
     */
    public void digital(int teamId, String seasonIdArray, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonIdArray);
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_SURVEY_DIGITAL, sportType), soccerSurveryDigital, SoccerSurveyDigital.class);
    }

    /**
     * 足球概况-信息
     *
     * @param teamId
     * @param seasonIdArray
     */
    public void info(int teamId, String seasonIdArray, int sportType) {
        // 2 为篮球
        if (sportType == 2) {
            // Basketball goes to infoBaskball so the response is parsed as TeamBasketSurveyInfo
            // into teamBasketSurveyInfo; without the early return the soccer request below would
            // also run and be parsed as the soccer type.
            infoBaskball(teamId, seasonIdArray,sportType);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonIdArray);
        // Reached for any sportType other than 2, e.g. 1, so the soccer address is used unchanged.
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_SURVEY_INFO, sportType), soccerSurveryInfo, TeamSoccerSurveyInfo.class);
    }

    public void infoBaskball(int teamId, String seasonIdArray,int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonIdArray);
        // Uses the same survey-info constant as info; the basketball address is substituted only
        // when sportType is 2.
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_SURVEY_INFO, sportType), teamBasketSurveyInfo, TeamBasketSurveyInfo.class);
    }

    /**
     * 获取球队栏目
     */
    public void tabSelect(int teamId, String id, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // The id argument is sent under the seasonIdArray key.
        data.put("seasonIdArray", id);
        getEntityList(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_TABSELECT, sportType), tabSelect, MatchLibTeamTabSelect.class);
    }

    /**
     * 获取球队赛程
     *
     * @param id
     */
    public void getScheduleMatchList(int teamId, String id, int hostGuestType, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", id);
        data.put("hostGuestType", hostGuestType);
        // Uses the callback form of getEntityList instead of a LiveData target so every item can
        // be touched before publishing; the unchecked cast relies on the list having been parsed
        // with ScheduleMatch.class.
        getEntityList(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_SCHEDULE_DETAL, sportType), it -> {
            List<ScheduleMatch> list = (List<ScheduleMatch>) it;
            // Writes each item's two Asian rate strings back through their setters, using the
            // values its getters return, before the list is published.
            for (int i = 0; i < list.size(); i++) {
                ScheduleMatch item = list.get(i);
                list.get(i).setAsiaRate2ndStr(item.getAsiaRate2ndStr());
                list.get(i).setAsiaRateStr(item.getAsiaRateStr());
            }
            scheduleMatch.setData(list);
            return null;
        }, info -> {
            // Failures land in the same scheduleMatch field as an error carrying the server's code
            // and message, so observers see success and failure in one place.
            scheduleMatch.setError(((ErrorInfo) info).getErrorCode(), ((ErrorInfo) info).getErrorMsg());
            return null;
        }, ScheduleMatch.class);
    }

    /**
     * 球员转会列表
     *
     * @param teamId
     */
    public void getPlayerTransfer(int teamId, int year, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // year goes in as an int here, while getPlayerTransferShort sends a string under the same
        // key.
        data.put("year", year);
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_ADDENDUM_PLAYERTRANSFER, sportType), playerTransfer, PlayerTransfer.class);
    }

    /**
     * 球员转会列表
     *
     * @param teamId
     */
    public void getPlayerTransferShort(int teamId, String years, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // years is sent as a string under the singular key year.
        data.put("year", years);
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_SURVEY_PLAYERTRANSFER, sportType), playerTransferShort, PlayerTransferSurvery.class);
    }

    /**
     * 转会年份
     *
     * @param teamId
     */
    public void getPlayerSelectList(int teamId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // The response is parsed as a plain list of Integer into playerTransferYears.
        getEntityList(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_ADDENDUM_PLAYERTRANSFER_SELECT, sportType), playerTransferYears, Integer.class);
    }

    /**
     * 球队数据列表
     *
     * @param teamId
     */
    public void getTeamData(int teamId, String seasonId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonId);
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_DATA_STAT, sportType), teamData, TeamData.class);
    }
    /**
     * 球队球员数据列表
     *
     * @param teamId
     */
    public void getDataPlayer(int teamId, String seasonId) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonId);
        // Uses the basketball player-stat constant directly with no sportType rewrite, so every
        // call requests the same address.
        getEntityList(data, MatchHttpApi.DATA_BANK_BASKETBALL_TEAM_PLAYER_DATA_STAT, teamDataPlayer, TeamDataPlayer.class);
    }

    /**
     * 球队获取首发阵容列表
     *
     * @param teamId
     */
    public void getLineupBasketBallPlayer(int teamId, String seasonId) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonId);
        // Also a fixed basketball address with no rewrite; results go to teamDataBasketPlayer.
        getEntityList(data, MatchHttpApi.DATA_BANK_BASKETBALL_TEAM_LINEUP_PLAYER, teamDataBasketPlayer, TeamDataBasketPlayer.class);
    }

    /**
     * 领队总教练数据
     *
     * @param teamId
     */
    public void getCoach(int teamId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // Only teamId is sent; the coach comes back as a single object.
        getEntity(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_LINEUP_COACH, sportType), coach, Coach.class);
    }

    /**
     * 球队获取首发阵容列表
     *
     * @param teamId
     * @param periodId
     */
    public void getLineupPlayers(int teamId, String periodId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        // periodId is sent under the seasonIdArray key.
        data.put("seasonIdArray", periodId);
        getEntityList(data, getUrlWithSportType(MatchHttpApi.DATA_BANK_SOCCER_TEAM_LINEUP_PLAYER, sportType), lineupPlayers, LineupPlayer.class);
    }


    /**
     * 获取篮球首发阵容
     *
     * @param teamId
     */
    public void getBasketBall_Survery_PlayerLineup(int teamId, String seasonId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonId);
        // A fixed basketball address, so no sportType rewrite applies; the list fills
        // baskballPlayers.
        getEntityList(data, MatchHttpApi.DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP, baskballPlayers, LineupPlayer.class);
    }

    /**
     * 获取篮球首发阵容size
     *
     * @param teamId
     */
    public void getBasketBall_Survery_PlayerLineupSize(int teamId, String seasonId, int sportType) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("seasonIdArray", seasonId);
        // The response is a single Integer count, published to baskballPlayersSize.
        getEntity(data, MatchHttpApi.DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP_SIZE, baskballPlayersSize, Integer.class);
    }

    public void postAppointment(boolean isCancel, String matchId, LifecycleCallback<String> callback) {
        // isCancel picks the cancel or the add request; the outcome goes to the caller's callback,
        // not to any LiveData here.
        if (isCancel)
            httpApi.postAppointmentCancel(matchId, callback);
        else
            httpApi.postAppointmentAdd(matchId, callback);
    }

    // 篮球(2)时将足球接口地址换成篮球接口地址
    String getUrlWithSportType(String url, int sportType) {
        // Any value other than 2 returns the address untouched.
        if (sportType != 2)
            return url;
        // Example: with sportType 2, an address containing the prefix followed by
        // -score/data/bank/soccer comes back with basketball in place of soccer; an address
        // without that segment comes back unchanged from String.replace.
        return url.replace(StringChartEncrypt.url_qiu + "-score/data/bank/soccer", StringChartEncrypt.url_qiu + "-score/data/bank/basketball");
    }
}
