package com.garneto.app1.rxjava.task;

/**
 * 异步 迭代 任务
 */
public abstract class RxIteratorTask<T, R> implements IRxThreadTask<T, R>, IRxUITask<R> {

}
