/*
 * Builds and sends the HTTP requests of the prophecy ("有料") feature and hands each parsed result
 * to a caller-supplied callback. Each public method starts from an RxHttp request whose URL is one
 * of the constants below. It decorates the request with headers from getMaterialApi or the
 * inherited getApi, adds parameters or a JSON body, and parses the reply into an entity. Methods
 * taking a LifecycleCallback bind the stream to its owner through RxLife.asOnMain. Most methods
 * taking an ApiCallback run the request on an io scheduler and deliver on the Android main thread.
 * Several subscribers rewrite odds values through YPanTransformation.getValue before calling
 * onSuccess, and each static handler forwards an ErrorInfo's code and message to the callback's
 * onFailed.
 */
package com.garneto.app1.material.model.api;

import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.ui.auth.data.SpecialReviewBean;
import com.garneto.app1.material.entity.OdsBean;
import com.garneto.app1.material.model.entity.BeforePublishDetailBean;
import com.garneto.app1.material.model.entity.FocusListBean;
import com.garneto.app1.material.model.entity.MatchItemBeanList;
import com.garneto.app1.material.model.entity.MatchItemBeanList2;
import com.garneto.app1.material.model.entity.MatchItemWholeBean;
import com.garneto.app1.material.model.entity.MaterialAuthorSchemeList;
import com.garneto.app1.material.model.entity.MaterialBuyList;
import com.garneto.app1.material.model.entity.MaterialDetail;
import com.garneto.app1.material.model.entity.MaterialDetailOdd;
import com.garneto.app1.material.model.entity.MaterialFilterGroup;
import com.garneto.app1.material.model.entity.MaterialMatchData;
import com.garneto.app1.material.model.entity.MaterialPublishMatchViewModel;
import com.garneto.app1.material.model.entity.MaterialPublishReq;
import com.garneto.app1.material.model.entity.MaterialPublishReqBody;
import com.garneto.app1.material.model.entity.MaterialPublishReqList;
import com.garneto.app1.material.model.entity.MaterialPublishReqMatch;
import com.garneto.app1.material.model.entity.MaterialPublishReqMatchOdd;
import com.garneto.app1.material.model.entity.MaterialPublishRule;
import com.garneto.app1.material.model.entity.MaterialRankRule;
import com.garneto.app1.material.model.entity.MaterialResponseData;
import com.garneto.app1.material.model.entity.MaterialSpecialSearch;
import com.garneto.app1.material.model.entity.MaterialTrend;
import com.garneto.app1.material.model.entity.MtlRecommendResBean;
import com.garneto.app1.material.model.entity.OddInfoBean;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.model.entity.ProphecyOdsRequestBean;
import com.garneto.app1.material.model.entity.PublishReqBody;
import com.garneto.app1.material.model.entity.SpaceAnalysisBean;
import com.garneto.app1.material.model.entity.TempFilter;
import com.garneto.app1.score.utils.YPanTransformation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * @desc：有料类的所有api请求
 */
public class MaterialApi extends BaseHttpApi {

