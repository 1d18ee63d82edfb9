/*
 * Turns a ScopeCallback into an OnError. onError forwards the ErrorInfo to
 * InforMationHttpApi.dispatchScopeFailureThird. The accept methods route a Throwable or a plain
 * Object through ErrorDispatcher with this relay as the receiver.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Used by loadLikeStatus. Errors reach onFailed with the ErrorInfo code and message through
 * InforMationHttpApi.dispatchScopeFailureThird.
 */
public final class InformationScopeCallbackErrorRelayTwo implements OnError {
    /**
     * Assigned once, so each failure handled here reaches the same ScopeCallback.
     */
    public final ScopeCallback callback;

    public InformationScopeCallbackErrorRelayTwo(ScopeCallback scopeCallback) {
        this.callback = scopeCallback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        InforMationHttpApi.dispatchScopeFailureThird(this.callback, it);
    }

    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
