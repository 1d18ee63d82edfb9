/*
 * Stateless error handler. Both accept overloads pass the value and this handler to
 * ErrorDispatcher. onError forwards only the ErrorInfo to MainHttpApi.onRequestError, with no
 * callback attached.
 */
package app.main.errors;

import com.garneto.app.xmsport.httpapi.MainHttpApi;
import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MainErrorHandler implements OnError {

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
        MainHttpApi.onRequestError(info);
    }
}
