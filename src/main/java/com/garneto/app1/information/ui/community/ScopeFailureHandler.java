/*
 * Holds one scope callback set at construction and forwards every reported error with it to the
 * community HTTP API's scope failure handler.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class ScopeFailureHandler implements OnError {

    public final ScopeCallback scopeCallback;

    public ScopeFailureHandler(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleScopeFailure(scopeCallback, errorInfo);
    }
}
