/*
 * Drives the followed-matches screen: adds or cancels a follow for either a device or a logged-in
 * user, loads the followed-match list, and loads extra per-match data, publishing each outcome
 * through its own LiveDataWrap field. Network calls go through FollowedHttpApi or RxHttp and are
 * registered with onScopeStart. The list request is post-processed on the worker scheduler before
 * it reaches the main thread. That post-processing fills gaps from the football cache and local
 * static info, and it brings the local follow records in line with what the server returned.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.FollowedResultBean;
import com.garneto.app1.baselib.data.match.MatchEventBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.baselib.repository.StaticInfoRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ThreadPoolUtils;
import com.garneto.app1.score.data.FollowedHttpApi;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.manager.MatchEventDataManager;
import com.garneto.app1.score.ui.match.parser.MatchEventsStringStreamParser;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchEventListResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.garneto.app1.score.utils.YPanTransformation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

public class FollowedVM extends BaseViewModel {
    private FollowedHttpApi followedHttpApi = new FollowedHttpApi();
    /**
     * Receives one FollowedResultBean per successful add, carrying the parsed match event for the
     * followed match; failures are reported with matchId and sportType instead of the HTTP code.
     */
    public LiveDataWrap<FollowedResultBean> addFollowedResult = new LiveDataWrap<>();
    /**
     * On success holds the cancelled matchId with its sport type; on failure holds the server
     * code, message and sport type.
     */
    public LiveDataWrap<Integer> cancelFollowedResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListExtendsResponse> matchExtendsEntityResult = new LiveDataWrap<>();
    /**
     * Followed-match list after post-processing, tagged with the RefreshType that triggered the
     * load.
     */
    public LiveDataWrap<List<MatchScheduleListItemBean>> attentionDataList = new LiveDataWrap<>();

    public FollowedVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 设备添加关注数据
     *
     * @param matchId  赛事ID
     * @param deviceId 设备号
     */
    private FollowedEntity buildFollowed4Device(int matchId, int sportType, String deviceId) {
        // Device-keyed record: userId is forced to an empty string and the int ids are stored as
        // strings, e.g. matchId 123 becomes "123".
        FollowedEntity followedEntity = new FollowedEntity();
        followedEntity.setSportType(String.valueOf(sportType));
        followedEntity.setUserId("");
        followedEntity.setDeviceId(deviceId);
        followedEntity.setMatchId(String.valueOf(matchId));
        return followedEntity;
    }

    /**
     * 用户添加关注数据
     *
     * @param matchId 赛事ID
     * @param userId  用户id
     */
    private FollowedEntity buildFollowed4User(int matchId, int sportType, String userId) {
        // User-keyed counterpart of buildFollowed4Device: deviceId is empty and userId carries the
        // account id.
        FollowedEntity followedEntity = new FollowedEntity();
        followedEntity.setSportType(String.valueOf(sportType));
        followedEntity.setUserId(userId);
        followedEntity.setDeviceId("");
        followedEntity.setMatchId(String.valueOf(matchId));
        return followedEntity;
    }


    private MatchEventBean parseMatchEvent(int matchId, List<String> matchEventStrList) {

        // An empty bean is the fallback when there is nothing to parse, so callers get a non-null
        // object for a null list or an unparseable stream.
        MatchEventBean matchEventBean = new MatchEventBean();
        if (matchEventStrList == null) {
            return matchEventBean;
        }

        MatchEventsStringStreamParser matchEventsStringStreamParser
                = new MatchEventsStringStreamParser(matchEventStrList);
        MatchEventListResponse matchEventListResponse = matchEventsStringStreamParser.startParse();
        // The parser may return nothing usable; in that case the empty fallback bean is kept.
        if (matchEventListResponse == null || matchEventListResponse.dataList == null) {
            return matchEventBean;
        }

        HashMap<Integer, MatchEventBean> matchEventBeanHashMap = matchEventListResponse.dataList;
        // Lookup by match id in the parsed map; if the stream holds no entry for this match the
        // result is null, not the empty fallback.
        MatchEventBean eventBean = matchEventBeanHashMap.get(matchId);
        matchEventBean = eventBean;

        return matchEventBean;
    }


    /**
     * 设备添加关注
     */
    public void addFollowed4Device(int matchId, int sportType, String deviceId) {
        // The add-follow response body is a list of event strings for the match, which
        // parseMatchEvent turns into a single MatchEventBean.
        onScopeStart(followedHttpApi.addFollowed4Device(matchId, sportType, deviceId,
                new LifecycleCallback<Response<List<String>>>(getOwner()) {
            @Override
            public void onSuccess(Response<List<String>> response) {
                FollowedResultBean followedResultBean = new FollowedResultBean();
                MatchEventBean matchEventBean = parseMatchEvent(matchId, response.getData());
                followedResultBean.matchEventBean = matchEventBean;
                followedResultBean.matchId = matchId;
                followedResultBean.sportType = sportType;
                //写入缓存
                MatchEventDataManager.getInstance().put(followedResultBean.matchEventBean);
                // Publishes only after the event has been written to the shared
                // MatchEventDataManager cache, so observers reading that cache see the new entry.
                addFollowedResult.postData(followedResultBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The error is tagged with matchId as its first value, together with the message
                // and sport type, so observers can match it to the request.
                addFollowedResult.setError(matchId, msg, sportType);
            }
        }));
    }

    /**
     * 账号添加关注
     */
    public void addFollowed4User(int matchId, int sportType, String userId) {
        onScopeStart(followedHttpApi.addFollowed4User(matchId, sportType, userId, new LifecycleCallback<Response<List<String>>>(getOwner()) {
            @Override
            public void onSuccess(Response<List<String>> response) {
                FollowedResultBean followedResultBean = new FollowedResultBean();

                MatchEventBean matchEventBean = parseMatchEvent(matchId, response.getData());
                followedResultBean.matchEventBean = matchEventBean;
                followedResultBean.matchId = matchId;
                followedResultBean.sportType = sportType;
                //写入缓存
                MatchEventDataManager.getInstance().put(followedResultBean.matchEventBean);

                addFollowedResult.postData(followedResultBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                addFollowedResult.setError(matchId, msg, sportType);
            }
        }));
    }


    /**
     * 设备取消关注
     *
     * @param matchId 赛事ID
     * @param type    运动类型，1：足球
     */
    public void cancelFollowed4Device(int matchId, int type) {
        onScopeStart(followedHttpApi.cancelFollowed4Device(matchId, type,
                new LifecycleCallback<Response<String>>(getOwner()) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response body is ignored; success alone triggers publishing matchId
                        // and type.
                        cancelFollowedResult.setData(matchId, type);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        cancelFollowedResult.setError(code, msg, type);
                    }
                }));
    }


    /**
     * 账号取消关注
     *
     * @param matchId 赛事ID
     * @param type    运动类型，1：足球
     */
    public void cancelFollowed4User(int matchId, int type) {
        // Same flow as cancelFollowed4Device, but the request is made for the logged-in account
        // instead of the device.
        onScopeStart(followedHttpApi.cancelFollowed4User(matchId, type,
                new LifecycleCallback<Response<String>>(getOwner()) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelFollowedResult.setData(matchId, type);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        cancelFollowedResult.setError(code, msg, type);
                    }
                }));
    }

    protected Observable<MatchListExtendsResponse> getExtendsObservable(Map<String, Object> params) {
        // Posts the params as JSON and reads the body as a list of strings, which
        // MatchListExtendsResponseFunction turns into a MatchListExtendsResponse on the worker
        // scheduler.
        return followedHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_EXTENDS))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.workerScheduler())
                .map(new MatchListExtendsResponseFunction());
    }


    /**
     * 获取关注列表
     */
    public void getMatchAttention(int sportType, int sortType, int page, RefreshType type) {
        // Convenience overload that loads without a date filter; the empty string makes the full
        // overload skip the "date" param.
        getMatchAttention(sportType, sortType, page, type, "");
    }

    public void getMatchDataListExtends(Map<String, Object> params, RefreshType refreshType) {
        if (params == null) {
            params = new HashMap<>();
        }
        // userId is added only for a positive uid, so anonymous requests carry no userId at all.
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            params.put("userId", BaseHttpApi.getUid());
        }
        params.put("isFormated", 1);
        // Read after the caller's params are in place; it falls back to 1 when no sportType is
        // given.
        int sportType = getSportType(params);
        long lastTime = 0;
        boolean shouldRefresh = true;
        // 定时刷新时，3分钟内已更新过则跳过
        if (RefreshType.TIMER_LOADING == refreshType) {
            lastTime = MatchExtendsRepository.getUpdateTime(sportType);
            // Throttle for timer refreshes only: a stored time 100000 ms old is below 180000 ms
            // and the request is skipped, while a stored time of 0 (never saved) always lets it
            // through. Other refresh types ignore the stored time.
            if (System.currentTimeMillis() - lastTime < 60 * 3 * 1000 && lastTime > 0) {
                shouldRefresh = false;
            }
        }
        if (!shouldRefresh) {
            return;
        }
        // Copied into an effectively final local so the anonymous Consumer below can use it.
        final int sportTypeF = sportType;
        onScopeStart(getExtendsObservable(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<MatchListExtendsResponse>() {
                    @Override
                    public void accept(MatchListExtendsResponse response) throws Exception {
                        if (response != null) {
                            HashMap<Integer, MatchExtendsEntity> listHashMap = response.dataList;
                            // The update time is stored only when the response actually held
                            // entries, so an empty or null result does not hold back the next
                            // timer refresh for three minutes.
                            if (listHashMap != null && listHashMap.size() > 0) {
                                MatchExtendsRepository.saveUpdateTime(sportTypeF, System.currentTimeMillis());
                            }
                        }
                        // Published even when response is null, so observers still get an update
                        // for this refreshType.
                        matchExtendsEntityResult.setData(response, refreshType);
                    }
                }, new FollowedErrorHandler(this, refreshType)));
    }

    /**
     * Defaults to 1. A sportType stored as anything but an Integer (for example the String "2")
     * throws ClassCastException when cast; the exception is caught and 1 is returned.
     */
    protected int getSportType(Map<String, Object> params) {
        int mode = 1;
        try {
            if (params.get("sportType") != null) {
                mode = (int) params.get("sportType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;
    }

    public void getMatchAttention(int sportType, int sortType, int page, RefreshType refreshType,
                                  String date) {
        // Every param is sent as a string, unlike getMatchDataListExtends, which sends typed
        // values.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        params.put("sportType", String.valueOf(sportType));
        params.put("page", "");
        params.put("sortType", String.valueOf(sortType));
        String uid = "";
        String deviceId = "";
        // When logged in, "userId" carries the account uid; otherwise the same key carries the
        // device id. Only the matching final* copy is filled, and that choice decides later
        // whether user-keyed or device-keyed local records are used.
        if (LoginManager.getUserInfo() != null) {
            uid = BaseHttpApi.getUidStr();
            params.put("userId", uid);
        } else {
            deviceId = BaseHttpApi.getDeviceId();
            params.put("userId", deviceId);
        }
        String finalUid = uid;
        String finalDeviceId = deviceId;
        // Plain GET whose body is parsed into MatchScheduleListItemBean items; the map step below
        // runs on the worker scheduler, so its blocking waits stay off the main thread.
        onScopeStart(followedHttpApi.getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + FollowedHttpApi.MATCH_ATTENTION))
                .addAll(params)
                .asResponseList(MatchScheduleListItemBean.class)
                .subscribeOn(SchedulersUtils.workerScheduler())
                .map(new Function<List<MatchScheduleListItemBean>, List<MatchScheduleListItemBean>>() {
                    @Override
                    public List<MatchScheduleListItemBean> apply(List<MatchScheduleListItemBean> list) {
                        if (list != null) {
                            // y盘转换
                            for (MatchScheduleListItemBean matchScheduleListItemBean : list) {
                                // Only the ods entries _1 and _121 have their ovalueSlash
                                // rewritten with YPanTransformation.getValue, and only when
                                // present.
                                if (matchScheduleListItemBean.getOds() != null) {
                                    MatchOdsItemBean ylOdsItemBean = matchScheduleListItemBean.getOds()._1;
                                    if (ylOdsItemBean != null) {
                                        ylOdsItemBean.ovalueSlash = YPanTransformation.getValue(ylOdsItemBean.ovalueSlash);
                                    }

                                    MatchOdsItemBean dpOdsItemBean = matchScheduleListItemBean.getOds()._121;
                                    if (dpOdsItemBean != null) {
                                        dpOdsItemBean.ovalueSlash = YPanTransformation.getValue(dpOdsItemBean.ovalueSlash);
                                    }
                                }
                            }


                            //更新关注缓存
                            List<FollowedEntity> populateEntityEntityList = new ArrayList<>();
                            List<String> networkMatchIds = new ArrayList<>();
                            List<Integer> staticMatchIds = new ArrayList<>();
                            List<Runnable> runnables = new ArrayList<>();
                            // Counts one per item. Every query callback counts down on both
                            // success and error, so the await below can finish before its timeout.
                            CountDownLatch countDownLatch = new CountDownLatch(list.size());
                            for (MatchScheduleListItemBean matchScheduleListItemBean : list) {
                                // The football cache is consulted only for sportType 1. Its
                                // SoftReference may already be cleared, and cached penalty or
                                // incrementBean values only fill fields the server left null.
                                if (matchScheduleListItemBean.sportType == 1) {
                                    //从足球数据缓存补充数据
                                    SoftReference<MatchScheduleListItemBean> matchScheduleListItemBeanSoftReference =
                                            FootballDataManager.getInstance().getMapData().get(matchScheduleListItemBean.matchId);
                                    if (matchScheduleListItemBeanSoftReference != null) {
                                        MatchScheduleListItemBean scheduleListItemBean = matchScheduleListItemBeanSoftReference.get();

                                        if (matchScheduleListItemBean.penalty == null && scheduleListItemBean != null) {
                                            matchScheduleListItemBean.penalty = scheduleListItemBean.penalty;
                                        }
                                        if (matchScheduleListItemBean.incrementBean == null && scheduleListItemBean != null) {
                                            matchScheduleListItemBean.incrementBean = scheduleListItemBean.incrementBean;
                                        }
                                    }
                                }
                                // A non-empty full team name replaces the short name shown in the
                                // list; an empty or null full name leaves the short name as it is.
                                String hostTeamFullName = matchScheduleListItemBean.hostTeamFullName;
                                String guestTeamFullName = matchScheduleListItemBean.guestTeamFullName;
                                if (!TextUtils.isEmpty(hostTeamFullName)) {
                                    matchScheduleListItemBean.hostTeamName = hostTeamFullName;
                                }
                                if (!TextUtils.isEmpty(guestTeamFullName)) {
                                    matchScheduleListItemBean.guestTeamName = guestTeamFullName;
                                }
                                // Collects ids in two forms: strings for updateFollowedMatchIds
                                // and Integers for the static-info lookup.
                                networkMatchIds.add(String.valueOf(matchScheduleListItemBean.matchId));
                                staticMatchIds.add(matchScheduleListItemBean.matchId);
                                //查询关注数据
                                Runnable runnable;
                                // A non-empty uid selects user-keyed records; otherwise records
                                // are looked up and built by device id.
                                if (!TextUtils.isEmpty(finalUid)) {
                                    runnable = () -> FollowedRepository.queryFollowed4User(matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), finalUid, new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                        @Override
                                        public void onSuccess(FollowedEntity result) {
                                            if (result == null) {
                                                FollowedEntity followedEntity = buildFollowed4User(matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), finalUid);
                                                // Callbacks can arrive on different pool threads, so
                                                // each add to the shared list is synchronized on the
                                                // list itself.
                                                synchronized (populateEntityEntityList) {
                                                    populateEntityEntityList.add(followedEntity);
                                                }
                                            }
                                            countDownLatch.countDown();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            countDownLatch.countDown();
                                        }
                                    });

                                } else {
                                    runnable = () -> FollowedRepository.queryFollowed4Device(matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), finalDeviceId, new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                        @Override
                                        public void onSuccess(FollowedEntity result) {
                                            if (result == null) {
                                                FollowedEntity followedEntity = buildFollowed4Device(matchScheduleListItemBean.getMatchId(), matchScheduleListItemBean.getSportType(), finalDeviceId);
                                                synchronized (populateEntityEntityList) {
                                                    populateEntityEntityList.add(followedEntity);
                                                }
                                            }
                                            countDownLatch.countDown();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            countDownLatch.countDown();
                                        }
                                    });
                                }
                                runnables.add(runnable);
                                // Every item returned by the followed endpoint is marked as
                                // followed, whatever the local query finds.
                                matchScheduleListItemBean.setFocus(1);
                            }
                            // All queries are queued only after the loop, so the list and latch
                            // are fully set up before any callback runs.
                            ThreadPoolUtils.getInstance().executeAll(runnables);
                            try {
                                // Waits at most 3 seconds. After a timeout the code goes on with
                                // whatever records have been collected, and queries that answer
                                // later are not inserted in this pass.
                                countDownLatch.await(3, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Only matches with no local follow record are inserted; existing
                            // records are left alone.
                            if (!populateEntityEntityList.isEmpty()) {
                                FollowedRepository.insertFollowedList(populateEntityEntityList);
                            }
                            // Passes the server's id list with the user/device and sport type so
                            // local follow state can be matched to it.
                            FollowedRepository.updateFollowedMatchIds(finalUid, finalDeviceId, sportType, networkMatchIds);
                            StaticInfoRepository.queryStaticInfoMap(staticMatchIds, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchStaticInfoEntity>>() {
                                @Override
                                public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> result) {
                                    // Static info is merged into the same item objects that make
                                    // up the returned list; a match with no local static entry is
                                    // left unchanged.
                                    for (MatchScheduleListItemBean matchScheduleListItemBean : list) {
                                        MatchStaticInfoEntity matchStaticInfoEntity = result.get(matchScheduleListItemBean.matchId);
                                        if (matchStaticInfoEntity != null) {
                                            MergeDataUtil.fillStaticInfoToMatchItem(matchStaticInfoEntity, matchScheduleListItemBean);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });


                        } else if (!TextUtils.isEmpty(finalUid)) {
                            // For a null list nothing is published with data from this step; only
                            // the local records for this user (or device, below) and sportType are
                            // updated.
                            FollowedRepository.updateFollowed4User(finalUid, sportType);
                        } else {
                            FollowedRepository.updateFollowed4Device(finalDeviceId, sportType);
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<List<MatchScheduleListItemBean>>() {
                    @Override
                    public void accept(List<MatchScheduleListItemBean> response) throws Exception {
                        // Runs on the main thread and publishes the processed list with the
                        // refreshType of this load.
                        attentionDataList.setData(response, refreshType);
                    }
                }, new FollowedRefreshErrorHandler(this, refreshType)));
    }


    /**
     * Static helper that reports an ErrorInfo as an error on matchExtendsEntityResult for the
     * given refreshType.
     */
    public static void handleMatchExtendsError(FollowedVM followedVM, RefreshType refreshType, ErrorInfo error) {
        followedVM.matchExtendsEntityResult.setError(error.getErrorCode(), error.getErrorMsg(), refreshType);
    }

    /**
     * Same as handleMatchExtendsError, but the error goes to attentionDataList.
     */
    public static void handleAttentionError(FollowedVM followedVM, RefreshType refreshType, ErrorInfo error) {
        followedVM.attentionDataList.setError(error.getErrorCode(), error.getErrorMsg(), refreshType);
    }

}
