/*
 * Adapts an ApiCallback to the OnError interface so that error reports reach
 * LiveHttpApi.notifyApiError.
 */
package com.garneto.app1.common.api.httpapi;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiErrorHandler implements OnError {


    public ApiErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }


    public final ApiCallback callback;

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // Passes the callback and error through unchanged; this class does no null checks of its
        // own.
        LiveHttpApi.notifyApiError(callback, errorInfo);
    }

}
