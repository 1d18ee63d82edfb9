package rxhttp.wrapper.exception;

import java.io.IOException;

/**
 * The server answered with an HTTP status outside 2xx. getLocalizedMessage() gives the status.
 */
public class HttpStatusCodeException extends IOException {

    private final int statusCode;

    public HttpStatusCodeException(okhttp3.Response response) {
        super(response.code() + " " + response.message() + " " + response.request().url());
        this.statusCode = response.code();
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
