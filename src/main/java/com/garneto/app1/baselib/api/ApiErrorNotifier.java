package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * Error handler of postAppointmentCancel: passes the error and the stored callback to MatchHttpApi.onAppointmentCancelFailed.
 */
public final class ApiErrorNotifier implements OnError {
    public final ApiCallback callback;

    public ApiErrorNotifier(ApiCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onAppointmentCancelFailed(callback, errorInfo);
    }
}
