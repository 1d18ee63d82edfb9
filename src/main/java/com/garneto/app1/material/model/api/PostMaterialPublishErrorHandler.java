/*
 * Acts as an OnError adapter: onError hands the ErrorInfo and its captured ApiCallback to
 * MaterialApi.handlePostMaterialPublishError, and the callback stays fixed for the handler's
 * lifetime.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class PostMaterialPublishErrorHandler implements OnError {
    public final ApiCallback callback;

    public PostMaterialPublishErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handlePostMaterialPublishError(callback, info);
    }
}
