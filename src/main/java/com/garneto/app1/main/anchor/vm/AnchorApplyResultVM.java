/*
 * Fetches the anchor application result and publishes it through applyResult. A successful
 * response puts the raw string into the wrapper, and a failure puts its error code and message
 * there instead. The request is handed to onScopeStart, the base-class hook for requests started
 * by this view model.
 */
package com.garneto.app1.main.anchor.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

public class AnchorApplyResultVM extends BaseViewModel {

    /**
     * Observers read either the success string or the error from this wrapper; each getApplyResult
     * call replaces the previous outcome.
     */
    public LiveDataWrap<String> applyResult = new LiveDataWrap<>();

    public AnchorApplyResultVM(@NonNull Application application) {
        super(application);
    }

    public void getApplyResult() {
        LiveHttpApi liveHttpApi = new LiveHttpApi();
        // A new LiveHttpApi is created on every call, so repeated calls start independent
        // requests.
        onScopeStart(liveHttpApi.getAnchorApplyResult(new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                applyResult.setData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                applyResult.setError(errorCode, errorMsg);
            }
        }));
    }

}
