package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Error handler of getMatchItemWithTip: passes the error and the stored callback to MatchHttpApi.onMatchItemWithTipError.
 */
public final class MatchItemWithTipErrorHandler implements OnError {
    public final LifecycleCallback callback;

    public MatchItemWithTipErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchItemWithTipError(callback, errorInfo);
    }
}
