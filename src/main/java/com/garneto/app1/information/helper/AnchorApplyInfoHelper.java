/*
 * Singleton that caches whether the logged-in user is a certified anchor. bind keeps a weak
 * reference to a lifecycle owner, fetches the anchor info at once, fetches again on each login
 * event and resets the cache on logout. checkAnchor answers true straight from the cache when it
 * already says anchor, and otherwise asks the server through the bound owner. Before bind runs, a
 * cache that does not say anchor leaves checkAnchor doing nothing. Results reach the caller
 * through OnCallback.
 */
package com.garneto.app1.information.helper;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.api.ZonePersonalHttApi;
import com.garneto.app1.information.data.PersonalInfo;

import java.lang.ref.WeakReference;

/**
 * 主播申请站内信息 辅助类
 */
public class AnchorApplyInfoHelper {

    /**
     * Receives the anchor result, or an error text when the request fails.
     */
    public interface OnCallback {

        void onResult(boolean isAnchor);

        void onError(String error);
    }

    /**
     * Created eagerly at class load; getInstance returns this one object, so all callers share its
     * cache.
     */
    private static AnchorApplyInfoHelper instance = new AnchorApplyInfoHelper();

    private AnchorApplyInfoHelper() {

    }

    public static AnchorApplyInfoHelper getInstance() {
        return instance;
    }

    /**
     * 请求区主播信息
     */
    private void requestAnchorInfo(LifecycleOwner owner, OnCallback callback) {
        // Returns without calling back when there is no owner, no login or no uid, so the callback
        // may never fire.
        if (owner == null) return;
        if (!LoginManager.isLogin()) return;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) return;
        new ZonePersonalHttApi().getAnchorInfo("" + userInfo.getUid()
                , new LifecycleCallback<PersonalInfo>(owner) {
                    @Override
                    public void onSuccess(PersonalInfo data) {

                        if (data == null) return;
                        // Caches the result even when it is not an anchor.
                        AnchorApplyInfoHelper.this.personalInfo = data;
                        if (callback != null) {
                            callback.onResult(data.isAnchor());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (callback != null) {
                            // Falls back to BaseCommonConstant.MSG_REQUEST_FAILED when the server message is null
                            // or empty.
                            callback.onError((TextUtils.isEmpty(msg)
                                    ? BaseCommonConstant.MSG_REQUEST_FAILED : msg));
                        }
                    }
                });
    }

    /**
     * 主播信息
     */
    private PersonalInfo personalInfo = new PersonalInfo();
    /**
     * Weak so the helper does not keep the bound owner alive; get() can later return null, and
     * requestAnchorInfo then returns early.
     */
    private WeakReference<LifecycleOwner> ownerRef = null;

    /**
     * 检验是否为已经认证的主播
     */
    public void checkAnchor(OnCallback callback) {
        // Only a cached true skips the network; any other cache state sends a new request on every
        // call.
        if (personalInfo != null && personalInfo.isAnchor()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        // Null until bind runs, and in that case no request is made and the callback is never
        // called.
        if (ownerRef != null) {
            requestAnchorInfo(ownerRef.get(), callback);
        }
    }

    /**
     * 绑定生命周期
     */
    public void bind(LifecycleOwner owner) {
        this.ownerRef = new WeakReference<>(owner);
        // Passes no callback, so this first fetch only fills the cache.
        requestAnchorInfo(ownerRef.get(), null);
        // Observers registered with owner follow its lifecycle, so they stop delivering once it is
        // destroyed.
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(owner
                        , new Observer<UserInfo>() {
                            @Override
                            public void onChanged(UserInfo userInfo) {
                                requestAnchorInfo(ownerRef.get(), null);
                            }
                        });

        //退出登录的通知
        LiveEventBus
                .get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(owner, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        // Drops the previous user's cached info by swapping in a new PersonalInfo.
                        personalInfo = new PersonalInfo();
                    }
                });
    }
}
