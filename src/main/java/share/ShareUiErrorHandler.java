/*
 * Adapts an OnUICallback to OnError for share requests. Both accept overloads pass this handler
 * and the raw error object or Throwable to ErrorDispatcher. onError sends the stored callback and
 * the ErrorInfo to ShareUrlProvider.onUiCallbackError.
 */
package share;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.information.provider.ShareUrlProvider;

/**
 * UI 回调错误处理器。
 */
public final class ShareUiErrorHandler implements OnError {
    /**
     * Set once in the constructor and handed unchanged to ShareUrlProvider with each error.
     */
    public final OnUICallback callback;

    /**
     * 构造方法。
     *
     * @param callback UI 回调
     */
    public ShareUiErrorHandler(OnUICallback callback) {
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
        ShareUrlProvider.onUiCallbackError(callback, errorInfo);
    }
}
