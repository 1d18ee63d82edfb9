package com.ralnoria.lib.preloader.listener;

import com.ralnoria.lib.preloader.entity.PreloaderResult;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads data by waiting on a bound {@link FutureTask} for at most the configured timeout.
 */
public class FutureDataLoader<D extends PreloaderResult> implements DataLoader<D> {

    private FutureTask<D> future;

    private long timeout;

    public FutureDataLoader(FutureTask<D> future, long timeout) {
        this.future = future;
        this.timeout = timeout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public D loadData() {
        // Blocks the caller for at most timeout milliseconds. On expiry the task is cancelled with
        // interruption and a timeout result is returned. Any other error yields fail().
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
