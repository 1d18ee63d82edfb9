/*
 * Delivers failures for one ApiCallback to StatisticsHttpApi.invokeNotifyLookFailed. The throwable
 * travels from accept through ErrorDispatcher, gets wrapped in an ErrorInfo, and lands in onError.
 */
package com.garneto.app1.common.api;

import com.garneto.app1.common.callback.ApiCallback;

public final class ApiCallbackStatisticsTimeErrorAdapter implements OnError {

    public final ApiCallback callback;

    public ApiCallbackStatisticsTimeErrorAdapter(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object variables) throws Exception {
        ErrorDispatcher.acceptThrowable(this,variables);
    }

    @Override
    public void accept(Throwable variables) throws Exception {
        // Wrapping happens here, so onError always receives an ErrorInfo rather than the raw
        // throwable.
        ErrorDispatcher.dispatchError(this,variables);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        StatisticsHttpApi.invokeNotifyLookFailed( callback, errorInfo);
    }
}
