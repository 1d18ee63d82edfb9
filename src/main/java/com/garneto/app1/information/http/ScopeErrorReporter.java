/*
 * Wraps a ScopeCallback as an OnError whose onError sends the callback and error info to
 * InfoHttpApi.dispatchScopeFailureTwelve; raw throwables and other objects go to ErrorDispatcher
 * together with this handler.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class ScopeErrorReporter implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorReporter(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        InfoHttpApi.dispatchScopeFailureTwelve(this.callback, it);
    }

    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
