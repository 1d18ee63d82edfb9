/*
 * Checked exception holding just a message; callers must declare or catch it.
 */
package com.garneto.app1.common.exception;

/**
 * 收件人过多异常
 */
public class TooManyReceiversException extends Exception{

    public TooManyReceiversException(String message) {
        super(message);
    }
}
