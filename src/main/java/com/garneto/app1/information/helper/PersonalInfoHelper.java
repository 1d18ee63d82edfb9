/*
 * Singleton that keeps the logged-in user's personal info and news-admin state. bind weakly holds
 * a lifecycle owner, loads the info at once, reloads on login and resets on logout. A successful
 * load whose admin state differs from the last known one posts the new value on
 * KEY_COMMUNITY_ADMIN_STATE_CHANGE, while logout always posts the reset value. getPersonalInfo
 * returns the cache immediately, and until a load has succeeded it also starts a reload.
 */
package com.garneto.app1.information.helper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.api.ZonePersonalHttApi;
import com.garneto.app1.information.data.PersonalInfo;

import java.lang.ref.WeakReference;

/**
 * 社区管理员检验 辅助类
 */
public class PersonalInfoHelper {

    private static PersonalInfoHelper instance = new PersonalInfoHelper();

    private PersonalInfoHelper() {

    }

    public static PersonalInfoHelper getInstance() {
        return instance;
    }

    /**
     * 请求个人信息
     */
    private void requestInfo(LifecycleOwner owner) {
        if (null == owner) return;
        if (!LoginManager.isLogin()) return;
        UserInfo userInfo = LoginManager.getUserInfo();
        if (null == userInfo || null == userInfo.getUid()) return;
        new ZonePersonalHttApi().getPersonalInfo("" + userInfo.getUid()
                , new LifecycleCallback<PersonalInfo>(owner) {
                    @Override
                    public void onSuccess(PersonalInfo data) {
                        // A null body leaves loaded, the cache and the admin state as they were.
                        if (null == data) return;
                        PersonalInfoHelper.this.personalInfo = data;
                        loaded = true;
                        // Posts only on a change: a state of 0 followed by 1 posts 1, while a
                        // repeated 1 posts nothing.
                        if (newsAdminState != data.getIsNewsAdmin()) {
                            postAdminState(data.getIsNewsAdmin());
                        }
                        newsAdminState = data.getIsNewsAdmin();

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Clears loaded even after an earlier success, so the next getPersonalInfo
                        // starts a reload.
                        loaded = false;
                    }
                });
    }

    private void postAdminState(int state) {
        LiveEventBus
                .get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class)
                .post(state);
    }

    /**
     * 个人信息
     */
    private PersonalInfo personalInfo = new PersonalInfo();
    private WeakReference<LifecycleOwner> ownerRef = null;

    private boolean loaded = false;

    /**
     * Starts at 0, the value logout also restores, so a first load posts only when the server
     * reports a non-zero state.
     */
    private int newsAdminState = 0;

    public PersonalInfo getPersonalInfo() {
        // Does not wait for the reload it starts; the reload replaces personalInfo later, so this
        // call may still return a blank object.
        if (!loaded) {
            if (ownerRef != null) {
                requestInfo(ownerRef.get());
            }
        }
        return personalInfo;
    }

    /**
     * 绑定生命周期
     */
    public void bind(LifecycleOwner owner) {
        this.ownerRef = new WeakReference<>(owner);
        // First load; both observers below are registered with owner and follow its lifecycle.
        requestInfo(ownerRef.get());
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(owner
                        , new Observer<UserInfo>() {
                            @Override
                            public void onChanged(UserInfo userInfo) {
                                requestInfo(ownerRef.get());
                            }
                        });

        //退出登录的通知
        LiveEventBus
                .get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(owner, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        // The reset value is posted unconditionally, whatever state was held
                        // before.
                        personalInfo = new PersonalInfo();
                        newsAdminState = 0;
                        postAdminState(personalInfo.getIsNewsAdmin());
                    }
                });
    }
}
