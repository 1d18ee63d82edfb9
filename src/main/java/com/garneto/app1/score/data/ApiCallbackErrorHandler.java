/*
 * Adapts an ApiCallback to the OnError interface: each error received is handed, together with the
 * held callback, to FollowedHttpApi.handleCancelFollowed4DeviceApiError, which decides how the
 * callback hears of it.
 */
package com.garneto.app1.score.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * ApiCallback 错误处理回调
 *
 */
public final class ApiCallbackErrorHandler implements OnError {
    public final ApiCallback callback;

    public ApiCallbackErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) {
        FollowedHttpApi.handleCancelFollowed4DeviceApiError(callback, error);
    }
}
