package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBBHistory: passes the error and the stored callback to MatchHttpApi.getBBHistoryFailed.
 */
public final class ScopeErrorRetryHandler implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorRetryHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.getBBHistoryFailed(callback, errorInfo);
    }
}
