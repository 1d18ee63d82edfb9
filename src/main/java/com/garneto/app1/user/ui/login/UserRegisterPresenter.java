/*
 * Wraps the registration HTTP calls for the register screen. Each method starts a UserHttpApi
 * request through onScopeStart and routes the success value or the error code and message into its
 * own LiveDataWrap. The activity calls sendAuthCode, registerUserFirstStep, submitUser, then
 * loadingData, and observes each result field.
 */
package com.garneto.app1.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.UserTk;

public class UserRegisterPresenter extends BaseViewModel {
    /**
     * One API instance serves every request of this presenter.
     */
    private UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * Each of these fields carries data or an error code and message; the activity observes them
     * with LiveDataObserver.
     */
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public LiveDataWrap<UserTk> registerUserFirstStepResult = new LiveDataWrap<>();

    public LiveDataWrap<UserInfo> submitUserResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> loadingDataResult = new LiveDataWrap<>();

    public UserRegisterPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Re-fetches the current profile after the final step; the activity turns this result into
     * onSubmitSuccess.
     */
    public void loadingData() {
        onScopeStart(userHttpApi.getUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                loadingDataResult.setData(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                loadingDataResult.setError(code, msg);
            }
        }));
    }


    /**
     * Sends phone, SMS code and area code; the UserTk result holds the token needed by submitUser.
     */
    public void registerUserFirstStep(String phone, String code, String areaNo) {
        onScopeStart(userHttpApi.appRegisterTk(phone, code, areaNo, new ApiCallback<UserTk>() {
            @Override
            public void onSuccess(UserTk value) {
                registerUserFirstStepResult.setData(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                registerUserFirstStepResult.setError(code, msg);
            }
        }));
    }

    public void sendAuthCode(String phone, String areaNo) {
        // The third argument is the fixed string "1"; the result only triggers a toast in the
        // activity.
        onScopeStart(userHttpApi.getAuthCode(phone, areaNo, "1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                sendAuthCodeResult.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                sendAuthCodeResult.setError(code, msg);
            }
        }));
    }

    /**
     * Completes registration with the token from the first step; its user result triggers
     * loadingData in the activity.
     */
    public void submitUser(String phone, String passText, String registTk, String nickName) {
        onScopeStart(userHttpApi.appRegistDone(phone, passText, registTk, nickName, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                submitUserResult.setData(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                submitUserResult.setError(code, msg);
            }
        }));
    }
}
