package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBasketballStatBest: passes the error and the stored callback to MatchHttpApi.getBasketballStatBestFailed.
 */
public final class BasketballStatBestErrorHandler implements OnError {
    public final ScopeCallback callback;

    public BasketballStatBestErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.getBasketballStatBestFailed(callback, errorInfo);
    }
}
