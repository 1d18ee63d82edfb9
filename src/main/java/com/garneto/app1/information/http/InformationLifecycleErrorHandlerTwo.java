/*
 * Adapts a LifecycleCallback to OnError so a failed request can report to it. onError sends the
 * ErrorInfo to InforMationHttpApi.dispatchLifecycleFailureSecond. The two accept overloads hand a
 * raw Throwable or Object to ErrorDispatcher, with this handler as the target.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Used by uploadBackground. Errors reach onFailed with the ErrorInfo code and message through
 * InforMationHttpApi.dispatchLifecycleFailureSecond.
 */
public final class InformationLifecycleErrorHandlerTwo implements OnError {
    /**
     * Set once in the constructor, so every failure this handler sees is reported to the same
     * callback.
     */
    public final LifecycleCallback callback;

    public InformationLifecycleErrorHandlerTwo(LifecycleCallback lifecycleCallback) {
        this.callback = lifecycleCallback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        InforMationHttpApi.dispatchLifecycleFailureSecond(this.callback, it);
    }

    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
