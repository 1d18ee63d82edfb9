/*
 * Error consumer for the bandwidth report. Raw failures go to ErrorDispatcher with this handler as
 * target, and onError hands the ErrorInfo to CommonApi.reportErrorSilently, which does nothing
 * with it.
 */
package com.garneto.app1.config.api;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class CommonApiErrorHandler implements OnError {
    public CommonApiErrorHandler() {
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
        CommonApi.reportErrorSilently(errorInfo);
    }
}
