/*
 * Keeps the logged-in user's profile and related values in preferences, with the profile also
 * cached in a static field. getUserInfo loads that cache lazily from its JSON in AndroidSpUtils,
 * and isLogin means only that such a profile exists. setUserInfo writes the cache and the keys
 * derived from it, and clearUserData removes them. Token, tk, phone, anchor and wealth are plain
 * preference entries behind static accessors.
 */
package com.garneto.app1.common.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.garneto.app1.baselib.data.UserAnchor;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.SpUserUtils;
import com.garneto.app1.common.utils.SpUtil;

/**
 * 登陆管理
 */
public class LoginManager {

    /**
     * Held only in memory, so it reads false again after the process restarts.
     */
    private static boolean flag;

    /**
     * Cache for getUserInfo; besides the lazy load, only setUserInfo and clearUserData write it.
     */
    private static UserInfo userInfo;

    public static String getUidString() {
        String uid = null;
        if (getUserInfo() != null) {
            // Concatenation never yields an empty string, so the device id is used only when no
            // profile can be loaded.
            uid = getUserInfo().getUid() + "";
        }
        if (TextUtils.isEmpty(uid)) {
            uid = AppUtils.getDeviceId32();
        }
        return uid;
    }

    public static long getUid2() {
        // Reads the field directly without the lazy load, so it returns 0 until getUserInfo or
        // setUserInfo fills the cache; getUid reads the stored id instead.
        if (userInfo != null && userInfo.getUid() != null) {
            return userInfo.getUid();
        }
        return 0;
    }

    /**
     * 获取国家地方号码 默认86
     */
    public static String getAreaCode() {
        // Falls back to "86" when no code is stored; setUserInfo stores one from the profile's
        // area number.
        String code = SpUtil.getString("SP_COMMON_AREA_CODE");
        if (TextUtils.isEmpty(code)) {
            return "86";
        }
        return code;
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        LoginManager.flag = flag;
    }

    /**
     * 是否是新用户
     */
    public static boolean isNewUser() {
        return (getUserInfo() != null && 1 == getUserInfo().getIsNewUser());
    }

