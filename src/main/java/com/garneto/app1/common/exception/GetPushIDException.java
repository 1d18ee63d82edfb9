/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package com.garneto.app1.common.exception;

/**
 * 获取push id异常
 */
public class GetPushIDException extends Exception{

    public GetPushIDException(String message) {
        super(message);
    }
}
