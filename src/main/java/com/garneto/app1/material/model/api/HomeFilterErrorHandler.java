/*
 * Implements OnError by passing each ErrorInfo, along with the ApiCallback held since
 * construction, to MaterialApi.handleHomeFilterError, and does no handling of its own.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class HomeFilterErrorHandler implements OnError {
    public final ApiCallback callback;

    public HomeFilterErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleHomeFilterError(callback, info);
    }
}
