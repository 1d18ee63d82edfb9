/*
 * Implements OnError as a thin relay, handing each ErrorInfo and the ApiCallback fixed at
 * construction to UserHttpApi.notifyApiError3 without inspecting either value.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiErrorRelay3 implements OnError {
    public final ApiCallback callback;

    public ApiErrorRelay3(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.notifyApiError3(callback, errorInfo);
    }
}
