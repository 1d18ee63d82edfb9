/*
 * Wraps the score service's match-follow endpoints and several mission and anchor requests,
 * building each request with RxHttp through the inherited getApi and passing results to callbacks.
 * Follow and unfollow go to the server first, through buildAddObservable or buildCancelObservable,
 * and only a response whose getCode() is 200 changes the local FollowedRepository record. That
 * record is keyed by the login user id or by the device id. matchAttention fetches the
 * followed-match list, rewrites two odds values, marks every item as followed and reconciles the
 * local store with the returned list. Methods taking a LifecycleCallback bind their subscription
 * to the callback owner on the main thread through RxLife, while the ApiCallback methods subscribe
 * without that binding.
 */
package com.garneto.app1.score.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.anchor.RandomAnchorInfo;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.MissionAuthorBean;
import com.garneto.app1.common.data.bean.MissionBaseBean;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.AppendFile;
import com.garneto.app1.mission.MissionListBean;
import com.garneto.app1.mission.MissionOtherBean;
import com.garneto.app1.score.utils.YPanTransformation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * getApi, getUid, loadUserId and getDeviceId are inherited, since none is declared or imported
 * here; every request below depends on them for its base setup and for the id it sends.
 */
public class FollowedHttpApi extends BaseHttpApi {
    /**
     * The three follow URLs below are built from this prefix, so changing it moves all of them
     * together.
     */
    static final String PREFIX = StringChartEncrypt.url_qiu + "-score";
    public static final String MATCH_FOLLOWED_ADD = PREFIX + "/user/match/followed/add";
    public static final String MATCH_FOLLOWED_CANCEL = PREFIX + "/user/match/followed/cancel";
    //app 比赛关注
    public static final String MATCH_ATTENTION = PREFIX + "/v9/match/att";
    /**
     * The mission URLs are built on the user-center and news service prefixes instead of PREFIX,
     * so they do not move with it.
     */
    private static final String MISSION_URL = StringChartEncrypt.url_qiu + "-usercenter/usercheckin/checkInAndGetInfo170";
    private static final String MISSION_LIST_URL = StringChartEncrypt.url_qiu + "-usercenter/taskconfig/findList";
    private static final String MISSION_ADD_FRIEND_URL = StringChartEncrypt.url_qiu + "-news/shorturl";
    private static final String MISSION_AUTHOR_LIST = StringChartEncrypt.url_qiu + "-usercenter/app/taskconfig/getReleaseAuthorList";

    /**
     * These are relative paths; the two anchor methods prepend the live base URL read from
     * DomainCacheManager on each call.
     */
    private static final String RANDOM_ANCHOR_URL = "/v1/find/random/anchor";
    private static final String RANDOM_ANCHOR_URL1 = "/v1/find/random/realanchor";

    /**
     * Sets only the user id and the match id. The user id comes from getUid() and is an empty
     * string when that is null. The int match id becomes its decimal string, so 1234 is stored as
     * "1234".
     */
    private static FollowedEntity buildFollowedEntity(int matchId, int sportType, int uid) {
        FollowedEntity followedEntity = new FollowedEntity();
        followedEntity.setUserId(getUid() == null ? "" : getUid() + "");
        followedEntity.setMatchId(matchId + "");
        return followedEntity;
    }

    /**
     * A new map is built on every call, mapping each of the three follow URLs to a readable label,
     * so a caller that changes the returned map does not affect later calls.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(MATCH_FOLLOWED_ADD, "赛事关注");
        map.put(MATCH_FOLLOWED_CANCEL, "赛事关注取消");
        map.put(MATCH_ATTENTION, "赛事关注列表");
        return map;
    }

    /**
     * The JSON body carries matchId, userId and matchType, with sportType sent as matchType. If
     * put throws, the exception is only printed and the request goes out with whatever keys were
     * already set. Nothing is sent until the returned Observable is subscribed, and the whole
     * reply is parsed into a Response.
     */
    public Observable<Response> buildAddObservable(String userId, int matchId, int sportType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchId", matchId);
            jsonObject.put("userId", userId);
            jsonObject.put("matchType", sportType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.postJson(MATCH_FOLLOWED_ADD))
                .setJsonParams(jsonObject.toString())
                .setDomainToApiIfAbsent()
                .asObject(Response.class);
    }

