/*
 * Binds a withdrawal account and requests a verification code, each result going to its own
 * MutableLiveData. Both calls follow the same pattern: the API request goes through onScopeStart,
 * and success or failure is wrapped in a new LiveDataResult and set on the field. An empty error
 * message is replaced by the string resource k_ne.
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
import com.garneto.app1.user.data.WdAccountReqBody;

public class AliPayBindVM extends BaseViewModel {

    private final UserHttpApi api = new UserHttpApi();
    /**
     * Receives one result per bindRequest call; a later call overwrites the earlier result.
     */
    public MutableLiveData<LiveDataResult<String>> wdAccountBindData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> getCodeData = new MutableLiveData<>();

    public AliPayBindVM(@NonNull Application application) {
        super(application);
    }

    public void bindRequest(WdAccountReqBody wdAccountReqBody) {
        onScopeStart(api.postWdAccountBind(wdAccountReqBody, new ApiCallback<String>() {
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

    public void getCode(String phone, String ticket) {
        // Phone and ticket are passed through unchecked. The third argument is the fixed "7", the
        // same value BindBankCardVM.sendAuthCode sends.
        onScopeStart(api.getAuthCode(phone, ticket, "7", new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setData(s);
                getCodeData.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                // Unlike BindBankCardVM.sendAuthCode, this path swaps an empty message for the
                // k_ne text before observers see it.
                liveDataResult.setError(errorCode, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_ne) : errorMsg);
                getCodeData.setValue(liveDataResult);
            }
        }));
    }
}
