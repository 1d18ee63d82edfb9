/*
 * Backs a bank card binding screen: it loads the list of banks for a type, sends a verification
 * code and submits the bind request. The bank list and code results go through LiveDataWrap. The
 * bind result uses a MutableLiveData of LiveDataResult, like the other account view models. Each
 * request is handed to onScopeStart and reports back through exactly one of the three fields.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WdAccountReqBody;

import java.util.List;

public class BindBankCardVM extends BaseViewModel {
    private UserHttpApi httpApi;
    /**
     * Set with a non-empty list on success, or with an error code and message otherwise.
     */
    public LiveDataWrap<List<String>> bankList;
    public MutableLiveData<LiveDataResult<String>> wdAccountBindData;
    public LiveDataWrap<String> sendAuthCodeResult;

    public BindBankCardVM(@NonNull Application application) {
        super(application);
        httpApi = new UserHttpApi();
        bankList = new LiveDataWrap<>();
        wdAccountBindData = new MutableLiveData<>();
        sendAuthCodeResult = new LiveDataWrap<>();
    }


    /**
     * Same request and result handling as AliPayBindVM.bindRequest, but results land on this view
     * model's own wdAccountBindData.
     */
    public void bindRequest(WdAccountReqBody wdAccountReqBody) {
        onScopeStart(httpApi.postWdAccountBind(wdAccountReqBody, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setData(s);
                wdAccountBindData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(errorCode, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_ne) : errorMsg);
                wdAccountBindData.setValue(liveDataResult);
            }
        }));
    }

    public void getRankCardList(int rankType) {
        onScopeStart(httpApi.getRankCardList(rankType, new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                // An empty list is turned into a failure with code -1 and the k_nn message, so
                // bankList never carries an empty list as data. onFailed keeps that message unless
                // the resource text is empty, in which case k_ne is used.
                if (!list.isEmpty()) {
                    bankList.setData(list);
                } else {
                    onFailed(-1, AppUtils.getString2(R.string.k_nn));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                bankList.setError(errorCode, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_ne) : errorMsg);
            }
        }));
    }

    public void sendAuthCode(String mobile, String ticketToken) {
        onScopeStart(httpApi.getAuthCode(mobile, ticketToken, "7", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                sendAuthCodeResult.setData(s);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The server message is passed on as is, so it may be empty here, unlike the other
                // error paths in this class.
                sendAuthCodeResult.setError(errorCode, errorMsg);
            }
        }));
    }
}
