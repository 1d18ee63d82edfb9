package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getMatchPhraseV8: passes the error and the stored callback to MatchHttpApi.onMatchPhraseV8Error.
 */
public final class MatchPhraseV8ErrorHandler implements OnError {
    public final ScopeCallback callback;

    public MatchPhraseV8ErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchPhraseV8Error(callback, errorInfo);
    }
}
