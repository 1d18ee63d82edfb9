/*
 * Adapts a LifecycleCallback to OnError. Each error is passed to LiveHttpApi.notifyLifecycleError,
 * which hands its code and message to the callback's onFailed when the callback is not null.
 */
package com.garneto.app1.common.api.httpapi;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleErrorHandler implements OnError {


    public LifecycleErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }


    public final LifecycleCallback callback;

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.notifyLifecycleError(callback, errorInfo);
    }

}
