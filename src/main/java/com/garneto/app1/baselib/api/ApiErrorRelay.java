package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * Error handler of getHotSearch: passes the error and the stored callback to MatchHttpApi.handleHotSearchError.
 */
public final class ApiErrorRelay implements OnError {
    public final ApiCallback callback;

    public ApiErrorRelay(ApiCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.handleHotSearchError(callback, errorInfo);
    }
}
