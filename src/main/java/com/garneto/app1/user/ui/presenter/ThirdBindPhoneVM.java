/*
 * Drives the phone-binding step of a third-party login. sendAuthCode requests a verification code
 * and reports the outcome on isGetCodeReturn. sendLoginByAuthCode then binds the phone, code and
 * third-party login data and posts the resulting user on userInfoData. Observers get a true or
 * false flag for the code request, and either a user or an error for the binding.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.user.data.ThirdLoginData;
import com.garneto.app1.user.data.UserHttpApi;

public class ThirdBindPhoneVM extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public MutableLiveData<LiveDataResult<UserInfo>> userInfoData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Boolean>> isGetCodeReturn = new MutableLiveData<>();


    public ThirdBindPhoneVM(@NonNull Application application) {
        super(application);
    }

    public void sendAuthCode(String phone, String areaCode) {
        // A failed code request still sets data to false, so observers can read the flag without
        // checking the error. An empty message becomes a generic network-failure text.
        onScopeStart(userHttpApi.getAuthCode(phone, areaCode,"1", new ApiCallback<String>() {
            @Override
            public void onFailed(int errCode, String msg) {
                LiveDataResult<Boolean> result = new LiveDataResult<>();
                result.setData(false);
                result.setError(errCode, TextUtils.isEmpty(msg) ? "网络开了小差,连接失败~" : msg);
                isGetCodeReturn.setValue(result);
            }

            @Override
            public void onSuccess(String data) {
                LiveDataResult<Boolean> result = new LiveDataResult<>();
                result.setData(true);
                isGetCodeReturn.setValue(result);
            }
        }));
    }

    public void sendLoginByAuthCode(String phone,String smsCode, String areaCode, ThirdLoginData thirdLoginData) {
        onScopeStart(userHttpApi.bindThirdAccount(phone, smsCode, areaCode, thirdLoginData, new ApiCallback<UserInfo>() {
            @Override
            public void onFailed(int errCode, String msg) {
                LiveDataResult<UserInfo> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(msg) ? "绑定失败" : msg);
                userInfoData.setValue(result);
            }

            @Override
            public void onSuccess(UserInfo data) {
                // A null user goes through onFailed with -1 and an empty message, which the
                // failure branch turns into the "binding failed" text. Observers therefore never
                // get a successful result without a user.
                if (data != null) {
                    LiveDataResult<UserInfo> result = new LiveDataResult<>();
                    result.setData(data);
                    userInfoData.setValue(result);
                } else {
                    onFailed(-1,"");
                }
            }
        }));
    }
}
