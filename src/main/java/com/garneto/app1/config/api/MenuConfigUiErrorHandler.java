/*
 * Error consumer for the isToast request. Raw failures go to ErrorDispatcher with this handler as
 * target, and onError passes the ErrorInfo's code and message to the wrapped OnUICallback through
 * MenuConfigApi.handleUiError.
 */
package com.garneto.app1.config.api;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.OnUICallback;

public final class MenuConfigUiErrorHandler implements OnError {
    public final OnUICallback callback;

    public MenuConfigUiErrorHandler(OnUICallback callback) {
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
        MenuConfigApi.handleUiError(this.callback, errorInfo);
    }
}
