/*
 * Sends failures for one ApiCallback to StatisticsHttpApi.invokeNotifyShareFailed. accept is
 * routed through ErrorDispatcher, which builds an ErrorInfo and then invokes onError.
 */
package com.garneto.app1.common.api;

import com.garneto.app1.common.callback.ApiCallback;

public final class ApiCallbackStatisticsSummaryErrorAdapter implements OnError {

    public final ApiCallback callback;

    public ApiCallbackStatisticsSummaryErrorAdapter(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object variables) throws Exception {
        // Fails with ClassCastException if the object is not a Throwable, because ErrorDispatcher
        // casts it first.
        ErrorDispatcher.acceptThrowable(this,variables);
    }

    @Override
    public void accept(Throwable variables) throws Exception {
        ErrorDispatcher.dispatchError(this,variables);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        StatisticsHttpApi.invokeNotifyShareFailed( callback, errorInfo);
    }
}
