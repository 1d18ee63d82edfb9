package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getESportMatchAnchors: passes the error and the stored callback to MatchHttpApi.getESportMatchAnchorsFailed.
 */
public final class ScopeErrorCancelHandler implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorCancelHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.getESportMatchAnchorsFailed(callback, errorInfo);
    }
}
