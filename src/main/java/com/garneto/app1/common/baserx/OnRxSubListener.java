/*
 * Background work for RxScheduler; it may throw, and it returns the result to emit.
 */
package com.garneto.app1.common.baserx;

/**
 * 子线程操作块监听
 */
public interface OnRxSubListener<T> {
    T onSubThread() throws Exception;
}
