/*
 * Supplies account data in two ways. As an ItemTemplateVM it provides getItemData, which forwards
 * the caller's callback to the account request for the template base to use. getAccount instead
 * fetches the same account and publishes only the already-paid amount, divided by 100, as a string
 * on liveData.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.base.template.ItemTemplateVM;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.user.data.InviteBean;
import com.garneto.app1.user.data.UserHttpApi;

import io.reactivex.disposables.Disposable;

public class InviteVM extends ItemTemplateVM<InviteBean> {

    private UserHttpApi userHttpApi;

    public InviteVM(@NonNull Application application) {
        super(application);
        userHttpApi = new UserHttpApi();
    }

    public MutableLiveData<LiveDataResult<String>> liveData = new MutableLiveData<>();

    @Override
    public Disposable getItemData(ApiCallback<InviteBean> apiCallBack) {
        // Only forwards the callback; nothing is stored in this view model.
        return userHttpApi.getAccount(apiCallBack);
    }

    public void getAccount() {
        onScopeStart(userHttpApi.getAccount(new ApiCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean bean) {
                if (bean != null) {
                    try {
                        LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                        // Integer division, so 12345 becomes "123", the same figure
                        // WdRecordActivity shows for this amount.
                        liveDataResult.setData(bean.getAlreadyMoney() / 100 + "");
                        liveData.setValue(liveDataResult);
                    } catch (Exception ex) {
                        // An exception is only printed, and liveData is left unchanged.
                        ex.printStackTrace();
                    }
                }
            }

            // Failures set nothing, so liveData keeps its previous value, or has none yet.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        }));
    }
}
