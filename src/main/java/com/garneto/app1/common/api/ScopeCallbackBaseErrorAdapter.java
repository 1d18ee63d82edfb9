/*
 * Routes failures for one ScopeCallback to BaseHttpApi.dispatchRequestListScopeError. A thrown
 * object goes from accept through ErrorDispatcher's cast and ErrorInfo wrapping, then into
 * onError.
 */
package com.garneto.app1.common.api;

import com.garneto.app1.common.callback.ScopeCallback;

public final class ScopeCallbackBaseErrorAdapter implements OnError {

    public final ScopeCallback callback;

    public ScopeCallbackBaseErrorAdapter(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object variables) throws Exception {
        ErrorDispatcher.acceptThrowable(this,variables);
    }

    @Override
    public void accept(Throwable variables) throws Exception {
        ErrorDispatcher.dispatchError(this,variables);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // The callback from the constructor is passed along unchanged.
        BaseHttpApi.dispatchRequestListScopeError( callback, errorInfo);
    }
}
