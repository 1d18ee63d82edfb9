package errors;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * 错误处理桥接类，将 RX 错误回调转交给 OnError。
 */
public final class OnErrorBridge {

    /**
     * RX 错误回调桥接（Object 版本）。
     *
     * @param onError OnError 回调
     * @param t       错误对象
     * @throws Exception 桥接过程可能抛出异常
     */
    public static void acceptObject(OnError onError, Object t) throws Exception {
        // Throws ClassCastException if t is not a Throwable.
        onError.accept((Throwable) t);
    }

    /**
     * RX 错误回调桥接（Throwable 版本）。
     *
     * @param onError OnError 回调
     * @param throwable 错误对象
     * @throws Exception 桥接过程可能抛出异常
     */
    public static void handleThrowable(OnError onError, Throwable throwable) throws Exception {
        // Wraps the throwable in an ErrorInfo and reports it through onHttpError rather than
        // accept.
        ErrorInfo errorInfo = new ErrorInfo(throwable);
        onError.onHttpError(errorInfo);
    }
}
