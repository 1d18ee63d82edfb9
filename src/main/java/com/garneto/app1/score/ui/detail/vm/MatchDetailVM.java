/*
 * Backs the match detail screen. It loads the match item together with its tip flag and follow
 * state, the related matches, the video URL, the chat room join, and the current match info. The
 * three match info loaders hit the same endpoint but publish into separate wrappers: data,
 * dataAuto and dataRefresh. The first two reconcile the server bean with live push state held in
 * shared singletons: the football and basketball push caches and BasketballTimeManager. Newer
 * pushed scores, times and statuses override older server values. Several requests merge two or
 * three Rx streams and replace some failures with empty results, so one failing source does not
 * cancel the others.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.constant.BaseAppConfig;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.response.MatchRelateResponse;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchListItemRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.PsScore;
import com.garneto.app1.common.im.entity.PsStatus;
import com.garneto.app1.common.im.iminterface.LiveDataICallback;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.utils.VidLiveUtil;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.manager.BasketballTimeManager;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.BaseScoreVM;
import com.garneto.app1.score.ui.match.scorelist.vm.MatchListOdsResponseFunction;
import com.garneto.app1.score.ui.match.scorelist.vm.MatchListPeriodAndStatsResponseFunction;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;
import com.garneto.app1.score.ui.match.scorelist.vm.RelateMatchConsumer;
import com.garneto.app1.score.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class MatchDetailVM extends BaseScoreVM {
    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    /**
     * Zero means "not generated yet". getRandomId fills this lazily, once per view model instance.
     */
    private int randomId;

    /**
     * Receives errors from the merged related-match stream in getRelateMatchDataList. The
     * successful items go to RelateMatchConsumer.
     */
    public LiveDataWrap<String> relateLiveData = new LiveDataWrap<>();
    /**
     * Fed through the LiveDataICallback that joinChatRoom passes to the room join call.
     */
    public LiveDataWrap<Boolean> mRoomJoinLiveData = new LiveDataWrap<>();


    //数据请求成功
    public LiveDataWrap<MatchItemBean> matchItemSuccess = new LiveDataWrap<>();
    //某场比赛是否有分析
    public LiveDataWrap<Integer> matchTipSuccess = new LiveDataWrap<>();

    //两个接口都请求成功
    public LiveDataWrap<Boolean> reqAllComplete = new LiveDataWrap<>();

    /**
     * Filled by loadMatchInfo, the initial load that merges push data.
     */
    public LiveDataWrap<MatchItemBean> getData() {
        return data;
    }

    /**
     * The three wrappers separate the results of loadMatchInfo, loadMatchInfoAuto and
     * refreshMatchInfo. Observers can then react differently to an initial load, a timed reload
     * and a manual refresh.
     */
    private LiveDataWrap<MatchItemBean> data = new LiveDataWrap<>();
    private LiveDataWrap<MatchItemBean> dataAuto = new LiveDataWrap<>();
    private LiveDataWrap<MatchItemBean> dataRefresh = new LiveDataWrap<>();


    public LiveDataWrap<MatchItemBean> getDataAuto() {
        return dataAuto;
    }

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<MatchItemBean> getDataRefresh() {
        return dataRefresh;
    }

    /**
     * 获取比赛信息
     */
    public void getMatchItemWithTip(int matchId) {
        // Both requests are merged and items arrive in whichever order the responses come back.
        // The tips request turns its errors into an empty stream, so only a failure of the
        // match-play request reaches the error handler. reqAllComplete fires only when both
        // streams complete without error.
        Observable.merge(
                matchHttpApi.getApi(RxHttp.get(String.format(MatchHttpApi.MATCH_HAS_TIPS, matchId))).asResponse(Integer.class).onErrorResumeNext(Observable.empty()),
                matchHttpApi
                        .getApi(RxHttp.get(MatchHttpApi.MATCH_PLAY))
                        .add("id", matchId)
                        .add("userId", BaseHttpApi.loadUserId())
                        .asResponse(MatchItemBean.class)
        )
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    // The merged stream carries two types, so the instanceof check decides which
                    // wrapper gets the item.
                    if (o instanceof  Integer) {
                        matchTipSuccess.setData((Integer) o);
                    } else if (o instanceof MatchItemBean) {
                        MatchItemBean itemBean = (MatchItemBean) o;
                        UserInfo userInfo = LoginManager.getUserInfo();

                        // The follow lookup reports through an asynchronous callback. The latch
                        // and the one-slot array let this handler wait for its result before
                        // publishing the bean.
                        CountDownLatch latch = new CountDownLatch(1);
                        final FollowedEntity[] resultHolder = new FollowedEntity[1];
                        // A logged-in user's follow state is looked up by uid. Otherwise it is
                        // looked up by device id.
                        if (userInfo != null) {
                            FollowedRepository.queryFollowedByUser(itemBean.getMatchId(), itemBean.sportId, String.valueOf(userInfo.getUid()), new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity result) {
                                    resultHolder[0] = result;
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    // On a database error the holder stays null, so the match is
                                    // published as not followed.
                                    latch.countDown();
                                }
                            });
                        } else {
                            FollowedRepository.queryFollowedByDevice(itemBean.getMatchId(), itemBean.sportId, BaseHttpApi.getDeviceId(), new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity result) {
                                    resultHolder[0] = result;
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    latch.countDown();
                                }
                            });
                        }

                        try {
                            // The wait is capped at 2 seconds, and the boolean result is ignored.
                            // On a timeout the holder is usually still null and focus becomes 0.
                            latch.await(2, TimeUnit.SECONDS);

                            FollowedEntity followEntity = resultHolder[0];
                            if (followEntity != null) {
                                itemBean.setFocus(1);
                            } else {
                                itemBean.setFocus(0);
                            }
                            matchItemSuccess.setData(itemBean);
                            // A static field on LiveHttpApi, so the sport of the last loaded match
                            // is shared with code outside this view model.
                            LiveHttpApi.sportId = itemBean.getSportId();

                        } catch (InterruptedException ignore) {}
                    }
                }, throwable -> {
                    // Errors use code 0 with the throwable's message. After an error the
                    // completion action does not run, so reqAllComplete stays unset.
                    matchItemSuccess.setError(0, throwable.getMessage());
                }, () -> {
                    reqAllComplete.setData(true);
                });
    }

    public int getRandomId() {
        if (randomId == 0) {
            // nextInt(899999) yields 0 to 899998. Adding 100000 gives 100000 to 999998, so the id
            // always has six digits and is never zero. It is therefore generated only once.
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    /**
     * id is sent as the leagueId of the related-league request. type and sportType are handed to
     * RelateMatchConsumer for the successful items.
     */
    public void getRelateMatchDataList(String id, int type, int sportType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", TimeUtil.formatDate(new Date(), TimeUtil.DATE_FORMAT));
        params.put("sportType", sportType);
        //取默认的博彩公司ID
        params.put("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_ods_company_id()));
        // userId is sent only for a positive uid. Anonymous requests omit it.
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);

        //判断请求状态
        String status = getStatus(params);
        // A status of "" or "0" means the earlier list requests have all finished.
        boolean requestAllFinish = "".equals(status) || status.equals("0");
        // With no cached matches for this sport, the request asks for the complete list
        // (isComplete 1). With a cache it asks for an incremental one (isComplete 0).
        boolean isFullRefresh = MatchListItemRepository.hasCachedMatches(sportType);
        //判断请求状态
        params.put("isComplete", !isFullRefresh ? 1 : 0);
        if (isFullRefresh) {
            // Finished match ids are sent only when a cache exists and the earlier requests are
            // all done. The server can then skip those matches.
            if (requestAllFinish) {
                //发送已经完全请求的比赛
                params.put("finishMatchIds", MatchListItemRepository.getCachedMatchIds(sportType));
            }
        }

        //比赛时间和场景
        Observable periodObservable = getPeriodObservable(params);

        Observable odsObservable = getOdsObservable(params);


        Observable matchRelateMatchsObservable = matchHttpApi.getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + MatchHttpApi.RELATE_LEAGUE_LIST)).add("leagueId", id).asResponse(MatchRelateResponse.class).subscribeOn(SchedulersUtils.getScheduler());

        // A failure of the odds or period request is replaced by an empty response, so the merge
        // continues. Only an error from the related-league request reaches the OnError below.
        Observable onErrorResumeNextZip = odsObservable
                .onErrorResumeNext(Observable.just(MatchListOdsResponseFunction.buildEmpty()));

        Observable onErrorResumeNext =
                periodObservable
                        .onErrorResumeNext(Observable.just(MatchListPeriodAndStatsResponseFunction.buildEmpty()));


        //通过三个请求，比赛时间和场景，赔率，关联的比赛
        onScopeStart(Observable.merge(onErrorResumeNext, onErrorResumeNextZip, matchRelateMatchsObservable).observeOn(AndroidSchedulers.mainThread()).subscribe(new RelateMatchConsumer(this, type, sportType), new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
                Logan.d("matchRelate--> onError, getThrowable=" + errorInfo.getThrowable());
                relateLiveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
            }
        }));
        //判断是否是足球，就直接请求事件
        if (getSportType(params) == 1) {
            getMatchDataListEvents(params, RefreshType.NO_LOADING);
        }
    }

    /**
     * Falls back to 0 when data is null or the room id is not a parsable long. For example,
     * "12345" gives 12345 and "abc" gives 0.
     */
    public Long getRoomId(MatchItemBean data) {
        Long roomId = 0L;
        try {
            if (data != null) {
                roomId = Long.parseLong(data.getRoomId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return roomId;
    }

    public LiveDataWrap<String> videoUrlData = new LiveDataWrap<>();

    public void getVideoPlayUrl(String id, String liveUrl) {
        // The literal string "null" is treated like a missing URL. Either one triggers a signed
        // request for the play URL. Any other value is published unchanged.
        if (TextUtils.isEmpty(liveUrl) || "null".equalsIgnoreCase(liveUrl)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("appid", "YOUR_VIDEO_APP_ID");
            map.put("vid", id);
            map.put("time", String.valueOf(System.currentTimeMillis()));
            // The string that gets signed is built from appid, vid and time only. "sign" is added
            // to the map afterwards, so it is sent but not part of the signed source.
            String source = new VidLiveUtil().buildQueryString(map);
            String signParams = new VidLiveUtil().signParams(source);
            map.put("sign", signParams);
            matchHttpApi.getApi(RxHttp.get(BaseAppConfig.getLiveUrl()))
                    .addAll(map)
                    .asObject(String.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(s -> {
                        Logan.d("getVideoPlayUrl s:" + s);
                        VidLiveUtil.LiveBean liveBean = new Gson().fromJson(s, VidLiveUtil.LiveBean.class);
                        videoUrlData.setData(liveBean.getLiveUrl());
                    }, throwable -> {
                        Logan.d("getVideoPlayUrl throwable:" + throwable);
                        // A failure publishes an empty URL rather than an error, so observers see
                        // "" when no stream is available.
                        videoUrlData.setData("");
                    });
        } else {
            videoUrlData.setData(liveUrl);
        }
    }

    public LiveDataWrap<String> getVideoUrlData() {
        return videoUrlData;
    }

    //加入聊天室
    public void joinChatRoom(MatchItemBean data) {
        // data must be non-null. The room id is converted to a string for the join call, and the
        // outcome lands in mRoomJoinLiveData.
        PsUtils.getInstance().joinRoom(String.valueOf(data.getRoomId()), new LiveDataICallback(mRoomJoinLiveData));
    }

    /**
     * Initial load. The server bean is reconciled with cached push data before it is published to
     * data. Sport 1 uses the football push cache and sport 2 uses the basketball one. Other sports
     * are published unchanged.
     */
    public void loadMatchInfo(int id) {
        onScopeStart(matchHttpApi.getMatchPlayInfo(id, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                data.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                int sportId = matchItemBean.sportId;
                if (sportId == 1) {
                    Object object = FootballDataManager.getInstance().getPushDataCache().get("PushScore_" + matchItemBean.matchId);
                    if (object instanceof PsScore) {
                        if (object != null) {
                            PsScore data = (PsScore) object;
                            Logan.i("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + matchItemBean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                            // Pushed score data wins only when strictly newer. For example, push
                            // timestamp 1005 against server 1000 copies the pushed time and
                            // scores, while equal timestamps keep the server values.
                            if (data.updateTimestamp > matchItemBean.getUpdateTimestamp()) {
                                // A pushed matchTime of 0 is not copied, so a missing push field
                                // cannot erase the server's start time.
                                if (data.matchTime > 0) {
                                    matchItemBean.setMatchTime(data.matchTime);
                                }
                                matchItemBean.setTimePlayed(data.timePlayed);
                                matchItemBean.setHostTeamScore(data.getHostTeamScore());
                                matchItemBean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }
                } else if (sportId == 2) {
                    Object object = BasketballDataManager.getInstance().getPushDataCache().get("PushScore_" + matchItemBean.matchId);
                    if (object instanceof PsScore) {
                        if (object != null) {
                            PsScore data = (PsScore) object;
                            Logan.i("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + matchItemBean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                            if (data.updateTimestamp > matchItemBean.getUpdateTimestamp()) {
                                if (data.matchTime > 0) {
                                    matchItemBean.setMatchTime(data.matchTime);
                                }
                                matchItemBean.setTimePlayed(data.timePlayed);
                                matchItemBean.setHostTeamScore(data.getHostTeamScore());
                                matchItemBean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }

                    // The basketball clock cache wins when its timestamp is equal or newer, which
                    // is looser than the strict check above. If the server is newer, the cache is
                    // moved forward with the server's values, which may already include the pushed
                    // time merged above. When there is no cache entry, nothing is added.
                    BasketballTimeManager manager = BasketballTimeManager.INSTANCE;
                    PsStatus value = manager.getValue(manager.getKey(matchItemBean.matchId));
                    if (value != null) {
                        if (value.getUpdateTimestamp() >= matchItemBean.getUpdateTimestamp()) {
                            matchItemBean.setTimePlayed(value.getTimePlayed());
                            matchItemBean.setMatchStatus(value.getStatus());
                            matchItemBean.setMatchStatusCode(value.getStatusCode());
                        } else {
                            manager.updateValue(matchItemBean.matchId, matchItemBean.timePlayed, matchItemBean.matchStatus, matchItemBean.matchStatusCode, matchItemBean.getUpdateTimestamp());
                        }
                    }
                }

                data.setData(matchItemBean);
            }
        }));
    }

    /**
     * Reconciles push data exactly like loadMatchInfo but publishes to dataAuto. For basketball
     * the bean is also stamped with the caller's timeRunning. For football timeRunning is not
     * used.
     */
    public void loadMatchInfoAuto(int id, int timeRunning) {
        onScopeStart(matchHttpApi.getMatchPlayInfo(id, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dataAuto.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                int sportId = matchItemBean.sportId;
                if (sportId == 1) {
                    Object object = FootballDataManager.getInstance().getPushDataCache().get("PushScore_" + matchItemBean.matchId);
                    if (object instanceof PsScore) {
                        if (object != null) {
                            PsScore data = (PsScore) object;
                            Logan.i("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + matchItemBean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                            if (data.updateTimestamp > matchItemBean.getUpdateTimestamp()) {
                                if (data.matchTime > 0) {
                                    matchItemBean.setMatchTime(data.matchTime);
                                }
                                matchItemBean.setTimePlayed(data.timePlayed);
                                matchItemBean.setHostTeamScore(data.getHostTeamScore());
                                matchItemBean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }
                } else if (sportId == 2) {
                    Object object = BasketballDataManager.getInstance().getPushDataCache().get("PushScore_" + matchItemBean.matchId);
                    if (object instanceof PsScore) {
                        if (object != null) {
                            PsScore data = (PsScore) object;
                            Logan.i("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + data.updateTimestamp + ", bean.getUpdateTimestamp=" + matchItemBean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                            if (data.updateTimestamp > matchItemBean.getUpdateTimestamp()) {
                                if (data.matchTime > 0) {
                                    matchItemBean.setMatchTime(data.matchTime);
                                }
                                matchItemBean.setTimePlayed(data.timePlayed);
                                matchItemBean.setHostTeamScore(data.getHostTeamScore());
                                matchItemBean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }

                    BasketballTimeManager manager = BasketballTimeManager.INSTANCE;
                    PsStatus value = manager.getValue(manager.getKey(matchItemBean.matchId));
                    if (value != null) {
                        if (value.getUpdateTimestamp() >= matchItemBean.getUpdateTimestamp()) {
                            matchItemBean.setTimePlayed(value.getTimePlayed());
                            matchItemBean.setMatchStatus(value.getStatus());
                            matchItemBean.setMatchStatusCode(value.getStatusCode());
                        } else {
                            manager.updateValue(matchItemBean.matchId, matchItemBean.timePlayed, matchItemBean.matchStatus, matchItemBean.matchStatusCode, matchItemBean.getUpdateTimestamp());
                        }
                    }
                    // Set after the cache merge, so the caller's running flag always overrides any
                    // value from the server or cache.
                    matchItemBean.setTimeRunning(timeRunning);
                }

                dataAuto.setData(matchItemBean);
            }
        }));
    }

    /**
     * Publishes the server bean to dataRefresh without consulting any push cache or clock cache.
     */
    public void refreshMatchInfo(int id) {
        onScopeStart(matchHttpApi.getMatchPlayInfo(id, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dataRefresh.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                dataRefresh.setData(matchItemBean);
            }
        }));
    }
}
