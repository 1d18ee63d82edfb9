/*
 * Passes each ErrorInfo to MaterialApi.handleMaterialBannerError along with the LifecycleCallback
 * stored at construction, and keeps no other state.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class MaterialBannerErrorHandler implements OnError {
    public final LifecycleCallback callback;

    public MaterialBannerErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        // The callback is passed first and the error info second.
        MaterialApi.handleMaterialBannerError(callback, info);
    }
}
