/*
 * Adapts a LifecycleCallback to the OnError interface: each ErrorInfo it receives is passed, along
 * with the callback stored at construction, to CommunityHttpApi.handleLifecycleError.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class CommunityLifecycleErrorHandler implements OnError {
    public final LifecycleCallback lifecycleCallback;

    public CommunityLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleLifecycleError(lifecycleCallback, errorInfo);
    }
}
