/*
 * Fetches the register-money activity into registerMoney, but only when
 * AnchorConfig.isAnchorFeatureB() reports true.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.config.anchor.AnchorConfig;

public class LivePromotionVM extends BaseViewModel {

    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public LiveDataWrap<RegisterMoneyActivities> registerMoney = new LiveDataWrap<>();

    public LivePromotionVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 赚钱注册
     */
    public void getMoneyRegister() {
        // With the feature off, no request is made and registerMoney keeps its previous value.
        if (!AnchorConfig.isAnchorFeatureB()) {
            return;
        }
        liveHttpApi.getMoneyRegister(new ScopeCallback<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities object) {
                // A null body becomes an error with code 0 and an empty message, so observers get
                // either a non-null activity or an error.
                if (object != null) {
                    LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                    result.setData(object);
                    registerMoney.setValue(result);
                } else {
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                // The server's code and message are kept as they are, unlike in the null-body case
                // above.
                result.setError(code, message);
                registerMoney.setValue(result);
            }
        });
    }

}
