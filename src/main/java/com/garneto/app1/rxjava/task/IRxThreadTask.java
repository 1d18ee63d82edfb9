/*
 * Contract for a step that maps an input of type T to a result of type R.
 */
package com.garneto.app1.rxjava.task;

/**
 * 异步反馈任务
 */
public interface IRxThreadTask<T, R> {
    R doInThread(T t);
}
