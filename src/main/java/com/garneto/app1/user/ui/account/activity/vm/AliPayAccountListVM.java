/*
 * Loads the user's withdrawal accounts of a given type and unbinds one, publishing each outcome on
 * its own MutableLiveData. Every callback builds a fresh LiveDataResult holding either the data or
 * an error code and message, then sets it on the matching field. Observers tell success from
 * failure by what that result carries. Empty server messages are replaced by the string resource
 * k_ne.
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
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WdAccount;
import com.garneto.app1.user.data.WdAccountReqBody;

import java.util.List;

public class AliPayAccountListVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();
    /**
     * Holds the latest list result; each getWdAccountList call overwrites the previous one.
     */
    public MutableLiveData<LiveDataResult<List<WdAccount>>> wdAccountData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> wdAccountUnBindData = new MutableLiveData<>();

    public AliPayAccountListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取提现账户列表
     */
    public void getWdAccountList(int type) {
        // The request returned by the API is handed to onScopeStart; type is passed through
        // unchanged.
        onScopeStart(api.getWdAccountList(type, new ApiCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                LiveDataResult<List<WdAccount>> liveDataResult = new LiveDataResult<>();
                // The list is stored as received, so observers may get null or an empty list as
                // data.
                liveDataResult.setData(data);
                wdAccountData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<List<WdAccount>> liveDataResult = new LiveDataResult<>();
                // setValue only works on the main thread, so this callback has to be delivered
                // there. A null or empty message falls back to k_ne.
                liveDataResult.setError(errorCode, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_ne) : errorMsg);
                wdAccountData.setValue(liveDataResult);
            }
        }));
    }

    /**
     * 解绑账号
     */
    public void unBindAccount(WdAccountReqBody wdAccountReqBody) {
        // The unbind outcome goes to wdAccountUnBindData, not to the list. A caller that wants the
        // updated list must call getWdAccountList again.
        onScopeStart(api.postWdAccountUnbind(wdAccountReqBody, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setData(s);
                wdAccountUnBindData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(errorCode, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_ne) : errorMsg);
                wdAccountUnBindData.setValue(liveDataResult);
            }
        }));
    }
}
