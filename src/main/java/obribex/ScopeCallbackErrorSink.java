package obribex;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.micro_video.api.ObriBexApi;

/**
 * Scope 回调错误处理器。
 */
public final class ScopeCallbackErrorSink implements OnError {
    /**
     * Set once in the constructor and handed unchanged to ObriBexApi.
     */
    public final ScopeCallback callback;

    /**
     * 构造方法。
     *
     * @param callback Scope 回调
     */
    public ScopeCallbackErrorSink(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Both accept overloads give this instance to ErrorDispatcher and do no handling
        // themselves.
        ErrorDispatcher.dispatchObject(this, o);
    }

    /**
     * RX 错误触发。
     *
     * @param e 错误对象
     */
    @Override
    public void accept(Throwable e) throws Exception {
        ErrorDispatcher.dispatchThrowable(this, e);
    }

    /**
     * 错误回调触发。
     *
     * @param errorInfo 错误信息
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        // The sibling handlers differ only in which ObriBexApi method they call. This one uses
        // invokeScopeFailureU.
        ObriBexApi.invokeScopeFailureU(callback, errorInfo);
    }
}
