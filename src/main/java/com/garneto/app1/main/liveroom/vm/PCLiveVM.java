package com.garneto.app1.main.liveroom.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.constant.BaseAppConfig;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.baselib.data.live.data.entity.BtResultGiftData;
import com.garneto.app1.baselib.data.live.data.entity.LiveAd;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.ShareTextUitl;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.VidLiveUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import rxhttp.RxHttp;

/**
 * Backs a live room screen by starting server requests and publishing their outcomes to
 * LiveDataWrap fields that the screen observes. Most requests go through the shared LiveHttpApi,
 * either with this view model passed as scope or wrapped in onScopeStart. The play address instead
 * comes from a signed RxHttp call. refreshWealth stores its result in LoginManager, and
 * getOnlineTime only reports to the server. Besides requests, it caches a per-instance random id
 * and runs a 10-second ticker into timerData between startTimer and stopTimer. It also builds
 * share parameters, including a share command text, from a loaded live detail.
 */
public class PCLiveVM extends BaseViewModel {
    /**
     * Serves every server request here except the play-address lookup in getVideoPlayUrl.
     */
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    /*----------关注Start----------*/
    //  使用followResultData  true:关注成功   false:取消关注成功
    public LiveDataWrap<Boolean> followResultData = new LiveDataWrap<>();
    /*----------关注End----------*/

    //  使用followStateData  true:已关注   false:未关注
    public LiveDataWrap<Boolean> followStateData = new LiveDataWrap<>();

    //  使用onlineCountData  数字string,若为空则得到"0"
    public LiveDataWrap<String> onlineCountData = new LiveDataWrap<>();

    /**
     * Receives the parsed play address on success and an empty string on any request error, so
     * observers see a value either way.
     */
    public LiveDataWrap<String> playUrlData = new LiveDataWrap<>();

    /*--------------------博投Start----------------------*/
    // 使用getLiveBtInfoList
    public LiveDataWrap<List<BtInfo>> btInfoListResult = new LiveDataWrap<>();
    // 使用getLiveBtResult
    public LiveDataWrap<BtResultGiftData> btResultResult = new LiveDataWrap<>();
    /*--------------------博投End----------------------*/


    public LiveDataWrap<LiveDetailEntityV4> liveData = new LiveDataWrap<>();

    /*----------定时器Start----------*/
    public LiveDataWrap<Long> timerData = new LiveDataWrap<>();
    /**
     * Holds at most one running Timer. startTimer cancels the previous one before replacing it,
     * and stopTimer nulls it after cancelling.
     */
    private Timer timer;
    /*----------定时器End----------*/

    //直播间广告数据
    public LiveDataWrap<LiveAd> adData = new LiveDataWrap<>();
    /**
     * Used only by getVideoPlayUrl, whose request goes to BaseAppConfig's live URL rather than to
     * the LiveHttpApi endpoints.
     */
    private BaseHttpApi matchHttpApi = new BaseHttpApi();

    public PCLiveVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 判断是否是自己
     */
    public static boolean isSelf(String otherName) {
        if (TextUtils.isEmpty(otherName)) {
            return false;
        }

        // A uid of 0 is treated as no logged-in user, so no name matches.
        long uid = LoginManager.getUid2();
        if (uid == 0) {
            return false;
        }
        // Exact text match, e.g. uid 12345 equals "12345" but not "012345" or " 12345".
        return String.valueOf(uid).equals(otherName);
    }


