/*
 * Wraps Umeng analytics for the app. preInit and init choose the app key and channel from the
 * build type in the same way; init also grants the privacy policy, hooks the Android ID lookup,
 * and sets logging and page collection. profileSignIn and profileSignOff tie events to the
 * logged-in uid. The event helpers each build a fresh map and send it through
 * MobclickAgent.onEventObject under eventClick, eventPage, register or detail_exit; all except
 * onDetailExit add the current user's uid.
 */
package com.garneto.app1.common.thirdparty.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.api.encrypt.StringConstant;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.utils.HookGetAndroidID;

import java.util.HashMap;
import java.util.Map;

public class UmengUtil {
    /**
     * pg_id wins over match_id: an empty or "0" pageId falls back to mathId, and if both are empty
     * or "0" neither key is sent. Example: pageId "0", mathId "12", sportType 1 gives match_id
     * "12,sportType:1".
     */
    public static void onEventClick(Context context, String pageId, String mathId, int sportType, String clickfunc_id, String clickfunc_name) {
        Map<String, Object> priorityMap = new HashMap();
        if (!TextUtils.isEmpty(pageId) && !pageId.equals("0")) {
            priorityMap.put("pg_id", pageId);
        } else if (!TextUtils.isEmpty(mathId) && !mathId.equals("0")) {
            priorityMap.put("match_id", mathId + ",sportType:" + (sportType));
        }
        priorityMap.put("clickfunc_id", clickfunc_id);
        priorityMap.put("clickfunc_name", clickfunc_name);
        UserInfo userInfo = LoginManager.getUserInfo();
        if (null != userInfo) {
            priorityMap.put("user_uid", "用户id:" + userInfo.getUid());
        }
        MobclickAgent.onEventObject(context, "eventClick", priorityMap);
    }

    public static void onEventClickStatus(Context context, String clickfunc_id, String clickfunc_name, String status, int error_code) {
        Map<String, Object> priorityMap = new HashMap();
        priorityMap.put("clickfunc_id", clickfunc_id);
        priorityMap.put("clickfunc_name", clickfunc_name);
        // status carries both parts and msg only the status: status "fail" with error_code 3 sends
        // status "fail:3" and msg "fail".
        priorityMap.put("status", status + ":" + error_code);
        priorityMap.put("msg", status);

        UserInfo userInfo = LoginManager.getUserInfo();
        if (null != userInfo) {
            priorityMap.put("user_uid", "用户id:" + userInfo.getUid());
        }
        MobclickAgent.onEventObject(context, "eventClick", priorityMap);
    }

