package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Error handler of scoreBoardList: passes the error and the stored callback to MatchHttpApi.scoreBoardListError.
 */
public final class LifecycleErrorHandler implements OnError {
    public final LifecycleCallback callback;

    public LifecycleErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.scoreBoardListError(callback, errorInfo);
    }
}
