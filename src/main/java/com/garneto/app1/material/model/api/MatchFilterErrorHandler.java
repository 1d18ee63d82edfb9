/*
 * Adapts OnError to MaterialApi.handleMatchFilterError, forwarding each ErrorInfo with the
 * ApiCallback stored at construction.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class MatchFilterErrorHandler implements OnError {
    public final ApiCallback callback;

    public MatchFilterErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        // No filtering, logging or retry happens before this delegation.
        MaterialApi.handleMatchFilterError(callback, info);
    }
}
