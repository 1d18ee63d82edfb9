/*
 * Routes errors for the circle-info request. Both accept overloads pass the incoming value and
 * this handler to ErrorDispatcher. onError sends the ErrorInfo, together with the held
 * LifecycleCallback, to CircleApi.onCircleInfoFailed.
 */
package app.circle.errors;

import com.garneto.app1.circle.model.api.CircleApi;
import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class CircleLifecycleErrorHandler implements OnError {

    /**
     * Fixed at construction and not null-checked; it is the only state this handler has, and only
     * onError reads it.
     */
    public final LifecycleCallback lifecycleCallback;

    public CircleLifecycleErrorHandler(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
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
        CircleApi.onCircleInfoFailed(lifecycleCallback, info);
    }
}
