/*
 * Backs a match chat room screen. Each public method sends one request through LiveHttpApi,
 * ImHttpApi or CommonApi and turns the response into a value on one of the public LiveData fields,
 * which the screen observes. Some methods also update the logged-in user held by LoginManager
 * (wealth, points, balance). Three flags record whether barrage, text color and horn data loaded.
 * Outgoing chat text goes through checkMsg, which rewrites the message from the server result and
 * splits its link markup with handleMsgLink before publishing it. The prop, horn and special
 * barrage methods only forward to the API with a callback supplied by the caller.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.GiftPointMatch;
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

public class MatchLiveChatVM extends BaseViewModel {
    LiveHttpApi api = new LiveHttpApi();
    ImHttpApi imHttpApi = new ImHttpApi();
    private CommonApi commonApi = new CommonApi();

    public MutableLiveData<List<LivePackData>> packsData = new MutableLiveData<>();
    public MutableLiveData<List<Gift>> giftsData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<GiftPointMatch>> giftPointDataMatch = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userPointData = new MutableLiveData<>();
    public MutableLiveData<String> danmaData = new MutableLiveData<>();
    public MutableLiveData<ChatUserInfo> muteUserDate = new MutableLiveData<>();//禁言状态
    public MutableLiveData<UserVipInfo> userVipData = new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor> chatColorData = new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> barrageData = new MutableLiveData<>();
    public MutableLiveData<List<HornBean>> hornInfo = new MutableLiveData<>();
    public MutableLiveData<Integer> identityData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ChatMsgBody>> msgCheckData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<NoticeBean>> noticeData = new MutableLiveData<>();
    public LiveDataWrap<CommonBannerInfo> topBannerData = new LiveDataWrap<>();
    /**
     * Set by getChatColors: true once a non-null color response arrives, even if its list is
     * empty, and false on failure; it stays false until the first response.
     */
    public boolean hasTxtColor = false;
    /**
     * Set by getBarrageData: true when a non-null barrage response arrives, false on failure.
     */
    public boolean hasBarrage = false;
    /**
     * Set by getHornInfo: true when a non-null horn list arrives, false on failure.
     */
    public boolean hashorn = false;
    /**
     * Created in the constructor with the same Application, so each instance of this view model
     * owns its own IndexVM.
     */
    public IndexVM indexVM = null;

    public MatchLiveChatVM(@NonNull Application application) {
        super(application);
        indexVM = new IndexVM(application);
    }


    public void checkMsg(ChatMsgBody chatMsgBody) {
        // Uses the chat type "LIVE_CHAT_ROOM" and no prefix, which gives a prefix length of 0.
        checkMsg(chatMsgBody, "LIVE_CHAT_ROOM", null);
    }

    public void checkMsg(ChatMsgBody chatMsgBody, String chatType, String prefix) {
        if (chatMsgBody == null) {
            return;
        }
        // The length sent to the check is the prefix length plus one, or 0 when the prefix is null
        // or empty; for example, the prefix "abc" gives 4.
        int prefixLength = (prefix != null && !prefix.isEmpty()) ? prefix.length() + 1 : 0;
        imHttpApi.checkMsgContentScoped(chatMsgBody.getContent(), prefixLength, new ScopeCallback<MsgCheckResult>(this) {
            @Override
            public void onSuccess(MsgCheckResult msgCheckResult) {
                // A null result and a result that is not a success both go to onFailed, so
                // observers get an error entry.
                if (msgCheckResult != null && msgCheckResult.isSuccess()) {
                    LiveDataResult<ChatMsgBody> result = new LiveDataResult<>();
                    // User id and nickname are replaced only when the server returns non-empty
                    // values. Content, sign, push time and link flag are always taken from the
                    // server result, even when they are empty.
                    if (!TextUtils.isEmpty(msgCheckResult.getUserId())) {
                        chatMsgBody.setUserId(msgCheckResult.getUserId());
                    }
                    if (!TextUtils.isEmpty(msgCheckResult.getNickname())) {
                        chatMsgBody.setNickName(msgCheckResult.getNickname());
                    }
                    chatMsgBody.setContent(msgCheckResult.getContent());
                    chatMsgBody.setSign(msgCheckResult.getSign());
                    chatMsgBody.setPushTime(msgCheckResult.getPushTime());
                    chatMsgBody.setIsLink(msgCheckResult.getIsLink());
                    // This must run after setContent and setIsLink, because it reads both from the
                    // rewritten body.
                    handleMsgLink(chatMsgBody);
                    result.setData(chatMsgBody);
                    // The original body is set as the tag, so an observer can match the result to
                    // the message it sent. This holds on both the success and the failure path.
                    result.setTag(chatMsgBody);
                    msgCheckData.setValue(result);
                } else {
                    // A result that is not a success has no HTTP error code, so Integer.MIN_VALUE
                    // marks it and its desc becomes the message.
                    int code = Integer.MIN_VALUE;
                    String msg = "";
                    if (msgCheckResult != null) {
                        msg = msgCheckResult.getDesc();
                    }
                    onFailed(code, msg);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                LiveDataResult<ChatMsgBody> result = new LiveDataResult<>();
                // An empty message, including the one from a null check result, is replaced with a
                // fixed fallback text before it is published.
                if (TextUtils.isEmpty(msg)) {
                    msg = "发送消息失败";
                }
                result.setError(errCode, msg);
                result.setTag(chatMsgBody);
                msgCheckData.setValue(result);
            }
        }, chatType);
    }

    public void checkMute(String uid, String chatId) {
        api.checkUserMute(uid, chatId, new ScopeCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                // Only a non-null success is published. Failures are ignored, so muteUserDate
                // keeps its previous value.
                if (data != null) {
                    muteUserDate.setValue(data);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }
        });
    }

    /**
     * Returns true only when a user is logged in with a uid and users is a JSON array of strings
     * that contains that uid as an exact element.
     */
    public boolean containSelf(String users) {
        if (!TextUtils.isEmpty(users) && LoginManager.isLogin()) {
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null && userInfo.getUid() != null) {
                String uid = userInfo.getUid() + "";
                // The cheap substring test only filters. For example, uid "12" and users ["123"]
                // pass this test but fail the exact list check below, so the result is false.
                if (users.contains(uid)) {
                    try {
                        Gson gson = new Gson();
                        List<String> userList = gson.fromJson(users, new TypeToken<List<String>>() {}.getType());
                        if (userList.contains(uid)) {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    public void getBarrageData() {
        api.getBarrageList(new ScopeCallback<BarrageList>(this) {
            @Override
            public void onFailed(int errCode, String msg) {
                hasBarrage = false;
                // Every outcome sets a list on barrageData, and it is empty on failure, on a null
                // response or when there are no props, so observers always get a non-null list.
                barrageData.setValue(new ArrayList<>());
            }

            @Override
            public void onSuccess(BarrageList data) {
                if (data != null) {
                    hasBarrage = true;
                    List<LivePackData> propsList = data.getProps();
                    if (propsList != null) {
                        barrageData.setValue(propsList);
                    } else {
                        barrageData.setValue(new ArrayList<>());
                    }
                } else {
                    barrageData.setValue(new ArrayList<>());
                }
            }
        });
    }

    public void getCancelProp(String propId, String uid, String chatId, LifecycleCallback<String> callback) {
        api.cancelProp(propId, uid, chatId, callback);
    }

    public void getChatColors() {
        api.getChatTxtColors(new ScopeCallback<ChatTxtColor>(this) {
            @Override
            public void onFailed(int errCode, String msg) {
                // On failure chatColorData is not touched; only the flag is cleared.
                hasTxtColor = false;
            }

            @Override
            public void onSuccess(ChatTxtColor data) {
                if (data != null) {
                    List<ChatTxtColor.ColorList> colorList = data.getList();
                    hasTxtColor = true;
                    if (colorList != null && !colorList.isEmpty()) {
                        // Colors are published only when the list is non-empty, while hasTxtColor
                        // above is already true for any non-null response.
                        chatColorData.setValue(data);
                    }
                }
            }
        });
    }

    public void getChatRoomTopBanner() {
        commonApi.loadBanners(8,new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> commonBannerInfos) {
                // Only the first banner of the response is used. An empty list, a null list, a
                // null first element or a failure leaves topBannerData unchanged.
                if(commonBannerInfos!=null && !commonBannerInfos.isEmpty()){
                    CommonBannerInfo topBanner = commonBannerInfos.get(0);
                    if(topBanner!=null){
                        topBannerData.setData(topBanner);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void getGifts() {
        // Any stored gifts are published at once, and the network list then replaces them.
        // Observers can therefore receive two values, the cached one and then the fresh one.
        List<Gift> giftList = api.getStoredGifts();
        if (giftList != null && giftList.size() > 0) {
            giftsData.setValue(giftList);
        }
        api.requestGifts(new ScopeCallback<List<Gift>>(this) {
            @Override
            public void onSuccess(List<Gift> data) {
                if (data != null) {
                    giftsData.setValue(data);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }
        });
    }

    public void getHornInfo() {
        api.getHornList(new ScopeCallback<List<HornBean>>(this) {
            @Override
            public void onFailed(int errCode, String msg) {
                hashorn = false;
            }

            @Override
            public void onSuccess(List<HornBean> data) {
                // A null list leaves both hornInfo and hashorn unchanged.
                if (data != null) {
                    hornInfo.setValue(data);
                    hashorn = true;
                }
            }
        });
    }


    public void getLiveNotice() {
        api.getLiveNotice(new ScopeCallback<NoticeBean>(this) {
            @Override
            public void onFailed(int errCode, String msg) {
                LiveDataResult<NoticeBean> result = new LiveDataResult<>();
                result.setError(errCode, msg);
                noticeData.setValue(result);
            }

            @Override
            public void onSuccess(NoticeBean data) {
                // A null notice or a notice with an empty value is reported through onFailed with
                // code -1 and an empty message, so observers see it as an error.
                if (data != null && !TextUtils.isEmpty(data.getValue())) {
                    data.getValue();
                    LiveDataResult<NoticeBean> result = new LiveDataResult<>();
                    result.setData(data);
                    noticeData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }
        });
    }

    /**
     * Returns the first non-null pack whose article type is 3 and whose user status is 1. It
     * returns null for a null or empty list or when no pack matches.
     */
    public LivePackData getMoute(List<LivePackData> packs) {
        LivePackData moute = null;
        if (packs != null && !packs.isEmpty()) {
            for (LivePackData pack : packs) {
                if (pack != null) {
                    if (3 == pack.getArticleType()) {
                        if (1 == pack.getUserStatus()) {
                            return pack;
                        }
                    }
                }
            }
        }
        return moute;
    }

    public void getPacks() {
        // The full URL is the live base URL plus the user packs path. It is requested with no
        // parameters and each element is parsed as LivePackData.
        String url = BaseHttpApi.getLiveBaseUrl() + LiveHttpApi.URL_USER_PACKS;
        api.getRequestList(url, null, LivePackData.class, new ScopeCallback<List<LivePackData>>(this) {
            @Override
            public void onSuccess(List<LivePackData> data) {
                if (data != null) {
                    packsData.setValue(data);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }
        });
    }

    public void getUserIdentity(String uid, String chatId) {
        api.getChatRoomIdentity(uid, chatId, new ScopeCallback<ChatRoomIdentity>(this) {
            @Override
            public void onFailed(int errCode, String msg) {
                identityData.setValue(0);
            }

            @Override
            public void onSuccess(ChatRoomIdentity data) {
                // Identity codes: 0 for none, a null response or a failure; 2 when isAdmin is
                // "true"; 3 when isAnchor is "true"; 1 when isRoomManager is "true". They are
                // checked in that order, so a response with both isAdmin and isAnchor "true"
                // yields 2.
                int identity = 0;
                if (data != null) {
                    if ("true".equals(data.getIsAdmin())) {
                        identity = 2;
                    } else if ("true".equals(data.getIsAnchor())) {
                        identity = 3;
                    } else if ("true".equals(data.getIsRoomManager())) {
                        identity = 1;
                    }
                }
                identityData.setValue(identity);
            }
        });
    }

    public void getUserProp(String propId, String uid, String chatId, LifecycleCallback<String> callback) {
        // Forwards to useProp. The result goes only to the caller's callback, and no LiveData here
        // changes.
        api.useProp(propId, uid, chatId, callback);
    }

    public void getUserVipInfo() {
        api.getVipConfig(new ScopeCallback<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                // A null response and a failure publish nothing. A response without nobility info
                // sets null, which clears any earlier VIP value for observers.
                if (data != null) {
                    UserVipInfo vipInfo = data.getNobility();
                    if (vipInfo != null) {
                        userVipData.setValue(vipInfo);
                    } else {
                        userVipData.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }
        });
    }

    private String fillQuery(String url, String key, Object value) {
        // Replaces every occurrence of "{key}" with String.valueOf(value). For example, key
        // "userId" with value 42 turns "{userId}" into "42", and a null value is written as
        // "null".
        return url.replace(("{" + key + "}"), String.valueOf(value));
    }

    private Long getUid() {
        Long uid = LoginManager.getUid2();
        // A uid of 0 is returned as null.
        if (uid == 0) {
            return null;
        } else {
            return uid;
        }
    }

    public void handleMsgLink(ChatMsgBody chatMsgBody) {
        // Only messages whose isLink is "1" and whose content contains "**" are split. Other
        // messages keep their link fields unchanged.
        if (chatMsgBody != null && "1".equals(chatMsgBody.getIsLink())) {
            String content = chatMsgBody.getContent();
            if (!TextUtils.isEmpty(content) && content.contains("**")) {
                // Java's split drops trailing empty parts. For example, "a**b**c**d" gives
                // pre-link "a", link "b" and suffix "cd", with the remaining parts joined without
                // the delimiter. "a**" gives one part, so "a" becomes the link, and "**b" gives
                // pre-link "" and link "b".
                String[] contents = content.split("\\*\\*");
                if (contents != null && contents.length > 0) {
                    if (contents.length == 1) {
                        chatMsgBody.setLink(contents[0]);
                    } else {
                        chatMsgBody.setPreLink(contents[0]);
                        chatMsgBody.setLink(contents[1]);
                        String sufLink = "";
                        for (int i = 2; i < contents.length; i++) {
                            sufLink = sufLink + DefaultV.defaultIfNullEmpty(contents[i]);
                        }
                        chatMsgBody.setSufLink(sufLink);
                    }
                }
            }
        }
    }

    public void refreshWealth() {
        api.getUserWealth(new ScopeCallback<UserWealth>(this) {
            @Override
            public void onSuccess(UserWealth data) {
                if (data != null) {
                    // The new wealth is only stored in LoginManager. No LiveData is updated, so
                    // screens that need it must read LoginManager.
                    LoginManager.setUserWealth(data);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }
        });
    }

    public void sendGiftMatch(int giftCount, String roomId, String uid, String matchId, String senUid, int giftType) {
        // The gift count is sent as a string, and the arguments go to the API in a different order
        // than this method receives them.
        api.sendGiftMatch(uid, giftCount + "", senUid, matchId, roomId, new ScopeCallback<GiftPointMatch>(this) {
            @Override
            public void onFailed(int errCode, String msg) {
                LiveDataResult<GiftPointMatch> result = new LiveDataResult<>();
                // An empty failure message is replaced by a fixed fallback text. The gift type is
                // set as the tag so observers know which currency the result concerns.
                result.setError(errCode, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试！" : msg);
                result.setTag(giftType);
                giftPointDataMatch.setValue(result);
            }

            @Override
            public void onSuccess(GiftPointMatch data) {
                if (data != null) {
                    // An unparseable left amount becomes -1, and any negative value skips the
                    // local user update. The result is still published.
                    long points = StringParser.parseLong(data.getLeftAmount(), -1L);
                    UserInfo userInfo = LoginManager.getUserInfo();
                    if (userInfo != null && points >= 0) {
                        // Only two gift types change the cached user: type_qiupiao sets the
                        // integral amount, cast to int, and type_qiuzuan sets the balance as a
                        // string. For any other type the user is saved back unchanged.
                        if (giftType == GiftType.type_qiupiao) {
                            userInfo.setIntegralAmount((int) points);
                        } else if (giftType == GiftType.type_qiuzuan) {
                            userInfo.setBalance(points + "");
                        }
                        LoginManager.setUserInfo(userInfo);
                    }
                    LiveDataResult<GiftPointMatch> result = new LiveDataResult<>();
                    result.setData(data);
                    result.setTag(giftType);
                    giftPointDataMatch.setValue(result);
                } else {
                    // A null response goes through onFailed with code -1, so it gets the fallback
                    // text and the gift type tag.
                    onFailed(-1, "");
                }
            }
        });
    }

    public void sendHornMsg(String chatId, String uid, String msgId, String token, String nickName, String chatRoomId, LifecycleCallback<List<HornBean>> callback) {
        api.sendHornMsg(chatId, uid, msgId, token, nickName, chatRoomId, callback);
    }

    public void sendNormalDanMu(String createUserId, String anchorId, String chatId, String barrageContent) {
        String requestUrl = BaseHttpApi.getLiveBaseUrl() + LiveHttpApi.URL_SEND_BARRAGE;
        Map<String, Object> params = new HashMap<>();
        params.put("barrageContent", barrageContent);
        params.put("chatId", chatId);
        params.put("createUserId", createUserId);
        params.put("anchorId", anchorId);
        // Success is silent. Only a failure publishes, and danmaData carries the failure message.
        api.postRequest(requestUrl, params, String.class, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int errCode, String msg) {
                danmaData.setValue(msg);
            }
        });
    }

    public void sendSpecialDanMu(String nickName, String propId, String chatId, String dammContent, String extraParam, String uid, LifecycleCallback<String> callback) {
        // Forwards to the API with the content as the first argument. The outcome reaches only the
        // caller's callback.
        api.sendSpecialBarrage(dammContent, nickName, propId, chatId, extraParam, uid, callback);
    }


    public void updateUserInfo() {
        UserInfo user = LoginManager.getUserInfo();
        // Nothing is requested unless a user is cached. The URL gets the logged-in uid filled into
        // its userId placeholder.
        if (user != null) {
            api.getApi(RxHttp.get(fillQuery(LiveHttpApi.URL_USER_INFO, "userId", getUid())))
                    .asResponse(UserInfo.class).as(RxLife.asOnMain(this)).subscribe(userInfo -> {
                        if (userInfo != null) {
                            // The cached user is read again here rather than reusing user, so any
                            // changes made while the request was pending are kept.
                            UserInfo user2 = LoginManager.getUserInfo();
                            if (user2 != null) {
                                user2.setIntegralAmount(userInfo.getIntegralAmount());
                                // The balance is stored as a string of the parsed number times
                                // 100. For example, a parsed balance of 1.5 is stored as "150.0".
                                user2.setBalance(StringParser.parseNumber(userInfo.getBalance()) * 100.0 + "");
                                LoginManager.setUserInfo(user2);
                                userPointData.setValue(user2);
                            }
                        }
                    }, new MatchLiveChatErrorHandler());
        }
    }

    /**
     * A failed user refresh leaves the cached user as it was.
     */
    static void handleError(ErrorInfo info) {
    }
}
