/*
 * Contract for a step that consumes a value of type T and returns nothing.
 */
package com.garneto.app1.rxjava.task;

/**
 * 主线程反馈任务
 */
public interface IRxUITask<T> {
    void doInUIThread(T t);
}
