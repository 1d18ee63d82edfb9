/*
 * Wraps a LifecycleCallback as an OnError that forwards each error to
 * LiveHttpApi.notifyLifecycleError3.
 */
package com.garneto.app1.common.api.httpapi;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleErrorHandler3 implements OnError {


    public LifecycleErrorHandler3(LifecycleCallback callback) {
        this.callback = callback;
    }


    public final LifecycleCallback callback;

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // The callback is set once in the constructor, so every call reports to that callback,
        // with no null check here.
        LiveHttpApi.notifyLifecycleError3(callback, errorInfo);
    }

}
