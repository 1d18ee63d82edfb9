package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

/**
 * Error handler of querySettingPushList: passes the error and the stored callback to MatchHttpApi.querySettingPushListError.
 */
public final class ScopeErrorReloadHandler implements OnError {
    public final ScopeCallback callback;

    public ScopeErrorReloadHandler(ScopeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.querySettingPushListError(callback, errorInfo);
    }
}
