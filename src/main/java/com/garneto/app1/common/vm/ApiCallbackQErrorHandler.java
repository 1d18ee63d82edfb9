/*
 * Adapts an ApiCallback to OnError: the callback stored at construction is handed, together with
 * each incoming ErrorInfo, to CommonHttpApi.invokeAuthFailed, and the handler keeps no other
 * state.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiCallbackQErrorHandler implements OnError {

    public final ApiCallback callback;

    public ApiCallbackQErrorHandler(final ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    private static void onApiCallbackQError(final ApiCallback apiCallback, final ErrorInfo errorInfo) {
        CommonHttpApi.invokeAuthFailed(apiCallback, errorInfo);
    }

    public final void onError(ErrorInfo errorInfo) {
        onApiCallbackQError(this.callback, errorInfo);
    }
}
