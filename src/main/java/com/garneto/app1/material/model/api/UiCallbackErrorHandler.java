/*
 * Forwards each ErrorInfo to MaterialApi.handleUserInfoError with the callback captured at
 * construction, which is an OnUICallback rather than an ApiCallback.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.OnUICallback;

public final class UiCallbackErrorHandler implements OnError {
    public final OnUICallback callback;

    public UiCallbackErrorHandler(OnUICallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleUserInfoError(callback, info);
    }
}
