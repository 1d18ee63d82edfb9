/*
 * Turns an OkHttp response or a request failure into what callers need. throwIfFatal lets only 2xx
 * bodies through, and getErrorMessage maps a Throwable to a user-facing message.
 */
package rxhttp.wrapper.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

public class ExceptionHelper {

    /**
     * Returns the body of a 2xx response, else throws HttpStatusCodeException.
     */
    public static ResponseBody throwIfFatal(okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        return response.body();
    }

    /**
     * A message for the user: the server's msg for a ParseException, else one by failure kind.
     */
    public static String getErrorMessage(Throwable throwable) {
        // Checks run in order and the first match wins, so any timeout (SocketTimeoutException is
        // an InterruptedIOException) gets the timeout text.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            return "网络连接失败,请检查网络后再试";
        } else if (throwable instanceof InterruptedIOException) {
            return "连接超时,请稍后再试";
        } else if (throwable instanceof HttpStatusCodeException) {
            // HttpStatusCodeException's localized message is only the status, so a 404 shows as
            // the code in parentheses.
            return "服务器异常(" + throwable.getLocalizedMessage() + "),请稍后再试";
        } else if (throwable instanceof JsonParseException) {
            return "数据解析失败,请稍后再试";
        } else if (throwable instanceof ParseException && throwable.getMessage() != null) {
            return throwable.getMessage();
        }
        return "请求失败,请稍后再试";
    }
}
