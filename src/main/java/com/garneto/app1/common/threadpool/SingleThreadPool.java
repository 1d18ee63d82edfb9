/*
 * Shares one lazily created instance through double-checked locking on the volatile field. Its
 * single-thread executor runs jobs strictly one after another, in submission order, so a later job
 * can rely on earlier ones having finished.
 */
package com.garneto.app1.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for start-up jobs that must run in order.
 */
public class SingleThreadPool {

    private static volatile SingleThreadPool instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static SingleThreadPool getInstance() {
        if (instance == null) {
            synchronized (SingleThreadPool.class) {
                if (instance == null) {
                    instance = new SingleThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
