package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getMatchEventProgressBar1: passes the error and the stored callback to MatchHttpApi.onMatchEventProgressBar1Error.
 */
public final class ScopeErrorRouter implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorRouter(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchEventProgressBar1Error(callback, errorInfo);
    }
}
