/*
 * Supports a withdrawal form. It loads the user's purse, sends a verification code, and submits
 * the withdrawal with the chosen type, mobile, auth code, account name and amount. Each request
 * starts through onScopeStart and reports into its own LiveDataWrap. The auth code for getWdData
 * is passed in by the caller.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.PurseData;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WdData;

public class WdConsumerPurseVM extends BaseViewModel {
    private UserHttpApi httpApi;
    public LiveDataWrap<Boolean> getAuthCode;
    public LiveDataWrap<PurseData> purseData;
    public LiveDataWrap<WdData> wdData;
    public LiveDataWrap<String> sendAuthCodeResult;

    public WdConsumerPurseVM(@NonNull Application application) {
        super(application);
        httpApi = new UserHttpApi();
        getAuthCode = new LiveDataWrap<>();
        purseData = new LiveDataWrap<>();
        wdData = new LiveDataWrap<>();
        sendAuthCodeResult = new LiveDataWrap<>();
    }

    public void getConsumerPurse() {
        onScopeStart(httpApi.getConsumerPurseData(new ApiCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                // The purse is passed on even when null; unlike getWdData, there is no null check
                // here.
                purseData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty failure message is replaced by the k_ne string, so the form has text to
                // show.
                purseData.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
            }
        }));
    }

    public void getWdData(int wdType, String mobile, String authCode, String accountName, String amount) {
        onScopeStart(httpApi.wdData(wdType, mobile, authCode, accountName, amount, new ApiCallback<WdData>() {
            @Override
            public void onSuccess(WdData data) {
                if (data != null) {
                    wdData.setData(data);
                } else {
                    // A null withdrawal response becomes an error with code -1 and the k_nn
                    // message.
                    onFailed(-1, AppUtils.getString2(R.string.k_nn));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Unlike the purse request, this keeps the server message as-is, even when it is
                // empty.
                wdData.setError(code, msg);
            }
        }));
    }

    /**
     * 发送验证码
     */
    public void sendAuthCode(String areaCode, String mobile) {
        // Uses the same "7" type argument as SendPwVM.sendAuthCode, passed through unchanged.
        onScopeStart(httpApi.getAuthCode(areaCode, mobile, "7", new ApiCallback<String>() {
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
}
