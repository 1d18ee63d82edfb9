/*
 * Bridges a request's failure path to a LifecycleCallback rather than an ApiCallback; the callback
 * is stored at construction. onError hands that callback and the ErrorInfo to the static
 * InforMationHttpApi method named above. Both accept overloads pass this handler and their
 * argument to ErrorDispatcher.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Used by cancelPostFavorite. Errors reach onFailed with the ErrorInfo code and message through
 * InforMationHttpApi.dispatchLifecycleFailureAlt.
 */
public final class InformationLifecycleErrorHandler implements OnError {
    public final LifecycleCallback callback;

    public InformationLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        InforMationHttpApi.dispatchLifecycleFailureAlt(this.callback, it);
    }

    /**
     * Java picks this overload for a Throwable-typed argument and calls dispatchError; any other
     * argument uses accept(Object) and reaches ErrorDispatcher.acceptThrowable.
     */
    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
