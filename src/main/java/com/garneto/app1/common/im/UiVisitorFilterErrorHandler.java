/*
 * Error handler for the visitor branch of checkMsgContent; it forwards each ErrorInfo to
 * ImHttpApi.forwardVisitorFilterFailed with the stored OnUICallback.
 */
package com.garneto.app1.common.im;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.OnUICallback;

public final class UiVisitorFilterErrorHandler implements OnError {
    public final OnUICallback callback;

    public UiVisitorFilterErrorHandler(OnUICallback onUICallback) {
        callback = onUICallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ImHttpApi.forwardVisitorFilterFailed(callback, errorInfo);
    }
}
