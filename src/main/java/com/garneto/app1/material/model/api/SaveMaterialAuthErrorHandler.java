/*
 * Binds one ApiCallback to MaterialApi.handleSaveMaterialAuthError, and onError passes that
 * callback and the incoming ErrorInfo straight through without inspecting either.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class SaveMaterialAuthErrorHandler implements OnError {
    public final ApiCallback callback;

    public SaveMaterialAuthErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleSaveMaterialAuthError(callback, info);
    }
}
