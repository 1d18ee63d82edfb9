/*
 * Builds its requests with RxHttp. get and post add the live base url to a path and pass the
 * request through getApi, and the resulting Observable of parsed data goes to one of three
 * subscribe helpers. scope and lifecycle tie the subscription to the callback's owner through
 * RxLife, deliver on the main thread and send errors to a handler object; api only switches to the
 * main thread. LifecycleErrorHandler and LiveConfigErrorHandler reach deliverError through the
 * static notify methods. Each instance keeps the last live detail request so that a newer one can
 * replace it, and the gift list is cached in shared preferences.
 */
package com.garneto.app1.common.api.httpapi;

import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.anchor.AnchorHotInfo;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.anchor.RandomAnchorInfo;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.GiftPointLive;
import com.garneto.app1.baselib.data.live.GiftPointMatch;
import com.garneto.app1.baselib.data.live.HornBean;
import com.garneto.app1.baselib.data.live.NoticeBean;
import com.garneto.app1.baselib.data.live.data.AnchorContribution;
import com.garneto.app1.baselib.data.live.data.LiveAboutVideo;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.entity.AnchorAppointment;
import com.garneto.app1.baselib.data.live.data.entity.AnchorDetailEntity;
import com.garneto.app1.baselib.data.live.data.entity.AnchorGroup;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotNum;
import com.garneto.app1.baselib.data.live.data.entity.AnchorPublish;
import com.garneto.app1.baselib.data.live.data.entity.AnchorResponse;
import com.garneto.app1.baselib.data.live.data.entity.AnchorVipSeat;
import com.garneto.app1.baselib.data.live.data.entity.AttentionEntity;
import com.garneto.app1.baselib.data.live.data.entity.Audience;
import com.garneto.app1.baselib.data.live.data.entity.BtBalance;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.baselib.data.live.data.entity.BtResultGiftData;
import com.garneto.app1.baselib.data.live.data.entity.HotMatchEntity;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivities;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.garneto.app1.baselib.data.live.data.entity.LiveAd;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV3;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchPopular;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBoxGroup;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkg;
import com.garneto.app1.baselib.data.live.data.entity.NextNoticeMatch;
import com.garneto.app1.baselib.data.live.data.entity.NotificationCount;
import com.garneto.app1.baselib.data.live.data.entity.NotificationEntity;
import com.garneto.app1.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.garneto.app1.baselib.data.live.data.entity.VipConfig;
import com.garneto.app1.baselib.data.live.data.itemdata.LoginGift;
import com.garneto.app1.baselib.data.live.data.itemdata.TheHornItem;
import com.garneto.app1.baselib.data.live.data.response.HotMatchResponse;
import com.garneto.app1.baselib.data.match.BarrageList;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.vm.LiveSearchNewsHandler;
import com.garneto.app1.information.data.ChatRoomIdentity;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.score.data.FileDataBean;
import com.garneto.app1.score.data.MatchItemBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseParser;

/**
 * Requests of the live area (anchors, live rooms, chat, gifts, activities), all under the live
 * domain (getLiveBaseUrl()) except the user info and the upload. Reads are GETs and actions form
 * POSTs; each answer is the data of the {code, msg, data} envelope.
 */
public class LiveHttpApi extends BaseHttpApi {

    /**
     * These paths are public for use outside this class. Each URL_ constant is the same string as
     * its twin without the prefix.
     */
    public static final String MATCH_INFO_URL = "/anonymous/v1/anchor/match/info";
    public static final String MATCH_TRACE_PATH = "/v1/match/trace";
    public static final String SEND_BARRAGE = "/v1/chat/barrage/send";
    public static final String URL_SEND_BARRAGE = SEND_BARRAGE;
    /**
     * Not under the live domain: it is a prefix from StringChartEncrypt followed by a user-center
     * path, with the {userId} placeholder left in the text.
     */
    public static final String USER_INFO = StringChartEncrypt.url_qiu + "-usercenter/v1/user/info/{userId}";
    public static final String URL_USER_INFO = USER_INFO;
    public static final String USER_PACKS = "/v1/user/packs";
    public static final String URL_USER_PACKS = USER_PACKS;

    /**
     * Shared-preferences key under which gifts() stores the last gift list as JSON and
     * getLocalGifts reads it back.
     */
    private static final String KEY_LIVE_GIFTS = "KEY_LIVE_GIFTS";

    /**
     * The sport of the match whose detail was read last, and the kind of the last match request.
     */
    public static int sportId;
    /**
     * Static, so every instance and every thread sees one shared value.
     */
    public static int requestType;

    /**
     * Kept per instance, so prepareLiveDetail cancels only a request started by getLiveDetail on
     * this same object.
     */
    private Disposable liveDetailDisposable;

    // ------------------------------------------------------------------ plumbing

    private RxHttp get(String path) {
        // Takes relative paths only. getApi, from BaseHttpApi, receives the bare request before
        // any parameter is added.
        return getApi(RxHttp.get(getLiveBaseUrl() + path));
    }

    /**
     * Form-encoded POST: each add() becomes a form field rather than a query parameter.
     */
    private RxHttp post(String path) {
        return getApi(RxHttp.postForm(getLiveBaseUrl() + path));
    }

