/*
 * Turns a throwable into a call to BaseHttpApi.dispatchNewLableApiError for the stored
 * ApiCallback. ErrorDispatcher does the cast and the ErrorInfo wrapping between accept and
 * onError.
 */
package com.garneto.app1.common.api;

import com.garneto.app1.common.callback.ApiCallback;

public final class ApiCallbackBaseRetryErrorAdapter implements OnError {

    public final ApiCallback callback;

    public ApiCallbackBaseRetryErrorAdapter(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object variables) throws Exception {
        ErrorDispatcher.acceptThrowable(this,variables);
    }

    @Override
    public void accept(Throwable variables) throws Exception {
        // The Object overload reaches this one after its cast to Throwable.
        ErrorDispatcher.dispatchError(this,variables);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        BaseHttpApi.dispatchNewLableApiError( callback, errorInfo);
    }
}
