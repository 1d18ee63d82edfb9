package com.garneto.app1.common.callback;

/**
 * Title: Action1
 * <p>
 * Description:无返回的单个参数回调
 */
public interface Action1<T> {
    /**
     * Invoked with one value; nothing is returned to the caller.
     */
    void call(T t);

}
