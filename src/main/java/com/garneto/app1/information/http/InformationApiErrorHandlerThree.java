/*
 * Bridges a request's failure path to the ApiCallback supplied at construction. onError passes the
 * stored callback and the ErrorInfo to the static InforMationHttpApi dispatcher named above. Each
 * accept overload gives ErrorDispatcher this handler and its argument.
 */
package com.garneto.app1.information.http;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * Used by followPost. Errors reach onFailed with the ErrorInfo code and message through
 * InforMationHttpApi.dispatchApiFailureSecond.
 */
public final class InformationApiErrorHandlerThree implements OnError {
    public final ApiCallback callback;

    public InformationApiErrorHandlerThree(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onError(ErrorInfo it) {
        InforMationHttpApi.dispatchApiFailureSecond(this.callback, it);
    }

    /**
     * Java routes Throwable-typed arguments to this overload and on to dispatchError; others take
     * accept(Object) and reach acceptThrowable.
     */
    public void accept(Throwable p0) throws Exception {
        ErrorDispatcher.dispatchError(this, p0);
    }

    public void accept(Object p0) throws Exception {
        ErrorDispatcher.acceptThrowable(this, p0);
    }
}
