/*
 * An error handler that holds no callback: onError passes the error info only to
 * InfoHttpApi.dispatchIgnoredErrorTwo, while throwables and other objects passed to accept go to
 * ErrorDispatcher together with this handler.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class ErrorReporter implements OnError {
    @Override
    public final void onError(ErrorInfo it) {
        InfoHttpApi.dispatchIgnoredErrorTwo(it);
    }

    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
