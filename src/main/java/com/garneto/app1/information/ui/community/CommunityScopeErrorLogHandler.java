/*
 * Adapts a ScopeCallback to the OnError interface: each ErrorInfo it receives is passed, with the
 * callback stored at construction, to CommunityHttpApi.handleScopeErrorLog.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class CommunityScopeErrorLogHandler implements OnError {
    public final ScopeCallback scopeCallback;

    public CommunityScopeErrorLogHandler(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleScopeErrorLog(scopeCallback, errorInfo);
    }
}
