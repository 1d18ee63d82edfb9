package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of getJudgeInfo: passes the error and the stored callback to MatchHttpApi.onJudgeInfoError.
 */
public final class JudgeInfoErrorHandler implements OnError {
    public final ScopeCallback callback;

    public JudgeInfoErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onJudgeInfoError(callback, errorInfo);
    }
}
