/*
 * Routes OnError notifications to MaterialApi.handleInspectionError, supplying the
 * LifecycleCallback given to the constructor rather than an ApiCallback.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class InspectionErrorHandler implements OnError {
    /**
     * Final, so one handler instance always serves exactly one callback.
     */
    public final LifecycleCallback callback;

    public InspectionErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleInspectionError(callback, info);
    }
}
