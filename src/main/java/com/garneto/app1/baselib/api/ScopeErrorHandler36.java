package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getGoalDistribute: passes the error and the stored callback to MatchHttpApi.handleGoalDistributeError.
 */
public final class ScopeErrorHandler36 implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorHandler36(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.handleGoalDistributeError(callback, errorInfo);
    }
}
