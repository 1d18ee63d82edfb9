/*
 * Adapts an ApiCallback to the OnError interface: each ErrorInfo it receives is passed, together
 * with the callback held from construction, to CommunityHttpApi.handleApiCallbackErrorRetry.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class CommunityApiCallbackErrorRetryHandler implements OnError {
    public final ApiCallback apiCallback;

    public CommunityApiCallbackErrorRetryHandler(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleApiCallbackErrorRetry(apiCallback, errorInfo);
    }
}