    /**
     * Builds a fresh map from each endpoint's raw URL template to a readable label, so callers may
     * change the returned map without affecting later calls. Templates containing %s are stored
     * unformatted, so they match the constant itself, not a URL after an id has been filled in.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        //有料
        map.put(URL_PROPHECY_INDEX_PAGE, "有料首页");
        // Keys are the full constants including the StringChartEncrypt prefix. A put with a key
        // already present would replace the earlier label.
        map.put(URL_PROPHECY_FOCUS, "有料关注列表");
        map.put(URL_PROPHECY_HOME_HOT_MATCH, "获取子弹赛事推送");
        map.put(URL_PROPHECY_LIST_MATCH, "有料赛事落地页");
        map.put(URL_PUBLISH, "发布有料");
        map.put(URL_BEFORE_PUBLISH, "获取赛事详情以及有料详情");
        map.put(URL_MATERIAL_SPACE_PUBLISH, "有料个人空间");
        map.put(URL_MATERIAL_SPACE_CONSUME, "有料个人空间消费数据");
        map.put(URL_MATERIAL_SPACE_SUBSCRIBE, "有料个人空间订阅数据");
        map.put(URL_MATERIAL_SPACE_ANALYSIS, "有料个人空间分析");
        map.put(URL_PROPHECY, "获取有料详情");
        map.put(URL_PROPHECY_BUY, "有料购买");
        map.put(URL_PROPHECY_RECOMMEND, "有料推荐列表");
        map.put(URL_INSPECTION, "有料敏感词高亮");
        map.put(URL_MATERIAL_AUTH_GET, "有料专家认证");
        // The get, save and update endpoints of the expert review share one label; the keys stay
        // distinct because the paths differ.
        map.put(URL_MATERIAL_AUTH_SAVE, "有料专家认证");
        map.put(URL_MATERIAL_AUTH_UPDATE, "有料专家认证");
        map.put(SMS_SEND_CODE, "发送验证码");
        // Only eighteen endpoints are labelled here; a lookup for any other constant in this class
        // returns null from the map.
        return map;
    }

    /**
     * Every URL constant is the StringChartEncrypt.url_qiu prefix followed by a path. Some call
     * sites prepend BaseHttpApi.getBaseUrl() and others pass the constant as is, so the full
     * address depends on the call site. This one is shared by getSelectMatchList,
     * getSelectMatchList2 and getSelectMatchList3.
     */
    private static final String SELECT_MATCH_LIST = StringChartEncrypt.url_qiu + "-news/app/prophecy/match/list";  // 选择赛事列表 新
    public static final String URL_HOT_RECOMMEND = StringChartEncrypt.url_qiu + "-news/app/prophecy/hot";      //热点推荐
    public static final String URL_MATERIAL_NEW_HOME_LIST = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/home/list";    //2C1 有料新版首页
    public static final String URL_MATERIAL_BANNER = StringChartEncrypt.url_qiu + "-news/prophecy/banner/top";   //有料的Banner
    public static final String URL_MATERIAL_HOME_FILTER = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/leagueList";  //获取有料首页赛事下拉筛选列表（足球、篮球）
    public static final String URL_MATERIAL_SELECT_MATCH__FILTER = StringChartEncrypt.url_qiu + "-news/app/prophecy/match/filter";  //有料--选择赛事--联赛筛选
    public static final String URL_MATERIAL_SELECT_MATCH__FILTER2 = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/match/filter";  //有料--选择赛事--联赛筛选 新的
    public static final String URL_PROPHECY_RANK_PAGE = StringChartEncrypt.url_qiu + "-news/app/prophecy/rank/page";    // 排行榜热点
    /**
     * Used as a key in getApiMap; the ranking request in getRanks goes to the chosen-page constant
     * below instead.
     */
    public static final String URL_PROPHECY_INDEX_PAGE = StringChartEncrypt.url_qiu + "-news/app/prophecy/rank/index/page"; //有料首页
    /**
     * Read by getRanks, which takes the "list" array out of the response data by hand instead of
     * mapping it to an entity class.
     */
    public static final String URL_PROPHECY_INDEX_PAGE_NEW = StringChartEncrypt.url_qiu + "-news/app/prophecy/rank/chosen/page"; //有料首页--新的排行榜
    public static final String URL_PROPHECY_FOCUS = StringChartEncrypt.url_qiu + "-news/app/prophecy/focus";             // 有料关注
    public static final String URL_PROPHECY_HOME_HOT_MATCH = StringChartEncrypt.url_qiu + "-news/app/prophecy/bullet/list";    //子弹赛事推送
    public static final String URL_PROPHECY_HOME_MATCH_COUNT = StringChartEncrypt.url_qiu + "-news/app/prophecy/match/count";  // 全天赛事数量
    public static final String URL_PROPHECY_HOME_HOT_NEWS = StringChartEncrypt.url_qiu + "-news/app/news/headlinebroadcast";  // 有料热点新闻
    /**
     * Reached in two ways: getProphecyMatchList prepends getBaseUrl() and sends typed parameters,
     * while getMatchMaterial passes the constant bare with a caller-built map.
     */
    public static final String URL_PROPHECY_LIST_MATCH = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/match/prophecy/list";  //赛事落地页面
    /**
     * Requested by getAnchorMatchMaterial without the getBaseUrl() prefix.
     */
    public static final String URL_PROPHECY_LIST_LIVE = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/match/prophecy/anchor/list";  //赛事落地页面 主播
    public static final String URL_PUBLISH = StringChartEncrypt.url_qiu + "-news/app/prophecy/publish";            //发布有料
    /**
     * Template with one %s slot. In this class it appears only as a getApiMap key;
     * beforePublishGetDetail sends matchId as a query parameter to URL_GET_MATERIAL_PUBLISH_MATCH.
     */
    private static final String URL_BEFORE_PUBLISH = StringChartEncrypt.url_qiu + "-news/app/prophecy/match/detail/%s";    // 获取赛事详情以及有料详情
    public static final String URL_MATERIAL_SPACE_PUBLISH = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/space/list";   //有料空间 --已发布列表
    public static final String URL_MATERIAL_SPACE_TREND = StringChartEncrypt.url_qiu + "-news/app/prophecy/space/trend";   //有料空间 --动态
    public static final String URL_MATERIAL_SPACE_CONSUME = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/space/consumption/list";   //有料空间 --我的消费列表
    public static final String URL_MATERIAL_SPACE_SUBSCRIBE = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/space/subscription/list";   //有料空间 --我的订阅列表
    public static final String URL_MATERIAL_SPACE_ANALYSIS = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/space/analysis";  // 有料空间分析
    /**
     * The %s slot takes an id when formatted with String.format. Here the template is read only by
     * getApiMap, and the buy template below likewise.
     */
    public static final String URL_PROPHECY = StringChartEncrypt.url_qiu + "-news/app/prophecy/%s";             // 有料详情
    public static final String URL_PROPHECY_BUY = StringChartEncrypt.url_qiu + "-news/app/prophecy/buy/%s";             // 有料购买
    public static final String URL_PROPHECY_RECOMMEND = StringChartEncrypt.url_qiu + "-news/app/prophecy/prophecy/recommend";            //根据预言推荐
    /**
     * Holds a {userId} placeholder rather than %s. getUserInfoAmount fills it through fillQuery
     * with the uid from BaseHttpApi.getUid().
     */
    private final static String MOCK_GET_USER_INFO = StringChartEncrypt.url_qiu + "-usercenter/v1/user/info/{userId}";// 获取用户信息
    public static final String URL_INSPECTION = StringChartEncrypt.url_qiu + "-news/app/prophecy/inspection/comment";           // 有料敏感词高亮
    public static final String URL_MATERIAL_AUTH_GET = StringChartEncrypt.url_qiu + "-news/special_review/get";            //有料专家认证--获取
    public static final String URL_MATERIAL_AUTH_SAVE = StringChartEncrypt.url_qiu + "-news/special_review/save";     //有料专家认证--添加
    public static final String URL_MATERIAL_AUTH_UPDATE = StringChartEncrypt.url_qiu + "-news/special_review/update";   //有料专家认证--更新
    /**
     * Posted to through getApi with no getBaseUrl() prefix by getAuthCode.
     */
    private static final String SMS_SEND_CODE = StringChartEncrypt.url_qiu + "-sms/sms/send/code";  //发送短信
    /**
     * Takes a JSON body produced by Gson from MaterialPublishReqList in postMaterialPublish.
     */
    public static final String URL_POST_MATERIAL_PUBLISH = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/publish"; //发布有料 -2c1
    public static final String URL_GET_MATERIAL_DETAIL = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/info"; //查看有料详情  -2c1
    public static final String URL_GET_MATERIAL_AUTHOR_SCHEME_LIST = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/author/other/prophecy/list"; //查看对方专家有料方案  -2c1
    public static final String URL_GET_MATERIAL_BUY_LIST = StringChartEncrypt.url_qiu + "-news/app/prophecy/buyList"; //获取有料购买列表
    public static final String URL_GET_MATERIAL_ATTENTION_COUNT = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/subscription/count"; //专家关注有料数据  -2c1
    /**
     * Shared by beforePublishGetDetail and getMaterialPublishMatchInfo. Both send matchId and
     * rewrite the same odds type ids, but they parse into different entity classes and use
     * different header builders.
     */
    public static final String URL_GET_MATERIAL_PUBLISH_MATCH = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/match/detail"; //发布有料/赛事信息  -2c1
    public static final String URL_POST_MATERIAL_BUY = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/buy"; //购买有料  -2c1
    /**
     * Formatted with String.format in postMaterialLike; for prophetId "42" the path ends in
     * "/like/42".
     */
    public static final String URL_POST_MATERIAL_LIKE = StringChartEncrypt.url_qiu + "-news/app/prophecy/like/%s"; //有料点赞
    public static final String URL_GET_MATERIAL_PUBLISH_PRICE_RULE = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/rule"; //发布有料金额设置规则  -2c1
    public static final String URL_GET_MATERIAL_RANK_RULE = StringChartEncrypt.url_qiu + "-news/app/prophecy/2c1/leaderboard/rule"; //获取排行榜规则详情  -2c1
    public static final String URL_GET_MATERIAL_HOT_SPECIAL = StringChartEncrypt.url_qiu + "-news/app/prophecy/rank/hot"; //有料搜索--热门关注
    public static final String URL_GET_MATERIAL_SPECIAL_SEARCH = StringChartEncrypt.url_qiu + "-news/app/prophecy/rank/search"; //有料搜索--搜索列表

