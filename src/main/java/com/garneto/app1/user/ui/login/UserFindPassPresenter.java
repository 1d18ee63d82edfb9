/*
 * Runs the three network calls behind the password recovery screen and republishes each callback
 * into its own LiveDataWrap, which UserFindPassActivity observes. Each request is started through
 * BaseViewModel's onScopeStart. resetFindNewPass only works after checkCode has succeeded, because
 * it reads the phone number and token that the activity stored in LoginManager at that step.
 */
package com.garneto.app1.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.data.UserHttpApi;

public class UserFindPassPresenter extends BaseViewModel {
    private UserHttpApi userHttpApi = new UserHttpApi();

    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> checkCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> resetFindNewPassResult = new LiveDataWrap<>();

    public UserFindPassPresenter(@NonNull Application application) {
        super(application);
    }

    public void sendAuthCode(String phone,String areaNo){
        // Every code request from this screen passes the fixed value "2" as the third argument.
        onScopeStart(userHttpApi.getAuthCode(phone,areaNo,"2", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                sendAuthCodeResult.setError(code,message);
            }
        }));
    }

    public void checkCode(String phone, String authCode,String areaNo){
        onScopeStart(userHttpApi.checkAuthCode(phone, authCode,areaNo, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                checkCodeResult.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                checkCodeResult.setError(code,message);
            }
        }));
    }

    public void resetFindNewPass(String pwd,String areaNo){
        // The stored password is cleared before the request is sent, so it stays empty whether the
        // reset succeeds or fails.
        LoginManager.setPassword("");
        onScopeStart(userHttpApi.appFindPassword(LoginManager.getPhone(),pwd,areaNo, LoginManager.getTk(), new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The token is refreshed only when the response carries data; a null result is
                // still published as a success.
                if(data != null){
                    LoginManager.setTk(data.getTk());
                }
                resetFindNewPassResult.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                resetFindNewPassResult.setError(code,message);
            }
        }));

    }
}
