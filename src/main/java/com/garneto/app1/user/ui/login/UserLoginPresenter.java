/*
 * Runs the login screen's server calls and publishes their outcomes. Each method starts a request
 * on the one shared UserHttpApi and hands the returned object to onScopeStart; its callback then
 * writes either the data or an error code and message into the LiveData field for that flow.
 * Third-party sign-in is done in two steps: verifyAuth checks the platform code and publishes a
 * ThirdLoginData to verifyData, and that data can later be passed to bindThirdAccount. Failed code
 * and password logins send the user's inputs back with the error.
 */
package com.garneto.app1.user.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.thirdparty.thirdAuth.AuthInfo;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.data.LoginParams;
import com.garneto.app1.user.data.ThirdLoginData;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.HashMap;
import java.util.Map;

public class UserLoginPresenter extends BaseViewModel {

    /**
     * Map keys for the extra data attached to login errors, so observers can read back the inputs
     * of the failed attempt; they are instance fields, so reading them needs a presenter.
     */
    public final String KEY_PHONE_NUM = "KEY_PHONE_NUM";
    public final String KEY_PASSWORD = "KEY_PASSWORD";
    public final String KEY_AREA_NO = "KEY_AREA_NO";
    public final String KEY_LOGIN_PARAMS = "KEY_LOGIN_PARAMS";
    public final String KEY_USERNAME = "KEY_USERNAME";

    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    private UserHttpApi userHttpApi;

    /**
     * Unlike the LiveDataWrap results, this one is filled with a LiveDataResult built by hand in
     * verifyAuth.
     */
    public MutableLiveData<LiveDataResult<ThirdLoginData>> verifyData = new MutableLiveData<>();

    public LiveDataWrap<String> sendAuthCodeResult;

    public LiveDataWrap<UserInfo> sendLoginByAuthCodeResult;

    public LiveDataWrap<UserInfo> sendLoginByPassResult;

    public LiveDataWrap<UserInfo> loadingDataResult;

    public LiveDataWrap<UserInfo> bindThirdAccountResult;

    public UserLoginPresenter(@NonNull Application application) {
        super(application);
        // All result holders are created here, before any request starts, so a screen can observe
        // them as soon as the presenter exists.
        userHttpApi = new UserHttpApi();
        sendAuthCodeResult = new LiveDataWrap<>();
        sendLoginByAuthCodeResult = new LiveDataWrap<>();
        sendLoginByPassResult = new LiveDataWrap<>();
        loadingDataResult = new LiveDataWrap<>();
        bindThirdAccountResult = new LiveDataWrap<>();
    }

