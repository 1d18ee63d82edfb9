package com.garneto.app1.rxjava.exception;

/**
 * An error from an Rx task, with a code (-1 when the cause gives none).
 */
public class RxException extends Exception {

    private final int code;

    public RxException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
