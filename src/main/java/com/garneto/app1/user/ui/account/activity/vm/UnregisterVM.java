/*
 * Handles account deletion: it requests a verification code, submits the deletion with that code,
 * and clears the local session. Code and deletion results are wrapped in fresh LiveDataResult
 * objects and set on plain MutableLiveData fields, with empty failure messages replaced by string
 * resources. logout starts the server sign-out but does the local cleanup at once, whatever the
 * server answers.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;

public class UnregisterVM extends BaseViewModel {
    private UserHttpApi userHttpApi;
    public MutableLiveData<LiveDataResult<String>> codeData;
    public MutableLiveData<LiveDataResult<String>> unregisterData;

    public UnregisterVM(@NonNull Application application) {
        super(application);
        userHttpApi = new UserHttpApi();
        codeData = new MutableLiveData<>();
        unregisterData = new MutableLiveData<>();
    }

    public void getCode(String phone, String areaCode) {
        onScopeStart(userHttpApi.getAuthCode(phone, areaCode, "6", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                // MutableLiveData.setValue throws when called off the main thread, so this
                // callback has to arrive on it.
                codeData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
                codeData.setValue(result);
            }
        }));

    }

    public void logout() {
        // The sign-out response is not awaited and both callbacks are empty, so the steps below
        // run right after the request starts.
        onScopeStart(userHttpApi.appLoginOut(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
        // The followed list is keyed by the current uid as a string, e.g. uid 42 clears "42"; a
        // uid of 0 skips this step.
        if (LoginManager.getUid2() != 0) {
            FollowedRepository.clearFollowed(LoginManager.getUid2() + "");
        }
        LoginManager.clearUserData();
        // Observers of "KEY_LogoutEvent" on LiveEventBus are told of the logout only after local
        // user data is cleared.
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    public void unregister(String authCode) {
        onScopeStart(userHttpApi.unregister(authCode, "6", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                unregisterData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                // Deletion failures fall back to the k_n1 text rather than the k_ne used for code
                // requests.
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_n1) : msg);
                unregisterData.setValue(result);
            }
        }));
    }
}
