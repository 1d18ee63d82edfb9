/*
 * Loads the register-money activity for the live input area and publishes it to registerMoney as a
 * LiveDataResult holding either the data or an error. The request is made only when
 * AnchorConfig.isAnchorFeatureB() is true; otherwise getMoneyRegister returns without publishing
 * anything.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.config.anchor.AnchorConfig;

public class LiveInputVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();
    public LiveDataWrap<RegisterMoneyActivities> registerMoney = new LiveDataWrap<>();

    public LiveInputVM(@NonNull Application application) {
        super(application);
    }

    public void getMoneyRegister() {
        if (!AnchorConfig.isAnchorFeatureB()) {
            return;
        }
        liveHttpApi.getRegisterMoneyActivities(new ScopeCallback<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities result) {
                // A null body becomes an error item with code 0 and an empty message, so observers
                // always get a result once the request answers.
                if (result != null) {
                    LiveDataResult<RegisterMoneyActivities> item = new LiveDataResult<>();
                    item.setData(result);
                    registerMoney.setValue(item);
                } else {
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int errorcode, String msg) {
                LiveDataResult<RegisterMoneyActivities> item = new LiveDataResult<>();
                item.setError(errorcode, msg);
                registerMoney.setValue(item);
            }
        });
    }
}
