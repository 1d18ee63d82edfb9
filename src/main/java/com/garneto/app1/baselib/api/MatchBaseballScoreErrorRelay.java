package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getMatchBaseballScore: passes the error and the stored callback to MatchHttpApi.onMatchBaseballScoreError.
 */
public final class MatchBaseballScoreErrorRelay implements OnError {
    public final ScopeCallback callback;

    public MatchBaseballScoreErrorRelay(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchBaseballScoreError(callback, errorInfo);
    }
}
