package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getIndexDetail: passes the error and the stored callback to MatchHttpApi.handleIndexDetailError.
 */
public final class IndexDetailErrorHandler implements OnError {
    public final ScopeCallback callback;

    public IndexDetailErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.handleIndexDetailError(callback, errorInfo);
    }
}