    public void bindThirdAccount(ThirdLoginData thirdLoginData) {
        // The first three arguments are passed as empty strings; only the ThirdLoginData varies
        // per call.
        onScopeStart(userHttpApi.bindThirdAccount("", "", "", thirdLoginData, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                bindThirdAccountResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                bindThirdAccountResult.setError(errorCode, errorMsg);
            }
        }));
    }

    public void loadingData() {
        onScopeStart(userHttpApi.getUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                loadingDataResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                loadingDataResult.setError(errorCode, errorMsg);
            }
        }));
    }

    public void postChannelNum(String uuid, String channelNum) {
        // No callback is given, so the outcome of this request is not published to any LiveData;
        // the device id is read from the SpUtil key SP_DEVICE_ID.
        onScopeStart(userHttpApi.postChannelNum(uuid, channelNum, SpUtil.getString("SP_DEVICE_ID")));
    }

    public void sendAuthCode(String phoneNum, String areaNo) {
        // The third argument is always the fixed string "1" for this flow.
        onScopeStart(userHttpApi.getAuthCode(phoneNum, areaNo, "1", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                sendAuthCodeResult.setError(errorCode, errorMsg);
            }
        }));
    }

    /**
     * Convenience overload for a plain login, which delegates with isBind set to false.
     */
    protected void sendLoginByAuthCode(String phoneNum, String authCode, String areaNo, LoginParams loginParams, String thirdDeviceId) {
        sendLoginByAuthCode(phoneNum, authCode, areaNo, loginParams, false, thirdDeviceId);
    }

    public void sendLoginByPass(String username, String password, String areaNo) {
        sendLoginByPass(username, password, areaNo, false);
    }

    /**
     * Unlike the other requests, this call is not passed to onScopeStart.
     */
    public void upAgentCode() {
        userHttpApi.upAgentCode();
    }

    public void verifyAuth(AuthInfo authInfo, int platformType) {
        // A null authInfo returns without starting a request, so verifyData keeps whatever value
        // it held before.
        if (authInfo == null) {
            return;
        }
        // Unmapped platform types give an empty name, which is still sent to the server.
        String platformName = getPlatformName(platformType);
        onScopeStart(userHttpApi.checkThirdCode(authInfo.getAuthCode(), authInfo.getToken(), platformName, new ApiCallback<ThirdLoginData>() {

            @Override
            public void onSuccess(ThirdLoginData thirdLoginData) {
                Logan.i("0xAuth/hw", "验证授权成功");
                // A null response is treated as a failure: onFailed(-1, "") runs, and since the
                // message is empty the fallback text is published with code -1.
                if (thirdLoginData != null) {
                    // Only non-empty values from authInfo overwrite fields of the server's data.
                    if (!TextUtils.isEmpty(authInfo.getUserId())) {
                        thirdLoginData.setHeadImg(authInfo.getUserId());
                    }

                    if (!TextUtils.isEmpty(authInfo.getOpenId())) {
                        thirdLoginData.setNickName(authInfo.getOpenId());
                    }

                    // Both the numeric type and its mapped name are stored, so the observer can
                    // tell which platform this result came from.
                    thirdLoginData.setPlatform(platformType);
                    thirdLoginData.setThirdType(platformName);
                    LiveDataResult<ThirdLoginData> result = new LiveDataResult<>();
                    result.setData(thirdLoginData);
                    verifyData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logan.i("0xAuth/hw", "验证授权失败");
                LiveDataResult<ThirdLoginData> result = new LiveDataResult<>();
                // An empty server message is replaced with a fixed fallback text, so the screen
                // always has something to show.
                result.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "登录失败" : errorMsg);
                verifyData.setValue(result);
            }
        }));
    }

    /**
     * 验证码登录
     */
    protected void sendLoginByAuthCode(String phoneNum, String authCode, String areaNo, LoginParams loginParams, boolean isBind, String thirdDeviceId) {
        onScopeStart(userHttpApi.appAuthCodeLogin(phoneNum, authCode, areaNo, loginParams, isBind, thirdDeviceId, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                sendLoginByAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The inputs return with the error so the screen can refill or retry. The auth
                // code is stored under KEY_PASSWORD, so both login flows share that key.
                Map<String, Object> extra = new HashMap<>();
                extra.put(KEY_PHONE_NUM, phoneNum);
                extra.put(KEY_PASSWORD, authCode);
                extra.put(KEY_AREA_NO, areaNo);
                extra.put(KEY_LOGIN_PARAMS, loginParams);
                sendLoginByAuthCodeResult.setError(errorCode, errorMsg, extra);
            }
        }));
    }

    /**
     * 密码登录
     */
    public void sendLoginByPass(String username, String password, String areaNo, boolean isBind) {
        onScopeStart(userHttpApi.appLogin(username, password, areaNo, isBind, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                sendLoginByPassResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Same pattern as the code login, but keyed by KEY_USERNAME and without login
                // params.
                Map<String, Object> extra = new HashMap<>();
                extra.put(KEY_USERNAME, username);
                extra.put(KEY_PASSWORD, password);
                extra.put(KEY_AREA_NO, areaNo);
                sendLoginByPassResult.setError(errorCode, errorMsg, extra);
            }
        }));
    }

    /**
     * Maps platform codes to the names the server expects; for example, 8 gives "QQ", 9 gives
     * "HUAWEI", and an unlisted value such as 11 gives "".
     */
    private String getPlatformName(int platformType) {
        return platformType == 9 ? "HUAWEI" :
                platformType == 8 ? "QQ" :
                        platformType == 7 ? "WX" :
                                platformType == 10 ? "WB" :
                                        "";
    }
}
