/*
 * Adapts an ApiCallback into an OnError handler: error info is forwarded, together with the held
 * callback, to PersonalHttpApi.dispatchApiFailure, while raw throwables and other objects passed
 * to accept go to ErrorDispatcher along with this handler.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiCallbackErrorHandler implements OnError {
    public final ApiCallback callback;

    public ApiCallbackErrorHandler(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        PersonalHttpApi.dispatchApiFailure(this.callback, it);
    }

    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
