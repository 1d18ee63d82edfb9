package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBasketSingleScoreData: passes the error and the stored callback to MatchHttpApi.onBasketSingleScoreDataError.
 */
public final class BasketSingleScoreDataErrorRelay implements OnError {
    public final ScopeCallback callback;

    public BasketSingleScoreDataErrorRelay(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onBasketSingleScoreDataError(callback, errorInfo);
    }
}
