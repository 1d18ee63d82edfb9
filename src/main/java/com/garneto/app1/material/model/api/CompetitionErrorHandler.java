/*
 * Bridges the OnError interface to MaterialApi.handleCompetitionError, pairing each reported
 * ErrorInfo with the ApiCallback captured when the handler was built.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class CompetitionErrorHandler implements OnError {
    /**
     * Set once in the constructor, so every error this handler receives reuses this callback.
     */
    public final ApiCallback callback;

    public CompetitionErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleCompetitionError(callback, info);
    }
}
