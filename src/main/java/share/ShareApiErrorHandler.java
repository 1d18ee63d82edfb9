/*
 * Adapts an ApiCallback to OnError for share requests. Both accept overloads pass this handler and
 * the raw error object or Throwable to ErrorDispatcher. onError sends the stored callback and the
 * ErrorInfo to ShareUrlProvider.onApiCallbackError.
 */
package share;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.information.provider.ShareUrlProvider;

/**
 * API 回调错误处理器。
 */
public final class ShareApiErrorHandler implements OnError {
    /**
     * Set once in the constructor and handed unchanged to ShareUrlProvider with each error.
     */
    public final ApiCallback callback;

    /**
     * 构造方法。
     *
     * @param callback API 回调
     */
    public ShareApiErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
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
        ShareUrlProvider.onApiCallbackError(callback, errorInfo);
    }
}
