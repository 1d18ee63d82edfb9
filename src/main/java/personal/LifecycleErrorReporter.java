/*
 * Adapts a LifecycleCallback to OnError. Both accept overloads pass this reporter and the raw
 * error to ErrorDispatcher. onError hands the stored callback and the ErrorInfo to
 * ZonePersonalHttApi.reportLifecycleError.
 */
package personal;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.information.api.ZonePersonalHttApi;

public final class LifecycleErrorReporter implements OnError {
    /**
     * Fixed at construction and passed unchanged with every error.
     */
    public final LifecycleCallback callback;

    public LifecycleErrorReporter(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorDispatcher.dispatchObject(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatcher.dispatchThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ZonePersonalHttApi.reportLifecycleError(callback, errorInfo);
    }
}
