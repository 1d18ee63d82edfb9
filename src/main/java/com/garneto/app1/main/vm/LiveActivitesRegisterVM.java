/*
 * Backs the login-gift activity screen. It fetches the gift list from the link held in activities,
 * claims one gift, and checks or preloads gift images. Results go out through two LiveData fields:
 * listData carries the list and getResultData carries a claim. Each result is wrapped in a
 * LiveDataResult that holds data or an error plus a tag. setActivities should run before
 * getLoginGiftList; otherwise the request reads its link from the default CommonBannerInfo created
 * with the field. isReceive and preloadGift work on a list the caller already holds and start
 * Glide preloads for its images.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.itemdata.LoginGift;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;

import java.util.List;

public class LiveActivitesRegisterVM extends BaseViewModel {

    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public MutableLiveData<LiveDataResult<List<LoginGift>>> listData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> getResultData = new MutableLiveData<>();

    /**
     * Source of the link used by getLoginGiftList; replaced through setActivities.
     */
    private CommonBannerInfo activities = new CommonBannerInfo();


    public LiveActivitesRegisterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 领取登陆礼包
     * @param link
     * @param tag
     */
    public void getLoginGift(String link, final String tag) {

        // The caller's tag is copied onto the result in both branches, so an observer of
        // getResultData can tell which claim finished.
        liveHttpApi.getLoginGift(link, tag, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(s);
                result.setTag(tag);
                getResultData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setTag(tag);
                // A null or empty server message is replaced by a fixed network-error text, so the
                // posted error always has a message to show.
                result.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                getResultData.setValue(result);
            }
        });
    }

    /**
     * 是否登陆
     * @return
     */
    public boolean isLogin() {
        // Login is judged only by whether LoginManager currently holds user info.
        return LoginManager.getUserInfo() != null;
    }
    /**
     * 登陆礼包接口数据请求
     * @param registerTag
     */
    public void getLoginGiftList(final RegisterTag registerTag) {
        liveHttpApi.getLoginGiftList(activities.getLink(), new ScopeCallback<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> loginGifts) {
                // A null or empty list is turned into a failure with code -1 and an empty message,
                // so observers of listData never get an empty success.
                if (loginGifts == null || loginGifts.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<LoginGift>> result = new LiveDataResult<>();
                result.setData(loginGifts);
                // The RegisterTag passed in rides along on the success result, so the observer
                // knows which flow asked for the list.
                result.setTag(registerTag);
                listData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<List<LoginGift>> result = new LiveDataResult<>();
                result.setError(code, message);
                result.setTag(tag);
                listData.setValue(result);
            }
        });
    }

    /**
     * 登陆礼包是否可领取
     *
     * @return
     */
    public boolean isReceive(List<LoginGift> list) {
        // Returns true as soon as any gift has status 0. Along the way it starts a Glide bitmap
        // preload for each gift it visits, so gifts after the first status-0 one are not
        // preloaded. For statuses [1, 0, 0] it preloads the first two images and returns true.
        if (list == null || list.isEmpty())
            return false;
        for (LoginGift loginGift : list) {
            try {
                String appOpenImg = loginGift.getAppOpenImg();
                // Empty addresses and addresses ending in .svga or svg are skipped; only the rest
                // are requested as bitmaps, and only while an Application context is available.
                if (!TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith(".svga") && !appOpenImg.endsWith("svg")
                        && getApplication() != null) {
                    Glide.with(getApplication())
                            .asBitmap()
                            .load(appOpenImg)
                            .preload();
                }
            } catch (Exception e) {
                // An exception from reading or preloading one gift is printed and the loop goes
                // on, so a bad image never stops the status check.
                e.printStackTrace();
            }
            if (loginGift.getStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 预加载图片
     *
     * @param list
     */
    public void preloadGift(List<LoginGift> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Visits the whole list with no early exit and preloads only gifts whose status is 0,
        // using the same address filter as isReceive. A failure on one gift is printed and
        // skipped.
        for (LoginGift loginGift : list) {
            try {
                String appOpenImg = loginGift.getAppOpenImg();
                if (loginGift.getStatus() == 0 &&
                        !TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith(".svga")
                        && !appOpenImg.endsWith("svg") && getApplication() != null) {
                    Glide.with(getApplication())
                            .asBitmap()
                            .load(appOpenImg)
                            .preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }

    /**
     * Tag attached to list results; the constructor sets registered, while flag is left false for
     * the caller to set.
     */
    public static class RegisterTag {
        public boolean flag;
        public boolean registered;

        public RegisterTag(boolean regsiter){
            this.registered = regsiter;
        }
    }


}
