/*
 * Lets UserHttpApi.notifyApiError7 be used wherever an OnError is expected, by capturing the
 * ApiCallback up front and supplying it with each ErrorInfo.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiErrorRelay7 implements OnError {
    public final ApiCallback callback;

    public ApiErrorRelay7(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.notifyApiError7(callback, errorInfo);
    }
}
