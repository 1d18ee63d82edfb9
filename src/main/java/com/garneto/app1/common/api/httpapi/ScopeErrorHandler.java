/*
 * Forwards every error the API layer reports to LiveHttpApi.notifyScopeError, together with the
 * ScopeCallback fixed at construction, so each instance serves exactly one callback.
 */
package com.garneto.app1.common.api.httpapi;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class ScopeErrorHandler implements OnError {


    public ScopeErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    public final ScopeCallback callback;

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.notifyScopeError(callback, errorInfo);
    }

}
