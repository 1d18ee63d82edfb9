/*
 * Holds one lifecycle callback fixed at construction and forwards each reported error with it to
 * the community HTTP API's lifecycle-callback error handler.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleCallbackErrorHandler implements OnError {

    public final LifecycleCallback lifecycleCallback;

    public LifecycleCallbackErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleLifecycleCallbackError(lifecycleCallback, errorInfo);
    }
}
