/*
 * Backs the live-room chat screen: each public load or send method fires one request through the
 * live, IM or common API client and publishes the outcome into one of the public LiveData fields,
 * which the screen observes. Results that can fail visibly are wrapped in LiveDataResult holding
 * either data or an error code and message, and some carry a tag so the observer can match a
 * result to the gift type or message that caused it. Message checking feeds into handleMsgLink,
 * which splits link text before the checked message is published. Login state is read from
 * LoginManager, and sendGift and updateUserInfo write refreshed points and balances back to it.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.GiftPointLive;
import com.garneto.app1.baselib.data.live.HornBean;
import com.garneto.app1.baselib.data.live.NoticeBean;
import com.garneto.app1.baselib.data.live.UserVipInfo;
import com.garneto.app1.baselib.data.live.data.entity.VipConfig;
import com.garneto.app1.baselib.data.match.BarrageList;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.baselib.entity.GiftType;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.ImHttpApi;
import com.garneto.app1.common.im.entity.MsgCheckResult;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.config.api.CommonApi;
import com.garneto.app1.information.data.ChatRoomIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class LiveChatVM extends BaseViewModel {
    LiveHttpApi api = new LiveHttpApi();
    ImHttpApi imHttpApi = new ImHttpApi();
    private CommonApi commonApi = new CommonApi();

    public MutableLiveData<List<LivePackData>> packsData = new MutableLiveData<>();
    public MutableLiveData<List<Gift>> giftsData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<GiftPointLive>> giftPointData = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userPointData = new MutableLiveData<>();
    public MutableLiveData<String> danmaData = new MutableLiveData<>();
    public MutableLiveData<ChatUserInfo> muteUserDate = new MutableLiveData<>();
    public MutableLiveData<UserVipInfo> userVipData = new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor> chatColorData = new MutableLiveData<>();
    /**
     * 弹幕信息
     */
    public MutableLiveData<List<LivePackData>> barrageData = new MutableLiveData<>();
    /**
     * 喇叭
     */
    public MutableLiveData<List<HornBean>> hornInfo = new MutableLiveData<>();
    /**
     * 用户身份信息
     */
    public MutableLiveData<Integer> identityData = new MutableLiveData<>();
    //消息校验
    public MutableLiveData<LiveDataResult<ChatMsgBody>> msgCheckData = new MutableLiveData<>();
    //直播公告
    public MutableLiveData<LiveDataResult<NoticeBean>> noticeData = new MutableLiveData<>();
    //聊天页顶部Banner
    public LiveDataWrap<CommonBannerInfo> topBannerData = new LiveDataWrap<>();

    /**
     * These three flags are written only by getChatColors, getBarrageData and getHornInfo: a
     * non-null response sets the flag true, a failure sets it false, and a null response leaves it
     * unchanged, so each stays false until its request succeeds.
     */
    public boolean hasTxtColor = false;//聊天颜色
    public boolean hasBarrage = false;//弹幕
    public boolean hashorn = false;//喇叭

    public LiveChatVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Replaces every occurrence of the tag name wrapped in braces with the value, e.g. tag userId
     * and value 42 turn "/user/{userId}" into "/user/42".
     */
    private String fillQuery(String url, String tagName, Long value) {
        return url.replace("{" + tagName + "}", String.valueOf(value));
    }

    /**
     * A uid of 0 is returned as null, so callers get null rather than zero.
     */
    private Long getUid() {
        final Long uid = LoginManager.getUid2();
        return uid == 0 ? null : uid;
    }

    /**
     * Uses the scope "LIVE_CHAT_ROOM" and no translated text, so the translate length sent is 0.
     */
    public void checkMsg(ChatMsgBody msg) {
        checkMsg(msg, "LIVE_CHAT_ROOM", null);
    }

    public void checkMute(String roomId, String userId) {
        // Only a non-null mute record reaches muteUserDate; a null result or a failure publishes
        // nothing, so observers see no change.
        api.getMuteUserInfo(roomId, userId, new ScopeCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo result) {
                if (null != result) {
                    muteUserDate.setValue(result);
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
            }
        });
    }

    /**
     * 判断禁言用户列表中是否包含自己
     */
    public boolean containSelf(String disableUserIds) {
        if (TextUtils.isEmpty(disableUserIds)) {
            return false;
        }
        if (!LoginManager.isLogin()) {
            return false;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) {
            return false;
        }

        String self = String.valueOf(userInfo.getUid());
        // The substring test is only a cheap pre-filter; the text is then parsed as a JSON string
        // array and matched exactly, so uid "12" against ["123"] passes the substring test but
        // still returns false.
        if (disableUserIds.contains(self)) {
            try {
                List<String> list = new Gson().fromJson(disableUserIds, new TypeToken<List<String>>() {
                }.getType());
                if (list.contains(self)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void getBarrageData() {
        api.getBarrageList(new ScopeCallback<BarrageList>(this) {
            @Override
            public void onSuccess(BarrageList result) {

                // A non-null response marks barrages available even when its prop list is null;
                // barrageData always receives a list, empty rather than null, so observers need no
                // null check.
                if (result != null) {
                    hasBarrage = true;
                    List<LivePackData> props = result.getProps();
                    if (props != null) {
                        barrageData.setValue(props);
                    } else {
                        barrageData.setValue(new ArrayList<>());
                    }
                } else {
                    barrageData.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                hasBarrage = false;
                barrageData.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * 回退道具
     */
    public void getCancelProp(String userId, String propsId, String roomId, LifecycleCallback<String> callback) {
        api.cancelProp(userId, propsId, roomId, callback);
    }

    public void getChatColors() {
        api.getChatTxtColor(new ScopeCallback<ChatTxtColor>(this) {
            @Override
            public void onSuccess(ChatTxtColor result) {
                // hasTxtColor becomes true for any non-null response, but chatColorData is set
                // only when the color list has at least one entry, so an empty list leaves the
                // previous value in place.
                if (null != result) {
                    List<ChatTxtColor.ColorList> list = result.getList();
                    hasTxtColor = true;
                    if (list != null && !list.isEmpty()) {
                        chatColorData.setValue(result);
                    }

                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                hasTxtColor = false;
            }
        });
    }

    /**
     * 获取聊天页顶部轮播图
     */
    public void getChatRoomTopBanner() {
        // Only the first banner of the returned list is shown; an empty list, a null first entry
        // or a failure leaves topBannerData untouched.
        commonApi.loadBanners(8, new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> result) {
                if (result != null && !result.isEmpty()) {
                    CommonBannerInfo commonBannerInfo = result.get(0);
                    if (null != commonBannerInfo) {
                        topBannerData.setData(commonBannerInfo);
                    }
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {

            }
        });
    }

    public void getGifts() {

        // The locally held gift list, when non-empty, is published at once so the panel can fill
        // before the network answers; a non-null network list then replaces it, so observers may
        // see two updates.
        List<Gift> local = api.getLocalGifts();
        if (local != null && local.size() > 0) {
            giftsData.setValue(local);
        }

        api.getGifts(new ScopeCallback<List<Gift>>(this) {
            @Override
            public void onSuccess(List<Gift> result) {

                if (result != null)
                    giftsData.setValue(result);
            }

            @Override
            public void onFailed(int errorcode, String msg) {

            }
        });


    }

    /**
     * 喇叭信息
     */
    public void getHornInfo() {
        api.getHornInfo(new ScopeCallback<List<HornBean>>(this) {
            @Override
            public void onSuccess(List<HornBean> result) {
                // hornInfo and hashorn change only for a non-null list, and an empty list still
                // counts as available.
                if (null != result) {
                    hornInfo.setValue(result);
                    hashorn = true;
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                hashorn = false;
            }
        });
    }

    //获取直播公告
    public void getLiveNotice() {
        api.getLiveNotice(new ScopeCallback<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean result) {
                // A notice with no text is treated as a failure: onFailed(-1, "") publishes an
                // error item, so each answer gives observers either data or an error.
                if (result != null && !TextUtils.isEmpty(result.getValue())) {
                    String value = result.getValue();
                    LiveDataResult<NoticeBean> item = new LiveDataResult<>();
                    item.setData(result);
                    noticeData.setValue(item);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                LiveDataResult<NoticeBean> item = new LiveDataResult<>();
                item.setError(errorcode, msg);
                noticeData.setValue(item);
            }
        });
    }

    /**
     * Scans in list order and returns the first non-null item whose article type is 3 and user
     * status is 1; a null or empty list, or no match, gives null.
     */
    public LivePackData getMoute(List<LivePackData> packsData) {
        if (packsData != null && !packsData.isEmpty()) {
            for (LivePackData item : packsData) {
                if (item != null) {
                    if (3 == item.getArticleType()) {
                        if (1 == item.getUserStatus()) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void getPacks() {
        // The pack list is requested from the live base URL plus the user-packs path with no
        // parameters; only a non-null list is published and failures are silent.
        api.getRequestList(BaseHttpApi.getLiveBaseUrl() + LiveHttpApi.USER_PACKS,
                null,
                LivePackData.class, new ScopeCallback<List<LivePackData>>(this) {
                    @Override
                    public void onSuccess(List<LivePackData> result) {
                        if (result != null) {
                            packsData.setValue(result);
                        }
                    }

                    @Override
                    public void onFailed(int errorcode, String msg) {

                    }
                });

    }

    /**
     * 获取用户身份信息
     *
     * @param userId     用户id
     * @param liveRoomId 直播室id
     */
    public void getUserIdentity(String liveRoomId, String userId) {
        api.getUserIdentity(liveRoomId, userId, new ScopeCallback<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity result) {
                // Maps the identity flags to one int with a fixed precedence: admin gives 2,
                // anchor 3, room manager 1, otherwise 0; each flag must equal the exact string
                // "true", and a user flagged both admin and anchor gets 2.
                int type = 0;
                if (result != null) {
                    if ("true".equals(result.getIsAdmin())) {
                        type = 2;
                    } else if ("true".equals(result.getIsAnchor())) {
                        type = 3;
                    } else if ("true".equals(result.getIsRoomManager())) {
                        type = 1;
                    }
                }
                identityData.setValue(type);
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                // A failed lookup publishes 0, the same value as a user with no flag set.
                identityData.setValue(0);
            }
        });
    }

    public void getUserProp(String userId, String propsId, String roomId, LifecycleCallback<String> callback) {
        api.getUserProp(userId, propsId, roomId, callback);
    }

    /**
     * 获取用户VIP等级
     */
    public void getUserVipInfo() {
        api.getUserVipInfo(new ScopeCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig result) {
                // A non-null config publishes its nobility entry, which may be null, so observers
                // must handle a null value; a null config or a failure publishes nothing.
                if (null != result) {
                    UserVipInfo userVipInfo = result.getNobility();
                    if (null != userVipInfo) {
                        userVipData.setValue(userVipInfo);
                    } else {
                        userVipData.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {

            }
        });
    }

    public void handleMsgLink(ChatMsgBody result) {
        // Runs only when isLink is "1" and the content holds a "**" marker. Splitting "see **url**
        // now" gives pre-link "see ", link "url" and suffix " now"; every piece after the second
        // is joined with no separator, so "a**b**c**d" gives suffix "cd".
        if (result != null && "1".equals(result.getIsLink())) {
            String content = result.getContent();
            if (!TextUtils.isEmpty(content) && content.contains("**")) {
                String[] contents = content.split("\\*\\*");
                if (contents != null && contents.length > 0) {
                    // String.split drops trailing empty pieces, so "url**" yields one piece that
                    // becomes the link, and content of only "**" yields no pieces and nothing is
                    // set.
                    if (contents.length == 1) {
                        result.setLink(contents[0]);
                    } else {
                        result.setPreLink(contents[0]);
                        result.setLink(contents[1]);
                        String sufLink = "";
                        for (int i = 2; i < contents.length; i++) {
                            sufLink += DefaultV.defaultIfNullEmpty(contents[i]);
                        }
                        result.setSufLink(sufLink);
                    }
                }
            }

        }
    }

    public void sendGift(int giftIndex, String roomId, String anchorId, String userId, String content, int giftType) {

        api.sendGift(userId, roomId, anchorId, content, giftType + "", giftIndex + "", new ScopeCallback<GiftPointLive>(this) {
            @Override
            public void onSuccess(GiftPointLive result) {
                if (null != result) {
                    // The remaining amount is parsed with -1 as the fallback, so a missing or
                    // unparsable value skips the cached-user update while the result is still
                    // published.
                    final long leftAmount = StringParser.parseLong(result.getLeftAmount(), -1);
                    //更新用户信息
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (null != userInfo) {
                        if (leftAmount >= 0) {
                            // For GiftType.type_qiupiao the amount goes into integralAmount, cast
                            // to int; for type_qiuzuan it becomes the balance string; any other
                            // type saves the user info unchanged.
                            if (giftType == GiftType.type_qiupiao) {
                                userInfo.setIntegralAmount((int) leftAmount);
                            } else if (giftType == GiftType.type_qiuzuan) {
                                userInfo.setBalance(leftAmount + "");
                            }
                            LoginManager.setUserInfo(userInfo);
                        }
                    }
                    LiveDataResult<GiftPointLive> item = new LiveDataResult<>();
                    item.setData(result);
                    // The gift type is attached as the tag on both success and failure so the
                    // observer knows which balance the result concerns.
                    item.setTag(giftType);
                    giftPointData.setValue(item);
                } else {
                    // A null result goes through onFailed with an empty message, which substitutes
                    // the default network-error text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                LiveDataResult<GiftPointLive> item = new LiveDataResult<>();
                item.setError(errorcode, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试！" : msg);
                item.setTag(giftType);
                giftPointData.setValue(item);
            }
        });
    }

    public void sendHornMsg(String eventKey, String userId, String propsId, String barrageContent, String chatId, String roomId, LifecycleCallback<List<HornBean>> callback) {
        api.sendHornMsg(eventKey, userId, propsId, barrageContent, chatId, roomId, callback);
    }

    //普通弹幕
    public void sendNormalDanMu(String userId, String anchorId, String chatId, String txt) {

        Map<String, String> params = new HashMap<>();
        params.put("barrageContent", txt);
        params.put("chatId", chatId);
        params.put("createUserId", userId);
        params.put("anchorId", anchorId);

        // Success is silent; only a failure publishes, putting the server message into danmaData
        // for display.
        api.postRequest(BaseHttpApi.getLiveBaseUrl() + LiveHttpApi.SEND_BARRAGE, params, String.class, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(int errorcode, String msg) {
                danmaData.setValue(msg);
            }
        });
    }

    public void sendSpecialDanMu(String chatId, String userId, String propsId, String barrageContent, String eventKey, String roomId, LifecycleCallback<String> callback) {
        api.sendSpecialBarrage(barrageContent, chatId, userId, propsId, eventKey, roomId, callback);
    }

    public void updateUserInfo() {
        // Runs only when cached user info exists; the userId placeholder in the user-info path is
        // filled through fillQuery.
        boolean isLogin = LoginManager.getUserInfo() != null;
        if (isLogin) {
            api.getApi(RxHttp.get(fillQuery(LiveHttpApi.USER_INFO, "userId", getUid()))
            ).asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe((userInfo) -> {
                                if (null != userInfo) {
                                    UserInfo oldInfo = LoginManager.getUserInfo();
                                    if (null != oldInfo) {
                                        // Only points and balance are copied into the cached user;
                                        // the fetched balance is parsed, multiplied by 100 and
                                        // stored as text, so "12.5" becomes "1250.0", and the
                                        // updated object is saved before it is published.
                                        oldInfo.setIntegralAmount(userInfo.getIntegralAmount());
                                        oldInfo.setBalance(StringParser.parseDouble(userInfo.getBalance()) * 100 + "");
                                        LoginManager.setUserInfo(oldInfo);
                                        userPointData.setValue(oldInfo);
                                    }
                                }
                            }

                            // errors are ignored
                            , errorInfo -> {
                            });
        }
    }

    /**
     * Error handler of updateUserInfo's request: errors are ignored.
     */
    public static void handleError(ErrorInfo errorInfo) {
    }

    public void checkMsg(ChatMsgBody model, String scope, String translate) {
        if (null == model) {
            return;
        }
        // The translated text's length plus one is sent with the content, e.g. "hola" gives 5; a
        // null or empty translate sends 0.
        int translateLength = 0;
        if (translate != null && !translate.isEmpty()) {
            translateLength = translate.length() + 1;
        }
        //通过http请求校验消息内容
        imHttpApi.checkMsgContentScoped(model.getContent(), translateLength, new ScopeCallback<MsgCheckResult>(this) {
                    @Override
                    public void onSuccess(MsgCheckResult result) {
                        // A check passes when the server reports success, or whenever no user info
                        // is cached regardless of that flag; a null result always fails.
                        if (result != null && (result.isSuccess() || LoginManager.getUserInfo() == null)) {
                            LiveDataResult<ChatMsgBody> item = new LiveDataResult<>();
                            // userId and nickname are overwritten only by non-empty server values,
                            // while content, sign, push time and link flag are always replaced, so
                            // the published text is the server-checked version.
                            if (!TextUtils.isEmpty(result.getUserId())) {
                                model.setUserId(result.getUserId());
                            }
                            if (!TextUtils.isEmpty(result.getNickname())) {
                                model.setNickName(result.getNickname());
                            }
                            model.setContent(result.getContent());
                            model.setSign(result.getSign());
                            model.setPushTime(result.getPushTime());
                            model.setIsLink(result.getIsLink());
                            //处理链接文本
                            handleMsgLink(model);
                            item.setData(model);
                            // The model is the tag on both success and failure so observers can
                            // identify which message the result belongs to.
                            item.setTag(model);
                            msgCheckData.setValue(item);
                        } else {
                            // A rejected check reports Integer.MIN_VALUE with the server's
                            // description; an empty description falls back to the generic
                            // send-failure text in onFailed.
                            this.onFailed(Integer.MIN_VALUE, result != null ? result.getDesc() : "");
                        }
                    }

                    @Override
                    public void onFailed(int errorcode, String msg) {
                        LiveDataResult<ChatMsgBody> item = new LiveDataResult<>();
                        item.setError(errorcode, TextUtils.isEmpty(msg) ? "发送消息失败" : msg);
                        item.setTag(model);
                        msgCheckData.setValue(item);
                    }
                }
                , scope);
    }
}
