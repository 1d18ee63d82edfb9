/*
 * Holds one ScopeCallback, fixed at construction, and relays every ErrorInfo it receives through
 * OnError to a static MatchHttpApi method together with that callback.
 */
package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getBasketballSurveyDigital: passes the error and the stored callback to MatchHttpApi.getBasketballSurveyDigitalFailed.
 */
public final class BasketballSurveyDigitalErrorHandler implements OnError {
    public final ScopeCallback callback;

    public BasketballSurveyDigitalErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // No handling happens here; exceptions from the static call propagate out of onError.
        MatchHttpApi.getBasketballSurveyDigitalFailed(callback, errorInfo);
    }
}
