package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getMatchTournamentList: passes the error and the stored callback to MatchHttpApi.onMatchTournamentListFailed.
 */
public final class AddCollectionErrorHandler implements OnError {
    public final ScopeCallback callback;

    public AddCollectionErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onMatchTournamentListFailed(callback, errorInfo);
    }
}
