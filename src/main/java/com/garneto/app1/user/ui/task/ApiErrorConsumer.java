/*
 * Serves as the RxJava error consumer for the withdrawal request. Both accept overloads hand the
 * incoming value, with this instance, to ErrorDispatcher, and onError passes the resulting
 * ErrorInfo to the held callback through TaskHttpApi.reportFailure.
 */
package com.garneto.app1.user.ui.task;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiErrorConsumer implements OnError {
    public final ApiCallback callback;

    public ApiErrorConsumer(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatcher.acceptThrowable(this, obj);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
       TaskHttpApi.reportFailure(this.callback, errorInfo);
    }
}
