/*
 * Routes errors for the hot-circles request. Both accept overloads pass the incoming value and
 * this handler to ErrorDispatcher. onError sends the ErrorInfo, together with the held
 * ScopeCallback, to CircleApi.onHotCirclesFailed.
 */
package app.circle.errors;

import com.garneto.app1.circle.model.api.CircleApi;
import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;

public final class CircleScopeCallbackErrorHandler implements OnError {

    /**
     * Assigned once in the constructor and not null-checked; onError forwards it as given.
     */
    public final ScopeCallback scopeCallback;

    public CircleScopeCallbackErrorHandler(ScopeCallback scopeCallback) {
        this.scopeCallback = scopeCallback;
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
        CircleApi.onHotCirclesFailed(scopeCallback, info);
    }
}