    /**
     * 创建泡泡弹幕bitmap
     */
    public void createBubbleDanmuBitmap(String content1, String content2, String content3, OnRxMainListener<List<Bitmap>> listener) {
        // Glide's submit().get() blocks until each image is ready, so the three loads run one
        // after another on a background thread before the listener gets the result.
        RxScheduler.runInBackground(new OnRxSubListener<List<Bitmap>>() {

            @Override
            public List<Bitmap> onSubThread() {
                List<Bitmap> byteList = null;
                try {
                    Bitmap b1 = Glide.with(getApplication()).asBitmap().load(content1).submit().get();
                    Bitmap b2 = Glide.with(getApplication()).asBitmap().load(content2).submit().get();
                    Bitmap b3 = Glide.with(getApplication()).asBitmap().load(content3).submit().get();
                    // The list is built only when all three loads return, kept in argument order.
                    // Any exception leaves it null, and the listener then receives null.
                    if (b1 != null && b2 != null && b3 != null) {
                        byteList = new ArrayList<>();
                        byteList.add(b1);
                        byteList.add(b2);
                        byteList.add(b3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return byteList;
            }

        }, listener);
    }

    /**
     * 关注
     */
    public void follow(String liveAnchorId) {
        // Success posts true to followResultData. Failure posts code -1 with the server message,
        // or with a default text when the message is empty.
        liveHttpApi.followAnchor(liveAnchorId, new ScopeCallback(this) {
            @Override
            public void onSuccess(Object o) {
                followResultData.setData(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "关注失败";
                }
                followResultData.setError(-1, errorMsg);
            }

        });
    }

    /**
     * 获取关注状态
     */
    public void getFollowState(String liveId) {
        UserInfo userInfo = LoginManager.getUserInfo();
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        this.onScopeStart(liveHttpApi.getLiveDetail(liveId, uid, "", new ScopeCallback<LiveDetailEntityV4>(this) {

            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetailEntity) {
                if (liveDetailEntity != null) {
                    if (liveDetailEntity.getAnchorDetail() != null) {
                        LiveDetailEntityV4.AnchorDetailBean anchorDetailBean = liveDetailEntity.getAnchorDetail();
                        // fansType is parsed as an integer, and only the value 1 means followed. A
                        // null detail, a missing anchor detail or a failed request publishes
                        // nothing.
                        boolean follow = StringParser.toInt(anchorDetailBean.getFansType()) == 1;
                        followStateData.setData(follow);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

    /**
     * 获取直播间广告
     */
    public void getLiveAd(String liveId) {
        // The ad is published as received, including null, while failures publish nothing.
        liveHttpApi.getLiveAd(liveId, new ScopeCallback<LiveAd>(this) {

            @Override
            public void onSuccess(LiveAd liveAd) {
                adData.setData(liveAd);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 取消关注
     *
     * @param liveAnchorId
     */
    public void unFollow(String liveAnchorId) {
        // Mirrors follow, but posts false on success and passes the server's own error code
        // through on failure.
        liveHttpApi.unFollowAnchor(liveAnchorId, new ScopeCallback(this) {

            @Override
            public void onSuccess(Object o) {
                followResultData.setData(false);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "取消失败";
                }
                followResultData.setError(errorCode, errorMsg);
            }
        });
    }


    /**
     * 获取在线人数
     */
    public void getOnlineCount(String liveId) {
        this.onScopeStart(liveHttpApi.getOnlineCount(liveId, new ScopeCallback<String>(this) {

            @Override
            public void onSuccess(String count) {
                Logan.e("OnlineCount--->" + count);
                // Both an empty body and the literal text "null" become "0", so observers never
                // see an empty or "null" count.
                if (TextUtils.isEmpty(count) || count.equals("null")) {
                    count = "0";
                }
                onlineCountData.setData(count);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

    /**
     * 直播当前时间接口
     *
     * @param liveId
     */
    public void getOnlineTime(String liveId, long time) {
        UserInfo userInfo = LoginManager.getUserInfo();
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        // When not logged in an empty account_id is sent; otherwise the uid is sent as decimal
        // text, e.g. 12345 becomes "12345".
        String account_id = "";
        if (uid != null) {
            account_id = uid + "";
        }
        // Both callbacks are empty, so neither outcome of the report reaches the screen.
        this.onScopeStart(liveHttpApi.reportOnlineTime(account_id, liveId, time, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String o) {
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }


    /**
     * 0 marks not yet generated. getRandomId never produces 0, so once set the value is kept for
     * the life of this view model.
     */
    private int randomId;

    /**
     * 获取随机id(100000~999999),生成后不再变化
     */
    public int getRandomId() {
        if (randomId == 0) {
            // nextInt(899999) returns 0 to 899998, so the id lies in 100000 to 999998; e.g. a draw
            // of 0 gives 100000.
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    /**
     * 获取直播间博投列表
     */
    public void getLiveBtInfoList(String liveId, String status) {
        liveHttpApi.getLiveBtInfoList(liveId, status, new ScopeCallback<List<BtInfo>>(this) {

            @Override
            public void onSuccess(List<BtInfo> btInfos) {
                // The LiveDataResult is built by hand and passed to setValue with success marked
                // explicitly. A null list is routed to onFailed(-1, ""), which substitutes the
                // default network-error text.
                if (btInfos != null) {
                    LiveDataResult<List<BtInfo>> result = new LiveDataResult();
                    result.setData(btInfos);
                    result.setSucceeded(true);
                    btInfoListResult.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<BtInfo>> result = new LiveDataResult();
                result.setError(code, !TextUtils.isEmpty(msg) ? msg : "网络异常,请稍后再试");
                btInfoListResult.setValue(result);
            }


        });
    }


    /**
     * 更新钱包
     */
    public void refreshWealth() {
        // Success with a body replaces the wealth cached in LoginManager. A null body or a failure
        // leaves LoginManager untouched.
        liveHttpApi.getUserWealth(new ScopeCallback<UserWealth>(this) {

            @Override
            public void onSuccess(UserWealth userWealth) {
                if (userWealth != null) {
                    LoginManager.setUserWealth(userWealth);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * 获取直播间博投结果
     */
    public void getLiveBtResult(String mainId) {
        liveHttpApi.getLiveBtResult(mainId, new ScopeCallback<BtResultGiftData>(this) {

            @Override
            public void onSuccess(BtResultGiftData btResult) {
                // Same pattern as getLiveBtInfoList: a hand-built successful result, or
                // onFailed(-1, "") for a null body.
                if (btResult != null) {
                    LiveDataResult<BtResultGiftData> result = new LiveDataResult();
                    result.setData(btResult);
                    result.setSucceeded(true);
                    btResultResult.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<BtResultGiftData> result = new LiveDataResult();
                result.setError(code, !TextUtils.isEmpty(msg) ? msg : "网络异常,请稍后再试");
                btResultResult.setValue(result);
            }
        });
    }

    /**
     * 获取直播间播放地址
     *
     * @param vid
     */
    public void getVideoPlayUrl(String vid) {
        // Parameters are appid, vid and the current time in milliseconds. The sign is computed
        // from the query string of exactly these three and only then added, so the sign never
        // covers itself.
        HashMap map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("vid", vid);
        long time = System.currentTimeMillis();
        map.put("time", String.valueOf(time));
        // 生成sign
        String sb1 = new VidLiveUtil().buildQueryString(map);
        String sign = new VidLiveUtil().signParams(sb1);
        map.put("sign", sign);
        matchHttpApi.getApi(
                RxHttp.get(BaseAppConfig.getLiveUrl()))
                .addAll(map)
                .asObject(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        json -> {
                            // The body is parsed with Gson into VidLiveUtil.LiveBean, and only its
                            // live URL is published.
                            VidLiveUtil.LiveBean liveBean = new Gson().fromJson(json, VidLiveUtil.LiveBean.class);
                            playUrlData.setData(liveBean.getLiveUrl());
                        },
                        error -> {
                            // Any request error publishes an empty string rather than leaving
                            // observers waiting.
                            playUrlData.setData("");
                        }
                );
    }


    public void startTimer() {
        // Cancels any running timer first, so calling startTimer twice never leaves two tasks
        // posting into timerData.
        stopTimer();
        timer = new Timer();
        MyTimerTask timerTask = new MyTimerTask(timerData);
        // The first tick fires at once, then one every 10000 ms. The task posts 0, 10, 20 and so
        // on, so the value tracks seconds since start in steps of 10.
        timer.schedule(timerTask, 0, 10000);
    }

    public void stopTimer() {
        // Does nothing when no timer runs. Nulling the field matters because a cancelled
        // java.util.Timer cannot schedule again, so startTimer must create a new one.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static and holding the LiveDataWrap only weakly, so the task keeps no reference to the view
     * model. If the wrapper is collected, ticks do nothing until the timer is cancelled.
     */
    private static class MyTimerTask extends TimerTask {
        private WeakReference<LiveDataWrap<Long>> wrapRef;

        public MyTimerTask(LiveDataWrap<Long> timerData) {
            wrapRef = new WeakReference<>(timerData);
        }

        /**
         * Each task has its own counter, so every startTimer restarts the count at 0.
         */
        private long elapsed = 0;

        @Override
        public void run() {
            if (wrapRef != null) {
                LiveDataWrap<Long> timerData = wrapRef.get();
                if (timerData != null) {
                    // run executes on the Timer's own thread, not the main thread. The value is
                    // posted before the increment, so the first tick sends 0.
                    timerData.postData(elapsed);
                    elapsed += 10L;
                }
            }
        }
    }


    /**
     * 获取直播间详情
     */
    public void getLiveInfo(String liveId) {
        // The private-chat switch is stored in SpUtil under show_private_chat and privateLink. A
        // null body or a failure stores false and an empty link. Its outcome does not gate the
        // detail request below.
        liveHttpApi.getPrivateChatSwitch(new ApiCallback<PrivateChateSwitchEntity>() {

            @Override
            public void onSuccess(PrivateChateSwitchEntity o) {
                SpUtil.putBoolean("show_private_chat", o != null ? o.isOpen : false);
                SpUtil.putString("privateLink", o != null ? o.privateLink : "");
            }

            @Override
            public void onFailed(int code, String msg) {
                SpUtil.putBoolean("show_private_chat", false);
                SpUtil.putString("privateLink", "");
            }
        });
        UserInfo userInfo = LoginManager.getUserInfo();
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        liveHttpApi.prepareLiveDetail();
        this.onScopeStart(liveHttpApi.getLiveDetail(liveId, uid, "", new ScopeCallback<LiveDetailEntityV4>(this) {

            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetailEntity) {
                // A detail without anchor detail counts as failure here. There is no in-flight
                // guard, so repeated calls each start a request.
                if (liveDetailEntity != null && liveDetailEntity.getAnchorDetail() != null) {
                    liveData.setData(liveDetailEntity);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                liveData.setError(code, !TextUtils.isEmpty(msg) ? msg : "网络异常,请稍后再试");
            }

        }));
    }

    public ShareSdkParamBean getShareBean(LiveDetailEntityV4 liveDetailEntity,LiveRoomParams params) {
        // Returns null when either argument is null. The share panel offers WeChat, WeChat Moments
        // and copy link, and hides Weibo and QQ.
        if (liveDetailEntity != null && params != null) {
            ShareSdkParamBean dto = new ShareSdkParamBean(ShareTextUitl.formatTitle(liveDetailEntity.getLiveTitle()), liveDetailEntity.getShareUrl(),
                    liveDetailEntity.getLiveTitle(), "", liveDetailEntity.getShareUrl(), liveDetailEntity.getAnchorId(), "3");
            dto.setShowWeibo(false);
            dto.setShowQQ(false);
            dto.setShowWechat(true);
            dto.setShowWechatMoments(true);
            dto.setShowCopyLink(true);
            String link = liveDetailEntity.getH5addr();
            String code = ""; //分享口令字符串
            // The share command is built only from a non-empty h5addr. Otherwise the command stays
            // empty and the share link is whatever h5addr held.
            if (!TextUtils.isEmpty(link)) {
                String androidParam = "";
                try {
                    // The link's android query parameter is placed into the command. When that
                    // parameter is absent or parsing throws, an empty string is used.
                    androidParam = TextUtils.isEmpty(link) ? "" : Uri.parse(link).getQueryParameter("android");
                    if (androidParam == null) {
                        androidParam = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    androidParam = DefaultV.defaultString("");
                }
                // Example: anchor name A, title T, anchor id 9 and android=abc give the fixed
                // prefix, then $$A$$ T##9-abc##, then a newline and the full link.
                code =
                        "邀您共享蓝海球讯精彩赛事 $$" +
                                params.getAnchorName() +
                                "$$ " +
                                params.getTitle() +
                                "##" +
                                params.getAnchorId() +
                                "-" +
                                androidParam +
                                "##\n" +
                                link;
            }
            dto.setShareCommand(code);
            dto.setShareLink(link);
            dto.setShowShareCommand(true);
            return dto;
        }
        return null;
    }
}
