package com.garneto.app1.baselib.api;

import android.text.TextUtils;
import capture.utils.SchedulersUtils;
import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.api.data.FifaRankData;
import com.garneto.app1.baselib.api.data.FootballPlayerListBean;
import com.garneto.app1.baselib.api.data.MatchLibRankData;
import com.garneto.app1.baselib.api.data.MatchLibSeasonResponse;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.baselib.api.data.MatchTipsBean;
import com.garneto.app1.baselib.api.data.PtMatchBean;
import com.garneto.app1.baselib.api.data.RoundInfoResponse;
import com.garneto.app1.baselib.api.data.ScheduleMatch;
import com.garneto.app1.baselib.api.data.ScheduleMatchResponse;
import com.garneto.app1.baselib.api.data.SelectItem;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.baselib.api.entity.CusResDataBean;
import com.garneto.app1.baselib.api.entity.TennisMatchStatisticsBean;
import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.baselib.entity.MatchLibGroup;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballPlayerInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.data.FilterOdsAllBean;
import com.garneto.app1.score.data.MatchDetailBallRankBeanItemBean;
import com.garneto.app1.score.data.MatchDetailShooterRankBean;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.score.utils.YPanTransformation;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Match-data requests. Each method appends one of the paths below to getBaseUrl(), sends the given
 * values as named parameters, and hands the parsed result to the callback. The returned Disposable
 * is the caller's handle on the request.
 */
public class MatchHttpApi extends BaseHttpApi {

    private static final String MATCH_SEASONS_LIST = PREFIX + "/v4/league/seasons";

    private static final String MATCH_PLAYER_SHOOTER_RANK = PREFIX + "/v5/player/shooterRank";

    private static final String MATCH_PLAYER_BALL_RANK = PREFIX + "/v6/match/queryTeamRank";//球队内的排行队员

    public static final String MATCH_TENNIS_STATICS = PREFIX + "/match/contrast/tennis/statics";//网球对比

    /**
     * The "%S" is filled with String.format. For a number it only prints the digits, so matchId
     * 123 gives "/v1/tips/list/123". For a string it would upper-case the value.
     */
    public static final String MATCH_TIPS_LIST = PREFIX + "/v1/tips/list/%S";

    //球员赛季数据
    public static final String URL_MATCH_FOOTBALL_THIS_SEASON = PREFIX + "/v9/queryTeamSeasonStat4List";
    //欧指走势
    public static final String API_GET_FB_TREND_MATCH = PREFIX + "/v9/queryMatchOTrend";

    //欧指常用公司接口
    public static final String API_GET_FB_INDEX_MY_BOOK =StringChartEncrypt.url_qiu+"-score/query/user/book";

    //欧指更多公司接口
    public static final String API_GET_FB_INDEX_MORE_COMPANY =StringChartEncrypt.url_qiu+"-score/query/my/book";

    //欧指查询的筛选项
    public static final String API_ODS_FILTER_SEARCH = PREFIX + "/v2/" + StringChartEncrypt.ods + "/filter/search";

    //赛事列表
    public static final String URL_MATCH_TOURNAMENT_DATA_LIST = StringChartEncrypt.url_dd+"-esport-score/data/api/v1/game/tournament/data/list";

    //接口请求 赛事下拉框数据
    private static final String URL_MATCH_LIB_ROUND_LIST = PREFIX + "/data/bank/soccer/schedule/round/select";
    //接口请求 赛事下拉框数据
    private static final String URL_MATCH_LIB_ROUND_LIST_BASKETBALL = PREFIX + "/data/bank/basketball/schedule/round/select";

    //赛程列表
    private static final String URL_SCHEDULE_MATCH_LIST = PREFIX + "/data/bank/soccer/schedule/round/detail";
    //篮球赛程
    private static final String URL_SCHEDULE_MATCH_LIST_Basketball = PREFIX + "/data/bank/basketball/schedule/round/detail";


    //接口请求 球员身价
    private static final String URL_MATCH_LIB_Rank_Player = PREFIX + "/data/bank/soccer/info/valueRank";
    //接口请求 国家队排名
    private static final String URL_MATCH_LIB_Rank_Fifa = PREFIX + "/data/bank/soccer/info/fifaRank";
    //接口请求 联赛附加信息
    private static final String URL_MATCH_LIB_Rank_extend = PREFIX + "/data/bank/soccer/season/extend";

