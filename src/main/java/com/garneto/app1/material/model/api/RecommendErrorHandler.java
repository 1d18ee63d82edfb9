/*
 * Routes errors to MaterialApi.handleRecommendError, passing the LifecycleCallback held since
 * construction alongside the ErrorInfo it receives.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class RecommendErrorHandler implements OnError {
    /**
     * Assigned only once, in the constructor.
     */
    public final LifecycleCallback callback;

    public RecommendErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleRecommendError(callback, info);
    }
}
