/*
 * Implements the user service under a router path. It opens the login screen, forwards follow and
 * unfollow calls to the HTTP API, logs device reports and performs logout. Logout needs a
 * LifecycleOwner supplied earlier through setLifecycleOwner, and it does nothing without one or
 * when nobody is logged in.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.routerApi.IUserProvider;
import com.garneto.app1.user.data.DeviceEntity;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.login.UserLoginActivity;

import java.util.HashMap;
import java.util.List;

@Route(path = "/USER/info_http_api_provider")
public class UserProvider implements IUserProvider {
    private Context context;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private LifecycleOwner lifecycleOwner;

    @Override
    public void logout() {
        // The server logout is sent with empty callbacks and is not awaited, so local cleanup runs
        // right after it whatever the server answers.
        if (LoginManager.isLogin() && lifecycleOwner != null) {
            userHttpApi.appLoginOut(new LifecycleCallback<UserInfo>(lifecycleOwner) {
                @Override
                public void onSuccess(UserInfo data) {

                }

                @Override
                public void onFailed(int errCode, String msg) {

                }
            });
            //清除关注列表
            if (LoginManager.getUid2() != 0) {
                // The uid is read from LoginManager before clearUserData runs, and a uid of 0
                // skips clearing the followed list.
                FollowedRepository.clear(LoginManager.getUid2() + "");
            }
            //清除用户信息
            LoginManager.clearUserData();
            // Subscribers to the "KEY_LogoutEvent" key hear of the logout only after the local
            // user data is already cleared.
            LiveEventBus
                    .get("KEY_LogoutEvent")
                    .post(new LogoutEvent());
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    //登录
    @Override
    public void openLoginForActivityResult(Activity activity, Intent intent, int requestCode) {
        // Returns without opening anything when a user is already logged in or the activity is
        // null. A null intent is replaced, and setClass overrides any target the caller set while
        // keeping the intent's extras.
        if (LoginManager.isLogin()) return;
        if (activity == null) return;
        if (intent == null) intent = new Intent();
        intent.setClass(activity, UserLoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openLoginForResult(Fragment fragment, Intent intent, int requestCode) {
        if (LoginManager.isLogin()) return;
        if (fragment == null) return;
        if (intent == null) intent = new Intent();
        // The fragment's host activity supplies the context, while the result comes back through
        // the fragment.
        intent.setClass(fragment.getActivity(), UserLoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void reportDevice(List<HashMap<String, Object>> data) {
        Log.e("tung","sendDeviceReport:"+DeviceEntity.toEntity(data).toString());
    }

    @Override
    public void follow(String id, LifecycleCallback<String> lifecycleCallback) {
        userHttpApi.follow4H5(id,lifecycleCallback);
    }

    @Override
    public void unFollow(String id, LifecycleCallback<String> lifecycleCallback) {
        userHttpApi.unFollow4H5(id,lifecycleCallback);
    }
}