    /**
     * Uses the same body keys as buildAddObservable, posted to the cancel URL, so both calls
     * identify a follow in the same way.
     */
    public Observable<Response> buildCancelObservable(String userId, int matchId, int sportType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchId", matchId);
            jsonObject.put("userId", userId);
            jsonObject.put("matchType", sportType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.postJson(MATCH_FOLLOWED_CANCEL))
                .setJsonParams(jsonObject.toString())
                .setDomainToApiIfAbsent()
                .asObject(Response.class);
    }

    /**
     * The request starts at once, and the caller only receives the Disposable. The list itself
     * reaches only the local store and, when logging is on, the log file. Every query value is
     * sent as a string. The id goes under the key "userId" in both modes: it is the login user id
     * when LoginManager.isLogin() is true and the device id otherwise.
     */
    public Disposable matchAttention(int sportType, int page, int sortType) {
        HashMap<String, String> map = new HashMap<>();
        String uid = "";
        String deviceId = "";
        map.put("sportType", "" + sportType);
        map.put("page", "" + page);
        map.put("sortType", "" + sortType);
        if (LoginManager.isLogin()) {
            uid = loadUserId();
            map.put("userId", "" + uid);
        } else {
            deviceId = getDeviceId();
            map.put("userId", "" + deviceId);
        }
        // Lambdas need effectively final locals, so the ids are copied here. Only one of the two
        // is filled in; the map step tells the modes apart with TextUtils.isEmpty(finalUid).
        String finalUid = uid;
        String finalDeviceId = deviceId;
        // The current time in milliseconds tags the start, data and failure log lines of one call
        // so they can be matched up; two calls made in the same millisecond share a tag.
        String taskId = "" + System.currentTimeMillis();
        if (AppendFile.enabled)
            AppendFile.write("[" + taskId + "],start: --------------------------\n");
        return getApi(RxHttp.get(MATCH_ATTENTION))
                .addAll(map)
                .setDomainToApiIfAbsent()
                .asResponseList(MatchScheduleListItemBean.class)
                .map(data -> {
                    // When data is null, the else branch removes every local follow for this
                    // sportType under the current user or device id.
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            // Only the _1 and _121 odds entries are rewritten, in place, through
                            // YPanTransformation.getValue; items with no ods, or with either entry
                            // null, are skipped.
                            if (data.get(i).getOds() != null) {
                                MatchOdsItemBean asiaOds = data.get(i).getOds()._1;
                                if (asiaOds != null) {
                                    asiaOds.ovalueSlash = YPanTransformation.getValue(asiaOds.ovalueSlash);
                                }
                                MatchOdsItemBean size = data.get(i).getOds()._121;
                                if (size != null) {
                                    size.ovalueSlash = YPanTransformation.getValue(size.ovalueSlash);
                                }
                            }
                        }

                        // followedList collects entries for matches the server lists but the local
                        // store lacks, while matchIds collects every returned match id and is
                        // passed to updateFollowedMatches.
                        List<FollowedEntity> followedList = new ArrayList<>();
                        List<String> matchIds = new ArrayList<>();
                        // The count equals the list size, and each item counts down exactly once,
                        // from either its success or its error callback. With an empty list the
                        // count is 0 and await returns at once, so an empty list is saved and
                        // updateFollowedMatches receives no ids.
                        CountDownLatch latch = new CountDownLatch(data.size());
                        for (final MatchScheduleListItemBean item : data) {
                            matchIds.add(item.matchId + "");
                            // The logged-in branch is taken when finalUid is non-empty, and the
                            // local lookup then goes by user id. Otherwise the lookup goes by
                            // device id.
                            if (!TextUtils.isEmpty(finalUid))
                                //已登录
                                FollowedRepository.queryFollowedByUser(item.getMatchId(), item.getSportType(), finalUid, new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity var) {
                                        // A null result means the match is not stored locally, so
                                        // a user-keyed entity is queued for saving, with the
                                        // leagueId int turned into a string.
                                        if (var == null) {
                                            FollowedEntity followed = buildFollowed4User(item.getMatchId(), item.getSportType(),
                                                    finalUid, String.valueOf(item.leagueId));
                                            followedList.add(followed);
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Errors also count down, so a failed lookup does not keep
                                        // the wait running until the timeout.
                                        latch.countDown();
                                    }
                                });
                            else {
                                //未登录
                                FollowedRepository.queryFollowedByDevice(item.getMatchId(), item.getSportType(), finalDeviceId, new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity var) {
                                        if (var == null) {
                                            FollowedEntity followed = buildFollowed4Device(item.getMatchId(), item.getSportType(),
                                                    finalDeviceId, String.valueOf(item.leagueId));
                                            followedList.add(followed);
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        latch.countDown();
                                    }
                                });
                            }
                            // Every returned item is marked as followed, whatever its lookup
                            // found, because the server list consists of followed matches.
                            item.setFocus(1);
                        }
                        try {
                            // Waits at most three seconds, and the result of await is ignored.
                            // After a timeout the code goes on with the entries added so far, and
                            // entries from lookups that finish later are left out of the save
                            // below.
                            latch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        //加入到缺省列表内
                        FollowedRepository.saveFollowedEntities(followedList);
                        //更新关注列表
                        FollowedRepository.updateFollowedMatches(finalUid, finalDeviceId, sportType, matchIds);
                    } else {
                        // 没有关注
                        if (!TextUtils.isEmpty(finalUid))
                            FollowedRepository.deleteFollowedByUser(finalUid, sportType);
                        else
                            FollowedRepository.deleteFollowedByDevice(finalDeviceId, sportType);
                    }

