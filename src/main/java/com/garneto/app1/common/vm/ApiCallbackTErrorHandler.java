/*
 * Adapts an ApiCallback to OnError by handing the stored callback and each ErrorInfo to
 * CommonHttpApi.invokeBooleanFailed; it differs from ApiCallbackQErrorHandler only in that target
 * method.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiCallbackTErrorHandler implements OnError {

    public final ApiCallback callback;

    public ApiCallbackTErrorHandler(final ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    private static void onApiCallbackTError(final ApiCallback apiCallback, final ErrorInfo errorInfo) {
        CommonHttpApi.invokeBooleanFailed(apiCallback, errorInfo);
    }

    public final void onError(ErrorInfo errorInfo) {
        onApiCallbackTError(this.callback, errorInfo);
    }
}
