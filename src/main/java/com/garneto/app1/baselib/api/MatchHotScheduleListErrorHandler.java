package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * Error handler of getMatchHotScheduleList: passes the error and the stored callback to MatchHttpApi.onMatchHotScheduleListError.
 */
public final class MatchHotScheduleListErrorHandler implements OnError {
    public final ApiCallback callback;

    public MatchHotScheduleListErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchHotScheduleListError(callback, errorInfo);
    }
}
