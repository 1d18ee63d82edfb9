/*
 * Adapts request errors to a LifecycleCallback: each ErrorInfo is passed to GeeApi.reportError,
 * which calls onFailed with its code and message.
 */
package com.garneto.app1.gee;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class GeeErrorConsumer implements OnError {
    public final LifecycleCallback callback;

    public GeeErrorConsumer(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) {
        // 失败回调
        GeeApi.reportError(callback, error);
    }
}
