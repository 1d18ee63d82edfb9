/*
 * Adapts the error callback interface so each reported error is passed, along with the API
 * callback given at construction, to the community HTTP API's error handler.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class ApiErrorHandler implements OnError {

    public final ApiCallback apiCallback;

    public ApiErrorHandler(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleApiError(apiCallback, errorInfo);
    }
}
