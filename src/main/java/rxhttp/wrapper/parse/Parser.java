package rxhttp.wrapper.parse;

import java.io.IOException;

/**
 * Turns an HTTP response into the result a request emits.
 */
public interface Parser<T> {

    T onParse(okhttp3.Response response) throws IOException;
}