    /**
     * TypeToken.getParameterized keeps the element type T, which ResponseListBean.class alone
     * loses to erasure; without it Gson would turn each item into a map instead of a T. Used for
     * paged answers, while asResponseList serves plain lists.
     */
    private static <T> Observable<ResponseListBean<T>> page(RxHttp http, Class<T> type) {
        return http.asParser(new ResponseParser<>(TypeToken.getParameterized(ResponseListBean.class, type).getType()));
    }

    /**
     * RxLife.asOnMain delivers on the main thread and disposes the request when the owner's
     * lifecycle ends, so the callback is not reached after that. The returned Disposable lets the
     * caller cancel sooner. Failures go to a ScopeErrorHandler built on the same callback.
     */
    private static <T> Disposable scope(Observable<T> observable, ScopeCallback<T> callback) {
        return observable.as(RxLife.asOnMain(callback.getOwner())).subscribe(callback::onSuccess, new ScopeErrorHandler(callback));
    }

    /**
     * Same binding as scope, but failures go through LifecycleErrorHandler to
     * notifyLifecycleError.
     */
    private static <T> Disposable lifecycle(Observable<T> observable, LifecycleCallback<T> callback) {
        return observable.as(RxLife.asOnMain(callback.getOwner())).subscribe(callback::onSuccess, new LifecycleErrorHandler(callback));
    }

