/*
 * Adapts OnError so each ErrorInfo reaches MaterialApi.handleSpaceAnalysisError together with the
 * ApiCallback stored when the handler was created.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class SpaceAnalysisErrorHandler implements OnError {
    /**
     * Never reassigned after construction.
     */
    public final ApiCallback callback;

    public SpaceAnalysisErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleSpaceAnalysisError(callback, info);
    }
}
