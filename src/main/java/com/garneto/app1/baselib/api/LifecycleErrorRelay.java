package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Error relay for a LifecycleCallback: passes the error on to MatchHttpApi.onPlayerBallRankFailed for
 * handling.
 */
public final class LifecycleErrorRelay implements OnError {
    public final LifecycleCallback callback;

    public LifecycleErrorRelay(LifecycleCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onPlayerBallRankFailed(callback, errorInfo);
    }
}
