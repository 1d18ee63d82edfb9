/*
 * Error handler that stores the UpdateApi instance, a package name, a channel and a
 * LifecycleCallback given to its constructor. The accept overloads route values and Throwables,
 * with this handler, through ErrorDispatcher. onError passes all four stored values plus the
 * ErrorInfo to UpdateApi.invokeRetryCheck.
 */
package com.garneto.app1.common.update;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class RequestErrorHandler implements OnError {
    public final UpdateApi api;

    public final String channel;

    public final LifecycleCallback callback;

    public final String packageName;

    /**
     * The second argument becomes packageName and the third becomes channel, so callers must pass
     * them in that order.
     */
    public RequestErrorHandler(UpdateApi updateApi, String str, String str2, LifecycleCallback lifecycleCallback) {
        this.api = updateApi;
        this.packageName = str;
        this.channel = str2;
        this.callback = lifecycleCallback;
    }

    @Override
    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }

    @Override
    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    @Override  // com.garneto.app1.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        UpdateApi.invokeRetryCheck(this.api, this.packageName, this.channel, this.callback, errorInfo);
    }
}
