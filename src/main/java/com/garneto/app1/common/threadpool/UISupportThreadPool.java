/*
 * Shares one lazily created instance through double-checked locking on the volatile field. Its
 * fixed pool of two threads runs at most two tasks at once. Further tasks wait in the executor's
 * queue, and there is no ordering between tasks running side by side.
 */
package com.garneto.app1.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for work the screens start but should not wait for.
 */
public class UISupportThreadPool {

    private static volatile UISupportThreadPool instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static UISupportThreadPool getInstance() {
        if (instance == null) {
            synchronized (UISupportThreadPool.class) {
                if (instance == null) {
                    instance = new UISupportThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
