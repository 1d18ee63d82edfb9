/*
 * Sends failures to ResourceConfigApi.invokeConfigRetry along with the stored ResourceConfigApi.
 * ErrorDispatcher casts the thrown object and wraps it in ErrorInfo between accept and onError.
 */
package com.garneto.app1.common.api;

public final class ResourceConfigRetryErrorAdapter implements OnError {

    /**
     * This is the instance passed to invokeConfigRetry with each error.
     */
    public final ResourceConfigApi resourceConfigApi;

    public ResourceConfigRetryErrorAdapter(ResourceConfigApi resourceConfigApi) {
        this.resourceConfigApi = resourceConfigApi;
    }

    @Override
    public void accept(Object variables) throws Exception {
        ErrorDispatcher.acceptThrowable(this,variables);
    }

    @Override
    public void accept(Throwable variables) throws Exception {
        ErrorDispatcher.dispatchError(this,variables);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ResourceConfigApi.invokeConfigRetry(resourceConfigApi, errorInfo);
    }

}
