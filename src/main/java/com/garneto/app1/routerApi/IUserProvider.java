package com.garneto.app1.routerApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garneto.app1.common.callback.LifecycleCallback;

import java.util.HashMap;
import java.util.List;

/**
 * User service of the user module, found through ARouter at "/USER/info_http_api_provider":
 * logging out, opening the login screen, following users. The default methods are the other
 * names screens use.
 */
public interface IUserProvider extends IProvider {

    void logout();

    void openLoginForActivityResult(Activity activity, Intent intent, int requestCode);

    void openLoginForResult(Fragment fragment, Intent intent, int requestCode);

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);

    void reportDevice(List<HashMap<String, Object>> data);

    void follow(String id, LifecycleCallback<String> callback);

    void unFollow(String id, LifecycleCallback<String> callback);

    /**
     * Binds the screen: its context, and its lifecycle for the requests made for it.
     */
    default void init(FragmentActivity activity) {
        init((Context) activity);
        setLifecycleOwner(activity);
    }

    default void startLoginFromActivity(Activity activity, Intent intent, int requestCode) {
        openLoginForActivityResult(activity, intent, requestCode);
    }

    default void startLoginFromFragment(Fragment fragment, Intent intent, int requestCode) {
        openLoginForResult(fragment, intent, requestCode);
    }

    default void followUser(String id, LifecycleCallback<String> callback) {
        follow(id, callback);
    }

    default void unFollowUser(String id, LifecycleCallback<String> callback) {
        unFollow(id, callback);
    }
}
