/*
 * Drives the pay-password setup flow. It checks whether the account already has a pay password,
 * fetches a customer-service link, sends a verification code and submits the new password with
 * that code. Each action starts one UserHttpApi request through onScopeStart and reports into its
 * own LiveDataWrap, so the screen observes four independent results. Where an error message comes
 * back empty, the purse and service requests substitute the string resource k_ne.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.mission.LineServiceData;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.PurseData;
import com.garneto.app1.user.data.UserHttpApi;

public class SendPwVM extends BaseViewModel {
    public LiveDataWrap<Boolean> setPassword;
    private UserHttpApi userHttpApi;
    public LiveDataWrap<Boolean> hasPassword;
    public LiveDataWrap<LineServiceData> serviceBean;
    public LiveDataWrap<String> sendAuthCodeResult;

    public SendPwVM(@NonNull Application application) {
        super(application);
        setPassword = new LiveDataWrap<>();
        userHttpApi = new UserHttpApi();
        hasPassword = new LiveDataWrap<>();
        serviceBean = new LiveDataWrap<>();
        sendAuthCodeResult = new LiveDataWrap<>();
    }

    /**
     * 获取用户账户资金信息
     */
    public void getConsumerPurseData() {
        onScopeStart(userHttpApi.getConsumerPurseData(new ApiCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                if (data != null) {
                    // A non-empty password from the server means one is set; null or "" gives
                    // false.
                    hasPassword.setData(!TextUtils.isEmpty(data.getPassword()));
                } else {
                    // A null body is routed into onFailed, so it ends up as an error on
                    // hasPassword with code -1 and the k_ne text.
                    onFailed(-1, AppUtils.getString2(R.string.k_ne));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hasPassword.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
            }
        }));
    }

    public void getEchatUrl() {
        onScopeStart(userHttpApi.getEchatUrl(new ApiCallback<LineServiceData>() {
            @Override
            public void onSuccess(LineServiceData data) {
                if (data != null) {
                    serviceBean.setData(data);
                } else {
                    // The empty message passed here is replaced in onFailed by the k_ne string, so
                    // the observer still gets text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                serviceBean.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
            }
        }));
    }

    /**
     * 发送验证码
     */
    public void sendAuthCode(String areaCode, String mobile) {
        // The type argument "7" is passed as-is; WdConsumerPurseVM sends the same value for its
        // code request.
        onScopeStart(userHttpApi.getAuthCode(areaCode, mobile, "7", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                sendAuthCodeResult.setError(code, msg);
            }
        }));
    }

    /**
     * 设置支付密码
     */
    public void setPassword(String password, String authCode) {
        onScopeStart(userHttpApi.setPayPassword(password, authCode, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The string the server returns is ignored; success is reported only as true.
                setPassword.setData(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                setPassword.setError(code, msg);
            }
        }));
    }
}
