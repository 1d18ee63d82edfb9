/*
 * Routes API request errors. Both accept overloads pass the value and this handler to
 * ErrorDispatcher. onError sends the ErrorInfo, with the held ApiCallback, to
 * MainHttpApi.onApiRequestError.
 */
package app.main.errors;

import com.garneto.app.xmsport.httpapi.MainHttpApi;
import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class MainApiErrorHandler implements OnError {

    /**
     * Fixed at construction and not null-checked; it is passed to MainHttpApi as is.
     */
    public final ApiCallback apiCallback;

    public MainApiErrorHandler(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatcher.acceptThrowable(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatcher.dispatchError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        MainHttpApi.onApiRequestError(apiCallback, info);
    }
}
