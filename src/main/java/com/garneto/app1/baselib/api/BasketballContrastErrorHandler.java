package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBasketballContrast: passes the error and the stored callback to MatchHttpApi.getBasketballContrastFailed.
 */
public final class BasketballContrastErrorHandler implements OnError {
    public final ScopeCallback callback;

    public BasketballContrastErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.getBasketballContrastFailed(callback, errorInfo);
    }
}