                    // The same list is passed on, with its odds values rewritten and every focus
                    // flag set to 1.
                    return data;
                })
                .subscribe(s -> {
                    // The subscriber only writes a log line. When logging is on, each emitted list
                    // is serialised with a new Gson instance.
                    if (AppendFile.enabled) {
                        if (s == null)
                            AppendFile.write("[" + taskId + "],data: is null\n");
                        else
                            AppendFile.write("[" + taskId + "],data: " + (new Gson()).toJson(s) + "\n");
                    }
                }, (OnError) error -> {
                    // A failure writes only a fixed message under the task id, without the error
                    // code or message.
                    if (AppendFile.enabled) {
                        AppendFile.write("[" + taskId + "],data: 请求失败 \n");
                    }
                });
    }

    /**
     * The local record is saved only after getCode() returns 200, and with the same uid that was sent.
     * The subscription is tied to the callback owner's lifecycle through RxLife. A null response
     * is reported as -1 with "".
     */
    public Disposable addFollowed4User(int matchId, int sportType, String leagueId, LifecycleCallback<Response<List<String>>> callback) {
        String uid = loadUserId();
        return buildAddObservable(uid, matchId, sportType)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    // A non-null response with any other getCode() value passes getCode() and getMsg() on as the
                    // failure code and message.
                    if (s != null && s.getCode() == 200) {
                        // The stored entity has an empty device id and the leagueId the caller
                        // passed, and the uid is also passed as the second argument.
                        FollowedRepository.saveFollowed4User(buildFollowed4User(matchId, sportType, uid, leagueId), uid);
                        callback.onSuccess(s);
                    } else {
                        if (s != null)
                            callback.onFailed(s.getCode(), s.getMsg());
                        else
                            callback.onFailed(-1, "");
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Follows the same flow as addFollowed4User, keyed by the device id, but without RxLife. The
     * callback is not tied to any lifecycle, and disposing the returned Disposable is the only way
     * to stop it.
     */
    public Disposable addFollowed4Device(int matchId, int sportType, String leagueId, ApiCallback<Response<List<String>>> callback) {
        String deviceId = getDeviceId();
        return buildAddObservable(deviceId, matchId, sportType)
                .subscribe(s -> {
                    // Only getCode() 200 saves the device-keyed record. A reply with any other
                    // code passes getCode() and getMsg() on, and a null reply is reported as -1
                    // with "".
                    if (s != null && s.getCode() == 200) {
                        FollowedRepository.saveFollowed4Device(buildFollowed4Device(matchId, sportType, deviceId, leagueId), deviceId);
                        callback.onSuccess(s);
                    } else {
                        if (s != null)
                            callback.onFailed(s.getCode(), s.getMsg());
                        else
                            callback.onFailed(-1, "");
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The local row is deleted only after getCode() returns 200, using the uid that was sent. A server
     * failure leaves the local follow in place.
     */
    public Disposable cancelFollowed4User(int matchId, int sportType, LifecycleCallback<Response<String>> callback) {
        String uid = loadUserId();
        return buildCancelObservable(uid, matchId, sportType)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    if (s != null && s.getCode() == 200) {
                        // The local row is matched by match id, uid and sportType, the same values
                        // used in the request.
                        FollowedRepository.deleteFollowed4User(matchId, uid, sportType);
                        callback.onSuccess(s);
                    } else {
                        if (s != null)
                            callback.onFailed(s.getCode(), s.getMsg());
                        else
                            callback.onFailed(-1, "");
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * This overload takes an ApiCallback, so it has no RxLife binding. Java picks between the two
     * overloads by the callback's static type.
     */
    public Disposable cancelFollowed4Device(int matchId, int sportType, ApiCallback<Response<String>> callback) {
        String deviceId = getDeviceId();
        return buildCancelObservable(deviceId, matchId, sportType)
                .subscribe(s -> {
                    if (s != null && s.getCode() == 200) {
                        // The device-keyed row is removed only on getCode() 200, so a failed
                        // cancel leaves the local follow in place.
                        FollowedRepository.deleteFollowed4Device(matchId, deviceId, sportType);
                        callback.onSuccess(s);
                    } else {
                        if (s != null)
                            callback.onFailed(s.getCode(), s.getMsg());
                        else
                            callback.onFailed(-1, "");
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * This is the lifecycle-bound form of the device cancel: the request is the same, but delivery
     * happens on the main thread and stops with the callback owner.
     */
    public Disposable cancelFollowed4Device(int matchId, int sportType, LifecycleCallback<Response<String>> callback) {
        String deviceId = getDeviceId();
        return buildCancelObservable(deviceId, matchId, sportType)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    if (s != null && s.getCode() == 200) {
                        FollowedRepository.deleteFollowed4Device(matchId, deviceId, sportType);
                        callback.onSuccess(s);
                    } else {
                        if (s != null)
                            callback.onFailed(s.getCode(), s.getMsg());
                        else
                            callback.onFailed(-1, "");
                    }
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Posts taskTypeId as a form field. asResponse unwraps the payload into a MissionListBean,
     * which is handed to the callback unchanged.
     */
    public Disposable getMissionList(int taskTypeId, LifecycleCallback<MissionListBean> callback) {
        return getApi(RxHttp.postForm(MISSION_LIST_URL))
                .add("taskTypeId", taskTypeId)
                .asResponse(MissionListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(t -> {
                    callback.onSuccess(t);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The user id comes from LoginManager.getUid2(), read when this method is called, and is sent
     * as a form field.
     */
    public Disposable getMissionData(LifecycleCallback<MissionBaseBean> callback) {
        return getApi(RxHttp.postForm(MISSION_URL))
                .add("userId", LoginManager.getUid2())
                .asResponse(MissionBaseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(t -> {
                    callback.onSuccess(t);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The URL is rebuilt on every call from the current live URL, so a changed live domain takes
     * effect on the next call.
     */
    public Disposable getAnchorHomeGuidInfo(LifecycleCallback<RandomAnchorInfo> callback) {
        return getApi(RxHttp.get(DomainCacheManager.getInstance().getLiveUrl() + RANDOM_ANCHOR_URL))
                .asResponse(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(t -> {
                    callback.onSuccess(t);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Works the same way as getAnchorHomeGuidInfo but requests the RANDOM_ANCHOR_URL1 path.
     */
    public Disposable getAnchorHomeGuidInfo1(LifecycleCallback<RandomAnchorInfo> callback) {
        return getApi(RxHttp.get(DomainCacheManager.getInstance().getLiveUrl() + RANDOM_ANCHOR_URL1))
                .asResponse(RandomAnchorInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(t -> {
                    callback.onSuccess(t);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * userId and shortUrl become path segments, with shortUrl inserted as given. For example,
     * userId 42 and "abc" give MISSION_ADD_FRIEND_URL + "/42/abc".
     */
    public Disposable getMissionAddFriend(int userId, String shortUrl, LifecycleCallback<MissionOtherBean> callback) {
        return getApi(RxHttp.get(MISSION_ADD_FRIEND_URL + "/" + userId + "/" + shortUrl))
                .asResponse(MissionOtherBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(t -> {
                    callback.onSuccess(t);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends userId as a query parameter and delivers the unwrapped payload as a list of
     * MissionAuthorBean.
     */
    public Disposable getAuthorMissionList(String userId, LifecycleCallback<List<MissionAuthorBean>> callback) {
        return getApi(RxHttp.get(MISSION_AUTHOR_LIST))
                .add("userId", userId)
                .asResponseList(MissionAuthorBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(t -> {
                    callback.onSuccess(t);
                }, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The device id is left empty, so the record carries only the user id; all ids, and the sport
     * type, are stored as strings.
     */
    private FollowedEntity buildFollowed4User(int matchId, int sportType, String uid, String leagueId) {
        FollowedEntity followed = new FollowedEntity();
        followed.setSportType(String.valueOf(sportType));
        followed.setUserId(uid);
        followed.setDeviceId("");
        followed.setLeagueId(leagueId);
        followed.setMatchId(matchId + "");

        return followed;
    }

    /**
     * Mirrors buildFollowed4User with the roles swapped: the user id is empty and the device id is
     * set.
     */
    private FollowedEntity buildFollowed4Device(int matchId, int sportType, String deviceId, String leagueId) {
        FollowedEntity followed = new FollowedEntity();
        followed.setSportType(String.valueOf(sportType));
        followed.setUserId("");
        followed.setDeviceId(deviceId);
        followed.setLeagueId(leagueId);
        followed.setMatchId(matchId + "");

        return followed;
    }

    /**
     * The error handlers of the requests above, for callers that hand them on as named
     * handlers: each passes the error's code and message to the callback.
     */
    static void handleAddFollowed4UserError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleAnchorHomeGuidInfo1Error(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleAnchorHomeGuidInfoError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleAuthorMissionListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleCancelFollowed4UserError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleMissionAddFriendError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleMissionDataError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleMissionListError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleCancelFollowed4DeviceError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * These two take an ApiCallback instead of a LifecycleCallback, matching the callback type of
     * the device methods that are not lifecycle-bound.
     */
    static void handleAddFollowed4DeviceError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    static void handleCancelFollowed4DeviceApiError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * A failed followed-list request only writes a log line under its task id.
     */
    static void handleMatchAttentionError(String taskId, ErrorInfo error) {
        if (AppendFile.enabled) {
            AppendFile.write("[" + taskId + "],data: 请求失败 \n");
        }
    }
}
