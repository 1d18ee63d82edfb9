/*
 * Lazily creates one process-wide fixed thread pool and runs submitted jobs on it.
 */
package com.garneto.app1.common.utils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for short background jobs.
 */
public class ThreadPoolUtils {

    private static volatile ThreadPoolUtils instance;
    private final ExecutorService executor;

    private ThreadPoolUtils() {
        // One thread per core, with at least two: 8 cores give 8 and 1 core gives 2. Jobs beyond
        // that wait in the pool's unbounded queue.
        executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    }

    public static ThreadPoolUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolUtils.class) {
                if (instance == null) {
                    instance = new ThreadPoolUtils();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void executeAll(List<Runnable> runnables) {
        for (Runnable r : runnables) {
            executor.execute(r);
        }
    }
}
