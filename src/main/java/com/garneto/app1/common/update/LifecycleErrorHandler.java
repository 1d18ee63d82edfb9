/*
 * Error handler bound to one LifecycleCallback that is fixed at construction. Both accept
 * overloads give the raw value or Throwable, along with this handler, to ErrorDispatcher. onError
 * passes the stored callback and the ErrorInfo to UpdateApi.invokeReportFailure.
 */
package com.garneto.app1.common.update;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleErrorHandler implements OnError {

    public final LifecycleCallback callback;

    public LifecycleErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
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
        UpdateApi.invokeReportFailure(this.callback, errorInfo);
    }
}
