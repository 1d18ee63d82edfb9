/*
 * Opens a VIP subscription for a chat and anchor via LiveHttpApi and posts the outcome to
 * openResponse as a LiveDataResult.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;

public class VipDataVM extends BaseViewModel {
    private LiveHttpApi httpApi = new LiveHttpApi();
    /**
     * Receives one result per openVip call: the server's returned string on success, or the error
     * code and message on failure.
     */
    public MutableLiveData<LiveDataResult<String>> openResponse = new MutableLiveData<>();

    public VipDataVM(@NonNull Application application) {
        super(application);
    }

    public void openVip(String chatId,String anchorId,String type) {
        httpApi.openVip(chatId,anchorId,type,new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                openResponse.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                // The error message is forwarded unchanged and may be empty, because no default
                // text is substituted here.
                result.setError(errorCode,errorMsg);
                openResponse.setValue(result);
            }
        });
    }
}