    /**
     * 初始化友盟SDK
     */
    public static void init() {

        // The policy grant and the ID hook run before UMConfigure.init below, so keep them above
        // it.
        UMConfigure.submitPolicyGrantResult(AppContext.getContext(), true);

        HookGetAndroidID.hook(AppContext.getContext());

        String channel = AppUtils.getChannel();
        // Test is checked before beta and release, so if several flags were true the first match
        // wins. Only release uses appKey_pls and the real channel; every other build uses
        // appKey_dev with a fixed channel name.
        if (DebugUtils.isTest()) {
            UMConfigure.init(AppContext.getContext(), StringConstant.appKey_dev, "test", UMConfigure.DEVICE_TYPE_PHONE, "");
        } else {
            if (DebugUtils.isBeta()) {
                UMConfigure.init(AppContext.getContext(), StringConstant.appKey_dev, "beta", UMConfigure.DEVICE_TYPE_PHONE, "");
            } else {
                if (DebugUtils.isRelease()) {
                    UMConfigure.init(AppContext.getContext(), StringConstant.appKey_pls, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
                } else {
                    UMConfigure.init(AppContext.getContext(), StringConstant.appKey_dev, "dev", UMConfigure.DEVICE_TYPE_PHONE, "");
                }
            }
        }
        // Umeng logging is on only in debug builds; pages are collected automatically.
        setLogEnabled(DebugUtils.isDebug());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 以注册用户id统计用户登录
     */
    public static void profileSignIn() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (null != userInfo) {
            // Sign-in is skipped when there is no user or no uid; the uid is sent as its decimal
            // string.
            Long id = userInfo.getUid();
            if (null != id) {
                MobclickAgent.onProfileSignIn(String.valueOf(id));
            }
        }
    }

    /**
     * 退出登录
     */
    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 页面流量统计事件
     *
     * @param context
     * @param pageId
     * @param sportType 为 -1 时不拼入页面id
     * @param pageName
     */
    public static void onPageEvent(Context context, String pageId, int sportType, String pageName) {
        // Empty or "0" page ids are dropped, except on the login page, which is logged without a
        // real id. pageName must be non-null, since equals and the switch are called on it.
        if (TextUtils.isEmpty(pageId) || pageId.equals("0")) {
            if (!pageName.equals("login")) {
                return;
            }
        }
        Map<String, Object> priorityMap = new HashMap();

        UserInfo userInfo = LoginManager.getUserInfo();
        if (null != userInfo) {
            // A user on the experts page whose id equals their own uid is not counted.
            if (pageName.equals("experts")
                    && userInfo.getUid() != null
                    && pageId.equals(userInfo.getUid().toString())) {
                return;
            }
            // A null or zero uid leaves user_uid out.
            if (!(userInfo.getUid() == null || userInfo.getUid() == 0)) {
                priorityMap.put("user_uid", "用户id" + " : " + userInfo.getUid());//上传用户id做用户流量分析
            }
        }

        String name = "";
        String id = "";
        // Unknown page names leave name and id empty, so pg_name is sent as an empty string.
        switch (pageName) {
            case "match":
                name = "比赛详情页";
                id = "比赛";
                break;
            case "information":
                name = "资讯详情页";
                id = "资讯";
                break;
            case "experts":
                name = "专家详情页";
                id = "专家";
                break;
            case "material":
                name = "有料详情页";
                id = "有料";
                break;
            case "video":
                name = "视频详情页";
                id = "视频";
                break;
            case "login":
                name = "登录详情页";
                id = "登录";
                break;
            case "live":
                name = "直播详情页";
                id = "直播";
                break;
        }

        priorityMap.put("pg_name", name);
        // Example: pageName match, pageId 55, sportType 1 gives pg_id "比赛id :  55 ,sportType = 1".
        // With sportType -1 the suffix is dropped, though the sportType key still sends
        // "sportType:-1".
        String pageId2 = id + "id" + " :  " + pageId;
        if (sportType != -1) {
            pageId2 = pageId2 + " ," + "sportType" + " = " + sportType;
        }
        priorityMap.put("pg_id", pageId2);
        priorityMap.put("sportType", "sportType" + ":" + sportType);

        MobclickAgent.onEventObject(context, "eventPage", priorityMap);
    }

    /**
     * Unlike onPageEvent, there is no id filter or name mapping: pageName is sent as given, with
     * user_uid when the uid is non-zero.
     */
    public static void onPageEventSimple(Context context, String pageName) {

        Map<String, Object> priorityMap = new HashMap();

        UserInfo userInfo = LoginManager.getUserInfo();
        if (null != userInfo) {
            if (!(userInfo.getUid() == null || userInfo.getUid() == 0)) {
                priorityMap.put("user_uid", "用户id" + " : " + userInfo.getUid());//上传用户id做用户流量分析
            }
        }
        priorityMap.put("pg_name", pageName);
        MobclickAgent.onEventObject(context, "eventPage", priorityMap);
    }

    /**
     * 友盟预初始化
     */
    public static void preInit() {
        // Mirrors init's key and channel choice without the policy grant or hook; the channel is
        // read only for release.
        if (DebugUtils.isTest()) {
            UMConfigure.preInit(AppContext.getContext(), StringConstant.appKey_dev, "test");
        } else {
            if (DebugUtils.isBeta()) {
                UMConfigure.preInit(AppContext.getContext(), StringConstant.appKey_dev, "beta");
            } else {
                if (DebugUtils.isRelease()) {
                    String channel = AppUtils.getChannel();
                    UMConfigure.preInit(AppContext.getContext(), StringConstant.appKey_pls, channel);
                } else {
                    UMConfigure.preInit(AppContext.getContext(), StringConstant.appKey_dev, "dev");
                }
            }
        }
    }

    public static void onRegister(Context context) {
        Map<String, Object> register = new HashMap();
        register.put("platform", "app");
        // The uid goes through String.valueOf, so it is sent as text, not as a number.
        register.put("uid", String.valueOf(LoginManager.getUid()));
        MobclickAgent.onEventObject(context, "register", register);
    }

    public static void setLogEnabled(final boolean enabled) {
        UMConfigure.setLogEnabled(enabled);
    }

    /**
     * Leaving a detail page: its id, sport and kind, as one "detail_exit" event.
     */
    public static void onDetailExit(Context context, String pageId, int sportType, String pageName) {
        Map<String, Object> exit = new HashMap();
        exit.put("page_id", pageId);
        exit.put("sport_type", String.valueOf(sportType));
        exit.put("page_name", pageName);
        MobclickAgent.onEventObject(context, "detail_exit", exit);
    }
}
