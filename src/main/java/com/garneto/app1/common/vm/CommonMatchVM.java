/*
 * Backs match screens with a ViewModel whose request methods each send one RxHttp call and publish
 * the outcome into a LiveDataWrap field that observers watch. Each call is wrapped by getRxHttp
 * and registered through onScopeStart, subscribes on a background scheduler and observes on the
 * main thread. Success writes data into the field, and failure goes to an error-handler object
 * built with this view model. The static ...Failed helpers copy an ErrorInfo's code and message
 * into the matching field with setError. The two getMatchInfo overloads share one field, and
 * timeRefresh travels with both the data and the error.
 */
package com.garneto.app1.common.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.baselib.data.MatchSurvey;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseParser;

public class CommonMatchVM extends BaseViewModel {

    /**
     * Format template whose single %s is filled with the match ID in getOpenAiPtStatus; being
     * public, static and non-final, it can be reassigned from anywhere.
     */
    public static String PT_MATCH_PTS_STATUS = StringChartEncrypt.url_qiu + "-score/openai/matches/" + StringChartEncrypt.pts + "/%s/read";

    /**
     * Each field below holds the latest result or error of one request type, and each is created
     * eagerly, so observers can attach before any request runs.
     */
    public LiveDataWrap<MatchInfo> getMatchInfoResult = new LiveDataWrap<>();
    //用户投票结果
    public LiveDataWrap<Integer> voteLiveData = new LiveDataWrap<>();
    public LiveDataWrap<MatchSurvey> matchSurveyLiveData = new LiveDataWrap<>();

    /**
     * Both collection fields receive the ID that was sent, not the server's reply, so observers
     * learn which item changed.
     */
    public LiveDataWrap<String> addCollectionResult = new LiveDataWrap<>();
    public LiveDataWrap<String> cancelCollectionResult = new LiveDataWrap<>();
    /**
     * These two receive the raw string the server returned, unlike the collection fields above.
     */
    public LiveDataWrap<String> getCompetitionTeamCollectResult = new LiveDataWrap<>();
    public LiveDataWrap<String> getPlayerCollectResult = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> ptResultStatus = new LiveDataWrap<>();

