/*
 * Subscribes callers to two LiveEventBus channels, one for user login success and one for logout,
 * each keyed by a fixed string and type. Observers are bound to the given LifecycleOwner, so they
 * only receive events while it is active. Posters must use the same key and class for the event to
 * arrive.
 */
package com.garneto.app1.base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;

public class MainEventUtil {
    //监听用户登录成功
    public static void observeUserLogin(LifecycleOwner owner, Observer<UserInfo> observer) {
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(owner, observer);
    }

    //监听账户退出的事件
    public static void observeLogout(LifecycleOwner owner, Observer<LogoutEvent> observer) {
        LiveEventBus
                .get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(owner, observer);
    }
}
