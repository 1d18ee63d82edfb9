/*
 * Holds one scope callback set at construction and forwards every reported error with it to the
 * community HTTP API's scope error handler.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class ScopeErrorHandler implements OnError {

    public final ScopeCallback scopeCallback;

    public ScopeErrorHandler(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleScopeError(scopeCallback, errorInfo);
    }
}