    /**
     * 关注（收藏）单个球员、比赛
     */
    public void addCollection(int type, String id) {
        // type is sent under the key game and id under matchId, the same body shape as
        // cancelCollection; the response text is ignored.
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + CommonHttpConstant.ADD_COLLECTION))
                .add("game", type)
                .add("matchId", id)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> addCollectionResult.setData(id), new AddCollectionErrorHandler(this)));
    }

    /**
     * Takes the view model explicitly because it is static; the error replaces whatever
     * addCollectionResult held.
     */
    public static void addCollectionFailed(CommonMatchVM host, ErrorInfo errorInfo) {
        host.addCollectionResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 取消关注（收藏）单个球员、比赛
     */
    public void cancelCollection(int game, String matchId) {
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + CommonHttpConstant.CANCEL_COLLECTION))
                .add("game", game)
                .add("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> cancelCollectionResult.setData(matchId), new CancelCollectionErrorHandler(this)));
    }

    public static void cancelCollectionFailed(CommonMatchVM host, ErrorInfo errorInfo) {
        host.cancelCollectionResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 获取openai阅读状态
     */
    public void getOpenAiPtStatus(String matchId) {
        // A null or empty ID returns without a request, so ptResultStatus receives neither data
        // nor an error.
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        // Example: matchId 123 replaces %s in the template, and the result is appended to the base
        // URL.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + String.format(PT_MATCH_PTS_STATUS, matchId)))
                .asResponse(String.class)  // 虽返回结果为true  但接口返回的类型是string  转boolean
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> ptResultStatus.postData("true".equalsIgnoreCase(s)), new OpenAiPtStatusErrorHandler(this)));

    }

    public static void openAiPtStatusFailed(CommonMatchVM host, ErrorInfo errorInfo) {
        host.ptResultStatus.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    public void getMatchInfo(String matchId, boolean timeRefresh) {
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + CommonHttpConstant.MATCH_INFO))
                .add("matchId", matchId)
                .asParser(new ResponseParser<MatchInfo>() {
                })
                .map(new Function<MatchInfo, MatchInfo>() {
                    @Override
                    public MatchInfo apply(MatchInfo matchInfo) {
                        // Assigns a shared static on LiveHttpApi every time a response is parsed,
                        // before the null check, so other code reading requestType sees this
                        // value.
                        LiveHttpApi.requestType = 7;
                        // A null body becomes an empty MatchInfo, so the subscriber below receives
                        // an object.
                        if (matchInfo == null) return new MatchInfo();
                        else {
                            // Replacing a missing list with an empty one lets the loop below run
                            // without a null check.
                            if (matchInfo.getBattleIds() == null) matchInfo.setBattleIds(new ArrayList<String>());

                            List<String> tmpList = matchInfo.getBattleIds();
                            List<Long> battleIdLong = new ArrayList<>();

                            for (String tmpVal : tmpList) {
                                battleIdLong.add(StringParser.parseLong(tmpVal));
                            }

                            return matchInfo;
                        }
                    }
                })
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchInfo -> {
                    Logan.w2("getMatchInfo", matchInfo);
                    // The flag is stored on the object and also passed to setData.
                    if (matchInfo != null) matchInfo.setTimeRefresh(timeRefresh);
                    getMatchInfoResult.setData(matchInfo, timeRefresh);
                }, new MatchInfoErrorHandler(this, timeRefresh)));
    }

    public CommonMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Logs under the same tag as the success path and forwards timeRefresh, so the error carries
     * the same flag as the request that failed.
     */
    public static void matchInfoFailed(CommonMatchVM host, boolean timeRefresh, ErrorInfo errorInfo) {
        Logan.w2("getMatchInfo", errorInfo);
        host.getMatchInfoResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), timeRefresh);
    }


    /**
     * 赛程详情
     */
    public void getMatchInfo(String matchId) {
        // Convenience overload for a normal load: it always passes timeRefresh as false.
        Logan.w2("getMatchInfo", "matchId=" + matchId);
        getMatchInfo(matchId, false);
    }

    public void competitionTeamCollectionReq(int id, int sportId, boolean isSelect) {
        // isSelect picks the select or unselect endpoint, and the body is the same either way.
        // This call subscribes on Schedulers.io() instead of SchedulersUtils.background().
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + (isSelect ? CommonHttpConstant.COMPETITION_TEAM_SELECT : CommonHttpConstant.COMPETITION_TEAM_UNSELECT)))
                .add("id", id)
                .add("sportId", sportId)
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> getCompetitionTeamCollectResult.setData(s),
                        new CompetitionTeamCollectionErrorHandler(this)
                )
        );
    }

    public static void competitionTeamCollectionFailed(CommonMatchVM host, ErrorInfo errorInfo) {
        host.getCompetitionTeamCollectResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public void playerCollectionReq(String id, int sportId, boolean isSelect) {
        // Same endpoint choice and scheduler as competitionTeamCollectionReq, but the id is a
        // String here rather than an int.
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + (isSelect ? CommonHttpConstant.PLAYER_SELECT : CommonHttpConstant.PLAYER_UNSELECT)))
                .add("id", id)
                .add("sportId", sportId)
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> getPlayerCollectResult.setData(s), new PlayerCollectionErrorHandler(this))
        );
    }

    public static void playerCollectionFailed(CommonMatchVM host, ErrorInfo errorInfo) {
        host.getPlayerCollectResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * 提交投票
     *
     * @param matchId
     * @param team    投票类型
     */
    public void vote(String matchId, int team) {
        // userId is read from LoginManager when the request is built, not passed in. On success
        // voteLiveData receives the submitted team value, not the server's reply.
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + CommonHttpConstant.VOTE))
                        .add("matchId", matchId)
                        .add("userId", LoginManager.getUserId())
                        .add("type", team)
                        .asResponse(String.class)
                        .subscribeOn(SchedulersUtils.background())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> voteLiveData.setData(team), new VoteErrorHandler(this))
        );
    }

    public static void voteFailed(CommonMatchVM host, ErrorInfo errorInfo) {
        host.voteLiveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public void getMatchSurvey(String matchId) {
        // The response is parsed into MatchSurvey and published unchanged; errors go to
        // matchSurveyLiveData through matchSurveyFailed's setError.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + CommonHttpConstant.MATCH_SURVEY))
                .add("matchId", matchId)
                .asResponse(MatchSurvey.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchSurvey -> {
                    matchSurveyLiveData.setData(matchSurvey);
                }, new MatchSurveyErrorHandler(this)));
    }

    public static void matchSurveyFailed(CommonMatchVM host, ErrorInfo errorInfo) {
        host.matchSurveyLiveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
