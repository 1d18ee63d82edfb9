package com.garneto.app1.common.callback;

/**
 * Title: Action2
 * <p>
 * Description:无返回的两个参数回调
 */
public interface Action2<T, K> {
    /**
     * Invoked with two values; nothing is returned to the caller.
     */
    void call(T t, K k);
}
