/*
 * Base for tasks that both compute a result from an input and consume that result. It keeps the
 * input given at construction and a slot for the result, and both setters return the task so calls
 * can be chained.
 */
package com.garneto.app1.rxjava.task;

/**
 * 异步Rx 任务
 */
public abstract class RxAsyncTask<T, R> implements IRxThreadTask<T, R>, IRxUITask<R> {

    private T InData;
    private R OutData;

    public RxAsyncTask(T inData) {
        InData = inData;
    }

    public T getInData() {
        return InData;
    }

    public R getOutData() {
        return OutData;
    }

    public RxAsyncTask setInData(T inData) {
        InData = inData;
        return this;
    }

    public RxAsyncTask setOutData(R outData) {
        OutData = outData;
        return this;
    }

}
