/*
 * Holds a lifecycle callback fixed at construction and forwards each error with it to the
 * community HTTP API's lifecycle error handler, which is a different handler from the
 * lifecycle-callback one.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleErrorHandler implements OnError {

    public final LifecycleCallback lifecycleCallback;

    public LifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleLifecycleError(lifecycleCallback, errorInfo);
    }
}
