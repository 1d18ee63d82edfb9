package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getMatchPlayPlaceInfo: passes the error and the stored callback to MatchHttpApi.onMatchPlayPlaceInfoError.
 */
public final class MatchPlayPlaceInfoErrorRelay implements OnError {
    public final ScopeCallback callback;

    public MatchPlayPlaceInfoErrorRelay(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchPlayPlaceInfoError(callback, errorInfo);
    }
}
