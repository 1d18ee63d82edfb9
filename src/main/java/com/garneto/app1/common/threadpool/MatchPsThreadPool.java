/*
 * Shares one instance, created on first use through double-checked locking on the volatile field.
 * Its single-thread executor runs the submitted runnables one at a time, in the order execute was
 * called, so a slow task delays every later one.
 */
package com.garneto.app1.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread that handles score pushes in the order they arrive.
 */
public class MatchPsThreadPool {

    private static volatile MatchPsThreadPool instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static MatchPsThreadPool getInstance() {
        if (instance == null) {
            synchronized (MatchPsThreadPool.class) {
                if (instance == null) {
                    instance = new MatchPsThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
