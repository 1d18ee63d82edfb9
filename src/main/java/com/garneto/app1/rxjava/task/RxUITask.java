/*
 * Base for an IRxUITask that exposes a stored data value of type T.
 */
package com.garneto.app1.rxjava.task;

/**
 * 同步{@link IRxUITask}
 */
public abstract class RxUITask<T> implements IRxUITask<T> {

    private T data;

    public T getData() {
        return data;
    }

}