    /**
     * 有料请求的公共请求头（登录凭证、渠道、版本、设备等）
     */
    public RxHttp getMaterialApi(RxHttp http) {
        // Returns the same RxHttp instance it was given, with headers added, so callers keep
        // chaining on it. The token and uid are read fresh from LoginManager on each call, so a
        // login or logout between two requests changes the headers of the second.
        String token = LoginManager.getToken();
        // A uid of zero or less counts as logged out and leaves x-user-header empty.
        long uid = LoginManager.getUid2();
        JSONObject object = new JSONObject();
        String userHeader;
        // For uid 123 the header becomes the JSON text {"uid":123}. If JSONObject.put throws, the
        // header falls back to an empty string instead of failing the request.
        if (uid > 0L) {
            try {
                object.put("uid", uid);
                userHeader = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                userHeader = "";
            }
        } else {
            userHeader = "";
        }
        // 没有缓存的token时从用户信息中取
        if (TextUtils.isEmpty(token)) {
            // TextUtils.isEmpty treats both null and "" as missing, so the stored user info is
            // consulted in either case. That info may itself be null, leaving token unchanged.
            UserInfo info = LoginManager.getUserInfo();
            if (info != null) {
                token = info.getToken();
            }
        }
        // A non-empty token produces "Bearer <token>". With no token from either source, the fixed
        // Basic credential below is sent, so requests still carry an Authorization header when
        // logged out.
        if (token != null && !token.isEmpty()) {
            http.addHeader("Authorization", "Bearer " + token);
        } else {
            http.addHeader("Authorization", "Basic YXBwOmFwcA==");
        }
        // channel and channelApp both come from getAppChannelValue. For channelApp, an empty first
        // read causes one more read, and that result is sent whatever it is.
        http.addHeader("channel", BaseHttpApi.getAppChannelValue());
        String appChannelValue = BaseHttpApi.getAppChannelValue();
        http.addHeader("channelApp", TextUtils.isEmpty(appChannelValue) ? BaseHttpApi.getAppChannelValue() : appChannelValue);
        http.addHeader("version", AppUtils.getVersionName());
        http.addHeader("client-type", "android");
        // deviceId and version come from BaseHttpApi and AppUtils at call time. client-type is
        // fixed to "android".
        http.addHeader("deviceId", BaseHttpApi.getDeviceId());
        // Sent even when empty, so the server sees the header key on every request built here.
        http.addHeader("x-user-header", userHeader);
        return http;
    }

