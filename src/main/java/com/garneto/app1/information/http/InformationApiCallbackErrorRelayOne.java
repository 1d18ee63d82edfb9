/*
 * Bridges a request's failure path to the ApiCallback given at construction. onError passes that
 * callback and the ErrorInfo to the static InforMationHttpApi method named above. Each accept
 * overload gives ErrorDispatcher this handler and its argument.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * Used by likeComment. Errors reach onFailed with the ErrorInfo code and message through
 * InforMationHttpApi.dispatchApiFailureFinal.
 */
public final class InformationApiCallbackErrorRelayOne implements OnError {
    public final ApiCallback callback;

    public InformationApiCallbackErrorRelayOne(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        InforMationHttpApi.dispatchApiFailureFinal(this.callback, it);
    }

    /**
     * This overload is chosen when the argument's static type is Throwable; other arguments go to
     * accept(Object), which calls ErrorDispatcher.acceptThrowable.
     */
    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
