/*
 * Routes failures to ResourceConfigApi.invokeSignKeyRetry together with the owning
 * ResourceConfigApi. accept goes through ErrorDispatcher, which wraps the throwable in ErrorInfo
 * before onError.
 */
package com.garneto.app1.common.api;

public final class ResourceConfigErrorAdapter implements OnError {

    /**
     * This is the instance handed to invokeSignKeyRetry alongside each error.
     */
    public final ResourceConfigApi resourceConfigApi;

    public ResourceConfigErrorAdapter(ResourceConfigApi resourceConfigApi) {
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
        ResourceConfigApi.invokeSignKeyRetry(resourceConfigApi, errorInfo);
    }

}
