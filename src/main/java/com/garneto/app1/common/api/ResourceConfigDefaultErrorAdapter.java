/*
 * Passes failures to ResourceConfigApi.invokeIgnoreError with only the ErrorInfo. Unlike the other
 * adapters, it keeps no callback or owning instance.
 */
package com.garneto.app1.common.api;

public final class ResourceConfigDefaultErrorAdapter implements OnError {
    @Override
    public void accept(Object variables) throws Exception {
        // A non-Throwable argument makes the cast in ErrorDispatcher throw ClassCastException.
        ErrorDispatcher.acceptThrowable(this,variables);
    }

    @Override
    public void accept(Throwable variables) throws Exception {
        ErrorDispatcher.dispatchError(this,variables);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ResourceConfigApi.invokeIgnoreError( errorInfo);
    }

}
