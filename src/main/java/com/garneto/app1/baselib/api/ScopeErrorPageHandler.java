package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBasketBallRankListDataAPI: passes the error and the stored callback to MatchHttpApi.getBasketBallRankListDataAPIFailed.
 */
public final class ScopeErrorPageHandler implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorPageHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.getBasketBallRankListDataAPIFailed(callback, errorInfo);
    }
}
