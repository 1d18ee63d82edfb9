/*
 * Connects OnError to MaterialApi.handleProphecyFocusError, forwarding each ErrorInfo with the
 * LifecycleCallback the handler was created with.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class ProphecyFocusErrorHandler implements OnError {
    /**
     * Public and final, so other code can read it but it is never reassigned.
     */
    public final LifecycleCallback callback;

    public ProphecyFocusErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleProphecyFocusError(callback, info);
    }
}
