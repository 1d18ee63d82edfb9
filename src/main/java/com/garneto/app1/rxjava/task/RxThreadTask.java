/*
 * Base for an IRxThreadTask whose result type is Void; it exposes a stored data value.
 */
package com.garneto.app1.rxjava.task;

/**
 * 同步{@link IRxThreadTask}
 */
public abstract class RxThreadTask<T> implements IRxThreadTask<T, Void> {

    private T data;

    public T getData() {
        return data;
    }

}