    public static void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            SpUserUtils.getInstance().setToken(token);
        } else {
            SpUserUtils.getInstance().setToken(token);
        }
    }

    public static String getToken() {
        // A token still present in storage is hidden behind "" whenever no profile exists.
        if (isLogin()) {
            return SpUserUtils.getInstance().getToken();
        }
        return "";
    }

    public static String getTk() {
        return SpUtil.getString("SP_COMMON_TK");
    }

    public static void setTk(String tk) {
        if (TextUtils.isEmpty(tk)) {
            SpUtil.remove("SP_COMMON_TK");
        } else {
            SpUtil.putString("SP_COMMON_TK", tk);
        }
    }

    public static String getInviteUrl() {
        return SpUtil.getString("SP_COMMON_INVITE_URL");
    }

    public static void setInviteUrl(String inviteUrl) {
        if (TextUtils.isEmpty(inviteUrl)) {
            SpUtil.remove("SP_COMMON_INVITE_URL");
        } else {
            SpUtil.putString("SP_COMMON_INVITE_URL", inviteUrl);
        }
    }

    public static String getPhoneNum() {
        return SpUtil.getString("SP_COMMON_PHONE_NUM");
    }

    public static void setPhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            SpUtil.remove("SP_COMMON_PHONE_NUM");
        } else {
            SpUtil.putString("SP_COMMON_PHONE_NUM", phone);
        }
    }

    public static UserAnchor getUserAnchor() {
        return SpUtil.getObject("SP_COMMON_USER_ANCHOR", UserAnchor.class);
    }

    public static void setUserAnchor(UserAnchor userAnchor) {
        if (userAnchor == null) {
            SpUtil.remove("SP_COMMON_USER_ANCHOR");
        } else {
            SpUtil.putObject("SP_COMMON_USER_ANCHOR", userAnchor);
        }
    }

    //******************************* 用户资产 ********************************
    public static UserWealth getUserWealth() {
        return SpUtil.getObject("SP_COMMON_USER_WEALTH", UserWealth.class);
    }

    public static void setUserWealth(UserWealth userWealth) {
        if (userWealth == null) {
            SpUtil.remove("SP_COMMON_USER_WEALTH");
        } else {
            SpUtil.putObject("SP_COMMON_USER_WEALTH", userWealth);
        }
    }

    //******************************* 用户信息 ********************************
    @Nullable
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            // A missing entry or JSON that fails to parse leaves the cache null, so the next call
            // reads the preference again.
            String userInfoJson = AndroidSpUtils.getString("SP_COMMON_USER_INFO", "");
            try {
                if (!TextUtils.isEmpty(userInfoJson)) {
                    userInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        // Null is ignored rather than treated as a logout; clearUserData is the way to drop the
        // profile.
        if (userInfo == null) return;
        LoginManager.userInfo = userInfo;
        AndroidSpUtils.put("SP_COMMON_USER_INFO", new Gson().toJson(userInfo));
        SpUtil.putLong("SP_COMMON_USER_ID", userInfo.getUid());
        SpUtil.putString("SP_COMMON_USERNAME", userInfo.getUserName());
        // Optional values are written only when non-empty, so an empty field keeps the value
        // stored by an earlier login.
        if (!TextUtils.isEmpty(userInfo.getToken())) setToken(userInfo.getToken());
        if (!TextUtils.isEmpty(userInfo.getTk())) SpUtil.putString("SP_COMMON_TK", userInfo.getTk());
        if (!TextUtils.isEmpty(userInfo.getInviteUrl())) SpUtil.putString("SP_COMMON_INVITE_URL", userInfo.getInviteUrl());
        if (!TextUtils.isEmpty(userInfo.getImg())) SpUtil.putString("SP_COMMON_AVATAR_URL", userInfo.getImg());
        if (!TextUtils.isEmpty(userInfo.getAreaNo())) SpUtil.putString("SP_COMMON_AREA_CODE", userInfo.getAreaNo());
        if (!TextUtils.isEmpty(userInfo.getMobile())) SpUtil.putString("SP_COMMON_PHONE_NUM", userInfo.getMobile());
    }

    public static void clearUserData() {
        // Clearing the cache together with the stored JSON makes isLogin false at once; the phone
        // number and anchor entries are not among the removed keys.
        LoginManager.userInfo = null;
        AndroidSpUtils.remove("SP_COMMON_USER_INFO");
        SpUtil.remove("SP_COMMON_USER_ID");
        SpUtil.remove("SP_COMMON_USERNAME");
        SpUtil.remove("SP_COMMON_TOKEN");
        SpUtil.remove("SP_COMMON_TK");
        SpUtil.remove("SP_COMMON_INVITE_URL");
        SpUtil.remove("SP_COMMON_AVATAR_URL");
        SpUtil.remove("SP_COMMON_USER_WEALTH");
        SpUtil.remove("SP_COMMON_AREA_CODE");
        SpUtil.remove("SP_ShowRecharge");
        SpUserUtils.getInstance().setToken("");
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * The uid stored with the user info, 0 when logged out.
     */
    public static long getUid() {
        // Read from the id written by setUserInfo, independent of the cached profile.
        return SpUtil.getLong("SP_COMMON_USER_ID", 0);
    }

    public static String getUserId() {
        return String.valueOf(getUid());
    }

    public static String getPhone() {
        return getPhoneNum();
    }

    public static void setPhone(String phone) {
        setPhoneNum(phone);
    }

    /**
     * Forgets the remembered login password. None is kept, as preferences would hold it in plain
     * text; the stored token keeps the user signed in.
     */
    public static void setPassword(String password) {
        SpUtil.remove("SP_COMMON_PASSWORD");
    }
}
