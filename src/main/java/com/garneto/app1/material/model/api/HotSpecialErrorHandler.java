/*
 * Forwards every ErrorInfo it receives to MaterialApi.handleHotSpecialError together with the
 * stored ApiCallback, so the handling logic lives in MaterialApi, not here.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class HotSpecialErrorHandler implements OnError {
    public final ApiCallback callback;

    public HotSpecialErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleHotSpecialError(callback, info);
    }
}
