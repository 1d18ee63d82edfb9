/*
 * Converts a Throwable through the static handler when one is set; otherwise it wraps the
 * Throwable in a new RxException with code -1.
 */
package com.garneto.app1.rxjava.exception;

/**
 * 异常处理角色
 */
public final class RxExceptionHandler {

    private static IExceptionHandler handler;

    public static RxException handle(Throwable e) {
        return handler != null ? handler.toRxException(e) : new RxException(e, -1);
    }

}
