package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Error handler of postAppointmentAdd: passes the error and the stored callback to MatchHttpApi.onAppointmentAddFailed.
 */
public final class AppointmentAddErrorHandler implements OnError {
    public final LifecycleCallback callback;

    public AppointmentAddErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onAppointmentAddFailed(callback, errorInfo);
    }
}