    /**
     * 词条高亮
     */
    public Disposable inspection(String text, String type, LifecycleCallback<String> callback) {
        // The body holds the text to check, the type under the key "code", and the current user's
        // nickname. When no user info is stored, the nickname is an empty string.
        JSONObject object = new JSONObject();
        try {
            object.put("text", text);
            object.put("code", type);
            // getUserInfo is called twice; the null check guards only the first result.
            object.put("nickname", LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // asString delivers the raw response body to onSuccess without mapping it to an entity.
        // RxLife.asOnMain ties the subscription to the callback's owner, and callbacks arrive on
        // the main thread.
        return getMaterialApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + URL_INSPECTION))
                .setJsonParams(object.toString())
                .asString()
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new InspectionErrorHandler(callback));
    }

    /**
     * Package-visible static helper that passes the ErrorInfo code and message to the callback's
     * onFailed; the other handle…Error methods below do the same for their own requests.
     */
    static void handleInspectionError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 获取赛事详情以及有料详情
     */
    public Disposable beforePublishGetDetail(String matchId, ApiCallback<BeforePublishDetailBean> callback) {
        // Decorated by getMaterialApi and parsed into BeforePublishDetailBean. The bean's odds are
        // rewritten in place before the callback sees them.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_PUBLISH_MATCH))
                .add("matchId", matchId)
                .asResponse(BeforePublishDetailBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    //处理盘口
                    for (int i = 0; i < bean.getOds().size(); i++) {
                        // getOds() must return a list, and each entry a non-null typeId. Otherwise
                        // the subscriber throws, and RxJava's lambda observer passes that
                        // exception to the error handler instead of calling onSuccess.
                        OddInfoBean bean1 = bean.getOds().get(i);
                        // Only type ids "1", "121", "13" and "132" are converted. An entry with
                        // typeId "2", for example, keeps its ovalue and ovalue0 exactly as
                        // received.
                        if (bean1.getTypeId().equals("1") || bean1.getTypeId().equals("121") || bean1.getTypeId().equals("13") || bean1.getTypeId().equals("132")) {
                            // ovalue and ovalue0 are both replaced with
                            // YPanTransformation.getValue of their own current value. Running this
                            // loop twice on the same bean would convert the values a second time.
                            bean1.setOvalue(YPanTransformation.getValue(bean1.getOvalue()));
                            bean1.setOvalue0(YPanTransformation.getValue(bean1.getOvalue0()));
                        }
                    }
                    // Called once, after the whole odds list has been processed, so the callback
                    // receives the bean with converted values.
                    callback.onSuccess(bean);
                }, new MaterialApiCallbackErrorRelayLima(callback));
    }

    static void handleBeforePublishDetailError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 保存有料专家信息
     */
    public Disposable saveMaterialAuth(SpecialReviewBean bean, ApiCallback<String> callback) {
        // Copies ten fields of the bean into the JSON body one by one, so a field added to
        // SpecialReviewBean is not sent unless it is added here too. updateMaterialAuth builds the
        // identical body.
        JSONObject object = new JSONObject();
        try {
            object.put("id", bean.getId());
            object.put("idCard", bean.getIdCard());
            object.put("idUrl", bean.getIdUrl());
            object.put("imgUrl", bean.getImgUrl());
            object.put("name", bean.getName());
            object.put("phoneNum", bean.getPhoneNum());
            object.put("code", bean.getCode());
            object.put("bankCard", bean.getBankCard());
            object.put("bankName", bean.getBankName());
            object.put("type", bean.getType());
        } catch (JSONException e) {
            // The JSONException is printed and the partly filled body is still posted.
            e.printStackTrace();
        }

        // Uses the inherited getApi header builder rather than getMaterialApi, with no
        // getBaseUrl() prefix. asObject(String.class) hands the parsed body to onSuccess as a
        // string.
        return getApi(RxHttp.postJson(URL_MATERIAL_AUTH_SAVE))
                .setJsonParams(object.toString())
                .asObject(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new SaveMaterialAuthErrorHandler(callback));
    }

    static void handleSaveMaterialAuthError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 更新有料专家信息
     */
    public Disposable updateMaterialAuth(SpecialReviewBean bean, ApiCallback<String> callback) {
        // Same body as saveMaterialAuth; the two methods differ only in the endpoint and in the
        // error handler they subscribe with.
        JSONObject object = new JSONObject();
        try {
            object.put("id", bean.getId());
            object.put("idCard", bean.getIdCard());
            object.put("idUrl", bean.getIdUrl());
            object.put("imgUrl", bean.getImgUrl());
            object.put("name", bean.getName());
            object.put("phoneNum", bean.getPhoneNum());
            object.put("code", bean.getCode());
            object.put("bankCard", bean.getBankCard());
            object.put("bankName", bean.getBankName());
            object.put("type", bean.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted to the update endpoint. The record being updated is identified by the "id" field
        // copied into the body above.
        return getApi(RxHttp.postJson(URL_MATERIAL_AUTH_UPDATE))
                .setJsonParams(object.toString())
                .asObject(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new MaterialApiCallbackErrorRelayPapa(callback));
    }

    static void handleUpdateMaterialAuthError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 获取有料专家信息
     */
    public Disposable getMaterialAuth(int type, ApiCallback<String> callback) {
        // The request is a JSON post; in RxHttp, add on a JSON request puts type into the JSON
        // body, not into the query string.
        return getApi(RxHttp.postJson(URL_MATERIAL_AUTH_GET))
                .add("type", type)
                .asObject(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new MaterialAuthErrorHandler(callback));
    }

    static void handleMaterialAuthError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 发布有料
     */
    public Disposable publish(@NotNull PublishReqBody body, LifecycleCallback<Response> callback) {
        // The body is assembled by hand. Keys hp and ods come from StringChartEncrypt constants,
        // so the wire names follow those constants, not these literals.
        JSONObject object = new JSONObject();
        try {
            // prophecyOdsRequest is always written into the body. When the request bean is null,
            // it is sent as an empty JSON object.
            JSONObject prophecyObj = new JSONObject();
            ProphecyOdsRequestBean requestBean = body.getProphecyOdsRequest();
            // Copies draw, hp, lose, playType and win from the odds request, with hp under the
            // StringChartEncrypt key.
            if (requestBean != null) {
                prophecyObj.put("draw", requestBean.getDraw());
                prophecyObj.put(StringChartEncrypt.hp, requestBean.getHp());
                prophecyObj.put("lose", requestBean.getLose());
                prophecyObj.put("playType", requestBean.getPlayType());
                prophecyObj.put("win", requestBean.getWin());
            }
            // Top-level fields come from PublishReqBody. Labels and ods are put as whatever
            // objects the body returns, so their JSON form depends on those types.
            object.put(StringChartEncrypt.hp, body.getHp());
            object.put("labels", body.getLabels());
            object.put("matchId", body.getMatchId());
            object.put(StringChartEncrypt.ods, body.getOds());
            object.put("playType", body.getPlayType());
            object.put("price", body.getPrice());
            object.put("prophecyOdsRequest", prophecyObj);
            object.put("reason", body.getReason());
            object.put("sportId", body.getSportId());
            object.put("title", body.getTitle());
            // userId is taken from LoginManager at send time and written as a string, for example
            // "123", rather than as a number.
            object.put("userId", String.valueOf(LoginManager.getUid2()));
        } catch (Exception e) {
            // Any exception while building the body is printed and swallowed, so the request is
            // posted with the keys put up to that point.
            e.printStackTrace();
        }

        // The reply is parsed into rxhttp's Response wrapper class and given to the callback
        // unchanged, on the owner's lifecycle.
        return getMaterialApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + URL_PUBLISH))
                .setJsonParams(object.toString())
                .asObject(Response.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new PublishErrorHandler(callback));
    }

    static void handlePublishError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    //获取短信验证码
    public Disposable getAuthCode(String phone, String areaNo, String type, ApiCallback<String> callback) {
        // phone and type are parsed before any request exists, so a non-numeric phone or type
        // throws NumberFormatException straight from this method, and a null phone throws
        // NullPointerException. The callback is not called in either case.
        long countryCode;
        int sms_type;
        // One leading "0" is removed before parsing: "0123" becomes "123" and then 123. A phone of
        // just "0" becomes the empty string, which fails to parse.
        if (phone.startsWith("0")) {
            String temp = phone.substring(1);
            // The parsed phone is sent as a number under "phone", so any further leading zeros are
            // lost. areaNo is sent unchanged as a separate field.
            countryCode = Long.valueOf(temp);
        } else {
            countryCode = Long.valueOf(phone);
        }
        // type must be a decimal integer string such as "1"; it is sent as the integer field
        // "type".
        sms_type = Integer.valueOf(type);
        // Uses getApi with no getBaseUrl() prefix, and asResponse(String.class) delivers the
        // response data as a string.
        return getApi(RxHttp.postJson(SMS_SEND_CODE))
                .add("phone", countryCode)
                .add("type", sms_type)
                .add("areaNo", areaNo)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new MaterialApiCallbackErrorRelayUniform(callback));
    }

    static void handleAuthCodeError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }


    /**
     * 获取有料首页赛事下拉筛选列表（足球、篮球）
     */
    public Disposable getMaterialHomeFilter(int sportId, ApiCallback<MaterialFilterGroup> callback) {
        // The caller's sportId is sent under the parameter name "sportType". The URL is used
        // without the getBaseUrl() prefix.
        return getMaterialApi(RxHttp.get(URL_MATERIAL_HOME_FILTER))
                .add("sportType", sportId)
                .asResponse(MaterialFilterGroup.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new HomeFilterErrorHandler(callback));
    }

    static void handleHomeFilterError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 获取有料空间
     */
    public Disposable getPublishMaterial(Map<String, String> map, ApiCallback<MaterialResponseData> callback) {
        // Every entry of the caller's map becomes a query parameter, so paging and filter keys
        // must be supplied by the caller. The subscription and consumption lists below are built
        // the same way against their own endpoints.
        return getMaterialApi(RxHttp.get(URL_MATERIAL_SPACE_PUBLISH))
                .addAll(map)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new MaterialApiCallbackErrorRelayQuebec(callback));
    }

    static void handlePublishMaterialError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 订阅的有料
     */
    public Disposable getSubscribeMaterial(Map<String, String> map, ApiCallback<MaterialResponseData> callback) {
        // Same map-to-query pattern as getPublishMaterial, parsed into the same
        // MaterialResponseData type.
        return getMaterialApi(RxHttp.get(URL_MATERIAL_SPACE_SUBSCRIBE))
                .addAll(map)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new MaterialApiCallbackErrorRelayFoxtrot(callback));
    }

    static void handleSubscribeMaterialError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 消费的有料
     */
    public Disposable getConsumeMaterial(Map<String, String> map, ApiCallback<MaterialResponseData> callback) {
        // Same map-to-query pattern, aimed at the consumption list endpoint.
        return getMaterialApi(RxHttp.get(URL_MATERIAL_SPACE_CONSUME))
                .addAll(map)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new MaterialApiCallbackErrorRelayOscar(callback));
    }

    static void handleConsumeMaterialError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 有料空间投注分析
     */
    public Disposable spaceAnalysis(String userId, String dateRange, ApiCallback<SpaceAnalysisBean> callback) {
        // userId and dateRange are sent as given; dateRange is passed through without any check on
        // its format.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_MATERIAL_SPACE_ANALYSIS))
                .add("userId", userId)
                .add("dateRange", dateRange)
                .asResponse(SpaceAnalysisBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new SpaceAnalysisErrorHandler(callback));
    }

    static void handleSpaceAnalysisError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 排行榜热点预言列表
     */
    public Disposable getProphecyList(String playType, String dateRange, String order, String orderField,
                                      int pageNum, int pageSize, LifecycleCallback<ProphecyListBean> callback) {
        // All six paging and sorting values go out as query parameters in this order. The result
        // is bound to the callback owner's lifecycle.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_PROPHECY_RANK_PAGE))
                .add("playType", playType)
                .add("dateRange", dateRange)
                .add("order", order)
                .add("orderField", orderField)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(ProphecyListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new MaterialLifecycleErrorRelayCharlie(callback));
    }

    static void handleProphecyListError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 首页-新的排行榜
     */
    public Disposable getRanks(Map<String, String> map, ApiCallback<List<ProphecyListBean.RankingBean>> callback) {
        // The response data is first taken as a JSON string, then turned into a ranking list by
        // the map step below. The map runs before observeOn, so parsing happens on the io
        // scheduler, not on the main thread.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_PROPHECY_INDEX_PAGE_NEW))
                .addAll(map)
                .asResponse(String.class)
                .map(new Function<String, List<ProphecyListBean.RankingBean>>() {
                    @Override
                    public List<ProphecyListBean.RankingBean> apply(@NonNull String data) {
                        // Stays null if the data is not valid JSON or Gson cannot parse the list.
                        List<ProphecyListBean.RankingBean> rankingBeanList = null;
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optString returns "" when "list" is absent. Gson.fromJson of an
                            // empty string returns null, so a missing list ends with a null list
                            // at this point.
                            String dataList = jsonObject.optString("list");
                            // The anonymous TypeToken subclass keeps the generic type
                            // ArrayList<RankingBean> at runtime, so Gson builds RankingBean
                            // elements instead of maps.
                            rankingBeanList = new Gson().fromJson(dataList, new TypeToken<ArrayList<ProphecyListBean.RankingBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            // A parse failure is printed and not passed on, so the callback sees
                            // the fallback list rather than onFailed.
                            e.printStackTrace();
                        }

                        // A null list from a missing or unparsable "list" is passed through
                        // DefaultV.defaultIfNullList before it reaches onSuccess.
                        return DefaultV.defaultIfNullList(rankingBeanList);
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), new RanksErrorHandler(callback));
    }

    static void handleRanksError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 通过赛事查预言
     */
    public Disposable getProphecyMatchList(int matchId, String orderBy, int pageNum, int pageSize, LifecycleCallback<MaterialResponseData> callback) {
        // Uses the same endpoint as getMatchMaterial, but prepends getBaseUrl() and sends matchId,
        // orderBy and paging as typed parameters, bound to a lifecycle owner.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_PROPHECY_LIST_MATCH))
                .add("matchId", matchId)
                .add("orderBy", orderBy)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(MaterialResponseData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new MaterialLifecycleErrorRelayEcho(callback));
    }

    static void handleProphecyMatchListError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 主播赛程页面
     */
    public Disposable getAnchorMatchMaterial(Map<String, String> map, ApiCallback<MaterialResponseData> callback) {
        // Caller map entries become query parameters. The constant is used without the
        // getBaseUrl() prefix.
        return getMaterialApi(RxHttp.get(URL_PROPHECY_LIST_LIVE))
                .addAll(map)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayMike(callback));
    }

    static void handleAnchorMatchError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 赛事落地页面
     */
    public Disposable getMatchMaterial(Map<String, String> map, ApiCallback<MaterialResponseData> callback) {
        // Same endpoint as getProphecyMatchList, but without the getBaseUrl() prefix, with a
        // caller-built map, and with io/main schedulers instead of a lifecycle owner.
        return getMaterialApi(RxHttp.get(URL_PROPHECY_LIST_MATCH))
                .addAll(map)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new CompetitionErrorHandler(callback));
    }

    static void handleCompetitionError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 获取有料推荐列表
     */
    public Disposable mtlRecommend(String focusUserId, String playType, String prophecyId, LifecycleCallback<MtlRecommendResBean> callback) {
        // Page size and page number are fixed at "5" and "1", so at most the first five
        // recommendations are requested.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_PROPHECY_RECOMMEND))
                .add("focusUserId", focusUserId)
                .add("prophecyId", prophecyId)
                .add("playType", playType)
                .add("pageSize", "5")
                .add("pageNum", "1")
                .asResponse(MtlRecommendResBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new MaterialLifecycleErrorRelayBravo(callback));
    }

    static void handleMtlRecommendError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 关注列表
     */
    public Disposable getProphecyFocus(int pageNum, int pageSize, LifecycleCallback<FocusListBean> callback) {
        // Paging is supplied by the caller and sent as integers.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_PROPHECY_FOCUS))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(FocusListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new ProphecyFocusErrorHandler(callback));
    }

    static void handleProphecyFocusError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 热点推荐
     */
    public Disposable getRecommend(String code, int pageNum, boolean isTime, String sportType, LifecycleCallback<MaterialResponseData> callback) {
        // code is used as the full request URL, so the caller chooses the endpoint. Page size is
        // fixed at 15. orderBy is "time" when isTime is true and "win" otherwise. A sportType of
        // "0" is sent as an empty playType, while "2" is sent as "2". A null sportType does not
        // equal "0" and is passed on as null.
        return getMaterialApi(RxHttp.get(code))
                .add("pageNum", pageNum)
                .add("pageSize", 15)
                .add("orderBy", isTime ? "time" : "win")
                .add("playType", "0".equals(sportType) ? "" : sportType)
                .asResponse(MaterialResponseData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new RecommendErrorHandler(callback));
    }

    static void handleRecommendError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 规则详情
     */
    public Disposable getMaterialRankRule(String authorType, ApiCallback<MaterialRankRule> callback) {
        // authorType is sent under the name "leaderboardAuthorType". Headers come from getApi
        // rather than getMaterialApi.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_RANK_RULE))
                .add("leaderboardAuthorType", authorType)
                .asResponse(MaterialRankRule.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new RankRuleErrorHandler(callback));
    }

    static void handleRankRuleError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 赛事信息
     */
    public Disposable getMaterialPublishMatchInfo(String matchId, ApiCallback<MaterialPublishMatchViewModel> callback) {
        // Same endpoint and parameter as beforePublishGetDetail, but with getApi headers and
        // parsed into MaterialPublishMatchViewModel.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_PUBLISH_MATCH))
                .add("matchId", matchId)
                .asResponse(MaterialPublishMatchViewModel.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    //处理盘口
                    for (int i = 0; i < model.getOds().size(); i++) {
                        // Requires a non-null odds list and non-null typeId values. A null throws
                        // inside the subscriber and ends in the error handler instead of
                        // onSuccess.
                        OddInfoBean bean1 = model.getOds().get(i);
                        // The same four string type ids as in beforePublishGetDetail select which
                        // entries have ovalue and ovalue0 converted.
                        if (bean1.getTypeId().equals("1")
                                || bean1.getTypeId().equals("121")
                                || bean1.getTypeId().equals("13")
                                || bean1.getTypeId().equals("132")) {
                            bean1.setOvalue(YPanTransformation.getValue(bean1.getOvalue()));
                            bean1.setOvalue0(YPanTransformation.getValue(bean1.getOvalue0()));
                        }
                    }
                    // The view model is delivered after every listed odds entry has been rewritten
                    // in place.
                    callback.onSuccess(model);
                }, new MaterialApiCallbackErrorRelayDelta(callback));
    }

    static void handleMatchMaterialError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    static void handlePublishMatchInfoError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 发布有料金额设置规则
     */
    public Disposable getMaterialPublishRule(ApiCallback<MaterialPublishRule> callback) {
        // Takes no parameters; the whole pricing rule object is parsed from the response data.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_PUBLISH_PRICE_RULE))
                .asResponse(MaterialPublishRule.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelaySierra(callback));
    }

    static void handlePublishRuleError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 热门关注
     */
    public Disposable getMaterialHotSpecial(ApiCallback<List<MaterialSpecialSearch>> callback) {
        // asResponseList parses the response data as a list of MaterialSpecialSearch entries.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_HOT_SPECIAL))
                .asResponseList(MaterialSpecialSearch.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new HotSpecialErrorHandler(callback));
    }

    static void handleHotSpecialError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 有料搜索
     */
    public Disposable getMaterialSpecialSearch(String nickName, ApiCallback<List<FocusListBean.FocusBean>> callback) {
        // The nickname is sent as typed under "nickname", and the matches are parsed as a list of
        // FocusBean.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_SPECIAL_SEARCH))
                .add("nickname", nickName)
                .asResponseList(FocusListBean.FocusBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> handleSpecialSearchError(callback, e));
    }

    /**
     * Private because its only caller is the lambda above. The (OnError) cast gives that lambda
     * the OnError type, and its parameter is then handled as an ErrorInfo.
     */
    private static void handleSpecialSearchError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 选择赛事接口
     */
    public Disposable getMaterialMatchFilter(int sportType, ApiCallback<List<TempFilter>> callback) {
        // Requests the second, 2c1 league filter endpoint without the getBaseUrl() prefix and
        // parses a list of TempFilter.
        return getMaterialApi(RxHttp.get(URL_MATERIAL_SELECT_MATCH__FILTER2))
                .add("sportType", sportType)
                .asResponseList(TempFilter.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MatchFilterErrorHandler(callback));
    }

    static void handleMatchFilterError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 选择赛事列表
     */
    public Disposable getSelectMatchList(int pageNum, int pageSize, LifecycleCallback<MatchItemBeanList> callback) {
        // sortType is fixed to "1"; only paging comes from the caller.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + SELECT_MATCH_LIST))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("sortType", "1")
                .asResponse(MatchItemBeanList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new MaterialLifecycleErrorRelayAlpha(callback));
    }

    static void handleSelectMatchListError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }


    public Disposable getSelectMatchList2(int pageNum, int pageSize, LifecycleCallback<MatchItemBeanList2> callback) {
        // Same request as getSelectMatchList; only the parse target, MatchItemBeanList2, and the
        // error relay differ.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + SELECT_MATCH_LIST))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("sortType", "1")
                .asResponse(MatchItemBeanList2.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new MaterialLifecycleErrorRelayDelta(callback));
    }

    static void handleSelectMatchList2Error(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    public Disposable getSelectMatchList3(Map<String,String> map, ApiCallback<MaterialMatchData> callback) {
        // The caller's map goes out first, then sortType "1". The odds of every match in the list
        // are converted before delivery.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + SELECT_MATCH_LIST))
                .addAll(map)
                .add("sortType", "1")
                .asResponse(MaterialMatchData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaterialMatchData>() {
                    @Override
                    public void accept(MaterialMatchData materialMatchData) throws Exception {

                        //处理盘口
                        for (int i = 0; i < materialMatchData.getList().size(); i++) {
                            // Nested walk: the outer index runs over matches and the inner index
                            // over that match's ods. A null list or a null ods for any match
                            // throws and reaches the error handler.
                            for (int j = 0; j < materialMatchData.getList().get(i).getOds().size(); j++) {
                                // OdsBean exposes typeId as a number, so the four ids below are
                                // compared with == rather than equals.
                                OdsBean bean = materialMatchData.getList().get(i).getOds().get(j);

                                // Matches typeId 1, 121, 13 or 132, the same set used as strings
                                // elsewhere, and rewrites ovalue and ovalue0 in place.
                                if (bean.getTypeId() == 1
                                        || bean.getTypeId() == 121
                                        || bean.getTypeId() == 13
                                        || bean.getTypeId() == 132) {
                                    bean.setOvalue(YPanTransformation.getValue(bean.getOvalue()));
                                    bean.setOvalue0(YPanTransformation.getValue(bean.getOvalue0()));
                                }

                            }

                        }
                        // onSuccess runs once, after both loops have finished.
                        callback.onSuccess(materialMatchData);
                    }
                }, new MaterialApiCallbackErrorRelayJuliet(callback));
    }

    static void handleSelectMatchList3Error(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }


    /**
     * 查看对方专家的其他有料方案列表
     *
     * @param prophecyId 有料id
     */
    public Disposable getMaterialAuthorSchemeList(String focusUserId, String prophecyId, Map<String, String> map, ApiCallback<MaterialAuthorSchemeList> callback) {
        // focusUserId and prophecyId are added first, then every entry of the caller's map, which
        // normally carries the paging keys.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_AUTHOR_SCHEME_LIST))
                .add("focusUserId", focusUserId)
                .add("prophecyId", prophecyId)
                .addAll(map)
                .asResponse(MaterialAuthorSchemeList.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayHotel(callback));
    }

    static void handleAuthorSchemeListError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 有料购买定单列表
     */
    public Disposable getMaterialBuyList(String id, Map<String, String> map, ApiCallback<MaterialBuyList> callback) {
        // id is sent as "prophecyId", followed by the caller's map entries.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_BUY_LIST))
                .add("prophecyId", id)
                .addAll(map)
                .asResponse(MaterialBuyList.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayTango(callback));
    }

    static void handleMaterialBuyListError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 获取用户信息
     */
    public Disposable getUserInfoAmount(OnUICallback<UserInfo> callback) {
        // fillQuery puts BaseHttpApi.getUid() into the {userId} slot of the template. No
        // subscribeOn or observeOn is applied here, unlike the other ApiCallback methods, so the
        // thread that runs the callback is left to RxHttp's defaults.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", BaseHttpApi.getUid())))
                .asResponse(UserInfo.class)
                .subscribe(callback::onSuccess, new UiCallbackErrorHandler(callback));
    }

    static void handleUserInfoError(OnUICallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Banner
     */
    public Disposable getMaterialBanner(LifecycleCallback<List<CommonBannerInfo>> callback) {
        // Parses a list of banner entries, with no getBaseUrl() prefix, bound to the callback
        // owner's lifecycle.
        return getMaterialApi(RxHttp.get(URL_MATERIAL_BANNER))
                .asResponseList(CommonBannerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new MaterialBannerErrorHandler(callback));
    }

    static void handleMaterialBannerError(LifecycleCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 创建购买定单
     */
    public Disposable postMaterialBuy(String id, ApiCallback<MaterialDetail> callback) {
        // Sends prophecyId as a form field in a POST and parses the reply as a MaterialDetail.
        return getMaterialApi(RxHttp.postForm(BaseHttpApi.getBaseUrl() + URL_POST_MATERIAL_BUY))
                .add("prophecyId", id)
                .asResponse(MaterialDetail.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayCharlie(callback));
    }

    static void handlePostMaterialBuyError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 专家关注有料时最新新闻动态数据
     */
    public Disposable getExpertAttentionNewsCount(ApiCallback<String> callback) {
        // The count is delivered as a string, not parsed into a number.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_ATTENTION_COUNT))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayNovember(callback));
    }

    static void handleExpertAttentionCountError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 获取有料详情
     */
    public Disposable getMaterialDetail(String id, ApiCallback<MaterialDetail> callback) {
        // Fetches a detail by id, then converts the draw value of qualifying match odds before
        // calling onSuccess.
        return getMaterialApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_GET_MATERIAL_DETAIL))
                .add("id", id)
                .asResponse(MaterialDetail.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    //处理盘口
                    if (detail.getMatchList() != null) {
                        // A null match list is skipped, and so is each null element inside it; the
                        // detail is still delivered.
                        for (int i = 0; i < detail.getMatchList().size(); i++) {
                            if (detail.getMatchList().get(i) != null) {
                                MaterialDetailOdd odd = detail.getMatchList().get(i).getMatchOds();
                                // A null odds object is skipped. A non-null one with a null
                                // playType throws here, which sends the whole call to the error
                                // handler.
                                if (odd != null && (odd.getPlayType().equals("1")
                                        || odd.getPlayType().equals("121")
                                        || odd.getPlayType().equals("13")
                                        || odd.getPlayType().equals("132"))) {
                                    // Only draw is rewritten, and only for playType "1", "121",
                                    // "13" or "132". With playType "5", for example, draw is left
                                    // as received.
                                    odd.setDraw(YPanTransformation.getValue(odd.getDraw()));
                                }
                            }
                        }
                    }
                    callback.onSuccess(detail);
                }, new MaterialApiCallbackErrorRelayBravo(callback));
    }

    static void handleMaterialDetailError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 创建有料
     */
    public Disposable postMaterialPublish(@NotNull MaterialPublishReqBody body, ApiCallback<String> callback) {
        //先初始化一个
        MaterialPublishReqList req = new MaterialPublishReqList();
        // With a null or empty match list, no request list is set, and req is serialized as
        // freshly constructed.
        List<MaterialPublishReqMatch> matchs = body.getMatchList();

        if (matchs != null && !matchs.isEmpty()) {

            //遍历多个比赛
            List<MaterialPublishReq> list = new ArrayList<>();
            // One MaterialPublishReq is built per match, in the caller's list order.
            for (int i = 0; i < matchs.size(); i++) {
                MaterialPublishReqMatch m = matchs.get(i);
                MaterialPublishReq reqT = new MaterialPublishReq();
                // authorName, levelLabel, payType, price, reason and title come from the shared
                // body, so every match in one publish gets the same values for them.
                reqT.setAuthorName(body.getAuthorName());
                reqT.setBothOds(m.getBothOds());
                reqT.setBothPtResult(m.getBothPtResult());
                reqT.setGuestTeamName(m.getGuestTeamName());
                reqT.setHp(m.getHp());
                reqT.setHostTeamName(m.getHostTeamName());
                reqT.setLabels(m.getLabels());

                reqT.setLeagueId(m.getLeagueId());
                reqT.setLeagueName(m.getLeagueName());

                reqT.setLevelLabel(body.getLevelLabel());
                reqT.setMatchId(m.getMatchId());
                reqT.setMatchStatus(m.getMatchStatus());
                reqT.setMatchTime(m.getMatchTime());
                reqT.setOds(m.getOds());
                reqT.setPayType(body.getPayType());

                reqT.setPlayType(m.getPlayType());
                reqT.setPtResult(m.getPtResult());
                reqT.setPrice(body.getPrice());
                reqT.setReason(body.getReason());
                reqT.setSportId(m.getSportId());
                reqT.setTitle(body.getTitle());
                // userId is read from LoginManager for each entry and written as a string.
                reqT.setUserId(String.valueOf(LoginManager.getUid2()));

                // The odds object belongs to the caller's match and is changed in place.
                // Publishing the same body twice passes draw through getValue a second time.
                MaterialPublishReqMatchOdd ods = m.getMatchOdd();
                // A null playType throws NullPointerException here, before any request is sent. If
                // playType is "1" or "5", a null matchOdd also throws.
                if (m.getPlayType().equals("1")) {
                    ods.setDraw(YPanTransformation.getValue(ods.getDraw()));
                }

                // reqT's playType was copied from m above, so this checks the same value. For "5",
                // the odds object's own playType is set to "5" as well.
                if (reqT.getPlayType().equals("5")) {
                    ods.setPlayType("5");
                }
                // The possibly converted odds object becomes this entry's prophecyOdsRequest.
                reqT.setProphecyOdsRequest(ods);
                list.add(reqT);
            }
            // The list is attached only after the loop, so a throw part-way leaves req without it
            // and the method exits without sending anything.
            req.setProphecyRequestList(list);

        }
        // Gson serializes req by reflection into the JSON body.
        Gson gson = new Gson();

        // The result is delivered as the response data string.
        return getMaterialApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + URL_POST_MATERIAL_PUBLISH))
                .setJsonParams(gson.toJson(req))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new PostMaterialPublishErrorHandler(callback));
    }

    static void handlePostMaterialPublishError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 推送比赛
     */
    public Disposable getPushMatch(Map<String, String> map, ApiCallback<List<MatchItemWholeBean>> callback) {
        // All caller map entries become query parameters, and a list of MatchItemWholeBean is
        // parsed.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_PROPHECY_HOME_HOT_MATCH))
                .addAll(map)
                .asResponseList(MatchItemWholeBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayEcho(callback));
    }

    static void handlePushMatchError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 有料点赞
     */
    public Disposable postMaterialLike(String prophetId, ApiCallback<String> callback) {
        // prophetId is placed in the path by String.format rather than sent as a parameter; the
        // POST has no body fields.
        return getMaterialApi(RxHttp.postForm(BaseHttpApi.getBaseUrl() + String.format(URL_POST_MATERIAL_LIKE, prophetId)))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayGolf(callback));
    }

    static void handlePostMaterialLikeError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 2C1 获取有料首页
     */
    public Disposable getMaterial(Map<String, String> map, String ids, ApiCallback<MaterialResponseData> callback) {
        // The caller's map goes out first, then ids under "leagueIds". The URL is used without the
        // getBaseUrl() prefix.
        return getMaterialApi(RxHttp.get(URL_MATERIAL_NEW_HOME_LIST))
                .addAll(map)
                .add("leagueIds", ids)
                .asResponse(MaterialResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new MaterialApiCallbackErrorRelayRomeo(callback));
    }

    static void handleMaterialError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 有料走势图
     */
    public Disposable getMaterialTrend(String prophecyId, ApiCallback<List<MaterialTrend>> callback) {
        // The prophecyId argument is sent under the name "focusUserId". Page 1, size 10 and an
        // empty playType are fixed, so at most ten trend entries are requested.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + URL_MATERIAL_SPACE_TREND))
                .add("focusUserId", prophecyId)
                .add("pageNum", 1)
                .add("pageSize", 10)
                .add("playType", "")
                .asResponseList(MaterialTrend.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (OnError) e -> handleMaterialTrendError(callback, e));
    }

    /**
     * Called only from the OnError lambda in getMaterialTrend and forwards the code and message to
     * onFailed.
     */
    private static void handleMaterialTrendError(ApiCallback callback, ErrorInfo e) {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }
}
