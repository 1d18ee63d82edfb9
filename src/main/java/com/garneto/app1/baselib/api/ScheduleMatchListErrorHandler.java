package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getScheduleMatchList: passes the error and the stored callback to MatchHttpApi.onScheduleMatchListError.
 */
public final class ScheduleMatchListErrorHandler implements OnError {
    public final ScopeCallback callback;

    public ScheduleMatchListErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onScheduleMatchListError(callback, errorInfo);
    }
}
