/*
 * Runs a grouped load on a new thread and waits for it with a time limit. Subclasses supply call()
 * and getGroupName(). loadData wraps the instance itself in a FutureTask, starts it, and turns a
 * timeout into PreloaderResult.timeout() (code -2) and any other failure into
 * PreloaderResult.fail() (code -1), cancelling the task with interruption in both cases.
 */
package com.ralnoria.lib.preloader.listener;

import com.ralnoria.lib.preloader.entity.PreloaderResult;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Grouped loader that waits on a bound {@link FutureTask} for at most the configured timeout.
 */
public abstract class FutureGroupedDataLoader<D extends PreloaderResult> implements GroupedDataLoader<D>, Callable<D> {
    private FutureTask<D> future;

    private long timeout;

    /**
     * {@inheritDoc}
     */
    @Override
    public D loadData() {
        future = new FutureTask<>(this);
        new Thread(future).start();
        try {
            return future.get(timeout, TimeUnit.MILLISECONDS);
        }catch(TimeoutException e) {
            e.printStackTrace();
            future.cancel(true);
            return (D) PreloaderResult.timeout(); // timeout
        }catch(Exception e) {
            e.printStackTrace();
            future.cancel(true);
            return (D) PreloaderResult.fail(); // load data failed
        }
    }
}
