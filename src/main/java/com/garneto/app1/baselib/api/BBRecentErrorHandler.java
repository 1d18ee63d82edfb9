package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBBRecent: passes the error and the stored callback to MatchHttpApi.onBBRecentError.
 */
public final class BBRecentErrorHandler implements OnError {
    public final ScopeCallback callback;

    public BBRecentErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onBBRecentError(callback, errorInfo);
    }
}
