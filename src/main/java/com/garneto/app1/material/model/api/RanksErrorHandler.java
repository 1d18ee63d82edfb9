/*
 * Implements OnError by delegating each ErrorInfo, together with its stored ApiCallback, to
 * MaterialApi.handleRanksError, and adds no logic of its own.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class RanksErrorHandler implements OnError {
    public final ApiCallback callback;

    public RanksErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleRanksError(callback, info);
    }
}