    //接口请求 世界排名下拉接口
    private static final String URL_MATCH_LIB_Activity_Rank_Select = PREFIX + "/data/bank/soccer/worldRank/clubRank/select";
    //接口请求 俱乐部排名
    private static final String URL_MATCH_LIB_Activity_Rank_Club = PREFIX + "/data/bank/soccer/worldRank/clubRank";
    //接口请求 足球国家队排名
    private static final String URL_MATCH_LIB_Activity_Rank_Country_Football = PREFIX + "/data/bank/soccer/worldRank/countryRank";
    //接口请求 篮球国家队排名
    private static final String URL_MATCH_LIB_Activity_Rank_Country_baskiball = PREFIX + "/data/bank/basketball/worldRank/countryRank";

    //相关联赛
    public static final String RELATE_LEAGUE_LIST = StringChartEncrypt.url_qiu+"-score/v2/app/getLeagueList";
    // 足球比赛-赛事-概况
    private static final String FootBall_HomePage_GaiKuang_Match_ZiLiao = StringChartEncrypt.url_qiu+"-score/data/bank/soccer/survey/info";

    //app发送预约
    public static final String ANCHOR_POST_APPOINTMENT_ADD = StringChartEncrypt.url_qiu+"-score/anonymous/v1/app/appointment/add";
    //app取消预约
    public static final String ANCHOR_POST_APPOINTMENT_CANCEL = StringChartEncrypt.url_qiu+"-score/anonymous/v1/app/appointment/cancel";

    //篮球球员-时间段查询接口
    public static final String DATA_BASKETBALL_PLAYER_MATCH_TIME_SELECT = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/recent/match/timeSelect";

    //足球球员-时间段查询接口
    public static final String DATA_FOOTBALL_PLAYER_MATCH_TIME_SELECT = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/recent/match/timeSelect";

    //标记pts已阅读
    public static String PT_MATCH_PTS_STATUS = PREFIX + "/openai/matches/" + StringChartEncrypt.pts + "/%s/read";

    //赛事查询专家分析是否开启
    public static final String GET_CAN_OPENAI = StringChartEncrypt.url_qiu+"-score/openai/matches/" + StringChartEncrypt.pts + "/v3/%s";

