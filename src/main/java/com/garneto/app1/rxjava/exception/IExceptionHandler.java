/*
 * Contract for converting any Throwable into the app's RxException type.
 */
package com.garneto.app1.rxjava.exception;

/**
 * 异常转换
 */
public interface IExceptionHandler {

    RxException toRxException(Throwable e);
}
