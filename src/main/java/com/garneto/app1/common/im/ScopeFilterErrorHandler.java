/*
 * Error handler for the logged-in path of checkMsgContentScoped; it forwards each ErrorInfo to
 * ImHttpApi.forwardScopeFailed with the stored ScopeCallback.
 */
package com.garneto.app1.common.im;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class ScopeFilterErrorHandler implements OnError {
    public final ScopeCallback callback;

    public ScopeFilterErrorHandler(ScopeCallback onUICallback) {
        callback = onUICallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ImHttpApi.forwardScopeFailed(callback, errorInfo);
    }
}