    public <T> Disposable getMatchTipsList(int matchId, ScopeCallback<List<MatchTipsBean>> callback) {
        // The match id goes into the path rather than into a parameter.
        return getApi(RxHttp.t(getBaseUrl() + String.format(MATCH_TIPS_LIST, matchId)))
                .r(MatchTipsBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                            callback.onSuccess(data);
                        },
                        new ScopeErrorHandler18(callback));
    }

    public Disposable getMatchTournamentList(int gameId,String zhuangt,ScopeCallback<List<MatchLibGroup>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_TOURNAMENT_DATA_LIST))
                .a("sportId", gameId)
                .a("type", zhuangt)
                .r(MatchLibGroup.class)
                .I(data -> {
                    return data;
                })
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                            callback.onSuccess(data);
                        },
                        new AddCollectionErrorHandler(callback));
    }

    public Disposable getMatchZiLiao(String mSeasonId,ScopeCallback<SoccerSurveyInfo> callback) {
        return getApi(RxHttp.t(getBaseUrl() + FootBall_HomePage_GaiKuang_Match_ZiLiao))
                .a("seasonId", mSeasonId)
                .q(SoccerSurveyInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                            callback.onSuccess(data);
                        },
                        new ScopeErrorMediaHandler(callback));
    }
    //欧指更多公司接口
    public Disposable getMoreCompany(ScopeCallback<CusResDataBean> callback) {
        return getApi(RxHttp.t(BaseHttpApi.getBaseUrl() + API_GET_FB_INDEX_MORE_COMPANY))
                .q(CusResDataBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data),new ScopeErrorHandler25(callback));
    }
    //欧指常用公司接口
    public Disposable getMyBook(ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.t(BaseHttpApi.getBaseUrl() + API_GET_FB_INDEX_MY_BOOK))
                .r(CusDataBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data),new ScopeErrorRelay26(callback));
    }
    //欧指查询的筛选项
    public Disposable getOdsFilter(String mSeasonId, int mCurrStatus ,int bookId,ScopeCallback<FilterOdsAllBean> callback) {
        return getApi(RxHttp.t(BaseHttpApi.getBaseUrl() + API_ODS_FILTER_SEARCH))
                .a("status", mCurrStatus == 0 ? "" : String.valueOf(mCurrStatus))
                .a("date", mSeasonId)
                .a("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_ods_company_id()))
                .q(FilterOdsAllBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorListHandler(callback));
    }
    //  欧指走势 请求网络
    public Disposable getPLMath(Map<String, String> objectMap,ScopeCallback<String> callback) {
        // Every entry of objectMap is sent as it is. The body comes back as a raw String, and the
        // caller must parse it.
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_TREND_MATCH))
                .c(objectMap)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                            callback.onSuccess(data);
                        },
                        new ScopeErrorAuthHandler(callback));
    }
    //球队内的排行队员
    public Disposable getPlayerBallRank(Integer seasonId, int pageSize, int currPage,int teamId,LifecycleCallback<List<MatchDetailBallRankBeanItemBean>> callback){
        RxHttp mRxHttp = getApi(RxHttp.t(getBaseUrl() + MATCH_PLAYER_BALL_RANK));

        // The seasonId, limit and page parameters are sent only when seasonId is non-null. Without
        // it, the request carries statType alone.
        if(seasonId!=null){
            mRxHttp.a("seasonId", seasonId)
                    .a("limit", currPage)
                    .a("page", pageSize);
        }
        // Unlike getPlayerShooterRank, statType is always sent here, even when teamId is 0.
        mRxHttp.a("statType", teamId);
        return mRxHttp.r(MatchDetailBallRankBeanItemBean.class)
                .d(RxLife.d(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new LifecycleErrorRelay(callback));
    }

    public Disposable getPlayerCarrerTimeSelect(String playerId, boolean isLanqiu, ScopeCallback<List<MatchLibTeamSeason>> callback){
        // When isLanqiu is true, the basketball time-range path is used. When it is false, the
        // football path is used. Both take the same playerId parameter.
        return getApi(RxHttp.t(getBaseUrl() + (isLanqiu ? DATA_BASKETBALL_PLAYER_MATCH_TIME_SELECT : DATA_FOOTBALL_PLAYER_MATCH_TIME_SELECT)))
                .a("playerId", playerId)
                .r(MatchLibTeamSeason.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelayFourB(callback));
    }

    public Disposable getPlayerInfo(int matchId, int mTeamLeftPlayerAD, int mTeamLeftAHLD, int mTeamLeftHomeAway, ScopeCallback<FootballPlayerInfo> callback){
        return getApi(RxHttp.t(getBaseUrl() + CommonHttpConstant.FOOTBALL_PLAYER_INFO))
                .a("matchId", matchId)
                .a("playerId", mTeamLeftPlayerAD)
                .a("teamId", mTeamLeftAHLD)
                .a("position", mTeamLeftHomeAway)
                .q(FootballPlayerInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                },new ScopeErrorRelay12(callback));
    }

    //球员本赛季详情
    public Disposable getPlayerListThisSeason(String mTeamId, int mSeasonID,ScopeCallback<FootballPlayerListBean> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_FOOTBALL_THIS_SEASON))
                .a("teamId", mTeamId)
                .a("seasonId", mSeasonID)
                .q(FootballPlayerListBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new PaymentErrorHandler(callback));
    }
    //射手榜
    public Disposable getPlayerShooterRank(Integer seasonId, int pageSize, int currPage,int teamId,LifecycleCallback<MatchDetailShooterRankBean> callback){
        // This builds the same parameters as getPlayerBallRank. The differences are that a zero
        // teamId leaves statType out, and the result is one bean rather than a list.
        RxHttp mRxHttp = getApi(RxHttp.t(getBaseUrl() + MATCH_PLAYER_SHOOTER_RANK));

        if(seasonId!=null){
            mRxHttp.a("seasonId", seasonId)
                    .a("limit", currPage)
                    .a("page", pageSize);
        }
        // 0 means "no stat type", so the parameter is left out entirely.
        if (teamId != 0){
            mRxHttp.a("statType", teamId);
        }
        return mRxHttp.q(MatchDetailShooterRankBean.class)
                .d(RxLife.d(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new LifecycleErrorRelay2(callback));
    }

    //俱乐部/国家队排名
    public Disposable getRankAllData(Map<String, Object> objectMap, int mSportId,	ScopeCallback<List<FifaRankData>> callback) {
        // mSportId 1 is the club ranking. Its response wraps the rows in an object, so it is read
        // as a JSONObject and the "list" field is parsed into FifaRankData.
        if (mSportId == 1) {
            String url = URL_MATCH_LIB_Activity_Rank_Club;

            return getApi(RxHttp.t(getBaseUrl() + url))
                    .c(objectMap)
                    .q(JSONObject.class)
                    .d(RxLife.e(callback.getOwner()))
                    .b(htmlBaseData -> {
                        // The "list" field must hold a JSON array of rows. The club branch returns
                        // here, so the code below runs only for other sport ids.
                        callback.onSuccess(JSONObject.parseArray(htmlBaseData.getString("list"), FifaRankData.class));
                    }, new ScopeErrorRelay20(callback));
        }
        // The code below handles sport ids other than 1. With 2 it uses the football country
        // ranking, and with 3 the basketball one. Any other value leaves the path empty, and the
        // request goes to getBaseUrl() alone.
        String url2 = "";
        if (mSportId == 2) {
            url2 = URL_MATCH_LIB_Activity_Rank_Country_Football;
        }
        // url3 starts as url2 so that the football path chosen for 2 survives when the check for 3
        // fails.
        String url3 = url2;
        if (mSportId == 3) {
            url3 = URL_MATCH_LIB_Activity_Rank_Country_baskiball;
        }
        // The country rankings return the list directly, so no "list" unwrapping is done here.
        return getApi(RxHttp.t(getBaseUrl() + url3))
                .c(objectMap)
                .r(FifaRankData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(htmlBaseData -> {
                    callback.onSuccess(htmlBaseData);
                }, new ScopeErrorHandler32(callback));
    }

    //世界排名下拉接口
    public Disposable getRankAllDataSelect(ScopeCallback<List<SelectItem>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_Activity_Rank_Select))
                .r(SelectItem.class)
                .d(RxLife.e(callback.getOwner()))
                .b(htmlBaseData -> {
                    callback.onSuccess(htmlBaseData);
                }, new ScopeErrorRelay7(callback));
    }

    //联赛附加信息
    public Disposable getRankExtend(String mSeasonId,ScopeCallback<MatchLibRankData.Extend> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_Rank_extend))
                .a("seasonId", mSeasonId)
                .q(MatchLibRankData.Extend.class)
                .d(RxLife.e(callback.getOwner()))
                .b(iScoreBaseResponseBaseData -> {
                    callback.onSuccess(iScoreBaseResponseBaseData);
                }, new ScopeErrorHandler37(callback));
    }
    //国家队排名
    public Disposable getRankFifa(String mSeasonId,ScopeCallback<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_Rank_Fifa))
                .a("seasonId", mSeasonId)
                .r(MatchLibRankData.FifaRank.class)
                .d(RxLife.e(callback.getOwner()))
                .b(iScoreBaseResponseData -> {
                    callback.onSuccess(iScoreBaseResponseData);
                }, new ScopeErrorRelay29(callback));
    }

    //球员身价
    public Disposable getRankPlayer(String mSeasonId,ScopeCallback<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_Rank_Player))
                .a("seasonId", mSeasonId)
                .r(MatchLibRankData.PlayerRank.class)
                .d(RxLife.e(callback.getOwner()))
                .b(bankApiResponseData -> {
                    callback.onSuccess(bankApiResponseData);
                }, new ScopeErrorHandler44(callback));
    }

    //相关联赛
    public Disposable getRelateLeagueList(String leagueId,ScopeCallback<String> callback) {
        return getApi(RxHttp.t(getBaseUrl() + RELATE_LEAGUE_LIST))
                .a("leagueId", leagueId)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(bankApiResponseData -> {
                    callback.onSuccess(bankApiResponseData);
                }, new ScopeErrorRelay13(callback));
    }

    //获取赛事列表
    public Disposable getRoundList(String mSeasonId, int gameId,ScopeCallback<RoundInfoResponse> callback) {
        // gameId 1 selects the soccer round list and 2 the basketball one. Any other id leaves the
        // path empty, and only the base URL is requested.
        String urlRound = "";
        if (gameId == 1) {
            urlRound = URL_MATCH_LIB_ROUND_LIST;
        }
        if (gameId == 2) {
            urlRound = URL_MATCH_LIB_ROUND_LIST_BASKETBALL;
        }

        return getApi(RxHttp.t(getBaseUrl() + urlRound))
                .a("seasonId", mSeasonId)
                .q(RoundInfoResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(roundInfoResponse -> {
                    callback.onSuccess(roundInfoResponse);
                }, new ScopeErrorTimeoutHandler(callback));
    }

    //获取赛程列表详情
    public Disposable getScheduleMatchList(String mSeasonId, String groupId , String roundId, String bo, int mSportId,	ScopeCallback<ScheduleMatchResponse> callback) {
        String urlRoundList = URL_SCHEDULE_MATCH_LIST;
        // Only sport id 1 is treated as football. Every other id, not only basketball's, gets the
        // basketball schedule path.
        if (mSportId != 1) {// 篮球
            urlRoundList = URL_SCHEDULE_MATCH_LIST_Basketball;
        }
        return getApi(RxHttp.t(getBaseUrl() + urlRoundList))
                .a("seasonId", mSeasonId)
                .a("bo", bo)
                .a("groupId", groupId)
                .a("round", roundId)
                .q(ScheduleMatchResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse matchLibUpDataResponse) throws Exception {
                        // Before the response reaches the callback, each match's two Asia rate
                        // strings are replaced in place by their YPanTransformation.getValue form.
                        // Callers therefore receive the converted text, not the raw value.
                        for (int i = 0; i < matchLibUpDataResponse.getMatches().size(); i++) {
                            ScheduleMatch item = matchLibUpDataResponse.getMatches().get(i);
                            item.setAsiaRateStr(YPanTransformation.getValue(item.getAsiaRateStr()));
                            item.setAsiaRate2ndStr(YPanTransformation.getValue(item.getAsiaRate2ndStr()));
                        }
                        callback.onSuccess(matchLibUpDataResponse);
                    }
                }, new ScopeErrorHandler39(callback));
    }

    //获取赛季列表
    public Disposable getSeasonList(String mLeagueId, ScopeCallback<MatchLibSeasonResponse> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_SEASONS_LIST))
                .a("leagueId", mLeagueId)
                .q(MatchLibSeasonResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(iScoreBaseResponseBaseData -> {
                            callback.onSuccess(iScoreBaseResponseBaseData);
                        },
                        new ScopeErrorHandler8(callback));
    }

    //网球对比    这里独立请求网络并处理数据
    public Disposable getTenisMatchStatis(Map<String, Object> objectMap,LiveDataWrap<List<TennisMatchStatisticsBean>> callback) {
        // This call is not bound to an owner's lifecycle through RxLife. The caller has to dispose
        // the returned Disposable once the result is no longer wanted.
        return getApi(RxHttp.t(getBaseUrl() + MATCH_TENNIS_STATICS))
                .c(objectMap)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(strgz -> {
                    List<TennisMatchStatisticsBean> list = new ArrayList<>();
                    // A null or empty body is not an error. The callback still receives an empty
                    // list.
                    if (!TextUtils.isEmpty(strgz)) {
                        JSONObject object = JSONObject.parseObject(strgz);
                        // The body must be a JSON object whose "datas" field holds an array of
                        // TennisMatchStatisticsBean rows.
                        list.addAll(JSONObject.parseArray(object.getString("datas"), TennisMatchStatisticsBean.class));
                    }
                    callback.onSuccess(list);
                }, new LiveDataErrorHandler(callback));
    }

    //赛事查询专家分析是否开启
    public <T> Disposable get_can_openAi(String mid,ScopeCallback<PtMatchBean> callback) {
        // The match id fills the "%s" in the path. The response text is ignored and the callback
        // always gets null, so success only signals that the request completed.
        return getApi(RxHttp.t(getBaseUrl() + String.format(GET_CAN_OPENAI, mid)))
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(bankApiResponseData -> {
                    callback.onSuccess(null);
                }, new ScopeErrorRelayEight(callback));
    }

    //标记pts已阅读
    public <T> Disposable modMatchPtStatus(String mid,ScopeCallback<String> callback) {
        // This uses RxHttp.u, not the RxHttp.t used by the queries. The body is discarded, and the
        // callback receives null.
        return getApi(RxHttp.u(getBaseUrl() + String.format(PT_MATCH_PTS_STATUS, mid)))
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(bankApiResponseData -> {
                    callback.onSuccess(null);
                }, new ScopeErrorHandler4(callback));
    }

    // app发送预约
    public Disposable postAppointmentAdd(String mid, LifecycleCallback<String> callback) {
        // The current user's id from getUid() is sent alongside the match id. The booking is
        // therefore made for whoever is signed in when the call is made.
        return getApi(RxHttp.v(getBaseUrl() + ANCHOR_POST_APPOINTMENT_ADD))
                .a("userId", getUid())
                .a("matchId", mid)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new LifecycleErrorHandler2(callback));
    }

    //app取消预约
    public Disposable postAppointmentCancel(String mid, ApiCallback<String> callback) {
        // This sends the same userId and matchId pair as postAppointmentAdd. It has no RxLife
        // binding, so the caller must dispose the returned Disposable itself.
        return getApi(RxHttp.v(getBaseUrl() + ANCHOR_POST_APPOINTMENT_CANCEL))
                .a("userId", getUid())
                .a("matchId", mid)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(iScoreNewGzListItemData -> {
                    callback.onSuccess(iScoreNewGzListItemData);
                }, new ApiErrorNotifier(callback));
    }
}
