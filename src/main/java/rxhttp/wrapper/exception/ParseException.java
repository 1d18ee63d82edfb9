package rxhttp.wrapper.exception;

import java.io.IOException;

/**
 * The body could not be turned into a result: the envelope's code was not 200 or its data was
 * missing (errorCode is the envelope's code), or the body was unreadable (errorCode "-1").
 * getLocalizedMessage() gives the code and getMessage() the server's msg.
 */
public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