    /**
     * No lifecycle binding: the request runs to its end even after the screen that asked is gone.
     * Only disposing the returned Disposable keeps the callback from firing.
     */
    private static <T> Disposable api(Observable<T> observable, ApiCallback<T> callback) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onSuccess, new ApiErrorHandler(callback));
    }

    /**
     * Takes a full url, not a path, so no live base url is added. Every entry of params becomes a
     * form field.
     */
    public <T> Disposable postRequest(String url, Map<String, ?> params, Class<T> clazz, ScopeCallback<T> callback) {
        return scope(getApi(RxHttp.postForm(url)).addAll(params).asResponse(clazz), callback);
    }

    public Disposable requestMatchInfo(String url, Map<String, String> params, ScopeCallback<MatchInfoGroup> callback) {
        // Goes through getRequest of BaseHttpApi rather than get, so the url is used however that
        // method treats it.
        return getRequest(url, params, MatchInfoGroup.class, callback);
    }

    // ------------------------------------------------------------------ follow

    public Disposable addAttention(String anchorId, ScopeCallback callback) {
        // attention and followAnchor are other names for this call. The callback is a raw
        // ScopeCallback, so its success type is not checked against the String answer.
        return scope(post("/v1/anchor/attention/add").add("anchorId", anchorId).asResponse(String.class), callback);
    }

    public Disposable attention(String anchorId, ScopeCallback callback) {
        return addAttention(anchorId, callback);
    }

    public Disposable followAnchor(String anchorId, ScopeCallback callback) {
        return addAttention(anchorId, callback);
    }

    public Disposable cancelAttention(String anchorId, ScopeCallback callback) {
        // deleteAttention, unfollowAnchor and unFollowAnchor all lead here, with the same raw
        // callback.
        return scope(post("/v1/anchor/attention/cancel").add("anchorId", anchorId).asResponse(String.class), callback);
    }

    public Disposable deleteAttention(String anchorId, ScopeCallback callback) {
        return cancelAttention(anchorId, callback);
    }

    public Disposable unfollowAnchor(String anchorId, ScopeCallback callback) {
        return cancelAttention(anchorId, callback);
    }

    public Disposable unFollowAnchor(String anchorId, ScopeCallback callback) {
        return cancelAttention(anchorId, callback);
    }

    public Disposable getAnchorList(long uid, ScopeCallback<List<AttentionEntity>> callback) {
        // The long uid goes as a query parameter of the GET.
        return scope(get("/v1/anchor/attention/list").add("uid", uid).asResponseList(AttentionEntity.class), callback);
    }

    public Observable<AnchorResponse> getFollowAnchorList(Map<String, String> params) {
        // Returned unsubscribed: nothing is sent until the caller subscribes, and no thread switch
        // or lifecycle binding is added.
        return get("/v1/anchor/follow/list").addAll(params).asResponse(AnchorResponse.class);
    }

    // ------------------------------------------------------------------ anchors

    public Observable<Anchor> getAnchorHome() {
        // getAnchorHomeInfo wraps this Observable in scope; a caller taking the Observable
        // directly has to subscribe and choose its threads itself. getAllAnchorHotMatch and
        // getAnchorHotMatches pair up the same way.
        return get("/anonymous/v1/anchor/home").asResponse(Anchor.class);
    }

    public Disposable getAnchorHomeInfo(ScopeCallback<Anchor> callback) {
        return scope(getAnchorHome(), callback);
    }

    public Observable<List<AnchorHotMatch>> getAllAnchorHotMatch() {
        return get("/anonymous/v1/anchor/hot/match").asResponseList(AnchorHotMatch.class);
    }

    public Disposable getAnchorHotMatches(ScopeCallback<List<AnchorHotMatch>> callback) {
        return scope(getAllAnchorHotMatch(), callback);
    }

    public Disposable getAnchorGroups(ScopeCallback<List<AnchorGroup>> callback) {
        return scope(get("/anonymous/v1/anchor/group/list").asResponseList(AnchorGroup.class), callback);
    }

    public Disposable getAnchorRecommendList(Map<String, String> params, ScopeCallback<ResponseListBean<AnchorInfo>> callback) {
        // Every entry of params becomes a query parameter; the answer is a ResponseListBean page
        // of AnchorInfo parsed through page.
        return scope(page(get("/anonymous/v1/anchor/recommend/list").addAll(params), AnchorInfo.class), callback);
    }

    public Disposable getMatchAnchorList(String liveType, ScopeCallback<List<AnchorInfo>> callback) {
        // liveType is passed on as given.
        return scope(get("/anonymous/v1/anchor/match/list").add("liveType", liveType).asResponseList(AnchorInfo.class), callback);
    }

    public Disposable fetchAnchorList(Map<String, String> params, ScopeCallback<ResponseListBean<AnchorInfo>> callback) {
        return scope(page(get("/anonymous/v1/anchor/live/list").addAll(params), AnchorInfo.class), callback);
    }

    public Disposable fetchHotAnchors(String tournamentId, ScopeCallback<AnchorHotInfo> callback) {
        return scope(get("/anonymous/v1/anchor/hot/team").add("tournamentId", tournamentId).asResponse(AnchorHotInfo.class), callback);
    }

    public Disposable getRandomAnchorInfo(ScopeCallback<RandomAnchorInfo> callback) {
        return scope(get("/anonymous/v1/anchor/random").asResponse(RandomAnchorInfo.class), callback);
    }

    public Disposable getAnchorDetail(String anchorId, LifecycleCallback<AnchorDetailEntity> callback) {
        // Delivered through lifecycle, so failures reach the callback by way of
        // LifecycleErrorHandler.
        return lifecycle(get("/anonymous/v1/anchor/detail").add("anchorId", anchorId).asResponse(AnchorDetailEntity.class), callback);
    }

    public Disposable getAnchorHotNum(String roomId, ScopeCallback<AnchorHotNum> callback) {
        return scope(get("/anonymous/v1/anchor/hot/num").add("roomId", roomId).asResponse(AnchorHotNum.class), callback);
    }

    public Disposable getAboutVideo(String anchorId, ScopeCallback<List<LiveAboutVideo>> callback) {
        return scope(get("/anonymous/v1/anchor/video/list").add("anchorId", anchorId).asResponseList(LiveAboutVideo.class), callback);
    }

    public Disposable getNextNoticeMatch(String anchorId, ScopeCallback<NextNoticeMatch> callback) {
        return scope(get("/anonymous/v1/anchor/next/match").add("anchorId", anchorId).asResponse(NextNoticeMatch.class), callback);
    }

    public Disposable getAnchorVipSeats(String anchorId, Map<String, String> params, ScopeCallback<ResponseListBean<AnchorVipSeat>> callback) {
        // anchorId is added first, then every entry of params.
        return scope(page(get("/anonymous/v1/anchor/vip/seats").add("anchorId", anchorId).addAll(params), AnchorVipSeat.class), callback);
    }

    public Disposable getAudienceList(String anchorId, String liveRoomId, ScopeCallback<List<Audience>> callback) {
        // liveRoomId is sent under the name roomId.
        return scope(get("/anonymous/v1/live/audience/list").add("anchorId", anchorId).add("roomId", liveRoomId).asResponseList(Audience.class), callback);
    }

    public Disposable getAnchorApplyState(LifecycleCallback<String> callback) {
        // The state comes back as a plain String, read as the caller sees fit.
        return lifecycle(get("/v1/anchor/apply/state").asResponse(String.class), callback);
    }

    public Disposable getAnchorApplyResult(ScopeCallback<String> callback) {
        return scope(get("/v1/anchor/apply/result").asResponse(String.class), callback);
    }

    public Disposable publishAnchorPost(AnchorPublish anchorPublish, ScopeCallback<CommunityPost> callback) {
        // Sends a JSON body instead of a form: JsonUtil serialises the whole AnchorPublish, and
        // the answer is parsed as a CommunityPost.
        return scope(getApi(RxHttp.postJson(getLiveBaseUrl() + "/v1/anchor/post/publish")).setJsonParams(JsonUtil.toJson(anchorPublish)).asResponse(CommunityPost.class), callback);
    }

    // ------------------------------------------------------------------ ranks

    public Disposable getAnchorContribution(String anchorId, ScopeCallback<List<AnchorContribution>> callback) {
        return scope(get("/anonymous/v1/anchor/contribution").add("anchorId", anchorId).asResponseList(AnchorContribution.class), callback);
    }

    public Disposable getAnchorContributionPrimary(String userId, ScopeCallback<List<AnchorContribution>> callback) {
        // The primary and secondary lists differ only in path; both are keyed on userId, not
        // anchorId.
        return scope(get("/anonymous/v1/anchor/contribution/primary").add("userId", userId).asResponseList(AnchorContribution.class), callback);
    }

    public Disposable getAnchorContributionSecondary(String userId, ScopeCallback<List<AnchorContribution>> callback) {
        return scope(get("/anonymous/v1/anchor/contribution/secondary").add("userId", userId).asResponseList(AnchorContribution.class), callback);
    }

    public Disposable getAnchorRechargeRank(int type, ScopeCallback<List<AnchorRankBean>> callback) {
        // type is sent as an int query parameter.
        return scope(get("/anonymous/v1/rank/anchor/recharge").add("type", type).asResponseList(AnchorRankBean.class), callback);
    }

    public Disposable getFansRank(int sex, ScopeCallback<List<AnchorRankBean>> callback) {
        // sex is sent as an int query parameter.
        return scope(get("/anonymous/v1/rank/fans").add("sex", sex).asResponseList(AnchorRankBean.class), callback);
    }

    public Disposable getFansBaseRank(int type, ScopeCallback<List<AnchorRankBean>> callback) {
        return scope(get("/anonymous/v1/rank/fans/base").add("type", type).asResponseList(AnchorRankBean.class), callback);
    }

    // ------------------------------------------------------------------ live room

    /**
     * Drops a detail request still running, so only the newest answer arrives.
     */
    public void prepareLiveDetail() {
        // Call this just before getLiveDetail. getLiveDetail overwrites liveDetailDisposable
        // without disposing the old request, so if this step is skipped an older, slower answer
        // can still reach its callback.
        if (liveDetailDisposable != null && !liveDetailDisposable.isDisposed()) {
            liveDetailDisposable.dispose();
        }
    }

    public Disposable getLiveDetail(String liveId, Long uid, String source, ScopeCallback<LiveDetailEntityV4> callback) {
        // Stored before being returned, so prepareLiveDetail can reach it later.
        liveDetailDisposable = scope(get("/anonymous/v4/live/detail").add("liveId", liveId).add("uid", uid).add("source", source).asResponse(LiveDetailEntityV4.class), callback);
        return liveDetailDisposable;
    }

    public Disposable recordPlayCount(String roomId, long totalNum, String playUrl, ScopeCallback<LiveDetailEntityV3> callback) {
        // A POST whose answer is parsed as LiveDetailEntityV3; totalNum is sent as a long.
        return scope(post("/anonymous/v1/live/play/count").add("roomId", roomId).add("totalNum", totalNum).add("playUrl", playUrl).asResponse(LiveDetailEntityV3.class), callback);
    }

    public Disposable getOnlineCount(String liveId, ScopeCallback<String> callback) {
        // The count comes back as a String, not a number.
        return scope(get("/anonymous/v1/live/online/count").add("liveId", liveId).asResponse(String.class), callback);
    }

    public Disposable reportOnlineTime(String accountId, String liveId, long time, ScopeCallback<String> callback) {
        // accountId, liveId and the long time go as form fields.
        return scope(post("/v1/live/online/time").add("accountId", accountId).add("liveId", liveId).add("time", time).asResponse(String.class), callback);
    }

    public Disposable getLiveAd(String liveId, ScopeCallback<LiveAd> callback) {
        return scope(get("/anonymous/v1/live/ad").add("liveId", liveId).asResponse(LiveAd.class), callback);
    }

    public Disposable getLiveNotice(ScopeCallback<NoticeBean> callback) {
        return scope(get("/anonymous/v1/live/notice").asResponse(NoticeBean.class), callback);
    }

    public Disposable getPrivateChatSwitch(ApiCallback<PrivateChateSwitchEntity> callback) {
        // Uses api, so it is tied to no lifecycle and takes an ApiCallback.
        return api(get("/anonymous/v1/live/private/chat/switch").asResponse(PrivateChateSwitchEntity.class), callback);
    }

    public Disposable getBannerList(String type, ScopeCallback<List<CommonBannerInfo>> callback) {
        return scope(get("/anonymous/v1/banner/list").add("type", type).asResponseList(CommonBannerInfo.class), callback);
    }

    public Disposable getCommonBanner(String type, ScopeCallback<List<CommonBannerInfo>> callback) {
        // Another name for getBannerList.
        return getBannerList(type, callback);
    }

    // ------------------------------------------------------------------ matches

    public Disposable getHotMatch(LifecycleCallback<HotMatchResponse> callback) {
        return lifecycle(get("/anonymous/v1/match/hot").asResponse(HotMatchResponse.class), callback);
    }

    public Disposable getMatchList(int matchType, LifecycleCallback<List<HotMatchEntity>> callback) {
        // matchType is an int query parameter; the answer arrives lifecycle-bound as a list of
        // HotMatchEntity.
        return lifecycle(get("/anonymous/v1/match/list").add("matchType", matchType).asResponseList(HotMatchEntity.class), callback);
    }

    public Disposable getMatchInfo(String matchId, ScopeCallback<MatchItemBean> callback) {
        return scope(get("/anonymous/v1/match/info").add("matchId", matchId).asResponse(MatchItemBean.class), callback);
    }

    public Disposable loadMatchList(Map<String, String> params, ScopeCallback<ResponseListBean<MatchInfo>> callback) {
        // Paged: params become query parameters and the answer is a ResponseListBean of MatchInfo.
        return scope(page(get("/v1/appointment/match/list").addAll(params), MatchInfo.class), callback);
    }

    // ------------------------------------------------------------------ appointments

    public Disposable getAnchorAppointments(String anchorId, ApiCallback<List<AnchorAppointment>> callback) {
        // Uses api, so the answer can arrive after the screen that asked is gone, until the
        // returned Disposable is disposed.
        return api(get("/anonymous/v1/anchor/appointment/list").add("anchorId", anchorId).asResponseList(AnchorAppointment.class), callback);
    }

    public Disposable getSubscribeList(String anchorId, ScopeCallback<List<AnchorAppointment>> callback) {
        return scope(get("/v1/appointment/subscribe/list").add("anchorId", anchorId).asResponseList(AnchorAppointment.class), callback);
    }

    private RxHttp appointment(String id, String anchorId) {
        // Shared by postAppointment with an anchor and by postAppointmentAdd, which passes null
        // for anchorId.
        return post("/v1/appointment/add").add("id", id).add("anchorId", anchorId);
    }

    public Disposable postAppointment(String id, String anchorId, ApiCallback<String> callback) {
        return api(appointment(id, anchorId).asResponse(String.class), callback);
    }

    public Disposable postAppointment(String matchId, String isT1, LifecycleCallback<String> callback) {
        // Same name and first two argument types as the ApiCallback overload above, but a
        // different endpoint. The callback's compile-time type alone chooses between
        // /v1/appointment/add and /v1/appointment/match/add with isT1. A value typed as
        // ApiCallback goes to the first even if it is a LifecycleCallback at run time, and a bare
        // null picks this overload as the more specific type.
        return lifecycle(post("/v1/appointment/match/add").add("matchId", matchId).add("isT1", isT1).asResponse(String.class), callback);
    }

    public Disposable postAppointmentAdd(String id, LifecycleCallback<String> callback) {
        // Reuses the /v1/appointment/add request with a null anchorId.
        return lifecycle(appointment(id, null).asResponse(String.class), callback);
    }

    public Disposable postAppointmentCancel(String id, ApiCallback<String> callback) {
        // Both cancel overloads hit the same endpoint and differ only in delivery: api here,
        // lifecycle-bound in the next one.
        return api(post("/v1/appointment/cancel").add("id", id).asResponse(String.class), callback);
    }

    public Disposable postAppointmentCancel(String id, LifecycleCallback<String> callback) {
        return lifecycle(post("/v1/appointment/cancel").add("id", id).asResponse(String.class), callback);
    }

    // ------------------------------------------------------------------ chat

    public Disposable getBarrageList(ScopeCallback<BarrageList> callback) {
        return scope(get("/anonymous/v1/chat/barrage/list").asResponse(BarrageList.class), callback);
    }

    public Disposable getChatTxtColor(ScopeCallback<ChatTxtColor> callback) {
        return scope(get("/anonymous/v1/chat/txt/color").asResponse(ChatTxtColor.class), callback);
    }

    public Disposable getChatTxtColors(ScopeCallback<ChatTxtColor> callback) {
        // Another name for getChatTxtColor.
        return getChatTxtColor(callback);
    }

    public Disposable getChatUserInfo(String userId, String roomId, ScopeCallback<ChatUserInfo> callback) {
        // The base call; the two methods below rename or reorder its arguments.
        return scope(get("/v1/chat/user/info").add("userId", userId).add("roomId", roomId).asResponse(ChatUserInfo.class), callback);
    }

    public Disposable getMuteUserInfo(String roomId, String userId, ScopeCallback<ChatUserInfo> callback) {
        // Takes the room first and swaps the arguments back for getChatUserInfo, so arguments
        // passed in getChatUserInfo's order would query the wrong user and room.
        return getChatUserInfo(userId, roomId, callback);
    }

    public Disposable checkUserMute(String userId, String chatId, ScopeCallback<ChatUserInfo> callback) {
        // chatId is passed through as the roomId.
        return getChatUserInfo(userId, chatId, callback);
    }

    public Disposable getChatRoomIdentity(String userId, String chatId, ScopeCallback<ChatRoomIdentity> callback) {
        // chatId is sent under the name roomId.
        return scope(get("/v1/chat/room/identity").add("userId", userId).add("roomId", chatId).asResponse(ChatRoomIdentity.class), callback);
    }

    public Disposable getUserIdentity(String roomId, String userId, ScopeCallback<ChatRoomIdentity> callback) {
        // Room first again, swapped back for getChatRoomIdentity.
        return getChatRoomIdentity(userId, roomId, callback);
    }

    public Disposable blockUser(String userId, String blockUserId, ScopeCallback<String> callback) {
        return scope(post("/v1/chat/block").add("userId", userId).add("blockUserId", blockUserId).asResponse(String.class), callback);
    }

    /**
     * One room management action (set admin, mute, kick...) by one user on another.
     */
    public Disposable sendRoomAction(String roomId, String anchorId, String actionType, String userId, String targetUserId, String duration, ScopeCallback<String> callback) {
        // Every argument, including duration, is sent as a form field exactly as given.
        return scope(post("/v1/chat/room/action").add("roomId", roomId).add("anchorId", anchorId).add("actionType", actionType)
                .add("userId", userId).add("targetUserId", targetUserId).add("duration", duration).asResponse(String.class), callback);
    }

    public Disposable deleteChatMsg(String userId, String roomId, String anchorId, String sendMsgUids, int count, String chatContent, ScopeCallback<String> callback) {
        // count is an int; sendMsgUids is a single string, joined by the caller.
        return scope(post("/v1/chat/msg/delete").add("userId", userId).add("roomId", roomId).add("anchorId", anchorId)
                .add("sendMsgUids", sendMsgUids).add("count", count).add("chatContent", chatContent).asResponse(String.class), callback);
    }

    public Disposable sendSpecialBarrage(String content, String chatId, String userId, String propsId, String eventKey, String roomId, LifecycleCallback<String> callback) {
        // content is sent under the name barrageContent.
        return lifecycle(post("/v1/chat/barrage/special").add("barrageContent", content).add("chatId", chatId).add("userId", userId)
                .add("propsId", propsId).add("eventKey", eventKey).add("roomId", roomId).asResponse(String.class), callback);
    }

    public Disposable sendHornMsg(String eventKey, String userId, String propsId, String content, String chatId, String roomId, LifecycleCallback<List<HornBean>> callback) {
        // The answer is a list of HornBean, the same type that getHornInfo reads.
        return lifecycle(post("/v1/chat/horn/send").add("eventKey", eventKey).add("userId", userId).add("propsId", propsId)
                .add("content", content).add("chatId", chatId).add("roomId", roomId).asResponseList(HornBean.class), callback);
    }

    public Disposable getHornInfo(ScopeCallback<List<HornBean>> callback) {
        return scope(get("/v1/chat/horn/info").asResponseList(HornBean.class), callback);
    }

    public Disposable getHornList(ScopeCallback<List<HornBean>> callback) {
        // This one-argument getHornList is the horn info call. The overload with params below
        // reads a different, paged endpoint of TheHornItem.
        return getHornInfo(callback);
    }

    public Disposable getHornList(Map<String, String> params, ScopeCallback<ResponseListBean<TheHornItem>> callback) {
        return scope(page(get("/v1/chat/horn/list").addAll(params), TheHornItem.class), callback);
    }

    // ------------------------------------------------------------------ props and gifts

    public Disposable getUserProp(String userId, String propsId, String roomId, LifecycleCallback<String> callback) {
        // Despite its name, this is a POST to /v1/props/use; the answer is a String.
        return lifecycle(post("/v1/props/use").add("userId", userId).add("propsId", propsId).add("roomId", roomId).asResponse(String.class), callback);
    }

    public Disposable useProp(String propsId, String userId, String roomId, LifecycleCallback<String> callback) {
        // Takes propsId before userId and reorders them for getUserProp.
        return getUserProp(userId, propsId, roomId, callback);
    }

    public Disposable cancelProp(String userId, String propsId, String roomId, LifecycleCallback<String> callback) {
        // Sends the same three fields as using a prop, to the cancel path.
        return lifecycle(post("/v1/props/cancel").add("userId", userId).add("propsId", propsId).add("roomId", roomId).asResponse(String.class), callback);
    }

    private Observable<List<Gift>> gifts() {
        // doOnNext writes the cache upstream of scope's switch to the main thread, so the write
        // happens before any subscriber sees the list, on the thread the answer arrives on. A
        // failed request leaves the old cache in place.
        return get("/anonymous/v1/gift/list").asResponseList(Gift.class)
                .doOnNext(list -> SpUtil.putString(KEY_LIVE_GIFTS, JsonUtil.toJson(list)));
    }

    /**
     * The gift list; each answer is also kept for getLocalGifts.
     */
    public Disposable getGifts(ScopeCallback<List<Gift>> callback) {
        return scope(gifts(), callback);
    }

    public Disposable requestGifts(ScopeCallback<List<Gift>> callback) {
        return getGifts(callback);
    }

    /**
     * The gift list of the last answer, or null before any.
     */
    public List<Gift> getLocalGifts() {
        // The empty default means no list was ever saved and gives null; a saved empty answer is
        // stored as [] and parses to an empty list.
        String json = SpUtil.getString(KEY_LIVE_GIFTS, "");
        return json.isEmpty() ? null : JsonUtil.parseList(json, Gift.class);
    }

    public List<Gift> getStoredGifts() {
        return getLocalGifts();
    }

    /**
     * Loads the live configuration the rooms start with (the gift list) into the cache.
     */
    public void fetchLiveConfig() {
        // The returned Disposable is dropped, so this request cannot be cancelled and is bound to
        // no lifecycle. The empty success handler is enough because the cache write in gifts() is
        // the only effect, and the null callback makes deliverError drop any error.
        gifts().subscribe(list -> {
        }, new LiveConfigErrorHandler(null));
    }

    public void loadInitData() {
        // Another name for fetchLiveConfig.
        fetchLiveConfig();
    }

    public Disposable sendGift(String userId, String roomId, String anchorId, String content, String giftType, String giftIndex, ScopeCallback<GiftPointLive> callback) {
        // All six values go as form fields; the answer is parsed as GiftPointLive.
        return scope(post("/v1/gift/send").add("userId", userId).add("roomId", roomId).add("anchorId", anchorId)
                .add("content", content).add("giftType", giftType).add("giftIndex", giftIndex).asResponse(GiftPointLive.class), callback);
    }

    public Disposable sendGiftMatch(String userId, String giftCount, String sendUid, String matchId, String roomId, ScopeCallback<GiftPointMatch> callback) {
        // giftCount is a String here, sent as given.
        return scope(post("/v1/gift/match/send").add("userId", userId).add("giftCount", giftCount).add("sendUid", sendUid)
                .add("matchId", matchId).add("roomId", roomId).asResponse(GiftPointMatch.class), callback);
    }

    public Disposable getLiveBtBalance(ScopeCallback<BtBalance> callback) {
        return scope(get("/v1/bt/balance").asResponse(BtBalance.class), callback);
    }

    public Disposable getLiveBtInfoList(String liveId, String status, ScopeCallback<List<BtInfo>> callback) {
        return scope(get("/v1/bt/info/list").add("liveId", liveId).add("status", status).asResponseList(BtInfo.class), callback);
    }

    public Disposable commitBt(String anchorId, int businessGiftId, int giftNum, ScopeCallback<BtBalance> callback) {
        // businessGiftId and giftNum are ints; the answer is parsed as BtBalance.
        return scope(post("/v1/bt/commit").add("anchorId", anchorId).add("businessGiftId", businessGiftId).add("giftNum", giftNum).asResponse(BtBalance.class), callback);
    }

    public Disposable getLiveBtResult(String mainId, ScopeCallback<BtResultGiftData> callback) {
        return scope(get("/v1/bt/result").add("mainId", mainId).asResponse(BtResultGiftData.class), callback);
    }

    // ------------------------------------------------------------------ wealth and vip

    private Observable<UserWealth> userWealth() {
        // One request shared by both getUserWealth overloads, which differ only in callback kind;
        // the compile-time type of the argument picks the delivery.
        return get("/v1/user/wealth").asResponse(UserWealth.class);
    }

    public Disposable getUserWealth(LifecycleCallback<UserWealth> callback) {
        return lifecycle(userWealth(), callback);
    }

    public Disposable getUserWealth(ScopeCallback<UserWealth> callback) {
        return scope(userWealth(), callback);
    }

    public Disposable getNobilityConfig(ScopeCallback<VipConfig> callback) {
        return scope(get("/anonymous/v1/vip/config").asResponse(VipConfig.class), callback);
    }

    public Disposable getVipConfig(ScopeCallback<VipConfig> callback) {
        // Another name for getNobilityConfig.
        return getNobilityConfig(callback);
    }

    public Disposable getUserVipInfo(ScopeCallback<VipConfig> callback) {
        return scope(get("/v1/vip/user/info").asResponse(VipConfig.class), callback);
    }

    public Disposable openVip(String chatId, String anchorId, String type, ScopeCallback<String> callback) {
        return scope(post("/v1/vip/open").add("chatId", chatId).add("anchorId", anchorId).add("type", type).asResponse(String.class), callback);
    }

    // ------------------------------------------------------------------ lucky boxes and packets

    public Disposable getLuckyBoxList(String uid, ScopeCallback<LuckyBoxGroup> callback) {
        // uid is a String here, unlike the long uid of getAnchorList.
        return scope(get("/v1/lucky/box/list").add("uid", uid).asResponse(LuckyBoxGroup.class), callback);
    }

    public Disposable openLuckyBox(String uid, String id, ScopeCallback<String> callback) {
        return scope(post("/v1/lucky/box/open").add("uid", uid).add("id", id).asResponse(String.class), callback);
    }

    public Disposable sendScanTime(String uid, int id, LifecycleCallback<String> callback) {
        // id is an int here, while openLuckyBox takes a String id.
        return lifecycle(post("/v1/lucky/box/scan/time").add("uid", uid).add("id", id).asResponse(String.class), callback);
    }

    public Disposable getLuckyPkgList(String roomId, ScopeCallback<List<LuckyPkg>> callback) {
        return scope(get("/v1/lucky/pkg/list").add("roomId", roomId).asResponseList(LuckyPkg.class), callback);
    }

    public Disposable sendLuckyPkg(String roomId, String chatId, String anchorId, int amount, int num, int subType, int type, ScopeCallback<String> callback) {
        // Sends seven form fields; amount, num, subType and type are ints sent as given.
        return scope(post("/v1/lucky/pkg/send").add("roomId", roomId).add("chatId", chatId).add("anchorId", anchorId)
                .add("amount", amount).add("num", num).add("subType", subType).add("type", type).asResponse(String.class), callback);
    }

    public Disposable joinLuckyPkg(String roomId, String luckyPkgId, ScopeCallback<String> callback) {
        return scope(post("/v1/lucky/pkg/join").add("roomId", roomId).add("luckyPkgId", luckyPkgId).asResponse(String.class), callback);
    }

    // ------------------------------------------------------------------ activities

    public Disposable getLiveActivities(ScopeCallback<List<LiveActivities>> callback) {
        return scope(get("/anonymous/v1/activities/list").asResponseList(LiveActivities.class), callback);
    }

    public Disposable getActivitiesInviteList(String link, ScopeCallback<List<LiveActivitiesInvite>> callback) {
        // link is sent as a query parameter.
        return scope(get("/v1/activities/invite/list").add("link", link).asResponseList(LiveActivitiesInvite.class), callback);
    }

    public Disposable receiveActivitiesInvite(String num, String link, LifecycleCallback<String> callback) {
        return lifecycle(post("/v1/activities/invite/receive").add("num", num).add("link", link).asResponse(String.class), callback);
    }

    public Disposable getLoginGiftList(String link, ScopeCallback<List<LoginGift>> callback) {
        return scope(get("/v1/activities/login/gift/list").add("link", link).asResponseList(LoginGift.class), callback);
    }

    public Disposable getLoginGifts(ScopeCallback<List<LoginGift>> callback) {
        // Calls getLoginGiftList with a null link.
        return getLoginGiftList(null, callback);
    }

    public Disposable getLoginGift(String link, String tag, ScopeCallback<String> callback) {
        // Despite the get name, this is a POST to the receive path; link and tag are form fields.
        return scope(post("/v1/activities/login/gift/receive").add("link", link).add("tag", tag).asResponse(String.class), callback);
    }

    public Disposable getRegisterMoneyActivities(ScopeCallback<RegisterMoneyActivities> callback) {
        return scope(get("/anonymous/v1/activities/register/money").asResponse(RegisterMoneyActivities.class), callback);
    }

    public Disposable getMoneyRegister(ScopeCallback<RegisterMoneyActivities> callback) {
        // Another name for getRegisterMoneyActivities.
        return getRegisterMoneyActivities(callback);
    }

    // ------------------------------------------------------------------ notifications and search

    public Disposable getNotificationList(ScopeCallback<NotificationEntity> callback) {
        return scope(get("/v1/notification/list").asResponse(NotificationEntity.class), callback);
    }

    public Disposable getUnreadNotificationCount(ScopeCallback<NotificationCount> callback) {
        return scope(get("/v1/notification/unread/count").asResponse(NotificationCount.class), callback);
    }

    public Disposable postReadNotifications(List<String> msgIds, ScopeCallback<String> callback) {
        // The body is JSON built from a map: ids a and b give {"msgIds":["a","b"]}.
        Map<String, Object> body = new HashMap<>();
        body.put("msgIds", msgIds);
        return scope(getApi(RxHttp.postJson(getLiveBaseUrl() + "/v1/notification/read")).setJsonParams(JsonUtil.toJson(body)).asResponse(String.class), callback);
    }

    public Disposable getLiveSearchHot(ScopeCallback<List<LiveSearchPopular>> callback) {
        return scope(get("/anonymous/v1/search/hot").asResponseList(LiveSearchPopular.class), callback);
    }

    public Disposable getLiveHotSearch(ScopeCallback<List<LiveSearchPopular>> callback) {
        // Another name for getLiveSearchHot.
        return getLiveSearchHot(callback);
    }

    /**
     * A search of one kind; with a handler, its news list is filtered and typed for display.
     */
    public Disposable postLiveSearch(String keyword, String type, LiveSearchNewsHandler handler, ScopeCallback<LiveSearch> callback) {
        // A form POST even though it reads; keyword and type are form fields.
        Observable<LiveSearch> search = post("/anonymous/v1/search").add("keyword", keyword).add("type", type).asResponse(LiveSearch.class);
        if (handler != null) {
            // map runs before scope's switch to the main thread, so the filtering runs on the
            // thread the answer arrives on. The same LiveSearch object is changed and passed on.
            search = search.map(result -> {
                result.setNewsList(handler.getFilteredNews(result));
                return result;
            });
        }
        return scope(search, callback);
    }

    // ------------------------------------------------------------------ checks and upload

    /**
     * Content check of a text before it is published: the raw {code, msg, data} answer.
     */
    public Disposable inspection(String text, String type, LifecycleCallback<String> callback) {
        // asString skips the envelope parser, so a non-success code inside the body reaches
        // onSuccess and the caller has to read it.
        return lifecycle(post("/v1/inspection").add("text", text).add("type", type).asString(), callback);
    }

    private Observable<FileDataBean> upload(File file, String fileType, int subType) {
        // Uses the upload domain and getUpApi instead of the live ones; addFile turns the form
        // into a multipart body.
        return getUpApi(RxHttp.postForm(getUpBaseUrl() + "/v1/file/upload")).addFile("file", file).add("fileType", fileType).add("subType", subType)
                .asResponse(FileDataBean.class);
    }

    public Disposable uploadFile(File file, String fileType, int subType, LifecycleCallback<FileDataBean> callback) {
        // The two uploadFile overloads differ only in callback kind, chosen by its compile-time
        // type.
        return lifecycle(upload(file, fileType, subType), callback);
    }

    public Disposable uploadFile(File file, String fileType, int subType, ScopeCallback<FileDataBean> callback) {
        return scope(upload(file, fileType, subType), callback);
    }

    // ------------------------------------------------------------------ error handlers

    /**
     * Entry points of the handlers in this package: the callback gets the code and message as they
     * came; a request without a callback drops them.
     */
    private static void deliverError(ApiCallback callback, ErrorInfo errorInfo) {
        // Takes a raw ApiCallback. LifecycleCallback and ScopeCallback values are passed in here,
        // so both must be assignable to ApiCallback. The code and message are passed on unchanged.
        if (callback != null) {
            callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        }
    }

    public static void notifyApiError(ApiCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    /**
     * Reached from LifecycleErrorHandler.
     */
    public static void notifyLifecycleError(LifecycleCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    /**
     * notifyLifecycleError2 through 4 do exactly what notifyLifecycleError does.
     */
    public static void notifyLifecycleError2(LifecycleCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyLifecycleError3(LifecycleCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyLifecycleError4(LifecycleCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError(ScopeCallback callback, ErrorInfo errorInfo) {
        // This method and each numbered variant below take a ScopeCallback and deliver in the same
        // way.
        deliverError(callback, errorInfo);
    }

    public static void notifyLiveConfigError(ScopeCallback callback, ErrorInfo errorInfo) {
        // Reached from LiveConfigErrorHandler; the null callback from fetchLiveConfig ends here
        // with nothing delivered.
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError3(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError4(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError5(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError6(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError7(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError8(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError9(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError10(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError11(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError12(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    public static void notifyScopeError13(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }

    /**
     * Same as notifyScopeError; the number changes nothing in the delivery.
     */
    public static void notifyScopeError14(ScopeCallback callback, ErrorInfo errorInfo) {
        deliverError(callback, errorInfo);
    }
}
