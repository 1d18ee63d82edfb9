/*
 * Routes failures for one LifecycleCallback to BaseHttpApi.dispatchEchatUrl2LifecycleError. accept
 * passes the throwable to ErrorDispatcher, which wraps it in ErrorInfo and calls onError.
 */
package com.garneto.app1.common.api;

import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleCallbackBaseCancelErrorAdapter implements OnError {

    public final LifecycleCallback callback;

    public LifecycleCallbackBaseCancelErrorAdapter(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object variables) throws Exception {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        ErrorDispatcher.acceptThrowable(this,variables);
    }

    @Override
    public void accept(Throwable variables) throws Exception {
        ErrorDispatcher.dispatchError(this,variables);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        BaseHttpApi.dispatchEchatUrl2LifecycleError( callback, errorInfo);
    }
}
