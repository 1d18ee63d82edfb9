/*
 * Error handler for the logged-in branch of checkMsgContent; it forwards each ErrorInfo to
 * ImHttpApi.forwardFilterFailed with the stored OnUICallback.
 */
package com.garneto.app1.common.im;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.OnUICallback;

public final class UiFilterErrorHandler implements OnError {
    public final OnUICallback callback;

    public UiFilterErrorHandler(OnUICallback onUICallback) {
        callback = onUICallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ImHttpApi.forwardFilterFailed(callback, errorInfo);
    }
}
