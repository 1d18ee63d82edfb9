package com.garneto.app1.common.api.httpapi;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class ScopeErrorHandler1 implements OnError {


    public ScopeErrorHandler1(ScopeCallback callback) {
        this.callback = callback;
    }


    public final ScopeCallback callback;

    @Override
    public final void onError(ErrorInfo errorInfo) {
        LiveHttpApi.notifyScopeError1(callback, errorInfo);
    }

}
