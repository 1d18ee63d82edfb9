package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getMatchPhraseIncrease: passes the error and the stored callback to MatchHttpApi.onMatchPhraseIncreaseError.
 */
public final class MatchPhraseIncreaseErrorHandler implements OnError {
    public final ScopeCallback callback;

    public MatchPhraseIncreaseErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchPhraseIncreaseError(callback, errorInfo);
    }
}
