/*
 * Adapts a ScopeCallback to the OnError interface: each ErrorInfo it receives is passed, along
 * with the callback stored at construction, to CommunityHttpApi.handleScopeErrorRetry.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class CommunityScopeErrorRetryHandler implements OnError {
    public final ScopeCallback scopeCallback;

    public CommunityScopeErrorRetryHandler(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleScopeErrorRetry(scopeCallback, errorInfo);
    }
}
