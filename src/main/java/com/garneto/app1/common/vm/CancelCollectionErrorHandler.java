/*
 * Binds one CommonMatchVM to the OnError interface so the error callback can reach the static
 * cancelCollectionFailed, which takes the view model as its first argument.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Hands a failed request to CommonMatchVM.cancelCollectionFailed.
 */
public final class CancelCollectionErrorHandler implements OnError {
    private final CommonMatchVM host;

    public CancelCollectionErrorHandler(CommonMatchVM host) {
        this.host = host;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        CommonMatchVM.cancelCollectionFailed(host, errorInfo);
    }
}
