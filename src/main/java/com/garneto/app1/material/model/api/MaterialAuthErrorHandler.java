/*
 * Holds one ApiCallback and, on each error, calls MaterialApi.handleMaterialAuthError with that
 * callback and the ErrorInfo, leaving all handling to MaterialApi.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class MaterialAuthErrorHandler implements OnError {
    public final ApiCallback callback;

    public MaterialAuthErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleMaterialAuthError(callback, info);
    }
}
