/*
 * Adapts a LifecycleCallback to the OnError interface, so that every error this handler receives
 * is passed with the stored callback to FollowedHttpApi.handleCancelFollowed4DeviceError for
 * handling.
 */
package com.garneto.app1.score.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * LifecycleCallback 错误处理回调
 *
 */
public final class LifecycleErrorHandler implements OnError {
    public final LifecycleCallback lifecycleCallback;

    public LifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public final void onError(ErrorInfo error) {
        FollowedHttpApi.handleCancelFollowed4DeviceError(lifecycleCallback, error);
    }
}
