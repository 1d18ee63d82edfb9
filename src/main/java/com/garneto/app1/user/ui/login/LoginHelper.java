/*
 * Offers logout actions as an ARouter service registered at the route on the class. A local logout
 * clears stored user data and broadcasts logout events over LiveEventBus. A server logout sends a
 * request whose subscription is kept in a CompositeDisposable.
 */
package com.garneto.app1.user.ui.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.data.UserHttpApi;

import io.reactivex.disposables.CompositeDisposable;

@Route(path = "/USER/LoginHelper")
public class LoginHelper implements IProvider {

    private Context context;
    private CompositeDisposable disposables = new CompositeDisposable();
    private UserHttpApi httpApi = new UserHttpApi();

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * The followed-user repository hears about the logout only when a nonzero uid is stored, and
     * it must run before clearUserData erases that uid.
     */
    public void logout() {
        if (LoginManager.getUid2() != 0) {
            FollowedRepository.onUserLogout(LoginManager.getUid2() + "");
        }
        LoginManager.clearUserData();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    public void logoutFromServer(LifecycleCallback<String> lifecycleCallback) {
        // The returned Disposable is collected in disposables, and the outcome goes to
        // lifecycleCallback.
        disposables.add(httpApi.appLoginOut1(lifecycleCallback));
    }

}
