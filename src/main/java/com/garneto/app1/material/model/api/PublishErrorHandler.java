/*
 * Delegates every error it receives to MaterialApi.handlePublishError, pairing it with the
 * LifecycleCallback supplied at construction, and handles nothing locally.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class PublishErrorHandler implements OnError {
    public final LifecycleCallback callback;

    public PublishErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handlePublishError(callback, info);
    }
}
