package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getCoachInfo: passes the error and the stored callback to MatchHttpApi.getCoachInfoFailed.
 */
public final class CoachInfoErrorHandler implements OnError {
    public final ScopeCallback callback;

    public CoachInfoErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.getCoachInfoFailed(callback, errorInfo);
    }
}
