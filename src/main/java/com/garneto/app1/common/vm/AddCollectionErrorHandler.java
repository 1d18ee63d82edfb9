/*
 * Binds one CommonMatchVM to the OnError interface so the error callback can reach the static
 * addCollectionFailed, which takes the view model as its first argument.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Hands a failed request to CommonMatchVM.addCollectionFailed.
 */
public final class AddCollectionErrorHandler implements OnError {
    private final CommonMatchVM host;

    public AddCollectionErrorHandler(CommonMatchVM host) {
        this.host = host;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        CommonMatchVM.addCollectionFailed(host, errorInfo);
    }
}
