/*
 * Error consumer for the menu list request. Raw failures go to ErrorDispatcher with this handler
 * as target, and onError passes the ErrorInfo's code and message to the wrapped ApiCallback
 * through MenuConfigApi.handleError.
 */
package com.garneto.app1.config.api;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class MenuConfigApiErrorHandler implements OnError {
    public final ApiCallback callback;

    public MenuConfigApiErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatcher.acceptThrowable(this, obj);
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        MenuConfigApi.handleError(this.callback, errorInfo);
    }
}
