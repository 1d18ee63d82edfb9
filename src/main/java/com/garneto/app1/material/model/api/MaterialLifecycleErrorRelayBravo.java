/*
 * Relays failures to a stored LifecycleCallback. Each accept overload hands the error and this
 * relay to ErrorDispatcher, while onError forwards the ErrorInfo and callback to
 * MaterialApi.handleMtlRecommendError.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class MaterialLifecycleErrorRelayBravo implements OnError {
    public final LifecycleCallback callback;

    public MaterialLifecycleErrorRelayBravo(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo e) {
        MaterialApi.handleMtlRecommendError(callback, e);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        ErrorDispatcher.dispatchError(this, throwable);
    }

    /**
     * The Object overload goes through acceptThrowable, not dispatchError, so the two overloads
     * take separate dispatcher paths.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, throwable);
    }
}
