package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error relay: passes the error and the stored callback to MatchHttpApi.onMatchPhraseEventFailed for
 * handling.
 */
public final class ScopeErrorRelayOne implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorRelayOne(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchPhraseEventFailed(callback, errorInfo);
    }
}
