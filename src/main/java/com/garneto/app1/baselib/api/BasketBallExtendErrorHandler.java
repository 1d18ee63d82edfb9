package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBasketBallExtend: passes the error and the stored callback to MatchHttpApi.getBasketBallExtendFailed.
 */
public final class BasketBallExtendErrorHandler implements OnError {
    public final ScopeCallback callback;

    public BasketBallExtendErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.getBasketBallExtendFailed(callback, errorInfo);
    }
}
