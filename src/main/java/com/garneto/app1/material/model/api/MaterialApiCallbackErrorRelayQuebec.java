/*
 * Sends failures toward an ApiCallback. The accept overloads give the error and this relay to
 * ErrorDispatcher, and onError forwards the ErrorInfo with the stored callback to
 * MaterialApi.handlePublishMaterialError.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class MaterialApiCallbackErrorRelayQuebec implements OnError {
    public final ApiCallback callback;

    public MaterialApiCallbackErrorRelayQuebec(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo e) {
        MaterialApi.handlePublishMaterialError(callback, e);
    }

    /**
     * Hands over this relay, not the callback, so the dispatcher gets the full OnError object.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {

        ErrorDispatcher.dispatchError(this, throwable);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, throwable);
    }
}
