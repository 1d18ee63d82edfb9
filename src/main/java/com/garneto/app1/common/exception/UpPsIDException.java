/*
 * Checked exception with only a message, which callers must declare or catch.
 */
package com.garneto.app1.common.exception;

/**
 * 上传push id异常
 */
public class UpPsIDException extends Exception{

    public UpPsIDException(String message) {
        super(message);
    }
}
